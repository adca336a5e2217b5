/*
 * Shows a summary of one task's submissions. initData reads the task from the arguments and keys
 * two requests by its id; initView then shows a progress message and, after a 500 ms delay, asks
 * the summary presenter for data. The answer comes back through getAppreciationPandectCallBack,
 * which fills the pie chart, up to three legend swatches and titles, the completion counts and
 * time, and the per-room list. Pull-to-refresh sends the same request again. The check label asks
 * the content presenter for the task's content, and that callback wraps the returned item as a
 * PracticeBean and opens TestingActivity. initView uses the adapter and presenter that initData
 * creates.
 */
package com.lorlaro.healtht.modules.eBook.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.MyRecycleView;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.MyScrollView;
import com.lorlaro.healtht.common.views.chartView.entity.PieDataEntity;
import com.lorlaro.healtht.common.views.chartView.view.PieChart;
import com.lorlaro.healtht.modules.eBook.adapter.AppreciationPandectAdapter;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationTaskBean;
import com.lorlaro.healtht.modules.eBook.presenter.GetAppreciationContentPresenterImpl;
import com.lorlaro.healtht.modules.eBook.presenter.GetAppreciationPandectPresenterImpl;
import com.lorlaro.healtht.modules.eBook.view.IGetAppreciationContentView;
import com.lorlaro.healtht.modules.eBook.view.IGetAppreciationPandectView;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationContentRequest;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationContentResponse;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationPandectRequest;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationPandectResponse;
import com.lorlaro.healtht.modules.eBook.vo.GetAuxiliaryBookDetailResponse;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;
import com.lorlaro.healtht.modules.practice.widget.TestingActivity;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class AppreciationPandectFragment extends BaseFragment implements
        IGetAppreciationPandectView, SwipeRefreshLayout.OnRefreshListener, IGetAppreciationContentView {

    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    @Bind(R.id.myscrollview)
    MyScrollView scrollView;
    @Bind(R.id.tv_homework_layout_classname)
    TextView tv_homework_layout_classname;
    @Bind(R.id.piechart)
    PieChart mPieChart;
    @Bind(R.id.tv_appreciation_pandect_finish_rate)
    TextView tv_appreciation_pandect_finish_rate;
    @Bind(R.id.tv_appreciation_pandect_time)
    TextView tv_appreciation_pandect_time;
    @Bind(R.id.ttv_appreciation_pandect_total)
    TextView ttv_appreciation_pandect_total;
    @Bind(R.id.tv_appreciation_pandect_ontime)
    TextView tv_appreciation_pandect_ontime;
    @Bind(R.id.tv_appreciation_pandect_over)
    TextView tv_appreciation_pandect_over;
    @Bind(R.id.tv_appreciation_pandect_miss)
    TextView tv_appreciation_pandect_miss;
    @Bind(R.id.tv_appreciation_pandect_check)
    TextView tv_appreciation_pandect_check;
    @Bind(R.id.recyclerView)
    MyRecycleView recyclerView;
    @Bind(R.id.v_color_1)
    View v_color_1;
    @Bind(R.id.v_color_2)
    View v_color_2;
    @Bind(R.id.v_color_3)
    View v_color_3;
    @Bind(R.id.tv_title_1)
    TextView tv_title_1;
    @Bind(R.id.tv_title_2)
    TextView tv_title_2;
    @Bind(R.id.tv_title_3)
    TextView tv_title_3;


    private GetAppreciationPandectPresenterImpl mPresenter;
    private AppreciationTaskBean mTaskBean;
    private GetAppreciationPandectRequest mRequest;
    private AppreciationPandectAdapter mAdapter;

    private GetAppreciationContentPresenterImpl mContentPresenter;
    private GetAppreciationContentRequest mContentRequest;
    /**
     * Filled in initView in swatch order, so index i lines up with chart entry i in the summary
     * callback; titleList follows the same order.
     */
    private List<View> colorList = new ArrayList<>();
    private List<TextView> titleList = new ArrayList<>();

    /**
     * Stores the task under "data", the key that initData reads back. initData uses the task's id
     * right away, so a fragment created without these arguments cannot initialize.
     */
    public static AppreciationPandectFragment newInstance(AppreciationTaskBean data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        AppreciationPandectFragment fragment = new AppreciationPandectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appreciation_pandect;
    }

    @Override
    public void initEvent() {
        // Pull-to-refresh is only allowed while the scroll view is at the top
        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (refresh_layout != null) {
                        // The refresh gesture is turned back on only when the scroll offset is
                        // exactly 0; after scrolling even one pixel down it stays off until the
                        // view returns to the top.
                        refresh_layout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }
        refresh_layout.setOnRefreshListener(this);
        // Both the request and its record_id come from initData; the reply arrives in
        // getAppreciationContentCallBack.
        tv_appreciation_pandect_check.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showProgress(getResources().getString(R.string.wait_moment));
                mContentPresenter.getAppreciationContent(mContentRequest);
            }
        });
    }

    @Override
    public void initData() {
        mTaskBean = (AppreciationTaskBean) getArguments().getSerializable("data");
        mRequest = new GetAppreciationPandectRequest();
        mPresenter = new GetAppreciationPandectPresenterImpl(this);
        mAdapter = new AppreciationPandectAdapter(getActivity());

        mContentRequest = new GetAppreciationContentRequest();
        mContentPresenter = new GetAppreciationContentPresenterImpl(this);

        // Both requests carry the same task id, so the summary and the content always refer to the
        // same record.
        mRequest.record_id = mTaskBean.id;
        mContentRequest.record_id = mTaskBean.id;
    }

    @Override
    public void initView() {
        // Order matters: v_color_1 and tv_title_1 receive chart entry 0, and so on up to entry 2.
        colorList.add(v_color_1);
        colorList.add(v_color_2);
        colorList.add(v_color_3);
        titleList.add(tv_title_1);
        titleList.add(tv_title_2);
        titleList.add(tv_title_3);
        refresh_layout.setColorSchemeResources(R.color.progress_blue);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        showProgress(getResources().getString(R.string.wait_moment));
        // The first load is not sent at once; it runs 500 ms after initView, while the progress
        // message is already showing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getAppreciationPandect(mRequest);
            }
        }, 500);
    }


    @Override
    public void onRefresh() {
        // When offline, no request is sent and so no callback will stop the spinner; it is stopped
        // here directly.
        if (!NetworkUtils.isConnected(getActivity())) {
            showToast("网络异常");
            refresh_layout.setRefreshing(false);
        } else {
            mPresenter.getAppreciationPandect(mRequest);
        }
    }

    @Override
    public void getAppreciationPandectCallBack(GetAppreciationPandectResponse response) {
        // The refresh spinner stops on every reply, whether its code reports success or not.
        refresh_layout.setRefreshing(false);
        if (response.code == 0) {
            List<PieDataEntity> pieChartEntities = response.data.chart;
            if (pieChartEntities != null && pieChartEntities.size() > 0) {
                // Only the first three entries feed the legend, but the chart receives all of
                // them: with four slices, the legend shows three and the chart draws four.
                for (int i = 0; i < pieChartEntities.size(); i++) {
                    PieDataEntity pieEntity = pieChartEntities.get(i);
                    if(i < 3){
                        // Each entry's color has to be a string that Color.parseColor accepts,
                        // such as "#RRGGBB".
                        colorList.get(i).setBackgroundColor(Color.parseColor(pieEntity.getColor()));
                        titleList.get(i).setText(pieEntity.getName());
                    }
                }
            }
            // With a total of 0, every slice is replaced by one grey 100% slice. The legend was
            // already filled from the entries above, so it keeps the names and colors sent by the
            // server.
            if (response.data.total == 0) {
                if (pieChartEntities == null) {
                    pieChartEntities = new ArrayList<>();
                }
                pieChartEntities.clear();
                PieDataEntity entity = new PieDataEntity("", 100.0F, "#c8c8c8", 0);
                pieChartEntities.add(entity);
            }
            mPieChart.setTotalP(response.data.total);
            mPieChart.setCanClick(false);
            mPieChart.setDataList(pieChartEntities);
            mPieChart.startAnimation(1000);

            tv_appreciation_pandect_finish_rate.setText(response.data.in_time_finish_rate+"%");
            // Times up to 60 are shown in seconds alone, so 60 shows as 60秒. Larger values are
            // split with / and %: 125 becomes 2分5秒.
            if (response.data.min_time <= 60) {
                tv_appreciation_pandect_time.setText(response.data.min_time+"秒");
            } else {
                int fen = (int) (response.data.min_time / 60);
                int miao = (int) (response.data.min_time % 60);
                tv_appreciation_pandect_time.setText(fen+"分"+miao+"秒");
            }
            ttv_appreciation_pandect_total.setText("总人数: "+response.data.total);
            tv_appreciation_pandect_ontime.setText("按时完成: "+response.data.in_time_finish);
            tv_appreciation_pandect_over.setText("超时人数: "+response.data.out_time_finish);
            tv_appreciation_pandect_miss.setText("未完成人数: "+response.data.no_finish);

            // The list is replaced only when the reply has rows; a null or empty list leaves the
            // rows of the previous load on screen.
            if (response.data.room_submission_info != null && response.data.room_submission_info.size() > 0) {
                mAdapter.clear();
                mAdapter.addAll(response.data.room_submission_info);
            }
        } else {
            Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getAppreciationPandectError() {

    }

    @Override
    public void getAppreciationContentCallBack(GetAppreciationContentResponse response) {
        // A reply with code 0 is turned into a launch bundle for the testing screen; any other
        // code only shows the server message.
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            // Type 11 is passed to TestingActivity together with the question list and the parsed
            // ttype.
            bundle.putInt("type", 11);
            ArrayList<PracticeBean> eBookPracticeList = new ArrayList<>();
            int ttype = 1;
            if (response.data.data != null) {
                GetAuxiliaryBookDetailResponse.DataBean.ListBean listBean = response.data.data;
                PracticeBean practiceBean = new PracticeBean();
                practiceBean.id = listBean.getId();
                practiceBean.name = listBean.getName();
                practiceBean.content = listBean.getContent();
                practiceBean.full_content = listBean.getFull_content();
                practiceBean.ttype = listBean.getTtype();
                // ttype is stored on the bean as the server string and also parsed to an int for
                // the bundle, where it is placed under "ttype".
                ttype = StringUtils.parseInt(listBean.getTtype());
                practiceBean.stype = StringUtils.parseInt(listBean.getStype());
                practiceBean.unit_name = listBean.getUnit_name();
                practiceBean.answer = listBean.getAnswer();
                eBookPracticeList.add(practiceBean);
            }
            // The list holds at most one item, so it is empty only when the reply has no data, and
            // then a notice replaces the launch.
            if (eBookPracticeList.size() <= 0) {
                Toast.makeText(getActivity(), "暂无曲目", Toast.LENGTH_SHORT).show();
            } else {
                bundle.putParcelableArrayList("questions", eBookPracticeList);
                bundle.putInt("ttype", ttype);
                toActivity(TestingActivity.class, bundle);
            }
        } else {
            Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getAppreciationContentError() {

    }
}
