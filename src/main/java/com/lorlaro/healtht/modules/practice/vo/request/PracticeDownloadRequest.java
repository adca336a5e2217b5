/*
 * Pairs a download URL with a file name; unlike the other request classes, it does not extend
 * BaseRequest.
 */
package com.lorlaro.healtht.modules.practice.vo.request;

public class PracticeDownloadRequest {

    public String downloadUrl;
    public String fileName;

    public PracticeDownloadRequest(String downloadUrl, String fileName) {
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
    }
}
