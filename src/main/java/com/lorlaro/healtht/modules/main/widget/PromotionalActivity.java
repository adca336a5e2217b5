/*
 * Runs a screen that creates a promotional event, or edits one when a serialized bean arrives in
 * the launching bundle. The flow gathers a title, content, organizer, address, three times,
 * participating classes with their labels, and at most one uploaded image, then sends everything
 * as one CreatPromotionalRequest through the presenter. initData reads the bundle and the login
 * data and builds the picker arrays, and initView pre-fills fields from the edited bean. The text
 * fields and class selection are edited on other screens, which post Otto events back to the
 * subscribe methods here. The three date popups check each pick against the current time and
 * against each other. Images go through the camera or the gallery, upload one by one through the
 * upload presenter, and the returned server path is kept in imageBeanList for the submit step.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.dialog.DialogUtils;
import com.lorlaro.healtht.common.dialog.entity.SelectEntity;
import com.lorlaro.healtht.common.dialog.listener.DialogSelectListener;
import com.lorlaro.healtht.common.net.coreprogress.listener.ProgressListener;
import com.lorlaro.healtht.common.net.upload.UploadPhotoResponse;
import com.lorlaro.healtht.common.net.upload.UploadPresenterImpl;
import com.lorlaro.healtht.common.permission.PermissionConstants;
import com.lorlaro.healtht.common.permission.PermissionHelper;
import com.lorlaro.healtht.common.permission.entity.PermissonEntity;
import com.lorlaro.healtht.common.permission.inface.PermissionInface;
import com.lorlaro.healtht.common.views.DialogWithSingleBtn;
import com.lorlaro.healtht.common.views.MyEasyRecycleView;
import com.lorlaro.healtht.common.views.MyItemTouchCallback;
import com.lorlaro.healtht.common.views.OnRecyclerItemClickListener;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolGridManager;
import com.lorlaro.healtht.event.AddImageClickEvent;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.EditPromotionalEevnt;
import com.lorlaro.healtht.event.ImageClickEvent;
import com.lorlaro.healtht.event.ImageDelEvent;
import com.lorlaro.healtht.event.ProSelectedClassEvent;
import com.lorlaro.healtht.event.PromotionalEditEvent;
import com.lorlaro.healtht.event.RefPromotionalEevnt;
import com.lorlaro.healtht.interfaces.IUploadPresenter;
import com.lorlaro.healtht.interfaces.IUploadView;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.adapter.ImageAdapter;
import com.lorlaro.healtht.modules.main.bean.ArtActivityBean;
import com.lorlaro.healtht.modules.main.bean.GradeSelectedLabelBean;
import com.lorlaro.healtht.modules.main.bean.ImageBean;
import com.lorlaro.healtht.modules.main.bean.LabelBeanNew;
import com.lorlaro.healtht.modules.main.bean.MediaEntity;
import com.lorlaro.healtht.modules.main.presenter.CreatPromotionalPresenterImpl;
import com.lorlaro.healtht.modules.main.view.ICreatPromotionalView;
import com.lorlaro.healtht.modules.main.vo.CreatPromotionalRequest;
import com.lorlaro.healtht.modules.main.vo.CreatPromotionalResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.lorlaro.healtht.utils.GridSpacingItemDecoration;
import com.lorlaro.healtht.utils.ImageUtils;
import com.lorlaro.healtht.utils.SelectPictureUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.lorlaro.healtht.utils.UIHelper;
import com.lorlaro.healtht.utils.VibratorUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implements the drag callback for the image grid, upload-result callbacks, clicks for the
 * music/art toggle, and the create-request result callbacks.
 */
public class PromotionalActivity extends BaseActivity implements MyItemTouchCallback.OnDragListener, IUploadView, View.OnClickListener, ICreatPromotionalView {

    /**
     * Backing list for the image grid. An entry with an empty path is the add-image placeholder.
     * On submit only entries with a non-empty image_url are sent, so the placeholder is never
     * included.
     */
    List<ImageBean> imageBeanList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    MyEasyRecycleView recyclerView;

    @BindView(R.id.rl_pro_start)
    RelativeLayout rl_pro_start;
    @BindView(R.id.rl_pro_end)
    RelativeLayout rl_pro_end;
    @BindView(R.id.rl_pro_recordend)
    RelativeLayout rl_pro_recordend;
    @BindView(R.id.rl_pro_classin)
    RelativeLayout rl_pro_classin;
    @BindView(R.id.tv_pro_start_show)
    TextView tv_pro_start_show;
    @BindView(R.id.tv_pro_end_show)
    TextView tv_pro_end_show;
    @BindView(R.id.tv_pro_recordend_show)
    TextView tv_pro_recordend_show;
    @BindView(R.id.tv_pro_classin_show)
    TextView tv_pro_classin_show;
    @BindView(R.id.tv_promotional_sure)
    TextView tv_promotional_sure;

    @BindView(R.id.text_music)
    TextView text_music;
    @BindView(R.id.text_paint)
    TextView text_paint;

    /**
     * Epoch milliseconds of the accepted start and end times. They stay null until a pick is
     * accepted or an edited bean's future times are restored, and the date popups use them to
     * enforce ordering.
     */
    private Long mProStartLongDate, mProEndLongDate;

    /**
     * Formatted date strings sent in the request; the submit handler refuses to send while any of
     * them is empty.
     */
    private String proStartDate, proEndDate, recordEndDate;

    ImageAdapter adapter;

    private ItemTouchHelper itemTouchHelper;

    /**
     * Absolute path of the file the camera is told to write; onActivityResult reads it back for
     * request code 1.
     */
    private String theLarge;
    private String theThumbnail;

