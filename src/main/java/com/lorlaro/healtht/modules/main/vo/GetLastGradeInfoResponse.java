/*
 * Response mapping string keys to lists of RoomBean. The field is package-private, so code outside
 * this package reads it through getData.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.login.beans.RoomBean;

import java.util.ArrayList;
import java.util.Map;

public class GetLastGradeInfoResponse extends CallbackBaseResponse {

    Map<String, ArrayList<RoomBean>> data;

    public Map<String, ArrayList<RoomBean>> getData() {
        return data;
    }
}
