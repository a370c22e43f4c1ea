/*
 * Handles one accepted client socket by passing it to a background task that reads a single
 * serialized DATA object and acts on its code. A "byodClient" code carries a master address, which
 * is saved to shared preferences before the splash handler is asked to load menu details; a "185"
 * code carries JSON order rows that replace a stored order in the local database and reset the
 * running total. The string the background step returns reaches onPostExecute, which signals the
 * splash handler when the seat is reported as occupied. The Context given to the constructor is
 * used for database access, preferences and resources.
 */
package com.norvonix.socket;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.norvonix.database.DBHelper;
import com.norvonix.database.DBHelperManager;
import com.norvonix.database.DBTransactions;
import com.norvonix.database.Data;
import com.norvonix.helper.SharedPreferenceOperation;
import com.norvonix.utilities.ConnectionDetectorUtil;
import com.norvonix.models.AllJoinOrderOrderSessionMapList;
import com.norvonix.models.JoinOrderOrderSessionMap;
import com.norvonix.service.Service;
import com.norvonix.spicetabbyod.R;
import com.norvonix.spicetabbyod.SpiceTab;
import com.norvonix.spicetabbyod.SplashGetContentActivity;
import com.norvonix.spicetabbyod.asyctask.GetDataFromMasterAsyncTask;
import com.norvonix.utilities.ParamDefaults;
import com.google.gson.Gson;
import com.udvi.service.DATA;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.List;

/**
 * Meant to run on its own thread, once for each accepted connection.
 */
public class ProcessClient implements Runnable{

	Socket 		socClient	= null;
	Context 	context;

	/**
	 * The socket is not read or closed here; the background task closes it once the read ends.
	 */
	ProcessClient(Socket acceptedSocket, Context con)
	{
		//Accept the socket from the main thread and store it in the local data member.
		socClient = acceptedSocket;
		context   = con;
	}

	@Override
	public void run() {
		//Hands the accepted socket to an async task which reads the data from the connection.
		try {
			// run only starts the task and returns, so reading, database writes and closing all
			// happen inside the task.
			ServerAsyncTask readTask = new ServerAsyncTask();
			readTask.execute(socClient);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Exception", "SpiceTabActivity--->ProcessClient(Thread)--->Exception--->"+e.getMessage());
	    }
	}

	private class ServerAsyncTask extends AsyncTask<Socket, Void, String>{

		String message = "";
		DBTransactions dbTransactions;
		Service service;

		@Override
		protected String doInBackground(Socket... params) {

			String send = null;

			// Only the first socket passed to execute is used.
			Socket sock = params[0];

			//Initialize the input stream variable
			ObjectInputStream ois = null;
			ObjectOutputStream oos = null;

			service = Service.getInstance();
			
			try
			{
				dbTransactions = new DBTransactions(context);
				// Every class descriptor in the stream goes through resolveClass, so any class
				// outside the accepted set throws InvalidClassException, an IOException caught
				// below, and send then stays null.
				ois = new ObjectInputStream(sock.getInputStream()) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						if (!isExpectedClass(desc.getName())) {
							throw new InvalidClassException(desc.getName(), "Unexpected class in stream");
						}
						return super.resolveClass(desc);
					}
				};
				//Read the data which is send by the client.(Object Input Stream)

				DATA data = (DATA) ois.readObject();

				Gson gson = new Gson();
				// The code becomes the task result unless the byodClient branch replaces it with
				// the status after "@@".
				send = data.getCode();
				
