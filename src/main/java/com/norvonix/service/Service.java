/*
 * Loads restaurant setup data received as JSON into local database tables and shared preferences,
 * and saves base64 media to external storage. storeJSONDataIntoDB drives the import. It stores
 * batch and order numbers, passes each non-null part of the parsed master model to its own store
 * method, and rebuilds the in-memory category list from the categories just stored. It then
 * inserts the current order's lines and batch rows and backs up the database. Each store method
 * builds one ContentValues per item, parsing numeric text along the way. Store_MediaFiles writes
 * files, then records their paths in the owning rows.
 */
package com.norvonix.service;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import com.norvonix.database.DBHelper;
import com.norvonix.database.DBHelperManager;
import com.norvonix.database.DBTransactions;
import com.norvonix.database.Data;
import com.norvonix.database.DbBackUp;
import com.norvonix.helper.SharedPreferenceOperation;
import com.norvonix.jsonmodels.JSONTOTableConfigModel;
import com.norvonix.jsonmodels.JSONToAllOrdersModel;
import com.norvonix.jsonmodels.JSONToCurrencyModel;
import com.norvonix.jsonmodels.JSONToCurrentBatchDetails;
import com.norvonix.jsonmodels.JSONToFeedbackForModel;
import com.norvonix.jsonmodels.JSONToManagerDetailsModel;
import com.norvonix.jsonmodels.JSONToMasterModel;
import com.norvonix.jsonmodels.JSONToMediaModel;
import com.norvonix.jsonmodels.JSONToMenuCategoryModel;
import com.norvonix.jsonmodels.JSONToMenuSpecialModel;
import com.norvonix.jsonmodels.JSONToRestaurantDetailsModel;
import com.norvonix.jsonmodels.JSONToRestaurantHistoryModel;
import com.norvonix.jsonmodels.JSONToRestaurantMenuDetailsModel;
import com.norvonix.jsonmodels.JSONToRestaurantMenuModel;
import com.norvonix.jsonmodels.JSONToRestaurantModel;
import com.norvonix.jsonmodels.JSONToRestaurantSpecialHomeModel;
import com.norvonix.jsonmodels.JSONToRestaurantSpecialsModel;
import com.norvonix.jsonmodels.JSONToRestaurantTaxesModel;
import com.norvonix.jsonmodels.JSONToRestaurantTimingsModel;
import com.norvonix.jsonmodels.JSONToServedForModel;
import com.norvonix.jsonmodels.JSONToServingTypeModel;
import com.norvonix.jsonmodels.JSONToTaxModel;
import com.norvonix.jsonmodels.JSONToTaxTypeModel;
import com.norvonix.jsonmodels.JSONToTimingsModel;
import com.norvonix.models.BatchOrderMapFromMaster;
import com.norvonix.models.Batch_details_From_Master;
import com.norvonix.models.FeedBack_Answer_Option;
import com.norvonix.models.FeedBack_Questionary;
import com.norvonix.models.OrderDetailsFromMaster;
import com.norvonix.models.OrderFromMaster;
import com.norvonix.models.RestaurantHistoryDetails;
import com.norvonix.models.RestaurantMenuCategory;
import com.norvonix.models.RestaurantSpecialHomeDetails;
import com.norvonix.spicetabbyod.R;
import com.norvonix.spicetabbyod.SpiceTab;
import com.norvonix.spicetabbyod.SplashGetContentActivity;
import com.norvonix.utilities.ParamDefaults;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as a lazily created singleton with no instance fields. Everything it writes goes to static
 * fields of Data, to shared preferences or to the database, so one instance behaves like any
 * other.
 */
public class Service {
    /**
     * Holds the one instance; getInstance creates it on the first call and returns the same object
     * afterwards.
     */
    static Service utils;
    /**
     * Written into the session column of every manager row that storeRestaurant inserts, so it
     * must hold the current session before that method runs; nothing in this class assigns it.
     */
    public static String session_key="";

    /**
     * Table selectors passed to Store_MediaFiles as table_id and switched on in write_MediaFile to
     * pick the table and column that receive a saved file's path. The row itself is then found by
     * the media item's id. For example, _Menu_mediaid puts an image path into the menu image
     * column and a video path into the menu video column.
     */
    public static final int _restaurant_media_id=101;
    public static final int _Menu_mediaid=102;
    public static final int _Categories_media_id=103;
    public static final int _MenuItemSpecials_media_id=104;
    public static final int _RestaurantSpecials_media_id=105;
    public static final int _PaymentStatus_media_id=106;
    public static final int _PaymentTypes_media_id=107;
    /**
     * write_MediaFile has no case for this value or for the three below, so media saved with any
     * of them is written to disk but no row is updated.
     */
    public static final int _Restaurant_History_id=108;
    public static final int _Restaurant_Home_Special_id=109;
    public static final int _master_tables_id=110;
    public static final int _all_orders_id=112;

    /**
     * Private so the only way to get an instance is getInstance.
     */
    private Service(){}

