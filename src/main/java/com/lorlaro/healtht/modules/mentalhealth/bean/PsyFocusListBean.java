/*
 * Holds one page of a focus-student listing together with summary counts and a room list. It has
 * no logic beyond getters and setters that store and return each field as given. Fields start as
 * null for references and zero for ints until a setter or caller fills them.
 */
package com.lorlaro.healtht.modules.mentalhealth.bean;

import com.lorlaro.healtht.modules.main.vo.GetStudentHealthRecordResponse;

import java.io.Serializable;
import java.util.List;

public class PsyFocusListBean implements Serializable {

    private List<PsyFocusStudentBean> list;
    /**
     * Kept as a String while pagesize and the counts are ints, so a caller doing page arithmetic
     * must parse it and handle null or non-numeric text.
     */
    private String total;
    private int pagesize;
    private int focus_num;
    private int interview_num;
    private int fudao_num;
    /**
     * Each setter stores the caller's list reference directly, so later changes to that list show
     * through the getter.
     */
    private List<String> view_advice;

    /**
     * Public as well as wrapped by getRooms/setRooms, so code can replace it directly without
     * going through the setter.
     */
    public List<GetStudentHealthRecordResponse.DataBean.RoomsBean> rooms;
    public List<PsyFocusStudentBean> getList() {
        return list;
    }

    public void setList(List<PsyFocusStudentBean> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getFocus_num() {
        return focus_num;
    }

    public void setFocus_num(int focus_num) {
        this.focus_num = focus_num;
    }

    public int getInterview_num() {
        return interview_num;
    }

    public void setInterview_num(int interview_num) {
        this.interview_num = interview_num;
    }

    public int getFudao_num() {
        return fudao_num;
    }

    public void setFudao_num(int fudao_num) {
        this.fudao_num = fudao_num;
    }

    public List<String> getView_advice() {
        return view_advice;
    }

    public void setView_advice(List<String> view_advice) {
        this.view_advice = view_advice;
    }

    public List<GetStudentHealthRecordResponse.DataBean.RoomsBean> getRooms() {
        return rooms;
    }

    public void setRooms(List<GetStudentHealthRecordResponse.DataBean.RoomsBean> rooms) {
        this.rooms = rooms;
    }
}
