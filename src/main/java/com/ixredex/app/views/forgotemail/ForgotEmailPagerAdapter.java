/*
 * Supplies the three recovery steps to a ViewPager by building a fresh step fragment for each
 * position from 0 to 2.
 */
package com.ixredex.app.views.forgotemail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class ForgotEmailPagerAdapter extends FragmentPagerAdapter {

    public ForgotEmailPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ForgotEmailStepOneFragment.newInstance("");
            case 1:
                return ForgotEmailStepTwoFragment.newInstance("");
            case 2:
                return ForgotEmailStepThreeFragment.newInstance("");
            default:
                // Positions outside 0..2 yield null, and getCount keeps the pager inside that
                // range.
                return null;
        }
    }

    // -2: the pager's "position none" value
    @Override
    public int getItemPosition(Object object) {
        // Returning this for every object means no page keeps its place, so a data-set change
        // removes and re-adds every current page.
        return -2;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
