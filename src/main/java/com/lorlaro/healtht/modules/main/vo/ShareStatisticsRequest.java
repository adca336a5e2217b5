/*
 * Request body of five ints; source starts at 2, client at 1, and the rest at 0.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class ShareStatisticsRequest extends BaseRequest {
    public int uid;
    public int id;
    public int type;//1视频集，2介绍，3资源
    public int source =2;
    public int client = 1;//1学生端，2老师
}
