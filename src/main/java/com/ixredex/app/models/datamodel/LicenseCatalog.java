/*
 * Builds the list of license entries for the libraries the app uses by reading each library name
 * and its license text from Android string resources. loadLicenses fills two parallel arrays,
 * pairs them by index into LicenseEntry objects and appends those to a list kept in the instance,
 * which it then returns.
 */
package com.ixredex.app.models.datamodel;

import android.content.Context;

import com.ixredex.app.R;

import java.util.ArrayList;

/**
 * Provides the list of all used licenses.
 */
public final class LicenseCatalog {

    private Context context;

    /**
     * Kept across calls, so each loadLicenses call appends eleven more entries and a second call
     * returns the same list holding 22.
     */
    private ArrayList<LicenseEntry> licenses = new ArrayList<>();

    /**
     * Inner, not static, so each entry needs an enclosing LicenseCatalog; loadLicenses sets name
     * and license.
     */
    public final class LicenseEntry {
        public String name;
        public String license;
    }

    /**
     * Public constructor, needs suitable context to access the strings.
     *
     * @param context context
     */
    public LicenseCatalog(Context context) {
        this.context = context;
    }

    /**
     * @return returns a list with all licenses
     */
    public final ArrayList<LicenseEntry> loadLicenses() {
        // Sizes both arrays and bounds the loop; adding a license needs a new index in each array
        // and a higher count here.
        int number = 11;

        String[] licenseNames = new String[number];
        licenseNames[0] = context.getString(R.string.retrofit);
        licenseNames[1] = context.getString(R.string.gson);
        licenseNames[2] = context.getString(R.string.sliding_menu);
        licenseNames[3] = context.getString(R.string.socket);
        licenseNames[4] = context.getString(R.string.facebook_sdk);
        licenseNames[5] = context.getString(R.string.new_relic);
        licenseNames[6] = context.getString(R.string.urban_airship);
        licenseNames[7] = context.getString(R.string.parceler);
        licenseNames[8] = context.getString(R.string.stripe);
        licenseNames[9] = context.getString(R.string.butternife);
        licenseNames[10] = context.getString(R.string.launch_darkly);

        // Index i here must hold the text for the name at index i in licenseNames, because the
        // loop pairs them by position.
        String[] licenseTexts = new String[number];
        licenseTexts[0] = context.getString(R.string.license_retrofit);
        licenseTexts[1] = context.getString(R.string.license_gson);
        licenseTexts[2] = context.getString(R.string.license_sliding_menu);
        licenseTexts[3] = context.getString(R.string.license_socket);
        licenseTexts[4] = context.getString(R.string.license_facebook_sdk);
        licenseTexts[5] = context.getString(R.string.license_new_relic);
        licenseTexts[6] = context.getString(R.string.license_urban_airship);
        licenseTexts[7] = context.getString(R.string.license_parceler);
        licenseTexts[8] = context.getString(R.string.license_stripe);
        licenseTexts[9] = context.getString(R.string.license_butternife);
        licenseTexts[10] = context.getString(R.string.license_launch_darkly);


        for (int idx = 0; idx < number; ++idx) {
            LicenseEntry entry = new LicenseEntry();
            entry.name = licenseNames[idx];
            entry.license = licenseTexts[idx];
            licenses.add(entry);
        }
        return licenses;
    }
}
