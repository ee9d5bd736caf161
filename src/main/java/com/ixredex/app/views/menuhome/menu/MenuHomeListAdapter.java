/*
 * Feeds a RecyclerView with the menu home list: a deals card first, then one row per MenuItem,
 * then a trailing spacer row. getItemViewType picks the row kind from the position and from
 * whether a MenuItem carries an Item. onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it. Item rows show name, image, description, price and diet tags, and
 * their sold-out display and add button depend on the mode passed in. Taps on the deals card, on a
 * row and on its add button go back through actionListener via the small click listener classes.
 */
package com.ixredex.app.views.menuhome.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.MenuItem;
import com.ixredex.app.models.datamodel.MenuItemCategory;
import com.ixredex.app.models.datamodel.menuhome.AssetMenu;
import com.ixredex.app.models.datamodel.menuhome.Assets;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.datamodel.menuhome.ItemLimit;
import com.ixredex.app.utils.CartValidator;
import com.ixredex.app.views.menuhome.menu.viewholders.ViewHolderMenuHomeListDeals;
import com.ixredex.app.views.menuhome.menu.viewholders.ViewHolderMenuHomeListHeader;
import com.ixredex.app.views.menuhome.menu.viewholders.ViewHolderMenuHomeListItem;
import com.ixredex.app.views.menuhome.menu.viewholders.ViewHolderMenuHomeListPlain;

import java.util.ArrayList;

