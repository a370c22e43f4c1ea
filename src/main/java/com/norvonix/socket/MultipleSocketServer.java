/*
 * Handles one text message from the master, chosen by its prefix, with fields split on "@@". A
 * batch-number message stores the new batch number in shared preferences. A successful payment
 * message archives the batch, resets totals and the stored batch, order and status, and asks the
 * launcher for a new order number. An order acknowledgement is rebroadcast as an intent, and a
 * modified-order message replaces local order rows and updates the batch row from JSON. Prefixes
 * are checked in that order; unmatched messages are ignored.
 */
package com.norvonix.socket;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.norvonix.database.DBHelper;
import com.norvonix.database.DBHelperManager;
import com.norvonix.database.DBTransactions;
import com.norvonix.database.Data;
import com.norvonix.helper.SharedPreferenceOperation;
import com.norvonix.models.Batch;
import com.norvonix.models.JoinOrderOrderSessionMap;
import com.norvonix.models.OrdersDetails;
import com.norvonix.spicetabbyod.R;
import com.norvonix.spicetabbyod.SpiceTab;
import com.norvonix.spicetabbyod.SplashGetContentActivity;
import com.norvonix.spicetabbyod.asyctask.GetDataFromMasterAsyncTask;
import com.norvonix.spicetabbyod.asyctask.SendSomeOrderedDetailsDataToMasterAsyncTask;
import com.norvonix.utilities.ParamDefaults;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultipleSocketServer implements Runnable{
	private Context mContext;
	private String message;
	public static final String BATCH_NO_REQUEST_PREFIX = "updatedBatchNumber";
	public static final String ORDER_ACK_PREFIX = "orderAck";
	public static final String SEPARATOR = "@@";
	public static final String REQUEST_FOR_NEW_ORDER_DETAILS_PREFIX = "newOrderDetailsRequest";
	public static final String RESPONSE_FOR_NEW_ORDER_DETAILS_PREFIX = "newOrderDetailsResponse";
	public static final String MODIFIED_ORDER_PREFIX = "modifiedOrder";
	public static final String PAYMENT_STATUS_PREFIX ="paymentACK";
	
	public MultipleSocketServer(Context c,String s){
		mContext = c;
		message = s; 
	}
	
	@Override
	public void run() {
		if (message.startsWith(BATCH_NO_REQUEST_PREFIX)) {
			String s[] = message.split(SEPARATOR);
			// Messages without a value are ignored; a non-numeric value fails parseInt and is only
			// logged.
			if (s.length > 1) {
				try {
					SpiceTab.mSharedPreferenes.putData(
							mContext.getString(R.string.batchno),
							Integer.parseInt(s[1]), SharedPreferenceOperation.INTEGER);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if(message.startsWith(PAYMENT_STATUS_PREFIX)){
			String s[]=message.split(SEPARATOR);
			// Case-insensitive, so SUCCESS also counts; any other status leaves local data
			// untouched.
			if (s.length > 1 && s[1].equalsIgnoreCase("success")) {
				DBTransactions mDbTransactions = new DBTransactions(mContext);
				mDbTransactions.insertItemsIntoBatchHistory();
				Data.resetcurrentBatch();
				Data.totalAmountObservable.setTotalAmount(0.0);
				try {
					// Stored batch, order and status are all reset to -1, the order number as a
					// long.
					SpiceTab.mSharedPreferenes.putData(ParamDefaults.SP_BATCH_NO,
							-1, SharedPreferenceOperation.INTEGER);
					SpiceTab.mSharedPreferenes.putData(ParamDefaults.SP_ORDER_NO,
							-1L, SharedPreferenceOperation.LONG);
					SpiceTab.mSharedPreferenes.putData(ParamDefaults.SP_ORDER_STATUS,
							-1, SharedPreferenceOperation.INTEGER);
				} catch (Exception e) {

					e.printStackTrace();
				}
				// Without the launcher handler the database and preferences are still reset, but
				// no order-number request is sent.
				if (SplashGetContentActivity.mTaskHandler != null) {
					GetDataFromMasterAsyncTask.dataDownloadState = GetDataFromMasterAsyncTask.NOT_STARTED;
					SplashGetContentActivity.isConnectedToMaster = false;
					SplashGetContentActivity.mTaskHandler
							.sendEmptyMessage(SplashGetContentActivity.LauncherTaskHandler.GET_ORDER_NO);
				}
			}
		}else if (message.startsWith(ORDER_ACK_PREFIX)) {
			String s[] = message.split(SEPARATOR);
			Intent intent = new Intent();
			// Whoever registered for this action reads the code from the extra named code.
			intent.setAction(SendSomeOrderedDetailsDataToMasterAsyncTask.ORDER_PLACEMENT_STATUS_ACTION);
			intent.putExtra("code", s[1]);
			mContext.sendBroadcast(intent);
		}else if (message.startsWith(MODIFIED_ORDER_PREFIX)) {
			String s[] = message.split(SEPARATOR);
			try {
				JSONObject jsonObject = new JSONObject(s[1]);
				// getString returns nested values as JSON text; they are parsed and repacked so
				// Gson sees only orders and batchDetails.
				String orders = jsonObject.getString("orders");
				String batchDetails = jsonObject.getString("batchDetails");
				JSONArray orderArray = new JSONArray(orders);
				JSONObject batchDetailsJsonObject = new JSONObject(batchDetails);
				JSONObject ordersDetailsJsonObject = new JSONObject();
				ordersDetailsJsonObject.put("orders", orderArray);
				ordersDetailsJsonObject.put("batchDetails",
						batchDetailsJsonObject);
				Gson gson = new Gson();
				OrdersDetails mOrdersDetails = gson.fromJson(
						ordersDetailsJsonObject.toString(), OrdersDetails.class);
				if (mOrdersDetails != null) {
					double totalAmount = 0;
					List<JoinOrderOrderSessionMap> modifiedOrders = mOrdersDetails.getOrders();
					if (modifiedOrders != null && modifiedOrders.size() > 0) {
						DBTransactions mDBTransactions = new DBTransactions(mContext);
						// Only the first item's order number is removed, so the list is treated as
						// one order whose rows are all replaced, each reinserted as unsynced with
						// a session-map row.
						mDBTransactions.removeOrder(modifiedOrders.get(0).getOrderNo());
						for (int i = 0; i < modifiedOrders.size(); i++) {
							long orderNumber = modifiedOrders.get(i).getOrderNo();
							ContentValues contentValuesOrder = new ContentValues();
							contentValuesOrder.put(DBHelper.ORDER_CURRENCYID, modifiedOrders.get(i).getCurrencyID());
							contentValuesOrder.put(DBHelper.ORDER_MENUID, modifiedOrders.get(i).getMenuID());
							contentValuesOrder.put(DBHelper.ORDER_RESTAURANTID,modifiedOrders.get(i).getRestaurantID());
							contentValuesOrder.put(DBHelper.ORDER_TABLENO,modifiedOrders.get(i).getTableno());
							contentValuesOrder.put(DBHelper.ORDERDATE,modifiedOrders.get(i).getDate());
							contentValuesOrder.put(DBHelper.ORDERSTATUS,modifiedOrders.get(i).getStatus());
							contentValuesOrder.put(DBHelper.ORDERMENUNAME,modifiedOrders.get(i).getMenuName());
							contentValuesOrder.put(DBHelper.ORDERPRICE,modifiedOrders.get(i).getPrice());
							contentValuesOrder.put(DBHelper.ORDERQUANTITY, modifiedOrders.get(i).getQuantity());
							contentValuesOrder.put(DBHelper.ORDER_SPECIAL_INSTRUCTION,
									modifiedOrders.get(i).getSpecialInstruction());
							contentValuesOrder.put(DBHelper.ORDERNO,modifiedOrders.get(i).getOrderNo());
							contentValuesOrder.put(DBHelper.ORDER_ITEM_NO,
									modifiedOrders.get(i).getOrderItemNo());
							contentValuesOrder.put(DBHelper.ORDERSYNCSTATUS, false);
							mDBTransactions.insertContentValuesIntoTable(contentValuesOrder,DBHelper.ORDER);
							ContentValues contentValuesOrderSessionMap=new ContentValues();
							contentValuesOrderSessionMap.put(DBHelper.ORDERSESSIONMAP_BATCHNO,modifiedOrders.get(i).getSessionNo());
							contentValuesOrderSessionMap.put(DBHelper.ORDERSESSIONMAP_ORDERNO,modifiedOrders.get(i).getOrderNo());
							contentValuesOrderSessionMap.put(DBHelper.ORDERSESSIONMAP_ORDER_ITEM_NO,modifiedOrders.get(i).getOrderItemNo());
							mDBTransactions.insertContentValuesIntoTable(contentValuesOrderSessionMap ,DBHelper.ORDERSESSIONMAP);
							// Only items of the currently open order add to the total. Example:
							// prices 50 x 2 and 30 x 1 give 130.
							if (SpiceTab.getOrderNumber() == orderNumber) {
								totalAmount += modifiedOrders.get(i).getPrice() * modifiedOrders.get(i).getQuantity();
							}

						}
						// Set even when no item matches the open order, which shows a total of
						// zero.
						Data.totalAmountObservable.setTotalAmount(totalAmount);
					}

					Batch modifiedBatch = mOrdersDetails.getBatchDetails();
					if (modifiedBatch != null) {
						// The batch number written comes from the current local batch, not the
						// message, and the row is chosen by order number, for example
						// BATCH_ORDER_NO = 42.
						int batchNumber = SpiceTab.getBatchNumber();
						ContentValues contentData = new ContentValues();
						contentData.put(DBHelper.BATCHNO, batchNumber);
						contentData.put(DBHelper.BATCHDATE, modifiedBatch.getDate());
						contentData.put(DBHelper.BATCHSTARTTIME, modifiedBatch.getStartTime());
						contentData.put(DBHelper.BATCH_TABLENO, modifiedBatch.getTableno());
						contentData.put(DBHelper.BATCH_RESTAURANTID, modifiedBatch.getRestaurantID());
						contentData.put(DBHelper.BATCH_DISCOUNT, modifiedBatch.getDiscount());
						contentData.put(DBHelper.BATCH_ORDER_NO, modifiedBatch.getOrderNo());
						try {
							DBHelperManager.UpdateQuery(DBHelper.BATCH,
									DBHelper.BATCH_ORDER_NO + " = "
											+ modifiedBatch.getOrderNo(),
									contentData);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
