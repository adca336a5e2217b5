/*
 * Shows one practice item whose answer JSON may hold a single CooperationAnswer or a list of
 * alternatives, and lets the user switch between the alternatives. initData parses the practice
 * bean's JSON into mAnswer and, in custom-select mode, into answerList, picking the entry by saved
 * sub_id or by custom_select_index. initView then renders the chosen entry's sub_content and, when
 * the activity's isWorkExamPre flag is set and there are several entries, a horizontal chooser. A
 * chooser click in initEvent swaps mAnswer, re-renders the content, moves the selection flag and
 * posts a MultipleMusicEvent. initView and the click handler read the mAnswer and answerList that
 * initData leaves behind.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.FilterView;
import com.lorlaro.healtht.common.views.FlowLayout;
import com.lorlaro.healtht.common.views.HorizontalListView;
import com.lorlaro.healtht.event.MultipleMusicEvent;
import com.lorlaro.healtht.event.SubmitEvent;
import com.lorlaro.healtht.modules.main.widget.VideoActivity;
import com.lorlaro.healtht.modules.practice.adapter.MultipleMusicAdapter;
import com.lorlaro.healtht.modules.practice.beans.CooperationAnswer;
import com.lorlaro.healtht.modules.practice.beans.DescriptionBean;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.ImageLoaderUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SingFragment extends BaseTestingFragment<CooperationAnswer> {
    /**
     * ll_hlv_music is shown or hidden together with the chooser list hlv_music;
     * multiple_music_content receives the views that setContent2 builds.
     */
    @Bind(R.id.ll_hlv_music)
    LinearLayout ll_hlv_music;
    @Bind(R.id.multiple_music_content)
    FlowLayout multiple_music_content;
    @Bind(R.id.hlv_music)
    HorizontalListView hlv_music;

    /**
     * Created in initView only when isWorkExamPre is set and answerList has more than one entry;
     * the item click handler calls it, and items can only be clicked once it is set on hlv_music.
     */
    MultipleMusicAdapter adapter;

    /**
     * Null until parseNoHeaderJArray runs in custom-select mode; once set it is kept, so a later
     * initData reuses it instead of parsing again.
     */
    List<CooperationAnswer> answerList;

    @Override
    protected int getPracticeTypeConstants() {
        return 5;
    }

    @Override
    protected String getDownloadUrl() {
        // Returns the current mAnswer's field, so a call after a chooser click gives the newly
        // picked entry's file.
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String realDownloadUrl) {
        // Wraps the resolved URL with the base-class fileName and the same constant 5 that
        // getPracticeTypeConstants returns.
        downloadBean = new DownloadBean(realDownloadUrl, fileName, 5);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooperation;
    }

    @Override
    public void initData() {
        super.initData();

        // Single-answer mode unless custom_select is exactly "1": the whole JSON is one
        // CooperationAnswer, read from question_answer when the activity type is 5 and from answer
        // otherwise.
        if (StringUtils.isEmpty(practiceBean.custom_select) || !"1".equals(practiceBean.custom_select)) {
			if (mActivity.getType() == 5) {
				mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, CooperationAnswer.class);
			}else {
				mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, CooperationAnswer.class);
			}
        } else {
            // Skipping the parse when answerList already exists keeps the list's sub_select flags
            // from being reset by a repeated initData.
            if (answerList == null) {
                if (mActivity.getType() == 5) {
                    parseNoHeaderJArray(practiceBean.question_answer);
                }else {
                    parseNoHeaderJArray(practiceBean.answer);
                }
            }
            // An empty list, from an empty array or from JSON that was neither an array nor an
            // object, leaves mAnswer as super.initData left it.
            if (answerList != null && answerList.size() > 0) {
            	if (mActivity.getType() == 5){//按保存的sub_id查找answer，找不到时取第一个
					boolean hasFindAnswer = false;
					for (CooperationAnswer answer : answerList) {
						// Ids are compared as integers after StringUtils.parseInt, not as strings;
						// the first entry whose id matches wins.
						if (StringUtils.parseInt(answer.sub_id) == StringUtils.parseInt(practiceBean.sub_id)){
							hasFindAnswer = true;
							mAnswer = answer;
							break;
						}
					}
					if (!hasFindAnswer){
						mAnswer = answerList.get(0);
					}
				}else {
            		// Example: custom_select_index 2 with three entries picks the third; with only
            		// two entries it falls back to the first.
            		mAnswer = practiceBean.custom_select_index < answerList.size() ? answerList.get(practiceBean.custom_select_index) : answerList.get(0);
				}
            }
        }
    }

    @Override
    protected String getBanzouUrl() {
        return mAnswer.banzou_file;
    }

    @Override
    public void initView() {
        super.initView();

        // getActivity() is cast to TestingActivity, so this fragment only works inside that
        // activity. With isWorkExamPre set, the content and chooser come from answerList;
        // otherwise only mAnswer's content is shown.
        if (((TestingActivity) getActivity()).isWorkExamPre) {
            if (answerList != null && answerList.size() > 0) {
                multiple_music_content.setVisibility(View.VISIBLE);
                // Content comes from the entry at custom_select_index when that index is below the
                // list size, else from the first entry; an empty sub_content leaves the area
                // visible but gets no new children.
                if (practiceBean.custom_select_index < answerList.size()) {
                    if (!StringUtils.isEmpty(answerList.get(practiceBean.custom_select_index).sub_content))
                        setContent2(answerList.get(practiceBean.custom_select_index).sub_content);
                } else if (!StringUtils.isEmpty(answerList.get(0).sub_content)) {
                    setContent2(answerList.get(0).sub_content);
                }
                // A single entry needs no chooser, so the row is hidden and no adapter is made.
                if (answerList.size() <= 1) {
                    ll_hlv_music.setVisibility(View.GONE);
                } else {
                    ll_hlv_music.setVisibility(View.VISIBLE);
                    // All flags are cleared before one entry is marked, so only the selected entry
                    // has sub_select 1 when the adapter is built; it uses the same index rule as
                    // the content above.
                    for (CooperationAnswer answer : answerList) {
                        answer.sub_select = 0;
                    }
                    if (practiceBean.custom_select_index < answerList.size()) {
                        answerList.get(practiceBean.custom_select_index).sub_select = 1;
                    } else {
                        answerList.get(0).sub_select = 1;
                    }
                    adapter = new MultipleMusicAdapter(answerList, getContext());
                    hlv_music.setAdapter(adapter);
                }
            } else {
                // Also reached in single-answer mode, where answerList stays null, so under
                // isWorkExamPre nothing from the answer is shown.
                ll_hlv_music.setVisibility(View.GONE);
                multiple_music_content.setVisibility(View.GONE);
            }
        } else {
            ll_hlv_music.setVisibility(View.GONE);
            // Outside isWorkExamPre the chooser is never shown, even if answerList has several
            // entries; the mAnswer picked in initData decides the content.
            if (!StringUtils.isEmpty(mAnswer.sub_content)) {
                multiple_music_content.setVisibility(View.VISIBLE);
                setContent2(mAnswer.sub_content);
            } else {
                multiple_music_content.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void initEvent() {
        super.initEvent();

        hlv_music.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking the already selected position does nothing. Otherwise the index,
                // mAnswer, rendered content and selection flags are updated, and the adapter gets
                // the same list back to redraw the marks; if the new entry's sub_content is empty,
                // the previous entry's views stay.
                if (practiceBean.custom_select_index != position) {
                    practiceBean.custom_select_index = position;
                    for (CooperationAnswer answer : answerList)
                        answer.sub_select = 0;
                    mAnswer = answerList.get(position);
                    if (!StringUtils.isEmpty(answerList.get(position).sub_content))
                        setContent2(answerList.get(position).sub_content);
                    setWXJP();
                    answerList.get(position).sub_select = 1;
                    adapter.updateList(answerList);
                    // Posted only when the selection actually changed, after mAnswer already
                    // points at the new entry.
                    sendEvent(new MultipleMusicEvent());
                }
            }
        });

        ib_replay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Pending activity callbacks are removed and the player released before the list
                // items and record button are reset; only then is the activity switched to its
                // replay state.
                iv_rotate.setVisibility(View.VISIBLE);
                isClickedReplay = true;
                ib_replay.setVisibility(View.GONE);
                mTActivity.removeCallbacksAndMessages();
                mTActivity.realseMediaPlayer();
                resetRecycleViewItemStatus();
                rb_record.setChecked(false);
                mTActivity.setCurrStateReplay();
            }
        });
    }
    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
    }

    /**
     * 将json解析为答案列表，支持数组和单个对象
     *
     * @param strByJson
     */
    private void parseNoHeaderJArray(String strByJson) {
        JsonParser parser = new JsonParser();
        // answerList is replaced with a new empty list before parsing, so input that is neither an
        // array nor an object leaves it empty but non-null, and initData will not parse again.
        answerList = new ArrayList<>();

        // The string is parsed anew for each check; each array element becomes one entry, in array
        // order.
        if (parser.parse(strByJson).isJsonArray()) {
            JsonArray jsonArray = parser.parse(strByJson).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement element : jsonArray) {
                CooperationAnswer answer = gson.fromJson(element, CooperationAnswer.class);
                answerList.add(answer);
            }
        } else if (parser.parse(strByJson).isJsonObject()) {
            Gson gson = new Gson();
            CooperationAnswer answer = gson.fromJson(strByJson, CooperationAnswer.class);
            answerList.add(answer);
        }
    }

    /**
     * Rebuilds multiple_music_content from scratch: removeAllViews drops the previous views, then
     * each segment from analysisContent2 becomes one child in the same order. Segment types other
     * than TV, IV and VD add nothing.
     */
    public void setContent2(String text) {

        ArrayList<DescriptionBean> content = analysisContent2(text);

        LayoutInflater mInflater = LayoutInflater.from(mActivity);
        multiple_music_content.removeAllViews();
        for (int i = 0; i < content.size(); i++) {
            switch (content.get(i).type) {
                case DescriptionBean.TV:
                    TextView tv = (TextView) mInflater.inflate(R.layout.practice_description_tv2, multiple_music_content, false);
                    String nameContent = content.get(i).content;
                    tv.setText(nameContent);
                    multiple_music_content.addView(tv);
                    break;
                case DescriptionBean.IV:
                    // The image view is added to the layout before its load starts, and the URL
                    // gets the getOSSImagePath(200, 180) suffix appended before loading.
                    FilterView imageView = (FilterView) mInflater.inflate(R.layout.practice_description_iv, multiple_music_content, false);
                    imageView.setTag("0");
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    multiple_music_content.addView(imageView);
                    String url = content.get(i).content;
                    ImageLoaderUtils.displayPHeaderByGlide(mActivity, url + CommonUtils.getOSSImagePath(200, 180), imageView);
                    break;
                case DescriptionBean.VD:
                    // Declared final so the click listener below can capture it; tapping the frame
                    // opens VideoActivity with this URL and an empty image_url.
                    final String url_video = content.get(i).content;
                    FrameLayout videoImage = (FrameLayout) mInflater.inflate(R.layout.practice_description_vd, multiple_music_content, false);
                    videoImage.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            Intent intent = new Intent(getContext(), VideoActivity.class);
                            intent.putExtra("image_url", "");
                            intent.putExtra("video_url", url_video);
                            getContext().startActivity(intent);
                        }
                    });
                    multiple_music_content.addView(videoImage);
                    break;
            }
        }

    }

    private ArrayList<DescriptionBean> analysisContent2(String text) {
        String res = text;
        // The first pattern finds any tagged URL; the tag-specific patterns then decide its type,
        // and reg pulls the bare URL out of the tags.
        String imageOrVideoStr = "(<img>|<video>)(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?(</img>|</video>)";
        String videoStr = "<video>(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?</video>";
        String imageStr = "<img>(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?</img>";
        String reg = "(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?";
        Pattern imageOrVideoP = Pattern.compile(imageOrVideoStr);
        Pattern videoP = Pattern.compile(videoStr);
        Pattern imageP = Pattern.compile(imageStr);
        Pattern httpP = Pattern.compile(reg);
        Matcher m;
        Matcher matcherImage; //图片
        Matcher matcherVideo; //视频
        Matcher matcherHttp;  //网址
        m = imageOrVideoP.matcher(res);
        ArrayList<DescriptionBean> strs = new ArrayList<>();
        int start = 0;
        // start tracks the end of the last tagged match, so the text before each match is added
        // first as a TV segment; empty gaps, as between two adjacent tags, add nothing.
        while (m.find()) {
            String s = res.substring(start, m.start());
            if (!StringUtils.isEmpty(s))
                strs.add(new DescriptionBean(DescriptionBean.TV, s));
            start = m.end();

            String tmp = m.group();
            matcherImage = imageP.matcher(tmp);
            if (matcherImage.find()) {
                String imageS = matcherImage.group();
                matcherHttp = httpP.matcher(imageS);
                if (matcherHttp.find()) {
                    strs.add(new DescriptionBean(DescriptionBean.IV, matcherHttp.group()));
                }
            }
            // A pair with mixed tags, such as <img>…</video>, matches the outer pattern but
            // neither inner one, so it adds no segment and its text is left out.
            matcherVideo = videoP.matcher(tmp);
            if (matcherVideo.find()) {
                String imageS = matcherVideo.group();
                matcherHttp = httpP.matcher(imageS);
                if (matcherHttp.find()) {
                    strs.add(new DescriptionBean(DescriptionBean.VD, matcherHttp.group()));
                }
            }
        }

        // Text after the last tag, or all of the text when there was no tag, becomes a final TV
        // segment.
        if (start < res.length()) {
            strs.add(new DescriptionBean(DescriptionBean.TV, res.substring(start, res.length())));
        }

        // Reached when nothing was added: an empty input, or an input made up only of mixed-tag
        // pairs; the whole text then becomes one TV segment, so the result is never empty.
        if (strs.size() == 0) {
            strs.add(new DescriptionBean(DescriptionBean.TV, res));
        }
        return strs;
    }

}
