package com.lorlaro.healtht.modules.practice.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * All fields are ints except qids, so any field left unset is sent as 0. When qids is filled in,
 * type and stype may be left at 0, and id is only read when qids is empty.
 */
public class AddPreviewPracticeRequest extends BaseRequest {

    //type	string	1专项训练  2 摸底测试 3 周考	是	Y
    //stype	string	1 年级上周考 2 年级上期中 3年级上期末 4 年级下周考 5 年级下期中 6 年级下期末	默认1	Y
    //qids	string		qids不为空时stype,type可不传	N
    //id	string		qids为空时使用、	N
    //question_type int 0 普通 1 口算 2笔顺

    public int type;
    public int stype;//笔顺默认传0
    public String qids;
    public int id;
    public int question_type;
}
