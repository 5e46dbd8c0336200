package com.zalnolio.cchelper.b2b.protos;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;
import java.util.Collections;
import java.util.List;

public final class CChelperB2BProtocol {

	private static final Descriptors.Descriptor internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_com_zalnolio_cchelper_b2b_protos_SignalProtocol_fieldAccessorTable;

	private static Descriptors.FileDescriptor descriptor;
	static {
		java.lang.String[] descriptorData = {"\n\u001acutecomm_b2b_message.proto\u0012 com.cutecomm.cchelper.b2b.protos\u001a\u001fcutecomm_b2b_message_data.proto\u001a\u001ccutecomm_file_transfer.proto\"\u00e1\u000e\n\u000eSignalProtocol\u0012\f\n\u0004type\u0018\u0001 \u0002(\u0005\u0012\u000f\n\u0007version\u0018\u0002 \u0002(\u0005\u0012\u0017\n\u000bdata_length\u0018\u0003 \u0001(\u0005:\u0002-1\u0012\u0013\n\u000bdata_string\u0018\u0004 \u0001(\t\u0012\u0012\n\ndata_bytes\u0018\u0005 \u0001(\f\u0012\u0010\n\bdata_int\u0018\u0006 \u0001(\u0005\u0012<\n\u0007graphic\u0018\u0007 \u0001(\u000b2+.com.cutecomm.cchelper.b2b.protos.DsGraphic\u0012G\n\u000eprovider_login\u0018\b \u0001(\u000b2/.com.cutecomm.cchelper.b2b.protos.ProviderLogin\u0012V\n\u0016pr",
				"ovider_login_respond\u0018\t \u0001(\u000b26.com.cutecomm.cchelper.b2b.protos.ProviderLoginRespond\u0012?\n\nuser_login\u0018\n \u0001(\u000b2+.com.cutecomm.cchelper.b2b.protos.UserLogin\u0012N\n\u0012user_login_respond\u0018\u000b \u0001(\u000b22.com.cutecomm.cchelper.b2b.protos.UserLoginRespond\u0012C\n\fuser_request\u0018\f \u0001(\u000b2-.com.cutecomm.cchelper.b2b.protos.UserRequest\u0012I\n\u000frequest_success\u0018\r \u0001(\u000b20.com.cutecomm.cchelper.b2b.protos.RequestSuccess\u00122\n\u0003rsa\u0018\u000e \u0001(\u000b2%.com.cutecomm.",
				"cchelper.b2b.protos.RSA\u0012J\n\nds_request\u0018\u000f \u0001(\u000b26.com.cutecomm.cchelper.b2b.protos.DesktopSharedRequest\u0012\r\n\u0005ports\u0018\u0010 \u0003(\u0005\u0012C\n\fdesktop_info\u0018\u0011 \u0001(\u000b2-.com.cutecomm.cchelper.b2b.protos.DesktopInfo\u0012@\n\rdesktop_event\u0018\u0012 \u0001(\u000b2).com.cutecomm.cchelper.b2b.protos.DsEvent\u0012=\n\tproviders\u0018\u0013 \u0003(\u000b2*.com.cutecomm.cchelper.b2b.protos.Provider\u0012A\n\u000bsystem_info\u0018\u0014 \u0001(\u000b2,.com.cutecomm.cchelper.b2b.protos.SystemInfo\u0012C\n\fnetwork_info\u0018\u0015 \u0001(",
				"\u000b2-.com.cutecomm.cchelper.b2b.protos.NetworkInfo\u0012I\n\u000fswitch_provider\u0018\u0016 \u0001(\u000b20.com.cutecomm.cchelper.b2b.protos.SwitchProvider\u0012G\n\u000esession_server\u0018\u0017 \u0001(\u000b2/.com.cutecomm.cchelper.b2b.protos.SessionServer\u00125\n\u0005files\u0018\u0018 \u0003(\u000b2&.com.cutecomm.cchelper.b2b.protos.File\u0012C\n\ffile_content\u0018\u0019 \u0001(\u000b2-.com.cutecomm.cchelper.b2b.protos.FileContent\u0012P\n\u0013file_transfer_login\u0018\u001a \u0001(\u000b23.com.cutecomm.cchelper.b2b.protos.FileTransferLog",
				"in\u0012]\n\u001afile_transfer_login_return\u0018\u001b \u0001(\u000b29.com.cutecomm.cchelper.b2b.protos.FileTransferLoginReturn\u0012N\n\u0012file_transfer_data\u0018\u001c \u0001(\u000b22.com.cutecomm.cchelper.b2b.protos.FileTransferData\u0012L\n\u0011file_send_request\u0018\u001d \u0001(\u000b21.com.cutecomm.cchelper.b2b.protos.FileSendRequest\u0012L\n\u0011file_send_respond\u0018\u001e \u0001(\u000b21.com.cutecomm.cchelper.b2b.protos.FileSendRespond\u0012R\n\u0014file_transfer_notify\u0018\u001f \u0001(\u000b24.com.cutecomm.cchelper.b2b.protos.F",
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

	public static final class SignalProtocol extends GeneratedMessage implements SignalProtocolOrBuilder {
		private List<Integer> ports_;

		private List<CChelperB2BProtocolData.Provider> providers_;

		private List<CChelperB2BProtocolData.File> files_;

		private static final SignalProtocol defaultInstance;

		private final UnknownFieldSet unknownFields;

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

			private CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_ = CChelperB2BProtocolData.ProviderLoginRespond
					.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.ProviderLoginRespond, CChelperB2BProtocolData.ProviderLoginRespond.Builder, CChelperB2BProtocolData.ProviderLoginRespondOrBuilder> providerLoginRespondBuilder_;

			private CChelperB2BProtocolData.UserLogin userLogin_ = CChelperB2BProtocolData.UserLogin.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.UserLogin, CChelperB2BProtocolData.UserLogin.Builder, CChelperB2BProtocolData.UserLoginOrBuilder> userLoginBuilder_;

			private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_ = CChelperB2BProtocolData.UserLoginRespond
					.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.UserLoginRespond, CChelperB2BProtocolData.UserLoginRespond.Builder, CChelperB2BProtocolData.UserLoginRespondOrBuilder> userLoginRespondBuilder_;

			private CChelperB2BProtocolData.UserRequest userRequest_ = CChelperB2BProtocolData.UserRequest.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.UserRequest, CChelperB2BProtocolData.UserRequest.Builder, CChelperB2BProtocolData.UserRequestOrBuilder> userRequestBuilder_;

			private CChelperB2BProtocolData.RequestSuccess requestSuccess_ = CChelperB2BProtocolData.RequestSuccess
					.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.RequestSuccess, CChelperB2BProtocolData.RequestSuccess.Builder, CChelperB2BProtocolData.RequestSuccessOrBuilder> requestSuccessBuilder_;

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

			private CChelperB2BProtocolData.SystemInfo systemInfo_ = CChelperB2BProtocolData.SystemInfo.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.SystemInfo, CChelperB2BProtocolData.SystemInfo.Builder, CChelperB2BProtocolData.SystemInfoOrBuilder> systemInfoBuilder_;

			private CChelperB2BProtocolData.NetworkInfo networkInfo_ = CChelperB2BProtocolData.NetworkInfo.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder> networkInfoBuilder_;

			private CChelperB2BProtocolData.SwitchProvider switchProvider_ = CChelperB2BProtocolData.SwitchProvider
					.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder> switchProviderBuilder_;

			private CChelperB2BProtocolData.SessionServer sessionServer_ = CChelperB2BProtocolData.SessionServer
					.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.SessionServer, CChelperB2BProtocolData.SessionServer.Builder, CChelperB2BProtocolData.SessionServerOrBuilder> sessionServerBuilder_;

			private List<CChelperB2BProtocolData.File> files_ = Collections.emptyList();

			private RepeatedFieldBuilder<CChelperB2BProtocolData.File, CChelperB2BProtocolData.File.Builder, CChelperB2BProtocolData.FileOrBuilder> filesBuilder_;

			private CChelperB2BProtocolData.FileContent fileContent_ = CChelperB2BProtocolData.FileContent.getDefaultInstance();

			private SingleFieldBuilder<CChelperB2BProtocolData.FileContent, CChelperB2BProtocolData.FileContent.Builder, CChelperB2BProtocolData.FileContentOrBuilder> fileContentBuilder_;

			private CChelperFileTransferProtocol.FileTransferLogin fileTransferLogin_ = CChelperFileTransferProtocol.FileTransferLogin
					.getDefaultInstance();

			private SingleFieldBuilder<CChelperFileTransferProtocol.FileTransferLogin, CChelperFileTransferProtocol.FileTransferLogin.Builder, CChelperFileTransferProtocol.FileTransferLoginOrBuilder> fileTransferLoginBuilder_;

			private CChelperFileTransferProtocol.FileTransferLoginReturn fileTransferLoginReturn_ = CChelperFileTransferProtocol.FileTransferLoginReturn
					.getDefaultInstance();

			private SingleFieldBuilder<CChelperFileTransferProtocol.FileTransferLoginReturn, CChelperFileTransferProtocol.FileTransferLoginReturn.Builder, CChelperFileTransferProtocol.FileTransferLoginReturnOrBuilder> fileTransferLoginReturnBuilder_;

			private CChelperFileTransferProtocol.FileTransferData fileTransferData_ = CChelperFileTransferProtocol.FileTransferData
					.getDefaultInstance();

			private SingleFieldBuilder<CChelperFileTransferProtocol.FileTransferData, CChelperFileTransferProtocol.FileTransferData.Builder, CChelperFileTransferProtocol.FileTransferDataOrBuilder> fileTransferDataBuilder_;

			private CChelperFileTransferProtocol.FileSendRequest fileSendRequest_ = CChelperFileTransferProtocol.FileSendRequest
					.getDefaultInstance();

			private SingleFieldBuilder<CChelperFileTransferProtocol.FileSendRequest, CChelperFileTransferProtocol.FileSendRequest.Builder, CChelperFileTransferProtocol.FileSendRequestOrBuilder> fileSendRequestBuilder_;

			private CChelperFileTransferProtocol.FileSendRespond fileSendRespond_ = CChelperFileTransferProtocol.FileSendRespond
					.getDefaultInstance();

			private SingleFieldBuilder<CChelperFileTransferProtocol.FileSendRespond, CChelperFileTransferProtocol.FileSendRespond.Builder, CChelperFileTransferProtocol.FileSendRespondOrBuilder> fileSendRespondBuilder_;

			private CChelperFileTransferProtocol.FileTransferNotify fileTransferNotify_ = CChelperFileTransferProtocol.FileTransferNotify
					.getDefaultInstance();

			private SingleFieldBuilder<CChelperFileTransferProtocol.FileTransferNotify, CChelperFileTransferProtocol.FileTransferNotify.Builder, CChelperFileTransferProtocol.FileTransferNotifyOrBuilder> fileTransferNotifyBuilder_;
		}
	}
}
