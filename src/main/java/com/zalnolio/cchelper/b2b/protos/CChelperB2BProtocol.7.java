package com.zalnolio.cchelper.b2b.protos;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the SignalProtocol message type: its descriptor and reflection accessor table are
 * static members of this outer class.
 */
public final class CChelperB2BProtocol {

    private static final Descriptors.Descriptor internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable;

    /**
     * Immutable signal message. Scalar fields and singular sub-messages are tracked by presence
     * bits in bitField0_, and repeated fields are held as lists that are read-only once parsing
     * ends.
     */
    public static final class SignalProtocol extends GeneratedMessage implements SignalProtocolOrBuilder {
		private final UnknownFieldSet unknownFields;
		private CChelperB2BProtocolData.DsEvent desktopEvent_;
		private List<CChelperB2BProtocolData.Provider> providers_;
		private CChelperB2BProtocolData.SystemInfo systemInfo_;
		private CChelperB2BProtocolData.NetworkInfo networkInfo_;
		private CChelperB2BProtocolData.SwitchProvider switchProvider_;
		private CChelperB2BProtocolData.SessionServer sessionServer_;
		private List<CChelperB2BProtocolData.File> files_;
		private CChelperB2BProtocolData.FileContent fileContent_;
		private CChelperFileTransferProtocol.FileTransferLogin fileTransferLogin_;
		private CChelperFileTransferProtocol.FileTransferLoginReturn fileTransferLoginReturn_;
		private CChelperFileTransferProtocol.FileTransferData fileTransferData_;
		private CChelperFileTransferProtocol.FileSendRequest fileSendRequest_;
		private CChelperFileTransferProtocol.FileSendRespond fileSendRespond_;
		private CChelperFileTransferProtocol.FileTransferNotify fileTransferNotify_;

