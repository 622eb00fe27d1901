package com.Melnorix.router.network.net.data.protocal.localprotobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.List;

public final class UcMOlHost {

    /**
     * basicInfo and qosRule are singular and have has-methods. flowInfo is repeated, read by index
     * or as a list, and is empty when none were sent.
     */
    public interface host_info_single_msgOrBuilder extends MessageOrBuilder {
        ol_host_dev getBasicInfo();

        ol_host_devOrBuilder getBasicInfoOrBuilder();

        flow_info_msg getFlowInfo(int index);

        int getFlowInfoCount();

        List<flow_info_msg> getFlowInfoList();

        flow_info_msgOrBuilder getFlowInfoOrBuilder(int index);

        List<? extends flow_info_msgOrBuilder> getFlowInfoOrBuilderList();

        UcMHandQos.qos_rule_single getQosRule();

        UcMHandQos.qos_rule_singleOrBuilder getQosRuleOrBuilder();

        boolean hasBasicInfo();

        boolean hasQosRule();
    }

    /**
     * A message holding three required int64 fields, 1 upBytes, 2 downBytes and 3 time. Instances
     * are immutable, so use the Builder to change values.
     */
    public static final class flow_info_msg extends
            GeneratedMessage
            implements flow_info_msgOrBuilder {
        // Use flow_info_msg.newBuilder() to construct.
        private flow_info_msg(GeneratedMessage.Builder<?>
                                      builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance. It skips the builder so the default instance can be
         * created in the static initializer.
         */
        private flow_info_msg(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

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
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.a();
                    // Tags follow the protobuf wire format, (field number << 3) | wire type. Field
                    // 1 as a varint gives 8, field 2 gives 16 and field 3 gives 24. Changing a
                    // field number means changing its case here too.
                    switch (tag) {
                        // Tag 0 ends the loop and is never a valid field, so an empty input yields
                        // a message with no presence bits set.
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            bitField0_ |= 0x00000001;
                            upBytes_ = input.f();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            downBytes_ = input.f();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            time_ = input.f();
                            break;
                        }
                        default: {
                            // Unrecognised tags are kept in unknownFields rather than dropped, so
                            // they are written back out unchanged. A false result stops the loop.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message goes out with the exception, so a caller can recover
                // the fields that were read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is rethrown as the protobuf exception type, so callers
                // handle a single error type and still get the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // This runs even when parsing fails, so the unfinished message attached to the
                // exception still carries the unknown fields read so far.
                this.unknownFields = unknownFields.a();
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
         * Presence bits: 0x1 upBytes, 0x2 downBytes, 0x4 time. Presence is kept apart from the
         * value because 0 is a legal value and must still count as set.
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

        /**
         * -1 means not yet checked, 0 means a required field is missing and 1 means all are
         * present. Caching is valid because a built message never changes.
         */
        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // All three fields are required. A message missing any of them, including one with
            // value 0 that was never set, fails this check.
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
            // Computes and memoizes the size before any bytes are written. Fields are then written
            // in ascending field-number order, followed by the unknown fields.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.b(1, upBytes_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.b(2, downBytes_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.b(3, time_);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * -1 means not yet computed. Because the message is immutable, the first result is reused
         * by every later call.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream.e(1, upBytes_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream.e(2, downBytes_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream.e(3, time_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization goes through the superclass's replacement form, not this object's
         * fields.
         */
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

        /**
         * Expects a varint length prefix before the message bytes, so several messages can be read
         * one after another from one stream.
         */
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

        /**
         * Copies only the fields present in prototype, plus its unknown fields.
         */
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

        public static Parser<flow_info_msg> PARSER =
                new com.google.protobuf.AbstractParser<flow_info_msg>() {
                    // Builds the message without checking required fields. The parseFrom
                    // overloads, through AbstractParser, reject a result that is missing any of
                    // the three.
                    public flow_info_msg parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new flow_info_msg(input, extensionRegistry);
                    }
                };

        static {
            // The default instance has every value at 0 and no presence bits, so it is not
            // initialized and build() could never produce it.
            defaultInstance = new flow_info_msg(true);
            defaultInstance.initFields();
        }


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
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every value and presence bit, returning the builder to the default-instance
             * state.
             */
            public Builder clear() {
                super.clear();
                upBytes_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                downBytes_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000002);
                time_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Goes through buildPartial, so a builder with missing required fields can still be
             * cloned.
             */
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

            /**
             * Throws if upBytes, downBytes or time was never set. Use buildPartial to get an
             * incomplete message.
             */
            public flow_info_msg build() {
                flow_info_msg result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Values are copied unconditionally, but only the presence bits that are set carry
             * over. Required fields are not checked here.
             */
            public flow_info_msg buildPartial() {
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

            public Builder mergeFrom(flow_info_msg other) {
                // Merging the default instance changes nothing, so it returns early.
                if (other == flow_info_msg.getDefaultInstance()) return this;
                // Only fields present in other overwrite this builder. Absent fields leave the
                // current values untouched.
                if (other.hasUpBytes()) {
                    setUpBytes(other.getUpBytes());
                }
                if (other.hasDownBytes()) {
                    setDownBytes(other.getDownBytes());
                }
                if (other.hasTime()) {
                    setTime(other.getTime());
                }
                // Unknown fields from other are merged in as well, so round-tripping through a
                // builder does not lose them.
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Not memoized, because the builder's fields can change after any call.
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
                flow_info_msg parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partial message is still merged in the finally block
                    // before the exception propagates, so this builder keeps every field read up
                    // to the failure.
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
             * onChanged lets a parent builder, if one exists, see that this nested value changed.
             */
            public Builder setUpBytes(long value) {
                bitField0_ |= 0x00000001;
                upBytes_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears both the presence bit and the value, so hasUpBytes returns false and
             * getUpBytes returns 0.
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
     * Read access shared by flow_info_msg and its Builder. Check the has-methods before the
     * getters, because an unset field reads as 0.
     */
    public interface flow_info_msgOrBuilder extends MessageOrBuilder {

        long getUpBytes();

        long getDownBytes();

        long getTime();

        boolean hasDownBytes();

        boolean hasTime();

        boolean hasUpBytes();

    }

    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_flow_info_msg_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_flow_info_msg_fieldAccessorTable;
}
