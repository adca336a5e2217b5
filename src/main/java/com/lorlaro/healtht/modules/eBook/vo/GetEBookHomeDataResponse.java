/*
 * Response whose data is a single ApprecitaionAndEbookBean object rather than a list.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.eBook.bean.ApprecitaionAndEbookBean;

public class GetEBookHomeDataResponse extends CallbackBaseResponse {

    public ApprecitaionAndEbookBean  data;

}
