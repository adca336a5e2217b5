/*
 * Main question record for the practice module, with ids, scores, answers, teacher remarks, type
 * codes and display fields. It can be passed in a Parcel, and the protected constructor and
 * writeToParcel walk all fields in exactly the same order and type. It can also be cloned, which
 * gives a field-by-field copy. Every field is a String or an int, so a clone shares no object that
 * can be changed through the other copy.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PracticeBean implements Parcelable, Cloneable {

    public PracticeBean() {
    }

    public String id;//题目id
    /**
     * Kept as an int, while id is a String; both are written to the parcel separately.
     */
    public int practice_id;//题目id
    public String paper_id;//试卷id
    public String real_score;//实得分数(在选择或判断题型显示)
    public String qid;//试卷的题号
    public String upload_answer;//上传的答案
    public String accuracy;//正确率(在显示base_tag_question的时候需要使用,若不需要使用,在接口中处理)
    public String used_time;//用时
    public String question_answer;//标准答案
    public String answer_range;//答案范围（解析用,若不在解析中用则处理接口）
    /**
     * A String tri-state per its comment: null or empty means not graded, "1" graded correct, "-1"
     * graded wrong.
     */
    public String correct; //老师批改结果，为空表示未批改，1批改已正确，-1已批改错误
    public String serial_number; //用于显示当前试卷的排序（非必填）（若不需要使用,在接口中处理）
    public int question_type;//题型id
    public String content;//题目内容
    public String grade;//错题本对应的grade标签（错题本接口使用，如不需要在接口中处理）
    public String paper_range;//试卷范围（试卷范围显示时使用，若不需要使用在接口中处理）
    public String create_time;//题目创建时间
    public String answer;//显示解析的时候后台返回
    public String answer_parse;//显示解析的时候后台返回
    public String creator;//创造者
    public int state;
    public String semester;//学期
    public int type;//试卷类型(是否是错题本)
    public String create_account;
    public int is_favorite;//是否收藏（1收藏，0未收藏）
    public int time;//限制做题时间
    //题目在试卷的题号,练习时用于题目切换（练习接口中使用的）
    public String select = "-1";
    public int index;
    public int practice_type;//当前继续做题的类型 0 正常练习 ； 1 独立练习； 2 同步练习 ； 3 闯关练习 ； 4 对对练习； 5 字词卡练习;6,拼音练习
    public String knowledge_article;//文章（语文同步练习，文章显示）
    public int stype;//类别
    public String teacher_remark;//老师打分的文字评价
    public String teacher_image_remark;//老师打分的语音评价
    public String offline_type;//断网模式以章节位置来间隔开
    public String loss_num;//错误题目数量（客观题）
    public String score_rate;//扣分的比率
    public String set_score;//题目标准分值
    public int addPreviewType;//在解析的时候给item最后一项设置的，addPreviewType=1说明同步练习,addPreviewType=2说明其他
    public String detail;
    public int difficult;
    public int request;
    public String making_explain;//制作讲解语音
    public String question_score;//提示语音
    public String custom_select;//联网版自定义题目:0-css样式，1-单选/多选/判断/源文件题目,2-排排看题目,3-连线/看图listenAudio,4-模块排排看题目,5-连一连界面,6-模块eninno,7-视频不加字,8-平仄排排看
    public String sub_id;//背景音乐或者视频
    public int custom_select_index;//翻译句子题判断单个还是多个
    public String name;//模块题的名字
    public String unit_name;//模块题的单元名字
    public String full_content;//模块单元排排看的题目的全部内容（用于做题提交使用）
    public String ttype;//0不处理，1做普通模块的说，2做课程标准的说

    /**
     * Reads every field in declaration order, using readInt for int fields and readString for
     * String fields; writeToParcel must mirror this sequence exactly, or a single mismatch shifts
     * all the fields after it.
     */
    protected PracticeBean(Parcel in) {
        id = in.readString();
        practice_id = in.readInt();
        paper_id = in.readString();
        real_score = in.readString();
        qid = in.readString();
        upload_answer = in.readString();
        accuracy = in.readString();
        used_time = in.readString();
        question_answer = in.readString();
        answer_range = in.readString();
        correct = in.readString();
        serial_number = in.readString();
        question_type = in.readInt();
        content = in.readString();
        grade = in.readString();
        paper_range = in.readString();
        create_time = in.readString();
        answer = in.readString();
        answer_parse = in.readString();
        creator = in.readString();
        state = in.readInt();
        semester = in.readString();
        type = in.readInt();
        create_account = in.readString();
        is_favorite = in.readInt();
        time = in.readInt();
        select = in.readString();
        index = in.readInt();
        practice_type = in.readInt();
        knowledge_article = in.readString();
        stype = in.readInt();
        teacher_remark = in.readString();
        teacher_image_remark = in.readString();
        offline_type = in.readString();
        loss_num = in.readString();
        score_rate = in.readString();
        set_score = in.readString();
        addPreviewType = in.readInt();
        detail = in.readString();
        difficult = in.readInt();
        request = in.readInt();
        making_explain = in.readString();
        question_score = in.readString();
        custom_select = in.readString();
        sub_id = in.readString();
        custom_select_index = in.readInt();
        name = in.readString();
        unit_name = in.readString();
        full_content = in.readString();
        ttype = in.readString();
    }

    /**
     * Any new field must be added here and in the constructor at the same position with the same
     * type; strings and ints are not interchangeable in the parcel stream.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(practice_id);
        dest.writeString(paper_id);
        dest.writeString(real_score);
        dest.writeString(qid);
        dest.writeString(upload_answer);
        dest.writeString(accuracy);
        dest.writeString(used_time);
        dest.writeString(question_answer);
        dest.writeString(answer_range);
        dest.writeString(correct);
        dest.writeString(serial_number);
        dest.writeInt(question_type);
        dest.writeString(content);
        dest.writeString(grade);
        dest.writeString(paper_range);
        dest.writeString(create_time);
        dest.writeString(answer);
        dest.writeString(answer_parse);
        dest.writeString(creator);
        dest.writeInt(state);
        dest.writeString(semester);
        dest.writeInt(type);
        dest.writeString(create_account);
        dest.writeInt(is_favorite);
        dest.writeInt(time);
        dest.writeString(select);
        dest.writeInt(index);
        dest.writeInt(practice_type);
        dest.writeString(knowledge_article);
        dest.writeInt(stype);
        dest.writeString(teacher_remark);
        dest.writeString(teacher_image_remark);
        dest.writeString(offline_type);
        dest.writeString(loss_num);
        dest.writeString(score_rate);
        dest.writeString(set_score);
        dest.writeInt(addPreviewType);
        dest.writeString(detail);
        dest.writeInt(difficult);
        dest.writeInt(request);
        dest.writeString(making_explain);
        dest.writeString(question_score);
        dest.writeString(custom_select);
        dest.writeString(sub_id);
        dest.writeInt(custom_select_index);
        dest.writeString(name);
        dest.writeString(unit_name);
        dest.writeString(full_content);
        dest.writeString(ttype);
    }

    /**
     * Returns 0 because the parcel holds only strings and ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this public static field to recreate PracticeBean from a parcel; newArray
     * returns a null-filled array of the given size.
     */
    public static final Creator<PracticeBean> CREATOR = new Creator<PracticeBean>() {
        @Override
        public PracticeBean createFromParcel(Parcel in) {
            return new PracticeBean(in);
        }

        @Override
        public PracticeBean[] newArray(int size) {
            return new PracticeBean[size];
        }
    };

    /**
     * Uses Object.clone, which copies each field value. Because the fields are ints and immutable
     * Strings, changing a field on the copy does not affect the source.
     */
    @Override
    public PracticeBean clone() {
        PracticeBean p = null;
        // The class implements Cloneable, so super.clone does not throw here; the catch branch
        // only logs, and p would stay null if it did run.
        try {
            p = (PracticeBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return p;
    }
}
