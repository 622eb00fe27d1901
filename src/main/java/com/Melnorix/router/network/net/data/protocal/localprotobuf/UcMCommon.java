/*
 * Defines one message type with a required integer code, an optional text message, and four
 * optional nested messages whose types come from the UcMOlUpgrade, UcMOlSpeedtest and UcMFileSvr
 * classes. When the class loads, the first static block builds the file descriptor from embedded
 * serialized data plus the three dependency descriptors. A later static block then looks up the
 * message descriptor and its reflection table. Immutable messages come either from the parser,
 * which reads wire tags into fields and presence bits, or from the Builder, whose buildPartial
 * copies its values into a fresh message. Both sides track which fields are present with one int
 * of bit flags, one bit per field.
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holder for the file descriptor and its single message type; the private constructor keeps it
 * from being instantiated.
 */
public final class UcMCommon {
	/**
	 * Assigned once, from inside the assigner callback during the first static block; until that
	 * callback has run, getDescriptor returns null.
	 */
	private static Descriptors.FileDescriptor desc;

	static {
		// Serialized descriptor data split across string literals. The library joins and parses
		// the array, so these literals must stay byte-for-byte as they are.
		java.lang.String[] descriptorData = {
				"\n\017UcMCommon.proto\032\022UcMOlUpgrade.proto\032\024U" +
				"cMOlSpeedtest.proto\032\020UcMFileSvr.proto\"\327\001" +
				"\n\rfailure_msg_t\022\021\n\ttype_code\030\001 \002(\005\022\017\n\007er" +
				"r_msg\030\002 \001(\t\022%\n\014waiting_info\030\003 \001(\0132\017.wait" +
				"ing_info_t\022-\n\020fw_download_info\030\004 \001(\0132\023.f" +
				"w_download_info_t\022#\n\nspeed_info\030\005 \001(\0132\017." +
				"speedtest_info\022\'\n\rfile_svr_info\030\006 \001(\0132\020." +
				"file_svr_info_tBH\n;com.Melnorix.router.n" +
				"etwork.net.data.protocal.localprotobufB\t" +
				"UcMCommon" };
		// The library calls this back with the finished descriptor, and storing it is what gives
		// getDescriptor a value. Returning null hands back no extension registry.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(
					Descriptors.FileDescriptor root) {
				desc = root;
				return null;
			}
		};
		// Builds the descriptor from the data and links it to the three dependency descriptors
		// passed here, which are matched against the imports recorded in the data.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] { //
						UcMOlUpgrade.getDescriptor(), //
						UcMOlSpeedtest.getDescriptor(), //
						UcMFileSvr.getDescriptor(), //
				}, assigner);
	}

	private UcMCommon() {
	}

	/**
	 * Empty because this descriptor declares no extensions, so there is nothing to add to the
	 * registry.
	 */
	public static void registerAllExtensions(
			ExtensionRegistry registry) {
	}

	/**
	 * Usable only after UcMCommon's first static block has run; the later static block at the
	 * bottom of the file depends on that order.
	 */
	public static Descriptors.FileDescriptor getDescriptor() {
		return desc;
	}

	/**
	 * Read-only view shared by the immutable message and its Builder, so calling code can read
	 * either one through the same type.
	 */
	public interface failure_msg_tOrBuilder extends
			MessageOrBuilder {

		// field 1: type_code, required
		boolean hasTypeCode();

		int getTypeCode();

		// field 2: err_msg
		boolean hasErrMsg();

		java.lang.String getErrMsg();

		ByteString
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

	/**
	 * Immutable once built. Presence of each field lives in bitField0_, so when a has-method
	 * returns false its getter yields the default value (0, "" or the nested default instance)
	 * rather than null.
	 */
	public static final class failure_msg_t extends GeneratedMessage implements
			failure_msg_tOrBuilder {
		// Use failure_msg_t.newBuilder() to construct.
		private failure_msg_t(
				GeneratedMessage.Builder<?> builder) {
			// The library base class takes whatever it needs from the builder here, and the
			// unknown fields are taken over so that fields this code does not recognise survive a
			// rebuild.
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Used only to create defaultInstance; the fields stay unset until the static block at the
		 * end of this class calls initFields.
		 */
		private failure_msg_t(
				boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		/**
		 * Shared empty message. mergeFrom compares against it by identity so that merging an empty
		 * message costs nothing.
		 */
		private static final failure_msg_t defaultInstance;

		public static failure_msg_t getDefaultInstance() {
			return defaultInstance;
		}

		@Override
		public failure_msg_t getDefaultInstanceForType() {
			return defaultInstance;
		}

		public MessageLite getDefaultInstanceForType_2() {
			return getDefaultInstanceForType();
		}

		private final UnknownFieldSet unknownFields;

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		/**
		 * Parsing constructor: reads tags until end of input (tag 0) or until parseUnknownField
		 * refuses a tag. A tag is the field number shifted left by 3, ORed with the wire type: 8 =
		 * (1<<3)|0 is field 1 as a varint, 18 = (2<<3)|2 is field 2 length-delimited, and 26, 34,
		 * 42 and 50 are fields 3 to 6, also length-delimited.
		 */
		private failure_msg_t(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			// Defaults are set first so that fields missing from the input read as defaults rather
			// than null.
			initFields();
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						default:
							// Unrecognised tags are kept in unknownFields; a false return means an
							// end-group tag was reached, which ends this message.
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
								done = true;
							}
							break;
						case 8: {
							// If type_code appears twice on the wire, the second read overwrites
							// the first, so the last value wins.
							bitField0_ |= 0x00000001;
							typeCode_ = input.readInt32();
							break;
						}
						case 18: {
							// Raw bytes are kept here and decoding to String is put off until
							// getErrMsg, so bytes that are not valid UTF-8 do not make parsing
							// fail.
							ByteString bs = input.readBytes();
							bitField0_ |= 0x00000002;
							errMsg_ = bs;
							break;
						}
						case 26: {
							UcMOlUpgrade.waiting_info_t.Builder subBuilder = null;
							// If field 3 was already seen in this input, the new occurrence is
							// merged into the earlier one instead of replacing it. For example, a
							// first occurrence that sets sub-field A and a second that sets
							// sub-field B leave both A and B set.
							if (((bitField0_ & 0x00000004) == 0x00000004)) {
								subBuilder = waitingInfo_.toBuilder();
							}
							waitingInfo_ = input.readMessage(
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
							// Same merge-on-repeat rule as field 3, using bit 0x08.
							UcMOlUpgrade.fw_download_info_t.Builder subBuilder = null;
							if (((bitField0_ & 0x00000008) == 0x00000008)) {
								subBuilder = fwDownloadInfo_.toBuilder();
							}
							fwDownloadInfo_ = input.readMessage(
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
							// Same merge-on-repeat rule, using bit 0x10.
							UcMOlSpeedtest.speedtest_info.Builder subBuilder = null;
							if (((bitField0_ & 0x00000010) == 0x00000010)) {
								subBuilder = speedInfo_.toBuilder();
							}
							speedInfo_ = input.readMessage(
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
							// Same merge-on-repeat rule, using bit 0x20.
							UcMFileSvr.file_svr_info_t.Builder subBuilder = null;
							if (((bitField0_ & 0x00000020) == 0x00000020)) {
								subBuilder = fileSvrInfo_.toBuilder();
							}
							fileSvrInfo_ = input.readMessage(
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
			} catch (InvalidProtocolBufferException e) {
				// Attaches what was read so far, so a caller can recover the partial message;
				// Builder.mergeFrom(CodedInputStream, ...) relies on this.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				// Any other I/O failure is rewrapped so callers deal with a single exception type
				// that still carries the partial message.
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Runs on success and on failure alike, so even a partial message has its unknown
				// fields set.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return UcMCommon.internal_static_failure_msg_t_descriptor;
		}

		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			// The table binds its accessor names to the methods of this class and Builder on the
			// first call, and later calls reuse that binding.
			return UcMCommon.internal_static_failure_msg_t_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							failure_msg_t.class,
							Builder.class);
		}

		/**
		 * Every static parseFrom overload goes through this parser. parsePartialFrom does not
		 * check the required field, while the library's parseFrom adds that check and throws when
		 * type_code is missing.
		 */
		public static Parser<failure_msg_t> PARSER = new AbstractParser<failure_msg_t>() {
			@Override
			public failure_msg_t parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new failure_msg_t(
						input,
						extensionRegistry);
			}
		};

		@Override
		public Parser<failure_msg_t> getParserForType() {
			return PARSER;
		}

		/**
		 * Presence bits: 0x01 type_code, 0x02 err_msg, 0x04 waiting_info, 0x08 fw_download_info,
		 * 0x10 speed_info, 0x20 file_svr_info. The has-methods, writeTo and getSerializedSize all
		 * test these same masks.
		 */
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
		/**
		 * Holds either a String or a ByteString; the two accessors below convert between them on
		 * demand and cache the result.
		 */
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
				ByteString bs = (ByteString) ref;
				java.lang.String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					errMsg_ = s;
				}
				return s;
			}
		}

		@Override
		public ByteString getErrMsgBytes() {
			java.lang.Object ref = errMsg_;
			if (ref instanceof java.lang.String) {
				ByteString b = ByteString
						.copyFromUtf8((java.lang.String) ref);
				errMsg_ = b;
				return b;
			} else {
				return (ByteString) ref;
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
			// Never null on a parsed or built message: absent nested fields hold the nested type's
			// default instance.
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

		/**
		 * Gives every field its default value; it is called by the parsing constructor and for the
		 * default instance.
		 */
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

		/**
		 * Cache for isInitialized: -1 means not yet computed, 0 false and 1 true. Caching is valid
		 * because the message never changes.
		 */
		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			// type_code is the only required field. A message that has only err_msg set therefore
			// fails here, and Builder.build would throw for it.
			if (!hasTypeCode()) {
				memoizedIsInitialized = 0;
				return false;
			}
			// Nested messages are checked only when present, because an absent one holds a default
			// instance that is never sent.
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
		public void writeTo(CodedOutputStream output)
				throws java.io.IOException {
			// Computes and caches the size before any bytes are written, so the write uses the
			// memoized sizes.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeInt32(
						1,
						typeCode_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				// Written as bytes; if err_msg currently holds a String, this caches its UTF-8
				// encoding.
				output.writeBytes(
						2,
						getErrMsgBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeMessage(
						3,
						waitingInfo_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeMessage(
						4,
						fwDownloadInfo_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeMessage(
						5,
						speedInfo_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeMessage(
						6,
						fileSvrInfo_);
			}
			// Unknown fields go after the known ones, so data this code does not recognise passes
			// through a parse/write round trip.
			getUnknownFields().writeTo(output);
		}

		/**
		 * -1 means not computed yet. Like the initialization cache, it relies on the message being
		 * immutable.
		 */
		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// For example, type_code 5 costs 1 tag byte plus 1 value byte, or 2 bytes, while a
				// negative int32 is sign-extended to a 10-byte varint, giving 11 bytes.
				size += CodedOutputStream.computeInt32Size(
						1,
						typeCode_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.computeBytesSize(
						2,
						getErrMsgBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += CodedOutputStream.computeMessageSize(
						3,
						waitingInfo_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += CodedOutputStream.computeMessageSize(
						4,
						fwDownloadInfo_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += CodedOutputStream.computeMessageSize(
						5,
						speedInfo_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += CodedOutputStream.computeMessageSize(
						6,
						fileSvrInfo_);
			}
			// The size must include unknown fields because writeTo emits them.
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected java.lang.Object writeReplace()
				throws java.io.ObjectStreamException {
			// Java serialization goes through the library's replacement object rather than through
			// this class's fields.
			return super.writeReplace();
		}

		/**
		 * Like every parseFrom overload below, this delegates to PARSER and throws
		 * InvalidProtocolBufferException when type_code is missing after parsing.
		 */
		public static failure_msg_t parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static failure_msg_t parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(
					data,
					extensionRegistry);
		}

		public static failure_msg_t parseFrom(
				byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static failure_msg_t parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseFrom(
					input,
					extensionRegistry);
		}

		/**
		 * Reads a varint length prefix and then exactly that many bytes, which lets several
		 * messages share one stream; at end of stream it returns null.
		 */
		public static failure_msg_t parseDelimitedFrom(
				java.io.InputStream input)
				throws java.io.IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static failure_msg_t parseDelimitedFrom(
				java.io.InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return PARSER.parseDelimitedFrom(
					input,
					extensionRegistry);
		}

		public static failure_msg_t parseFrom(
				CodedInputStream input)
				throws java.io.IOException {
			return PARSER.parseFrom(input);
		}

		public static failure_msg_t parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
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

		public MessageLite.Builder newBuilderForType_2() {
			return newBuilderForType();
		}

		/**
		 * Copies the prototype through mergeFrom. Passing the default instance returns immediately
		 * and leaves an empty builder.
		 */
		public static Builder newBuilder(
				failure_msg_t prototype) {
			return newBuilder().mergeFrom(
					prototype);
		}

		@Override
		public Builder toBuilder() {
			return newBuilder(this);
		}

		public Message.Builder toBuilder_2() {
			return toBuilder();
		}

		/**
		 * Creates a builder nested inside a parent builder; its changes reach the parent through
		 * onChanged.
		 */
		@Override
		protected Builder newBuilderForType(
				GeneratedMessage.BuilderParent parent) {
			Builder builder = new Builder(
					parent);
			return builder;
		}

		/**
		 * Mutable counterpart of failure_msg_t. Each nested field lives either in a plain field
		 * or, once one has been requested, in a nested field builder, and every accessor checks
		 * which of the two is active.
		 */
		public static final class Builder
				extends
				GeneratedMessage.Builder<Builder>
				implements
				failure_msg_tOrBuilder {


			public static final Descriptors.Descriptor getDescriptor() {
				return UcMCommon.internal_static_failure_msg_t_descriptor;
			}

			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return UcMCommon.internal_static_failure_msg_t_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								failure_msg_t.class,
								Builder.class);
			}

			// Construct using failure_msg_t.newBuilder
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
					GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			/**
			 * When the library's alwaysUseFieldBuilders flag is set, all four nested field
			 * builders are created up front instead of on first request.
			 */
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
					waitingInfoBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000004);
				if (fwDownloadInfoBuilder_ == null) {
					fwDownloadInfo_ = UcMOlUpgrade.fw_download_info_t
							.getDefaultInstance();
				} else {
					fwDownloadInfoBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000008);
				if (speedInfoBuilder_ == null) {
					speedInfo_ = UcMOlSpeedtest.speedtest_info
							.getDefaultInstance();
				} else {
					speedInfoBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000010);
				if (fileSvrInfoBuilder_ == null) {
					fileSvrInfo_ = UcMFileSvr.file_svr_info_t
							.getDefaultInstance();
				} else {
					fileSvrInfoBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000020);
				return this;
			}

			public Message.Builder clear_2() {
				return clear();
			}

			public MessageLite.Builder clear_3() {
				return clear();
			}

			@Override
			public Builder clone() {
				return create().mergeFrom(
						buildPartial());
			}

			public Message.Builder clone_3() {
				return clone();
			}

			public MessageLite.Builder clone_2() {
				return clone();
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return UcMCommon.internal_static_failure_msg_t_descriptor;
			}

			@Override
			public failure_msg_t getDefaultInstanceForType() {
				return failure_msg_t
						.getDefaultInstance();
			}

			public MessageLite getDefaultInstanceForType_2() {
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
					// In field-builder mode, the nested message is taken from the field builder,
					// not from the plain field, which is null in that mode.
					result.waitingInfo_ = waitingInfoBuilder_.build();
				}
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				if (fwDownloadInfoBuilder_ == null) {
					result.fwDownloadInfo_ = fwDownloadInfo_;
				} else {
					result.fwDownloadInfo_ = fwDownloadInfoBuilder_.build();
				}
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				if (speedInfoBuilder_ == null) {
					result.speedInfo_ = speedInfo_;
				} else {
					result.speedInfo_ = speedInfoBuilder_.build();
				}
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				if (fileSvrInfoBuilder_ == null) {
					result.fileSvrInfo_ = fileSvrInfo_;
				} else {
					result.fileSvrInfo_ = fileSvrInfoBuilder_.build();
				}
				result.bitField0_ = to_bitField0_;
				// Marks the builder clean, so its next change notifies a parent builder again.
				onBuilt();
				return result;
			}

			@Override
			public Builder mergeFrom(Message other) {
				if (other instanceof failure_msg_t) {
					return mergeFrom((failure_msg_t) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Message.Builder mergeFrom_12(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
				return mergeFrom(
						input,
						extensionRegistry);
			}

			public Builder mergeFrom(
					failure_msg_t other) {
				// Identity check against the shared empty message, which has nothing to merge.
				if (other == failure_msg_t
						.getDefaultInstance())
					return this;
				// Scalars from other overwrite this builder's values: with type_code 3 here and 7
				// in other, the result is 7. Nested messages are merged field by field instead.
				if (other.hasTypeCode()) {
					setTypeCode(other.getTypeCode());
				}
				if (other.hasErrMsg()) {
					// Copied in whatever form other holds, String or ByteString, with no
					// conversion.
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
				// Unknown fields are merged too, so they are carried into the next build.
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
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				// Whatever was parsed before an error is merged in the finally block before the
				// exception propagates, so the builder keeps the partial data.
				failure_msg_t parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(
							input,
							extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (failure_msg_t) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Same bit layout as the message's bitField0_; buildPartial copies these bits across.
			 */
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

			/**
			 * Sets bit 0x01, which satisfies the required-field check in build.
			 */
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

			/**
			 * Like the message field, holds either a String or a ByteString.
			 */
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
					ByteString bs = (ByteString) ref;
					java.lang.String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						errMsg_ = s;
					}
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}

			@Override
			public ByteString getErrMsgBytes() {
				java.lang.Object ref = errMsg_;
				if (ref instanceof String) {
					ByteString b = ByteString
							.copyFromUtf8((java.lang.String) ref);
					errMsg_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Null is rejected; clearErrMsg is the way to unset the field.
			 */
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
				// Resets to the default instance's value, which is the empty string set by
				// initFields.
				errMsg_ = getDefaultInstance()
						.getErrMsg();
				onChanged();
				return this;
			}

			/**
			 * Stores the bytes without checking them; invalid UTF-8 is accepted here and decoded
			 * only when getErrMsg is called.
			 */
			public Builder setErrMsgBytes(
					ByteString value) {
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
			/**
			 * Stays null until a nested builder is requested. From then on it owns the value and
			 * waitingInfo_ is null, so accessors must check this first.
			 */
			private SingleFieldBuilderV3<UcMOlUpgrade.waiting_info_t, UcMOlUpgrade.waiting_info_t.Builder, UcMOlUpgrade.waiting_info_tOrBuilder> waitingInfoBuilder_;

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
					return waitingInfoBuilder_.getMessage();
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
					waitingInfoBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000004;
				return this;
			}

			/**
			 * The given builder is built immediately, so changes made to it later are not seen
			 * here.
			 */
			public Builder setWaitingInfo(
					UcMOlUpgrade.waiting_info_t.Builder builderForValue) {
				if (waitingInfoBuilder_ == null) {
					waitingInfo_ = builderForValue.build();
					onChanged();
				} else {
					waitingInfoBuilder_
							.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000004;
				return this;
			}

			/**
			 * Merges only when the field is already present and holds something other than the
			 * default instance; otherwise value replaces it outright. For example, merging into an
			 * unset field simply stores value.
			 */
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
					waitingInfoBuilder_.mergeFrom(value);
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
					waitingInfoBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000004);
				return this;
			}

			/**
			 * Sets the presence bit before returning, so the field counts as present in the next
			 * build even if the returned builder is never changed.
			 */
			public UcMOlUpgrade.waiting_info_t.Builder getWaitingInfoBuilder() {
				bitField0_ |= 0x00000004;
				onChanged();
				return getWaitingInfoFieldBuilder()
						.getBuilder();
			}

			@Override
			public UcMOlUpgrade.waiting_info_tOrBuilder getWaitingInfoOrBuilder() {
				if (waitingInfoBuilder_ != null) {
					return waitingInfoBuilder_.getMessageOrBuilder();
				} else {
					return waitingInfo_;
				}
			}

			/**
			 * Creates the field builder on first use, seeded with the current value and with
			 * whether this builder is clean, then nulls the plain field to hand ownership to the
			 * field builder.
			 */
			private SingleFieldBuilderV3<UcMOlUpgrade.waiting_info_t, UcMOlUpgrade.waiting_info_t.Builder, UcMOlUpgrade.waiting_info_tOrBuilder> getWaitingInfoFieldBuilder() {
				if (waitingInfoBuilder_ == null) {
					waitingInfoBuilder_ = new SingleFieldBuilderV3<UcMOlUpgrade.waiting_info_t, UcMOlUpgrade.waiting_info_t.Builder, UcMOlUpgrade.waiting_info_tOrBuilder>(
							getWaitingInfo(),
							getParentForChildren(),
							isClean());
					waitingInfo_ = null;
				}
				return waitingInfoBuilder_;
			}

			private UcMOlUpgrade.fw_download_info_t fwDownloadInfo_ = UcMOlUpgrade.fw_download_info_t
					.getDefaultInstance();
			/**
			 * Same plain-field or field-builder ownership scheme as waiting_info, using bit 0x08.
			 */
			private SingleFieldBuilderV3<UcMOlUpgrade.fw_download_info_t, UcMOlUpgrade.fw_download_info_t.Builder, UcMOlUpgrade.fw_download_info_tOrBuilder> fwDownloadInfoBuilder_;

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
					return fwDownloadInfoBuilder_.getMessage();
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
					fwDownloadInfoBuilder_.setMessage(value);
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
							.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000008;
				return this;
			}

			/**
			 * Same merge rule as mergeWaitingInfo: merge into an existing non-default value,
			 * otherwise replace it.
			 */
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
					fwDownloadInfoBuilder_.mergeFrom(value);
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
					fwDownloadInfoBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000008);
				return this;
			}

			/**
			 * Marks the field present before handing out the nested builder.
			 */
			public UcMOlUpgrade.fw_download_info_t.Builder getFwDownloadInfoBuilder() {
				bitField0_ |= 0x00000008;
				onChanged();
				return getFwDownloadInfoFieldBuilder()
						.getBuilder();
			}

			@Override
			public UcMOlUpgrade.fw_download_info_tOrBuilder getFwDownloadInfoOrBuilder() {
				if (fwDownloadInfoBuilder_ != null) {
					return fwDownloadInfoBuilder_.getMessageOrBuilder();
				} else {
					return fwDownloadInfo_;
				}
			}

			/**
			 * Seeds the field builder from the current value and then nulls fwDownloadInfo_,
			 * switching accessors to the field builder.
			 */
			private SingleFieldBuilderV3<UcMOlUpgrade.fw_download_info_t, UcMOlUpgrade.fw_download_info_t.Builder, UcMOlUpgrade.fw_download_info_tOrBuilder> getFwDownloadInfoFieldBuilder() {
				if (fwDownloadInfoBuilder_ == null) {
					fwDownloadInfoBuilder_ = new SingleFieldBuilderV3<UcMOlUpgrade.fw_download_info_t, UcMOlUpgrade.fw_download_info_t.Builder, UcMOlUpgrade.fw_download_info_tOrBuilder>(
							getFwDownloadInfo(),
							getParentForChildren(),
							isClean());
					fwDownloadInfo_ = null;
				}
				return fwDownloadInfoBuilder_;
			}

			private UcMOlSpeedtest.speedtest_info speedInfo_ = UcMOlSpeedtest.speedtest_info
					.getDefaultInstance();
			/**
			 * Same ownership scheme as the other nested fields, here with SingleFieldBuilder and
			 * bit 0x10.
			 */
			private SingleFieldBuilder<UcMOlSpeedtest.speedtest_info, UcMOlSpeedtest.speedtest_info.Builder, UcMOlSpeedtest.speedtest_infoOrBuilder> speedInfoBuilder_;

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
					return speedInfoBuilder_.getMessage();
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
					speedInfoBuilder_.setMessage(value);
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
							.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000010;
				return this;
			}

			/**
			 * Merges into an existing non-default value; otherwise replaces it.
			 */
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
					speedInfoBuilder_.mergeFrom(value);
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
					speedInfoBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000010);
				return this;
			}

			/**
			 * Marks the field present before handing out the nested builder.
			 */
			public UcMOlSpeedtest.speedtest_info.Builder getSpeedInfoBuilder() {
				bitField0_ |= 0x00000010;
				onChanged();
				return getSpeedInfoFieldBuilder()
						.getBuilder();
			}

			@Override
			public UcMOlSpeedtest.speedtest_infoOrBuilder getSpeedInfoOrBuilder() {
				if (speedInfoBuilder_ != null) {
					return speedInfoBuilder_.getMessageOrBuilder();
				} else {
					return speedInfo_;
				}
			}

			/**
			 * Seeds the field builder from the current value and then nulls speedInfo_.
			 */
			private SingleFieldBuilder<UcMOlSpeedtest.speedtest_info, UcMOlSpeedtest.speedtest_info.Builder, UcMOlSpeedtest.speedtest_infoOrBuilder> getSpeedInfoFieldBuilder() {
				if (speedInfoBuilder_ == null) {
					speedInfoBuilder_ = new SingleFieldBuilder<UcMOlSpeedtest.speedtest_info, UcMOlSpeedtest.speedtest_info.Builder, UcMOlSpeedtest.speedtest_infoOrBuilder>(
							getSpeedInfo(),
							getParentForChildren(),
							isClean());
					speedInfo_ = null;
				}
				return speedInfoBuilder_;
			}

			private UcMFileSvr.file_svr_info_t fileSvrInfo_ = UcMFileSvr.file_svr_info_t
					.getDefaultInstance();
			/**
			 * Same ownership scheme for field 6, with bit 0x20.
			 */
			private SingleFieldBuilder<UcMFileSvr.file_svr_info_t, UcMFileSvr.file_svr_info_t.Builder, UcMFileSvr.file_svr_info_tOrBuilder> fileSvrInfoBuilder_;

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
					return fileSvrInfoBuilder_.getMessage();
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
					fileSvrInfoBuilder_.setMessage(value);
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
							.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00000020;
				return this;
			}

			/**
			 * Merges into an existing non-default value; otherwise replaces it.
			 */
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
					fileSvrInfoBuilder_.mergeFrom(value);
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
					fileSvrInfoBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000020);
				return this;
			}

			/**
			 * Marks the field present before handing out the nested builder.
			 */
			public UcMFileSvr.file_svr_info_t.Builder getFileSvrInfoBuilder() {
				bitField0_ |= 0x00000020;
				onChanged();
				return getFileSvrInfoFieldBuilder()
						.getBuilder();
			}

			@Override
			public UcMFileSvr.file_svr_info_tOrBuilder getFileSvrInfoOrBuilder() {
				if (fileSvrInfoBuilder_ != null) {
					return fileSvrInfoBuilder_.getMessageOrBuilder();
				} else {
					return fileSvrInfo_;
				}
			}

			/**
			 * Seeds the field builder from the current value and then nulls fileSvrInfo_.
			 */
			private SingleFieldBuilder<UcMFileSvr.file_svr_info_t, UcMFileSvr.file_svr_info_t.Builder, UcMFileSvr.file_svr_info_tOrBuilder> getFileSvrInfoFieldBuilder() {
				if (fileSvrInfoBuilder_ == null) {
					fileSvrInfoBuilder_ = new SingleFieldBuilder<UcMFileSvr.file_svr_info_t, UcMFileSvr.file_svr_info_t.Builder, UcMFileSvr.file_svr_info_tOrBuilder>(
							getFileSvrInfo(),
							getParentForChildren(),
							isClean());
					fileSvrInfo_ = null;
				}
				return fileSvrInfoBuilder_;
			}
		}

		static {
			// Runs after this class's other static fields, such as PARSER, are set; initFields
			// then fills in the defaults that the noInit constructor skipped.
			defaultInstance = new failure_msg_t(true);
			defaultInstance.initFields();
		}
	}

	private static final Descriptors.Descriptor internal_static_failure_msg_t_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_failure_msg_t_fieldAccessorTable;
	static {
		// This block must come after the first static block, because desc is null until the
		// assigner has run. Index 0 is used because the file declares only this one message type.
		internal_static_failure_msg_t_descriptor = UcMCommon.getDescriptor()
				.getMessageTypes().get(0);
		// The names must follow field order 1 to 6; the table resolves each name to the matching
		// get, set and has methods by reflection.
		internal_static_failure_msg_t_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				internal_static_failure_msg_t_descriptor,
				new java.lang.String[] {
						"TypeCode",
						"ErrMsg",
						"WaitingInfo",
						"FwDownloadInfo",
						"SpeedInfo",
						"FileSvrInfo", });
		// These calls make sure the three dependency classes are initialized before this class
		// finishes initializing.
		UcMOlUpgrade.getDescriptor();
		UcMOlSpeedtest.getDescriptor();
		UcMFileSvr.getDescriptor();
	}
}
