/*
 * Shows one lottery icon per LottoModel and, on tap, opens CheckResult with that game's result
 * numbers, counts and guess ranges as extras. The displayed list is the caller's own list object.
 * A copy taken in the constructor is the full set that filter rebuilds it from. getView and the
 * click handler both index the displayed list, so they follow whatever filter last left in it.
 */
package com.pelvedex.lotteries.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelvedex.lotteries.R;
import com.pelvedex.lotteries.activities.CheckResult;
import com.pelvedex.lotteries.model.LottoModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

public class CheckerAdapter extends BaseAdapter {
    Context mContext;

    /**
     * Same instance the caller passed in; filter clears and refills it in place, so the caller's
     * list changes too.
     */
    private ArrayList<LottoModel> lottoModelArrayList = null;
    /**
     * Snapshot taken at construction and not changed afterwards. Models added to the caller's list
     * later disappear on the next filter.
     */
    private ArrayList<LottoModel> lottoModelArrayListFilter;

    public CheckerAdapter(Context context, ArrayList<LottoModel> lottoModelArrayList) {
        mContext = context;
        this.lottoModelArrayList = lottoModelArrayList;
        lottoModelArrayListFilter = new ArrayList<>();
        lottoModelArrayListFilter.addAll(lottoModelArrayList);

    }

    public int getCount() {
        return lottoModelArrayList.size();
    }

    /**
     * Returns the position itself, not the model.
     */
    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_checker, null, false);
        ImageView imgResult = v.findViewById(R.id.imCheckerImage);
        Picasso.with(mContext).load(lottoModelArrayList.get(position).getFavicon()).into(imgResult);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent resultChecker = new Intent(mContext, CheckResult.class);
                resultChecker.putExtra("imageLink", lottoModelArrayList.get(position).getFavicon());
                resultChecker.putExtra("bonus_count", lottoModelArrayList.get(position).getBonus_count());
                // Sent as a string array list extra, so the receiver has to read it with
                // getStringArrayListExtra.
                resultChecker.putStringArrayListExtra("regularNumber", lottoModelArrayList.get(position).getResult_regular_numbers());
                resultChecker.putExtra("guess_start_range", lottoModelArrayList.get(position).getGuess_start_range());
                resultChecker.putExtra("guess_end_range", lottoModelArrayList.get(position).getGuess_end_range());
                resultChecker.putExtra("additional_start_range", lottoModelArrayList.get(position).getAdditional_start_range());
                resultChecker.putExtra("additional_end_range", lottoModelArrayList.get(position).getAdditional_end_range());
                resultChecker.putExtra("guess_count", lottoModelArrayList.get(position).getGuess_count());
                resultChecker.putExtra("additional_count", lottoModelArrayList.get(position).getAdditional_count());
                mContext.startActivity(resultChecker);
            }
        });
        return v;
    }

    /**
     * Matches case-insensitively in the default locale: "POWER" becomes "power" and keeps a model
     * named "Powerball". An empty string restores every model. A null argument throws before the
     * list is cleared.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        lottoModelArrayList.clear();
        if (charText.length() == 0) {
            lottoModelArrayList.addAll(lottoModelArrayListFilter);
        } else {

            for (LottoModel wp : lottoModelArrayListFilter) {

                if (wp.getDraw_lottoname().toLowerCase(Locale.getDefault()).contains(charText)) {
                    lottoModelArrayList.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
}
