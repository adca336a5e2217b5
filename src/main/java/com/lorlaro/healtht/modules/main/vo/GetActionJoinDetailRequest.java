/*
 * Paged request for one activity, and both int fields start at zero.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetActionJoinDetailRequest extends BaseRequest {
    public int page;
    public int activity_id;
}
