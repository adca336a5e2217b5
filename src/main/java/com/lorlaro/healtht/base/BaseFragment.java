/*
 * Base for pages that either sit in a container or are shown as a dialog. It takes the hosting
 * BaseActivity in onAttach and stays on the event bus from onCreate until onDestroy. Each progress
 * and toast call is passed to that host, and the call is dropped when the host isn't a
 * BaseActivity. show() marks the fragment as a dialog before DialogFragment shows it, and onAttach
 * reads that mark to tell a dialog from a page that has lost its container.
 */
package com.lorlaro.healtht.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.lorlaro.healtht.event.BusProvider;

/**
 * @des Fragment基类，也用作对话框（show/dismiss）
 * onCreateView inflates getLayoutId into rootView, binds the views and then runs initData,
 * initView and initEvent in that order. Progress and toasts go through the hosting BaseActivity.
 */
public abstract class BaseFragment extends DialogFragment implements IBaseFragment, IBaseView {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * 所在的BaseActivity；宿主不是BaseActivity时为null
     */
    protected BaseActivity mActivity;
    /**
     * Replaced in each onCreateView; null before the first view is made.
     */
    protected View rootView;
    protected boolean isFirst;
    /**
     * 由show()显示为对话框
     */
    private boolean shownAsDialog;

    @Override
    public void show(FragmentManager manager, String tag) {
        // Set before super.show, so the flag is already true when the resulting commit reaches
        // onAttach.
        shownAsDialog = true;
        super.show(manager, tag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
        // A remove committed ahead of the add of a page never added (switchContent) runs first and
        // clears the page's container id and tag (androidx fragment 1.4), so DialogFragment.onCreate
        // would show the page as a dialog. Such a page (no id, no tag, not shown with show()) gets
        // back the container of the pages beside it: building an add sets the id; it is not committed.
        if (!shownAsDialog && getId() == 0 && getTag() == null) {
            // Takes the container id of the first page that has one; if no page has a nonzero id,
            // the fragment is left as it is.
            for (Fragment page : getParentFragmentManager().getFragments()) {
                if (page.getId() != 0) {
                    getParentFragmentManager().beginTransaction().add(page.getId(), this);
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getBusInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container only supplies layout parameters here; the fragment manager adds the view
        // itself. The container is null when the fragment is shown as a dialog.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // The hooks run after binding, so they can already use the bound views.
        initData();
        initView();
        initEvent();
        return rootView;
    }

    @Override
    public void onDestroy() {
        BusProvider.getBusInstance().unregister(this);
        super.onDestroy();
    }

    public FragmentActivity getLifecycleActivity() {
        // Gives the host even when it is not a BaseActivity, where mActivity stays null; it is
        // null while detached.
        return getActivity();
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    /**
     * 页面被选中时加载数据；由需要的子类重写
     */
    public void request() {
    }

    /**
     * 开始下拉刷新；由有列表的子类重写
     */
    public void startRefresh() {
    }

    public void toActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void toActivity(Class<?> cls, Bundle bundle) {
        // Same extra layout as BaseActivity.toActivity: the target reads the bundle with
        // getBundleExtra("bundle").
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        // This and each forwarder below drop the call when the host isn't a BaseActivity; inside a
        // plain FragmentActivity, no progress or toast appears.
        if (mActivity != null) {
            mActivity.showProgress();
        }
    }

    @Override
    public void showProgress(String data) {
        if (mActivity != null) {
            mActivity.showProgress(data);
        }
    }

    @Override
    public void showProgress(boolean cancelable) {
        if (mActivity != null) {
            mActivity.showProgress(cancelable);
        }
    }

    @Override
    public void showProgress(boolean cancelable, String msg) {
        if (mActivity != null) {
            mActivity.showProgress(cancelable, msg);
        }
    }

    @Override
    public void hideProgress() {
        if (mActivity != null) {
            mActivity.hideProgress();
        }
    }

    @Override
    public void hideProgressSuccess(String data) {
        if (mActivity != null) {
            mActivity.hideProgressSuccess(data);
        }
    }

    @Override
    public void hideProgressFailure(String data) {
        if (mActivity != null) {
            mActivity.hideProgressFailure(data);
        }
    }

    public void showGifProgress() {
        showProgress();
    }

    public void hideGifProgress() {
        hideProgress();
    }

    /**
     * 作为对话框显示时关闭对话框，否则关闭所在页面
     */
    @Override
    public void close() {
        if (getShowsDialog()) {
            dismiss();
        } else if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void cancelToast() {
        if (mActivity != null) {
            mActivity.cancelToast();
        }
    }

    @Override
    public void showToast(String data) {
        if (mActivity != null) {
            mActivity.showToast(data);
        }
    }

    @Override
    public void showToast(int resId) {
        if (mActivity != null) {
            mActivity.showToast(resId);
        }
    }

    @Override
    public void showRightToast(String data) {
        if (mActivity != null) {
            mActivity.showRightToast(data);
        }
    }

    @Override
    public void showErrorToast(String data) {
        if (mActivity != null) {
            mActivity.showErrorToast(data);
        }
    }

    @Override
    public <T extends BaseEvent> void sendEvent(T mEvent) {
        // Goes to the same bus that onCreate registers this fragment on.
        BusProvider.getBusInstance().post(mEvent);
    }
}
