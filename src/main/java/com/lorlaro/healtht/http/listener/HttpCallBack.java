/*
 * Two-way result contract: parsed data on success, a message on failure.
 */
package com.lorlaro.healtht.http.listener;

/**
 * 请求结果回调：成功时传入解析好的数据，失败时传入提示文字
 */
public interface HttpCallBack<T> {
    void onSuccess(T result);

    void onFailure(String message);
}
