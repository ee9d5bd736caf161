/*
 * Builds the legal screen and drains the main looper so the pages finish their setup. It then
 * checks that the two web views loaded the terms and privacy URLs. After paging to the third page,
 * it checks that the licence list has eleven groups, led by the retrofit string resource. The
 * offline test clears the active network before setup, so the screen shows its no-connection
 * message instead.
 */
package com.ixredex.app.views.legalstuff;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixredex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The legal documents: terms, privacy policy and the licences of the libraries; offline the documents say so. */
@RunWith(RobolectricTestRunner.class)
public class LegalStuffActivityTest {

    @Test
    public void termsPrivacyAndLicencesAreShown() {
        LegalStuffActivity legal = Robolectric.buildActivity(LegalStuffActivity.class).setup().get();
        // Idling runs posted work such as creating pager pages; the web views are only read
        // afterwards.
        shadowOf(getMainLooper()).idle();
        assertEquals("https://app.foodco.example/redirect/terms",
                shadowOf((WebView) legal.findViewById(R.id.webViewTrmsOfSrv)).getLastLoadedUrl());
        assertEquals("https://app.foodco.example/redirect/privacy",
                shadowOf((WebView) legal.findViewById(R.id.webViewPrivacyPolicy)).getLastLoadedUrl());

        ((ViewPager) legal.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Switching pages posts work too, so the looper is idled again before the licence list is
        // read.
        shadowOf(getMainLooper()).idle();
        ExpandableListView licences = legal.findViewById(R.id.elvLicenses);
        assertEquals(11, licences.getExpandableListAdapter().getGroupCount());
        assertEquals(legal.getString(R.string.retrofit), licences.getExpandableListAdapter().getGroup(0));
    }

    @Test
    public void offlineTheTermsSayThereIsNoConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the device appear offline to any connectivity check
        // made during setup.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LegalStuffActivity legal = Robolectric.buildActivity(LegalStuffActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        TextView offline = legal.findViewById(R.id.tVNoInternet);
        assertEquals("There is no Internet connection. Please check.", offline.getText().toString());
    }
}
