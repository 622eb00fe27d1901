package com.Melnorix.router.network.net.data.protocal.localprotobuf;

import com.google.b.aa;
import com.google.b.ac;
import com.google.b.al;
import com.google.b.l;
import com.google.b.m;
import com.google.b.o;
import com.google.b.r;
import com.google.b.x;
import com.google.b.y;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class UcMOlSpeedtest {

    private UcMOlSpeedtest() {
    }

    public interface speedtest_infoOrBuilder extends aa {

        boolean hasDirection();

        int getDirection();

        boolean hasUpSpeed();

        int getUpSpeed();

        boolean hasDownSpeed();

        int getDownSpeed();
    }

    public static final class speedtest_info extends o implements speedtest_infoOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int DIRECTION_FIELD_NUMBER = 1;
        private int direction_;
        public static final int UP_SPEED_FIELD_NUMBER = 2;
        private int upSpeed_;
        public static final int DOWN_SPEED_FIELD_NUMBER = 3;
        private int downSpeed_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        public static ac<speedtest_info> PARSER = new com.google.b.c<speedtest_info>() {
            public speedtest_info parsePartialFrom(com.google.b.f input, m extensionRegistry)
                    throws r {
                return new speedtest_info(input, extensionRegistry);
            }
        };
        private final al unknownFields;

        private speedtest_info(o.a<?> builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = builder.getUnknownFields();
        }

        private speedtest_info(boolean noInit) {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = al.b();
        }

        private speedtest_info(com.google.b.f input, m extensionRegistry) throws r {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();

            al.a unknownFields = al.a();
            boolean done = false;
            try {
                while (!done) {
                    int tag;
                    tag = input.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        case 8: // field 1, varint
                            bitField0_ |= 0x00000001;
                            direction_ = input.g();
                            break;
                        case 16: // field 2, varint
                            bitField0_ |= 0x00000002;
                            upSpeed_ = input.g();
                            break;
                        case 24: // field 3, varint
                            bitField0_ |= 0x00000004;
                            downSpeed_ = input.g();
                            break;
                    }
                }
            } catch (r e) {
                throw e.a(this);
            } catch (IOException e) {
                throw new r(e.getMessage()).a(this);
            } finally {
                this.unknownFields = unknownFields.a();
                makeExtensionsImmutable();
            }
        }

        public final al getUnknownFields() {
            return unknownFields;
        }

        public static speedtest_info getDefaultInstance() {
            return defaultInstance;
        }

        public static final com.google.b.i.a getDescriptor() {
            return UcMOlSpeedtest.internal_static_speedtest_info_descriptor;
        }

        protected o.h internalGetFieldAccessorTable() {
            return UcMOlSpeedtest.internal_static_speedtest_info_fieldAccessorTable
                    .a(speedtest_info.class, Builder.class);
        }

        public ac<speedtest_info> getParserForType() {
            return PARSER;
        }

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

        private void initFields() {
            direction_ = 0;
            upSpeed_ = 0;
            downSpeed_ = 0;
        }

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

        public void writeTo(com.google.b.g output)
                throws IOException {
            getSerializedSize();
            if (((this.bitField0_ & 0x00000001) == 1)) {
                output.a(1, this.direction_);
            }
            if (((this.bitField0_ & 0x00000002) == 2)) {
                output.a(2, this.upSpeed_);
            }
            if (((this.bitField0_ & 0x00000004) == 4)) {
                output.a(3, this.downSpeed_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 1)) {
                size += com.google.b.g.e(1, direction_);
            }
            if (((bitField0_ & 0x00000002) == 2)) {
                size += com.google.b.g.e(2, upSpeed_);
            }
            if (((bitField0_ & 0x00000004) == 4)) {
                size += com.google.b.g.e(3, downSpeed_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static speedtest_info parseFrom(com.google.b.f input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static speedtest_info parseFrom(com.google.b.f input, m extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static speedtest_info parseFrom(byte[] data)
                throws r {
            return PARSER.parseFrom(data);
        }

        public static speedtest_info parseFrom(byte[] data, m extensionRegistry)
                throws r {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static speedtest_info parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static speedtest_info parseFrom(InputStream input, m extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static speedtest_info parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static speedtest_info parseDelimitedFrom(InputStream input, m extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static speedtest_info parseFrom(com.google.b.e input)
                throws r {
            return PARSER.parseFrom(input);
        }

        public static speedtest_info parseFrom(com.google.b.e input, m extensionRegistry)
                throws r {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public y.a newBuilderForType_2() {
            return newBuilderForType();
        }

        public static Builder newBuilder(speedtest_info prototype) {
            return newBuilder()
                    .mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public x.a toBuilder_2() {
            return toBuilder();
        }

        protected Builder newBuilderForType(o.b parent) {
            return new Builder(parent);
        }

        public speedtest_info getDefaultInstanceForType() {
            return defaultInstance;
        }

        public y getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        private static final speedtest_info defaultInstance;

        static {
            defaultInstance = new speedtest_info(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends o.a<Builder>
                implements speedtest_infoOrBuilder {
            private int bitField0_;
            private int direction_;
            private int upSpeed_;
            private int downSpeed_;

            public static final com.google.b.i.a getDescriptor() {
                return UcMOlSpeedtest.internal_static_speedtest_info_descriptor;
            }

            protected o.h internalGetFieldAccessorTable() {
                return UcMOlSpeedtest.internal_static_speedtest_info_fieldAccessorTable
                        .a(speedtest_info.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(o.b parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if ((speedtest_info.alwaysUseFieldBuilders)) ;
            }

            private static Builder create() {
                return new Builder();
            }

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

            public x.a clear_2() {
                return clear();
            }

            public y.a clear_3() {
                return clear();
            }

            public Builder clone() {
                return create()
                        .mergeFrom(buildPartial());
            }

            public y.a clone_2() {
                return clone();
            }

            public x.a clone_3() {
                return clone();
            }

            public com.google.b.i.a getDescriptorForType() {
                return UcMOlSpeedtest.internal_static_speedtest_info_descriptor;
            }

            public speedtest_info getDefaultInstanceForType() {
                return speedtest_info.getDefaultInstance();
            }

            public y getDefaultInstanceForType_2() {
                return getDefaultInstanceForType();
            }

            public speedtest_info build() {
                speedtest_info result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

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

            public Builder mergeFrom(x other) {
                if ((other instanceof speedtest_info)) {
                    return mergeFrom((speedtest_info) other);
                }
                super.mergeFrom(other);
                return this;
            }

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

            public Builder mergeFrom(com.google.b.f input, m extensionRegistry)
                    throws IOException {
                speedtest_info parsedMessage = null;
                try {
                    parsedMessage = speedtest_info.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (r e) {
                    parsedMessage = (speedtest_info) e.a();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public x.a mergeFrom_12(com.google.b.f input, m extensionRegistry)
                    throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            public boolean hasDirection() {
                return ((bitField0_ & 0x00000001) == 1);
            }

            public int getDirection() {
                return direction_;
            }

            public Builder setDirection(int value) {
                bitField0_ |= 1;
                direction_ = value;
                onChanged();
                return this;
            }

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

    public static void registerAllExtensions(l registry) {
    }

    public static com.google.b.i.g getDescriptor() {
        return descriptor;
    }

    private static com.google.b.i.g descriptor;
    private static final com.google.b.i.a internal_static_speedtest_info_descriptor;
    private static o.h internal_static_speedtest_info_fieldAccessorTable;

    static {
        String[] descriptorData = {""};
        com.google.b.i.g.a assigner = new com.google.b.i.g.a() {
            public l assignDescriptors(com.google.b.i.g root) {
                descriptor = root;
                return null;
            }
        };
        com.google.b.i.g.a(descriptorData, new com.google.b.i.g[]{},
                assigner);
        internal_static_speedtest_info_descriptor = (com.google.b.i.a) getDescriptor()
                .g().get(0);

        internal_static_speedtest_info_fieldAccessorTable
                = new o.h(internal_static_speedtest_info_descriptor,
                new String[]{"Direction", "UpSpeed", "DownSpeed",});
    }


}
