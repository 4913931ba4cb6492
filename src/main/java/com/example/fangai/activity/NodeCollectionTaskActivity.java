/*
 * Shows a filterable, paged list of completed collection-task records, fetched from the server
 * with the stored token, plus a count label and links to detail, add and to-do screens. Search
 * text, enterprise, telephone and five area ids are sent with every list request. The area ids are
 * picked in a drawer and must be chosen top-down, because each picker asks the server for the
 * children of the level above. All handlers treat response code 1 as success and code 3 as an
 * invalid token, which opens TokenErrorActivity. Any other code shows the server message, or a
 * generic network error when that message is empty.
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
import android.widget.Toast;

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
import com.example.fangai.bean.data.NodeCollectionTaskListDoneData;
import com.example.fangai.bean.event.NodeCollectionTaskItemClickEvent;
import com.example.fangai.bean.result.AreaResult;
import com.example.fangai.bean.result.NodeCollectionTaskListDoneResult;
import com.example.fangai.bean.result.NodeCollectionTaskStatisticsResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.LoadDrawerAddressData;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.adapter.NodeCollectionTaskAdapter;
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
 * 阶段测定
 */
public class NodeCollectionTaskActivity extends BaseActivity {

    /**
     * Tag for the Log.e lines written by the statistics request and the detail and add navigation.
     */
    private static final String TAG = "NodeCollectionTaskActiv";

    /**
     * Level codes sent with a parent area id when asking the server for that area's children. Each
     * picker passes the level of the parent it queries: the city picker sends provinceId with "1",
     * and the village picker sends townsId with "4".
     */
    public static final String SS_LEVEL_PROVINCE = "1";
    public static final String SS_LEVEL_CITY = "2";
    public static final String SS_LEVEL_COUNTY = "3";
    public static final String SS_LEVEL_TOWNS = "4";

    /**
     * Toolbar title, applied once in onCreate.
     */
    public static final String TITLE_TEXT = "阶段测定";

    /**
     * Side drawer that holds the filter form. The screen icon opens it and the complete button
     * closes it.
     */
    @BindView(R.id.id_drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.id_linearLayout_drawer_content)
    public LinearLayout mLinearLayoutDrawerContent;
    /**
     * List view fed by mAdapter. Its parent refresh layout is hidden in favour of
     * mLinearLayoutNoData when a first-page query returns nothing.
     */
    @BindView(R.id.id_recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.id_linearLayout_toDo)
    public LinearLayout mLinearLayoutToDo;
    @BindView(R.id.id_textview_titleText)
    public TextView mTextviewTitleText;
    /**
     * Count label, filled only by a successful setNumber response.
     */
    @BindView(R.id.id_textview_number)
    public TextView mTextViewNumber;
    /**
     * Free-text search box. It is read on every list request, first page and later pages alike.
     */
    @BindView(R.id.id_edittext_search)
    public EditText mEditTextSearch;
    @BindView(R.id.id_button_search)
    public Button mButtonSearch;
    @BindView(R.id.id_imageview_screen)
    public ImageView mImageViewScreen;
    /**
     * Enterprise and telephone filters from the drawer. Both are sent with each list request and
     * cleared by the reset button.
     */
    @BindView(R.id.id_edittext_drawer_enterprise)
    public EditText mEditTextDrawerEnterprise;
    @BindView(R.id.id_edittext_drawer_tel)
    public EditText mEditTextDrawerTel;
    /**
     * Area labels that show the chosen names. Whether each one is enabled decides if the reset
     * button clears that level.
     */
    @BindView(R.id.id_textview_drawer_province)
    public TextView mTextViewDrawerProvince;
    @BindView(R.id.id_textview_drawer_city)
    public TextView mTextViewDrawerCity;
    @BindView(R.id.id_textview_drawer_county)
    public TextView mTextViewDrawerCounty;
    @BindView(R.id.id_textview_drawer_towns)
    public TextView mTextViewDrawerTowns;
    @BindView(R.id.id_textview_drawer_village)
    public TextView mTextViewDrawerVillage;
    @BindView(R.id.id_button_drawer_reset)
    public Button mButtonDrawerReset;
    @BindView(R.id.id_button_drawer_complete)
    public Button mButtonDrawerComplete;
    /**
     * Refresh layout set to BOTH modes in onCreate: pulling down reloads page one, pulling up
     * fetches the next page.
     */
    @BindView(R.id.id_swiperefresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.id_linearLayout_add)
    public LinearLayout mLinearLayoutAdd;
    /**
     * Placeholder shown instead of the refresh layout when a first-page query succeeds with an
     * empty result.
     */
    @BindView(R.id.id_linearLayout_noData)
    public LinearLayout mLinearLayoutNoData;

