/*
 * Lists the painting practice types from a string-array resource in a recycler view, and handles
 * the result of loading one practice. A failed or empty result shows a toast. Otherwise the
 * questions are repackaged and TestingActivity is opened. The adapter built in initData is used by
 * initEvent and initView, so initData has to run first or those calls meet a null adapter.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.modules.practice.adapter.PrimaryPracticeAdapter;
import com.lorlaro.healtht.modules.practice.presenter.IPracticeSepecifiedPresenter;
import com.lorlaro.healtht.modules.practice.presenter.PracticeSepecifiedPresenterImpl;
import com.lorlaro.healtht.modules.practice.view.IPracticeView;
import com.lorlaro.healtht.modules.practice.vo.request.LoadSpecifiedPracticeResponse;
import com.lorlaro.healtht.modules.practice.vo.response.LoadPracticesResponse;

public class PaintingPracticeFragment extends BaseFragment implements IPracticeView {

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;


    private PrimaryPracticeAdapter adapter;

    private IPracticeSepecifiedPresenter iPracticeSepecifiedPresenter;
    private String[] types;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_music_practice;
    }

    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    @Override
    public void initData() {
        iPracticeSepecifiedPresenter = new PracticeSepecifiedPresenterImpl(this);
        adapter = new PrimaryPracticeAdapter(mActivity);
        // Each string in painting_choose_type becomes one adapter row, in array order.
        types = getResources().getStringArray(R.array.painting_choose_type);
        adapter.addAll(types);
    }


    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // setAdapterWithProgress is given the adapter that initData already filled.
        recyclerView.setAdapterWithProgress(adapter);

        recyclerView.setRefreshingColorResources(
                R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight,
                R.color.colorAccent);
    }

    @Override
    public void loadPracticeCallback(LoadSpecifiedPracticeResponse loadSpecifiedPracticeResponse) {
        // Any positive code counts as failure. Zero and negative codes fall through to the success
        // path.
        if (loadSpecifiedPracticeResponse.code > 0){
            showToast("请求失败");
        }else {
            // Sums the question counts over every type key. For example, lists of 3 and 0 give
            // total 3 and the activity opens, while an empty map or all-empty lists give 0 and the
            // method returns after the toast.
            int total = 0;
            for (Integer type : loadSpecifiedPracticeResponse.data.questions.keySet()) {
                total += loadSpecifiedPracticeResponse.data.questions.get(type).size();
            }
            if (total <=0){
                showToast("没有该题型的题目");
               return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("practice_id", loadSpecifiedPracticeResponse.data.practice_id);
            // The loaded question map is nested under key 2 of a new LoadPracticesResponse.Data,
            // and the Data is passed as the "questions" parcelable with the same practice_id.
            LoadPracticesResponse.Data data = new LoadPracticesResponse.Data();
            data.practice_id = loadSpecifiedPracticeResponse.data.practice_id;
            data.questions.put(2, loadSpecifiedPracticeResponse.data.questions);
            bundle.putParcelable("questions", data);
            bundle.putInt("type", 1006);
            toActivity(TestingActivity.class, bundle);
        }
    }
}
