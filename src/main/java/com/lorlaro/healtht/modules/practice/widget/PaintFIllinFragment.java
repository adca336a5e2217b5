/*
 * Shows a fill-in-the-blank practice item as a list of blanks. initData parses the answer JSON and
 * rebuilds the user's earlier input from an "@"-separated list of Base64 strings. For activity
 * type 5 it also marks each blank right or wrong against the correct-answer spec, and it creates
 * the adapter that initView attaches. initPerformanceBySubClass fills the result line with an
 * accuracy or a score and lists the correct answers, rebuilt from the same spec. The spec is a
 * comma-separated list of groups; each group is either a single 1-based option position or an
 * "&"-joined set of positions whose texts may be entered in any order.
 */
package com.lorlaro.healtht.modules.practice.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.event.SubmitEvent;
import com.lorlaro.healtht.modules.practice.adapter.FillInOptionAdapter;
import com.lorlaro.healtht.modules.practice.beans.FillInAnswer;
import com.lorlaro.healtht.modules.practice.beans.ItemWrapper;
import com.lorlaro.healtht.modules.practice.beans.UserFillInBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;
import com.fenbevel.utils.MyLogUtil;

import java.util.ArrayList;
import java.util.List;

public class PaintFIllinFragment extends BaseTestingFragment<FillInAnswer> {
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @Bind(R.id.tv_right)
    TextView tv_right;


    /**
     * Created only on the first initData call; later calls do not pass the new options or typed
     * text to it.
     */
    private FillInOptionAdapter adapter;

    /**
     * Turned off when the activity type is 5, and handed to the adapter when the adapter is
     * created.
     */
    private boolean canEdit = true;    //是否允许编辑

    private int keyHeight = 0;    //键盘高度

    /**
     * Becomes true only for type 5 with an empty upload_answer; an upload of "-1" leaves it false.
     */
    private boolean isTeacherAnay = false;    //是否显示老师解析中的正确答案

