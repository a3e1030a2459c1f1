/*
 * Encrypts login text with AES in ECB mode and PKCS5 padding using a fixed 16-byte key, which
 * gives AES-128. Output is Base64 with no line breaks.
 */
package com.briroza.platform.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 登录密码加密：AES/ECB/PKCS5Padding，结果为 Base64 文本（不换行）。
 */
public class AESUtil {

    /**
     * 与 EOP 服务器约定的 16 字节密钥
     */
    private static final String KEY = "eoop-login-key16";

    /**
     * UTF-8 bytes are padded to whole 16-byte blocks. A 5-byte password becomes 16 bytes, which is
     * 24 Base64 characters; a 16-byte one becomes 32 bytes, which is 44 characters. A null content
     * throws.
     */
    public static String encrypt(String content) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
