/*
 * Declares no fields of its own, so it carries only what BaseResponse defines.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;

public class GetStudentHealthShopSignListResponse extends BaseResponse implements Serializable {
}
