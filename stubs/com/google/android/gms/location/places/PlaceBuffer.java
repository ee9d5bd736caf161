// Stand-in for Google Play services Places PlaceBuffer: the outcome of a place lookup, of which the app reads the status.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class PlaceBuffer implements Result {
    private final Status status;

    PlaceBuffer(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    /** Holds no places (the app reads none), so there is nothing to free. */
    public void release() {
    }
}
