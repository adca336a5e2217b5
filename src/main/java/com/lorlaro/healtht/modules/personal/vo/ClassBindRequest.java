/*
 * Request with no fields of its own beyond those of BaseRequest.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class ClassBindRequest extends BaseRequest {
}
