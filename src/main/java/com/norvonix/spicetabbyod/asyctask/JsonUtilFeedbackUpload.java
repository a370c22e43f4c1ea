package com.norvonix.spicetabbyod.asyctask;

import com.norvonix.models.FeedbackUploadModel;
import com.norvonix.spicetabbyod.SpiceTab;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtilFeedbackUpload {

    /**
     * Always returns an object holding a "FeedBack" array; a null or empty list yields an empty
     * array rather than null.
     */
    public static JSONObject toJSon(List<FeedbackUploadModel> feedbackUploadModelList) throws JSONException {
        JSONObject jsonObjBatch;
        JSONArray jsonArrBatch;
        JSONObject jsonObjForArrBatch;
        jsonObjBatch = new JSONObject();
        jsonArrBatch = new JSONArray();
        try {
            if (feedbackUploadModelList != null) {
                if (feedbackUploadModelList.size() > 0) {
                    for (FeedbackUploadModel b : feedbackUploadModelList) {
                        jsonObjForArrBatch = new JSONObject();
                        jsonObjForArrBatch.put("id", b.getId());
                        jsonObjForArrBatch.put("restaurantId", b.getRestaurantId());
                        jsonObjForArrBatch.put("tableNo", b.getTableNo());
                        jsonObjForArrBatch.put("batchNo", b.getBatchNo());
                        jsonObjForArrBatch.put("feedbackQuestionId", b.getFeedbackQuestionId());
                        jsonObjForArrBatch.put("feedbackQuestionName", b.getFeedbackQuestionName());
                        jsonObjForArrBatch.put("feedbackValue", b.getFeedbackValue());
                        jsonArrBatch.put(jsonObjForArrBatch);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
        }

        // Runs outside the try, so this put is the one place a JSONException can escape to the
        // caller.
        jsonObjBatch.put("FeedBack", jsonArrBatch);
        return jsonObjBatch;
    }


}
