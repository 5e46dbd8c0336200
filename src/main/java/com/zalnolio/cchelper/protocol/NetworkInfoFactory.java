/*
 * Builds the protobuf signaling messages from plain values and holds the product type sent with
 * the login. Each create method fills a fresh builder. Primitive arguments are always set, while
 * object and String arguments are set only when non-null. Built messages nest into one another:
 * User and Company go into Provider, and Provider, Config and NetworkInfo go into UserLogin. So
 * callers build the inner messages first and pass them in. appType and PRODUCT_TYPE are mutable
 * static fields that other code reads.
 */
package com.zalnolio.cchelper.protocol;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.Company;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.Config;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DesktopInfo;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.NetworkInfo;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.Provider;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.RSA;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.SystemInfo;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.User;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLogin;

import java.util.ArrayList;

/**
 * 信令数据包的构造工厂, 以及本 SDK 的产品类型.
 * protobuf 的 set 方法不接受 null: 参数为 null 时该字段不设置.
 */
public class NetworkInfoFactory {

	/**
	 * 产品类型, value() 随登录包(product_type)和 HTTP 请求参数发给服务端.
	 * 0 是 protobuf 里未设置的缺省值, 所以从 1 开始编号.
	 */
	public enum AppType {
		SMRAT_SDK(1), B2B(2);

		/**
		 * The wire number is kept in its own field rather than taken from ordinal(), so reordering
		 * the constants does not change what is sent.
		 */
		private final int value;

		AppType(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}
	}

	/**
	 * 本 SDK 的产品类型
	 */
	public static AppType appType = AppType.SMRAT_SDK;

	/**
	 * 同一个产品类型, RequestParams 以这个名字读取; 改 appType 时一并修改
	 */
	public static AppType PRODUCT_TYPE = appType;

	/**
	 * version is always set. A null id or name leaves that field unset instead of throwing.
	 */
	public static Company createCompany(int version, String id, String name) {
		Company.Builder builder = Company.newBuilder();
		builder.setVersion(version);
		if (id != null)
			builder.setId(id);
		if (name != null)
			builder.setName(name);
		return builder.build();
	}

	/**
	 * version and userId are primitives and always set, so a userId of 0 is written as 0.
	 */
	public static User createUser(int version, int userId, String platform) {
		User.Builder builder = User.newBuilder();
		builder.setVersion(version);
		builder.setUserId(userId);
		if (platform != null)
			builder.setPlatform(platform);
		return builder.build();
	}

	/**
	 * Takes User and Company messages that are already built. A null one leaves that sub-message
	 * absent from the Provider.
	 */
	public static Provider createProvider(int version, String id, String uid, String name, User user,
			Company company) {
		Provider.Builder builder = Provider.newBuilder();
		builder.setVersion(version);
		if (id != null)
			builder.setId(id);
		if (uid != null)
			builder.setUid(uid);
		if (name != null)
			builder.setName(name);
		if (user != null)
			builder.setUser(user);
		if (company != null)
			builder.setCompany(company);
		return builder.build();
	}

	public static Config createConfig(int version, Context context, String pin) {
		Config.Builder builder = Config.newBuilder();
		// Only version and pin go into the Config message.
		builder.setVersion(version);
		if (pin != null)
			builder.setPin(pin);
		return builder.build();
	}

	/**
	 * 信令服务器登录包. 四个空串参数 (调用方都传 "") 在登录包里没有对应字段.
	 */
	public static UserLogin createUserLogin(int version, int serverId, String clientId, int serverVersion,
			Provider provider, Config config, String extra1, String extra2, String extra3, String extra4,
			NetworkInfo networkInfo, String pin, String packageName) {
		// version, serverId and serverVersion are always set. clientId, provider, config,
		// networkInfo, pin and packageName are each set only when non-null.
		UserLogin.Builder builder = UserLogin.newBuilder();
		builder.setVersion(version);
		builder.setServerId(serverId);
		if (clientId != null)
			builder.setClientId(clientId);
		builder.setServerVersion(serverVersion);
		if (provider != null)
			builder.setProvider(provider);
		if (config != null)
			builder.setConfig(config);
		if (networkInfo != null)
			builder.setNetworkInfo(networkInfo);
		if (pin != null)
			builder.setPin(pin);
		if (packageName != null)
			builder.setPackageName(packageName);
		return builder.build();
	}