    /**
     * Queue of local files waiting to upload. upPosition counts finished uploads, so
     * upList.get(upPosition - 1) is the file the latest callback belongs to.
     */
    private List<MediaEntity> upList = new ArrayList<>();
    private int upPosition = 0;

    /**
     * "1" selects the music label set and "2" the art set, matching the keys read from labelMap.
     * The value is parsed to an int for stype on submit. tag_id is fixed and is parsed the same
     * way.
     */
    private String sub_type = "1";
    private String tag_id = "9";
    public Map<String, Map<String, List<LabelBeanNew>>> labelMap;//标签列表
    public Map<String, List<LabelBeanNew>> musicLabel;//音乐标签列表
    public Map<String, List<LabelBeanNew>> artLabel;//美术标签列表
    private ArrayList<String> selectedGradeList;//已选年级
    private ArrayList<String> selectedRoomIdList;//已选班级
    private Map<String, GradeSelectedLabelBean> selectedGradeLabel;//已选年级的标签list

    private IUploadPresenter iUploadPresenter;

    /**
     * Year choices for the pickers: index 0 is the current year and indexes 1 to 5 are the
     * following years.
     */
    private String[] yDatas = new String[6];
    private String[] mDatas; //月
    private String[] hDatas; //时
    private String[] minDatas; //分
    private String[] gradeDatas;

    SelectPopupWindow promotionalDateSelect;

    /**
     * Picker indexes for start, end and record-end times, given to SelectPopupWindow as the
     * initial selection. initData sets the year index to 0 and sets month and day to today. Hour
     * stays 0 and minute stays at its initial value until a pick is accepted.
     */
    private int selectedStartYear = -2, selectedEndYear = -2, recordEndYear = -2;
    private int selectedStartMonth = 0, selectedEndMonth = 0, recordEndMonth = 0;
    private int selectedStartDay = 0, selectedEndDay = 0, recordEndDay = 0;
    private int selectedStartHour = 0, selectedEndHour = 0, recordEndHour = 0;
    private int selectedStartMin = -1, selectedEndMin = -1, recordEndMin = -1;

    @BindView(R.id.parent)
    View parent;

    private LoginInfo mLoginInfo;
    private Map<String, ArrayList<RoomBean>> mRooms;


    private String title, content, unit, address;
    @BindView(R.id.tv_pro_title_show)
    TextView tv_pro_title_show;
    @BindView(R.id.tv_pro_content_show)
    TextView tv_pro_content_show;
    @BindView(R.id.tv_pro_unit_show)
    TextView tv_pro_unit_show;
    @BindView(R.id.tv_pro_ads_show)
    TextView tv_pro_ads_show;

    private CreatPromotionalPresenterImpl mPresenter;
    private CreatPromotionalRequest mRequest;
    /**
     * Suffix added after each field name in the submit validation toasts (roughly "not set, please
     * set it first").
     */
    private String tipStr = "信息未设置，请先设置信息";

    /**
     * Captured once in initData, so the start-time check compares against when the screen opened,
     * not when the pick is confirmed.
     */
    private Long currentDate;

    /**
     * With a limit of 1, subcribeAddImage opens the picker while imageBeanList holds one entry;
     * uploadCallback then replaces that entry instead of appending.
     */
    private int imgMaxNum = 1;//图片数量

    private ArtActivityBean mBean;

    /**
     * Set only when the edited event's start is still in the future; the popups then receive the
     * bean's stored times instead of null.
     */
    private boolean needShowEditDate = false;//是否需要填充编辑时间

    // 上传失败时在主线程提示
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is sent from the upload failure callback, which may not run on the UI
            // thread. Routing it through this handler, created on the main thread, keeps the
            // progress UI update on the main looper.
            if (msg.what == 0) {
                hideProgressFailure("上传失败");
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            mBean = (ArtActivityBean) bundle.getSerializable("data");
            labelMap = (Map<String, Map<String, List<LabelBeanNew>>>) bundle.getSerializable("lable");
            if (bundle.getSerializable("labelMap") != null) {
                selectedGradeLabel = (Map<String, GradeSelectedLabelBean>) bundle.getSerializable("labelMap");
            }
        }

        adapter = new ImageAdapter(this);

        // Picker indexes are zero-based. Calendar.MONTH already is, so it serves directly as the
        // month index. The day of month is reduced by 1 here, and the OK handlers add 1 back when
        // formatting.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        yDatas[0] = String.valueOf(year);
        for (int i = 1; i <= 5; i++) {
            yDatas[i] = String.valueOf(year + i);
        }
        selectedStartYear = 0;
        selectedEndYear = 0;
        recordEndYear = 0;

        mDatas = getResources().getStringArray(R.array.attendance_month);
        selectedStartMonth = now.get(Calendar.MONTH);
        selectedEndMonth = selectedStartMonth;
        recordEndMonth = selectedEndMonth;

        selectedStartDay = now.get(Calendar.DAY_OF_MONTH)-1;
        selectedEndDay = selectedStartDay;
        recordEndDay = selectedEndDay;

        hDatas = getResources().getStringArray(R.array.homework_hour);
        minDatas = getResources().getStringArray(R.array.homework_min);

        currentDate = System.currentTimeMillis();

