package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;

public final class CChelperB2BProtocol {
    private static Descriptors.FileDescriptor descriptor;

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

    public static final class SignalProtocol extends
            GeneratedMessage
            implements SignalProtocolOrBuilder {
        private static final SignalProtocol defaultInstance;
        /**
         * Shared by writeTo and getSerializedSize, and starts at -1 so the first getSerializedSize
         * call computes it.
         */
        private int memoizedSerializedSize = -1;
        /**
         * One presence bit per singular field, from 0x1 for type up to 0x08000000 for
         * fileTransferNotify. Repeated fields (ports, providers, files) get no bit. So after field
         * 15, bit positions no longer match field numbers: bit 0x8000 belongs to field 17 and bit
         * 0x00200000 to field 25. Any new field must be placed with care.
         */
        private int bitField0_;
        private int type_;
        private int version_;
        private int dataLength_;
        private ByteString dataBytes_;
        private int dataInt_;
        private CChelperB2BProtocolData.DsGraphic graphic_;
        private CChelperB2BProtocolData.ProviderLogin providerLogin_;
        private CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_;
        private CChelperB2BProtocolData.UserLogin userLogin_;
        private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_;
        private CChelperB2BProtocolData.UserRequest userRequest_;
        private CChelperB2BProtocolData.RequestSuccess requestSuccess_;
        private CChelperB2BProtocolData.RSA rsa_;
        private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_;
        private java.util.List<Integer> ports_;
        private CChelperB2BProtocolData.DesktopInfo desktopInfo_;
        private CChelperB2BProtocolData.DsEvent desktopEvent_;
        private java.util.List<CChelperB2BProtocolData.Provider> providers_;
        private CChelperB2BProtocolData.SystemInfo systemInfo_;
        private CChelperB2BProtocolData.NetworkInfo networkInfo_;
        private CChelperB2BProtocolData.SwitchProvider switchProvider_;
        private CChelperB2BProtocolData.SessionServer sessionServer_;
        private java.util.List<CChelperB2BProtocolData.File> files_;
        private CChelperB2BProtocolData.FileContent fileContent_;
        private CChelperFileTransferProtocol.FileTransferLogin fileTransferLogin_;
        private CChelperFileTransferProtocol.FileTransferLoginReturn fileTransferLoginReturn_;
        private CChelperFileTransferProtocol.FileTransferData fileTransferData_;
        private CChelperFileTransferProtocol.FileSendRequest fileSendRequest_;
        private CChelperFileTransferProtocol.FileSendRespond fileSendRespond_;
        private CChelperFileTransferProtocol.FileTransferNotify fileTransferNotify_;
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
    }
}
