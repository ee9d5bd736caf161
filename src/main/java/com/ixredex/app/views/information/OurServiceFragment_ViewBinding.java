/*
 * Binds OurServiceFragment's twelve view fields by looking up each id in the inflated root and
 * checking its class, and unbind clears them again. ButterKnife.bind runs the constructor.
 * findRequiredViewAsType fails if an id is missing or the view has another class, and the quoted
 * field name appears in that error. unbind can run once, because it drops the target reference
 * before clearing, so a second call throws IllegalStateException.
 */
package com.ixredex.app.views.information;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.ixredex.app.R;

public class OurServiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; null marks them as cleared.
   */
  private OurServiceFragment target;

  public OurServiceFragment_ViewBinding(OurServiceFragment target, View source) {
    this.target = target;

    // Each lookup searches within source, so every id must exist in the layout the fragment
    // inflated.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ivTrans = Utils.findRequiredViewAsType(source, R.id.ivTrans, "field 'ivTrans'", ImageView.class);
    target.tvServiceAreaUnavailable = Utils.findRequiredViewAsType(source, R.id.tvServiceAreaUnavailable, "field 'tvServiceAreaUnavailable'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvWeekdayHours = Utils.findRequiredViewAsType(source, R.id.tvWeekdayHours, "field 'tvWeekdayHours'", TextView.class);
    target.tvWeekendHours = Utils.findRequiredViewAsType(source, R.id.tvWeekendHours, "field 'tvWeekendHours'", TextView.class);
    target.tvModifiedHoursTitle = Utils.findRequiredViewAsType(source, R.id.tvModifiedHoursTitle, "field 'tvModifiedHoursTitle'", TextView.class);
    target.rvServiceHours = Utils.findRequiredViewAsType(source, R.id.rvServiceHours, "field 'rvServiceHours'", RecyclerView.class);
    target.tvBecomeZumer = Utils.findRequiredViewAsType(source, R.id.tvBecomeZumer, "field 'tvBecomeZumer'", TextView.class);
    target.tvLegalPrivacy = Utils.findRequiredViewAsType(source, R.id.tvLegalPrivacy, "field 'tvLegalPrivacy'", TextView.class);
    target.tvMoreAboutIngredients = Utils.findRequiredViewAsType(source, R.id.tvMoreAboutIngredients, "field 'tvMoreAboutIngredients'", TextView.class);
    target.linLayFooter = Utils.findRequiredViewAsType(source, R.id.linLayFooter, "field 'linLayFooter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OurServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views while the fragment object itself lives
    // on.
    target.mapView = null;
    target.ivTrans = null;
    target.tvServiceAreaUnavailable = null;
    target.scrollView = null;
    target.tvWeekdayHours = null;
    target.tvWeekendHours = null;
    target.tvModifiedHoursTitle = null;
    target.rvServiceHours = null;
    target.tvBecomeZumer = null;
    target.tvLegalPrivacy = null;
    target.tvMoreAboutIngredients = null;
    target.linLayFooter = null;
  }
}
