/*
 * Runs a screen where the user sees their jkd balance, a row of daily sign-in cells, two one-time
 * tasks (sign-in reminder and profile photo), a list of daily tasks and a grid of gifts. initView
 * asks getStudnetTaskPresenter for the task data, and the same request runs again on
 * pull-to-refresh. getStudentTaskCallBack fills the three adapter-backed lists and sets the flags
 * today_sign, sign_data, is_set_tixing and is_set_touxiang, which the click handlers read to
 * decide whether to call a presenter at all. The photo path runs from a permission check to a
 * camera or gallery picker with cropping, then upLoadFile, uploadCallback and
 * updateTeacherInfoCallback, which posts bus events. Completion events from elsewhere arrive at
 * subUpdataJkdEvent and mark tasks done by matching their display names. initEvent registers a
 * listener on getJKDAdapter and initView binds the adapters, so both depend on initData having
 * created them first.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.dialog.DialogUtils;
import com.lorlaro.healtht.common.dialog.entity.SelectEntity;
import com.lorlaro.healtht.common.dialog.listener.DialogSelectListener;
import com.lorlaro.healtht.common.glide.GlideEngine;
import com.lorlaro.healtht.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.healtht.common.net.upload.UploadPhotoResponse;
import com.lorlaro.healtht.common.net.upload.UploadPresenterImpl;
import com.lorlaro.healtht.common.permission.PermissionConstants;
import com.lorlaro.healtht.common.permission.PermissionHelper;
import com.lorlaro.healtht.common.permission.entity.PermissonEntity;
import com.lorlaro.healtht.common.permission.inface.PermissionInface;
import com.lorlaro.healtht.common.views.DialogFragmentWithSingleConfirm;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.event.UpdataJkdEvent;
import com.lorlaro.healtht.event.UpdateHeadEvent;
import com.lorlaro.healtht.interfaces.IUploadPresenter;
import com.lorlaro.healtht.interfaces.IUploadView;
import com.lorlaro.healtht.modules.health.activity.HealthTraceListActivity;
import com.lorlaro.healtht.modules.health.activity.StepDetailActivity;
import com.lorlaro.healtht.modules.main.activity.StartAssessmentActivity;
import com.lorlaro.healtht.modules.main.presenter.GetAssessmentTestPresenter;
import com.lorlaro.healtht.modules.main.presenter.UpdateTeacherInfoPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IUpdateTeacherInfoView;
import com.lorlaro.healtht.modules.main.view.SpineHealthCheckIndexView;
import com.lorlaro.healtht.modules.main.vo.AssessmentTestResponse;
import com.lorlaro.healtht.modules.main.vo.UpdateTeacherInfoRequest;
import com.lorlaro.healtht.modules.main.widget.PublishGrawRecordActivity;
import com.lorlaro.healtht.modules.personal.adapter.DuihuanAdapter;
import com.lorlaro.healtht.modules.personal.adapter.GetJKDAdapter;
import com.lorlaro.healtht.modules.personal.adapter.QianDaoAdapter;
import com.lorlaro.healtht.modules.personal.bean.DuihuanBean;
import com.lorlaro.healtht.modules.personal.bean.GetJKDBean;
import com.lorlaro.healtht.modules.personal.bean.QianDaoBean;
import com.lorlaro.healtht.modules.personal.presenter.GetStudnetTaskPresenter;
import com.lorlaro.healtht.modules.personal.presenter.JdkDaySignPresenter;
import com.lorlaro.healtht.modules.personal.view.DaySignView;
import com.lorlaro.healtht.modules.personal.view.GetStudentTaskView;
import com.lorlaro.healtht.modules.personal.vo.GetStudentTaskResponse;
import com.lorlaro.healtht.modules.personal.vo.JkdDaySignResponse;
import com.lorlaro.healtht.modules.physicaltest.activity.PhysicalTestEnterActivity;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.NotificationUtil;
import com.lorlaro.healtht.utils.SelectPictureUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.squareup.otto.Subscribe;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The interfaces it implements make this activity the callback target for pull-to-refresh, the
 * task list request, the sign-in and reminder requests, photo upload, profile update and the spine
 * check lookup.
 */
