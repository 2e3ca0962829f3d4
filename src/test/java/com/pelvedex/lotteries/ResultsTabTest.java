/*
 * Checks the results tab of MainActivity against the shared test data, using the main, row and
 * drawableOf helpers inherited from AppRun. Each lotto row should show its draw date and its ball
 * numbers on coloured circles, or a single "Not Available" label when it has no results. Tapping a
 * row's info button should start PrizeBreakDown with that lotto's jackpot, but only for rows that
 * have results.
 */
package com.pelvedex.lotteries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvedex.lotteries.activities.MainActivity;
import com.pelvedex.lotteries.activities.PrizeBreakDown;

import org.junit.Test;

public class ResultsTabTest extends AppRun {

    @Test
    public void resultsShowRegularSpecialAndBonusBallsOrNotAvailable() throws Exception {
        ListView list = (ListView) main(R.id.layResults).findViewById(R.id.lvLottos);
        // There are three rows: Powerball with a special ball, a second lotto with a bonus ball,
        // and a third with no results.
        assertEquals(3, list.getAdapter().getCount());
        View powerball = row(list, 0);
        assertEquals("2026-12-16", ((TextView) powerball.findViewById(R.id.tvResultDate)).getText().toString());
        assertBalls(powerball, new String[]{"4", "18", "27", "44", "61", "9"}, R.drawable.yellow_circle);
        assertBalls(row(list, 1), new String[]{"3", "11", "19", "25", "38", "47", "22"}, R.drawable.red_circle);
        // The third row's ball strip holds only the label and no ball views at all.
        LinearLayout none = row(list, 2).findViewById(R.id.linearLayout1);
        assertEquals(1, none.getChildCount());
        assertEquals("Not Available", ((TextView) none.getChildAt(0)).getText().toString());
    }

    @Test
    public void infoOpensPrizeBreakDownWithTheJackpotOnlyWhenResultsExist() throws Exception {
        MainActivity main = main(R.id.layResults);
        ListView list = (ListView) main.findViewById(R.id.lvLottos);
        row(list, 2).findViewById(R.id.info).performClick();
        // A row without results must start nothing, so no started activity is queued.
        assertNull(shadowOf(main).getNextStartedActivity());
        row(list, 0).findViewById(R.id.info).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PrizeBreakDown.class.getName(), intent.getComponent().getClassName());
        // The jackpot goes over as the raw digits, not as shortened text such as "40 Million".
        assertEquals("40000000", intent.getStringExtra("jackpot"));
    }

    /**
     * Regular balls are blue; the last ball is special (yellow) or bonus (red).
     */
    private static void assertBalls(View row, String[] numbers, int lastBall) {
        LinearLayout balls = row.findViewById(R.id.linearLayout1);
        assertEquals(numbers.length, balls.getChildCount());
        for (int i = 0; i < numbers.length; i++) {
            assertEquals(numbers[i], ((TextView) balls.getChildAt(i)).getText().toString());
            // Every ball but the last is blue_cirle. For six numbers, indices 0 to 4 are blue and
            // index 5 takes lastBall.
            assertEquals(i < numbers.length - 1 ? R.drawable.blue_cirle : lastBall, drawableOf(balls.getChildAt(i)));
        }
    }
}
