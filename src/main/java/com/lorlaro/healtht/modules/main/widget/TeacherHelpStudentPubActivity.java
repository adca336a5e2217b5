/*
 * Lets a user compose an archive entry for a student: choose one of two subject types, pick labels
 * across up to three nested levels, type text, attach images or one video, and publish through
 * CreateArchivesPresenterImpl. Attachments are uploaded one at a time as soon as they are chosen.
 * uploadCallback walks upList using upPosition and inserts uploaded items at the front of
 * imageBeanList, whose last entry is an add placeholder while hasAdd is true. Label taps write ids
 * into type1, type2 and type3, and the lower ones reset to "0" whenever a higher level changes.
 * The publish button packs those ids, the text and the uploaded urls into a CreateArchivesRequest,
 * and the outcome arrives in creatSuccess or creatFailure.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.net.coreprogress.listener.ProgressListener;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolGridManager;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.net.upload.UploadPhotoResponse;
import com.lorlaro.healtht.common.net.upload.UploadPresenterImpl;
import com.lorlaro.healtht.common.views.DialogFragmentWithConfirm;
import com.lorlaro.healtht.common.views.DialogHaveTitleWithTwoBtn;
import com.lorlaro.healtht.common.views.HomeWorkTakePhotoDialog;
import com.lorlaro.healtht.common.views.MyEasyRecycleView;
import com.lorlaro.healtht.common.views.MyItemTouchCallback;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.common.views.OnRecyclerItemClickListener;
import com.lorlaro.healtht.common.views.TagFlow.FlowLayout1;
import com.lorlaro.healtht.common.views.TagFlow.TagAdapter;
import com.lorlaro.healtht.common.views.TagFlow.TagFlowLayout;
import com.lorlaro.healtht.common.views.camera.util.FileUtil;
import com.lorlaro.healtht.event.AddImageClickEvent;
import com.lorlaro.healtht.event.ImageClickEvent;
import com.lorlaro.healtht.event.ImageDelEvent;
import com.lorlaro.healtht.event.SuccessArchiveEevnt;
import com.lorlaro.healtht.interfaces.IUploadPresenter;
import com.lorlaro.healtht.interfaces.IUploadView;
import com.lorlaro.healtht.modules.main.adapter.ImageAdapter;
import com.lorlaro.healtht.modules.main.bean.ImageBean;
import com.lorlaro.healtht.modules.main.bean.LabelBeanNew;
import com.lorlaro.healtht.modules.main.presenter.CreateArchivesPresenterImpl;
import com.lorlaro.healtht.modules.main.view.CreatArchivesView;
import com.lorlaro.healtht.modules.main.vo.CreatStudentArcResponse;
import com.lorlaro.healtht.modules.main.vo.CreateArchivesRequest;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.lorlaro.healtht.utils.UIHelper;
import com.lorlaro.healtht.utils.VibratorUtil;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.squareup.otto.Subscribe;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.utils.GridSpacingItemDecoration;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 给孩子发布档案
 */