public class JkdActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, GetStudentTaskView, DaySignView, IUploadView, IUpdateTeacherInfoView, SpineHealthCheckIndexView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;
    @BindView(R.id.tv_jkd_num)
    TextView tv_jkd_num;
    @BindView(R.id.gridview_qiandao)
    MyGridView gridview_qiandao;
    @BindView(R.id.tv_qiandao_content)
    TextView tv_qiandao_content;
    @BindView(R.id.tv_qiandao)
    TextView tv_qiandao;
    @BindView(R.id.ll_rule)
    LinearLayout ll_rule;
    @BindView(R.id.list_jkd)
    MyListView list_jkd;

    @BindView(R.id.tv_tixing)
    TextView tv_tixing;
    @BindView(R.id.tv_tixing_status)
    TextView tv_tixing_status;
    @BindView(R.id.iv_tixing_status)
    ImageView iv_tixing_status;

    @BindView(R.id.tv_touxiang)
    TextView tv_touxiang;
    @BindView(R.id.tv_touxiang_status)
    TextView tv_touxiang_status;
    @BindView(R.id.iv_touxiang_status)
    ImageView iv_touxiang_status;

    @BindView(R.id.iv_noshangpin)
    ImageView iv_noshangpin;
    @BindView(R.id.tv_no_shangpin)
    TextView tv_no_shangpin;

    @BindView(R.id.gridview_duihuan)
    MyGridView gridview_duihuan;

    @BindView(R.id.img_more_duihuan)
    FrameLayout img_more_duihuan;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rl_top_bg;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_jkd_record)
    TextView tv_jkd_record;
    @BindView(R.id.v_status)
    View v_status;

    /**
     * Loads the task data that getStudentTaskCallBack renders; called once from initView and again
     * on each pull-to-refresh.
     */
    private GetStudnetTaskPresenter getStudnetTaskPresenter;
    /**
     * Sends the sign-in and reminder requests; results arrive in daySignCallBack or
     * setDaySignNoticeCallBack, and failures in daySignError or setDaySignNoticeError.
     */
    private JdkDaySignPresenter signPresenter;

    /**
     * The three lists below are cleared and refilled in place, never reassigned, because each
     * adapter was built around this exact list instance in initData.
     */
    List<QianDaoBean> qianDaoBeanList;
    QianDaoAdapter qianDaoAdapter;

    List<DuihuanBean> duihuanBeanList;
    DuihuanAdapter duihuanAdapter;


    List<GetJKDBean> getJKDBeanList;
    GetJKDAdapter getJKDAdapter;

    GetAssessmentTestPresenter testPresenter;

    int jkd_mubiao_step;

    /**
     * Set from the server in getStudentTaskCallBack and raised by one in daySignCallBack; it
     * decides how many sign-in cells show as signed.
     */
    int sign_data = 0;   //已连续签到多少天
    int today_sign = 0;  //今日是否已签到   1:已签到 0:未签到

    /**
     * These flags gate the reminder and photo click handlers, so a finished task does not start
     * its flow again.
     */
    int is_set_tixing = 0;   //是否设置签到提醒   1:已设置，0：未设置
    int is_set_touxiang = 0;  //是否设置头像    1:已设置，0：未设置

    /**
     * Used only by endRefresh, to end the refresh animation after a short delay.
     */
    Handler handler = new Handler();

    public final int ACTION_TYPE_ALBUM = 0;
    public final int ACTION_TYPE_PHOTO = 1;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_jkd);
    }

    @Override
    protected void initEvent() {
        // The back arrow just closes the screen.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ll_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showRuleDialog();
            }
        });
        tv_jkd_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ChangeJkdRecordActivity.class);
            }
        });

        img_more_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(PointsMallActivity.class);
            }
        });
        // position indexes duihuanBeanList, the list the gift adapter shows, so the clicked cell
        // and the gift whose detail url is passed always match.
        gridview_duihuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(JkdActivity.this, PointsMallActivity.class);
                intent.putExtra("isDetail", true);
                intent.putExtra("detail_url", duihuanBeanList.get(position).gift_detail_url);
                startActivity(intent);
            }
        });
        // The BGA delegate callbacks below handle pull-to-refresh (reload) and load-more
        // (refused).
        swipe_layout.setDelegate(this);


        //避免下拉刷新和ScrollView的滑动冲突
        if (scrollView != null) {
            // Pull-to-refresh is allowed only while the ScrollView is at the very top; without
            // this, dragging down inside scrolled content would start a refresh instead of
            // scrolling back.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipe_layout != null) {
                        swipe_layout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }

        // View.setOnScrollChangeListener exists only from API 23, so older devices keep the header
        // fully transparent as set in initView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The header fades in with scrolling, for example scrollY 64 gives alpha 0.25,
                    // and it is fully opaque from 256 px.
                    rl_top_bg.setAlpha(scrollY / 256.0f);
                    iv_back.setAlpha(scrollY / 256.0f);
                    title.setAlpha(scrollY / 256.0f);
                    tv_jkd_record.setAlpha(scrollY / 256.0f);
                }
            });
        }


        tv_qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once today_sign is 1 the button does nothing, so one day's sign-in cannot be
                // sent twice; daySignCallBack or daySignError hides the progress shown here.
                if (today_sign == 0) {
                    showProgress();
                    signPresenter.daySign();
                }
            }
        });

        tv_tixing_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request goes out before the system notification settings open, and its
                // result is handled in setDaySignNoticeCallBack no matter what the user does in
                // settings.
                if (is_set_tixing == 0) {
                    signPresenter.setDaySignNotice();
                    //打开系统地设置页面
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // The OnNextLitener callback is empty, so nothing on this screen depends
                        // on returning from the settings page.
                        NotificationUtil.OpenNotificationSetting(JkdActivity.this, new NotificationUtil.OnNextLitener() {
                            @Override
                            public void onNext() {

                            }
                        });
                    }


                }

            }
        });

        tv_touxiang_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an unfinished photo task opens the picker; is_set_touxiang turns 1 through
                // the server data or subUpdataJkdEvent.
                if (is_set_touxiang == 0) {
                    readLocationImage();
                }
            }
        });


        // Tasks are told apart by the display name that getStudentTaskCallBack gives them, so
        // these literals must stay identical to those; tasks with an unknown point have a null
        // name and fall through every branch.
        getJKDAdapter.setClickGotoDone(new GetJKDAdapter.ClickGotoDone() {
            @Override
            public void clickDone(GetJKDBean getJKDBean) {
                if ("每日签到".equals(getJKDBean.name)) {
                    if (today_sign == 0) {
                        showProgress();
                        signPresenter.daySign();
                    }
                } else if ("每日动态发布".equals(getJKDBean.name)) {

                    // Publishing and entering fitness data are offered only to teachers; anyone
                    // else gets a no-permission toast and no navigation.
                    if (CommonUtils.is_teacher()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("publishTime", 1);
                        toActivity(PublishGrawRecordActivity.class, bundle);
                    } else {
                        showToast("暂无权限");
                    }

                } else if ("录入体质数据".equals(getJKDBean.name)) {

                    if (CommonUtils.is_teacher()) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("from_sign", true);
                        toActivity(PhysicalTestEnterActivity.class, bundle);
                    } else {
                        showToast("暂无权限");
                    }
                } else if ("每日记录健康状况".equals(getJKDBean.name)) {
                    Bundle bundle = new Bundle();
                    toActivity(HealthTraceListActivity.class, bundle);
                } else if ("每月评估脊柱状况".equals(getJKDBean.name)) {
                    // The assessment screen opens only after the spine check request succeeds, in
                    // spineHealthCheckingCallback.
                    showProgress();
                    testPresenter.spineHealthCheckingIndex();
                } else if ("每日运动步数".equals(getJKDBean.name)) {
                    toActivity(StepDetailActivity.class);
                }
            }
        });
    }

    /**
     * 选择照片
     */
    private void readLocationImage() {
        // Camera and file permissions are requested together, because the picker below can either
        // take a photo or read the gallery.
        List<PermissonEntity> permissonEntities = new ArrayList<>();
        permissonEntities.add(PermissionConstants.getCameraInfo());
        permissonEntities.addAll(PermissionConstants.getFileInfo());
        PermissionHelper.getInstance().hasPermission(permissonEntities, this, new PermissionInface() {
            @Override
            public void granted() {
                // isPaused stops the picker dialog from opening if the grant arrives after the
                // activity has paused; a refusal does nothing at all.
                if (isPaused) {
                    return;
                }
                handleSelectPicture();
            }

            @Override
            public void denied() {

            }
        });
    }

    /**
     * 相机
     * 相册
     * <p>
     * 头像图片选择
     */
    private void handleSelectPicture() {
        // Offers two choices whose ids are 0 for camera and 1 for gallery, matching the branches
        // below; either way the image goes through UCrop before the result callback runs.
        DialogUtils.createSelectBottom(-1, this, new DialogSelectListener() {
            @Override
            public void select(SelectEntity selectEntity) {
                CropFileEngine cropFileEngine = new CropFileEngine() {
                    @Override
                    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
                        // UCrop is started from the picker's fragment with the request code it
                        // supplies, so the crop result returns into the picker flow and not to
                        // this activity.
                        UCrop.Options options = SelectPictureUtils.buildOptions(activity);
                        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
                        uCrop.withOptions(options);
                        uCrop.start(fragment.requireActivity(), fragment, requestCode);
                    }
                };
                OnResultCallbackListener resultCallback = new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Logs the whole selection as JSON, for debugging only.
                        Timber.e("xxxx" + JsonUtils.buildGson().toJson(result));
                        // Only the first item is used, and getCutPath is the cropped file rather
                        // than the original; an empty result uploads nothing.
                        if (result.size() > 0) {
                            upLoadFile(result.get(0).getCutPath());
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                };

                // 0：相机，1：相册
                if (selectEntity.getId() == 0) {
                    PictureSelector
                            .create(activity)
                            .openCamera(SelectMimeType.ofImage())
                            .setCropEngine(cropFileEngine)
                            .forResult(resultCallback);
                } else if (selectEntity.getId() == 1) {
                    PictureSelector
                            .create(activity)
                            .openGallery(SelectMimeType.ofImage())
                            .setCropEngine(cropFileEngine)
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .isDisplayCamera(false)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(resultCallback);
                }

            }
        }, "相机", "从相册选择");
    }

    /**
     * Both presenters are created in initPresenter, and upload success chains from the first into
     * the second.
     */
    private IUploadPresenter iUploadPresenter;
    private UpdateTeacherInfoPresenterImpl mUpdateTeacherInfoPresenter;

    @Override
    public void initPresenter() {
        iUploadPresenter = new UploadPresenterImpl(this);
        mUpdateTeacherInfoPresenter = new UpdateTeacherInfoPresenterImpl(this);
    }


    public void upLoadFile(String path) {
        // The progress dialog is shown before the existence check, so each branch must end it: a
        // missing file ends it through message 1, and a failed upload through message 0.
        File file = new File(path);
        showProgress(getResources().getString(R.string.wait_moment));
        if (file.exists()) {
            iUploadPresenter.upload(file, new ProgressListener() {
                @Override
                public void onProgress(long currentBytes, long contentLength, boolean done, Object tag) {

                }

                @Override
                public void failed() {
                    // Failure is routed through up_handler, so hideProgressFailure runs on the
                    // thread that created the activity, whatever thread calls failed().
                    up_handler.sendEmptyMessage(0);
                }
            });
        } else {
            up_handler.sendEmptyMessage(1);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread running the field initializer;
     * message 0 means upload failed and message 1 means the file is missing.
     */
    Handler up_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    hideProgressFailure("上传失败");
                    break;
                case 1:
                    hideProgressFailure("图片不存在");
                    break;
            }

        }
    };


    /**
     * Kept between the upload result and the profile update result, so the UpdateHeadEvent can
     * carry the new image path.
     */
    private String mHead_img;

    @Override
    public void uploadCallback(UploadPhotoResponse response) {
        // A successful upload leads straight into saving the returned path as the profile image,
        // and that result comes back in updateTeacherInfoCallback.
        mHead_img = response.img_path;
        mUpdateTeacherInfoPresenter.updateInfo(new UpdateTeacherInfoRequest(response.img_path));
    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse response, Object tag) {

    }

    @Override
    public void uploadWithTagCallbackError(Object tag) {

    }

    @Override
    public void updateTeacherInfoError() {
    }

    @Override
    public void updateTeacherInfoCallback(JkdDaySignResponse jkdDaySignResponse) {
        // On code 0 the event is marked is_set_head, which subUpdataJkdEvent turns into the
        // finished photo task state; the bonus toast appears only when the server reports a reward
        // above zero.
        if (jkdDaySignResponse.code == 0) {
            UpdataJkdEvent updataJkdEvent = new UpdataJkdEvent(jkdDaySignResponse.data.jkd_num);
            updataJkdEvent.is_set_head = true;
            sendEvent(updataJkdEvent);
            if (jkdDaySignResponse.data.add_jkd_num > 0) {
                showToast("完成设置头像，获得+" + jkdDaySignResponse.data.add_jkd_num + "健康豆");
            }
            sendEvent(new UpdateHeadEvent(mHead_img));
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // Presenters and lists must exist before initView binds the adapters and starts the first
        // request, and before initEvent adds the task click listener.
        testPresenter = new GetAssessmentTestPresenter(this);
        getStudnetTaskPresenter = new GetStudnetTaskPresenter(this);
        signPresenter = new JdkDaySignPresenter(this);

        qianDaoBeanList = new ArrayList<>();
        qianDaoAdapter = new QianDaoAdapter(qianDaoBeanList, this);

        getJKDBeanList = new ArrayList<>();
        getJKDAdapter = new GetJKDAdapter(getJKDBeanList, this);

        duihuanBeanList = new ArrayList<>();
        duihuanAdapter = new DuihuanAdapter(duihuanBeanList, this);


    }

    @Override
    protected void initView() {
        super.initView();
        // v_status is sized to the status bar so content starts below it, and the header is made
        // status bar plus 40 dp tall; below API 18 the spacer is hidden.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
            rl_top_bg.getLayoutParams().height = DisplayUtil.getStatusHeight(this) + DisplayUtil.dp2px(this, 40);

        } else {
            v_status.setVisibility(View.GONE);
        }

        // The header starts fully transparent to match the scroll-driven alpha at scrollY 0.
        rl_top_bg.setAlpha(0);
        iv_back.setAlpha(0);
        title.setAlpha(0);
        tv_jkd_record.setAlpha(0);


        swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        gridview_qiandao.setAdapter(qianDaoAdapter);
        list_jkd.setAdapter(getJKDAdapter);

        gridview_duihuan.setAdapter(duihuanAdapter);
        // The progress shown here is hidden through endRefresh once getStudentTaskCallBack or
        // getStudentTaskError runs.
        showProgress();
        getStudnetTaskPresenter.getTeacherTask();
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false refuses load-more, because the whole page comes back in one response.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getStudnetTaskPresenter.getTeacherTask();
    }


    /**
     * These are default sign-in rules and are overwritten from the daysign task in each response;
     * showRuleDialog and showSignSuccessDialog read them.
     */
    int sign_7_day_dou = 50;
    int sign_day_dou = 10;
    int sign_day = 7;

    @Override
    public void getStudentTaskCallBack(GetStudentTaskResponse jkdTeacherResponse) {
        // Runs first in both branches, so the spinner and refresh state always end, even for an
        // error code.
        endRefresh();
        if (jkdTeacherResponse.code == 0) {
            if (jkdTeacherResponse.getData() != null) {
                tv_jkd_num.setText(String.valueOf(jkdTeacherResponse.getData().getJkd_num()));
                //兑换好礼列表
                if (jkdTeacherResponse.getData().getGift_list() != null && jkdTeacherResponse.getData().getGift_list().size() > 0) {
                    iv_noshangpin.setVisibility(View.GONE);
                    tv_no_shangpin.setVisibility(View.GONE);
                    duihuanBeanList.clear();
                    duihuanBeanList.addAll(jkdTeacherResponse.getData().getGift_list());
                    duihuanAdapter.notifyDataSetChanged();
                } else {
                    iv_noshangpin.setVisibility(View.VISIBLE);
                    tv_no_shangpin.setVisibility(View.VISIBLE);
                }

                //新手任务列表
                if (jkdTeacherResponse.getData().getNovice_task() != null) {
                    for (GetStudentTaskResponse.DataBean.NoviceTaskBean noviceTaskBean : jkdTeacherResponse.getData().getNovice_task()) {
                        // Novice tasks are matched by point; a status of 0 means not done and
                        // gives the action button, and any other value shows the finished state.
                        // The status is stored in the flag the click handler reads.
                        if ("signnotice".equals(noviceTaskBean.getPoint())) {
                            tv_tixing.setText("设置签到提醒(+" + noviceTaskBean.getScore().getNum() + "豆)");
                            if (noviceTaskBean.getStatus() == 0) {
                                tv_tixing_status.setText("去设置");
                                tv_tixing_status.setBackgroundResource(R.drawable.gj_bg_14_jkd_set);
                                iv_tixing_status.setVisibility(View.GONE);
                            } else {
                                tv_tixing_status.setText("已完成");
                                tv_tixing_status.setBackgroundResource(R.drawable.gj_bg_14_jkd_set_done);
                                iv_tixing_status.setVisibility(View.VISIBLE);
                            }
                            is_set_tixing = noviceTaskBean.getStatus();
                        } else if ("headimg".equals(noviceTaskBean.getPoint())) {
                            tv_touxiang.setText("完善头像(+" + noviceTaskBean.getScore().getNum() + "豆)");
                            if (noviceTaskBean.getStatus() == 0) {
                                tv_touxiang_status.setText("去完善");
                                tv_touxiang_status.setBackgroundResource(R.drawable.gj_bg_14_jkd_set_head);
                                iv_touxiang_status.setVisibility(View.GONE);
                            } else {
                                tv_touxiang_status.setText("已完成");
                                tv_touxiang_status.setBackgroundResource(R.drawable.gj_bg_14_jkd_set_done);
                                iv_touxiang_status.setVisibility(View.VISIBLE);
                            }
                            is_set_touxiang = noviceTaskBean.getStatus();
                        }
                    }
                }


                // The daysign task is kept here so the sign-in row can be built later, after
                // sign_data is known.
                GetStudentTaskResponse.DataBean.DailyTaskBean dailyTaskBean_qiandao = null;


                //每日任务列表
                if (jkdTeacherResponse.getData().getDaily_task() != null) {
                    // The daily list is cleared only when the response holds a daily task list, so
                    // a response without one leaves the old rows showing.
                    getJKDBeanList.clear();
                    for (GetStudentTaskResponse.DataBean.DailyTaskBean dailyTaskBean : jkdTeacherResponse.getData().getDaily_task()) {
                        // A task with a null point is skipped; a task with an unknown point is
                        // still added, but with no icon or name.
                        if (dailyTaskBean.getPoint() != null) {
                            GetJKDBean getJKDBean = new GetJKDBean();
                            String tem_condition = "0";
                            String tem_num = "";
                            String tem_maxnum = "";
                            getJKDBean.status = dailyTaskBean.getStatus();

                            // The default label is the reward, such as "+10"; the sportsteps
                            // branch replaces it with a sentence.
                            getJKDBean.num = "+" + dailyTaskBean.getScore().getNum();

                            if ("daysign".equals(dailyTaskBean.getPoint())) {  //每日签到
                                getJKDBean.res = R.mipmap.image_getjkd_jiandao;
                                getJKDBean.name = "每日签到";
                                // The daysign task also sets the screen's sign-in rules: condition
                                // is the cycle length, num the daily reward and max_num the reward
                                // on the cycle's last day.
                                sign_day = StringUtils.parseInt(dailyTaskBean.getScore().getCondition());
                                sign_day_dou = StringUtils.parseInt(dailyTaskBean.getScore().getNum());
                                sign_7_day_dou = StringUtils.parseInt(dailyTaskBean.getScore().getMax_num());
                                //签到列表对象
                                dailyTaskBean_qiandao = dailyTaskBean;

                            } else if ("dayevaluate".equals(dailyTaskBean.getPoint())) { //每日动态发布
                                getJKDBean.res = R.mipmap.image_fabudongtai;
                                getJKDBean.name = "每日动态发布";
                                getJKDBean.condition = dailyTaskBean.getScore().getCondition();

                            } else if ("lurusports".equals(dailyTaskBean.getPoint())) {  //录入体质数据
                                getJKDBean.res = R.mipmap.image_getjkd_tizhi;
                                getJKDBean.name = "录入体质数据";

                            } else if ("dayhealth".equals(dailyTaskBean.getPoint())) {  //每日记录健康状况
                                getJKDBean.res = R.mipmap.image_day_health_trace;
                                getJKDBean.name = "每日记录健康状况";
                            } else if ("spinehealth".equals(dailyTaskBean.getPoint())) {
                                getJKDBean.res = R.mipmap.image_month_assessment;
                                getJKDBean.name = "每月评估脊柱状况";
                            } else if ("sportsteps".equals(dailyTaskBean.getPoint())) {  //每日运动步数
                                getJKDBean.res = R.mipmap.image_getjkd_bushu;
                                getJKDBean.name = "每日运动步数";
                                tem_condition = dailyTaskBean.getScore().getCondition();
                                tem_num = dailyTaskBean.getScore().getNum();
                                tem_maxnum = dailyTaskBean.getScore().getMax_num();

                                getJKDBean.min_num = dailyTaskBean.getScore().getNum();
                                getJKDBean.max_num = dailyTaskBean.getScore().getMax_num();
                                getJKDBean.condition = dailyTaskBean.getScore().getCondition();

                                // For example condition "1000", num "1" and max "10" give the
                                // label 每1000步获得1豆，最高10豆.
                                getJKDBean.num = "每" + tem_condition + "步获得" + tem_num + "豆，最高" + tem_maxnum + "豆";
                            }
                            getJKDBeanList.add(getJKDBean);

                        }
                    }
                    getJKDAdapter.notifyDataSetChanged();
                }

                // The sign-in row is always rebuilt from scratch, and stays empty when the
                // response has no daysign task.
                qianDaoBeanList.clear();

                //每日签到列表
                if (jkdTeacherResponse.getData().getSign_data() != null) {
                    // Without sign_data in the response, sign_data and today_sign keep their
                    // previous values.
                    sign_data = jkdTeacherResponse.getData().getSign_data().getSign_count();
                    today_sign = jkdTeacherResponse.getData().getSign_data().getToday_sign();
                }
                //  累计签到多少天
                SpannableString spannableString = new SpannableString("已经连续签到" + sign_data + "天，连续签到可获得更多健康豆");
                // The color span starts at index 6 because the prefix before the number is six
                // characters long, and it covers the digits of sign_data; for 12 it colors indices
                // 6 to 8.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#446BEB")), 6, 6 + String.valueOf(sign_data).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_qiandao_content.setText(spannableString);
                //判断是否点击了签到
                if (today_sign == 0) {
                    tv_qiandao.setBackgroundResource(R.mipmap.image_jiandao_bg);
                    tv_qiandao.setText("签到");
                } else {
                    tv_qiandao.setBackgroundResource(R.drawable.gj_bg_corner_8_grey_shallow);
                    tv_qiandao.setText("已签到");
                }

                if (dailyTaskBean_qiandao != null) {
                    // This local shadows the field and is parsed again from condition. For example
                    // condition "7", sign_data 3, num 10 and max 50 give cells 0 to 2 signed,
                    // cells 0 to 5 showing "+10" and cell 6 showing "+50".
                    int sign_day = StringUtils.parseInt(dailyTaskBean_qiandao.getScore().getCondition());
                    for (int i = 0; i < sign_day; i++) {
                        QianDaoBean qianDaoBean = new QianDaoBean();
                        if (i < sign_data) {
                            qianDaoBean.isQianDao = true;
                        } else {
                            qianDaoBean.isQianDao = false;
                        }
                        if (i == (sign_day - 1)) {   //最后一天有额外奖励
                            qianDaoBean.num = "+" + dailyTaskBean_qiandao.getScore().getMax_num();
                        } else {
                            qianDaoBean.num = "+" + dailyTaskBean_qiandao.getScore().getNum();
                        }
                        qianDaoBeanList.add(qianDaoBean);
                    }
                }
                qianDaoAdapter.notifyDataSetChanged();
            }
        } else {
            showToast(jkdTeacherResponse.msg);
        }
    }


    @Override
    public void getStudentTaskError() {
        endRefresh();
    }

    /**
     * The progress dialog hides at once, but the refresh header ends after 300 ms; if the bound
     * field is null, the view is looked up by id again.
     */
    private void endRefresh() {
        hideProgress();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipe_layout != null) {
                    swipe_layout.endRefreshing();
                } else {
                    BGARefreshLayout swipe_layout = findViewById(R.id.swipe_layout);
                    swipe_layout.endRefreshing();
                }
            }
        }, 300);
    }


    //签到
    @Override
    public void daySignCallBack(JkdDaySignResponse jkdDaySignResponse) {
        hideProgress();
        if (jkdDaySignResponse.code == 0) {
            // Setting today_sign to 1 makes both sign-in entry points no-ops for the rest of the
            // session, until a refresh brings back new server data.
            today_sign = 1;
            sendEvent(new UpdataJkdEvent(jkdDaySignResponse.getData().getJkd_num(), true));

            tv_jkd_num.setText(String.valueOf(jkdDaySignResponse.getData().getJkd_num()));
            tv_qiandao.setBackgroundResource(R.drawable.gj_bg_corner_8_grey_shallow);
            tv_qiandao.setText("已签到");

            // The streak is raised locally instead of loading the task data again, so the text,
            // the cells and the success dialog all use the new count.
            sign_data++;

            //  累计签到多少天
            SpannableString spannableString = new SpannableString("已经连续签到" + sign_data + "天，连续签到可获得更多健康豆");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#446BEB")), 6, 6 + String.valueOf(sign_data).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_qiandao_content.setText(spannableString);

            // Shown after sign_data has been raised, so the dialog can tell whether this sign-in
            // completes a cycle.
            showSignSuccessDialog();

            int i = 0;
            // Cells are marked again by position against the new count; going from 3 to 4 marks
            // cells 0 to 3.
            for (QianDaoBean qianDaoBean : qianDaoBeanList) {

                if (i < sign_data) {
                    qianDaoBean.isQianDao = true;
                } else {
                    qianDaoBean.isQianDao = false;
                }
                i++;
            }
            qianDaoAdapter.notifyDataSetChanged();

            //每日签到，更新任务状态
            for (GetJKDBean getJKDBean : getJKDBeanList) {
                // Only the first task named as the daily sign-in is marked done; names come from
                // getStudentTaskCallBack.
                if (getJKDBean.name != null && getJKDBean.name.equals("每日签到")) {
                    getJKDBean.status = 1;
                    break;
                }
            }

            getJKDAdapter.notifyDataSetChanged();

        } else {
            showToast(jkdDaySignResponse.msg);
        }
    }


    @Override
    public void daySignError() {
        hideProgress();
    }


    //设置签到提醒
    @Override
    public void setDaySignNoticeCallBack(JkdDaySignResponse jkdDaySignResponse) {
        // No progress is shown in the reminder click handler, so hiding it here only matters if
        // another request left one visible.
        hideProgress();
        if (jkdDaySignResponse.code == 0) {
            sendEvent(new UpdataJkdEvent(jkdDaySignResponse.getData().getJkd_num()));
            tv_jkd_num.setText(String.valueOf(jkdDaySignResponse.getData().getJkd_num()));

            tv_tixing_status.setText("已完成");
            tv_tixing_status.setBackgroundResource(R.drawable.gj_bg_14_jkd_set_done);
            iv_tixing_status.setVisibility(View.VISIBLE);
            // Setting the flag to 1 stops the reminder button from sending the request or opening
            // settings again.
            is_set_tixing = 1;
            if (jkdDaySignResponse.getData().add_jkd_num > 0) {
                showToast("完成设置提醒，获得+" + jkdDaySignResponse.getData().add_jkd_num + "健康豆");
            } else {
                showToast("设置成功");
            }
        } else {
            showToast(jkdDaySignResponse.msg);
        }
    }


    @Override
    public void setDaySignNoticeError() {
        hideProgress();
    }


    /**
     * Otto bus subscriber; each flag on the event maps to one task name, and changeStatus marks
     * that task done, so several flags on one event can each mark their task.
     */
    @Subscribe
    public void subUpdataJkdEvent(UpdataJkdEvent updataJkdEvent) {
        //更新健康豆
        tv_jkd_num.setText(String.valueOf(updataJkdEvent.jkd_num));

        //判断是否设置头像
        if (updataJkdEvent.is_set_head) {
            // Same finished-state look that getStudentTaskCallBack uses for a photo task with
            // nonzero status.
            tv_touxiang_status.setText("已完成");
            tv_touxiang_status.setBackgroundResource(R.drawable.gj_bg_14_jkd_set_done);
            iv_touxiang_status.setVisibility(View.VISIBLE);
            is_set_touxiang = 1;
        }
        if (updataJkdEvent.is_sign == true) {
            changeStatus("每日签到");
        }
        //每日动态发布
        if (updataJkdEvent.is_publish_zone == true) {
            changeStatus("每日动态发布");
        }

        //录入体质数据
        if (updataJkdEvent.is_luru_sport_done == true) {
            changeStatus("录入体质数据");
        }
        if (updataJkdEvent.is_health_trace_done == true) {
            changeStatus("每日记录健康状况");
        }
        if (updataJkdEvent.is_assessment_done == true) {
            changeStatus("每月评估脊柱状况");
        }
        //设置步数
        if (updataJkdEvent.is_set_step_done == true) {
            changeStatus("每日运动步数");
        }


    }

    /**
     * Marks the first task with this display name as done; with no match nothing changes, but the
     * adapter is still refreshed.
     */
    private void changeStatus(String name) {
        for (GetJKDBean getJKDBean : getJKDBeanList) {
            if (getJKDBean.name != null && getJKDBean.name.equals(name)) {
                getJKDBean.status = 1;
                break;
            }

        }
        getJKDAdapter.notifyDataSetChanged();
    }

    DialogFragmentWithSingleConfirm dialogFragmentWithSingleConfirm;

    public void showRuleDialog() {
        // The dialog and its text are built once, so the rule values used are the ones set when it
        // is first opened; with the defaults it reads 10 per day, a 7 day cycle and 50 on day 7.
        if (dialogFragmentWithSingleConfirm == null) {
            dialogFragmentWithSingleConfirm = DialogFragmentWithSingleConfirm.newInstance("每日签到+" + this.sign_day_dou + "健康豆，每连续" + this.sign_day + "天签到，第" + sign_day + "天，可获得+" + this.sign_7_day_dou + "健康豆；\n如漏签后，需重新从第1天开始计算。", "签到规则");
            dialogFragmentWithSingleConfirm.setOnSingleConfirmClickListener(new DialogFragmentWithSingleConfirm.OnSingleConfirmClickListener() {
                @Override
                public void onConfirmClick(String tag) {
                    dialogFragmentWithSingleConfirm.dismiss();
                }
            });
            // Not cancelable, so only the confirm button, which dismisses it, closes the dialog.
            dialogFragmentWithSingleConfirm.setCancelable(false);
        }

        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithSingleConfirm, fragmentManager, "rule");
    }

    DialogFragmentSignSuccess dialogFragmentSignSuccess;

    public void showSignSuccessDialog() {
        if (dialogFragmentSignSuccess == null) {
            int jkd_num;
            // The bonus is chosen only when the streak equals the cycle length; with sign_day 7,
            // the sign-in that brings sign_data to 7 shows 50, and any other day shows 10.
            if (sign_data == this.sign_day) {
                jkd_num = this.sign_7_day_dou;
            } else {
                jkd_num = this.sign_day_dou;
            }
            // The amount is fixed when this instance is created, and later calls show the same
            // instance again.
            dialogFragmentSignSuccess = DialogFragmentSignSuccess.newInstance(String.valueOf(jkd_num));
            dialogFragmentSignSuccess.setOnSingleConfirmClickListener(new DialogFragmentSignSuccess.OnSingleConfirmClickListener() {
                @Override
                public void onConfirmClick(String tag) {
                    dialogFragmentSignSuccess.dismiss();
                }
            });
            dialogFragmentSignSuccess.setCancelable(false);

        }
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentSignSuccess, fragmentManager, "rule");
    }

    //脊柱评估
    @Override
    public void spineHealthCheckingCallback(AssessmentTestResponse assessmentTestResponse) {
        hideProgress();
        if (assessmentTestResponse.code == 0) {
            Bundle bundle = new Bundle();
            // The whole response is passed on under "data" for StartAssessmentActivity; a nonzero
            // code shows the server message instead.
            bundle.putSerializable("data", assessmentTestResponse);
            toActivity(StartAssessmentActivity.class, bundle);
        } else {
            showErrorToast(assessmentTestResponse.msg);
        }
    }

    @Override
    public void spineHealthCheckingError() {
        hideProgress();
        // Any request failure ends the spinner from the task click and shows a generic network
        // error.
        showToast(R.string.net_error);
    }
}
