package com.ixredex.app.models.datamodel;

import com.ixredex.app.models.datamodel.menuhome.Item;

import java.util.Objects;

/**
 * Wrapper class for cart items, contains item details and quantity.
 */
public final class CartItem {
    public int itemId;
    public Item item;
    public int quantity;

    /**
     * Constructor for new cart item, quantity is set to 1.
     *
     * @param item item to add to cart
     */
    public CartItem(final Item item) {
        // Item must not be null, since its id is read at construction.
        this.itemId = item.getId();
        this.item = item;
        this.quantity = 1;
    }

    @Override
    public boolean equals(final Object obj) {
        // Two cart items are equal only when id, quantity and item all match, so the same item at
        // a different quantity is not equal.
        if (this == obj) {
            return true;
        }
        // Only equals is overridden and hashCode is not, so equal items can still land in
        // different hash buckets.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final CartItem cartItem = (CartItem) obj;
        return itemId == cartItem.itemId &&
                quantity == cartItem.quantity &&
                Objects.equals(item, cartItem.item);
    }
}
