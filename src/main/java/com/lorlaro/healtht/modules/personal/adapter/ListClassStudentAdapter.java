/*
 * Binds each student of one class into a reused list row that shows the name and card status, and
 * wires three row actions. The detail action posts a ResetStudentPswEvent on the shared bus. The
 * card action opens CardMakeActivity. The barcode action asks for location permission and then
 * Bluetooth permission, and only then opens either the Bluetooth connect screen or the print
 * screen. The grade name given at construction is passed with each student to both print paths.
 */
package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.permission.PermissionConstants;
import com.lorlaro.healtht.common.permission.PermissionHelper;
import com.lorlaro.healtht.common.permission.entity.PermissonEntity;
import com.lorlaro.healtht.common.permission.inface.PermissionInface;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.ResetStudentPswEvent;
import com.lorlaro.healtht.modules.card.CardMakeActivity;
import com.lorlaro.healtht.modules.codeprint.BluetoothConnectActivity;
import com.lorlaro.healtht.modules.codeprint.CodePrintActivity;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentResponse;
import com.lorlaro.healtht.utils.SpUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ListClassStudentAdapter extends BaseAdapter {

	private List<ClassStudentResponse.classStudent.studentInfo> studentList;

	/**
	 * Must be a FragmentActivity when a barcode is tapped, because the barcode handler casts it
	 * for PermissionHelper.
	 */
	private Context context;

	/**
	 * Shared by every row and only forwarded as the gradeName extra on the two print paths.
	 */
	private String gradeName;

	private LayoutInflater layoutInflater;

	public ListClassStudentAdapter(Context context, String gradeName,
			List<ClassStudentResponse.classStudent.studentInfo> studentList) {

		this.context = context;
		this.studentList = studentList;
		this.gradeName = gradeName;
		layoutInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return studentList.size();
	}

	public Object getItem(int position) {
		return studentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		StudentViewHolder holder;
		// The five child views are inflated and looked up only for a new row. A recycled row
		// brings its holder back through getTag, so every value and listener below must be set
		// again on each call.
		if (convertView == null) {
			holder = new StudentViewHolder();

			convertView = layoutInflater.inflate(R.layout.item_class_student,
					null);
			holder.tv_student_name = (TextView) convertView
					.findViewById(R.id.tv_student_name);

			holder.tv_student_num = (TextView) convertView
					.findViewById(R.id.tv_student_num);

			holder.tv_student_detail = (TextView) convertView
					.findViewById(R.id.tv_student_detail);

			holder.tv_card_make = (TextView) convertView
					.findViewById(R.id.tv_card_make);

			holder.tv_barcode = (TextView) convertView
					.findViewById(R.id.tv_barcode);

			convertView.setTag(holder);
		} else {
			holder = (StudentViewHolder) convertView.getTag();
		}
		final ClassStudentResponse.classStudent.studentInfo data = studentList.get(position);
		// An is_mobile that parses to 1 gives the name one color, and any other value gives the
		// other color.
		if(StringUtils.parseInt(data.is_mobile)==1){
			holder.tv_student_name.setTextColor(Color.parseColor("#333333"));
		}else {
			holder.tv_student_name.setTextColor(Color.parseColor("#FF6474"));
		}
		holder.tv_student_name.setText(data.name);
		// is_make decides the status label and its color. Both branches set the color so a
		// recycled row never keeps the previous student's color.
		if (StringUtils.parseInt(data.getIs_make())==1) {
			// 0-未制卡 1-已制卡
			holder.tv_student_num.setText("已制卡");
			holder.tv_student_num.setTextColor(Color.parseColor("#999999"));
		} else {
			holder.tv_student_num.setTextColor(Color.parseColor("#333333"));
			// 0-未制卡 1-已制卡
			holder.tv_student_num.setText("未制卡");
		}
		// Listeners are replaced on every bind so they capture this row's data, not the student
		// the recycled view showed before.
		holder.tv_student_detail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Hands the student's id, name and full record to any subscriber of
				// ResetStudentPswEvent; the adapter does nothing more here.
				BusProvider.getBusInstance().post(
						new ResetStudentPswEvent(data.id, data.name, data));
			}
		});
		holder.tv_barcode.setOnClickListener(new NoDoubleClickListener() {

			@Override
			public void onNoDoubleClick(View v) {
			 
				List<PermissonEntity> permissionInfo = new ArrayList<PermissonEntity>();
				permissionInfo.addAll(PermissionConstants.getLocationInfo());

				// The checks run in sequence: the Bluetooth check runs only inside the granted
				// callback of the location check, so printing is reached only when both are
				// granted.
				PermissionHelper.getInstance().hasPermission(permissionInfo,
						(FragmentActivity) context, new PermissionInface() {
							@Override
							public void granted() {
								 
								PermissionHelper.getInstance().hasPermission(PermissionConstants.getBluetoothInfo(),
										(FragmentActivity) context, new PermissionInface() {
											@Override
											public void granted() {
												// An empty stored code_ble_mac (read with "" as the
												// default) means no device address is saved, so
												// BluetoothConnectActivity opens with isOpen set.
												// Otherwise CodePrintActivity opens directly. Both
												// get the same id_card, system_no, gradeName and
												// name extras.
												if (StringUtils.isEmpty(SpUtils.getString("code_ble_mac",""))) {
													Intent intent = new Intent();
													intent.setClass(context,
															BluetoothConnectActivity.class);
													intent.putExtra("isOpen", true);
													intent.putExtra("id_card", data.getId_card());
													intent.putExtra("system_no", data.getSystem_no());
													intent.putExtra("gradeName", gradeName);
													intent.putExtra("name", data.getName());
													context.startActivity(intent);
												} else {
													Intent intent = new Intent(
															context,
															CodePrintActivity.class);
													intent.putExtra("id_card",
															data.getId_card());
													intent.putExtra(
															"system_no",
															data.getSystem_no());
													intent.putExtra(
															"gradeName",
															gradeName);
													intent.putExtra("name",
															data.getName());
													context.startActivity(intent);
												}

											}

											@Override
											public void denied() {

											}
										});

							}

							@Override
							public void denied() {

							}

						});
 
			}
		});

		holder.tv_card_make.setOnClickListener(new NoDoubleClickListener() {

			@Override
			public void onNoDoubleClick(View v) {

				// Card making gets only the student's id_card and system_no; grade and name are
				// not passed.
				Intent intent = new Intent(context, CardMakeActivity.class);
				intent.putExtra("id_card", data.getId_card());
				intent.putExtra("system_no", data.getSystem_no());
				context.startActivity(intent);

			}
		});

		return convertView;
	}

	/**
	 * Keeps a row's child views so a recycled row skips the findViewById lookups.
	 */
	public class StudentViewHolder {
		public TextView tv_student_name;
		public TextView tv_student_num;
		public TextView tv_student_detail;
		public TextView tv_card_make;
		public TextView tv_barcode;

	}

}
