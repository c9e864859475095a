/*
 * Checks how HomeActivity switches between its Mobclix and AdMob ad views as Mobclix load results
 * arrive, calling the listener methods directly once the first load has settled. A success shows
 * Mobclix and hides AdMob. A failure hides Mobclix, and -503 and -750 bring AdMob back while -1
 * leaves it hidden.
 */
package com.galvenix.oldspicephone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.mobclix.android.sdk.MobclixAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void failedMobclixLoadFallsBackToAdMobOnlyForItsTwoCodes() {
        HomeActivity screen = Steps.open(HomeActivity.class);
        // Runs the main looper's pending work, which delivers the -503 failure that
        // MobclixAdView.getAd posts there, before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        MobclixAdView mobclix = screen.findViewById(R.id.adMobClix);
        View admob = screen.findViewById(R.id.adAdMob);
        // The stand-in's load always fails with -503.
        assertEquals(View.GONE, mobclix.getVisibility());
        assertEquals(View.VISIBLE, admob.getVisibility());

        screen.onSuccessfulLoad(mobclix);
        assertEquals(View.VISIBLE, mobclix.getVisibility());
        assertEquals(View.GONE, admob.getVisibility());

        screen.onFailedLoad(mobclix, -1);
        assertEquals(View.GONE, mobclix.getVisibility());
        assertEquals("other codes keep the AdMob view as it was", View.GONE, admob.getVisibility());

        screen.onFailedLoad(mobclix, -750);
        assertEquals(View.VISIBLE, admob.getVisibility());
    }
}
