/*
 * Lists menu items with plus and minus buttons that change ordered quantities kept in the static
 * state of Data. Each row reads its quantity from Data.orderedMenuItems, keyed by the item id.
 * Adding or removing updates that entry, the matching Data.currentBatch entry, Data.totalAmount
 * and the title of MainActivity.action_total together. The add path stops at 10 per item and the
 * remove path stops at 0. Tapping the name opens a details dialog whose add button reuses the same
 * add path.
 */
package com.norvonix.fragment.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvonix.database.Data;
import com.norvonix.models.JoinRestaurantMenuMenuCategoryMap;
import com.norvonix.spicetabbyod.MainActivity;
import com.norvonix.spicetabbyod.R;
import com.norvonix.utilities.AlertOrToastInformation;
import com.norvonix.utilities.Utils;

import java.io.File;
import java.util.List;

public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.MyViewHolder> {
    private Context context;
    private List<JoinRestaurantMenuMenuCategoryMap> alMenuItem;
    /**
     * Passed unchanged to AlertOrToastInformation when the quantity limit message is shown.
     */
    short AlertOrToast = 1;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageViewMenuItemAdd, imageViewMenuItemRemove;
        public TextView textViewmenuItemName, textViewmenuItemQuantity, textViewmenuItemPrice;

        public MyViewHolder(View view) {
            super(view);

            imageViewMenuItemAdd = (ImageView) view.findViewById(R.id.imageViewMenuItemAdd);
            imageViewMenuItemRemove = (ImageView) view.findViewById(R.id.imageViewMenuItemRemove);

            textViewmenuItemName = (TextView) view.findViewById(R.id.textViewmenuItemName);
            textViewmenuItemQuantity = (TextView) view.findViewById(R.id.textViewmenuItemQuantity);
            textViewmenuItemPrice = (TextView) view.findViewById(R.id.textViewmenuItemPrice);
            // The quantity uses the bold face; the name and price use the normal one.
            textViewmenuItemName.setTypeface(Utils.getMyTypeFaceNormal(context));
            textViewmenuItemQuantity.setTypeface(Utils.getMyTypeFaceBold(context));
            textViewmenuItemPrice.setTypeface(Utils.getMyTypeFaceNormal(context));

        }
    }


    public MenuItemAdapter(Context context, List<JoinRestaurantMenuMenuCategoryMap> alMenuItem) {
        this.context = context;
        this.alMenuItem = alMenuItem;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflater_menuitem_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Declared final so the click listeners below can capture this row's model.
        final JoinRestaurantMenuMenuCategoryMap menuItemMap = alMenuItem.get(position);
        holder.textViewmenuItemName.setText("" + menuItemMap.getName());
        holder.textViewmenuItemPrice.setText("Rs." + menuItemMap.getPrice());
        // get Quantity from Orderd ITems Map
        holder.textViewmenuItemQuantity.setText("" + Data.orderedMenuItems.get( (menuItemMap.getID())).getQuantity());

        // Onclick events for both addtions and substractions
        holder.imageViewMenuItemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares its handler with the dialog's add button, so both apply the same 10-item
                // limit and total updates.
                onItemAdded(holder, position);
            }
        });
        holder.imageViewMenuItemRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int menuId = alMenuItem.get(position).getID();
                // An id with no entry in the ordered map makes this tap do nothing.
                if (Data.orderedMenuItems.containsKey(menuId)) {
                    JoinRestaurantMenuMenuCategoryMap itemMap = Data.orderedMenuItems.get(menuId);
                    int noOfOrderedQuantity = itemMap.getQuantity();
                    // At zero only the text is refreshed, so this button never takes a quantity
                    // below 0.
                    if (noOfOrderedQuantity > 0) {
                        // Update Amount and totalAmount
                        noOfOrderedQuantity--;
                        holder.textViewmenuItemQuantity.setText(Integer.toString(noOfOrderedQuantity));
                        // One item's price is taken off the running total; with a total of 250 and
                        // a price of 80, one removal leaves 170, shown after the "Rs." prefix.
                        Data.totalAmount = Data.totalAmount - itemMap.getPrice();
                        MainActivity.action_total.setTitle("Rs." + Data.totalAmount);
                        itemMap.setQuantity(noOfOrderedQuantity);
                        // The same object is stored again under its id; its quantity was already
                        // changed above.
                        Data.orderedMenuItems.put(itemMap.getID(), itemMap); // update Data
                        // also remove item from current batch
                        JoinRestaurantMenuMenuCategoryMap map = Data.currentBatch.get(menuId);
                        int batchQuantity = map.getQuantity();
                        batchQuantity--;
                        map.setQuantity(batchQuantity);
                        Data.currentBatch.put(map.getID() , map);
                    }
                    else
                        holder.textViewmenuItemQuantity.setText(Integer.toString(noOfOrderedQuantity));
                }
            }
        });
        
        
        // set On click listener to Item name
        holder.textViewmenuItemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the item details dialog; its views are looked up only after show(), once
                // the dialog's layout has been inflated.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(R.layout.menu_item_description_layout);
                final Dialog dialog = builder.create();
                dialog.getWindow().setWindowAnimations(R.style.DialogSlideUpAnimation);
                dialog.show();
                ImageView likeButtonIV = (ImageView) dialog.findViewById(R.id.likeButtonIV);
                ImageView addItemIV = (ImageView) dialog.findViewById(R.id.addItemIV);
                final ImageView itemIV = (ImageView) dialog.findViewById(R.id.itemIV);
                TextView itemNameTV = (TextView) dialog.findViewById(R.id.itemNameTV);
                TextView totalNoLikesTV = (TextView) dialog.findViewById(R.id.totalNoLikesTV);
                TextView priceTV = (TextView) dialog.findViewById(R.id.priceTV);
                TextView itemDescriptionTV = (TextView) dialog.findViewById(R.id.itemDescriptionTV);
                TextView ingradientsTV = (TextView) dialog.findViewById(R.id.ingradientsTV);
                TextView servingTimeTV = (TextView) dialog.findViewById(R.id.preparationTimeTV);

                itemNameTV.setText(menuItemMap.getName());
                totalNoLikesTV.setText(""+menuItemMap.getRating());
                priceTV.setText(""+menuItemMap.getPrice());
                itemDescriptionTV.setText(menuItemMap.getDescription());
                ingradientsTV.setText("Ingredients : "+ menuItemMap.getIngredients());
                servingTimeTV.setText("Preparation Time : "+menuItemMap.getPreparationTime());
                // Same prefix rule as the list rows: http images load on a background task, and
                // local paths are decoded on the UI thread.
                if (menuItemMap.getImage().startsWith("http")) {
                    loadImageFromURL(menuItemMap.getID(), menuItemMap.getImage(), itemIV);
                } else {
                    File f = new File(menuItemMap.getImage());
                    Bitmap bmp = BitmapFactory.decodeFile(f.getAbsolutePath());
                    itemIV.setImageBitmap(bmp);
                }

                addItemIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog's add goes through onItemAdded, which updates the row held by
                        // holder, and then closes the dialog.
                        onItemAdded(holder, position);
                        dialog.dismiss();
                    }
                });

            }
        });

    }


    /**
     * Starts a background download and returns at once; true means the task was started, not that
     * the bitmap arrived, and the bitmap is set in onPostExecute on the UI thread.
     */
    public boolean loadImageFromURL(int id, String fileUrl, final ImageView iv) {
        // creating a bitmap from url
        boolean result = true;

        try {
            AsyncTask<String, Nullable, Bitmap> task = new AsyncTask<String, Nullable, Bitmap>() {
                @Override
                protected Bitmap doInBackground(String... strings) {
                    return Utils.loadBitmapFromURL(strings[0]);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    iv.setImageBitmap(bitmap);
                }
            };
            task.execute(fileUrl);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;

    }
    /**
     * Below 10, raises the ordered quantity of the item at position by one, adds its price to the
     * running total, refreshes the toolbar title and raises the matching current-batch quantity.
     * At 10 it shows a limit message and changes nothing. Example: a quantity of 9 becomes 10 and
     * the total grows by one price; one more tap only shows the message.
     */
    private void onItemAdded(final MyViewHolder holder, final int position) {
        int menuId = alMenuItem.get(position).getID();
        if (Data.orderedMenuItems.containsKey(menuId)) {
            JoinRestaurantMenuMenuCategoryMap itemMap = Data.orderedMenuItems.get(menuId);
            int noOfOrderedQuantity = itemMap.getQuantity();
            if (noOfOrderedQuantity < 10) {
                // Update Amount and totalAmount
                noOfOrderedQuantity++;
                holder.textViewmenuItemQuantity.setText(Integer.toString(noOfOrderedQuantity));
                Data.totalAmount = Data.totalAmount + itemMap.getPrice();
                MainActivity.action_total.setTitle("Rs." + Data.totalAmount);
                // The quantity is set on the shared map object itself, so unlike the remove path
                // no put back is done here.
                itemMap.setQuantity(noOfOrderedQuantity);
                
                // also add item to the current batch
                JoinRestaurantMenuMenuCategoryMap map = Data.currentBatch.get(menuId);
                // The current-batch entry for this id must exist, because it is used directly.
                int batchQuantity = map.getQuantity();
                batchQuantity++;
                map.setQuantity(batchQuantity);
                Data.currentBatch.put(map.getID() , map);
            } else
                new AlertOrToastInformation(context, AlertOrToast, "My Order", "Sorry, you can't order more than 10 items at a time").CustomizeInformation();
        }
    }

    @Override
    public int getItemCount() {
        return alMenuItem.size();
    }


}
