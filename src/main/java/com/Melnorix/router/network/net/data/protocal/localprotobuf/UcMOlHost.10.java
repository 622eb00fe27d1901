package com.Melnorix.router.network.net.data.protocal.localprotobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class UcMOlHost {
  public static final class ol_host_dev extends
      GeneratedMessage implements ol_host_devOrBuilder {
    /**
     * Every parse goes through the stream constructor, and required fields are not checked at this
     * point.
     */
    public static Parser<ol_host_dev> PARSER = new AbstractParser<ol_host_dev>() {
      @Override
      public ol_host_dev parsePartialFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ol_host_dev(input, extensionRegistry);
      }
    };

    private int bitField0_;
    private int macBlocked_;
    private int bwLimited_;
    private int onlineTime_;
    private int underPcControl_;
    private int currUpRate_;
    private int currDownRate_;
    private float upLimit_;
    private float downLimit_;
    private int hostType_;
    private int trust_;
    private int accessType_;
    /**
     * String fields hold either a String or a ByteString, depending on how the value arrived or
     * which accessor last converted it.
     */
    private Object hostName_;
    private Object hostAlias_;
    private Object ip_;
    private Object mac_;
    private Object assoSsid_;
    private int hostManufactory_;
    private int online_;
    private int loveControl_;
    private Object manufactoryDesc_;

    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements ol_host_devOrBuilder {
      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table is filled in on first use and maps each field to this message and
        // builder class for reflective access.
        return UcMOlHost.internal_static_ol_host_dev_fieldAccessorTable
            .ensureFieldAccessorsInitialized(ol_host_dev.class, Builder.class);
      }

      @Override
      public final boolean isInitialized() {
        // All six of these must be present for the builder to count as initialized; the other
        // fourteen fields are optional and do not affect the result.
        return hasCurrUpRate() && hasCurrDownRate() && hasAccessType()
            && hasHostName() && hasIp() && hasMac();
      }

      public Builder mergeFrom(ol_host_dev other) {
        // The default instance has no presence bits set, so merging it would change nothing;
        // returning early skips twenty checks.
        if (other == ol_host_dev.getDefaultInstance()) {
          return this;
        }
        // Only fields present in other overwrite this builder. Absent fields keep their current
        // values, and present ones replace rather than combine.
        if (other.hasMacBlocked()) {
          setMacBlocked(other.getMacBlocked());
        }
        if (other.hasBwLimited()) {
          setBwLimited(other.getBwLimited());
        }
        if (other.hasOnlineTime()) {
          setOnlineTime(other.getOnlineTime());
        }
        if (other.hasUnderPcControl()) {
          setUnderPcControl(other.getUnderPcControl());
        }
        if (other.hasCurrUpRate()) {
          setCurrUpRate(other.getCurrUpRate());
        }
        if (other.hasCurrDownRate()) {
          setCurrDownRate(other.getCurrDownRate());
        }
        if (other.hasUpLimit()) {
          setUpLimit(other.getUpLimit());
        }
        if (other.hasDownLimit()) {
          setDownLimit(other.getDownLimit());
        }
        if (other.hasHostType()) {
          setHostType(other.getHostType());
        }
        if (other.hasTrust()) {
          setTrust(other.getTrust());
        }
        if (other.hasAccessType()) {
          setAccessType(other.getAccessType());
        }
        if (other.hasHostName()) {
          // hostName is the twelfth field, so its presence bit is 1 << 11 = 0x00000800.
          bitField0_ |= 0x00000800;
          // The raw field object is copied whether it holds a String or a ByteString, so a merge
          // does no UTF-8 conversion. The presence bit is set here by hand because no setter takes
          // an Object.
          hostName_ = other.hostName_;
          onChanged();
        }
        if (other.hasHostAlias()) {
          bitField0_ |= 0x00001000;
          hostAlias_ = other.hostAlias_;
          onChanged();
        }
        if (other.hasIp()) {
          bitField0_ |= 0x00002000;
          ip_ = other.ip_;
          onChanged();
        }
        if (other.hasMac()) {
          bitField0_ |= 0x00004000;
          mac_ = other.mac_;
          onChanged();
        }
        if (other.hasAssoSsid()) {
          bitField0_ |= 0x00008000;
          assoSsid_ = other.assoSsid_;
          onChanged();
        }
        if (other.hasHostManufactory()) {
          setHostManufactory(other.getHostManufactory());
        }
        if (other.hasOnline()) {
          setOnline(other.getOnline());
        }
        if (other.hasLoveControl()) {
          setLoveControl(other.getLoveControl());
        }
        if (other.hasManufactoryDesc()) {
          // manufactoryDesc is the twentieth and last field, with bit 1 << 19 = 0x00080000, so all
          // presence bits fit in one int.
          bitField0_ |= 0x00080000;
          manufactoryDesc_ = other.manufactoryDesc_;
          onChanged();
        }
        // Unknown fields from other are kept, so data under field numbers this class does not know
        // survives a merge.
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      @Override
      public Builder mergeFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
        ol_host_dev parsedMessage = null;
        try {
          // Partial parsing does not check required fields, so a stream without ip or mac still
          // gives a message here; isInitialized is what reports the gap.
          parsedMessage = ol_host_dev.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // keep whatever was read before the failure
          parsedMessage = (ol_host_dev) e.getUnfinishedMessage();
          // Rethrowing after the unfinished message is captured means the builder keeps the
          // partial fields while the caller still sees the failure.
          throw e;
        } finally {
          // This runs on success and on failure. If the stream throws a plain IOException,
          // parsedMessage stays null and nothing is merged.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public Builder mergeFrom(Message other) {
        // Same-type messages take the field-by-field merge above; any other Message goes through
        // the generic descriptor-based merge.
        if (other instanceof ol_host_dev) {
          return mergeFrom((ol_host_dev) other);
        }
        super.mergeFrom(other);
        return this;
      }

      // one presence bit per field, in declaration order
      private int bitField0_;

      private int macBlocked_ ;
      public boolean hasMacBlocked() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getMacBlocked() {
        return macBlocked_;
      }
      public Builder setMacBlocked(int value) {
        bitField0_ |= 0x00000001;
        macBlocked_ = value;
        // onChanged lets a parent builder know this one changed; every setter and every string
        // field copied in a merge calls it.
        onChanged();
        return this;
      }

      private int bwLimited_ ;
      public boolean hasBwLimited() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public Builder setBwLimited(int value) {
        bitField0_ |= 0x00000002;
        bwLimited_ = value;
        onChanged();
        return this;
      }

      private int onlineTime_ ;
      public boolean hasOnlineTime() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getOnlineTime() {
        return onlineTime_;
      }
      public Builder setOnlineTime(int value) {
        bitField0_ |= 0x00000004;
        onlineTime_ = value;
        onChanged();
        return this;
      }

      private int underPcControl_ ;
      public boolean hasUnderPcControl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getUnderPcControl() {
        return underPcControl_;
      }
      public Builder setUnderPcControl(int value) {
        bitField0_ |= 0x00000008;
        underPcControl_ = value;
        onChanged();
        return this;
      }

      private int currUpRate_ ;
      public boolean hasCurrUpRate() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public Builder setCurrUpRate(int value) {
        bitField0_ |= 0x00000010;
        currUpRate_ = value;
        onChanged();
        return this;
      }

      private int currDownRate_ ;
      public boolean hasCurrDownRate() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public Builder setCurrDownRate(int value) {
        bitField0_ |= 0x00000020;
        currDownRate_ = value;
        onChanged();
        return this;
      }

      /**
       * upLimit and downLimit are the only float fields, and they have presence bits 0x40 and
       * 0x80; every other numeric field is an int.
       */
      private float upLimit_ ;
      public boolean hasUpLimit() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public float getUpLimit() {
        return upLimit_;
      }
      public Builder setUpLimit(float value) {
        bitField0_ |= 0x00000040;
        upLimit_ = value;
        onChanged();
        return this;
      }

      private float downLimit_ ;
      public boolean hasDownLimit() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public Builder setDownLimit(float value) {
        bitField0_ |= 0x00000080;
        downLimit_ = value;
        onChanged();
        return this;
      }

      private int hostType_ ;
      public boolean hasHostType() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public int getHostType() {
        return hostType_;
      }
      public Builder setHostType(int value) {
        bitField0_ |= 0x00000100;
        hostType_ = value;
        onChanged();
        return this;
      }

      private int trust_ ;
      public boolean hasTrust() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public int getTrust() {
        return trust_;
      }
      public Builder setTrust(int value) {
        bitField0_ |= 0x00000200;
        trust_ = value;
        onChanged();
        return this;
      }

      private int accessType_ ;
      public boolean hasAccessType() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public Builder setAccessType(int value) {
        bitField0_ |= 0x00000400;
        accessType_ = value;
        onChanged();
        return this;
      }

      private Object hostName_ = "";
      public boolean hasHostName() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public Builder setHostName(String value) {
        // A null is rejected before the presence bit is set, so a failed call leaves the builder
        // unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        hostName_ = value;
        onChanged();
        return this;
      }

      /**
       * The bytes are stored as given, with no UTF-8 check; decoding waits until the String form
       * is read.
       */
      public Builder setHostNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        hostName_ = value;
        onChanged();
        return this;
      }

      private Object hostAlias_ = "";
      public boolean hasHostAlias() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public Builder setHostAlias(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        hostAlias_ = value;
        onChanged();
        return this;
      }

      public Builder setHostAliasBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        hostAlias_ = value;
        onChanged();
        return this;
      }

      private Object ip_ = "";
      public boolean hasIp() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public String getIp() {
        Object ref = ip_;
        if (ref instanceof String) {
          return (String) ref;
        }
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        // Only valid UTF-8 is cached as a String. Invalid bytes stay a ByteString so getIpBytes
        // still returns exactly what was received, at the cost of decoding again on every call.
        if (bs.isValidUtf8()) {
          ip_ = s;
        }
        return s;
      }
      public com.google.protobuf.ByteString getIpBytes() {
        Object ref = ip_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          // The encoded form replaces the cached String. A later getIp decodes it back and caches
          // the String again if valid, so the stored type follows whichever accessor ran last.
          ip_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setIp(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        ip_ = value;
        onChanged();
        return this;
      }

      /**
       * Accepts raw bytes for ip, so a value that is not valid UTF-8 can be stored and is later
       * returned unchanged by getIpBytes.
       */
      public Builder setIpBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        ip_ = value;
        onChanged();
        return this;
      }

      private Object mac_ = "";
      public boolean hasMac() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      /**
       * This follows the same lazy decoding as getIp: the String is cached only when the stored
       * bytes are valid UTF-8.
       */
      public String getMac() {
        Object ref = mac_;
        if (ref instanceof String) {
          return (String) ref;
        }
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          mac_ = s;
        }
        return s;
      }
      /**
       * Converting stores the ByteString in place of the String, so repeated byte reads do not
       * re-encode.
       */
      public com.google.protobuf.ByteString getMacBytes() {
        Object ref = mac_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          mac_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setMac(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        mac_ = value;
        onChanged();
        return this;
      }

      public Builder setMacBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00004000;
        mac_ = value;
        onChanged();
        return this;
      }

      private Object assoSsid_ = "";
      public boolean hasAssoSsid() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public Builder setAssoSsid(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        assoSsid_ = value;
        onChanged();
        return this;
      }

      public Builder setAssoSsidBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        assoSsid_ = value;
        onChanged();
        return this;
      }

      private int hostManufactory_ ;
      public boolean hasHostManufactory() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public Builder setHostManufactory(int value) {
        bitField0_ |= 0x00010000;
        hostManufactory_ = value;
        onChanged();
        return this;
      }

      private int online_ ;
      public boolean hasOnline() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      public int getOnline() {
        return online_;
      }
      public Builder setOnline(int value) {
        bitField0_ |= 0x00020000;
        online_ = value;
        onChanged();
        return this;
      }

      private int loveControl_ ;
      public boolean hasLoveControl() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      public int getLoveControl() {
        return loveControl_;
      }
      public Builder setLoveControl(int value) {
        bitField0_ |= 0x00040000;
        loveControl_ = value;
        onChanged();
        return this;
      }

      private Object manufactoryDesc_ = "";
      public boolean hasManufactoryDesc() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      /**
       * This follows the same lazy decoding as getIp; invalid UTF-8 is decoded again on each call.
       */
      public String getManufactoryDesc() {
        Object ref = manufactoryDesc_;
        if (ref instanceof String) {
          return (String) ref;
        }
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          manufactoryDesc_ = s;
        }
        return s;
      }
      public com.google.protobuf.ByteString getManufactoryDescBytes() {
        Object ref = manufactoryDesc_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8((String) ref);
          manufactoryDesc_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      public Builder setManufactoryDesc(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00080000;
        manufactoryDesc_ = value;
        onChanged();
        return this;
      }

      public Builder setManufactoryDescBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00080000;
        manufactoryDesc_ = value;
        onChanged();
        return this;
      }
    }
  }

  /**
   * This read-side view is shared by the message and its Builder. Every field has a has-method for
   * presence and a getter, and string fields also expose their bytes.
   */
  public static abstract interface ol_host_devOrBuilder extends MessageOrBuilder {

    public abstract boolean hasOnlineTime();

    public abstract int getOnlineTime();

    public abstract boolean hasUnderPcControl();

    public abstract int getUnderPcControl();

    public abstract boolean hasCurrDownRate();

    public abstract int getCurrDownRate();

    public abstract boolean hasUpLimit();

    public abstract float getUpLimit();

    public abstract boolean hasDownLimit();

    public abstract float getDownLimit();

    public abstract boolean hasHostType();

    public abstract int getHostType();

    public abstract boolean hasTrust();

    public abstract int getTrust();

    public abstract boolean hasAccessType();

    public abstract int getAccessType();

    public abstract boolean hasHostName();

    public abstract String getHostName();

    public abstract boolean hasHostAlias();

    public abstract String getHostAlias();

    public abstract boolean hasIp();

    public abstract String getIp();

    public abstract boolean hasMac();

    public abstract String getMac();

    public abstract boolean hasAssoSsid();

    public abstract String getAssoSsid();

    public abstract boolean hasHostManufactory();

    public abstract int getHostManufactory();

    public abstract boolean hasOnline();

    public abstract int getOnline();

    public abstract boolean hasLoveControl();

    public abstract int getLoveControl();

    public abstract boolean hasManufactoryDesc();

    public abstract String getManufactoryDesc();

    public abstract boolean hasCurrUpRate();

    public abstract int getCurrUpRate();

    public abstract boolean hasBwLimited();

    public abstract int getBwLimited();

    public abstract boolean hasMacBlocked();

    public abstract int getMacBlocked();

    public abstract com.google.protobuf.ByteString getIpBytes();

    public abstract com.google.protobuf.ByteString getMacBytes();

    public abstract com.google.protobuf.ByteString getHostNameBytes();

    public abstract com.google.protobuf.ByteString getHostAliasBytes();

    public abstract com.google.protobuf.ByteString getAssoSsidBytes();

    public abstract com.google.protobuf.ByteString getManufactoryDescBytes();

  }


  private static GeneratedMessage.FieldAccessorTable
    internal_static_ol_host_dev_fieldAccessorTable;
}
