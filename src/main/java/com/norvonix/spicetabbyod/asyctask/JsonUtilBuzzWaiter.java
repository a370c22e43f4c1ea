package com.norvonix.spicetabbyod.asyctask;

import android.content.Context;

import com.norvonix.models.BuzzWaiter;
import com.norvonix.spicetabbyod.SpiceTab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializes one BuzzWaiter into a flat JSON object whose keys are the field names the receiving
 * side reads.
 */
public class JsonUtilBuzzWaiter {

    /**
     * Returns null instead of throwing when serialization fails, so callers must check for null
     * before sending.
     */
    public static String toJSon(Context context,BuzzWaiter buzzWaiter) {
        try {
            JSONObject jsonObjForArrBatch;
            jsonObjForArrBatch = new JSONObject();
            jsonObjForArrBatch.put("ID", buzzWaiter.getID());
            jsonObjForArrBatch.put("buzzedTime", buzzWaiter.getBuzzedTime());
            jsonObjForArrBatch.put("buzzWaiterNo", buzzWaiter.getBuzzWaiterNo());
            jsonObjForArrBatch.put("message", buzzWaiter.getMessage());
            jsonObjForArrBatch.put("tableno", buzzWaiter.getTableno());
            jsonObjForArrBatch.put("status", buzzWaiter.getStatus());
            jsonObjForArrBatch.put("responseTime", buzzWaiter.getResponseTime());
            return jsonObjForArrBatch.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog. error("Error :", e);
        }

        return null;
    }
}
