/*
 * Shows a searchable list of feedback entries fetched from the server, and opens web pages for
 * adding or viewing entries. onCreate binds the views, sets up the refresh layout and the list,
 * then calls loadDatas. Pull-down refresh and the search button call loadDatas again, each time
 * sending the saved token and the current search text. Results replace the shared mDatas list that
 * FeedbackAdapter renders, and item-click events from EventBus index into that same list to build
 * a detail URL.
 */
package com.example.fangai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.bean.data.FeedbackListData;
import com.example.fangai.bean.event.FeedbackItemClickEvent;
import com.example.fangai.bean.result.FeedbackListResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.adapter.FeedbackAdapter;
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

import lib.common.util.CommonUtil;


public class FeedbackActivity extends BaseActivity {

    private final static String TAG = FeedbackActivity.class.getSimpleName();

    public final static String TITLE_TEXT = "意见反馈";

    @BindView(R.id.id_textview_titleText)
    public TextView mTextviewTitleText;

    @BindView(R.id.id_recyclerview)
    public RecyclerView mRecyclerView;

    @BindView(R.id.id_swiperefresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.id_linearLayout_noData)
    public LinearLayout mLinearLayoutNoData;

    @BindView(R.id.id_edittext_search)
    public EditText mEditTextSearch;

    private FeedbackAdapter mAdapter;
    /**
     * This list is handed to FeedbackAdapter and is only changed in place (clear and addAll), so
     * the adapter keeps seeing the same list object.
     */
    private List<FeedbackListData> mDatas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must come after setContentView, because it searches the decor view for the
        // annotated ids.
        ButterKnife.bind(this, getWindow().getDecorView());

        setUpToolbar();
        setUpToolbarTitle(mTextviewTitleText, TITLE_TEXT);

        // BOTH enables the pull-down and the pull-up gestures; each one gets its own listener in
        // initSwipeRefreshLayout.
        mSwipeRefreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLACK, Color.GREEN, Color.YELLOW);
        mAdapter = new FeedbackAdapter(this, mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        initSwipeRefreshLayout();
        loadDatas();
    }

    /**
     * 初始化下拉刷新
     */
    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDatas();
            }
        });
        // Reaching the bottom only clears the pull-up indicator. No further page is requested, and
        // loadDatas takes no page argument.
        mSwipeRefreshLayout.setOnPullUpRefreshListener(new SwipeRefreshLayout.OnPullUpRefreshListener() {
            @Override
            public void onPullUpRefresh() {
                // 滑动到底部
                mSwipeRefreshLayout.setPullUpRefreshing(false);
            }
        });
    }

    /**
     * 获取数据列表
     */
    private void loadDatas() {
        // The progress indicator started here is stopped in both onResponse and onFailure, so it
        // is cleared whichever way the request ends.
        startLoadingProgress();

        Call<FeedbackListResult> requestCall = RetrofitConfig.getRetrofit().create(NetApi.class)
                .getFeedbackDataList(UrlConfig.getFeedbackDataListUrl,
                        SPUtils.getString("token", ""),
                        mEditTextSearch.getText().toString());
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, which is why they update views directly.
        requestCall.enqueue(new Callback<FeedbackListResult>() {
            @Override
            public void onResponse(Call<FeedbackListResult> call, Response<FeedbackListResult> response) {
                stopLoadingProgress();
                // Clears the pull-down spinner whether the load came from a refresh gesture or
                // from the search button.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                FeedbackListResult result = response.body();
                // Code 1 fills the list, and code 3 opens TokenErrorActivity. Any other code shows
                // the server's msg, or the network-error string when msg is null or empty. A
                // missing body or a missing code is also reported as a network error.
                if (result != null && result.getCode() != null) {
                    if (result.getCode() == 1) {
                        // A null or empty list switches to the no-data view. The old entries
                        // stay in mDatas behind it.
                        if (result.getResult() == null || result.getResult().size() == 0) {
                            mLinearLayoutNoData.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                            mLinearLayoutNoData.setVisibility(View.GONE);

                            mDatas.clear();
                            // For example, a response with 4 entries after an earlier one with 10
                            // leaves mDatas holding exactly those 4 before the adapter is told to
                            // redraw.
                            mDatas.addAll(result.getResult());
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (result.getCode() == 3) {
                        // Only starts TokenErrorActivity; this screen stays open and the list
                        // keeps its current contents.
                        startActivity(new Intent(FeedbackActivity.this, TokenErrorActivity.class));
                    } else {
                        String msg;
                        if (result.getMsg() != null && !"".equals(result.getMsg())) {
                            msg = result.getMsg();
                        } else {
                            msg = getString(R.string.error_network);
                        }
                        ToastUtils toast = new ToastUtils();
                        toast.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        toast.show(msg);
                    }
                } else {
                    ToastUtils toast = new ToastUtils();
                    toast.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                    toast.show(getString(R.string.error_network));
                }
            }

            @Override
            public void onFailure(Call<FeedbackListResult> call, Throwable t) {
                stopLoadingProgress();
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                ToastUtils toast = new ToastUtils();
                toast.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                toast.show(getString(R.string.error_network));
            }
        });
    }

    /**
     * 打开意见反馈页面
     */
    public static void show(Context context) {
        // Starts the screen only when UiTool.hasActivity returns false for this class name.
        if (!UiTool.hasActivity(context, FeedbackActivity.class.getName())) {
            context.startActivity(new Intent(context, FeedbackActivity.class));
        }
    }

    @OnClick(R.id.id_button_addFeedback)
    public void onAddButtonFeedbackClick() {
        if (!UiTool.hasActivity(this, WebViewActivity.class.getName())) {
            // The saved token is appended as the token query parameter; with token abc, the URL
            // becomes feedbackAddPage followed by ?token=abc.
            String url = UrlConfig.feedbackAddPage + "?token="
                    + SPUtils.getInstance().get("token", "").toString();
            Log.e(TAG, "onAddButtonFeedbackClick==>正在请求: " + UrlConfig.feedbackAddPage);

            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("webUrl", url);
            startActivity(intent);
        }
    }

    @OnClick(R.id.id_button_search)
    public void onButtonSearchClick() {
        // Search and pull-down refresh share loadDatas, which reads the search box at the moment
        // it is called.
        loadDatas();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedbackItemClickEvent(FeedbackItemClickEvent event) {
        if (!UiTool.hasActivity(this, WebViewActivity.class.getName())) {
            String url = UrlConfig.feedbackDetailPage + "?token="
                    + SPUtils.getInstance().get("token", "").toString()
                    + "&id=" + mDatas.get(event.getPosition()).getId();
            Log.e(TAG, "onFeedbackItemClickEvent==>正在请求:" + UrlConfig.feedbackDetailPage);

            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("webUrl", url);
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means item-click events reach this activity
        // only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
