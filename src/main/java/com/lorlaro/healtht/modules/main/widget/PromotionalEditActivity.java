/*
 * Edits one text field of a promotional activity and returns the result over the event bus.
 * initData reads the field type and current text from the intent's "bundle" extra. initView then
 * uses both to pick the toolbar title and a length filter, and shows a used/limit counter.
 * initEvent wires the done button and a text watcher. The watcher snapshots the text before each
 * change and restores that snapshot when a change of two or more characters contains a unit the
 * emoji check rejects; done refuses empty text, otherwise posts a PromotionalEditEvent and closes
 * the screen.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.PromotionalEditEvent;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

public class PromotionalEditActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_done)
    TextView tv_done;
    @BindView(R.id.text_num)
    TextView text_num;

    /**
     * Selects the edited field: values 1 to 4 pick a title and limit in initView, and any other
     * value gets the generic title and keeps the default limit of 100.
     */
    public int editType;
    public String editContent;
    /**
     * Only the denominator shown in the counter; the actual cap on input is the LengthFilter
     * installed in initView.
     */
    private int maxtLength = 100;

    private int cursorPos;
    /**
     * Whole text captured in beforeTextChanged, used as the value put back when emoji input is
     * rejected.
     */
    private String inputAfterText;
    /**
     * True only while the watcher restores the text itself, so the nested callbacks from that
     * setText neither replace the snapshot nor re-check; the nested onTextChanged clears it again.
     */
    private boolean resetText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        // Requires the starter to pass a "bundle" extra; a missing "type" reads as 0 and falls to
        // the default title.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        editType = bundle.getInt("type");
        editContent = bundle.getString("content");
    }

    @Override
    protected void initView() {
        super.initView();
        // Prefills the field and puts the cursor after the last character.
        if (!StringUtils.isEmpty(editContent)) {
            et_content.setText(editContent);
            et_content.setSelection(editContent.length());
        }

        String title = "";
        // Each numbered case replaces the filters with a single LengthFilter, so characters beyond
        // the limit are dropped whether typed or pasted.
        switch (editType) {
            case 1:     //活动主题
                title = "活动主题";
                maxtLength = 100;
                et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                break;
            case 2:     //活动内容
                title = "活动内容";
                maxtLength = 1000;
                et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
                break;
            case 3:     //发起单位
                title = "发起单位";
                et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                break;
            case 4:     //活动地址
                title = "活动地址";
                maxtLength = 100;
                et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                break;
            default:
                title = "编辑";
                break;
        }

        // Counter format is used/limit, e.g. a 12-character prefill under type 2 shows "12/1000".
        if (!StringUtils.isEmpty(editContent)) {
            et_content.setText(editContent);
            et_content.setSelection(editContent.length());

            int length = editContent.length();
            text_num.setText(length + "/" + maxtLength);
        } else {
            text_num.setText("0/" + maxtLength);
        }

        toolbar_title.setText(title);
    }

    @Override
    protected void initEvent() {
        // Done only validates and posts; the text is not sent while typing.
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkEditContent();
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every change, including the nested change caused by restoring the
                // snapshot.
                int length = s.toString().length();
                text_num.setText(length + "/" + maxtLength);

                // The restore below re-enters this method once with the flag set; that call skips
                // the check and clears the flag.
                if (!resetText) {
                    // 表情符号的字符长度最小为2
                    if (count >= 2) {
                        // 截取新输入的部分,结束位置不超过文本长度
                        int end = start + count;
                        if (end > s.length()) {
                            end = s.length();
                        }
                        // If the insertion start is at or past end, check the text from the start
                        // up to end instead.
                        CharSequence input = start < end ? s.subSequence(start, end) : s.subSequence(0, end);
                        // Example: typing a character outside the Basic Multilingual Plane inserts
                        // a surrogate pair, so count is 2, and each surrogate half fails
                        // isEmojiCharacter, so the change is rejected.
                        if (containsEmoji(input.toString())) {
                            // Raised before setText so the nested watcher calls keep the old
                            // snapshot and do not check the restored text.
                            resetText = true;
                            //是表情符号就将文本还原为输入表情符号之前的内容
                            Toast.makeText(PromotionalEditActivity.this, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();

                            // Restores the text as it was before this change, discarding the whole
                            // inserted run, not only the emoji.
                            et_content.setText(inputAfterText);
                            CharSequence text = et_content.getText();
                            int length2 = text.toString().length();
                            text_num.setText(length2 + "/" + maxtLength);

                            //光标移动到文本末尾
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                // The cursor goes to the end rather than back to its earlier
                                // position; empty text is left alone.
                                if (text.length() > 0) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshots come only from user edits, so the text being restored is not
                // overwritten mid-restore.
                if (!resetText) {
                    cursorPos = et_content.getSelectionEnd();
                    inputAfterText = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 检测是否有emoji表情
     */
    public static boolean containsEmoji(String source) {
        // Checks UTF-16 units one by one and returns true at the first unit isEmojiCharacter
        // rejects; an empty string returns false.
        int len = source.length();

        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情

                return true;
            }
        }
        return false;
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_promotional_edit);
    }

    private void checkEditContent() {
        String content = et_content.getText().toString();
        // Empty text shows a toast and keeps the screen open for another try.
        if (StringUtils.isEmpty(content)) {
            showToast("内容不能为空!");
            return;
        }
        // editType goes with the text so the receiver can tell which field it belongs to; finish
        // then closes the editor.
        BusProvider.getBusInstance().post(new PromotionalEditEvent(editType, et_content.getText().toString()));
        finish();
    }

    /**
     * 判断是否为非Emoji的普通字符
     *
     * @param codePoint 比较的单个字符
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // Accepts NUL, tab, line feed, carriage return and units in 0x20–0xD7FF or 0xE000–0xFFFD;
        // surrogate units 0xD800–0xDFFF fall in no range, which is why characters outside the
        // Basic Multilingual Plane are rejected.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }

}
