/*
 * Wraps a response body so that every read from its source reports the running byte total, the
 * length and the construction tag to the listener. The counting source is built once and reused,
 * so all readers share one total. Progress advances only as the body is actually read.
 */
package com.lorlaro.healtht.common.net.coreprogress.body;

import com.lorlaro.healtht.common.net.coreprogress.listener.ProgressListener;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 包装响应体，读取时回调下载进度
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private final Object tag;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener, Object tag) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
        this.tag = tag;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() throws IOException {
        // Building a second source would start another count at 0.
        if (bufferedSource == null) {
            final long contentLength = contentLength();
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead;
                    try {
                        // A read failure is reported through failed() and then rethrown.
                        bytesRead = super.read(sink, byteCount);
                    } catch (IOException e) {
                        if (progressListener != null) {
                            progressListener.failed();
                        }
                        throw e;
                    }
                    // End of stream returns -1, which adds nothing and sets done. A 1000-byte body
                    // read as 600, 400, then -1 reports 600, 1000, and 1000 with done true. If
                    // reading stops before the end, done is never reported.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    if (progressListener != null) {
                        progressListener.onProgress(totalBytesRead, contentLength, bytesRead == -1, tag);
                    }
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }
}
