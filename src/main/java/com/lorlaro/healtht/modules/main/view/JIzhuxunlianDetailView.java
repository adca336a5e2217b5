/*
 * Declares result pairs for two steps, loading detail and starting. Each success callback gets its
 * own response class, and each error callback takes no arguments, so the view sees no failure
 * reason for either step.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.JizhuXunlianDetailResponse;
import com.lorlaro.healtht.modules.main.vo.JizhuXunlianStartResponse;

public interface JIzhuxunlianDetailView extends IBaseView {
    /**
     * 获取技能详情成功的回调
     */
    void getJizhuXunlianDetailSuccess(JizhuXunlianDetailResponse response);

    /**
     * 获取技能详情异常的回调
     */
    void getJizhuXunlianDetailError();

    /**
     * 开始技能训练成功的回调
     */
    void getJizhuXunlianStart(JizhuXunlianStartResponse response);

    /**
     * 开始技能训练异常的回调
     */
    void getJizhuXunlianStartError();
}
