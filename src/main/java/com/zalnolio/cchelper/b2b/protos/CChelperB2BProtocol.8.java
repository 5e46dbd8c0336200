package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Parser;
import java.util.Collections;
import java.util.List;

public final class CChelperB2BProtocol {
	
	/**
	 * Read-only view of one signal message. Each singular field pairs a value with a presence bit
	 * in bitField0_, so "unset" and "set to the default" can be told apart only through the has
	 * methods.
	 */
	public static final class SignalProtocol extends GeneratedMessage implements SignalProtocolOrBuilder{

    @Override
    public Parser<SignalProtocol> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits for singular fields, one bit each from 0x00000001 (type) up to 0x08000000
     * (fileTransferNotify), so 28 of 32 bits are in use. The repeated fields ports, providers and
     * files take no bit, so adding more than four further singular fields needs a second int.
     */
    private int bitField0_;
    private int type_;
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

    private int version_;
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getVersion() {
      return version_;
    }

    private int dataLength_;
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

    // Holds either a String or its UTF-8 ByteString, converted lazily.
    private Object dataString_;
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

    private ByteString dataBytes_;
    public boolean hasDataBytes() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * Holds ByteString.EMPTY when absent, not null.
     */
    public ByteString getDataBytes() {
      return dataBytes_;
    }

    private int dataInt_;
    public boolean hasDataInt() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getDataInt() {
      return dataInt_;
    }

    /**
     * Message-typed fields hold the type's default instance when absent, so the getters return
     * that default and not null. Only hasGraphic shows whether it was actually sent.
     */
    private CChelperB2BProtocolData.DsGraphic graphic_;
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

    private CChelperB2BProtocolData.ProviderLogin providerLogin_;
    public boolean hasProviderLogin() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public CChelperB2BProtocolData.ProviderLogin getProviderLogin() {
      return providerLogin_;
    }
    public CChelperB2BProtocolData.ProviderLoginOrBuilder getProviderLoginOrBuilder() {
      return providerLogin_;
    }

    private CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_;
    public boolean hasProviderLoginRespond() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public CChelperB2BProtocolData.ProviderLoginRespond getProviderLoginRespond() {
      return providerLoginRespond_;
    }
    public CChelperB2BProtocolData.ProviderLoginRespondOrBuilder getProviderLoginRespondOrBuilder() {
      return providerLoginRespond_;
    }

    private CChelperB2BProtocolData.UserLogin userLogin_;
    public boolean hasUserLogin() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public CChelperB2BProtocolData.UserLogin getUserLogin() {
      return userLogin_;
    }
    public CChelperB2BProtocolData.UserLoginOrBuilder getUserLoginOrBuilder() {
      return userLogin_;
    }

    private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_;
    public boolean hasUserLoginRespond() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public CChelperB2BProtocolData.UserLoginRespond getUserLoginRespond() {
      return userLoginRespond_;
    }
    public CChelperB2BProtocolData.UserLoginRespondOrBuilder getUserLoginRespondOrBuilder() {
      return userLoginRespond_;
    }

    private CChelperB2BProtocolData.UserRequest userRequest_;
    public boolean hasUserRequest() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public CChelperB2BProtocolData.UserRequest getUserRequest() {
      return userRequest_;
    }
    public CChelperB2BProtocolData.UserRequestOrBuilder getUserRequestOrBuilder() {
      return userRequest_;
    }

    private CChelperB2BProtocolData.RequestSuccess requestSuccess_;
    public boolean hasRequestSuccess() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public CChelperB2BProtocolData.RequestSuccess getRequestSuccess() {
      return requestSuccess_;
    }
    public CChelperB2BProtocolData.RequestSuccessOrBuilder getRequestSuccessOrBuilder() {
      return requestSuccess_;
    }

    private CChelperB2BProtocolData.RSA rsa_;
    public boolean hasRsa() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public CChelperB2BProtocolData.RSA getRsa() {
      return rsa_;
    }
    public CChelperB2BProtocolData.RSAOrBuilder getRsaOrBuilder() {
      return rsa_;
    }

    private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_;
    public boolean hasDsRequest() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public CChelperB2BProtocolData.DesktopSharedRequest getDsRequest() {
      return dsRequest_;
    }
    public CChelperB2BProtocolData.DesktopSharedRequestOrBuilder getDsRequestOrBuilder() {
      return dsRequest_;
    }

    /**
     * Repeated field with no presence bit. An empty list means "none sent".
     */
    private List<Integer> ports_;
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

    private CChelperB2BProtocolData.DesktopInfo desktopInfo_;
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
    private CChelperB2BProtocolData.DsEvent desktopEvent_;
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
    /**
     * A single element can be read either as Provider or as ProviderOrBuilder, and both getters
     * return the same list.
     */
    private List<CChelperB2BProtocolData.Provider> providers_;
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
    private CChelperB2BProtocolData.SystemInfo systemInfo_;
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
    private CChelperB2BProtocolData.NetworkInfo networkInfo_;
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
    private CChelperB2BProtocolData.SwitchProvider switchProvider_;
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
    private CChelperB2BProtocolData.SessionServer sessionServer_;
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
    /**
     * Same pattern as providers: one list backs both getFilesList and getFilesOrBuilderList.
     */
    private List<CChelperB2BProtocolData.File> files_;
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
    private CChelperB2BProtocolData.FileContent fileContent_;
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
    private CChelperFileTransferProtocol.FileTransferLogin fileTransferLogin_;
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
    private CChelperFileTransferProtocol.FileTransferLoginReturn fileTransferLoginReturn_;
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
    private CChelperFileTransferProtocol.FileTransferData fileTransferData_;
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
    private CChelperFileTransferProtocol.FileSendRequest fileSendRequest_;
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
    private CChelperFileTransferProtocol.FileSendRespond fileSendRespond_;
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
    private CChelperFileTransferProtocol.FileTransferNotify fileTransferNotify_;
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
  }
}
