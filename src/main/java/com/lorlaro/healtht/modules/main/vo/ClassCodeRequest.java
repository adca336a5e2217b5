/*
 * Adds no fields or methods, so instances carry only what BaseRequest itself defines.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class ClassCodeRequest extends BaseRequest {

}
