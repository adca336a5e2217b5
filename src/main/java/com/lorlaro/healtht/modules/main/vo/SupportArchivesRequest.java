/*
 * Request body naming an evaluation_id and a state, with app_client set to 2 by its initializer
 * under either constructor.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class SupportArchivesRequest extends BaseRequest {
    public int app_client = 2;
    public int evaluation_id;
    public int state;
    public SupportArchivesRequest(){

    }


    public SupportArchivesRequest(int  evaluation_id, int state) {
       this.evaluation_id=evaluation_id;
       this.state=state;
    }
}
