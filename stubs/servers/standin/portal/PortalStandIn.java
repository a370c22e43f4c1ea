/*
 * Stand-in for the portal, the sign-in web service that is not rebuilt here. It registers a guest,
 * makes a 4-digit OTP and "sends" it as an SMS from DFOE (kept in an outbox and printed, since no
 * SMS leaves this machine), verifies the OTP, logs a verified guest in, and answers 200 to any
 * other GET, which is the app's connectivity check. The app reaches it as its HTTP proxy: the JVM's
 * http.proxyHost and http.proxyPort point at it, and the URLs in the app stay as they are.
 *
 * Run on its own: java standin.portal.PortalStandIn [PORT [HOST]] (defaults 8888 and 127.0.0.1).
 */
package standin.portal;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class PortalStandIn {
    public static final String SMS_SENDER = "DFOE";
    public static final String SMS_TEXT = "Your one time password for " + SMS_SENDER + ": ";

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> guests = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>();

    public PortalStandIn(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    public static void main(String[] args) throws IOException {
        PortalStandIn portal = new PortalStandIn(args.length > 1 ? args[1] : "127.0.0.1",
                args.length > 0 ? Integer.parseInt(args[0]) : 8888);
        portal.start();
        System.out.println("Portal stand-in running on port " + portal.getPort());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The last SMS sent to a mobile number, as its text. */
    public synchronized String lastSms(String mobile) {
        return outbox.get(mobile);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = "";
        if (exchange.getRequestMethod().equals("POST")) {
            JsonObject request = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject response;
            if (path.endsWith("/ice/api/registration")) {
                response = register(request);
            } else if (path.endsWith("/ice/api/otp_auth")) {
                response = verify(request);
            } else if (path.endsWith("/ice/api/login")) {
                response = login(request);
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = response.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonObject register(JsonObject request) {
        String mobile = request.get("mobile_number").getAsString();
        JsonObject response = new JsonObject();
        JsonObject guest = guests.get(mobile);
        if (guest != null && guest.get("verified").getAsBoolean()) {
            response.addProperty("otp_sms_sent_status", "false");
            response.addProperty("message", "This mobile number is already registered");
            return response;
        }
        request.addProperty("verified", false);
        guests.put(mobile, request);
        String otp = String.valueOf(1000 + random.nextInt(9000));
        otps.put(mobile, otp);
        outbox.put(mobile, SMS_TEXT + otp);
        System.out.println("SMS from " + SMS_SENDER + " to " + mobile + ": " + SMS_TEXT + otp);
        response.addProperty("otp_sms_sent_status", "true");
        return response;
    }

    private synchronized JsonObject verify(JsonObject request) {
        String mobile = request.get("mobile_number").getAsString();
        JsonObject response = new JsonObject();
        String otp = otps.get(mobile);
        if (otp == null || !otp.equals(request.get("otp_received").getAsString())) {
            response.addProperty("mobile_number_verification_status", "false");
            return response;
        }
        otps.remove(mobile);
        JsonObject guest = guests.get(mobile);
        guest.addProperty("verified", true);
        response.addProperty("mobile_number_verification_status", "true");
        for (String key : new String[]{"mobile_number", "password", "first_name", "last_name", "email_id"}) {
            response.add(key, guest.get(key));
        }
        return response;
    }

    private synchronized JsonObject login(JsonObject request) {
        JsonObject guest = guests.get(request.get("mobile_number").getAsString());
        JsonObject response = new JsonObject();
        if (guest == null || !guest.get("verified").getAsBoolean()
                || !guest.get("password").getAsString().equals(request.get("password").getAsString())) {
            response.addProperty("log_in_status", "false");
            response.addProperty("message", "Wrong mobile number or password");
            return response;
        }
        response.addProperty("log_in_status", "true");
        for (String key : new String[]{"mobile_number", "first_name", "last_name", "email_id"}) {
            response.add(key, guest.get(key));
        }
        return response;
    }
}
