/*
 * Shows a dialog where the user picks an e-book unit from a grid, then a song from that unit's
 * list, and passes the chosen song's index to TestingActivity. The unit list comes in through the
 * arguments bundle and is kept across view rebuilds. initData resets the selection, initView marks
 * unit 0 and fills both adapters, and initEvent wires the clicks. Selection is held twice: in the
 * isSelect and isSelectLine flags on the beans, and in the fields selectUnit and index. Each click
 * handler updates both before refreshing the adapters.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.lorlaro.healtht.modules.eBook.bean.EBookUnitBean;
import com.lorlaro.healtht.modules.eBook.bean.EBookUnitMusicBean;
import com.lorlaro.healtht.modules.practice.adapter.EBookUnitAdapter;
import com.lorlaro.healtht.modules.practice.adapter.EBookUnitMusicAdapter;
import com.lorlaro.healtht.modules.practice.widget.TestingActivity;

import java.util.ArrayList;
import java.util.List;

public class DialogEBookFragment extends BaseFragment {
    @Bind(R.id.grid_unit)
    MyGridView grid_unit;
    @Bind(R.id.list_music)
    MyListView list_music;

    @Bind(R.id.tv_goto)
    TextView tv_goto;
    @Bind(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * Position in unitBeanList of the unit whose songs are shown. Every handler reaches the song
     * list through it.
     */
    private int selectUnit = 0;
    private List<EBookUnitBean> unitBeanList;
    private EBookUnitAdapter unitAdapter;
    private EBookUnitMusicAdapter musicAdapter;
    /**
     * The chosen song's own index value, not its list position. -1 means no song is chosen, and
     * the go button then refuses to act.
     */
    private int index = -1;

    public DialogEBookFragment() {
    }

    /**
     * 传递参数：初始化实例实用
     */
    public static DialogEBookFragment newInstance(ArrayList<EBookUnitBean> unitBeanList) {
        // The list is stored as a Serializable under the key "unitBeanList", the same key initData
        // reads back.
        Bundle args = new Bundle();
        args.putSerializable("unitBeanList", unitBeanList);
        DialogEBookFragment fragment = new DialogEBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up the dialog window before the layout is returned: transparent background, no title
     * bar, space_15 padding left and right, space_85 top and bottom, full width and content
     * height. getDialog() must be non-null here or these calls throw.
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
                (int) getResources().getDimension(R.dimen.space_85), (int) getResources().getDimension(R.dimen.space_15),
                (int) getResources().getDimension(R.dimen.space_85));
        // 设置宽度为屏宽, 磨平左右边距
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Changes to the attributes object take effect only once they are written back with
        // setAttributes.
        win.setAttributes(lp);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_e_book;
    }

    @Override
    public void initEvent() {
        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is -1 until a song row is tapped, and again after any unit tap. So the
                // button only acts on a song picked in the current unit. mActivity must be a
                // TestingActivity or the cast throws ClassCastException.
                if (index >= 0) {
                    ((TestingActivity) mActivity).onClickDialogScantron(index);
                    dismiss();
                } else {
                    showToast("请选择歌曲");
                }
            }
        });
        grid_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switching units clears the flags of the old unit, its songs and the new unit's
                // songs, so no earlier highlight shows in the new song list. Re-tapping the
                // current unit only resets index.
                if (selectUnit != position) {
                    unitBeanList.get(selectUnit).isSelect = false;
                    unitBeanList.get(position).isSelect = true;
                    for (EBookUnitMusicBean bean : unitBeanList.get(selectUnit).musicBeans) {
                        bean.isSelect = false;
                        bean.isSelectLine = false;
                    }
                    for (EBookUnitMusicBean bean : unitBeanList.get(position).musicBeans) {
                        bean.isSelect = false;
                        bean.isSelectLine = false;
                    }
                    selectUnit = position;
                    index = -1;
                    unitAdapter.updateList(unitBeanList);
                    musicAdapter.updateList(unitBeanList.get(selectUnit).musicBeans);
                    showNoData();
                } else {
                    index = -1;
                }

            }
        });
        list_music.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every song of the current unit is cleared first, so only the tapped row ends up
                // chosen.
                for (EBookUnitMusicBean bean : unitBeanList.get(selectUnit).musicBeans) {
                    bean.isSelect = false;
                    bean.isSelectLine = false;
                }
                unitBeanList.get(selectUnit).musicBeans.get(position).isSelectLine = true;
                unitBeanList.get(selectUnit).musicBeans.get(position).isSelect = true;
                // The row above the tapped one also gets isSelectLine. For example, tapping
                // position 2 gives rows 1 and 2 isSelectLine and only row 2 isSelect. Tapping row
                // 0 marks row 0 alone.
                if (position > 0) {
                    unitBeanList.get(selectUnit).musicBeans.get(position - 1).isSelectLine = true;
                }
                musicAdapter.updateList(unitBeanList.get(selectUnit).musicBeans);
                index = unitBeanList.get(selectUnit).musicBeans.get(position).index;
            }
        });
    }

    @Override
    public void initData() {
        // The list is read from the arguments only once. Later calls reuse the instance already
        // held, with its changed flags.
        if (unitBeanList == null) {
            unitBeanList = (List<EBookUnitBean>) getArguments().getSerializable("unitBeanList");
        }
        // Clears the highlight of the unit chosen in an earlier view before selectUnit returns to
        // 0. The list must hold at least one unit, since get on an empty list throws.
        unitBeanList.get(selectUnit).isSelect = false;
        index = -1;
        selectUnit = 0;
    }

    @Override
    public void initView() {
        // Relies on initData having set unitBeanList and reset selectUnit to 0, so unit 0 is the
        // unit marked and shown.
        unitBeanList.get(selectUnit).isSelect = true;
        unitAdapter = new EBookUnitAdapter(unitBeanList, getContext());
        for (EBookUnitMusicBean bean : unitBeanList.get(0).musicBeans) {
            bean.isSelect = false;
            bean.isSelectLine = false;
        }
        musicAdapter = new EBookUnitMusicAdapter(unitBeanList.get(selectUnit).musicBeans, getContext());
        grid_unit.setAdapter(unitAdapter);
        list_music.setAdapter(musicAdapter);
        showNoData();
    }

    /**
     * Shows the empty message when the current unit has no songs and hides it otherwise. It is
     * called after the song list changes.
     */
    private void showNoData() {

        if (unitBeanList.get(selectUnit).musicBeans.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
        }
    }
}