public class MenuHomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "com.ixredex.app.views.menuhome.menu.a";

    /**
     * View type ids returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so the four values must stay distinct.
     */
    private final int TYPE_HEADER = 1;
    private final int TYPE_ITEM = 2;
    private final int TYPE_DEALS = 3;
    private final int TYPE_EMPTY = 4;

    /**
     * Body rows of the list, held by reference as passed in. An entry whose getItem() is null is
     * drawn as a category header; any other entry is drawn as an item.
     */
    private ArrayList<MenuItem> menuItems;
    /**
     * Only compared with 2 and 3. In mode 2 every item row shows its add button, which stays
     * disabled. In mode 3 the item's availability decides between the add button and the sold-out
     * display.
     */
    private int mode;
    private Context context;
    /**
     * Only controls whether the deals card in row 0 is visible; the row itself is always counted.
     */
    private boolean showDeals;

    /**
     * Package-private so the click listener classes in this package can reach it; it receives
     * every row, add and deals tap.
     */
    ItemActionListener actionListener;

    public MenuHomeListAdapter(Context context, ArrayList<MenuItem> menuItems,
                               int mode, ItemActionListener actionListener,
                               boolean showDeals) {
        this.context = context;
        this.menuItems = menuItems;
        this.mode = mode;
        this.showDeals = showDeals;
        this.actionListener = actionListener;
    }

    /**
     * The last position is the spacer, position 0 is the deals card, and a position p in between
     * maps to menuItems[p - 1]. With three menu items the count is 5: position 0 is deals, 1 to 3
     * come from the list, and 4 is the spacer. The last-position check runs first, so with an
     * empty list position 1 is the spacer and the list is never read.
     */
    @Override
    public final int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_EMPTY;
        }

        if (position == 0) {
            return TYPE_DEALS;
        }

        MenuItem menuitem = menuItems.get(position - 1);
        if (menuitem.getItem() == null) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                view = inflater.inflate(R.layout.item_menu_home_header, parent,
                        false);
                viewHolder = new ViewHolderMenuHomeListHeader(view);
                break;
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.item_menu_home_list_item, parent,
                        false);
                viewHolder = new ViewHolderMenuHomeListItem(view);
                break;
            case TYPE_DEALS:
                view = inflater.inflate(R.layout.item_menu_home_list_deals, parent,
                        false);
                viewHolder = new ViewHolderMenuHomeListDeals(view);
                break;
            case TYPE_EMPTY:
                view = inflater.inflate(R.layout.item_menu_home_list_empty_view, parent,
                        false);
                viewHolder = new ViewHolderMenuHomeListPlain(view);
                break;
            // Any unknown view type falls back to the header layout and holder, which matches the
            // header branch in onBindViewHolder.
            default:
                view = inflater.inflate(R.layout.item_menu_home_header, parent,
                        false);
                viewHolder = new ViewHolderMenuHomeListHeader(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 final int position) {
        // The spacer row has nothing to bind.
        if (viewHolder.getItemViewType() == TYPE_EMPTY) {
            return;
        }
        // The deals row reads no list data. It is collapsed with GONE rather than removed when
        // showDeals is false, and a tap goes to onDealsClicked.
        if (viewHolder.getItemViewType() == TYPE_DEALS) {
            ViewHolderMenuHomeListDeals holder = (ViewHolderMenuHomeListDeals) viewHolder;
            holder.cardViewDeals.setVisibility(showDeals ? View.VISIBLE : View.GONE);
            holder.cardViewDeals.setOnClickListener(new DealsClickListener(this));
            return;
        }

        //adjust position for the deals row
        int itemPos = position - 1;
        MenuItem menuItem = menuItems.get(itemPos);
        switch (viewHolder.getItemViewType()) {
            case TYPE_ITEM:
                ViewHolderMenuHomeListItem holder = (ViewHolderMenuHomeListItem) viewHolder;
                Item item = menuItem.getItem();
                MenuItemCategory parent = menuItem.getMenuItemCategory();
                ItemLimit limit = item.getAvailability();
                // A missing availability limit counts as available; otherwise CartValidator
                // decides.
                Boolean isAvailable = limit != null ? CartValidator.isAvailable(limit).booleanValue() : true;
                String title = item.getName();
                if (title != null && !TextUtils.isEmpty(title)) {
                    holder.tVPizzaName.setText(title);
                } else {
                    holder.tVPizzaName.setText("");
                }
                Assets assets = item.getAssets();
                ImageView imageView = holder.iVPizzaImage;
                // The image comes from the URL of the first menu asset. With no assets, no menu
                // list, an empty list, a null first entry or an empty URL, the view is made
                // INVISIBLE so the row keeps its layout height.
                if (assets != null && assets.getMenu() != null
                        && assets.getMenu().size() > 0) {
                    AssetMenu assetMenu = assets.getMenu().get(0);
                    if (assetMenu != null) {
                        String url = assetMenu.getUrl();
                        if (url != null && !TextUtils.isEmpty(url)) {
                            imageView.setVisibility(View.VISIBLE);
                            // Glide loads the URL into the image view with the
                            // placeholder drawable.
                            com.bumptech.glide.Glide.with(context)
                                    .load(url)
                                    .placeholder(R.drawable.img_zume_menu_placeholder)
                                    .dontAnimate().into(imageView);
                        } else {
                            imageView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        imageView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }

                //now handle the availability criteria
                if ((3 == mode && isAvailable) ||
                        2 == mode) {
                    // Reached for every item in mode 2 and for available items in mode 3: the
                    // sold-out label and overlay are hidden and the add button is shown.
                    holder.tVSoldOutLbl.setVisibility(View.GONE);
                    holder.btnAdd.setVisibility(View.VISIBLE);
                    holder.soldOutView.setVisibility(View.GONE);
                } else if ((3 == mode) && !isAvailable) {
                    //not available
                    //show a label - sold-out
                    holder.tVSoldOutLbl.setVisibility(View.VISIBLE);
                    // Mode 3 with an unavailable item: the sold-out label and overlay are shown
                    // and the add button is hidden.
                    holder.btnAdd.setVisibility(View.GONE);
                    holder.soldOutView.setVisibility(View.VISIBLE);
                }

                // The spicy tag shows only for a true flag; null and false both hide it with GONE.
                Boolean isSpicyItem = item.getClassifications().getSpicy();
                TextView spicytagview = holder.tvSpicy;
                if (isSpicyItem != null) {
                    if (isSpicyItem) {
                        spicytagview.setVisibility(View.VISIBLE);
                    } else {
                        spicytagview.setVisibility(View.GONE);
                    }
                } else {
                    spicytagview.setVisibility(View.GONE);
                }

                String description = item.getMenuDescription();
                if (description != null && !TextUtils.isEmpty(description)) {
                    String descr;
                    //indent the text when the spicy tag is shown
                    if (isSpicyItem != null && isSpicyItem) {
                        // Leading spaces push the description clear of the spicy tag, and they are
                        // added only when that tag is shown.
                        descr = "            " + description;
                    } else {
                        descr = description;
                    }
                    holder.tVPizzaIngredients.setText(descr);
                } else {
                    holder.tVPizzaIngredients.setText("");
                }

                String price = item.getPrice();
                // Drops a fraction of exactly "00" or "0": "12.00" and "12.0" both become "12",
                // "12.50" stays as it is, a price with no dot is unchanged, and null or empty
                // becomes "". Because split discards trailing empty strings, "12." gives one part
                // and is kept as "12.".
                price = price == null ? "" : !TextUtils.isEmpty(price) ? price.contains(".") ? price.split("\\.").length == 1 ? price : price.split("\\.")[1].equalsIgnoreCase("00") ? price.split("\\.")[0] : price.split("\\.")[1].equalsIgnoreCase("0") ? price.split("\\.")[0] : price : price : "";
                // The dollar sign is always prefixed, so a null or empty price is shown as "$".
                price = String.format("%s%s", "$", price);
                holder.tVPizzaPrice.setText(price);

                //Gluten free tag
                Boolean isGF = item.getClassifications().getGlutenFree();
                // Unlike the spicy and vegetarian tags, which use GONE, the gluten free tag hides
                // with INVISIBLE and keeps its space.
                TextView tvGlutenFreetag = holder.tvGf;
                if (isGF != null && isGF) {
                    if (isGF) {
                        tvGlutenFreetag.setVisibility(View.VISIBLE);
                    } else {
                        tvGlutenFreetag.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvGlutenFreetag.setVisibility(View.INVISIBLE);
                }

                //Vegetarian
                Boolean isVegetarian = item.getClassifications().getVegetarian();
                TextView tvVegetarian = holder.tvVegetarian;
                if (isVegetarian != null) {
                    if (isVegetarian) {
                        tvVegetarian.setVisibility(View.VISIBLE);
                    } else {
                        tvVegetarian.setVisibility(View.GONE);
                    }
                } else {
                    tvVegetarian.setVisibility(View.GONE);
                }

                // A tap anywhere on the row reports the item through onItemClicked.
                holder.linLayItemHomeMenu.setOnClickListener(new ItemClickListener(this, item, parent));

                //the add button is enabled only in mode 3 for available items
                if (3 == mode && isAvailable) {
                    // The add button is enabled only in mode 3 for an available item, so in mode 2
                    // it is visible but disabled. A listener is set on every bind, but a disabled
                    // button delivers no clicks, so onAddClicked fires only when the button is
                    // enabled.
                    holder.btnAdd.setEnabled(true);
                } else {
                    holder.btnAdd.setEnabled(false);
                }

                //hook up click listener
                holder.btnAdd.setOnClickListener(new AddItemClickListener(this, item, parent));

                break;

            case TYPE_HEADER:
            default:
                // Header rows, and any view type not matched above, bind only the category name.
                ViewHolderMenuHomeListHeader holder1 = (ViewHolderMenuHomeListHeader) viewHolder;
                MenuItemCategory category = menuItem.getMenuItemCategory();
                bindHeader(holder1, category);
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // Two rows beyond the list: the deals card at the start and the spacer at the end.
        return menuItems.size() + 2;
    }

    /**
     * A null or empty category name shows as blank text, and the date field is always hidden on
     * these headers.
     */
    private static void bindHeader(ViewHolderMenuHomeListHeader holder, MenuItemCategory category) {
        String headerPlaceholder = category.getName() != null && !TextUtils.isEmpty(category.getName())
                ? category.getName() : "";
        holder.tvMenuHomeHeaderTitle.setText(headerPlaceholder);
        holder.tvDate.setVisibility(View.GONE);
    }

    /**
     * Callbacks for row, add and deals taps, invoked from the click listener classes through
     * actionListener.
     */
    public interface ItemActionListener {
        void onItemClicked(Item item);

        void onAddClicked(Item item);

        void onDealsClicked();
    }
}