        /**
         * Parses one message from the stream until end of input or an end-group tag. A field
         * number may repeat: a later scalar overwrites the earlier one, a later sub-message is
         * merged into the earlier one, and repeated elements are appended.
         */
        private SignalProtocol(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
			// Tracks which repeated lists this parse has allocated. It is separate from
			// bitField0_, so equal bit values in the two words (0x00008000 for ports and
			// desktopInfo) do not interfere.
			int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is (field number << 3) | wire type, so 8 is field 1 as a varint, 34 is
                    // field 4 length-delimited, and 128/130 are field 16 unpacked/packed.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of input, which ends a top-level parse.
                        case 0:
                            done = true;
                            break;
                        default:
                            {
                                // Unrecognised fields are kept in unknownFields rather than
                                // dropped. A false return means an end-group tag was read, so
                                // parsing stops there.
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        case 8: {
bitField0_ |= 0x00000001;
							 type_ = input.readInt32();
							break;
						}
						case 16: {
bitField0_ |= 0x00000002;
							 version_ = input.readInt32();
							break;
						}
						case 24: {
bitField0_ |= 0x00000004;
							 dataLength_ = input.readInt32();
							break;
						}
						case 34: {
							// The raw bytes are stored without decoding. dataString_ is typed
							// Object so it can hold either a ByteString or a String.
							ByteString bs = input.readBytes();
bitField0_ |= 0x00000008;
							 dataString_ = bs;
							break;
						}
						case 42: {
bitField0_ |= 0x00000010;
							 dataBytes_ = input.readBytes();
							break;
						}
						case 48: {
bitField0_ |= 0x00000020;
							 dataInt_ = input.readInt32();
							break;
						}
						case 58: {
                            CChelperB2BProtocolData.DsGraphic.Builder subBuilder = null;
                            // If this field already appeared earlier in the stream, the new
                            // occurrence is merged into the old one instead of replacing it. For
                            // example, two DsGraphic chunks combine field by field, following
                            // protobuf merge rules.
                            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                                subBuilder = graphic_.toBuilder();
                            }
                            graphic_ = input.readMessage(CChelperB2BProtocolData.DsGraphic.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(graphic_);
                                // buildPartial is used so that a sub-message missing required
                                // fields does not abort the outer parse at this point.
                                graphic_ = subBuilder.buildPartial();
                            }
                             // The presence bit is set only after a successful read. If
                             // readMessage throws, the bit does not claim a value that was never
                             // stored.
                             bitField0_ |= 0x00000040;
							break;
						}
						case 66: {
                            CChelperB2BProtocolData.ProviderLogin.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                                subBuilder = providerLogin_.toBuilder();
                            }
                            providerLogin_ = input.readMessage(CChelperB2BProtocolData.ProviderLogin.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(providerLogin_);
                                providerLogin_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00000080;
							break;
						}
						case 74: {
                            CChelperB2BProtocolData.ProviderLoginRespond.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                                subBuilder = providerLoginRespond_.toBuilder();
                            }
                            providerLoginRespond_ = input.readMessage(CChelperB2BProtocolData.ProviderLoginRespond.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(providerLoginRespond_);
                                providerLoginRespond_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00000100;
							break;
						}
						case 82: {
                            CChelperB2BProtocolData.UserLogin.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                                subBuilder = userLogin_.toBuilder();
                            }
                            userLogin_ = input.readMessage(CChelperB2BProtocolData.UserLogin.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(userLogin_);
                                userLogin_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00000200;
							break;
						}
						case 90: {
                            CChelperB2BProtocolData.UserLoginRespond.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                                subBuilder = userLoginRespond_.toBuilder();
                            }
                            userLoginRespond_ = input.readMessage(CChelperB2BProtocolData.UserLoginRespond.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(userLoginRespond_);
                                userLoginRespond_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00000400;
							break;
						}
						case 98: {
                            CChelperB2BProtocolData.UserRequest.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                                subBuilder = userRequest_.toBuilder();
                            }
                            userRequest_ = input.readMessage(CChelperB2BProtocolData.UserRequest.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(userRequest_);
                                userRequest_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00000800;
							break;
						}
						case 106: {
                            CChelperB2BProtocolData.RequestSuccess.Builder subBuilder = null;
                            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                                subBuilder = requestSuccess_.toBuilder();
                            }
                            requestSuccess_ = input.readMessage(CChelperB2BProtocolData.RequestSuccess.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(requestSuccess_);
                                requestSuccess_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00001000;
							break;
						}
						case 114: {
                            CChelperB2BProtocolData.RSA.Builder subBuilder = null;
                            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                                subBuilder = rsa_.toBuilder();
                            }
                            rsa_ = input.readMessage(CChelperB2BProtocolData.RSA.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(rsa_);
                                rsa_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00002000;
							break;
						}
						case 122: {
                            CChelperB2BProtocolData.DesktopSharedRequest.Builder subBuilder = null;
                            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                                subBuilder = dsRequest_.toBuilder();
                            }
                            dsRequest_ = input.readMessage(CChelperB2BProtocolData.DesktopSharedRequest.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(dsRequest_);
                                dsRequest_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00004000;
							break;
						}
						case 128: {
// The ports list is created lazily on the first element, so a message without ports keeps the list
// set by initFields.
if (!((mutable_bitField0_ & 0x00008000) == 0x00008000)) {
							ports_ = new ArrayList<Integer>();

mutable_bitField0_ |= 0x00008000; }
							// Each unpacked element (wire type 0, tag 128) adds one integer.
							ports_.add(input.readInt32());
							break;
						}
						case 130: {
// packed encoding of ports
 int limit = input.pushLimit(input.readRawVarint32());
// A zero-length packed run allocates no list and leaves ports_ unchanged.
if ((mutable_bitField0_ & 0x00008000) != 0x00008000 && input.getBytesUntilLimit() > 0) {
								ports_ = new ArrayList<Integer>();

mutable_bitField0_ |= 0x00008000; }
							// This loop stops exactly at the pushed limit. A varint that crosses
							// the limit makes readInt32 throw instead of reading into the next
							// field.
							while (input.getBytesUntilLimit() > 0) {
								ports_.add(input.readInt32());

							}
input.popLimit(limit);

							break;
						}
						case 138: {
                            CChelperB2BProtocolData.DesktopInfo.Builder subBuilder = null;
                            // This presence bit belongs to bitField0_, not mutable_bitField0_, so
                            // it does not clash with the ports list bit of the same value.
                            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                                subBuilder = desktopInfo_.toBuilder();
                            }
                            desktopInfo_ = input.readMessage(CChelperB2BProtocolData.DesktopInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(desktopInfo_);
                                desktopInfo_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00008000;
							break;
						}
						case 146: {
                            CChelperB2BProtocolData.DsEvent.Builder subBuilder = null;
                            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                                subBuilder = desktopEvent_.toBuilder();
                            }
                            desktopEvent_ = input.readMessage(CChelperB2BProtocolData.DsEvent.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(desktopEvent_);
                                desktopEvent_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00010000;
							break;
						}
						case 154: {
// Providers are field 19 (tag 154 = 19 << 3 | 2). Each occurrence appends one message, and order
// on the wire is kept.
if (!((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
							providers_ = new ArrayList<CChelperB2BProtocolData.Provider>();

mutable_bitField0_ |= 0x00040000; }
							providers_.add(input.readMessage(CChelperB2BProtocolData.Provider.PARSER, extensionRegistry));
							break;
						}
						case 162: {
                            CChelperB2BProtocolData.SystemInfo.Builder subBuilder = null;
                            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                                subBuilder = systemInfo_.toBuilder();
                            }
                            systemInfo_ = input.readMessage(CChelperB2BProtocolData.SystemInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(systemInfo_);
                                systemInfo_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00020000;
							break;
						}
						case 170: {
                            CChelperB2BProtocolData.NetworkInfo.Builder subBuilder = null;
                            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                                subBuilder = networkInfo_.toBuilder();
                            }
                            networkInfo_ = input.readMessage(CChelperB2BProtocolData.NetworkInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(networkInfo_);
                                networkInfo_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00040000;
							break;
						}
						case 178: {
                            CChelperB2BProtocolData.SwitchProvider.Builder subBuilder = null;
                            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                                subBuilder = switchProvider_.toBuilder();
                            }
                            switchProvider_ = input.readMessage(CChelperB2BProtocolData.SwitchProvider.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(switchProvider_);
                                switchProvider_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00080000;
							break;
						}
						case 186: {
                            CChelperB2BProtocolData.SessionServer.Builder subBuilder = null;
                            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                                subBuilder = sessionServer_.toBuilder();
                            }
                            sessionServer_ = input.readMessage(CChelperB2BProtocolData.SessionServer.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(sessionServer_);
                                sessionServer_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00100000;
							break;
						}
						case 194: {
// Files are field 24 (tag 194 = 24 << 3 | 2). Appending works the same way as for providers.
if (!((mutable_bitField0_ & 0x00800000) == 0x00800000)) {
							files_ = new ArrayList<CChelperB2BProtocolData.File>();

mutable_bitField0_ |= 0x00800000; }
							files_.add(input.readMessage(CChelperB2BProtocolData.File.PARSER, extensionRegistry));
							break;
						}
						case 202: {
                            CChelperB2BProtocolData.FileContent.Builder subBuilder = null;
                            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                                subBuilder = fileContent_.toBuilder();
                            }
                            fileContent_ = input.readMessage(CChelperB2BProtocolData.FileContent.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(fileContent_);
                                fileContent_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00200000;
							break;
						}
						case 210: {
                            CChelperFileTransferProtocol.FileTransferLogin.Builder subBuilder = null;
                            if (((bitField0_ & 0x00400000) == 0x00400000)) {
                                subBuilder = fileTransferLogin_.toBuilder();
                            }
                            fileTransferLogin_ = input.readMessage(CChelperFileTransferProtocol.FileTransferLogin.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(fileTransferLogin_);
                                fileTransferLogin_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00400000;
							break;
						}
						case 218: {
                            CChelperFileTransferProtocol.FileTransferLoginReturn.Builder subBuilder = null;
                            if (((bitField0_ & 0x00800000) == 0x00800000)) {
                                subBuilder = fileTransferLoginReturn_.toBuilder();
                            }
                            fileTransferLoginReturn_ = input.readMessage(CChelperFileTransferProtocol.FileTransferLoginReturn.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(fileTransferLoginReturn_);
                                fileTransferLoginReturn_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x00800000;
							break;
						}
						case 226: {
                            CChelperFileTransferProtocol.FileTransferData.Builder subBuilder = null;
                            if (((bitField0_ & 0x01000000) == 0x01000000)) {
                                subBuilder = fileTransferData_.toBuilder();
                            }
                            fileTransferData_ = input.readMessage(CChelperFileTransferProtocol.FileTransferData.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(fileTransferData_);
                                fileTransferData_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x01000000;
							break;
						}
						case 234: {
                            CChelperFileTransferProtocol.FileSendRequest.Builder subBuilder = null;
                            if (((bitField0_ & 0x02000000) == 0x02000000)) {
                                subBuilder = fileSendRequest_.toBuilder();
                            }
                            fileSendRequest_ = input.readMessage(CChelperFileTransferProtocol.FileSendRequest.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(fileSendRequest_);
                                fileSendRequest_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x02000000;
							break;
						}
						case 242: {
                            CChelperFileTransferProtocol.FileSendRespond.Builder subBuilder = null;
                            if (((bitField0_ & 0x04000000) == 0x04000000)) {
                                subBuilder = fileSendRespond_.toBuilder();
                            }
                            fileSendRespond_ = input.readMessage(CChelperFileTransferProtocol.FileSendRespond.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(fileSendRespond_);
                                fileSendRespond_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x04000000;
							break;
						}
						case 250: {
                            CChelperFileTransferProtocol.FileTransferNotify.Builder subBuilder = null;
                            if (((bitField0_ & 0x08000000) == 0x08000000)) {
                                subBuilder = fileTransferNotify_.toBuilder();
                            }
                            fileTransferNotify_ = input.readMessage(CChelperFileTransferProtocol.FileTransferNotify.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(fileTransferNotify_);
                                fileTransferNotify_ = subBuilder.buildPartial();
                            }
                             bitField0_ |= 0x08000000;
							break;
						}
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception, so a caller can inspect
                // whatever was parsed before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other stream errors are rethrown as InvalidProtocolBufferException, which keeps
                // the parser's declared exception type.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
// This runs on both success and failure, so any message that escapes, including the unfinished one
// in an exception, only exposes read-only lists. Lists that were never allocated here are left as
// initFields set them.
if (((mutable_bitField0_ & 0x00008000) == 0x00008000)) {
ports_ = Collections.unmodifiableList(ports_); }
if (((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
providers_ = Collections.unmodifiableList(providers_); }
if (((mutable_bitField0_ & 0x00800000) == 0x00800000)) {
files_ = Collections.unmodifiableList(files_); }
// Unknown fields are frozen last, after every tag, including skipped ones, has been collected.
this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        
        /**
         * Static descriptor shared by all instances. It describes field numbers and types for
         * reflection.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
        }

        /**
         * Accessors are bound lazily to this class and its Builder on first reflective use. Later
         * calls return the already initialised table.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable.ensureFieldAccessorsInitialized(SignalProtocol.class, com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol.Builder.class);
        }
        
        /**
         * Shared parser. parsePartialFrom builds a new message per call and does not itself reject
         * missing required fields.
         */
        public static Parser<SignalProtocol> PARSER = new AbstractParser<SignalProtocol>(){
public SignalProtocol parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
return new SignalProtocol(input, extensionRegistry);
}

};

/**
 * Presence bits for singular fields, one bit per field: 0x00000001 is type, 0x00000002 is version,
 * up to 0x08000000 for fileTransferNotify.
 */
private int bitField0_;
		/**
		 * Field numbers must match the tags read in the constructor (number << 3 | wire type). For
		 * example, type is 1 and is read at tag 8.
		 */
		public static final int TYPE_FIELD_NUMBER = 1;
		private int type_;
		public static final int VERSION_FIELD_NUMBER = 2;
		private int version_;
		public static final int DATA_LENGTH_FIELD_NUMBER = 3;
		private int dataLength_;
		public static final int DATA_STRING_FIELD_NUMBER = 4;
		private Object dataString_;
		public static final int DATA_BYTES_FIELD_NUMBER = 5;
		private ByteString dataBytes_;
		public static final int DATA_INT_FIELD_NUMBER = 6;
		private int dataInt_;
		public static final int GRAPHIC_FIELD_NUMBER = 7;
		private CChelperB2BProtocolData.DsGraphic graphic_;
		public static final int PROVIDER_LOGIN_FIELD_NUMBER = 8;
		private CChelperB2BProtocolData.ProviderLogin providerLogin_;
		public static final int PROVIDER_LOGIN_RESPOND_FIELD_NUMBER = 9;
		private CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_;
		public static final int USER_LOGIN_FIELD_NUMBER = 10;
		private CChelperB2BProtocolData.UserLogin userLogin_;
		public static final int USER_LOGIN_RESPOND_FIELD_NUMBER = 11;
		private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_;
		public static final int USER_REQUEST_FIELD_NUMBER = 12;
		private CChelperB2BProtocolData.UserRequest userRequest_;
		public static final int REQUEST_SUCCESS_FIELD_NUMBER = 13;
		private CChelperB2BProtocolData.RequestSuccess requestSuccess_;
		public static final int RSA_FIELD_NUMBER = 14;
		private CChelperB2BProtocolData.RSA rsa_;
		public static final int DS_REQUEST_FIELD_NUMBER = 15;
		private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_;
		/**
		 * Ports is field 16 and is accepted both unpacked (tag 128) and packed (tag 130).
		 */
		public static final int PORTS_FIELD_NUMBER = 16;
		private List<Integer> ports_;
		public static final int DESKTOP_INFO_FIELD_NUMBER = 17;
		private CChelperB2BProtocolData.DesktopInfo desktopInfo_;
            }

	}
