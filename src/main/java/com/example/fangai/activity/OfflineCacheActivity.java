/*
 * Lists cattle records cached on the device, split into two kinds by a tab, and lets the user
 * search them, delete one by swiping, open one in a web page, or submit every cached record of the
 * current kind to the server. The tab handlers set mType, and loadDatas passes it with the search
 * text to the DAO. Its result fills mDatas, the list the adapter shows, which the list refresh,
 * swipe delete and upload callbacks all change. Node records go through a section lookup, five
 * chained single-file uploads and a final save. Registered records go through one multipart upload
 * and then cattleSubmit. EventBus is registered in onStart and unregistered in onStop, so
 * item-click events reach only a started activity.
 */
package com.example.fangai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.bean.data.FileData;
import com.example.fangai.bean.db.OfflineCattle;
import com.example.fangai.bean.event.OfflineCacheItemClickEvent;
import com.example.fangai.bean.result.BaseResult;
import com.example.fangai.bean.result.FileResult;
import com.example.fangai.bean.result.FilesResult;
import com.example.fangai.bean.result.NodeCollectionTaskGetSectionByCattleIdResult;
import com.example.fangai.dao.OfflineCattleDao;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.FileSizeUtils;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.adapter.OfflineCacheAdapter;
import com.example.fangai.view.dialog.NormalDialog;
import com.example.fangai.view.dialog.OfflineSubmitProgressDialog;
import com.example.fangai.view.refresh.SwipeRefresh;
import com.example.fangai.view.refresh.SwipeRefreshLayout;
import com.jauker.widget.BadgeView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;


import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeMenu;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen class built on BaseActivity, which supplies setUpToolbar, setUpToolbarTitle, the
 * loading-progress helpers and initCompressorIoFile used below. Views are bound through
 * ButterKnife, so no bound field may be touched before ButterKnife.bind runs in onCreate.
 */
@SuppressWarnings("ALL")
public class OfflineCacheActivity extends BaseActivity {
    static final String TAG = OfflineCacheActivity.class.getSimpleName();

    public static final String TITLE_TEXT = "离线缓存";
    /**
     * Type keys compared with each record's getType() and passed to the DAO as the kind filter.
     * mType always holds one of these once onCreate has finished.
     */
    public static final String KEY_TYPE_NODE = "1";
    public static final String KEY_TYPE_REGISTERED = "2";
    /**
     * Marker that uploadFile writes into mTempUrl on failure. It has to be non-empty so the wait
     * loop in uploadFile can stop; it is then turned into an empty return value.
     */
    public static final String VALUE_NO_FILE = "NO_FILE";

    @BindView(R.id.edit_text_search)
    public EditText mEditTextSearch;

    @BindView(R.id.button_search)
    public Button mButtonSearch;

    @BindView(R.id.button_submit_all)
    public Button mButtonSubmitAll;

    @BindView(R.id.linear_layout_node)
    public LinearLayout mLinearLayoutNode;

    @BindView(R.id.linear_layout_registered)
    public LinearLayout mLinearLayoutRegistered;

    @BindView(R.id.text_view_node)
    public TextView mTextViewNode;

    @BindView(R.id.text_view_registered)
    public TextView mTextViewRegistered;

    @BindView(R.id.view_node_border)
    public View mViewNodeBorder;

    @BindView(R.id.view_registered_border)
    public View mViewRegisteredBorder;

