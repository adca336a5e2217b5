/*
 * Declares no members, so it exposes only what BaseResponse provides, and is typed as
 * Serializable.
 */
package com.lorlaro.healtht.modules.login.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;

public class RegisteResponse extends BaseResponse implements Serializable {
}