    /**
     * Backing list shared with mAdapter. loadDatas replaces its contents, loadMore appends to it,
     * and item click events index into it by position. It is changed in place rather than
     * reassigned, so the adapter keeps seeing the same instance.
     */
    private List<NodeCollectionTaskListDoneData> mDatas = new ArrayList<>();
    private NodeCollectionTaskAdapter mAdapter;
    /**
     * Number of the last page requested successfully. loadDatas sets it to 1, and loadMore
     * pre-increments it before the request and decrements it when the request fails or returns
     * nothing. For example, with page 3 loaded, a pull-up sends "4"; a failure puts it back to 3.
     */
    private int mCurrentPage = 1;  //当前页数
    /**
     * Chosen area ids from top to bottom. An empty string means nothing is chosen at that level.
     * The ids are sent as-is with every list request, and each lower picker requires the id just
     * above it to be non-empty.
     */
    private String provinceId = "";
    private String cityId = "";
    private String countyId = "";
    private String townsId = "";
    private String villageId = "";

    /**
     * Area lists from the last picker response at each level. A dialog click reads the chosen id
     * from the same list by index, so a list must line up with the names array built from it.
     */
    private List<AreaData> provinceList = new ArrayList<>();  //缓存的省份数据
    private List<AreaData> cityList = new ArrayList<>();  //缓存的市区数据
    private List<AreaData> countyList = new ArrayList<>();  //缓存的区县数据
    private List<AreaData> townsList = new ArrayList<>();  //缓存的街镇数据
    private List<AreaData> villageList = new ArrayList<>();  //缓存的村/社区数据

    /**
     * Binds views, sets up the list, then starts three independent requests: the count label, the
     * refresh listeners' wiring and the first page of data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_collection_task);
        // Binding has to happen before any @BindView field is touched, which is why it comes right
        // after setContentView.
        ButterKnife.bind(this, getWindow().getDecorView());
        setUpToolbar();
        setUpToolbarTitle(mTextviewTitleText, TITLE_TEXT);

        //设置滑动刷新要空间的类型和样式
        mSwipeRefreshLayout.setMode(SwipeRefresh.Mode.BOTH); //设置上拉和下拉均可
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLACK, Color.GREEN, Color.YELLOW); //设置顶部圆形进度条的颜色变化

        // The adapter gets the mDatas instance itself, so later clear/addAll calls plus
        // notifyDataSetChanged are enough to refresh the list.
        mAdapter = new NodeCollectionTaskAdapter(this, mDatas);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // setNumber and loadDatas run concurrently. Neither waits for the other, and each updates
        // only its own views.
        setNumber();
        initSwipeRefreshLayout();
        loadDatas();
    }

    /**
     * Applies the drawer filters by closing the drawer and reloading from page one with whatever
     * the drawer fields and area ids now hold.
     */
    @OnClick
    public void onButtonDrawerCompleteClick(View view) {
        mDrawerLayout.closeDrawers();
        loadDatas();
    }

