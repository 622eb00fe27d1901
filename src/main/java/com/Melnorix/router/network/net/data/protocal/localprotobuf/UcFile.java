/*
 * Defines two protocol buffer message types and their builders for moving file data. sendFile
 * carries a 64-bit id, a path string, an int transfer state, a 64-bit sequence number and a nested
 * fileBlock, and fileBlock wraps one byte string. The static initializer builds the file
 * descriptor from an embedded serialized form and then derives each message's descriptor and
 * reflection accessor table, which every getDescriptor and internalGetFieldAccessorTable call
 * reads. Data comes in through PARSER, which runs a tag loop in a private constructor, and goes
 * out through getSerializedSize followed by writeTo. New messages come from a Builder whose
 * build() rejects any message that lacks a required field.
 */
package com.Melnorix.router.network.net.data.protocal.localprotobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holds the descriptor state shared by both message types; the static fields below are assigned
 * once, in the static initializer, before any nested class can read them.
 */
public final class UcFile {
  private static final Descriptors.Descriptor internal_static_fileBlock_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_fileBlock_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_sendFile_descriptor;
  private static GeneratedMessage.FieldAccessorTable internal_static_sendFile_fieldAccessorTable;
  /**
   * Not final because it is assigned inside the assigner callback during
   * internalBuildGeneratedFileFrom rather than directly in the initializer.
   */
  private static Descriptors.FileDescriptor descriptor;

