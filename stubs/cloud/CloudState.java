// Stands in for the vendor cloud, a server that commands other machines, with sign-in: its
// accounts, router bindings, mesh shares, verification codes and push registrations, held in
// memory and seeded from a small file (seed.txt beside this file says the format).
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** Every method answers 0 or a ResponseCode ordinal (Constants.ResponseCode) on failure. */
final class CloudState {
    static final int OK = 0, AUTH_FAILED = 1, CONN_FAILED = 2, CODE_MISMATCH = 7, CODE_TIMEOUT = 8,
            USER_NON_EXIST = 9, USER_EXISTS = 10, LAST_CODE_STILL_VALID = 11, DEL_SN_FAILED = 14,
            NO_NEWER_VER = 16, EMAIL_IS_UPPER = 17, HAD_PERMISSION = 19;
    private static final long CODE_LIFE = 10 * 60 * 1000, CODE_RESEND = 60 * 1000;

    static final class Device {
        String sn, product, mesh, owner, mark;
        long bindtime;
    }

    private static final class Code {
        String code, hash;
        int type;
        long issued;
    }

    private final Map<String, String> passwords = new HashMap<>();
    private final List<Device> devices = new ArrayList<>();
    private final Map<String, Set<String>> shares = new HashMap<>();
    private final Map<String, int[]> notifications = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private String supported = "";
    private String newestVersion;
    private final JsonArray versionLogs = new JsonArray();

