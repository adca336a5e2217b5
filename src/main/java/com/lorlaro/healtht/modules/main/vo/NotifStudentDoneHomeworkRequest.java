/*
 * Request naming a student, a homework and that homework's record, with all three set once through
 * the constructor and kept as they are given.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class NotifStudentDoneHomeworkRequest extends BaseRequest {
	public String student_id;
	public int homewroks_id;
	public int homewroks_record_id;

	public NotifStudentDoneHomeworkRequest(String studentId, int homewroksId,
			int homewroksRecordId) {
		super();
		student_id = studentId;
		homewroks_id = homewroksId;
		homewroks_record_id = homewroksRecordId;
	}

}
