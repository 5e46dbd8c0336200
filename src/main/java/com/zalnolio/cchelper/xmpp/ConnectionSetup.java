/*
 * Registers the custom IQ providers globally in Smack's ProviderManager, so configure must run
 * before a connection reads stanzas. Providers are keyed by element name and namespace, which
 * means the three query providers differ only by namespace. The Signaling and Notification
 * namespaces are read from their static fields at the moment configure runs.
 */
package com.zalnolio.cchelper.xmpp;

import com.zalnolio.cchelper.xmpp.packet.Notification;
import com.zalnolio.cchelper.xmpp.packet.Signaling;
import com.zalnolio.cchelper.xmpp.provider.CustomerServiceStatusProvider;
import com.zalnolio.cchelper.xmpp.provider.NotificationProvider;
import com.zalnolio.cchelper.xmpp.provider.QueryIdleCustomerServiceProvider;
import com.zalnolio.cchelper.xmpp.provider.ResultSignalingProvider;
import com.zalnolio.cchelper.xmpp.provider.SignalingProvider;

import org.jivesoftware.smack.provider.ProviderManager;

/**
 * 连接前注册自定义 IQ 的解析器, 否则收到的 IQ 只是 UnparsedIQ
 */
final class ConnectionSetup {

	static void configure() {
		ProviderManager.addIQProvider("signaling", Signaling.childElementNamespace, new SignalingProvider());
		ProviderManager.addIQProvider("notification", Notification.childElementNamespace, new NotificationProvider());
		ProviderManager.addIQProvider("query", "zalnolio.xmpp.xiaozhi.iq.signaling", new ResultSignalingProvider());
		ProviderManager.addIQProvider("query", "zalnolio.xmpp.iq.idlecustomerservice", new QueryIdleCustomerServiceProvider());
		ProviderManager.addIQProvider("query", "zalnolio.xmpp.iq.customerservicestatus", new CustomerServiceStatusProvider());
	}
}
