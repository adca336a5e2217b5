/*
 * Paged appreciation task query; page starts at 1, and date and keyword default to empty strings,
 * not null.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetAppreciationDataRequest extends BaseRequest {

    public int stage;
    public int page = 1;
    public String date = "";
    public String keyword = "";
    public int year;
}
