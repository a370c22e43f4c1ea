package com.norvonix.socket;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.norvonix.database.DBHelper;
import com.norvonix.database.DBHelperManager;
import com.norvonix.database.DBTransactions;
import com.norvonix.database.Data;
import com.norvonix.models.Batch;
import com.norvonix.models.JoinOrderOrderSessionMap;
import com.norvonix.models.OrdersDetails;
import com.norvonix.spicetabbyod.R;
import com.norvonix.spicetabbyod.SpiceTab;
import com.norvonix.spicetabbyod.SplashGetContentActivity;
import com.norvonix.spicetabbyod.asyctask.GetDataFromMasterAsyncTask;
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
			if (s.length > 1) {
				try {
					SpiceTab.mSharedPreferenes.putData(
							mContext.getString(R.string.batchno),
							Integer.parseInt(s[1]), 1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if(message.startsWith(PAYMENT_STATUS_PREFIX)){
			String s[]=message.split(SEPARATOR);
			if (s.length > 1 && s[1].equalsIgnoreCase("success")) {
				DBTransactions mDbTransactions = new DBTransactions(mContext);
				mDbTransactions.insertItemsIntoBatchHistory();
				Data.resetcurrentBatch();
				Data.totalAmountObservable.setTotalAmount(0.0);
				try {
					SpiceTab.mSharedPreferenes.putData("batchNo",
							-1, 1);
					SpiceTab.mSharedPreferenes.putData("orderNo",
							-1L, 5);
					SpiceTab.mSharedPreferenes.putData("orderStatus",
							-1, 1);
				} catch (Exception e) {

					e.printStackTrace();
				}
				if (SplashGetContentActivity.mTaskHandler != null) {
					GetDataFromMasterAsyncTask.dataDownloadState = 0;
					SplashGetContentActivity.isConnectedToMaster = false;
					SplashGetContentActivity.mTaskHandler
							.sendEmptyMessage(15);
				}
			}
		}else if (message.startsWith(ORDER_ACK_PREFIX)) {
			String s[] = message.split(SEPARATOR);
			Intent intent = new Intent();
			intent.setAction("action.fri.OrderPlacementStatusReceiver.ORDER_PLACEMENT_STATUS");
			intent.putExtra("code", s[1]);
			mContext.sendBroadcast(intent);
		}else if (message.startsWith(MODIFIED_ORDER_PREFIX)) {
			String s[] = message.split(SEPARATOR);
			try {
				JSONObject jsonObject = new JSONObject(s[1]);
				String orders = jsonObject.getString("orders");
				String batchDetails = jsonObject.getString("batchDetails");
				JSONArray orederArray = new JSONArray(orders);
				JSONObject batchDetailsJsonObject = new JSONObject(batchDetails);
				JSONObject ordersDetailsJsonObject = new JSONObject();
				ordersDetailsJsonObject.put("orders", orederArray);
				ordersDetailsJsonObject.put("batchDetails",
						batchDetailsJsonObject);
				Gson gson = new Gson();
				OrdersDetails mOrdersDetails = gson.fromJson(
						ordersDetailsJsonObject.toString(), OrdersDetails.class);
				if (mOrdersDetails != null) {
					double totalAmount = 0;
					List<JoinOrderOrderSessionMap> orders1 = mOrdersDetails.getOrders();
					if (orders1 != null && orders1.size() > 0) {
						DBTransactions mDBTransactions = new DBTransactions(mContext);
						mDBTransactions.removeOrder(orders1.get(0).getOrderNo());
						for (int i = 0; i < orders1.size(); i++) {
							long orderNumber = orders1.get(i).getOrderNo();
							ContentValues contentValuesOrder = new ContentValues();
							contentValuesOrder.put(DBHelper.ORDER_CURRENCYID, orders1.get(i).getCurrencyID());
							contentValuesOrder.put(DBHelper.ORDER_MENUID, orders1.get(i).getMenuID());
							contentValuesOrder.put(DBHelper.ORDER_RESTAURANTID,orders1.get(i).getRestaurantID());
							contentValuesOrder.put(DBHelper.ORDER_TABLENO,orders1.get(i).getTableno());
							contentValuesOrder.put(DBHelper.ORDERDATE,orders1.get(i).getDate());
							contentValuesOrder.put(DBHelper.ORDERSTATUS,orders1.get(i).getStatus());
							contentValuesOrder.put(DBHelper.ORDERMENUNAME,orders1.get(i).getMenuName());
							contentValuesOrder.put(DBHelper.ORDERPRICE,orders1.get(i).getPrice());
							contentValuesOrder.put(DBHelper.ORDERQUANTITY, orders1.get(i).getQuantity());
							contentValuesOrder.put(DBHelper.ORDER_SPECIAL_INSTRUCTION,
									orders1.get(i).getSpecialInstruction());
							contentValuesOrder.put(DBHelper.ORDERNO,orders1.get(i).getOrderNo());
							contentValuesOrder.put(DBHelper.ORDER_ITEM_NO,
									orders1.get(i).getOrderItemNo());
							contentValuesOrder.put(DBHelper.ORDERSYNCSTATUS, false);
							mDBTransactions.insertContentValuesIntoTable(contentValuesOrder,DBHelper.ORDER);
							ContentValues contentValuesOrderSessionMap=new ContentValues();
							contentValuesOrderSessionMap.put(DBHelper.ORDERSESSIONMAP_BATCHNO,orders1.get(i).getSessionNo());
							contentValuesOrderSessionMap.put(DBHelper.ORDERSESSIONMAP_ORDERNO,orders1.get(i).getOrderNo());
							contentValuesOrderSessionMap.put(DBHelper.ORDERSESSIONMAP_ORDER_ITEM_NO,orders1.get(i).getOrderItemNo());
							mDBTransactions.insertContentValuesIntoTable(contentValuesOrderSessionMap ,DBHelper.ORDERSESSIONMAP);
							if (SpiceTab.getOrderNumber() == orderNumber) {
								totalAmount += orders1.get(i).getPrice() * orders1.get(i).getQuantity();
							}

						}
						Data.totalAmountObservable.setTotalAmount(totalAmount);
					}

					Batch batchdetails1 = mOrdersDetails.getBatchDetails();
					if (batchdetails1 != null) {
						int batchNumber = SpiceTab.getBatchNumber();
						ContentValues contentData = new ContentValues();
						contentData.put(DBHelper.BATCHNO, batchNumber);
						contentData.put(DBHelper.BATCHDATE, batchdetails1.getDate());
						contentData.put(DBHelper.BATCHSTARTTIME, batchdetails1.getStartTime());
						contentData.put(DBHelper.BATCH_TABLENO, batchdetails1.getTableno());
						contentData.put(DBHelper.BATCH_RESTAURANTID, batchdetails1.getRestaurantID());
						contentData.put(DBHelper.BATCH_DISCOUNT, batchdetails1.getDiscount());
						contentData.put(DBHelper.BATCH_ORDER_NO, batchdetails1.getOrderNo());
						try {
							DBHelperManager.UpdateQuery(DBHelper.BATCH,
									DBHelper.BATCH_ORDER_NO + " = "
											+ batchdetails1.getOrderNo(),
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
