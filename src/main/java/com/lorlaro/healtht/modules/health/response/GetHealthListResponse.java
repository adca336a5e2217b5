/*
 * Lists records under data, each with a string id, year, name, and start and end time.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetHealthListResponse extends BaseResponse implements Serializable {

    /**
     * The data payload is the list itself, with no wrapper object; the wildcard bound lets a
     * subtype list be stored but keeps callers from adding elements through getData.
     */
    private List<? extends DataBean> data;

    public List<? extends DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String year;
        private String name;
        private String start_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public String getYear() {
            return year;
        }

        public String getName() {
            return name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
