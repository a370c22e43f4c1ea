/*
 * Builds the pay-now summary list from OrderSummaryItem rows of mixed kinds: ordered menu lines,
 * tax rates, and total or discount figures. getItemViewType reports each item's object type and
 * onCreateViewHolder turns that into one of three holder classes. onBindViewHolder then picks the
 * branch by holder class and casts the item's payload to the matching model. An item's type number
 * and its payload must therefore agree, or the cast fails. Menu lines look up their currency label
 * in the database on every bind.
 */
package com.norvonix.fragment.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvonix.database.DBTransactions;
import com.norvonix.models.JoinOrderOrderSessionMap;
import com.norvonix.models.OrderSummaryItem;
import com.norvonix.models.RestaurantCurrency;
import com.norvonix.models.Tax;
import com.norvonix.spicetabbyod.R;
import com.norvonix.utilities.Utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PayNowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<OrderSummaryItem> orderSummaryItems;
    private Activity context;
    DBTransactions dbTransactions;
    /**
     * View types come from OrderSummaryItem.getObjectType(). Types 3 and 4 are handled as literals
     * below and both map to the total layout.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_TAX = 2;

    public PayNowAdapter(ArrayList<OrderSummaryItem> items, Activity context) {
        this.orderSummaryItems = items;
        this.context = context;
        // Built from the activity and reused for the currency lookup on each menu-line bind.
        dbTransactions = new DBTransactions(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_TAX) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tax_item_layout, parent, false);
            holder = new TaxItemViewHolder(v);
        } else if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_now_my_orderlist, parent, false);
            holder = new DataViewHolder(v);
        } else if (viewType == 3 || viewType == 4) {
            // total and discount rows share the same layout
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.summary_total_item_layout, parent, false);
            holder = new TotalItemViewHolder(v);
        } else {
            // Any type other than 1 to 4 stops list creation with this exception.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TotalItemViewHolder) {
            OrderSummaryItem orderSummaryItem = orderSummaryItems.get(position);

            // Types 3 and 4 must carry a TotalOrDiscountItem; its key is the label and its value
            // the amount.
            OrderSummaryItem.TotalOrDiscountItem totalItem = (OrderSummaryItem.TotalOrDiscountItem) orderSummaryItem.getObject();

            TotalItemViewHolder viewHolder = (TotalItemViewHolder) holder;
            viewHolder.totalItemDescTV.setText(totalItem.key);

            // CEILING with up to two decimals rounds upward and drops trailing zeros, e.g. 12.341
            // shows "12.35", 12.30 shows "12.3" and 12.0 shows "12".
            DecimalFormat df = new DecimalFormat("#.##");
            df.setRoundingMode(RoundingMode.CEILING);

            viewHolder.totalValueTV.setText("" + df.format(totalItem.value));

        } else if (holder instanceof TaxItemViewHolder) {
            OrderSummaryItem orderSummaryItem = orderSummaryItems.get(position);

            Tax currentItem = (Tax) orderSummaryItem.getObject();
            TaxItemViewHolder taxItemViewHolder = (TaxItemViewHolder) holder;
            taxItemViewHolder.taxTypeTV.setText(currentItem.displayName);
            // The rate is shown as stored with a percent sign appended, not as a computed amount.
            taxItemViewHolder.taxValueTV.setText(currentItem.taxValue + "%");

        } else if (holder instanceof DataViewHolder) {

            OrderSummaryItem orderSummaryItem = orderSummaryItems.get(position);

            JoinOrderOrderSessionMap currentItem = (JoinOrderOrderSessionMap) orderSummaryItem.getObject();
            DataViewHolder dataViewHolder = (DataViewHolder) holder;
            // Serial numbers count every row of the list, including tax and total rows, not only
            // menu lines.
            dataViewHolder.tvSerialNo.setText(String.valueOf(position+1));
            dataViewHolder.tvMenuItemName.setText(currentItem.getMenuName() + " - " + currentItem.getQuantity());

            // Queried on every bind. Only the first match is used, and with no match the price is
            // shown without a currency label.
            List<RestaurantCurrency> restaurantCurrencyList = dbTransactions.getCurrency(currentItem.getCurrencyID());


            if (restaurantCurrencyList != null && restaurantCurrencyList.size() > 0) {
                // "##.00" always prints two decimals but no leading zero, e.g. 3 × 45.5 shows
                // "136.50" and 1 × 0.5 shows ".50".
                dataViewHolder.tvMenuPrice.setText(restaurantCurrencyList.get(0).getDisplayName() + " " + new DecimalFormat("##.00").format(currentItem.getPrice() * currentItem.getQuantity()));
            } else {
                dataViewHolder.tvMenuPrice.setText(new DecimalFormat("##.00").format(currentItem.getPrice() * currentItem.getQuantity()));
            }

        }
    }


    @Override
    public int getItemViewType(int position) {

        // The returned number drives onCreateViewHolder, so it must be 1, 2, 3 or 4.
        return orderSummaryItems.get(position).getObjectType();
    }

    @Override
    public int getItemCount() {
        return orderSummaryItems.size();
    }


    class DataViewHolder extends RecyclerView.ViewHolder {

        TextView tvMenuItemName, tvMenuPrice, imgMenuIcon, imgMenuProcedureIcon,tvSerialNo;

        public DataViewHolder(View itemView) {
            super(itemView);
            tvSerialNo=(TextView)itemView.findViewById(R.id.textViewSerialNo);
            tvMenuItemName = (TextView) itemView.findViewById(R.id.tvOrderName);
            tvMenuPrice = (TextView) itemView.findViewById(R.id.tvOrderPrice);

            tvSerialNo.setTypeface(Utils.getMyTypeFaceNormal(context));
            tvMenuItemName.setTypeface(Utils.getMyTypeFaceNormal(context));
            tvMenuPrice.setTypeface(Utils.getMyTypeFaceNormal(context));

        }
    }

    public class TaxItemViewHolder extends RecyclerView.ViewHolder {
        TextView taxTypeTV, taxValueTV;

        public TaxItemViewHolder(View itemView) {
            super(itemView);
            taxTypeTV = (TextView) itemView.findViewById(R.id.taxTypeTV);
            taxValueTV = (TextView) itemView.findViewById(R.id.taxValueTV);
        }
    }

    public class TotalItemViewHolder extends RecyclerView.ViewHolder {
        TextView totalItemDescTV, totalValueTV;

        public TotalItemViewHolder(View itemView) {
            super(itemView);
            totalItemDescTV = (TextView) itemView.findViewById(R.id.totalItemDescTV);
            totalValueTV = (TextView) itemView.findViewById(R.id.totalValueTV);

            totalItemDescTV.setTypeface(Utils.getMyTypeFaceNormal(context));
            totalValueTV.setTypeface(Utils.getMyTypeFaceNormal(context));
        }
    }
}
