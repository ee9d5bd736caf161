/*
 * Shows one tab of the order history, either a RecyclerView of orders or an empty-state message,
 * depending on what showOrders receives. The host must implement OrderHistoryView, which receives
 * order selections from the list adapter and menu button taps. Views are bound in onViewCreated,
 * so showOrders needs the view to exist first.
 */
package com.ixredex.app.views.orderhistory;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixredex.app.R;
import com.ixredex.app.models.network.responsemodels.order.Order;
import com.ixredex.app.models.network.responsemodels.order.OrderName;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryFragment extends Fragment implements View.OnClickListener, OrderHistoryAdapter.OnOrderSelectedListener {

    @BindView(R.id.relLayContent)
    RelativeLayout relLayContent;

    @BindView(R.id.rvOrderHistoryList)
    RecyclerView rvOrderHistoryList;

    @BindView(R.id.linLayNoOrder)
    LinearLayout linLayNoOrder;

    @BindView(R.id.tvNoOrder)
    TextView tvNoOrder;

    @BindView(R.id.btnMenu)
    Button btnMenu;
    private OrderHistoryView listener;
    private Context context;

    /**
     * Arguments go through setArguments so they survive when the framework recreates the fragment
     * through its no-argument constructor.
     */
    public static OrderHistoryFragment newInstance(String strArg) {
        OrderHistoryFragment fragment = new OrderHistoryFragment();
        Bundle args = new Bundle();
        args.putString("msg", strArg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Fails at attach time if the host does not implement OrderHistoryView, since
        // onOrderSelected and onClick call listener without a null check.
        if (context instanceof OrderHistoryView) {
            listener = (OrderHistoryView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OrderHistoryFragmentListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here would give it a second parent.
        return inflater.inflate(R.layout.fragment_order_history, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        rvOrderHistoryList.setHasFixedSize(true);
        rvOrderHistoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        btnMenu.setOnClickListener(this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // listener stays null from here until the next onAttach.
        listener = null;
    }

    public final void showOrders(ArrayList<Order> orderArrayList, String txtEmptyMsg) {
        // A null or empty list swaps the content area for the no-order panel; with a title T the
        // text reads "NO T ORDERS".
        if (orderArrayList == null || orderArrayList.size() == 0) {
            relLayContent.setVisibility(View.GONE);
            tvNoOrder.setText("NO " + txtEmptyMsg + " ORDERS");
            linLayNoOrder.setVisibility(View.VISIBLE);
        } else {
            // Each call builds a new adapter over the given list, with this fragment as the
            // selection listener.
            OrderHistoryAdapter orderHistoryAdapter = new OrderHistoryAdapter(context, orderArrayList, this);
            rvOrderHistoryList.setAdapter(orderHistoryAdapter);
            countItems(orderArrayList);
        }

    }

    private static void countItems(ArrayList<Order> orderArrayList) {
        for (int i = 0; i < orderArrayList.size(); i++) {
            Order order = orderArrayList.get(i);
            List<OrderName> orderNameList = order.inventory;
            if (orderNameList != null && orderNameList.size() > 0) {
                orderNameList.size();
            }
        }
    }

    @Override
    public final void onOrderSelected(int orderId, int userId) {
        // The activity chooses the detail screen from its currently shown pager page, not from
        // this fragment.
        listener.showOrderDetails(orderId, userId);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnMenu) {
            // In OrderHistoryActivity, onRefresh closes the screen.
            listener.onRefresh();
        }
    }
}