    /**
     * Returns the shared instance, creating it only while the static field is still null.
     */
    public static Service getInstance(){
        if(utils == null){
            utils = new Service();
        }
        return utils;
    }
    /**
     * Parses a raw response string, pulls the CurrentBatchDetails member and maps it with Gson
     * before saving batch number, order number and batch status to preferences. A missing member
     * makes getString throw JSONException, which the outer catch prints, so nothing is saved and
     * no message is sent. BatchNo must be numeric text. Otherwise Integer.parseInt throws
     * NumberFormatException, which neither catch here handles, so it reaches the caller.
     */
    public void storeOrderNoDetails(String response, Context context){
        try {
            JSONObject jobj=new JSONObject(response);
//Store current batch details to Shared Preferences
            Gson gson = new Gson();
            // On Android, getString hands back a nested object as its JSON text, so the member may
            // arrive either as an object or as a string holding JSON; Gson then parses that text
            // into the batch model. A JSON null yields the text null, which Gson maps to a null
            // model that the check below skips.
            JSONToCurrentBatchDetails currentBatchDetails = gson.fromJson(jobj.getString("CurrentBatchDetails"), JSONToCurrentBatchDetails.class);
            if (currentBatchDetails != null) {
                int batchNo = Integer.parseInt(currentBatchDetails.getBatchNo());
                long orderNo = currentBatchDetails.getOrderNo();
                int orderStatus = currentBatchDetails.getBatchStatus();
                try {
                    // The three values are saved before the message is sent, so they are already
                    // in preferences when the handler receives it. Any exception from a put or
                    // from the handler, including a null handler, lands in the catch below and the
                    // message is not sent; puts that already ran stay saved.
                    SpiceTab.mSharedPreferenes.putData(ParamDefaults.SP_BATCH_NO, batchNo, SharedPreferenceOperation.INTEGER);
                    SpiceTab.mSharedPreferenes.putData(ParamDefaults.SP_ORDER_NO, orderNo, SharedPreferenceOperation.LONG);
                    SpiceTab.mSharedPreferenes.putData(ParamDefaults.SP_ORDER_STATUS, orderStatus, SharedPreferenceOperation.INTEGER);
                    SplashGetContentActivity.mTaskHandler.sendEmptyMessage(SplashGetContentActivity.LauncherTaskHandler.ORDER_NO_DETAILS_SAVED);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Does the same as the string overload for an already parsed master model, with no JSON step.
     * A non-numeric batch number throws NumberFormatException from parseInt straight to the
     * caller, because only the preference writes and the message are inside the try.
     */
    public void storeOrderNoDetails(JSONToMasterModel jsonToMasterModel, Context context){
            JSONToCurrentBatchDetails currentBatchDetails = jsonToMasterModel.getCurrentBatchDetails();
            // A model without current batch details returns without saving or signalling anything.
            if (currentBatchDetails != null) {
                int batchNo = Integer.parseInt(currentBatchDetails.getBatchNo());
                long orderNo = currentBatchDetails.getOrderNo();
                int orderStatus = currentBatchDetails.getBatchStatus();
                try {
                    SpiceTab.mSharedPreferenes.putData(ParamDefaults.SP_BATCH_NO, batchNo, SharedPreferenceOperation.INTEGER);
                    SpiceTab.mSharedPreferenes.putData(ParamDefaults.SP_ORDER_NO, orderNo, SharedPreferenceOperation.LONG);
                    SpiceTab.mSharedPreferenes.putData(ParamDefaults.SP_ORDER_STATUS, orderStatus, SharedPreferenceOperation.INTEGER);
                    SplashGetContentActivity.mTaskHandler.sendEmptyMessage(SplashGetContentActivity.LauncherTaskHandler.ORDER_NO_DETAILS_SAVED);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }
    /**
     * Unlike storeOrderNoDetails, it saves the batch values without messaging the splash activity.
     * Each section below runs only if its part of the model is non-null. Store methods such as
     * storeRestaurant and storeRestaurantMenu catch nothing, so a parse error inside one of them
     * ends this method there. Later sections, the order import and the final backup then do not
     * run, while rows already inserted stay.
     */
    public void storeJSONDataIntoDB(JSONToMasterModel jsonToMasterModel, Context context){
            JSONToCurrentBatchDetails currentBatchDetails = jsonToMasterModel.getCurrentBatchDetails();
            if (currentBatchDetails != null) {
                // Runs outside the try, so a non-numeric BatchNo aborts the whole import before
                // any table is written.
                int batchNo = Integer.parseInt(currentBatchDetails.getBatchNo());
                long orderNo = currentBatchDetails.getOrderNo();
                int orderStatus = currentBatchDetails.getBatchStatus();
                try {
                    SpiceTab.mSharedPreferenes.putData(ParamDefaults.SP_BATCH_NO, batchNo, SharedPreferenceOperation.INTEGER);
                    SpiceTab.mSharedPreferenes.putData(ParamDefaults.SP_ORDER_NO, orderNo, SharedPreferenceOperation.LONG);
                    SpiceTab.mSharedPreferenes.putData(ParamDefaults.SP_ORDER_STATUS, orderStatus, SharedPreferenceOperation.INTEGER);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
//Restaurant Table
            JSONToRestaurantModel restaurant = jsonToMasterModel.getRestaurant();
            if (restaurant != null) {
                // Also sets Data.restaurantId and Data.restaurantName from each restaurant it
                // stores.
                storeRestaurant(restaurant,context);
            }
//Restaurant Taxes Table
            JSONToRestaurantTaxesModel restaurantTaxes = jsonToMasterModel.getRestaurantTaxes();
            if (restaurantTaxes != null) {
                // Inserts each tax type row before its tax row; a tax entry without a tax type
                // throws NullPointerException out through this method.
                storeRestaurantTaxes(restaurantTaxes,context);
            }
//Restaurant Timings Table
            JSONToRestaurantTimingsModel restaurantTimings = jsonToMasterModel.getRestaurantTimings();
            if (restaurantTimings != null) {
                // Inserts the served type of each timing before the timing row; the same
                // served-type table is also fed by the menu's served-for lists.
                storeRestaurantTimings(restaurantTimings,context);
            }
//Restaurant Menu Table
            JSONToRestaurantMenuModel restaurantMenu = jsonToMasterModel.getRestaurantMenu();
            if (restaurantMenu != null) {
                // Writes currencies, menu items, categories, specials, served-for types and the
                // map rows linking each of them to its menu item, one menu item at a time.
                storeRestaurantMenu(restaurantMenu,context);
            }

            // Must run after storeRestaurantMenu because it reads categories back from the
            // database rather than from the model; called earlier, a first import would find no
            // categories to add.
            getMainCategoriesAndSave(context);

//Restaurant Feedback
           JSONToFeedbackForModel jsonToFeedbackForList=jsonToMasterModel.getFeedBack();
            if(jsonToFeedbackForList != null) {
                // Like storeRestaurantHistoryToDB, storeRestaurantSpecialHomeToDB and
                // storeMasterTableToDB below, this backs up the database itself, so a full import
                // runs the backup after each of these sections and again at the end.
                storeFeedbackToDB(jsonToFeedbackForList, context);
            }
            //Restaurant History
            JSONToRestaurantHistoryModel restaurantHistoryModel = jsonToMasterModel.getRestaurantHistory();
            if (restaurantHistoryModel != null) {
                storeRestaurantHistoryToDB(restaurantHistoryModel, context);
            }
            // Restaurant home specials
            JSONToRestaurantSpecialHomeModel restaurantSpecialHomeModel = jsonToMasterModel.getRestaurantHomeSpecial();
            if (restaurantSpecialHomeModel != null) {
                storeRestaurantSpecialHomeToDB(restaurantSpecialHomeModel, context);
            }
//Restaurant Table
            ArrayList<JSONTOTableConfigModel> jsontoTableConfigModel = jsonToMasterModel.getMaster();
            if (jsontoTableConfigModel != null) {
                // Inserts one table configuration row per entry and records the master device's IP
                // in preferences; a failure in there is logged and the import carries on.
                storeMasterTableToDB(jsontoTableConfigModel, context);
            }
            // Sum of price times quantity for the current order's lines, pushed to
            // Data.totalAmountObservable once the loop ends.
            double totalAmount=0;
            OrderDetailsFromMaster orderDetailsFromMaster = jsonToMasterModel.getOrderDetailsFromMaster();
            if(orderDetailsFromMaster != null) {
                //Batch Orders and Current Order list
                ArrayList<OrderFromMaster> orders_details = orderDetailsFromMaster.getOrders_details();
                ArrayList<BatchOrderMapFromMaster> batch = orderDetailsFromMaster.getBatch();
                try {
                    if (orders_details != null && orders_details.size() > 0) {
                        for (int i = 0; i < orders_details.size(); i++) {
                            OrderFromMaster orderFromMaster = orders_details.get(i);
                            // Only lines whose order number equals the one returned by
                            // getOrderNumber are inserted. With current order 42, lines with
                            // order_no 42 go into the order table and lines with 41 are ignored. A
                            // non-numeric order_no throws NumberFormatException into the outer
                            // catch. That skips the remaining lines, the total, the batch row and
                            // the batch maps.
                            if (Long.parseLong(orderFromMaster.getOrder_no()) == SpiceTab.getOrderNumber()) {
                                ContentValues newOrderData = new ContentValues();
                                newOrderData.put(DBHelper.ORDER_CURRENCYID, orderFromMaster.getCurrency_id());
                                newOrderData.put(DBHelper.ORDER_MENUID, orderFromMaster.getMenu_id());
                                newOrderData.put(DBHelper.ORDER_RESTAURANTID, orderFromMaster.getRestaurantId());
                                newOrderData.put(DBHelper.ORDER_TABLENO, orderFromMaster.getTable_no());
                                newOrderData.put(DBHelper.ORDERDATE, orderFromMaster.getDate());
                                newOrderData.put(DBHelper.ORDERNO, orderFromMaster.getOrder_no());
                                newOrderData.put(DBHelper.ORDER_ITEM_NO, orderFromMaster.getOrder_item_no());
                                newOrderData.put(DBHelper.ORDERMENUNAME, orderFromMaster.getMenu_name());
                                newOrderData.put(DBHelper.ORDERPRICE, orderFromMaster.getPrice());
                                newOrderData.put(DBHelper.ORDERQUANTITY, orderFromMaster.getQuantity());
                                newOrderData.put(DBHelper.ORDERSTATUS, orderFromMaster.getStatus());
                                newOrderData.put(DBHelper.ORDERSYNCSTATUS, "1");
                                DBHelperManager.InsertQuery(DBHelper.ORDER, newOrderData);
                                try {
                                    // Prices are parsed as double and quantities as int, so price
                                    // 12.5 with quantity 2 adds 25.0. A bad value is caught here
                                    // alone, so the line stays inserted but adds nothing to the
                                    // total.
                                    totalAmount = totalAmount + (Double.parseDouble(orderFromMaster.getPrice()) * Integer.parseInt(orderFromMaster.getQuantity()));
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Published even when no line matched, so the observable then receives 0 for
                    // this order.
                    Data.totalAmountObservable.setTotalAmount(totalAmount);
                    //Store Batch details
                    Batch_details_From_Master batch_details_from_master = orderDetailsFromMaster.getBatch_details();
                    if (batch_details_from_master != null) {

                        // When the batch number is null or empty, the batch number saved in
                        // preferences is used instead. This method wrote that value at its start
                        // when CurrentBatchDetails was present, and otherwise it holds whatever
                        // was saved before. For example, batch_no empty with a saved batch 7
                        // stores 7.
                        String batch_id_Str = batch_details_from_master.getBatch_no();
                        if (batch_id_Str != null) {
                            if (batch_id_Str.length() <= 0) {
                                batch_id_Str = "" + SpiceTab.mSharedPreferenes.getData(ParamDefaults.SP_BATCH_NO, SharedPreferenceOperation.INTEGER);
                            }
                        } else {
                            batch_id_Str = "" + SpiceTab.mSharedPreferenes.getData(ParamDefaults.SP_BATCH_NO, SharedPreferenceOperation.INTEGER);
                        }

                        ContentValues contentValues = new ContentValues();
                        contentValues.put(DBHelper.BATCHNO, batch_id_Str);
                        contentValues.put(DBHelper.BATCHDATE, batch_details_from_master.getDate());
                        // Start time, restaurant id, discount and order number are parsed from
                        // text. Any null or non-numeric value jumps to the catch below, so neither
                        // this batch row nor the batch map rows are inserted.
                        contentValues.put(DBHelper.BATCHSTARTTIME, Long.parseLong(batch_details_from_master.getStart_time()));
                        contentValues.put(DBHelper.BATCH_TABLENO, batch_details_from_master.getTable_no());
                        contentValues.put(DBHelper.BATCH_RESTAURANTID, Integer.parseInt(batch_details_from_master.getRestaurantId()));
                        contentValues.put(DBHelper.BATCH_DISCOUNT, Double.parseDouble(batch_details_from_master.getDiscount()));
                        contentValues.put(DBHelper.BATCH_ORDER_NO, Long.parseLong(batch_details_from_master.getOrderNo()));
                        DBHelperManager.InsertQuery(DBHelper.BATCH, contentValues);
                    }
                    // Each map entry links a batch number to an order number and order item
                    // number; unlike the order lines, every entry is inserted without filtering by
                    // the current order.
                    if (batch != null && batch.size() > 0) {
                        for (int i = 0; i < batch.size(); i++) {
                            BatchOrderMapFromMaster batchOrderMapFromMaster = batch.get(i);
                            ContentValues contentValuesMap = new ContentValues();
                            contentValuesMap.put(DBHelper.ORDERSESSIONMAP_BATCHNO, batchOrderMapFromMaster.getBatch_no());
                            contentValuesMap.put(DBHelper.ORDERSESSIONMAP_ORDERNO, batchOrderMapFromMaster.getOrder_no());
                            contentValuesMap.put(DBHelper.ORDERSESSIONMAP_ORDER_ITEM_NO, batchOrderMapFromMaster.getOrder_item_no());
                            DBHelperManager.InsertQuery(DBHelper.ORDERSESSIONMAP, contentValuesMap);
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }

            //Database backup
            DbBackUp dbBackUp = new DbBackUp(context);
            dbBackUp.backDataBaseFile();
    }

    /**
     * Rebuilds Data.mainCategories from the category rows stored in the database.
     * Data.mainCategoriesHashMap, keyed by category id, skips ids already added by this call or an
     * earlier one. menuCategoryIndex restarts at 0 on each call and counts only new categories.
     * Example: ids 3, 5, 3 with an empty map give 3 index 0 and 5 index 1, skip the second 3, and
     * leave count at 2.
     */
    private void getMainCategoriesAndSave(Context context) {
        DBTransactions dbTransactions = new DBTransactions(context);
        List<RestaurantMenuCategory> alRestCat = dbTransactions.getRestaurantMenuCategory();
        if(alRestCat != null && alRestCat.size()>0) {
            int count=0;
            int menuCategoryIndex=0;
            for (RestaurantMenuCategory menuCategory : alRestCat) {
                Data.MainCategory mainCategory = new Data.MainCategory();
                if(!Data.mainCategoriesHashMap.containsKey(menuCategory.getID())){
                    count++;
                    mainCategory.setIndex(menuCategoryIndex++);
                    mainCategory.setId(menuCategory.getID());
                    mainCategory.setCategoryName(menuCategory.getName());
                    mainCategory.setCategoryImagePath(menuCategory.getIcon());
                    Data.mainCategories.add(mainCategory);
                    Data.mainCategoriesHashMap.put(menuCategory.getID(), true);
                }
            }
            // Observers are notified once per call and only when at least one category was added,
            // so a repeat call with no new ids notifies nobody.
            if(count>0) {
                Data.mainCategoriesObservable.incrementIndicator();
            }
        }
    }


    /**
     * Inserts one order row per entry of the all-orders list, with no current-order filter and no
     * sync status. A new DBTransactions and a database backup are made for every row, so three
     * orders cause three backups. Any exception, such as a null entry, ends the loop. Rows
     * inserted before it stay, and the error is printed and logged.
     */
    private void storeAllOrdersToDB(ArrayList<JSONToAllOrdersModel> jsonToAllOrdersModels, Context context){
        try {
            if (jsonToAllOrdersModels != null) {
                if (jsonToAllOrdersModels.size() > 0) {
                    for (int i = 0; i < jsonToAllOrdersModels.size(); i++) {
                        JSONToAllOrdersModel jsonToAllOrdersModel = jsonToAllOrdersModels.get(i);
                        DBTransactions dbTransactions = new DBTransactions(context);

                        ContentValues contentValues = new ContentValues();
                        ContentValues whereStatement = new ContentValues();

                        contentValues.put(DBHelper.ORDERNO, jsonToAllOrdersModel.getOrderNo());
                        contentValues.put(DBHelper.ORDER_ITEM_NO, jsonToAllOrdersModel.getOrderItemNo());
                        contentValues.put(DBHelper.ORDER_TABLENO, jsonToAllOrdersModel.getTableNo());
                        contentValues.put(DBHelper.ORDERMENUNAME, jsonToAllOrdersModel.getMenuItemName());
                        contentValues.put(DBHelper.ORDER_MENUID, jsonToAllOrdersModel.getMenuItemId());
                        contentValues.put(DBHelper.ORDERDATE, jsonToAllOrdersModel.getOrderDate());
                        contentValues.put(DBHelper.ORDERQUANTITY, jsonToAllOrdersModel.getQuantity());
                        contentValues.put(DBHelper.ORDER_SPECIAL_INSTRUCTION, jsonToAllOrdersModel.getSpecialInstruction());
                        contentValues.put(DBHelper.ORDERSTATUS, jsonToAllOrdersModel.getBatchStatus());
                        contentValues.put(DBHelper.ORDERPRICE, jsonToAllOrdersModel.getPrice());
                        contentValues.put(DBHelper.ORDER_CURRENCYID, jsonToAllOrdersModel.getCurrency());
                        contentValues.put(DBHelper.ORDER_RESTAURANTID, jsonToAllOrdersModel.getRestaurantId());
                        dbTransactions.insertContentValuesIntoTable(contentValues, DBHelper.ORDER);
                        //Database backup
                        DbBackUp dbBackUp = new DbBackUp(context);
                        dbBackUp.backDataBaseFile();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }
    }

    /**
     * Stores one restaurant-table row per configuration entry. The table number fills both
     * table_no and name, and the table name goes to displayName. A number of exactly MASTER001 is
     * never inserted, yet it still gets a backup pass like every other entry. Any failure ends the
     * loop, leaving earlier rows in place and logging the error.
     */
    private void storeMasterTableToDB(ArrayList<JSONTOTableConfigModel> jsontoTableConfigModel, Context context){
        try {
            if (jsontoTableConfigModel != null) {
                if (jsontoTableConfigModel.size() > 0) {
                    for (int i = 0; i < jsontoTableConfigModel.size(); i++) {
                        JSONTOTableConfigModel tableConfig = jsontoTableConfigModel.get(i);
                        DBTransactions dbTransactions = new DBTransactions(context);

                        ContentValues contentValues = new ContentValues();

                        contentValues.put("table_no", tableConfig.getTable_number());
                        contentValues.put("name", tableConfig.getTable_number());
                        contentValues.put("displayName", tableConfig.getTable_name());
                        // Sets ismaster from name and number. Both exactly MASTER gives 1 and
                        // saves the entry's IP under the masterip preference key. A number without
                        // MASTER anywhere gives 0. A number such as MASTER002 matches neither
                        // branch and is stored with no ismaster value. A null name or number
                        // throws NullPointerException and ends the loop.
                        if (tableConfig.getTable_name().equals("MASTER") && tableConfig.getTable_number().equals("MASTER")) {
                            contentValues.put("ismaster", "1");
                            SpiceTab.mSharedPreferenes.putData(context.getResources().getString(R.string.masterip), tableConfig.getIp_address(), SharedPreferenceOperation.STRING);
                        } else if (!tableConfig.getTable_number().contains("MASTER")) {
                            contentValues.put("ismaster", "0");
                        }
                        contentValues.put("ip_address", tableConfig.getIp_address());
                        // Integer.valueOf rejects non-numeric text with NumberFormatException,
                        // which the catch takes, so entries after a bad restaurant id are not
                        // stored.
                        contentValues.put("restaurantId", Integer.valueOf(tableConfig.getRestaurantId()));

                        if (!tableConfig.getTable_number().equals("MASTER001"))
                            dbTransactions.insertContentValuesIntoTable(contentValues, DBHelper.RESTAURANTTABLE);
                        //Database backup
                        DbBackUp dbBackUp = new DbBackUp(context);
                        dbBackUp.backDataBaseFile();
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }
    }


    /**
     * Inserts each restaurant and then its managers. There is no catch, so a non-numeric id,
     * company id or merchant id, or a null list entry, propagates to the caller and leaves the
     * rows inserted so far in place.
     */
    public void storeRestaurant(JSONToRestaurantModel restaurant, Context context){
        ArrayList<JSONToRestaurantDetailsModel> restaurantDetails = restaurant.getData();
        if (restaurantDetails != null) {
            if (restaurantDetails.size() > 0) {
                DBTransactions dbTransactions = new DBTransactions(context);
                for (int i = 0; i < restaurantDetails.size(); i++) {
                    JSONToRestaurantDetailsModel restaurantDetail = restaurantDetails.get(i);
                    // Set before the row is inserted and overwritten on each pass. With several
                    // restaurants, Data keeps the last one's id and name, and a later parse
                    // failure for this restaurant still leaves its values in Data.
                    Data.restaurantId = Integer.parseInt(restaurantDetail.getId());
                    Data.restaurantName = restaurantDetail.getName();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(DBHelper.RESTAURANTID, Integer.parseInt(restaurantDetail.getId()));
                    contentValues.put(DBHelper.RESTAURANTNAME, restaurantDetail.getName());
                    contentValues.put(DBHelper.ADDRESS, restaurantDetail.getAddress());
                    contentValues.put(DBHelper.ADDRESSTWO, restaurantDetail.getAddress2());
                    contentValues.put(DBHelper.CITY, restaurantDetail.getCity());
                    contentValues.put(DBHelper.STATE, restaurantDetail.getState());
                    contentValues.put(DBHelper.ZIPCODE, restaurantDetail.getZipcode());
                    contentValues.put(DBHelper.COUNTRY, restaurantDetail.getCountry());
                    contentValues.put(DBHelper.CONTACTNAME, restaurantDetail.getContactName());
                    contentValues.put(DBHelper.CONTACTEMAIL, restaurantDetail.getContactEmail());
                    contentValues.put(DBHelper.RESTAURANTPHONE, restaurantDetail.getPhone());
                    contentValues.put(DBHelper.LATITUDE, restaurantDetail.getLatitude());
                    contentValues.put(DBHelper.LONGITUDE, restaurantDetail.getLongitude());
                    contentValues.put(DBHelper.LOGO, restaurantDetail.getLogo());
                    contentValues.put(DBHelper.URL, restaurantDetail.getUrl());
                    contentValues.put(DBHelper.COMAPANYID, Integer.parseInt(restaurantDetail.getCompanyId()));
                    contentValues.put(DBHelper.MERCHANTID, Integer.parseInt(restaurantDetail.getMerchantId()));
                    dbTransactions.insertContentValuesIntoTable(contentValues, DBHelper.RESTAURANT);

                    // Managers are nested under their restaurant in the model. Each gets its own
                    // row keyed by manager id, with the restaurant id parsed from the manager
                    // entry rather than taken from the parent.
                    ArrayList<JSONToManagerDetailsModel> managerDetailsArrayList = restaurantDetail.getManagers();
                    if (managerDetailsArrayList != null) {
                        if (managerDetailsArrayList.size() > 0) {
                            for (int k = 0; k < managerDetailsArrayList.size(); k++) {
                                JSONToManagerDetailsModel managerDetails = managerDetailsArrayList.get(k);

                                ContentValues contentValues1 = new ContentValues();
                                contentValues1.put(DBHelper.MANAGERID, Integer.parseInt(managerDetails.getId()));
                                contentValues1.put(DBHelper.FIRSTNAME, managerDetails.getFirstName());
                                contentValues1.put(DBHelper.LASTNAME, managerDetails.getLastName());
                                contentValues1.put(DBHelper.MANAGEREMAIL, managerDetails.getEmail());
                                contentValues1.put(DBHelper.MANAGERPHONE, managerDetails.getPhone());
                                contentValues1.put(DBHelper.AVATAR, managerDetails.getAvatar());
                                contentValues1.put(DBHelper.MANAGERTYPE, managerDetails.getType());
                                contentValues1.put(DBHelper.MANAGERSTATUS, managerDetails.getStatus());
                                contentValues1.put(DBHelper.MANAGER_RESTAURANTID, Integer.parseInt(managerDetails.getRestaurantId()));
                                contentValues1.put(DBHelper.USERNAME, managerDetails.getUserName());
                                contentValues1.put(DBHelper.PASSWORD, managerDetails.getPassword());
                                contentValues1.put(DBHelper.PIN, managerDetails.getManagerPin());

                                // Every manager gets the current session_key and role 1, whatever
                                // type or status the server sent.
                                contentValues1.put(DBHelper.MANAGERSESSION, Service.session_key);
                                contentValues1.put(DBHelper.ROLE, 1);
                                dbTransactions.insertContentValuesIntoTable(contentValues1, DBHelper.MANAGER);
                            }

                        }
                    }

                }

            }

        }
    }
      public void storeRestaurantTaxes(JSONToRestaurantTaxesModel restaurantTaxes, Context context){
                        // Each tax entry carries its tax type, so the tax type row is inserted
                        // first and then the tax row, both under the tax's restaurant id. Two
                        // taxes sharing a type pass that type to insert twice. A null tax type
                        // throws out to the caller, as does a non-numeric id, tax, type id, sort
                        // order or restaurant id.
                        ArrayList<JSONToTaxModel> taxList=restaurantTaxes.getData();
                        if(taxList!=null){
                            if(taxList.size()>0){

                                DBTransactions dbTransactions=new DBTransactions(context);
                                for(int i=0;i<taxList.size();i++) {

                                    JSONToTaxModel tax = taxList.get(i);
                                    JSONToTaxTypeModel taxType = tax.getTaxType();

                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put(DBHelper.RESTAURANTTAXID,Integer.parseInt(tax.getId()));
                                    // The rate is parsed as float, so text 7.5 is stored as 7.5
                                    // while text such as 7.5% throws NumberFormatException.
                                    contentValues.put(DBHelper.RESTAURANTTAXTAX,Float.parseFloat(tax.getTax()));
                                    contentValues.put(DBHelper.RESTAURANTTAX_TAXTYPEID,Integer.parseInt(tax.getTax_type_id()));
                                    contentValues.put(DBHelper.RESTAURANTTAX_RESTAURANTID,Integer.parseInt(tax.getRestaurantId()));

                                    ContentValues contentValues1 = new ContentValues();
                                    contentValues1.put(DBHelper.RESTAURANTTAXTYPEID,Integer.parseInt(taxType.getId()));
                                    contentValues1.put(DBHelper.RESTAURANTTAXTYPENAME,taxType.getName());
                                    contentValues1.put(DBHelper.RESTAURANTTAXTYPEDISPLAYNAME,taxType.getDisplayName());
                                    contentValues1.put(DBHelper.RESTAURANTTAXTYPEDESCRIPTION,taxType.getDescription());
                                    contentValues1.put(DBHelper.RESTAURANTTAXTYPESORTORDER,Integer.parseInt(taxType.getOrderNumber()));
                                    contentValues1.put(DBHelper.RESTAURANTTAXTYPE_RESTAURANTID,Integer.parseInt(tax.getRestaurantId()));



                                    dbTransactions.insertContentValuesIntoTable(contentValues1,DBHelper.RESTAURANTTAXTYPE);
                                    dbTransactions.insertContentValuesIntoTable(contentValues,DBHelper.RESTAURANTTAX);

                                }

                            }

                        }

                    }
    public void storeRestaurantTimings(JSONToRestaurantTimingsModel restaurantTimings, Context context){
                        // Same pattern as the taxes: for each timing, its served type row is
                        // inserted first, then the timing row, both under the timing's restaurant
                        // id. Start and end times are stored as received, without parsing. A
                        // timing with no served type throws NullPointerException out to the
                        // caller.
                        ArrayList<JSONToTimingsModel> timingsList=restaurantTimings.getData();
                        if(timingsList!=null){
                            if(timingsList.size()>0){

                                DBTransactions dbTransactions=new DBTransactions(context);
                                for(int i=0;i<timingsList.size();i++) {

                                    JSONToTimingsModel timings = timingsList.get(i);
                                    JSONToServingTypeModel servingType = timings.getServed_type();

                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put(DBHelper.RESTAURANTTIMINGSID,Integer.parseInt(timings.getId()));
                                    contentValues.put(DBHelper.RESTAURANTTIMINGSSTARTTIME,timings.getStartTime());
                                    contentValues.put(DBHelper.RESTAURANTTIMINGSENDTIME,timings.getEndTime());
                                    contentValues.put(DBHelper.RESTAURANTTIMINGS_SERVEDTYPEID,Integer.parseInt(timings.getServed_type_id()));
                                    contentValues.put(DBHelper.RESTAURANTTIMINGS_RESTAURANTID,Integer.parseInt(timings.getRestaurantId()));


                                    ContentValues contentValues1 = new ContentValues();
                                    contentValues1.put(DBHelper.RESTAURANTSERVEDTYPEID,Integer.parseInt(servingType.getId()));
                                    contentValues1.put(DBHelper.RESTAURANTSERVEDTYPENAME,servingType.getName());
                                    contentValues1.put(DBHelper.RESTAURANTSERVEDTYPEDISPLAYNAME,servingType.getDisplayName());
                                    contentValues1.put(DBHelper.RESTAURANTSERVEDTYPEDESCRIPTION,servingType.getDescription());
                                    contentValues1.put(DBHelper.RESTAURANTSERVEDTYPESORTORDER,Integer.parseInt(servingType.getOrderNumber()));
                                    contentValues1.put(DBHelper.RESTAURANTSERVEDTYPE_RESTAURANTID,Integer.parseInt(timings.getRestaurantId()));



                                    dbTransactions.insertContentValuesIntoTable(contentValues1,DBHelper.RESTAURANTSERVEDTYPE);
                                    dbTransactions.insertContentValuesIntoTable(contentValues,DBHelper.RESTAURANTTIMINGS);

                                }

                            }

                        }

                    }

    /**
     * Walks each menu item once and writes its currency, then the menu row. Then come each
     * category, menu special, restaurant special and served-for entry, each followed by a map row
     * pairing the menu id with that entry's id. An entry listed under several menu items is passed
     * to insert once per item. There is no catch, so one bad number stops the whole menu at that
     * point.
     */
    public void storeRestaurantMenu(JSONToRestaurantMenuModel RestaurantMenu, Context context){

        DBTransactions dbTransactions=new DBTransactions(context);

        ArrayList<JSONToRestaurantMenuDetailsModel> restaurantMenuDetailses=RestaurantMenu.getData();
        if(restaurantMenuDetailses!=null){
            if(restaurantMenuDetailses.size()>0){

                for(int i=0;i<restaurantMenuDetailses.size();i++){

                    JSONToRestaurantMenuDetailsModel menuDetails=restaurantMenuDetailses.get(i);
                    JSONToCurrencyModel currency=menuDetails.getCurrency();

                    ContentValues contentValues = new ContentValues();
                    // A menu item without a currency throws NullPointerException here, before its
                    // menu row is written.
                    contentValues.put(DBHelper.RESTAURANTCURRENCYID,Integer.parseInt(currency.getId()));
                    contentValues.put(DBHelper.RESTAURANTCURRENCYNAME,currency.getName());
                    contentValues.put(DBHelper.RESTAURANTCURRENCYDISPLAYNAME,currency.getDisplayName());
                    contentValues.put(DBHelper.RESTAURANTCURRENCYDESCRIPTION,currency.getDescription());
                    contentValues.put(DBHelper.RESTAURANTCURRENCYICON,currency.getIcon());
                    contentValues.put(DBHelper.RESTAURANTCURRENCYSORTORDER,Integer.parseInt(currency.getOrderNumber()));
                    contentValues.put(DBHelper.RESTAURANTCURRENCY_RESTAURANTID,Integer.parseInt(menuDetails.getRestaurantId()));
                    dbTransactions.insertContentValuesIntoTable(contentValues,DBHelper.RESTAURANTCURRENCY);

                    ContentValues contentValues1 = new ContentValues();

                    contentValues1.put(DBHelper.RESTAURANTMENUID,Integer.parseInt(menuDetails.getId()));
                    contentValues1.put(DBHelper.RESTAURANTMENUNAME,menuDetails.getName());
                    contentValues1.put(DBHelper.RESTAURANTMENUDESCRIPTION,menuDetails.getDescription());
                    contentValues1.put(DBHelper.RESTAURANTMENUIMAGE,menuDetails.getImage());
                    contentValues1.put(DBHelper.RESTAURANTMENUVIDEO,menuDetails.getVideo());
                    contentValues1.put(DBHelper.RESTAURANTMENUINGREDIENTS,menuDetails.getIngredients());
                    // Price is parsed as float and preparation time as long, so text 12.50 becomes
                    // 12.5 and 15 becomes 15. A decimal preparation time such as 7.5 throws
                    // NumberFormatException.
                    contentValues1.put(DBHelper.RESTAURANTMENUPRICE,Float.parseFloat(menuDetails.getPrice()));
                    contentValues1.put(DBHelper.RESTAURANTMENUPREPARATIONTIME,Long.parseLong(menuDetails.getPrepTime()));
                    contentValues1.put(DBHelper.RESTAURANTMENUSORTORDER,Integer.parseInt(menuDetails.getOrderNumber()));
                    contentValues1.put(DBHelper.RESTAURANTMENU_CURRENCYID,Integer.parseInt(menuDetails.getCurrency().getId()));
                    contentValues1.put(DBHelper.RESTAURANTMENU_RESTAURANTID,Integer.parseInt(menuDetails.getRestaurantId()));
                    contentValues1.put(DBHelper.RESTAURANTMENU_LASTCHANGED,menuDetails.getLastChanged());
                    contentValues1.put(DBHelper.RESTAURANTMENU_RATING,menuDetails.getRating());
                    contentValues1.put(DBHelper.RESTAURANTMENU_STATUS,menuDetails.getStatus());
                    dbTransactions.insertContentValuesIntoTable(contentValues1,DBHelper.RESTAURANTMENU);


                    // Each category gets a category row under this item's restaurant id plus a map
                    // row tying menu id to category id; the category type must be numeric text.
                    ArrayList<JSONToMenuCategoryModel> menu_categories=menuDetails.getCategory();
                    if(menu_categories!=null){
                        if(menu_categories.size()>0){
                            List<Integer> categoryIdList = new ArrayList<>();
                            for(int j=0;j<menu_categories.size();j++){
                                JSONToMenuCategoryModel menuCategory=menu_categories.get(j);
                                categoryIdList.add(Integer.parseInt(menuCategory.getId()));
                                ContentValues contentValues2=new ContentValues();
                                contentValues2.put(DBHelper.RESTAURANTMENUCATEGORYID,Integer.parseInt(menuCategory.getId()));
                                contentValues2.put(DBHelper.RESTAURANTMENUCATEGORYNAME,menuCategory.getName());
                                contentValues2.put(DBHelper.RESTAURANTMENUCATEGORYDISPLAYNAME,menuCategory.getDisplayName());
                                contentValues2.put(DBHelper.RESTAURANTMENUCATEGORYDESCRIPTION,menuCategory.getDescription());
                                contentValues2.put(DBHelper.RESTAURANTMENUCATEGORYICON,menuCategory.getIcon());
                                contentValues2.put(DBHelper.RESTAURANTMENUCATEGORYSORTORDER,Integer.parseInt(menuCategory.getOrderNumber()));
                                contentValues2.put(DBHelper.RESTAURANTMENUCATEGORY_RESTAURANTID,Integer.parseInt(menuDetails.getRestaurantId()));
                                contentValues2.put(DBHelper.RESTAURANTMENUCATEGORY_TYPE,Integer.parseInt(menuCategory.getCategoryType()));
                                    dbTransactions.insertContentValuesIntoTable(contentValues2,DBHelper.RESTAURANTMENUCATEGORY);

                                ContentValues contentValues3=new ContentValues();
                                contentValues3.put(DBHelper.MENUCATEGORYMAP_MENUID,Integer.parseInt(menuDetails.getId()));
                                contentValues3.put(DBHelper.MENUCATEGORYMAP_CATEGORYID,Integer.parseInt(menuCategory.getId()));

                                dbTransactions.insertContentValuesIntoTable(contentValues3,DBHelper.MENUCATEGORYMAP);

                            }

                        }

                    }


                    // Menu specials follow the category pattern: a specials row, then a map row
                    // from menu id to special id.
                    ArrayList<JSONToMenuSpecialModel> menuSpecialList=menuDetails.getMenuSpecials();
                    if(menuSpecialList!=null){
                        if(menuSpecialList.size()>0){

                            List<Integer> menuSpecialIdList = new ArrayList<>();
                            for(int k=0;k<menuSpecialList.size();k++) {
                                JSONToMenuSpecialModel menuSpecial=menuSpecialList.get(k);
                                menuSpecialIdList.add(Integer.parseInt(menuSpecial.getId()));
                                ContentValues contentValues2=new ContentValues();
                                contentValues2.put(DBHelper.RESTAURANTMENUSPECIALSID,Integer.parseInt(menuSpecial.getId()));
                                contentValues2.put(DBHelper.RESTAURANTMENUSPECIALSNAME,menuSpecial.getName());
                                contentValues2.put(DBHelper.RESTAURANTMENUSPECIALSDISPLAYNAME,menuSpecial.getDisplayName());
                                contentValues2.put(DBHelper.RESTAURANTMENUSPECIALSDESCRIPTION,menuSpecial.getDescription());
                                contentValues2.put(DBHelper.RESTAURANTMENUSPECIALSICON,menuSpecial.getIcon());
                                contentValues2.put(DBHelper.RESTAURANTMENUSPECIALSSORTORDER,Integer.parseInt(menuSpecial.getOrderNumber()));
                                contentValues2.put(DBHelper.RESTAURANTMENUSPECIALS_RESTAURANTID,Integer.parseInt(menuDetails.getRestaurantId()));

                                dbTransactions.insertContentValuesIntoTable(contentValues2,DBHelper.RESTAURANTMENUSPECIALS);
                                ContentValues contentValues3=new ContentValues();
                                contentValues3.put(DBHelper.MENUMENUSPECIALSMAP_MENUID,Integer.parseInt(menuDetails.getId()));
                                contentValues3.put(DBHelper.MENUMENUSPECIALSMAP_MENUSPECIALSID,Integer.parseInt(menuSpecial.getId()));

                                dbTransactions.insertContentValuesIntoTable(contentValues3,DBHelper.MENUMENUSPECIALSMAP);

                            }

                        }

                    }


                    // Restaurant specials are nested in each menu item and written the same way,
                    // with their own map table.
                    ArrayList<JSONToRestaurantSpecialsModel> restaurantSpecialsList = menuDetails.getRestaurantSpecials();
                    if (restaurantSpecialsList != null) {
                        if (restaurantSpecialsList.size() > 0) {

                            List<Integer> restaurantSpecialIdList = new ArrayList<>();
                            for (int l = 0; l < restaurantSpecialsList.size(); l++) {
                                JSONToRestaurantSpecialsModel menurestaurantSpecials = restaurantSpecialsList.get(l);
                                restaurantSpecialIdList.add(Integer.parseInt(menurestaurantSpecials.getId()));
                                ContentValues contentValues2 = new ContentValues();
                                contentValues2.put(DBHelper.RESTAURANTSPECIALSID, Integer.parseInt(menurestaurantSpecials.getId()));
                                contentValues2.put(DBHelper.RESTAURANTSPECIALSNAME, menurestaurantSpecials.getName());
                                contentValues2.put(DBHelper.RESTAURANTSPECIALSDISPLAYNAME, menurestaurantSpecials.getDisplayName());
                                contentValues2.put(DBHelper.RESTAURANTSPECIALSDESCRIPTION, menurestaurantSpecials.getDescription());
                                contentValues2.put(DBHelper.RESTAURANTSPECIALSICON, menurestaurantSpecials.getIcon());
                                contentValues2.put(DBHelper.RESTAURANTSPECIALSSORTORDER, Integer.parseInt(menurestaurantSpecials.getOrderNumber()));
                                contentValues2.put(DBHelper.RESTAURANTSPECIALS_RESTAURANTID, Integer.parseInt(menuDetails.getRestaurantId()));

                                dbTransactions.insertContentValuesIntoTable(contentValues2, DBHelper.RESTAURANTSPECIALS);

                                ContentValues contentValues3 = new ContentValues();
                                contentValues3.put(DBHelper.MENURESTAURANTSPECIALSMAP_MENUID, Integer.parseInt(menuDetails.getId()));
                                contentValues3.put(DBHelper.MENURESTAURANTSPECIALSMAP_RESTAURANTSPECIALSID, Integer.parseInt(menurestaurantSpecials.getId()));
                                dbTransactions.insertContentValuesIntoTable(contentValues3, DBHelper.MENURESTAURANTSPECIALSMAP);


                            }

                        }

                    }

                    // Served-for entries go into the same served-type table that
                    // storeRestaurantTimings fills, so that table mixes rows from timings and from
                    // menu items; the map row links the menu id to the served-type id.
                    ArrayList<JSONToServedForModel> servedForList=menuDetails.getServedFor();
                    if(servedForList!=null){
                        if(servedForList.size()>0){

                            List<Integer> servedForIdList = new ArrayList<>();
                            for(int m=0;m<servedForList.size();m++){
                                JSONToServedForModel menuservedFor=servedForList.get(m);
                                servedForIdList.add(Integer.parseInt(menuservedFor.getId()));
                                ContentValues servedForConetentValues = new ContentValues();
                                servedForConetentValues.put(DBHelper.RESTAURANTSERVEDTYPEID,Integer.parseInt(menuservedFor.getId()));
                                servedForConetentValues.put(DBHelper.RESTAURANTSERVEDTYPENAME,menuservedFor.getName());
                                servedForConetentValues.put(DBHelper.RESTAURANTSERVEDTYPEDISPLAYNAME,menuservedFor.getDisplayName());
                                servedForConetentValues.put(DBHelper.RESTAURANTSERVEDTYPEDESCRIPTION,menuservedFor.getDescription());
                                servedForConetentValues.put(DBHelper.RESTAURANTSERVEDTYPESORTORDER,Integer.parseInt(menuservedFor.getOrderNumber()));
                                servedForConetentValues.put(DBHelper.RESTAURANTSERVEDTYPE_RESTAURANTID,Integer.parseInt(menuDetails.getRestaurantId()));

                                dbTransactions.insertContentValuesIntoTable(servedForConetentValues,DBHelper.RESTAURANTSERVEDTYPE);
                                ContentValues menuservedForMapContentValues=new ContentValues();
                                menuservedForMapContentValues.put(DBHelper.MENUSERVEDTYPEMAP_MENUID,Integer.parseInt(menuDetails.getId()));
                                menuservedForMapContentValues.put(DBHelper.MENUSERVEDTYPEMAP_SERVEDTYPEID,Integer.parseInt(menuservedFor.getId()));

                                dbTransactions.insertContentValuesIntoTable(menuservedForMapContentValues,DBHelper.MENUSERVEDTYPEMAP);

                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * Builds a three-level layout under external storage: the Media root, a subfolder named by
     * folder, and one folder per media item named by its id, each later holding image and video
     * subfolders. mkdir creates only the last segment of a path, so the root appears only if its
     * parent folder already exists. Nothing beyond the root is created when media_datas is null or
     * empty.
     */
    public   void Store_MediaFiles(String folder, ArrayList<JSONToMediaModel> media_datas, final int table_id,final Context context){
        String rootfolder = Environment.getExternalStorageDirectory().getAbsolutePath()+"/SpiceTab/Media/";
        File file_root=new File(rootfolder);
        if(!file_root.exists()){file_root.mkdir();}
        if(media_datas!=null) {
            if (media_datas.size() > 0) {
                String sub_folder = rootfolder + folder + "/";
                File file_sub = new File(sub_folder);
                // Rejects a folder that resolves outside the Media root before anything is
                // created. A folder of ../Other canonicalises beside the root, and the call
                // returns. An empty folder resolves to the root itself, which also fails the
                // check, so nothing is written.
                if (!isInsideFolder(file_root, file_sub)) {
                    return;
                }
                if (!file_sub.exists()) {
                    file_sub.mkdir();
                }
                for (int k = 0; k < media_datas.size(); k++) {
                    JSONToMediaModel media_data = media_datas.get(k);
                    String sub_id_folder = rootfolder + folder + "/" + media_data.getId() + "/";
                    File file_sub_id = new File(sub_id_folder);
                    // The same check per item: an id that resolves outside the subfolder skips
                    // only that item, and the rest are still written.
                    if (!isInsideFolder(file_sub, file_sub_id)) {
                        continue;
                    }
                    if (!file_sub_id.exists()) {
                        file_sub_id.mkdir();
                    }
                    // Image first, then video; each call handles its own errors, so a failed image
                    // still lets the video be written.
                    write_MediaFile(media_data, 0, file_sub_id, table_id, context);
                    write_MediaFile(media_data, 1, file_sub_id, table_id, context);
                }
            }
        }
    }

    /**
     * Compares canonical paths, which resolve dot segments and symbolic links, and work for files
     * that do not exist yet. The separator appended to the base keeps a sibling such as Media2
     * from passing as inside Media. It also makes the base itself count as outside. If
     * canonicalising throws IOException, the target is treated as outside.
     */
    private static boolean isInsideFolder(File base, File target) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }
    // type 0 writes the image as PNG, type 1 writes the video as MP4; the stored path is then written back to the table
    private  void write_MediaFile(JSONToMediaModel data,int type,File file_sub_id,int Table,Context context){
        // Type values other than 0 and 1 match no case and do nothing. In both cases a break
        // inside the try leaves the whole switch, so a rejected path writes no file and updates no
        // row.
        switch (type){
            case 0:
                try {
                    // An absent or empty image leaves the item's files and rows untouched.
                    if(data.getImage() !=null && !data.getImage().equals(""))
                    {
                        File file_sub_id_icon_video = new File(file_sub_id.getAbsolutePath() + "/image");
                        if (!file_sub_id_icon_video.exists()) {
                            file_sub_id_icon_video.mkdir();
                        }
                        File f = new File(file_sub_id_icon_video.getAbsolutePath(), data.getId() + ".png");
                        if (!isInsideFolder(file_sub_id_icon_video, f)) {
                            break;
                        }
                        // An existing file at this path is deleted and recreated, so a re-import
                        // replaces the old image.
                        if (f.exists())    {
                            f.delete();
                        }

                        // Base64.decode throws IllegalArgumentException on malformed input, which
                        // the catch below logs; the old file was already deleted, so the previous
                        // image is gone.
                        byte[] byte_data= Base64.decode(data.getImage(), Base64.DEFAULT);
                        File file = new File(file_sub_id_icon_video.getAbsolutePath(), data.getId() + ".png");
                        file.createNewFile();
                        FileOutputStream fOut = new FileOutputStream(file);

                        // decodeByteArray returns null when the bytes are not a supported image.
                        // compress then throws NullPointerException into the catch, leaving an
                        // empty PNG file and no row update. The image is re-encoded as PNG, for
                        // which Android ignores the quality value of 70.
                        Bitmap bmp  = BitmapFactory.decodeByteArray(byte_data, 0, byte_data.length);
                        bmp.compress(Bitmap.CompressFormat.PNG, 70, fOut);
                        fOut.flush();
                        fOut.close();
                        // After writing, the file is also inserted into the system MediaStore
                        // image collection under its file name.
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());
                        DBTransactions dbTransactions = new DBTransactions(context);
                        // The row to update is found by the media item's id, and table_id picks
                        // the table and column. For example, _restaurant_media_id writes the path
                        // into the restaurant's logo column.
                        switch (Table) {
                            case Service._Categories_media_id:
                                ContentValues values = new ContentValues();
                                values.put(DBHelper.RESTAURANTMENUCATEGORYICON, file.getAbsolutePath());
                                dbTransactions.upDateRecord(values, DBHelper.RESTAURANTMENUCATEGORY, data.getId());
                                break;

                            case Service._MenuItemSpecials_media_id:
                                values = new ContentValues();
                                values.put(DBHelper.RESTAURANTMENUSPECIALSICON, file.getAbsolutePath());
                                dbTransactions.upDateRecord(values, DBHelper.RESTAURANTMENUSPECIALS, data.getId());
                                break;
                            case Service._Menu_mediaid:
                                values = new ContentValues();
                                values.put(DBHelper.RESTAURANTMENUIMAGE, file.getAbsolutePath());
                                dbTransactions.upDateRecord(values, DBHelper.RESTAURANTMENU, data.getId());
                                break;
                            case Service._PaymentStatus_media_id:
                                values = new ContentValues();
                                values.put("", file.getAbsolutePath());
                                dbTransactions.upDateRecord(values, "", data.getId());
                                break;
                            case Service._PaymentTypes_media_id:
                                values = new ContentValues();
                                values.put("", file.getAbsolutePath());
                                dbTransactions.upDateRecord(values, "", data.getId());
                                break;
                            case Service._restaurant_media_id:
                                values = new ContentValues();
                                values.put(DBHelper.LOGO, file.getAbsolutePath());
                                dbTransactions.upDateRecord(values, DBHelper.RESTAURANT, data.getId());
                                break;
                            case Service._RestaurantSpecials_media_id:
                                values = new ContentValues();
                                values.put(DBHelper.RESTAURANTSPECIALSICON, file.getAbsolutePath());
                                dbTransactions.upDateRecord(values, DBHelper.RESTAURANTSPECIALS, data.getId());
                                break;
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                    SpiceTab.mLog.error("Error :",e);
                }

                break;
            // Unlike images, video bytes are decoded from base64 and written as they are, with no
            // re-encoding or format check.
            case 1:
                try {
                    if(data.getVideo() !=null && !data.getVideo().equals(""))
                    {
                        File file_sub_id_icon_video=new File(file_sub_id.getAbsolutePath()+"/video");
                        if(!file_sub_id_icon_video.exists()){file_sub_id_icon_video.mkdir();}
                        File files=new File(file_sub_id_icon_video.getAbsolutePath(),data.getId()+".mp4");
                        if(!isInsideFolder(file_sub_id_icon_video, files)){
                            break;
                        }
                        // As with images, an old video at the same path is deleted before the new
                        // one is written.
                        if(files.exists()){
                            files.delete();
                        }
                        File file = new File(file_sub_id_icon_video.getAbsolutePath(), data.getId() + ".mp4");
                        file.createNewFile();
                        FileOutputStream fOut = new FileOutputStream(file);
                        byte[] bytes = Base64.decode(data.getVideo(), Base64.DEFAULT);

                        fOut.write(bytes);

                        fOut.flush();
                        fOut.close();
                        Log.i("Video-------------->","Saved");
                        DBTransactions dbTransactions = new DBTransactions(context);
                        // Store_MediaFiles writes the image before the video. An item with both
                        // therefore ends with the video path in the category icon, menu special
                        // icon, restaurant special icon or restaurant logo column. Only menu items
                        // keep separate image and video columns.
                        switch (Table) {
                            case Service._Categories_media_id:
                                ContentValues values = new ContentValues();
                                values.put(DBHelper.RESTAURANTMENUCATEGORYICON, file.getAbsolutePath());
                                dbTransactions.upDateRecord(values, DBHelper.RESTAURANTMENUCATEGORY, data.getId());
                                break;

                            case Service._MenuItemSpecials_media_id:
                                values = new ContentValues();
                                values.put(DBHelper.RESTAURANTMENUSPECIALSICON, file.getAbsolutePath());
                                dbTransactions.upDateRecord(values, DBHelper.RESTAURANTMENUSPECIALS, data.getId());
                                break;
                            case Service._Menu_mediaid:
                                values = new ContentValues();
                                values.put(DBHelper.RESTAURANTMENUVIDEO, file.getAbsolutePath());
                                dbTransactions.upDateRecord(values, DBHelper.RESTAURANTMENU, data.getId());
                                break;
                            case Service._PaymentStatus_media_id:
                                values = new ContentValues();
                                values.put("", file.getAbsolutePath());
                                dbTransactions.upDateRecord(values, "", data.getId());
                                break;
                            case Service._PaymentTypes_media_id:
                                values = new ContentValues();
                                values.put("", file.getAbsolutePath());
                                dbTransactions.upDateRecord(values, "", data.getId());
                                break;
                            case Service._restaurant_media_id:
                                values = new ContentValues();
                                values.put(DBHelper.LOGO, file.getAbsolutePath());
                                dbTransactions.upDateRecord(values, DBHelper.RESTAURANT, data.getId());
                                break;
                            case Service._RestaurantSpecials_media_id:
                                values = new ContentValues();
                                values.put(DBHelper.RESTAURANTSPECIALSICON, file.getAbsolutePath());
                                dbTransactions.upDateRecord(values, DBHelper.RESTAURANTSPECIALS, data.getId());
                                break;
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    SpiceTab.mLog.error("Error :",e);
                }
                break;
        }
    }
    /**
     * Builds timestamp text from the device's default time zone as year-month-day, T,
     * hour:minute:second.millisecond and a trailing Z. Fields are not zero padded, so hour 9,
     * minute 7, second 3 and 45 milliseconds give T9:7:3.45Z.
     */
    public static String _m_GetData_Time() {
        GregorianCalendar calendar = new GregorianCalendar();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so one is added to make January 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        // second
        int second = calendar.get(Calendar.SECOND);
        // minute
        int minute = calendar.get(Calendar.MINUTE);
        // hour
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        String current_date = "";
        String mili=""+calendar.get(Calendar.MILLISECOND);
        current_date = year + "-" + month + "-" + day + "T" + hour + ":" + minute + ":"+second+"."+mili + "Z";
        return current_date;
    }




    /**
     * Writes each feedback question and then its answer options. Options are linked to their
     * question through the question's DefQuestionId, not its Id. There is no catch, so a
     * non-numeric id or order number stops the method before the backup. The backup still runs
     * when the question list is null or empty.
     */
    public void storeFeedbackToDB(JSONToFeedbackForModel feedback, Context context){
        ArrayList<FeedBack_Questionary>list=feedback.getFeedBack();
        if(list!=null){
            if(list.size()>0){
                DBTransactions dbTransactions=new DBTransactions(context);
                for(int m=0;m<list.size();m++){

                      FeedBack_Questionary feedBack_questionary=list.get(m);
                    ContentValues values=new ContentValues();
                    values.put(DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ID, Integer.parseInt(feedBack_questionary.getId()));
                    values.put(DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_DEFQUESTIONID, Integer.parseInt(feedBack_questionary.getDefQuestionId()));
                    values.put(DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_QUESTION, feedBack_questionary.getQuestion());
                    values.put(DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWERTYPE, feedBack_questionary.getAnswerType());
                    values.put(DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWER, feedBack_questionary.getAnswer());
                    values.put(DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ORDERNUMBER, Integer.parseInt(feedBack_questionary.getOrderNumber()));

                    dbTransactions.insertContentValuesIntoTable(values, DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS);

                    ArrayList<FeedBack_Answer_Option> anslist=feedBack_questionary.getAnswerOptions();
                    if(anslist!=null){
                        if(anslist.size()>0){
                            for(int i=0;i<anslist.size();i++){

                                FeedBack_Answer_Option feedBack_answer_option=anslist.get(i);
                                ContentValues value=new ContentValues();
                                value.put(DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_TABLEID, Integer.parseInt(feedBack_questionary.getDefQuestionId()));
                                value.put(DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_ID, Integer.parseInt(feedBack_answer_option.getId()));
                                value.put(DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_NAME, feedBack_answer_option.getName());
                                value.put(DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_VALUE, feedBack_answer_option.getValue());
                                // Option order number and selected flag are stored as received,
                                // while the question's order number above is parsed as int.
                                value.put(DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_ORDERNUMBER, feedBack_answer_option.getOrdernumber());
                                value.put(DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_SELECTED,feedBack_answer_option.getSelected());


                                dbTransactions.insertContentValuesIntoTable(value,DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS);

                            }

                        }

                    }

                }

            }

        }


        //Database backup
        DbBackUp dbBackUp=new DbBackUp(context);
        dbBackUp.backDataBaseFile();
    }


    /**
     * Inserts one history row per entry, parsing id and restaurant id as ints, then backs up the
     * database even if there were no entries; a parse failure throws before the backup.
     */
    public void storeRestaurantHistoryToDB(JSONToRestaurantHistoryModel restaurantHistoryModel, Context context){

        ArrayList<RestaurantHistoryDetails> list=restaurantHistoryModel.getRestaurant_history();
        if(list!=null){
            if(list.size()>0){

                DBTransactions dbTransactions=new DBTransactions(context);
                for(int m=0;m<list.size();m++){

                    RestaurantHistoryDetails restaurantHistoryDetails = list.get(m);
                    ContentValues values = new ContentValues();
                    values.put(DBHelper.RESTAURANTHISTORYID, Integer.parseInt(restaurantHistoryDetails.getId()));
                    values.put(DBHelper.RESTAURANTHISTORYRESTAURANTID, Integer.parseInt(restaurantHistoryDetails.getRestaurant_id()));
                    values.put(DBHelper.RESTAURANTHISTORYDETAILS, restaurantHistoryDetails.getRestaurant_history());

                    dbTransactions.insertContentValuesIntoTable(values, DBHelper.RESTAURANTHISTORY);
                }

            }

        }

        //Database backup
        DbBackUp dbBackUp=new DbBackUp(context);
        dbBackUp.backDataBaseFile();

    }




    /**
     * Same shape as the history import: one row per home special with a numeric id, name and
     * description as received, then a backup.
     */
    public void storeRestaurantSpecialHomeToDB(JSONToRestaurantSpecialHomeModel restaurantSpecialHomeModel, Context context){
        ArrayList<RestaurantSpecialHomeDetails> list=restaurantSpecialHomeModel.getRestaurant_home_special();
        if(list!=null){
            if(list.size()>0){
                DBTransactions dbTransactions=new DBTransactions(context);
                for(int m=0;m<list.size();m++){

                    RestaurantSpecialHomeDetails restaurantSpecialHomeDetails = list.get(m);
                    ContentValues values=new ContentValues();
                    values.put(DBHelper.RESTAURANTHOMESPECIALID, Integer.parseInt(restaurantSpecialHomeDetails.getId()));
                    values.put(DBHelper.RESTAURANTHOMESPECIALMENUNAME, restaurantSpecialHomeDetails.getRestaurant_home_special_menuname());
                    values.put(DBHelper.RESTAURANTHOMESPECIALMENUDESCRIPTION, restaurantSpecialHomeDetails.getRestaurant_home_special_menudescription());

                    dbTransactions.insertContentValuesIntoTable(values, DBHelper.RESTAURANTHOMESPECIAL);

                }

            }

        }


        //Database backup
        DbBackUp dbBackUp=new DbBackUp(context);
        dbBackUp.backDataBaseFile();
    }

   /**
    * Deletes every row from each listed table, including some this class never fills, such as the
    * buzz-waiter and feedback rating tables. It then runs the backup step and resets preference
    * values. The deletes are not inside a try, so an exception from one stops the method before
    * the backup and the preference reset.
    */
   public static void _ClearTableData(Context context){

       DBHelperManager.DeleteAllRecords(DBHelper.RESTAURANT);
       DBHelperManager.DeleteAllRecords(DBHelper.MANAGER);
       DBHelperManager.DeleteAllRecords(DBHelper.RESTAURANTMENUCATEGORY);
       DBHelperManager.DeleteAllRecords(DBHelper.RESTAURANTMENUSPECIALS);
       DBHelperManager.DeleteAllRecords(DBHelper.RESTAURANTSPECIALS);
       DBHelperManager.DeleteAllRecords(DBHelper.RESTAURANTCURRENCY);
       DBHelperManager.DeleteAllRecords(DBHelper.RESTAURANTMENU);
       DBHelperManager.DeleteAllRecords(DBHelper.RESTAURANTTAXTYPE);
       DBHelperManager.DeleteAllRecords(DBHelper.RESTAURANTTAX);
       DBHelperManager.DeleteAllRecords(DBHelper.RESTAURANTSERVEDTYPE);
       DBHelperManager.DeleteAllRecords(DBHelper.RESTAURANTTIMINGS);
       DBHelperManager.DeleteAllRecords(DBHelper.RESTAURANTTABLE);
       DBHelperManager.DeleteAllRecords(DBHelper.BATCH);
       DBHelperManager.DeleteAllRecords(DBHelper.ORDER);
       DBHelperManager.DeleteAllRecords(DBHelper.ORDERSESSIONMAP);
       DBHelperManager.DeleteAllRecords(DBHelper.FEEDBACK);
       DBHelperManager.DeleteAllRecords(DBHelper.MENUCATEGORYMAP);
       DBHelperManager.DeleteAllRecords(DBHelper.MENUSERVEDTYPEMAP);
       DBHelperManager.DeleteAllRecords(DBHelper.MENUMENUSPECIALSMAP);
       DBHelperManager.DeleteAllRecords(DBHelper.MENURESTAURANTSPECIALSMAP);
       DBHelperManager.DeleteAllRecords(DBHelper.BUZZWAITER);

        DBHelperManager.DeleteAllRecords(DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS);
        DBHelperManager.DeleteAllRecords(DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS);
        DBHelperManager.DeleteAllRecords(DBHelper.FEEDBACK_RATING);
        DBHelperManager.DeleteAllRecords(DBHelper.RESTAURANTHISTORY);
        DBHelperManager.DeleteAllRecords(DBHelper.RESTAURANTHOMESPECIAL);


       DbBackUp dbBackUp=new DbBackUp(context);
       dbBackUp.backDataBaseFile();

       // Resets the batch number and restaurant id to 0 and the batch, table number and master IP
       // to the text Not Available; masterip is the key storeMasterTableToDB writes. A failure is
       // printed and leaves the remaining keys as they were, while the deleted rows stay deleted.
       try {
           SpiceTab.mSharedPreferenes.putData(context.getResources().getString(R.string.batchno), 0, SharedPreferenceOperation.INTEGER);
           SpiceTab.mSharedPreferenes.putData(context.getResources().getString(R.string.batch), "Not Available", SharedPreferenceOperation.STRING);
           SpiceTab.mSharedPreferenes.putData(context.getResources().getString(R.string.tableno), "Not Available", SharedPreferenceOperation.STRING);
           SpiceTab.mSharedPreferenes.putData(context.getResources().getString(R.string.restaurantid), 0, SharedPreferenceOperation.INTEGER);
           SpiceTab.mSharedPreferenes.putData(context.getResources().getString(R.string.masterip), "Not Available", SharedPreferenceOperation.STRING);
       }catch (Exception e){
           e.printStackTrace();
       }




   }

}
