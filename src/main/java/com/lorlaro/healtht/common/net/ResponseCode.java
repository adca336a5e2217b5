/*
 * Integer error codes carried by NetWorkException and turned into messages by TransactionListener;
 * zero means success.
 */
package com.lorlaro.healtht.common.net;

/**
 * 网络请求返回错误码
 */
public class ResponseCode {
    public static final int SUCCESS = 0;//成功
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_NETWORK_NOT_AVAILABLE = -2;//无网络
    public static final int ERROR_PARSE = -3;//解析异常
    public static final int ERROR_CONNECT_TIMEOUT = -4;//网络连接超时


}
