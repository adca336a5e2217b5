package com.lorlaro.healtht.common.constants;

/**
 * 解析分析类型
 */
public class ToAyalysisTypeConstants {
  /**
   * Codes fall in two ranges: 1 to 5 for answer views, and 1000 to 1008 for work and record
   * screens.
   */
  public final static int SCHOOL_EXAM = 1;//校考
  public final static int SCHOOL_STUDENT_EXAM = 2;//老师查看对应的中的某个学生答案界面
  public final static int STUDENT_HOMEWORK = 3;//老师查看对应的中的某个学生作业答案界面
  public final static int STUDENT_SELF_HOMEWORK = 4;//学生自己查看答案界面
  public final static int PREVIEW_WORK = 5; //查看解析 非作业 拍照等
  /**
   * PRACTICE here is 1000, not ComeInTypeConstants.PRACTICE (1), so the two constant sets are not
   * interchangeable.
   */
  public final static int PRACTICE = 1000 ; //练习 作品展示 练习 自评界面
  public final static int PERFORMANCE = 1001; //表现 作品展示 签出 自评界面
  public final static int HOMEWORK = 1002; // 作业 作品展示 签入 签出 自评界面
  public final static int SIMULATION = 1003; //模拟  作品展示 自评界面
  public final static int RECORD_PRACTICE = 1004;// 练习记录界面 封面页 点击我的文章名称
  public final static int RECORD_SIMULATION = 1005; //模拟记录界面 封面页 点击我的文章名称
  public final static int PRIMARY = 1006; //小学资源； 作品展示 自评界面
  public final static int RECORD_HOMEWORK = 1007 ;// 作业记录界面 封面页 点击我的文章名称
  public final static int REVIEW = 1008; // 全部审阅 评论页点击我的作品
}
