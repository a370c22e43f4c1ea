/*
 * RecyclerView adapter for a row of category images in which one index is highlighted, starting at
 * 0. A tap reports its index to the AdapterActions callback and then moves the highlight.
 * setSelected lets the owner move the highlight from outside without calling the callback back.
 * Both paths call notifyDataSetChanged, so the old and new highlighted rows both repaint.
 */
package com.norvonix.spicetabbyod.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norvonix.database.Data;
import com.norvonix.spicetabbyod.R;

import java.io.File;
import java.util.ArrayList;

public class MainCategoriesMainActivityAdapter extends RecyclerView.Adapter<MainCategoriesMainActivityAdapter.MyViewHolder> {
    //-----------------------------------------------------------------
    //region Global Vars
    private Context context;
    private ArrayList<Data.MainCategory> mainCategories;

    private AdapterActions adapterActions;
    //endregion
    //-----------------------------------------------------------------
    //region Over Ride Methods
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_category_item_layout2, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Index of the highlighted row. It starts at 0, so the first item is highlighted before any
     * tap, and it is never checked against the list size.
     */
    private int selected = 0;
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Data.MainCategory mainCategory = mainCategories.get(position);

        // Reset before the file check, so a recycled holder never keeps another category's bitmap.
        holder.mcIV.setImageResource(R.drawable.ic_placeholder);
        if(mainCategory.getCategoryImagePath()!=null ){

            File file = new File(mainCategory.getCategoryImagePath());

            if(file.exists()){
                Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());

                holder.mcIV.setImageBitmap(bmp);
            }

        }


        holder.mcFL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback runs before the highlight changes, and also on a tap on the row
                // that is already selected, so the owner hears about every tap.
                adapterActions.pageSelected(position);

                // Skipping the redraw when nothing changed avoids rebinding every row on a
                // repeated tap.
                if(selected!=position){
                    selected = position;
                    notifyDataSetChanged();
                }

            }
        });


        // Both branches set a background, so a recycled holder never carries the highlight over to
        // another position.
        if(selected == position){
            // The colour is a string resource passed to Color.parseColor, so it must be a form
            // such as #RRGGBB or a colour name, or parseColor throws IllegalArgumentException.
            holder.mcFL.setBackgroundColor(Color.parseColor(context.getString(R.string.primaryDarkColor)));
        }else {
            holder.mcFL.setBackgroundResource(R.drawable.bg1);
        }
    }

    @Override
    public int getItemCount() {
        return mainCategories.size();
    }
    //endregion
    //-----------------------------------------------------------------
    //region Constructore
    public MainCategoriesMainActivityAdapter(Context context, ArrayList<Data.MainCategory> mainCategories, AdapterActions adapterActions) {
        this.context = context;
        this.mainCategories = mainCategories;
        this.adapterActions = adapterActions;
    }
    //endregion
    //-----------------------------------------------------------------
    //region ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder{
        FrameLayout mcFL;
        ImageView mcIV;
        MyViewHolder(View itemView) {
            super(itemView);
            mcFL = (FrameLayout) itemView.findViewById(R.id.mcFL);
            mcIV = (ImageView) itemView.findViewById(R.id.mcIV);

        }
    }
    //endregion
    //-----------------------------------------------------------------
    //region Set Selected
    public void setSelected(int position) {
        // Uses the same guard as the tap path but does not call adapterActions, so an owner can
        // call it from pageSelected without looping.
        if(selected!=position){
            selected = position;
            notifyDataSetChanged();
        }
    }

    //endregion
    //-----------------------------------------------------------------
    //region ADAPTER ACTIONS INTERFACE CLASS
    public interface AdapterActions{
        /**
         * Receives the tapped index on every tap, including a tap on the already selected row.
         */
        public void pageSelected(int position);
    }
    //endregion
    //-----------------------------------------------------------------
}
