/*
 * Shows a dialog of course menu entries with the entry at realPosition marked, and reports the
 * picked position through a SelectCourseMuneEvent before dismissing. The entries come from the
 * arguments bundle and are kept across view rebuilds. initData loads the entries or clears their
 * isSelected flags, and initView marks the current entry and attaches the adapter. Callers can
 * preset the marked entry with setRealPosition before the view is built.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.event.SelectCourseMuneEvent;
import com.lorlaro.healtht.modules.main.adapter.CourseMuneAdapter;
import com.lorlaro.healtht.modules.main.bean.CourseMuneBean;

import java.util.ArrayList;
import java.util.List;

public class DialogTeachCourseMuneFragment extends BaseFragment {
    @Bind(R.id.list_music)
    MyListView list_music;

    @Bind(R.id.tv_goto)
    TextView tv_goto;

    private int selectUnit = 0;
    /**
     * The preset or last reported position. initView copies it into selectUnit, so it must be a
     * valid index into the list.
     */
    private int realPosition = 0;
    private List<CourseMuneBean> courseMuneBeans;
    private CourseMuneAdapter courseMuneAdapter;

    public DialogTeachCourseMuneFragment() {
    }

    /**
     * 传递参数：初始化实例实用
     */
    public static DialogTeachCourseMuneFragment newInstance(List<CourseMuneBean> courseMuneBeans) {
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException. initData reads the list back under the same key.
        args.putParcelableArrayList("courseMuneBeans", (ArrayList<? extends Parcelable>) courseMuneBeans);
        DialogTeachCourseMuneFragment fragment = new DialogTeachCourseMuneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Window setup: space_15 padding on all four sides, full width, and content height.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //之前设置的隐藏标题栏在这里调用
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        // 去掉dialog默认的padding
        win.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_15),
                (int) getResources().getDimension(R.dimen.space_15),
                (int) getResources().getDimension(R.dimen.space_15),
                (int) getResources().getDimension(R.dimen.space_15));
        // 设置宽度为屏宽, 磨平左右边距
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_course_mune;
    }

    @Override
    public void initEvent() {
        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectUnit holds the marked position, so this reports that position and closes
                // the dialog.
                if (selectUnit >= 0) {
                    realPosition = selectUnit;
                    sendEvent(new SelectCourseMuneEvent(realPosition));
                    dismiss();
                } else {
                    showToast("请选择歌曲");
                }
            }
        });
        list_music.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row both selects and confirms it. All flags are cleared so only this
                // row is marked, the adapter is refreshed, and the event is sent before the dialog
                // closes.
                for (CourseMuneBean bean : courseMuneBeans) {
                    bean.isSelected = false;
                }
                courseMuneBeans.get(position).isSelected = true;
                selectUnit = position;

                courseMuneAdapter.notifyDataSetChanged();

                realPosition = selectUnit;
                sendEvent(new SelectCourseMuneEvent(realPosition));
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // The first call loads the list from the arguments. Later calls keep the held list and
        // clear every flag, so initView can mark only realPosition.
        if (courseMuneBeans == null) {
            courseMuneBeans = getArguments().getParcelableArrayList("courseMuneBeans");
            selectUnit = 0;
        } else {
            for (CourseMuneBean bean : courseMuneBeans) {
                bean.isSelected = false;
            }
        }
    }

    @Override
    public void initView() {
        // get(realPosition) throws for a position outside the list, which includes any position on
        // an empty list.
        selectUnit = realPosition;
        courseMuneBeans.get(realPosition).isSelected = true;
        courseMuneAdapter = new CourseMuneAdapter(courseMuneBeans, getContext());
        list_music.setAdapter(courseMuneAdapter);
    }

    /**
     * Must be called before initView to change which entry is marked and reported by the go
     * button.
     */
    public void setRealPosition(int realPosition) {
        this.realPosition = realPosition;
    }
}
