/*
 * Declares one call that loads practice questions from a LoadPracticesRequest.
 */
package com.lorlaro.healtht.modules.practice.presenter;

import com.lorlaro.healtht.modules.practice.vo.request.LoadPracticesRequest;

public interface IPracticePresenter {
    /**
     * 下载试题
     * @param loadPracticesRequest 下载试题请求
     */
    void loadPractices(LoadPracticesRequest loadPracticesRequest);


}
