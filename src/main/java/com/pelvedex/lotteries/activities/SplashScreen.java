/*
 * Shows the splash layout, then posts the same device-info JSON body to two endpoints. One
 * endpoint returns the list of lottos and the other returns prize-breakdown entries. Both replies
 * are parsed into the single SplashModel held by the application object, so later screens can read
 * them from there. The lottos reply decides the next screen: a flag of "1" fills the lotto list
 * and opens MainActivity, and any other flag opens WebviewLink with the reply's banner link. A
 * failed lottos request is retried once without asking, and after that the user chooses to retry
 * or quit.
 */
package com.pelvedex.lotteries.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.JsonObjectRequest;
import com.pelvedex.lotteries.R;
import com.pelvedex.lotteries.Utils.TheLotterApplication;
import com.pelvedex.lotteries.model.LottoModel;
import com.pelvedex.lotteries.model.PrizeBreakDownModel;
import com.pelvedex.lotteries.model.SplashModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {
    /**
     * Request body shared by both requests. It is built in onCreate before either fetch runs, and
     * both fetches pass this same object.
     */
    private JSONObject jsonObject;
    private AlertDialog.Builder builder;
    /**
     * Failure state of the lottos request. While it is 0, the next error retries without a dialog;
     * once it is 1 or 2, every later error shows the dialog.
     */
    private int retry = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        jsonObject = new JSONObject();
        try {
            jsonObject.put("appname", "ComNswLotteries");
            jsonObject.put("deviceinfo", "1234555");
            jsonObject.put("deviceid", "lottodev");
            jsonObject.put("os", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The two requests are queued one after the other and run independently. Nothing here
        // fixes which reply is parsed first, and both replies write into the same application-wide
        // SplashModel.
        fetchAllLottos();
        /*for loading Prize Breakdownresult*/
        prizebreakresult();
    }

    /**
     * Builds a POST to the lottos endpoint and queues it. Success hands the reply to
     * parseResponse, and failure goes through the retry logic below. Each call creates a fresh
     * request, so retrying just means calling this method again.
     */
    private void fetchAllLottos() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "http://www.lottodev.example/lottodev/fetchalllottos.php", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Only the first failure takes this branch, because retry is still 0. The request
                // is queued again with no dialog, and the counter is then set so that the next
                // failure asks the user.
                if (retry == 0) {
                    // retry once silently before asking the user
                    fetchAllLottos();
                    retry = 1;
                } else {
                    // On Lollipop and later the dialog uses the platform Material dialog theme.
                    // Older versions use the builder's default theme.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(SplashScreen.this, android.R.style.Theme_Material_Dialog_NoActionBar);
                    } else {
                        builder = new AlertDialog.Builder(SplashScreen.this);
                    }
                    builder.setTitle(getResources().getString(R.string.app_name));
                    // The dialog is not cancelable, so back or an outside tap cannot dismiss it.
                    // The user must pick one of the two buttons.
                    builder.setCancelable(false);
                    builder.setMessage("You have slow internet connection.Press Try Now or Try Later");

                    // Try Now queues the request again. Retry becomes 2, which is still not 0, so
                    // another failure shows this dialog again instead of retrying silently.
                    builder.setPositiveButton("Try Now", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            fetchAllLottos();
                            retry = 2;
                            dialog.dismiss();
                        }
                    });
                    // Try Later closes the dialog and finishes this activity without starting any
                    // other screen.
                    builder.setNegativeButton("Try Later", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.show();
                }
            }
        });

        // The request goes onto the queue owned by the application singleton.
        TheLotterApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Copies the top-level fields into the application's SplashModel, then branches on the flag
     * string. For example, {"flag":"1","lottos":[a,b]} produces two LottoModels with a marked as
     * first, then opens MainActivity. {"flag":"0","bannerlink":L} opens WebviewLink with L
     * instead. A missing flag reads as "" through optString, so it takes the WebviewLink branch.
     */
    private void parseResponse(JSONObject response) {

        // This is the same model object that parsePrizeBreakResponse fills, so both parsers add
        // their fields to one instance.
        SplashModel splashModel = TheLotterApplication.getInstance().getSplashModel();
        splashModel.setAppName(response.optString("appname"));
        splashModel.setImgUrl(response.optString("imgurl"));
        splashModel.setBannerLink(response.optString("bannerlink"));
        splashModel.setCountry(response.optString("country"));
        splashModel.setFlag(response.optString("flag"));

        // Kept in its own variable because the else branch passes it on as the link extra.
        String banLink = response.optString("bannerlink");

        Log.d("flag", response.optString("flag"));

        if (response.optString("flag").equals("1")) {

            splashModel.setFlag("1");

            // Each element of the lottos array becomes one LottoModel, in reply order.
            JSONArray jsonArray = response.optJSONArray("lottos");
            ArrayList<LottoModel> lottoModelArrayList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject object = jsonArray.optJSONObject(i);

                LottoModel lottoModel = new LottoModel();

                // Only index 0 is marked as the first item; every other element gets false
                // explicitly.
                if (i == 0) {
                    lottoModel.setFirstItem(true);
                } else {
                    lottoModel.setFirstItem(false);
                }

                // Scalar fields use optString, so a missing key becomes an empty string instead of
                // throwing.
                lottoModel.setId(object.optString("id"));
                lottoModel.setResultid(object.optString("resultid"));
                lottoModel.setResult_lottoid(object.optString("result_lottoid"));
                lottoModel.setDraw_lottoid(object.optString("draw_lottoid"));
                lottoModel.setDraw_lottoname(object.optString("draw_lottoname"));
                lottoModel.setDraw_date(object.optString("draw_date"));
                lottoModel.setDraw_date_timestamp(object.optString("draw_date_timestamp"));
                lottoModel.setDraw_date_time(object.optString("draw_date_time"));
                lottoModel.setResult_date(object.optString("result_date"));
                lottoModel.setDraw_currency(object.optString("draw_currency"));
                lottoModel.setResult_currency(object.optString("result_currency"));
                lottoModel.setGuess_count(object.optString("guess_count"));
                lottoModel.setGuess_start_range(object.optString("guess_start_range"));
                lottoModel.setGuess_end_range(object.optString("guess_end_range"));
                lottoModel.setBonus_count(object.optString("bonus_count"));
                lottoModel.setAdditional_count(object.optString("additional_count"));
                lottoModel.setAdditional_start_range(object.optString("additional_start_range"));
                lottoModel.setAdditional_end_range(object.optString("additional_end_range"));
                lottoModel.setResult_jackpot_local(object.optString("result_jackpot_local"));
                lottoModel.setLink(object.optString("link"));
                lottoModel.setFavicon(object.optString("favicon"));

                //setting the result regular array number
                ArrayList<String> resultRegularNumberArrayList = new ArrayList<>();
                // An empty regular-numbers array is stored as the one-element list ["none"]. A
                // non-empty array is copied element by element as strings.
                if (object.optJSONArray("result_regular_numbers").length() == 0) {
                    resultRegularNumberArrayList.add("none");
                } else {
                    for (int j = 0; j < object.optJSONArray("result_regular_numbers").length(); j++) {
                        try {
                            resultRegularNumberArrayList.add(object.optJSONArray("result_regular_numbers").getString(j));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                lottoModel.setResult_regular_numbers(resultRegularNumberArrayList);
                lottoModel.setDraw_jackpot_local(object.optString("draw_jackpot_local"));
                lottoModel.setDraw_jackpot_local22(object.optString("draw_jackpot_local22"));

                //setting the resultbonus array number
                ArrayList<String> resultBonusNumbersArrayList = new ArrayList<>();
                // Bonus numbers are copied only when the value is a JSON array. For any other
                // value, including a missing key, setResult_bonus_numbers is not called.
                Object bonusNumbers = object.opt("result_bonus_numbers");
                if (bonusNumbers instanceof JSONArray) {
                    for (int k = 0; k < object.optJSONArray("result_bonus_numbers").length(); k++) {
                        try {
                            resultBonusNumbersArrayList.add(object.optJSONArray("result_bonus_numbers").getString(k));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    lottoModel.setResult_bonus_numbers(resultBonusNumbersArrayList);
                } else if (bonusNumbers instanceof JSONObject) {
                }

                //setting result special Arraylist
                ArrayList<String> resultSpecialNumbersArrayList = new ArrayList<>();
                // Special numbers follow the same rule: setResult_special_numbers is called only
                // when the value is a JSON array.
                Object specialNumbers = object.opt("result_special_numbers");
                if (specialNumbers instanceof JSONArray) {
                    for (int h = 0; h < object.optJSONArray("result_special_numbers").length(); h++) {
                        try {
                            resultSpecialNumbersArrayList.add(object.optJSONArray("result_special_numbers").getString(h));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    lottoModel.setResult_special_numbers(resultSpecialNumbersArrayList);
                } else if (specialNumbers instanceof JSONObject) {
                    resultSpecialNumbersArrayList.add("none");
                }

                // optBoolean gives false when the key is missing.
                lottoModel.setShowfav(object.optBoolean("showfav"));
                lottoModel.setDraw_number(object.optString("draw_number"));

                //setting prizes arraylist
                ArrayList<String> prizesArrayList = new ArrayList<>();
                // Prizes are kept as strings here. The prize-breakdown parser reads the same key
                // as doubles.
                for (int j = 0; j < object.optJSONArray("prizes").length(); j++) {
                    try {
                        prizesArrayList.add(object.optJSONArray("prizes").getString(j));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                lottoModel.setPrizes(prizesArrayList);
                lottoModel.setDays_passed(object.optString("days_passed"));
                // Every parsed lotto starts with this flag set to false.
                lottoModel.setFrontOrBack(false);

                lottoModelArrayList.add(lottoModel);
            }

            // The list is attached only after every element is parsed. The model is then stored
            // back on the application before MainActivity is started, so the full list is already
            // in place.
            splashModel.setLottoModelArrayList(lottoModelArrayList);
            TheLotterApplication.getInstance().setSplashModel(splashModel);
            Intent mainIntent = new Intent(SplashScreen.this, MainActivity.class);
            startActivity(mainIntent);
            // Finishing removes the splash from the back stack, so pressing back on the next
            // screen does not return here.
            finish();

        } else {

            // Any flag other than "1" skips lotto parsing entirely. The banner link may be empty;
            // WebviewLink then loads its default page.
            Intent mainIntent = new Intent(SplashScreen.this, WebviewLink.class);
            mainIntent.putExtra("link",banLink);
            startActivity(mainIntent);
            finish();
        }
    }

    /**
     * Queues a POST with the same body to the prize-breakdown endpoint and sends the reply to
     * parsePrizeBreakResponse. Its error listener does nothing, so which screen comes next depends
     * only on the lottos request.
     */
    private void prizebreakresult() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "http://www.lottodev.example/lottodev/androidprizebreak.php", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parsePrizeBreakResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        TheLotterApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Builds one PrizeBreakDownModel per element of the reply's data array and stores the list on
     * the shared SplashModel. For example, a data array of three entries whose second element is
     * not a JSON object yields a list holding the first and third. That happens because
     * getJSONObject throws for the second entry and the catch skips it.
     */
    private void parsePrizeBreakResponse(JSONObject response) {

        SplashModel splashModel = TheLotterApplication.getInstance().getSplashModel();
        JSONArray jsonArray = response.optJSONArray("data");

        ArrayList<PrizeBreakDownModel> prizeBreakDownModelArrayList = new ArrayList<>();
        for (int d = 0; d < jsonArray.length(); d++) {
            try {
                PrizeBreakDownModel prizeBreakDownModel = new PrizeBreakDownModel();
                JSONObject data = jsonArray.getJSONObject(d);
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

                // wmatch, pb, multiplynum and bonus are each copied in order as a list of strings.
                ArrayList<String> wmatchArrayList = new ArrayList<>();
                for (int w = 0; w < data.optJSONArray("wmatch").length(); w++) {
                    wmatchArrayList.add(data.optJSONArray("wmatch").getString(w));
                }
                prizeBreakDownModel.setWmatch(wmatchArrayList);

                ArrayList<String> pbArrayList = new ArrayList<>();
                for (int pb = 0; pb < data.optJSONArray("pb").length(); pb++) {
                    pbArrayList.add(data.optJSONArray("pb").getString(pb));
                }
                prizeBreakDownModel.setPb(pbArrayList);

                ArrayList<String> multiplynumArrayList = new ArrayList<>();
                for (int mul = 0; mul < data.optJSONArray("multiplynum").length(); mul++) {
                    multiplynumArrayList.add(data.optJSONArray("multiplynum").getString(mul));
                }
                prizeBreakDownModel.setMultiplynum(multiplynumArrayList);

                ArrayList<String> bonusArrayList = new ArrayList<>();
                for (int bonus = 0; bonus < data.optJSONArray("bonus").length(); bonus++) {
                    bonusArrayList.add(data.optJSONArray("bonus").getString(bonus));
                }
                prizeBreakDownModel.setBonus(bonusArrayList);

                ArrayList<String> numbersArrayList = new ArrayList<>();
                // numbers and special_numbers are optional. When the key is absent or not an
                // array, the setter is skipped and the model keeps its previous value.
                if (data.optJSONArray("numbers") != null) {
                    for (int numbers = 0; numbers < data.optJSONArray("numbers").length(); numbers++) {
                        numbersArrayList.add(data.optJSONArray("numbers").getString(numbers));
                    }
                    prizeBreakDownModel.setNumbers(numbersArrayList);
                }

                ArrayList<String> special_numbersArrayList = new ArrayList<>();
                if (data.optJSONArray("special_numbers") != null) {
                    for (int special_numbers = 0; special_numbers < data.optJSONArray("special_numbers").length(); special_numbers++) {
                        special_numbersArrayList.add(data.optJSONArray("special_numbers").getString(special_numbers));
                    }
                    prizeBreakDownModel.setSpecial_numbers(special_numbersArrayList);
                }

                // optDouble turns each prize into a double. A value that is not numeric becomes
                // NaN instead of throwing.
                ArrayList<Double> prizes = new ArrayList<>();
                for (int prize = 0; prize < data.optJSONArray("prizes").length(); prize++) {
                    prizes.add(data.optJSONArray("prizes").optDouble(prize));
                }
                prizeBreakDownModel.setPrizes(prizes);

                prizeBreakDownModelArrayList.add(prizeBreakDownModel);
                // The same list object is set on every pass, so after the loop the model holds
                // every entry that parsed without an exception.
                splashModel.setPrizeBreakDownModelArrayList(prizeBreakDownModelArrayList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
