/*
 * Shows the guest's pending menu items in a dialog that covers most of the screen and sends them
 * to the master as one batch of numbered order lines. onResume takes a snapshot of the shared
 * Data.orderedMenuItems map into menuList and lists only items whose quantity is not zero. Submit
 * builds batchList and orderList from that snapshot and starts
 * SendSomeOrderedDetailsDataToMasterAsyncTask, which reports back through orderDataReceived. Only
 * a success code there writes the batch, its order rows and the batch-to-order map rows to the
 * local database, clears the shared order map, notifies the host activity and closes the dialog.
 */
package com.norvonix.fragment.dialogfragments;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norvonix.database.DBHelper;
import com.norvonix.database.DBTransactions;
import com.norvonix.database.Data;
import com.norvonix.fragment.adapter.MyOrdersDialogAdapter;
import com.norvonix.helper.SharedPreferenceOperation;
import com.norvonix.models.Batch;
import com.norvonix.models.JoinRestaurantMenuMenuCategoryMap;
import com.norvonix.models.Order;
import com.norvonix.spicetabbyod.R;
import com.norvonix.spicetabbyod.SpiceTab;
import com.norvonix.spicetabbyod.StartActivity;
import com.norvonix.spicetabbyod.asyctask.SendSomeOrderedDetailsDataToMasterAsyncTask;
import com.norvonix.spicetabbyod.interfaces.IOnOrderSubmit;
import com.norvonix.spicetabbyod.interfaces.IQuantityFromListData;
import com.norvonix.utilities.AlertOrToastInformation;
import com.norvonix.utilities.ParamDefaults;
import com.norvonix.utilities.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Implements IOnOrderSubmit so the async task started by sendToMaster can deliver its result code
 * to orderDataReceived. The host activity must implement MyOrdersDialogFragmentListener, or the
 * casts in onResume and orderDataReceived throw ClassCastException.
 */
public class MyOrdersDialogFragment extends DialogFragment implements View.OnClickListener, IOnOrderSubmit
{
    private TextView  mTextView_Title;
    private Button actionClose, actionSubmit;

    private RecyclerView recyclerView;
    short AlertOrToast=1;
    /**
     * Set from the return value of saveOrderIntoDataBase and cleared at the start of
     * orderDataReceived; a false return leaves it false, so the user can press Submit again.
     */
    private boolean isSubmitting = false;

    MyOrdersDialogFragmentListener myOrdersDialogFragmentListener;
    /**
     * Refreshed on every onResume and still holding zero-quantity entries, which
     * saveOrderIntoDataBase skips on its own.
     */
    ArrayList<JoinRestaurantMenuMenuCategoryMap> menuList = new ArrayList<>();
    /**
     * Rebuilt on each submit and read again in orderDataReceived, so the callback persists exactly
     * the batch and lines that were sent.
     */
    List<Batch> batchList;
    List<Order> orderList;
    /**
     * Keeps the most recent rescan dialog so its negative button can dismiss it; each
     * showDialogToRescan call replaces it.
     */
    Dialog rescanDialog=null;

