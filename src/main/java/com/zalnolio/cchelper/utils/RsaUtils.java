/*
 * RSA helpers that generate a key pair, export a public key's modulus and exponent as Base64 text,
 * and encrypt a string with a public key rebuilt from such Base64 parts. The two encode methods
 * produce input that encryptWithPublicKey accepts. Encryption uses PKCS#1 v1.5 padding. The UTF-8
 * bytes are split into blocks small enough for that padding, and the ciphertext of each block is
 * concatenated.
 */
package com.zalnolio.cchelper.utils;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.Cipher;

/**
 * RsaUtils
 * Desc: RsaUtils
 */
public final class RsaUtils {

    /**
     * Returns a map with key "public" holding the RSAPublicKey and "private" holding the
     * RSAPrivateKey; length is the modulus size in bits, e.g. 2048.
     */
    public static HashMap<String, Object> generateRsaKeyPair(int length)
            throws NoSuchAlgorithmException {
        HashMap<String, Object> result = new HashMap<String, Object>();
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(length);
        KeyPair kp = kpg.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) kp.getPublic();
        RSAPrivateKey privateKey = (RSAPrivateKey) kp.getPrivate();
        result.put("public", publicKey);
        result.put("private", privateKey);
        return result;
    }

    public static String encodeModulus(RSAPublicKey publicKey) {
        // toByteArray is two's complement and may add a leading zero byte; the decoder builds an
        // unsigned BigInteger, so that extra byte does not change the value.
        byte[] modulus = publicKey.getModulus().toByteArray();
        return Base64.encodeToString(modulus, Base64.DEFAULT);
    }

    public static String encodeExponent(RSAPublicKey publicKey) {
        byte[] exponent = publicKey.getPublicExponent().toByteArray();
        return Base64.encodeToString(exponent, Base64.DEFAULT);
    }

    public static byte[] encryptWithPublicKey(String modulusStr, String exponentStr, String data) {
        try {
            // public key
            byte[] modulusBytes = Base64.decode(modulusStr, Base64.DEFAULT);
            byte[] exponentBytes = Base64.decode(exponentStr, Base64.DEFAULT);
            // Signum 1 reads the bytes as unsigned, so a first byte at or above 0x80 does not turn
            // the modulus or exponent negative.
            BigInteger modulus = new BigInteger(1, modulusBytes);
            BigInteger exponent = new BigInteger(1, exponentBytes);
            RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, exponent);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(rsaPublicKeySpec);
            //encrypt
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 v1.5 padding takes 11 bytes of each block; for a 2048-bit key that is 256 -
            // 11 = 245 plaintext bytes per block.
            int unitLen = (publicKey.getModulus().bitLength() / 8) - 11;
            byte[] bytes = data.getBytes("UTF-8");
            // Ceiling division: 500 bytes with 245-byte units gives 2 full blocks plus 10 bytes,
            // so 3 blocks; empty data gives 0 blocks and the method returns null.
            int num = bytes.length / unitLen;
            if (bytes.length % unitLen > 0) {
                num++;
            }
            byte[] blockByte = null;
            for (int i = 0; i < num; i++) {
                byte[] splitByte =
                        cipher.doFinal(Arrays.copyOfRange(
                                bytes, i * unitLen,
                                (i + 1) * unitLen > bytes.length ? bytes.length : (i + 1) * unitLen));
                // Each block encrypts to the modulus size, e.g. 256 bytes for 2048 bits, so the
                // result is num times that size and can be split back by it.
                if (blockByte == null) {
                    blockByte = splitByte;
                } else {
                    byte[] b3 = new byte[blockByte.length + splitByte.length];
                    System.arraycopy(blockByte, 0, b3, 0, blockByte.length);
                    System.arraycopy(splitByte, 0, b3, blockByte.length, splitByte.length);
                    blockByte = b3;
                }
            }
            return blockByte;
        } catch (Exception e) {
            // Any failure, such as malformed Base64 or an unavailable cipher, is printed and
            // yields null instead of an exception.
            e.printStackTrace();
            return null;
        }
    }
}
