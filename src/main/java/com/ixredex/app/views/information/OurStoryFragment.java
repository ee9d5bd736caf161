/*
 * Shows a story page with two footer links. One opens the careers URL in whatever app handles it,
 * and the other starts LegalStuffActivity. The views are bound and the click listeners attached in
 * onCreateView, so the links work as soon as the view is returned. Clicks on any view other than
 * these two are ignored.
 */
package com.ixredex.app.views.information;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.views.legalstuff.LegalStuffActivity;

public class OurStoryFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.tvBecomeZumer) TextView tvBecomeZumer;
    @BindView(R.id.tvLegalPrivacy) TextView tvLegalPrivacy;

    /**
     * Stores msg in the argument bundle under "msg", which Android keeps when it recreates the
     * fragment.
     */
    public static OurStoryFragment newInstance(String msg) {
        OurStoryFragment fragment = new OurStoryFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_our_story, container, false);
        // Fills both @BindView fields; the listener calls just below need them to be non-null.
        ButterKnife.bind(this, view);

        tvBecomeZumer.setOnClickListener(this);
        tvLegalPrivacy.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBecomeZumer:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.vendor.example/redirect/careers")));
                break;
            case R.id.tvLegalPrivacy:
                // Uses getActivity() for the context, unlike OurServiceFragment, which relies on a context
                // passed in.
                startActivity(new Intent(getActivity(), LegalStuffActivity.class));
                break;
        }
    }
}
