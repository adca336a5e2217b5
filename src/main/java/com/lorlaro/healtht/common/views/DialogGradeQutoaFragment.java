/*
 * Shows a dialog of up to three tiers of tags: picking a tag in one tier fills the next tier from
 * that tag's tags list, and the confirm button posts the chosen path, with the grade string, on
 * the event bus. newInstance packs the list and grade into the arguments. initData reads them
 * back; initView uses isSelected flags already set on the beans to restore an earlier choice and
 * builds the adapters; initEvent wires the three select listeners and the confirm click. All of
 * these share the type/name fields, the three lists and the three adapters, and picking a tag
 * always clears its siblings' flags first.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.TagFlow.FlowLayout1;
import com.lorlaro.healtht.common.views.TagFlow.TagAdapter;
import com.lorlaro.healtht.common.views.TagFlow.TagFlowLayout;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.ItemSelectedQutoaFinishEvent;
import com.lorlaro.healtht.modules.main.bean.GradeSelectedLabelBean;
import com.lorlaro.healtht.modules.main.bean.LabelBeanNew;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Has to be shown as a dialog, because onCreateView dereferences getDialog() to style its window.
 */
public class DialogGradeQutoaFragment extends BaseFragment {

    /**
     * Set from the host activity in initData, and every tag adapter's getView inflates through it,
     * so no tag can be rendered before initData has run.
     */
    private LayoutInflater mInflater;

    /**
     * Tier-one beans come from the "data" argument. The tier-two and tier-three lists are the very
     * tags lists of the bean chosen one tier up, so setting isSelected on them changes beans
     * nested inside labelBeanNews1.
     */
    private List<LabelBeanNew> labelBeanNews1;
    private List<LabelBeanNew> labelBeanNews2;
    private List<LabelBeanNew> labelBeanNews3;

    @BindView(R.id.tf_archive_type1)TagFlowLayout tf_archive_type1;//一级标签
    @BindView(R.id.tf_archive_type2)TagFlowLayout tf_archive_type2;//二级标签
    @BindView(R.id.tf_archive_type3)TagFlowLayout tf_archive_type3;//三级标签

    @BindView(R.id.tv_title1)TextView tv_title1;//一级标签
    @BindView(R.id.tv_title2)TextView tv_title2;//二级标签
    @BindView(R.id.tv_title3)TextView tv_title3;//三级标签
    @BindView(R.id.tv_qutoa_sure)TextView tv_qutoa_sure;//确认按钮

    /**
     * Each adapter is rebuilt whenever its tier's list object is replaced. notifyDataChanged on it
     * re-runs getView, so the checked or unchecked styling follows the current isSelected flags.
     */
    private TagAdapter mType1Adapter;
    private TagAdapter mType2Adapter;
    private TagAdapter mType3Adapter;

    /**
     * Holds the chosen id per tier, where "0" means nothing is chosen at that level. The name
     * fields use "" for the same case, and the confirm handler tests the names, not the ids, to
     * decide which tiers to report.
     */
    private String type1 = "0";
    private String type2 = "0";
    private String type3 = "0";
    private String type1Name = "";
    private String type2Name = "";
    private String type3Name = "";

    /**
     * Not read or changed here; it is handed back as is inside ItemSelectedQutoaFinishEvent.
     */
    private String grade;//传递回来的表示标签的唯一标识

