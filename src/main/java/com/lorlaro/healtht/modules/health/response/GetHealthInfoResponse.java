/*
 * Describes one student's record under data: a file URL string, a student info object that exposes
 * only a public sex field, and the record's name, year, start and end times and id. It also holds
 * a list of projects, each with a name, an id and an integer analysis result. Every getter returns
 * the stored reference as is, so absent nested objects come back null and int fields come back 0.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetHealthInfoResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String file_url;
        private Student_infoBean student_info;
        private RecordBean record;
        private List<ProjectListBean> project_list;

        public String getFile_url() {
            return file_url;
        }

        public Student_infoBean getStudent_info() {
            return student_info;
        }

        public RecordBean getRecord() {
            return record;
        }

        public List<ProjectListBean> getProject_list() {
            return project_list;
        }

        public static class ProjectListBean implements Serializable {

            private String name;
            /**
             * An int here, unlike the String analysis_result in GetHealthRecordResultInfoResponse,
             * so the two cannot be compared without conversion; a missing value reads as 0.
             */
            private int analysis_result;
            private String project_id;

            public String getName() {
                return name;
            }

            public int getAnalysis_result() {
                return analysis_result;
            }

            public String getProject_id() {
                return project_id;
            }
        }

        /**
         * Has no getter, so callers read sex directly.
         */
        public static class Student_infoBean implements Serializable {

            public String sex;
        }

        public static class RecordBean implements Serializable {

            private String name;
            private String year;
            /**
             * Times are kept as raw strings, and any parsing or ordering is left to the caller.
             */
            private String start_time;
            private String end_time;
            private String record_id;

            public String getName() {
                return name;
            }

            public String getYear() {
                return year;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getRecord_id() {
                return record_id;
            }
        }
    }
}
