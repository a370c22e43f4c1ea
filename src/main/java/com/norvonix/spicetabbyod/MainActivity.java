/*
 * Builds one MenuItemFragment for each entry of Data.mainCategories before the pager is set up,
 * and the pager hands out those same instances. A page change updates the strip's selection and
 * scroll and notifies the new page. An order reported by the basket dialog is passed on to every
 * page.
 */
package com.norvonix.spicetabbyod;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.norvonix.database.Data;
import com.norvonix.fragment.MenuItemFragment;
import com.norvonix.fragment.dialogfragments.MyOrdersDialogFragment;
import com.norvonix.models.JoinRestaurantMenuMenuCategoryMap;
import com.norvonix.spicetabbyod.adapters.MainCategoriesMainActivityAdapter;

import java.util.ArrayList;

/**
 * The menu: a strip of the main categories above one page of items per category, kept in step both
 * ways. Opened at the category in the "position" extra. The running total on the action bar opens
 * the basket.
 */
public class MainActivity extends AppCompatActivity implements MainCategoriesMainActivityAdapter.AdapterActions,
        MyOrdersDialogFragment.MyOrdersDialogFragmentListener {
    /**
     * Public and static so that other code can retitle it; it is null until onCreateOptionsMenu
     * runs, and it points at the menu of the latest activity.
     */
    public static MenuItem action_total;
    private ViewPager viewPager;
    private RecyclerView mainCategoriesRV;
    private MainCategoriesMainActivityAdapter mainCategoriesAdapter;
    /**
     * Index i holds the page for Data.mainCategories.get(i), so pager positions and category
     * positions are the same numbers.
     */
    private ArrayList<MenuItemFragment> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainCategoriesRV = (RecyclerView) findViewById(R.id.mainCategoriesRV);
        mainCategoriesRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mainCategoriesAdapter = new MainCategoriesMainActivityAdapter(this, Data.mainCategories, this);
        mainCategoriesRV.setAdapter(mainCategoriesAdapter);

        for (int i = 0; i < Data.mainCategories.size(); i++) {
            Data.MainCategory mainCategory = Data.mainCategories.get(i);
            pages.add(MenuItemFragment.newInstance(i, mainCategory.getCategoryName(), mainCategory.getId()));
        }
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mainCategoriesAdapter.setSelected(position);
                mainCategoriesRV.scrollToPosition(position);
                // Runs both for swipes and for taps on the strip, since a tap also goes through
                // the pager.
                pages.get(position).onPageChanged();
            }
        });
        // Defaults to 0, the first category, when the extra is missing; ViewPager clamps an
        // out-of-range value to the first or last page.
        int position = getIntent().getIntExtra(SpiceTab.POSITION_KEY, 0);
        viewPager.setCurrentItem(position);
        // Set directly because calling setCurrentItem on the page that is already current, such as
        // 0, fires no onPageSelected, and the strip would then have no selection.
        mainCategoriesAdapter.setSelected(position);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        action_total = menu.findItem(R.id.action_total);
        // Shows the total after the Rs. prefix using Java's default number formatting, with no
        // rounding to two decimals.
        action_total.setTitle("Rs." + Data.totalAmount);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_total) {
            // The dialog receives the id of the category on the current page.
            MyOrdersDialogFragment.newInstance(Data.mainCategories.get(viewPager.getCurrentItem()).getId())
                    .show(getSupportFragmentManager(), "myOrders");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void pageSelected(int position) {
        // Only moves the pager; the strip is then updated through onPageSelected.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void placedOrder() {
        // pages holds MenuItemFragment, so that class must implement PageActions for this loop to
        // compile.
        for (PageActions page : pages) {
            page.orderPlaced();
        }
    }

    /**
     * What the activity asks of each category page.
     */
    public interface PageActions {
        void onPageChanged();

        /**
         * Called on every page, shown or not, when the basket dialog reports an order.
         */
        void orderPlaced();

        void resetData();

        void refreshFilters();

        ArrayList<JoinRestaurantMenuMenuCategoryMap> getMenuList();
    }
}
