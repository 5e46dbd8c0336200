package com.zalnolio.cchelper.b2b.protos;

/**
 * Outer holder for the generated message types. It has no state of its own.
 */
public final class CChelperB2BProtocol {
  
  /**
   * Protobuf message whose payloads are the nested CChelperB2BProtocolData messages. Each payload
   * is optional, and its presence is tracked by a bit in bitField0_.
   */
  public static final class SignalProtocol extends
      com.google.protobuf.GeneratedMessage
      implements SignalProtocolOrBuilder {
    /**
     * Presence bits of the built message, one bit per optional message field.
     */
    private int bitField0_;
    private CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_;
    private CChelperB2BProtocolData.UserLogin userLogin_;
    private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_;
    private CChelperB2BProtocolData.UserRequest userRequest_;
    private CChelperB2BProtocolData.RequestSuccess requestSuccess_;
    private CChelperB2BProtocolData.RSA rsa_;
    
    /**
     * Mutable builder for SignalProtocol. Each message field has two storage modes: a plain
     * reference, used until a nested builder is requested, and a SingleFieldBuilder after that.
     * Exactly one of the two is non-null at any time.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements CChelperB2BProtocol.SignalProtocolOrBuilder {

      /**
       * Presence bits for this builder's message fields: 0x100 providerLoginRespond, 0x200
       * userLogin, 0x400 userLoginRespond, 0x800 userRequest, 0x1000 requestSuccess and 0x2000
       * rsa. Setters, mergers and getXBuilder set a bit, and clearers drop it.
       */
      private int bitField0_;

      /**
       * Starts at the shared default instance, never null, so getters return an empty message
       * rather than null before anything is set.
       */
      private CChelperB2BProtocolData.ProviderLoginRespond providerLoginRespond_ = CChelperB2BProtocolData.ProviderLoginRespond.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.ProviderLoginRespond, CChelperB2BProtocolData.ProviderLoginRespond.Builder, CChelperB2BProtocolData.ProviderLoginRespondOrBuilder> providerLoginRespondBuilder_;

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
       * Same two-mode storage as providerLoginRespond, with presence bit 0x200.
       */
      private CChelperB2BProtocolData.UserLogin userLogin_ = CChelperB2BProtocolData.UserLogin.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.UserLogin, CChelperB2BProtocolData.UserLogin.Builder, CChelperB2BProtocolData.UserLoginOrBuilder> userLoginBuilder_;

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

      /**
       * Same two-mode storage as providerLoginRespond, with presence bit 0x400.
       */
      private CChelperB2BProtocolData.UserLoginRespond userLoginRespond_ = CChelperB2BProtocolData.UserLoginRespond.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.UserLoginRespond, CChelperB2BProtocolData.UserLoginRespond.Builder, CChelperB2BProtocolData.UserLoginRespondOrBuilder> userLoginRespondBuilder_;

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

      /**
       * Same two-mode storage as providerLoginRespond, with presence bit 0x800.
       */
      private CChelperB2BProtocolData.UserRequest userRequest_ = CChelperB2BProtocolData.UserRequest.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.UserRequest, CChelperB2BProtocolData.UserRequest.Builder, CChelperB2BProtocolData.UserRequestOrBuilder> userRequestBuilder_;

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

      /**
       * Same two-mode storage as providerLoginRespond, with presence bit 0x1000.
       */
      private CChelperB2BProtocolData.RequestSuccess requestSuccess_ = CChelperB2BProtocolData.RequestSuccess.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.RequestSuccess, CChelperB2BProtocolData.RequestSuccess.Builder, CChelperB2BProtocolData.RequestSuccessOrBuilder> requestSuccessBuilder_;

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

      /**
       * Same two-mode storage as providerLoginRespond, with presence bit 0x2000.
       */
      private CChelperB2BProtocolData.RSA rsa_ = CChelperB2BProtocolData.RSA.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CChelperB2BProtocolData.RSA, CChelperB2BProtocolData.RSA.Builder, CChelperB2BProtocolData.RSAOrBuilder> rsaBuilder_;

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
    }
  }

}
