/*
 * Screen after the reason choice: it lists the closing lines in a single-choice list and keeps
 * Next disabled until a row is picked. On Next it saves the checked position in the application's
 * closingIdx and opens the dodoot screen. A closingIdx set on an earlier visit is re-checked on
 * creation, so coming back here keeps the previous choice and enables Next.
 */
package com.galvenix.oldspicephone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ClosingActivity extends AdActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView listView = null;
    private View nextBtn = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.closings);
                
        listView = (ListView) findViewById(R.id.reasonList);
        // Rows come from MALE_CLOSINGS whatever gender was chosen, so the stored position indexes
        // MALE_CLOSING_IDS when the mp3 is built.
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, Globals.MALE_CLOSINGS));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(this);
        
        nextBtn = findViewById(R.id.next);
        nextBtn.setOnClickListener(this);
        nextBtn.setEnabled(false);
        
        View backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(this);
        
        View logo = findViewById(R.id.logo);
        logo.setOnClickListener(this);
        
        OldSpicePhoneApplication app = (OldSpicePhoneApplication) getApplication();
        if (app.closingIdx != -1) {
            listView.setItemChecked(app.closingIdx, true);
            nextBtn.setEnabled(true);
        }
        
        initAds();
    }

    @Override
    public void onClick(View v) {
        if (R.id.next == v.getId()) {
            OldSpicePhoneApplication app = (OldSpicePhoneApplication) getApplication();
            // closingIdx is written only here; Back just finishes and leaves the stored value
            // unchanged.
            app.closingIdx = listView.getCheckedItemPosition();
            
            Intent intent = new Intent(this, DodootActivity.class);
            startActivity(intent);            
        } else if (R.id.back == v.getId()) {
            finish();
        } else if (R.id.logo == v.getId()) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.oldspice.com"));
            startActivity(browserIntent);       
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        nextBtn.setEnabled(true);
    }
}
