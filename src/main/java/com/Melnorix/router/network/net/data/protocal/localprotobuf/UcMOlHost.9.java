package com.Melnorix.router.network.net.data.protocal.localprotobuf;
import com.google.b.o;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Holds the static descriptor and field accessor table for the ol_host_dev message type, which
 * both the message and its Builder read.
 */
public final class UcMOlHost {
    private static final com.google.b.i.a internal_static_ol_host_dev_descriptor;
    private static o.h internal_static_ol_host_dev_fieldAccessorTable;

    /**
     * Immutable host record. Presence of each field is tracked in bitField0_, where field number n
     * uses bit 1 << (n - 1). For example, mac is field 15, so it uses 1 << 14 = 16384, and
     * manufactoryDesc is field 20, so it uses 524288. A field whose bit is clear counts as absent
     * even if its value is nonzero.
     */
    public static final class ol_host_dev extends o implements ol_host_devOrBuilder {
        /**
         * Cache for isInitialized(): -1 means not yet checked, 0 means known incomplete, 1 means
         * known complete.
         */
        private byte memoizedIsInitialized = -1;
        private int accessType_;
        private int bitField0_;
        private int bwLimited_;
        private int currDownRate_;
        private int currUpRate_;
        private float downLimit_;
        private int hostManufactory_;
        private Object hostName_;
        private Object hostAlias_;
        private int hostType_;
        private Object ip_;
        private int loveControl_;
        private Object mac_;
        private Object assoSsid_;
        private int macBlocked_;
        private Object manufactoryDesc_;
        private int onlineTime_;
        private int online_;
        private int trust_;
        private int underPcControl_;
        private float upLimit_;

        @Override
        protected o.h internalGetFieldAccessorTable() {
            return UcMOlHost.internal_static_ol_host_dev_fieldAccessorTable.a(ol_host_dev.class, Builder.class);
        }

