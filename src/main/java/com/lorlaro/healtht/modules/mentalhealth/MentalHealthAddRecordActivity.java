/*
 * Lets a user add either an interview record or a counseling record for one student, picked by the
 * take type passed to start, on a single screen. initView reads the student, the type and the list
 * of preset care measures from the Intent, and it fills the header and switches the labels and the
 * extra interview controls. Attachments are kept in attachList, which holds either up to five
 * images or one document but never both, and refreshAttachViews redraws that area from it.
 * Submitting uploads each attachment in turn, collects the returned URLs and names, and then sends
 * one save request; on success the screen finishes with RESULT_OK.
 */
package com.lorlaro.healtht.modules.mentalhealth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.dialog.DialogUtils;
import com.lorlaro.healtht.common.dialog.entity.SelectEntity;
import com.lorlaro.healtht.common.dialog.listener.DialogSelectListener;
import com.lorlaro.healtht.common.views.CircleImageView;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.http.HentalMentalHealthHttp;
import com.lorlaro.healtht.http.PublicHttp;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.main.activity.MyBaseActivity;
import com.lorlaro.healtht.modules.mentalhealth.adapter.MentalHealthFocusListAdapter;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyFocusStudentBean;
import com.lorlaro.healtht.utils.ImageLoaderUtils;
import com.lorlaro.healtht.utils.SelectPictureUtils;
import com.lorlaro.healtht.utils.SoftInputUtil;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 添加心理辅导/访谈记录页。
 * <p>
 * 同一页面复用：
 * <ul>
 *   <li>TAKE_TYPE_INTERVIEW(1) - 访谈记录：显示访谈类型与关爱措施下拉</li>
 *   <li>TAKE_TYPE_FUDAO(2) - 心理辅导记录</li>
 * </ul>
 * 基础信息从入参 {@link PsyFocusStudentBean} 直接展示。
 */
public class MentalHealthAddRecordActivity extends MyBaseActivity {

    /**
     * Intent keys shared by start and initView; the student extra must be Serializable because
     * initView reads it back with getSerializableExtra.
     */
    public static final String EXTRA_STUDENT = "extra_student";
    public static final String EXTRA_TAKE_TYPE = "extra_take_type";
    public static final String EXTRA_VIEW_ADVICE = "extra_view_advice";

    /**
     * Values for takeType, sent to the server as "1" or "2"; any value other than
     * TAKE_TYPE_INTERVIEW gets the counseling layout.
     */
    public static final int TAKE_TYPE_INTERVIEW = 1;
    public static final int TAKE_TYPE_FUDAO = 2;

    /**
     * 20 * 1024 * 1024 = 20971520 bytes, checked against the queried size, the streamed byte count
     * and the local file length.
     */
    private static final long MAX_FILE_SIZE = 20 * 1024 * 1024;
    private static final int MAX_IMAGE_COUNT = 5;
    /**
     * Matched in onActivityResult to tell the document picker result apart from other results.
     */
    private static final int REQUEST_PICK_FILE = 1001;
    /**
     * Sits outside the 0..n-1 index range of the preset care measures, so it can mark the "custom"
     * entry without clashing with a real index.
     */
    private static final int ADVICE_TYPE_CUSTOM = -1;

