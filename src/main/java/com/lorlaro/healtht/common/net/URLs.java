/*
 * Holds the server endpoint addresses used by the app's network code, as public static strings
 * built once when the class is first initialised. Each endpoint is the shared host prefix followed
 * by a fixed "/api2/..." path, so every endpoint except the update check is on the same server.
 * The host and update-check values are copied from BaseApplication's static fields at that moment.
 * BaseApplication must therefore already hold its final host before anything first reads a field
 * of URLs. There are no methods: callers read a field and pass the string to their own request
 * code.
 */
package com.lorlaro.healtht.common.net;

import com.lorlaro.healtht.base.BaseApplication;

/**
 * Turns off every compiler and IDE warning in the class, such as those about non-final public
 * static fields and mixed naming styles. It has no effect at run time.
 */
@SuppressWarnings("ALL")
public class URLs {
    /**
     * Must stay the first field. Static initialisers run in declaration order, and every endpoint
     * below reads host by simple name, which javac rejects as an illegal forward reference if host
     * is declared later. The value is copied once, so reassigning BaseApplication.host or this
     * field later rebuilds none of the endpoint strings already computed.
     */
    public static String host = BaseApplication.host;
    /**
     * Copied as is from BaseApplication and not prefixed with host, so the update check can point
     * at a different server from the endpoints below. Like host, it is read only once, when URLs
     * is first initialised.
     */
    public static String check_update_url = BaseApplication.check_update_url;

    /**
     * Java string concatenation turns a null host into the text "null", so if BaseApplication.host
     * is still null when URLs loads, this and every later endpoint begin with that literal instead
     * of throwing. With a host value H, this field is H + "/api2/alipay_mobile_notify_url".
     */
    public static String ALIPAYVERIFICATION = host + "/api2/alipay_mobile_notify_url";
    public static String GET_YZM = host + "/api2/mobileSendMessage";
    public static String CHECK_YZM = host + "/api2/checkMessageCode";
    public static String REGISTER = host + "/api2/shareClassroomRegister";
    /**
     * Example of how every endpoint is formed: with host equal to H at class initialisation, LOGIN
     * is the single string H + "/api2/mobileTeacherLogin". It stays that string even if host is
     * reassigned afterwards.
     */
    public static String LOGIN = host + "/api2/mobileTeacherLogin";
    public static String FORGET = host + "/api2/shareClassroomResetPasswd";
    public static String LOGOUT = host + "/api2/mobileTeacherLogout";
    /**
     * Field naming is mixed, some upper-case constants and some camel-case copies of the path.
     * Trace a caller by its field name, and match server logs by the path string.
     */
    public static String setTeacherSign = host + "/api2/setTeacherSign";
    public static String MOD_PSW = host + "/api2/mobileTeacherResetPassword";
    public static String FEEDBACK = host + "/api2/mobileTeacherAddIdea";
    /**
     * The path is shareClassroomSaveInfo, part of the shareClassroom group with REGISTER and
     * FORGET rather than the mobileTeacher group.
     */
    public static String SaveInfo = host + "/api2/shareClassroomSaveInfo";
    public static String bindTeacherPhone = host + "/api2/bindTeacherPhone";
    public static String getAdList = host + "/api2/getTeacherAd";

    public static String getStudentHealthArchives = host + "/api2/getStudentHealthArchives";
    /**
     * The field name ends in 2 but the path ends in New, so the field name alone does not show
     * which server endpoint is requested.
     */
    public static String getStudentArchivesScore2 = host + "/api2/mobileTeacherStudentArchivesScoreNew";
    public static String getStudentArchivesList = host + "/api2/mobileTeacherGrowthArchiversInfo";

    /**
     * The path ends in New1. No other field in this class points at an older form of this
     * endpoint.
     */
    public static String getArchivesFilterTag = host + "/api2/mobileTeacherArchivesEvaluationQuatoNew1";

