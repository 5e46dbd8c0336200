package com.zalnolio.cchelper.b2b.protos;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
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

	private static Descriptors.FileDescriptor descriptor;
	static {
		java.lang.String[] descriptorData = {"\n\u001azalnolio_b2b_message.proto\u0012 com.zalnolio.cchelper.b2b.protos\u001a\u001fzalnolio_b2b_message_data.proto\u001a\u001czalnolio_file_transfer.proto\"\u00e1\u000e\n\u000eSignalProtocol\u0012\f\n\u0004type\u0018\u0001 \u0002(\u0005\u0012\u000f\n\u0007version\u0018\u0002 \u0002(\u0005\u0012\u0017\n\u000bdata_length\u0018\u0003 \u0001(\u0005:\u0002-1\u0012\u0013\n\u000bdata_string\u0018\u0004 \u0001(\t\u0012\u0012\n\ndata_bytes\u0018\u0005 \u0001(\f\u0012\u0010\n\bdata_int\u0018\u0006 \u0001(\u0005\u0012<\n\u0007graphic\u0018\u0007 \u0001(\u000b2+.com.zalnolio.cchelper.b2b.protos.DsGraphic\u0012G\n\u000eprovider_login\u0018\b \u0001(\u000b2/.com.zalnolio.cchelper.b2b.protos.ProviderLogin\u0012V\n\u0016pr",
				"ovider_login_respond\u0018\t \u0001(\u000b26.com.zalnolio.cchelper.b2b.protos.ProviderLoginRespond\u0012?\n\nuser_login\u0018\n \u0001(\u000b2+.com.zalnolio.cchelper.b2b.protos.UserLogin\u0012N\n\u0012user_login_respond\u0018\u000b \u0001(\u000b22.com.zalnolio.cchelper.b2b.protos.UserLoginRespond\u0012C\n\fuser_request\u0018\f \u0001(\u000b2-.com.zalnolio.cchelper.b2b.protos.UserRequest\u0012I\n\u000frequest_success\u0018\r \u0001(\u000b20.com.zalnolio.cchelper.b2b.protos.RequestSuccess\u00122\n\u0003rsa\u0018\u000e \u0001(\u000b2%.com.zalnolio.",
				"cchelper.b2b.protos.RSA\u0012J\n\nds_request\u0018\u000f \u0001(\u000b26.com.zalnolio.cchelper.b2b.protos.DesktopSharedRequest\u0012\r\n\u0005ports\u0018\u0010 \u0003(\u0005\u0012C\n\fdesktop_info\u0018\u0011 \u0001(\u000b2-.com.zalnolio.cchelper.b2b.protos.DesktopInfo\u0012@\n\rdesktop_event\u0018\u0012 \u0001(\u000b2).com.zalnolio.cchelper.b2b.protos.DsEvent\u0012=\n\tproviders\u0018\u0013 \u0003(\u000b2*.com.zalnolio.cchelper.b2b.protos.Provider\u0012A\n\u000bsystem_info\u0018\u0014 \u0001(\u000b2,.com.zalnolio.cchelper.b2b.protos.SystemInfo\u0012C\n\fnetwork_info\u0018\u0015 \u0001(",
				"\u000b2-.com.zalnolio.cchelper.b2b.protos.NetworkInfo\u0012I\n\u000fswitch_provider\u0018\u0016 \u0001(\u000b20.com.zalnolio.cchelper.b2b.protos.SwitchProvider\u0012G\n\u000esession_server\u0018\u0017 \u0001(\u000b2/.com.zalnolio.cchelper.b2b.protos.SessionServer\u00125\n\u0005files\u0018\u0018 \u0003(\u000b2&.com.zalnolio.cchelper.b2b.protos.File\u0012C\n\ffile_content\u0018\u0019 \u0001(\u000b2-.com.zalnolio.cchelper.b2b.protos.FileContent\u0012P\n\u0013file_transfer_login\u0018\u001a \u0001(\u000b23.com.zalnolio.cchelper.b2b.protos.FileTransferLog",
				"in\u0012]\n\u001afile_transfer_login_return\u0018\u001b \u0001(\u000b29.com.zalnolio.cchelper.b2b.protos.FileTransferLoginReturn\u0012N\n\u0012file_transfer_data\u0018\u001c \u0001(\u000b22.com.zalnolio.cchelper.b2b.protos.FileTransferData\u0012L\n\u0011file_send_request\u0018\u001d \u0001(\u000b21.com.zalnolio.cchelper.b2b.protos.FileSendRequest\u0012L\n\u0011file_send_respond\u0018\u001e \u0001(\u000b21.com.zalnolio.cchelper.b2b.protos.FileSendRespond\u0012R\n\u0014file_transfer_notify\u0018\u001f \u0001(\u000b24.com.zalnolio.cchelper.b2b.protos.F",
				"ileTransferNotifyB7\n com.zalnolio.cchelper.b2b.protosB\u0013CChelperB2BProtocol" };
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				return null;
			}
		};
		com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] { com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.getDescriptor(),
						com.zalnolio.cchelper.b2b.protos.CChelperFileTransferProtocol.getDescriptor(), }, assigner);
		internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor = getDescriptor()
				.getMessageTypes().get(0);
		internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor, new java.lang.String[] {
						"Type", "Version", "DataLength", "DataString", "DataBytes", "DataInt", "Graphic",
						"ProviderLogin", "ProviderLoginRespond", "UserLogin", "UserLoginRespond", "UserRequest",
						"RequestSuccess", "Rsa", "DsRequest", "Ports", "DesktopInfo", "DesktopEvent", "Providers",
						"SystemInfo", "NetworkInfo", "SwitchProvider", "SessionServer", "Files", "FileContent",
						"FileTransferLogin", "FileTransferLoginReturn", "FileTransferData", "FileSendRequest",
						"FileSendRespond", "FileTransferNotify", });
		com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.getDescriptor();
		com.zalnolio.cchelper.b2b.protos.CChelperFileTransferProtocol.getDescriptor();
	}

    /**
     * Holder for the nested message types only; it cannot be instantiated.
     */
    private CChelperB2BProtocol() {}

    /**
     * The body is empty, so passing a registry leaves it unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Read view shared by the message and its builder. For each singular field, hasX reports
     * whether it is set, and getX returns the field's default when it is not. Repeated fields
     * offer a list, a count and indexed access instead of a has method.
     */
    public interface SignalProtocolOrBuilder extends MessageOrBuilder {
        boolean hasType();

        int getType();

        boolean hasVersion();

        int getVersion();

        boolean hasDataLength();

        int getDataLength();

        boolean hasDataString();

        String getDataString();

        ByteString getDataStringBytes();

        boolean hasDataBytes();

        ByteString getDataBytes();

        boolean hasDataInt();

        int getDataInt();

        boolean hasGraphic();

        CChelperB2BProtocolData.DsGraphic getGraphic();

        CChelperB2BProtocolData.DsGraphicOrBuilder getGraphicOrBuilder();

        boolean hasProviderLogin();

        CChelperB2BProtocolData.ProviderLogin getProviderLogin();

        CChelperB2BProtocolData.ProviderLoginOrBuilder getProviderLoginOrBuilder();

        boolean hasProviderLoginRespond();

        CChelperB2BProtocolData.ProviderLoginRespond getProviderLoginRespond();

        CChelperB2BProtocolData.ProviderLoginRespondOrBuilder getProviderLoginRespondOrBuilder();

        boolean hasUserLogin();

        CChelperB2BProtocolData.UserLogin getUserLogin();

        CChelperB2BProtocolData.UserLoginOrBuilder getUserLoginOrBuilder();

        boolean hasUserLoginRespond();

        CChelperB2BProtocolData.UserLoginRespond getUserLoginRespond();

        CChelperB2BProtocolData.UserLoginRespondOrBuilder getUserLoginRespondOrBuilder();

        boolean hasUserRequest();

        CChelperB2BProtocolData.UserRequest getUserRequest();

        CChelperB2BProtocolData.UserRequestOrBuilder getUserRequestOrBuilder();

        boolean hasRequestSuccess();

        CChelperB2BProtocolData.RequestSuccess getRequestSuccess();

        CChelperB2BProtocolData.RequestSuccessOrBuilder getRequestSuccessOrBuilder();

        boolean hasRsa();

        CChelperB2BProtocolData.RSA getRsa();

        CChelperB2BProtocolData.RSAOrBuilder getRsaOrBuilder();

        boolean hasDsRequest();

        CChelperB2BProtocolData.DesktopSharedRequest getDsRequest();

        CChelperB2BProtocolData.DesktopSharedRequestOrBuilder getDsRequestOrBuilder();

        /**
         * Index arguments must lie in 0 to getPortsCount() - 1. The same rule holds for the
         * providers and files accessors.
         */
        java.util.List<Integer> getPortsList();

        int getPortsCount();

        int getPorts(int index);

        boolean hasDesktopInfo();

        CChelperB2BProtocolData.DesktopInfo getDesktopInfo();

        CChelperB2BProtocolData.DesktopInfoOrBuilder getDesktopInfoOrBuilder();

        boolean hasDesktopEvent();

        CChelperB2BProtocolData.DsEvent getDesktopEvent();

        CChelperB2BProtocolData.DsEventOrBuilder getDesktopEventOrBuilder();

        java.util.List<CChelperB2BProtocolData.Provider> 
        getProvidersList();

        CChelperB2BProtocolData.Provider getProviders(int index);

        int getProvidersCount();

        java.util.List<? extends CChelperB2BProtocolData.ProviderOrBuilder> 
        getProvidersOrBuilderList();

        CChelperB2BProtocolData.ProviderOrBuilder getProvidersOrBuilder(
                int index);

        boolean hasSystemInfo();

        CChelperB2BProtocolData.SystemInfo getSystemInfo();

        CChelperB2BProtocolData.SystemInfoOrBuilder getSystemInfoOrBuilder();

        boolean hasNetworkInfo();

        CChelperB2BProtocolData.NetworkInfo getNetworkInfo();

        CChelperB2BProtocolData.NetworkInfoOrBuilder getNetworkInfoOrBuilder();

        boolean hasSwitchProvider();

        CChelperB2BProtocolData.SwitchProvider getSwitchProvider();

        CChelperB2BProtocolData.SwitchProviderOrBuilder getSwitchProviderOrBuilder();

        boolean hasSessionServer();

        CChelperB2BProtocolData.SessionServer getSessionServer();

        CChelperB2BProtocolData.SessionServerOrBuilder getSessionServerOrBuilder();

        java.util.List<CChelperB2BProtocolData.File> 
        getFilesList();

        CChelperB2BProtocolData.File getFiles(int index);

        int getFilesCount();

        java.util.List<? extends CChelperB2BProtocolData.FileOrBuilder> 
        getFilesOrBuilderList();

        CChelperB2BProtocolData.FileOrBuilder getFilesOrBuilder(
                int index);

        boolean hasFileContent();

        CChelperB2BProtocolData.FileContent getFileContent();

        CChelperB2BProtocolData.FileContentOrBuilder getFileContentOrBuilder();

        boolean hasFileTransferLogin();

        CChelperFileTransferProtocol.FileTransferLogin getFileTransferLogin();

        CChelperFileTransferProtocol.FileTransferLoginOrBuilder getFileTransferLoginOrBuilder();

        boolean hasFileTransferLoginReturn();

        CChelperFileTransferProtocol.FileTransferLoginReturn getFileTransferLoginReturn();

        CChelperFileTransferProtocol.FileTransferLoginReturnOrBuilder getFileTransferLoginReturnOrBuilder();

        boolean hasFileTransferData();

        CChelperFileTransferProtocol.FileTransferData getFileTransferData();

        CChelperFileTransferProtocol.FileTransferDataOrBuilder getFileTransferDataOrBuilder();

        boolean hasFileSendRequest();

        CChelperFileTransferProtocol.FileSendRequest getFileSendRequest();

        CChelperFileTransferProtocol.FileSendRequestOrBuilder getFileSendRequestOrBuilder();

        boolean hasFileSendRespond();

        CChelperFileTransferProtocol.FileSendRespond getFileSendRespond();

        CChelperFileTransferProtocol.FileSendRespondOrBuilder getFileSendRespondOrBuilder();

        boolean hasFileTransferNotify();

        CChelperFileTransferProtocol.FileTransferNotify getFileTransferNotify();

        CChelperFileTransferProtocol.FileTransferNotifyOrBuilder getFileTransferNotifyOrBuilder();
    }
  
  /**
   * Protobuf message whose payloads are the nested CChelperB2BProtocolData messages. Each payload
   * is optional, and its presence is tracked by a bit in bitField0_.
   */
  public static final class SignalProtocol extends GeneratedMessage implements SignalProtocolOrBuilder {

    /**
     * Repeated field with no presence bit. An empty list means "none sent".
     */
    private List<Integer> ports_;
    /**
     * A single element can be read either as Provider or as ProviderOrBuilder, and both getters
     * return the same list.
     */
    private List<CChelperB2BProtocolData.Provider> providers_;
    /**
     * Same pattern as providers: one list backs both getFilesList and getFilesOrBuilderList.
     */
    private List<CChelperB2BProtocolData.File> files_;

		private static final SignalProtocol defaultInstance;

		private final UnknownFieldSet unknownFields;
        /**
         * One presence bit per singular field, from 0x1 for type up to 0x08000000 for
         * fileTransferNotify. Repeated fields (ports, providers, files) get no bit. So after field
         * 15, bit positions no longer match field numbers: bit 0x8000 belongs to field 17 and bit
         * 0x00200000 to field 25. Any new field must be placed with care.
         */
        private int bitField0_;
    private CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_;
    private CChelperB2BProtocolData.UserLogin userLogin_;
    private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_;
    private CChelperB2BProtocolData.UserRequest userRequest_;
    private CChelperB2BProtocolData.RequestSuccess requestSuccess_;
    private CChelperB2BProtocolData.RSA rsa_;

    private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_;

    private CChelperB2BProtocolData.DesktopInfo desktopInfo_;

    private CChelperB2BProtocolData.DsEvent desktopEvent_;
    private CChelperB2BProtocolData.SystemInfo systemInfo_;
    private CChelperB2BProtocolData.NetworkInfo networkInfo_;
    private CChelperB2BProtocolData.SwitchProvider switchProvider_;
    private CChelperB2BProtocolData.SessionServer sessionServer_;
    private CChelperB2BProtocolData.FileContent fileContent_;
    private CChelperFileTransferProtocol.FileTransferLogin fileTransferLogin_;
    private CChelperFileTransferProtocol.FileTransferLoginReturn fileTransferLoginReturn_;
    private CChelperFileTransferProtocol.FileTransferData fileTransferData_;
    private CChelperFileTransferProtocol.FileSendRequest fileSendRequest_;
    private CChelperFileTransferProtocol.FileSendRespond fileSendRespond_;
    // Use SignalProtocol.newBuilder() to construct.
    private SignalProtocol(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
      super(builder);
      // The built message keeps the builder's unknown fields so they are written back out
      // unchanged.
      this.unknownFields = builder.getUnknownFields();
    }
    private SignalProtocol(boolean noInit) {
      // This instance starts with an empty unknown-field set.
      this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
    }
    public static SignalProtocol getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public SignalProtocol getDefaultInstanceForType() {
      return defaultInstance;
    }
    @Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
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

    // Holds either a String or its UTF-8 ByteString, converted lazily.
    private Object dataString_;
		public static final int DATA_BYTES_FIELD_NUMBER = 5;
		private ByteString dataBytes_;
		public static final int DATA_INT_FIELD_NUMBER = 6;
		private int dataInt_;
		public static final int GRAPHIC_FIELD_NUMBER = 7;

    /**
     * Message-typed fields hold the type's default instance when absent, so the getters return
     * that default and not null. Only hasGraphic shows whether it was actually sent.
     */
    private CChelperB2BProtocolData.DsGraphic graphic_;
		public static final int PROVIDER_LOGIN_FIELD_NUMBER = 8;
		private CChelperB2BProtocolData.ProviderLogin providerLogin_;
		public static final int PROVIDER_LOGIN_RESPOND_FIELD_NUMBER = 9;
		public static final int USER_LOGIN_FIELD_NUMBER = 10;
		public static final int USER_LOGIN_RESPOND_FIELD_NUMBER = 11;
		public static final int USER_REQUEST_FIELD_NUMBER = 12;
		public static final int REQUEST_SUCCESS_FIELD_NUMBER = 13;
		public static final int RSA_FIELD_NUMBER = 14;
		public static final int DS_REQUEST_FIELD_NUMBER = 15;
		/**
		 * Ports is field 16 and is accepted both unpacked (tag 128) and packed (tag 130).
		 */
		public static final int PORTS_FIELD_NUMBER = 16;
		public static final int DESKTOP_INFO_FIELD_NUMBER = 17;

    @Override
    public Parser<SignalProtocol> getParserForType() {
      return PARSER;
    }
    /**
     * Getters never consult the presence bit. Callers that must tell "absent" from "zero" have to
     * check hasX first.
     */
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getType() {
      return type_;
    }
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getVersion() {
      return version_;
    }
    public boolean hasDataLength() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Returns -1 when the field is absent, because initFields sets that default. Callers that
     * treat the value as a length must check hasDataLength or handle -1.
     */
    public int getDataLength() {
      return dataLength_;
    }
    public boolean hasDataString() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * The first call on a ByteString decodes it. If the bytes are valid UTF-8, the String replaces
     * the cached object; if not, every call decodes again. Invalid sequences come back as
     * replacement characters, not as an error.
     */
    public String getDataString() {
      Object ref = dataString_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Cache the decoded text only when the bytes are valid UTF-8.
        if (bs.isValidUtf8()) {
          dataString_ = s;
        }
        return s;
      }
    }
    /**
     * Stores the encoded bytes in place of the String. A later getDataString then decodes again,
     * so alternating calls switch the cached form back and forth. The unsynchronized write is
     * benign only because both forms hold the same text.
     */
    public ByteString
        getDataStringBytes() {
      Object ref = dataString_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        dataString_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public boolean hasDataBytes() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Holds ByteString.EMPTY when absent, not null.
     */
    public ByteString getDataBytes() {
      return dataBytes_;
    }
    public boolean hasDataInt() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getDataInt() {
      return dataInt_;
    }
    public boolean hasGraphic() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public CChelperB2BProtocolData.DsGraphic getGraphic() {
      return graphic_;
    }
    /**
     * Returns the same object as getGraphic. All the OrBuilder getters below follow this pattern.
     */
    public CChelperB2BProtocolData.DsGraphicOrBuilder getGraphicOrBuilder() {
      return graphic_;
    }
    public boolean hasProviderLogin() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public CChelperB2BProtocolData.ProviderLogin getProviderLogin() {
      return providerLogin_;
    }
    public CChelperB2BProtocolData.ProviderLoginOrBuilder getProviderLoginOrBuilder() {
      return providerLogin_;
    }
    public boolean hasProviderLoginRespond() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public CChelperB2BProtocolData.ProviderLoginRespond getProviderLoginRespond() {
      return providerLoginRespond_;
    }
    public CChelperB2BProtocolData.ProviderLoginRespondOrBuilder getProviderLoginRespondOrBuilder() {
      return providerLoginRespond_;
    }
    public boolean hasUserLogin() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public CChelperB2BProtocolData.UserLogin getUserLogin() {
      return userLogin_;
    }
    public CChelperB2BProtocolData.UserLoginOrBuilder getUserLoginOrBuilder() {
      return userLogin_;
    }
    public boolean hasUserLoginRespond() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public CChelperB2BProtocolData.UserLoginRespond getUserLoginRespond() {
      return userLoginRespond_;
    }
    public CChelperB2BProtocolData.UserLoginRespondOrBuilder getUserLoginRespondOrBuilder() {
      return userLoginRespond_;
    }
    public boolean hasUserRequest() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public CChelperB2BProtocolData.UserRequest getUserRequest() {
      return userRequest_;
    }
    public CChelperB2BProtocolData.UserRequestOrBuilder getUserRequestOrBuilder() {
      return userRequest_;
    }
    public boolean hasRequestSuccess() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public CChelperB2BProtocolData.RequestSuccess getRequestSuccess() {
      return requestSuccess_;
    }
    public CChelperB2BProtocolData.RequestSuccessOrBuilder getRequestSuccessOrBuilder() {
      return requestSuccess_;
    }
    public boolean hasRsa() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public CChelperB2BProtocolData.RSA getRsa() {
      return rsa_;
    }
    public CChelperB2BProtocolData.RSAOrBuilder getRsaOrBuilder() {
      return rsa_;
    }
    public boolean hasDsRequest() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public CChelperB2BProtocolData.DesktopSharedRequest getDsRequest() {
      return dsRequest_;
    }
    public CChelperB2BProtocolData.DesktopSharedRequestOrBuilder getDsRequestOrBuilder() {
      return dsRequest_;
    }
    public List<Integer>
        getPortsList() {
      return ports_;
    }
    public int getPortsCount() {
      return ports_.size();
    }
    /**
     * Unboxes the stored Integer. An index outside 0..getPortsCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public int getPorts(int index) {
      return ports_.get(index);
    }
    public boolean hasDesktopInfo() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public CChelperB2BProtocolData.DesktopInfo getDesktopInfo() {
      return desktopInfo_;
    }
    public CChelperB2BProtocolData.DesktopInfoOrBuilder getDesktopInfoOrBuilder() {
      return desktopInfo_;
    }

    /**
     * Field numbers do not line up with presence bits, because repeated fields take no bit. Field
     * 18 uses bit 16 (0x00010000), and field 31 uses bit 27 (0x08000000).
     */
    public static final int DESKTOP_EVENT_FIELD_NUMBER = 18;
    public boolean hasDesktopEvent() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public CChelperB2BProtocolData.DsEvent getDesktopEvent() {
      return desktopEvent_;
    }
    public CChelperB2BProtocolData.DsEventOrBuilder getDesktopEventOrBuilder() {
      return desktopEvent_;
    }

    public static final int PROVIDERS_FIELD_NUMBER = 19;
    public List<CChelperB2BProtocolData.Provider> getProvidersList() {
      return providers_;
    }
    public List<? extends CChelperB2BProtocolData.ProviderOrBuilder>
        getProvidersOrBuilderList() {
      return providers_;
    }
    public int getProvidersCount() {
      return providers_.size();
    }
    /**
     * Throws IndexOutOfBoundsException outside 0..getProvidersCount()-1.
     */
    public CChelperB2BProtocolData.Provider getProviders(int index) {
      return providers_.get(index);
    }
    public CChelperB2BProtocolData.ProviderOrBuilder getProvidersOrBuilder(
        int index) {
      return providers_.get(index);
    }

    public static final int SYSTEM_INFO_FIELD_NUMBER = 20;
    public boolean hasSystemInfo() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public CChelperB2BProtocolData.SystemInfo getSystemInfo() {
      return systemInfo_;
    }
    public CChelperB2BProtocolData.SystemInfoOrBuilder getSystemInfoOrBuilder() {
      return systemInfo_;
    }

    public static final int NETWORK_INFO_FIELD_NUMBER = 21;
    public boolean hasNetworkInfo() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public CChelperB2BProtocolData.NetworkInfo getNetworkInfo() {
      return networkInfo_;
    }
    public CChelperB2BProtocolData.NetworkInfoOrBuilder getNetworkInfoOrBuilder() {
      return networkInfo_;
    }

    public static final int SWITCH_PROVIDER_FIELD_NUMBER = 22;
    public boolean hasSwitchProvider() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public CChelperB2BProtocolData.SwitchProvider getSwitchProvider() {
      return switchProvider_;
    }
    public CChelperB2BProtocolData.SwitchProviderOrBuilder getSwitchProviderOrBuilder() {
      return switchProvider_;
    }

    public static final int SESSION_SERVER_FIELD_NUMBER = 23;
    public boolean hasSessionServer() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    public CChelperB2BProtocolData.SessionServer getSessionServer() {
      return sessionServer_;
    }
    public CChelperB2BProtocolData.SessionServerOrBuilder getSessionServerOrBuilder() {
      return sessionServer_;
    }

    public static final int FILES_FIELD_NUMBER = 24;
    public List<CChelperB2BProtocolData.File> getFilesList() {
      return files_;
    }
    public List<? extends CChelperB2BProtocolData.FileOrBuilder>
        getFilesOrBuilderList() {
      return files_;
    }
    public int getFilesCount() {
      return files_.size();
    }
    public CChelperB2BProtocolData.File getFiles(int index) {
      return files_.get(index);
    }
    public CChelperB2BProtocolData.FileOrBuilder getFilesOrBuilder(
        int index) {
      return files_.get(index);
    }

    public static final int FILE_CONTENT_FIELD_NUMBER = 25;
    public boolean hasFileContent() {
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    public CChelperB2BProtocolData.FileContent getFileContent() {
      return fileContent_;
    }
    public CChelperB2BProtocolData.FileContentOrBuilder getFileContentOrBuilder() {
      return fileContent_;
    }

    public static final int FILE_TRANSFER_LOGIN_FIELD_NUMBER = 26;
    public boolean hasFileTransferLogin() {
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    public CChelperFileTransferProtocol.FileTransferLogin getFileTransferLogin() {
      return fileTransferLogin_;
    }
    public CChelperFileTransferProtocol.FileTransferLoginOrBuilder getFileTransferLoginOrBuilder() {
      return fileTransferLogin_;
    }

    public static final int FILE_TRANSFER_LOGIN_RETURN_FIELD_NUMBER = 27;
    public boolean hasFileTransferLoginReturn() {
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }
    public CChelperFileTransferProtocol.FileTransferLoginReturn getFileTransferLoginReturn() {
      return fileTransferLoginReturn_;
    }
    public CChelperFileTransferProtocol.FileTransferLoginReturnOrBuilder getFileTransferLoginReturnOrBuilder() {
      return fileTransferLoginReturn_;
    }

    public static final int FILE_TRANSFER_DATA_FIELD_NUMBER = 28;
    public boolean hasFileTransferData() {
      return ((bitField0_ & 0x01000000) == 0x01000000);
    }
    public CChelperFileTransferProtocol.FileTransferData getFileTransferData() {
      return fileTransferData_;
    }
    public CChelperFileTransferProtocol.FileTransferDataOrBuilder getFileTransferDataOrBuilder() {
      return fileTransferData_;
    }

    public static final int FILE_SEND_REQUEST_FIELD_NUMBER = 29;
    public boolean hasFileSendRequest() {
      return ((bitField0_ & 0x02000000) == 0x02000000);
    }
    public CChelperFileTransferProtocol.FileSendRequest getFileSendRequest() {
      return fileSendRequest_;
    }
    public CChelperFileTransferProtocol.FileSendRequestOrBuilder getFileSendRequestOrBuilder() {
      return fileSendRequest_;
    }

    public static final int FILE_SEND_RESPOND_FIELD_NUMBER = 30;
    public boolean hasFileSendRespond() {
      return ((bitField0_ & 0x04000000) == 0x04000000);
    }
    public CChelperFileTransferProtocol.FileSendRespond getFileSendRespond() {
      return fileSendRespond_;
    }
    public CChelperFileTransferProtocol.FileSendRespondOrBuilder getFileSendRespondOrBuilder() {
      return fileSendRespond_;
    }

    public static final int FILE_TRANSFER_NOTIFY_FIELD_NUMBER = 31;
    public boolean hasFileTransferNotify() {
      return ((bitField0_ & 0x08000000) == 0x08000000);
    }
    public CChelperFileTransferProtocol.FileTransferNotify getFileTransferNotify() {
      return fileTransferNotify_;
    }
    public CChelperFileTransferProtocol.FileTransferNotifyOrBuilder getFileTransferNotifyOrBuilder() {
      return fileTransferNotify_;
    }

    /**
     * Resets every field to its default without touching bitField0_, so the has methods alone
     * decide presence. Scalars become 0 except dataLength (-1), strings and bytes become empty,
     * sub-messages become their default instances, and repeated fields become an immutable empty
     * list.
     */
    private void initFields() {
      type_ = 0;
      version_ = 0;
      // -1, not 0, so that an unset length is not mistaken for a real zero length.
      dataLength_ = -1;
      dataString_ = "";
      dataBytes_ = ByteString.EMPTY;
      dataInt_ = 0;
      graphic_ = CChelperB2BProtocolData.DsGraphic.getDefaultInstance();
      providerLogin_ = CChelperB2BProtocolData.ProviderLogin.getDefaultInstance();
      providerLoginRespond_ = CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance();
      userLogin_ = CChelperB2BProtocolData.UserLogin.getDefaultInstance();
      userLoginRespond_ = CChelperB2BProtocolData.UserLoginRespond.getDefaultInstance();
      userRequest_ = CChelperB2BProtocolData.UserRequest.getDefaultInstance();
      requestSuccess_ = CChelperB2BProtocolData.RequestSuccess.getDefaultInstance();
      rsa_ = CChelperB2BProtocolData.RSA.getDefaultInstance();
      dsRequest_ = CChelperB2BProtocolData.DesktopSharedRequest.getDefaultInstance();
      // Collections.emptyList() is immutable, so the list must be replaced, not appended to.
      ports_ = Collections.emptyList();
      desktopInfo_ = CChelperB2BProtocolData.DesktopInfo.getDefaultInstance();
      desktopEvent_ = CChelperB2BProtocolData.DsEvent.getDefaultInstance();
      providers_ = Collections.emptyList();
      systemInfo_ = CChelperB2BProtocolData.SystemInfo.getDefaultInstance();
      networkInfo_ = CChelperB2BProtocolData.NetworkInfo.getDefaultInstance();
      switchProvider_ = CChelperB2BProtocolData.SwitchProvider.getDefaultInstance();
      sessionServer_ = CChelperB2BProtocolData.SessionServer.getDefaultInstance();
      files_ = Collections.emptyList();
      fileContent_ = CChelperB2BProtocolData.FileContent.getDefaultInstance();
      fileTransferLogin_ = CChelperFileTransferProtocol.FileTransferLogin.getDefaultInstance();
      fileTransferLoginReturn_ = CChelperFileTransferProtocol.FileTransferLoginReturn.getDefaultInstance();
      fileTransferData_ = CChelperFileTransferProtocol.FileTransferData.getDefaultInstance();
      fileSendRequest_ = CChelperFileTransferProtocol.FileSendRequest.getDefaultInstance();
      fileSendRespond_ = CChelperFileTransferProtocol.FileSendRespond.getDefaultInstance();
      fileTransferNotify_ = CChelperFileTransferProtocol.FileTransferNotify.getDefaultInstance();
    }
    // -1 = not yet computed, 0 = not initialized, 1 = initialized
    private byte memoizedIsInitialized = -1;
    /**
     * Checks the required fields and every present sub-message. The result is cached in
     * memoizedIsInitialized, which is correct only while the message does not change after the
     * first call.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // A cached answer skips the whole walk. Once 0 has been stored, false is returned from then
      // on.
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // type and version are the only fields required at this level. A message missing either one
      // fails regardless of the rest.
      if (!hasType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // version counts only as present or absent. A present version of 0 passes.
      if (!hasVersion()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Absent sub-messages are skipped, so an absent field never fails the check, even though its
      // default instance may lack required fields.
      if (hasGraphic()) {
        if (!getGraphic().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasProviderLogin()) {
        if (!getProviderLogin().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasProviderLoginRespond()) {
        if (!getProviderLoginRespond().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasUserLogin()) {
        if (!getUserLogin().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasUserLoginRespond()) {
        if (!getUserLoginRespond().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasUserRequest()) {
        if (!getUserRequest().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasRequestSuccess()) {
        if (!getRequestSuccess().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasRsa()) {
        if (!getRsa().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasDsRequest()) {
        if (!getDsRequest().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasDesktopInfo()) {
        if (!getDesktopInfo().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasDesktopEvent()) {
        if (!getDesktopEvent().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Every element of a repeated message field is checked, and an empty list passes. The first
      // failing element stops the walk.
      for (int i = 0; i < getProvidersCount(); i++) {
        if (!getProviders(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasSystemInfo()) {
        if (!getSystemInfo().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasNetworkInfo()) {
        if (!getNetworkInfo().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasSwitchProvider()) {
        if (!getSwitchProvider().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasSessionServer()) {
        if (!getSessionServer().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Same rule as providers: each file must be initialized, and an empty list passes.
      for (int i = 0; i < getFilesCount(); i++) {
        if (!getFiles(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasFileContent()) {
        if (!getFileContent().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasFileTransferLogin()) {
        if (!getFileTransferLogin().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasFileTransferLoginReturn()) {
        if (!getFileTransferLoginReturn().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasFileTransferData()) {
        if (!getFileTransferData().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasFileSendRequest()) {
        if (!getFileSendRequest().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasFileSendRespond()) {
        if (!getFileSendRespond().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasFileTransferNotify()) {
        if (!getFileTransferNotify().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Reached only if every check above passed. Caching 1 makes later calls constant time.
      memoizedIsInitialized = 1;
      return true;
    }
        /**
         * Shared by writeTo and getSerializedSize, and starts at -1 so the first getSerializedSize
         * call computes it.
         */
        private int memoizedSerializedSize = -1;
        private static final long serialVersionUID = 0L;
        static {
            // Created once in the static initializer, so every use after class initialization sees
            // this same instance.
            defaultInstance = new SignalProtocol(true);
            defaultInstance.initFields();
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // This call is made only for its side effect. It fills memoizedSerializedSize here
            // and, through computeMessageSize, in every nested message. The length prefixes that
            // writeMessage emits below then reuse those cached sizes instead of walking each
            // subtree again.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Fields are written in ascending field-number order, 1 to 31. Fields 1 to 15 have
                // 1-byte tags; fields 16 to 31 need 2 bytes. For example, field 31 as a message
                // has tag (31 << 3) | 2 = 250.
                output.writeInt32(1, type_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, version_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, dataLength_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getDataStringBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, dataBytes_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, dataInt_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeMessage(7, graphic_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeMessage(8, providerLogin_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeMessage(9, providerLoginRespond_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeMessage(10, userLogin_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeMessage(11, userLoginRespond_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeMessage(12, userRequest_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeMessage(13, requestSuccess_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeMessage(14, rsa_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeMessage(15, dsRequest_);
            }
            // Fields 16, 19 and 24 are written once per element, each with its own tag, and are
            // not guarded by a bit. An empty list writes nothing, and order within each list is
            // kept on the wire.
            for (int i = 0; i < ports_.size(); i++) {
                output.writeInt32(16, ports_.get(i));
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.writeMessage(17, desktopInfo_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeMessage(18, desktopEvent_);
            }
            for (int i = 0; i < providers_.size(); i++) {
                output.writeMessage(19, providers_.get(i));
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                output.writeMessage(20, systemInfo_);
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                output.writeMessage(21, networkInfo_);
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                output.writeMessage(22, switchProvider_);
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                output.writeMessage(23, sessionServer_);
            }
            for (int i = 0; i < files_.size(); i++) {
                output.writeMessage(24, files_.get(i));
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                output.writeMessage(25, fileContent_);
            }
            if (((bitField0_ & 0x00400000) == 0x00400000)) {
                output.writeMessage(26, fileTransferLogin_);
            }
            if (((bitField0_ & 0x00800000) == 0x00800000)) {
                output.writeMessage(27, fileTransferLoginReturn_);
            }
            if (((bitField0_ & 0x01000000) == 0x01000000)) {
                output.writeMessage(28, fileTransferData_);
            }
            if (((bitField0_ & 0x02000000) == 0x02000000)) {
                output.writeMessage(29, fileSendRequest_);
            }
            if (((bitField0_ & 0x04000000) == 0x04000000)) {
                output.writeMessage(30, fileSendRespond_);
            }
            if (((bitField0_ & 0x08000000) == 0x08000000)) {
                output.writeMessage(31, fileTransferNotify_);
            }
            // Fields this class does not know are written last, so a parsed message that carried
            // them sends them back out unchanged.
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            // -1 means the size has not been computed yet. Once a size is stored it is never
            // recomputed, so the cached value is correct only while the field values and
            // bitField0_ stay unchanged after the first call.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // This method must check the same bits and count the same fields, in the same order,
            // as writeTo. A field counted here but not written there, or the reverse, makes the
            // size returned here differ from the bytes writeTo emits.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(1, type_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(2, version_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(3, dataLength_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(4, getDataStringBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBytesSize(5, dataBytes_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(6, dataInt_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(7, graphic_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(8, providerLogin_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(9, providerLoginRespond_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(10, userLogin_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(11, userLoginRespond_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(12, userRequest_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(13, requestSuccess_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(14, rsa_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(15, dsRequest_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < ports_.size(); i++) {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .computeInt32SizeNoTag(ports_.get(i));
                }
                size += dataSize;
                // Each element of field 16 is written with its own tag, not packed. The tag (16 <<
                // 3) | 0 = 128 does not fit in one varint byte, so each element costs 2 tag bytes.
                // For example, ports [80, 8080] give dataSize 1 + 2 = 3, plus 2 * 2 = 4 tag bytes,
                // for 7 in total. A negative port would take 10 bytes in computeInt32SizeNoTag.
                size += 2 * getPortsList().size();
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(17, desktopInfo_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(18, desktopEvent_);
            }
            for (int i = 0; i < providers_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(19, providers_.get(i));
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(20, systemInfo_);
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(21, networkInfo_);
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(22, switchProvider_);
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(23, sessionServer_);
            }
            for (int i = 0; i < files_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(24, files_.get(i));
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(25, fileContent_);
            }
            if (((bitField0_ & 0x00400000) == 0x00400000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(26, fileTransferLogin_);
            }
            if (((bitField0_ & 0x00800000) == 0x00800000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(27, fileTransferLoginReturn_);
            }
            if (((bitField0_ & 0x01000000) == 0x01000000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(28, fileTransferData_);
            }
            if (((bitField0_ & 0x02000000) == 0x02000000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(29, fileSendRequest_);
            }
            if (((bitField0_ & 0x04000000) == 0x04000000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(30, fileSendRespond_);
            }
            if (((bitField0_ & 0x08000000) == 0x08000000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(31, fileTransferNotify_);
            }
            // Unknown fields are counted last, to match the last step of writeTo.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Delegates to GeneratedMessage, which swaps in a serialized-bytes form for Java
         * serialization. Serialization therefore follows writeTo, not the object's fields.
         */
        @Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each parseFrom overload passes its input to PARSER. Malformed bytes raise
         * InvalidProtocolBufferException. Stream overloads may also throw IOException from the
         * underlying read.
         */
        public static SignalProtocol parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignalProtocol parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignalProtocol parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SignalProtocol parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SignalProtocol parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static SignalProtocol parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream. At end of stream the library returns null instead of throwing, so
         * callers must check for null.
         */
        public static SignalProtocol parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static SignalProtocol parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static SignalProtocol parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static SignalProtocol parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts from an empty builder and merges the prototype's fields into it. The prototype
         * object itself is not changed.
         */
        public static Builder newBuilder(SignalProtocol prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * The builder holds this message's field values through mergeFrom. Edits to it leave this
         * message as it is.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Used when this message is edited as a nested field. The parent is passed in so the new
         * builder is tied to it instead of standing alone.
         */
        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
    
    /**
     * Mutable builder for SignalProtocol. Each message field has two storage modes: a plain
     * reference, used until a nested builder is requested, and a SingleFieldBuilder after that.
     * Exactly one of the two is non-null at any time.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements SignalProtocolOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
			}

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable
						.ensureFieldAccessorsInitialized(com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol.class,
								com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol.Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (SignalProtocol.alwaysUseFieldBuilders) {
					getGraphicFieldBuilder();
					getProviderLoginFieldBuilder();
					getProviderLoginRespondFieldBuilder();
					getUserLoginFieldBuilder();
					getUserLoginRespondFieldBuilder();
					getUserRequestFieldBuilder();
					getRequestSuccessFieldBuilder();
					getRsaFieldBuilder();
					getDsRequestFieldBuilder();
					getDesktopInfoFieldBuilder();
					getDesktopEventFieldBuilder();
					getProvidersFieldBuilder();
					getSystemInfoFieldBuilder();
					getNetworkInfoFieldBuilder();
					getSwitchProviderFieldBuilder();
					getSessionServerFieldBuilder();
					getFilesFieldBuilder();
					getFileContentFieldBuilder();
					getFileTransferLoginFieldBuilder();
					getFileTransferLoginReturnFieldBuilder();
					getFileTransferDataFieldBuilder();
					getFileSendRequestFieldBuilder();
					getFileSendRespondFieldBuilder();
					getFileTransferNotifyFieldBuilder();
				}
			}

			private static Builder create() {
				return new Builder();
			}

      public Builder clear() {
        super.clear();
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        version_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        dataLength_ = -1;
        bitField0_ = (bitField0_ & ~0x00000004);
        dataString_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        dataBytes_ = com.google.protobuf.ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000010);
        dataInt_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        if (graphicBuilder_ == null) {
          graphic_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic.getDefaultInstance();
        } else {
          graphicBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        if (providerLoginBuilder_ == null) {
          providerLogin_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLogin.getDefaultInstance();
        } else {
          providerLoginBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        if (providerLoginRespondBuilder_ == null) {
          providerLoginRespond_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance();
        } else {
          providerLoginRespondBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        if (userLoginBuilder_ == null) {
          userLogin_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLogin.getDefaultInstance();
        } else {
          userLoginBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        if (userLoginRespondBuilder_ == null) {
          userLoginRespond_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLoginRespond.getDefaultInstance();
        } else {
          userLoginRespondBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        if (userRequestBuilder_ == null) {
          userRequest_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserRequest.getDefaultInstance();
        } else {
          userRequestBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        if (requestSuccessBuilder_ == null) {
          requestSuccess_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.RequestSuccess.getDefaultInstance();
        } else {
          requestSuccessBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00001000);
        if (rsaBuilder_ == null) {
          rsa_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.RSA.getDefaultInstance();
        } else {
          rsaBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00002000);
        if (dsRequestBuilder_ == null) {
          dsRequest_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DesktopSharedRequest.getDefaultInstance();
        } else {
          dsRequestBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00004000);
        ports_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00008000);
        if (desktopInfoBuilder_ == null) {
          desktopInfo_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DesktopInfo.getDefaultInstance();
        } else {
          desktopInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00010000);
        if (desktopEventBuilder_ == null) {
          desktopEvent_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsEvent.getDefaultInstance();
        } else {
          desktopEventBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00020000);
        if (providersBuilder_ == null) {
          providers_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00040000);
        } else {
          providersBuilder_.clear();
        }
        if (systemInfoBuilder_ == null) {
          systemInfo_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.SystemInfo.getDefaultInstance();
        } else {
          systemInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00080000);
        if (networkInfoBuilder_ == null) {
          networkInfo_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.NetworkInfo.getDefaultInstance();
        } else {
          networkInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00100000);
        if (switchProviderBuilder_ == null) {
          switchProvider_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.SwitchProvider.getDefaultInstance();
        } else {
          switchProviderBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00200000);
        if (sessionServerBuilder_ == null) {
          sessionServer_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.SessionServer.getDefaultInstance();
        } else {
          sessionServerBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00400000);
        if (filesBuilder_ == null) {
          files_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00800000);
        } else {
          filesBuilder_.clear();
        }
        if (fileContentBuilder_ == null) {
          fileContent_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.FileContent.getDefaultInstance();
        } else {
          fileContentBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x01000000);
        if (fileTransferLoginBuilder_ == null) {
          fileTransferLogin_ = com.zalnolio.cchelper.b2b.protos.CChelperFileTransferProtocol.FileTransferLogin.getDefaultInstance();
        } else {
          fileTransferLoginBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x02000000);
        if (fileTransferLoginReturnBuilder_ == null) {
          fileTransferLoginReturn_ = com.zalnolio.cchelper.b2b.protos.CChelperFileTransferProtocol.FileTransferLoginReturn.getDefaultInstance();
        } else {
          fileTransferLoginReturnBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x04000000);
        if (fileTransferDataBuilder_ == null) {
          fileTransferData_ = com.zalnolio.cchelper.b2b.protos.CChelperFileTransferProtocol.FileTransferData.getDefaultInstance();
        } else {
          fileTransferDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x08000000);
        if (fileSendRequestBuilder_ == null) {
          fileSendRequest_ = com.zalnolio.cchelper.b2b.protos.CChelperFileTransferProtocol.FileSendRequest.getDefaultInstance();
        } else {
          fileSendRequestBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x10000000);
        if (fileSendRespondBuilder_ == null) {
          fileSendRespond_ = com.zalnolio.cchelper.b2b.protos.CChelperFileTransferProtocol.FileSendRespond.getDefaultInstance();
        } else {
          fileSendRespondBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x20000000);
        if (fileTransferNotifyBuilder_ == null) {
          fileTransferNotify_ = com.zalnolio.cchelper.b2b.protos.CChelperFileTransferProtocol.FileTransferNotify.getDefaultInstance();
        } else {
          fileTransferNotifyBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x40000000);
        return this;
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
      }

      public com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol getDefaultInstanceForType() {
        return com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol.getDefaultInstance();
      }

      public com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol build() {
        com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol buildPartial() {
        com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol result = new com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.version_ = version_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.dataLength_ = dataLength_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.dataString_ = dataString_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.dataBytes_ = dataBytes_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.dataInt_ = dataInt_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        if (graphicBuilder_ == null) {
          result.graphic_ = graphic_;
        } else {
          result.graphic_ = graphicBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        if (providerLoginBuilder_ == null) {
          result.providerLogin_ = providerLogin_;
        } else {
          result.providerLogin_ = providerLoginBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        if (providerLoginRespondBuilder_ == null) {
          result.providerLoginRespond_ = providerLoginRespond_;
        } else {
          result.providerLoginRespond_ = providerLoginRespondBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        if (userLoginBuilder_ == null) {
          result.userLogin_ = userLogin_;
        } else {
          result.userLogin_ = userLoginBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        if (userLoginRespondBuilder_ == null) {
          result.userLoginRespond_ = userLoginRespond_;
        } else {
          result.userLoginRespond_ = userLoginRespondBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        if (userRequestBuilder_ == null) {
          result.userRequest_ = userRequest_;
        } else {
          result.userRequest_ = userRequestBuilder_.build();
        }
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        if (requestSuccessBuilder_ == null) {
          result.requestSuccess_ = requestSuccess_;
        } else {
          result.requestSuccess_ = requestSuccessBuilder_.build();
        }
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        if (rsaBuilder_ == null) {
          result.rsa_ = rsa_;
        } else {
          result.rsa_ = rsaBuilder_.build();
        }
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        if (dsRequestBuilder_ == null) {
          result.dsRequest_ = dsRequest_;
        } else {
          result.dsRequest_ = dsRequestBuilder_.build();
        }
        if (((bitField0_ & 0x00008000) == 0x00008000)) {
          ports_ = java.util.Collections.unmodifiableList(ports_);
          bitField0_ = (bitField0_ & ~0x00008000);
        }
        result.ports_ = ports_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00008000;
        }
        if (desktopInfoBuilder_ == null) {
          result.desktopInfo_ = desktopInfo_;
        } else {
          result.desktopInfo_ = desktopInfoBuilder_.build();
        }
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00010000;
        }
        if (desktopEventBuilder_ == null) {
          result.desktopEvent_ = desktopEvent_;
        } else {
          result.desktopEvent_ = desktopEventBuilder_.build();
        }
        if (providersBuilder_ == null) {
          if (((bitField0_ & 0x00040000) == 0x00040000)) {
            providers_ = java.util.Collections.unmodifiableList(providers_);
            bitField0_ = (bitField0_ & ~0x00040000);
          }
          result.providers_ = providers_;
        } else {
          result.providers_ = providersBuilder_.build();
        }
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00020000;
        }
        if (systemInfoBuilder_ == null) {
          result.systemInfo_ = systemInfo_;
        } else {
          result.systemInfo_ = systemInfoBuilder_.build();
        }
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00040000;
        }
        if (networkInfoBuilder_ == null) {
          result.networkInfo_ = networkInfo_;
        } else {
          result.networkInfo_ = networkInfoBuilder_.build();
        }
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00080000;
        }
        if (switchProviderBuilder_ == null) {
          result.switchProvider_ = switchProvider_;
        } else {
          result.switchProvider_ = switchProviderBuilder_.build();
        }
        if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
          to_bitField0_ |= 0x00100000;
        }
        if (sessionServerBuilder_ == null) {
          result.sessionServer_ = sessionServer_;
        } else {
          result.sessionServer_ = sessionServerBuilder_.build();
        }
        if (filesBuilder_ == null) {
          if (((bitField0_ & 0x00800000) == 0x00800000)) {
            files_ = java.util.Collections.unmodifiableList(files_);
            bitField0_ = (bitField0_ & ~0x00800000);
          }
          result.files_ = files_;
        } else {
          result.files_ = filesBuilder_.build();
        }
        if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
          to_bitField0_ |= 0x00200000;
        }
        if (fileContentBuilder_ == null) {
          result.fileContent_ = fileContent_;
        } else {
          result.fileContent_ = fileContentBuilder_.build();
        }
        if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
          to_bitField0_ |= 0x00400000;
        }
        if (fileTransferLoginBuilder_ == null) {
          result.fileTransferLogin_ = fileTransferLogin_;
        } else {
          result.fileTransferLogin_ = fileTransferLoginBuilder_.build();
        }
        if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
          to_bitField0_ |= 0x00800000;
        }
        if (fileTransferLoginReturnBuilder_ == null) {
          result.fileTransferLoginReturn_ = fileTransferLoginReturn_;
        } else {
          result.fileTransferLoginReturn_ = fileTransferLoginReturnBuilder_.build();
        }
        if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
          to_bitField0_ |= 0x01000000;
        }
        if (fileTransferDataBuilder_ == null) {
          result.fileTransferData_ = fileTransferData_;
        } else {
          result.fileTransferData_ = fileTransferDataBuilder_.build();
        }
        if (((from_bitField0_ & 0x10000000) == 0x10000000)) {
          to_bitField0_ |= 0x02000000;
        }
        if (fileSendRequestBuilder_ == null) {
          result.fileSendRequest_ = fileSendRequest_;
        } else {
          result.fileSendRequest_ = fileSendRequestBuilder_.build();
        }
        if (((from_bitField0_ & 0x20000000) == 0x20000000)) {
          to_bitField0_ |= 0x04000000;
        }
        if (fileSendRespondBuilder_ == null) {
          result.fileSendRespond_ = fileSendRespond_;
        } else {
          result.fileSendRespond_ = fileSendRespondBuilder_.build();
        }
        if (((from_bitField0_ & 0x40000000) == 0x40000000)) {
          to_bitField0_ |= 0x08000000;
        }
        if (fileTransferNotifyBuilder_ == null) {
          result.fileTransferNotify_ = fileTransferNotify_;
        } else {
          result.fileTransferNotify_ = fileTransferNotifyBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol) {
          return mergeFrom((com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol other) {
        if (other == com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol.getDefaultInstance()) return this;
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasVersion()) {
          setVersion(other.getVersion());
        }
        if (other.hasDataLength()) {
          setDataLength(other.getDataLength());
        }
        if (other.hasDataString()) {
          bitField0_ |= 0x00000008;
          dataString_ = other.dataString_;
          onChanged();
        }
        if (other.hasDataBytes()) {
          setDataBytes(other.getDataBytes());
        }
        if (other.hasDataInt()) {
          setDataInt(other.getDataInt());
        }
        if (other.hasGraphic()) {
          mergeGraphic(other.getGraphic());
        }
        if (other.hasProviderLogin()) {
          mergeProviderLogin(other.getProviderLogin());
        }
        if (other.hasProviderLoginRespond()) {
          mergeProviderLoginRespond(other.getProviderLoginRespond());
        }
        if (other.hasUserLogin()) {
          mergeUserLogin(other.getUserLogin());
        }
        if (other.hasUserLoginRespond()) {
          mergeUserLoginRespond(other.getUserLoginRespond());
        }
        if (other.hasUserRequest()) {
          mergeUserRequest(other.getUserRequest());
        }
        if (other.hasRequestSuccess()) {
          mergeRequestSuccess(other.getRequestSuccess());
        }
        if (other.hasRsa()) {
          mergeRsa(other.getRsa());
        }
        if (other.hasDsRequest()) {
          mergeDsRequest(other.getDsRequest());
        }
        if (!other.ports_.isEmpty()) {
          if (ports_.isEmpty()) {
            ports_ = other.ports_;
            bitField0_ = (bitField0_ & ~0x00008000);
          } else {
            ensurePortsIsMutable();
            ports_.addAll(other.ports_);
          }
          onChanged();
        }
        if (other.hasDesktopInfo()) {
          mergeDesktopInfo(other.getDesktopInfo());
        }
        if (other.hasDesktopEvent()) {
          mergeDesktopEvent(other.getDesktopEvent());
        }
        if (providersBuilder_ == null) {
          if (!other.providers_.isEmpty()) {
            if (providers_.isEmpty()) {
              providers_ = other.providers_;
              bitField0_ = (bitField0_ & ~0x00040000);
            } else {
              ensureProvidersIsMutable();
              providers_.addAll(other.providers_);
            }
            onChanged();
          }
        } else {
          if (!other.providers_.isEmpty()) {
            if (providersBuilder_.isEmpty()) {
              providersBuilder_.dispose();
              providersBuilder_ = null;
              providers_ = other.providers_;
              bitField0_ = (bitField0_ & ~0x00040000);
              providersBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getProvidersFieldBuilder() : null;
            } else {
              providersBuilder_.addAllMessages(other.providers_);
            }
          }
        }
        if (other.hasSystemInfo()) {
          mergeSystemInfo(other.getSystemInfo());
        }
        if (other.hasNetworkInfo()) {
          mergeNetworkInfo(other.getNetworkInfo());
        }
        if (other.hasSwitchProvider()) {
          mergeSwitchProvider(other.getSwitchProvider());
        }
        if (other.hasSessionServer()) {
          mergeSessionServer(other.getSessionServer());
        }
        if (filesBuilder_ == null) {
          if (!other.files_.isEmpty()) {
            if (files_.isEmpty()) {
              files_ = other.files_;
              bitField0_ = (bitField0_ & ~0x00800000);
            } else {
              ensureFilesIsMutable();
              files_.addAll(other.files_);
            }
            onChanged();
          }
        } else {
          if (!other.files_.isEmpty()) {
            if (filesBuilder_.isEmpty()) {
              filesBuilder_.dispose();
              filesBuilder_ = null;
              files_ = other.files_;
              bitField0_ = (bitField0_ & ~0x00800000);
              filesBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getFilesFieldBuilder() : null;
            } else {
              filesBuilder_.addAllMessages(other.files_);
            }
          }
        }
        if (other.hasFileContent()) {
          mergeFileContent(other.getFileContent());
        }
        if (other.hasFileTransferLogin()) {
          mergeFileTransferLogin(other.getFileTransferLogin());
        }
        if (other.hasFileTransferLoginReturn()) {
          mergeFileTransferLoginReturn(other.getFileTransferLoginReturn());
        }
        if (other.hasFileTransferData()) {
          mergeFileTransferData(other.getFileTransferData());
        }
        if (other.hasFileSendRequest()) {
          mergeFileSendRequest(other.getFileSendRequest());
        }
        if (other.hasFileSendRespond()) {
          mergeFileSendRespond(other.getFileSendRespond());
        }
        if (other.hasFileTransferNotify()) {
          mergeFileTransferNotify(other.getFileTransferNotify());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasType()) {
          
          return false;
        }
        if (!hasVersion()) {
          
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Presence bits for this builder's message fields: 0x100 providerLoginRespond, 0x200
       * userLogin, 0x400 userLoginRespond, 0x800 userRequest, 0x1000 requestSuccess and 0x2000
       * rsa. Setters, mergers and getXBuilder set a bit, and clearers drop it.
       */
      private int bitField0_;

			private int type_;

			private int version_;

			private int dataLength_ = -1;

			private Object dataString_ = "";

			private ByteString dataBytes_ = ByteString.EMPTY;

			private int dataInt_;

			private CChelperB2BProtocolData.DsGraphic graphic_ = CChelperB2BProtocolData.DsGraphic.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.DsGraphic, CChelperB2BProtocolData.DsGraphic.Builder, CChelperB2BProtocolData.DsGraphicOrBuilder> graphicBuilder_;

			private CChelperB2BProtocolData.ProviderLogin providerLogin_ = CChelperB2BProtocolData.ProviderLogin.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.ProviderLogin, CChelperB2BProtocolData.ProviderLogin.Builder, CChelperB2BProtocolData.ProviderLoginOrBuilder> providerLoginBuilder_;

      /**
       * Starts at the shared default instance, never null, so getters return an empty message
       * rather than null before anything is set.
       */
      private CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_ = CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.ProviderLoginRespond, CChelperB2BProtocolData.ProviderLoginRespond.Builder, CChelperB2BProtocolData.ProviderLoginRespondOrBuilder> providerLoginRespondBuilder_;

      /**
       * Same two-mode storage as providerLoginRespond, with presence bit 0x200.
       */
      private CChelperB2BProtocolData.UserLogin userLogin_ = CChelperB2BProtocolData.UserLogin.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.UserLogin, CChelperB2BProtocolData.UserLogin.Builder, CChelperB2BProtocolData.UserLoginOrBuilder> userLoginBuilder_;

      /**
       * Same two-mode storage as providerLoginRespond, with presence bit 0x400.
       */
      private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_ = CChelperB2BProtocolData.UserLoginRespond.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.UserLoginRespond, CChelperB2BProtocolData.UserLoginRespond.Builder, CChelperB2BProtocolData.UserLoginRespondOrBuilder> userLoginRespondBuilder_;

      /**
       * Same two-mode storage as providerLoginRespond, with presence bit 0x800.
       */
      private CChelperB2BProtocolData.UserRequest userRequest_ = CChelperB2BProtocolData.UserRequest.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.UserRequest, CChelperB2BProtocolData.UserRequest.Builder, CChelperB2BProtocolData.UserRequestOrBuilder> userRequestBuilder_;

      /**
       * Same two-mode storage as providerLoginRespond, with presence bit 0x1000.
       */
      private CChelperB2BProtocolData.RequestSuccess requestSuccess_ = CChelperB2BProtocolData.RequestSuccess.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.RequestSuccess, CChelperB2BProtocolData.RequestSuccess.Builder, CChelperB2BProtocolData.RequestSuccessOrBuilder> requestSuccessBuilder_;

      /**
       * Same two-mode storage as providerLoginRespond, with presence bit 0x2000.
       */
      private CChelperB2BProtocolData.RSA rsa_ = CChelperB2BProtocolData.RSA.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder> rsaBuilder_;

			private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_ = CChelperB2BProtocolData.DesktopSharedRequest
					.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.DesktopSharedRequest, CChelperB2BProtocolData.DesktopSharedRequest.Builder, CChelperB2BProtocolData.DesktopSharedRequestOrBuilder> dsRequestBuilder_;

			private List<Integer> ports_ = Collections.emptyList();

			private CChelperB2BProtocolData.DesktopInfo desktopInfo_ = CChelperB2BProtocolData.DesktopInfo.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.DesktopInfo, CChelperB2BProtocolData.DesktopInfo.Builder, CChelperB2BProtocolData.DesktopInfoOrBuilder> desktopInfoBuilder_;

			private CChelperB2BProtocolData.DsEvent desktopEvent_ = CChelperB2BProtocolData.DsEvent.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.DsEvent, CChelperB2BProtocolData.DsEvent.Builder, CChelperB2BProtocolData.DsEventOrBuilder> desktopEventBuilder_;

			private List<CChelperB2BProtocolData.Provider> providers_ = Collections.emptyList();

			private RepeatedFieldBuilder<CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder> providersBuilder_;
      
      /**
       * Starts as the shared default instance, not null, so getSystemInfo never returns null
       * before the first set.
       */
      private CChelperB2BProtocolData.SystemInfo systemInfo_ = CChelperB2BProtocolData.SystemInfo.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.SystemInfo, CChelperB2BProtocolData.SystemInfo.Builder, CChelperB2BProtocolData.SystemInfoOrBuilder> systemInfoBuilder_;
      
      /**
       * NetworkInfo follows the same scheme as SystemInfo, with present bit 0x00100000. The plain
       * field is used until a field builder is created, and after that only the field builder.
       */
      private CChelperB2BProtocolData.NetworkInfo networkInfo_ = CChelperB2BProtocolData.NetworkInfo.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder> networkInfoBuilder_;
      
      /**
       * SwitchProvider uses present bit 0x00200000, with the same plain-field then field-builder
       * rule as the other nested fields.
       */
      private CChelperB2BProtocolData.SwitchProvider switchProvider_ = CChelperB2BProtocolData.SwitchProvider.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder> switchProviderBuilder_;
      
      /**
       * SessionServer uses present bit 0x00400000, with the same plain-field then field-builder
       * rule as the other nested fields.
       */
      private CChelperB2BProtocolData.SessionServer sessionServer_ = CChelperB2BProtocolData.SessionServer.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.SessionServer, CChelperB2BProtocolData.SessionServer.Builder, CChelperB2BProtocolData.SessionServerOrBuilder> sessionServerBuilder_;
      
      /**
       * Starts as the shared immutable empty list. No element is ever written to it directly;
       * ensureFilesIsMutable swaps in a private copy first.
       */
      private java.util.List<CChelperB2BProtocolData.File> files_ =
        java.util.Collections.emptyList();

			private RepeatedFieldBuilder<CChelperB2BProtocolData.File, CChelperB2BProtocolData.File.Builder, CChelperB2BProtocolData.FileOrBuilder> filesBuilder_;

      /**
       * Starts at the shared default instance rather than null. Getters can then always return a
       * message, and merge can tell "never set" apart by identity.
       */
      private CChelperB2BProtocolData.FileContent fileContent_ = CChelperB2BProtocolData.FileContent.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.FileContent, CChelperB2BProtocolData.FileContent.Builder, CChelperB2BProtocolData.FileContentOrBuilder> fileContentBuilder_;

      /**
       * Same two-form storage as fileContent, with presence bit 0x02000000.
       */
      private CChelperFileTransferProtocol.FileTransferLogin fileTransferLogin_ = CChelperFileTransferProtocol.FileTransferLogin.getDefaultInstance();

			private SingleFieldBuilder<CChelperFileTransferProtocol.FileTransferLogin, CChelperFileTransferProtocol.FileTransferLogin.Builder, CChelperFileTransferProtocol.FileTransferLoginOrBuilder> fileTransferLoginBuilder_;

      /**
       * Same two-form storage as fileContent, with presence bit 0x04000000.
       */
      private CChelperFileTransferProtocol.FileTransferLoginReturn fileTransferLoginReturn_ = CChelperFileTransferProtocol.FileTransferLoginReturn.getDefaultInstance();

			private SingleFieldBuilder<CChelperFileTransferProtocol.FileTransferLoginReturn, CChelperFileTransferProtocol.FileTransferLoginReturn.Builder, CChelperFileTransferProtocol.FileTransferLoginReturnOrBuilder> fileTransferLoginReturnBuilder_;

      /**
       * Same two-form storage as fileContent, with presence bit 0x08000000.
       */
      private CChelperFileTransferProtocol.FileTransferData fileTransferData_ = CChelperFileTransferProtocol.FileTransferData.getDefaultInstance();

			private SingleFieldBuilder<CChelperFileTransferProtocol.FileTransferData, CChelperFileTransferProtocol.FileTransferData.Builder, CChelperFileTransferProtocol.FileTransferDataOrBuilder> fileTransferDataBuilder_;

      /**
       * Same two-form storage as fileContent, with presence bit 0x10000000.
       */
      private CChelperFileTransferProtocol.FileSendRequest fileSendRequest_ = CChelperFileTransferProtocol.FileSendRequest.getDefaultInstance();

			private SingleFieldBuilder<CChelperFileTransferProtocol.FileSendRequest, CChelperFileTransferProtocol.FileSendRequest.Builder, CChelperFileTransferProtocol.FileSendRequestOrBuilder> fileSendRequestBuilder_;

      /**
       * Same two-form storage as fileContent, with presence bit 0x20000000, the highest bit used
       * here.
       */
      private CChelperFileTransferProtocol.FileSendRespond fileSendRespond_ = CChelperFileTransferProtocol.FileSendRespond.getDefaultInstance();

			private SingleFieldBuilder<CChelperFileTransferProtocol.FileSendRespond, CChelperFileTransferProtocol.FileSendRespond.Builder, CChelperFileTransferProtocol.FileSendRespondOrBuilder> fileSendRespondBuilder_;
      
      // file_transfer_notify field
      private CChelperFileTransferProtocol.FileTransferNotify fileTransferNotify_ = CChelperFileTransferProtocol.FileTransferNotify.getDefaultInstance();

			private SingleFieldBuilder<CChelperFileTransferProtocol.FileTransferNotify, CChelperFileTransferProtocol.FileTransferNotify.Builder, CChelperFileTransferProtocol.FileTransferNotifyOrBuilder> fileTransferNotifyBuilder_;
      /**
       * <code>required int32 type = 1;</code>
       */
      public boolean hasType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required int32 type = 1;</code>
       */
      public int getType() {
        return type_;
      }
      /**
       * <code>required int32 type = 1;</code>
       */
      public Builder setType(int value) {
        bitField0_ |= 0x00000001;
        type_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 type = 1;</code>
       */
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = 0;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 version = 2;</code>
       */
      public boolean hasVersion() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required int32 version = 2;</code>
       */
      public int getVersion() {
        return version_;
      }
      /**
       * <code>required int32 version = 2;</code>
       */
      public Builder setVersion(int value) {
        bitField0_ |= 0x00000002;
        version_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 version = 2;</code>
       */
      public Builder clearVersion() {
        bitField0_ = (bitField0_ & ~0x00000002);
        version_ = 0;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 data_length = 3 [default = -1];</code>
       */
      public boolean hasDataLength() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional int32 data_length = 3 [default = -1];</code>
       */
      public int getDataLength() {
        return dataLength_;
      }
      /**
       * <code>optional int32 data_length = 3 [default = -1];</code>
       */
      public Builder setDataLength(int value) {
        bitField0_ |= 0x00000004;
        dataLength_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 data_length = 3 [default = -1];</code>
       */
      public Builder clearDataLength() {
        bitField0_ = (bitField0_ & ~0x00000004);
        dataLength_ = -1;
        onChanged();
        return this;
      }
      /**
       * <code>optional string data_string = 4;</code>
       */
      public boolean hasDataString() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional string data_string = 4;</code>
       */
      public java.lang.String getDataString() {
        java.lang.Object ref = dataString_;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref)
              .toStringUtf8();
          dataString_ = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * <code>optional string data_string = 4;</code>
       */
      public com.google.protobuf.ByteString
          getDataStringBytes() {
        java.lang.Object ref = dataString_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          dataString_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      /**
       * <code>optional string data_string = 4;</code>
       */
      public Builder setDataString(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        dataString_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string data_string = 4;</code>
       */
      public Builder clearDataString() {
        bitField0_ = (bitField0_ & ~0x00000008);
        dataString_ = getDefaultInstance().getDataString();
        onChanged();
        return this;
      }
      /**
       * <code>optional string data_string = 4;</code>
       */
      public Builder setDataStringBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        dataString_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bytes data_bytes = 5;</code>
       */
      public boolean hasDataBytes() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional bytes data_bytes = 5;</code>
       */
      public com.google.protobuf.ByteString getDataBytes() {
        return dataBytes_;
      }
      /**
       * <code>optional bytes data_bytes = 5;</code>
       */
      public Builder setDataBytes(com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        dataBytes_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bytes data_bytes = 5;</code>
       */
      public Builder clearDataBytes() {
        bitField0_ = (bitField0_ & ~0x00000010);
        dataBytes_ = getDefaultInstance().getDataBytes();
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 data_int = 6;</code>
       */
      public boolean hasDataInt() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional int32 data_int = 6;</code>
       */
      public int getDataInt() {
        return dataInt_;
      }
      /**
       * <code>optional int32 data_int = 6;</code>
       */
      public Builder setDataInt(int value) {
        bitField0_ |= 0x00000020;
        dataInt_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 data_int = 6;</code>
       */
      public Builder clearDataInt() {
        bitField0_ = (bitField0_ & ~0x00000020);
        dataInt_ = 0;
        onChanged();
        return this;
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.DsGraphic graphic = 7;</code>
       */
      public boolean hasGraphic() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.DsGraphic graphic = 7;</code>
       */
      public com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic getGraphic() {
        if (graphicBuilder_ == null) {
          return graphic_;
        } else {
          return graphicBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.DsGraphic graphic = 7;</code>
       */
      public Builder setGraphic(com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic value) {
        if (graphicBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          graphic_ = value;
          onChanged();
        } else {
          graphicBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.DsGraphic graphic = 7;</code>
       */
      public Builder setGraphic(
          com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic.Builder builderForValue) {
        if (graphicBuilder_ == null) {
          graphic_ = builderForValue.build();
          onChanged();
        } else {
          graphicBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.DsGraphic graphic = 7;</code>
       */
      public Builder mergeGraphic(com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic value) {
        if (graphicBuilder_ == null) {
          if (((bitField0_ & 0x00000040) == 0x00000040) &&
              graphic_ != com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic.getDefaultInstance()) {
            graphic_ =
              com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic.newBuilder(graphic_).mergeFrom(value).buildPartial();
          } else {
            graphic_ = value;
          }
          onChanged();
        } else {
          graphicBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.DsGraphic graphic = 7;</code>
       */
      public Builder clearGraphic() {
        if (graphicBuilder_ == null) {
          graphic_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic.getDefaultInstance();
          onChanged();
        } else {
          graphicBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.DsGraphic graphic = 7;</code>
       */
      public com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic.Builder getGraphicBuilder() {
        bitField0_ |= 0x00000040;
        onChanged();
        return getGraphicFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.DsGraphic graphic = 7;</code>
       */
      public com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphicOrBuilder getGraphicOrBuilder() {
        if (graphicBuilder_ != null) {
          return graphicBuilder_.getMessageOrBuilder();
        } else {
          return graphic_;
        }
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.DsGraphic graphic = 7;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic, com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic.Builder, com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphicOrBuilder> 
          getGraphicFieldBuilder() {
        if (graphicBuilder_ == null) {
          graphicBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic, com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic.Builder, com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphicOrBuilder>(
                  graphic_,
                  getParentForChildren(),
                  isClean());
          graphic_ = null;
        }
        return graphicBuilder_;
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.ProviderLogin provider_login = 8;</code>
       */
      public boolean hasProviderLogin() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.ProviderLogin provider_login = 8;</code>
       */
      public com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLogin getProviderLogin() {
        if (providerLoginBuilder_ == null) {
          return providerLogin_;
        } else {
          return providerLoginBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.ProviderLogin provider_login = 8;</code>
       */
      public Builder setProviderLogin(com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLogin value) {
        if (providerLoginBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          providerLogin_ = value;
          onChanged();
        } else {
          providerLoginBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.ProviderLogin provider_login = 8;</code>
       */
      public Builder setProviderLogin(
          com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLogin.Builder builderForValue) {
        if (providerLoginBuilder_ == null) {
          providerLogin_ = builderForValue.build();
          onChanged();
        } else {
          providerLoginBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.ProviderLogin provider_login = 8;</code>
       */
      public Builder mergeProviderLogin(com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLogin value) {
        if (providerLoginBuilder_ == null) {
          if (((bitField0_ & 0x00000080) == 0x00000080) &&
              providerLogin_ != com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLogin.getDefaultInstance()) {
            providerLogin_ =
              com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLogin.newBuilder(providerLogin_).mergeFrom(value).buildPartial();
          } else {
            providerLogin_ = value;
          }
          onChanged();
        } else {
          providerLoginBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.ProviderLogin provider_login = 8;</code>
       */
      public Builder clearProviderLogin() {
        if (providerLoginBuilder_ == null) {
          providerLogin_ = com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLogin.getDefaultInstance();
          onChanged();
        } else {
          providerLoginBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.ProviderLogin provider_login = 8;</code>
       */
      public com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLogin.Builder getProviderLoginBuilder() {
        bitField0_ |= 0x00000080;
        onChanged();
        return getProviderLoginFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.ProviderLogin provider_login = 8;</code>
       */
      public com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLoginOrBuilder getProviderLoginOrBuilder() {
        if (providerLoginBuilder_ != null) {
          return providerLoginBuilder_.getMessageOrBuilder();
        } else {
          return providerLogin_;
        }
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.ProviderLogin provider_login = 8;</code>
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLogin, com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLogin.Builder, com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLoginOrBuilder> 
          getProviderLoginFieldBuilder() {
        if (providerLoginBuilder_ == null) {
          providerLoginBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLogin, com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLogin.Builder, com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.ProviderLoginOrBuilder>(
                  providerLogin_,
                  getParentForChildren(),
                  isClean());
          providerLogin_ = null;
        }
        return providerLoginBuilder_;
      }
      /**
       * <code>optional .com.zalnolio.cchelper.b2b.protos.ProviderLoginRespond provider_login_respond = 9;</code>
       */
      public boolean hasProviderLoginRespond() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }

      /**
       * Returns the stored message even when the field was never set. Presence is read from
       * bitField0_, not from this value.
       */
      public CChelperB2BProtocolData.ProviderLoginRespond getProviderLoginRespond() {
        if (providerLoginRespondBuilder_ == null) {
          return providerLoginRespond_;
        } else {
          return providerLoginRespondBuilder_.getMessage();
        }
      }
      public Builder setProviderLoginRespond(CChelperB2BProtocolData.ProviderLoginRespond value) {
        if (providerLoginRespondBuilder_ == null) {
          // Null is refused here only in plain mode. In builder mode the value goes straight to
          // the field builder's setMessage.
          if (value == null) {
            throw new NullPointerException();
          }
          providerLoginRespond_ = value;
          // onChanged is called only in plain mode. In builder mode the field builder reports
          // changes through the parent it was created with.
          onChanged();
        } else {
          providerLoginRespondBuilder_.setMessage(value);
        }
        // Marks the field present. Setting an empty message still sets the bit, so being present
        // is not the same as holding non-default content.
        bitField0_ |= 0x00000100;
        return this;
      }
      public Builder setProviderLoginRespond(
          CChelperB2BProtocolData.ProviderLoginRespond.Builder builderForValue) {
        if (providerLoginRespondBuilder_ == null) {
          // Uses build() rather than buildPartial, so an incomplete nested builder fails here
          // instead of being stored. A null builderForValue fails with a NullPointerException on
          // this call.
          providerLoginRespond_ = builderForValue.build();
          onChanged();
        } else {
          providerLoginRespondBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      public Builder mergeProviderLoginRespond(CChelperB2BProtocolData.ProviderLoginRespond value) {
        if (providerLoginRespondBuilder_ == null) {
          // Merges only when the field was already set and holds something other than the shared
          // default instance. The default is compared by reference, so an equal but distinct empty
          // message still takes the merge path.
          if (((bitField0_ & 0x00000100) == 0x00000100) &&
              providerLoginRespond_ != CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance()) {
            // buildPartial skips the required-field check, so merging into a value that is still
            // incomplete does not throw here.
            providerLoginRespond_ =
              CChelperB2BProtocolData.ProviderLoginRespond.newBuilder(providerLoginRespond_).mergeFrom(value).buildPartial();
          } else {
            // When nothing real is stored yet, the incoming message is kept as is rather than
            // copied through a builder.
            providerLoginRespond_ = value;
          }
          onChanged();
        } else {
          // In builder mode the merge goes into the nested builder, so builders already handed out
          // see the merged content.
          providerLoginRespondBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      /**
       * Resets to the default instance rather than to null, so getters stay non-null after
       * clearing.
       */
      public Builder clearProviderLoginRespond() {
        if (providerLoginRespondBuilder_ == null) {
          providerLoginRespond_ = CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance();
          onChanged();
        } else {
          // In builder mode the nested builder is reset in place rather than discarded, so
          // builders already handed out keep pointing at this field.
          providerLoginRespondBuilder_.clear();
        }
        // Only this field's bit is dropped. For example, 0x00000300 becomes 0x00000200, which
        // leaves userLogin marked present.
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }
      public CChelperB2BProtocolData.ProviderLoginRespond.Builder getProviderLoginRespondBuilder() {
        // The presence bit is set before the builder is handed out, because the caller may edit it
        // later without calling any setter. The field then counts as present even if the caller
        // never changes it.
        bitField0_ |= 0x00000100;
        onChanged();
        return getProviderLoginRespondFieldBuilder().getBuilder();
      }
      /**
       * Returns the live nested builder when one exists, so reads see unbuilt edits without
       * forcing a build.
       */
      public CChelperB2BProtocolData.ProviderLoginRespondOrBuilder getProviderLoginRespondOrBuilder() {
        if (providerLoginRespondBuilder_ != null) {
          return providerLoginRespondBuilder_.getMessageOrBuilder();
        } else {
          return providerLoginRespond_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.ProviderLoginRespond, CChelperB2BProtocolData.ProviderLoginRespond.Builder, CChelperB2BProtocolData.ProviderLoginRespondOrBuilder> 
          getProviderLoginRespondFieldBuilder() {
        if (providerLoginRespondBuilder_ == null) {
          // Created lazily and seeded with the current value, so switching to builder mode loses
          // nothing. getParentForChildren and isClean let edits in the nested builder mark this
          // builder as changed.
          providerLoginRespondBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.ProviderLoginRespond, CChelperB2BProtocolData.ProviderLoginRespond.Builder, CChelperB2BProtocolData.ProviderLoginRespondOrBuilder>(
                  getProviderLoginRespond(),
                  getParentForChildren(),
                  isClean());
          // From here on the field builder is the only holder of this value. Nulling the plain
          // field keeps the two from drifting apart, which is why every accessor checks the
          // builder first.
          providerLoginRespond_ = null;
        }
        return providerLoginRespondBuilder_;
      }

      /**
       * This is the only presence check. When it is false, getUserLogin still returns the default
       * instance.
       */
      public boolean hasUserLogin() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public CChelperB2BProtocolData.UserLogin getUserLogin() {
        if (userLoginBuilder_ == null) {
          return userLogin_;
        } else {
          return userLoginBuilder_.getMessage();
        }
      }
      public Builder setUserLogin(CChelperB2BProtocolData.UserLogin value) {
        if (userLoginBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          userLogin_ = value;
          onChanged();
        } else {
          userLoginBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      public Builder setUserLogin(
          CChelperB2BProtocolData.UserLogin.Builder builderForValue) {
        if (userLoginBuilder_ == null) {
          userLogin_ = builderForValue.build();
          onChanged();
        } else {
          userLoginBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      public Builder mergeUserLogin(CChelperB2BProtocolData.UserLogin value) {
        if (userLoginBuilder_ == null) {
          if (((bitField0_ & 0x00000200) == 0x00000200) &&
              userLogin_ != CChelperB2BProtocolData.UserLogin.getDefaultInstance()) {
            userLogin_ =
              CChelperB2BProtocolData.UserLogin.newBuilder(userLogin_).mergeFrom(value).buildPartial();
          } else {
            userLogin_ = value;
          }
          onChanged();
        } else {
          userLoginBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }
      public Builder clearUserLogin() {
        if (userLoginBuilder_ == null) {
          userLogin_ = CChelperB2BProtocolData.UserLogin.getDefaultInstance();
          onChanged();
        } else {
          userLoginBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }
      public CChelperB2BProtocolData.UserLogin.Builder getUserLoginBuilder() {
        bitField0_ |= 0x00000200;
        onChanged();
        return getUserLoginFieldBuilder().getBuilder();
      }
      public CChelperB2BProtocolData.UserLoginOrBuilder getUserLoginOrBuilder() {
        if (userLoginBuilder_ != null) {
          return userLoginBuilder_.getMessageOrBuilder();
        } else {
          return userLogin_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.UserLogin, CChelperB2BProtocolData.UserLogin.Builder, CChelperB2BProtocolData.UserLoginOrBuilder> 
          getUserLoginFieldBuilder() {
        if (userLoginBuilder_ == null) {
          userLoginBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.UserLogin, CChelperB2BProtocolData.UserLogin.Builder, CChelperB2BProtocolData.UserLoginOrBuilder>(
                  getUserLogin(),
                  getParentForChildren(),
                  isClean());
          userLogin_ = null;
        }
        return userLoginBuilder_;
      }

      public boolean hasUserLoginRespond() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public CChelperB2BProtocolData.UserLoginRespond getUserLoginRespond() {
        if (userLoginRespondBuilder_ == null) {
          return userLoginRespond_;
        } else {
          return userLoginRespondBuilder_.getMessage();
        }
      }
      public Builder setUserLoginRespond(CChelperB2BProtocolData.UserLoginRespond value) {
        if (userLoginRespondBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          userLoginRespond_ = value;
          onChanged();
        } else {
          userLoginRespondBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      public Builder setUserLoginRespond(
          CChelperB2BProtocolData.UserLoginRespond.Builder builderForValue) {
        if (userLoginRespondBuilder_ == null) {
          userLoginRespond_ = builderForValue.build();
          onChanged();
        } else {
          userLoginRespondBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      public Builder mergeUserLoginRespond(CChelperB2BProtocolData.UserLoginRespond value) {
        if (userLoginRespondBuilder_ == null) {
          if (((bitField0_ & 0x00000400) == 0x00000400) &&
              userLoginRespond_ != CChelperB2BProtocolData.UserLoginRespond.getDefaultInstance()) {
            userLoginRespond_ =
              CChelperB2BProtocolData.UserLoginRespond.newBuilder(userLoginRespond_).mergeFrom(value).buildPartial();
          } else {
            userLoginRespond_ = value;
          }
          onChanged();
        } else {
          userLoginRespondBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      public Builder clearUserLoginRespond() {
        if (userLoginRespondBuilder_ == null) {
          userLoginRespond_ = CChelperB2BProtocolData.UserLoginRespond.getDefaultInstance();
          onChanged();
        } else {
          userLoginRespondBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }
      public CChelperB2BProtocolData.UserLoginRespond.Builder getUserLoginRespondBuilder() {
        bitField0_ |= 0x00000400;
        onChanged();
        return getUserLoginRespondFieldBuilder().getBuilder();
      }
      public CChelperB2BProtocolData.UserLoginRespondOrBuilder getUserLoginRespondOrBuilder() {
        if (userLoginRespondBuilder_ != null) {
          return userLoginRespondBuilder_.getMessageOrBuilder();
        } else {
          return userLoginRespond_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.UserLoginRespond, CChelperB2BProtocolData.UserLoginRespond.Builder, CChelperB2BProtocolData.UserLoginRespondOrBuilder> 
          getUserLoginRespondFieldBuilder() {
        if (userLoginRespondBuilder_ == null) {
          userLoginRespondBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.UserLoginRespond, CChelperB2BProtocolData.UserLoginRespond.Builder, CChelperB2BProtocolData.UserLoginRespondOrBuilder>(
                  getUserLoginRespond(),
                  getParentForChildren(),
                  isClean());
          userLoginRespond_ = null;
        }
        return userLoginRespondBuilder_;
      }

      public boolean hasUserRequest() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public CChelperB2BProtocolData.UserRequest getUserRequest() {
        if (userRequestBuilder_ == null) {
          return userRequest_;
        } else {
          return userRequestBuilder_.getMessage();
        }
      }
      public Builder setUserRequest(CChelperB2BProtocolData.UserRequest value) {
        if (userRequestBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          userRequest_ = value;
          onChanged();
        } else {
          userRequestBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      public Builder setUserRequest(
          CChelperB2BProtocolData.UserRequest.Builder builderForValue) {
        if (userRequestBuilder_ == null) {
          userRequest_ = builderForValue.build();
          onChanged();
        } else {
          userRequestBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      public Builder mergeUserRequest(CChelperB2BProtocolData.UserRequest value) {
        if (userRequestBuilder_ == null) {
          if (((bitField0_ & 0x00000800) == 0x00000800) &&
              userRequest_ != CChelperB2BProtocolData.UserRequest.getDefaultInstance()) {
            userRequest_ =
              CChelperB2BProtocolData.UserRequest.newBuilder(userRequest_).mergeFrom(value).buildPartial();
          } else {
            userRequest_ = value;
          }
          onChanged();
        } else {
          userRequestBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      public Builder clearUserRequest() {
        if (userRequestBuilder_ == null) {
          userRequest_ = CChelperB2BProtocolData.UserRequest.getDefaultInstance();
          onChanged();
        } else {
          userRequestBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }
      public CChelperB2BProtocolData.UserRequest.Builder getUserRequestBuilder() {
        bitField0_ |= 0x00000800;
        onChanged();
        return getUserRequestFieldBuilder().getBuilder();
      }
      public CChelperB2BProtocolData.UserRequestOrBuilder getUserRequestOrBuilder() {
        if (userRequestBuilder_ != null) {
          return userRequestBuilder_.getMessageOrBuilder();
        } else {
          return userRequest_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.UserRequest, CChelperB2BProtocolData.UserRequest.Builder, CChelperB2BProtocolData.UserRequestOrBuilder> 
          getUserRequestFieldBuilder() {
        if (userRequestBuilder_ == null) {
          userRequestBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.UserRequest, CChelperB2BProtocolData.UserRequest.Builder, CChelperB2BProtocolData.UserRequestOrBuilder>(
                  getUserRequest(),
                  getParentForChildren(),
                  isClean());
          userRequest_ = null;
        }
        return userRequestBuilder_;
      }

      public boolean hasRequestSuccess() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public CChelperB2BProtocolData.RequestSuccess getRequestSuccess() {
        if (requestSuccessBuilder_ == null) {
          return requestSuccess_;
        } else {
          return requestSuccessBuilder_.getMessage();
        }
      }
      public Builder setRequestSuccess(CChelperB2BProtocolData.RequestSuccess value) {
        if (requestSuccessBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          requestSuccess_ = value;
          onChanged();
        } else {
          requestSuccessBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      public Builder setRequestSuccess(
          CChelperB2BProtocolData.RequestSuccess.Builder builderForValue) {
        if (requestSuccessBuilder_ == null) {
          requestSuccess_ = builderForValue.build();
          onChanged();
        } else {
          requestSuccessBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      public Builder mergeRequestSuccess(CChelperB2BProtocolData.RequestSuccess value) {
        if (requestSuccessBuilder_ == null) {
          if (((bitField0_ & 0x00001000) == 0x00001000) &&
              requestSuccess_ != CChelperB2BProtocolData.RequestSuccess.getDefaultInstance()) {
            requestSuccess_ =
              CChelperB2BProtocolData.RequestSuccess.newBuilder(requestSuccess_).mergeFrom(value).buildPartial();
          } else {
            requestSuccess_ = value;
          }
          onChanged();
        } else {
          requestSuccessBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00001000;
        return this;
      }
      public Builder clearRequestSuccess() {
        if (requestSuccessBuilder_ == null) {
          requestSuccess_ = CChelperB2BProtocolData.RequestSuccess.getDefaultInstance();
          onChanged();
        } else {
          requestSuccessBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
      }
      public CChelperB2BProtocolData.RequestSuccess.Builder getRequestSuccessBuilder() {
        bitField0_ |= 0x00001000;
        onChanged();
        return getRequestSuccessFieldBuilder().getBuilder();
      }
      public CChelperB2BProtocolData.RequestSuccessOrBuilder getRequestSuccessOrBuilder() {
        if (requestSuccessBuilder_ != null) {
          return requestSuccessBuilder_.getMessageOrBuilder();
        } else {
          return requestSuccess_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.RequestSuccess, CChelperB2BProtocolData.RequestSuccess.Builder, CChelperB2BProtocolData.RequestSuccessOrBuilder> 
          getRequestSuccessFieldBuilder() {
        if (requestSuccessBuilder_ == null) {
          requestSuccessBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.RequestSuccess, CChelperB2BProtocolData.RequestSuccess.Builder, CChelperB2BProtocolData.RequestSuccessOrBuilder>(
                  getRequestSuccess(),
                  getParentForChildren(),
                  isClean());
          requestSuccess_ = null;
        }
        return requestSuccessBuilder_;
      }

      public boolean hasRsa() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public CChelperB2BProtocolData.RSA getRsa() {
        if (rsaBuilder_ == null) {
          return rsa_;
        } else {
          return rsaBuilder_.getMessage();
        }
      }
      public Builder setRsa(CChelperB2BProtocolData.RSA value) {
        if (rsaBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          rsa_ = value;
          onChanged();
        } else {
          rsaBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00002000;
        return this;
      }
      public Builder setRsa(
          CChelperB2BProtocolData.RSA.Builder builderForValue) {
        if (rsaBuilder_ == null) {
          rsa_ = builderForValue.build();
          onChanged();
        } else {
          rsaBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00002000;
        return this;
      }
      public Builder mergeRsa(CChelperB2BProtocolData.RSA value) {
        if (rsaBuilder_ == null) {
          if (((bitField0_ & 0x00002000) == 0x00002000) &&
              rsa_ != CChelperB2BProtocolData.RSA.getDefaultInstance()) {
            rsa_ =
              CChelperB2BProtocolData.RSA.newBuilder(rsa_).mergeFrom(value).buildPartial();
          } else {
            rsa_ = value;
          }
          onChanged();
        } else {
          rsaBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00002000;
        return this;
      }

      /**
       * Resets to the default instance in whichever mode is active and clears presence bit
       * 0x00002000; a later read returns the default, never null.
       */
      public Builder clearRsa() {
        if (rsaBuilder_ == null) {
          rsa_ = CChelperB2BProtocolData.RSA.getDefaultInstance();

          onChanged();
        } else {
          rsaBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
      }

      /**
       * Sets presence bit 0x00002000 up front, as getDsRequestBuilder does, and moves rsa into
       * builder mode for the rest of this builder's life.
       */
      public CChelperB2BProtocolData.RSA.Builder getRsaBuilder() {
        bitField0_ |= 0x00002000;

        onChanged();
        return getRsaFieldBuilder().getBuilder();
      }

      /**
       * Returns the live builder view when one exists, avoiding a build of the nested message.
       */
      public CChelperB2BProtocolData.RSAOrBuilder getRsaOrBuilder() {
        if (rsaBuilder_ != null) {
          return rsaBuilder_.getMessageOrBuilder();
        } else {
          return rsa_;
        }
      }

      // Once created, the field builder holds the value and the plain field is dropped.
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder>
          getRsaFieldBuilder() {
        // After this runs, rsa_ stays null until the builder is rebuilt, so reads must go through
        // rsaBuilder_. isClean() tells the new field builder whether this builder has pending
        // changes.
        if (rsaBuilder_ == null) {
          rsaBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder>(
                  getRsa(),
                  getParentForChildren(),
                  isClean());
          rsa_ = null;
        }
        return rsaBuilder_;
      }

      public boolean hasDsRequest() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }

      public CChelperB2BProtocolData.DesktopSharedRequest getDsRequest() {
        if (dsRequestBuilder_ == null) {
          return dsRequest_;
        } else {
          return dsRequestBuilder_.getMessage();
        }
      }

      /**
       * A null value is rejected only in plain-field mode; in builder mode the field builder's
       * setMessage receives it.
       */
      public Builder setDsRequest(CChelperB2BProtocolData.DesktopSharedRequest value) {
        if (dsRequestBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          dsRequest_ = value;

          onChanged();
        } else {
          dsRequestBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00004000;
        return this;
      }

      /**
       * build() on the given builder throws if its message is missing required fields, and then
       * nothing here changes. The builder is not kept: later edits to it do not reach this field.
       */
      public Builder setDsRequest(
          CChelperB2BProtocolData.DesktopSharedRequest.Builder builderForValue) {
        if (dsRequestBuilder_ == null) {
          dsRequest_ = builderForValue.build();

          onChanged();
        } else {
          dsRequestBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00004000;
        return this;
      }

      /**
       * Merges field by field only when a value is already present and is not the shared default
       * instance; otherwise the incoming message replaces it outright. The default check is by
       * reference, so an equal but distinct empty message still goes down the merge path.
       * buildPartial keeps a merge from failing on missing required fields.
       */
      public Builder mergeDsRequest(CChelperB2BProtocolData.DesktopSharedRequest value) {
        if (dsRequestBuilder_ == null) {
          if (((bitField0_ & 0x00004000) == 0x00004000) &&
              dsRequest_ != CChelperB2BProtocolData.DesktopSharedRequest.getDefaultInstance()) {
            dsRequest_ =
              CChelperB2BProtocolData.DesktopSharedRequest.newBuilder(dsRequest_).mergeFrom(value).buildPartial();
          } else {
            dsRequest_ = value;
          }

          onChanged();
        } else {
          dsRequestBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00004000;
        return this;
      }

      public Builder clearDsRequest() {
        if (dsRequestBuilder_ == null) {
          dsRequest_ = CChelperB2BProtocolData.DesktopSharedRequest.getDefaultInstance();

          onChanged();
        } else {
          dsRequestBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00004000);
        return this;
      }

      /**
       * Marks the field present before handing out the nested builder, because the caller may edit
       * it directly. The field then counts as set even if the builder is never touched.
       */
      public CChelperB2BProtocolData.DesktopSharedRequest.Builder getDsRequestBuilder() {
        bitField0_ |= 0x00004000;

        onChanged();
        return getDsRequestFieldBuilder().getBuilder();
      }

      public CChelperB2BProtocolData.DesktopSharedRequestOrBuilder getDsRequestOrBuilder() {
        if (dsRequestBuilder_ != null) {
          return dsRequestBuilder_.getMessageOrBuilder();
        } else {
          return dsRequest_;
        }
      }

      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.DesktopSharedRequest, CChelperB2BProtocolData.DesktopSharedRequest.Builder, CChelperB2BProtocolData.DesktopSharedRequestOrBuilder>
          getDsRequestFieldBuilder() {
        // Same hand-off as for rsa: the current value seeds the field builder, then dsRequest_ is
        // nulled and getDsRequest reads from dsRequestBuilder_ from then on.
        if (dsRequestBuilder_ == null) {
          dsRequestBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.DesktopSharedRequest, CChelperB2BProtocolData.DesktopSharedRequest.Builder, CChelperB2BProtocolData.DesktopSharedRequestOrBuilder>(
                  getDsRequest(),
                  getParentForChildren(),
                  isClean());
          dsRequest_ = null;
        }
        return dsRequestBuilder_;
      }
      /**
       * Copy-on-write: until bit 0x00008000 is set, ports_ may be the shared immutable empty list
       * or a list this builder does not own, so it is copied into a private ArrayList once; later
       * writes skip the copy. The bit means "ports_ is ours to mutate", not "ports is present".
       */
      private void ensurePortsIsMutable() {
        if (!((bitField0_ & 0x00008000) == 0x00008000)) {
          ports_ = new java.util.ArrayList<Integer>(ports_);
          bitField0_ |= 0x00008000;
         }
      }

      /**
       * Returns a read-only view, not a copy: callers cannot modify the builder's list, but the
       * view shows later adds and sets.
       */
      public java.util.List<Integer>
          getPortsList() {
        return java.util.Collections.unmodifiableList(ports_);
      }

      public int getPortsCount() {
        return ports_.size();
      }

      /**
       * Unboxes the stored Integer; an index outside 0 to count minus one throws
       * IndexOutOfBoundsException.
       */
      public int getPorts(int index) {
        return ports_.get(index);
      }

      /**
       * Only replaces an existing slot; to grow the list use addPorts.
       */
      public Builder setPorts(
          int index, int value) {
        ensurePortsIsMutable();
        ports_.set(index, value);
        onChanged();
        return this;
      }

      public Builder addPorts(int value) {
        ensurePortsIsMutable();
        ports_.add(value);
        onChanged();
        return this;
      }

      /**
       * AbstractMessageLite.Builder.addAll rejects null elements with NullPointerException, so no
       * null Integer reaches ports_.
       */
      public Builder addAllPorts(
          Iterable<? extends Integer> values) {
        ensurePortsIsMutable();
        AbstractMessageLite.Builder.addAll(values, ports_);
        onChanged();
        return this;
      }

      /**
       * Drops back to the shared empty list and clears the ownership bit, so the next add or set
       * copies again instead of mutating the shared instance.
       */
      public Builder clearPorts() {
        ports_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00008000);
        onChanged();
        return this;
      }

      public boolean hasDesktopInfo() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }

      public CChelperB2BProtocolData.DesktopInfo getDesktopInfo() {
        if (desktopInfoBuilder_ == null) {
          return desktopInfo_;
        } else {
          return desktopInfoBuilder_.getMessage();
        }
      }

      public Builder setDesktopInfo(CChelperB2BProtocolData.DesktopInfo value) {
        if (desktopInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          desktopInfo_ = value;

          onChanged();
        } else {
          desktopInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00010000;
        return this;
      }

      public Builder setDesktopInfo(
          CChelperB2BProtocolData.DesktopInfo.Builder builderForValue) {
        if (desktopInfoBuilder_ == null) {
          desktopInfo_ = builderForValue.build();

          onChanged();
        } else {
          desktopInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00010000;
        return this;
      }

      /**
       * Same merge rule as mergeDsRequest: merge into an existing non-default value, replace
       * otherwise, and mark the field present either way.
       */
      public Builder mergeDesktopInfo(CChelperB2BProtocolData.DesktopInfo value) {
        if (desktopInfoBuilder_ == null) {
          if (((bitField0_ & 0x00010000) == 0x00010000) &&
              desktopInfo_ != CChelperB2BProtocolData.DesktopInfo.getDefaultInstance()) {
            desktopInfo_ =
              CChelperB2BProtocolData.DesktopInfo.newBuilder(desktopInfo_).mergeFrom(value).buildPartial();
          } else {
            desktopInfo_ = value;
          }

          onChanged();
        } else {
          desktopInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00010000;
        return this;
      }

      public Builder clearDesktopInfo() {
        if (desktopInfoBuilder_ == null) {
          desktopInfo_ = CChelperB2BProtocolData.DesktopInfo.getDefaultInstance();

          onChanged();
        } else {
          desktopInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
      }

      public CChelperB2BProtocolData.DesktopInfo.Builder getDesktopInfoBuilder() {
        bitField0_ |= 0x00010000;

        onChanged();
        return getDesktopInfoFieldBuilder().getBuilder();
      }

      public CChelperB2BProtocolData.DesktopInfoOrBuilder getDesktopInfoOrBuilder() {
        if (desktopInfoBuilder_ != null) {
          return desktopInfoBuilder_.getMessageOrBuilder();
        } else {
          return desktopInfo_;
        }
      }

      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.DesktopInfo, CChelperB2BProtocolData.DesktopInfo.Builder, CChelperB2BProtocolData.DesktopInfoOrBuilder>
          getDesktopInfoFieldBuilder() {
        if (desktopInfoBuilder_ == null) {
          desktopInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.DesktopInfo, CChelperB2BProtocolData.DesktopInfo.Builder, CChelperB2BProtocolData.DesktopInfoOrBuilder>(
                  getDesktopInfo(),
                  getParentForChildren(),
                  isClean());
          desktopInfo_ = null;
        }
        return desktopInfoBuilder_;
      }

      public boolean hasDesktopEvent() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }

      public CChelperB2BProtocolData.DsEvent getDesktopEvent() {
        if (desktopEventBuilder_ == null) {
          return desktopEvent_;
        } else {
          return desktopEventBuilder_.getMessage();
        }
      }

      public Builder setDesktopEvent(CChelperB2BProtocolData.DsEvent value) {
        if (desktopEventBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          desktopEvent_ = value;

          onChanged();
        } else {
          desktopEventBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00020000;
        return this;
      }

      public Builder setDesktopEvent(
          CChelperB2BProtocolData.DsEvent.Builder builderForValue) {
        if (desktopEventBuilder_ == null) {
          desktopEvent_ = builderForValue.build();

          onChanged();
        } else {
          desktopEventBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00020000;
        return this;
      }

      /**
       * Same merge rule as mergeDsRequest, using presence bit 0x00020000.
       */
      public Builder mergeDesktopEvent(CChelperB2BProtocolData.DsEvent value) {
        if (desktopEventBuilder_ == null) {
          if (((bitField0_ & 0x00020000) == 0x00020000) &&
              desktopEvent_ != CChelperB2BProtocolData.DsEvent.getDefaultInstance()) {
            desktopEvent_ =
              CChelperB2BProtocolData.DsEvent.newBuilder(desktopEvent_).mergeFrom(value).buildPartial();
          } else {
            desktopEvent_ = value;
          }

          onChanged();
        } else {
          desktopEventBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00020000;
        return this;
      }

      /**
       * Clears presence bit 0x00020000; getDesktopEvent then returns the default instance.
       */
      public Builder clearDesktopEvent() {
        if (desktopEventBuilder_ == null) {
          desktopEvent_ = CChelperB2BProtocolData.DsEvent.getDefaultInstance();

          onChanged();
        } else {
          desktopEventBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
      }

      public CChelperB2BProtocolData.DsEvent.Builder getDesktopEventBuilder() {
        bitField0_ |= 0x00020000;

        onChanged();
        return getDesktopEventFieldBuilder().getBuilder();
      }

      public CChelperB2BProtocolData.DsEventOrBuilder getDesktopEventOrBuilder() {
        if (desktopEventBuilder_ != null) {
          return desktopEventBuilder_.getMessageOrBuilder();
        } else {
          return desktopEvent_;
        }
      }

      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.DsEvent, CChelperB2BProtocolData.DsEvent.Builder, CChelperB2BProtocolData.DsEventOrBuilder>
          getDesktopEventFieldBuilder() {
        if (desktopEventBuilder_ == null) {
          desktopEventBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.DsEvent, CChelperB2BProtocolData.DsEvent.Builder, CChelperB2BProtocolData.DsEventOrBuilder>(
                  getDesktopEvent(),
                  getParentForChildren(),
                  isClean());
          desktopEvent_ = null;
        }
        return desktopEventBuilder_;
      }
      /**
       * Same copy-on-write rule as ports, keyed on bit 0x00040000. The bit only says providers_ is
       * a private ArrayList, so it carries no presence meaning for a repeated field.
       */
      private void ensureProvidersIsMutable() {
        if (!((bitField0_ & 0x00040000) == 0x00040000)) {
          providers_ = new java.util.ArrayList<CChelperB2BProtocolData.Provider>(providers_);
          bitField0_ |= 0x00040000;
         }
      }

      /**
       * In plain mode the list is wrapped read-only; in builder mode the field builder produces
       * the list.
       */
      public java.util.List<CChelperB2BProtocolData.Provider> getProvidersList() {
        if (providersBuilder_ == null) {
          return java.util.Collections.unmodifiableList(providers_);
        } else {
          return providersBuilder_.getMessageList();
        }
      }

      public int getProvidersCount() {
        if (providersBuilder_ == null) {
          return providers_.size();
        } else {
          return providersBuilder_.getCount();
        }
      }

      public CChelperB2BProtocolData.Provider getProviders(int index) {
        if (providersBuilder_ == null) {
          return providers_.get(index);
        } else {
          return providersBuilder_.getMessage(index);
        }
      }

      public Builder setProviders(
          int index, CChelperB2BProtocolData.Provider value) {
        if (providersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureProvidersIsMutable();
          providers_.set(index, value);
          onChanged();
        } else {
          providersBuilder_.setMessage(index, value);
        }
        return this;
      }

      public Builder setProviders(
          int index, CChelperB2BProtocolData.Provider.Builder builderForValue) {
        if (providersBuilder_ == null) {
          ensureProvidersIsMutable();
          providers_.set(index, builderForValue.build());
          onChanged();
        } else {
          providersBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * Null is checked here only in plain mode; ensureProvidersIsMutable must run before the add
       * so the shared empty list is never modified.
       */
      public Builder addProviders(CChelperB2BProtocolData.Provider value) {
        if (providersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureProvidersIsMutable();
          providers_.add(value);
          onChanged();
        } else {
          providersBuilder_.addMessage(value);
        }
        return this;
      }

      public Builder addProviders(
          int index, CChelperB2BProtocolData.Provider value) {
        if (providersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureProvidersIsMutable();
          providers_.add(index, value);
          onChanged();
        } else {
          providersBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addProviders(
          CChelperB2BProtocolData.Provider.Builder builderForValue) {
        if (providersBuilder_ == null) {
          ensureProvidersIsMutable();
          providers_.add(builderForValue.build());
          onChanged();
        } else {
          providersBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addProviders(
          int index, CChelperB2BProtocolData.Provider.Builder builderForValue) {
        if (providersBuilder_ == null) {
          ensureProvidersIsMutable();
          providers_.add(index, builderForValue.build());
          onChanged();
        } else {
          providersBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      /**
       * In plain mode the values are appended to a private copy, with null elements rejected by
       * addAll.
       */
      public Builder addAllProviders(
          Iterable<? extends CChelperB2BProtocolData.Provider> values) {
        if (providersBuilder_ == null) {
          ensureProvidersIsMutable();
          AbstractMessageLite.Builder.addAll(values, providers_);
          onChanged();
        } else {
          providersBuilder_.addAllMessages(values);
        }
        return this;
      }

      public Builder clearProviders() {
        if (providersBuilder_ == null) {
          providers_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00040000);
          onChanged();
        } else {
          providersBuilder_.clear();
        }
        return this;
      }

      /**
       * Indexes follow List rules: removing shifts later elements down by one.
       */
      public Builder removeProviders(int index) {
        if (providersBuilder_ == null) {
          ensureProvidersIsMutable();
          providers_.remove(index);
          onChanged();
        } else {
          providersBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Forces builder mode even for a read, so afterwards providers_ is null and every call goes
       * through providersBuilder_.
       */
      public CChelperB2BProtocolData.Provider.Builder getProvidersBuilder(
          int index) {
        return getProvidersFieldBuilder().getBuilder(index);
      }

      public CChelperB2BProtocolData.ProviderOrBuilder getProvidersOrBuilder(
          int index) {
        if (providersBuilder_ == null) {
          return providers_.get(index);
        } else {
          return providersBuilder_.getMessageOrBuilder(index);
        }
      }

      public java.util.List<? extends CChelperB2BProtocolData.ProviderOrBuilder>
           getProvidersOrBuilderList() {
        if (providersBuilder_ != null) {
          return providersBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(providers_);
        }
      }

      /**
       * Appends a new default Provider and returns its builder; the element is in the list at
       * once, even if the builder is never edited.
       */
      public CChelperB2BProtocolData.Provider.Builder addProvidersBuilder() {
        return getProvidersFieldBuilder().addBuilder(
            CChelperB2BProtocolData.Provider.getDefaultInstance());
      }

      public CChelperB2BProtocolData.Provider.Builder addProvidersBuilder(
          int index) {
        return getProvidersFieldBuilder().addBuilder(
            index, CChelperB2BProtocolData.Provider.getDefaultInstance());
      }

      public java.util.List<CChelperB2BProtocolData.Provider.Builder>
           getProvidersBuilderList() {
        return getProvidersFieldBuilder().getBuilderList();
      }
      /**
       * Switches providers to builder mode for good. The mutability bit is handed over so the
       * RepeatedFieldBuilder knows whether it may change providers_ in place or must copy it
       * first. providers_ is then nulled, so every accessor above must check providersBuilder_
       * before touching the plain list.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder>
          getProvidersFieldBuilder() {
        if (providersBuilder_ == null) {
          providersBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder>(
                  providers_,
                  ((bitField0_ & 0x00040000) == 0x00040000),
                  getParentForChildren(),
                  isClean());
          providers_ = null;
        }
        return providersBuilder_;
      }

      /**
       * Reports bit 0x00080000 of bitField0_.
       */
      public boolean hasSystemInfo() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      public CChelperB2BProtocolData.SystemInfo getSystemInfo() {
        if (systemInfoBuilder_ == null) {
          return systemInfo_;
        } else {
          return systemInfoBuilder_.getMessage();
        }
      }
      public Builder setSystemInfo(CChelperB2BProtocolData.SystemInfo value) {
        if (systemInfoBuilder_ == null) {
          // Null is rejected here so a cleared or missing value is always the default instance,
          // never null.
          if (value == null) {
            throw new NullPointerException();
          }
          systemInfo_ = value;
          // onChanged tells the parent builder that this builder has changed, so any message it
          // built and cached earlier is not reused.
          onChanged();
        } else {
          systemInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00080000;
        return this;
      }
      public Builder setSystemInfo(
          CChelperB2BProtocolData.SystemInfo.Builder builderForValue) {
        if (systemInfoBuilder_ == null) {
          // The passed builder is built at once, so later changes to it do not reach this field.
          // build() throws if the value lacks required fields.
          systemInfo_ = builderForValue.build();
          onChanged();
        } else {
          systemInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00080000;
        return this;
      }
      public Builder mergeSystemInfo(CChelperB2BProtocolData.SystemInfo value) {
        if (systemInfoBuilder_ == null) {
          // A real merge happens only when the field is marked present and holds something other
          // than the shared default instance. Otherwise the incoming value replaces it, which has
          // the same result without copying an empty message.
          if (((bitField0_ & 0x00080000) == 0x00080000) &&
              systemInfo_ != CChelperB2BProtocolData.SystemInfo.getDefaultInstance()) {
            // buildPartial, not build, so a merged value that lacks required fields does not throw
            // here. That check is left to the final build of the enclosing message.
            systemInfo_ =
              CChelperB2BProtocolData.SystemInfo.newBuilder(systemInfo_).mergeFrom(value).buildPartial();
          } else {
            systemInfo_ = value;
          }
          onChanged();
        } else {
          systemInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00080000;
        return this;
      }
      public Builder clearSystemInfo() {
        if (systemInfoBuilder_ == null) {
          systemInfo_ = CChelperB2BProtocolData.SystemInfo.getDefaultInstance();
          onChanged();
        } else {
          systemInfoBuilder_.clear();
        }
        // Clearing resets the value and drops the present bit. A later merge then replaces the
        // value instead of merging into it.
        bitField0_ = (bitField0_ & ~0x00080000);
        return this;
      }
      /**
       * The field is marked present before the nested builder is returned. Even just asking for
       * the builder, with no edits, makes the field count as set.
       */
      public CChelperB2BProtocolData.SystemInfo.Builder getSystemInfoBuilder() {
        bitField0_ |= 0x00080000;
        onChanged();
        // This call moves the field into a SingleFieldBuilder for good. After that, set, merge and
        // clear all go through the field builder.
        return getSystemInfoFieldBuilder().getBuilder();
      }
      /**
       * Returns the live nested builder when one exists, so reading does not force a message to be
       * built.
       */
      public CChelperB2BProtocolData.SystemInfoOrBuilder getSystemInfoOrBuilder() {
        if (systemInfoBuilder_ != null) {
          return systemInfoBuilder_.getMessageOrBuilder();
        } else {
          return systemInfo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.SystemInfo, CChelperB2BProtocolData.SystemInfo.Builder, CChelperB2BProtocolData.SystemInfoOrBuilder> 
          getSystemInfoFieldBuilder() {
        if (systemInfoBuilder_ == null) {
          systemInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.SystemInfo, CChelperB2BProtocolData.SystemInfo.Builder, CChelperB2BProtocolData.SystemInfoOrBuilder>(
                  getSystemInfo(),
                  getParentForChildren(),
                  isClean());
          // After this the message lives only in systemInfoBuilder_. Every accessor checks
          // systemInfoBuilder_ first, so reading systemInfo_ directly from now on would give null.
          systemInfo_ = null;
        }
        return systemInfoBuilder_;
      }
      public boolean hasNetworkInfo() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      public CChelperB2BProtocolData.NetworkInfo getNetworkInfo() {
        if (networkInfoBuilder_ == null) {
          return networkInfo_;
        } else {
          return networkInfoBuilder_.getMessage();
        }
      }
      public Builder setNetworkInfo(CChelperB2BProtocolData.NetworkInfo value) {
        if (networkInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          networkInfo_ = value;
          onChanged();
        } else {
          networkInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00100000;
        return this;
      }
      public Builder setNetworkInfo(
          CChelperB2BProtocolData.NetworkInfo.Builder builderForValue) {
        if (networkInfoBuilder_ == null) {
          networkInfo_ = builderForValue.build();
          onChanged();
        } else {
          networkInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00100000;
        return this;
      }
      public Builder mergeNetworkInfo(CChelperB2BProtocolData.NetworkInfo value) {
        if (networkInfoBuilder_ == null) {
          if (((bitField0_ & 0x00100000) == 0x00100000) &&
              networkInfo_ != CChelperB2BProtocolData.NetworkInfo.getDefaultInstance()) {
            networkInfo_ =
              CChelperB2BProtocolData.NetworkInfo.newBuilder(networkInfo_).mergeFrom(value).buildPartial();
          } else {
            networkInfo_ = value;
          }
          onChanged();
        } else {
          networkInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00100000;
        return this;
      }
      public Builder clearNetworkInfo() {
        if (networkInfoBuilder_ == null) {
          networkInfo_ = CChelperB2BProtocolData.NetworkInfo.getDefaultInstance();
          onChanged();
        } else {
          networkInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00100000);
        return this;
      }
      public CChelperB2BProtocolData.NetworkInfo.Builder getNetworkInfoBuilder() {
        bitField0_ |= 0x00100000;
        onChanged();
        return getNetworkInfoFieldBuilder().getBuilder();
      }
      public CChelperB2BProtocolData.NetworkInfoOrBuilder getNetworkInfoOrBuilder() {
        if (networkInfoBuilder_ != null) {
          return networkInfoBuilder_.getMessageOrBuilder();
        } else {
          return networkInfo_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder> 
          getNetworkInfoFieldBuilder() {
        if (networkInfoBuilder_ == null) {
          networkInfoBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder>(
                  getNetworkInfo(),
                  getParentForChildren(),
                  isClean());
          networkInfo_ = null;
        }
        return networkInfoBuilder_;
      }
      public boolean hasSwitchProvider() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      public CChelperB2BProtocolData.SwitchProvider getSwitchProvider() {
        if (switchProviderBuilder_ == null) {
          return switchProvider_;
        } else {
          return switchProviderBuilder_.getMessage();
        }
      }
      public Builder setSwitchProvider(CChelperB2BProtocolData.SwitchProvider value) {
        if (switchProviderBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          switchProvider_ = value;
          onChanged();
        } else {
          switchProviderBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00200000;
        return this;
      }
      public Builder setSwitchProvider(
          CChelperB2BProtocolData.SwitchProvider.Builder builderForValue) {
        if (switchProviderBuilder_ == null) {
          switchProvider_ = builderForValue.build();
          onChanged();
        } else {
          switchProviderBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00200000;
        return this;
      }
      public Builder mergeSwitchProvider(CChelperB2BProtocolData.SwitchProvider value) {
        if (switchProviderBuilder_ == null) {
          if (((bitField0_ & 0x00200000) == 0x00200000) &&
              switchProvider_ != CChelperB2BProtocolData.SwitchProvider.getDefaultInstance()) {
            switchProvider_ =
              CChelperB2BProtocolData.SwitchProvider.newBuilder(switchProvider_).mergeFrom(value).buildPartial();
          } else {
            switchProvider_ = value;
          }
          onChanged();
        } else {
          switchProviderBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00200000;
        return this;
      }
      public Builder clearSwitchProvider() {
        if (switchProviderBuilder_ == null) {
          switchProvider_ = CChelperB2BProtocolData.SwitchProvider.getDefaultInstance();
          onChanged();
        } else {
          switchProviderBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00200000);
        return this;
      }
      public CChelperB2BProtocolData.SwitchProvider.Builder getSwitchProviderBuilder() {
        bitField0_ |= 0x00200000;
        onChanged();
        return getSwitchProviderFieldBuilder().getBuilder();
      }
      public CChelperB2BProtocolData.SwitchProviderOrBuilder getSwitchProviderOrBuilder() {
        if (switchProviderBuilder_ != null) {
          return switchProviderBuilder_.getMessageOrBuilder();
        } else {
          return switchProvider_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder> 
          getSwitchProviderFieldBuilder() {
        if (switchProviderBuilder_ == null) {
          switchProviderBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder>(
                  getSwitchProvider(),
                  getParentForChildren(),
                  isClean());
          switchProvider_ = null;
        }
        return switchProviderBuilder_;
      }
      public boolean hasSessionServer() {
        return ((bitField0_ & 0x00400000) == 0x00400000);
      }
      public CChelperB2BProtocolData.SessionServer getSessionServer() {
        if (sessionServerBuilder_ == null) {
          return sessionServer_;
        } else {
          return sessionServerBuilder_.getMessage();
        }
      }
      public Builder setSessionServer(CChelperB2BProtocolData.SessionServer value) {
        if (sessionServerBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          sessionServer_ = value;
          onChanged();
        } else {
          sessionServerBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00400000;
        return this;
      }
      public Builder setSessionServer(
          CChelperB2BProtocolData.SessionServer.Builder builderForValue) {
        if (sessionServerBuilder_ == null) {
          sessionServer_ = builderForValue.build();
          onChanged();
        } else {
          sessionServerBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00400000;
        return this;
      }
      public Builder mergeSessionServer(CChelperB2BProtocolData.SessionServer value) {
        if (sessionServerBuilder_ == null) {
          if (((bitField0_ & 0x00400000) == 0x00400000) &&
              sessionServer_ != CChelperB2BProtocolData.SessionServer.getDefaultInstance()) {
            sessionServer_ =
              CChelperB2BProtocolData.SessionServer.newBuilder(sessionServer_).mergeFrom(value).buildPartial();
          } else {
            sessionServer_ = value;
          }
          onChanged();
        } else {
          sessionServerBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00400000;
        return this;
      }
      public Builder clearSessionServer() {
        if (sessionServerBuilder_ == null) {
          sessionServer_ = CChelperB2BProtocolData.SessionServer.getDefaultInstance();
          onChanged();
        } else {
          sessionServerBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00400000);
        return this;
      }
      public CChelperB2BProtocolData.SessionServer.Builder getSessionServerBuilder() {
        bitField0_ |= 0x00400000;
        onChanged();
        return getSessionServerFieldBuilder().getBuilder();
      }
      public CChelperB2BProtocolData.SessionServerOrBuilder getSessionServerOrBuilder() {
        if (sessionServerBuilder_ != null) {
          return sessionServerBuilder_.getMessageOrBuilder();
        } else {
          return sessionServer_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.SessionServer, CChelperB2BProtocolData.SessionServer.Builder, CChelperB2BProtocolData.SessionServerOrBuilder> 
          getSessionServerFieldBuilder() {
        if (sessionServerBuilder_ == null) {
          sessionServerBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.SessionServer, CChelperB2BProtocolData.SessionServer.Builder, CChelperB2BProtocolData.SessionServerOrBuilder>(
                  getSessionServer(),
                  getParentForChildren(),
                  isClean());
          sessionServer_ = null;
        }
        return sessionServerBuilder_;
      }
      /**
       * Copy-on-write guard. Bit 0x00800000 set means files_ is an ArrayList this builder owns.
       * Clear means files_ may be the shared empty list or another list, and writing to it would
       * throw or change data held elsewhere. Every write to files_ must call this first.
       */
      private void ensureFilesIsMutable() {
        if (!((bitField0_ & 0x00800000) == 0x00800000)) {
          // Copying keeps the current elements in order. An empty list gives an empty ArrayList.
          files_ = new java.util.ArrayList<CChelperB2BProtocolData.File>(files_);
          bitField0_ |= 0x00800000;
         }
      }
      
      /**
       * The unmodifiable wrapper stops callers from changing files_ directly, which would skip
       * both ensureFilesIsMutable and onChanged.
       */
      public java.util.List<CChelperB2BProtocolData.File> getFilesList() {
        if (filesBuilder_ == null) {
          return java.util.Collections.unmodifiableList(files_);
        } else {
          return filesBuilder_.getMessageList();
        }
      }
      public int getFilesCount() {
        if (filesBuilder_ == null) {
          return files_.size();
        } else {
          return filesBuilder_.getCount();
        }
      }
      public CChelperB2BProtocolData.File getFiles(int index) {
        if (filesBuilder_ == null) {
          return files_.get(index);
        } else {
          return filesBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces an existing element. The index must already exist, so this cannot grow the list;
       * use addFiles for that.
       */
      public Builder setFiles(
          int index, CChelperB2BProtocolData.File value) {
        if (filesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFilesIsMutable();
          files_.set(index, value);
          onChanged();
        } else {
          filesBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setFiles(
          int index, CChelperB2BProtocolData.File.Builder builderForValue) {
        if (filesBuilder_ == null) {
          ensureFilesIsMutable();
          files_.set(index, builderForValue.build());
          onChanged();
        } else {
          filesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addFiles(CChelperB2BProtocolData.File value) {
        if (filesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFilesIsMutable();
          files_.add(value);
          onChanged();
        } else {
          filesBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addFiles(
          int index, CChelperB2BProtocolData.File value) {
        if (filesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFilesIsMutable();
          files_.add(index, value);
          onChanged();
        } else {
          filesBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addFiles(
          CChelperB2BProtocolData.File.Builder builderForValue) {
        if (filesBuilder_ == null) {
          ensureFilesIsMutable();
          files_.add(builderForValue.build());
          onChanged();
        } else {
          filesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addFiles(
          int index, CChelperB2BProtocolData.File.Builder builderForValue) {
        if (filesBuilder_ == null) {
          ensureFilesIsMutable();
          files_.add(index, builderForValue.build());
          onChanged();
        } else {
          filesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Elements are appended after the existing ones in iteration order. An empty iterable still
       * marks the builder changed.
       */
      public Builder addAllFiles(
          java.lang.Iterable<? extends CChelperB2BProtocolData.File> values) {
        if (filesBuilder_ == null) {
          ensureFilesIsMutable();
          AbstractMessageLite.Builder.addAll(values, files_);
          onChanged();
        } else {
          filesBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Going back to the shared empty list means the ownership bit must also be cleared.
       * Otherwise the next add would try to write to the immutable list.
       */
      public Builder clearFiles() {
        if (filesBuilder_ == null) {
          files_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00800000);
          onChanged();
        } else {
          filesBuilder_.clear();
        }
        return this;
      }
      /**
       * Index rules follow java.util.List: an index outside 0..count-1 throws and the list is left
       * as it was.
       */
      public Builder removeFiles(int index) {
        if (filesBuilder_ == null) {
          ensureFilesIsMutable();
          files_.remove(index);
          onChanged();
        } else {
          filesBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Asking for an element builder converts the whole list to a RepeatedFieldBuilder, even if
       * the caller only reads.
       */
      public CChelperB2BProtocolData.File.Builder getFilesBuilder(
          int index) {
        return getFilesFieldBuilder().getBuilder(index);
      }
      public CChelperB2BProtocolData.FileOrBuilder getFilesOrBuilder(
          int index) {
        if (filesBuilder_ == null) {
          return files_.get(index);  } else {
          return filesBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends CChelperB2BProtocolData.FileOrBuilder> 
           getFilesOrBuilderList() {
        if (filesBuilder_ != null) {
          return filesBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(files_);
        }
      }
      /**
       * The new element starts as a default File and is appended at the end. The index form
       * inserts it at that position instead.
       */
      public CChelperB2BProtocolData.File.Builder addFilesBuilder() {
        return getFilesFieldBuilder().addBuilder(
            CChelperB2BProtocolData.File.getDefaultInstance());
      }
      public CChelperB2BProtocolData.File.Builder addFilesBuilder(
          int index) {
        return getFilesFieldBuilder().addBuilder(
            index, CChelperB2BProtocolData.File.getDefaultInstance());
      }
      public java.util.List<CChelperB2BProtocolData.File.Builder> 
           getFilesBuilderList() {
        return getFilesFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          CChelperB2BProtocolData.File, CChelperB2BProtocolData.File.Builder, CChelperB2BProtocolData.FileOrBuilder> 
          getFilesFieldBuilder() {
        if (filesBuilder_ == null) {
          // The ownership bit is passed along so the repeated field builder knows whether it may
          // change the list it is handed or must copy it first.
          filesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              CChelperB2BProtocolData.File, CChelperB2BProtocolData.File.Builder, CChelperB2BProtocolData.FileOrBuilder>(
                  files_,
                  ((bitField0_ & 0x00800000) == 0x00800000),
                  getParentForChildren(),
                  isClean());
          // From here on the list lives only inside filesBuilder_. Every accessor checks
          // filesBuilder_ before touching files_, because files_ is now null.
          files_ = null;
        }
        return filesBuilder_;
      }
      
      /**
       * Reports only bit 0x01000000 of bitField0_.
       */
      public boolean hasFileContent() {
        return ((bitField0_ & 0x01000000) == 0x01000000);
      }
      @Override
      public CChelperB2BProtocolData.FileContent getFileContent() {
        // Reads whichever form is live. Before any builder is requested this is the plain field,
        // which starts as the default instance and so is never null.
        if (fileContentBuilder_ == null) {
          return fileContent_;
        } else {
          return fileContentBuilder_.getMessage();
        }
      }
      public SignalProtocol.Builder setFileContent(CChelperB2BProtocolData.FileContent value) {
        if (fileContentBuilder_ == null) {
          // Null is rejected only on the plain-field path. With a field builder present, the value
          // is handed to setMessage as is.
          if (value == null) {
            throw new NullPointerException();
          }
          fileContent_ = value;
          onChanged();
        } else {
          fileContentBuilder_.setMessage(value);
        }
        // The presence bit is set even when value equals the default instance. Presence is tracked
        // by the bit, not by the contents.
        bitField0_ |= 0x01000000;
        return this;
      }
      public SignalProtocol.Builder setFileContent(
          CChelperB2BProtocolData.FileContent.Builder builderForValue) {
        if (fileContentBuilder_ == null) {
          // build() takes a snapshot, so later edits to builderForValue do not reach this field.
          fileContent_ = builderForValue.build();
          onChanged();
        } else {
          fileContentBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x01000000;
        return this;
      }
      public SignalProtocol.Builder mergeFileContent(CChelperB2BProtocolData.FileContent value) {
        if (fileContentBuilder_ == null) {
          // Merge only when the field is marked present and holds something other than the shared
          // default instance. Otherwise the incoming value replaces it wholesale. The test is
          // identity (!=), so a present but empty non-default instance still takes the merge
          // branch, which gives the same contents.
          if (((bitField0_ & 0x01000000) == 0x01000000) &&
              fileContent_ != CChelperB2BProtocolData.FileContent.getDefaultInstance()) {
            // buildPartial is used so that merging does not fail on sub-fields that are still
            // unset. For example, current {a=1} merged with {b=2} gives {a=1, b=2}, and a field
            // set in both takes the incoming value.
            fileContent_ =
              CChelperB2BProtocolData.FileContent.newBuilder(fileContent_).mergeFrom(value).buildPartial();
          } else {
            fileContent_ = value;
          }
          onChanged();
        } else {
          fileContentBuilder_.mergeFrom(value);
        }
        // Presence is set even when the merged value is empty, so hasXxx-style checks report true
        // afterwards.
        bitField0_ |= 0x01000000;
        return this;
      }
      public SignalProtocol.Builder clearFileContent() {
        if (fileContentBuilder_ == null) {
          // Reset to the default instance rather than null, so getFileContent keeps returning a
          // message after clearing.
          fileContent_ = CChelperB2BProtocolData.FileContent.getDefaultInstance();
          onChanged();
        } else {
          fileContentBuilder_.clear();
        }
        // Clears only this field's bit. For example, 0x03000000 & ~0x01000000 leaves 0x02000000,
        // so fileTransferLogin stays present.
        bitField0_ = (bitField0_ & ~0x01000000);
        return this;
      }
      public CChelperB2BProtocolData.FileContent.Builder getFileContentBuilder() {
        // Asking for a nested builder marks the field present before any edit is made. A caller
        // that fetches the builder and changes nothing still leaves the bit set.
        bitField0_ |= 0x01000000;
        onChanged();
        // From here on fileContent_ is null, and reads go through fileContentBuilder_.
        return getFileContentFieldBuilder().getBuilder();
      }
      @Override
      public CChelperB2BProtocolData.FileContentOrBuilder getFileContentOrBuilder() {
        // Returns the live builder view when one exists, so callers can read without forcing a
        // build.
        if (fileContentBuilder_ != null) {
          return fileContentBuilder_.getMessageOrBuilder();
        } else {
          return fileContent_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.FileContent, CChelperB2BProtocolData.FileContent.Builder, CChelperB2BProtocolData.FileContentOrBuilder>
          getFileContentFieldBuilder() {
        // The field builder is created at most once. It is seeded with the current value, so
        // nothing set earlier is lost. It is linked to this builder through getParentForChildren()
        // so that nested edits propagate change notifications upward.
        if (fileContentBuilder_ == null) {
          fileContentBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperB2BProtocolData.FileContent, CChelperB2BProtocolData.FileContent.Builder, CChelperB2BProtocolData.FileContentOrBuilder>(
                  getFileContent(),
                  getParentForChildren(),
                  isClean());
          // Dropping the plain copy keeps the field builder as the single holder of the value. Any
          // code that reads fileContent_ directly after this point sees null, not the current
          // value.
          fileContent_ = null;
        }
        return fileContentBuilder_;
      }
      @Override
      public boolean hasFileTransferLogin() {
        // Only the bit is consulted. A field set to an empty message still counts as present.
        return (((bitField0_ & 0x02000000) == 0x02000000));
      }
      @Override
      public CChelperFileTransferProtocol.FileTransferLogin getFileTransferLogin() {
        if (fileTransferLoginBuilder_ == null) {
          return fileTransferLogin_;
        } else {
          return fileTransferLoginBuilder_.getMessage();
        }
      }
      public SignalProtocol.Builder setFileTransferLogin(CChelperFileTransferProtocol.FileTransferLogin value) {
        if (fileTransferLoginBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          fileTransferLogin_ = value;
          onChanged();
        } else {
          fileTransferLoginBuilder_.setMessage(value);
        }
        bitField0_ |= 0x02000000;
        return this;
      }
      public SignalProtocol.Builder setFileTransferLogin(
          CChelperFileTransferProtocol.FileTransferLogin.Builder builderForValue) {
        if (fileTransferLoginBuilder_ == null) {
          fileTransferLogin_ = builderForValue.build();
          onChanged();
        } else {
          fileTransferLoginBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x02000000;
        return this;
      }
      public SignalProtocol.Builder mergeFileTransferLogin(CChelperFileTransferProtocol.FileTransferLogin value) {
        if (fileTransferLoginBuilder_ == null) {
          // Merges into the existing login only when it is marked present and is not the default
          // instance. Otherwise the incoming value is taken as is.
          if (((bitField0_ & 0x02000000) == 0x02000000) &&
              fileTransferLogin_ != CChelperFileTransferProtocol.FileTransferLogin.getDefaultInstance()) {
            fileTransferLogin_ =
              CChelperFileTransferProtocol.FileTransferLogin.newBuilder(fileTransferLogin_).mergeFrom(value).buildPartial();
          } else {
            fileTransferLogin_ = value;
          }
          onChanged();
        } else {
          fileTransferLoginBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x02000000;
        return this;
      }
      public SignalProtocol.Builder clearFileTransferLogin() {
        if (fileTransferLoginBuilder_ == null) {
          fileTransferLogin_ = CChelperFileTransferProtocol.FileTransferLogin.getDefaultInstance();
          onChanged();
        } else {
          fileTransferLoginBuilder_.clear();
        }
        // Clears bit 0x02000000 only; the other payload bits are untouched.
        bitField0_ = (bitField0_ & ~0x02000000);
        return this;
      }
      public CChelperFileTransferProtocol.FileTransferLogin.Builder getFileTransferLoginBuilder() {
        // Fetching the builder marks fileTransferLogin present even if nothing is then changed.
        bitField0_ |= 0x02000000;
        onChanged();
        return getFileTransferLoginFieldBuilder().getBuilder();
      }
      @Override
      public CChelperFileTransferProtocol.FileTransferLoginOrBuilder getFileTransferLoginOrBuilder() {
        if (fileTransferLoginBuilder_ != null) {
          return fileTransferLoginBuilder_.getMessageOrBuilder();
        } else {
          return fileTransferLogin_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperFileTransferProtocol.FileTransferLogin, CChelperFileTransferProtocol.FileTransferLogin.Builder, CChelperFileTransferProtocol.FileTransferLoginOrBuilder>
          getFileTransferLoginFieldBuilder() {
        if (fileTransferLoginBuilder_ == null) {
          fileTransferLoginBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperFileTransferProtocol.FileTransferLogin, CChelperFileTransferProtocol.FileTransferLogin.Builder, CChelperFileTransferProtocol.FileTransferLoginOrBuilder>(
                  getFileTransferLogin(),
                  getParentForChildren(),
                  isClean());
          // After this, fileTransferLogin_ stays null and all access goes through
          // fileTransferLoginBuilder_.
          fileTransferLogin_ = null;
        }
        return fileTransferLoginBuilder_;
      }
      @Override
      public boolean hasFileTransferLoginReturn() {
        return (((bitField0_ & 0x04000000) == 0x04000000));
      }
      @Override
      public CChelperFileTransferProtocol.FileTransferLoginReturn getFileTransferLoginReturn() {
        if (fileTransferLoginReturnBuilder_ == null) {
          return fileTransferLoginReturn_;
        } else {
          return fileTransferLoginReturnBuilder_.getMessage();
        }
      }
      public SignalProtocol.Builder setFileTransferLoginReturn(CChelperFileTransferProtocol.FileTransferLoginReturn value) {
        if (fileTransferLoginReturnBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          fileTransferLoginReturn_ = value;
          onChanged();
        } else {
          fileTransferLoginReturnBuilder_.setMessage(value);
        }
        bitField0_ |= 0x04000000;
        return this;
      }
      public SignalProtocol.Builder setFileTransferLoginReturn(
          CChelperFileTransferProtocol.FileTransferLoginReturn.Builder builderForValue) {
        if (fileTransferLoginReturnBuilder_ == null) {
          fileTransferLoginReturn_ = builderForValue.build();
          onChanged();
        } else {
          fileTransferLoginReturnBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x04000000;
        return this;
      }
      public SignalProtocol.Builder mergeFileTransferLoginReturn(CChelperFileTransferProtocol.FileTransferLoginReturn value) {
        if (fileTransferLoginReturnBuilder_ == null) {
          // Merge or replace is decided the same way as for fileContent: merge only when present
          // and not the default instance.
          if (((bitField0_ & 0x04000000) == 0x04000000) &&
              fileTransferLoginReturn_ != CChelperFileTransferProtocol.FileTransferLoginReturn.getDefaultInstance()) {
            fileTransferLoginReturn_ =
              CChelperFileTransferProtocol.FileTransferLoginReturn.newBuilder(fileTransferLoginReturn_).mergeFrom(value).buildPartial();
          } else {
            fileTransferLoginReturn_ = value;
          }
          onChanged();
        } else {
          fileTransferLoginReturnBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x04000000;
        return this;
      }
      public SignalProtocol.Builder clearFileTransferLoginReturn() {
        if (fileTransferLoginReturnBuilder_ == null) {
          fileTransferLoginReturn_ = CChelperFileTransferProtocol.FileTransferLoginReturn.getDefaultInstance();
          onChanged();
        } else {
          fileTransferLoginReturnBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x04000000);
        return this;
      }
      public CChelperFileTransferProtocol.FileTransferLoginReturn.Builder getFileTransferLoginReturnBuilder() {
        // Marks fileTransferLoginReturn present as a side effect of handing out the builder.
        bitField0_ |= 0x04000000;
        onChanged();
        return getFileTransferLoginReturnFieldBuilder().getBuilder();
      }
      @Override
      public CChelperFileTransferProtocol.FileTransferLoginReturnOrBuilder getFileTransferLoginReturnOrBuilder() {
        if (fileTransferLoginReturnBuilder_ != null) {
          return fileTransferLoginReturnBuilder_.getMessageOrBuilder();
        } else {
          return fileTransferLoginReturn_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperFileTransferProtocol.FileTransferLoginReturn, CChelperFileTransferProtocol.FileTransferLoginReturn.Builder, CChelperFileTransferProtocol.FileTransferLoginReturnOrBuilder>
          getFileTransferLoginReturnFieldBuilder() {
        if (fileTransferLoginReturnBuilder_ == null) {
          fileTransferLoginReturnBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperFileTransferProtocol.FileTransferLoginReturn, CChelperFileTransferProtocol.FileTransferLoginReturn.Builder, CChelperFileTransferProtocol.FileTransferLoginReturnOrBuilder>(
                  getFileTransferLoginReturn(),
                  getParentForChildren(),
                  isClean());
          // The plain field is nulled once the field builder takes over.
          fileTransferLoginReturn_ = null;
        }
        return fileTransferLoginReturnBuilder_;
      }
      @Override
      public boolean hasFileTransferData() {
        return (((bitField0_ & 0x08000000) == 0x08000000));
      }
      @Override
      public CChelperFileTransferProtocol.FileTransferData getFileTransferData() {
        if (fileTransferDataBuilder_ == null) {
          return fileTransferData_;
        } else {
          return fileTransferDataBuilder_.getMessage();
        }
      }
      public SignalProtocol.Builder setFileTransferData(CChelperFileTransferProtocol.FileTransferData value) {
        if (fileTransferDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          fileTransferData_ = value;
          onChanged();
        } else {
          fileTransferDataBuilder_.setMessage(value);
        }
        bitField0_ |= 0x08000000;
        return this;
      }
      public SignalProtocol.Builder setFileTransferData(
          CChelperFileTransferProtocol.FileTransferData.Builder builderForValue) {
        if (fileTransferDataBuilder_ == null) {
          fileTransferData_ = builderForValue.build();
          onChanged();
        } else {
          fileTransferDataBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x08000000;
        return this;
      }
      public SignalProtocol.Builder mergeFileTransferData(CChelperFileTransferProtocol.FileTransferData value) {
        if (fileTransferDataBuilder_ == null) {
          // Merge or replace is decided the same way as for fileContent: merge only when present
          // and not the default instance.
          if (((bitField0_ & 0x08000000) == 0x08000000) &&
              fileTransferData_ != CChelperFileTransferProtocol.FileTransferData.getDefaultInstance()) {
            fileTransferData_ =
              CChelperFileTransferProtocol.FileTransferData.newBuilder(fileTransferData_).mergeFrom(value).buildPartial();
          } else {
            fileTransferData_ = value;
          }
          onChanged();
        } else {
          fileTransferDataBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x08000000;
        return this;
      }
      public SignalProtocol.Builder clearFileTransferData() {
        if (fileTransferDataBuilder_ == null) {
          fileTransferData_ = CChelperFileTransferProtocol.FileTransferData.getDefaultInstance();
          onChanged();
        } else {
          fileTransferDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x08000000);
        return this;
      }
      public CChelperFileTransferProtocol.FileTransferData.Builder getFileTransferDataBuilder() {
        // Marks fileTransferData present as a side effect of handing out the builder.
        bitField0_ |= 0x08000000;
        onChanged();
        return getFileTransferDataFieldBuilder().getBuilder();
      }
      @Override
      public CChelperFileTransferProtocol.FileTransferDataOrBuilder getFileTransferDataOrBuilder() {
        if (fileTransferDataBuilder_ != null) {
          return fileTransferDataBuilder_.getMessageOrBuilder();
        } else {
          return fileTransferData_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperFileTransferProtocol.FileTransferData, CChelperFileTransferProtocol.FileTransferData.Builder, CChelperFileTransferProtocol.FileTransferDataOrBuilder>
          getFileTransferDataFieldBuilder() {
        if (fileTransferDataBuilder_ == null) {
          fileTransferDataBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperFileTransferProtocol.FileTransferData, CChelperFileTransferProtocol.FileTransferData.Builder, CChelperFileTransferProtocol.FileTransferDataOrBuilder>(
                  getFileTransferData(),
                  getParentForChildren(),
                  isClean());
          // The plain field is nulled once the field builder takes over.
          fileTransferData_ = null;
        }
        return fileTransferDataBuilder_;
      }
      @Override
      public boolean hasFileSendRequest() {
        return (((bitField0_ & 0x10000000) == 0x10000000));
      }
      @Override
      public CChelperFileTransferProtocol.FileSendRequest getFileSendRequest() {
        if (fileSendRequestBuilder_ == null) {
          return fileSendRequest_;
        } else {
          return fileSendRequestBuilder_.getMessage();
        }
      }
      public SignalProtocol.Builder setFileSendRequest(CChelperFileTransferProtocol.FileSendRequest value) {
        if (fileSendRequestBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          fileSendRequest_ = value;
          onChanged();
        } else {
          fileSendRequestBuilder_.setMessage(value);
        }
        bitField0_ |= 0x10000000;
        return this;
      }
      public SignalProtocol.Builder setFileSendRequest(
          CChelperFileTransferProtocol.FileSendRequest.Builder builderForValue) {
        if (fileSendRequestBuilder_ == null) {
          fileSendRequest_ = builderForValue.build();
          onChanged();
        } else {
          fileSendRequestBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x10000000;
        return this;
      }
      public SignalProtocol.Builder mergeFileSendRequest(CChelperFileTransferProtocol.FileSendRequest value) {
        if (fileSendRequestBuilder_ == null) {
          // Merge or replace is decided the same way as for fileContent: merge only when present
          // and not the default instance.
          if (((bitField0_ & 0x10000000) == 0x10000000) &&
              fileSendRequest_ != CChelperFileTransferProtocol.FileSendRequest.getDefaultInstance()) {
            fileSendRequest_ =
              CChelperFileTransferProtocol.FileSendRequest.newBuilder(fileSendRequest_).mergeFrom(value).buildPartial();
          } else {
            fileSendRequest_ = value;
          }
          onChanged();
        } else {
          fileSendRequestBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x10000000;
        return this;
      }
      public SignalProtocol.Builder clearFileSendRequest() {
        if (fileSendRequestBuilder_ == null) {
          fileSendRequest_ = CChelperFileTransferProtocol.FileSendRequest.getDefaultInstance();
          onChanged();
        } else {
          fileSendRequestBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x10000000);
        return this;
      }
      public CChelperFileTransferProtocol.FileSendRequest.Builder getFileSendRequestBuilder() {
        // Marks fileSendRequest present as a side effect of handing out the builder.
        bitField0_ |= 0x10000000;
        onChanged();
        return getFileSendRequestFieldBuilder().getBuilder();
      }
      @Override
      public CChelperFileTransferProtocol.FileSendRequestOrBuilder getFileSendRequestOrBuilder() {
        if (fileSendRequestBuilder_ != null) {
          return fileSendRequestBuilder_.getMessageOrBuilder();
        } else {
          return fileSendRequest_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperFileTransferProtocol.FileSendRequest, CChelperFileTransferProtocol.FileSendRequest.Builder, CChelperFileTransferProtocol.FileSendRequestOrBuilder>
          getFileSendRequestFieldBuilder() {
        if (fileSendRequestBuilder_ == null) {
          fileSendRequestBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperFileTransferProtocol.FileSendRequest, CChelperFileTransferProtocol.FileSendRequest.Builder, CChelperFileTransferProtocol.FileSendRequestOrBuilder>(
                  getFileSendRequest(),
                  getParentForChildren(),
                  isClean());
          // The plain field is nulled once the field builder takes over.
          fileSendRequest_ = null;
        }
        return fileSendRequestBuilder_;
      }
      @Override
      public boolean hasFileSendRespond() {
        // Only the bit is consulted, not the contents of fileSendRespond_.
        return (((bitField0_ & 0x20000000) == 0x20000000));
      }
      @Override
      public CChelperFileTransferProtocol.FileSendRespond getFileSendRespond() {
        // Reads the plain field until a field builder exists, then reads from the builder.
        if (fileSendRespondBuilder_ == null) {
          return fileSendRespond_;
        } else {
          return fileSendRespondBuilder_.getMessage();
        }
      }
      public Builder setFileSendRespond(CChelperFileTransferProtocol.FileSendRespond value) {
        if (fileSendRespondBuilder_ == null) {
          // A null message is rejected here rather than stored, so the plain field never holds
          // null before a field builder exists.
          if (value == null) {
            throw new NullPointerException();
          }
          fileSendRespond_ = value;
          onChanged();
        } else {
          fileSendRespondBuilder_.setMessage(value);
        }
        // Bit 29 (0x20000000) records presence of file_send_respond. It is set even when the value
        // equals the default instance.
        bitField0_ |= 0x20000000;
        return this;
      }
      public Builder setFileSendRespond(
          CChelperFileTransferProtocol.FileSendRespond.Builder builderForValue) {
        if (fileSendRespondBuilder_ == null) {
          // build() on the nested builder fails if the nested message is missing required fields.
          // Merges use buildPartial and skip that check.
          fileSendRespond_ = builderForValue.build();
          onChanged();
        } else {
          fileSendRespondBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x20000000;
        return this;
      }
      public Builder mergeFileSendRespond(CChelperFileTransferProtocol.FileSendRespond value) {
        if (fileSendRespondBuilder_ == null) {
          // Merge only into a value that is both marked present and not the shared default
          // instance. Otherwise the incoming message simply replaces it, and the default instance
          // itself is never modified.
          if (((bitField0_ & 0x20000000) == 0x20000000) &&
              fileSendRespond_ != CChelperFileTransferProtocol.FileSendRespond.getDefaultInstance()) {
            fileSendRespond_ =
              CChelperFileTransferProtocol.FileSendRespond.newBuilder(fileSendRespond_).mergeFrom(value).buildPartial();
          } else {
            fileSendRespond_ = value;
          }
          onChanged();
        } else {
          fileSendRespondBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x20000000;
        return this;
      }
      public Builder clearFileSendRespond() {
        if (fileSendRespondBuilder_ == null) {
          fileSendRespond_ = CChelperFileTransferProtocol.FileSendRespond.getDefaultInstance();
          onChanged();
        } else {
          fileSendRespondBuilder_.clear();
        }
        // Clearing drops the presence bit as well as resetting the value, so has... reports false
        // afterwards.
        bitField0_ = (bitField0_ & ~0x20000000);
        return this;
      }
      /**
       * Asking for the nested builder marks the field present, even if the caller never changes
       * anything in it.
       */
      public CChelperFileTransferProtocol.FileSendRespond.Builder getFileSendRespondBuilder() {
        bitField0_ |= 0x20000000;
        onChanged();
        return getFileSendRespondFieldBuilder().getBuilder();
      }
      @Override
      public CChelperFileTransferProtocol.FileSendRespondOrBuilder getFileSendRespondOrBuilder() {
        // Returns the live nested builder when one exists, otherwise the stored immutable message.
        if (fileSendRespondBuilder_ != null) {
          return fileSendRespondBuilder_.getMessageOrBuilder();
        } else {
          return fileSendRespond_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperFileTransferProtocol.FileSendRespond, CChelperFileTransferProtocol.FileSendRespond.Builder, CChelperFileTransferProtocol.FileSendRespondOrBuilder>
          getFileSendRespondFieldBuilder() {
        if (fileSendRespondBuilder_ == null) {
          // The nested builder is seeded with the current value and linked to this builder as its
          // parent, so edits made through it reach this builder.
          fileSendRespondBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperFileTransferProtocol.FileSendRespond, CChelperFileTransferProtocol.FileSendRespond.Builder, CChelperFileTransferProtocol.FileSendRespondOrBuilder>(
                  getFileSendRespond(),
                  getParentForChildren(),
                  isClean());
          // Once the field builder exists it owns the value, so the plain field is nulled. Every
          // accessor checks the builder first and must keep doing so.
          fileSendRespond_ = null;
        }
        return fileSendRespondBuilder_;
      }
      @Override
      public boolean hasFileTransferNotify() {
        return ((bitField0_ & 0x40000000) == 0x40000000);
      }
      @Override
      public CChelperFileTransferProtocol.FileTransferNotify getFileTransferNotify() {
        // The plain field is null once a field builder exists, so the value must come from that
        // builder.
        if (fileTransferNotifyBuilder_ == null) {
          return fileTransferNotify_;
        } else {
          return fileTransferNotifyBuilder_.getMessage();
        }
      }
      public Builder setFileTransferNotify(CChelperFileTransferProtocol.FileTransferNotify value) {
        if (fileTransferNotifyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          fileTransferNotify_ = value;
          onChanged();
        } else {
          fileTransferNotifyBuilder_.setMessage(value);
        }
        // Bit 30 (0x40000000) records presence of file_transfer_notify, and hasFileTransferNotify
        // reads only this bit.
        bitField0_ |= 0x40000000;
        return this;
      }
      public Builder setFileTransferNotify(
          CChelperFileTransferProtocol.FileTransferNotify.Builder builderForValue) {
        if (fileTransferNotifyBuilder_ == null) {
          fileTransferNotify_ = builderForValue.build();
          onChanged();
        } else {
          fileTransferNotifyBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x40000000;
        return this;
      }
      public Builder mergeFileTransferNotify(CChelperFileTransferProtocol.FileTransferNotify value) {
        if (fileTransferNotifyBuilder_ == null) {
          // Same merge rule as file_send_respond: merge into a present, non-default value,
          // otherwise take the incoming message as is.
          if (((bitField0_ & 0x40000000) == 0x40000000) &&
              fileTransferNotify_ != CChelperFileTransferProtocol.FileTransferNotify.getDefaultInstance()) {
            fileTransferNotify_ =
              CChelperFileTransferProtocol.FileTransferNotify.newBuilder(fileTransferNotify_).mergeFrom(value).buildPartial();
          } else {
            fileTransferNotify_ = value;
          }
          onChanged();
        } else {
          fileTransferNotifyBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x40000000;
        return this;
      }
      public Builder clearFileTransferNotify() {
        if (fileTransferNotifyBuilder_ == null) {
          fileTransferNotify_ = CChelperFileTransferProtocol.FileTransferNotify.getDefaultInstance();
          onChanged();
        } else {
          fileTransferNotifyBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x40000000);
        return this;
      }
      public CChelperFileTransferProtocol.FileTransferNotify.Builder getFileTransferNotifyBuilder() {
        bitField0_ |= 0x40000000;
        onChanged();
        return getFileTransferNotifyFieldBuilder().getBuilder();
      }
      @Override
      public CChelperFileTransferProtocol.FileTransferNotifyOrBuilder getFileTransferNotifyOrBuilder() {
        if (fileTransferNotifyBuilder_ != null) {
          return fileTransferNotifyBuilder_.getMessageOrBuilder();
        } else {
          return fileTransferNotify_;
        }
      }
      private com.google.protobuf.SingleFieldBuilder<
          CChelperFileTransferProtocol.FileTransferNotify, CChelperFileTransferProtocol.FileTransferNotify.Builder, CChelperFileTransferProtocol.FileTransferNotifyOrBuilder>
          getFileTransferNotifyFieldBuilder() {
        if (fileTransferNotifyBuilder_ == null) {
          fileTransferNotifyBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CChelperFileTransferProtocol.FileTransferNotify, CChelperFileTransferProtocol.FileTransferNotify.Builder, CChelperFileTransferProtocol.FileTransferNotifyOrBuilder>(
                  getFileTransferNotify(),
                  getParentForChildren(),
                  isClean());
          // As for file_send_respond, the field builder now owns the value and the plain field is
          // left null.
          fileTransferNotify_ = null;
        }
        return fileTransferNotifyBuilder_;
      }
      
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
		}
	}
}
