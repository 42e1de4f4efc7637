/*
 * Drives Stage1 to Stage10 under Robolectric, loading each by class name through stage and open,
 * and checks scoring, the level unlock, cancelled presses and the exits. The tests read numLeft,
 * numRight and count by reflection and answer by sending touch events to the picture that answer
 * picks. The Save preference is written and read through save and saved, and tests that check it
 * set it first.
 */
package com.brirorel.worldquest;

import static com.brirorel.worldquest.MainActivityTest.assertOpened;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Every rule is checked on each of Stage1–Stage10, since each stage holds its own copy. */
@RunWith(RobolectricTestRunner.class)
public class StageTest {
    private final Array array = new Array();

    private static Class<?> stage(int n) throws Exception {
        return Class.forName("com.brirorel.worldquest.Stage" + n);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(int n) throws Exception {
        return Robolectric.buildActivity((Class<? extends Activity>) stage(n)).setup().get();
    }

    /**
     * getField finds only public fields, so the stage fields read here must stay public.
     */
    private static int field(Activity a, String name) throws Exception {
        return a.getClass().getField(name).getInt(a);
    }

    private static void save(int level) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Save", Context.MODE_PRIVATE)
                .edit().putInt("Level", level).commit();
    }

    private static int saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Save", Context.MODE_PRIVATE)
                .getInt("Level", 1);
    }

    /** Presses and releases the picture that gives a right (or a wrong) answer. */
    private void answer(Activity a, int n, boolean right) throws Exception {
        int l = field(a, "numLeft"), r = field(a, "numRight");
        // For stages 1 to 4 the larger index wins, from stage 5 on the larger strong value;
        // leftWins == right then selects the view, so with leftWins false and right true the right
        // picture is pressed.
        boolean leftWins = n <= 4 ? l > r : array.strong[l] > array.strong[r];
        View v = a.findViewById(leftWins == right ? R.id.left : R.id.right);
        // A DOWN then UP pair, as a tap sends; only UP scores.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private Dialog win(Activity a, int n) throws Exception {
        // From a fresh count of 0, twenty right answers reach exactly 20 and show the end dialog.
        for (int i = 0; i < 20; i++) answer(a, n, true);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void twentyRightAnswersUnlockTheNextStage() throws Exception {
        for (int n = 1; n <= 10; n++) {
            // Saving n makes the stage's unlock raise the save to n + 1, which the assertion below
            // checks.
            save(n);
            Activity a = open(n);
            Dialog intro = ShadowDialog.getLatestDialog();
            intro.findViewById(R.id.act).performClick();
            assertFalse(intro.isShowing());
            Dialog end = win(a, n);
            assertEquals(n + 1, saved());
            assertNotSame(intro, end);
            assertTrue(end.isShowing());
            // Whether or not an ad is loaded, act should open the next stage, or Level after stage
            // 10.
            end.findViewById(R.id.act).performClick();
            assertOpened(a, n == 10 ? Level.class : stage(n + 1));
            assertFalse(end.isShowing());
        }
    }

    @Test
    public void cancelledPressPutsThePairBack() throws Exception {
        for (int n = 1; n <= 10; n++) {
            Activity a = open(n);
            ImageView left = a.findViewById(R.id.left);
            View right = a.findViewById(R.id.right);
            left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            assertFalse(right.isEnabled());
            // ACTION_CANCEL must undo the press preview: the other picture is enabled again and
            // the left one shows its original image, compared through the drawable's constant
            // state.
            left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
            assertTrue("Stage" + n, right.isEnabled());
            int[] images = (int[]) Array.class.getDeclaredField("images" + n).get(array);
            assertSame(a.getDrawable(images[field(a, "numLeft")]).getConstantState(),
                    left.getDrawable().getConstantState());
            assertEquals(0, field(a, "count"));
        }
    }

    @Test
    public void wrongAnswerLowersTheCountButNotBelowZero() throws Exception {
        for (int n = 1; n <= 10; n++) {
            Activity a = open(n);
            // A wrong answer at 0 stays 0; two right answers and then one wrong give 2 - 1 = 1.
            answer(a, n, false);
            assertEquals(0, field(a, "count"));
            answer(a, n, true);
            answer(a, n, true);
            answer(a, n, false);
            assertEquals("Stage" + n, 1, field(a, "count"));
        }
    }

    @Test
    public void winKeepsAHigherSave() throws Exception {
        // With 11 saved, winning each stage must leave the save at 11.
        save(11);
        for (int n = 1; n <= 10; n++) {
            win(open(n), n);
            assertEquals(11, saved());
        }
    }

    @Test
    public void closeButtonAndBackLeadToLevel() throws Exception {
        // The intro dialog's close, the layout button and back each get a fresh activity, since
        // each must start Level.
        for (int n = 1; n <= 10; n++) {
            Activity a = open(n);
            ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
            assertOpened(a, Level.class);
            a = open(n);
            a.findViewById(R.id.button).performClick();
            assertOpened(a, Level.class);
            a = open(n);
            a.onBackPressed();
            assertOpened(a, Level.class);
        }
    }
}