    public static String creatActivity = host + "/api2/mobileTeacherAddActivity";
    public static String getActivityList = host + "/api2/mobileTeacherActivityList";
    /**
     * The field name speaks of archives, but the path is the activity upload-info endpoint. Go by
     * the path when matching requests to server routes.
     */
    public static String getNewStudentArchives = host + "/api2/mobileTeacherActivityUploadInfo";
    public static String mobileTeacherActivityAttendanceInfo = host + "/api2/mobileTeacherActivityAttendanceInfo";
    public static String updateActivityState = host + "/api2/mobileTeacherActivityUpdateState";

    //消息相关
    public static String getHomeInformation = host + "/api2/mobileTeacherHomeInfo";
    /**
     * Sits under the messages heading, but its path belongs to the mobileTeacherActivity family
     * declared above.
     */
    public static String getActivityDetail = host + "/api2/mobileTeacherActivityDetail";
    //首页通知(奖励、表扬、点赞)
    public static String getInformationMessageList = host + "/api2/mobileTeacherInformationList";
    //系统通知
    public static String getSysMessageList = host + "/api2/mobileTeacherSystemMsgList";
    /**
     * Despite the del prefix, the request goes to mobileTeacherReadSystemMsg, the
     * read-system-message path.
     */
    public static String delSysMessage = host + "/api2/mobileTeacherReadSystemMsg";

    //档案操作
    public static String createArchives = host + "/api2/mobileTeacherCreateArchives";
    /**
     * The path is spelled "Delelte". Each literal is sent exactly as written, so changing the
     * spelling here changes the URL requested.
     */
    public static String delArchives = host + "/api2/mobileTeacherDelelteArchives";

    /**
     * The path is mobileTeacherGetMyRooms, which the field name does not reflect.
     */
    public static String getLastGradeinfo = host + "/api2/mobileTeacherGetMyRooms";
    /**
     * The path is mobileTeacherGetRoomStudentList.
     */
    public static String getClassStudents = host + "/api2/mobileTeacherGetRoomStudentList";

    /**
     * The get/upload pair on this line and the next has no mobileTeacher prefix. The
     * healthTraceTeacher* paths further down are separate endpoints.
     */
    public static String getHealthTraceInfo = host + "/api2/getHealthTraceInfo";
    public static String uploadHealthTraceInfo = host + "/api2/uploadHealthTraceInfo";

    //重置学生密码
    public static String resetStudentPsw = host + "/api2/mobileTeacherResetStudentPassword";
    /**
     * The path is mobileTeacherUpdateUserInfo. Compare SaveInfo, which uses a different
     * shareClassroom path.
     */
    public static String updateTeacherInfo = host + "/api2/mobileTeacherUpdateUserInfo";
    public static String shareStatistics = host + "/api2/shareStatistics";
    /**
     * The field is named for a splash ad, but the path is getLandingAd.
     */
    public static String getSplashAd = host + "/api2/getLandingAd";

    //首页工单
    public static String getClassBindInfo = host + "/api2/mobileTeacherGetConversionRate";
    /**
     * The field says bind info, but the path says conversion rate. The Detail field on the next
     * line differs only by the Detail suffix on both name and path.
     */
    public static String getClassBindInfoDetail = host + "/api2/mobileTeacherGetConversionRateDetail";
    /**
     * This and the next field use getStudentUtilizationRate paths, outside the mobileTeacher
     * prefix of the two lines above.
     */
    public static String getClassUseInfo = host + "/api2/getStudentUtilizationRate";
    public static String getClassUseInfoDetail = host + "/api2/getStudentUtilizationRateDetail";

    //今日首页
    public static String getHomeInfo = host + "/api2/mobileHealthTeacherIndex";
    /**
     * The path is getActivityAttendanceInfo. It differs from mobileTeacherActivityAttendanceInfo
     * declared earlier, so the two fields are not interchangeable.
     */
    public static String getActivityAttendanceInfo = host + "/api2/getActivityAttendanceInfo";

