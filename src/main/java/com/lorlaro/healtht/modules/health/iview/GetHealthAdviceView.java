/*
 * Delivers the advice as a bean list, a total and an error string in one call, beside a separate
 * no-argument error callback.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.bean.HealthExaminationAdviseBean;

import java.util.List;

public interface GetHealthAdviceView extends IBaseView {

    void getHealthAdviceCallBack(List<HealthExaminationAdviseBean> beanList, int total, String error);

    void getHealthAdviceError();
}
