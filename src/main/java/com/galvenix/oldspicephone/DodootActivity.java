/*
 * Screen after the closing choice: on Next it copies the checkbox state into the application's
 * playDoDoot flag and opens the final screen, while Back finishes and the logo opens a web page in
 * the browser.
 */
package com.galvenix.oldspicephone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

public class DodootActivity extends AdActivity implements View.OnClickListener {
    private CheckBox playDoDoot;
    private View nextBtn = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dodoot);
                
        nextBtn = findViewById(R.id.next);
        nextBtn.setOnClickListener(this);
 
        View backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(this);
        
        View logo = findViewById(R.id.logo);
        logo.setOnClickListener(this);
        
        // The checkbox is not restored from playDoDoot, so its state on each creation comes from
        // the layout, and the flag is written only when Next is pressed.
        playDoDoot = (CheckBox) findViewById(R.id.playDoDoot); 
        
        initAds();
    }

    @Override
    public void onClick(View v) {
        if (R.id.next == v.getId()) {
            OldSpicePhoneApplication app = (OldSpicePhoneApplication) getApplication();
            app.playDoDoot = playDoDoot.isChecked();
            
            Intent intent = new Intent(this, FinalActivity.class);
            startActivity(intent);            
        } else if (R.id.back == v.getId()) {
            finish();
        } else if (R.id.logo == v.getId()) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.oldspice.com"));
            startActivity(browserIntent);       
        }    
    }
}
