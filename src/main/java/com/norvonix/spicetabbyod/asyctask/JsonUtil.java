/*
 * Serializes the batches, orders and order-session mappings read through DBTransactions into a
 * single JSON object string. Each list element becomes a JSONObject with fixed keys, collected
 * into a JSONArray per kind, and the arrays are placed in one wrapper object. On any exception
 * inside the try block the error is logged and null is returned, so callers must treat null as a
 * failed conversion.
 */
package com.norvonix.spicetabbyod.asyctask;

import android.content.Context;

import com.norvonix.database.DBTransactions;
import com.norvonix.models.Batch;
import com.norvonix.models.Order;
import com.norvonix.models.OrderSessionMap;
import com.norvonix.spicetabbyod.SpiceTab;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

	public static String toJSon(Context context){

            DBTransactions dbt= new DBTransactions(context);

            // These reads sit outside the try block, so an exception thrown while querying the
            // database reaches the caller instead of becoming a null return.
            List<Batch> allBatches=dbt.getAllBatches();
            List<Order> allOrders=dbt.getAllOrders();
            List<OrderSessionMap> allOrderSessionMappings=dbt.getAllOrderSessionMappings();

        try{

        // Despite its name this object is the top-level wrapper that holds all three arrays, under
        // the keys "Batches", "Orders" and "OSM".
        JSONObject jsonObjBatch = new JSONObject();


        JSONArray jsonArrBatch = new JSONArray();
        for(Batch b :allBatches){
            JSONObject jsonObjForArrBatch = new JSONObject();
            jsonObjForArrBatch.put("ID",b.getID());

            jsonObjForArrBatch.put("sessionNo",b.getSessionNo());

            jsonObjForArrBatch.put("date",b.getDate());
            jsonObjForArrBatch.put("startTime",b.getStartTime());
            jsonObjForArrBatch.put("endTime", b.getEndTime());

            jsonObjForArrBatch.put("differenceInTime", b.getDifferenceInTime());
            jsonObjForArrBatch.put("status", b.getStatus());

            jsonObjForArrBatch.put("tableno",b.getTableno());
            jsonObjForArrBatch.put("restaurantID",b.getRestaurantID());




            jsonArrBatch.put(jsonObjForArrBatch);

        }

        jsonObjBatch.put("Batches",jsonArrBatch) ;


        JSONArray jsonArrOrder = new JSONArray();
        for(Order b :allOrders){
            JSONObject jsonObjForArrOrder = new JSONObject();
            jsonObjForArrOrder.put("ID",b.getID());
            jsonObjForArrOrder.put("menuName",b.getMenuName());
            jsonObjForArrOrder.put("date",b.getDate());
            jsonObjForArrOrder.put("quantity",b.getQuantity());
            jsonObjForArrOrder.put("specialInstruction",b.getSpecialInstruction());

            jsonObjForArrOrder.put("price",b.getPrice());
            jsonObjForArrOrder.put("status",b.getStatus());
            jsonObjForArrOrder.put("menuID",b.getMenuID());
            jsonObjForArrOrder.put("currencyID",b.getCurrencyID());
            jsonObjForArrOrder.put("tableno",b.getTableno());



            jsonObjForArrOrder.put("restaurantID",b.getRestaurantID());
            jsonObjForArrOrder.put("orderNo",b.getOrderNo());
            // Written as a JSON boolean taken from isSyncStatus.
            jsonObjForArrOrder.put("syncStatus",b.isSyncStatus());
            jsonArrOrder.put(jsonObjForArrOrder);

        }

        jsonObjBatch.put("Orders",jsonArrOrder) ;

        JSONArray jsonArrOrderSessionMappings = new JSONArray();
        // The "OSM" key is left out entirely when there are no mappings, whereas "Batches" and
        // "Orders" are always present, possibly as empty arrays; with no mappings the result looks
        // like {"Batches":[],"Orders":[]}.
        if(allOrderSessionMappings.size()>0) {
            for (OrderSessionMap b : allOrderSessionMappings) {
                JSONObject jsonObjForArrOrderSessionMappings = new JSONObject();
                jsonObjForArrOrderSessionMappings.put("ID", b.getID());
                jsonObjForArrOrderSessionMappings.put("sessionNo", b.getSessionNo());
                // The "orderID" key carries the value of getOrderNo.
                jsonObjForArrOrderSessionMappings.put("orderID", b.getOrderNo());


                jsonArrOrderSessionMappings.put(jsonObjForArrOrderSessionMappings);

            }

            jsonObjBatch.put("OSM", jsonArrOrderSessionMappings);
        }

        return jsonObjBatch.toString();

	    }catch(JSONException ex){
            ex.printStackTrace();
            SpiceTab.mLog.error("Error :",ex);
            return null;
	        
	    }
        catch(Exception ex){
            ex.printStackTrace();
            SpiceTab.mLog.error("Error :",ex);
            return null;

        }
	}


}