        // Room data comes from the stored login info, keyed by a grade number string. gradeDatas
        // holds one display name per key, in the map's iteration order.
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        mRooms = mLoginInfo.getRooms();
        if (mRooms != null && mRooms.size() > 0) {
            gradeDatas = new String[mRooms.size()];
            int index = 0;
            for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
                String grade = CommonUtils.getGradeByIndex(StringUtils.toInt(entry.getKey()));
                gradeDatas[index] = grade;
                index++;
            }
        }

        // Key "1" holds the music labels and key "2" the art labels; sub_type uses the same two
        // values.
        if (labelMap != null && labelMap.size() > 0) {
            musicLabel = labelMap.get("1");
            artLabel = labelMap.get("2");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // An empty label set locks the toggle to the other category. If both are empty, both
        // blocks run, and sub_type ends as "1" with both toggles disabled.
        if (musicLabel.size() == 0) {//只有美术
            sub_type = "2";
            setBlue(text_paint);
            text_music.setEnabled(false);
            setGray(text_music);
        }
        if (artLabel.size() == 0) {//只有音乐
            sub_type = "1";
            setBlue(text_music);
            text_paint.setEnabled(false);
            setGray(text_paint);
        }

        // Four-column grid with 3dp spacing that includes the outer edges.
        recyclerView.setLayoutManager(new NoScroolGridManager(this, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtil.dp2px(this, 3), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        //拖拽
        itemTouchHelper = new ItemTouchHelper(
                new MyItemTouchCallback(adapter).setOnDragListener(PromotionalActivity.this));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            // The check uses imageBeanList's size. After one upload the list holds a single item
            // at position 0, which equals size - 1, so it is not dragged either.
            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // 不是addview，就执行拖拽
                int layoutPosition = vh.getLayoutPosition();
                if (layoutPosition == imageBeanList.size() - 1) {
                } else {
                    itemTouchHelper.startDrag(vh);
                    //获取系统震动服务
                    VibratorUtil.Vibrate(PromotionalActivity.this, 70); //震动70ms
                }
            }
        });

        // Edit mode: copy the stored text fields into both the fields the submit handler reads and
        // the visible labels.
        if (mBean != null) {
            title = mBean.title;
            tv_pro_title_show.setText(title);
            content = mBean.content;
            tv_pro_content_show.setText(content);
            unit = mBean.organizer;
            tv_pro_unit_show.setText(unit);
            address = mBean.address;
            tv_pro_ads_show.setText(address);

            // The bean stores seconds, so each value is multiplied by 1000 to compare with
            // currentTimeMillis. Past-start events get no dates restored, so the user must pick
            // all three again before submit passes validation.
            if (mBean.stime * 1000l > currentDate) {
                needShowEditDate = true;
                mProStartLongDate = mBean.stime * 1000l;
                mProEndLongDate = mBean.etime * 1000l;
                proStartDate = CommonUtils.parseDateTime6(mBean.stime * 1000l);
                tv_pro_start_show.setText(proStartDate);
                proEndDate = CommonUtils.parseDateTime6(mBean.etime * 1000l);
                tv_pro_end_show.setText(proEndDate);
                recordEndDate = CommonUtils.parseDateTime6(mBean.evaluation_upload_etime * 1000l);
                tv_pro_recordend_show.setText(recordEndDate);
            }

            // Rebuilds grade names from the stored room ids. A grade is listed once when any of
            // its rooms appears in room_ids, even if several do.
            selectedRoomIdList = mBean.room_ids;

            selectedGradeList = new ArrayList<>();
            for (int i = 0; gradeDatas != null && i < gradeDatas.length; i++) {
                String name = gradeDatas[i];
                String gradeIndex = CommonUtils.getGradeIndexByString(name);
                ArrayList<RoomBean> rooms = mRooms.get(gradeIndex);
                if (rooms != null && rooms.size() > 0) {
                    for (int j = 0; j < rooms.size(); j++) {
                        for (int k = 0; k < selectedRoomIdList.size(); k++) {
                            if (rooms.get(j).room_id.equals(selectedRoomIdList.get(k))) {
                                if (!selectedGradeList.contains(name)) {
                                    selectedGradeList.add(name);
                                }
                            }
                        }
                    }
                }
            }

            if (selectedGradeList != null && selectedGradeList.size() > 0) {
                StringBuffer classBuffer = new StringBuffer();
                for (int i = 0; i < selectedGradeList.size(); i++) {
                    classBuffer.append(selectedGradeList.get(i));
                    classBuffer.append("、");
                }
                // Names are joined with "、" and the trailing separator is cut, e.g. "A、B、" becomes
                // "A、B".
                tv_pro_classin_show.setText(classBuffer.toString().substring(0, classBuffer.length() - 1));
            }

            // An existing image becomes the only entry and counts as already uploaded. Otherwise
            // the grid starts with just the placeholder.
            if (!StringUtils.isEmpty(mBean.img_url)) {
                ImageBean imageBeans = new ImageBean(mBean.img_url, true, 1);
                imageBeanList.add(0, imageBeans);
            } else {
                ImageBean imageBeans = new ImageBean("", false);
                imageBeanList.add(imageBeans);
            }
            // Sending the id marks the request as an edit. This relies on initPresenter having
            // created mRequest before initView runs.
            mRequest.id = mBean.id;
        } else {
            ImageBean imageBeans = new ImageBean("", false);
            imageBeanList.add(imageBeans);
        }

        // The adapter receives both the items and a reference to this list.
        adapter.addAll(imageBeanList);
        adapter.setImageBeanList(imageBeanList);
    }

    @Override
    protected void initEvent() {
        text_music.setOnClickListener(this);
        text_paint.setOnClickListener(this);

        // Art events (stype 2) go through performClick so onClick updates sub_type and the toggle
        // styling the same way a tap would.
        if (mBean != null && mBean.stype == 2) {
            text_paint.performClick();
        }

        rl_pro_start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showStartDatePop();
            }
        });

        rl_pro_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDatePop();
            }
        });

        rl_pro_recordend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecordEndDatePop();
            }
        });

        // Opens class selection with the label set of the current category. Earlier selections are
        // passed back only when grades, room ids and labels are all present, so a partial set
        // starts the selection from scratch.
        rl_pro_classin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                if (sub_type.equals("1")) {
                    bundle.putSerializable("label", (Serializable) musicLabel);
                } else {
                    bundle.putSerializable("label", (Serializable) artLabel);
                }

                if (selectedGradeList == null || selectedRoomIdList == null || selectedGradeLabel == null) {
                } else {
                    bundle.putStringArrayList("grade", selectedGradeList);//已选年级
                    bundle.putStringArrayList("roomId", selectedRoomIdList);//选择的roomId
                    bundle.putSerializable("selectedLabel", (Serializable) selectedGradeLabel);
                }

                toActivity(PromotionalClassSelectActivity.class, bundle);
            }
        });

        // The button is disabled at once so the presenter cannot be called twice. Each failed
        // check re-enables it before returning. On success it stays disabled until
        // creatPromotionalCallback or creatPromotionalError turns it back on.
        tv_promotional_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                tv_promotional_sure.setEnabled(false);

                // The checks run in on-screen order, so only the first missing field is reported.
                if (StringUtils.isEmpty(title)) {
                    Toast.makeText(PromotionalActivity.this, "主题" + tipStr, Toast.LENGTH_SHORT).show();
                    tv_promotional_sure.setEnabled(true);
                    return;
                }

                if (StringUtils.isEmpty(content)) {
                    Toast.makeText(PromotionalActivity.this, "内容" + tipStr, Toast.LENGTH_SHORT).show();
                    tv_promotional_sure.setEnabled(true);
                    return;
                }

                if (StringUtils.isEmpty(unit)) {
                    Toast.makeText(PromotionalActivity.this, "单位" + tipStr, Toast.LENGTH_SHORT).show();
                    tv_promotional_sure.setEnabled(true);
                    return;
                }

                if (StringUtils.isEmpty(address)) {
                    Toast.makeText(PromotionalActivity.this, "地址" + tipStr, Toast.LENGTH_SHORT).show();
                    tv_promotional_sure.setEnabled(true);
                    return;
                }

                if (StringUtils.isEmpty(proStartDate)) {
                    Toast.makeText(PromotionalActivity.this, "开始日期" + tipStr, Toast.LENGTH_SHORT).show();
                    tv_promotional_sure.setEnabled(true);
                    return;
                }

                if (StringUtils.isEmpty(proEndDate)) {
                    Toast.makeText(PromotionalActivity.this, "截止日期" + tipStr, Toast.LENGTH_SHORT).show();
                    tv_promotional_sure.setEnabled(true);
                    return;
                }

                if (selectedRoomIdList == null || selectedRoomIdList.size() < 1) {
                    Toast.makeText(PromotionalActivity.this, "参与班级" + tipStr, Toast.LENGTH_SHORT).show();
                    tv_promotional_sure.setEnabled(true);
                    return;
                }

                if (StringUtils.isEmpty(recordEndDate)) {
                    Toast.makeText(PromotionalActivity.this, "上传档案截止日期" + tipStr, Toast.LENGTH_SHORT).show();
                    tv_promotional_sure.setEnabled(true);
                    return;
                }

                mRequest.title = title;
                StringBuilder imgStr = new StringBuilder();

                // Image URLs are comma-joined and the trailing comma is removed, e.g. entries "u1"
                // and an empty placeholder give "u1". With no URLs, img_url is left unset.
                for (ImageBean data : imageBeanList) {
                    if (!StringUtils.isEmpty(data.image_url)) {
                        imgStr.append(data.image_url);
                        imgStr.append(",");
                    }
                }

                if (!StringUtils.isEmpty(imgStr.toString())) {
                    mRequest.img_url = imgStr.toString().substring(0, imgStr.length() - 1);
                }

                mRequest.stype = Integer.parseInt(sub_type);
                mRequest.tag_id = Integer.parseInt(tag_id);
                mRequest.content = content;
                mRequest.organizer = unit;
                mRequest.address = address;
                mRequest.stime = proStartDate;
                mRequest.etime = proEndDate;
                StringBuilder roomSb = new StringBuilder();
                // Room ids are comma-joined the same way. Empty ids are skipped, and the trailing
                // comma is cut when room_ids is assigned below.
                for (String s : selectedRoomIdList) {
                    if (!StringUtils.isEmpty(s)) {
                        roomSb.append(s);
                        roomSb.append(",");
                    }
                }

                // Builds {"grades":[{"grade":key,"tag_id":...}]} from selectedGradeLabel, which
                // must be non-null here and comes from the bundle or from classSelectedEvent.
                // tag_id takes the first non-empty of type3, type2 and type1, so the most specific
                // level wins. A grade with none of them is sent with only its grade key.
                JsonObject labelJson = new JsonObject();
                JsonArray grades = new JsonArray();
                for (Map.Entry<String, GradeSelectedLabelBean> entry : selectedGradeLabel.entrySet()) {
                    JsonObject labelObj = new JsonObject();
                    labelObj.addProperty("grade", entry.getKey());
                    GradeSelectedLabelBean bean = entry.getValue();
                    if (!StringUtils.isEmpty(bean.type3)) {
                        labelObj.addProperty("tag_id", bean.type3);
                    } else if (!StringUtils.isEmpty(bean.type2)) {
                        labelObj.addProperty("tag_id", bean.type2);
                    } else if (!StringUtils.isEmpty(bean.type1)) {
                        labelObj.addProperty("tag_id", bean.type1);
                    }
                    grades.add(labelObj);
                }
                labelJson.add("grades", grades);
                mRequest.grades = labelJson.toString();
                mRequest.room_ids = roomSb.toString().substring(0, roomSb.length() - 1);
                // The record upload window opens at the event start; only its end is chosen
                // separately.
                mRequest.evaluation_upload_stime = proStartDate;
                mRequest.evaluation_upload_etime = recordEndDate;

                mPresenter.creatActivity(mRequest);
            }
        });
    }

    @OnClick({R.id.rl_pro_title, R.id.rl_pro_content, R.id.rl_pro_unit, R.id.rl_pro_ads})
    public void rlClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_pro_title:
                bundle.putInt("type", 1);
                bundle.putString("content", tv_pro_title_show.getText().toString());
                break;
            case R.id.rl_pro_content:
                bundle.putInt("type", 2);
                bundle.putString("content", tv_pro_content_show.getText().toString());
                break;
            case R.id.rl_pro_unit:
                bundle.putInt("type", 3);
                bundle.putString("content", tv_pro_unit_show.getText().toString());
                break;
            case R.id.rl_pro_ads:
                bundle.putInt("type", 4);
                bundle.putString("content", tv_pro_ads_show.getText().toString());
                break;
        }

        toActivity(PromotionalEditActivity.class, bundle);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_promotional);

    }

    @Override
    public void initPresenter() {
        mRequest = new CreatPromotionalRequest();
        mPresenter = new CreatPromotionalPresenterImpl(this);
        iUploadPresenter = new UploadPresenterImpl(this);
    }

    @Override
    public void onFinishDrag() {

    }

    @Subscribe
    public void subcribeDelImage(ImageDelEvent event) {
        imageBeanList.remove(event.position);
        List<ImageBean> data = adapter.getAllData();
        data.remove(event.position);
        data.clear();
        ImageBean imageBeans = new ImageBean("", false);
        data.add(imageBeans);
        adapter.notifyDataSetChanged();
    }


    @Subscribe
    public void subcribeAddImage(AddImageClickEvent event) {
        if (imageBeanList.size() > imgMaxNum) {
            showToast("最多上传" + imgMaxNum + "张图片");
        } else {
            readLocationImage();
        }
    }

    @Subscribe
    public void subcribeClickImage(ImageClickEvent event) {
        Bundle bundle = new Bundle();
        ArrayList<String> arrayList = new ArrayList<>();
        for (ImageBean bean : imageBeanList) {
            arrayList.add(bean.image_path);
        }
        if (StringUtils.isEmpty(arrayList.get(arrayList.size() - 1))) {
            arrayList.remove(arrayList.size() - 1);
        }
        bundle.putStringArrayList("sheetList", arrayList);
        bundle.putInt("position", event.position);
        MNImageBrowser.with(PromotionalActivity.this)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomShadeView(null)
                .setCurrentPosition(event.position)
                .setImageEngine(imageEngine)
                .setImageList(arrayList)
                .setScreenOrientationType(screenOrientationType)
                .show(event.image);
    }

    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    private ImageEngine imageEngine = new GlideImageEngine();

    /**
     * Asks for camera and file permissions together and opens the source chooser only once all are
     * granted. A denial does nothing.
     */
    private void readLocationImage() {
        List<PermissonEntity> permissions = new ArrayList<>();
        permissions.add(PermissionConstants.getCameraInfo());
        permissions.addAll(PermissionConstants.getFileInfo());
        PermissionHelper.getInstance().hasPermission(permissions, activity, new PermissionInface() {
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
        // Chooser option 0 opens the camera; option 1 opens the gallery selector.
        DialogUtils.createSelectBottom(-1, this, new DialogSelectListener() {
            @Override
            public void select(SelectEntity entity) {
                if (entity.getId() == 0) {
                    goToCameraForResult();
                } else if (entity.getId() == 1) {
                    List<LocalMedia> mSelected = new ArrayList<>();

                    // Each image already in the grid is passed to the selector as a LocalMedia
                    // with only a mime type and an empty real path.
                    for (ImageBean imageBean : imageBeanList) {
                        if (!StringUtils.isEmpty(imageBean.image_path)) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setMimeType(imageBean.medie_type == 2 ? "video" : "image");
                            localMedia.setRealPath("");
                            mSelected.add(localMedia);
                        }
                    }
                    SelectPictureUtils.mimeAllSelector(PromotionalActivity.this, mSelected, 9, 1, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> localMediaList) {
                            ArrayList<LocalMedia> finalList = new ArrayList<>();

                            // Results without a real path are dropped, so no upload is tried for
                            // them, which includes the entries passed in above.
                            for (LocalMedia media : localMediaList) {
                                if (!StringUtils.isEmpty(media.getRealPath())) {
                                    finalList.add(media);
                                }
                            }

                            // Resets the upload queue and uploads the first file. uploadCallback
                            // chains the rest one at a time.
                            upPosition = 0;
                            upList.clear();
                            for (LocalMedia file : finalList) {
                                MediaEntity mediaEntity = new MediaEntity(file.getRealPath(), 1);
                                mediaEntity.setMediaType(1);
                                upList.add(mediaEntity);
                            }

                            if (upList.size() > 0) {
                                upLoadFile(upList.get(0).getPath());
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        }, "拍照", "从手机相册选择");
    }

    private final int GET_STORAGE_REQUEST = 222;

    private void goToCameraForResult() {

        String storagePath = "";
        // 判断是否挂载了SD卡
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lorlaro_healtht" + "/Archive/";
            File mkdirs = new File(storagePath);
            if (!mkdirs.exists()) {
                mkdirs.mkdirs();
            }
        }

        if (StringUtils.isEmpty(storagePath)) {
            UIHelper.showToast(this, "无法保存照片，请检查SD卡是否挂载");
            return;
        }

        //照片命名
        String head = "teacher_";
        // The name is "teacher_" plus a timestamp down to the second, so each shot in a different
        // second gets its own file.
        String cameraFileName = head + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
        String cameraPath = storagePath + cameraFileName;
        //照片的命名，目标文件夹下，以当前时间数字串为名称，即可确保每张照片名称不相同。
        File cameraFile = new File(storagePath, cameraFileName);

        Uri uri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(cameraFile);
        } else {
            uri = FileProvider.getUriForFile(this, "com.lorlaro.healtht.fileprovider", cameraFile);
        }
        // With EXTRA_OUTPUT set, the camera writes straight to that file and the returned Intent
        // carries no path, so the path is kept here for onActivityResult.
        theLarge = cameraPath;

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //设置Action为拍照
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        //将拍照结果保存至uri对应的文件中
        startActivityForResult(cameraIntent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 0 || requestCode == 1) { //相册,拍照
            String imagePath = "";
            if (requestCode == 0) {
                imagePath = ImageUtils.getImagePath(data.getData(), this);
            } else if (requestCode == 1) {
                imagePath = theLarge;
            }
            upPosition = 0;
            upList.clear();
            upList.add(new MediaEntity(imagePath, 1));

            showProgress("正在上传图片...");
            upLoadFile(imagePath);
        }
    }

    /**
     * Uploads only when the file exists. For a missing path nothing is sent and no callback
     * follows, so the queue stops there. Progress is not shown, and failure posts message 0 so the
     * handler hides the dialog with a failure message.
     */
    public void upLoadFile(String paht) {
        File f = new File(paht);
        if (f.exists()) {
            iUploadPresenter.upload(f, new ProgressListener() {
                @Override
                public void onProgress(long progress, long total, boolean done, Object tag) {

                }

                @Override
                public void failed() {
                    handler.sendEmptyMessage(0);
                }
            });
        }
    }

    @Override
    public void uploadCallback(UploadPhotoResponse response) {
        upPosition++;
        ImageBean imageBeans = new ImageBean(upList.get(upPosition - 1).getPath(), response.img_path, true);
        imageBeanList.clear();
        imageBeanList.add(0,imageBeans);
        adapter.clear();
        adapter.addAll(imageBeanList);
        adapter.setImageBeanList(imageBeanList);

        if (upPosition >= upList.size()) {
            hideProgressSuccess("上传成功");
            return;
        } else {
            upLoadFile(upList.get(upPosition).getPath());
        }
    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse paramT, Object tag) {

    }

    @Override
    public void uploadWithTagCallbackError(Object tag) {

    }

    @Subscribe
    public void subcribeProEdit(PromotionalEditEvent event) {
        switch (event.type) {
            case 1:
                title = event.edtContent;
                tv_pro_title_show.setText(event.edtContent);
                break;
            case 2:
                content = event.edtContent;
                tv_pro_content_show.setText(event.edtContent);
                break;
            case 3:
                unit = event.edtContent;
                tv_pro_unit_show.setText(event.edtContent);
                break;
            case 4:
                address = event.edtContent;
                tv_pro_ads_show.setText(event.edtContent);
                break;
        }
    }

    private void showStartDatePop() {
        // A new popup is built on every open; the early return stops a second one from stacking
        // while one is showing. In edit mode with future dates the stored start (seconds) is
        // passed, otherwise null.
        if (promotionalDateSelect != null && promotionalDateSelect.isShowing()) {
            return;
        }

        promotionalDateSelect = new SelectPopupWindow(this);

        if (mBean != null && needShowEditDate){
            promotionalDateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas,selectedStartYear,selectedStartMonth,selectedStartDay,selectedStartHour,selectedStartMin,mBean.stime);
        }else{
            promotionalDateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas,selectedStartYear,selectedStartMonth,selectedStartDay,selectedStartHour,selectedStartMin,null);
        }

        promotionalDateSelect.setType("开始时间");

        // 设置layout在PopupWindow中显示的位置
        promotionalDateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        promotionalDateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                promotionalDateSelect.dismiss();

                // getValues returns picker indexes keyed by the column labels for year, month,
                // day, hour and minute. They index into the same arrays given to addYMDHM.
                int sYear = (int) promotionalDateSelect.getValues().get("年");
                int sMonth = (int) promotionalDateSelect.getValues().get("月");
                int sDay = (int) promotionalDateSelect.getValues().get("日");
                int sHour = (int) promotionalDateSelect.getValues().get("时");
                int sMin = (int) promotionalDateSelect.getValues().get("分");

                // The day index is turned back into a day number, and month and day are
                // zero-padded. For example, month entry "3" and day index 4 give "/03/05". Hour
                // and minute are appended exactly as written in their arrays.
                String dayStr = String.valueOf(sDay + 1);
                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append(yDatas[sYear]);
                sBuffer.append("/");
                if (Integer.parseInt(mDatas[sMonth]) < 10) {
                    sBuffer.append("0");
                    sBuffer.append(mDatas[sMonth]);
                    sBuffer.append("/");
                } else {
                    sBuffer.append(mDatas[sMonth]);
                    sBuffer.append("/");
                }

                if (Integer.parseInt(dayStr) < 10) {
                    sBuffer.append("0");
                    sBuffer.append(dayStr);
                } else {
                    sBuffer.append(dayStr);
                }

                sBuffer.append(" ");
                sBuffer.append(hDatas[sHour]);
                sBuffer.append(":");
                sBuffer.append(minDatas[sMin]);
                String prevStartDate = proStartDate;
                Long prevStartLongDate = mProStartLongDate;
                proStartDate = sBuffer.toString();

                // A null parse result means the string could not be read as a date. The start is
                // cleared, so the end and record popups will ask for a start first.
                mProStartLongDate = CommonUtils.parseDateStrToLong(proStartDate);
                if (mProStartLongDate == null) {
                    proStartDate = null;
                    Toast.makeText(PromotionalActivity.this, "时间选择失败，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A start at or after the current end clears the end and record-end times, because
                // both depend on it. The new start is then kept, and this branch returns before
                // the check against currentDate below.
                if (mProEndLongDate != null && mProStartLongDate >= mProEndLongDate) {
                    mProEndLongDate = null;
                    proEndDate = null;
                    tv_pro_end_show.setText("");
                    recordEndDate = null;
                    tv_pro_recordend_show.setText("");

                    selectedStartYear = sYear;
                    selectedStartMonth = sMonth;
                    selectedStartDay = sDay;
                    selectedStartHour = sHour;
                    selectedStartMin = sMin;
                    tv_pro_start_show.setText(proStartDate);
                    return;
                }

                // The start must be strictly later than when the screen opened; otherwise both
                // previous start values are restored. Picker indexes are updated only when the
                // pick is accepted, so the next open shows the last valid choice.
                if (mProStartLongDate <= currentDate) {
                    proStartDate = prevStartDate;
                    mProStartLongDate = prevStartLongDate;
                    Toast.makeText(PromotionalActivity.this, "当前所选时间无效", Toast.LENGTH_SHORT).show();
                } else {
                    selectedStartYear = sYear;
                    selectedStartMonth = sMonth;
                    selectedStartDay = sDay;
                    selectedStartHour = sHour;
                    selectedStartMin = sMin;
                    tv_pro_start_show.setText(proStartDate);
                }
            }
        });

        promotionalDateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                promotionalDateSelect.dismiss();
            }
        });

        // Restores full window opacity whenever the popup closes, whether by OK, cancel or an
        // outside tap.
        promotionalDateSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    private void showEndDatePop() {
        // The end time is compared with mProStartLongDate, so a start must exist first.
        if (StringUtils.isEmpty(proStartDate)) {
            showDateTipDialog("请选择开始日期");
            return;
        }

        if (promotionalDateSelect != null && promotionalDateSelect.isShowing()) {
            return;
        }

        promotionalDateSelect = new SelectPopupWindow(this);

        if (mBean != null && needShowEditDate){
            promotionalDateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas,selectedEndYear,selectedEndMonth,selectedEndDay,selectedEndHour,selectedEndMin,mBean.etime);
        }else{
            promotionalDateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas,selectedEndYear,selectedEndMonth,selectedEndDay,selectedEndHour,selectedEndMin,null);
        }

        promotionalDateSelect.setType("截止时间");

        // 设置layout在PopupWindow中显示的位置
        promotionalDateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        promotionalDateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                promotionalDateSelect.dismiss();

                int sYear = (int) promotionalDateSelect.getValues().get("年");
                int sMonth = (int) promotionalDateSelect.getValues().get("月");
                int sDay = (int) promotionalDateSelect.getValues().get("日");
                int sHour = (int) promotionalDateSelect.getValues().get("时");
                int sMin = (int) promotionalDateSelect.getValues().get("分");

                String dayStr = String.valueOf(sDay + 1);

                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append(yDatas[sYear]);
                sBuffer.append("/");
                if (Integer.parseInt(mDatas[sMonth]) < 10) {
                    sBuffer.append("0");
                    sBuffer.append(mDatas[sMonth]);
                    sBuffer.append("/");
                } else {
                    sBuffer.append(mDatas[sMonth]);
                    sBuffer.append("/");
                }

                if (Integer.parseInt(dayStr) < 10) {
                    sBuffer.append("0");
                    sBuffer.append(dayStr);
                } else {
                    sBuffer.append(dayStr);
                }

                sBuffer.append(" ");
                sBuffer.append(hDatas[sHour]);
                sBuffer.append(":");
                sBuffer.append(minDatas[sMin]);
                String prevEndDate = proEndDate;
                proEndDate = sBuffer.toString();

                Long longDate = CommonUtils.parseDateStrToLong(proEndDate);
                if (longDate == null) {
                    proEndDate = prevEndDate;
                    Toast.makeText(PromotionalActivity.this, "时间选择失败，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The end must be strictly after the start; an equal time is rejected and the
                // previous end string is restored.
                if (longDate <= mProStartLongDate) {
                    proEndDate = prevEndDate;
                    Toast.makeText(PromotionalActivity.this, "当前所选时间无效", Toast.LENGTH_SHORT).show();
                } else {
                    mProEndLongDate = longDate;
                    selectedEndYear = sYear;
                    selectedEndMonth = sMonth;
                    selectedEndDay = sDay;
                    selectedEndHour = sHour;
                    selectedEndMin = sMin;
                    tv_pro_end_show.setText(proEndDate);
                }
            }
        });

        promotionalDateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                promotionalDateSelect.dismiss();
            }
        });

        promotionalDateSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    private void showRecordEndDatePop() {
        // The record deadline is checked against both start and end, so both must be set before
        // the popup opens.
        if (StringUtils.isEmpty(proStartDate)) {
            showDateTipDialog("请选择开始日期");
            return;
        }

        if (StringUtils.isEmpty(proEndDate)) {
            showDateTipDialog("请选择截止日期");
            return;
        }


        if (promotionalDateSelect != null && promotionalDateSelect.isShowing()) {
            return;
        }

        promotionalDateSelect = new SelectPopupWindow(this);

        if (mBean != null && needShowEditDate){
            promotionalDateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas,recordEndYear,recordEndMonth,recordEndDay,recordEndHour,recordEndMin,mBean.evaluation_upload_etime);
        }else{
            promotionalDateSelect.addYMDHM(yDatas, mDatas, hDatas, minDatas,recordEndYear,recordEndMonth,recordEndDay,recordEndHour,recordEndMin,null);
        }

        promotionalDateSelect.setType("档案上传截至时间");

        // 设置layout在PopupWindow中显示的位置
        promotionalDateSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        promotionalDateSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                promotionalDateSelect.dismiss();

                int sYear = (int) promotionalDateSelect.getValues().get("年");
                int sMonth = (int) promotionalDateSelect.getValues().get("月");
                int sDay = (int) promotionalDateSelect.getValues().get("日");
                int sHour = (int) promotionalDateSelect.getValues().get("时");
                int sMin = (int) promotionalDateSelect.getValues().get("分");

                String dayStr = String.valueOf(sDay + 1);

                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append(yDatas[sYear]);
                sBuffer.append("/");
                if (Integer.parseInt(mDatas[sMonth]) < 10) {
                    sBuffer.append("0");
                    sBuffer.append(mDatas[sMonth]);
                    sBuffer.append("/");
                } else {
                    sBuffer.append(mDatas[sMonth]);
                    sBuffer.append("/");
                }

                if (Integer.parseInt(dayStr) < 10) {
                    sBuffer.append("0");
                    sBuffer.append(dayStr);
                } else {
                    sBuffer.append(dayStr);
                }

                sBuffer.append(" ");
                sBuffer.append(hDatas[sHour]);
                sBuffer.append(":");
                sBuffer.append(minDatas[sMin]);
                String prevRecordEndDate = recordEndDate;
                recordEndDate = sBuffer.toString();

                Long longDate = CommonUtils.parseDateStrToLong(recordEndDate);
                if (longDate == null) {
                    recordEndDate = prevRecordEndDate;
                    Toast.makeText(PromotionalActivity.this, "时间选择失败，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The record deadline must be after the start and no earlier than the end. Equal
                // to the end is accepted: with the end at 10:00, 10:00 passes and 09:59 is
                // rejected.
                if (longDate <= mProStartLongDate || longDate < mProEndLongDate) {
                    recordEndDate = prevRecordEndDate;
                    Toast.makeText(PromotionalActivity.this, "当前所选时间无效", Toast.LENGTH_SHORT).show();
                } else {
                    recordEndYear = sYear;
                    recordEndMonth = sMonth;
                    recordEndDay = sDay;
                    recordEndHour = sHour;
                    recordEndMin = sMin;
                    tv_pro_recordend_show.setText(recordEndDate);
                    return;
                }
            }
        });

        promotionalDateSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                promotionalDateSelect.dismiss();
            }
        });

        promotionalDateSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    private void showDateTipDialog(String message) {
        // Single-button notice used when a date popup needs an earlier date to be chosen first.
        DialogWithSingleBtn.Builder builder = new DialogWithSingleBtn.Builder(this);
        builder.setMessage(message);
        builder.setConfirm("确定");
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Subscribe
    public void classSelectedEvent(ProSelectedClassEvent event) {
        selectedGradeList = event.selectedGradeName;
        selectedRoomIdList = event.selectedRoomId;
        selectedGradeLabel = event.selectedGradeLabel;

        if (selectedGradeList != null && selectedGradeList.size() > 0) {
            StringBuffer classBuffer = new StringBuffer();
            for (int i = 0; i < selectedGradeList.size(); i++) {
                classBuffer.append(selectedGradeList.get(i));
                classBuffer.append("、");
            }
            tv_pro_classin_show.setText(classBuffer.toString().substring(0, classBuffer.length() - 1));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_music:
                if (!sub_type.equals("1")) {
                    sub_type = "1";
                    setBlue(text_music);
                    setWhite(text_paint);
                }
                break;
            case R.id.text_paint:
                if (!sub_type.equals("2")) {
                    sub_type = "2";
                    setBlue(text_paint);
                    setWhite(text_music);
                }
                break;
        }
    }

    /**
     * Selected style: checked background with white text.
     */
    public void setBlue(TextView textView) {
        textView.setBackgroundResource(R.drawable.border_item_checked);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Unselected but available style.
     */
    public void setWhite(TextView textView) {
        textView.setBackgroundResource(R.drawable.border_item_no_checked);
        textView.setTextColor(Color.parseColor("#446BEC"));
    }

    /**
     * Disabled style, used when a category has no labels.
     */
    public void setGray(TextView textView) {
        textView.setBackgroundResource(R.drawable.border_item_not_check);
        textView.setTextColor(Color.parseColor("#808080"));
    }

    @Override
    public void creatPromotionalCallback(CreatPromotionalResponse response) {
        tv_promotional_sure.setEnabled(true);
        if (response.code == 0) {
            Toast.makeText(PromotionalActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
            if(mBean !=null){
                BusProvider.getBusInstance().post(new EditPromotionalEevnt(response.data));
            }
            BusProvider.getBusInstance().post(new RefPromotionalEevnt());
            finish();
        }
    }

    @Override
    public void creatPromotionalError() {
        tv_promotional_sure.setEnabled(true);
    }
}
