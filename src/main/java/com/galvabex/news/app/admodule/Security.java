/*
 * Encrypts and decrypts strings with one shared key. encrypt gives single-line Base64 of the
 * cipher text, and decrypt reverses it. Any failure is printed and returned as null rather than
 * thrown.
 */
package com.galvabex.news.app.admodule;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server protocol's encryption: AES with a 16-character key, as Base64 text.
 */
public class Security {
    private static final String CIPHER = "AES/ECB/PKCS5Padding";

    public static String encrypt(String input, String key) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            // AES takes 16, 24 or 32 key bytes. A 16-character ASCII key, such as one from
            // AndroidUtils.getSsn, is 16 bytes, while a non-ASCII character adds UTF-8 bytes and
            // makes init fail, giving null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(input.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String input, String key) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // Base64.DEFAULT also accepts text with line breaks. A wrong key usually fails the
            // padding check and gives null.
            return new String(cipher.doFinal(Base64.decode(input, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
