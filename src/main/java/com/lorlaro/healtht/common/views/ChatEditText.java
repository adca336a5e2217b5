/*
 * EditText that keeps emoji as bracketed text tokens and draws them as inline images. Text
 * entering through setFaceText or the paste menu item goes to parseImageText. That method wraps
 * the text in a SpannableString, lets dealExpression attach a scaled ImageSpan over each token it
 * can resolve to a mipmap resource, and inserts the result at the cursor. Copy, cut and select-all
 * go the other way: tokens matched by StringUtils.face are replaced through
 * BaseApplication.fileName2ZhMap before the text reaches the clipboard. Both BaseApplication maps
 * need to be filled before these paths run.
 */
package com.lorlaro.healtht.common.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlaro.healtht.base.BaseApplication;
import com.lorlaro.healtht.utils.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 仿微信聊天输入框,可以放表情的输入框
 *
 */
public class ChatEditText extends EditText {
    private final String TAG = getClass().getSimpleName();
    /**
     * Matches '[', one or more non-whitespace characters and the nearest ']'. It is non-greedy, so
     * "[a][b]" yields two matches, "[a]" and "[b]".
     */
    public static String zhengze = "\\[(\\S+?)\\]";

    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public ChatEditText(Context context, AttributeSet attrs, int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    private static final int ID_COPY = android.R.id.copy;
    private static final int ID_PASTE = android.R.id.paste;
    private static final int ID_CUT = android.R.id.cut;
    private static final int ID_SELECT_ALL = android.R.id.selectAll;
    private static final int ID_START_SELECT = android.R.id.startSelectingText;
    private static final int ID_STOP_SELECT = android.R.id.stopSelectingText;

    /**
     * Select-all, cut, copy and paste are handled here and return true, so the framework's own
     * handling of those ids never runs; any other id goes to super.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {

        switch (id) {
            case ID_SELECT_ALL:

                dealSelectAll();

                return true;

            case ID_CUT:

                deal();

                return true;

            case ID_COPY:

                deal();

                return true;

            case ID_PASTE:

                //重写粘贴，设置表情于输入框中
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Non-empty clipboard text is parsed so its tokens become images. Empty or null
                // clipboard content falls through to deal, which copies the current selection
                // instead.
                CharSequence text = clipboard.getText();
                if (text != null && text.length() > 0) {
                    parseImageText(text.toString(), false);
                    return true;
                }
                deal();
                return true;
            default:
                return super.onTextContextMenuItem(id);
        }
    }

    /**
     * 主要操作
     */
    private void deal() {
        // With nothing selected, start equals end and s is empty, so an empty string goes to the
        // clipboard.
        int start = getSelectionStart();
        int end = getSelectionEnd();
        String s = getText().subSequence(start, end).toString();
        //将表情文件名替换为对应的中文名称
        Matcher matcher = StringUtils.face.matcher(s);
        // The matcher walks the original string while s is rebuilt. replace swaps every occurrence
        // at once, so a token that appears twice is fully replaced on its first find, and the
        // later find replaces nothing more.
        while (matcher.find()) {
            String face = matcher.group();
            s = s.toString().replace(face, BaseApplication.fileName2ZhMap.get(face));
        }


        // On versions above HONEYCOMB the text is stored as a ClipData labelled "copy"; older
        // versions use the text-only clipboard manager.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager clip = (android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
            android.content.ClipData mClipData = android.content.ClipData.newPlainText("copy", s);
            clip.setPrimaryClip(mClipData);
        } else {
            android.text.ClipboardManager clip = (android.text.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
            clip.setText(s);
        }

        // stopTextActionMode is looked up by reflection to close the floating text action bar. If
        // it cannot be found or invoked, the exception is printed and the clipboard content
        // already set stays.
        try {
            //隐藏操作框
            Method method = TextView.class.getMethod("stopTextActionMode");


            method.invoke(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 主要操作
     */
    private void dealSelectAll() {
        // Same conversion and clipboard steps as deal, but applied to the whole text regardless of
        // the selection.
        String s = getText().toString();
        //将表情文件名替换为对应的中文名称
        Matcher matcher = StringUtils.face.matcher(s);
        while (matcher.find()) {
            String face = matcher.group();
            s = s.toString().replace(face, BaseApplication.fileName2ZhMap.get(face));
        }


        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager clip = (android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
            android.content.ClipData mClipData = android.content.ClipData.newPlainText("copy", s);
            clip.setPrimaryClip(mClipData);
        } else {
            android.text.ClipboardManager clip = (android.text.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
            clip.setText(s);
        }

        try {
            //隐藏操作框
            Method method = TextView.class.getMethod("stopTextActionMode");


            method.invoke(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用者对输入框设置文本时应当使用这个方法，不能直接使用
     *
     * @param text
     */
    public void setFaceText(String text) {
        // Inserts at the cursor rather than replacing the current content, so a caller wanting a
        // fresh value clears the field first.
        parseImageText(text, false);
    }

    /**
     * 对文本进行过滤，将image表达式替换成真正的表情小图标
     * 此方法的底层使用{@link ChatEditText#dealExpression(SpannableString, Pattern, int, boolean)}
     * 实现具体的替换
     *
     * @param text
     */
    private void parseImageText(String text, boolean isChat) {
        // Every call site here passes isChat as false, so inserted emoji always get the larger
        // editing-mode size.
        SpannableString spannableString = new SpannableString(text);

        dealExpression(spannableString, Pattern.compile(zhengze), 0, isChat);

        getText().insert(getSelectionStart(), spannableString);
    }

    /**
     * 将表情字符替换为真正的表情图片资源
     *
     * @param spannableString 待处理的文本
     * @param patten          匹配表情字符的对象
     */
    private void dealExpression(SpannableString spannableString, Pattern patten, int start, boolean isChat) {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            String fileName;
            // The pattern accepts face_1 through face_71 ([1-9], [1-6]\d for 10–69, then 70 or
            // 71); such keys are used as resource names directly. Any other token is looked up in
            // zh2FileNameMap, and tokens with no mapping are skipped.
            if (Pattern.compile("\\[face_(([1-9]|[1-6]\\d)|(70|71))\\]").matcher(key).find()) {
                fileName = key;
            } else {
                fileName = BaseApplication.zh2FileNameMap.get(key);
            }
            if (fileName == null) {
                continue;
            }

            //通过上面匹配得到的字符串来生成图片资源id
            int resId = getResources().getIdentifier(fileName.replace("[", "").replace("]", ""), "mipmap", getContext().getPackageName());

            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), resId);
            if (bitmap == null) {
                continue;
            }
            int BitmapH = bitmap.getHeight();
            int BitmapW = bitmap.getWidth();
            Bitmap bmpCompressed;
            if (!isChat) {
                //如果是编辑状态下则按文字大小放大图片
                int w = (int) getTextSize() + 30;
                int h = (int) getTextSize() + 30;
                Matrix matrix = new Matrix();
                matrix.postScale(w / Float.valueOf(BitmapW), h / Float.valueOf(BitmapH));
                bmpCompressed = Bitmap.createBitmap(bitmap, 0, 0, BitmapW, BitmapH, matrix, true);
            } else {
                //如果是对话框或者评论框等处于展示状态的框时,在显示图片时进行图片压缩
                bmpCompressed = Bitmap.createScaledBitmap(bitmap, (int) getTextSize(), (int) getTextSize(), true);
            }
            ImageSpan imageSpan = new ImageSpan(getContext(), bmpCompressed);

            // end equals matcher.end(). The span covers the whole token, so the token characters
            // stay in the text and are only drawn as the image, which is why copying can map them
            // back.
            int end = matcher.start() + key.length();
            /**以上为图片规格化处理**/
            spannableString.setSpan(imageSpan, matcher.start(), end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Deletes the characters under the span at the end of the array returned by getSpans, then
     * redraws. The loop acts only on its first iteration, and nothing is deleted when there are no
     * image spans.
     */
    public void deleteTail() {
        Spanned editable = getEditableText();
        ImageSpan[] spans = editable.getSpans(0, editable.length(), ImageSpan.class);
        for (int i = spans.length - 1; i >= 0; i--)
            if (i == spans.length - 1) {
                int spanStart = editable.getSpanStart(spans[i]);
                int spanEnd = editable.getSpanEnd(spans[i]);
                getText().delete(spanStart, spanEnd);
                break;
            }
        invalidate();
    }
}
