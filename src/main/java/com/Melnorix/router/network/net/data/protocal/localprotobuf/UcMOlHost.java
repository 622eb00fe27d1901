package com.Melnorix.router.network.net.data.protocal.localprotobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Descriptor holder for the online host protocol messages.
public final class UcMOlHost {
    /**
     * Private and not called anywhere in the shown code: the class holds only nested message types
     * and static descriptor state, so no instance of it is ever needed.
     */
    private UcMOlHost() {
    }

    /**
     * Has an empty body because every message here extends GeneratedMessage rather than an
     * extendable message type and declares no extensions, so there is nothing to add to the
     * registry.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }


  /**
   * Read-only view shared by ol_host_dev and its Builder, so callers such as
   * host_info_single_msg.getBasicInfoOrBuilder can return either one without copying. For every
   * field, hasX reports whether the field was read from the wire or set through a setter, while
   * getX returns the stored value, which is zero or the default instance's string when the field
   * was never set. Callers that must tell an explicit zero from an absent field have to check hasX
   * first.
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

    /**
     * Each Bytes method returns the UTF-8 encoded form of the matching string field.
     * getSerializedSize and writeTo use these methods, so the bytes they return are exactly what
     * goes on the wire.
     */
    public abstract com.google.protobuf.ByteString getIpBytes();

    public abstract com.google.protobuf.ByteString getMacBytes();

    public abstract com.google.protobuf.ByteString getHostNameBytes();

    public abstract com.google.protobuf.ByteString getHostAliasBytes();

    public abstract com.google.protobuf.ByteString getAssoSsidBytes();