    /**
     * City picker: fetches the children of the chosen province and shows them in a single-choice
     * dialog. Choosing a different city clears county, towns and village.
     */
    @OnClick
    public void onTextViewDrawerCityClick(View view) {
        // Without a province there is no parent to query, so a centred error toast is shown and no
        // request is made.
        if (provinceId == null || "".equals(provinceId)) {
            ToastUtils utils = AppUtil.createToastWithGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("请先选择省份！");
            return;
        }

        // The loading indicator started here is stopped at the top of both callbacks, whatever the
        // outcome.
        startLoadingProgress();
        // The query passes the province id together with the province level code, meaning
        // "children of this province".
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl, SPUtils.getString("token", ""), provinceId, SS_LEVEL_PROVINCE)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable throwable) {
                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();
                        AreaResult body = response.body();
                        // A missing body or missing code is treated like a network failure. The
                        // dialog is not shown and the selection is unchanged.
                        if (body == null || body.getCode() == null) {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                            return;
                        }
                        // On success the cached city list is replaced and a names array is built
                        // in the same order, so dialog index which maps to cityList entry which.
                        if (body.getCode().intValue() == 1) {
                            cityList = body.getResult();

                            final String[] items = new String[cityList.size()];
                            for (int i = 0; i < cityList.size(); i++) {
                                items[i] = cityList.get(i).getName();
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(NodeCollectionTaskActivity.this);
                            builder.setTitle("请选择城市");
                            // -1 leaves no item preselected, and the dialog closes as soon as an
                            // item is tapped.
                            builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    String item = items[which];
                                    // Lower levels are cleared when the picked id is empty or
                                    // differs from the current cityId. For example, with cityId
                                    // "A", picking "A" again keeps county, towns and village,
                                    // while picking "B" clears them.
                                    if (("").equals(cityList.get(which).getId()) || !cityId.equals(cityList.get(which).getId())) {
                                        mTextViewDrawerCounty.setText("");
                                        mTextViewDrawerTowns.setText("");
                                        mTextViewDrawerVillage.setText("");
                                        countyId = "";
                                        townsId = "";
                                        villageId = "";
                                    }
                                    cityId = cityList.get(which).getId();
                                    mTextViewDrawerCity.setText(item);
                                }
                            });
                            builder.show();
                        } else if (body.getCode().intValue() == 3) {
                            startActivity(new Intent(NodeCollectionTaskActivity.this, TokenErrorActivity.class));
                        } else {
                            // Falls back to the generic network message when the server message is
                            // null or empty.
                            String s = getString(R.string.error_network);
                            if (body.getMsg() != null && !"".equals(body.getMsg())) {
                                s = body.getMsg();
                            }
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(s);
                        }
                    }
                });
    }

    /**
     * County picker: the same flow as the city picker one level down. It needs cityId and queries
     * its children with the city level code.
     */
    @OnClick
    public void onTextViewDrawerCountyClick(View view) {
        if (cityId == null || "".equals(cityId)) {
            ToastUtils utils = AppUtil.createToastWithGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("请先选择城市！");
            return;
        }

        startLoadingProgress();
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl, SPUtils.getString("token", ""), cityId, SS_LEVEL_CITY)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable throwable) {
                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();
                        AreaResult body = response.body();
                        if (body == null || body.getCode() == null) {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                            return;
                        }
                        if (body.getCode().intValue() == 1) {
                            countyList = body.getResult();

                            final String[] items = new String[countyList.size()];
                            for (int i = 0; i < countyList.size(); i++) {
                                items[i] = countyList.get(i).getName();
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(NodeCollectionTaskActivity.this);
                            builder.setTitle("请选择区县");
                            builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    String item = items[which];
                                    // Only towns and village are cleared here; the province and
                                    // city above are left as they are.
                                    if (("").equals(countyList.get(which).getId()) || !countyId.equals(countyList.get(which).getId())) {
                                        mTextViewDrawerTowns.setText("");
                                        mTextViewDrawerVillage.setText("");
                                        townsId = "";
                                        villageId = "";
                                    }
                                    countyId = countyList.get(which).getId();
                                    mTextViewDrawerCounty.setText(item);
                                }
                            });
                            builder.show();
                        } else if (body.getCode().intValue() == 3) {
                            startActivity(new Intent(NodeCollectionTaskActivity.this, TokenErrorActivity.class));
                        } else {
                            String s = getString(R.string.error_network);
                            if (body.getMsg() != null && !"".equals(body.getMsg())) {
                                s = body.getMsg();
                            }
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(s);
                        }
                    }
                });
    }

    /**
     * Towns picker: needs countyId and queries the county's children with the county level code.
     */
    @OnClick
    public void onTextViewDrawerTownsClick(View view) {
        if (countyId == null || "".equals(countyId)) {
            ToastUtils utils = AppUtil.createToastWithGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("请先选择区县！");
            return;
        }

        startLoadingProgress();
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl, SPUtils.getString("token", ""), countyId, SS_LEVEL_COUNTY)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable throwable) {
                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();
                        AreaResult body = response.body();
                        if (body == null || body.getCode() == null) {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                            return;
                        }
                        if (body.getCode().intValue() == 1) {
                            townsList = body.getResult();

                            final String[] items = new String[townsList.size()];
                            for (int i = 0; i < townsList.size(); i++) {
                                items[i] = townsList.get(i).getName();
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(NodeCollectionTaskActivity.this);
                            builder.setTitle("请选择乡镇");
                            builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    String item = items[which];
                                    // A different or empty towns id clears only the village
                                    // selection below it.
                                    if (("").equals(townsList.get(which).getId()) || !townsId.equals(townsList.get(which).getId())) {
                                        mTextViewDrawerVillage.setText("");
                                        villageId = "";
                                    }
                                    townsId = townsList.get(which).getId();
                                    mTextViewDrawerTowns.setText(item);
                                }
                            });
                            builder.show();
                        } else if (body.getCode().intValue() == 3) {
                            startActivity(new Intent(NodeCollectionTaskActivity.this, TokenErrorActivity.class));
                        } else {
                            String s = getString(R.string.error_network);
                            if (body.getMsg() != null && !"".equals(body.getMsg())) {
                                s = body.getMsg();
                            }
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(s);
                        }
                    }
                });
    }

    /**
     * Village picker: the lowest level. It needs townsId, and a choice only sets villageId and its
     * label, with nothing below to clear.
     */
    @OnClick
    public void onTextViewDrawerVillageClick(View view) {
        if (townsId == null || "".equals(townsId)) {
            ToastUtils utils = AppUtil.createToastWithGravity(Gravity.CENTER, 0, 0);
            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
            utils.show("请先选择乡镇！");
            return;
        }

        startLoadingProgress();
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .getSubAdByParentId(UrlConfig.getSubAdByParentIdUrl, SPUtils.getString("token", ""), townsId, SS_LEVEL_TOWNS)
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable throwable) {
                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();
                        AreaResult body = response.body();
                        if (body == null || body.getCode() == null) {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                            return;
                        }
                        if (body.getCode().intValue() == 1) {
                            villageList = body.getResult();

                            final String[] items = new String[villageList.size()];
                            for (int i = 0; i < villageList.size(); i++) {
                                items[i] = villageList.get(i).getName();
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(NodeCollectionTaskActivity.this);
                            builder.setTitle("请选择村/社区");
                            builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    String item = items[which];
                                    villageId = villageList.get(which).getId();
                                    mTextViewDrawerVillage.setText(item);
                                }
                            });
                            builder.show();
                        } else if (body.getCode().intValue() == 3) {
                            startActivity(new Intent(NodeCollectionTaskActivity.this, TokenErrorActivity.class));
                        } else {
                            String s = getString(R.string.error_network);
                            if (body.getMsg() != null && !"".equals(body.getMsg())) {
                                s = body.getMsg();
                            }
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(s);
                        }
                    }
                });
    }

    /**
     * Pull-down reloads from page one, while pull-up requests the page after mCurrentPage.
     */
    private void initSwipeRefreshLayout() {
        //添加下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDatas();
            }
        });
        //添加上拉加载监听
        mSwipeRefreshLayout.setOnPullUpRefreshListener(new SwipeRefreshLayout.OnPullUpRefreshListener() {
            @Override
            public void onPullUpRefresh() {
                loadMore();
            }
        });
    }

    /**
     * Loads page one with the current search text, drawer fields and area ids. On success with
     * data it replaces the whole list and resets the page counter.
     */
    private void loadDatas() {
        startLoadingProgress();
        String inputCondition;
        // Each text field is null-checked and falls back to an empty string, so the request always
        // receives non-null filter strings.
        if (mEditTextSearch.getText() != null) {
            inputCondition = mEditTextSearch.getText().toString();
        } else {
            inputCondition = "";
        }

        String drawerEnterprise;
        if (mEditTextDrawerEnterprise.getText() != null) {
            drawerEnterprise = mEditTextDrawerEnterprise.getText().toString();
        } else {
            drawerEnterprise = "";
        }

        String drawerTel;
        if (mEditTextDrawerTel.getText() != null) {
            drawerTel = mEditTextDrawerTel.getText().toString();
        } else {
            drawerTel = "";
        }

        // The page is fixed at "1". The last five arguments are the area ids in
        // province-to-village order, with empty strings for unchosen levels.
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .nodeCollectionTaskListDone(UrlConfig.nodeCollectionTaskListDoneUrl, SPUtils.getString("token", ""), "1", inputCondition, drawerEnterprise, drawerTel, provinceId, cityId, countyId, townsId, villageId)
                .enqueue(new Callback<NodeCollectionTaskListDoneResult>() {
                    // A network failure only hides the progress indicators and shows a toast. The current
                    // list and page counter are left unchanged.
                    @Override
                    public void onFailure(Call<NodeCollectionTaskListDoneResult> call, Throwable throwable) {
                        stopLoadingProgress();
                        mSwipeRefreshLayout.setRefreshing(false);
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<NodeCollectionTaskListDoneResult> call, Response<NodeCollectionTaskListDoneResult> response) {
                        stopLoadingProgress();
                        mSwipeRefreshLayout.setRefreshing(false);
                        NodeCollectionTaskListDoneResult body = response.body();
                        // Both callbacks stop the pull-down spinner too, because this method also
                        // serves the pull-down listener.
                        if (body == null || body.getCode() == null) {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                            return;
                        }
                        if (body.getCode().intValue() == 1) {
                            // An empty first page swaps the refresh layout for the no-data view.
                            // mDatas and the page counter are not touched in that case.
                            if (body.getResult() == null || body.getResult().size() == 0) {  //没有数据
                                mLinearLayoutNoData.setVisibility(View.VISIBLE);
                                mSwipeRefreshLayout.setVisibility(View.GONE);
                            } else {  //有数据
                                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                mLinearLayoutNoData.setVisibility(View.GONE);

                                // The counter is reset before the list is replaced, so the next
                                // pull-up asks for page 2.
                                mCurrentPage = 1;
                                mDatas.clear();
                                mDatas.addAll(body.getResult());
                                mAdapter.notifyDataSetChanged();
                            }
                        } else if (body.getCode().intValue() == 3) {
                            startActivity(new Intent(NodeCollectionTaskActivity.this, TokenErrorActivity.class));
                        } else {
                            String s = getString(R.string.error_network);
                            if (body.getMsg() != null && !"".equals(body.getMsg())) {
                                s = body.getMsg();
                            }
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(s);
                        }
                    }
                });
    }

    /**
     * Fetches the page after mCurrentPage with the same filters as loadDatas and appends the
     * results. The counter is decremented on failure, an empty body, an empty page and codes other
     * than 1 and 3.
     */
    private void loadMore() {
        startLoadingProgress();
        String inputCondition;
        if (mEditTextSearch.getText() != null) {
            inputCondition = mEditTextSearch.getText().toString();
        } else {
            inputCondition = "";
        }

        String drawerEnterprise;
        if (mEditTextDrawerEnterprise.getText() != null) {
            drawerEnterprise = mEditTextDrawerEnterprise.getText().toString();
        } else {
            drawerEnterprise = "";
        }

        String drawerTel;
        if (mEditTextDrawerTel.getText() != null) {
            drawerTel = mEditTextDrawerTel.getText().toString();
        } else {
            drawerTel = "";
        }
        // ++mCurrentPage changes the field before the request is built. Each failure path below
        // therefore decrements it to undo the advance.
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .nodeCollectionTaskListDone(UrlConfig.nodeCollectionTaskListDoneUrl, SPUtils.getString("token", ""), String.valueOf(++mCurrentPage), inputCondition, drawerEnterprise, drawerTel,  provinceId, cityId, countyId, townsId, villageId)
                .enqueue(new Callback<NodeCollectionTaskListDoneResult>() {
                    @Override
                    public void onFailure(Call<NodeCollectionTaskListDoneResult> call, Throwable throwable) {
                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                        // Undoes the pre-increment so that the next pull-up asks for the same page
                        // again.
                        mCurrentPage--;
                        mSwipeRefreshLayout.setPullUpRefreshing(false);
                    }

                    @Override
                    public void onResponse(Call<NodeCollectionTaskListDoneResult> call, Response<NodeCollectionTaskListDoneResult> response) {
                        stopLoadingProgress();
                        mSwipeRefreshLayout.setPullUpRefreshing(false);
                        NodeCollectionTaskListDoneResult body = response.body();
                        if (body == null || body.getCode() == null) {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                            // A missing body or code also undoes the page advance before
                            // returning.
                            mCurrentPage--;
                            return;
                        }
                        if (body.getCode().intValue() == 1) {
                            // An empty page means the end of the list. The loaded items are kept,
                            // the page counter is rolled back and the pull-up indicator is stopped.
                            if (body.getResult() == null || body.getResult().size() == 0) {
                                ToastUtils.showShort("没有更多数据啦~");
                                mCurrentPage--;
                                return;
                            }

                            // New items are appended after the existing ones, keeping the earlier
                            // pages in place.
                            mDatas.addAll(body.getResult());
                            mAdapter.notifyDataSetChanged();
                        } else if (body.getCode().intValue() == 3) {
                            startActivity(new Intent(NodeCollectionTaskActivity.this, TokenErrorActivity.class));
                        } else {
                            String s = getString(R.string.error_network);
                            if (body.getMsg() != null && !"".equals(body.getMsg())) {
                                s = body.getMsg();
                            }
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(s);
                            // A server error code other than 3 also undoes the page advance, so a
                            // retry requests the same page.
                            mCurrentPage--;
                        }
                    }
                });
    }

    /**
     * Requests the task statistics and shows their getDjdcd value in mTextViewNumber. Every
     * failure is only logged, leaving the label as it was.
     */
    private void setNumber() {
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .nodeCollectionTaskStatistics(UrlConfig.nodeCollectionTaskStatisticsUrl, SPUtils.getInstance().get("token", "").toString())
                .enqueue(new Callback<NodeCollectionTaskStatisticsResult>() {
                    @Override
                    public void onResponse(Call<NodeCollectionTaskStatisticsResult> call, Response<NodeCollectionTaskStatisticsResult> response) {
                        NodeCollectionTaskStatisticsResult body = response.body();
                        if (body == null || body.getCode() == null) {
                            Log.e(TAG, "onResponse:  未请求到任何数据");
                            return;
                        }
                        if (body.getCode().intValue() == 1) {
                            // The label is set only when both the result and its value are
                            // non-null; otherwise it keeps its previous text.
                            if (body.getResult() != null && body.getResult().getDjdcd() != null) {
                                mTextViewNumber.setText(String.valueOf(body.getResult().getDjdcd()));
                            }
                        } else if (body.getCode().intValue() == 3) {
                            startActivity(new Intent(NodeCollectionTaskActivity.this, TokenErrorActivity.class));
                        } else {
                            String s = getString(R.string.error_network);
                            if (body.getMsg() != null && !"".equals(body.getMsg())) {
                                s = body.getMsg();
                            }
                            Log.e(TAG, "onResponse: " + s);
                        }
                    }

                    @Override
                    public void onFailure(Call<NodeCollectionTaskStatisticsResult> call, Throwable throwable) {
                        Log.e(TAG, "onResponse: " + getString(R.string.error_network));
                    }
                });
    }

    /**
     * Runs on the main thread for item clicks posted through EventBus while this activity is
     * registered between onStart and onStop. It opens the detail web page for the clicked row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBreedingToDoItemClickEvent(NodeCollectionTaskItemClickEvent event) {
        // No new web screen is started when UiTool.hasActivity already reports a WebViewActivity.
        if (!UiTool.hasActivity(this, WebViewActivity.class.getName())) {
            // The URL takes the form detail page + "?token=" + stored token + "&id=" + the id of
            // mDatas at the event position. The position must therefore fall within the current
            // list.
            String urlResult = UrlConfig.nodeCollectionTaskDetailPage + "?token=" + SPUtils.getInstance().get("token", "").toString() + "&id=" + mDatas.get(event.getPosition()).getId();
            Log.e(TAG, "onLinearLayoutAddClick==>正在请求:" + UrlConfig.nodeCollectionTaskDetailPage);
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("webUrl", urlResult);
            startActivity(intent);
        }
    }

    /**
     * Clears the enterprise and telephone fields and every area level whose label is enabled, then
     * empties all five cached area lists. It does not reload; the list changes only on the next
     * query.
     */
    @OnClick
    public void onButtonDrawerResetClick(View view) {
        mEditTextDrawerEnterprise.setText("");
        mEditTextDrawerTel.setText("");

        // A disabled label keeps both its text and its id, so such a level stays in force after a
        // reset.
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
        // The caches are cleared for every level regardless of which labels were enabled.
        provinceList.clear();
        cityList.clear();
        countyList.clear();
        townsList.clear();
        villageList.clear();
    }

    /**
     * Search reruns the first-page query, replacing any pages loaded so far.
     */
    @OnClick
    public void onButtonSearchClick(View view) {
        loadDatas();
    }

    /**
     * Runs the search when Enter is released in the search box. Returning true consumes both the
     * press and the release, while other editor actions return false for default handling.
     */
    @OnEditorAction
    public boolean onEditTextSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // A null event, as sent for IME actions without a key press, falls through to return
        // false.
        if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            } else {
                loadDatas();
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the filter drawer and fills the area levels from LoadDrawerAddressData. The response
     * overwrites all five ids and labels, replacing any choice made before.
     */
    @OnClick
    public void onImageviewScreenClick() {
        mDrawerLayout.openDrawer(mLinearLayoutDrawerContent);

        // The listener copies each level's id into the matching field after handing the level its
        // label, so the ids and labels stay paired.
        new LoadDrawerAddressData().load(this, new LoadDrawerAddressData.OnResponseListener() {
            @Override
            public void onResponse(LoadDrawerAddressData.UserAdmData data) {
                //省份
                data.getProvince().setTextView(mTextViewDrawerProvince);
                provinceId = data.getProvince().getDataId();
                //城市
                data.getCity().setTextView(mTextViewDrawerCity);
                cityId = data.getCity().getDataId();
                //区县
                data.getCounty().setTextView(mTextViewDrawerCounty);
                countyId = data.getCounty().getDataId();
                //街镇
                data.getTowns().setTextView(mTextViewDrawerTowns);
                townsId = data.getTowns().getDataId();
                //村/社区
                data.getVillage().setTextView(mTextViewDrawerVillage);
                villageId = data.getVillage().getDataId();
            }
        });
    }

    /**
     * Opens the add page in a WebViewActivity with the token in the query string. It is blocked by
     * a toast when the stored account equals the fixed account string checked below.
     */
    @OnClick
    public void onLinearLayoutAddClick(View view) {
        String userAccount = SPUtils.getInstance().get("account", "").toString();
        // A matching account shows a read-only toast and stops before any navigation.
        if (CommonUtil.isEqual(userAccount, "10000000000")) {
            ToastUtils.showShort("该账号为只读账号");
            return;
        }

        // As with the detail page, no new web screen is started while one is reported as already
        // running.
        if (!UiTool.hasActivity(this, WebViewActivity.class.getName())) {
            String urlResult = UrlConfig.nodeCollectionTaskAddPageDone + "?token=" + SPUtils.getInstance().get("token", "").toString();
            Log.e(TAG, "onLinearLayoutAddClick==>正在请求:" + UrlConfig.nodeCollectionTaskAddPageDone);
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("webUrl", urlResult);
            startActivity(intent);
        }
    }

    /**
     * Opens the to-do list screen, with the same account check and the same guard against starting
     * it twice.
     */
    @OnClick
    public void onLinearLayoutToDoClick(View v) {
        String userAccount = SPUtils.getInstance().get("account", "").toString();
        if (CommonUtil.isEqual(userAccount, "10000000000")) {
            ToastUtils.showShort("该账号为只读账号");
            return;
        }

        if (!UiTool.hasActivity(this, NodeCollectionTaskToDoActivity.class.getName())) {
            Intent intent = new Intent(this, NodeCollectionTaskToDoActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Registration here and unregistration in onStop limit item click events to while the activity
     * is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Province picker: the top level, so it needs no parent id and uses a dedicated endpoint. A
     * different or empty pick clears all four lower levels.
     */
    @OnClick
    public void onTextViewDrawerProvinceClick() {
        startLoadingProgress();
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .getSsAdForProvince(UrlConfig.getSsAdForProvinceUrl, SPUtils.getInstance().get("token", "").toString())
                .enqueue(new Callback<AreaResult>() {
                    @Override
                    public void onFailure(Call<AreaResult> call, Throwable throwable) {
                        stopLoadingProgress();
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }

                    @Override
                    public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                        stopLoadingProgress();
                        AreaResult body = response.body();
                        if (body == null || body.getCode() == null) {
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                            return;
                        }
                        if (body.getCode().intValue() == 1) {
                            provinceList = body.getResult();

                            final String[] items = new String[provinceList.size()];
                            for (int i = 0; i < provinceList.size(); i++) {
                                items[i] = provinceList.get(i).getName();
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(NodeCollectionTaskActivity.this);
                            builder.setTitle("请选择省份");
                            builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    String item = items[which];
                                    // A new or empty province id resets city, county, towns and
                                    // village labels and ids. Re-picking the current province
                                    // keeps them.
                                    if (("").equals(provinceList.get(which).getId()) || !provinceId.equals(provinceList.get(which).getId())) {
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
                                    mTextViewDrawerProvince.setText(item);
                                }
                            });
                            builder.show();
                        } else if (body.getCode().intValue() == 3) {
                            startActivity(new Intent(NodeCollectionTaskActivity.this, TokenErrorActivity.class));
                        } else {
                            String s = getString(R.string.error_network);
                            if (body.getMsg() != null && !"".equals(body.getMsg())) {
                                s = body.getMsg();
                            }
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(s);
                        }
                    }
                });
    }
}
