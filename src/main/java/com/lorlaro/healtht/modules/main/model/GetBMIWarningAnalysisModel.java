/*
 * Fetches the BMI and vision warning analyses; neither call takes a request object, so both use
 * the URL-only overload of get.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;

public class GetBMIWarningAnalysisModel extends BaseModel {

    public void getBMIWarningAnalysis(TransactionListener listener) {
        get(URLs.bmiSchoolPreventWarningAnalysis, listener);
    }

    public void getVisionWarningAnalysis(TransactionListener listener) {
        get(URLs.visionSchoolPreventWarningAnalysis, listener);
    }
}
