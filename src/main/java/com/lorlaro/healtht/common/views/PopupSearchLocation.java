/*
 * Full-screen popup that searches places by keyword within one city through the Baidu PoiSearch
 * API and lists them. Typing or the keyboard search action calls doSearchQuery, which clears the
 * list and requests page 0. The adapter's load-more footer calls onLoadMore, which requests the
 * next page with the same city and keyword. poiSearchResultListener turns each result into
 * LocationBean rows, drops places whose city differs from curcity, and adds a not-found row when
 * the list stays empty. Tapping a row posts a SelectLocationEvent to the event bus, and the cancel
 * button clears everything and dismisses.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.SelectLocationEvent;
import com.lorlaro.healtht.modules.main.adapter.LocationAdapter;
import com.lorlaro.healtht.modules.main.bean.LocationBean;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PopupSearchLocation extends PopupWindow implements RecyclerArrayAdapter.OnLoadMoreListener {
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW = "soft_input_show";

    Context mContext;
    private LayoutInflater mInflater;
    private InputMethodManager inputMethodManager;
    private SharedPreferences sp;

    private View mContentView;
    private EasyRecyclerView recyclerView;
    private EditText edit_location;
    private TextView tv_cancle;
    private LocationAdapter adapter;
    /**
     * Set to 0, the SDK's first page, on each search; loadMore increments it from there.
     */
    private int currentPage = 0;
    private PoiSearch mPoiSearch = null;
    /**
     * City that results are filtered by, passed to each new search and sent with the selected row;
     * setCurcity changes it for later searches.
     */
    private String curcity;
    /**
     * Last non-empty text searched for; loadMore repeats it and each row stores it.
     */
    private String keyword;

    /**
     * City of the most recent doSearchQuery, reused by loadMore.
     */
    public String city;

    public PopupSearchLocation(Context context,String city) {
        super(context);
        this.mContext=context;
        this.curcity=city;
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView=mInflater.inflate(R.layout.fragment_pop_search_location,null);
        recyclerView=(EasyRecyclerView) mContentView.findViewById(R.id.recyclerView);
        edit_location=(EditText) mContentView.findViewById(R.id.edit_location);
        tv_cancle=(TextView) mContentView.findViewById(R.id.tv_cancle);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter must exist before initListener runs, since item clicks are registered on it.
        adapter=new LocationAdapter(context);
        // Registers this popup as the load-more listener, which is how onLoadMore gets called.
        adapter.setMore(R.layout.view_more_location, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setAdapter(adapter);

        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        sp = mContext.getSharedPreferences(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, Context.MODE_PRIVATE);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext,R.color.transparent)));
        // A focusable popup lets the EditText take keyboard input; outside touches do not dismiss
        // it.
        setFocusable(true);
        setTouchable(true);
        initListener();

        // poiSearchResultListener is a field initializer, so it is already set when the
        // constructor body reaches this line.
        mPoiSearch  = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiSearchResultListener);

    }

    public void setCurcity(String curcity){
        this.curcity = curcity;
    }

    public void initView(){

    }
    public void initListener(){
        edit_location.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The search action is consumed even with an empty field, which then starts no
                // search.
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    if (!StringUtils.isEmpty(v.getText().toString())) {
                        //隐藏输入法！！
                        hideSoftInput();
                        keyword=v.getText().toString();
                        doSearchQuery(keyword,curcity);
                    }

                    return true;
                }
                return false;
            }
        });

        edit_location.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty edit starts a fresh page-0 search; clearing the field starts
                // none and leaves the current list.
                if (!StringUtils.isEmpty(s.toString())){
                    keyword=s.toString();
                    doSearchQuery(keyword,curcity);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") triggers onTextChanged with empty text, which skips the search, so
                // clearing the field here sends no request.
                edit_location.setText("");
                adapter.clear();
                hideSoftInput();
                dismiss();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LocationBean b=adapter.getItem(position);
                // statu 3：无结果提示项
                if (b.statu==3) return;
                // Posts the tapped row with curcity; the popup stays open.
                BusProvider.getBusInstance().post(new SelectLocationEvent(b,curcity));

            }


        });
    }

    public void showSoftInput() {
        // The field is focused and the keyboard forced open 500 ms after this call, on the field's
        // message queue.
        edit_location.postDelayed(new Runnable() {
            @Override
            public void run() {
                edit_location.requestFocus();
                inputMethodManager.showSoftInput(edit_location, InputMethodManager.SHOW_FORCED);
            }
        }, 500);
    }

    private void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(edit_location.getWindowToken(), 0);
    }


    OnGetPoiSearchResultListener poiSearchResultListener=new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Null or not-found responses stop load-more and show the not-found row if the list is empty.
            if (poiResult == null ||
                    poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                adapter.stopMore();
                if (adapter.getAllData().size()==0){
                    LocationBean b=new LocationBean();
                    b.address="无法找到你的位置";
                    b.statu=3;
                    adapter.add(b);
                }
            } else {
                // Stops load-more when the reported page count is below currentPage - 1 or the
                // page holds no places; with currentPage 5 and 3 total pages, 3 < 4 stops it.
                if (poiResult.getTotalPageNum() < currentPage -1 ||
                        poiResult.getAllPoi()==null ||
                        poiResult.getAllPoi().size()<=0  ) {
                    adapter.stopMore();
                }else {
                    List<LocationBean> list=new ArrayList<>();
                    for (PoiInfo poiInfo:poiResult.getAllPoi()) {
                        LocationBean b=new LocationBean();
                        StringBuilder address = new StringBuilder();
                        // Places in other cities are skipped, so a page can add fewer than 20
                        // rows, or none, without stopping load-more.
                        if (!poiInfo.getCity().equals(curcity)) continue;
                        address.append(poiInfo.getAddress());
                        // The place name goes into address and its street address into
                        // address_detail.
                        b.address=poiInfo.getName();
                        b.address_detail=address.toString();
                        b.lat=poiInfo.getLocation().latitude;
                        b.log=poiInfo.getLocation().longitude;
                        b.keyWord=keyword;
                        list.add(b);
                    }
                    adapter.addAll(list);
                }

                // Same placeholder as the not-found branch; statu 3 makes item clicks ignore it.
                if (adapter.getAllData().size()==0){
                    LocationBean b=new LocationBean();
                    b.address="无法找到你的位置";
                    b.statu=3;
                    adapter.add(b);
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult result) {

        }
    };

    /**
     * Clears the list, restarts at page 0 and records the city that loadMore reuses. Each request
     * asks for 20 results at scope 2.
     */
    public void doSearchQuery(String key,String city) {
        adapter.clear();
        currentPage = 0;
        this.city=city;
        // The old PoiSearch is destroyed and a new one is created, so the listener has to be
        // attached again before searching.
        mPoiSearch.destroy();
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiSearchResultListener);

        // cityLimit(true) asks the service to keep results in the given city; the listener's
        // curcity filter still applies on top.
        mPoiSearch.searchInCity(new PoiCitySearchOption()
                .city(city)
                .cityLimit(true)
                .scope(2)
                .pageNum(currentPage)
                .pageCapacity(20)
                .keyword(key));
    }

    public void loadMore(){

        // Raises the page before the request; the result listener compares it with the reported
        // page count to stop load-more.
        currentPage = currentPage+1;
        mPoiSearch.searchInCity(new PoiCitySearchOption()
                .city(city)
                .cityLimit(true)
                .scope(2)
                .pageNum(currentPage)
                .pageCapacity(20)
                .keyword(keyword));
    }

    @Override
    public void onLoadMore() {
        loadMore();
    }
}
