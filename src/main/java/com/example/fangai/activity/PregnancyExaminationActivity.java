/*
 * Shows a paged list of pregnancy examination records (妊检登记), filtered by a search keyword and by
 * a drawer holding area, enterprise and phone filters. onCreate binds the views and wires mDatas
 * into the adapter. It then asks setNumber for the header count, hooks pull-down to loadDatas and
 * pull-up to loadMore, and fetches page 1. The five drawer TextViews form a chain: each level's
 * picker needs the id chosen one level up, and picking a different value clears every level below
 * it. loadDatas and loadMore share mCurrentPage, mDatas and the five area ids, and they read the
 * text filters at call time. Item clicks arrive over EventBus only between onStart and onStop.
 */
package com.example.fangai.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import com.example.fangai.bean.data.PregnancyExaminationListDoneData;
import com.example.fangai.bean.event.PregnancyExaminationItemClickEvent;
import com.example.fangai.bean.result.AreaResult;
import com.example.fangai.bean.result.PregnancyExaminationListDoneResult;
import com.example.fangai.bean.result.PregnancyExaminationStatisticsResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.LoadDrawerAddressData;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.adapter.PregnancyExaminationAdapter;
import com.example.fangai.view.refresh.SwipeRefresh;
import com.example.fangai.view.refresh.SwipeRefreshLayout;

import lib.app.util.core.AppUtil;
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
 * Relies on BaseActivity for setUpToolbar, setUpToolbarTitle, startLoadingProgress and
 * stopLoadingProgress. Every request that calls startLoadingProgress also calls
 * stopLoadingProgress first thing in both onFailure and onResponse, so the indicator is cleared on
 * every outcome. setNumber never starts it, because the header count loads quietly in the
 * background.
 */
public class PregnancyExaminationActivity extends BaseActivity {

    private static final String TAG = "PregnancyExaminationAct";
    /**
     * Level sent with a parent id to getSubAdByParentId: the city picker sends provinceId with
     * "1", the county picker sends cityId with "2", the towns picker sends countyId with "3" and
     * the village picker sends townsId with "4". No constant exists for the village level because
     * nothing is requested beneath it.
     */
    public static final String SS_LEVEL_PROVINCE = "1";
    public static final String SS_LEVEL_CITY = "2";
    public static final String SS_LEVEL_COUNTY = "3";
    public static final String SS_LEVEL_TOWNS = "4";

