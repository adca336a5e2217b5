/*
 * Response whose data object wraps the book bean list in a list field.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.eBook.bean.EBookBean;

import java.util.List;

public class GetEBookDataResponse extends CallbackBaseResponse {

    public EBookData data;

    public class EBookData {
        public List<EBookBean> list;
    }
}
