/*
 * Shows a paged list of records from the midwiferyListDone endpoint, with a search box, a side
 * drawer of filters (enterprise, telephone and a five-level administrative area chain), a count
 * badge, and entries to a to-do screen and a web page for adding records. onCreate binds the
 * views, builds the adapter over mDatas, asks for the count and loads page 1. After that,
 * pull-down reloads page 1 and pull-up appends the next page. The five area id fields are shared
 * state: each area picker writes one id and clears the ids below it, and every list request sends
 * all five. Server replies use code 1 for success and 3 for an invalid token, which opens
 * TokenErrorActivity.
 */
package com.example.fangai.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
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
import com.example.fangai.bean.data.MidwiferyListDoneData;
import com.example.fangai.bean.event.MidwiferyItemClickEvent;
import com.example.fangai.bean.result.AreaResult;
import com.example.fangai.bean.result.MidwiferyListDoneResult;
import com.example.fangai.bean.result.MidwiferyStatisticsResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.LoadDrawerAddressData;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.adapter.MidwiferyAdapter;
import com.example.fangai.view.refresh.SwipeRefresh;
import com.example.fangai.view.refresh.SwipeRefreshLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity, whose startLoadingProgress/stopLoadingProgress pair brackets each area and
 * list request here. Each of those callbacks calls stopLoadingProgress in both onResponse and
 * onFailure, so the progress indicator is dismissed whichever way the call ends. The count request
 * in setNumber runs without the indicator.
 */
public class MidwiferyActivity extends BaseActivity {
    private static final String TAG = "MidwiferyActivity";
    /**
     * Passed to setUpToolbarTitle in onCreate as the toolbar heading.
     */
    public static final String TITLE_TEXT = "接生登记";

    /**
     * Level codes sent to getSubAdByParentId describe the level of the parent id being sent, not
     * the level being fetched. Fetching cities sends provinceId with SS_LEVEL_PROVINCE, counties
     * send cityId with SS_LEVEL_CITY, towns send countyId with SS_LEVEL_COUNTY, and villages send
     * townsId with the literal "4", the same string as SS_LEVEL_TOWNS.
     */
    public static final String SS_LEVEL_PROVINCE = "1";
    public static final String SS_LEVEL_CITY = "2";
    public static final String SS_LEVEL_COUNTY = "3";
    public static final String SS_LEVEL_TOWNS = "4";

