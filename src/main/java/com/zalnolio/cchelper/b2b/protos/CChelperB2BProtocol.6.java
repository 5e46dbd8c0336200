package com.zalnolio.cchelper.b2b.protos;

public final class CChelperB2BProtocol {

  public static final class SignalProtocol extends
      com.google.protobuf.GeneratedMessage implements SignalProtocolOrBuilder {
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
    
    private static final SignalProtocol defaultInstance;
    public static SignalProtocol getDefaultInstance() {
      return defaultInstance;
    }
    
    @Override
    public SignalProtocol getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final com.google.protobuf.UnknownFieldSet unknownFields;
    @Override
    public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    
    private int bitField0_;
    private CChelperFileTransferProtocol.FileSendRespond fileSendRespond_;
    private CChelperFileTransferProtocol.FileTransferNotify fileTransferNotify_;
    
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder> implements SignalProtocolOrBuilder {
      
      private int bitField0_;
      
      // file_send_respond field
      private CChelperFileTransferProtocol.FileSendRespond fileSendRespond_ = CChelperFileTransferProtocol.FileSendRespond.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperFileTransferProtocol.FileSendRespond, CChelperFileTransferProtocol.FileSendRespond.Builder, CChelperFileTransferProtocol.FileSendRespondOrBuilder> fileSendRespondBuilder_;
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
      
      // file_transfer_notify field
      private CChelperFileTransferProtocol.FileTransferNotify fileTransferNotify_ = CChelperFileTransferProtocol.FileTransferNotify.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperFileTransferProtocol.FileTransferNotify, CChelperFileTransferProtocol.FileTransferNotify.Builder, CChelperFileTransferProtocol.FileTransferNotifyOrBuilder> fileTransferNotifyBuilder_;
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
      public com.google.protobuf.GeneratedMessage.Builder clone() {
        return clone_2();
      }
      
    }
    
  }
  
}
