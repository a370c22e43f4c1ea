/*
 * Lists past orders as payment-history cards, one per Order, filling each card's text views from
 * the order. The restaurant name comes from the static Data.REST_NAME rather than from the order.
 * The line total is computed during binding.
 */
package com.norvonix.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvonix.database.Data;
import com.norvonix.models.Order;
import com.norvonix.spicetabbyod.R;

import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.MyViewHolder> {

    private Context mContext;
    private List<Order> alPaymentHistory;

    public PaymentHistoryAdapter(Context mContext, List<Order> alPaymentHistory) {
        this.mContext = mContext;
        this.alPaymentHistory = alPaymentHistory;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflater_payment_history_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Order order = alPaymentHistory.get(position);
        holder.textViewPhMenuName.setText(order.getMenuName());
        // Label text is fixed in code and concatenated with the quantity value.
        holder.textViewPhQuantity.setText("Quanity : " + order.getQuantity());

        holder.textViewPhPrice.setText("Rs : " + order.getPrice());

        // The date is shown as the order returns it, after a leading space.
        holder.textViewPhDate.setText(" " + order.getDate());
        // The same restaurant name appears on every card, whatever order it belongs to.
        holder.textViewPhRestName.setText(Data.REST_NAME);
        // Price times quantity stored as a double, e.g. price 120 and quantity 3 give 360.0, shown
        // as "Rs. 360.0".
        double totlaAmount = order.getPrice() * order.getQuantity();
        holder.textViewPhMenuTotalAmount.setText("Rs. " + totlaAmount);

    }

    @Override
    public int getItemCount() {
        return alPaymentHistory.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewPhRestName, textViewPhMenuTotalAmount, textViewPhMenuName, textViewPhQuantity, textViewPhPrice, textViewPhDate;

        public MyViewHolder(View view) {
            super(view);
            textViewPhRestName = (TextView) view.findViewById(R.id.textViewPhRestName);
            textViewPhMenuTotalAmount = (TextView) view.findViewById(R.id.textViewPhMenuTotalAmount);
            textViewPhMenuName = (TextView) view.findViewById(R.id.textViewPhMenuName);
            textViewPhQuantity = (TextView) view.findViewById(R.id.textViewPhQuantity);
            textViewPhPrice = (TextView) view.findViewById(R.id.textViewPhPrice);
            textViewPhDate = (TextView) view.findViewById(R.id.textViewPhDate);

        }
    }
}
