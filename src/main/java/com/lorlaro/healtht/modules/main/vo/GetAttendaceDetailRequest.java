/*
 * Holds the id, as a string, of one attendance record to fetch.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetAttendaceDetailRequest extends BaseRequest {

    /**
     * id :
     */

    public String id;
}
