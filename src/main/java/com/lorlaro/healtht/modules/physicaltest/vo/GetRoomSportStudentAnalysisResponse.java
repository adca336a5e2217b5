/*
 * Adds no members, so it carries only what BaseResponse declares.
 */
package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;

public class GetRoomSportStudentAnalysisResponse extends BaseResponse implements Serializable {
}
