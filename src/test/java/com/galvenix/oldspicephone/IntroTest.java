/*
 * Checks that the application starts the intro clip as it is created. HostReady registers a media
 * info provider and a creation listener on ShadowMediaPlayer before the real onCreate runs, so the
 * player built there can take its clip. That player is handed to the test through a queue.
 */
package com.galvenix.oldspicephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(application = IntroTest.HostReady.class)
public class IntroTest {
    /** The application, with the host told about media before it starts, as a device would be. */
    public static class HostReady extends OldSpicePhoneApplication {
        /**
         * poll waits on this queue, so a player added after the test begins is still found.
         */
        static final BlockingQueue<MediaPlayer> PLAYERS = new LinkedBlockingQueue<>();

        @Override
        public void onCreate() {
            // Gives every data source default media info, so the shadow player accepts the clip.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
            ShadowMediaPlayer.setCreateListener((player, shadow) -> PLAYERS.add(player));
            // The hooks above must be in place before this call, because the player is created
            // during it.
            super.onCreate();
        }
    }

    @Test
    public void startPlaysTheIntroClip() throws Exception {
        // Null here means no player was created within ten seconds.
        MediaPlayer intro = HostReady.PLAYERS.poll(10, TimeUnit.SECONDS);
        assertNotNull(intro);
        Steps.await(intro::isPlaying);
        assertTrue(intro.isPlaying());
        // The clip must come from the raw resource hello1.
        assertEquals(R.raw.hello1, shadowOf(intro).getSourceResId());
    }
}
