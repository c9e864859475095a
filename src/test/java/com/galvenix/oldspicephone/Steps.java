package com.galvenix.oldspicephone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the screens as a user would, and opens each screen that a click starts. */
final class Steps {
    private Steps() {
    }

    static OldSpicePhoneApplication app() {
        return (OldSpicePhoneApplication) RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Clicks the view, checks which screen that starts and opens it with the started intent. */
    static Activity clickInto(Activity screen, int id, Class<? extends Activity> expected) {
        click(screen, id);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    static void assertLogoOpensSite(Activity screen) {
        click(screen, R.id.logo);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(screen.getClass().getSimpleName(), Intent.ACTION_VIEW, started == null ? null : started.getAction());
        assertEquals(Uri.parse("http://www.oldspice.com"), started.getData());
    }

    /** Waits up to ten seconds for work on other threads, running what they post to the main thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void press(View view, int... keyCodes) {
        for (int keyCode : keyCodes) {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
    }

    static void pick(Activity screen, int position) {
        ((ListView) screen.findViewById(R.id.reasonList)).performItemClick(null, position, position);
    }
}