    /**
     * disruptOrder clears and refills this list on each call.
     */
    List<ItemWrapper<FillInAnswer.Item>> wrappers;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paint_fillin;
    }

    @Override
    public void initEvent() {
        super.initEvent();


    }


    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String soundUrl) {

    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // Created lazily so that repeated initData calls keep the same list.
        if (wrappers == null)
            wrappers = new ArrayList<>();

        // One entry per option, holding the decoded text for the blank at that index; it stays
        // empty when there is no earlier answer.
        List<UserFillInBean> editTextEd = new ArrayList<>();
        if(mActivity.getType() == 5){
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, FillInAnswer.class);
            canEdit = false;

            // An empty upload switches the adapter to the teacher view, while "-1" also means no
            // earlier answer but leaves that flag off.
            if(!StringUtils.isEmpty(practiceBean.upload_answer)){

                if (!practiceBean.upload_answer.equals("-1")) { //之前作答了
                    //编辑框的初始化


                    for (int i = 0; i < mAnswer.options.size(); i++) {

                        // Every blank starts as an empty string, so each position that the
                        // correctness check reads exists even without a saved answer.
                        UserFillInBean userEdBean = new UserFillInBean();
                        userEdBean.textEd = "";
                        editTextEd.add(userEdBean);
                    }

                    // Parts are decoded into the blanks at the same index. String.split drops
                    // trailing empty parts, so "A@B@@" gives only two parts and the remaining
                    // blanks stay empty; the index check also skips parts beyond the option count.
                    String[] editText = practiceBean.upload_answer.split("@");
                    for (int i = 0; i < editText.length; i++) {
                        if (i < editTextEd.size() && !StringUtils.isEmpty(editText[i])) {
                            editTextEd.get(i).textEd = decodeBase64(editText[i]);
                        }

                    }

                    //正确性处理
                    editTextEd = getUserAnswerState(mAnswer.options, editTextEd, mAnswer.correct);
                }
            }else {
                isTeacherAnay = true;
            }

        }else {

            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, FillInAnswer.class);

            // Outside type 5 the earlier input comes from select, where "-1" means nothing was
            // answered; the user can still edit.
            if (!practiceBean.select.equals("-1")) { //之前作答了
                //编辑框的初始化


                for (int i = 0; i < mAnswer.options.size(); i++) {

                    UserFillInBean userEdBean = new UserFillInBean();
                    userEdBean.textEd = "";
                    editTextEd.add(userEdBean);
                }

                // Each "@"-separated part is decoded into the blank at the same index.
                String[] userEdit = practiceBean.select.split("@");
                for (int i = 0; i < userEdit.length; i++) {
                    editTextEd.get(i).textEd = decodeBase64(userEdit[i]);
                }

            }
        }

        if(adapter == null) {
            adapter = new FillInOptionAdapter(mActivity, index);
            adapter.setCanEdit(canEdit);
            adapter.setTextEd(editTextEd);
            adapter.setTeacherAnay(isTeacherAnay);

            // Options reach the adapter wrapped together with their original indices.
            adapter.addAll(disruptOrder(mAnswer.options));
        }




    }

    /**
     * Reverses URL-safe Base64: '-' and '_' become '+' and '/', and '=' is appended until the
     * length is a multiple of four.
     */
    private String decodeBase64(String option_fill_in){
        String decodeStr = " ";
        //解码 base64
        option_fill_in = option_fill_in.replace('-', '+').replace('_', '/');

        /*字符串长度必须是4的倍数，不够的话需要补上=*/
        int mod4 = option_fill_in.length() % 4;
        // Example: a 6-character input gives mod4 2, so two '=' are added; a length already
        // divisible by four gets none.
        if (mod4 > 0) {
            for (int j = 0; j < 4 - mod4; j++) {
                option_fill_in += "=";
            }
        }
        // Malformed input is logged and the method returns a single space; decoded bytes become a
        // String in the platform default charset.
        try {
            byte[] realOption = Base64.decode(option_fill_in, Base64.NO_WRAP);
            decodeStr = new String(realOption);
        } catch (IllegalArgumentException e) {
            MyLogUtil.e("IllegalArgumentException", e.getMessage());
        }
        return decodeStr;
    }

    /**
     * Compares whitespace-stripped user text with option text at the 1-based positions named in
     * correct. A plain position is checked only against the blank at that same position. For an
     * "&" group, the option texts of all its positions form a pool, and each blank in the group
     * may match any text still left in the pool.
     */
    private List<UserFillInBean> getUserAnswerState(List<FillInAnswer.Item> items, List<UserFillInBean> list, String correct) {

        if (correct.contains(",")) {
            String[] firstStr = correct.split(",");

            for (int i = 0; i < firstStr.length; i++) {

                // Example: for group "4&10&11" with option texts a, b, c at those positions, a
                // user who typed b, a, c gets all three blanks marked right, because each entry is
                // found in the pool in turn.
                if (firstStr[i].contains("&")) { //2-7:4&10&11
                    String[] sceondStr = firstStr[i].split("&");

                    /** 获取到正确答案Text */
                    List<String> rightList = new ArrayList<>();
                    for (int j = 0; j < sceondStr.length; j++) {
                        int position = StringUtils.parseInt(sceondStr[j]);

                        //2-7:正确答案选项的Text
                        String rightText = StringUtils.replaceBlank(items.get(position - 1).text);
                        rightList.add(rightText);
                    }

                    for (int j = 0; j < sceondStr.length; j++) {
                        int position = StringUtils.parseInt(sceondStr[j]); //选项的真实位置 2-7:4&10&11

                        //2-7:用户输入的去空白后的Text
                        String useAnsw = StringUtils.replaceBlank(list.get(position - 1).textEd);

                        if(rightList != null && rightList.size() > 0) {
                            for (int k = 0; k < rightList.size(); k++) { //与correct中的正确答案关联  2-7:4&10&11

                                if (rightList.get(k).equals(useAnsw)) {
                                    list.get(position - 1).isRight = true;
                                    // Removing the matched text keeps it from being counted twice:
                                    // with a pool of x and y and both blanks typed x, only the
                                    // first blank is marked right.
                                    rightList.remove(k);
                                    break;
                                }
                            }
                        }

                    }

                } else {
                    int position = StringUtils.parseInt(firstStr[i]); //选项的真实位置
                    String rightText = StringUtils.replaceBlank(items.get(position - 1).text);

                    if (StringUtils.replaceBlank(list.get(position - 1).textEd).equals(rightText)) {
                        list.get(position - 1).isRight = true;
                    }
                }

            }

        }    //存在，号
        else {

            // Without a comma the whole spec is a single group, either an "&" pool or one
            // position, checked the same way as in the comma case.
            if (correct.contains("&")) {
                String[] sceondStr = correct.split("&");

                /** 获取到正确答案Text */
                List<String> rightList = new ArrayList<>();
                for (int i = 0; i < sceondStr.length; i++) {
                    int position = StringUtils.parseInt(sceondStr[i]);

                    //正确答案选项的Text
                    String rightText = StringUtils.replaceBlank(items.get(position - 1).text);
                    rightList.add(rightText);
                }

                for (int i = 0; i < sceondStr.length; i++) {
                    int position = StringUtils.parseInt(sceondStr[i]); //选项的真实位置

                    //用户输入的去空白后的Text
                    String useAnsw = StringUtils.replaceBlank(list.get(position - 1).textEd);

                    if(rightList != null && rightList.size() > 0) {
                        for (int j = 0; j < rightList.size(); j++) { //与correct中的正确答案关联

                            if (rightList.get(j).equals(useAnsw)) {
                                list.get(position - 1).isRight = true;
                                rightList.remove(j);
                                break;
                            }
                        }
                    }

                }
            } else {

                // With a single position, the comparison is against the blank at that same
                // position.
                int position = StringUtils.parseInt(correct); //选项的真实位置
                String rightText = StringUtils.replaceBlank(items.get(position - 1).text);
                String userAnsw = StringUtils.replaceBlank(list.get(position - 1).textEd);

                if (rightText.equals(userAnsw)) {
                    list.get(position - 1).isRight = true;
                }
            }


        }

        return list;
    }

    /**
     * Wraps each option with its index in the incoming list, keeping that order, and returns the
     * shared wrappers list after clearing it.
     */
    private List<ItemWrapper<FillInAnswer.Item>> disruptOrder(List<FillInAnswer.Item> items) {
        wrappers.clear();
        for (int i = 0; i < items.size(); i++){
            ItemWrapper<FillInAnswer.Item> itemWrapper = new ItemWrapper<>(i, items.get(i));
            wrappers.add(itemWrapper);
        }
        return wrappers;
    }


    @Override
    public void checkIfBackGroundFileExist() {

    }


    @Override
    public void initView() {
        super.initView();

        recyclerView.setLayoutManager(new NoScroolLinearManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Attaches the adapter that initData created; if initData has not run yet, the adapter
        // passed here is null.
        recyclerView.setAdapterWithProgress(adapter);
    }

    @Override
    protected void initPerformanceBySubClass() {
        // The generic right/wrong label is replaced by tv_right, which lists the correct answers.
        tv_right_wrong.setVisibility(View.GONE);
        tv_right.setVisibility(View.VISIBLE);

        // Entry types 1, 3 and 5 show only the bare answer text; other types also show a result
        // line and put a label before the answers.
        if(mTActivity.comeInType == 1 || mTActivity.comeInType == 3 || mTActivity.comeInType == 5){
            tv_result.setVisibility(View.GONE);
            tv_right.setText(getCorrectAnsw(mAnswer.options, mAnswer.correct));
        }else {
            tv_result.setVisibility(View.VISIBLE);
            int score = StringUtils.parseInt(practiceBean.set_score);
            // A set_score that parses to 0 selects the accuracy display; any other value shows
            // real_score. Each display falls back to 0 when its field is empty.
            if (score == 0) {
                if (!StringUtils.isEmpty(practiceBean.accuracy)) {
                    tv_result.setText("正确率: " + practiceBean.accuracy + "%");
                } else {
                    tv_result.setText("正确率: 0%");
                }
            } else {
                if (!StringUtils.isEmpty(practiceBean.real_score)) {
                    tv_result.setText("分数: " + practiceBean.real_score + "分");
                } else {
                    tv_result.setText("分数: 0分");
                }
            }
            tv_right.setText("正确答案: " + getCorrectAnsw(mAnswer.options, mAnswer.correct));
        }
    }


    @Subscribe
    @Override
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
    }

    /**
     * Rebuilds the display text of the correct answers from the spec: groups are joined with ","
     * and positions within an "&" group with "&", and each position is replaced by its option
     * text. Example: with correct "1,2&3" and option texts a, b, c, group 1 gives "a", then group
     * "2&3" appends ",b&" and "c", giving "a,b&c".
     */
    private String getCorrectAnsw(List<FillInAnswer.Item> items, String correct) {
        StringBuilder answStr = new StringBuilder();

        if (correct.contains(",")) {
            String[] correctIndex = correct.split(",");
            if (correctIndex != null) {
                for (int i = 0; i < correctIndex.length; i++) {
                    //包含&说明是一个字符串
                    if (correctIndex[i].contains("&")) {

                        String[] itemCorrIndex = correctIndex[i].split("&");
                        for (int j = 0; j < itemCorrIndex.length; j++) {

                            int postion = StringUtils.parseInt(itemCorrIndex[j]);
                            FillInAnswer.Item option = items.get(postion - 1);
                            // The first position of a group adds the leading comma unless it is
                            // the first group, and the last position adds no trailing "&".
                            if (j == 0) {
                                if (i == 0)
                                    answStr.append(option.text).append("&");
                                else {
                                    answStr.append(",").append(option.text).append("&");
                                }

                            } else if (j == itemCorrIndex.length - 1) {

                                answStr.append(option.text);
                            } else {
                                answStr.append(option.text).append("&");
                            }
                        }
                    } else {
                        int postion = StringUtils.parseInt(correctIndex[i]);
                        FillInAnswer.Item option = items.get(postion - 1);
                        String text = option.text;

                        if (i == 0) {
                            answStr.append(text);
                        } else {
                            answStr.append(",").append(text);
                        }

                    }
                }


            }
        }    //存在，号
        else {
            // Example: "2&3" with texts b and c at those positions yields "b&c", and a plain "2"
            // yields "b".
            if (correct.contains("&")) {
                String[] correctIndex = correct.split("&");
                if (correctIndex != null) {
                    for (int i = 0; i < correctIndex.length; i++) {
                        int postion = StringUtils.parseInt(correctIndex[i]);
                        FillInAnswer.Item option = items.get(postion - 1);
                        if (i == correctIndex.length - 1) {
                            answStr.append(option.text);
                        } else {
                            answStr.append(option.text).append("&");
                        }
                    }
                }
            } else {
                int postion = StringUtils.parseInt(correct);
                FillInAnswer.Item option = items.get(postion - 1);
                answStr.append(option.text);
            }
        }

        return answStr.toString();
    }


}