				if(send.equalsIgnoreCase("byodClient")){
					String masterDetails = data.getData();
					String masterIPAddress[] = masterDetails.split("@@");
					String masterIP = masterIPAddress[0].trim();
					if(masterIPAddress.length>1)
					{
						send = masterIPAddress[1];
						// When the status matches SEAT_STATUS_EXIST, the address is not saved, and
						// the returned status lets onPostExecute report the occupied seat.
						if(!send.equalsIgnoreCase(ParamDefaults.SEAT_STATUS_EXIST))
						{
							try{

								SpiceTab.mSharedPreferenes.putData(context.getResources().getString(R.string.masterip), masterIP, SharedPreferenceOperation.STRING);
								// The handler is static and may be null when the splash screen is
								// not active, so the message is sent only when it exists.
								if(SplashGetContentActivity.mTaskHandler!=null)
									SplashGetContentActivity.mTaskHandler.sendEmptyMessage(SplashGetContentActivity.LauncherTaskHandler.GET_MENU_DETAILS);
							}
							catch (Exception e) {
								Log.e("ProcessClient", "Exception while saving the masterIP");
							}

						}
					}
					else
					{
						try{
							SpiceTab.mSharedPreferenes.putData(context.getResources().getString(R.string.masterip), masterIP, SharedPreferenceOperation.STRING);
							if(SplashGetContentActivity.mTaskHandler!=null)
								SplashGetContentActivity.mTaskHandler.sendEmptyMessage(SplashGetContentActivity.LauncherTaskHandler.GET_MENU_DETAILS);
						}
						catch (Exception e) {
							Log.e("ProcessClient", "Exception while saving the masterIP");
						}
					}
				}
				else if(data.getCode().equals("185")){

					AllJoinOrderOrderSessionMapList orderList = gson.fromJson(data.getData(), AllJoinOrderOrderSessionMapList.class);
					if(orderList!=null)
					{
						List <JoinOrderOrderSessionMap> joinedOrders = orderList.getOrdersList();
						if(joinedOrders!=null)
						{
							if(joinedOrders.size()>0)
							{
								double totalAmtAfterMergeOrder = 0.00;
								
								// Only the order number of the first row is removed before
								// inserting. Rows that carry other order numbers are added without
								// a prior removal.
								dbTransactions.removeOrder(joinedOrders.get(0).getOrderNo());
								
								for(int index=0;index<joinedOrders.size();index++)
								{
									long orderNum = joinedOrders.get(index).getOrderNo();
									long orderItem= joinedOrders.get(index).getOrderItemNo();
									ContentValues order = new ContentValues();
																		
									order.put(DBHelper.ORDER_CURRENCYID, joinedOrders.get(index).getCurrencyID());
									order.put(DBHelper.ORDER_MENUID, joinedOrders.get(index).getMenuID());
									order.put(DBHelper.ORDER_RESTAURANTID,joinedOrders.get(index).getRestaurantID());
									order.put(DBHelper.ORDER_TABLENO, joinedOrders.get(index).getTableno());
									order.put(DBHelper.ORDERDATE,     joinedOrders.get(index).getDate());
									order.put(DBHelper.ORDERSTATUS,   joinedOrders.get(index).getStatus());
									order.put(DBHelper.ORDERMENUNAME, joinedOrders.get(index).getMenuName());
									order.put(DBHelper.ORDERPRICE,    joinedOrders.get(index).getPrice());
									order.put(DBHelper.ORDERQUANTITY, joinedOrders.get(index).getQuantity());
									order.put(DBHelper.ORDER_SPECIAL_INSTRUCTION,joinedOrders.get(index).getSpecialInstruction());
									order.put(DBHelper.ORDERNO, joinedOrders.get(index).getOrderNo());
									order.put(DBHelper.ORDER_ITEM_NO, joinedOrders.get(index).getOrderItemNo());
									order.put(DBHelper.ORDERSYNCSTATUS, false);
									dbTransactions.insertContentValuesIntoTable(order, DBHelper.ORDER);

									// Each order row gets a matching session-map row keyed by
									// order number and item number.
									ContentValues orderSessionMap = new ContentValues();
									orderSessionMap.put(DBHelper.ORDERSESSIONMAP_BATCHNO, joinedOrders.get(index).getSessionNo());
									orderSessionMap.put(DBHelper.ORDERSESSIONMAP_ORDERNO, joinedOrders.get(index).getOrderNo());
									orderSessionMap.put(DBHelper.ORDERSESSIONMAP_ORDER_ITEM_NO, joinedOrders.get(index).getOrderItemNo());
									dbTransactions.insertContentValuesIntoTable(orderSessionMap, DBHelper.ORDERSESSIONMAP);

									// Only rows for the current order add to the total. For
									// example, price 2.5 with quantity 4 adds 10.0.
									if(SpiceTab.getOrderNumber() == orderNum){
										totalAmtAfterMergeOrder += joinedOrders.get(index).getPrice() * joinedOrders.get(index).getQuantity();
									}
								}  
								// The observable is set even when no row matched, in which case
								// the total becomes 0.0.
								Data.totalAmountObservable.setTotalAmount(totalAmtAfterMergeOrder); 
							}
						}
					}

				}
				