    /**
     * The (Serializable) cast throws ClassCastException if the caller's List implementation is not
     * Serializable.
     */
    public static DialogGradeQutoaFragment newInstance(List<LabelBeanNew> labelBeanNews, String grade) {
        Bundle args = new Bundle();
        args.putSerializable("data",(Serializable) labelBeanNews);
        args.putString("grade", grade);
        DialogGradeQutoaFragment fragment = new DialogGradeQutoaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fully transparent background removes the default dialog frame, so only the layout's
        // own drawing shows. The decor padding below then leaves a space_15 gap on the left and
        // right of a full-width window.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding((int)getResources().getDimension(R.dimen.space_15), 0, (int)getResources().getDimension(R.dimen.space_15), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Height is fixed at 400dp converted to pixels, whatever number of tiers ends up visible.
        lp.height = DisplayUtil.dp2px(getContext(),400);
        window.setAttributes(lp);
        // Only the window is styled here; the content view is whatever the superclass returns.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void initEvent() {
        tv_qutoa_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only tiers whose name is non-empty are reported. Example: names "A" and "B" with
                // tier three empty give labelNameString "A->B" and the bean gets type1 and type2,
                // while setType3 is never called.
                GradeSelectedLabelBean bean = new GradeSelectedLabelBean();
                StringBuffer buffer = new StringBuffer();
                if(!StringUtils.isEmpty(type1Name)){
                    buffer.append(type1Name);
                    bean.setType1(type1);
                }

                if(!StringUtils.isEmpty(type2Name)){
                    buffer.append("->").append(type2Name);
                    bean.setType2(type2);
                }

                if(!StringUtils.isEmpty(type3Name)){
                    buffer.append("->").append(type3Name);
                    bean.setType3(type3);
                }
                bean.setLabelNameString(buffer.toString());
                BusProvider.getBusInstance().post(new ItemSelectedQutoaFinishEvent(bean,grade));//返回时需要带回去的对象和标识
                // The dialog is dismissed right after posting; nothing here waits for a
                // subscriber.
                DialogGradeQutoaFragment.this.dismiss();
            }
        });

        //标签一级
        tf_archive_type1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                if(labelBeanNews1.get(position).isSelected){//如果已经被选中了，那么再次点选表示取消该项,在这里表示将二三级标签全部清除了
                    type1 = "0";
                    type1Name = "";
                    labelBeanNews1.get(position).isSelected = false;
                    mType1Adapter.notifyDataChanged();
                    // Because picking a tier-one tag always clears the other tier-one flags first,
                    // this scan finds none left after a single selection. Tiers two and three are
                    // then reset and hidden, while their beans keep their isSelected flags until a
                    // tier-one tag is picked again.
                    boolean allNoSelected = true;
                    for(LabelBeanNew lbn : labelBeanNews1){
                        if(lbn.isSelected){
                           allNoSelected = false;
                            break;
                        }
                    }
                    if(allNoSelected){
                        type2 = "0";
                        type2Name = "";
                        type3 = "0";
                        type3Name = "";
                        tf_archive_type2.setVisibility(View.GONE);
                        tv_title2.setVisibility(View.GONE);
                        tf_archive_type3.setVisibility(View.GONE);
                        tv_title3.setVisibility(View.GONE);
                    }

                    // Returns early so the selection code below does not re-select the tag that
                    // was just cleared.
                    return;
                }

                //否则就是选中的
                for(LabelBeanNew lb : labelBeanNews1){
                    lb.isSelected = false;
                }
                labelBeanNews1.get(position).isSelected = true;
                // Redraws tier one so only the newly picked tag shows the checked style.
                mType1Adapter.notifyDataChanged();
                type1 = labelBeanNews1.get(position).id;
                type1Name = labelBeanNews1.get(position).name;
                // Every new tier-one pick resets the lower tiers' ids and names, because the lower
                // adapters are rebuilt below with all flags cleared.
                type2 = "0";
                type2Name = "";
                type3 = "0";
                type3Name = "";
                //根据选中的情况对二级三级标签做相应的显示隐藏操作
                if(labelBeanNews1.get(position).isAll){
                    tf_archive_type2.setVisibility(View.GONE);
                    tv_title2.setVisibility(View.GONE);
                    tf_archive_type3.setVisibility(View.GONE);
                    tv_title3.setVisibility(View.GONE);
                }else if(labelBeanNews1.get(position).tags != null && labelBeanNews1.get(position).tags.size() >0){
                    //处理二级标签
                    labelBeanNews2 = labelBeanNews1.get(position).tags;

                    //将选中状态全部去掉
                    for(LabelBeanNew lb : labelBeanNews2){
                        lb.isSelected = false;
                    }

                    // A fresh adapter is needed because labelBeanNews2 now points at a different
                    // list. Tier three is hidden because nothing in tier two is chosen yet.
                    mType2Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews2) {
                        @Override
                        public View getView(FlowLayout1 parent, int position, LabelBeanNew labelBeanNew) {
                            View view = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type2, false);
                            LinearLayout ll = view.findViewById(R.id.item_ll_grow_up_bg);
                            TextView tv = view.findViewById(R.id.item_tv_label);
                            // Short names get a fixed width before the text is set; see
                            // setTagViewPadding.
                            setTagViewPadding(tv,labelBeanNew.name.length());
                            tv.setText(labelBeanNew.name);
                            if(labelBeanNew.isSelected){
                                // A selected tag gets the checked border and white text, and every
                                // other tag gets the unchecked border and blue_grow_deep text; the
                                // other tiers' adapters use the same rule.
                                ll.setBackground(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.border_item_checked));
                                tv.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.white));
                            }else {
                                ll.setBackground(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.border_item_no_checked));
                                tv.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.blue_grow_deep));
                            }
                            return view;
                        }
                    };
                    tf_archive_type2.setAdapter(mType2Adapter);
                    tf_archive_type2.setVisibility(View.VISIBLE);
                    tv_title2.setVisibility(View.VISIBLE);
                    tf_archive_type3.setVisibility(View.GONE);
                    tv_title3.setVisibility(View.GONE);
                }else {
                    // A chosen tag with no children makes tier one the deepest level, so both
                    // lower tiers are hidden.
                    tf_archive_type2.setVisibility(View.GONE);
                    tv_title2.setVisibility(View.GONE);
                    tf_archive_type3.setVisibility(View.GONE);
                    tv_title3.setVisibility(View.GONE);
                }
            }
        });

        //标签二级
        tf_archive_type2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                // Tier two follows the same toggle rule as tier one, but clearing it only affects
                // tier three.
                if(labelBeanNews2.get(position).isSelected){//如果已经被选中了，那么再次点选表示取消该项
                    type2 = "0";
                    type2Name = "";
                    labelBeanNews2.get(position).isSelected = false;
                    mType2Adapter.notifyDataChanged();
                    boolean allNoSelected = true;
                    for(LabelBeanNew lbn : labelBeanNews2){
                        if(lbn.isSelected){
                            allNoSelected = false;
                            break;
                        }
                    }
                    // Once no tier-two tag is flagged, the tier-three choice is cleared and its
                    // view hidden.
                    if(allNoSelected){
                        type3 = "0";
                        type3Name = "";
                        tf_archive_type3.setVisibility(View.GONE);
                        tv_title3.setVisibility(View.GONE);
                    }
                    return;
                }

                //否则就是选中的
                for(LabelBeanNew lb : labelBeanNews2){
                    lb.isSelected = false;
                }
                labelBeanNews2.get(position).isSelected = true;
                mType2Adapter.notifyDataChanged();
                type2 = labelBeanNews2.get(position).id;
                type2Name = labelBeanNews2.get(position).name;
                // A new tier-two pick always drops the tier-three choice, because tier three is
                // rebuilt below with cleared flags or hidden.
                type3 = "0";
                type3Name = "";
                // As in tier one, isAll hides the next tier even if the tag has children.
                if(labelBeanNews2.get(position).isAll){
                    tf_archive_type3.setVisibility(View.GONE);
                    tv_title3.setVisibility(View.GONE);
                }else if(labelBeanNews2.get(position).tags != null && labelBeanNews2.get(position).tags.size() >0){
                    //处理三级标签
                    labelBeanNews3 = labelBeanNews2.get(position).tags;
                    //将选中状态全部去掉
                    for(LabelBeanNew lb : labelBeanNews3){
                        lb.isSelected = false;
                    }
                    // Rebuilt for the newly picked tier-two tag's children; tier three has no
                    // listener that opens a further tier.
                    mType3Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews3) {
                        @Override
                        public View getView(FlowLayout1 parent, int position, LabelBeanNew labelBeanNew) {
                            View view = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type3, false);
                            LinearLayout ll = view.findViewById(R.id.item_ll_grow_up_bg);
                            TextView tv = view.findViewById(R.id.item_tv_label);
                            setTagViewPadding(tv,labelBeanNew.name.length());
                            tv.setText(labelBeanNew.name);
                            if(labelBeanNew.isSelected){
                                ll.setBackground(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.border_item_checked));
                                tv.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.white));
                            }else {
                                ll.setBackground(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.border_item_no_checked));
                                tv.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.blue_grow_deep));
                            }
                            return view;
                        }
                    };
                    tf_archive_type3.setAdapter(mType3Adapter);
                    tf_archive_type3.setVisibility(View.VISIBLE);
                    tv_title3.setVisibility(View.VISIBLE);
                } else {
                    tf_archive_type3.setVisibility(View.GONE);
                    tv_title3.setVisibility(View.GONE);
                }
            }
        });

        //标签三级
        tf_archive_type3.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                // Tier three only toggles. A new pick clears its siblings and records the id and
                // name, and a repeat tap on the same tag resets them to "0" and "".
                if(!labelBeanNews3.get(position).isSelected){
                    for(LabelBeanNew lb : labelBeanNews3){
                        lb.isSelected = false;
                    }
                    labelBeanNews3.get(position).isSelected = true;
                    mType3Adapter.notifyDataChanged();
                    type3 = labelBeanNews3.get(position).id;
                    type3Name = labelBeanNews3.get(position).name;
                }else {
                    type3 = "0";
                    type3Name = "";
                    labelBeanNews3.get(position).isSelected = false;
                    mType3Adapter.notifyDataChanged();
                }
            }
        });
    }

    @Override
    public void initData() {
        mInflater = LayoutInflater.from(getLifecycleActivity());
        // getArguments() is dereferenced directly, so the fragment has to be created through
        // newInstance. A null "data" list leads initView to hide all tiers.
        labelBeanNews1 = (List<LabelBeanNew>) getArguments().getSerializable("data");
        grade = getArguments().getString("grade");
        // Ids are reset to "0" and the names keep their initial "", so initView starts from a
        // blank choice before reading the flags.
        type1 = "0";
        type2 = "0";
        type3 = "0";
    }

    @Override
    public void initView() {
        // Restores an earlier choice from isSelected flags on the beans. Example: tier-one bean A
        // flagged, with child B flagged, gives type1 and type1Name from A, type2 and type2Name
        // from B, labelBeanNews2 = A.tags and labelBeanNews3 = B.tags.
        if(labelBeanNews1 !=null && labelBeanNews1.size() > 0){
            for(int i=0;i<labelBeanNews1.size();i++){
                // The tier-one and tier-two loops do not break, so when several beans are flagged
                // the last one in list order decides; the tier-three loop stops at the first
                // flagged bean.
                if(labelBeanNews1.get(i).isSelected){
                    type1 = labelBeanNews1.get(i).id;
                    type1Name = labelBeanNews1.get(i).name;
                    if(labelBeanNews1.get(i).tags != null && labelBeanNews1.get(i).tags.size() >0){
                        labelBeanNews2 = labelBeanNews1.get(i).tags;
                        for(int j=0;j<labelBeanNews2.size();j++){
                            if(labelBeanNews2.get(j).isSelected){
                                type2 = labelBeanNews2.get(j).id;
                                type2Name = labelBeanNews2.get(j).name;
                                if(labelBeanNews2.get(j).tags != null && labelBeanNews2.get(j).tags.size() >0){
                                    labelBeanNews3 = labelBeanNews2.get(j).tags;
                                    for(int k=0;k<labelBeanNews3.size();k++){
                                        if(labelBeanNews3.get(k).isSelected){
                                            type3 = labelBeanNews3.get(k).id;
                                            type3Name = labelBeanNews3.get(k).name;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Tier one is always rebuilt here and shown with whatever flags the beans already
            // carry.
            mType1Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews1) {
                @Override
                public View getView(FlowLayout1 parent, int position, LabelBeanNew labelBeanNew) {
                    View view = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type1, false);
                    LinearLayout ll = view.findViewById(R.id.item_ll_grow_up_bg);
                    TextView tv = view.findViewById(R.id.item_tv_label);
                    setTagViewPadding(tv,labelBeanNew.name.length());
                    tv.setText(labelBeanNew.name);
                    if(labelBeanNew.isSelected){
                        ll.setBackground(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.border_item_checked));
                        tv.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.white));
                    }else {
                        ll.setBackground(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.border_item_no_checked));
                        tv.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.blue_grow_deep));
                    }
                    return view;
                }
            };
            tf_archive_type1.setAdapter(mType1Adapter);
            tf_archive_type1.setVisibility(View.VISIBLE);
            tv_title1.setVisibility(View.VISIBLE);

            // Tier two is shown whenever a flagged tier-one bean has children, even if none of
            // those children is flagged, and isAll is not checked on this path. Tier three
            // likewise needs a flagged tier-two bean with children.
            if(labelBeanNews2 !=null){
                mType2Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews2) {
                    @Override
                    public View getView(FlowLayout1 parent, int position, LabelBeanNew labelBeanNew) {
                        View view = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type2, false);
                        LinearLayout ll = view.findViewById(R.id.item_ll_grow_up_bg);
                        TextView tv = view.findViewById(R.id.item_tv_label);
                        setTagViewPadding(tv,labelBeanNew.name.length());
                        tv.setText(labelBeanNew.name);
                        if(labelBeanNew.isSelected){
                            ll.setBackground(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.border_item_checked));
                            tv.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.white));
                        }else {
                            ll.setBackground(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.border_item_no_checked));
                            tv.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.blue_grow_deep));
                        }
                        return view;
                    }
                };
                tf_archive_type2.setAdapter(mType2Adapter);
                tf_archive_type2.setVisibility(View.VISIBLE);
                tv_title2.setVisibility(View.VISIBLE);
            }else {
                tf_archive_type2.setVisibility(View.GONE);
                tv_title2.setVisibility(View.GONE);
            }

            if(labelBeanNews3 !=null){
                mType3Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews3) {
                    @Override
                    public View getView(FlowLayout1 parent, int position, LabelBeanNew labelBeanNew) {
                        View view = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type3, false);
                        LinearLayout ll = view.findViewById(R.id.item_ll_grow_up_bg);
                        TextView tv = view.findViewById(R.id.item_tv_label);
                        setTagViewPadding(tv,labelBeanNew.name.length());
                        tv.setText(labelBeanNew.name);
                        if(labelBeanNew.isSelected){
                            ll.setBackground(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.border_item_checked));
                            tv.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.white));
                        }else {
                            ll.setBackground(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.border_item_no_checked));
                            tv.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.blue_grow_deep));
                        }
                        return view;
                    }
                };
                tf_archive_type3.setAdapter(mType3Adapter);
                tf_archive_type3.setVisibility(View.VISIBLE);
                tv_title3.setVisibility(View.VISIBLE);
            }else {
                tf_archive_type3.setVisibility(View.GONE);
                tv_title3.setVisibility(View.GONE);
            }
        }else {
            // A null or empty list hides all three tiers and their titles; pressing confirm then
            // posts an empty name string.
            tf_archive_type1.setVisibility(View.GONE);
            tv_title1.setVisibility(View.GONE);
            tf_archive_type2.setVisibility(View.GONE);
            tv_title2.setVisibility(View.GONE);
            tf_archive_type3.setVisibility(View.GONE);
            tv_title3.setVisibility(View.GONE);
        }
    }

    /**
     * Sets a width, not padding: names of up to four characters get a fixed 75dp width, so short
     * tags share one width, while longer names keep the width from the item layout. The
     * LayoutParams are edited in place before the view is attached, so the change takes effect at
     * the first layout.
     */
    public void setTagViewPadding(TextView textView,int length){
         if(length <= 4){
             ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
             layoutParams.width = DisplayUtil.dp2px(getContext(),75f);
         }
    }


    @Override
    public int getLayoutId() {
        // Layout resource handed to the base class; each @BindView id above is looked up in it.
        return R.layout.fragment_dialog_grade_qutoa;
    }

}
