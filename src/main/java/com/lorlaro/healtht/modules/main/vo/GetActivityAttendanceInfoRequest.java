/*
 * Paged request keyed by room_id and id, and all of its ints start at zero.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetActivityAttendanceInfoRequest extends BaseRequest {
   public int page;
   public int room_id;
   public int id;
}
