/*
 * Callbacks through which a screen receives a class-list ReviewClassResponse, or learns that the
 * class-list request failed without one.
 */
package com.lorlaro.healtht.modules.particulars.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.particulars.vo.ReviewClassResponse;

public interface ReviewClassView extends IBaseView {

    public void getClassList(ReviewClassResponse response);

    public void getClassListError();
}
