/*
 * Event name strings, grouped by the screen or feature named in the Chinese comments above each
 * block. Fields named GOTO_ carry "goto" followed by the suffix in camel case, and the rest carry
 * their own field name, so no two fields share a value. None is final, so each is read from the
 * field at run time rather than inlined at compile time.
 */
package com.lorlaro.healtht.common.constants;

public class UMengType {

    /**
     * 主页
     */
    public static String GOTO_Home = "gotoHome";
    /**
     * From here to HomePageIntoHealthArchives, each value is identical to its field name.
     */
    public static String TouchOverviewCheckList = "TouchOverviewCheckList";
    public static String HomePageInformationTouch = "HomePageInformationTouch";
    public static String HomePageInformationMoreButton = "HomePageInformationMoreButton";
    public static String HomePageIntoConstitutionArchives = "HomePageIntoConstitutionArchives";
    public static String IntoStudentHealthDetail = "IntoStudentHealthDetail";
    public static String HomePageIntoInputConstitution = "HomePageIntoInputConstitution";
    public static String HomePageIntoClassManager = "HomePageIntoClassManager";
    /**
     * The three ranking keys differ only in their last word: Health, Constitution and Myopia.
     */
    public static String HomePageClassRankingOfHealth = "HomePageClassRankingOfHealth";
    public static String HomePageClassRankingOfConstitution = "HomePageClassRankingOfConstitution";
    public static String HomePageClassRankingOfMyopia = "HomePageClassRankingOfMyopia";
    public static String HomePageHealthCourseTouch = "HomePageHealthCourseTouch";
    public static String HomePageHealthCourseMoreButton = "HomePageHealthCourseMoreButton";
    public static String TouchHealthIndexOverTheYears = "TouchHealthIndexOverTheYears";
    public static String TouchHealthAnalysisCheckList = "TouchHealthAnalysisCheckList";
    public static String TouchHealthRankingSortButton = "TouchHealthRankingSortButton";
    public static String IntoClassHealthIndex = "IntoClassHealthIndex";
    public static String HomePageTouchChartToShowAlertView = "HomePageTouchChartToShowAlertView";
    public static String HomePageIntoBannerDetail = "HomePageIntoBannerDetail";
    /**
     * The value repeats the field name letter for letter, including Sutdent.
     */
    public static String SutdentHealthLookOverDetail = "SutdentHealthLookOverDetail";
    public static String HomePageIntoHealthArchives = "HomePageIntoHealthArchives";
    /**
     * 资讯
     */
    public static String GOTO_Information = "gotoInformation";
    /**
     * Suffixes map to camel case: _system becomes System, _detail becomes Detail.
     */
    public static String GOTO_Information_system = "gotoInformationSystem";
    public static String GOTO_Information_detail = "gotoInformationDetail";
    /**
     * Unlike the GOTO_ keys above it, this one has no goto prefix and equals its field name.
     */
    public static String InformationListTouch = "InformationListTouch";
    /**
     * 个人中心
     */
    public static String GOTO_Personal = "gotoPersonal";
    /**
     * Personal keys follow the same gotoPersonal plus camel-case suffix pattern, for example
     * gotoPersonalBind.
     */
    public static String GOTO_Personal_bind = "gotoPersonalBind";
    public static String GOTO_Personal_set = "gotoPersonalSet";
    public static String GOTO_Personal_point = "gotoPersonalPoint";
    public static String GOTO_Personal_class = "gotoPersonalClass";
    /**
     * Its value gotoPersonalLogout differs from PersonalLoginOut further down, so they are two
     * separate event names.
     */
    public static String GOTO_Personal_logout = "gotoPersonalLogout";

    /**
     * 活动
     */
    public static String GOTO_Art_activity = "gotoArtActivity";
    /**
     * Creat is kept as spelled in both the field and its value gotoArtCreat.
     */
    public static String GOTO_Art_detail = "gotoArtDetail";
    public static String GOTO_Art_creat = "gotoArtCreat";
    public static String GOTO_Art_join = "gotoArtJoin";
    public static String GOTO_Art_filter = "gotoArtFilter";
    /**
     * The TeacherCircle keys sit under the activity heading but carry their own field names as
     * values.
     */
    public static String TeacherCirclePublishComment = "TeacherCirclePublishComment";
    public static String TeacherCirclePublishNewMessage = "TeacherCirclePublishNewMessage";
    public static String TeacherCircleIntoNewestTag = "TeacherCircleIntoNewestTag";
    public static String TeacherCircleIntoBestTag = "TeacherCircleIntoBestTag";
    public static String TeacherCircleIntoMyselfTag = "TeacherCircleIntoMyselfTag";
    public static String TeacherCircleIntoHotTag = "TeacherCircleIntoHotTag";

    /**
     * 考勤
     */
    public static String GOTO_Attendance = "gotoAttendance";
    /**
     * Attendance keys append Creat, Detail and Filter to gotoAttendance.
     */
    public static String GOTO_Attendance_creat = "gotoAttendanceCreat";
    public static String GOTO_Attendance_detail = "gotoAttendanceDetail";
    public static String GOTO_Attendance_filter = "gotoAttendanceFilter";

    /**
     * 作业
     */
    public static String GOTO_Homework = "gotoHomework";
    /**
     * Layout and Filter suffixes give gotoHomeworkLayout and gotoHomeworkFilter.
     */
    public static String GOTO_Homework_layout = "gotoHomeworkLayout";
    public static String GOTO_Homework_filter = "gotoHomeworkFilter";

    /**
     * 测试
     */
    public static String GOTO_Exam = "gotoExam";
    /**
     * The exam filter value is gotoExamFilter, separate from gotoTest for the test entry further
     * down.
     */
    public static String GOTO_Exam_filter = "gotoExamFilter";

    //成长档案
    public static String GOTO_Growup = "gotoGrowup";

    //积分
    public static String GOTO_Record = "gotoRecord";

    //点评
    public static String GOTO_Review = "gotoReview";

    //广告详情
    public static String GOTO_Banner_detail = "gotoBannerDetail";

    //首页 健康课程
    public static String HealthCourseListTouch = "HealthCourseListTouch";

    //考试
    public static String GOTO_Test = "gotoTest";


    //班级管理修改密码
    public static String ClassManagerResetPassword = "ClassManagerResetPassword";

    //开始测量体质
    public static String ConstitutionIntoStopwatch = "ConstitutionIntoStopwatch";

    //修改个人头像
    public static String PersonalSetupAvatar = "PersonalSetupAvatar";
    //绑定手机
    public static String PersonalBindingMobile = "PersonalBindingMobile";
    //修改密码
    public static String PersonalRevisePassword = "PersonalRevisePassword";
    //退出登录
    public static String PersonalLoginOut = "PersonalLoginOut";

    /**
     * 教师圈按钮点击
     */
    //鲜花
    public static String TeacherCircleFlowersButtonTouch = "TeacherCircleFlowersButtonTouch";
    //点赞
    public static String TeacherCircleGoodTemptationButtonTouch = "TeacherCircleGoodTemptationButtonTouch";
    //养成联盟
    public static String TeacherCircleSupportButtonTouch = "TeacherCircleSupportButtonTouch";
    //关注
    public static String TeacherCircleTeacherFriendtButtonTouch = "TeacherCircleTeacherFriendtButtonTouch";
}
