package com.Melnorix.router.network.net.data.protocal.localprotobuf;

import com.google.b.aa;
import com.google.b.ac;
import com.google.b.ah;
import com.google.b.al;
import com.google.b.l;
import com.google.b.m;
import com.google.b.o;
import com.google.b.r;
import com.google.b.x;
import com.google.b.y;

public final class UcMCommon {
	private static com.google.b.i.g desc;

	static {
		java.lang.String[] descriptorData = { "" };
		com.google.b.i.g.a assigner = new com.google.b.i.g.a() {
			public com.google.b.l assignDescriptors(
					com.google.b.i.g root) {
				desc = root;
				return null;
			}
		};
		com.google.b.i.g.a(descriptorData,
				new com.google.b.i.g[] { //
						UcMOlUpgrade.getDescriptor(), //
						UcMOlSpeedtest.getDescriptor(), //
						UcMFileSvr.getDescriptor(), //
				}, assigner);
	}

	private UcMCommon() {
	}

	public static void registerAllExtensions(
			l registry) {
	}

	public static com.google.b.i.g getDescriptor() {
		return desc;
	}

	public interface failure_msg_tOrBuilder extends
			aa {

		// field 1: type_code, required
		boolean hasTypeCode();

		int getTypeCode();

		// field 2: err_msg
		boolean hasErrMsg();

		java.lang.String getErrMsg();

		com.google.b.e
				getErrMsgBytes();

		// field 3: waiting_info
		boolean hasWaitingInfo();

		UcMOlUpgrade.waiting_info_t getWaitingInfo();

		UcMOlUpgrade.waiting_info_tOrBuilder getWaitingInfoOrBuilder();

		// field 4: fw_download_info
		boolean hasFwDownloadInfo();

		UcMOlUpgrade.fw_download_info_t getFwDownloadInfo();

		UcMOlUpgrade.fw_download_info_tOrBuilder getFwDownloadInfoOrBuilder();

		// field 5: speed_info
		boolean hasSpeedInfo();

		UcMOlSpeedtest.speedtest_info getSpeedInfo();

		UcMOlSpeedtest.speedtest_infoOrBuilder getSpeedInfoOrBuilder();

		// field 6: file_svr_info
		boolean hasFileSvrInfo();

		UcMFileSvr.file_svr_info_t getFileSvrInfo();

		UcMFileSvr.file_svr_info_tOrBuilder getFileSvrInfoOrBuilder();
	}

