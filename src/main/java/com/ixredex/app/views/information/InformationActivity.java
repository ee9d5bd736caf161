/*
 * Information screen with two tabs, our service and our story, in a ViewPager. The tabs get custom
 * TextView labels whose colours swap on selection. onCreate also fetches the marketing service
 * areas when online, or reports the offline case at once. The result, error and offline callbacks
 * all feed the service tab, through the serviceFragment field that onCreate sets up.
 */
package com.ixredex.app.views.information;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.api.ZumeApiClient;
import com.ixredex.app.api.apiservices.NwMarketApiInterface;
import com.ixredex.app.api.request.ActionCallback;
import com.ixredex.app.api.request.serviceareas.ServiceAreasApi;
import com.ixredex.app.api.request.serviceareas.ServiceAreasApiImpl;
import com.ixredex.app.models.datamodel.RoutePath;
import com.ixredex.app.models.network.responsemodels.settings.ServiceAreasResponse;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.utils.di.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Activity required providing Our Service and Our Story information
 */
public class InformationActivity extends AppCompatActivity implements View.OnClickListener, ActionCallback, ServiceAreasApi {

    private final String className = InformationActivity.class.getCanonicalName();
    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Must point at the fragment the pager actually shows, because the API callbacks push service
     * areas into it.
     */
    private OurServiceFragment serviceFragment;
    private OurStoryFragment storyFragment;

    @Inject
    AnalyticsTracker errorDisplayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AndroidInjection.inject(this);

        setContentView(R.layout.activity_information);

        ButterKnife.bind(this);
        relLayBack.setOnClickListener(this);
        // With a limit of 1 and only two pages, both fragments stay created whichever tab is
        // shown.
        viewPager.setOffscreenPageLimit(1);

        //Reuse fragment instances restored by the pager, or create new ones
        Fragment restoredService = AppUtils.restoredPage(getSupportFragmentManager(), R.id.viewPager, 0);
        // FragmentPagerAdapter reuses fragments the manager restored after recreation instead of
        // calling getItem. Without this lookup, serviceFragment would be a new instance that is
        // never shown, and the service areas would go to a detached fragment.
        Fragment restoredStory = AppUtils.restoredPage(getSupportFragmentManager(), R.id.viewPager, 1);
        serviceFragment = restoredService instanceof OurServiceFragment ? (OurServiceFragment) restoredService : OurServiceFragment.newInstance("Tab 1");
        storyFragment = restoredStory instanceof OurStoryFragment ? (OurStoryFragment) restoredStory : OurStoryFragment.newInstance("Tab 2");

        // The order of addFragment sets the tab positions: service is 0 and story is 1. The custom
        // labels and the selection listener rely on these positions.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(serviceFragment, getString(R.string.information_tab_our_service_lbl));
        adapter.addFragment(storyFragment, getString(R.string.information_tab_our_story_lbl));
        viewPager.setAdapter(adapter);
        //Setup with viewpager
        tabLayout.setupWithViewPager(viewPager);
        // Red marks the selected tab's label, and the primary text colour marks the other.
        final int redColor = ContextCompat.getColor(this, R.color.color_interaction_red);
        final int primaryTextColor = ContextCompat.getColor(this, R.color.color_primary_text);

