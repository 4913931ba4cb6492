/*
 * Shows a searchable, paged list of farming entities (养殖主体) loaded from the server, with a side
 * drawer that filters by a five-level area chain: province, city, county, town and village.
 * loadDatas fetches page 1 from the search text and the five area ids and replaces the list, while
 * loadMore asks for the next page and appends to it; both share mCurrentPage, mDatas and the area
 * id fields. Each area picker needs its parent id to be set, asks the server for that parent's
 * children, and on a changed pick clears every level below it. Swiping a row shows an edit action
 * that opens a web page in WebViewActivity after a role check. A CattleEnterpriseItemClickEvent
 * received over EventBus while the activity is started opens CattleBaseActivity for that row.
 */
package com.example.fangai.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.bean.data.AreaData;
import com.example.fangai.bean.data.CattleEnterpriseData;
import com.example.fangai.bean.data.RoleData;
import com.example.fangai.bean.event.CattleEnterpriseItemClickEvent;
import com.example.fangai.bean.result.AreaResult;
import com.example.fangai.bean.result.CattleEnterpriseResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.LoadDrawerAddressData;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.utils.SpacesItemDecoration;
import com.example.fangai.view.adapter.CattleEnterpriseAdapter;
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

/**
 * Calls setUpToolbar, setUpToolbarTitle and the startLoadingProgress/stopLoadingProgress pair
 * without defining them here, so they come from BaseActivity or above; every network call in this
 * class opens with startLoadingProgress, and each of its callbacks runs stopLoadingProgress first.
 */
public class CattleEnterpriseActivity extends BaseActivity {
    private static final String TAG = "CattleEnterpriseActivity";

    /**
     * Passed to setUpToolbarTitle in onCreate as the text for mTextviewTitleText.
     */
    public static final String TITLE_TEXT = "养殖主体";

    /**
     * Holds the area filter panel; onImageviewScreenClick opens it on mLinearLayoutDrawerContent
     * and onButtonDrawerCompleteClick closes it with closeDrawers.
     */
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;

    @BindView(R.id.button_drawer_reset)
    public Button mButtonDrawerReset;

    @BindView(R.id.button_drawer_complete)
    public Button mButtonDrawerComplete;

