/*
 * Filters in which year is a string, while stype and edu_stage are ints that start at zero.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetTrackRecordRequest extends BaseRequest {
    public String year;
    public int stype;
    public int edu_stage;
}
