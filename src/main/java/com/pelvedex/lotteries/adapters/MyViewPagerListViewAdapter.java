/*
 * Lists the prize tiers of one page's model, one row per prize, with a 1-based position, the match
 * text and the payout in the model's currency. The model is chosen by pagePosition and looked up
 * again on every call, so the adapter holds no per-row state.
 */
package com.pelvedex.lotteries.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvedex.lotteries.R;
import com.pelvedex.lotteries.model.PrizeBreakDownModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyViewPagerListViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<PrizeBreakDownModel> prizeBreakDownModelArrayList;
    private int pagePosition;
    private LayoutInflater mLayoutInflater;

    public MyViewPagerListViewAdapter(Context context, ArrayList<PrizeBreakDownModel> prizeBreakDownModelArrayList, int pagePosition) {
        this.context = context;
        this.pagePosition = pagePosition;
        this.prizeBreakDownModelArrayList = prizeBreakDownModelArrayList;
        mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        // The row count comes from the prizes list. getPb and getWmatch need at least as many
        // entries, or getView throws IndexOutOfBoundsException.
        return prizeBreakDownModelArrayList.get(pagePosition).getPrizes().size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View convertView = mLayoutInflater.inflate(R.layout.item_prize_breakdown, null, false);
        TextView tvPosition = convertView.findViewById(R.id.tvPosition);
        TextView tvMatch = convertView.findViewById(R.id.tvMatch);
        TextView tvPayout = convertView.findViewById(R.id.tvPayout);
        // A pb value of "0" shows the match text alone; any other value appends "+PB", so "5"
        // becomes "5+PB".
        if (prizeBreakDownModelArrayList.get(pagePosition).getPb().get(position).equalsIgnoreCase("0")) {
            tvMatch.setText(prizeBreakDownModelArrayList.get(pagePosition).getWmatch().get(position));
        } else {
            tvMatch.setText(prizeBreakDownModelArrayList.get(pagePosition).getWmatch().get(position) + "+PB");
        }
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        // longValue drops any fraction before grouping, so 1234567.89 shows as "1,234,567".
        String numberAsString = decimalFormat.format(prizeBreakDownModelArrayList.get(pagePosition).getPrizes().get(position).longValue());
        // With currency "USD" and a prize of 1500000 the row reads "USD 1,500,000", using the
        // default locale's grouping symbol.
        tvPayout.setText(prizeBreakDownModelArrayList.get(pagePosition).getCurrency() + " " + numberAsString);
        // Positions are shown 1-based.
        tvPosition.setText((position + 1) + "");
        return convertView;
    }
}
