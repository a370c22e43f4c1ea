/*
 * Callback that passes a list of JoinRestaurantMenuMenuCategoryMap entries to whoever implements
 * it.
 */
package com.norvonix.spicetabbyod.interfaces;

import com.norvonix.models.JoinRestaurantMenuMenuCategoryMap;

import java.util.List;

public interface IQuantityFromListData {
    void getQuantityFromListData(List<JoinRestaurantMenuMenuCategoryMap> dishes);
}
