package com.pelvedex.lotteries.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.pelvedex.lotteries.R;
import com.pelvedex.lotteries.Utils.TheLotterApplication;
import com.pelvedex.lotteries.model.LottoModel;

import java.util.ArrayList;

/**
 * A tab that lists the app's lottos through an adapter, with a search field that narrows the list
 * by lotto name.
 */
public abstract class LottoListFrag extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lottos, container, false);
        // The adapter's filter rewrites the list it is given, so it gets a copy of the app's list.
        ArrayList<LottoModel> lottos = new ArrayList<>(TheLotterApplication.getInstance().getSplashModel().getLottoModelArrayList());
        ((ListView) view.findViewById(R.id.lvLottos)).setAdapter(createAdapter(getActivity(), lottos));
        ((EditText) view.findViewById(R.id.etSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    protected abstract BaseAdapter createAdapter(Context context, ArrayList<LottoModel> lottos);

    protected abstract void filter(String text);
}
