/*
 * Dialog fragment showing a list of music beans in which one row can be chosen. tv_goto passes the
 * chosen bean's index to the host through onClickDialogScantron and closes, or shows a toast when
 * nothing is chosen. Selection is held both in the beans' isSelect and isSelectLine flags, which
 * the adapter draws, and in the index field. initView clears the flags and initData sets index
 * back to -1.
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

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.modules.eBook.bean.EBookUnitMusicBean;
import com.lorlaro.healtht.modules.practice.adapter.EBookUnitMusicAdapter;
import com.lorlaro.healtht.modules.practice.widget.TestingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 欣赏曲目目录：列出曲目，选中后跳到该曲目。与 DialogEBookFragment 一样把曲目的 index 交给
 * TestingActivity，宿主必须是 TestingActivity
 */
public class DialogAppreciationFragment extends BaseFragment {
    @BindView(R.id.list_music)
    MyListView list_music;
    @BindView(R.id.tv_goto)
    TextView tv_goto;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private List<EBookUnitMusicBean> musicBeanList;
    /**
     * Made in initView; each item click passes the changed flags to it.
     */
    private EBookUnitMusicAdapter musicAdapter;
    /**
     * -1 means no music is chosen; tv_goto only proceeds when index >= 0.
     */
    private int index = -1;

    public DialogAppreciationFragment() {
    }

    /**
     * 传递参数：初始化实例实用
     */
    public static DialogAppreciationFragment newInstance(ArrayList<EBookUnitMusicBean> musicBeanList) {
        Bundle args = new Bundle();
        args.putSerializable("musicBeanList", musicBeanList);
        DialogAppreciationFragment fragment = new DialogAppreciationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //之前设置的隐藏标题栏在这里调用
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        // With space_15 padding at the sides, space_85 at top and bottom, MATCH_PARENT width and
        // WRAP_CONTENT height, the dialog stays inset from every screen edge.
        win.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_15),
                (int) getResources().getDimension(R.dimen.space_85), (int) getResources().getDimension(R.dimen.space_15),
                (int) getResources().getDimension(R.dimen.space_85));
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_appreciation;
    }

    @Override
    public void initEvent() {
        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index >= 0) {
                    ((TestingActivity) mActivity).onClickDialogScantron(index);
                    dismiss();
                } else {
                    showToast("请选择歌曲");
                }
            }
        });
        list_music.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every bean first keeps a single row selected. At position 0 there is no
                // row above, so only row 0 gets isSelectLine.
                for (EBookUnitMusicBean bean : musicBeanList) {
                    bean.isSelect = false;
                    bean.isSelectLine = false;
                }
                // As in DialogEBookFragment, the tapped row and the row above it get isSelectLine.
                musicBeanList.get(position).isSelectLine = true;
                musicBeanList.get(position).isSelect = true;
                if (position > 0) {
                    musicBeanList.get(position - 1).isSelectLine = true;
                }
                // The adapter gets the same list object whose beans were just changed.
                musicAdapter.updateList(musicBeanList);
                // index is the bean's own index field, not its list position.
                index = musicBeanList.get(position).index;
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        // The list is loaded from the arguments only while the field is still null, so one this
        // instance already holds is kept.
        if (musicBeanList == null) {
            musicBeanList = (List<EBookUnitMusicBean>) getArguments().getSerializable("musicBeanList");
        }
        // This matches the flags cleared in initView, so tv_goto keeps asking for a choice until a
        // row is tapped.
        index = -1;
    }

    @Override
    public void initView() {
        // 每次打开都从未选中开始
        for (EBookUnitMusicBean bean : musicBeanList) {
            bean.isSelect = false;
            bean.isSelectLine = false;
        }
        musicAdapter = new EBookUnitMusicAdapter(musicBeanList, getContext());
        list_music.setAdapter(musicAdapter);
        // tv_no_data shows only when the list is empty.
        tv_no_data.setVisibility(musicBeanList.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
