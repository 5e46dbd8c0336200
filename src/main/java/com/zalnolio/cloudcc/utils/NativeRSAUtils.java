package com.zalnolio.cloudcc.utils;

import com.zalnolio.cchelper.utils.RSAUtils_php;
import com.zalnolio.cchelper.utils.RequestParams;

/**
 * 请求加密 (无本地库, 用 Java 实现)
 */
public final class NativeRSAUtils {
	/**
	 * mode 2: 用 InitRsaCertThread 下载的服务器公钥 (RSAUtils_php.publicKey) 加密 data:
	 *         RSA/ECB/PKCS1Padding, 按 (模长字节数 - 11) 分段, 各段密文依次拼接后整体 Base64 (带换行);
	 *         服务器用私钥按模长分段解密即得原文. 公钥未加载时返回 null.
	 * mode 3: check_key = RequestParams.computeToken(data + "YOUR_TOKEN_SECRET", data),
	 *         即 Base64(hex(HMAC-SHA1(md5(data + "YOUR_TOKEN_SECRET"), key = md5(data)))),
	 *         与 InitUrlsThread 对 app_key 的 token 算法相同; 服务器按同一公式验证.
	 * 其它 mode 原样返回 data.
	 */
	public static String native_encrypt(String data, int mode) {
		switch (mode) {
		case 2: // 加密整个请求体
			return RSAUtils_php.encryptDataByPublicKey(data);
		case 3: // 由一个值生成 check_key
			return RequestParams.computeToken(data + "YOUR_TOKEN_SECRET", data);
		default:
			return data;
		}
	}
}
