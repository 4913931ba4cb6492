/*
 * Shows a paged list of entries fetched with Retrofit, where the intent extra "from" picks both
 * the toolbar title and the last request argument. onCreate binds the views, attaches the adapter
 * to mDatas and starts loadDatas. After that, a pull-down calls loadDatas again for page 1 and a
 * pull-up calls loadMore for the next page. Both loaders share mDatas and mCurrentPage. A tap on a
 * row arrives as an EventBus event that opens the row's URL in WebViewActivity.
 */
package com.example.fangai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.bean.data.DistanceLearningData;
import com.example.fangai.bean.event.StandardStudyItemClickEvent;
import com.example.fangai.bean.result.DistanceLearningResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.adapter.StandardStudyAdapter;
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
 * 远程教育与政策宣传列表
 */
public class StandardStudyActivity extends BaseActivity {
    /**
     * Shown instead of the list when the first page comes back empty.
     */
    @BindView(R.id.id_linearLayout_noData)
    public LinearLayout mLinearLayoutNoData;
    /**
     * Value of the "from" extra, sent as the last argument of every list request.
     */
    private String source_from;

    /**
     * The study title is used when "from" is "云繁改"; the policy title is used when "from" equals
     * it, ignoring case.
     */
    public static final String TITLE_TEXT_STUDY = "远程教育";
    public static final String TITLE_TEXT_POLICY = "政策宣传";