    @BindView(R.id.drawerLayout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.linearLayoutDrawerContent)
    public LinearLayout mLinearLayoutDrawerContent;
    @BindView(R.id.buttonDrawerReset)
    public Button mButtonDrawerReset;
    @BindView(R.id.buttonDrawerComplete)
    public Button mButtonDrawerComplete;
    @BindView(R.id.editTextDrawerEnterprise)
    public EditText mEditTextDrawerEnterprise;
    @BindView(R.id.editTextDrawerTel)
    public EditText mEditTextDrawerTel;
    @BindView(R.id.textViewDrawerProvince)
    public TextView mTextViewDrawerProvince;
    @BindView(R.id.textViewDrawerCity)
    public TextView mTextViewDrawerCity;
    @BindView(R.id.textViewDrawerCounty)
    public TextView mTextViewDrawerCounty;
    @BindView(R.id.textViewDrawerTowns)
    public TextView mTextViewDrawerTowns;
    @BindView(R.id.textViewDrawerVillage)
    public TextView mTextViewDrawerVillage;
    @BindView(R.id.textviewTitleText)
    public TextView mTextviewTitleText;
    @BindView(R.id.editTextSearch)
    public EditText mEditTextSearch;
    @BindView(R.id.imageViewScreen)
    public ImageView mImageViewScreen;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.buttonSearch)
    public Button mButtonSearch;
    @BindView(R.id.linearLayoutToDo)
    public LinearLayout mLinearLayoutToDo;
    @BindView(R.id.textViewNumber)
    public TextView mTextViewNumber;
    @BindView(R.id.linearLayoutAdd)
    public LinearLayout mLinearLayoutAdd;
    @BindView(R.id.linearLayoutNoData)
    public LinearLayout mLinearLayoutNoData;


    /**
     * Backing list shared with MidwiferyAdapter. It is only changed in place (clear and addAll)
     * and never reassigned, so the adapter keeps reading the same list object. Item click events
     * index into it by position.
     */
    private List<MidwiferyListDoneData> mDatas = new ArrayList<>();
    private MidwiferyAdapter mAdapter;
    /**
     * Page number of the last page taken into mDatas. loadDatas always asks for page "1" and sets
     * this back to 1 when rows arrive. loadMore pre-increments it for the request and decrements
     * it on the paths that add nothing. Example: at 1, pull-up sends "2"; an empty reply brings it
     * back to 1, so the next pull-up asks for "2" again.
     */
    private int mCurrentPage = 1;

    /**
     * 获取的行政地址id
     */
    private String provinceId = "";
    /**
     * An empty string means no selection at that level. A level's picker refuses to open while its
     * parent id is empty, and every list request sends all five ids whether empty or not.
     */
    private String cityId = "";
    private String countyId = "";
    private String townsId = "";
    private String villageId = "";

    /**
     * Option lists last fetched for each level. A dialog's click handler reads the chosen id from
     * these lists by the index the dialog reports, so each list must stay in step with the items
     * array built from it.
     */
    private List<AreaData> provinceList = new ArrayList<>();
    private List<AreaData> cityList = new ArrayList<>();
    private List<AreaData> countyList = new ArrayList<>();
    private List<AreaData> townsList = new ArrayList<>();
    private List<AreaData> villageList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_midwifery);
        // Binding must come before any use of the @BindView fields below; the toolbar, refresh
        // layout and recycler setup all depend on it.
        ButterKnife.bind(this, getWindow().getDecorView());

        setUpToolbar();
        setUpToolbarTitle(mTextviewTitleText, TITLE_TEXT);

        // BOTH enables pull-down and pull-up gestures, which initSwipeRefreshLayout maps to
        // loadDatas and loadMore.
        mSwipeRefreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLACK, Color.GREEN, Color.YELLOW);

        // The adapter receives the mDatas reference itself, which is why later loads mutate mDatas
        // and then call notifyDataSetChanged instead of handing over a new list.
        mAdapter = new MidwiferyAdapter(this, mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // The count request runs on its own and does not wait for or affect the list load started
        // next.
        setNumber();

        initSwipeRefreshLayout();

        // First load of page 1 with whatever filters the fields hold at creation, which are empty
        // strings for the area ids.
        loadDatas();
    }

    /**
     * Fetches the province list from the server on every tap, with no parent check, and shows it
     * as a single-choice dialog with nothing preselected (index -1). A chosen province replaces
     * provinceId and may clear every level below it.
     */
    @OnClick(R.id.textViewDrawerProvince)
    public void onTextViewDrawerProvinceClick() {
        startLoadingProgress();
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSsAdForProvince(
                        UrlConfig.getSsAdForProvinceUrl,
                        SPUtils.getInstance().get("token", "").toString()
                )
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();
                        // Retrofit returns a null body for non-2xx HTTP replies, so such replies
                        // fall into the generic network-error toast at the end of this method.
                        AreaResult result = response.body();
                        if (result != null && result.getCode() != null) {
                            if (result.getCode() == 1) {
                                // 请求成功
                                provinceList = result.getResult();
                                // items mirrors provinceList index for index, so the which value
                                // from the dialog addresses both the label and the id.
                                String[] items = new String[provinceList.size()];
                                for (int i = 0; i < provinceList.size(); i++) {
                                    items[i] = provinceList.get(i).getName();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(MidwiferyActivity.this);
                                builder.setTitle("请选择省份");
                                builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The dialog closes on the first selection, so a single
                                        // tap both picks and confirms.
                                        dialog.dismiss();
                                        String text = items[which];
                                        // Lower levels are cleared when the chosen id differs from
                                        // the current provinceId, or when the chosen id is empty.
                                        // Re-picking the same non-empty province keeps city and
                                        // below. Example: provinceId is "A"; picking "A" keeps
                                        // everything, picking "B" empties the city, county, town
                                        // and village labels and ids.
                                        if ("".equals(provinceList.get(which).getId()) ||
                                                !provinceId.equals(provinceList.get(which).getId())) {
                                            // 所选ID与之前ID不一致，清空下级行政区域的显示
                                            mTextViewDrawerCity.setText("");
                                            mTextViewDrawerCounty.setText("");
                                            mTextViewDrawerTowns.setText("");
                                            mTextViewDrawerVillage.setText("");
                                            cityId = "";
                                            countyId = "";
                                            townsId = "";
                                            villageId = "";
                                        }
                                        // Assigned only after the comparison above, which needs
                                        // the old value to decide whether to clear the levels
                                        // below.
                                        provinceId = provinceList.get(which).getId();
                                        mTextViewDrawerProvince.setText(text);
                                    }
                                });
                                builder.show();
                            } else if (result.getCode() == 3) {
                                // 请求失败，Token无效
                                // 跳转到Token错误页面
                                startActivity(new Intent(MidwiferyActivity.this, TokenErrorActivity.class));
                            } else {
                                // 其他类型
                                String error = (result.getMsg() == null
                                        || "".equals(result.getMsg()))
                                        ? getString(R.string.error_network) : result.getMsg();
                                // The server's msg is preferred; a null or empty msg falls back to
                                // the error_network string. The toast uses the error colour as
                                // background.
                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                                toastUtils.show(error);
                            }
                        } else {
                            // 请求错误，其他
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                            toastUtils.show(getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable t) {
                        // Called for transport failures such as no connection, where no HTTP reply
                        // exists; the progress is stopped before the toast.
                        stopLoadingProgress();
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                        toastUtils.show(getString(R.string.error_network));
                    }
                });
    }

    @OnClick(R.id.textViewDrawerCity)
    public void onTextViewDrawerCityClick(View view) {
        // Keeps the chain ordered: without a province id there is no parent to query, so a centred
        // toast is shown and no request is sent.
        if (provinceId == null || "".equals(provinceId)) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(Gravity.CENTER, 0, 0);
            toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
            toastUtils.show("请先选择省份！");
            return;
        }
        startLoadingProgress();
        // Asks for the children of provinceId, tagging the parent with SS_LEVEL_PROVINCE as its
        // level.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSubAdByParentId(
                        UrlConfig.getSubAdByParentIdUrl,
                        SPUtils.getInstance().get("token", "").toString(),
                        provinceId,
                        SS_LEVEL_PROVINCE
                )
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();
                        AreaResult result = response.body();
                        if (result != null && result.getCode() != null) {
                            if (result.getCode() == 1) {
                                // 请求成功
                                cityList = result.getResult();
                                String[] items = new String[cityList.size()];
                                for (int i = 0; i < cityList.size(); i++) {
                                    items[i] = cityList.get(i).getName();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(MidwiferyActivity.this);
                                builder.setTitle("请选择城市");
                                builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        String text = items[which];
                                        // Same clearing rule as for provinces, one level lower:
                                        // county, town and village are reset when the city changes
                                        // or the chosen id is empty. cityId itself is overwritten
                                        // just after.
                                        if ("".equals(cityList.get(which).getId()) ||
                                                !cityId.equals(cityList.get(which).getId())) {
                                            // 所选ID与之前ID不一致，清空下级行政区域的显示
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
                            } else if (result.getCode() == 3) {
                                // 请求失败，Token无效
                                // 跳转到Token错误页面
                                startActivity(new Intent(MidwiferyActivity.this, TokenErrorActivity.class));
                            } else {
                                // 其他类型
                                String error = (result.getMsg() == null
                                        || "".equals(result.getMsg()))
                                        ? getString(R.string.error_network) : result.getMsg();
                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                                toastUtils.show(error);
                            }
                        } else {
                            // 请求错误，其他
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                            toastUtils.show(getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable t) {
                        stopLoadingProgress();
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                        toastUtils.show(getString(R.string.error_network));
                    }
                });
    }

    @OnClick(R.id.textViewDrawerCounty)
    public void onTextViewDrawerCountyClick(View view) {
        // A county list needs a city parent; with cityId empty the picker stops here with a toast.
        if (cityId == null || "".equals(cityId)) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(Gravity.CENTER, 0, 0);
            toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
            toastUtils.show("请先选择城市！");
            return;
        }
        startLoadingProgress();
        // Sends cityId tagged with SS_LEVEL_CITY to fetch its counties.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSubAdByParentId(
                        UrlConfig.getSubAdByParentIdUrl,
                        SPUtils.getInstance().get("token", "").toString(),
                        cityId,
                        SS_LEVEL_CITY
                )
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();
                        AreaResult result = response.body();
                        if (result != null && result.getCode() != null) {
                            if (result.getCode() == 1) {
                                // 请求成功
                                countyList = result.getResult();
                                String[] items = new String[countyList.size()];
                                for (int i = 0; i < countyList.size(); i++) {
                                    items[i] = countyList.get(i).getName();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(MidwiferyActivity.this);
                                builder.setTitle("请选择区县");
                                builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        String text = items[which];
                                        // Changing the county resets town and village; picking the
                                        // same non-empty county leaves them in place.
                                        if ("".equals(countyList.get(which).getId()) ||
                                                !countyId.equals(countyList.get(which).getId())) {
                                            // 所选ID与之前ID不一致，清空下级行政区域的显示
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
                            } else if (result.getCode() == 3) {
                                // 请求失败，Token无效
                                // 跳转到Token错误页面
                                startActivity(new Intent(MidwiferyActivity.this, TokenErrorActivity.class));
                            } else {
                                // 其他类型
                                String error = (result.getMsg() == null
                                        || "".equals(result.getMsg()))
                                        ? getString(R.string.error_network) : result.getMsg();
                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                                toastUtils.show(error);
                            }
                        } else {
                            // 请求错误，其他
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                            toastUtils.show(getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable t) {
                        stopLoadingProgress();
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                        toastUtils.show(getString(R.string.error_network));
                    }
                });
    }

    @OnClick(R.id.textViewDrawerTowns)
    public void onTextViewDrawerTownsClick(View view) {
        // A town list needs a county parent; with countyId empty the picker stops here with a
        // toast.
        if (countyId == null || "".equals(countyId)) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(Gravity.CENTER, 0, 0);
            toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
            toastUtils.show("请先选择区县！");
            return;
        }
        startLoadingProgress();
        // Sends countyId tagged with SS_LEVEL_COUNTY to fetch its towns.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSubAdByParentId(
                        UrlConfig.getSubAdByParentIdUrl,
                        SPUtils.getInstance().get("token", "").toString(),
                        countyId,
                        SS_LEVEL_COUNTY
                )
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();
                        AreaResult result = response.body();
                        if (result != null && result.getCode() != null) {
                            if (result.getCode() == 1) {
                                // 请求成功
                                townsList = result.getResult();
                                String[] items = new String[townsList.size()];
                                for (int i = 0; i < townsList.size(); i++) {
                                    items[i] = townsList.get(i).getName();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(MidwiferyActivity.this);
                                builder.setTitle("请选择乡镇");
                                builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        String text = items[which];
                                        // Changing the town resets only the village, the one level
                                        // below it.
                                        if ("".equals(townsList.get(which).getId()) ||
                                                !townsId.equals(townsList.get(which).getId())) {
                                            // 所选ID与之前ID不一致，清空下级行政区域的显示
                                            mTextViewDrawerVillage.setText("");
                                            villageId = "";
                                        }
                                        townsId = townsList.get(which).getId();
                                        mTextViewDrawerTowns.setText(text);
                                    }
                                });
                                builder.show();
                            } else if (result.getCode() == 3) {
                                // 请求失败，Token无效
                                // 跳转到Token错误页面
                                startActivity(new Intent(MidwiferyActivity.this, TokenErrorActivity.class));
                            } else {
                                // 其他类型
                                String error = (result.getMsg() == null
                                        || "".equals(result.getMsg()))
                                        ? getString(R.string.error_network) : result.getMsg();
                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                                toastUtils.show(error);
                            }
                        } else {
                            // 请求错误，其他
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                            toastUtils.show(getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable t) {
                        stopLoadingProgress();
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                        toastUtils.show(getString(R.string.error_network));
                    }
                });
    }

    @OnClick(R.id.textViewDrawerVillage)
    public void onTextViewDrawerVillageClick(View view) {
        // A village list needs a town parent; with townsId empty the picker stops here with a
        // toast.
        if (townsId == null || "".equals(townsId)) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(Gravity.CENTER, 0, 0);
            toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
            toastUtils.show("请先选择乡镇！");
            return;
        }
        startLoadingProgress();
        // Sends townsId with the level string "4" to fetch its villages.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSubAdByParentId(
                        UrlConfig.getSubAdByParentIdUrl,
                        SPUtils.getInstance().get("token", "").toString(),
                        townsId,
                        "4"
                )
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();
                        AreaResult result = response.body();
                        if (result != null && result.getCode() != null) {
                            if (result.getCode() == 1) {
                                // 请求成功
                                villageList = result.getResult();
                                String[] items = new String[villageList.size()];
                                for (int i = 0; i < villageList.size(); i++) {
                                    items[i] = villageList.get(i).getName();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(MidwiferyActivity.this);
                                builder.setTitle("请选择村/社区");
                                builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        String text = items[which];
                                        // Villages have no level below them, so the selection
                                        // overwrites villageId with no clearing step.
                                        villageId = villageList.get(which).getId();
                                        mTextViewDrawerVillage.setText(text);
                                    }
                                });
                                builder.show();
                            } else if (result.getCode() == 3) {
                                // 请求失败，Token无效
                                // 跳转到Token错误页面
                                startActivity(new Intent(MidwiferyActivity.this, TokenErrorActivity.class));
                            } else {
                                // 其他类型
                                String error = (result.getMsg() == null
                                        || "".equals(result.getMsg()))
                                        ? getString(R.string.error_network) : result.getMsg();
                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                                toastUtils.show(error);
                            }
                        } else {
                            // 请求错误，其他
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                            toastUtils.show(getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable t) {
                        stopLoadingProgress();
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                        toastUtils.show(getString(R.string.error_network));
                    }
                });
    }

    /**
     * Connects the two gestures enabled by Mode.BOTH: pull-down restarts from page 1, pull-up asks
     * for the next page.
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
     * Reloads page 1 using the search text, the drawer's enterprise and telephone fields and all
     * five area ids. When rows come back they replace mDatas and mCurrentPage returns to 1. Used
     * by onCreate, pull-down, the search button, the Enter key and the drawer's Complete button.
     */
    private void loadDatas() {
        String enterprise;
        String tel;
        String search;

        startLoadingProgress();

        // Each text field is read with a null check so the request receives an empty string rather
        // than null for a missing value.
        Editable editable = mEditTextSearch.getText();
        if (editable != null) {
            search = mEditTextSearch.getText().toString();
        } else {
            search = "";
        }
        editable = mEditTextDrawerEnterprise.getText();
        if (editable != null) {
            enterprise = mEditTextDrawerEnterprise.getText().toString();
        } else {
            enterprise = "";
        }
        editable = mEditTextDrawerTel.getText();
        if (editable != null) {
            tel = mEditTextDrawerTel.getText().toString();
        } else {
            tel = "";
        }
        // The page argument is fixed at "1", which is why a success here resets mCurrentPage.
        Call<MidwiferyListDoneResult> service = RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .midwiferyListDone(
                        UrlConfig.midwiferyListDoneUrl,
                        SPUtils.getInstance().get("token", "").toString(),
                        "1",
                        search,
                        enterprise,
                        tel,
                        provinceId,
                        cityId,
                        countyId,
                        townsId,
                        villageId
                );
        service.enqueue(new Callback<MidwiferyListDoneResult>() {
            @Override
            public void onResponse(Call<MidwiferyListDoneResult> call, Response<MidwiferyListDoneResult> response) {
                stopLoadingProgress();
                // Ends the pull-down spinner on any reply, success or not; onFailure does the
                // same.
                mSwipeRefreshLayout.setRefreshing(false);
                MidwiferyListDoneResult result = response.body();
                if (result != null && result.getCode() != null) {
                    if (result.getCode() == 1) {
                        // 请求成功
                        if (result.getResult() == null || result.getResult().size() == 0) {
                            // A null or empty result shows the no-data panel and hides the list.
                            // mDatas and mCurrentPage are not changed in this branch.
                            mLinearLayoutNoData.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                        } else {
                            // A non-empty reply also brings the list back after an earlier empty
                            // reply had hidden it.
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                            mLinearLayoutNoData.setVisibility(View.GONE);
                            // Resetting to 1 makes the next pull-up request page 2 regardless of
                            // how far the previous list had been paged.
                            mCurrentPage = 1;
                            // Clearing before addAll replaces the rows instead of appending to
                            // them, and the full-data notify redraws the whole list.
                            mDatas.clear();
                            mDatas.addAll(result.getResult());
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (result.getCode() == 3) {
                        // 请求失败，Token无效
                        // 跳转到Token错误页面
                        startActivity(new Intent(MidwiferyActivity.this, TokenErrorActivity.class));
                    } else {
                        // 其他类型
                        String error = (result.getMsg() == null
                                || "".equals(result.getMsg()))
                                ? getString(R.string.error_network) : result.getMsg();
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                        toastUtils.show(error);
                    }
                } else {
                    // 请求错误，其他
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                    toastUtils.show(getString(R.string.error_network));
                }
            }

            @Override
            public void onFailure(Call<MidwiferyListDoneResult> call, Throwable t) {
                stopLoadingProgress();
                ToastUtils toastUtils = new ToastUtils();
                toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                toastUtils.show(getString(R.string.error_network));
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Requests the page after mCurrentPage with the same filters read the same way as loadDatas,
     * and appends the returned rows to mDatas. The filters are read again at call time, so editing
     * them between pages changes what later pages contain.
     */
    private void loadMore() {
        String enterprise;
        String tel;
        String search;

        startLoadingProgress();

        Editable editable = mEditTextSearch.getText();
        if (editable != null) {
            search = mEditTextSearch.getText().toString();
        } else {
            search = "";
        }
        editable = mEditTextDrawerEnterprise.getText();
        if (editable != null) {
            enterprise = mEditTextDrawerEnterprise.getText().toString();
        } else {
            enterprise = "";
        }
        editable = mEditTextDrawerTel.getText();
        if (editable != null) {
            tel = mEditTextDrawerTel.getText().toString();
        } else {
            tel = "";
        }

        // ++mCurrentPage advances the field before its value is formatted, so the field already
        // holds the requested page while the call is in flight; the callbacks step it back when
        // nothing was added.
        Call<MidwiferyListDoneResult> service = RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .midwiferyListDone(
                        UrlConfig.midwiferyListDoneUrl,
                        SPUtils.getInstance().get("token", "").toString(),
                        String.valueOf(++mCurrentPage),
                        search,
                        enterprise,
                        tel,
                        provinceId,
                        cityId,
                        countyId,
                        townsId,
                        villageId
                );

        service.enqueue(new Callback<MidwiferyListDoneResult>() {
            @Override
            public void onResponse(Call<MidwiferyListDoneResult> call, Response<MidwiferyListDoneResult> response) {
                // Unlike loadDatas, this callback ends the pull-up spinner (setPullUpRefreshing)
                // on each path instead of the pull-down one.
                stopLoadingProgress();
                MidwiferyListDoneResult result = response.body();
                if (result != null && result.getCode() != null) {
                    if (result.getCode() == 1) {
                        // 请求成功
                        if (result.getResult() == null || result.getResult().size() == 0) {
                            // An empty page is treated as the end of the data: a plain short
                            // toast, the spinner stops and the page number steps back so a later
                            // pull-up asks for the same page again.
                            ToastUtils.showShort("没有更多数据啦~");
                            mSwipeRefreshLayout.setPullUpRefreshing(false);
                            mCurrentPage--;
                            return;
                        }
                        // Rows are appended after the existing ones, and mCurrentPage keeps the
                        // advanced value.
                        mDatas.addAll(result.getResult());
                        mAdapter.notifyDataSetChanged();
                        mSwipeRefreshLayout.setPullUpRefreshing(false);
                        return;
                    } else if (result.getCode() == 3) {
                        // 请求失败，Token无效
                        // 跳转到Token错误页面
                        mSwipeRefreshLayout.setPullUpRefreshing(false);
                        startActivity(new Intent(MidwiferyActivity.this, TokenErrorActivity.class));
                        return;
                    } else {
                        // 其他类型
                        String error = (result.getMsg() == null
                                || "".equals(result.getMsg()))
                                ? getString(R.string.error_network) : result.getMsg();
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                        toastUtils.show(error);
                    }
                } else {
                    // 请求错误，其他
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                    toastUtils.show(getString(R.string.error_network));
                }
                // Reached only by the non-success paths (other codes or a null body); success and
                // token-invalid return earlier, so only rows and token-invalid keep the advanced
                // page number.
                mSwipeRefreshLayout.setPullUpRefreshing(false);
                mCurrentPage--;
            }

            @Override
            public void onFailure(Call<MidwiferyListDoneResult> call, Throwable t) {
                // Mirrors the fallthrough path in onResponse: spinner off and page number stepped
                // back, since no rows were added.
                stopLoadingProgress();
                ToastUtils toastUtils = new ToastUtils();
                toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                toastUtils.show(getString(R.string.error_network));
                mSwipeRefreshLayout.setPullUpRefreshing(false);
                mCurrentPage--;
            }
        });
    }

    /**
     * Fetches the count shown in mTextViewNumber. It runs without the loading progress and reports
     * problems only to the log, so a failure leaves the badge as it was and shows nothing to the
     * user; the invalid-token code still opens TokenErrorActivity.
     */
    private void setNumber() {
        Call<MidwiferyStatisticsResult> service = RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .midwiferyStatistics(
                        UrlConfig.midwiferyStatisticsUrl,
                        SPUtils.getInstance().get("token", "").toString()
                );
        service.enqueue(new Callback<MidwiferyStatisticsResult>() {
            @Override
            public void onResponse(Call<MidwiferyStatisticsResult> call, Response<MidwiferyStatisticsResult> response) {
                MidwiferyStatisticsResult result = response.body();
                if (result != null && result.getCode() != null) {
                    if (result.getCode() == 1) {
                        // 请求成功
                        if (result.getResult() != null && result.getResult().getDjs() != null) {
                            mTextViewNumber.setText(String.valueOf(result.getResult().getDjs()));
                        }
                    } else if (result.getCode() == 3) {
                        // 请求失败，Token无效
                        // 跳转到Token错误页面
                        startActivity(new Intent(MidwiferyActivity.this, TokenErrorActivity.class));
                    } else {
                        // 其他类型，输出错误日志
                        String error = (result.getMsg() == null
                                || "".equals(result.getMsg()))
                                ? getString(R.string.error_network) : result.getMsg();
                        // Non-success codes are logged with the server msg, or the error_network
                        // string when msg is null or empty.
                        Log.e(TAG, "onResponse: " + error);
                    }
                } else {
                    // 请求错误，其他
                    Log.e(TAG, "onResponse:  未请求到任何数据");
                }
            }

            @Override
            public void onFailure(Call<MidwiferyStatisticsResult> call, Throwable t) {
                Log.e(TAG, new StringBuilder("onResponse: ").append(getString(R.string.error_network)).toString());
            }
        });
    }

    @OnClick(R.id.buttonSearch)
    public void onButtonSearchClick(View view) {
        // Runs the same full reload as pull-down, so the search text and current drawer filters
        // apply together.
        loadDatas();
    }

    @OnEditorAction(R.id.editTextSearch)
    public boolean onEditTextSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true for a key event other than ACTION_UP consumes the key-down, so the search
        // runs once per Enter press, on key-up. A null event returns false and leaves the action
        // to the default handling.
        if (event != null && 66 == event.getKeyCode()) {
            // 执行的是Enter按键时的逻辑
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            loadDatas();
            return true;
        }
        return false;
    }

    @OnClick(R.id.imageViewScreen)
    public void onImageviewScreenClick() {
        // Opening the drawer also reloads the user's area data each time, so the five ids are
        // overwritten by whatever the loader returns, replacing earlier picks.
        mDrawerLayout.openDrawer(mLinearLayoutDrawerContent);
        new LoadDrawerAddressData().load(this, new LoadDrawerAddressData.OnResponseListener() {
            @Override
            public void onResponse(LoadDrawerAddressData.UserAdmData data) {
                // 保存省市区的下拉框控件
                data.getProvince().setTextView(mTextViewDrawerProvince);
                provinceId = data.getProvince().getDataId();
                data.getCity().setTextView(mTextViewDrawerCity);
                cityId = data.getCity().getDataId();
                data.getCounty().setTextView(mTextViewDrawerCounty);
                countyId = data.getCounty().getDataId();
                data.getTowns().setTextView(mTextViewDrawerTowns);
                townsId = data.getTowns().getDataId();
                data.getVillage().setTextView(mTextViewDrawerVillage);
                villageId = data.getVillage().getDataId();
            }
        });
    }

    /**
     * Clears the enterprise and telephone fields and each area level whose TextView is enabled; a
     * disabled level keeps its id and label. It does not reload the list, which only changes after
     * Complete or another search.
     */
    @OnClick(R.id.buttonDrawerReset)
    public void onButtonDrawerResetClick(View view) {
        // 重置所有筛选项为初始化

        // 重置输入框
        mEditTextDrawerEnterprise.setText("");
        mEditTextDrawerTel.setText("");
        // 重置省市区选择框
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
        // 重置行政区域下拉列表
        provinceList.clear();
        cityList.clear();
        countyList.clear();
        townsList.clear();
        villageList.clear();
    }

    @OnClick(R.id.buttonDrawerComplete)
    public void onButtonDrawerCompleteClick(View view) {
        // 关闭抽屉布局，然后刷新列表
        mDrawerLayout.closeDrawers();
        loadDatas();
    }

    @OnClick(R.id.linearLayoutToDo)
    public void onLinearLayoutToDoClick(View view) {
        // 只读账号禁止操作
        if (StringUtils.equals(SPUtils.getInstance().get("account", "").toString(),
                "10000000000")) {
            ToastUtils.showShort("该账号为只读账号");
            return;
        }

        // 如果跳转目的地的Activity重复，可以不予执行
        if (!UiTool.hasActivity(this, MidwiferyToDoActivity.class.getName())) {
            // Opened only when UiTool.hasActivity reports no MidwiferyToDoActivity already
            // running, so repeated taps do not stack copies.
            startActivity(new Intent(this, MidwiferyToDoActivity.class));
        }
    }

    /**
     * Opens the add page in WebViewActivity, passing a URL built from midwiferyAddPageDone with
     * the stored token as a query parameter under the "webUrl" extra. The same read-only account
     * check as the to-do entry runs first.
     */
    @OnClick(R.id.linearLayoutAdd)
    public void onLinearLayoutAddClick(View view) {
        // 只读账号禁止操作
        if (StringUtils.equals(SPUtils.getInstance().get("account", "").toString(),
                "10000000000")) {
            ToastUtils.showShort("该账号为只读账号");
            return;
        }

        // Skipped when a WebViewActivity is already present, which also blocks opening the add
        // page while a detail page from an item click is open.
        if (!UiTool.hasActivity(this, WebViewActivity.class.getName())) {
            String url = UrlConfig.midwiferyAddPageDone
                    + "?token="
                    + SPUtils.getInstance().get("token", "").toString();
            // The log prints the base page address only, not the url that carries the token.
            Log.e(TAG, "onLinearLayoutAddClick==>正在请求:" + UrlConfig.midwiferyAddPageDone);
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("webUrl", url);
            startActivity(intent);
        }
    }

    /**
     * Receives item clicks posted through EventBus on the main thread and opens that record's
     * detail page in WebViewActivity, with the token and the record id as query parameters.
     * Delivery depends on the registration done in onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBreedingToDoItemClickEvent(MidwiferyItemClickEvent event) {
        if (UiTool.hasActivity(this, WebViewActivity.class.getName())) {
            return;
        }
        // event.getPosition() must be a valid index into mDatas when the event arrives; the id is
        // read from the row currently at that position.
        String url = UrlConfig.midwiferyDetailPage
                + "?token="
                + SPUtils.getInstance().get("token", "").toString()
                + "&id="
                + mDatas.get(event.getPosition()).getId();
        Log.e(TAG, "onLinearLayoutAddClick==>正在请求:" + UrlConfig.midwiferyDetailPage);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("webUrl", url);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart is paired with unregistering in onStop, so click events reach
        // this screen only while it is started, and registering again on a later onStart does not
        // find it already registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here stops item events from opening detail pages while the screen is
        // stopped.
        EventBus.getDefault().unregister(this);
    }
}