	public static final class failure_msg_t extends
			o implements
			failure_msg_tOrBuilder {
		// Use failure_msg_t.newBuilder() to construct.
		private failure_msg_t(
				o.a<?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		private failure_msg_t(
				boolean noInit) {
			this.unknownFields = al.b();
		}

		private static final failure_msg_t defaultInstance;

		public static failure_msg_t getDefaultInstance() {
			return defaultInstance;
		}

		@Override
		public failure_msg_t getDefaultInstanceForType() {
			return defaultInstance;
		}

		public y getDefaultInstanceForType_2() {
			return getDefaultInstanceForType();
		}

		private final al unknownFields;

		@Override
		public final al getUnknownFields() {
			return this.unknownFields;
		}

		private failure_msg_t(
				com.google.b.f input,
				m extensionRegistry)
				throws r {
			initFields();
			al.a unknownFields = al.a();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.a();
					switch (tag) {
						case 0:
							done = true;
							break;
						default:
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
								done = true;
							}
							break;
						case 8: {
							bitField0_ |= 0x00000001;
							typeCode_ = input.g();
							break;
						}
						case 18: {
							com.google.b.e bs = input.m();
							bitField0_ |= 0x00000002;
							errMsg_ = bs;
							break;
						}
						case 26: {
							UcMOlUpgrade.waiting_info_t.Builder subBuilder = null;
							if (((bitField0_ & 0x00000004) == 0x00000004)) {
								subBuilder = waitingInfo_.toBuilder();
							}
							waitingInfo_ = input.a(
									UcMOlUpgrade.waiting_info_t.PARSER,
									extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(waitingInfo_);
								waitingInfo_ = subBuilder
										.buildPartial();
							}
							bitField0_ |= 0x00000004;
							break;
						}
						case 34: {
							UcMOlUpgrade.fw_download_info_t.Builder subBuilder = null;
							if (((bitField0_ & 0x00000008) == 0x00000008)) {
								subBuilder = fwDownloadInfo_.toBuilder();
							}
							fwDownloadInfo_ = input.a(
									UcMOlUpgrade.fw_download_info_t.PARSER,
									extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(fwDownloadInfo_);
								fwDownloadInfo_ = subBuilder
										.buildPartial();
							}
							bitField0_ |= 0x00000008;
							break;
						}
						case 42: {
							UcMOlSpeedtest.speedtest_info.Builder subBuilder = null;
							if (((bitField0_ & 0x00000010) == 0x00000010)) {
								subBuilder = speedInfo_.toBuilder();
							}
							speedInfo_ = input.a(
									UcMOlSpeedtest.speedtest_info.PARSER,
									extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(speedInfo_);
								speedInfo_ = subBuilder
										.buildPartial();
							}
							bitField0_ |= 0x00000010;
							break;
						}
						case 50: {
							UcMFileSvr.file_svr_info_t.Builder subBuilder = null;
							if (((bitField0_ & 0x00000020) == 0x00000020)) {
								subBuilder = fileSvrInfo_.toBuilder();
							}
							fileSvrInfo_ = input.a(
									UcMFileSvr.file_svr_info_t.PARSER,
									extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(fileSvrInfo_);
								fileSvrInfo_ = subBuilder
										.buildPartial();
							}
							bitField0_ |= 0x00000020;
							break;
						}
					}
				}
			} catch (r e) {
				throw e.a(this);
			} catch (java.io.IOException e) {
				throw new r(e.getMessage())
						.a(this);
			} finally {
				this.unknownFields = unknownFields.a();
				makeExtensionsImmutable();
			}
		}

		public static final com.google.b.i.a getDescriptor() {
			return UcMCommon.internal_static_failure_msg_t_descriptor;
		}

		@Override
		protected o.h internalGetFieldAccessorTable() {
			return UcMCommon.internal_static_failure_msg_t_fieldAccessorTable
					.a(
							failure_msg_t.class,
							Builder.class);
		}

		public static ac<failure_msg_t> PARSER = new com.google.b.c<failure_msg_t>() {
			@Override
			public failure_msg_t parsePartialFrom(
					com.google.b.f input,
					m extensionRegistry)
					throws r {
				return new failure_msg_t(
						input,
						extensionRegistry);
			}
		};

		@Override
		public ac<failure_msg_t> getParserForType() {
			return PARSER;
		}

		private int bitField0_;
		public static final int TYPE_CODE_FIELD_NUMBER = 1;
		private int typeCode_;

		@Override
		public boolean hasTypeCode() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		@Override
		public int getTypeCode() {
			return typeCode_;
		}

		public static final int ERR_MSG_FIELD_NUMBER = 2;
		private java.lang.Object errMsg_;

		@Override
		public boolean hasErrMsg() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		@Override
		public java.lang.String getErrMsg() {
			java.lang.Object ref = errMsg_;
			if (ref instanceof java.lang.String) {
				return (java.lang.String) ref;
			} else {
				com.google.b.e bs = (com.google.b.e) ref;
				java.lang.String s = bs.f();
				if (bs.g()) {
					errMsg_ = s;
				}
				return s;
			}
		}

		@Override
		public com.google.b.e getErrMsgBytes() {
			java.lang.Object ref = errMsg_;
			if (ref instanceof java.lang.String) {
				com.google.b.e b = com.google.b.e
						.a((java.lang.String) ref);
				errMsg_ = b;
				return b;
			} else {
				return (com.google.b.e) ref;
			}
		}

		public static final int WAITING_INFO_FIELD_NUMBER = 3;
		private UcMOlUpgrade.waiting_info_t waitingInfo_;

		@Override
		public boolean hasWaitingInfo() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		@Override
		public UcMOlUpgrade.waiting_info_t getWaitingInfo() {
			return waitingInfo_;
		}

		@Override
		public UcMOlUpgrade.waiting_info_tOrBuilder getWaitingInfoOrBuilder() {
			return waitingInfo_;
		}

		public static final int FW_DOWNLOAD_INFO_FIELD_NUMBER = 4;
		private UcMOlUpgrade.fw_download_info_t fwDownloadInfo_;

		@Override
		public boolean hasFwDownloadInfo() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		@Override
		public UcMOlUpgrade.fw_download_info_t getFwDownloadInfo() {
			return fwDownloadInfo_;
		}

		@Override
		public UcMOlUpgrade.fw_download_info_tOrBuilder getFwDownloadInfoOrBuilder() {
			return fwDownloadInfo_;
		}

		public static final int SPEED_INFO_FIELD_NUMBER = 5;
		private UcMOlSpeedtest.speedtest_info speedInfo_;

		@Override
		public boolean hasSpeedInfo() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		@Override
		public UcMOlSpeedtest.speedtest_info getSpeedInfo() {
			return speedInfo_;
		}

		@Override
		public UcMOlSpeedtest.speedtest_infoOrBuilder getSpeedInfoOrBuilder() {
			return speedInfo_;
		}

		public static final int FILE_SVR_INFO_FIELD_NUMBER = 6;
		private UcMFileSvr.file_svr_info_t fileSvrInfo_;

		@Override
		public boolean hasFileSvrInfo() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		@Override
		public UcMFileSvr.file_svr_info_t getFileSvrInfo() {
			return fileSvrInfo_;
		}

		@Override
		public UcMFileSvr.file_svr_info_tOrBuilder getFileSvrInfoOrBuilder() {
			return fileSvrInfo_;
		}

		private void initFields() {
			typeCode_ = 0;
			errMsg_ = "";
			waitingInfo_ = UcMOlUpgrade.waiting_info_t
					.getDefaultInstance();
			fwDownloadInfo_ = UcMOlUpgrade.fw_download_info_t
					.getDefaultInstance();
			speedInfo_ = UcMOlSpeedtest.speedtest_info
					.getDefaultInstance();
			fileSvrInfo_ = UcMFileSvr.file_svr_info_t
					.getDefaultInstance();
		}

		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			if (!hasTypeCode()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (hasWaitingInfo()) {
				if (!getWaitingInfo().isInitialized()) {
					memoizedIsInitialized = 0;
					return false;
				}
			}
			if (hasFwDownloadInfo()) {
				if (!getFwDownloadInfo()
						.isInitialized()) {
					memoizedIsInitialized = 0;
					return false;
				}
			}
			if (hasSpeedInfo()) {
				if (!getSpeedInfo().isInitialized()) {
					memoizedIsInitialized = 0;
					return false;
				}
			}
			if (hasFileSvrInfo()) {
				if (!getFileSvrInfo().isInitialized()) {
					memoizedIsInitialized = 0;
					return false;
				}
			}
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(com.google.b.g output)
				throws java.io.IOException {
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.a(
						1,
						typeCode_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.a(
						2,
						getErrMsgBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.b(
						3,
						waitingInfo_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.b(
						4,
						fwDownloadInfo_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.b(
						5,
						speedInfo_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.b(
						6,
						fileSvrInfo_);
			}
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += com.google.b.g.e(
						1,
						typeCode_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += com.google.b.g.c(
						2,
						getErrMsgBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += com.google.b.g.e(
						3,
						waitingInfo_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += com.google.b.g.e(
						4,
						fwDownloadInfo_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += com.google.b.g.e(
						5,
						speedInfo_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += com.google.b.g.e(
						6,
						fileSvrInfo_);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected java.lang.Object writeReplace()
				throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		public static failure_msg_t parseFrom(
				com.google.b.e data)
				throws r {
			return PARSER.parseFrom(data);
		}

		public static failure_msg_t parseFrom(
				com.google.b.e data,
				m extensionRegistry) throws r {
			return PARSER.parseFrom(
					data,
					extensionRegistry);
		}

		public static failure_msg_t parseFrom(
				byte[] data) throws r {
			return PARSER.parseFrom(data);
		}

		public static failure_msg_t parseFrom(
				byte[] data,
				m extensionRegistry) throws r {
			return PARSER.parseFrom(
					data,
					extensionRegistry);
		}

		public static failure_msg_t parseFrom(
				java.io.InputStream input)
				throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static failure_msg_t parseFrom(
				java.io.InputStream input,
				m extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseFrom(
					input,
					extensionRegistry);
		}

		public static failure_msg_t parseDelimitedFrom(
				java.io.InputStream input)
				throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static failure_msg_t parseDelimitedFrom(
				java.io.InputStream input,
				m extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseDelimitedFrom(
					input,
					extensionRegistry);
		}

		public static failure_msg_t parseFrom(
				com.google.b.f input)
				throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static failure_msg_t parseFrom(
				com.google.b.f input,
				m extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseFrom(input,
					extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public y.a newBuilderForType_2() {
			return newBuilderForType();
		}

		public static Builder newBuilder(
				failure_msg_t prototype) {
			return newBuilder().mergeFrom(
					prototype);
		}

		@Override
		public Builder toBuilder() {
			return newBuilder(this);
		}

		public x.a toBuilder_2() {
			return toBuilder();
		}

		@Override
		protected Builder newBuilderForType(
				o.b parent) {
			Builder builder = new Builder(
					parent);
			return builder;
		}

		public static final class Builder
				extends
				o.a<Builder>
				implements
				failure_msg_tOrBuilder {


			public static final com.google.b.i.a getDescriptor() {
				return UcMCommon.internal_static_failure_msg_t_descriptor;
			}

			@Override
			protected o.h internalGetFieldAccessorTable() {
				return UcMCommon.internal_static_failure_msg_t_fieldAccessorTable
						.a(
								failure_msg_t.class,
								Builder.class);
			}

			// Construct using failure_msg_t.newBuilder
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
					o.b parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (failure_msg_t.alwaysUseFieldBuilders) {
					getWaitingInfoFieldBuilder();
					getFwDownloadInfoFieldBuilder();
					getSpeedInfoFieldBuilder();
					getFileSvrInfoFieldBuilder();
				}
			}

			private static Builder create() {
				return new Builder();
			}

			@Override
			public Builder clear() {
				super.clear();
				typeCode_ = 0;
				bitField0_ = (bitField0_ & ~0x00000001);
				errMsg_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				if (waitingInfoBuilder_ == null) {
					waitingInfo_ = UcMOlUpgrade.waiting_info_t
							.getDefaultInstance();
				} else {
					waitingInfoBuilder_.g();
				}
				bitField0_ = (bitField0_ & ~0x00000004);
				if (fwDownloadInfoBuilder_ == null) {
					fwDownloadInfo_ = UcMOlUpgrade.fw_download_info_t
							.getDefaultInstance();
				} else {
					fwDownloadInfoBuilder_.g();
				}
				bitField0_ = (bitField0_ & ~0x00000008);
				if (speedInfoBuilder_ == null) {
					speedInfo_ = UcMOlSpeedtest.speedtest_info
							.getDefaultInstance();
				} else {
					speedInfoBuilder_.g();
				}
				bitField0_ = (bitField0_ & ~0x00000010);
				if (fileSvrInfoBuilder_ == null) {
					fileSvrInfo_ = UcMFileSvr.file_svr_info_t
							.getDefaultInstance();
				} else {
					fileSvrInfoBuilder_.g();
				}
				bitField0_ = (bitField0_ & ~0x00000020);
				return this;
			}

			@Override
			public x.a clear_2() {
				return clear();
			}

			@Override
			public y.a clear_3() {
				return clear();
			}

			@Override
			public Builder clone() {
				return create().mergeFrom(
						buildPartial());
			}

			@Override
			public x.a clone_3() {
				return clone();
			}

			@Override
			public y.a clone_2() {
				return clone();
			}

			@Override
			public com.google.b.i.a getDescriptorForType() {
				return UcMCommon.internal_static_failure_msg_t_descriptor;
			}

			@Override
			public failure_msg_t getDefaultInstanceForType() {
				return failure_msg_t
						.getDefaultInstance();
			}

			public y getDefaultInstanceForType_2() {
				return getDefaultInstanceForType();
			}

			@Override
			public failure_msg_t build() {
				failure_msg_t result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public failure_msg_t buildPartial() {
				failure_msg_t result = new failure_msg_t(
						this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.typeCode_ = typeCode_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.errMsg_ = errMsg_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				if (waitingInfoBuilder_ == null) {
					result.waitingInfo_ = waitingInfo_;
				} else {
					result.waitingInfo_ = waitingInfoBuilder_.d();
				}
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				if (fwDownloadInfoBuilder_ == null) {
					result.fwDownloadInfo_ = fwDownloadInfo_;
				} else {
					result.fwDownloadInfo_ = fwDownloadInfoBuilder_.d();
				}
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				if (speedInfoBuilder_ == null) {
					result.speedInfo_ = speedInfo_;
				} else {
					result.speedInfo_ = speedInfoBuilder_.d();
				}
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				if (fileSvrInfoBuilder_ == null) {
					result.fileSvrInfo_ = fileSvrInfo_;
				} else {
					result.fileSvrInfo_ = fileSvrInfoBuilder_.d();
				}
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			@Override
			public Builder mergeFrom(
					x other) {
				if (other instanceof failure_msg_t) {
					return mergeFrom((failure_msg_t) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			@Override
			public x.a mergeFrom_12(
					com.google.b.f input,
					m extensionRegistry) throws java.io.IOException {
				return mergeFrom(
						input,
						extensionRegistry);
			}

			public Builder mergeFrom(
					failure_msg_t other) {
				if (other == failure_msg_t
						.getDefaultInstance())
					return this;
				if (other.hasTypeCode()) {
					setTypeCode(other.getTypeCode());
				}
				if (other.hasErrMsg()) {
					bitField0_ |= 0x00000002;
					errMsg_ = other.errMsg_;
					onChanged();
				}
				if (other.hasWaitingInfo()) {
					mergeWaitingInfo(other
							.getWaitingInfo());
				}
				if (other.hasFwDownloadInfo()) {
					mergeFwDownloadInfo(other
							.getFwDownloadInfo());
				}
				if (other.hasSpeedInfo()) {
					mergeSpeedInfo(other
							.getSpeedInfo());
				}
				if (other.hasFileSvrInfo()) {
					mergeFileSvrInfo(other
							.getFileSvrInfo());
				}
				this.mergeUnknownFields(other
						.getUnknownFields());
				return this;
			}

			@Override
			public final boolean isInitialized() {
				if (!hasTypeCode()) {
					return false;
				}
				if (hasWaitingInfo()) {
					if (!getWaitingInfo()
							.isInitialized()) {
						return false;
					}
				}
				if (hasFwDownloadInfo()) {
					if (!getFwDownloadInfo()
							.isInitialized()) {
						return false;
					}
				}
				if (hasSpeedInfo()) {
					if (!getSpeedInfo()
							.isInitialized()) {
						return false;
					}
				}
				if (hasFileSvrInfo()) {
					if (!getFileSvrInfo()
							.isInitialized()) {
						return false;
					}
				}
				return true;
			}

			@Override
			public Builder mergeFrom(
					com.google.b.f input,
					m extensionRegistry)
					throws java.io.IOException {
				failure_msg_t parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(
							input,
							extensionRegistry);
				} catch (r e) {
					parsedMessage = (failure_msg_t) e
							.a();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			private int bitField0_;

			private int typeCode_;

			// field 1: type_code, required

			@Override
			public boolean hasTypeCode() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			@Override
			public int getTypeCode() {
				return typeCode_;
			}

			public Builder setTypeCode(
					int value) {
				bitField0_ |= 0x00000001;
				typeCode_ = value;
				onChanged();
				return this;
			}

			public Builder clearTypeCode() {
				bitField0_ = (bitField0_ & ~0x00000001);
				typeCode_ = 0;
				onChanged();
				return this;
			}

			private java.lang.Object errMsg_ = "";

			// field 2: err_msg

			@Override
			public boolean hasErrMsg() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			@Override
			public java.lang.String getErrMsg() {
				java.lang.Object ref = errMsg_;
				if (!(ref instanceof java.lang.String)) {
					com.google.b.e bs = (com.google.b.e) ref;
					java.lang.String s = bs.f();
					if (bs.g()) {
						errMsg_ = s;
					}
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}

			@Override
			public com.google.b.e getErrMsgBytes() {
				java.lang.Object ref = errMsg_;
				if (ref instanceof String) {
					com.google.b.e b = com.google.b.e
							.a((java.lang.String) ref);
					errMsg_ = b;
					return b;
				} else {
					return (com.google.b.e) ref;
				}
			}

			public Builder setErrMsg(
					java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				errMsg_ = value;
				onChanged();
				return this;
			}

			public Builder clearErrMsg() {
				bitField0_ = (bitField0_ & ~0x00000002);
				errMsg_ = getDefaultInstance()
						.getErrMsg();
				onChanged();
				return this;
			}

			public Builder setErrMsgBytes(
					com.google.b.e value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				errMsg_ = value;
				onChanged();
				return this;
			}

			private UcMOlUpgrade.waiting_info_t waitingInfo_ = UcMOlUpgrade.waiting_info_t
					.getDefaultInstance();
			private ah<UcMOlUpgrade.waiting_info_t, UcMOlUpgrade.waiting_info_t.Builder, UcMOlUpgrade.waiting_info_tOrBuilder> waitingInfoBuilder_;

			// field 3: waiting_info

			@Override
			public boolean hasWaitingInfo() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			@Override
			public UcMOlUpgrade.waiting_info_t getWaitingInfo() {
				if (waitingInfoBuilder_ == null) {
					return waitingInfo_;
				} else {
					return waitingInfoBuilder_.c();
				}
			}

			public Builder setWaitingInfo(
					UcMOlUpgrade.waiting_info_t value) {
				if (waitingInfoBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					waitingInfo_ = value;
					onChanged();
				} else {
					waitingInfoBuilder_.a(value);
				}
				bitField0_ |= 0x00000004;
				return this;
			}

			public Builder setWaitingInfo(
					UcMOlUpgrade.waiting_info_t.Builder builderForValue) {
				if (waitingInfoBuilder_ == null) {
					waitingInfo_ = builderForValue.build();
					onChanged();
				} else {
					waitingInfoBuilder_
							.a(builderForValue.build());
				}
				bitField0_ |= 0x00000004;
				return this;
			}

			public Builder mergeWaitingInfo(
					UcMOlUpgrade.waiting_info_t value) {
				if (waitingInfoBuilder_ == null) {
					if (((bitField0_ & 0x00000004) == 0x00000004)
							&& waitingInfo_ != UcMOlUpgrade.waiting_info_t
							.getDefaultInstance()) {
						waitingInfo_ = UcMOlUpgrade.waiting_info_t
								.newBuilder(
										waitingInfo_)
								.mergeFrom(value)
								.buildPartial();
					} else {
						waitingInfo_ = value;
					}
					onChanged();
				} else {
					waitingInfoBuilder_.b(value);
				}
				bitField0_ |= 0x00000004;
				return this;
			}

			public Builder clearWaitingInfo() {
				if (waitingInfoBuilder_ == null) {
					waitingInfo_ = UcMOlUpgrade.waiting_info_t
							.getDefaultInstance();
					onChanged();
				} else {
					waitingInfoBuilder_.g();
				}
				bitField0_ = (bitField0_ & ~0x00000004);
				return this;
			}

			public UcMOlUpgrade.waiting_info_t.Builder getWaitingInfoBuilder() {
				bitField0_ |= 0x00000004;
				onChanged();
				return getWaitingInfoFieldBuilder()
						.e();
			}

			@Override
			public UcMOlUpgrade.waiting_info_tOrBuilder getWaitingInfoOrBuilder() {
				if (waitingInfoBuilder_ != null) {
					return waitingInfoBuilder_.f();
				} else {
					return waitingInfo_;
				}
			}

			private ah<UcMOlUpgrade.waiting_info_t, UcMOlUpgrade.waiting_info_t.Builder, UcMOlUpgrade.waiting_info_tOrBuilder> getWaitingInfoFieldBuilder() {
				if (waitingInfoBuilder_ == null) {
					waitingInfoBuilder_ = new ah<UcMOlUpgrade.waiting_info_t, UcMOlUpgrade.waiting_info_t.Builder, UcMOlUpgrade.waiting_info_tOrBuilder>(
							getWaitingInfo(),
							getParentForChildren(),
							isClean());
					waitingInfo_ = null;
				}
				return waitingInfoBuilder_;
			}

			private UcMOlUpgrade.fw_download_info_t fwDownloadInfo_ = UcMOlUpgrade.fw_download_info_t
					.getDefaultInstance();
			private ah<UcMOlUpgrade.fw_download_info_t, UcMOlUpgrade.fw_download_info_t.Builder, UcMOlUpgrade.fw_download_info_tOrBuilder> fwDownloadInfoBuilder_;

			// field 4: fw_download_info

			@Override
			public boolean hasFwDownloadInfo() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			@Override
			public UcMOlUpgrade.fw_download_info_t getFwDownloadInfo() {
				if (fwDownloadInfoBuilder_ == null) {
					return fwDownloadInfo_;
				} else {
					return fwDownloadInfoBuilder_.c();
				}
			}

			public Builder setFwDownloadInfo(
					UcMOlUpgrade.fw_download_info_t value) {
				if (fwDownloadInfoBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					fwDownloadInfo_ = value;
					onChanged();
				} else {
					fwDownloadInfoBuilder_.a(value);
				}
				bitField0_ |= 0x00000008;
				return this;
			}

			public Builder setFwDownloadInfo(
					UcMOlUpgrade.fw_download_info_t.Builder builderForValue) {
				if (fwDownloadInfoBuilder_ == null) {
					fwDownloadInfo_ = builderForValue.build();
					onChanged();
				} else {
					fwDownloadInfoBuilder_
							.a(builderForValue.build());
				}
				bitField0_ |= 0x00000008;
				return this;
			}

			public Builder mergeFwDownloadInfo(
					UcMOlUpgrade.fw_download_info_t value) {
				if (fwDownloadInfoBuilder_ == null) {
					if (((bitField0_ & 0x00000008) == 0x00000008)
							&& fwDownloadInfo_ != UcMOlUpgrade.fw_download_info_t
							.getDefaultInstance()) {
						fwDownloadInfo_ = UcMOlUpgrade.fw_download_info_t
								.newBuilder(
										fwDownloadInfo_)
								.mergeFrom(value)
								.buildPartial();
					} else {
						fwDownloadInfo_ = value;
					}
					onChanged();
				} else {
					fwDownloadInfoBuilder_.b(value);
				}
				bitField0_ |= 0x00000008;
				return this;
			}

			public Builder clearFwDownloadInfo() {
				if (fwDownloadInfoBuilder_ == null) {
					fwDownloadInfo_ = UcMOlUpgrade.fw_download_info_t
							.getDefaultInstance();
					onChanged();
				} else {
					fwDownloadInfoBuilder_.g();
				}
				bitField0_ = (bitField0_ & ~0x00000008);
				return this;
			}

			public UcMOlUpgrade.fw_download_info_t.Builder getFwDownloadInfoBuilder() {
				bitField0_ |= 0x00000008;
				onChanged();
				return getFwDownloadInfoFieldBuilder()
						.e();
			}

			@Override
			public UcMOlUpgrade.fw_download_info_tOrBuilder getFwDownloadInfoOrBuilder() {
				if (fwDownloadInfoBuilder_ != null) {
					return fwDownloadInfoBuilder_.f();
				} else {
					return fwDownloadInfo_;
				}
			}

			private ah<UcMOlUpgrade.fw_download_info_t, UcMOlUpgrade.fw_download_info_t.Builder, UcMOlUpgrade.fw_download_info_tOrBuilder> getFwDownloadInfoFieldBuilder() {
				if (fwDownloadInfoBuilder_ == null) {
					fwDownloadInfoBuilder_ = new ah<UcMOlUpgrade.fw_download_info_t, UcMOlUpgrade.fw_download_info_t.Builder, UcMOlUpgrade.fw_download_info_tOrBuilder>(
							getFwDownloadInfo(),
							getParentForChildren(),
							isClean());
					fwDownloadInfo_ = null;
				}
				return fwDownloadInfoBuilder_;
			}

			private UcMOlSpeedtest.speedtest_info speedInfo_ = UcMOlSpeedtest.speedtest_info
					.getDefaultInstance();
			private ah<UcMOlSpeedtest.speedtest_info, UcMOlSpeedtest.speedtest_info.Builder, UcMOlSpeedtest.speedtest_infoOrBuilder> speedInfoBuilder_;

			// field 5: speed_info

			@Override
			public boolean hasSpeedInfo() {
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}

			@Override
			public UcMOlSpeedtest.speedtest_info getSpeedInfo() {
				if (speedInfoBuilder_ == null) {
					return speedInfo_;
				} else {
					return speedInfoBuilder_.c();
				}
			}

			public Builder setSpeedInfo(
					UcMOlSpeedtest.speedtest_info value) {
				if (speedInfoBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					speedInfo_ = value;
					onChanged();
				} else {
					speedInfoBuilder_.a(value);
				}
				bitField0_ |= 0x00000010;
				return this;
			}

			public Builder setSpeedInfo(
					UcMOlSpeedtest.speedtest_info.Builder builderForValue) {
				if (speedInfoBuilder_ == null) {
					speedInfo_ = builderForValue.build();
					onChanged();
				} else {
					speedInfoBuilder_
							.a(builderForValue.build());
				}
				bitField0_ |= 0x00000010;
				return this;
			}

			public Builder mergeSpeedInfo(
					UcMOlSpeedtest.speedtest_info value) {
				if (speedInfoBuilder_ == null) {
					if (((bitField0_ & 0x00000010) == 0x00000010)
							&& speedInfo_ != UcMOlSpeedtest.speedtest_info
							.getDefaultInstance()) {
						speedInfo_ = UcMOlSpeedtest.speedtest_info
								.newBuilder(
										speedInfo_)
								.mergeFrom(value)
								.buildPartial();
					} else {
						speedInfo_ = value;
					}
					onChanged();
				} else {
					speedInfoBuilder_.b(value);
				}
				bitField0_ |= 0x00000010;
				return this;
			}

			public Builder clearSpeedInfo() {
				if (speedInfoBuilder_ == null) {
					speedInfo_ = UcMOlSpeedtest.speedtest_info
							.getDefaultInstance();
					onChanged();
				} else {
					speedInfoBuilder_.g();
				}
				bitField0_ = (bitField0_ & ~0x00000010);
				return this;
			}

			public UcMOlSpeedtest.speedtest_info.Builder getSpeedInfoBuilder() {
				bitField0_ |= 0x00000010;
				onChanged();
				return getSpeedInfoFieldBuilder()
						.e();
			}

			@Override
			public UcMOlSpeedtest.speedtest_infoOrBuilder getSpeedInfoOrBuilder() {
				if (speedInfoBuilder_ != null) {
					return speedInfoBuilder_.f();
				} else {
					return speedInfo_;
				}
			}

			private ah<UcMOlSpeedtest.speedtest_info, UcMOlSpeedtest.speedtest_info.Builder, UcMOlSpeedtest.speedtest_infoOrBuilder> getSpeedInfoFieldBuilder() {
				if (speedInfoBuilder_ == null) {
					speedInfoBuilder_ = new ah<UcMOlSpeedtest.speedtest_info, UcMOlSpeedtest.speedtest_info.Builder, UcMOlSpeedtest.speedtest_infoOrBuilder>(
							getSpeedInfo(),
							getParentForChildren(),
							isClean());
					speedInfo_ = null;
				}
				return speedInfoBuilder_;
			}

			private UcMFileSvr.file_svr_info_t fileSvrInfo_ = UcMFileSvr.file_svr_info_t
					.getDefaultInstance();
			private ah<UcMFileSvr.file_svr_info_t, UcMFileSvr.file_svr_info_t.Builder, UcMFileSvr.file_svr_info_tOrBuilder> fileSvrInfoBuilder_;

			// field 6: file_svr_info

			@Override
			public boolean hasFileSvrInfo() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}

			@Override
			public UcMFileSvr.file_svr_info_t getFileSvrInfo() {
				if (fileSvrInfoBuilder_ == null) {
					return fileSvrInfo_;
				} else {
					return fileSvrInfoBuilder_.c();
				}
			}

			public Builder setFileSvrInfo(
					UcMFileSvr.file_svr_info_t value) {
				if (fileSvrInfoBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					fileSvrInfo_ = value;
					onChanged();
				} else {
					fileSvrInfoBuilder_.a(value);
				}
				bitField0_ |= 0x00000020;
				return this;
			}

			public Builder setFileSvrInfo(
					UcMFileSvr.file_svr_info_t.Builder builderForValue) {
				if (fileSvrInfoBuilder_ == null) {
					fileSvrInfo_ = builderForValue.build();
					onChanged();
				} else {
					fileSvrInfoBuilder_
							.a(builderForValue.build());
				}
				bitField0_ |= 0x00000020;
				return this;
			}

			public Builder mergeFileSvrInfo(
					UcMFileSvr.file_svr_info_t value) {
				if (fileSvrInfoBuilder_ == null) {
					if (((bitField0_ & 0x00000020) == 0x00000020)
							&& fileSvrInfo_ != UcMFileSvr.file_svr_info_t
							.getDefaultInstance()) {
						fileSvrInfo_ = UcMFileSvr.file_svr_info_t
								.newBuilder(
										fileSvrInfo_)
								.mergeFrom(value)
								.buildPartial();
					} else {
						fileSvrInfo_ = value;
					}
					onChanged();
				} else {
					fileSvrInfoBuilder_.b(value);
				}
				bitField0_ |= 0x00000020;
				return this;
			}

			public Builder clearFileSvrInfo() {
				if (fileSvrInfoBuilder_ == null) {
					fileSvrInfo_ = UcMFileSvr.file_svr_info_t
							.getDefaultInstance();
					onChanged();
				} else {
					fileSvrInfoBuilder_.g();
				}
				bitField0_ = (bitField0_ & ~0x00000020);
				return this;
			}

			public UcMFileSvr.file_svr_info_t.Builder getFileSvrInfoBuilder() {
				bitField0_ |= 0x00000020;
				onChanged();
				return getFileSvrInfoFieldBuilder()
						.e();
			}

			@Override
			public UcMFileSvr.file_svr_info_tOrBuilder getFileSvrInfoOrBuilder() {
				if (fileSvrInfoBuilder_ != null) {
					return fileSvrInfoBuilder_.f();
				} else {
					return fileSvrInfo_;
				}
			}

			private ah<UcMFileSvr.file_svr_info_t, UcMFileSvr.file_svr_info_t.Builder, UcMFileSvr.file_svr_info_tOrBuilder> getFileSvrInfoFieldBuilder() {
				if (fileSvrInfoBuilder_ == null) {
					fileSvrInfoBuilder_ = new ah<UcMFileSvr.file_svr_info_t, UcMFileSvr.file_svr_info_t.Builder, UcMFileSvr.file_svr_info_tOrBuilder>(
							getFileSvrInfo(),
							getParentForChildren(),
							isClean());
					fileSvrInfo_ = null;
				}
				return fileSvrInfoBuilder_;
			}
		}

		static {
			defaultInstance = new failure_msg_t(true);
			defaultInstance.initFields();
		}
	}

	private static final com.google.b.i.a internal_static_failure_msg_t_descriptor;
	private static o.h internal_static_failure_msg_t_fieldAccessorTable;
	static {
		internal_static_failure_msg_t_descriptor = (com.google.b.i.a) UcMCommon.getDescriptor()
				.g().get(0);
		internal_static_failure_msg_t_fieldAccessorTable = new o.h(
				internal_static_failure_msg_t_descriptor,
				new java.lang.String[] {
						"TypeCode",
						"ErrMsg",
						"WaitingInfo",
						"FwDownloadInfo",
						"SpeedInfo",
						"FileSvrInfo", });
		UcMOlUpgrade.getDescriptor();
		UcMOlSpeedtest.getDescriptor();
		UcMFileSvr.getDescriptor();
	}
}
