/*
 * Binds a list of orders to RecyclerView rows. Each row shows the order number, a short date, a
 * computed total, the first address line, an item summary with repeat counts, and an optional
 * refund amount. The order status decides the rest of the row. Orders that are not in status 5 or
 * 6 show a track button and a status line. Orders in status 5 or 6 make the whole row clickable
 * instead. Either click records an analytics event and reports the order's id and user id to the
 * listener supplied at construction.
 */
package com.ixredex.app.views.orderhistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixredex.app.R;
import com.ixredex.app.models.analytics.EventData;
import com.ixredex.app.models.network.responsemodels.order.Order;
import com.ixredex.app.models.network.responsemodels.order.OrderName;
import com.ixredex.app.utils.AppPreferences;
import com.ixredex.app.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public final class OrderHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * The list is held as passed in, not copied, so the caller's later changes show up in
     * getItemCount and in the count sent with each click event.
     */
    private ArrayList<Order> orders;
    private Context context;
    private OnOrderSelectedListener listener;
    private AppPreferences analytics;

    public interface OnOrderSelectedListener
    {
        void onOrderSelected(int id, int userId);
    }

    public OrderHistoryAdapter(Context context, ArrayList<Order> orders, OnOrderSelectedListener listener)
    {
        this.context = context;
        this.orders = orders;
        this.listener = listener;
        // Fetched once here and reused by every click handler to record tracking events.
        this.analytics = AppPreferences.getInstance(context);
    }

    @Override
    public int getItemCount()
    {
        return this.orders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history, parent, false);
        return new ViewHolderOrderHistoryList(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final ViewHolderOrderHistoryList myHolder = (ViewHolderOrderHistoryList)holder;
        // Every view a branch below changes is set again in the opposite branch, because holders
        // are recycled and would otherwise keep state from an earlier order.
        final Order currentOrder = orders.get(position);

        myHolder.tvOrderId.setText("Order #" + currentOrder.id);

        // set date
        myHolder.tvDate.setText(formatDate(currentOrder.createdAt));

        //set order price
        Integer orderTotal = currentOrder.subtotal;
        // Total is subtotal plus tax, minus coupon, minus credit, and each adjustment is applied
        // only when it is non-null and positive. For example, subtotal 1200, tax 100, coupon 300
        // and null credit give 1000.
        Integer fee = currentOrder.tax;
        Integer discount = currentOrder.couponValue;
        Integer credit = currentOrder.creditValue;

        if (fee != null && fee > 0)
        {
            orderTotal = orderTotal + fee;
        }

        if (discount != null && discount > 0)
        {
            orderTotal = orderTotal - discount;
        }

        if (credit != null && credit > 0)
        {
            orderTotal = orderTotal - credit;
        }

        // A total of zero or less shows FREE instead of a price. For example, subtotal 500 with a
        // coupon of 600 gives -100, which displays as FREE.
        myHolder.tvOrderTotal.setText(orderTotal != null && orderTotal > 0 ? AppUtils.formatPrice(orderTotal) : "FREE");

        // set address
        if(currentOrder.deliveryAddress != null && !TextUtils.isEmpty(currentOrder.deliveryAddress.getAddress1()))
        {
            myHolder.tvAddress.setText(currentOrder.deliveryAddress.getAddress1());
        }
        else
        {
            // Cleared, so a recycled holder doesn't keep the address of a previous order.
            myHolder.tvAddress.setText("");
        }

        // Duplicate item names are collapsed into counts, so three identical entries read as one
        // name followed by (3).
        String orderDetails = buildItemSummary(currentOrder.inventory);
        myHolder.tvOrderItems.setText(orderDetails);

        // check if order has been refunded
        if(currentOrder.refundValue != null && currentOrder.refundValue > 0)
        {
            myHolder.tvOrderRefund.setText(AppUtils.formatPrice(currentOrder.refundValue));
            myHolder.tvOrderRefund.setVisibility(View.VISIBLE);
            myHolder.vLine.setVisibility(View.VISIBLE);
        }
        else
        {
            // Only the refund branch sets text and makes the view VISIBLE again after recycling.
            myHolder.tvOrderRefund.setVisibility(View.GONE);
            myHolder.vLine.setVisibility(View.GONE);
        }

        // check if order has been cancelled
        if(currentOrder.status == 6)
        {
            // Status 6 marks the row cancelled and dims the address text to the secondary colour.
            myHolder.tvCancelledLabel.setVisibility(View.VISIBLE);
            myHolder.tvAddress.setTextColor(context.getResources().getColor(R.color.color_secondary_text));
        }
        else
        {
            myHolder.tvCancelledLabel.setVisibility(View.GONE);
            myHolder.tvAddress.setTextColor(context.getResources().getColor(R.color.color_primary_text));
        }

        // orders in status 5 or 6 get no track button
        if(currentOrder.status != 6 && currentOrder.status != 5)
        {
            // The listener is replaced on every bind, so the click always reports the order
            // currently bound to this holder.
            myHolder.cvTrackButton.setVisibility(View.VISIBLE);
            myHolder.btnTrack.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The value label carries the size of the whole list, not the row's position.
                    EventData eventData = new EventData(context, "order", "history", "click", null, null, Integer.toString(orders.size()), null);
                    analytics.addUserTracking(eventData);
                    listener.onOrderSelected(currentOrder.id, currentOrder.userId);
                }
            });

            // Only statuses 1 to 3 have status text; any other value clears what the recycled
            // holder had.
            switch (currentOrder.status)
            {
                case 1:
                    myHolder.tvOrderStatus.setText("Preparing your order");
                    break;

                case 2:
                    myHolder.tvOrderStatus.setText("Pielot en route");
                    break;

                case 3:
                    myHolder.tvOrderStatus.setText("Pizza Arriving!");
                    break;

                default:
                    myHolder.tvOrderStatus.setText("");
                    break;
            }

            myHolder.tvOrderStatus.setVisibility(View.VISIBLE);
        }
        else
        {
            // With the track button hidden, the whole item row takes the click and reports the
            // same event and ids.
            myHolder.tvOrderStatus.setVisibility(View.GONE);
            myHolder.cvTrackButton.setVisibility(View.GONE);

            myHolder.linLayItem.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    EventData eventData = new EventData(context, "order", "history", "click", null, null, Integer.toString(orders.size()), null);
                    analytics.addUserTracking(eventData);
                    listener.onOrderSelected(currentOrder.id, currentOrder.userId);
                }
            });
        }
    }

    /**
     * Parses a UTC timestamp with milliseconds and a literal Z, then formats it as
     * month/day/two-digit year. If parsing fails, the exception is printed and an empty string is
     * returned, so the date view goes blank.
     */
    private static String formatDate(String dateFromServer)
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String formattedDate = "";

        try
        {
            Date date = format.parse(dateFromServer);
            // This formatter has no time zone set, so it uses the device's default zone, and the
            // shown day can differ from the UTC day.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
            formattedDate = sdf.format(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        return formattedDate;
    }


    /**
     * Joins item names with commas and appends (n) only when a name occurs more than once. For
     * example, Cheese, Pepperoni, Cheese gives "Cheese(2), Pepperoni". A null or empty inventory
     * yields an empty string.
     */
    private static String buildItemSummary(List<OrderName> inventory)
    {
        String itemSummary = "";

        // LinkedHashMap keeps names in the order each first appears, so the summary follows the
        // inventory order rather than hash order.
        Map<String,Integer> counterMap = new LinkedHashMap<>();

        if(inventory != null)
        {
            // count repeated entries
            for(OrderName name : inventory)
            {
                if(counterMap.containsKey(name.name))
                {
                    int currentCount = counterMap.get(name.name);
                    currentCount++;
                    counterMap.put(name.name,currentCount);
                }
                else
                {
                    counterMap.put(name.name, 1);
                }
            }
        }

        for(Map.Entry<String, Integer> entry : counterMap.entrySet())
        {
            String name = entry.getKey();
            int repeatCount = entry.getValue();

            if(repeatCount > 1)
            {
                // The empty check keeps a leading comma off the first entry.
                if(itemSummary.isEmpty())
                {
                    itemSummary = name + "(" + repeatCount + ")";
                }
                else
                {
                    itemSummary = itemSummary + ", " + name + "(" + repeatCount + ")";
                }
            }
            else
            {
                if(itemSummary.isEmpty())
                {
                    itemSummary = name;
                }
                else
                {
                    itemSummary = itemSummary + ", " + name;
                }
            }
        }

        return itemSummary;
    }
}
