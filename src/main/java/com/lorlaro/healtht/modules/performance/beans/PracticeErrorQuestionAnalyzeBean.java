/*
 * Parcelable record of one wrongly answered practice question: its ids, the right answer as an
 * int, the uploaded answer, question text, answer and parse text, question type, marking result
 * and favourite flag. It can be built with every field, left empty, or rebuilt from a Parcel via
 * CREATOR. The Parcel constructor and writeToParcel follow the same field order, and toString
 * prints every field for logs.
 */
package com.lorlaro.healtht.modules.performance.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PracticeErrorQuestionAnalyzeBean implements Parcelable{
    public int id;//	主键id
    public int practice_id;//	父id
    public int qid;//	题目id
    /**
     * Held as an int, whereas the uploaded answer and question_answer are strings.
     */
    public int answer;//准确答案
    public String upload_answer;//	上传答案
    public String accuracy;//	正确率
    public String used_time;//	耗时
    public String content;//	题目
    public String question_answer;//	答案
    public String answer_parse;//	答案解析
    public String answer_range;//	学习范围id
    public int question_type;//	题目类型
    public String correct;//	批改结果
    /**
     * Stored as an int flag, 1 meaning favourited and 0 not, per its note.
     */
    public int is_favorite;//	是否收藏(1是,0否)

    /**
     * Takes every field in declaration order; arguments of the same type are easy to swap by
     * mistake, since the compiler cannot tell them apart.
     */
    public PracticeErrorQuestionAnalyzeBean(int id, int practice_id, int qid, int answer, String upload_answer, String accuracy, String used_time, String content, String question_answer, String answer_parse, String answer_range, int question_type, String correct, int is_favorite) {
        this.id = id;
        this.practice_id = practice_id;
        this.qid = qid;
        this.answer = answer;
        this.upload_answer = upload_answer;
        this.accuracy = accuracy;
        this.used_time = used_time;
        this.content = content;
        this.question_answer = question_answer;
        this.answer_parse = answer_parse;
        this.answer_range = answer_range;
        this.question_type = question_type;
        this.correct = correct;
        this.is_favorite = is_favorite;
    }

    public PracticeErrorQuestionAnalyzeBean() {
    }

    /**
     * Read order is four ints, seven strings, one int, one string, one int; it has to match
     * writeToParcel exactly, since a Parcel carries no field names.
     */
    protected PracticeErrorQuestionAnalyzeBean(Parcel in) {
        id = in.readInt();
        practice_id = in.readInt();
        qid = in.readInt();
        answer = in.readInt();
        upload_answer = in.readString();
        accuracy = in.readString();
        used_time = in.readString();
        content = in.readString();
        question_answer = in.readString();
        answer_parse = in.readString();
        answer_range = in.readString();
        question_type = in.readInt();
        correct = in.readString();
        is_favorite = in.readInt();
    }

    /**
     * Android uses this to rebuild the object from a Parcel, so it must stay public static final
     * and named CREATOR.
     */
    public static final Creator<PracticeErrorQuestionAnalyzeBean> CREATOR = new Creator<PracticeErrorQuestionAnalyzeBean>() {
        @Override
        public PracticeErrorQuestionAnalyzeBean createFromParcel(Parcel in) {
            return new PracticeErrorQuestionAnalyzeBean(in);
        }

        @Override
        public PracticeErrorQuestionAnalyzeBean[] newArray(int size) {
            return new PracticeErrorQuestionAnalyzeBean[size];
        }
    };

    /**
     * String fields are wrapped in single quotes and ints are not, so a null string shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "PracticeErrorQuestionAnalyzeBean{" +
                "id=" + id +
                ", practice_id=" + practice_id +
                ", qid=" + qid +
                ", answer=" + answer +
                ", upload_answer='" + upload_answer + '\'' +
                ", accuracy='" + accuracy + '\'' +
                ", used_time='" + used_time + '\'' +
                ", content='" + content + '\'' +
                ", question_answer='" + question_answer + '\'' +
                ", answer_parse='" + answer_parse + '\'' +
                ", answer_range='" + answer_range + '\'' +
                ", question_type=" + question_type +
                ", correct='" + correct + '\'' +
                ", is_favorite=" + is_favorite +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them; the flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(practice_id);
        parcel.writeInt(qid);
        parcel.writeInt(answer);
        parcel.writeString(upload_answer);
        parcel.writeString(accuracy);
        parcel.writeString(used_time);
        parcel.writeString(content);
        parcel.writeString(question_answer);
        parcel.writeString(answer_parse);
        parcel.writeString(answer_range);
        parcel.writeInt(question_type);
        parcel.writeString(correct);
        parcel.writeInt(is_favorite);
    }
}
