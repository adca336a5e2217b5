/*
 * Adds progress reporting to OkHttp 2 transfers. For downloads, a network interceptor on a cloned
 * client swaps each response body for a ProgressResponseBody. For uploads, the caller sends the
 * wrapped request body instead of the original.
 */
package com.lorlaro.healtht.common.net.coreprogress.helper;

import com.lorlaro.healtht.common.net.coreprogress.body.ProgressRequestBody;
import com.lorlaro.healtht.common.net.coreprogress.body.ProgressResponseBody;
import com.lorlaro.healtht.common.net.coreprogress.listener.ProgressListener;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 进度回调辅助类：包装请求体或给客户端加上下载进度拦截器
 */
public class ProgressHelper {

    /**
     * 返回一个带下载进度回调的客户端副本，原客户端不变
     */
    public static OkHttpClient addProgressResponseListener(OkHttpClient client, ProgressListener progressListener) {
        // No tag is given, so each onProgress call receives null as its tag.
        return addProgressResponseListenerWithTag(client, progressListener, null);
    }

    public static OkHttpClient addProgressResponseListenerWithTag(OkHttpClient client, final ProgressListener progressListener, final Object tag) {
        OkHttpClient clone = client.clone();
        // Every response through this clone shares the same listener and tag, so a different
        // listener needs another call and another clone.
        clone.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                // Only the body is replaced; the status code, headers and request stay as
                // received.
                return originalResponse.newBuilder()
                        .body(new ProgressResponseBody(originalResponse.body(), progressListener, tag))
                        .build();
            }
        });
        return clone;
    }

    /**
     * 包装请求体，上传时回调进度
     */
    public static ProgressRequestBody addProgressRequestListener(RequestBody requestBody, ProgressListener progressListener) {
        return new ProgressRequestBody(requestBody, progressListener);
    }
}
