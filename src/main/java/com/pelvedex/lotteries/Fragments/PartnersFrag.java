package com.pelvedex.lotteries.Fragments;

import android.support.v4.app.Fragment;

/**
 * The partners tab of PagerAdapter; it has no content of its own.
 */
public class PartnersFrag extends Fragment {
}
