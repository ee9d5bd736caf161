/*
 * Supplies the two fixed steps of the rating flow. Page 0 is the step-one fragment and page 1 the
 * step-two fragment, each created with an empty argument. getCount caps positions at 2, so the
 * pager never asks for the null default.
 */
package com.ixredex.app.views.dishscore;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixredex.app.views.dishscore.orderfeedback.DishScoreStepOneFragment;
import com.ixredex.app.views.dishscore.rateitems.DishScoreStepTwoFragment;

public final class DishScorePagerAdapter extends FragmentPagerAdapter {
    public DishScorePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {

            case 0:
                return DishScoreStepOneFragment.newInstance("");
            case 1:
                return DishScoreStepTwoFragment.newInstance("");

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
