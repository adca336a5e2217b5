/*
 * Builds a one-button message dialog. The Builder stores a title, message, button label and click
 * listener. create() inflates the layout, fills in whatever was set, and returns it as a
 * CustomDialog using the Dialog style. create() does not show the dialog, so the caller must do
 * that.
 */
package com.lorlaro.healtht.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.utils.StringUtils;

public class DialogRewardBindPhoneSingleBtn extends Dialog {
    public DialogRewardBindPhoneSingleBtn(@NonNull Context context) {
        super(context);
    }

    public DialogRewardBindPhoneSingleBtn(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Setters return the builder so calls can be chained. Nothing is inflated until create() runs.
     */
    public static class Builder {
        private Context context;
        private String message;
        private String confirm;
        private String title;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        /**
         * Resolves a string resource id through the builder's context. toString drops any styling
         * in the resource text.
         */
        public Builder setMessage(int message) {
            this.message = context.getText(message).toString();
            return this;
        }


        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog dialog = new CustomDialog(context,
                    R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_layout_reward_bind_phone_single_btn, null);
            // Without a listener the button gets no click handler here. The handler passes the
            // dialog and BUTTON_NEGATIVE to the listener and does not dismiss the dialog itself,
            // so closing it is left to the listener.
            if (negativeButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            // Title and message are parsed as HTML, while the button label is set as plain text.
            // Any value that StringUtils.isEmpty rejects leaves the layout's own text in place.
            if (!StringUtils.isEmpty(title)) {
                ((TextView) layout.findViewById(R.id.text_title)).setText(Html.fromHtml(title));
            }
            if (!StringUtils.isEmpty(message)) {
                ((TextView) layout.findViewById(R.id.text_content)).setText(Html.fromHtml(message));
            }
            if (!StringUtils.isEmpty(confirm)) {
                ((TextView) layout.findViewById(R.id.tv_confirm)).setText(confirm);
            }

            dialog.setContentView(layout);

            return dialog;
        }
    }
}
