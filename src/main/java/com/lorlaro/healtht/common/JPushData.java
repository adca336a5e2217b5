/*
 * Exposes push extras read-only; with no setters, code starts at 0 and data at null.
 */
package com.lorlaro.healtht.common;

/**
 * 推送附加字段（extras）：code 消息类型，data 消息内容（JSON文本）
 */
public class JPushData {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
