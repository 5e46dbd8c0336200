/*
 * RSA helpers that build keys from X.509, PKCS#8, PEM text or decimal modulus and exponent
 * strings, and that encrypt or decrypt data of any length. They split the data into PKCS#1-padded
 * chunks and join the results. Encryption returns Base64 text, and both decrypt methods expect
 * that Base64 form as input. One shared static public key is loaded from a certificate file in the
 * app's files directory by initRSAPublicKey, or set directly, and the String-based encrypt and
 * decrypt methods use it, returning null until it is present. Most failures are caught and turned
 * into a null result.
 */
package com.zalnolio.cchelper.utils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;

public final class RSAUtils_php {

    /** 加密算法RSA */
    public static final String KEY_ALGORITHM                = "RSA";
    
    public static final String CIPHER_ALGORITHM_ECB1        = "RSA/ECB/PKCS1Padding";
    public static final String CIPHER_ALGORITHM_ECB2        = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding";
    public static final String CIPHER_ALGORITHM_ECB3        = "OAEPWithSHA-256AndMGF1Padding";
    
    /**
     * Shared key used by the String-based methods; stays null until initRSAPublicKey succeeds or
     * setPublicKey is called.
     */
    public static PublicKey publicKey                       = null;

    public static PublicKey getPublicKey() {
		return publicKey;
	}

	public static void setPublicKey(PublicKey publicKey) {
		RSAUtils_php.publicKey = publicKey;
	}
	
	/**
	 * Name of the PEM public-key file that initRSAPublicKey reads from Context.getFilesDir().
	 */
	public final static String rsa_cert_name                    = "cc_rsa_public.cert";
    public final static String ssl_bks_name                     = "cc_ssl_bks.bks";
    
    /**
     * Synchronized so concurrent callers load the file at most once; after a load failure
     * publicKey stays null and a later call tries again.
     */
    public static synchronized void initRSAPublicKey(Context appcontext) {
    	if(publicKey != null){
    		return;
    	}
    	File android_data_dir = appcontext.getFilesDir();
    	File certificate_file = new File(android_data_dir, rsa_cert_name);
    	FileInputStream certificate = null;
    	try {
    		certificate = new FileInputStream(certificate_file);
    		// The stream goes through readKey, which drops the '-' header lines, then through
    		// Base64 decoding and X.509 parsing.
    		publicKey = loadPublicKey(certificate);
    		certificate.close();
    	} catch (Exception e){
    		e.printStackTrace();
    		Log.d("ccdebug", "initrsa exception " + e.getMessage());
    	}
    }
    
    /**
	 * 随机生成1024位密钥对
	 */
	public static KeyPair generateRSAKeyPair() {
		return generateRSAKeyPair(1024);
	}
	
