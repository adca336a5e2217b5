/*
 * View contract for laying out homework. It receives LayoutHomeworkResponse on success and nothing
 * on error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.LayoutHomeworkResponse;

public interface ILayoutHomeworkView extends IBaseView {
    void layoutHomeworkCallback(LayoutHomeworkResponse response);
    void layoutHomeworkError();
}
