/*
 * Maps tab positions 0 to 3 to the draws, results, checker and partners fragments; the caller
 * supplies the tab count.
 */
package com.pelvedex.lotteries.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvedex.lotteries.Fragments.CheckerFrag;
import com.pelvedex.lotteries.Fragments.DrawsFrag;
import com.pelvedex.lotteries.Fragments.PartnersFrag;
import com.pelvedex.lotteries.Fragments.ResultsFrag;

public class PagerAdapter extends FragmentPagerAdapter {

    /**
     * getItem only covers positions 0 to 3, so a count above 4 makes it return null for the extra
     * tabs.
     */
    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.mNumOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new DrawsFrag();
            case 1:
                return new ResultsFrag();
            case 2:
                return new CheckerFrag();
            case 3:
                return new PartnersFrag();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

}
