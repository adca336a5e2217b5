/*
 * Shows the details of one art activity passed in through the intent, and lets its creator
 * publish, unpublish, delete or edit it. initData reads the ArtActivityBean and the stored login.
 * initView then calls showAllData, which fills the views, rebuilds the grade-label map and uses
 * updateView to pick the action buttons from state, stage and owner. Button clicks send mRequest,
 * and updatePromotionalCallback posts the new state on the bus and either redraws the buttons or
 * closes the screen. Editing first fetches all labels, then hands them, the bean and
 * selectedGradeLabel to PromotionalActivity; an edit event on the bus replaces the bean and
 * redraws everything.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.views.DialogHaveTitleWithTwoBtn;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.EditPromotionalEevnt;
import com.lorlaro.healtht.event.UpdatePromotionalStateEevnt;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.adapter.PromotionalClassesAdapter;
import com.lorlaro.healtht.modules.main.adapter.PromotionalGradeAdapter;
import com.lorlaro.healtht.modules.main.bean.ArtActivityBean;
import com.lorlaro.healtht.modules.main.bean.GradeSelectedLabelBean;
import com.lorlaro.healtht.modules.main.presenter.GetLabelPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.UpdatePromotionalStatePresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetLabelView;
import com.lorlaro.healtht.modules.main.view.UpdatePromotionalStateView;
import com.lorlaro.healtht.modules.main.vo.GrowAllLabelResponse;
import com.lorlaro.healtht.modules.main.vo.GrowLabelRequest;
import com.lorlaro.healtht.modules.main.vo.GrowLabelResponse;
import com.lorlaro.healtht.modules.main.vo.UpdatePromotionalStateRequest;
import com.lorlaro.healtht.modules.main.vo.UpdatePromotionalStateResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 艺术活动详情
 */

public class ArtActivityDetailActivity extends BaseActivity implements UpdatePromotionalStateView, IGetLabelView{


