/*
 * View contract for the student shop sign list. A callback receives
 * GetStudentHealthShopSignListResponse, alongside a no-argument method named
 * getStudentShopSignList.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthShopSignListResponse;

public interface StudentShopSignListView extends IBaseView {
    void getStudentShopSignListCallBack(GetStudentHealthShopSignListResponse response);
    void getStudentShopSignList();
}
