/*
 * Connects MainFragment to its inflated layout. The constructor looks up each view by resource id
 * inside source, casts it and stores it in the fragment's fields, and gives seven views click
 * listeners that all forward to the fragment's single click(View) method. Those seven clickable
 * views are also kept in this object's own fields, because unbind needs them again to detach their
 * listeners. unbind reverses the constructor and may run only once: it nulls every fragment field
 * the constructor set, then removes the listeners.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.CircleImageView;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.common.views.banner.XBanner;
import com.lorlaro.healtht.common.views.easyrecyclerview.MyRecycleView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is set in the constructor and set to null at the start of
   * unbind, which is how a second unbind call is detected.
   */
  private MainFragment target;

  /**
   * Holds the view under R.id.rl_step_1 so unbind can remove its click listener; the fragment also
   * receives this same view as rl_step_1.
   */
  private View rlStepView;

  /**
   * The fl_teacher_trace_1 view, kept so its listener can be removed. It is a different view from
   * flTeacherTraceFrameView, which holds fl_teacher_trace.
   */
  private View flTeacherTraceView;

  /**
   * The ll_queqin_1 view, kept only so unbind can detach its listener.
   */
  private View llQueqinView;

  /**
   * Holds fl_student_trace, which is bound for clicks only: the fragment gets no field for it, so
   * this is the only reference the binding keeps.
   */
  private View flStudentTraceView;

  /**
   * Click-only view under R.id.fl_teacher_trace. Both it and fl_teacher_trace_1 forward to the
   * same click method.
   */
  private View flTeacherTraceFrameView;

  /**
   * Click-only view under R.id.rl_step, separate from rlStepView's rl_step_1.
   */
  private View rlStepFrameView;

  /**
   * Click-only view under R.id.ll_queqin, separate from llQueqinView's ll_queqin_1.
   */
  private View llQueqinFrameView;

  /**
   * source is the root of the fragment's inflated layout. Every lookup is required, so a layout
   * that lacks one of these ids, or uses an incompatible view class for one, makes the constructor
   * throw before the remaining fields are set. target is final because the anonymous listeners
   * below capture it.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and only serves to describe the failure when a lookup or
    // cast does not succeed.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", BGARefreshLayout.class);
    target.tv_fengxian_num = Utils.findRequiredViewAsType(source, R.id.tv_fengxian_num, "field 'tv_fengxian_num'", TextView.class);
    target.tv_goto_kangfu = Utils.findRequiredViewAsType(source, R.id.tv_goto_kangfu, "field 'tv_goto_kangfu'", TextView.class);
    target.ll_look_jizhu_result = Utils.findRequiredViewAsType(source, R.id.ll_look_jizhu_result, "field 'll_look_jizhu_result'", LinearLayout.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    // The field name and the id differ here: iv_dun is filled from R.id.iv_2, so layout changes
    // must follow the id, not the field name.
    target.iv_dun = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_dun'", ImageView.class);
    // scrollView comes from R.id.myscrollview and adBanner from R.id.banner_ad, so these field
    // names do not match their ids either.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'scrollView'", ScrollView.class);
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'adBanner'", XBanner.class);
    target.list_health_course = Utils.findRequiredViewAsType(source, R.id.list_health_course, "field 'list_health_course'", MyListView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_class_num = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'tv_class_num'", TextView.class);
    target.tv_student_num = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'tv_student_num'", TextView.class);
    target.tv_step_num = Utils.findRequiredViewAsType(source, R.id.tv_step_num, "field 'tv_step_num'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", FrameLayout.class);
    target.tv_no_exam = Utils.findRequiredViewAsType(source, R.id.tv_no_exam, "field 'tv_no_exam'", TextView.class);
    target.tv_step_tip = Utils.findRequiredViewAsType(source, R.id.tv_step_tip, "field 'tv_step_tip'", TextView.class);
    target.rl_tip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
    target.ll_class_manage = Utils.findRequiredViewAsType(source, R.id.ll_class_manage, "field 'll_class_manage'", LinearLayout.class);
    target.ll_bixiuke = Utils.findRequiredViewAsType(source, R.id.ll_bixiuke, "field 'll_bixiuke'", LinearLayout.class);
    target.rl_jizhu = Utils.findRequiredViewAsType(source, R.id.rl_jizhu, "field 'rl_jizhu'", RelativeLayout.class);
    target.rl_day_ask = Utils.findRequiredViewAsType(source, R.id.rl_day_ask, "field 'rl_day_ask'", RelativeLayout.class);
    // A clickable view that the fragment also keeps as a field is looked up once as a plain View
    // and then cast. That way the same instance receives both the field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_step_1, "field 'rl_step_1' and method 'click'");
    target.rl_step_1 = Utils.castView(view, R.id.rl_step_1, "field 'rl_step_1'", RelativeLayout.class);
    // Saved because the local view variable is overwritten by the next lookup, and unbind must
    // still reach this view.
    rlStepView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. doClick
    // hands the tapped view to click, so the fragment must tell the seven sources apart by the
    // view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_teacher_trace_1, "field 'fl_teacher_trace_1' and method 'click'");
    target.fl_teacher_trace_1 = Utils.castView(view, R.id.fl_teacher_trace_1, "field 'fl_teacher_trace_1'", RelativeLayout.class);
    flTeacherTraceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_queqin_1, "field 'll_queqin_1' and method 'click'");
    // Cast to RelativeLayout, so the layout must declare ll_queqin_1 as a RelativeLayout or a
    // subclass of it.
    target.ll_queqin_1 = Utils.castView(view, R.id.ll_queqin_1, "field 'll_queqin_1'", RelativeLayout.class);
    llQueqinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    target.ll_jinshi = Utils.findRequiredViewAsType(source, R.id.ll_jinshi, "field 'll_jinshi'", LinearLayout.class);
    target.tv_jinshilv = Utils.findRequiredViewAsType(source, R.id.tv_jinshilv, "field 'tv_jinshilv'", TextView.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted; the same
    // holds for view_zhishu and view_sport_zhishu.
    target.view_jinshilv = Utils.findRequiredView(source, R.id.view_jinshilv, "field 'view_jinshilv'");
    target.ll_zhishu = Utils.findRequiredViewAsType(source, R.id.ll_zhishu, "field 'll_zhishu'", LinearLayout.class);
    target.ll_sport_zhishu = Utils.findRequiredViewAsType(source, R.id.ll_sport_zhishu, "field 'll_sport_zhishu'", LinearLayout.class);
    target.tv_zhishu = Utils.findRequiredViewAsType(source, R.id.tv_zhishu, "field 'tv_zhishu'", TextView.class);
    target.tv_sport_zhishu = Utils.findRequiredViewAsType(source, R.id.tv_sport_zhishu, "field 'tv_sport_zhishu'", TextView.class);
    target.view_zhishu = Utils.findRequiredView(source, R.id.view_zhishu, "field 'view_zhishu'");
    target.view_sport_zhishu = Utils.findRequiredView(source, R.id.view_sport_zhishu, "field 'view_sport_zhishu'");
    target.ll_luru = Utils.findRequiredViewAsType(source, R.id.ll_luru, "field 'll_luru'", LinearLayout.class);
    target.ll_luru_record = Utils.findRequiredViewAsType(source, R.id.ll_luru_record, "field 'll_luru_record'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecycleView.class);
    target.img_more_zhongdian = Utils.findRequiredViewAsType(source, R.id.img_more_zhongdian, "field 'img_more_zhongdian'", FrameLayout.class);
    target.fl_zixun = Utils.findRequiredViewAsType(source, R.id.fl_zixun, "field 'fl_zixun'", FrameLayout.class);
    target.fl_jinshi_yujing = Utils.findRequiredViewAsType(source, R.id.fl_jinshi_yujing, "field 'fl_jinshi_yujing'", FrameLayout.class);
    target.fl_bmi_yujing = Utils.findRequiredViewAsType(source, R.id.fl_bmi_yujing, "field 'fl_bmi_yujing'", FrameLayout.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", LinearLayout.class);
    target.ll_jiankang = Utils.findRequiredViewAsType(source, R.id.ll_jiankang, "field 'll_jiankang'", LinearLayout.class);
    target.xunlian_list = Utils.findRequiredViewAsType(source, R.id.xunlian_list, "field 'xunlian_list'", RecyclerView.class);
    target.h_scroll_view = Utils.findRequiredViewAsType(source, R.id.h_scroll_view, "field 'h_scroll_view'", HorizontalScrollView.class);
    target.view_flipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'view_flipper'", ViewFlipper.class);
    target.rl_no_pinggu_result = Utils.findRequiredViewAsType(source, R.id.rl_no_pinggu_result, "field 'rl_no_pinggu_result'", RelativeLayout.class);
    target.rl_has_jizhu_result = Utils.findRequiredViewAsType(source, R.id.rl_has_jizhu_result, "field 'rl_has_jizhu_result'", RelativeLayout.class);
    target.tv_jizhu_result = Utils.findRequiredViewAsType(source, R.id.tv_jizhu_result, "field 'tv_jizhu_result'", TextView.class);
    target.jkda_background = Utils.findRequiredViewAsType(source, R.id.jkda_background, "field 'jkda_background'", ImageView.class);
    // From here on the views are bound for clicks only: the description names just the method, and
    // no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.fl_student_trace, "method 'click'");
    flStudentTraceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_teacher_trace, "method 'click'");
    flTeacherTraceFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_step, "method 'click'");
    rlStepFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_queqin, "method 'click'");
    llQueqinFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second call finds target already null and fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the view hierarchy be released while the fragment object lives on.
    // After this point the fragment must not read these fields until it is bound again.
    target.refresh_layout = null;
    target.tv_fengxian_num = null;
    target.tv_goto_kangfu = null;
    target.ll_look_jizhu_result = null;
    target.iv_1 = null;
    target.iv_dun = null;
    target.scrollView = null;
    target.adBanner = null;
    target.list_health_course = null;
    target.photo = null;
    target.tv_name = null;
    target.tv_class_num = null;
    target.tv_student_num = null;
    target.tv_step_num = null;
    target.ll_title = null;
    target.tv_no_exam = null;
    target.tv_step_tip = null;
    target.rl_tip = null;
    target.ll_class_manage = null;
    target.ll_bixiuke = null;
    target.rl_jizhu = null;
    target.rl_day_ask = null;
    target.rl_step_1 = null;
    target.fl_teacher_trace_1 = null;
    target.ll_queqin_1 = null;
    target.ll_class = null;
    target.ll_jinshi = null;
    target.tv_jinshilv = null;
    target.view_jinshilv = null;
    target.ll_zhishu = null;
    target.ll_sport_zhishu = null;
    target.tv_zhishu = null;
    target.tv_sport_zhishu = null;
    target.view_zhishu = null;
    target.view_sport_zhishu = null;
    target.ll_luru = null;
    target.ll_luru_record = null;
    target.recyclerView = null;
    target.img_more_zhongdian = null;
    target.fl_zixun = null;
    target.fl_jinshi_yujing = null;
    target.fl_bmi_yujing = null;
    target.tv_sign = null;
    target.ll_jiankang = null;
    target.xunlian_list = null;
    target.h_scroll_view = null;
    target.view_flipper = null;
    target.rl_no_pinggu_result = null;
    target.rl_has_jizhu_result = null;
    target.tv_jizhu_result = null;
    target.jkda_background = null;

    // Each listener captures target, so a listener left on a view would keep the fragment
    // reachable from that view. Removing the listeners also stops clicks from reaching click after
    // unbind.
    rlStepView.setOnClickListener(null);
    rlStepView = null;
    flTeacherTraceView.setOnClickListener(null);
    flTeacherTraceView = null;
    llQueqinView.setOnClickListener(null);
    llQueqinView = null;
    flStudentTraceView.setOnClickListener(null);
    flStudentTraceView = null;
    flTeacherTraceFrameView.setOnClickListener(null);
    flTeacherTraceFrameView = null;
    rlStepFrameView.setOnClickListener(null);
    rlStepFrameView = null;
    llQueqinFrameView.setOnClickListener(null);
    llQueqinFrameView = null;
  }
}
