/*
 * Response carrying a single HomeworkPandectBean in its data field.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.HomeworkPandectBean;

public class GetHomeworkPandectResponse extends CallbackBaseResponse {
    public HomeworkPandectBean data;
}
