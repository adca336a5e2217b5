/*
 * Extends the teacher record request with a room_id that defaults to an empty string.
 */
package com.lorlaro.healtht.modules.personal.vo;

public class GetStudentHealthUploadRecordRequest extends GetTeacherHealthUploadRecordRequest {

    public String room_id = "";
}