    CloudState(Path seed) throws IOException {
        long now = System.currentTimeMillis() / 1000;
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+");
            switch (line.startsWith("#") ? "" : f[0]) {
            case "account":
                passwords.put(f[1], f[2]);
                break;
            case "router":
                Device d = new Device();
                d.sn = f[1];
                d.product = f[2];
                d.mesh = f[3].equals("-") ? null : f[3];
                d.owner = f[4];
                d.mark = rest(line, 5);
                d.bindtime = now;
                devices.add(d);
                break;
            case "share":
                shares.computeIfAbsent(f[1], k -> new LinkedHashSet<>()).add(f[2]);
                break;
            case "supported":
                supported = rest(line, 1);
                break;
            case "app":
                newestVersion = f[1];
                JsonObject log = new JsonObject();
                log.addProperty(f[2], rest(line, 3));
                versionLogs.add(log);
                break;
            default:
            }
        }
    }

    /** The seed line after its first n fields. */
    private static String rest(String line, int n) {
        String[] f = line.trim().split("\\s+", n + 1);
        return f.length > n ? f[n] : "";
    }

    synchronized boolean exists(String account) {
        return passwords.containsKey(account);
    }

    /** lower-case hex MD5 of rand followed by secret: the proof of the handshake. */
    synchronized boolean proves(String account, byte[] rand, String proof) {
        String hash = passwords.get(account);
        return hash != null && proof(rand, hash.getBytes(StandardCharsets.UTF_8)).equals(proof);
    }

    static String proof(byte[] rand, byte[] secret) {
        MessageDigest md5 = digest("MD5");
        md5.update(rand);
        return hex(md5.digest(secret));
    }

    /** msg 202: the account's own routers (DEVS, MESH_DEVS) and those shared with it (SHARED_DEVS). */
    synchronized JsonObject routerList(String account, JsonArray snList, String relayHost, int relayPort,
                                       Predicate<Device> online) {
        JsonObject list = new JsonObject();
        JsonArray own = new JsonArray(), mesh = new JsonArray(), shared = new JsonArray();
        for (Device d : devices) {
            boolean mine = d.owner.equals(account);
            if (!mine && !sharedWith(d, account) || snList != null && snList.size() > 0 && !contains(snList, d.sn)) {
                continue;
            }
            JsonObject dev = new JsonObject();
            dev.addProperty("SN", d.sn);
            dev.addProperty("PRODUCT", d.product);
            dev.addProperty("STATE", online.test(d) ? 0 : 1);
            dev.addProperty("TYPE", 0);
            dev.addProperty("IP", relayHost);
            dev.addProperty("PORT", relayPort);
            if (d.mesh != null) {
                dev.addProperty("MESH", d.mesh);
            }
            dev.addProperty("BINDTIME", d.bindtime);
            dev.addProperty("MARK", d.mark);
            (!mine ? shared : d.mesh == null ? own : mesh).add(dev);
        }
        list.addProperty("SN_COUNT", own.size() + mesh.size() + shared.size());
        list.add("DEVS", own);
        list.add("MESH_DEVS", mesh);
        list.add("SHARED_DEVS", shared);
        return list;
    }

    /** msg 211 (relay bind) and 233: the router named (by mesh id, else sn), if the account's or shared with it. */
    synchronized Device find(String account, String sn, String mesh) {
        for (Device d : devices) {
            boolean named = mesh != null && !mesh.isEmpty() ? mesh.equals(d.mesh) : d.sn.equals(sn);
            if (named && (d.owner.equals(account) || sharedWith(d, account))) {
                return d;
            }
        }
        return null;
    }

    /** msg 203: unbinds the account's routers by mesh id or sn; a shared one only leaves the share. */
    synchronized int unbind(String account, JsonArray meshes, JsonArray sns) {
        boolean removed = false;
        for (Iterator<Device> it = devices.iterator(); it.hasNext(); ) {
            Device d = it.next();
            if (!contains(sns, d.sn) && (d.mesh == null || !contains(meshes, d.mesh))) {
                continue;
            }
            if (d.owner.equals(account)) {
                it.remove();
                removed = true;
            } else if (sharedWith(d, account)) {
                removed |= shares.get(d.mesh).remove(account);
            }
        }
        return removed ? OK : DEL_SN_FAILED;
    }

    /** msg 205: a new name (MARK) for the account's router, by mesh id, or by sn when that is empty. */
    synchronized int rename(String account, String sn, String mesh, String mark) {
        int code = CONN_FAILED;
        for (Device d : devices) {
            boolean named = mesh != null && !mesh.isEmpty() ? mesh.equals(d.mesh) : d.sn.equals(sn);
            if (named && d.owner.equals(account)) {
                d.mark = mark;
                code = OK;
            }
        }
        return code;
    }

    /** msg 332: the accounts a mesh is shared with; null if the account does not own it. */
    synchronized JsonArray shares(String account, String mesh) {
        if (!owns(account, mesh)) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (String a : shares.getOrDefault(mesh, Set.of())) {
            list.add(a);
        }
        return list;
    }

    /** msg 334 / 336. */
    synchronized int share(String account, String mesh, String other, boolean add) {
        if (!owns(account, mesh)) {
            return AUTH_FAILED;
        }
        if (!passwords.containsKey(other)) {
            return USER_NON_EXIST;
        }
        Set<String> set = shares.computeIfAbsent(mesh, k -> new LinkedHashSet<>());
        if (add) {
            return other.equals(account) || !set.add(other) ? HAD_PERMISSION : OK;
        }
        return set.remove(other) ? OK : USER_NON_EXIST;
    }

    /** msg 283: {Notifications, DontDisturb} of the account; msg 284 sets them. */
    synchronized JsonObject notifications(String account, JsonObject set) {
        int[] n = notifications.computeIfAbsent(account, k -> new int[] {1, 0});
        if (set != null) {
            n[0] = set.get("Notifications").getAsInt();
            n[1] = set.get("DontDisturb").getAsInt();
        }
        JsonObject o = new JsonObject();
        o.addProperty("Notifications", n[0]);
        o.addProperty("DontDisturb", n[1]);
        return o;
    }

    /** msg 267 / 269: the push token is kept for the account (FLAG, PLATFORM, LOCALE logged). */
    synchronized void push(JsonObject q, boolean register) {
        String token = str(q, "TOKEN");
        if (register) {
            pushTokens.put(token, str(q, "ACCOUNT"));
        } else {
            pushTokens.remove(token);
        }
        CloudServer.log((register ? "push register " : "push unregister ") + q);
    }

    /** msg 262 body, or null when the seed names no newer version. */
    synchronized JsonObject newestVersion() {
        if (newestVersion == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("NEWEST_VER", newestVersion);
        o.add("LOGS", versionLogs);
        return o;
    }

    synchronized String supportedModels() {
        return supported;
    }

    /**
     * msg 241 / 243: a code for sign-up (type 1) or password reset (type 3), logged instead of
     * sent. hash is the sign-up password (e-mail sign-up), else null.
     */
    synchronized int issueCode(String account, int type, String hash, boolean email) {
        if (email && !account.equals(account.toLowerCase())) {
            return EMAIL_IS_UPPER;
        }
        if (type == 1 && passwords.containsKey(account)) {
            return USER_EXISTS;
        }
        if (type != 1 && !passwords.containsKey(account)) {
            return USER_NON_EXIST;
        }
        Code last = codes.get(account);
        long now = System.currentTimeMillis();
        if (!email && last != null && last.type == type && now - last.issued < CODE_RESEND) {
            return LAST_CODE_STILL_VALID;
        }
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.type = type;
        c.hash = hash;
        c.issued = now;
        codes.put(account, c);
        String what = type == 1 ? "sign-up" : "password reset";
        if (email) {
            String page = type == 1 ? "activate" : "reset";
            CloudServer.log(what + " mail to " + account + ": " + CloudServer.httpBase() + "/cloud/" + page
                    + "?account=" + account + "&code=" + c.code + (type == 1 ? "" : "&password=NEW_PASSWORD"));
        } else {
            CloudServer.log(what + " code for " + account + ": " + c.code);
        }
        return OK;
    }

    /**
     * msg 245 and the mailed links: a matching code creates the account (type 1) or sets its
     * password (type 3). hash null: the one given at sign-up.
     */
    synchronized int useCode(String account, String code, int type, String hash) {
        Code c = codes.get(account);
        if (c == null || c.type != type || !c.code.equals(code)) {
            return CODE_MISMATCH;
        }
        codes.remove(account);
        if (System.currentTimeMillis() - c.issued > CODE_LIFE) {
            return CODE_TIMEOUT;
        }
        if (type == 1 ? passwords.containsKey(account) : !passwords.containsKey(account)) {
            return type == 1 ? USER_EXISTS : USER_NON_EXIST;
        }
        passwords.put(account, hash != null ? hash : c.hash);
        CloudServer.log((type == 1 ? "account created: " : "password changed: ") + account);
        return OK;
    }

    /** The code last issued to the account and not yet used, else null. */
    synchronized String code(String account) {
        Code c = codes.get(account);
        return c == null ? null : c.code;
    }

    /** The stored form of a password, as the app's AppUtils.hashPassword(account, password) makes it. */
    static String hashPassword(String account, String password) {
        byte[] suffix = password.getBytes();
        byte[] tmp = new byte[(suffix.length + 3) / 4 * 4 + 20];
        System.arraycopy(suffix, 0, tmp, 0, suffix.length);
        System.arraycopy(digest("SHA1").digest(account.getBytes()), 0, tmp, tmp.length - 20, 20);
        for (int i = 0; i < 5; i++) {
            tmp = digest("MD5").digest(tmp);
        }
        return hex(tmp);
    }

    private boolean sharedWith(Device d, String account) {
        return d.mesh != null && shares.getOrDefault(d.mesh, Set.of()).contains(account);
    }

    private boolean owns(String account, String mesh) {
        for (Device d : devices) {
            if (d.owner.equals(account) && mesh != null && mesh.equals(d.mesh)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array != null) {
            for (JsonElement e : array) {
                if (e.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static MessageDigest digest(String name) {
        try {
            return MessageDigest.getInstance(name);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b & 0xFF));
        }
        return s.toString();
    }
}
