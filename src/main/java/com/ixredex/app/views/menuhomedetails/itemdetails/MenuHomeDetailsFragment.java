/*
 * Shows the detail page for one menu item. The host calls setParameters with the item, a mode, the
 * full item list and the item's index before the view exists, and onViewCreated builds the page
 * from those fields. That page includes Glide-loaded images, dietary badges, the names of the
 * neighboring items, tabs for toppings and a long description, and a collapsible nutrition panel.
 * Clicks are routed through onClick. It adjusts a quantity counter or toggles the nutrition panel,
 * and it passes navigation, add-to-order and nutrition requests to the host activity through
 * ItemNavigationListener, which onAttach requires the host to implement.
 */
package com.ixredex.app.views.menuhomedetails.itemdetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import dagger.android.support.AndroidSupportInjection;

import com.ixredex.app.R;
import com.ixredex.app.api.FeatureFlags;
import com.ixredex.app.models.datamodel.MenuItem;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.datamodel.menuhome.Assets;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.datamodel.menuhome.ItemLimit;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.CartValidator;
import com.ixredex.app.utils.di.AnalyticsTracker;
import com.ixredex.app.views.menuhomedetails.itemdetails.adapters.IngredientDescriptionAdapter;
import com.ixredex.app.views.menuhomedetails.itemdetails.adapters.ToppingListAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Handles clicks for its own views. Page state lives in the public fields set by setParameters,
 * alongside the injected context, tracker and preferences.
 */
