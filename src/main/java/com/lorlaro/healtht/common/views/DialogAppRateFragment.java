/*
 * Dialog fragment that lists UseRateBean entries in a grid through AppRateAdapter. It is titled by
 * type: 1 gives the binding title and any other value the usage title. newInstance stores a copy
 * of the list and the type in the arguments, initData reads them back, and initView sets the title
 * and adapter. The window is transparent, has no title and is full width with side padding, and
 * tv_close dismisses it.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.modules.personal.adapter.AppRateAdapter;
import com.lorlaro.healtht.modules.personal.bean.UseRateBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 学生名单弹窗：每个学生后面用图标表示是/否（is_conversion）。
 * type 1 为绑定情况，type 2 为使用情况
 */
public class DialogAppRateFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.grid_student)
    MyGridView grid_student;
    @BindView(R.id.tv_close)
    TextView tv_close;

    private List<UseRateBean> rateList;
    private int type;

    public static DialogAppRateFragment newInstance(List<UseRateBean> rateList, int type) {
        Bundle args = new Bundle();
        // Copying into an ArrayList makes the list Serializable for the Bundle, whatever List type
        // the caller passes; the beans must be Serializable as well.
        args.putSerializable("rateList", (Serializable) new ArrayList<>(rateList));
        args.putInt("type", type);
        DialogAppRateFragment fragment = new DialogAppRateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent background lets the layout's own shape show. Padding on the decor view
        // together with MATCH_PARENT width leaves a space_15 margin on each side.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_15), 0, (int) getResources().getDimension(R.dimen.space_15), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_app_rate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        Bundle bundle = getArguments();
        // The unchecked cast depends on newInstance having stored a List of UseRateBean under this
        // key.
        rateList = (List<UseRateBean>) bundle.getSerializable("rateList");
        type = bundle.getInt("type");
    }

    @Override
    public void initView() {
        tv_title.setText(type == 1 ? "绑定情况" : "使用情况");
        grid_student.setAdapter(new AppRateAdapter(getContext(), rateList));
    }

    @Override
    public void initEvent() {
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss also works after the host has saved its state, where
                // dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
    }
}
