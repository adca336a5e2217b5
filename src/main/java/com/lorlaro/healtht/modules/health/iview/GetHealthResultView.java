/*
 * Delivers results as a bean list, a total and an error string in one call, beside a separate
 * no-argument error callback.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.bean.HealthExaminationResultBean;

import java.util.List;

public interface GetHealthResultView extends IBaseView {

    void getHealthResultCallBack(List<HealthExaminationResultBean> beanList, int total, String error);

    void getHealthResultError();
}