    @BindView(R.id.recycler_view)
    public SwipeRecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.linear_layout_no_data)
    public LinearLayout mLinearLayoutNoData;

    @BindView(R.id.textview_title_text)
    public TextView mTextviewTitleText;

    /**
     * Created in onCreate, but setTagNum attaches each badge to its tab label only when that kind
     * has at least one cached record.
     */
    public BadgeView mBadgeViewNode;
    public BadgeView mBadgeViewCattle;
    /**
     * Kind filter for every DAO query in this screen. It starts empty and is set to KEY_TYPE_NODE
     * by the default tab selection at the end of onCreate.
     */
    private String mType = "";
    /**
     * Result slot for uploadFile. The worker thread writes it and the calling thread reads it in a
     * busy loop; volatile makes each write visible to that loop.
     */
    private volatile String mTempUrl = "";
    OfflineCacheAdapter mAdapter;
    OfflineCattleDao dao;
    /**
     * Passed to the adapter in onCreate. The code only changes it in place (clear, addAll, remove)
     * and then calls notifyDataSetChanged, and it is never reassigned.
     */
    List<OfflineCattle> mDatas = new ArrayList<>();

    /**
     * Setup order matters. The DAO and the view binding must exist before setTagNum and loadDatas
     * use them, the badges must exist before setTagNum, and the adapter must be set before the
     * default tab click loads the first data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_cache);
        dao = new OfflineCattleDao(this);
        ButterKnife.bind(this);
        setUpToolbar();
        setUpToolbarTitle(mTextviewTitleText, TITLE_TEXT);
        mBadgeViewNode = new BadgeView(this, null);
        mBadgeViewCattle = new BadgeView(this, null);
        // Reads both kinds once to size the badges. Later changes only adjust the counts already
        // set here.
        setTagNum();

        // BOTH enables pull-up as well as pull-down. The pull-up listener in
        // initSwipeRefreshLayout only clears its indicator.
        mSwipeRefreshLayout.setMode(SwipeRefresh.Mode.BOTH);
        //下拉刷新颜色
        mSwipeRefreshLayout.setColorSchemeColors(
                Color.RED, Color.BLACK, Color.GREEN, Color.YELLOW);
        mAdapter = new OfflineCacheAdapter(this, mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //添加滑动菜单创建器
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        //添加菜单点击事件
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        // Must run after the adapter is attached, because a pull-down calls loadDatas, which
        // notifies mAdapter.
        initSwipeRefreshLayout();

        //默认选中触发
        onLinearLayoutNodeClick();
    }

    /**
     * Pull-down reloads the current tab with the current search text. Pull-up has nothing more to
     * fetch, because loadDatas always loads the whole filtered set at once.
     */
    private void initSwipeRefreshLayout() {
        //设置下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                OfflineCacheActivity.this.loadDatas();
            }
        });

        //设置上拉加载
        mSwipeRefreshLayout.setOnPullUpRefreshListener(new SwipeRefreshLayout.OnPullUpRefreshListener() {
            @Override
            public void onPullUpRefresh() {
                // Stops the pull-up spinner at once, since there is no paging.
                mSwipeRefreshLayout.setPullUpRefreshing(false);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadDatas() {
        // Reads the search box on every load, so tab switches and pull-downs keep any text the
        // user has typed.
        String search = mEditTextSearch.getText() != null ? mEditTextSearch.getText().toString() : "";
        startLoadingProgress();
        // Runs the DAO query synchronously on the calling thread, between the progress start and
        // stop calls.
        List<OfflineCattle> tempList = dao.getAllOfflineCattle(search, mType);
        stopLoadingProgress();
        // On an empty result the list is hidden and the placeholder is shown. mDatas is still
        // cleared, so rows from the other tab or an earlier search do not stay in the adapter.
        if (tempList.size() == 0) {
            mLinearLayoutNoData.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mLinearLayoutNoData.setVisibility(View.GONE);
            mDatas.clear();
            mDatas.addAll(tempList);
            mAdapter.notifyDataSetChanged();
        }

        // Only a pull-down leaves the layout in the refreshing state. The search button and tab
        // clicks pass through here with nothing to stop.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 删除
     *
     * @param pos 列表位置
     */
    public void onItemDelete(int pos) {
        dao.delete(mDatas.get(pos).getId());
        mDatas.remove(pos);
        mAdapter.notifyDataSetChanged();
        // The toast is shown before the badge logic, so it appears even when a badge check returns
        // early.
        ToastUtils.showShort("删除成功！");
        switch (mType) {
            case KEY_TYPE_NODE: {
                if (mBadgeViewNode == null) {
                    return;
                }
                Integer num = mBadgeViewNode.getBadgeCount();
                if (num == null || num <= 0) {
                    return;
                }
                mBadgeViewNode.setBadgeCount(num - 1);
                break;
            }
            case KEY_TYPE_REGISTERED: {
                if (mBadgeViewCattle == null) {
                    return;
                }
                Integer num = mBadgeViewCattle.getBadgeCount();
                if (num == null || num <= 0) {
                    return;
                }
                mBadgeViewCattle.setBadgeCount(num - 1);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 获取文件转为map（缓存转上传文件）
     */
    private List<Map<Object, Object>> offlineUploadFile(OfflineCattle offlineCattle) {
        List<Map<Object, Object>> files = new ArrayList<>();
        //耳标特写
        if (ObjectUtils.isNotEmpty(offlineCattle.getLabelImg())) {
            if (offlineCattle.getLabelImg().startsWith("http")) {
                // Changes the record object in place, and nothing here writes it back to the DAO.
                // The shortened value is what cattleSubmit later sends.
                offlineCattle.setLabelImg(offlineCattle.getLabelImg().substring(37));
            } else {
                // initCompressorIoFile may return null. The null is kept in the map and caught by
                // the null check in submitAll, which then marks the record failed.
                File labelImg = initCompressorIoFile(offlineCattle.getLabelImg());
                Map map = new HashMap<Object, Object>();
                map.put("file", labelImg);
                map.put("viewId", "labelImg");
                files.add(map);
            }
        }
        //正面照
        if (ObjectUtils.isNotEmpty(offlineCattle.getPositiveImg())) {
            if (offlineCattle.getPositiveImg().startsWith("http")) {
                offlineCattle.setPositiveImg(offlineCattle.getPositiveImg().substring(37));
            } else {
                File positiveImg = initCompressorIoFile(offlineCattle.getPositiveImg());
                Map map = new HashMap<Object, Object>();
                map.put("file", positiveImg);
                map.put("viewId", "positiveImg");
                files.add(map);
            }
        }
        //左侧45度
        if (ObjectUtils.isNotEmpty(offlineCattle.getLeftImg())) {
            if (offlineCattle.getLeftImg().startsWith("http")) {
                offlineCattle.setLeftImg(offlineCattle.getLeftImg().substring(37));
            } else {
                File leftImg = initCompressorIoFile(offlineCattle.getLeftImg());
                Map map = new HashMap<Object, Object>();
                map.put("file", leftImg);
                map.put("viewId", "leftImg");
                files.add(map);
            }
        }
        //右侧45度
        if (ObjectUtils.isNotEmpty(offlineCattle.getRightImg())) {
            if (offlineCattle.getRightImg().startsWith("http")) {
                offlineCattle.setRightImg(offlineCattle.getRightImg().substring(37));
            } else {
                File rightImg = initCompressorIoFile(offlineCattle.getRightImg());
                Map map = new HashMap<Object, Object>();
                map.put("file", rightImg);
                map.put("viewId", "rightImg");
                files.add(map);
            }
        }
        //视频
        if (ObjectUtils.isNotEmpty(offlineCattle.getAroundMp4())) {
            if (offlineCattle.getAroundMp4().startsWith("http")) {
                offlineCattle.setAroundMp4(offlineCattle.getAroundMp4().substring(37));
            } else {
                // The video is sent as is, without compression, as a plain File on the stored
                // path.
                File aroundMp4 = new File(offlineCattle.getAroundMp4());
                Map map = new HashMap<Object, Object>();
                map.put("file", aroundMp4);
                map.put("viewId", "aroundMp4");
                files.add(map);
            }
        }
        return files;
    }


    /**
     * item的侧滑创建器
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_100);
            SwipeMenuItem deleteItem = new SwipeMenuItem(OfflineCacheActivity.this);
            deleteItem.setBackground(R.drawable.selector_red);
            deleteItem.setImage(R.mipmap.ic_action_delete);
            deleteItem.setText("删除");
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setWidth(width);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * 菜单点击事件
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge closeable, int position) {
            closeable.closeMenu();
            int direction = closeable.getDirection();
            int menuPosition = closeable.getPosition();
            //右侧菜单
            if (direction == -1) {
                switch (menuPosition) {
                    case 0:
                        onItemDelete(position);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @OnClick(value = {R.id.button_search})
    public void onButtonSearchClick(View view) {
        loadDatas();
    }

    @OnClick(R.id.button_submit_all)
    public void onButtonSubmitAllClick() {
        List<OfflineCattle> tempList = dao.getAllOfflineCattle(null, mType);

        // The label in the prompt follows the tab. Any mType other than KEY_TYPE_REGISTERED uses
        // the default label.
        String som = "阶段测定";
        if (ObjectUtils.equals(mType, OfflineCacheActivity.KEY_TYPE_REGISTERED)) {
            som = "牛只登记";
        }
        final NormalDialog dialog = new NormalDialog(this, R.style.logout_dialog);
        dialog.setDialogTitleText("一键提交");
        dialog.setContentText("确定要一键提交" + tempList.size() + "条" + som + "缓存数据么？");
        dialog.setButtonYesOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submitAll();
            }
        });
        dialog.setButtonNoOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Only the two buttons can close the dialog, so the user has to make an explicit choice.
        dialog.setCancelable(false);
        dialog.show();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Applied after show(). The width is 90 percent of the value from ScreenUtils.getScreenWidth(); 1080 gives 972.
        p.width = (int) (ScreenUtils.getScreenWidth() * 0.9f);
        dialog.getWindow().setAttributes(p);
    }

    @OnClick(value = {R.id.linear_layout_node})
    public void onLinearLayoutNodeClick() {
        setNodeClickStyle();
        setRegisteredNormalStyle();
        mType = KEY_TYPE_NODE;
        loadDatas();
    }

    @OnClick(value = {R.id.linear_layout_registered})
    public void onLinearLayoutRegisteredClick() {
        setRegisteredClickStyle();
        setNodeNormalStyle();
        mType = KEY_TYPE_REGISTERED;
        loadDatas();
    }

    /**
     * View.setForeground is only available from API 23 on all views, so older devices show just
     * the border change. The clicked style uses a translucent white overlay, while the normal
     * style below uses a fully transparent one.
     */
    private void setNodeClickStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mLinearLayoutNode.setForeground(new ColorDrawable(Color.parseColor("#59FFFFFF")));
        }
        mViewNodeBorder.setVisibility(View.VISIBLE);
    }

    private void setNodeNormalStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mLinearLayoutNode.setForeground(new ColorDrawable(Color.parseColor("#00FFFFFF")));
        }
        // INVISIBLE keeps the border's layout space, so the tab does not shift when its selection
        // changes.
        mViewNodeBorder.setVisibility(View.INVISIBLE);
    }

    private void setRegisteredClickStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mLinearLayoutRegistered.setForeground(new ColorDrawable(Color.parseColor("#59FFFFFF")));
        }
        mViewRegisteredBorder.setVisibility(View.VISIBLE);
    }

    private void setRegisteredNormalStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mLinearLayoutRegistered.setForeground(new ColorDrawable(Color.parseColor("#00FFFFFF")));
        }
        mViewRegisteredBorder.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置Node和Cattle缓存数量
     */
    private void setTagNum() {
        List<OfflineCattle> offlineCattles = dao.getAllOfflineCattle(null, KEY_TYPE_NODE);
        if (ObjectUtils.isNotEmpty(offlineCattles) && offlineCattles.size() > 0) {
            mBadgeViewNode.setTargetView(mTextViewNode);
            mBadgeViewNode.setBadgeCount(offlineCattles.size());
        }
        offlineCattles = dao.getAllOfflineCattle(null, KEY_TYPE_REGISTERED);
        if (ObjectUtils.isNotEmpty(offlineCattles) && offlineCattles.size() > 0) {
            mBadgeViewCattle.setTargetView(mTextViewRegistered);
            mBadgeViewCattle.setBadgeCount(offlineCattles.size());
        }
    }

    /**
     * 提交所有缓存数据
     */
    private void submitAll() {
        List<OfflineCattle> list = dao.getAllOfflineCattle(null, mType);
        // One NetApi instance is shared by every callback started from this call.
        NetApi netApi = RetrofitConfig.getRetrofit().create(NetApi.class);

        // Returns before any dialog is shown when nothing is cached for this kind.
        if (ObjectUtils.isEmpty(list) || list.size() == 0) {
            ToastUtils.showShort("无缓存数据。");
            return;
        }

        final OfflineSubmitProgressDialog dialog = new OfflineSubmitProgressDialog(this, R.style.logout_dialog, mType);
        dialog.create();
        dialog.show();
        //处理对话框自适应问题
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Sized after show(), like the confirm dialog, so that the window attributes are already
        // in place.
        p.width = (int) (ScreenUtils.getScreenWidth() * 0.9f);
        // The height is 70 percent of the value from ScreenUtils.getScreenHeight(); 2000 gives 1400.
        p.height = (int) (ScreenUtils.getScreenHeight() * 0.7f);
        dialog.getWindow().setAttributes(p);

        // The total is fixed at the start. The success callbacks then raise the OK count one
        // record at a time.
        dialog.setSumText(String.valueOf(list.size()));
        dialog.setOkNumText("0");

        if (ObjectUtils.equals(mType, KEY_TYPE_NODE)) {
            // The loop stops starting new records once the progress dialog is no longer showing.
            // Calls already enqueued still run their callbacks.
            for (int i = 0; i < list.size() && dialog.isShowing(); i++) {
                OfflineCattle item = list.get(i);
                if (!ObjectUtils.isNotEmpty(item)) {
                    dialog.changeState(list.get(i).getId(), 3, "缓存数据错误");
                    continue;
                }

                final int finalI = i;
                // The row is set to state 1 before validation. A record that fails
                // checkDataForNode is then changed to state 3 with the data-error message, and no
                // network call is made for it.
                dialog.changeState(list.get(i).getId(), 1);

                if (!OfflineCattle.checkDataForNode(item)) {
                    dialog.changeState(list.get(i).getId(), 3, "缓存数据错误");
                    continue;
                }
                // First asks the server for the cattle's current and last section in the task,
                // using the stored token. Nothing is uploaded until this answer arrives.
                netApi.nodeCollectionTaskSectionByCattleId(UrlConfig.nodeCollectionTaskSectionByCattleIdUrl, SPUtils.getInstance().get("token", "").toString(), item.getCattleId(), item.getTaskId()).enqueue(new Callback<NodeCollectionTaskGetSectionByCattleIdResult>() {
                    @Override
                    public void onResponse(Call<NodeCollectionTaskGetSectionByCattleIdResult> call, Response<NodeCollectionTaskGetSectionByCattleIdResult> response) {
                        NodeCollectionTaskGetSectionByCattleIdResult data = response.body();
                        if (ObjectUtils.isNotEmpty(data) && data.getCode().intValue() == 1) {
                            // A null section becomes an empty string, so the two checks below
                            // cannot throw.
                            String currentSection = data.getResult().getCurrentSection() != null ? data.getResult().getCurrentSection() : "";
                            String lastSection = data.getResult().getLastSection() != null ? data.getResult().getLastSection() : "";
                            // An empty current section rejects the record before any upload.
                            if ("".equals(currentSection)) {
                                dialog.changeState(list.get(finalI).getId(), 3);
                                Log.e(TAG, "未到测定时间");
                                return;
                            }
                            // When the current section equals the last one, the record is
                            // rejected, and no file or save request is sent.
                            if (currentSection.equals(lastSection)) {
                                dialog.changeState(list.get(finalI).getId(), 3);
                                Log.e(TAG, "活被抢了");
                                return;
                            }
                            // Stored on the record because the final save request sends
                            // item.getSection().
                            item.setSection(currentSection);
                            //耳标特写
                            File labelImg = new File(item.getLabelImg());
                            Log.e(TAG, "耳标特写 - 压缩前的文件大小" + FileSizeUtils.getSize(labelImg));
                            // Compression can return null. The check on the next line stops the
                            // chain before a null file reaches RequestBody.create.
                            labelImg = initCompressorIoFile(item.getLabelImg());
                            if (labelImg == null) { dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败"); return; }
                            Log.e(TAG, "耳标特写 - 压缩后的文件大小" + FileSizeUtils.getSize(labelImg));
                            RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), labelImg);
                            // Every upload uses the form field name "file" and the local file
                            // name. The server's own file name comes back in
                            // FileResult.getFileName().
                            MultipartBody.Part labelImgPart = MultipartBody.Part.createFormData("file", labelImg.getName(), imgFile);
                            netApi.appUpload(UrlConfig.appUploadUrl, labelImgPart).enqueue(new Callback<FileResult>() {
                                @Override
                                public void onResponse(Call<FileResult> call, Response<FileResult> response) {
                                    FileResult data = response.body();
                                    if (ObjectUtils.isNotEmpty(data) && data.getCode().intValue() == 1 && ObjectUtils.isNotEmpty(data.getFileName())) {
                                        item.setLabelImg(data.getFileName());
                                        //正面照
                                        File positiveImg = new File(item.getPositiveImg());
                                        Log.e(TAG, "正面照 - 压缩前的文件大小" + FileSizeUtils.getSize(positiveImg));
                                        positiveImg = initCompressorIoFile(item.getPositiveImg());
                                        if (positiveImg == null) { dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败"); return; }
                                        Log.e(TAG, "正面照 - 压缩后的文件大小" + FileSizeUtils.getSize(positiveImg));
                                        RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), positiveImg);
                                        MultipartBody.Part positiveImgPart = MultipartBody.Part.createFormData("file", positiveImg.getName(), imgFile);
                                        netApi.appUpload(UrlConfig.appUploadUrl, positiveImgPart).enqueue(new Callback<FileResult>() {
                                            @Override
                                            public void onResponse(Call<FileResult> call, Response<FileResult> response) {
                                                FileResult data = response.body();
                                                if (ObjectUtils.isNotEmpty(data) && data.getCode().intValue() == 1 && ObjectUtils.isNotEmpty(data.getFileName())) {
                                                    item.setPositiveImg(data.getFileName());
                                                    //左侧45
                                                    File leftImg = new File(item.getLeftImg());
                                                    Log.e(TAG, "左侧45 - 压缩前的文件大小" + FileSizeUtils.getSize(leftImg));
                                                    leftImg = initCompressorIoFile(item.getLeftImg());
                                                    if (leftImg == null) { dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败"); return; }
                                                    Log.e(TAG, "左侧45 - 压缩后的文件大小" + FileSizeUtils.getSize(leftImg));
                                                    RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), leftImg);
                                                    MultipartBody.Part leftImgPart = MultipartBody.Part.createFormData("file", leftImg.getName(), imgFile);
                                                    netApi.appUpload(UrlConfig.appUploadUrl, leftImgPart).enqueue(new Callback<FileResult>() {
                                                        @Override
                                                        public void onResponse(Call<FileResult> call, Response<FileResult> response) {
                                                            FileResult data = response.body();
                                                            if (ObjectUtils.isNotEmpty(data) && data.getCode().intValue() == 1 && ObjectUtils.isNotEmpty(data.getFileName())) {
                                                                item.setLeftImg(data.getFileName());
                                                                //右侧45
                                                                File rightImg = new File(item.getRightImg());
                                                                Log.e(TAG, "右侧45 - 压缩前的文件大小" + FileSizeUtils.getSize(rightImg));
                                                                rightImg = initCompressorIoFile(item.getRightImg());
                                                                if (rightImg == null) { dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败"); return; }
                                                                Log.e(TAG, "右侧45 - 压缩后的文件大小" + FileSizeUtils.getSize(rightImg));
                                                                RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), rightImg);
                                                                MultipartBody.Part rightImgPart = MultipartBody.Part.createFormData("file", rightImg.getName(), imgFile);
                                                                netApi.appUpload(UrlConfig.appUploadUrl, rightImgPart).enqueue(new Callback<FileResult>() {
                                                                    @Override
                                                                    public void onResponse(Call<FileResult> call, Response<FileResult> response) {
                                                                        FileResult data = response.body();
                                                                        if (ObjectUtils.isNotEmpty(data) && data.getCode().intValue() == 1 && ObjectUtils.isNotEmpty(data.getFileName())) {
                                                                            item.setRightImg(data.getFileName());
                                                                            //视频
                                                                            File uploadImgFile = new File(item.getAroundMp4());
                                                                            RequestBody imgFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), uploadImgFile);
                                                                            MultipartBody.Part file = MultipartBody.Part.createFormData("file", uploadImgFile.getName(), imgFile1);
                                                                            netApi.appUpload(UrlConfig.appUploadUrl, file).enqueue(new Callback<FileResult>() {
                                                                                @Override
                                                                                public void onResponse(Call<FileResult> call, Response<FileResult> response) {
                                                                                    FileResult data = response.body();
                                                                                    if (ObjectUtils.isNotEmpty(data) && data.getCode().intValue() == 1 && ObjectUtils.isNotEmpty(data.getFileName())) {
                                                                                        item.setAroundMp4(data.getFileName());
                                                                                        // Runs the node check again after all five paths
                                                                                        // have been replaced by server names, just before
                                                                                        // the save request.
                                                                                        if (OfflineCattle.checkDataForNode(item)) {
                                                                                            if (ObjectUtils.isNotEmpty(item.getScoreTime())) {
                                                                                                // A date-only score time gains a " 00:00:00" time
                                                                                                // part. This changes the item, but it is not written
                                                                                                // back to the DAO.
                                                                                                item.setScoreTime(item.getScoreTime() + " 00:00:00");
                                                                                            }
                                                                                            // Arguments are positional and must follow the
                                                                                            // NetApi method's parameter order. The fixed literal
                                                                                            // after the section is always sent as the status.
                                                                                            netApi.nodeCollectionTaskAddDo(UrlConfig.nodeCollectionTaskAddDoUrl, SPUtils.getInstance().get("token", "").toString(),
                                                                                                    item.getTaskId(),
                                                                                                    item.getCattleId(),
                                                                                                    item.getSection(),
                                                                                                    "存活",
                                                                                                    item.getWeight(),
                                                                                                    item.getHeight(),
                                                                                                    item.getObliqueLength(),
                                                                                                    item.getCrossSectionHeight(),
                                                                                                    item.getAbdominalCircumference(),
                                                                                                    item.getLabelImg(),
                                                                                                    item.getPositiveImg(),
                                                                                                    item.getLeftImg(),
                                                                                                    item.getRightImg(),
                                                                                                    item.getAroundMp4(),
                                                                                                    item.getBust(),
                                                                                                    item.getTubeCircumference(),
                                                                                                    item.getScrotumPerimeter(),
                                                                                                    item.getScore(),
                                                                                                    item.getScoreUser(),
                                                                                                    item.getScoreTime()).enqueue(new Callback<BaseResult>() {
                                                                                                @Override
                                                                                                public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                                                                                                    BaseResult data;
                                                                                                    data = response.body();
                                                                                                    String msg = "网络错误";
                                                                                                    if (data != null && data.getCode() != null) {
                                                                                                        if (data.getCode().intValue() == 1) {//上传成功
                                                                                                            Log.e(TAG, "第" + finalI + "条数据上传成功");
                                                                                                            // On server code 1 the row is set to state 2, the OK
                                                                                                            // count is raised, the record leaves the visible
                                                                                                            // list, and the cached copy is deleted by id.
                                                                                                            dialog.changeState(list.get(finalI).getId(), 2);
                                                                                                            dialog.setOkNumText(String.valueOf(dialog.getOkNumText() + 1));
                                                                                                            int index = -1;
                                                                                                            // Finds the record in mDatas by id, without breaking
                                                                                                            // out early, so the last match wins. If the user has
                                                                                                            // since switched tabs or searched, it may not be
                                                                                                            // there, and only the database delete happens.
                                                                                                            for (int j = 0; j < mDatas.size(); j++) {
                                                                                                                if (mDatas.get(j).getId().equals(item.getId())) {
                                                                                                                    index = j;
                                                                                                                }
                                                                                                            }
                                                                                                            if (index != -1) {
                                                                                                                mDatas.remove(index);
                                                                                                                mAdapter.notifyDataSetChanged();
                                                                                                            }
                                                                                                            if (mBadgeViewNode != null) {
                                                                                                                // Sets the node badge to the number of rows left in
                                                                                                                // mDatas. That reflects the list currently shown,
                                                                                                                // including any search filter, rather than a fresh
                                                                                                                // database count.
                                                                                                                mBadgeViewNode.setBadgeCount(mDatas.size());
                                                                                                            }
                                                                                                            dao.delete(item.getId());
                                                                                                            return;
                                                                                                        } else if (data.getCode().intValue() == 3) {
                                                                                                            msg = "用户认证失败";
                                                                                                            dialog.changeState(list.get(finalI).getId(), 3, msg);
                                                                                                            return;
                                                                                                        } else if (data.getMsg() != null && !"".equals(data.getMsg())) {
                                                                                                            msg = data.getMsg();
                                                                                                        }
                                                                                                        Log.e(TAG, msg);
                                                                                                    } else {
                                                                                                        Log.e(TAG, getString(R.string.error_network));
                                                                                                    }
                                                                                                    // Reached for every non-success response, including
                                                                                                    // a missing body or code, and marks the row with the
                                                                                                    // chosen message.
                                                                                                    dialog.changeState(list.get(finalI).getId(), 3, msg);
                                                                                                }

                                                                                                @Override
                                                                                                public void onFailure(Call<BaseResult> call, Throwable throwable) {
                                                                                                    Log.e(TAG, "第" + finalI + "条数据上传失败");
                                                                                                    String msg = getString(R.string.error_network);
                                                                                                    // Transport failures always show the fixed
                                                                                                    // network-error text. The localized string read
                                                                                                    // above is not used.
                                                                                                    dialog.changeState(list.get(finalI).getId(), 3, "网络错误");
                                                                                                }
                                                                                            });
                                                                                        } else {
                                                                                            dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败");
                                                                                            Log.e(TAG, "文件上传失败");
                                                                                        }
                                                                                    } else {
                                                                                        Log.e(TAG, "视频: 文件上传失败");
                                                                                        dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败");
                                                                                    }
                                                                                }

                                                                                @Override
                                                                                public void onFailure(Call<FileResult> call, Throwable throwable) {
                                                                                    Log.e(TAG, "视频: 文件上传失败");
                                                                                    dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败");
                                                                                }
                                                                            });
                                                                        } else {
                                                                            Log.e(TAG, "右侧45: 文件上传失败");
                                                                            dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败");
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onFailure(Call<FileResult> call, Throwable throwable) {
                                                                        Log.e(TAG, "右侧45: 文件上传失败");
                                                                        dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败");
                                                                    }
                                                                });
                                                            } else {
                                                                Log.e(TAG, "左侧45: 文件上传失败");
                                                                dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败");
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<FileResult> call, Throwable throwable) {
                                                            Log.e(TAG, "左侧45: 文件上传失败");
                                                            dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败");
                                                        }
                                                    });
                                                } else {
                                                    Log.e(TAG, "正面照: 文件上传失败");
                                                    dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败");
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<FileResult> call, Throwable throwable) {
                                                Log.e(TAG, "正面照: 文件上传失败");
                                                dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败");
                                            }
                                        });
                                    } else {
                                        Log.e(TAG, "耳标特写: 文件上传失败");
                                        dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败");
                                    }
                                }

                                @Override
                                public void onFailure(Call<FileResult> call, Throwable throwable) {
                                    Log.e(TAG, "耳标特写: 文件上传失败");
                                    dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败");
                                }
                            });
                        } else {
                            // A missing body, or a code other than 1, from the section lookup ends
                            // here. Code 3 shows the authentication-failure message. Otherwise the
                            // server message is used if present, else the default shown in this
                            // branch.
                            String msg = "未获取到测定信息";
                            if (data != null && data.getCode().intValue() == 3) {
                                msg = "用户认证失败";
                                dialog.changeState(list.get(finalI).getId(), 3, msg);
                                Log.e(TAG, "TOKEN失效");
                                return;
                            } else if (data != null && data.getMsg() != null && !"".equals(data.getMsg())) {
                                msg = data.getMsg();
                            }
                            Log.e(TAG, msg);
                            dialog.changeState(list.get(finalI).getId(), 3, msg);
                        }
                    }

                    @Override
                    public void onFailure(Call<NodeCollectionTaskGetSectionByCattleIdResult> call, Throwable throwable) {
                        String msg = "未获取到测定信息";
                        dialog.changeState(list.get(finalI).getId(), 3, msg);
                    }
                });
            }
        } else {
            // Registered records upload all their local files in one multipart request, map the
            // returned names back onto the record, and then save it through cattleSubmit. A record
            // with no local files goes straight to cattleSubmit.
            for (int i = 0; i < list.size() && dialog.isShowing(); i++) {
                OfflineCattle offlineCattle = list.get(i);
                if (ObjectUtils.isNotEmpty(offlineCattle)) {
                    dialog.changeState(list.get(i).getId(), 1);
                    final int finalI = i;
                    final List<Map<Object, Object>> files;
                    files = offlineUploadFile(offlineCattle);
                    // offlineUploadFile always returns a list, so an empty list is the only case
                    // that skips the upload.
                    if (files != null && files.size() > 0) {
                        List<MultipartBody.Part> parts = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(files)) {
                            //按表单类型组装multipart，取出各分段
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            for (Map<Object, Object> fileMap : files) {
                                File file = (File) fileMap.get("file");
                                if (file == null) {
                                    builder = null;
                                    break;
                                }
                                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                builder.addFormDataPart("file", file.getName(), fileBody);
                            }
                            if (builder == null) {
                                dialog.changeState(list.get(i).getId(), 3, "图片/视频上传失败");
                                continue;
                            }
                            // build() throws IllegalStateException on an empty list.
                            parts = builder.build().parts();
                        }
                        // parts is final in effect here. The callback reads files and
                        // offlineCattle from this loop pass to match the response.
                        netApi.appFilesUpload(UrlConfig.appFilesUploadUrl, parts).enqueue(new Callback<FilesResult>() {
                            @Override
                            public void onResponse(Call<FilesResult> call, Response<FilesResult> response) {
                                FilesResult filesResult = response.body();
                                // Any non-1 code or missing body marks the row failed and stops
                                // there. A successful response with an empty result list still
                                // goes on to cattleSubmit, leaving the local paths unchanged.
                                if (filesResult != null && filesResult.getCode() == 1) {
                                    if (ObjectUtils.isNotEmpty(filesResult.getResult())) {
                                        List<FileData> fileList = filesResult.getResult();
                                        // Each local file is matched to the first returned entry
                                        // whose fileCode equals the file's name. That entry's
                                        // fileName goes into the record field named by the map's
                                        // viewId. For example, a map with viewId "leftImg" sets
                                        // setLeftImg. A file with no match keeps its local path.
                                        for (int j = 0; j < files.size(); j++) {
                                            File file = (File) files.get(j).get("file");
                                            Log.e(TAG, "fileName:" + file.getName());
                                            for (int k = 0; k < fileList.size(); k++) {
                                                if (ObjectUtils.equals(file.getName(), fileList.get(k).getFileCode())) {
                                                    String viewId = files.get(j).get("viewId").toString();
                                                    switch (viewId) {
                                                        case "labelImg":
                                                            offlineCattle.setLabelImg(fileList.get(k).getFileName());
                                                            break;
                                                        case "positiveImg":
                                                            offlineCattle.setPositiveImg(fileList.get(k).getFileName());
                                                            break;
                                                        case "leftImg":
                                                            offlineCattle.setLeftImg(fileList.get(k).getFileName());
                                                            break;
                                                        case "rightImg":
                                                            offlineCattle.setRightImg(fileList.get(k).getFileName());
                                                            break;
                                                        case "aroundMp4":
                                                            offlineCattle.setAroundMp4(fileList.get(k).getFileName());
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败");
                                    return;
                                }
                                // Called only after the mapping loop, so the save request carries
                                // the server file names.
                                cattleSubmit(offlineCattle, netApi, finalI, dialog, list);
                            }

                            @Override
                            public void onFailure(Call<FilesResult> call, Throwable throwable) {
                                dialog.changeState(list.get(finalI).getId(), 3, "图片/视频上传失败");
                            }
                        });
                    } else {
                        // The index passed here is i itself, because this call happens
                        // synchronously inside the loop.
                        cattleSubmit(offlineCattle, netApi, i, dialog, list);
                    }
                } else {
                    dialog.changeState(list.get(i).getId(), 3, "缓存数据错误");
                }

            }
        }
    }

    /**
     * Saves one registered record. It checks the record, gives the birthday a " 00:00:00" time
     * part, and posts the whole object with the stored token. finalI indexes list, the submitAll
     * query result, to pick the dialog row. Success, code 3 and other codes are handled as in the
     * node path, but the cattle badge is updated instead.
     */
    private void cattleSubmit(OfflineCattle item, NetApi netApi, final int finalI, OfflineSubmitProgressDialog dialog, List<OfflineCattle> list) {
        if (OfflineCattle.checkDataForCattle(item)) {
            item.setBirthday(item.getBirthday() + " 00:00:00");
            netApi.offlineSubmitCattleSave(UrlConfig.offlineSubmitCattleSave, SPUtils.getInstance().get("token", "").toString(), item).enqueue(new Callback<BaseResult>() {
                @Override
                public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                    BaseResult data = response.body();
                    String msg = "网络错误";
                    if (data != null && data.getCode() != null) {
                        if (data.getCode().intValue() == 1) {//上传成功
                            Log.e(TAG, "第" + finalI + "条数据上传成功");
                            dialog.changeState(list.get(finalI).getId(), 2);
                            dialog.setOkNumText(String.valueOf(dialog.getOkNumText() + 1));
                            int index = -1;
                            // Finds the saved record in the visible list by id, keeping the last
                            // match, before removing it and refreshing the adapter.
                            for (int j = 0; j < mDatas.size(); j++) {
                                if (mDatas.get(j).getId().equals(item.getId())) {
                                    index = j;
                                }
                            }
                            if (index != -1) {
                                mDatas.remove(index);
                                mAdapter.notifyDataSetChanged();
                            }
                            if (mBadgeViewCattle != null) {
                                // Like the node path, the badge becomes the size of the visible
                                // list rather than a new database count.
                                mBadgeViewCattle.setBadgeCount(mDatas.size());
                            }
                            dao.delete(item.getId());
                            return;
                        } else if (data.getCode().intValue() == 3) {
                            msg = "用户认证失败";
                            dialog.changeState(list.get(finalI).getId(), 3, msg);
                            return;
                        } else if (data.getMsg() != null && !"".equals(data.getMsg())) {
                            msg = data.getMsg();
                        }
                        Log.e(TAG, msg);
                    }
                    // Reached for a missing body or code, or for a code other than 1 or 3. The row
                    // is marked with the message chosen above.
                    dialog.changeState(list.get(finalI).getId(), 3, msg);
                }

                @Override
                public void onFailure(Call<BaseResult> call, Throwable throwable) {
                    Log.e(TAG, "第" + finalI + "条数据上传失败");
                    String msg = getString(R.string.error_network);
                    dialog.changeState(list.get(finalI).getId(), 3, "网络错误");
                }
            });
        } else {
            // Records that fail checkDataForCattle are never sent. Only their row is marked with
            // the data-error message.
            dialog.changeState(list.get(finalI).getId(), 3, "缓存数据错误");
        }
    }

    /**
     * Delivered on the main thread while the activity is started. The event position indexes
     * mDatas, so it must match the rows the adapter currently shows. The record's type picks the
     * page URL, which carries the token and the offline record id. A type that matches no branch
     * leaves the URL empty, and nothing opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineCacheItemClickEvent(OfflineCacheItemClickEvent event) {
        String url = "";
        if (mDatas.get(event.getPosition()).getType().equals(KEY_TYPE_NODE)) {//节点离线缓存参数
            // Node records open the done-page URL with only the offline id.
            url = UrlConfig.nodeCollectionTaskAddPageDone + "?token=" + SPUtils.getInstance().get("token", "").toString() + "&offlineId=" + mDatas.get(event.getPosition()).getId();
        } else if (mDatas.get(event.getPosition()).getType().equals(KEY_TYPE_REGISTERED)) {//存栏离线缓存参数
            // Registered records also send the task id as the id parameter.
            url = UrlConfig.nodeCollectionTaskAddPageNeed + "?token=" + SPUtils.getInstance().get("token", "").toString() + "&id=" + mDatas.get(event.getPosition()).getTaskId() + "&offlineId=" + mDatas.get(event.getPosition()).getId();
        } else if (mDatas.get(event.getPosition()).getType().equals("3")) {//牛只离线缓存参数
            // Type "3" opens the cattle add page, and adds baseId only when the record has one.
            url = UrlConfig.cattleAddPage + "?token=" + SPUtils.getInstance().get("token", "").toString() + "&offlineId=" + mDatas.get(event.getPosition()).getId();
            if (ObjectUtils.isNotEmpty(mDatas.get(event.getPosition()).getBaseId())) {
                url = url + "&baseId=" + mDatas.get(event.getPosition()).getBaseId();
            }
        }
        if (!"".equals(url)) {
            // Skips opening when a WebViewActivity is already present, so repeated taps do not
            // stack web pages.
            if (!UiTool.hasActivity(this, WebViewActivity.class.getName())) {
                //日志中隐去token
                Log.e(TAG, "正在请求:" + url.replaceAll("token=[^&]*", "token=***"));
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webUrl", url);
                startActivity(intent);
            }
        }
    }

    /**
     * Entry point used to open this screen. It does nothing when an instance is already present.
     */
    public static void show(Context context) {
        if (!UiTool.hasActivity(context, OfflineCacheActivity.class.getName())) {
            Intent intent = new Intent(context, OfflineCacheActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so item-click events arrive only between start and
        // stop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 同步上传单个文件，图片先压缩
     *
     * @param path   文件地址
     * @param viewId 文件类型标识
     * @return 上传后的文件名，失败时为空串
     */
    public String uploadFile(String path, String viewId) {
        // Clears the shared result first, so the wait loop below waits for this call's thread.
        // Only one call may be in progress at a time, because the result comes back through this
        // single field.
        mTempUrl = "";
        try {
            File file;
            // Only the four image kinds are compressed. Any other viewId, such as the video, is
            // sent from its original path.
            if (ObjectUtils.equals(viewId, "labelImg")
                    || ObjectUtils.equals(viewId, "positiveImg")
                    || ObjectUtils.equals(viewId, "leftImg")
                    || ObjectUtils.equals(viewId, "rightImg")) {
                File originalFile = new File(path);
                Log.e(TAG, "压缩前的文件大小" + FileSizeUtils.getSize(originalFile));
                file = initCompressorIoFile(path);
                Log.e(TAG, "压缩后的文件大小" + FileSizeUtils.getSize(file));
            } else {
                file = new File(path);
            }
            // A null file, for example from failed compression, returns "" at once, before any
            // thread starts or the wait loop runs.
            if (ObjectUtils.isEmpty(file)) {
                return "";
            }
            RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            final MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), imgFile);
            // The upload runs on a new thread with a blocking execute() call. The calling thread
            // then waits for it in the loop below.
            new Thread() {//开启线程
                @Override
                public void run() {
                    try {
                        NetApi netApi = RetrofitConfig.getRetrofit().create(NetApi.class);
                        Response<FileResult> response = null;
                        response = netApi.appUpload(UrlConfig.appUploadUrl, filePart).execute();
                        FileResult fileResult = response.body();
                        // Success requires a body, code 1 and a non-empty file name. Any other
                        // outcome stores the failure marker, so the wait loop can still end.
                        if (ObjectUtils.isNotEmpty(fileResult) && fileResult.getCode().intValue() == 1 && ObjectUtils.isNotEmpty(fileResult.getFileName())) {
                            mTempUrl = fileResult.getFileName();
                        } else {
                            mTempUrl = VALUE_NO_FILE;
                            Log.e(TAG, "onResponse:  文件上传失败");
                        }
                    } catch (IOException e) {
                        mTempUrl = VALUE_NO_FILE;
                        e.printStackTrace();
                    }
                }
            }.start();
        } catch (Exception e) {
            // A failure while preparing the request also stores the marker, so the loop below ends
            // at once instead of waiting for a thread that was never started.
            mTempUrl = VALUE_NO_FILE;
        }
        // Busy-waits, logging on each pass, until the worker stores either a file name or the
        // failure marker. The calling thread stays blocked for the whole upload.
        do {
            Log.e(TAG, "文件上传中..." + mTempUrl);
        } while (!ObjectUtils.isNotEmpty(mTempUrl));//阻塞线程
        // Turns the failure marker back into an empty string. A caller therefore sees either a
        // server file name or "".
        if (ObjectUtils.isEmpty(mTempUrl) || ObjectUtils.equals(mTempUrl, VALUE_NO_FILE)) {
            return "";
        }
        return mTempUrl;
    }
}