	/**
	 * @param json 设备信息 (JSON)
	 */
	public static SystemInfo createSystemInfo(Context context, int version, String json) {
		SystemInfo.Builder builder = SystemInfo.newBuilder();
		builder.setVersion(version);
		// The JSON text is stored as given; it is not parsed or checked here.
		if (json != null)
			builder.setInfo(json);
		return builder.build();
	}

	/**
	 * @param exponent Base64 的公钥指数
	 * @param modulus Base64 的公钥模数
	 */
	public static RSA createRsa(int version, String exponent, String modulus) {
		RSA.Builder builder = RSA.newBuilder();
		builder.setVersion(version);
		// modulus and exponent are checked for null one by one, so the message can carry only one
		// of them.
		if (modulus != null)
			builder.setModulus(modulus);
		if (exponent != null)
			builder.setExponent(exponent);
		return builder.build();
	}

	/**
	 * 网络黑白名单和网络类型, 及 WiFi 路由器信息 (WifiRouterBean)
	 *
	 * @param band 信号频段 "2.4G"/"5G"
	 * @param rssi 信号强度等级
	 * @param hidden 是否隐藏 SSID
	 */
	public static NetworkInfo createNetworkInfo(ArrayList<Integer> blackList, ArrayList<Integer> whiteList,
			int networkType, String ssid, String bssid, String ip, String band, Integer rssi, boolean hidden,
			Integer channel) {
		NetworkInfo.Builder builder = NetworkInfo.newBuilder();
		// A null list is skipped; an empty list adds nothing. Entries are appended to the repeated
		// fields in list order.
		if (blackList != null)
			builder.addAllBlackList(blackList);
		if (whiteList != null)
			builder.addAllWhiteList(whiteList);
		// networkType and hidden are primitives and always written, so 0 and false go on the wire.
		// rssi and channel are boxed, so null leaves them unset.
		builder.setNetworkType(networkType);
		if (ssid != null)
			builder.setSsid(ssid);
		if (bssid != null)
			builder.setBssid(bssid);
		if (ip != null)
			builder.setIp(ip);
		if (band != null)
			builder.setBand(band);
		if (rssi != null)
			builder.setRssi(rssi);
		builder.setHidden(hidden);
		if (channel != null)
			builder.setChannel(channel);
		return builder.build();
	}

	public static DesktopInfo createDesktopInfo(int version, int width, int height, int sessionId) {
		// Every argument is a primitive, so all four fields are always set, including zeros.
		DesktopInfo.Builder builder = DesktopInfo.newBuilder();
		builder.setVersion(version);
		builder.setWidth(width);
		builder.setHeight(height);
		builder.setSessionId(sessionId);
		return builder.build();
	}

	/**
	 * 一块屏幕图像
	 *
	 * @param data 图像数据 (encryptType 为 1 时已用 AES 加密)
	 * @param key 以对方 RSA 公钥加密的 AES 密钥
	 */
	public static DsGraphic createGraphic(int version, short width, short height, short compressWidth,
			short compressHeight, byte[] data, int dataLength, int cursorAction, boolean fullScreen, int ratio,
			int encryptType, int param, int sessionId, byte[] key, int granularity) {
		DsGraphic.Builder builder = DsGraphic.newBuilder();
		builder.setVersion(version);
		builder.setWidth(width);
		builder.setHeight(height);
		builder.setCompressWidth(compressWidth);
		builder.setCompressHeight(compressHeight);
		// ByteString.copyFrom copies the array, so the caller can reuse its buffer after this
		// returns.
		if (data != null)
			builder.setData(ByteString.copyFrom(data));
		// dataLength is set from the argument and not from data.length.
		builder.setDataLength(dataLength);
		builder.setCursorAction(cursorAction);
		builder.setFullScreen(fullScreen);
		builder.setRatio(ratio);
		builder.setEncryptType(encryptType);
		builder.setParam(param);
		builder.setSessionId(sessionId);
		// The key bytes are also copied. A null key leaves the field unset.
		if (key != null)
			builder.setKey(ByteString.copyFrom(key));
		builder.setGranularity(granularity);
		return builder.build();
	}
}
