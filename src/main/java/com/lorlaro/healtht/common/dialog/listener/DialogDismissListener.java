/*
 * Callback run when a full-screen dialog from DialogUtils is dismissed.
 */
package com.lorlaro.healtht.common.dialog.listener;

public interface DialogDismissListener {
   void dismiss();
}
