/*
 * Receives the heart file and its reason as two separate responses. Failures are reported through
 * two fail methods that each take a message string, unlike the no-argument error callbacks
 * elsewhere in this package.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.SchoolHeartFileReasonResponse;
import com.lorlaro.healtht.modules.health.response.SchoolHeartFileResponse;

public interface SchoolHeartFileView extends IBaseView {
    void getSchoolHeartFileCallBack(SchoolHeartFileResponse response);

    void getSchoolHeartFileReasonCallBack(SchoolHeartFileReasonResponse response);

    void getSchoolHeartFileFail(String msg);

    void getSchoolHeartFileResultFail(String msg);
}