    /**
     * Passed to setUpToolbarTitle in onCreate as the toolbar heading.
     */
    public static final String TITLE_TEXT = "妊检登记";
    @BindView(R.id.textview_title_text)
    public TextView mTextviewTitleText;
    @BindView(R.id.imageview_screen)
    public ImageView mImageViewScreen;
    @BindView(R.id.textView_number)
    public TextView mTextViewNumber;
    @BindView(R.id.linearLayout_to_do)
    public LinearLayout mLinearLayoutToDo;
    @BindView(R.id.linearLayout_add)
    public LinearLayout mLinearLayoutAdd;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * Created in onCreate over mDatas itself, so every later change to mDatas shows up once
     * notifyDataSetChanged is called.
     */
    private PregnancyExaminationAdapter mAdapter;
    /**
     * mDatas is only ever changed in place with clear and addAll, never reassigned, so the adapter
     * and the item click handler always read the same list object. The click handler looks up rows
     * in it by the position carried on the event.
     */
    private List<PregnancyExaminationListDoneData> mDatas = new ArrayList<>();
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.Button_search)
    public Button mButtonSearch;
    @BindView(R.id.editText_search)
    public EditText mEditTextSearch;
    @BindView(R.id.linearLayout_noData)
    public LinearLayout mLinearLayoutNoData;
    @BindView(R.id.drawerLayout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.linearLayout_drawer_content)
    public LinearLayout mLinearLayoutDrawerContent;
    @BindView(R.id.textView_drawer_province)
    public TextView mTextViewDrawerProvince;
    @BindView(R.id.textView_drawer_city)
    public TextView mTextViewDrawerCity;
    @BindView(R.id.textView_drawer_county)
    public TextView mTextViewDrawerCounty;
    @BindView(R.id.textView_drawer_towns)
    public TextView mTextViewDrawerTowns;
    @BindView(R.id.textView_drawer_village)
    public TextView mTextViewDrawerVillage;
    @BindView(R.id.button_drawer_reset)
    public Button mButtonDrawerReset;
    @BindView(R.id.button_drawer_complete)
    public Button mButtonDrawerComplete;
    @BindView(R.id.editText_drawer_enterprise)
    public EditText mEditTextDrawerEnterprise;
    @BindView(R.id.editText_drawer_tel)
    public EditText mEditTextDrawerTel;

    /**
     * Number of the last page appended to mDatas. loadDatas always requests page "1" and sets this
     * back to 1 only when that page has rows. loadMore increments it before sending, and it steps
     * back on every path that adds nothing, except the token-error path, which returns before the
     * step-back.
     */
    private int mCurrentPage = 1;
    /**
     * Chosen area filter ids, one per level, all sent with every list request. An empty string
     * means nothing is chosen at that level. Each picker below the province refuses to open while
     * the id one level up is empty. Opening the drawer overwrites all five with the values the
     * loader returns.
     */
    private String provinceId = "";
    private String cityId = "";
    private String countyId = "";
    private String townsId = "";
    private String villageId = "";
    /**
     * Last list fetched for each level. A dialog row index is used to read the id from the same
     * list that supplied the row names, so list and name array must stay in the same order. Reset
     * empties all five lists.
     */
    private List<AreaData> provinceList = new ArrayList<>();
    private List<AreaData> cityList = new ArrayList<>();
    private List<AreaData> countyList = new ArrayList<>();
    private List<AreaData> townsList = new ArrayList<>();
    private List<AreaData> villageList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnancy_examination);
        // Binds against the window's decor view. Every view field below is null until this call
        // returns.
        ButterKnife.bind(this, getWindow().getDecorView());
        // 设置工具栏
        setUpToolbar();
        // 设置工具栏标题
        setUpToolbarTitle(mTextviewTitleText, TITLE_TEXT);

        // 初始化下拉刷新
        mSwipeRefreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        // 设置下拉时显示的颜色
        mSwipeRefreshLayout.setColorSchemeColors(
                Color.RED, Color.BLACK, Color.GREEN, Color.YELLOW
        );

        // 初始化 adapter
        mAdapter = new PregnancyExaminationAdapter(this, mDatas);
        // 初始化 RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // A vertical LinearLayoutManager with reverseLayout false shows the rows top to bottom in
        // mDatas order.
        mRecyclerView.setAdapter(mAdapter);
        // 设置头部数据
        setNumber();
        // 初始化 下拉刷新
        initSwipeRefreshLayout();
        // 加载数据
        loadDatas();
    }

    /**
     * Opens the drawer at once, then fills all five area levels from the logged-in user's own
     * area, which LoadDrawerAddressData delivers through the listener.
     */
    @OnClick(R.id.imageview_screen)
    public void onImageviewScreenClick() {
        // 打开抽屉
        mDrawerLayout.openDrawer(mLinearLayoutDrawerContent);
        // 获取当前登录用户 省市区乡镇村 信息
        new LoadDrawerAddressData().load(this,
                new LoadDrawerAddressData.OnResponseListener() {
            @Override
            public void onResponse(LoadDrawerAddressData.UserAdmData data) {
                // 获取信息的回调

                // 省
                data.getProvince().setTextView(mTextViewDrawerProvince);
                // Each level hands its value to its TextView and copies its id into the shared
                // field. Every opening therefore replaces any area the user picked earlier in this
                // activity with the loader's values.
                provinceId = data.getProvince().getDataId();
                // 市
                data.getCity().setTextView(mTextViewDrawerCity);
                cityId = data.getCity().getDataId();
                // 区
                data.getCounty().setTextView(mTextViewDrawerCounty);
                countyId = data.getCounty().getDataId();
                // 乡镇
                data.getTowns().setTextView(mTextViewDrawerTowns);
                townsId = data.getTowns().getDataId();
                // 村
                data.getVillage().setTextView(mTextViewDrawerVillage);
                villageId = data.getVillage().getDataId();
            }
        });

    }

    /**
     * 查询 省
     */
    @OnClick(R.id.textView_drawer_province)
    public void onTextViewDrawerProvinceClick() {

        // The province picker has no precondition because it is the top of the chain. The token is
        // read through SPUtils.getInstance().get("token", "").toString(), and the other pickers
        // use SPUtils.getString.
        startLoadingProgress();

        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSsAdForProvince(UrlConfig.getSsAdForProvinceUrl,
                        SPUtils.getInstance().get("token", "").toString())
                .enqueue(new Callback<AreaResult>() {
                    // A transport failure, such as no connection or a timeout, shows the generic
                    // network error toast. The picker stays closed and provinceId is unchanged.
                    @Override
                    public void onFailure(Call<AreaResult> call,
                                          Throwable t) {

                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call,
                                           Response<AreaResult> response) {

                        stopLoadingProgress();

                        AreaResult result = response.body();
                        // Retrofit's body() is null when the HTTP status is not successful, so a
                        // null body or a missing code falls to the generic network error toast in
                        // the last else branch.
                        if (result != null && result.getCode() != null) {
                            // Code 1 builds and shows the picker. Code 3 opens TokenErrorActivity.
                            // Any other code shows the server's msg, or the network error string
                            // when msg is null or empty.
                            if (result.getCode() == 1) {

                                // Replaces provinceList with the fresh response, so the row index
                                // the dialog reports lines up with this list and with the items
                                // array built from it.
                                provinceList = result.getResult();

                                // Names in the same order as provinceList. Index i in items and
                                // index i in provinceList describe the same area.
                                final String[] items = new String[provinceList.size()];
                                for (int i = 0; i < provinceList.size(); i++) {
                                    AreaData data = provinceList.get(i);

                                    items[i] = data.getName();
                                }

                                AlertDialog.Builder listDialog =
                                        new AlertDialog.Builder(PregnancyExaminationActivity.this);
                                listDialog.setTitle("请选择省份");
                                // The initial checked index of -1 leaves no row pre-selected, even
                                // when a province is already chosen.
                                listDialog.setSingleChoiceItems(items,
                                        -1,
                                        new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Dismissing on the first tap turns the single-choice list
                                        // into a one-tap picker with no confirm button.
                                        dialog.dismiss();

                                        String item = items[which];

                                        // Lower levels are cleared when the picked id is empty or
                                        // differs from the current provinceId. For example, if
                                        // provinceId equals row 0's id, tapping row 0 again keeps
                                        // city through village, while tapping row 1 empties all
                                        // four TextViews and ids.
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

                                        // The assignment comes after the comparison on purpose. If
                                        // it ran first, the picked id would always equal
                                        // provinceId and the lower levels would never be cleared.
                                        provinceId = provinceList.get(which).getId();
                                        mTextViewDrawerProvince.setText(item);
                                    }
                                });
                                listDialog.show();

                            } else if (result.getCode() == 3) {
                                // token失效
                                startActivity(new Intent(
                                        PregnancyExaminationActivity.this,
                                        TokenErrorActivity.class));
                            } else {
                                // Prefers the server's message and falls back to the network error
                                // string when msg is null or empty.
                                String message = result.getMsg();
                                if (message == null || "".equals(result.getMsg())) {
                                    message = getString(R.string.error_network);
                                }

                                ToastUtils utils = new ToastUtils();
                                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                                utils.show(message);
                            }

                        } else {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                        }
                    }
                });

    }

    /**
     * 查询 市
     */
    @OnClick(R.id.textView_drawer_city)
    public void onTextViewDrawerCityClick(View view) {

        // The city list is requested by provinceId. While no province is chosen, a toast built by
        // AppUtil.createToastWithGravity with gravity 17 tells the user to pick a province, and no
        // request is sent.
        if (provinceId == null || "".equals(provinceId)) {
            ToastUtils utils = AppUtil.createToastWithGravity(17, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("请先选择省份！");
            return;
        }

        startLoadingProgress();

        // Asks for the children of provinceId at level "1". The dialog and error handling follow
        // the province picker, one level down.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                        SPUtils.getString("token", ""),
                        provinceId,
                        SS_LEVEL_PROVINCE)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call,
                                          Throwable t) {

                        stopLoadingProgress();

                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call,
                                           Response<AreaResult> response) {

                        stopLoadingProgress();

                        AreaResult result = response.body();
                        if (result != null && result.getCode() != null) {
                            if (result.getCode() == 1) {

                                // Replaces cityList so that the tapped row index maps to this
                                // response's ids.
                                cityList = result.getResult();

                                final String[] items = new String[cityList.size()];
                                for (int i = 0; i < cityList.size(); i++) {
                                    AreaData data = cityList.get(i);

                                    items[i] = data.getName();
                                }

                                AlertDialog.Builder listDialog =
                                        new AlertDialog.Builder(PregnancyExaminationActivity.this);
                                listDialog.setTitle("请选择城市");
                                listDialog.setSingleChoiceItems(items,
                                        -1,
                                        new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();

                                        String item = items[which];

                                        // Same rule as the province picker, one level down. A new
                                        // or empty city id clears county, towns and village, and
                                        // re-picking the current city keeps them.
                                        if ("".equals(cityList.get(which).getId()) ||
                                                !cityId.equals(cityList.get(which).getId())) {

                                            mTextViewDrawerCounty.setText("");
                                            mTextViewDrawerTowns.setText("");
                                            mTextViewDrawerVillage.setText("");

                                            countyId = "";
                                            townsId = "";
                                            villageId = "";
                                        }

                                        // Assigned after the comparison so that the check sees the
                                        // city chosen before this tap.
                                        cityId = cityList.get(which).getId();
                                        mTextViewDrawerCity.setText(item);
                                    }
                                });
                                listDialog.show();

                            } else if (result.getCode() == 3) {
                                // token失效
                                startActivity(new Intent(
                                        PregnancyExaminationActivity.this,
                                        TokenErrorActivity.class));
                            } else {
                                String message = result.getMsg();
                                if (message == null || "".equals(result.getMsg())) {
                                    message = getString(R.string.error_network);
                                }

                                ToastUtils utils = new ToastUtils();
                                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                                utils.show(message);
                            }

                        } else {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                        }
                    }
                });

    }

    /**
     * 查询 区
     */
    @OnClick(R.id.textView_drawer_county)
    public void onTextViewDrawerCountyClick(View view) {

        // The county list depends on the chosen city, so with an empty cityId the method only
        // shows a toast and returns.
        if (cityId == null || "".equals(cityId)) {
            ToastUtils utils = AppUtil.createToastWithGravity(17, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("请先选择城市！");
            return;
        }

        startLoadingProgress();

        // Sends cityId with level "2". The rest of the flow mirrors the city picker.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                        SPUtils.getString("token", ""),
                        cityId,
                        SS_LEVEL_CITY)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call,
                                          Throwable t) {

                        stopLoadingProgress();

                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call,
                                           Response<AreaResult> response) {

                        stopLoadingProgress();

                        AreaResult result = response.body();
                        if (result != null && result.getCode() != null) {
                            if (result.getCode() == 1) {

                                // Replaces countyList so that dialog indexes resolve against this
                                // response.
                                countyList = result.getResult();

                                final String[] items = new String[countyList.size()];
                                for (int i = 0; i < countyList.size(); i++) {
                                    AreaData data = countyList.get(i);

                                    items[i] = data.getName();
                                }

                                AlertDialog.Builder listDialog =
                                        new AlertDialog.Builder(PregnancyExaminationActivity.this);
                                listDialog.setTitle("请选择区县");
                                listDialog.setSingleChoiceItems(items,
                                        -1,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();

                                                String item = items[which];

                                                // A changed or empty county id clears only towns and
                                                // village, the two levels beneath it.
                                                if ("".equals(countyList.get(which).getId()) ||
                                                        !countyId.equals(countyList.get(which).getId())) {

                                                    mTextViewDrawerTowns.setText("");
                                                    mTextViewDrawerVillage.setText("");

                                                    townsId = "";
                                                    villageId = "";
                                                }

                                                // Assigned after the comparison above for the same
                                                // reason as at the province level.
                                                countyId = countyList.get(which).getId();
                                                mTextViewDrawerCounty.setText(item);
                                            }
                                        });
                                listDialog.show();

                            } else if (result.getCode() == 3) {
                                // token失效
                                startActivity(new Intent(
                                        PregnancyExaminationActivity.this,
                                        TokenErrorActivity.class));
                            } else {
                                String message = result.getMsg();
                                if (message == null || "".equals(result.getMsg())) {
                                    message = getString(R.string.error_network);
                                }

                                ToastUtils utils = new ToastUtils();
                                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                                utils.show(message);
                            }

                        } else {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                        }
                    }
                });
    }

    /**
     * 查询 乡镇
     */
    @OnClick(R.id.textView_drawer_towns)
    public void onTextViewDrawerTownsClick(View view) {

        // Towns need a chosen county. Without one, the method shows a toast and sends no request.
        if (countyId == null || "".equals(countyId)) {
            ToastUtils utils = AppUtil.createToastWithGravity(17, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("请先选择区县！");
            return;
        }

        startLoadingProgress();

        // Sends countyId with level "3".
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                        SPUtils.getString("token", ""),
                        countyId,
                        SS_LEVEL_COUNTY)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call,
                                          Throwable t) {

                        stopLoadingProgress();

                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call,
                                           Response<AreaResult> response) {

                        stopLoadingProgress();

                        AreaResult result = response.body();
                        if (result != null && result.getCode() != null) {
                            if (result.getCode() == 1) {

                                // Replaces townsList so that dialog indexes resolve against this
                                // response.
                                townsList = result.getResult();

                                final String[] items = new String[townsList.size()];
                                for (int i = 0; i < townsList.size(); i++) {
                                    AreaData data = townsList.get(i);

                                    items[i] = data.getName();
                                }

                                AlertDialog.Builder listDialog =
                                        new AlertDialog.Builder(PregnancyExaminationActivity.this);
                                listDialog.setTitle("请选择乡镇");
                                listDialog.setSingleChoiceItems(items,
                                        -1,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();

                                                String item = items[which];

                                                // A changed or empty towns id clears only the
                                                // village level, the last one in the chain.
                                                if ("".equals(townsList.get(which).getId()) ||
                                                        !townsId.equals(townsList.get(which).getId())) {

                                                    mTextViewDrawerVillage.setText("");

                                                    villageId = "";
                                                }

                                                // Assigned after the comparison so that the check
                                                // sees the towns value chosen before this tap.
                                                townsId = townsList.get(which).getId();
                                                mTextViewDrawerTowns.setText(item);
                                            }
                                        });
                                listDialog.show();

                            } else if (result.getCode() == 3) {
                                // token失效
                                startActivity(new Intent(
                                        PregnancyExaminationActivity.this,
                                        TokenErrorActivity.class));
                            } else {
                                String message = result.getMsg();
                                if (message == null || "".equals(result.getMsg())) {
                                    message = getString(R.string.error_network);
                                }

                                ToastUtils utils = new ToastUtils();
                                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                                utils.show(message);
                            }

                        } else {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                        }
                    }
                });
    }

    /**
     * 查询 村
     */
    @OnClick(R.id.textView_drawer_village)
    public void onTextViewDrawerVillageClick(View view) {

        // Villages need a chosen towns id. Without one, the method shows a toast and returns.
        if (townsId == null || "".equals(townsId)) {
            ToastUtils utils = AppUtil.createToastWithGravity(17, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("请先选择乡镇！");
            return;
        }

        startLoadingProgress();

        // Sends townsId with level "4", the deepest parent level used by the drawer.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                        SPUtils.getString("token", ""),
                        townsId,
                        SS_LEVEL_TOWNS)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call,
                                          Throwable t) {

                        stopLoadingProgress();

                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call,
                                           Response<AreaResult> response) {

                        stopLoadingProgress();

                        AreaResult result = response.body();
                        if (result != null && result.getCode() != null) {
                            if (result.getCode() == 1) {

                                // Replaces villageList so that dialog indexes resolve against this
                                // response.
                                villageList = result.getResult();

                                final String[] items = new String[villageList.size()];
                                for (int i = 0; i < villageList.size(); i++) {
                                    AreaData data = villageList.get(i);

                                    items[i] = data.getName();
                                }

                                AlertDialog.Builder listDialog =
                                        new AlertDialog.Builder(PregnancyExaminationActivity.this);
                                listDialog.setTitle("请选择村/社区");
                                listDialog.setSingleChoiceItems(items,
                                        -1,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();

                                                String item = items[which];

                                                // Nothing lies below the village level, so the pick
                                                // is stored with no comparison and nothing is
                                                // cleared.
                                                villageId = villageList.get(which).getId();
                                                mTextViewDrawerVillage.setText(item);
                                            }
                                        });
                                listDialog.show();

                            } else if (result.getCode() == 3) {
                                // token失效
                                startActivity(new Intent(
                                        PregnancyExaminationActivity.this,
                                        TokenErrorActivity.class));
                            } else {
                                String message = result.getMsg();
                                if (message == null || "".equals(result.getMsg())) {
                                    message = getString(R.string.error_network);
                                }

                                ToastUtils utils = new ToastUtils();
                                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                                utils.show(message);
                            }

                        } else {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                        }
                    }
                });

    }

    /**
     * 完成 按钮
     */
    @OnClick(R.id.button_drawer_complete)
    public void onButtonDrawerCompleteClick(View view) {
        // 关闭抽屉
        mDrawerLayout.closeDrawers();
        // 加载数据
        loadDatas();
    }

    /**
     * 重置 按钮
     */
    @OnClick(R.id.button_drawer_reset)
    public void onButtonDrawerResetClick(View view) {
        // 清除所有条件
        mEditTextDrawerEnterprise.setText("");
        // Enterprise and phone filters are always cleared. The area levels below are cleared only
        // where their TextView is enabled.
        mEditTextDrawerTel.setText("");

        // A disabled level keeps both its text and its id, so that id is still sent with every
        // later list request after a reset.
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

        // Emptying the cached lists has no effect on the next picker, because each picker fetches
        // its list again before showing it.
        provinceList.clear();
        cityList.clear();
        countyList.clear();
        townsList.clear();
        villageList.clear();
    }

    // 搜索 EditText 监听事件
    @OnEditorAction(R.id.editText_search)
    public boolean onEditTextSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        // Some editor actions arrive with a null KeyEvent. Those skip the Enter handling and
        // return false, so the default action handling goes ahead.
        if (event != null) {
            if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                // 非抬起事件，return true、消费掉事件
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    // Consuming the ENTER key-down without searching means only the ACTION_UP half
                    // triggers loadDatas, giving one search per key press instead of two.
                    return true;
                }
                // 抬起，搜索
                loadDatas();
                return true;
            }
        }
        // Keys other than ENTER are not handled here and are left to the default handling.
        return false;
    }

    /**
     * 搜索 按钮
     */
    @OnClick(R.id.Button_search)
    public void onButtonSearchClick(View view) {
        // 搜索
        loadDatas();
    }

    /**
     * Pull-down restarts from page 1 through loadDatas, and pull-up appends the next page through
     * loadMore. Both read the same filters, so pages stay consistent only while the filters are
     * unchanged.
     */
    private void initSwipeRefreshLayout() {
        // 设置下拉监听事件
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 加载数据
                loadDatas();
            }
        });

        // 设置上拉监听事件
        mSwipeRefreshLayout.setOnPullUpRefreshListener(
                new SwipeRefreshLayout.OnPullUpRefreshListener() {

                    @Override
                    public void onPullUpRefresh() {
                        // 加载更多
                        loadMore();
                    }
                }
        );
    }

    /**
     * 加载/刷新数据
     */
    private void loadDatas() {

        // Builds the same filter set for the search box, the search button, the drawer's complete
        // button and pull-down. The drawer's current area ids and text filters apply even when the
        // drawer was closed without pressing complete.
        startLoadingProgress();

        // Reads the filters at call time. A null Editable becomes an empty string, so the request
        // never carries null for these three fields.
        String keyWord = mEditTextSearch.getText() != null ?
                mEditTextSearch.getText().toString() : "";

        String enterpriseName = mEditTextDrawerEnterprise.getText() != null ?
                mEditTextDrawerEnterprise.getText().toString() : "";

        String phone = mEditTextDrawerTel.getText() != null ?
                mEditTextDrawerTel.getText().toString() : "";

        // Always requests page "1". mCurrentPage is not read here and is reset only when the
        // response has rows.
        RetrofitConfig.getRetrofit().create(NetApi.class).pregnancyExaminationRecordListDone(
                UrlConfig.pregnancyExaminationRecordListDoneUrl,
                SPUtils.getString("token", ""),
                "1",
                keyWord,
                enterpriseName,
                phone,
                provinceId,
                cityId,
                countyId,
                townsId,
                villageId
        ).enqueue(new Callback<PregnancyExaminationListDoneResult>() {
            @Override
            public void onFailure(Call<PregnancyExaminationListDoneResult> call,
                                  Throwable t) {

                stopLoadingProgress();

                ToastUtils utils = new ToastUtils();
                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                utils.show(getString(R.string.error_network));
                // Stops the pull-down spinner on failure as well, so a failed refresh does not
                // leave it spinning.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<PregnancyExaminationListDoneResult> call,
                                   Response<PregnancyExaminationListDoneResult> response) {

                stopLoadingProgress();

                // Stops the pull-down spinner before the result is inspected, so it is cleared on
                // every response path, including token errors and bad bodies.
                mSwipeRefreshLayout.setRefreshing(false);

                PregnancyExaminationListDoneResult result = response.body();

                if (result != null && result.getCode() != null) {
                    // Only code 1 touches the list or the visibility of the list and no-data
                    // views. Code 3 and the error branches leave the screen as it was.
                    if (result.getCode() == 1) {

                        // An empty or missing page swaps the list for the no-data view. The old
                        // contents of mDatas stay as they were.
                        if (result.getResult() == null || result.getResult().size() == 0) {
                            mLinearLayoutNoData.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                        } else {
                            // With rows present, the list replaces the no-data view and mDatas is
                            // swapped for page 1. For example, after pages 1 to 3 were loaded,
                            // mCurrentPage is 3, and a refresh brings it back to 1 with mDatas
                            // holding only page 1.
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                            mLinearLayoutNoData.setVisibility(View.GONE);
                            // 重置当前页
                            mCurrentPage = 1;
                            // 清空
                            mDatas.clear();
                            // 添加新数据
                            mDatas.addAll(result.getResult());
                            // 刷新
                            mAdapter.notifyDataSetChanged();
                        }

                    } else if (result.getCode() == 3) {
                        // token失效
                        startActivity(
                                new Intent(
                                        PregnancyExaminationActivity.this,
                                        TokenErrorActivity.class));
                    } else {
                        // Prefers the server's message and falls back to the network error string
                        // when msg is null or empty.
                        String message = result.getMsg();
                        if (message == null || "".equals(result.getMsg())) {
                            message = getString(R.string.error_network);
                        }
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(message);
                    }
                } else {
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                }
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {

        // Appends the next page using the current filters. It does not touch the no-data view or
        // the pull-down spinner.
        startLoadingProgress();

        String keyWord = mEditTextSearch.getText() != null ?
                mEditTextSearch.getText().toString() : "";

        String enterpriseName = mEditTextDrawerEnterprise.getText() != null ?
                mEditTextDrawerEnterprise.getText().toString() : "";

        String phone = mEditTextDrawerTel.getText() != null ?
                mEditTextDrawerTel.getText().toString() : "";

        // The pre-increment both advances mCurrentPage and sends the new value. With mCurrentPage
        // at 1, the request asks for "2" and the field already holds 2 while the call is in
        // flight.
        RetrofitConfig.getRetrofit().create(NetApi.class).pregnancyExaminationRecordListDone(
                UrlConfig.pregnancyExaminationRecordListDoneUrl,
                SPUtils.getString("token", ""),
                String.valueOf(++mCurrentPage),
                keyWord,
                enterpriseName,
                phone,
                provinceId,
                cityId,
                countyId,
                townsId,
                villageId
        ).enqueue(new Callback<PregnancyExaminationListDoneResult>() {
            @Override
            public void onFailure(Call<PregnancyExaminationListDoneResult> call,
                                  Throwable t) {

                stopLoadingProgress();

                ToastUtils utils = new ToastUtils();
                utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                utils.show(getString(R.string.error_network));
                // On a transport failure the pull-up indicator stops and the page is stepped back,
                // so the next pull asks for the same page again.
                mSwipeRefreshLayout.setPullUpRefreshing(false);
                // 当前页回退
                mCurrentPage--;
            }

            @Override
            public void onResponse(Call<PregnancyExaminationListDoneResult> call,
                                   Response<PregnancyExaminationListDoneResult> response) {

                stopLoadingProgress();

                PregnancyExaminationListDoneResult result = response.body();
                if (result != null && result.getCode() != null) {
                    if (result.getCode() == 1) {

                        // An empty or missing page means the end was reached. Stepping back keeps
                        // mCurrentPage at the last page that actually had rows. For example, with
                        // 2 loaded, an empty page 3 returns it to 2 and the next pull asks for 3
                        // again.
                        if (result.getResult() == null || result.getResult().size() == 0) {
                            // 没有更多数据
                            ToastUtils.showShort("没有更多数据啦~");
                            // 停止刷新
                            mSwipeRefreshLayout.setPullUpRefreshing(false);
                            // 当前页回退
                            mCurrentPage--;
                            return;
                        }
                        // 添加新数据
                        mDatas.addAll(result.getResult());
                        // 刷新
                        mAdapter.notifyDataSetChanged();
                        // 停止刷新
                        mSwipeRefreshLayout.setPullUpRefreshing(false);
                        // Returning here keeps the incremented page number, because this page's
                        // rows are now in mDatas.
                        return;
                    } else if (result.getCode() == 3) {
                        // token失效
                        startActivity(
                                new Intent(
                                        PregnancyExaminationActivity.this,
                                        TokenErrorActivity.class));
                        // Stops the pull-up indicator here because the return skips the shared
                        // tail at the end of the method.
                        mSwipeRefreshLayout.setPullUpRefreshing(false);
                        return;
                    } else {
                        // Prefers the server's message and falls back to the network error string
                        // when msg is null or empty.
                        String message = result.getMsg();
                        if (message == null || "".equals(result.getMsg())) {
                            message = getString(R.string.error_network);
                        }
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(message);
                    }
                } else {
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                }
                // Shared tail for server error codes and for a null body or missing code. It stops
                // the pull-up indicator and steps the page back. For example, a failed request for
                // page 3 leaves mCurrentPage at 2.
                mSwipeRefreshLayout.setPullUpRefreshing(false);
                // 当前页回退
                mCurrentPage--;
            }
        });

    }

    /**
     * Fetches the statistics and writes the drj count into the header TextView. It shows no
     * loading indicator and no toasts: every failure except code 3 is only logged.
     */
    private void setNumber() {
        RetrofitConfig.getRetrofit().create(NetApi.class).pregnancyExaminationRecordStatistics(
                UrlConfig.pregnancyExaminationRecordStatisticsUrl,
                SPUtils.getInstance().get("token", "").toString()
        ).enqueue(new Callback<PregnancyExaminationStatisticsResult>() {
            @Override
            public void onResponse(
                    Call<PregnancyExaminationStatisticsResult> call,
                    Response<PregnancyExaminationStatisticsResult> response) {

                PregnancyExaminationStatisticsResult result = response.body();

                if (result != null && result.getCode() != null) {
                    if (result.getCode() == 1) {
                        // 请求成功
                        if (result.getResult() != null) {
                            // A null result or a null drj leaves the header text as it was, and no
                            // placeholder is written.
                            if (result.getResult().getDrj() != null) {
                                mTextViewNumber.setText(
                                        String.valueOf(result.getResult().getDrj()));
                            }
                        }

                    } else if (result.getCode() == 3) {
                        // The statistics call follows the same token-error convention as the list
                        // calls and opens TokenErrorActivity on code 3.
                        startActivity(
                                new Intent(PregnancyExaminationActivity.this,
                                        TokenErrorActivity.class)
                        );
                    } else {
                        // The message is built only for the log, using the server's msg or the
                        // network error string when msg is null or empty.
                        String message;
                        if (result.getMsg() != null && !"".equals(result.getMsg())) {
                            message = result.getMsg();
                        } else {
                            message = getString(R.string.error_network);
                        }
                        Log.e(TAG, "onResponse: " + message);
                    }

                } else {
                    // Covers a null body, as on a non-2xx status, or a body without a code.
                    Log.e(TAG, "onResponse:  未请求到任何数据");
                }
            }

            @Override
            public void onFailure(Call<PregnancyExaminationStatisticsResult> call, Throwable t) {
                // The network failure is logged under the onResponse label. The Throwable itself
                // is not logged.
                Log.e(TAG, "onResponse: " + getString(R.string.error_network));
            }
        });
    }

    /**
     * item 点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBreedingToDoItemClickEvent(PregnancyExaminationItemClickEvent event) {

        // Opens the detail page only when UiTool.hasActivity returns false for WebViewActivity's
        // class name. The event is delivered on the main thread, so mDatas is read on the same
        // thread that changes it.
        if (!UiTool.hasActivity(this, WebViewActivity.class.getName())) {

            // The row id comes from mDatas at the event's position, so the position must index the
            // list the adapter is showing. The token and id are passed as query parameters on the
            // detail URL.
            String s = UrlConfig.pregnancyExaminationDetailPage + "?" +
                    "token=" + SPUtils.getInstance().get("token", "").toString() +
                    "&id=" + mDatas.get(event.getPosition()).getId();
            // 日志中不输出 token
            Log.e(TAG, "onLinearLayoutAddClick==>正在请求:" + UrlConfig.pregnancyExaminationDetailPage);
            // WebViewActivity receives the full URL, token included, through the "webUrl" extra.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("webUrl", s);
            startActivity(intent);
        }
    }

    /**
     * 登记
     */
    @OnClick(R.id.linearLayout_add)
    public void onLinearLayoutAddClick(View view) {

        // 判断是否是只读账号
        String account = SPUtils.getInstance().get("account", "").toString();

        // The stored account is compared with a fixed account string. A match shows the read-only
        // toast and opens nothing. The to-do entry below runs the same check.
        if (CommonUtil.isEqual(account, "10000000000")) {
            ToastUtils.showShort("该账号为只读账号");
            return;
        }

        if (!UiTool.hasActivity(this, WebViewActivity.class.getName())) {

            // The add page receives only the token as a query parameter. Unlike the detail page,
            // no record id is sent.
            String s = UrlConfig.pregnancyExaminationAddPageDone + "?" +
                    "token=" + SPUtils.getInstance().get("token", "").toString();
            // 日志中不输出 token
            Log.e(TAG, "onLinearLayoutAddClick==>正在请求:" + UrlConfig.pregnancyExaminationAddPageDone);
            // Opens WebViewActivity with the add page URL in the "webUrl" extra.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("webUrl", s);
            startActivity(intent);
        }
    }

    /**
     * 待登记
     */
    @OnClick(R.id.linearLayout_to_do)
    public void onLinearLayoutToDoClick(View view) {

        // 判断是否是只读账号
        String account = SPUtils.getInstance().get("account", "").toString();

        // Same read-only account check as the add entry, done before opening the to-do list.
        if (CommonUtil.isEqual(account, "10000000000")) {
            ToastUtils.showShort("该账号为只读账号");
            return;
        }

        // Starts PregnancyExaminationToDoActivity only when UiTool.hasActivity returns false for
        // its class name.
        if (!UiTool.hasActivity(this, PregnancyExaminationToDoActivity.class.getName())) {
            startActivity(new Intent(PregnancyExaminationActivity.this,
                    PregnancyExaminationToDoActivity.class));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps item click events flowing only while
        // the screen is visible. The pairing also stops a second register call after a restart,
        // which EventBus rejects for an already registered subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After this call, item click events are no longer delivered until onStart registers
        // again.
        EventBus.getDefault().unregister(this);
    }
}
