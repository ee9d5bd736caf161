/*
 * Binds 22 view fields of MenuHomeActivity to views in its layout and nulls them again on unbind.
 * The constructor looks up each id under source and throws on the first id that is missing or
 * whose view has the wrong class. Any layout change must therefore keep all these ids and widget
 * types. unbind clears its target before nulling the fields, so a second call throws
 * IllegalStateException. After unbind, the activity must not use these fields.
 */
package com.ixredex.app.views.menuhome;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;

public class MenuHomeActivity_ViewBinding implements Unbinder {
  private MenuHomeActivity target;

  public MenuHomeActivity_ViewBinding(MenuHomeActivity target, View source) {
    this.target = target;

    // The root field is looked up by the id activity_menu_home_new, which does not match the field
    // name. Renaming that id in the layout breaks this lookup.
    target.relLayMainView = Utils.findRequiredViewAsType(source, R.id.activity_menu_home_new, "field 'relLayMainView'", RelativeLayout.class);
    target.pbMenu = Utils.findRequiredViewAsType(source, R.id.pbMenu, "field 'pbMenu'", ProgressBar.class);
    target.relLayHamburger = Utils.findRequiredViewAsType(source, R.id.relLayHamburger, "field 'relLayHamburger'", RelativeLayout.class);
    target.relLayDeliveryAddressContainer = Utils.findRequiredViewAsType(source, R.id.relLayDeliveryAddressContainer, "field 'relLayDeliveryAddressContainer'", RelativeLayout.class);
    target.coorLayContent = Utils.findRequiredViewAsType(source, R.id.coorLayContent, "field 'coorLayContent'", CoordinatorLayout.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tvDeliveryAddress, "field 'tvDeliveryAddress'", TextView.class);
    // Both cart controls are checked as CardView, so the layout must use CardView or a subclass
    // for them. A plain Button would fail the type check.
    target.btnGoToCart = Utils.findRequiredViewAsType(source, R.id.btnGoToCart, "field 'btnGoToCart'", CardView.class);
    target.btnItemAdded = Utils.findRequiredViewAsType(source, R.id.btnItemAdded, "field 'btnItemAdded'", CardView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tvCartCount, "field 'tvCartCount'", TextView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvItemAddedCartCount = Utils.findRequiredViewAsType(source, R.id.tvItemAddedCartCount, "field 'tvItemAddedCartCount'", TextView.class);
    // The snippet area must be a WebView in the layout.
    target.wvSnippet = Utils.findRequiredViewAsType(source, R.id.wvSnippet, "field 'wvSnippet'", WebView.class);
    // Requires the design-library TabLayout; the platform widgets do not satisfy this type check.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.linLayReorder = Utils.findRequiredViewAsType(source, R.id.linLayReorder, "field 'linLayReorder'", LinearLayout.class);
    target.tvDealName = Utils.findRequiredViewAsType(source, R.id.tvDealName, "field 'tvDealName'", TextView.class);
    // tvDealInstruction is bound from the id tvDealDescription. The quoted description uses the
    // field name, so a lookup error names tvDealInstruction, not the id.
    target.tvDealInstruction = Utils.findRequiredViewAsType(source, R.id.tvDealDescription, "field 'tvDealInstruction'", TextView.class);
    target.ivCollapse = Utils.findRequiredViewAsType(source, R.id.ivCollapse, "field 'ivCollapse'", ImageView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    target.relLayDealsInfo = Utils.findRequiredViewAsType(source, R.id.relLayDealsInfo, "field 'relLayDealsInfo'", RelativeLayout.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
    target.relLayContent = Utils.findRequiredViewAsType(source, R.id.relLayContent, "field 'relLayContent'", RelativeLayout.class);
    target.ivArrowDropDown = Utils.findRequiredViewAsType(source, R.id.ivArrowDropDown, "field 'ivArrowDropDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the fields be nulled after this.target has been cleared.
    MenuHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relLayMainView = null;
    target.pbMenu = null;
    target.relLayHamburger = null;
    target.relLayDeliveryAddressContainer = null;
    target.coorLayContent = null;
    target.tvDeliveryAddress = null;
    target.btnGoToCart = null;
    target.btnItemAdded = null;
    target.tvCartCount = null;
    target.tvItemName = null;
    target.tvItemAddedCartCount = null;
    target.wvSnippet = null;
    target.tabLayout = null;
    target.linLayReorder = null;
    target.tvDealName = null;
    target.tvDealInstruction = null;
    target.ivCollapse = null;
    target.ivExpand = null;
    target.relLayDealsInfo = null;
    target.ivChecked = null;
    target.relLayContent = null;
    target.ivArrowDropDown = null;
  }
}
