/*
 * Connects the personal-settings fragment to its layout: the constructor looks up eleven views by
 * id and stores them in the fragment's fields, then attaches click listeners to seven views. Every
 * listener forwards to the fragment's single click(View) method. The clickable views are also kept
 * in this object's own fields so unbind can detach their listeners later. unbind clears the
 * target's fields and listeners, and may run only once per binding because the second call throws.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.CircleImageView;
import com.lorlaro.healtht.common.views.MyListView;

public class PersonalSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * cleared.
   */
  private PersonalSettingFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; of the seven, only
   * ll_qiandao is also stored in a field of the fragment.
   */
  private View viewQiandao;

  private View viewGetdou;

  private View viewToMall;

  private View viewPinggu;

  private View viewJizhuxunlian;

  private View viewBanjiguanli;

  private View viewFaceIdentify;

  public PersonalSettingFragment_ViewBinding(final PersonalSettingFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text becomes part of that exception's message.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", CircleImageView.class);
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.tv_jkd = Utils.findRequiredViewAsType(source, R.id.tv_jkd, "field 'tv_jkd'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_stu_number_1 = Utils.findRequiredViewAsType(source, R.id.tv_stu_number_1, "field 'tv_stu_number_1'", TextView.class);
    target.iv_set = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'iv_set'", ImageView.class);
    target.list_jkd = Utils.findRequiredViewAsType(source, R.id.list_jkd, "field 'list_jkd'", MyListView.class);
    // This view is looked up once and then cast, so the fragment field and the click source are
    // the same object.
    view = Utils.findRequiredView(source, R.id.ll_qiandao, "field 'll_qiandao' and method 'click'");
    target.ll_qiandao = Utils.castView(view, R.id.ll_qiandao, "field 'll_qiandao'", LinearLayout.class);
    viewQiandao = view;
    // The debouncing listener filters out rapid repeat taps before they reach target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same method, so click must tell the sources apart from the
        // view it receives, for example by its id.
        target.click(clicked);
      }
    });
    // From here on the views only get listeners; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.rl_getdou, "method 'click'");
    viewGetdou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_mall, "method 'click'");
    viewToMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pinggu, "method 'click'");
    viewPinggu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_jizhuxunlian, "method 'click'");
    viewJizhuxunlian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_banjiguanli, "method 'click'");
    viewBanjiguanli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_face_identify, "method 'click'");
    viewFaceIdentify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalSettingFragment target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail here
    // instead of touching the cleared views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_layout = null;
    target.scrollView = null;
    target.photo = null;
    target.v_status = null;
    target.tv_jkd = null;
    target.tv_name = null;
    target.tv_school = null;
    target.tv_stu_number_1 = null;
    target.iv_set = null;
    target.list_jkd = null;
    target.ll_qiandao = null;

    // Removing each listener drops the anonymous instance that still references the fragment, and
    // only then is the view reference released.
    viewQiandao.setOnClickListener(null);
    viewQiandao = null;
    viewGetdou.setOnClickListener(null);
    viewGetdou = null;
    viewToMall.setOnClickListener(null);
    viewToMall = null;
    viewPinggu.setOnClickListener(null);
    viewPinggu = null;
    viewJizhuxunlian.setOnClickListener(null);
    viewJizhuxunlian = null;
    viewBanjiguanli.setOnClickListener(null);
    viewBanjiguanli = null;
    viewFaceIdentify.setOnClickListener(null);
    viewFaceIdentify = null;
  }
}
