package com.lorlaro.healtht.common.nfc;

import java.nio.charset.Charset;

/**
 * 十六进制字符串与文本的转换
 */
public class StringTool {

    /**
     * 十六进制字符串转成文本（按UTF-8），如 "414243" -> "ABC"。Spaces are ignored and a trailing odd
     * digit is dropped; bytes 00 (padding of an NFC block) end the text.
     */
    public static String hexStr2Str(String hexStr) {
        String hex = hexStr.replace(" ", "");
        byte[] bytes = new byte[hex.length() / 2];
        int length = 0;
        for (int i = 0; i < bytes.length; i++) {
            byte b = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            if (b == 0) {
                break;
            }
            bytes[length++] = b;
        }
        return new String(bytes, 0, length, Charset.forName("UTF-8"));
    }
}
