/*
 * Shows a paged, filterable list fetched from midwiferyListNeed and, for a tapped row, opens the
 * add page in WebViewActivity. onCreate binds the views, wires pull-down to loadDatas and pull-up
 * to loadMore, and loads page 1. Both load methods send the search box text, the drawer's
 * enterprise and phone text, and the five area ids. The drawer's area pickers fetch one level at a
 * time, each needing the id of the level above, and a new choice clears the ids below it. Row taps
 * arrive as EventBus events while the screen is started and are checked with the server for an
 * existing record before anything opens. Every request shows the loading indicator first; its
 * callbacks hide it, send code 3 to TokenErrorActivity and toast other failures.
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
import com.example.fangai.bean.data.MidwiferyListNeedData;
import com.example.fangai.bean.event.MidwiferyToDoItemClickEvent;
import com.example.fangai.bean.result.AreaResult;
import com.example.fangai.bean.result.MidwiferyCheckRecordDuplicateResult;
import com.example.fangai.bean.result.MidwiferyListNeedResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.LoadDrawerAddressData;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.adapter.MidwiferyToDoAdapter;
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
 * 接生登记 待接生登记列表展示界面
 */
public class MidwiferyToDoActivity extends BaseActivity {

    /**
     * Log tag, used only by the log call in toMidwiferyAddPageNeed.
     */
    private static final String TAG = "MidwiferyToDoActivity";

    /**
     * Rows behind the list. The load methods change this list only in place, with clear and addAll
     * followed by notifyDataSetChanged on the adapter built over it. The item-click handler
     * indexes into it by the event's position, so its order must match what the adapter shows.
     */
    private List<MidwiferyListNeedData> mDatas = new ArrayList<>();

    private MidwiferyToDoAdapter mAdapter;

    /**
     * Number of the last page merged into mDatas. loadDatas always asks for page 1 and resets this
     * to 1 on a non-empty result. loadMore raises it before asking for the next page and lowers it
     * again whenever that page adds nothing.
     */
    private int mCurrentPage = 1;

    /**
     * Toolbar title passed to setUpToolbarTitle in onCreate.
     */
    public static final String TITLE_TEXT = "待接生登记";

    /**
     * Level codes sent with a parent id to getSubAdByParentId. Each picker sends the code of the
     * level whose id it passes: the city picker sends provinceId with SS_LEVEL_PROVINCE, the
     * county picker sends cityId with SS_LEVEL_CITY, and so on down to the village picker, which
     * sends townsId with SS_LEVEL_TOWNS.
     */
    public static final String SS_LEVEL_PROVINCE = "1";

    public static final String SS_LEVEL_CITY = "2";

    public static final String SS_LEVEL_COUNTY = "3";

    public static final String SS_LEVEL_TOWNS = "4";

    /**
     * Chosen area ids for the five drawer levels, sent with every list request. An empty string
     * means nothing is chosen at that level. Each lower picker refuses to open while the id above
     * it is null or empty, and a different choice at one level clears the ids below it.
     */
    private String provinceId = "";

    private String cityId = "";

    private String countyId = "";

    private String townsId = "";

    private String villageId = "";

    /**
     * Choices last fetched for each level. Each picker replaces its list with the server result
     * and builds the dialog items in the same order, so the dialog's which index finds the
     * matching AreaData. The reset button clears all five.
     */
    private List<AreaData> provinceList = new ArrayList<>();

    private List<AreaData> cityList = new ArrayList<>();

    private List<AreaData> countyList = new ArrayList<>();

    private List<AreaData> townsList = new ArrayList<>();

    private List<AreaData> villageList = new ArrayList<>();

