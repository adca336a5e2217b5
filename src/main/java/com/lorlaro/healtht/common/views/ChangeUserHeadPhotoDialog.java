/*
 * Builds a full-width dialog that offers to take a photo or pick one from the album.
 * Builder.create inflates the layout into a CustomDialog and makes a tap on the rl_layout view
 * dismiss it. When a listener was set beforehand, it also forwards taps on the two option views to
 * that listener, passing the dialog and TAKE_PHOTO or CHOOSE_PHOTO. setTakePhotoClickListener
 * therefore has to be called before create. The outer class itself only adds the two Dialog
 * constructors and the shared codes.
 */
package com.lorlaro.healtht.common.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.utils.DisplayUtil;

/**
 * 描    述： 用于选择更换照片的弹框
 */
public class ChangeUserHeadPhotoDialog extends Dialog {

    public ChangeUserHeadPhotoDialog(Context context, int theme) {
        super(context, theme);
    }

    public ChangeUserHeadPhotoDialog(Context context) {
        super(context);
    }

    //本地相册
    public static final int ACTION_TYPE_ALBUM = 0;
    //拍照
    public static final int ACTION_TYPE_PHOTO = 1;
    //允许拍照
    public static final int TAKE_PHOTO = 1;
    //允许选相册
    public static final int CHOOSE_PHOTO = 2;
    //点击取消按钮
    public static final int CANCLE_PHOTO = 3;

    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener takePhotoClickListener;
        private TextView takePhoto;
        private TextView choosePhoto;
        private String showType;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, String showType) {
            this.context = context;
            this.showType = showType;
        }

        public Builder setTakePhotoClickListener(DialogInterface.OnClickListener listener) {
            this.takePhotoClickListener = listener;
            return this;
        }

        /**
         * Each call inflates a fresh layout and returns a new CustomDialog; the dialog variable is
         * final so the anonymous click listeners can capture it.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_layout_user_change_head_photo, null);
            takePhoto = (TextView) layout.findViewById(R.id.text_take_photo);
            choosePhoto = (TextView) layout.findViewById(R.id.text_choose_photo);
            // Tapping the rl_layout view closes the dialog; the option views carry their own
            // listeners and receive their own taps.
            layout.findViewById(R.id.rl_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Without a listener this code gives the two option views no click handlers.
            if (takePhotoClickListener != null) {
                ((TextView) layout.findViewById(R.id.text_take_photo)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The which argument is TAKE_PHOTO (1), and CHOOSE_PHOTO (2) below;
                        // nothing here dismisses the dialog after an option is chosen, so the
                        // listener decides that.
                        takePhotoClickListener.onClick(dialog, TAKE_PHOTO);
                    }
                });
                ((TextView) layout.findViewById(R.id.text_choose_photo)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhotoClickListener.onClick(dialog, CHOOSE_PHOTO);
                    }
                });

            }
            // Width comes from DisplayUtil as the screen width in pixels and height is
            // MATCH_PARENT, so the content spans the full display width.
            int width = DisplayUtil.getWidthInPx(context);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.setContentView(layout, new ViewGroup.LayoutParams(width, height));
            return dialog;
        }
    }
}
