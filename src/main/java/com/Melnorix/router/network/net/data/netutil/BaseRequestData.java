/*
 * Holds one outgoing request (a message type, a request type and a body) and turns it into a
 * framed byte packet. The body comes either as raw bytes or as a map that mapToBytes renders to
 * JSON through NetParser. toByteArray and toByteArrayLocal build the same frame, but read the
 * compression and encryption flags from the assign-server or the local socket manager singleton.
 * Each builds the frame in order: optional zlib compression of the body, a ProtocolHeader with the
 * flags, sequence number, types and body length, the body appended, then optional encryption of
 * the whole frame. The id and protobuf message are set separately and feed only the getters and
 * toString.
 */
package com.Melnorix.router.network.net.data.netutil;

import com.Melnorix.router.network.net.BytesUtils;
import com.Melnorix.router.network.net.EncryptUtils;
import com.Melnorix.router.network.net.LogUtil;
import com.Melnorix.router.network.net.NetParser;
import com.Melnorix.router.network.net.Utils;
import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.ProtocolHeader;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;
import com.Melnorix.router.network.net.socket.SocketManagerLocal;
import com.google.protobuf.Message;

import java.util.HashMap;

public class BaseRequestData
{
    protected short mMessageType = (short) 0;
    protected short mRequestType = (short) 0;

    /**
     * Set only through setId; it is not written into the frame that toByteArray builds.
     */
    protected int id;
    protected Message message;
    protected byte[] mRequest;
    protected ICompletionListener mListener;

    public BaseRequestData(short messageType, short requestType, HashMap<String, Object> data,
                           ICompletionListener listener)
    {
        this.mMessageType = messageType;
        this.mRequestType = requestType;

        // If JSON creation yields null, mRequest stays null and later produces a header-only frame
        // with length 0.
        this.mRequest = this.mapToBytes(data);
        this.mListener = listener;
    }

    public BaseRequestData(short messageType, short requestType, byte[] data, ICompletionListener listener)
    {
        this.mMessageType = messageType;
        this.mRequestType = requestType;
        this.mRequest = data;
        this.mListener = listener;
    }

    @Override
    public boolean equals(Object data)
    {
        // Equality looks only at the two type codes, so two requests with different bodies or
        // listeners compare equal; the instanceof test alone already rejects null.
        if (data == null || !(data instanceof BaseRequestData)) {
            return false;
        }

        return (this.mMessageType == ((BaseRequestData) data).mMessageType)
                && (this.mRequestType == ((BaseRequestData) data).mRequestType);
    }

    public int getId()
    {
        return id;
    }

    public ICompletionListener getListener()
    {
        return this.mListener;
    }

    public Message getMessage()
    {
        return this.message;
    }

    public short getMessageType()
    {
        return this.mMessageType;
    }

    public byte[] getRequest()
    {
        return this.mRequest;
    }

    public short getRequestType()
    {
        return this.mRequestType;
    }

    public byte[] mapToBytes(HashMap<String, Object> data)
    {
        String jsonString = NetParser.createJson(data);
        LogUtil.v("verbose", "sendSocket json = " + jsonString);
        // getBytes uses the platform default charset.
        return jsonString == null ? null : jsonString.getBytes();
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setMessage(Message message)
    {
        this.message = message;
    }

    public byte[] toByteArray(int seqNo)
    {
        SocketManagerAssignServer socketManager = SocketManagerAssignServer.getInstance();

        int length = 0;

        if (this.mRequest == null) {
            length = 0;
        } else {
            // Compression replaces mRequest in place, so after this call the stored body is the
            // compressed form, and its compressed size is what the header reports.
            if (socketManager.isCompress()) {
                this.mRequest = ZLibUtils.compress(this.mRequest);
            }
            length = this.mRequest.length;
        }

        // seqNo is narrowed to a byte, keeping its low 8 bits: 300 (0x12C) goes out as 44 (0x2C).
        // The length is narrowed to a short, which holds sizes up to 32767 unchanged.
        byte[] header = new ProtocolHeader(
                socketManager.getCompress(), socketManager.getEncrypt(),
                (byte) seqNo, this.mMessageType,
                (short) length, this.mRequestType).toByteArray();
        LogUtil.i("toByteArray", (int) socketManager.getCompress() + "--" + (int) socketManager.getEncrypt());
        Utils.dumpHeaderInfo(header);

        byte[] result = header;
        if (this.mRequest != null) {
            result = BytesUtils.byteArrayJoin(header, this.mRequest);
        }
        // Encryption runs after the join, so it covers header and body together.
        if (socketManager.isEncrypt()) {
            result = EncryptUtils.encryptInternal(result);
        }
        return result;
    }

    /**
     * Same framing as toByteArray, but the compression and encryption flags come from
     * SocketManagerLocal.
     */
    public byte[] toByteArrayLocal(int seqNo)
    {
        SocketManagerLocal socketManager = SocketManagerLocal.getInstance();

        int length = 0;

        if (this.mRequest == null) {
            length = 0;
        } else {
            if (socketManager.isCompress()) {
                this.mRequest = ZLibUtils.compress(this.mRequest);
            }

            length = this.mRequest.length;
        }

        byte[] header = new ProtocolHeader(
                socketManager.getCompress(), socketManager.getEncrypt(),
                (byte) seqNo, this.mMessageType,
                (short) length, this.mRequestType).toByteArray();
        LogUtil.i("toByteArrayLocal", (int) socketManager.getCompress() + "--" + (int) socketManager.getEncrypt());
        Utils.dumpHeaderInfo(header);

        byte[] result = header;
        if (this.mRequest != null) {
            result = BytesUtils.byteArrayJoin(header, this.mRequest);
        }

        if (socketManager.isEncrypt()) {
            result = EncryptUtils.encryptInternal(result);
        }
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder();

        result.append("Id:" + this.id + ", ");
        result.append("Message Type:" + this.mMessageType + ", ");
        result.append("Request Type:" + Utils.formatHex(this.mRequestType) + ", ");

        if (this.message != null) {
            result.append("Data: " + this.message.toString());
        }

        return result.toString();
    }

}
