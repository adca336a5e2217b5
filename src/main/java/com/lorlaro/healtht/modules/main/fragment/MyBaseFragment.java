/*
 * Base fragment that inflates the layout from getViewId and binds its views, then calls initView,
 * initData and initListener in that order. The Unbinder kept from binding is the only shared
 * state, and onDestroyView uses it to release the views.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 班级码/设备码页面的Fragment基类：加载getViewId的布局并绑定控件，然后依次执行initView、initData、initListener
 */
public abstract class MyBaseFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getViewId(), container, false);
        // Binding has to happen before the init hooks, so that subclass fields annotated for
        // binding are already set when initView runs.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // initData runs after initView, so initView cannot rely on anything that initData loads.
        initData();
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran, so the check skips unbinding in that
        // case.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    protected abstract int getViewId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();
}
