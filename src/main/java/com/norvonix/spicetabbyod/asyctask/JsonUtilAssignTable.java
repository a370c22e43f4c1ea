package com.norvonix.spicetabbyod.asyctask;

import android.content.Context;

import com.norvonix.models.RestaurantTable;
import com.norvonix.spicetabbyod.SpiceTab;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtilAssignTable {

	public static String toJSon(Context context,RestaurantTable restaurantTable){

            try{

        JSONObject jsonObjBatch = new JSONObject();

                    jsonObjBatch.put("ID",restaurantTable.getID());

                    jsonObjBatch.put("displayName",restaurantTable.getDisplayName());

                    jsonObjBatch.put("no", restaurantTable.getNo());
                    jsonObjBatch.put("ipAddress", restaurantTable.getIpAddress());

                    jsonObjBatch.put("name",restaurantTable.getName());
                    jsonObjBatch.put("restaurantID",restaurantTable.getRestaurantID());
                    jsonObjBatch.put("isActive",restaurantTable.isActive());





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
