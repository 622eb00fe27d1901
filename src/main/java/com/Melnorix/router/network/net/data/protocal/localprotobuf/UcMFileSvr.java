package com.Melnorix.router.network.net.data.protocal.localprotobuf;

import com.google.b.aa;
import com.google.b.ac;
import com.google.b.al;
import com.google.b.m;
import com.google.b.o;
import com.google.b.r;

public final class UcMFileSvr {

    private static com.google.b.i.a fileSvrInfoTDescriptor;
    private static o.h fileSvrInfoTFieldAccessorTable;
    private static com.google.b.i.g descriptor;

    public static void registerAllExtensions(com.google.b.l registry) {
    }

    public static com.google.b.i.g getDescriptor() {
        return descriptor;
    }

    private UcMFileSvr() {
    }

    public interface file_svr_info_tOrBuilder extends aa {

        boolean hasIp();

        int getIp();

        boolean hasPort();

        int getPort();
    }

    public static final class file_svr_info_t extends o implements file_svr_info_tOrBuilder {
        private static final file_svr_info_t defaultInstance = new file_svr_info_t(true);
        public static ac<file_svr_info_t> PARSER = new com.google.b.c<file_svr_info_t>() {

            @Override
            public file_svr_info_t parsePartialFrom(com.google.b.f input, m extensionRegistry) throws r {
                return new file_svr_info_t(input, extensionRegistry);
            }
        };
        public static final int IP_FIELD_NUMBER = 1;
        public static final int PORT_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        private int ip_;
        private int port_;
        private final al unknownFields;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private file_svr_info_t(com.google.b.f input, m extensionRegistry) throws r {
            initFields();
            al.a unknownFields = al.a();
            boolean done = false;
            try {
                while (!done) {
                    int tag;
                    tag = input.a();
                    // Tag 8 is field 1 (ip), tag 16 is field 2 (port), both varints
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 8: {
                            bitField0_ |= 0x00000001;
                            ip_ = input.g();
                            continue;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            port_ = input.g();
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
            } catch (r e) {
                throw e.a(this);
            } catch (java.io.IOException e) {
                throw new r(
                        e.getMessage()).a(this);
            } finally {
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }
        }

        private file_svr_info_t(com.google.b.o.a<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private file_svr_info_t(boolean noInit) {
            this.unknownFields = al.b();
        }

        public static final com.google.b.i.a getDescriptor() {
            return fileSvrInfoTDescriptor;
        }

        public static file_svr_info_t getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public file_svr_info_t getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final al getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public ac<file_svr_info_t> getParserForType() {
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
        public void writeTo(com.google.b.g output) throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.a(1, ip_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.a(2, port_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.b.g
                        .e(1, ip_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.b.g
                        .e(2, port_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static file_svr_info_t parseFrom(com.google.b.e data)
                throws r {
            return PARSER.parseFrom(data);
        }

        public static file_svr_info_t parseFrom(
                com.google.b.e data,
                m extensionRegistry)
                throws r {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static file_svr_info_t parseFrom(byte[] data)
                throws r {
            return PARSER.parseFrom(data);
        }

        public static file_svr_info_t parseFrom(
                byte[] data,
                m extensionRegistry)
                throws r {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static file_svr_info_t parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static file_svr_info_t parseFrom(
                java.io.InputStream input,
                m extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static file_svr_info_t parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static file_svr_info_t parseDelimitedFrom(
                java.io.InputStream input,
                m extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static file_svr_info_t parseFrom(com.google.b.f input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static file_svr_info_t parseFrom(
                com.google.b.f input,
                m extensionRegistry)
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
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                com.google.b.o.b parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends com.google.b.o.a<Builder> implements file_svr_info_tOrBuilder {

            private int bitField0_;

            private int ip_;

            private int port_;

            public static final com.google.b.i.a getDescriptor() {
                return fileSvrInfoTDescriptor;
            }

            @Override
            protected com.google.b.o.h internalGetFieldAccessorTable() {
                return fileSvrInfoTFieldAccessorTable
                        .a(file_svr_info_t.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(com.google.b.o.b parent) {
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
                return create().mergeFrom(buildPartial());
            }

            @Override
            public com.google.b.i.a getDescriptorForType() {
                return fileSvrInfoTDescriptor;
            }

            @Override
            public file_svr_info_t getDefaultInstanceForType() {
                return file_svr_info_t.getDefaultInstance();
            }

            @Override
            public file_svr_info_t build() {
                file_svr_info_t result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public file_svr_info_t buildPartial() {
                file_svr_info_t result = new file_svr_info_t(this);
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
            public Builder mergeFrom(com.google.b.x other) {
                if (other instanceof file_svr_info_t) {
                    return mergeFrom((file_svr_info_t) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(file_svr_info_t other) {
                if (other == file_svr_info_t.getDefaultInstance()) return this;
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
                    com.google.b.f input,
                    m extensionRegistry)
                    throws java.io.IOException {
                file_svr_info_t parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (r e) {
                    parsedMessage = (file_svr_info_t) e.a();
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

            public Builder setIp(int value) {
                bitField0_ |= 0x00000001;
                ip_ = value;
                onChanged();
                return this;
            }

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

            public Builder setPort(int value) {
                bitField0_ |= 0x00000002;
                port_ = value;
                onChanged();
                return this;
            }

            public Builder clearPort() {
                bitField0_ = (bitField0_ & ~0x00000002);
                port_ = 0;
                onChanged();
                return this;
            }
        }

    }

    static {
        String[] descriptorData = {
                ""
        };
        com.google.b.i.g.a assigner = new com.google.b.i.g.a() {

            @Override
            public com.google.b.l assignDescriptors(com.google.b.i.g root) {
                descriptor = root;
                return null;
            }
        };
        com.google.b.i.g.a(descriptorData, new com.google.b.i.g[]{}, assigner);

        fileSvrInfoTDescriptor = getDescriptor().g().get(0);
        fileSvrInfoTFieldAccessorTable = new o.h(fileSvrInfoTDescriptor, new String[]{"", "Port"});
    }
}