    /**
     * Edit button, shown only to the creator while the activity is unpublished (state 1).
     */
    @BindView(R.id.tv_promotional_edit)
    TextView tv_promotional_edit;
    /**
     * Hidden in both otype branches of showAllData.
     */
    @BindView(R.id.iv_otype)
    TextView iv_otype;
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_stype)
    TextView tv_stype;//活动类型（音乐/美术）
    @BindView(R.id.tv_tag)
    TextView tv_tag;//学校活动/班级活动
    @BindView(R.id.tv_creat_time)
    TextView tv_creat_time;//创建时间
    @BindView(R.id.iv_activity_img)
    ImageView iv_activity_img;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Shows the evaluation upload window, which ends at evaluation_upload_etime, or at etime when
     * that is 0.
     */
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    /**
     * Publish toggle; updateView stores in its tag the state it will send: 2 to publish, 1 to
     * cancel publishing.
     */
    @BindView(R.id.tv_pub)
    TextView tv_pub;
    /**
     * Delete button; after confirmation it sends state 3.
     */
    @BindView(R.id.tv_del)
    TextView tv_del;
    @BindView(R.id.tv_join_type)
    TextView tv_join_type;

    @BindView(R.id.gv_classes)
    MyGridView gv_classes;//参与班级
    /**
     * Opens the participation details; shown for school-wide activities and for published ones
     * outside the in-progress stage.
     */
    @BindView(R.id.tv_detail)
    TextView tv_detail;

    /**
     * Visible only when the bean has at least one grade.
     */
    @BindView(R.id.ll_grade)
    LinearLayout ll_grade;
    @BindView(R.id.gv_grade)
    MyListView gv_grade;
    /**
     * Hidden when level is 0 and shown with a name for levels 1 to 4.
     */
    @BindView(R.id.ll_level)
    LinearLayout ll_level;
    @BindView(R.id.tv_level_name)
    TextView tv_level_name;


    /**
     * The activity on screen; subscribeEdit replaces it after an edit.
     */
    private ArtActivityBean mBean;
    /**
     * One request is reused for every state change: showAllData sets activity_id, each click sets
     * state, and updatePromotionalCallback reads state back to choose its toast.
     */
    private UpdatePromotionalStateRequest mRequest;
    private UpdatePromotionalStatePresenterImpl mPresenter;
    /**
     * Its results arrive in getAllLabelCallBack.
     */
    private GetLabelPresenterImpl mLabelPresenter; //年级标签
    /**
     * Its uid is compared with the activity's uid to decide whether the current user owns the
     * activity.
     */
    private LoginInfo mLoginInfo;
    //年级标签的筛选标签
    private Map<String, GradeSelectedLabelBean> selectedGradeLabel = new HashMap<>();


    //点击图片预览
    ArrayList<String> imgList;
    /**
     * Display settings handed to MNImageBrowser when the picture is tapped.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    private ImageEngine imageEngine = new GlideImageEngine();//图片加载引擎

    @Override
    protected void initData() {
        super.initData();
        // Expects a bundle under "bundle" that holds the bean under "datas"; if the bundle is
        // missing, this call fails.
        mBean = (ArtActivityBean) getIntent().getBundleExtra("bundle").getSerializable("datas");
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
    }

    @Override
    protected void initView() {
        super.initView();
        // showAllData writes into mRequest, so initPresenter must already have created it.
        showAllData();
    }

    /**
     * Renders mBean into the views. It runs at startup and again from subscribeEdit, so steps such
     * as clearing selectedGradeLabel keep a redraw from mixing old and new data.
     */
    private void showAllData(){
        mRequest.activity_id = mBean.id;
        tv_title.setText(mBean.title);
        // stype 1 gets music styling and 2 gets art styling; any other value leaves tv_stype as
        // the layout defines it.
        switch (mBean.stype) {
            case 1://音乐
                tv_stype.setBackgroundResource(R.drawable.test_round_music_blue);
                tv_stype.setText("音乐");
                tv_stype.setTextColor(Color.parseColor("#B359FF"));
                break;
            case 2://美术
                tv_stype.setBackgroundResource(R.drawable.test_round_art_orange);
                tv_stype.setText("美术");
                tv_stype.setTextColor(Color.parseColor("#FF6022"));
                break;
        }
        // Padding of 8dp horizontally and 2dp vertically is applied after the background, because
        // setting a background resource can replace a view's padding with the drawable's own.
        tv_stype.setPadding(DisplayUtil.dp2px(this,8),DisplayUtil.dp2px(this,2),DisplayUtil.dp2px(this,8),DisplayUtil.dp2px(this,2));
        // Tag 9 marks a school activity; every other value is shown as a class activity.
        if (mBean.tag == 9){
            tv_tag.setText("学校活动");
        }else {
            tv_tag.setText("班级活动");
        }
        // Each stored time is multiplied by 1000 before being formatted.
        tv_creat_time.setText(CommonUtils.parseDateTime6(mBean.create_time * 1000));
        // The content is prefixed with five spaces as a paragraph indent.
        tv_content.setText("     "+mBean.content);
        tv_unit.setText(mBean.organizer);
        tv_address.setText(mBean.address);
        tv_time.setText(CommonUtils.parseDateTime6(mBean.stime *1000) +" 至 "+ CommonUtils.parseDateTime6(mBean.etime*1000));
        String limit = "";
        // With stime S, etime E and an upload end of 0, the text is "S 至 E"; a nonzero upload end
        // U gives "S 至 U".
        if (mBean.evaluation_upload_etime == 0){
            limit = CommonUtils.parseDateTime6(mBean.stime *1000) +" 至 "+ CommonUtils.parseDateTime6(mBean.etime*1000);
        }else {
            limit = CommonUtils.parseDateTime6(mBean.stime *1000) +" 至 "+ CommonUtils.parseDateTime6(mBean.evaluation_upload_etime*1000);
        }
        tv_limit.setText(limit);
        // An empty URL hides the image and leaves imgList as it was, so the preview click only
        // opens something if an earlier render set the list.
        if (StringUtils.isEmpty(mBean.img_url)){
            iv_activity_img.setVisibility(View.GONE);
        }else {
            iv_activity_img.setVisibility(View.VISIBLE);

            // A one-entry list, so the preview browser opens on this single picture at position 0.
            imgList = new ArrayList<>();
            imgList.add(mBean.img_url);
            // The check ignores case, so "a.GIF" is also loaded as an animated GIF; all other URLs
            // load as static bitmaps.
            if(mBean.img_url.toLowerCase().endsWith(".gif")){//判断是否是gif图片
                Glide.with(this).load(mBean.img_url)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_activity_img);
            }else {
                Glide.with(this).load(mBean.img_url)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_activity_img);
            }
        }

        // otype 1 lists participating schools one per row; any other value lists classes three per
        // row.
        if (mBean.otype == 1){
            tv_join_type.setText("参与学校");
            iv_otype.setVisibility(View.GONE);
            //设置显示列数
            gv_classes.setNumColumns(1);
        }else {
            tv_join_type.setText("参与班级");
            iv_otype.setVisibility(View.GONE);
            gv_classes.setNumColumns(3);
        }
        //赛事级别
        String level_name = "";
        // Level 0 hides the row. Values 1 to 4 map to a level name. Any other nonzero value leaves
        // level_name empty, so ll_level keeps whatever visibility it had.
        if (mBean.level == 0){
            ll_level.setVisibility(View.GONE);
        }else {
            switch (mBean.level){
                case 1:
                    level_name = "国家级";
                    break;
                case 2:
                    level_name = "省级";
                    break;
                case 3:
                    level_name = "市级";
                    break;
                case 4:
                    level_name = "区级";
                    break;
            }
            if (!StringUtils.isEmpty(level_name)){
                ll_level.setVisibility(View.VISIBLE);
                tv_level_name.setText(level_name);
            }
        }
        //参与班级
        if (mBean.room_names != null && mBean.room_names.size() > 0){
            gv_classes.setAdapter(new PromotionalClassesAdapter(this,mBean.room_names));
        }

        // Cleared first so that a redraw after an edit does not keep grades from the previous
        // bean.
        selectedGradeLabel.clear();
        if (mBean.grades != null && mBean.grades.size() > 0){
            ll_grade.setVisibility(View.VISIBLE);
            gv_grade.setVisibility(View.VISIBLE);
            //标签
            gv_grade.setAdapter(new PromotionalGradeAdapter(this,mBean.grades));
            //添加原有标签数据
            for (int i = 0; i < mBean.grades.size(); i++) {
                ArtActivityBean.GradesBean bean = mBean.grades.get(i);
                //标签的筛选结果
                GradeSelectedLabelBean mLabelBean = new GradeSelectedLabelBean();
                StringBuffer mLabelName = new StringBuffer();
                if (bean.getTags() != null && bean.getTags().size() > 0){
                    for (int j = 0; j < bean.getTags().size(); j++) {
                        ArtActivityBean.GradesBean.TagsBean tagsBean = bean.getTags().get(j);
                        if (!StringUtils.isEmpty(tagsBean.getTag_id())){
                            switch (j) {
                                case 0:
                                    mLabelBean.setType1(tagsBean.getTag_id());
                                    mLabelName.append(tagsBean.getTag_name());
                                    break;
                                case 1:
                                    mLabelBean.setType2(tagsBean.getTag_id());
                                    mLabelName.append("->");
                                    mLabelName.append(tagsBean.getTag_name());
                                    break;
                                case 2:
                                    mLabelBean.setType3(tagsBean.getTag_id());
                                    mLabelName.append("->");
                                    mLabelName.append(tagsBean.getTag_name());
                                    break;
                            }
                        }
                        // Reset after every tag, so the final value holds all names appended so
                        // far.
                        mLabelBean.setLabelNameString(mLabelName.toString());
                    }

                    // Only grades with at least one tag enter the map, and a repeated grade key
                    // overwrites the earlier entry.
                    selectedGradeLabel.put(bean.getGrade(),mLabelBean);
                }

            }

        }else {
            ll_grade.setVisibility(View.GONE);
            gv_grade.setVisibility(View.GONE);
        }

        // School-wide activities show only the details button; all others go through updateView.
        if (mBean.otype == 1){
            tv_pub.setVisibility(View.GONE);
            tv_del.setVisibility(View.GONE);
            tv_promotional_edit.setVisibility(View.GONE);
            tv_detail.setVisibility(View.VISIBLE);
        }else {
            updateView(mBean.state,mBean.stage,mBean.uid);
        }


    }

    /**
     * Chooses the action buttons from state (1 means unpublished), stage (1 means in progress) and
     * whether uid is the logged-in user. updatePromotionalCallback calls it again with the state
     * the server returns.
     */
    private void updateView(int state,int stage,int uid){
        if (uid == mLoginInfo.getUid()){
            if (state == 1){//未发布状态
                tv_detail.setVisibility(View.GONE);
                tv_del.setVisibility(View.VISIBLE);
                tv_pub.setText("发布");
                // The tag 2 is read by the tv_pub click and sent as the new state, meaning
                // publish.
                tv_pub.setTag(2);
                tv_promotional_edit.setVisibility(View.VISIBLE);
            }else {//已发布状态
                tv_promotional_edit.setVisibility(View.GONE);
                if (stage == 1){//进行中

                    tv_pub.setText("取消发布");
                    // The tag 1 is sent to cancel publishing while the activity is in progress.
                    tv_pub.setTag(1);

                    tv_del.setVisibility(View.GONE);
                    tv_detail.setVisibility(View.GONE);

                }else {
                    tv_pub.setVisibility(View.GONE);
                    tv_del.setVisibility(View.GONE);
                    tv_detail.setVisibility(View.VISIBLE);
                }
            }

        }else {//非本人
            // Other users never see edit, publish or delete; they get the details button only once
            // the activity is published.
            tv_promotional_edit.setVisibility(View.GONE);
            tv_pub.setVisibility(View.GONE);
            tv_del.setVisibility(View.GONE);
            if (state == 1){
                tv_detail.setVisibility(View.GONE);
            }else {
                tv_detail.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    protected void initEvent() {

        // Counts the tap through UMeng and passes the activity id to the participation screen.
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getCountByUmeng(ArtActivityDetailActivity.this, UMengType.GOTO_Art_join);
                Bundle bundle = new Bundle();
                bundle.putInt("id", mBean.id);
                toActivity(ParticipationClassDetailActivity.class, bundle);
            }
        });
        tv_promotional_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result arrives in getAllLabelCallBack, which opens the editor.
                mLabelPresenter.getAllLable(new GrowLabelRequest(0));
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });

        tv_pub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast expects updateView to have stored an Integer tag on tv_pub.
                mRequest.state = (Integer) tv_pub.getTag();
                mPresenter.updateState(mRequest);
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });

        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(ArtActivityDetailActivity.this);
                builder.setMessage("是否删除当前活动?");
                builder.setConfirm("确定");
                // The positive button only closes the dialog; deletion happens in the negative
                // button.
                builder.setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // updatePromotionalCallback treats state 3 as deletion and closes the
                        // screen.
                        mRequest.state = 3;
                        mPresenter.updateState(mRequest);
                        showProgress(getResources().getString(R.string.wait_moment));
                    }
                });
                builder.create().show();
            }
        });

        //点击图片预览
        iv_activity_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imgList stays null if no image URL was ever shown, and then the tap is ignored.
                if (imgList != null) {
                    MNImageBrowser.with(ArtActivityDetailActivity.this)
                            .setTransformType(transformType)
                            .setIndicatorType(indicatorType)
                            .setIndicatorHide(false)
                            .setCustomShadeView(null)
                            .setCurrentPosition(0)
                            .setImageEngine(imageEngine)
                            .setImageList(imgList)
                            .setScreenOrientationType(screenOrientationType)
                            .show(iv_activity_img);
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_art_detail);
    }

    @Override
    public void initPresenter() {
        // mRequest is created here because showAllData writes to it, so this must run before
        // initView.
        mRequest = new UpdatePromotionalStateRequest();
        mPresenter = new UpdatePromotionalStatePresenterImpl(this);
        mLabelPresenter = new GetLabelPresenterImpl(this);
    }

    @Override
    public void updatePromotionalCallback(UpdatePromotionalStateResponse response) {
        // Code 0 means success; the toast follows the state that was sent, not the state returned.
        if(response.code == 0){
            if (mRequest.state == 1){
                Toast.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
            }else if (mRequest.state == 2){
                Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
            }else if (mRequest.state == 3){
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
            }
            UpdatePromotionalStateResponse.StateBean stateBean = response.data;
            // The event carries the activity id with the new state and stage, so subscribers can
            // update their own copy.
            BusProvider.getBusInstance().post(new UpdatePromotionalStateEevnt(mBean.id,stateBean.state,stateBean.stage));
            // State 3 closes the screen. Otherwise the buttons are redrawn with the user's own
            // uid, since only the owner can reach these actions.
            if (stateBean.state == 3){
                finish();
            }else {
                updateView(stateBean.state,stateBean.stage,mLoginInfo.getUid());
                // A positive jifen value also shows the reward dialog for the completed publish
                // task.
                if (response.data.jifen > 0){
                    showRewardDialog(this,"发布活动任务已完成",response.data.jifen,0);
                }
            }
        }else{
            // On failure, the server's message is shown and the buttons stay unchanged.
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updatePromotionalError() {

    }

    @Subscribe
    public void subscribeEdit(EditPromotionalEevnt eevnt){
        // The edited bean replaces mBean, and the whole screen is rendered again from it.
        mBean = eevnt.bean;
        showAllData();
    }

    @Override
    public void getAllLabelCallBack(GrowAllLabelResponse response) {
        if (response.code == 0){
            // Labels are keyed "1" and "2"; if both lists are empty, a toast is shown and the
            // editor is not opened.
            if (response.data.get("1").size() == 0 && response.data.get("2").size() == 0 ){
                Toast.makeText(this, "年级指标未配置", Toast.LENGTH_SHORT).show();
                return;
            }
            Bundle bundle = new Bundle();
            // PromotionalActivity receives the labels under "lable", the bean under "data" and the
            // current grade selections under "labelMap".
            bundle.putSerializable("lable", (Serializable) response.data);
            bundle.putSerializable("data", mBean);
            bundle.putSerializable("labelMap", (Serializable) selectedGradeLabel);
            toActivity(PromotionalActivity.class,bundle);
        }

    }

    @Override
    public void getLabelError() {
    }

    @Override
    public void getLabelCallBack(GrowLabelResponse response) {

    }

}
