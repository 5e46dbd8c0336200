// Stand-in for the vendor servers' key material (RSA key pair, TLS certificate, BKS truststore).
package com.zalnolio.stubs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Stands in for the key material of the vendor's servers: the RSA key pair whose public half the
 * SDK downloads as cc_rsa_public.cert (and which the provider hands out for the screen and camera
 * frames), and the TLS key and self-signed certificate of the stand-ins' TLS listeners (XMPP
 * STARTTLS and the media relay), with the BKS truststore cc_ssl_bks.bks that holds the
 * certificate. Made fresh once per process; every stand-in uses {@link #get()}.
 */
public final class KeyMaterial {

	/** Password and type of the truststore as SocketConnection opens it. */
	public static final String BKS_PASSWORD = "KEYSTORE_PASSWORD";

	public final KeyPair rsa;
	public final KeyPair tlsKeys;
	public final X509Certificate tlsCert;
	/** cc_rsa_public.cert: the PEM file RSAUtils_php.initRSAPublicKey loads. */
	public final byte[] rsaPublicPem;
	/** cc_ssl_bks.bks: BKS truststore holding {@link #tlsCert}, password {@link #BKS_PASSWORD}. */
	public final byte[] bks;
	/** Server-side TLS context of the XMPP STARTTLS, the relay and any other TLS listener. */
	public final SSLContext serverTls;

	private static KeyMaterial instance;

	public static synchronized KeyMaterial get() {
		if (instance == null) {
			try {
				instance = new KeyMaterial();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return instance;
	}

	private KeyMaterial() throws Exception {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(1024);
		rsa = kpg.generateKeyPair();
		kpg.initialize(2048);
		tlsKeys = kpg.generateKeyPair();
		tlsCert = selfSigned(tlsKeys, "CN=127.0.0.1, O=stubs");
		rsaPublicPem = ("-----BEGIN PUBLIC KEY-----\n"
				+ Base64.getMimeEncoder(64, new byte[] { '\n' }).encodeToString(rsa.getPublic().getEncoded())
				+ "\n-----END PUBLIC KEY-----\n").getBytes(StandardCharsets.US_ASCII);
		char[] pw = BKS_PASSWORD.toCharArray();
		KeyStore trust = KeyStore.getInstance("BKS", new BouncyCastleProvider());
		trust.load(null, pw);
		trust.setCertificateEntry("cc_ssl", tlsCert);
		bks = store(trust, pw);
		KeyStore keys = KeyStore.getInstance("PKCS12");
		keys.load(null, pw);
		keys.setKeyEntry("tls", tlsKeys.getPrivate(), pw, new Certificate[] { tlsCert });
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, pw);
		serverTls = SSLContext.getInstance("TLS");
		serverTls.init(kmf.getKeyManagers(), null, null);
	}

	private static byte[] store(KeyStore ks, char[] pw) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ks.store(out, pw);
		return out.toByteArray();
	}

	private static X509Certificate selfSigned(KeyPair kp, String dn) throws Exception {
		long now = System.currentTimeMillis();
		X500Name name = new X500Name(dn);
		AlgorithmIdentifier alg = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
		V3TBSCertificateGenerator g = new V3TBSCertificateGenerator();
		g.setSerialNumber(new ASN1Integer(BigInteger.valueOf(now)));
		g.setIssuer(name);
		g.setSubject(name);
		g.setStartDate(new Time(new Date(now - 86400000L)));
		g.setEndDate(new Time(new Date(now + 3650L * 86400000L)));
		g.setSignature(alg);
		g.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(kp.getPublic().getEncoded()));
		byte[] tbs = g.generateTBSCertificate().getEncoded();
		Signature s = Signature.getInstance("SHA256withRSA");
		s.initSign(kp.getPrivate());
		s.update(tbs);
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(g.generateTBSCertificate());
		v.add(alg);
		v.add(new DERBitString(s.sign()));
		return (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(new DERSequence(v).getEncoded()));
	}

	/** The server's answer as RSAUtils_php.decryptDataUsePublicKey opens it: private-key RSA blocks, Base64. */
	public String encryptPrivate(String text) {
		try {
			return Base64.getMimeEncoder().encodeToString(blocks(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8), 11));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Opens Base64 RSA blocks made with the public key (RSAUtils_php.encryptDataByPublicKey); null if it is not that. */
	public String decryptPrivate(String base64) {
		try {
			return new String(blocks(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(base64.trim()), 0), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	private byte[] blocks(int mode, byte[] data, int pad) throws Exception {
		Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		c.init(mode, rsa.getPrivate());
		int size = ((RSAPublicKey) rsa.getPublic()).getModulus().bitLength() / 8 - pad;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < data.length; i += size) {
			out.write(c.doFinal(Arrays.copyOfRange(data, i, Math.min(data.length, i + size))));
		}
		return out.toByteArray();
	}

	/** RSA public key as the RSA message carries it: Base64 of the modulus and the exponent. */
	public String modulusB64() {
		return Base64.getEncoder().encodeToString(((RSAPublicKey) rsa.getPublic()).getModulus().toByteArray());
	}

	public String exponentB64() {
		return Base64.getEncoder().encodeToString(((RSAPublicKey) rsa.getPublic()).getPublicExponent().toByteArray());
	}

	public static String md5Hex(byte[] data) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
