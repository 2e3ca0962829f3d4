/*
 * Checks that PagerAdapter, built with null as its first argument and a count of four, reports
 * four pages. It must make the Draws, Results, Checker and Partners fragments at positions 0 to 3.
 */
package com.pelvedex.lotteries;

import static org.junit.Assert.assertEquals;

import com.pelvedex.lotteries.Fragments.CheckerFrag;
import com.pelvedex.lotteries.Fragments.DrawsFrag;
import com.pelvedex.lotteries.Fragments.PartnersFrag;
import com.pelvedex.lotteries.Fragments.ResultsFrag;
import com.pelvedex.lotteries.adapters.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagerAdapterTest {

    @Test
    public void makesTheFourTabsInFixedOrder() {
        PagerAdapter adapter = new PagerAdapter(null, 4);
        assertEquals(4, adapter.getCount());
        Class<?>[] tabs = {DrawsFrag.class, ResultsFrag.class, CheckerFrag.class, PartnersFrag.class};
        for (int i = 0; i < tabs.length; i++) {
            // Only the class of each fragment is compared, not its state.
            assertEquals(tabs[i], adapter.getItem(i).getClass());
        }
    }
}
