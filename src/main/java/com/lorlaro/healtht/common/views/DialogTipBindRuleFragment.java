/*
 * Shows the reward rules for binding. newInstance puts a copy of the task list and the point cap
 * into the arguments, and initData reads them back. initView writes the cap into a sentence and
 * hands the tasks to BindRewardPointRuleAdapter to fill the list. The close text is the only
 * control, and it dismisses the dialog.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.modules.main.adapter.BindRewardPointRuleAdapter;
import com.lorlaro.healtht.modules.personal.bean.BindTaskBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 绑定规则弹窗：积分上限和任务列表（已完成的任务不显示序号），一个关闭按钮。
 */
public class DialogTipBindRuleFragment extends BaseFragment {

    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_jifen_max)
    TextView tv_jifen_max;
    @BindView(R.id.lv_task)
    ListView lv_task;

    private List<BindTaskBean> task;
    private int jifen_max;

    public static DialogTipBindRuleFragment newInstance(List<BindTaskBean> task, int jifen_max) {
        Bundle args = new Bundle();
        // The copy gives the Bundle a Serializable list whatever List type the caller passes, and
        // later adds or removes on the caller's list do not reach the dialog. task must not be
        // null, because the copy constructor reads it.
        args.putSerializable("task", (Serializable) new ArrayList<>(task));
        args.putInt("jifen_max", jifen_max);
        DialogTipBindRuleFragment fragment = new DialogTipBindRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Narrower side padding (space_15) than the space_30 used by the other dialogs, which
        // leaves more width for the task list.
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_15), 0, (int) getResources().getDimension(R.dimen.space_15), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_tip_bind_rule;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        Bundle bundle = getArguments();
        // Unchecked cast back to the list stored by newInstance; if the key is missing, the result
        // is null.
        task = (List<BindTaskBean>) bundle.getSerializable("task");
        jifen_max = bundle.getInt("jifen_max");
    }

    @Override
    public void initEvent() {
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog even if the host's state has already been saved.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initView() {
        // For example, jifen_max 200 shows 完成以下任务，最多可得200积分.
        tv_jifen_max.setText("完成以下任务，最多可得" + jifen_max + "积分");
        lv_task.setAdapter(new BindRewardPointRuleAdapter(getContext(), task));
    }
}
