/*
 * Packs batches, orders and order-session mappings into one JSON object under the keys "Batches",
 * "Orders" and "OSM", adds "userId" from Data.mobileNo, and returns it as a string. Batches and
 * orders are iterated without a null check, so a null list for either throws. That exception is
 * caught and logged, and the method returns null. The OSM list may be null or empty and then gives
 * an empty array. Orders and OSM entries both carry "orderNoItemNoSeq", built the same way from
 * orderNo and orderItemNo, so matching items share that key.
 */
package com.norvonix.spicetabbyod.asyctask;

import android.content.Context;

import com.norvonix.database.DBTransactions;
import com.norvonix.database.Data;
import com.norvonix.models.Batch;
import com.norvonix.models.Order;
import com.norvonix.models.OrderSessionMap;
import com.norvonix.spicetabbyod.SpiceTab;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtilFewOrder {

    public static String toJSon(Context context, List<Batch> someBatchesList, List<Order> someOrdersList, List<OrderSessionMap> someOSM) {
        DBTransactions dbt = new DBTransactions(context);
        JSONObject jsonObjBatch;
        JSONArray jsonArrBatch;
        JSONObject jsonObjForArrBatch;

        try {
            jsonObjBatch = new JSONObject();
            jsonArrBatch = new JSONArray();

            // A null someBatchesList throws a NullPointerException here; the generic catch logs it
            // and the method returns null. An empty list gives "Batches":[].
            for (Batch b : someBatchesList) {
                jsonObjForArrBatch = new JSONObject();
                jsonObjForArrBatch.put("ID", b.getID());
                jsonObjForArrBatch.put("sessionNo", b.getSessionNo());
                jsonObjForArrBatch.put("date", b.getDate());
                jsonObjForArrBatch.put("startTime", b.getStartTime());
                jsonObjForArrBatch.put("endTime", b.getEndTime());
                jsonObjForArrBatch.put("differenceInTime", b.getDifferenceInTime());
                jsonObjForArrBatch.put("status", b.getStatus());
                jsonObjForArrBatch.put("tableno", b.getTableno());
                jsonObjForArrBatch.put("restaurantID", b.getRestaurantID());
                jsonObjForArrBatch.put("discount", b.getDiscount());
                jsonObjForArrBatch.put("orderNo", b.getOrderNo());
                jsonArrBatch.put(jsonObjForArrBatch);
            }

            jsonObjBatch.put("Batches", jsonArrBatch);

            // A fresh array is required: org.json's put stores the array object itself, so reusing
            // the one already under "Batches" would mix orders into it.
            jsonArrBatch = new JSONArray();
            for (Order b : someOrdersList) {
                jsonObjForArrBatch = new JSONObject();
                jsonObjForArrBatch.put("ID", b.getID());
                jsonObjForArrBatch.put("menuName", b.getMenuName());
                jsonObjForArrBatch.put("date", b.getDate());
                jsonObjForArrBatch.put("quantity", b.getQuantity());
                jsonObjForArrBatch.put("specialInstruction", b.getSpecialInstruction());
                jsonObjForArrBatch.put("price", b.getPrice());
                jsonObjForArrBatch.put("status", b.getStatus());
                jsonObjForArrBatch.put("menuID", b.getMenuID());
                jsonObjForArrBatch.put("currencyID", b.getCurrencyID());
                jsonObjForArrBatch.put("tableno", b.getTableno());
                jsonObjForArrBatch.put("restaurantID", b.getRestaurantID());
                jsonObjForArrBatch.put("orderNo", b.getOrderNo());
                jsonObjForArrBatch.put("syncStatus", b.isSyncStatus());
                jsonObjForArrBatch.put("orderItemNo", b.getOrderItemNo());
                // Order number and item number joined by an underscore, e.g. orderNo 12 and
                // orderItemNo 3 give "12_3".
                jsonObjForArrBatch.put("orderNoItemNoSeq", b.getOrderNo() + "_" + b.getOrderItemNo());
                jsonArrBatch.put(jsonObjForArrBatch);
            }

            jsonObjBatch.put("Orders", jsonArrBatch);

            jsonArrBatch = new JSONArray();
            // Only this list is null-checked; null or empty leaves "OSM" as an empty array.
            if (someOSM != null && someOSM.size() > 0) {
                for (OrderSessionMap b : someOSM) {
                    jsonObjForArrBatch = new JSONObject();
                    jsonObjForArrBatch.put("ID", b.getID());
                    jsonObjForArrBatch.put("sessionNo", b.getSessionNo());
                    // Same composite format as in the orders array, so an order item and its
                    // session mapping carry the same key.
                    jsonObjForArrBatch.put("orderNoItemNoSeq", b.getOrderNo() + "_" + b.getOrderItemNo());
                    jsonObjForArrBatch.put("orderNo", b.getOrderNo());
                    jsonObjForArrBatch.put("orderItemNo", b.getOrderItemNo());
                    jsonArrBatch.put(jsonObjForArrBatch);
                }
            }

            jsonObjBatch.put("OSM", jsonArrBatch);
            // Read from the static field when the method runs, so it reflects whatever was stored
            // there last.
            jsonObjBatch.put("userId", Data.mobileNo);

            return jsonObjBatch.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog. error("Error :", e);
        }

        // Reached only after a caught exception, so callers must treat null as failure.
        return null;
    }
}
