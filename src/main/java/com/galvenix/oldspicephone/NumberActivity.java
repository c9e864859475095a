/*
 * Phone number screen: Next is enabled only while the field holds text, tracked through both a key
 * listener and a TextWatcher. On Next the text is stored in the application's number and the
 * reason screen opens. A number saved on an earlier visit is put back into the field on creation,
 * and Next is enabled for it.
 */
package com.galvenix.oldspicephone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class NumberActivity extends AdActivity implements View.OnClickListener, View.OnKeyListener, TextWatcher {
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
        numberView.addTextChangedListener(this);
        
        OldSpicePhoneApplication app = (OldSpicePhoneApplication) getApplication();
        if (app.number != null) {
            // setText fires afterTextChanged through the watcher added above, so the button state
            // follows the restored text before the explicit enable below.
            numberView.setText(app.number);
            nextBtn.setEnabled(true);
        }
        
        initAds();
    }

    @Override
    public void onClick(View v) {
        if (R.id.next == v.getId()) {
            OldSpicePhoneApplication app = (OldSpicePhoneApplication) getApplication();
            // The text is stored exactly as typed, and FinalActivity later skips every character
            // that is not a digit, so spaces or dashes add no clips.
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
        // Next follows the text. On the key-down event the key has not changed it yet, so
        // afterTextChanged sets Next again once it has, as it does for the on-screen keyboard.
        nextBtn.setEnabled(numberView.getText().length() > 0);

        // Returning false leaves the key event unconsumed, so the EditText still applies the key.
        return false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including paste and setText, so clearing the field disables Next
        // again.
        nextBtn.setEnabled(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
