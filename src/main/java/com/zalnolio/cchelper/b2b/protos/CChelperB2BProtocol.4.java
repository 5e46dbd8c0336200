package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.AbstractMessageLite;

public final class CChelperB2BProtocol {

  /**
   * Message side: a presence bit field, four nested messages and a repeated list of File entries.
   */
  public static final class SignalProtocol extends
      com.google.protobuf.GeneratedMessage implements
      SignalProtocolOrBuilder {
    private int bitField0_;
    private CChelperB2BProtocolData.SystemInfo systemInfo_;
    private CChelperB2BProtocolData.NetworkInfo networkInfo_;
    private CChelperB2BProtocolData.SwitchProvider switchProvider_;
    private CChelperB2BProtocolData.SessionServer sessionServer_;
    private java.util.List<CChelperB2BProtocolData.File> files_;

    /**
     * Each nested field is kept in one of two places. A plain value is used until a field builder
     * is first asked for, and the field builder is used from then on; exactly one of the two is
     * non-null at any time.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements CChelperB2BProtocol.SignalProtocolOrBuilder {
      /**
       * Holds one present bit per field: 0x00080000 systemInfo, 0x00100000 networkInfo, 0x00200000
       * switchProvider, 0x00400000 sessionServer. For files, 0x00800000 means the list is owned
       * and mutable, not that the field is present.
       */
      private int bitField0_;
      
      /**
       * Starts as the shared default instance, not null, so getSystemInfo never returns null
       * before the first set.
       */
      private CChelperB2BProtocolData.SystemInfo systemInfo_ = CChelperB2BProtocolData.SystemInfo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.SystemInfo, CChelperB2BProtocolData.SystemInfo.Builder, CChelperB2BProtocolData.SystemInfoOrBuilder> systemInfoBuilder_;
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
      
      /**
       * NetworkInfo follows the same scheme as SystemInfo, with present bit 0x00100000. The plain
       * field is used until a field builder is created, and after that only the field builder.
       */
      private CChelperB2BProtocolData.NetworkInfo networkInfo_ = CChelperB2BProtocolData.NetworkInfo.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.NetworkInfo, CChelperB2BProtocolData.NetworkInfo.Builder, CChelperB2BProtocolData.NetworkInfoOrBuilder> networkInfoBuilder_;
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
      
      /**
       * SwitchProvider uses present bit 0x00200000, with the same plain-field then field-builder
       * rule as the other nested fields.
       */
      private CChelperB2BProtocolData.SwitchProvider switchProvider_ = CChelperB2BProtocolData.SwitchProvider.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.SwitchProvider, CChelperB2BProtocolData.SwitchProvider.Builder, CChelperB2BProtocolData.SwitchProviderOrBuilder> switchProviderBuilder_;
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
      
      /**
       * SessionServer uses present bit 0x00400000, with the same plain-field then field-builder
       * rule as the other nested fields.
       */
      private CChelperB2BProtocolData.SessionServer sessionServer_ = CChelperB2BProtocolData.SessionServer.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.SessionServer, CChelperB2BProtocolData.SessionServer.Builder, CChelperB2BProtocolData.SessionServerOrBuilder> sessionServerBuilder_;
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
       * Starts as the shared immutable empty list. No element is ever written to it directly;
       * ensureFilesIsMutable swaps in a private copy first.
       */
      private java.util.List<CChelperB2BProtocolData.File> files_ =
        java.util.Collections.emptyList();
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
      
      private com.google.protobuf.RepeatedFieldBuilder<
          CChelperB2BProtocolData.File, CChelperB2BProtocolData.File.Builder, CChelperB2BProtocolData.FileOrBuilder> filesBuilder_;
      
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
    }
  }
}
