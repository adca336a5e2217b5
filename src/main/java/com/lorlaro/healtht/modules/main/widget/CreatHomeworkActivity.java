/*
 * Runs the screen where a practice set is created or edited. The user types a name, picks type,
 * textbook, grade, semester and units from bottom wheel pickers, and adds question types, each
 * with a count and a per-question score. Each choice is kept twice: once as the wheel position in
 * an index field (-2 means never chosen) and once as the code sent to the server in a selected
 * field (-1 means any grade or semester). OrganizeData checks the input, fills the
 * CreateHomeworkRequest and its JSON question config, and hands it to the presenter. The
 * presenter's creatSuccess or creatFailure callback re-enables the button, and on success opens
 * the preview. A HomeworkBean in the intent bundle switches the screen to edit mode, and Otto bus
 * events let rows of the question lists be edited or removed.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.Context;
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
import com.lorlaro.healtht.event.LayoutSuccessEevnt;
import com.lorlaro.healtht.event.UpdateSelectQuestionEvent;
import com.lorlaro.healtht.modules.main.adapter.SelectedQuestionAdapter;
import com.lorlaro.healtht.modules.main.bean.HomeworkBean;
import com.lorlaro.healtht.modules.main.bean.SelectQuestionBean;
import com.lorlaro.healtht.modules.main.presenter.CreateHomeworkPresenterImpl;
import com.lorlaro.healtht.modules.main.view.CreatHomeworkView;
import com.lorlaro.healtht.modules.main.vo.CreatHomeworkOrExamResponse;
import com.lorlaro.healtht.modules.main.vo.CreateHomeworkRequest;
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

/**
 * The view fields are package-visible because the ViewBinder in this package assigns them
 * directly. Making them private would break binding.
 */
public class CreatHomeworkActivity extends BaseActivity implements CreatHomeworkView {
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;

    @Bind(R.id.et_homework_name)
    EditText et_homework_name;
    @Bind(R.id.rl_homework_type)
    RelativeLayout rl_homework_type;
    @Bind(R.id.tv_homework_type)
    TextView tv_homework_type;

    @Bind(R.id.rl_homework_book)
    RelativeLayout rl_homework_book;
    @Bind(R.id.tv_homework_book)
    TextView tv_homework_book;
    @Bind(R.id.rl_homework_grade)
    RelativeLayout rl_homework_grade;
    @Bind(R.id.tv_homework_grade)
    TextView tv_homework_grade;
    @Bind(R.id.rl_homework_seme)
    RelativeLayout rl_homework_seme;
    @Bind(R.id.tv_homework_seme)
    TextView tv_homework_seme;

    @Bind(R.id.ll_homework_music)
    LinearLayout ll_homework_music;
    @Bind(R.id.tv_total_music_scroce)
    TextView tv_total_music_scroce;
    @Bind(R.id.ll_add_musci_question)
    LinearLayout ll_add_musci_question;

    @Bind(R.id.ll_homework_art)
    LinearLayout ll_homework_art;
    @Bind(R.id.tv_total_art_scroce)
    TextView tv_total_art_scroce;
    @Bind(R.id.ll_add_art_question)
    LinearLayout ll_add_art_question;

    /**
     * Filled from string-array resources in initData. Their entries are the wheel labels. The
     * grade and semester pickers treat position 0 of their arrays as the "any" entry.
     */
    private String[] typeDatas;
    private String[] gradeDatas;
    private String[] semeDatas;
    private int indexType = -2;            //练习类型转0索引，-2初始值，0为“请选择”和“全部”
    /**
     * Type code sent as stype. It is the type wheel position plus one: 1 shows only the music
     * section, 2 only the art section, and 3 both. It starts at 1, so OrganizeData applies the
     * music checks until a type is picked.
     */
    private int selectedType = 1;            //练习类型
    private int indexGrade = -2;           //年级转0索引，-2初始值，0为“请选择”和“全部”
    /**
     * -1 means no grade chosen, and it keeps the unit rows hidden. Any other value comes from
     * CommonUtils.getRealGrade, not directly from the wheel position.
     */
    private int selectedGrade = -1;           //年级
    private int indexSeme = -2;            //学期转0索引，-2初始值，0为“请选择”和“全部”
    /**
     * -1 means no semester. Otherwise the value equals the semester wheel position, so position 2
     * sends 2.
     */
    private int selectedSeme = -1;            //学期
    /**
     * The three book lists differ by type. bookDatas points at one of them while the book picker
     * is open, so indexBook is a position in whichever list matched selectedType at that time.
     */
    private String[] musicBookDatas = new String[]{"苏少版", "人教版", "人音版", "湘艺版"};
    private String[] artBookDatas = new String[]{"苏少版", "人教版", "人美版", "岭南版"};
    private String[] complexBookDatas = new String[]{"苏少版", "人教版"};
    private String[] bookDatas;
    private int indexBook = -2;            //教材转0索引，-2初始值，0为“请选择”和“全部”
    /**
     * Book code sent as paper_range. getBookType sets it from the chosen book name, not from the
     * wheel position.
     */
    private int selectedBook = 1;            //教材

    @Bind(R.id.ll_chose_music_unit)
    LinearLayout ll_chose_music_unit;
    @Bind(R.id.rl_homework_music_unit)
    RelativeLayout rl_homework_music_unit;
    @Bind(R.id.tv_homework_music_unit)
    TextView tv_homework_music_unit;
    private String[] musicUintDatas;
    private int indexMusicUint = -2;            //练习单元转0索引，-2初始值，0为“请选择”和“全部”
    /**
     * The default is every music unit as a comma list, which is also what wheel position 0 sends.
     * A single chosen unit is sent as its position, so position 4 gives "4".
     */
    private String selectedMusicUint = "1,2,3,4,5,6,7,8,9";            //练习单元