    //班级圈
    //获取班级圈列表
    public static String getTeacherSayList = host + "/api2/getTeacherSayList";
    //点赞
    public static String archivesAddSupport = host + "/api2/teacherSayAddSupport";
    //评论
    public static String archivesAddComment = host + "/api2/teacherSayAddComment";
    //删除评论
    public static String archivesDelComment = host + "/api2/teacherSayDelComment";
    //删除档案
    public static String archivesDelete = host + "/api2/teacherSayDelete";
    //创建班级圈
    public static String createTeacherArchives = host + "/api2/createTeacherSay";
    //获取档案详情
    public static String getArchivesDetail = host + "/api2/getTeacherSay";

    /**
     * The four teach* fields here map directly to paths of the same name. teachingStart is a
     * different path from teachingStartLog declared further down.
     */
    public static String teachAddFromSystem = host + "/api2/teachAddFromSystem";
    public static String teachShare = host + "/api2/teachShare";
    public static String teachingStart = host + "/api2/teachingStart";
    public static String uploadHealthError = host + "/api2/uploadHealthError";

    //健康服务
    //获取小组健康方案结果列表
    public static String studentHealthProjectList = host + "/api2/studentHealthProjectList";
    //获取小组健康方案结果信息
    public static String studentHealthProjectInfo = host + "/api2/studentHealthProjectInfo";
    //获取小组健康方案结果信息
    public static String studentHealthProjectInfoNew = host + "/api2/studentHealthProjectInfoNew";
    //获取个人健康方案结果(体质检测数据信息)
    public static String studentHealthUnnormalAdvice = host + "/api2/studentHealthUnnormalAdvice";
    //教育局健康档案
    public static String studentHealthRecordInfo = host + "/api2/studentHealthRecordInfo";
    /**
     * Pairs with studentHealthRecordInfo above. This is the detail path with a get prefix.
     */
    public static String getStudentHealthRecordDetail = host + "/api2/getStudentHealthRecordDetail";
    //体质课组列表
    public static String schoolHealthCourseList = host + "/api2/schoolHealthCourseList";
    //班级体质540列表
    public static String schoolRoomHealthCourselist = host + "/api2/schoolRoomHealthCourselist";
    //课程列表信息
    public static String healthTaskCourseInfo = host + "/api2/healthTaskCourseInfo";
    //跳过体质5-4-0，直接开始课程
    public static String startHealthCourse = host + "/api2/startHealthCourse";
    //班级课程完成情况
    public static String schoolRoomHealthCourseCompleteInfo = host + "/api2/schoolRoomHealthCourseCompleteInfo";
    //提醒学生完成课程
    public static String remindStudentHealthCourse = host + "/api2/remindStudentHealthCourse";
    //班级体质水平评估分析
    public static String getSchoolRoomHealthScore = host + "/api2/getRoomVarAnalysisIndex";
    //学校体质评估报告
    public static String getSchoolHealthReportList = host + "/api2/getSchoolHealthReportList";
    //学生体质水平满分情况
    public static String schoolRoomHealthScoreDetail = host + "/api2/schoolRoomHealthScoreDetail";
    //学生体质水平满分情况 最新接口
    public static String schoolRoomHealthScoreDetailNew = host + "/api2/schoolRoomHealthScoreDetailNew";
    //班级学生体测项目维度信息，用来查询各维度信息学生分数
    public static String schoolRoomHealthProjectStudentList = host + "/api2/schoolRoomHealthProjectStudentList";
    //班级体侧项目及格率信息
    public static String schoolRoomJinshiRateRank = host + "/api2/schoolRoomJinshiRateRank";
    //班级体侧项目排名
    public static String schoolRoomHealthScoreRank = host + "/api2/schoolRoomHealthScoreRank";
    //老师端体育项目
    public static String roomSportProject = host + "/api2/roomSportProjectResive";
    //老师端体育项目学生结果
    public static String roomSportProjectStudentList = host + "/api2/roomSportProjectResive";
    //老师端提交体育项目学生分数结果
    public static String submitSportProjectRoomStudentResult = host + "/api2/submitSportProjectRoomStudentResultResive";
    //班级体育成绩分析
    public static String roomSportsAnalysis = host + "/api2/roomSportsAnalysis";
    //学生体育成绩分析
    public static String roomStudentSportsAnalysis = host + "/api2/roomStudentSportsAnalysis";
    //该班级体育项目优秀及以上的学生名单
    public static String roomSportsProjectLevelStudentList = host + "/api2/roomSportsProjectLevelStudentList";
    //学生体育结果上传详情
    public static String studentSportsTaskInfo = host + "/api2/studentSportsTaskInfo";
    //招生资料
    public static String getInformationArticle = host + "/api2/getTeacherInformationList";
    /**
     * The task and log paths here use the getTeacher prefix, unlike most neighbouring endpoints.
     */
    public static String getTeacherTask = host + "/api2/getTeacherTask";
    public static String getTeacherJkdLog = host + "/api2/getTeacherJkdLog";
    /**
     * The field omits "Teacher", but the path is setTeacherDaySignNotice. teacherDaySign on the
     * next line is a separate path.
     */
    public static String setDaySignNotice = host + "/api2/setTeacherDaySignNotice";
    public static String teacherDaySign = host + "/api2/teacherDaySign";

