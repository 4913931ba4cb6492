/*
 * Shows search results inside a dialog: the text of the search box is sent through Retrofit to the
 * getPlaceOrgList endpoint, and the returned RecordOrgData rows fill a RecyclerView. The
 * constructor, every text change, the Enter key, the search button and a pull-down all call
 * loadDatas, which asks for page "0" and replaces the rows. A pull-up calls loadMore, which asks
 * for the next page and appends it; both share mDatas and mCurrentPage. The network callbacks
 * leave view changes to handler by posting COMPLETED_* codes, and handler then redraws the
 * adapter, stops either spinner and switches between the list and the no-data layout.
 */
package com.example.fangai.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.bean.data.RecordOrgData;
import com.example.fangai.bean.result.RecordOrgResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.view.adapter.RecordOrgAdapter;
import com.example.fangai.view.refresh.SwipeRefresh;
import com.example.fangai.view.refresh.SwipeRefreshLayout;

import lib.common.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchRecordOrgDialog extends Dialog {

    private static final String TAG = SearchRecordOrgDialog.class.getSimpleName();
    /**
     * Kept for the adapter, the layout manager and the string lookups inside the network
     * callbacks.
     */
    public Context mContext;

    /**
     * These four fields are assigned by ButterKnife.bind in the constructor from the inflated
     * layout, so they are null before that call and must stay non-private for the binding class to
     * write them.
     */
    @BindView(R.id.id_recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.id_edittext_search)
    public EditText mEditTextSearch;
    @BindView(R.id.id_swiperefresh)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.id_linearLayout_noData)
    public LinearLayout mLinearLayoutNoData;

    /**
     * Rows shown by mAdapter: a non-empty reload clears and refills it, and a pull-up appends to
     * it. Each change is followed by a COMPLETED_1 message so the adapter redraws.
     */
    private List<RecordOrgData> mDatas = new ArrayList<>();
    private RecordOrgAdapter mAdapter;
    /**
     * Codes switched on by handler; they only need to differ from each other, and the callbacks
     * send them in the order the views should change.
     */
    private static final int COMPLETED_1 = 1;  //刷新成功,显示数据刷新
    private static final int COMPLETED_2 = 2;  //上拉成功，更新刷新标志
    private static final int COMPLETED_3 = 3;  //下拉成功，更新刷新标志
    private static final int COMPLETED_4 = 4;  //显示无数据
    private static final int COMPLETED_5 = 5;  //显示有数据
    /**
     * Page of the last loaded batch: 0 before any non-empty reload, 1 after one, then raised by
     * each pull-up. Every failed or empty pull-up puts it back.
     */
    private int mCurrentPage = 0;
    /**
     * Number of the latest reload; responses of earlier reloads are ignored.
     */
    private int mLoadSeq = 0;

    public SearchRecordOrgDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;

        View view = View.inflate(context, R.layout.layout_dialog_search_record_org, null);
        super.setContentView(view);

        ButterKnife.bind(SearchRecordOrgDialog.this, view);

        // BOTH turns on both gestures: pull-down reports through onRefresh and pull-up through
        // onPullUpRefresh.
        mSwipeRefreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLACK, Color.GREEN, Color.YELLOW);

        // The adapter is built over mDatas; the callbacks change mDatas and then send COMPLETED_1
        // instead of handing the adapter a new list.
        mAdapter = new RecordOrgAdapter(mContext, mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        initSwipeRefreshLayout();
        initEvent();
        loadDatas();
    }

    private void initEvent() {
        mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter is consumed on both its down and up events so the editor takes no further
                // action, but only the up event loads, so one key press makes one request. A null
                // event, as for an editor action without a key event, returns false and leaves
                // handling to the TextView.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        loadDatas();
                    }
                    return true;
                }
                return false;
            }
        });
        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, one per typed character or paste, starts a reload, so requests
                // overlap and mLoadSeq decides which reply counts.
                loadDatas();
            }
        });
    }

    /**
     * A pull-down reloads from page "0" with the current text; a pull-up fetches the page after
     * mCurrentPage.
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

    //加载网络数据
    private void loadDatas() {
        // Tags this request. Typing "a" then "b" quickly gives seq 1 and seq 2. If the reply for
        // "a" arrives last, 1 no longer equals mLoadSeq 2 and that reply is dropped, so the list
        // ends up showing the reply for "ab".
        final int seq = ++mLoadSeq;
        String placeOrgName = "";
        if (mEditTextSearch.getText() != null) {
            placeOrgName = mEditTextSearch.getText().toString();
        }
        // A reload always sends page "0"; mCurrentPage only records what a pull-up should ask for
        // next.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getPlaceOrgList(UrlConfig.getPlaceOrgListUrl, placeOrgName, "0")
                .enqueue(new Callback<RecordOrgResult>() {
                    @Override
                    public void onResponse(Call<RecordOrgResult> call, Response<RecordOrgResult> response) {
                        // A superseded reply returns before any toast or message, leaving the
                        // spinner and the rows to the newer request.
                        if (seq != mLoadSeq) {
                            return;
                        }
                        // Retrofit gives a null body for a non-2xx response. That case and a body
                        // without code both count as a network error, which shows a toast and
                        // stops the pull-down spinner but keeps the rows.
                        RecordOrgResult result = response.body();
                        if (result == null || result.getCode() == null) {
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            toastUtils.show(mContext.getString(R.string.error_network));
                            Message msg3 = new Message();
                            msg3.what = COMPLETED_3;
                            handler.sendMessage(msg3);
                            return;
                        }
                        // code was checked for null above, so comparing it with 1 cannot fail.
                        // mCurrentPage is set to 0 first: an empty result leaves it there and the
                        // next pull-up asks for "1", while a non-empty result sets it to 1 and the
                        // next pull-up asks for "2".
                        if (result.getCode() == 1) {
                            mCurrentPage = 0;
                            if (result.getResult() != null && result.getResult().size() != 0) {
                                // Sent before the data change and before COMPLETED_1. One Handler
                                // processes its messages in send order, so the list is made
                                // visible before it redraws.
                                Message msgShowHasData = new Message();
                                msgShowHasData.what = COMPLETED_5;
                                handler.sendMessage(msgShowHasData);
                                mCurrentPage = 1;
                                // Clearing first drops every earlier row, including pages appended
                                // by pull-ups.
                                mDatas.clear();
                                mDatas.addAll(result.getResult());
                                Message msg1 = new Message();
                                msg1.what = COMPLETED_1;
                                handler.sendMessage(msg1);

                                // A reload started by typing or by a button shows no pull-down
                                // spinner, so COMPLETED_3 is only sent while one is spinning.
                                if (mSwipeRefreshLayout.isRefreshing()) {
                                    Message msg3 = new Message();
                                    msg3.what = COMPLETED_3;
                                    handler.sendMessage(msg3);
                                }
                            } else {
                                // An empty result switches to the no-data layout and hides the
                                // refresh layout.
                                Message msg = new Message();
                                msg.what = COMPLETED_4;
                                handler.sendMessage(msg);
                                if (mSwipeRefreshLayout.isRefreshing()) {
                                    Message msg3 = new Message();
                                    msg3.what = COMPLETED_3;
                                    handler.sendMessage(msg3);
                                }
                            }
                        } else {
                            // Any other code shows the server's message, or the network-error
                            // string when that message is missing or empty. The spinner stops and
                            // the rows are left unchanged.
                            String errorMsg;
                            if (result.getMsg() != null && !"".equals(result.getMsg())) {
                                errorMsg = result.getMsg();
                            } else {
                                errorMsg = mContext.getString(R.string.error_network);
                            }
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            toastUtils.show(errorMsg);
                            Message msg3 = new Message();
                            msg3.what = COMPLETED_3;
                            handler.sendMessage(msg3);
                        }
                    }

                    @Override
                    public void onFailure(Call<RecordOrgResult> call, Throwable t) {
                        // Reached on a transport or conversion failure; a superseded request is
                        // dropped here too.
                        if (seq != mLoadSeq) {
                            return;
                        }
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        toastUtils.show(mContext.getString(R.string.error_network));
                        Message msg3 = new Message();
                        msg3.what = COMPLETED_3;
                        handler.sendMessage(msg3);
                    }
                });
    }

    //加载网络数据
    private void loadMore() {
        String placeOrgName = "";
        if (mEditTextSearch.getText() != null) {
            placeOrgName = mEditTextSearch.getText().toString();
        }
        // ++mCurrentPage raises the counter before the request is built, so the page sent is one
        // past the last one loaded. After a non-empty reload (mCurrentPage 1), the first pull-up
        // sends "2". Each failing or empty path below takes the increment back.
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getPlaceOrgList(UrlConfig.getPlaceOrgListUrl, placeOrgName, String.valueOf(++mCurrentPage))
                .enqueue(new Callback<RecordOrgResult>() {
                    @Override
                    public void onResponse(Call<RecordOrgResult> call, Response<RecordOrgResult> response) {
                        // A null body or a missing code rolls the page back and stops only the
                        // pull-up spinner.
                        RecordOrgResult result = response.body();
                        if (result == null || result.getCode() == null) {
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            toastUtils.show(mContext.getString(R.string.error_network));
                            mCurrentPage--;
                            Message msg2 = new Message();
                            msg2.what = COMPLETED_2;
                            handler.sendMessage(msg2);
                            return;
                        }
                        if (result.getCode() == 1) {
                            // A missing result list is treated as an empty page.
                            int size = result.getResult() == null ? 0 : result.getResult().size();
                            // An empty page stops the pull-up spinner and rolls the counter back,
                            // so the next pull-up asks for the same page.
                            if (size == 0) {
                                ToastUtils.showShort("没有更多数据啦~");
                                mCurrentPage--;
                                Message msg2 = new Message();
                                msg2.what = COMPLETED_2;
                                handler.sendMessage(msg2);
                            } else {
                                // New rows go after the earlier pages, and mCurrentPage keeps the
                                // page number just fetched.
                                mDatas.addAll(result.getResult());
                                Message msg1 = new Message();
                                msg1.what = COMPLETED_1;
                                handler.sendMessage(msg1);
                                Message msg2 = new Message();
                                msg2.what = COMPLETED_2;
                                handler.sendMessage(msg2);
                            }
                            // Returning here skips the decrement below. A loaded page keeps its
                            // number, and an empty page, already rolled back above, is not rolled
                            // back twice.
                            return;
                        } else {
                            String errorMsg;
                            if (result.getMsg() != null && !"".equals(result.getMsg())) {
                                errorMsg = result.getMsg();
                            } else {
                                errorMsg = mContext.getString(R.string.error_network);
                            }
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                            toastUtils.show(errorMsg);
                            Message msg2 = new Message();
                            msg2.what = COMPLETED_2;
                            handler.sendMessage(msg2);
                        }
                        // Only the branch for a code other than 1 reaches this line; it undoes the
                        // increment made when the request was built.
                        mCurrentPage--;
                    }

                    @Override
                    public void onFailure(Call<RecordOrgResult> call, Throwable t) {
                        // A failed pull-up rolls the page back and stops its spinner; the rows
                        // stay as they were.
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                        toastUtils.show(mContext.getString(R.string.error_network));
                        mCurrentPage--;
                        Message msg2 = new Message();
                        msg2.what = COMPLETED_2;
                        handler.sendMessage(msg2);
                    }
                });
    }

    @OnClick(R.id.id_image_close)
    public void onImageCloseClick() {
        dismiss();
    }

    @OnClick(R.id.id_button_search)
    public void onButtonSearchClick() {
        // Runs the same reload as Enter or a text change.
        loadDatas();
    }

    /**
     * The no-argument Handler constructor ties it to the Looper of the thread that creates the
     * dialog. Every view change posted by the callbacks runs there, one message at a time, in send
     * order.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COMPLETED_1:
                    mAdapter.notifyDataSetChanged();
                    break;
                case COMPLETED_2:
                    //取消加载动画
                    mSwipeRefreshLayout.setPullUpRefreshing(false);
                    break;
                case COMPLETED_3:
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                case COMPLETED_4:
                    // While the refresh layout is GONE it takes no touches, so neither pull
                    // gesture works. Only a search from the box or the button can bring rows back,
                    // and its COMPLETED_5 makes the layout visible again.
                    mLinearLayoutNoData.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    break;
                case COMPLETED_5:
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mLinearLayoutNoData.setVisibility(View.GONE);
                    break;
            }
        }
    };
}
