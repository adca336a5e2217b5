/*
 * Adds an optional custom back icon to the AppCompat Toolbar. The constructor reads a drawable
 * from the first attribute of the MyToolBar styleable. When one is set, it builds a 54 by 44 dp
 * container holding the icon, adds it as a toolbar child, and gives the container a touch listener
 * that dims the icon while pressed and runs the back action on release. The back action is the
 * listener set through setOnBackNavigationIconClickListener, or, when there is none, AppManager
 * finishing the current activity. The container and button are created only when the attribute is
 * set; otherwise both fields stay null.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.lorlaro.healtht.AppManager;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.utils.DisplayUtil;

/**
 * Toolbar 组件
 */
public class MyToolBar extends Toolbar {
    public static final String TAG = "MyToolBar";

    /**
     * Read at release time, so it can be set or replaced at any point after construction; null
     * selects the AppManager fallback.
     */
    public OnBackNavigationIconClickListener onBackNavigationIconClickListener;
    /**
     * 0 means the attribute is absent, and then no icon views are built.
     */
    private int backNavigationIconRes;  //自定义退出按钮backNavigationIcon
    ImageButton backImageButton;
    RelativeLayout ll;
    public MyToolBar(Context context) {
        this(context,null);
    }

    public MyToolBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout editor gets a plain Toolbar: no attributes are read and no icon views are
        // built.
        if (isInEditMode())
            return;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyToolBar);
         backNavigationIconRes = a.getResourceId(0, 0);
        //如果自定义了返回按钮则加载自定义返回按钮
        if (backNavigationIconRes != 0){
            ll = new RelativeLayout(context);
            backImageButton = new ImageButton(context);
            backImageButton.setBackgroundResource(backNavigationIconRes);
            // Fixed container size of 54 dp wide by 44 dp tall; the same params object is passed
            // again when the container is added to the toolbar.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(context, 54), DisplayUtil.dp2px(context, 44));
            ll.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams buttonLayoutParams;
            if (DisplayUtil.getWidthInDp(context)>=800){
                buttonLayoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(context, 44), DisplayUtil.dp2px(context, 44));
            }else {
                buttonLayoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(context, 44), DisplayUtil.dp2px(context, 44));
            }
            buttonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            // A disabled, non-clickable button does not consume touches, so they reach the
            // container's touch listener, which handles the whole 54 by 44 dp area.
            backImageButton.setEnabled(false);
            backImageButton.setClickable(false);
            ll.addView(backImageButton, buttonLayoutParams);

            addView(ll, layoutParams);

            //点击效果
            ll.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // DOWN dims the icon to half alpha; UP restores it and, when released inside,
                    // calls the listener, or finishes the current activity through AppManager when
                    // none is set.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            backImageButton.setAlpha(0.5f);
                            break;
                        }
                        case MotionEvent.ACTION_UP: {
                            backImageButton.setAlpha(1.0f);
                            // Coordinates are local to the container: on a container 150 px wide,
                            // a release at x = 160 is outside and ends without any action, like a
                            // cancelled press.
                            if (event.getX() < 0 || event.getX() > v.getWidth() || event.getY() < 0
                                    || event.getY() > v.getHeight()) {
                                break;
                            }
                            if (onBackNavigationIconClickListener == null) {
                                AppManager.getAppManager().finishActivity();
                            } else {
                                onBackNavigationIconClickListener.onBackNavigationIconClick();
                            }
                            break;
                        }
                        case MotionEvent.ACTION_CANCEL: {
                            backImageButton.setAlpha(1.0f);
                            break;
                        }
                        // Dragging outside only restores the alpha; moving back in does not dim it
                        // again, and the outcome is still decided by where ACTION_UP lands.
                        case MotionEvent.ACTION_MOVE: {
                            if (event.getX() < 0 || event.getX() > v.getWidth() || event.getY() < 0
                                    || event.getY() > v.getHeight()) {
                                backImageButton.setAlpha(1.0f);
                            }
                            break;
                        }
                    }
                    // Returning true for every event, DOWN included, keeps the rest of the gesture
                    // coming to this listener, so ACTION_UP arrives.
                    return true;
                }
            });
        }
        // Runs whether or not the icon was built; the resource id has already been copied out.
        a.recycle();
    }

    public void setOnBackNavigationIconClickListener(OnBackNavigationIconClickListener onBackNavigationIconClickListener) {
        this.onBackNavigationIconClickListener = onBackNavigationIconClickListener;
    }

    //退出按钮点击事件监听器接口
    public interface OnBackNavigationIconClickListener {
        void onBackNavigationIconClick();
    }

    /**
     * Changes only the button's enabled state; the container listener does not check it, so
     * presses still trigger the back action.
     */
    public void setBackNavigationIconEnable(boolean enable){
        backImageButton.setEnabled(enable);
    }

    /**
     * Each view is checked on its own because neither exists unless the icon attribute was set.
     */
    public void setBackGone(){
        if (backImageButton != null)
        backImageButton.setVisibility(View.GONE);
        if (ll != null)
            ll.setVisibility(View.GONE);
    }
}
