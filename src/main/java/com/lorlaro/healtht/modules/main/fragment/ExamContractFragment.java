/*
 * Loads one exam's class comparison through GetExamContractPresenterImpl and reloads it on
 * pull-to-refresh. initData builds the request from the "examId" argument and creates the
 * presenter, initView attaches both list adapters to the shared contractList and starts the first
 * load, and each response either refills that list or shows the server message as a toast. The
 * refresh spinner is stopped in both the success and the error callback, so neither path leaves it
 * spinning.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.modules.main.adapter.ExamContractNumAdapter;
import com.lorlaro.healtht.modules.main.adapter.ExamContractScoreAdapter;
import com.lorlaro.healtht.modules.main.bean.ExamContractBean;
import com.lorlaro.healtht.modules.main.presenter.GetExamContractPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetExamContractView;
import com.lorlaro.healtht.modules.main.vo.GetExamContractRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamContractResponse;
import com.lorlaro.healtht.utils.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Class comparison of one exam: per class the papers done, absentees, excellent and pass rates, and
 * below it the average, top and bottom scores.
 */
public class ExamContractFragment extends BaseFragment implements IGetExamContractView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.tv_exam_contract_grade)
    TextView tv_exam_contract_grade;    //年级
    @BindView(R.id.tv_exam_contract_total)
    TextView tv_exam_contract_total;    //总分
    @BindView(R.id.lv_exam_contract_num)
    MyListView lv_exam_contract_num;    //人数对比
    @BindView(R.id.lv_exam_contract_score)
    MyListView lv_exam_contract_score;    //分数对比

    private GetExamContractPresenterImpl mPresenter;
    /**
     * Built once in initData and reused by every load, so each refresh asks for the same exam.
     */
    private GetExamContractRequest mRequest;
    /**
     * Owned by this fragment and shared by reference with both adapters; it is only changed in
     * place, never reassigned, so the adapters always see the current rows.
     */
    private List<ExamContractBean.Contract> contractList = new ArrayList<>();
    private ExamContractNumAdapter numAdapter;
    private ExamContractScoreAdapter scoreAdapter;

    /**
     * The exam id is stored under "examId" and read back in initData.
     */
    public static ExamContractFragment newInstance(int examId) {
        Bundle args = new Bundle();
        args.putInt("examId", examId);
        ExamContractFragment fragment = new ExamContractFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_contract;
    }

    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        mRequest = new GetExamContractRequest();
        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        mRequest.id = getArguments().getInt("examId");
        mPresenter = new GetExamContractPresenterImpl(this);
    }

    @Override
    public void initView() {
        refresh_layout.setColorSchemeResources(R.color.progress_blue);
        // Both adapters read the same list, so one refill redraws both tables.
        numAdapter = new ExamContractNumAdapter(getContext(), contractList);
        scoreAdapter = new ExamContractScoreAdapter(getContext(), contractList);
        lv_exam_contract_num.setAdapter(numAdapter);
        lv_exam_contract_score.setAdapter(scoreAdapter);
        mPresenter.getExamContractData(mRequest);
    }

    @Override
    public void onRefresh() {
        mPresenter.getExamContractData(mRequest);
    }

    @Override
    public void getExamContractCallback(GetExamContractResponse response) {
        refresh_layout.setRefreshing(false);
        // Only code 0 updates the screen; any other code keeps the previous tables and labels and
        // shows msg instead.
        if (response.code == 0) {
            tv_exam_contract_grade.setText(response.data.grade);
            tv_exam_contract_total.setText("总分: " + response.data.total_score);
            // Cleared before refilling, so a null table leaves both tables empty instead of
            // showing the previous rows.
            contractList.clear();
            if (response.data.table != null) {
                contractList.addAll(response.data.table);
            }
            // Both adapters have to be notified, because each one draws the same list.
            numAdapter.notifyDataSetChanged();
            scoreAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getExamContractError() {
        refresh_layout.setRefreshing(false);
    }
}
