/*
 * Holds one trace record: name, do_time, xy_result, type, a list of HealthTraceResultBean results
 * and int flags.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.util.List;

public class HealthTraceBean {
    public String name;
    public String do_time;
    public String xy_result;
    public String type; //body、heart、pressure;
    public List<HealthTraceResultBean> result_list;
    public int status;  //正常或异常状态，用来显示颜色,0正常，1异常
    public int is_submit;  //是否已经提交
    public int use_new_xy_normal;//血压是否使用新的标准进行判定

    public HealthTraceBean() {

    }

}
