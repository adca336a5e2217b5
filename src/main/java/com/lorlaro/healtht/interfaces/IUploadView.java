/*
 * View callbacks for uploads. The tagged variants hand back the caller's tag on both success and
 * error.
 */
package com.lorlaro.healtht.interfaces;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.common.net.upload.UploadPhotoResponse;

/**
 * 文件上传的view
 */
public interface IUploadView extends IBaseView {
    void uploadCallback(UploadPhotoResponse response);

    void uploadWithTagCallback(UploadPhotoResponse response, Object tag);

    void uploadWithTagCallbackError(Object tag);
}
