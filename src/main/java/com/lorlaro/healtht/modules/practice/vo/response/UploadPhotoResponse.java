/*
 * Holds an uploaded image path; the constructor argument is stored as img_path.
 */
package com.lorlaro.healtht.modules.practice.vo.response;

public class UploadPhotoResponse {
    public String img_path;

    public UploadPhotoResponse(String layout_path) {
        this.img_path = layout_path;
    }

    public UploadPhotoResponse() {
    }
}
