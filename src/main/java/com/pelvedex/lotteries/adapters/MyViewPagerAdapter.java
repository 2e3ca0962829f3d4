/*
 * Builds one pager page per PrizeBreakDownModel. Each page shows the date, currency, logo and a
 * row of drawn balls, plus a buy-ticket button that opens the model's link and a nested list of
 * prize tiers from MyViewPagerListViewAdapter. instantiateItem creates each page, adds it to the
 * container and returns it as its own key. That is why isViewFromObject compares by identity and
 * destroyItem removes that same view. The page index passed to the nested adapter tells each inner
 * list which model's prizes to show.
 */
package com.pelvedex.lotteries.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.ui.NetworkImageView;
import com.pelvedex.lotteries.R;
import com.pelvedex.lotteries.Utils.TheLotterApplication;
import com.pelvedex.lotteries.Utils.Utility;
import com.pelvedex.lotteries.model.PrizeBreakDownModel;

import java.math.BigInteger;
import java.util.ArrayList;

public class MyViewPagerAdapter extends android.support.v4.view.PagerAdapter {

    private Context context;
    private ArrayList<PrizeBreakDownModel> prizeBreakDownModelArrayList;
    private LayoutInflater mLayoutInflater;
    private BigInteger jackpot;

    public MyViewPagerAdapter(Context context, ArrayList<PrizeBreakDownModel> prizeBreakDownModelArrayList, BigInteger jackpot) {
        this.context = context;
        this.jackpot = jackpot;
        this.prizeBreakDownModelArrayList = prizeBreakDownModelArrayList;
        mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return prizeBreakDownModelArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity test matches
        // page to view.
        return (view == object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.item_pager_adapter, container, false);
        LayoutInflater mInflater = LayoutInflater.from(context);
        NetworkImageView networkImageViewSecondView = itemView.findViewById(R.id.networkImageViewSecondView);
        TextView tvDate = itemView.findViewById(R.id.tvDate);
        LinearLayout llRow = itemView.findViewById(R.id.llRow);
        TextView tvCurrency = itemView.findViewById(R.id.tvCurrency);
        TextView tvMoney = itemView.findViewById(R.id.tvMoney);
        TextView tvCurrencyUnit = itemView.findViewById(R.id.tvCurrencyUnit);
        Button btnBuyATicket = itemView.findViewById(R.id.btnBuyATicket);
        ListView listView = itemView.findViewById(R.id.listView);
        // Passes the whole list and this page's index, so the inner adapter reads only this page's
        // prize tiers.
        MyViewPagerListViewAdapter myViewPagerListViewAdapter = new MyViewPagerListViewAdapter(context, prizeBreakDownModelArrayList, position);
        listView.setAdapter(myViewPagerListViewAdapter);
        tvCurrency.setText(prizeBreakDownModelArrayList.get(position).getCurrency());
        tvDate.setText(prizeBreakDownModelArrayList.get(position).getDraw_date());
        // jackpot is the single value given to the constructor, so every page shows the same
        // amount.
        tvMoney.setText(Utility.createString(jackpot));
        btnBuyATicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(prizeBreakDownModelArrayList.get(position).getLink()));
                context.startActivity(intent);
            }
        });
        tvMoney.setTextColor(Color.BLACK);
        networkImageViewSecondView.setImageUrl(prizeBreakDownModelArrayList.get(position).getFavicon(), TheLotterApplication.getInstance().getImageLoader());
        // Balls are added in a fixed order: regular numbers on blue with black text, then special
        // numbers on red, then bonus numbers on blue with white text.
        for (int k = 0; k < prizeBreakDownModelArrayList.get(position).getNumbers().size(); k++) {
            // llRow is given only to build layout params; the ball is attached by the addView call
            // below.
            View ballView = mInflater.inflate(R.layout.simple_textview, llRow, false);
            TextView tvRegular = ballView.findViewById(R.id.tvText);
            tvRegular.setBackground(context.getResources().getDrawable(R.drawable.blue_cirle));
            tvRegular.setText(prizeBreakDownModelArrayList.get(position).getNumbers().get(k));
            tvRegular.setTextColor(Color.BLACK);
            llRow.addView(ballView);
        }
        // A group is skipped entirely when its list contains the string "none", even if the list
        // also holds real numbers; an empty list adds no balls.
        if (!prizeBreakDownModelArrayList.get(position).getSpecial_numbers().contains("none")) {
            for (int p = 0; p < prizeBreakDownModelArrayList.get(position).getSpecial_numbers().size(); p++) {
                View ballView = mInflater.inflate(R.layout.simple_textview, llRow, false);
                TextView tvRegular = ballView.findViewById(R.id.tvText);
                tvRegular.setBackground(context.getResources().getDrawable(R.drawable.red_circle));
                tvRegular.setText(prizeBreakDownModelArrayList.get(position).getSpecial_numbers().get(p));
                tvRegular.setTextColor(Color.BLACK);
                llRow.addView(ballView);
            }
        }
        // Bonus balls use the same blue background as regular ones and differ only by their white
        // text.
        if (!prizeBreakDownModelArrayList.get(position).getBonus_numbers().contains("none")) {
            for (int l = 0; l < prizeBreakDownModelArrayList.get(position).getBonus_numbers().size(); l++) {
                View ballView = mInflater.inflate(R.layout.simple_textview, llRow, false);
                TextView tvRegular = ballView.findViewById(R.id.tvText);
                tvRegular.setBackground(context.getResources().getDrawable(R.drawable.blue_cirle));
                tvRegular.setText(prizeBreakDownModelArrayList.get(position).getBonus_numbers().get(l));
                tvRegular.setTextColor(Color.WHITE);
                llRow.addView(ballView);
            }
        }
        // The pager expects instantiateItem to attach the view it returns, so the page is added
        // here before it is returned.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned as this page's key.
        container.removeView((View) object);
    }
}
