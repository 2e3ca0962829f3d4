/*
 * Checks two Utility helpers. createString turns a BigInteger amount into text in the largest
 * fitting unit. MyTimer shows in a TextView the time left until a "yyyy-MM-dd HH:mm:ss" moment and
 * keeps updating it on the main looper.
 */
package com.pelvedex.lotteries;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.pelvedex.lotteries.Utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void createStringUsesTheLargestUnitCutToTwoDecimals() {
        // 1239999 is 1.239999 million, and cutting to two decimals gives 1.23, not 1.24. A whole
        // value like 5000 shows no decimals, and 999 is below every unit.
        assertEquals("1.23 Million", Utility.createString(BigInteger.valueOf(1239999)));
        assertEquals("5 K", Utility.createString(BigInteger.valueOf(5000)));
        assertEquals("2.5 Billion", Utility.createString(BigInteger.valueOf(2500000000L)));
        assertEquals("Nearly nothing", Utility.createString(BigInteger.valueOf(999)));
    }

    @Test
    public void timerSaysComingSoonForAPastTime() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        Utility.MyTimer(view, "2020-01-01 20:00:00");
        assertEquals("Coming Soon", view.getText().toString());
    }

    @Test
    public void timerCountsDownToAFutureTime() {
        // 12:30 on a day in a month of another length than this one: a 12-hour clock or a month
        // off by one would show another span.
        Calendar target = Calendar.getInstance();
        int length = target.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The loop steps a month at a time until the month length differs. For example, a 31-day
        // March reaches a 30-day April in one step.
        do {
            target.add(Calendar.MONTH, 1);
        } while (target.getActualMaximum(Calendar.DAY_OF_MONTH) == length);
        target.set(Calendar.HOUR_OF_DAY, 12);
        target.set(Calendar.MINUTE, 30);
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);
        // This is the expected whole seconds left. The assertions below accept it or one
        // neighbouring value as slack against the timer's own clock reading.
        long seconds = (target.getTimeInMillis() - System.currentTimeMillis()) / 1000;
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        Utility.MyTimer(view, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(target.getTime()));
        // Running the queued main-looper tasks lets the timer set its first text.
        shadowOf(getMainLooper()).idle();
        String shown = view.getText().toString();
        assertTrue(shown, Arrays.asList(countdown(seconds), countdown(seconds + 1)).contains(shown));
        // Advancing the looper clock by one second should tick the display down by one second.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.getText().toString(), Arrays.asList(countdown(seconds - 1), countdown(seconds)).contains(view.getText().toString()));
    }

    private static String countdown(long seconds) {
        // For example, 90061 seconds gives 90061/86400 = 1 day and a remainder of 3661, shown as
        // "1 DAYS 1:01:01".
        return String.format("%d DAYS %d:%02d:%02d", seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