    /**
     * Runs in BOTH mode: a pull-down calls loadDatas and a pull-up calls loadMore, through the
     * listeners set in initSwipeRefreshLayout. loadDatas sets it to GONE when page 1 comes back
     * empty, and only a later loadDatas that returns rows makes it visible again.
     */
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.imageView_screen)
    public ImageView mImageViewScreen;

    /**
     * Lists mDatas through mAdapter and carries the single right-side swipe menu built by
     * swipeMenuCreator.
     */
    @BindView(R.id.recyclerView)
    public SwipeRecyclerView mRecyclerView;

    @BindView(R.id.button_search)
    public Button mButtonSearch;

    /**
     * Shown in place of mSwipeRefreshLayout when a page-1 request returns a null or empty result,
     * and hidden again by the next page-1 request that returns rows.
     */
    @BindView(R.id.linearLayout_noData)
    public LinearLayout mLinearLayoutNoData;

    /**
     * The drawer child passed to openDrawer, so this panel is the one that slides in.
     */
    @BindView(R.id.linearLayout_drawer_content)
    public LinearLayout mLinearLayoutDrawerContent;

    /**
     * 搜索输入框
     */
    @BindView(R.id.editText_search)
    public EditText mEditTextSearch;

    @BindView(R.id.textView_titleText)
    public TextView mTextviewTitleText;

    /**
     * 选择省
     */
    @BindView(R.id.textView_drawer_province)
    public TextView mTextViewDrawerProvince;

    /**
     * 选择城市
     */
    @BindView(R.id.textView_drawer_city)
    public TextView mTextViewDrawerCity;

    /**
     * 选择区县
     */
    @BindView(R.id.textView_drawer_county)
    public TextView mTextViewDrawerCounty;

    /**
     * 选择乡镇/街道办
     */
    @BindView(R.id.textView_drawer_towns)
    public TextView mTextViewDrawerTowns;

    /**
     * 选择村/社区
     */
    @BindView(R.id.textView_drawer_village)
    public TextView mTextViewDrawerVillage;

    /**
     * Button for adding a new entity; onButtonAddEnterpriseClick opens the same web page as the
     * edit action, without an id parameter.
     */
    @BindView(R.id.button_add_enterprise)
    public Button mButtonAddEnterprise;


    /**
     * The adapter is built around this same list object, so the code changes it only in place
     * (clear, addAll) and then calls notifyDataSetChanged. Swipe-menu adapter positions and event
     * positions are used as indexes into it.
     */
    private List<CattleEnterpriseData> mDatas = new ArrayList<>();
    private CattleEnterpriseAdapter mAdapter;
    /**
     * Holds the last page requested by loadMore. It is incremented before the request goes out and
     * rolled back on error or an empty page, so the next pull-up retries the same page. For
     * example, with page 2 shown, a pull-up asks for 3; if that fails the counter returns to 2 and
     * the next pull-up asks for 3 again.
     */
    private int mCurrentPage = 1;

    /**
     * Area filter ids sent with every list request; an empty string means no filter at that level.
     * They are set by the area pickers and by the drawer preload in onImageviewScreenClick, and
     * emptied by onButtonDrawerResetClick.
     */
    private String provinceId = "";
    private String cityId = "";
    private String countyId = "";
    private String townsId = "";
    private String villageId = "";
    /**
     * The options last fetched for each level. Each picker replaces its list with the server
     * result and then reads entries from it by the index the dialog reports, so the list and the
     * dialog's name array always line up.
     */
    private List<AreaData> provinceList = new ArrayList<>();
    private List<AreaData> cityList = new ArrayList<>();
    private List<AreaData> countyList = new ArrayList<>();
    private List<AreaData> townsList = new ArrayList<>();
    private List<AreaData> villageList = new ArrayList<>();

    /**
     * Sent to getSubAdByParentId together with a parent id and naming that parent's level: the
     * city picker sends provinceId with "1", the county picker cityId with "2", the town picker
     * countyId with "3" and the village picker townsId with "4".
     */
    public static final String SS_LEVEL_PROVINCE = "1";
    public static final String SS_LEVEL_CITY = "2";
    public static final String SS_LEVEL_COUNTY = "3";
    public static final String SS_LEVEL_TOWNS = "4";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cattle_enterprise);
        // Must run after setContentView and before any @BindView field is read, otherwise those
        // fields are still null.
        ButterKnife.bind(this);
        setUpToolbar();
        setUpToolbarTitle(mTextviewTitleText, TITLE_TEXT);

        //设置刷新模式
        mSwipeRefreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        // Color sequence for the spinning refresh indicator.
        mSwipeRefreshLayout.setColorSchemeColors(
                Color.RED, Color.BLACK, Color.GREEN, Color.YELLOW);
        // Gets mDatas itself, so later clear/addAll calls on mDatas are what the adapter renders.
        mAdapter = new CattleEnterpriseAdapter(this, mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));
        // The creator and listener are instance fields, and field initializers run when the object
        // is constructed, so both are already non-null by the time onCreate passes them here.
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        mRecyclerView.setAdapter(mAdapter);

        //创建每个item之间的间隔边距
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.dp_12));
        mRecyclerView.addItemDecoration(spacesItemDecoration);

        initSwipeRefreshLayout();

        // Loads page 1 right away with an empty search and empty area ids, so the first list shown
        // is unfiltered.
        loadDatas();
    }

    //在右侧添加一个“修改”Item按钮
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The dp_70 dimension in pixels, used as the width of the menu button.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem updateItem = new SwipeMenuItem(
                    CattleEnterpriseActivity.this);
            updateItem.setBackground(R.drawable.background_blue5_1);
            updateItem.setImage(R.mipmap.ic_action_update);
            // The leading newline puts the label on its own line after the icon set just above.
            updateItem.setText("\n" + "修改");
            updateItem.setTextColor(Color.WHITE);
            updateItem.setTextSize(16);
            updateItem.setWidth(width);
            // MATCH_PARENT makes the button as tall as the row it sits behind.
            updateItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(updateItem);
        }
    };

    //Item按钮点击监听
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // Closes the swiped row first, so it springs back whether or not the tap leads
            // anywhere.
            menuBridge.closeMenu(); // 关闭Item
            int direction = menuBridge.getDirection(); // 菜单所在的方向，-1为右侧
            int position = menuBridge.getPosition(); // 菜单的position： 点击的是第几个菜单。
            // Only the right-hand menu is handled; the left menu has no items, so nothing else
            // reaches this listener.
            if (direction == -1) {
                onRightSideItemClickResult(position, adapterPosition);
            }
        }
    };

    //监听右侧按钮点击事件
    @SuppressLint("LongLogTag")
    private void onRightSideItemClickResult(int menuPosition, int itemPosition) {
        /**
         * 第零个，为编辑
         */
        if (menuPosition == 0) {
            //判断用户角色中是否有编辑养殖主体信息的权限
            String roles = SPUtils.getInstance().get("roles", "").toString();
            List<RoleData> roleList = RoleData.buildList(roles);
            // Editing requires the role named "CattleRegisterForFG"; without it a short toast is
            // shown and nothing opens.
            boolean hasRole = roleList != null && RoleData.checkRole(roleList, "CattleRegisterForFG");
            if (!hasRole) {
                ToastUtils.showShort("您当前的角色权限无法编辑养殖主体信息");
                return;
            }
            // The page is opened only when UiTool.hasActivity reports no WebViewActivity for this
            // context, so a second tap while one is shown does nothing.
            if (!UiTool.hasActivity(CattleEnterpriseActivity.this,
                    WebViewActivity.class.getName())) {
                // Reuses the add page, with the stored token and the row's enterprise id as query
                // parameters; for a row whose enterprise id is 42 the URL ends in "&id=42". The id
                // parameter is what tells this request apart from the add flow.
                String url = UrlConfig.cattleEnterpriseAddPage +
                        "?token=" + SPUtils.getInstance().get("token", "").toString() +
                        "&id=" + mDatas.get(itemPosition).getEnterpriseId();
                // Logs only the base page address, not the query that holds the token.
                Log.e(TAG, "正在请求:" + UrlConfig.cattleEnterpriseAddPage);
                Intent intent = new Intent(
                        this, WebViewActivity.class);
                // The full address travels to WebViewActivity under the extra key "webUrl".
                intent.putExtra("webUrl", url);
                startActivity(intent);
            }
        }
    }

    @OnClick
    @SuppressLint("LongLogTag")
    public void onButtonAddEnterpriseClick() {
        if (!UiTool.hasActivity(CattleEnterpriseActivity.this,
                WebViewActivity.class.getName())) {
            String url = UrlConfig.cattleEnterpriseAddPage +
                    "?token=" + SPUtils.getInstance().get("token", "").toString();
            // As in the edit path, only the base address is logged.
            Log.e(TAG, "onButtonAddEnterpriseClick==>正在请求:" + UrlConfig.cattleEnterpriseAddPage);
            Intent intent = new Intent(
                    this, WebViewActivity.class);
            intent.putExtra("webUrl", url);
            startActivity(intent);
        }
    }

    /**
     * Connects both gestures of the BOTH mode set in onCreate: a pull-down reloads from page 1,
     * and a pull-up fetches and appends the next page.
     */
    private void initSwipeRefreshLayout() {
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
     * 加载第一页数据
     */
    private void loadDatas() {
        // Reads the current search text; a null Editable leaves it empty, which the request sends
        // as an empty search.
        String search = "";
        if (mEditTextSearch.getText() != null) {
            search = mEditTextSearch.getText().toString();
        }

        // Each branch of both callbacks below calls stopLoadingProgress before anything else, so
        // the progress indicator is closed on success, on a server error and on a transport
        // failure.
        startLoadingProgress();
        // Sends the list endpoint, the stored token, page "1", the search text and all five area
        // ids, so a search combines with whatever area filter the drawer holds.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .cattleEnterpriseList(
                        UrlConfig.cattleEnterpriseListUrl,
                        SPUtils.getInstance().get("token","").toString(),
                        "1",
                        search,
                        provinceId,
                        cityId,
                        countyId,
                        townsId,
                        villageId)
                .enqueue(new Callback<CattleEnterpriseResult>() {
                    @Override
                    public void onResponse(@NonNull Call<CattleEnterpriseResult> call,
                                           @NonNull Response<CattleEnterpriseResult> response) {
                        stopLoadingProgress();
                        // Stops the pull-down indicator here as well, because this request can
                        // also come from a pull-down gesture.
                        mSwipeRefreshLayout.setRefreshing(false);
                        CattleEnterpriseResult baseResult = response.body();
                        // A missing body or a missing code is handled the same as a transport
                        // failure: the generic network error toast.
                        if (baseResult != null && baseResult.getCode() != null) {
                            // Code 1 means success, code 3 means an expired token and opens
                            // TokenErrorActivity, and any other code shows the server's message.
                            if (baseResult.getCode() == 1) {
                                // An empty page only swaps the views. mDatas and mCurrentPage keep
                                // their old values, so the old rows stay in the adapter while the
                                // list is hidden.
                                if (baseResult.getResult() == null ||
                                        baseResult.getResult().size() == 0) {
                                    mLinearLayoutNoData.setVisibility(View.VISIBLE);
                                    mSwipeRefreshLayout.setVisibility(View.GONE);
                                } else {
                                    //有数据
                                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                    mLinearLayoutNoData.setVisibility(View.GONE);
                                    // Resets paging so that the next loadMore asks for page 2:
                                    // mCurrentPage becomes 1 here and loadMore pre-increments it
                                    // before sending.
                                    mCurrentPage = 1;
                                    // Clearing before addAll makes page 1 replace the list rather
                                    // than extend it, so a new search or filter never mixes with
                                    // old rows.
                                    mDatas.clear();
                                    mDatas.addAll(baseResult.getResult());
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else if (baseResult.getCode() == 3) {
                                //token过期，请重新登录
                                startActivity(new Intent(
                                        CattleEnterpriseActivity.this,
                                        TokenErrorActivity.class));
                            } else {
                                // The generic network string is the fallback; a non-empty msg from
                                // the server replaces it.
                                String errMsg = getString(R.string.error_network);
                                if (baseResult.getMsg() != null &&
                                        !"".equals(baseResult.getMsg())) {
                                    errMsg = baseResult.getMsg();
                                }
                                // Builds a toast with the design error color as its background, so
                                // server and network errors look the same.
                                ToastUtils utils = new ToastUtils();
                                int color = CommonUtil.getColor(
                                        R.color.design_default_color_error);
                                utils.setBgColor(color).show(errMsg);
                            }
                        } else {
                            ToastUtils utils = new ToastUtils();
                            int color = CommonUtil.getColor(
                                    R.color.design_default_color_error);
                            utils.setBgColor(color).show(getString(R.string.error_network));
                        }
                    }

                    // Runs when the request gets no usable HTTP response, such as a lost
                    // connection; the list and the page counter are left as they are.
                    @Override
                    public void onFailure(@NonNull Call<CattleEnterpriseResult> call,
                                          @NonNull Throwable t) {
                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        int color = CommonUtil.getColor(
                                R.color.design_default_color_error);
                        utils.setBgColor(color).show(getString(R.string.error_network));
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    //获取更多列表
    private void loadMore() {
        // Uses the search box text as it is now, so a search edited but not yet submitted still
        // applies to the pages that follow.
        String search = "";
        if (mEditTextSearch.getText() != null) {
            search = mEditTextSearch.getText().toString();
        }

        startLoadingProgress();
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .cattleEnterpriseList(
                        UrlConfig.cattleEnterpriseListUrl,
                        SPUtils.getInstance().get("token","").toString(),
                        String.valueOf(++mCurrentPage),
                        search,
                        provinceId,
                        cityId,
                        countyId,
                        townsId,
                        villageId)
                .enqueue(new Callback<CattleEnterpriseResult>() {
                    @Override
                    public void onResponse(@NonNull Call<CattleEnterpriseResult> call,
                                           @NonNull Response<CattleEnterpriseResult> response) {
                        stopLoadingProgress();
                        // Stops the pull-up indicator, the one that started this request, rather
                        // than the pull-down one.
                        mSwipeRefreshLayout.setPullUpRefreshing(false);
                        CattleEnterpriseResult baseResult = response.body();
                        if (baseResult != null && baseResult.getCode() != null) {
                            if (baseResult.getCode() == 1) {
                                List<CattleEnterpriseData> data = baseResult.getResult();
                                // An empty or null page ends paging here, and the counter is
                                // rolled back. Entries already in mDatas stay as they are.
                                if (data == null || data.size() == 0) {
                                    ToastUtils.showShort("没有更多数据啦~");
                                    mCurrentPage--;
                                    return;
                                }
                                // Appends after the rows already shown. If 10 rows are shown and
                                // the page returns 10, the list holds 20, and nothing here checks
                                // for duplicate rows.
                                mDatas.addAll(baseResult.getResult());
                                mAdapter.notifyDataSetChanged();
                                return;
                            } else if (baseResult.getCode() == 3) {
                                //token过期，请重新登录
                                startActivity(new Intent(
                                        CattleEnterpriseActivity.this,
                                        TokenErrorActivity.class));
                                return;
                            } else {
                                String errMsg = getString(R.string.error_network);
                                if (baseResult.getMsg() != null &&
                                        !"".equals(baseResult.getMsg())) {
                                    errMsg = baseResult.getMsg();
                                }
                                // Same error toast as in loadDatas; after it, execution falls
                                // through to the rollback below.
                                ToastUtils utils = new ToastUtils();
                                int color = CommonUtil.getColor(
                                        R.color.design_default_color_error);
                                utils.setBgColor(color).show(errMsg);
                            }
                        } else {
                            ToastUtils utils = new ToastUtils();
                            int color = CommonUtil.getColor(
                                    R.color.design_default_color_error);
                            utils.setBgColor(color).show(getString(R.string.error_network));
                        }
                        // Reached only by error results and by a missing body or code. Success,
                        // the empty page (rolled back above) and the token-expired case all return
                        // early, so none of them undo the increment here.
                        mCurrentPage--;
                    }

                    @Override
                    public void onFailure(@NonNull Call<CattleEnterpriseResult> call,
                                          @NonNull Throwable t) {
                        stopLoadingProgress();
                        // A failed pull-up leaves the rows as they are and only stops its
                        // indicator.
                        mSwipeRefreshLayout.setPullUpRefreshing(false);
                        ToastUtils utils = new ToastUtils();
                        int color = CommonUtil.getColor(
                                R.color.design_default_color_error);
                        utils.setBgColor(color).show(getString(R.string.error_network));
                        // Rolls back the pre-increment so that the next pull-up asks for the same
                        // page again.
                        mCurrentPage--;
                    }
                });
    }


    @OnClick
    public void onButtonDrawerCompleteClick(View view) {
        mDrawerLayout.closeDrawers();
        loadDatas();
    }

    @OnClick
    public void onTextViewDrawerProvinceClick() {
        startLoadingProgress();
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSsAdForProvince(UrlConfig.getSsAdForProvinceUrl,
                        SPUtils.getInstance().get("token","").toString())
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onResponse(@NonNull Call<AreaResult> call, @NonNull Response<AreaResult> response) {
                        stopLoadingProgress();
                        AreaResult baseResult = response.body();
                        if (baseResult != null && baseResult.getCode() != null) {
                            if (baseResult.getCode() == 1) {
                                // Replaces the stored list with the server result before the
                                // dialog is built, so the index the dialog reports refers to this
                                // list.
                                provinceList = baseResult.getResult();
                                // Builds a name array parallel to provinceList: items[i] is the
                                // name of provinceList.get(i).
                                final String[] items = new String[provinceList.size()];
                                for (int i = 0; i < provinceList.size(); i++) {
                                    items[i] = provinceList.get(i).getName();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(
                                        CattleEnterpriseActivity.this);
                                builder.setTitle("请选择省份");
                                // -1 means no entry is shown as pre-selected, even when a province
                                // is already chosen.
                                builder.setSingleChoiceItems(
                                        items, -1,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Closes on the first tap, so the single-choice list
                                                // works as a plain pick.
                                                dialog.dismiss();
                                                final String name = items[which];

                                                // Lower levels are cleared when the picked id is
                                                // empty or differs from the current provinceId. With
                                                // province P1 and city C1 set, picking P2 clears
                                                // city, county, town and village; picking P1 again
                                                // keeps them.
                                                if ("".equals(provinceList.get(which).getId()) ||
                                                        !provinceId.equals(provinceList.get(which).getId())) {
                                                    mTextViewDrawerCity.setText("");
                                                    mTextViewDrawerCounty.setText("");
                                                    mTextViewDrawerTowns.setText("");
                                                    mTextViewDrawerVillage.setText("");
                                                    cityId = "";
                                                    countyId = "";
                                                    townsId = "";
                                                    villageId = "";
                                                }

                                                // Set only after the comparison above, so that check
                                                // sees the previous choice.
                                                provinceId = provinceList.get(which).getId();
                                                mTextViewDrawerProvince.setText(name);

                                            }
                                        });
                                builder.show();
                            } else if (baseResult.getCode() == 3) {
                                //token过期，请重新登录
                                startActivity(new Intent(
                                        CattleEnterpriseActivity.this,
                                        TokenErrorActivity.class));
                            } else {
                                String errMsg = getString(R.string.error_network);
                                if (baseResult.getMsg() != null &&
                                        !"".equals(baseResult.getMsg())) {
                                    errMsg = baseResult.getMsg();
                                }
                                ToastUtils utils = new ToastUtils();
                                int color = CommonUtil.getColor(
                                        R.color.design_default_color_error);
                                utils.setBgColor(color).show(errMsg);
                            }
                        } else {
                            ToastUtils utils = new ToastUtils();
                            int color = CommonUtil.getColor(
                                    R.color.design_default_color_error);
                            utils.setBgColor(color).show(getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AreaResult> call, @NonNull Throwable t) {
                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        int color = CommonUtil.getColor(
                                R.color.design_default_color_error);
                        utils.setBgColor(color).show(getString(R.string.error_network));
                    }
                });
    }

    @OnClick
    public void onTextViewDrawerCityClick(View view) {

        // Cities depend on a province; without one a centered error toast is shown and no request
        // is sent.
        if (provinceId == null || "".equals(provinceId)) {
            ToastUtils utils = ToastUtils.make().setGravity(
                    Gravity.CENTER, 0, 0);
            int color = CommonUtil.getColor(
                    R.color.design_default_color_error);
            utils.setBgColor(color).show("请先选择省份！");
            return;
        }

        startLoadingProgress();
        // Asks for the children of provinceId, naming the parent level with SS_LEVEL_PROVINCE.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                        SPUtils.getInstance().get("token","").toString(),
                        provinceId, SS_LEVEL_PROVINCE)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onResponse(@NonNull Call<AreaResult> call, @NonNull Response<AreaResult> response) {
                        stopLoadingProgress();
                        AreaResult baseResult = response.body();
                        if (baseResult != null && baseResult.getCode() != null) {
                            if (baseResult.getCode() == 1) {
                                cityList = baseResult.getResult();
                                final String[] items = new String[cityList.size()];
                                for (int i = 0; i < cityList.size(); i++) {
                                    items[i] = cityList.get(i).getName();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(
                                        CattleEnterpriseActivity.this);
                                builder.setTitle("请选择城市");
                                builder.setSingleChoiceItems(
                                        items, -1,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                final String name = items[which];
                                                // Same rule one level down: a new or empty city id
                                                // clears county, town and village; picking the same
                                                // city keeps them.
                                                if ("".equals(cityList.get(which).getId()) ||
                                                        !cityId.equals(cityList.get(which).getId())) {
                                                    mTextViewDrawerCounty.setText("");
                                                    mTextViewDrawerTowns.setText("");
                                                    mTextViewDrawerVillage.setText("");
                                                    countyId = "";
                                                    townsId = "";
                                                    villageId = "";
                                                }
                                                cityId = cityList.get(which).getId();
                                                mTextViewDrawerCity.setText(name);
                                            }
                                        });
                                builder.show();
                            } else if (baseResult.getCode() == 3) {
                                //token过期，请重新登录
                                startActivity(new Intent(
                                        CattleEnterpriseActivity.this,
                                        TokenErrorActivity.class));
                            } else {
                                String errMsg = getString(R.string.error_network);
                                if (baseResult.getMsg() != null &&
                                        !"".equals(baseResult.getMsg())) {
                                    errMsg = baseResult.getMsg();
                                }
                                ToastUtils utils = new ToastUtils();
                                int color = CommonUtil.getColor(
                                        R.color.design_default_color_error);
                                utils.setBgColor(color).show(errMsg);
                            }
                        } else {
                            ToastUtils utils = new ToastUtils();
                            int color = CommonUtil.getColor(
                                    R.color.design_default_color_error);
                            utils.setBgColor(color).show(getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AreaResult> call, @NonNull Throwable t) {
                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        int color = CommonUtil.getColor(
                                R.color.design_default_color_error);
                        utils.setBgColor(color).show(getString(R.string.error_network));
                    }
                });
    }

    @OnClick
    public void onTextViewDrawerCountyClick(View view) {

        // A county needs a city first; the guard mirrors the one for cities.
        if (cityId == null || "".equals(cityId)) {
            ToastUtils utils = ToastUtils.make().setGravity(
                    Gravity.CENTER, 0, 0);
            int color = CommonUtil.getColor(
                    R.color.design_default_color_error);
            utils.setBgColor(color).show("请先选择城市！");
            return;
        }

        startLoadingProgress();
        // Children of cityId, with the parent level SS_LEVEL_CITY.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                        SPUtils.getInstance().get("token","").toString(),
                        cityId, SS_LEVEL_CITY)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onResponse(@NonNull Call<AreaResult> call, @NonNull Response<AreaResult> response) {
                        stopLoadingProgress();
                        AreaResult baseResult = response.body();
                        if (baseResult != null && baseResult.getCode() != null) {
                            if (baseResult.getCode() == 1) {
                                countyList = baseResult.getResult();
                                final String[] items = new String[countyList.size()];
                                for (int i = 0; i < countyList.size(); i++) {
                                    items[i] = countyList.get(i).getName();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(
                                        CattleEnterpriseActivity.this);
                                builder.setTitle("请选择区县");
                                builder.setSingleChoiceItems(
                                        items, -1,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                final String name = items[which];
                                                // A changed or empty county id clears only town and
                                                // village, the levels below it.
                                                if ("".equals(countyList.get(which).getId()) ||
                                                        !countyId.equals(countyList.get(which).getId())) {
                                                    mTextViewDrawerTowns.setText("");
                                                    mTextViewDrawerVillage.setText("");
                                                    townsId = "";
                                                    villageId = "";
                                                }
                                                countyId = countyList.get(which).getId();
                                                mTextViewDrawerCounty.setText(name);
                                            }
                                        });
                                builder.show();
                            } else if (baseResult.getCode() == 3) {
                                //token过期，请重新登录
                                startActivity(new Intent(
                                        CattleEnterpriseActivity.this,
                                        TokenErrorActivity.class));
                            } else {
                                String errMsg = getString(R.string.error_network);
                                if (baseResult.getMsg() != null &&
                                        !"".equals(baseResult.getMsg())) {
                                    errMsg = baseResult.getMsg();
                                }
                                ToastUtils utils = new ToastUtils();
                                int color = CommonUtil.getColor(
                                        R.color.design_default_color_error);
                                utils.setBgColor(color).show(errMsg);
                            }
                        } else {
                            ToastUtils utils = new ToastUtils();
                            int color = CommonUtil.getColor(
                                    R.color.design_default_color_error);
                            utils.setBgColor(color).show(getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AreaResult> call, @NonNull Throwable t) {
                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        int color = CommonUtil.getColor(
                                R.color.design_default_color_error);
                        utils.setBgColor(color).show(getString(R.string.error_network));
                    }
                });
    }

    @OnClick
    public void onTextViewDrawerTownsClick(View view) {

        // A town needs a county first.
        if (countyId == null || "".equals(countyId)) {
            ToastUtils utils = ToastUtils.make().setGravity(
                    Gravity.CENTER, 0, 0);
            int color = CommonUtil.getColor(
                    R.color.design_default_color_error);
            utils.setBgColor(color).show("请先选择区县！");
            return;
        }

        startLoadingProgress();
        // Children of countyId, with the parent level SS_LEVEL_COUNTY.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                        SPUtils.getInstance().get("token","").toString(),
                        countyId, SS_LEVEL_COUNTY)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onResponse(@NonNull Call<AreaResult> call, @NonNull Response<AreaResult> response) {
                        stopLoadingProgress();
                        AreaResult baseResult = response.body();
                        if (baseResult != null && baseResult.getCode() != null) {
                            if (baseResult.getCode() == 1) {
                                townsList = baseResult.getResult();
                                final String[] items = new String[townsList.size()];
                                for (int i = 0; i < townsList.size(); i++) {
                                    items[i] = townsList.get(i).getName();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(
                                        CattleEnterpriseActivity.this);
                                builder.setTitle("请选择乡镇");
                                builder.setSingleChoiceItems(
                                        items, -1,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                final String name = items[which];
                                                // Only the village depends on the town, so only it
                                                // is cleared when the town changes.
                                                if ("".equals(townsList.get(which).getId()) ||
                                                        !townsId.equals(townsList.get(which).getId())) {
                                                    mTextViewDrawerVillage.setText("");
                                                    villageId = "";
                                                }
                                                townsId = townsList.get(which).getId();
                                                mTextViewDrawerTowns.setText(name);
                                            }
                                        });
                                builder.show();
                            } else if (baseResult.getCode() == 3) {
                                //token过期，请重新登录
                                startActivity(new Intent(
                                        CattleEnterpriseActivity.this,
                                        TokenErrorActivity.class));
                            } else {
                                String errMsg = getString(R.string.error_network);
                                if (baseResult.getMsg() != null &&
                                        !"".equals(baseResult.getMsg())) {
                                    errMsg = baseResult.getMsg();
                                }
                                ToastUtils utils = new ToastUtils();
                                int color = CommonUtil.getColor(
                                        R.color.design_default_color_error);
                                utils.setBgColor(color).show(errMsg);
                            }
                        } else {
                            ToastUtils utils = new ToastUtils();
                            int color = CommonUtil.getColor(
                                    R.color.design_default_color_error);
                            utils.setBgColor(color).show(getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AreaResult> call, @NonNull Throwable t) {
                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        int color = CommonUtil.getColor(
                                R.color.design_default_color_error);
                        utils.setBgColor(color).show(getString(R.string.error_network));
                    }
                });
    }

    @OnClick
    public void onTextViewDrawerVillageClick(View view) {

        // A village needs a town first.
        if (townsId == null || "".equals(townsId)) {
            ToastUtils utils = ToastUtils.make().setGravity(
                    Gravity.CENTER, 0, 0);
            int color = CommonUtil.getColor(
                    R.color.design_default_color_error);
            utils.setBgColor(color).show("请先选择乡镇！");
            return;
        }

        startLoadingProgress();
        // Children of townsId, with the parent level SS_LEVEL_TOWNS.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                        SPUtils.getInstance().get("token","").toString(),
                        townsId, SS_LEVEL_TOWNS)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onResponse(@NonNull Call<AreaResult> call, @NonNull Response<AreaResult> response) {
                        stopLoadingProgress();
                        AreaResult baseResult = response.body();
                        if (baseResult != null && baseResult.getCode() != null) {
                            if (baseResult.getCode() == 1) {
                                villageList = baseResult.getResult();
                                final String[] items = new String[villageList.size()];
                                for (int i = 0; i < villageList.size(); i++) {
                                    items[i] = villageList.get(i).getName();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(
                                        CattleEnterpriseActivity.this);
                                builder.setTitle("请选择村/社区");
                                builder.setSingleChoiceItems(
                                        items, -1,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                final String name = items[which];
                                                // The village is the lowest level, so a pick only
                                                // sets its own id and text and clears nothing.
                                                villageId = villageList.get(which).getId();
                                                mTextViewDrawerVillage.setText(name);
                                            }
                                        });
                                builder.show();
                            } else if (baseResult.getCode() == 3) {
                                //token过期，请重新登录
                                startActivity(new Intent(
                                        CattleEnterpriseActivity.this,
                                        TokenErrorActivity.class));
                            } else {
                                String errMsg = getString(R.string.error_network);
                                if (baseResult.getMsg() != null &&
                                        !"".equals(baseResult.getMsg())) {
                                    errMsg = baseResult.getMsg();
                                }
                                ToastUtils utils = new ToastUtils();
                                int color = CommonUtil.getColor(
                                        R.color.design_default_color_error);
                                utils.setBgColor(color).show(errMsg);
                            }
                        } else {
                            ToastUtils utils = new ToastUtils();
                            int color = CommonUtil.getColor(
                                    R.color.design_default_color_error);
                            utils.setBgColor(color).show(getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AreaResult> call, @NonNull Throwable t) {
                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        int color = CommonUtil.getColor(
                                R.color.design_default_color_error);
                        utils.setBgColor(color).show(getString(R.string.error_network));
                    }
                });
    }

    @OnEditorAction
    public boolean onEditTextSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Enter key events are handled. A null event returns false and is left unconsumed, so
        // the editor's default handling goes ahead.
        if(event == null || KeyEvent.KEYCODE_ENTER != event.getKeyCode()){
            return false;
        }
        // The Enter key-down is consumed without loading, so one Enter press (down, then up)
        // triggers exactly one search, on the key-up.
        if(event.getAction() != KeyEvent.ACTION_UP){
            return true;
        }
        loadDatas();
        return true;
    }

    @OnClick
    public void onImageviewScreenClick() {
        // Opens the drawer first; the area defaults arrive later through the listener.
        mDrawerLayout.openDrawer(mLinearLayoutDrawerContent);

        // When the listener fires, each level's TextView is handed to the loaded data and all five
        // ids are overwritten with its values, replacing any ids picked earlier.
        LoadDrawerAddressData loadDrawerAddressData = new LoadDrawerAddressData();
        loadDrawerAddressData.load(
                this, new LoadDrawerAddressData.OnResponseListener() {
                    @Override
                    public void onResponse(LoadDrawerAddressData.UserAdmData data) {
                        //省份初始化
                        data.getProvince().setTextView(mTextViewDrawerProvince);
                        provinceId = data.getProvince().getDataId();

                        //城市初始化
                        data.getCity().setTextView(mTextViewDrawerCity);
                        cityId = data.getCity().getDataId();

                        //区县初始化
                        data.getCounty().setTextView(mTextViewDrawerCounty);
                        countyId = data.getCounty().getDataId();

                        //乡镇初始化
                        data.getTowns().setTextView(mTextViewDrawerTowns);
                        townsId = data.getTowns().getDataId();

                        //村初始化
                        data.getVillage().setTextView(mTextViewDrawerVillage);
                        villageId = data.getVillage().getDataId();
                    }
                });
    }

    /**
     * Runs on the main thread and reads the row by the event's position in mDatas, passing that
     * row's enterprise id to CattleBaseActivity.show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCattleEnterpriseItemClickEvent(CattleEnterpriseItemClickEvent event) {
        CattleBaseActivity.show(CattleEnterpriseActivity.this, mDatas.get(event.getPosition()).getEnterpriseId());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so item events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters in the callback paired with the registration, so the activity is never
        // registered twice.
        EventBus.getDefault().unregister(this);
    }

    @OnClick
    public void onButtonDrawerResetClick(View view) {
        // Only levels whose TextView is enabled are cleared; a disabled level keeps its id and
        // text. The reset does not reload the list, so the Complete button is still needed to
        // apply it.
        if (mTextViewDrawerProvince.isEnabled()) {
            provinceId = "";
            mTextViewDrawerProvince.setText("");
        }

        if (mTextViewDrawerCity.isEnabled()) {
            cityId = "";
            mTextViewDrawerCity.setText("");
        }

        if (mTextViewDrawerCounty.isEnabled()) {
            countyId = "";
            mTextViewDrawerCounty.setText("");
        }

        if (mTextViewDrawerTowns.isEnabled()) {
            townsId = "";
            mTextViewDrawerTowns.setText("");
        }

        if (mTextViewDrawerVillage.isEnabled()) {
            villageId = "";
            mTextViewDrawerVillage.setText("");
        }

        // Every picker reassigns its list from a fresh response before it builds a dialog, so
        // clearing these lists takes away nothing the dialogs need.
        provinceList.clear();
        cityList.clear();
        countyList.clear();
        townsList.clear();
        villageList.clear();
    }

    @OnClick
    public void onButtonSearchClick(View view) {
        loadDatas();
    }
}
