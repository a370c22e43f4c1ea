/*
 * Shows the current order as a receipt in a dialog and lets the diner either ask staff for the
 * bill or go to online payment. inflateView builds the dialog, fills the header from shared
 * preferences and loads the order lines for the current order number. addOrderItemsToList and then
 * getTaxesAddToTheOrderSummaryItem append item, total, discount and grand-total rows to
 * orderSummaryItems, which PayNowAdapter renders. totalAmount is shared state: it sums the item
 * prices, loses the discount and gains the tax, and that final value is what the online button
 * passes on. onClick dispatches the three buttons; Pay Bill stores a "Get Bill" buzz-waiter row
 * and starts a BuzzWaiterThread with it.
 */
package com.norvonix.spicetabbyod;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvonix.database.DBHelper;
import com.norvonix.database.DBTransactions;
import com.norvonix.database.Data;
import com.norvonix.fragment.adapter.PayNowAdapter;
import com.norvonix.helper.SharedPreferenceOperation;
import com.norvonix.models.BuzzWaiter;
import com.norvonix.models.JoinOrderOrderSessionMap;
import com.norvonix.models.OrderSummaryItem;
import com.norvonix.models.Tax;
import com.norvonix.spicetabbyod.asyctask.BuzzWaiterThread;
import com.norvonix.spicetabbyod.payment.UIActivity;
import com.norvonix.utilities.AlertOrToastInformation;
import com.norvonix.utilities.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wraps a Dialog rather than being one, and acts as click listener for its buttons. Rows and
 * totalAmount accumulate per instance, so a second inflateView on the same instance would append
 * duplicate rows and add the prices again.
 */
class PayNowDialog implements View.OnClickListener {
    /**
     * Stays null unless a non-negative order number was obtained; onClick checks for null and
     * empty before acting.
     */
    private List<JoinOrderOrderSessionMap> orderItemsList = null;
    private DBTransactions dbTransactions = null;
    private boolean status = true;
    private Activity context;
    /**
     * Passed unchanged to each AlertOrToastInformation built here.
     */
    private short AlertOrToast = 1;
    private TextView tvRestaurantName, tvAddress, tvReceiptDisplayDate;
    private LinearLayout llTitleLayout;
    private Button btnPayBill, btnPayBillclose, btnPayBillOnline;
    private String restaurantName = "", restaurantAddress = "";
    /**
     * The second constructor argument of each OrderSummaryItem is 1 for order lines, 3 for the
     * total and grand total and 4 for the discount.
     */
    ArrayList<OrderSummaryItem> orderSummaryItems = new ArrayList<>();
    /**
     * After inflateView finishes this holds the grand total, not the subtotal.
     */
    private double totalAmount = 0;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView recyclerView;
    private PayNowAdapter payNowAdapter;
    private Dialog dialog;


    public void inflateView(Activity context) {
        this.context = context;
        // Any exception during setup is logged and swallowed, so the dialog can stay on screen
        // partly filled.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View layout = context.getLayoutInflater().inflate(R.layout.fragment_receipt_page,
                    null);
            builder.setView(layout);
            dialog = builder.create();
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
            // The dialog is shown before the views are looked up, since an AlertDialog installs
            // its content view when it is created, which show triggers.
            dialog.show();


            recyclerView =(RecyclerView)dialog.findViewById(R.id.order_recycler_view);

            btnPayBill = (Button) dialog.findViewById(R.id.btn_pay_bill);
            btnPayBill.setOnClickListener(this);

            btnPayBillclose = (Button) dialog.findViewById(R.id.btn_pay_bill_close);
            btnPayBillclose.setOnClickListener(this);

            btnPayBillOnline = (Button) dialog.findViewById(R.id.btn_pay_bill_online);
            btnPayBillOnline.setOnClickListener(this);

            tvRestaurantName = (TextView) dialog.findViewById(R.id.receipt_restaurant_name);
            tvAddress = (TextView) dialog.findViewById(R.id.receipt_address1);
            tvReceiptDisplayDate = (TextView) dialog.findViewById(R.id.receipt_displayDate);
            llTitleLayout = (LinearLayout) dialog.findViewById(R.id.ll_title_layout);


            restaurantName = (String) SpiceTab.mSharedPreferenes
                    .getData(context.getString(R.string.restaurantname),
                            SharedPreferenceOperation.STRING);
            restaurantAddress = (String) SpiceTab.mSharedPreferenes
                    .getData(context.getString(R.string.restaurant_address),
                            SharedPreferenceOperation.STRING);

