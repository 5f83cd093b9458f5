/*
 * Encrypts a UTF-8 string with AES in CBC mode with PKCS5 padding under one fixed key and IV, and
 * returns the ciphertext as Base64 without line breaks. decrypt reverses each step, so it accepts
 * only text made by encrypt with the same key and IV.
 */
package com.peltelor.highup.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a request body (request/Params.getParams): AES/CBC/PKCS5 with the app key, Base64.
 */
public class Encryption {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * The key must encode to 16, 24 or 32 bytes and the IV to 16 bytes, or cipher.init throws.
     */
    private static final byte[] KEY = "YOUR_AES_KEY_16B".getBytes(UTF8);
    private static final byte[] IV = "YOUR_AES_IV_16BY".getBytes(UTF8);

    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(UTF8)), Base64.NO_WRAP);
    }

    public static String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), UTF8);
    }
}
