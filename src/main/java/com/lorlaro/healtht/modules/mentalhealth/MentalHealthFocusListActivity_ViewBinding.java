/*
 * Binds the views of MentalHealthFocusListActivity into its fields: three count labels, a search
 * box and button, two filter selectors, an assign row, a SmartRefreshLayout around a RecyclerView,
 * no-data and progress panels, and a total label. Every lookup is a required, type-checked Butter
 * Knife lookup, so a missing or wrongly typed view fails while binding. No listeners are wired
 * here, so refresh, search, filter and assign behaviour has to be set up by the activity itself.
 * unbind nulls each field and throws if it is called again.
 */
package com.lorlaro.healtht.modules.mentalhealth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MentalHealthFocusListActivity_ViewBinding implements Unbinder{
  private MentalHealthFocusListActivity target;

  public MentalHealthFocusListActivity_ViewBinding(MentalHealthFocusListActivity target) {
    // Searches from the window's decor view, which covers all of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MentalHealthFocusListActivity_ViewBinding(MentalHealthFocusListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolBar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Three separate count labels are bound for focus, interview and fudao numbers; tvTotal
    // further down is a fourth, independent label.
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    target.tvInterviewNum = Utils.findRequiredViewAsType(source, R.id.tv_interview_num, "field 'tvInterviewNum'", TextView.class);
    target.tvFudaoNum = Utils.findRequiredViewAsType(source, R.id.tv_fudao_num, "field 'tvFudaoNum'", TextView.class);
    // The search input and its trigger are bound separately; pressing the button does nothing
    // unless the activity adds a listener.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Each filter is bound as a container, a label and an icon, so the activity can change the
    // text and the icon of each filter separately.
    target.llFilterGrade = Utils.findRequiredViewAsType(source, R.id.ll_filter_grade, "field 'llFilterGrade'", LinearLayout.class);
    target.tvFilterGrade = Utils.findRequiredViewAsType(source, R.id.tv_filter_grade, "field 'tvFilterGrade'", TextView.class);
    target.ivFilterGrade = Utils.findRequiredViewAsType(source, R.id.iv_filter_grade, "field 'ivFilterGrade'", ImageView.class);
    target.llFilterTeacher = Utils.findRequiredViewAsType(source, R.id.ll_filter_teacher, "field 'llFilterTeacher'", LinearLayout.class);
    target.tvFilterTeacher = Utils.findRequiredViewAsType(source, R.id.tv_filter_teacher, "field 'tvFilterTeacher'", TextView.class);
    target.ivFilterTeacher = Utils.findRequiredViewAsType(source, R.id.iv_filter_teacher, "field 'ivFilterTeacher'", ImageView.class);
    target.llAssign = Utils.findRequiredViewAsType(source, R.id.ll_assign, "field 'llAssign'", LinearLayout.class);
    // The refresh layout is checked against SmartRefreshLayout's own class, so the layout file
    // must use that library widget under refresh_layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up by recycler_view, not by recyclerView as in other screens, so the layout must use
    // that exact id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The no-data and progress panels are plain LinearLayouts; switching between them and the list
    // is left to the activity.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    MentalHealthFocusListActivity target = this.target;
    // A repeat call throws rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvFocusNum = null;
    target.tvInterviewNum = null;
    target.tvFudaoNum = null;
    target.edtSearch = null;
    target.tvSearch = null;
    target.llFilterGrade = null;
    target.tvFilterGrade = null;
    target.ivFilterGrade = null;
    target.llFilterTeacher = null;
    target.tvFilterTeacher = null;
    target.ivFilterTeacher = null;
    target.llAssign = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.llProgress = null;
    target.tvTotal = null;
  }
}
