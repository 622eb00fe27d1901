package com.Melnorix.router.network.net.cloud;

/**
 * Pairs a TlvType with a raw byte array. The only type is TLV_RAND_TYPE.
 */
public class Tlv {
    public enum TlvType {
        TLV_RAND_TYPE
    }

    private TlvType type;
    private byte[] value;

    public Tlv(TlvType type, byte[] value) {
        this.type = type;
        this.value = value;
    }

    public TlvType getType() {
        return type;
    }

    public byte[] getValue() {
        // Returns the stored array itself, so changes made by the caller show up in this Tlv.
        return value;
    }
}
