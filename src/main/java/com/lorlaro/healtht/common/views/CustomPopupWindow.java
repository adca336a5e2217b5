/*
 * Base for popup windows whose content is either inflated from a layout resource or supplied as a
 * view, with width, height and background drawable chosen by the constructor. Every constructor
 * makes the popup focusable, installs a touch interceptor that dismisses on a press below the
 * content, and adds a dismiss listener that runs closePopupWindow to restore the host window's
 * alpha to 1. The show overrides call the framework show first and then the abstract setBackground
 * hook that subclasses implement. initPopuptWindow and setBack dim the host window to 0.8 alpha.
 */
package com.lorlaro.healtht.common.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lorlaro.healtht.base.BaseActivity;

public abstract class CustomPopupWindow extends PopupWindow {

    protected final String TAG = getClass().getSimpleName();
    protected Activity context;
    protected View mRootView;

    public CustomPopupWindow(Context context, int layoutId) {
        super(context);
        // The first constructor needs an Activity context and the others a BaseActivity, so any
        // other context throws ClassCastException; the cast context is kept because every alpha
        // change goes through its Window.
        this.context = (Activity) context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout root's own layout params are not applied, and
        // the width and height set below decide the popup's size.
        mRootView = inflater.inflate(layoutId, null);
        this.setContentView(mRootView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x08000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // setBackground is not called here: the show methods dim the window only while the popup
        // is showing.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The bottom of mRootView is the content's lower edge in the popup's coordinates.
                // A press with y below it, for example y 900 against 600px-tall content, dismisses
                // the popup and consumes the event, while presses inside the content return false
                // and reach it.
                final int height = mRootView.getBottom();
                final int y = (int) event.getY();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (y > height) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });

        // However the popup closes, by an outside press or by a dismiss call, this restores the
        // host window's full opacity.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });
    }

    public CustomPopupWindow(Context context, int layoutId, int width, int height) {
        super(context);
        // Width and height come from the caller, with a different translucent background from the
        // first constructor.
        this.context = (BaseActivity) context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = inflater.inflate(layoutId, null);
        this.setContentView(mRootView);
        //设置弹出窗体的宽
        this.setWidth(width);
        //设置弹出窗体的高
        this.setHeight(height);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x10000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int height = mRootView.getBottom();
                final int y = (int) event.getY();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (y > height) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });
    }

    /**
     * Takes a ready-made content view instead of inflating one, and lets the caller choose the
     * background color.
     */
    public CustomPopupWindow(Context context, View contentView, int width, int height, int BgColor) {
        super(context);
        this.context = (BaseActivity) context;
        mRootView = contentView;
        this.setContentView(contentView);
        //设置弹出窗体的宽
        this.setWidth(width);
        //设置弹出窗体的高
        this.setHeight(height);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable作为背景色
        ColorDrawable dw = new ColorDrawable(BgColor);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int height = mRootView.getBottom();
                final int y = (int) event.getY();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (y > height) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });
    }

    protected void initPopuptWindow() {
        // closePopupWindow runs first, dismissing a showing popup and resetting alpha to 1, and
        // then the host is dimmed to 0.8; the popup must therefore be shown after this call, not
        // before.
        closePopupWindow();
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.8f;
        context.getWindow().setAttributes(params);
    }

    /**
     * Dims the host window like initPopuptWindow but without dismissing, so it can be used while
     * the popup is already showing.
     */
    protected void setBack() {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.8f;
        context.getWindow().setAttributes(params);
    }

    protected void closePopupWindow() {

        // The isShowing check skips dismiss when the popup is already closed, as when this runs
        // from the dismiss listener.
        if (CustomPopupWindow.this.isShowing()) {
            CustomPopupWindow.this.dismiss();
        }
        // Alpha is reset to 1 whether or not the popup was showing.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 1f;
        context.getWindow().setAttributes(params);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // setBackground runs only after the framework has shown the window, the same in each show
        // variant overridden here.
        setBackground();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        setBackground();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        setBackground();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setBackground();
    }

    /**
     * Hook that each subclass must implement; it is called after each overridden show method.
     */
    protected abstract void setBackground();


}
