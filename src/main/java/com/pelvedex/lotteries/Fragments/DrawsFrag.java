/*
 * Shows the Draws tab through a DrawsAdapter that filters by search text. The adapter also gets
 * the splash model's flag, read once when the tab's view is created, and the flag decides whether
 * rows show their link button.
 */
package com.pelvedex.lotteries.Fragments;

import android.content.Context;
import android.widget.BaseAdapter;

import com.pelvedex.lotteries.Utils.TheLotterApplication;
import com.pelvedex.lotteries.adapters.DrawsAdapter;
import com.pelvedex.lotteries.model.LottoModel;

import java.util.ArrayList;

/**
 * The Draws tab: next draw and jackpot of each lotto.
 */
public class DrawsFrag extends LottoListFrag {
    /**
     * Kept so filter can reach the adapter; createAdapter sets it before the search watcher is
     * attached.
     */
    private DrawsAdapter drawsAdapter;

    public static DrawsFrag newInstance() {
        return new DrawsFrag();
    }

    @Override
    protected BaseAdapter createAdapter(Context context, ArrayList<LottoModel> lottos) {
        drawsAdapter = new DrawsAdapter(context, lottos, TheLotterApplication.getInstance().getSplashModel().getFlag());
        return drawsAdapter;
    }

    @Override
    protected void filter(String text) {
        drawsAdapter.filter(text);
    }
}
