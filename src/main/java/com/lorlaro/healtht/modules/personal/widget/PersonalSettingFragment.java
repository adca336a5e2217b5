/*
 * Shows the logged-in user's profile (name, account, school, avatar) and a list of daily tasks
 * that earn beans. The list is loaded through getStudnetTaskPresenter on first view and on each
 * pull-to-refresh, then rebuilt in getStudentTaskCallBack. Each task's display name is the shared
 * key: row clicks in initEvent dispatch on it, and changeStatus marks rows done by it when an
 * UpdataJkdEvent arrives on the bus. Changing the avatar runs as a chain: permissions, a
 * camera-or-gallery dialog, picking and cropping, upload, the profile update request, and then
 * UpdataJkdEvent and UpdateHeadEvent posts that refresh the bean count, the photo and the stored
 * login info. initData must run before initView and initEvent, because both use the presenters and
 * the adapter it creates.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.constants.UMengType;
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
import com.lorlaro.healtht.common.views.CircleImageView;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.event.UpdataJkdEvent;
import com.lorlaro.healtht.event.UpdateHeadEvent;
import com.lorlaro.healtht.interfaces.IUploadPresenter;
import com.lorlaro.healtht.interfaces.IUploadView;
import com.lorlaro.healtht.modules.face.FaceRecognitionActivity;
import com.lorlaro.healtht.modules.health.activity.HealthTraceListActivity;
import com.lorlaro.healtht.modules.health.activity.StepDetailActivity;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.activity.MyAssessmentViewPagerActivity;
import com.lorlaro.healtht.modules.main.activity.MyJizhuXunlianActivity;
import com.lorlaro.healtht.modules.main.activity.StartAssessmentActivity;
import com.lorlaro.healtht.modules.main.presenter.GetAssessmentTestPresenter;
import com.lorlaro.healtht.modules.main.presenter.UpdateTeacherInfoPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IUpdateTeacherInfoView;
import com.lorlaro.healtht.modules.main.view.SpineHealthCheckIndexView;
import com.lorlaro.healtht.modules.main.vo.AssessmentTestResponse;
import com.lorlaro.healtht.modules.main.vo.UpdateTeacherInfoRequest;
import com.lorlaro.healtht.modules.main.widget.PublishGrawRecordActivity;
import com.lorlaro.healtht.modules.personal.adapter.GetJKDAdapter;
import com.lorlaro.healtht.modules.personal.bean.GetJKDBean;
import com.lorlaro.healtht.modules.personal.presenter.GetStudnetTaskPresenter;
import com.lorlaro.healtht.modules.personal.view.GetStudentTaskView;
import com.lorlaro.healtht.modules.personal.vo.GetStudentTaskResponse;
import com.lorlaro.healtht.modules.personal.vo.JkdDaySignResponse;
import com.lorlaro.healtht.modules.physicaltest.activity.PhysicalTestEnterActivity;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.ImageLoaderUtils;
import com.lorlaro.healtht.utils.JsonUtils;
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
 * Implements the view callbacks of each presenter built in initData, so every network result comes
 * back into this fragment.
 */
