/*
 * Drives the screen for building a new exam paper or editing an existing one, passed in through
 * the launching Intent. The user picks conditions (subject type, textbook edition, grade,
 * semester, units, difficulty) from wheel popups and adds question types, each with a count and
 * per-question score. Each pick updates both a wheel index (for reopening the popup) and a
 * selected value (for the request). Adapter rows send edit and delete events back over the Otto
 * bus, which reopen the matching add popup or remove the entry. On submit, the selections become a
 * CreateExamRequest with a JSON paper_conf for the presenter, and a successful result opens the
 * preview screen.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.appbar.AppBarLayout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.DelSelectQuestionEvent;
import com.lorlaro.healtht.event.FinishCreatHomeEvent;
import com.lorlaro.healtht.event.RefExamLiabraryEvent;
import com.lorlaro.healtht.event.UpdateSelectQuestionEvent;
import com.lorlaro.healtht.modules.main.adapter.SelectedQuestionAdapter;
import com.lorlaro.healtht.modules.main.bean.ExamLibraryBean;
import com.lorlaro.healtht.modules.main.bean.SelectQuestionBean;
import com.lorlaro.healtht.modules.main.presenter.CreatExamPresenterImpl;
import com.lorlaro.healtht.modules.main.view.CreatExamView;
import com.lorlaro.healtht.modules.main.vo.CreatHomeworkOrExamResponse;
import com.lorlaro.healtht.modules.main.vo.CreateExamRequest;
import com.lorlaro.healtht.modules.performance.widget.PreviewWorkActicity;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreatExamActivity extends BaseActivity implements CreatExamView {

    @Bind(R.id.tv_exam_type)
    TextView tv_exam_type;

    @Bind(R.id.rl_exam_type)
    RelativeLayout rl_exam_type;

    @Bind(R.id.tv_exam_book)
    TextView tv_exam_book;

    @Bind(R.id.rl_exam_book)
    RelativeLayout rl_exam_book;

    @Bind(R.id.tv_exam_grade)
    TextView tv_exam_grade;

    @Bind(R.id.rl_exam_grade)
    RelativeLayout rl_exam_grade;


    @Bind(R.id.tv_exam_seme)
    TextView tv_exam_seme;

    @Bind(R.id.rl_exam_seme)
    RelativeLayout rl_exam_seme;

    @Bind(R.id.tv_exam_music_unit)
    TextView tv_exam_music_unit;

    @Bind(R.id.rl_exam_music_unit)
    RelativeLayout rl_exam_music_unit;

    @Bind(R.id.tv_exam_art_unit)
    TextView tv_exam_art_unit;

    @Bind(R.id.rl_exam_art_unit)
    RelativeLayout rl_exam_art_unit;

    @Bind(R.id.tv_exam_dif)
    TextView tv_exam_dif;

    @Bind(R.id.rl_exam_dif)
    RelativeLayout rl_exam_dif;

    @Bind(R.id.lv_music_question)
    MyListView lv_music_question;

    @Bind(R.id.ll_add_musci_question)
    LinearLayout ll_add_musci_question;

    /**
     * Anchor view; every popup is shown at the bottom centre of this view's window.
     */
    @Bind(R.id.parent)
    View parent;

    @Bind(R.id.ll_add_art_question)
    LinearLayout ll_add_art_question;

    @Bind(R.id.ll_exam_music)
    LinearLayout ll_exam_music;

    @Bind(R.id.ll_exam_art)
    LinearLayout ll_exam_art;

    @Bind(R.id.lv_art_question)
    MyListView lv_art_question;

    @Bind(R.id.tv_total_art_scroce)
    TextView tv_total_art_scroce;

    @Bind(R.id.lv_music_small_yueqi)
    MyListView lv_music_small_yueqi;

    @Bind(R.id.ll_music_small_yueqi)
    LinearLayout ll_music_small_yueqi;

    @Bind(R.id.tv_total_music_small_yueqi_scroce)
    TextView tv_total_music_small_yueqi_scroce;

    @Bind(R.id.ll_add_musci_small_yueqi)
    LinearLayout ll_add_musci_small_yueqi;

    @Bind(R.id.tv_total_music_scroce)
    TextView tv_total_music_scroce;

    @Bind(R.id.tv_creat_exam)
    TextView tv_creat_exam;

    @Bind(R.id.et_exam_name)
    EditText et_exam_name;

    @Bind(R.id.tv_total_art_offline_scroce)
    TextView tv_total_art_offline_scroce;

    @Bind(R.id.lv_art_offline_question)
    MyListView lv_art_offline_question;

    @Bind(R.id.ll_add_art_offline_question)
    LinearLayout ll_add_art_offline_question;

    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;

    @Bind(R.id.al_main)
    AppBarLayout al_main;
    /**
     * The music and art unit rows are shown only when both a grade and a semester are chosen
     * (neither is -1); showUnitLayout and initView enforce this.
     */
    @Bind(R.id.ll_chose_music_unit)
    LinearLayout ll_chose_music_unit;
    @Bind(R.id.ll_chose_art_unit)
    LinearLayout ll_chose_art_unit;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * One shared popup for all single-wheel condition pickers; each show method replaces it only
     * when no earlier one is still showing, so two pickers cannot be open at once.
     */
    SelectPopupWindow attenConditionSelect;

    /**
     * Shared popup for the question, instrument and offline pickers, with the same guard against
     * opening a second one while it is showing.
     */
    SelectPopupWindow examConditionSelect;

    /**
     * Wheel rows for the subject type; the row index plus one gives the stype code, so row 0 gives
     * 1 (music), row 1 gives 2 (art) and row 2 gives 3 (combined).
     */
    private String[] typeDatas;
    /**
     * Every index field uses -2 to mean "nothing picked yet", and the popups then open on row 0.
     */
    private int indexType = -2;
    /**
     * Defaults to 1, so a new paper is a music paper until another type is picked.
     */
    private int selectedType = 1;

    private String[] gradeDatas;
    private int indexGrade = -2;
    /**
     * -1 stands for "no grade"; it is stored when wheel row 0 is picked and it hides the unit
     * rows.
     */
    private int selectedGrade = -1;

    private String[] semeDatas;
    private int indexSeme = -2;
    private int selectedSeme = -1;

    /**
     * Each subject has its own list of editions; showBookPop picks one by selectedType, and the
     * combined type offers only the first two entries.
     */
    private String[] musicBookDatas = {"苏少版", "人教版", "人音版", "湘艺版"};
    private String[] artBookDatas = {"苏少版", "人教版", "人美版", "岭南版"};
    private String[] complexBookDatas = {"苏少版", "人教版"};
    /**
     * Set in showBookPop to whichever list matches selectedType, and read by that popup's OK
     * handler to turn the picked row back into a name.
     */
    private String[] bookDatas;
    private int indexBook = -2;
    /**
     * Edition code sent as paper_range; getBookType maps a name to 1..6, so the position in the
     * wheel and this code are not the same number.
     */
    private int selectedBook = 1;

    private String[] musicUintDatas;
    private int indexMusicUint = -2;
    /**
     * The comma list stands for all music units and is sent as is when wheel row 0 is chosen;
     * picking row 3 sends "3" instead.
     */
    private String selectedMusicUint = "1,2,3,4,5,6,7,8,9";

    private String[] artUintDatas;
    private int indexArtUint = -2;
    /**
     * The same rule applies to art, with units 1 to 5 as the "all" value.
     */
    private String selectedArtUint = "1,2,3,4,5";

    private String[] difDatas;
    private int indexDif = -2;
    /**
     * Difficulty is sent as the wheel row index with no offset, so row 0 sends 0.
     */
    private int selectedDif = 0;


    private String[] musicQuestionDatas;
    private String[] artQuestionDatas;
    private String[] questionNumDatas;
    private String[] questionScoreDatas;
    private String[] yueqiDatas;
    private String[] offLineDatas;
    /**
     * The entry currently being edited, set by updateSelectQuestion and cleared shortly after any
     * popup closes; add popups use it to preselect values and to replace an entry instead of
     * appending one.
     */
    private SelectQuestionBean lastQuestionBean;
    /**
     * The music entry named "演唱题" when one is selected; the small-instrument entries copy its
     * number and score, and that section is hidden while this is null.
     */
    private SelectQuestionBean yanchangBean;

    /**
     * Running totals per section, kept in step by adding each new total and subtracting the
     * replaced or deleted total, then shown in the matching total label.
     */
    private int musicTotalScore = 0;
    private int artTotalScore = 0;
    private int offLineTotalScore = 0;

    private CreatExamPresenterImpl mPresenter;
    /**
     * One request object lives for the whole screen; paper_id is filled from the edited paper or
     * from the create response, so a later submit from this screen carries that id.
     */
    private CreateExamRequest mRequest;

    private InputMethodManager inputMethodManager;

    /**
     * Non-null only when the screen is opened with a paper to edit; initView then fills every
     * field from it.
     */
    private ExamLibraryBean mExamLibraryBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 18 and above the custom bar is made taller by the status bar height so its 45dp
        // toolbar sits below it; for example, if dp2px(45) gives 135 and the status height is 72,
        // the bar becomes 207 px and the toolbar stays 135.
        mToolbar.setFitsSystemWindows(false);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Kept for hideSoftInput, which onResume calls.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // The edited paper is read from a nested Bundle under "bundle" and then "data"; with no
        // bundle the screen stays in create mode.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            mExamLibraryBean = (ExamLibraryBean) bundle.getSerializable("data");
        }
        // All wheel contents come from string-array resources; several wheels treat row 0 as an
        // "all" or "none" choice rather than a real value.
        typeDatas = getResources().getStringArray(R.array.homework_type);
        gradeDatas = getResources().getStringArray(R.array.creat_homework_grade);
        semeDatas = getResources().getStringArray(R.array.creat_homework_seme);
        musicUintDatas = getResources().getStringArray(R.array.homework_music_unit);
        artUintDatas = getResources().getStringArray(R.array.homework_art_unit);
        musicQuestionDatas = getResources().getStringArray(R.array.creat_music_type);
        artQuestionDatas = getResources().getStringArray(R.array.creat_art_type);
        questionNumDatas = getResources().getStringArray(R.array.creat_question_num);
        questionScoreDatas = getResources().getStringArray(R.array.creat_question_score);
        difDatas = getResources().getStringArray(R.array.dif_data);
        yueqiDatas = getResources().getStringArray(R.array.yueqi_data);
        offLineDatas = getResources().getStringArray(R.array.off_art_type);

    }

    @Override
    protected void initView() {
        super.initView();
        // Edit mode: every picker's selected value and wheel index is restored from the paper, so
        // the popups reopen on the saved choice. This needs initData to have loaded the arrays and
        // initPresenter to have created mRequest.
        if (mExamLibraryBean != null) {
            toolbar_title.setText("编辑试卷");
            tv_creat_exam.setText("编辑试卷");
            et_exam_name.setText(mExamLibraryBean.name);
            selectedType = mExamLibraryBean.stype;
            // indexType is stype minus one, which matches the type wheel rows; any other stype
            // leaves the type label, index and sections as they were.
            switch (mExamLibraryBean.stype) {
                case 1:
                    tv_exam_type.setText("音乐");
                    indexType = 0;
                    ll_exam_music.setVisibility(View.VISIBLE);
                    ll_exam_art.setVisibility(View.GONE);
                    break;
                case 2:
                    tv_exam_type.setText("美术");
                    indexType = 1;
                    ll_exam_music.setVisibility(View.GONE);
                    ll_exam_art.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tv_exam_type.setText("综合");
                    indexType = 2;
                    ll_exam_music.setVisibility(View.VISIBLE);
                    ll_exam_art.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            // An empty unit or "0" leaves the music unit row as it was; otherwise it is shown and
            // its value kept.
            if (!StringUtils.isEmpty(mExamLibraryBean.unit) && !mExamLibraryBean.unit.equals("0")) {
                ll_chose_music_unit.setVisibility(View.VISIBLE);
                selectedMusicUint = mExamLibraryBean.unit;
                // A value longer than one character is taken as the full comma list and shown as
                // row 0; a single digit such as "4" selects row 4 and its label.
                if (mExamLibraryBean.unit.length() > 1) {
                    tv_exam_music_unit.setText(musicUintDatas[0]);
                    indexMusicUint = 0;
                } else {
                    tv_exam_music_unit.setText(musicUintDatas[Integer.parseInt(mExamLibraryBean.unit)]);
                    indexMusicUint = Integer.parseInt(mExamLibraryBean.unit);
                }
            }
            // Art units follow the same rule as music units, using artUintDatas.
            if (!StringUtils.isEmpty(mExamLibraryBean.art_unit) && !mExamLibraryBean.art_unit.equals("0")) {
                ll_chose_art_unit.setVisibility(View.VISIBLE);
                selectedArtUint = mExamLibraryBean.art_unit;
                if (mExamLibraryBean.art_unit.length() > 1) {
                    tv_exam_art_unit.setText(artUintDatas[0]);
                    indexArtUint = 0;
                } else {
                    tv_exam_art_unit.setText(artUintDatas[Integer.parseInt(mExamLibraryBean.art_unit)]);
                    indexArtUint = Integer.parseInt(mExamLibraryBean.art_unit);
                }
            }

            // The edition label and index come from the name StringUtils.getBookType gives for the
            // stored code; names at the same position in the music and art lists share an index,
            // and an unknown name falls back to row 0.
            tv_exam_book.setText(StringUtils.getBookType(mExamLibraryBean.paper_range));
            selectedBook = mExamLibraryBean.paper_range;
            switch (StringUtils.getBookType(mExamLibraryBean.paper_range)) {
                case "苏少版":
                    indexBook = 0;
                    break;
                case "人教版":
                    indexBook = 1;
                    break;
                case "人音版":
                case "人美版":
                    indexBook = 2;
                    break;
                case "湘艺版":
                case "岭南版":
                    indexBook = 3;
                    break;
                default:
                    indexBook = 0;
                    break;
            }

            tv_exam_grade.setText(StringUtils.getGradeStr(mExamLibraryBean.grade));
            selectedGrade = mExamLibraryBean.grade;
            // Wheel row 0 is the "no grade" entry, so a real grade is placed one row after the
            // index that getCreatGradeIndex returns.
            if (selectedGrade == -1) {
                indexGrade = 0;
            } else {
                indexGrade = StringUtils.getCreatGradeIndex(selectedGrade) + 1;
            }
            tv_exam_seme.setText(StringUtils.getSemeType(mExamLibraryBean.semester));
            selectedSeme = mExamLibraryBean.semester;
            // Semester -1 maps to row 0; any other value is used directly as the row, because the
            // semester popup stores the row index as the value.
            if (mExamLibraryBean.semester == -1) {
                indexSeme = 0;
            } else {
                indexSeme = mExamLibraryBean.semester;
            }
            // The unit rows are hidden again if grade or semester is unset, even when the paper
            // carried units.
            if (selectedGrade == -1 || selectedSeme == -1) {
                ll_chose_music_unit.setVisibility(View.GONE);
                ll_chose_art_unit.setVisibility(View.GONE);
            }

            selectedDif = mExamLibraryBean.difficult;
            // The difficulty value indexes difDatas directly, so it must be a valid row of that
            // array.
            tv_exam_dif.setText(difDatas[selectedDif]);
            indexDif = selectedDif;

            // Setting paper_id here makes the submit update this paper instead of creating a new
            // one.
            mRequest.paper_id = mExamLibraryBean.id;

            // Each stored question config rebuilds a SelectQuestionBean, and its total is added to
            // the section score; for example, entries with totals 10 and 6 give a music total of
            // 16.
            ExamLibraryBean.Question_conf conf = mExamLibraryBean.question_conf;
            if (conf.getMusic_conf() != null && conf.getMusic_conf().size() > 0) {
                for (int i = 0; i < conf.getMusic_conf().size(); i++) {
                    ExamLibraryBean.Question_conf.Qconf bean = conf.getMusic_conf().get(i);
                    musicTotalScore += bean.total;
                    // The display name is looked up from the numeric question_type, so name-based
                    // checks later (duplicates, the "演唱题" entry) work on restored entries too.
                    selectedMusicQtype.add(new SelectQuestionBean(StringUtils.getMusicTestName(StringUtils.parseInt(bean.question_type)), bean.question_type, bean.number, bean.score, bean.total));
                }
                tv_total_music_scroce.setText("总分值：" + musicTotalScore);
                musicSelectedQuestionAdapter = new SelectedQuestionAdapter(this, selectedMusicQtype, "1");
                lv_music_question.setAdapter(musicSelectedQuestionAdapter);
                // Run after the music list is rebuilt so the small-instrument section appears when
                // the restored list holds "演唱题".
                showAddYueQiLayout();
            }
            // Art entries are restored the same way, with the painting-name lookup and adapter
            // type "2".
            if (conf.getArt_conf() != null && conf.getArt_conf().size() > 0) {
                for (int i = 0; i < conf.getArt_conf().size(); i++) {
                    ExamLibraryBean.Question_conf.Qconf bean = conf.getArt_conf().get(i);
                    artTotalScore += bean.total;
                    selectedArtQtype.add(new SelectQuestionBean(StringUtils.getPaintingTestName(StringUtils.parseInt(bean.question_type)), bean.question_type, bean.number, bean.score, bean.total));
                }
                tv_total_art_scroce.setText("总分值：" + artTotalScore);
                artSelectedQuestionAdapter = new SelectedQuestionAdapter(this, selectedArtQtype, "2");
                lv_art_question.setAdapter(artSelectedQuestionAdapter);

            }
            // Offline art entries also use the painting-name lookup but adapter type "4", which
            // matches the code that edit and delete events carry back.
            if (conf.getArt_offline_conf() != null && conf.getArt_offline_conf().size() > 0) {
                for (int i = 0; i < conf.getArt_offline_conf().size(); i++) {
                    ExamLibraryBean.Question_conf.Qconf bean = conf.getArt_offline_conf().get(i);
                    offLineTotalScore += bean.total;
                    selectedOffLinetype.add(new SelectQuestionBean(StringUtils.getPaintingTestName(StringUtils.parseInt(bean.question_type)), bean.question_type, bean.number, bean.score, bean.total));
                }
                tv_total_art_offline_scroce.setText("总分值：" + offLineTotalScore);
                offLineSelectedQuestionAdapter = new SelectedQuestionAdapter(this, selectedOffLinetype, "4");
                lv_art_offline_question.setAdapter(offLineSelectedQuestionAdapter);
            }
        }
    }

    @Override
    protected void initEvent() {
        // Each condition row opens its own wheel popup; the add rows open the question pickers.
        rl_exam_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypePop();
            }
        });

        rl_exam_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBookPop();
            }
        });

        rl_exam_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGradePop();
            }
        });

        rl_exam_seme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSemePop();
            }
        });

        rl_exam_music_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMusicUintPop();
            }
        });

        rl_exam_art_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showArtUintPop();
            }
        });

        rl_exam_dif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDifPop();
            }
        });

        ll_add_musci_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMusicQuestionTypePop();
            }
        });

        ll_add_art_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addArtQuestionTypePop();
            }
        });

        ll_add_musci_small_yueqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addYueQiTypePop();
            }
        });

        ll_add_art_offline_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addOffLineTypePop();
            }
        });

        // Submission goes through NoDoubleClickListener so fast repeat taps do not send the
        // request twice.
        tv_creat_exam.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                OrganizeData();

            }
        });
    }

    private void OrganizeData() {
        // The button stays disabled from here until validation fails or the presenter reports
        // back, which also blocks a second submit while one is in flight.
        tv_creat_exam.setEnabled(false);
        if (StringUtils.isEmpty(et_exam_name.getText().toString().trim())) {
            Toast.makeText(this, "请输入试卷名称", Toast.LENGTH_SHORT).show();
            tv_creat_exam.setEnabled(true);
            return;
        } else {
            // Validation follows the type: music needs at least one music question, art needs one
            // art question, and combined needs both. Only the unit fields for the chosen subject
            // are written.
            if (selectedType == 1) {
                if (selectedMusicQtype == null || selectedMusicQtype.size() == 0) {
                    Toast.makeText(this, "请添加音乐题目", Toast.LENGTH_SHORT).show();
                    tv_creat_exam.setEnabled(true);
                    return;
                }
                mRequest.unit = String.valueOf(selectedMusicUint);//单元
            }
            if (selectedType == 2) {
                if (selectedArtQtype == null || selectedArtQtype.size() == 0) {
                    Toast.makeText(this, "请添加美术题目", Toast.LENGTH_SHORT).show();
                    tv_creat_exam.setEnabled(true);
                    return;
                }
                mRequest.art_unit = String.valueOf(selectedArtUint);//单元
            }
            if (selectedType == 3) {
                if (selectedMusicQtype == null || selectedMusicQtype.size() == 0) {
                    Toast.makeText(this, "请添加音乐题目", Toast.LENGTH_SHORT).show();
                    tv_creat_exam.setEnabled(true);
                    return;
                }
                if (selectedArtQtype == null || selectedArtQtype.size() == 0) {
                    Toast.makeText(this, "请添加美术题目", Toast.LENGTH_SHORT).show();
                    tv_creat_exam.setEnabled(true);
                    return;
                }
                mRequest.unit = String.valueOf(selectedMusicUint);//单元
                mRequest.art_unit = String.valueOf(selectedArtUint);//单元
            }

            // The name is sent untrimmed even though the emptiness check above trims it.
            mRequest.name = et_exam_name.getText().toString();
            mRequest.grade = selectedGrade;
            mRequest.paper_range = selectedBook;
            mRequest.semester = selectedSeme;
            mRequest.stype = selectedType;
            mRequest.difficult = selectedDif;


            // paper_conf is one JSON object with the arrays music_conf, art_conf and
            // art_offline_conf; each item holds question_type, number, score and total. For
            // example, one music entry with 5 questions at 2 points gives
            // {"music_conf":[{"question_type":…,"number":5,"score":2,"total":10}],"art_conf":[],"art_offline_conf":[]}.
            JSONObject conf = new JSONObject();

            JSONArray musicArray = new JSONArray();
            JSONArray artArray = new JSONArray();
            JSONArray offLineArray = new JSONArray();

            // Empty lists still produce empty arrays, so all three keys are present in every
            // request.
            if (selectedMusicQtype != null && selectedMusicQtype.size() > 0) {
                for (int i = 0; i < selectedMusicQtype.size(); i++) {
                    SelectQuestionBean musicData = selectedMusicQtype.get(i);
                    JSONObject itemObject = new JSONObject();
                    try {
                        itemObject.put("question_type", musicData.question_type);
                        itemObject.put("number", musicData.number);
                        itemObject.put("score", musicData.score);
                        itemObject.put("total", musicData.total);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    musicArray.put(itemObject);
                }
            }
            if (selectedArtQtype != null && selectedArtQtype.size() > 0) {
                for (int i = 0; i < selectedArtQtype.size(); i++) {
                    SelectQuestionBean artData = selectedArtQtype.get(i);
                    JSONObject itemObject = new JSONObject();
                    try {
                        itemObject.put("question_type", artData.question_type);
                        itemObject.put("number", artData.number);
                        itemObject.put("score", artData.score);
                        itemObject.put("total", artData.total);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    artArray.put(itemObject);
                }
            }
            if (selectedOffLinetype != null && selectedOffLinetype.size() > 0) {
                for (int i = 0; i < selectedOffLinetype.size(); i++) {
                    SelectQuestionBean offData = selectedOffLinetype.get(i);
                    JSONObject itemObject = new JSONObject();
                    try {
                        itemObject.put("question_type", offData.question_type);
                        itemObject.put("number", offData.number);
                        itemObject.put("score", offData.score);
                        itemObject.put("total", offData.total);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    offLineArray.put(itemObject);
                }
            }
            try {
                conf.put("music_conf", musicArray);
                conf.put("art_conf", artArray);
                conf.put("art_offline_conf", offLineArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON is sent as a string field; creatSuccess later passes the same string to the
            // preview screen.
            mRequest.paper_conf = conf.toString();
            mPresenter.createExam(mRequest);
            // The progress dialog is shown after the request is started; creatSuccess or
            // creatFailure hides it.
            showProgress(getResources().getString(R.string.wait_moment));

        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_creat_exam);
    }

    @Override
    public void initPresenter() {
        // The request object is created here, and initView writes paper_id into it in edit mode.
        mRequest = new CreateExamRequest();
        mPresenter = new CreatExamPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the keyboard each time the screen returns, for example after coming back from the
        // preview.
        hideSoftInput();
    }

    //试卷类型弹窗
    private void showTypePop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            // The wheel opens on the current type, or on row 0 if none was picked.
            attenConditionSelect.addWheelView("类型", typeDatas, false, indexType == -2 ? 0 : indexType);
            attenConditionSelect.setType("选择类型");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int typeIndex = (int) attenConditionSelect.getValues().get("类型");
                    // Changing the type resets the edition to code 1 and index -2, because each
                    // type has its own edition list and the old index could point at a different
                    // edition or past the end.
                    if (indexType != typeIndex) {
                        indexBook = -2;
                        tv_exam_book.setText("苏少版");
                        selectedBook = 1;
                    }
                    indexType = typeIndex;
                    // The type code is the wheel row plus one: row 2 gives 3, the combined paper.
                    selectedType = typeIndex + 1;
                    // Sections are updated before the units, so questions of the subject left
                    // behind are cleared first.
                    showAddQuestionLayout(selectedType);
                    showUnitLayout();
                    tv_exam_type.setText(typeDatas[indexType]);
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    /**
     * Shows the sections for the type and clears the scores of the subject that is dropped;
     * combined keeps everything.
     */
    private void showAddQuestionLayout(int type) {
        switch (type) {
            case 1:
                ll_exam_music.setVisibility(View.VISIBLE);
                ll_exam_art.setVisibility(View.GONE);
                // Switching to music asks the art adapter to clear its data, clears the offline
                // list directly and zeroes both art totals.
                if (artSelectedQuestionAdapter != null) {
                    artSelectedQuestionAdapter.clearData();
                }
                artTotalScore = 0;
                tv_total_art_scroce.setText("总分值：" + artTotalScore);
                selectedOffLinetype.clear();
                if (offLineSelectedQuestionAdapter != null) {
                    offLineSelectedQuestionAdapter.notifyDataSetChanged();
                }
                offLineTotalScore = 0;
                tv_total_art_offline_scroce.setText("总分值：" + offLineTotalScore);
                break;
            case 2:
                ll_exam_music.setVisibility(View.GONE);
                ll_exam_art.setVisibility(View.VISIBLE);
                if (musicSelectedQuestionAdapter != null) {
                    musicSelectedQuestionAdapter.clearData();
                }
                musicTotalScore = 0;
                tv_total_music_scroce.setText("总分值：" + musicTotalScore);
                // After the music data is cleared, this hides the small-instrument section when no
                // "演唱题" entry is left.
                showAddYueQiLayout();
                break;
            case 3:
                ll_exam_music.setVisibility(View.VISIBLE);
                ll_exam_art.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }
    }

    //显示音美术单元选择
    private void showUnitLayout() {
        // For a single subject, the other subject's unit is reset to its "all" value and hidden,
        // so no stale unit is sent; the row for the chosen subject is shown only when grade and
        // semester are both set.
        if (selectedType == 1) {//音乐
            indexArtUint = -2;
            selectedArtUint = "1,2,3,4,5";
            tv_exam_art_unit.setText(artUintDatas[0]);
            ll_chose_art_unit.setVisibility(View.GONE);
            if (selectedGrade == -1 || selectedSeme == -1) {
                ll_chose_music_unit.setVisibility(View.GONE);
            } else {
                ll_chose_music_unit.setVisibility(View.VISIBLE);
            }
        } else if (selectedType == 2) {//美术
            indexMusicUint = -2;
            selectedMusicUint = "1,2,3,4,5,6,7,8,9";
            tv_exam_music_unit.setText(musicUintDatas[0]);
            ll_chose_music_unit.setVisibility(View.GONE);
            if (selectedGrade == -1 || selectedSeme == -1) {
                ll_chose_art_unit.setVisibility(View.GONE);
            } else {
                ll_chose_art_unit.setVisibility(View.VISIBLE);
            }
        } else if (selectedType == 3) {//综合
            // For combined papers, a missing grade or semester resets both units to "all" and
            // hides both rows.
            if (selectedGrade == -1 || selectedSeme == -1) {
                indexMusicUint = -2;
                selectedMusicUint = "1,2,3,4,5,6,7,8,9";
                tv_exam_music_unit.setText(musicUintDatas[0]);
                indexArtUint = -2;
                selectedArtUint = "1,2,3,4,5";
                tv_exam_art_unit.setText(artUintDatas[0]);
                ll_chose_music_unit.setVisibility(View.GONE);
                ll_chose_art_unit.setVisibility(View.GONE);
            } else {
                ll_chose_music_unit.setVisibility(View.VISIBLE);
                ll_chose_art_unit.setVisibility(View.VISIBLE);
            }
        }
    }

    //教材版本弹窗
    private void showBookPop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            // The edition list follows the current type; with any other type, bookDatas keeps its
            // last value.
            switch (selectedType) {
                case 1:
                    bookDatas = musicBookDatas;
                    break;
                case 2:
                    bookDatas = artBookDatas;
                    break;
                case 3:
                    bookDatas = complexBookDatas;
                    break;
                default:

                    break;

            }
            attenConditionSelect = new SelectPopupWindow(this);
            // A -2 index opens row 0; after a type change the index is reset so it cannot point
            // past the end of a shorter list.
            attenConditionSelect.addWheelView("教材", bookDatas, false, indexBook == -2 ? 0 : indexBook);
            attenConditionSelect.setType("选择教材");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int bookIndex = (int) attenConditionSelect.getValues().get("教材");
                    indexBook = bookIndex;
                    // The picked name is turned into an edition code instead of using the row,
                    // because the same row means different editions in different lists.
                    getBookType(bookDatas[bookIndex]);
                    tv_exam_book.setText(bookDatas[bookIndex]);
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }


    }

    /**
     * Maps an edition name to the paper_range code 1..6; any name not listed falls back to 1.
     */
    private void getBookType(String typeName) {
        switch (typeName) {
            case "苏少版":
                selectedBook = 1;
                break;
            case "人教版":
                selectedBook = 2;
                break;
            case "人音版":
                selectedBook = 3;
                break;
            case "人美版":
                selectedBook = 4;
                break;
            case "岭南版":
                selectedBook = 5;
                break;
            case "湘艺版":
                selectedBook = 6;
                break;
            default:
                selectedBook = 1;
                break;

        }
    }


    //学期弹窗
    private void showSemePop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            // Row 0 of the semester wheel stands for "no semester" and is stored as -1; any other
            // row is stored as the semester value itself.
            attenConditionSelect.addWheelView("学期", semeDatas, false, indexSeme == -2 ? 0 : indexSeme);
            attenConditionSelect.setType("选择学期");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int semeIndex = (int) attenConditionSelect.getValues().get("学期");
                    indexSeme = semeIndex;
                    if (semeIndex == 0) {
                        selectedSeme = -1;
                    } else {
                        selectedSeme = semeIndex;
                    }

                    tv_exam_seme.setText(semeDatas[indexSeme]);
                    // Unit row visibility depends on the semester, so it is updated after every
                    // change.
                    showUnitLayout();
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    //年级弹窗
    private void showGradePop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            // Row 0 stores -1 (no grade); other rows are turned into the actual grade by
            // CommonUtils.getRealGrade, so row and grade can differ.
            attenConditionSelect.addWheelView("年级", gradeDatas, false, indexGrade == -2 ? 0 : indexGrade);
            attenConditionSelect.setType("选择年级");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int gradeIndex = (int) attenConditionSelect.getValues().get("年级");
                    indexGrade = gradeIndex;
                    if (gradeIndex == 0) {
                        selectedGrade = -1;
                    } else {
                        selectedGrade = CommonUtils.getRealGrade(gradeIndex);
                    }

                    tv_exam_grade.setText(gradeDatas[indexGrade]);
                    showUnitLayout();
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }


    }

    private void showMusicUintPop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            // Row 0 sends the full comma list of music units; any other row sends that row number
            // as a one-digit string, for example row 5 sends "5".
            attenConditionSelect.addWheelView("单元", musicUintDatas, false, indexMusicUint == -2 ? 0 : indexMusicUint);
            attenConditionSelect.setType("选择单元");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int musicIndex = (int) attenConditionSelect.getValues().get("单元");
                    indexMusicUint = musicIndex;
                    if (musicIndex == 0) {
                        selectedMusicUint = "1,2,3,4,5,6,7,8,9";
                    } else {
                        selectedMusicUint = String.valueOf(musicIndex);
                    }

                    tv_exam_music_unit.setText(musicUintDatas[musicIndex]);
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    private void showArtUintPop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            // Art units work the same way, with "1,2,3,4,5" as the row 0 value.
            attenConditionSelect.addWheelView("单元", artUintDatas, false, indexArtUint == -2 ? 0 : indexArtUint);
            attenConditionSelect.setType("选择单元");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int artIndex = (int) attenConditionSelect.getValues().get("单元");
                    indexArtUint = artIndex;
                    if (artIndex == 0) {
                        selectedArtUint = "1,2,3,4,5";
                    } else {
                        selectedArtUint = String.valueOf(artIndex);
                    }
                    tv_exam_art_unit.setText(artUintDatas[artIndex]);
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }


    }

    //难度弹窗
    private void showDifPop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            // The difficulty row is both the wheel index and the value sent.
            attenConditionSelect.addWheelView("难度", difDatas, false, indexDif == -2 ? 0 : indexDif);
            attenConditionSelect.setType("选择难度");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int difIndex = (int) attenConditionSelect.getValues().get("难度");
                    indexDif = difIndex;
                    selectedDif = difIndex;
                    tv_exam_dif.setText(difDatas[difIndex]);
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }


    }

    //选中的音乐题目
    private ArrayList<SelectQuestionBean> selectedMusicQtype = new ArrayList<>();
    /**
     * Names offered in the open music picker, in the same order as its type wheel, so the OK
     * handler can read back the picked name by row.
     */
    String[] canAddMusicQtype = null;
    private SelectedQuestionAdapter musicSelectedQuestionAdapter;
    /**
     * The count and score wheels show value minus one as their row: row 0 means 1.
     */
    private int indexMusicQNum = -2; // 默认题目数量
    private int indexMusicQScore = -2; // 默认单题分值

    //题目添加弹窗
    private void addMusicQuestionTypePop() {
        // Offers only the music types not yet selected, so each type appears at most once in the
        // list, except for the entry being edited.
        if (musicQuestionDatas != null && musicQuestionDatas.length > 0) {
            List<String> canAddMusicQtypeList = new ArrayList<>();
            if (selectedMusicQtype != null && selectedMusicQtype.size() > 0) {
                List<String> selectedMusicQuestion = new ArrayList<>();
                for (int i = 0; i < selectedMusicQtype.size(); i++) {
                    selectedMusicQuestion.add(selectedMusicQtype.get(i).name);
                }
                // When editing, that entry's name is put first so the type wheel, which opens at
                // row 0, lands on it, and the count and score wheels open on its values; for
                // example, number 3 and score 2 open rows 2 and 1.
                if (lastQuestionBean != null) {
                    canAddMusicQtypeList.add(lastQuestionBean.name);
                    indexMusicQNum = lastQuestionBean.number - 1;
                    indexMusicQScore = lastQuestionBean.score - 1;
                }else {
                    indexMusicQNum = -2; // 默认题目数量
                    indexMusicQScore = -2; // 默认单题分值
                }
                // Unselected types are added after the edited one; the edited name is already in
                // the selected list, so it is not added twice.
                for (int i = 0; i < musicQuestionDatas.length; i++) {
                    if (!selectedMusicQuestion.contains(musicQuestionDatas[i])) {
                        canAddMusicQtypeList.add(musicQuestionDatas[i]);
                    }
                }
            } else {
                // With nothing selected yet, every type is offered and the wheels start on row 0.
                indexMusicQNum = -2; // 默认题目数量
                indexMusicQScore = -2; // 默认单题分值
                for (int i = 0; i < musicQuestionDatas.length; i++) {
                    canAddMusicQtypeList.add(musicQuestionDatas[i]);
                }
            }
            // If every type is already chosen and nothing is being edited, the list is empty and
            // only a toast is shown.
            if (canAddMusicQtypeList != null && canAddMusicQtypeList.size() > 0) {
                canAddMusicQtype = canAddMusicQtypeList.toArray(new String[canAddMusicQtypeList.size()]);
                if (examConditionSelect == null || !examConditionSelect.isShowing()) {
                    examConditionSelect = new SelectPopupWindow(this);
                    // The third argument of addWheelView is true for the three linked wheels here
                    // and false in the single-wheel pickers.
                    examConditionSelect.addWheelView("题型", canAddMusicQtype, true, 0);
                    examConditionSelect.addWheelView("题量", questionNumDatas, true, indexMusicQNum == -2 ? 0 : indexMusicQNum);
                    examConditionSelect.addWheelView("单题分值", questionScoreDatas, true, indexMusicQScore == -2 ? 0 : indexMusicQScore);
                    examConditionSelect.setType("选择题型");
                    examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                        @Override
                        public void dismiss() {
                            examConditionSelect.dismiss();
                            int qtypeIndex = (int) examConditionSelect.getValues().get("题型");
                            int qnumIndex = (int) examConditionSelect.getValues().get("题量");
                            int qscoreIndex = (int) examConditionSelect.getValues().get("单题分值");
                            String questionName = canAddMusicQtype[qtypeIndex];
                            SelectQuestionBean questionBean = new SelectQuestionBean();
                            questionBean.setName(questionName);
                            // Rows are turned into values by adding one; for example count row 4
                            // and score row 2 give 5 questions at 3 points, a total of 15.
                            int qNum = qnumIndex + 1;//题量
                            questionBean.setNumber(qNum);
                            int qScore = qscoreIndex + 1;//单题分值
                            questionBean.setScore(qScore);
                            questionBean.setTotal(qNum * qScore);

                            // The numeric question_type sent in paper_conf comes from the
                            // displayed name.
                            questionBean.setQuestion_type(StringUtils.getMusicQuestionId(questionName));
                            // An edit is recognised only when the picked name matches the entry
                            // being edited; that entry is replaced in place and its old total
                            // taken off. Picking a different name while editing appends a new
                            // entry.
                            if (lastQuestionBean != null && lastQuestionBean.name.equals(questionName)) {//编辑
                                musicTotalScore = musicTotalScore - lastQuestionBean.total;
                                for (int i = 0; i < selectedMusicQtype.size(); i++) {
                                    if (selectedMusicQtype.get(i).name.equals(lastQuestionBean.name)) {
                                        selectedMusicQtype.set(i, questionBean);
                                        break;
                                    }
                                }

                            } else {
                                selectedMusicQtype.add(questionBean);
                            }
                            // Continuing the example, replacing an entry with total 6 by one with
                            // total 15 raises a music total of 20 to 29.
                            musicTotalScore = musicTotalScore + qNum * qScore;
                            tv_total_music_scroce.setText("总分值：" + musicTotalScore);
                            // A new adapter is built around the list after each change instead of
                            // notifying the old one.
                            musicSelectedQuestionAdapter = new SelectedQuestionAdapter(CreatExamActivity.this, selectedMusicQtype, "1");
                            lv_music_question.setAdapter(musicSelectedQuestionAdapter);
                            // Adding or editing a music entry may add or change "演唱题", so the
                            // small-instrument section is checked again.
                            showAddYueQiLayout();
                        }
                    });
                    examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                        @Override
                        public void dismiss() {
                            examConditionSelect.dismiss();
                        }
                    });
                    examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setBackgroundAlpha(1.0f);
                        }
                    });
                }

            } else {
                Toast.makeText(this, "没有题型可选", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "没有题型", Toast.LENGTH_SHORT).show();
        }
    }

    //选中的美术题目
    private ArrayList<SelectQuestionBean> selectedArtQtype = new ArrayList<>();
    /**
     * The art picker uses the same rules as the music picker, with its own wheel indexes and
     * total.
     */
    String[] canAddArtQtype = null;
    private SelectedQuestionAdapter artSelectedQuestionAdapter;
    private int indexArtQNum = -2; // 默认题目数量
    private int indexArtQScore = -2; // 默认单题分值

    //题目添加弹窗
    private void addArtQuestionTypePop() {
        // Builds the offered art types the same way as the music picker: the edited name first,
        // then types not yet selected.
        if (artQuestionDatas != null && artQuestionDatas.length > 0) {
            List<String> canAddArtQtypeList = new ArrayList<>();
            if (selectedArtQtype != null && selectedArtQtype.size() > 0) {
                List<String> selectedArtQuestion = new ArrayList<>();
                for (int i = 0; i < selectedArtQtype.size(); i++) {
                    selectedArtQuestion.add(selectedArtQtype.get(i).name);
                }
                if (lastQuestionBean != null) {
                    canAddArtQtypeList.add(lastQuestionBean.name);
                    indexArtQNum = lastQuestionBean.number - 1;
                    indexArtQScore = lastQuestionBean.score - 1;
                }else {
                    indexArtQNum = -2; // 默认题目数量
                    indexArtQScore = -2; // 默认单题分值
                }
                for (int i = 0; i < artQuestionDatas.length; i++) {
                    if (!selectedArtQuestion.contains(artQuestionDatas[i])) {
                        canAddArtQtypeList.add(artQuestionDatas[i]);
                    }
                }
            } else {
                indexArtQNum = -2; // 默认题目数量
                indexArtQScore = -2; // 默认单题分值
                for (int i = 0; i < artQuestionDatas.length; i++) {
                    canAddArtQtypeList.add(artQuestionDatas[i]);
                }
            }
            if (canAddArtQtypeList != null && canAddArtQtypeList.size() > 0) {
                canAddArtQtype = canAddArtQtypeList.toArray(new String[canAddArtQtypeList.size()]);
                if (examConditionSelect == null || !examConditionSelect.isShowing()) {
                    examConditionSelect = new SelectPopupWindow(this);
                    examConditionSelect.addWheelView("题型", canAddArtQtype, true, 0);
                    examConditionSelect.addWheelView("题量", questionNumDatas, true, indexArtQNum == -2 ? 0 : indexArtQNum);
                    examConditionSelect.addWheelView("单题分值", questionScoreDatas, true, indexArtQScore == -2 ? 0 : indexArtQScore);
                    examConditionSelect.setType("选择题型");
                    examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                        @Override
                        public void dismiss() {
                            examConditionSelect.dismiss();
                            int qtypeIndex = (int) examConditionSelect.getValues().get("题型");
                            int qnumIndex = (int) examConditionSelect.getValues().get("题量");
                            int qscoreIndex = (int) examConditionSelect.getValues().get("单题分值");
                            String questionName = canAddArtQtype[qtypeIndex];
                            SelectQuestionBean questionBean = new SelectQuestionBean();
                            questionBean.setName(questionName);
                            int qNum = qnumIndex + 1;//题量
                            questionBean.setNumber(qNum);
                            int qScore = qscoreIndex + 1;//单题分值
                            questionBean.setScore(qScore);
                            questionBean.setTotal(qNum * qScore);
                            // The art question id is looked up by name with the art mapping.
                            questionBean.setQuestion_type(StringUtils.getArtQuestionId(questionName));

                            // As with music, a matching edited entry is replaced in place and its
                            // old total subtracted before the new one is added.
                            if (lastQuestionBean != null && lastQuestionBean.name.equals(questionName)) {//编辑
                                artTotalScore = artTotalScore - lastQuestionBean.total;
                                for (int i = 0; i < selectedArtQtype.size(); i++) {
                                    if (selectedArtQtype.get(i).name.equals(lastQuestionBean.name)) {
                                        selectedArtQtype.set(i, questionBean);
                                        break;
                                    }
                                }

                            } else {
                                selectedArtQtype.add(questionBean);
                            }
                            artTotalScore = artTotalScore + qNum * qScore;
                            tv_total_art_scroce.setText("总分值：" + artTotalScore);
                            artSelectedQuestionAdapter = new SelectedQuestionAdapter(CreatExamActivity.this, selectedArtQtype, "2");
                            lv_art_question.setAdapter(artSelectedQuestionAdapter);
                        }
                    });
                    examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                        @Override
                        public void dismiss() {
                            examConditionSelect.dismiss();
                        }
                    });
                    examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setBackgroundAlpha(1.0f);
                        }
                    });
                }

            } else {
                Toast.makeText(this, "没有题型可选", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "没有题型", Toast.LENGTH_SHORT).show();
        }
    }

    //选中的小乐器
    private ArrayList<SelectQuestionBean> selectedYueQitype = new ArrayList<>();
    /**
     * Names offered in the open small-instrument picker, in wheel order.
     */
    String[] canAddYueQitype = null;
    private SelectedQuestionAdapter yueQiSelectedQuestionAdapter;

    //小乐器添加弹窗
    private void addYueQiTypePop() {
        // Small instruments can be added only while a "演唱题" music entry exists, because their
        // count and score are copied from it.
        if (yueqiDatas != null && yueqiDatas.length > 0 && yanchangBean != null) {
            List<String> canAddYueQitypeList = new ArrayList<>();
            if (selectedYueQitype != null && selectedYueQitype.size() > 0) {
                List<String> selectedArtQuestion = new ArrayList<>();
                for (int i = 0; i < selectedYueQitype.size(); i++) {
                    selectedArtQuestion.add(selectedYueQitype.get(i).name);
                }
                // No count or score wheels here, so editing only puts the edited name first in the
                // list.
                if (lastQuestionBean != null) {
                    canAddYueQitypeList.add(lastQuestionBean.name);
                }
                for (int i = 0; i < yueqiDatas.length; i++) {
                    if (!selectedArtQuestion.contains(yueqiDatas[i])) {
                        canAddYueQitypeList.add(yueqiDatas[i]);
                    }
                }
            } else {
                for (int i = 0; i < yueqiDatas.length; i++) {
                    canAddYueQitypeList.add(yueqiDatas[i]);
                }
            }
            if (canAddYueQitypeList != null && canAddYueQitypeList.size() > 0) {
                canAddYueQitype = canAddYueQitypeList.toArray(new String[canAddYueQitypeList.size()]);
                if (examConditionSelect == null || !examConditionSelect.isShowing()) {
                    examConditionSelect = new SelectPopupWindow(this);
                    examConditionSelect.addWheelView("类型", canAddYueQitype, false, 0);
                    examConditionSelect.setType("选择小乐器");
                    examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                        @Override
                        public void dismiss() {
                            examConditionSelect.dismiss();
                            int typeIndex = (int) examConditionSelect.getValues().get("类型");
                            String yueQiName = canAddYueQitype[typeIndex];
                            SelectQuestionBean questionBean = new SelectQuestionBean();
                            questionBean.setName(yueQiName);
                            // Each instrument copies the singing entry's number and score, so its
                            // total equals that entry's total; for example 4 questions at 5 points
                            // give 20.
                            int qNum = yanchangBean.getNumber();//题量
                            questionBean.setNumber(qNum);
                            int qScore = yanchangBean.score;//单题分值
                            questionBean.setScore(qScore);
                            questionBean.setTotal(qNum * qScore);
                            questionBean.setQuestion_type(StringUtils.getYueQiId(yueQiName));
                            // A matching edit replaces the entry in place; there is no running
                            // total for instruments to adjust.
                            if (lastQuestionBean != null && lastQuestionBean.name.equals(yueQiName)) {//编辑
                                for (int i = 0; i < selectedYueQitype.size(); i++) {
                                    if (selectedYueQitype.get(i).name.equals(lastQuestionBean.name)) {
                                        selectedYueQitype.set(i, questionBean);
                                        break;
                                    }
                                }

                            } else {
                                selectedYueQitype.add(questionBean);
                            }
                            // The section total shows the singing entry's total, not the sum of
                            // the instrument entries.
                            tv_total_music_small_yueqi_scroce.setText("总分值：" + yanchangBean.getTotal());
                            yueQiSelectedQuestionAdapter = new SelectedQuestionAdapter(CreatExamActivity.this, selectedYueQitype, "3");
                            lv_music_small_yueqi.setAdapter(yueQiSelectedQuestionAdapter);
                        }
                    });
                    examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                        @Override
                        public void dismiss() {
                            examConditionSelect.dismiss();
                        }
                    });
                    examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setBackgroundAlpha(1.0f);
                        }
                    });
                }

            } else {
                Toast.makeText(this, "没有小乐器可选", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "没有题型", Toast.LENGTH_SHORT).show();
        }
    }

    //线下美术笔试题
    private ArrayList<SelectQuestionBean> selectedOffLinetype = new ArrayList<>();
    String[] canAddOffLinetype = null;
    private SelectedQuestionAdapter offLineSelectedQuestionAdapter;
    /**
     * Offline questions have only a score wheel; row r means r+1 points.
     */
    private int indexOffArtQScore = -2; // 默认单题分值

    //题目添加弹窗
    private void addOffLineTypePop() {
        if (offLineDatas != null && offLineDatas.length > 0) {
            List<String> canAddOffLinetypeList = new ArrayList<>();
            if (selectedOffLinetype != null && selectedOffLinetype.size() > 0) {
                List<String> selectedArtQuestion = new ArrayList<>();
                for (int i = 0; i < selectedOffLinetype.size(); i++) {
                    selectedArtQuestion.add(selectedOffLinetype.get(i).name);
                }
                // When editing, the edited name goes first and the score wheel opens on its score
                // minus one.
                if (lastQuestionBean != null) {
                    canAddOffLinetypeList.add(lastQuestionBean.name);
                    indexOffArtQScore = lastQuestionBean.score - 1;
                }else {
                    indexOffArtQScore = -2; // 默认单题分值
                }
                for (int i = 0; i < offLineDatas.length; i++) {
                    if (!selectedArtQuestion.contains(offLineDatas[i])) {
                        canAddOffLinetypeList.add(offLineDatas[i]);
                    }
                }
            } else {
                indexOffArtQScore = -2; // 默认单题分值
                for (int i = 0; i < offLineDatas.length; i++) {
                    canAddOffLinetypeList.add(offLineDatas[i]);
                }
            }
            if (canAddOffLinetypeList != null && canAddOffLinetypeList.size() > 0) {
                canAddOffLinetype = canAddOffLinetypeList.toArray(new String[canAddOffLinetypeList.size()]);
                if (examConditionSelect == null || !examConditionSelect.isShowing()) {
                    examConditionSelect = new SelectPopupWindow(this);
                    examConditionSelect.addWheelView("题型", canAddOffLinetype, true, 0);
                    // One score wheel, fed from the same list as the per-question score wheel of
                    // the other pickers.
                    examConditionSelect.addWheelView("分值", questionScoreDatas, true, indexOffArtQScore == -2 ? 0 : indexOffArtQScore);
                    examConditionSelect.setType("选择笔试题");
                    examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                        @Override
                        public void dismiss() {
                            examConditionSelect.dismiss();
                            int typeIndex = (int) examConditionSelect.getValues().get("题型");

                            int scoreIndex = (int) examConditionSelect.getValues().get("分值");
                            String offLineName = canAddOffLinetype[typeIndex];
                            SelectQuestionBean questionBean = new SelectQuestionBean();
                            questionBean.setName(offLineName);
                            // The count is fixed at one, so the total equals the score; for
                            // example score row 7 gives a total of 8.
                            int qNum = 1;//题量
                            questionBean.setNumber(qNum);
                            int qScore = scoreIndex + 1;//分数
                            questionBean.setScore(qScore);
                            questionBean.setTotal(qNum * qScore);
                            questionBean.setQuestion_type(StringUtils.getArtQuestionId(offLineName));
                            // A matching edit replaces the entry and swaps its old total for the
                            // new one in the offline total.
                            if (lastQuestionBean != null && lastQuestionBean.name.equals(offLineName)) {//编辑
                                offLineTotalScore = offLineTotalScore - lastQuestionBean.total;
                                for (int i = 0; i < selectedOffLinetype.size(); i++) {
                                    if (selectedOffLinetype.get(i).name.equals(lastQuestionBean.name)) {
                                        selectedOffLinetype.set(i, questionBean);
                                        break;
                                    }
                                }

                            } else {
                                selectedOffLinetype.add(questionBean);
                            }
                            offLineTotalScore = offLineTotalScore + qNum * qScore;
                            tv_total_art_offline_scroce.setText("总分值：" + offLineTotalScore);
                            offLineSelectedQuestionAdapter = new SelectedQuestionAdapter(CreatExamActivity.this, selectedOffLinetype, "4");
                            lv_art_offline_question.setAdapter(offLineSelectedQuestionAdapter);
                        }
                    });
                    examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                        @Override
                        public void dismiss() {
                            examConditionSelect.dismiss();
                        }
                    });
                    examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setBackgroundAlpha(1.0f);
                        }
                    });
                }

            } else {
                Toast.makeText(this, "没有线下题可选", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "没有题型", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // Called from every popup's dismiss listener; it sets the window alpha, then clears the
        // edited entry after 100 ms. The OK handlers call dismiss() before they compare against
        // lastQuestionBean, so the delay keeps it readable for that check.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        // 延迟清空正在编辑的题目
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing it means the next add popup opened without an edit event starts fresh
                // and appends instead of replacing.
                lastQuestionBean = null;
            }
        }, 100);
    }

    @Subscribe
    public void updateSelectQuestion(UpdateSelectQuestionEvent event) {
        // The edited entry is stored first, so the popup opened next preselects it and replaces it
        // on OK.
        lastQuestionBean = event.data;
        // The type codes match the third argument given to each SelectedQuestionAdapter: "1"
        // music, "2" art, "3" small instrument; "4", or any other code, goes to the offline
        // picker.
        if (event.type.equals("1")) {
            addMusicQuestionTypePop();
        } else if (event.type.equals("2")) {
            addArtQuestionTypePop();
        } else if (event.type.equals("3")) {
            addYueQiTypePop();
        } else {
            addOffLineTypePop();
        }
    }

    @Subscribe
    public void delSelectedQuestion(DelSelectQuestionEvent event) {
        // The entry is found with contains and remove, which rely on SelectQuestionBean equality;
        // the loop body runs once at most because of the break, and a missing entry leaves the
        // list and totals as they were.
        SelectQuestionBean data = event.data;
        if (event.type.equals("1")) {
            for (int i = 0; i < selectedMusicQtype.size(); i++) {
                if (selectedMusicQtype.contains(data)) {
                    musicTotalScore -= data.total;
                    selectedMusicQtype.remove(data);
                    break;
                }
            }
            tv_total_music_scroce.setText("总分值：" + musicTotalScore);
            musicSelectedQuestionAdapter.notifyDataSetChanged();
            // Deleting "演唱题" hides the small-instrument section and clears yanchangBean through
            // this check.
            showAddYueQiLayout();
        } else if (event.type.equals("2")) {
            for (int i = 0; i < selectedArtQtype.size(); i++) {
                if (selectedArtQtype.contains(data)) {
                    artTotalScore -= data.total;
                    selectedArtQtype.remove(data);
                    break;
                }
            }
            tv_total_art_scroce.setText("总分值：" + artTotalScore);
            artSelectedQuestionAdapter.notifyDataSetChanged();
        } else if (event.type.equals("3")) {
            for (int i = 0; i < selectedYueQitype.size(); i++) {
                if (selectedYueQitype.contains(data)) {
                    selectedYueQitype.remove(data);
                    break;
                }
            }
            // Instrument entries have no running total; the label is reset only when the last one
            // is removed.
            if (selectedYueQitype.size() == 0) {
                tv_total_music_small_yueqi_scroce.setText("总分值：0");
            }
            yueQiSelectedQuestionAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < selectedOffLinetype.size(); i++) {
                if (selectedOffLinetype.contains(data)) {
                    offLineTotalScore -= data.total;
                    selectedOffLinetype.remove(data);
                    break;
                }
            }
            tv_total_art_offline_scroce.setText("总分值：" + offLineTotalScore);
            offLineSelectedQuestionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps yanchangBean and the small-instrument section in step with the music list: shown with
     * the first "演唱题" entry found, hidden with a null bean when there is none or the list is
     * empty.
     */
    private void showAddYueQiLayout() {
        if (selectedMusicQtype == null || selectedMusicQtype.size() <= 0) {
            yanchangBean = null;
            ll_music_small_yueqi.setVisibility(View.GONE);
            return;
        }
        boolean hasYanChang = false;
        for (int i = 0; i < selectedMusicQtype.size(); i++) {
            if (selectedMusicQtype.get(i).name.equals("演唱题")) {
                hasYanChang = true;
                yanchangBean = selectedMusicQtype.get(i);
                break;
            }
        }
        if (hasYanChang) {
            ll_music_small_yueqi.setVisibility(View.VISIBLE);
        } else {
            yanchangBean = null;
            ll_music_small_yueqi.setVisibility(View.GONE);
        }
    }

    @Override
    public void creatSuccess(CreatHomeworkOrExamResponse response) {
        // Re-enables the submit button that OrganizeData disabled, whatever the result.
        tv_creat_exam.setEnabled(true);
        if (response.code == 0) {
            // A success code is not enough: the number of generated questions must be above zero,
            // otherwise a toast asks the user to change the conditions.
            if (CommonUtils.judgeTotleNum(response.data) > 0) {//生成数大于0成功
                // The library event is posted so other screens subscribed to it can reload the
                // list.
                BusProvider.getBusInstance().post(new RefExamLiabraryEvent());
                hideProgressSuccess("创建成功");
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", response.data);
                // The returned id is kept in the request, and the button text changes to edit
                // mode, so the next submit carries this paper's id.
                mRequest.paper_id = StringUtils.parseInt(response.data.paper_id);
                tv_creat_exam.setText("编辑试卷");
                bundle.putString("type", "2");
                bundle.putString("examType", "0");
                // The preview gets the response data, the type flags and the exact paper_conf JSON
                // that was sent.
                bundle.putString("json", mRequest.paper_conf);
                toActivity(PreviewWorkActicity.class, bundle);
            } else {
                hideProgress();
                showToast("无匹配题目，请重新编辑筛选条件！");
            }

        } else {
            hideProgressFailure(response.msg);
        }
    }

    @Override
    public void creatFailure() {
        // The button is re-enabled so the user can try to submit again.
        hideProgressFailure("创建失败");
        tv_creat_exam.setEnabled(true);
    }

    @Subscribe
    public void subFinishCreatHomeEvent(FinishCreatHomeEvent event) {
        // A finish event on the bus closes this screen.
        finish();
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        // Only a view that currently has focus can hide the keyboard through its window token; the
        // name field then loses focus so the keyboard does not open again.
        if (inputMethodManager != null) {
            View v = getCurrentFocus();
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                et_exam_name.clearFocus();
            }
        }
    }
}
