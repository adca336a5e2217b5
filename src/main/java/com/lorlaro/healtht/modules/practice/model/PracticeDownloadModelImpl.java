/*
 * Downloads practice audio over the network and records downloaded files in a SnappyDB-backed
 * store keyed by an MD5 digest. Lookups and inserts each build a new PracticeDownloadDBImpl and
 * keep it in the shared field. mp3exists reports a lookup through a Handler message with what 1,
 * mp3insert reports an insert with what 2, and mp3existsSync returns the record directly.
 * Downloads and cancellation delegate to BaseModel, and the caller's tag links a download to a
 * later cancleTag call.
 */
package com.lorlaro.healtht.modules.practice.model;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lorlaro.healtht.AppManager;
import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.lorlaro.healtht.modules.practice.db.PracticeDownloadDBImpl;
import com.lorlaro.healtht.modules.practice.vo.request.LoadMp3Request;
import com.lorlaro.healtht.modules.practice.vo.request.PracticeDownloadRequest;
import com.lorlaro.healtht.utils.MD5;
import com.snappydb.SnappydbException;
import com.fenbevel.utils.MyLogUtil;

public class PracticeDownloadModelImpl extends BaseModel implements IPracticeDownloadModel {
    /**
     * Replaced by a fresh store on every lookup or insert, so it holds only the most recent one.
     */
    private PracticeDownloadDBImpl practiceDownloadDB;

    public PracticeDownloadModelImpl() {
        super();
    }

    @Override
    public void downloadMp3(PracticeDownloadRequest practiceDownloadRequest, TransactionListener transactionListener, Object tag) {
        // Passes the request's URL and target file name; the tag identifies this call for
        // cancleTag.
        this.downloadWithTag(practiceDownloadRequest.downloadUrl, practiceDownloadRequest.fileName, transactionListener, tag);
    }

    @Override
    public void mp3exists(LoadMp3Request loadMp3Request, Handler handler, String tag) {
        DownloadBean downloadBean = new DownloadBean();
        // The key is the MD5 of url, type and musicType joined as one string, so url "a.mp3", type
        // 2 and musicType 1 hash "a.mp321". mp3insert derives the key the same way from the stored
        // bean, so a record is found only when all three values match.
        downloadBean.key = MD5.getMD5Code(loadMp3Request.url + loadMp3Request.type + loadMp3Request.musicType);
        downloadBean.url = loadMp3Request.url;
        // -1 leaves leftOrRight unset on the query bean
        if (loadMp3Request.leftOrRight != -1){
            downloadBean.leftOrRight = loadMp3Request.leftOrRight;
        }
        try {
            practiceDownloadDB = new PracticeDownloadDBImpl(loadMp3Request.context);
            DownloadBean db = practiceDownloadDB.query(downloadBean);
            // On a hit, the stored bean replaces the query bean. On a miss, the receiver gets the
            // query bean, which carries only the key, the url and possibly leftOrRight.
            if (db != null) {
                MyLogUtil.d("PracticeDownloadModelImpl", "存在文件" + db.fileName);
                downloadBean = db;
            } else {
                MyLogUtil.d("PracticeDownloadModelImpl", "不存在文件" + downloadBean.url);
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            // The finally block posts what 1, with the tag under "tag", whether the lookup hit,
            // missed or threw. After a SnappydbException the message carries the unfilled query
            // bean.
            Message msg = handler.obtainMessage();
            msg.obj = downloadBean;
            Bundle bundle = new Bundle();
            bundle.putString("tag", tag);
            msg.setData(bundle);
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    @Override
    public DownloadBean mp3existsSync(LoadMp3Request loadMp3Request, String tag) {
        DownloadBean downloadBean = new DownloadBean();
        // Uses the same key rule as mp3exists, but leftOrRight is not copied onto the query bean.
        downloadBean.key = MD5.getMD5Code(loadMp3Request.url + loadMp3Request.type + loadMp3Request.musicType);
        downloadBean.url = loadMp3Request.url;

        DownloadBean db = null;
        try {
            practiceDownloadDB = new PracticeDownloadDBImpl(loadMp3Request.context);
            db = practiceDownloadDB.query(downloadBean);
        } catch (SnappydbException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // any other failure leaves the result null
        }
        // Because Throwable is caught as well, any failure returns null just like a miss, so
        // callers cannot tell an error from an absent record.
        return db;
    }

    @Override
    public void mp3insert(DownloadBean downloadBean, Handler handler, int musicType) {
        MyLogUtil.d("存储文件:" + downloadBean.fileName);
        boolean isFinished = false;
        try {
            // Opens the store with whatever activity AppManager reports as current.
            practiceDownloadDB = new PracticeDownloadDBImpl(AppManager.getAppManager().currentActivity());
            // The key is rebuilt from the bean's url and type plus musicType and overwrites any
            // key the caller set, so it equals the lookup key for the same three values.
            downloadBean.key = MD5.getMD5Code(downloadBean.url + downloadBean.type + musicType);
            practiceDownloadDB.insert(downloadBean);
            isFinished = true;
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            // msg.obj is the boxed isFinished flag, which is true only if insert returned without
            // a SnappydbException; what 2 marks an insert result.
            Message msg = handler.obtainMessage();
            msg.obj = isFinished;
            msg.what = 2;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void downloadMp3New(String downloadUrl, TransactionListener transactionListener, Object tag) {
        // Uses the downloadWithTag overload that takes no file name.
        this.downloadWithTag(downloadUrl, transactionListener, tag);
    }

    @Override
    public void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag) {
        // Cancels the request registered under this tag, with the listener passed along to the
        // parent.
        this.cancleSpecifiedRequestTag(onTagCalcelListener, tag);
    }
}