            tvRestaurantName.setTypeface(Utils.getMyTypeFaceNormal(context));
            btnPayBill.setTypeface(Utils.getMyTypeFaceNormal(context));
            btnPayBillclose.setTypeface(Utils.getMyTypeFaceNormal(context));
            btnPayBillOnline.setTypeface(Utils.getMyTypeFaceNormal(context));

            tvRestaurantName.setText(restaurantName);
            tvAddress.setText(restaurantAddress);
            tvReceiptDisplayDate.setText(formatCurrentDate());

            mLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);

            dbTransactions = new DBTransactions(context);
            // Converts a pixel dimension to dp by dividing by density, e.g. 24 px at density 2.0
            // gives 12; the value is used only in the print below.
            int orderItemLeftpadding = (int) (context.getResources().getDimension(R.dimen.OrderDetails_SI_marginLeft) /
                    context.getResources().getDisplayMetrics().density);
            System.out.println("DIMENS==>" + orderItemLeftpadding);
            // -1 marks "no order"; if getOrderNumber throws, the list stays null.
            long myOrderNo = -1;
            try {
                myOrderNo = SpiceTab.getOrderNumber();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (myOrderNo >= 0)
                orderItemsList = dbTransactions.getOrderDetails(myOrderNo);


            // With no order lines, the list, title row and both pay buttons are hidden, leaving
            // only the close button.
            if (orderItemsList == null || orderItemsList.size() <= 0) {
                recyclerView.setVisibility(View.INVISIBLE);

                llTitleLayout.setVisibility(View.INVISIBLE);

                btnPayBill.setVisibility(View.GONE);
                btnPayBillOnline.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                llTitleLayout.setVisibility(View.VISIBLE);

                btnPayBill.setVisibility(View.VISIBLE);
                btnPayBillOnline.setVisibility(View.VISIBLE);
            }

            // When orderItemsList is null the loop inside throws, and the outer catch ends setup
            // before the adapter is attached.
            addOrderItemsToList();

            getTaxesAddToTheOrderSummaryItem();

            payNowAdapter = new PayNowAdapter(orderSummaryItems, context);
            recyclerView.setAdapter(payNowAdapter);

        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :", e);
        }

    }


    /**
     * Each line adds price times quantity, e.g. 2 × 150.0 adds 300.0 to totalAmount.
     */
    private  void  addOrderItemsToList(){
        for (JoinOrderOrderSessionMap joinOrderOrderSessionMap : orderItemsList) {
            OrderSummaryItem orderSummaryItem = new OrderSummaryItem(joinOrderOrderSessionMap,1);
            orderSummaryItems.add(orderSummaryItem);
            totalAmount = totalAmount + (joinOrderOrderSessionMap.getPrice() * joinOrderOrderSessionMap.getQuantity());
        }
    }

    /**
     * Must run after addOrderItemsToList, because it treats totalAmount as the subtotal and then
     * turns it into the grand total in place.
     */
    private void getTaxesAddToTheOrderSummaryItem() {
        OrderSummaryItem.TotalOrDiscountItem totalItem = new OrderSummaryItem.TotalOrDiscountItem();
        totalItem.key="Total :";
        totalItem.value=totalAmount;
        OrderSummaryItem totalOrderSummaryItem = new OrderSummaryItem(totalItem,3);
        orderSummaryItems.add(totalOrderSummaryItem);


        // getOrderNumber is called here outside any local try, so an exception propagates to
        // inflateView's catch.
        double discount =  dbTransactions.getDiscountForMyOrder(SpiceTab.getOrderNumber());
        OrderSummaryItem.TotalOrDiscountItem discountItem = new OrderSummaryItem.TotalOrDiscountItem();
        discountItem.key="Discount :";
        discountItem.value=discount;
        OrderSummaryItem discountOrderSummaryItem = new OrderSummaryItem(discountItem,4);
        orderSummaryItems.add(discountOrderSummaryItem);
        // Data.discount and Data.grandTotal are static fields that publish these results beyond
        // this dialog.
        Data.discount=discount;
        totalAmount = totalAmount - discount;

        double totalAmountTax = 0;
        // Tax rows for the restaurant are fetched and their values summed as percentages.
        ArrayList<Tax> taxList = dbTransactions.getTaxes(Data.restaurantId,orderSummaryItems);
        double totalTaxPercentage = 0;
        for (Tax tax : taxList) {
            totalTaxPercentage = totalTaxPercentage + tax.taxValue;
        }


        // Taxes are percentages applied to the discounted total
        totalAmountTax = ((totalAmount * totalTaxPercentage) / 100);

        // Example: subtotal 300.0 minus discount 20.0 is 280.0; taxes 5 and 2.5 give 7.5%, so 21.0
        // is added and the grand total is 301.0.
        totalAmount = totalAmount + totalAmountTax;
        OrderSummaryItem.TotalOrDiscountItem grandTotalItem = new OrderSummaryItem.TotalOrDiscountItem();
        grandTotalItem.key="Grand Total :";
        grandTotalItem.value=totalAmount;
        OrderSummaryItem grandTotalOrderSummaryItem = new OrderSummaryItem(grandTotalItem,3);
        orderSummaryItems.add(grandTotalOrderSummaryItem);
        Data.grandTotal=totalAmount;
    }


    @Override
    public void onClick(View v) {
        // The three button ids are the only cases handled; other views fall to default.
        switch (v.getId()) {
            case R.id.btn_pay_bill:
                // Pay Bill leaves the dialog open, so the diner can still close it or pay online.
                if (orderItemsList != null && orderItemsList.size() > 0) {
                    saveOrderIntoDataBase();
                } else {
                    new AlertOrToastInformation(context, AlertOrToast,
                            "Pay Now!", "No orders to make payment").CustomizeInformation();
                }

                break;
            case R.id.btn_pay_bill_online:
                // The dialog is dismissed before the check, so it closes even when there is
                // nothing to pay and the alert then appears over the activity.
                dialog.dismiss();
                if (orderItemsList != null && orderItemsList.size() > 0) {
                    Intent intent = new Intent(context, UIActivity.class);
                    // Sends the grand total as a string, e.g. "301.0", under the "value" extra.
                    String amount = String.valueOf(totalAmount);
                    intent.putExtra("value", amount);
                    context.startActivity(intent);
                } else {
                    new AlertOrToastInformation(context, AlertOrToast,
                            "Pay Now!", "No orders to make payment").CustomizeInformation();
                }

                break;
            case R.id.btn_pay_bill_close:
                // Falls through to default, which only breaks.
                dialog.dismiss();
            default:
                break;
        }
    }



    /**
     * Inserts a "Get Bill" request into the BUZZWAITER table with number 0 and the saved table
     * number. Returns false only when an exception occurs; a failed insert shows an alert but
     * still returns true.
     */
    private boolean saveOrderIntoDataBase() {
        boolean isSaved = true;
        try {
            DBTransactions dbTransactions = new DBTransactions(context);
            int buzzNo = 0;
            // The insert time doubles as the key for reading the new row back below.
            long buzzedTime = SpiceTab.getCurrentTimeInMilliseconds();
            ContentValues contentValues = new ContentValues();
            contentValues.put(DBHelper.BUZZWAITERNO, buzzNo);
            contentValues.put(DBHelper.BUZZWAITER_TABLENO, (String) SpiceTab.mSharedPreferenes
                    .getData(context.getString(R.string.tableno),
                            SharedPreferenceOperation.STRING));
            contentValues.put(DBHelper.BUZZWAITERMESSAGE, "Get Bill");
            contentValues.put(DBHelper.BUZZWAITERBUZZEDTIME, buzzedTime);
            contentValues.put(DBHelper.BUZZWAITERSTATUS, true);

            boolean status = dbTransactions.insertContentValuesIntoTable(contentValues,
                    DBHelper.BUZZWAITER);
            if (status) {
                // Takes the first row with that exact buzzed time as the one just inserted.
                List<BuzzWaiter> buzzWaiterList = dbTransactions.getBuzzWaiterOnBuzzedTime(buzzedTime);
                BuzzWaiterThread buzzWaiterThread = new BuzzWaiterThread(context,
                        buzzWaiterList.get(0));
                buzzWaiterThread.start();

            } else {
                new AlertOrToastInformation(context, AlertOrToast,
                        "My Order", "Could not buzz. Try again later").CustomizeInformation();
                btnPayBill.setEnabled(true);
            }
        } catch (Exception e) {
            isSaved = false;
            btnPayBill.setEnabled(true);
            SpiceTab.mLog.error("Error :", e);
            e.printStackTrace();
        }
        return isSaved;
    }

    private String formatCurrentDate() {
        // Day/month/year, then 12-hour time with an AM/PM marker, in the default locale and time
        // zone.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy - h:mm a");
        Calendar cal = Calendar.getInstance();
        System.out.println(dateFormat.format(cal.getTime()));

        return dateFormat.format(cal.getTime());
    }



}
