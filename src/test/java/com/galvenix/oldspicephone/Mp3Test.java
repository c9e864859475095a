/*
 * Walks the whole greeting flow once for a man and once for a woman, then checks the MP3 that
 * FinalActivity writes to /sdcard/oldspice/output.mp3. The expected bytes are the raw clips for
 * each choice, read from src/main/res/raw and concatenated in order, so the output must match them
 * exactly. The woman's test also plays the result through a shadow MediaPlayer and checks the
 * final screen's logo and Back buttons.
 */
package com.galvenix.oldspicephone;

import static com.galvenix.oldspicephone.Steps.click;
import static com.galvenix.oldspicephone.Steps.clickInto;
import static com.galvenix.oldspicephone.Steps.open;
import static com.galvenix.oldspicephone.Steps.pick;
import static com.galvenix.oldspicephone.Steps.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Mp3Test {
    /**
     * Absolute path where the final screen must write the joined greeting.
     */
    private static final File OUTPUT = new File("/sdcard/oldspice/output.mp3");

    /**
     * Runs before each test so that output under /sdcard has a parent; mkdir just returns false
     * when the directory already exists.
     */
    @Before
    public void provideSdcard() {
        // Under Robolectric the device's /sdcard is the machine's own.
        new File("/sdcard").mkdir();
    }

    @Test
    public void manGreetingJoinsTheChosenClipsInOrder() throws Exception {
        Activity done = walk(R.id.rbMan, new int[] {KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_1},
                2, 3, true);

        // Each digit of "5-1" gives one clip and the minus gives none. The next clips come from
        // the man's reason 2 and closing 3, and dodoot comes last because the box stayed checked.
        assertArrayEquals(clips("hello", "five", "one", "tall_accomplished", "polishing", "leave", "diamonds",
                "dodoot"), Files.readAllBytes(OUTPUT.toPath()));
        assertEquals(View.VISIBLE, done.findViewById(R.id.successMsg).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.play).getVisibility());
        TextView outputMsg = done.findViewById(R.id.outputMsg);
        assertEquals(View.VISIBLE, outputMsg.getVisibility());
        assertTrue(outputMsg.getText().toString().contains(OUTPUT.getPath()));
    }

    @Test
    public void womanGreetingJoinsHerClipsPlaysThemAndGoesBack() throws Exception {
        Activity done = walk(R.id.rbWoman, new int[] {KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_STAR, KeyEvent.KEYCODE_9},
                1, 0, false);

        // The woman's greeting opens with "sophisticated". Keys 0 and 9 each add a clip and the
        // star adds none, and no dodoot follows because walk unchecked the box.
        assertArrayEquals(clips("sophisticated", "zero", "nine", "shesbusy", "poetry", "shellgetback", "horse"),
                Files.readAllBytes(OUTPUT.toPath()));

        // Both hooks must be set before Play is clicked: the provider lets the player take the
        // file, and the listener records every player built.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        click(done, R.id.play);
        // The newest player is the one the Play click created.
        MediaPlayer player = players.get(players.size() - 1);
        // Play must load the written file by its file Uri, not a raw resource.
        assertEquals(DataSource.toDataSource(done, Uri.fromFile(OUTPUT)), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());

        Steps.assertLogoOpensSite(done);
        click(done, R.id.back);
        // Back finishes the final screen without starting another.
        assertTrue(done.isFinishing());
    }

    /** Makes each choice on its screen, then waits until the final screen has written the MP3. */
    private static Activity walk(int manOrWoman, int[] numberKeys, int reason, int closing, boolean dodoot)
            throws InterruptedException {
        Activity screen = clickInto(open(HomeActivity.class), R.id.next, MaleFemaleActivity.class);
        click(screen, manOrWoman);
        screen = clickInto(screen, R.id.next, NumberActivity.class);
        press(screen.findViewById(R.id.number), numberKeys);
        screen = clickInto(screen, R.id.next, ReasonActivity.class);
        pick(screen, reason);
        screen = clickInto(screen, R.id.next, ClosingActivity.class);
        pick(screen, closing);
        screen = clickInto(screen, R.id.next, DodootActivity.class);
        // The box starts checked, so one click turns the closing do-doot off.
        if (!dodoot) {
            click(screen, R.id.playDoDoot);
        }
        Activity last = clickInto(screen, R.id.next, FinalActivity.class);
        // Waiting for the success message gives the final screen time to finish writing before the
        // bytes are compared.
        Steps.await(() -> last.findViewById(R.id.successMsg).getVisibility() == View.VISIBLE);
        return last;
    }

    /**
     * Paths are relative to the working directory, so the tests must run from the directory that
     * holds src.
     */
    private static byte[] clips(String... names) throws Exception {
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (String name : names) {
            joined.write(Files.readAllBytes(new File("src/main/res/raw/" + name + ".mp3").toPath()));
        }
        return joined.toByteArray();
    }
}
