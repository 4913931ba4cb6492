/*
 * Shows a paged, searchable list of pending node collection tasks that the user can narrow by
 * keyword, organisation text, user text and a five-level area filter chosen in a side drawer.
 * loadDatas fetches page 1 and replaces the list, and loadMore requests the next page and appends
 * to it. Both read the same search fields and the shared province-to-village ids, and both use
 * mCurrentPage. The area pickers form a chain: each level needs its parent's id, fetches its
 * children from the server, and clears the deeper levels when the choice changes. A
 * NodeCollectionTaskToDoItemClickEvent, received only between onStart and onStop, checks the
 * task's section with the server before a WebViewActivity page opens; every request here treats
 * code 1 as success and code 3 as a token error.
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
import com.example.fangai.bean.data.NodeCollectionTaskListNeedData;
import com.example.fangai.bean.event.NodeCollectionTaskToDoItemClickEvent;
import com.example.fangai.bean.result.AreaResult;
import com.example.fangai.bean.result.NodeCollectionTaskGetSectionByCattleIdResult;
import com.example.fangai.bean.result.NodeCollectionTaskListNeedResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.LoadDrawerAddressData;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.adapter.NodeCollectionTaskToDoAdapter;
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
 * 节点数据采集任务--待办
 */

public class NodeCollectionTaskToDoActivity extends BaseActivity {
    /**
     * Log tag used only by the add-page request log below.
     */
    private static final String TAG = "NodeCollectionTaskToDoA";

    /**
     * Toolbar title passed to setUpToolbarTitle in onCreate.
     */
    public static final String TITLE_TEXT = "待阶段测定";

    /**
     * Hosts the RecyclerView and gives both pull-down refresh (loadDatas) and pull-up loading
     * (loadMore); it is hidden whenever the first page comes back empty.
     */
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Its text is read fresh on every loadDatas and loadMore call and sent as the searchName
     * parameter.
     */
    @BindView(R.id.editText_search)
    public EditText mEditTextSearch;
    @BindView(R.id.button_search)
    public Button mButtonSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Tapping this icon opens the area filter drawer and pre-fills it through
     * LoadDrawerAddressData.
     */
    @BindView(R.id.imageView_screen)
    public ImageView mImageViewScreen;
    @BindView(R.id.textview_title_text)
    public TextView mTextviewTitleText;
    //抽屉布局
    @BindView(R.id.drawerLayout)
    public DrawerLayout mDrawerLayout;
    /**
     * The drawer child that onImageviewScreenClick opens; closeDrawers in the complete handler
     * closes it again.
     */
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
    /**
     * Sent as the orgName filter of the list request; the reset button clears it.
     */
    @BindView(R.id.editText_drawer_enterprise)
    public EditText mEditTextDrawerEnterprise;
    /**
     * Sent as the userName filter of the list request; the reset button clears it.
     */
    @BindView(R.id.editText_drawer_tel)
    public EditText mEditTextDrawerTel;
    /**
     * Shown in place of the list when loadDatas gets a successful but empty first page.
     */
    @BindView(R.id.linearLayout_no_data)
    public LinearLayout mLinearLayoutNoData;
    @BindView(R.id.button_drawer_reset)
    public Button mButtonDrawerReset;
    @BindView(R.id.button_drawer_complete)
    public Button mButtonDrawerComplete;
    /**
     * Level values passed with a parent id to getSubAdByParentId: the city picker sends the
     * province id with "1", county sends the city id with "2", towns sends the county id with "3",
     * and village sends the towns id with "4".
     */
    public static final String SS_LEVEL_PROVINCE = "1";
    public static final String SS_LEVEL_CITY = "2";
    public static final String SS_LEVEL_COUNTY = "3";
    public static final String SS_LEVEL_TOWNS = "4";
    /**
     * Latest child lists from the server, one per level. Each picker replaces its list with the
     * response, and the dialog's click listener indexes into that list with the same position it
     * used to build the item names.
     */
    private List<AreaData> provinceList = new ArrayList<>();
    private List<AreaData> cityList = new ArrayList<>();
    private List<AreaData> countyList = new ArrayList<>();
    private List<AreaData> townsList = new ArrayList<>();
    private List<AreaData> villageList = new ArrayList<>();
    /**
     * Selected area ids, where "" means nothing is chosen. They gate the child pickers and are
     * sent unchanged as filters by both loadDatas and loadMore.
     */
    private String provinceId = "";
    private String cityId = "";
    private String countyId = "";
    private String townsId = "";
    private String villageId = "";

