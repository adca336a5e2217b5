/*
 * Response whose data is a StateBean of three ints: jifen, stage and state.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;

public class UpdatePromotionalStateResponse extends CallbackBaseResponse {

    public StateBean data;

    public class StateBean{
        public int jifen;
        public int stage;
        public int state;
    }
}
