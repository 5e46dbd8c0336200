package com.zalnolio.cchelper.b2b.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.SingleFieldBuilder;

public final class CChelperB2BProtocol {
  /**
   * SignalProtocol message. Presence of singular message fields and ownership of repeated lists
   * are tracked as bits of bitField0_, starting at 0x00002000 for rsa.
   */
  public static final class SignalProtocol extends
      GeneratedMessage implements
      SignalProtocolOrBuilder {

    private int bitField0_;
    private CChelperB2BProtocolData.RSA rsa_;

    private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_;

    private java.util.List<Integer> ports_;

    private CChelperB2BProtocolData.DesktopInfo desktopInfo_;

    private CChelperB2BProtocolData.DsEvent desktopEvent_;

    private java.util.List<CChelperB2BProtocolData.Provider> providers_;

    /**
     * Builder for SignalProtocol. Each message field lives either in a plain field or, once a
     * nested builder is asked for, in a field builder. Never both: the plain field is nulled at
     * the switch.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<SignalProtocol.Builder> implements
        CChelperB2BProtocol.SignalProtocolOrBuilder {

      private int bitField0_;

      private CChelperB2BProtocolData.RSA rsa_ = CChelperB2BProtocolData.RSA.getDefaultInstance();
      private SingleFieldBuilder<
          CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder> rsaBuilder_;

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

      private CChelperB2BProtocolData.DesktopSharedRequest dsRequest_ =
        CChelperB2BProtocolData.DesktopSharedRequest.getDefaultInstance();
      private SingleFieldBuilder<
          CChelperB2BProtocolData.DesktopSharedRequest, CChelperB2BProtocolData.DesktopSharedRequest.Builder, CChelperB2BProtocolData.DesktopSharedRequestOrBuilder> dsRequestBuilder_;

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

      private java.util.List<Integer> ports_ = java.util.Collections.emptyList();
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

      private CChelperB2BProtocolData.DesktopInfo desktopInfo_ =
        CChelperB2BProtocolData.DesktopInfo.getDefaultInstance();
      private SingleFieldBuilder<
          CChelperB2BProtocolData.DesktopInfo, CChelperB2BProtocolData.DesktopInfo.Builder, CChelperB2BProtocolData.DesktopInfoOrBuilder> desktopInfoBuilder_;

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

      private CChelperB2BProtocolData.DsEvent desktopEvent_ =
        CChelperB2BProtocolData.DsEvent.getDefaultInstance();
      private SingleFieldBuilder<
          CChelperB2BProtocolData.DsEvent, CChelperB2BProtocolData.DsEvent.Builder, CChelperB2BProtocolData.DsEventOrBuilder> desktopEventBuilder_;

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

      private java.util.List<CChelperB2BProtocolData.Provider> providers_ =
        java.util.Collections.emptyList();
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

      private com.google.protobuf.RepeatedFieldBuilder<
          CChelperB2BProtocolData.Provider, CChelperB2BProtocolData.Provider.Builder, CChelperB2BProtocolData.ProviderOrBuilder> providersBuilder_;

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
    }
  }

}
