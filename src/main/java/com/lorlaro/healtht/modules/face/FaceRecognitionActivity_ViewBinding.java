/*
 * Wires fifteen view fields of FaceRecognitionActivity to views looked up by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity's window decor
 * view as that root. The two-argument constructor does every lookup at once, and each lookup
 * throws if the id is missing or the view has another class. unbind nulls the same fields and may
 * run only once per instance.
 */
package com.lorlaro.healtht.modules.face;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class FaceRecognitionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this instance fills; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private FaceRecognitionActivity target;

  public FaceRecognitionActivity_ViewBinding(FaceRecognitionActivity target) {
    // The decor view covers the whole window, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns straight into the activity's fields, so those fields must stay visible to this class
   * in the same package.
   */
  public FaceRecognitionActivity_ViewBinding(FaceRecognitionActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when the view is missing or
    // of the wrong class.
    target.ll_ble_connect = Utils.findRequiredViewAsType(source, R.id.ll_ble_connect, "field 'll_ble_connect'", LinearLayout.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.iv_ble_state = Utils.findRequiredViewAsType(source, R.id.iv_ble_state, "field 'iv_ble_state'", ImageView.class);
    target.tv_ble_name = Utils.findRequiredViewAsType(source, R.id.tv_ble_name, "field 'tv_ble_name'", TextView.class);
    target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
    target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", ImageView.class);
    target.iv_face_progress = Utils.findRequiredViewAsType(source, R.id.iv_face_progress, "field 'iv_face_progress'", ImageView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.ll_info_load = Utils.findRequiredViewAsType(source, R.id.ll_info_load, "field 'll_info_load'", LinearLayout.class);
    target.ll_info_success = Utils.findRequiredViewAsType(source, R.id.ll_info_success, "field 'll_info_success'", LinearLayout.class);
    target.sv_info_fail = Utils.findRequiredViewAsType(source, R.id.sv_info_fail, "field 'sv_info_fail'", NestedScrollView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.tv_location_num = Utils.findRequiredViewAsType(source, R.id.tv_location_num, "field 'tv_location_num'", TextView.class);
    target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    target.tv_loca_ble_name = Utils.findRequiredViewAsType(source, R.id.tv_loca_ble_name, "field 'tv_loca_ble_name'", TextView.class);
  }

  @Override
  public void unbind() {
    FaceRecognitionActivity target = this.target;
    // A second call throws rather than doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these fields gets null, so view access must
    // stop once unbind has run.
    target.ll_ble_connect = null;
    target.tv_more = null;
    target.iv_ble_state = null;
    target.tv_ble_name = null;
    target.previewView = null;
    target.iv_face = null;
    target.iv_face_progress = null;
    target.tv_submit = null;
    target.ll_info_load = null;
    target.ll_info_success = null;
    target.sv_info_fail = null;
    target.tv_student_name = null;
    target.tv_location_num = null;
    target.tv_fail = null;
    target.tv_loca_ble_name = null;
  }
}
