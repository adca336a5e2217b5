/*
 * Builds an untitled two-button prompt from dialog_layout_two_btn. Builder collects the message,
 * two button labels and two listeners. create makes a CustomDialog with R.style.Dialog, attaches
 * each listener only if it was set, applies each non-empty text and sets the layout as content. It
 * matches DialogUseBindPhoneWithTwoBtn without the title and with a different layout.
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
 * 两个按钮的提示框，通过 Builder 创建
 */
public class DialogWithTwoBtn extends Dialog {

    public DialogWithTwoBtn(Context context) {
        super(context);
    }

    public DialogWithTwoBtn(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String confirm;
        private String cancle;
        /**
         * Either may be null; that button then has no click handler, and pressing it does nothing.
         */
        private DialogInterface.OnClickListener positiveButtonClickListener,
                negativeButtonClickListener;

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

        public Builder setCancle(String cancle) {
            this.cancle = cancle;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * As in DialogHaveTitleWithTwoBtn: the cancel text and positive listener go on
         * positiveButton (BUTTON_POSITIVE), the confirm text and negative listener on tv_confirm
         * (BUTTON_NEGATIVE). Closing the dialog is left to the listeners.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_layout_two_btn, null);
            if (positiveButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.positiveButton)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // A listener shared by both buttons can switch on BUTTON_POSITIVE versus
                        // BUTTON_NEGATIVE, and the dialog is passed so it can be dismissed.
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            if (negativeButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            // Parsed as HTML. For example, "Line one<br>Line two" shows on two lines. An empty
            // message leaves the layout's text.
            if (!StringUtils.isEmpty(message)) {
                ((TextView) layout.findViewById(R.id.text_content)).setText(Html.fromHtml(message));
            }
            // Empty labels keep the layout's default button texts.
            if (!StringUtils.isEmpty(confirm)) {
                ((TextView) layout.findViewById(R.id.tv_confirm)).setText(confirm);
            }
            if (!StringUtils.isEmpty(cancle)) {
                ((TextView) layout.findViewById(R.id.positiveButton)).setText(cancle);
            }
            dialog.setContentView(layout);
            // Returned without being shown; the caller has to call show().
            return dialog;
        }
    }
}
