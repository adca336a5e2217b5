/*
 * Builds and sends HTTP calls through one shared OkHttpClient held by a lazily created singleton.
 * For get and post, sendRequest asks getBaseRequest for a request. That request carries the shared
 * headers (auth when login info exists, plus client and version) and a tag (the current activity
 * or the "tag" parameter). It also carries either a signed GET query or a form body. sendRequest
 * then passes the request to existReq, fails fast when offline, and enqueues it. Upload and
 * download methods build their own requests without those headers, optionally wrapping the body or
 * client with progress listeners. Request tags are what clearRequestQueue and cancleTag cancel by.
 * mOkHttpClient is assigned only in initHttpClient, so that must run before any send.
 */
package com.lorlaro.healtht.common.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.AppManager;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseNetCenter;
import com.lorlaro.healtht.base.BaseRequest;
import com.lorlaro.healtht.base.BaseRequestHeader;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.coreprogress.helper.ProgressHelper;
import com.lorlaro.healtht.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.healtht.utils.MD5;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.TDevice;
import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * 网络请求中心
 */
public class OkHttpNetCenter extends BaseNetCenter {
    public static final String TAG = "OkHttpNetCenter";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private volatile static OkHttpNetCenter instance;
    /**
     * Shared by every send, upload and download; the progress download paths wrap it through
     * ProgressHelper rather than replacing it.
     */
    private OkHttpClient mOkHttpClient;

    private OkHttpNetCenter() {

    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static OkHttpNetCenter getInstance(){
        if (instance == null){
            instance = new OkHttpNetCenter();
        }
        return instance;
    }

    /**
     * Builds a TLS socket factory from the default TrustManagerFactory's trust managers; any setup
     * failure propagates to initHttpClient.
     */
    public static SSLSocketFactory getSSLSocketFactory() throws Exception {
// Validate server certificates against the platform's default trust store
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        final SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());

        return sslContext.getSocketFactory();
    }

