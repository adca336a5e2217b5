/*
 * Binds the views of MentalHealthAddRecordActivity's form into its fields: header details, a row
 * of interview-type options, content and advice text inputs with their count labels, image and
 * file areas, and cancel and confirm buttons. Each view is found with a required, type-checked
 * lookup, so a layout missing one of these ids, or declaring it as another class, fails while
 * binding. No listeners are attached here; every click and text handler has to be set up by the
 * activity, and unbind only nulls the fields. unbind can run once per binding.
 */
package com.lorlaro.healtht.modules.mentalhealth;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.CircleImageView;
import com.lorlaro.healtht.common.views.MyToolBar;

public class MentalHealthAddRecordActivity_ViewBinding implements Unbinder{
  private MentalHealthAddRecordActivity target;

  public MentalHealthAddRecordActivity_ViewBinding(MentalHealthAddRecordActivity target) {
    // Uses the window's decor view as the root, so the whole activity view tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view must contain every id bound below. Each description string names the field, so
   * a lookup failure identifies which view is missing.
   */
  public MentalHealthAddRecordActivity_ViewBinding(MentalHealthAddRecordActivity target, View source) {
    this.target = target;

    // The toolbar is checked against the custom MyToolBar class, so the layout must declare that
    // class or a subclass of it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolBar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Bound as the custom CircleImageView rather than a plain ImageView; a layout that uses
    // ImageView for iv_avatar fails the type check.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The interview-type row and its five option TextViews are bound separately, so the activity
    // can address the container and each option on its own.
    target.llInterviewType = Utils.findRequiredViewAsType(source, R.id.ll_interview_type, "field 'llInterviewType'", LinearLayout.class);
    target.tvTypeHome = Utils.findRequiredViewAsType(source, R.id.tv_type_home, "field 'tvTypeHome'", TextView.class);
    target.tvTypeTalk = Utils.findRequiredViewAsType(source, R.id.tv_type_talk, "field 'tvTypeTalk'", TextView.class);
    target.tvTypeAssess = Utils.findRequiredViewAsType(source, R.id.tv_type_assess, "field 'tvTypeAssess'", TextView.class);
    target.tvTypeEvent = Utils.findRequiredViewAsType(source, R.id.tv_type_event, "field 'tvTypeEvent'", TextView.class);
    target.tvTypeOther = Utils.findRequiredViewAsType(source, R.id.tv_type_other, "field 'tvTypeOther'", TextView.class);
    target.tvContentLabel = Utils.findRequiredViewAsType(source, R.id.tv_content_label, "field 'tvContentLabel'", TextView.class);
    // The content input and its count label are bound as a pair; any link between the two, such as
    // updating the count as text changes, has to be made by the activity.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.tvAdviceLabel = Utils.findRequiredViewAsType(source, R.id.tv_advice_label, "field 'tvAdviceLabel'", TextView.class);
    // The advice section binds a container, a type label and an arrow icon separately from the
    // advice input and its count label.
    target.llAdviceType = Utils.findRequiredViewAsType(source, R.id.ll_advice_type, "field 'llAdviceType'", LinearLayout.class);
    target.tvAdviceType = Utils.findRequiredViewAsType(source, R.id.tv_advice_type, "field 'tvAdviceType'", TextView.class);
    target.ivAdviceArrow = Utils.findRequiredViewAsType(source, R.id.iv_advice_arrow, "field 'ivAdviceArrow'", ImageView.class);
    target.etAdvice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'etAdvice'", EditText.class);
    target.tvAdviceCount = Utils.findRequiredViewAsType(source, R.id.tv_advice_count, "field 'tvAdviceCount'", TextView.class);
    // Image thumbnails sit in llImages inside the hsvImages horizontal scroller. The add-file and
    // file frames are separate FrameLayouts.
    target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'llImages'", LinearLayout.class);
    target.hsvImages = Utils.findRequiredViewAsType(source, R.id.hsv_images, "field 'hsvImages'", HorizontalScrollView.class);
    target.flAddFile = Utils.findRequiredViewAsType(source, R.id.fl_add_file, "field 'flAddFile'", FrameLayout.class);
    target.flFile = Utils.findRequiredViewAsType(source, R.id.fl_file, "field 'flFile'", FrameLayout.class);
    // Cancel and confirm are bound only as TextViews; nothing here makes them clickable.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    MentalHealthAddRecordActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, which drops the activity's references
    // to the view tree.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvRoomName = null;
    target.tvSex = null;
    target.llInterviewType = null;
    target.tvTypeHome = null;
    target.tvTypeTalk = null;
    target.tvTypeAssess = null;
    target.tvTypeEvent = null;
    target.tvTypeOther = null;
    target.tvContentLabel = null;
    target.etContent = null;
    target.tvContentCount = null;
    target.tvAdviceLabel = null;
    target.llAdviceType = null;
    target.tvAdviceType = null;
    target.ivAdviceArrow = null;
    target.etAdvice = null;
    target.tvAdviceCount = null;
    target.llImages = null;
    target.hsvImages = null;
    target.flAddFile = null;
    target.flFile = null;
    target.tvCancel = null;
    target.tvConfirm = null;
  }
}
