/*
 * Shows the terms of service page in a WebView when the device is connected, and a no-internet
 * message otherwise. onCreateView binds the views, checks connectivity once and makes one of the
 * two panels visible. When connected, it loads the terms address. The inner client keeps each
 * navigation inside the WebView and shows pBar from the start of a page load until it finishes.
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

public class TermsOfServicesFragment extends Fragment {

    private NetworkChecker connectivityChecker;

    @BindView(R.id.pBar)
    ProgressBar pBar;

    @BindView(R.id.webViewTrmsOfSrv)
    WebView webViewTrmsOfSrv;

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
        View view = inflater.inflate(R.layout.fragment_terms_of_services, container, false);

        ButterKnife.bind(this, view);
        // Connectivity is checked only here, so losing or regaining the connection later does not
        // switch panels.
        connectivityChecker = new NetworkChecker(this.getActivity());

        if (connectivityChecker.isConnected()) {
            relLayContent.setVisibility(View.VISIBLE);
            WebSettings webSettings = webViewTrmsOfSrv.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Without this client, page loads would not pass through TermsWebViewClient, so pBar
            // would never be shown or hidden.
            webViewTrmsOfSrv.setWebViewClient(new TermsWebViewClient());
            webViewTrmsOfSrv.loadUrl("https://app.foodco.example/redirect/terms");
        } else {
            linLayNoInternet.setVisibility(View.VISIBLE);
            tVNoInternet.setText("There is no Internet connection. Please check.");
        }

        return view;
    }

    /**
     * The text is stored in the arguments under "msg", but onCreateView does not read it.
     */
    public static TermsOfServicesFragment newInstance(String text) {

        TermsOfServicesFragment f = new TermsOfServicesFragment();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }

    public final class TermsWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true keeps every followed link inside
            // this WebView.
            view.loadUrl(url);
            return true;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            // Hidden at each page finish; the next onPageStarted shows it again, so the bar tracks
            // each page load in turn.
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
