/*
 * Lets the user pick a saved address in a delivery tab, with a pick-up tab added only when
 * carry-out is enabled, and hands the choice back to the calling screen. onCreate injects
 * dependencies, binds views, logs a view event and starts the presenter; initViews builds the
 * pager, and showAddresses fills the delivery list. Choosing an address logs analytics, remembers
 * it and asks the presenter to check kitchen service at its coordinates. The view callbacks then
 * show a dialog or call saveAndFinish, which stores the address as active and finishes with
 * RESULT_OK. The ipc_back_to_activity extra, kept in backToActivity, decides which of those two
 * happens.
 */
package com.ixredex.app.views.address.selectaddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.Address;
import com.ixredex.app.utils.AlertDialogs;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.utils.di.MixpanelTracker;
import com.ixredex.app.views.address.addaddress.stepone.AddingAddressStepOneActivity;
import com.ixredex.app.views.address.selectaddress.delivery.DeliveryFragment;
import com.ixredex.app.views.address.selectaddress.pickup.PickUpFragment;
import com.ixredex.app.views.information.InformationActivity;
import com.ixredex.app.widgets.CustomAlertBox;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectAddressActivity extends AppCompatActivity
    implements
    View.OnClickListener,
    DeliveryFragment.DeliveryFragmentListener,
    SelectAddressContract.SelectAddressView,
    HasSupportFragmentInjector {

  /**
   * This is static, so it outlives any single activity. onDestroy sets it back to false so the
   * next screen opens outside edit mode. The edit button's click handler derives it from the
   * button label.
   */
  public static boolean isEditing = false;

  /**
   * Static reference to the activity most recently created, assigned in onCreate. Nothing in this
   * class resets it.
   */
  public static SelectAddressActivity instance;
  @BindView(R.id.pbSelectAddress)
  ProgressBar pbSelectAddress;
  @BindView(R.id.relLayEdit)
  RelativeLayout relLayEdit;
  @BindView(R.id.tvEdit)
  TextView tvEdit;
  @BindView(R.id.relLayBack)
  RelativeLayout relLayBack;
  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  @Inject
  SelectAddressContract.SelectAddressPresenter presenter;
  @Inject
  DispatchingAndroidInjector<Fragment> fragmentInjector;
  @Inject
  MixpanelTracker analytics;
  @Inject
  AppPreferences preferences;
  @Inject
  AnalyticsTracker analyticsTracker;
  /**
   * Set by onAddressSelected and null before that. saveAndFinish calls getAddress1 on it, and
   * onAddressRemoved compares ids against it.
   */
  private Address selectedAddress;
  /**
   * Comes from the ipc_back_to_activity extra. Values 1 and 2 are the only ones that open the
   * add-address screen. Value 1 also makes a failed kitchen check show a dialog instead of saving
   * the address.
   */
  private int backToActivity;
  /**
   * Assigned in initViews, either as a new instance or as the one the fragment manager restored.
   * showAddresses and the edit toggle write into its list and adapter, so they need initViews to
   * have run first.
   */
  private DeliveryFragment deliveryFragment;
  private PickUpFragment pickUpFragment;

  /**
   * Injection has to run before the tracking call, because preferences is an injected field.
   * ButterKnife.bind has to run before presenter.start, because the presenter may call initViews,
   * which uses the bound views.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AndroidInjection.inject(this);
    setContentView(R.layout.activity_select_address);
    ButterKnife.bind(this);

    // Falls back to an empty view name when the caller sends no view extra.
    String viewNameProperty = "";
    if (getIntent().hasExtra("view")) {
      viewNameProperty = getIntent().getExtras().getString("view");
    }

    // EVENT TRACKER
    EventData eventData = new EventData(
      this, "addresses", "addresses",
      "view", viewNameProperty, null, null, null);

    preferences.addUserTracking(eventData);

    instance = this;

    // getInt returns 0 when the key is missing. A 0 opens nothing in onAddClicked and takes the
    // save path in showClosedAreaAlert and showUnavailableLocation. The intent must carry extras,
    // because getExtras is used without a null check.
    backToActivity = getIntent().getExtras().getInt("ipc_back_to_activity");
    presenter.start();
  }

  @Override
  public void initViews() {
    relLayEdit.setOnClickListener(this);
    relLayBack.setOnClickListener(this);

    // Keeps one page on each side of the current one alive, so with at most two tabs both
    // fragments stay created while switching.
    viewPager.setOffscreenPageLimit(1);

    // New fragments are created first and then replaced by any instances the fragment manager
    // restored. FragmentPagerAdapter reuses restored fragments by tag without calling getItem.
    // Without this swap the pager would show the restored fragments while showAddresses and the
    // edit toggle wrote into new, unattached ones.
    deliveryFragment = DeliveryFragment.newInstance("Delivery Tab");
    pickUpFragment = PickUpFragment.newInstance("Pick Up Tab");
    // The null check handles a fragment manager that returns no fragment list.
    List<Fragment> restoredFragments = getSupportFragmentManager().getFragments();
    if (restoredFragments != null) {
      for (Fragment fragment : restoredFragments) {
        if (fragment instanceof DeliveryFragment) {
          deliveryFragment = (DeliveryFragment) fragment;
        } else if (fragment instanceof PickUpFragment) {
          pickUpFragment = (PickUpFragment) fragment;
        }
      }
    }

    // Page order is fixed: delivery is always position 0 and pick-up, when added, is position 1.
    // The custom tab views and the selection listener below depend on that order.
    TabsAdapter tabsAdapter = new TabsAdapter(getSupportFragmentManager());
    tabsAdapter.addFragment(deliveryFragment, "DELIVERY");

    // The flag is read once, so adding the pick-up page and showing the tab strip use the same
    // value.
    final boolean carryOutEnabled = FeatureFlags.isCarryOutEnabled();

    if (carryOutEnabled) {
      tabsAdapter.addFragment(pickUpFragment, "PICK UP");
    }

    viewPager.setAdapter(tabsAdapter);

    if (carryOutEnabled) {
      // setupWithViewPager creates one tab per adapter page, titled by getPageTitle, so it must
      // run before getTabAt. getTabAt(1) exists only because the pick-up page was added in the
      // same branch.
      tabLayout.setupWithViewPager(viewPager);
      tabLayout.setVisibility(View.VISIBLE);

      final int activeColor = ContextCompat.getColor(this, R.color.color_interaction_red);
      final int inactiveColor = ContextCompat.getColor(this, R.color.color_secondary_text);
      // The delivery tab's custom title starts in the active color because page 0 is shown first.
      // The view is inflated with no parent and then attached as the tab's custom view.
      final TextView tabView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_custom_tab, null);
      if (tabView != null) {
        tabView.setText(getResources().getString(R.string.text_select_address_tab_1));
        tabLayout.getTabAt(0).setCustomView(tabView);
        tabView.setTextColor(activeColor);
      }
      final TextView secondTabView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_custom_tab, null);

      if (secondTabView != null) {
        secondTabView.setText(getResources().getString(R.string.text_select_address_tab_2));
        tabLayout.getTabAt(1).setCustomView(secondTabView);
        secondTabView.setTextColor(inactiveColor);
      }

      // The recoloring listener is added only when both custom views inflated; otherwise the
      // titles keep their starting colors.
      if (tabView != null && secondTabView != null) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            // Highlight the selected tab's title
            if (tab.getPosition() == 0) {
              tabView.setTextColor(activeColor);
              secondTabView.setTextColor(inactiveColor);
            } else {
              tabView.setTextColor(inactiveColor);
              secondTabView.setTextColor(activeColor);
            }
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {
          }

          @Override
          public void onTabReselected(TabLayout.Tab tab) {
          }
        });
      }
    } else {
      // With carry-out off the adapter has a single delivery page, so the tab strip is hidden.
      tabLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return fragmentInjector;
  }

  @Override
  public void onAddressSelected(Address selectedAddress) {

    // The analytics event is sent only when the feature flag is on. If put throws a JSONException,
    // the trace is printed and that event is not sent.
    if (FeatureFlags.isMixpanelEnabled()) {
      JSONObject properties = new JSONObject();
      if (selectedAddress != null) {
        try {
          properties.put("Location", "select_address");
          properties.put("Address", selectedAddress.getAddress1());
          properties.put("ID", selectedAddress.getId());
          properties.put("Label", selectedAddress.getNickname());
          properties.put("Successful", true);
          analytics.mixpanel.track("SelectAddress", properties);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      } else {
        try {
          properties.put("Location", "select_address");
          properties.put("Address", "");
          properties.put("ID", -1);
          properties.put("Label", "");
          properties.put("Successful", false);
          analytics.mixpanel.track("SelectAddress", properties);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }


    // EVENT TRACKER
    EventData eventData = new EventData(
      SelectAddressActivity.this, "select_address", "addresses",
      "click", null, null, selectedAddress.getAddress1(), null);
    preferences.addUserTracking(eventData);

    analyticsTracker.trackAddress(selectedAddress);
    // The address is stored before the check, so saveAndFinish and onAddressRemoved see it when
    // the result arrives.
    this.selectedAddress = selectedAddress;

    // getLat and getLon are converted with doubleValue, so both must be non-null.
    presenter.checkKitchenService(this.selectedAddress.getLat().doubleValue(), this.selectedAddress.getLon().doubleValue());
  }

  @Override
  public void onAddressRemoved(Address address) {

    if (selectedAddress != null && selectedAddress.getId().equals(address.getId())) {
      showError("Selected Address can't be deleted", "OK");
    } else {
      presenter.removeAddress(address);
    }
  }

  @Override
  public void onAddClicked() {
    // Cases 1 and 2 open the same add-address screen and pass the caller value through.
    // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target to that screen, so its
    // result goes to whoever started this one. Any other value opens nothing, but the click is
    // still logged below.
    switch (backToActivity) {
      case 1:
        Intent orderIntent = new Intent(SelectAddressActivity.this, AddingAddressStepOneActivity.class);
        orderIntent.putExtra("view", "addresses");
        orderIntent.putExtra("ipc_back_to_activity", 1);
        orderIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(orderIntent);
        break;

      case 2:
        Intent checkOutIntent = new Intent(SelectAddressActivity.this, AddingAddressStepOneActivity.class);
        checkOutIntent.putExtra("view", "addresses");
        checkOutIntent.putExtra("ipc_back_to_activity", 2);
        checkOutIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(checkOutIntent);
        break;
    }


    // EVENT TRACKER
    EventData eventData = new EventData(
      this, "add_new_address", "addresses",
      "click", null, null, null, null);
    preferences.addUserTracking(eventData);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.relLayEdit:
        // Flips the label between EDIT and DONE. isEditing is then derived from the new label, so
        // the flag follows the label even if it started out of step.
        tvEdit.setText(tvEdit.getText().toString().equals("EDIT") ? "DONE" : "EDIT");
        isEditing = tvEdit.getText().toString().equals("DONE");
        // Refreshes the delivery list so its rows are rebound after the mode change. This needs
        // deliveryFragment and its adapter to exist.
        deliveryFragment.adapter.notifyDataSetChanged();
        break;
      case R.id.relLayBack:

        //  EVENT TRACKER
        EventData eventData = new EventData(
          this, "ic_grey_close", "addresses",
          "click", null, null, null, null);
        preferences.addUserTracking(eventData);

        finish();
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    isEditing = false;
  }

  @Override
  public void showProgress() {
    pbSelectAddress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    pbSelectAddress.setVisibility(View.GONE);
  }

  @Override
  public void showAddresses(List<Address> addresses) {
    relLayEdit.setVisibility(addresses.size() > 0 ? View.VISIBLE : View.GONE);
    deliveryFragment.addresses.clear();
    deliveryFragment.addresses.addAll(addresses);
    deliveryFragment.adapter.notifyDataSetChanged();
  }

  @Override
  public void showClosedAreaAlert() {
    // Logs the saved-address event with the flag set to true. For caller 1 it then shows the
    // closed dialog with a view-hours action; for any other caller value it saves the address and
    // finishes anyway.
    setLoading(true);

    if (backToActivity == 1) {
      CustomAlertBox.showWithCallbackAndButtons(
        this,
        "AH, BUMMER!",
        "We're closed in your area. We'll be open again soon!",
        null,
        "VIEW HOURS",
        "CANCEL",
        new CustomAlertBox.ResultListener() {
          @Override
          public void onResult(String text, String button) {
            // This compares string contents, so the branch runs whenever the dialog hands back the
            // view-hours action text.
            if (getString(R.string.custom_alert_action_view_hours).equals(text)) {
              Intent intent = new Intent(SelectAddressActivity.this, InformationActivity.class);
              startActivity(intent);
            }
          }
        },
        getString(R.string.custom_alert_action_view_hours),
        getString(R.string.custom_alert_action_exit),
        "View Hours").show();
    } else {
      saveAndFinish();
    }
  }

  @Override
  public void showUnavailableLocation() {
    // Follows the same split as showClosedAreaAlert, but logs the event with false. Caller 1 gets
    // a plain alert and stays on the screen; any other caller saves and finishes.
    setLoading(false);
    if (backToActivity == 1) {
      AlertDialogs.showAlert(SelectAddressActivity.this, "Sorry, Zume is not yet serving this location", "OK");
    } else {
      saveAndFinish();
    }
  }

  @Override
  public void showNoInternet() {

    // Reports the message through the same tracker call that showError uses, then shows the
    // dedicated offline alert.
    analyticsTracker.trackShareLink("There is no Internet connection. Please check.");

    AlertDialogs.showNoInternetAlert(SelectAddressActivity.this);
  }

  @Override
  public void showError(String message, String title) {

    analyticsTracker.trackShareLink(message);

    AlertDialogs.showAlert(SelectAddressActivity.this, message, title);
  }

  @Override
  public void onSaveSuccess() {
    saveAndFinish();
  }

  /**
   * selectedAddress must already be set. The address becomes the active one before setLoading
   * runs, and setLoading reads the active address back from preferences, so the event reports the
   * new choice. The result intent is empty, and the choice itself is kept in preferences.
   */
  private void saveAndFinish() {
    preferences.setActiveAddress(selectedAddress);
    analytics.setAddressProperty(selectedAddress.getAddress1());

    setLoading(true);

    setResult(RESULT_OK, new Intent());
    finish();
  }

  /**
   * Only logs an address-saved event. It sends the active address from preferences, whether the
   * caller value is 1, and the given flag.
   */
  private void setLoading(boolean isDefaultKitchen) {
    analyticsTracker.trackAddressSaved(preferences.getActiveAddress(), backToActivity == 1, isDefaultKitchen);
  }

  /**
   * Pager adapter backed by two parallel lists: index i of fragments and titles describes page i.
   * addFragment appends to both lists, which keeps them the same length for getItem, getCount and
   * getPageTitle.
   */
  final class TabsAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabsAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    public void addFragment(Fragment fragment, String title) {
      this.fragments.add(fragment);
      this.titles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }
  }
}
