/*
 * Displays batch records, each with a restaurant name and total amount above a nested vertical
 * list of that batch's items. The outer adapter binds one BatchHistoryAdapterItem per row. For
 * each bound row it builds a fresh inner BatchHistoryItemAdapter over that record's batchItems and
 * attaches it, with a new LinearLayoutManager, to the row's own RecyclerView. The caller's list is
 * held by reference, so its current size drives getItemCount.
 */
package com.norvonix.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvonix.models.BatchItem;
import com.norvonix.spicetabbyod.R;

import java.util.ArrayList;

public class BatchHistoryAdapter extends RecyclerView.Adapter<BatchHistoryAdapter.MyViewHolder> {
    /**
     * One entry per outer row; the list passed to the constructor is stored as is.
     */
    private ArrayList<BatchHistoryAdapterItem > batchHistoryAdapterItems;
    /**
     * Used only to build the nested lists' layout managers; inflation uses the parent's context
     * instead.
     */
    private Context mContext;
    
    
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView restNameTV, totalAmountTV;
        public RecyclerView itemsRV;

        public MyViewHolder(View itemView) {
            super(itemView);
            restNameTV = (TextView)itemView.findViewById(R.id.restNameTV);
            totalAmountTV = (TextView)itemView.findViewById(R.id.totalAmountTV);
            itemsRV = (RecyclerView)itemView.findViewById(R.id.itemsRV);
        }
    }


    public BatchHistoryAdapter(Context context, ArrayList<BatchHistoryAdapterItem> items) {
        mContext = context;
        batchHistoryAdapterItems = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView adds the row itself, so the view takes the parent's layout params but is
        // not attached here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.batch_history_adapter_item_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.restNameTV.setText(batchHistoryAdapterItems.get(position).restName);
        // Concatenating with an empty string turns the float into text, so 12.5f shows as "12.5".
        holder.totalAmountTV.setText(""+batchHistoryAdapterItems.get(position).totalAmount);
        
        // A new inner adapter and layout manager are made on every bind, so a recycled row's
        // nested list is fully replaced with this position's items.
        BatchHistoryItemAdapter adapter = new BatchHistoryItemAdapter(batchHistoryAdapterItems.get(position).batchItems);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.itemsRV.setLayoutManager(layoutManager);
        holder.itemsRV.setAdapter(adapter);
        
    }

    @Override
    public int getItemCount() {
        return batchHistoryAdapterItems.size();
    }

    
    /**
     * Adapter for one batch's items, one row per BatchItem showing name, quantity and price.
     */
    private class BatchHistoryItemAdapter extends RecyclerView.Adapter<BatchHistoryItemAdapter.MyViewHolder> {
        private ArrayList<BatchItem> batchItems;

        public BatchHistoryItemAdapter(ArrayList<BatchItem> items) {
            batchItems = items;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.batch_history_item_layout, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            BatchItem batchItem = batchItems.get(position);
            
            // Leading and trailing whitespace is trimmed from the item name before it is shown.
            holder.itemNameTV.setText(batchItem.getItemName().trim());
            holder.itemQuantityTV.setText(""+batchItem.getQuantity());
            holder.itemPriceTV.setText(""+batchItem.getPrice());
        }

        @Override
        public int getItemCount() {
            return batchItems.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView itemNameTV, itemQuantityTV, itemPriceTV;

            public MyViewHolder(View itemView) {
                super(itemView);
                itemNameTV = (TextView)itemView.findViewById(R.id.itemNameTV);
                itemQuantityTV = (TextView)itemView.findViewById(R.id.itemQuantityTV);
                itemPriceTV = (TextView)itemView.findViewById(R.id.itemPriceTV);
            }
        }
    }


    /**
     * Plain data holder for one outer row; this adapter reads restName, totalAmount and batchItems
     * but never shows date.
     */
    public static class BatchHistoryAdapterItem {
        public String restName;
        public float totalAmount;
        public ArrayList<BatchItem> batchItems;
        public String date;
    }


}
