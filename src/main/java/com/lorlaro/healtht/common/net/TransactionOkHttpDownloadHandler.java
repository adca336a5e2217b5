/*
 * Streams an OkHttp download response body into a file under the app's music directory on the
 * callback thread. The outcome reaches a TransactionListener on the main thread through a
 * main-looper Handler. A request tagged with an activity uses the listener's plain hooks; any
 * other tag uses the tagged hooks. When the tag is a BaseTag, its progress and isDownloaded fields
 * are updated as bytes arrive. Success and failure both remove the request's string form from
 * BaseNetCenter.reqs.
 */
package com.lorlaro.healtht.common.net;

import android.os.Handler;
import android.os.Looper;

import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseNetCenter;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

/**
 * 主要解决子线程和主线程的切换
 * <p/>
 * 网络请求回调
 */
public class TransactionOkHttpDownloadHandler
      implements Callback {
   TransactionListener mTransactionListener;
   private Handler mDelivery = new Handler(Looper.getMainLooper());
      private String fileName;
   public TransactionOkHttpDownloadHandler(
         TransactionListener onTransactionCompleteListener, String fileName) {
      this.mTransactionListener = onTransactionCompleteListener;
      this.fileName = fileName;
   }

   void sendResponse(final String it) {
      mDelivery.post(new Runnable() {
         @Override
         public void run() {
            mTransactionListener.onSuccess(it);
         }
      });
   }

   void sendResponseWithTag(final String it,Object tag) {
      mDelivery.post(new Runnable() {
         @Override
         public void run() {
            mTransactionListener.onSuccess(it,tag);
         }
      });
   }
   @Override
   public void onFailure(final Request request, final IOException e) {
      Timber.e("onFailure:" + request.toString());
      removeCurrentUrlReuest(request.toString());
      if(request.tag() instanceof BaseActivity){
         mDelivery.post(new Runnable() {
            @Override
            public void run() {
               mTransactionListener.onFailure(e instanceof NetWorkException
                     ? (NetWorkException) e
                     : new NetWorkException(ResponseCode.ERROR_NETWORK, e));
            }
         });
      }else {
         mDelivery.post(new Runnable() {
            @Override
            public void run() {
               mTransactionListener.onFailure(new NetWorkException(ResponseCode.ERROR_NETWORK,e),request.tag());
            }
         });
      }
   }


   @Override
   public void onResponse(final Response response) {

      InputStream is = null;
      byte[] buf = new byte[1024];
      BufferedOutputStream bos = null;
      long total = 0;
      try {
         // A non-2xx status becomes an IOException so the catch below sends it through onFailure.
         if (!response.isSuccessful()) {
            throw new IOException("Unexpected code " + response.code());
         }
         // contentLength is -1 when the size is unknown; progress then stays untouched and the
         // file counts as complete.
         long fileSize = response.body().contentLength();
         is = response.body().byteStream();
         Object tag = response.request().tag();
         BaseTag baseTag = (tag instanceof BaseTag) ? (BaseTag) tag : null;
         File fileDirectory = new File(GJConstant.APP_MUSIC);
         if (!fileDirectory.exists()) {
            fileDirectory.mkdirs();
         }
         File bosFile;
         // The name is the constructor's fileName if set, else the name taken from the BaseTag
         // url, else the current time in milliseconds.
         if (StringUtils.isEmpty(fileName)) {
            if (baseTag != null && baseTag.url != null) {
               bosFile =
                     new File(fileDirectory + File.separator + StringUtils.getHttpFileName(baseTag.url));
            } else {
               bosFile = new File(fileDirectory + File.separator + System.currentTimeMillis());
            }
         } else {
            bosFile = new File(fileDirectory + File.separator + fileName);
         }
         // Rejects a name whose canonical path leaves the directory, such as one containing ../,
         // before any file is created.
         checkInsideDirectory(fileDirectory, bosFile);

         if (!bosFile.exists()) {
            bosFile.createNewFile();
         }
         bos = new BufferedOutputStream(new FileOutputStream(bosFile));
         int len;
         while ((len = is.read(buf)) > 0) {
            total += len;
            if(baseTag != null && fileSize > 0) {
               // For example, 512 of 2048 bytes read gives progress 0.25.
               baseTag.progress = total / (float)fileSize;
            }
            bos.write(buf, 0, len);
         }
         bos.flush();
         bos.close();
         is.close();
         // isDownloaded is set only when the byte count matches the declared length or no length
         // was declared.
         if (fileSize < 0 || total == fileSize) {
            if(baseTag != null) {
               baseTag.isDownloaded = true;
            }
         }
         // The success payload is the request url, not the saved file's path.
         if (response.request().tag() instanceof BaseActivity) {
            sendResponse(response.request().url().toString());
         } else {
            sendResponseWithTag(response.request().url().toString(), baseTag);
         }

         removeCurrentUrlReuest(response.request().toString());
      } catch (IOException e) {
         // Every I/O error, including the status and path checks above, goes to onFailure with the
         // original request.
         onFailure(response.request(), e);
      } finally {
         // bos may already be closed; closing again here, and closing the body, releases both when
         // the copy loop threw.
         try {
            if (bos != null) {
               bos.close();
            }
         } catch (IOException ignored) {
         }
         try {
            response.body().close();
         } catch (IOException ignored) {
         }
      }
   }

   private void removeCurrentUrlReuest(String url) {
      BaseNetCenter.reqs.remove(url);
   }

   /**
    * Adding the trailing separator stops a sibling directory such as music2 from passing as inside
    * music.
    */
   private static void checkInsideDirectory(File directory, File file) throws IOException {
      String base = directory.getCanonicalPath();
      if (!base.endsWith(File.separator)) {
         base = base + File.separator;
      }
      if (!file.getCanonicalPath().startsWith(base)) {
         throw new IOException("Invalid file name: " + file.getName());
      }
   }
}
