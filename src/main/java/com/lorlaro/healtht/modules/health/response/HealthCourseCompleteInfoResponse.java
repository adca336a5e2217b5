/*
 * Describes course-completion results in two nested levels. The response's data holds a DataBeanX,
 * which holds a DataBean of totals and a list of per-student completion beans, so the totals are
 * reached as getData().getData(). Fields are public at every level, and students has no accessors,
 * so it is read or written only directly.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.health.bean.StudentHealthCourseDoneBean;

import java.util.List;

public class HealthCourseCompleteInfoResponse extends BaseResponse {

    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        public DataBean data;
        public List<StudentHealthCourseDoneBean> students;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            public int student_total;
            public int student_complete;
            public int min_read_time;
            /**
             * Stored as given and not computed from student_complete and student_total, so nothing
             * here keeps it consistent with them.
             */
            public double complate_rate;

            public int getStudent_total() {
                return student_total;
            }

            public void setStudent_total(int student_total) {
                this.student_total = student_total;
            }

            public int getStudent_complete() {
                return student_complete;
            }

            public void setStudent_complete(int student_complete) {
                this.student_complete = student_complete;
            }

            public int getMin_read_time() {
                return min_read_time;
            }

            public void setMin_read_time(int min_read_time) {
                this.min_read_time = min_read_time;
            }

            public double getComplate_rate() {
                return complate_rate;
            }

            public void setComplate_rate(double complate_rate) {
                this.complate_rate = complate_rate;
            }
        }

    }
}