    public abstract com.google.protobuf.ByteString getManufactoryDescBytes();
    }

    /**
     * Immutable record of one host. Twenty fields share one presence word, bitField0_, and field
     * number n always maps to bit 1 << (n - 1); for example host name, field 12, uses 0x800 =
     * 2048, and manufactory description, field 20, uses 0x80000 = 524288. Instances come from
     * Builder.buildPartial or from the stream constructor, and neither path checks required
     * fields; that happens in isInitialized, which needs current up rate, current down rate,
     * access type, host name, ip and mac.
     */
    public static final class ol_host_dev extends GeneratedMessage implements ol_host_devOrBuilder {
        /**
         * Wire field numbers. Each one appears inside the tag values matched by the stream
         * constructor; for example access type 11 with wire type 0 gives tag (11 << 3) | 0 = 88.
         */
        public static final int ACCESS_TYPE_FIELD_NUMBER = 11;
        public static final int ASSO_SSID_FIELD_NUMBER = 16;
        public static final int BW_LIMITED_FIELD_NUMBER = 2;
        public static final int CURR_DOWN_RATE_FIELD_NUMBER = 6;
        public static final int CURR_UP_RATE_FIELD_NUMBER = 5;
        public static final int DOWN_LIMIT_FIELD_NUMBER = 8;
    /**
     * Single entry point for every static parseFrom and parseDelimitedFrom of this class.
     * parsePartialFrom only runs the stream constructor and does not check required fields; the
     * library's parseFrom methods check isInitialized afterwards and throw when a required field
     * is missing, while Builder.mergeFrom calls parsePartialFrom directly and skips that check.
     */
    public static Parser<ol_host_dev> PARSER = new AbstractParser<ol_host_dev>() {
      @Override
      public ol_host_dev parsePartialFrom (CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        return new ol_host_dev(input, extensionRegistry);
      }
    };
    /**
     * Shared empty instance, created with the no-init constructor; the static block further down
     * fills its fields with defaults. Builders compare against it by identity to skip work in
     * mergeFrom, and the single-field clear methods read their string defaults from it.
     */
    private static final ol_host_dev defaultInstance = new ol_host_dev(true);
    public static final int MAC_FIELD_NUMBER = 15;
    public static final int MAC_BLOCKED_FIELD_NUMBER = 1;
    public static final int HOST_MANUFACTORY_FIELD_NUMBER = 17;
    public static final int ONLINE_FIELD_NUMBER = 18;
    public static final int LOVE_CONTROL_FIELD_NUMBER = 19;
    public static final int MANUFACTORY_DESC_FIELD_NUMBER = 20;
    public static final int ONLINE_TIME_FIELD_NUMBER = 3;
    public static final int UNDER_PC_CONTROL_FIELD_NUMBER = 4;
    public static final int HOST_TYPE_FIELD_NUMBER = 9;
    public static final int TRUST_FIELD_NUMBER = 10;
    public static final int IP_FIELD_NUMBER = 14;
    public static final int HOST_NAME_FIELD_NUMBER = 12;
    public static final int HOST_ALIAS_FIELD_NUMBER = 13;
    public static final int UP_LIMIT_FIELD_NUMBER = 7;
    private static final long serialVersionUID = 0L;
    /**
     * Holds the fields read from the wire whose tags the stream constructor does not handle.
     * getSerializedSize counts them and writeTo writes them, so an unknown field survives a parse
     * and reserialize round trip unchanged.
     */
    private final UnknownFieldSet unknownFields;
        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means a required field is missing
         * and 1 means all are present. The first call stores its answer and later calls return the
         * stored value.
         */
        private byte memoizedIsInitialized = -1;

    @Override
    public int getUnderPcControl () {
      return underPcControl_;
    }

    @Override
    public int getCurrUpRate () {
      return currUpRate_;
    }

    @Override
    public int getCurrDownRate () {
      return currDownRate_;
    }

    @Override
    public boolean hasCurrDownRate () {
      // 0x20 = 32 = 1 << 5, the bit for field 6. Current down rate is one of the six fields that
      // isInitialized requires.
      return ((this.bitField0_ & 0x20) == 32);
    }

    @Override
    public boolean hasCurrUpRate () {
      // 0x10 = 16 = 1 << 4, the bit for field 5, current up rate, which isInitialized requires and
      // checks first.
      return ((this.bitField0_ & 0x10) == 16);
    }

    @Override
    public float getDownLimit () {
      return (downLimit_);
    }

    @Override
    public boolean hasDownLimit () {
      return ((this.bitField0_ & 0x80) == 128);
    }

    @Override
    public float getUpLimit () {
      return (upLimit_);
    }

    @Override
    public int getHostType () {
      return (hostType_);
    }

    @Override
    public int getTrust () {
      return (trust_);
    }

    @Override
    public int getAccessType () {
      return (accessType_);
    }

    @Override
    public boolean hasHostType () {
      // 0x100 = 256 = 1 << 8, the bit for field 9.
      return ((this.bitField0_ & 0x100) == 256);
    }

    @Override
    public boolean hasHostName () {
      // 0x800 = 2048 = 1 << 11, the bit for field 12; host name is required, so a message without
      // this bit fails isInitialized.
      return ((this.bitField0_ & 0x800) == 2048);
    }

    /**
     * Resets every field to zero or an empty string so that fields absent from the input read as
     * defaults. It runs at the start of the stream constructor and once on defaultInstance from
     * the static block. It does not touch bitField0_, so every has method still reports false
     * afterwards.
     */
    private void initFields () {
      macBlocked_ = 0;
      bwLimited_ = 0;
      onlineTime_ = 0;
      underPcControl_ = 0;
      currUpRate_ = 0;
      currDownRate_ = 0;
      upLimit_ = 0;
      downLimit_ = 0;
      hostType_ = 0;
      trust_ = 0;
      accessType_ = 0;
      hostName_ = "";
      hostAlias_ = "";
      ip_ = "";
      mac_ = "";
      assoSsid_ = "";
      hostManufactory_ = 0;
      online_ = 0;
      loveControl_ = 0;
      manufactoryDesc_ = "";
    }

    @Override
    public boolean hasHostAlias () {
      return ((this.bitField0_ & 0x1000) == 4096);
    }

    // String fields hold either a String or the raw ByteString; valid UTF-8 is cached as String
    @Override
    public String getHostName () {
      Object ref = this.hostName_;
      if ((ref instanceof String)) {
        return (String) ref;
      }
      ByteString bs = (ByteString) ref;
      String str = bs.toStringUtf8();
      // Only valid UTF-8 replaces the stored bytes with the decoded String. For invalid bytes,
      // toStringUtf8 still returns a String with replacement characters, but the original
      // ByteString stays in the field, so serialization writes the exact bytes that were read, and
      // every later call decodes them again.
      if (bs.isValidUtf8()) {
        this.hostName_ = str;
      }
      return str;
    }

    @Override
    public ByteString getHostNameBytes () {
      Object ref = this.hostName_;
      if ((ref instanceof String)) {
        ref = ByteString.copyFromUtf8((String) ref);
        this.hostName_ = ref;
        return (ByteString) ref;
      }
      return (ByteString) ref;
    }

    @Override
    public String getHostAlias () {
      Object ref = this.hostAlias_;
      if ((ref instanceof String)) {
        return (String) ref;
      }
      ByteString bs = (ByteString) ref;
      String str = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.hostAlias_ = str;
      }
      return str;
    }

    @Override
    public ByteString getHostAliasBytes () {
      Object ref = this.hostAlias_;
      if ((ref instanceof String)) {
        ref = ByteString.copyFromUtf8((String) ref);
        this.hostAlias_ = ref;
        return (ByteString) ref;
      }
      return (ByteString) ref;
    }

    @Override
    public String getManufactoryDesc () {
      Object ref = this.manufactoryDesc_;
      if ((ref instanceof String)) {
        return (String) ref;
      }
      ByteString bs = (ByteString) ref;
      String str = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.manufactoryDesc_ = str;
      }
      return str;
    }

    @Override
    public ByteString getManufactoryDescBytes () {
      Object ref = this.manufactoryDesc_;
      if ((ref instanceof String)) {
        ref = ByteString.copyFromUtf8((String) ref);
        this.manufactoryDesc_ = ref;
        return (ByteString) ref;
      }
      return (ByteString) ref;
    }

    @Override
    public boolean hasHostManufactory () {
      // 0x10000 = 65536 = 1 << 16, the bit for field 17.
      return ((this.bitField0_ & 0x10000) == 65536);
    }

    @Override
    public int getHostManufactory () {
      return (hostManufactory_);
    }

    @Override
    public int getOnline () {
      return (online_);
    }

    @Override
    public boolean hasLoveControl () {
      // 0x40000 = 262144 = 1 << 18, the bit for field 19.
      return ((this.bitField0_ & 0x40000) == 262144);
    }

    @Override
    public int getLoveControl () {
      return (loveControl_);
    }

    @Override
    public boolean hasIp () {
      // 0x2000 = 8192 = 1 << 13, the bit for field 14; ip is required by isInitialized.
      return ((this.bitField0_ & 0x2000) == 8192);
    }

    @Override
    public String getIp () {
      Object ref = this.ip_;
      if ((ref instanceof String)) {
        return (String) ref;
      }
      ByteString bs = (ByteString) ref;
      String str = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.ip_ = str;
      }
      return str;
    }

    @Override
    public ByteString getIpBytes () {
      Object ref = this.ip_;
      if ((ref instanceof String)) {
        ref = ByteString.copyFromUtf8((String) ref);
        this.ip_ = ref;
        return (ByteString) ref;
      }
      return (ByteString) ref;
    }

    /**
     * Raw values behind the getters. A field keeps the default set by initFields when its bit in
     * bitField0_ is clear, and buildPartial copies values even for unset fields.
     */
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
     * The string fields are typed Object because each one holds either a String or a ByteString.
     * The getters above convert between the two on demand and store the converted form back into
     * the field.
     */
    private Object hostName_;
    private Object hostAlias_;
    private Object mac_;
    private Object ip_;
    private Object assoSsid_;
    private int hostManufactory_;
    private int online_;
    private int loveControl_;
    private Object manufactoryDesc_;


    /**
     * Used by Builder.buildPartial, which assigns every value field and bitField0_ right after
     * this returns. Unknown fields are taken from the builder at this point, and both memoized
     * caches start at -1 from their initializers.
     */
    private ol_host_dev (GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for defaultInstance. It leaves every field at its Java default, so the string
     * fields are null, until the static block calls initFields.
     */
    private ol_host_dev (boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Builders test for this instance by identity, so only this exact object triggers the early
     * return in mergeFrom. A separate empty message is merged field by field instead, which gives
     * the same result.
     */
    public static ol_host_dev getDefaultInstance () {
      return defaultInstance;
    }

    /**
     * Reads a static that the outer class's static block assigns, so it returns a usable
     * descriptor once UcMOlHost has finished initializing.
     */
    public static final Descriptors.Descriptor getDescriptor () {
      return UcMOlHost.internal_static_ol_host_dev_descriptor;
    }

    @Override
    public int getOnlineTime () {
      return (onlineTime_);
    }

    @Override
    public int getBwLimited () {
      return (bwLimited_);
    }

    @Override
    public boolean hasBwLimited () {
      // 0x2 is the bit for field 2.
      return ((this.bitField0_ & 0x2) == 2);
    }

    @Override
    public int getMacBlocked () {
      return (macBlocked_);
    }

    @Override
    public String getMac () {
      Object ref = this.mac_;
      if ((ref instanceof String)) {
        return (String) ref;
      }
      ByteString bs = (ByteString) ref;
      String str = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.mac_ = str;
      }
      return str;
    }

    @Override
    public ByteString getMacBytes () {
      Object ref = this.mac_;
      if ((ref instanceof String)) {
        ref = ByteString.copyFromUtf8((String) ref);
        this.mac_ = ref;
        return (ByteString) ref;
      }
      return (ByteString) ref;
    }

    @Override
    public String getAssoSsid () {
      Object ref = this.assoSsid_;
      if ((ref instanceof String)) {
        return (String) ref;
      }
      ByteString bs = (ByteString) ref;
      String str = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.assoSsid_ = str;
      }
      return str;
    }

    @Override
    public ByteString getAssoSsidBytes () {
      Object ref = this.assoSsid_;
      if ((ref instanceof String)) {
        ref = ByteString.copyFromUtf8((String) ref);
        this.assoSsid_ = ref;
        return (ByteString) ref;
      }
      return (ByteString) ref;
    }

    @Override
    public boolean hasAssoSsid () {
      // 0x8000 = 32768 = 1 << 15, the bit for field 16.
      return ((this.bitField0_ & 0x8000) == 32768);
    }

    @Override
    public boolean hasAccessType () {
      // 0x400 = 1024 = 1 << 10, the bit for field 11; access type is required.
      return ((this.bitField0_ & 0x400) == 1024);
    }

    private ol_host_dev (CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      // Reads fields until tag 0 or an end-group tag. A recognised tag sets its presence bit and
      // stores the value, so a field number that appears twice keeps its last value; for example
      // two copies of field 3 holding 10 and then 20 leave onlineTime at 20. String fields are
      // stored as raw ByteStrings and decoded only when a getter asks for them. Required fields
      // are not checked here.
      initFields();
      // Loop flag: 0 keeps reading, 1 stops the loop after the end of input or an end-group tag.
      int done = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        while (done == 0) {
          // tag = (field number << 3) | wire type; 0 marks the end of the input
          int tag = input.readTag();
          // Cases match whole tag values, not field numbers. A known field sent with another wire
          // type, such as field 7 as a varint (tag 56 rather than 61), matches no case, goes to
          // default and is kept in unknownFields, while hasUpLimit stays false.
          switch (tag) {
            default:
              // Fields this class does not know are kept in unknownFields so that reserializing the
              // message does not drop them. A false return means an end-group tag, which stops
              // parsing.
              if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                continue;
              }
              done = 1;
              break;
            case 0:
              done = 1;
              break;
            // 8 = (1 << 3) | 0: field 1 as a varint.
            case 8:
              this.bitField0_ |= 1;
              this.macBlocked_ = input.readInt32();
              break;
            case 16:
              this.bitField0_ |= 2;
              this.bwLimited_ = input.readInt32();
              break;
            case 24:
              this.bitField0_ |= 4;
              this.onlineTime_ = input.readInt32();
              break;
            case 32:
              this.bitField0_ |= 8;
              this.underPcControl_ = input.readInt32();
              break;
            case 40:
              this.bitField0_ |= 16;
              this.currUpRate_ = input.readInt32();
              break;
            case 48:
              this.bitField0_ |= 32;
              this.currDownRate_ = input.readInt32();
              break;
            // 61 = (7 << 3) | 5: field 7 sent as a 32-bit fixed value, read as a float.
            case 61:
              this.bitField0_ |= 64;
              this.upLimit_ = input.readFloat();
              break;
            // 69 = (8 << 3) | 5: field 8, the second float.
            case 69:
              this.bitField0_ |= 128;
              this.downLimit_ = input.readFloat();
              break;
            case 72:
              this.bitField0_ |= 256;
              this.hostType_ = input.readInt32();
              break;
            case 80:
              this.bitField0_ |= 512;
              this.trust_ = input.readInt32();
              break;
            case 88:
              this.bitField0_ |= 1024;
              this.accessType_ = input.readInt32();
              break;
            // 98 = (12 << 3) | 2: a length-delimited host name, stored undecoded; the presence bit
            // is set only after readBytes returns, so a truncated value leaves the bit clear.
            case 98: {
              ByteString bs = input.readBytes();
              this.bitField0_ |= 2048;
              this.hostName_ = bs;
              break;
            }
            case 106: {
              ByteString bs = input.readBytes();
              this.bitField0_ |= 4096;
              this.hostAlias_ = bs;
              break;
            }
            case 114: {
              ByteString bs = input.readBytes();
              this.bitField0_ |= 8192;
              this.ip_ = bs;
              break;
            }
            case 122: {
              ByteString bs = input.readBytes();
              this.bitField0_ |= 16384;
              this.mac_ = bs;
              break;
            }
            // Field numbers from 16 upward give tags above 127, which take two bytes as a varint;
            // 130 = (16 << 3) | 2.
            case 130: {
              ByteString bs = input.readBytes();
              this.bitField0_ |= 32768;
              this.assoSsid_ = bs;
              break;
            }
            case 136:
              this.bitField0_ |= 65536;
              this.hostManufactory_ = input.readInt32();
              break;
            case 144:
              this.bitField0_ |= 131072;
              this.online_ = input.readInt32();
              break;
            case 152:
              this.bitField0_ |= 262144;
              this.loveControl_ = input.readInt32();
              break;
            // 162 = (20 << 3) | 2, the highest tag this class recognises.
            case 162: {
              ByteString bs = input.readBytes();
              this.bitField0_ |= 524288;
              this.manufactoryDesc_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // setUnfinishedMessage attaches this partly filled instance to the exception, so
        // Builder.mergeFrom can still merge what was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are wrapped, so callers of the parser only ever see
        // InvalidProtocolBufferException from this constructor.
        throw new InvalidProtocolBufferException(e.getMessage())
                .setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so an unfinished message handed out through the
        // exception also has its unknown fields built.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static Builder newBuilder () {
      return Builder.create();
    }

    /**
     * Starts a builder holding every field that is set in the given message, along with its
     * unknown fields; passing the default instance returns an empty builder.
     */
    public static Builder newBuilder (ol_host_dev micro_host_dev) {
      return newBuilder().mergeFrom(micro_host_dev);
    }

    /**
     * Sums the encoded size of every field whose bit is set plus the unknown fields, and stores
     * the result in memoizedSerializedSize, where -1 means not yet computed. For example, a
     * message with only current up rate = 100 set costs one byte for tag 40 and one byte for the
     * varint 100, so the size is 2.
     */
    @Override
    public int getSerializedSize () {
      int memoized = this.memoizedSerializedSize;
      if (memoized != -1) {
        return memoized;
      }
      int size = 0;
      if ((this.bitField0_ & 0x1) == 1)
        size += CodedOutputStream.computeInt32Size(1, this.macBlocked_);
      if ((this.bitField0_ & 0x2) == 2)
        size += CodedOutputStream.computeInt32Size(2, this.bwLimited_);
      if ((this.bitField0_ & 0x4) == 4)
        size += CodedOutputStream.computeInt32Size(3, this.onlineTime_);
      if ((this.bitField0_ & 0x8) == 8)
        size += CodedOutputStream.computeInt32Size(4, this.underPcControl_);
      if ((this.bitField0_ & 0x10) == 16)
        size += CodedOutputStream.computeInt32Size(5, this.currUpRate_);
      if ((this.bitField0_ & 0x20) == 32)
        size += CodedOutputStream.computeInt32Size(6, this.currDownRate_);
      // Floats are fixed width: one tag byte plus 4 data bytes, whatever the value.
      if ((this.bitField0_ & 0x40) == 64)
        size += CodedOutputStream.computeFloatSize(7, this.upLimit_);
      if ((this.bitField0_ & 0x80) == 128)
        size += CodedOutputStream.computeFloatSize(8, this.downLimit_);
      if ((this.bitField0_ & 0x100) == 256)
        size += CodedOutputStream.computeInt32Size(9, this.hostType_);
      if ((this.bitField0_ & 0x200) == 512)
        size += CodedOutputStream.computeInt32Size(10, this.trust_);
      if ((this.bitField0_ & 0x400) == 1024)
        size += CodedOutputStream.computeInt32Size(11, this.accessType_);
      // Calls getHostNameBytes, which may replace a stored String with its ByteString; writeTo
      // calls the same getter, so both see identical bytes and the cached size matches what gets
      // written.
      if ((this.bitField0_ & 0x800) == 2048)
        size += CodedOutputStream.computeBytesSize(12, getHostNameBytes());
      if ((this.bitField0_ & 0x1000) == 4096)
        size += CodedOutputStream.computeBytesSize(13, getHostAliasBytes());
      if ((this.bitField0_ & 0x2000) == 8192)
        size += CodedOutputStream.computeBytesSize(14, getIpBytes());
      if ((this.bitField0_ & 0x4000) == 16384)
        size += CodedOutputStream.computeBytesSize(15, getMacBytes());
      if ((this.bitField0_ & 0x8000) == 32768)
        size += CodedOutputStream.computeBytesSize(16, getAssoSsidBytes());
      if ((this.bitField0_ & 0x10000) == 65536)
        size += CodedOutputStream.computeInt32Size(17, this.hostManufactory_);
      if ((this.bitField0_ & 0x20000) == 131072)
        size += CodedOutputStream.computeInt32Size(18, this.online_);
      if ((this.bitField0_ & 0x40000) == 262144)
        size += CodedOutputStream.computeInt32Size(19, this.loveControl_);
      if ((this.bitField0_ & 0x80000) == 524288)
        size += CodedOutputStream.computeBytesSize(20, this.getManufactoryDescBytes());

      // Unknown fields from the wire count toward the size as well, since writeTo writes them
      // back.
      size += getUnknownFields().getSerializedSize();

      this.memoizedSerializedSize = size;
      return size;
    }

    @Override
    public Parser<ol_host_dev> getParserForType () {
      return PARSER;
    }

    @Override
    public ol_host_dev getDefaultInstanceForType () {
      return defaultInstance;
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow each other on one stream. It returns null when the stream is already at its end
     * before the prefix.
     */
    public static ol_host_dev parseDelimitedFrom (InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException{
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ol_host_dev parseDelimitedFrom (InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }

    /**
     * All parseFrom overloads delegate to PARSER, and they throw InvalidProtocolBufferException
     * both for malformed bytes and for a message that lacks a required field.
     */
    public static ol_host_dev parseFrom (ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ol_host_dev parseFrom (ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ol_host_dev parseFrom (byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ol_host_dev parseFrom (byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ol_host_dev parseFrom (InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException{
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ol_host_dev parseFrom (InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static ol_host_dev parseFrom (CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException{
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static ol_host_dev parseFrom (CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    /**
     * Cache for getSerializedSize; it stays -1 until the first call.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Presence bits, field n at 1 << (n - 1). They are set by the stream constructor or copied
     * from a builder in buildPartial.
     */
    private int bitField0_;

    @Override
    public final UnknownFieldSet getUnknownFields () {
      return this.unknownFields;
    }

    static {
      // Fills defaultInstance's fields with zeros and empty strings; this block comes after the
      // defaultInstance initializer, so the instance already exists here, and until it runs the
      // string fields are null.
      ol_host_dev.defaultInstance.initFields();
    }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // Reflective access: on first use ensureFieldAccessorsInitialized binds the table to
            // this class and its Builder, matching the camel-case names listed in the outer static
            // block to the getX, setX and hasX methods.
            return UcMOlHost.internal_static_ol_host_dev_fieldAccessorTable.ensureFieldAccessorsInitialized(ol_host_dev.class, Builder.class);
        }

        @Override
        public boolean hasMacBlocked() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasOnlineTime() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasUnderPcControl() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public boolean hasUpLimit() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override
        public boolean hasTrust() {
            return (this.bitField0_ & 512) == 512;
        }

        @Override
        public boolean hasMac() {
            return (this.bitField0_ & 16384) == 16384;
        }

        @Override
        public boolean hasOnline() {
            return (this.bitField0_ & 131072) == 131072;
        }

        @Override
        public boolean hasManufactoryDesc() {
            return (this.bitField0_ & 524288) == 524288;
        }

        /**
         * Checks the six required fields in the order 5, 6, 11, 12, 14, 15 and stops at the first
         * missing one, caching the answer. For example, a message parsed with only ip and mac set
         * fails at the first test, hasCurrUpRate, and stores 0, so later calls return false
         * without checking again.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasCurrUpRate()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasCurrDownRate()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasAccessType()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasHostName()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasIp()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasMac()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Creates a builder that reports its changes to the given parent, used when this message
         * is being edited as a nested field of another builder.
         */
        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Calls getSerializedSize first so that the size is cached before any byte is written,
         * then writes the set fields in field-number order and the unknown fields last. The stream
         * constructor accepts the fields in any order, so this order is a convention, not
         * something parsing depends on.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.macBlocked_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.bwLimited_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.onlineTime_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeInt32(4, this.underPcControl_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeInt32(5, this.currUpRate_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeInt32(6, this.currDownRate_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeFloat(7, this.upLimit_);
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeFloat(8, this.downLimit_);
            }
            if ((this.bitField0_ & 256) == 256) {
                output.writeInt32(9, this.hostType_);
            }
            if ((this.bitField0_ & 512) == 512) {
                output.writeInt32(10, this.trust_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                output.writeInt32(11, this.accessType_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                output.writeBytes(12, getHostNameBytes());
            }
            if ((this.bitField0_ & 4096) == 4096) {
                output.writeBytes(13, getHostAliasBytes());
            }
            if ((this.bitField0_ & 8192) == 8192) {
                output.writeBytes(14, getIpBytes());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                output.writeBytes(15, getMacBytes());
            }
            if ((this.bitField0_ & 32768) == 32768) {
                output.writeBytes(16, getAssoSsidBytes());
            }
            if ((this.bitField0_ & 65536) == 65536) {
                output.writeInt32(17, this.hostManufactory_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                output.writeInt32(18, this.online_);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                output.writeInt32(19, this.loveControl_);
            }
            if ((this.bitField0_ & 524288) == 524288) {
                output.writeBytes(20, getManufactoryDescBytes());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            // Java serialization goes through the base class, which replaces the object with its
            // serialized protobuf bytes rather than writing these Java fields.
            return super.writeReplace();
        }

        /**
         * Mutable counterpart of ol_host_dev. Each setter sets its bit, stores the value and calls
         * onChanged, so a parent builder holding this one learns of the change. buildPartial
         * copies values and bits into a new message without checks, and build adds the
         * required-field check on top.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ol_host_devOrBuilder {
            private int accessType_;

      // one presence bit per field, in declaration order
      private int bitField0_;
            private int bwLimited_;
            private int currDownRate_;
            private int currUpRate_;
            private float downLimit_;
            private int hostManufactory_;
            private int hostType_;
            private int loveControl_;
            private int macBlocked_;
            private int onlineTime_;
            private int online_;
            private int trust_;
            private int underPcControl_;

      private float upLimit_ ;
            // String fields hold either a String or a ByteString, converted lazily on access.
            private Object hostName_ = "";
            private Object hostAlias_ = "";
            private Object ip_ = "";
            private Object mac_ = "";
            private Object assoSsid_ = "";
            private Object manufactoryDesc_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return UcMOlHost.internal_static_ol_host_dev_descriptor;
            }

            // This message has no nested message fields, so there are no field builders to create.
            private void maybeForceBuilderInitialization() {
                if (ol_host_dev.alwaysUseFieldBuilders) {}
            }

            /**
             * Throws when any of the six required fields is unset; for example, a builder with
             * only setHostName called fails here, and the exception lists the missing fields.
             */
            @Override
            public ol_host_dev build() {
                ol_host_dev result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ol_host_dev buildPartial() {
                // Copies every value, set or not, but only the bits that are set, so an unset
                // field carries its default and reads as absent. There is no required-field check,
                // and later edits to this builder do not change the result, because primitives are
                // copied and both String and ByteString are immutable.
                ol_host_dev result = new ol_host_dev(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) == 1) {
                    toBitField0 = 1;
                }
                result.macBlocked_ = this.macBlocked_;
                if ((fromBitField0 & 2) == 2) {
                    toBitField0 |= 2;
                }
                result.bwLimited_ = this.bwLimited_;
                if ((fromBitField0 & 4) == 4) {
                    toBitField0 |= 4;
                }
                result.onlineTime_ = this.onlineTime_;
                if ((fromBitField0 & 8) == 8) {
                    toBitField0 |= 8;
                }
                result.underPcControl_ = this.underPcControl_;
                if ((fromBitField0 & 16) == 16) {
                    toBitField0 |= 16;
                }
                result.currUpRate_ = this.currUpRate_;
                if ((fromBitField0 & 32) == 32) {
                    toBitField0 |= 32;
                }
                result.currDownRate_ = this.currDownRate_;
                if ((fromBitField0 & 64) == 64) {
                    toBitField0 |= 64;
                }
                result.upLimit_ = this.upLimit_;
                if ((fromBitField0 & 128) == 128) {
                    toBitField0 |= 128;
                }
                result.downLimit_ = this.downLimit_;
                if ((fromBitField0 & 256) == 256) {
                    toBitField0 |= 256;
                }
                result.hostType_ = this.hostType_;
                if ((fromBitField0 & 512) == 512) {
                    toBitField0 |= 512;
                }
                result.trust_ = this.trust_;
                if ((fromBitField0 & 1024) == 1024) {
                    toBitField0 |= 1024;
                }
                result.accessType_ = this.accessType_;
                if ((fromBitField0 & 2048) == 2048) {
                    toBitField0 |= 2048;
                }
                // String fields are handed over by reference, in whichever form the builder holds
                // them: a String or ByteString.
                result.hostName_ = this.hostName_;
                if ((fromBitField0 & 4096) == 4096) {
                    toBitField0 |= 4096;
                }
                result.hostAlias_ = this.hostAlias_;
                if ((fromBitField0 & 8192) == 8192) {
                    toBitField0 |= 8192;
                }
                result.ip_ = this.ip_;
                if ((fromBitField0 & 16384) == 16384) {
                    toBitField0 |= 16384;
                }
                result.mac_ = this.mac_;
                if ((fromBitField0 & 32768) == 32768) {
                    toBitField0 |= 32768;
                }
                result.assoSsid_ = this.assoSsid_;
                if ((fromBitField0 & 65536) == 65536) {
                    toBitField0 |= 65536;
                }
                result.hostManufactory_ = this.hostManufactory_;
                if ((fromBitField0 & 131072) == 131072) {
                    toBitField0 |= 131072;
                }
                result.online_ = this.online_;
                if ((fromBitField0 & 262144) == 262144) {
                    toBitField0 |= 262144;
                }
                result.loveControl_ = this.loveControl_;
                if ((fromBitField0 & 524288) == 524288) {
                    toBitField0 |= 524288;
                }
                result.manufactoryDesc_ = this.manufactoryDesc_;
                result.bitField0_ = toBitField0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                // super.clear also resets the builder's unknown fields. Each value returns to its
                // default and each bit is cleared, so a cleared builder builds nothing until the
                // six required fields are set again.
                super.clear();
                this.macBlocked_ = 0;
                this.bitField0_ &= ~1;
                this.bwLimited_ = 0;
                this.bitField0_ &= ~2;
                this.onlineTime_ = 0;
                this.bitField0_ &= ~4;
                this.underPcControl_ = 0;
                this.bitField0_ &= ~8;
                this.currUpRate_ = 0;
                this.bitField0_ &= ~16;
                this.currDownRate_ = 0;
                this.bitField0_ &= ~32;
                this.upLimit_ = 0.0f;
                this.bitField0_ &= ~64;
                this.downLimit_ = 0.0f;
                this.bitField0_ &= ~128;
                this.hostType_ = 0;
                this.bitField0_ &= ~256;
                this.trust_ = 0;
                this.bitField0_ &= ~512;
                this.accessType_ = 0;
                this.bitField0_ &= ~1024;
                this.hostName_ = "";
                this.bitField0_ &= ~2048;
                this.hostAlias_ = "";
                this.bitField0_ &= ~4096;
                this.ip_ = "";
                this.bitField0_ &= ~8192;
                this.mac_ = "";
                this.bitField0_ &= ~16384;
                this.assoSsid_ = "";
                this.bitField0_ &= ~32768;
                this.hostManufactory_ = 0;
                this.bitField0_ &= ~65536;
                this.online_ = 0;
                this.bitField0_ &= ~131072;
                this.loveControl_ = 0;
                this.bitField0_ &= ~262144;
                this.manufactoryDesc_ = "";
                this.bitField0_ &= ~524288;
                return this;
            }

            /**
             * Clearing a required field makes build throw until the field is set again;
             * buildPartial still succeeds.
             */
            public Builder clearAccessType() {
                this.bitField0_ &= ~1024;
                this.accessType_ = 0;
                onChanged();
                return this;
            }

            public Builder clearAssoSsid() {
                this.bitField0_ &= ~32768;
                // The default comes from defaultInstance rather than a literal. With the bit
                // cleared, the field is neither counted by getSerializedSize nor written by
                // writeTo.
                this.assoSsid_ = ol_host_dev.getDefaultInstance().getAssoSsid();
                onChanged();
                return this;
            }

            public Builder clearBwLimited() {
                this.bitField0_ &= ~2;
                this.bwLimited_ = 0;
                onChanged();
                return this;
            }

            public Builder clearCurrDownRate() {
                this.bitField0_ &= ~32;
                this.currDownRate_ = 0;
                onChanged();
                return this;
            }

            public Builder clearCurrUpRate() {
                this.bitField0_ &= ~16;
                this.currUpRate_ = 0;
                onChanged();
                return this;
            }

            public Builder clearDownLimit() {
                this.bitField0_ &= ~128;
                this.downLimit_ = 0.0f;
                onChanged();
                return this;
            }

            public Builder clearHostAlias() {
                this.bitField0_ &= ~4096;
                this.hostAlias_ = ol_host_dev.getDefaultInstance().getHostAlias();
                onChanged();
                return this;
            }

            public Builder clearHostManufactory() {
                this.bitField0_ &= ~65536;
                this.hostManufactory_ = 0;
                onChanged();
                return this;
            }

            public Builder clearHostName() {
                this.bitField0_ &= ~2048;
                // Host name is required, so after this call build throws until setHostName or
                // setHostNameBytes runs again.
                this.hostName_ = ol_host_dev.getDefaultInstance().getHostName();
                onChanged();
                return this;
            }

            public Builder clearHostType() {
                this.bitField0_ &= ~256;
                this.hostType_ = 0;
                onChanged();
                return this;
            }

            public Builder clearIp() {
                this.bitField0_ &= ~8192;
                this.ip_ = ol_host_dev.getDefaultInstance().getIp();
                onChanged();
                return this;
            }

            public Builder clearLoveControl() {
                this.bitField0_ &= ~262144;
                this.loveControl_ = 0;
                onChanged();
                return this;
            }

            public Builder clearMac() {
                this.bitField0_ &= ~16384;
                // Mac is required; clearing it has the same effect on build as clearing host name.
                this.mac_ = ol_host_dev.getDefaultInstance().getMac();
                onChanged();
                return this;
            }

            public Builder clearMacBlocked() {
                this.bitField0_ &= ~1;
                this.macBlocked_ = 0;
                onChanged();
                return this;
            }

            public Builder clearManufactoryDesc() {
                this.bitField0_ &= ~524288;
                this.manufactoryDesc_ = ol_host_dev.getDefaultInstance().getManufactoryDesc();
                onChanged();
                return this;
            }

            public Builder clearOnline() {
                this.bitField0_ &= ~131072;
                this.online_ = 0;
                onChanged();
                return this;
            }

            public Builder clearOnlineTime() {
                this.bitField0_ &= ~4;
                this.onlineTime_ = 0;
                onChanged();
                return this;
            }

            public Builder clearTrust() {
                this.bitField0_ &= ~512;
                this.trust_ = 0;
                onChanged();
                return this;
            }

            public Builder clearUnderPcControl() {
                this.bitField0_ &= ~8;
                this.underPcControl_ = 0;
                onChanged();
                return this;
            }

            public Builder clearUpLimit() {
                this.bitField0_ &= ~64;
                this.upLimit_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public Builder clone() {
                // Copies by building a partial message and merging it into a fresh builder, so
                // fields unset here stay unset in the copy and a missing required field does not
                // make the copy fail.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public int getAccessType() {
                return this.accessType_;
            }

            @Override
            public String getAssoSsid() {
                Object ref = this.assoSsid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // The String replaces the byte form only when bs.isValidUtf8() returns true. Otherwise the
                // bytes are kept and converted again on the next call.
                if (bs.isValidUtf8()) {
                    this.assoSsid_ = s;
                }
                return s;
            }

            /**
             * Stores the encoded bytes back into the field, so the next call returns the same
             * ByteString without encoding again.
             */
            @Override
            public ByteString getAssoSsidBytes() {
                Object ref = this.assoSsid_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.assoSsid_ = b;
                return b;
            }

            @Override
            public int getBwLimited() {
                return this.bwLimited_;
            }

            @Override
            public int getCurrDownRate() {
                return this.currDownRate_;
            }

            @Override
            public int getCurrUpRate() {
                return this.currUpRate_;
            }

            @Override
            public ol_host_dev getDefaultInstanceForType() {
                return ol_host_dev.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UcMOlHost.internal_static_ol_host_dev_descriptor;
            }

            @Override
            public float getDownLimit() {
                return this.downLimit_;
            }

            @Override
            public String getHostAlias() {
                // Same lazy String/byte conversion as getAssoSsid: the String is cached only when
                // bs.isValidUtf8() returns true.
                Object ref = this.hostAlias_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.hostAlias_ = s;
                }
                return s;
            }

            @Override
            public ByteString getHostAliasBytes() {
                Object ref = this.hostAlias_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.hostAlias_ = b;
                return b;
            }

            @Override
            public int getHostManufactory() {
                return this.hostManufactory_;
            }

            @Override
            public String getHostName() {
                Object ref = this.hostName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.hostName_ = s;
                }
                return s;
            }

            /**
             * Same encoding and caching as getAssoSsidBytes, for the host name.
             */
            @Override
            public ByteString getHostNameBytes() {
                Object ref = this.hostName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.hostName_ = b;
                return b;
            }
      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Same table as the message's method; the builder needs its own override because
        // reflective setters run against the builder.
        return UcMOlHost.internal_static_ol_host_dev_fieldAccessorTable
            .ensureFieldAccessorsInitialized(ol_host_dev.class, Builder.class);
      }

      @Override
      public final boolean isInitialized() {
        // The same six required fields as the message's check, evaluated on every call without a
        // cache because the builder can still change.
        return hasCurrUpRate() && hasCurrDownRate() && hasAccessType()
            && hasHostName() && hasIp() && hasMac();
      }

      /**
       * Copies each field that is set in other, overwriting this builder's value; fields unset in
       * other are left as they are. Merging the default instance returns before anything,
       * including unknown fields, is touched. For example, merging a message with only ip set into
       * a builder holding ip and mac replaces ip and keeps mac.
       */
      public Builder mergeFrom(ol_host_dev other) {
        if (other == ol_host_dev.getDefaultInstance()) {
          return this;
        }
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
          // Assigns the raw field directly instead of calling setHostName, so whichever form other
          // holds, String or undecoded ByteString, is carried over without being decoded or
          // encoded.
          bitField0_ |= 0x00000800;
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
          bitField0_ |= 0x00080000;
          manufactoryDesc_ = other.manufactoryDesc_;
          onChanged();
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      @Override
      public Builder mergeFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws IOException {
        // Parses with parsePartialFrom, so required fields are not checked here. On a parse error,
        // whatever was read is still merged in the finally block before the exception leaves this
        // method, so the builder can end up holding part of the input.
        ol_host_dev parsedMessage = null;
        try {
          parsedMessage = ol_host_dev.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // keep whatever was read before the failure
          parsedMessage = (ol_host_dev) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public Builder mergeFrom(Message other) {
        // Fast path for the same type; any other message goes to the base class's reflective
        // merge, which matches fields by descriptor.
        if (other instanceof ol_host_dev) {
          return mergeFrom((ol_host_dev) other);
        }
        super.mergeFrom(other);
        return this;
      }
      public boolean hasMacBlocked() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getMacBlocked() {
        return macBlocked_;
      }
      /**
       * Every setter follows this pattern: set the bit, store the value, call onChanged and return
       * this for chaining. A value equal to the default, such as 0, still counts as set and is
       * written by writeTo.
       */
      public Builder setMacBlocked(int value) {
        bitField0_ |= 0x00000001;
        macBlocked_ = value;
        onChanged();
        return this;
      }
      public boolean hasBwLimited() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public Builder setBwLimited(int value) {
        bitField0_ |= 0x00000002;
        bwLimited_ = value;
        onChanged();
        return this;
      }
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
      public boolean hasCurrUpRate() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public Builder setCurrUpRate(int value) {
        bitField0_ |= 0x00000010;
        currUpRate_ = value;
        onChanged();
        return this;
      }
      public boolean hasCurrDownRate() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public Builder setCurrDownRate(int value) {
        bitField0_ |= 0x00000020;
        currDownRate_ = value;
        onChanged();
        return this;
      }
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
      public boolean hasDownLimit() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public Builder setDownLimit(float value) {
        bitField0_ |= 0x00000080;
        downLimit_ = value;
        onChanged();
        return this;
      }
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
      public boolean hasAccessType() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * Access type is required; build fails until this method or a merge sets bit 0x400.
       */
      public Builder setAccessType(int value) {
        bitField0_ |= 0x00000400;
        accessType_ = value;
        onChanged();
        return this;
      }
      public boolean hasHostName() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * Null is rejected before the bit is set, so a failing call leaves the builder unchanged.
       */
      public Builder setHostName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        hostName_ = value;
        onChanged();
        return this;
      }

      /**
       * Stores the bytes without checking UTF-8; getHostName decodes them later and keeps the
       * String only when the bytes are valid.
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
          ip_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * Ip is required, so a builder missing this call, setIpBytes or a merge that carries ip
       * fails in build.
       */
      public Builder setIp(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        ip_ = value;
        onChanged();
        return this;
      }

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
      public boolean hasMac() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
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
      /**
       * Mac is the last required field that isInitialized checks.
       */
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
      public boolean hasHostManufactory() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public Builder setHostManufactory(int value) {
        bitField0_ |= 0x00010000;
        hostManufactory_ = value;
        onChanged();
        return this;
      }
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
      public boolean hasManufactoryDesc() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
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
     * Read view of the repeated host list, shared by ol_host_info and its Builder so callers can
     * read either without building first.
     */
    public interface ol_host_infoOrBuilder extends MessageOrBuilder {

        java.util.List<ol_host_dev> getHostList();

        ol_host_dev getHost(int index);

        int getHostCount();

        java.util.List<? extends ol_host_devOrBuilder>
        getHostOrBuilderList();

        ol_host_devOrBuilder getHostOrBuilder(
                int index);
    }

    /**
     * List of ol_host_dev records under field 1, kept in wire order. The list itself may be empty,
     * which is the default, but every element has to pass its own isInitialized for this message
     * to be initialized.
     */
    public static final class ol_host_info extends GeneratedMessage implements ol_host_infoOrBuilder {
        public static final int HOST_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        public static Parser<ol_host_info> PARSER = new AbstractParser<ol_host_info>() {
            @Override
            public ol_host_info parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ol_host_info(input, extensionRegistry);
            }
        };
        private static final ol_host_info defaultInstance = new ol_host_info(true);
        /**
         * The two caches have no initializer here, so every constructor sets them to -1
         * explicitly; skipping that in a new constructor would leave 0 and make isInitialized
         * report false for the zero cache value.
         */
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private List<ol_host_dev> host_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private ol_host_info(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The caches must be -1 before parsing, because getSerializedSize and isInitialized
            // treat any other value as a stored result.
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            // Bit 1 records that host_ has been replaced by a new ArrayList; until the first host
            // arrives, host_ stays the shared empty list from initFields.
            int mutableBits = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // field 1 (host), length-delimited
                        case 10:
                            // The first host swaps the shared empty list for a new ArrayList, and
                            // later hosts are appended to it in the order they appear on the wire.
                            int newBits = mutableBits;
                            if ((mutableBits & 0x1) != 1) {
                                this.host_ = new ArrayList<>();
                                newBits = mutableBits | 0x1;
                            }
                            // readMessage reads a length prefix and parses exactly that many bytes
                            // with ol_host_dev.PARSER; the element's required fields are not
                            // checked at this point, only later by isInitialized.
                            this.host_.add(input.readMessage(ol_host_dev.PARSER, extensionRegistry));
                            mutableBits = newBits;
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
                                done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Wraps the list read-only before the message is handed out, so getHostList
                // returns a list that callers cannot change.
                if ((mutableBits & 0x1) == 1)
                    this.host_ = Collections.unmodifiableList(this.host_);
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        private ol_host_info(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // Takes the builder's unknown fields; buildPartial assigns host_ right after this
            // returns.
            this.unknownFields = builder.getUnknownFields();
        }

        private ol_host_info(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static ol_host_info getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return UcMOlHost.internal_static_ol_host_info_descriptor;
        }

        private void initFields() {
            // Collections.emptyList is shared and immutable, so messages with no hosts need no
            // list of their own.
            this.host_ = Collections.emptyList();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(ol_host_info prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static ol_host_info parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ol_host_info parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ol_host_info parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ol_host_info parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ol_host_info parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ol_host_info parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ol_host_info parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ol_host_info parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ol_host_info parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ol_host_info parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public ol_host_info getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public ol_host_dev getHost(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to getHostCount() - 1.
            return this.host_.get(index);
        }

        @Override
        public int getHostCount() {
            return this.host_.size();
        }

        @Override
        public List<ol_host_dev> getHostList() {
            // Returns the internal list itself, not a copy; the stream constructor and
            // Builder.buildPartial hand it over read-only.
            return this.host_;
        }

        @Override
        public ol_host_devOrBuilder getHostOrBuilder(int index) {
            return this.host_.get(index);
        }

        @Override
        public List<? extends ol_host_devOrBuilder> getHostOrBuilderList() {
            return this.host_;
        }

        @Override
        public Parser<ol_host_info> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            // Each host costs computeMessageSize(1, host): one tag byte, a varint length and the
            // host's own size. For a single host of 40 bytes that gives 1 + 1 + 40 = 42; the loop
            // ends from inside once every host is counted, adding the unknown fields and caching
            // the total.
            int size = this.memoizedSerializedSize;
            if (size != -1)
                return size;
            size = 0;
            for (int i = 0; ; i++) {
                if (i >= this.host_.size()) {
                    size += getUnknownFields().getSerializedSize();
                    this.memoizedSerializedSize = size;
                    return size;
                }
                size += CodedOutputStream.computeMessageSize(1, this.host_.get(i));
            }
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UcMOlHost.internal_static_ol_host_info_fieldAccessorTable.ensureFieldAccessorsInitialized(ol_host_info.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // Walks the hosts in order and stops at the first one that is missing a required
            // field; an empty list counts as initialized. The answer is cached in
            // memoizedIsInitialized.
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1)
                return true;
            if (initialized == 0)
                return false;
            for (int i = 0; ; i++) {
                if (i >= getHostCount()) {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
                if (!getHost(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // The getSerializedSize call caches each host's size, which writeMessage needs for the
            // length prefix it writes before every host.
            getSerializedSize();
            for (int i = 0; ; i++) {
                if (i >= this.host_.size()) {
                    getUnknownFields().writeTo(output);
                    return;
                }
                output.writeMessage(1, this.host_.get(i));
            }
        }

        /**
         * Keeps the hosts in one of two modes. While hostBuilder_ is null, host_ is a plain list;
         * after the first call that needs nested builders, the list moves into a
         * RepeatedFieldBuilder and host_ becomes null. Every accessor checks hostBuilder_ first.
         * Bit 1 of bitField0_ means host_ is a private ArrayList that may be changed in place.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements UcMOlHost.ol_host_infoOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilder<UcMOlHost.ol_host_dev, UcMOlHost.ol_host_dev.Builder, UcMOlHost.ol_host_devOrBuilder> hostBuilder_;
            private List<UcMOlHost.ol_host_dev> host_ = Collections.emptyList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Copy-on-write: a shared or read-only list, such as the empty default, another
             * message's list taken over by mergeFrom or a list already handed to a built message,
             * is copied into a new ArrayList before the first change.
             */
            private void ensureHostIsMutable() {
                if ((this.bitField0_ & 0x1) != 1) {
                    this.host_ = new ArrayList<>(this.host_);
                    this.bitField0_ |= 1;
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return UcMOlHost.internal_static_ol_host_info_descriptor;
            }

            /**
             * Switches to builder mode: the current list and its mutability flag move into a
             * RepeatedFieldBuilder that reports changes to this builder's parent, and host_ is set
             * to null so no later code uses the stale list.
             */
            private RepeatedFieldBuilder<UcMOlHost.ol_host_dev, UcMOlHost.ol_host_dev.Builder, UcMOlHost.ol_host_devOrBuilder> getHostFieldBuilder() {
                if (this.hostBuilder_ == null) {
                    this.hostBuilder_ = new RepeatedFieldBuilder<>(this.host_, (this.bitField0_ & 0x1) == 1, getParentForChildren(), isClean());
                    this.host_ = null;
                }
                return this.hostBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                // alwaysUseFieldBuilders is a static flag of the base class; when it is on,
                // builder mode starts right away instead of on first demand.
                if (UcMOlHost.ol_host_info.alwaysUseFieldBuilders)
                    getHostFieldBuilder();
            }

            /**
             * Appends the given hosts in iteration order after any existing ones, copying the list
             * first if it is shared.
             */
            public Builder addAllHost(Iterable<? extends UcMOlHost.ol_host_dev> values) {
                if (this.hostBuilder_ == null) {
                    ensureHostIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.host_);
                    onChanged();
                    return this;
                }
                this.hostBuilder_.addAllMessages(values);
                return this;
            }

            /**
             * builderForValue.build() runs immediately, so a host missing a required field throws
             * here rather than when this builder is built.
             */
            public Builder addHost(int index, UcMOlHost.ol_host_dev.Builder builderForValue) {
                if (this.hostBuilder_ == null) {
                    ensureHostIsMutable();
                    this.host_.add(index, builderForValue.build());
                    onChanged();
                    return this;
                }
                this.hostBuilder_.addMessage(index, builderForValue.build());
                return this;
            }

            /**
             * Null is rejected only in list mode; in builder mode RepeatedFieldBuilder.addMessage
             * does its own check.
             */
            public Builder addHost(int index, UcMOlHost.ol_host_dev value) {
                if (this.hostBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    ensureHostIsMutable();
                    this.host_.add(index, value);
                    onChanged();
                    return this;
                }
                this.hostBuilder_.addMessage(index, value);
                return this;
            }

            public Builder addHost(UcMOlHost.ol_host_dev.Builder builderForValue) {
                if (this.hostBuilder_ == null) {
                    ensureHostIsMutable();
                    this.host_.add(builderForValue.build());
                    onChanged();
                    return this;
                }
                this.hostBuilder_.addMessage(builderForValue.build());
                return this;
            }

            public Builder addHost(UcMOlHost.ol_host_dev value) {
                if (this.hostBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    ensureHostIsMutable();
                    this.host_.add(value);
                    onChanged();
                    return this;
                }
                this.hostBuilder_.addMessage(value);
                return this;
            }

            /**
             * Forces builder mode and appends a nested builder that starts from the default host.
             * Edits made to it later are picked up by the next build or buildPartial of this
             * builder.
             */
            public UcMOlHost.ol_host_dev.Builder addHostBuilder() {
                return getHostFieldBuilder().addBuilder(UcMOlHost.ol_host_dev.getDefaultInstance());
            }

            public UcMOlHost.ol_host_dev.Builder addHostBuilder(int index) {
                return getHostFieldBuilder().addBuilder(index, UcMOlHost.ol_host_dev.getDefaultInstance());
            }

            @Override
            public UcMOlHost.ol_host_info build() {
                UcMOlHost.ol_host_info result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            @Override
            public UcMOlHost.ol_host_info buildPartial() {
                // In list mode a private list is wrapped read-only and bit 1 is cleared, so the
                // built message and this builder share the same list and the next edit copies it
                // first. In builder mode the field builder produces the list.
                UcMOlHost.ol_host_info result = new UcMOlHost.ol_host_info(this);
                int fromBitField0_ = this.bitField0_;
                if (this.hostBuilder_ == null) {
                    if ((this.bitField0_ & 0x1) == 1) {
                        this.host_ = Collections.unmodifiableList(this.host_);
                        this.bitField0_ &= -2;
                    }
                    result.host_ = this.host_;
                    onBuilt();
                    return result;
                }
                result.host_ = this.hostBuilder_.build();
                onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                // In list mode the list goes back to the shared empty list; in builder mode the
                // field builder is cleared and stays in place.
                super.clear();
                if (this.hostBuilder_ == null) {
                    this.host_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    return this;
                }
                this.hostBuilder_.clear();
                return this;
            }

            public Builder clearHost() {
                if (this.hostBuilder_ == null) {
                    this.host_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                    return this;
                }
                this.hostBuilder_.clear();
                return this;
            }

            @Override
            public Builder clone() {
                // Builds a partial message and merges it into a fresh builder, so the copy shares
                // the read-only host list until one of them is edited.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public UcMOlHost.ol_host_info getDefaultInstanceForType() {
                return UcMOlHost.ol_host_info.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UcMOlHost.internal_static_ol_host_info_descriptor;
            }

            @Override
            public UcMOlHost.ol_host_dev getHost(int index) {
                if (this.hostBuilder_ == null)
                    return this.host_.get(index);
                return this.hostBuilder_.getMessage(index);
            }

            /**
             * Forces builder mode; the returned nested builder edits the host at that index in
             * place.
             */
            public UcMOlHost.ol_host_dev.Builder getHostBuilder(int index) {
                return getHostFieldBuilder().getBuilder(index);
            }

            public List<UcMOlHost.ol_host_dev.Builder> getHostBuilderList() {
                return getHostFieldBuilder().getBuilderList();
            }

            @Override
            public int getHostCount() {
                if (this.hostBuilder_ == null)
                    return this.host_.size();
                return this.hostBuilder_.getCount();
            }

            @Override
            public List<UcMOlHost.ol_host_dev> getHostList() {
                // In list mode returns a read-only view over the current list, not a snapshot;
                // edits made in place later show through it.
                if (this.hostBuilder_ == null)
                    return Collections.unmodifiableList(this.host_);
                return this.hostBuilder_.getMessageList();
            }

            @Override
            public UcMOlHost.ol_host_devOrBuilder getHostOrBuilder(int index) {
                if (this.hostBuilder_ == null)
                    return this.host_.get(index);
                return this.hostBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends UcMOlHost.ol_host_devOrBuilder> getHostOrBuilderList() {
                if (this.hostBuilder_ != null)
                    return this.hostBuilder_.getMessageOrBuilderList();
                return Collections.unmodifiableList(this.host_);
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UcMOlHost.internal_static_ol_host_info_fieldAccessorTable.ensureFieldAccessorsInitialized(UcMOlHost.ol_host_info.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                // Same rule as the message's isInitialized, checked afresh each time because the
                // list can still change.
                for (int i = 0; ; i++) {
                    if (i >= getHostCount())
                        return true;
                    if (!getHost(i).isInitialized())
                        return false;
                }
            }

            /**
             * Appends other's hosts after the existing ones. When this builder has no hosts yet,
             * it takes over other's read-only list and clears bit 1, so the copy is deferred until
             * the next edit. In builder mode with no elements, the field builder is disposed and
             * the builder returns to list mode, unless alwaysUseFieldBuilders recreates it.
             */
            public Builder mergeFrom(UcMOlHost.ol_host_info other) {
                if (other == UcMOlHost.ol_host_info.getDefaultInstance())
                    return this;
                if (this.hostBuilder_ == null) {
                    if (!other.host_.isEmpty()) {
                        if (this.host_.isEmpty()) {
                            this.host_ = other.host_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureHostIsMutable();
                            this.host_.addAll(other.host_);
                        }
                        onChanged();
                    }
                } else if (!other.host_.isEmpty()) {
                    if (this.hostBuilder_.isEmpty()) {
                        this.hostBuilder_.dispose();
                        this.hostBuilder_ = null;
                        this.host_ = other.host_;
                        this.bitField0_ &= -2;
                        this.hostBuilder_ = UcMOlHost.ol_host_info.alwaysUseFieldBuilders ? getHostFieldBuilder() : null;
                    } else {
                        this.hostBuilder_.addAllMessages(other.host_);
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Merges whatever the parser produced, including a partial message from a failed
                // parse, before any exception leaves the method.
                ol_host_info parsedMessage = null;
                try {
                    parsedMessage = UcMOlHost.ol_host_info.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ol_host_info) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null)
                        this.mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if ((other instanceof UcMOlHost.ol_host_info))
                    return mergeFrom((UcMOlHost.ol_host_info) other);
                super.mergeFrom(other);
                return this;
            }

            /**
             * Shifts later hosts down by one; an index out of range throws from the underlying
             * list or field builder.
             */
            public Builder removeHost(int index) {
                if (this.hostBuilder_ == null) {
                    ensureHostIsMutable();
                    this.host_.remove(index);
                    onChanged();
                    return this;
                }
                this.hostBuilder_.remove(index);
                return this;
            }

            /**
             * Builds the nested builder immediately, so a host missing required fields throws
             * here.
             */
            public Builder setHost(int index, UcMOlHost.ol_host_dev.Builder builderForValue) {
                if (this.hostBuilder_ == null) {
                    ensureHostIsMutable();
                    this.host_.set(index, builderForValue.build());
                    onChanged();
                    return this;
                }
                this.hostBuilder_.setMessage(index, builderForValue.build());
                return this;
            }

            public Builder setHost(int index, UcMOlHost.ol_host_dev value) {
                if (this.hostBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    ensureHostIsMutable();
                    this.host_.set(index, value);
                    onChanged();
                    return this;
                }
                this.hostBuilder_.setMessage(index, value);
                return this;
            }
        }
    }

    /**
     * Read view of the three traffic fields, shared by flow_info_msg and its Builder.
     */
    public interface flow_info_msgOrBuilder extends MessageOrBuilder {
        long getDownBytes();

        long getTime();

        long getUpBytes();

        boolean hasDownBytes();

        boolean hasTime();

        boolean hasUpBytes();
    }

    /**
     * One traffic sample with three int64 fields: up bytes (field 1), down bytes (field 2) and
     * time (field 3). isInitialized requires all three, so a sample missing any of them makes the
     * enclosing host_info_single_msg fail its own check too.
     */
    public static final class flow_info_msg extends
            GeneratedMessage
            implements flow_info_msgOrBuilder {
        // Use flow_info_msg.newBuilder() to construct.
        private flow_info_msg(GeneratedMessage.Builder<?>
                                      builder) {
            super(builder);
            // Takes the builder's unknown fields; buildPartial sets the values and bits right
            // after this returns.
            this.unknownFields = builder.getUnknownFields();
        }

        private flow_info_msg(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Assigned in the static block near the end of the class, after PARSER has been created.
         */
        private static final flow_info_msg defaultInstance;

        public static flow_info_msg getDefaultInstance() {
            return defaultInstance;
        }

        public flow_info_msg getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        // Reads tagged fields until the end of input; unknown tags are kept.
        private flow_info_msg(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Sets every field to 0 first, so a field missing from the input reads as 0 while its
            // has method stays false.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // 8 = (1 << 3) | 0: up bytes as a varint. A negative int64 such as -1
                            // takes 10 bytes on the wire.
                            bitField0_ |= 0x00000001;
                            upBytes_ = input.readInt64();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            // 16 = (2 << 3) | 0: down bytes.
                            downBytes_ = input.readInt64();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            // 24 = (3 << 3) | 0: time; a repeated field 3 overwrites the earlier
                            // value.
                            time_ = input.readInt64();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return UcMOlHost.internal_static_flow_info_msg_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return UcMOlHost.internal_static_flow_info_msg_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(flow_info_msg.class, Builder.class);
        }

        /**
         * Presence bits 1, 2 and 4 for fields 1, 2 and 3.
         */
        private int bitField0_;
        public static final int UP_BYTES_FIELD_NUMBER = 1;
        private long upBytes_;

        public boolean hasUpBytes() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public long getUpBytes() {
            return upBytes_;
        }

        public static final int DOWN_BYTES_FIELD_NUMBER = 2;
        private long downBytes_;

        public boolean hasDownBytes() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public long getDownBytes() {
            return downBytes_;
        }

        public static final int TIME_FIELD_NUMBER = 3;
        private long time_;

        public boolean hasTime() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public long getTime() {
            return time_;
        }

        private void initFields() {
            upBytes_ = 0L;
            downBytes_ = 0L;
            time_ = 0L;
        }

        private byte memoizedIsInitialized = -1;

        /**
         * All three fields are required. For example, a sample holding up bytes and time but no
         * down bytes fails at the second test and stores 0, so later calls return false at once.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasUpBytes()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDownBytes()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            // Caches the size first, then writes the three fields in field-number order and the
            // unknown fields last.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, upBytes_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, downBytes_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt64(3, time_);
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            // A field that is set counts even when it holds zero. Example: up bytes 300, down
            // bytes 0 and time 1 cost a tag byte plus a varint each, and 300 needs 2 varint bytes,
            // so the total is 3 + 2 + 2 = 7.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, upBytes_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, downBytes_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, time_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static flow_info_msg parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static flow_info_msg parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static flow_info_msg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static flow_info_msg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static flow_info_msg parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static flow_info_msg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static flow_info_msg parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static flow_info_msg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static flow_info_msg parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static flow_info_msg parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public Parser<flow_info_msg> getParserForType() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(flow_info_msg prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Single entry point for every parseFrom and parseDelimitedFrom of this class;
         * parsePartialFrom runs the stream constructor without checking required fields.
         */
        public static Parser<flow_info_msg> PARSER =
                new com.google.protobuf.AbstractParser<flow_info_msg>() {
                    public flow_info_msg parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new flow_info_msg(input, extensionRegistry);
                    }
                };

        static {
            // Creates the empty default and zeroes its fields; nothing in this class uses
            // defaultInstance before this point in static initialization.
            defaultInstance = new flow_info_msg(true);
            defaultInstance.initFields();
        }


        /**
         * Holds three longs and their presence bits, using the same bit layout as the message, so
         * buildPartial copies bits one to one.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements flow_info_msgOrBuilder {
            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return UcMOlHost.internal_static_flow_info_msg_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UcMOlHost.internal_static_flow_info_msg_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(flow_info_msg.class, Builder.class);
            }

            // Construct using com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMOlHost.flow_info_msg.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // The empty branch exists because this message has no nested message fields, so
                // there is no field builder to create.
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                // super.clear resets the unknown fields; each value returns to 0 and each bit is
                // cleared, so build then throws until all three fields are set again.
                super.clear();
                upBytes_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                downBytes_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                time_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return flow_info_msg.getDescriptor();
            }

            public flow_info_msg getDefaultInstanceForType() {
                return flow_info_msg.getDefaultInstance();
            }

            public flow_info_msg build() {
                // Throws when any of the three fields is unset, for example after setUpBytes and
                // setTime without setDownBytes.
                flow_info_msg result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public flow_info_msg buildPartial() {
                // Copies every value and only the bits that are set, without checking that all
                // three are present.
                flow_info_msg result = new flow_info_msg(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.upBytes_ = upBytes_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.downBytes_ = downBytes_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.time_ = time_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof flow_info_msg) {
                    return mergeFrom((flow_info_msg) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overwrites each field that is set in other. For example, merging a sample with only
             * time = 5 into a builder holding all three fields keeps up and down bytes and
             * replaces time.
             */
            public Builder mergeFrom(flow_info_msg other) {
                if (other == flow_info_msg.getDefaultInstance()) return this;
                if (other.hasUpBytes()) {
                    setUpBytes(other.getUpBytes());
                }
                if (other.hasDownBytes()) {
                    setDownBytes(other.getDownBytes());
                }
                if (other.hasTime()) {
                    setTime(other.getTime());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same three-field rule as the message's check, without a cache.
             */
            public final boolean isInitialized() {
                if (!hasUpBytes()) {

                    return false;
                }
                if (!hasDownBytes()) {

                    return false;
                }
                if (!hasTime()) {

                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A parse failure still merges the partial sample in the finally block before the
                // exception propagates.
                flow_info_msg parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (flow_info_msg) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private long upBytes_;

            public boolean hasUpBytes() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public long getUpBytes() {
                return upBytes_;
            }

            /**
             * Marks the field set even for 0, so writeTo emits it.
             */
            public Builder setUpBytes(long value) {
                bitField0_ |= 0x00000001;
                upBytes_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears the bit as well as the value, so build throws until the field is set again.
             */
            public Builder clearUpBytes() {
                bitField0_ = (bitField0_ & ~0x00000001);
                upBytes_ = 0L;
                onChanged();
                return this;
            }

            private long downBytes_;

            public boolean hasDownBytes() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public long getDownBytes() {
                return downBytes_;
            }

            public Builder setDownBytes(long value) {
                bitField0_ |= 0x00000002;
                downBytes_ = value;
                onChanged();
                return this;
            }

            public Builder clearDownBytes() {
                bitField0_ = (bitField0_ & ~0x00000002);
                downBytes_ = 0L;
                onChanged();
                return this;
            }

            private long time_;

            public boolean hasTime() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public long getTime() {
                return time_;
            }

            public Builder setTime(long value) {
                bitField0_ |= 0x00000004;
                time_ = value;
                onChanged();
                return this;
            }

            public Builder clearTime() {
                bitField0_ = (bitField0_ & ~0x00000004);
                time_ = 0L;
                onChanged();
                return this;
            }
        }
    }

    /**
     * Read view of one host entry, shared by host_info_single_msg and its Builder; the basic info
     * and QoS rule getters return the default instance when the field is absent.
     */
    public interface host_info_single_msgOrBuilder extends MessageOrBuilder {
        ol_host_dev getBasicInfo();

        ol_host_devOrBuilder getBasicInfoOrBuilder();

        flow_info_msg getFlowInfo(int i);

        int getFlowInfoCount();

        List<flow_info_msg> getFlowInfoList();

        flow_info_msgOrBuilder getFlowInfoOrBuilder(int i);

        List<? extends flow_info_msgOrBuilder> getFlowInfoOrBuilderList();

        UcMHandQos.qos_rule_single getQosRule();

        UcMHandQos.qos_rule_singleOrBuilder getQosRuleOrBuilder();

        boolean hasBasicInfo();

        boolean hasQosRule();
    }

    /**
     * Pairs one host record (field 1) with an optional QoS rule from UcMHandQos (field 2) and any
     * number of traffic samples (field 3). Neither nested message is required here, but one that
     * is present must itself be initialized, and so must every sample.
     */
    public static final class host_info_single_msg extends GeneratedMessage implements host_info_single_msgOrBuilder {
        public static final int BASIC_INFO_FIELD_NUMBER = 1;
        public static final int FLOW_INFO_FIELD_NUMBER = 3;
        public static final int QOS_RULE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        public static Parser<host_info_single_msg> PARSER = new AbstractParser<host_info_single_msg>() {
            @Override
            public host_info_single_msg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new host_info_single_msg(input, extensionRegistry);
            }
        };
        private static final host_info_single_msg defaultInstance = new host_info_single_msg(true);
        /**
         * Caches are set to -1 in every constructor because these fields have no initializer.
         */
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        /**
         * Holds the default instance until set; hasBasicInfo tells a field set to the default
         * value apart from an absent one.
         */
        private ol_host_dev basicInfo_;
        private int bitField0_;
        private UcMHandQos.qos_rule_single qosRule_;
        private List<flow_info_msg> flowInfo_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private host_info_single_msg(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();
            // bit 4 is set once flowInfo_ holds a mutable list filled during parsing
            int mutableBits = 0;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // If field 1 appears twice, the second copy is merged into the first
                        // through a builder, so fields set only in the first survive; for example,
                        // a first copy with ip and a second with mac yield one record with both.
                        case 10: {
                            ol_host_dev.Builder builder;
                            if ((bitField0_ & 1) == 1) {
                                builder = basicInfo_.toBuilder();
                            } else {
                                builder = null;
                            }
                            basicInfo_ = input.readMessage(ol_host_dev.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(basicInfo_);
                                basicInfo_ = builder.buildPartial();
                            }
                            bitField0_ |= 1;
                            break;
                        }
                        // Same merge-on-repeat rule for the QoS rule, using its own builder; bit 2
                        // records that it was present.
                        case 18: {
                            UcMHandQos.qos_rule_single.Builder builder;
                            if ((bitField0_ & 2) == 2) {
                                builder = qosRule_.toBuilder();
                            } else {
                                builder = null;
                            }
                            qosRule_ = input.readMessage(UcMHandQos.qos_rule_single.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(qosRule_);
                                qosRule_ = builder.buildPartial();
                            }
                            bitField0_ |= 2;
                            break;
                        }
                        // 26 = (3 << 3) | 2: each occurrence appends one sample to the list, in
                        // wire order.
                        case 26:
                            if ((mutableBits & 4) != 4) {
                                flowInfo_ = new ArrayList<>();
                                mutableBits |= 4;
                            }
                            flowInfo_.add(input.readMessage(flow_info_msg.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes the sample list before the message is handed out, on success and on
                // failure.
                if ((mutableBits & 4) == 4) {
                    flowInfo_ = Collections.unmodifiableList(flowInfo_);
                }
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        private host_info_single_msg(GeneratedMessage.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            // Takes the builder's unknown fields; buildPartial assigns the three fields and
            // bitField0_ afterwards.
            unknownFields = builder.getUnknownFields();
        }

        private host_info_single_msg(boolean noInit) {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static host_info_single_msg getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return UcMOlHost.internal_static_host_info_single_msg_descriptor;
        }

        private void initFields() {
            // Calls the nested classes' getDefaultInstance, so the static block that runs this on
            // defaultInstance triggers their class initialization first.
            basicInfo_ = ol_host_dev.getDefaultInstance();
            qosRule_ = UcMHandQos.qos_rule_single.getDefaultInstance();
            flowInfo_ = Collections.emptyList();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(host_info_single_msg prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static host_info_single_msg parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static host_info_single_msg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static host_info_single_msg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static host_info_single_msg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static host_info_single_msg parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static host_info_single_msg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static host_info_single_msg parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static host_info_single_msg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static host_info_single_msg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static host_info_single_msg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public ol_host_dev getBasicInfo() {
            return basicInfo_;
        }

        @Override
        public ol_host_devOrBuilder getBasicInfoOrBuilder() {
            return basicInfo_;
        }

        @Override
        public host_info_single_msg getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public flow_info_msg getFlowInfo(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to getFlowInfoCount() - 1.
            return flowInfo_.get(index);
        }

        @Override
        public int getFlowInfoCount() {
            return flowInfo_.size();
        }

        @Override
        public List<flow_info_msg> getFlowInfoList() {
            // Returns the internal read-only list itself, not a copy.
            return flowInfo_;
        }

        @Override
        public flow_info_msgOrBuilder getFlowInfoOrBuilder(int index) {
            return flowInfo_.get(index);
        }

        @Override
        public List<? extends flow_info_msgOrBuilder> getFlowInfoOrBuilderList() {
            return flowInfo_;
        }

        @Override
        public Parser<host_info_single_msg> getParserForType() {
            return PARSER;
        }

        @Override
        public UcMHandQos.qos_rule_single getQosRule() {
            return qosRule_;
        }

        @Override
        public UcMHandQos.qos_rule_singleOrBuilder getQosRuleOrBuilder() {
            return qosRule_;
        }

        @Override
        public int getSerializedSize() {
            // Adds the optional sub-messages, then each sample, then unknown fields. A nested
            // message costs a tag byte, a length varint and its own size: basic info of 30 bytes
            // plus two samples of 7 bytes give (1 + 1 + 30) + 2 × (1 + 1 + 7) = 50 when no QoS
            // rule is set.
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                int total;
                if ((bitField0_ & 1) == 1) {
                    total = CodedOutputStream.computeMessageSize(1, basicInfo_) + 0;
                } else {
                    total = 0;
                }
                if ((bitField0_ & 2) == 2) {
                    total += CodedOutputStream.computeMessageSize(2, qosRule_);
                }
                for (int i = 0; i < flowInfo_.size(); i++) {
                    total = CodedOutputStream.computeMessageSize(3, flowInfo_.get(i)) + total;
                }
                size = getUnknownFields().getSerializedSize() + total;
                this.memoizedSerializedSize = size;
            }
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public boolean hasBasicInfo() {
            return (bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasQosRule() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UcMOlHost.internal_static_host_info_single_msg_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(host_info_single_msg.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // Absent nested fields pass; only present ones and every sample are checked, in the
            // order basic info, QoS rule, samples, and the first failure is cached as 0.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (hasBasicInfo() && !getBasicInfo().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasQosRule() && !getQosRule().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getFlowInfoCount(); i++) {
                if (!getFlowInfo(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The getSerializedSize call caches every nested size, which writeMessage needs for
            // each length prefix; fields are written in field-number order with the unknown fields
            // last.
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                output.writeMessage(1, basicInfo_);
            }
            if ((bitField0_ & 2) == 2) {
                output.writeMessage(2, qosRule_);
            }
            for (int i = 0; i < flowInfo_.size(); i++) {
                output.writeMessage(3, flowInfo_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Each of the three fields has two storage modes: a plain value or list, and a field
         * builder created on demand by the getXFieldBuilder methods. Once a field builder exists,
         * the plain field is set to null and every read of that field goes through the field
         * builder.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements host_info_single_msgOrBuilder {
            private SingleFieldBuilder<ol_host_dev, ol_host_dev.Builder, ol_host_devOrBuilder> basicInfoBuilder_;
            // Bit 1: basicInfo set, bit 2: qosRule set, bit 4: flowInfo_ is a private mutable copy.
            private int bitField0_;
            private RepeatedFieldBuilder<flow_info_msg, flow_info_msg.Builder, flow_info_msgOrBuilder> flowInfoBuilder_;
            private SingleFieldBuilderV3<UcMHandQos.qos_rule_single, UcMHandQos.qos_rule_single.Builder, UcMHandQos.qos_rule_singleOrBuilder> qosRuleBuilder_;
            private ol_host_dev basicInfo_ = ol_host_dev.getDefaultInstance();
            private UcMHandQos.qos_rule_single qosRule_ = UcMHandQos.qos_rule_single.getDefaultInstance();
            private List<flow_info_msg> flowInfo_ = Collections.emptyList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return UcMOlHost.internal_static_host_info_single_msg_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UcMOlHost.internal_static_host_info_single_msg_fieldAccessorTable.ensureFieldAccessorsInitialized(host_info_single_msg.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                // With the base class's alwaysUseFieldBuilders flag on, all three field builders
                // are created up front; otherwise they appear only when a nested builder is
                // requested.
                if (host_info_single_msg.alwaysUseFieldBuilders) {
                    getBasicInfoFieldBuilder();
                    getQosRuleFieldBuilder();
                    getFlowInfoFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // -2, -3 and -5 are ~1, ~2 and ~4, each clearing a single bit: basic info set, QoS
                // rule set, and the private-list flag.
                super.clear();
                if (this.basicInfoBuilder_ == null) {
                    this.basicInfo_ = ol_host_dev.getDefaultInstance();
                } else {
                    this.basicInfoBuilder_.clear();
                }
                this.bitField0_ &= -2;
                if (this.qosRuleBuilder_ == null) {
                    this.qosRule_ = UcMHandQos.qos_rule_single.getDefaultInstance();
                } else {
                    this.qosRuleBuilder_.clear();
                }
                this.bitField0_ &= -3;
                if (this.flowInfoBuilder_ == null) {
                    this.flowInfo_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    this.flowInfoBuilder_.clear();
                }
                return this;
            }

            @Override
            public Builder clone() {
                // The copy shares the read-only sample list with the built message until either
                // side is edited.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UcMOlHost.internal_static_host_info_single_msg_descriptor;
            }

            @Override
            public host_info_single_msg getDefaultInstanceForType() {
                return host_info_single_msg.getDefaultInstance();
            }

            @Override
            public host_info_single_msg build() {
                // Throws when a present nested message or any sample is missing its own required
                // fields.
                host_info_single_msg result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public host_info_single_msg buildPartial() {
                // Presence bits 1 and 2 are copied to the message; bit 4 is a builder-only flag
                // and never reaches it. In list mode the samples are frozen and shared with the
                // result, and clearing bit 4 makes the next edit copy them first.
                host_info_single_msg result = new host_info_single_msg(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                if (this.basicInfoBuilder_ == null) {
                    result.basicInfo_ = this.basicInfo_;
                } else {
                    result.basicInfo_ = this.basicInfoBuilder_.build();
                }
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                if (this.qosRuleBuilder_ == null) {
                    result.qosRule_ = this.qosRule_;
                } else {
                    result.qosRule_ = this.qosRuleBuilder_.build();
                }
                if (this.flowInfoBuilder_ == null) {
                    if ((this.bitField0_ & 4) == 4) {
                        this.flowInfo_ = Collections.unmodifiableList(this.flowInfo_);
                        this.bitField0_ &= -5;
                    }
                    result.flowInfo_ = this.flowInfo_;
                } else {
                    result.flowInfo_ = this.flowInfoBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof host_info_single_msg) {
                    return mergeFrom((host_info_single_msg) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Nested messages are merged rather than replaced: mergeBasicInfo and mergeQosRule
             * combine field by field. Samples from other are appended after the existing ones, and
             * other's read-only list is taken over when this builder has none.
             */
            public Builder mergeFrom(host_info_single_msg other) {
                if (other == host_info_single_msg.getDefaultInstance()) {
                    return this;
                }
                if (other.hasBasicInfo()) {
                    mergeBasicInfo(other.getBasicInfo());
                }
                if (other.hasQosRule()) {
                    mergeQosRule(other.getQosRule());
                }
                if (this.flowInfoBuilder_ == null) {
                    if (!other.flowInfo_.isEmpty()) {
                        if (this.flowInfo_.isEmpty()) {
                            this.flowInfo_ = other.flowInfo_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureFlowInfoIsMutable();
                            this.flowInfo_.addAll(other.flowInfo_);
                        }
                        onChanged();
                    }
                } else if (!other.flowInfo_.isEmpty()) {
                    if (this.flowInfoBuilder_.isEmpty()) {
                        this.flowInfoBuilder_.dispose();
                        this.flowInfoBuilder_ = null;
                        this.flowInfo_ = other.flowInfo_;
                        this.bitField0_ &= -5;
                        this.flowInfoBuilder_ = host_info_single_msg.alwaysUseFieldBuilders ? getFlowInfoFieldBuilder() : null;
                    } else {
                        this.flowInfoBuilder_.addAllMessages(other.flowInfo_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Nested checks run on every call, so a change made through a nested builder is
                // seen at once.
                if (!hasBasicInfo() || getBasicInfo().isInitialized()) {
                    if (!hasQosRule() || getQosRule().isInitialized()) {
                        for (int i = 0; i < getFlowInfoCount(); i++) {
                            if (!getFlowInfo(i).isInitialized()) {
                                return false;
                            }
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                host_info_single_msg parsedMessage = null;
                try {
                    // A failed parse still merges the partial entry in the finally block before
                    // the exception propagates.
                    parsedMessage = host_info_single_msg.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Merge whatever was read before the failure, then rethrow.
                    parsedMessage = (host_info_single_msg) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasBasicInfo() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public ol_host_dev getBasicInfo() {
                if (this.basicInfoBuilder_ == null) {
                    return this.basicInfo_;
                }
                return this.basicInfoBuilder_.getMessage();
            }

            /**
             * In builder mode the null check is left to the field builder; the presence bit is set
             * after either path.
             */
            public Builder setBasicInfo(ol_host_dev value) {
                if (this.basicInfoBuilder_ != null) {
                    this.basicInfoBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.basicInfo_ = value;
                    onChanged();
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * builderForValue.build() runs first, so a host missing required fields throws here.
             */
            public Builder setBasicInfo(ol_host_dev.Builder builderForValue) {
                if (this.basicInfoBuilder_ == null) {
                    this.basicInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.basicInfoBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * If a value other than the default is already set, the two are combined through
             * ol_host_dev's builder with buildPartial, so the result can still lack required
             * fields until build checks it. Otherwise value simply replaces the current one. The
             * identity test against the default instance avoids a pointless merge when nothing has
             * really been stored.
             */
            public Builder mergeBasicInfo(ol_host_dev value) {
                if (this.basicInfoBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1 && this.basicInfo_ != ol_host_dev.getDefaultInstance()) {
                        this.basicInfo_ = ol_host_dev.newBuilder(this.basicInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.basicInfo_ = value;
                    }
                    onChanged();
                } else {
                    this.basicInfoBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Resets to the default and clears bit 1, so writeTo leaves field 1 out.
             */
            public Builder clearBasicInfo() {
                if (this.basicInfoBuilder_ == null) {
                    this.basicInfo_ = ol_host_dev.getDefaultInstance();
                    onChanged();
                } else {
                    this.basicInfoBuilder_.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Marks the field as set even if the returned builder is never edited, so an empty
             * basic info is written and hasBasicInfo reports true.
             */
            public ol_host_dev.Builder getBasicInfoBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return getBasicInfoFieldBuilder().getBuilder();
            }

            @Override
            public ol_host_devOrBuilder getBasicInfoOrBuilder() {
                if (this.basicInfoBuilder_ != null) {
                    return this.basicInfoBuilder_.getMessageOrBuilder();
                }
                return this.basicInfo_;
            }

            /**
             * Seeds the field builder with the current value and sets basicInfo_ to null; from
             * then on getBasicInfo, getBasicInfoOrBuilder and buildPartial read through the field
             * builder.
             */
            private SingleFieldBuilder<ol_host_dev, ol_host_dev.Builder, ol_host_devOrBuilder> getBasicInfoFieldBuilder() {
                if (this.basicInfoBuilder_ == null) {
                    this.basicInfoBuilder_ = new SingleFieldBuilder<>(getBasicInfo(), getParentForChildren(), isClean());
                    this.basicInfo_ = null;
                }
                return this.basicInfoBuilder_;
            }

            @Override
            public boolean hasQosRule() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public UcMHandQos.qos_rule_single getQosRule() {
                if (this.qosRuleBuilder_ == null) {
                    return this.qosRule_;
                }
                return this.qosRuleBuilder_.getMessage();
            }

            public Builder setQosRule(UcMHandQos.qos_rule_single value) {
                if (this.qosRuleBuilder_ != null) {
                    this.qosRuleBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.qosRule_ = value;
                    onChanged();
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setQosRule(UcMHandQos.qos_rule_single.Builder builderForValue) {
                if (this.qosRuleBuilder_ == null) {
                    this.qosRule_ = builderForValue.build();
                    onChanged();
                } else {
                    this.qosRuleBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Same combine-or-replace rule as mergeBasicInfo, applied through the QoS rule's own
             * builder.
             */
            public Builder mergeQosRule(UcMHandQos.qos_rule_single value) {
                if (this.qosRuleBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2 && this.qosRule_ != UcMHandQos.qos_rule_single.getDefaultInstance()) {
                        this.qosRule_ = UcMHandQos.qos_rule_single.newBuilder(this.qosRule_).mergeFrom(value).buildPartial();
                    } else {
                        this.qosRule_ = value;
                    }
                    onChanged();
                } else {
                    this.qosRuleBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearQosRule() {
                if (this.qosRuleBuilder_ == null) {
                    this.qosRule_ = UcMHandQos.qos_rule_single.getDefaultInstance();
                    onChanged();
                } else {
                    this.qosRuleBuilder_.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Sets bit 2 before handing out the nested builder, so the QoS rule counts as present
             * even if it is never edited.
             */
            public UcMHandQos.qos_rule_single.Builder getQosRuleBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return getQosRuleFieldBuilder().getBuilder();
            }

            @Override
            public UcMHandQos.qos_rule_singleOrBuilder getQosRuleOrBuilder() {
                if (this.qosRuleBuilder_ != null) {
                    return this.qosRuleBuilder_.getMessageOrBuilder();
                }
                return this.qosRule_;
            }

            /**
             * Same one-time switch as getBasicInfoFieldBuilder, for the QoS rule.
             */
            private SingleFieldBuilderV3<UcMHandQos.qos_rule_single, UcMHandQos.qos_rule_single.Builder, UcMHandQos.qos_rule_singleOrBuilder> getQosRuleFieldBuilder() {
                if (this.qosRuleBuilder_ == null) {
                    this.qosRuleBuilder_ = new SingleFieldBuilderV3<>(getQosRule(), getParentForChildren(), isClean());
                    this.qosRule_ = null;
                }
                return this.qosRuleBuilder_;
            }

            /**
             * Bit 4 clear means flowInfo_ may be shared with a built message or with another
             * message, so it is copied into a new ArrayList before the first change.
             */
            private void ensureFlowInfoIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.flowInfo_ = new ArrayList<>(this.flowInfo_);
                    this.bitField0_ |= 4;
                }
            }

            @Override
            public List<flow_info_msg> getFlowInfoList() {
                if (this.flowInfoBuilder_ == null) {
                    return Collections.unmodifiableList(this.flowInfo_);
                }
                return this.flowInfoBuilder_.getMessageList();
            }

            @Override
            public int getFlowInfoCount() {
                if (this.flowInfoBuilder_ == null) {
                    return this.flowInfo_.size();
                }
                return this.flowInfoBuilder_.getCount();
            }

            @Override
            public flow_info_msg getFlowInfo(int index) {
                if (this.flowInfoBuilder_ == null) {
                    return this.flowInfo_.get(index);
                }
                return this.flowInfoBuilder_.getMessage(index);
            }

            /**
             * Replaces the sample at index; an index out of range throws from the list or the
             * field builder.
             */
            public Builder setFlowInfo(int index, flow_info_msg value) {
                if (this.flowInfoBuilder_ != null) {
                    this.flowInfoBuilder_.setMessage(index, value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureFlowInfoIsMutable();
                    this.flowInfo_.set(index, value);
                    onChanged();
                }
                return this;
            }

            public Builder setFlowInfo(int index, flow_info_msg.Builder builderForValue) {
                if (this.flowInfoBuilder_ == null) {
                    ensureFlowInfoIsMutable();
                    this.flowInfo_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.flowInfoBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Null is rejected in list mode before the list is copied, so a failing call leaves
             * the builder unchanged.
             */
            public Builder addFlowInfo(flow_info_msg value) {
                if (this.flowInfoBuilder_ != null) {
                    this.flowInfoBuilder_.addMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureFlowInfoIsMutable();
                    this.flowInfo_.add(value);
                    onChanged();
                }
                return this;
            }

            public Builder addFlowInfo(int index, flow_info_msg value) {
                if (this.flowInfoBuilder_ != null) {
                    this.flowInfoBuilder_.addMessage(index, value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureFlowInfoIsMutable();
                    this.flowInfo_.add(index, value);
                    onChanged();
                }
                return this;
            }

            /**
             * builderForValue.build() throws if the sample lacks any of its three required fields.
             */
            public Builder addFlowInfo(flow_info_msg.Builder builderForValue) {
                if (this.flowInfoBuilder_ == null) {
                    ensureFlowInfoIsMutable();
                    this.flowInfo_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.flowInfoBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addFlowInfo(int index, flow_info_msg.Builder builderForValue) {
                if (this.flowInfoBuilder_ == null) {
                    ensureFlowInfoIsMutable();
                    this.flowInfo_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.flowInfoBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends in iteration order after any existing samples.
             */
            public Builder addAllFlowInfo(Iterable<? extends flow_info_msg> values) {
                if (this.flowInfoBuilder_ == null) {
                    ensureFlowInfoIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.flowInfo_);
                    onChanged();
                } else {
                    this.flowInfoBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * In list mode goes back to the shared empty list and clears bit 4; in builder mode
             * the field builder is emptied.
             */
            public Builder clearFlowInfo() {
                if (this.flowInfoBuilder_ == null) {
                    this.flowInfo_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    onChanged();
                } else {
                    this.flowInfoBuilder_.clear();
                }
                return this;
            }

            public Builder removeFlowInfo(int index) {
                if (this.flowInfoBuilder_ == null) {
                    ensureFlowInfoIsMutable();
                    this.flowInfo_.remove(index);
                    onChanged();
                } else {
                    this.flowInfoBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches to builder mode; the returned builder edits the sample at index in place.
             */
            public flow_info_msg.Builder getFlowInfoBuilder(int index) {
                return getFlowInfoFieldBuilder().getBuilder(index);
            }

            @Override
            public flow_info_msgOrBuilder getFlowInfoOrBuilder(int index) {
                if (this.flowInfoBuilder_ == null) {
                    return this.flowInfo_.get(index);
                }
                return this.flowInfoBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends flow_info_msgOrBuilder> getFlowInfoOrBuilderList() {
                if (this.flowInfoBuilder_ != null) {
                    return this.flowInfoBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.flowInfo_);
            }

            public flow_info_msg.Builder addFlowInfoBuilder() {
                return getFlowInfoFieldBuilder().addBuilder(flow_info_msg.getDefaultInstance());
            }

            public flow_info_msg.Builder addFlowInfoBuilder(int index) {
                return getFlowInfoFieldBuilder().addBuilder(index, flow_info_msg.getDefaultInstance());
            }

            public List<flow_info_msg.Builder> getFlowInfoBuilderList() {
                return getFlowInfoFieldBuilder().getBuilderList();
            }

            /**
             * Passes whether flowInfo_ is a private mutable list, so the field builder knows if it
             * may change it in place or must copy it first.
             */
            private RepeatedFieldBuilder<flow_info_msg, flow_info_msg.Builder, flow_info_msgOrBuilder> getFlowInfoFieldBuilder() {
                if (this.flowInfoBuilder_ == null) {
                    this.flowInfoBuilder_ = new RepeatedFieldBuilder<>(this.flowInfo_, (this.bitField0_ & 4) == 4, getParentForChildren(), isClean());
                    this.flowInfo_ = null;
                }
                return this.flowInfoBuilder_;
            }
        }
    }
    /**
     * Read view of the host entry list, shared by host_info_msg and its Builder.
     */
    public interface host_info_msgOrBuilder
            extends MessageOrBuilder {

        host_info_single_msg getHostInfo(int index);

        int getHostInfoCount();

        java.util.List<host_info_single_msg> getHostInfoList();

        host_info_single_msgOrBuilder getHostInfoOrBuilder(
                int index);

        java.util.List<? extends host_info_single_msgOrBuilder>
        getHostInfoOrBuilderList();
    }

    /**
     * Top-level list of host_info_single_msg entries under field 1. It has the same structure as
     * ol_host_info but holds host entries with their QoS rule and samples; it is initialized only
     * when every entry is.
     */
    public static final class host_info_msg extends GeneratedMessage implements host_info_msgOrBuilder {
        public static final int HOST_INFO_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        public static Parser<host_info_msg> PARSER = new AbstractParser<host_info_msg>() {
            @Override
            public host_info_msg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new host_info_msg(input, extensionRegistry);
            }
        };
        private static final host_info_msg defaultInstance = new host_info_msg(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private List<host_info_single_msg> hostInfo_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private host_info_msg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            // Bit 1 records that hostInfo_ has been replaced by a new ArrayList that the loop may
            // append to.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFieldSetBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // field 1 (host_info), length-delimited
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.hostInfo_ = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            // Each entry is parsed from its own length-delimited slice with
                            // host_info_single_msg.PARSER, so an entry's repeated nested fields
                            // merge only within that entry.
                            this.hostInfo_.add(input.readMessage(host_info_single_msg.PARSER, extensionRegistry));
                            break;
                        default:
                            if (parseUnknownField(input, unknownFieldSetBuilder, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes the list before the message is handed out, including on failure.
                if ((mutable_bitField0_ & 1) == 1) {
                    this.hostInfo_ = Collections.unmodifiableList(this.hostInfo_);
                }
                this.unknownFields = unknownFieldSetBuilder.build();
                makeExtensionsImmutable();
            }
        }

        private host_info_msg(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private host_info_msg(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static host_info_msg getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return UcMOlHost.internal_static_host_info_msg_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UcMOlHost.internal_static_host_info_msg_fieldAccessorTable.ensureFieldAccessorsInitialized(host_info_msg.class, Builder.class);
        }

        @Override
        public Parser<host_info_msg> getParserForType() {
            return PARSER;
        }

        @Override
        public List<host_info_single_msg> getHostInfoList() {
            // Returns the internal read-only list itself, not a copy.
            return this.hostInfo_;
        }

        @Override
        public List<? extends host_info_single_msgOrBuilder> getHostInfoOrBuilderList() {
            return this.hostInfo_;
        }

        @Override
        public int getHostInfoCount() {
            return this.hostInfo_.size();
        }

        @Override
        public host_info_single_msg getHostInfo(int index) {
            return this.hostInfo_.get(index);
        }

        @Override
        public host_info_single_msgOrBuilder getHostInfoOrBuilder(int index) {
            return this.hostInfo_.get(index);
        }

        private void initFields() {
            this.hostInfo_ = Collections.emptyList();
        }

        @Override
        public final boolean isInitialized() {
            // Checks entries in order and stops at the first one that is not initialized, caching
            // the answer.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            for (int i = 0; i < getHostInfoCount(); i++) {
                if (!getHostInfo(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The getSerializedSize call caches every entry's size for the length prefixes written
            // below.
            getSerializedSize();
            for (int i = 0; i < this.hostInfo_.size(); i++) {
                output.writeMessage(1, this.hostInfo_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Each entry costs a tag byte, a length varint and its own size. Two entries of 50 and
            // 130 bytes give (1 + 1 + 50) + (1 + 2 + 130) = 185; the second length needs two
            // varint bytes because 130 is above 127.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.hostInfo_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.hostInfo_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static host_info_msg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static host_info_msg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static host_info_msg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static host_info_msg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static host_info_msg parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static host_info_msg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static host_info_msg parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static host_info_msg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static host_info_msg parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static host_info_msg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(host_info_msg prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public host_info_msg getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Same two storage modes as the other list builders: hostInfo_ while hostInfoBuilder_ is
         * null, the field builder afterwards, with bit 1 meaning hostInfo_ is a private mutable
         * list.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements host_info_msgOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilder<host_info_single_msg, host_info_single_msg.Builder, host_info_single_msgOrBuilder> hostInfoBuilder_;
            private List<host_info_single_msg> hostInfo_;

            private Builder() {
                // Both constructors set the list explicitly, because this field has no
                // initializer.
                this.hostInfo_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.hostInfo_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return UcMOlHost.internal_static_host_info_msg_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UcMOlHost.internal_static_host_info_msg_fieldAccessorTable.ensureFieldAccessorsInitialized(host_info_msg.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (host_info_msg.alwaysUseFieldBuilders) {
                    getHostInfoFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                // In list mode goes back to the shared empty list; in builder mode the field
                // builder is emptied.
                if (this.hostInfoBuilder_ == null) {
                    this.hostInfo_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.hostInfoBuilder_.clear();
                }
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return UcMOlHost.internal_static_host_info_msg_descriptor;
            }

            @Override
            public host_info_msg getDefaultInstanceForType() {
                return host_info_msg.getDefaultInstance();
            }

            @Override
            public host_info_msg build() {
                host_info_msg result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public host_info_msg buildPartial() {
                // In list mode a private list is frozen and shared with the result, and bit 1 is
                // cleared so the next edit copies it.
                host_info_msg result = new host_info_msg(this);
                int i = this.bitField0_;
                if (this.hostInfoBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.hostInfo_ = Collections.unmodifiableList(this.hostInfo_);
                        this.bitField0_ &= -2;
                    }
                    result.hostInfo_ = this.hostInfo_;
                } else {
                    result.hostInfo_ = this.hostInfoBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof host_info_msg) {
                    return mergeFrom((host_info_msg) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * A single guarded block in place of an early return: nothing changes when other is
             * the default instance. Entries are appended after existing ones, an empty builder
             * takes over other's read-only list, and an empty field builder is disposed;
             * fieldBuilder stays null unless alwaysUseFieldBuilders is on.
             */
            public Builder mergeFrom(host_info_msg other) {
                RepeatedFieldBuilder<host_info_single_msg, host_info_single_msg.Builder, host_info_single_msgOrBuilder> fieldBuilder = null;
                if (other != host_info_msg.getDefaultInstance()) {
                    if (this.hostInfoBuilder_ == null) {
                        if (!other.hostInfo_.isEmpty()) {
                            if (this.hostInfo_.isEmpty()) {
                                this.hostInfo_ = other.hostInfo_;
                                this.bitField0_ &= -2;
                            } else {
                                ensureHostInfoIsMutable();
                                this.hostInfo_.addAll(other.hostInfo_);
                            }
                            onChanged();
                        }
                    } else if (!other.hostInfo_.isEmpty()) {
                        if (this.hostInfoBuilder_.isEmpty()) {
                            this.hostInfoBuilder_.dispose();
                            this.hostInfoBuilder_ = null;
                            this.hostInfo_ = other.hostInfo_;
                            this.bitField0_ &= -2;
                            if (host_info_msg.alwaysUseFieldBuilders) {
                                fieldBuilder = getHostInfoFieldBuilder();
                            }
                            this.hostInfoBuilder_ = fieldBuilder;
                        } else {
                            this.hostInfoBuilder_.addAllMessages(other.hostInfo_);
                        }
                    }
                    mergeUnknownFields(other.getUnknownFields());
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Same per-entry rule as the message's check, without a cache.
                for (int i = 0; i < getHostInfoCount(); i++) {
                    if (!getHostInfo(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                host_info_msg parsedMessage = null;
                try {
                    // A failed parse still merges the partial list before the exception
                    // propagates.
                    parsedMessage = host_info_msg.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    parsedMessage = (host_info_msg) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Copies the list on the first change after it was shared or frozen.
             */
            private void ensureHostInfoIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.hostInfo_ = new ArrayList(this.hostInfo_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<host_info_single_msg> getHostInfoList() {
                if (this.hostInfoBuilder_ == null) {
                    return Collections.unmodifiableList(this.hostInfo_);
                }
                return this.hostInfoBuilder_.getMessageList();
            }

            @Override
            public int getHostInfoCount() {
                if (this.hostInfoBuilder_ == null) {
                    return this.hostInfo_.size();
                }
                return this.hostInfoBuilder_.getCount();
            }

            @Override
            public host_info_single_msg getHostInfo(int index) {
                if (this.hostInfoBuilder_ == null) {
                    return this.hostInfo_.get(index);
                }
                return this.hostInfoBuilder_.getMessage(index);
            }

            public Builder setHostInfo(int index, host_info_single_msg value) {
                if (this.hostInfoBuilder_ != null) {
                    this.hostInfoBuilder_.setMessage(index, value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureHostInfoIsMutable();
                    this.hostInfo_.set(index, value);
                    onChanged();
                }
                return this;
            }

            public Builder setHostInfo(int index, host_info_single_msg.Builder builderForValue) {
                if (this.hostInfoBuilder_ == null) {
                    ensureHostInfoIsMutable();
                    this.hostInfo_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.hostInfoBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Null is rejected in list mode before the list is copied.
             */
            public Builder addHostInfo(host_info_single_msg value) {
                if (this.hostInfoBuilder_ != null) {
                    this.hostInfoBuilder_.addMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureHostInfoIsMutable();
                    this.hostInfo_.add(value);
                    onChanged();
                }
                return this;
            }

            public Builder addHostInfo(int index, host_info_single_msg value) {
                if (this.hostInfoBuilder_ != null) {
                    this.hostInfoBuilder_.addMessage(index, value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureHostInfoIsMutable();
                    this.hostInfo_.add(index, value);
                    onChanged();
                }
                return this;
            }

            /**
             * builderForValue.build() throws if the entry's nested messages or samples are missing
             * required fields.
             */
            public Builder addHostInfo(host_info_single_msg.Builder builderForValue) {
                if (this.hostInfoBuilder_ == null) {
                    ensureHostInfoIsMutable();
                    this.hostInfo_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.hostInfoBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addHostInfo(int index, host_info_single_msg.Builder builderForValue) {
                if (this.hostInfoBuilder_ == null) {
                    ensureHostInfoIsMutable();
                    this.hostInfo_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.hostInfoBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllHostInfo(Iterable<? extends host_info_single_msg> values) {
                if (this.hostInfoBuilder_ == null) {
                    ensureHostInfoIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.hostInfo_);
                    onChanged();
                } else {
                    this.hostInfoBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearHostInfo() {
                if (this.hostInfoBuilder_ == null) {
                    this.hostInfo_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.hostInfoBuilder_.clear();
                }
                return this;
            }

            /**
             * Shifts later entries down by one.
             */
            public Builder removeHostInfo(int index) {
                if (this.hostInfoBuilder_ == null) {
                    ensureHostInfoIsMutable();
                    this.hostInfo_.remove(index);
                    onChanged();
                } else {
                    this.hostInfoBuilder_.remove(index);
                }
                return this;
            }

            public host_info_single_msg.Builder getHostInfoBuilder(int index) {
                return getHostInfoFieldBuilder().getBuilder(index);
            }

            @Override
            public host_info_single_msgOrBuilder getHostInfoOrBuilder(int index) {
                if (this.hostInfoBuilder_ == null) {
                    return this.hostInfo_.get(index);
                }
                return this.hostInfoBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends host_info_single_msgOrBuilder> getHostInfoOrBuilderList() {
                if (this.hostInfoBuilder_ != null) {
                    return this.hostInfoBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.hostInfo_);
            }

            /**
             * Forces builder mode and appends a nested builder that starts from the default entry.
             */
            public host_info_single_msg.Builder addHostInfoBuilder() {
                return getHostInfoFieldBuilder().addBuilder(host_info_single_msg.getDefaultInstance());
            }

            public host_info_single_msg.Builder addHostInfoBuilder(int index) {
                return getHostInfoFieldBuilder().addBuilder(index, host_info_single_msg.getDefaultInstance());
            }

            public List<host_info_single_msg.Builder> getHostInfoBuilderList() {
                return getHostInfoFieldBuilder().getBuilderList();
            }

            /**
             * z tells the field builder whether hostInfo_ is already a private mutable list it may
             * change in place; hostInfo_ is then nulled so every read goes through the field
             * builder.
             */
            private RepeatedFieldBuilder<host_info_single_msg, host_info_single_msg.Builder, host_info_single_msgOrBuilder> getHostInfoFieldBuilder() {
                boolean z = true;
                if (this.hostInfoBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 1) {
                        z = false;
                    }
                    this.hostInfoBuilder_ = new RepeatedFieldBuilder(this.hostInfo_, z, getParentForChildren(), isClean());
                    this.hostInfo_ = null;
                }
                return this.hostInfoBuilder_;
            }
        }
    }

    /**
     * Read view of the MAC string list, shared by single_mac_info_msg and its Builder.
     */
    public interface single_mac_info_msgOrBuilder
            extends MessageOrBuilder {

        /**
         * repeated string mac = 1;
         */
        ProtocolStringList
        getMacList();

        /**
         * repeated string mac = 1;
         */
        int getMacCount();

        /**
         * repeated string mac = 1;
         */
        String getMac(int index);

        /**
         * repeated string mac = 1;
         */
        ByteString
        getMacBytes(int index);
    }

    /**
     * Carries only a list of MAC strings under field 1. It has no required fields, so
     * isInitialized always returns true. Entries are kept in a LazyStringList, which holds raw
     * bytes until an entry is read as a String.
     */
    public static final class single_mac_info_msg extends
            GeneratedMessage
            implements single_mac_info_msgOrBuilder {
        // Use single_mac_info_msg.newBuilder() to construct.
        private single_mac_info_msg(GeneratedMessage.Builder<?> builder) {
            super(builder);
            // Takes the builder's unknown fields; buildPartial assigns mac_ right after this
            // returns.
            this.unknownFields = builder.getUnknownFields();
        }

        private single_mac_info_msg(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private static final single_mac_info_msg defaultInstance;

        public static single_mac_info_msg getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public single_mac_info_msg getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private single_mac_info_msg(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Bit 1 records that mac_ has been replaced by a new LazyStringArrayList that the loop
            // may append to.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // The default label comes before case 10 in the source, but a switch
                        // matches by value regardless of order, so tag 10 still reaches its own
                        // case.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // Each entry is read as raw bytes and decoded only when getMac is
                            // called; UTF-8 is not checked here.
                            ByteString bytes = input.readBytes();
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                mac_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            mac_.add(bytes);
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    // A read-only view of the list, so callers cannot change the message through
                    // getMacList.
                    mac_ = mac_.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return UcMOlHost.internal_static_single_mac_info_msg_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return UcMOlHost.internal_static_single_mac_info_msg_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(single_mac_info_msg.class, Builder.class);
        }

        public static Parser<single_mac_info_msg> PARSER =
                new AbstractParser<single_mac_info_msg>() {
                    @Override
                    public single_mac_info_msg parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new single_mac_info_msg(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<single_mac_info_msg> getParserForType() {
            return PARSER;
        }

        public static final int MAC_FIELD_NUMBER = 1;
        private LazyStringList mac_;

        /**
         * repeated string mac = 1;
         */
        @Override
        public ProtocolStringList
        getMacList() {
            // Returns the internal read-only list itself, not a copy.
            return mac_;
        }

        /**
         * repeated string mac = 1;
         */
        @Override
        public int getMacCount() {
            return mac_.size();
        }

        /**
         * repeated string mac = 1;
         */
        @Override
        public String getMac(int index) {
            // Decodes the entry on first access; an index out of range throws from the list.
            return mac_.get(index);
        }

        /**
         * repeated string mac = 1;
         */
        @Override
        public ByteString
        getMacBytes(int index) {
            return mac_.getByteString(index);
        }

        private void initFields() {
            // LazyStringArrayList.EMPTY is a shared list; builders copy it before adding, via
            // ensureMacIsMutable.
            mac_ = LazyStringArrayList.EMPTY;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            // Any stored answer, 0 or 1, is returned at once; with no required fields the first
            // call stores 1.
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            // Each entry is written as field 1 from its byte form, so entries that were never
            // decoded go out unchanged.
            for (int i = 0; i < mac_.size(); i++) {
                output.writeBytes(1, mac_.getByteString(i));
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            // Tag 10 fits in one byte, so the size is the sum of each entry's length-prefixed
            // bytes plus one byte per entry. Two 17-byte entries give 2 × (1 + 17) from the loop
            // plus 2 for the tags, 38 in total.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            {
                int dataSize = 0;
                for (int i = 0; i < mac_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeBytesSizeNoTag(mac_.getByteString(i));
                }
                size += dataSize;
                size += 1 * getMacList().size();
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @java.lang.Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static single_mac_info_msg parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static single_mac_info_msg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static single_mac_info_msg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static single_mac_info_msg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static single_mac_info_msg parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static single_mac_info_msg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static single_mac_info_msg parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static single_mac_info_msg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static single_mac_info_msg parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static single_mac_info_msg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(single_mac_info_msg prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Keeps the MAC list with bit 1 meaning mac_ is a private LazyStringArrayList that may be
         * changed in place.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements single_mac_info_msgOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return UcMOlHost.internal_static_single_mac_info_msg_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return UcMOlHost.internal_static_single_mac_info_msg_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(single_mac_info_msg.class, Builder.class);
            }

            // Construct using single_mac_info_msg.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                // Goes back to the shared empty list and clears bit 1, so the next add copies it
                // first.
                mac_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return UcMOlHost.internal_static_single_mac_info_msg_descriptor;
            }

            @Override
            public single_mac_info_msg getDefaultInstanceForType() {
                return single_mac_info_msg.getDefaultInstance();
            }

            @Override
            public single_mac_info_msg build() {
                single_mac_info_msg result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public single_mac_info_msg buildPartial() {
                // A privately mutable list is frozen into a read-only view and shared with the
                // result; clearing bit 1 makes the next edit copy it.
                single_mac_info_msg result = new single_mac_info_msg(this);
                int from_bitField0_ = bitField0_;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    mac_ = mac_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.mac_ = mac_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof single_mac_info_msg) {
                    return mergeFrom((single_mac_info_msg) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends other's entries after the existing ones; a builder with no entries takes
             * over other's read-only list and clears bit 1, deferring the copy until the next
             * edit.
             */
            public Builder mergeFrom(single_mac_info_msg other) {
                if (other == single_mac_info_msg.getDefaultInstance()) return this;
                if (!other.mac_.isEmpty()) {
                    if (mac_.isEmpty()) {
                        mac_ = other.mac_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureMacIsMutable();
                        mac_.addAll(other.mac_);
                    }
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields, so the builder is always ready to build.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                single_mac_info_msg parsedMessage = null;
                try {
                    // A failed parse still merges the partial list before the exception
                    // propagates.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (single_mac_info_msg) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            // repeated string mac = 1;
            private LazyStringList mac_ = LazyStringArrayList.EMPTY;

            /**
             * Copies into a new LazyStringArrayList on the first change after the list was shared
             * or frozen.
             */
            private void ensureMacIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    mac_ = new LazyStringArrayList(mac_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * repeated string mac = 1;
             */
            @Override
            public ProtocolStringList
            getMacList() {
                // A read-only view over the current list; edits made in place later show through
                // it.
                return mac_.getUnmodifiableView();
            }

            /**
             * repeated string mac = 1;
             */
            @Override
            public int getMacCount() {
                return mac_.size();
            }

            /**
             * repeated string mac = 1;
             */
            @Override
            public String getMac(int index) {
                return mac_.get(index);
            }

            /**
             * repeated string mac = 1;
             */
            @Override
            public ByteString
            getMacBytes(int index) {
                return mac_.getByteString(index);
            }

            /**
             * repeated string mac = 1;
             */
            public Builder setMac(
                    int index, String value) {
                // Null is rejected before the list is copied, so a failing call leaves the builder
                // unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMacIsMutable();
                mac_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * repeated string mac = 1;
             */
            public Builder addMac(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMacIsMutable();
                mac_.add(value);
                onChanged();
                return this;
            }

            /**
             * repeated string mac = 1;
             */
            public Builder addAllMac(
                    Iterable<String> values) {
                // Copies the list first, then appends the values in iteration order.
                ensureMacIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, mac_);
                onChanged();
                return this;
            }

            /**
             * repeated string mac = 1;
             */
            public Builder clearMac() {
                mac_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * repeated string mac = 1;
             */
            public Builder addMacBytes(
                    ByteString value) {
                // Stores the bytes as given; a later getMac decodes them.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMacIsMutable();
                mac_.add(value);
                onChanged();
                return this;
            }
        }

        static {
            // Creates the empty default and points its list at the shared empty list.
            defaultInstance = new single_mac_info_msg(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view of the acknowledgement, shared by ol_host_common_ack and its Builder.
     */
    public interface ol_host_common_ackOrBuilder
            extends MessageOrBuilder {

        int getErrCode();

        host_info_msg getHostInfos();

        host_info_msgOrBuilder getHostInfosOrBuilder();

        ol_host_info getInfo();

        ol_host_infoOrBuilder getInfoOrBuilder();

        boolean hasErrCode();

        boolean hasHostInfos();

        boolean hasInfo();
    }

    /**
     * Common reply of the host commands: an error code with either the online host list (info)
     * or the hosts with their rules (hostInfos).
     */
    public static final class ol_host_common_ack extends GeneratedMessage implements ol_host_common_ackOrBuilder {
        /**
         * Field 1 is the error code, field 2 the plain host list and field 3 the list of host
         * entries.
         */
        public static final int ERR_CODE_FIELD_NUMBER = 1;
        public static final int INFO_FIELD_NUMBER = 2;
        public static final int HOST_INFOS_FIELD_NUMBER = 3;
        public static Parser<ol_host_common_ack> PARSER = new AbstractParser<ol_host_common_ack>() {
            @Override
            public ol_host_common_ack parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ol_host_common_ack(input, extensionRegistry);
            }
        };
        /**
         * Assigned in the static block below the parsing code.
         */
        private static final ol_host_common_ack defaultInstance;
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private int errCode_;
        private ol_host_info info_;
        private host_info_msg hostInfos_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        private ol_host_common_ack(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private ol_host_common_ack(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private ol_host_common_ack(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // initFields puts the nested default instances in place first, so getInfo and
            // getHostInfos never return null even when their fields are absent.
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // Error code is optional; without it hasErrCode is false and
                            // getErrCode returns 0, so callers that must tell a missing code from
                            // code 0 have to check hasErrCode.
                            bitField0_ |= 1;
                            errCode_ = input.readInt32();
                            break;
                        case 18: {
                            // If field 2 appears twice, the second copy is merged into the first,
                            // which appends its hosts; for example copies with 3 and 2 hosts yield
                            // one list of 5.
                            ol_host_info.Builder subBuilder = null;
                            if ((bitField0_ & 2) == 2) {
                                subBuilder = info_.toBuilder();
                            }
                            info_ = input.readMessage(ol_host_info.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(info_);
                                info_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 2;
                            break;
                        }
                        case 26: {
                            // Same merge-on-repeat rule for field 3: entries of a second copy are
                            // appended to the first.
                            host_info_msg.Builder subBuilder = null;
                            if ((bitField0_ & 4) == 4) {
                                subBuilder = hostInfos_.toBuilder();
                            }
                            hostInfos_ = input.readMessage(host_info_msg.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(hostInfos_);
                                hostInfos_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 4;
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static ol_host_common_ack getDefaultInstance() {
            return defaultInstance;
        }

        public static ol_host_common_ack parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Constructs the builder directly, since this Builder has no create factory.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(ol_host_common_ack prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        private void initFields() {
            errCode_ = 0;
            // Nested defaults come from the other classes' getDefaultInstance, which triggers
            // their initialization first.
            info_ = ol_host_info.getDefaultInstance();
            hostInfos_ = host_info_msg.getDefaultInstance();
        }

        @Override
        public ol_host_common_ack getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UcMOlHost.internal_static_ol_host_common_ack_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(ol_host_common_ack.class, Builder.class);
        }

        @Override
        public Parser<ol_host_common_ack> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasErrCode() {
            return (bitField0_ & 1) == 1;
        }

        @Override
        public int getErrCode() {
            return errCode_;
        }

        @Override
        public boolean hasInfo() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        public ol_host_info getInfo() {
            return info_;
        }

        @Override
        public ol_host_infoOrBuilder getInfoOrBuilder() {
            return info_;
        }

        @Override
        public boolean hasHostInfos() {
            return (bitField0_ & 4) == 4;
        }

        @Override
        public host_info_msg getHostInfos() {
            return hostInfos_;
        }

        @Override
        public host_info_msgOrBuilder getHostInfosOrBuilder() {
            return hostInfos_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            // Returns any stored answer, 0 or 1, without checking again.
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            // No required fields of its own; it fails only when a present nested list holds an
            // element missing required fields.
            if ((hasInfo() && !getInfo().isInitialized()) || (hasHostInfos() && !getHostInfos().isInitialized())) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The getSerializedSize call caches the nested sizes needed for the length prefixes of
            // fields 2 and 3.
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                output.writeInt32(1, errCode_);
            }
            if ((bitField0_ & 2) == 2) {
                output.writeMessage(2, info_);
            }
            if ((bitField0_ & 4) == 4) {
                output.writeMessage(3, hostInfos_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Example: error code 0 and an info of 42 bytes give 2 for field 1 (tag plus a
            // one-byte varint) and 1 + 1 + 42 = 44 for field 2, 46 in total.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeInt32Size(1, errCode_);
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, info_);
            }
            if ((bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeMessageSize(3, hostInfos_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        static {
            defaultInstance = new ol_host_common_ack(true);
            defaultInstance.initFields();
        }

        /**
         * Each nested field uses either its plain value or a SingleFieldBuilder created by
         * getInfoBuilder or getHostInfosBuilder, after which the plain field is null and every
         * read goes through the field builder.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ol_host_common_ackOrBuilder {
            private int bitField0_;
            private int errCode_;
            private ol_host_info info_ = ol_host_info.getDefaultInstance();
            private SingleFieldBuilder<ol_host_info, ol_host_info.Builder, ol_host_infoOrBuilder> infoBuilder_;
            private host_info_msg hostInfos_ = host_info_msg.getDefaultInstance();
            private SingleFieldBuilder<host_info_msg, host_info_msg.Builder, host_info_msgOrBuilder> hostInfosBuilder_;

            private Builder() {
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UcMOlHost.internal_static_ol_host_common_ack_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(ol_host_common_ack.class, Builder.class);
            }

            @Override
            public Builder clear() {
                // Delegates to the three single-field clear methods, so each field returns to its
                // default and loses its presence bit.
                super.clear();
                clearErrCode();
                clearInfo();
                clearHostInfos();
                return this;
            }

            @Override
            public ol_host_common_ack getDefaultInstanceForType() {
                return ol_host_common_ack.getDefaultInstance();
            }

            @Override
            public ol_host_common_ack build() {
                // Throws when a present nested list holds an element missing required fields.
                ol_host_common_ack result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ol_host_common_ack buildPartial() {
                // Copies bitField0_ whole because all three of its bits are presence bits, unlike
                // the list builders that also keep a mutability flag.
                ol_host_common_ack result = new ol_host_common_ack(this);
                result.errCode_ = errCode_;
                result.info_ = infoBuilder_ == null ? info_ : infoBuilder_.build();
                result.hostInfos_ = hostInfosBuilder_ == null ? hostInfos_ : hostInfosBuilder_.build();
                result.bitField0_ = bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ol_host_common_ack) {
                    return mergeFrom((ol_host_common_ack) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * The error code is overwritten when set in other; the nested lists are merged, so
             * hosts from other are appended rather than replacing the current ones.
             */
            public Builder mergeFrom(ol_host_common_ack other) {
                if (other == ol_host_common_ack.getDefaultInstance()) {
                    return this;
                }
                if (other.hasErrCode()) {
                    setErrCode(other.getErrCode());
                }
                if (other.hasInfo()) {
                    mergeInfo(other.getInfo());
                }
                if (other.hasHostInfos()) {
                    mergeHostInfos(other.getHostInfos());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ol_host_common_ack parsedMessage = null;
                try {
                    // A failed parse still merges the partial acknowledgement before the exception
                    // propagates.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ol_host_common_ack) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Same rule as the message's check, evaluated on every call.
                return !(hasInfo() && !getInfo().isInitialized()) && !(hasHostInfos() && !getHostInfos().isInitialized());
            }

            @Override
            public boolean hasErrCode() {
                return (bitField0_ & 1) == 1;
            }

            @Override
            public int getErrCode() {
                return errCode_;
            }

            /**
             * Marks the code as present even for 0, so writeTo emits it.
             */
            public Builder setErrCode(int value) {
                bitField0_ |= 1;
                errCode_ = value;
                onChanged();
                return this;
            }

            public Builder clearErrCode() {
                bitField0_ &= ~1;
                errCode_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasInfo() {
                return (bitField0_ & 2) == 2;
            }

            @Override
            public ol_host_info getInfo() {
                return infoBuilder_ == null ? info_ : infoBuilder_.getMessage();
            }

            /**
             * Null is rejected before either storage mode is touched.
             */
            public Builder setInfo(ol_host_info value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (infoBuilder_ == null) {
                    info_ = value;
                    onChanged();
                } else {
                    infoBuilder_.setMessage(value);
                }
                bitField0_ |= 2;
                return this;
            }

            /**
             * If a value other than the default is already set, the two host lists are combined,
             * so hosts from value are appended; otherwise value replaces the current one.
             */
            public Builder mergeInfo(ol_host_info value) {
                if (infoBuilder_ == null) {
                    if ((bitField0_ & 2) == 2 && info_ != ol_host_info.getDefaultInstance()) {
                        info_ = ol_host_info.newBuilder(info_).mergeFrom(value).buildPartial();
                    } else {
                        info_ = value;
                    }
                    onChanged();
                } else {
                    infoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 2;
                return this;
            }

            /**
             * Resets to the default list and clears bit 2, so writeTo leaves field 2 out.
             */
            public Builder clearInfo() {
                if (infoBuilder_ == null) {
                    info_ = ol_host_info.getDefaultInstance();
                    onChanged();
                } else {
                    infoBuilder_.clear();
                }
                bitField0_ &= ~2;
                return this;
            }

            /**
             * Marks info as present and creates the field builder on first use, seeding it with
             * the current value and nulling info_.
             */
            public ol_host_info.Builder getInfoBuilder() {
                bitField0_ |= 2;
                onChanged();
                if (infoBuilder_ == null) {
                    infoBuilder_ = new SingleFieldBuilder<>(info_, getParentForChildren(), isClean());
                    info_ = null;
                }
                return infoBuilder_.getBuilder();
            }

            @Override
            public ol_host_infoOrBuilder getInfoOrBuilder() {
                return infoBuilder_ == null ? info_ : infoBuilder_.getMessageOrBuilder();
            }

            @Override
            public boolean hasHostInfos() {
                return (bitField0_ & 4) == 4;
            }

            @Override
            public host_info_msg getHostInfos() {
                return hostInfosBuilder_ == null ? hostInfos_ : hostInfosBuilder_.getMessage();
            }

            public Builder setHostInfos(host_info_msg value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                if (hostInfosBuilder_ == null) {
                    hostInfos_ = value;
                    onChanged();
                } else {
                    hostInfosBuilder_.setMessage(value);
                }
                bitField0_ |= 4;
                return this;
            }

            /**
             * Same combine-or-replace rule as mergeInfo, for the list of host entries.
             */
            public Builder mergeHostInfos(host_info_msg value) {
                if (hostInfosBuilder_ == null) {
                    if ((bitField0_ & 4) == 4 && hostInfos_ != host_info_msg.getDefaultInstance()) {
                        hostInfos_ = host_info_msg.newBuilder(hostInfos_).mergeFrom(value).buildPartial();
                    } else {
                        hostInfos_ = value;
                    }
                    onChanged();
                } else {
                    hostInfosBuilder_.mergeFrom(value);
                }
                bitField0_ |= 4;
                return this;
            }

            public Builder clearHostInfos() {
                if (hostInfosBuilder_ == null) {
                    hostInfos_ = host_info_msg.getDefaultInstance();
                    onChanged();
                } else {
                    hostInfosBuilder_.clear();
                }
                bitField0_ &= ~4;
                return this;
            }

            /**
             * Marks the field as present even if the returned builder is never edited, so an empty
             * list message is written.
             */
            public host_info_msg.Builder getHostInfosBuilder() {
                bitField0_ |= 4;
                onChanged();
                if (hostInfosBuilder_ == null) {
                    hostInfosBuilder_ = new SingleFieldBuilder<>(hostInfos_, getParentForChildren(), isClean());
                    hostInfos_ = null;
                }
                return hostInfosBuilder_.getBuilder();
            }

            @Override
            public host_info_msgOrBuilder getHostInfosOrBuilder() {
                return hostInfosBuilder_ == null ? hostInfos_ : hostInfosBuilder_.getMessageOrBuilder();
            }
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        // Set by the descriptor assigner during the static block below; it is null before that
        // block has run.
        return descriptor;
    }

    /**
     * Not final because the assigner callback, rather than a direct assignment, stores it.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Descriptor and accessor table for each message type, taken by index 0 to 6 in the static
     * block in the order the classes appear in this file.
     */
    private static final Descriptors.Descriptor internal_static_ol_host_dev_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_ol_host_dev_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ol_host_info_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_ol_host_info_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_flow_info_msg_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_flow_info_msg_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_host_info_single_msg_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_host_info_single_msg_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_host_info_msg_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_host_info_msg_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_single_mac_info_msg_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_single_mac_info_msg_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ol_host_common_ack_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_ol_host_common_ack_fieldAccessorTable;

    static {
        // The serialized file descriptor, split across several string literals and handed to the
        // library as is. Field numbers, types and names in it must agree with the tag values, bit
        // masks and accessor names used above, so it cannot be changed on its own.
        String[] aux = {
                "\n\017UcMOlHost.proto\032\020UcMHandQos.proto\"\235\003\n\013" +
                "ol_host_dev\022\023\n\013mac_blocked\030\001 \001(\005\022\022\n\nbw_l" +
                "imited\030\002 \001(\005\022\023\n\013online_time\030\003 \001(\005\022\030\n\020und" +
                "er_pc_control\030\004 \001(\005\022\024\n\014curr_up_rate\030\005 \002(" +
                "\005\022\026\n\016curr_down_rate\030\006 \002(\005\022\020\n\010up_limit\030\007 " +
                "\001(\002\022\022\n\ndown_limit\030\010 \001(\002\022\021\n\thost_type\030\t \001" +
                "(\005\022\r\n\005trust\030\n \001(\005\022\023\n\013access_type\030\013 \002(\005\022\021" +
                "\n\thost_name\030\014 \002(\t\022\022\n\nhost_alias\030\r \001(\t\022\n\n" +
                "\002ip\030\016 \002(\t\022\013\n\003mac\030\017 \002(\t\022\021\n\tasso_ssid\030\020 \001(",
                "\t\022\030\n\020host_manufactory\030\021 \001(\005\022\016\n\006online\030\022 " +
                "\001(\005\022\024\n\014love_control\030\023 \001(\005\022\030\n\020manufactory" +
                "_desc\030\024 \001(\t\"*\n\014ol_host_info\022\032\n\004host\030\001 \003(" +
                "\0132\014.ol_host_dev\"C\n\rflow_info_msg\022\020\n\010up_b" +
                "ytes\030\001 \002(\003\022\022\n\ndown_bytes\030\002 \002(\003\022\014\n\004time\030\003" +
                " \002(\003\"\177\n\024host_info_single_msg\022 \n\nbasic_in" +
                "fo\030\001 \001(\0132\014.ol_host_dev\022\"\n\010qos_rule\030\002 \001(\013" +
                "2\020.qos_rule_single\022!\n\tflow_info\030\003 \003(\0132\016." +
                "flow_info_msg\"9\n\rhost_info_msg\022(\n\thost_i",
                "nfo\030\001 \003(\0132\025.host_info_single_msg\"\"\n\023sing" +
                "le_mac_info_msg\022\013\n\003mac\030\001 \003(\t\"g\n\022ol_host_" +
                "common_ack\022\020\n\010err_code\030\001 \001(\005\022\033\n\004info\030\002 \001" +
                "(\0132\r.ol_host_info\022\"\n\nhost_infos\030\003 \001(\0132\016." +
                "host_info_msgBH\n;com.Melnorix.router.net" +
                "work.net.data.protocal.localprotobufB\tUc" +
                "MOlHost"
        };
        // Receives the built file descriptor and stores it; returning null tells the library there
        // is no extension registry to update.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                UcMOlHost.descriptor = root;
                return null;
            }
        };
        // Builds the descriptor with UcMHandQos's file descriptor as its dependency, which
        // host_info_single_msg needs for its qos_rule_single field; evaluating that argument
        // initializes UcMHandQos first.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(aux, new Descriptors.FileDescriptor[]{
                UcMHandQos.getDescriptor()
        }, assigner);
        // getMessageTypes returns the types in the order the descriptor declares them; index 0 is
        // the host record.
        internal_static_ol_host_dev_descriptor = getDescriptor().getMessageTypes().get(0);
        // The camel-case names are matched to the descriptor's fields by position, so they are
        // listed in field-number order, 1 to 20; reflective access such as getField uses the getX,
        // setX and hasX methods these names select.
        internal_static_ol_host_dev_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_ol_host_dev_descriptor,
                new String[]{"MacBlocked", "BwLimited", "OnlineTime", "UnderPcControl", "CurrUpRate", "CurrDownRate", "UpLimit", "DownLimit", "HostType", "Trust", "AccessType", "HostName", "HostAlias", "Ip", "Mac", "AssoSsid", "HostManufactory", "Online", "LoveControl", "ManufactoryDesc"});
        internal_static_ol_host_info_descriptor = getDescriptor().getMessageTypes().get(1);
        // A single name for the repeated host field; reflective access goes through getHostList,
        // getHostCount and the add methods of the Builder.
        internal_static_ol_host_info_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_ol_host_info_descriptor,
                new String[]{"Host"});
        internal_static_flow_info_msg_descriptor = getDescriptor().getMessageTypes().get(2);
        // Names for fields 1 to 3 of the traffic sample, in that order.
        internal_static_flow_info_msg_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_flow_info_msg_descriptor,
                new String[]{"UpBytes", "DownBytes", "Time"});
        internal_static_host_info_single_msg_descriptor = getDescriptor().getMessageTypes().get(3);
        // BasicInfo, QosRule and FlowInfo are fields 1, 2 and 3, in the positions the descriptor
        // lists them.
        internal_static_host_info_single_msg_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_host_info_single_msg_descriptor,
                new String[]{"BasicInfo", "QosRule", "FlowInfo"});
        internal_static_host_info_msg_descriptor = getDescriptor().getMessageTypes().get(4);
        internal_static_host_info_msg_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_host_info_msg_descriptor,
                new String[]{"HostInfo"});
        internal_static_single_mac_info_msg_descriptor = getDescriptor().getMessageTypes().get(5);
        // A single name for the repeated MAC string field.
        internal_static_single_mac_info_msg_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_single_mac_info_msg_descriptor,
                new String[]{"Mac"});
        internal_static_ol_host_common_ack_descriptor = getDescriptor().getMessageTypes().get(6);
        // ErrCode, Info and HostInfos are fields 1, 2 and 3 of the acknowledgement.
        internal_static_ol_host_common_ack_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_ol_host_common_ack_descriptor,
                new String[]{"ErrCode", "Info", "HostInfos"});
        UcMHandQos.getDescriptor();
    }
}
