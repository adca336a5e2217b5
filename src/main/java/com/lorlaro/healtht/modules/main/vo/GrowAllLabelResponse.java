/*
 * Response holding two levels of string-keyed maps whose innermost values are lists of
 * LabelBeanNew.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.LabelBeanNew;

import java.util.List;
import java.util.Map;

public class GrowAllLabelResponse extends CallbackBaseResponse {
    public Map<String,Map<String,List<LabelBeanNew>>> data;
}
