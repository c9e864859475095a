/*
 * Reason choice screen: it shows the male or female reason texts according to the application's
 * male flag and keeps Next disabled until a row is chosen. On Next it stores the checked position
 * in reasonIdx and opens the closing screen. A reasonIdx from an earlier visit is re-checked when
 * the screen is created.
 */
package com.galvenix.oldspicephone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ReasonActivity extends AdActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView listView = null;
    private View nextBtn = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reasons);
        
        OldSpicePhoneApplication app = (OldSpicePhoneApplication) getApplication();

        String[] items;
        // The list shown must match the clip array FinalActivity picks with the same flag, since
        // reasonIdx indexes MALE_REASON_IDS or FEMALE_REASON_IDS.
        if (app.male) {
            items = Globals.MALE_REASONS;
        }
        else {
            items = Globals.FEMALE_REASONS;
        }
        
        listView = (ListView) findViewById(R.id.reasonList);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, items));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        
        nextBtn = findViewById(R.id.next);
        nextBtn.setOnClickListener(this);
        nextBtn.setEnabled(false);
        
        View backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(this);
        
        View logo = findViewById(R.id.logo);
        logo.setOnClickListener(this);
        
        listView.setOnItemClickListener(this);
        
        // reasonIdx is not reset when the gender changes, but both reason lists have five rows, so
        // a saved position stays in range for either list.
        if (app.reasonIdx != -1) {
            listView.setItemChecked(app.reasonIdx, true);
            nextBtn.setEnabled(true);
        }

        initAds();
    }

    @Override
    public void onClick(View v) {
        if (R.id.next == v.getId()) {
            OldSpicePhoneApplication app = (OldSpicePhoneApplication) getApplication();
            app.reasonIdx = listView.getCheckedItemPosition();
            
            Intent intent = new Intent(this, ClosingActivity.class);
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
        // Only a tap enables Next; the restore above enables it directly, because setItemChecked
        // does not call this listener.
        nextBtn.setEnabled(true);
    }
}
