package com.zalnolio.cchelper.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zalnolio.cloudcc.utils.NativeRSAUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestParamsTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() {
		RSAUtils_php.setPublicKey(null);
	}

	private static String md5(String s) throws Exception {
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
	}

	// xmpp.md E: Base64(hex(HMAC-SHA1(md5(S), key md5(B)))), hex and md5 lower case
	private static String token(String s, String b) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(md5(b).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
		byte[] sign = mac.doFinal(md5(s).getBytes(StandardCharsets.UTF_8));
		String hex = String.format("%040x", new BigInteger(1, sign));
		return Base64.getEncoder().encodeToString(hex.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void appKeyRequestIsSignedWithTheTokenFormula() throws Exception {
		JSONObject q = new JSONObject(RequestParams.buildQueryBrokerParams(ctx, "3.2.1", "AK-42"));
		assertEquals("AK-42", q.getString("app_key"));
		assertEquals(token("AK-42YOUR_TOKEN_SECRET", "AK-42"), q.getString("token"));
	}

	// QueryBrokerThread: the company request (check_key by mode 3) goes out encrypted by mode 2
	// with the public key RSAUtils_php loads from cc_rsa_public.cert.
	@Test
	public void brokerRequestOpensWithThePrivateKeyAndCarriesTheCheckKey() throws Exception {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(1024);
		KeyPair pair = kpg.generateKeyPair();
		String pem = "-----BEGIN PUBLIC KEY-----\n"
				+ Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(pair.getPublic().getEncoded())
				+ "\n-----END PUBLIC KEY-----\n";
		FileOutputStream out = new FileOutputStream(new File(ctx.getFilesDir(), "cc_rsa_public.cert"));
		out.write(pem.getBytes(StandardCharsets.US_ASCII));
		out.close();
		RSAUtils_php.setPublicKey(null);
		RSAUtils_php.initRSAPublicKey(ctx);

		String params = RequestParams.buildCompanyParams(ctx, "GUID-7", "3.2.1");
		String body = NativeRSAUtils.native_encrypt(params, 2);

		byte[] enc = Base64.getMimeDecoder().decode(body);
		assertEquals(0, enc.length % 128);
		Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		c.init(Cipher.DECRYPT_MODE, pair.getPrivate());
		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		for (int i = 0; i < enc.length; i += 128) {
			plain.write(c.doFinal(enc, i, 128));
		}
		assertEquals(params, plain.toString("UTF-8"));
		JSONObject q = new JSONObject(params);
		assertEquals("GUID-7", q.getString("company_guid"));
		assertEquals(token("GUID-7YOUR_TOKEN_SECRET", "GUID-7"), q.getString("check_key"));
	}
}