    @BindView(R.id.id_textview_titleText)
    public TextView mTextviewTitleText;
    /**
     * Rows behind the adapter; the load callbacks change this same list in place and then notify
     * the adapter.
     */
    private List<DistanceLearningData> mDatas = new ArrayList<>();
    private StandardStudyAdapter mAdapter;
    @BindView(R.id.id_recyclerview)
    public RecyclerView mRecyclerView;
    /**
     * Number of the last page merged into mDatas; it starts at 1 because loadDatas always fetches
     * page 1.
     */
    private int mCurrentPage = 1;
    @BindView(R.id.id_swiperefresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    private static final String TAG = "StandardStudyActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard_study);
        // Binding must run before any use of the annotated view fields below.
        ButterKnife.bind(this, getWindow().getDecorView());
        setUpToolbar();
        // The extra must be present, since equalsIgnoreCase is called on it directly; a value
        // matching neither case leaves the title unset.
        source_from = getIntent().getStringExtra("from");
        if (source_from.equalsIgnoreCase("云繁改")) {
            setUpToolbarTitle(mTextviewTitleText, TITLE_TEXT_STUDY);
        } else if (source_from.equalsIgnoreCase(TITLE_TEXT_POLICY)) {
            setUpToolbarTitle(mTextviewTitleText, TITLE_TEXT_POLICY);
        }
        // Mode BOTH, together with the two listeners set in initSwipeRefreshLayout, lets a
        // pull-down reload page 1 and a pull-up fetch the next page.
        mSwipeRefreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLACK, Color.GREEN,
                Color.YELLOW);
        mAdapter = new StandardStudyAdapter(this, mDatas);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        initSwipeRefreshLayout();
        loadDatas();
    }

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
     * Fetches page 1 with 10 rows and replaces the list with it. Retrofit delivers these callbacks
     * on the main thread, so they touch views directly, and each path ends the loading progress
     * and the pull-down indicator. Example: with pages 1 to 3 loaded, mCurrentPage is 3 and there
     * are 30 rows. A pull-down leaves 10 rows and sets mCurrentPage to 1, so the next pull-up asks
     * for page 2.
     */
    private void loadDatas() {
        startLoadingProgress();
        NetApi api = RetrofitConfig.getRetrofit().create(NetApi.class);
        api.distanceLearningDataList(UrlConfig.distanceLearningDataListUrl, SPUtils.getString("token", ""), "1", "10", source_from).enqueue(new Callback<DistanceLearningResult>() {
            @Override
            public void onFailure(Call<DistanceLearningResult> call, Throwable t) {
                stopLoadingProgress();
                mSwipeRefreshLayout.setRefreshing(false);
                ToastUtils toastUtils = new ToastUtils();
                toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                toastUtils.show(getString(R.string.error_network));
            }

            @Override
            public void onResponse(Call<DistanceLearningResult> call, Response<DistanceLearningResult> response) {
                stopLoadingProgress();
                DistanceLearningResult distanceLearningResult = response.body();
                // A missing body or missing data gets the same error toast as a network failure,
                // and the list is left as it was.
                if (distanceLearningResult == null || distanceLearningResult.getData() == null) {
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                    toastUtils.show(getString(R.string.error_network));
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                } else {
                    // An empty first page swaps the list area for the no-data layout; mDatas and
                    // mCurrentPage stay unchanged.
                    if (distanceLearningResult.getData() != null && distanceLearningResult.getData().size() == 0) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mLinearLayoutNoData.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mLinearLayoutNoData.setVisibility(View.GONE);
                        // The page count is reset only here, together with the list, so it stays
                        // in step with the rows shown.
                        mCurrentPage = 1;
                        mDatas.clear();
                        mDatas.addAll(distanceLearningResult.getData());
                        mAdapter.notifyDataSetChanged();
                        //手动停止刷新
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the page after mCurrentPage, still 10 rows, and appends it. The counter is raised
     * before the call and lowered again on failure, null or empty data, so a retry asks for the
     * same page. From page 3, a failed load leaves it at 3, and the next pull-up asks for page 4
     * again.
     */
    private void loadMore() {
        startLoadingProgress();
        NetApi api = RetrofitConfig.getRetrofit().create(NetApi.class);
        // Raised before the request so the page number sent is the next one.
        mCurrentPage = mCurrentPage + 1;
        api.distanceLearningDataList(UrlConfig.distanceLearningDataListUrl, SPUtils.getString("token", ""), String.valueOf(mCurrentPage), String.valueOf(10), source_from).enqueue(new Callback<DistanceLearningResult>() {
            @Override
            public void onFailure(Call<DistanceLearningResult> call, Throwable t) {
                stopLoadingProgress();
                mSwipeRefreshLayout.setPullUpRefreshing(false);
                ToastUtils toastUtils = new ToastUtils();
                toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                toastUtils.show(getString(R.string.error_network));
                mCurrentPage = mCurrentPage - 1;
            }

            @Override
            public void onResponse(Call<DistanceLearningResult> call, Response<DistanceLearningResult> response) {
                stopLoadingProgress();
                DistanceLearningResult distanceLearningResult = response.body();
                if (distanceLearningResult == null || distanceLearningResult.getData() == null) {
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                    toastUtils.show(getString(R.string.error_network));
                    mCurrentPage = mCurrentPage - 1;
                    mSwipeRefreshLayout.setPullUpRefreshing(false);
                    return;
                }
                // An empty page is treated as the end of the list, so only a short notice is shown
                // and nothing is appended.
                if (distanceLearningResult.getData().size() == 0) {
                    ToastUtils.showShort("没有更多数据啦~");
                    mCurrentPage = mCurrentPage - 1;
                    mSwipeRefreshLayout.setPullUpRefreshing(false);
                } else {
                    mDatas.addAll(distanceLearningResult.getData());
                    mAdapter.notifyDataSetChanged();
                    mSwipeRefreshLayout.setPullUpRefreshing(false);
                }
            }
        });
    }

    /**
     * Runs on the main thread while the activity is started. The event's position indexes mDatas,
     * so it must refer to a row currently in the list. The method returns without navigating when
     * UiTool.hasActivity reports a WebViewActivity. Otherwise it passes the row's URL under the
     * "webUrl" extra.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBreedingToDoItemClickEvent(StandardStudyItemClickEvent event) {
        if (UiTool.hasActivity(StandardStudyActivity.this, WebViewActivity.class.getName())) {
            return;
        }
        DistanceLearningData distanceLearningData = mDatas.get(event.getPosition());
        String webUrl = distanceLearningData.getUrl();
        Log.e(TAG, "onLinearLayoutAddClick==>正在请求:" + webUrl);
        Intent intent = new Intent(StandardStudyActivity.this, WebViewActivity.class);
        intent.putExtra("webUrl", webUrl);
        startActivity(intent);
    }

    /**
     * Registering here and unregistering in onStop limits event delivery to the span between
     * onStart and onStop.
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
}
