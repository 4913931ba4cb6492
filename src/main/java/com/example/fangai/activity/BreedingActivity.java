/*
 * Shows a paged list of completed breeding records fetched from the server, with a keyword search
 * and a side drawer that filters by enterprise, phone and a five-level area hierarchy (province,
 * city, county, town, village). The five area ids are shared state: each area picker needs the
 * level above it to be chosen, asks the server for that parent's children, shows them in a
 * single-choice dialog, and blanks the levels below when the choice changes. loadDatas reloads
 * page 1 and replaces the list, and loadMore appends the next page; both send the current search
 * text, drawer fields and area ids. setNumber fills the header count on its own request. Each
 * server reply is read the same way: code 1 is success, code 3 opens TokenErrorActivity, and any
 * other code shows the server message or a generic network error.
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
import com.example.fangai.bean.data.ConceptionListDoneData;
import com.example.fangai.bean.event.BreedingItemClickEvent;
import com.example.fangai.bean.result.AreaResult;
import com.example.fangai.bean.result.ConceptionListDoneResult;
import com.example.fangai.bean.result.ConceptionStatisticsResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.LoadDrawerAddressData;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.adapter.BreedingAdapter;
import com.example.fangai.view.refresh.SwipeRefresh;
import com.example.fangai.view.refresh.SwipeRefreshLayout;

import lib.common.util.CommonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BreedingActivity extends BaseActivity {

    private static final String TAG = "BreedingActivity";
    //配种登记标题文本
    public static final String TITLE_TEXT = "配种登记";

    /**
     * Level codes sent with getSubAdByParentId. Each picker sends the level of the parent id it
     * passes, not the level it wants: the city picker sends provinceId with "1", and the village
     * picker sends townsId with "4".
     */
    public static final String SS_LEVEL_PROVINCE = "1";

    public static final String SS_LEVEL_CITY = "2";

    public static final String SS_LEVEL_COUNTY = "3";

    public static final String SS_LEVEL_TOWNS = "4";
    //ToolBar上的标题
    @BindView(R.id.textview_title_text)
    public TextView mTextviewTitleText;
    //添加配种
    @BindView(R.id.linearlayout_add)
    public LinearLayout mLinearLayoutAdd;
    //待配种
    @BindView(R.id.linearlayout_to_do)
    public LinearLayout mLinearLayoutToDo;
    //统计数量
    @BindView(R.id.textview_number)
    public TextView mTextViewNumber;
    //搜索框
    @BindView(R.id.edittext_search)
    public EditText mEditTextSearch;
    //搜索按钮
    @BindView(R.id.button_search)
    public Button mButtonSearch;
    //筛选按钮
    @BindView(R.id.imageview_screen)
    public ImageView mImageViewScreen;
    //无数据提示
    @BindView(R.id.linearlayout_no_data)
    public LinearLayout mLinearLayoutNoData;
    //配种数据列表
    @BindView(R.id.swiperefresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    //抽屉根视图
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    //抽屉内容LinearLayout
    @BindView(R.id.linearlayout_drawer_content)
    public LinearLayout mLinearLayoutDrawerContent;

    @BindView(R.id.edittext_drawer_enterprise)
    public EditText mEditTextDrawerEnterprise;

    @BindView(R.id.edittext_drawer_tel)
    public EditText mEditTextDrawerTel;

    @BindView(R.id.textview_drawer_province)
    public TextView mTextViewDrawerProvince;

    @BindView(R.id.textview_drawer_city)
    public TextView mTextViewDrawerCity;

    @BindView(R.id.textview_drawer_county)
    public TextView mTextViewDrawerCounty;

    @BindView(R.id.textview_drawer_towns)
    public TextView mTextViewDrawerTowns;

    @BindView(R.id.textview_drawer_village)
    public TextView mTextViewDrawerVillage;

    @BindView(R.id.button_drawer_reset)
    public Button mButtonDrawerReset;

    //抽屉确定按钮
    @BindView(R.id.button_drawer_complete)
    public Button mButtonDrawerComplete;

    /**
     * Built in onCreate over mDatas. The list is changed in place with clear and addAll, then
     * notifyDataSetChanged is called; the field is never reassigned.
     */
    private BreedingAdapter mAdapter;

    /**
     * Rows shown in the list. Item-click events index into this list by position to find the
     * record id for the detail page.
     */
    private List<ConceptionListDoneData> mDatas = new ArrayList<>();

    /**
     * Number of the last page loaded. It is set back to 1 only when loadDatas gets rows. loadMore
     * increments it before sending, and its callbacks decrement it again on the failure paths.
     */
    private int mCurrentPage = 1;

    /**
     * Selected province id; the empty string means no selection. All five ids are sent as they
     * stand in every list query, and each picker below the province refuses to open while its
     * parent id is empty.
     */
    private String provinceId = "";

    private String cityId = "";

    private String countyId = "";

    private String townsId = "";

    private String villageId = "";

    /**
     * Latest children returned for each level. Dialog clicks use the clicked index to read from
     * these lists, so each list lines up with the names array built from it. A successful fetch
     * replaces the list, and reset empties all five.
     */
    private List<AreaData> provinceList = new ArrayList<>();

    private List<AreaData> cityList = new ArrayList<>();

    private List<AreaData> countyList = new ArrayList<>();

    private List<AreaData> townsList = new ArrayList<>();

    private List<AreaData> villageList = new ArrayList<>();

    /**
     * Applies the drawer filters: the drawer closes and the list reloads from page 1 using the
     * current field values.
     */
    @OnClick(R.id.button_drawer_complete)
    public void onButtonDrawerCompleteClick(View view){
        mDrawerLayout.closeDrawers();
        loadDatas();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeding);
        // Views must be bound before anything below touches them; the adapter, the refresh
        // listeners and both network callbacks all use bound views.
        ButterKnife.bind(this, getWindow().getDecorView());
        setUpToolbar();//设置ToolBar
        setUpToolbarTitle(mTextviewTitleText, TITLE_TEXT);//设置ToolBar标题
        // BOTH turns on pull-down and pull-up. initSwipeRefreshLayout then sends pull-down to
        // loadDatas and pull-up to loadMore.
        mSwipeRefreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLACK, Color.GREEN, Color.YELLOW);
        // The adapter is created and attached before loadDatas is started, so its callback always
        // has an adapter to notify.
        mAdapter = new BreedingAdapter(this, mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // The count request and the first page request are both asynchronous and run at the same
        // time; neither waits for the other.
        setNumber();
        initSwipeRefreshLayout();
        loadDatas();
    }

    @OnClick(R.id.textview_drawer_city)
    public void onTextViewDrawerCityClick(View view){
        // A city list needs a province id as its parent. Without one, the user gets a centered
        // error toast and no request is sent.
        if(provinceId == null || "".equals(provinceId)){

            ToastUtils utils = new ToastUtils();
            utils.setGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("请先选择省份！");

            return;
        }
        startLoadingProgress();
        // Fetches the cities under provinceId. The level sent is the province level because it
        // names the parent.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                        SPUtils.getInstance().get("token", "").toString(),
                        provinceId,
                        SS_LEVEL_PROVINCE).enqueue(new Callback<AreaResult>() {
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
                // A missing body or a missing code is shown as a network error.
                if(result == null || result.getCode() == null){
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                    return;
                }
                if(result.getCode().intValue() == 1){
                    // items[i] is the name of cityList.get(i), so the index the dialog reports
                    // maps straight back to the city record.
                    cityList = result.getResult();
                    String[] items = new String[cityList.size()];
                    for (int i = 0; i < cityList.size(); i++){
                        items[i] = cityList.get(i).getName();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(BreedingActivity.this);
                    builder.setTitle("请选择城市");
                    // The -1 means no row starts checked. Picking a row closes the dialog at once.
                    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            String text = items[which];
                            // Lower levels are cleared only when the city changes or the chosen id
                            // is empty. Example: with cityId "A", picking "A" again keeps the
                            // county, town and village; picking "B" blanks all three, both texts
                            // and ids, before cityId becomes "B".
                            if("".equals(cityList.get(which).getId()) || !cityId.equals(cityList.get(which).getId())){
                                mTextViewDrawerCounty.setText("");
                                mTextViewDrawerTowns.setText("");
                                mTextViewDrawerVillage.setText("");
                                countyId = "";
                                townsId = "";
                                villageId = "";
                            }
                            cityId = cityList.get(which).getId();
                            mTextViewDrawerCity.setText(text);
                        }
                    });
                    builder.show();
                }else if(result.getCode().intValue() == 3){
                    startActivity(new Intent(BreedingActivity.this, TokenErrorActivity.class));
                }else{
                    String errorMsg;
                    if(result.getMsg() != null && !"".equals(result.getMsg())){
                        errorMsg = result.getMsg();
                    }else{
                        errorMsg = getString(R.string.error_network);
                    }
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(errorMsg);
                }
            }
        });

    }

    @OnClick(R.id.textview_drawer_county)
    public void onTextViewDrawerCountyClick(View view){
        // The county level needs a chosen city and follows the same guard, request and dialog
        // pattern as the city picker, one level lower.
        if(cityId == null || "".equals(cityId)){
            ToastUtils utils = new ToastUtils();
            utils.setGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("请先选择城市！");

            return;
        }
        startLoadingProgress();
        // Sends cityId with the city-level code to get that city's counties.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                        SPUtils.getInstance().get("token", "").toString(),
                        cityId,
                        SS_LEVEL_CITY).enqueue(new Callback<AreaResult>() {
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
                if(result == null || result.getCode() == null){
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                    return;
                }
                if(result.getCode().intValue() == 1){
                    countyList = result.getResult();
                    String[] items = new String[countyList.size()];
                    for (int i = 0; i < countyList.size(); i++){
                        items[i] = countyList.get(i).getName();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(BreedingActivity.this);
                    builder.setTitle("请选择区县");
                    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            String text = items[which];
                            // A new county blanks town and village only; province and city are
                            // left as they are.
                            if("".equals(countyList.get(which).getId()) || !countyId.equals(countyList.get(which).getId())){
                                mTextViewDrawerTowns.setText("");
                                mTextViewDrawerVillage.setText("");
                                townsId = "";
                                villageId = "";
                            }
                            countyId = countyList.get(which).getId();
                            mTextViewDrawerCounty.setText(text);
                        }
                    });
                    builder.show();
                }else if(result.getCode().intValue() == 3){
                    startActivity(new Intent(BreedingActivity.this, TokenErrorActivity.class));
                }else{
                    String errorMsg;
                    if(result.getMsg() != null && !"".equals(result.getMsg())){
                        errorMsg = result.getMsg();
                    }else{
                        errorMsg = getString(R.string.error_network);
                    }
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(errorMsg);
                }
            }
        });
    }

    @OnClick(R.id.textview_drawer_towns)
    public void onTextViewDrawerTownsClick(View view){
        // Town selection needs a chosen county.
        if(countyId == null || "".equals(countyId)){
            ToastUtils utils = new ToastUtils();
            utils.setGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("请先选择区县！");
            return;
        }
        startLoadingProgress();
        // Sends countyId with the county-level code to get its towns.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                        SPUtils.getInstance().get("token", "").toString(),
                        countyId,
                        SS_LEVEL_COUNTY).enqueue(new Callback<AreaResult>() {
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
                if(result == null || result.getCode() == null){
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                    return;
                }
                if(result.getCode().intValue() == 1){
                    townsList = result.getResult();
                    String[] items = new String[townsList.size()];
                    for (int i = 0; i < townsList.size(); i++){
                        items[i] = townsList.get(i).getName();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(BreedingActivity.this);
                    builder.setTitle("请选择乡镇");
                    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            String text = items[which];
                            // A changed town clears only the village, the one level below it.
                            if("".equals(townsList.get(which).getId()) || !townsId.equals(townsList.get(which).getId())){
                                mTextViewDrawerVillage.setText("");
                                villageId = "";
                            }
                            townsId = townsList.get(which).getId();
                            mTextViewDrawerTowns.setText(text);
                        }
                    });
                    builder.show();
                }else if(result.getCode().intValue() == 3){
                    startActivity(new Intent(BreedingActivity.this, TokenErrorActivity.class));
                }else{
                    String errorMsg;
                    if(result.getMsg() != null && !"".equals(result.getMsg())){
                        errorMsg = result.getMsg();
                    }else{
                        errorMsg = getString(R.string.error_network);
                    }
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(errorMsg);
                }
            }
        });
    }

    @OnClick(R.id.textview_drawer_village)
    public void onTextViewDrawerVillageClick(View view){
        // Village selection needs a chosen town.
        if(townsId == null || "".equals(townsId)){
            ToastUtils utils = new ToastUtils();
            utils.setGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("请先选择乡镇！");
            return;
        }
        startLoadingProgress();
        // Sends townsId with the town-level code to get its villages.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                        SPUtils.getInstance().get("token", "").toString(),
                        townsId,
                        SS_LEVEL_TOWNS).enqueue(new Callback<AreaResult>() {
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
                if(result == null || result.getCode() == null){
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                    return;
                }
                if(result.getCode().intValue() == 1){
                    villageList = result.getResult();
                    String[] items = new String[villageList.size()];
                    for (int i = 0; i < villageList.size(); i++){
                        items[i] = villageList.get(i).getName();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(BreedingActivity.this);
                    builder.setTitle("请选择村/社区");
                    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            String text = items[which];
                            // Village is the lowest level, so a new choice clears nothing; it only
                            // records the id and shows the name.
                            villageId = villageList.get(which).getId();
                            mTextViewDrawerVillage.setText(text);
                        }
                    });
                    builder.show();
                }else if(result.getCode().intValue() == 3){
                    startActivity(new Intent(BreedingActivity.this, TokenErrorActivity.class));
                }else{
                    String errorMsg;
                    if(result.getMsg() != null && !"".equals(result.getMsg())){
                        errorMsg = result.getMsg();
                    }else{
                        errorMsg = getString(R.string.error_network);
                    }
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(errorMsg);
                }
            }
        });
    }

    private void initSwipeRefreshLayout() {
        // A pull-down reloads from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDatas();
            }
        });
        // A pull-up asks for the next page through loadMore.
        mSwipeRefreshLayout.setOnPullUpRefreshListener(new SwipeRefreshLayout.OnPullUpRefreshListener() {
            @Override
            public void onPullUpRefresh() {
                loadMore();
            }
        });
    }

    private void loadDatas() {
        startLoadingProgress();
        // A null Editable is sent as an empty string, so the query always gets a string for the
        // search, enterprise and phone fields.
        String keywords;
        if(mEditTextSearch.getText() != null){
            keywords = mEditTextSearch.getText().toString();
        }else {
            keywords = "";
        }
        String enterprise;
        if(mEditTextDrawerEnterprise.getText() != null){
            enterprise = mEditTextDrawerEnterprise.getText().toString();
        }else {
            enterprise = "";
        }
        String tel;
        if(mEditTextDrawerTel.getText() != null){
            tel = mEditTextDrawerTel.getText().toString();
        }else {
            tel = "";
        }
        // The page is always "1" here. Along with the token, the request carries the search text,
        // drawer fields and all five area ids in their current state.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .conceptionListDone(UrlConfig.conceptionListDoneUrl,
                        SPUtils.getInstance().get("token", "").toString(),
                        "1",
                        keywords,
                        enterprise,
                        tel,
                        provinceId,
                        cityId,
                        countyId,
                        townsId,
                        villageId).enqueue(new Callback<ConceptionListDoneResult>() {
            @Override
            public void onFailure(Call<ConceptionListDoneResult> call, Throwable throwable) {
                stopLoadingProgress();
                // The pull-down spinner is stopped on every outcome, because this method also runs
                // from pull-down.
                mSwipeRefreshLayout.setRefreshing(false);
                ToastUtils utils = new ToastUtils();
                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                utils.show(getString(R.string.error_network));
            }

            @Override
            public void onResponse(Call<ConceptionListDoneResult> call, Response<ConceptionListDoneResult> response) {
                stopLoadingProgress();
                mSwipeRefreshLayout.setRefreshing(false);
                ConceptionListDoneResult result = response.body();
                if(result == null || result.getCode() == null){
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                    return;
                }
                if(result.getCode() == 1){
                    // An empty or null result shows the no-data view and hides the list. mDatas
                    // and mCurrentPage are not changed in that case.
                    if(result.getResult() == null || result.getResult().size() == 0){
                        mLinearLayoutNoData.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                    }else{
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mLinearLayoutNoData.setVisibility(View.GONE);
                        // On a page with rows, the counter goes back to 1 and the old rows are
                        // replaced, so a later loadMore asks for page 2.
                        mCurrentPage = 1;
                        mDatas.clear();
                        mDatas.addAll(result.getResult());
                        mAdapter.notifyDataSetChanged();
                    }
                }else if(result.getCode() == 3){
                    startActivity(new Intent(BreedingActivity.this, TokenErrorActivity.class));
                }else {
                    String errorMsg;
                    if(result.getMsg() != null && !"".equals(result.getMsg())){
                        errorMsg = result.getMsg();
                    }else{
                        errorMsg = getString(R.string.error_network);
                    }
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(errorMsg);
                }
            }
        });
    }

    /**
     * Appends the next page with the same filters as loadDatas. mCurrentPage is advanced as the
     * request is built. A failure, a missing body or code, an empty page and any code other than 1
     * or 3 step it back. A success with rows and code 3 keep it advanced. Example: after page 1, a
     * pull asks for "2", and a network failure returns the counter to 1, so the next pull asks for
     * "2" again.
     */
    private void loadMore(){
        startLoadingProgress();
        String keywords;
        if(mEditTextSearch.getText() != null){
            keywords = mEditTextSearch.getText().toString();
        }else {
            keywords = "";
        }
        String enterprise;
        if(mEditTextDrawerEnterprise.getText() != null){
            enterprise = mEditTextDrawerEnterprise.getText().toString();
        }else {
            enterprise = "";
        }
        String tel;
        if(mEditTextDrawerTel.getText() != null){
            tel = mEditTextDrawerTel.getText().toString();
        }else {
            tel = "";
        }
        // The counter goes up before the request is built. Example: after page 1 it becomes 2 and
        // "2" is sent.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .conceptionListDone(UrlConfig.conceptionListDoneUrl,
                        SPUtils.getInstance().get("token", "").toString(),
                        String.valueOf(++mCurrentPage),
                        keywords,
                        enterprise,
                        tel,
                        provinceId,
                        cityId,
                        countyId,
                        townsId,
                        villageId).enqueue(new Callback<ConceptionListDoneResult>() {
            @Override
            public void onFailure(Call<ConceptionListDoneResult> call, Throwable t) {
                stopLoadingProgress();
                // Only the pull-up spinner is stopped; the pull-down state belongs to loadDatas.
                mSwipeRefreshLayout.setPullUpRefreshing(false);
                ToastUtils utils = new ToastUtils();
                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                utils.show(getString(R.string.error_network));
                mCurrentPage--;
            }

            @Override
            public void onResponse(Call<ConceptionListDoneResult> call, Response<ConceptionListDoneResult> response) {
                stopLoadingProgress();
                mSwipeRefreshLayout.setPullUpRefreshing(false);
                ConceptionListDoneResult result = response.body();
                if(result == null || result.getCode() == null){
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                    mCurrentPage--;
                    return;
                }
                if(result.getCode() == 1){
                    // An empty page stops this pull with a toast. The counter steps back, so the
                    // next pull asks for the same page again.
                    if(result.getResult() == null || result.getResult().size() == 0){
                        ToastUtils.showShort("没有更多数据啦~");
                        mCurrentPage--;
                        return;
                    }
                    // New rows are added after the existing ones; the visibility of the list and
                    // the no-data view is not changed here.
                    mDatas.addAll(result.getResult());
                    mAdapter.notifyDataSetChanged();
                    // Returning here skips the decrement at the end of onResponse, so the counter
                    // stays on the page just loaded.
                    return;
                }else if(result.getCode() == 3){
                    startActivity(new Intent(BreedingActivity.this, TokenErrorActivity.class));
                    return;
                }else {
                    String errorMsg;
                    if(result.getMsg() != null && !"".equals(result.getMsg())){
                        errorMsg = result.getMsg();
                    }else{
                        errorMsg = getString(R.string.error_network);
                    }
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(errorMsg);
                }
                mCurrentPage--;
            }
        });
    }

    private void setNumber() {
        // Gets the header count without a loading indicator. A failure is only logged, and the
        // text view keeps what it had.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .conceptionStatistics(UrlConfig.conceptionStatisticsUrl,
                        SPUtils.getInstance().get("token", "").toString())
                .enqueue(new Callback<ConceptionStatisticsResult>() {
            @Override
            public void onResponse(Call<ConceptionStatisticsResult> call, Response<ConceptionStatisticsResult> response) {
                ConceptionStatisticsResult result = response.body();
                if(result == null || result.getCode() == null){
                    Log.e(TAG, "onResponse:  未请求到任何数据");
                    return;
                }
                if(result.getCode() == 1){
                    // The count is shown only when both the result object and its getDpz value are
                    // present; otherwise the text stays unchanged.
                    if(result.getResult() != null && result.getResult().getDpz() != null){
                        mTextViewNumber.setText(String.valueOf(result.getResult().getDpz()));
                    }
                }else if(result.getCode() == 3){
                    startActivity(new Intent(BreedingActivity.this, TokenErrorActivity.class));
                }else {
                    String errorMsg;
                    if(result.getMsg() != null && !"".equals(result.getMsg())){
                        errorMsg = result.getMsg();
                    }else{
                        errorMsg = getString(R.string.error_network);
                    }
                    Log.e(TAG, "onResponse: " + errorMsg);
                }
            }

            @Override
            public void onFailure(Call<ConceptionStatisticsResult> call, Throwable throwable) {
                Log.e(TAG, "onResponse: " + getString(R.string.error_network));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pairs the two calls, so item-click
        // events arrive only while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it may start an activity. The event position indexes mDatas
     * to find the record id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBreedingToDoItemClickEvent(final BreedingItemClickEvent event) {
        // A new WebViewActivity opens only if UiTool finds none already present, so repeated taps
        // do not stack copies.
        if (!UiTool.hasActivity(this, WebViewActivity.class.getName())) {
            // The detail URL carries the token and record id as query parameters. Example: for a
            // record with id 42, the URL ends with "?token=<token>&id=42".
            String src = UrlConfig.conceptionDetailPage
                    + "?token=" + SPUtils.getInstance().get("token", "").toString()
            + "&id=" + mDatas.get(event.getPosition()).getId();
            Log.e(TAG, "onLinearLayoutAddClick==>正在请求:" + UrlConfig.conceptionDetailPage);
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("webUrl", src);
            startActivity(intent);
        }
    }

    @OnClick(R.id.linearlayout_add)
    public void onLinearLayoutAddClick(View view){
        //先判断是否是只读账号，如果是则弹出提示，阻止进入下一页
        String account = SPUtils.getInstance().get("account", "").toString();
        String demoAccount = "13800000000";
        // The account saved under "account" is compared with the fixed demoAccount value; a match
        // only shows a toast and opens nothing.
        if(CommonUtil.isEqual(account, demoAccount)){
            ToastUtils.showShort("该账号为只读账号");
            return;
        }
        //判断当前是否存在网页页面
        if (!UiTool.hasActivity(this, WebViewActivity.class.getName())) {
            // The add page gets only the token as a query parameter.
            String src = UrlConfig.conceptionAddPageDone
                    + "?token=" + SPUtils.getInstance().get("token", "").toString();
            Log.e(TAG, "onLinearLayoutAddClick==>正在请求:" + UrlConfig.conceptionAddPageDone);
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("webUrl", src);
            startActivity(intent);
        }
    }

    @OnClick(R.id.linearlayout_to_do)
    public void onLinearLayoutToDoClick(View view){
        //先判断是否是只读账号，如果是则弹出提示，阻止进入下一页
        String account = SPUtils.getInstance().get("account", "").toString();
        String demoAccount = "13800000000";
        // The same read-only check as the add button blocks the to-do page.
        if(CommonUtil.isEqual(account, demoAccount)){
            ToastUtils.showShort("该账号为只读账号");
            return;
        }
        //判断当前是否已存在待配种页面
        if (!UiTool.hasActivity(this, BreedingToDoActivity.class.getName())) {
            Intent intent = new Intent(this, BreedingToDoActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.button_search)
    public void onButtonSearchClick(View view){
        // Runs the search with the drawer filters as they stand, starting again from page 1.
        loadDatas();
    }

    @OnEditorAction(R.id.edittext_search)
    public boolean onEditTextSearchEditorAction(TextView view, final int actionId, final KeyEvent event) {
        // The Enter key's down and up events are both consumed, but only ACTION_UP reloads, so one
        // press loads once.
        if (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            if (KeyEvent.ACTION_UP != event.getAction()) {
                return true;
            }
            loadDatas();
            return true;
        }
        //返回false，系统自行处理该事件
        return false;
    }

    @OnClick(R.id.imageview_screen)
    public void onImageviewScreenClick(){
        // Each time the drawer opens, LoadDrawerAddressData runs again, and its callback
        // overwrites all five area ids and their text views. Any earlier picks in the drawer are
        // replaced.
        mDrawerLayout.openDrawer(mLinearLayoutDrawerContent);
        new LoadDrawerAddressData().load(this, new LoadDrawerAddressData.OnResponseListener() {
            @Override
            public void onResponse(LoadDrawerAddressData.UserAdmData userAdmData) {
                // Each level binds its own text view and copies its data id into the shared field
                // that the pickers and list queries read.
                userAdmData.getProvince().setTextView(mTextViewDrawerProvince);
                provinceId = userAdmData.getProvince().getDataId();

                userAdmData.getCity().setTextView(mTextViewDrawerCity);
                cityId = userAdmData.getCity().getDataId();

                userAdmData.getCounty().setTextView(mTextViewDrawerCounty);
                countyId = userAdmData.getCounty().getDataId();

                userAdmData.getTowns().setTextView(mTextViewDrawerTowns);
                townsId = userAdmData.getTowns().getDataId();

                userAdmData.getVillage().setTextView(mTextViewDrawerVillage);
                villageId = userAdmData.getVillage().getDataId();
            }
        });

    }

    @OnClick(R.id.button_drawer_reset)
    public void onButtonDrawerResetClick(View view){
        // Reset empties the enterprise and phone fields but does not reload the list; the filters
        // take effect on the next load.
        mEditTextDrawerEnterprise.setText("");
        mEditTextDrawerTel.setText("");
        // An area level is cleared only if its text view is enabled. A disabled level keeps both
        // its id and its text after reset.
        if(mTextViewDrawerProvince.isEnabled()){
            provinceId = "";
            mTextViewDrawerProvince.setText("");
        }
        if(mTextViewDrawerCity.isEnabled()){
            cityId = "";
            mTextViewDrawerCity.setText("");
        }
        if(mTextViewDrawerCounty.isEnabled()){
            countyId = "";
            mTextViewDrawerCounty.setText("");
        }
        if(mTextViewDrawerTowns.isEnabled()){
            townsId = "";
            mTextViewDrawerTowns.setText("");
        }
        if(mTextViewDrawerVillage.isEnabled()){
            villageId = "";
            mTextViewDrawerVillage.setText("");
        }
        // The cached child lists are emptied; each picker fills its list again on the next
        // successful fetch.
        provinceList.clear();
        cityList.clear();
        countyList.clear();
        townsList.clear();
        villageList.clear();
    }

    @OnClick(R.id.textview_drawer_province)
    public void onTextViewDrawerProvinceClick(){
        // The province list needs no parent, so it has no guard and uses its own endpoint that
        // takes only the token.
        startLoadingProgress();
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSsAdForProvince(UrlConfig.getSsAdForProvinceUrl,
                        SPUtils.getInstance().get("token", "").toString())
                .enqueue(new Callback<AreaResult>() {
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
                if(result == null || result.getCode() == null){
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                    return;
                }
                if(result.getCode().intValue() == 1){
                    provinceList = result.getResult();
                    String[] items = new String[provinceList.size()];
                    for (int i = 0; i < provinceList.size(); i++){
                        items[i] = provinceList.get(i).getName();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(BreedingActivity.this);
                    builder.setTitle("请选择省份");
                    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            String text = items[which];
                            // A different province, or an empty chosen id, blanks all four lower
                            // levels, both texts and ids. Picking the same province keeps them.
                            if("".equals(provinceList.get(which).getId()) || !provinceId.equals(provinceList.get(which).getId())){
                                mTextViewDrawerCity.setText("");
                                mTextViewDrawerCounty.setText("");
                                mTextViewDrawerTowns.setText("");
                                mTextViewDrawerVillage.setText("");
                                cityId = "";
                                countyId = "";
                                townsId = "";
                                villageId = "";
                            }
                            provinceId = provinceList.get(which).getId();
                            mTextViewDrawerProvince.setText(text);
                        }
                    });
                    builder.show();
                }else if(result.getCode().intValue() == 3){
                    startActivity(new Intent(BreedingActivity.this, TokenErrorActivity.class));
                }else{
                    String errorMsg;
                    if(result.getMsg() != null && !"".equals(result.getMsg())){
                        errorMsg = result.getMsg();
                    }else{
                        errorMsg = getString(R.string.error_network);
                    }
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(errorMsg);
                }
            }
        });
    }

}
