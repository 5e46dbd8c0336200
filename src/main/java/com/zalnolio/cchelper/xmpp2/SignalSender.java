/*
 * Singleton that turns app events into protobuf SignalProtocol messages. Each message is stamped
 * with a version, serialised with toByteArray, and handed to the XmppClientManager singleton.
 * Nested payloads such as UserLogin, SystemInfo, NetworkInfo and Rsa come from NetworkInfoFactory.
 * Two methods also generate a fresh 2048-bit RSA key pair on each call and attach only the public
 * exponent and modulus. Apart from the instance itself, the only state kept between calls is
 * rsaKeys, which the screen-share method replaces each time.
 */
package com.zalnolio.cchelper.xmpp2;

import android.content.Context;
import android.text.TextUtils;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.Company;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.Config;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.NetworkInfo;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.Provider;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.SystemInfo;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLogin;
import com.zalnolio.cchelper.protocol.NetworkInfoFactory;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.RsaUtils;
import com.zalnolio.cchelper.xmpp.XmppClientManager;

import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds SignalProtocol messages and hands their bytes to XmppClientManager. Each method sets a numeric
 * type that selects the message kind. Methods without a listener send to the server; the others send
 * to that listener.
 */
public class SignalSender {

    /**
     * 协议版本
     */
    private static final int CONNECT_VERSION = 2;

    /**
     * Private, so the single instance comes only from getInstance; the static sendNetworkLists
     * needs no instance.
     */
    private SignalSender(){
    }

    /**
     * Replaced on every sendSharedScreenResult call by the map from RsaUtils.generateRsaKeyPair.
     * If generation throws, the assignment never happens and the previous map stays.
     */
    private HashMap<String, Object> rsaKeys = new HashMap<>();

    /**
     * 获得SignalSender实例
     */
    public static SignalSender getInstance() {
        // Locks on the class for every call, so two threads cannot both see null and create
        // separate instances. The instance is built on first use and reused afterwards.
        synchronized (SignalSender.class) {
            if (instance == null) {
                instance = new SignalSender();
            }
            return instance;
        }
    }

    /**
     * 发送用户登陆消息
     */
    public void sendLoginMessage(Context context, int serverId, String clientId,
            int serverVersion, String appUid, String customerId, int userId,
            String platform, NetworkInfo networkInfo, String pin, String appPackageName) {
        Logger.d("sendLoginMessage xmpp:/" + serverId + "/" + clientId + "/" + serverVersion + "/" + appUid + "/" + customerId + "/" + userId);
        // TextUtils.isEmpty treats null and "" alike, so a missing customerId or platform is
        // passed on as an empty string rather than null.
        Company company = NetworkInfoFactory.createCompany(CONNECT_VERSION, TextUtils.isEmpty(customerId) ? "" : customerId, "");
        Provider provider = NetworkInfoFactory.createProvider(CONNECT_VERSION, "", appUid, "",
                NetworkInfoFactory.createUser(CONNECT_VERSION, userId, TextUtils.isEmpty(platform) ? "" : platform), company);
        Config config = NetworkInfoFactory.createConfig(CONNECT_VERSION, context, pin);
        // Server id 2 is sent as 1, and every other value passes through unchanged: for example, 2
        // becomes 1 while 3 stays 3.
        UserLogin userLogin = NetworkInfoFactory.createUserLogin(
                CONNECT_VERSION, serverId == 2 ? 1 : serverId, clientId, serverVersion,
                provider, config, "", "", "", "",
                networkInfo, pin, appPackageName);

        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(CONNECT_VERSION);
        // The type and the payload field are set independently, so this number and setUserLogin
        // must change together.
        builder.setType(256);
        builder.setUserLogin(userLogin);

        // Login goes to the server, so no listener address is needed.
        XmppClientManager.getInstance().sendSignalingToServer(builder.build().toByteArray());
    }

