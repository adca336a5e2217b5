/*
 * Shows a homework practice or an exam as two grouped previews, music and art, where items can be
 * deleted, added, replaced, reordered and opened, and then saves the chosen question ids to the
 * server. The launch bundle supplies data.questions, a map from subject key (1 music, 2 art) to
 * question type to items, and a WorkConfBean giving the configured count and score per type.
 * initData compares the two and builds the preview group lists that the two adapters show, adding
 * a placeholder add slot to a short group. Otto events change data.questions, and resetListData
 * then rebuilds the groups from it; after a drag the groups are first written back into
 * data.questions. Saving checks the counts against the configuration, and the presenters reply
 * through the view callbacks, which either close the screen or open the next one.
 */
package com.lorlaro.healtht.modules.performance.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.enums.ComeInType;
import com.lorlaro.healtht.common.views.DialogWithTwoBtn;
import com.lorlaro.healtht.common.views.MyEasyRecycleView;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.event.ChangePreviewPracticeEvent;
import com.lorlaro.healtht.event.FinishCreatHomeEvent;
import com.lorlaro.healtht.event.PreviewAddPracticeEvent;
import com.lorlaro.healtht.event.PreviewDelEvent;
import com.lorlaro.healtht.event.PreviewFinishDragEvent;
import com.lorlaro.healtht.event.PreviewGridClickEvent;
import com.lorlaro.healtht.modules.main.presenter.GetHomeworkDataPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetHomeworkDataView;
import com.lorlaro.healtht.modules.main.vo.CheckStartedHomeworkRequest;
import com.lorlaro.healtht.modules.main.vo.CheckStartedHomeworkResponse;
import com.lorlaro.healtht.modules.main.vo.CreatHomeworkOrExamResponse;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkResponse;
import com.lorlaro.healtht.modules.main.vo.GetLayoutedHomeworkResponse;
import com.lorlaro.healtht.modules.main.widget.HomeworkLayoutActivity;
import com.lorlaro.healtht.modules.performance.adapter.PreviewRecycleAdapter;
import com.lorlaro.healtht.modules.performance.beans.PreviewPracticeTypeBean;
import com.lorlaro.healtht.modules.performance.beans.WorkConfBean;
import com.lorlaro.healtht.modules.performance.presenter.CopyExamPresenterImpl;
import com.lorlaro.healtht.modules.performance.presenter.SaveExamPresenterImpl;
import com.lorlaro.healtht.modules.performance.view.CopyExamView;
import com.lorlaro.healtht.modules.performance.view.SaveExamView;
import com.lorlaro.healtht.modules.performance.vo.request.CopyExamRequest;
import com.lorlaro.healtht.modules.performance.vo.request.SaveExamRequest;
import com.lorlaro.healtht.modules.performance.vo.response.CopyExamResponse;
import com.lorlaro.healtht.modules.performance.vo.response.SaveExamResponse;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;
import com.lorlaro.healtht.modules.practice.presenter.AddPracticePresenterImpl;
import com.lorlaro.healtht.modules.practice.presenter.SaveHomeWorkPresenterImpl;
import com.lorlaro.healtht.modules.practice.view.AddPracticeView;
import com.lorlaro.healtht.modules.practice.view.SaveHomeWorkView;
import com.lorlaro.healtht.modules.practice.vo.AddPreviewPracticeRequest;
import com.lorlaro.healtht.modules.practice.vo.SaveHomeWorkRequest;
import com.lorlaro.healtht.modules.practice.vo.response.AddPreviewPracticeRespose;
import com.lorlaro.healtht.modules.practice.vo.response.LoadPracticesResponse;
import com.lorlaro.healtht.modules.practice.vo.response.SaveHomeWorkResponse;
import com.lorlaro.healtht.modules.practice.widget.TestingActivity;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreviewWorkActicity extends BaseActivity implements View.OnClickListener
        , AddPracticeView, SaveHomeWorkView, IGetHomeworkDataView, SaveExamView, CopyExamView {
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.recyclerView)
    MyEasyRecycleView recyclerView;
    @Bind(R.id.recyclerView_painting)
    MyEasyRecycleView recyclerView_painting;
    @Bind(R.id.sdv_analysis_music)
    TextView sdv_analysis_music;
    @Bind(R.id.sdv_analysis_painting)
    TextView sdv_analysis_painting;
    @Bind(R.id.tv_preview_all)
    TextView tv_preview_all;
    @Bind(R.id.tv_save_work)
    TextView tv_save_work;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.tv_music_score)
    TextView tv_music_score;
    @Bind(R.id.tv_paint_score)
    TextView tv_paint_score;
    @Bind(R.id.tv_paint_drag)
    TextView tv_paint_drag;
    @Bind(R.id.tv_music_drag)
    TextView tv_music_drag;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @Bind(R.id.ll_nodata)
    LinearLayout ll_nodata;
    /**
     * music_preview_adapter shows musicPreviewList in recyclerView and paint_preview_adapter shows
     * paintPreviewList in recyclerView_painting; resetListData refills both from those lists.
     */
    private PreviewRecycleAdapter music_preview_adapter;
    private PreviewRecycleAdapter paint_preview_adapter;


    /**
     * Question set from the launching screen; every delete, add, replacement or drag on this
     * screen is written into data.questions, and saving and previewing read from it.
     */
    private CreatHomeworkOrExamResponse.Data data;
    private CheckStartedHomeworkRequest mCheckRequest;
    WorkConfBean workConfBean;
    private GetHomeworkDataPresenterImpl mPresenter;
    /**
     * Display groups, one per question type or merged type, each with a title, its own copy of
     * that type's items and possibly a placeholder slot; initMusicData and initPaintData rebuild
     * them from data.questions.
     */
    private List<PreviewPracticeTypeBean> musicPreviewList;
    private List<PreviewPracticeTypeBean> paintPreviewList;
    AddPracticePresenterImpl addPracticePresenter;
    AddPreviewPracticeRequest addRequest;
    /**
     * Items removed by subPreviewDelEvent, kept so that addPracticeToData can hand a deleted
     * item's index to a new item of the same kind.
     */
    List<PracticeBean> delPractice;
    SaveHomeWorkPresenterImpl saveHomeWorkPresenter;
    SaveHomeWorkRequest saveHomeWorkRequest;
    /**
     * Running counter for initIndex; items get 0, 1, 2 and so on in build order, during the first
     * build only.
     */
    int index = 0;
    String workJson;
    int previewType; // 1.练习  2.试卷
    /**
     * 0 marks an editable exam that is saved with saveExam; 1 or 2 marks an exam that can only be
     * copied with copyPaper, sending request type 1 or 0.
     */
    int examType;

    SaveExamPresenterImpl saveExamPresenter;
    SaveExamRequest saveExamRequest;
    CopyExamPresenterImpl copyExamPresenter;
    CopyExamRequest copyExamRequest;

    /**
     * False for the copy-only exam modes; it is handed to both adapters when they are created in
     * initData, so later changes would not reach them.
     */
    boolean canDrag = true;
    /**
     * musicTotle and paintTotle are summed in initView from the configured numbers, and only when
     * that subject's preview has groups; onClick compares the accepted counts against their sum.
     */
    int musicTotle = 0; //原来的题库总数量
    int paintTotle = 0; //原来的题库总数量

    int realTotleNum = 0; //实际获得题库总数量
    boolean sys_num_enough = true;//系统题库是否充足

    /**
     * Only the two bottom buttons use this activity as their click listener; the toolbar back icon
     * goes through onBackPressed.
     */
    @Override
    protected void initEvent() {
        tv_preview_all.setOnClickListener(this);
        tv_save_work.setOnClickListener(this);
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        super.initData();
        // The extras are nested in a Bundle under "bundle"; type and examType arrive as strings
        // and are parsed to ints, and json holds the WorkConfBean configuration.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        previewType = StringUtils.parseInt(bundle.getString("type"));
        examType = StringUtils.parseInt(bundle.getString("examType"));
        data = bundle.getParcelable("data");
        workJson = bundle.getString("json");
        workConfBean = JsonUtils.deserialize(workJson, WorkConfBean.class);

        // Copy-only exams (type 2 with examType 1 or 2) turn off dragging in both adapters.
        if (previewType == 2 && (examType == 1 || examType == 2)) {
            canDrag = false;
        }
        music_preview_adapter = new PreviewRecycleAdapter(this, canDrag);
        paint_preview_adapter = new PreviewRecycleAdapter(this, canDrag);
        musicPreviewList = new ArrayList<>();
        paintPreviewList = new ArrayList<>();
        delPractice = new ArrayList<>();

        judgeNum();
        initMusicData();
        initPaintData();

        // Set after the first build so that later rebuilds by resetListData keep every item's
        // index; subChangePreviewPracticeEvent and addPracticeToData identify items by that index.
        isIndexed = true;
    }

    /**
     * Compares the number of items received with the number the configuration asks for. Example:
     * music_conf numbers 3 and 2 plus art_conf 4 give 9; if data.questions holds 7 items,
     * realTotleNum is 7, sys_num_enough turns false and a toast reports too few system questions.
     * With 0 items the toast is skipped, and initView shows the no-data view instead.
     */
    private void judgeNum() {
        //总的数量
        int allDataSize = 0;
        // A null question map counts as zero items received.
        if (data.questions != null) {
            for (Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> entry : data.questions.entrySet()) {


                for (Map.Entry<Integer, ArrayList<PracticeBean>> questionTypeentry : entry.getValue().entrySet()) {
                    for (PracticeBean practiceBean : questionTypeentry.getValue()) {
                        allDataSize++;
                    }
                }
            }
        }


        //音乐需要的总数据
        int allMusicSize = 0;

        if (workConfBean.music_conf != null) {
            for (WorkConfBean.MusicConfBean musicConfBean : workConfBean.music_conf) {
                allMusicSize += musicConfBean.getNumber();
            }
        }

        //美术需要的总数据
        int allPaintSize = 0;

        if (workConfBean.getArt_conf() != null) {
            for (WorkConfBean.ArtConfBean artConfBean : workConfBean.getArt_conf()) {
                allPaintSize += artConfBean.getNumber();
            }
        }

        // Offline art types count toward the required art total in the same way as art_conf.
        if (workConfBean.getArt_offline_conf() != null) {
            for (WorkConfBean.ArtConfBean artConfBean : workConfBean.getArt_offline_conf()) {
                allPaintSize += artConfBean.getNumber();
            }
        }
        realTotleNum=allDataSize;

        if (allDataSize != allMusicSize + allPaintSize) {
            sys_num_enough = false;
            if(realTotleNum>0){
                showToast("系统题目不足");
            }

        }


    }

    /**
     * Rebuilds both group lists from data.questions and replaces the adapter contents; it runs
     * after every delete, add and drag. isIndexed is already true, so setting index back to 0
     * changes no item's index.
     */
    public void resetListData() {
        musicPreviewList.clear();
        paintPreviewList.clear();

        index = 0;
        initMusicData();
        initPaintData();

        // The adapters are cleared and refilled with the new group objects rather than changed in
        // place.
        music_preview_adapter.clear();
        paint_preview_adapter.clear();
        music_preview_adapter.addAll(musicPreviewList);
        paint_preview_adapter.addAll(paintPreviewList);
    }


    /**
     * Builds one group per art question type found under subject key 2, then sorts the groups by
     * type so the art preview lists them in ascending type order whatever order the map had.
     */
    private void initPaintData() {
        if (data.questions.containsKey(2)) {
            for (Map.Entry<Integer, ArrayList<PracticeBean>> entry : data.questions.get(2).entrySet()) {
                PreviewPracticeTypeBean previewPracticeTypeBean = new PreviewPracticeTypeBean();
                previewPracticeTypeBean.type = entry.getKey();
                // A fresh list, so that placeholder slots added below go only into the preview and
                // never into data.questions.
                previewPracticeTypeBean.practiceBeans = new ArrayList<>();
                if (entry.getValue() != null) {
                    previewPracticeTypeBean.practiceBeans.addAll(entry.getValue());
                }

                // Indexes are assigned only during the first build; see initIndex.
                for (PracticeBean practiceBean : previewPracticeTypeBean.practiceBeans) {
                    initIndex(practiceBean);
                }
                // Types 1 to 11 get a fixed title here; other types get none before the score
                // suffix below.
                switch (entry.getKey()) {
                    case 1:
                        previewPracticeTypeBean.title = "单选题";
                        break;
                    case 2:
                        previewPracticeTypeBean.title = "多选题";
                        break;
                    case 3:
                        previewPracticeTypeBean.title = "判断题";
                        break;
                    case 4:
                        previewPracticeTypeBean.title = "连线题";
                        break;
                    case 5:
                        previewPracticeTypeBean.title = "表现题";
                        break;
                    case 6:
                        previewPracticeTypeBean.title = "排序题";
                        break;
                    case 7:
                        previewPracticeTypeBean.title = "拼图题";
                        break;
                    case 8:
                        previewPracticeTypeBean.title = "点线题";
                        break;
                    case 9:
                        previewPracticeTypeBean.title = "填色题";
                        break;
                    case 10:
                        previewPracticeTypeBean.title = "配色题";
                        break;
                    case 11:
                        previewPracticeTypeBean.title = "填空题";
                        break;
                }
                // Uses the first art_conf entry for this type. When the group holds fewer items
                // than that entry's number and the system had enough questions, one placeholder
                // (addPreviewType 1) is added as the add slot, even if the group is short by
                // several. The title gets the count and score: number 5 and score 2 give
                // (共5题,每小题2分,共10分).
                for (WorkConfBean.ArtConfBean artConfBean : workConfBean.getArt_conf()) {
                    if (entry.getKey() == StringUtils.parseInt(artConfBean.getQuestion_type())) {
                        if (previewPracticeTypeBean.practiceBeans.size() < artConfBean.number) {
                            if (sys_num_enough) {
                                PracticeBean addPractice = new PracticeBean();
                                addPractice.addPreviewType = 1;
                                addPractice.stype = 2;
                                addPractice.question_type = entry.getKey();
                                previewPracticeTypeBean.practiceBeans.add(addPractice);
                            }

                        }
                        previewPracticeTypeBean.title = previewPracticeTypeBean.title + "(共" + artConfBean.number + "题,每小题" + artConfBean.score + "分,共" + artConfBean.number * artConfBean.score + "分)";
                        break;
                    }
                }
                // The same check against the offline art configuration; a type listed in both
                // lists is checked twice and its title gets both suffixes.
                if (workConfBean.getArt_offline_conf() != null) {
                    for (WorkConfBean.ArtConfBean artConfBean : workConfBean.getArt_offline_conf()) {
                        if (entry.getKey() == StringUtils.parseInt(artConfBean.getQuestion_type())) {
                            if (previewPracticeTypeBean.practiceBeans.size() < artConfBean.number) {
                                if (sys_num_enough) {
                                    PracticeBean addPractice = new PracticeBean();
                                    addPractice.addPreviewType = 1;
                                    addPractice.stype = 2;
                                    addPractice.question_type = entry.getKey();
                                    previewPracticeTypeBean.practiceBeans.add(addPractice);
                                }
                            }
                            previewPracticeTypeBean.title = previewPracticeTypeBean.title + "(共" + artConfBean.number + "题,每小题" + artConfBean.score + "分,共" + artConfBean.number * artConfBean.score + "分)";
                            break;
                        }
                    }
                }


                // A type with no items and no placeholder is left out of the art preview.
                if (previewPracticeTypeBean.practiceBeans.size() > 0) {
                    paintPreviewList.add(previewPracticeTypeBean);
                }
            }
        }
        Collections.sort(paintPreviewList, new Comparator<PreviewPracticeTypeBean>() {
            @Override
            public int compare(PreviewPracticeTypeBean o1, PreviewPracticeTypeBean o2) {
                return o1.type - o2.type;
            }
        });
    }


    /**
     * Numbers items in build order, music before art because initData calls initMusicData first;
     * once isIndexed is set it does nothing.
     */
    private void initIndex(PracticeBean practiceBean) {
        if (!isIndexed) {
            practiceBean.index = index;
            index++;
        }
    }

    /**
     * Guards initIndex; it is false only during the build in initData.
     */
    boolean isIndexed = false;

    /**
     * Builds the music groups in a fixed order: type 1, type 2, types 3 to 7 merged, types 8 and 9
     * merged, type 10, then type 11. Groups for types 1, 2, 10 and 11 are listed whenever their
     * key is present, even when empty; the two merged groups are listed only when they end up
     * non-empty.
     */
    private void initMusicData() {
        if (data.questions.containsKey(1)) {
            LinkedHashMap<Integer, ArrayList<PracticeBean>> musicMap = data.questions.get(1);

            if (musicMap != null && musicMap.containsKey(1)) {
                PreviewPracticeTypeBean previewPracticeTypeBean = new PreviewPracticeTypeBean();
                previewPracticeTypeBean.practiceBeans = new ArrayList<>();

                if (musicMap.get(1) != null) {
                    previewPracticeTypeBean.practiceBeans.addAll(musicMap.get(1));
                }


                for (PracticeBean practiceBean : previewPracticeTypeBean.practiceBeans) {
                    initIndex(practiceBean);
                }

                // The first music_conf entry with type 1 may add a placeholder and sets the title
                // with count and score; with no such entry the group has no title.
                for (WorkConfBean.MusicConfBean musicConfBean : workConfBean.getMusic_conf()) {
                    if ("1".equals(musicConfBean.getQuestion_type())) {
                        addMusicPracticeBean(previewPracticeTypeBean, musicConfBean);
                        previewPracticeTypeBean.title = "单选题(共" + musicConfBean.number + "题,每小题" + musicConfBean.score + "分,共" + musicConfBean.number * musicConfBean.score + "分)";
                        break;
                    }
                }
                musicPreviewList.add(previewPracticeTypeBean);
            }

            if (musicMap != null && musicMap.containsKey(2)) {
                PreviewPracticeTypeBean previewPracticeTypeBean = new PreviewPracticeTypeBean();
                previewPracticeTypeBean.practiceBeans = new ArrayList<>();
                if (musicMap.get(2) != null) {
                    previewPracticeTypeBean.practiceBeans.addAll(musicMap.get(2));

                }
                for (PracticeBean practiceBean : previewPracticeTypeBean.practiceBeans) {
                    initIndex(practiceBean);
                }
                for (WorkConfBean.MusicConfBean musicConfBean : workConfBean.getMusic_conf()) {
                    if ("2".equals(musicConfBean.getQuestion_type())) {
                        addMusicPracticeBean(previewPracticeTypeBean, musicConfBean);
                        previewPracticeTypeBean.title = "多选题(共" + musicConfBean.number + "题,每小题" + musicConfBean.score + "分,共" + musicConfBean.number * musicConfBean.score + "分)";
                        break;
                    }
                }
                musicPreviewList.add(previewPracticeTypeBean);
            }

            // Types 3 to 7 are shown as one singing group under key 3. Their lists are also moved
            // into musicMap's key-3 list and keys 4 to 7 are removed, so data.questions uses the
            // same grouping that subPreviewDelEvent and addPracticeToData search. On later
            // rebuilds those keys are already gone, so no item is added twice.
            PreviewPracticeTypeBean previewPracticeTypeBean3 = new PreviewPracticeTypeBean();
            previewPracticeTypeBean3.practiceBeans = new ArrayList<>();
            if (musicMap != null && musicMap.containsKey(3)) {

                previewPracticeTypeBean3.practiceBeans.addAll(musicMap.get(3));
            }else{
                // Creates the key-3 list so the moves below have a list to go into.
                musicMap.put(3,new ArrayList<PracticeBean>());
            }
            if (musicMap != null && musicMap.containsKey(4)) {

                previewPracticeTypeBean3.practiceBeans.addAll(musicMap.get(4));
                // The group was filled from key 3 before key 4 is appended to both, so the group
                // and musicMap's key-3 list hold the same items in the same order.
                musicMap.get(3).addAll(musicMap.get(4));
                musicMap.get(4).clear();
                musicMap.remove(4);
            }
            if (musicMap != null && musicMap.containsKey(5)) {
                previewPracticeTypeBean3.practiceBeans.addAll(musicMap.get(5));

                musicMap.get(3).addAll(musicMap.get(5));
                musicMap.get(5).clear();
                musicMap.remove(5);
            }
            if (musicMap != null && musicMap.containsKey(6)) {
                previewPracticeTypeBean3.practiceBeans.addAll(musicMap.get(6));
                musicMap.get(3).addAll(musicMap.get(6));
                musicMap.get(6).clear();
                musicMap.remove(6);
            }
            if (musicMap != null && musicMap.containsKey(7)) {
                previewPracticeTypeBean3.practiceBeans.addAll(musicMap.get(7));
                musicMap.get(3).addAll(musicMap.get(7));
                musicMap.get(7).clear();
                musicMap.remove(7);
            }
            for (PracticeBean practiceBean : previewPracticeTypeBean3.practiceBeans) {
                initIndex(practiceBean);
            }

            // Only a music_conf entry with type 3 sets the count, title and placeholder for the
            // merged group; entries for types 4 to 7 are not matched here.
            for (WorkConfBean.MusicConfBean musicConfBean : workConfBean.getMusic_conf()) {
                if ("3".equals(musicConfBean.getQuestion_type())) {
                    addMusicPracticeBean(previewPracticeTypeBean3, musicConfBean);
                    previewPracticeTypeBean3.title = "演唱题(共" + musicConfBean.number + "题,每小题" + musicConfBean.score + "分,共" + musicConfBean.number * musicConfBean.score + "分)";
                    break;
                }
            }
            if (previewPracticeTypeBean3.practiceBeans.size() > 0) {
                musicPreviewList.add(previewPracticeTypeBean3);
            }




            //节奏题
            PreviewPracticeTypeBean previewPracticeTypeJiezou = new PreviewPracticeTypeBean();
            // Types 8 and 9 are merged under key 8 the same way as the singing group; this plain
            // title stays when no music_conf entry has type 8.
            previewPracticeTypeJiezou.title = "节奏题";
            previewPracticeTypeJiezou.practiceBeans = new ArrayList<>();
            if (musicMap != null && musicMap.containsKey(8)) {
                previewPracticeTypeJiezou.practiceBeans.addAll(musicMap.get(8));
            }else{
                musicMap.put(8,new ArrayList<PracticeBean>());
            }
            if (musicMap != null && musicMap.containsKey(9)) {
                previewPracticeTypeJiezou.practiceBeans.addAll(musicMap.get(9));
                musicMap.get(8).addAll(musicMap.get(9));
                musicMap.get(9).clear();
                musicMap.remove(9);
            }

            for (PracticeBean practiceBean : previewPracticeTypeJiezou.practiceBeans) {
                initIndex(practiceBean);
            }
            for (WorkConfBean.MusicConfBean musicConfBean : workConfBean.getMusic_conf()) {
                if ("8".equals(musicConfBean.getQuestion_type())) {
                    addMusicPracticeBean(previewPracticeTypeJiezou, musicConfBean);
                    previewPracticeTypeJiezou.title = "节奏题(共" + musicConfBean.number + "题,每小题" + musicConfBean.score + "分,共" + musicConfBean.number * musicConfBean.score + "分)";
                    break;
                }
            }
            if (previewPracticeTypeJiezou.practiceBeans.size() > 0) {
                musicPreviewList.add(previewPracticeTypeJiezou);
            }


            // Types 10 and 11 keep their own groups; their keys are read without the null-list
            // check used for types 1 and 2.
            if (musicMap != null && musicMap.containsKey(10)) {
                PreviewPracticeTypeBean previewPracticeTypeBean = new PreviewPracticeTypeBean();
                previewPracticeTypeBean.practiceBeans = new ArrayList<>();
                previewPracticeTypeBean.practiceBeans.addAll(musicMap.get(10));
                for (PracticeBean practiceBean : previewPracticeTypeBean.practiceBeans) {
                    initIndex(practiceBean);
                }
                for (WorkConfBean.MusicConfBean musicConfBean : workConfBean.getMusic_conf()) {
                    if ("10".equals(musicConfBean.getQuestion_type())) {
                        addMusicPracticeBean(previewPracticeTypeBean, musicConfBean);
                        previewPracticeTypeBean.title = "判断题(共" + musicConfBean.number + "题,每小题" + musicConfBean.score + "分,共" + musicConfBean.number * musicConfBean.score + "分)";
                        break;
                    }
                }
                musicPreviewList.add(previewPracticeTypeBean);
            }

            if (musicMap != null && musicMap.containsKey(11)) {
                PreviewPracticeTypeBean previewPracticeTypeBean = new PreviewPracticeTypeBean();
                previewPracticeTypeBean.practiceBeans = new ArrayList<>();
                previewPracticeTypeBean.practiceBeans.addAll(musicMap.get(11));
                for (PracticeBean practiceBean : previewPracticeTypeBean.practiceBeans) {
                    initIndex(practiceBean);
                }
                for (WorkConfBean.MusicConfBean musicConfBean : workConfBean.getMusic_conf()) {
                    if ("11".equals(musicConfBean.getQuestion_type())) {
                        addMusicPracticeBean(previewPracticeTypeBean, musicConfBean);
                        previewPracticeTypeBean.title = "连线题(共" + musicConfBean.number + "题,每小题" + musicConfBean.score + "分,共" + musicConfBean.number * musicConfBean.score + "分)";
                        break;
                    }
                }
                musicPreviewList.add(previewPracticeTypeBean);
            }
        }
    }

    /**
     * Adds one music placeholder (stype 1, addPreviewType 1) when the group holds fewer items than
     * the entry's number and the system had enough questions. Example: number 3 with 2 items gives
     * 3 entries, the last one being the add slot; with 3 items nothing is added.
     */
    private void addMusicPracticeBean(PreviewPracticeTypeBean previewPracticeTypeBean, WorkConfBean.MusicConfBean musicConfBean) {
        if (previewPracticeTypeBean.practiceBeans.size() < musicConfBean.number) {
            if (sys_num_enough) {
                PracticeBean addPractice = new PracticeBean();
                addPractice.addPreviewType = 1;
                addPractice.stype = 1;
                addPractice.question_type = StringUtils.parseInt(musicConfBean.question_type);
                previewPracticeTypeBean.practiceBeans.add(addPractice);
            }
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_preview_work_acticity);
    }

    /**
     * Each presenter gets this activity as its view, so replies arrive in the callbacks below; the
     * request objects are made once and refilled before every call.
     */
    @Override
    public void initPresenter() {
        addPracticePresenter = new AddPracticePresenterImpl(this);
        addRequest = new AddPreviewPracticeRequest();

        saveHomeWorkPresenter = new SaveHomeWorkPresenterImpl(this);
        saveHomeWorkRequest = new SaveHomeWorkRequest();

        mPresenter = new GetHomeworkDataPresenterImpl(this);
        mCheckRequest = new CheckStartedHomeworkRequest();

        saveExamPresenter = new SaveExamPresenterImpl(this);
        saveExamRequest = new SaveExamRequest();


        copyExamPresenter = new CopyExamPresenterImpl(this);
        copyExamRequest = new CopyExamRequest();
    }

    /**
     * Connects both lists to their adapters and shows a subject's section only when initData built
     * groups for it. The adapters and lists are created in initData, so that must run first.
     */
    @Override
    protected void initView() {
        super.initView();

        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        recyclerView.setLayoutManager(new NoScroolLinearManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(music_preview_adapter);

        recyclerView_painting.setLayoutManager(new NoScroolLinearManager(this));
        recyclerView_painting.setItemAnimator(new DefaultItemAnimator());
        recyclerView_painting.setAdapter(paint_preview_adapter);


        if (musicPreviewList.size() > 0) {
            sdv_analysis_music.setVisibility(View.VISIBLE);
            tv_music_score.setVisibility(View.VISIBLE);

            tv_music_drag.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            music_preview_adapter.addAll(musicPreviewList);
            // The header total adds each music_conf entry's total, and musicTotle adds the
            // configured numbers that onClick checks against.
            int totleScore = 0;
            for (WorkConfBean.MusicConfBean musicConfBean : workConfBean.getMusic_conf()) {
                totleScore += musicConfBean.total;
                musicTotle += musicConfBean.number;
            }
            tv_music_score.setText("总分值：" + totleScore + "分");
        }
        if (paintPreviewList.size() > 0) {
            sdv_analysis_painting.setVisibility(View.VISIBLE);
            tv_paint_score.setVisibility(View.VISIBLE);
            tv_paint_drag.setVisibility(View.VISIBLE);
            recyclerView_painting.setVisibility(View.VISIBLE);
            paint_preview_adapter.addAll(paintPreviewList);
            int totleScore = 0;
            for (WorkConfBean.ArtConfBean artConfBean : workConfBean.getArt_conf()) {
                totleScore += artConfBean.total;
                paintTotle += artConfBean.number;
            }
            // Offline art entries add to both the art score and paintTotle.
            if (workConfBean.art_offline_conf != null) {
                for (WorkConfBean.ArtConfBean artConfBean : workConfBean.art_offline_conf) {
                    totleScore += artConfBean.total;
                    paintTotle += artConfBean.number;
                }
            }
            tv_paint_score.setText("总分值：" + totleScore + "分");
        }

        // Copy-only exams hide the drag hints and relabel the save button and title; an editable
        // exam (examType 0) only gets new labels.
        if (previewType == 2 && (examType == 1 || examType == 2)) {
            tv_paint_drag.setVisibility(View.GONE);
            tv_music_drag.setVisibility(View.GONE);
            tv_save_work.setText("加入我的试卷");
            toolbar_title.setText("试卷预览");
        }
        if (previewType == 2 && examType == 0) {
            tv_save_work.setText("保存试卷");
            toolbar_title.setText("试卷预览");
        }

        // When no questions were received at all, the bottom bar is replaced by the no-data view.
        if (realTotleNum <= 0) {
            ll_bottom.setVisibility(View.GONE);
            ll_nodata.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Opens TestingActivity on the given subject-to-type-to-items map when it holds at least one
     * item, and otherwise shows a toast. previewId comes from homeworks_id for previewType 1 or
     * from paper_id for 2. Example: a map with 2 music and 3 art items gives size 5 and opens the
     * screen.
     */
    private void practiceAllCallback(LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> practiceAllResponse) {

        int size = 0;
        for (Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> entry : practiceAllResponse.entrySet()) {
            for (Map.Entry<Integer, ArrayList<PracticeBean>> questionTypeentry : entry.getValue().entrySet()) {
                size += questionTypeentry.getValue().size();
            }
        }

        if (size > 0) {
            Bundle bundle = new Bundle();
            LoadPracticesResponse.Data d = new LoadPracticesResponse.Data();
            d.questions = practiceAllResponse;
            bundle.putInt("type", ComeInType.PERFORMANCE.getValue());
            bundle.putInt("comeInType", 5);
            bundle.putInt("previewType", previewType);

            bundle.putInt("examType", examType);
            bundle.putBoolean("workExamPre", true);
            if (previewType == 1) {
                bundle.putInt("previewId", StringUtils.parseInt(data.homeworks_id));
            }
            if (previewType == 2) {
                bundle.putInt("previewId", StringUtils.parseInt(data.paper_id));
            }

            bundle.putParcelable("questions", d);
            toActivity(TestingActivity.class, bundle);
        } else {
            showToast("没有题库可以解析");
        }

    }


    /**
     * Preview-all opens every item in data.questions; save either copies an exam or checks counts
     * and saves the id lists.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_preview_all:
                practiceAllCallback(data.questions);
                break;
            case R.id.tv_save_work:
                // Copy-only exams skip every count check: examType 1 sends type 1 and examType 2
                // sends type 0, and copyExamCallback handles the reply.
                if (previewType == 2 && (examType == 1 || examType == 2)) {
                    showProgress("请稍等");
                    if (examType == 1) {
                        copyExamRequest.type = 1;
                    }
                    if (examType == 2) {
                        copyExamRequest.type = 0;
                    }
                    copyExamRequest.paper_id = StringUtils.parseInt(data.paper_id);
                    copyExamPresenter.copyPaper(copyExamRequest);
                    break;
                }

                String music_ids = "";
                String paint_ids = "";
                StringBuilder musicBulider = new StringBuilder();

                //提交时,用获取到的数量进行判断是否符合要求
                int saveMusicSize=0;

                // Each configured music type found in data.questions must hold exactly its
                // configured number; the first mismatch shows a toast naming the type and stops
                // the save. A configured type missing from the map adds nothing to saveMusicSize.
                if (data.questions.containsKey(1)) {
                    for (WorkConfBean.MusicConfBean musicConfBean : workConfBean.music_conf) {
                        int qType = StringUtils.parseInt(musicConfBean.question_type);
                        if (data.questions.get(1).get(qType) != null) {
                            if (musicConfBean.number != data.questions.get(1).get(qType).size()) {
                                showToast("音乐类" + StringUtils.getMusicTestName(qType) + "数量不匹配");
                                return;
                            }else{
                                saveMusicSize += data.questions.get(1).get(qType).size();
                            }
                        }
                    }
                }

                // The qids come from the preview groups, so they follow the on-screen order,
                // including any drag reordering, and are joined with commas; qids 12 and 15 give
                // "12,15".
                if (musicPreviewList != null) {
                    for (PreviewPracticeTypeBean previewPracticeTypeBean : musicPreviewList) {
                        if (previewPracticeTypeBean.practiceBeans != null) {
                            for (PracticeBean practiceBean : previewPracticeTypeBean.practiceBeans) {
                                musicBulider.append(practiceBean.qid).append(",");
                            }
                        }
                    }
                }
                // Drops the trailing comma; with no items the id string stays empty.
                if (musicBulider.length() > 0) {
                    music_ids = musicBulider.substring(0, musicBulider.length() - 1);
                }

                int savePaintSize=0;

                if (data.questions.containsKey(2)) {
                    for (WorkConfBean.ArtConfBean artConfBean : workConfBean.art_conf) {
                        int qType = StringUtils.parseInt(artConfBean.question_type);
                        if (data.questions.get(2).get(qType) != null) {
                            if (artConfBean.number != data.questions.get(2).get(qType).size()) {
                                showToast("美术类" + StringUtils.getPaintingTestName(qType) + "数量不匹配");
                                return;
                            }else{
                                savePaintSize += data.questions.get(2).get(qType).size();
                            }
                        }
                    }
                    // Offline art types are checked the same way and also add to savePaintSize.
                    if (workConfBean.art_offline_conf != null) {
                        for (WorkConfBean.ArtConfBean artConfBean : workConfBean.art_offline_conf) {
                            int qType = StringUtils.parseInt(artConfBean.question_type);
                            if (data.questions.get(2).get(qType) != null) {
                                if (artConfBean.number != data.questions.get(2).get(qType).size()) {
                                    showToast("美术类" + StringUtils.getPaintingTestName(qType) + "数量不匹配");
                                    return;
                                }else{
                                    savePaintSize += data.questions.get(2).get(qType).size();
                                }
                            }
                        }
                    }
                }



                StringBuilder paintBulider = new StringBuilder();
                if (paintPreviewList != null) {
                    for (PreviewPracticeTypeBean previewPracticeTypeBean : paintPreviewList) {
                        if (previewPracticeTypeBean.practiceBeans != null) {
                            for (PracticeBean practiceBean : previewPracticeTypeBean.practiceBeans) {
                                paintBulider.append(practiceBean.qid).append(",");
                            }
                        }
                    }
                }
                if (paintBulider.length() > 0) {
                    paint_ids = paintBulider.substring(0, paintBulider.length() - 1);
                }


                // The counts accepted above must add up to the configured totals summed in
                // initView; otherwise a general mismatch toast stops the save.
                if(saveMusicSize+savePaintSize!=(musicTotle+paintTotle)){
                    showToast("题目数量不匹配");
                    return;
                }




                // A practice save sends both id lists as one JSON string, for example
                // {"music_qid":[12,15],"art_qid":[]} when no art is chosen.
                if (previewType == 1) {
                    showProgress("请稍等");
                    saveHomeWorkRequest.data = "{\"music_qid\":[" + music_ids + "],\"art_qid\":[" + paint_ids + "]}";
                    saveHomeWorkRequest.homeworks_id = StringUtils.parseInt(data.homeworks_id);
                    saveHomeWorkPresenter.saveHomeWork(saveHomeWorkRequest);
                }

                // An editable exam sends the same JSON under its paper_id; any other combination
                // of previewType and examType sends nothing.
                if (previewType == 2 && examType == 0) {
                    showProgress("请稍等");
                    saveExamRequest.paper_id = StringUtils.parseInt(data.paper_id);
                    saveExamRequest.data = "{\"music_qid\":[" + music_ids + "],\"art_qid\":[" + paint_ids + "]}";
                    saveExamPresenter.saveExam(saveExamRequest);
                }



               break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Opens a single item by wrapping it in the subject-to-type map shape that practiceAllCallback
     * expects, keyed by the item's stype and question_type.
     */
    @Subscribe
    public void subPreviewGridClickEvent(PreviewGridClickEvent event) {
        if (event.practiceBean != null) {
            LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> practiceAllResponse = new LinkedHashMap<>();
            ArrayList<PracticeBean> practiceBeans = new ArrayList<>();
            practiceBeans.add(event.practiceBean);

            LinkedHashMap<Integer, ArrayList<PracticeBean>> practiceMap = new LinkedHashMap<>();
            practiceMap.put(event.practiceBean.question_type, practiceBeans);

            practiceAllResponse.put(event.practiceBean.stype, practiceMap);

            practiceAllCallback(practiceAllResponse);
        }
    }

    /**
     * Removes the item with the event's qid from data.questions, keeps it in delPractice and
     * rebuilds the preview.
     */
    @Subscribe
    public void subPreviewDelEvent(PreviewDelEvent event) {
        if (event.practiceBean != null) {
            int qType = event.practiceBean.question_type;
            // initMusicData stores music types 3 to 7 under key 3 and types 8 and 9 under key 8,
            // so the lookup key is mapped the same way; a music item of type 6 is searched for in
            // the key-3 list.
            if (event.practiceBean.stype == 1) {
                if (event.practiceBean.question_type == 3 || event.practiceBean.question_type == 4 || event.practiceBean.question_type == 5
                        || event.practiceBean.question_type == 6 || event.practiceBean.question_type == 7) {
                    qType = 3;
                }
                if (event.practiceBean.question_type == 8 || event.practiceBean.question_type == 9) {
                    qType = 8;
                }

            }
            // The item's stype is used as the subject key, so music items are looked up under 1
            // and art items under 2.
            List<PracticeBean> practiceBeans = data.questions.get(event.practiceBean.stype).get(qType);
            if (practiceBeans != null) {

                // Only the first item with a matching qid is removed, and the loop stops right
                // after the removal.
                for (PracticeBean practiceBean : practiceBeans) {
                    if (event.practiceBean.qid.equals(practiceBean.qid)) {
                        practiceBeans.remove(practiceBean);
                        delPractice.add(practiceBean);
                        break;
                    }
                }
            }
            // The preview is rebuilt even when no item matched.
            resetListData();
        }
    }


    /**
     * After a drag the preview groups hold the new order, so data.questions is rebuilt from them
     * first and only then are the groups rebuilt; doing it the other way round would bring back
     * the old order.
     */
    @Subscribe
    public void subPreviewFinishDragEvent(PreviewFinishDragEvent event) {
        resetPracticeDataByList();
        resetListData();
    }

    /**
     * Replaces data.questions with the group lists themselves, so afterwards each list in
     * data.questions is the same object as its group's list until resetListData makes new groups.
     */
    public void resetPracticeDataByList() {
        data.questions.clear();
        //音乐
        LinkedHashMap<Integer, ArrayList<PracticeBean>> musicMap = new LinkedHashMap<>();
        for (PreviewPracticeTypeBean previewPracticeTypeBean : musicPreviewList) {
            if (previewPracticeTypeBean.practiceBeans != null && previewPracticeTypeBean.practiceBeans.size() > 0) {
                int size = previewPracticeTypeBean.practiceBeans.size();
                int key = previewPracticeTypeBean.practiceBeans.get(0).question_type;
                // A placeholder is removed only when it is the last entry, the position where the
                // build methods add it.
                if (previewPracticeTypeBean.practiceBeans.get(size - 1).addPreviewType == 1) {
                    previewPracticeTypeBean.practiceBeans.remove(size - 1);
                }
                // Each group is keyed by the question_type of its first entry, read before the
                // placeholder is dropped. Groups with no entries are left out of the map.
                musicMap.put(key, previewPracticeTypeBean.practiceBeans);
            }

        }

        data.questions.put(1, musicMap);

        LinkedHashMap<Integer, ArrayList<PracticeBean>> paintMap = new LinkedHashMap<>();

        for (PreviewPracticeTypeBean previewPracticeTypeBean : paintPreviewList) {
            if (previewPracticeTypeBean.practiceBeans != null && previewPracticeTypeBean.practiceBeans.size() > 0) {
                int size = previewPracticeTypeBean.practiceBeans.size();
                int key = previewPracticeTypeBean.practiceBeans.get(0).question_type;
                if (previewPracticeTypeBean.practiceBeans.get(size - 1).addPreviewType == 1) {
                    previewPracticeTypeBean.practiceBeans.remove(size - 1);
                }
                paintMap.put(key, previewPracticeTypeBean.practiceBeans);
            }
        }
        data.questions.put(2, paintMap);

    }


    /**
     * Asks the server for one more question of the event's subject and type; curAddStype and
     * curAddQtype are stored because addPracticeCallBack gets only the question back and
     * addPracticeToData needs to know where to put it.
     */
    @Subscribe
    public void subPreviewAddPracticeEvent(PreviewAddPracticeEvent event) {
        curAddStype = event.stype;
        curAddQtype = event.question_type;
        addRequest.type = previewType;
        if (previewType == 1) {
            addRequest.id = StringUtils.parseInt(data.homeworks_id);
        } else if (previewType == 2) {
            addRequest.id = StringUtils.parseInt(data.paper_id);
        }
        String qids = "";
        StringBuilder stringBuilder = new StringBuilder();
        // qids lists every item now in data.questions, joined with commas, for example "4,9,11";
        // with no items it stays empty.
        for (Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> entry : data.questions.entrySet()) {
            for (Map.Entry<Integer, ArrayList<PracticeBean>> questionTypeentry : entry.getValue().entrySet()) {
                for (PracticeBean practiceBean : questionTypeentry.getValue()) {
                    stringBuilder.append(practiceBean.qid).append(",");
                }
            }
        }
        if (stringBuilder.length() > 0) {
            qids = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        addRequest.qids = qids;
        addRequest.stype = curAddStype;
        addRequest.question_type = curAddQtype;

        showProgress("请稍等");
        addPracticePresenter.addPractice(addRequest);


    }

    /**
     * Subject and type of the latest add request, read by addPracticeToData when the reply
     * arrives.
     */
    public int curAddStype;
    public int curAddQtype;

    /**
     * On code 0 the returned question is put into data.questions; any other code shows the server
     * message.
     */
    @Override
    public void addPracticeCallBack(AddPreviewPracticeRespose respose) {
        if (respose.code == 0) {
            hideProgress();
            addPracticeToData(respose.getData().getQuestion());
        } else {
            hideProgressFailure(respose.msg);
        }
    }

    /**
     * Gives the new item the index of the lowest-indexed deleted item with the same subject and
     * merged type, so it takes over that slot's identity. With no such deleted item a new index
     * above every used one is given. Sorting first makes the earliest slot the one reused. Example: deleted singing items with
     * index 4 and 2 mean the new singing item gets 2, and 4 stays in delPractice.
     */
    public void addPracticeToData(PracticeBean practiceBean) {
        int add_index = nextFreeIndex();
        Collections.sort(delPractice, new Comparator<PracticeBean>() {
            @Override
            public int compare(PracticeBean o1, PracticeBean o2) {

                return o1.index - o2.index;
            }
        });

        // Removing inside the loop is followed at once by break, so the list is not iterated again
        // after it changes.
        for (PracticeBean bean : delPractice) {
            int qType = StringUtils.getMusicQType(bean.stype, bean.question_type);
            if (bean.stype == curAddStype && qType == curAddQtype) {
                add_index = bean.index;
                delPractice.remove(bean);
                break;
            }
        }
        practiceBean.index = add_index;
        int qType = StringUtils.getMusicQType(curAddStype, curAddQtype);
        // The question is stored only when data.questions has a list for that subject and type;
        // resetListData runs either way.
        if(data.questions.get(curAddStype).get(qType)!=null){
            data.questions.get(curAddStype).get(qType).add(practiceBean);
        }

        resetListData();
    }

    /**
     * Returns one more than the largest index among current and deleted items, so a new item never
     * shares an index with either. Example: indexes 0 to 5 in use and 7 deleted give 8; with no
     * items at all it returns 0.
     */
    private int nextFreeIndex() {
        int max = -1;
        for (LinkedHashMap<Integer, ArrayList<PracticeBean>> typeMap : data.questions.values()) {
            for (ArrayList<PracticeBean> beans : typeMap.values()) {
                for (PracticeBean bean : beans) {
                    max = Math.max(max, bean.index);
                }
            }
        }
        for (PracticeBean bean : delPractice) {
            max = Math.max(max, bean.index);
        }
        return max + 1;
    }

    @Override
    public void addPracticeError() {
        hideProgressFailure(getResources().getString(R.string.net_error));
    }

    /********************************************************************************
     * 修改练习
     ********************************************************************************/

    @Subscribe
    public void subChangePreviewPracticeEvent(ChangePreviewPracticeEvent event) {

        // The replacement is matched by index, not qid, because mapChagePractice overwrites qid.
        // data.questions is searched first, then the music or art groups depending on stype 1 or
        // 2, so both hold the new content.
        if (event.practiceBean != null) {
            for (Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> entry : data.questions.entrySet()) {
                for (Map.Entry<Integer, ArrayList<PracticeBean>> questionTypeentry : entry.getValue().entrySet()) {
                    for (PracticeBean practiceBean : questionTypeentry.getValue()) {
                        if (practiceBean.index == event.practiceBean.index) {
                            mapChagePractice(event, practiceBean);
                            break;
                        }
                    }
                }
            }


        }
        if (event.practiceBean.stype == 1) {
            for (PreviewPracticeTypeBean previewPracticeTypeBean : musicPreviewList) {
                for (PracticeBean practiceBean : previewPracticeTypeBean.practiceBeans) {
                    if (practiceBean.index == event.practiceBean.index) {
                        mapChagePractice(event, practiceBean);
                        break;
                    }
                }
            }
        }

        if (event.practiceBean.stype == 2) {
            for (PreviewPracticeTypeBean previewPracticeTypeBean : paintPreviewList) {
                for (PracticeBean practiceBean : previewPracticeTypeBean.practiceBeans) {
                    if (practiceBean.index == event.practiceBean.index) {
                        mapChagePractice(event, practiceBean);
                        break;
                    }

                }
            }
        }

    }

    /**
     * Copies the content fields of the event's item onto the existing object and leaves its index
     * and addPreviewType as they were, so the item keeps its slot.
     */
    private void mapChagePractice(ChangePreviewPracticeEvent event, PracticeBean practiceBean) {

        practiceBean.answer_parse = event.practiceBean.answer_parse;
        practiceBean.answer_range = event.practiceBean.answer_range;
        practiceBean.content = event.practiceBean.content;
        practiceBean.correct = event.practiceBean.correct;
        practiceBean.qid = event.practiceBean.qid;
        practiceBean.question_answer = event.practiceBean.question_answer;
        practiceBean.answer_parse = event.practiceBean.answer_parse;
        practiceBean.stype = event.practiceBean.stype;
        practiceBean.question_type = event.practiceBean.question_type;
    }

    /********************************************************************************
     * 保存练习
     ********************************************************************************/


    @Override
    public void saveHomeWorkCallBack(SaveHomeWorkResponse response) {
        // A saved practice leads to showDialog, which offers to assign it; a failure shows the
        // server message.
        if (response.code == 0) {
            hideProgress();
            showDialog();
        } else {
            hideProgressFailure(response.msg);
        }
    }

    /**
     * When AppContext.isTeacherHaveRoom() is true, the positive button calls
     * checkStartedHomeworkData for this homework, and the flow goes on in
     * checkStartedHomeworkDataCallback. Otherwise it posts FinishCreatHomeEvent, shows a toast and
     * finishes 800 ms later. The negative button posts the same event and finishes at once.
     */
    public void showDialog(){
        DialogWithTwoBtn.Builder builder = new DialogWithTwoBtn.Builder(PreviewWorkActicity.this);

        builder.setMessage("是否布置练习？");
        builder.setConfirm("不，谢谢");
        builder.setCancle("布置练习");
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (AppContext.getInstance().isTeacherHaveRoom()) {
                    mCheckRequest.homeworks_id = StringUtils.parseInt(data.homeworks_id);
                    mPresenter.checkStartedHomeworkData(mCheckRequest);
                    showProgress(getResources().getString(R.string.wait_moment));

                    dialog.dismiss();
                } else {
                    sendEvent(new FinishCreatHomeEvent());
                    dialog.dismiss();
                    Toast.makeText(PreviewWorkActicity.this, "暂未绑定班级", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 800);
                }
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                sendEvent(new FinishCreatHomeEvent());
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }


    @Override
    public void saveHomeWorkError() {
        hideProgressFailure(getResources().getString(R.string.net_error));
    }

    /********************************************************************************
     * 布置练习
     ********************************************************************************/


    @Override
    public void getHomeworkDataCallback(GetHomeworkResponse response) {

    }

    /**
     * Only checkStartedHomeworkData is called on mPresenter in this activity, so this and the
     * other loading callbacks around it are empty.
     */
    @Override
    public void getHomeworkDataError() {

    }

    @Override
    public void getLayoutedHomeworkDataCallback(GetLayoutedHomeworkResponse response) {

    }

    @Override
    public void getLayoutedHomeworkDataError() {

    }

    /**
     * On success it opens HomeworkLayoutActivity with the homework id, the question count and the
     * ids of rooms where the homework has already started, posts FinishCreatHomeEvent and closes
     * this screen.
     */
    @Override
    public void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse response) {
        if (response.code == 0) {
            hideProgress();
            String roomIds = response.data.started_room_ids;
            int questionNum = response.data.question_num;
            ArrayList<String> idList = new ArrayList<>();
            // started_room_ids is a comma-separated list: "3,7" gives ["3","7"], a single "3"
            // gives ["3"], and an empty value gives an empty list.
            if (!StringUtils.isEmpty(roomIds)) {
                if (roomIds.contains(",")) {
                    String[] roomIdstr = roomIds.split(",");
                    for (int i = 0; i < roomIdstr.length; i++) {
                        idList.add(roomIdstr[i]);
                    }
                } else {
                    idList.add(roomIds);
                }
            }
            Bundle bundle = new Bundle();
            bundle.putInt("homeworkId", StringUtils.parseInt(data.homeworks_id));
            bundle.putInt("questionNum", questionNum);
            bundle.putStringArrayList("roomIdList", idList);
            toActivity(HomeworkLayoutActivity.class, bundle);

              /*
                * 发送一个事件
                * */
            sendEvent(new FinishCreatHomeEvent());

            //结束此界面
            finish();
        } else {
            hideProgress();
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void checkStartedHomeworkDataError() {
        hideProgress();
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
    }

    /********************************************************************************
     * 保存/复制试卷
     ********************************************************************************/

    @Override
    public void saveExamCallback(SaveExamResponse response) {
        // A saved exam posts FinishCreatHomeEvent before closing, as a finished practice does;
        // copyExamCallback closes without posting it.
        if (response.code == 0) {
            hideProgress();
            Toast.makeText(this, "保存试卷成功", Toast.LENGTH_SHORT).show();

            sendEvent(new FinishCreatHomeEvent());
            finish();
        } else {
            hideProgressFailure(response.msg);
        }
    }

    @Override
    public void saveExamError() {
        hideProgress();
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void copyExamCallback(CopyExamResponse response) {
        if (response.code == 0) {
            hideProgress();
            Toast.makeText(this, "加入我的试卷成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            hideProgressFailure(response.msg);
        }

    }

    @Override
    public void copyExamError() {
        hideProgress();
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();

    }
}
