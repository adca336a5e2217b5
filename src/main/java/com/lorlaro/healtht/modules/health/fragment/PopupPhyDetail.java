/*
 * A focusable, touchable popup that lists the PhysicalTypeBean entries of a
 * PhysicalConditionBarBean under a month heading. The constructor inflates the layout, sets the
 * window options and creates the adapter over a list it owns. setList filters the bean's entries
 * into that list, notifies the adapter and then sets the heading from bean.month.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.modules.health.adapter.PhyStatusPopAdapter;
import com.lorlaro.healtht.modules.health.bean.PhysicalConditionBarBean;
import com.lorlaro.healtht.modules.health.bean.PhysicalTypeBean;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PopupPhyDetail extends PopupWindow{
	
	private View mContentView;
	private MyListView listview;
	private TextView tv_time;

	Context mContext;
	/**
	 * The adapter shares this instance, so setList refills it in place.
	 */
	private List<PhysicalTypeBean> list;
	private PhyStatusPopAdapter adapter;

	
	private LayoutInflater mInflater;
	public PopupPhyDetail(Context context) {
		super(context);
		mContext = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContentView = mInflater.inflate(R.layout.fragment_pop_phy_detail, null);
		listview = (MyListView) mContentView.findViewById(R.id.listview);
		tv_time = (TextView) mContentView.findViewById(R.id.tv_time);

		setContentView(mContentView);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(false);
		//设置反董透明
		setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext,R.color.transparent)));
		//总形看布局中的最上层的View，外面的一切不管。
		setFocusable(true);
		setTouchable(true);

		initListener();
		initView();
	}

	private void initView(){
		list = new ArrayList<>();
		adapter = new PhyStatusPopAdapter(list,mContext);

		listview.setAdapter(adapter);
	}
	/**
	 * bean itself must be non-null. A null or empty bean.list leaves both the rows and the heading
	 * unchanged.
	 */
	public void setList(PhysicalConditionBarBean bean){
		if(bean.list!=null&&bean.list.size()>0){
			list.clear();
			boolean is_shiyu = false;
			for(PhysicalTypeBean info:bean.list){
				// Only entries with num above zero are shown. Nums 3, 0, -1 and 2 give two rows.
				if(info.num>0){
					// Only kept entries can set the flag, so a "shiyu" entry with num 0 does not.
					if(info.key!=null&&info.key.equals("shiyu")){
						is_shiyu = true;
					}
					list.add(info);
				}
			}
			adapter.notifyDataSetChanged();
			// An empty month leaves the old heading in place even though the rows were refreshed.
			if (!StringUtils.isEmpty(bean.month)) {
				// When the flag is set, the heading gets three trailing spaces.
				if(is_shiyu){
					tv_time.setText(bean.month + "月身体状况结果   ");
				}else {
					tv_time.setText(bean.month + "月身体状况结果");
				}
			}
		}
	}

	private void initListener() {

	}
	
}
