/*
 * Shows the privacy policy page in a WebView when a connection exists, and otherwise a
 * no-connection panel with a message. onCreateView binds the views, checks the connection once and
 * picks one of the two panels. PrivacyWebViewClient keeps link taps inside the WebView and shows
 * the progress bar from page start until page finish.
 */
package com.ixredex.app.views.legalstuff;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.utils.NetworkChecker;

/**
 * Shows the privacy policy page in a WebView when a connection exists; otherwise it shows the
 * no-connection panel with a message.
 */
public class PrivacyPolicyFragment extends Fragment {

    /**
     * Created fresh in every onCreateView from the hosting activity.
     */
    private NetworkChecker connectivityChecker;

    @BindView(R.id.pBar)
    ProgressBar pBar;

    @BindView(R.id.webViewPrivacyPolicy)
    WebView webViewPrivacyPolicy;

    @BindView(R.id.relLayContent)
    RelativeLayout relLayContent;

    @BindView(R.id.linLayNoInternet)
    LinearLayout linLayNoInternet;

    @BindView(R.id.tVNoInternet)
    TextView tVNoInternet;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);

        // Binding has to come before the checks below, which use the bound views.
        ButterKnife.bind(this, view);
        connectivityChecker = new NetworkChecker(this.getActivity());

        // The connection is checked only when the view is created; if it returns later, nothing
        // reloads the page.
        if (connectivityChecker.isConnected()) {
            relLayContent.setVisibility(View.VISIBLE);
            WebSettings webSettings = webViewPrivacyPolicy.getSettings();
            // JavaScript is turned on for the page this fragment loads.
            webSettings.setJavaScriptEnabled(true);
            // The client has to be set before loadUrl, so that the progress callbacks cover the
            // first load.
            webViewPrivacyPolicy.setWebViewClient(new PrivacyWebViewClient());
            webViewPrivacyPolicy.loadUrl("https://app.foodco.example/redirect/privacy");
        } else {
            // Only the no-connection panel is made visible; the content panel is left in its
            // layout state.
            linLayNoInternet.setVisibility(View.VISIBLE);
            tVNoInternet.setText("There is no Internet connection. Please check.");
        }

        return view;
    }

    /**
     * Puts the given text into the arguments under "msg"; setArguments is used so that the
     * fragment can be re-created with the same arguments.
     */
    public static PrivacyPolicyFragment newInstance(String text) {
        PrivacyPolicyFragment f = new PrivacyPolicyFragment();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }

    /**
     * Inner class, so it can reach the fragment's progress bar.
     */
    public final class PrivacyWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView; returning true tells the WebView that the
            // load has already been handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            // Hidden on each page finish, so a redirect or a link tap shows it again through
            // onPageStarted.
            pBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            pBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }
    }
}
