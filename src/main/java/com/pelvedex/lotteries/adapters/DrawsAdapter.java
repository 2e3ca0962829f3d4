/*
 * Lists draws, each row showing the game's icon, draw date, currency and jackpot, with the jackpot
 * shortened to millions or thousands when it divides evenly. An mFlag of "1" hides the row's
 * button; any other value shows it, and tapping it opens the draw's link through an ACTION_VIEW
 * intent. Filtering works as in the checker list: the caller's list is cleared and refilled from a
 * snapshot taken in the constructor.
 */
package com.pelvedex.lotteries.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvedex.lotteries.R;
import com.pelvedex.lotteries.model.LottoModel;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class DrawsAdapter extends BaseAdapter {

    private Context mContext;
    private String mFlag;
    /**
     * Public and overwritten by each getView call, so it holds the jackpot of whichever row was
     * drawn last.
     */
    public long num;

    /**
     * The list is kept by reference, so filter changes the caller's list as well.
     */
    public DrawsAdapter(Context mContext, ArrayList<LottoModel> lottoModelArrayList, String mFlag) {
        this.mContext = mContext;
        this.lottoModelArrayList = lottoModelArrayList;
        lottoModelArrayListFilter = new ArrayList<LottoModel>();
        lottoModelArrayListFilter.addAll(lottoModelArrayList);
        this.mFlag = mFlag;
    }

    private ArrayList<LottoModel> lottoModelArrayList = null;
    private ArrayList<LottoModel> lottoModelArrayListFilter;

    public int getCount() {
        return lottoModelArrayList.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_draw, null, false);
        ImageView imvDraw = view.findViewById(R.id.imvDraw);
        TextView tvDateTime = view.findViewById(R.id.tvDateTime);
        Button button = view.findViewById(R.id.button);
        TextView tvAmt = view.findViewById(R.id.tvAmt);
        TextView moneySign = view.findViewById(R.id.moneySign);
        TextView million = view.findViewById(R.id.million);

        // The comparison ignores case, so only "1" hides the button; a null mFlag throws here.
        if (mFlag.equalsIgnoreCase("1")) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs an Activity context; any other Context throws ClassCastException
                // when the button is tapped.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lottoModelArrayList.get(position).getLink()));
                ((Activity) mContext).startActivity(intent);
            }
        });

        Picasso.with(mContext).load(lottoModelArrayList.get(position).getFavicon()).into(imvDraw);
        tvDateTime.setText(lottoModelArrayList.get(position).getDraw_date());
        // The jackpot string has to be a plain integer. Separators or decimals make parseLong
        // throw NumberFormatException.
        num = Long.parseLong(lottoModelArrayList.get(position).getDraw_jackpot_local22());
        NumberFormat formatter = NumberFormat.getInstance();

        String result;
        // 5000000 shows "5" with "Million". 250000 is not a whole million but is a whole thousand,
        // so it shows "250" with "K". 1234 and 0 fall through and are grouped by the default
        // locale.
        if (num % 1000000 == 0 && num != 0) {
            result = formatter.format(num / 1000000);
            million.setVisibility(View.VISIBLE);
            million.setText("Million");
        } else if (num % 1000 == 0 && num != 0) {
            result = formatter.format(num / 1000);
            million.setVisibility(View.VISIBLE);
            million.setText("K");
        } else {
            // The unit label keeps its layout default here; each row is inflated fresh, so no
            // earlier row's unit carries over.
            result = formatter.format(num);
        }
        tvAmt.setText(result);
        moneySign.setText(lottoModelArrayList.get(position).getDraw_currency());
        return view;
    }

    /**
     * Lowercases in the default locale. Empty text restores every model; otherwise it keeps models
     * whose draw name contains the text.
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
