/*
 * Encrypts UTF-8 text with AES in ECB mode with PKCS5 padding and returns single-line Base64.
 */
package com.garderio.repairclient.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with the result in Base64, as the server expects it.
 */
public class AesUtil {

    /**
     * The key's UTF-8 bytes form the AES key, so they must be 16, 24 or 32 bytes or init throws.
     * The same text and key always give the same output.
     */
    public static String encrypt(String plain, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