    /**
     * Sets a 10 s connect timeout and 20 s read and write timeouts, and adds the logging
     * interceptor. If building the TLS factory throws, the stack trace is printed and the client
     * keeps its default socket factory.
     */
    @Override
    protected void initHttpClient() {
        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(20, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(20, TimeUnit.SECONDS);
        mOkHttpClient.interceptors().add(new LogInterceptor());
        try {
            mOkHttpClient.setSslSocketFactory(getSSLSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Empties the shared baseHeader map that getBaseRequest copies into each request; client and
     * version are put back on the next build.
     */
    @Override
    public void removeAllHeaders(){
        baseHeader.clear();
    }
    /**
     * Type 1 gives a GET with a signed query, 2 a POST form and 3 a PUT form; any other type gives
     * a plain GET with only headers and tag. For type 1 the params map gains a signature entry, so
     * it must be mutable.
     */
    private Request getBaseRequest(String url, Context context, int type, Map<String, String> params) {

        Request.Builder builder = new Request.Builder();

       // When login info exists, the stored account and the MD5 of the stored password go to
       // BaseRequestHeader.createAuth before the headers are copied below.
       if (AppContext.getInstance().getLoginInfoFromDb() != null) {
            String userCode = (String) SharedPreferencesUtils.getParam(context, "account", "");
            String pwd = MD5.getMD5Code((String) SharedPreferencesUtils.getParam(context, "password", ""));

			BaseRequestHeader.createAuth(userCode, pwd);
		}
        // Put on every build, so these two headers come back after removeAllHeaders.
        setHeader("client","android");
        setHeader("version", TDevice.getVersionName());
        
        // Headers.of copies baseHeader now, so later header changes do not affect this request.
        Headers header = Headers.of(baseHeader);
        Log.d(TAG, "getBaseRequest: "+header);
        // This tag is what cancellation matches on. The "tag" entry also stays in params, so it is
        // sent as a query or form field too.
        if (params.get("tag") == null) {
            builder = builder.url(url).tag(context).headers(header);
        } else {
            builder = builder.url(url).tag(params.get("tag")).headers(header);
        }
        switch (type) {
            case 1:
                // The signed text is the entries joined as key=value with &, trailing & removed,
                // with a fixed salt appended, then hashed with MD5. For {a=1, b=2} the query
                // becomes a=1&b=2&signature=<md5 of "a=1&b=2"+salt>. Values are URL-encoded in the
                // query but raw in the signed text. Entry order follows the map's iteration order.
                StringBuilder signBuilder = new StringBuilder();
                StringBuilder contentBuilder = new StringBuilder();
                String content;
                // With no params the signature is the MD5 of the salt alone and the query is just
                // signature=<md5>.
                if (params.size() == 0) {
                    params.put("signature", MD5.getMD5Code("www.sign-salt.example"));
                    contentBuilder.append("signature=").append(params.get("signature"));

                    content = contentBuilder.toString();
                } else {
                    StringBuilder queryBuilder = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        signBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
                        queryBuilder.append(entry.getKey()).append("=").append(encodeValue(entry.getValue())).append("&");
                    }
                    if (signBuilder.length() > 0) {
                        signBuilder.deleteCharAt(signBuilder.length() - 1);
                    }
                    signBuilder.append("www.sign-salt.example");
                    params.put("signature", MD5.getMD5Code(signBuilder.toString()));
                    int index = signBuilder.indexOf("www.sign-salt.example");
                    // queryBuilder already ends with &, so the signature becomes the last
                    // parameter.
                    contentBuilder.append(queryBuilder).append("signature=").append(params.get("signature"));
                    content = contentBuilder.toString();
                }
                // Calling url again replaces the bare url set earlier with the one carrying the
                // query.
                return builder.url(url + "?" + content).get().build();
            case 2:
                // Only the key set is logged, never the values.
                String toJson = new Gson().toJson(params);
                if (!TextUtils.isEmpty(toJson)) {
                    Log.e("post请求body", url + " >> " + params.keySet());
                }
                FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
                // Each entry becomes a form field; FormEncodingBuilder does the URL encoding.
                for (String key : params.keySet()) {
                    formEncodingBuilder.add(key, params.get(key));
                }
                return builder.post(formEncodingBuilder.build()).build();
            case 3:
                FormEncodingBuilder body = new FormEncodingBuilder();
                for (String key : params.keySet()) {
                    body.add(key, params.get(key));
                }
                return builder.put(body.build()).build();
        }
        // Reached only for types other than 1, 2 and 3.
        return builder.build();
    }

    /**
     * UTF-8 URL-encodes a query value. A null value returns null, which StringBuilder appends as
     * the text "null".
     */
    private static String encodeValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Passes a fresh mutable HashMap because the GET signing step adds to it.
     */
    public void get(String innerUrl, Callback callback) {
        get(innerUrl, new HashMap<String, String>(), callback);
    }

    /**
     * A null request object becomes an empty LinkedHashMap; otherwise the object's own map params
     * are sent.
     */
    public <T extends BaseRequest> void get(String url, T paramsMap, Callback callback) {
        Map<String, String> map = paramsMap != null ? paramsMap.getMapParams() : new LinkedHashMap<String, String>();
        get(url, map, callback);
    }
    public void get(String innerUrl, Map<String, String> paramsMap, Callback callback) {
        sendRequest(1, innerUrl, paramsMap, callback);
    }

    /**
     * An immutable empty map works here because the POST path only reads params.
     */
    public void post(String url, Callback callback) {
        post(url, Collections.<String, String>emptyMap(), callback);
    }
    /**
     * paramsMap must be non-null here, unlike the GET overload.
     */
    public <T extends BaseRequest> void post(String url, T paramsMap,Callback callback){
        post(url,paramsMap.getMapParams(),callback);
    }

    public void post(String url, Map<String, String> paramsMap, Callback callback) {
        sendRequest(2, url, paramsMap, callback);
    }

    /**
     * The request is built and passed to existReq before the connectivity check. Offline calls
     * therefore still reach existReq. They then get ERROR_NETWORK_NOT_AVAILABLE synchronously on
     * the calling thread instead of being enqueued.
     */
    private void sendRequest(int type, String innerUrl, Map<String, String> paramsMap, Callback callback) {
        BaseActivity activity = AppManager.getAppManager().currentActivity();
        Request request = getBaseRequest(innerUrl, activity, type, paramsMap);
        existReq(request);
        boolean connected = NetUtils.isNetworkConnected(activity);
        if (!connected) {
            callback.onFailure(request, new NetWorkException(ResponseCode.ERROR_NETWORK_NOT_AVAILABLE));
            return;
        }
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Cancels queued or running calls tagged with this context. That covers getBaseRequest calls
     * made from it without a "tag" param, and uploads started while it was current.
     */
    @Override
    public void clearRequestQueue(Context context) {
        mOkHttpClient.cancel(context);
    }

    /**
     * Posts the file as a multipart form, with upload progress reported through the wrapped body.
     * It is tagged with the current activity so clearRequestQueue can cancel it. No shared
     * headers, signature or connectivity check apply.
     */
    public void upload(File file, String innerUrl, ProgressListener callBack, Callback callback) {
        BaseActivity currentActivity = AppManager.getAppManager().currentActivity();

        RequestBody requestBody = makeBody(file);
        RequestBody progressBody = ProgressHelper.addProgressRequestListener(requestBody, callBack);
        Request.Builder requestBuilder = new Request.Builder()
                .url(innerUrl)
                .post(progressBody);
        requestBuilder.tag(currentActivity);
        Request request = requestBuilder.build();
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Same as the other upload, but tagged with the given object so cancleTag can cancel it.
     */
    public void upload(File file, String innerUrl, ProgressListener callBack, Callback callback, Object tag) {
        RequestBody requestBody = makeBody(file);
        RequestBody progressBody = ProgressHelper.addProgressRequestListener(requestBody, callBack);
        Request.Builder requestBuilder = new Request.Builder()
                .url(innerUrl)
                .post(progressBody);
        requestBuilder.tag(tag);
        Request request = requestBuilder.build();
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Cancels calls with this tag, then notifies the listener synchronously if it is non-null,
     * even when no call matched.
     */
    public void cancleTag(OnTagCalcelListener tagCalcelListener, Object tag) {
        mOkHttpClient.cancel(tag);
        if (tagCalcelListener != null) {
            tagCalcelListener.onTagCalcel(tag);
        }
    }

    public interface OnTagCalcelListener {
        void onTagCalcel(Object tag);
    }

    /**
     * A single form part named "another" carrying the file as application/octet-stream under its
     * own file name.
     */
    private RequestBody makeBody(File file) {
        return new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"another\";filename=\"" + file.getName() + "\""),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
    }

    /**
     * An empty url is reported at once with a request to URLs.host and a null exception, and no
     * call is made.
     */
    public void downloadAsyn(String url, Callback callback) {
        Request.Builder requestBuilder = new Request.Builder();
        if (StringUtils.isEmpty(url)) {
            callback.onFailure(requestBuilder.url(URLs.host).build(), null);
            return;
        }
        Request request = requestBuilder.url(url).build();
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    public void downloadAsynWithTag(String url, Callback callback, Object tag) {
        Request.Builder requestBuilder = new Request.Builder();
        if (StringUtils.isEmpty(url)) {
            callback.onFailure(requestBuilder.url(URLs.host).tag(tag).build(), null);
            return;
        }
        Request request = requestBuilder.url(url).tag(tag).build();
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * The client returned by ProgressHelper carries the progress listener for the response body;
     * an empty url fails at once with ERROR_PARSE.
     */
    public void download(String url,ProgressListener progressListener, Callback callback) {
        Request.Builder requestBuilder = new Request.Builder();
        if (StringUtils.isEmpty(url)) {
            callback.onFailure(requestBuilder.url(URLs.host).build(), new NetWorkException(ResponseCode.ERROR_PARSE));
            return;
        }
        Request request = requestBuilder.url(url).build();
        OkHttpClient client = ProgressHelper.addProgressResponseListener(mOkHttpClient, progressListener);
        Call call = client.newCall(request);
        call.enqueue(callback);
    }

    /**
     * Like download, but the tag goes both on the request and to ProgressHelper.
     */
    public void downloadWithTag(String url,ProgressListener progressListener, Callback callback, Object tag) {
        Request.Builder requestBuilder = new Request.Builder();
        if (StringUtils.isEmpty(url)) {
            callback.onFailure(requestBuilder.url(URLs.host).tag(tag).build(), new NetWorkException(ResponseCode.ERROR_PARSE));
            return;
        }
        Request request = requestBuilder.url(url).tag(tag).build();
        OkHttpClient client = ProgressHelper.addProgressResponseListenerWithTag(mOkHttpClient, progressListener,tag);
        Call call = client.newCall(request);
        call.enqueue(callback);
    }
}
