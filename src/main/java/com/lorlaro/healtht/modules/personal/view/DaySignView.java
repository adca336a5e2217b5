/*
 * Callbacks that JdkDaySignPresenter invokes for the day-sign and notice requests, with one
 * success and one error method for each.
 */
package com.lorlaro.healtht.modules.personal.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.personal.vo.JkdDaySignResponse;

public interface DaySignView extends IBaseView {

    void daySignCallBack(JkdDaySignResponse response);

    void daySignError();

    void setDaySignNoticeCallBack(JkdDaySignResponse response);

    void setDaySignNoticeError();

}
