/*
 * A dialog class plus a Builder that inflates the login-error layout, fills in its title and
 * message as HTML, and wires the confirm button. The Builder only stores values until create(),
 * which builds a CustomDialog rather than this class and returns it without showing it.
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
 * 登录失败提示框，标题为空时不显示标题，通过 Builder 创建
 */
public class LoginErrorDialog extends Dialog {

    public LoginErrorDialog(Context context) {
        super(context);
    }

    public LoginErrorDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The setters return the builder for chaining; nothing is inflated until create.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private DialogInterface.OnClickListener positiveButtonClickListener;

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

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Returns a CustomDialog with R.style.Dialog. Closing it is left to the listener.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            // Inflated with a null parent, so the layout root's own layout_ attributes are not
            // applied.
            View layout = inflater.inflate(R.layout.dialog_layout_login_error, null);
            // Without a listener the confirm view gets no click handler at all.
            if (positiveButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The listener receives the dialog returned by create and BUTTON_POSITIVE,
                        // the same arguments a standard dialog button passes.
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            // An empty title hides its view.
            if (!StringUtils.isEmpty(title)) {
                ((TextView) layout.findViewById(R.id.text_title)).setText(Html.fromHtml(title));
            } else {
                layout.findViewById(R.id.text_title).setVisibility(View.GONE);
            }
            // An empty message leaves whatever text the layout already defines; non-empty text is
            // parsed as HTML like the title.
            if (!StringUtils.isEmpty(message)) {
                ((TextView) layout.findViewById(R.id.text_content)).setText(Html.fromHtml(message));
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
