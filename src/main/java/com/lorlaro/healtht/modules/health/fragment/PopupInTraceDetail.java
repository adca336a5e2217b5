/*
 * A popup that neither takes focus nor receives touches, and shows a list of TracePopListBean
 * rows, two text lines and an arrow image. The constructor inflates the layout, finds the views
 * and sets the window options, then creates the adapter over a list it owns. setList refills that
 * list in place and notifies the adapter. setCurX moves the arrow sideways to a screen x
 * coordinate after a delay.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.modules.health.adapter.HealthTracePopAdapter;
import com.lorlaro.healtht.modules.health.bean.TracePopListBean;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PopupInTraceDetail extends PopupWindow{
	
	private View mContentView;
	private MyListView listview;
	private TextView tv_time,tv_time2;
	private ImageView iv_jiantou;
	private View view_line;

	Context mContext;
	/**
	 * The adapter holds this same instance, so it is cleared and refilled and never replaced.
	 */
	private List<TracePopListBean> list;
	private HealthTracePopAdapter adapter;

	
	private LayoutInflater mInflater;
	public PopupInTraceDetail(Context context) {
		super(context);
		mContext = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContentView = mInflater.inflate(R.layout.fragment_pop_in_trace, null);
		listview = (MyListView) mContentView.findViewById(R.id.listview);
		tv_time = (TextView) mContentView.findViewById(R.id.tv_time);
		tv_time2 = (TextView) mContentView.findViewById(R.id.tv_time2);
		iv_jiantou = (ImageView) mContentView.findViewById(R.id.iv_jiantou);
		view_line = mContentView.findViewById(R.id.view_line);

		setContentView(mContentView);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(true);
		//设置反董透明
		setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext,R.color.transparent)));
		// With focus and touch both off, input goes to the window underneath while the popup is
		// shown.
		setFocusable(false);
		setTouchable(false);
		initListener();
		initView();
	}
	private void initView(){
		list = new ArrayList<>();
		adapter = new HealthTracePopAdapter(list,mContext);

		listview.setAdapter(adapter);
	}
	/**
	 * Read when the delayed task runs, not when it is posted, so after several quick setCurX calls
	 * every pending task uses the latest x.
	 */
	float curX;
	Handler handler = new Handler();
	public void setCurX(float x){
		curX = x;
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_jiantou.getLayoutParams();
		// The margin is reset to zero first so the arrow's later screen position is measured from
		// its unshifted place.
		layoutParams.leftMargin = 0;
		iv_jiantou.setLayoutParams(layoutParams);

		// The 500 ms delay lets the reset layout apply before the arrow's position is read.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// 将箭头对准 curX
				int[] location = new int[2];
				iv_jiantou.getLocationOnScreen(location);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_jiantou.getLayoutParams();
				// Example: with curX 300, the arrow's left edge at 100 and dp2px returning 12, the
				// margin is 300 - 100 - 12 = 188.
				layoutParams.leftMargin = (int) (curX - location[0] - DisplayUtil.dp2px(mContext, 6));
				iv_jiantou.setLayoutParams(layoutParams);
			}
		}, 500);
	}
	public void setList(List<TracePopListBean> l, String time) {
		// Null or empty input leaves the previous rows and texts on screen.
		if (l != null && l.size() > 0) {
			String content = "";
			// Keeps the longest content, and the earliest one on ties. For "ab", "abc" and "xyz"
			// the result is "abc".
			for (TracePopListBean bean : l) {
				if (bean.content.length() > content.length()) {
					content = bean.content;
				}
			}
			// tv_time2 shows that longest content followed by a fixed suffix.
			tv_time2.setText(content+"国");
			tv_time.setText(time);
			list.clear();
			list.addAll(l);
			adapter.notifyDataSetChanged();
		}

	}

	private void initListener() {

	}
}
