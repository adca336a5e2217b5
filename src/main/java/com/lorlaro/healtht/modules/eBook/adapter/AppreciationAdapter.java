/*
 * ListView adapter that shows each AppreciationTaskBean as one row with its name, a completed
 * count and a total written after a slash. A row is inflated from item_appreciation only when no
 * recycled view is passed in, and ViewHodler.get looks up the three TextViews on every bind. The
 * list is stored by reference, so callers that change it must call notifyDataSetChanged
 * themselves.
 */
package com.lorlaro.healtht.modules.eBook.adapter;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationTaskBean;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class AppreciationAdapter extends BaseAdapter {
    public List<AppreciationTaskBean> list;
    public Context mContext;
    private LayoutInflater layoutInflater;
    public AppreciationAdapter(Context context, List<AppreciationTaskBean> list) {
        this.mContext = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }
    public List<AppreciationTaskBean> getList(){
        return list;
    }

    @Override
    public int getCount() {
        // Requires a non-null list; there is no null guard here or in getItem and getView.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            // Inflated with a null parent, so the layout attributes on the XML root are ignored.
            convertView = layoutInflater.inflate(R.layout.item_appreciation,null);
        }
        AppreciationTaskBean bean = list.get(position);
        TextView tv_appreciation_name = ViewHodler.get(convertView,R.id.tv_appreciation_name);
        TextView tv_appreciation_done_num = ViewHodler.get(convertView,R.id.tv_appreciation_done_num);
        TextView tv_appreciation_totle_num = ViewHodler.get(convertView,R.id.tv_appreciation_totle_num);
        tv_appreciation_name.setText(bean.name);
        // Converted to a String first; a raw int passed to setText would be read as a string
        // resource id.
        tv_appreciation_done_num.setText(String.valueOf(bean.record_num));
        // The total carries a leading slash, so a bean with 3 of 10 done shows "3" beside "/10".
        tv_appreciation_totle_num.setText("/"+bean.record_nums);
        return convertView;
    }
}
