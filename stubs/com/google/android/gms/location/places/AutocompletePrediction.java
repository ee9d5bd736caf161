// Stand-in for Google Play services Places AutocompletePrediction: one suggestion for typed text.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import com.google.android.gms.common.data.Freezable;

public interface AutocompletePrediction extends Freezable<AutocompletePrediction> {
    String getPlaceId();

    /** The whole description; the app asks for it unstyled (null). */
    CharSequence getFullText(CharacterStyle matchStyle);
}