    public static MyOrdersDialogFragment newInstance(int categoryID)
    {
        MyOrdersDialogFragment f = new MyOrdersDialogFragment();
        Bundle args = new Bundle();
        args.putInt("categoryID", categoryID);
        f.setArguments(args);
        return f;
    }
    @Override
    public void onResume()
    {
        super.onResume();
        myOrdersDialogFragmentListener= (MyOrdersDialogFragmentListener) getActivity();
        IQuantityFromListData quantityFromListData=(IQuantityFromListData)getTargetFragment();

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // Sizes the window to 90% of the screen in each direction, e.g. a 1080x1920 display gives
        // a 972x1728 dialog; the transparent background lets the layout's own drawable show.
        getDialog().getWindow().setLayout(width * 9 / 10, height * 9 / 10);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setGravity(Gravity.CENTER);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // HashMap's copy constructor is shallow, so the list gets a fixed set of entries while
        // each item object is still the one held in Data.orderedMenuItems.
        HashMap<Integer, JoinRestaurantMenuMenuCategoryMap> tempMap = new HashMap<>(Data.orderedMenuItems);
        menuList = new ArrayList<>(tempMap.values());
        // The adapter gets a filtered copy; menuList itself keeps every entry for the submit step.
        MyOrdersDialogAdapter menuAdapter = new MyOrdersDialogAdapter(removeZeroQuantityItems(menuList),getActivity());
        recyclerView.setAdapter(menuAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
    /**
     * Returns a new list in the input's order with every item whose quantity is not zero, so
     * negative quantities are kept; an empty input gives an empty list and the input is left
     * unchanged.
     */
    ArrayList<JoinRestaurantMenuMenuCategoryMap> removeZeroQuantityItems(ArrayList<JoinRestaurantMenuMenuCategoryMap> menuList)
    {
        ArrayList<JoinRestaurantMenuMenuCategoryMap> tempMenuList=new ArrayList<>();
        for(JoinRestaurantMenuMenuCategoryMap map : menuList){
            if(map.getQuantity()!=0)
                tempMenuList.add(map);
        }
        return tempMenuList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myorders, container, false);
        initializeView(view);
        // With back-press and outside-touch cancel turned off, the dialog closes only through the
        // Close button or after a placed order.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // A window feature has to be requested before the dialog's content is set, and
        // DialogFragment sets it after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    private void initializeView(View view) {
        mTextView_Title         =   (TextView)view.findViewById(R.id.textView_Title);
        actionClose             =   (Button) view.findViewById(R.id.actionClose);
        actionSubmit            =   (Button) view.findViewById(R.id.actionSubmit);
        recyclerView            =   (RecyclerView) view.findViewById(R.id.recyclerViewMyOrderFragment);

        mTextView_Title.setTypeface(Utils.getMyTypeFaceBold(getContext()));
        actionClose.setTypeface(Utils.getMyTypeFaceNormal(getContext()));
        actionSubmit.setTypeface(Utils.getMyTypeFaceNormal(getContext()));

        mTextView_Title.setText("Orders");

        actionClose.setOnClickListener(this);
        actionSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.actionSubmit:
                // One submit at a time: the next waits for the master's answer to this one
                if (!isSubmitting) isSubmitting = saveOrderIntoDataBase();
                break;
            case R.id.actionClose:
                getDialog().dismiss();
                break;
            default:
                break;
        }
    }
    /**
     * True means the task was created and started, not that the master accepted the order; the
     * real outcome comes later through orderDataReceived. Any exception while creating or starting
     * the task is logged and gives false.
     */
    private boolean sendToMaster(List<Batch> batchList, List<Order> orderList)
    {
        boolean sent = false;
        try
        {
            new SendSomeOrderedDetailsDataToMasterAsyncTask(this,getActivity(),batchList,orderList,null).execute();
            sent = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
        }
        return sent;
    }

