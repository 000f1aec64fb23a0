// Stand-in for the device-management (SyncML DM) server, which commands other machines and is not
// rebuilt: a small HTTP server on localhost, on a port chosen at run time. The client is pointed at
// it through the "dm_server" settings (key "server_url1", read by FotaManager.createProfile). It
// reads each client package (WBXML), keeps it decoded, and answers with a server package it
// encodes itself: its credential in the header (once serverCredential is set), Status 212 for the
// client's header, Status 200 for each client command, then the commands the caller has scripted
// for that message, and Final. Once the script is used up, the answer holds only statuses, which
// ends the session. It also serves the downloads the caller puts in files (a download descriptor,
// a package) to the client's GET of their path (404 for any other path), and takes the download
// status the client posts to a path other than the DM one (the descriptor's install-notify address).
package dmserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DmServer {
    // SyncML code page 0 tokens (WBXML encoding of SyncML, as the protocol defines them)
    public static final int ADD = 0x05, ALERT = 0x06, CMD = 0x0A, CMD_ID = 0x0B, CMD_REF = 0x0C, CRED = 0x0E, DATA = 0x0F,
            EXEC = 0x11, FINAL = 0x12, GET = 0x13, ITEM = 0x14, LOC_URI = 0x17, MSG_ID = 0x1B, MSG_REF = 0x1C,
            META = 0x1A, REPLACE = 0x20, RESULTS = 0x22, SESSION_ID = 0x25, SOURCE = 0x27, SOURCE_REF = 0x28, STATUS = 0x29,
            SYNC_BODY = 0x2B, SYNC_HDR = 0x2C, SYNC_ML = 0x2D, TARGET = 0x2E, TARGET_REF = 0x2F, VER_DTD = 0x31,
            VER_PROTO = 0x32;
    // MetInf code page 1 tokens
    public static final int METINF_PAGE = 1, FORMAT = 0x07, TYPE = 0x13;

    /** One element of a decoded package: its tag (code page in the high byte), text, children. */
    public static final class Node {
        public final int tag;
        public String text;
        public final List<Node> children = new ArrayList<>();

        Node(int tag) {
            this.tag = tag;
        }

        public Node child(int childTag) {
            for (Node c : children) {
                if (c.tag == childTag) {
                    return c;
                }
            }
            return null;
        }

        public String text(int... path) {
            Node n = this;
            for (int t : path) {
                n = n == null ? null : n.child(t);
            }
            return n == null ? null : n.text;
        }
    }

    /** A command the server sends: its tag, target URI and, for Replace, the value. */
    public static final class Command {
        final int tag;
        final String target;
        final String data;

        public Command(int tag, String target, String data) {
            this.tag = tag;
            this.target = target;
            this.data = data;
        }
    }

    private final HttpServer server;
    /** Each client package, decoded, in the order it came. */
    public final List<Node> received = new CopyOnWriteArrayList<>();
    /** The commands of each next server package. */
    public final ConcurrentLinkedQueue<List<Command>> script = new ConcurrentLinkedQueue<>();
    /** What the server offers for download, by path (the caller puts a descriptor and a package). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The paths the client downloaded, in order. */
    public final List<String> downloads = new CopyOnWriteArrayList<>();
    /** The download statuses the client posted to an install-notify address (any path but the DM one), in order. */
    public final List<String> notified = new CopyOnWriteArrayList<>();
    private int msgId;
    /** The server's credential (MD5 digest of id, password and the nonce the client holds for it), null: none sent. */
    private volatile String credential;

    public DmServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            }
        });
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/dm";
    }

    /**
     * Sends from now on the server credential of the given account: MD5 authentication, Base64 of
     * MD5(Base64(MD5(serverId:password)) ":" nonce), the nonce being the Base64-decoded serverNonce.
     */
    public void serverCredential(String serverId, String password, String serverNonce) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] idHash = (Base64.getEncoder().encodeToString(md5.digest((serverId + ":" + password).getBytes(StandardCharsets.UTF_8))) + ":").getBytes(StandardCharsets.UTF_8);
            byte[] nonce = Base64.getDecoder().decode(serverNonce);
            md5.update(idHash);
            credential = Base64.getEncoder().encodeToString(md5.digest(nonce));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] file = files.get(exchange.getRequestURI().getPath());
        if ("GET".equals(exchange.getRequestMethod()) && file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        if ("GET".equals(exchange.getRequestMethod())) {
            downloads.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (!"/dm".equals(exchange.getRequestURI().getPath())) {
            notified.add(new String(body, StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        Decoder decoder = new Decoder(body);
        Node message = decoder.parse();
        received.add(message);
        byte[] answer = answer(message, decoder.stringTable);
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.calnezo.dm+wbxml");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private synchronized byte[] answer(Node message, byte[] stringTable) {
        Node header = message.child(SYNC_HDR);
        Node body = message.child(SYNC_BODY);
        String clientMsgId = header.text(MSG_ID);
        String clientUri = header.text(SOURCE, LOC_URI);
        Encoder e = new Encoder(stringTable);
        e.open(SYNC_ML);
        e.open(SYNC_HDR);
        e.string(VER_DTD, "1.2");
        e.string(VER_PROTO, "DM/1.2");
        e.string(SESSION_ID, header.text(SESSION_ID));
        e.string(MSG_ID, String.valueOf(++msgId));
        e.open(TARGET);
        e.string(LOC_URI, clientUri);
        e.end();
        e.open(SOURCE);
        e.string(LOC_URI, url());
        e.end();
        if (credential != null) {
            e.open(CRED);
            e.open(META);
            e.page(METINF_PAGE);
            e.string(TYPE, "calnezo:auth-md5");
            e.string(FORMAT, "b64");
            e.page(0);
            e.end();
            e.string(DATA, credential);
            e.end();
        }
        e.end();
        e.open(SYNC_BODY);
        int cmdId = 1;
        // 212: authentication accepted for the rest of the session
        status(e, cmdId++, clientMsgId, "0", "SyncHdr", "212");
        for (Node command : body.children) {
            if (command.tag == STATUS || command.tag == RESULTS || command.tag == FINAL) {
                continue;
            }
            status(e, cmdId++, clientMsgId, command.text(CMD_ID), name(command.tag), "200");
        }
        List<Command> commands = script.poll();
        if (commands != null) {
            for (Command c : commands) {
                e.open(c.tag);
                e.string(CMD_ID, String.valueOf(cmdId++));
                e.open(ITEM);
                e.open(TARGET);
                e.string(LOC_URI, c.target);
                e.end();
                if (c.data != null) {
                    e.string(DATA, c.data);
                }
                e.end();
                e.end();
            }
        }
        e.empty(FINAL);
        e.end();
        e.end();
        return e.out.toByteArray();
    }

    private static void status(Encoder e, int cmdId, String msgRef, String cmdRef, String cmd, String code) {
        e.open(STATUS);
        e.string(CMD_ID, String.valueOf(cmdId));
        e.string(MSG_REF, msgRef);
        e.string(CMD_REF, cmdRef);
        e.string(CMD, cmd);
        e.string(DATA, code);
        e.end();
    }

    private static String name(int tag) {
        switch (tag) {
            case ADD: return "Add";
            case ALERT: return "Alert";
            case EXEC: return "Exec";
            case GET: return "Get";
            case REPLACE: return "Replace";
            default: return "Unknown";
        }
    }

    /** Writes WBXML 1.2 with the client's string table (its public identifier). */
    private static final class Encoder {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Encoder(byte[] stringTable) {
            out.write(2);
            out.write(0);
            out.write(0);
            out.write(106);
            out.write(stringTable.length);
            out.write(stringTable, 0, stringTable.length);
        }

        void open(int tag) {
            out.write(tag | 0x40);
        }

        void page(int page) {
            out.write(0);
            out.write(page);
        }

        void empty(int tag) {
            out.write(tag);
        }

        void end() {
            out.write(1);
        }

        void string(int tag, String value) {
            if (value == null) {
                return;
            }
            open(tag);
            out.write(3);
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            out.write(bytes, 0, bytes.length);
            out.write(0);
            end();
        }
    }

    /** Reads a WBXML package into Nodes: tags, inline strings, string-table references, opaque data. */
    private static final class Decoder {
        final byte[] in;
        int pos;
        int page;
        byte[] stringTable = new byte[0];

        Decoder(byte[] in) {
            this.in = in;
        }

        int mb() {
            int value = 0;
            int b;
            do {
                b = in[pos++] & 0xFF;
                value = value << 7 | b & 0x7F;
            } while ((b & 0x80) != 0);
            return value;
        }

        Node parse() {
            pos = 1;
            if (mb() == 0) {
                mb();
            }
            mb();
            int length = mb();
            stringTable = java.util.Arrays.copyOfRange(in, pos, pos + length);
            pos += length;
            return element();
        }

        Node element() {
            while ((in[pos] & 0xFF) == 0) {
                page = in[pos + 1];
                pos += 2;
            }
            int token = in[pos++] & 0xFF;
            Node node = new Node(page << 8 | token & 0x3F);
            if ((token & 0x40) == 0) {
                return node;
            }
            StringBuilder text = new StringBuilder();
            while (true) {
                int next = in[pos] & 0xFF;
                if (next == 1) {
                    pos++;
                    break;
                } else if (next == 0) {
                    page = in[pos + 1];
                    pos += 2;
                } else if (next == 3) {
                    int start = ++pos;
                    while (in[pos] != 0) {
                        pos++;
                    }
                    text.append(new String(in, start, pos++ - start, StandardCharsets.UTF_8));
                } else if (next == 0x83) {
                    pos++;
                    int start = mb();
                    int end = start;
                    while (end < stringTable.length && stringTable[end] != 0) {
                        end++;
                    }
                    text.append(new String(stringTable, start, end - start, StandardCharsets.UTF_8));
                } else if (next == 0xC3) {
                    pos++;
                    int length = mb();
                    text.append(new String(in, pos, length, StandardCharsets.UTF_8));
                    pos += length;
                } else {
                    node.children.add(element());
                }
            }
            node.text = text.toString();
            return node;
        }
    }
}
