/*
 * Declares one call that loads a specific set of practice questions described by a
 * LoadSpecifiedPracticeRequest.
 */
package com.lorlaro.healtht.modules.practice.presenter;

import com.lorlaro.healtht.modules.practice.vo.request.LoadSpecifiedPracticeRequest;

public interface IPracticeSepecifiedPresenter {
    /**
     * 下载指定试题
     * @param loadSpecifiedPracticeRequest 下载指定试题请求
     */
    void loadSpecifiedPractice(LoadSpecifiedPracticeRequest loadSpecifiedPracticeRequest);
}
