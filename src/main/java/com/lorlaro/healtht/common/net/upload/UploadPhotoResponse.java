/*
 * Holds the img_path value that the upload presenter deserializes from a successful upload reply.
 */
package com.lorlaro.healtht.common.net.upload;

public class UploadPhotoResponse {
    public String img_path;

    public UploadPhotoResponse(String img_path) {
        this.img_path = img_path;
    }

    public UploadPhotoResponse() {

    }
}
