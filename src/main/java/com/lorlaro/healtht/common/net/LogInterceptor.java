/*
 * Logs one debug line when a request goes out and one when its response returns, timing the call
 * with nanoTime.
 */
package com.lorlaro.healtht.common.net;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import timber.log.Timber;

/**
 * 网络请求日志：记录每个请求的方法、地址、响应码和耗时，不读取请求和响应的内容
 */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Timber.d("--> " + request.method() + " " + request.urlString());
        // If proceed throws, the exception passes through and no response line is logged.
        Response response = chain.proceed(request);
        // Truncates to whole milliseconds, so 2,500,000 ns gives 2.
        long tookMs = (System.nanoTime() - start) / 1000000;
        Timber.d("<-- " + response.code() + " " + request.urlString() + " (" + tookMs + "ms)");
        return response;
    }
}
