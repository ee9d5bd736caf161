/*
 * Shows the first dish score step: a title chosen from the order rating, a free-text review box,
 * and Next and Skip controls. It reads and writes the static ratingData on DishScoreActivity. The
 * rating must therefore be set before the view is created, and the review stays there for later
 * steps. Next stores the trimmed text and Skip stores an empty string; both hide the keyboard and
 * report event 0 to the hosting DishScoreNavigator. A text watcher enables Next when the trimmed
 * text is non-empty and disables it otherwise.
 */
package com.ixredex.app.views.dishscore.orderfeedback;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.views.dishscore.DishScoreActivity;
import com.ixredex.app.views.dishscore.DishScoreNavigator;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class DishScoreStepOneFragment extends Fragment implements View.OnClickListener {

    /**
     * Filled by Dagger in onAttach; its context and events supply the step-one tracking call.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    @BindView(R.id.etReviewText)
    EditText etReviewText;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubtitle)
    TextView tvSubtitle;

    /**
     * The host activity cast to DishScoreNavigator. It is set in onAttach and cleared in onDetach,
     * so it is usable only while the fragment is attached.
     */
    private DishScoreNavigator listener;

    @Override
    public final void onAttach(Context context) {
        // Injection runs before super.onAttach and before the tracking call below reads
        // analyticsTracker; moved later, that read would see a null field.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        AnalyticsTracker tracker = analyticsTracker;
        // The step-one event goes through Segment only when tracking is not disabled, and it
        // carries no extra properties.
        if (!FeatureFlags.isTrackingDisabled()) {
            Analytics.with(tracker.context).track(tracker.events.dishScoreStepOne, (Properties) null);
        }

        // The host must implement DishScoreNavigator; any other context fails attachment with a
        // RuntimeException.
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

    /**
     * Stores msg under the "msg" key in the fragment arguments, which the framework keeps when the
     * fragment is recreated.
     */
    public static DishScoreStepOneFragment newInstance(String msg) {
        DishScoreStepOneFragment fragment = new DishScoreStepOneFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dish_score_step_one, container, false);
        ButterKnife.bind(this, view);

        // Ratings 1 to 3 share one title, and 4 and 5 each have their own; every case uses the
        // same subtitle. Any other value, such as 0, matches no case and leaves both texts as
        // empty strings.
        String ratingTitle = "";
        String ratingSubTitle = "";
        switch (DishScoreActivity.ratingData.orderRating) {
            case 1:
            case 2:
            case 3:
                ratingTitle = "We want to do better.";
                ratingSubTitle = "Please share your thoughts on your experience.";
                break;
            case 4:
                ratingTitle = "Thanks!";
                ratingSubTitle = "Please share your thoughts on your experience.";
                break;
            case 5:
                ratingTitle = "Wow, we’re flattered!";
                ratingSubTitle = "Please share your thoughts on your experience.";
                break;
        }
        tvTitle.setText(ratingTitle);
        tvSubtitle.setText(ratingSubTitle);

        // The watcher keeps Next in step with the text, and both Next and Skip are routed through
        // onClick below.
        etReviewText.addTextChangedListener(new ReviewTextWatcher());
        btnNext.setOnClickListener(this);
        tvSkip.setOnClickListener(this);


        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                hideKeyboard();
                // The text is trimmed, so a review of "  good  " is stored as "good".
                DishScoreActivity.ratingData.textReview = etReviewText.getText().toString().trim();
                // Both branches report event 0, so the host can tell a skip from a review only
                // through textReview.
                listener.onNavigationEvent(0);
                break;

            case R.id.tvSkip:
                hideKeyboard();
                DishScoreActivity.ratingData.textReview = "";
                listener.onNavigationEvent(0);
                break;
        }
    }

    private void hideKeyboard() {
        // The keyboard is hidden only when some view in the activity has focus, since the window
        // token is taken from that view.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    final class ReviewTextWatcher implements TextWatcher {
        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field's current text rather than s and trims it, so whitespace-only input
            // such as "   " gives length 0 and disables Next.
            int length = etReviewText.getText().toString().trim().length();
            btnNext.setEnabled(length > 0);
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
        }
    }
}