    @Bind(R.id.ll_chose_art_unit)
    LinearLayout ll_chose_art_unit;
    @Bind(R.id.rl_homework_art_unit)
    RelativeLayout rl_homework_art_unit;
    @Bind(R.id.tv_homework_art_unit)
    TextView tv_homework_art_unit;
    private String[] artUintDatas;
    private int indexArtUint = -2;            //练习单元转0索引，-2初始值，0为“请选择”和“全部”
    /**
     * Same scheme for art units, whose default list has five units.
     */
    private String selectedArtUint = "1,2,3,4,5";            //练习单元

    @Bind(R.id.lv_music_question)
    MyListView lv_music_question;
    @Bind(R.id.lv_art_question)
    MyListView lv_art_question;
    @Bind(R.id.tv_creat_homework)
    TextView tv_creat_homework;

    /**
     * Row being edited. An UpdateSelectQuestionEvent sets it, and it is cleared 100 ms after any
     * picker's dismiss listener calls setBackgroundAlpha. While it is set, the question pickers
     * list its type first and replace that row instead of appending a new one.
     */
    private SelectQuestionBean lastQuestionBean;

    /**
     * Running sum of the total of every row in that section, kept by hand. A total is added when a
     * row is added, swapped when a row is replaced and subtracted when a row is removed.
     * showAddQuestionLayout zeroes the other section's sum when the type switches to a single
     * section.
     */
    private int musicTotalScore = 0;
    private int artTotalScore = 0;

    /**
     * Shared by every single-wheel picker: type, book, grade, semester and both units. Each opener
     * builds a new one only when none is showing, so two of these pickers never stack.
     * homeworkConditionSelect plays the same role for the two question pickers.
     */
    SelectPopupWindow attenConditionSelect;
    SelectPopupWindow homeworkConditionSelect;

    /**
     * Created in initPresenter and reused for every submit. creatSuccess stores the returned id
     * here, so a later submit from the same screen carries that id.
     */
    private CreateHomeworkRequest mRequest;
    private CreateHomeworkPresenterImpl mPresenter;

    private HomeworkBean mHomeworkBean;

    /**
     * Expects super.onCreate to have set the content view and bound the views, because
     * rel_tool_bar and mToolbar are used right after it. From API 18 on, the bar container is made
     * 45 dp plus the status bar height, while the toolbar itself stays 45 dp. At 3 px per dp and a
     * 72 px status bar, that gives 207 px for the container and 135 px for the toolbar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With fitsSystemWindows off, the heights set below, not system insets, decide where the
        // toolbar sits under the status bar.
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    /**
     * Reads the optional HomeworkBean that turns on edit mode, stores the input method service for
     * hideSoftInput, and loads every wheel list. initView and the pickers index into these arrays,
     * so this has to run before them.
     */
    @Override
    protected void initData() {
        super.initData();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The bean travels as a Serializable under the key "data" inside a bundle extra named
        // "bundle". Without it the screen stays in create mode and mHomeworkBean stays null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (null != bundle) {
            mHomeworkBean = (HomeworkBean) bundle.getSerializable("data");
        }

