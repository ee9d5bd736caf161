/*
 * ButterKnife binding for a service-hours row holder: it fills the holder's location and hours
 * TextViews from the row view, and unbind nulls them again.
 */
package com.ixredex.app.views.information;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class AdapterServiceHours$ViewHolderServiceHours_ViewBinding implements Unbinder {
    private AdapterServiceHours.ViewHolderServiceHours target;

    public AdapterServiceHours$ViewHolderServiceHours_ViewBinding(AdapterServiceHours.ViewHolderServiceHours target, View source) {
        this.target = target;

        // Both lookups throw when item_service_hours has no view with the id or the view is not a
        // TextView.
        target.tvServiceHoursLocation = Utils.findRequiredViewAsType(source, R.id.tvServiceHoursLocation, "field 'tvServiceHoursLocation'", TextView.class);
        target.tvServiceHours = Utils.findRequiredViewAsType(source, R.id.tvServiceHours, "field 'tvServiceHours'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterServiceHours.ViewHolderServiceHours target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvServiceHoursLocation = null;
        target.tvServiceHours = null;
    }
}
