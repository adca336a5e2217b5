/*
 * Reply whose private data field is reached through getData and setData. DataBean holds three int
 * student counts behind getters and setters. The fields are private, unlike the public-field
 * responses alongside it, so a reflective JSON mapper must read fields directly or use the
 * setters.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;

public class UploadResponse  extends BaseResponse implements Serializable {

    /**
     * zhengchang_student_num : 1
     * yichang_student_num : 0
     * total_student_num : 1
     */

    private DataBean data;

    /**
     * Returns null until data is set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Counts default to 0 when unset. In the sample above, zhengchang_student_num 1 plus
     * yichang_student_num 0 gives total_student_num 1, although no code here enforces that sum.
     */
    public static class DataBean implements Serializable {
        private int zhengchang_student_num;
        private int yichang_student_num;
        private int total_student_num;

        public int getZhengchang_student_num() {
            return zhengchang_student_num;
        }

        public void setZhengchang_student_num(int zhengchang_student_num) {
            this.zhengchang_student_num = zhengchang_student_num;
        }

        public int getTotal_student_num() {
            return total_student_num;
        }

        public void setTotal_student_num(int total_student_num) {
            this.total_student_num = total_student_num;
        }

        public int getYichang_student_num() {
            return yichang_student_num;
        }

        public void setYichang_student_num(int yichang_student_num) {
            this.yichang_student_num = yichang_student_num;
        }
    }
}
