/*
 * Lists the entries of the choose_type_new string array in an EasyRecyclerView and handles the
 * response of a specified-practice load. initData has to run before initEvent and initView,
 * because both use the adapter it creates. loadPracticeCallback rejects any positive code and
 * counts the questions across all types. When at least one exists, it nests them under key 1 and
 * opens TestingActivity with type 1006.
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

import java.util.Iterator;

public class MusicPracticeFragment extends BaseFragment implements IPracticeView {

    private PrimaryPracticeAdapter adapter;

    private String[] types;
    private IPracticeSepecifiedPresenter iPracticeSepecifiedPresenter;

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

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
        types = getResources().getStringArray(R.array.choose_type_new);
        adapter.addAll(types);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached with the progress view enabled.
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorPrimaryLight,
                R.color.colorAccent);
    }


    @Override
    public void loadPracticeCallback(LoadSpecifiedPracticeResponse loadPracticesResponse) {
        // Any positive code is treated as failure. Zero or a negative code continues.
        if (loadPracticesResponse.code > 0) {
            showToast("请求失败");
        } else {
            // The total sums the list sizes over every type key. For example, {1:[a,b], 2:[]}
            // gives 2.
            int total = 0;
            Iterator<Integer> docList = loadPracticesResponse.data.questions.keySet().iterator();
            while (docList.hasNext()) {
                Integer type = docList.next();
                total += loadPracticesResponse.data.questions.get(type).size();
            }
            if (total <= 0) {
                showToast("没有该题型的题目");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("practice_id", loadPracticesResponse.data.practice_id);
                LoadPracticesResponse.Data data = new LoadPracticesResponse.Data();
                data.practice_id = loadPracticesResponse.data.practice_id;
                // The whole question map becomes the value under key 1, adding one more level of
                // nesting.
                data.questions.put(1, loadPracticesResponse.data.questions);

                // The data travels as a Parcelable along with the practice id and the type 1006.
                bundle.putParcelable("questions", data);
                bundle.putInt("type", 1006);
                toActivity(TestingActivity.class, bundle);
            }
        }
    }
}
