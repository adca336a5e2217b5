/*
 * Paged request with a state selector. The two-argument constructor sets both fields, and the
 * empty constructor leaves them at zero.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class HealthRoomAchieveRequest extends BaseRequest {

    public int state;/*'1学生 2班级 3年级',*/
    public int page;

    public HealthRoomAchieveRequest() {
    }
    public HealthRoomAchieveRequest(int state,int page) {
        this.state = state;
        this.page = page;
    }
}
