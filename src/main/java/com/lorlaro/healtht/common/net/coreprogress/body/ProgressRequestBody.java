/*
 * Wraps another request body and reports upload progress by counting bytes as they pass through a
 * forwarding sink. Content type and length come from the wrapped body. Progress is reported with a
 * null tag, and a write failure is reported before it is rethrown.
 */
package com.lorlaro.healtht.common.net.coreprogress.body;

import com.lorlaro.healtht.common.net.coreprogress.listener.ProgressListener;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 包装请求体，写出时回调上传进度
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final ProgressListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The length is read once per write. When it is -1, done stays false because the count
        // never equals it.
        final long contentLength = contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            long bytesWritten = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Bytes are counted only after super.write succeeds, so the total covers only
                // bytes handed on to the sink.
                bytesWritten += byteCount;
                if (progressListener != null) {
                    progressListener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength, null);
                }
            }
        });
        try {
            requestBody.writeTo(bufferedSink);
            // Without this flush, the buffered last bytes would never reach the counting sink, and
            // the final done call would not fire.
            bufferedSink.flush();
        } catch (IOException e) {
            if (progressListener != null) {
                progressListener.failed();
            }
            throw e;
        }
    }
}
