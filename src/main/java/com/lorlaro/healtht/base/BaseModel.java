/*
 * Base class for MVP models that wraps the shared OkHttpNetCenter singleton and OssServiceUtil
 * uploads. Each get or post first shows a "please wait" progress message on the attached view, if
 * there is one, and then passes the callback wrapped in a TransactionOkHttpStringHandler.
 * Downloads wrap the callback in a download handler that gets the target file name and show no
 * progress UI. Headers set here go on the shared singleton, so they apply to later requests from
 * every model until they are removed.
 */
package com.lorlaro.healtht.base;

import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.TransactionOkHttpDownloadHandler;
import com.lorlaro.healtht.common.net.TransactionOkHttpProgressDownloadHandler;
import com.lorlaro.healtht.common.net.TransactionOkHttpStringHandler;
import com.lorlaro.healtht.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.healtht.common.net.oss.OssServiceUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * @des 基MVP 模式
 */

public abstract class BaseModel {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Null when the no-argument constructor is used; requests then run without any progress UI.
     */
    protected IBaseView iBaseView;

    protected BaseModel() {
    }

    protected BaseModel(IBaseView iBaseView){
        this.iBaseView = iBaseView;
    }

    /**
     * Delegates with an empty map, so it shows the same progress message as the Map overload.
     */
    public void get(String apiUrl,TransactionListener callback){
        get(apiUrl,new HashMap<String,String>(),callback);
    }

    /**
     * The whole request bean goes to the network center, which decides how to encode it.
     */
    public <T extends BaseRequest> void get(String apiUrl, T reqBean, TransactionListener callback){
        if (iBaseView!=null){
            iBaseView.showProgress("请稍等");
        }
        OkHttpNetCenter.getInstance().get(apiUrl,reqBean,new TransactionOkHttpStringHandler(callback));
    }

    public void get(String apiUrl, Map<String, String> params, TransactionListener callback) {
        if (iBaseView!=null){
            iBaseView.showProgress("请稍等");
        }
        OkHttpNetCenter.getInstance().get(apiUrl,params,new TransactionOkHttpStringHandler(callback));
    }


    public <T extends BaseRequest> void post(String apiUrl, T reqBean, TransactionListener callback){
        if (iBaseView!=null){
            iBaseView.showProgress("请稍等");
        }
        OkHttpNetCenter.getInstance().post(apiUrl, reqBean, new TransactionOkHttpStringHandler(callback));
    }

    public void post(String apiUrl, Map<String, String> params, TransactionListener callback) {
        if (iBaseView!=null){
            iBaseView.showProgress("请稍等");
        }
        OkHttpNetCenter.getInstance().post(apiUrl, params, new TransactionOkHttpStringHandler(callback));
    }

    /**
     * Nothing is shown on the view; the handler gets fileName for the downloaded file.
     */
    public void download(String url, String fileName, TransactionListener callback){
        OkHttpNetCenter.getInstance().downloadAsyn(url,new TransactionOkHttpDownloadHandler(callback,fileName));
    }

    public void downloadWithTag(String url, String fileName, TransactionListener callback,Object tag){
        OkHttpNetCenter.getInstance().downloadAsynWithTag(url,new TransactionOkHttpDownloadHandler(callback,fileName),tag);
    }

    /**
     * The file name is taken from the URL through StringUtils.getHttpFileName.
     */
    public void downloadWithTag(String url, TransactionListener callback,Object tag){
        OkHttpNetCenter.getInstance().downloadAsynWithTag(url,new TransactionOkHttpDownloadHandler(callback, StringUtils.getHttpFileName(url)),tag);
    }

    /**
     * uiProgressResponseListener gets the transfer progress; the result reaches callBack through
     * the progress download handler.
     */
    public void downloadAsycProgress(String url, String fileName,  ProgressListener uiProgressResponseListener, TransactionListener callBack){
        OkHttpNetCenter.getInstance().download(url,uiProgressResponseListener,new TransactionOkHttpProgressDownloadHandler(callBack,fileName));
    }

    /**
     * The tag lets cancleSpecifiedRequestTag cancel this download later.
     */
    public void downloadAsycProgressWithTag(String url, String fileName, ProgressListener uiProgressResponseListener, TransactionListener callBack,Object tag){
        OkHttpNetCenter.getInstance().downloadWithTag(url,uiProgressResponseListener,new TransactionOkHttpDownloadHandler(callBack,fileName),tag);
    }

    /**
     * Changes the header on the shared singleton, so it applies to every later request until
     * removeHeader is called with the same key.
     */
    public void setHeader(String key,String value){
        OkHttpNetCenter.getInstance().setHeader(key,value);
    }

    public void removeHeader(String key){
        OkHttpNetCenter.getInstance().removeHeader(key);
    }


    /**
     * Passes the file's bare name and its path to OssServiceUtil.asyncPutImage, which reports
     * progress and the result.
     */
    public void upload(File file, String requestKey, ProgressListener uiProgressResponseListener, TransactionListener callBack){
        OssServiceUtil.getInstance().asyncPutImage(file.getName(), file.getPath(),uiProgressResponseListener, callBack);
    }

    public void upload(File file, String requestKey, ProgressListener uiProgressResponseListener, TransactionListener callBack,Object tag){
        OssServiceUtil.getInstance().asyncPutImage(file.getName(), file.getPath(),uiProgressResponseListener, callBack,tag);
    }

    /**
     * Cancels the network center's requests that carry this tag and reports through
     * calcelListener.
     */
    public void cancleSpecifiedRequestTag(OkHttpNetCenter.OnTagCalcelListener calcelListener, Object tag){
        OkHttpNetCenter.getInstance().cancleTag(calcelListener,tag);
    }
}
