/*
 * Shows the Results tab through a ResulAdapter built over LottoListFrag's copy of the lottos;
 * search text goes straight to the adapter's filter.
 */
package com.pelvedex.lotteries.Fragments;

import android.content.Context;
import android.widget.BaseAdapter;

import com.pelvedex.lotteries.adapters.ResulAdapter;
import com.pelvedex.lotteries.model.LottoModel;

import java.util.ArrayList;

/**
 * The Results tab: latest result of each lotto.
 */
public class ResultsFrag extends LottoListFrag {
    /**
     * Assigned in createAdapter before onCreateView attaches the search watcher, so filter calls
     * find it set.
     */
    private ResulAdapter resulAdapter;

    public static ResultsFrag newInstance() {
        return new ResultsFrag();
    }

    @Override
    protected BaseAdapter createAdapter(Context context, ArrayList<LottoModel> lottos) {
        resulAdapter = new ResulAdapter(context, lottos);
        return resulAdapter;
    }

    @Override
    protected void filter(String text) {
        resulAdapter.filter(text);
    }
}