        typeDatas = getResources().getStringArray(R.array.homework_type);
        gradeDatas = getResources().getStringArray(R.array.creat_homework_grade);
        semeDatas = getResources().getStringArray(R.array.creat_homework_seme);
        // The unit pickers and initView index these lists by unit number, so entry 0 has to be the
        // all-units entry and entry n has to be unit n.
        musicUintDatas = getResources().getStringArray(R.array.homework_music_unit);
        artUintDatas = getResources().getStringArray(R.array.homework_art_unit);
        musicQuestionDatas = getResources().getStringArray(R.array.creat_music_type);
        artQuestionDatas = getResources().getStringArray(R.array.creat_art_type);
        // The count and score wheels use these lists for both sections. Position p always stands
        // for the value p + 1.
        questionNumDatas = getResources().getStringArray(R.array.creat_question_num);
        questionScoreDatas = getResources().getStringArray(R.array.creat_question_score);
    }

    /**
     * Acts only in edit mode. It copies the bean into the text views, the index fields and the
     * selected fields, so each picker reopens on the saved choice and a resubmit with no changes
     * sends the same settings. It writes mRequest, so initPresenter must have run first. It also
     * dereferences question_conf, so the bean must carry one.
     */
    @Override
    protected void initView() {
        super.initView();

        if (mHomeworkBean != null) {
            toolbar_title.setText("编辑练习");
            tv_creat_homework.setText("编辑练习");
            et_homework_name.setText(mHomeworkBean.name);

            // stype 1, 2 and 3 map back to type wheel positions 0, 1 and 2. Any other value leaves
            // indexType at -2 and both sections as the layout set them.
            selectedType = mHomeworkBean.stype;
            switch (mHomeworkBean.stype) {
                case 1:
                    tv_homework_type.setText("音乐");
                    indexType = 0;
                    ll_homework_music.setVisibility(View.VISIBLE);
                    ll_homework_art.setVisibility(View.GONE);
                    break;
                case 2:
                    tv_homework_type.setText("美术");
                    indexType = 1;
                    ll_homework_music.setVisibility(View.GONE);
                    ll_homework_art.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tv_homework_type.setText("综合");
                    indexType = 2;
                    ll_homework_music.setVisibility(View.VISIBLE);
                    ll_homework_art.setVisibility(View.VISIBLE);
                    break;
            }
            // An empty unit or "0" keeps the all-units default. A value longer than one character,
            // such as the default comma list, is shown as wheel entry 0. A single digit is used
            // directly as the wheel position, so "3" shows entry 3 and reopens the picker there.
            if (!StringUtils.isEmpty(mHomeworkBean.unit) && !mHomeworkBean.unit.equals("0")) {
                ll_chose_music_unit.setVisibility(View.VISIBLE);
                selectedMusicUint = mHomeworkBean.unit;
                if (mHomeworkBean.unit.length() > 1) {
                    tv_homework_music_unit.setText(musicUintDatas[0]);
                    indexMusicUint = 0;
                } else {
                    tv_homework_music_unit.setText(musicUintDatas[Integer.parseInt(mHomeworkBean.unit)]);
                    indexMusicUint = Integer.parseInt(mHomeworkBean.unit);
                }
            }
            if (!StringUtils.isEmpty(mHomeworkBean.art_unit) && !mHomeworkBean.art_unit.equals("0")) {
                ll_chose_art_unit.setVisibility(View.VISIBLE);
                selectedArtUint = mHomeworkBean.art_unit;
                if (mHomeworkBean.art_unit.length() > 1) {
                    tv_homework_art_unit.setText(artUintDatas[0]);
                    indexArtUint = 0;
                } else {
                    tv_homework_art_unit.setText(artUintDatas[Integer.parseInt(mHomeworkBean.art_unit)]);
                    indexArtUint = Integer.parseInt(mHomeworkBean.art_unit);
                }
            }
            tv_homework_book.setText(mHomeworkBean.paper_range);
            selectedBook = mHomeworkBean.l_paper_range;
            // Maps the saved book name back to a wheel position. The two names sharing position 2,
            // and the two sharing position 3, are the music-list and art-list entries at that
            // place, so the position fits whichever list the type selects. Names not listed fall
            // back to position 0.
            switch (mHomeworkBean.paper_range) {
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
            // A parsed grade of -1 selects position 0, the "any" entry. Any other grade is turned
            // into a wheel position and shifted by one to skip that entry.
            tv_homework_grade.setText(mHomeworkBean.year);
            selectedGrade = StringUtils.parseInt(mHomeworkBean.grade);
            if (selectedGrade == -1) {
                indexGrade = 0;
            } else {
                indexGrade = StringUtils.getCreatGradeIndex(selectedGrade) + 1;
            }
            tv_homework_seme.setText(mHomeworkBean.semester);
            selectedSeme = mHomeworkBean.l_semester;
            // The semester code equals its wheel position, except -1, which maps to position 0.
            if (mHomeworkBean.l_semester == -1) {
                indexSeme = 0;
            } else {
                indexSeme = mHomeworkBean.l_semester;
            }

            // Matches the rule in showUnitLayout: unit rows show only when both grade and semester
            // are set. They are hidden again here even if a unit was restored above.
            if (selectedGrade == -1 || selectedSeme == -1) {
                ll_chose_music_unit.setVisibility(View.GONE);
                ll_chose_art_unit.setVisibility(View.GONE);
            }
            // Carries the edited set's id into the request that OrganizeData later sends.
            mRequest.homeworks_id = mHomeworkBean.id;
            HomeworkBean.Question_conf question_conf = mHomeworkBean.question_conf;
            // Rebuilds the music rows and their total from the saved config. Each row's display
            // name comes from its question_type code, so the pickers can later exclude types that
            // are already present by comparing names.
            if (question_conf.getMusic_conf() != null && question_conf.getMusic_conf().size() > 0) {
                HomeworkBean.Question_conf.Qconf bean;
                for (int i = 0; i < question_conf.getMusic_conf().size(); i++) {
                    bean = question_conf.getMusic_conf().get(i);
                    musicTotalScore += bean.total;
                    selectedMusicQtype.add(new SelectQuestionBean(StringUtils.getMusicTestName(StringUtils.parseInt(bean.question_type)), bean.question_type, bean.number, bean.score, bean.total));
                }
                tv_total_music_scroce.setText("总分值：" + musicTotalScore);
                musicSelectedQuestionAdapter = new SelectedQuestionAdapter(this, selectedMusicQtype, "1");
                lv_music_question.setAdapter(musicSelectedQuestionAdapter);
            }
            // Same rebuild for the art rows, using the art name lookup and adapter tag "2".
            if (question_conf.getArt_conf() != null && question_conf.getArt_conf().size() > 0) {
                HomeworkBean.Question_conf.Qconf bean;
                for (int i = 0; i < question_conf.getArt_conf().size(); i++) {
                    bean = question_conf.getArt_conf().get(i);
                    artTotalScore += bean.total;
                    selectedArtQtype.add(new SelectQuestionBean(StringUtils.getPaintingTestName(StringUtils.parseInt(bean.question_type)), bean.question_type, bean.number, bean.score, bean.total));
                }
                tv_total_art_scroce.setText("总分值：" + artTotalScore);
                artSelectedQuestionAdapter = new SelectedQuestionAdapter(this, selectedArtQtype, "2");
                lv_art_question.setAdapter(artSelectedQuestionAdapter);
            }
        }
    }

    /**
     * Wires each row to its picker. Only the submit button uses NoDoubleClickListener.
     * OrganizeData also disables that button until a reply or a validation failure enables it
     * again.
     */
    @Override
    protected void initEvent() {
        rl_homework_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTypePop();
            }
        });
        rl_homework_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBookPop();
            }
        });
        rl_homework_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGradePop();
            }
        });
        rl_homework_seme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSemePop();
            }
        });
        rl_homework_music_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMusicUintPop();
            }
        });
        rl_homework_art_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showArtUintPop();
            }
        });

        ll_add_musci_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addMusicQuestionTypePop();
            }
        });
        ll_add_art_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addArtQuestionTypePop();
            }
        });
        tv_creat_homework.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                OrganizeData();
            }
        });
    }

    /**
     * Validates the input, then builds and sends the request. The button is disabled first and
     * every early return re-enables it. On the send path it stays disabled until creatSuccess or
     * creatFailure. Type 1 needs at least one music row, type 2 at least one art row, and type 3
     * both. Only the unit fields of the sections in use are written.
     */
    private void OrganizeData() {
        tv_creat_homework.setEnabled(false);
        if (StringUtils.isEmpty(et_homework_name.getText().toString().trim())) {
            Toast.makeText(this, "请输入练习名称", Toast.LENGTH_SHORT).show();
            tv_creat_homework.setEnabled(true);
        } else {
            if (selectedType == 1) {
                if (selectedMusicQtype == null || selectedMusicQtype.size() == 0) {
                    Toast.makeText(this, "请添加音乐题目", Toast.LENGTH_SHORT).show();
                    tv_creat_homework.setEnabled(true);
                    return;
                }
                mRequest.unit = String.valueOf(selectedMusicUint);
            }
            if (selectedType == 2) {
                if (selectedArtQtype == null || selectedArtQtype.size() == 0) {
                    Toast.makeText(this, "请添加美术题目", Toast.LENGTH_SHORT).show();
                    tv_creat_homework.setEnabled(true);
                    return;
                }
                mRequest.art_unit = String.valueOf(selectedArtUint);
            }
            if (selectedType == 3) {
                if (selectedMusicQtype == null || selectedMusicQtype.size() == 0) {
                    Toast.makeText(this, "请添加音乐题目", Toast.LENGTH_SHORT).show();
                    tv_creat_homework.setEnabled(true);
                    return;
                }
                if (selectedArtQtype == null || selectedArtQtype.size() == 0) {
                    Toast.makeText(this, "请添加美术题目", Toast.LENGTH_SHORT).show();
                    tv_creat_homework.setEnabled(true);
                    return;
                }
                mRequest.unit = String.valueOf(selectedMusicUint);
                mRequest.art_unit = String.valueOf(selectedArtUint);
            }
            // Emptiness was checked on the trimmed text, but the name is sent as typed, so leading
            // and trailing spaces are kept.
            mRequest.name = et_homework_name.getText().toString();
            mRequest.grade = selectedGrade;
            mRequest.paper_range = selectedBook;
            mRequest.semester = selectedSeme;
            mRequest.stype = selectedType;
            // Builds {"music_conf":[...],"art_conf":[...]}, with one object per row holding
            // question_type, number, score and total. Both keys are always present, with an empty
            // array for a section that has no rows. A music row of 5 questions at 2 points becomes
            // an object with number 5, score 2 and total 10.
            JSONObject json = new JSONObject();
            JSONArray musicConf = new JSONArray();
            JSONArray artConf = new JSONArray();

            JSONObject dataone;
            if (selectedMusicQtype != null && selectedMusicQtype.size() > 0) {
                for (int i = 0; i < selectedMusicQtype.size(); i++) {
                    SelectQuestionBean musicData = selectedMusicQtype.get(i);
                    dataone = new JSONObject();
                    try {
                        dataone.put("question_type", musicData.question_type);
                        dataone.put("number", musicData.number);
                        dataone.put("score", musicData.score);
                        dataone.put("total", musicData.total);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    musicConf.put(dataone);
                }
            }
            if (selectedArtQtype != null && selectedArtQtype.size() > 0) {
                for (int i = 0; i < selectedArtQtype.size(); i++) {
                    SelectQuestionBean artData = selectedArtQtype.get(i);
                    dataone = new JSONObject();
                    try {
                        dataone.put("question_type", artData.question_type);
                        dataone.put("number", artData.number);
                        dataone.put("score", artData.score);
                        dataone.put("total", artData.total);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    artConf.put(dataone);
                }
            }
            try {
                json.put("music_conf", musicConf);
                json.put("art_conf", artConf);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON string is kept on mRequest, so creatSuccess can pass the same text to the
            // preview screen.
            mRequest.homeworks_conf = json.toString();
            mPresenter.createHomework(mRequest);
            // The progress indicator is shown after the presenter call returns. Every branch of
            // creatSuccess and creatFailure hides it.
            showProgress(getResources().getString((R.string.wait_moment)));
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_creat_homework);
    }


    /**
     * Creates the request and the presenter. Every later step that touches mRequest, including
     * initView in edit mode, depends on this having run.
     */
    @Override
    public void initPresenter() {
        mRequest = new CreateHomeworkRequest();
        mPresenter = new CreateHomeworkPresenterImpl(this);
    }

    /**
     * Hides the keyboard each time the screen comes back to the front, for instance when returning
     * from the preview.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideSoftInput();
    }

    /**
     * Opens the type picker on the current position, or on 0 if none was chosen. On OK, a change
     * of type resets the book to the first entry and code 1, because each type uses a different
     * book list and the old position may not exist in the new one. It then switches the question
     * sections and unit rows to the new type.
     */
    private void showTypePop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("类型", typeDatas, false, indexType == -2 ? 0 : indexType);
            attenConditionSelect.setType("选择类型");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    // The value is looked up by the same label that was passed to addWheelView, so
                    // the two strings have to match.
                    int position_type = (int) attenConditionSelect.getValues().get("类型");
                    if (indexType != position_type) {
                        indexBook = -2;             //教材索引初始化
                        tv_homework_book.setText("苏少版");
                        selectedBook = 1;
                    }
                    indexType = position_type;
                    // Positions 0, 1 and 2 give types 1, 2 and 3. showAddQuestionLayout and
                    // showUnitLayout both read the updated type.
                    selectedType = position_type + 1;
                    showAddQuestionLayout(selectedType);
                    showUnitLayout();
                    tv_homework_type.setText(typeDatas[indexType]);
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            // Each picker restores full window alpha on dismiss through setBackgroundAlpha, which
            // also schedules the clearing of lastQuestionBean.
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    /**
     * Switching to a single section clears the other section's adapter data and zeroes its total,
     * so the hidden section's score no longer shows. Type 3 shows both sections and keeps
     * everything.
     */
    private void showAddQuestionLayout(int type) {
        switch (type) {
            case 1:
                ll_homework_music.setVisibility(View.VISIBLE);
                ll_homework_art.setVisibility(View.GONE);
                if (artSelectedQuestionAdapter != null) {
                    artSelectedQuestionAdapter.clearData();
                }
                artTotalScore = 0;
                tv_total_art_scroce.setText("总分值：" + artTotalScore);
                break;
            case 2:
                ll_homework_music.setVisibility(View.GONE);
                ll_homework_art.setVisibility(View.VISIBLE);
                if (musicSelectedQuestionAdapter != null) {
                    musicSelectedQuestionAdapter.clearData();
                }
                musicTotalScore = 0;
                tv_total_music_scroce.setText("总分值：" + musicTotalScore);
                break;
            case 3:
                ll_homework_music.setVisibility(View.VISIBLE);
                ll_homework_art.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Keeps the unit rows in line with type, grade and semester. A section's unit row shows only
     * if that section is in use and both grade and semester are chosen. A section that goes out of
     * use gets the all-units default and position -2, and type 3 without grade or semester resets
     * both. For example, type 2 with a grade but semester -1 hides both rows and resets only the
     * music unit.
     */
    private void showUnitLayout() {
        if (selectedType == 1) {
            indexArtUint = -2;
            selectedArtUint = "1,2,3,4,5";
            tv_homework_art_unit.setText(artUintDatas[0]);
            ll_chose_art_unit.setVisibility(View.GONE);
            if (selectedGrade != -1 && selectedSeme != -1) {         //有年级且有学期时，才显示unit
                ll_chose_music_unit.setVisibility(View.VISIBLE);
            } else {
                ll_chose_music_unit.setVisibility(View.GONE);
            }
        } else if (selectedType == 2) {
            indexMusicUint = -2;
            selectedMusicUint = "1,2,3,4,5,6,7,8,9";
            tv_homework_music_unit.setText(musicUintDatas[0]);
            ll_chose_music_unit.setVisibility(View.GONE);
            if (selectedGrade != -1 && selectedSeme != -1) {         //有年级且有学期时，才显示unit
                ll_chose_art_unit.setVisibility(View.VISIBLE);
            } else {
                ll_chose_art_unit.setVisibility(View.GONE);
            }
        } else if (selectedType == 3) {
            if (selectedGrade != -1 && selectedSeme != -1) {         //有年级且有学期时，才显示unit
                ll_chose_music_unit.setVisibility(View.VISIBLE);
                ll_chose_art_unit.setVisibility(View.VISIBLE);
            } else {
                indexMusicUint = -2;
                selectedMusicUint = "1,2,3,4,5,6,7,8,9";
                tv_homework_music_unit.setText(musicUintDatas[0]);
                indexArtUint = -2;
                selectedArtUint = "1,2,3,4,5";
                tv_homework_art_unit.setText(artUintDatas[0]);
                ll_chose_music_unit.setVisibility(View.GONE);
                ll_chose_art_unit.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Picks the book list that matches the current type before building the wheel, so the wheel
     * and the later lookup by position use the same array.
     */
    private void showBookPop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {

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
            }
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("教材", bookDatas, false, indexBook == -2 ? 0 : indexBook);
            attenConditionSelect.setType("选择教材");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    // The name at the chosen position decides the code through getBookType, so the
                    // same position means different codes in different lists. Position 2 gives
                    // code 3 in the music list and code 4 in the art list.
                    int position_book = (int) attenConditionSelect.getValues().get("教材");
                    indexBook = position_book;
                    getBookType(bookDatas[position_book]);
                    tv_homework_book.setText(bookDatas[position_book]);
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

    //获取教材索引
    private void getBookType(String book) {
        // Unknown names fall back to code 1, the same as the first book.
        switch (book) {
            case "苏少版":        //1苏少，2人教，3人音，4人美，5岭南，6湘艺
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
        }
    }

    /**
     * On OK, position 0 means no semester (-1) and any other position is sent as it is. The unit
     * rows are then re-evaluated, because their visibility depends on the semester.
     */
    private void showSemePop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("学期", semeDatas, false, indexSeme == -2 ? 0 : indexSeme);
            attenConditionSelect.setType("选择学期");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int position_seme = (int) attenConditionSelect.getValues().get("学期");
                    indexSeme = position_seme;
                    if (position_seme == 0) {
                        selectedSeme = -1;
                    } else {
                        selectedSeme = position_seme;
                    }
                    tv_homework_seme.setText(semeDatas[indexSeme]);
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

    /**
     * Works like the semester picker, except that a non-zero position is turned into the grade
     * code by CommonUtils.getRealGrade. indexGrade keeps the raw position so the picker can reopen
     * on it.
     */
    private void showGradePop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("年级", gradeDatas, false, indexGrade == -2 ? 0 : indexGrade);
            attenConditionSelect.setType("选择年级");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int position_grade = (int) attenConditionSelect.getValues().get("年级");
                    indexGrade = position_grade;
                    if (position_grade == 0) {
                        selectedGrade = -1;
                    } else {
                        selectedGrade = CommonUtils.getRealGrade(position_grade);
                    }
                    tv_homework_grade.setText(gradeDatas[indexGrade]);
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

    /**
     * Position 0 sends the full unit list, and any other position is sent as that single number.
     * Position 3 sends "3", which initView reads back as position 3.
     */
    private void showMusicUintPop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("单元", musicUintDatas, false, indexMusicUint == -2 ? 0 : indexMusicUint);
            attenConditionSelect.setType("选择单元");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();

                    int position_unit = (int) attenConditionSelect.getValues().get("单元");
                    indexMusicUint = position_unit;
                    if (position_unit == 0) {
                        selectedMusicUint = "1,2,3,4,5,6,7,8,9";
                    } else {
                        selectedMusicUint = String.valueOf(position_unit);
                    }
                    tv_homework_music_unit.setText(musicUintDatas[position_unit]);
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
     * Same as the music unit picker, with the five-unit art default.
     */
    private void showArtUintPop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("单元", artUintDatas, false, indexArtUint == -2 ? 0 : indexArtUint);
            attenConditionSelect.setType("选择单元");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int position_unit = (int) attenConditionSelect.getValues().get("单元");
                    indexArtUint = position_unit;
                    if (position_unit == 0) {
                        selectedArtUint = "1,2,3,4,5";
                    } else {
                        selectedArtUint = String.valueOf(position_unit);
                    }
                    tv_homework_art_unit.setText(artUintDatas[position_unit]);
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
     * Rows chosen so far. Each adapter is built around this list, and the pickers compare names
     * against it so they offer only unused types.
     */
    private ArrayList<SelectQuestionBean> selectedMusicQtype = new ArrayList<>();      //已选择的音乐题型
    private String[] musicQuestionDatas;       //所有音乐题型
    private String[] questionNumDatas;
    private String[] questionScoreDatas;
    /**
     * Recomputed each time a question picker opens. It is -2 (open at 0) for a new row, or the
     * edited row's number and score minus one, which undoes the plus one applied on OK.
     */
    private int indexMusicQNum = -2;
    private int indexMusicQScore = -2;
    /**
     * Refilled each time a question picker opens and read by that picker's OK handler, so the
     * chosen position maps to a name in the same list the wheel showed.
     */
    String[] canAddMusicQtype = null;       //可供选择的音乐题型

    private ArrayList<SelectQuestionBean> selectedArtQtype = new ArrayList<>();
    String[] canAddArtQtype = null;
    private String[] artQuestionDatas;       //所有美术题型
    private int indexArtQNum = -2;
    private int indexArtQScore = -2;

    private SelectedQuestionAdapter musicSelectedQuestionAdapter;
    private SelectedQuestionAdapter artSelectedQuestionAdapter;
    /**
     * Set in initData. hideSoftInput does nothing before that.
     */
    private InputMethodManager inputMethodManager;


    /**
     * Builds the list of music types the user may add, then opens a three-wheel picker for type,
     * count and per-question score. With no rows yet, every type is offered. Otherwise, types
     * already present are dropped, and when a row is being edited its type is put first, so
     * position 0 selects it and count and score open at its values. For example, types A, B and C
     * with A and B selected and A being edited give [A, C].
     */
    private void addMusicQuestionTypePop() {
        if (musicQuestionDatas == null || musicQuestionDatas.length <= 0) {
            Toast.makeText(this, "没有班级", Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> canAddMusicQtypeList = new ArrayList<>();
        if (selectedMusicQtype != null && selectedMusicQtype.size() > 0) {
            List<String> selectedMusicQuestion = new ArrayList<>();
            for (int i = 0; i < selectedMusicQtype.size(); i++) {
                selectedMusicQuestion.add(selectedMusicQtype.get(i).name);
            }
            //设置时调整可选展示的类型
            if (lastQuestionBean != null) {
                canAddMusicQtypeList.add(lastQuestionBean.name);        //将上次选择并且设置好的类型存入集合
                indexMusicQNum = lastQuestionBean.number - 1;       //默认为上次选择的题量
                indexMusicQScore = lastQuestionBean.score - 1;      //默认为上次选择的题目分值
            } else {
                indexMusicQNum = -2;
                indexMusicQScore = -2;
            }

            for (int i = 0; i < musicQuestionDatas.length; i++) {
                //拆分出未添加的
                if (!selectedMusicQuestion.contains(musicQuestionDatas[i])) {
                    canAddMusicQtypeList.add(musicQuestionDatas[i]);
                }
            }
        } else {
            indexMusicQNum = -2;
            indexMusicQScore = -2;
            for (int i = 0; i < musicQuestionDatas.length; i++) {
                canAddMusicQtypeList.add(musicQuestionDatas[i]);
            }
        }

        // An empty list means every type is already used and no row is being edited, so no picker
        // opens.
        if (canAddMusicQtypeList == null || canAddMusicQtypeList.size() <= 0) {
            Toast.makeText(this, "没有题型可选", Toast.LENGTH_SHORT).show();
            return;
        }
        canAddMusicQtype = new String[canAddMusicQtypeList.size()];
        canAddMusicQtype = canAddMusicQtypeList.toArray(canAddMusicQtype);

        // A new picker is built only when no question picker is already showing.
        if (homeworkConditionSelect == null || !homeworkConditionSelect.isShowing()) {
            homeworkConditionSelect = new SelectPopupWindow(this);
            homeworkConditionSelect.addWheelView("题型", canAddMusicQtype, true, 0);
            homeworkConditionSelect.addWheelView("题量", questionNumDatas, true, indexMusicQNum == -2 ? 0 : indexMusicQNum);
            homeworkConditionSelect.addWheelView("单题分值", questionScoreDatas, true, indexMusicQScore == -2 ? 0 : indexMusicQScore);
            homeworkConditionSelect.setType("选择题型");
            homeworkConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            homeworkConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    homeworkConditionSelect.dismiss();
                    int position_QType = (int) homeworkConditionSelect.getValues().get("题型");
                    int position_QNum = (int) homeworkConditionSelect.getValues().get("题量");
                    int position_QScore = (int) homeworkConditionSelect.getValues().get("单题分值");
                    // Count and score are the wheel positions plus one, and the row total is their
                    // product. Positions 4 and 1 give 5 questions at 2 points, a total of 10.
                    String selectedQuestionTypeName = canAddMusicQtype[position_QType];
                    SelectQuestionBean selectQuestionBean = new SelectQuestionBean();
                    selectQuestionBean.setName(selectedQuestionTypeName);
                    selectQuestionBean.setNumber(position_QNum + 1);
                    selectQuestionBean.setScore(position_QScore + 1);
                    selectQuestionBean.setTotal((position_QNum + 1) * (position_QScore + 1));
                    selectQuestionBean.setQuestion_type(StringUtils.getMusicQuestionId(selectedQuestionTypeName));    //添加题目type值
                    // Picking the edited row's own type replaces that row in place and first
                    // subtracts its old total. Any other pick appends a row, even while editing.
                    // For example, an edited row with total 10 changed to 3 × 2 moves a music
                    // total of 25 to 21.
                    if (lastQuestionBean != null && lastQuestionBean.name.equals(selectedQuestionTypeName)) {     //设置时选中的item与上次传过来的相同
                        musicTotalScore = musicTotalScore - lastQuestionBean.total;
                        for (int i = 0; i < selectedMusicQtype.size(); i++) {
                            if (selectedMusicQtype.get(i).name.equals(lastQuestionBean.name)) {
                                selectedMusicQtype.set(i, selectQuestionBean);
                                break;
                            }
                        }
                    } else {
                        selectedMusicQtype.add(selectQuestionBean);     //添加到已选中的集合
                    }
                    musicTotalScore = musicTotalScore + (position_QNum + 1) * (position_QScore + 1);
                    tv_total_music_scroce.setText("总分值：" + musicTotalScore);
                    // A fresh adapter is set on every change instead of notifying the old one.
                    musicSelectedQuestionAdapter = new SelectedQuestionAdapter(CreatHomeworkActivity.this, selectedMusicQtype, "1");
                    lv_music_question.setAdapter(musicSelectedQuestionAdapter);
                }
            });
            homeworkConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    homeworkConditionSelect.dismiss();
                }
            });
            homeworkConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //选择完成时将背景的颜色深浅变回去
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    /**
     * Mirror of the music question picker for art rows, using the art type names, the art id
     * lookup and adapter tag "2".
     */
    private void addArtQuestionTypePop() {
        if (artQuestionDatas == null || artQuestionDatas.length <= 0) {
            Toast.makeText(this, "没有班级", Toast.LENGTH_SHORT).show();
            return;
        }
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
            } else {
                indexArtQNum = -2;
                indexArtQScore = -2;
            }
            for (int i = 0; i < artQuestionDatas.length; i++) {
                //拆分出未添加的
                if (!selectedArtQuestion.contains(artQuestionDatas[i])) {
                    canAddArtQtypeList.add(artQuestionDatas[i]);
                }
            }
        } else {
            indexArtQNum = -2;
            indexArtQScore = -2;
            for (int i = 0; i < artQuestionDatas.length; i++) {
                canAddArtQtypeList.add(artQuestionDatas[i]);
            }
        }

        if (canAddArtQtypeList == null || canAddArtQtypeList.size() <= 0) {
            Toast.makeText(this, "没有题型可选", Toast.LENGTH_SHORT).show();
            return;
        }
        canAddArtQtype = new String[canAddArtQtypeList.size()];
        canAddArtQtype = canAddArtQtypeList.toArray(canAddArtQtype);

        if (homeworkConditionSelect == null || !homeworkConditionSelect.isShowing()) {
            homeworkConditionSelect = new SelectPopupWindow(this);
            homeworkConditionSelect.addWheelView("题型", canAddArtQtype, true, 0);
            homeworkConditionSelect.addWheelView("题量", questionNumDatas, true, indexArtQNum == -2 ? 0 : indexArtQNum);
            homeworkConditionSelect.addWheelView("单题分值", questionScoreDatas, true, indexArtQScore == -2 ? 0 : indexArtQScore);
            homeworkConditionSelect.setType("选择题型");
            homeworkConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            homeworkConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    homeworkConditionSelect.dismiss();
                    int position_QType = (int) homeworkConditionSelect.getValues().get("题型");
                    int position_QNum = (int) homeworkConditionSelect.getValues().get("题量");
                    int position_QScore = (int) homeworkConditionSelect.getValues().get("单题分值");
                    String selectedQuestionTypeName = canAddArtQtype[position_QType];
                    SelectQuestionBean selectQuestionBean = new SelectQuestionBean();
                    selectQuestionBean.setName(selectedQuestionTypeName);
                    selectQuestionBean.setNumber(position_QNum + 1);
                    selectQuestionBean.setScore(position_QScore + 1);
                    selectQuestionBean.setTotal((position_QNum + 1) * (position_QScore + 1));
                    selectQuestionBean.setQuestion_type(StringUtils.getArtQuestionId(selectedQuestionTypeName));
                    if (lastQuestionBean != null && lastQuestionBean.name.equals(selectedQuestionTypeName)) {     //设置时选中的item与上次传过来的相同
                        artTotalScore = artTotalScore - lastQuestionBean.total;
                        for (int i = 0; i < selectedArtQtype.size(); i++) {
                            if (selectedArtQtype.get(i).name.equals(lastQuestionBean.name)) {
                                selectedArtQtype.set(i, selectQuestionBean);
                                break;
                            }
                        }
                    } else {
                        selectedArtQtype.add(selectQuestionBean);     //添加到已选中的集合
                    }

                    // For a replaced row this addition follows the subtraction above, so
                    // artTotalScore stays equal to the sum of the art rows' totals.
                    artTotalScore = artTotalScore + (position_QNum + 1) * (position_QScore + 1);
                    tv_total_art_scroce.setText("总分值：" + artTotalScore);
                    artSelectedQuestionAdapter = new SelectedQuestionAdapter(CreatHomeworkActivity.this, selectedArtQtype, "2");
                    lv_art_question.setAdapter(artSelectedQuestionAdapter);
                }
            });
            homeworkConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    homeworkConditionSelect.dismiss();
                }
            });
            homeworkConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //选择完成时将背景的颜色深浅变回去
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }


    /**
     * 改变背景的颜色的深浅程度，并稍后清除上次编辑的题型
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        // The question pickers' OK handlers call dismiss before they read lastQuestionBean. If
        // dismiss fires this listener at once, clearing immediately would turn an edit into an
        // add. The delayed post runs on this thread's Handler only after the running handler has
        // finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lastQuestionBean = null;
            }
        }, 100);
    }

    /**
     * Otto calls this when a row asks to be edited. Type "1" opens the music picker and any other
     * type opens the art picker. lastQuestionBean is set first, so the picker lists that row's
     * type first and opens on its count and score.
     */
    @Subscribe
    public void updateSelectQuestion(UpdateSelectQuestionEvent event) {
        lastQuestionBean = event.data;
        if (event.type.equals("1")) {
            addMusicQuestionTypePop();
        } else {
            addArtQuestionTypePop();
        }
    }

    /**
     * Removes the row from the matching list by equality and subtracts its total. The loop body
     * acts at most once because it breaks after the removal. If the row is absent, only the total
     * label is rewritten. The adapter is notified rather than replaced; it was constructed with
     * this same list.
     */
    @Subscribe
    public void delSelectedQuestion(DelSelectQuestionEvent event) {
        SelectQuestionBean data = event.data;
        if (event.type.equals("1")) {
            for (int i = 0; i < selectedMusicQtype.size(); i++) {
                if (selectedMusicQtype.contains(data)) {
                    musicTotalScore = musicTotalScore - data.total;
                    selectedMusicQtype.remove(data);
                    break;
                }
            }
            tv_total_music_scroce.setText("总分值：" + musicTotalScore);
            musicSelectedQuestionAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < selectedArtQtype.size(); i++) {
                if (selectedArtQtype.contains(data)) {
                    artTotalScore = artTotalScore - data.total;
                    selectedArtQtype.remove(data);
                    break;
                }
            }
            tv_total_art_scroce.setText("总分值：" + artTotalScore);
            artSelectedQuestionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-enables the submit button on every path. A zero code with a positive count from
     * CommonUtils.judgeTotleNum counts as success. The progress is hidden, with a success message
     * only when creating, a LayoutSuccessEevnt is posted, and the returned id is stored in
     * mRequest, so the next submit carries it. The preview then opens with the response data, type
     * "1" and the config JSON. A zero code with no count shows a toast asking the user to change
     * the filters. A non-zero code shows the server message.
     */
    @Override
    public void creatSuccess(CreatHomeworkOrExamResponse response) {
        tv_creat_homework.setEnabled(true);
        if (response.code == 0) {
            if (CommonUtils.judgeTotleNum(response.data) > 0) {
                if (mHomeworkBean != null) {
                    hideProgress();
                } else {
                    hideProgressSuccess("创建成功");
                }
                BusProvider.getBusInstance().post(new LayoutSuccessEevnt());
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", response.data);
                mRequest.homeworks_id = StringUtils.parseInt(response.data.homeworks_id);
                tv_creat_homework.setText("编辑练习");
                bundle.putString("type", "1");
                bundle.putString("json", mRequest.homeworks_conf);
                toActivity(PreviewWorkActicity.class, bundle);
            } else {
                hideProgress();
                showToast("无匹配题目，请重新编辑筛选条件！");
            }
        } else {
            hideProgressFailure(response.msg);
        }
    }

    /**
     * Shows a fixed failure message and lets the user submit again.
     */
    @Override
    public void creatFailure() {
        hideProgressFailure("创建失败");
        tv_creat_homework.setEnabled(true);
    }

    /**
     * Finishes this screen whenever a FinishCreatHomeEvent is posted on the bus.
     */
    @Subscribe
    public void subFinishCreatHomeEvent(FinishCreatHomeEvent event) {
        finish();
    }

    /**
     * Acts only when some view has focus. It hides the keyboard from that view's window and then
     * clears focus from the name field, whichever view had the focus.
     */
    private void hideSoftInput() {
        if (inputMethodManager != null) {
            View v = getCurrentFocus();
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                et_homework_name.clearFocus();
            }
        }
    }
}
