/*
 * Entry screen: Next opens the gender choice screen that starts the wizard, and the logo opens a
 * web page in the browser. initAds runs after setContentView so that the ad views exist.
 */
package com.galvenix.oldspicephone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class HomeActivity extends AdActivity implements View.OnClickListener {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        
        View nextBtn = findViewById(R.id.next);
        nextBtn.setOnClickListener(this);
        
        View logo = findViewById(R.id.logo);
        logo.setOnClickListener(this);
        
        initAds();
    }

    @Override
    public void onClick(View v) {
        // No Back button is wired here, so leaving this screen is left to the system back key.
        if (R.id.next == v.getId()) {
            Intent intent = new Intent(this, MaleFemaleActivity.class);
            startActivity(intent);
        } else if (R.id.logo == v.getId()) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.oldspice.com"));
            startActivity(browserIntent);       
        }
    }
}
