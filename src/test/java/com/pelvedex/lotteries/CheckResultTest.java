/*
 * Drives the number checker opened from the Checker tab's first row. Each test presses keypad
 * cells by number, then reads back the slots, the keypad and the draw list through their texts,
 * their visibility and the resource ids of their backgrounds. The slots fill left to right with
 * five regular picks and then one pick from the smaller special pool, which the keypad switches
 * to.
 */
package com.pelvedex.lotteries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.linearlistview.LinearListView;
import com.pelvedex.lotteries.activities.CheckResult;
import com.pelvedex.lotteries.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CheckResultTest extends AppRun {

    @Test
    public void checkListsEveryDrawWithTheMatchingNumbersMarkedAndCounted() throws Exception {
        CheckResult checker = powerballChecker();
        // Five regular picks, then 9, which lands in the special slot because the keypad has
        // switched pools after the fifth pick.
        for (String number : new String[]{"4", "18", "7", "30", "50", "9"}) {
            press(checker, number);
        }
        checker.findViewById(R.id.btnCheckNumber).performClick();
        ListView draws = (ListView) checker.findViewById(R.id.listView);
        assertEquals(View.VISIBLE, draws.getVisibility());
        // One row per draw in the served data; the guess is compared with each draw.
        assertEquals(3, draws.getAdapter().getCount());
        LinearLayout balls = row(draws, 0).findViewById(R.id.llRow);
        // Expected marks for the first draw's six balls: its first two regular balls and its
        // special ball match the guess and are checked, and the other three stay plain circles,
        // hence three matched.
        int[] marks = {R.drawable.yellow_checked_drawable, R.drawable.yellow_checked_drawable, R.drawable.yellow_circle,
                R.drawable.yellow_circle, R.drawable.yellow_circle, R.drawable.red_checked_drawable};
        assertEquals(marks.length, balls.getChildCount());
        for (int i = 0; i < marks.length; i++) {
            assertEquals(marks[i], drawableOf(balls.getChildAt(i)));
        }
        assertEquals("3 Matched", ((TextView) row(draws, 0).findViewById(R.id.tvWinOrNot)).getText().toString());
        assertEquals("No Win", ((TextView) row(draws, 1).findViewById(R.id.tvWinOrNot)).getText().toString());
        // The third draw's row is hidden entirely rather than labelled.
        assertEquals(View.GONE, row(draws, 2).findViewById(R.id.rlMain).getVisibility());
    }

    @Test
    public void pickingFillsASlotAndMovesTheCursorPickingAgainFreesItThenTheSpecialPoolFollows() throws Exception {
        CheckResult checker = powerballChecker();
        press(checker, "7");
        assertEquals("7", slot(checker, 0).getText().toString());
        // The cursor drawable marks the next slot to fill, here slot 1 after slot 0 took 7.
        assertEquals(R.drawable.index_drawable, drawableOf(slot(checker, 1)));
        // Pressing a picked number again frees its slot, moves the cursor back there and unselects
        // the cell.
        press(checker, "7");
        assertEquals("", slot(checker, 0).getText().toString());
        assertEquals(R.drawable.index_drawable, drawableOf(slot(checker, 0)));
        assertEquals(R.drawable.item_grid_not_selected_blue, drawableOf(cell(checker, "7")));
        for (String number : new String[]{"7", "9", "20", "30", "40"}) {
            press(checker, number);
        }
        GridView keypad = (GridView) checker.findViewById(R.id.gridViewRegularNumber);
        // After five regular picks the keypad holds the 26 special numbers, the sixth slot carries
        // the orange cursor and the keypad background turns yellow.
        assertEquals(26, keypad.getAdapter().getCount());
        assertEquals(R.drawable.index_drawable_orange, drawableOf(slot(checker, 5)));
        assertEquals(Color.parseColor("#FECC45"), ((ColorDrawable) keypad.getBackground()).getColor());
        press(checker, "26");
        assertEquals("26", slot(checker, 5).getText().toString());
        // Filling the last slot hides the keypad.
        assertEquals(View.GONE, checker.findViewById(R.id.linearKeyboard).getVisibility());
    }

    @Test
    public void checkWithASlotEmptyToastsAndClearEmptiesEverything() throws Exception {
        CheckResult checker = powerballChecker();
        press(checker, "7");
        press(checker, "9");
        checker.findViewById(R.id.btnCheckNumber).performClick();
        // With four slots still empty, checking only shows a toast and leaves the draw list
        // invisible.
        assertEquals("Select all numbers", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, checker.findViewById(R.id.listView).getVisibility());
        checker.findViewById(R.id.btnClear).performClick();
        for (int i = 0; i < 6; i++) {
            assertEquals("", slot(checker, i).getText().toString());
        }
        // Clear also returns the keypad to the 69 regular numbers.
        assertEquals(69, ((GridView) checker.findViewById(R.id.gridViewRegularNumber)).getAdapter().getCount());
        assertEquals(R.drawable.item_grid_not_selected_blue, drawableOf(cell(checker, "7")));
    }

    @Test
    public void closeHidesTheKeypadASlotTapBringsItBackAndBackCloses() throws Exception {
        CheckResult checker = powerballChecker();
        View keypad = checker.findViewById(R.id.linearKeyboard);
        assertEquals(View.VISIBLE, keypad.getVisibility());
        checker.findViewById(R.id.tvClose).performClick();
        assertEquals(View.GONE, keypad.getVisibility());
        ((LinearListView) checker.findViewById(R.id.regularNumberLinearListView)).getChildAt(2).performClick();
        assertEquals(View.VISIBLE, keypad.getVisibility());
        assertEquals(R.drawable.index_drawable, drawableOf(slot(checker, 2)));
        checker.findViewById(R.id.backImage).performClick();
        assertTrue(checker.isFinishing());
    }

    /**
     * The checker as the Checker tab opens it for U.S. - Powerball: five of 1-69 and one of 1-26.
     */
    private static CheckResult powerballChecker() throws Exception {
        MainActivity main = main(R.id.layChecker);
        row((ListView) main.findViewById(R.id.lvLottos), 0).performClick();
        return open(shadowOf(main).getNextStartedActivity());
    }

    /**
     * The keypad cell of a number in the pool the keypad shows now.
     */
    private static View cell(CheckResult checker, String number) {
        GridView keypad = (GridView) checker.findViewById(R.id.gridViewRegularNumber);
        // Keypad positions start at number 1, so number n sits at position n - 1; for example, 26
        // in the special pool is at position 25.
        return keypad.getAdapter().getView(Integer.parseInt(number) - 1, null, keypad);
    }

    private static void press(CheckResult checker, String number) {
        cell(checker, number).performClick();
        // Runs anything the click posted before the next assertion.
        idle();
    }

    private static TextView slot(CheckResult checker, int index) {
        LinearListView slots = (LinearListView) checker.findViewById(R.id.regularNumberLinearListView);
        return slots.getChildAt(index).findViewById(R.id.etNumber);
    }
}
