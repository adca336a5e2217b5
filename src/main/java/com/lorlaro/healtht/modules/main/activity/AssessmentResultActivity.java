/*
 * Shows an assessment result. initData reads the score, record id and a JSON list of risk items
 * from the launching Intent's "bundle" extra; initView shows the score and item count and fills
 * the list; initEvent wires the back and follow-up buttons. The follow-up button forwards the
 * record id and the raw JSON string, not the parsed list, to
 * AssessmentVideoGuideViewPagerActivity. initView needs badResults from initData, so initData must
 * run first.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.main.adapter.AssessmentBadResultAdapter;
import com.lorlaro.healtht.modules.main.bean.AssessmentBadResult;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 脊柱健康评估结果：得分、风险项列表；有风险时可进入康复视频指导
 */
public class AssessmentResultActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_fengxian_num)
    TextView tv_fengxian_num;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_kangfu)
    TextView tv_kangfu;

    /**
     * 服务器返回的风险项，JSON数组字符串
     */
    String disease_info;
    int result;
    int record_id;
    List<AssessmentBadResult> badResults;
    AssessmentBadResultAdapter adapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_assessment_result);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        super.initData();
        // getBundleExtra returns null when the Intent has no "bundle" extra, and the next call
        // would then throw NullPointerException. Missing int keys read as 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        disease_info = (String) bundle.getSerializable("disease_info");
        result = bundle.getInt("result");
        record_id = bundle.getInt("record_id");
        badResults = parseDiseaseInfo(disease_info);
    }

    /**
     * disease_info为空时没有风险项
     */
    private static List<AssessmentBadResult> parseDiseaseInfo(String disease_info) {
        if (StringUtils.isEmpty(disease_info)) {
            return new ArrayList<>();
        }
        // Malformed JSON makes fromJson throw rather than return an empty list. A literal "null"
        // yields null, which the next line turns into an empty list.
        List<AssessmentBadResult> list = CommonUtils.getGson().fromJson(disease_info, new TypeToken<List<AssessmentBadResult>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    protected void initView() {
        super.initView();
        // String.valueOf matters here: setText with a plain int would look it up as a string
        // resource id, so a score such as 85 would not display as text.
        tv_result.setText(String.valueOf(result));
        // Two parsed items give 风险：2项, and "[]" gives 风险：0项.
        tv_fengxian_num.setText("风险：" + badResults.size() + "项");
        adapter = new AssessmentBadResultAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.addAll(badResults);
        //没有风险项时不需要康复
        tv_kangfu.setVisibility(badResults.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_kangfu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the same key names that initData reads here.
                bundle.putInt("record_id", record_id);
                bundle.putSerializable("disease_info", disease_info);
                toActivity(AssessmentVideoGuideViewPagerActivity.class, bundle);
            }
        });
    }
}