    //班级每日健康
    //BMI学校风险预警对比分析
    public static String bmiSchoolPreventWarningAnalysis = host + "/api2/bmiSchoolPreventWarningAnalysis";
    //视力学校风险预警对比分析
    public static String visionSchoolPreventWarningAnalysis = host + "/api2/visionSchoolPreventWarningAnalysis";
    //每日健康首页信息
    public static String healthTraceIndex = host + "/api2/healthTraceTeacherIndex";
    //每日健康提交
    public static String healthTraceSubmit = host + "/api2/healthTraceTeacherSubmit";
    //项目详情及录入结果
    public static String healthTraceProjectIndex = host + "/api2/healthTraceTeacherProjectIndex";
    //某时间段历史记录列表
    public static String healthTraceHistoryList = host + "/api2/healthTraceTeacherHistoryList";
    //班级某项目本周本月录入统计
    public static String getHealthTraceNumAnalysis = host + "/api2/getHealthTraceNumAnalysis";
    //每日健康项目录入天数，每个项目录入天数统计
    public static String getHealthTraceDayNum = host + "/api2/getHealthTraceDayNum";

    //基础举报和拉黑请求接口
    public static String juBaoTeacherSay = host + "/api2/juBaoTeacherSay";
    /**
     * The report and blacklist paths share the TeacherSay suffix with the class-circle endpoints
     * such as getTeacherSayList.
     */
    public static String blackListTeacherSay = host + "/api2/blackListTeacherSay";

    //脊柱筛查
    public static String spineHealthCheckingIndex = host + "/api2/spineTeacherHealthCheckingIndex";
    /**
     * Like the index path above, this one inserts "Teacher" after spine, which the field name
     * leaves out.
     */
    public static String spineHealthCheckingUpload = host + "/api2/spineTeacherHealthCheckingUpload";
    //主结果
    public static String spineHealthCheckingRecordResult = host + "/api2/spineTeahcerHealthCheckingRecordResult";
    //方案
    public static String spineHealthCheckingDiseasePlan = host + "/api2/spineTeacherHealthCheckingDiseasePlan";
    //记录列表
    public static String spineHealthCheckingRecordList = host + "/api2/spineTeacherHealthCheckingRecordList";
    //完成训练课程
    public static String spineHealthCheckingDiseasePlanVedioComplete = host + "/api2/spineTeacherHealthCheckingDiseasePlanVedioComplete";

    //体态筛查
    //学生室内运动信息列表
    public static String studentHealthShopSignList = host + "/api2/studentHealthShopSignList";
    /**
     * The four teacherHealthTrain fields differ only in their last word. Picking the wrong one
     * still compiles and sends a request to a real path.
     */
    public static String teacherHealthTrainDetail = host + "/api2/teacherHealthTrainDetail";
    public static String teacherHealthTrainStart = host + "/api2/teacherHealthTrainStart";
    public static String teacherHealthTrainComplete = host + "/api2/teacherHealthTrainComplete";
    public static String teacherHealthTrainRecordList = host + "/api2/teacherHealthTrainRecordList";

