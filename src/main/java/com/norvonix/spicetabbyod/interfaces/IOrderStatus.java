/*
 * Callback that pushes order status changes to a listener, either one Order or a list of
 * JoinOrderOrderSessionMap rows.
 */
package com.norvonix.spicetabbyod.interfaces;

import com.norvonix.models.JoinOrderOrderSessionMap;
import com.norvonix.models.Order;

import java.util.List;

public interface IOrderStatus {

    void updateStatus(Order order);
    void updateOrders(List<JoinOrderOrderSessionMap> orderSessionMaps);
}
