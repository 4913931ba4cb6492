/*
 * Shows a paged, filterable list of ConceptionListNeedData rows and opens a web page for a row
 * when it is clicked. onCreate binds the views, attaches BreedingToDoAdapter to mDatas and calls
 * loadDatas. Pull-down, the search button, Enter in the search box and the drawer's complete
 * button all call loadDatas for page 1, while pull-up calls loadMore to append the next page. The
 * side drawer holds the filters: enterprise and phone text plus a five-tier area chain (province,
 * city, county, towns, village). Each tier's click fetches its options from the parent id and
 * shows a single-choice dialog, and every tier below the province refuses to run until the tier
 * above is chosen. The five id fields are shared state read by both list requests, and row clicks
 * arrive as EventBus events, handled only between onStart and onStop.
 */
package com.example.fangai.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.bean.data.AreaData;
import com.example.fangai.bean.data.ConceptionListNeedData;
import com.example.fangai.bean.event.BreedingToDoItemClickEvent;
import com.example.fangai.bean.result.AreaResult;
import com.example.fangai.bean.result.ConceptionListNeedResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.LoadDrawerAddressData;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.adapter.BreedingToDoAdapter;
import com.example.fangai.view.refresh.SwipeRefresh;
import com.example.fangai.view.refresh.SwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import lib.app.util.core.AppUtil;
import lib.common.util.CommonUtil;

/**
 * Every network call here is an enqueued Retrofit call that is preceded by startLoadingProgress,
 * and every one of its callbacks calls stopLoadingProgress first, so the progress display ends on
 * success, server error and failure alike.
 */
public class BreedingToDoActivity extends BaseActivity {
    private static final String TAG = "BreedingToDoActivity";
    /**
     * Passed to setUpToolbarTitle in onCreate as the toolbar text.
     */
    public static final String TITLE_TEXT = "待配种登记";

