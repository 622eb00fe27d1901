// Stands in for the router device's USB file API (HTTP): stok login, partition list, folder listing,
// download, delete and eject over a local folder whose subfolders are the USB partitions.
package router;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

/**
 * Serves a fake USB file API as JSON over HTTP on the loopback address, with a local folder
 * standing in for the USB drive. The login path compares the password with state.adminPassword and
 * returns a random token, kept in a set. Other requests must carry a known token after the stok
 * prefix, or they get LOGIN_AGAIN. They then go to partition listing, folder listing or deletion,
 * file download, or eject. Partitions are subfolders of the root, grouped into devices by
 * stripping trailing digits. Eject hides a device from later listings. handle is synchronized, so
 * the token and ejected sets change under one lock. "/usb/..." paths map under the canonical root,
 * and paths outside it are refused.
 */
final class UsbFileServer {
    private static final String LOGIN = "/cgi-bin/luci/admin/datamanager/stok";
    private static final String STOK = "/cgi-bin/luci/;stok=";
    private static final int OK = 0;
    private static final int LOGIN_AGAIN = 2;
    private static final int NO_DIRECTORY = 3;
    private static final int INVALID_REQUEST = 4;
    private static final int NOT_SUPPORTED = 7;
    private static final int WRONG_PASSWORD = 8;
    private static final int NO_DEVICE = 9;

    private final HttpServer server;
    private final File root;
    private final RouterState state;
    private final Set<String> tokens = new HashSet<>();
    private final Set<String> ejected = new HashSet<>();

    UsbFileServer(int port, File root, RouterState state) throws IOException {
        this.root = root.getCanonicalFile();
        this.state = state;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            if (path.equals(LOGIN)) {
                boolean ok = state.adminPassword.equals(params.getOrDefault("password", ""));
                JsonObject reply = result(ok ? OK : WRONG_PASSWORD);
                if (ok) {
                    String token = UUID.randomUUID().toString().replace("-", "");
                    tokens.add(token);
                    reply.addProperty("stok", STOK + token);
                }
                send(exchange, reply);
                return;
            }
            int slash = path.indexOf('/', STOK.length());
            if (!path.startsWith(STOK) || slash < 0 || !tokens.contains(path.substring(STOK.length(), slash))) {
                send(exchange, result(LOGIN_AGAIN));
                return;
            }
            switch (path.substring(slash)) {
                case "/admin/datamanager/usblist":
                    send(exchange, usbList());
                    break;
                case "/admin/datamanager/request":
                    send(exchange, request(params.get("op"), file(params.get("path"))));
                    break;
                case "/admin/datamanager/download":
                    download(exchange, file(params.get("path")));
                    break;
                case "/admin/datamanager/usbeject":
                    send(exchange, eject(params.getOrDefault("dev_name", "")));
                    break;
                default:
                    send(exchange, result(INVALID_REQUEST));
            }
        } finally {
            exchange.close();
        }
    }

    private static JsonObject result(int code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        return reply;
    }

    /** Each subfolder of the root is a partition; its USB device is the name without the trailing digits. */
    private JsonObject usbList() {
        JsonArray parts = new JsonArray();
        File[] folders = root.listFiles(File::isDirectory);
        if (folders != null) {
            Arrays.sort(folders);
            for (File part : folders) {
                String usbName = part.getName().replaceAll("\\d+$", "");
                if (ejected.contains(usbName)) {
                    continue;
                }
                long total = part.getTotalSpace() / 1024;
                long free = part.getUsableSpace() / 1024;
                JsonObject p = new JsonObject();
                p.addProperty("usbName", usbName);
                p.addProperty("partName", part.getName());
                p.addProperty("totalSize", String.valueOf(total));
                p.addProperty("freeSize", String.valueOf(free));
                p.addProperty("usedPercent", (total == 0 ? 0 : (total - free) * 100 / total) + "%");
                parts.add(p);
            }
        }
        JsonObject reply = result(OK);
        reply.add("info", parts);
        return reply;
    }

    /** op 1 lists a folder, op 4 deletes a file or folder. */
    private JsonObject request(String op, File file) throws IOException {
        if (file == null || !file.exists()) {
            return result(NO_DIRECTORY);
        }
        if ("1".equals(op)) {
            File[] children = file.listFiles();
            if (children == null) {
                return result(NO_DIRECTORY);
            }
            JsonArray info = new JsonArray();
            for (File child : children) {
                JsonObject f = new JsonObject();
                f.addProperty("name", child.getName());
                f.addProperty("type", child.isDirectory() ? "dir" : "reg");
                f.addProperty("modifyTime", (int) (child.lastModified() / 1000));
                f.addProperty("size", child.isDirectory() ? 0 : child.length());
                info.add(f);
            }
            JsonObject reply = result(OK);
            reply.add("info", info);
            return reply;
        }
        if ("4".equals(op)) {
            try (Stream<java.nio.file.Path> walk = Files.walk(file.toPath())) {
                for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) walk.sorted(Comparator.reverseOrder())::iterator) {
                    Files.delete(p);
                }
            }
            return result(OK);
        }
        return result(NOT_SUPPORTED);
    }

    private void download(HttpExchange exchange, File file) throws IOException {
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private JsonObject eject(String device) {
        File[] folders = root.listFiles(File::isDirectory);
        if (folders != null) {
            for (File part : folders) {
                String usbName = part.getName().replaceAll("\\d+$", "");
                if (!ejected.contains(usbName) && (usbName.equals(device) || part.getName().equals(device))) {
                    ejected.add(usbName);
                    return result(OK);
                }
            }
        }
        return result(NO_DEVICE);
    }

    /** "/usb/sda1/x" is root/sda1/x; anything outside the root is refused. */
    private File file(String path) throws IOException {
        if (path == null || !(path + "/").startsWith("/usb/")) {
            return null;
        }
        File file = new File(root, path.substring("/usb".length())).getCanonicalFile();
        return file.toPath().startsWith(root.toPath()) ? file : null;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> params = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return params;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    private static void send(HttpExchange exchange, JsonObject reply) throws IOException {
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
