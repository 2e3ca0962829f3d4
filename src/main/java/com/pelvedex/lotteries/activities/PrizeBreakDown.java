/*
 * Shows a prize breakdown for one lotto. onCreate builds a JSON body from the launching intent,
 * binds views and listeners, then POSTs through the application's shared Volley queue. The
 * response handler turns each "data" entry into a PrizeBreakDownModel and hands the list, plus the
 * "jackpot" extra, to MyViewPagerAdapter. The left and right arrows step the pager one page at a
 * time and show the draw dates of the neighbouring entries. Those dates are read from
 * prizeBreakDownModelArrayList by pager position, so the list and the pages share one index.
 */
package com.pelvedex.lotteries.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.pelvedex.lotteries.R;
import com.pelvedex.lotteries.Utils.TheLotterApplication;
import com.pelvedex.lotteries.adapters.MyViewPagerAdapter;
import com.pelvedex.lotteries.model.PrizeBreakDownModel;

import java.math.BigInteger;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrizeBreakDown extends AppCompatActivity implements View.OnClickListener {
    /**
     * Rebuilt on each parseResponse call and read by the page listener to label the arrows.
     */
    ArrayList<PrizeBreakDownModel> prizeBreakDownModelArrayList;
    private ViewPager nonSwipeablePager;
    private RelativeLayout rlLeft;
    private LinearLayout rlRight;
    private TextView tvLeftDate, tvRightDate;
    private ImageView ivBackPress;
    /**
     * Built in onCreate before the request is created, because the request takes it as its body.
     */
    private JSONObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request body names the lotto whose Results row opened this screen. If a put fails,
        // the request is still sent with the keys added before the failure.
        jsonObject = new JSONObject();
        try {
            // If the extra is absent, getStringExtra returns null, and putting a null value leaves
            // "lottoname" out of the body.
            jsonObject.put("lottoname", getIntent().getStringExtra("draw_lottoname"));
            jsonObject.put("deviceinfo", "android");
            jsonObject.put("deviceid", "11111");
            jsonObject.put("os", "android");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_prize_break_down);

        // Views must be bound before listeners are attached to them, and both must be done before
        // the request, because the response handler writes to these views.
        initViews();
        initListeners();
        prizebreakresult();

    }

    private void initListeners() {
        rlLeft.setOnClickListener(this);
        rlRight.setOnClickListener(this);
        ivBackPress.setOnClickListener(this);
    }

    private void initViews() {
        nonSwipeablePager = (ViewPager) findViewById(R.id.nonSwipeablePager);
        ivBackPress = (ImageView) findViewById(R.id.ivBackPress);
        rlLeft = (RelativeLayout) findViewById(R.id.rlLeft);
        tvLeftDate = (TextView) findViewById(R.id.tvLeftDate);
        tvRightDate = (TextView) findViewById(R.id.tvRightDate);
        rlRight = (LinearLayout) findViewById(R.id.rlRight);
    }

    private void prizebreakresult() {
        // Volley delivers the response on the main thread, so parseResponse can touch views
        // directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                "http://lotto.example/prizes/androidprizebreak.php", jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        parseResponse(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // The request is only queued here; onResponse fires later, after onCreate has returned.
        TheLotterApplication.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    private void parseResponse(JSONObject response) {
        PrizeBreakDownModel prizeBreakDownModel;
        ArrayList<String> strArrWMatch;
        ArrayList<String> strArrPB;
        ArrayList<String> strMultiplynum;
        ArrayList<String> strBonus;
        ArrayList<String> strArrNumbers;
        ArrayList<String> strArrSpNumbers;
        ArrayList<Double> prizes;

        // optJSONArray gives null when "data" is missing or not an array; the loop below expects
        // it to be present.
        JSONArray jsonArray = response.optJSONArray("data");
        prizeBreakDownModelArrayList = new ArrayList<>();


        // A JSONException from getJSONObject or getString aborts that entry before it is added, so
        // later entries move down. For example, if entry 1 of 3 fails, the list holds the original
        // entries 0 and 2 at positions 0 and 1.
        for (int d = 0; d < jsonArray.length(); d++) {
            try {
                prizeBreakDownModel = new PrizeBreakDownModel();
                JSONObject data = jsonArray.getJSONObject(d);
                // optString yields an empty string for a missing key, so these fields are never
                // left unset.
                prizeBreakDownModel.setId(data.optString("id"));
                prizeBreakDownModel.setLottoid(data.optString("lottoid"));
                prizeBreakDownModel.setResultid(data.optString("resultid"));
                prizeBreakDownModel.setName(data.optString("name"));
                prizeBreakDownModel.setDraw_date(data.optString("draw_date"));
                prizeBreakDownModel.setCurrency(data.optString("currency"));
                prizeBreakDownModel.setJackpot(data.optString("jackpot"));
                prizeBreakDownModel.setLink(data.optString("link"));
                prizeBreakDownModel.setFavicon(data.optString("favicon"));
                prizeBreakDownModel.setDraw_number(data.optString("draw_number"));
                prizeBreakDownModel.setDays_passed(data.optString("days_passed"));


                strArrWMatch = new ArrayList<>();
                // wmatch, pb, multiplynum, bonus and prizes are read with no null check, so every
                // entry is expected to carry all five arrays.
                for (int w = 0; w < data.optJSONArray("wmatch").length(); w++) {
                    strArrWMatch.add(data.optJSONArray("wmatch").getString(w));
                }
                prizeBreakDownModel.setWmatch(strArrWMatch);


                strArrPB = new ArrayList<>();
                for (int pb = 0; pb < data.optJSONArray("pb").length(); pb++) {
                    strArrPB.add(data.optJSONArray("pb").getString(pb));
                }
                prizeBreakDownModel.setPb(strArrPB);


                strMultiplynum = new ArrayList<>();
                for (int mul = 0; mul < data.optJSONArray("multiplynum").length(); mul++) {
                    strMultiplynum.add(data.optJSONArray("multiplynum").getString(mul));
                }
                prizeBreakDownModel.setMultiplynum(strMultiplynum);

                strBonus = new ArrayList<>();
                for (int bonus = 0; bonus < data.optJSONArray("bonus").length(); bonus++) {
                    strBonus.add(data.optJSONArray("bonus").getString(bonus));
                }
                prizeBreakDownModel.setBonus(strBonus);


                // numbers and special_numbers are optional; when absent, the model keeps whatever
                // its own default is for them.
                if (data.optJSONArray("numbers") != null) {
                    strArrNumbers = new ArrayList<>();
                    for (int numbers = 0; numbers < data.optJSONArray("numbers").length(); numbers++) {
                        strArrNumbers.add(data.optJSONArray("numbers").getString(numbers));
                    }
                    prizeBreakDownModel.setNumbers(strArrNumbers);
                }

                if (data.optJSONArray("special_numbers") != null) {
                    strArrSpNumbers = new ArrayList<>();
                    for (int special_numbers = 0; special_numbers < data.optJSONArray("special_numbers").length(); special_numbers++) {
                        strArrSpNumbers.add(data.optJSONArray("special_numbers").getString(special_numbers));
                    }
                    prizeBreakDownModel.setSpecial_numbers(strArrSpNumbers);
                }

                prizes = new ArrayList<>();
                for (int prize = 0; prize < data.optJSONArray("prizes").length(); prize++) {
                    // optDouble returns NaN for an item that is not numeric (for example "n/a")
                    // instead of throwing, so one bad prize value does not drop the whole entry.
                    prizes.add(data.optJSONArray("prizes").optDouble(prize));
                }
                prizeBreakDownModel.setPrizes(prizes);
                prizeBreakDownModelArrayList.add(prizeBreakDownModel);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        try {
            // The "jackpot" extra must be a plain integer string, e.g. "40000000". A missing extra
            // or values like "4.5E7" throw, are logged, and leave the pager without an adapter.
            MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(this, prizeBreakDownModelArrayList, new BigInteger(getIntent().getStringExtra("jackpot")));
            nonSwipeablePager.setAdapter(myViewPagerAdapter);
        } catch (Exception e) {
            Log.i("", e.toString());
            return;
        }
        // A newly set adapter starts at item 0, so the left arrow begins hidden and needs no date
        // yet. The right arrow shows the next entry's draw date, and hides with no entry after it.
        if (nonSwipeablePager.getCurrentItem() >= nonSwipeablePager.getAdapter().getCount() - 1) {
            rlRight.setVisibility(View.GONE);
        } else {
            rlRight.setVisibility(View.VISIBLE);
            tvRightDate.setText(prizeBreakDownModelArrayList.get(nonSwipeablePager.getCurrentItem() + 1).getDraw_date());
        }
        if (nonSwipeablePager.getCurrentItem() == 0) {
            rlLeft.setVisibility(View.GONE);
        } else {
            rlLeft.setVisibility(View.VISIBLE);
        }

        // Registered after the first arrow state is set, so it only handles later page changes.
        nonSwipeablePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // With 3 pages, position 2 hides the right arrow. Position 1 shows the right arrow
                // with entry 2's date and the left arrow with entry 0's date.
                if (position == nonSwipeablePager.getAdapter().getCount() - 1) {
                    rlRight.setVisibility(View.GONE);
                } else {
                    rlRight.setVisibility(View.VISIBLE);
                    tvRightDate.setText(prizeBreakDownModelArrayList.get(nonSwipeablePager.getCurrentItem() + 1).getDraw_date());
                }
                if (position == 0) {
                    rlLeft.setVisibility(View.GONE);
                } else {
                    rlLeft.setVisibility(View.VISIBLE);
                    tvLeftDate.setText(prizeBreakDownModelArrayList.get(nonSwipeablePager.getCurrentItem() - 1).getDraw_date());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    /**
     * Closes the screen, the same as the back icon does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // The arrows move the pager one page; the page listener then refreshes both arrows and
        // their dates.
        switch (v.getId()) {
            case R.id.ivBackPress:
                finish();
                break;
            case R.id.rlLeft:
                nonSwipeablePager.setCurrentItem(nonSwipeablePager.getCurrentItem() - 1);
                break;
            case R.id.rlRight:
                nonSwipeablePager.setCurrentItem(nonSwipeablePager.getCurrentItem() + 1);
                break;
        }
    }


}
