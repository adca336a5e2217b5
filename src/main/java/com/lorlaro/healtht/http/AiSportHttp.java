/*
 * Client wrapper for the IoT sport record endpoints. Each method fills a string map of request
 * parameters and calls the inherited get or post with a URL constant from URLs. It parses the
 * response text with Gson into an HttpResult of the matching bean type. A code of 0 passes the
 * parsed data to the caller's HttpCallBack.onSuccess, any other code passes the server message to
 * onFailure, and a transport failure passes a fixed failure message. Callers reach the methods
 * through the lazily created shared instance returned by get().
 */
package com.lorlaro.healtht.http;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.db.bean.AiSportClassBean;
import com.lorlaro.healtht.db.bean.AiSportStudentBean;
import com.lorlaro.healtht.db.bean.ProjectInfoBean;
import com.lorlaro.healtht.db.bean.ProjectRecordBean;
import com.lorlaro.healtht.db.bean.SchoolStandardReportBean;
import com.lorlaro.healtht.db.bean.SchoolTrainReportBean;
import com.lorlaro.healtht.db.bean.StudentStandardReportBean;
import com.lorlaro.healtht.db.bean.StudentTrainReportBean;
import com.lorlaro.healtht.http.entity.HttpResult;
import com.lorlaro.healtht.http.entity.PageEntity;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.health.bean.HealthCkeckTaskProgressBean;
import com.lorlaro.healtht.modules.main.bean.TaskInfoBean;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiSportHttp extends BaseModel {

    /**
     * Shared instance that stays null until the first get() call and is then reused; no method
     * shown here resets it.
     */
    private static  AiSportHttp http;
    /**
     * Returns the shared instance, constructing it only when the field is still null, so every
     * later call gets the same object.
     */
    public static AiSportHttp get() {
        if (http == null){
            http = new AiSportHttp();
        }
        return http;
    }

    //项目测试记录
    public void iotProjectRecordList(int page,String state, int type, final HttpCallBack callBack) {
        // Builds the query for one page of records. page and type become strings by concatenation,
        // for example page 2 becomes "2", while state is sent exactly as given.
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("state", state);
        map.put("type", type + "");

        get(URLs.iotProjectRecordList, map, new TransactionListener() {

            @Override
            public void onSuccess(String text) {
                // The superclass handler runs on the raw text first, before parsing, whatever code
                // the server returns.
                super.onSuccess(text);
                // The anonymous TypeToken subclass keeps the full nested generic type, so Gson can
                // build ProjectRecordBean items inside the page wrapper instead of untyped maps.
                HttpResult<PageEntity<ProjectRecordBean>> recordResult = JsonUtils.deserialize(
                        text, new TypeToken<HttpResult<PageEntity<ProjectRecordBean>>>() {
                        }.getType());
                // Code 0 is the only success marker. Any other value goes to onFailure with the
                // server's message, and the data is not read.
                if (recordResult.getCode() == 0) {
                    // Only the info list inside the page is handed on, so callers receive the item
                    // list rather than the PageEntity, unlike getIotProjectRoomInfo and
                    // getIotRecordLevelStuList, which pass the whole page.
                    callBack.onSuccess(recordResult.getData().getInfo());
                } else {
                    callBack.onFailure(recordResult.getMsg());
                }

            }

            @Override
            public void onFailure(NetWorkException e) {
                // The NetWorkException detail reaches only the superclass handler; the caller gets
                // a fixed message and never sees the exception.
                super.onFailure(e);
                callBack.onFailure("请求失败");
            }


        });

    }


    //项目测试列表（按照项目确读取的项目列表）
    public void getIotProjectList(int type, final HttpCallBack callBack) {
        // Sends only type. The response data is a plain list of ProjectInfoBean, with no page
        // wrapper, and it is passed on whole.
        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");

        get(URLs.getIotProjectList, map, new TransactionListener() {

            @Override
            public void onSuccess(String text) {
                super.onSuccess(text);
                HttpResult<List<ProjectInfoBean>> recordResult = JsonUtils
                        .deserialize(
                                text, new TypeToken<HttpResult<List<ProjectInfoBean>>>() {
                                }.getType());
                if (recordResult.getCode() == 0) {
                    callBack.onSuccess(recordResult.getData());
                } else {
                    callBack.onFailure(recordResult.getMsg());
                }

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                callBack.onFailure("请求失败");
            }


        });

    }

    //场地列表
    public void getIotClassRoomList( final HttpCallBack callBack) {
        // No parameters are needed, but an empty map is still passed, so the get helper always
        // receives a map.
        HashMap<String, String> map = new HashMap<>();

        get(URLs.getIotClassRoomList, map, new TransactionListener() {

            @Override
            public void onSuccess(String text) {
                super.onSuccess(text);
                // The list items reuse the nested room bean from TaskInfoBean, so room data parsed
                // here has the same shape as the room list inside a task.
                HttpResult<List<TaskInfoBean.DataBean.SchoolRoomListBean>> recordResult = JsonUtils
                        .deserialize(
                                text, new TypeToken<HttpResult<List<TaskInfoBean.DataBean.SchoolRoomListBean>>>() {
                                }.getType());
                if (recordResult.getCode() == 0) {
                    callBack.onSuccess(recordResult.getData());
                } else {
                    callBack.onFailure(recordResult.getMsg());
                }

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                callBack.onFailure("请求失败");
            }


        });

    }


    /**
     * Builds one form for saving a test record. A null or empty id leaves id out of the form
     * entirely, and a non-empty id is sent as given.
     */
    public void saveIotProjectRecordList(String id, int type, String name, String project_types, String project_config, String room_ids, String start_time, String end_time, final HttpCallBack callBack) {

        Map<String, String> map = new HashMap<>();
        if(StringUtils.isNotEmpty(id))
        map.put("id", id);
        map.put("type", type + "");
        map.put("name", name);
        map.put("room_ids", room_ids);

        // type 0 sends project_types and any other type sends project_config, so the two are never
        // sent together. For example, type 1 sends project_config and ignores whatever
        // project_types holds.
        if (type == 0) {
            map.put("project_types", project_types);
        } else {
            map.put("project_config", project_config);

        }
        // Start and end times are added only for type 1 and only when non-empty. Type 0 or type 2
        // sends neither, even when both strings are filled.
        if (type == 1) {
            if(StringUtils.isNotEmpty(start_time))
            map.put("start_time", start_time);
            if(StringUtils.isNotEmpty(end_time))
            map.put("end_time", end_time);

        }

        // Writes go through post, while the list and report lookups in this class use get.
        post(URLs.saveIotProjectRecordList, map, new TransactionListener() {

            @Override
            public void onSuccess(String text) {
                super.onSuccess(text);
                // The raw HttpResult type is used because the data has no bean type here; whatever
                // Gson builds for it is passed on untyped.
                HttpResult recordResult = JsonUtils
                        .deserialize(
                                text, new TypeToken<HttpResult>() {
                                }.getType());
                if (recordResult.getCode() == 0) {
                    callBack.onSuccess(recordResult.getData());
                } else {
                    callBack.onFailure(recordResult.getMsg());
                }

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                callBack.onFailure("请求失败");
            }


        });

    }

    /**
     * Deletes a record by its id through post. The id is sent without an empty check, and the
     * untyped data goes to onSuccess.
     */
    public void delIotProjectRecord(String id, final HttpCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        post(URLs.delIotProjectRecord, map, new TransactionListener() {

            @Override
            public void onSuccess(String text) {
                super.onSuccess(text);
                HttpResult recordResult = JsonUtils
                        .deserialize(
                                text, new TypeToken<HttpResult>() {
                                }.getType());
                if (recordResult.getCode() == 0) {
                    callBack.onSuccess(recordResult.getData());
                } else {
                    callBack.onFailure(recordResult.getMsg());
                }

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                callBack.onFailure("请求失败");
            }


        });

    }

    /**
     * Sends the record id with the int state as a decimal string, for example state 1 becomes "1".
     * The method does not check which state values are accepted.
     */
    public void startEndIotProjectRecord(String id,int state, final HttpCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("state",state+"");

        post(URLs.startEndIotProjectRecord, map, new TransactionListener() {

            @Override
            public void onSuccess(String text) {
                super.onSuccess(text);
                HttpResult recordResult = JsonUtils
                        .deserialize(
                                text, new TypeToken<HttpResult>() {
                                }.getType());
                if (recordResult.getCode() == 0) {
                    callBack.onSuccess(recordResult.getData());
                } else {
                    callBack.onFailure(recordResult.getMsg());
                }

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                callBack.onFailure("请求失败");
            }


        });

    }


    /**
     * 获取单场体测进度
     * * id 体测记录ID
     */
    public void getIotProjectRoomInfo(String  id, final HttpCallBack callBack) {
        // Sends only the record id. The whole PageEntity of progress beans is passed on, not just
        // its item list.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        get(URLs.getIotProjectRoomInfo, map, new TransactionListener() {
            @Override
            public void onSuccess(String text) {
                super.onSuccess(text);
                HttpResult<PageEntity<HealthCkeckTaskProgressBean>> recordResult = JsonUtils.deserialize(text, new TypeToken<HttpResult<PageEntity<HealthCkeckTaskProgressBean>>>() {
                }.getType());
                if (recordResult.getCode() == 0) {
                    callBack.onSuccess(recordResult.getData());
                } else {
                    callBack.onFailure(recordResult.getMsg());
                }

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                callBack.onFailure("请求失败");
            }


        });

    }


    /**
     * 班级场地明细信息
     * @param  id //麦课体测记录id
     * @param   room_id
     */

    public void getIotRoomStudentDetail(String  id ,String room_id, final HttpCallBack callBack) {
        // page is fixed at 1 and pagesize at 1000, so a single request asks for up to 1000 student
        // rows for one record and one room.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("room_id", room_id);
        map.put("page", "1");
        //获取全部
        map.put("pagesize", "1000");


        get(URLs.getIotRoomStudentDetail, map, new TransactionListener() {
            @Override
            public void onSuccess(String text) {
                super.onSuccess(text);
                // The data parses as one AiSportClassBean object rather than a list or a page.
                HttpResult<AiSportClassBean> recordResult = JsonUtils.deserialize(text, new TypeToken<HttpResult<AiSportClassBean>>() {
                }.getType());
                if (recordResult.getCode() == 0) {
                    callBack.onSuccess(recordResult.getData());
                } else {
                    callBack.onFailure(recordResult.getMsg());
                }

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                callBack.onFailure("请求失败");
            }


        });

    }

    /**
     * 总报告 麦课测试
     * @param  record_id//麦课体测记录id
     * @param    student_id//  学生id
     */
    public void iotHomeStudentReport(String  record_id ,String student_id, final HttpCallBack callBack) {
        // Looks up one student's report inside one record by sending both ids, with no empty
        // checks; the data parses as StudentTrainReportBean.
        Map<String, String> map = new HashMap<>();
        map.put("record_id", record_id);
        map.put("student_id", student_id);


        get(URLs.iotHomeStudentReport, map, new TransactionListener() {
            @Override
            public void onSuccess(String text) {
                super.onSuccess(text);
                HttpResult<StudentTrainReportBean> recordResult = JsonUtils.deserialize(text, new TypeToken<HttpResult<StudentTrainReportBean>>() {
                }.getType());
                if (recordResult.getCode() == 0) {
                    callBack.onSuccess(recordResult.getData());
                } else {
                    callBack.onFailure(recordResult.getMsg());
                }

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                callBack.onFailure("请求失败");
            }


        });

    }


    /**
     * 详细报告 详细报告 标准小 指定学生
     * @param  record_id//麦课体测记录id
     * @param    student_id//  学生id
     */
    public void allSportStudentTaskRecordInfo(String  record_id ,String student_id, final HttpCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("record_id", record_id);
        map.put("student_id", student_id);
        // The fixed source value iot_sport is sent along with the two ids. Apart from it, the
        // request has the same shape as iotHomeStudentReport, but the data parses as
        // StudentStandardReportBean.
        map.put("source", "iot_sport");


        get(URLs.allSportStudentTaskRecordInfo, map, new TransactionListener() {
            @Override
            public void onSuccess(String text) {
                super.onSuccess(text);
                HttpResult<StudentStandardReportBean> recordResult = JsonUtils.deserialize(text, new TypeToken<HttpResult<StudentStandardReportBean>>() {
                }.getType());
                if (recordResult.getCode() == 0) {
                    callBack.onSuccess(recordResult.getData());
                } else {
                    callBack.onFailure(recordResult.getMsg());
                }

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                callBack.onFailure("请求失败");
            }


        });
    }

    /**
     * 场次报告汇总数据
     * record_id  透传
     *
     */
    public void iotHomeRecordReport(String record_id,final HttpCallBack callBack){
        // Sends only record_id and parses the data as SchoolTrainReportBean.
        Map<String, String> map = new HashMap<>();
        map.put("record_id", record_id);

        get(URLs.iotHomeRecordReport, map, new TransactionListener() {
            @Override
            public void onSuccess(String text) {
                super.onSuccess(text);
                HttpResult<SchoolTrainReportBean> recordResult = JsonUtils.deserialize(text, new TypeToken<HttpResult<SchoolTrainReportBean>>() {
                }.getType());
                if (recordResult.getCode() == 0) {
                    callBack.onSuccess(recordResult.getData());
                } else {
                    callBack.onFailure(recordResult.getMsg());
                }

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                callBack.onFailure("请求失败");
            }


        });
    }




    /**
     * 场次报告汇总数据
     * record_id  透传
     *
     */
    public void getIotRecordReportAnalysis(String record_id,final HttpCallBack callBack){
        // Same request shape as iotHomeRecordReport, but it uses a different URL and the data
        // parses as SchoolStandardReportBean.
        Map<String, String> map = new HashMap<>();
        map.put("record_id", record_id);

        get(URLs.getIotRecordReportAnalysis, map, new TransactionListener() {
            @Override
            public void onSuccess(String text) {
                super.onSuccess(text);
                HttpResult<SchoolStandardReportBean> recordResult = JsonUtils.deserialize(text, new TypeToken<HttpResult<SchoolStandardReportBean>>() {
                }.getType());
                if (recordResult.getCode() == 0) {
                    callBack.onSuccess(recordResult.getData());
                } else {
                    callBack.onFailure(recordResult.getMsg());
                }

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                callBack.onFailure("请求失败");
            }


        });
    }


    /**
     * 优秀建议更多
     */
    public void getIotRecordLevelStuList(String  record_id ,int   project_type, int   level,int page, final HttpCallBack callBack) {
        // Pages through students filtered by record, project type and level. The three ints are
        // sent as decimal strings, for example level 3 becomes "3" and page 2 becomes "2".
        Map<String, String> map = new HashMap<>();
        map.put("record_id", record_id);
        map.put("project_type", project_type + "");

        map.put("level", level + "");
        map.put("page", page + "");



        get(URLs.getIotRecordLevelStuList, map, new TransactionListener() {
            @Override
            public void onSuccess(String text) {
                super.onSuccess(text);
                HttpResult<PageEntity<AiSportStudentBean>> recordResult = JsonUtils.deserialize(text, new TypeToken<HttpResult<PageEntity<AiSportStudentBean>>>() {
                }.getType());
                if (recordResult.getCode() == 0) {
                    // The whole PageEntity goes to the caller, not just its items, as in
                    // getIotProjectRoomInfo.
                    callBack.onSuccess(recordResult.getData());
                } else {
                    // Appending an empty string turns a null message into the text "null" instead
                    // of passing null to onFailure; the other methods in this class pass the
                    // message unchanged.
                    callBack.onFailure(recordResult.getMsg() + "");
                }

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                callBack.onFailure("请求失败");
            }


        });
    }
}
