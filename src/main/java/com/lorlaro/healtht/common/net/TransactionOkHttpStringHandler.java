/*
 * Turns the results of asynchronous OkHttp calls into TransactionListener callbacks that run on
 * the Android main thread. Both onResponse and onFailure first remove the request's string form
 * from BaseNetCenter.reqs. A response is then read to a string and passed to one of the two
 * sendResponse overloads, and a failure is mapped to a NetWorkException code. The request tag
 * picks the path: a BaseActivity tag uses the listener methods without a tag, and any other tag is
 * handed back to the listener. A response whose envelope code is 700, 600 or 403 sets the shared
 * BaseApplication.isLogOut flag and prompts the top activity instead of reaching onSuccess.
 */
package com.lorlaro.healtht.common.net;

import android.os.Handler;
import android.os.Looper;

import com.lorlaro.healtht.AppManager;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseApplication;
import com.lorlaro.healtht.base.BaseNetCenter;
import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;

import timber.log.Timber;

public class TransactionOkHttpStringHandler implements Callback {
    public static final String TAG = "TransactionOkHttpStringHandler";

    /**
     * Bound to the main looper, so every listener call posted through it runs on the main thread
     * and the listener may touch UI.
     */
    private Handler mDelivery;

    /**
     * Receives every outcome this handler produces. It is package-private, so code in the same
     * package can read or replace it.
     */
    TransactionListener mTransactionListener;

    public TransactionOkHttpStringHandler(TransactionListener transactionListener) {
        mDelivery = new Handler(Looper.getMainLooper());
        mTransactionListener = transactionListener;
    }

