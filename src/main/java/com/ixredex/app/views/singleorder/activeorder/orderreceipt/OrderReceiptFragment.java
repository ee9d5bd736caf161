/*
 * Shows an order receipt: a summary of subtotal, tax and total, optional delivery, coupon and
 * credit rows, and a list of ordered items. The host activity must implement
 * OrderReceiptFragmentListener. Once onViewCreated has bound the views, the fragment calls
 * onReceiptViewReady so the host can push data in through updateOrderDetails. That method copies
 * the response into int fields. updateSummary then writes those fields to the bound views, and
 * setupOrderItems attaches an item adapter when there are items.
 */
package com.ixredex.app.views.singleorder.activeorder.orderreceipt;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.models.datamodel.menuhome.Item;
import com.ixredex.app.models.network.responsemodels.order.NwOrderDetailsResponse;
import com.ixredex.app.utils.AppUtils;
import com.ixredex.app.views.singleorder.OrderReceiptItemAdapter;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrderReceiptFragment extends Fragment {

    private final String TAG = OrderReceiptFragment.class.getSimpleName();

    /**
     * Filled by AndroidSupportInjection.inject in onAttach through the members injector;
     * setupOrderItems passes it to the adapter and the layout manager.
     */
    @Inject
    Context context;

    @BindView(R.id.tvOdrSumSubTotalValue)
    TextView tvOdrSumSubTotalValue;

    @BindView(R.id.tvOdrSumTaxValue)
    TextView tvOdrSumTaxValue;

    @BindView(R.id.tvOdrSumTotalValue)
    TextView tvOdrSumTotalValue;

    @BindView(R.id.tvOdrSumCouponValue)
    TextView tvOdrSumCouponValue;

    @BindView(R.id.tvOdrSumCreditsValue)
    TextView tvOdrSumCreditsValue;

    @BindView(R.id.tvOdrSumDeliveryChargesValue)
    TextView tvOdrSumDeliveryChargesValue;

    @BindView(R.id.linLayOdrSumCredits)
    LinearLayout linLayOdrSumCredits;

    @BindView(R.id.linLayOdrSumCoupon)
    LinearLayout linLayOdrSumCoupon;

    @BindView(R.id.linLayOdrSumDeliveryCharges)
    LinearLayout linLayOdrSumDeliveryCharges;

    @BindView(R.id.rvActiveOrder)
    RecyclerView rvActiveOrder;

    /**
     * These hold the amounts set by updateOrderDetails, where 0 stands for a missing value or
     * status 6. For delivery, coupon and credit, any value of 0 or less hides that row.
     */
    private int subtotal;
    private int couponValue;
    private int creditValue;
    private int tax;
    private int total;
    private int deliveryFee;
    private ArrayList<Item> items;

    private OrderReceiptItemAdapter adapter;

    /**
     * Set to the host activity in onAttach and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    private OrderReceiptFragmentListener listener;

    public interface OrderReceiptFragmentListener {
        void onReceiptViewReady();
    }

    @Override
    public final void onAttach(Context context) {
        // Injection runs before super.onAttach, so the context field is already set when the rest
        // of the attach step runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // A host without the listener fails here with a RuntimeException naming the host. Without
        // this check it would fail later with a NullPointerException in onViewCreated.
        if (context instanceof OrderReceiptFragmentListener) {
            listener = (OrderReceiptFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OrderReceiptFragmentListener");
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }


    /**
     * The message goes into the arguments Bundle, so it survives when the system recreates the
     * fragment.
     */
    public static OrderReceiptFragment newInstance(String message) {
        OrderReceiptFragment fragment = new OrderReceiptFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_order_receipt, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the listener call, because the host may call updateOrderDetails
        // at once and that writes to the bound views.
        ButterKnife.bind(this, view);
        Log.e(TAG, "VIEW CREATED");
        // listener is non-null here, since onAttach throws for a host that does not implement the
        // listener.
        listener.onReceiptViewReady();
    }

    /**
     * Must be called only after onViewCreated has bound the views, or the summary setters throw.
     * Amounts are ints passed to AppUtils.formatPrice. A null field, or status 6, becomes 0,
     * and null items or status 6 become an empty list.
     */
    public final void updateOrderDetails(NwOrderDetailsResponse nwOrderDetailsResponse, ArrayList<Item> items) {

        // An order with status 6 shows zero amounts and no items
        this.subtotal = nwOrderDetailsResponse.getSubtotal() != null && nwOrderDetailsResponse.getStatus() != 6 ? nwOrderDetailsResponse.getSubtotal() : 0;
        // The coupon needs two null checks: the coupon object, then its value. For example, a
        // coupon with a null value gives 0 and its row is hidden.
        this.couponValue = nwOrderDetailsResponse.getStatus() != 6 && nwOrderDetailsResponse.getCoupon() != null && nwOrderDetailsResponse.getCoupon().getValue() != null ? nwOrderDetailsResponse.getCoupon().getValue() : 0;
        this.creditValue = nwOrderDetailsResponse.getCreditValue() != null && nwOrderDetailsResponse.getStatus() != 6 ? nwOrderDetailsResponse.getCreditValue() : 0;
        this.tax = nwOrderDetailsResponse.getTax() != null && nwOrderDetailsResponse.getStatus() != 6 ? nwOrderDetailsResponse.getTax() : 0;
        this.total = nwOrderDetailsResponse.getTotal() != null && nwOrderDetailsResponse.getStatus() != 6 ? nwOrderDetailsResponse.getTotal() : 0;
        this.deliveryFee = nwOrderDetailsResponse.getDeliveryFee() != null && nwOrderDetailsResponse.getStatus() != 6 ? nwOrderDetailsResponse.getDeliveryFee() : 0;
        // The caller's list is stored as given, not copied, so later changes to it are seen by the
        // adapter built from it.
        this.items = items != null && nwOrderDetailsResponse.getStatus() != 6 ? items : new ArrayList<Item>();

        // The summary is written before the item list, so the amounts show even when there are no
        // items to list.
        updateSummary();

        setupOrderItems();
    }


    /**
     * Subtotal, tax and total are always written. The other three rows show only for positive
     * values, and their amounts get a leading "-" as deductions. For example, couponValue 250
     * shows the coupon row with "-" plus formatPrice(250), while deliveryFee 0 hides the delivery
     * row.
     */
    private void updateSummary() {
        this.tvOdrSumSubTotalValue.setText(AppUtils.formatPrice(this.subtotal));
        this.tvOdrSumTaxValue.setText(AppUtils.formatPrice(this.tax));
        this.tvOdrSumTotalValue.setText(AppUtils.formatPrice(this.total));

        if (this.deliveryFee > 0) {
            this.linLayOdrSumDeliveryCharges.setVisibility(View.VISIBLE);
            this.tvOdrSumDeliveryChargesValue.setText(AppUtils.formatPrice(this.deliveryFee));
        } else {
            // GONE rather than INVISIBLE, so a hidden row takes no space in the summary.
            this.linLayOdrSumDeliveryCharges.setVisibility(View.GONE);
        }

        if (this.couponValue > 0) {
            this.linLayOdrSumCoupon.setVisibility(View.VISIBLE);
            this.tvOdrSumCouponValue.setText("-" + AppUtils.formatPrice(this.couponValue));
        } else {
            this.linLayOdrSumCoupon.setVisibility(View.GONE);
        }

        if (this.creditValue > 0) {
            this.linLayOdrSumCredits.setVisibility(View.VISIBLE);
            this.tvOdrSumCreditsValue.setText("-" + AppUtils.formatPrice(this.creditValue));
        } else {
            this.linLayOdrSumCredits.setVisibility(View.GONE);
        }
    }


    /**
     * A null or empty list leaves the RecyclerView's current adapter in place.
     */
    private void setupOrderItems() {
        if (this.items != null && this.items.size() > 0) {
            // Each call that has items builds a new adapter and a new layout manager rather than
            // updating the existing ones.
            adapter = new OrderReceiptItemAdapter(this.context, this.items);
            this.rvActiveOrder.setAdapter(adapter);
            this.rvActiveOrder.setLayoutManager(new LinearLayoutManager(this.context));
        }
    }
}