  static {
    // The serialized descriptor is kept as one escaped string chunk; any edit to it changes the
    // schema that the hard-coded tags and the accessor names below must match.
    String[] descriptorData = new String[1];
    descriptorData[0] = "\n\014UcFile.proto\"h\n\010sendFile\022\n\n\002id\030\001 \002(\003\022\014" +
        "\n\004path\030\002 \002(\t\022\025\n\rtransferState\030\003 \002(\005\022\017\n\007s" +
        "equece\030\004 \002(\003\022\032\n\006mBlock\030\005 \002(\0132\n.fileBlock" +
        "\"\032\n\tfileBlock\022\r\n\005block\030\001 \002(\014BE\n;com.Meln" +
        "orix.router.network.net.data.protocal.lo" +
        "calprotobufB\006UcFile";
    // The callback receives the finished FileDescriptor and stores it in the static field;
    // returning null means no extension registry needs to be filled in.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
    {
      public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor)
      {
        UcFile.descriptor = fileDescriptor;
        return null;
      }
    };
    // An empty dependency array is passed, so the embedded descriptor cannot refer to message
    // types declared outside itself.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    // Message types are indexed in declaration order within the descriptor: index 0 is sendFile
    // and index 1 is fileBlock, so reordering the declarations would swap which descriptor each
    // class gets.
    internal_static_sendFile_descriptor = getDescriptor().getMessageTypes().get(0);
    // The names are matched in field order against the descriptor, and reflection uses them to
    // find accessors such as getId, hasPath and setSequece; renaming one of those methods breaks
    // reflective access when ensureFieldAccessorsInitialized first runs.
    internal_static_sendFile_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_sendFile_descriptor, new String[] { "Id", "Path", "TransferState", "Sequece", "MBlock" });
    internal_static_fileBlock_descriptor = getDescriptor().getMessageTypes().get(1);
    internal_static_fileBlock_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_fileBlock_descriptor, new String[] { "Block" });
  }

  private UcFile() {}

  /**
   * Returns the descriptor stored by the assigner; because it is read during static
   * initialization, the static block must finish before any message class is used reflectively.
   */
  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }

  /**
   * Does nothing because the descriptor declares no extensions.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {}

  /**
   * A message with one required bytes field, block, at field number 1. Presence is tracked apart
   * from the value, so an empty ByteString that was explicitly set still counts as present, while
   * an unset field also reads as empty.
   */
  public static final class fileBlock extends GeneratedMessage
    implements UcFile.fileBlockOrBuilder
  {
    public static final int BLOCK_FIELD_NUMBER = 1;
    /**
     * parsePartialFrom only runs the tag loop; the parseFrom helpers of AbstractParser then call
     * isInitialized and throw InvalidProtocolBufferException when block is missing.
     */
    public static Parser<fileBlock> PARSER = new AbstractParser<fileBlock>()
    {
      public UcFile.fileBlock parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new UcFile.fileBlock(input, extensionRegistry);
      }
    };
    private static final long serialVersionUID = 0L;
    /**
     * Built with the noInit constructor, so block_ stays null until the static block below calls
     * initFields; this declaration must stay above that block.
     */
    private static final fileBlock defaultInstance = new fileBlock(true);
    private ByteString block_;
    /**
     * Bit 0x1 is set once block has been read or copied from a builder.
     */
    private int bitField0_;
    /**
     * Cache for isInitialized: -1 means not yet checked, 0 means a required field is missing, 1
     * means complete.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize; -1 means not computed yet, which is safe because the message
     * never changes after construction.
     */
    private int memoizedSerializedSize = -1;
    private final UnknownFieldSet unknownFields;

    static
    {
      defaultInstance.initFields();
    }

    /**
     * Reads tags until the end of input or an end-group tag. A repeated block field overwrites the
     * earlier value, and any other field is kept in the unknown-field set so it is written back
     * out unchanged.
     */
    private fileBlock(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      initFields();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      boolean done = false;
      try
      {
        while (!done)
        {
          int tag = input.readTag();
          switch (tag)
          {
            case 0:
              // tag 0 marks the end of the input
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2, length-delimited: 1 << 3 | 2 = 10.
            case 10:
              this.bitField0_ |= 1;
              this.block_ = input.readBytes();
              break;
            default:
              // parseUnknownField stores the field and returns true, or returns false on an
              // end-group tag, which ends this message.
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // Attaches the partly filled message so Builder.mergeFrom can keep whatever was read
        // before the failure.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        // Any other I/O failure is turned into InvalidProtocolBufferException so callers deal with
        // one exception type.
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      }
      finally
      {
        // unknownFields is final and must be assigned on every path, including exceptions, so the
        // unfinished message attached above is usable.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Field values and bitField0_ are copied afterwards by Builder.buildPartial; only the unknown
     * fields are taken here.
     */
    private fileBlock(GeneratedMessage.Builder<?> builder)
    {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only when creating defaultInstance; every field stays at its Java default until
     * initFields runs.
     */
    private fileBlock(boolean noInit)
    {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static fileBlock getDefaultInstance()
    {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
      return UcFile.internal_static_fileBlock_descriptor;
    }

    private void initFields()
    {
      this.block_ = ByteString.EMPTY;
    }

    public static Builder newBuilder()
    {
      return Builder.create();
    }

    /**
     * Starts from an empty builder and copies each field that is set on prototype.
     */
    public static Builder newBuilder(fileBlock prototype)
    {
      return newBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes as the message.
     */
    public static fileBlock parseDelimitedFrom(InputStream inputStream)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(inputStream);
    }

    public static fileBlock parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(inputStream, extensionRegistry);
    }

    /**
     * Each parseFrom overload delegates to PARSER, so every one of them rejects input that has no
     * block field.
     */
    public static fileBlock parseFrom(ByteString data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static fileBlock parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static fileBlock parseFrom(CodedInputStream input)
      throws IOException
    {
      return PARSER.parseFrom(input);
    }

    public static fileBlock parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static fileBlock parseFrom(InputStream inputStream)
      throws IOException
    {
      return PARSER.parseFrom(inputStream);
    }

    public static fileBlock parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(inputStream, extensionRegistry);
    }

    public static fileBlock parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static fileBlock parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Returns ByteString.EMPTY when the field was never set; use hasBlock to tell that apart from
     * an explicitly empty block.
     */
    public ByteString getBlock()
    {
      return this.block_;
    }

    public fileBlock getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    public MessageLite getDefaultInstanceForType_2()
    {
      return getDefaultInstanceForType();
    }

    public Parser<fileBlock> getParserForType()
    {
      return PARSER;
    }

    /**
     * Computes the size once and caches it. For a 3-byte block the size is 1 tag byte, plus 1
     * length byte, plus 3 data bytes, which gives 5, and unknown fields add their own length on
     * top.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((0x1 & this.bitField0_) == 1) {
        size = 0 + CodedOutputStream.computeBytesSize(1, this.block_);
      }
      // Unknown fields are counted so that writeTo can write them back and the size stays exact.
      size += getUnknownFields().getSerializedSize();
      this.memoizedSerializedSize = size;
      return size;
    }

    public final UnknownFieldSet getUnknownFields()
    {
      return this.unknownFields;
    }

    public boolean hasBlock()
    {
      return (0x1 & this.bitField0_) == 1;
    }

    /**
     * The reflective accessors are resolved against this class and its Builder on the first call;
     * later calls reuse them.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return UcFile.internal_static_fileBlock_fieldAccessorTable.ensureFieldAccessorsInitialized(fileBlock.class, Builder.class);
    }

    /**
     * Caches the result in memoizedIsInitialized; the only required field is block.
     */
    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      if (!hasBlock())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    /**
     * Used when this message is edited through a parent builder, so that changes notify that
     * parent.
     */
    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
    {
      return new Builder(parent);
    }

    public MessageLite.Builder newBuilderForType_2()
    {
      return newBuilderForType();
    }

    public Builder toBuilder()
    {
      return newBuilder(this);
    }

    public Message.Builder toBuilder_2()
    {
      return toBuilder();
    }

    /**
     * Java serialization goes through the replacement object from GeneratedMessage rather than
     * through these fields.
     */
    protected Object writeReplace()
      throws ObjectStreamException
    {
      return super.writeReplace();
    }

    /**
     * getSerializedSize is called first so the cached size is filled in before writing. Fields go
     * out in field-number order and are followed by the unknown fields, matching the size computed
     * there byte for byte.
     */
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      getSerializedSize();
      if ((0x1 & this.bitField0_) == 1) {
        output.writeBytes(1, this.block_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Mutable counterpart of fileBlock. Its bitField0_ records whether setBlock was called,
     * independent of the value held.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder>
      implements UcFile.fileBlockOrBuilder
    {
      private int bitField0_;
      private ByteString block_ = ByteString.EMPTY;

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessage.BuilderParent parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private static Builder create()
      {
        return new Builder();
      }

      public static final Descriptors.Descriptor getDescriptor()
      {
        return UcFile.internal_static_fileBlock_descriptor;
      }

      /**
       * No work is needed because fileBlock has no nested message fields.
       */
      private void maybeForceBuilderInitialization() {}

      /**
       * Throws UninitializedMessageException when block was never set; use buildPartial to skip
       * that check.
       */
      public UcFile.fileBlock build()
      {
        UcFile.fileBlock result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the value and the presence bit without any validation, then onBuilt marks the
       * builder as built.
       */
      public UcFile.fileBlock buildPartial()
      {
        UcFile.fileBlock result = new UcFile.fileBlock(this);
        int fromBitField0 = this.bitField0_;
        int toBitField0 = 0;
        if ((fromBitField0 & 0x1) == 1) {
          toBitField0 = 1;
        }
        result.block_ = this.block_;
        result.bitField0_ = toBitField0;
        onBuilt();
        return result;
      }

      /**
       * -2 is ~1, so this clears only the presence bit of block.
       */
      public Builder clear()
      {
        super.clear();
        this.block_ = ByteString.EMPTY;
        this.bitField0_ &= -2;
        return this;
      }

      public Message.Builder clear_2()
      {
        return clear();
      }

      public MessageLite.Builder clear_3()
      {
        return clear();
      }

      /**
       * Resets to the default instance's value, ByteString.EMPTY, and clears the presence bit so
       * hasBlock becomes false.
       */
      public Builder clearBlock()
      {
        this.bitField0_ &= -2;
        this.block_ = UcFile.fileBlock.getDefaultInstance().getBlock();
        onChanged();
        return this;
      }

      /**
       * Snapshots the current state with buildPartial, so a clone can be taken even while block is
       * unset.
       */
      public Builder clone()
      {
        return create().mergeFrom(buildPartial());
      }

      public Message.Builder clone_3()
      {
        return clone();
      }

      public MessageLite.Builder clone_2()
      {
        return clone();
      }

      public ByteString getBlock()
      {
        return this.block_;
      }

      public UcFile.fileBlock getDefaultInstanceForType()
      {
        return UcFile.fileBlock.getDefaultInstance();
      }

      public MessageLite getDefaultInstanceForType_2()
      {
        return getDefaultInstanceForType();
      }

      public Descriptors.Descriptor getDescriptorForType()
      {
        return UcFile.internal_static_fileBlock_descriptor;
      }

      public boolean hasBlock()
      {
        return (0x1 & this.bitField0_) == 1;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return UcFile.internal_static_fileBlock_fieldAccessorTable.ensureFieldAccessorsInitialized(UcFile.fileBlock.class, Builder.class);
      }

      /**
       * Not cached, because the builder can change between calls.
       */
      public final boolean isInitialized()
      {
        return hasBlock();
      }

      /**
       * Merging the shared default instance changes nothing, so it returns early; otherwise a set
       * block in other overwrites this builder's block, and an unset one leaves it as it is.
       */
      public Builder mergeFrom(UcFile.fileBlock other)
      {
        if (other == UcFile.fileBlock.getDefaultInstance()) {
          return this;
        }
        if (other.hasBlock()) {
          setBlock(other.getBlock());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Parses without the required-field check. On a parse error the partial message is still
       * merged in the finally block before the exception propagates, so fields read before the
       * failure are kept.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        UcFile.fileBlock parsedMessage = null;
        try
        {
          parsedMessage = UcFile.fileBlock.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          parsedMessage = (UcFile.fileBlock)e.getUnfinishedMessage();
          throw e;
        }
        finally
        {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Any other Message is merged field by field through reflection in the superclass, which
       * throws IllegalArgumentException when its descriptor differs from fileBlock's.
       */
      public Builder mergeFrom(Message other)
      {
        if ((other instanceof UcFile.fileBlock)) {
          return mergeFrom((UcFile.fileBlock)other);
        }
        super.mergeFrom(other);
        return this;
      }

      /**
       * Does the same as mergeFrom(input, extensionRegistry), with Message.Builder as the declared
       * return type.
       */
      public Message.Builder mergeFrom_12(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        return mergeFrom(input, extensionRegistry);
      }

      /**
       * Rejects null; any other ByteString, empty included, marks the field as set.
       */
      public Builder setBlock(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ = (0x1 | this.bitField0_);
        this.block_ = value;
        onChanged();
        return this;
      }
    }
  }

  /**
   * Read-only view implemented by both fileBlock and its Builder, so getMBlockOrBuilder can return
   * either one.
   */
  public static abstract interface fileBlockOrBuilder
    extends MessageOrBuilder
  {
    public abstract ByteString getBlock();

    public abstract boolean hasBlock();
  }

  /**
   * A message with five required fields. Its isInitialized fails unless all five are set and the
   * nested fileBlock has its own block set.
   */
  public static final class sendFile extends GeneratedMessage
    implements UcFile.sendFileOrBuilder
  {
    /**
     * The wire tag of each field is its number shifted left by 3, ORed with the wire type; for
     * example, MBLOCK is 5 << 3 | 2 = 42.
     */
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MBLOCK_FIELD_NUMBER = 5;
    public static final int PATH_FIELD_NUMBER = 2;
    public static final int SEQUECE_FIELD_NUMBER = 4;
    public static final int TRANSFERSTATE_FIELD_NUMBER = 3;
    public static Parser<sendFile> PARSER = new AbstractParser<sendFile>()
    {
      public UcFile.sendFile parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new UcFile.sendFile(input, extensionRegistry);
      }
    };
    private static final long serialVersionUID = 0L;
    private static final sendFile defaultInstance = new sendFile(true);
    /**
     * Presence bits: 0x1 id, 0x2 path, 0x4 transferState, 0x8 sequece, 0x10 mBlock.
     */
    private int bitField0_;
    private long id_;
    private UcFile.fileBlock mBlock_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Holds either a String or a ByteString; getPath and getPathBytes each convert it on demand
     * and cache the form they produce.
     */
    private Object path_;
    private long sequece_;
    private int transferState_;
    private final UnknownFieldSet unknownFields;

    static
    {
      defaultInstance.initFields();
    }

    /**
     * Reads tags 8 (id), 18 (path), 24 (transferState), 32 (sequece) and 42 (mBlock). A repeated
     * scalar overwrites the earlier value, a repeated mBlock is merged into the earlier one, and
     * any other field is kept as an unknown field.
     */
    private sendFile(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      initFields();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      boolean done = false;
      try
      {
        while (!done)
        {
          int tag = input.readTag();
          switch (tag)
          {
            case 0:
              // tag 0 marks the end of the input
              done = true;
              break;
            case 8:
              this.bitField0_ |= 1;
              this.id_ = input.readInt64();
              break;
            case 18:
            {
              // The path is stored as raw bytes and decoded only when getPath runs, so invalid
              // UTF-8 does not fail the parse.
              ByteString bytes = input.readBytes();
              this.bitField0_ |= 2;
              this.path_ = bytes;
              break;
            }
            case 24:
              this.bitField0_ |= 4;
              this.transferState_ = input.readInt32();
              break;
            case 32:
              this.bitField0_ |= 8;
              this.sequece_ = input.readInt64();
              break;
            case 42:
            {
              // merge into an already read block instead of replacing it
              UcFile.fileBlock.Builder subBuilder = null;
              // 0x10 (16) is the mBlock presence bit; on the first occurrence it is clear, so the
              // parsed block is stored as it is.
              if ((this.bitField0_ & 0x10) == 16) {
                subBuilder = this.mBlock_.toBuilder();
              }
              // readMessage limits the nested parse to the length prefix and uses the partial
              // parse, so a nested block without its field is still accepted here and caught later
              // by isInitialized.
              this.mBlock_ = input.readMessage(UcFile.fileBlock.PARSER, extensionRegistry);
              if (subBuilder != null)
              {
                subBuilder.mergeFrom(this.mBlock_);
                // buildPartial is used because the merged block may still lack its required field.
                this.mBlock_ = subBuilder.buildPartial();
              }
              this.bitField0_ |= 0x10;
              break;
            }
            default:
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // Attaches the partly read message so Builder.mergeFrom can keep the fields read before
        // the error.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      }
      finally
      {
        // unknownFields is final and must be set on every path, including exceptions, for the
        // unfinished message attached above.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    private sendFile(GeneratedMessage.Builder<?> builder)
    {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Called only when creating defaultInstance; its fields are set by the static block's call to
     * initFields.
     */
    private sendFile(boolean noInit)
    {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static sendFile getDefaultInstance()
    {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
      return UcFile.internal_static_sendFile_descriptor;
    }

    /**
     * The defaults are 0 for the numbers, an empty String for the path and the default fileBlock
     * for mBlock, so no getter returns null.
     */
    private void initFields()
    {
      this.id_ = 0L;
      this.path_ = "";
      this.transferState_ = 0;
      this.sequece_ = 0L;
      this.mBlock_ = UcFile.fileBlock.getDefaultInstance();
    }

    public static Builder newBuilder()
    {
      return Builder.create();
    }

    public static Builder newBuilder(sendFile prototype)
    {
      return newBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one sendFile.
     */
    public static sendFile parseDelimitedFrom(InputStream inputStream)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(inputStream);
    }

    public static sendFile parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(inputStream, extensionRegistry);
    }

    /**
     * Each parseFrom overload goes through PARSER and rejects input in which any required field is
     * missing, including the block inside mBlock.
     */
    public static sendFile parseFrom(ByteString data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static sendFile parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static sendFile parseFrom(CodedInputStream input)
      throws IOException
    {
      return PARSER.parseFrom(input);
    }

    public static sendFile parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static sendFile parseFrom(InputStream inputStream)
      throws IOException
    {
      return PARSER.parseFrom(inputStream);
    }

    public static sendFile parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(inputStream, extensionRegistry);
    }

    public static sendFile parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static sendFile parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public sendFile getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    public MessageLite getDefaultInstanceForType_2()
    {
      return getDefaultInstanceForType();
    }

    public long getId()
    {
      return this.id_;
    }

    /**
     * Returns the default fileBlock, never null, when mBlock was not set; use hasMBlock to tell
     * the two cases apart.
     */
    public UcFile.fileBlock getMBlock()
    {
      return this.mBlock_;
    }

    public UcFile.fileBlockOrBuilder getMBlockOrBuilder()
    {
      return this.mBlock_;
    }

    public Parser<sendFile> getParserForType()
    {
      return PARSER;
    }

    /**
     * Decodes the stored bytes on first use. The String is cached only when the bytes are valid
     * UTF-8; otherwise the original bytes are kept for writing, and malformed sequences come back
     * as replacement characters in the returned String.
     */
    public String getPath()
    {
      Object ref = this.path_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bytes = (ByteString)ref;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8()) {
        this.path_ = str;
      }
      return str;
    }

    /**
     * Encodes a String path as UTF-8 once and caches the bytes, so later size and write calls
     * don't encode it again.
     */
    public ByteString getPathBytes()
    {
      Object ref = this.path_;
      if ((ref instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)ref);
        this.path_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }

    public long getSequece()
    {
      return this.sequece_;
    }

    /**
     * Computes the size once and caches it. Example: id 1 gives 2 bytes, path "a" gives 3,
     * transferState 0 gives 2, sequece 2 gives 2, and a 3-byte block gives 1 tag byte + 1 length
     * byte + 5, which is 7, for a total of 16.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((0x1 & this.bitField0_) == 1) {
        size = 0 + CodedOutputStream.computeInt64Size(1, this.id_);
      }
      if ((0x2 & this.bitField0_) == 2) {
        // getPathBytes may replace a cached String with its UTF-8 bytes as a side effect.
        size += CodedOutputStream.computeBytesSize(2, getPathBytes());
      }
      if ((0x4 & this.bitField0_) == 4) {
        size += CodedOutputStream.computeInt32Size(3, this.transferState_);
      }
      if ((0x8 & this.bitField0_) == 8) {
        size += CodedOutputStream.computeInt64Size(4, this.sequece_);
      }
      if ((0x10 & this.bitField0_) == 16) {
        // computeMessageSize asks mBlock_ for its own size, which caches that size inside the
        // nested message as well.
        size += CodedOutputStream.computeMessageSize(5, this.mBlock_);
      }
      size += getUnknownFields().getSerializedSize();
      this.memoizedSerializedSize = size;
      return size;
    }

    public int getTransferState()
    {
      return this.transferState_;
    }

    public final UnknownFieldSet getUnknownFields()
    {
      return this.unknownFields;
    }

    public boolean hasId()
    {
      return (0x1 & this.bitField0_) == 1;
    }

    public boolean hasMBlock()
    {
      return (0x10 & this.bitField0_) == 16;
    }

    public boolean hasPath()
    {
      return (0x2 & this.bitField0_) == 2;
    }

    public boolean hasSequece()
    {
      return (0x8 & this.bitField0_) == 8;
    }

    public boolean hasTransferState()
    {
      return (0x4 & this.bitField0_) == 4;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return UcFile.internal_static_sendFile_fieldAccessorTable.ensureFieldAccessorsInitialized(sendFile.class, Builder.class);
    }

    /**
     * Checks the fields in field-number order and stops at the first missing one; both a missing
     * field and an incomplete nested block cache 0, and only a full pass caches 1.
     */
    public final boolean isInitialized()
    {
      boolean result = true;
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      if (!hasId())
      {
        this.memoizedIsInitialized = 0;
        result = false;
      }
      else if (!hasPath())
      {
        this.memoizedIsInitialized = 0;
        result = false;
      }
      else if (!hasTransferState())
      {
        this.memoizedIsInitialized = 0;
        result = false;
      }
      else if (!hasSequece())
      {
        this.memoizedIsInitialized = 0;
        result = false;
      }
      else if (!hasMBlock())
      {
        this.memoizedIsInitialized = 0;
        result = false;
      }
      else if (!getMBlock().isInitialized())
      {
        this.memoizedIsInitialized = 0;
        result = false;
      }
      else
      {
        this.memoizedIsInitialized = 1;
      }
      return result;
    }

    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
    {
      return new Builder(parent);
    }

    public MessageLite.Builder newBuilderForType_2()
    {
      return newBuilderForType();
    }

    public Builder toBuilder()
    {
      return newBuilder(this);
    }

    public Message.Builder toBuilder_2()
    {
      return toBuilder();
    }

    protected Object writeReplace()
      throws ObjectStreamException
    {
      return super.writeReplace();
    }

    /**
     * getSerializedSize runs first so that this message's size and the nested block's size are
     * cached before writeMessage writes the block's length prefix.
     */
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      getSerializedSize();
      if ((0x1 & this.bitField0_) == 1) {
        output.writeInt64(1, this.id_);
      }
      if ((0x2 & this.bitField0_) == 2) {
        // The path is always written as bytes, which converts and caches a String path through
        // getPathBytes.
        output.writeBytes(2, getPathBytes());
      }
      if ((0x4 & this.bitField0_) == 4) {
        output.writeInt32(3, this.transferState_);
      }
      if ((0x8 & this.bitField0_) == 8) {
        output.writeInt64(4, this.sequece_);
      }
      if ((0x10 & this.bitField0_) == 16) {
        output.writeMessage(5, this.mBlock_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * The nested block lives either in mBlock_ or inside mBlockBuilder_, never both. Once the
     * field builder exists, mBlock_ is null, so every method checks mBlockBuilder_ before touching
     * mBlock_.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder>
      implements UcFile.sendFileOrBuilder
    {
      private int bitField0_;
      private long id_;
      private SingleFieldBuilder<UcFile.fileBlock, UcFile.fileBlock.Builder, UcFile.fileBlockOrBuilder> mBlockBuilder_;
      private UcFile.fileBlock mBlock_ = UcFile.fileBlock.getDefaultInstance();
      private Object path_ = "";
      private long sequece_;
      private int transferState_;

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessage.BuilderParent parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private static Builder create()
      {
        return new Builder();
      }

      public static final Descriptors.Descriptor getDescriptor()
      {
        return UcFile.internal_static_sendFile_descriptor;
      }

      /**
       * Creates the field builder from the current block the first time it is needed and then
       * drops mBlock_. isClean is passed so that later edits to the nested builder notify this
       * builder.
       */
      private SingleFieldBuilder<UcFile.fileBlock, UcFile.fileBlock.Builder, UcFile.fileBlockOrBuilder> getMBlockFieldBuilder()
      {
        if (this.mBlockBuilder_ == null)
        {
          this.mBlockBuilder_ = new SingleFieldBuilder<>(getMBlock(), getParentForChildren(), isClean());
          this.mBlock_ = null;
        }
        return this.mBlockBuilder_;
      }

      private void maybeForceBuilderInitialization()
      {
        // When the library's alwaysUseFieldBuilders flag is on, the nested field builder is
        // created eagerly instead of on first use.
        if (UcFile.sendFile.alwaysUseFieldBuilders) {
          getMBlockFieldBuilder();
        }
      }

      public UcFile.sendFile build()
      {
        // Throws UninitializedMessageException when a required field is unset or the nested block
        // lacks its field.
        UcFile.sendFile result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public UcFile.sendFile buildPartial()
      {
        // Values are copied whether or not they are set; only the copied bits decide presence.
        // path_ is passed through in whichever form it currently has.
        UcFile.sendFile result = new UcFile.sendFile(this);
        int fromBitField0 = this.bitField0_;
        int toBitField0 = 0;
        if ((fromBitField0 & 0x1) == 1) {
          toBitField0 = 0x0 | 0x1;
        }
        result.id_ = this.id_;
        if ((fromBitField0 & 0x2) == 2) {
          toBitField0 |= 2;
        }
        result.path_ = this.path_;
        if ((fromBitField0 & 0x4) == 4) {
          toBitField0 |= 4;
        }
        result.transferState_ = this.transferState_;
        if ((fromBitField0 & 0x8) == 8) {
          toBitField0 |= 8;
        }
        result.sequece_ = this.sequece_;
        if ((fromBitField0 & 0x10) == 16) {
          toBitField0 |= 16;
        }
        // Takes the nested value from whichever storage is in use at the moment.
        if (this.mBlockBuilder_ == null) {
          result.mBlock_ = this.mBlock_;
        } else {
          result.mBlock_ = this.mBlockBuilder_.build();
        }
        result.bitField0_ = toBitField0;
        onBuilt();
        return result;
      }

      public Builder clear()
      {
        super.clear();
        this.id_ = 0L;
        // The masks -2, -3, -5, -9 and -17 equal ~1, ~2, ~4, ~8 and ~16, and each clears one
        // presence bit.
        this.bitField0_ &= -2;
        this.path_ = "";
        this.bitField0_ &= -3;
        this.transferState_ = 0;
        this.bitField0_ &= -5;
        this.sequece_ = 0L;
        this.bitField0_ &= -9;
        // The field builder, once created, is reset rather than discarded, so nested builders
        // already handed out stay attached.
        if (this.mBlockBuilder_ == null) {
          this.mBlock_ = UcFile.fileBlock.getDefaultInstance();
        } else {
          this.mBlockBuilder_.clear();
        }
        this.bitField0_ &= -17;
        return this;
      }

      public Message.Builder clear_2()
      {
        return clear();
      }

      public MessageLite.Builder clear_3()
      {
        return clear();
      }

      public Builder clearId()
      {
        this.bitField0_ &= -2;
        this.id_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Resets whichever storage is in use and clears the 0x10 bit, so hasMBlock becomes false.
       */
      public Builder clearMBlock()
      {
        if (this.mBlockBuilder_ == null)
        {
          this.mBlock_ = UcFile.fileBlock.getDefaultInstance();
          onChanged();
        }
        else
        {
          this.mBlockBuilder_.clear();
        }
        this.bitField0_ &= -17;
        return this;
      }

      public Builder clearPath()
      {
        this.bitField0_ &= -3;
        // The default instance's path is the empty String set by initFields.
        this.path_ = UcFile.sendFile.getDefaultInstance().getPath();
        onChanged();
        return this;
      }

      public Builder clearSequece()
      {
        this.bitField0_ &= -9;
        this.sequece_ = 0L;
        onChanged();
        return this;
      }

      public Builder clearTransferState()
      {
        this.bitField0_ &= -5;
        this.transferState_ = 0;
        onChanged();
        return this;
      }

      /**
       * Snapshots through buildPartial, so an incomplete builder can still be cloned.
       */
      public Builder clone()
      {
        return create().mergeFrom(buildPartial());
      }

      public Message.Builder clone_3()
      {
        return clone();
      }

      public MessageLite.Builder clone_2()
      {
        return clone();
      }

      public UcFile.sendFile getDefaultInstanceForType()
      {
        return UcFile.sendFile.getDefaultInstance();
      }

      public MessageLite getDefaultInstanceForType_2()
      {
        return getDefaultInstanceForType();
      }

      public Descriptors.Descriptor getDescriptorForType()
      {
        return UcFile.internal_static_sendFile_descriptor;
      }

      public long getId()
      {
        return this.id_;
      }

      /**
       * Reads from the field builder once it exists, because mBlock_ is null from then on.
       */
      public UcFile.fileBlock getMBlock()
      {
        return this.mBlockBuilder_ == null ? this.mBlock_ : this.mBlockBuilder_.getMessage();
      }

      /**
       * Marks mBlock as set even when the caller changes nothing, and switches this builder to
       * field-builder storage for good; edits made on the returned builder show up in this
       * builder's mBlock.
       */
      public UcFile.fileBlock.Builder getMBlockBuilder()
      {
        this.bitField0_ = (0x10 | this.bitField0_);
        onChanged();
        return getMBlockFieldBuilder().getBuilder();
      }

      public UcFile.fileBlockOrBuilder getMBlockOrBuilder()
      {
        return this.mBlockBuilder_ != null ? this.mBlockBuilder_.getMessageOrBuilder() : this.mBlock_;
      }

      /**
       * Same lazy conversion as sendFile.getPath: a String is cached only when the bytes are valid
       * UTF-8.
       */
      public String getPath()
      {
        Object ref = this.path_;
        if (!(ref instanceof String))
        {
          ByteString bytes = (ByteString)ref;
          String str = bytes.toStringUtf8();
          if (bytes.isValidUtf8()) {
            this.path_ = str;
          }
          return str;
        }
        return (String)ref;
      }

      public ByteString getPathBytes()
      {
        Object ref = this.path_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.path_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      public long getSequece()
      {
        return this.sequece_;
      }

      public int getTransferState()
      {
        return this.transferState_;
      }

      public boolean hasId()
      {
        return (0x1 & this.bitField0_) == 1;
      }

      public boolean hasMBlock()
      {
        return (0x10 & this.bitField0_) == 16;
      }

      public boolean hasPath()
      {
        return (0x2 & this.bitField0_) == 2;
      }

      public boolean hasSequece()
      {
        return (0x8 & this.bitField0_) == 8;
      }

      public boolean hasTransferState()
      {
        return (0x4 & this.bitField0_) == 4;
      }

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return UcFile.internal_static_sendFile_fieldAccessorTable.ensureFieldAccessorsInitialized(UcFile.sendFile.class, Builder.class);
      }

      /**
       * Not cached, because the builder can change between calls.
       */
      public final boolean isInitialized()
      {
        return hasId() && hasPath() && hasTransferState() && hasSequece() && hasMBlock()
          && getMBlock().isInitialized();
      }

      /**
       * Set scalars in other overwrite this builder's values. The path is copied in whatever form
       * other holds, without decoding, and mBlock is merged instead of replaced.
       */
      public Builder mergeFrom(UcFile.sendFile other)
      {
        if (other == UcFile.sendFile.getDefaultInstance()) {
          return this;
        }
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasPath())
        {
          this.bitField0_ = (0x2 | this.bitField0_);
          this.path_ = other.path_;
          onChanged();
        }
        if (other.hasTransferState()) {
          setTransferState(other.getTransferState());
        }
        if (other.hasSequece()) {
          setSequece(other.getSequece());
        }
        if (other.hasMBlock()) {
          mergeMBlock(other.getMBlock());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Parses without the required-field check; on error the partial message is merged in the
       * finally block before the exception propagates.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        UcFile.sendFile parsedMessage = null;
        try
        {
          parsedMessage = UcFile.sendFile.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          parsedMessage = (UcFile.sendFile)e.getUnfinishedMessage();
          throw e;
        }
        finally
        {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Any other Message is merged through reflection in the superclass, which throws
       * IllegalArgumentException when its descriptor is not sendFile's.
       */
      public Builder mergeFrom(Message other)
      {
        if ((other instanceof UcFile.sendFile)) {
          return mergeFrom((UcFile.sendFile)other);
        }
        super.mergeFrom(other);
        return this;
      }

      /**
       * Does the same as mergeFrom(input, extensionRegistry), with Message.Builder as the declared
       * return type.
       */
      public Message.Builder mergeFrom_12(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        return mergeFrom(input, extensionRegistry);
      }

      /**
       * Combines value with an existing non-default block and otherwise just takes value. Example:
       * with a current block "ab", merging a block "cd" gives "cd", because a set field
       * overwrites; merging a fileBlock with no block set keeps "ab".
       */
      public Builder mergeMBlock(UcFile.fileBlock value)
      {
        if (this.mBlockBuilder_ == null)
        {
          if (((this.bitField0_ & 0x10) == 16) && (this.mBlock_ != UcFile.fileBlock.getDefaultInstance())) {
            this.mBlock_ = UcFile.fileBlock.newBuilder(this.mBlock_).mergeFrom(value).buildPartial();
          } else {
            this.mBlock_ = value;
          }
          onChanged();
        }
        else
        {
          this.mBlockBuilder_.mergeFrom(value);
        }
        this.bitField0_ = (0x10 | this.bitField0_);
        return this;
      }

      /**
       * Any value, 0 included, marks id as set, and the same holds for setSequece and
       * setTransferState; presence comes from the bit, not from the value.
       */
      public Builder setId(long value)
      {
        this.bitField0_ = (0x1 | this.bitField0_);
        this.id_ = value;
        onChanged();
        return this;
      }

      /**
       * Calls build() on builderForValue, so it throws when that nested builder has no block set.
       */
      public Builder setMBlock(UcFile.fileBlock.Builder builderForValue)
      {
        if (this.mBlockBuilder_ == null)
        {
          this.mBlock_ = builderForValue.build();
          onChanged();
        }
        else
        {
          this.mBlockBuilder_.setMessage(builderForValue.build());
        }
        this.bitField0_ = (0x10 | this.bitField0_);
        return this;
      }

      /**
       * Replaces the current block outright, unlike mergeMBlock, and marks mBlock as set.
       */
      public Builder setMBlock(UcFile.fileBlock value)
      {
        if (this.mBlockBuilder_ == null)
        {
          if (value == null) {
            throw new NullPointerException();
          }
          this.mBlock_ = value;
          onChanged();
        }
        else
        {
          this.mBlockBuilder_.setMessage(value);
        }
        this.bitField0_ = (0x10 | this.bitField0_);
        return this;
      }

      /**
       * Stored as a String and encoded to UTF-8 bytes only on the first size or write call.
       */
      public Builder setPath(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ = (0x2 | this.bitField0_);
        this.path_ = value;
        onChanged();
        return this;
      }

      /**
       * Stored without UTF-8 validation; getPath later decodes it and caches the String only when
       * the bytes are valid.
       */
      public Builder setPathBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ = (0x2 | this.bitField0_);
        this.path_ = value;
        onChanged();
        return this;
      }

      public Builder setSequece(long value)
      {
        this.bitField0_ = (0x8 | this.bitField0_);
        this.sequece_ = value;
        onChanged();
        return this;
      }

      public Builder setTransferState(int value)
      {
        this.bitField0_ = (0x4 | this.bitField0_);
        this.transferState_ = value;
        onChanged();
        return this;
      }
    }
  }

  /**
   * Read-only view implemented by both sendFile and its Builder, so code that only reads the
   * fields can accept either one.
   */
  public static abstract interface sendFileOrBuilder
    extends MessageOrBuilder
  {
    public abstract long getId();

    public abstract UcFile.fileBlock getMBlock();

    public abstract UcFile.fileBlockOrBuilder getMBlockOrBuilder();

    public abstract String getPath();

    public abstract ByteString getPathBytes();

    public abstract long getSequece();

    public abstract int getTransferState();

    public abstract boolean hasId();

    public abstract boolean hasMBlock();

    public abstract boolean hasPath();

    public abstract boolean hasSequece();

    public abstract boolean hasTransferState();
  }
}
