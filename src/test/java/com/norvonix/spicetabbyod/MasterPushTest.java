/*
 * With the app checked in, sends the three kinds of push the app listens for and waits for each
 * effect. These are a text line "updatedBatchNumber@@7" on port 6669, and a "modifiedOrder@@" line
 * on the same port carrying orders and batch JSON. The third is a serialized DATA object with code
 * "185" on port 8090 that holds the merged orders. order builds rows for order 1001 at table T1,
 * matching the check-in, and the effects are read back through DBTransactions and the static
 * fields of Data.
 */
package com.norvonix.spicetabbyod;

import static com.norvonix.spicetabbyod.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.norvonix.database.DBTransactions;
import com.norvonix.database.Data;
import com.norvonix.models.AllJoinOrderOrderSessionMapList;
import com.norvonix.models.Batch;
import com.norvonix.models.JoinOrderOrderSessionMap;
import com.udvi.service.DATA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

import standin.master.MasterStandIn;

/** J12: the master's pushes (new batch number, a modified order, merged orders) update the bill. */
@RunWith(RobolectricTestRunner.class)
public class MasterPushTest {

    /**
     * Each message uses its own connection and ends with "\r"; the try block closes the socket
     * afterwards.
     */
    static void tell(String message) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", 6669)) {
            OutputStreamWriter writer = new OutputStreamWriter(socket.getOutputStream());
            writer.write(message + "\r");
            // flush is needed because OutputStreamWriter buffers, and the writer itself is never
            // closed.
            writer.flush();
        }
    }

    /**
     * Order number, session, table and restaurant match the state the check-in left.
     */
    static JoinOrderOrderSessionMap order(long itemNo, int menuId, String name, double price, int quantity) {
        JoinOrderOrderSessionMap order = new JoinOrderOrderSessionMap();
        order.setOrderNo(1001);
        order.setOrderItemNo(itemNo);
        order.setSessionNo("1");
        order.setMenuID(menuId);
        order.setMenuName(name);
        order.setTableno("T1");
        order.setDate("2026-12-12");
        order.setStatus("0");
        order.setPrice(price);
        order.setQuantity(quantity);
        order.setCurrencyID(1);
        order.setRestaurantID(1);
        return order;
    }

    @Test
    public void pushesUpdateTheBatchAndTheOrders() throws Exception {
        MasterStandIn master = startMaster();
        try {
            SplashGetContentActivity splash = checkedIn();
            final DBTransactions db = new DBTransactions(splash);

            // A peer that connects and sends nothing does not hold up the pushes
            Socket silent = new Socket("127.0.0.1", 6669);
            tell("updatedBatchNumber@@7");
            waitUntil(() -> SpiceTab.getBatchNumber() == 7);
            silent.close();

            Batch batch = new Batch();
            batch.setOrderNo(1001);
            batch.setTableno("T1");
            batch.setRestaurantID(1);
            batch.setDiscount(20);
            String modified = "{\"orders\":" + new Gson().toJson(Arrays.asList(order(1, 402, "Cold Coffee", 110, 3)))
                    + ",\"batchDetails\":" + new Gson().toJson(batch) + "}";
            tell("modifiedOrder@@" + modified);
            // Worked numbers: the modified order is 3 × 110 = 330, and the batch sets the discount
            // to 20.
            waitUntil(() -> db.getDiscountForMyOrder(1001) == 20);
            assertEquals(330.0, Data.totalAmount, 0.001);
            assertEquals(3, db.getOrderDetails(1001).get(0).getQuantity());

            AllJoinOrderOrderSessionMapList merged = new AllJoinOrderOrderSessionMapList();
            merged.setOrdersList(Arrays.asList(order(1, 402, "Cold Coffee", 110, 1), order(2, 401, "Masala Chai", 40, 2)));
            DATA data = new DATA();
            data.setCode("185");
            data.setData(new Gson().toJson(merged));
            try (Socket socket = new Socket("127.0.0.1", 8090)) {
                // DATA is sent with Java serialization, and waiting inside the try keeps the
                // socket open until both orders are stored.
                new ObjectOutputStream(socket.getOutputStream()).writeObject(data);
                waitUntil(() -> db.getOrderDetails(1001).size() == 2);
            }
            List<JoinOrderOrderSessionMap> orders = db.getOrderDetails(1001);
            assertEquals("Cold Coffee 1, Masala Chai 2", orders.get(0).getMenuName() + " " + orders.get(0).getQuantity()
                    + ", " + orders.get(1).getMenuName() + " " + orders.get(1).getQuantity());
            // Data.totalAmount is checked separately from the database: 1 × 110 + 2 × 40 = 190.
            waitUntil(() -> Data.totalAmount == 190.0);
        } finally {
            master.stop();
        }
    }
}
