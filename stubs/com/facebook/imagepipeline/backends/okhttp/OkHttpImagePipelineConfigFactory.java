// Stand-in for Fresco's OkHttp 2 backend (com.facebook.imagepipeline.backends.okhttp, artifact imagepipeline-okhttp): an ImagePipelineConfig.Builder whose network fetcher downloads through the given OkHttp 2 client.
// Fresco's native image pipeline library is Android's own, so the pipeline keeps encoded images in Java heap buffers.
package com.facebook.imagepipeline.backends.okhttp;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

public class OkHttpImagePipelineConfigFactory {

    public static ImagePipelineConfig.Builder newBuilder(Context context, OkHttpClient okHttpClient) {
        // Fresco's factory sets only the network fetcher, but this one also sets the memory chunk
        // type, so any builder it returns already keeps encoded images in buffer memory.
        return ImagePipelineConfig.newBuilder(context).setNetworkFetcher(new OkHttpNetworkFetcher(okHttpClient))
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
    }

    /** Fetches each image url with one asynchronous GET on the client; a cancelled request cancels the call. */
    private static class OkHttpNetworkFetcher extends BaseNetworkFetcher<FetchState> {
        private final OkHttpClient client;

        OkHttpNetworkFetcher(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
            return new FetchState(consumer, producerContext);
        }

        @Override
        public void fetch(FetchState fetchState, final NetworkFetcher.Callback callback) {
            Request request = new Request.Builder().url(fetchState.getUri().toString()).get().build();
            final Call call = client.newCall(request);
            fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
                @Override
                public void onCancellationRequested() {
                    call.cancel();
                }
            });
            call.enqueue(new com.squareup.okhttp.Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    if (call.isCanceled()) {
                        callback.onCancellation();
                    } else {
                        callback.onFailure(e);
                    }
                }

                @Override
                public void onResponse(Response response) {
                    ResponseBody body = response.body();
                    try {
                        if (!response.isSuccessful()) {
                            callback.onFailure(new IOException("Unexpected HTTP code " + response));
                            return;
                        }
                        long contentLength = body.contentLength();
                        callback.onResponse(body.byteStream(), contentLength < 0 ? -1 : (int) contentLength);
                    } catch (Exception e) {
                        callback.onFailure(e);
                    } finally {
                        try {
                            body.close();
                        } catch (IOException ignored) {
                            // The stream was read or abandoned; nothing more to release.
                        }
                    }
                }
            });
        }
    }
}
