/*
 * An activity listing the students who answered one question wrong. initPresenter creates the
 * request and presenter. initData copies type, record_id and qid from the intent into the request,
 * and initView sets up the list and sends the first request. Pull-to-refresh resends the same
 * request. The callbacks fill the header labels and replace the list, or fall back to the empty
 * view.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.practice.adapter.WrongAnswerStudentsAdapter;
import com.lorlaro.healtht.modules.practice.beans.WrongAnswerStudentBean;
import com.lorlaro.healtht.modules.practice.presenter.WrongAnswerStudentsPresenterImpl;
import com.lorlaro.healtht.modules.practice.view.IWrongAnswerStudentsView;
import com.lorlaro.healtht.modules.practice.vo.request.WrongAnswerStudentsRequest;
import com.lorlaro.healtht.modules.practice.vo.response.WrongAnswerStudentsResponse;
import com.lorlaro.healtht.utils.Toast;

import java.util.List;

public class WrongAnswerStudentsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IWrongAnswerStudentsView {
    private String mRecord_id;
    private String mQid;
    private int mType;


    private WrongAnswerStudentsPresenterImpl mPresenter;
    private WrongAnswerStudentsAdapter mAdapter;
    private WrongAnswerStudentsRequest mRequest;

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.tv_homework_type)
    TextView tv_homework_type;
    @Bind(R.id.tv_homework_name)
    TextView tv_homework_name;
    @Bind(R.id.tv_homework_grade)
    TextView tv_homework_grade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Expects a Bundle extra named "bundle" carrying "type", "record_id" and "qid". A missing
        // type reads as 0 from getInt.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mType = bundle.getInt("type");
        mRecord_id = bundle.getString("record_id");
        mQid = bundle.getString("qid");

        mAdapter = new WrongAnswerStudentsAdapter(this);

        // The request type is normalised: 1 stays 1 and hides the type label, and any other value,
        // 0 included, is sent as 2. This writes into mRequest, which only initPresenter creates,
        // so initPresenter must have run first.
        if (mType == 1) {
            mRequest.type = 1;
            tv_homework_type.setVisibility(View.GONE);
        } else {
            mRequest.type = 2;
        }
        mRequest.record_id = mRecord_id;
        mRequest.qid = mQid;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);

        // The first fetch goes out as soon as the list is set up, and the progress prompt is shown
        // right after.
        mPresenter.getWrongAnswerStudents(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_wrong_answer_students);
    }

    @Override
    public void initPresenter() {
        mRequest = new WrongAnswerStudentsRequest();
        mPresenter = new WrongAnswerStudentsPresenterImpl(this);
    }


    @Override
    public void onRefresh() {
        mPresenter.getWrongAnswerStudents(mRequest);
    }

    //获取错误的学生名单
    @Override
    public void getWrongAnswerStudentsCallback(WrongAnswerStudentsResponse response) {
        // The refresh spinner is stopped before branching, so it stops on both success and error
        // codes.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            // stype 1, 2 and 3 each set the label's background, text and colour. Any other value
            // leaves the label as it was.
            switch (response.data.stype) {
                case 1:
                    tv_homework_type.setBackgroundResource(R.drawable.test_round_music_blue);
                    tv_homework_type.setText("音乐");
                    tv_homework_type.setTextColor(Color.parseColor("#B359FF"));
                    break;
                case 2:
                    tv_homework_type.setBackgroundResource(R.drawable.test_round_art_orange);
                    tv_homework_type.setText("美术");
                    tv_homework_type.setTextColor(Color.parseColor("#FF6022"));
                    break;
                case 3:
                    tv_homework_type.setBackgroundResource(R.drawable.test_round_zonghe_green);
                    tv_homework_type.setText("综合");
                    tv_homework_type.setTextColor(Color.parseColor("#6C8EDD"));
                    break;
            }// 1音乐 2美术 3综合
            tv_homework_name.setText(response.data.name);
            tv_homework_grade.setText(response.data.room_name);

            // Clearing first makes a refresh replace the rows instead of appending to them.
            mAdapter.clear();
            List<WrongAnswerStudentBean> list = response.data.students;


            mAdapter.addAll(list);
        } else {
            // On a non-zero code the server's msg is shown and the existing rows are kept.
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }

        // The empty view appears when there are no rows, either after a successful empty list or
        // after a failure with nothing loaded earlier.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getWrongAnswerStudentsError() {
        recyclerView.setRefreshing(false);
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }
}
