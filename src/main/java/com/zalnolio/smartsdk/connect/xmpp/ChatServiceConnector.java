package com.zalnolio.smartsdk.connect.xmpp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.zalnolio.cchelper.broker.BrokerManager;
import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.config.AppConfigManager.RoleType;
import com.zalnolio.cchelper.info.RegisterInfo;
import com.zalnolio.cchelper.protocol.NetworkInfoFactory.AppType;
import com.zalnolio.cchelper.xmpp.XmppCallback;
import com.zalnolio.cchelper.utils.ServerConfig;

public class ChatServiceConnector {
	private Context  mContext; 
	private boolean bound = false;
	private String defaultUrl = "https://server.vendor.example/server-php/sdk_controlled";
	public void register(Context context, String sdkKey, String username) {
		this.mContext = context;
		RegisterInfo info = new RegisterInfo();
		info.userName = username;
		info.sdkKey = sdkKey;
		info.sdkType = AppType.SMRAT_SDK;
		info.role = RoleType.CONTROLLED;
		info.url = defaultUrl;
		info.clientType = "smart_controlled";
		BrokerManager.getInstance().register(context, info);
	}

	public void bind() {
		if (mContext != null && !bound) {
			bound = true;
			Intent intentService = new Intent();
			intentService.setClass(mContext, CChelperService.class);
			mContext.bindService(intentService, connection, 
					Context.BIND_AUTO_CREATE);
		}
	}

	public void stop() {
		if (bound) {
			mContext.unbindService(connection);
			bound = false;
		}
	}

	public boolean isBound() {
		return bound;
	}

	ServiceConnection connection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			binder = (CChelperService.LocalBinder) service;
			binder.setListener(listener);
		}
	};

	public void setListener(XmppCallback listener) {
		this.listener = listener;
	}

	protected XmppCallback listener;
	private CChelperService.LocalBinder binder;

	public void sendChatMessage(CCChatMessage msg) {
		BrokerManager.getInstance().sendChatMessage(msg);
	}
        
        public void setInitUrl(String url) {
            if (!TextUtils.isEmpty(url)) {
                ServerConfig.setOfficialRequestUriOrDefault(url);
            } else {
                ServerConfig.setOfficialRequestUriOrDefault(defaultUrl);
            }
        }
}
