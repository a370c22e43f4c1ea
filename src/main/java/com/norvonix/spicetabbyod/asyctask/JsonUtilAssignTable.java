/*
 * Converts one RestaurantTable into a flat JSON object string with seven keys, among them
 * "isActive" as a boolean. The context parameter is not read. On any exception the error is logged
 * and null is returned.
 */
package com.norvonix.spicetabbyod.asyctask;

import android.content.Context;

import com.norvonix.models.RestaurantTable;
import com.norvonix.spicetabbyod.SpiceTab;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtilAssignTable {

	public static String toJSon(Context context,RestaurantTable restaurantTable){

            try{

        JSONObject jsonObjTable = new JSONObject();

                    jsonObjTable.put("ID",restaurantTable.getID());

                    jsonObjTable.put("displayName",restaurantTable.getDisplayName());

                    jsonObjTable.put("no", restaurantTable.getNo());
                    jsonObjTable.put("ipAddress", restaurantTable.getIpAddress());

                    jsonObjTable.put("name",restaurantTable.getName());
                    jsonObjTable.put("restaurantID",restaurantTable.getRestaurantID());
                    jsonObjTable.put("isActive",restaurantTable.isActive());





            return jsonObjTable.toString();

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
