/*
 * Supplies a row of square number-entry boxes sized to fit a given width. The first regularCount
 * boxes use the plain square background and the next filledCount use the filled one. Each EditText
 * that is built is also appended to an internal list.
 */
package com.pelvedex.lotteries.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelvedex.lotteries.R;

import java.util.ArrayList;

public class HorizontalRegularNumberAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private int regularCount;
    private int filledCount;
    private int totalCount;
    private int width;
    private int newWidth;
    private ArrayList<EditText> textViewArrayList = new ArrayList<>();

    public HorizontalRegularNumberAdapter(Context context, int regularCount, int filledCount, int width) {
        this.context = context;
        this.width = width;
        this.regularCount = regularCount;
        this.filledCount = filledCount;
        totalCount = regularCount + filledCount;
        // Integer division leaves room for two extra cells. Width 1080 with 5 regular and 2 filled
        // boxes gives 1080 / 9 = 120 pixels per side.
        this.newWidth = (width / (totalCount + 2));
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return regularCount + filledCount;
    }

    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Each call inflates a new item and ignores the recycled view.
        View itemView = inflater.inflate(R.layout.edittext_layout, viewGroup, false);


        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(newWidth, newWidth);

        // Margins are in pixels and go on top of the square size computed in the constructor.
        lparams.setMargins(5, 1, 5, 1);
        EditText etNumber = itemView.findViewById(R.id.etNumber);
        if (position < regularCount) {
            etNumber.setBackground(context.getResources().getDrawable(R.drawable.square_drawable));
        } else {
            etNumber.setBackground(context.getResources().getDrawable(R.drawable.square_filled_drawable));
        }

        // Appended on every call, so a position that is drawn twice appears twice in the list.
        textViewArrayList.add(etNumber);
        etNumber.setLayoutParams(lparams);
        return itemView;
    }

}
