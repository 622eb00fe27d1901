// Stands in for the vendor cloud, a server that commands other machines, with sign-in: the HTTP
// endpoints the app reaches through NoHttp (system property nohttp.redirect points them here)
// and the pages the logged sign-up and reset mails link to.
package cloud;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves three loopback HTTP paths on a JDK HttpServer that the constructor starts. The feedback
 * path parses a multipart POST by hand, keeping text fields as UTF-8 and replacing each file with
 * its byte count, and stores the form only when script is rd_add and content is non-empty. The two
 * mail-link paths decode the query and pass account and code to CloudState.useCode, answering 200
 * on code 0 and 400 otherwise.
 */
final class CloudHttp {
    private final HttpServer server;
    private final CloudState state;
    private final List<Map<String, String>> feedback = new ArrayList<>();

    CloudHttp(CloudState state, InetSocketAddress address) throws IOException {
        this.state = state;
        server = HttpServer.create(address, 0);
        server.createContext("/data/lua", this::feedback);
        server.createContext("/app/display_document/supported_cloud_manage_router/v1", x -> {
            JsonObject o = new JsonObject();
            o.addProperty("en", state.supportedModels());
            send(x, 200, CloudServer.bytes(o));
        });
        server.createContext("/cloud/activate", x -> mailLink(x, 1));
        server.createContext("/cloud/reset", x -> mailLink(x, 3));
        server.start();
    }

    int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    /** The feedback form (RequestHelper.submitFeedback): multipart fields, files counted by size. */
    private void feedback(HttpExchange x) throws IOException {
        String type = x.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = new HashMap<>();
        if ("POST".equals(x.getRequestMethod()) && type != null && type.contains("boundary=")) {
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : body.split(boundary)) {
                int split = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (split < 0 || name < 0 || name > split) {
                    continue;
                }
                String key = part.substring(name + 6, part.indexOf('"', name + 6));
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                boolean file = part.substring(0, split).contains("filename=");
                form.put(key, file ? value.length() + " bytes" : new String(value.getBytes(StandardCharsets.ISO_8859_1),
                        StandardCharsets.UTF_8));
            }
        }
        JsonObject reply = new JsonObject();
        if ("rd_add".equals(form.get("script")) && form.get("content") != null && !form.get("content").isEmpty()) {
            synchronized (feedback) {
                feedback.add(form);
                reply.addProperty("id", feedback.size());
            }
            reply.addProperty("error", "成功");
            CloudServer.log("feedback " + form);
        } else {
            reply.addProperty("error", "missing script or content");
        }
        send(x, 200, CloudServer.bytes(reply));
    }

    /** The link of a logged sign-up (type 1) or password-reset (type 3) mail. */
    private void mailLink(HttpExchange x, int type) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = x.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String account = q.getOrDefault("account", "");
        String password = q.get("password");
        if (type == 3 && (password == null || password.isEmpty())) {
            send(x, 400, "password missing\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int code = state.useCode(account, q.getOrDefault("code", ""), type,
                type == 3 ? CloudState.hashPassword(account, password) : null);
        send(x, code == 0 ? 200 : 400, (code == 0 ? "done\n" : "refused, code " + code + "\n")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int status, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", body.length > 0 && body[0] == '{'
                ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        x.sendResponseHeaders(status, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }
}
