/*
 * Keeps app-wide mutable state in static fields: customer details, running amounts, the restaurant
 * id and name, category lists, and two insertion-ordered maps of menu items keyed by item ID, one
 * for all ordered items and one for the current batch. initiateOrderHashMap fills both maps from a
 * menu list, and the reset methods zero quantities without removing entries. Two Observable
 * subclasses notify their observers when the total amount is set or when the category indicator
 * passes one. A JSON object of transaction fields is filled once when the class loads.
 */
package com.norvonix.database;

import com.norvonix.models.JoinRestaurantMenuMenuCategoryMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to Declare All constants , which can be accessed from any activity
 */

public class Data {
    public  static String mobileNo  ;
    public static String name ;
    public static String emailId  ;
    public static String REST_NAME  =  "Sample Bistro";
    public static double totalAmount = 0.0 ;
    public static double grandTotal = 0.0 ;
    public static double discount = 0.0;
    // Current batch
    public static LinkedHashMap<Integer,JoinRestaurantMenuMenuCategoryMap> currentBatch = new LinkedHashMap<>();
    // All ordered items
    public static  LinkedHashMap<Integer,JoinRestaurantMenuMenuCategoryMap> orderedMenuItems =  new LinkedHashMap<>();

    public static int restaurantId = -1 ;
    public static String restaurantName = "";
    public static ArrayList<MainCategory> mainCategories = new ArrayList<>();


    public static HashMap<Integer,Boolean> mainCategoriesHashMap = new HashMap<>();
    /**
     * Existing keys are kept, so a repeat call keeps quantities already
     * set. The batch gets copies made with the copy constructor, so ordered items and the current
     * batch are different objects.
     */
    public static void initiateOrderHashMap(List<JoinRestaurantMenuMenuCategoryMap> menuList){
        // orderedMenuItems stores the list's own object, so quantity changes made through the
        // caller's list and through this map affect the same item; an empty list leaves both maps
        // unchanged.
        for(JoinRestaurantMenuMenuCategoryMap item : menuList){
            if(!(orderedMenuItems.containsKey(item.getID())))
                orderedMenuItems.put(item.getID(), item);

            if(!(currentBatch.containsKey(item.getID())))
                Data.currentBatch.put(item.getID(), new JoinRestaurantMenuMenuCategoryMap(item));
        }
    }
    public static class MainCategory{
         int id;
        int index ;

         String categoryName;
         String categoryImagePath;
         int indicator = 0;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public MainCategory(){}
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryImagePath() {
            return categoryImagePath;
        }

        public void setCategoryImagePath(String categoryImagePath) {
            this.categoryImagePath = categoryImagePath;
        }
    }

    // Resetting original quantity of all items. to 0
    public static void resetOrdersHashMap() {
        // Entries stay in the map with quantity 0, so a later initiateOrderHashMap call skips
        // these IDs and keeps using the same objects.
        for(int key : orderedMenuItems.keySet()){
            orderedMenuItems.get(key).setQuantity(0);
        }
    }

    // resetting current batch items' quantity.
    public static void resetcurrentBatch() {
        // Only the batch copies are zeroed; the objects in orderedMenuItems are separate and keep
        // their quantities.
        for(int key : currentBatch.keySet()){
            currentBatch.get(key).setQuantity(0);
        }
    }

    public static class TotalAmountObservable extends Observable{
        /**
         * Writes the static Data.totalAmount, so every instance reads the same value; setChanged
         * must come before notifyObservers, or observers are not called.
         */
        public void setTotalAmount(double value){
            totalAmount = value;
            setChanged();
            notifyObservers();
        }

        public double getTotalValue(){
            return totalAmount ;
        }
    }

    public static TotalAmountObservable totalAmountObservable = new TotalAmountObservable();

    public static JSONObject dummyTxnJson = new JSONObject();
    static {
        // If any put throws, the remaining puts are skipped and the exception is only printed,
        // leaving the object partly filled.
        try {
            dummyTxnJson.put("txMsg", "Success Txn");
            dummyTxnJson.put("txStatus", "Succsess");
            dummyTxnJson.put("paidAmount", "1.0");
            dummyTxnJson.put("txId", "11111111");
            dummyTxnJson.put("transactionReference", "3nct1h");
            dummyTxnJson.put("pgTxnNo", "3nct1h");
            dummyTxnJson.put("pgRespCode", "0");
            dummyTxnJson.put("txnDateTime", "2016-12-09 13:09:28");
            dummyTxnJson.put("authIdCode", "184236");
            dummyTxnJson.put("paymentMode", "CREDIT_CARD");
            dummyTxnJson.put("pgCurrency","INR");
            dummyTxnJson.put("pgMobileNo","5555555555");
            dummyTxnJson.put("transactionId", "11111111");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static class MainCategoriesObservable extends Observable{
        int indicator = 0;
        /**
         * Observers are skipped on the first call only: the first call moves the counter to 1 with
         * no notice, the second moves it to 2 and notifies, and each later call notifies again,
         * since the counter never resets.
         */
        public void incrementIndicator(){

            indicator++;
            if(indicator > 1) {
                setChanged();
                notifyObservers();
            }
        }
    }
    public static MainCategoriesObservable mainCategoriesObservable = new MainCategoriesObservable();


}
