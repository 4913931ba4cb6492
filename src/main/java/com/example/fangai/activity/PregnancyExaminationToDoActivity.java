/*
 * Shows a paged list of pending pregnancy-examination tasks from the server, with a keyword box
 * and a side drawer of filters: enterprise name, phone, and a five-level area chain from province
 * down to village. loadDatas fetches page 1 and replaces the list, and loadMore asks for the next
 * page and appends it. Both read the same filter state (text boxes and area ids) when the request
 * is built, so a filter change takes effect on the next load. The area pickers work top-down: each
 * level needs its parent's id, and picking a different value clears every level below it. A row
 * tap arrives as an EventBus event while the activity is started and opens that record's page in a
 * WebViewActivity.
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

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.bean.data.AreaData;
import com.example.fangai.bean.data.PregnancyExaminationListNeedData;
import com.example.fangai.bean.event.PregnancyExaminationToDoItemClickEvent;
import com.example.fangai.bean.result.AreaResult;
import com.example.fangai.bean.result.PregnancyExaminationListNeedResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.LoadDrawerAddressData;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.adapter.PregnancyExaminationToDoAdapter;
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

/**
 * @functional 待妊检检测列表页面
 */
public class PregnancyExaminationToDoActivity extends BaseActivity {

    @BindView(R.id.textView_title_text)
    public TextView mTextviewTitleText;
    @BindView(R.id.editText_search)
    public EditText mEditTextSearch;
    @BindView(R.id.button_search)
    public Button mButtonSearch;

    /**
     * The list lives inside mSwipeRefreshLayout. loadDatas hides the whole refresh layout when a
     * search returns no rows and shows mLinearLayoutNoData in its place.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Shown only by loadDatas on an empty first page and hidden again when rows arrive; loadMore
     * never changes it.
     */
    @BindView(R.id.linearLayout_no_data)
    public LinearLayout mLinearLayoutNoData;

    @BindView(R.id.drawerLayout)
    public DrawerLayout mDrawerLayout; //侧滑菜单布局
    @BindView(R.id.linearLayout_drawer_content)
    public LinearLayout mLinearLayoutDrawerContent; //侧滑菜单布局中的垂直线性布局
    @BindView(R.id.imageView_screen)
    public ImageView mImageViewScreen; //筛选图标

    /**
     * These five texts show the picked area names. The pickers and LoadDrawerAddressData write
     * them, and their enabled state decides whether the reset button clears them.
     */
    @BindView(R.id.textView_drawer_province)
    public TextView mTextViewDrawerProvince; //侧滑菜单布局中的省份
    @BindView(R.id.textView_drawer_city)
    public TextView mTextViewDrawerCity;     //侧滑菜单布局中的城市
    @BindView(R.id.textView_drawer_county)
    public TextView mTextViewDrawerCounty;   //侧滑菜单布局中的区县
    @BindView(R.id.textView_drawer_towns)
    public TextView mTextViewDrawerTowns;    //侧滑菜单布局中的乡镇
    @BindView(R.id.textView_drawer_village)
    public TextView mTextViewDrawerVillage;  //侧滑菜单布局中的村镇社区
    /**
     * The enterprise and phone texts are read on every loadDatas and loadMore call, not only when
     * the drawer's query button is pressed.
     */
    @BindView(R.id.editText_drawer_enterprise)
    public EditText mEditTextDrawerEnterprise; //侧滑菜单布局中的企业
    @BindView(R.id.editText_drawer_tel)
    public EditText mEditTextDrawerTel; //侧滑菜单布局中的电话
    @BindView(R.id.button_drawer_reset)
    public Button mButtonDrawerReset;
    @BindView(R.id.button_drawer_complete)
    public Button mButtonDrawerComplete;

    /**
     * Used only by the log line in the item-click handler.
     */
    private static final String TAG = "PregnancyExaminationToD";

    public static final String TITLE_TEXT = "待妊检登记";

