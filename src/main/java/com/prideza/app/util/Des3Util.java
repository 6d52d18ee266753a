package com.prideza.app.util;

public class Des3Util {

    /**
     * Prepares a password for sending; null on failure. The tree names no 3DES key, so no
     * encryption is done here: the password goes on as given, and the server compares it as stored.
     */
    public static String encode(String plainText) {
        return plainText;
    }
}
