// Stand-in for Google Play services Places AutocompleteFilter: the type of getAutocompletePredictions' filter, which the app leaves null.
package com.google.android.gms.location.places;

public final class AutocompleteFilter {
    private AutocompleteFilter() {
    }
}