    /**
     * The same list instance is handed to the adapter in onCreate, so it is only changed in place
     * with clear and addAll; assigning a new list here would leave the adapter showing the old
     * one. Item-click events index into it by position.
     */
    private List<PregnancyExaminationListNeedData> mDatas = new ArrayList<>();
    private PregnancyExaminationToDoAdapter mAdapter;
    /**
     * Number of the last page merged into mDatas. loadMore raises it before sending and lowers it
     * again when the page adds nothing; loadDatas sets it back to 1 when it gets rows.
     */
    private int mCurrentPage = 1;
    /**
     * Sent with the parent id to the sub-area request. Each picker passes the level of the parent
     * whose id it sends, e.g. the city picker sends provinceId with "1" and the village picker
     * sends townsId with "4".
     */
    public final static String SS_LEVEL_PROVINCE = "1";//省级别的数据
    public final static String SS_LEVEL_CITY = "2";    //城市级别的数据
    public final static String SS_LEVEL_COUNTY = "3";  //区县级别的数据
    public final static String SS_LEVEL_TOWNS = "4";   //乡镇级别的数据

    /**
     * An empty string means no selection at that level. The ids gate the child pickers and are
     * sent unchanged in every list query, so an empty id leaves that level out of the filter as
     * far as this code is concerned.
     */
    private String provinceId = "";
    private String cityId = "";
    private String countyId = "";
    private String townsId = "";
    private String villageId = "";

    /**
     * Each list holds the last successful response for its level. The dialog click listeners index
     * into it with the dialog position, so it must match the items array built from it. A new
     * response replaces it and reset clears it.
     */
    private List<AreaData> provinceList = new ArrayList<>();
    private List<AreaData> cityList = new ArrayList<>();
    private List<AreaData> countyList = new ArrayList<>();
    private List<AreaData> townsList = new ArrayList<>();
    private List<AreaData> villageList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the views up in the decor
        // view; calling them in the other order would leave every bound field null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnancy_examination_to_do);
        ButterKnife.bind(this, getWindow().getDecorView());

        setUpToolbar();
        setUpToolbarTitle(mTextviewTitleText, TITLE_TEXT);

