/*
 * Connects a class-card row holder to the three text views inside its inflated layout, looking
 * each one up by resource id in the constructor and dropping the references again in unbind. The
 * holder's own ButterKnife.bind call runs this constructor, so the fields are set before any bind
 * call.
 */
package com.lorlaro.healtht.modules.mentalhealth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.healtht.R;

public class MentalHealthProgressClassCardAdapter$Holder_ViewBinding implements Unbinder {
    private MentalHealthProgressClassCardAdapter.Holder target;

    public MentalHealthProgressClassCardAdapter$Holder_ViewBinding(MentalHealthProgressClassCardAdapter.Holder target, View source) {
        this.target = target;

        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.tvWenjuanRate = Utils.findRequiredViewAsType(source, R.id.tv_wenjuan_rate, "field 'tvWenjuanRate'", TextView.class);
        target.tvJiaxiaoRate = Utils.findRequiredViewAsType(source, R.id.tv_jiaxiao_rate, "field 'tvJiaxiaoRate'", TextView.class);
    }

    @Override
    public void unbind() {
        MentalHealthProgressClassCardAdapter.Holder target = this.target;
        // Reading target into a local and nulling the field first means a second unbind finds null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClassName = null;
        target.tvWenjuanRate = null;
        target.tvJiaxiaoRate = null;
    }
}