    /**
     * View fields filled by ButterKnife.bind in onCreate; they stay null until that call, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.textviewTitleText)
    public TextView mTextviewTitleText;

    @BindView(R.id.drawerLayout)
    public DrawerLayout mDrawerLayout;

    @BindView(R.id.linearLayoutDrawerContent)
    public LinearLayout mLinearLayoutDrawerContent;

    @BindView(R.id.editTextSearch)
    public EditText mEditTextSearch;

    @BindView(R.id.buttonSearch)
    public Button mButtonSearch;

    @BindView(R.id.imageViewScreen)
    public ImageView mImageViewScreen;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.buttonDrawerComplete)
    public Button mButtonDrawerComplete;

    @BindView(R.id.buttonDrawerReset)
    public Button mButtonDrawerReset;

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

    @BindView(R.id.linearLayoutNoData)
    public LinearLayout mLinearLayoutNoData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_midwifery_to_do);

        // Binding against the decor view fills every @BindView field and attaches the @OnClick and
        // @OnEditorAction methods. It must come after setContentView so the ids resolve, and
        // before any view is used below.
        ButterKnife.bind(this,getWindow().getDecorView());

        setUpToolbar();
        setUpToolbarTitle(mTextviewTitleText,TITLE_TEXT);

        //上拉加载和下拉刷新都可用
        mSwipeRefreshLayout.setMode(com.example.fangai.view.refresh.SwipeRefresh.Mode.BOTH);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED,Color.BLACK,Color.GREEN,Color.YELLOW);

        // The adapter is built over mDatas, the same list object the load methods later clear and
        // refill.
        mAdapter = new MidwiferyToDoAdapter(this,mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // The adapter is attached before the listeners and the first load, because their callbacks
        // fill mDatas and call notifyDataSetChanged on mAdapter.
        initSwipeRefreshLayout();

        // First load of page 1, using whatever search and filter text the views hold and with all
        // five area ids still empty.
        loadDatas();
    }

    @OnClick(R.id.imageViewScreen)
    public void onImageviewScreenClick(){
        // Opening the drawer also starts a fresh default-address load, so every opening runs this
        // request again.
        mDrawerLayout.openDrawer(mLinearLayoutDrawerContent);//打开侧滑

        //获取员工默认地址信息
        new LoadDrawerAddressData().load(this, new LoadDrawerAddressData.OnResponseListener() {
            @Override
            public void onResponse(LoadDrawerAddressData.UserAdmData userAdmData) {
                // Each level's setTextView fills its drawer text and getDataId supplies its id.
                // All five levels are overwritten, so choices made in an earlier drawer session do
                // not survive reopening the drawer once this response arrives.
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

    @OnEditorAction(R.id.editTextSearch)
    public boolean onEditTextSearchEditorAction(TextView textView, int actionId, KeyEvent event){
        // Only Enter key events trigger a search; a null event, or any other key, returns false so
        // the default handling applies. Enter arrives as a down event and then an up event: the
        // down is consumed without loading and the up runs loadDatas, giving one request per key
        // press.
        if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            loadDatas();
            return true;
        }
        return false;
    }

    @OnClick(R.id.buttonSearch)
    public void onButtonSearchClick(View view){
        // Same effect as pressing Enter in the search box: a reload from page 1 with the current
        // filters.
        loadDatas();
    }

    @OnClick(R.id.textViewDrawerProvince)
    public void onTextViewDrawerProvinceClick(){
        // The province list has no parent, so it comes from its own endpoint with only the stored
        // token. The indicator shown here is hidden as the first step of both callbacks, so it
        // clears on every outcome.
        startLoadingProgress();

        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .getSsAdForProvince(UrlConfig.getSsAdForProvinceUrl, SPUtils.getInstance().get("token", "").toString())
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable t) {
                        // Retrofit calls onFailure when the call produces no usable response.
                        // There is no retry; the user taps the field again.
                        stopLoadingProgress();

                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        toastUtils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();

                        // Retrofit returns a null body for a non-2xx HTTP status, which lands in
                        // the generic network toast in the final else branch.
                        AreaResult bodyDto = response.body();
                        // Response handling used by every request in this class: a missing body or
                        // code gives the generic network toast, code 1 is success, code 3 opens
                        // TokenErrorActivity, and any other code toasts the server message, or the
                        // error_network string when that message is null or empty.
                        if (null != bodyDto && null != bodyDto.getCode()) {
                            if (bodyDto.getCode() == 1) {
                                // The fetched list replaces provinceList, and the items array
                                // copies the names in the same order, so one click position
                                // indexes both.
                                provinceList = bodyDto.getResult();
                                String[] items = new String[provinceList.size()];
                                for (int i = 0; i < provinceList.size(); i++) {
                                    items[i] = provinceList.get(i).getName();
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(MidwiferyToDoActivity.this);
                                builder.setTitle("请选择省份");
                                // An initial checked item of -1 leaves nothing preselected. The
                                // listener dismisses the dialog on the first tap, so a single tap
                                // both chooses and closes.
                                builder.setSingleChoiceItems(
                                        items,
                                        -1,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Lower levels are kept only when the picked id is
                                                // non-empty and equals the current provinceId.
                                                // Example: with provinceId "p1", picking p1 again
                                                // keeps city through village; picking "p2", or any
                                                // item whose id is empty, blanks the four lower
                                                // texts and ids so no city from the old province
                                                // stays chosen.
                                                String result = items[which];

                                                //判断选中的 id 是否跟原先的相同，如果不同就清空下级节点
                                                if (!"".equals(provinceList.get(which).getId()) && provinceId.equals(provinceList.get(which).getId())) {
                                                    //选项相同
                                                } else {
                                                    //选项不同
                                                    mTextViewDrawerCity.setText("");
                                                    mTextViewDrawerCounty.setText("");
                                                    mTextViewDrawerTowns.setText("");
                                                    mTextViewDrawerVillage.setText("");
                                                    cityId = "";
                                                    countyId = "";
                                                    townsId = "";
                                                    villageId = "";
                                                }
                                                // The new id and text are written after the
                                                // comparison above, which needs the old provinceId
                                                // to decide whether to clear.
                                                provinceId = provinceList.get(which).getId();
                                                mTextViewDrawerProvince.setText(result);
                                            }
                                        });
                                builder.show();
                            }else if (bodyDto.getCode() == 3) {
                                // Code 3 starts TokenErrorActivity on top of this screen and shows
                                // no dialog.
                                startActivity(new Intent(MidwiferyToDoActivity.this, TokenErrorActivity.class));
                            }else {
                                String msg = null == bodyDto.getMsg() || "".equals(bodyDto.getMsg()) ?
                                        getString(R.string.error_network) : bodyDto.getMsg();

                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                                toastUtils.show(msg);
                            }
                        } else {
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            toastUtils.show(getString(R.string.error_network));
                        }
                    }
                });
    }

    @OnClick(R.id.textViewDrawerCity)
    public void onTextViewDrawerCityClick(View view){
        // City choices depend on a province. With provinceId null or empty no request is sent; a
        // toast asks for the province first and the method returns before the loading indicator is
        // shown.
        if (null == provinceId || "".equals(provinceId)) {
            ToastUtils toastUtils = AppUtil.createToastWithGravity(17, 0, 0);
            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            toastUtils.show("请先选择省份！");
            return;
        }

        startLoadingProgress();

        // Children are requested by parent id, here provinceId with the province level code, using
        // the same token lookup as the list requests.
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl, SPUtils.getString("token",""), provinceId, SS_LEVEL_PROVINCE)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable t) {
                        stopLoadingProgress();

                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        toastUtils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();

                        AreaResult bodyDto = response.body();
                        if (null != bodyDto && null != bodyDto.getCode()) {
                            if (bodyDto.getCode() == 1) {
                                // Replaces cityList with this province's cities; as with the
                                // province picker, the dialog index maps straight back into it.
                                cityList = bodyDto.getResult();
                                String[] items = new String[cityList.size()];
                                for (int i = 0; i < cityList.size(); i++) {
                                    items[i] = cityList.get(i).getName();
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(MidwiferyToDoActivity.this);
                                builder.setTitle("请选择城市");
                                builder.setSingleChoiceItems(
                                        items,
                                        -1,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Same keep-or-clear rule as the province dialog,
                                                // one level down: choosing a city with a different
                                                // or empty id clears county, towns and village,
                                                // while province stays as it was.
                                                String result = items[which];

                                                //判断选中的 id 是否跟原先的相同，如果不同就清空下级节点
                                                if (!"".equals(cityList.get(which).getId()) && cityId.equals(cityList.get(which).getId())) {
                                                    //选项相同
                                                } else {
                                                    //选项不同
                                                    mTextViewDrawerCounty.setText("");
                                                    mTextViewDrawerTowns.setText("");
                                                    mTextViewDrawerVillage.setText("");
                                                    countyId = "";
                                                    townsId = "";
                                                    villageId = "";
                                                }
                                                cityId = cityList.get(which).getId();
                                                mTextViewDrawerCity.setText(result);
                                            }
                                        });
                                builder.show();
                            }else if (bodyDto.getCode() == 3) {
                                startActivity(new Intent(MidwiferyToDoActivity.this, TokenErrorActivity.class));
                            }else {
                                String msg = null == bodyDto.getMsg() || "".equals(bodyDto.getMsg()) ?
                                        getString(R.string.error_network) : bodyDto.getMsg();

                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                                toastUtils.show(msg);
                            }
                        } else {
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            toastUtils.show(getString(R.string.error_network));
                        }
                    }
                });
    }

    @OnClick(R.id.textViewDrawerCounty)
    public void onTextViewDrawerCountyClick(View view){
        // County choices need a city, using the same null-or-empty guard as the city picker.
        if (null == cityId || "".equals(cityId)) {
            ToastUtils toastUtils = AppUtil.createToastWithGravity(17, 0, 0);
            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            toastUtils.show("请先选择城市！");
            return;
        }

        startLoadingProgress();

        // Sends cityId with SS_LEVEL_CITY so the server returns that city's counties.
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl, SPUtils.getString("token",""), cityId, SS_LEVEL_CITY)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable t) {
                        stopLoadingProgress();

                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        toastUtils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();

                        AreaResult bodyDto = response.body();
                        if (null != bodyDto && null != bodyDto.getCode()) {
                            if (bodyDto.getCode() == 1) {
                                countyList = bodyDto.getResult();
                                String[] items = new String[countyList.size()];
                                for (int i = 0; i < countyList.size(); i++) {
                                    items[i] = countyList.get(i).getName();
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(MidwiferyToDoActivity.this);
                                builder.setTitle("请选择区县");
                                builder.setSingleChoiceItems(
                                        items,
                                        -1,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // A county with a different or empty id clears only
                                                // towns and village; province and city are
                                                // untouched.
                                                String result = items[which];

                                                //判断选中的 id 是否跟原先的相同，如果不同就清空下级节点
                                                if (!"".equals(countyList.get(which).getId()) && countyId.equals(countyList.get(which).getId())) {
                                                    //选项相同
                                                } else {
                                                    //选项不同
                                                    mTextViewDrawerTowns.setText("");
                                                    mTextViewDrawerVillage.setText("");
                                                    townsId = "";
                                                    villageId = "";
                                                }
                                                countyId = countyList.get(which).getId();
                                                mTextViewDrawerCounty.setText(result);
                                            }
                                        });
                                builder.show();
                            }else if (bodyDto.getCode() == 3) {
                                startActivity(new Intent(MidwiferyToDoActivity.this, TokenErrorActivity.class));
                            }else {
                                String msg = null == bodyDto.getMsg() || "".equals(bodyDto.getMsg()) ?
                                        getString(R.string.error_network) : bodyDto.getMsg();

                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                                toastUtils.show(msg);
                            }
                        } else {
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            toastUtils.show(getString(R.string.error_network));
                        }
                    }
                });
    }

    @OnClick(R.id.textViewDrawerTowns)
    public void onTextViewDrawerTownsClick(View view){
        // Town choices need a county, using the same guard as the other pickers.
        if (null == countyId || "".equals(countyId)) {
            ToastUtils toastUtils = AppUtil.createToastWithGravity(17, 0, 0);
            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            toastUtils.show("请先选择区县！");
            return;
        }

        startLoadingProgress();

        // Sends countyId with SS_LEVEL_COUNTY so the server returns that county's towns.
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl, SPUtils.getString("token",""), countyId, SS_LEVEL_COUNTY)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable t) {
                        stopLoadingProgress();

                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        toastUtils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();

                        AreaResult bodyDto = response.body();
                        if (null != bodyDto && null != bodyDto.getCode()) {
                            if (bodyDto.getCode() == 1) {
                                townsList = bodyDto.getResult();
                                String[] items = new String[townsList.size()];
                                for (int i = 0; i < townsList.size(); i++) {
                                    items[i] = townsList.get(i).getName();
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(MidwiferyToDoActivity.this);
                                builder.setTitle("请选择乡镇");
                                builder.setSingleChoiceItems(
                                        items,
                                        -1,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // A town with a different or empty id clears only
                                                // the village below it.
                                                String result = items[which];

                                                //判断选中的 id 是否跟原先的相同，如果不同就清空下级节点
                                                if (!"".equals(townsList.get(which).getId()) && townsId.equals(townsList.get(which).getId())) {
                                                    //选项相同
                                                } else {
                                                    //选项不同
                                                    mTextViewDrawerVillage.setText("");
                                                    villageId = "";
                                                }
                                                townsId = townsList.get(which).getId();
                                                mTextViewDrawerTowns.setText(result);
                                            }
                                        });
                                builder.show();
                            }else if (bodyDto.getCode() == 3) {
                                startActivity(new Intent(MidwiferyToDoActivity.this, TokenErrorActivity.class));
                            }else {
                                String msg = null == bodyDto.getMsg() || "".equals(bodyDto.getMsg()) ?
                                        getString(R.string.error_network) : bodyDto.getMsg();

                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                                toastUtils.show(msg);
                            }
                        } else {
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            toastUtils.show(getString(R.string.error_network));
                        }
                    }
                });
    }

    @OnClick(R.id.textViewDrawerVillage)
    public void onTextViewDrawerVillageClick(View view){
        // Village choices need a town, using the same guard as the other pickers.
        if (null == townsId || "".equals(townsId)) {
            ToastUtils toastUtils = AppUtil.createToastWithGravity(17, 0, 0);
            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            toastUtils.show("请先选择乡镇！");
            return;
        }

        startLoadingProgress();

        // Sends townsId with SS_LEVEL_TOWNS so the server returns that town's villages.
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl, SPUtils.getString("token",""), townsId, SS_LEVEL_TOWNS)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable t) {
                        stopLoadingProgress();

                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        toastUtils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();

                        AreaResult bodyDto = response.body();
                        if (null != bodyDto && null != bodyDto.getCode()) {
                            if (bodyDto.getCode() == 1) {
                                villageList = bodyDto.getResult();
                                String[] items = new String[villageList.size()];
                                for (int i = 0; i < villageList.size(); i++) {
                                    items[i] = villageList.get(i).getName();
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(MidwiferyToDoActivity.this);
                                builder.setTitle("请选择村/社区");
                                builder.setSingleChoiceItems(
                                        items,
                                        -1,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Village is the lowest level, so a pick sets only
                                                // its own id and text, with no keep-or-clear check.
                                                String result = items[which];

                                                villageId = villageList.get(which).getId();
                                                mTextViewDrawerVillage.setText(result);
                                            }
                                        });
                                builder.show();
                            }else if (bodyDto.getCode() == 3) {
                                startActivity(new Intent(MidwiferyToDoActivity.this, TokenErrorActivity.class));
                            }else {
                                String msg = null == bodyDto.getMsg() || "".equals(bodyDto.getMsg()) ?
                                        getString(R.string.error_network) : bodyDto.getMsg();

                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                                toastUtils.show(msg);
                            }
                        } else {
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            toastUtils.show(getString(R.string.error_network));
                        }
                    }
                });
    }

    @OnClick(R.id.buttonDrawerReset)
    public void onButtonDrawerResetClick(View view){
        // Reset clears the enterprise and phone filters but sends no request; the list changes
        // only when Complete, search or a pull runs a load.
        mEditTextDrawerEnterprise.setText("");
        mEditTextDrawerTel.setText("");

        // Each level is cleared only while its text view is enabled; a disabled level keeps both
        // its text and its id, so that filter still goes with the next request. Every level is
        // checked on its own, so a disabled lower level stays set even when the levels above it
        // are cleared.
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

        //清除自定义数据列表
        provinceList.clear();
        cityList.clear();
        countyList.clear();
        townsList.clear();
        villageList.clear();
    }

    @OnClick(R.id.buttonDrawerComplete)
    public void onButtonDrawerCompleteClick(View view){
        // Closing the drawer and running loadDatas applies the drawer filters from page 1.
        mDrawerLayout.closeDrawers();
        loadDatas();
    }

    /**
     * Pull-down reloads page 1 through loadDatas and pull-up appends the next page through
     * loadMore. Each load method stops its own spinner in its callbacks.
     */
    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(
                new com.example.fangai.view.refresh.SwipeRefresh.OnRefreshListener() {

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
     * Text filters that the editors return as null are sent as empty strings; the five area ids
     * are sent as they stand.
     */
    private void loadDatas() {
        startLoadingProgress();

        String queryBoxStr = null != mEditTextSearch.getText() ? mEditTextSearch.getText().toString() : "";
        String farmNameStr = null != mEditTextDrawerEnterprise.getText() ? mEditTextDrawerEnterprise.getText().toString() : "";
        String farmPhoneNumStr = null != mEditTextDrawerTel.getText() ? mEditTextDrawerTel.getText().toString() : "";

        // The third argument is the page number, fixed at "1" here; loadMore sends the raised
        // counter in the same position.
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .midwiferyListNeed(UrlConfig.midwiferyListNeedUrl, SPUtils.getString("token",""), "1", queryBoxStr, farmNameStr, farmPhoneNumStr, provinceId, cityId, countyId, townsId, villageId)
                .enqueue(new Callback<MidwiferyListNeedResult>() {
                    @Override
                    public void onFailure(Call<MidwiferyListNeedResult> call, Throwable t) {
                        stopLoadingProgress();
                        // Only the pull-down spinner is stopped here. It is checked in both
                        // callbacks, so a failed refresh does not leave it spinning.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        toastUtils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<MidwiferyListNeedResult> call, Response<MidwiferyListNeedResult> response) {
                        stopLoadingProgress();
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        MidwiferyListNeedResult bodyDto = response.body();
                        if (null != bodyDto && null != bodyDto.getCode()) {
                            if (bodyDto.getCode() == 1) {
                                // A null or empty result switches to the placeholder. Any
                                // other result replaces the whole list.
                                if (null == bodyDto.getResult() || bodyDto.getResult().size() == 0) {
                                    //没有数据展示占位图
                                    mLinearLayoutNoData.setVisibility(View.VISIBLE);
                                    mSwipeRefreshLayout.setVisibility(View.GONE);
                                } else {
                                    //有数据隐藏占位图
                                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                    // Both visibilities are set again because an earlier empty
                                    // result may have hidden the list and shown the placeholder.
                                    mLinearLayoutNoData.setVisibility(View.GONE);
                                    // Resetting the page to 1 lets the next pull-up ask for page
                                    // 2. Example: after three successful pulls the counter is 4; a
                                    // refresh with rows sets it to 1 and replaces every loaded row
                                    // with page 1.
                                    mCurrentPage = 1;
                                    mDatas.clear();
                                    mDatas.addAll(bodyDto.getResult());
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else if (bodyDto.getCode() == 3) {
                                startActivity(new Intent(MidwiferyToDoActivity.this, TokenErrorActivity.class));
                            } else {
                                String msg = null == bodyDto.getMsg() || "".equals(bodyDto.getMsg()) ?
                                        getString(R.string.error_network) : bodyDto.getMsg();

                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                                toastUtils.show(msg);
                            }
                        } else {
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            toastUtils.show(getString(R.string.error_network));
                        }
                    }
                });
    }

    /**
     * The filters are read again here, so text typed since the last search applies from this page
     * on while the rows already shown stay as they are.
     */
    private void loadMore() {
        startLoadingProgress();

        String queryBoxStr = null != mEditTextSearch.getText() ? mEditTextSearch.getText().toString() : "";
        String farmNameStr = null != mEditTextDrawerEnterprise.getText() ? mEditTextDrawerEnterprise.getText().toString() : "";
        String farmPhoneNumStr = null != mEditTextDrawerTel.getText() ? mEditTextDrawerTel.getText().toString() : "";

        // ++mCurrentPage raises the counter before the request, so the stored number is the page
        // in flight. Example: with two pages shown the counter is 2 and page "3" is requested; a
        // failure, an error code or an empty reply returns it to 2, so the next pull asks for page
        // 3 again.
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .midwiferyListNeed(UrlConfig.midwiferyListNeedUrl, SPUtils.getString("token",""), String.valueOf(++mCurrentPage), queryBoxStr, farmNameStr, farmPhoneNumStr, provinceId, cityId, countyId, townsId, villageId)
                .enqueue(new Callback<MidwiferyListNeedResult>() {
                    @Override
                    public void onFailure(Call<MidwiferyListNeedResult> call, Throwable t) {
                        stopLoadingProgress();
                        // Stops the pull-up spinner, which the isRefreshing check in loadDatas
                        // does not cover.
                        mSwipeRefreshLayout.setPullUpRefreshing(false);
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        toastUtils.show(getString(R.string.error_network));
                        // Undoes the pre-increment because this page was never received.
                        mCurrentPage--;
                    }

                    @Override
                    public void onResponse(Call<MidwiferyListNeedResult> call, Response<MidwiferyListNeedResult> response) {
                        stopLoadingProgress();
                        mSwipeRefreshLayout.setPullUpRefreshing(false);

                        MidwiferyListNeedResult bodyDto = response.body();
                        if (null != bodyDto && null != bodyDto.getCode()) {
                            if (bodyDto.getCode() == 1) {
                                // An empty or null page shows a toast, keeps the current items
                                // and steps the counter back.
                                if (null == bodyDto.getResult() || bodyDto.getResult().size() == 0) {
                                    ToastUtils.showShort("没有更多数据啦~");
                                    mCurrentPage--;
                                } else {
                                    mDatas.addAll(bodyDto.getResult());
                                    mAdapter.notifyDataSetChanged();
                                }
                                // Success returns here so a page with rows keeps its number
                                // and the next pull asks for the one after it. Only the error
                                // paths fall through to the decrement below.
                                return;
                            } else if (bodyDto.getCode() == 3) {
                                startActivity(new Intent(MidwiferyToDoActivity.this, TokenErrorActivity.class));
                                // This return also skips the decrement, so after a token error the
                                // counter stays on the page that was requested.
                                return;
                            } else {
                                String msg = null == bodyDto.getMsg() || "".equals(bodyDto.getMsg()) ?
                                        getString(R.string.error_network) : bodyDto.getMsg();

                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                                toastUtils.show(msg);
                            }
                        } else {
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            toastUtils.show(getString(R.string.error_network));
                        }
                        mCurrentPage--;
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so item-click events reach
        // onBreedingToDoItemClickEvent only while the screen is started, and each register has its
        // matching unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it shows the loading indicator and its callbacks touch views
     * and start activities. The event's position picks a row in mDatas, and that row's getCattleId
     * value is sent to the duplicate-record check before anything opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBreedingToDoItemClickEvent(final MidwiferyToDoItemClickEvent event) {
        startLoadingProgress();

        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .midwiferyCheckRecordDuplicate(UrlConfig.midwiferyCheckRecordDuplicateUrl, SPUtils.getString("token", ""), mDatas.get(event.getPosition()).getCattleId())
                .enqueue(new Callback<MidwiferyCheckRecordDuplicateResult>() {
                    @Override
                    public void onFailure(Call<MidwiferyCheckRecordDuplicateResult> call, Throwable t) {
                        stopLoadingProgress();

                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        toastUtils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<MidwiferyCheckRecordDuplicateResult> call, Response<MidwiferyCheckRecordDuplicateResult> response) {
                        stopLoadingProgress();

                        MidwiferyCheckRecordDuplicateResult bodyDto = response.body();
                        // A missing body or code returns early with the generic network toast, so
                        // the code checks below can read getCode without a null test.
                        if (null == bodyDto || null == bodyDto.getCode()) {
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            toastUtils.show(getString(R.string.error_network));
                            return;
                        }
                        if (bodyDto.getCode() == 1) {
                            // When the server reports an existing record, the add page is not
                            // opened and an error toast shows the msg_midwifery_occupy string;
                            // otherwise toMidwiferyAddPageNeed decides what opens.
                            if (bodyDto.getResult().isRecordDuplicate()) {
                                ToastUtils toastUtils = new ToastUtils();
                                toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                                toastUtils.show(R.string.msg_midwifery_occupy);
                            } else {
                                toMidwiferyAddPageNeed(event);
                            }
                        } else if (bodyDto.getCode() == 3) {
                            startActivity(new Intent(MidwiferyToDoActivity.this, TokenErrorActivity.class));
                        } else {
                            String msg = null == bodyDto.getMsg() || "".equals(bodyDto.getMsg()) ?
                                    getString(R.string.error_network) : bodyDto.getMsg();

                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            toastUtils.show(msg);
                        }
                    }
                });
    }

    /**
     * 跳转至接生登记添加页面，已超时的任务只给出提示
     */
    private void toMidwiferyAddPageNeed(MidwiferyToDoItemClickEvent event) {
        // The row is read again by the event's position. equals is called on the status, so the
        // row must carry a non-null status; a match with the literal stops here with a toast and
        // opens nothing.
        if (mDatas.get(event.getPosition()).getTaskStatus().equals("已超时")) {
            ToastUtils toastUtils = AppUtil.createToastWithGravity(17, 0, 0);
            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            toastUtils.show("该任务已超时");
            return;
        }

        // The add page opens only when UiTool.hasActivity finds no WebViewActivity by class name;
        // when it finds one, the tap does nothing.
        if (!UiTool.hasActivity(this, WebViewActivity.class.getName())) {
            // The URL carries the stored token and the row's id as query parameters, appended as
            // they are.
            String url = UrlConfig.midwiferyAddPageNeed
                    + "?token=" + SPUtils.getInstance().get("token", "").toString()
                    + "&id=" + mDatas.get(event.getPosition()).getId();
            // Only the base address is logged, not the built URL with its query string.
            Log.e(TAG, "onLinearLayoutAddClick==>正在请求:" + UrlConfig.midwiferyAddPageNeed);

            Intent intent = new Intent(this, WebViewActivity.class);
            // WebViewActivity receives the full URL under the webUrl extra key.
            intent.putExtra("webUrl", url);
            startActivity(intent);
        }
    }

}