    @BindView(R.id.toolbar)
    MyToolBar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.ll_interview_type)
    LinearLayout llInterviewType;
    @BindView(R.id.tv_type_home)
    TextView tvTypeHome;
    @BindView(R.id.tv_type_talk)
    TextView tvTypeTalk;
    @BindView(R.id.tv_type_assess)
    TextView tvTypeAssess;
    @BindView(R.id.tv_type_event)
    TextView tvTypeEvent;
    @BindView(R.id.tv_type_other)
    TextView tvTypeOther;

    @BindView(R.id.tv_content_label)
    TextView tvContentLabel;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.tv_advice_label)
    TextView tvAdviceLabel;
    @BindView(R.id.et_advice)
    EditText etAdvice;
    @BindView(R.id.tv_advice_count)
    TextView tvAdviceCount;

    @BindView(R.id.ll_advice_type)
    LinearLayout llAdviceType;
    @BindView(R.id.tv_advice_type)
    TextView tvAdviceType;
    @BindView(R.id.iv_advice_arrow)
    ImageView ivAdviceArrow;

    @BindView(R.id.hsv_images)
    HorizontalScrollView hsvImages;
    @BindView(R.id.ll_images)
    LinearLayout llImages;
    @BindView(R.id.fl_add_file)
    FrameLayout flAddFile;
    @BindView(R.id.fl_file)
    FrameLayout flFile;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Set only in initView; submitToServer reads its record and student ids, so submitting needs a
     * non-null student.
     */
    private PsyFocusStudentBean student;
    /**
     * Falls back to counseling when the Intent has no take type extra.
     */
    private int takeType = TAKE_TYPE_FUDAO;
    /** 1-家庭教育，2-与学生交谈，3-心理测评，4-重要事件跟进，5-其他 */
    private int interviewType = TAKE_TYPE_INTERVIEW;

    /** 关爱措施可选列表 */
    private final ArrayList<String> viewAdviceList = new ArrayList<>();
    /** 关爱措施选中的下标，-1 表示自定义 */
    private int selectAdviceTypeId = ADVICE_TYPE_CUSTOM;

    /**
     * Holds either image items only or a single document item; hasDocument, hasImage and
     * imageCount rely on that rule, which addLocalFile enforces.
     */
    private final List<AttachItem> attachList = new ArrayList<>();
    /**
     * Filled in upload order together with uploadedNames, so index i in both lists belongs to the
     * same attachment before they are comma-joined.
     */
    private final List<String> uploadedUrls = new ArrayList<>();
    private final List<String> uploadedNames = new ArrayList<>();
    /**
     * Position in attachList of the next attachment to upload; submitRecord resets it to 0 and
     * each upload success advances it.
     */
    private int uploadIndex;
    /**
     * Guards submitRecord against a second submit while uploads or the save request are still
     * running; each final callback clears it.
     */
    private boolean submitting;

    /**
     * Kept as a field so showAddFileDialog can dismiss an earlier copy before building a new one,
     * and so the dialog's own buttons can close it.
     */
    private Dialog addFileDialog;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        // Returns the layout for the base class; the status-bar flag is set before the layout id
        // is handed back.
        isNeedStatusBar = false;
        return R.layout.activity_mental_health_add_record;
    }

    /**
     * Copies the care-measure list into a new ArrayList before putting it in the Intent. A null
     * list simply leaves out the extra, and the advice picker then offers only "custom".
     */
    public static void start(Activity activity, PsyFocusStudentBean student, int takeType,
                             ArrayList<String> viewAdviceList, int requestCode) {
        Intent intent = new Intent(activity, MentalHealthAddRecordActivity.class);
        intent.putExtra(EXTRA_STUDENT, student);
        intent.putExtra(EXTRA_TAKE_TYPE, takeType);
        if (viewAdviceList != null) {
            intent.putStringArrayListExtra(EXTRA_VIEW_ADVICE, new ArrayList<>(viewAdviceList));
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        // All three extras must be read before the null-student check, because the early finish
        // skips the rest of the setup.
        student = (PsyFocusStudentBean) getIntent().getSerializableExtra(EXTRA_STUDENT);
        takeType = getIntent().getIntExtra(EXTRA_TAKE_TYPE, TAKE_TYPE_FUDAO);
        ArrayList<String> adviceList = getIntent().getStringArrayListExtra(EXTRA_VIEW_ADVICE);
        if (adviceList != null) {
            viewAdviceList.addAll(adviceList);
        }

        if (student == null) {
            Toaster.show("学生信息缺失");
            finish();
            return;
        }

        // A missing name falls back to a generic label so the header is never blank.
        String name = TextUtils.isEmpty(student.getName()) ? "学生" : student.getName();
        // Only the interview variant shows the interview-type chips and the care-measure selector.
        // It starts on type 1 with custom advice, which sets the 200-character filter and keeps
        // the advice box editable.
        if (takeType == TAKE_TYPE_INTERVIEW) {
            toolbarTitle.setText("添加访谈记录");
            tvContentLabel.setText("访谈内容");
            tvAdviceLabel.setText("关爱措施");
            llInterviewType.setVisibility(View.VISIBLE);
            llAdviceType.setVisibility(View.VISIBLE);
            // Gives the content label a space_16 top margin when the interview rows are shown
            // above it.
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) tvContentLabel.getLayoutParams();
            contentParams.topMargin = getResources().getDimensionPixelSize(R.dimen.space_16);
            tvContentLabel.setLayoutParams(contentParams);
            selectInterviewType(TAKE_TYPE_INTERVIEW);
            applyAdviceType(ADVICE_TYPE_CUSTOM);
        } else {
            toolbarTitle.setText("添加心理辅导记录");
            tvContentLabel.setText("辅导内容");
            tvAdviceLabel.setText("辅导建议");
        }

        tvName.setText(name);
        tvRoomName.setText(MentalHealthFocusListAdapter.formatRoomName(student));
        tvSex.setText(formatSex(student.getSex()));
        // Shows the default header drawable first, then passes the student's image URL and sex to
        // ImageLoaderUtils to load the real avatar.
        Glide.with(this).load(Integer.valueOf(R.drawable.img_default_header)).asBitmap().into(ivAvatar);
        ImageLoaderUtils.displayUserHeaderByGlide(this, student.getHead_img(), student.getSex(), ivAvatar);

        // Both counters are attached after the advice text may already be set, and they update
        // only on later text changes.
        bindCount(etContent, tvContentCount);
        bindCount(etAdvice, tvAdviceCount);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        toolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                finish();
            }
        });

        // Each chip maps to a fixed interview type code from 1 to 5, which matches the numbering
        // in the interviewType field comment.
        tvTypeHome.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectInterviewType(1);
            }
        });
        tvTypeTalk.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectInterviewType(2);
            }
        });
        tvTypeAssess.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectInterviewType(3);
            }
        });
        tvTypeEvent.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectInterviewType(4);
            }
        });
        tvTypeOther.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectInterviewType(5);
            }
        });

        // Opens the preset/custom care-measure sheet; this row is only visible in interview mode.
        llAdviceType.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showAdviceTypeDialog();
            }
        });

        flAddFile.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onAddFileClick();
            }
        });

        tvCancel.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Submission is routed through submitRecord, which checks the input and owns the
        // upload-then-save sequence.
        tvConfirm.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submitRecord();
            }
        });
    }

    /**
     * 点击编辑框外部时收起键盘。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN and always passes the event on to super, so taps still reach
        // their targets after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = getCurrentFocus();
            if (focused instanceof EditText && !isTouchInsideEditText(ev)) {
                SoftInputUtil.hideSoftKeyboard(this);
                focused.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchInsideEditText(MotionEvent ev) {
        // Tests the parent containers of the two edit boxes rather than the boxes themselves, so a
        // touch anywhere in either container keeps the keyboard open.
        return isTouchInsideView(ev, (View) etContent.getParent())
                || isTouchInsideView(ev, (View) etAdvice.getParent());
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds. For example, a view at
     * (40, 300) that is 200x100 contains a touch at (100, 350), but not one at (100, 420). A view
     * that is null or not visible never counts as touched.
     */
    private boolean isTouchInsideView(MotionEvent ev, View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        float x = ev.getRawX();
        float y = ev.getRawY();
        return x >= loc[0] && x <= loc[0] + view.getWidth()
                && y >= loc[1] && y <= loc[1] + view.getHeight();
    }

    private void selectInterviewType(int type) {
        // Stores the code sent as interview type, then restyles all five chips so exactly the one
        // matching type is selected; a value outside 1-5 leaves none highlighted.
        interviewType = type;
        bindTypeChip(tvTypeHome, type == 1);
        bindTypeChip(tvTypeTalk, type == 2);
        bindTypeChip(tvTypeAssess, type == 3);
        bindTypeChip(tvTypeEvent, type == 4);
        bindTypeChip(tvTypeOther, type == 5);
    }

    private void showAdviceTypeDialog() {
        // Option ids are list indices, so the chosen id can be used directly with
        // viewAdviceList.get in applyAdviceType; "custom" is added last with id -1.
        List<SelectEntity> list = new ArrayList<>();
        for (int i = 0; i < viewAdviceList.size(); i++) {
            list.add(new SelectEntity(i, viewAdviceList.get(i)));
        }
        list.add(new SelectEntity(ADVICE_TYPE_CUSTOM, "自定义"));
        // Passes the current selection id so the sheet can mark it; the chosen entry's id goes
        // straight to applyAdviceType.
        DialogUtils.createSelectBottom(selectAdviceTypeId, "选择关爱措施", list, this,
                new DialogSelectListener() {
                    @Override
                    public void select(SelectEntity selectEntity) {
                        applyAdviceType(selectEntity.getId());
                    }
                });
    }

    /**
     * 应用关爱措施选择结果。
     * 预设选项：填充措施文本、字数不限制、输入框禁用。
     * 自定义：清空内容、限制200字、输入框可编辑。
     */
    private void applyAdviceType(int type) {
        // Example: with presets ["A","B"], choosing id 1 shows "B", removes the length filter,
        // puts "B" in the advice box and locks it. Choosing -1 clears the box, sets the
        // 200-character limit and unlocks it.
        selectAdviceTypeId = type;
        boolean custom = type == ADVICE_TYPE_CUSTOM;
        if (custom) {
            tvAdviceType.setText("自定义");
            etAdvice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            etAdvice.setText("");
            setAdviceEditable(true);
        } else {
            // An id outside the preset range shows and submits an empty advice text rather than
            // throwing.
            String text = (type >= 0 && type < viewAdviceList.size()) ? viewAdviceList.get(type) : "";
            tvAdviceType.setText(text);
            // 预设内容不限制字数
            etAdvice.setFilters(new InputFilter[0]);
            etAdvice.setText(text);
            setAdviceEditable(false);
            SoftInputUtil.hideSoftKeyboard(this);
        }
    }

    private void setAdviceEditable(boolean editable) {
        // Turns off focus in both modes along with cursor and long-press, so a locked preset
        // cannot be selected or pasted over. clearFocus also drops a focus the box already had.
        etAdvice.setFocusable(editable);
        etAdvice.setFocusableInTouchMode(editable);
        etAdvice.setCursorVisible(editable);
        etAdvice.setLongClickable(editable);
        if (!editable) {
            etAdvice.clearFocus();
        }
    }

    /**
     * 选中态用背景+字色区分。
     */
    private void bindTypeChip(TextView chip, boolean selected) {
        // Background and text color change together so the selected chip stays readable against
        // its background.
        chip.setBackgroundResource(selected ? R.drawable.bg_mental_health_record_chip_selected
                : R.drawable.bg_mental_health_record_chip);
        chip.setTextColor(Color.parseColor(selected ? "#2A8CF8" : "#606266"));
    }

    private void bindCount(EditText editText, TextView countView) {
        // The counter shows the current length over 200 after each change, for example "37/200",
        // including after the programmatic setText calls in applyAdviceType.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                countView.setText(s.length() + "/200");
            }
        });
    }

    private void onAddFileClick() {
        // A document blocks any further attachment. If images are already attached, only more
        // images are allowed, so the type dialog is skipped. With nothing attached, the user picks
        // between image and file.
        if (hasDocument()) {
            Toaster.show("请先删除当前文件再添加");
            return;
        }
        if (hasImage()) {
            openImagePicker();
            return;
        }
        showAddFileDialog();
    }

    private void showAddFileDialog() {
        // Closes any copy still showing before the field is replaced, so no unreachable dialog
        // stays on screen.
        if (addFileDialog != null && addFileDialog.isShowing()) {
            addFileDialog.dismiss();
        }
        addFileDialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_mental_health_add_file, null);
        addFileDialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = addFileDialog.getWindow();
        if (window != null) {
            // Shown as a bottom sheet that fills the width and closes on an outside tap.
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        addFileDialog.setCanceledOnTouchOutside(true);
        view.findViewById(R.id.iv_close).setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                addFileDialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_pick_image).setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each choice dismisses the sheet before starting its picker.
                addFileDialog.dismiss();
                openImagePicker();
            }
        });
        view.findViewById(R.id.ll_pick_file).setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                addFileDialog.dismiss();
                openFilePicker();
            }
        });
        addFileDialog.show();
    }

    private void openImagePicker() {
        // Limits the picker to the free slots: with 3 images attached, remain is 2. At 5 it stops
        // here with the limit message.
        int remain = MAX_IMAGE_COUNT - imageCount();
        if (remain <= 0) {
            Toaster.show("图片最多支持5张");
            return;
        }
        SelectPictureUtils.imageSelector(this, new ArrayList<LocalMedia>(), remain, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result == null || result.isEmpty()) {
                    return;
                }
                for (LocalMedia media : result) {
                    // Each picked image goes through addLocalFile with image=true, which still
                    // checks that the file exists, its size, its extension and the image count.
                    String path = media.getRealPath();
                    String name = new File(path).getName();
                    addLocalFile(path, name, true);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void openFilePicker() {
        // Uses the system document picker with any MIME type; the extension check happens after
        // selection in copyPickedFile.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_PICK_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful document pick that returned a Uri; cancelled or empty results
        // are ignored.
        if (requestCode == REQUEST_PICK_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            copyPickedFile(data.getData());
        }
    }

    /**
     * 系统文件选择器返回 Uri，先校验扩展名与大小，再拷贝到缓存目录按本地文件处理。
     */
    private void copyPickedFile(Uri uri) {
        // The name drives both the extension check and the name sent with the upload, so it is
        // checked before any bytes are copied.
        String name = queryDisplayName(uri);
        if (!isSupportedFile(name)) {
            Toaster.show("仅支持 doc、docx、pdf、xls、xlsx、png、jpg、jpeg");
            return;
        }
        // A null size means the provider did not report one; the check then relies on the byte
        // count taken while copying.
        Long size = querySize(uri);
        if (size != null && size > MAX_FILE_SIZE) {
            Toaster.show("单个文件不超过20MB");
            return;
        }
        // Keeps only the last path part of the display name and adds a timestamp prefix, so the
        // copy lands directly in the cache dir under a new name.
        File out = new File(getCacheDir(), "mh_" + System.currentTimeMillis() + "_" + new File(name).getName());
        InputStream in = null;
        FileOutputStream fos = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                Toaster.show("文件读取失败");
                return;
            }
            fos = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            // Counts bytes before writing each chunk. For example, with an unknown size, a 25 MB
            // stream goes past 20971520 bytes on the read after the 2560th full 8192-byte buffer;
            // both streams are then closed and the partial copy is deleted.
            long total = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                total += len;
                // size 可能查询不到，这里再做一次流式兜底
                if (total > MAX_FILE_SIZE) {
                    fos.close();
                    in.close();
                    out.delete();
                    Toaster.show("单个文件不超过20MB");
                    return;
                }
                fos.write(buffer, 0, len);
            }
            fos.close();
            in.close();
        } catch (Exception e) {
            closeQuietly(fos);
            closeQuietly(in);
            out.delete();
            Toaster.show("文件读取失败");
            return;
        }
        // A PNG/JPG picked as a file becomes an image item here, so it follows the image rules
        // instead of the single-document rule.
        addLocalFile(out.getAbsolutePath(), name, isImageName(name));
    }

    /**
     * Close errors are swallowed so cleanup on the error path cannot throw a second exception.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Shared entry point for both pickers. It checks in order that the path is non-empty, the file
     * exists, its length is within limit and its extension is supported, and only then applies the
     * attachment rules and redraws.
     */
    private void addLocalFile(String path, String name, boolean image) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            Toaster.show("文件不存在");
            return;
        }
        if (file.length() > MAX_FILE_SIZE) {
            Toaster.show("单个文件不超过20MB");
            return;
        }
        // An empty display name falls back to the file's own name so the extension check has
        // something to test.
        if (TextUtils.isEmpty(name)) {
            name = file.getName();
        }
        if (!isSupportedFile(name)) {
            Toaster.show("仅支持 doc、docx、pdf、xls、xlsx、png、jpg、jpeg");
            return;
        }
        boolean isImage = image || isImageName(name);
        if (isImage) {
            // An image is refused if a document is present, or if five images are already
            // attached.
            if (hasDocument()) {
                Toaster.show("请先删除当前文件再添加");
                return;
            }
            if (imageCount() >= MAX_IMAGE_COUNT) {
                Toaster.show("图片最多支持5张");
                return;
            }
            attachList.add(new AttachItem(path, name, true));
        } else {
            // 文件与图片互斥，且文件只能有一个
            if (!attachList.isEmpty()) {
                Toaster.show("请先删除当前文件再添加");
                return;
            }
            attachList.add(new AttachItem(path, name, false));
        }
        refreshAttachViews();
    }

    /**
     * 根据 attachList 重绘图片/文件区域，保证两区互斥显示。
     */
    private void refreshAttachViews() {
        // 清除除去添加按钮以外的图片项
        for (int i = llImages.getChildCount() - 1; i >= 0; i--) {
            // Loops backward so removing a child does not shift the indices still to be visited.
            // flAddFile is kept because it is a permanent child that image tiles are placed in
            // front of.
            View child = llImages.getChildAt(i);
            if (child != flAddFile) {
                llImages.removeViewAt(i);
            }
        }
        flFile.removeAllViews();

        // Document mode hides the image strip and the add tile, shows the single file card, and
        // returns early.
        if (hasDocument()) {
            hsvImages.setVisibility(View.GONE);
            llImages.setVisibility(View.GONE);
            flAddFile.setVisibility(View.GONE);
            flFile.setVisibility(View.VISIBLE);
            AttachItem item = attachList.get(0);
            View fileView = LayoutInflater.from(this).inflate(R.layout.item_mental_health_record_file, flFile, false);
            ImageView ivType = fileView.findViewById(R.id.iv_file_type);
            TextView tvFileName = fileView.findViewById(R.id.tv_file_name);
            // The icon comes from the extension; anything that is not pdf or xls/xlsx gets the doc
            // icon.
            ivType.setImageResource(fileIcon(item.name));
            tvFileName.setText(item.name);
            fileView.findViewById(R.id.iv_file_delete).setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Removing the document empties the whole list, since it is always the only
                    // item.
                    attachList.clear();
                    refreshAttachViews();
                }
            });
            flFile.addView(fileView);
            return;
        }

        flFile.setVisibility(View.GONE);
        hsvImages.setVisibility(View.VISIBLE);
        llImages.setVisibility(View.VISIBLE);
        for (int i = 0; i < attachList.size(); i++) {
            AttachItem item = attachList.get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_mental_health_record_image, llImages, false);
            ImageView ivThumb = itemView.findViewById(R.id.iv_thumb);
            Glide.with(this).load(item.path).asBitmap().centerCrop().into(ivThumb);
            // The captured index holds only until the next redraw, and each delete triggers a
            // redraw that rebinds every tile. The bounds check skips a stale index.
            final int position = i;
            itemView.findViewById(R.id.iv_delete).setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (position >= 0 && position < attachList.size()) {
                        attachList.remove(position);
                        refreshAttachViews();
                    }
                }
            });
            // Inserts each thumbnail just before the add tile so the tile stays last in the row.
            int addIndex = llImages.indexOfChild(flAddFile);
            llImages.addView(itemView, addIndex >= 0 ? addIndex : llImages.getChildCount());
        }
        // The add tile disappears once five images are attached and comes back after a delete.
        flAddFile.setVisibility(imageCount() < MAX_IMAGE_COUNT ? View.VISIBLE : View.GONE);
    }

    /**
     * 提交：有附件先递归上传，拿到 url + 原始文件名后再调用保存接口。
     */
    private void submitRecord() {
        // Content is required and trimmed, while advice may be empty. The upload state is reset
        // before the chain starts so leftovers from a failed earlier attempt are not sent.
        if (submitting) {
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toaster.show(takeType == TAKE_TYPE_INTERVIEW ? "请输入访谈内容" : "请输入辅导内容");
            return;
        }
        submitting = true;
        showProgress("提交中...");
        uploadedUrls.clear();
        uploadedNames.clear();
        uploadIndex = 0;
        uploadNextThenSubmit(content, etAdvice.getText().toString().trim());
    }

    /**
     * Uploads one attachment per call and recurses from the success callback, so uploads run one
     * after another in list order. Example: with two images, index 0 uploads, then 1, then index 2
     * equals the size and the save runs. With no attachments the save runs at once.
     */
    private void uploadNextThenSubmit(String content, String advice) {
        if (uploadIndex >= attachList.size()) {
            submitToServer(content, advice);
            return;
        }
        AttachItem item = attachList.get(uploadIndex);
        PublicHttp.getInstance().uploadFileLog(item.path, new HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The server's result string is stored as that file's URL, paired by position with
                // the attachment's display name.
                uploadedUrls.add(result);
                uploadedNames.add(item.name);
                uploadIndex++;
                uploadNextThenSubmit(content, advice);
            }

            @Override
            public void onFailure(String errMsg) {
                // A failed upload stops the chain; the URLs already collected are cleared on the
                // next submit.
                submitting = false;
                hideProgress();
                Toaster.show(TextUtils.isEmpty(errMsg) ? "上传失败" : errMsg);
            }
        });
    }

    private void submitToServer(String content, String advice) {
        // 访谈类型：1-家庭教育，2-与学生交谈，3-心理测评，4-重要事件跟进，5-其他；
        // 心理辅导记录不传
        String interviewType = takeType == TAKE_TYPE_INTERVIEW ? String.valueOf(this.interviewType) : "";
        // Multiple attachments are sent as comma-separated URLs and names in matching order; with
        // no attachments both strings are empty.
        String url = TextUtils.join(",", uploadedUrls);
        String fileName = TextUtils.join(",", uploadedNames);
        HentalMentalHealthHttp.get().setSchoolStudentInterviewFuDao(
                student.getRecord_id(), student.getStudent_id(), String.valueOf(takeType), interviewType,
                content, advice, url, fileName, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        submitting = false;
                        hideProgress();
                        // A non-empty server result is shown as the message; RESULT_OK tells the
                        // calling screen that a record was saved.
                        Toaster.show(TextUtils.isEmpty(result) ? "提交成功" : result);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        submitting = false;
                        hideProgress();
                        Toaster.show(TextUtils.isEmpty(errMsg) ? "提交失败" : errMsg);
                    }
                });
    }

    /**
     * True only for a single non-image item, which addLocalFile guarantees is the only shape a
     * document can take.
     */
    private boolean hasDocument() {
        return attachList.size() == 1 && !attachList.get(0).image;
    }

    /**
     * Checking the first item is enough because images and a document never share the list.
     */
    private boolean hasImage() {
        return !attachList.isEmpty() && attachList.get(0).image;
    }

    private int imageCount() {
        int count = 0;
        for (AttachItem item : attachList) {
            if (item.image) {
                count++;
            }
        }
        return count;
    }

    /**
     * 从 Uri 查询文件展示名。
     */
    private String queryDisplayName(Uri uri) {
        // Returns the provider's DISPLAY_NAME if it has one. Otherwise it uses the Uri's last path
        // segment, and failing that a timestamped "file_" name, which has no extension and so
        // fails the type check.
        Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String name = cursor.getString(0);
                    if (!TextUtils.isEmpty(name)) {
                        return name;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        String last = uri.getLastPathSegment();
        return TextUtils.isEmpty(last) ? "file_" + System.currentTimeMillis() : last;
    }

    /**
     * 从 Uri 查询文件大小，用于前置大小校验。
     */
    private Long querySize(Uri uri) {
        // Returns null when there is no cursor, no row or a null SIZE, so the caller knows to rely
        // on the streamed count.
        Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The check uses only the extension and ignores case, for example "Report.PDF" passes.
     */
    private boolean isSupportedFile(String name) {
        String ext = extension(name);
        return "doc".equals(ext) || "docx".equals(ext) || "pdf".equals(ext)
                || "xls".equals(ext) || "xlsx".equals(ext)
                || "png".equals(ext) || "jpg".equals(ext) || "jpeg".equals(ext);
    }

    private boolean isImageName(String name) {
        String ext = extension(name);
        return "png".equals(ext) || "jpg".equals(ext) || "jpeg".equals(ext);
    }

    /**
     * Takes the text after the last dot in lower case: "a.tar.GZ" gives "gz", and a name with no
     * dot or an empty name gives "".
     */
    private String extension(String name) {
        if (TextUtils.isEmpty(name) || !name.contains(".")) {
            return "";
        }
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
    }

    private int fileIcon(String name) {
        String ext = extension(name);
        if ("pdf".equals(ext)) {
            return R.drawable.ic_file_pdf;
        } else if ("xls".equals(ext) || "xlsx".equals(ext)) {
            return R.drawable.ic_file_xls;
        }
        return R.drawable.ic_file_doc;
    }

    /**
     * Accepts either a numeric code or the Chinese character. For example "1" gives 男 and "2"
     * gives 女, null or empty gives "--", and any other value is shown as it is.
     */
    private String formatSex(String sex) {
        if ("1".equals(sex) || "男".equals(sex)) {
            return "男";
        }
        if ("2".equals(sex) || "女".equals(sex)) {
            return "女";
        }
        return TextUtils.isEmpty(sex) ? "--" : sex;
    }

    /**
     * 附件项，path 用于上传/展示，name 为提交时的文件名。
     */
    private static class AttachItem {
        final String path;
        final String name;
        final boolean image;

        AttachItem(String path, String name, boolean image) {
            this.path = path;
            this.name = name;
            this.image = image;
        }
    }
}
