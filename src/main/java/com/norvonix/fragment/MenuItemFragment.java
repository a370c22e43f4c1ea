/*
 * Shows one page of menu items for a database category and lets the user narrow the list with
 * filter icons. refreshMenu looks up the category by page position and keeps only items served at
 * the current time of day. It then gives each filter a prime and each item the product of its
 * filters' primes, and builds both adapters. enabled, disabled and clearAllFilters change
 * currentFilterProduct and keep items whose product it divides, so selected filters combine with
 * AND. Until SpiceTab.isDataStoredInDB turns true, a Handler reruns refreshMenu every 3 seconds
 * while the view exists.
 */
package com.norvonix.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvonix.database.DBHelper;
import com.norvonix.database.DBHelperManager;
import com.norvonix.database.DBTransactions;
import com.norvonix.fragment.adapter.FilterItemsAdapter;
import com.norvonix.fragment.adapter.MenuItemAdapter;
import android.support.v7.widget.DividerItemDecoration;
import com.norvonix.models.FilterDetails;
import com.norvonix.models.JoinRestaurantMenuMenuCategoryMap;
import com.norvonix.models.RestaurantMenuCategory;
import com.norvonix.spicetabbyod.MainActivity;
import com.norvonix.spicetabbyod.R;
import com.norvonix.spicetabbyod.SpiceTab;
import com.norvonix.utilities.Utils;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

public class MenuItemFragment extends Fragment implements MainActivity.PageActions, FilterItemsAdapter.FilterItemsAdapterActionListener
{
    /**
     * Set by refreshMenu once SpiceTab.isDataStoredInDB is true; after that onPageChanged stops
     * reloading the menu.
     */
    boolean dbUpdated = false;

    TextView categoryNameTV;
    RecyclerView filterIconRV;

    MenuItemAdapter mAdapter;
    FilterItemsAdapter filterItemsAdapter;
    // Store instance variables
    private int page;
    private String title;

    private int categoryID;
    RecyclerView recyclerView;
    DBTransactions dbTransactions;
    public List<JoinRestaurantMenuMenuCategoryMap> menuList = new ArrayList<>();
    /**
     * The list the menu adapter shows and getMenuList returns; it stays null until refreshMenu
     * gets past its list-building step.
     */
    public ArrayList<JoinRestaurantMenuMenuCategoryMap> menuListAfterFiltering;

    public ArrayList<FilterDetails> filterDetailsList = new ArrayList<FilterDetails>();
    /**
     * Filter ids seen on any item, gathered across every refresh and never cleared; its ids pick
     * which filter icons are shown.
     */
    public HashSet<Integer> filterSet = new HashSet<>();

    /**
     * Product of the primes of the enabled filters; 1 means no filter is on.
     */
    private int currentFilterProduct = 1;
    private ImageView clearFilterIV;

