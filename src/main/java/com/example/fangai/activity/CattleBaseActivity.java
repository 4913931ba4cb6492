/*
 * Shows the list of breeding bases for the enterprise id passed in the intent, filtered by the
 * search box keyword. loadDatas asks for page 1 and replaces the rows; loadMore asks for the next
 * page and appends to them. Both fill mDatas, which the adapter reads directly, and they share
 * mCurrentPage as the page counter. Each row has a right-side swipe menu whose single item opens a
 * web page, but only if the user's stored roles allow it. Row taps arrive as EventBus events, so
 * the activity registers in onStart and unregisters in onStop.
 */
package com.example.fangai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.bean.data.CattleBaseData;
import com.example.fangai.bean.data.RoleData;
import com.example.fangai.bean.event.CattleBaseItemClickEvent;
import com.example.fangai.bean.result.CattleBaseResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.adapter.CattleBaseAdapter;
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

public class CattleBaseActivity extends BaseActivity {
    /**
     * Extra key that show writes and onCreate reads, so both sides must use this same constant.
     */
    private static final String KEY_ENTERPRISE_ID = "KEY_ENTERPRISE_ID";
    @BindView(R.id.id_textview_titleText) public TextView mTextviewTitleText;
    @BindView(R.id.id_recyclerview) public SwipeRecyclerView mRecyclerView;
    @BindView(R.id.id_swiperefresh) public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.id_edittext_search) public EditText mEditTextSearch;
    @BindView(R.id.id_button_search) public Button mButtonSearch;
    @BindView(R.id.id_linearLayout_noData) public LinearLayout mLinearLayoutNoData;

    private static final String TAG = "CattleBaseActivity";
    public static final String TITLE_TEXT = "养殖基地";
    private CattleBaseAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so rows are changed in place and then announced
     * with notifyDataSetChanged. Positions from the swipe menu and from EventBus events are
     * indexes into it.
     */
    private List<CattleBaseData> mDatas = new ArrayList<>();

    /**
     * 1-based page last appended to mDatas. loadMore raises it before each request and lowers it
     * on every failure path and on an empty page, so such a pull-up retries the same page. For
     * example, after page 1 loads, a pull-up asks for "2", and a failure sets the counter back to 1.
     */
    private int mCurrentPage = 1;
    /**
     * Passed unchanged into every list request, so it is null if the activity was started without
     * the extra.
     */
    private String mEnterpriseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cattle_base);
        // Read before the first loadDatas call, because that request includes the id.
        mEnterpriseId = getIntent().getStringExtra(KEY_ENTERPRISE_ID);

        // Binding must happen before any @BindView field is used; the toolbar title, the refresh
        // layout and the search box are all read just below.
        ButterKnife.bind(this, getWindow().getDecorView());
        this.setUpToolbar();
        this.setUpToolbarTitle(mTextviewTitleText, TITLE_TEXT);

        // BOTH enables the pull-down and the pull-up gestures that initSwipeRefreshLayout wires to
        // loadDatas and loadMore.
        mSwipeRefreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLACK, Color.GREEN, Color.YELLOW);

        // The adapter receives mDatas itself rather than a copy.
        mAdapter = new CattleBaseAdapter(this, mDatas);
        // Gives each row the one right-side item built by swipeMenuCreator, whose clicks go to
        // mMenuItemClickListener.
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);


        initSwipeRefreshLayout();
        // onResume, which runs after onCreate, calls loadDatas again, so page 1 is also requested
        // each time the screen comes back into view.
        this.loadDatas();
    }

    /**
     * Pull-down restarts from page 1 and replaces the list; pull-up appends the next page.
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
     * Always asks for page 1 with the current keyword. On code 1 with rows it replaces mDatas and
     * resets mCurrentPage; on an empty result it shows the no-data panel; on code 3 it opens
     * TokenErrorActivity; on any other code it toasts the server message.
     */
    private void loadDatas() {
        /**
         * pageno            页码
         * enterpriseId      牧场ID
         * keyword
         */
        // 准备参数
        String keyword = mEditTextSearch.getText()==null?"":mEditTextSearch.getText().toString();

        // 开启加载动画
        this.startLoadingProgress();
        // 开始请求网络, 下拉刷新数据总是请求第一页的数据
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .cattleBaseList(UrlConfig.cattleBaseListUrl, SPUtils.getString("token", ""),
                        "1",
                        keyword,
                        mEnterpriseId)
                .enqueue(new Callback<CattleBaseResult>() {
                    @Override
                    public void onResponse(Call<CattleBaseResult> call, Response<CattleBaseResult> response) {
                        // The progress view and the refresh indicator are cleared before the body
                        // is inspected, so every return path below leaves them stopped.
                        CattleBaseActivity.this.stopLoadingProgress();
                        if(mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        // Retrofit gives a null body for a non-2xx response, so an HTTP error
                        // lands in the network-error toast.
                        CattleBaseResult cattleBaseResult = response.body();
                        if(cattleBaseResult==null||cattleBaseResult.getCode() == null) {
                            // 提示错误
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));
                            return;
                        }

                        // The code was checked for null above, so unboxing it for this comparison
                        // cannot throw.
                        if(cattleBaseResult.getCode() == 1) {
                            // 操作成功

                            if(cattleBaseResult.getResult()==null||cattleBaseResult.getResult().size() == 0) {
                                // 没有数据
                                mLinearLayoutNoData.setVisibility(View.VISIBLE);
                                // Only visibility changes here: mDatas and mCurrentPage keep their
                                // previous values behind the hidden list.
                                mSwipeRefreshLayout.setVisibility(View.GONE);
                                return;
                            }


                            // Restores the list in case an earlier empty result had hidden it.
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                            mLinearLayoutNoData.setVisibility(View.GONE);

                            // 记录当前页码
                            mCurrentPage = 1;

                            // 填充到列表
                            mDatas.clear();
                            mDatas.addAll(cattleBaseResult.getResult());
                            // 刷新列表
                            mAdapter.notifyDataSetChanged();
                        } else if(cattleBaseResult.getCode() == 3) {
                            // 需要重新登录
                            CattleBaseActivity.this.startActivity(new Intent(CattleBaseActivity.this, TokenErrorActivity.class));
                        } else {
                            // 提示错误
                            String msg = (cattleBaseResult.getMsg()==null||"".equals(cattleBaseResult.getMsg()))?getString(R.string.error_network):cattleBaseResult.getMsg();
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<CattleBaseResult> call, Throwable t) {
                        CattleBaseActivity.this.stopLoadingProgress();

                        // 提示网络错误
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));

                        if(mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Requests page mCurrentPage+1 and appends its rows. For example, with two pages shown the
     * counter is 2, so the request asks for "3"; an empty reply toasts and sets the counter back
     * to 2.
     */
    private void loadMore() {
        /**
         * pageno            页码
         * enterpriseId      牧场ID
         * keyword
         */
        // 准备参数
        String keyword = mEditTextSearch.getText()==null?"":mEditTextSearch.getText().toString();

        // 自动页码加1
        mCurrentPage++;
        // 开启加载动画
        this.startLoadingProgress();
        // 开始请求网络
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .cattleBaseList(UrlConfig.cattleBaseListUrl, SPUtils.getString("token", ""),
                        String.valueOf(this.mCurrentPage),
                        keyword,
                        mEnterpriseId)
                .enqueue(new Callback<CattleBaseResult>() {
                    @Override
                    public void onResponse(Call<CattleBaseResult> call, Response<CattleBaseResult> response) {
                        CattleBaseActivity.this.stopLoadingProgress();
                        // Unlike loadDatas, the pull-up indicator is cleared without first
                        // checking its state.
                        mSwipeRefreshLayout.setPullUpRefreshing(false);

                        CattleBaseResult cattleBaseResult = response.body();
                        if(cattleBaseResult==null||cattleBaseResult.getCode() == null) {
                            // 提示错误
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(getString(R.string.error_network));

                            // 还原页码
                            mCurrentPage--;
                            return;
                        }

                        if(cattleBaseResult.getCode() == 1) {
                            // 操作成功

                            if(cattleBaseResult.getResult()==null||cattleBaseResult.getResult().size() == 0) {
                                // 没有数据
                                ToastUtils.showShort("没有更多数据啦~");
                                // The page is rolled back here; the rows already shown stay in place.
                                // 还原页码
                                mCurrentPage--;
                                return;
                            }

                            // 填充到列表
                            mDatas.addAll(cattleBaseResult.getResult());
                            // 刷新列表
                            mAdapter.notifyDataSetChanged();
                        } else if(cattleBaseResult.getCode() == 3) {
                            // 需要重新登录
                            CattleBaseActivity.this.startActivity(new Intent(CattleBaseActivity.this, TokenErrorActivity.class));
                        } else {
                            // 提示错误
                            String msg = (cattleBaseResult.getMsg()==null||"".equals(cattleBaseResult.getMsg()))?getString(R.string.error_network):cattleBaseResult.getMsg();
                            ToastUtils utils = new ToastUtils();
                            utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            utils.show(msg);

                            // 还原页码
                            mCurrentPage--;
                        }
                    }

                    @Override
                    public void onFailure(Call<CattleBaseResult> call, Throwable t) {
                        CattleBaseActivity.this.stopLoadingProgress();
                        mSwipeRefreshLayout.setPullUpRefreshing(false);

                        // 还原页码
                        mCurrentPage--;

                        // 提示网络错误
                        ToastUtils utils = new ToastUtils();
                        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        utils.show(getString(R.string.error_network));
                    }
                });
    }

    /**
     * Adds one item to the right menu and none to the left, so a click always reports menu
     * position 0.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,int viewType) {
            // Converts the dimension resource to whole pixels for the item width.
            int length = getResources().getDimensionPixelSize(R.dimen.dp_70);
            // 2.右边的一个菜单，侧滑显示更多的操作项。
            SwipeMenuItem rightItem = new SwipeMenuItem(CattleBaseActivity.this) // 菜单。
                    .setBackground(R.drawable.background_blue5_1) // 点击的背景。
                    .setImage(R.mipmap.ic_action_update) // 图标。
                    .setText("\n定位") // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setTextSize(16) // 文字大小。
                    .setWidth(length) // 菜单宽。
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 菜单高。
            rightMenu.addMenuItem(rightItem); // 在Item的右侧添加一个菜单。
        }
    };

    // 侧滑项目点击Listener
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // This is the item's index inside the swipe menu; the position argument is the adapter
            // row.
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            if(direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // 右侧菜单
                CattleBaseActivity.this.onRightSideItemClickResult(menuPosition, position);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();

        // 注册EventBus, 用来接收Item点击事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the screen reloads page 1 with the current keyword.
        loadDatas();
    }

    // 处理右侧菜单点击
    @SuppressLint("LongLogTag")
    private void onRightSideItemClickResult(int menuPosition, int position) {
        switch (menuPosition) {
            // Index 0 is the only item swipeMenuCreator adds.
            case 0: {
                // 定位
                // 检查用户是否有修改基地信息的权限
                List<RoleData> roleDatas = RoleData.buildList(SPUtils.getInstance().get("roles", "").toString());
                if(roleDatas != null && RoleData.checkRole(roleDatas, "CattleRegisterForFG")) {
                    // 用户有权限修改基地位置信息
                    // 用webView打开[基地信息更新]页面, 检查此页面是否还存在
                    if(UiTool.hasActivity(this, WebViewActivity.class.getName())) {
                        // 不能创建, 因为此activity在任务栈中已经存在
                        return;
                    }
                    // 准备请求地址
                    String webUrl = UrlConfig.updateBasePage+"?token="+SPUtils.getInstance().get("token", "").toString()+"&baseId="+mDatas.get(position).getBaseId();
                    // Logs only the page address, without the query string.
                    Log.e(TAG, "==>正在请求:"+UrlConfig.updateBasePage);

                    Intent webIntent = new Intent(CattleBaseActivity.this, WebViewActivity.class);
                    webIntent.putExtra("webUrl", webUrl);
                    startActivity(webIntent);

                } else {
                    // 用户权限不足,无法修改基地位置信息
                    ToastUtils.showShort("您当前的角色权限无法修改基地位置信息");
                }

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // 一定要取消注册
        EventBus.getDefault().unregister(this);
    }

    /** 搜索按钮点击事件 **/
    @OnClick({R.id.id_button_search})
    public void onButtonSearchClick(View view) {
        // A search always restarts from page 1, dropping any appended pages.
        this.loadDatas();
    }

    /** EditText搜索框的软键盘回车事件 **/
    @OnEditorAction(R.id.id_edittext_search)
    public boolean onEditTextSearchEditorAction(TextView textView, int i, KeyEvent event) {
        // 因为此方法为主线程回调, 切记要写好返回值
        if(event == null) {
            return false;
        }

        // 判断是不是回车按下
        if(KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {

            // 判断按下动作, 是放手才触发
            if(KeyEvent.ACTION_UP != event.getAction()) {
                // 我们拦截掉这次事件
                return true;
            }

            this.loadDatas();
            return true;
        }

        return false;
    }

    /**===================================================== EventBus回调  **/
    /** 接收Item项点击回调 **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCattleEnterpriseItemClickEvent(CattleBaseItemClickEvent event) {
        // The event's position indexes mDatas and selects the base id passed to CattleActivity.
        CattleActivity.show(CattleBaseActivity.this, mDatas.get(event.getPosition()).getBaseId());
    }

    /**
     * Starts the activity with the enterprise id extra, but does nothing if a CattleBaseActivity
     * already exists in the task.
     */
    public static void show(Context context, String enterpriseId) {
        // 防止重复创建activity
        if(UiTool.hasActivity(context, CattleBaseActivity.class.getName())) {
            // 不能创建, 因为此activity在任务栈中已经存在
            return;
        }

        Intent intent = new Intent(context, CattleBaseActivity.class);
        intent.putExtra(KEY_ENTERPRISE_ID, enterpriseId);
        context.startActivity(intent);
    }
}
