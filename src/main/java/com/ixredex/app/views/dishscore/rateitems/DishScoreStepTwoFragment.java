/*
 * Shows the second dish score step: a list built from the static DishScoreActivity.dishes and a
 * Submit button. On attach it logs the step-two event unless tracking is disabled, and it requires
 * the host to implement DishScoreNavigator. Submit reports event 1 to that host. The list is built
 * each time the view is created, from whatever dishes holds at that moment.
 */
package com.ixredex.app.views.dishscore.rateitems;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.views.dishscore.DishScoreActivity;
import com.ixredex.app.views.dishscore.DishScoreItemAdapter;
import com.ixredex.app.views.dishscore.DishScoreNavigator;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class DishScoreStepTwoFragment extends Fragment {

    @Inject
    AnalyticsTracker analyticsTracker;
    /**
     * The host navigator, set in onAttach and null after onDetach.
     */
    DishScoreNavigator listener;

    @BindView(R.id.rvDishScoreItemList)
    RecyclerView rvDishScoreItemList;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @Override
    public final void onAttach(Context context) {
        // Injection comes first so the tracking call below can read analyticsTracker.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        AnalyticsTracker tracker = this.analyticsTracker;
        if (!FeatureFlags.isTrackingDisabled()) {
            // The step-two event is sent only when tracking is not disabled, with no properties.
            Analytics.with(tracker.context).track(tracker.events.dishScoreStepTwo, (Properties) null);
        }

        // Any host that is not a DishScoreNavigator fails attachment with a RuntimeException.
        if (context instanceof DishScoreNavigator) {
            listener = (DishScoreNavigator) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement DishScoreFragmentListener");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    public static DishScoreStepTwoFragment newInstance(String msg) {
        DishScoreStepTwoFragment fragment = new DishScoreStepTwoFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dish_score_step_two, container, false);
        ButterKnife.bind(this, view);

        // Marks the list's size as independent of adapter contents and turns off its own nested
        // scrolling.
        rvDishScoreItemList.setHasFixedSize(true);
        rvDishScoreItemList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDishScoreItemList.setNestedScrollingEnabled(false);
        // dishes is read here, so it must be filled before this view is created.
        DishScoreItemAdapter adapter = new DishScoreItemAdapter(getContext(), DishScoreActivity.dishes);
        rvDishScoreItemList.setAdapter(adapter);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Event 1 marks submission; listener is non-null only while the fragment is
                // attached.
                listener.onNavigationEvent(1);
            }
        });

        return view;
    }

}
