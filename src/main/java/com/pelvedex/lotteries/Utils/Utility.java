/*
 * Turns large numbers into short names with a scale word, and formats countdown text for a
 * TextView. createString uses a table of powers of a thousand, built once in the static block, to
 * pick the largest scale word not above its input, then prints at most two truncated decimals.
 * MyTimer parses a date and time and compares it with the current time in whole seconds. It then
 * either writes a fixed message or starts an Android CountDownTimer whose ticks rewrite the view
 * with days, hours, minutes and seconds.
 */
package com.pelvedex.lotteries.Utils;

import android.icu.text.SimpleDateFormat;
import android.os.CountDownTimer;
import android.text.format.Time;
import android.widget.TextView;

import java.math.BigInteger;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * Functions used in across the classes
 */

public class Utility {

    /**
     * Entry i names the value 1000 to the power i + 1, so the order of this array sets every
     * scale: "K" is 1000, "Million" is 1000^2 and "Vigintillion", the last of 21 entries, is
     * 1000^21.
     */
    private final static String[] NAMES = {"K",
            "Million",
            "Billion", "Trillion", "Quadrillion", "Quintillion", "Sextillion",
            "Septillion", "Octillion", "Nonillion",
            "Decillion", "Undecillion", "Duodecillion", "Tredecillion",
            "Quattuordecillion", "Quindecillion",
            "Sexdecillion", "Septendecillion",
            "Octodecillion", "Novemdecillion",
            "Vigintillion"

    };
    /**
     * Base of every scale key, and also the divisor createString uses to step one scale down from
     * the matched key.
     */
    private final static BigInteger THOUSAND = BigInteger.valueOf(1000);
    /**
     * Sorted by key so floorEntry can find the largest scale that does not exceed an input; it is
     * filled once in the static block below.
     */
    private final static NavigableMap<BigInteger, String> MAP = new TreeMap<>();

    static {

        // For i = 1 this stores 1,000,000 under "Million".
        for (int i = 0; i < NAMES.length; i++) {
            MAP.put(THOUSAND.pow(i + 1), NAMES[i]);
        }

    }

    /**
     * Returns a value shortened to its scale word, truncated rather than rounded to two decimals.
     * Trace 1,234,567: floorEntry gives 1,000,000 "Million", key becomes 1000, input becomes 1234
     * and d is 1.234, which truncates to 1.23, giving "1.23 Million". For 5,000,000, d is 5.0, a
     * whole number, so the result is "5 Million". Inputs below 1000, including zero and negatives,
     * match no entry and keep the default text. Inputs past 1000^21 stay at "Vigintillion" with a
     * growing number.
     */
    public static String createString(BigInteger input) {

        // Set default value of the string
        String nstring = "Nearly nothing";
        // Find the largest unit not greater than the input
        Map.Entry<BigInteger, String> entry = MAP.floorEntry(input);
        // If the set entry is not null
        if (entry != null) {
            // Set the value of the key as BigInteger
            BigInteger key = entry.getKey();
            // Divide it by 1000
            key = key.divide(THOUSAND);
            // Reset the input value
            input = input.divide(key);
            // Calculate the value of the input BigInteger
            float d = input.floatValue() / 1000;
            // Round the float value
            d = (((int) (d * 100.0)) / 100f);
            // Compare whether value is even that in integer form
            if (d % 1 == 0)
                nstring = (int)d + " " + entry.getValue(); // Set is as integer
            else
                nstring = d + " " + entry.getValue();
        }

        // Either the default text, or the number and the scale word separated by one space.
        return nstring;
    }


