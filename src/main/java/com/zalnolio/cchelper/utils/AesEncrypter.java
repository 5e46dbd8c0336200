/*
 * Encrypts bytes with AES/CBC without cipher padding, so the method zero-extends the input to
 * whole blocks itself; the string from setKey becomes the key bytes on each call.
 */
package com.zalnolio.cchelper.utils;

import android.annotation.SuppressLint;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint("TrulyRandom")
public class AesEncrypter {
    private String key = "AES_KEY_16_BYTES"; // 密钥
    private byte[] iv = null;

    public void setKey(String key) {
        this.key = key;
    }

    @SuppressLint("TrulyRandom")
    public byte[] encrypt(byte[] raw_data) {
        try {

            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

            // 全零 IV，长度为分组大小
            int ivsize = cipher.getBlockSize();
            iv = new byte[ivsize];

            // 用零补齐到分组大小的整数倍
            int ln = raw_data.length;
            if (ln % ivsize != 0) {
                // With 16-byte AES blocks, 20 input bytes become 20 + (16 - 4) = 32; a length
                // already a multiple of the block size stays as is.
                ln = ln + (ivsize - ln % ivsize);
            }

            byte[] de_raw_data = new byte[ln];
            System.arraycopy(raw_data, 0, de_raw_data, 0, raw_data.length);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
                    key.getBytes(), "AES"), new IvParameterSpec(iv));
            byte[] encrypted_data = cipher.doFinal(de_raw_data);
            return encrypted_data;
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        // Any failure, such as a key whose byte length AES rejects, is printed and yields null.
        return null;
    }

}