    /**
     * 随机生成密钥对
     * @param length 长度
     */
    public static KeyPair generateRSAKeyPair(int length) {
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(KEY_ALGORITHM);
            // Only NoSuchAlgorithmException is caught, so a null return means the platform offers
            // no RSA generator.
            kpg.initialize(length);
            return kpg.genKeyPair();
        } catch (NoSuchAlgorithmException e) {
        	e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 使用公钥加密数据，
     * @param data
     * @param publicKey
     * @return  该加密串是用 Base64编码了。
     */
    public static byte[] encryptDataUsePublicKey(byte[] data, PublicKey publicKey) {
        try {
            // 对数据加密
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM_ECB1);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 v1.5 padding takes 11 bytes of each block, so a 1024-bit key gives 128 - 11 =
            // 117 plaintext bytes per chunk.
            int blockSize = ((RSAPublicKey) publicKey).getModulus().bitLength() / 8 - 11;
            int cnt = data.length / blockSize;
            // Ceiling division: 300 bytes in 117-byte chunks give 2 full chunks plus 66 left over,
            // so cnt is 3, and three 128-byte outputs make 384 ciphertext bytes.
            cnt += (data.length % blockSize > 0) ? 1 : 0;
            byte[] de_raw_data = null;
            for (int i = 0; i < cnt; i++) {
                // The end index is clamped to data.length, so the last chunk may be shorter; each
                // doFinal resets the cipher for the next chunk.
                byte[] encrypted_data_part = cipher.doFinal(Arrays.copyOfRange(data, i * blockSize, ((i + 1) * blockSize) > data.length ? data.length : ((i + 1) * blockSize)));
                if (de_raw_data == null) {
                    de_raw_data = encrypted_data_part;
                } else {
                    // Each chunk grows the result through a fresh array and two copies, keeping
                    // the chunks in order.
                    byte[] t = de_raw_data;
                    de_raw_data = new byte[t.length + encrypted_data_part.length];
                    System.arraycopy(t, 0, de_raw_data, 0, t.length);
                    System.arraycopy(encrypted_data_part, 0, de_raw_data, t.length, encrypted_data_part.length);
                }
            }
            // The result is Base64 text as bytes, not raw ciphertext. With empty data no chunk is
            // encrypted, so null reaches this call, and the catch turns the outcome into null.
            return Base64.encode(de_raw_data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Same chunked encryption as encryptDataUsePublicKey, applied to the UTF-8 bytes of the string
     * with the shared key; returns null when the key or the string is null.
     */
    public static String encryptDataByPublicKey(String strData) {
    	if(publicKey == null || strData == null) {
    		return null;
    	}
    	try {
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM_ECB1);
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			int blockSize = ((RSAPublicKey) publicKey).getModulus().bitLength() / 8 - 11;
			byte[] data = strData.getBytes("UTF-8");
			// 计算分段加密的block数 (向上取整)
			int nBlock = data.length / blockSize;
			if ((data.length % blockSize) > 0) {
				nBlock += 1;
			}
			byte[] de_raw_data = null;
			// 如果明文长度大于模长-11则要分组加密
			for (int i = 0; i < nBlock; i++) {
				byte[] encrypted_data_part = cipher.doFinal(Arrays.copyOfRange(data, i * blockSize, ((i + 1) * blockSize) > data.length ? data.length : ((i + 1) * blockSize)));
				if (de_raw_data == null) {
					de_raw_data = encrypted_data_part;
				} else {
					byte[] t = de_raw_data;
					de_raw_data = new byte[t.length + encrypted_data_part.length];
					System.arraycopy(t, 0, de_raw_data, 0, t.length);
					System.arraycopy(encrypted_data_part, 0, de_raw_data, t.length, encrypted_data_part.length);
				}
			}
			// Base64.DEFAULT wraps lines and ends with a newline, so the returned text contains
			// line breaks.
			return Base64.encodeToString(de_raw_data, Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
    }
    
    /**
     * Passes the UTF-8 bytes of the Base64 text to the byte[] overload with the shared key, then
     * builds a String from the plaintext with the platform charset. A null from that overload
     * makes new String throw, and the catch returns null.
     */
    public static String decryptDataUsePublicKey(String data) {
        try {
        	if(publicKey == null) {return null;}
        	if(data != null) {
        		byte[] decryptData = RSAUtils_php.decryptDataUsePublicKey(data.getBytes("UTF-8"), publicKey);
        		return new String(decryptData);
        	}
		} catch (Exception e) {
			e.printStackTrace();
		}
        return null;
    }
    
    public static byte[] decryptDataUsePrivateKey(byte[] data, PrivateKey privateKey) {
    	try {
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM_ECB1);
			cipher.init(Cipher.DECRYPT_MODE, privateKey);
			byte[] decrypt_data = Base64.decode(data, Base64.DEFAULT);
			// Ciphertext chunks are exactly one modulus long, so no padding is subtracted: 384
			// decoded bytes with a 1024-bit key split into three 128-byte blocks.
			int blockSize = ((RSAPrivateKey) privateKey).getModulus().bitLength() / 8;
			int cnt = decrypt_data.length / blockSize;
			cnt += (decrypt_data.length % blockSize > 0) ? 1 : 0;
			byte[] raw_data = null;
			for (int i = 0; i < cnt; i++) {
				// Each block is decrypted and unpadded separately, and the plaintext pieces are
				// concatenated in order.
				byte[] split = cipher.doFinal(Arrays.copyOfRange(decrypt_data, i * blockSize, ((i + 1) * blockSize) > decrypt_data.length ? decrypt_data.length : ((i + 1) * blockSize)));
				if (raw_data == null) {
					raw_data = split;
				} else {
					byte[] t = raw_data;
					raw_data = new byte[t.length + split.length];
					System.arraycopy(t, 0, raw_data, 0, t.length);
					System.arraycopy(split, 0, raw_data, t.length, split.length);
				}
			}
			// Any failure, such as a wrong key or malformed Base64 or block, ends in the empty
			// catch below and a null result.
			return raw_data; 
		} catch (Exception e) {
		}
    	return null;
    }
    
    /**
     * 使用公钥解密数据。
     * @param data 已经经过 base64 处理过的数据。
     * @param pulicKey
     */
    public static byte[] decryptDataUsePublicKey(byte[] data, PublicKey pulicKey) {
    	try {
    		Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM_ECB1);
            cipher.init(Cipher.DECRYPT_MODE, pulicKey);
            byte[] decrypt_data = Base64.decode(data, Base64.DEFAULT);
            // Blocks are one modulus long, as in decryptDataUsePrivateKey, so this reverses PKCS#1
            // output made with the matching private key; any error yields null.
            int blockSize = ((RSAPublicKey) pulicKey).getModulus().bitLength() / 8;
            int cnt = decrypt_data.length / blockSize;
            cnt += (decrypt_data.length % blockSize > 0) ? 1 : 0;
            byte[] raw_data = null;
            for (int i = 0; i < cnt; i++) {
                byte[] split = cipher.doFinal(Arrays.copyOfRange(decrypt_data, i * blockSize, ((i + 1) * blockSize) > decrypt_data.length ? decrypt_data.length : ((i + 1) * blockSize)));
                if (raw_data == null) {
                    raw_data = split;
                } else {
                    byte[] t = raw_data;
                    raw_data = new byte[t.length + split.length];
                    System.arraycopy(t, 0, raw_data, 0, t.length);
                    System.arraycopy(split, 0, raw_data, t.length, split.length);
                }
            }
            return raw_data; 
        } catch (Exception e) {
        }
        return null;
    }
    
    
    /**
     * 得到公钥
     * @param publicKey X.509 编码的公钥
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static PublicKey getPublicKey(byte[] publicKey) throws NoSuchAlgorithmException, 
            InvalidKeySpecException {
        // Expects the DER bytes of an X.509 SubjectPublicKeyInfo, which is the body of a PEM
        // public key after Base64 decoding.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
        KeyFactory fact = KeyFactory.getInstance(KEY_ALGORITHM);
        return fact.generatePublic(keySpec);
    }

    /**
     * 获取私钥
     * @param privateKey PKCS#8 编码的私钥
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static PrivateKey getPrivateKey(byte[] privateKey) throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        // Expects the DER bytes of a PKCS#8 PrivateKeyInfo; a malformed or non-RSA encoding throws
        // InvalidKeySpecException.
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKey);
        KeyFactory fact = KeyFactory.getInstance(KEY_ALGORITHM);
        return fact.generatePrivate(keySpec);
    }
    
    /**
     * 得到公钥
     * @param mod 模数
     * @param exp 公钥指数
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static PublicKey getPublicKey(String mod, String exp) throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        // Both strings are parsed as decimal; a non-numeric string throws NumberFormatException,
        // which is not among the declared exceptions.
        BigInteger big_n = new BigInteger(mod);
        BigInteger big_e = new BigInteger(exp);
        RSAPublicKeySpec pub_key_spec = new RSAPublicKeySpec(big_n, big_e);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(pub_key_spec);
    }
    
    /**
	 * 获取私钥
	 * @param mod 模数
	 * @param exp 私钥指数
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeySpecException
	 */
	public static PrivateKey getPrivateKey(String mod, String exp) throws NoSuchAlgorithmException,
			InvalidKeySpecException {
		// Builds a key from the modulus and private exponent only, with no CRT parameters; decimal
		// parsing works as in the public-key version.
		BigInteger big_n = new BigInteger(mod);
		BigInteger big_d = new BigInteger(exp);
		RSAPrivateKeySpec priv_key_spec = new RSAPrivateKeySpec(big_n, big_d);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		return keyFactory.generatePrivate(priv_key_spec);
	}
	
	public static PublicKey loadPublicKey(String str) throws Exception {
		try {
			// Each checked failure, and a NullPointerException from null input, is rethrown as a
			// plain Exception whose message names the cause, without the original exception
			// attached.
			byte[] buffer = Base64.decode(str, Base64.DEFAULT);
			KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
			return (RSAPublicKey) keyFactory.generatePublic(keySpec);
		} catch (NoSuchAlgorithmException e) {
			throw new Exception("无此算法");
		} catch (InvalidKeySpecException e) {
			throw new Exception("公钥非法");
		} catch (NullPointerException e) {
			throw new Exception("公钥数据为空");
		}
	}
    
    public static PrivateKey loadPrivateKey(String str) throws Exception {
        try {
            // Same flow as loadPublicKey(String), but it parses PKCS#8 bytes into a private key.
            byte[] buffer = Base64.decode(str, Base64.DEFAULT);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }
    }
    
    public static PublicKey loadPublicKey(InputStream in) throws Exception {
        try {
            // Reads the PEM text through readKey, then decodes it with loadPublicKey(String);
            // stream errors become a plain Exception.
            return loadPublicKey(readKey(in));
        } catch (IOException e) {
            throw new Exception("公钥数据流读取错误");
        } catch (NullPointerException e) {
            throw new Exception("公钥输入流为空");
        }
    }
    
    /**
     * Opens the file at the given path and reads it as a PEM public key through
     * loadPublicKey(InputStream).
     */
    public static PublicKey loadPublicKeyFromFile(String filename) throws Exception {
    	try {
    		File f = new File(filename);
    		FileInputStream in = new FileInputStream(f);
    		PublicKey public_key = loadPublicKey(in);
    		in.close();
    		return public_key;
    	} catch (IOException e) {
    		throw new Exception("公钥数据流读取错误");
    	} catch (NullPointerException e) {
    		throw new Exception("公钥输入流为空");
    	}
    }
    
    public static PrivateKey loadPrivateKey(InputStream in) throws Exception {
        try {
            // Mirror of loadPublicKey(InputStream) for a PKCS#8 private key in PEM text.
            return loadPrivateKey(readKey(in));
        } catch (IOException e) {
            throw new Exception("私钥数据读取错误");
        } catch (NullPointerException e) {
            throw new Exception("私钥输入流为空");
        }
    }
    
    /**
     * Reads a PEM PKCS#8 private key from the given path.
     */
    public static PrivateKey loadPrivateKeyFromFile(String filename) throws Exception {
    	try {
    		File f = new File(filename);
    		FileInputStream in = new FileInputStream(f);
    		PrivateKey private_key = loadPrivateKey(in);
    		in.close();
    		return private_key;
    	} catch (IOException e) {
    		throw new Exception("私钥数据读取错误");
    	} catch (NullPointerException e) {
    		throw new Exception("私钥输入流为空");
    	}
    }
    
    // 跳过以 '-' 开头的 PEM 头尾行
    private static String readKey(InputStream in) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        String readLine = null;
        StringBuilder sb = new StringBuilder();
        // Lines starting with '-' are dropped; the rest are appended, each followed by '\r',
        // giving the Base64 body of a PEM file.
        while ((readLine = br.readLine()) != null) {
            if (readLine.charAt(0) == '-') {
                continue;
            } else {
                sb.append(readLine);
                sb.append('\r');
            }
        }
 
        return sb.toString();
    }
    
    /**
     * 打印公钥信息
     * @param publicKey
     */
    public static void printPublicKeyInfo(PublicKey publicKey) {
        // Prints the modulus and public exponent with their bit lengths to standard output; a
        // non-RSA key fails the cast with ClassCastException.
        RSAPublicKey rsp  = (RSAPublicKey) publicKey;
        System.out.println("----------RSAPublicKey----------");
        System.out.println("Modulus.length=" + rsp.getModulus().bitLength());
        System.out.println("Modulus=" + rsp.getModulus().toString());
        System.out.println("PublicExponent.length=" + rsp.getPublicExponent().bitLength());
        System.out.println("PublicExponent=" + rsp.getPublicExponent().toString());
    }
 
    /**
     * 打印私钥信息
     * @param privateKey
     */
    public static void printPrivateKeyInfo(PrivateKey privateKey) {
        // Prints the private exponent in full, as well as the modulus, to standard output.
        RSAPrivateKey rsp  = (RSAPrivateKey) privateKey;
        System.out.println("----------RSAPrivateKey ----------");
        System.out.println("Modulus.length=" + rsp.getModulus().bitLength());
        System.out.println("Modulus=" + rsp.getModulus().toString());
        System.out.println("PrivateExponent.length=" + rsp.getPrivateExponent().bitLength());
        System.out.println("PrivatecExponent=" + rsp.getPrivateExponent().toString());
    }

}
