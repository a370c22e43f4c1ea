/*
 * Shows filter icons that toggle on tap and report each change to a listener. Each FilterDetails
 * supplies an icon path. Paths beginning with "http" are fetched on a background AsyncTask, and
 * any other path is decoded as a local file during bind. Taps flip the enabled flag on the shared
 * FilterDetails objects themselves. Each icon's alpha follows that flag: 0.5 when enabled and 1.0
 * otherwise.
 */
package com.norvonix.fragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvonix.models.FilterDetails;
import com.norvonix.spicetabbyod.R;
import com.norvonix.utilities.Utils;

import java.io.File;
import java.util.ArrayList;

public class FilterItemsAdapter extends RecyclerView.Adapter<FilterItemsAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<FilterDetails> filterIconObjects;
    /**
     * Called with the filter id on every toggle; clicks call it without a null check, so it must
     * be set.
     */
    private FilterItemsAdapterActionListener mListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView filterIconIV;

        public MyViewHolder(View view) {
            super(view);
            filterIconIV = (ImageView) view.findViewById(R.id.filterIconIV);
        }
    }


    public FilterItemsAdapter(Context context, ArrayList<FilterDetails> filterIconObjects, FilterItemsAdapterActionListener listener) {
        this.mContext = context;
        this.filterIconObjects = filterIconObjects;
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // This is a plain prefix test, so both http and https URLs take the network path.
        if (filterIconObjects.get(position).getIconPath().startsWith("http"))
            loadImageFromURL(filterIconObjects.get(position).getId(),filterIconObjects.get(position).getIconPath(), holder.filterIconIV);
        else {
            File file = new File(filterIconObjects.get(position).getIconPath());
            // decodeFile returns null when the file can't be decoded, which leaves the ImageView
            // empty.
            Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
            holder.filterIconIV.setImageBitmap(bmp);
        }
        // Alpha is set on every bind because a recycled view keeps the alpha of the row it last
        // showed.
        if (filterIconObjects.get(position).isEnabled())
            holder.filterIconIV.setAlpha(0.5f);
        else
            holder.filterIconIV.setAlpha(1.0f);

        
        holder.filterIconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read again at click time, so its current enabled flag, not the one
                // seen at bind, decides which way the toggle goes.
                FilterDetails filterDetails = filterIconObjects.get(position);
                if (!filterDetails.isEnabled()) {
                    view.setAlpha(0.5f);
                    filterDetails.setEnabled(true);
                    // The model flag is changed before the listener runs, so a listener that reads
                    // the list sees the new state.
                    mListener.enabled(filterDetails.getId());
                } else { // it is already enabled
                    view.setAlpha(1.0f);
                    filterDetails.setEnabled(false);
                    mListener.disabled(filterDetails.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterIconObjects.size();
    }


    /**
     * Starts an asynchronous download and returns at once, so true only means the task was
     * started, not that the image arrived. onPostExecute runs on the UI thread, which is where the
     * ImageView is updated.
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
     * Toggle callbacks: enabled fires when a filter goes from off to on, disabled for the reverse.
     */
    public interface FilterItemsAdapterActionListener {
        public void disabled(int filterID);
        public void enabled(int filterID);
    }
}
