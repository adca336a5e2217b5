/*
 * Builds confirm dialogs and shows dialog fragments at most once. newInstance only configures a
 * DialogFragmentWithConfirm with its texts, tag and listeners. The caller then passes it to
 * showSpecifiedFragmentDialog, which skips showing it when the fragment, or any fragment under the
 * same tag, is already in the FragmentManager.
 */
package com.lorlaro.healtht.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lorlaro.healtht.common.views.DialogFragmentWithConfirm;
import com.lorlaro.healtht.interfaces.OnClickCancleListener;
import com.lorlaro.healtht.interfaces.OnClickOkListener;

/**
 * 对话框辅助类
 */
public class DialogHelp {

    /**
     * 创建确认对话框；tag is handed back to the listeners with the click.
     */
    public static DialogFragmentWithConfirm newInstance(String message, String ok, String cancel,
                                                        OnClickOkListener onClickOkListener,
                                                        OnClickCancleListener onClickCancleListener,
                                                        String tag) {
        DialogFragmentWithConfirm dialog = new DialogFragmentWithConfirm();
        dialog.setMessage(message);
        dialog.setOk(ok);
        dialog.setCancel(cancel);
        dialog.setTag(tag);
        dialog.setOnClickOkListener(onClickOkListener);
        dialog.setOnClickCancleListener(onClickCancleListener);
        return dialog;
    }

    /**
     * 显示对话框；已经显示或已添加时不再重复添加
     */
    public static void showSpecifiedFragmentDialog(DialogFragment dialogFragment, FragmentManager fragmentManager, String tag) {
        // A null fragment or manager is ignored without any error.
        if (dialogFragment == null || fragmentManager == null) {
            return;
        }
        // Both checks are needed: isAdded catches this same instance, while findFragmentByTag
        // catches a different fragment already added under the tag, such as a fresh dialog built
        // on a second tap.
        if (dialogFragment.isAdded() || fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        dialogFragment.show(fragmentManager, tag);
    }
}