        //Set our_service_tab
        final TextView serviceTab = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_custom_tab, null);
        // The label is set on the tab only if inflation produced a TextView; otherwise the tab
        // keeps the title from getPageTitle.
        if (serviceTab != null) {
            serviceTab.setText(getString(R.string.information_tab_our_service_lbl));
            // getTabAt(0) returns a tab only because setupWithViewPager has already created the
            // tabs from the adapter.
            tabLayout.getTabAt(0).setCustomView(serviceTab);
            // Starts red because page 0 is selected on first display.
            serviceTab.setTextColor(redColor);
        }

        //Set our_story_tab
        final TextView storyTab = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_custom_tab, null);
        if (storyTab != null) {
            storyTab.setText(getString(R.string.information_tab_our_story_lbl));
            tabLayout.getTabAt(1).setCustomView(storyTab);
            storyTab.setTextColor(primaryTextColor);
        }

        // The listener is added only when both labels exist, since it recolours both.
        if (serviceTab != null && storyTab != null) {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public final void onTabSelected(TabLayout.Tab tab) {
                    // Position 0 reddens the service label; any other position, here only 1,
                    // reddens the story label.
                    if (tab.getPosition() == 0) {
                        serviceTab.setTextColor(redColor);
                        storyTab.setTextColor(primaryTextColor);
                    } else {
                        serviceTab.setTextColor(primaryTextColor);
                        storyTab.setTextColor(redColor);
                    }
                }

                @Override
                public final void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public final void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
        //Services APi impl
        ServiceAreasApiImpl dealsServiceApi = new ServiceAreasApiImpl(this, this);
        // Only marketing service areas are requested; the switch below has no other working
        // branch.
        ServiceAreasApi.ServiceAreaType requestType = ServiceAreasApi.ServiceAreaType.MARKETING_SERVICE_AREAS;
        // Offline, the request is skipped and onAction runs at once, still inside onCreate.
        if (dealsServiceApi.prefs.isConnected()) {
            switch (requestType) {
                case MARKETING_SERVICE_AREAS:
                    ZumeApiClient.getClient(dealsServiceApi.context).create(NwMarketApiInterface.class).marketServiceAreas()
                            .enqueue(new ServiceAreasApiImpl.ServiceAreasCallback(dealsServiceApi, requestType));
                    break;
                default:
                    break;
            }
            // Returning here keeps the offline onAction call below from also running once a
            // request is queued.
            return;
        }
        dealsServiceApi.callback.onAction(requestType);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relLayBack:
                finish();
                break;
        }
    }

    /*
    *Inner classes
    */
    final class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists: the fragment and title at the same index make one page, so they must be
         * added together.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // An index outside the added pages throws IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        public final void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    @Override
    public final void onActionResult(Object object, Object response) {
        // Each handler casts its object argument to ServiceAreaType, so whatever reports back must
        // pass the request type.
        ServiceAreasApi.ServiceAreaType requestType = (ServiceAreasApi.ServiceAreaType) object;
        switch (requestType) {
            case MARKETING_SERVICE_AREAS: {
                ServiceAreasResponse serviceAreasResponse = (ServiceAreasResponse) response;
                // A null response clears the service tab with null. A response with a null or
                // empty list, for example zero areas, calls nothing and leaves the tab as it was.
                if (serviceAreasResponse != null) {
                    List<RoutePath> serviceAreas = serviceAreasResponse.serviceAreas;
                    if (serviceAreas != null && serviceAreas.size() > 0)
                        serviceFragment.setServiceAreas(this, serviceAreas);
                } else
                    serviceFragment.setServiceAreas(this, null);
                break;
            }
        }
    }

    @Override
    public final void onActionError(Object object, String message, String statusCode) {
        ServiceAreasApi.ServiceAreaType requestType = (ServiceAreasApi.ServiceAreaType) object;
        // The error path and the offline path both report a message and then reset the service tab
        // with null, like a null response.
        errorDisplayer.trackShareLink(message);
        if (requestType == ServiceAreasApi.ServiceAreaType.MARKETING_SERVICE_AREAS)
            serviceFragment.setServiceAreas(this, null);
    }

    @Override
    public final void onAction(Object object) {
        ServiceAreasApi.ServiceAreaType requestType = (ServiceAreasApi.ServiceAreaType) object;
        // The fixed offline message is reported the same way as a server error message.
        errorDisplayer.trackShareLink("There is no Internet connection. Please check.");
        if (requestType == ServiceAreasApi.ServiceAreaType.MARKETING_SERVICE_AREAS)
            serviceFragment.setServiceAreas(this, null);
    }
}