    //运动数据 智能装备
    public static String getStudentSportDataDetails = host + "/api2/getTeacherSportDataDetails";
    /**
     * The field names on this line and the preceding one omit "Teacher", but both paths contain
     * it: setTeacherSportTarget and getTeacherSportDataDetails.
     */
    public static String setSportTarget = host + "/api2/setTeacherSportTarget";

    public static String studentHealthSportsTaskList = host + "/api2/studentHealthSportsTaskList";
    /**
     * Its path differs from schoolRoomHealthScoreRank only by the Sports segment.
     */
    public static String schoolRoomHealthSportsScoreRank = host + "/api2/schoolRoomHealthSportsScoreRank";

    //每日一问 各种接口
    public static String studentDailyQuestion = host + "/api2/teacherDailyQuestion";
    /**
     * The field names use the student prefix, while these paths and the one before them all start
     * with teacherDailyQuestion.
     */
    public static String studentDailyQuestionUpload = host + "/api2/teacherDailyQuestionUpload";
    public static String studentDailyQuestionAnalysis = host + "/api2/teacherDailyQuestionAnalysis";

    //缺课统计
    public static String schoolTeacherQueQingList = host + "/api2/schoolTeacherQueQingList";
    /**
     * Student-level counterpart of schoolTeacherQueQingList. The two differ only in Teacher versus
     * Student.
     */
    public static String schoolStudentQueQingList = host + "/api2/schoolStudentQueQingList";

    //智慧教室
    //智慧教室改版后
    public static String smartRoomIndex = host + "/api2/smartRoomIndex";
    //获取反馈日常运动训练的学生列表
    public static String getSmartRoomsList = host + "/api2/getSmartRoomsList";
    //获取学生的训练信息及反馈的时间
    public static String getSmartRoomsSchedule = host + "/api2/getSmartRoomsSchedule";
    //获取学生运动结果列表
    public static String getSmartRoomsAnalysis = host + "/api2/getSmartRoomsAnalysis";
    //获取身体数据
    public static String getSmartRoomsStudentHealthReportDetail = host + "/api2/getSmartRoomsStudentHealthReportDetail";
    //添加学生
    public static String addStudent = host + "/api2/addStudent";
    //学生教练案例列表
    public static String getSmartRoomsSuccessCase = host + "/api2/getSmartRoomsSuccessCase";
    //学生教练案例内容
    public static String getSmartRoomsSuccessCaseDetail = host + "/api2/getSmartRoomsSuccessCaseDetail";
    //健康服务间列表
    public static String getHealthHomeList = host + "/api2/getSchoolSmartRecordList";
    //教室列表
    public static String getHealthClassCode = host + "/api2/getSmartRoomOverView";
    //白名单设备列表
    public static String getHealthDeviceCode = host + "/api2/getSchoolDevice";
    //开始录入任务
    public static String healthStartTask = host + "/api2/startSmartRecord";
    //删除录入任务
    public static String healthDeleteTask = host + "/api2/delSmartRecord";
    //结束录入任务
    public static String healthEndTask = host + "/api2/endSmartRecord";
    //个体错误次数
    public static String healthErrorCount = host + "/api2/analysisSmartRoomWrongData";
    //开始分析
    public static String healthStartAnalysis = host + "/api2/checkSmartRoomAnalysisWrongData";

    //获取任务详情
    public static String getTaskInfo = host + "/api2/getSmartRecordDetail";
    //获取项目列表
    public static String getItemInfo = host + "/api2/getSmartRoomProjects";
    //编辑任务
    public static String createOrEditTask = host + "/api2/addSmartRecord";

    //心理

    public static String heartFileDetail = host + "/api2/getSchoolStudentWenResultInfo";
    //心理档案学生校本问卷结果
    public static String schoolHeartFile = host + "/api2/getSchoolWenjuanAnalysis";
    //心理风险因素
    public static String schoolHeartFileReason = host + "/api2/getSchoolWenjuanFactorAnalysis";

    //关爱情况
    public static String TeacherStudentMonitorList = host + "/api2/getAppTeacherStudentMonitorList";

    //关爱建议
    public static String TeacherStudentAdviceList = host + "/api2/getTeacherAllYearStudentJianyi";