    /**
     * Built over mDatas itself, so clearing or appending to mDatas followed by
     * notifyDataSetChanged is how the list on screen changes.
     */
    private NodeCollectionTaskToDoAdapter mAdapter;
    /**
     * Rows on screen in server order. An item event's getPosition is used as an index into this
     * list, so it must match the adapter's position.
     */
    private List<NodeCollectionTaskListNeedData> mDatas = new ArrayList<>();
    /**
     * Last page merged into mDatas. loadDatas sets it back to 1, loadMore pre-increments it before
     * requesting, and loadMore rolls it back when the request yields nothing.
     */
    private int mCurrentPage = 1;


    /**
     * Binds the views, sets up the toolbar and list, wires the refresh gestures, then starts the
     * first page load. The views must be bound before any of them is touched, so ButterKnife.bind
     * has to stay ahead of the toolbar and adapter setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_collection_task_to_do);

        //不使用插件的findviewById
        ButterKnife.bind(this, getWindow().getDecorView());

        // Title setup uses mTextviewTitleText, which is only non-null after the bind call above.
        setUpToolbar();
        setUpToolbarTitle(mTextviewTitleText, TITLE_TEXT);

        //设置支持上拉和下拉
        mSwipeRefreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        //颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLACK, Color.GREEN, Color.YELLOW);

        // Adapter and layout manager are attached before loadDatas runs, so the first response has
        // a list to notify.
        mAdapter = new NodeCollectionTaskToDoAdapter(this, mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // Hooks pull-down to loadDatas and pull-up to loadMore; the Mode.BOTH set above is what
        // allows both gestures.
        initSwipeRefreshLayout();

        //请求数据
        loadDatas();

    }

    /**
     * 阶段测定添加前--获取更新节点
     */
    private void toNodeCollectionTaskAddPageNeed(NodeCollectionTaskToDoItemClickEvent event) {
        //判断是不是超时的
        if (event.getTaskStatus().equals("已超时")) {
            // A task whose status string equals the timed-out value only shows an error toast and
            // never opens the web page. Note that the status is compared with equals on the
            // event's value, so it must be non-null.
            ToastUtils utils = new ToastUtils();
            utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
            utils.show("该任务已超时");
        } else {
            // The page opens only when UiTool.hasActivity returns false for WebViewActivity's
            // class name; otherwise the tap does nothing.
            if (!UiTool.hasActivity(NodeCollectionTaskToDoActivity.this, WebViewActivity.class.getName())) {
                // The URL carries the stored token and the row id as query parameters. The row is
                // looked up in mDatas by the event position, so the list must not have been
                // replaced since the event was posted.
                String url = UrlConfig.nodeCollectionTaskAddPageNeed + "?token="
                        + SPUtils.getInstance().get("token", "").toString()
                        + "&id=" + mDatas.get(event.getPosition()).getId();
                //日志中不输出token
                Log.e(TAG, "onLinearLayoutAddClick==>正在请求:" + UrlConfig.nodeCollectionTaskAddPageNeed);

                // WebViewActivity receives the full URL under the "webUrl" extra.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webUrl", url);
                startActivity(intent);
            }
        }
    }


