/*
 * Generic response envelope: an int code, a message, and a payload of type T. It has getters only.
 */
package com.lorlaro.healtht.http.entity;

import java.io.Serializable;

/**
 * 通用返回格式，data 的类型由调用方的 TypeToken 给出
 */
public class HttpResult<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
