/*
 * Builds and shows the app's dialogs: a centered themed dialog, a full-screen top-aligned dialog
 * that can hold the soft keyboard, and a bottom selection list. Every factory shows the dialog
 * before returning it, so callers look up views through dialog.findViewById and attach handlers
 * afterwards. The bottom list reuses the centered dialog, moves it to the bottom and hands the
 * rows to SelectAdapter. A row tap dismisses the dialog and reports the chosen SelectEntity
 * through DialogSelectListener.
 */
package com.lorlaro.healtht.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.dialog.adapter.SelectAdapter;
import com.lorlaro.healtht.common.dialog.entity.SelectEntity;
import com.lorlaro.healtht.common.dialog.listener.DialogDismissListener;
import com.lorlaro.healtht.common.dialog.listener.DialogSelectListener;
import com.lorlaro.healtht.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {


    /**
     * Inflates the layout with no parent and installs it as the whole content view, so its root
     * layout params give way to the full-width, wrapped-height window layout set below.
     */
    public static AlertDialog createAlertDialog(Context context, int dialogView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.MyDialog));
        final AlertDialog dialog = builder.create();

        View view = LayoutInflater.from(context).inflate(dialogView, null);
        // 弹出对话框
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        // 在对话框显示之后再设置宽高这样才能覆盖之前的自适应大小
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Passes no listener, so the window keeps its default focus flags and dismissing only restores
     * the status bar.
     */
    public static AlertDialog createFullScreenAlertDialog(Activity activity, int dialogView) {
        return createFullScreenAlertDialog(activity, dialogView, null);
    }

    /**
     *
     * @param activity 销毁时关闭软键盘
     * @param dialogView 对话框布局
     * @param listener 取消时回调
     */
    public static AlertDialog createFullScreenAlertDialog(final Activity activity, int dialogView, final DialogDismissListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialog);
        final AlertDialog dialog = builder.create();

        View view = LayoutInflater.from(activity).inflate(dialogView, null);
        // 弹出对话框
        dialog.show();
        // 在对话框显示之后再设置宽高这样才能覆盖之前的自适应大小
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        // Top gravity, a transparent background and a match-parent window let the inflated layout
        // draw across the whole screen itself.
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Keyboard setup depends on the listener: only a caller that wants the dismiss callback
        // gets a focusable window with the soft input kept visible.
        if (listener != null) {
            Window window = dialog.getWindow();
            // 允许对话框获取焦点并弹出软键盘
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // StatusBarUtils.setStatus is called here for the dialog, and again on dismiss for the
        // activity alone.
        StatusBarUtils.setStatus(activity, dialog, true, null);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                StatusBarUtils.setStatus(activity, true, (View) null);
                if (listener != null) {
                    // The caller's callback runs first, and then the keyboard is hidden from
                    // whatever view the activity focuses at that moment.
                    listener.dismiss();
                    hideSystemKeyBoard(activity);
                }
            }
        });
        return dialog;
    }

    public static void hideSystemKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing unless the activity has a focused view attached to a window and the input
        // method manager reports itself active. That view's token tells the manager which window's
        // keyboard to hide.
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null
                && imm.isActive()) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static AlertDialog createSelectBottom(int selectId,
                                                 Activity activity, DialogSelectListener listener, String... content) {
        // An empty title makes the list dialog show no heading.
        return createSelectBottom(selectId, "", activity, listener, content);
    }

    public static AlertDialog createSelectBottom(int selectId, String title,
                                                 Activity activity, DialogSelectListener listener, String... content) {
        List<SelectEntity> list = new ArrayList<>();
        // Ids are the argument indexes, so selectId refers to a position: content "A", "B", "C"
        // with selectId 1 highlights "B".
        int j = 0;
        for (String s : content) {
            list.add(new SelectEntity(j, s));
            j++;
        }
        return createSelectBottom(selectId, title, list, activity, listener);
    }


    public static AlertDialog createSelectBottom(int selectId, String title, List<SelectEntity> entities,
                                                 final Activity activity, final DialogSelectListener listener) {
        // An empty list returns null without creating or showing a dialog, so callers must check
        // the result.
        if (entities.size() > 0) {
            // createAlertDialog has already shown the dialog centered; the window is then moved to
            // the bottom and given the dialogStyle animation.
            final AlertDialog dialog = createAlertDialog(activity, R.layout.dialog_select_list);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setWindowAnimations(R.style.dialogStyle);
            TextView tv_title = dialog.findViewById(R.id.tv_title);
            View v_divider = dialog.findViewById(R.id.v_divider);
            ListView lv_select = dialog.findViewById(R.id.lv_select);
            Button bt_cancel = dialog.findViewById(R.id.bt_cancel);
            // isTop stays true only when no title is shown, which tells the adapter that the first
            // row sits at the top edge.
            boolean isTop = true;
            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
                tv_title.setVisibility(View.VISIBLE);
                v_divider.setVisibility(View.VISIBLE);
                isTop = false;
            }
            lv_select.setAdapter(new SelectAdapter(selectId, isTop, entities, activity));
            lv_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Dismisses before calling back; the entity comes from the adapter's getItem
                    // for the tapped position.
                    dialog.dismiss();
                    SelectEntity e = ((SelectEntity) parent.getItemAtPosition(position));
                    listener.select(e);
                }
            });
            // Cancel only closes the dialog, and the listener is not told.
            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
        return null;
    }
}
