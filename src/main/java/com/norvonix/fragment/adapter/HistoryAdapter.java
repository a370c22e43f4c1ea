/*
 * Renders one flat history list that mixes three row kinds: a header with restaurant name and
 * date, item rows with name, quantity and price, and a footer with the total amount. Each
 * HistoryItem carries a type code and a payload object. getItemViewType returns that code,
 * onCreateViewHolder picks a layout and holder from it, and onBindViewHolder casts the payload
 * according to the holder class. For each entry, the code and the payload class must match: 1 with
 * HistoryItem.Header, 2 with Item and 3 with Footer.
 */
package com.norvonix.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvonix.models.HistoryItem;
import com.norvonix.spicetabbyod.R;
import com.norvonix.utilities.Utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Read by the view holders to load the app typefaces.
     */
    Context mContext;
    ArrayList<HistoryItem> items;

    public HistoryAdapter(Context context, ArrayList<HistoryItem> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Remains null for any view type other than 1, 2 or 3.
        RecyclerView.ViewHolder holder = null;
        View view;
        // 1 = header, 2 = item row, 3 = footer
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.history_header_layout, parent, false);
                holder = new HeaderViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.batch_history_item_layout, parent, false);
                holder = new ItemsViewHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.history_footer_layout, parent, false);
                holder = new FooterViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type; this works because each type code
        // maps to exactly one holder class in onCreateViewHolder.
        if (holder instanceof HeaderViewHolder) {
            HistoryItem.Header header = ((HistoryItem.Header) items.get(position).getObject());
            ((HeaderViewHolder) holder).tv.setText(header.getRestName());
            ((HeaderViewHolder) holder).dateTV.setText(header.getDate());
        } else if (holder instanceof FooterViewHolder) {
            HistoryItem.Footer footer = (HistoryItem.Footer) items.get(position).getObject();
            // "#.##" keeps at most two decimals and drops trailing zeros, and CEILING rounds
            // upward, so 12.341 shows as 12.35 and 12.50 as 12.5.
            DecimalFormat df = new DecimalFormat("#.##");
            df.setRoundingMode(RoundingMode.CEILING);
            ((FooterViewHolder) holder).tv.setText("Total Amount: " + df.format(footer.getTotalAmount()));
        } else if (holder instanceof ItemsViewHolder) {
            HistoryItem.Item item = (HistoryItem.Item) items.get(position).getObject();
            ((ItemsViewHolder) holder).itemNameTV.setText(item.getItemname());
            ((ItemsViewHolder) holder).itemQuantityTV.setText("" + item.getQuantity());
            ((ItemsViewHolder) holder).itemPriceTV.setText("" + item.getPrice());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored code is passed straight to RecyclerView, which hands the same 1, 2 or 3 to
        // onCreateViewHolder.
        return items.get(position).getObjectType();
    }

    /**
     * The holders are inner, not static, classes so they can read the adapter's mContext when
     * setting fonts.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);

            // Typefaces are applied once when the holder is created, so rebinding only changes the
            // text.
            tv.setTypeface(Utils.getMyTypeFaceBold(mContext));
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tv, dateTV;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
            dateTV = (TextView) itemView.findViewById(R.id.dateTV);

            tv.setTypeface(Utils.getMyTypeFaceBold(mContext));
            dateTV.setTypeface(Utils.getMyTypeFaceNormal(mContext));
        }
    }

    public class ItemsViewHolder extends RecyclerView.ViewHolder {
        public TextView itemNameTV, itemQuantityTV, itemPriceTV;

        public ItemsViewHolder(View itemView) {
            super(itemView);
            itemNameTV = (TextView) itemView.findViewById(R.id.itemNameTV);
            itemQuantityTV = (TextView) itemView.findViewById(R.id.itemQuantityTV);
            itemPriceTV = (TextView) itemView.findViewById(R.id.itemPriceTV);

            itemNameTV.setTypeface(Utils.getMyTypeFaceNormal(mContext));
            itemQuantityTV.setTypeface(Utils.getMyTypeFaceNormal(mContext));
            itemPriceTV.setTypeface(Utils.getMyTypeFaceNormal(mContext));

        }
    }


}
