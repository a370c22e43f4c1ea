/*
 * Stand-in for the portal, the sign-in web service that is not rebuilt here. It registers a guest,
 * makes a 4-digit OTP and "sends" it as an SMS from DFOE (kept in an outbox and printed, since no
 * SMS leaves this machine), verifies the OTP, logs a verified guest in, and answers 200 to any
 * other GET, which is the app's connectivity check. The app reaches it as its proxy, and the URLs
 * in the app stay as they are: plain HTTP at http.proxyHost and http.proxyPort, and HTTPS through
 * a CONNECT tunnel at https.proxyHost and https.proxyPort, to an HTTPS server whose certificate
 * for the portal's host names keytool makes afresh at each start (useAsProxy sets all of this).
 *
 * Run on its own: java standin.portal.PortalStandIn [PORT [HOST]] (defaults 8888 and 127.0.0.1);
 * the tunnel takes the next port.
 */
package standin.portal;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class PortalStandIn {
    public static final String SMS_SENDER = "DFOE";
    public static final String SMS_TEXT = "Your one time password for " + SMS_SENDER + ": ";

    private final HttpServer server;
    private final HttpsServer secureServer;
    private final ServerSocket tunnel;
    private final SSLContext tls;
    private final String host;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> guests = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>();

    public PortalStandIn(String host, int port) throws Exception {
        this.host = host;
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        };
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", handler);
        tls = selfSignedTls();
        secureServer = HttpsServer.create(new InetSocketAddress(host, 0), 0);
        secureServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        secureServer.createContext("/", handler);
        tunnel = new ServerSocket(port == 0 ? 0 : port + 1, 50, InetAddress.getByName(host));
    }

    /** A TLS context with a new key and a certificate for the portal's host names, which it also trusts. */
    private static SSLContext selfSignedTls() throws Exception {
        File store = File.createTempFile("portal", ".p12");
        store.delete();
        char[] password = new BigInteger(80, new SecureRandom()).toString(36).toCharArray();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "portal", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=portal-host.example", "-ext", "SAN=dns:portal-host.example,dns:portal.example",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(password))
                .inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool could not make the portal's certificate");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, password);
        }
        store.delete();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        return context;
    }

    /** Points this JVM's HTTP and HTTPS proxies at the stand-in and trusts its certificate. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
        System.setProperty("https.proxyHost", host);
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    /** Answers a CONNECT with 200, then carries the bytes both ways between the app and the HTTPS server. */
    private void carry(final Socket app) throws IOException {
        InputStream in = app.getInputStream();
        StringBuilder request = new StringBuilder();
        while (request.indexOf("\r\n\r\n") < 0) {
            int c = in.read();
            if (c < 0) {
                app.close();
                return;
            }
            request.append((char) c);
        }
        final Socket portal = new Socket(host, secureServer.getAddress().getPort());
        app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        Thread upstream = new Thread(() -> copy(app, portal));
        upstream.setDaemon(true);
        upstream.start();
        copy(portal, app);
    }

    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                to.getOutputStream().write(buffer, 0, n);
            }
        } catch (IOException ignored) {
            // the other side went away
        }
        try {
            from.close();
            to.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    public static void main(String[] args) throws Exception {
        PortalStandIn portal = new PortalStandIn(args.length > 1 ? args[1] : "127.0.0.1",
                args.length > 0 ? Integer.parseInt(args[0]) : 8888);
        portal.start();
        System.out.println("Portal stand-in running on port " + portal.getPort() + ", HTTPS tunnel on port "
                + portal.tunnel.getLocalPort());
    }

    public void start() {
        server.start();
        secureServer.start();
        Thread accepting = new Thread(() -> {
            while (!tunnel.isClosed()) {
                try {
                    final Socket app = tunnel.accept();
                    Thread carrying = new Thread(() -> {
                        try {
                            carry(app);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    });
                    carrying.setDaemon(true);
                    carrying.start();
                } catch (IOException e) {
                    // closed by stop
                }
            }
        });
        accepting.setDaemon(true);
        accepting.start();
    }

    public void stop() {
        server.stop(0);
        secureServer.stop(0);
        try {
            tunnel.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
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
