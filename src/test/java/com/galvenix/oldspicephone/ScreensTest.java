/*
 * Checks each step screen on its own. Next stays disabled until a choice is made, the choice lands
 * in a field of the application object, and the same screen shows it again when reopened. Back and
 * the logo work on every screen. Screens are opened directly with Steps.open, and the restore
 * checks depend on the application object keeping its fields between opens within one test.
 */
package com.galvenix.oldspicephone;

import static com.galvenix.oldspicephone.Steps.app;
import static com.galvenix.oldspicephone.Steps.assertLogoOpensSite;
import static com.galvenix.oldspicephone.Steps.click;
import static com.galvenix.oldspicephone.Steps.clickInto;
import static com.galvenix.oldspicephone.Steps.open;
import static com.galvenix.oldspicephone.Steps.pick;
import static com.galvenix.oldspicephone.Steps.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** FinalActivity builds the MP3 as it opens, so Mp3Test checks its Back and logo. */
    private static final List<Class<? extends Activity>> STEPS = Arrays.asList(MaleFemaleActivity.class,
            NumberActivity.class, ReasonActivity.class, ClosingActivity.class, DodootActivity.class);

    @Test
    public void launcherOpensHomeUnderTheApplicationAndNextAsksManOrWoman() throws Exception {
        // Resolves the launcher from the package's launch intent rather than naming HomeActivity,
        // so the manifest entry is checked too.
        Context context = app();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        assertTrue(home instanceof HomeActivity);
        // The screens store choices on this application class, so it must be the app's own.
        assertTrue(home.getApplication() instanceof OldSpicePhoneApplication);
        clickInto(home, R.id.next, MaleFemaleActivity.class);
    }

    @Test
    public void manWomanNextWaitsForAChoiceAndStoresIt() {
        Activity screen = open(MaleFemaleActivity.class);
        // With no radio button checked, Next starts disabled.
        assertFalse(screen.findViewById(R.id.next).isEnabled());

        click(screen, R.id.rbWoman);

        assertTrue(screen.findViewById(R.id.next).isEnabled());
        clickInto(screen, R.id.next, NumberActivity.class);
        // Choosing woman stores male as false.
        assertFalse(app().male);
    }

    @Test
    public void numberNextFollowsTheKeysStoresTheTextAsTypedAndIsRestored() {
        Activity screen = open(NumberActivity.class);
        EditText number = screen.findViewById(R.id.number);
        View next = screen.findViewById(R.id.next);
        assertFalse(next.isEnabled());

        // Shift types no character, so the text stays empty.
        press(number, KeyEvent.KEYCODE_SHIFT_LEFT);
        assertFalse("a key that types nothing leaves Next disabled", next.isEnabled());
        // Text committed through an input connection bypasses key events, so Next must follow
        // changes to the text, not only key presses.
        number.onCreateInputConnection(new EditorInfo()).commitText("7", 1);
        assertTrue("a digit from the on-screen keyboard enables Next", next.isEnabled());
        press(number, KeyEvent.KEYCODE_DEL);
        assertFalse("an emptied number disables Next", next.isEnabled());

        // Typing 5, minus, 1 gives "5-1", which is stored with the minus kept.
        press(number, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_1);
        assertTrue(next.isEnabled());
        clickInto(screen, R.id.next, ReasonActivity.class);
        assertEquals("5-1", app().number);

        // A fresh NumberActivity reads app().number back into the field, and Next is enabled
        // because the field isn't empty.
        Activity again = open(NumberActivity.class);
        assertEquals("5-1", ((EditText) again.findViewById(R.id.number)).getText().toString());
        assertTrue(again.findViewById(R.id.next).isEnabled());
    }

    @Test
    public void reasonListFollowsManOrWomanAndItsPickIsStoredAndRestored() {
        // The reason list is built from the stored gender when the screen opens, so the gender
        // must be set first.
        app().male = false;
        Activity screen = open(ReasonActivity.class);
        ListView list = screen.findViewById(R.id.reasonList);
        // Comparing row 4 shows which array backs the adapter.
        assertEquals(Globals.FEMALE_REASONS[4], list.getAdapter().getItem(4));
        assertFalse(screen.findViewById(R.id.next).isEnabled());

        pick(screen, 3);

        assertTrue(screen.findViewById(R.id.next).isEnabled());
        clickInto(screen, R.id.next, ClosingActivity.class);
        assertEquals(3, app().reasonIdx);

        // Switching to male before reopening shows that the list follows the stored gender on each
        // open while the stored index 3 stays checked.
        app().male = true;
        Activity again = open(ReasonActivity.class);
        ListView restored = again.findViewById(R.id.reasonList);
        assertEquals(Globals.MALE_REASONS[4], restored.getAdapter().getItem(4));
        assertEquals(3, restored.getCheckedItemPosition());
        assertTrue(again.findViewById(R.id.next).isEnabled());
    }

    @Test
    public void closingPickIsStoredAndRestored() {
        Activity screen = open(ClosingActivity.class);
        ListView list = screen.findViewById(R.id.reasonList);
        // The closing list reuses the reasonList id and has as many rows as MALE_CLOSINGS.
        assertEquals(Globals.MALE_CLOSINGS.length, list.getAdapter().getCount());
        assertFalse(screen.findViewById(R.id.next).isEnabled());

        pick(screen, 1);

        clickInto(screen, R.id.next, DodootActivity.class);
        assertEquals(1, app().closingIdx);

        Activity again = open(ClosingActivity.class);
        assertEquals(1, ((ListView) again.findViewById(R.id.reasonList)).getCheckedItemPosition());
        assertTrue(again.findViewById(R.id.next).isEnabled());
    }

    @Test
    public void dodootNextStoresTheCheckBox() {
        Activity screen = open(DodootActivity.class);
        CheckBox playDoDoot = screen.findViewById(R.id.playDoDoot);
        // The box starts checked, so one click clears it.
        assertTrue(playDoDoot.isChecked());

        playDoDoot.performClick();

        clickInto(screen, R.id.next, FinalActivity.class);
        assertFalse(app().playDoDoot);
    }

    @Test
    public void backFinishesEveryStepScreen() {
        // Each step screen is opened fresh, and its Back must finish it; the class name labels any
        // failure.
        for (Class<? extends Activity> screen : STEPS) {
            Activity activity = open(screen);
            click(activity, R.id.back);
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void logoOpensTheSiteOnEveryScreen() {
        // Home is added to the step screens; FinalActivity's logo is checked in Mp3Test.
        List<Class<? extends Activity>> screens = new ArrayList<>(STEPS);
        screens.add(HomeActivity.class);
        for (Class<? extends Activity> screen : screens) {
            assertLogoOpensSite(open(screen));
        }
    }
}