    /**
     * The drawer opens at once, before the address data arrives; the fields fill in when
     * LoadDrawerAddressData calls back.
     */
    @OnClick(R.id.imageView_screen)
    public void onImageviewScreenClick() {
        mDrawerLayout.openDrawer(mLinearLayoutDrawerContent);
        // Each response overwrites all five selected ids with the values from the returned
        // UserAdmData, replacing any choices the user had already made in the drawer.
        new LoadDrawerAddressData().load(this, new LoadDrawerAddressData.OnResponseListener() {
            @Override
            public void onResponse(LoadDrawerAddressData.UserAdmData data) {
                data.getProvince().setTextView(mTextViewDrawerProvince);
                // Each level hands its text view to the data entry and then copies that entry's id
                // into the matching field, so later picker and list calls filter by these ids.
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
     * Closing the drawer and reloading page 1 is what applies the drawer filters; changing a
     * picker on its own sends no request.
     */
    @OnClick(R.id.button_drawer_complete)
    public void onButtonDrawerCompleteClick(View view) {
        mDrawerLayout.closeDrawers();
        loadDatas();
    }

    /**
     * The top of the area chain, which needs no parent id: it fetches the province list and shows
     * a single-choice dialog with nothing preselected (-1).
     */
    @OnClick(R.id.textView_drawer_province)
    public void onTextViewDrawerProvinceClick() {
        startLoadingProgress();
        // The loading progress started above is stopped at the top of both callbacks, so every
        // outcome, including failure, hides it.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getSsAdForProvince(UrlConfig.getSsAdForProvinceUrl, SPUtils.getInstance().get("token", "").toString())
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();
                        AreaResult result = response.body();
                        // A missing body or a null code falls through to the generic network-error
                        // toast in the outer else.
                        if (result != null && result.getCode() != null) {
                            // Code 1 builds the dialog, code 3 opens TokenErrorActivity, and any
                            // other code shows the server's message, or the network-error text
                            // when that message is null or empty.
                            if (result.getCode() == 1) {
                                //展示省-单选Dialog
                                provinceList = result.getResult();
                                // The names array is parallel to provinceList, so "which" in the
                                // click listener picks both the label and the AreaData.
                                String[] items = new String[provinceList.size()];
                                for (int i = 0; i < provinceList.size(); i++) {
                                    items[i] = provinceList.get(i).getName();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(NodeCollectionTaskToDoActivity.this);
                                builder.setTitle("请选择省份");
                                // The listener dismisses the dialog on the first tap, so picking
                                // an item both selects it and closes the dialog.
                                builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        // The name is taken from the array captured when the
                                        // dialog was built, while the id is read from the
                                        // provinceList field at click time.
                                        String name = items[which];
                                        // The deeper levels are kept only when the tapped id is
                                        // non-empty and equal to the current provinceId. For
                                        // example, with provinceId "11", tapping id "11" again
                                        // keeps city through village, while tapping "12" clears
                                        // all four levels. An item with an empty id always clears
                                        // them.
                                        if (!"".equals(provinceList.get(which).getId()) &&
                                                provinceId.equals(provinceList.get(which).getId())) {
                                            //处理同一项，不触发子级
                                        } else {
                                            //选中的与之前的不一致----清理之前的子级数据
                                            mTextViewDrawerCity.setText("");
                                            mTextViewDrawerCounty.setText("");
                                            mTextViewDrawerTowns.setText("");
                                            mTextViewDrawerVillage.setText("");
                                            cityId = "";
                                            countyId = "";
                                            townsId = "";
                                            villageId = "";
                                        }

                                        // The id is assigned after the comparison above, because
                                        // the comparison needs the previous value.
                                        provinceId = provinceList.get(which).getId();
                                        mTextViewDrawerProvince.setText(name);
                                    }
                                });
                                builder.show();
                            } else if (result.getCode() == 3) {
                                // Code 3 opens TokenErrorActivity and leaves this screen in place.
                                startActivity(new Intent(NodeCollectionTaskToDoActivity.this, TokenErrorActivity.class));
                            } else {
                                // The server message is preferred when it is non-null and
                                // non-empty; otherwise the generic network-error string is shown.
                                String msg = result.getMsg() != null && !"".equals(result.getMsg()) ? result.getMsg() : getString(R.string.error_network);
                                ToastUtils utils = new ToastUtils();
                                utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                                utils.show(msg);
                            }
                        } else {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                        }
                    }

                    // Transport failures get the same error toast as a missing body, with no
                    // retry.
                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable t) {
                        stopLoadingProgress();
                        //通信故障，提示通信失败
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }
                });
    }

    /**
     * Needs a chosen province: with provinceId null or "", only a centred "choose province first"
     * toast appears and no request is sent.
     */
    @OnClick(R.id.textView_drawer_city)
    public void onTextViewDrawerCityClick(View view) {
        if (provinceId != null && !"".equals(provinceId)) {
            startLoadingProgress();
            // Requests the children of provinceId with level "1" and handles codes exactly as the
            // province picker does.
            RetrofitConfig.getRetrofit().create(NetApi.class)
                    .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                            SPUtils.getInstance().get("token", "").toString(),
                            provinceId, SS_LEVEL_PROVINCE)
                    .enqueue(new Callback<AreaResult>() {
                        @Override
                        public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                            stopLoadingProgress();
                            AreaResult result = response.body();
                            if (result != null && result.getCode() != null) {
                                if (result.getCode() == 1) {
                                    //展示城市-单选Dialog
                                    cityList = result.getResult();
                                    String[] items = new String[cityList.size()];
                                    for (int i = 0; i < cityList.size(); i++) {
                                        items[i] = cityList.get(i).getName();
                                    }
                                    AlertDialog.Builder builder = new AlertDialog.Builder(NodeCollectionTaskToDoActivity.this);
                                    builder.setTitle("请选择城市");
                                    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            String name = items[which];
                                            // Same keep-or-clear rule as the province picker, one
                                            // level down: a changed or empty city id clears
                                            // county, towns and village but leaves the province
                                            // untouched.
                                            if (!"".equals(cityList.get(which).getId()) &&
                                                    cityId.equals(cityList.get(which).getId())) {
                                                //处理同一项，不触发子级
                                            } else {
                                                //选中的与之前的不一致----清理之前的子级数据
                                                mTextViewDrawerCounty.setText("");
                                                mTextViewDrawerTowns.setText("");
                                                mTextViewDrawerVillage.setText("");
                                                countyId = "";
                                                townsId = "";
                                                villageId = "";
                                            }

                                            // The city id is set after the comparison, so the
                                            // comparison still sees the old value.
                                            cityId = cityList.get(which).getId();
                                            mTextViewDrawerCity.setText(name);
                                        }
                                    });
                                    builder.show();
                                } else if (result.getCode() == 3) {
                                    startActivity(new Intent(NodeCollectionTaskToDoActivity.this, TokenErrorActivity.class));
                                } else {
                                    String msg = result.getMsg() != null && !"".equals(result.getMsg()) ? result.getMsg() : getString(R.string.error_network);
                                    ToastUtils utils = new ToastUtils();
                                    utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                                    utils.show(msg);
                                }
                            } else {
                                ToastUtils utils = new ToastUtils();
                                utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                                utils.show(getString(R.string.error_network));
                            }
                        }

                        @Override
                        public void onFailure(Call<AreaResult> call, Throwable t) {
                            stopLoadingProgress();
                            //通信故障，提示通信失败
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                        }
                    });
        } else {
            // The gravity is set on the chained instance here, so the hint shows centred, unlike
            // the other error toasts in this file.
            ToastUtils utils = new ToastUtils().setGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
            utils.show("请先选择省份！");
        }
    }

    /**
     * Needs a chosen city; otherwise only a hint toast appears. It requests the children of cityId
     * with level "2".
     */
    @OnClick(R.id.textView_drawer_county)
    public void onTextViewDrawerCountyClick(View view) {
        if (cityId != null && !"".equals(cityId)) {
            startLoadingProgress();
            RetrofitConfig.getRetrofit().create(NetApi.class)
                    .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                            SPUtils.getInstance().get("token", "").toString(),
                            cityId, SS_LEVEL_CITY)
                    .enqueue(new Callback<AreaResult>() {
                        @Override
                        public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                            stopLoadingProgress();
                            AreaResult result = response.body();
                            if (result != null && result.getCode() != null) {
                                if (result.getCode() == 1) {
                                    //展示区县-单选Dialog
                                    countyList = result.getResult();
                                    String[] items = new String[countyList.size()];
                                    for (int i = 0; i < countyList.size(); i++) {
                                        items[i] = countyList.get(i).getName();
                                    }
                                    AlertDialog.Builder builder = new AlertDialog.Builder(NodeCollectionTaskToDoActivity.this);
                                    builder.setTitle("请选择区县");
                                    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            String name = items[which];
                                            // A changed or empty county id clears only towns and
                                            // village.
                                            if (!"".equals(countyList.get(which).getId()) &&
                                                    countyId.equals(countyList.get(which).getId())) {
                                                //处理同一项，不触发子级
                                            } else {
                                                //选中的与之前的不一致----清理之前的子级数据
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
                                } else if (result.getCode() == 3) {
                                    startActivity(new Intent(NodeCollectionTaskToDoActivity.this, TokenErrorActivity.class));
                                } else {
                                    String msg = result.getMsg() != null && !"".equals(result.getMsg()) ? result.getMsg() : getString(R.string.error_network);
                                    ToastUtils utils = new ToastUtils();
                                    utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                                    utils.show(msg);
                                }
                            } else {
                                ToastUtils utils = new ToastUtils();
                                utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                                utils.show(getString(R.string.error_network));
                            }
                        }

                        @Override
                        public void onFailure(Call<AreaResult> call, Throwable t) {
                            stopLoadingProgress();
                            //通信故障，提示通信失败
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                        }
                    });
        } else {
            ToastUtils utils = new ToastUtils().setGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
            utils.show("请先选择城市！");
        }
    }

    @OnClick(R.id.textView_drawer_towns)
    public void onTextViewDrawerTownsClick(View view) {
        // Needs a chosen county; otherwise only a hint toast appears. It requests the children of
        // countyId with level "3".
        if (countyId != null && !"".equals(countyId)) {
            startLoadingProgress();
            RetrofitConfig.getRetrofit().create(NetApi.class)
                    .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                            SPUtils.getInstance().get("token", "").toString(),
                            countyId, SS_LEVEL_COUNTY)
                    .enqueue(new Callback<AreaResult>() {
                        @Override
                        public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                            stopLoadingProgress();
                            AreaResult result = response.body();
                            if (result != null && result.getCode() != null) {
                                if (result.getCode() == 1) {
                                    //展示乡镇-单选Dialog
                                    townsList = result.getResult();
                                    String[] items = new String[townsList.size()];
                                    for (int i = 0; i < townsList.size(); i++) {
                                        items[i] = townsList.get(i).getName();
                                    }
                                    AlertDialog.Builder builder = new AlertDialog.Builder(NodeCollectionTaskToDoActivity.this);
                                    builder.setTitle("请选择乡镇");
                                    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            String name = items[which];
                                            // A changed or empty towns id clears only the village
                                            // level.
                                            if (!"".equals(townsList.get(which).getId()) &&
                                                    townsId.equals(townsList.get(which).getId())) {
                                                //处理同一项，不触发子级
                                            } else {
                                                //选中的与之前的不一致----清理之前的子级数据
                                                mTextViewDrawerVillage.setText("");
                                                villageId = "";
                                            }

                                            townsId = townsList.get(which).getId();
                                            mTextViewDrawerTowns.setText(name);
                                        }
                                    });
                                    builder.show();
                                } else if (result.getCode() == 3) {
                                    startActivity(new Intent(NodeCollectionTaskToDoActivity.this, TokenErrorActivity.class));
                                } else {
                                    String msg = result.getMsg() != null && !"".equals(result.getMsg()) ? result.getMsg() : getString(R.string.error_network);
                                    ToastUtils utils = new ToastUtils();
                                    utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                                    utils.show(msg);
                                }
                            } else {
                                ToastUtils utils = new ToastUtils();
                                utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                                utils.show(getString(R.string.error_network));
                            }
                        }

                        @Override
                        public void onFailure(Call<AreaResult> call, Throwable t) {
                            stopLoadingProgress();
                            //通信故障，提示通信失败
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                        }
                    });
        } else {
            ToastUtils utils = new ToastUtils().setGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
            utils.show("请先选择区县！");
        }
    }

    /**
     * The last level of the chain: it needs a chosen towns id and requests its children with level
     * "4".
     */
    @OnClick(R.id.textView_drawer_village)
    public void onTextViewDrawerVillageClick(View view) {
        // When townsId is null or "", the else branch below shows a "choose towns first" hint
        // instead of sending a request.
        if (townsId != null && !"".equals(townsId)) {
            startLoadingProgress();
            RetrofitConfig.getRetrofit().create(NetApi.class)
                    .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl,
                            SPUtils.getInstance().get("token", "").toString(),
                            townsId, SS_LEVEL_TOWNS)
                    .enqueue(new Callback<AreaResult>() {
                        @Override
                        public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                            stopLoadingProgress();
                            AreaResult result = response.body();
                            if (result != null && result.getCode() != null) {
                                if (result.getCode() == 1) {
                                    //展示村/社区-单选Dialog
                                    villageList = result.getResult();
                                    String[] items = new String[villageList.size()];
                                    for (int i = 0; i < villageList.size(); i++) {
                                        items[i] = villageList.get(i).getName();
                                    }
                                    AlertDialog.Builder builder = new AlertDialog.Builder(NodeCollectionTaskToDoActivity.this);
                                    builder.setTitle("请选择村/社区");
                                    builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            String name = items[which];
                                            // The village has no children, so the new selection
                                            // simply replaces the old id and label with no
                                            // keep-or-clear check.
                                            villageId = villageList.get(which).getId();
                                            mTextViewDrawerVillage.setText(name);
                                        }
                                    });
                                    builder.show();
                                } else if (result.getCode() == 3) {
                                    startActivity(new Intent(NodeCollectionTaskToDoActivity.this, TokenErrorActivity.class));
                                } else {
                                    String msg = result.getMsg() != null && !"".equals(result.getMsg()) ? result.getMsg() : getString(R.string.error_network);
                                    ToastUtils utils = new ToastUtils();
                                    utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                                    utils.show(msg);
                                }
                            } else {
                                ToastUtils utils = new ToastUtils();
                                utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                                utils.show(getString(R.string.error_network));
                            }
                        }

                        @Override
                        public void onFailure(Call<AreaResult> call, Throwable t) {
                            stopLoadingProgress();
                            //通信故障，提示通信失败
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                        }
                    });
        } else {
            ToastUtils utils = new ToastUtils().setGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
            utils.show("请先选择乡镇！");
        }
    }

    /**
     * Clears the two text filters always, and each area level only when its text view is enabled;
     * a disabled level keeps both its id and its label. No reload happens until the complete
     * button is pressed.
     */
    @OnClick(R.id.button_drawer_reset)
    public void onButtonDrawerResetClick(View view) {
        mEditTextDrawerEnterprise.setText("");
        mEditTextDrawerTel.setText("");
        // The levels are checked independently, so a disabled province does not stop an enabled
        // city below it from being cleared.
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

        // Empties the cached child lists in place; each picker assigns a fresh list from its next
        // response anyway.
        provinceList.clear();
        cityList.clear();
        countyList.clear();
        townsList.clear();
        villageList.clear();
    }

    /**
     * Reloads page 1 with the current keyword and drawer filters.
     */
    @OnClick(R.id.button_search)
    public void onButtonSearchClick(View view) {
        loadDatas();
    }

    /**
     * Only a hardware or IME Enter key event is handled. A null keyEvent, as some IMEs send for
     * action buttons, returns false, so the system default handling runs.
     */
    @OnEditorAction(R.id.editText_search)
    public boolean onEditTextSearchEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // An Enter press delivers both a down and an up event; consuming both but loading only on
        // ACTION_UP means one key press triggers exactly one loadDatas.
        if (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode()) {
            if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
                return true;
            } else {
                //请求数据
                loadDatas();
            }
            // Returning true for Enter stops the EditText from handling the key itself.
            return true;
        }
        return false;
    }

    /**
     * Runs on the main thread because it starts progress UI and may start activities. It is
     * delivered only while registered, that is, between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBreedingToDoItemClickEvent(NodeCollectionTaskToDoItemClickEvent event) {
        //请求服务器,查询是否有茬次
        startLoadingProgress();
        // Sends both the cattle id and the row id of the tapped row. mDatas is read at tap time,
        // so the position must still be a valid index.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .nodeCollectionTaskSectionByCattleId(UrlConfig.nodeCollectionTaskSectionByCattleIdUrl,
                        SPUtils.getInstance().get("token", "").toString(),
                        mDatas.get(event.getPosition()).getCattleId(),
                        mDatas.get(event.getPosition()).getId()
                ).enqueue(new Callback<NodeCollectionTaskGetSectionByCattleIdResult>() {
            @Override
            public void onResponse(Call<NodeCollectionTaskGetSectionByCattleIdResult> call,
                                   Response<NodeCollectionTaskGetSectionByCattleIdResult> response) {
                stopLoadingProgress();
                NodeCollectionTaskGetSectionByCattleIdResult result = response.body();
                // A missing body or null code ends here with the network-error toast, before any
                // section check.
                if (result == null || result.getCode() == null) {
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                    utils.show(getString(R.string.error_network));
                    return;
                }
                if (result.getCode() == 1) {
                    //判断是否有当前茬次
                    String currentSection = result.getResult().getCurrentSection() != null ?
                            result.getResult().getCurrentSection() : "";
                    // Null sections are turned into "" so the equality tests below never see null.
                    // On code 1, getResult is assumed to be non-null.
                    String lastSection = result.getResult().getLastSection() != null ?
                            result.getResult().getLastSection() : "";
                    // The three cases work out like this. An empty current section shows the
                    // timeout message. A current section equal to the last one, for example "3"
                    // and "3", shows the occupied message. A different value, for example current
                    // "4" and last "3", moves on to the add page.
                    if ("".equals(currentSection) || currentSection.equals(lastSection)) {
                        //再次提示
                        if ("".equals(currentSection)) {
                            //超时
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                            utils.show(R.string.msg_node_timeout);
                        } else {
                            //已办
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                            utils.show(R.string.msg_node_occupy);
                        }
                    } else {
                        // Proceeding still goes through the task-status check in
                        // toNodeCollectionTaskAddPageNeed, so a timed-out status can block the
                        // page even after this server check passes.
                        toNodeCollectionTaskAddPageNeed(event);
                    }
                } else if (result.getCode() == 3) {
                    startActivity(new Intent(NodeCollectionTaskToDoActivity.this, TokenErrorActivity.class));
                } else {
                    String msg = result.getMsg() != null && !"".equals(result.getMsg()) ? result.getMsg() : getString(R.string.error_network);
                    ToastUtils utils = new ToastUtils();
                    utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                    utils.show(msg);
                }
            }

            @Override
            public void onFailure(Call<NodeCollectionTaskGetSectionByCattleIdResult> call, Throwable t) {
                stopLoadingProgress();
                //通信故障，提示通信失败
                ToastUtils utils = new ToastUtils();
                utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                utils.show(getString(R.string.error_network));
            }
        });
    }

    /**
     * Registering here, and unregistering in onStop, limits item events to the time this activity
     * is visible. Events posted while stopped are not delivered here.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering must match the register in onStart; without it a stopped activity would
        // keep receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化SwipeRefreshLayout
     * 添加上拉和下拉事件
     */
    private void initSwipeRefreshLayout() {
        //设置下拉刷新事件监听器
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefresh.OnRefreshListener() {
            // Pull-down always reloads from page 1 with the current filters.
            @Override
            public void onRefresh() {
                loadDatas();
            }
        });
        //设置上拉加载事件监听器
        mSwipeRefreshLayout.setOnPullUpRefreshListener(new SwipeRefreshLayout.OnPullUpRefreshListener() {
            // Pull-up appends the next page through loadMore.
            @Override
            public void onPullUpRefresh() {
                loadMore();
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadDatas() {
        // Loads page 1 with the keyword, the two drawer text fields and the five area ids. It is
        // used by onCreate, search, Enter, drawer completion and pull-down.
        startLoadingProgress();
        // Each text is read at call time, and a null Editable becomes "", so empty filters are
        // sent as empty strings.
        String searchName = mEditTextSearch.getText() != null ? mEditTextSearch.getText().toString() : "";
        String orgName = mEditTextDrawerEnterprise.getText() != null ? mEditTextDrawerEnterprise.getText().toString() : "";
        String userName = mEditTextDrawerTel.getText() != null ? mEditTextDrawerTel.getText().toString() : "";

        // The page sent is always "1", whatever the value of mCurrentPage.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .nodeCollectionTaskListNeed(UrlConfig.nodeCollectionTaskListNeedUrl,
                        SPUtils.getInstance().get("token", "").toString(),
                        String.valueOf(1), //当前页
                        searchName,
                        orgName,
                        userName,
                        provinceId,
                        cityId,
                        countyId,
                        townsId,
                        villageId)
                .enqueue(new Callback<NodeCollectionTaskListNeedResult>() {
                    @Override
                    public void onResponse(Call<NodeCollectionTaskListNeedResult> call, Response<NodeCollectionTaskListNeedResult> response) {
                        stopLoadingProgress();
                        // The refresh spinner is stopped on every response, and also on failure
                        // below, so a pull-down never leaves it spinning.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        NodeCollectionTaskListNeedResult result = response.body();
                        if (result != null && result.getCode() != null) {
                            if (result.getCode() == 1) {
                                // An empty first page switches to the no-data layout but leaves
                                // mDatas and mCurrentPage as they were.
                                if (result.getResult() == null || result.getResult().size() == 0) {
                                    //没有数据显示空数据界面
                                    mLinearLayoutNoData.setVisibility(View.VISIBLE);
                                    mSwipeRefreshLayout.setVisibility(View.GONE);
                                } else {
                                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                    mLinearLayoutNoData.setVisibility(View.GONE);

                                    // mCurrentPage returns to 1 only when rows arrived, so later
                                    // pull-ups continue from page 2.
                                    mCurrentPage = 1;
                                    //先清理之前的数据, 再加入新的数据集合
                                    mDatas.clear();
                                    // The list is replaced rather than appended, so a reload after
                                    // paging shows only page 1.
                                    mDatas.addAll(result.getResult());
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else if (result.getCode() == 3) {
                                // Code 3 opens TokenErrorActivity; the current list stays on
                                // screen.
                                startActivity(new Intent(NodeCollectionTaskToDoActivity.this, TokenErrorActivity.class));
                            } else {
                                // Same message fallback as elsewhere: the server text when present
                                // and non-empty, otherwise the network-error string.
                                String msg = result.getMsg() != null && !"".equals(result.getMsg()) ?
                                        result.getMsg() : getString(R.string.error_network);
                                ToastUtils utils = new ToastUtils();
                                utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                                utils.show(msg);
                            }
                        } else {
                            // A null body or null code keeps the old list and only shows the error
                            // toast.
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                        }
                    }

                    @Override
                    public void onFailure(Call<NodeCollectionTaskListNeedResult> call, Throwable t) {
                        stopLoadingProgress();
                        //通信故障，提示通信失败
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                        // The spinner is stopped after the toast so the failure path matches the
                        // success path.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * 加载更多处理
     */
    private void loadMore() {
        // Appends the next page using the same filters as loadDatas. Changing the filters without
        // reloading would mix results from different filters in one list.
        startLoadingProgress();
        String searchName = mEditTextSearch.getText() != null ? mEditTextSearch.getText().toString() : "";
        String orgName = mEditTextDrawerEnterprise.getText() != null ? mEditTextDrawerEnterprise.getText().toString() : "";
        String userName = mEditTextDrawerTel.getText() != null ? mEditTextDrawerTel.getText().toString() : "";

        // The pre-increment advances mCurrentPage before the request is sent. For example, with
        // page 1 loaded, this sends "2"; if page 2 brings rows, mCurrentPage stays at 2 and the
        // next pull sends "3".
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .nodeCollectionTaskListNeed(UrlConfig.nodeCollectionTaskListNeedUrl,
                        SPUtils.getInstance().get("token", "").toString(),
                        String.valueOf(++mCurrentPage), //当前页
                        searchName,
                        orgName,
                        userName,
                        provinceId,
                        cityId,
                        countyId,
                        townsId,
                        villageId)
                .enqueue(new Callback<NodeCollectionTaskListNeedResult>() {
                    @Override
                    public void onResponse(Call<NodeCollectionTaskListNeedResult> call, Response<NodeCollectionTaskListNeedResult> response) {
                        stopLoadingProgress();
                        // The pull-up indicator is cleared before the body is examined, so it
                        // stops on every response.
                        mSwipeRefreshLayout.setPullUpRefreshing(false);
                        NodeCollectionTaskListNeedResult result = response.body();
                        if (result != null && result.getCode() != null) {
                            if (result.getCode() == 1) {
                                // An empty page means the end of the data: a short toast is shown
                                // and the counter goes back. For example, 2 becomes 1 again, so
                                // the next pull asks for page 2 once more.
                                if (result.getResult() == null || result.getResult().size() == 0) {
                                    ToastUtils.showShort("没有更多数据啦~");
                                    mCurrentPage--;
                                } else {
                                    // New rows are appended after the existing ones, and
                                    // notifyDataSetChanged redraws the whole list.
                                    mDatas.addAll(result.getResult());
                                    mAdapter.notifyDataSetChanged();
                                }
                                // Code 1 returns here, so a page with rows keeps the advanced
                                // page number; an empty one was rolled back above. Code 3 also
                                // returns before the decrement, so the counter stays advanced
                                // after a token error.
                                return;
                            } else if (result.getCode() == 3) {
                                startActivity(new Intent(NodeCollectionTaskToDoActivity.this, TokenErrorActivity.class));
                                return;
                            } else {
                                String msg = result.getMsg() != null && !"".equals(result.getMsg()) ?
                                        result.getMsg() : getString(R.string.error_network);
                                ToastUtils utils = new ToastUtils();
                                utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                                utils.show(msg);
                            }
                        } else {
                            // This branch and the other-code branch both reach the decrement
                            // below, so the same page is requested again on the next pull.
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                        }

                        //请求失败，当前页数减一
                        mCurrentPage--;
                    }

                    // On failure the counter is decremented and the pull-up indicator is cleared,
                    // so a transport error does not skip a page.
                    @Override
                    public void onFailure(Call<NodeCollectionTaskListNeedResult> call, Throwable t) {
                        stopLoadingProgress();
                        //通信故障，提示通信失败
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(getResources().getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                        //当前页数减一
                        mCurrentPage--;
                        mSwipeRefreshLayout.setPullUpRefreshing(false);
                    }
                });
    }
}