    /**
     * Wraps the caller's JSON in a SystemInfo built from the device context and sends it to the
     * given listener rather than to the server.
     */
    public void sendSystemInfoMessage(Context context, String json, String listener) {
        Logger.d("sendSystemInfoMessage " + listener);
        SystemInfo systemInfo = NetworkInfoFactory.createSystemInfo(context,
                CONNECT_VERSION, json);
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(CONNECT_VERSION);
        builder.setType(48);
        builder.setSystemInfo(systemInfo);

        XmppClientManager.getInstance().sendSignalingToProvider(listener, builder.build().toByteArray());
    }

    /**
     * 发送关闭消息
     */
    public void sendClientStopMessage() {
        Logger.d("sendClientStopMessage ");
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(CONNECT_VERSION);
        // Carries no payload; version and type alone make up the message.
        builder.setType(291);
        XmppClientManager.getInstance().sendSignalingToServer(
                builder.build().toByteArray());
    }

    /**
     * 发送满意度评分
     */
    public void sendSatisfactionScore(int score) {
        Logger.d("sendSatisfactionScores scores = " + score);
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(CONNECT_VERSION);
        builder.setType(280);
        // The score is not range-checked, so any int, including a negative one, is sent as given.
        builder.setDataInt(score);
        XmppClientManager.getInstance().sendSignalingToServer(builder.build().toByteArray());
    }

    /**
     * 发送等待消息
     */
    public void sendWaitMessage(boolean isEnter) {
        Logger.d("sendWaitMessage wait = " + isEnter);
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(CONNECT_VERSION);
        builder.setType(320);
        // true is sent as 1 and false as 0 in the integer field.
        builder.setDataInt(isEnter == true ? 1 : 0);
        XmppClientManager.getInstance().sendSignalingToServer(builder.build().toByteArray());
    }

    /**
     * 回复请求响应消息
     */
    public void sendRtcRespond(String listener) {
        Logger.d("sendRequestRTCRespond " + listener);
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(CONNECT_VERSION);
        // As with the stop message, only version and type are set.
        builder.setType(353);
        XmppClientManager.getInstance().sendSignalingToProvider(listener, builder.build().toByteArray());
    }

    /**
     * 发送请求共享屏幕结果消息
     */
    public void sendSharedScreenResult(String listener, int serverId, int dataInt) {
        Logger.d("sendSharedScreenResult   " + listener + "/" + dataInt);
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        // Unlike the other methods, this one uses the serverId argument, not CONNECT_VERSION, as
        // the version both here and in the Rsa payload.
        builder.setVersion(serverId);
        builder.setType(20);
        builder.setDataInt(dataInt);
        try {
            // A new 2048-bit pair is generated on every call, which can take noticeable time and
            // blocks the calling thread. Only the public key's exponent and modulus go into the
            // message.
            rsaKeys = RsaUtils.generateRsaKeyPair(2048);
            builder.setRsa(
                    NetworkInfoFactory.createRsa(serverId,
                            RsaUtils.encodeExponent((RSAPublicKey) rsaKeys.get("public")),
                            RsaUtils.encodeModulus((RSAPublicKey) rsaKeys.get("public"))));
        } catch (Exception e) {
            // If key generation or encoding fails, the stack trace is printed and the message is
            // still sent, only without the Rsa field.
            e.printStackTrace();
        }
        XmppClientManager.getInstance().sendSignalingToProvider(listener, builder.build().toByteArray());
    }

    /**
     * 发送视频服务器地址
     * @param ice 音视频服务器地址信息
     */
    public void sendIceServers(String listener, String ice) {
        Logger.d("send ice servers : " + ice);
        // A null or empty ice is logged and dropped, so nothing is sent; the debug log above runs
        // in either case.
        if (TextUtils.isEmpty(ice)) {
            Logger.e("iceServers is empty.");
            return;
        }
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(CONNECT_VERSION);
        builder.setType(18);
        builder.setDataString(ice);
        XmppClientManager.getInstance().sendSignalingToProvider(listener, builder.build().toByteArray());
    }

    /**
     * 发送语音视频交换信令
     * @param json  语音视频交换信息
     */
    public void sendSignal(String listener, String json) {
        Logger.d("send signal : " + json);
        if (TextUtils.isEmpty(json)) {
            Logger.e("Signals is empty.");
            return;
        }
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(CONNECT_VERSION);
        // The type comes from SignalTypes rather than a literal, and the JSON travels unparsed in
        // the string field.
        builder.setType(SignalTypes.RTC_SIGNAL);
        builder.setDataString(json);
        XmppClientManager.getInstance().sendSignalingToProvider(listener, builder.build().toByteArray());
    }

