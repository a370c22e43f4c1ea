/*
 * Shows the items of an order in a dialog list, one row per JoinRestaurantMenuMenuCategoryMap,
 * with serial number, name, quantity, line price and an editable special instruction.
 * onBindViewHolder copies each item's fields into a recycled ViewHolder. The listeners set up once
 * in the ViewHolder write instruction edits and clears straight back into the shared itemsData
 * list at the holder's current adapter position. The list therefore carries each instruction
 * between rebinds and after the dialog closes.
 */
package com.norvonix.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvonix.models.JoinRestaurantMenuMenuCategoryMap;
import com.norvonix.spicetabbyod.R;
import com.norvonix.spicetabbyod.SpiceTab;
import com.norvonix.utilities.Utils;

import java.util.ArrayList;

public class MyOrdersDialogAdapter extends RecyclerView.Adapter<MyOrdersDialogAdapter.ViewHolder> {
    /**
     * Static, so every instance shares it: the context passed to the most recently built adapter
     * is the one each ViewHolder uses when it loads typefaces.
     */
    public static Context context;
    ArrayList<JoinRestaurantMenuMenuCategoryMap> itemsData;
    short AlertOrToast = 1;

    public MyOrdersDialogAdapter(ArrayList<JoinRestaurantMenuMenuCategoryMap> itemsData, Context context) {
        this.itemsData = itemsData;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent means the row root's layout_ attributes are not turned into
        // RecyclerView layout params.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflator_myorders_dialog, null);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Positions are zero-based, so the first row shows "1".
        viewHolder.textViewSerialNo.setText(String.valueOf(position + 1));
        viewHolder.textViewMenuItem.setText(itemsData.get(position).getName());
        // Line total is quantity times unit price, e.g. quantity 3 at 2.5 gives 7.5, shown through
        // plain double-to-string conversion as "7.5".
        double price = itemsData.get(position).getQuantity() * itemsData.get(position).getPrice();
        viewHolder.textViewPrice.setText("" + price);
        viewHolder.textViewQuantity.setText(String.valueOf(itemsData.get(position).getQuantity()));
        // A recycled row shows this item's own instruction
        String instruction = itemsData.get(position).getSpecialInstruction();
        // setText fires the TextWatcher attached in the ViewHolder, so the item's instruction is
        // written back from the field's resulting text during binding.
        viewHolder.etSpecialInstruction.setText(instruction);
        // The instruction panel is shown only when the item already has non-empty text, so a
        // recycled row that had its panel opened for another item is hidden again.
        viewHolder.llSpecialInstruction.setVisibility(instruction == null || instruction.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return itemsData.size();
    }

    public interface IX {
        public void update(int position);
    }

    /**
     * Looks up its views once and registers listeners that resolve the row through
     * getAdapterPosition() on each event, so one holder keeps working as it is rebound to
     * different items.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textViewSerialNo, textViewMenuItem, textViewQuantity, textViewPrice,tvSpecialInstruction;
        public ImageView imageIconSpecialInstruction, imageCancelSpecialInstruction;
        public LinearLayout llSpecialInstruction;
        public EditText etSpecialInstruction;

        int menuValue = 0;
        int flag = 0;

        public ViewHolder(View view) {
            super(view);
            textViewSerialNo = (TextView) view.findViewById(R.id.textViewSerialNo);
            textViewMenuItem = (TextView) view.findViewById(R.id.textViewMenuItem);
            textViewQuantity = (TextView) view.findViewById(R.id.textViewQuantity);
            textViewPrice = (TextView) view.findViewById(R.id.textViewPrice);
            imageIconSpecialInstruction = (ImageView) view.findViewById(R.id.iv_icon_special_instruction);
            imageCancelSpecialInstruction = (ImageView) view.findViewById(R.id.iv_cancel_special_instruction);
            llSpecialInstruction = (LinearLayout) view.findViewById(R.id.ll_special_instruction);
            etSpecialInstruction = (EditText) view.findViewById(R.id.et_special_instruction);
            tvSpecialInstruction = (TextView) view.findViewById(R.id.tv_special_instruction);

            // Each typeface is fetched through the adapter's static context.
            textViewSerialNo.setTypeface(Utils.getMyTypeFaceNormal(context));
            textViewMenuItem.setTypeface(Utils.getMyTypeFaceNormal(context));
            textViewQuantity.setTypeface(Utils.getMyTypeFaceNormal(context));
            textViewPrice.setTypeface(Utils.getMyTypeFaceNormal(context));
            tvSpecialInstruction.setTypeface(Utils.getMyTypeFaceNormal(context));


            try {
                menuValue = Integer.parseInt(textViewQuantity.getText().toString().trim());

                imageIconSpecialInstruction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only opens the panel; closing it goes through the cancel icon.
                        if (llSpecialInstruction.getVisibility() != View.VISIBLE) {
                            llSpecialInstruction.setVisibility(View.VISIBLE);
                        }
                    }
                });

                imageCancelSpecialInstruction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the model before the views so the stored instruction is empty
                        // even though clearing the EditText also triggers the watcher. It then
                        // hides the panel and the read-only label and leaves the EditText visible
                        // for the next time the panel opens.
                        itemsData.get(getAdapterPosition()).setSpecialInstruction("");
                        etSpecialInstruction.setText("");
                        tvSpecialInstruction.setText("");
                        llSpecialInstruction.setVisibility(View.GONE);
                        tvSpecialInstruction.setVisibility(View.GONE);
                        etSpecialInstruction.setVisibility(View.VISIBLE);
                    }
                });

                etSpecialInstruction.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Both this callback and afterTextChanged copy the whole field text, so
                        // the item always holds the latest full instruction rather than a delta.
                        itemsData.get(getAdapterPosition()).setSpecialInstruction(etSpecialInstruction.getText().toString());

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        itemsData.get(getAdapterPosition()).setSpecialInstruction(etSpecialInstruction.getText().toString());
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
                SpiceTab.mLog.error("Error :", e);
            }
        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();
        }
    }
}
