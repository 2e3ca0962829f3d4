/*
 * Binds lottery results to list rows and narrows them by a name search. The adapter keeps two
 * lists: a live one that counts and rows are read from, which is the same list object the caller
 * passed in, and a snapshot copied in the constructor that filter() rebuilds the live list from.
 * Each getView inflates a row, fills the result date and icon, appends a view for each regular,
 * special and bonus number in that order, and wires the info icon to open PrizeBreakDown for that
 * position. filter() clears and refills the live list, then asks the view to rebind.
 */
package com.pelvedex.lotteries.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvedex.lotteries.R;
import com.pelvedex.lotteries.activities.PrizeBreakDown;
import com.pelvedex.lotteries.model.LottoModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

public class ResulAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Live list read by getCount and getView; it is the caller's own list object, so filter()
     * changing it also changes what the caller holds.
     */
    private ArrayList<LottoModel> lottoModelArrayList=null;
    /**
     * Snapshot of the items present at construction; filter() reads it but never changes it, so
     * items added to the caller's list later are dropped by the next filter().
     */
    private ArrayList<LottoModel> lottoModelArrayListFilter;

    public ResulAdapter(Context mContext, ArrayList<LottoModel> lottoModelArrayList) {
        this.mContext = mContext;
        this.lottoModelArrayList = lottoModelArrayList;
        lottoModelArrayListFilter = new ArrayList<>();
        // addAll copies the element references into a separate list, which is why the snapshot
        // survives the clear() in filter().
        this.lottoModelArrayListFilter.addAll(lottoModelArrayList);
    }

    @Override
    public int getCount() {
        // Counts the live list, so after filter() the row count equals the number of matches.
        return lottoModelArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, not the LottoModel at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A fresh row is inflated on each call, so linearLayout1 holds only what the layout
        // declares and number views from another position never carry over.
        View view = LayoutInflater.from(mContext).inflate(R.layout.result_layout,null, false);

        LinearLayout ll = view.findViewById(R.id.linearLayout1);
        ImageView imgResult = view.findViewById(R.id.imvDraw);
        ImageView info = view.findViewById(R.id.info);
        TextView tvDateTime = view.findViewById(R.id.tvResultDate);

        tvDateTime.setText(lottoModelArrayList.get(position).getResult_date());
        // Picasso fetches the favicon URL in the background and sets it on imgResult when loaded.
        Picasso.with(mContext).load(lottoModelArrayList.get(position).getFavicon()).into(imgResult);

        //Add Normal numbers
        for(int r=0; r<lottoModelArrayList.get(position).getResult_regular_numbers().size(); r++){
            // Dynamically creating a TextView
            TextView et = new TextView(mContext);
            // Add properties
            ArrayList<String> strings = lottoModelArrayList.get(position).getResult_regular_numbers();
            String data = strings.get(r);
            //set params
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so the 5 px gap on each side does not scale with screen
            // density.
            lp.setMargins(5, 0, 5, 0);
            et.setLayoutParams(lp);

            // Substring test: an entry such as "none", or any text containing it, is shown as
            // plain "Not Available" with default size and no blue circle.
            if (data.contains("none")){
                //Setting text to TextView
                et.setText("Not Available");
                //Adding TextView to LinearLayout
                ll.addView(et);
            }else {
                //Setting text to TextView
                et.setText(data);
                // setTextSize takes scaled pixels; for regular ["7","19"], special ["3"] and bonus
                // ["11"] the row reads blue 7, blue 19, yellow 3, red 11.
                et.setTextSize(10);
                et.setTypeface(Typeface.DEFAULT_BOLD);
                et.setBackgroundResource(R.drawable.blue_cirle);
                et.setGravity(Gravity.CENTER);
                //Adding TextView to LinearLayout
                ll.addView(et);
            }

        }
        //Add Special numbers
        for(int r=0; r<lottoModelArrayList.get(position).getResult_special_numbers().size(); r++){
            // Dynamically creating a TextView
            TextView et = new TextView(mContext);

            // Add properties
            // Special numbers are appended after the regular ones in the same row, in yellow
            // circles.
            ArrayList<String> strings = lottoModelArrayList.get(position).getResult_special_numbers();
            // Special entries get no "none" check, so whatever text they hold is drawn in a yellow
            // circle.
            String data = strings.get(r);
            //set params
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(5, 0, 5, 0);
            et.setLayoutParams(lp);
            //Setting text to TextView
            et.setText(data);
            et.setTextSize(10);
            et.setTypeface(Typeface.DEFAULT_BOLD);
            et.setBackgroundResource(R.drawable.yellow_circle);
            et.setGravity(Gravity.CENTER);
            //Adding TextView to LinearLayout
            ll.addView(et);
        }
        //Add BONUS numbers
        for(int r=0; r<lottoModelArrayList.get(position).getResult_bonus_numbers().size(); r++){
            // Dynamically creating a TextView
            TextView et = new TextView(mContext);

            // Add properties
            // Bonus numbers come last, in red circles.
            ArrayList<String> strings = lottoModelArrayList.get(position).getResult_bonus_numbers();
            // Bonus entries likewise get no "none" check and are drawn in red circles as given.
            String data = strings.get(r);
            //set params
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(5, 0, 5, 0);
            et.setLayoutParams(lp);

            //Setting text to TextView
            et.setText(data);
            et.setTextSize(10);
            et.setTypeface(Typeface.DEFAULT_BOLD);
            et.setBackgroundResource(R.drawable.red_circle);
            et.setGravity(Gravity.CENTER);
            //Adding TextView to LinearLayout
            ll.addView(et);
        }

        // The final position is read at tap time against the live list as it stands then.
        // List.contains compares whole elements, so the breakdown is skipped only when a regular
        // entry equals "none" exactly, while the row loop above matches any entry containing it.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open the prize breakdown only when results are available
                if (!lottoModelArrayList.get(position).getResult_regular_numbers().contains("none")){

                    Intent i = new Intent(mContext,PrizeBreakDown.class);
                    i.putExtra("draw_lottoname",lottoModelArrayList.get(position).getDraw_lottoname());
                    // The "jackpot" extra carries draw_jackpot_local22, not draw_jackpot_local.
                    i.putExtra("jackpot",lottoModelArrayList.get(position).getDraw_jackpot_local22());
                    mContext.startActivity(i);
                }
            }
        });

        return view;
    }

    public void filter(String charText) {
        // Both the query and each name are lowercased with the device locale, so matching ignores
        // case; e.g. "LOT" matches a name "City Lotto".
        charText = charText.toLowerCase(Locale.getDefault());
        lottoModelArrayList.clear();
        // An empty query restores every snapshot item in its original order.
        if (charText.length() == 0) {
            lottoModelArrayList.addAll(lottoModelArrayListFilter);
        } else {
            for (LottoModel wp : lottoModelArrayListFilter) {
                // Matches are added in snapshot order; each item needs a non-null draw_lottoname
                // since toLowerCase is called on it.
                if (wp.getDraw_lottoname().toLowerCase(Locale.getDefault()).contains(charText)) {
                    lottoModelArrayList.add(wp);
                }
            }
        }
        // Without this the list view keeps its old row count and rows.
        notifyDataSetChanged();
    }
}