public class PersonalSettingFragment extends BaseFragment implements
        BGARefreshLayout.BGARefreshLayoutDelegate
        , IUploadView, IUpdateTeacherInfoView, GetStudentTaskView, SpineHealthCheckIndexView {
    @BindView(R.id.photo)
    CircleImageView photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.list_jkd)
    MyListView list_jkd;
    @BindView(R.id.tv_jkd)
    TextView tv_jkd;
    /**
     * Wraps the same list object held in getJKDBeanList, so changing that list and then calling
     * notifyDataSetChanged redraws the rows.
     */
    GetJKDAdapter getJKDAdapter;
    /**
     * Cleared and refilled on each successful task response; the name strings stored here must
     * match the strings tested in the click dispatch and in subUpdataJkdEvent.
     */
    List<GetJKDBean> getJKDBeanList;
    @BindView(R.id.v_status)
    View v_status;
    /**
     * Read from the database once in initData; its head_img is replaced in memory when an
     * UpdateHeadEvent arrives.
     */
    private LoginInfo mLoginInfo;
    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_set)
    ImageView iv_set;
    @BindView(R.id.ll_qiandao)
    LinearLayout ll_qiandao;
    /*上传头像*/
    IUploadPresenter iUploadPresenter;
    private UpdateTeacherInfoPresenterImpl mUpdateTeacherInfoPresenter;
    private GetStudnetTaskPresenter getStudnetTaskPresenter;
    /**
     * Server path from the latest upload, kept between uploadCallback and
     * updateTeacherInfoCallback, which posts it in UpdateHeadEvent.
     */
    private String mHead_img;

    @BindView(R.id.tv_stu_number_1)
    TextView tv_stu_number_1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_setting;
    }

    @Override
    public void initEvent() {
        swipe_layout.setDelegate(this);
        if (scrollView != null) {
            // Pull-to-refresh is only enabled while the scroll view is at the top; at scrollY 120
            // a downward drag scrolls the content, and at 0 it starts a refresh.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(
                    new ViewTreeObserver.OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged() {
                            if (swipe_layout != null)
                                swipe_layout.setEnabled(scrollView.getScrollY() == 0);
                        }
                    });
        }

        iv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Personal_set);

                toActivity(SettingActivity.class);
            }
        });

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readLocationImage();
            }
        });

        // Uses getJKDAdapter, so initData must already have run. The names compared here must
        // exactly match those assigned in getStudentTaskCallBack, or the row does nothing when
        // tapped.
        getJKDAdapter.setClickGotoDone(new GetJKDAdapter.ClickGotoDone() {
            @Override
            public void clickDone(GetJKDBean bean) {
                if (bean.name.equals("每日签到")) {
                    toActivity(JkdActivity.class);
                } else if (bean.name.equals("每日动态发布")) {
                    // Teacher-only tasks show a toast to other users instead of opening the
                    // screen.
                    if(CommonUtils.is_teacher()){
                        Bundle bundle = new Bundle();
                        bundle.putInt("publishTime",1);
                        toActivity(PublishGrawRecordActivity.class,bundle);
                    }else {
                        showToast("暂无权限");
                    }
                } else if (bean.name.equals("录入体质数据")) {
                    if(CommonUtils.is_teacher()){
                        Bundle bundle1 = new Bundle();
                        bundle1.putBoolean("from_sign", true);
                        toActivity(PhysicalTestEnterActivity.class,bundle1);
                    }else {
                        showToast("暂无权限");
                    }
                } else if (bean.name.equals("每日记录健康状况")) {
                    Bundle bundle = new Bundle();
                    toActivity(HealthTraceListActivity.class, bundle);
                } else if (bean.name.equals("每月评估脊柱状况")) {
                    // The progress indicator stays up until spineHealthCheckingCallback or
                    // spineHealthCheckingError hides it.
                    showProgress();
                    testPresenter.spineHealthCheckingIndex();

                } else if (bean.name.equals("每日运动步数")) {
                    toActivity(StepDetailActivity.class);
                }
            }
        });
    }

    /**
     * ButterKnife binds these tiles; ll_qiandao and rl_getdou both open the same bean screen.
     */
    @OnClick({R.id.fl_jizhuxunlian, R.id.fl_face_identify, R.id.fl_pinggu, R.id.fl_banjiguanli, R.id.ll_qiandao, R.id.rl_getdou, R.id.rl_to_mall})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.fl_pinggu:
                toActivity(MyAssessmentViewPagerActivity.class);
                break;
            case R.id.fl_jizhuxunlian:
                toActivity(MyJizhuXunlianActivity.class);
                break;

            case R.id.rl_to_mall:
                toActivity(PointsMallActivity.class);
                break;
            case R.id.fl_banjiguanli:
                if(CommonUtils.is_teacher()){
                    CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageIntoClassManager);
                    toActivity(StudentBindViewPagerActivity.class);
                }else {
                    showToast("暂无权限");
                }
                break;
            case R.id.fl_face_identify:
                toFaceRecognition();
                break;

            case R.id.ll_qiandao:
                toActivity(JkdActivity.class);
                break;
            case R.id.rl_getdou:
                toActivity(JkdActivity.class);
                break;
        }
    }

    GetAssessmentTestPresenter testPresenter;

    @Override
    public void initData() {
        // Every presenter takes this fragment as its view. The adapter is built over the empty
        // list that getStudentTaskCallBack later fills.
        testPresenter = new GetAssessmentTestPresenter(this);
        getStudnetTaskPresenter = new GetStudnetTaskPresenter(this);
        iUploadPresenter = new UploadPresenterImpl(this);
        mUpdateTeacherInfoPresenter = new UpdateTeacherInfoPresenterImpl(this);
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        getJKDBeanList = new ArrayList<>();
        getJKDAdapter = new GetJKDAdapter(getJKDBeanList, getContext());
    }

    @Override
    public void initView() {
        // On API 18 and above the spacer view is sized to the status bar height; on older versions
        // it is removed from layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int height = DisplayUtil.getStatusHeight(getLifecycleActivity());
            v_status.getLayoutParams().height = height;
        } else {
            v_status.setVisibility(View.GONE);
        }
        // Only pull-down refresh is used; onBGARefreshLayoutBeginLoadingMore returns false.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(
                getContext(), false);
        swipe_layout.setRefreshViewHolder(refreshViewHolder);
        // Each field is written only when non-empty, so the layout's default text stays for
        // missing values.
        if (!StringUtils.isEmpty(mLoginInfo.getTeacher_name())) {
            tv_name.setText(mLoginInfo.getTeacher_name());
        }

        if (!StringUtils.isEmpty(mLoginInfo.getAccount())) {
            tv_stu_number_1.setText("系统帐号："+mLoginInfo.getAccount());
        }
        if (!StringUtils.isEmpty(mLoginInfo.getSchool_name())) {
            tv_school.setText("所属学校：" + mLoginInfo.getSchool_name());
        }

        // The sex is passed to the shared loader along with the image path.
        ImageLoaderUtils.displayUserHeaderByGlide(mActivity
                , mLoginInfo.getHead_img(), mLoginInfo.getSex(), photo);


        list_jkd.setAdapter(getJKDAdapter);

        // First task load; pull-to-refresh makes the same call, and both end in
        // getStudentTaskCallBack or getStudentTaskError.
        getStudnetTaskPresenter.getTeacherTask();
    }


    @Override
    public void uploadCallback(UploadPhotoResponse callback) {
        // Second step of the avatar chain: the uploaded path is stored, then sent as the new head
        // image in the profile update.
        mHead_img = callback.img_path;
        mUpdateTeacherInfoPresenter.updateInfo(new UpdateTeacherInfoRequest(mHead_img));
    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse callback, Object tag) {

    }

    @Override
    public void uploadWithTagCallbackError(Object tag) {

    }

    @Override
    public void updateTeacherInfoCallback(JkdDaySignResponse response) {
        // Only code 0 counts as success; any other code does nothing here.
        if (response.code == 0) {
            // This fragment also subscribes to UpdataJkdEvent, so the post updates tv_jkd with the
            // new total.
            UpdataJkdEvent updataJkdEvent = new UpdataJkdEvent(response.data.jkd_num);
            updataJkdEvent.is_set_head = true;
            sendEvent(updataJkdEvent);

            // The toast appears only when beans were awarded, e.g. add_jkd_num 5 shows the +5
            // message and 0 stays silent.
            if (response.data.add_jkd_num > 0) {
                showToast("完成设置头像，获得+" + response.data.add_jkd_num + "健康豆");
            }
            sendEvent(new UpdateHeadEvent(mHead_img));
        }
    }

    @Override
    public void updateTeacherInfoError() {

    }

    @Subscribe
    public void subscribeUpdateHeadEvent(UpdateHeadEvent updateHeadEvent) {
        // An empty path is ignored. Otherwise the avatar is updated in memory, in the view and in
        // AppContext's stored login info, and the event is counted for analytics.
        if (!StringUtils.isEmpty(updateHeadEvent.head_img)) {
            CommonUtils.getCountByUmeng(getContext(), UMengType.PersonalSetupAvatar);
            mLoginInfo.setHead_img(updateHeadEvent.head_img);
            ImageLoaderUtils.displayUserHeaderByGlide(mActivity
                    , mLoginInfo.getHead_img(), mLoginInfo.getSex(), photo);

            AppContext.getInstance().updateLoginInfo(updateHeadEvent.head_img);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false reports that there is no load-more.
        return false;
    }


    private void readLocationImage() {
        // Camera and file permissions are requested together; denial silently ends the flow.
        List<PermissonEntity> permissonEntities = new ArrayList<>();
        permissonEntities.add(PermissionConstants.getCameraInfo());
        permissonEntities.addAll(PermissionConstants.getFileInfo());
        PermissionHelper.getInstance().hasPermission(permissonEntities, getLifecycleActivity(), new PermissionInface() {
            @Override
            public void granted() {
                handleSelectPicture();
            }

            @Override
            public void denied() {

            }
        });
    }


    private void handleSelectPicture() {
        // The select callback handles entity ids 0 and 1 as camera and gallery; the two strings
        // are the option labels.
        DialogUtils.createSelectBottom(-1, getLifecycleActivity(), new DialogSelectListener() {
            @Override
            public void select(SelectEntity entity) {
                // Cropping goes through uCrop with options from SelectPictureUtils. It is started
                // with the picker's fragment and requestCode so that the picker receives the
                // cropped file.
                CropFileEngine cropFileEngine = new CropFileEngine() {
                    @Override
                    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
                        UCrop.Options options = SelectPictureUtils.buildOptions(getLifecycleActivity());
                        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
                        uCrop.withOptions(options);
                        uCrop.start(fragment.requireActivity(), fragment, requestCode);
                    }
                };


                // Only the first picked item is used, and its cropped path is uploaded; an empty
                // result does nothing.
                OnResultCallbackListener<LocalMedia> callbackListener = new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Logs the whole result as JSON at error level.
                        Timber.e("xxxx" + JsonUtils.buildGson().toJson(result));
                        if (result.size() > 0) {
                            LocalMedia media = result.get(0);
                            upLoadFile(media.getCutPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                };

                if (entity.getId() == 0) {
                    // Camera capture goes straight to the crop engine.
                    PictureSelector.create(getLifecycleActivity()).openCamera(SelectMimeType.ofImage()).setCropEngine(cropFileEngine).forResult(callbackListener);
                } else if (entity.getId() == 1) {
                    // The gallery allows a single image, hides the in-grid camera tile and uses
                    // Glide to load thumbnails.
                    PictureSelector.create(getLifecycleActivity()).openGallery(SelectMimeType.ofImage()).setCropEngine(cropFileEngine).setSelectionMode(SelectModeConfig.SINGLE).isDisplayCamera(false).setImageEngine(GlideEngine.createGlideEngine()).forResult(callbackListener);
                }

            }
        }, "拍照", "从相册选择");
    }

    /**
     * The progress indicator is shown before the existence check, so both the failure branch and
     * the missing-file branch dismiss it through the handler.
     */
    public void upLoadFile(String path) {
        File file = new File(path);

        showProgress(getResources().getString(R.string.wait_moment));
        if (file.exists()) {
            iUploadPresenter.upload(file, new ProgressListener() {
                @Override
                public void onProgress(long totalBytes, long remainingBytes, boolean done, Object tag) {

                }

                @Override
                public void failed() {

                    // failed() does not touch views directly; it posts message 0 so that
                    // hideProgressFailure runs on the handler's looper.
                    handler.sendEmptyMessage(0);
                }
            });
        } else {
            // A path that no longer exists posts message 1 instead of calling the presenter.
            handler.sendEmptyMessage(1);
        }

    }

    // 0: upload failed, 1: image file missing
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the looper of the thread that constructs the
            // fragment.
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

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reloads the task list; the refresh spinner is ended in the task callback or error.
        getStudnetTaskPresenter.getTeacherTask();
    }

    @Subscribe
    public void subUpdataJkdEvent(UpdataJkdEvent updataJkdEvent) {
        // The total is shown whatever flags are set; each true flag then marks its matching task
        // done, and several can be set in one event.
        tv_jkd.setText(String.valueOf(updataJkdEvent.jkd_num));
        if (updataJkdEvent.is_sign) {
            changeStatus("每日签到");
        }
        if (updataJkdEvent.is_publish_zone) {
            changeStatus("每日动态发布");
        }

        if (updataJkdEvent.is_luru_sport_done) {
            changeStatus("录入体质数据");
        }

        if (updataJkdEvent.is_health_trace_done) {
            changeStatus("每日记录健康状况");
        }

        if (updataJkdEvent.is_assessment_done) {
            changeStatus("每月评估脊柱状况");
        }
        if (updataJkdEvent.is_set_step_done) {
            changeStatus("每日运动步数");
        }
    }

    private void changeStatus(String changeText) {
        // Only the first bean whose name matches gets status 1. With no match the list is
        // unchanged but the adapter is still notified.
        for (GetJKDBean bean : getJKDBeanList) {
            if (bean.name != null && bean.name.equals(changeText)) {
                bean.status = 1;
                break;
            }
        }
        getJKDAdapter.notifyDataSetChanged();
    }

    @Override
    public void getStudentTaskCallBack(GetStudentTaskResponse response) {
        // Refreshing is ended before the response is checked, so the spinner stops on success and
        // on a non-zero code. When the field is null, the layout is looked up in the activity
        // instead.
        if (swipe_layout != null) {
            swipe_layout.endRefreshing();
        } else {
            BGARefreshLayout swipe_layout = getLifecycleActivity().findViewById(R.id.swipe_layout);
            swipe_layout.endRefreshing();
        }
        if (response.code == 0) {
            if (response.getData() != null) {
                tv_jkd.setText(String.valueOf(response.getData().getJkd_num()));
                if (response.getData().getDaily_task() != null) {
                    // The list is cleared only when daily_task is present, so a response without
                    // it keeps the old rows.
                    getJKDBeanList.clear();
                    for (GetStudentTaskResponse.DataBean.DailyTaskBean b : response.getData().getDaily_task()) {
                        // Entries with a null point are skipped; a point not matched below is
                        // still added, with only status and num set.
                        if (b.getPoint() != null) {
                            GetJKDBean bean = new GetJKDBean();
                            bean.status = b.getStatus();
                            // Default label, e.g. score num "5" becomes "+5"; the steps task
                            // overwrites it below.
                            bean.num = "+" + b.getScore().getNum();
                            if ("daysign".equals(b.getPoint())) {
                                bean.res = R.mipmap.image_getjkd_jiandao;
                                bean.name = "每日签到";
                            } else if ("lurusports".equals(b.getPoint())) {
                                bean.res = R.mipmap.image_getjkd_tizhi;
                                bean.name = "录入体质数据";
                            } else if ("dayevaluate".equals(b.getPoint())) {
                                bean.res = R.mipmap.image_fabudongtai;
                                bean.name = "每日动态发布";
                                // For this task the condition is copied in addition to the fields
                                // set for every task.
                                bean.condition=b.getScore().getCondition();
                            } else if ("dayhealth".equals(b.getPoint())) {
                                bean.res = R.mipmap.image_day_health_trace;
                                bean.name = "每日记录健康状况";
                            } else if ("spinehealth".equals(b.getPoint())) {
                                bean.res = R.mipmap.image_month_assessment;
                                bean.name = "每月评估脊柱状况";
                            } else if ("sportsteps".equals(b.getPoint())) {
                                bean.res = R.mipmap.image_getjkd_bushu;
                                bean.name = "每日运动步数";
                                String bujishu_unit=b.getScore().getCondition();
                                String bujishu_jkd=b.getScore().getNum();
                                String bujishu_max_jkd=b.getScore().getMax_num();
                                bean.min_num = b.getScore().getNum();
                                bean.max_num = b.getScore().getMax_num();
                                bean.condition = b.getScore().getCondition();
                                // With condition "1000", num "1" and max_num "10", this reads
                                // 每1000步获得1豆，最高10豆.
                                bean.num = "每" + bujishu_unit + "步获得" + bujishu_jkd + "豆，最高"
                                        + bujishu_max_jkd + "豆";
                            }
                            getJKDBeanList.add(bean);

                        }
                    }


                    getJKDAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // A non-zero code shows the server message and leaves the list unchanged.
            showToast(response.msg);
        }
    }

    @Override
    public void getStudentTaskError() {
        // Errors only stop the refresh spinner; the existing rows stay.
        if (swipe_layout != null) {
            swipe_layout.endRefreshing();
        } else {
            BGARefreshLayout swipe_layout = getLifecycleActivity().findViewById(R.id.swipe_layout);
            swipe_layout.endRefreshing();
        }
    }


    @Override
    public void spineHealthCheckingCallback(AssessmentTestResponse response) {
        // The progress shown when the spine task was tapped is hidden before either branch.
        hideProgress();
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            // The whole response is passed to StartAssessmentActivity as a Serializable under
            // "data".
            bundle.putSerializable("data", response);
            toActivity(StartAssessmentActivity.class, bundle);

        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void spineHealthCheckingError() {
        hideProgress();
        showToast(R.string.net_error);
    }

    public void toFaceRecognition() {
        // Camera and location are requested first, and Bluetooth only after both are granted; a
        // denial at either step silently stops before FaceRecognitionActivity.
        List<PermissonEntity> list = new ArrayList<>();
        list.add(PermissionConstants.getCameraInfo());
        list.addAll(PermissionConstants.getLocationInfo());
        PermissionHelper.getInstance().hasPermission(list, getLifecycleActivity(), new PermissionInface() {
            @Override
            public void granted() {
                PermissionHelper.getInstance().hasPermission(PermissionConstants.getBluetoothInfo(), getLifecycleActivity(), new PermissionInface() {
                    @Override
                    public void granted() {
                        toActivity(FaceRecognitionActivity.class);

                    }

                    @Override
                    public void denied() {

                    }
                });
            }

            @Override
            public void denied() {

            }
        });
    }
}
