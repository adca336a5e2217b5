/*
 * Builds a bottom-options dialog for a TeacherZoneBean entry that reports which option the user
 * tapped through an OptionTypeClickListener. Builder stores the settings from its constructor, and
 * create() inflates the layout, shows either the delete option or the other two options, and wires
 * every tap. Each option tap sends an option code, the builder's zone_type and zoneBean to the
 * listener, then dismisses the dialog. The listener must be set through setClickListener before
 * any option is tapped, because the click handlers call it directly.
 */
package com.lorlaro.healtht.common.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.TeacherZoneBean;
import com.lorlaro.healtht.utils.DisplayUtil;

public class ZoneMoreOptionDialog extends Dialog {
    
    public ZoneMoreOptionDialog(Context context) {
        super(context);
    }

    public ZoneMoreOptionDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Fields set here are read only when create() runs, so changing them after create() has no
     * effect on an existing dialog.
     */
    public static class Builder {
        private Context context;
        private boolean can_delete;
        private TeacherZoneBean zoneBean;
        private int zone_type;
        private OptionTypeClickListener optionClickListener;
        private TextView text_jubao;
        private TextView text_pingbi;
        private TextView text_delete;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context , boolean can_delete) {
            this.context = context;
            this.can_delete = can_delete;
        }

        /**
         * zone_type and zoneBean are never read by the dialog itself; they are handed back to the
         * listener. With the shorter constructors they stay 0 and null.
         */
        public Builder(Context context , boolean can_delete ,int zone_type , TeacherZoneBean zoneBean) {
            this.context = context;
            this.can_delete = can_delete;
            this.zone_type = zone_type;
            this.zoneBean = zoneBean;
        }

        public Builder setClickListener(OptionTypeClickListener optionClickListener){
            this.optionClickListener = optionClickListener;
            return this;
        }

        /**
         * Each call inflates a new layout and reassigns the three TextView fields, so they always
         * refer to the most recently created dialog.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_layout_zone_more_option, null);
            text_jubao = layout.findViewById(R.id.text_jubao);
            text_pingbi = layout.findViewById(R.id.text_pingbi);
            text_delete = layout.findViewById(R.id.text_delete);

            // With can_delete true, only text_delete shows; with false, only text_jubao and
            // text_pingbi show. No case shows all three.
            if(can_delete){
                text_jubao.setVisibility(View.GONE);
                text_pingbi.setVisibility(View.GONE);
                text_delete.setVisibility(View.VISIBLE);
            }else {
                text_jubao.setVisibility(View.VISIBLE);
                text_pingbi.setVisibility(View.VISIBLE);
                text_delete.setVisibility(View.GONE);
            }

            // A tap on rl_layout only dismisses the dialog and does not notify the listener.
            layout.findViewById(R.id.rl_layout).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The codes 1, 2 and 3 passed below equal PINGBI, JUBAO and DELETE.
            text_pingbi.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    optionClickListener.optionClick(1 , zone_type , zoneBean);
                    dialog.dismiss();
                }
            });
            text_jubao.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    optionClickListener.optionClick(2 , zone_type , zoneBean);
                    dialog.dismiss();
                }
            });
            text_delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    optionClickListener.optionClick(3 , zone_type , zoneBean);
                    dialog.dismiss();
                }
            });

            // The width comes from DisplayUtil.getWidthInPx and the height fills the parent.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(DisplayUtil.getWidthInPx(context), ViewGroup.LayoutParams.MATCH_PARENT));
            return dialog;
        }
    }

    public interface OptionTypeClickListener{
        void optionClick(int option_type , int zone_type , TeacherZoneBean zoneBean);
    }

    /**
     * Listeners compare option_type against these values.
     */
    public final static int PINGBI = 1;
    public final static int JUBAO = 2;
    public final static int DELETE = 3;

}
