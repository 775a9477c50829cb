/*
 * Turns a non-empty string into Base64 text of the UTF-8 bytes of "mami" plus the string; null or
 * empty input returns null.
 */
package com.evrano.mami.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class BaseEncryption {

    public static String encryptBASE64(String key) {
        String result = null;
        if (key != null && key.length() != 0) {
            String token = "mami" + key;
            try {
                byte[] encode = token.getBytes("UTF-8");
                // NO_WRAP keeps the output on one line with no trailing newline.
                result = new String(Base64.encode(encode, 0, encode.length, Base64.NO_WRAP), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
