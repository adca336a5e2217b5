/*
 * Builds a plain one-button prompt from dialog_layout_single_btn. Builder holds the message, the
 * button label and one listener. create makes a CustomDialog with R.style.Dialog, attaches the
 * listener to tv_confirm, applies whichever texts are not empty and sets the inflated layout as
 * its content. The flow matches DialogTipUpdateAppSingleBtn; only the layout differs.
 */
package com.lorlaro.healtht.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.utils.StringUtils;

/**
 * 提示框，一个确定按钮，通过 Builder 创建
 */
public class DialogWithSingleBtn extends Dialog {

    public DialogWithSingleBtn(Context context) {
        super(context);
    }

    public DialogWithSingleBtn(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String confirm;
        /**
         * Optional; reported with BUTTON_NEGATIVE even though it belongs to the only button.
         */
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Returns a CustomDialog with R.style.Dialog. Closing it is left to the listener.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_layout_single_btn, null);
            if (negativeButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Passing the dialog lets the listener call dismiss on it.
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            // Rendered as HTML. An empty message leaves the layout's own text in place.
            if (!StringUtils.isEmpty(message)) {
                ((TextView) layout.findViewById(R.id.text_content)).setText(Html.fromHtml(message));
            }
            // An empty label keeps the layout's default button text.
            if (!StringUtils.isEmpty(confirm)) {
                ((TextView) layout.findViewById(R.id.tv_confirm)).setText(confirm);
            }
            dialog.setContentView(layout);
            // Returned without being shown; the caller has to call show().
            return dialog;
        }
    }
}
