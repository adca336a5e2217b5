/*
 * Request body of two ints, delete and id, both defaulting to 0.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class TeachShareRequest extends BaseRequest {
    public int delete;
    public int id;
}
