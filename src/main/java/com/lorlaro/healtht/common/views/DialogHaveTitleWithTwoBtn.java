/*
 * A Dialog subclass whose nested Builder collects a title, a message, two button texts and two
 * click listeners, then builds a CustomDialog from dialog_layout_del_exam in create. Each setter
 * returns the builder for chaining, and nothing is inflated until create, so setters called
 * afterwards do not affect a dialog already built. The title and message are rendered as HTML.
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

public class DialogHaveTitleWithTwoBtn extends Dialog {

    public DialogHaveTitleWithTwoBtn(Context context) {
        super(context);
    }

    public DialogHaveTitleWithTwoBtn(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String confirm;
        private String cancle;
        private DialogInterface.OnClickListener positiveButtonClickListener,
                negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
        public Builder setCancle(String cancle) {
            this.cancle = cancle;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Resolves the resource id through the builder's context and replaces any message set
         * earlier, like the String overload.
         */
        public Builder setMessage(int message) {
            this.message = (String) context
                    .getText(message);
            return this;
        }


        public Builder setPositiveButton(
                DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }


        public Builder setNegativeButton(
                DialogInterface.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog is final so both click handlers can pass it to the listeners as their
            // DialogInterface.
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_layout_del_exam, null);
            // With no listener the button gets no handler from create, and no handler here
            // dismisses the dialog, so a listener that wants it closed calls dismiss on the
            // DialogInterface it receives.
            if (positiveButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.positiveButton))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // BUTTON1 has the same value as DialogInterface.BUTTON_POSITIVE,
                                // and BUTTON2 below matches BUTTON_NEGATIVE.
                                positiveButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON1);
                            }
                        });
            }
            // The negative listener goes on tv_confirm, the view that shows the confirm text, and
            // the positive listener goes on positiveButton, which shows the cancle text.
            if (negativeButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.tv_confirm))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener
                                        .onClick(dialog, DialogInterface.BUTTON2);
                            }
                        });
            }
            // An empty title hides its view with GONE so it takes no space; an empty message
            // leaves the layout's default content text.
            if (!StringUtils.isEmpty(title)){
                ((TextView) layout.findViewById(R.id.text_title)).setText(Html.fromHtml(title));
            }else{
                layout.findViewById(R.id.text_title).setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(message)){
                ((TextView) layout.findViewById(R.id.text_content)).setText(Html.fromHtml(message));
            }

            if (!StringUtils.isEmpty(confirm)){
                ((TextView) layout.findViewById(R.id.tv_confirm)).setText(confirm);
            }
            if (!StringUtils.isEmpty(cancle)){
                ((TextView) layout.findViewById(R.id.positiveButton)).setText(cancle);
            }
            // The content view is set only after every text and listener is configured on the
            // inflated layout.
            dialog.setContentView(layout);


            return dialog;
        }

    }
}