    /**
     * Used when the request tag is a BaseActivity. An empty body gives onFailure with code -3. A
     * body whose envelope code is, say, 200 gives onSuccess with the raw string, not the parsed
     * object.
     */
    void sendResponse(final String responseString) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (StringUtils.isEmpty(responseString)) {
                        mTransactionListener.onFailure(new NetWorkException(-3));
                    } else {
                        // Only the common envelope is parsed, to read code and msg. The listener
                        // still gets the raw string so it can deserialize it into its own type.
                        CallbackBaseResponse result = JsonUtils.deserialize(responseString, CallbackBaseResponse.class);
                        // A null parse result falls through every branch, so no listener method is
                        // called.
                        if (result != null) {
                            // For 700 the prompt shows a fixed message, while 600 and 403 show the
                            // server's msg. None of these three branches notifies the listener.
                            if (result.code == 700) {
                                // Session is no longer valid: mark as logged out and ask the user to log in again
                                synchronized (BaseApplication.isLogOut) {
                                    BaseApplication.isLogOut = true;
                                    // The prompt appears only when the current activity is a
                                    // BaseActivity and the app is in the foreground. Otherwise
                                    // only the flag is set.
                                    if (AppManager.getAppManager().currentActivity() instanceof BaseActivity) {
                                        if (AppManager.isTopActivity()) {
                                            AppManager.getAppManager().currentActivity().showPwChange("账号或密码错误，请重新登录");
                                        }
                                    }
                                }
                            } else if (result.code == 600) {
                                synchronized (BaseApplication.isLogOut) {
                                    BaseApplication.isLogOut = true;
                                    if (AppManager.getAppManager().currentActivity() instanceof BaseActivity) {
                                        if (AppManager.isTopActivity()) {
                                            AppManager.getAppManager().currentActivity().showPwChange(result.msg);
                                        }
                                    }
                                }
                            } else if (result.code == 403) {
                                synchronized (BaseApplication.isLogOut) {
                                    BaseApplication.isLogOut = true;
                                    if (AppManager.getAppManager().currentActivity() instanceof BaseActivity) {
                                        if (AppManager.isTopActivity()) {
                                            AppManager.getAppManager().currentActivity().showPwChange(result.msg);
                                        }
                                    }

                                }
                            } else {
                                mTransactionListener.onSuccess(responseString);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON becomes code -3, with the parse exception attached as the
                    // cause.
                    mTransactionListener.onFailure(new NetWorkException(-3, e));
                }
            }
        });
    }

    /**
     * Same flow as the one-argument version, but the request tag comes back with each result so
     * one listener can tell its requests apart.
     */
    void sendResponse(final String responseString, final Object tag) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                Timber.d("run: \n" + responseString + "\ntag="+tag);
                try {
                    if (StringUtils.isEmpty(responseString)) {
                        mTransactionListener.onFailure(new NetWorkException(-3), tag);
                    } else {
                        CallbackBaseResponse result = JsonUtils.deserialize(responseString, CallbackBaseResponse.class);
                        if (result != null) {
                            if (result.code == 700) {
                                // Session is no longer valid: mark as logged out and ask the user to log in again
                                synchronized (BaseApplication.isLogOut) {
                                    BaseApplication.isLogOut = true;
                                    if (AppManager.getAppManager().currentActivity() instanceof BaseActivity) {
                                        if (AppManager.isTopActivity()) {
                                            AppManager.getAppManager().currentActivity().showPwChange("账号或密码错误，请重新登录");
                                        }
                                    }
                                }
                            } else if (result.code == 600) {
                                synchronized (BaseApplication.isLogOut) {
                                    BaseApplication.isLogOut = true;
                                    if (AppManager.getAppManager().currentActivity() instanceof BaseActivity) {
                                        if (AppManager.isTopActivity()) {
                                            AppManager.getAppManager().currentActivity().showPwChange(result.msg);
                                        }
                                    }
                                }
                            } else if (result.code == 403) {
                                synchronized (BaseApplication.isLogOut) {
                                    BaseApplication.isLogOut = true;
                                    if (AppManager.getAppManager().currentActivity() instanceof BaseActivity) {
                                        if (AppManager.isTopActivity()) {
                                            AppManager.getAppManager().currentActivity().showPwChange(result.msg);
                                        }
                                    }
                                }
                            } else  {
                                mTransactionListener.onSuccess(responseString, tag);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Unlike the one-argument version, this path does not attach the parse
                    // exception to the NetWorkException.
                    mTransactionListener.onFailure(new NetWorkException(-3), tag);
                }
            }
        });
    }


    @Override
    public void onFailure(final Request request, final IOException e) {
        // OkHttp calls this off the main thread. The pending entry is removed right away, before
        // anything is posted.
        Timber.e(e.getLocalizedMessage() + "\n" + request.toString());
        removeCurrentUrlReuest(request.toString());

        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                // Mapping: an existing NetWorkException is passed on unchanged. An IOException
                // caused by SocketTimeoutException, or one whose message contains "failed to
                // connect to", becomes -4. Anything else becomes -1.
                if (request.tag() instanceof BaseActivity) {
                    if (e instanceof NetWorkException)
                        mTransactionListener.onFailure((NetWorkException) e);
                    else {
                        Throwable cause = e.getCause();
                        if (cause != null && cause instanceof SocketTimeoutException)
                            mTransactionListener.onFailure(new NetWorkException(-4, e));
                        else
                        if(e.getLocalizedMessage()!=null&&e.getLocalizedMessage().contains("failed to connect to")){
                            // An IOException with no timeout cause but a "failed to connect to
                            // ..." message still gets -4, the same code as a timeout.
                            mTransactionListener.onFailure(new NetWorkException(-4, e));
                        }
                        else
                            mTransactionListener.onFailure(new NetWorkException(-1, e));
                    }
                } else {
                    // Any tag that is not an activity goes to the tagged listener methods as
                    // request.tag(), which may be null if the request had no tag.
                    if (e instanceof NetWorkException)
                        mTransactionListener.onFailure((NetWorkException) e, request.tag());
                    else {
                        Throwable cause = e.getCause();
                        if (cause != null && cause instanceof SocketTimeoutException)
                            mTransactionListener.onFailure(new NetWorkException(-4, e), request.tag());
                        else
                        if(e.getLocalizedMessage()!=null&&e.getLocalizedMessage().contains("failed to connect to")){
                            mTransactionListener.onFailure(new NetWorkException(-4, e), request.tag());
                        }
                        else
                            mTransactionListener.onFailure(new NetWorkException(-1, e), request.tag());
                    }
                }
            }
        });
    }

    @Override
    public void onResponse(Response response) throws IOException {
        // Runs on an OkHttp worker thread. The body is read fully here, before the post, because
        // the body can be consumed only once and no network read then happens on the main thread.
        String requestStr = response.request().toString();
        removeCurrentUrlReuest(requestStr);
        final String responseStr = response.body().string();
        Timber.e("请求：" + requestStr);
        Timber.e("返回：" + responseStr);
        // The HTTP status is not checked. Any status reaches sendResponse, and only the envelope
        // code in the body decides the outcome.
        if (response.request().tag() instanceof BaseActivity) {
            sendResponse(responseStr);
        } else {
            sendResponse(responseStr, response.request().tag());
        }

    }

    private void removeCurrentUrlReuest(String requestStr) {
        // The key is Request.toString(), so removal matches only if the entry was added to
        // BaseNetCenter.reqs under that same string form.
        BaseNetCenter.reqs.remove(requestStr);
    }
}
