package com.pelvedex.lotteries;

import static org.junit.Assert.assertEquals;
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

import org.junit.Test;

public class PrizeBreakDownTest extends AppRun {

    @Test
    public void eachEntryIsAPageWithItsDrawBallsAndPrizeTiers() throws Exception {
        PrizeBreakDown prizes = powerballPrizes();
        ViewPager pager = (ViewPager) prizes.findViewById(R.id.nonSwipeablePager);
        assertEquals(3, pager.getAdapter().getCount());
        View page = page(pager, 0);
        assertEquals("2026-12-10", text(page, R.id.tvDate));
        assertEquals("$", text(page, R.id.tvCurrency));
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
        assertEquals("5+PB", text(first, R.id.tvMatch));
        assertEquals("$ 31,000,000", text(first, R.id.tvPayout));
        assertEquals("5", text(row(tiers, 1), R.id.tvMatch));
    }

    @Test
    public void arrowsCarryTheNeighboursDatesAndHideAtTheEnds() throws Exception {
        PrizeBreakDown prizes = powerballPrizes();
        View left = prizes.findViewById(R.id.rlLeft);
        View right = prizes.findViewById(R.id.rlRight);
        assertEquals(View.GONE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("2026-12-13", text(prizes.findViewById(R.id.tvRightDate), R.id.tvRightDate));
        right.performClick();
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals("2026-12-10", text(left, R.id.tvLeftDate));
        assertEquals("2026-12-16", text(right, R.id.tvRightDate));
        right.performClick();
        assertEquals(View.GONE, right.getVisibility());
        left.performClick();
        assertEquals(1, ((ViewPager) prizes.findViewById(R.id.nonSwipeablePager)).getCurrentItem());
        prizes.findViewById(R.id.ivBackPress).performClick();
        assertTrue(prizes.isFinishing());
    }

    @Test
    public void buyATicketOpensThatEntrysLink() throws Exception {
        PrizeBreakDown prizes = powerballPrizes();
        page((ViewPager) prizes.findViewById(R.id.nonSwipeablePager), 2).findViewById(R.id.btnBuyATicket).performClick();
        Intent intent = shadowOf(prizes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.lottodev.example/lottodev/play/powerball/1210", intent.getDataString());
    }

    /**
     * The breakdown as the Results tab's info icon opens it for U.S. - Powerball, once loaded.
     */
    private static PrizeBreakDown powerballPrizes() throws Exception {
        MainActivity main = main(R.id.layResults);
        row((ListView) main.findViewById(R.id.lvLottos), 0).findViewById(R.id.info).performClick();
        PrizeBreakDown prizes = open(shadowOf(main).getNextStartedActivity());
        ViewPager pager = (ViewPager) prizes.findViewById(R.id.nonSwipeablePager);
        waitUntil(() -> pager.getAdapter() != null);
        return prizes;
    }

    private static View page(ViewPager pager, int position) {
        return (View) pager.getAdapter().instantiateItem(pager, position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
