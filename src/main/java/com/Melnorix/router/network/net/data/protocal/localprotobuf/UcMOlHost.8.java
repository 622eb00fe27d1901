package com.Melnorix.router.network.net.data.protocal.localprotobuf;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class UcMOlHost
{

  private static final Descriptors.Descriptor internal_static_ol_host_dev_descriptor;

  public static final class ol_host_dev extends GeneratedMessage
    implements UcMOlHost.ol_host_devOrBuilder
  {
    public static Parser<ol_host_dev> PARSER = new AbstractParser<ol_host_dev>() {
      @Override
      public ol_host_dev parsePartialFrom (CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        // This builds the message directly from the stream and does not check required fields. Any
        // parse failure surfaces as InvalidProtocolBufferException.
        return new ol_host_dev(input, extensionRegistry);
      }
    };
    /**
     * This is built with the constructor that skips field setup, so its string fields stay null
     * until the static block below calls initFields.
     */
    private static final ol_host_dev defaultInstance = new ol_host_dev(true);
    /**
     * These numbers must match the tags in the parsing constructor and getSerializedSize. For
     * example, MAC 15 pairs with tag 122 (15 << 3 | 2) and bit 0x4000.
     */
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
     * Unknown fields are assigned exactly once, either from the builder or in the parser's finally
     * block.
     */
    private final UnknownFieldSet unknownFields;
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

    /**
     * Bit 0x20 is set only when field 6 was present in the input or set explicitly. An explicit 0
     * still reports true here.
     */
    @Override
    public boolean hasCurrDownRate () {
      return ((this.bitField0_ & 0x20) == 32);
    }

    @Override
    public boolean hasCurrUpRate () {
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
      return ((this.bitField0_ & 0x100) == 256);
    }

    @Override
    public boolean hasHostName () {
      return ((this.bitField0_ & 0x800) == 2048);
    }

    /**
     * This resets every field to its protobuf default: 0 for numbers and "" for strings. The
     * presence bits are left unchanged, so the has* methods still report false.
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
      // Text that is not valid UTF-8 is decoded again on every call and is never cached. The raw
      // bytes stay stored, so serializing the message reproduces the input exactly.
      Object localObject = this.hostName_;
      if ((localObject instanceof String)) {
        return (String) localObject;
      }
      ByteString localByteString = (ByteString) localObject;
      String str = localByteString.toStringUtf8();
      if (localByteString.isValidUtf8()) {
        this.hostName_ = str;
      }
      return str;
    }

    @Override
    public ByteString getHostNameBytes () {
      // Replaces the cached String with its UTF-8 bytes. A later getHostName decodes and caches
      // the String again, so the field can switch between the two forms.
      Object localObject = this.hostName_;
      if ((localObject instanceof String)) {
        localObject = ByteString.copyFromUtf8((String) localObject);
        this.hostName_ = localObject;
        return (ByteString) localObject;
      }
      return (ByteString) localObject;
    }

    @Override
    public String getHostAlias () {
      Object localObject = this.hostAlias_;
      if ((localObject instanceof String)) {
        return (String) localObject;
      }
      ByteString localByteString = (ByteString) localObject;
      String str = localByteString.toStringUtf8();
      if (localByteString.isValidUtf8()) {
        this.hostAlias_ = str;
      }
      return str;
    }

    @Override
    public ByteString getHostAliasBytes () {
      Object localObject = this.hostAlias_;
      if ((localObject instanceof String)) {
        localObject = ByteString.copyFromUtf8((String) localObject);
        this.hostAlias_ = localObject;
        return (ByteString) localObject;
      }
      return (ByteString) localObject;
    }

    @Override
    public String getManufactoryDesc () {
      Object localObject = this.manufactoryDesc_;
      if ((localObject instanceof String)) {
        return (String) localObject;
      }
      ByteString localByteString = (ByteString) localObject;
      String str = localByteString.toStringUtf8();
      if (localByteString.isValidUtf8()) {
        this.manufactoryDesc_ = str;
      }
      return str;
    }

    @Override
    public ByteString getManufactoryDescBytes () {
      Object localObject = this.manufactoryDesc_;
      if ((localObject instanceof String)) {
        localObject = ByteString.copyFromUtf8((String) localObject);
        this.manufactoryDesc_ = localObject;
        return (ByteString) localObject;
      }
      return (ByteString) localObject;
    }

    @Override
    public boolean hasHostManufactory () {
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
      return ((this.bitField0_ & 0x40000) == 262144);
    }

    @Override
    public int getLoveControl () {
      return (loveControl_);
    }

    @Override
    public boolean hasIp () {
      return ((this.bitField0_ & 0x2000) == 8192);
    }

    @Override
    public String getIp () {
      Object localObject = this.ip_;
      if ((localObject instanceof String)) {
        return (String) localObject;
      }
      ByteString localByteString = (ByteString) localObject;
      String str = localByteString.toStringUtf8();
      if (localByteString.isValidUtf8()) {
        this.ip_ = str;
      }
      return str;
    }

    @Override
    public ByteString getIpBytes () {
      Object localObject = this.ip_;
      if ((localObject instanceof String)) {
        localObject = ByteString.copyFromUtf8((String) localObject);
        this.ip_ = localObject;
        return (ByteString) localObject;
      }
      return (ByteString) localObject;
    }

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
    private Object hostName_;
    private Object hostAlias_;
    private Object mac_;
    private Object ip_;
    private Object assoSsid_;
    private int hostManufactory_;
    private int online_;
    private int loveControl_;
    private Object manufactoryDesc_;


    private ol_host_dev (GeneratedMessage.Builder<?> builder) {
      super(builder);
      // The unknown fields gathered by the builder carry over, so a message built from a parsed
      // one keeps them.
      this.unknownFields = builder.getUnknownFields();
    }

    private ol_host_dev (boolean noInit) {
      // The default instance has no unknown fields and no presence bits set.
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static ol_host_dev getDefaultInstance () {
      return defaultInstance;
    }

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
      return ((this.bitField0_ & 0x2) == 2);
    }

    @Override
    public int getMacBlocked () {
      return (macBlocked_);
    }

    @Override
    public String getMac () {
      Object localObject = this.mac_;
      if ((localObject instanceof String)) {
        return (String) localObject;
      }
      ByteString localByteString = (ByteString) localObject;
      String str = localByteString.toStringUtf8();
      if (localByteString.isValidUtf8()) {
        this.mac_ = str;
      }
      return str;
    }

    @Override
    public ByteString getMacBytes () {
      Object localObject = this.mac_;
      if ((localObject instanceof String)) {
        localObject = ByteString.copyFromUtf8((String) localObject);
        this.mac_ = localObject;
        return (ByteString) localObject;
      }
      return (ByteString) localObject;
    }

    @Override
    public String getAssoSsid () {
      Object localObject = this.assoSsid_;
      if ((localObject instanceof String)) {
        return (String) localObject;
      }
      ByteString localByteString = (ByteString) localObject;
      String str = localByteString.toStringUtf8();
      if (localByteString.isValidUtf8()) {
        this.assoSsid_ = str;
      }
      return str;
    }

    @Override
    public ByteString getAssoSsidBytes () {
      Object localObject = this.assoSsid_;
      if ((localObject instanceof String)) {
        localObject = ByteString.copyFromUtf8((String) localObject);
        this.assoSsid_ = localObject;
        return (ByteString) localObject;
      }
      return (ByteString) localObject;
    }

    @Override
    public boolean hasAssoSsid () {
      return ((this.bitField0_ & 0x8000) == 32768);
    }

    @Override
    public boolean hasAccessType () {
      return ((this.bitField0_ & 0x400) == 1024);
    }

    private ol_host_dev (CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
      // Defaults are set before parsing, so absent fields read as 0 or "", and their has* methods
      // return false.
      initFields();
      int i = 0;
      UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
      try {
        while (i == 0) {
          // tag = (field number << 3) | wire type; 0 marks the end of the input
          int j = paramCodedInputStream.readTag();
          // Each case is (field number << 3) | wire type. For example 61 is field 7 with wire type
          // 5 (4-byte float), 98 is field 12 with wire type 2 (length-delimited), and 130 is field
          // 16, whose tag takes two varint bytes on the wire.
          switch (j) {
            default:
              // Fields this class does not know are kept in localBuilder so that reserializing the
              // message does not drop them. A false return means an end-group tag, which stops
              // parsing.
              if (parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, j)) {
                continue;
              }
              i = 1;
              break;
            case 0:
              i = 1;
              break;
            case 8:
              // The presence bit for field n is 1 << (n - 1), here bit 0 for field 1. The has*
              // methods and getSerializedSize test the same bits, so a new field must keep this
              // mapping in all three places.
              this.bitField0_ |= 1;
              this.macBlocked_ = paramCodedInputStream.readInt32();
              break;
            case 16:
              this.bitField0_ |= 2;
              this.bwLimited_ = paramCodedInputStream.readInt32();
              break;
            case 24:
              this.bitField0_ |= 4;
              this.onlineTime_ = paramCodedInputStream.readInt32();
              break;
            case 32:
              this.bitField0_ |= 8;
              this.underPcControl_ = paramCodedInputStream.readInt32();
              break;
            case 40:
              this.bitField0_ |= 16;
              this.currUpRate_ = paramCodedInputStream.readInt32();
              break;
            case 48:
              this.bitField0_ |= 32;
              this.currDownRate_ = paramCodedInputStream.readInt32();
              break;
            // Wire type 5 means field 7 is a fixed 4-byte float, unlike the varint int32 fields
            // around it.
            case 61:
              this.bitField0_ |= 64;
              this.upLimit_ = paramCodedInputStream.readFloat();
              break;
            case 69:
              this.bitField0_ |= 128;
              this.downLimit_ = paramCodedInputStream.readFloat();
              break;
            case 72:
              this.bitField0_ |= 256;
              this.hostType_ = paramCodedInputStream.readInt32();
              break;
            case 80:
              this.bitField0_ |= 512;
              this.trust_ = paramCodedInputStream.readInt32();
              break;
            case 88:
              this.bitField0_ |= 1024;
              this.accessType_ = paramCodedInputStream.readInt32();
              break;
            // String fields are stored as raw bytes here and only decoded to String lazily on
            // first get.
            case 98: {
              ByteString localByteString1 = paramCodedInputStream.readBytes();
              this.bitField0_ |= 2048;
              this.hostName_ = localByteString1;
              break;
            }
            case 106: {
              ByteString localByteString1 = paramCodedInputStream.readBytes();
              this.bitField0_ |= 4096;
              this.hostAlias_ = localByteString1;
              break;
            }
            case 114: {
              ByteString localByteString2 = paramCodedInputStream.readBytes();
              this.bitField0_ |= 8192;
              this.ip_ = localByteString2;
              break;
            }
            case 122: {
              ByteString localByteString3 = paramCodedInputStream.readBytes();
              this.bitField0_ |= 16384;
              this.mac_ = localByteString3;
              break;
            }
            case 130: {
              ByteString localByteString3 = paramCodedInputStream.readBytes();
              this.bitField0_ |= 32768;
              this.assoSsid_ = localByteString3;
              break;
            }
            case 136:
              this.bitField0_ |= 65536;
              this.hostManufactory_ = paramCodedInputStream.readInt32();
              break;
            case 144:
              this.bitField0_ |= 131072;
              this.online_ = paramCodedInputStream.readInt32();
              break;
            case 152:
              this.bitField0_ |= 262144;
              this.loveControl_ = paramCodedInputStream.readInt32();
              break;
            case 162: {
              ByteString localByteString3 = paramCodedInputStream.readBytes();
              this.bitField0_ |= 524288;
              this.manufactoryDesc_ = localByteString3;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException localInvalidProtocolBufferException) {
        // The partially filled message is attached to the exception so callers can inspect what
        // was read before the failure.
        throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
      } catch (IOException localIOException) {
        throw new InvalidProtocolBufferException(localIOException.getMessage())
                .setUnfinishedMessage(this);
      } finally {
        // This runs on both success and failure, so even the unfinished message carried by the
        // exception has its unknown fields set.
        this.unknownFields = localBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static Builder newBuilder () {
      return Builder.create();
    }

    public static Builder newBuilder (ol_host_dev micro_host_dev) {
      return newBuilder().mergeFrom(micro_host_dev);
    }

    @Override
    public int getSerializedSize () {
      // -1 means the size is not computed yet. The result is cached, which relies on the message
      // not changing after construction.
      int i = this.memoizedSerializedSize;
      if (i != -1) {
        return i;
      }
      int j = 0;
      // Only fields whose presence bit is set are counted. A field set to 0 or "" still counts if
      // its bit is set. For example, field 1 holding 5 costs 1 tag byte plus 1 value byte, which
      // is 2. A negative int32 value costs 10 value bytes.
      if ((this.bitField0_ & 0x1) == 1)
        j += CodedOutputStream.computeInt32Size(1, this.macBlocked_);
      if ((this.bitField0_ & 0x2) == 2)
        j += CodedOutputStream.computeInt32Size(2, this.bwLimited_);
      if ((this.bitField0_ & 0x4) == 4)
        j += CodedOutputStream.computeInt32Size(3, this.onlineTime_);
      if ((this.bitField0_ & 0x8) == 8)
        j += CodedOutputStream.computeInt32Size(4, this.underPcControl_);
      if ((this.bitField0_ & 0x10) == 16)
        j += CodedOutputStream.computeInt32Size(5, this.currUpRate_);
      if ((this.bitField0_ & 0x20) == 32)
        j += CodedOutputStream.computeInt32Size(6, this.currDownRate_);
      // A float always costs 1 tag byte plus 4 value bytes, which is 5.
      if ((this.bitField0_ & 0x40) == 64)
        j += CodedOutputStream.computeFloatSize(7, this.upLimit_);
      if ((this.bitField0_ & 0x80) == 128)
        j += CodedOutputStream.computeFloatSize(8, this.downLimit_);
      if ((this.bitField0_ & 0x100) == 256)
        j += CodedOutputStream.computeInt32Size(9, this.hostType_);
      if ((this.bitField0_ & 0x200) == 512)
        j += CodedOutputStream.computeInt32Size(10, this.trust_);
      if ((this.bitField0_ & 0x400) == 1024)
        j += CodedOutputStream.computeInt32Size(11, this.accessType_);
      // A length-delimited field costs tag + length varint + data. For example, "abc" in field 12
      // costs 1 + 1 + 3 = 5. Fields 16 to 20 need a 2-byte tag.
      if ((this.bitField0_ & 0x800) == 2048)
        j += CodedOutputStream.computeBytesSize(12, getHostNameBytes());
      if ((this.bitField0_ & 0x1000) == 4096)
        j += CodedOutputStream.computeBytesSize(13, getHostAliasBytes());
      if ((this.bitField0_ & 0x2000) == 8192)
        j += CodedOutputStream.computeBytesSize(14, getIpBytes());
      if ((this.bitField0_ & 0x4000) == 16384)
        j += CodedOutputStream.computeBytesSize(15, getMacBytes());
      if ((this.bitField0_ & 0x8000) == 32768)
        j += CodedOutputStream.computeBytesSize(16, getAssoSsidBytes());
      if ((this.bitField0_ & 0x10000) == 65536)
        j += CodedOutputStream.computeInt32Size(17, this.hostManufactory_);
      if ((this.bitField0_ & 0x20000) == 131072)
        j += CodedOutputStream.computeInt32Size(18, this.online_);
      if ((this.bitField0_ & 0x40000) == 262144)
        j += CodedOutputStream.computeInt32Size(19, this.loveControl_);
      if ((this.bitField0_ & 0x80000) == 524288)
        j += CodedOutputStream.computeBytesSize(20, this.getManufactoryDescBytes());

      // Unknown fields kept during parsing are counted too, so they are written back out
      // unchanged.
      j += getUnknownFields().getSerializedSize();

      this.memoizedSerializedSize = j;
      return j;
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
     * This reads a varint length prefix before the message body, so it can read several messages
     * from one stream. At end of stream it returns null instead of throwing.
     */
    public static ol_host_dev parseDelimitedFrom (InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException{
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ol_host_dev parseDelimitedFrom (InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }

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

    private int memoizedSerializedSize = -1;
    private int bitField0_;

    @Override
    public final UnknownFieldSet getUnknownFields () {
      return this.unknownFields;
    }

    static {
      // This must run after defaultInstance is assigned. Until it runs, the string getters on the
      // default instance would see null instead of "".
      ol_host_dev.defaultInstance.initFields();
    }

  }
}
