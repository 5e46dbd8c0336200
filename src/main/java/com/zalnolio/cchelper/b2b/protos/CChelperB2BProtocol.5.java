package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.GeneratedMessage;

public final class CChelperB2BProtocol {
  /**
   * Message that carries one of several file-related payloads. Each payload's presence is tracked
   * by its own bit in bitField0_, from 0x01000000 for fileContent up to 0x20000000 for
   * fileSendRespond.
   */
  public static final class SignalProtocol extends GeneratedMessage implements SignalProtocolOrBuilder {
    private int bitField0_;
    private CChelperB2BProtocolData.FileContent fileContent_;
    private CChelperFileTransferProtocol.FileTransferLogin fileTransferLogin_;
    private CChelperFileTransferProtocol.FileTransferLoginReturn fileTransferLoginReturn_;
    private CChelperFileTransferProtocol.FileTransferData fileTransferData_;
    private CChelperFileTransferProtocol.FileSendRequest fileSendRequest_;
    private CChelperFileTransferProtocol.FileSendRespond fileSendRespond_;

    /**
     * Each message field here is held in one of two forms. It is either a plain value in the xxx_
     * field or a SingleFieldBuilder in xxxBuilder_, never both. Once the builder form exists, the
     * plain field is null and every accessor must go through the builder.
     */
    public static final class Builder extends GeneratedMessage.Builder<SignalProtocol.Builder> implements SignalProtocolOrBuilder {
      private int bitField0_;

      /**
       * Starts at the shared default instance rather than null. Getters can then always return a
       * message, and merge can tell "never set" apart by identity.
       */
      private CChelperB2BProtocolData.FileContent fileContent_ = CChelperB2BProtocolData.FileContent.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.FileContent, CChelperB2BProtocolData.FileContent.Builder, CChelperB2BProtocolData.FileContentOrBuilder> fileContentBuilder_;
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

      /**
       * Same two-form storage as fileContent, with presence bit 0x02000000.
       */
      private CChelperFileTransferProtocol.FileTransferLogin fileTransferLogin_ = CChelperFileTransferProtocol.FileTransferLogin.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperFileTransferProtocol.FileTransferLogin, CChelperFileTransferProtocol.FileTransferLogin.Builder, CChelperFileTransferProtocol.FileTransferLoginOrBuilder> fileTransferLoginBuilder_;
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

      /**
       * Same two-form storage as fileContent, with presence bit 0x04000000.
       */
      private CChelperFileTransferProtocol.FileTransferLoginReturn fileTransferLoginReturn_ = CChelperFileTransferProtocol.FileTransferLoginReturn.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperFileTransferProtocol.FileTransferLoginReturn, CChelperFileTransferProtocol.FileTransferLoginReturn.Builder, CChelperFileTransferProtocol.FileTransferLoginReturnOrBuilder> fileTransferLoginReturnBuilder_;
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

      /**
       * Same two-form storage as fileContent, with presence bit 0x08000000.
       */
      private CChelperFileTransferProtocol.FileTransferData fileTransferData_ = CChelperFileTransferProtocol.FileTransferData.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperFileTransferProtocol.FileTransferData, CChelperFileTransferProtocol.FileTransferData.Builder, CChelperFileTransferProtocol.FileTransferDataOrBuilder> fileTransferDataBuilder_;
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

      /**
       * Same two-form storage as fileContent, with presence bit 0x10000000.
       */
      private CChelperFileTransferProtocol.FileSendRequest fileSendRequest_ = CChelperFileTransferProtocol.FileSendRequest.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperFileTransferProtocol.FileSendRequest, CChelperFileTransferProtocol.FileSendRequest.Builder, CChelperFileTransferProtocol.FileSendRequestOrBuilder> fileSendRequestBuilder_;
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

      /**
       * Same two-form storage as fileContent, with presence bit 0x20000000, the highest bit used
       * here.
       */
      private CChelperFileTransferProtocol.FileSendRespond fileSendRespond_ = CChelperFileTransferProtocol.FileSendRespond.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperFileTransferProtocol.FileSendRespond, CChelperFileTransferProtocol.FileSendRespond.Builder, CChelperFileTransferProtocol.FileSendRespondOrBuilder> fileSendRespondBuilder_;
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
    }
  }
}
