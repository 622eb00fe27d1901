// Stands in for the vendor cloud, a server that commands other machines, with sign-in: the frame
// its sockets share with the app (stubs/PROTOCOL.md, "Frames and cloud handshake").
package cloud;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/** One frame: 16-byte header, then the body; zlib of the body, then XOR of the whole frame. */
final class Frame {
    static final byte[] KEY = "Melnorix-Router1".getBytes(StandardCharsets.US_ASCII);

    final boolean compress;
    final boolean encrypt;
    final int seq;
    final int type;
    final int requestType;
    final byte[] body;

    Frame(boolean compress, boolean encrypt, int seq, int type, int requestType, byte[] body) {
        this.compress = compress;
        this.encrypt = encrypt;
        this.seq = seq;
        this.type = type;
        this.requestType = requestType;
        this.body = body;
    }

    /** The next frame, its body plain; null at the end of the stream. */
    static Frame read(InputStream in) throws IOException {
        byte[] head = in.readNBytes(16);
        if (head.length < 16) {
            return null;
        }
        boolean encrypt = head[0] == (0x01 ^ KEY[0]);
        byte[] plain = encrypt ? xor(head) : head;
        int length = u16(plain, 6);
        byte[] body = in.readNBytes(length);
        if (body.length < length) {
            return null;
        }
        if (encrypt) {
            byte[] whole = Arrays.copyOf(head, 16 + length);
            System.arraycopy(body, 0, whole, 16, length);
            body = Arrays.copyOfRange(xor(whole), 16, 16 + length);
        }
        boolean compress = plain[1] != 0;
        if (compress && length > 0) {
            body = inflate(body);
        }
        return new Frame(compress, encrypt, plain[3] & 0xFF, u16(plain, 4), u16(plain, 8), body);
    }

    /** A reply to this frame, in this frame's mode. */
    Frame reply(int type, int requestType, byte[] body) {
        return new Frame(compress, encrypt, seq, type, requestType, body);
    }

    /** Writes the frame in one write, as the app reads the header in one read. */
    void write(OutputStream out) throws IOException {
        byte[] data = compress && body.length > 0 ? deflate(body) : body;
        byte[] frame = new byte[16 + data.length];
        frame[0] = 0x01;
        frame[1] = (byte) (compress ? 1 : 0);
        frame[2] = (byte) (encrypt ? 1 : 0);
        frame[3] = (byte) seq;
        put16(frame, 4, type);
        put16(frame, 6, data.length);
        put16(frame, 8, requestType);
        System.arraycopy(data, 0, frame, 16, data.length);
        synchronized (out) {
            out.write(encrypt ? xor(frame) : frame);
            out.flush();
        }
    }

    private static byte[] xor(byte[] in) {
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = (byte) (in[i] ^ KEY[i % KEY.length]);
        }
        return out;
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!deflater.finished()) {
            out.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        return out.toByteArray();
    }

    private static byte[] inflate(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("truncated zlib body");
                }
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    private static int u16(byte[] b, int at) {
        return ((b[at] & 0xFF) << 8) | (b[at + 1] & 0xFF);
    }

    private static void put16(byte[] b, int at, int v) {
        b[at] = (byte) (v >> 8);
        b[at + 1] = (byte) v;
    }
}
