/*
 * Stand-in for the restaurant's master tablet, a server that commands the guests' phones and is not
 * rebuilt here. It speaks the master's side of the app's protocol on this machine: it answers the
 * app's broadcast, serves one restaurant from a data file in the JSONToMasterModel form, keeps per
 * table the guest, the batch and order number and the orders placed, acknowledges orders, answers a
 * waiter buzz, sends the media zip and closes a paid bill. Every address it talks to comes from the
 * messages it gets; it binds only to the addresses that it is given.
 *
 * Run on its own: java standin.master.MasterStandIn DATA_FILE [HOST [BROADCAST_ADDRESS [MEDIA_ROOT]]]
 * (defaults 127.0.0.1, 127.255.255.255 and /sdcard/SpiceTab/Media, the device's media folder that
 * the menu's image paths point at).
 */
package standin.master;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.udvi.service.DATA;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MasterStandIn {
    static final int BROADCAST_PORT = 3333, DATA_PORT = 8080, MESSAGE_PORT = 7777;
    static final int APP_CLIENT_PORT = 8090, APP_MESSAGE_PORT = 6669, APP_FILE_PORT = 8181;

    private final String restaurantJson;
    private final File mediaFolder;
    private final String host;
    private final String broadcastAddress;
    private final Map<String, Table> tables = new HashMap<>();
    private final List<AutoCloseable> sockets = new ArrayList<>();
    private volatile boolean stopped;
    private int nextBatchNo = 1;
    private long nextOrderNo = 1001;

    /** One table: the guest holding it, its open batch and order number, and the orders placed. */
    static class Table {
        String mobile;
        int batchNo;
        long orderNo;
        long startTime;
        JsonArray orders = new JsonArray();
    }

    public MasterStandIn(File dataFile, String host, String broadcastAddress, String mediaRoot) throws IOException {
        this.host = host;
        this.broadcastAddress = broadcastAddress;
        this.mediaFolder = new File(dataFile.getParentFile(), "media");
        this.restaurantJson = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)
                .replace("${masterIp}", host).replace("${media}", mediaRoot);
    }

    public static void main(String[] args) throws Exception {
        new MasterStandIn(new File(args[0]), args.length > 1 ? args[1] : "127.0.0.1",
                args.length > 2 ? args[2] : "127.255.255.255",
                args.length > 3 ? args[3] : "/sdcard/SpiceTab/Media").start();
        System.out.println("Master stand-in running");
        Thread.currentThread().join();
    }

    public void start() throws IOException {
        final DatagramSocket udp = new DatagramSocket(null);
        udp.setReuseAddress(true);
        udp.bind(new InetSocketAddress(InetAddress.getByName(broadcastAddress), BROADCAST_PORT));
        final ServerSocket data = listen(DATA_PORT);
        final ServerSocket messages = listen(MESSAGE_PORT);
        sockets.add(udp);
        sockets.add(data);
        sockets.add(messages);
        loop(new Task() {
            public void run() throws Exception {
                DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
                udp.receive(packet);
                onBroadcast(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
            }
        });
        loop(new Task() {
            public void run() throws Exception {
                try (Socket socket = data.accept()) {
                    onData(socket);
                }
            }
        });
        loop(new Task() {
            public void run() throws Exception {
                String line;
                try (Socket socket = messages.accept()) {
                    line = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
                }
                if (line != null) {
                    onMessage(line);
                }
            }
        });
    }

    public void stop() throws Exception {
        stopped = true;
        for (AutoCloseable socket : sockets) {
            socket.close();
        }
    }

    /** Seats a guest at a table, as the restaurant's staff would. */
    public synchronized void takeTable(String tableNo, String mobile) {
        table(tableNo).mobile = mobile;
    }

    private ServerSocket listen(int port) throws IOException {
        ServerSocket serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName(host), port));
        return serverSocket;
    }

    interface Task {
        void run() throws Exception;
    }

    private void loop(final Task task) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                while (true) {
                    try {
                        task.run();
                    } catch (Exception e) {
                        if (stopped) {
                            return;
                        }
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private synchronized Table table(String tableNo) {
        Table table = tables.get(tableNo);
        if (table == null) {
            table = new Table();
            openBatch(table);
            tables.put(tableNo, table);
        }
        return table;
    }

    private void openBatch(Table table) {
        table.batchNo = nextBatchNo++;
        table.orderNo = nextOrderNo++;
        table.startTime = System.currentTimeMillis();
        table.orders = new JsonArray();
    }

    /** master@@appIP@@table@@mobile@@name: tells the app where the master is, or that the table is taken. */
    void onBroadcast(String message) throws IOException {
        String[] parts = message.split("@@");
        if (parts.length < 4 || !parts[0].equals("master")) {
            return;
        }
        String answer = host;
        synchronized (this) {
            Table table = table(parts[2]);
            if (table.mobile != null && !table.mobile.equals(parts[3])) {
                answer = host + "@@Exist";
            } else {
                table.mobile = parts[3];
            }
        }
        try (Socket socket = new Socket(parts[1], APP_CLIENT_PORT)) {
            new ObjectOutputStream(socket.getOutputStream()).writeObject(data("byodClient", answer));
        }
    }

    /** A buzz (code 103) is answered; any other request "table#" gets the restaurant for that table. */
    void onData(Socket socket) throws Exception {
        DATA request = (DATA) new ObjectInputStream(socket.getInputStream()).readObject();
        DATA answer;
        if ("103".equals(request.getCode())) {
            JsonObject buzz = JsonParser.parseString(request.getData()).getAsJsonObject();
            buzz.addProperty("status", false);
            buzz.addProperty("responseTime", System.currentTimeMillis());
            answer = data("103", buzz.toString());
        } else {
            answer = data("1000", restaurantFor(request.getData().split("#")[0]));
        }
        new ObjectOutputStream(socket.getOutputStream()).writeObject(answer);
    }

    public synchronized String restaurantFor(String tableNo) {
        Table table = table(tableNo);
        JsonObject model = JsonParser.parseString(restaurantJson).getAsJsonObject();
        JsonObject current = new JsonObject();
        current.addProperty("batchNo", String.valueOf(table.batchNo));
        current.addProperty("orderNo", table.orderNo);
        current.addProperty("batchStatus", table.orders.size() > 0 ? 1 : 0);
        model.add("CurrentBatchDetails", current);

        JsonObject orders = model.getAsJsonObject("Orders");
        JsonObject batchDetails = orders.getAsJsonObject("batch_details");
        batchDetails.addProperty("batch_no", String.valueOf(table.batchNo));
        batchDetails.addProperty("orderNo", String.valueOf(table.orderNo));
        batchDetails.addProperty("table_no", tableNo);
        batchDetails.addProperty("start_time", String.valueOf(table.startTime));
        batchDetails.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(table.startTime)));
        JsonArray ordersDetails = new JsonArray();
        JsonArray batch = new JsonArray();
        for (JsonElement element : table.orders) {
            JsonObject order = element.getAsJsonObject();
            JsonObject fromMaster = new JsonObject();
            fromMaster.addProperty("order_no", order.get("orderNo").getAsString());
            fromMaster.addProperty("order_item_no", order.get("orderItemNo").getAsString());
            fromMaster.addProperty("table_no", tableNo);
            fromMaster.addProperty("menu_id", order.get("menuID").getAsString());
            fromMaster.addProperty("menu_name", order.get("menuName").getAsString());
            fromMaster.addProperty("date", order.get("date").getAsString());
            fromMaster.addProperty("price", order.get("price").getAsString());
            fromMaster.addProperty("quantity", order.get("quantity").getAsString());
            fromMaster.addProperty("status", order.get("status").getAsString());
            fromMaster.addProperty("currency_id", order.get("currencyID").getAsString());
            fromMaster.addProperty("restaurantId", order.get("restaurantID").getAsString());
            ordersDetails.add(fromMaster);
            JsonObject map = new JsonObject();
            map.addProperty("batch_no", String.valueOf(table.batchNo));
            map.addProperty("order_no", order.get("orderNo").getAsString());
            map.addProperty("order_item_no", order.get("orderItemNo").getAsString());
            batch.add(map);
        }
        orders.add("orders_details", ordersDetails);
        orders.add("batch", batch);
        return model.toString();
    }

    /** placeOrder, menuImagesZipRequest and paymentDone, each from the app at the address it gives. */
    void onMessage(String line) throws Exception {
        String[] parts = line.split("@@", 5);
        if (parts[0].equals("placeOrder") && parts.length >= 3) {
            JsonObject placed = JsonParser.parseString(parts[2]).getAsJsonObject();
            JsonObject batch = placed.getAsJsonArray("Batches").get(0).getAsJsonObject();
            String code;
            synchronized (this) {
                Table table = table(batch.get("tableno").getAsString());
                if (batch.get("orderNo").getAsLong() == table.orderNo) {
                    table.orders.addAll(placed.getAsJsonArray("Orders"));
                    code = "101";
                } else {
                    code = "2103";
                }
            }
            tell(parts[1], "orderAck@@" + code);
        } else if (parts[0].equals("menuImagesZipRequest") && parts.length >= 2) {
            sendMediaZip(parts[1]);
        } else if (parts[0].equals("paymentDone") && parts.length >= 5) {
            synchronized (this) {
                Table table = table(parts[2]);
                if (Long.parseLong(parts[3]) != table.orderNo) {
                    return;
                }
                openBatch(table);
            }
            tell(parts[1], "paymentACK@@success");
        }
    }

    private void tell(String appIp, String message) throws IOException {
        try (Socket socket = new Socket(appIp, APP_MESSAGE_PORT)) {
            OutputStreamWriter writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            writer.write(message + "\r");
            writer.flush();
        }
    }

    private void sendMediaZip(String appIp) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            addToZip(zip, mediaFolder, "");
        }
        // The app starts listening for the zip only after it has sent the request
        Socket socket = null;
        for (int attempt = 0; socket == null; attempt++) {
            try {
                socket = new Socket(appIp, APP_FILE_PORT);
            } catch (IOException e) {
                if (attempt == 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        try {
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeLong(bytes.size());
            bytes.writeTo(out);
            out.flush();
        } finally {
            socket.close();
        }
    }

    private static void addToZip(ZipOutputStream zip, File folder, String prefix) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addToZip(zip, file, prefix + file.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
    }

    private static DATA data(String code, String data) {
        DATA message = new DATA();
        message.setCode(code);
        message.setData(data);
        return message;
    }
}
