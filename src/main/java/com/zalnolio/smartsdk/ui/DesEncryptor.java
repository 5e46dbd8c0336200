package com.zalnolio.smartsdk.ui;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 加密算法
 * 
 */
public class DesEncryptor {

    private static byte[] initVector = { 's', 'm', 'a', 'r', 't', 's', 'd', 'k' };

    public synchronized static String generateRandomId() {
        long first = (long) ((Math.random() * 9 + 1) * 1000000000000000L);
        long second = (long) ((Math.random() * 9 + 1) * 1000000000000000L);
        return first + "" + second;
    }

    public static String encrypt(String key, String value) {
        return encryptBytes(key, (value == null ? "" : value).getBytes());
    }

    private synchronized static String encryptBytes(String key, byte[] clears) {
        String base64String = "";
        try {
            DESKeySpec keySpec = new DESKeySpec(key.getBytes());
            SecretKey sk = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, sk, new IvParameterSpec(initVector));
            byte[] encipheredBytes = cipher.doFinal(clears);
            base64String = Base64.encodeToString(encipheredBytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            base64String = "12345678901234567890123456789012";
        }
        return base64String;
    }
}