public class MenuHomeDetailsFragment extends Fragment implements View.OnClickListener {
    /**
     * Injected context, used for colors, tab inflation, layout managers, drawables and tracking
     * events.
     */
    @Inject
    Context context;
    @BindView(R.id.relLayPizzaImage)
    RelativeLayout relLayPizzaImage;
    @Inject
    AnalyticsTracker itemTracker;
    @Inject
    AppPreferences preferences;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.linLayBack)
    LinearLayout linLayBack;
    @BindView(R.id.linLayForward)
    LinearLayout linLayForward;
    @BindView(R.id.ivMinus)
    ImageView ivMinus;
    @BindView(R.id.ivPlus)
    ImageView ivPlus;
    @BindView(R.id.ivPizzaImage)
    ImageView ivPizzaImage;
    @BindView(R.id.ivArrowUpDown)
    ImageView ivArrowUpDown;
    @BindView(R.id.tvItemName)
    TextView tvItemName;
    @BindView(R.id.tvGf)
    TextView tvGf;
    @BindView(R.id.tvVegetarian)
    TextView tvVegetarian;
    @BindView(R.id.tvSpicy)
    TextView tvSpicy;
    @BindView(R.id.tvAllergens)
    TextView tvAllergens;
    @BindView(R.id.tvLongDescription)
    TextView tvLongDescription;
    @BindView(R.id.tvItemDescription)
    TextView tvItemDescription;
    @BindView(R.id.tvShowDetails)
    TextView tvShowDetails;
    @BindView(R.id.tvItemPrice)
    TextView tvItemPrice;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.rvMenuHomeDetailsIngredientList)
    RecyclerView rvMenuHomeDetailsIngredientList;
    @BindView(R.id.tvItemBack)
    TextView tvItemBack;
    @BindView(R.id.tvItemForward)
    TextView tvItemForward;
    @BindView(R.id.rvIngredientDescriptionList)
    RecyclerView rvIngredientDescriptionList;
    @BindView(R.id.relLaySpicy)
    RelativeLayout relLaySpicy;
    @BindView(R.id.relLayVeg)
    RelativeLayout relLayVeg;
    @BindView(R.id.relLayGf)
    RelativeLayout relLayGf;
    @BindView(R.id.linLayShowDetails)
    LinearLayout linLayShowDetails;
    @BindView(R.id.linLayNutritionDetails)
    LinearLayout linLayNutritionDetails;
    @BindView(R.id.ivNutritionImage)
    ImageView ivNutritionImage;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.relLayBack)
    RelativeLayout relLayBack;
    @BindView(R.id.relLayActionBar)
    RelativeLayout relLayActionBar;
    @BindView(R.id.tvPageName)
    TextView tvPageName;
    @BindView(R.id.relLayBackBtn)
    RelativeLayout relLayBackBtn;
    @BindView(R.id.linLayAboutItem)
    LinearLayout linLayAboutItem;
    @BindView(R.id.linLayToppings)
    LinearLayout linLayToppings;
    @BindView(R.id.tabLayout)
    android.support.design.widget.TabLayout tabLayout;

    /**
     * Only the value 3 lets the add button and plus icon be enabled (when the item is also
     * available) and lets the add button text follow the quantity.
     */
    public int mode;


    /**
     * Index of item within items. It decides which neighbor names are shown and which index the
     * back and forward requests carry.
     */
    public int position;
    public Item item;
    private IngredientDescriptionAdapter ingredientAdapter;
    /**
     * Host activity, captured in onAttach. It receives navigation, add-to-order and nutrition
     * requests.
     */
    private ItemNavigationListener listener;

    public ArrayList<Item> items;


    /**
     * Stores param1 in the arguments under the key msg. The item data must still be supplied
     * separately through setParameters.
     */
    public static MenuHomeDetailsFragment newInstance(String param1) {
        MenuHomeDetailsFragment fragment = new MenuHomeDetailsFragment();
        Bundle args = new Bundle();
        args.putString("msg", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the public fields that the view is built from; call before the view is created.
     */
    public void setParameters(Item item, int mode, ArrayList<Item> items, int position) {
        this.item = item;
        this.mode = mode;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onAttach(Context context) {
        // Dagger fills the @Inject fields here, before super.onAttach, so they are ready by the
        // time onCreateView and onViewCreated run.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException, not later on the first click.
        if (context instanceof ItemNavigationListener) {
            listener = (ItemNavigationListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View cartFragment = inflater.inflate(R.layout.fragment_menu_home_details, container, false);
        // Binds every @BindView field to the inflated tree. onViewCreated depends on these
        // bindings already existing.
        ButterKnife.bind(this, cartFragment);


        return cartFragment;
    }

    /**
     * Rewrites the button label only in mode 3. For example, qty 2 gives "ADD 2 TO ORDER " (with a
     * trailing space); in other modes the label is left unchanged.
     */
    private void updateAddButton(int qty) {

        if (mode == 3) {
            String text = "ADD " + qty + " TO ORDER ";
            btnAdd.setText(text);
        }
    }

    /**
     * Builds the text appended to the about tab title. The category name is trimmed and
     * uppercased, then prefixed with a space; a null or blank category gives " ITEM".
     */
    private String getCategorySuffix() {
        String categoryName = item.getCategoryName() == null ? "" : item.getCategoryName().trim().toUpperCase();
        if(categoryName.equals("SALADS") || categoryName.equals("DRINKS") || categoryName.equals("SWEETS")) {
            // Drops the trailing S for these three plural names, so "salads" becomes " SALAD". Any
            // other category is kept whole, so "pizza" becomes " PIZZA".
            categoryName = " " + categoryName.substring(0, categoryName.length() - 1);
        } else if (categoryName == null || categoryName.isEmpty()) {
            categoryName = " ITEM";
        } else {
            categoryName = " " + categoryName;
        }

        return categoryName;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sizes the header image area from the screen width. For example, a width of 1080 px gives
        // 1080 / 2 + 240 = 780 px.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height1 = (width / 2) + 240;
        relLayPizzaImage.getLayoutParams().height = height1;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Once the scroll passes 50 px short of the header's bottom (730 px in the example
                // above), the action bar with the page name replaces the floating back button.
                // Scrolling back up swaps them again.
                if (scrollView.getScrollY() >= (height1 - 50)) {
                    relLayActionBar.setVisibility(View.VISIBLE);
                    relLayBackBtn.setVisibility(View.GONE);

                } else {
                    relLayActionBar.setVisibility(View.INVISIBLE);
                    relLayBackBtn.setVisibility(View.VISIBLE);
                }
            }
        });


        Assets itemImage = item.getAssets();
        // Only the first product-details asset is shown. If there is no asset list, or it is
        // empty, or its URL is empty, the image view is left as it is.
        if (itemImage != null && itemImage.getProductDetailsPage() != null && itemImage.getProductDetailsPage().size() > 0) {
            String productImageUrl = itemImage.getProductDetailsPage().get(0).getUrl();

            if (productImageUrl != null && !TextUtils.isEmpty(productImageUrl)) {

                Glide.with(this)
                        .load(productImageUrl)
                        .placeholder(R.drawable.img_zume_menu_placeholder)
                        .dontAnimate()
                        .into(ivPizzaImage);
            }
        }

        String itemName = item.getName();
        if (itemName != null && !TextUtils.isEmpty(itemName)) {
            tvItemName.setText(itemName);
            // The name is also the action bar title shown after scrolling. When the name is
            // missing, both views are cleared.
            tvPageName.setText(itemName);
        } else {
            tvItemName.setText("");
            tvPageName.setText("");
        }

        String description = item.getMenuDescription();
        if (description != null && !TextUtils.isEmpty(description)) {
            tvItemDescription.setText(description);
        } else {
            tvItemDescription.setText("");
        }

        String price = item.getPrice();
        if (price != null && !TextUtils.isEmpty(price)) {
            // The price string is shown as given with a dollar sign in front, for example "12.50"
            // becomes "$12.50".
            tvItemPrice.setText("$" + price);

        } else {
            tvItemPrice.setText("");
        }

        // Each dietary badge and its container show only when that flag is true. A null flag hides
        // them just as false does.
        Boolean glutenFree = item.getClassifications().getGlutenFree();
        if (glutenFree != null && glutenFree) {

            if (glutenFree) {
                tvGf.setVisibility(View.VISIBLE);
                relLayGf.setVisibility(View.VISIBLE);

            } else {
                tvGf.setVisibility(View.GONE);
                relLayGf.setVisibility(View.GONE);
            }

        } else {
            tvGf.setVisibility(View.GONE);
            relLayGf.setVisibility(View.GONE);
        }

        Boolean vegetarian = item.getClassifications().getVegetarian();
        if (vegetarian != null) {
            if (vegetarian) {
                tvVegetarian.setVisibility(View.VISIBLE);
                relLayVeg.setVisibility(View.VISIBLE);
            } else {
                tvVegetarian.setVisibility(View.GONE);
                relLayVeg.setVisibility(View.GONE);
            }
        } else {
            tvVegetarian.setVisibility(View.GONE);
            relLayVeg.setVisibility(View.GONE);
        }

        Boolean spicy = item.getClassifications().getSpicy();
        if (spicy != null) {
            if (spicy) {
                tvSpicy.setVisibility(View.VISIBLE);
                relLaySpicy.setVisibility(View.VISIBLE);
            } else {
                tvSpicy.setVisibility(View.GONE);
                relLaySpicy.setVisibility(View.GONE);
            }
        } else {
            tvSpicy.setVisibility(View.GONE);
            relLaySpicy.setVisibility(View.GONE);
        }

        // Neighbor names wrap around the list. With 5 items, position 4 shows item 3 as back and
        // item 0 as forward, while position 0 shows item 4 as back and item 1 as forward.
        if (position == items.size() - 1) {
            tvItemBack.setText(items.get(position - 1).getName());
            tvItemForward.setText(items.get(0).getName());
        } else if (position == 0) {
            tvItemBack.setText(items.get(items.size() - 1).getName());
            tvItemForward.setText(items.get(position + 1).getName());
        } else {
            tvItemBack.setText(items.get(position - 1).getName());
            tvItemForward.setText(items.get(position + 1).getName());
        }

        ItemLimit availability = item.getAvailability();
        // An item with no availability data counts as available. Otherwise CartValidator decides.
        Boolean available = true;
        if (availability != null) {
            available = CartValidator.isAvailable(availability);
        }
        // Adding is only possible in mode 3 for an available item. The minus icon is not changed
        // here.
        if (3 == mode && available) {
            btnAdd.setEnabled(true);
            ivPlus.setClickable(true);

        } else {
            btnAdd.setEnabled(false);
            ivPlus.setClickable(false);

        }

        // All of the page's click targets share onClick, which tells them apart by view id.
        ivPlus.setOnClickListener(this);
        ivMinus.setOnClickListener(this);
        linLayBack.setOnClickListener(this);
        linLayForward.setOnClickListener(this);
        relLayBack.setOnClickListener(this);
        relLayBackBtn.setOnClickListener(this);
        btnAdd.setOnClickListener(this);

        int tabSelectedColor = ContextCompat.getColor(context, R.color.color_interaction_red);
        int tabUnselectedColor = ContextCompat.getColor(context, R.color.color_secondary_text);


        // Inflated without a parent, which is why the lint warning is suppressed. The layout's
        // root must be a TextView for this cast to work.
        @SuppressLint("InflateParams")
        final TextView tabTitle1 = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_custom_tab, null);

        // First case: the item has toppings. A toppings tab is shown selected, with the toppings
        // panel visible and the about panel hidden.
        if(tabTitle1 != null && item.getToppings() != null && item.getToppings().size() > 0) {
            tabTitle1.setText(getResources().getString(R.string.about_item_tab1));
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabTitle1));
            tabTitle1.setTextColor(tabSelectedColor);
            linLayToppings.setVisibility(View.VISIBLE);
            linLayAboutItem.setVisibility(View.GONE);
            if (item.getLongDescriptor() != null && !item.getLongDescriptor().isEmpty()) {
                @SuppressLint("InflateParams")
                final TextView tabTitle2 = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_custom_tab, null);
                if (tabTitle2 != null) {

                    // The second tab's title is the about string plus the category suffix, for
                    // example " DRINK" for a drinks item.
                    tabTitle2.setText(getResources().getString(R.string.about_item_tab2) + getCategorySuffix());
                    tabLayout.addTab(tabLayout.newTab().setCustomView(tabTitle2));
                    tabTitle2.setTextColor(tabUnselectedColor);
                }
                if (tabTitle1 != null && tabTitle2 != null) {
                    // Only added when both tabs exist. Tab 0 shows toppings and any other tab
                    // shows the about panel, and the text colors swap to mark which tab is
                    // selected.
                    tabLayout.addOnTabSelectedListener(new android.support.design.widget.TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(android.support.design.widget.TabLayout.Tab tab) {
                            if (tab.getPosition() == 0) {
                                tabTitle1.setTextColor(tabSelectedColor);
                                tabTitle2.setTextColor(tabUnselectedColor);
                                linLayAboutItem.setVisibility(View.GONE);
                                linLayToppings.setVisibility(View.VISIBLE);

                                AnalyticsTracker tracker = itemTracker;
                                int itemId = item.getId();
                                // When legacy analytics is off, the cart's menu item is looked up
                                // by this item's id, and a toppings-tab event is sent with its id,
                                // name, menu name and the platform "android".
                                if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
                                    MenuItem menuItem = tracker.cart.getMenuItems().get(itemId);
                                    Properties properties = new Properties();
                                    properties.putValue(tracker.properties.itemId, menuItem.getItem().getId());
                                    properties.putValue(tracker.properties.itemName, menuItem.getItem().getName());
                                    properties.putValue(tracker.properties.menuName, menuItem.getMenuName());
                                    properties.putValue(tracker.properties.platform, "android");
                                    Analytics.with(tracker.context).track(tracker.events.toppingsTabSelected, properties);
                                }
                            } else {
                                tabTitle1.setTextColor(tabUnselectedColor);
                                tabTitle2.setTextColor(tabSelectedColor);
                                linLayToppings.setVisibility(View.GONE);
                                linLayAboutItem.setVisibility(View.VISIBLE);

                                AnalyticsTracker tracker = itemTracker;
                                int itemId = item.getId();
                                // Sends the same properties as the toppings branch, but under the
                                // aboutItemTabSelected event.
                                if (!FeatureFlags.isLegacyAnalyticsEnabled()) {
                                    MenuItem menuItem = tracker.cart.getMenuItems().get(itemId);
                                    Properties properties = new Properties();
                                    properties.putValue(tracker.properties.itemId, menuItem.getItem().getId());
                                    properties.putValue(tracker.properties.itemName, menuItem.getItem().getName());
                                    properties.putValue(tracker.properties.menuName, menuItem.getMenuName());
                                    properties.putValue(tracker.properties.platform, "android");
                                    Analytics.with(tracker.context).track(tracker.events.aboutItemTabSelected, properties);
                                }
                            }
                        }

                        @Override
                        public void onTabUnselected(android.support.design.widget.TabLayout.Tab tab) {
                        }

                        @Override
                        public void onTabReselected(android.support.design.widget.TabLayout.Tab tab) {
                        }
                    });
                }
            }
            // With toppings present, the show-details row and the tab strip stay visible, even
            // when there is only the one toppings tab.
            linLayShowDetails.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
        } else if (tabTitle1 != null && item.getLongDescriptor() != null && !item.getLongDescriptor().isEmpty()) {
            tabTitle1.setText(getResources().getString(R.string.about_item_tab2) + getCategorySuffix());
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabTitle1));
            tabTitle1.setTextColor(tabSelectedColor);
            linLayShowDetails.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            linLayToppings.setVisibility(View.GONE);
            linLayAboutItem.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
            linLayToppings.setVisibility(View.GONE);
            linLayAboutItem.setVisibility(View.GONE);
        }

        // Toppings are laid out in a two-column grid. The same toppings list also feeds the
        // one-column ingredient description list further down.
        rvMenuHomeDetailsIngredientList.setLayoutManager(new GridLayoutManager(context, 2));
        rvMenuHomeDetailsIngredientList.setAdapter(new ToppingListAdapter(item.getToppings()));

        // The allergens label appears whenever either tab has content, meaning non-empty toppings
        // or a non-empty long description.
        if ((item.getToppings() != null && item.getToppings().size() > 0) || !TextUtils.isEmpty(item.getLongDescriptor())) {
            tvAllergens.setVisibility(View.VISIBLE);

        } else {
            tvAllergens.setVisibility(View.GONE);
        }

        tvLongDescription.setText(item.getLongDescriptor());

        linLayShowDetails.setOnClickListener(this);

        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
        int width2 = displayMetrics2.widthPixels;


        // The first mobile nutrition image is loaded at full screen width and one third of that
        // height. For example, 1080 px gives 1080 by 360.
        if (item.getAssets() != null && item.getAssets().getNutritionFactsMobile() != null
                && !item.getAssets().getNutritionFactsMobile().isEmpty()) {
            Glide.with(this)
                    .load(item.getAssets().getNutritionFactsMobile().get(0).getUrl())
                    .override(width2, width2 / 3)
                    .into(ivNutritionImage);
        }


        rvIngredientDescriptionList.setLayoutManager(new LinearLayoutManager(context));
        ingredientAdapter = new IngredientDescriptionAdapter(item.getToppings());

        rvIngredientDescriptionList.setAdapter(ingredientAdapter);


    }


    @Override
    public void onClick(View v) {
        // Each case below matches one of the click targets registered in onViewCreated.
        switch (v.getId()) {
            case R.id.ivPlus:
                // The counter text is parsed as an integer, so tvCount must always hold a number.
                // Anything else makes Integer.parseInt throw.
                String webCountPlus = tvCount.getText().toString();
                if (webCountPlus != null && !webCountPlus.isEmpty()) {
                    int i = Integer.parseInt(webCountPlus) + 1;
                    tvCount.setText(String.valueOf(i));
                    updateAddButton(i);

                }
                // Tracks an added action on every plus click, even when the counter text is empty
                // and nothing changed.
                itemTracker.trackItemAdded(item.getId(), com.ixredex.app.utils.di.AnalyticsTracker.CartActions.added);
                break;
            case R.id.ivMinus:
                String webCountMinus = tvCount.getText().toString();
                // Decrements only while the count is above 1, so the quantity never drops below 1.
                // The removed action is tracked even when the count stays the same.
                if (webCountMinus != null && !webCountMinus.isEmpty() && Integer.parseInt(webCountMinus) > 1) {
                    int i = Integer.parseInt(webCountMinus) - 1;
                    tvCount.setText(String.valueOf(i));
                    updateAddButton(i);
                }
                itemTracker.trackItemAdded(item.getId(), com.ixredex.app.utils.di.AnalyticsTracker.CartActions.removed);
                break;
            case R.id.linLayBack:

                // Stepping back from the first item wraps to the last one. The direction flag is
                // false only on this wrap, and true for an ordinary step back.
                if (position == 0) {
                    listener.navigateToItem(items.size() - 1, false);
                } else {
                    listener.navigateToItem(position - 1, true);
                }

                break;
            case R.id.linLayForward:
                // Stepping forward from the last item wraps to index 0, again with the flag set to
                // false.
                if (position == items.size() - 1) {
                    listener.navigateToItem(0, false);
                } else {
                    listener.navigateToItem(position + 1, true);
                }
                break;

            case R.id.linLayShowDetails:

                // Toggles the nutrition panel, its arrow icon and the label text. The host is
                // asked for nutrition data only when the panel opens, not when it closes.
                if (linLayNutritionDetails.getVisibility() == View.VISIBLE) {
                    linLayNutritionDetails.setVisibility(View.GONE);
                    ivArrowUpDown.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_drop_down_blue));
                    tvShowDetails.setText("SHOW ALL NUTRITION INFORMATION");

                } else {
                    linLayNutritionDetails.setVisibility(View.VISIBLE);
                    ivArrowUpDown.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_drop_up_blue));
                    tvShowDetails.setText("HIDE ALL NUTRITION INFORMATION");
                    listener.showItemNutrition(item.getId());
                }
                break;
            case R.id.btnAdd:
                String webCountAdd = tvCount.getText().toString();

                if (webCountAdd != null && !webCountAdd.isEmpty()) {
                    // Passes the item together with the quantity currently shown in the counter.
                    int i = Integer.parseInt(webCountAdd);
                    listener.addItemToOrder(item, i);
                }

                break;

            case R.id.relLayBack:
            case R.id.relLayBackBtn:
                // Both back controls record a back/ingredients/click tracking event tagged with
                // the item id, then close the hosting activity.
                EventData eventData = new EventData(context, "back", "ingredients", "click", Integer.toString(item.getId()), null, null, null);
                preferences.addUserTracking(eventData);
                getActivity().finish();
                break;

        }
    }

    /**
     * Contract the hosting activity must fulfil. Requests are passed up through this interface
     * instead of being handled in the fragment.
     */
    public interface ItemNavigationListener {
        /**
         * position is an index into the items list. isDirectionForward is true for an ordinary
         * step in either direction and false when the step wraps around the end of the list.
         */
        void navigateToItem(int position, boolean isDirectionForward);

        void addItemToOrder(Item item, int count);

        void showItemNutrition(int itemId);
    }
}
