/*
 * Lists the chosen grades, each row holding a grid of that grade's rooms led by a "全部" (all) tile,
 * a quota label and a delete icon. Room selection lives in two places: the isSelect flag on each
 * RoomBean, and room ids in selectedList. selectedList is the list passed to the constructor and
 * is changed in place, so the caller sees the result. Every getView rebuilds the room grid from
 * the grade's rooms and flags the rooms whose ids are in selectedList. Row, delete and quota taps
 * are not handled here; each is posted on the shared bus as an event with the row position.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.ItemDelGradeEvent;
import com.lorlaro.healtht.event.ItemSelectGradeEvent;
import com.lorlaro.healtht.event.ItemSelectQutoaEvent;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.main.bean.ProSelectClassBean;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GradeSelectProAdapter extends BaseAdapter {


	private List<ProSelectClassBean> gradeList;
	private LayoutInflater inflater;

	private Context context;

	private ArrayList<String> selectedList;

	/**
	 * gradeRoomList is kept by reference, and the grid click handlers add ids to it and remove ids
	 * from it.
	 */
	public GradeSelectProAdapter(Context context, List<ProSelectClassBean> gradeList, ArrayList<String> gradeRoomList) {
		inflater = LayoutInflater.from(context);
		this.gradeList = gradeList;
		this.context = context;
		this.selectedList = gradeRoomList;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<ProSelectClassBean> getGradeList() {
		return gradeList;
	}

	@Override
	public int getCount () {
		return gradeList.size();
	}

	@Override
	public Object getItem (int position) {
		return gradeList.get(position);
	}

	@Override
	public long getItemId (int position) {
		return position;
	}

	@Override
	public View getView (final int position, View convertView, ViewGroup parent) {
		final GradeProViewHolder holder;
		if (convertView == null) {
			holder = new GradeProViewHolder();
			convertView = inflater.inflate(R.layout.item_pro_class_select, null);
			holder.item_pro_class_select = (RelativeLayout) convertView
					.findViewById(R.id.item_pro_class_select);
			holder.gradeName = (TextView) convertView
					.findViewById(R.id.item_tv_pro_grade_show);
			holder.delSelect = (ImageView) convertView
					.findViewById(R.id.item_iv_pro_class_del);
			holder.item_mygridview = (MyGridView) convertView.findViewById(
					R.id.item_mygridview);
			holder.item_pro_class_quota = (RelativeLayout) convertView
					.findViewById(R.id.item_pro_class_quota);
			holder.item_tv_pro_grade_qutoa = (TextView) convertView.findViewById(R.id.item_tv_pro_grade_qutoa);
			convertView.setTag(holder);
		} else {
			holder = (GradeProViewHolder) convertView.getTag();
		}
		final ProSelectClassBean itemBean = gradeList.get(position);

		// The new list below holds the same RoomBean objects, so flags set on them also change the
		// beans inside itemBean, while inserting the "全部" tile leaves roomInfo itself unchanged.
		List<RoomBean> roomInfo = itemBean.getRoomInfo();

		final ArrayList<RoomBean> list = new ArrayList<>();
		if (roomInfo != null && roomInfo.size() > 0) {
			for (int i = 0; i < roomInfo.size(); i++) {
				list.add(roomInfo.get(i));
			}
		}

		// 如果没有第一个显示全部
		if (list.isEmpty() || !list.get(0).isAll) {
			// A fresh "全部" tile is built on each bind unless roomInfo already starts with one. Its
			// room_id is the same "全部" text, so it matches selectedList only if that text was
			// stored there.
			RoomBean bean = new RoomBean();
			bean.name = "全部";
			bean.isAll = true;
			bean.isSelect = false;
			bean.room_id = "全部";

			list.add(0, bean);
		}

		// 判断选择的班级
		for (RoomBean bean : list) {
			// Only ever sets flags to true, so a room already flagged stays flagged even when its
			// id is no longer in selectedList.
			if (selectedList != null && selectedList.size() > 0) {
				if (selectedList.contains(bean.room_id)) {
					bean.isSelect = true;
				}
			}
		}

		// Counts the selected real rooms to decide the "全部" tile. With three rooms all selected,
		// count is 3 and the list size is 4, so the tile is marked selected; with two selected it
		// is cleared. A grade with no rooms leaves count 0 equal to size minus 1, so the lone tile
		// shows as selected.
		int count = 0;
		for (RoomBean bean : list) {

			if (!bean.isAll) {
				if (bean.isSelect) {
					count += 1;
				}
			}
		}

		if (count == (list.size() - 1)) {
			list.get(0).isSelect = true;
		} else {
			list.get(0).isSelect = false;
		}

		// A new grid adapter is made on every bind, wrapping the freshly built list.
		ItemClassShowAdapter adapter = new ItemClassShowAdapter(list);
		holder.gradeName.setText(itemBean.getGradeString());
		if (!StringUtils.isEmpty(itemBean.gradeLabelString)){
			holder.item_tv_pro_grade_qutoa.setText(itemBean.gradeLabelString);
			}else {
			holder.item_tv_pro_grade_qutoa.setText("未选择");
		}
		holder.item_mygridview.setAdapter(adapter);
		// The position passed to this handler is the tile index in the grid and hides the row
		// position of getView.
		holder.item_mygridview.setOnItemClickListener(new AdapterView
				.OnItemClickListener() {
			@Override
			public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
				RoomBean bean = (RoomBean) adapter.getItem(position);
				// 如果点击的是全部
				if (bean.isAll) {
					// Turning "全部" off clears every tile, including itself, and removes each of
					// their ids from selectedList. Turning it on flags every tile but adds only
					// the real room ids.
					if (bean.isSelect) {
						// 取消全部选中
						for (RoomBean rb : adapter.roomList) {
							rb.isSelect = false;
							if (selectedList != null && selectedList.size() > 0) {
								// 移除选择班级集合
								if (selectedList.contains(rb.room_id)) {
									selectedList.remove(rb.room_id);
								}
							}
						}
					} else {
						// 全部选中
						for (RoomBean rb : adapter.roomList) {
							rb.isSelect = true;
							if (!rb.isAll) {
								if (!selectedList.contains(rb.room_id)) {
									selectedList.add(rb.room_id);
								}
							}
						}
					}
				} else { // 点击的班级
					// Deselecting one room also clears the "全部" tile, since the rooms are no
					// longer all selected.
					if (bean.isSelect) {
						bean.isSelect = false;
						// 从集合中移除该项
						if (selectedList != null && selectedList.size() > 0) {
							if (selectedList.contains(bean.room_id)) {
								selectedList.remove(bean.room_id);
							}
						}
						// 去除全部选中标志
						adapter.roomList.get(0).isSelect = false;
					} else {
						bean.isSelect = true;
						if (!selectedList.contains(bean.room_id)) {
							selectedList.add(bean.room_id);
						}

						// 判断点击的情况下是否同时全部选中
						int count = 0;
						// After a room is selected, the same count as in the bind step decides
						// whether "全部" turns on: selecting the last of four rooms gives a count of
						// 4 against a list size of 5.
						for (RoomBean room : adapter.roomList) {
							if (!room.isAll) {
								if (room.isSelect) {
									count += 1;
								}
							}
						}

						if (count == (adapter.roomList.size() - 1)) {
							adapter.roomList.get(0).isSelect = true;
						}
					}
				}
				// Only the inner grid is refreshed; the outer list of grades is not notified.
				adapter.notifyDataSetChanged();

			}
		});


		// 绑定条目点击
		holder.item_pro_class_select.setOnClickListener(new View
				.OnClickListener() {
			@Override
			public void onClick (View v) {
				// The row position is captured at bind time, so the event reports the position
				// this view was last bound to.
				BusProvider.getBusInstance().post(new ItemSelectGradeEvent(position));
			}
		});

		holder.delSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick (View v) {

				BusProvider.getBusInstance().post(new ItemDelGradeEvent(position));
			}
		});

		holder.item_pro_class_quota.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick (View v) {
				// The quota event carries the row's label view along with the position and the
				// grade.
				BusProvider.getBusInstance().post(new ItemSelectQutoaEvent(position,holder.item_tv_pro_grade_qutoa,itemBean.grade));

			}
		});

		return convertView;
	}

	/**
	 * Holds a row's views, found once per inflated view and reused through the view's tag.
	 */
	public class GradeProViewHolder {
		public TextView gradeName;  // 年级名称
		public TextView item_tv_pro_class_sort; // 年级标签
		public ImageView delSelect; // 删除按钮
		public MyGridView item_mygridview; // 网格布局
		public RelativeLayout item_pro_class_select; // 条目控件
		public RelativeLayout item_pro_class_quota; // 配额选择
		public TextView item_tv_pro_grade_qutoa;  // 配额显示
	}

	/**
	 * 适配器.
	 */
	private class ItemClassShowAdapter extends BaseAdapter {

		/**
		 * The same list built in getView, so toggling flags here changes the beans the outer bind
		 * step reads on its next pass.
		 */
		private List<RoomBean> roomList;

		public ItemClassShowAdapter(List<RoomBean> roomList) {
			this.roomList = roomList;
		}

		@Override
		public int getCount () {
			return roomList.size();
		}

		@Override
		public Object getItem (int i) {
			return roomList.get(i);
		}

		@Override
		public long getItemId (int i) {
			return i;
		}

		@Override
		public View getView (int position, View convertView, ViewGroup viewGroup) {
			final ItemRoomViewHolder holder;
			if (convertView == null) {
				holder = new ItemRoomViewHolder();
				convertView = inflater.inflate(R.layout.item_class_homework_info, null);
				holder.className = (TextView) convertView
						.findViewById(R.id.tv_item_homework_class_name);
				convertView.setTag(holder);
			} else {
				holder = (ItemRoomViewHolder) convertView.getTag();
			}

			RoomBean bean = roomList.get(position);
			// Both branches set background and text color, so a recycled tile never keeps the
			// previous tile's state.
			if (bean.isSelect) {
				holder.className.setBackgroundResource(R.drawable.bg_round_blue);
				holder.className.setTextColor(ContextCompat.getColor(context,
						R.color.white));

			} else {
				holder.className.setBackgroundResource(R.drawable.bg_corner_blue);
				holder.className.setTextColor(ContextCompat.getColor(context,
						R.color.atten_color));
			}
			holder.className.setText(bean.name);

			return convertView;
		}

		public class ItemRoomViewHolder {
			public TextView className; // 班级名称
		}
	}


}
