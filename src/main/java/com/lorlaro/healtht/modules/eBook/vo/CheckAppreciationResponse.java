/*
 * Response whose data holds started_room_ids as a single string rather than a list, nested in an
 * inner class.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;

public class CheckAppreciationResponse extends CallbackBaseResponse {


    public AppreciationStaredClass data;

    public class AppreciationStaredClass{
        public String started_room_ids;
    }
}
