/*
 * Request body carrying one textbook id, set by the constructor or left at 0 by the no-arg
 * constructor.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetEBookDetailRequest extends BaseRequest {

    public int textbook_id;

    public GetEBookDetailRequest(){

    }

    public GetEBookDetailRequest(int textbook_id){
        this.textbook_id = textbook_id;
    }
}
