/*
 * Shows one record fetched by the integer "id" extra. The presenter's detail call fills a title, a
 * participant count, a run counter, text, a cover picture with a blurred copy, and a list of the
 * record's video_collection items. A tap on the bottom bar sends the same request object to the
 * presenter's start call. On success that opens JizhuXunlianPlayActivity with the returned record
 * id and the stored detail data. The last good detail response and the counter live in fields, and
 * a CompleteXunlianVideoEvent raises that counter while scrolling fades in a second status strip
 * and toolbar.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.easyrecyclerview.MyRecycleView;
import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.healtht.modules.main.adapter.JiZhuXunlianAdapter2;
import com.lorlaro.healtht.modules.main.view.JIzhuxunlianDetailView;
import com.lorlaro.healtht.modules.main.vo.JizhuXunlianDetailResponse;
import com.lorlaro.healtht.modules.main.vo.JizhuXunlianStartResponse;
import com.lorlaro.healtht.modules.physicaltest.event.CompleteXunlianVideoEvent;
import com.lorlaro.healtht.modules.physicaltest.presenter.JizhuxunllianDetailPresenter;
import com.lorlaro.healtht.modules.physicaltest.vo.JizhuXunlianDetailRequest;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;
import com.zhouwei.blurlibrary.EasyBlur;

public class JizhuXunlianActivity extends BaseActivity implements JIzhuxunlianDetailView {


    @BindView(R.id.recyclerView)
    MyRecycleView recyclerview;
    /**
     * Kept as a field but only used to hand a NoScroolLinearManager to the list in initView.
     */
    LinearLayoutManager linearLayoutManager;

    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.view_status1)
    View view_status1;
    @BindView(R.id.view_status2)
    View view_status2;
    @BindView(R.id.iv_back1)
    ImageView iv_back1;
    @BindView(R.id.iv_mohu)
    ImageView iv_mohu;
    @BindView(R.id.iv_xunlian)
    ImageView iv_xunlian;

    @BindView(R.id.fl_bottom)
    FrameLayout fl_bottom;
    @BindView(R.id.fl_toolbar2)
    FrameLayout fl_toolbar2;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.tv_xunlian_title)
    TextView tv_xunlian_title;
    @BindView(R.id.tv_renshu)
    TextView tv_renshu;
    @BindView(R.id.tv_xunlian_num)
    TextView tv_xunlian_num;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_xunlian_content)
    TextView tv_xunlian_content;

    /**
     * Created in initPresenter, which must therefore run before initData and before any tap on the
     * bottom bar.
     */
    JizhuxunllianDetailPresenter detailPresenter;

    /**
     * One request object carries id to both the detail call and the start call.
     */
    JizhuXunlianDetailRequest detailRequest;
    /**
     * Last detail response with code 0; null until one arrives, and its data is what the start
     * handler forwards to the next screen.
     */
    JizhuXunlianDetailResponse response;

    JiZhuXunlianAdapter2 adapter;
    int id;
    /**
     * Run number shown on screen: set from the server's train_num and raised by one per completion
     * event.
     */
    int cur_train_num;

    @Override
    protected void initContentView() {
        setContentView(R.layout.fragment_jizhu_xunlian);
    }


    @Override
    public void initPresenter() {
        detailPresenter = new JizhuxunllianDetailPresenter(this);
        detailRequest = new JizhuXunlianDetailRequest();
    }

    @Override
    public void initEvent() {
        // OnScrollChangeListener exists on View only from API 23, so on older devices the overlay
        // keeps the zero alpha set in initView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Opacity grows linearly over the first 256 px of vertical scroll: scrollY 0
                    // gives 0, 128 gives 0.5, 256 gives 1.
                    float percent = (float) scrollY / 256f;
                    view_status2.setAlpha(percent);
                    fl_toolbar2.setAlpha(percent);
                }
            });
        }
        iv_back1.setOnClickListener(v -> {
            onBackPressed();
        });
        fl_bottom.setOnClickListener(v -> {
            // The progress indicator is hidden again by either start callback, success or error.
            showProgress();
            detailPresenter.studentHealthTrainStart(detailRequest);
        });

    }

    @Override
    public void initData() {
        // Falls back to 0 when the caller put no "id" extra.
        id = getIntent().getIntExtra("id", 0);
        detailRequest.id = id;
        adapter = new JiZhuXunlianAdapter2(this);

        showProgress();
        detailPresenter.studentHealthTrainDetail(detailRequest);

    }

    @Override
    public void initView() {
        super.initView();
        // Starts the overlay strip and toolbar fully transparent to match scroll position 0 before
        // any scroll callback fires.
        view_status2.setAlpha(0f);
        fl_toolbar2.setAlpha(0f);
        // From API 18 the three status spacers are sized to the status bar height; below it they
        // are hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

            view_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
            view_status1.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
            view_status2.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            view_status.setVisibility(View.GONE);
            view_status1.setVisibility(View.GONE);
            view_status2.setVisibility(View.GONE);
        }
        linearLayoutManager = new NoScroolLinearManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created in initData, so the list only gets a non-null adapter when
        // initData has already run.
        recyclerview.setAdapter(adapter);

    }

    @Override
    public void getJizhuXunlianDetailSuccess(JizhuXunlianDetailResponse response) {
        hideProgress();
        // A nonzero code changes nothing on screen and keeps the previously stored response.
        if (response.code == 0) {
            this.response = response;
            if (response.getData() != null) {
                // Clearing before adding keeps a repeated detail load from duplicating list items.
                adapter.clear();
                if (response.getData().getVedio_collection() != null) {
                    adapter.addAll(response.getData().getVedio_collection());
                    // The count is only updated when the collection is present; otherwise tv_num
                    // keeps its earlier text.
                    tv_num.setText("共" + response.getData().getVedio_collection().size() + "个");
                }
                tv_xunlian_title.setText(response.getData().getName());
                tv_renshu.setText(CommonUtils.formatNum(response.getData().getAll_student_num()
                        ,false) + "人已参加");
                // The server's train_num string becomes the counter, e.g. "3" shows run 3, and the
                // next completion event makes it 4.
                cur_train_num = StringUtils.parseInt(response.getData().getTrain_num());
                tv_xunlian_num.setText("开始第" + cur_train_num + "次训练");
                tv_xunlian_content.setText(response.getData().getContent());
                // Loads the cover as a plain Bitmap with no animation so one bitmap can go sharp
                // into iv_xunlian and, blurred, into iv_mohu.
                Glide.with(this).load(response.getData().getCover()).asBitmap().dontAnimate().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        iv_xunlian.setImageBitmap(resource);
                        Bitmap blur = EasyBlur.with(JizhuXunlianActivity.this)
                                .bitmap(resource) //要模糊的图片
                                .radius(10)//模糊半径
                                .scale(4)//指定模糊前缩小的倍数
                                .policy(EasyBlur.BlurPolicy.FAST_BLUR)
                                .blur();
                        iv_mohu.setImageBitmap(blur);

                    }
                });
            }
        }
    }

    @Subscribe
    public void subCompleteXunlianVideoEvent(CompleteXunlianVideoEvent event) {
        cur_train_num++;
        // Writes the raised counter back into the stored data so the next start passes the new
        // value to the play screen.
        response.getData().setTrain_num(String.valueOf(cur_train_num));
        tv_xunlian_num.setText("开始第" + cur_train_num + "次训练");

    }

    @Override
    public void getJizhuXunlianDetailError() {
        hideProgress();
    }


    @Override
    public void getJizhuXunlianStart(JizhuXunlianStartResponse response) {
        hideProgress();
        // Navigation needs a success code, a returned record and a stored detail response;
        // otherwise only progress is hidden.
        if (response.code == 0 && response.getData() != null && response != null && this.response != null) {
            Bundle bundle = new Bundle();
            // The id from the start response and the whole detail data travel together to the play
            // screen.
            bundle.putString("record_id", response.getData().getId());
            bundle.putSerializable("data", this.response.getData());
            toActivity(JizhuXunlianPlayActivity.class, bundle);
        }
    }

    @Override
    public void getJizhuXunlianStartError() {
        hideProgress();
    }
}
