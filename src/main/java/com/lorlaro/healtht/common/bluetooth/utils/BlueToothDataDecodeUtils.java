/*
 * Static, stateless helpers that turn bytes into hex or text and back, read a little-endian IEEE
 * 754 float, compute a CRC-16 and pad strings with 'f'.
 */
package com.lorlaro.healtht.common.bluetooth.utils;

import java.io.UnsupportedEncodingException;

import timber.log.Timber;

public class BlueToothDataDecodeUtils {

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input returns null, not an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking gives 0..255, so -1 becomes "ff"; the leading 0 added below keeps two digits
            // per byte, 0x0A giving "0a".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 按指定编码将字节转换为字符串，编码不支持时返回null
     */
    public static String bytesToString(byte[] b, String encode) {
        String s = null;
        try {
            s = new String(b, encode);
        } catch (UnsupportedEncodingException e) {
        }
        return s;
    }

    /**
     * 将4个小端字节按IEEE754单精度格式解析为float
     */
    public static float bytesToFloat(byte[] b) {
        // Byte 3 holds the sign bit and top seven exponent bits, byte 2's high bit is the lowest
        // exponent bit, and m rebuilds the 23-bit fraction plus the implicit 1; for {00,00,80,3F},
        // s=1, high=1, e=1+63*2=127, m=1.0, giving 1.0.
        int s = ((b[3] & 0xff) < 0x80) ? 1 : -1;
        int high = ((b[2] & 0xff) < 0x80) ? 0 : 1;
        int e = high + ((b[3] & 0xff) % 0x80) * 2;
        float m = ((b[2] & 0xff) - high * 128 + 128.0f) / 128.0f
                + (b[1] & 0xff) / 32768.0f
                + (b[0] & 0xff) / 8388608.0f;
        if (e == 0 && m != 0) {
            return (float) (s * (m - 1) * Math.pow(2, -126));
        } else if (e == 0 && m == 0) {
            return 0.00f;
        } else if (s == 0 && e == 255 && m == 0) {
            return 1111.11f;
        } else if (s == 1 && e == 255 && m == 0) {
            return -1111.11f;
        } else {
            return (float) (s * m * Math.pow(2, e - 127));
        }
    }

    /**
     * 将16进制转换为byte[]
     *
     * @param str
     * @return
     */
    public static byte[] hexStringToByte(String str) {
        // Integer halving drops an odd trailing character, and each character is looked up in an
        // uppercase-only digit string to get its nibble, high nibble first, so "1F" gives 0x1F.
        byte[] byteArray = new byte[str.length() / 2];
        char[] strArray = str.toCharArray();
        for (int i = 0; i < byteArray.length; i++) {
            int tmpByte = toByte(strArray[i * 2]) << 4;
            byteArray[i] = (byte) (tmpByte | toByte(strArray[i * 2 + 1]));
        }
        return byteArray;
    }

    private static byte toByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * 将接收到的数据分离
     *
     * @param s 十六进制，通常每两个字符表示一个字节（例如 "FF"）
     * @return 每两个字符分割的字符串数组
     */
    public static String[] blueDataDecodeArrays(String s) {
        // Pairs are cut from the start and an odd trailing character is dropped: "A1B2C" gives
        // ["A1", "B2"].
        int length = s.length() / 2;
        String[] arrays = new String[length];
        for (int i = 0; i < length; i++) {
            // 每两个字符作为一个字节
            arrays[i] = s.substring(i * 2, i * 2 + 2);
        }
        return arrays;
    }

    /**
     * 获取CRC
     * @param bytes 发送的数据元
     * @return crc16的值
     */
    public static String getCRC(byte[] bytes){
        // Reflected CRC-16 with start value 0xFFFF and polynomial 0xA001, processing each byte low
        // bit first, the Modbus form.
        int CRC = 0x0000ffff;
        int POLYNOMIAL = 0x0000a001;

        int i, j;
        for (i = 0; i < bytes.length; i++) {
            CRC ^= ((int) bytes[i] & 0x000000ff);
            for (j = 0; j < 8; j++) {
                if ((CRC & 0x00000001) != 0) {
                    CRC >>= 1;
                    CRC ^= POLYNOMIAL;
                } else {
                    CRC >>= 1;
                }
            }
        }
        // The hex text has no zero padding and is lowercase, so a CRC of 0x0A1B comes back as
        // "a1b".
        return Integer.toHexString(CRC);
    }

    //字符串转换为十六进制
    public static String convertStringToHex(String input) {
        try{
            StringBuilder sb = new StringBuilder();
            // Each char becomes its code as at least two uppercase hex digits, so "AB" gives
            // "4142"; chars above 0xFF give more digits.
            for (char c : input.toCharArray()) {
                sb.append(String.format("%02X", (int) c));
            }
            return sb.toString().trim();
        }catch (Exception e){
            Timber.e("转换出错: " + e.getMessage());
            return null;
        }
    }

    /**
     * 在末尾补'f'至指定长度
     *
     * @param value           字符串
     * @param requireLenth 输出字符串长度
     * @return 补齐后的字符串
     */
    public static String padString(String value, int requireLenth) {
        String result = "";
        // Longer input is returned as is, never cut; shorter input is filled with 'f': "12ab" to 8
        // gives "12abffff".
        if (value.length() >= requireLenth) {
            return value;
        } else {
            StringBuilder stringBuilder = new StringBuilder(value);
            while (stringBuilder.length() < requireLenth) {
                stringBuilder.append('f');
            }
            result = stringBuilder.toString();
        }
        return result;
    }
}