public class TeacherHelpStudentPubActivity extends BaseActivity implements MyItemTouchCallback.OnDragListener, MyToolBar.OnBackNavigationIconClickListener, View.OnClickListener,IUploadView, CreatArchivesView {

    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.recyclerView)
    MyEasyRecycleView recyclerView;
    @Bind(R.id.text_music)
    TextView text_music;
    @Bind(R.id.text_paint)
    TextView text_paint;
    @Bind(R.id.text_num)
    TextView text_num;
    @Bind(R.id.text_publish)
    TextView text_publish;
    @Bind(R.id.edit_content)
    EditText edit_content;

    @Bind(R.id.ll_type)
    LinearLayout ll_type;

    @Bind(R.id.ll_1)
    LinearLayout ll_1;
    @Bind(R.id.ll_2)
    LinearLayout ll_2;
    @Bind(R.id.ll_3)
    LinearLayout ll_3;

    /**
     * The three rows form the label picker: row 1 comes from a group in mLabelList, and rows 2 and
     * 3 come from the tags of the entry selected one level up.
     */
    @Bind(R.id.tf_archive_type1)
    TagFlowLayout tf_archive_type1;
    @Bind(R.id.tf_archive_type2)
    TagFlowLayout tf_archive_type2;
    @Bind(R.id.tf_archive_type3)
    TagFlowLayout tf_archive_type3;


    /**
     * The adapter mirrors imageBeanList; most changes to the list are followed by clear and addAll
     * so the grid stays in the same order.
     */
    ImageAdapter adapter ;
    /**
     * Uploaded items sit at the front and the placeholder ImageBean("", false) sits last while
     * hasAdd is true, so size 1 means nothing is attached yet.
     */
    List<ImageBean> imageBeanList = new ArrayList<>();
    private ItemTouchHelper itemTouchHelper;

    /**
     * These hold the text as it was before the latest edit and a flag for the emoji restore in the
     * TextWatcher.
     */
    private String inputAfterText;
    private boolean resetText;
    private int cursorPos;


    private int mStudentId,mSchoolId;
    /**
     * sub_type is "1" or "2", depending on which subject button is active; it is sent as the
     * request's sub_type.
     */
    private String sub_type = "1";
    private String  tag_id = "1";
    private String  record_type = "2";
    private String  content;
    private String  files;
    /**
     * isVideo is true when the current batch is a video; upList then holds the first frame
     * followed by the video file.
     */
    private boolean isVideo = false;
    private IUploadPresenter iUploadPresenter;
    private DialogFragmentWithConfirm dialogFragmentWithConfirm;
    private String theLarge;
    private String theThumbnail;

    private LayoutInflater mInflater;
    private TagAdapter mType1Adapter,mType2Adapter,mType3Adapter;
    List<List<LabelBeanNew>> mLabelList;

    /**
     * These hold the id of the chosen tag at each level, with "0" meaning none chosen; they are
     * sent as e_type, tag_id and type3.
     */
    private String type1 = "0";
    private String type2 = "0";
    private String type3 = "0";
    /**
     * vidoFristFrame holds the uploaded path of the video's first frame, sent as the request's
     * files when publishing a video.
     */
    private String vidoFristFrame;

    private CreateArchivesPresenterImpl presenter;

    /**
     * This runs after super.onCreate, so mToolbar and rel_tool_bar must already be set when that
     * returns. On API 18 and above the bar area is 45dp plus the status bar height, and the
     * toolbar itself is 45dp; e.g. if dp2px gives 90px and the status bar is 48px, rel_tool_bar
     * becomes 138px.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_teacher_help_student_pub);
    }

    /**
     * Expects an Intent extra "bundle" holding stu_id, sch_id, stype and a serialized list of
     * label groups under data.
     */
    @Override
    protected void initData() {
        super.initData();

        mInflater = LayoutInflater.from(this);
        adapter = new ImageAdapter(this);
        // The placeholder is added before anything else, so it starts as the only and last entry.
        imageBeanList.add(new ImageBean("", false));

        Bundle bundle = getIntent().getBundleExtra("bundle");
        mStudentId = bundle.getInt("stu_id");
        mSchoolId = bundle.getInt("sch_id");
        int mCanSelectType = bundle.getInt("stype");
        mLabelList = (List<List<LabelBeanNew>>) bundle.getSerializable("data");
        // With no label groups the screen closes, and canSelect never runs.
        if (mLabelList == null || mLabelList.size() == 0) {
            finish();
            return;
        }
        canSelect(mCanSelectType);
    }
    /**
     * stype 1 locks the first subject: text_paint is disabled and grayed, and group 0 is loaded.
     * stype 2 mirrors this with group 1. Any other value leaves both buttons enabled and
     * unhighlighted, keeps sub_type at "1" and loads group 0.
     */
    private void canSelect(int type) {

        switch (type) {
            case 1:
                sub_type = "1";
                setBlue(text_music);
                text_paint.setEnabled(false);
                this.setGray(text_paint);
                this.setLable1(0);
                break;
            case 2:
                sub_type = "2";
                setBlue(text_paint);
                text_music.setEnabled(false);
                this.setGray(text_music);
                this.setLable1(1);
                break;
            default:
                this.setLable1(0);
                break;
        }
    }

    /**
     * The current tag list of each level; levels 2 and 3 stay null until a parent tag with
     * children is chosen.
     */
    List<LabelBeanNew> labelBeanNews1,labelBeanNews2,labelBeanNews3;
    /**
     * Rebuilds row 1 from mLabelList.get(position) and clears any earlier choice: all three ids
     * return to "0" and every tag's isSelected is cleared. position is 0 or 1 here, so position 1
     * needs at least two groups in mLabelList.
     */
    private void setLable1(int position) {
        type1 = "0";
        type2 = "0";
        type3 = "0";
        labelBeanNews1 = mLabelList.get(position);
        if (labelBeanNews1 != null && labelBeanNews1.size() > 0) {
            for(LabelBeanNew bean:labelBeanNews1){
                bean.isSelected = false;
            }
            mType1Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews1)
            {
                @Override
                public View getView(FlowLayout1 parent, int position, LabelBeanNew labelBeanNew)
                {
                    // Inflating against the row without attaching gives the item layout params,
                    // which setTagViewPadding needs from getLayoutParams().
                    View rootView = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type1, false);
                    LinearLayout ll_grow = (LinearLayout) rootView.findViewById(R.id.item_ll_grow_up_bg);
                    TextView tv_grwo = (TextView) rootView.findViewById(R.id.item_tv_label);
                    setTagViewPadding(tv_grwo,labelBeanNew.name.length());
                    tv_grwo.setText( labelBeanNew.name);

                    // isSelected alone decides the checked or unchecked style, so flipping flags
                    // and calling notifyDataChanged restyles the row.
                    if (labelBeanNew.isSelected) {
                        ll_grow.setBackground(ContextCompat.getDrawable(TeacherHelpStudentPubActivity.this, R.drawable.border_item_checked));
                        tv_grwo.setTextColor(ContextCompat.getColor(TeacherHelpStudentPubActivity.this, R.color.white));
                    } else {
                        ll_grow.setBackground(ContextCompat.getDrawable(TeacherHelpStudentPubActivity.this, R.drawable.border_item_no_checked));
                        tv_grwo.setTextColor(ContextCompat.getColor(TeacherHelpStudentPubActivity.this, R.color.blue_grow_deep));
                    }

                    return rootView;
                }
            };
            tf_archive_type1.setAdapter(mType1Adapter);

            // Only row 1 is shown at first; rows 2 and 3 appear from the selection listeners. An
            // empty group hides every row, and publish then refuses with a toast.
            tf_archive_type1.setVisibility(View.VISIBLE);
            ll_1.setVisibility(View.VISIBLE);
            tf_archive_type2.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            tf_archive_type3.setVisibility(View.GONE);
            ll_3.setVisibility(View.GONE);
        } else {
            tf_archive_type1.setVisibility(View.GONE);
            ll_1.setVisibility(View.GONE);
            tf_archive_type2.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            tf_archive_type3.setVisibility(View.GONE);
            ll_3.setVisibility(View.GONE);
        }

    }

    /**
     * Sets up a four-column grid with 3dp spacing and makes items draggable through
     * MyItemTouchCallback on the same adapter.
     */
    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new NoScroolGridManager(this, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DisplayUtil.dp2px(this, 3), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(adapter).setOnDragListener(this));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        initEdittext();

        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // Long press starts a drag and vibrates for 70 ms on every position except the
                // last one, where the placeholder sits while present.
                if (vh.getLayoutPosition() != imageBeanList.size() - 1) {
                    itemTouchHelper.startDrag(vh);
                    VibratorUtil.Vibrate(TeacherHelpStudentPubActivity.this, 70);
                }
            }
        });
        // At this point the list holds only the placeholder, so the grid starts with the add tile
        // alone.
        adapter.addAll(imageBeanList);
        adapter.setImageBeanList(imageBeanList);
    }

    /**
     * The hint starts with the four characters "icon", which are drawn as the grow_wirte image;
     * the 1 is ImageSpan's baseline alignment.
     */
    private void initEdittext() {
        ImageSpan imgSpan = new ImageSpan(this, R.mipmap.grow_wirte,1);
        SpannableString spanString = new SpannableString("icon "+"请输入内容");
        spanString.setSpan(imgSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        edit_content.setHint(spanString);
    }

    @Override
    protected void initEvent() {
        mToolbar.setOnBackNavigationIconClickListener(this);

        text_music.setOnClickListener(this);
        text_paint.setOnClickListener(this);
        // Publishing disables the button at once. The button is enabled again on a validation
        // failure here, and in creatSuccess and creatFailure.
        text_publish.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                text_publish.setEnabled(false);
                content = edit_content.getText().toString();
                // An empty text with only the placeholder (size 1) is rejected; either text or one
                // attachment is enough.
                if (StringUtils.isEmpty(content) && imageBeanList.size() <= 1) {
                    showToast("请填写内容或添加附件");
                    text_publish.setEnabled(true);
                } else if (labelBeanNews1 == null || labelBeanNews1.size() == 0) {
                    showToast("指标暂未配置");
                    text_publish.setEnabled(true);
                } else {
                    CreateArchivesRequest request = new CreateArchivesRequest();
                    request.student_id = mStudentId;
                    request.content = content;
                    request.sub_type = sub_type;
                    // type1 goes to e_type, type2 to tag_id, and type3, parsed as an int, to
                    // type3; any level left unchosen sends "0" or 0.
                    request.tag_id = type2;
                    request.e_type = type1;
                    request.type3 = Integer.parseInt(type3);

                    // Size above 1 means at least one uploaded entry besides the placeholder.
                    if (imageBeanList.size() > 1) {
                        if (isVideo) {
                            // For a video, files carries the uploaded first-frame path and video
                            // carries the url of entry 0, where uploadCallback put it.
                            request.files = vidoFristFrame;
                            request.video = imageBeanList.get(0).image_url;
                        } else {
                            // Joins each non-empty image_url with a trailing comma, and the
                            // substring drops the last one; e.g. urls a and b build "a,b," and
                            // send "a,b".
                            StringBuilder images = new StringBuilder();
                            for (ImageBean imageBean : imageBeanList) {
                                if (!StringUtils.isEmpty(imageBean.image_url)) {
                                    images.append(imageBean.image_url).append(",");
                                }
                            }
                            files = images.toString().substring(0, images.length() - 1);
                            request.files = files;
                        }
                    }
                    showProgress("正在发布,请稍后");
                    // The request goes out while the progress dialog is shown; the reply is
                    // handled in creatSuccess or creatFailure.
                    presenter.createArchives(request);
                }
            }
        });
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Stores the cursor and a String copy of the text before each edit so an emoji
                // insertion can be undone. It is skipped during the restore, so the restore is not
                // saved as the new snapshot.
                if (!resetText) {
                    cursorPos = edit_content.getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，inputAfterText和s在内存中指向的是同一个地址，s改变了，
                    // inputAfterText也就改变了，那么表情过滤就失败了
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String ss = s.toString();
                int length = ss.length();
                // The counter shows the current length over 500, e.g. 12 characters show as
                // "12/500".
                text_num.setText(length+"/500");

                if (!resetText) {
                    if (count >= 2) {//表情符号的字符长度最小为2
                        // 提取字符串
                        int ends = start+count;
                        if(ends>s.length()){
                            ends = s.length();
                        }
                        CharSequence input = s.subSequence(start, ends);
                        if (containsEmoji(input.toString())) {
                            // resetText must be set before setText. The restore fires this watcher
                            // again: its beforeTextChanged skips the snapshot and its
                            // onTextChanged takes the else branch, which clears the flag before
                            // setText returns.
                            resetText = true;
                            Toast.makeText(TeacherHelpStudentPubActivity.this, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
                            // 是表情符号就将文本还原为输入表情符号之前的内容
                            edit_content.setText(inputAfterText);
                            // The counter is set again because it must show the length of the
                            // restored text.
                            CharSequence text = edit_content.getText();
                            int textLength = text.toString().length();
                            text_num.setText(textLength+"/500");
                            // Moves the cursor to the end of the restored text when it is not
                            // empty.
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                if(text.length()>0){
                                    Selection.setSelection(spanText, text.length());
                                }
                            }
                        }
                    }
                } else {
                    resetText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageBean imageBean = adapter.getItem(position);
                if (imageBean.del) {
                }
            }
        });
        // Picks a single level-1 tag. Tapping the tag that is already selected does nothing.
        // Otherwise its id becomes type1 and the lower ids reset, e.g. switching from id "3" to
        // "5" gives type1 "5", type2 "0", type3 "0".
        tf_archive_type1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int postion) {
                if(!labelBeanNews1.get(postion).isSelected) {
                    for (LabelBeanNew labelBeanNew : labelBeanNews1) {
                        labelBeanNew.isSelected = false;
                    }
                    labelBeanNews1.get(postion).isSelected = true;
                    mType1Adapter.notifyDataChanged();
                    type1 = labelBeanNews1.get(postion).id;
                    type2 = "0";
                    type3 = "0";
                    // A tag flagged isAll hides rows 2 and 3, so their ids stay "0". Otherwise its
                    // tags become row 2 with none selected, or both rows stay hidden when it has
                    // no tags.
                    if (labelBeanNews1.get(postion).isAll) {
                        tf_archive_type2.setVisibility(View.GONE);
                        ll_2.setVisibility(View.GONE);
                        tf_archive_type3.setVisibility(View.GONE);
                        ll_3.setVisibility(View.GONE);
                    } else {
                        if (labelBeanNews1.get(postion).tags != null && labelBeanNews1.get(postion).tags.size() > 0) {
                            labelBeanNews2 = labelBeanNews1.get(postion).tags;
                            for (LabelBeanNew bean:labelBeanNews2) {
                                bean.isSelected = false;
                            }
                            mType2Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews2) {
                                @Override
                                public View getView(FlowLayout1 parent, int position, LabelBeanNew labelBeanNew) {
                                    View rootView = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type2, false);
                                    LinearLayout ll_grow = (LinearLayout) rootView.findViewById(R.id.item_ll_grow_up_bg);
                                    TextView tv_grwo = (TextView) rootView.findViewById(R.id.item_tv_label);
                                    setTagViewPadding(tv_grwo,labelBeanNew.name.length());
                                    tv_grwo.setText(labelBeanNew.name);

                                    if (labelBeanNew.isSelected) {
                                        ll_grow.setBackground(ContextCompat.getDrawable(TeacherHelpStudentPubActivity.this, R.drawable.border_item_checked));
                                        tv_grwo.setTextColor(ContextCompat.getColor(TeacherHelpStudentPubActivity.this, R.color.white));
                                    } else {
                                        ll_grow.setBackground(ContextCompat.getDrawable(TeacherHelpStudentPubActivity.this, R.drawable.border_item_no_checked));
                                        tv_grwo.setTextColor(ContextCompat.getColor(TeacherHelpStudentPubActivity.this, R.color.blue_grow_deep));
                                    }

                                    return rootView;
                                }
                            };
                            tf_archive_type2.setAdapter(mType2Adapter);

                            tf_archive_type2.setVisibility(View.VISIBLE);
                            ll_2.setVisibility(View.VISIBLE);
                            tf_archive_type3.setVisibility(View.GONE);
                            ll_3.setVisibility(View.GONE);
                        } else {
                            tf_archive_type2.setVisibility(View.GONE);
                            ll_2.setVisibility(View.GONE);
                            tf_archive_type3.setVisibility(View.GONE);
                            ll_3.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // Same pattern one level down: picks a single level-2 tag, stores its id in type2, resets
        // type3, and builds or hides row 3 from that tag's children.
        tf_archive_type2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                if(!labelBeanNews2.get(position).isSelected) {
                    for (LabelBeanNew labelBeanNew : labelBeanNews2) {
                        labelBeanNew.isSelected = false;
                    }
                    labelBeanNews2.get(position).isSelected = true;
                    mType2Adapter.notifyDataChanged();
                    type2 = labelBeanNews2.get(position).id;
                    type3 = "0";

                    if (labelBeanNews2.get(position).isAll) {
                        tf_archive_type3.setVisibility(View.GONE);
                        ll_3.setVisibility(View.GONE);
                    } else {
                        if (labelBeanNews2.get(position).tags != null && labelBeanNews2.get(position).tags.size() > 0) {
                            labelBeanNews3 = labelBeanNews2.get(position).tags;
                            for (LabelBeanNew bean:labelBeanNews3) {
                                bean.isSelected = false;
                            }
                            mType3Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews3) {
                                @Override
                                public View getView(FlowLayout1 parent, int position, LabelBeanNew labelBeanNew) {
                                    View rootView = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type3, false);
                                    LinearLayout ll_grow = (LinearLayout) rootView.findViewById(R.id.item_ll_grow_up_bg);
                                    TextView tv_grwo = (TextView) rootView.findViewById(R.id.item_tv_label);
                                    setTagViewPadding(tv_grwo,labelBeanNew.name.length());
                                    tv_grwo.setText(labelBeanNew.name);
                                    if (labelBeanNew.isSelected) {
                                        ll_grow.setBackground(ContextCompat.getDrawable(TeacherHelpStudentPubActivity.this, R.drawable.border_item_checked));
                                        tv_grwo.setTextColor(ContextCompat.getColor(TeacherHelpStudentPubActivity.this, R.color.white));
                                    } else {
                                        ll_grow.setBackground(ContextCompat.getDrawable(TeacherHelpStudentPubActivity.this, R.drawable.border_item_no_checked));
                                        tv_grwo.setTextColor(ContextCompat.getColor(TeacherHelpStudentPubActivity.this, R.color.blue_grow_deep));
                                    }

                                    return rootView;
                                }
                            };
                            tf_archive_type3.setAdapter(mType3Adapter);
                            tf_archive_type3.setVisibility(View.VISIBLE);
                            ll_3.setVisibility(View.VISIBLE);
                        } else {
                            tf_archive_type3.setVisibility(View.GONE);
                            ll_3.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // Row 3 has no children, so a choice only records its id in type3.
        tf_archive_type3.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                if(!labelBeanNews3.get(position).isSelected) {
                    for (LabelBeanNew labelBeanNew : labelBeanNews3) {
                        labelBeanNew.isSelected = false;
                    }
                    labelBeanNews3.get(position).isSelected = true;
                    mType3Adapter.notifyDataChanged();
                    type3 = labelBeanNews3.get(position).id;
                }
            }
        });
    }

    /**
     * Returns true as soon as one char is outside the ranges isEmojiCharacter accepts, since that
     * method returns true for accepted characters. An empty string returns false.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { // 如果不能匹配,则该字符是Emoji表情
                //判断到了这里表明，确认有表情字符
                return true;
            }
        }
        return false;
    }

    /**
     * A char holds at most 0xFFFF, so a character beyond the basic plane arrives as two surrogate
     * halves in 0xD800–0xDFFF. None of the ranges accept those halves, so such characters are
     * reported. Control characters other than NUL, tab, LF and CR are reported too, as are 0xFFFE
     * and 0xFFFF.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    /**
     * Both presenters take this activity as their view; their results come back through the
     * IUploadView and CreatArchivesView methods overridden here.
     */
    @Override
    public void initPresenter() {
        iUploadPresenter = new UploadPresenterImpl(this);
        presenter = new CreateArchivesPresenterImpl(this);
    }


    /**
     * Asks for storage read and write through PermissionsManager and opens the source dialog only
     * once both are granted. Both outcomes are ignored while isPaused is set.
     */
    private void readLocationImage() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        if (!isPaused) {
                            handleSelectPicture();
                        }
                    }

                    @Override
                    public void onDenied(String permission) {
                        if (!isPaused) {
                            showToast("没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
                        }
                    }
                });
    }

    /**
     * Choice 1 goes to goToSelectPicture(1), the MediaShootActivity path, and choice 2 to
     * goToSelectPicture(0), the ImageSelectorActivity path. The dialog is dismissed for any
     * choice.
     */
    private void handleSelectPicture() {

        HomeWorkTakePhotoDialog.Builder builder = new HomeWorkTakePhotoDialog.Builder(this,"media");
        builder.setTakePhotoClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 1:
                        goToSelectPicture(1);
                        break;
                    case 2:
                        goToSelectPicture(0);
                        break;
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    private void goToSelectPicture(int position) {
        switch (position) {
            case 0:
                    // Hands the current items back to the selector with their paths and media
                    // types, skipping the last entry, which holds the placeholder while present.
                    List<LocalMedia> localMedias = new ArrayList<>();
                    int length = imageBeanList.size();
                    for(int i=0;i<imageBeanList.size();i++){
                        if(i<length - 1) {
                            LocalMedia media = new LocalMedia(imageBeanList.get(i).image_path);
                            media.setMediaType(imageBeanList.get(i).medie_type);
                            localMedias.add(media);
                        }
                    }
                    ImageSelectorActivity.start(this, 9, 1, false, true, true, localMedias,localMedias.size(),true);
                break;

            case 1:
                // Needs mounted external storage, creates lorlaro_healtht/Archive/ under it, then
                // moves on to the audio and camera permission step. Without storage it shows a
                // toast and nothing starts.
                String savePath = "";
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lorlaro_healtht/Archive/";
                    File savedir = new File(savePath);
                    if (!savedir.exists()) {
                        savedir.mkdirs();
                    }
                }
                if (StringUtils.isEmpty(savePath)) {
                    UIHelper.showToast(this, "无法保存照片，请检查SD卡是否挂载");
                    return;
                } else {
                    getPermissions();
                }
                break;
            default:
                break;
        }
    }

    /**
     * upList holds the current batch in upload order, and upPosition counts finished uploads;
     * uploadCallback uses both to chain the next upload.
     */
    private List<LocalMedia> upList = new ArrayList<>();
    private int upPosition = 0;
    /**
     * hasAdd is true while the placeholder is the last entry of imageBeanList. It turns false when
     * a batch leaves ten entries and the placeholder is dropped.
     */
    boolean hasAdd = true;
    /**
     * These settings configure MNImageBrowser in subcribeClickImage.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    private ImageEngine imageEngine = new GlideImageEngine();
    public final int ACTION_TYPE_ALBUM = 0;
    public final int ACTION_TYPE_PHOTO = 1;

    /**
     * Branches on resultCode, not requestCode, and ignores null data. Each uploading branch first
     * resets upPosition and upList, then starts the chain with upList[0].
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                // 66 carries a LocalMedia list under outputList. Media type 2 on its first entry
                // marks a video; otherwise every entry is queued as an image.
                case 66:
                    List<LocalMedia> list = (List<LocalMedia>) data.getSerializableExtra("outputList");
                    if (list.get(0).getMediaType() == 2) {//选中的视频
                        isVideo = true;
                    } else {
                        isVideo = false;
                    }
                    upPosition = 0;
                    upList.clear();
                    if (isVideo) {
                        String fristFramePath = FileUtil.getLocalVideoThumbnail(list.get(0).getPath());
                        // Without a first-frame path the video is refused, because the request's
                        // files field needs the uploaded frame.
                        if (StringUtils.isEmpty(fristFramePath)) {
                            Toast.makeText(this, "视频上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        File file = new File(list.get(0).getPath());
                        // The limit is 1024 * 20 * 1024 = 20,971,520 bytes; a larger video is
                        // refused before any upload.
                        if (file.length() > 1024 * 20 * 1024) {
                            Toast.makeText(this, "视频文件不能超过20M", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The frame goes first and the video second; uploadCallback tells them
                        // apart by this order.
                        LocalMedia localMedia = new LocalMedia(fristFramePath);
                        localMedia.setMediaType(2);
                        upList.add(localMedia);
                        LocalMedia localMedia1 = new LocalMedia(list.get(0).getPath());
                        localMedia1.setMediaType(2);
                        upList.add(localMedia1);
                    } else {//选中的图片
                        for (LocalMedia localMedia : list) {
                            upList.add(localMedia);
                        }
                    }
                    if (upList.size() > 0) {
                        upLoadFile(upList.get(0).getPath());
                    }
                    break;
                // 101 carries one image path under path, uploaded alone as media type 1.
                case 101:
                    String pathImage = data.getStringExtra("path");
                    upPosition = 0;
                    upList.clear();
                    LocalMedia mediaImage = new LocalMedia(pathImage);
                    mediaImage.setMediaType(1);
                    upList.add(mediaImage);
                    isVideo = false;
                    showProgress("正在上传图片...");
                    upLoadFile(pathImage);
                    break;
                // 102 carries a frame under pathFrame and a video under path, queued in the same
                // frame-then-video order.
                case 102:
                    String pathFrame = data.getStringExtra("pathFrame");
                    String pathVideo = data.getStringExtra("path");
                    upPosition = 0;
                    upList.clear();
                    LocalMedia mediaVideoFrame = new LocalMedia(pathFrame);
                    mediaVideoFrame.setMediaType(2);
                    upList.add(mediaVideoFrame);
                    LocalMedia mediaVideo = new LocalMedia(pathVideo);
                    mediaVideo.setMediaType(2);
                    upList.add(mediaVideo);
                    isVideo = true;

                    if (upList.size() > 0) {
                        upLoadFile(upList.get(0).getPath());
                    }
                    break;
                // 103 only reports an error: a code of 100, which is also the default when the
                // extra is missing, shows the permission toast; any other code shows the retry
                // toast.
                case 103:
                    int code = data.getIntExtra("code", 100);
                    if (code == 100) {
                        Toast.makeText(this, "没有相机权限,请到设置->应用管理 添加本应用的相关权限", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "拍摄出错请重试", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Removes the entry at event.position from both the list and the adapter. If a full batch had
     * dropped the placeholder, a new one is appended and the adapter rebuilt, so the add tile
     * returns.
     */
    @Subscribe
    public void subcribeDelImage(ImageDelEvent event) {
        imageBeanList.remove(event.position);
        adapter.remove(event.position);
        if (!hasAdd) {
            hasAdd = true;
            imageBeanList.add(new ImageBean("", false));
            adapter.clear();
            adapter.addAll(imageBeanList);
        }
    }

    /**
     * Checks the limits before the permission step; both sizes include the placeholder. With a
     * video, any entry besides the placeholder blocks another pick. With images, a size above 9
     * blocks.
     */
    @Subscribe
    public void subcribeAddImage(AddImageClickEvent event) {
        if (isVideo) {
            if (imageBeanList.size() > 1) {
                showToast("最多上传1段视频");
            } else {
                readLocationImage();
            }
        } else {
            if (imageBeanList.size() > 9) {
                showToast("最多上传9张图片");
            } else {
                readLocationImage();
            }
        }
    }

    @Subscribe
    public void subcribeClickImage(ImageClickEvent event) {
        // Type 1 opens the image browser over every path except the placeholder, when there is
        // one; any other type plays the local file in VideoActivity.
        if (event.imageBean.getMedie_type() == 1) {
            Bundle b = new Bundle();
            ArrayList<String> sheet_list = new ArrayList<>();
            for (ImageBean imageBean : imageBeanList) {
                sheet_list.add(imageBean.image_path);
            }
            // The placeholder is last, so dropping the final path keeps the list indexes aligned
            // with event.position.
            if (hasAdd) {
                sheet_list.remove(sheet_list.size() - 1);
            }
            b.putStringArrayList("sheetList", sheet_list);
            b.putInt("position", event.position);
            MNImageBrowser.with(this)
                    .setTransformType(transformType).setIndicatorType(indicatorType)
                    .setIndicatorHide(false).setCustomShadeView(null).setCurrentPosition(event.position)
                    .setImageEngine(imageEngine).setImageList(sheet_list)
                    .setScreenOrientationType(screenOrientationType)
                    .show(event.image);
        } else {
            Intent intent = new Intent(this, VideoActivity.class);
            intent.putExtra("video_url", event.imageBean.image_path);
            intent.putExtra("islocal", "yes");
            startActivity(intent);
        }
    }

    /**
     * A subject switch acts only when the tapped subject differs from sub_type; it swaps the
     * highlight and reloads the labels, which clears every chosen tag. A button disabled by
     * canSelect receives no clicks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.text_music:
                if(!sub_type.equals("1")){
                    sub_type = "1";
                    setBlue(text_music);
                    this.setWhite(text_paint);
                    this.setLable1(0);
                }
                break;
            case R.id.text_paint:
                if(!sub_type.equals("2")){
                    sub_type = "2";
                    setBlue(text_paint);
                    this.setWhite(text_music);
                    this.setLable1(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The three style helpers differ only in background and text colour. Each sets the vertical
     * padding back to 8dp after the background change, because a new drawable can bring its own
     * padding.
     */
    public void setBlue(TextView view){
        view.setBackgroundResource(R.drawable.border_item_checked);
        view.setTextColor(Color.parseColor("#FFFFFF"));
        view.setPadding(0, DisplayUtil.dp2px(this,8),0,DisplayUtil.dp2px(this,8));
    }
    public void setWhite(TextView view){
        view.setBackgroundResource(R.drawable.border_item_no_checked);
        view.setTextColor(Color.parseColor("#446BEC"));
        view.setPadding(0, DisplayUtil.dp2px(this,8),0,DisplayUtil.dp2px(this,8));
    }
    public void setGray(TextView view){
        view.setBackgroundResource(R.drawable.border_item_not_check);
        view.setTextColor(Color.parseColor("#808080"));
        view.setPadding(0, DisplayUtil.dp2px(this,8),0,DisplayUtil.dp2px(this,8));
    }


    /**
     * Shows a progress message numbered from upPosition, e.g. upPosition 1 reads as image 2, then
     * uploads the file if it exists.
     */
    public void upLoadFile(String image_path) {
        final File file = new File(image_path);
        if (isVideo) {
            showProgress("正在上传视频");
        } else {
            showProgress("正在上传第"+ (upPosition + 1) +"张图片");
        }
        if(file == null || !file.exists() ){
            return;
        }
        // Progress updates are ignored; a failure is routed through handler message 0 to hide the
        // progress with a failure message.
        iUploadPresenter.upload(file, new ProgressListener(){

            @Override
            public void onProgress(long currentBytes, long contentLength, boolean done, Object tag) {

            }

            @Override
            public void failed() {
                handler.sendEmptyMessage(0);
            }
        });
    }
    /**
     * Called once per finished upload. upPosition is increased first, so upPosition - 1 is the
     * upList index that just finished.
     */
    @Override
    public void uploadCallback(UploadPhotoResponse uploadPhotoResponse) {
        upPosition++;
        if (isVideo) {
            // For a video, the first upload (the frame) only records its path for the request; the
            // second upload (the video) becomes the grid entry.
            if (upPosition - 1 == 0) {
                vidoFristFrame = uploadPhotoResponse.img_path;
            } else {
                ImageBean imageBean = new ImageBean(upList.get(upPosition - 1).getPath(), uploadPhotoResponse.img_path, true);
                imageBean.setMedie_type(upList.get(upPosition - 1).getMediaType());
                imageBeanList.add(0, imageBean);
                adapter.clear();
                adapter.addAll(imageBeanList);
                adapter.setImageBeanList(imageBeanList);
            }
        } else {
            // Each new item goes to index 0, ahead of the placeholder, so a batch A, B shows as B,
            // A, then the add tile; the adapter is cleared and refilled to match.
            ImageBean imageBean = new ImageBean(upList.get(upPosition - 1).getPath(), uploadPhotoResponse.img_path, true);
            imageBean.setMedie_type(upList.get(upPosition - 1).getMediaType());
            imageBeanList.add(0, imageBean);
            adapter.clear();
            adapter.addAll(imageBeanList);
            adapter.setImageBeanList(imageBeanList);
        }
        // When the batch is done, ten entries mean nine items plus the placeholder, so index 9
        // (the placeholder) is removed and hasAdd is cleared.
        if (upPosition >= upList.size()) {
            hideProgressSuccess("上传成功");
            if (imageBeanList.size() == 10) {
                hasAdd = false;
                imageBeanList.remove(9);
                adapter.clear();
                adapter.addAll(imageBeanList);
                adapter.setImageBeanList(imageBeanList);
            }
        } else {
            // Otherwise the next file in upList is uploaded, keeping uploads strictly one after
            // another.
            upLoadFile(upList.get(upPosition).getPath());
        }
    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse uploadPhotoResponse, Object tag) {

    }

    @Override
    public void uploadWithTagCallbackError(Object tag) {

    }

    public void upArchives(){

    }


    @Override
    public void onFinishDrag() {

    }
    /**
     * The toolbar back icon and the back key both lead to the same confirm dialog.
     */
    @Override
    public void onBackNavigationIconClick() {
        showDialog();
    }

    private void showDialog() {
        DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
        builder.setMessage("是否确定退出？");
        builder.setConfirm("确定");
        // The listener given to setPositiveButton only dismisses and keeps the screen; the one
        // given to setNegativeButton dismisses and finishes.
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * super is not called, so back never closes the screen directly; only the dialog's finishing
     * button does.
     */
    @Override
    public void onBackPressed() {
        showDialog();
    }


    /**
     * Below API 23 permissions are granted at install, so it goes straight on. Otherwise it
     * requests RECORD_AUDIO and CAMERA together unless both are held, and continues in
     * onRequestPermissionsResult.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int Record_em = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            int Camera_em = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (Record_em != PackageManager.PERMISSION_GRANTED || Camera_em != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                }, GET_PERMISSION_REQUEST);
            } else {
                goToMediaForResult();
            }
        } else {
            goToMediaForResult();
        }
    }
    /**
     * Tells MediaShootActivity what may be captured. If items exist (size above 1), the first
     * entry's media type decides: 1 allows pictures only, anything else video only. With only the
     * placeholder, both are allowed.
     */
    private void goToMediaForResult() {
        Intent intent = new Intent(this, MediaShootActivity.class);
        if (imageBeanList != null && imageBeanList.size() > 1) {
            if (imageBeanList.get(0).getMedie_type() == 1) {
                intent.putExtra("mediaType", "onlyPic");
            } else {
                intent.putExtra("mediaType", "onlyVideo");
            }
        } else {
            intent.putExtra("mediaType", "canBoth");
        }
        // GET_PERMISSION_REQUEST is reused as the request code; the result is sorted by resultCode
        // in onActivityResult.
        startActivityForResult(intent, GET_PERMISSION_REQUEST);
    }

    /**
     * This is declared below its first uses but initialized when the activity is constructed,
     * before any method runs.
     */
    private final int GET_PERMISSION_REQUEST = 100;
    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This first check runs for every other request code and needs more than one result. The
        // block below handles only GET_PERMISSION_REQUEST.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode != GET_PERMISSION_REQUEST) {
            if (grantResults.length > 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                handleSelectPicture();
            } else {
                // Permission Denied
                showToast("没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
            }
        }

        if (requestCode == GET_PERMISSION_REQUEST) {
            boolean recordPermission = false;
            boolean cameraPermission = false;
            // An empty result array, as after a cancelled request, does nothing. Results follow
            // the order requested in getPermissions, so index 0 is RECORD_AUDIO and index 1 is
            // CAMERA.
            if (grantResults.length >= 1) {
                int grantResult = grantResults[0];
                recordPermission = grantResult == PackageManager.PERMISSION_GRANTED;

                if (!recordPermission) {
                    //没有录音权限
                    showToast("没有录音权限,请到设置->应用管理 添加本应用的相关权限");
                } else {
                    int grantResult2 = grantResults[1];
                    cameraPermission = grantResult2 == PackageManager.PERMISSION_GRANTED;
                    if (!cameraPermission) {
                        //没有相机权限
                        showToast("没有相机权限,请到设置->应用管理 添加本应用的相关权限");
                    } else {
                        goToMediaForResult();
                    }
                }
            }
        }
    }

    /**
     * Re-enables publish either way. Code 0 counts as success: after 600 ms it posts
     * SuccessArchiveEevnt and closes. Any other code shows response.msg.
     */
    @Override
    public void creatSuccess(CreatStudentArcResponse response) {
        text_publish.setEnabled(true);
        if (response.code == 0) {
            hideProgressSuccess("发布成功");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendEvent(new SuccessArchiveEevnt());
                    finish();
                }
            }, 600);
        } else {
            hideProgressFailure(response.msg);
        }
    }

    @Override
    public void creatFailure() {
        // A publish call that fails outright shows a fixed failure message and lets the user
        // retry.
        hideProgressFailure("发布失败");
        text_publish.setEnabled(true);
    }

    /**
     * A Handler built without a Looper uses the looper of the thread that creates it, and the
     * activity is built on the main thread. hideProgressFailure therefore runs there, whatever
     * thread calls failed().
     */
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                case 0:
                    hideProgressFailure("上传失败");
                    break;
            }
        }
    };

    /**
     * Sets a fixed 75dp width for names of four characters or fewer, e.g. a three-character name
     * gets 75dp while a five-character name keeps the item layout's width.
     */
    public void setTagViewPadding(TextView view,int lenght){
        if(lenght<=4){
            view.getLayoutParams().width = DisplayUtil.dp2px(this,75);
        }
    }

}
