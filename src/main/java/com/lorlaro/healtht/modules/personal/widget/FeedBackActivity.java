/*
 * Collects feedback text and submits it through FeedBackPresenterImp. initView shows the Android
 * release and the app version. A text watcher caps the input at MAX_TEXT_LENGTH characters and
 * keeps the counter current. The done view builds a FeedBackRequest from device, version and
 * content, and feedBackCallBack reports the result, closing the screen only on success.
 * initPresenter must have run before a done tap, otherwise presenterImp is null.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.personal.presenter.FeedBackPresenterImp;
import com.lorlaro.healtht.modules.personal.view.IFeedBackView;
import com.lorlaro.healtht.modules.personal.vo.FeedBackRequest;
import com.lorlaro.healtht.utils.SimpleTextWatcher;
import com.lorlaro.healtht.utils.TDevice;

import timber.log.Timber;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity implements IFeedBackView {

    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_done)
    TextView tv_done;

    private FeedBackPresenterImp presenterImp;

    /**
     * The counter strings below also spell out 100, so this value and those strings must change
     * together.
     */
    private int MAX_TEXT_LENGTH = 100;//最多可输入100字

    @Override
    protected void initView() {
        super.initView();
        tv_version.setText("设备：Android " + android.os.Build.VERSION.RELEASE + "     客户端版本：v" + TDevice.getVersionName());
    }

    @Override
    protected void initEvent() {
        et_content.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Timber.e("onTextChanged: \ns:" + s + "start:" + start + "before:" + before + "count:" + count);
                Editable editable = et_content.getText();
                int len = editable.length();
                // Over the limit, for example pasting 30 characters into 80 gives 110. The text is
                // cut to its first 100 characters, and the setText call re-enters this watcher
                // with length 100, which takes the else branch.
                if (len > MAX_TEXT_LENGTH) {
                    // setText replaces the content and loses the selection, so the cursor end is
                    // saved first.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, MAX_TEXT_LENGTH);
                    et_content.setText(newStr);
                    editable = et_content.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                    tv_count.setText("100/100");
                    showToast("已经达到可输入字数上限");
                } else {
                    // Here s holds at most MAX_TEXT_LENGTH characters.
                    tv_count.setText(s.length() + "/100");
                }
            }
        });
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty box is rejected; text made only of whitespace is still submitted.
                if (et_content.getText().toString().length() != 0) {
                    String device = "Android " + android.os.Build.VERSION.RELEASE;
                    String version = TDevice.getVersionName();
                    String content = et_content.getText().toString();
                    presenterImp.feedBack(new FeedBackRequest(device, version, content, "2"));//提交意见反馈
                } else {
                    showToast("请填写反馈内容");
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    public void initPresenter() {
        presenterImp = new FeedBackPresenterImp(this);
    }

    @Override
    public void feedBackCallBack(BaseResponse response) {
        // A null response shows nothing, a non-zero code shows the server message, and only code 0
        // shows success and finishes the activity.
        if (response == null || response.code != 0) {
            if (response != null) {
                showToast(response.msg);
            }
        } else {
            showToast("提交成功");
            finish();
        }
    }
}
