/*
 * Defines a protobuf message carrying two required 32-bit integers, ip and port, along with its
 * builder and its runtime descriptor. The static block at the end of the outer class builds the
 * file descriptor from an embedded serialized form. It then derives the message descriptor and the
 * reflection accessor table, which the message and builder both read through getDescriptor and
 * internalGetFieldAccessorTable. Messages are created either by the parsing constructor behind
 * PARSER or by Builder.buildPartial, and each records field presence in a bit mask. That mask
 * drives hasIp/hasPort, isInitialized, serialization and merging, and isInitialized and
 * getSerializedSize cache their results on the instance.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

public final class UcMFileSvr {

    /**
     * Assigned once by the outer static block and shared by the message and builder for descriptor
     * lookups.
     */
    private static Descriptors.Descriptor fileSvrInfoTDescriptor;
    private static GeneratedMessage.FieldAccessorTable fileSvrInfoTFieldAccessorTable;
    /**
     * Set by the assigner callback during internalBuildGeneratedFileFrom; the two fields above are
     * derived from it afterwards, so that order must hold.
     */
    private static Descriptors.FileDescriptor descriptor;

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private UcMFileSvr() {
    }

    public interface file_svr_info_tOrBuilder extends MessageOrBuilder {

        boolean hasIp();

        int getIp();

        boolean hasPort();

        int getPort();
    }

    public static final class file_svr_info_t extends GeneratedMessage implements file_svr_info_tOrBuilder {
        /**
         * Built with the no-init constructor and zeroed by initFields in the static block below;
         * no presence bits are set, so hasIp and hasPort are false on it.
         */
        private static final file_svr_info_t defaultInstance = new file_svr_info_t(true);
        /**
         * Delegates to the parsing constructor; AbstractParser's parseFrom variants call
         * parsePartialFrom and then check isInitialized, so input lacking ip or port is rejected
         * there.
         */
        public static Parser<file_svr_info_t> PARSER = new AbstractParser<file_svr_info_t>() {

            @Override
            public file_svr_info_t parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new file_svr_info_t(input, extensionRegistry);
            }
        };
        public static final int IP_FIELD_NUMBER = 1;
        public static final int PORT_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        /**
         * Presence mask: 0x1 marks ip set and 0x2 marks port set. A field holding 0 with its bit
         * clear counts as absent and is not written.
         */
        private int bitField0_;
        private int ip_;
        private int port_;
        private final UnknownFieldSet unknownFields;
        /**
         * Tri-state cache: -1 means not computed yet, 0 means a required field is missing, and 1
         * means complete.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means not computed; getSerializedSize fills it on first call.
         */
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        /**
         * Reads tags until end of input or until parseUnknownField reports an end-group tag. Known
         * fields set their presence bit, and anything else is kept in unknownFields so writeTo
         * re-emits it.
         */
        private file_svr_info_t(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag;
                    // readTag returns 0 at the end of the stream, which ends the loop.
                    tag = input.readTag();
                    // Tag 8 is field 1 (ip), tag 16 is field 2 (port), both varints
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 8: {
                            // A repeated field overwrites the earlier value, so the last one on
                            // the wire wins: bytes 08 05 08 07 leave ip_ = 7.
                            bitField0_ |= 0x00000001;
                            ip_ = input.readInt32();
                            continue;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            port_ = input.readInt32();
                            break;
                        }
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly read message lets Builder.mergeFrom still merge the fields
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on every path, including failure, so the final unknownFields is always
                // assigned and the unfinished message is in a usable state.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Used by buildPartial, which copies the values and presence bits in after this returns.
         */
        private file_svr_info_t(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used for defaultInstance; it skips initFields, which the static block above then calls.
         */
        private file_svr_info_t(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return fileSvrInfoTDescriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the "Ip"/"Port" names from the outer static block to this class's and the
            // builder's accessors for reflective access.
            return fileSvrInfoTFieldAccessorTable
                    .ensureFieldAccessorsInitialized(file_svr_info_t.class, Builder.class);
        }

        public static file_svr_info_t getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public file_svr_info_t getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Parser<file_svr_info_t> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean hasIp() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public int getIp() {
            return ip_;
        }

        @Override
        public boolean hasPort() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public int getPort() {
            return port_;
        }

        private void initFields() {
            ip_ = 0;
            port_ = 0;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Both fields are required: a message with ip set but not port yields false, and
            // Builder.build throws for it.
            if (!hasIp()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasPort()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Computes and caches the size before writing; the bytes written don't depend on it,
            // since both fields are scalar.
            getSerializedSize();
            // Only fields whose presence bit is set are written, so an unset field is omitted even
            // though its getter returns 0.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, ip_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, port_);
            }
            // Unknown fields captured while parsing are written after the known ones, so data
            // outside this schema survives a round trip.
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // computeInt32Size counts the tag plus the varint. For example, ip = 5 on field 1
            // takes 2 bytes, while a negative int32 is sign-extended to a 10-byte varint, 11 bytes
            // in total.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, ip_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, port_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static file_svr_info_t parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static file_svr_info_t parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static file_svr_info_t parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static file_svr_info_t parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static file_svr_info_t parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static file_svr_info_t parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes as the message; returns null
         * if the stream is already at its end.
         */
        public static file_svr_info_t parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static file_svr_info_t parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static file_svr_info_t parseFrom(CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static file_svr_info_t parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(file_svr_info_t prototype) {
            // Copies only the fields present in the prototype, so absent ones stay unset in the
            // new builder.
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * The builder is attached to a parent builder, so its onChanged calls notify that parent.
         */
        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mirrors the message's fields and presence mask. Setters set the bit, clear methods reset
         * both value and bit, and build/buildPartial copy the state into a new message.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements file_svr_info_tOrBuilder {

            private int bitField0_;

            private int ip_;

            private int port_;

            public static final Descriptors.Descriptor getDescriptor() {
                return fileSvrInfoTDescriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return fileSvrInfoTFieldAccessorTable
                        .ensureFieldAccessorsInitialized(file_svr_info_t.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (file_svr_info_t.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                ip_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                port_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            public Builder clone() {
                // Goes through buildPartial so that a builder still missing required fields can be
                // copied without throwing.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return fileSvrInfoTDescriptor;
            }

            @Override
            public file_svr_info_t getDefaultInstanceForType() {
                return file_svr_info_t.getDefaultInstance();
            }

            @Override
            public file_svr_info_t build() {
                // build is buildPartial plus the required-field check; callers that accept a
                // message missing ip or port should use buildPartial.
                file_svr_info_t result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public file_svr_info_t buildPartial() {
                file_svr_info_t result = new file_svr_info_t(this);
                // Presence bits are copied one by one, but the values are copied unconditionally,
                // so an unset field carries 0 with its bit clear.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.ip_ = ip_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.port_ = port_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A message of this type takes the field-by-field path; any other Message goes
                // through the superclass's reflective merge.
                if (other instanceof file_svr_info_t) {
                    return mergeFrom((file_svr_info_t) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(file_svr_info_t other) {
                // Identity check: the default instance has no fields or unknown fields set, so
                // merging it would change nothing.
                if (other == file_svr_info_t.getDefaultInstance()) return this;
                // Only present fields overwrite. Merging a message with only port 80 into a
                // builder with ip 10 and port 21 gives ip 10 and port 80.
                if (other.hasIp()) {
                    setIp(other.getIp());
                }
                if (other.hasPort()) {
                    setPort(other.getPort());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasIp()) {

                    return false;
                }
                if (!hasPort()) {

                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                file_svr_info_t parsedMessage = null;
                try {
                    // If parsing fails, the fields read before the error are still merged in the
                    // finally block before the exception propagates, so the builder can be left
                    // partly updated.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (file_svr_info_t) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasIp() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            @Override
            public int getIp() {
                return ip_;
            }

            /**
             * Sets presence even for 0, so setIp(0) makes hasIp true and the 0 gets written on
             * serialization.
             */
            public Builder setIp(int value) {
                bitField0_ |= 0x00000001;
                ip_ = value;
                onChanged();
                return this;
            }

            /**
             * Removes presence as well as the value, so the field is omitted from output rather
             * than written as 0.
             */
            public Builder clearIp() {
                bitField0_ = (bitField0_ & ~0x00000001);
                ip_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasPort() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            @Override
            public int getPort() {
                return port_;
            }

            /**
             * Like setIp: presence is marked regardless of value, so setPort(0) makes hasPort
             * true.
             */
            public Builder setPort(int value) {
                bitField0_ |= 0x00000002;
                port_ = value;
                onChanged();
                return this;
            }

            /**
             * Like clearIp: drops the presence bit, so the field is no longer written and build
             * will fail until it is set again.
             */
            public Builder clearPort() {
                bitField0_ = (bitField0_ & ~0x00000002);
                port_ = 0;
                onChanged();
                return this;
            }
        }

    }

    static {
        // Serialized descriptor of the proto file defining this message;
        // internalBuildGeneratedFileFrom parses it when the class loads.
        String[] descriptorData = {
                "\n\020UcMFileSvr.proto\"+\n\017file_svr_info_t\022\n\n" +
                "\002ip\030\001 \002(\005\022\014\n\004port\030\002 \002(\005BI\n;com.Melnorix." +
                "router.network.net.data.protocal.localpr" +
                "otobufB\nUcMFileSvr"
        };
        // Stores the built root descriptor in the static field; returning null means no extensions
        // need registering.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        // The empty array means this proto file depends on no other proto files.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{}, assigner);

        // Must follow the build above, because getDescriptor reads the field the assigner just
        // set; index 0 is the first message type in the file.
        fileSvrInfoTDescriptor = getDescriptor().getMessageTypes().get(0);
        // The names are turned into getIp/setIp-style accessors for reflection, and their order
        // has to match the field order in the descriptor.
        fileSvrInfoTFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(fileSvrInfoTDescriptor, new String[]{"Ip", "Port"});
    }
}
