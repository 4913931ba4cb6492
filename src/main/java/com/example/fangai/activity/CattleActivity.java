/*
 * Shows a searchable cattle list for one base, fetched from the server in a single request and
 * then paged locally ten rows at a time. Pull-to-refresh, pull-up, the search button and the Enter
 * key all go through loadAllData, and mIsRefreshOperation tells pageList whether to replace the
 * visible rows or append the next page. Each response is first passed through dataSort, which
 * marks rows found among the offline records in the SQLite dao and sorts them. The result goes
 * into mDatasAll, and pageList slices it into mDatas, the list the adapter shows. Swipe-menu
 * items, row clicks and the add button open WebViewActivity on a URL built from the stored token,
 * while a CattleListChangedEvent re-marks and moves one row without a network call.
 */
package com.example.fangai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.bean.data.CattleData;
import com.example.fangai.bean.db.OfflineCattle;
import com.example.fangai.bean.event.CattleItemClickEvent;
import com.example.fangai.bean.event.CattleListChangedEvent;
import com.example.fangai.bean.result.CattleResult;
import com.example.fangai.dao.OfflineCattleDao;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.ListPageUtil;
import com.example.fangai.utils.ListSortUtil2;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.adapter.CattleAdapter;
import com.example.fangai.view.refresh.SwipeRefresh;
import com.example.fangai.view.refresh.SwipeRefreshLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import lib.common.util.CommonUtil;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CattleActivity extends BaseActivity {

    public static final String TITLE_TEXT = "牛只登记";
    private static final String TAG = "CattleActivity";
    /**
     * Intent extra key written by show() and read in onCreate into mBaseId, which is sent with
     * every list request and with the add-cattle page URL.
     */
    private static final String KEY_BASE_ID = "KEY_ENTERPRISE_ID"; // 基地id
    /**
     * Rows per local page, so after page n at most n * 10 rows are shown.
     */
    private static final Integer PAGE_SIZE = 10; // 分页大小

    @BindView(R.id.id_textview_titleText)
    public TextView mTextviewTitleText; // 标题
    @BindView(R.id.id_recyclerview)
    public SwipeRecyclerView mRecyclerView; // 数据列表控件
    @BindView(R.id.id_swiperefresh)
    public SwipeRefreshLayout mSwipeRefreshLayout; // 下拉刷新，上拉加载更多控件
    @BindView(R.id.id_edittext_search)
    public EditText mEditTextSearch; // 搜索条件输入框
    @BindView(R.id.id_button_search)
    public Button mButtonSearch; // 搜索按钮
    @BindView(R.id.id_linearLayout_noData)
    public LinearLayout mLinearLayoutNoData; // 无数据提示控件

    private CattleAdapter mAdapter; // 牛只列表适配器
    /**
     * The same instance is handed to CattleAdapter, so it must be changed in place (clear, addAll,
     * add, remove) and never reassigned; menu, click and event positions all index into it.
     */
    private List<CattleData> mDatas = new ArrayList<>(); // 当前页码显示的数据
    /**
     * Replaced on each successful response and kept in sorted order; pages are cut from it, not
     * from mDatas.
     */
    private List<CattleData> mDatasAll = new ArrayList<>(); // 总数据
    /**
     * Number of local pages currently in mDatas; pageList pre-increments it for load-more and
     * rolls it back when that page is empty.
     */
    private int mCurrentPage = 1; // 当前页码
    /**
     * Set just before the shared request and read only when its response arrives in pageList, so
     * the most recent call decides how the result is shown.
     */
    private boolean mIsRefreshOperation = true; // 当前操作是否是刷新
    private OfflineCattleDao dao;  // 牲畜dao
    private String mBaseId;  // 基地id

    // 设置侧滑菜单
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // One 50dp width in pixels shared by all three menu items.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_50);

            // 配种
            SwipeMenuItem deleteItem = new SwipeMenuItem(CattleActivity.this);
            deleteItem.setBackground(R.mipmap.bg_pz);
            deleteItem.setText("配种\n登记");
            deleteItem.setTextAppearance(R.style.boldWhiteText);
            deleteItem.setWidth(width);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            // Insertion order defines the menu position passed to onRightSideItemClickResult: 0
            // breeding, 1 pregnancy check, 2 delivery.
            rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。

            // 妊检
            SwipeMenuItem deleteItem2 = new SwipeMenuItem(CattleActivity.this);
            deleteItem2.setBackground(R.mipmap.bg_rj);
            deleteItem2.setText("妊检\n登记");
            deleteItem2.setTextAppearance(R.style.boldWhiteText);
            deleteItem2.setWidth(width);
            deleteItem2.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            rightMenu.addMenuItem(deleteItem2); // 在Item右侧添加一个菜单。

            // 接生
            SwipeMenuItem deleteItem3 = new SwipeMenuItem(CattleActivity.this);
            deleteItem3.setBackground(R.mipmap.bg_js);
            deleteItem3.setText("接生\n登记");
            deleteItem3.setTextAppearance(R.style.boldWhiteText);
            deleteItem3.setWidth(width);
            deleteItem3.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem3); // 在Item右侧添加一个菜单。
        }
    };

    // 菜单点击
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Closing before handling keeps the row from staying swiped open while the web page is
            // shown.
            menuBridge.closeMenu(); // 先关闭菜单

            // Only a right menu is created, so only direction -1 leads anywhere; any other
            // direction is ignored.
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在Item中的Position。

            // -1 为右侧菜单
            if (direction == -1) {
                onRightSideItemClickResult(menuPosition, position);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cattle);
        // Needed for the two @Subscribe handlers below; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);


        // getStringExtra yields null if the activity was started without this extra, and that null
        // is passed on unchanged to the request and URL.
        mBaseId = getIntent().getStringExtra(KEY_BASE_ID);

        // Must run before anything touches the @BindView fields, starting with the toolbar title
        // on the next lines.
        ButterKnife.bind(this, getWindow().getDecorView());

        // setting toolbar
        setUpToolbar();
        setUpToolbarTitle(mTextviewTitleText, TITLE_TEXT);

        // Must exist before the first response arrives, because dataSort queries it.
        dao = new OfflineCattleDao(CattleActivity.this);   // 初始化sqlite

        // 设置下拉刷新和加载更多样式
        mSwipeRefreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLACK, Color.GREEN, Color.YELLOW);
        // The adapter keeps a reference to mDatas, which is why pageList and the event handler
        // only mutate that list.
        mAdapter = new CattleAdapter(CattleActivity.this, mDatas);
        // 设置侧滑菜单
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        mRecyclerView.setAdapter(mAdapter);

        initSwipeRefreshLayout();

        // Initial load uses the refresh path, so the first page replaces the empty list.
        loadDatas(); // 获取数据
    }

    /**
     * 数據排序(先标记离线状态)
     */
    private List<CattleData> dataSort(List<CattleData> datas){
        // Null or empty input is returned as is. Otherwise the same list is flagged and sorted in
        // place and returned, so callers see their own list reordered.
        if(datas != null && datas.size() > 0){

            // 已登记的牲畜信息
            List<OfflineCattle> list = dao.getAllOfflineCattle(null,"2");
            // 标记离线已登记的牲畜
            for (CattleData data : datas){
                // A row counts as registered offline when its id equals cattleId of any record the
                // dao returns for the "2" query; rows without an id are never matched.
                String id = data.getId();
                boolean isOfflineRegisted = false;
                if(CommonUtil.isNotEmpty(id)){
                    for (OfflineCattle cattle : list){
                        // Null records and records without cattleId are skipped, so they can never
                        // match.
                        if(CommonUtil.isNotNull(cattle) && CommonUtil.isNotEmpty(cattle.getCattleId()) && CommonUtil.isEqual(id,cattle.getCattleId())){
                            isOfflineRegisted = true;
                            break;
                        }
                    }
                    if(isOfflineRegisted){
                        data.setIsOffline(CattleData.IS_OFFLINE_TRUE);
                    }
                }

                // An existing flag is kept, so a row already set to true, for example by
                // onCattleListChangedEvent, is never cleared here; only unset rows default to
                // false.
                if(data.getIsOffline() == null){
                    data.setIsOffline(CattleData.IS_OFFLINE_FALSE);
                }
            }
            // Sorting runs only on Android 7.0 and later; on older devices the rows keep server
            // order but still get their flags.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                ListSortUtil2.sort(datas, new String[]{"isOffline", "id"},new boolean[]{true,false});
            }
        }
        return datas;
    }

    /**
     * 设置下拉刷新和加载更多事件监听
     */
    private void initSwipeRefreshLayout() {
        // Both gestures end in the same full request; only the flag set by loadDatas or loadMore
        // differs.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDatas();
            }
        });

        mSwipeRefreshLayout.setOnPullUpRefreshListener(new SwipeRefreshLayout.OnPullUpRefreshListener() {
            @Override
            public void onPullUpRefresh() {
                loadMore();
            }
        });
    }

    /**
     * 重载所有数据
     */
    private void loadAllData() {
        // The search box text is sent as the condition, or an empty string when it has no text.
        String conditionJsonStr = "";

        if (mEditTextSearch.getText() != null) {
            conditionJsonStr = mEditTextSearch.getText().toString();
        }

        // Stopped again in both callbacks, so every path that ends the request clears the
        // progress.
        this.startLoadingProgress();

        // 重载all
        Retrofit retrofit = RetrofitConfig.getRetrofit();
        NetApi netApi = retrofit.create(NetApi.class);

        // The token comes from shared preferences, defaulting to an empty string when none is
        // stored.
        Call<CattleResult> call = netApi.cattleList(UrlConfig.cattleListUrl, SPUtils.getString("token", ""), "1", conditionJsonStr, mBaseId);
        call.enqueue(new Callback<CattleResult>() {
            @Override
            public void onFailure(Call<CattleResult> call, Throwable t) {
                // Both refresh indicators are reset on every outcome, otherwise the pull gesture
                // would stay spinning.
                CattleActivity.this.stopLoadingProgress();
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                mSwipeRefreshLayout.setPullUpRefreshing(false);
                ToastUtils utils = new ToastUtils();
                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                utils.show(CattleActivity.this.getString(R.string.error_network));
            }

            @Override
            public void onResponse(Call<CattleResult> call, Response<CattleResult> response) {
                CattleActivity.this.stopLoadingProgress();
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                mSwipeRefreshLayout.setPullUpRefreshing(false);
                CattleResult result = response.body();
                // Code 1 is success, 3 sends the user to TokenErrorActivity, and any other code
                // shows the server message or the network error text.
                if (result != null && result.getCode() != null) {
                    if (result.getCode() == 1) {
                        // success
                        mDatasAll = dataSort(result.getResult());
                        pageList();   // 分頁展示
                    } else if (result.getCode() == 3) {
                        // token失效
                        CattleActivity.this.startActivity(new Intent(CattleActivity.this, TokenErrorActivity.class));
                    } else {
                        // failed
                        String errorNetWork = (result.getMsg() != null && !"".equals(result.getMsg()) ? result.getMsg() : CattleActivity.this.getString(R.string.error_network));
                        // Server message first, falling back to the generic network error when the
                        // message is null or empty.
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(errorNetWork);
                    }
                } else {
                    // A missing body or missing code is treated as a network error.
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(CattleActivity.this.getString(R.string.error_network));
                }
            }
        });
    }

    /**
     * 重新加载数据，并显示在列表中
     */
    private void loadDatas() {
        // Refresh path: pageList will reset to page 1 and replace the visible rows.
        mIsRefreshOperation = true;
        loadAllData();
    }

    /**
     * 加载更多数据，并显示在列表中
     */
    private void loadMore() {
        // Load-more also refetches the whole list; only the next local page of the new result is
        // appended.
        mIsRefreshOperation = false;
        loadAllData();
    }

    /**
     * 牛只列表右侧选项点击结果处理
     * @param menuPosition: 菜单条目位置（0、1、2）
     * @param adapterPosition: 列表条目位置
     */
    private void onRightSideItemClickResult(int menuPosition, int adapterPosition) {
        // Stays empty for an unknown menu position, which stops the page from opening below.
        String menuUrl = "";

        // 判断牛只性别是否存在以及公牛、母犊不能进行登记操作
        if(menuPosition != 0){
            // Only pregnancy check and delivery are screened by sex; breeding (position 0) opens
            // for any row. Example: position 1 on a row whose sex is female calf shows a toast and
            // returns.
            String cattleSex = mDatas.get(adapterPosition).getCalfSex();
            if(CommonUtil.isEmpty(cattleSex)){
                ToastUtils.showShort("未获取到牛只性别，请先完善牛只信息后，在做登记！");
                return;
            }
            if(CommonUtil.isEqual("公牛", cattleSex) || CommonUtil.isEqual("公犊", cattleSex)){
                ToastUtils.showShort("公牛不能进行繁改登记！");
                return;
            }
            if(CommonUtil.isEqual("母犊", cattleSex)){
                ToastUtils.showShort("母犊不能进行繁改登记！");
                return;
            }
        }

        switch (menuPosition) {
            // 配种
            case 0:
                // Each page URL is the configured address plus the stored token and the row's
                // serial number as query parameters.
                menuUrl = UrlConfig.conceptionAddPageDone + "?token=" + SPUtils.getInstance().get("token", "").toString() + "&serialNumber=" + mDatas.get(adapterPosition).getSerialNumber();
                break;
            // 妊检
            case 1:
                menuUrl = UrlConfig.pregnancyExaminationAddPageDone + "?token=" + SPUtils.getInstance().get("token", "").toString() + "&serialNumber=" + mDatas.get(adapterPosition).getSerialNumber();
                break;
            // 接生
            case 2:
                menuUrl = UrlConfig.midwiferyAddPageDone + "?token=" + SPUtils.getInstance().get("token", "").toString() + "&serialNumber=" + mDatas.get(adapterPosition).getSerialNumber();
                break;

            default:
                break;
        }

        // Skips opening when the URL is empty or a WebViewActivity is already present, so repeated
        // taps do not stack pages.
        if (!"".equals(menuUrl) && !UiTool.hasActivity(CattleActivity.this, WebViewActivity.class.getName())) {
            // 日志中不输出带token的参数
            Log.e(TAG, "正在请求:" + menuUrl.split("\\?")[0]);
            Intent it = new Intent(CattleActivity.this, WebViewActivity.class);
            it.putExtra("webUrl", menuUrl);
            CattleActivity.this.startActivity(it);
        }
    }

    /**
     * 对总数据进行分页，并进行展示
     */
    private void pageList(){
        // Example: 23 rows. Refresh shows rows 1–10 at page 1, load-more gives 20 then 23 rows,
        // and a further load-more gets an empty page 4, so the counter returns to 3 and a toast
        // appears.
        if (mDatasAll != null && mDatasAll.size() > 0) {
            // 刷新操作
            if (mIsRefreshOperation) {
                List<CattleData> pageDatas = new ListPageUtil(mDatasAll, PAGE_SIZE).getPagedList(1);
                // 展示分页数据
                if (pageDatas != null && pageDatas.size() > 0) {
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mLinearLayoutNoData.setVisibility(View.GONE);
                    // Refresh always restarts the page count, whatever was loaded before.
                    mCurrentPage = 1;
                    // Cleared in place because the adapter holds this same list.
                    mDatas.clear();
                    mDatas.addAll(pageDatas);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mLinearLayoutNoData.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                }
            }
            // 加载更多操作
            else {
                // 加载下一页数据
                List<CattleData> pageDatas = new ListPageUtil(mDatasAll, PAGE_SIZE).getPagedList(++mCurrentPage);
                if (pageDatas != null && pageDatas.size() > 0) {
                    mDatas.addAll(pageDatas);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Undoes the pre-increment so the next load-more asks for the same page again.
                    --mCurrentPage;
                    ToastUtils.showShort("没有更多数据啦~");
                }
            }
        }
        else {
            // An empty or null total hides the list for load-more as well as for refresh.
            mLinearLayoutNoData.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with register in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @OnEditorAction(R.id.id_edittext_search)
    public boolean onEditTextSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Null events, as from IME action buttons, and non-Enter keys return false and are left to
        // default handling.
        if (event == null || KeyEvent.KEYCODE_ENTER != event.getKeyCode()) {
            return false;
        }

        // 在ACTION_UP时才执行，即输入完成回车时执行一次
        if (event.getAction() == KeyEvent.ACTION_UP) {
            loadDatas();
        }
        return true;
    }

    @OnClick(R.id.id_button_search)
    public void onButtonSearchClick(View v) {
        // Search goes through the refresh path, so results restart at page 1.
        loadDatas();
    }

    @OnClick(R.id.id_button_addCattle)
    public void onButtonAddCattleClick() {
        // Guards against opening a second WebViewActivity; the URL carries the token and mBaseId.
        if (!UiTool.hasActivity(CattleActivity.this, WebViewActivity.class.getName())) {
            String menuUrl = UrlConfig.cattleAddPage + "?token=" + SPUtils.getInstance().get("token", "").toString() + "&baseId=" + mBaseId;

            Log.e(TAG, "onButtonAddCattleClick==>正在请求:" + menuUrl.split("\\?")[0]);
            Intent it = new Intent(CattleActivity.this, WebViewActivity.class);
            it.putExtra("webUrl", menuUrl);
            CattleActivity.this.startActivity(it);
        }
    }

    /**
     * 牲畜列表点击
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCattleItemClickEvent(CattleItemClickEvent event) {
        if (!UiTool.hasActivity(CattleActivity.this, WebViewActivity.class.getName())) {
            // The event position indexes mDatas, the rows currently displayed, not the full list.
            String menuUrl = UrlConfig.cattleDetailPage + "?token=" + SPUtils.getInstance().get("token", "").toString() + "&id=" + mDatas.get(event.getPosition()).getId();

            Log.e(TAG, "onCattleEnterpriseItemClickEvent==>正在请求:" + menuUrl.split("\\?")[0]);
            Intent it = new Intent(CattleActivity.this, WebViewActivity.class);
            it.putExtra("webUrl", menuUrl);
            CattleActivity.this.startActivity(it);
        }
    }

    /**
     * 刷新已登记牲畜信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCattleListChangedEvent(CattleListChangedEvent event){
        String cattleId = event.getCattleId();
        // Does nothing without an id or before any data has arrived.
        if(CommonUtil.isNotEmpty(cattleId) && mDatasAll != null){
            // 刷新所有数据中已登记的牲畜信息isOffline
            for (CattleData data : mDatasAll){
                // Only the first row with a matching id is flagged.
                if(CommonUtil.isEqual(data.getId(),cattleId)){
                    data.setIsOffline(CattleData.IS_OFFLINE_TRUE);
                    break;
                }
            }

            // 移除原来样式位置的数据
            for (CattleData data : mDatas){
                if(CommonUtil.isEqual(data.getId(),cattleId)){
                    // The loop breaks right after removing, so the list is not iterated further
                    // after being modified.
                    mDatas.remove(data);
                    break;
                }
            }

            // 重新排序
            List<CattleData> datas = dataSort(mDatasAll);

            // 插入到排序后的位置
            for(int i = 0 ; i < datas.size() ; i ++){
                CattleData data = datas.get(i);
                if(CommonUtil.isEqual(cattleId, data.getId())){
                    int size = mDatas.size();
                    // Example: after removal mDatas has 9 rows. A sorted index of 3 inserts the
                    // row at 3, while an index of 15 takes the else branch and appends the row at
                    // index 9 of the sorted list.
                    if(size >= i){
                        mDatas.add(i,data);
                        // 刷新
                        mAdapter.notifyDataSetChanged();
                    }else{
                        mDatas.add(size,datas.get(size));
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity; true is returned for every item, marking all as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            default:
                break;
        }
        return true;
    }

    public static void show(Context p_context, String baseId) {
        // Starts the activity only if UiTool does not report one already present, passing baseId
        // as the extra read in onCreate.
        if (!UiTool.hasActivity(p_context, CattleActivity.class.getName())) {
            Intent it = new Intent(p_context, CattleActivity.class);
            it.putExtra(KEY_BASE_ID, baseId);
            p_context.startActivity(it);
        }
    }

}
