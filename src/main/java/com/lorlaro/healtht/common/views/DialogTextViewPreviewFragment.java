/*
 * Full-screen dialog that shows a text taken from its arguments and takes part in a shared-element
 * transition named "text" plus position. initData reads text and position, and initView applies
 * the transition name and sets the text. Tapping ll_content sets mIsReturning and dismisses.
 * During that return, mCallback removes the shared element when tv_preview is gone or not visible,
 * so the transition runs without it.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.SharedElementCallback;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;

import java.util.List;
import java.util.Map;

public class DialogTextViewPreviewFragment extends BaseFragment {

    @BindView(R.id.tv_preview)
    TextView tv_preview;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    private String text;
    private int position;

    /**
     * Set only by the content tap, so the callback leaves the mapping alone on entry.
     */
    private boolean mIsReturning;

    public static DialogTextViewPreviewFragment newInstance(String text, int position) {
        Bundle args = new Bundle();
        args.putString("text", text);
        args.putInt("position", position);
        DialogTextViewPreviewFragment fragment = new DialogTextViewPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Zero decor padding together with MATCH_PARENT in both directions lets the dialog cover
        // the whole screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Registered before the view is created so the callback is in place for the transition.
        setEnterSharedElementCallback(mCallback);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the status and navigation bars; with the sticky immersive flag a swipe shows them
        // only for a short time.
        tv_preview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_textview_preview_dialog_fragment;
    }

    @Override
    public void initEvent() {
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsReturning = true;
                // dismissAllowingStateLoss closes the dialog even after its state has been saved,
                // where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        text = bundle.getString("text");
        position = bundle.getInt("position");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current position is saved under "extra_current_position"; this class does not read
        // it back.
        outState.putInt("extra_current_position", position);
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setTransitionName exists only from Lollipop on. The name must match the other
            // side's, for example position 3 gives "text3".
            tv_preview.setTransitionName("text" + position);
        }
        tv_preview.setText(text);
    }

    SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names,
                                        Map<String, View> sharedElements) {
            if (mIsReturning) {
                Rect rect = new Rect();
                // The rect only serves as output: getLocalVisibleRect below overwrites it and
                // returns false when tv_preview is entirely off screen.
                getDialog().getWindow().getDecorView().getHitRect(rect);
                if (tv_preview == null) {
                    // With the bindings cleared, all shared elements are dropped so the return
                    // transition has nothing to animate.
                    names.clear();
                    sharedElements.clear();
                } else if (!tv_preview.getLocalVisibleRect(rect)) {
                    names.remove("text" + position);
                    sharedElements.remove("text" + position);
                }
            }
        }
    };
}
