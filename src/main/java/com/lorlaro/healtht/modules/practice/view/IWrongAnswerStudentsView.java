/*
 * Receives the list of students who answered a question wrongly, or an error call carrying no
 * details.
 */
package com.lorlaro.healtht.modules.practice.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.practice.vo.response.WrongAnswerStudentsResponse;

public interface IWrongAnswerStudentsView extends IBaseView {
    void getWrongAnswerStudentsCallback(WrongAnswerStudentsResponse response);

    void getWrongAnswerStudentsError();
}
