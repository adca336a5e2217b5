package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetPromotionalRequest extends BaseRequest {
    public int page = 1;
    public int state;// 1已下架 2进行中
    public int stype;// 0 全部（默认） 1读书 2艺术节 3科技节 4体育嘉年华 5平安出行（交通安全） 6社团 7假期活动 8 班级活动
    public int stage;// 用于 stype等于0时或者stype等于9时使用  活动阶段： 0 准备期   1执行期    2总结期
    /**
     * Only used when stype is 8. Otherwise it stays at 0.
     */
    public int tag_id;// 标签id: 用于 stype等于8时使用
}
