/*
 * Shows a dialog with up to two lists built from a PerformanceAnalysisResponse.Data, one from
 * questions group 1 and one from group 2, and reports the tapped item to TestingActivity. initData
 * reads the arguments and builds an adapter only for a non-empty group. initView shows or hides
 * each list depending on whether its adapter exists, and initEvent registers this fragment as the
 * click listener. Items of the second list are offset by the size of the first, so both lists
 * share one running index.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.interfaces.OnGridItemClickListener;
import com.lorlaro.healtht.modules.performance.adapter.PerformanceAnalysisPaintingRecycleAdapter;
import com.lorlaro.healtht.modules.performance.adapter.PerformanceAnalysisRecycleAdapter;
import com.lorlaro.healtht.modules.performance.beans.PracticeAnalysisBean;
import com.lorlaro.healtht.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.lorlaro.healtht.modules.practice.widget.TestingActivity;
import com.lorlaro.healtht.utils.DisplayUtil;

public class DialogScantroFragment extends BaseFragment implements OnGridItemClickListener<PracticeAnalysisBean> {
    @Bind(R.id.recyclerView)
    MyEasyRecycleView recyclerView;
    @Bind(R.id.recyclerView_painting)
    MyEasyRecycleView recyclerView_painting;
    @Bind(R.id.fl_music)
    View fl_music;
    @Bind(R.id.fl_painting)
    View fl_painting;

    PerformanceAnalysisResponse.Data data;
    PerformanceAnalysisRecycleAdapter adapter_music;
    PerformanceAnalysisPaintingRecycleAdapter adapter_painting;
    /**
     * Read from the arguments and passed unchanged to both adapters.
     */
    private int type;

    public DialogScantroFragment() {
    }

    /**
     * 传递参数：初始化实例实用
     */
    public static DialogScantroFragment newInstance(PerformanceAnalysisResponse.Data data, int type) {
        // "data" is stored as a Parcelable and "type" as an int. initData reads both back under
        // the same keys.
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        args.putInt("type", type);
        DialogScantroFragment fragment = new DialogScantroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Window setup: transparent background, no title, space_15 padding on the sides and none top
     * and bottom, full width, and a fixed height of 300 dp converted to pixels.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //之前设置的隐藏标题栏在这里调用
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        // 去掉dialog默认的padding
        win.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_15),
                0, (int) getResources().getDimension(R.dimen.space_15), 0);
        // 设置宽度为屏宽, 磨平左右边距
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DisplayUtil.dp2px(getContext(), 300);
        win.setAttributes(lp);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_scantro;
    }

    @Override
    public void initEvent() {
        // Only adapters that initData has already built get the listener. A group with no items
        // has no adapter and so takes no clicks.
        if (adapter_music != null) {
            adapter_music.setOnGridItemClickListener(this);
        }
        if (adapter_painting != null) {
            adapter_painting.setOnGridItemClickListener(this);
        }
    }

    @Override
    public void initData() {
        data = (PerformanceAnalysisResponse.Data) getArguments().getParcelable("data");
        type = getArguments().getInt("type");
        // A group gets an adapter only when questions.get returns a non-null, non-empty list for
        // it. Otherwise the field stays null, and both initView and onGridItemClick branch on
        // that.
        if (data.questions.get(1) != null && data.questions.get(1).size() > 0) {
            adapter_music = new PerformanceAnalysisRecycleAdapter(type, mActivity, data.questions.get(1));
        }
        if (data.questions.get(2) != null && data.questions.get(2).size() > 0) {
            adapter_painting = new PerformanceAnalysisPaintingRecycleAdapter(type, mActivity, data.questions.get(2));
        }
    }

    @Override
    public void initView() {
        // When a group has no adapter, both its list and its surrounding frame are hidden.
        if (adapter_music != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter_music);
        } else {
            recyclerView.setVisibility(View.GONE);
            fl_music.setVisibility(View.GONE);
        }
        if (adapter_painting != null) {
            recyclerView_painting.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView_painting.setItemAnimator(new DefaultItemAnimator());
            // The second list numbers its items after the first. For example, if
            // adapter_music.getInnerItemCount() returns 5, the painting list starts at 5. With no
            // music list it starts at 0.
            adapter_painting.setStartIndex(adapter_music == null ? 0 : adapter_music.getInnerItemCount());
            recyclerView_painting.setAdapter(adapter_painting);
        } else {
            recyclerView_painting.setVisibility(View.GONE);
            fl_painting.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGridItemClick(PracticeAnalysisBean practiceAnalysisBean, int position) {
        // Builds one running index across both lists. With both lists present, an item whose stype
        // is 1 keeps its position and any other is shifted by the music count. So with 5 music
        // items, a painting tap at position 2 gives 7. With only one list the position is used as
        // is. mActivity must be a TestingActivity for the cast.
        int index = 0;
        if (adapter_painting != null && adapter_music != null) {
            index = practiceAnalysisBean.stype == 1 ? position : position + adapter_music.getInnerItemCount();
        } else {
            index = position;
        }
        ((TestingActivity) mActivity).onClickDialogScantron(index);
        dismiss();
    }
}
