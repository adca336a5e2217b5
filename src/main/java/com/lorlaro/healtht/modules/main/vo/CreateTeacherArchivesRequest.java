/*
 * Request object for creating an archive entry, holding post text, attached files or video,
 * visibility scope and location fields. The five-argument constructor fills only content,
 * sub_type, tag_id, limit_type and files, so every other field must be assigned directly.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class CreateTeacherArchivesRequest extends BaseRequest {
    /**
     * Starts at 2 in every instance, and neither constructor changes it.
     */
    public int app_client = 2;
    public String content;
    public String sub_type; // 调查项目
    public String tag_id;   // 检测项目(0代表下部活动，配合e_type和activity_id)
    public int limit_type;  // 0公开 1本班 2自己
    public String files;
    public String video;
    public String e_type;// "student"传学生视频，"class"传班级视频
public int    activity_id;  // 班级活动的id
public int    type3;
public String latitude;
public String longitude;
public String height;   // 身高
public String location; // 地理位置

    public CreateTeacherArchivesRequest() {
    }

    public CreateTeacherArchivesRequest(String content, String sub_type, String tag_id, int limit_type, String files) {
        this.content = content;
        this.sub_type = sub_type;
        this.tag_id = tag_id;
        this.limit_type = limit_type;
        this.files = files;
    }
}