    /**
     * 发送录屏权限是否被禁止
     */
    public void sendRecorderBanStatus(String listener) {
        Logger.d("sendRecorderPermissionBanStatus");
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(CONNECT_VERSION);
        builder.setType(355);
        XmppClientManager.getInstance().sendSignalingToProvider(listener,
                builder.build().toByteArray());
    }

    /**
     * A bare message to the server, with no payload and no log line.
     */
    public void sendAck() {
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(CONNECT_VERSION);
        builder.setType(294);
        XmppClientManager.getInstance().sendSignalingToServer(builder.build().toByteArray());
    }

    /**
     * 发送带RSA公钥的整数数据
     */
    public void sendEncryptedInt(String listener, int dataInt) {
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(CONNECT_VERSION);
        builder.setType(2619);
        builder.setDataInt(dataInt);
        // generate keys
        try {
            // This local map shadows the rsaKeys field, so the pair is discarded once its public
            // parts are copied, and the field keeps whatever sendSharedScreenResult stored last.
            HashMap<String, Object> rsaKeys = RsaUtils.generateRsaKeyPair(2048);
            builder.setRsa(
                    NetworkInfoFactory.createRsa(CONNECT_VERSION,
                            RsaUtils.encodeExponent((RSAPublicKey) rsaKeys.get("public")),
                            RsaUtils.encodeModulus((RSAPublicKey) rsaKeys.get("public"))));
        } catch (Exception e) {
            // On failure the message is still sent, without the Rsa field.
            e.printStackTrace();
        }
        XmppClientManager.getInstance().sendSignalingToProvider(listener, builder.build().toByteArray());
    }

    /**
     * 发送网络类型
     */
    public void sendNetworkType(int dataInt) {
        // Only the integer argument carries data; both lists and the remaining fields are passed
        // as null or false.
        NetworkInfo networkInfo = NetworkInfoFactory.createNetworkInfo(null, null,
                dataInt, null, null, null, null,
                null, false, null);
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(CONNECT_VERSION);
        builder.setType(2661);
        builder.setNetworkInfo(networkInfo);
        XmppClientManager.getInstance().sendSignalingToServer(builder.build().toByteArray());

    }

    /**
     * 发送网络列表
     */
    public static void sendNetworkLists(ArrayList<Integer> blackList, ArrayList<Integer> writeList) {
        // Static, unlike the other senders, so it works without getInstance. The integer slot that
        // sendNetworkType fills is 0 here, and the two lists carry the data.
        NetworkInfo networkInfo = NetworkInfoFactory.createNetworkInfo(blackList, writeList,
                0, null, null, null, null,
                null, false, null);
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(CONNECT_VERSION);
        builder.setType(2660);
        builder.setNetworkInfo(networkInfo);
        XmppClientManager.getInstance().sendSignalingToServer(builder.build().toByteArray());
    }

    /**
     * Sends the integer as-is to the listener, with no key pair, unlike sendEncryptedInt.
     */
    public void sendIntTo(String listener, int dataInt) {
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(CONNECT_VERSION);
        builder.setType(2666);
        builder.setDataInt(dataInt);
        XmppClientManager.getInstance().sendSignalingToProvider(listener, builder.build().toByteArray());
    }

    /**
     * Forwards the caller's NetworkInfo unchanged to a listener, whereas sendNetworkType and
     * sendNetworkLists build their own NetworkInfo and send it to the server.
     */
    public void sendNetworkInfoTo(String listener, NetworkInfo networkInfo) {
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(CONNECT_VERSION);
        builder.setType(2663);
        builder.setNetworkInfo(networkInfo);
        XmppClientManager.getInstance().sendSignalingToProvider(listener, builder.build().toByteArray());
    }

    /**
     * Set lazily by getInstance under the class lock and never reset.
     */
    private static SignalSender instance;
}
