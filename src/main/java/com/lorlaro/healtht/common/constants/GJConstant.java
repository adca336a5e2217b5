/*
 * Holds app-wide string keys, storage paths, numeric action codes and code-to-label tables as
 * static fields. Both base paths are computed once when the class is first loaded, and every
 * folder path below builds on one of them and ends with a separator, so file names can be appended
 * directly.
 */
package com.lorlaro.healtht.common.constants;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.utils.SdCardUtil;

import java.io.File;

/**
 * 常量类
 */
public class GJConstant {

    /**
     * Used both as the storage folder name and the APK file name, e.g.
     * .../lorlaro_healtht/lorlaro_healtht.apk.
     */
    public final static String APPNAME = "lorlaro_healtht";

    //=========广播处理===========
    public final static String FLAG = "flag";
    public final static String BUNDLE = "bundle";
    public static final String TYPE = "type";

    public static final String ISFIRSTPRACTICE = "isfirstpractice";

    //=========界面跳转===========
    public final static String USERNAME = "username";
    public final static String PASSWORD = "password";
    /**
     * Uppercase-valued keys, distinct from the lowercase USERNAME and PASSWORD keys above.
     */
    public final static String P_USERNAME = "P_USERNAME";
    public final static String P_PASSWORD="P_PASSWORD";

    //=========是否震动处理===========
    public final static String VIBRATION = "vibration";
    public final static String RING = "ring";


    public final static String RECENT_FRAG = "recent";// 最近添加
    public final static String TOP_FRAG = "top";
    /**
     * The default tab key is the same string as RECENT_FRAG, so the two compare equal.
     */
    public final static String DEFAULT_FRAG = RECENT_FRAG;
    public final static String NBA_FRAG = "nba";
    public final static String CARS_FRAG = "cars";
    public final static String NEWS_FRAG = "news";
    public final static String JOKES_FRAG = "jokes";
    public final static String DIR_FRAG = "dir";
    public final static String LABEL_FRAG = "label";
    public final static String NOTE_GRAG = "note";

    /**
     * Built from the SD card path plus the app folder; every folder constant below except
     * FACE_PATH extends this path.
     */
    public final static String STORAGEPATH = SdCardUtil.getNormalSDCardPath()+"/"+APPNAME+"/";
    /**
     * Computed during class initialization from the app's external files folder, so the first use
     * of any field here needs AppContext.getInstance() to return a context and external storage to
     * be available.
     */
    public final static String PATH = AppContext.getInstance().getExternalFilesDir("").toString()+File.separator;

    /**
     * 人脸保存路径
     */
    public final static String FACE_PATH = PATH + "face" + File.separator;
    //升级APK
    public final static String  UPDATE_APP_SAVE_PATH= STORAGEPATH+APPNAME+".apk";

    /**
     * 项目图片路径
     */
    public final static String APPIMAGE =STORAGEPATH+"img/";
    /**
     * 缩略图路径
     */
    public final static String IMAGETHUMBNAIL =STORAGEPATH+"thumbnail/";

    /**
     * 音频文件路径
     */
    public final static String APP_RECORD =STORAGEPATH+"record/";

    /**
     * 打印的log文件
     */
    public  final  static String ERROR_LOG=STORAGEPATH+"error_log/";


    /**
     * 音乐文件路径
     */
    public final static String APP_MUSIC =STORAGEPATH+"music/";

    /**
     * GIF路径
     */
    public final static String APP_Gif =STORAGEPATH+"gif/";

    /**
     * XML文件路径
     */
    public final static String APP_XML =STORAGEPATH+"xml/";


    /**
     * 视频路径
     */
    public final static String APP_VIDEO =STORAGEPATH+"video/";

    /**
     * 开机广告展示
     */
    public final static String APP_SPLASH =STORAGEPATH+"splash/";

    public static final String AUTH_KEY ="www.healthapp.example";

    /**
     * Five distinct request codes, 1 through 5, one per input source.
     */
    public static final int ACTION_CAMERA = 1;
    public static final int ACTION_ALBUM = 2;
    public static final int ACTION_BARCODE = 3;
    public static final int ACTION_RECORDER = 4;
    public static final int ACTION_ADDRESSLIST = 5;

    //<!--乐器培训-->
    public static String[]instrumental_music={"100","101","102","103","104","105","106","107","108","199"};
    public static String[]instrumental_music_des={"器乐培训","钢琴", "吉他", "古筝", "小提琴", "二胡", "萨克斯", "竹笛", "琵琶", "其他器乐"};
    //<!--声乐培训-->
    public static String[] vocal_music={"200","201","202","203","204","205","206","207","299"};
    public static String[] vocal_music_des={"声乐培训","少儿声乐", "美声", "通俗", "民族", "合唱", "播音主持", "戏曲", "其他声乐"};
    //<!--理论培训-->
    public static String[] theory={"300","301","302","303","399"};
    public static String[] theory_des={"理论培训","视唱练耳", "音乐考级", "舞蹈考级", "其他理论"};

    //教学类型（字典）标签id
    public static String[] shop_tag={"1","2","3","4","5","6","7","8"};
    //标签id汉字
    public static String[] shop_tag_des={"学习反馈","主题活动","小班","资深外教","免费WIFI","免费试听","送教程","免费停车"};

    //授课方式
    public static String[] teach_type={"1","2"};
    //授课方式中文释义
    public static String[] teach_type_des={"老师上门","学生上门"};


    //班级类型
    public static String[] class_mode={"1","2","3","4"};

    /**
     * Like every table here, this array is public, static and not final, so a change made by one
     * caller is seen by all; each label lines up by index with the code array above it.
     */
    public static String[] class_mode_des={"一对一","一对多","小班","大班"};

}
