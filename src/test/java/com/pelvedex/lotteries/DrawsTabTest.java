/*
 * Checks each Draws tab row: the date, the currency sign, and the jackpot split into a shortened
 * amount and a unit. It also checks the link button, which stays hidden under the flag the served
 * settings carry. When an adapter is built with flag "0", the button shows and opens the lotto's
 * link.
 */
package com.pelvedex.lotteries;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvedex.lotteries.Utils.TheLotterApplication;
import com.pelvedex.lotteries.activities.MainActivity;
import com.pelvedex.lotteries.adapters.DrawsAdapter;
import com.pelvedex.lotteries.model.LottoModel;

import org.junit.Test;

import java.util.ArrayList;

public class DrawsTabTest extends AppRun {

    @Test
    public void drawsShowEachLottoWithItsJackpotShortenedAndNoLinkButton() throws Exception {
        ListView list = (ListView) main(R.id.layDraws).findViewById(R.id.lvLottos);
        assertEquals(3, list.getAdapter().getCount());
        // Jackpots are expected to be shortened to a number plus a unit word such as Million or K;
        // the second lotto's amount keeps all its digits with grouping commas and has no unit.
        assertRow(row(list, 0), "2026-12-19", "$", "40", "Million");
        assertRow(row(list, 1), "2026-12-19", "C$", "2,345,678", null);
        assertRow(row(list, 2), "2026-12-18", "€", "130", "K");
    }

    @Test
    public void linkButtonShowsForAnotherFlagAndOpensTheDrawLink() throws Exception {
        MainActivity main = main(R.id.layDraws);
        ArrayList<LottoModel> lottos = new ArrayList<>(TheLotterApplication.getInstance().getSplashModel().getLottoModelArrayList());
        // Built directly rather than through the tab so that another flag can be passed; it gets a
        // copy of the list because the adapter's filter rewrites the list it is given.
        View button = new DrawsAdapter(main, lottos, "0").getView(1, null, null).findViewById(R.id.button);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(lottos.get(1).getLink(), intent.getDataString());
    }

    private static void assertRow(View row, String date, String currency, String amount, String unit) {
        assertEquals(date, text(row, R.id.tvDateTime));
        assertEquals(currency, text(row, R.id.moneySign));
        assertEquals(amount, text(row, R.id.tvAmt));
        View million = row.findViewById(R.id.million);
        // A null unit means the unit view must be hidden; otherwise the view must show that unit.
        assertEquals(unit == null ? View.GONE : View.VISIBLE, million.getVisibility());
        if (unit != null) {
            assertEquals(unit, text(row, R.id.million));
        }
        assertEquals(View.GONE, row.findViewById(R.id.button).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
