/*
 * Request body naming an evaluation_id; app_client is 2 whichever constructor runs, because its
 * initializer sets it.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class JuBaoRequest extends BaseRequest {
    public int app_client = 2;
    public int evaluation_id;
    public JuBaoRequest(){

    }


    public JuBaoRequest(int  evaluation_id) {
       this.evaluation_id=evaluation_id;
    }
}