				//Close the client connection
				sock.close();
				
			} 
			catch (IOException ex) {
				// Any result already set before the failure is still returned.
				ex.printStackTrace();
				SpiceTab.mLog.error("Error :", ex);
			}catch (ClassNotFoundException ex) {
				ex.printStackTrace();
				SpiceTab.mLog.error("Error :", ex);
			}finally{
				//Close the client connection and close the objects
				if(sock != null){
					// The socket may already be closed by the try block; closing a closed socket
					// has no effect.
					try {
						sock.close();
					} catch (IOException e) {
						e.printStackTrace();
						SpiceTab.mLog.error("Error :", e);
					}
				}
				if(ois != null){
					try {
						ois.close();
					} catch (IOException e) {
						e.printStackTrace();
						SpiceTab.mLog.error("Error :", e);
					}
				}
				// oos is never assigned in this method, so this branch does not run.
				if(oos != null){
					try {
						oos.close();
					} catch (IOException e) {
						e.printStackTrace();
						SpiceTab.mLog.error("Error :", e);
					}
				}
			}
			// null when the stream failed before the code was read.
			return send;
		}

		/**
		 * Walks from DATA up through each superclass to Object, so only those exact class names
		 * pass. For example, "java.lang.Object" is accepted and any unrelated class name is
		 * rejected.
		 */
		private boolean isExpectedClass(String className) {
			for (Class<?> c = DATA.class; c != null; c = c.getSuperclass()) {
				if (c.getName().equals(className)) {
					return true;
				}
			}
			return false;
		}

		@Override
		protected void onPostExecute(String result) {
			if(result!=null)
			{
				// The comparison ignores case, matching the check in doInBackground.
				if(result.equalsIgnoreCase(ParamDefaults.SEAT_STATUS_EXIST) && SplashGetContentActivity.mTaskHandler != null)
				{
					SplashGetContentActivity.mTaskHandler.sendEmptyMessage(SplashGetContentActivity.LauncherTaskHandler.SEAT_IS_OCCUPIED);
				}
			}
		}
		
		/**
		 * Requests orders and configuration from the master only when the device has an internet
		 * connection and a MASTER row exists.
		 */
		public void getCurrentRunningOrdersDelta(){

			ConnectionDetectorUtil cm = new ConnectionDetectorUtil(context);
			//Present Internet connection availability
			Boolean isInternetPresent = cm.isConnectingToInternet();
			if (isInternetPresent) {

				Cursor cursor = DBHelperManager.checkMaster("MASTER");
				if (cursor!=null){
					if(cursor.getCount()>0){
						String masterIP="";
						cursor.moveToFirst();
						// The address comes from the first row only, and it is trimmed before
						// being used with port "8080".
						masterIP = cursor.getString(cursor.getColumnIndex(DBHelper.RESTAURANTTABLEIPADDRESS));
						new GetDataFromMasterAsyncTask(context, GetDataFromMasterAsyncTask.VALUE_GET_ORDERS_AND_CONFIGS).execute(masterIP.trim(), "8080");
					}
				}
			}
		}
	}
}
