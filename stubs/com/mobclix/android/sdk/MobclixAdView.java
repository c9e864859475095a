/*
 * Stand-in for the Mobclix ad SDK's view, an ad service that is not rebuilt here. No ad server can
 * be reached, so every ad request fails with status -503, told to the listeners on the main thread
 * after getAd returns.
 */
package com.mobclix.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MobclixAdView extends View {
    private final List<MobclixAdViewListener> listeners = new ArrayList<MobclixAdViewListener>();

    public MobclixAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addMobclixAdViewListener(MobclixAdViewListener listener) {
        listeners.add(listener);
    }

    public void getAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                for (MobclixAdViewListener listener : listeners) {
                    listener.onFailedLoad(MobclixAdView.this, -503);
                }
            }
        });
    }
}
