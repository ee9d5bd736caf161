/*
 * Supplies the flow's pages to the pager: position 0 is the email form and 1 is the confirmation
 * page, each built fresh with an empty msg argument. getCount fixes the count at two, and
 * POSITION_NONE makes every notifyDataSetChanged discard and rebuild the pages.
 */
package com.ixredex.app.views.forgotpassword;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class ForgotPasswordPagerAdapter extends FragmentPagerAdapter {

    public ForgotPasswordPagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final Fragment getItem(final int position) {
        Fragment valFrag;
        switch (position) {
            case 0:
                valFrag = ForgotPasswordStepOneFragment.newInstance("");
                break;
            case 1:
                valFrag = ForgotPasswordStepTwoFragment.newInstance("");
                break;
            // Positions outside 0 to 1 return null; a count of 2 keeps the pager from asking for
            // them.
            default:
                valFrag = null;

        }
        return valFrag;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    // Pages are recreated whenever notifyDataSetChanged() is called
    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
