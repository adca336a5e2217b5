/*
 * Builds a full-width photo-action dialog: Builder.create() inflates the layout into a
 * CustomDialog and relabels two buttons according to showType. It routes the three buttons to one
 * DialogInterface.OnClickListener, which receives TAKE_PHOTO, CHOOSE_PHOTO or CANCLE_PHOTO as the
 * "which" argument. setTakePhotoClickListener must be called before create(), because the button
 * handlers are attached only there.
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
import com.lorlaro.healtht.utils.StringUtils;

public class HomeWorkTakePhotoDialog extends Dialog{

	/**
	 * These codes are passed as the second argument of the listener's onClick so that one listener
	 * can tell the buttons apart.
	 */
	public static final int TAKE_PHOTO = 1;
	public static final int CHOOSE_PHOTO = 2;
	public static final int CANCLE_PHOTO = 3;

	public static final int ACTION_TYPE_PHOTO = 1; //拍摄
	public static final int ACTION_TYPE_ALBUM = 0; //相册


	public HomeWorkTakePhotoDialog(Context context) {
		super(context);
	}
	
	public HomeWorkTakePhotoDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public static class Builder {
		private Context context;
		private TextView takePhoto;
		private TextView choosePhoto;
		private String showType;

		private DialogInterface.OnClickListener takePhotoClickListener;


		public Builder(Context context) {
			this.context = context;
		}


		public Builder(Context context,String showType) {
			this.context = context;
			this.showType = showType;
		}

		public Builder setTakePhotoClickListener(
				DialogInterface.OnClickListener takePhotoClickListener) {
			this.takePhotoClickListener = takePhotoClickListener;
			return this;
		}

		public CustomDialog create(){
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
			View layout = inflater.inflate(R.layout.dialog_layout_home_work_take_photo, null);
			takePhoto = (TextView) layout.findViewById(R.id.text_take_photo);
			choosePhoto = (TextView) layout.findViewById(R.id.text_choose_photo);
			// "review" relabels both buttons, "media" relabels only the first one, and any other
			// or empty showType keeps the layout's own texts.
			if(!StringUtils.isEmpty(showType)){
				if(showType.equals("review")){
					takePhoto.setText("保存到手机");
					choosePhoto.setText("转发给好友");
				}else if(showType.equals("media")){
					takePhoto.setText("拍摄（照片/视频）");
				}
			}

			// A tap on the root layout always dismisses the dialog, whether or not a listener is
			// set.
			layout.findViewById(R.id.rl_layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			// With no listener, the three buttons get no handlers; with one, the dialog is passed
			// in so the listener can dismiss it.
			if (takePhotoClickListener != null) {
				((TextView) layout.findViewById(R.id.text_take_photo))
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								takePhotoClickListener.onClick(dialog, TAKE_PHOTO);
							}
						});
				((TextView) layout.findViewById(R.id.text_choose_photo))
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								takePhotoClickListener.onClick(dialog, CHOOSE_PHOTO);
							}
						});
				((TextView) layout.findViewById(R.id.text_cancle))
						.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								takePhotoClickListener.onClick(dialog, CANCLE_PHOTO);
							}
						});
			}
			// The content is as wide as the screen in pixels and matches the parent in height.
			int width = DisplayUtil.getWidthInPx(context);
			dialog.setContentView(layout, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
			return dialog;
		}
	}
	
}
