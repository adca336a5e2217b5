/*
 * Request body carrying an int id and a String name.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class TeachAddFromSystemRequest extends BaseRequest {
    public int id;
    public String name;

}
