/*
 * Connects a CreatAttendanceActivity to its layout. bind looks up each required view by resource
 * id, casts it to the field's declared type and stores it on the activity. It then attaches click
 * listeners to four row containers, and all of them forward to the activity's single onClick
 * switch. unbind clears only the view fields; the listeners stay on the views.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;

public class CreatAttendanceActivity$$ViewBinder<T extends CreatAttendanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView fails with the quoted
    // description if the id is missing from the layout, so these ids must survive any layout
    // change.
    View view;
    // Stored without a cast because the field is declared as a plain View; it later anchors the
    // selection popups.
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = view;
    view = finder.findRequiredView(source, R.id.tv_creat_atten_sure, "field 'tv_creat_atten_sure'");
    target.tv_creat_atten_sure = finder.castView(view, R.id.tv_creat_atten_sure, "field 'tv_creat_atten_sure'");
    view = finder.findRequiredView(source, R.id.tv_creat_atten_date, "field 'tv_creat_atten_date'");
    target.tv_creat_atten_date = finder.castView(view, R.id.tv_creat_atten_date, "field 'tv_creat_atten_date'");
    view = finder.findRequiredView(source, R.id.tv_creat_atten_type, "field 'tv_creat_atten_type'");
    target.tv_creat_atten_type = finder.castView(view, R.id.tv_creat_atten_type, "field 'tv_creat_atten_type'");
    view = finder.findRequiredView(source, R.id.tv_creat_atten_class, "field 'tv_creat_atten_class'");
    target.tv_creat_atten_class = finder.castView(view, R.id.tv_creat_atten_class, "field 'tv_creat_atten_class'");
    view = finder.findRequiredView(source, R.id.tv_creat_atten_hour, "field 'tv_creat_atten_hour'");
    target.tv_creat_atten_hour = finder.castView(view, R.id.tv_creat_atten_hour, "field 'tv_creat_atten_hour'");
    view = finder.findRequiredView(source, R.id.tv_creat_atten_all, "field 'tv_creat_atten_all'");
    target.tv_creat_atten_all = finder.castView(view, R.id.tv_creat_atten_all, "field 'tv_creat_atten_all'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    // The description names a method rather than a field because this view is only needed to
    // attach the listener and is not stored.
    view = finder.findRequiredView(source, R.id.rl_change_date, "method 'onClick'");
    // DebouncingOnClickListener ignores rapid repeat taps. doClick passes the tapped view so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_change_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_change_class, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_change_hour, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the eight fields assigned in bind and leaves the click listeners in place.
   */
  @Override
  public void unbind(T target) {
    target.parent = null;
    target.tv_creat_atten_sure = null;
    target.tv_creat_atten_date = null;
    target.tv_creat_atten_type = null;
    target.tv_creat_atten_class = null;
    target.tv_creat_atten_hour = null;
    target.tv_creat_atten_all = null;
    target.gridview = null;
  }
}
