/*
 * Encodes and decodes the fixed 16-byte frame header. One constructor takes the field values for
 * an outgoing frame, and toByteArray writes them out big-endian. The other constructor parses
 * received bytes back into the same fields. Multi-byte values are assembled with masking so that
 * signed bytes do not spread sign bits.
 */
package com.Melnorix.router.network.net.data.protocal;

/**
 * 16-byte frame header: [0] marker 0x01, [1] compress, [2] encrypt, [3] seqNo,
 * [4..5] messageType, [6..7] body length, [8..9] requestType (big-endian), [10..15] zero.
 */
public class ProtocolHeader {
    private static final byte MARKER = 0x01;

    private byte compress;
    private byte encrypt;
    private byte seqNo;
    private short messageType;
    private short length;
    private short requestType;

    public ProtocolHeader(byte compress, byte encrypt, byte seqNo, short messageType, short length, short requestType) {
        this.compress = compress;
        this.encrypt = encrypt;
        this.seqNo = seqNo;
        this.messageType = messageType;
        this.length = length;
        this.requestType = requestType;
    }

    /**
     * Parsing reads only bytes 1 to 9, so the array must hold at least 10 bytes. The marker at 0
     * and bytes 10 to 15 are not checked.
     */
    public ProtocolHeader(byte[] header) {
        this.compress = header[1];
        this.encrypt = header[2];
        this.seqNo = header[3];
        // Each byte is masked with 0xFF before shifting. Without the mask, a byte such as 0x80
        // would widen to 0xFFFFFF80 and corrupt the high half.
        this.messageType = (short) (((header[4] & 0xFF) << 8) | (header[5] & 0xFF));
        this.length = (short) (((header[6] & 0xFF) << 8) | (header[7] & 0xFF));
        this.requestType = (short) (((header[8] & 0xFF) << 8) | (header[9] & 0xFF));
    }

    public byte[] toByteArray() {
        // A new array is zero-filled, which is what leaves bytes 10 to 15 as zero.
        byte[] header = new byte[16];
        header[0] = MARKER;
        header[1] = compress;
        header[2] = encrypt;
        header[3] = seqNo;
        // High byte first. For example, messageType 0x0105 becomes header[4] = 0x01 and header[5]
        // = 0x05.
        header[4] = (byte) (messageType >> 8);
        header[5] = (byte) messageType;
        header[6] = (byte) (length >> 8);
        header[7] = (byte) length;
        header[8] = (byte) (requestType >> 8);
        header[9] = (byte) requestType;
        return header;
    }

    public byte getCompress() {
        return compress;
    }

    public byte getEncrypt() {
        return encrypt;
    }

    public byte getSeqNo() {
        return seqNo;
    }

    public short getMessageType() {
        return messageType;
    }

    public int getLength() {
        // Read as unsigned, so a stored short of -1 returns 65535 and lengths up to 65535 survive
        // the round trip.
        return length & 0xFFFF;
    }

    public short getRequestType() {
        return requestType;
    }
}