    //新版心理档案3.0
    //学生心理问卷记录
    public static String getStudentWenjuanHomeList = host + "/api2/getStudentWenjuanHomeList";
    //新版心理风险预警与危机干预3.0

    public static String getSchoolStudentInterview = host + "/api2/getSchoolStudentInterview";
    /**
     * Mapped directly to a path of the same name. It sits beside getSchoolStudentInterview under
     * the crisis heading.
     */
    public static String getStudentWenjuanFudao = host + "/api2/getStudentWenjuanFudao";
    //心理建议 获取老师重点关注、接收的风险预警
    public static String getLaoshiStudentFocusInfo = host + "/api2/getLaoshiStudentFocusInfo";
    //学生心理问卷历史记录,用于获取风险使用
    public static String getStudentWenjuanHomeDetail = host + "/api2/getStudentWenjuanHomeDetail";

    //新增学生和设备的匹配
    public static String mobileHealthFaceIdentifyMatch = host + "/api2/mobileHealthFaceIdentifyMatch";
    /**
     * Mapped to searchStudentList with no teacher prefix.
     */
    public static String searchStudentList = host + "/api2/searchStudentList";
    //上传学生办卡状态
    public static String uploadStuMakeCardStatus = host + "/api2/uploadStuMakeCardStatus";

    //IOT设备相关
    public static String getIotProjectList = host + "/api2/getIotProjectList";
    /**
     * The IoT fields from here to getIotRoomStudentDetail each use their own name as the path, so
     * field and endpoint always match in this group.
     */
    public static String iotProjectRecordList = host + "/api2/iotProjectRecordList";
    public static String getIotClassRoomList = host + "/api2/getIotClassRoomList";
    public static String saveIotProjectRecordList = host + "/api2/saveIotProjectRecordList";
    public static String delIotProjectRecord = host + "/api2/delIotProjectRecord";
    /**
     * A single path serves both start and end. Whatever tells the two apart must be in the
     * request, not in this URL.
     */
    public static String startEndIotProjectRecord = host + "/api2/startEndIotProjectRecord";
    public static String getIotProjectRoomInfo = host + "/api2/getIotProjectRoomInfo";
    public static String getIotRoomStudentDetail = host + "/api2/getIotRoomStudentDetail";
    //运动日志记录
    public static String iotHomeStudentReport = host + "/api2/iotHomeStudentReport";
    /**
     * The path name is the same as the field name.
     */
    public static String allSportStudentTaskRecordInfo = host + "/api2/allSportStudentTaskRecordInfo";

    //互动跳绳
    public static String iotHomeRecordReport = host + "/api2/iotHomeRecordReport";
    /**
     * This and the next field read report analysis and level-based student lists for IoT records.
     */
    public static String getIotRecordReportAnalysis = host + "/api2/getIotRecordReportAnalysis";
    public static String getIotRecordLevelStuList = host + "/api2/getIotRecordLevelStuList";

    //心理数据与辅导方案
    public static String schoolWenjuanTaskList = host + "/api2/schoolWenjuanTaskList";

    //心理风险预警与危机干预——全面预警
    public static String warningOptions = host + "/api2/warningOptions";
    /**
     * Each of the psychological-warning fields in this group is its own path name under /api2.
     */
    public static String getLaoshiPsyWarningList = host + "/api2/getLaoshiPsyWarningList";
    public static String setStuPsyFocusInfo = host + "/api2/setStuPsyFocusInfo";
    public static String resetStuPsyWarningLevel = host + "/api2/resetStuPsyWarningLevel";
    public static String getPsyStudentWenjuanDetail = host + "/api2/getPsyStudentWenjuanDetail";
    public static String getLaoshiPsyYujingSetting = host + "/api2/getLaoshiPsyYujingSetting";
    /**
     * Setting endpoint paired with getLaoshiPsyYujingSetting on the line above, which reads the
     * same settings.
     */
    public static String setFactorYujingLevel = host + "/api2/setFactorYujingLevel";
    public static String focusStudentList = host + "/api2/focusStudentList";

