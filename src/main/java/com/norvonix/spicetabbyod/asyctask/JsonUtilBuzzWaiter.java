/*
 * Serializes one BuzzWaiter into a flat JSON object with seven fields and returns it as text. Any
 * exception, including a null buzzWaiter or a throwing getter, is printed and logged, and the
 * method then returns null, so callers must check for null.
 */
package com.norvonix.spicetabbyod.asyctask;

import android.content.Context;

import com.norvonix.models.BuzzWaiter;
import com.norvonix.spicetabbyod.SpiceTab;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtilBuzzWaiter {

    public static String toJSon(Context context,BuzzWaiter buzzWaiter) {
        try {
            JSONObject jsonObjBuzzWaiter = new JSONObject();
            jsonObjBuzzWaiter.put("ID", buzzWaiter.getID());
            jsonObjBuzzWaiter.put("buzzedTime", buzzWaiter.getBuzzedTime());
            jsonObjBuzzWaiter.put("buzzWaiterNo", buzzWaiter.getBuzzWaiterNo());
            jsonObjBuzzWaiter.put("message", buzzWaiter.getMessage());
            jsonObjBuzzWaiter.put("tableno", buzzWaiter.getTableno());
            jsonObjBuzzWaiter.put("status", buzzWaiter.getStatus());
            jsonObjBuzzWaiter.put("responseTime", buzzWaiter.getResponseTime());
            return jsonObjBuzzWaiter.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog. error("Error :", e);
        }

        // Reached only after one of the catches above ran, so null here always means serialization
        // failed.
        return null;
    }
}