    /**
     * Builds one Batch and the Order lines for the current order number and starts the send. It
     * writes nothing to the database itself, which only reads the next order item number. It
     * returns false when any step throws or the send cannot be started.
     */
    private boolean saveOrderIntoDataBase()
    {
        boolean isSaved=true;
        boolean isSentToMaster=true;
        try
        {
            batchList = new ArrayList<>();
            orderList = new ArrayList<>();
            int batchNo =  SpiceTab.getBatchNumber();
            long orderNo =  SpiceTab.getOrderNumber();
            int orderStatus = SpiceTab.getOrderStatus();

            Calendar calendar = Calendar.getInstance();
            // The literal 'Z' marks UTC, which the format is set to.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            // A negative order number counts as no valid order, which leads to the rescan prompt
            // instead of building a batch.
            if(orderNo>=0){
                Batch batch = new Batch();
                batch.setSessionNo(String.valueOf(batchNo));
                batch.setOrderNo(orderNo);
                batch.setRestaurantID((int)SpiceTab.mSharedPreferenes.getData(getString(R.string.restaurantid), SharedPreferenceOperation.INTEGER));
                batch.setDate(df.format(calendar.getTime()));
                batch.setTableno((String)SpiceTab.mSharedPreferenes.getData(getString(R.string.tableno), SharedPreferenceOperation.STRING));
                batch.setStartTime(SpiceTab.getCurrentTimeInMilliseconds());
                batch.setStatus(orderStatus);
                batchList.add(batch);

                DBTransactions dbTransactions=new DBTransactions(getContext());
                if(menuList!=null && menuList.size()>0){
                    // Item numbers continue from the database's next number for this order and
                    // grow by one for each included line. E.g. next number 4 and quantities 2, 0,
                    // 1 give item numbers 4 and 5, because the zero-quantity entry uses no number.
                    long orderItemNo = dbTransactions.getNextOrderItemNo(orderNo);
                    for(int i=0; i<menuList.size(); i++)
                    {
                        Thread.sleep(3);
                        // Only positive quantities become order lines, so a negative quantity
                        // shown in the list is not sent.
                        if(menuList.get(i).getQuantity()>0){
                            Order order = new Order();
                            order.setCurrencyID(menuList.get(i).getCurrencyID());
                            order.setMenuID(menuList.get(i).getID());
                            order.setRestaurantID(menuList.get(i).getRestaurantID());
                            order.setMenuName(menuList.get(i).getName());
                            order.setTableno((String)SpiceTab.mSharedPreferenes.getData(getString(R.string.tableno), SharedPreferenceOperation.STRING));
                            // Every line and the batch format the same Calendar instant, so they
                            // all carry one timestamp string.
                            order.setDate(df.format(calendar.getTime()));
                            // Each line starts as status "0" and unsynced; the batch takes its
                            // status from SpiceTab.getOrderStatus.
                            order.setStatus("0");
                            order.setPrice(menuList.get(i).getPrice());
                            order.setQuantity(menuList.get(i).getQuantity());
                            order.setSpecialInstruction(menuList.get(i).getSpecialInstruction());
                            order.setSyncStatus(false);
                            order.setOrderNo(orderNo);
                            order.setOrderItemNo(orderItemNo++);
                            orderList.add(order);
                        }
                    }
                }
                if (batchList != null && batchList.size() > 0) {
                    // The order list is empty when menuList is empty or every item has a quantity
                    // of zero or less; the user then gets an alert and nothing is sent.
                    if (orderList != null && orderList.size() > 0) {
                        try {
                           isSentToMaster = sendToMaster(batchList, orderList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            SpiceTab.mLog.error("Error :", e);
                            isSentToMaster = false;
                        }
                    } else {
                       new AlertOrToastInformation(getActivity(), AlertOrToast, "My Order", getString(R.string.orderNotExists)).CustomizeInformation();
                    }
                } else {
                    new AlertOrToastInformation(getActivity(), AlertOrToast, "My Order", getString(R.string.batchNotExists)).CustomizeInformation();
                }
            }
            else
            {
                new AlertOrToastInformation(getActivity(), AlertOrToast, "My Order", getString(R.string.tableNoNotExists)).CustomizeInformation();
                // Besides the alert, a rescan prompt offers a return to StartActivity.
                showDialogToRescan("Invalid Order Number","Getting fresh order number..\nPlease wait or Rescan");
                //RESCAN!
            }
        }
        catch(Exception e)
        {
            isSaved=false;
            SpiceTab.mLog.error("Error :", e);
            e.printStackTrace();
        }
        return isSaved && isSentToMaster;
    }

    /**
     * Builds an alert from the rescan layout with the given title and message. The positive button
     * starts StartActivity without closing this dialog, and the negative button dismisses the
     * dialog held in rescanDialog.
     */
    private void showDialogToRescan(String title,String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.rescan_dialog_layout, null);
        TextView titleTV=(TextView)view.findViewById(R.id.titleTV);
        TextView messageTV=(TextView)view.findViewById(R.id.messageTV);
        titleTV.setText(title);
        messageTV.setText(message);
        Button positiveButton=(Button)view.findViewById(R.id.positiveButton);
        Button negativeButton=(Button)view.findViewById(R.id.negativeButton);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),StartActivity.class);
                startActivity(intent);
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rescanDialog!=null && rescanDialog.isShowing()){
                    rescanDialog.dismiss();
                }
            }
        });
        // Unlike the orders dialog, the rescan prompt can be closed with back or an outside tap.
        builder.setCancelable(true);
        builder.setView(view);

        rescanDialog= builder.create();
        rescanDialog.show();
    }

    @Override
    public void orderDataReceived(String code)
    {
        // Cleared first so the user can submit again after any result, even when a later step
        // throws.
        isSubmitting = false;
        try{
            DBTransactions dbTransactions=new DBTransactions(getActivity());
            if (code.equals(SendSomeOrderedDetailsDataToMasterAsyncTask.SUCCESS_ORDER_PLACED))
            {
                // Stores order status 1 in shared preferences under SP_ORDER_STATUS once the
                // master confirms the order.
                SpiceTab.mSharedPreferenes.putData(ParamDefaults.SP_ORDER_STATUS,1, SharedPreferenceOperation.INTEGER);
                new AlertOrToastInformation(getActivity(), AlertOrToast, "My Order", "Success. Your Order has been placed.").CustomizeInformation();
                if(batchList!=null && batchList.size()>0)
                {
                    ContentValues contentValues = new ContentValues();
                    // Each submit builds exactly one batch, so only the first entry of batchList
                    // is saved.
                    contentValues.put(DBHelper.BATCHNO, batchList.get(0).getSessionNo());
                    contentValues.put(DBHelper.BATCH_RESTAURANTID, batchList.get(0).getRestaurantID());
                    contentValues.put(DBHelper.BATCH_TABLENO, batchList.get(0).getTableno());
                    contentValues.put(DBHelper.BATCHSTARTTIME, batchList.get(0).getStartTime());
                    contentValues.put(DBHelper.BATCHDATE, batchList.get(0).getDate());
                    // The saved batch status is always 1 here, whatever status the batch was sent
                    // with.
                    contentValues.put(DBHelper.BATCHSTATUS, 1); //Order Placed!
                    contentValues.put(DBHelper.BATCH_ORDER_NO,batchList.get(0).getOrderNo());
                    dbTransactions.insertContentValuesIntoTable(contentValues, DBHelper.BATCH);

                    if(orderList!=null && orderList.size()>0)
                    {
                        for(int i = 0 ; i < orderList.size() ; i++)
                        {
                            ContentValues contentValues1 = new ContentValues();
                            contentValues1.put(DBHelper.ORDER_CURRENCYID, orderList.get(i).getCurrencyID());
                            contentValues1.put(DBHelper.ORDER_MENUID, orderList.get(i).getMenuID());
                            contentValues1.put(DBHelper.ORDER_RESTAURANTID, orderList.get(i).getRestaurantID());
                            contentValues1.put(DBHelper.ORDER_TABLENO, orderList.get(i).getTableno());
                            contentValues1.put(DBHelper.ORDERDATE, orderList.get(i).getDate());
                            contentValues1.put(DBHelper.ORDERSTATUS, orderList.get(i).getStatus());
                            contentValues1.put(DBHelper.ORDERMENUNAME, orderList.get(i).getMenuName());
                            contentValues1.put(DBHelper.ORDERPRICE, orderList.get(i).getPrice());
                            contentValues1.put(DBHelper.ORDERQUANTITY, orderList.get(i).getQuantity());
                            contentValues1.put(DBHelper.ORDER_SPECIAL_INSTRUCTION, orderList.get(i).getSpecialInstruction());
                            contentValues1.put(DBHelper.ORDERNO,orderList.get(i).getOrderNo());
                            // Rows are stored unsynced, as the Order objects were built.
                            contentValues1.put(DBHelper.ORDERSYNCSTATUS, false);
                            contentValues1.put(DBHelper.ORDER_ITEM_NO, orderList.get(i).getOrderItemNo());
                            dbTransactions.insertContentValuesIntoTable(contentValues1, DBHelper.ORDER);

                            // Each map row ties one order line, by order number and item number,
                            // to the batch's session number.
                            ContentValues contentValues2 = new ContentValues();
                            contentValues2.put(DBHelper.ORDERSESSIONMAP_BATCHNO,batchList.get(0).getSessionNo());
                            contentValues2.put(DBHelper.ORDERSESSIONMAP_ORDERNO,orderList.get(i).getOrderNo());
                            contentValues2.put(DBHelper.ORDERSESSIONMAP_ORDER_ITEM_NO,orderList.get(i).getOrderItemNo());
                            dbTransactions.insertContentValuesIntoTable(contentValues2, DBHelper.ORDERSESSIONMAP);
                        }
                    }
                   // Clearing the shared map comes before notifying the activity, so the order
                   // dialog and the host's screens then start from an empty order.
                   Data.resetOrdersHashMap();
                   ((MyOrdersDialogFragmentListener)getActivity()).placedOrder();
                   getDialog().dismiss();
                } else {
                    new AlertOrToastInformation(getActivity(), AlertOrToast, "My Order", getString(R.string.noBatch)).CustomizeInformation();
                }
            }
            else if(code.equals(SendSomeOrderedDetailsDataToMasterAsyncTask.ERROR_ORDER_NO_NOT_AVAILABLE))
            {
                showDialogToRescan("Invalid Order Number","Table is occupied\nPlease rescan QR Code from a vacent table!");
                new AlertOrToastInformation(getActivity(), AlertOrToast, "My Order", "Table has been occupied!\n Please choose a vacent table and rescan").CustomizeInformation();
            }
            else
            {
                // Any other result code only shows the upload-failed message, with no local
                // writes.
                new AlertOrToastInformation(getActivity(), AlertOrToast, "My Order",getString(R.string.uploadOrderFailed)).CustomizeInformation();
            }
        }
        catch(Exception e){
            // Exceptions are logged and swallowed; isSubmitting is already false, so a retry is
            // possible.
            SpiceTab.mLog.error("Error :", e);
            e.printStackTrace();
        }
    }
    /**
     * Implemented by the host activity; placedOrder is called once per confirmed order, after the
     * local rows are written and the shared order map is reset.
     */
    public interface MyOrdersDialogFragmentListener{
        void placedOrder();
    }
}
