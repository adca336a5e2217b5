package com.lorlaro.healtht.common.net.oss;

import com.lorlaro.healtht.base.BaseApplication;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.TransactionOkHttpStringHandler;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.healtht.common.net.upload.UploadPhotoResponse;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.utils.JsonUtils;

import java.io.File;

/**
 * 文件上传：把本地文件以multipart方式上传到BaseApplication.upload，
 * 服务器返回的img_path是文件上传后的地址
 */
public class OssServiceUtil {
    private static OssServiceUtil instance;

    private OssServiceUtil() {
    }

    public static OssServiceUtil getInstance() {
        if (instance == null) {
            instance = new OssServiceUtil();
        }
        return instance;
    }

    /**
     * 设置上传地址；需在BaseApplication.setUrlByFlavors之后调用
     */
    public void init() {
        BaseApplication.upload = URLs.UPLOAD;
    }

    /**
     * The reply goes to the listener as the raw string, which the callers parse into
     * UploadPhotoResponse. The file is sent under its own name; objectName is that same name.
     */
    public void asyncPutImage(String objectName, String localPath, ProgressListener progressListener, TransactionListener transactionListener) {
        OkHttpNetCenter.getInstance().upload(new File(localPath), BaseApplication.upload, progressListener,
                new TransactionOkHttpStringHandler(transactionListener));
    }

    public void asyncPutImage(String objectName, String localPath, ProgressListener progressListener, TransactionListener transactionListener, Object tag) {
        OkHttpNetCenter.getInstance().upload(new File(localPath), BaseApplication.upload, progressListener,
                new TransactionOkHttpStringHandler(transactionListener), tag);
    }

    /**
     * 上传文件，成功时回调文件上传后的地址
     */
    public void asyncPutImage(String localPath, final HttpCallBack<String> httpCallBack) {
        asyncPutImage(new File(localPath).getName(), localPath, null, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                UploadPhotoResponse uploadPhotoResponse = JsonUtils.deserialize(response, UploadPhotoResponse.class);
                httpCallBack.onSuccess(uploadPhotoResponse.img_path);
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("上传失败");
            }
        });
    }
}
