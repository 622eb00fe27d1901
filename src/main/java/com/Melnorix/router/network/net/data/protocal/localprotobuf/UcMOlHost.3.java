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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UcMOlHost {
    private static final Descriptors.Descriptor internal_static_host_info_msg_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_host_info_msg_fieldAccessorTable;

    public interface host_info_msgOrBuilder extends MessageOrBuilder {
        host_info_single_msg getHostInfo(int i);

        int getHostInfoCount();

        List<host_info_single_msg> getHostInfoList();

        host_info_single_msgOrBuilder getHostInfoOrBuilder(int i);

        List<? extends host_info_single_msgOrBuilder> getHostInfoOrBuilderList();
    }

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
     * Message with a single repeated field, host_info (field 1), whose elements are
     * host_info_single_msg. Once constructed it never changes.
     */
    public static final class host_info_msg extends GeneratedMessage implements host_info_msgOrBuilder {
        public static final int HOST_INFO_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        /**
         * parsePartialFrom does not check required nested fields. The parseFrom helpers below go
         * through AbstractParser, which does check them and throws if any are missing.
         */
        public static Parser<host_info_msg> PARSER = new AbstractParser<host_info_msg>() {
            @Override
            public host_info_msg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new host_info_msg(input, extensionRegistry);
            }
        };
        /**
         * Shared empty message. mergeFrom compares against it by identity and treats it as a
         * no-op.
         */
        private static final host_info_msg defaultInstance = new host_info_msg(true);
        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true. The
         * message cannot change after construction, so the result can be kept.
         */
        private byte memoizedIsInitialized;
        /**
         * -1 means the size has not been computed yet. Once computed, the size is reused, which is
         * valid only because the message cannot change.
         */
        private int memoizedSerializedSize;
        private List<host_info_single_msg> hostInfo_;
        private final UnknownFieldSet unknownFields;

        static {
            // The noInit constructor skips initFields. Without this call the default instance
            // would have a null list, and its getters would throw.
            defaultInstance.initFields();
        }

        private host_info_msg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFieldSetBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is (field 1 << 3) | wire type 2.
                        case 10:
                            // field 1 (host_info), length-delimited
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.hostInfo_ = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            this.hostInfo_.add(input.readMessage(host_info_single_msg.PARSER, extensionRegistry));
                            break;
                        default:
                            // parseUnknownField keeps unrecognised fields so they are written back
                            // out unchanged. It returns false on an end-group tag, and that also
                            // ends the loop.
                            if (parseUnknownField(input, unknownFieldSetBuilder, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The finally block still runs before this exception leaves, so the partial
                // message attached to it already has a frozen list and its unknown fields set.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                // Plain I/O errors are wrapped so that callers only ever see
                // InvalidProtocolBufferException, carrying the partial message.
                throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } finally {
                // The list is wrapped only if an element was read. Otherwise it stays the shared
                // empty list.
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

        /**
         * Returns the internal list directly. It is the empty list or one that was wrapped
         * unmodifiable at parse or build time, so callers should not try to change it.
         */
        @Override
        public List<host_info_single_msg> getHostInfoList() {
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
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            // An empty list counts as initialized. The result depends only on the nested messages.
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
            // Computing the size first caches it here and in each element, so the length prefixes
            // written by writeMessage do not recompute it.
            getSerializedSize();
            for (int i = 0; i < this.hostInfo_.size(); i++) {
                output.writeMessage(1, this.hostInfo_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.hostInfo_.size(); i++) {
                // Each element costs its tag, a varint length and its body. For example, a 20-byte
                // element adds 1 + 1 + 20 = 22.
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
         * Holds the repeated field in one of two forms: a plain list in hostInfo_, or a
         * RepeatedFieldBuilder in hostInfoBuilder_. Each accessor branches on which one is in use.
         * Once the field builder exists it stays in use, except in the merge case where it is
         * empty.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements host_info_msgOrBuilder {
            /**
             * Bit 1 set means hostInfo_ is a private ArrayList that this builder may mutate. When
             * it is clear, the list may be Collections.emptyList() or a list shared with a built
             * or merged message, and it is copied before any change.
             */
            private int bitField0_;
            private RepeatedFieldBuilder<host_info_single_msg, host_info_single_msg.Builder, host_info_single_msgOrBuilder> hostInfoBuilder_;
            private List<host_info_single_msg> hostInfo_;

            private Builder() {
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
                if (this.hostInfoBuilder_ == null) {
                    this.hostInfo_ = Collections.emptyList();
                    // -2 is ~1 and clears bit 1. The empty list is shared, so it must be copied
                    // before anyone adds to it.
                    this.bitField0_ &= -2;
                } else {
                    this.hostInfoBuilder_.clear();
                }
                return this;
            }

            @Override
            public Builder clone() {
                // buildPartial freezes the current list, so the copy and this builder share it
                // until one of them mutates it and copies.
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
                host_info_msg result = new host_info_msg(this);
                int i = this.bitField0_;
                if (this.hostInfoBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        // The list is frozen and handed to the result, and the bit is cleared.
                        // Both now share one list, so a later edit on this builder copies it first
                        // and the built message does not change.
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

            public Builder mergeFrom(host_info_msg other) {
                RepeatedFieldBuilder<host_info_single_msg, host_info_single_msg.Builder, host_info_single_msgOrBuilder> fieldBuilder = null;
                // Merging the default instance changes nothing, so the work is skipped.
                if (other != host_info_msg.getDefaultInstance()) {
                    if (this.hostInfoBuilder_ == null) {
                        if (!other.hostInfo_.isEmpty()) {
                            if (this.hostInfo_.isEmpty()) {
                                // Adopts the other message's list without copying it. The bit is
                                // cleared so the next mutation copies the list instead of writing
                                // into the other message's data.
                                this.hostInfo_ = other.hostInfo_;
                                this.bitField0_ &= -2;
                            } else {
                                ensureHostInfoIsMutable();
                                this.hostInfo_.addAll(other.hostInfo_);
                            }
                            onChanged();
                        }
                    } else if (!other.hostInfo_.isEmpty()) {
                        // An empty field builder is thrown away and the other list is adopted
                        // directly, which avoids wrapping every element in its own builder. A new
                        // field builder is made only when alwaysUseFieldBuilders is set; otherwise
                        // hostInfoBuilder_ becomes null and the plain-list form is used again.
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
                // This result is not cached, because the builder can still change.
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
                    parsedMessage = host_info_msg.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    parsedMessage = (host_info_msg) e.getUnfinishedMessage();
                    // The finally block merges the fields read before the failure into this
                    // builder, and only then does the exception reach the caller.
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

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
                    // The value is built at the time of the call, so later changes to
                    // builderForValue do not reach this list.
                    this.hostInfo_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.hostInfoBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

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
                // Calling this switches the builder to the field-builder form for good, because
                // the list is handed to getHostInfoFieldBuilder.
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

            public host_info_single_msg.Builder addHostInfoBuilder() {
                return getHostInfoFieldBuilder().addBuilder(host_info_single_msg.getDefaultInstance());
            }

            public host_info_single_msg.Builder addHostInfoBuilder(int index) {
                return getHostInfoFieldBuilder().addBuilder(index, host_info_single_msg.getDefaultInstance());
            }

            public List<host_info_single_msg.Builder> getHostInfoBuilderList() {
                return getHostInfoFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<host_info_single_msg, host_info_single_msg.Builder, host_info_single_msgOrBuilder> getHostInfoFieldBuilder() {
                boolean z = true;
                if (this.hostInfoBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 1) {
                        z = false;
                    }
                    // The flag tells the field builder whether hostInfo_ is this builder's own
                    // ArrayList and may be changed in place, or is shared and must be copied
                    // first. After the hand-over hostInfo_ is null, and every accessor must go
                    // through hostInfoBuilder_.
                    this.hostInfoBuilder_ = new RepeatedFieldBuilder(this.hostInfo_, z, getParentForChildren(), isClean());
                    this.hostInfo_ = null;
                }
                return this.hostInfoBuilder_;
            }
        }
    }
}
