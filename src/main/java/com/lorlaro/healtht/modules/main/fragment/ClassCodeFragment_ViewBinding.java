/*
 * Looks up the class name text, the QR image and the code text of ClassCodeFragment in its root
 * view and assigns them to the fragment's fields, then nulls them on unbind. initData uses all
 * three without null checks, so it needs this binding in place.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class ClassCodeFragment_ViewBinding implements Unbinder {
  private ClassCodeFragment target;

  public ClassCodeFragment_ViewBinding(ClassCodeFragment target, View source) {
    this.target = target;

    // Throws if an id is missing or the view has another type. The quoted name appears in that
    // error.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassCodeFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.ivCode = null;
    target.tvCode = null;
  }
}
