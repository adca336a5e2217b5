/*
 * Shows a dialog holding a NumberProgressBar that displays download progress as a percentage.
 * initView finds the bar in rootView, and initEvent then registers this fragment as the bar's
 * progress listener, so initView must run first.
 */
package com.lorlaro.healtht.common.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.numberprogressbar.NumberProgressBar;
import com.lorlaro.healtht.common.views.numberprogressbar.OnProgressBarListener;

public class DialogProgressFragment extends BaseFragment implements OnProgressBarListener {

    NumberProgressBar npb_download_progress;

    private OnDoneListener mOnDoneListener;

    @Override
    public void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before super.onCreateView puts content in the
        // window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void initView() {
        npb_download_progress = (NumberProgressBar) rootView.findViewById(R.id.npb_download_progress);

    }

    @Override
    public void initEvent() {
        npb_download_progress.setOnProgressBarListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_fragment_progress;
    }

    @Override
    public void onProgressChange(long current, long max) {
        // Computed in long arithmetic before the cast, e.g. 512 of 2048 gives 25; a max of zero
        // throws ArithmeticException, and current above max gives more than 100.
        npb_download_progress.setProgress((int) (current * 100 / max));
    }

    public void setOnDoneListener(OnDoneListener onDoneListener) {
        this.mOnDoneListener = onDoneListener;
    }

    public interface OnDoneListener {
        void onDone();
    }
}
