/*
 * Response whose data is a nested list, that is, a list of LabelBeanNew lists.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.LabelBeanNew;

import java.util.List;

public class GrowLabelResponse extends CallbackBaseResponse {
    public List<List<LabelBeanNew>> data;

}
