/*
 * RecyclerView adapter that shows each main category as its name plus an image decoded from a
 * local file path, with a placeholder drawable as fallback. Tapping a row opens MainActivity and
 * passes the row's index as the "position" extra. The list is kept by reference, so the caller's
 * later changes appear only after the usual notify calls. The view holder reads the context field
 * to apply the typeface, so it relies on the constructor having set that field.
 */
package com.norvonix.spicetabbyod.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvonix.database.Data;
import com.norvonix.spicetabbyod.MainActivity;
import com.norvonix.spicetabbyod.R;
import com.norvonix.utilities.Utils;

import java.io.File;
import java.util.ArrayList;

public class MainCategoriesAdapter extends RecyclerView.Adapter<MainCategoriesAdapter.MyViewHolder> {
    //-----------------------------------------------------------------
    //region Global Vars
    private Context context;
    private ArrayList<Data.MainCategory> mainCategories;

    //endregion
    //-----------------------------------------------------------------
    //region Over Ride Methods
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_category_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Data.MainCategory mainCategory = mainCategories.get(position);

        holder.mainIconTV.setText(mainCategory.getCategoryName());

        // When the path is null or the file is missing, the placeholder shows, not a recycled
        // holder's previous bitmap.
        holder.mainIconIV.setImageResource(R.drawable.ic_placeholder);
        if(mainCategory.getCategoryImagePath()!=null ){

            File file = new File(mainCategory.getCategoryImagePath());

            if(file.exists()){
                // decodeFile loads the full-size image on the binding thread without scaling, and
                // returns null when the file cannot be decoded.
                Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());

                holder.mainIconIV.setImageBitmap(bmp);
            }

        }


        // A new listener is made on each bind and captures that bind's position; tapping the third
        // row sends 2.
        holder.mainCategoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context,MainActivity.class);

                intent.putExtra("position",position);

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mainCategories.size();
    }
    //endregion
    //-----------------------------------------------------------------
    //region Constructore
    public MainCategoriesAdapter(Context context, ArrayList<Data.MainCategory> mainCategories) {
        this.context = context;
        this.mainCategories = mainCategories;

    }
    //endregion
    //-----------------------------------------------------------------
    //region ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView mainIconIV;
        TextView mainIconTV;
        LinearLayout mainCategoryLayout;
        ContentLoadingProgressBar pb;
        MyViewHolder(View itemView) {
            super(itemView);
            mainCategoryLayout = (LinearLayout) itemView.findViewById(R.id.mainCategoryLayout);
            mainIconIV = (ImageView) itemView.findViewById(R.id.mainIconIV);
            mainIconTV = (TextView) itemView.findViewById(R.id.mainIconTV);

            // The typeface is set once per holder, not on each bind, because every row uses the
            // same font.
            mainIconTV.setTypeface(Utils.getMyTypeFaceNormal(context));
        }
    }
    //endregion
    //-----------------------------------------------------------------
}
