/*
 * Checks the Level screen under Robolectric: which stage entries a saved level opens and where
 * each exit leads. level writes the Save preference before building the activity, because Level
 * reads it during setup.
 */
package com.brirorel.worldquest;

import static com.brirorel.worldquest.MainActivityTest.assertOpened;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    private Activity level(int saved) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Save", Context.MODE_PRIVATE)
                .edit().putInt("Level", saved).commit();
        return Robolectric.buildActivity(Level.class).setup().get();
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void savedLevelOpensEntriesUpToIt() {
        Activity a = level(3);
        assertEquals("2", text(a, R.id.textView2));
        assertEquals("3", text(a, R.id.textView3));
        // With level 3 saved, the fourth entry does not show its number and clicking it starts no
        // activity, while the third entry opens Stage3.
        assertNotEquals("4", text(a, R.id.textView4));
        a.findViewById(R.id.textView4).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.textView3).performClick();
        assertOpened(a, Stage3.class);
    }

    @Test
    public void exitsLeadToMainAndAbout() {
        // Each exit gets a freshly built activity, since assertOpened takes the started intent off
        // the queue and each activity is expected to start one.
        Activity a = level(1);
        a.findViewById(R.id.button_back).performClick();
        assertOpened(a, MainActivity.class);
        a = level(1);
        a.onBackPressed();
        assertOpened(a, MainActivity.class);
        a = level(1);
        a.findViewById(R.id.about_us).performClick();
        assertOpened(a, About_us.class);

        Activity about = Robolectric.buildActivity(About_us.class).setup().get();
        about.findViewById(R.id.button_back).performClick();
        assertOpened(about, Level.class);
        about = Robolectric.buildActivity(About_us.class).setup().get();
        about.onBackPressed();
        assertOpened(about, Level.class);
    }
}
