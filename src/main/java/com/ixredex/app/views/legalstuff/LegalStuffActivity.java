/*
 * Shows the legal documents as tabs in a ViewPager: the terms, the privacy policy and the licence
 * list. onCreate adds one fragment and one title for each tab to TabsPagerAdapter, and the add
 * order sets the tab order. The TabLayout then takes its tab titles from the adapter. This
 * activity uses no injection, so the fragments get whatever they need on their own.
 */
package com.ixredex.app.views.legalstuff;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Legal documents in three tabs: the terms, the privacy policy and the open-source licences.
 */
public class LegalStuffActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_stuff);
        // Binding after setContentView, so the views it looks up already exist.
        ButterKnife.bind(this);

        relLayBack.setOnClickListener(this);

        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        // The "Tab 1" and "Tab 2" strings go into each fragment's arguments under "msg".
        adapter.addFragment(TermsOfServicesFragment.newInstance("Tab 1"), getString(R.string.legal_stuff_tab_terms_lbl));
        adapter.addFragment(PrivacyPolicyFragment.newInstance("Tab 2"), getString(R.string.legal_stuff_tab_privacy_lbl));
        // The licence tab has no factory method, so it is created directly.
        adapter.addFragment(new LicensesFragment(), getString(R.string.legal_stuff_tab_licenses_lbl));
        viewPager.setAdapter(adapter);
        // setupWithViewPager runs after setAdapter, so the tabs are built from the adapter's pages
        // and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        // Only the back area is registered; other ids are ignored.
        if (view.getId() == R.id.relLayBack) {
            finish();
        }
    }

    /**
     * The licences of the libraries the app uses, one expandable group per library.
     */
    public static class LicensesFragment extends Fragment {
        /**
         * Inflates the licence layout and fills its expandable list with a LibraryLicenseAdapter
         * built from the hosting activity.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_licenses, container, false);
            ExpandableListView elvLicenses = view.findViewById(R.id.elvLicenses);
            elvLicenses.setAdapter(new LibraryLicenseAdapter(getActivity()));
            return view;
        }
    }

    /**
     * Keeps two parallel lists, so index i gives both a page's fragment and its title; addFragment
     * is the only way to add, so the two lists always stay the same length.
     */
    final class TabsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * FragmentPagerAdapter asks for an item only when its FragmentManager holds no fragment
         * for that position yet.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        /**
         * Titles are read by TabLayout once it is set up with the pager.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
