/*
 * Runs a study home screen with three parts: a fixed eight-entry shortcut grid, a list of
 * activities, and one featured article card, all refreshed by swipe-to-refresh. initData builds
 * the grid entries, the adapters and two presenters; initView relies on those objects, attaches
 * the adapters and asks for the home data; initEvent wires the clicks. Results return through the
 * view callbacks: getHomeInfoCallBack fills the list and the card, and
 * getPromotionalDetailCallback opens the detail screen for a tapped activity. The card's like
 * state lives in mArtBean. It is updated from the server response and from
 * ArtistSayingCollectEvent messages that reach the Otto subscriber.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.os.Build;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.event.ArtistSayingCollectEvent;
import com.lorlaro.healtht.modules.eBook.widget.AppreciationTaskActivity;
import com.lorlaro.healtht.modules.eBook.widget.OtherEBookActivity;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.adapter.HomeGoodActivityAdapter;
import com.lorlaro.healtht.modules.main.adapter.HomeInformationAdapter;
import com.lorlaro.healtht.modules.main.adapter.StudyInfoGridAdapter;
import com.lorlaro.healtht.modules.main.bean.ActivityingListBean;
import com.lorlaro.healtht.modules.main.bean.ArtistSayingBean;
import com.lorlaro.healtht.modules.main.bean.MainGridTypeBean;
import com.lorlaro.healtht.modules.main.presenter.GetHomeInformationPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.GetPromotionalDetailPresenterImpl;
import com.lorlaro.healtht.modules.main.view.GetHomeInformationView;
import com.lorlaro.healtht.modules.main.view.GetPromotionalDetailView;
import com.lorlaro.healtht.modules.main.vo.GetHomeInformationResponse;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalDetailRequest;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalDetailResponse;
import com.lorlaro.healtht.modules.main.widget.ArtActActivity;
import com.lorlaro.healtht.modules.main.widget.ArtActivityDetailActivity;
import com.lorlaro.healtht.modules.main.widget.ArtistSayingActivity;
import com.lorlaro.healtht.modules.main.widget.ArtistSayingDetailActivity;
import com.lorlaro.healtht.modules.main.widget.AttendanceActivity;
import com.lorlaro.healtht.modules.main.widget.GrowUpRecordActivity;
import com.lorlaro.healtht.modules.main.widget.TrackRecordActivity;
import com.lorlaro.healtht.modules.particulars.widget.ReviewClassDetailActivity;
import com.lorlaro.healtht.modules.personal.widget.StudentBindViewPagerActivity;
import com.lorlaro.healtht.utils.ClickUtil;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StudyInfoFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, GetHomeInformationView, GetPromotionalDetailView {

    /**
     * These fields are filled by StudyInfoFragment$$ViewBinder and nulled by its unbind. The
     * annotations and that binder list the same ids, so a change to one needs the same change in
     * the other.
     */
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @Bind(R.id.myscrollview)
    NestedScrollView scrollView;
    @Bind(R.id.grid_view)
    MyGridView gridview;
    @Bind(R.id.ll_artist_say)
    LinearLayout ll_artist_say;//艺术名言总布局
    @Bind(R.id.ll_artist_say_content)
    RelativeLayout ll_artist_say_content;
    @Bind(R.id.tv_artist_say_more)
    TextView tv_artist_say_more;
    @Bind(R.id.iv_artist_say_img)
    ImageView iv_artist_say_img;
    @Bind(R.id.tv_artist_say_title)
    TextView tv_artist_say_title;
    @Bind(R.id.tv_artist_say_time)
    TextView tv_artist_say_time;
    @Bind(R.id.tv_artist_say_artist)
    TextView tv_artist_say_artist;
    @Bind(R.id.tv_artist_say_content)
    TextView tv_artist_say_content;
    @Bind(R.id.iv_artist_say)
    ImageView iv_artist_say;
    @Bind(R.id.tv_artist_say_zan)
    TextView tv_artist_say_zan;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    @Bind(R.id.image_more)
    ImageView image_more;
    @Bind(R.id.lv_good_activity)
    MyListView lv_good_activity;
    @Bind(R.id.toolbar)
    FrameLayout toolbar;
    @Bind(R.id.tv_artist_say_sub_title)
    TextView tv_artist_say_sub_title;

    /**
     * Loads the home data; results arrive in getHomeInfoCallBack or getHomeInfoError.
     */
    private GetHomeInformationPresenterImpl mActivityPresenter;
    private StudyInfoGridAdapter gridAdapter;
    private HomeGoodActivityAdapter activityAdapter;
    private HomeInformationAdapter mAdapter;
    private List<MainGridTypeBean> typeBeanList; //首页标签内容
    /**
     * The same list instance is handed to activityAdapter in initData, so the callback refreshes
     * it by clearing and refilling it, never by replacing it.
     */
    private List<ActivityingListBean> activityingListBeans; //活动列表

    /**
     * Both are read again from the login store on every grid tap. mRooms decides whether the
     * class-bound grid entries may open.
     */
    private LoginInfo mLoginInfo;
    private Map<String, ArrayList<RoomBean>> mRooms;
    private int mWidth;
    /**
     * Holds the article shown on the card. It is null until a response carries an expert_article
     * with a redirect_url, and a later response that hides the card does not reset it.
     */
    private ArtistSayingBean mArtBean;
    private GetPromotionalDetailPresenterImpl mDetailPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_art_act;
    }

    /**
     * Listeners only read the adapters and presenters when clicked, so they rely on initData
     * having run before any tap.
     */
    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshListener(this);
        image_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ArtActActivity.class);
            }
        });

        // position indexes straight into activityingListBeans, the adapter's own list, so each row
        // matches its bean. The id is turned into an int with StringUtils.parseInt, and a wait
        // message is shown while the detail request runs.
        lv_good_activity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActivityingListBean bean = activityingListBeans.get(position);
                mDetailPresenter.getActivityDetail(new GetPromotionalDetailRequest(StringUtils.parseInt(bean.getId())));
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When isNotFastClick returns false, the tap came too soon after the last one and
                // is dropped.
                if (!ClickUtil.isNotFastClick())
                    return;
                mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
                // mRooms is refreshed only when login info is found; otherwise it keeps the value
                // from an earlier read.
                if (mLoginInfo != null)
                    mRooms = mLoginInfo.getRooms();
                // canGoto is false when mRooms is null or empty. Positions 0, 3, 4, 5 and 6 then
                // show a toast instead of opening; positions 1, 2 and 7 open anyway. Example: with
                // an empty room map, tapping position 4 shows the toast, not TrackRecordActivity.
                boolean canGoto = true;
                if (mRooms == null || mRooms.size() < 1)
                    canGoto = false;
                // Positions follow the order of the type and image arrays in initData, so
                // reordering those arrays means reordering these cases.
                switch (position) {
                    case 0:
                        if (canGoto) {
                            CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Attendance);
                            toActivity(AttendanceActivity.class);
                        } else
                            Toast.makeText(getActivity(), "暂无班级可查看", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        toActivity(AppreciationTaskActivity.class);
                        break;
                    case 2:
                        toActivity(OtherEBookActivity.class);
                        break;
                    case 3:
                        if (canGoto) {
                            CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Growup);
                            toActivity(GrowUpRecordActivity.class);
                        } else
                            Toast.makeText(getActivity(), "暂无班级可查看", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        if (canGoto) {
                            CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Record);
                            toActivity(TrackRecordActivity.class);
                        } else
                            Toast.makeText(getActivity(), "暂无班级可查看", Toast.LENGTH_SHORT).show();
                        break;
                    // Positions 5 and 6 open the same screen and differ only in the fromType
                    // extra, 1 or 2.
                    case 5:
                        if (canGoto) {
                            CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Test);
                            Bundle bundle = new Bundle();
                            bundle.putInt("fromType", 1);
                            toActivity(ReviewClassDetailActivity.class, bundle);
                        } else
                            Toast.makeText(getActivity(), "暂无班级可查看", Toast.LENGTH_SHORT).show();
                        break;
                    case 6:
                        if (canGoto) {
                            CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Review);
                            Bundle bundle = new Bundle();
                            bundle.putInt("fromType", 2);
                            toActivity(ReviewClassDetailActivity.class, bundle);
                        } else
                            Toast.makeText(getActivity(), "暂无班级可查看", Toast.LENGTH_SHORT).show();
                        break;
                    case 7:
                        CommonUtils.getCountByUmeng(getContext(), UMengType.GOTO_Personal_class);
                        toActivity(StudentBindViewPagerActivity.class);
                        break;

                }
            }
        });
        tv_artist_say_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(ArtistSayingActivity.class);
            }
        });
        // The card opens the detail screen only once mArtBean is set, passing its id and
        // redirect_url.
        ll_artist_say_content.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mArtBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mArtBean.id);
                    bundle.putString("url", mArtBean.redirect_url);
                    toActivity(ArtistSayingDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void initData() {
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        if (mLoginInfo != null)
            mRooms = mLoginInfo.getRooms();
        mActivityPresenter = new GetHomeInformationPresenterImpl(this);
        // type and image are parallel arrays: index i gives the label and the selector drawable of
        // grid entry i. The loop bound of 8 matches the length of both.
        String[] type = {"出勤统计", "赏析任务", "电子教材", "学生档案", "学业档案", "学生自测", "复习概况", "班级管理"};
        Integer[] image = {R.drawable.selector_chuqintongji, R.drawable.selector_yishuhuodong, R.drawable.selector_ebook,
                R.drawable.selector_xueyedangan, R.drawable.selector_xueshengdangan, R.drawable.selector_xueshengzikao,
                R.drawable.selector_fuxigaikuang, R.drawable.selector_information};
        gridAdapter = new StudyInfoGridAdapter(getContext());
        typeBeanList = new ArrayList<MainGridTypeBean>();
        for (int i = 0; i < 8; i++) {
            MainGridTypeBean mainGridTypeBean = new MainGridTypeBean(type[i], image[i]);
            typeBeanList.add(mainGridTypeBean);
        }

        mWidth = DisplayUtil.getWidthInPx(mActivity);
        activityingListBeans = new ArrayList<ActivityingListBean>();
        activityAdapter = new HomeGoodActivityAdapter(activityingListBeans, getContext());
        mDetailPresenter = new GetPromotionalDetailPresenterImpl(this);
    }

    @Override
    public void initView() {
        // From JELLY_BEAN_MR2 on, the toolbar placeholder takes the status bar height; on older
        // versions it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            toolbar.getLayoutParams().height = DisplayUtil.getStatusHeight(getContext());
        else
            toolbar.setVisibility(View.GONE);

        refresh_layout.setColorSchemeResources(R.color.progress_blue);
        gridview.setAdapter(gridAdapter);
        // typeBeanList was filled in initData, so the grid shows all eight entries as soon as the
        // adapter is set.
        gridAdapter.addAll(typeBeanList);

        lv_good_activity.setAdapter(activityAdapter);
        // Fetches once when the view is first set up; later fetches come from onRefresh.
        mActivityPresenter.getHomeInfo();
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    public void onRefresh() {
        // With no connection, no request is made and the refresh indicator is stopped here at
        // once, because no callback will come to stop it.
        if (!NetworkUtils.isConnected(getActivity())) {
            showToast("网络异常");
            refresh_layout.setRefreshing(false);
        } else
            mActivityPresenter.getHomeInfo();
    }

    @Override
    public void getHomeInfoCallBack(GetHomeInformationResponse datas) {
        // The refresh indicator stops first, whatever the response code. Nothing else changes
        // unless code is 0 and data is present, so any other response leaves the previous list and
        // card on screen.
        refresh_layout.setRefreshing(false);
        if (datas.code == 0 && datas.data != null) {
            // A non-empty list replaces the contents of the shared list in place. An empty or
            // missing list hides the ListView and shows tv_nodata instead.
            if (datas.data.activity_list != null && datas.data.activity_list.size() > 0) {
                tv_nodata.setVisibility(View.GONE);
                lv_good_activity.setVisibility(View.VISIBLE);
                activityingListBeans.clear();
                activityingListBeans.addAll(datas.data.activity_list);
                activityAdapter.notifyDataSetChanged();
            } else {
                tv_nodata.setVisibility(View.VISIBLE);
                lv_good_activity.setVisibility(View.GONE);
            }

            // The card appears only when an article exists and its redirect_url is non-empty,
            // since that URL is what the detail screen receives.
            if (datas.data.expert_article != null && !StringUtils.isEmpty(datas.data.expert_article.redirect_url)) {
                ll_artist_say.setVisibility(View.VISIBLE);
                mArtBean = datas.data.expert_article;
                // The extension check ignores case, so "A.GIF" also loads as an animated GIF from
                // the raw URL. Any other image loads as a bitmap, with the suffix from
                // CommonUtils.getOSSImagePath(400, 800) added to its URL. Both paths cache on disk
                // with DiskCacheStrategy.ALL.
                if (mArtBean.image.toLowerCase().endsWith(".gif")) {
                    Glide.with(mActivity).load(mArtBean.image).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_artist_say_img);
                } else {
                    String url = mArtBean.image + CommonUtils.getOSSImagePath(400, 800);
                    Glide.with(mActivity).load(url).asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(iv_artist_say_img);
                }
                tv_artist_say_title.setText(mArtBean.title);
                // hide is used only when it has exactly four entries. A value of "1" in entry 0, 1
                // or 2 hides the subtitle, the summary or the speaker line. Each of these also
                // stays hidden when its text is empty. Example: hide ["0","1","0","0"] with a
                // non-empty sub_title shows the subtitle and hides the summary.
                if (mArtBean.hide != null && mArtBean.hide.size() > 0 && mArtBean.hide.size() == 4) {
                    if (mArtBean.hide.get(0).equals("1"))//如果副标题隐藏
                        tv_artist_say_sub_title.setVisibility(View.GONE);
                    else if (StringUtils.isEmpty(mArtBean.sub_title))
                        tv_artist_say_sub_title.setVisibility(View.GONE);
                    else
                        tv_artist_say_sub_title.setVisibility(View.VISIBLE);
                    if (mArtBean.hide.get(1).equals("1"))//如果简述隐藏
                        tv_artist_say_content.setVisibility(View.GONE);
                    else if (StringUtils.isEmpty(mArtBean.sub_content))
                        tv_artist_say_content.setVisibility(View.GONE);
                    else
                        tv_artist_say_content.setVisibility(View.VISIBLE);
                    if (mArtBean.hide.get(2).equals("1"))//如果嘉宾隐藏
                        tv_artist_say_artist.setVisibility(View.GONE);
                    else if (StringUtils.isEmpty(mArtBean.expert))
                        tv_artist_say_artist.setVisibility(View.GONE);
                    else
                        tv_artist_say_artist.setVisibility(View.VISIBLE);
                } else {
                    // Without a four-entry hide list, each line's visibility depends only on
                    // whether its text is empty.
                    if (StringUtils.isEmpty(mArtBean.sub_title))
                        tv_artist_say_sub_title.setVisibility(View.GONE);
                    else
                        tv_artist_say_sub_title.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(mArtBean.expert))
                        tv_artist_say_artist.setVisibility(View.GONE);
                    else
                        tv_artist_say_artist.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(mArtBean.sub_content))
                        tv_artist_say_content.setVisibility(View.GONE);
                    else
                        tv_artist_say_content.setVisibility(View.VISIBLE);
                }
                // Texts are set whether or not their views are visible, each with a fixed prefix
                // or suffix around the article field.
                tv_artist_say_sub_title.setText("——" + mArtBean.sub_title);
                tv_artist_say_artist.setText("讲师:" + mArtBean.expert + " | ");
                tv_artist_say_time.setText(mArtBean.visited_num + "次浏览");
                tv_artist_say_content.setText("简述:" + mArtBean.sub_content);
                setZanState(mArtBean.supported, mArtBean.like_num);
            } else {
                ll_artist_say.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getHomeInfoError() {
        // On error the refresh indicator stops and the card is hidden; the activity list keeps its
        // last contents.
        refresh_layout.setRefreshing(false);
        ll_artist_say.setVisibility(View.GONE);
    }
    /**
     * supported "0" shows the gray icon and "1" the red one; any other value leaves the icon as it
     * was. likeNum is shown exactly as given, so counts formatted by the server appear unchanged.
     */
    private void setZanState(String supported, String likeNum) {
        switch (supported) {
            case "0"://未赞
                iv_artist_say.setImageResource(R.mipmap.gray_zan);
                break;
            case "1"://赞过
                iv_artist_say.setImageResource(R.mipmap.red_zan);
                break;
        }
        tv_artist_say_zan.setText(likeNum);
    }
    /**
     * Applies a like change posted elsewhere only when it concerns the article on the card and
     * differs from the stored state, so a repeated event is not counted twice.
     */
    @Subscribe
    public void upCollectState(ArtistSayingCollectEvent datas) {
        if (mArtBean != null && datas.id.equals(mArtBean.id)) {
            if (!mArtBean.supported.equals(datas.type)) {
                mArtBean.supported = datas.type;
                // A count ending in w or W is left as it is and only the icon changes. Any other
                // count is parsed and moved by one. Example: "12" with type "1" becomes "13",
                // while "1.2w" stays "1.2w".
                if (!mArtBean.like_num.endsWith("w") && !mArtBean.like_num.endsWith("W")) {
                    int like = StringUtils.parseInt(mArtBean.like_num);
                    switch (datas.type) {
                        case "0"://消除赞
                            mArtBean.like_num = String.valueOf(like - 1);
                            break;
                        case "1"://添加赞
                            mArtBean.like_num = String.valueOf(like + 1);
                            break;
                    }
                }
                setZanState(mArtBean.supported, mArtBean.like_num);
            }
        }
    }


    /**
     * Only a successful response opens ArtActivityDetailActivity, passing the whole data object as
     * the Serializable extra "datas". Any other response does nothing here.
     */
    @Override
    public void getPromotionalDetailCallback(GetPromotionalDetailResponse datas) {
        if (datas.code == 0 && datas.data != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("datas", datas.data);
            toActivity(ArtActivityDetailActivity.class, bundle);
        }
    }

    @Override
    public void getPromotionalDetailError() {

    }
}