    /**
     * Writes either "Coming Soon" or a live countdown into textView. The countdown runs to the
     * time in dateTime, which must match the pattern yyyy-MM-dd HH:mm:ss. Each call that finds
     * time left starts a new timer ticking once a second.
     */
    public static void MyTimer(final TextView textView, final String dateTime) {

        // variable controls time format
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Assign date
        Date date;

        // A dateTime that does not match the pattern throws ParseException, which is caught at the
        // end, and the view is left unchanged.
        try {
            // Parse the date string
            date = dt.parse(dateTime);

            // Set calendar instance
            Calendar cal = Calendar.getInstance();
            // Set time in calendar instance
            cal.setTime(date);

            // Assign year
            int year = cal.get(Calendar.YEAR);
            // Assign month 0 beginning
            int month = cal.get(Calendar.MONTH);
            // Assign days
            int day = cal.get(Calendar.DAY_OF_MONTH);
            // Assign hours
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            // Assign minutes
            int min = cal.get(Calendar.MINUTE);
            // Assign seconds
            int sec = cal.get(Calendar.SECOND);

            // Declare Time Instance
            Time TimerSet = new Time();

            // Calendar months and Time.set's month argument both run 0 to 11.
            if (month == 0) {

                // Each branch passes the same value as month, so the chain acts as a single set
                // call; Time.set takes seconds first and year last.
                TimerSet.set(sec, min, hour, day, 0, year);
            } else if (month == 1) {
                TimerSet.set(sec, min, hour, day, 1, year);
            } else if (month == 2) {
                TimerSet.set(sec, min, hour, day, 2, year);
            } else if (month == 3) {
                TimerSet.set(sec, min, hour, day, 3, year);
            } else if (month == 4) {
                TimerSet.set(sec, min, hour, day, 4, year);
            } else if (month == 5) {
                TimerSet.set(sec, min, hour, day, 5, year);
            } else if (month == 6) {
                TimerSet.set(sec, min, hour, day, 6, year);
            } else if (month == 7) {
                TimerSet.set(sec, min, hour, day, 7, year);
            } else if (month == 8) {
                TimerSet.set(sec, min, hour, day, 8, year);
            } else if (month == 9) {
                TimerSet.set(sec, min, hour, day, 9, year);
            } else if (month == 10) {
                TimerSet.set(sec, min, hour, day, 10, year);
            } else if (month == 11) {
                TimerSet.set(sec, min, hour, day, 11, year);
            }
            // The true argument makes normalize and toMillis ignore the daylight-saving flag and
            // work it out from the fields. The current time is converted the same way, so both
            // sides are treated alike.
            TimerSet.normalize(true);

            // convert date into milliseconds
            long targetMillis = TimerSet.toMillis(true);

            // get current date
            Date dateCurrent = new Date();

            // The current time goes through the same Calendar-to-Time fields as the target, which
            // drops its milliseconds; both sides are whole seconds, so TimeLeft is a multiple of
            // 1000.
            Calendar calNow = Calendar.getInstance();
            calNow.setTime(dateCurrent);

            int year_now = calNow.get(Calendar.YEAR);
            int month_now = calNow.get(Calendar.MONTH);
            int day_now = calNow.get(Calendar.DAY_OF_MONTH);
            int hour_now = calNow.get(Calendar.HOUR_OF_DAY);
            int min_now = calNow.get(Calendar.MINUTE);
            int sec_now = calNow.get(Calendar.SECOND);

            // set calendar value to time
            Time TimeNow = new Time();
            if (month_now == 0) {
                TimeNow.set(sec_now, min_now, hour_now, day_now, 0, year_now);
            } else if (month_now == 1) {
                TimeNow.set(sec_now, min_now, hour_now, day_now, 1, year_now);
            } else if (month_now == 2) {
                TimeNow.set(sec_now, min_now, hour_now, day_now, 2, year_now);
            } else if (month_now == 3) {
                TimeNow.set(sec_now, min_now, hour_now, day_now, 3, year_now);
            } else if (month_now == 4) {
                TimeNow.set(sec_now, min_now, hour_now, day_now, 4, year_now);
            } else if (month_now == 5) {
                TimeNow.set(sec_now, min_now, hour_now, day_now, 5, year_now);
            } else if (month_now == 6) {
                TimeNow.set(sec_now, min_now, hour_now, day_now, 6, year_now);
            } else if (month_now == 7) {
                TimeNow.set(sec_now, min_now, hour_now, day_now, 7, year_now);
            } else if (month_now == 8) {
                TimeNow.set(sec_now, min_now, hour_now, day_now, 8, year_now);
            } else if (month_now == 9) {
                TimeNow.set(sec_now, min_now, hour_now, day_now, 9, year_now);
            } else if (month_now == 10) {
                TimeNow.set(sec_now, min_now, hour_now, day_now, 10, year_now);
            } else if (month_now == 11) {
                TimeNow.set(sec_now, min_now, hour_now, day_now, 11, year_now);
            }
            TimeNow.normalize(true);

            // convert current date into milliseconds
            long nowMillis = TimeNow.toMillis(true);

            // calculate time Left
            long TimeLeft = targetMillis - nowMillis;

            // check either date has passed or not for comming soon functionality
            if (TimeLeft <= 0) {
                // Also shown when the target is the current second, since TimeLeft is then 0.
                textView.setText("Coming Soon");
            } else {
                // create the timer
                CountDownTimer countDownTimer;
                // TimeLeft sets how long the timer runs and 1000 ms sets the tick spacing; each
                // tick passes the remaining milliseconds to onTick.
                countDownTimer = new CountDownTimer(TimeLeft, 1000) {

                    public void onTick(long millisUntilFinished) {

                        // Splits the remaining whole seconds into days, hours, minutes and
                        // seconds. Trace 90,061,000 ms: 90061 s gives days 1, hours 3661/3600 = 1,
                        // minutes 61/60 = 1 and seconds 90061 % 60 = 1, shown as "1 DAY 1:01:01".
                        int days = (int) ((millisUntilFinished / 1000) / 86400);
                        int hours = (int) (((millisUntilFinished / 1000) - (days * 86400)) / 3600);
                        int minutes = (int) (((millisUntilFinished / 1000) - ((days * 86400) + (hours * 3600))) / 60);
                        // Taking % 60 gives the same remainder as subtracting the days, hours and
                        // minutes first, since each of those is a whole number of minutes.
                        int seconds = (int) ((millisUntilFinished / 1000) % 60);

                        // Below one day the day part is dropped. Hours are never zero-padded,
                        // while minutes and seconds are padded to two digits; for example, 5 hours
                        // 3 minutes 7 seconds shows as "5:03:07".
                        if (days == 0) {

                            if (minutes < 10) {

                                if (seconds < 10) {
                                    textView.setText(hours + ":" + "0" + minutes + ":" + "0" + seconds);
                                } else {
                                    textView.setText(hours + ":" + "0" + minutes + ":" + seconds);
                                }

                            } else {

                                if (seconds < 10) {
                                    textView.setText(hours + ":" + minutes + ":" + "0" + seconds);
                                } else {
                                    textView.setText(hours + ":" + minutes + ":" + seconds);
                                }

                            }


                        } else {

                            // More than one day uses the plural "DAYS"; exactly one day falls to
                            // the "DAY" branch below.
                            if (days > 1) {


                                if (minutes < 10) {

                                    if (seconds < 10) {
                                        textView.setText(days + " DAYS " + hours + ":" + "0" + minutes + ":" + "0" + seconds);
                                    } else {
                                        textView.setText(days + " DAYS " + hours + ":" + "0" + minutes + ":" + seconds);
                                    }

                                } else {

                                    if (seconds < 10) {
                                        textView.setText(days + " DAYS " + hours + ":" + minutes + ":" + "0" + seconds);
                                    } else {
                                        textView.setText(days + " DAYS " + hours + ":" + minutes + ":" + seconds);
                                    }

                                }
                            } else {


                                if (minutes < 10) {

                                    if (seconds < 10) {

                                        textView.setText(days + " DAY " + hours + ":" + "0" + minutes + ":" + "0" + seconds);
                                    } else {
                                        textView.setText(days + " DAY " + hours + ":" + "0" + minutes + ":" + seconds);
                                    }

                                } else {

                                    if (seconds < 10) {
                                        textView.setText(days + " DAY " + hours + ":" + minutes + ":" + "0" + seconds);
                                    } else {
                                        textView.setText(days + " DAY " + hours + ":" + minutes + ":" + seconds);
                                    }
                                }
                            }
                        }
                    }

                    // Nothing runs at the end, so the view keeps whatever the last tick wrote.
                    public void onFinish() {
                    }
                };
                countDownTimer.start();

            }


        } catch (ParseException e) {
            // Only the stack trace is printed; callers get no sign that the timer was not started.
            e.printStackTrace();
        }

    }

}
