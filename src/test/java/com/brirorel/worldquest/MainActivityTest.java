/*
 * Checks how the app is entered and left: the launcher intent reaches MainActivity, its start
 * button opens Level and finishes, and back must be pressed twice to close it. start and
 * assertOpened are static so that LevelTest and StageTest reuse them.
 */
package com.brirorel.worldquest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as a launcher would: from the manifest's launch intent. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        // Builds whatever class the intent names, so the test follows the manifest's launch entry
        // instead of a fixed class.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Asserts that the activity started next is cls and that the manifest declares it. */
    static void assertOpened(Activity from, Class<?> cls) {
        // getNextStartedActivity takes the intent off the queue, so each call checks the next
        // start not yet checked.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // resolveActivity gives null for an activity the manifest does not declare, so a missing
        // declaration fails here.
        assertNotNull(from.getPackageManager().resolveActivity(next, 0));
    }

    @Test
    public void startsFromLauncherAndOpensLevel() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.brirorel.worldquest");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = start(launch);
        main.findViewById(R.id.buttonStart).performClick();
        assertOpened(main, Level.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backNeedsTwoPresses() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only shows a toast and keeps the activity; the second one finishes it.
        main.onBackPressed();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
