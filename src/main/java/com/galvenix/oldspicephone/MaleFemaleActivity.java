/*
 * Gender choice screen: Next stays disabled until a radio button is checked, and on Next the
 * application's male flag is set from the checked id before the number screen opens. The flag
 * later decides which reason list ReasonActivity shows and which clips FinalActivity uses.
 */
package com.galvenix.oldspicephone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

public class MaleFemaleActivity extends AdActivity 
        implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private RadioGroup manWomanRG = null;
    private View nextBtn = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.malefemale);
        
        manWomanRG = (RadioGroup) findViewById(R.id.manWoman);
        manWomanRG.setOnCheckedChangeListener(this);
        
        nextBtn = findViewById(R.id.next);
        nextBtn.setOnClickListener(this);
        // Unlike the later screens, no earlier choice is restored, so Next starts disabled on
        // every visit.
        nextBtn.setEnabled(false);
        
        View backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(this);
        
        View logo = findViewById(R.id.logo);
        logo.setOnClickListener(this);
        
        initAds();
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any change of check enables Next, and nothing here clears the check, so Next is never
        // disabled again.
        nextBtn.setEnabled(true);
    }
    

    @Override
    public void onClick(View v) {
        if (R.id.next == v.getId()) {
            OldSpicePhoneApplication app = (OldSpicePhoneApplication) getApplication();
            // Any checked id other than rbMan, including the woman button, sets male to false.
            app.male = R.id.rbMan == manWomanRG.getCheckedRadioButtonId();

            Intent intent = new Intent(this, NumberActivity.class);
            startActivity(intent);
        } else if (R.id.back == v.getId()) {
            finish();
        } else if (R.id.logo == v.getId()) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.oldspice.com"));
            startActivity(browserIntent);       
        }
    }

}
