/*
 * Encrypts strings with a fixed key and gives the same output for the same input. encrypt turns
 * UTF-8 text into Base64 cipher bytes, and decrypt reverses this. Both build their key through
 * createKey, so a value decrypts only with the exact key string it was encrypted with.
 */
package com.ck.internalcontrol.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密（AES/ECB/PKCS5Padding，结果 Base64）。密钥取给定字符串的 MD5（16 字节）。
 * 同一明文与密钥总得到同一密文，所以也可用来加密 SharedPreferences 的键名。
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 加密；content 为 null 时返回 null，失败时返回 null。
     */
    public static String encrypt(String content, String key) {
        if (content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, createKey(key));
            byte[] result = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 on one line; a 5-byte plaintext pads to one 16-byte block
            // and gives 24 characters.
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解密；null 或空串原样返回（例如 SharedPreferences 的默认值 ""），不是本类密文时返回 null。
     */
    public static String decrypt(String content, String key) {
        if (content == null || content.length() == 0) {
            return content;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, createKey(key));
            // Malformed Base64, a wrong key and broken padding all throw inside this try and end
            // in null.
            byte[] result = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SecretKeySpec createKey(String key) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // MD5 always gives 16 bytes, so a key string of any length becomes a 128-bit AES key.
        byte[] keyBytes = md5.digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(keyBytes, "AES");
    }
}
