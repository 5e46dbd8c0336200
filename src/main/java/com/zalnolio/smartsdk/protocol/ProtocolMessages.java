/*
 * Builds SignalProtocol messages, each with version 2 and a numeric type. The type alone
 * distinguishes the bare signals, while others add a payload: a user login, desktop info, an
 * encrypted graphic block or a data string. The methods are static and independent, except that
 * buildUpdateBlockByAes uses the shared aesCipher. Most return a built message, but
 * newHeartbeatBuilder returns the builder so the caller can add fields before building.
 */
package com.zalnolio.smartsdk.protocol;

import com.zalnolio.cchelper.protocol.NetworkInfoFactory;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DesktopInfo;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.RSA;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLogin;
import com.zalnolio.cchelper.utils.AesEncrypter;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.RsaUtils;

import java.util.Arrays;
import java.util.UUID;

public class ProtocolMessages {
	/**
	 * Carries only type 1. newHeartbeatBuilder uses type 161 instead.
	 */
	public static SignalProtocol buildHeartbeatType1() {
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		signaling.setType(1);
		return signaling.build();
	}

	/**
	 * Connection and login outcomes are bare signals with distinct types: failed 3, timeout 4,
	 * exception 5, login timeout 6, reconnect timeout 7 and relogin timeout 9.
	 */
	public static SignalProtocol buildConnectTimeout() {
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		signaling.setType(4);
		return signaling.build();
	}
	
	public static SignalProtocol buildConnectException() {
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		signaling.setType(5);
		return signaling.build();
	}

	public static SignalProtocol buildConnectFailed() {
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		signaling.setType(3);
		return signaling.build();
	}
	
	public static SignalProtocol buildConnectSuccess(boolean reconnected) {
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		// One builder covers two types: 8 after a reconnect, 2 after a first connect.
		signaling.setType(reconnected ? 8 : 2);
		return signaling.build();
	}

	public static SignalProtocol buildReconnectTimeout() {
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		signaling.setType(7);
		return signaling.build();
	}
	
	public static SignalProtocol buildLoginTimeout() {
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		signaling.setType(6);
		return signaling.build();
	}
	
	public static SignalProtocol buildReloginTimeout() {
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		signaling.setType(9);
		return signaling.build();
	}

	/**
	 * mode and session_id go into the UserLogin payload, together with the product type read from
	 * NetworkInfoFactory.appType.
	 */
	public static SignalProtocol buildUserLogin(int mode, String session_id, boolean is_reconnect) {
		Logger.d("sendLoginInfo<" + session_id + " " + " " + is_reconnect + ">");
		UserLogin.Builder userLogin = UserLogin.newBuilder();
		userLogin.setVersion(2);
		userLogin.setMode(mode);
		userLogin.setProductType(NetworkInfoFactory.appType.value());
		userLogin.setSessionId(session_id);

		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		// Type 370 is sent for the login after a reconnect, 258 otherwise; the login payload is the
		// same either way.
		signaling.setType(is_reconnect ? 370 : 258);
		signaling.setUserLogin(userLogin);
		return signaling.build();
	}

	/**
	 * Returned unbuilt, so the caller sets any further fields and calls build itself.
	 */
	public static SignalProtocol.Builder newHeartbeatBuilder() {
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		signaling.setType(161);
		return signaling;
	}

	/**
	 * Carries the same DesktopInfo payload as buildDesktopInfoUpdate. Only the type differs (23
	 * here, 2736 there), and only this method logs.
	 */
	public static SignalProtocol buildInitialRequest(int desktop_width, int desktop_height, int desktop_session_id) {
		Logger.d("sendInitialRequest<" + desktop_width + " " + desktop_height + " " + desktop_session_id + ">");
		DesktopInfo desktopInfo = NetworkInfoFactory.createDesktopInfo(2, desktop_width, desktop_height, desktop_session_id);
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		signaling.setType(23);
		signaling.setDesktopInfo(desktopInfo);
		return signaling.build();
	}

	public static SignalProtocol buildDesktopClientLeave() {
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		signaling.setType(368);
		return signaling.build();
	}
	
	public static SignalProtocol buildDesktopInfoUpdate(int desktop_width, int desktop_height, int desktop_session_id) {
		DesktopInfo desktopInfo = NetworkInfoFactory.createDesktopInfo(2, desktop_width, desktop_height, desktop_session_id);
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		signaling.setType(2736);
		signaling.setDesktopInfo(desktopInfo);
		return signaling.build();
	}
	
