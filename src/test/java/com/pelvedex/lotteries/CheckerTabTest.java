/*
 * Checks that the Checker tab lists one row per lotto. It also checks that tapping a row opens the
 * number checker with that lotto's pick counts, number ranges and logo address as string extras.
 */
package com.pelvedex.lotteries;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.pelvedex.lotteries.activities.CheckResult;
import com.pelvedex.lotteries.activities.MainActivity;

import org.junit.Test;

public class CheckerTabTest extends AppRun {

    @Test
    public void checkerShowsALogoPerLottoAndOpensTheNumberChecker() throws Exception {
        MainActivity main = main(R.id.layChecker);
        ListView list = (ListView) main.findViewById(R.id.lvLottos);
        assertEquals(3, list.getAdapter().getCount());
        View euroMillions = row(list, 2);
        ImageView logo = euroMillions.findViewById(R.id.imCheckerImage);
        // The logo loads asynchronously, so the test waits for it before clicking.
        waitUntil(() -> logo.getDrawable() != null);
        euroMillions.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckResult.class.getName(), intent.getComponent().getClassName());
        // The third lotto's picks: five regular numbers up to 50 and two extra numbers up to 12.
        assertEquals("5", intent.getStringExtra("guess_count"));
        assertEquals("50", intent.getStringExtra("guess_end_range"));
        assertEquals("2", intent.getStringExtra("additional_count"));
        assertEquals("12", intent.getStringExtra("additional_end_range"));
        assertEquals("http://www.lottodev.example/lottodev/favicon/euromillions.png", intent.getStringExtra("imageLink"));
    }
}
