package com.galvenix.oldspicephone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Third step: enter the phone number that will be spoken digit by digit.
 */
public class NumberActivity extends AdActivity implements View.OnClickListener, View.OnKeyListener {
    private EditText numberView;
    private View nextBtn = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.number);

        nextBtn = findViewById(R.id.next);
        nextBtn.setOnClickListener(this);
        nextBtn.setEnabled(false);
        
        View backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(this);
        
        View logo = findViewById(R.id.logo);
        logo.setOnClickListener(this);
        
        numberView = (EditText) findViewById(R.id.number);
        numberView.setOnKeyListener(this);
        
        OldSpicePhoneApplication app = (OldSpicePhoneApplication) getApplication();
        // Restores the last saved number. Null means none has been entered yet.
        if (app.number != null) {
            numberView.setText(app.number);
            nextBtn.setEnabled(true);
        }
        
        initAds();
    }

    @Override
    public void onClick(View v) {
        if (R.id.next == v.getId()) {
            OldSpicePhoneApplication app = (OldSpicePhoneApplication) getApplication();
            // Stored exactly as typed. Non-digits are only dropped when the MP3 is built.
            app.number = numberView.getText().toString();
            
            Intent intent = new Intent(this, ReasonActivity.class);
            startActivity(intent);            
        } else if (R.id.back == v.getId()) {
            finish();
        } else if (R.id.logo == v.getId()) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.oldspice.com"));
            startActivity(browserIntent);       
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // On the key-down event the character is not yet removed, so a length of 1 means the
            // field is about to become empty.
            if (numberView.getText().length() == 1) {
                nextBtn.setEnabled(false);
            }
        }
        else {
            // Any other key enables Next.
            nextBtn.setEnabled(true);  
        }

        // Returning false lets the EditText still handle the key itself.
        return false;
    }
}
