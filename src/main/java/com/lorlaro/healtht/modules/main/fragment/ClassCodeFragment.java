/*
 * Shows the name, a QR code and a code text for the room that the hosting ClassCodeActivity
 * currently has selected. initData pulls both the room data and the selected index from that
 * activity, so this fragment works only when attached to a ClassCodeActivity.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.activity.ClassCodeActivity;
import com.lorlaro.healtht.modules.main.bean.ClassCodeBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.EncodingUtils;

import java.util.List;

public class ClassCodeFragment extends MyBaseFragment {

    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    protected int getViewId() {
        return R.layout.fragment_class_code;
    }

    @Override
    public void initData() {
        // Throws ClassCastException if the hosting activity is not a ClassCodeActivity.
        ClassCodeActivity activity = (ClassCodeActivity) getLifecycleActivity();
        ClassCodeBean classCodeBean = activity.getClassCodeBean();
        if (classCodeBean != null && classCodeBean.getData() != null) {
            List<ClassCodeBean.DataBean.RoomInfoBean> roomList = classCodeBean.getData().getRoom_info();
            // The selected index is used unchecked, so it must lie between 0 and size minus 1 of
            // the room list.
            if (roomList != null && roomList.size() > 0) {
                tvClassName.setText(roomList.get(activity.getCurrentSelectRoom()).getName());
                // The QR content is the room's unique number, drawn 240 dp square and converted to
                // pixels for the screen density.
                Bitmap qrCodeBitmap = EncodingUtils.createQRCode(roomList.get(activity.getCurrentSelectRoom()).getUnique_number(),
                        DisplayUtil.dp2px(getLifecycleActivity(), 240.0F),
                        DisplayUtil.dp2px(getLifecycleActivity(), 240.0F),
                        null);
                ivCode.setImageBitmap(qrCodeBitmap);
                // Name and code string are joined with no separator. For example, name "A" and
                // code "123" give "A123".
                tvCode.setText(roomList.get(activity.getCurrentSelectRoom()).getName() + roomList.get(activity.getCurrentSelectRoom()).getUnique_number_str());
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {

    }
}
