/*
 * Defines a protobuf message carrying three int32 fields named direction, up_speed and down_speed,
 * each with its own presence bit; all three must be present for the message to count as
 * initialized. Bytes come in through the static parseFrom methods, which go to PARSER, which runs
 * the stream-reading constructor. The nested Builder collects values through setters or merges and
 * produces immutable messages through buildPartial and build. The outer class's static block
 * builds the file descriptor and field accessor table when the class loads, and the descriptor and
 * reflection methods of both the message and the builder read those statics.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class UcMOlSpeedtest {

    /**
     * Private, so the holder is never instantiated; it only carries the nested types and static
     * descriptors.
     */
    private UcMOlSpeedtest() {
    }

    /**
     * Read-only view shared by the message and its builder, so callers can read values from either
     * without building first. Presence is reported apart from the value because an absent field
     * still reads as 0.
     */
    public interface speedtest_infoOrBuilder extends MessageOrBuilder {

        boolean hasDirection();

        int getDirection();

        boolean hasUpSpeed();

        int getUpSpeed();

        boolean hasDownSpeed();

        int getDownSpeed();
    }

    public static final class speedtest_info extends GeneratedMessage implements speedtest_infoOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Presence bits: 0x1 for direction, 0x2 for up speed and 0x4 for down speed. A bit is set
         * when the field was read from the wire or set on the builder, and writeTo and
         * getSerializedSize emit only fields whose bit is set.
         */
        private int bitField0_;
        public static final int DIRECTION_FIELD_NUMBER = 1;
        private int direction_;
        public static final int UP_SPEED_FIELD_NUMBER = 2;
        private int upSpeed_;
        public static final int DOWN_SPEED_FIELD_NUMBER = 3;
        private int downSpeed_;
        /**
         * Tri-state cache for isInitialized: -1 means not yet computed, 0 means false and 1 means
         * true. Caching holds because field values are not changed after the message is handed
         * out.
         */
        private byte memoizedIsInitialized;
        /**
         * Cached wire size, -1 until getSerializedSize first runs.
         */
        private int memoizedSerializedSize;
        /**
         * Parser behind every static parseFrom overload. parsePartialFrom does not check required
         * fields itself; AbstractParser's non-partial methods check isInitialized after it
         * returns.
         */
        public static Parser<speedtest_info> PARSER = new AbstractParser<speedtest_info>() {
            public speedtest_info parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new speedtest_info(input, extensionRegistry);
            }
        };
        /**
         * Fields whose tags this class does not handle; they are kept so that writeTo and
         * getSerializedSize carry them through unchanged.
         */
        private final UnknownFieldSet unknownFields;

        /**
         * Used by buildPartial, which assigns the field values and presence bits after this
         * returns.
         */
        private speedtest_info(GeneratedMessage.Builder<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance, which has an empty unknown-field set.
         */
        private speedtest_info(boolean noInit) {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Reads tags until the end of input (tag 0) or until parseUnknownField returns false,
         * which the library does on an end-group tag. A tag is the field number shifted left three
         * bits plus the wire type, so field 1 as a varint is (1 << 3) | 0 = 8, field 2 is 16 and
         * field 3 is 24. A field that repeats on the wire is read again, and the last value wins.
         */
        private speedtest_info(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();

            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag;
                    tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // Any other tag is stored as an unknown field rather than rejected.
                            // This includes a known field number with a different wire type, such
                            // as tag 10 for field 1.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        case 8: // field 1, varint
                            bitField0_ |= 0x00000001;
                            direction_ = input.readInt32();
                            break;
                        case 16: // field 2, varint
                            bitField0_ |= 0x00000002;
                            upSpeed_ = input.readInt32();
                            break;
                        case 24: // field 3, varint
                            bitField0_ |= 0x00000004;
                            downSpeed_ = input.readInt32();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly read message to the exception, so Builder.mergeFrom can
                // still merge whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O errors are wrapped so callers see a single exception type, which also
                // carries the partial message.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so the unfinished message attached above still
                // has a built unknown-field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public static speedtest_info getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return UcMOlSpeedtest.internal_static_speedtest_info_descriptor;
        }

        /**
         * Binds the reflective accessors to this class and its Builder on first use; the table
         * itself is created in the outer static block.
         */
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UcMOlSpeedtest.internal_static_speedtest_info_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(speedtest_info.class, Builder.class);
        }

        public Parser<speedtest_info> getParserForType() {
            return PARSER;
        }

        /**
         * Each has-method compares the masked result with the mask itself (1, 2 or 4), because
         * masking leaves either 0 or exactly that bit.
         */
        public boolean hasDirection() {
            return ((bitField0_ & 0x00000001) == 1);
        }

        public int getDirection() {
            return direction_;
        }

        public boolean hasUpSpeed() {
            return ((bitField0_ & 0x00000002) == 2);
        }

        public int getUpSpeed() {
            return upSpeed_;
        }

        public boolean hasDownSpeed() {
            return ((bitField0_ & 0x00000004) == 4);
        }

        public int getDownSpeed() {
            return downSpeed_;
        }

        /**
         * Resets the values to 0 without touching the presence bits; it is called before parsing
         * and on the default instance.
         */
        private void initFields() {
            direction_ = 0;
            upSpeed_ = 0;
            downSpeed_ = 0;
        }

        /**
         * All three fields must be present. The result is stored in memoizedIsInitialized, so
         * later calls return at once. For example, a message with only direction and up speed set
         * returns false and stores 0.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasDirection()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasUpSpeed()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDownSpeed()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size cache before any bytes are written. Output order is field 1, field 2,
            // field 3, then the unknown fields.
            getSerializedSize();
            if (((this.bitField0_ & 0x00000001) == 1)) {
                output.writeInt32(1, this.direction_);
            }
            if (((this.bitField0_ & 0x00000002) == 2)) {
                output.writeInt32(2, this.upSpeed_);
            }
            if (((this.bitField0_ & 0x00000004) == 4)) {
                output.writeInt32(3, this.downSpeed_);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Worked example: direction 1, up speed 300 and down speed 5 take 1+1, 1+2 and 1+1 bytes
         * (tag byte plus varint value), so 7 bytes plus any unknown fields. A negative int32 is
         * sign-extended to 64 bits and takes 10 value bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 1)) {
                size += CodedOutputStream.computeInt32Size(1, direction_);
            }
            if (((bitField0_ & 0x00000002) == 2)) {
                size += CodedOutputStream.computeInt32Size(2, upSpeed_);
            }
            if (((bitField0_ & 0x00000004) == 4)) {
                size += CodedOutputStream.computeInt32Size(3, downSpeed_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization hook; it hands serialization the replacement object produced by
         * GeneratedMessage.
         */
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every parseFrom overload goes through PARSER and throws InvalidProtocolBufferException
         * if the bytes are malformed or any of the three fields is missing.
         */
        public static speedtest_info parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static speedtest_info parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static speedtest_info parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static speedtest_info parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static speedtest_info parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static speedtest_info parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, so several messages can follow one another in a
         * single stream. The library returns null when the stream is already at its end.
         */
        public static speedtest_info parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static speedtest_info parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static speedtest_info parseFrom(ByteString input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static speedtest_info parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public MessageLite.Builder newBuilderForType_2() {
            return newBuilderForType();
        }

        /**
         * Copies the prototype's present fields and unknown fields into a fresh builder.
         */
        public static Builder newBuilder(speedtest_info prototype) {
            return newBuilder()
                    .mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public Message.Builder toBuilder_2() {
            return toBuilder();
        }

        /**
         * Creates a builder tied to a parent, which onChanged notifies when this builder is
         * modified.
         */
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public speedtest_info getDefaultInstanceForType() {
            return defaultInstance;
        }

        public MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        /**
         * Shared empty message with no presence bits, so it fails isInitialized. Builder.mergeFrom
         * recognizes it by identity and treats merging it as a no-op.
         */
        private static final speedtest_info defaultInstance;

        static {
            defaultInstance = new speedtest_info(true);
            defaultInstance.initFields();
        }

        /**
         * Mutable counterpart that keeps its own values and presence bits. Whenever a bit is
         * clear, the matching value is 0, because clear and the per-field clear methods zero the
         * value and only the setters set the bit.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements speedtest_infoOrBuilder {
            private int bitField0_;
            private int direction_;
            private int upSpeed_;
            private int downSpeed_;

            public static final Descriptors.Descriptor getDescriptor() {
                return UcMOlSpeedtest.internal_static_speedtest_info_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UcMOlSpeedtest.internal_static_speedtest_info_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(speedtest_info.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if ((speedtest_info.alwaysUseFieldBuilders)) ;
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Each mask clears one presence bit: 0xFFFFFFFE drops 0x1, 0xFFFFFFFD drops 0x2 and
             * 0xFFFFFFFB drops 0x4.
             */
            public Builder clear() {
                super.clear();
                direction_ = 0;
                bitField0_ &= 0xFFFFFFFE;
                upSpeed_ = 0;
                bitField0_ &= 0xFFFFFFFD;
                downSpeed_ = 0;
                bitField0_ &= 0xFFFFFFFB;
                return this;
            }

            public Message.Builder clear_2() {
                return clear();
            }

            public MessageLite.Builder clear_3() {
                return clear();
            }

            /**
             * Uses buildPartial, so a builder that is still missing required fields can be copied
             * without an exception.
             */
            public Builder clone() {
                return create()
                        .mergeFrom(buildPartial());
            }

            public MessageLite.Builder clone_2() {
                return clone();
            }

            public Message.Builder clone_3() {
                return clone();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return UcMOlSpeedtest.internal_static_speedtest_info_descriptor;
            }

            public speedtest_info getDefaultInstanceForType() {
                return speedtest_info.getDefaultInstance();
            }

            public MessageLite getDefaultInstanceForType_2() {
                return getDefaultInstanceForType();
            }

            /**
             * Throws an UninitializedMessageException if any of the three fields is absent;
             * otherwise it returns the same message buildPartial produced.
             */
            public speedtest_info build() {
                speedtest_info result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the presence bits one at a time and the values unconditionally. An unset
             * value is already 0, so the result reads the same as a parsed message without that
             * field. onBuilt tells the builder machinery that a message was produced.
             */
            public speedtest_info buildPartial() {
                speedtest_info result = new speedtest_info(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 1)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.direction_ = direction_;
                if (((from_bitField0_ & 0x00000002) == 2)) {
                    to_bitField0_ |= 2;
                }
                result.upSpeed_ = upSpeed_;
                if (((from_bitField0_ & 0x00000004) == 4)) {
                    to_bitField0_ |= 4;
                }
                result.downSpeed_ = downSpeed_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Messages of this type take the typed merge; any other message goes to the reflective
             * merge in GeneratedMessage.Builder.
             */
            public Builder mergeFrom(Message other) {
                if ((other instanceof speedtest_info)) {
                    return mergeFrom((speedtest_info) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Fields present in other overwrite the ones here, and absent ones are left alone. For
             * example, merging a message that has only up speed 50 into a builder holding all
             * three fields changes only the up speed. Unknown fields are merged as well.
             */
            public Builder mergeFrom(speedtest_info other) {
                if (other == speedtest_info.getDefaultInstance()) {
                    return this;
                }
                if (other.hasDirection()) {
                    setDirection(other.getDirection());
                }
                if (other.hasUpSpeed()) {
                    setUpSpeed(other.getUpSpeed());
                }
                if (other.hasDownSpeed()) {
                    setDownSpeed(other.getDownSpeed());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Not cached, because the builder's fields can change between calls.
             */
            public final boolean isInitialized() {
                if (!hasDirection()) {
                    return false;
                }
                if (!hasUpSpeed()) {
                    return false;
                }
                if (!hasDownSpeed()) {
                    return false;
                }
                return true;
            }

            /**
             * On a parse error, the partial message is taken from the exception and merged in the
             * finally block before the exception propagates, so the builder keeps every field read
             * before the failure.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                speedtest_info parsedMessage = null;
                try {
                    parsedMessage = speedtest_info.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (speedtest_info) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public Message.Builder mergeFrom_12(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            public boolean hasDirection() {
                return ((bitField0_ & 0x00000001) == 1);
            }

            public int getDirection() {
                return direction_;
            }

            /**
             * Each setter marks its field present, stores the value and calls onChanged to notify
             * any parent builder.
             */
            public Builder setDirection(int value) {
                bitField0_ |= 1;
                direction_ = value;
                onChanged();
                return this;
            }

            /**
             * Each clear method drops its presence bit and resets the value, so the has-method
             * then returns false and the getter returns 0.
             */
            public Builder clearDirection() {
                bitField0_ &= 0xFFFFFFFE;
                direction_ = 0;
                onChanged();
                return this;
            }

            public boolean hasUpSpeed() {
                return ((bitField0_ & 0x00000002) == 2);
            }

            public int getUpSpeed() {
                return upSpeed_;
            }

            public Builder setUpSpeed(int value) {
                bitField0_ |= 2;
                upSpeed_ = value;
                onChanged();
                return this;
            }

            public Builder clearUpSpeed() {
                bitField0_ &= 0xFFFFFFFD;
                upSpeed_ = 0;
                onChanged();
                return this;
            }

            public boolean hasDownSpeed() {
                return ((bitField0_ & 0x00000004) == 4);
            }

            public int getDownSpeed() {
                return downSpeed_;
            }

            public Builder setDownSpeed(int value) {
                bitField0_ |= 4;
                downSpeed_ = value;
                onChanged();
                return this;
            }

            public Builder clearDownSpeed() {
                bitField0_ &= 0xFFFFFFFB;
                downSpeed_ = 0;
                onChanged();
                return this;
            }
        }
    }

    /**
     * No extensions are declared here, so registration adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Assigned inside the assigner callback during the static block, not at declaration.
     */
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_speedtest_info_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_speedtest_info_fieldAccessorTable;

    static {
        // Serialized descriptor of the .proto file, parsed when the class loads. The field numbers
        // and types it declares must match the tags handled in the stream constructor.
        String[] descriptorData = {
                "\n\024UcMOlSpeedtest.proto\"I\n\016speedtest_info" +
                "\022\021\n\tdirection\030\001 \002(\005\022\020\n\010up_speed\030\002 \002(\005\022\022\n" +
                "\ndown_speed\030\003 \002(\005BM\n;com.Melnorix.router" +
                ".network.net.data.protocal.localprotobuf" +
                "B\016UcMOlSpeedtest"
        };
        // Receives the built FileDescriptor and stores it; returning null means no extension
        // registry is needed.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{},
                assigner);
        // Index 0 is the first message type in the file; both getDescriptor methods and the
        // accessor table use it.
        internal_static_speedtest_info_descriptor = getDescriptor()
                .getMessageTypes().get(0);

        // Camel-case stems that the accessor table combines with get, set, has and clear to find
        // methods on the message and Builder by reflection. Their order follows the descriptor's
        // field order.
        internal_static_speedtest_info_fieldAccessorTable
                = new GeneratedMessage.FieldAccessorTable(internal_static_speedtest_info_descriptor,
                new String[]{"Direction", "UpSpeed", "DownSpeed",});
    }


}
