/*
 * Saves a successful response body to a file under the app's music directory. The result reaches
 * the listener's onSuccess on the main thread as "ok" or "error"; onFailure is never called. The
 * file name comes from the Content-Disposition header when it contains "=", otherwise from the
 * constructor.
 */
package com.lorlaro.healtht.common.net;

import android.os.Handler;
import android.os.Looper;

import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 网络请求回调
 */
public class TransactionOkHttpProgressDownloadHandler
      implements Callback {
   TransactionListener mTransactionListener;
   private Handler mDelivery = new Handler(Looper.getMainLooper());
      private String fileName;
   public TransactionOkHttpProgressDownloadHandler(TransactionListener onTransactionCompleteListener, String fileName) {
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
   @Override
   public void onFailure(final Request request, final IOException e) {
      // Transport failures are reported through onSuccess with "error".
      sendResponse("error");
   }


   @Override
   public void onResponse(final Response response) throws IOException {
      InputStream is = null;
      byte[] buf = new byte[1024];
      BufferedOutputStream bos = null;
      // On a non-2xx status, reports "error" and releases the body before returning.
      if (!response.isSuccessful()) {
         sendResponse("error");
         response.body().close();
         return;
      }
      is = response.body().byteStream();
      try {
      File fileDirectory = new File(GJConstant.APP_MUSIC);
      if (!fileDirectory.exists()) {
         fileDirectory.mkdirs();
      }
      // Takes the text after the first "=", so "attachment; filename=a.mp3" gives a.mp3. With
      // several "=" only the part before the second one is kept.
      String value = response.header("Content-Disposition");
      if(!StringUtils.isEmpty(value) && value.contains("=")){
         String[] split = value.split("=");
         fileName = split[1];
      }
      File bosFile = new File(fileDirectory + File.separator + fileName);
      // A name resolving outside the directory, such as ../x, throws here and is reported as
      // "error".
      checkInsideDirectory(fileDirectory, bosFile);
        if (!bosFile.exists()) {
           bosFile.createNewFile();
        }
        bos = new BufferedOutputStream(new FileOutputStream(bosFile));
        int len;
        while ((len = is.read(buf)) > 0) {
          bos.write(buf, 0, len);
        }
      bos.flush();
      bos.close();
      is.close();
      sendResponse("ok");
      } catch (IOException e) {
         sendResponse("error");
      } finally {
         // closeQuietly makes the second close after success harmless and closes any stream left
         // open when an exception was thrown.
         closeQuietly(bos);
         closeQuietly(is);
      }
   }

   private static void closeQuietly(Closeable c) {
      if (c == null) {
         return;
      }
      try {
         c.close();
      } catch (IOException ignored) {
      }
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
