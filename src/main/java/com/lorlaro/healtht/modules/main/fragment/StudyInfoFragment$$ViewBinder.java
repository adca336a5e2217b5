/*
 * Puts each view of the fragment's layout into the matching field of a StudyInfoFragment, and
 * clears those fields again. bind looks every view up by resource id in the given source and casts
 * it to the field's declared type. unbind sets the same eighteen fields back to null, so the two
 * lists must change together whenever a field is added or removed.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.healtht.R;

/**
 * T is bounded by StudyInfoFragment, so a subclass of the fragment can use the same binder. The
 * fields it writes are package-private in the fragment, which keeps this class in the same
 * package.
 */
public class StudyInfoFragment$$ViewBinder<T extends StudyInfoFragment> implements ButterKnife.ViewBinder<T> {


    /**
     * Every lookup uses findRequiredView, so a layout that lacks one of these ids makes binding
     * fail with an error that carries the quoted field description, instead of leaving the field
     * null. castView fails the same way if the view found does not have the field's type. The one
     * local view variable is reused for each lookup.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
        target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
        // Here the id and the field name differ: R.id.myscrollview fills scrollView, and the
        // description string names the field, not the id.
        view = finder.findRequiredView(source, R.id.myscrollview, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.myscrollview, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.grid_view, "field 'gridview'");
        target.gridview = finder.castView(view, R.id.grid_view, "field 'gridview'");

        view = finder.findRequiredView(source, R.id.ll_artist_say, "field 'll_artist_say'");
        target.ll_artist_say = finder.castView(view, R.id.ll_artist_say, "field 'll_artist_say'");

        view = finder.findRequiredView(source, R.id.ll_artist_say_content, "field 'll_artist_say_content'");
        target.ll_artist_say_content = finder.castView(view, R.id.ll_artist_say_content, "field 'll_artist_say_content'");

        view = finder.findRequiredView(source, R.id.tv_artist_say_more, "field 'tv_artist_say_more'");
        target.tv_artist_say_more = finder.castView(view, R.id.tv_artist_say_more, "field 'tv_artist_say_more'");

        view = finder.findRequiredView(source, R.id.iv_artist_say_img, "field 'iv_artist_say_img'");
        target.iv_artist_say_img = finder.castView(view, R.id.iv_artist_say_img, "field 'iv_artist_say_img'");

        view = finder.findRequiredView(source, R.id.tv_artist_say_title, "field 'tv_artist_say_title'");
        target.tv_artist_say_title = finder.castView(view, R.id.tv_artist_say_title, "field 'tv_artist_say_title'");

        view = finder.findRequiredView(source, R.id.tv_artist_say_time, "field 'tv_artist_say_time'");
        target.tv_artist_say_time = finder.castView(view, R.id.tv_artist_say_time, "field 'tv_artist_say_time'");
        view = finder.findRequiredView(source, R.id.tv_artist_say_artist, "field 'tv_artist_say_artist'");
        target.tv_artist_say_artist = finder.castView(view, R.id.tv_artist_say_artist, "field 'tv_artist_say_artist'");
        view = finder.findRequiredView(source, R.id.tv_artist_say_content, "field 'tv_artist_say_content'");
        target.tv_artist_say_content = finder.castView(view, R.id.tv_artist_say_content, "field 'tv_artist_say_content'");
        view = finder.findRequiredView(source, R.id.iv_artist_say, "field 'iv_artist_say'");
        target.iv_artist_say = finder.castView(view, R.id.iv_artist_say, "field 'iv_artist_say'");
        view= finder.findRequiredView(source,R.id.tv_artist_say_zan,"field 'tv_artist_say_zan'");
        target.tv_artist_say_zan=finder.castView(view,R.id.tv_artist_say_zan,"field 'tv_artist_say_zan'");
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
        target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");

        view = finder.findRequiredView(source, R.id.image_more, "field 'image_more'");
        target.image_more = finder.castView(view, R.id.image_more, "field 'image_more'");


        view = finder.findRequiredView(source, R.id.lv_good_activity, "field 'lv_good_activity'");
        target.lv_good_activity = finder.castView(view, R.id.lv_good_activity, "field 'lv_good_activity'");

        // The fragment declares toolbar as a FrameLayout, and initView later sizes it from the
        // status bar height.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar= finder.castView(view, R.id.toolbar, "field 'toolbar'");

        view = finder.findRequiredView(source, R.id.tv_artist_say_sub_title, "field 'tv_artist_say_sub_title'");
        target.tv_artist_say_sub_title = finder.castView(view, R.id.tv_artist_say_sub_title, "field 'tv_artist_say_sub_title'");
    }

    /**
     * Drops every view reference that bind set, so the fragment holds no views once its view is
     * gone. A field left out here would keep its view reachable.
     */
    @Override
    public void unbind(T target) {
        target.refresh_layout = null;
        target.scrollView = null;
        target.gridview = null;
        target.ll_artist_say = null;
        target.ll_artist_say_content = null;
        target.tv_artist_say_more = null;
        target.iv_artist_say_img = null;
        target.tv_artist_say_title = null;
        target.tv_artist_say_time = null;
        target.tv_artist_say_artist = null;
        target.tv_artist_say_content = null;
        target.iv_artist_say = null;
        target.tv_artist_say_zan=null;
        target.tv_nodata = null;
        target.image_more = null;
        target.lv_good_activity = null;
        target.toolbar=null;
        target.tv_artist_say_sub_title = null;
    }
}
