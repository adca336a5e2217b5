/*
 * Bottom popup with wheel columns for picking values. addWheelView inflates one WheelView per
 * column into a horizontal row of equal widths and records its starting index in values under the
 * given name. Each wheel change overwrites that entry through onChanged, so values holds the
 * latest index per column. The ensure and cancel buttons, and a release above the title, only call
 * the matching listener. Closing the popup and reading getValues are left to the caller.
 */
package com.lorlaro.healtht.common.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.widget.OnWheelChangedListener;
import com.lorlaro.healtht.common.views.widget.WheelView;
import com.lorlaro.healtht.common.views.widget.adapters.ArrayWheelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 单列滚轮选择弹窗（滚轮不显示标题）：确定、取消只通知监听，由调用方关闭弹窗并通过 getValues 读取选中下标
 */
public class SelectPopupWindow1 extends CustomPopupWindow implements
		OnWheelChangedListener, View.OnClickListener {

	/**
	 * Used as the inflation context for each added wheel.
	 */
	private Activity context;

	private LinearLayout ll_content;
	private TextView tv_ensure;
	private TextView tv_cancel;
	private TextView tv_type;

	private OnClickCancel onClickCancel;
	private OnClickOk onClickOk;

	/**
	 * Maps a wheel's tag (the itemName given to addWheelView) to its selected index.
	 */
	Map<String, Integer> values;

	public SelectPopupWindow1(Activity context) {
		super(context, R.layout.popup_select1);
		this.context = context;
		values = new HashMap<String, Integer>();
		// The view ids come from the popup_select1 layout passed to the superclass.
		ll_content = (LinearLayout) mRootView.findViewById(R.id.ll_content);
		tv_ensure = (TextView) mRootView.findViewById(R.id.tv_ensure);
		tv_cancel = (TextView) mRootView.findViewById(R.id.tv_cancel);
		tv_type = (TextView) mRootView.findViewById(R.id.tv_popup);
		setAnimationStyle(R.style.AnimBottom);
		tv_cancel.setOnClickListener(this);
		tv_ensure.setOnClickListener(this);

		// 点击外面（标题以上）等同取消
		mRootView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// The title's top edge is read again on every touch, so the threshold follows the
				// current layout.
				int height = mRootView.findViewById(R.id.tv_popup).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Only the finger-up event counts, and only above the title, so a touch on the
					// wheels or buttons area never cancels.
					if (y < height && onClickCancel != null) {
						onClickCancel.dismiss();
					}
				}
				// Consumes every touch on the root, even when no cancel listener is set.
				return true;
			}
		});
	}

	/**
	 * Adds one wheel column; current, when given, is the starting index.
	 */
	public void addWheelView(String itemName, String[] items, int... current) {
		View vResult = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		WheelView wheel = (WheelView) vResult.findViewById(R.id.id_wheel_view);
		// This popup hides the per-column title.
		vResult.findViewById(R.id.tv_title).setVisibility(View.GONE);

		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, items);
		wheel.setViewAdapter(adapter);
		// The tag carries the column name so the shared onChanged knows which entry in values to
		// update.
		wheel.setTag(itemName);
		wheel.addChangingListener(this);
		// The optional current argument sets the start. For example, addWheelView(name, items, 5)
		// starts at index 5 and stores 5; with no current value the wheel keeps its default and 0
		// is stored.
		if (current.length != 0) {
			wheel.setCurrentItem(current[0]);
			values.put(itemName, current[0]);
		} else {
			values.put(itemName, 0);
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Width 0 with weight 1 splits the row equally, so three columns each take a third.
		lp.weight = 1;
		ll_content.addView(vResult, lp);
	}

	@Override
	public void onClick(View v) {
		// Neither branch dismisses the popup; the listener decides.
		switch (v.getId()) {
			case R.id.tv_ensure:
				if (onClickOk != null) {
					onClickOk.dismiss();
				}
				break;
			case R.id.tv_cancel:
				if (onClickCancel != null) {
					onClickCancel.dismiss();
				}
				break;
		}
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Two wheels added under the same name share one entry, and the last one changed wins.
		values.put((String) wheel.getTag(), newValue);
	}

	@Override
	protected void setBackground() {
		setBack();
	}

	public void setOnClickOk(OnClickOk onClickOk) {
		this.onClickOk = onClickOk;
	}

	public void setOnClickCancel(OnClickCancel onClickCancel) {
		this.onClickCancel = onClickCancel;
	}

	public interface OnClickCancel {
		public void dismiss();
	}

	public interface OnClickOk {
		public void dismiss();
	}

	/**
	 * values以滚轮名称为键，选中下标为值
	 */
	public Map<String, Integer> getValues() {
		// Returns the live map, so a map already handed out still shows later wheel changes.
		return values;
	}

	public void setType(String type) {
		tv_type.setText(type);
	}
}
