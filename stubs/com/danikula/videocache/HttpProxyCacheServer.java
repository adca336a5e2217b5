// Stand-in for AndroidVideoCache (com.danikula.videocache.HttpProxyCacheServer): no local caching proxy; videos play from their own url.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    /** The url itself: the player streams straight from it. */
    public String getProxyUrl(String url) {
        return url;
    }
}
