/*
 * Application subclass that, in onCreate, publishes itself as a static instance, plants a
 * file-logging Timber tree, clears old logs and creates the working directories. Login data and
 * the student task are cached in static fields and mirrored as JSON under the "loginInfo" and
 * "task" preference keys through ValueUtils. Getters load lazily from preferences, and login and
 * update methods change the cache and then persist it. logout removes both the stored key and the
 * cached object. A video HttpProxyCacheServer is created on first request and reused.
 */
package com.lorlaro.healtht;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.lorlaro.healtht.base.BaseApplication;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.log.FileLoggingTree;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.login.vo.LoginResponse;
import com.lorlaro.healtht.modules.personal.vo.GetStudentTaskResponse;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ValueUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import timber.log.Timber;

public class AppContext extends BaseApplication {

    /**
     * Created on demand by getProxy and then reused for the life of the process.
     */
    private HttpProxyCacheServer proxy;


    /**
     * Casts the application context, so this throws ClassCastException unless AppContext is the
     * app's Application class.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        AppContext app = (AppContext) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }


    public boolean isFirst=false;
    public int isSee=-1;
    /**
     * Cached logged-in user; null means nothing has been loaded yet, or the user logged out.
     */
    private volatile static LoginInfo loginInfo;
    /**
     * Cached student task, mirrored under the "task" preference key.
     */
    private volatile static GetStudentTaskResponse response;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before initLog, which passes this static instance to FileLoggingTree.clearLog.
        instance=this;
        initLog();
        initDirs();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Timber.e("onTerminate: \n"+"AppContext销毁");
    }

    // 创建应用的工作目录
    private void initDirs() {
        // Paths come from GJConstant; mkdirs also creates missing parent directories, and its
        // result is not checked.
        File dirMp3 = new File(GJConstant.APP_RECORD);
        if (!dirMp3.exists()) {
            dirMp3.mkdirs();
        }
        File dirMusic = new File(GJConstant.APP_MUSIC);
        if (!dirMusic.exists()) {
            dirMusic.mkdirs();
        }
        File dirVideo = new File(GJConstant.APP_VIDEO);
        if (!dirVideo.exists()) {
            dirVideo.mkdirs();
        }
        File dirFace = new File(GJConstant.FACE_PATH);
        if (!dirFace.exists()) {
            dirFace.mkdirs();
        }
    }

    /**
     * Null until onCreate runs; static callers such as getLoginUserId depend on it being set.
     */
    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    private void initLog() {
        Timber.plant(new FileLoggingTree());
        FileLoggingTree.clearLog(instance);
    }

    /**
     * Lazily loads from preferences; if nothing is stored it stays null, so the next call tries
     * again.
     */
    public LoginInfo getLoginInfoFromDb() {
        if(loginInfo==null)
            loginInfo= ValueUtils.get("loginInfo",LoginInfo.class);
        return loginInfo;
    }


    /**
     * Builds a fresh LoginInfo from the response data, replacing any cached one; bean.getData()
     * must be non-null. Admin_uid fills both id and admin_uid, and the is_open string is converted
     * with StringUtils.parseInt.
     */
    public void loginSuccess(LoginResponse bean) {
        isLogOut=false;
        loginInfo = new LoginInfo();
        loginInfo.setId(bean.getData().getAdmin_uid());
        loginInfo.setAccount(bean.getData().getAccount());
        loginInfo.setTeacher_name(bean.getData().getTeacher_name());
        loginInfo.setPhone(bean.getData().getPhone());
        loginInfo.setRoom_num(bean.getData().getRoom_num());
        loginInfo.setRooms(bean.getData().getRooms());
        loginInfo.setIs_admin(bean.getData().getIs_admin());
        loginInfo.setIs_xinli_admin(bean.getData().getIs_xinli_admin());
        loginInfo.setUid(bean.getData().getUid());
        loginInfo.setType(bean.getData().getType());
        loginInfo.setHead_img(bean.getData().getAvatar());
        loginInfo.setIs_bind_phone(bean.getData().getIs_bind_phone());
        loginInfo.setIs_first(bean.getData().getIs_first());
        loginInfo.setFirst_jifen(bean.getData().getFirst_jifen());
        loginInfo.setJifen_max(bean.getData().getJifen_max());
        loginInfo.setBasic_rate(bean.getData().getBasic_rate());
        loginInfo.setPhone_vaficy_jifen(bean.getData().getPhone_vaficy_jifen());
        loginInfo.setTask(bean.getData().getTask());
        loginInfo.setSchool_id(bean.getData().getSchool_id());
        loginInfo.setSchool_name(bean.getData().getSchool_name());
        loginInfo.setBirth(bean.getData().getBirth());
        loginInfo.setSex(bean.getData().getSex());
        loginInfo.setPopup_url(bean.getData().getPopup_url());
        loginInfo.setPopup_content(bean.getData().getPopup_content());
        loginInfo.setSelect_year(bean.getData().getSelect_year());
        loginInfo.setAdmin_uid(bean.getData().getAdmin_uid());
        loginInfo.setJob_type(bean.getData().getJob_type());
        loginInfo.setMoving_target(bean.getData().getMoving_target());
        loginInfo.setShow_teacher_qa(bean.getData().getShow_teacher_qa());
        loginInfo.setIs_open_smart_room(StringUtils.parseInt(bean.getData().getIs_open()));
        loginInfo.setSmart_room_info(bean.getData().getSmart_room_info());
        loginInfo.setSuccessCaseListBeanList(bean.getData().getSuccessCaseListBeanList());
        loginInfo.setSign_trace_shenti_time(bean.getData().getSign_trace_shenti_time());
        loginInfo.setSign_trace_shenti_open(bean.getData().getSign_trace_shenti_open());
        // Persisting lets a later process start restore the login through getLoginInfoFromDb.
        ValueUtils.setPrefsJson("loginInfo", loginInfo);//存储到本地 xml 中
    }

    /**
     * Needs login info, either cached or stored; without it setHead_img is called on null.
     */
    public void updateLoginInfo(String url) {
        if(loginInfo==null)
            loginInfo= ValueUtils.get("loginInfo",LoginInfo.class);
        loginInfo.setHead_img(url);
        ValueUtils.setPrefsJson("loginInfo", loginInfo);
    }

    public void updateLoginBindState(String phone) {
        if(loginInfo==null)
            loginInfo= ValueUtils.get("loginInfo",LoginInfo.class);
        loginInfo.setPhone(phone);
        // Records the phone and marks it as bound with the value 1.
        loginInfo.setIs_bind_phone(1);
        ValueUtils.setPrefsJson("loginInfo", loginInfo);
    }

    /**
     * Replaces the room map on the cached login, clears the logged-out flag and persists the
     * result.
     */
    public void getLastGradeSuccess(Map<String, ArrayList<RoomBean>> map) {
        isLogOut=false;
        if(loginInfo==null)
            loginInfo= ValueUtils.get("loginInfo",LoginInfo.class);

        loginInfo.setRooms(map);
        ValueUtils.setPrefsJson("loginInfo", loginInfo);

    }

    /**
     * Deletes the stored JSON before dropping the cache, so the next getLoginInfoFromDb finds
     * nothing and returns null.
     */
    public void logout() {
        isLogOut=true;
        ValueUtils.delete("loginInfo");
        loginInfo=null;
    }

    /**
     * 老师是否绑定了班级
     */
    public boolean isTeacherHaveRoom() {
        // False when no one is logged in or the room map is null or empty.
        LoginInfo info = getLoginInfoFromDb();
        return info != null && info.getRooms() != null && !info.getRooms().isEmpty();
    }

    /**
     * Static entry point that relies on instance having been set in onCreate; returns 0 when no
     * login is stored.
     */
    public static int getLoginUserId() {
        if(loginInfo==null)
            instance.getLoginInfoFromDb();
        return loginInfo==null?0:loginInfo.getUid();
    }

    /**
     * Replaces the cached task and persists it under "task".
     */
    public static void setStudentTask(GetStudentTaskResponse body,Context context) {
        response=body;
        ValueUtils.setPrefsJson("task",response);
    }

    /**
     * Loads from preferences only while the cache is null.
     */
    public static GetStudentTaskResponse getStudentTask(Context context) {
        if(response==null)
            response=ValueUtils.get("task",GetStudentTaskResponse.class);
        return response;
    }
}
