/*
 * Single callback through which a view receives an HPClassRankResponse; no error method is
 * declared.
 */
package com.lorlaro.healtht.modules.physicaltest.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.physicaltest.vo.HPClassRankResponse;

public interface HPClassView extends IBaseView {
    void getHPClassRankCallBack(HPClassRankResponse response);
}
