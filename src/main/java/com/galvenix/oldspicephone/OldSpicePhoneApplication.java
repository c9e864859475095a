/*
 * Process-wide state shared by the wizard screens: each screen writes one field when Next is
 * pressed, and FinalActivity reads them all. On startup it plays an intro clip on a new thread.
 */
package com.galvenix.oldspicephone;

import android.app.Application;
import android.media.MediaPlayer;

public class OldSpicePhoneApplication extends Application {
    public String number = null;
    /**
     * -1 means not yet chosen; the list screens test for it before restoring a selection.
     */
    public int reasonIdx = -1;
    public int closingIdx = -1;
    public boolean playDoDoot = true;
    
    public boolean male = true;
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        // Play the intro sound on a background thread at startup
        new Thread() {

            @Override
            public void run() {
                MediaPlayer mp = MediaPlayer.create(OldSpicePhoneApplication.this, R.raw.hello1);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
                mp.start();
            }
            
        }.start();
        
    }
    
    
}
