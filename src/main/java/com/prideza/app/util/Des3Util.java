package com.prideza.app.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Des3Util {
    private static final String KEY = "prideza-app-3des-key-24b";

    /**
     * Prepares a password for sending: 3DES (DESede, ECB, PKCS5 padding) with the app's key, as
     * Base64 text; null on failure. The server compares what it is sent.
     */
    public static String encode(String plainText) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "DESede"));
            return Base64Util.encode(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
