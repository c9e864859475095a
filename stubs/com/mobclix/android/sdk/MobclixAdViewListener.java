/*
 * Stand-in for the Mobclix ad SDK's listener, an ad service that is not rebuilt here: only the
 * methods that AdActivity overrides.
 */
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {
    String keywords();

    String query();

    void onSuccessfulLoad(MobclixAdView adView);

    void onFailedLoad(MobclixAdView adView, int statusCode);

    void onCustomAdTouchThrough(MobclixAdView adView, String string);
}
