/*
 * Request whose type starts at 3, whereas the home ads request starts at 6.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetSplashAdRequest extends BaseRequest {
    public int type = 3;
}
