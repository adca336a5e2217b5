/*
 * Final screen showing the name and run count from a JizhuxunlianDetailBean passed in. Its only
 * control is a back image that finishes the activity.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.main.bean.JizhuxunlianDetailBean;
import com.lorlaro.healtht.utils.DisplayUtil;

public class JizhuXunlianEndActivity extends BaseActivity {


    @BindView(R.id.view_status)
    View view_status;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    JizhuxunlianDetailBean detailBean;

    @Override
    protected void initContentView() {
        setContentView(R.layout.fragment_jizhu_xunlian_end);
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(v-> finish());
    }

    @Override
    public void initData() {
        // Expects a Bundle extra named "bundle" holding a JizhuxunlianDetailBean under "data"; a
        // missing bundle or another type makes this line throw.
        detailBean= (JizhuxunlianDetailBean) getIntent()
                .getBundleExtra("bundle").getSerializable("data");



    }

    @Override
    public void initView() {
        super.initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

            view_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            view_status.setVisibility(View.GONE);
        }
        // Uses detailBean set in initData, so initData must run before initView.
        tv_name.setText(detailBean.getName());
        // train_num is shown as the bean holds it, e.g. "4" gives run 4 in the message.
        tv_num.setText("成功完成第"+detailBean.getTrain_num()+"次训练");
    }
}
