package com.lorlaro.healtht.common.net.coreprogress.listener;

/**
 * 上传、下载进度回调，在网络线程上调用
 */
public interface ProgressListener {
    /**
     * @param currentBytes  已传输的字节数
     * @param contentLength 总字节数，未知时为-1
     * @param done          是否传输完成
     * @param tag           请求的标记，没有时为null
     */
    void onProgress(long currentBytes, long contentLength, boolean done, Object tag);

    /**
     * 传输过程中出错
     */
    void failed();
}
