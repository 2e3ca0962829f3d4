/*
 * Shows the Checker tab by handing LottoListFrag a CheckerAdapter over its own copy of the lottos,
 * and passing each search text to that adapter's filter.
 */
package com.pelvedex.lotteries.Fragments;

import android.content.Context;
import android.widget.BaseAdapter;

import com.pelvedex.lotteries.adapters.CheckerAdapter;
import com.pelvedex.lotteries.model.LottoModel;

import java.util.ArrayList;

/**
 * The Checker tab: one logo per lotto, each opening the number checker.
 */
public class CheckerFrag extends LottoListFrag {
    /**
     * Set in createAdapter, which onCreateView calls before it attaches the search watcher, so the
     * watcher's calls to filter find it set.
     */
    private CheckerAdapter checkerAdapter;

    public static CheckerFrag newInstance() {
        return new CheckerFrag();
    }

    @Override
    protected BaseAdapter createAdapter(Context context, ArrayList<LottoModel> lottos) {
        checkerAdapter = new CheckerAdapter(context, lottos);
        return checkerAdapter;
    }

    @Override
    protected void filter(String text) {
        checkerAdapter.filter(text);
    }
}
