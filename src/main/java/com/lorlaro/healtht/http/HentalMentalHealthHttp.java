/*
 * Wraps the mental-health and questionnaire server calls for the teacher side behind one shared
 * instance, turning each call's arguments into a string parameter map sent through the inherited
 * get or post. Every response is decoded from JSON with Gson and judged by its code: 0 goes to the
 * caller's HttpCallBack.onSuccess, anything else to onFailure with a message, and a transport
 * failure always reports the fixed text "请求失败". Because HttpCallBack is used raw, each method
 * hands onSuccess a different type, such as a list, a bean or a String, and callers must cast to
 * match the method they called. Action calls share parseOperateMsg to pick a readable success
 * message.
 */
package com.lorlaro.healtht.http;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.db.bean.SchoolWenjuanTaskBean;
import com.lorlaro.healtht.http.entity.HttpResult;
import com.lorlaro.healtht.http.entity.PageEntity;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyFocusListBean;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyProcessBean;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsySchoolTeacherListBean;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyWarningListBean;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyWarningOptionsBean;
import com.lorlaro.healtht.modules.physicaltest.vo.HeartFileDetailResponse;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no request state, so one instance can serve every screen and each call carries all of its
 * input in its own arguments.
 */
public class HentalMentalHealthHttp extends BaseModel {
    /**
     * The single shared instance: it is created on the first get() call and returned on every
     * later one.
     */
    private static HentalMentalHealthHttp http;

    /**
     * Creates the instance lazily on first use and then always returns that same object.
     */
    public static HentalMentalHealthHttp get() {
        if (http == null) {
            http = new HentalMentalHealthHttp();
        }
        return http;
    }


    /**
     * 学校问卷任务列表
     *
     * @param httpCallBack
     */
    public void schoolWenjuanTaskList(int page, String state, HttpCallBack httpCallBack) {
        // The page number goes as a decimal string (page 3 becomes "3"), and state is always put,
        // even when null or empty.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", page + "");
        paramsMap.put("state", state);
        get(URLs.schoolWenjuanTaskList, paramsMap, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the nested generic types, so Gson builds
                // SchoolWenjuanTaskBean items instead of plain maps.
                HttpResult<PageEntity<SchoolWenjuanTaskBean>> results = JsonUtils.deserialize(result, new TypeToken<HttpResult<PageEntity<SchoolWenjuanTaskBean>>>() {
                }.getType());
                if (results.getCode() == 0) {
                    // Only the item list reaches the caller, and the other PageEntity fields are
                    // dropped, so the caller must track paging itself.
                    httpCallBack.onSuccess(results.getData().getList());
                } else {
                    // The server message is passed as is, with no fallback to the code as the
                    // later methods use.
                    httpCallBack.onFailure(results.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception's detail is discarded, so the caller cannot tell one transport
                // failure from another.
                httpCallBack.onFailure("请求失败");
            }
        });
    }

    /**
     * 获取预警选项
     *
     * @param recordId
     * @param httpCallBack
     */
    public void getWarningOptions(String recordId, HttpCallBack httpCallBack) {
        Map<String, String> paramsMap = new HashMap<>();
        // With a null or empty id the request goes out with no parameters at all.
        if (StringUtils.isNotEmpty(recordId)) {
            paramsMap.put("record_id", recordId);
        }
        get(URLs.warningOptions, paramsMap, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HttpResult<PsyWarningOptionsBean> results = JsonUtils.deserialize(result, new TypeToken<HttpResult<PsyWarningOptionsBean>>() {
                }.getType());
                if (results.getCode() == 0) {
                    // Success hands over a PsyWarningOptionsBean, the same type
                    // getLaoshiPsyYujingSetting returns.
                    httpCallBack.onSuccess(results.getData());
                } else {
                    httpCallBack.onFailure(results.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("请求失败");
            }
        });
    }


    /**
     * 获取老师端心理档案预警列表
     */
    public void getLaoshiPsyWarningList(String recordId, String eduStage, String grade, String roomId, String level, String factorId, String isFocus, String trend, String keywords, int page, HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<>();
        // record_id and page are always sent, while each of the eight filters below is added only
        // when non-empty, so a blank filter means a missing key rather than an empty value.
        map.put("record_id", recordId);
        map.put("page", page + "");
        if (StringUtils.isNotEmpty(eduStage)) map.put("edu_stage", eduStage);
        if (StringUtils.isNotEmpty(grade)) map.put("grade", grade);
        if (StringUtils.isNotEmpty(roomId)) map.put("room_id", roomId);
        if (StringUtils.isNotEmpty(level)) map.put("level", level);
        if (StringUtils.isNotEmpty(factorId)) map.put("factor_id", factorId);
        if (StringUtils.isNotEmpty(isFocus)) map.put("is_focus", isFocus);
        if (StringUtils.isNotEmpty(trend)) map.put("trend", trend);
        if (StringUtils.isNotEmpty(keywords)) map.put("keywords", keywords);
        get(URLs.getLaoshiPsyWarningList, map, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HttpResult<PsyWarningListBean> results = JsonUtils.deserialize(result, new TypeToken<HttpResult<PsyWarningListBean>>() {
                }.getType());
                if (results.getCode() == 0) {
                    httpCallBack.onSuccess(results.getData());
                } else {
                    httpCallBack.onFailure(results.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("请求失败");
            }
        });
    }

