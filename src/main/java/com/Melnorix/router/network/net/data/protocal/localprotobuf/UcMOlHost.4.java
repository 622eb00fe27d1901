package com.Melnorix.router.network.net.data.protocal.localprotobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UcMOlHost {
    private static final Descriptors.Descriptor internal_static_host_info_single_msg_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_host_info_single_msg_fieldAccessorTable;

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

    public interface flow_info_msgOrBuilder extends MessageOrBuilder {
        long getDownBytes();

        long getTime();

        long getUpBytes();

        boolean hasDownBytes();

        boolean hasTime();

        boolean hasUpBytes();
    }

    public interface host_info_msgOrBuilder extends MessageOrBuilder {
        host_info_single_msg getHostInfo(int index);

        int getHostInfoCount();

        List<host_info_single_msg> getHostInfoList();

        host_info_single_msgOrBuilder getHostInfoOrBuilder(int index);

        List<? extends host_info_single_msgOrBuilder> getHostInfoOrBuilderList();
    }

    public static final class host_info_single_msg extends GeneratedMessage implements host_info_single_msgOrBuilder {
        public static final int BASIC_INFO_FIELD_NUMBER = 1;
        public static final int FLOW_INFO_FIELD_NUMBER = 3;
        public static final int QOS_RULE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        public static Parser<host_info_single_msg> PARSER = new AbstractParser<host_info_single_msg>() {
            @Override
            public host_info_single_msg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new host_info_single_msg(input, extensionRegistry);
            }
        };
        private static final host_info_single_msg defaultInstance = new host_info_single_msg(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private ol_host_dev basicInfo_;
        /**
         * Bit 1 marks basicInfo_ as present and bit 2 marks qosRule_. flowInfo_ has no bit because
         * its presence is its size.
         */
        private int bitField0_;
        private UcMHandQos.qos_rule_single qosRule_;
        private List<flow_info_msg> flowInfo_;
        private final UnknownFieldSet unknownFields;

        static {
            // The noInit constructor leaves the fields null, so the shared default instance gets
            // its field defaults here. PARSER is assigned before this runs because it is declared
            // earlier.
            defaultInstance.initFields();
        }

        /**
         * This parses a full message from the stream. Any field left unread keeps its default from
         * initFields.
         */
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
                        // A tag of 0 means the input is exhausted, which ends the message
                        // normally.
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 =
                        // 10. Tags 18 and 26 follow the same rule for fields 2 and 3.
                        case 10: {
                            ol_host_dev.Builder builder;
                            // A singular message field may appear more than once on the wire. A
                            // later occurrence is merged into the earlier one rather than
                            // replacing it, so the fields set by both survive.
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
                        // Field 3 is repeated, so every occurrence is appended in wire order.
                        // Nothing is merged.
                        case 26:
                            if ((mutableBits & 4) != 4) {
                                flowInfo_ = new ArrayList<>();
                                mutableBits |= 4;
                            }
                            flowInfo_.add(input.readMessage(flow_info_msg.PARSER, extensionRegistry));
                            break;
                        default:
                            // parseUnknownField returns false on an end-group tag, which also ends
                            // this message. Every other unknown field is kept so it can be written
                            // back out unchanged.
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The exception carries the half-built message so callers can inspect what was
                // read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are rethrown as InvalidProtocolBufferException, which is the
                // only checked exception the parser declares.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // This runs in the finally block so the list is frozen even when parsing throws.
                // The partial message attached by setUnfinishedMessage must never expose a mutable
                // list.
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
            unknownFields = builder.getUnknownFields();
        }

        /**
         * This is used only for the shared default instance. It skips parsing and starts with an
         * empty unknown-field set.
         */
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

        /**
         * The defaults keep the getters from ever returning null for an absent field. Presence
         * must be read from the has methods instead.
         */
        private void initFields() {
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
            return flowInfo_.get(index);
        }

        @Override
        public int getFlowInfoCount() {
            return flowInfo_.size();
        }

        @Override
        public List<flow_info_msg> getFlowInfoList() {
            // After parsing, this list is unmodifiable, so callers must copy it to change it.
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
            int size = this.memoizedSerializedSize;
            // -1 marks the size as not yet computed. A message is not changed after construction,
            // so the cached value stays valid.
            if (size == -1) {
                int total;
                if ((bitField0_ & 1) == 1) {
                    // computeMessageSize counts the tag, the varint length prefix and the body. A
                    // 5-byte body under field 1 gives 1 + 1 + 5 = 7.
                    total = CodedOutputStream.computeMessageSize(1, basicInfo_) + 0;
                } else {
                    total = 0;
                }
                if ((bitField0_ & 2) == 2) {
                    total += CodedOutputStream.computeMessageSize(2, qosRule_);
                }
                // Repeated entries have no presence bit. An absent field is an empty list and adds
                // nothing.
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

        /**
         * memoizedIsInitialized is tri-state: -1 unknown, 0 false, 1 true. This message has no
         * required fields of its own, so only the nested messages that are present are checked.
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
            // Only nested messages that are present are checked, so an absent basicInfo_ or
            // qosRule_ never fails the check.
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
            // This fills the memoized sizes before any bytes are written, so the length prefixes
            // come from cached values.
            getSerializedSize();
            // Fields are written in field-number order (1, 2, 3), which is why qosRule_ comes
            // before flowInfo_ even though its constant is declared after.
            if ((bitField0_ & 1) == 1) {
                output.writeMessage(1, basicInfo_);
            }
            if ((bitField0_ & 2) == 2) {
                output.writeMessage(2, qosRule_);
            }
            for (int i = 0; i < flowInfo_.size(); i++) {
                output.writeMessage(3, flowInfo_.get(i));
            }
            // Unknown fields are written after the known ones, so a round trip keeps data this
            // class does not recognise.
            getUnknownFields().writeTo(output);
        }
    }
}