    @BindView(R.id.textview_title_text)
    public TextView mTextviewTitleText;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.linear_layout_no_data)
    public LinearLayout mLinearLayoutNoData;
    @BindView(R.id.image_view_screen)
    public ImageView mImageViewScreen;
    @BindView(R.id.edit_text_search)
    public EditText mEditTextSearch;
    @BindView(R.id.button_search)
    public Button mButtonSearch;
    @BindView(R.id.edit_text_drawer_enterprise)
    public EditText mEditTextDrawerEnterprise;
    @BindView(R.id.edit_text_drawer_tel)
    public EditText mEditTextDrawerTel;
    @BindView(R.id.text_view_drawer_province)
    public TextView mTextViewDrawerProvince;
    @BindView(R.id.text_view_drawer_city)
    public TextView mTextViewDrawerCity;
    @BindView(R.id.text_view_drawer_county)
    public TextView mTextViewDrawerCounty;
    @BindView(R.id.text_view_drawer_towns)
    public TextView mTextViewDrawerTowns;
    @BindView(R.id.text_view_drawer_village)
    public TextView mTextViewDrawerVillage;
    @BindView(R.id.button_drawer_reset)
    public Button mButtonDrawerReset;
    @BindView(R.id.button_drawer_complete)
    public Button mButtonDrawerComplete;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.linear_layout_drawer_content)
    public LinearLayout mLinearLayoutDrawerContent;

    /**
     * Created in onCreate over mDatas and refreshed with notifyDataSetChanged after each change to
     * that list.
     */
    private BreedingToDoAdapter mAdapter;
    /**
     * This list object is never reassigned, only cleared and appended to, because the adapter was
     * built around this same instance; a new list assigned here would not reach the adapter.
     */
    private List<ConceptionListNeedData> mDatas = new ArrayList<>();
    /**
     * Number of the last page asked for. loadDatas sets it to 1 on a non-empty result; loadMore
     * raises it before each request and lowers it again on failure, an empty page or an
     * unrecognised response.
     */
    private int mCurrentPage = 1;
    /**
     * The city lookup passes the literal "1" together with provinceId, the same string as
     * SS_LEVEL_PROVINCE, and each deeper lookup pairs its parent id with the next value, up to "4"
     * for the village lookup.
     */
    public static final String SS_LEVEL_PROVINCE = "1";
    public static final String SS_LEVEL_CITY = "2";
    public static final String SS_LEVEL_COUNTY = "3";
    public static final String SS_LEVEL_TOWNS = "4";
    /**
     * Selected area ids, one per tier, where an empty string means nothing is chosen. The tier
     * click handlers test these before requesting, and both list requests send all five as
     * filters.
     */
    private String provinceId = "",cityId = "",countyId = "",townsId = "",villageId = "";
    /**
     * Options from the most recent fetch for each tier. A dialog's click index is looked up in the
     * matching list to find the chosen id, which works because the dialog's item array is built
     * from that list in the same order.
     */
    private List<AreaData> provinceList = new ArrayList<>();
    private List<AreaData> cityList = new ArrayList<>();
    private List<AreaData> countyList = new ArrayList<>();
    private List<AreaData> townsList = new ArrayList<>();
    private List<AreaData> villageList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeding_to_do);
        // Binding has to come after setContentView, since the @BindView fields are found in the
        // inflated layout; every later use of those fields depends on it.
        ButterKnife.bind(this, getWindow().getDecorView());

        setUpToolbar();
        setUpToolbarTitle(mTextviewTitleText, TITLE_TEXT);

        // BOTH enables pull-down and pull-up, which initSwipeRefreshLayout routes to loadDatas and
        // loadMore.
        mSwipeRefreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLACK, Color.GREEN, Color.YELLOW);

        mAdapter = new BreedingToDoAdapter(this, mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(mAdapter);

        // The gesture listeners are set before the first load starts, so a pull made while that
        // request is in flight already has a handler.
        initSwipeRefreshLayout();
        // First page request; mDatas stays empty until its callback fills it.
        loadDatas();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so row-click events are handled only while the
        // activity is started; EventBus rejects registering the same subscriber twice, which this
        // pairing avoids.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it shows toasts and starts activities. The event's position
     * indexes mDatas directly, so it must refer to a row of the current list. A row whose task
     * status equals the timed-out label only shows a centred error toast; otherwise, if
     * UiTool.hasActivity finds WebViewActivity it returns, and if not the row's page opens in
     * WebViewActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBreedingToDoItemClickEvent(BreedingToDoItemClickEvent event) {
        // Exact string comparison against one fixed status label; any other status falls through
        // to the later branches.
        if (mDatas.get(event.getPosition()).getTaskStatus().equals("已超时")) {
            ToastUtils utils = AppUtil.createToastWithGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("该任务已超时");
        }else if (UiTool.hasActivity(BreedingToDoActivity.this, WebViewActivity.class.getName())) {
            return;
        }else {
            // Example: with token "abc" and row id "42" this builds conceptionAddPageNeed followed
            // by "?token=abc&id=42". The token is read from SPUtils at click time.
            String s = UrlConfig.conceptionAddPageNeed + "?token=" + SPUtils.getInstance().get("token", "").toString() + "&id=" + mDatas.get(event.getPosition()).getId();
            // The logged URL carries only the id, not the token.
            Log.e("BreedingToDoActivity", "onLinearLayoutAddClick==>正在请求:" + UrlConfig.conceptionAddPageNeed + "?id=" + mDatas.get(event.getPosition()).getId());
            Intent intent = new Intent(this, WebViewActivity.class);
            // The full URL travels under the "webUrl" extra key.
            intent.putExtra("webUrl", s);
            this.startActivity(intent);
        }
    }

    /**
     * Fetches the cities under the chosen province and shows them as a dialog. Code 1 fills
     * cityList and shows the dialog, code 3 opens TokenErrorActivity, and any other code toasts
     * the server message, or the network error text when that message is null or empty.
     */
    @OnClick(R.id.text_view_drawer_city)
    public void onTextViewDrawerCityClick(View v) {
        // The null test covers an id that was set to null, for example from an AreaData or the
        // drawer loader, while an empty string is the normal unset value.
        if (provinceId == null || "".equals(provinceId)) {
            ToastUtils utils = AppUtil.createToastWithGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("请先选择省份！");
            return;
        }
        startLoadingProgress();
        // "1" is sent with provinceId, the same string as SS_LEVEL_PROVINCE.
        RetrofitConfig.getRetrofit().create(NetApi.class).getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl, SPUtils.getString("token", ""), provinceId, "1").enqueue(new Callback<AreaResult>() {
            @Override
            public void onFailure(Call<AreaResult> call, Throwable t) {
                stopLoadingProgress();
                ToastUtils utils = new ToastUtils();
                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                utils.show(getString(R.string.error_network));
            }

            @Override
            public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                stopLoadingProgress();
                AreaResult result = response.body();
                // A null body, which Retrofit returns for a non-2xx reply, or a missing code is
                // reported as a network error.
                if (result == null || result.getCode() == null) {
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                } else if (result.getCode() == 1) {
                    // cityList is replaced, not merged, so the dialog index below maps to this
                    // response's order.
                    cityList = result.getResult();
                    final String[] items = new String[cityList.size()];
                    for (int i = 0; i < cityList.size(); i++) {
                        items[i] = cityList.get(i).getName();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(BreedingToDoActivity.this);
                    builder.setTitle("请选择城市");
                    // -1 opens the dialog with no item checked, and the listener dismisses it on
                    // the first tap, so one tap is the final choice.
                    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();
                            String name = items[item];
                            // Lower tiers are cleared only when the pick has an empty id or
                            // differs from the current city. Example: with cityId "A", picking "A"
                            // again keeps county, towns and village, while picking "B" empties
                            // those three ids and labels before cityId becomes "B".
                            if ("".equals(cityList.get(item).getId()) || !cityId.equals(cityList.get(item).getId())) {
                                mTextViewDrawerCounty.setText("");
                                mTextViewDrawerTowns.setText("");
                                mTextViewDrawerVillage.setText("");
                                countyId = "";
                                townsId = "";
                                villageId = "";
                            }
                            // Assigned only after the comparison above, which needs the previous
                            // cityId.
                            cityId = cityList.get(item).getId();
                            mTextViewDrawerCity.setText(name);
                        }
                    });
                    builder.show();
                } else if (result.getCode() == 3) {
                    // Code 3 starts TokenErrorActivity and does not finish this activity.
                    startActivity(new Intent(BreedingToDoActivity.this, TokenErrorActivity.class));
                } else {
                    // Uses the server message when present, else the generic network error string.
                    String error = result.getMsg() == null || "".equals(result.getMsg()) ? getString(R.string.error_network) : result.getMsg();
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(error);
                }
            }
        });
    }

    /**
     * Same flow as the city handler one tier down: it needs cityId, sends it with "2", fills
     * countyList, and on a changed or empty pick clears towns and village while province and city
     * stay as they are.
     */
    @OnClick(R.id.text_view_drawer_county)
    public void onTextViewDrawerCountyClick(View v) {
        if (cityId == null || "".equals(cityId)) {
            ToastUtils utils = AppUtil.createToastWithGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("请先选择城市！");
            return;
        }
        startLoadingProgress();
        RetrofitConfig.getRetrofit().create(NetApi.class).getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl, SPUtils.getString("token", ""), cityId, "2").enqueue(new Callback<AreaResult>() {
            @Override
            public void onFailure(Call<AreaResult> call, Throwable t) {
                stopLoadingProgress();
                ToastUtils utils = new ToastUtils();
                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                utils.show(getString(R.string.error_network));
            }

            @Override
            public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                stopLoadingProgress();
                AreaResult result = response.body();
                if (result == null || result.getCode() == null) {
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                } else if (result.getCode() == 1) {
                    countyList = result.getResult();
                    final String[] items = new String[countyList.size()];
                    for (int i = 0; i < countyList.size(); i++) {
                        items[i] = countyList.get(i).getName();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(BreedingToDoActivity.this);
                    builder.setTitle("请选择区县");
                    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();
                            String name = items[item];
                            // Picking the current county again keeps the chosen towns and village.
                            if ("".equals(countyList.get(item).getId()) || !countyId.equals(countyList.get(item).getId())) {
                                mTextViewDrawerTowns.setText("");
                                mTextViewDrawerVillage.setText("");
                                townsId = "";
                                villageId = "";
                            }
                            // Assigned after the comparison, which reads the old countyId.
                            countyId = countyList.get(item).getId();
                            mTextViewDrawerCounty.setText(name);
                        }
                    });
                    builder.show();
                } else if (result.getCode() == 3) {
                    startActivity(new Intent(BreedingToDoActivity.this, TokenErrorActivity.class));
                } else {
                    String error = result.getMsg() == null || "".equals(result.getMsg()) ? getString(R.string.error_network) : result.getMsg();
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(error);
                }
            }
        });
    }

    /**
     * One tier lower again: it needs countyId, sends it with "3", fills townsList, and a changed
     * or empty pick clears only the village.
     */
    @OnClick(R.id.text_view_drawer_towns)
    public void onTextViewDrawerTownsClick(View v) {
        if (countyId == null || "".equals(countyId)) {
            ToastUtils utils = AppUtil.createToastWithGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("请先选择区县！");
            return;
        }
        startLoadingProgress();
        RetrofitConfig.getRetrofit().create(NetApi.class).getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl, SPUtils.getString("token", ""), countyId, "3").enqueue(new Callback<AreaResult>() {
            @Override
            public void onFailure(Call<AreaResult> call, Throwable t) {
                stopLoadingProgress();
                ToastUtils utils = new ToastUtils();
                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                utils.show(getString(R.string.error_network));
            }

            @Override
            public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                stopLoadingProgress();
                AreaResult result = response.body();
                if (result == null || result.getCode() == null) {
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                } else if (result.getCode() == 1) {
                    townsList = result.getResult();
                    final String[] items = new String[townsList.size()];
                    for (int i = 0; i < townsList.size(); i++) {
                        items[i] = townsList.get(i).getName();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(BreedingToDoActivity.this);
                    builder.setTitle("请选择乡镇");
                    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();
                            String name = items[item];
                            // The village is the only tier below the town, so it is the only one
                            // reset here.
                            if ("".equals(townsList.get(item).getId()) || !townsId.equals(townsList.get(item).getId())) {
                                mTextViewDrawerVillage.setText("");
                                villageId = "";
                            }
                            townsId = townsList.get(item).getId();
                            mTextViewDrawerTowns.setText(name);
                        }
                    });
                    builder.show();
                } else if (result.getCode() == 3) {
                    startActivity(new Intent(BreedingToDoActivity.this, TokenErrorActivity.class));
                } else {
                    String error = result.getMsg() == null || "".equals(result.getMsg()) ? getString(R.string.error_network) : result.getMsg();
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(error);
                }
            }
        });
    }

    /**
     * Last tier: it needs townsId and sends it with "4". No tier lies below the village, so a pick
     * only sets villageId and its label, with no clearing step.
     */
    @OnClick(R.id.text_view_drawer_village)
    public void onTextViewDrawerVillageClick(View v) {
        if (townsId == null || "".equals(townsId)) {
            ToastUtils utils = AppUtil.createToastWithGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("请先选择乡镇！");
            return;
        }
        startLoadingProgress();
        RetrofitConfig.getRetrofit().create(NetApi.class).getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl, SPUtils.getString("token", ""), townsId, "4").enqueue(new Callback<AreaResult>() {
            @Override
            public void onFailure(Call<AreaResult> call, Throwable t) {
                stopLoadingProgress();
                ToastUtils utils = new ToastUtils();
                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                utils.show(getString(R.string.error_network));
            }

            @Override
            public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                stopLoadingProgress();
                AreaResult result = response.body();
                if (result == null || result.getCode() == null) {
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                } else if (result.getCode() == 1) {
                    villageList = result.getResult();
                    final String[] items = new String[villageList.size()];
                    for (int i = 0; i < villageList.size(); i++) {
                        items[i] = villageList.get(i).getName();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(BreedingToDoActivity.this);
                    builder.setTitle("请选择村/社区");
                    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();
                            String name = items[item];
                            // villageList is the field filled just before this dialog was built,
                            // so the index maps to this response.
                            villageId = villageList.get(item).getId();
                            mTextViewDrawerVillage.setText(name);
                        }
                    });
                    builder.show();
                } else if (result.getCode() == 3) {
                    startActivity(new Intent(BreedingToDoActivity.this, TokenErrorActivity.class));
                } else {
                    String error = result.getMsg() == null || "".equals(result.getMsg()) ? getString(R.string.error_network) : result.getMsg();
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(error);
                }
            }
        });
    }

    /**
     * Pull-down reloads from page 1 through loadDatas; pull-up appends the next page through
     * loadMore.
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
     * Requests page 1 with the current filters and, on a non-empty success, replaces all rows. The
     * search box, the drawer's enterprise and phone fields and the five area ids are read as they
     * stand at call time, which makes this the one reload path for pull-down, search, Enter and
     * the drawer's complete button.
     */
    private void loadDatas() {
        startLoadingProgress();
        // A null Editable becomes an empty string, so these three text filters are never sent as
        // null.
        String productName = mEditTextSearch.getText() == null ? "" : mEditTextSearch.getText().toString();
        String fhnEntId = mEditTextDrawerEnterprise.getText() == null ? "" : mEditTextDrawerEnterprise.getText().toString();
        String fhnEntTel = mEditTextDrawerTel.getText() == null ? "" : mEditTextDrawerTel.getText().toString();
        // The page is fixed at "1" here; only loadMore sends higher pages.
        RetrofitConfig.getRetrofit().create(NetApi.class).conceptionListNeed(UrlConfig.conceptionListNeedUrl, SPUtils.getString("token", ""),
                "1", productName, fhnEntId, fhnEntTel, provinceId, cityId, countyId, townsId, villageId).enqueue(new Callback<ConceptionListNeedResult>() {
            @Override
            public void onFailure(Call<ConceptionListNeedResult> call, Throwable t) {
                stopLoadingProgress();
                // Stops the pull-down spinner when this load came from a pull; loads started by a
                // button or Enter find it not refreshing and skip the reset.
                if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
                ToastUtils utils = new ToastUtils();
                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                utils.show(getString(R.string.error_network));
            }

            @Override
            public void onResponse(Call<ConceptionListNeedResult> call, Response<ConceptionListNeedResult> response) {
                stopLoadingProgress();
                if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
                ConceptionListNeedResult result = response.body();
                if (result == null || result.getCode() == null) {
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                } else if (result.getCode() == 1) {
                    // An empty list shows the no-data view and returns without touching mDatas or
                    // mCurrentPage. Only a non-empty result replaces the
                    // rows.
                    if (result.getResult() == null || result.getResult().size() == 0) {
                        mLinearLayoutNoData.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mLinearLayoutNoData.setVisibility(View.GONE);

                        // Resetting the page means the next pull-up asks for page 2 of the new
                        // result. Example: after pages 1 to 3 were loaded and the user searches,
                        // loadMore sends "2", not "4".
                        mCurrentPage = 1;
                        // Cleared before addAll so the old rows are replaced rather than appended
                        // to.
                        mDatas.clear();
                        mDatas.addAll(result.getResult());
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (result.getCode() == 3) {
                    // A token error or a server error message leaves mDatas and mCurrentPage
                    // unchanged.
                    startActivity(new Intent(BreedingToDoActivity.this, TokenErrorActivity.class));
                } else {
                    String error = result.getMsg() == null || "".equals(result.getMsg()) ? getString(R.string.error_network) : result.getMsg();
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(error);
                }
            }
        });
    }

    /**
     * Appends the next page with the same filters as loadDatas, read again at call time.
     * mCurrentPage is raised before sending and lowered again on failure, an empty page, a null
     * body or an unrecognised code. Every outcome stops the pull-up indicator.
     */
    private void loadMore() {
        startLoadingProgress();
        String productName = mEditTextSearch.getText() == null ? "" : mEditTextSearch.getText().toString();
        String fhnEntId = mEditTextDrawerEnterprise.getText() == null ? "" : mEditTextDrawerEnterprise.getText().toString();
        String fhnEntTel = mEditTextDrawerTel.getText() == null ? "" : mEditTextDrawerTel.getText().toString();
        // Pre-increment: with mCurrentPage at 1 the request sends "2", and the field already holds
        // 2 while the call is in flight.
        RetrofitConfig.getRetrofit().create(NetApi.class).conceptionListNeed(UrlConfig.conceptionListNeedUrl, SPUtils.getString("token", ""), String.valueOf(++mCurrentPage), productName, fhnEntId, fhnEntTel, provinceId, cityId, countyId, townsId, villageId).enqueue(new Callback<ConceptionListNeedResult>() {
            @Override
            public void onFailure(Call<ConceptionListNeedResult> call, Throwable t) {
                stopLoadingProgress();
                ToastUtils utils = new ToastUtils();
                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                utils.show(getString(R.string.error_network));
                // Rolled back so the next pull-up retries the same page: from 2 it returns to 1,
                // and the retry sends "2" again.
                mCurrentPage--;
                mSwipeRefreshLayout.setPullUpRefreshing(false);
            }

            @Override
            public void onResponse(Call<ConceptionListNeedResult> call, Response<ConceptionListNeedResult> response) {
                stopLoadingProgress();
                ConceptionListNeedResult result = response.body();
                if (result == null || result.getCode() == null) {
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                } else if (result.getCode() == 1) {
                    // An empty page means the end of the list. The pull-up indicator is stopped
                    // and the counter is lowered here, since the method returns before the rollback below.
                    if (result.getResult() == null || result.getResult().size() == 0) {
                        ToastUtils.showShort("没有更多数据啦~");
                        mSwipeRefreshLayout.setPullUpRefreshing(false);
                        mCurrentPage--;
                        return;
                    }
                    // New rows go after the existing ones, and the page number stays raised so the
                    // next pull-up asks for the following page.
                    mDatas.addAll(result.getResult());
                    mAdapter.notifyDataSetChanged();
                    mSwipeRefreshLayout.setPullUpRefreshing(false);
                    return;
                } else if (result.getCode() == 3) {
                    startActivity(new Intent(BreedingToDoActivity.this, TokenErrorActivity.class));
                    // The indicator is stopped here because this branch returns before the shared
                    // cleanup at the end.
                    mSwipeRefreshLayout.setPullUpRefreshing(false);
                    return;
                } else {
                    String error = result.getMsg() == null || "".equals(result.getMsg()) ? getString(R.string.error_network) : result.getMsg();
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(error);
                }
                // The counter is rolled back here only for a null body or an unrecognised code. Both
                // the success branch and the token-error branch return before reaching this line.
                mCurrentPage--;
                mSwipeRefreshLayout.setPullUpRefreshing(false);
            }
        });
    }

    /**
     * Clears the drawer filters without reloading; the list changes only when complete is pressed.
     * The enterprise and phone text are always cleared, but each area tier is cleared only if its
     * TextView is enabled. A disabled tier keeps both its id and its label and goes on filtering
     * later requests.
     */
    @OnClick(R.id.button_drawer_reset)
    public void onButtonDrawerResetClick(View v) {
        mEditTextDrawerEnterprise.setText("");
        mEditTextDrawerTel.setText("");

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

        // The option lists are emptied in every case, including for tiers whose ids were kept; the
        // next fetch of a tier fills its list again.
        provinceList.clear();
        cityList.clear();
        countyList.clear();
        townsList.clear();
        villageList.clear();
    }

    /**
     * Closes the drawer first, then reloads page 1 with the filters as they now stand.
     */
    @OnClick(R.id.button_drawer_complete)
    public void onButtonDrawerCompleteClick(View v) {
        mDrawerLayout.closeDrawers();
        loadDatas();
    }

    /**
     * Reloads page 1 with the current search text and drawer filters.
     */
    @OnClick(R.id.button_search)
    public void onButtonSearchClick(View v) {
        loadDatas();
    }

    /**
     * Acts only on Enter key events from the search box. The key-down half is consumed without
     * loading and the key-up half calls loadDatas, so one press reloads once rather than twice.
     * Any other editor action, or one with a null event, returns false and is left to the default
     * handling.
     */
    @OnEditorAction(value = R.id.edit_text_search)
    public boolean onEditTextSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            } else {
                loadDatas();
                return true;
            }
        }else return false;
    }

    /**
     * Opens the filter drawer and asks LoadDrawerAddressData for area values. Each time the loader
     * answers, all five TextViews are passed to it and all five id fields are overwritten from its
     * data, replacing any earlier dialog picks or reset.
     */
    @OnClick(R.id.image_view_screen)
    public void onImageviewScreenClick() {
        mDrawerLayout.openDrawer(mLinearLayoutDrawerContent);

        new LoadDrawerAddressData().load(this, new LoadDrawerAddressData.OnResponseListener() {
            @Override
            public void onResponse(LoadDrawerAddressData.UserAdmData response) {
                // Each tier entry from the response both receives its TextView and supplies the id
                // kept for later list requests.
                response.getProvince().setTextView(mTextViewDrawerProvince);
                provinceId = response.getProvince().getDataId();
                response.getCity().setTextView(mTextViewDrawerCity);
                cityId = response.getCity().getDataId();
                response.getCounty().setTextView(mTextViewDrawerCounty);
                countyId = response.getCounty().getDataId();
                response.getTowns().setTextView(mTextViewDrawerTowns);
                townsId = response.getTowns().getDataId();
                response.getVillage().setTextView(mTextViewDrawerVillage);
                villageId = response.getVillage().getDataId();
            }
        });

    }

    /**
     * Top tier, so there is no parent guard: it calls getSsAdForProvince with only the token, read
     * through SPUtils.getInstance().get rather than SPUtils.getString as the other tiers do. A
     * changed or empty pick clears all four lower tiers, while picking the current province again
     * keeps them.
     */
    @OnClick(R.id.text_view_drawer_province)
    public void onTextViewDrawerProvinceClick() {
        startLoadingProgress();
        RetrofitConfig.getRetrofit().create(NetApi.class).getSsAdForProvince(UrlConfig.getSsAdForProvinceUrl, SPUtils.getInstance().get("token","").toString()).enqueue(new Callback<AreaResult>() {
            @Override
            public void onFailure(Call<AreaResult> call, Throwable t) {
                stopLoadingProgress();
                ToastUtils utils = new ToastUtils();
                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                utils.show(getString(R.string.error_network));
            }

            @Override
            public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                stopLoadingProgress();
                AreaResult result = response.body();
                if (result == null || result.getCode() == null) {
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                } else if (result.getCode() == 1) {
                    // provinceList is replaced by this response so the dialog index below maps to
                    // its order.
                    provinceList = result.getResult();
                    final String[] items = new String[provinceList.size()];
                    for (int i = 0; i < provinceList.size(); i++) {
                        items[i] = provinceList.get(i).getName();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(BreedingToDoActivity.this);
                    builder.setTitle("请选择省份");
                    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            dialog.dismiss();
                            String name = items[item];
                            if ("".equals(provinceList.get(item).getId()) || !provinceId.equals(provinceList.get(item).getId())) {
                                mTextViewDrawerCity.setText("");
                                mTextViewDrawerCounty.setText("");
                                mTextViewDrawerTowns.setText("");
                                mTextViewDrawerVillage.setText("");
                                cityId = "";
                                countyId = "";
                                townsId = "";
                                villageId = "";
                            }
                            // Assigned after the comparison, which needs the previous provinceId.
                            provinceId = provinceList.get(item).getId();
                            mTextViewDrawerProvince.setText(name);
                        }
                    });
                    builder.show();
                } else if (result.getCode() == 3) {
                    startActivity(new Intent(BreedingToDoActivity.this, TokenErrorActivity.class));
                } else {
                    String error = result.getMsg() == null || "".equals(result.getMsg()) ? getString(R.string.error_network) : result.getMsg();
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(error);
                }
            }
        });
    }
}
