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
    private static final Descriptors.Descriptor internal_static_ol_host_info_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_ol_host_info_fieldAccessorTable;

    public static final class ol_host_info extends GeneratedMessage implements ol_host_infoOrBuilder {
        public static final int HOST_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        public static Parser<ol_host_info> PARSER = new AbstractParser<ol_host_info>() {
            @Override
            public ol_host_info parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ol_host_info(input, extensionRegistry);
            }
        };
        /**
         * The default instance skips initFields in its constructor; the static block below sets
         * its host list to the empty list.
         */
        private static final ol_host_info defaultInstance = new ol_host_info(true);
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private List<ol_host_dev> host_;
        private final UnknownFieldSet unknownFields;

        static {
            // Without this, the default instance would keep host_ as null, and getHostCount or
            // getSerializedSize on it would fail.
            defaultInstance.initFields();
        }

        private ol_host_info(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // -1 in both caches means not computed yet; the parsing constructor starts with
            // nothing known.
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            int mutableBits = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // A tag of 0 is what readTag returns at the end of the input, so it ends
                        // the loop.
                        case 0:
                            done = true;
                            break;
                        // field 1 (host), length-delimited
                        case 10:
                            // Tag 10 is field number 1 with wire type 2: (1 << 3) | 2 = 10.
                            int newBits = mutableBits;
                            // Bit 0 of mutableBits records that host_ has been swapped from the
                            // shared empty list to a private ArrayList. The first host seen makes
                            // the swap; later hosts append to the same list.
                            if ((mutableBits & 0x1) != 1) {
                                this.host_ = new ArrayList<>();
                                newBits = mutableBits | 0x1;
                            }
                            this.host_.add(input.readMessage(ol_host_dev.PARSER, extensionRegistry));
                            mutableBits = newBits;
                            break;
                        default:
                            // parseUnknownField keeps fields this class does not know in
                            // unknownFieldsBuilder so writeTo can send them back out. It returns
                            // false on an end-group tag, which ends this message.
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
                                done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches what was parsed before the error; Builder.mergeFrom(CodedInputStream,
                // ...) takes it back with getUnfinishedMessage and merges those hosts before
                // rethrowing.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps plain I/O errors so callers of the parser see only
                // InvalidProtocolBufferException, still carrying the partial message.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // This runs on success and on failure, so a partial message attached to an
                // exception also has a read-only host list and its unknown fields. unknownFields
                // is final, so this is the one place it is assigned on every path.
                if ((mutableBits & 0x1) == 1)
                    this.host_ = Collections.unmodifiableList(this.host_);
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * host_ is not set here; buildPartial assigns it on the new result right after this
         * constructor returns.
         */
        private ol_host_info(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance; initFields runs afterwards in the static block.
         */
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
            // Starts from the shared empty list; parsing swaps in its own list only when a host
            // field appears.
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
            return this.host_.get(index);
        }

        @Override
        public int getHostCount() {
            return this.host_.size();
        }

        @Override
        public List<ol_host_dev> getHostList() {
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
            int size = this.memoizedSerializedSize;
            // -1 means the size has not been worked out yet. Once computed it is kept, since
            // nothing in this class changes host_ after construction.
            if (size != -1)
                return size;
            size = 0;
            // The loop adds up one entry per host and leaves once the index passes the end of the
            // list.
            for (int i = 0; ; i++) {
                if (i >= this.host_.size()) {
                    // Unknown fields count toward the size because writeTo writes them after the
                    // hosts.
                    size += getUnknownFields().getSerializedSize();
                    this.memoizedSerializedSize = size;
                    return size;
                }
                // The size for each host includes its tag and its length prefix, not only its
                // body.
                size += CodedOutputStream.computeMessageSize(1, this.host_.get(i));
            }
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // Field accessors for reflection are set up on first use, keyed on this class and its
            // Builder.
            return UcMOlHost.internal_static_ol_host_info_fieldAccessorTable.ensureFieldAccessorsInitialized(ol_host_info.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // Three states are cached: -1 not yet checked, 0 some host is uninitialized, 1 all
            // hosts are initialized.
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
                // A single uninitialized host makes the whole message uninitialized, and that
                // result is cached.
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
            // Computing the size first fills the cached sizes of this message and every nested
            // host, so each writeMessage below can write its length prefix from the cache instead
            // of walking the subtree again.
            getSerializedSize();
            for (int i = 0; ; i++) {
                if (i >= this.host_.size()) {
                    // Unknown fields go last, after every host, so fields this class cannot read
                    // still travel through it.
                    getUnknownFields().writeTo(output);
                    return;
                }
                output.writeMessage(1, this.host_.get(i));
            }
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements UcMOlHost.ol_host_infoOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilder<UcMOlHost.ol_host_dev, UcMOlHost.ol_host_dev.Builder, UcMOlHost.ol_host_devOrBuilder> hostBuilder_;
            /**
             * Starts on the shared empty list with bit 0 clear, so nothing is allocated until the
             * first change.
             */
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
             * Bit 0 of bitField0_ set means host_ is an ArrayList this builder alone owns. When
             * clear, host_ may be the shared empty list or a list shared with a built or merged
             * message, so it is copied before any change.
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

            private RepeatedFieldBuilder<UcMOlHost.ol_host_dev, UcMOlHost.ol_host_dev.Builder, UcMOlHost.ol_host_devOrBuilder> getHostFieldBuilder() {
                if (this.hostBuilder_ == null) {
                    // Ownership of the list moves to the field builder, which is told whether the
                    // list is already private. host_ is then nulled, and from here on every host
                    // accessor goes through hostBuilder_.
                    this.hostBuilder_ = new RepeatedFieldBuilder<>(this.host_, (this.bitField0_ & 0x1) == 1, getParentForChildren(), isClean());
                    this.host_ = null;
                }
                return this.hostBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (UcMOlHost.ol_host_info.alwaysUseFieldBuilders)
                    getHostFieldBuilder();
            }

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

            public Builder addHost(int index, UcMOlHost.ol_host_dev.Builder builderForValue) {
                if (this.hostBuilder_ == null) {
                    ensureHostIsMutable();
                    // The nested builder is built at once; later edits to builderForValue do not
                    // reach the stored host.
                    this.host_.add(index, builderForValue.build());
                    onChanged();
                    return this;
                }
                this.hostBuilder_.addMessage(index, builderForValue.build());
                return this;
            }

            public Builder addHost(int index, UcMOlHost.ol_host_dev value) {
                if (this.hostBuilder_ == null) {
                    // On the plain-list path a null host is rejected here, before the list is
                    // copied or changed.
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

            public UcMOlHost.ol_host_dev.Builder addHostBuilder() {
                // Switches this builder to field-builder mode, so later host accessors go through
                // hostBuilder_.
                return getHostFieldBuilder().addBuilder(UcMOlHost.ol_host_dev.getDefaultInstance());
            }

            public UcMOlHost.ol_host_dev.Builder addHostBuilder(int index) {
                return getHostFieldBuilder().addBuilder(index, UcMOlHost.ol_host_dev.getDefaultInstance());
            }

            @Override
            public UcMOlHost.ol_host_info build() {
                UcMOlHost.ol_host_info result = buildPartial();
                // Fails when any host reports itself uninitialized; buildPartial skips this check.
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            @Override
            public UcMOlHost.ol_host_info buildPartial() {
                UcMOlHost.ol_host_info result = new UcMOlHost.ol_host_info(this);
                int fromBitField0_ = this.bitField0_;
                if (this.hostBuilder_ == null) {
                    if ((this.bitField0_ & 0x1) == 1) {
                        // The list handed to the result is frozen and bit 0 is cleared (-2 is ~1),
                        // so the next edit on this builder copies it rather than changing the
                        // built message.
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
                super.clear();
                // super.clear() runs first, and then the hosts are dropped. In list mode this
                // returns to the shared empty list and clears bit 0.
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
                // The copy is made through buildPartial, which also freezes this builder's list.
                // The next change here therefore copies it first.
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
                // Callers get a read-only view, so they cannot change the builder's list around
                // ensureHostIsMutable.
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
                for (int i = 0; ; i++) {
                    if (i >= getHostCount())
                        return true;
                    if (!getHost(i).isInitialized())
                        return false;
                }
            }

            public Builder mergeFrom(UcMOlHost.ol_host_info other) {
                // Merging the default instance would add nothing, so it returns at once.
                if (other == UcMOlHost.ol_host_info.getDefaultInstance())
                    return this;
                if (this.hostBuilder_ == null) {
                    if (!other.host_.isEmpty()) {
                        if (this.host_.isEmpty()) {
                            // This builder has no hosts, so it shares the other message's list
                            // instead of copying it. Clearing bit 0 forces a copy before any later
                            // change.
                            this.host_ = other.host_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureHostIsMutable();
                            // Both sides hold hosts, so the other's hosts are appended after this
                            // builder's own, in order.
                            this.host_.addAll(other.host_);
                        }
                        onChanged();
                    }
                } else if (!other.host_.isEmpty()) {
                    if (this.hostBuilder_.isEmpty()) {
                        // An empty field builder is dropped so the other message's list can be
                        // shared as is. A new field builder is made again only when
                        // alwaysUseFieldBuilders asks for one.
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
                ol_host_info parsedMessage = null;
                try {
                    parsedMessage = UcMOlHost.ol_host_info.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ol_host_info) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Runs even when parsing failed, so hosts read before the error are kept in
                    // this builder before the exception goes on.
                    if (parsedMessage != null)
                        this.mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A message of this type takes the typed merge; any other Message falls back to
                // the generic field-by-field merge.
                if ((other instanceof UcMOlHost.ol_host_info))
                    return mergeFrom((UcMOlHost.ol_host_info) other);
                super.mergeFrom(other);
                return this;
            }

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
     * Read-only view of the host field, shared by the message and its Builder.
     */
    public interface ol_host_infoOrBuilder extends MessageOrBuilder {
        ol_host_dev getHost(int index);

        int getHostCount();

        List<ol_host_dev> getHostList();

        ol_host_devOrBuilder getHostOrBuilder(int index);

        List<? extends ol_host_devOrBuilder> getHostOrBuilderList();
    }

    public static final class ol_host_dev extends GeneratedMessage
            implements UcMOlHost.ol_host_devOrBuilder
    {
        /**
         * Field numbers are the tags used on the wire; changing one breaks reading data written
         * with the old number.
         */
        public static final int ACCESS_TYPE_FIELD_NUMBER = 11;
        public static final int ASSO_SSID_FIELD_NUMBER = 16;
        public static final int BW_LIMITED_FIELD_NUMBER = 2;
        public static final int CURR_DOWN_RATE_FIELD_NUMBER = 6;
        public static final int CURR_UP_RATE_FIELD_NUMBER = 5;
        public static final int DOWN_LIMIT_FIELD_NUMBER = 8;

    }
}
