/*
 * Builds a JSON object of the form {"FeedBack":[...]} with one seven-key entry per
 * FeedbackUploadModel, in list order. A null or empty list still yields the wrapper with an empty
 * array rather than null. An exception while filling entries is printed and logged, not thrown,
 * and the array keeps the entries finished before it. Only the final put, which sits outside the
 * try, can throw the declared JSONException to the caller.
 */
package com.norvonix.spicetabbyod.asyctask;

import com.norvonix.models.FeedbackUploadModel;
import com.norvonix.spicetabbyod.SpiceTab;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtilFeedbackUpload {

    public static JSONObject toJSon(List<FeedbackUploadModel> feedbackUploadModelList) throws JSONException {
        JSONObject jsonObjFeedback;
        JSONArray jsonArrFeedback;
        JSONObject jsonObjForArrFeedback;
        jsonObjFeedback = new JSONObject();
        jsonArrFeedback = new JSONArray();
        try {
            // A null list and an empty list both skip the loop and produce {"FeedBack":[]}.
            if (feedbackUploadModelList != null) {
                if (feedbackUploadModelList.size() > 0) {
                    for (FeedbackUploadModel b : feedbackUploadModelList) {
                        jsonObjForArrFeedback = new JSONObject();
                        jsonObjForArrFeedback.put("id", b.getId());
                        jsonObjForArrFeedback.put("restaurantId", b.getRestaurantId());
                        jsonObjForArrFeedback.put("tableNo", b.getTableNo());
                        jsonObjForArrFeedback.put("batchNo", b.getBatchNo());
                        jsonObjForArrFeedback.put("feedbackQuestionId", b.getFeedbackQuestionId());
                        jsonObjForArrFeedback.put("feedbackQuestionName", b.getFeedbackQuestionName());
                        jsonObjForArrFeedback.put("feedbackValue", b.getFeedbackValue());
                        // An entry is appended only after all seven puts succeed, so a failure
                        // partway through drops the current entry but keeps earlier ones.
                        jsonArrFeedback.put(jsonObjForArrFeedback);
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

        // This runs outside the try, so it runs even after a caught failure and attaches whatever
        // array was built.
        jsonObjFeedback.put("FeedBack", jsonArrFeedback);
        return jsonObjFeedback;
    }


}