	/**
	 * Bare leave signal of type 2743. buildDesktopClientLeave sends type 368.
	 */
	public static SignalProtocol buildCameraClientLeave() {		
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		signaling.setType(2743);
		return signaling.build();
	}
	
	/**
	 * Shared by every buildUpdateBlockByAes call. Each call sets a fresh key on it before
	 * encrypting.
	 */
	private static AesEncrypter aesCipher = new AesEncrypter();

	/**
	 * 绘图控制信息客户端向服务端发送的数据包
	 * 图像数据以随机生成的AES密钥加密，该密钥再以RSA公钥加密后随包发送
	 * 
	 * @param type 为1时信令类型为2739，否则为24
	 * @param imgData 图像数据
	 * @param start fullScreen为false时从该位置开始加密imgData
	 * @param fullScreen 为true时加密整个imgData
	 * @param rsa RSA公钥
	 * @return 信令
	 */
	public static SignalProtocol buildUpdateBlockByAes(int type, byte[] imgData, int start, short screenCompressWidth, short screenCompressHeight, short width, short height, int session, int param, int ratio,
			int granularuarityParam, boolean fullScreen, RSA rsa) {
		// A fresh 16-character key for each block: the first 16 characters of a random UUID
		// string. In the standard 8-4-4-4-12 form these are eight hex digits, a hyphen, four hex
		// digits, a hyphen and two hex digits.
		String key = UUID.randomUUID().toString().substring(0, 16);
		Logger.d("sendUpdateBlockByAES key generated");
		aesCipher.setKey(key);
		String modulus = rsa.getModulus();
		String public_exponent = rsa.getExponent();
		Logger.d("type==" + type + ",sendUpdateBlockByAES modulus = " + modulus + ", public_exponent = " + public_exponent);
		// Only the RSA-encrypted key travels in the packet, as keyBytes. Recovering the AES key
		// needs the private key that matches rsa's modulus and exponent.
		byte[] keyBytes = RsaUtils.encryptWithPublicKey(modulus, public_exponent, key);
		Logger.d("sendUpdateBlockByAES modulus = " + modulus + ", public_exponent = " + public_exponent + ", keyBytes.length=" + keyBytes.length);
		Logger.d("keyBytes = " + keyBytes);
		byte[] imgDataAes = null;

		// fullScreen encrypts all of imgData; otherwise only bytes from start onward. For example,
		// start 10 of 100 bytes encrypts 90 bytes. start must lie in 0..imgData.length or
		// copyOfRange throws.
		if (fullScreen) {
			imgDataAes = aesCipher.encrypt(imgData);
		} else {
			imgDataAes = aesCipher.encrypt(Arrays.copyOfRange(imgData, start, imgData.length));
		}

		// Always 0 here: no cursor action is sent with a block.
		int cursor_action = 0;
		// fullScreen also goes in the packet, so the receiver knows whether the block covers
		// the whole image.
		// The length passed is that of the encrypted bytes, not of imgData.
		DsGraphic graphicPacket = NetworkInfoFactory.createGraphic(2, width, height, screenCompressWidth, screenCompressHeight, imgDataAes, imgDataAes.length, cursor_action, fullScreen, ratio, 1, param, session, keyBytes, granularuarityParam
				);
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		if (type == 1) {
			signaling.setType(2739);
		} else {
			signaling.setType(24);
		}
		signaling.setGraphic(graphicPacket);
		Logger.d("sendUpdateBlockByAES end：" + type);
		return signaling.build();
	}

	/**
	 * Signals that carry text put it in dataString: status 25, camera command 2745, and graffiti
	 * open and close acks 304 and 307, which carry the same kind of id.
	 */
	public static SignalProtocol buildDesktopStatus(String status) {
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		signaling.setType(25);
		signaling.setDataString(status);
		return signaling.build();
	}

	public static SignalProtocol buildCameraCommand(String command) {
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		signaling.setType(2745);
		signaling.setDataString(command);
		return signaling.build();
	}

	public static SignalProtocol buildGraffitiOpenAck(String graffitiId) {
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		signaling.setType(304);
		signaling.setDataString(graffitiId);
		return signaling.build();
	}

	public static SignalProtocol buildGraffitiCloseAck(String graffitiId) {
		SignalProtocol.Builder signaling = SignalProtocol.newBuilder();
		signaling.setVersion(2);
		signaling.setType(307);
		signaling.setDataString(graffitiId);
		return signaling.build();
	}
}
