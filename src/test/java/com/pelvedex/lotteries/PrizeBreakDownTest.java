/*
 * Tests the prize breakdown screen that a Results row's info icon opens. Each test gets the intent
 * from the Results tab, opens it, and waits until the screen's pager has an adapter, which is set
 * only once the breakdowns arrive. Pages are built through the adapter, and the left and right
 * arrows are driven by clicks. One test serves a data file with no breakdowns and restores the
 * standard data in a finally block, so later tests are unaffected.
 */
package com.pelvedex.lotteries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvedex.lotteries.activities.MainActivity;
import com.pelvedex.lotteries.activities.PrizeBreakDown;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

public class PrizeBreakDownTest extends AppRun {

    @Test
    public void eachEntryIsAPageWithItsDrawBallsAndPrizeTiers() throws Exception {
        PrizeBreakDown prizes = loaded(info(0));
        ViewPager pager = (ViewPager) prizes.findViewById(R.id.nonSwipeablePager);
        // Three breakdown entries for the first lotto give three pages.
        assertEquals(3, pager.getAdapter().getCount());
        View page = page(pager, 0);
        assertEquals("2026-12-10", text(page, R.id.tvDate));
        assertEquals("$", text(page, R.id.tvCurrency));
        // The page shows the amount shortened to a number and a unit, as the Draws tab does.
        assertEquals("40 Million", text(page, R.id.tvMoney));
        LinearLayout balls = page.findViewById(R.id.llRow);
        String[] numbers = {"7", "12", "33", "50", "64", "14"};
        assertEquals(numbers.length, balls.getChildCount());
        for (int i = 0; i < numbers.length; i++) {
            assertEquals(numbers[i], ((TextView) balls.getChildAt(i)).getText().toString());
        }
        ListView tiers = page.findViewById(R.id.listView);
        assertEquals(4, tiers.getAdapter().getCount());
        View first = row(tiers, 0);
        assertEquals("1", text(first, R.id.tvPosition));
        // The first tier's match label carries a suffix after the regular count; the next tier's
        // label is the count alone.
        assertEquals("5+PB", text(first, R.id.tvMatch));
        assertEquals("$ 31,000,000", text(first, R.id.tvPayout));
        assertEquals("5", text(row(tiers, 1), R.id.tvMatch));
    }

    @Test
    public void arrowsCarryTheNeighboursDatesAndHideAtTheEnds() throws Exception {
        PrizeBreakDown prizes = loaded(info(0));
        View left = prizes.findViewById(R.id.rlLeft);
        View right = prizes.findViewById(R.id.rlRight);
        // The first page has no left arrow, and its right arrow shows the date of the next page.
        assertEquals(View.GONE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
        // findViewById on the date view itself returns that same view, so this reads the right
        // arrow's date.
        assertEquals("2026-12-13", text(prizes.findViewById(R.id.tvRightDate), R.id.tvRightDate));
        right.performClick();
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals("2026-12-10", text(left, R.id.tvLeftDate));
        assertEquals("2026-12-16", text(right, R.id.tvRightDate));
        right.performClick();
        // On the last page the right arrow hides; going left from there lands on the middle page,
        // index 1.
        assertEquals(View.GONE, right.getVisibility());
        left.performClick();
        assertEquals(1, ((ViewPager) prizes.findViewById(R.id.nonSwipeablePager)).getCurrentItem());
        prizes.findViewById(R.id.ivBackPress).performClick();
        assertTrue(prizes.isFinishing());
    }

    @Test
    public void buyATicketOpensThatEntrysLink() throws Exception {
        PrizeBreakDown prizes = loaded(info(0));
        // The buy button of the third page opens a view intent for that page's own link.
        page((ViewPager) prizes.findViewById(R.id.nonSwipeablePager), 2).findViewById(R.id.btnBuyATicket).performClick();
        Intent intent = shadowOf(prizes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.lottodev.example/lottodev/play/powerball/1210", intent.getDataString());
    }

    @Test
    public void eachLottosInfoIconOpensThatLottosBreakdown() throws Exception {
        PrizeBreakDown prizes = loaded(info(1));
        ViewPager pager = (ViewPager) prizes.findViewById(R.id.nonSwipeablePager);
        // The second lotto has a single entry, so its pager has one page and no right arrow.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("6", text(row((ListView) page(pager, 0).findViewById(R.id.listView), 0), R.id.tvMatch));
        assertEquals(View.GONE, prizes.findViewById(R.id.rlRight).getVisibility());
    }

    @Test
    public void aJackpotBeyondIntRangeIsShownAndAMissingOneLeavesThePagerEmpty() throws Exception {
        // 3000000000 is above the int maximum of 2147483647, yet the page is expected to show it
        // shortened, as 3 Billion.
        PrizeBreakDown prizes = loaded(info(0).putExtra("jackpot", "3000000000"));
        assertEquals("3 Billion", text(page((ViewPager) prizes.findViewById(R.id.nonSwipeablePager), 0), R.id.tvMoney));
        Intent intent = info(0);
        intent.removeExtra("jackpot");
        ViewPager pager = (ViewPager) open(intent).findViewById(R.id.nonSwipeablePager);
        // Without a jackpot the screen logs an exception, and the pager is expected to still have
        // no adapter; the test waits for the log line because the failure comes after the
        // asynchronous load.
        waitUntil(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("Exception")));
        assertNull(pager.getAdapter());
    }

    @Test
    public void anEmptyAnswerHidesBothArrows() throws Exception {
        File empty = File.createTempFile("lotto-data", ".json");
        empty.deleteOnExit();
        JSONObject data = new JSONObject(new String(Files.readAllBytes(DATA.toPath()), "UTF-8"));
        // Copies the standard data, with the breakdown array emptied, into a temporary file and
        // restarts the server on that file.
        Files.write(empty.toPath(), data.put("prizebreakdowns", new JSONArray()).toString().getBytes("UTF-8"));
        serve(empty);
        try {
            PrizeBreakDown prizes = loaded(info(0));
            assertEquals(0, ((ViewPager) prizes.findViewById(R.id.nonSwipeablePager)).getAdapter().getCount());
            assertEquals(View.GONE, prizes.findViewById(R.id.rlRight).getVisibility());
            assertEquals(View.GONE, prizes.findViewById(R.id.rlLeft).getVisibility());
        } finally {
            // The server is shared by the whole class, so the standard data is restored even when
            // an assertion fails.
            serve(DATA);
        }
    }

    /**
     * What the info icon of the Results row at this position opens.
     */
    private static Intent info(int position) throws Exception {
        // Opens the Results tab first so that the list rows belong to ResultsFrag.
        MainActivity main = main(R.id.layResults);
        row((ListView) main.findViewById(R.id.lvLottos), position).findViewById(R.id.info).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static PrizeBreakDown loaded(Intent intent) throws Exception {
        PrizeBreakDown prizes = open(intent);
        ViewPager pager = (ViewPager) prizes.findViewById(R.id.nonSwipeablePager);
        // The adapter appears only after the asynchronous load completes, so every caller of this
        // helper waits for it.
        waitUntil(() -> pager.getAdapter() != null);
        return prizes;
    }

    private static View page(ViewPager pager, int position) {
        // Builds the page view for a position directly, without scrolling the pager to it.
        return (View) pager.getAdapter().instantiateItem(pager, position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
