/*
 * Checks the tab screen in two ways. Each tab-bar tap must swap the fragment in the content frame
 * and recolour the bar. Each list tab's search field must narrow its list by name and restore the
 * full list when cleared.
 */
package com.pelvedex.lotteries;

import static org.junit.Assert.assertEquals;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvedex.lotteries.Fragments.CheckerFrag;
import com.pelvedex.lotteries.Fragments.DrawsFrag;
import com.pelvedex.lotteries.Fragments.ResultsFrag;
import com.pelvedex.lotteries.Utils.TheLotterApplication;
import com.pelvedex.lotteries.activities.MainActivity;

import org.junit.Test;

public class MainActivityTest extends AppRun {

    /**
     * One row per tab: the bar item to click, the icon shown when the tab is not selected, the red
     * icon shown when it is selected, and the label.
     */
    private static final int[][] TABS = {
            {R.id.layDraws, R.id.drawImage, R.id.drawImageRed, R.id.tvDraws},
            {R.id.layResults, R.id.resultImage, R.id.resultImageRed, R.id.tvResult},
            {R.id.layChecker, R.id.checkImage, R.id.checkImageRed, R.id.tvChecker}};

    @Test
    public void tabsSwapTheirFragmentAndOnlyTheSelectedOneIsRed() throws Exception {
        MainActivity main = open(launch());
        // Launch lands on the Draws tab.
        assertSelected(main, 0, DrawsFrag.class);
        main.findViewById(R.id.layResults).performClick();
        // Fragment transactions run on the main looper, so the new fragment is in place only after
        // idling.
        idle();
        assertSelected(main, 1, ResultsFrag.class);
        main.findViewById(R.id.layChecker).performClick();
        idle();
        assertSelected(main, 2, CheckerFrag.class);
        main.findViewById(R.id.layDraws).performClick();
        idle();
        assertSelected(main, 0, DrawsFrag.class);
    }

    @Test
    public void searchOnEachTabNarrowsByNameInAnyCaseAndEmptyRestoresAll() throws Exception {
        MainActivity main = open(launch());
        for (int[] tab : TABS) {
            main.findViewById(tab[0]).performClick();
            idle();
            ListView list = (ListView) main.findViewById(R.id.lvLottos);
            EditText search = (EditText) main.findViewById(R.id.etSearch);
            // The upper-case query is expected to match exactly one of the three lottos, so the
            // filter ignores case; clearing the text brings all three back.
            search.setText("POWER");
            assertEquals(1, list.getAdapter().getCount());
            search.setText("");
            assertEquals(3, list.getAdapter().getCount());
        }
        // Each tab filtered a copy: the app's own list is whole.
        assertEquals(3, TheLotterApplication.getInstance().getSplashModel().getLottoModelArrayList().size());
    }

    /**
     * Besides the fragment class, every tab is checked, so a red icon or red label left on a
     * previously selected tab also fails.
     */
    private static void assertSelected(MainActivity main, int selected, Class<?> fragment) {
        assertEquals(fragment, main.getSupportFragmentManager().findFragmentById(R.id.contentFl).getClass());
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(i == selected ? View.GONE : View.VISIBLE, main.findViewById(TABS[i][1]).getVisibility());
            assertEquals(i == selected ? View.VISIBLE : View.GONE, main.findViewById(TABS[i][2]).getVisibility());
            int color = ContextCompat.getColor(main, i == selected ? R.color.red : R.color.blue);
            assertEquals(color, ((TextView) main.findViewById(TABS[i][3])).getCurrentTextColor());
        }
    }
}