    // newInstance constructor for creating fragment with arguments
    public static MenuItemFragment newInstance(int page, String title,int catId) {
        // The "someInt" page index chooses the category row in refreshMenu; the category id and
        // title passed here are replaced from the database there.
        MenuItemFragment fragmentFirst = new MenuItemFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        args.putInt("catId", catId);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing page argument falls back to position 0.
        page = getArguments().getInt("someInt", 0);
        title = getArguments().getString("someTitle");
        categoryID = getArguments().getInt("catId");
    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Every view and dbTransactions must be set before refreshMenu runs, because it writes to
        // the title, clear icon and both lists.
        View view = inflater.inflate(R.layout.fragment_menu_item, container, false);
        categoryNameTV = (TextView) view.findViewById(R.id.categoryNameTV);
        categoryNameTV.setTypeface(Utils.getMyTypeFaceBold(getContext()));
        filterIconRV = (RecyclerView) view.findViewById(R.id.filterIconRV);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        clearFilterIV = (ImageView) view.findViewById(R.id.clearFilterIV);

        filterIconRV.setHasFixedSize(true);
        RecyclerView.LayoutManager filterIconRVLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        filterIconRV.setLayoutManager(filterIconRVLayoutManager);

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        categoryNameTV.setText("" + title);

        clearFilterIV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clearAllFilters();
            }
        });

        dbTransactions = new DBTransactions(getActivity());

        refreshMenu();
        // The handler is created before anything is posted; onDestroyView uses it to cancel
        // pending refreshes.
        handler = new Handler();
        // While the data is still being stored, poll: the first retry comes 3 seconds after the
        // view is built.
        if (!SpiceTab.isDataStoredInDB) {
            handler.postDelayed(new RefreshData(), 3000);
        }
        if(menuList != null)
            Log.i("MIF=> ", menuList.toString());

        return view;
    }


    @Override
    public void onPageChanged() {
        if (mAdapter != null && !dbUpdated)
        {
            refreshMenu();
        }
    }

    @Override
    public void orderPlaced() {
        if (mAdapter != null)
        {
            if(menuList != null)
            {
                for(JoinRestaurantMenuMenuCategoryMap m : menuList)
                {
                    m.setQuantity(0);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void resetData() {
        if (mAdapter != null)
        {
            if(menuList != null)
            {
                for(JoinRestaurantMenuMenuCategoryMap m : menuList)
                {
                    m.setQuantity(0);
                }
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshFilters() {
        if(filterItemsAdapter != null)
            filterItemsAdapter.notifyDataSetChanged();
    }

    @Override
    public ArrayList<JoinRestaurantMenuMenuCategoryMap> getMenuList() {
        return menuListAfterFiltering;
    }


    /**
     * Setup prime numbers specific to each filter to apply AND Combination of filter
     * */
    private void setPrimeNoToFilter(List<RestaurantMenuCategory> alRestCat)
    {
        for(int i=0;i<alRestCat.size();i++)
        {
            SpiceTab.filterIdMapping.put(alRestCat.get(i).getID(),SpiceTab.primes[i]);
        }

    }

    /**
     * Refresh menu when there is a change in Menu data
     */
    private void refreshMenu() {
        // Any failure is caught below and only printed, such as a page past the category count or
        // an unparsable time. The previous lists and adapter are then left in place.
        try {
            // dbUpdated is set before the load, so a refresh after the data is stored counts even
            // if it then fails.
            if (SpiceTab.isDataStoredInDB) {
                dbUpdated = true;
            }
            List<RestaurantMenuCategory> alRestCat = dbTransactions.getRestaurantMenuCategory();
            // The category is chosen by position, not by id, so page must be below the number of
            // categories.
            categoryID = alRestCat.get(page).getID();
            title = alRestCat.get(page).getName();
            // With no positive id, menuList is not reloaded and keeps its last value, which at
            // first is an empty list.
            if (categoryID > 0) {
                Calendar cal = Calendar.getInstance();
                // The start and end times below come from Calendar.getInstance with only hour and
                // minute changed. All three therefore carry today's date and compare by time of
                // day.
                Time current_time = new Time(cal.getTime().getTime());
                System.out.println(current_time);
                Cursor cursor = DBHelperManager.getTiming();
                Log.i("cursor=> ", (cursor != null) + "");
                String timeCondition = "";
                // If no timing rows exist, menuList is not reloaded.
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {

                        String start_timing = cursor.getString(cursor.getColumnIndex(DBHelper.RESTAURANTTIMINGSSTARTTIME));
                        String end_timing = cursor.getString(cursor.getColumnIndex(DBHelper.RESTAURANTTIMINGSENDTIME));
                        // Times are read as "h:mm AM/PM" or "h.mm AM/PM" on a 12-hour clock: "12 AM"
                        // is hour 0 and "12 PM" hour 12.
                        if (start_timing.contains("AM")) {
                            start_timing = start_timing.replace("AM", "");
                            String[] start = null;
                            if (start_timing.contains("."))
                                start = start_timing.split("\\.");
                            else
                                start = start_timing.split(":");
                            Calendar start_cal = Calendar.getInstance();
                            Calendar end_cal = Calendar.getInstance();
                            // "7:30 AM" splits into "7" and "30 " and gives 07:30. The % 12 makes
                            // "12:15 AM" 00:15.
                            start_cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(start[0].trim()) % 12);
                            start_cal.set(Calendar.MINUTE, Integer.parseInt(start[1].trim()));
                            Time start_time = new Time(start_cal.getTime().getTime());
                            if (end_timing.contains("AM")) {
                                end_timing = end_timing.replace("AM", "");
                                String[] end;
                                if (end_timing.contains("."))
                                    end = end_timing.split("\\.");
                                else
                                    end = end_timing.split(":");
                                end_cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(end[0].trim()) % 12);
                                end_cal.set(Calendar.MINUTE, Integer.parseInt(end[1].trim()));
                                Time end_time = new Time(end_cal.getTime().getTime());
                                // Both bounds are strict, so the exact start or end moment does
                                // not match.
                                if (current_time.after(start_time) && current_time.before(end_time)) {
                                    System.out.println("BREAK FAST");
                                    // Each matching row appends ",id", so two matches give a
                                    // string like ",1,3".
                                    timeCondition = timeCondition + "," + cursor.getString(cursor.getColumnIndex(DBHelper.RESTAURANTTIMINGS_SERVEDTYPEID));
                                }
                            } else if (end_timing.contains("PM")) {
                                end_timing = end_timing.replace("PM", "");
                                String[] end;
                                if (end_timing.contains("."))
                                    end = end_timing.split("\\.");
                                else
                                    end = end_timing.split(":");
                                // "5.45 PM" becomes 17:45, and "12 PM" stays 12 because of the %
                                // 12 before the +12.
                                end_cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(end[0].trim()) % 12 + 12);
                                end_cal.set(Calendar.MINUTE, Integer.parseInt(end[1].trim()));
                                Time end_time = new Time(end_cal.getTime().getTime());
                                if (current_time.after(start_time) && current_time.before(end_time)) {
                                    timeCondition = timeCondition + "," + cursor.getString(cursor.getColumnIndex(DBHelper.RESTAURANTTIMINGS_SERVEDTYPEID));
                                }
                            }
                        } else if (start_timing.contains("PM")) {
                            start_timing = start_timing.replace("PM", "");
                            String[] start = null;
                            if (start_timing.contains("."))
                                start = start_timing.split("\\.");
                            else
                                start = start_timing.split(":");
                            Calendar start_cal = Calendar.getInstance();
                            Calendar end_cal = Calendar.getInstance();
                            start_cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(start[0].trim()) % 12 + 12);
                            start_cal.set(Calendar.MINUTE, Integer.parseInt(start[1].trim()));
                            Time start_time = new Time(start_cal.getTime().getTime());
                            // A PM start with an AM end runs past midnight: the row matches after
                            // its start or before its end.
                            if (end_timing.contains("AM")) {
                                end_timing = end_timing.replace("AM", "");
                                String[] end;
                                if (end_timing.contains("."))
                                    end = end_timing.split("\\.");
                                else
                                    end = end_timing.split(":");
                                end_cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(end[0].trim()) % 12);
                                end_cal.set(Calendar.MINUTE, Integer.parseInt(end[1].trim()));
                                Time end_time = new Time(end_cal.getTime().getTime());
                                // For 10 PM to 2 AM, 11 PM passes the first test and 1 AM the
                                // second, while noon fails both.
                                if (current_time.after(start_time) || current_time.before(end_time))
                                    timeCondition = timeCondition + "," + cursor.getString(cursor.getColumnIndex(DBHelper.RESTAURANTTIMINGS_SERVEDTYPEID));
                            } else if (end_timing.contains("PM")) {
                                end_timing = end_timing.replace("PM", "");
                                String[] end;
                                if (end_timing.contains("."))
                                    end = end_timing.split("\\.");
                                else
                                    end = end_timing.split(":");
                                end_cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(end[0].trim()) % 12 + 12);
                                end_cal.set(Calendar.MINUTE, Integer.parseInt(end[1].trim()));
                                Time end_time = new Time(end_cal.getTime().getTime());
                                if (current_time.after(start_time) && current_time.before(end_time))
                                    timeCondition = timeCondition + "," + cursor.getString(cursor.getColumnIndex(DBHelper.RESTAURANTTIMINGS_SERVEDTYPEID));
                            }
                        }
                    }
                    cursor.close();
                    // Drops the leading comma and wraps the ids: ",1,3" becomes "(1,3)"; if no row
                    // matched, "()" is passed to the query.
                    timeCondition = "(" + timeCondition.replaceFirst(",", "") + ")";
                    menuList = dbTransactions.getRestaurantMenuBasedOnCategoryAndTimes(categoryID, timeCondition);
                }
            }
            if (menuList != null) {

                categoryNameTV.setText("" + title);
                // A separate list lets filtering rebuild what is shown without touching menuList;
                // both lists hold the same item objects.
                menuListAfterFiltering   = new ArrayList<>(menuList);
                List<RestaurantMenuCategory> allFilters = dbTransactions.getRestaurantFilters();

                // With no filters in the database, no combination ids are set and the filter bar
                // keeps its old adapter.
                if(allFilters.size()>0)
                {
                    setPrimeNoToFilter(allFilters);
                    for(int i=0;i<menuList.size();i++)
                    {
                        ArrayList<Integer> filters = dbTransactions.getFilterIdsForMenuId(menuList.get(i).getID());
                        // Starting at 1 means an item with no mapped filters gets 1. Any enabled
                        // filter's prime fails to divide it, so it shows only when no filter is
                        // on.
                        int filterCombinationId = 1;
                        for(int j=0;j<filters.size();j++)
                        {
                            if(SpiceTab.filterIdMapping.containsKey(filters.get(j)))
                            {
                                // If filter A maps to 2 and filter B to 3, an item tagged with
                                // both gets 6 and one tagged only with A gets 2.
                                filterCombinationId = filterCombinationId * (SpiceTab.filterIdMapping.get(filters.get(j)));
                                filterSet.add(filters.get(j));
                            }
                        }
                        menuList.get(i).setFilterCombinationId(filterCombinationId);
                    }
                    if(filterSet.size()>0)
                    {
                        // A rebuilt filter bar begins with no filter on, so the product and the
                        // clear icon are reset to match.
                        currentFilterProduct=1;
                        clearFilterIV.setVisibility(View.GONE);
                        filterDetailsList = dbTransactions.getFilterDetailsForFilterIds(filterSet);
                        filterItemsAdapter = new FilterItemsAdapter(getActivity(),filterDetailsList,this);
                        filterIconRV.setAdapter(filterItemsAdapter);
                    }
                }




                // The new adapter shows the whole timed list, whatever filters were on before.
                mAdapter = new MenuItemAdapter(getActivity(), menuListAfterFiltering);
                recyclerView.setAdapter(mAdapter);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void enabled(int id) {
        // Ids without a prime are ignored. Multiplying in the filter's prime and keeping items
        // whose id it divides keeps only items tagged with every enabled filter. Example: with A=2
        // and B=3 enabled the product is 6; an item at 30 (2·3·5) stays and one at 10 (2·5) is
        // dropped.
        if(SpiceTab.filterIdMapping.containsKey(id))
        {
            clearFilterIV.setVisibility(View.VISIBLE);
            currentFilterProduct = currentFilterProduct * (SpiceTab.filterIdMapping.get(id));
            menuListAfterFiltering = new ArrayList<>();
            // Filtering always starts from menuList, so the result does not depend on the order
            // filters were turned on.
            for(JoinRestaurantMenuMenuCategoryMap m : menuList)
            {
                if(m.getFilterCombinationId()%currentFilterProduct==0)
                {
                    menuListAfterFiltering.add(m);
                }

            }
            mAdapter = new MenuItemAdapter(getActivity(), menuListAfterFiltering);
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void disabled(int id) {
        // Division is exact because enabled multiplied this same prime in. With A and B on, 6 / 3
        // leaves 2, so only A still applies.
        if(SpiceTab.filterIdMapping.containsKey(id))
        {
            currentFilterProduct = currentFilterProduct / SpiceTab.filterIdMapping.get(id);
            // A product back at 1 means no filter is left on, so the clear icon is hidden.
            if(currentFilterProduct==1)
            {
                clearFilterIV.setVisibility(View.GONE);
            }
            menuListAfterFiltering = new ArrayList<>();
            // The list is rebuilt from menuList, so items dropped by the removed filter come back.
            for(JoinRestaurantMenuMenuCategoryMap m : menuList)
            {
                if(m.getFilterCombinationId()%currentFilterProduct==0)
                {
                    menuListAfterFiltering.add(m);
                }

            }

            mAdapter = new MenuItemAdapter(getActivity(), menuListAfterFiltering);
            recyclerView.setAdapter(mAdapter);
        }
    }

    private void clearAllFilters(){
        // Resets the product, unmarks every filter, restores the full list and redraws the filter
        // bar. It relies on refreshMenu having created filterItemsAdapter.
        currentFilterProduct=1;
        clearFilterIV.setVisibility(View.GONE);
        for(FilterDetails f : filterDetailsList){
            f.setEnabled(false);
        }
        menuListAfterFiltering   = new ArrayList<>(menuList);
        mAdapter = new MenuItemAdapter(getActivity(), menuListAfterFiltering);
        recyclerView.setAdapter(mAdapter);
        filterItemsAdapter.notifyDataSetChanged();
    }


    Handler handler;

    @Override
    public void onDestroyView() {
        // The polling starts again with the next view
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Each run refreshes only while the data is still unstored. It schedules a fresh instance 3
     * seconds later until a refresh finds the flag set, and that run also sets dbUpdated.
     */
    private class RefreshData implements Runnable {
        @Override
        public void run() {
            if (!SpiceTab.isDataStoredInDB) {
                refreshMenu();
                if (!SpiceTab.isDataStoredInDB) {
                    handler.postDelayed(new RefreshData(), 3000);
                }
            }
        }
    }

}