    /**
     * 设置/取消学生关注内容
     *
     * @param recordId
     * @param studentId
     * @param content
     * @param flg
     * @param httpCallBack
     */
    public void setStuPsyFocusInfo(String recordId, String studentId, String content, int flg, HttpCallBack httpCallBack) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("record_id", recordId);
        paramsMap.put("student_id", studentId);
        paramsMap.put("content", content);
        // The int flag is sent as its decimal string. No other values are checked here.
        paramsMap.put("flg", flg + "");
        post(URLs.setStuPsyFocusInfo, paramsMap, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A raw HttpResult has no element type, so data arrives in whatever plain form
                // Gson picks for it.
                HttpResult results = JsonUtils.deserialize(result, new TypeToken<HttpResult>() {
                }.getType());
                if (results.getCode() == 0) {
                    Object data = results.getData();
                    // The caller always gets a non-null String: data through String.valueOf, or
                    // "操作成功" when data is null.
                    httpCallBack.onSuccess(data != null ? String.valueOf(data) : "操作成功");
                } else {
                    // The failure text is the server message if non-empty, else the code as text;
                    // for example, code 500 with an empty msg gives "500".
                    httpCallBack.onFailure(StringUtils.isNotEmpty(results.getMsg()) ? results.getMsg() : results.getCode() + "");
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("请求失败");
            }
        });
    }

    /**
     * 设置学生心理档案预警等级
     *
     * @param id
     * @param studentId
     * @param recordId
     * @param content
     * @param httpCallBack
     */
    public void resetStuPsyWarningLevel(String id, String studentId, String recordId, String content, HttpCallBack httpCallBack) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("student_id", studentId);
        paramsMap.put("record_id", recordId);
        paramsMap.put("content", content);
        post(URLs.resetStuPsyWarningLevel, paramsMap, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HttpResult results = JsonUtils.deserialize(result, new TypeToken<HttpResult>() {
                }.getType());
                if (results.getCode() == 0) {
                    // Success passes the server's msg, not data, so it may be whatever text the
                    // server chose.
                    httpCallBack.onSuccess(results.getMsg());
                } else {
                    httpCallBack.onFailure(StringUtils.isNotEmpty(results.getMsg()) ? results.getMsg() : results.getCode() + "");
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("请求失败");
            }
        });
    }

    /**
     * Picks a success message in order: a non-empty "msg" entry when data is a Map, else any
     * non-null data as a string, else the non-empty top-level msg, else "操作成功". For example, data
     * {"msg":"ok"} gives "ok", data true gives "true", and null data with msg "" gives "操作成功".
     */
    private String parseOperateMsg(HttpResult result) {
        Object data = result.getData();
        // A Map without a usable "msg" entry falls through to the top-level message instead of
        // being turned into a string.
        if (data instanceof Map) {
            Object msgObj = ((Map) data).get("msg");
            if (msgObj != null && StringUtils.isNotEmpty(String.valueOf(msgObj))) {
                return String.valueOf(msgObj);
            }
        } else if (data != null) {
            // Non-map data such as a Boolean or a String is returned as its string form, even when
            // that is empty.
            return String.valueOf(data);
        }
        return StringUtils.isNotEmpty(result.getMsg()) ? result.getMsg() : "操作成功";
    }

    /**
     * 查看学生回答问卷记录
     */
    public void getPsyStudentWenjuanDetail(String recordId, String studentId, HttpCallBack httpCallBack) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("record_id", recordId);
        paramsMap.put("student_id", studentId);
        get(URLs.getPsyStudentWenjuanDetail, paramsMap, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Decoded straight into HeartFileDetailResponse instead of an HttpResult, so code
                // and msg come from its own fields. A null result counts as failure with "加载失败".
                HeartFileDetailResponse response = JsonUtils.deserialize(result, HeartFileDetailResponse.class);
                if (response != null && response.code == 0) {
                    httpCallBack.onSuccess(response);
                } else {
                    httpCallBack.onFailure(response != null && StringUtils.isNotEmpty(response.msg) ? response.msg : "加载失败");
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("请求失败");
            }
        });
    }

    /**
     * 获取老师端心理预警设置详情
     *
     * @param recordId
     * @param isYichang
     * @param httpCallBack
     */
    public void getLaoshiPsyYujingSetting(String recordId, String isYichang, HttpCallBack httpCallBack) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("record_id", recordId);
        // is_yichang is sent only when non-empty, and record_id always.
        if (StringUtils.isNotEmpty(isYichang)) {
            paramsMap.put("is_yichang", isYichang);
        }
        get(URLs.getLaoshiPsyYujingSetting, paramsMap, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HttpResult<PsyWarningOptionsBean> results = JsonUtils.deserialize(result,
                        new TypeToken<HttpResult<PsyWarningOptionsBean>>() {}.getType());
                if (results.getCode() == 0) {
                    httpCallBack.onSuccess(results.getData());
                } else {
                    httpCallBack.onFailure(results.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("请求失败");
            }
        });
    }

    /**
     * 设置因子预警等级
     *
     * @param recordId
     * @param studentId
     * @param json
     * @param httpCallBack
     */
    public void setFactorYujingLevel(String recordId, String studentId, String json, HttpCallBack httpCallBack) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("record_id", recordId);
        paramsMap.put("student_id", studentId);
        // The caller's JSON text is sent as a single form value named json and is not checked or
        // parsed here.
        paramsMap.put("json", json);
        post(URLs.setFactorYujingLevel, paramsMap, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HttpResult results = JsonUtils.deserialize(result, new TypeToken<HttpResult>() {
                }.getType());
                if (results.getCode() == 0) {
                    // Like resetStuPsyWarningLevel, success reports the server's msg rather than
                    // data.
                    httpCallBack.onSuccess(results.getMsg());
                } else {
                    httpCallBack.onFailure(StringUtils.isNotEmpty(results.getMsg()) ? results.getMsg() : results.getCode() + "");
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("请求失败");
            }
        });
    }

    /**
     * 关注学生列表
     *
     * @param keywords     关键字查询
     * @param roomId       班级id
     * @param managerUid   负责老师id
     * @param page
     * @param httpCallBack
     */
    public void focusStudentList(String keywords, String roomId, String managerUid, int page, HttpCallBack httpCallBack) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", page + "");
        // page is always sent, and each of the three filters only when non-empty.
        if (StringUtils.isNotEmpty(keywords)) paramsMap.put("keywords", keywords);
        if (StringUtils.isNotEmpty(roomId)) paramsMap.put("room_id", roomId);
        if (StringUtils.isNotEmpty(managerUid)) paramsMap.put("manager_uid", managerUid);
        get(URLs.focusStudentList, paramsMap, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HttpResult<PsyFocusListBean> results = JsonUtils.deserialize(result, new TypeToken<HttpResult<PsyFocusListBean>>() {
                }.getType());
                if (results.getCode() == 0) {
                    httpCallBack.onSuccess(results.getData());
                } else {
                    httpCallBack.onFailure(StringUtils.isNotEmpty(results.getMsg()) ? results.getMsg() : results.getCode() + "");
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("请求失败");
            }
        });
    }

    /**
     * 学校老师列表
     *
     * @param httpCallBack
     */
    public void schoolTeacherList(HttpCallBack httpCallBack) {
        get(URLs.schoolTeacherList, new HashMap<String, String>(), new TransactionListener() {
            // Sends an empty parameter map, so the request carries no filters and the whole result
            // goes to the caller as a PsySchoolTeacherListBean.
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HttpResult<PsySchoolTeacherListBean> results = JsonUtils.deserialize(result, new TypeToken<HttpResult<PsySchoolTeacherListBean>>() {
                }.getType());
                if (results.getCode() == 0) {
                    httpCallBack.onSuccess(results.getData());
                } else {
                    httpCallBack.onFailure(StringUtils.isNotEmpty(results.getMsg()) ? results.getMsg() : results.getCode() + "");
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("请求失败");
            }
        });
    }

    /**
     * 给关注学生分配负责老师
     *
     * @param studentId
     * @param teacherId    负责的老师ID
     * @param httpCallBack
     */
    public void assignFocusStudent(String studentId, String teacherId, HttpCallBack httpCallBack) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("student_id", studentId);
        paramsMap.put("teacher_id", teacherId);
        post(URLs.assignFocusStudent, paramsMap, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HttpResult results = JsonUtils.deserialize(result, new TypeToken<HttpResult>() {
                }.getType());
                if (results.getCode() == 0) {
                    // parseOperateMsg may yield the literal "true" or "false" when data is a
                    // Boolean.
                    String message = parseOperateMsg(results);
                    // Either bare boolean string is replaced by the same fixed text, so the caller
                    // never sees "true" or "false" here.
                    if ("true".equals(message)) {
                        message = "分配成功";
                    } else if ("false".equals(message)) {
                        message = "分配成功";
                    }
                    httpCallBack.onSuccess(message);
                } else {
                    httpCallBack.onFailure(StringUtils.isNotEmpty(results.getMsg()) ? results.getMsg() : results.getCode() + "");
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("请求失败");
            }
        });
    }

    /**
     * 老师回复学生访谈（反馈单）
     *
     * @param recordId
     * @param studentId
     * @param takeType     访谈方式
     * @param type         访谈类型
     * @param content      反馈内容
     * @param advice       建议
     * @param fileUrl      文件链接
     * @param fileName     文件名称
     * @param httpCallBack
     */
    public void setSchoolStudentInterviewFuDao(String recordId, String studentId, String takeType, String type, String content, String advice, String fileUrl, String fileName, HttpCallBack httpCallBack) {
        Map<String, String> paramsMap = new HashMap<>();
        // record_id and type are optional, while student_id, take_type, content and advice are
        // always put, even when null.
        if (StringUtils.isNotEmpty(recordId)) paramsMap.put("record_id", recordId);
        paramsMap.put("student_id", studentId);
        paramsMap.put("take_type", takeType);
        if (StringUtils.isNotEmpty(type)) paramsMap.put("type", type);
        paramsMap.put("content", content);
        paramsMap.put("advice", advice);
        // file_name travels only with a non-empty file_url, so a name given without a URL is
        // dropped.
        if (StringUtils.isNotEmpty(fileUrl)) {
            paramsMap.put("file_url", fileUrl);
            paramsMap.put("file_name", fileName);
        }
        post(URLs.setSchoolStudentInterviewFuDao, paramsMap, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HttpResult results = JsonUtils.deserialize(result, new TypeToken<HttpResult>() {
                }.getType());
                if (results.getCode() == 0) {
                    String message = parseOperateMsg(results);
                    // Empty text also counts here: data of "" comes back from parseOperateMsg as
                    // "", and like "true" or "false" it becomes "提交成功".
                    if (StringUtils.isEmpty(message) || "true".equals(message) || "false".equals(message)) {
                        message = "提交成功";
                    }
                    httpCallBack.onSuccess(message);
                } else {
                    httpCallBack.onFailure(StringUtils.isNotEmpty(results.getMsg()) ? results.getMsg() : results.getCode() + "");
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("请求失败");
            }
        });
    }

    /**
     * 获取老师端心理档案数据上报进度
     *
     * @param recordId
     * @param roomId       班级id
     * @param httpCallBack
     */
    public void getLaoshiPsyProcess(String recordId, String roomId, HttpCallBack httpCallBack) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("record_id", recordId);
        // room_id narrows the progress to one class only when given, and record_id is always sent.
        if (StringUtils.isNotEmpty(roomId)) {
            paramsMap.put("room_id", roomId);
        }
        get(URLs.getLaoshiPsyProcess, paramsMap, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HttpResult<PsyProcessBean> results = JsonUtils.deserialize(result,
                        new TypeToken<HttpResult<PsyProcessBean>>() {}.getType());
                if (results.getCode() == 0) {
                    httpCallBack.onSuccess(results.getData());
                } else {
                    httpCallBack.onFailure(StringUtils.isNotEmpty(results.getMsg()) ? results.getMsg() : results.getCode() + "");
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("请求失败");
            }
        });
    }

    public void resetStudentWenjuan(String recordId, String studentId, HttpCallBack httpCallBack) {
        // Posts only the record and student ids, and the reply is read with the same
        // parseOperateMsg rules as the other action calls.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("record_id", recordId);
        paramsMap.put("student_id", studentId);
        post(URLs.laoshiReAnswerStudentWenjuanRecord, paramsMap, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HttpResult results = JsonUtils.deserialize(result, new TypeToken<HttpResult>() {
                }.getType());
                if (results.getCode() == 0) {
                    String message = parseOperateMsg(results);
                    if (StringUtils.isEmpty(message) || "true".equals(message) || "false".equals(message)) {
                        // An empty or bare boolean message becomes "操作成功", matching the fallback
                        // inside parseOperateMsg.
                        message = "操作成功";
                    }
                    httpCallBack.onSuccess(message);
                } else {
                    // With an empty msg this falls back to "请求失败" rather than the code, so a
                    // server error reads the same as a transport failure.
                    httpCallBack.onFailure(StringUtils.isNotEmpty(results.getMsg()) ? results.getMsg() : "请求失败");
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                httpCallBack.onFailure("请求失败");
            }
        });
    }
}
