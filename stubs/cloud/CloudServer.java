// Stands in for the vendor cloud, a server that commands other machines, with sign-in. On
// 127.0.0.1 only: the assign server (sign-in, router list, accounts, sharing, push), the devices
// relay that hands a bound router's commands on to the router stand-in, and the HTTP endpoints
// (CloudHttp). Protocol: stubs/PROTOCOL.md.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMSystem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CloudServer {
    static final String HOST = "127.0.0.1";
    private static CloudServer running;

    final CloudState state;
    private final int routerPort;
    private final ServerSocket assign;
    private final ServerSocket relay;
    private final CloudHttp http;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();

    /**
     * Settings (system properties): melnorix.cloud.port (assign server, 1821),
     * melnorix.cloud.relay.port (1822), melnorix.cloud.http.port (8181), melnorix.router.port
     * (the router stand-in, 9000), melnorix.cloud.seed (stubs/cloud/seed.txt).
     */
    public static void main(String[] args) throws IOException {
        start(Integer.getInteger("melnorix.cloud.port", 1821), Integer.getInteger("melnorix.cloud.relay.port", 1822),
                Integer.getInteger("melnorix.cloud.http.port", 8181), Integer.getInteger("melnorix.router.port", 9000),
                new File(System.getProperty("melnorix.cloud.seed", "stubs/cloud/seed.txt")));
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            stop();
        }
    }

    /** Starts the three listeners (port 0: any free port, see the getters) and loads the seed. */
    public static synchronized void start(int assignPort, int relayPort, int httpPort, int routerPort, File seed)
            throws IOException {
        stop();
        running = new CloudServer(assignPort, relayPort, httpPort, routerPort, seed);
        log("assign server " + HOST + ":" + assignPort() + ", devices relay :" + relayPort() + ", http :"
                + httpPort() + ", router " + HOST + ":" + routerPort + ", seed " + seed);
    }

    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    public static int assignPort() {
        return running.assign.getLocalPort();
    }

    public static int relayPort() {
        return running.relay.getLocalPort();
    }

    public static int httpPort() {
        return running.http.port();
    }

    /** The verification code last issued to the account (printed, not sent), else null. */
    public static String lastCode(String account) {
        return running.state.code(account);
    }

    static String httpBase() {
        return "http://" + HOST + ":" + httpPort();
    }

    static void log(String line) {
        System.out.println("[cloud] " + line);
    }

    private CloudServer(int assignPort, int relayPort, int httpPort, int routerPort, File seed) throws IOException {
        state = new CloudState(seed.toPath());
        this.routerPort = routerPort;
        InetAddress loopback = InetAddress.getByName(HOST);
        assign = new ServerSocket(assignPort, 50, loopback);
        relay = new ServerSocket(relayPort, 50, loopback);
        http = new CloudHttp(state, new InetSocketAddress(loopback, httpPort));
        accept(assign, true);
        accept(relay, false);
    }

    private void close() {
        closeQuietly(assign);
        closeQuietly(relay);
        for (Socket s : open) {
            closeQuietly(s);
        }
        http.stop();
    }

    private void accept(ServerSocket server, boolean isAssign) {
        thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    open.add(s);
                    thread(() -> {
                        try {
                            if (isAssign) {
                                serveAssign(s);
                            } else {
                                serveRelay(s);
                            }
                        } catch (IOException | RuntimeException e) {
                            log("connection ended: " + e);
                        } finally {
                            open.remove(s);
                            closeQuietly(s);
                        }
                    });
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    /** What one assign-server connection has proved: the handshake state (challenges not yet answered). */
    private static final class Session {
        final List<byte[]> rands = new ArrayList<>();
        String user;
        String account;
        boolean version;
    }

    private void serveAssign(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        Session session = new Session();
        Frame f;
        while ((f = Frame.read(in)) != null) {
            byte[] body;
            try {
                body = answer(session, f.type, f.body.length == 0 ? new JsonObject() : parse(f.body));
            } catch (RuntimeException e) {
                log("bad request " + f.type + ": " + e);
                body = fail(CloudState.AUTH_FAILED);
            }
            f.reply(f.type + 1, 0, body).write(out);
        }
    }

    /** The reply body to one assign-server request (reply type = request type + 1). */
    private byte[] answer(Session s, int type, JsonObject q) {
        String account = s.account;
        switch (type) {
        case 14:
            s.user = CloudState.str(q, "USER").toLowerCase();
            return state.exists(s.user) ? challenge(s) : fail(CloudState.USER_NON_EXIST);
        case 16:
            if (s.user == null || !s.user.equals(CloudState.str(q, "USER").toLowerCase())
                    || !s.rands.removeIf(r -> state.proves(s.user, r, CloudState.str(q, "PROOF")))) {
                return fail(CloudState.AUTH_FAILED);
            }
            s.account = s.user;
            log("signed in: " + s.account);
            return flags();
        case 18:
            return challenge(s);
        case 20:
            if (!s.rands.removeIf(r -> CloudState.proof(r, Frame.KEY).equals(CloudState.str(q, "PROOF")))) {
                return fail(CloudState.AUTH_FAILED);
            }
            s.version = true;
            return flags();
        case 241:
            return code(state.issueCode(CloudState.str(q, "ACCOUNT"), q.get("TYPE").getAsInt(),
                    CloudState.str(q, "PASSWORD"), true));
        case 243:
            return code(state.issueCode(CloudState.str(q, "ACCOUNT"), q.get("TYPE").getAsInt(), null, false));
        case 245:
            return code(state.useCode(CloudState.str(q, "ACCOUNT"), CloudState.str(q, "CODE"),
                    q.get("TYPE").getAsInt(), CloudState.str(q, "PASSWORD")));
        case 261:
        case 267:
        case 269:
            if (account == null && !s.version) {
                return fail(CloudState.AUTH_FAILED);
            }
            if (type == 261) {
                JsonObject version = state.newestVersion();
                return version == null ? fail(CloudState.NO_NEWER_VER) : bytes(version);
            }
            state.push(q, type == 267);
            return new byte[0];
        default:
        }
        if (account == null) {
            return fail(CloudState.AUTH_FAILED);
        }
        switch (type) {
        case 201:
            String[] router = probeRouter();
            return bytes(state.routerList(account, array(q, "SN_LIST"), HOST, relayPort(), d -> at(d, router)));
        case 203:
            return code(state.unbind(account, array(q, "MESH_LIST"), array(q, "SN_LIST")));
        case 205:
            return code(state.rename(account, CloudState.str(q, "SN"), CloudState.str(q, "MESH"),
                    CloudState.str(q, "MARK")));
        case 232:
            if (state.find(account, CloudState.str(q, "SN"), CloudState.str(q, "MESH")) == null) {
                return fail(CloudState.CONN_FAILED);
            }
            JsonObject where = new JsonObject();
            where.addProperty("IP", HOST);
            where.addProperty("PORT", relayPort());
            return bytes(where);
        case 282:
            return bytes(state.notifications(account, null));
        case 284:
            state.notifications(account, q);
            return new byte[0];
        case 297:
            // third-party sign-in: no provider stands in here (the app's sign-in SDKs are absent)
            return fail(CloudState.AUTH_FAILED);
        case 332:
            JsonArray shares = state.shares(account, CloudState.str(q, "MESH"));
            return shares == null ? fail(CloudState.AUTH_FAILED) : bytes(shares);
        case 334:
        case 336:
            return code(state.share(account, CloudState.str(q, "MESH"),
                    CloudState.str(q, "ACCOUNT").toLowerCase(), type == 334));
        default:
            return fail(3);
        }
    }

    /** 15 / 19: TLV type 0 (TLV_RAND_TYPE), 16 random bytes. */
    private byte[] challenge(Session s) {
        byte[] rand = new byte[16];
        random.nextBytes(rand);
        s.rands.add(rand);
        byte[] tlv = new byte[4 + 16];
        tlv[3] = 16;
        System.arraycopy(rand, 0, tlv, 4, 16);
        return tlv;
    }

    /** 17 / 21: the app compresses and encrypts from here on, on this socket and the relay. */
    private static byte[] flags() {
        JsonObject o = new JsonObject();
        o.addProperty("COMPRESS", 1);
        o.addProperty("ENCRYPT", 1);
        return bytes(o);
    }

    /** {sn, mesh_id} of the router stand-in (its answer to getSysBaisicInfo), null if it is off. */
    private String[] probeRouter() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(HOST, routerPort), 1000);
            s.setSoTimeout(3000);
            new Frame(false, false, 0, 213, 0x0100, new byte[0]).write(s.getOutputStream());
            Frame r = Frame.read(s.getInputStream());
            if (r == null || r.requestType != 0x0100) {
                return null;
            }
            UcMSystem.proto_sys_basic_info basic = UcMSystem.proto_sys_common_ack.parseFrom(r.body).getBasic();
            return new String[] {basic.getSn(), basic.getMeshId()};
        } catch (IOException e) {
            return null;
        }
    }

    /** Whether the device is the router stand-in (by sn, or by mesh id for a mesh). */
    private static boolean at(CloudState.Device d, String[] router) {
        return router != null && (d.sn.equals(router[0]) || d.mesh != null && d.mesh.equals(router[1]));
    }

    /**
     * A devices relay connection: 211 binds it to a router of the account, then each 213 goes on
     * to the router stand-in and its reply comes back in the mode of the request.
     */
    private void serveRelay(Socket app) throws IOException {
        InputStream in = app.getInputStream();
        OutputStream out = app.getOutputStream();
        Map<Integer, Frame> waiting = new ConcurrentHashMap<>();
        Socket router = null;
        try {
            Frame f;
            while ((f = Frame.read(in)) != null) {
                if (f.type == 211) {
                    JsonObject q = parse(f.body);
                    String account = CloudState.str(q, "ACCOUNT").toLowerCase();
                    int code = !state.exists(account) ? CloudState.USER_NON_EXIST : CloudState.CONN_FAILED;
                    CloudState.Device d = state.find(account, CloudState.str(q, "SN"), CloudState.str(q, "MESH"));
                    if (d != null && at(d, probeRouter())) {
                        closeQuietly(router);
                        router = connectRouter(app, waiting, out);
                        code = router == null ? CloudState.CONN_FAILED : CloudState.OK;
                    }
                    log("relay bind " + q + ": " + (code == 0 ? "ok" : "refused " + code));
                    f.reply(212, 0, code == 0 ? new byte[0] : fail(code)).write(out);
                } else if (f.type == 213 && router != null) {
                    waiting.put(f.seq, f);
                    new Frame(false, false, f.seq, 213, f.requestType, f.body).write(router.getOutputStream());
                } else {
                    f.reply(f.type + 1, f.requestType, fail(f.type == 213 ? CloudState.CONN_FAILED : 3)).write(out);
                }
            }
        } finally {
            closeQuietly(router);
        }
    }

    /** A plain connection to the router stand-in whose replies go back to the app; null if refused. */
    private Socket connectRouter(Socket app, Map<Integer, Frame> waiting, OutputStream out) {
        Socket router = new Socket();
        try {
            router.connect(new InetSocketAddress(HOST, routerPort), 3000);
        } catch (IOException e) {
            return null;
        }
        open.add(router);
        thread(() -> {
            try {
                InputStream in = router.getInputStream();
                Frame r;
                while ((r = Frame.read(in)) != null) {
                    Frame asked = waiting.remove(r.seq);
                    if (asked != null) {
                        asked.reply(r.type, r.requestType, r.body).write(out);
                    }
                }
            } catch (IOException e) {
                // router or app connection closed
            } finally {
                open.remove(router);
                closeQuietly(router);
                // When requests are still pending with no reply to come, closing the app socket
                // ends serveRelay's read loop instead of leaving them unanswered.
                if (!waiting.isEmpty()) {
                    closeQuietly(app);
                }
            }
        });
        return router;
    }

    private static JsonObject parse(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The array under key without its null entries (the app fills an unused list with one null). */
    private static JsonArray array(JsonObject q, String key) {
        JsonElement e = q.get(key);
        JsonArray a = new JsonArray();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> {
                if (!x.isJsonNull()) {
                    a.add(x);
                }
            });
        }
        return a;
    }

    static byte[] bytes(JsonElement json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** {"resp_code": n}: the app reports 9000 + n. */
    static byte[] fail(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("resp_code", code);
        return bytes(o);
    }

    private static byte[] code(int code) {
        return code == CloudState.OK ? new byte[0] : fail(code);
    }

    private static void thread(Runnable r) {
        Thread t = new Thread(r, "cloud");
        t.setDaemon(true);
        t.start();
    }

    private static void closeQuietly(java.io.Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException e) {
            // already closed
        }
    }
}
