/*
 * Base for every screen that shows ads: initAds requests a Mobclix ad with this activity as
 * listener, and the load callbacks then show either that ad or the fallback view. Subclasses must
 * call initAds after setContentView, because both views are found by id in the current layout and
 * mAdmob stays null until then.
 */
package com.galvenix.oldspicephone;

import android.app.Activity;
import android.view.View;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;

public abstract class AdActivity extends Activity implements MobclixAdViewListener {
        
    private View mAdmob;
    
    protected void initAds() {
        MobclixAdView adMobclix = (MobclixAdView) findViewById(R.id.adMobClix);
        adMobclix.addMobclixAdViewListener(this);
        adMobclix.getAd();
        
        mAdmob = findViewById(R.id.adAdMob);
    }

    @Override
    public String keywords() {
        return null;
    }

    @Override
    public void onCustomAdTouchThrough(MobclixAdView adView, String string) {
        
    }

    @Override
    public void onFailedLoad(MobclixAdView adView, int statusCode) {
        // The fallback view is made visible only for the two listed codes; for any other failure
        // neither ad view is shown here.
        adView.setVisibility(View.GONE);
        // Fall back to the AdMob view for these Mobclix error codes
        if (statusCode == -750 ||
            statusCode == -503 ) {
            mAdmob.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String query() {
        return null;
    }

    @Override
    public void onSuccessfulLoad(MobclixAdView adView) {
        adView.setVisibility(View.VISIBLE);
        mAdmob.setVisibility(View.GONE);
    }
    
}
