/*
 * Binds the menu fragment's six view fields from a source view by id and clears them again on
 * unbind. Each lookup is required and type-checked, so the layout must contain every id with a
 * matching view class.
 */
package com.ixredex.app.views.menuhome.menu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixredex.app.R;
import com.ixredex.app.widgets.TextViewNational2Medium;

public class MenuHomeFragment_ViewBinding implements Unbinder {
  private MenuHomeFragment target;

  public MenuHomeFragment_ViewBinding(MenuHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.rvMenuHomeFragmentOneList = Utils.findRequiredViewAsType(source, R.id.rvMenuHomeFragmentOneList, "field 'rvMenuHomeFragmentOneList'", RecyclerView.class);
    target.menuInformationHeader = Utils.findRequiredViewAsType(source, R.id.menuInformationHeader, "field 'menuInformationHeader'", RelativeLayout.class);
    target.tvMenuHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvMenuHeaderTitle, "field 'tvMenuHeaderTitle'", TextView.class);
    target.tvMenuHeaderDetails = Utils.findRequiredViewAsType(source, R.id.tvMenuHeaderDetails, "field 'tvMenuHeaderDetails'", TextView.class);
    target.tvMenuHeaderAction = Utils.findRequiredViewAsType(source, R.id.tvMenuHeaderAction, "field 'tvMenuHeaderAction'", TextViewNational2Medium.class);
  }

  /**
   * Usable once: target is nulled before the fields, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MenuHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.rvMenuHomeFragmentOneList = null;
    target.menuInformationHeader = null;
    target.tvMenuHeaderTitle = null;
    target.tvMenuHeaderDetails = null;
    target.tvMenuHeaderAction = null;
  }
}
