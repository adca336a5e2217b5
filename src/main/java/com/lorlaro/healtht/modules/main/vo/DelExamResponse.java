/*
 * Empty subclass of CallbackBaseResponse, so all of its content comes from the base type.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;

public class DelExamResponse extends CallbackBaseResponse {
}