        @Override
        public boolean hasMacBlocked() {
            // Bit 1 is field 1 (macBlocked).
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasOnlineTime() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasUnderPcControl() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public boolean hasUpLimit() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override
        public boolean hasTrust() {
            return (this.bitField0_ & 512) == 512;
        }

        @Override
        public boolean hasMac() {
            // Bit 16384 is field 15 (mac), one of the six fields isInitialized() requires.
            return (this.bitField0_ & 16384) == 16384;
        }

        @Override
        public boolean hasOnline() {
            return (this.bitField0_ & 131072) == 131072;
        }

        @Override
        public boolean hasManufactoryDesc() {
            // Bit 524288 is field 20 (manufactoryDesc), the highest presence bit in use.
            return (this.bitField0_ & 524288) == 524288;
        }

        @Override
        public final boolean isInitialized() {
            // Once computed, the cached answer is returned without looking at the fields again.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            // Six fields must be present: currUpRate, currDownRate, accessType, hostName, ip and
            // mac. The first one found missing stores 0 and stops the check. Every other field may
            // be left unset.
            if (!hasCurrUpRate()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasCurrDownRate()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasAccessType()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasHostName()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasIp()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasMac()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(o.b parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public void writeTo(com.google.b.g output) throws IOException {
            // Called for its side effect only; the returned size is discarded.
            getSerializedSize();
            // Fields are written in ascending field-number order, 1 through 20. Each is written
            // only when its presence bit is set, so an unset field is left out of the output
            // entirely.
            if ((this.bitField0_ & 1) == 1) {
                output.a(1, this.macBlocked_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.a(2, this.bwLimited_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.a(3, this.onlineTime_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.a(4, this.underPcControl_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.a(5, this.currUpRate_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.a(6, this.currDownRate_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.a(7, this.upLimit_);
            }
            if ((this.bitField0_ & 128) == 128) {
                output.a(8, this.downLimit_);
            }
            if ((this.bitField0_ & 256) == 256) {
                output.a(9, this.hostType_);
            }
            if ((this.bitField0_ & 512) == 512) {
                output.a(10, this.trust_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                output.a(11, this.accessType_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                // String fields are written in their byte form rather than as Java Strings.
                output.a(12, getHostNameBytes());
            }
            if ((this.bitField0_ & 4096) == 4096) {
                output.a(13, getHostAliasBytes());
            }
            if ((this.bitField0_ & 8192) == 8192) {
                output.a(14, getIpBytes());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                output.a(15, getMacBytes());
            }
            if ((this.bitField0_ & 32768) == 32768) {
                output.a(16, getAssoSsidBytes());
            }
            if ((this.bitField0_ & 65536) == 65536) {
                output.a(17, this.hostManufactory_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                output.a(18, this.online_);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                output.a(19, this.loveControl_);
            }
            if ((this.bitField0_ & 524288) == 524288) {
                output.a(20, getManufactoryDescBytes());
            }
            // Unknown fields carried on the message are written after all known fields.
            getUnknownFields().writeTo(output);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            // Java serialization calls this to choose the object written in place of this one; the
            // choice is left to the superclass.
            return super.writeReplace();
        }

        /**
         * Mutable counterpart of ol_host_dev. It uses the same presence-bit layout, so bit 1 << (n
         * - 1) marks field n as set.
         */
        public static final class Builder extends o.a<Builder> implements ol_host_devOrBuilder {
            private int accessType_;
            private int bitField0_;
            private int bwLimited_;
            private int currDownRate_;
            private int currUpRate_;
            private float downLimit_;
            private int hostManufactory_;
            private int hostType_;
            private int loveControl_;
            private int macBlocked_;
            private int onlineTime_;
            private int online_;
            private int trust_;
            private int underPcControl_;
            private float upLimit_;
            // String fields hold either a String or a com.google.b.e, converted lazily on access.
            private Object hostName_ = "";
            private Object hostAlias_ = "";
            private Object ip_ = "";
            private Object mac_ = "";
            private Object assoSsid_ = "";
            private Object manufactoryDesc_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(o.b parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public static final com.google.b.i.a getDescriptor() {
                return UcMOlHost.internal_static_ol_host_dev_descriptor;
            }

            // This message has no nested message fields, so there are no field builders to create.
            private void maybeForceBuilderInitialization() {
                if (ol_host_dev.alwaysUseFieldBuilders) {}
            }

            @Override
            public ol_host_dev build() {
                // build() rejects a message missing any of the six required fields. Use
                // buildPartial() to get an incomplete message without an exception.
                ol_host_dev result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ol_host_dev buildPartial() {
                // Every value is copied whether or not it was set; only the presence bits decide
                // which fields count as set. For example, a builder with bits 1 and 16384 set
                // yields a message whose bitField0_ is 16385.
                ol_host_dev result = new ol_host_dev(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) == 1) {
                    // Plain assignment is enough here because toBitField0 is still 0 at this
                    // point.
                    toBitField0 = 1;
                }
                result.macBlocked_ = this.macBlocked_;
                if ((fromBitField0 & 2) == 2) {
                    toBitField0 |= 2;
                }
                result.bwLimited_ = this.bwLimited_;
                if ((fromBitField0 & 4) == 4) {
                    toBitField0 |= 4;
                }
                result.onlineTime_ = this.onlineTime_;
                if ((fromBitField0 & 8) == 8) {
                    toBitField0 |= 8;
                }
                result.underPcControl_ = this.underPcControl_;
                if ((fromBitField0 & 16) == 16) {
                    toBitField0 |= 16;
                }
                result.currUpRate_ = this.currUpRate_;
                if ((fromBitField0 & 32) == 32) {
                    toBitField0 |= 32;
                }
                result.currDownRate_ = this.currDownRate_;
                if ((fromBitField0 & 64) == 64) {
                    toBitField0 |= 64;
                }
                result.upLimit_ = this.upLimit_;
                if ((fromBitField0 & 128) == 128) {
                    toBitField0 |= 128;
                }
                result.downLimit_ = this.downLimit_;
                if ((fromBitField0 & 256) == 256) {
                    toBitField0 |= 256;
                }
                result.hostType_ = this.hostType_;
                if ((fromBitField0 & 512) == 512) {
                    toBitField0 |= 512;
                }
                result.trust_ = this.trust_;
                if ((fromBitField0 & 1024) == 1024) {
                    toBitField0 |= 1024;
                }
                result.accessType_ = this.accessType_;
                if ((fromBitField0 & 2048) == 2048) {
                    toBitField0 |= 2048;
                }
                // String fields are handed over by reference, in whichever form the builder holds
                // them: a String or com.google.b.e.
                result.hostName_ = this.hostName_;
                if ((fromBitField0 & 4096) == 4096) {
                    toBitField0 |= 4096;
                }
                result.hostAlias_ = this.hostAlias_;
                if ((fromBitField0 & 8192) == 8192) {
                    toBitField0 |= 8192;
                }
                result.ip_ = this.ip_;
                if ((fromBitField0 & 16384) == 16384) {
                    toBitField0 |= 16384;
                }
                result.mac_ = this.mac_;
                if ((fromBitField0 & 32768) == 32768) {
                    toBitField0 |= 32768;
                }
                result.assoSsid_ = this.assoSsid_;
                if ((fromBitField0 & 65536) == 65536) {
                    toBitField0 |= 65536;
                }
                result.hostManufactory_ = this.hostManufactory_;
                if ((fromBitField0 & 131072) == 131072) {
                    toBitField0 |= 131072;
                }
                result.online_ = this.online_;
                if ((fromBitField0 & 262144) == 262144) {
                    toBitField0 |= 262144;
                }
                result.loveControl_ = this.loveControl_;
                if ((fromBitField0 & 524288) == 524288) {
                    toBitField0 |= 524288;
                }
                result.manufactoryDesc_ = this.manufactoryDesc_;
                // Presence bits are stored only after every value has been copied.
                result.bitField0_ = toBitField0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                // Resets every value to its default and drops every presence bit. A cleared
                // builder fails build() until the six required fields are set again.
                super.clear();
                this.macBlocked_ = 0;
                // ~1 clears only bit 1 and leaves the other presence bits as they were.
                this.bitField0_ &= ~1;
                this.bwLimited_ = 0;
                this.bitField0_ &= ~2;
                this.onlineTime_ = 0;
                this.bitField0_ &= ~4;
                this.underPcControl_ = 0;
                this.bitField0_ &= ~8;
                this.currUpRate_ = 0;
                this.bitField0_ &= ~16;
                this.currDownRate_ = 0;
                this.bitField0_ &= ~32;
                this.upLimit_ = 0.0f;
                this.bitField0_ &= ~64;
                this.downLimit_ = 0.0f;
                this.bitField0_ &= ~128;
                this.hostType_ = 0;
                this.bitField0_ &= ~256;
                this.trust_ = 0;
                this.bitField0_ &= ~512;
                this.accessType_ = 0;
                this.bitField0_ &= ~1024;
                this.hostName_ = "";
                this.bitField0_ &= ~2048;
                this.hostAlias_ = "";
                this.bitField0_ &= ~4096;
                this.ip_ = "";
                this.bitField0_ &= ~8192;
                this.mac_ = "";
                this.bitField0_ &= ~16384;
                this.assoSsid_ = "";
                this.bitField0_ &= ~32768;
                this.hostManufactory_ = 0;
                this.bitField0_ &= ~65536;
                this.online_ = 0;
                this.bitField0_ &= ~131072;
                this.loveControl_ = 0;
                this.bitField0_ &= ~262144;
                this.manufactoryDesc_ = "";
                this.bitField0_ &= ~524288;
                return this;
            }

            public Builder clearAccessType() {
                // Each clearX method drops one presence bit, resets the value, calls onChanged()
                // and returns this so calls can be chained.
                this.bitField0_ &= ~1024;
                this.accessType_ = 0;
                onChanged();
                return this;
            }

            public Builder clearAssoSsid() {
                this.bitField0_ &= ~32768;
                // String fields are reset to the default instance's value rather than to a
                // literal.
                this.assoSsid_ = ol_host_dev.getDefaultInstance().getAssoSsid();
                onChanged();
                return this;
            }

            public Builder clearBwLimited() {
                this.bitField0_ &= ~2;
                this.bwLimited_ = 0;
                onChanged();
                return this;
            }

            public Builder clearCurrDownRate() {
                this.bitField0_ &= ~32;
                this.currDownRate_ = 0;
                onChanged();
                return this;
            }

            public Builder clearCurrUpRate() {
                this.bitField0_ &= ~16;
                this.currUpRate_ = 0;
                onChanged();
                return this;
            }

            public Builder clearDownLimit() {
                this.bitField0_ &= ~128;
                this.downLimit_ = 0.0f;
                onChanged();
                return this;
            }

            public Builder clearHostAlias() {
                this.bitField0_ &= ~4096;
                this.hostAlias_ = ol_host_dev.getDefaultInstance().getHostAlias();
                onChanged();
                return this;
            }

            public Builder clearHostManufactory() {
                this.bitField0_ &= ~65536;
                this.hostManufactory_ = 0;
                onChanged();
                return this;
            }

            public Builder clearHostName() {
                this.bitField0_ &= ~2048;
                this.hostName_ = ol_host_dev.getDefaultInstance().getHostName();
                onChanged();
                return this;
            }

            public Builder clearHostType() {
                this.bitField0_ &= ~256;
                this.hostType_ = 0;
                onChanged();
                return this;
            }

            public Builder clearIp() {
                this.bitField0_ &= ~8192;
                this.ip_ = ol_host_dev.getDefaultInstance().getIp();
                onChanged();
                return this;
            }

            public Builder clearLoveControl() {
                this.bitField0_ &= ~262144;
                this.loveControl_ = 0;
                onChanged();
                return this;
            }

            public Builder clearMac() {
                this.bitField0_ &= ~16384;
                this.mac_ = ol_host_dev.getDefaultInstance().getMac();
                onChanged();
                return this;
            }

            public Builder clearMacBlocked() {
                this.bitField0_ &= ~1;
                this.macBlocked_ = 0;
                onChanged();
                return this;
            }

            public Builder clearManufactoryDesc() {
                this.bitField0_ &= ~524288;
                this.manufactoryDesc_ = ol_host_dev.getDefaultInstance().getManufactoryDesc();
                onChanged();
                return this;
            }

            public Builder clearOnline() {
                this.bitField0_ &= ~131072;
                this.online_ = 0;
                onChanged();
                return this;
            }

            public Builder clearOnlineTime() {
                this.bitField0_ &= ~4;
                this.onlineTime_ = 0;
                onChanged();
                return this;
            }

            public Builder clearTrust() {
                this.bitField0_ &= ~512;
                this.trust_ = 0;
                onChanged();
                return this;
            }

            public Builder clearUnderPcControl() {
                this.bitField0_ &= ~8;
                this.underPcControl_ = 0;
                onChanged();
                return this;
            }

            public Builder clearUpLimit() {
                this.bitField0_ &= ~64;
                this.upLimit_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public Builder clone() {
                // The copy goes through buildPartial(), so even a builder missing required fields
                // can be cloned without an exception. Presence bits carry over to the copy.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public int getAccessType() {
                return this.accessType_;
            }

            @Override
            public String getAssoSsid() {
                // A String is returned as is. A byte form is converted to a String on each call.
                Object ref = this.assoSsid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                com.google.b.e bs = (com.google.b.e) ref;
                String s = bs.f();
                // The String replaces the byte form only when bs.g() returns true. Otherwise the
                // bytes are kept and converted again on the next call.
                if (bs.g()) {
                    this.assoSsid_ = s;
                }
                return s;
            }

            @Override
            public com.google.b.e getAssoSsidBytes() {
                // A held String is converted once, and the byte form replaces it. Later byte
                // accesses then return that same object, while the String getter has to convert it
                // back.
                Object ref = this.assoSsid_;
                if (!(ref instanceof String)) {
                    return (com.google.b.e) ref;
                }
                com.google.b.e b = com.google.b.e.a((String) ref);
                this.assoSsid_ = b;
                return b;
            }

            @Override
            public int getBwLimited() {
                return this.bwLimited_;
            }

            @Override
            public int getCurrDownRate() {
                return this.currDownRate_;
            }

            @Override
            public int getCurrUpRate() {
                return this.currUpRate_;
            }

            @Override
            public ol_host_dev getDefaultInstanceForType() {
                return ol_host_dev.getDefaultInstance();
            }

            @Override
            public com.google.b.i.a getDescriptorForType() {
                return UcMOlHost.internal_static_ol_host_dev_descriptor;
            }

            @Override
            public float getDownLimit() {
                return this.downLimit_;
            }

            @Override
            public String getHostAlias() {
                // Same lazy String/byte conversion as getAssoSsid: the String is cached only when
                // bs.g() returns true.
                Object ref = this.hostAlias_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                com.google.b.e bs = (com.google.b.e) ref;
                String s = bs.f();
                if (bs.g()) {
                    this.hostAlias_ = s;
                }
                return s;
            }

            @Override
            public com.google.b.e getHostAliasBytes() {
                // Same caching as getAssoSsidBytes: a held String is replaced by its byte form.
                Object ref = this.hostAlias_;
                if (!(ref instanceof String)) {
                    return (com.google.b.e) ref;
                }
                com.google.b.e b = com.google.b.e.a((String) ref);
                this.hostAlias_ = b;
                return b;
            }

            @Override
            public int getHostManufactory() {
                return this.hostManufactory_;
            }

            @Override
            public String getHostName() {
                // Same lazy String/byte conversion as getAssoSsid. hostName is a required field,
                // but it can be read before it is set, in which case the result is the empty
                // default.
                Object ref = this.hostName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                com.google.b.e bs = (com.google.b.e) ref;
                String s = bs.f();
                if (bs.g()) {
                    this.hostName_ = s;
                }
                return s;
            }

            @Override
            public com.google.b.e getHostNameBytes() {
                // Same caching as getAssoSsidBytes. This byte form is what writeTo emits for field
                // 12.
                Object ref = this.hostName_;
                if (!(ref instanceof String)) {
                    return (com.google.b.e) ref;
                }
                com.google.b.e b = com.google.b.e.a((String) ref);
                this.hostName_ = b;
                return b;
            }
        }
    }
}
