// Stands in for the router device: its TCP command port (frames of stubs/PROTOCOL.md, message type
// 213) and its USB file API over HTTP, both on 127.0.0.1, state in memory from a seed file.
package router;

import com.Melnorix.router.network.net.BytesUtils;
import com.Melnorix.router.network.net.EncryptUtils;
import com.Melnorix.router.network.net.data.netutil.ZLibUtils;
import com.Melnorix.router.network.net.data.protocal.ProtocolHeader;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RouterStandIn {
    private static final short ROUTER_COMMAND = 213;
    private static RouterStandIn running;

    private final RouterState state;
    private final ServerSocket server;
    private final UsbFileServer usb;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();

    /**
     * Usage: RouterStandIn single|mesh|seed.json [port] [httpPort] [usbFolder]. Ports default to the
     * system properties melnorix.router.port / melnorix.router.http.port, else 9000 / 8180.
     */
    public static void main(String[] args) throws IOException, InterruptedException {
        String seed = args.length > 0 ? args[0] : "single";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("melnorix.router.port", 9000);
        int httpPort = args.length > 2 ? Integer.parseInt(args[2]) : Integer.getInteger("melnorix.router.http.port", 8180);
        File usbFolder = args.length > 3 ? new File(args[3]) : null;
        RouterStandIn router = start(seed, port, httpPort, usbFolder);
        System.out.println("router stand-in (" + seed + ") on 127.0.0.1:" + router.port()
                + (usbFolder != null ? ", USB files of " + usbFolder + " on port " + router.httpPort() : ""));
        Thread.currentThread().join();
    }

    /** Starts the stand-in (port 0 = any free port); the USB HTTP API only when a folder is given. */
    public static synchronized RouterStandIn start(String seed, int port, int httpPort, File usbFolder) throws IOException {
        stop();
        running = new RouterStandIn(readSeed(seed), port, httpPort, usbFolder);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    private RouterStandIn(String seed, int port, int httpPort, File usbFolder) throws IOException {
        state = new RouterState(seed, usbFolder != null);
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        usb = usbFolder == null ? null : new UsbFileServer(httpPort, usbFolder, state);
        Thread accept = new Thread(this::accept, "router-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public int httpPort() {
        return usb == null ? -1 : usb.port();
    }

    /** A seed named single or mesh is the file beside this class; anything else is a path. */
    private static String readSeed(String seed) throws IOException {
        InputStream in = RouterStandIn.class.getResourceAsStream(seed + ".json");
        if (in == null) {
            return new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8);
        }
        try (InputStream data = in) {
            return new String(data.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void close() {
        try {
            server.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dropClients();
        if (usb != null) {
            usb.stop();
        }
    }

    private void dropClients() {
        for (Socket client : clients) {
            try {
                client.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        clients.clear();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                clients.add(client);
                Thread t = new Thread(() -> serve(client), "router-stand-in-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!server.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Reads each frame as the app writes it and answers a 213 command in the same mode. */
    private void serve(Socket client) {
        try (Socket socket = client) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] raw = new byte[16];
                in.readFully(raw);
                boolean encrypted = raw[0] != 0x01;
                ProtocolHeader header = new ProtocolHeader(encrypted ? EncryptUtils.decryptInternal(raw, 16) : raw);
                int length = header.getLength();
                byte[] body = new byte[length];
                in.readFully(body);
                if (encrypted) {
                    body = Arrays.copyOfRange(EncryptUtils.decryptInternal(BytesUtils.byteArrayJoin(raw, body), 16 + length),
                            16, 16 + length);
                }
                if (header.getCompress() != 0 && length > 0) {
                    body = ZLibUtils.decompress(body);
                }
                if (header.getMessageType() != ROUTER_COMMAND) {
                    continue;
                }
                RouterState.Reply reply = state.handle(header.getRequestType() & 0xFFFF, body);
                byte[] replyBody = header.getCompress() != 0 ? ZLibUtils.compress(reply.body()) : reply.body();
                byte[] frame = BytesUtils.byteArrayJoin(new ProtocolHeader(header.getCompress(), encrypted ? (byte) 1 : 0,
                        header.getSeqNo(), ROUTER_COMMAND, (short) replyBody.length, (short) reply.type()).toByteArray(), replyBody);
                out.write(encrypted ? EncryptUtils.encryptInternal(frame) : frame);
                out.flush();
                // After a restart command this stub only closes the open client connections and
                // goes on accepting at once, with its settings still in memory, unlike the router
                // itself, which is unreachable while it restarts.
                if (state.takeReboot()) {
                    dropClients();
                }
            }
        } catch (EOFException e) {
            // the app closed the connection
        } catch (IOException e) {
            if (!server.isClosed() && clients.contains(client)) {
                e.printStackTrace();
            }
        } finally {
            clients.remove(client);
        }
    }
}