    //心理风险预警与危机干预——全校关注
    public static String schoolTeacherList = host + "/api2/schoolTeacherList";
    /**
     * Each path here is the field name itself, including the mixed-case FuDao in the next field.
     */
    public static String assignFocusStudent = host + "/api2/assignFocusStudent";
    public static String setSchoolStudentInterviewFuDao = host + "/api2/setSchoolStudentInterviewFuDao";

    /**
     * Mapped to a path of the same name.
     */
    public static String getLaoshiPsyProcess = host + "/api2/getLaoshiPsyProcess";

    /**
     * Mapped to a path of the same name.
     */
    public static String laoshiReAnswerStudentWenjuanRecord = host + "/api2/laoshiReAnswerStudentWenjuanRecord";

    //作业、考试、练习、电子书、考勤等；UPLOAD是文件上传地址，OssServiceUtil.init把它设为BaseApplication.upload
    public static String saveExam = host + "/api2/saveExam";
    /**
     * From here to the end, upper-case fields map to camel-case paths. For example, GETTESTRESULT
     * builds H + "/api2/getTestResult".
     */
    public static String mobileTeacherCopyPaper = host + "/api2/mobileTeacherCopyPaper";
    public static String GETTESTRESULT = host + "/api2/getTestResult";
    public static String GETHOMEWORKRESULTINFO = host + "/api2/getHomeworkResultInfo";
    public static String GETWEEKHOMEWORKRESULTINFO = host + "/api2/getWeekHomeworkResultInfo";
    public static String HOMEWORKERRORQUESTIONANALYZE = host + "/api2/homeworkErrorQuestionAnalyze";
    public static String GETREVIEWRESULT = host + "/api2/getReviewResult";
    public static String REVIEWERRORQUESTIONANALYZE = host + "/api2/reviewErrorQuestionAnalyze";
    public static String mobileTeacherExamResult = host + "/api2/mobileTeacherExamResult";
    public static String GETPRACTICERESULT = host + "/api2/getPracticeResult";
    public static String mobileTeacherExamErrorQuestionAnalyze = host + "/api2/mobileTeacherExamErrorQuestionAnalyze";
    /**
     * The New variant is a separate path from the one above. Both fields exist side by side.
     */
    public static String mobileTeacherExamErrorQuestionAnalyzeNew = host + "/api2/mobileTeacherExamErrorQuestionAnalyzeNew";
    public static String saveHomeWork = host + "/api2/saveHomeWork";
    public static String addPractice = host + "/api2/addPractice";
    public static String GETHOMEWORKLIST = host + "/api2/getHomeworkList";
    public static String GETLAYOUTEDHOMEWORK = host + "/api2/getLayoutedHomework";
    public static String CHECKSTARTEDHOMEWORK = host + "/api2/checkStartedHomework";
    /**
     * The appreciation paths keep the spelling "Appreication". layoutAppreciation below is spelled
     * differently, and each literal is sent as written.
     */
    public static String getAppreicationList = host + "/api2/getAppreicationList";
    public static String checkAppreication = host + "/api2/checkAppreication";
    public static String getEbookHomeData = host + "/api2/getEbookHomeData";
    public static String getEBookContent = host + "/api2/getEBookContent";
    public static String getMaterialContent = host + "/api2/getMaterialContent";
    public static String getAppreicationContent = host + "/api2/getAppreicationContent";
    public static String getAppreicationStudentTime = host + "/api2/getAppreicationStudentTime";
    public static String getAppreicationDetail = host + "/api2/getAppreicationDetail";
    public static String getAppreicationPandect = host + "/api2/getAppreicationPandect";
    /**
     * Its spelling differs from the sibling Appreication paths. Keep each literal exactly as it
     * is.
     */
    public static String layoutAppreciation = host + "/api2/layoutAppreciation";
    public static String notifAppreication = host + "/api2/notifAppreication";
    public static String getEbookDataList = host + "/api2/getEbookDataList";
    /**
     * The path keeps its leading capital G exactly as written.
     */
    public static String GetMobileTeacherMobileAnalyseList = host + "/api2/GetMobileTeacherMobileAnalyseList";
    public static String getExamLibrary = host + "/api2/getExamLibrary";
    public static String getExamLibraryInfo = host + "/api2/getExamLibraryInfo";
    public static String delMineExamPaper = host + "/api2/delMineExamPaper";
    public static String GETHOMEWORKSCORE = host + "/api2/getHomeworkScore";
    public static String GETGROWUPRECORD = host + "/api2/getGrowUpRecord";
    public static String teachContent = host + "/api2/teachContent";
    public static String GETEXAMSCORE = host + "/api2/getExamScore";
    /**
     * The path is spelled attentdanceList. The literal is sent as written.
     */
    public static String ATTENTDANCELIST = host + "/api2/attentdanceList";
    public static String GETEXAMPANDECT = host + "/api2/getExamPandect";
    public static String GETCLASSTRACKRECORD = host + "/api2/getClassTrackRecord";
    public static String GETHOMEWORKMISS = host + "/api2/getHomeworkMiss";
    public static String creatHomework = host + "/api2/creatHomework";
    public static String GETEXAMMISS = host + "/api2/getExamMiss";
    public static String teachingStartLog = host + "/api2/teachingStartLog";
    public static String GETEXAMLIST = host + "/api2/getExamList";
    /**
     * Deletion path for exams. delHomework and delMineExamPaper are separate paths.
     */
    public static String DELEXAM = host + "/api2/delExam";
    public static String GETTRACKRECORD = host + "/api2/getTrackRecord";
    public static String teachList = host + "/api2/teachList";
    public static String LAYOUTHOMEWORK = host + "/api2/layoutHomework";
    public static String selfExamAnalysis = host + "/api2/selfExamAnalysis";
    public static String creatExam = host + "/api2/creatExam";
    public static String GETEXAMCONTRACT = host + "/api2/getExamContract";
    public static String GETHOMEWORKPANDECT = host + "/api2/getHomeworkPandect";
    /**
     * The path is creatAttendance, spelled like creatExam and creatHomework, with no final e.
     */
    public static String CREATATTENDANCE = host + "/api2/creatAttendance";
    public static String delHomework = host + "/api2/delHomework";
    public static String notifStudent = host + "/api2/notifStudent";
    public static String getReviewRecord = host + "/api2/getReviewRecord";
    public static String GETSTUDENT = host + "/api2/getStudent";
    public static String getExamRecord = host + "/api2/getExamRecord";
    public static String getArtistSaying = host + "/api2/getArtistSaying";
    public static String getHomeArtistSaying = host + "/api2/getHomeArtistSaying";
    public static String GETATTENDETAIL = host + "/api2/getAttenDetail";
    public static String selfReviewAnalysis = host + "/api2/selfReviewAnalysis";
    public static String UPLOADTESTRESULT = host + "/api2/uploadTestResult";
    public static String UPLOADPRACTICERESULT = host + "/api2/uploadPracticeResult";
    public static String HOMEWORKTESTRESULT = host + "/api2/homeworkTestResult";
    public static String UPLOADREVIEWRESULT = host + "/api2/uploadReviewResult";
    public static String WEEKHOMEWORKTESTRESULT = host + "/api2/weekHomeworkTestResult";
    public static String wrongAnswerStudents = host + "/api2/wrongAnswerStudents";
    public static String QUESTIONCOLLECTION = host + "/api2/questionCollection";
    public static String DELQUESTIONCOLLECTION = host + "/api2/delQuestionCollection";
    public static String DELERRORQUESTION = host + "/api2/delErrorQuestion";
    public static String SINGLETESTRESULT = host + "/api2/singleTestResult";
    /**
     * Starts as H + "/api2/upload". Because the field is not final, it can be replaced at run
     * time. Code that reads it after a replacement gets the new value; a copy taken earlier keeps
     * the old one.
     */
    public static String UPLOAD = host + "/api2/upload";
    public static String QUESTIONPRACTICE = host + "/api2/questionPractice";
    /**
     * Last endpoint in the class. Like every other field, it is fixed at class initialisation from
     * the host value then current.
     */
    public static String GETSPECIALQUESTION = host + "/api2/getSpecialQuestion";
}
