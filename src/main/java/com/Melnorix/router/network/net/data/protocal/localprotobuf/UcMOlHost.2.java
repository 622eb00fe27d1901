package com.Melnorix.router.network.net.data.protocal.localprotobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;

/**
 * Container for the host-info message types, their read-only views and descriptor fields.
 */
public final class UcMOlHost {
    /**
     * Read-only view shared by the message and its builder: a repeated list of
     * host_info_single_msg entries.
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

    public interface ol_host_infoOrBuilder
            extends MessageOrBuilder {

        java.util.List<ol_host_dev> getHostList();

        ol_host_dev getHost(int index);

        int getHostCount();

        java.util.List<? extends ol_host_devOrBuilder>
        getHostOrBuilderList();

        ol_host_devOrBuilder getHostOrBuilder(
                int index);
    }

    /**
     * Read-only view of the common ack. The has* methods tell whether each optional field was
     * present in the input.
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
     * Read-only view of a repeated string field, number 1. Each entry can be read as a String or
     * as raw bytes.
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
     * Immutable message holding a repeated string field, mac, number 1. Changes go through
     * Builder.
     */
    public static final class single_mac_info_msg extends
            GeneratedMessage
            implements single_mac_info_msgOrBuilder {
        // Use single_mac_info_msg.newBuilder() to construct.
        private single_mac_info_msg(GeneratedMessage.Builder<?> builder) {
            super(builder);
            // Keeps fields with unknown numbers collected by the builder, so serialization writes
            // them back.
            this.unknownFields = builder.getUnknownFields();
        }

        private single_mac_info_msg(boolean noInit) {
            // Used only for the default instance, which has no unknown fields.
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * One shared instance holding no MAC strings. mergeFrom compares against it by identity.
         */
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
            // Starts from the shared empty list, so input with no field 1 gives zero entries.
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input has ended.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Fields with other numbers are kept in unknownFields, so writing the
                            // message out again keeps them. A false return means an end-group tag
                            // was read, which also stops this message.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): one length-delimited
                        // string, appended in the order it appears, so repeats keep their order.
                        case 10: {
                            ByteString bytes = input.readBytes();
                            // The bit is set only after mac_ is replaced by a fresh list, so the
                            // shared EMPTY list is never written to.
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
                // Attaches what was parsed so far, so the caller can still read the partial
                // message.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other I/O failure surfaces as InvalidProtocolBufferException, so callers
                // handle one exception type.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs even when parsing fails, so the unfinished message passed in the exception
                // also holds a read-only list.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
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
            return mac_.get(index);
        }

        /**
         * repeated string mac = 1;
         */
        @Override
        public ByteString
        getMacBytes(int index) {
            // Returns the raw UTF-8 bytes as stored, without decoding them to a String.
            return mac_.getByteString(index);
        }

        private void initFields() {
            mac_ = LazyStringArrayList.EMPTY;
        }

        /**
         * -1 means not computed, 1 means initialized, 0 means not initialized.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * This message has no required fields, so the answer is always true. It is cached in a
         * byte, where -1 means not yet computed.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fills the cached size before writing, the order the protobuf runtime expects.
            getSerializedSize();
            for (int i = 0; i < mac_.size(); i++) {
                output.writeBytes(1, mac_.getByteString(i));
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not yet computed.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Each element costs one tag byte, a varint length and the UTF-8 bytes. For example, a
         * 17-character ASCII string takes 1 + 1 + 17 = 19 bytes, and two of them take 38. The
         * result is cached because the message never changes after it is built.
         */
        @Override
        public int getSerializedSize() {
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
                // One tag byte per element, because tag 10 fits in a single varint byte.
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
         * Mutable builder. Its list is copied only when first edited after a build or after
         * adopting a list in mergeFrom.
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

            /**
             * Builder nested inside a parent builder. onChanged then tells the parent that this
             * builder has changed.
             */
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
                // Same reset as clearMac, without onChanged.
                mac_ = LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Builder clone() {
                // Copies by way of a snapshot, so the clone and this builder keep separate lists
                // from then on.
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
                // isInitialized is always true here, so this check never throws for this type.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public single_mac_info_msg buildPartial() {
                single_mac_info_msg result = new single_mac_info_msg(this);
                int from_bitField0_ = bitField0_;
                // Freezes the list and clears the bit, so the built message and the builder share
                // one list. A later edit on the builder copies it first in ensureMacIsMutable,
                // leaving the built message unchanged.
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

            public Builder mergeFrom(single_mac_info_msg other) {
                // Merging the default instance changes nothing, so it returns at once.
                if (other == single_mac_info_msg.getDefaultInstance()) return this;
                if (!other.mac_.isEmpty()) {
                    // An empty builder takes the other message's read-only list without copying.
                    // The cleared bit makes the next add copy it first.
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
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                single_mac_info_msg parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Merges whatever was parsed before the failure into this builder, then
                    // rethrows.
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
             * Copy-on-write: the bit means mac_ is a private mutable copy. Without it, edits would
             * reach EMPTY or a list shared with a built message.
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
                // Returns a read-only view, so callers cannot change the builder's list without
                // going through its setters.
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
                // Null elements are rejected, because writeTo could not encode them.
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
                // Makes the list mutable first, then appends every element of values in iteration
                // order.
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
                // Goes back to the shared empty list rather than clearing the current one, which a
                // built message may still share.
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
            // Built with the constructor that skips parsing, then given the empty list. Every
            // getDefaultInstance call returns this one shared instance.
            defaultInstance = new single_mac_info_msg(true);
            defaultInstance.initFields();
        }
    }

    private static final Descriptors.Descriptor
            internal_static_single_mac_info_msg_descriptor;

    private static GeneratedMessage.FieldAccessorTable
            internal_static_single_mac_info_msg_fieldAccessorTable;

}
