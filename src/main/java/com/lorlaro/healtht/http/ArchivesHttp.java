/*
 * Wraps the archive-related server calls. Each request method packs its arguments into a string
 * map, sends it through the get call inherited from BaseModel, and turns the JSON reply into beans
 * for an HttpCallBack. Replies are wrapped in HttpResult, where code 0 means success; most list
 * calls unwrap PageEntity and pass on only its list, while the focus-info call passes the whole
 * page. downloadFile instead drives DownloadModelImpl, keeps the activity's progress indicator up
 * until the download ends, and then either opens the file or reports where it was saved.
 */
package com.lorlaro.healtht.http;

import android.content.Intent;
import android.os.Build;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.common.net.coreprogress.listener.impl.UIProgressListener;
import com.lorlaro.healtht.common.net.download.DownloadModelImpl;
import com.lorlaro.healtht.http.entity.HttpResult;
import com.lorlaro.healtht.http.entity.PageEntity;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.main.bean.LaoshiStudentFocusInfoBean;
import com.lorlaro.healtht.modules.main.bean.StudentInterviewBean;
import com.lorlaro.healtht.modules.main.bean.StudentWenjuanHomeBean;
import com.lorlaro.healtht.modules.main.bean.StudentWenjuanHomeDetailBean;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.OpenFile;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ArchivesHttp extends BaseModel {
    /**
     * Single shared instance, created on the first get() call and never reset afterwards.
     */
    private static ArchivesHttp http;

    /**
     * Creates the instance lazily on the first call, so every later call returns the same object.
     */
    public static ArchivesHttp get() {
        if (http == null) {
            http = new ArchivesHttp();
        }
        return http;
    }

    /**
     * Requests the student's home questionnaire records; on code 0 the callback receives only the
     * list taken from the returned page.
     */
    public void getStudentWenjuanHomeList(int student_id, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        // The int id becomes text by concatenation, e.g. 1024 becomes "1024", because the request
        // map holds only strings.
        map.put("student_id", "" + student_id);
        get(URLs.getStudentWenjuanHomeList, map, new TransactionListener() {
            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                // The TypeToken keeps the nested generic types that erasure would drop, so the
                // deserializer can build HttpResult<PageEntity<StudentWenjuanHomeBean>> rather
                // than untyped maps.
                HttpResult<PageEntity<StudentWenjuanHomeBean>> result = JsonUtils.deserialize(responseValue,
                        new TypeToken<HttpResult<PageEntity<StudentWenjuanHomeBean>>>() {
                        }.getType());
                // Only code 0 counts as success; any other code sends the server's msg to
                // onFailure, and the "" prefix turns a null msg into the text "null".
                if (result.getCode() == 0) {
                    httpCallBack.onSuccess(result.getData().getList());
                } else {
                    httpCallBack.onFailure("" + result.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Transport errors are reported with a fixed request-failed message rather than
                // the exception's detail.
                httpCallBack.onFailure("请求失败");
            }
        });
    }

    /**
     * Same flow as the questionnaire list, but paged: page goes out as text and the callback
     * receives the StudentInterviewBean list for that page.
     */
    public void getSchoolStudentInterview(int student_id, int page, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("student_id", "" + student_id);
        map.put("page", "" + page);
        get(URLs.getSchoolStudentInterview, map, new TransactionListener() {
            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                HttpResult<PageEntity<StudentInterviewBean>> result = JsonUtils.deserialize(responseValue,
                        new TypeToken<HttpResult<PageEntity<StudentInterviewBean>>>() {
                        }.getType());
                if (result.getCode() == 0) {
                    httpCallBack.onSuccess(result.getData().getList());
                } else {
                    httpCallBack.onFailure("" + result.getMsg());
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
     * Fetches the tutoring questionnaire records; the reply is parsed with the same
     * StudentInterviewBean page shape as the interview call, and only its list reaches the
     * callback.
     */
    public void getStudentWenjuanFudao(int student_id, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("student_id", "" + student_id);
        get(URLs.getStudentWenjuanFudao, map, new TransactionListener() {
            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                HttpResult<PageEntity<StudentInterviewBean>> result = JsonUtils.deserialize(responseValue,
                        new TypeToken<HttpResult<PageEntity<StudentInterviewBean>>>() {
                        }.getType());
                if (result.getCode() == 0) {
                    httpCallBack.onSuccess(result.getData().getList());
                } else {
                    httpCallBack.onFailure("" + result.getMsg());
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
     * Unlike most list calls here, this passes the whole PageEntity to onSuccess, so the caller
     * also gets whatever paging data it holds; page 2 with pagesize 20 is sent as "2" and "20".
     */
    public void getLaoshiStudentFocusInfo(int student_id, int page, int pagesize, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("student_id", "" + student_id);
        map.put("page", "" + page);
        map.put("pagesize", "" + pagesize);
        get(URLs.getLaoshiStudentFocusInfo, map, new TransactionListener() {
            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                HttpResult<PageEntity<LaoshiStudentFocusInfoBean>> result = JsonUtils.deserialize(responseValue,
                        new TypeToken<HttpResult<PageEntity<LaoshiStudentFocusInfoBean>>>() {
                        }.getType());
                if (result.getCode() == 0) {
                    httpCallBack.onSuccess(result.getData());
                } else {
                    // The msg is passed without the "" prefix here, so a null message reaches
                    // onFailure as null rather than as the text "null".
                    httpCallBack.onFailure(result.getMsg());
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
     * Loads one record; record_id is already a string and goes into the map unchanged, and the
     * reply's data is a single StudentWenjuanHomeDetailBean rather than a page.
     */
    public void getStudentWenjuanHomeDetail(int student_id, String record_id, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("student_id", "" + student_id);
        map.put("record_id", record_id);
        get(URLs.getStudentWenjuanHomeDetail, map, new TransactionListener() {
            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                HttpResult<StudentWenjuanHomeDetailBean> result = JsonUtils.deserialize(responseValue,
                        new TypeToken<HttpResult<StudentWenjuanHomeDetailBean>>() {
                        }.getType());
                if (result.getCode() == 0) {
                    httpCallBack.onSuccess(result.getData());
                } else {
                    httpCallBack.onFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // This call forwards the exception's own msg field instead of the fixed
                // request-failed text.
                httpCallBack.onFailure("" + e.msg);
            }
        });
    }

    /**
     * type chooses what follows a successful download: 0 opens the file in another app, and any
     * other value only shows a long toast with the saved path.
     */
    public void downloadFile(final int type, String download_url, final String saveFile, final BaseActivity context) {
        DownloadModelImpl mode = new DownloadModelImpl();
        // The indicator is shown before the download starts and hidden in both onFailed and
        // onSuccess, so either outcome clears it.
        context.showProgress();
        mode.download(download_url, saveFile, new UIProgressListener() {

            // Progress updates are ignored, so the indicator gives no percentage.
            @Override
            public void onUIProgress(long bytesRead, long contentLength, boolean done, Object tag) {
            }

            @Override
            public void onFailed(Object responseValue) {
                context.hideProgress();
            }
        }, new TransactionListener() {
            @Override
            public void onSuccess(String responseValue) {
                super.onSuccess(responseValue);
                // The file checked and opened is GJConstant.APP_MUSIC with saveFile appended, so
                // saveFile has to name the file under that prefix for the check below to find it.
                String filePath = GJConstant.APP_MUSIC + saveFile;
                context.hideProgress();
                if (type == 0) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);

                    File file = new File(filePath);
                    // A missing or zero-length file shows the no-file toast and returns before any
                    // intent is sent.
                    if (!file.exists() || file.length() <= 0) {
                        Toaster.show(R.string.file_no);
                        return;
                    }
                    try {
                        String mimeType = OpenFile.getMIMEType(file);
                        intent.setDataAndType(StringUtils.fromFile(context, file), mimeType);
                        // From API 24 the app that handles the intent needs an explicit read grant
                        // for the URI, so the flag is added only on those versions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toaster.show("无其他可用软件打开");
                    }
                } else {
                    Toaster.showLong("下载完成，下载路径:" + filePath);
                }
            }
        });
    }
}
