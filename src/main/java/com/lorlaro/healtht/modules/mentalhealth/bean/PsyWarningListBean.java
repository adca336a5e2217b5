/*
 * Holds one page of warning-list results: paging numbers, a home-school flag, per-student warning
 * rows and a CompareStatBean summary. Nothing is computed; each accessor reads or writes one
 * field. The nested class groups five summary counts.
 */
package com.lorlaro.healtht.modules.mentalhealth.bean;

import java.io.Serializable;
import java.util.List;

public class PsyWarningListBean implements Serializable {
    /**
     * Kept as the raw string; unlike PsyProcessBean there is no helper here that turns it into a
     * boolean, so callers compare the text themselves.
     */
    private String is_home_school;
    /**
     * page, pagesize and total are ints defaulting to 0, so an unset page cannot be told apart
     * from page 0.
     */
    private int page;
    private int pagesize;
    /**
     * An int here, while PsyFocusListBean keeps its total as a String.
     */
    private int total;
    private CompareStatBean compare_stat;
    /**
     * Named info rather than list; null until set.
     */
    private List<PsyWarningStudentBean> info;

    public String getIs_home_school() {
        return is_home_school;
    }

    public void setIs_home_school(String is_home_school) {
        this.is_home_school = is_home_school;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PsyWarningStudentBean> getInfo() {
        return info;
    }

    public void setInfo(List<PsyWarningStudentBean> info) {
        this.info = info;
    }

    public CompareStatBean getCompare_stat() {
        return compare_stat;
    }

    public void setCompare_stat(CompareStatBean compare_stat) {
        this.compare_stat = compare_stat;
    }

    /**
     * The five counts are all Strings, so callers must parse them before doing arithmetic, and
     * nothing checks that better, worse, same and release add up to warn_num.
     */
    public static class CompareStatBean implements Serializable{
        //     "warn_num": 0,风险学生数量
//             "better_num": 0,风险减少
//             "worse_num": 0,风险增加
//             "same_num": 0,风险不变
//             "release_num": 0 风险解除
        private String warn_num;
        private String better_num;
        private String worse_num;
        private String same_num;
        private String release_num;

        public String getWarn_num() {
            return warn_num;
        }

        public void setWarn_num(String warn_num) {
            this.warn_num = warn_num;
        }

        public String getBetter_num() {
            return better_num;
        }

        public void setBetter_num(String better_num) {
            this.better_num = better_num;
        }

        public String getWorse_num() {
            return worse_num;
        }

        public void setWorse_num(String worse_num) {
            this.worse_num = worse_num;
        }

        public String getSame_num() {
            return same_num;
        }

        public void setSame_num(String same_num) {
            this.same_num = same_num;
        }

        public String getRelease_num() {
            return release_num;
        }

        public void setRelease_num(String release_num) {
            this.release_num = release_num;
        }
    }
}
