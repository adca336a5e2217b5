/*
 * Request carrying only an int type, set once through the constructor and kept public.
 */
package com.lorlaro.healtht.modules.physicaltest.view;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * 班级体质排名请求：type 同健康排名的 type
 */
public class HPClassRankRequesst extends BaseRequest {

    public HPClassRankRequesst(int type) {
        this.type = type;
    }

    public int type;
}