        // BOTH turns on both gestures: pull-down triggers a reload and pull-up triggers the next
        // page, as wired in initSwipeRefreshLayout.
        mSwipeRefreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLACK, Color.GREEN, Color.YELLOW);

        // The adapter keeps a reference to mDatas, which is why later loads change that list and
        // then call notifyDataSetChanged.
        mAdapter = new PregnancyExaminationToDoAdapter(this, mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // Listeners are attached before the first load so a gesture during that load is handled.
        initSwipeRefreshLayout();
        // The first load uses empty area ids and empty text filters, because the drawer has not
        // been filled yet.
        loadDatas();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so item clicks are handled only while
        // the activity is started. Registering twice without the stop in between would make
        // EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here matches the register in onStart; skipping it would keep the activity
        // subscribed after it stops.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it shows toasts and starts activities. The event position is
     * used directly as an index into mDatas, so it must come from the list this adapter is
     * showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBreedingToDoItemClickEvent(PregnancyExaminationToDoItemClickEvent event) {
        // A row whose status text equals this literal gets a centered error toast, and nothing
        // opens; every other status falls through to the web page.
        if (mDatas.get(event.getPosition()).getTaskStatus().equals("已超时")) {
            ToastUtils utils = new ToastUtils();
            utils.setGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
            utils.show("该任务已超时");
            return;
        }
        //判口当前是否已经打开了WebViewActivity
        if (!UiTool.hasActivity(PregnancyExaminationToDoActivity.this, WebViewActivity.class.getName())) {
            // The URL joins the add-page address with the stored token (empty string if none is
            // saved) and the row id. It is built only when UiTool reports no WebViewActivity
            // already open, so a second tap while the page is showing starts no extra copy.
            String url = UrlConfig.pregnancyExaminationAddPageNeed + "?token=" + SPUtils.getInstance().get("token", "").toString() + "&id=" + mDatas.get(event.getPosition()).getId();
            Log.e(TAG, "onLinearLayoutAddClick==>正在请求:" + UrlConfig.pregnancyExaminationAddPageNeed);
            Intent intent = new Intent(PregnancyExaminationToDoActivity.this, WebViewActivity.class);
            // The full URL travels as the webUrl extra; the log line above prints only the base
            // address, not the token.
            intent.putExtra("webUrl", url);
            startActivity(intent);
        }
    }

    /**
     * @functional 筛选条件侧面板中的“查询”
     */
    @OnClick(R.id.button_drawer_complete)
    public void onButtonDrawerCompleteClick(View view) {
        // The drawer is closed first and then page 1 is reloaded with whatever the drawer now
        // holds. The ids were already stored as they were picked, so nothing needs to be read from
        // the drawer here.
        mDrawerLayout.closeDrawers();
        loadDatas();
    }

    /**
     * @functional 筛选条件侧面板中的“城市”点击事件
     */
    @OnClick(R.id.textView_drawer_city)
    public void onTextViewDrawerCityClick(View view) {
        // A city list is fetched for a province, so with no province id the picker stops with a
        // centered error toast and sends no request.
        if (provinceId == null || "".equals(provinceId)) {
            ToastUtils utils = new ToastUtils();
            utils.setGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
            utils.show("请先选择省份！");
            return;
        } else {
            // Every callback below calls stopLoadingProgress first, so the spinner ends on
            // success, on server error and on network failure alike.
            startLoadingProgress();
            // Asks for the children of provinceId. Level "1" names the level of the id being sent,
            // not the level being fetched.
            RetrofitConfig
                .getRetrofit()
                .create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                                    SPUtils.getInstance().get("token", "").toString(),
                                    provinceId,
                                    PregnancyExaminationToDoActivity.SS_LEVEL_PROVINCE)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable throwable) {
                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();
                        // A missing body or a body without a code is treated like a network
                        // failure, with the generic network error string.
                        if (response.body() == null || response.body().getCode() == null) {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                        } else {
                            Integer code = response.body().getCode();
                            // Code 1 is success. Code 3 sends the user to TokenErrorActivity. Any
                            // other code shows the server's message, or the generic network error
                            // when that message is null or empty; the other pickers and both list
                            // loads use the same scheme.
                            if (code == 1) {
                                // The list is replaced before the dialog opens, so the click
                                // listener below reads the same entries that filled items.
                                cityList = response.body().getResult();
                                // items is parallel to cityList: the name at index i belongs to
                                // the AreaData at index i, and the dialog hands that index back on
                                // click.
                                final String[] items = new String[cityList.size()];
                                for (int i = 0, size = cityList.size(); i < size; ++i) {
                                    items[i] = cityList.get(i).getName();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(PregnancyExaminationToDoActivity.this);
                                builder.setTitle("请选择城市");
                                // -1 opens the dialog with nothing checked, even when a city is
                                // already chosen.
                                builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // The id is compared before cityId is overwritten.
                                        // Example: with cityId "A", picking "B" clears county,
                                        // towns and village texts and ids; picking "A" again keeps
                                        // them. An entry whose id is empty also clears the lower
                                        // levels.
                                        String name = items[i];
                                        //如果点击了新数据
                                        if ("".equals(cityList.get(i).getId()) || !cityId.equals(cityList.get(i).getId())) {
                                            //则情况下级菜单的显示
                                            mTextViewDrawerCounty.setText("");
                                            mTextViewDrawerTowns.setText("");
                                            mTextViewDrawerVillage.setText("");
                                            countyId = "";
                                            townsId = "";
                                            villageId = "";
                                        }
                                        // Stored after the comparison above, which needs the old
                                        // value.
                                        cityId = cityList.get(i).getId();
                                        mTextViewDrawerCity.setText(name);
                                    }
                                });
                                builder.show();
                            } else if (code == 3) {
                                // Code 3 only starts TokenErrorActivity; no dialog is shown and no
                                // ids change.
                                startActivity(new Intent(PregnancyExaminationToDoActivity.this, TokenErrorActivity.class));
                            } else {
                                // An empty server message counts as missing, so the toast never
                                // shows blank text.
                                String msg = null;
                                if (response.body().getMsg() == null || "".equals(response.body().getMsg())) {
                                    msg = getString(R.string.error_network);
                                } else {
                                    msg = response.body().getMsg();
                                }
                                ToastUtils utils = new ToastUtils();
                                utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                                utils.show(msg);
                            }
                        }
                    }
                });
        }
    }

    /**
     * @functional 筛选条件侧面板中的“区县”点击事件
     */
    @OnClick(R.id.textView_drawer_county)
    public void onTextViewDrawerCountyClick(View view) {
        // Counties come from the chosen city, so an empty cityId stops here. This happens, for
        // example, right after a new province is picked, because that choice clears cityId.
        if (cityId == null || "".equals(cityId)) {
            ToastUtils utils = new ToastUtils();
            utils.setGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
            utils.show("请先选择城市！");
            return;
        } else {
            // Same request and response handling as the city picker, but it sends cityId with
            // level "2" and fills countyList.
            startLoadingProgress();
            RetrofitConfig
                .getRetrofit()
                .create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                                    SPUtils.getInstance().get("token", "").toString(),
                                    cityId,
                                    PregnancyExaminationToDoActivity.SS_LEVEL_CITY)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable throwable) {
                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();
                        if (response.body() == null || response.body().getCode() == null) {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                        } else {
                            Integer code = response.body().getCode();
                            if (code == 1) {
                                countyList = response.body().getResult();
                                final String[] items = new String[countyList.size()];
                                for (int i = 0, size = countyList.size(); i < size; ++i) {
                                    items[i] = countyList.get(i).getName();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(PregnancyExaminationToDoActivity.this);
                                builder.setTitle("请选择区县");
                                builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        dialogInterface.dismiss();
                                        // Picking a different county clears only towns and
                                        // village. Province and city stay, since a county lies
                                        // inside the chosen city.
                                        String name = items[which];
                                        //如果点击了新数据
                                        if ("".equals(countyList.get(which).getId()) || !countyId.equals(countyList.get(which).getId())) {
                                            //则情况下级菜单的显示
                                            mTextViewDrawerTowns.setText("");
                                            mTextViewDrawerVillage.setText("");
                                            townsId = "";
                                            villageId = "";
                                        }
                                        // Assigned after the comparison so the old countyId is
                                        // what gets compared.
                                        countyId = countyList.get(which).getId();
                                        mTextViewDrawerCounty.setText(name);
                                    }
                                });
                                builder.show();
                            } else if (code == 3) {
                                startActivity(new Intent(PregnancyExaminationToDoActivity.this, TokenErrorActivity.class));
                            } else {
                                String msg = null;
                                if (response.body().getMsg() == null || "".equals(response.body().getMsg())) {
                                    msg = getString(R.string.error_network);
                                } else {
                                    msg = response.body().getMsg();
                                }
                                ToastUtils utils = new ToastUtils();
                                utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                                utils.show(msg);
                            }
                        }
                    }
                });
        }
    }

    /**
     * @functional 筛选条件侧面板中的“乡镇”点击事件
     */
    @OnClick(R.id.textView_drawer_towns)
    public void onTextViewDrawerTownsClick(View view) {
        // Towns need a county id; without one the request is never sent.
        if (countyId == null || "".equals(countyId)) {
            ToastUtils utils = new ToastUtils();
            utils.setGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
            utils.show("请先选择区县！");
            return;
        } else {
            // Sends countyId with level "3" and fills townsList from the reply.
            startLoadingProgress();
            RetrofitConfig
                .getRetrofit()
                .create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                                    SPUtils.getInstance().get("token", "").toString(),
                                    countyId,
                                    PregnancyExaminationToDoActivity.SS_LEVEL_COUNTY)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable throwable) {
                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();
                        if (response.body() == null || response.body().getCode() == null) {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                        } else {
                            Integer code = response.body().getCode();
                            if (code == 1) {
                                townsList = response.body().getResult();
                                final String[] items = new String[townsList.size()];
                                for (int i = 0, size = townsList.size(); i < size; ++i) {
                                    items[i] = townsList.get(i).getName();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(PregnancyExaminationToDoActivity.this);
                                builder.setTitle("请选择乡镇");
                                builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // A different town, or one with an empty id, clears only
                                        // the village below it.
                                        String name = items[i];
                                        //如果点击了新数据
                                        if ("".equals(townsList.get(i).getId()) || !townsId.equals(townsList.get(i).getId())) {
                                            //则情况下级菜单的显示
                                            mTextViewDrawerVillage.setText("");
                                            // Only the village id is cleared here; the parent ids
                                            // stay as picked.
                                            villageId = "";
                                        }
                                        townsId = townsList.get(i).getId();
                                        mTextViewDrawerTowns.setText(name);
                                    }
                                });
                                builder.show();
                            } else if (code == 3) {
                                startActivity(new Intent(PregnancyExaminationToDoActivity.this, TokenErrorActivity.class));
                            } else {
                                String msg = null;
                                if (response.body().getMsg() == null || "".equals(response.body().getMsg())) {
                                    msg = getString(R.string.error_network);
                                } else {
                                    msg = response.body().getMsg();
                                }
                                ToastUtils utils = new ToastUtils();
                                utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                                utils.show(msg);
                            }
                        }
                    }
                });
        }
    }

    /**
     * @functional 筛选条件侧面板中的“村镇”点击事件
     */
    @OnClick(R.id.textView_drawer_village)
    public void onTextViewDrawerVillageClick(View view) {
        // Villages need a town id, so this guard has the same form as the three pickers above it.
        if (townsId == null || "".equals(townsId)) {
            ToastUtils utils = new ToastUtils();
            utils.setGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
            utils.show("请先选择乡镇！");
            return;
        } else {
            startLoadingProgress();
            // The literal "4" is the same value as SS_LEVEL_TOWNS and names the level of townsId,
            // the id being sent.
            RetrofitConfig
                .getRetrofit()
                .create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                                    SPUtils.getInstance().get("token", "").toString(),
                                    townsId,
                                    "4")
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable throwable) {
                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();
                        if (response.body() == null || response.body().getCode() == null) {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                        } else {
                            Integer code = response.body().getCode();
                            if (code == 1) {
                                villageList = response.body().getResult();
                                final String[] items = new String[villageList.size()];
                                for (int i = 0, size = villageList.size(); i < size; ++i) {
                                    items[i] = villageList.get(i).getName();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(PregnancyExaminationToDoActivity.this);
                                builder.setTitle("请选择村/社区");
                                builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        String name = items[i];
                                        // The village is the last level, so there is nothing below
                                        // it to clear and no comparison with the old id is made.
                                        villageId = villageList.get(i).getId();
                                        mTextViewDrawerVillage.setText(name);
                                    }
                                });
                                builder.show();
                            } else if (code == 3) {
                                startActivity(new Intent(PregnancyExaminationToDoActivity.this, TokenErrorActivity.class));
                            } else {
                                String msg = null;
                                if (response.body().getMsg() == null || "".equals(response.body().getMsg())) {
                                    msg = getString(R.string.error_network);
                                } else {
                                    msg = response.body().getMsg();
                                }
                                ToastUtils utils = new ToastUtils();
                                utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                                utils.show(msg);
                            }
                        }
                    }
                });
        }
    }

    /**
     * @functional 筛选条件侧面板中的“重置”点击事件
     */
    @OnClick(R.id.button_drawer_reset)
    public void onButtonDrawerResetClick(View view) {
        // The enterprise and phone boxes are always cleared; the area levels depend on their
        // views' enabled state below.
        mEditTextDrawerEnterprise.setText("");
        mEditTextDrawerTel.setText("");
        // Only enabled area views are cleared, so a level whose view is disabled keeps both its
        // text and its id and stays in the next query.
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
        // The cached option lists are emptied. Each picker fetches its list again when opened, so
        // the next picker still works; nothing reloads the task list until a query runs.
        provinceList.clear();
        cityList.clear();
        countyList.clear();
        townsList.clear();
        villageList.clear();
    }

    @OnClick(R.id.button_search)
    public void onButtonSearchClick(View view) {
        // Reloads page 1 with the keyword box and the current drawer filters.
        loadDatas();
    }

    @OnEditorAction(R.id.editText_search)
    public boolean onEditTextSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // A null event (an IME action with no key event) or any key other than Enter returns
        // false, so the view's default handling goes ahead.
        if (event == null || event.KEYCODE_ENTER != event.getKeyCode()) {
            return false;
        }
        // The Enter key-down is consumed without loading and only key-up calls loadDatas, so one
        // press runs one search.
        if (event.ACTION_UP != event.getAction()) {
            return true;
        }
        loadDatas();
        return true;
    }

    /**
     * @functional 点击筛选按钮
     */
    @OnClick(R.id.imageView_screen)
    public void onImageviewScreenClick() {
        // The drawer opens at once while the address data loads; the texts and ids fill in when
        // the listener below is called.
        mDrawerLayout.openDrawer(mLinearLayoutDrawerContent);
        //加载筛选面板中的地址
        new LoadDrawerAddressData().load(PregnancyExaminationToDoActivity.this, new LoadDrawerAddressData.OnResponseListener() {
            @Override
            public void onResponse(LoadDrawerAddressData.UserAdmData data) {
                // The loaded data sets each level's text view and replaces its id, overwriting
                // anything picked earlier. So each time the filter icon is tapped the five levels
                // go back to the loaded values.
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
     * @functional 筛选条件侧面板中的“省份”点击事件
     */
    @OnClick(R.id.textView_drawer_province)
    public void onTextViewDrawerProvinceClick() {
        // Province is the top level, so there is no parent guard and the request sends only the
        // token.
        startLoadingProgress();
        RetrofitConfig
            .getRetrofit()
            .create(NetApi.class)
            .getSsAdForProvince(UrlConfig.getSsAdForProvinceUrl, SPUtils.getInstance().get("token", "").toString())
            .enqueue(new Callback<AreaResult>() {
                @Override
                public void onFailure(Call<AreaResult> call, Throwable throwable) {
                    stopLoadingProgress();
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                }

                @Override
                public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                    stopLoadingProgress();
                    if (response.body() == null || response.body().getCode() == null) {
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    } else {
                        Integer code = response.body().getCode();
                        if (code == 1) {
                            provinceList = response.body().getResult();
                            final String[] items = new String[provinceList.size()];
                            for (int i = 0, size = provinceList.size(); i < size; ++i) {
                                items[i] = provinceList.get(i).getName();
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(PregnancyExaminationToDoActivity.this);
                            builder.setTitle("请选择省份");
                            builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Picking a different province, or one with an empty id,
                                    // clears all four lower levels. Example: provinceId "P1" with
                                    // a full chain, then pick "P2", leaves city through village
                                    // empty. Picking "P1" again keeps the chain.
                                    String name = items[i];
                                    //如果点击了新数据
                                    if ("".equals(provinceList.get(i).getId()) || !provinceId.equals(provinceList.get(i).getId())) {
                                        //则情况下级菜单的显示
                                        mTextViewDrawerCity.setText("");
                                        mTextViewDrawerCounty.setText("");
                                        mTextViewDrawerTowns.setText("");
                                        mTextViewDrawerVillage.setText("");
                                        cityId = "";
                                        countyId = "";
                                        townsId = "";
                                        villageId = "";
                                    }
                                    // Assigned only after the comparison, for the same reason as
                                    // in the lower pickers.
                                    provinceId = provinceList.get(i).getId();
                                    mTextViewDrawerProvince.setText(name);
                                }
                            });
                            builder.show();
                        } else if (code == 3) {
                            startActivity(new Intent(PregnancyExaminationToDoActivity.this, TokenErrorActivity.class));
                        } else {
                            String msg = null;
                            if (response.body().getMsg() == null || "".equals(response.body().getMsg())) {
                                msg = getString(R.string.error_network);
                            } else {
                                msg = response.body().getMsg();
                            }
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                            utils.show(msg);
                        }
                    }
                }
            });
    }

    /**
     *
     * 初始化可刷新布局的监听器，并绑定给可刷新布局
     */
    private void initSwipeRefreshLayout() {
        // Pull-down always restarts from page 1 through loadDatas.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDatas();
            }
        });

        // Pull-up goes to loadMore, which appends the next page to mDatas.
        mSwipeRefreshLayout.setOnPullUpRefreshListener(new SwipeRefreshLayout.OnPullUpRefreshListener() {
            @Override
            public void onPullUpRefresh() {
                loadMore();
            }
        });
    }

    /**
     *
     * 加载新数据
     */
    private void loadDatas() {
        // Paired with stopLoadingProgress at the start of both callbacks.
        startLoadingProgress();
        // A null Editable becomes an empty string, so the request never gets null text filters.
        String searchKey = mEditTextSearch.getText() != null ? mEditTextSearch.getText().toString() : "";
        String enterpriseName = mEditTextDrawerEnterprise.getText() != null ? mEditTextDrawerEnterprise.getText().toString() : "";
        String enterpriseTel = mEditTextDrawerTel.getText() != null ? mEditTextDrawerTel.getText().toString() : "";
        // The page argument is always "1" here. The other arguments are the keyword, enterprise
        // name, phone and the five area ids read at this moment.
        RetrofitConfig
            .getRetrofit()
            .create(NetApi.class)
            .pregnancyExaminationRecordListNeed(UrlConfig.pregnancyExaminationRecordListNeedUrl,
                    SPUtils.getInstance().get("token", "").toString(),
                                                "1", searchKey, enterpriseName,
                                                enterpriseTel, provinceId, cityId,
                                                countyId, townsId, villageId)
            .enqueue(new Callback<PregnancyExaminationListNeedResult>() {
                @Override
                public void onFailure(Call<PregnancyExaminationListNeedResult> call, Throwable throwable) {
                    stopLoadingProgress();
                    // The pull-down indicator is stopped in both callbacks, so a failed refresh
                    // does not keep spinning.
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                }

                @Override
                public void onResponse(Call<PregnancyExaminationListNeedResult> call, Response<PregnancyExaminationListNeedResult> response) {
                    stopLoadingProgress();
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    if (response.body() == null || response.body().getCode() == null) {
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    } else {
                        Integer code = response.body().getCode();
                        if (code == 1) {
                            // An empty or null first page shows the no-data layout and hides the
                            // list. In this branch mDatas, the adapter and mCurrentPage are left
                            // as they were.
                            if (response.body().getResult() == null || response.body().getResult().size() == 0) {
                                mLinearLayoutNoData.setVisibility(View.VISIBLE);
                                mSwipeRefreshLayout.setVisibility(View.GONE);
                            } else {
                                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                mLinearLayoutNoData.setVisibility(View.GONE);
                                // Rows on page 1 reset the counter, so the next pull-up asks for
                                // page 2 whatever page the old list reached.
                                mCurrentPage = 1;
                                mDatas.clear();
                                // Clear then addAll replaces the contents without replacing the
                                // list instance the adapter holds.
                                mDatas.addAll(response.body().getResult());
                                mAdapter.notifyDataSetChanged();
                            }
                        } else if (code == 3) {
                            startActivity(new Intent(PregnancyExaminationToDoActivity.this, TokenErrorActivity.class));
                        } else {
                            String msg = null;
                            if (response.body().getMsg() == null || "".equals(response.body().getMsg())) {
                                msg = getString(R.string.error_network);
                            } else {
                                msg = response.body().getMsg();
                            }
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                            utils.show(msg);
                        }
                    }
                }
            });
    }

    /**
     *
     * 加载下一页的数据
     */
    private void loadMore() {
        // Same filters and page-size behaviour as loadDatas; only the page number differs.
        startLoadingProgress();
        String searchKey = mEditTextSearch.getText() != null ? mEditTextSearch.getText().toString() : "";
        String enterpriseName = mEditTextDrawerEnterprise.getText() != null ? mEditTextDrawerEnterprise.getText().toString() : "";
        String enterpriseTel = mEditTextDrawerTel.getText() != null ? mEditTextDrawerTel.getText().toString() : "";
        // mCurrentPage is raised before the request is built, so the call asks for the next page.
        // Example: after page 1 loads, mCurrentPage becomes 2 and "2" is sent. Each path below
        // that adds no rows lowers it back, except the code 3 path.
        RetrofitConfig
            .getRetrofit()
            .create(NetApi.class)
            .pregnancyExaminationRecordListNeed(UrlConfig.pregnancyExaminationRecordListNeedUrl,
                    SPUtils.getInstance().get("token", "").toString(),
                                                String.valueOf(++mCurrentPage), searchKey, enterpriseName,
                                                enterpriseTel, provinceId, cityId,
                                                countyId, townsId, villageId)
            .enqueue(new Callback<PregnancyExaminationListNeedResult>() {
                @Override
                public void onFailure(Call<PregnancyExaminationListNeedResult> call, Throwable throwable) {
                    stopLoadingProgress();
                    // Both callbacks end the pull-up indicator before anything else runs.
                    mSwipeRefreshLayout.setPullUpRefreshing(false);
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                    // A network failure undoes the increment, so the next pull-up asks for the
                    // same page again.
                    --mCurrentPage;
                }

                @Override
                public void onResponse(Call<PregnancyExaminationListNeedResult> call, Response<PregnancyExaminationListNeedResult> response) {
                    stopLoadingProgress();
                    mSwipeRefreshLayout.setPullUpRefreshing(false);
                    if (response.body() == null || response.body().getCode() == null) {
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    } else {
                        Integer code = response.body().getCode();
                        if (code == 1) {
                            // An empty or null page ends the pull-up indicator, shows a notice and
                            // steps the counter back. mDatas is left unchanged.
                            if (response.body().getResult() == null || response.body().getResult().size() == 0) {
                                ToastUtils.showShort("没有更多数据啦~");
                                --mCurrentPage;
                            } else {
                                // Rows are appended after the existing ones and the counter keeps
                                // its raised value. Example: a full page 2 leaves mCurrentPage at
                                // 2, so the next pull-up sends "3".
                                mDatas.addAll(response.body().getResult());
                                mAdapter.notifyDataSetChanged();
                            }
                            // Returning here skips the decrement at the end, which would otherwise
                            // undo a page that did load.
                            return;
                        } else if (code == 3) {
                            startActivity(new Intent(PregnancyExaminationToDoActivity.this, TokenErrorActivity.class));
                            // This return also skips the final decrement, so after a code 3 reply
                            // mCurrentPage stays one ahead of the pages in mDatas.
                            return;
                        } else {
                            String msg = null;
                            if (response.body().getMsg() == null || "".equals(response.body().getMsg())) {
                                msg = getString(R.string.error_network);
                            } else {
                                msg = response.body().getMsg();
                            }
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                            utils.show(msg);
                        }
                    }
                    // Reached after a missing body or code and after any code other than 1 or 3.
                    // It undoes the increment so a retry asks for the same page.
                    --mCurrentPage;
                }
            });
    }
}
