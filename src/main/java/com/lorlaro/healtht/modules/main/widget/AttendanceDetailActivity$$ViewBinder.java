/*
 * Copies the attendance detail layout's type label, its class, date and hour text views, and its
 * student grid into the detail activity's fields, failing through findRequiredView on any missing
 * id. castView converts each view to its field's declared type, so img_atten_detail_tag becomes a
 * TextView and gridview a MyGridView, and the layout's views must be of those types. unbind sets
 * all five fields back to null.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;

public class AttendanceDetailActivity$$ViewBinder<T extends com.lorlaro.healtht.modules.main.widget.AttendanceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_atten_detail_tag, "field 'img_atten_detail_tag'");
    target.img_atten_detail_tag = finder.castView(view, R.id.img_atten_detail_tag, "field 'img_atten_detail_tag'");
    view = finder.findRequiredView(source, R.id.tv_atten_detail_class, "field 'tv_atten_detail_class'");
    target.tv_atten_detail_class = finder.castView(view, R.id.tv_atten_detail_class, "field 'tv_atten_detail_class'");
    view = finder.findRequiredView(source, R.id.tv_atten_detail_date, "field 'tv_atten_detail_date'");
    target.tv_atten_detail_date = finder.castView(view, R.id.tv_atten_detail_date, "field 'tv_atten_detail_date'");
    view = finder.findRequiredView(source, R.id.tv_atten_detail_hour, "field 'tv_atten_detail_hour'");
    target.tv_atten_detail_hour = finder.castView(view, R.id.tv_atten_detail_hour, "field 'tv_atten_detail_hour'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  @Override public void unbind(T target) {
    target.img_atten_detail_tag = null;
    target.tv_atten_detail_class = null;
    target.tv_atten_detail_date = null;
    target.tv_atten_detail_hour = null;
    target.gridview = null;
  }
}
