/*
 * Shows health check results as an expandable two-level list: each group is a header row, and its
 * child rows are counted and bound only while the group is expanded. The expanded flag lives on
 * each HealthResultCateBean in the shared group list. isExpand, getChildrenCount, expandGroup and
 * collapseGroup all read or write that same flag, and the expand and collapse methods set it
 * before notifying so the counts match what is drawn. onBindChildViewHolder picks which parts of a
 * child row to show from the bean's flags, item_type and projectType. It fills tables built at
 * bind time through setFromData with addRow, or through setXFormData. Taps on info icons all go
 * through showDialog, which reuses one dialog fragment, while taps on the xdt image are passed to
 * the XDTImgCheckListener the host sets.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.lorlaro.healtht.common.groupedadapter.holder.BaseViewHolder;
import com.lorlaro.healtht.modules.health.adapter.HealthAITTAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthResultCateBean;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthResultCateChildBean;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthResultChildCateRemoteBean;
import com.lorlaro.healtht.modules.physicaltest.vo.GetHealthResultNewResponse;
import com.lorlaro.healtht.modules.physicaltest.widget.DialogFragmentInHealthResult;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.ImageLoaderUtils;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.gson.reflect.TypeToken;

import io.noties.markwon.Markwon;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HealthRecordExpandableAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Held by reference, not copied, so the expanded flags toggled here change the caller's beans
     * too; a null list makes getGroupCount return 0.
     */
    private ArrayList<HealthResultCateBean> mGroups;
    Context context;
    /**
     * Created on the first showDialog call and then reused for every later tip, with only its
     * title and message replaced.
     */
    DialogFragmentInHealthResult dialogFragmentInHealthResult;
    LayoutInflater inflate;
    /**
     * Built once per adapter; used to render the result text of projectType 2 children as
     * markdown.
     */
    Markwon markwon;


    /**
     * showDialog casts the inherited mContext to AppCompatActivity, so the context passed in must
     * be one for tip dialogs to open.
     */
    public HealthRecordExpandableAdapter(Context context, ArrayList<HealthResultCateBean> groups) {
        super(context);
        this.context=context;
        inflate = LayoutInflater.from(context);
        this.mGroups = groups;
        markwon = Markwon.create(context);
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports zero children, so only its header is laid out; an expanded
        // group whose childCateBeans is null also reports 0.
        return !isExpand(groupPosition) ? 0 :
                mGroups.get(groupPosition).childCateBeans == null ? 0 : mGroups.get(groupPosition).childCateBeans.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_health_cate_layout;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_health_cate_child_layout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        final HealthResultCateBean group = mGroups.get(groupPosition);
        // Reset to GONE first because holders are recycled; only group_type 5 shows the rl_type_5
        // block, and any other type leaves the header blank.
        holder.setVisible(R.id.rl_type_5, View.GONE);
        if (group.group_type==5){
            holder.setVisible(R.id.rl_type_5, View.VISIBLE);
            TextView tv_cate_name = holder.get(R.id.tv_cate_name);
            tv_cate_name.setText(group.getCate_name());
            ImageView iv_title = holder.get(R.id.iv_cate);
            iv_title.setBackgroundResource(group.getCate_res());
            // Both branches set the bold flag, the text colour and the arrow image, so a recycled
            // header never keeps the look of the other state.
            if (group.isExpand){
                tv_cate_name.getPaint().setFakeBoldText(true);
                holder.setTextColor(R.id.tv_cate_name, Color.parseColor("#FF5288F5"));
                holder.setBackgroundRes(R.id.iv_jiantou_result, R.mipmap.image_health_result_jiantou);
            }else {
                tv_cate_name.getPaint().setFakeBoldText(false);
                holder.setTextColor(R.id.tv_cate_name, Color.parseColor("#FF333333"));
                holder.setBackgroundRes(R.id.iv_jiantou_result, R.mipmap.image_health_result_jiantou1);
            }
            if (group.hide_line){
                holder.setVisible(R.id.line, View.GONE);
            }else {
                holder.setVisible(R.id.line, View.VISIBLE);
            }

            // The count is parsed only to decide visibility; the raw string is what gets
            // displayed. Example: "3" gives "3 项重点关注", with just its first character coloured
            // #FFFF6B5A; "12" would colour two characters, since the span length is the raw
            // string's length.
            int unormal_num = StringUtils.parseInt(group.getUnormal_num());
            TextView tv_uNormal = holder.get(R.id.tv_unormal);
            if (unormal_num>0){
                tv_uNormal.setVisibility(View.VISIBLE);
            }else {
                tv_uNormal.setVisibility(View.GONE);
            }
            SpannableString ss = new SpannableString(group.getUnormal_num()+" 项重点关注");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFF6B5A"));
            ss.setSpan(foregroundColorSpan, 0, group.getUnormal_num().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_uNormal.setText(ss);

            // Only values 1 and 2 change tv_jianchajieguo; any other round_type leaves whatever
            // visibility the recycled view already had.
            if (group.round_type==1){
                holder.setVisible(R.id.tv_jianchajieguo, View.VISIBLE);
            }else if(group.round_type==2){
                holder.setVisible(R.id.tv_jianchajieguo, View.GONE);
            }
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Reached only for expanded groups, because getChildrenCount returns 0 for collapsed ones.
        final HealthResultCateChildBean child = mGroups.get(groupPosition).childCateBeans.get(childPosition);

        // viewType 0 builds the two-column table through setFromData, viewType 1 builds the
        // single-list table through setXFormData, and any other case, or show_form false, hides
        // the container.
        if (child.show_form && child.viewType==0){
            holder.setVisible(R.id.view_from, View.VISIBLE);
            setFromData(holder, child);
        }else if (child.show_form && child.viewType==1){
            holder.setVisible(R.id.view_from, View.VISIBLE);
            setXFormData(holder, child);
        } else {
            holder.setVisible(R.id.view_from, View.GONE);
        }

        if (child.show_xdt){
            holder.setVisible(R.id.view_xdt, View.VISIBLE);
        }else {
            holder.setVisible(R.id.view_xdt, View.GONE);
        }
        // show_match_text wins over show_tip_text: match text is drawn at 14sp in #e60000, tip
        // text at 12sp in #ffaeaeae, and with neither flag the view is hidden.
        if (child.show_match_text){
            holder.setVisible(R.id.tv_tip, View.VISIBLE);
            holder.setText(R.id.tv_tip, child.getChild_cate_match());
            holder.setTextColor(R.id.tv_tip, Color.parseColor("#e60000"));
            holder.setTextSize(R.id.tv_tip, 14);
        }else if(child.show_tip_text){
            holder.setVisible(R.id.tv_tip, View.VISIBLE);
            holder.setText(R.id.tv_tip, child.getChild_cate_tips());
            holder.setTextColor(R.id.tv_tip, Color.parseColor("#ffaeaeae"));
            holder.setTextSize(R.id.tv_tip, 12);
        }else {
            holder.setVisible(R.id.tv_tip, View.GONE);
        }
        if (StringUtils.isEmpty(child.getContent())){
            holder.setVisible(R.id.tv_content, View.GONE);
        }else {
            holder.setVisible(R.id.tv_content, View.VISIBLE);
            holder.setText(R.id.tv_content, child.getContent());
        }

        if (child.show_tip_image){
            holder.setVisible(R.id.iv_tip, View.VISIBLE);
        }else {
            holder.setVisible(R.id.iv_tip, View.GONE);
        }
        // These two use INVISIBLE rather than GONE, so the row keeps their space when they are
        // hidden.
        if (child.show_xuxian){
            holder.setVisible(R.id.view_xuxian, View.VISIBLE);
        }else {
            holder.setVisible(R.id.view_xuxian, View.INVISIBLE);
        }
        if (child.showShallow){
            holder.setVisible(R.id.view_jianbian, View.VISIBLE);
        }else {
            holder.setVisible(R.id.view_jianbian, View.INVISIBLE);
        }


        // Puts the result area back to one default before branching on item_type, since the holder
        // may carry an earlier child's state; an item_type other than 3, 4 or 5 leaves both
        // containers hidden.
        holder.setVisible(R.id.ll_no_result, View.GONE);
        holder.setVisible(R.id.ll_result, View.GONE);
        holder.setVisible(R.id.rv_item, View.GONE);
        holder.setVisible(R.id.tv_result, View.VISIBLE);
        if (child.item_type==3){
            holder.setVisible(R.id.ll_no_result, View.GONE);
            holder.setVisible(R.id.ll_result, View.VISIBLE);
            TextView tv_result = holder.get(R.id.tv_result);
            TextView tv_name = holder.get(R.id.tv_cate_name);
            tv_result.setText(child.getChild_cate_result());
            tv_name.setText(child.getChild_cate_name());
            // With show_xdt, fl_xdt_bd is hidden when there is no image URL, but the image load
            // and info text still run. The click forwards only a non-empty URL and calls
            // xdtImgCheckListener without a check, so setXDTImgCheckListener must come first.
            if (child.show_xdt){
                if (StringUtils.isEmpty(child.getXdt_img_url())){
                    holder.setVisible(R.id.fl_xdt_bd, View.GONE);
                }else {
                    holder.setVisible(R.id.fl_xdt_bd, View.VISIBLE);
                }
                TextView tv_info = holder.get(R.id.tv_xdt_info);
                ImageView iv_xdt = holder.get(R.id.iv_xdt);
                tv_info.setText(child.getXdt_result_info());
                ImageLoaderUtils.displayPreviewImageByGlide(mContext, child.getXdt_img_url(), iv_xdt);
                iv_xdt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(child.getXdt_img_url())){
                            xdtImgCheckListener.getXdtImgUrl(child.getXdt_img_url());
                        }
                    }
                });
            }else {
                // projectType 1 parses projectJson with Gson on every bind. Status 2 shows the
                // parsed list vertically in ZNKQArchivesAdapter; status 1 writes "未见异常" into
                // tv_result; any other status writes "--". Both of those hide the nested list.
                if (child.projectType==1){
                    String projectJson = child.getProjectJson();
                    Type type = new TypeToken<List<GetHealthResultNewResponse.
                            DataBean.HealthDataBean.ListBeanX.ListBean>>() {
                    }.getType();
                    List<GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean> listBeans = JsonUtils.buildGson().fromJson(projectJson,type);
                    RecyclerView rv_item = holder.get(R.id.rv_item);
                    if(StringUtils.parseInt(child.getChild_cate_result_status())==2){
                        rv_item.setVisibility(View.VISIBLE);
                        rv_item.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                        rv_item.setAdapter(new ZNKQArchivesAdapter(listBeans,context));
                    }else if(StringUtils.parseInt(child.getChild_cate_result_status())==1){
                        tv_result.setText("未见异常");
                        rv_item.setVisibility(View.GONE);
                    }else {
                        tv_result.setText("--");
                        rv_item.setVisibility(View.GONE);
                    }
                }else if (child.projectType==2){
                    RecyclerView rv_item = holder.get(R.id.rv_item);
                    TextView tv_content = holder.get(R.id.tv_content);
                    tv_content.setVisibility(View.VISIBLE);
                    tv_result.setVisibility(View.GONE);
                    if (StringUtils.isNotEmpty(child.getXdt_img_url())){
                        List<String> imageUrls = Arrays.asList(child.getXdt_img_url().split(","));
                        rv_item.setVisibility(View.VISIBLE);
                        rv_item.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                        rv_item.setAdapter(new HealthAITTAdapter(imageUrls,context));
                    }else {
                        rv_item.setVisibility(View.GONE);
                    }
                    if (StringUtils.isNotEmpty(child.getChild_cate_result())){
                        markwon.setMarkdown(tv_content, child.getChild_cate_result());
                    }else {
                        tv_content.setText("暂无内容");
                    }
                }

            }
            // Runs after every sub-branch above, so the colour holds for the xdt, projectType 1
            // and projectType 2 cases alike: status 2 gives #ffff6b5a, and everything else gives
            // #ffaeaeae.
            if(StringUtils.parseInt(child.getChild_cate_result_status())!=2){
                tv_result.setTextColor(Color.parseColor("#ffaeaeae"));
            }else {
                tv_result.setTextColor(Color.parseColor("#ffff6b5a"));
            }

            // Only round_type 1 or 2 changes the ll_result background; other values leave the
            // recycled view's background as it was.
            if (child.round_type==1){
                holder.setBackgroundRes(R.id.ll_result, R.drawable.gj_bg_radiu_0_white);
            }else if(child.round_type==2){
                holder.setBackgroundRes(R.id.ll_result, R.drawable.gj_bg_radiu_8_white_bottom_with_padding);
            }
        }else if(child.item_type==5){
            holder.setVisible(R.id.ll_no_result, View.GONE);
            holder.setVisible(R.id.ll_result, View.VISIBLE);
            TextView tv_result = holder.get(R.id.tv_result);
            TextView tv_name = holder.get(R.id.tv_cate_name);
            tv_name.setText(child.getChild_cate_name());
            tv_result.setTextColor(Color.parseColor("#FFAEAEAE"));
            // The result and the normal value are joined, and only the result part takes the
            // status colour. Example: result "5.6" with normal value "(3.9-6.1)" shows
            // "5.6(3.9-6.1)" with the first three characters coloured, and the rest stays in the
            // #FFAEAEAE base colour set just above.
            SpannableString ss = new SpannableString(child.getChild_cate_result()+child.getChild_cate_normal_val());
            int grayStatusInt = StringUtils.parseInt(child.getChild_cate_result_status());
            int resultColor = grayStatusInt == 2 ? Color.parseColor("#ffff6b5a") : Color.parseColor("#ffaeaeae");
            ForegroundColorSpan foregroundColorSpan_g = new ForegroundColorSpan(resultColor);
            ss.setSpan(foregroundColorSpan_g, 0, child.getChild_cate_result().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_result.setText(ss);
            if (child.round_type == 1) {
                holder.setBackgroundRes(R.id.ll_result, R.drawable.gj_bg_radiu_0_white);
            } else if (child.round_type == 2) {
                holder.setBackgroundRes(R.id.ll_result, R.drawable.gj_bg_radiu_8_white_bottom_with_padding);
            }
        }else if(child.item_type==4){//没有结果
            // item_type 4 shows only the no-result row, filled with the tips text.
            holder.setVisible(R.id.ll_no_result, View.VISIBLE);
            holder.setVisible(R.id.ll_result, View.GONE);
            holder.setText(R.id.tv_no_result, child.getChild_cate_tips());
        }

        // Set again on every bind, so a recycled holder drops the previous child's listener; the
        // tap opens a dialog only when this child's show_tip_image is true.
        LinearLayout ll_tip = holder.get(R.id.ll_tip);
        ll_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (child.show_tip_image){
                    showDialog(child.getChild_cate_name(), child.getChild_cate_info());
                }
            }
        });
    }

    /**
     * The first call creates the fragment with this title and info and gives it a confirm listener
     * that dismisses it; later calls only update its message. Every call then shows it through
     * DialogHelp on the activity's support fragment manager under the tag "rule".
     */
    public void showDialog(String title, String info){
        if (dialogFragmentInHealthResult==null){
            dialogFragmentInHealthResult = DialogFragmentInHealthResult.newInstance(title, info);
            dialogFragmentInHealthResult.setOnSingleConfirmClickListener(new DialogFragmentInHealthResult.OnSingleConfirmClickListener() {
                @Override
                public void onConfirmClick(String content) {
                    dialogFragmentInHealthResult.dismiss();
                }
            });
        }else {
            dialogFragmentInHealthResult.updateMessage(title, info);
        }
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentInHealthResult,((AppCompatActivity)mContext).getSupportFragmentManager(),"rule");
    }

    //先加表头一行，再按第一组结果逐行填充
    private void setFromData(BaseViewHolder holder, final HealthResultCateChildBean child) {
        // child.getList() is read as two columns: entry 0 gives each row's name and its
        // second-column value, and entry 1 gives the third-column value for the same row index x.
        LinearLayout ll_from = holder.get(R.id.view_from);
        //确保每次重新绑定都是空的
        ll_from.removeAllViews();

        // When the first column entry is null, the table is left empty, since the views were
        // already removed above.
        if (child.getList().get(0)==null){
            return;
        }

        // The column header row is added before any data rows, so it is always the first child of
        // ll_from.
        addRow(child, ll_from);

        if (child.getList().get(0).getList()!=null){
            int result_size = child.getList().get(0).getList().size();
            for (int x = 0;x<result_size;x++){
                // With getUse_xy_new_normal equal to 1, the row at index 1 uses
                // item_health_from_xynew instead. It shows the row's name next to the child's own
                // getAnalysis_val, coloured by the child's getAnalysis_result, not by the
                // per-column values.
                if (x==1 && child.getUse_xy_new_normal()==1){
                    final HealthResultChildCateRemoteBean healthResultChildCateRemoteBean = child.getList().get(0).getList().get(x);
                    View view_result = inflate.inflate(R.layout.item_health_from_xynew , null);
                    TextView tv_1 = view_result.findViewById(R.id.tv_1);
                    TextView tv_2 = view_result.findViewById(R.id.tv_2);
                    ImageView iv_tip1 = view_result.findViewById(R.id.iv_tip1);
                    LinearLayout ll_tip1 = view_result.findViewById(R.id.ll_1);
                    // Each inflated row starts with the tag "0", set to "1" only when its bean has
                    // info; the click listener reads the tag, so tapping a row with no info does
                    // nothing.
                    ll_tip1.setTag("0");
                    View view_line = view_result.findViewById(R.id.line);
                    tv_1.setText(healthResultChildCateRemoteBean.getName());
                    tv_2.setText(child.getAnalysis_val());
                    int parseInt = StringUtils.parseInt(child.getAnalysis_result());
                    int disposeHealthResult = parseInt != 2 ? Color.parseColor("#FF747474") : Color.parseColor("#FFFF6B5A");
                    tv_2.setTextColor(disposeHealthResult);

                    if (StringUtils.isEmpty(healthResultChildCateRemoteBean.getInfo())) {
                        iv_tip1.setVisibility(View.GONE);
                    }else {
                        ll_tip1.setTag("1");
                        iv_tip1.setVisibility(View.VISIBLE);
                    }
                    // The divider is hidden only on the last row. Example: with result_size 4,
                    // rows 0 to 2 keep their line and row 3 has none.
                    if (x==result_size-1){
                        view_line.setVisibility(View.GONE);
                    }else {
                        view_line.setVisibility(View.VISIBLE);
                    }
                    ll_tip1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtils.parseInt((String)v.getTag())==1){
                                showDialog(healthResultChildCateRemoteBean.getName(), healthResultChildCateRemoteBean.getInfo());
                            }
                        }
                    });
                    ll_from.addView(view_result, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }else {
                    // The bean is final so the row's click listener below opens the dialog with
                    // this row's own name and info.
                    final HealthResultChildCateRemoteBean healthResultChildCateRemoteBean = child.getList().get(0).getList().get(x);
                    View view_result = inflate.inflate(R.layout.item_health_from , null);
                    TextView tv_1 = view_result.findViewById(R.id.tv_1);
                    TextView tv_2 = view_result.findViewById(R.id.tv_2);
                    TextView tv_3 = view_result.findViewById(R.id.tv_3);
                    ImageView iv_tip1 = view_result.findViewById(R.id.iv_tip1);
                    LinearLayout ll_tip1 = view_result.findViewById(R.id.ll_1);
                    ll_tip1.setTag("0");
                    View view_line = view_result.findViewById(R.id.line);
                    tv_1.setText(healthResultChildCateRemoteBean.getName());
                    tv_2.setText(healthResultChildCateRemoteBean.getVal());
                    // The third column is filled only when the second column's list has an element
                    // at x; when that list is shorter, tv_3 keeps its inflated default text and
                    // colour.
                    if (child.getList().get(1).getList()!=null && x < child.getList().get(1).getList().size()){
                        tv_3.setText(child.getList().get(1).getList().get(x).getVal());
                        int parseInt = StringUtils.parseInt(child.getList().get(1).getList().get(x).getAnalysis_result());
                        int disposeHealthResult = parseInt != 2 ? Color.parseColor("#FF747474") : Color.parseColor("#FFFF6B5A");
                        tv_3.setTextColor(disposeHealthResult);
                    }
                    // Analysis result 2 colours the value #FFFF6B5A; any other parsed value gives
                    // #FF747474.
                    int parseInt = StringUtils.parseInt(healthResultChildCateRemoteBean.getAnalysis_result());
                    int disposeHealthResult = parseInt != 2 ? Color.parseColor("#FF747474") : Color.parseColor("#FFFF6B5A");
                    tv_2.setTextColor(disposeHealthResult);
                    if (StringUtils.isEmpty(healthResultChildCateRemoteBean.getInfo())) {
                        iv_tip1.setVisibility(View.GONE);
                    }else {
                        ll_tip1.setTag("1");
                        iv_tip1.setVisibility(View.VISIBLE);
                    }
                    if (x==result_size-1){
                        view_line.setVisibility(View.GONE);
                    }else {
                        view_line.setVisibility(View.VISIBLE);
                    }
                    ll_tip1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtils.parseInt((String)v.getTag())==1){
                                showDialog(healthResultChildCateRemoteBean.getName(), healthResultChildCateRemoteBean.getInfo());
                            }
                        }
                    });
                    ll_from.addView(view_result, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }


    /**
     * Draws one row per entry of child.getList() itself, each with a name and a value and no
     * header row, unlike the two-column table of setFromData.
     */
    private void setXFormData(BaseViewHolder holder, final HealthResultCateChildBean child) {
        LinearLayout ll_from = holder.get(R.id.view_from);
        //确保每次重新绑定都是空的
        ll_from.removeAllViews();

        if (child.getList().get(0)==null){
            return;
        }

        // The size comes from the outer list, so the last entry in that list is the row with its
        // divider hidden.
        int result_size = child.getList().size();
        if (child.getList()!=null){
            for (int x = 0;x<result_size;x++){
                final GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean healthResultChildCateRemoteBean = child.getList().get(x);
                View view_result = inflate.inflate(R.layout.item_health_from_x , null);
                TextView tv_1 = view_result.findViewById(R.id.tv_1);
                TextView tv_2 = view_result.findViewById(R.id.tv_2);
                ImageView iv_tip1 = view_result.findViewById(R.id.iv_tip1);
                LinearLayout ll_tip1 = view_result.findViewById(R.id.ll_1);
                ll_tip1.setTag("0");
                View view_line = view_result.findViewById(R.id.line);
                tv_1.setText(healthResultChildCateRemoteBean.getName());
                // An empty value is shown as "-" so the row never looks blank.
                if (StringUtils.isEmpty(healthResultChildCateRemoteBean.getVal())){
                    tv_2.setText("-");
                }else {
                    tv_2.setText(healthResultChildCateRemoteBean.getVal());
                }
                int disposeHealthResult;
                int parseInt = StringUtils.parseInt(healthResultChildCateRemoteBean.getAnalysis_result());
                disposeHealthResult = parseInt != 2 ? Color.parseColor("#FF747474") : Color.parseColor("#FFFF6B5A");
                tv_2.setTextColor(disposeHealthResult);
                if (StringUtils.isEmpty(healthResultChildCateRemoteBean.getInfo())) {
                    iv_tip1.setVisibility(View.GONE);
                }else {
                    ll_tip1.setTag("1");
                    iv_tip1.setVisibility(View.VISIBLE);
                }
                if (x==result_size-1){
                    view_line.setVisibility(View.GONE);
                }else {
                    view_line.setVisibility(View.VISIBLE);
                }
                ll_tip1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.parseInt((String)v.getTag())==1){
                            showDialog(healthResultChildCateRemoteBean.getName(), healthResultChildCateRemoteBean.getInfo());
                        }
                    }
                });
                ll_from.addView(view_result, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }



    /**
     * Builds the header row from the same item_health_from layout as the data rows: the names of
     * list entries 0 and 1 go into tv_2 and tv_3, and tv_1 keeps its inflated default. The list
     * needs at least two entries.
     */
    private void addRow(final HealthResultCateChildBean child, LinearLayout ll_from) {
        View view_result = inflate.inflate(R.layout.item_health_from , null);
        TextView tv_2 = view_result.findViewById(R.id.tv_2);
        TextView tv_3 = view_result.findViewById(R.id.tv_3);
        ImageView iv_tip2 = view_result.findViewById(R.id.iv_tip2);
        ImageView iv_tip3 = view_result.findViewById(R.id.iv_tip3);
        LinearLayout ll_tip2 = view_result.findViewById(R.id.ll_2);
        // Same tag scheme as the data rows: "1" only when that column entry has info, which the
        // click listeners below check before opening a dialog.
        ll_tip2.setTag("0");
        LinearLayout ll_tip3 = view_result.findViewById(R.id.ll_3);
        ll_tip3.setTag("0");
        view_result.findViewById(R.id.line);
        tv_2.setText(child.getList().get(0).getName());
        tv_3.setText(child.getList().get(1).getName());
        if (StringUtils.isEmpty(child.getList().get(0).getInfo())){
            iv_tip2.setVisibility(View.GONE);
        }else {
            ll_tip2.setTag("1");
            iv_tip2.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(child.getList().get(1).getInfo())){
            iv_tip3.setVisibility(View.GONE);
        }else {
            ll_tip3.setTag("1");
            iv_tip3.setVisibility(View.VISIBLE);
        }
        ll_tip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.parseInt((String)v.getTag())==1){
                    showDialog(child.getList().get(0).getName(), child.getList().get(0).getInfo());
                }
            }
        });
        ll_tip3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.parseInt((String)v.getTag())==1){
                    showDialog(child.getList().get(1).getName(), child.getList().get(1).getInfo());
                }
            }
        });
        ll_from.addView(view_result, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Host callback for taps on the xdt image; it receives only non-empty URLs.
     */
    private XDTImgCheckListener xdtImgCheckListener;
    public interface XDTImgCheckListener{
        void getXdtImgUrl(String url);
    }
    public void setXDTImgCheckListener(XDTImgCheckListener listenerX){
        this.xdtImgCheckListener=listenerX;
    }

    /**
     * This same flag decides whether getChildrenCount returns the group's children or 0.
     */
    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, true);
    }

    /**
     * The flag is set before notifying, so getChildrenCount already reports the children when the
     * change is processed. animate true uses notifyChildrenInserted, and false falls back to
     * notifyDataChanged.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, true);
    }

    /**
     * The flag is cleared first so the child count drops to 0 before notifyChildrenRemoved or
     * notifyDataChanged runs.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        mGroups.get(groupPosition).setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}
