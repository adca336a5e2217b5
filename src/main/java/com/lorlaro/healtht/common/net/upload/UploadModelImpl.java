/*
 * Maps the IUploadModel calls onto upload and cancel helpers inherited from BaseModel and keeps no
 * state of its own. The presenter creates one in initModel and sends each upload and tag cancel
 * through it.
 */
package com.lorlaro.healtht.common.net.upload;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.OkHttpNetCenter;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.healtht.interfaces.IUploadModel;

import java.io.File;

public class UploadModelImpl extends BaseModel implements IUploadModel {

    @Override
    public void upload(File file, ProgressListener progressListener, TransactionListener transactionListener) {
        // Both upload variants pass an empty string as the second argument to the inherited
        // upload. The tagged one also forwards its tag, the same value a caller later gives to
        // cancleTag.
        upload(file, "", progressListener, transactionListener);
    }

    @Override
    public void uploadWithTag(File file, ProgressListener progressListener, TransactionListener transactionListener, Object tag) {
        upload(file, "", progressListener, transactionListener, tag);
    }

    @Override
    public void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag) {
        cancleSpecifiedRequestTag(onTagCalcelListener, tag);
    }
}
