// Stand-in for the device sell-out registration server (an outside service, not rebuilt): a small
// https server on this machine, on a port chosen at run time, with a self-signed certificate for
// "localhost" made at start (signin.standin.SelfSignedCertificate). The app is pointed at it
// through the "sell_out_server" settings (key "server_url", read by SellOutHelper.getServerUrl). It accepts POST /api/v1/device, keeps each
// JSON body it got, and answers 200 with an access token header made from the request (the
// consumer id of its Authorization header and a hash of its body) and the heartbeat settings
// (cycle in days, the heartbeat URL on this server) in XML. A body without a serial number gets
// 400 with an error in XML.
package sellout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

import signin.standin.SelfSignedCertificate;

public final class SellOutServer {
    /** The heartbeat cycle, in days, the server gives the devices it registers. */
    public volatile int heartbeatCycleDays = 7;
    /** The JSON bodies of the registrations received, in order. */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    private final HttpsServer server;
    private final SSLContext clientContext;

    public SellOutServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        SSLContext[] tls = SelfSignedCertificate.tls(keys, "localhost");
        SSLContext serverContext = tls[0];
        clientContext = tls[1];

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext("/api/v1/device", this::register);
        server.start();
    }

    /** The base URL to put in the "sell_out_server" settings. */
    public String url() {
        return "https://localhost:" + server.getAddress().getPort();
    }

    /** A TLS context that trusts this server's certificate, for the client side. */
    public SSLContext clientContext() {
        return clientContext;
    }

    public void stop() {
        server.stop(0);
    }

    private void register(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String serial = serialNumberOf(body);
        if (!"POST".equals(exchange.getRequestMethod()) || serial == null) {
            send(exchange, 400, "<errorVO><code>400</code><message>no serial number</message><retryPeriod>0</retryPeriod></errorVO>");
            return;
        }
        reports.add(body);
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        Matcher consumer = Pattern.compile("consumer_id=\"([^\"]*)\"").matcher(authorization);
        String consumerId = consumer.find() ? consumer.group(1) : serial;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((consumerId + ":" + body).getBytes(StandardCharsets.UTF_8));
            exchange.getResponseHeaders().set("access_token", HexFormat.of().formatHex(hash, 0, 16));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        String heartbeatUrl = "https://" + exchange.getRequestHeaders().getFirst("Host") + "/api/v1/heartbeat";
        send(exchange, 200, "<deviceHeartbeatConfVO><cycle>" + heartbeatCycleDays + "</cycle><timeRangeFrom>0</timeRangeFrom>"
                + "<timeRangeTo>24</timeRangeTo><serviceURL>" + heartbeatUrl + "</serviceURL></deviceHeartbeatConfVO>");
    }

    /** The serial number in the body's "deviceVO", or null when the body holds none. */
    private static String serialNumberOf(String body) {
        try {
            JsonObject device = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("deviceVO");
            return device == null || !device.has("serialNumber") ? null : device.get("serialNumber").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, int code, String xml) throws IOException {
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
