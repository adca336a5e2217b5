/*
 * Request body that identifies a student, item and record; its only constructor requires all
 * three.
 */
package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class NotifStudentAppreciationRequest extends BaseRequest {


    public int student_id;
    /**
     * item_id is an int here, while the other requests hold it as a String.
     */
    public int item_id;
    public int record_id;

    public NotifStudentAppreciationRequest(int student_id, int item_id, int record_id){
        this.student_id = student_id;
        this.item_id = item_id;
        this.record_id = record_id;
    }
}
