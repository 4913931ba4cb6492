/*
 * Builds the home screen: a grid of pending-task counts, a grid of task statistics for a chosen
 * date range, an auto-scrolling banner carousel, and a chain of pop-up announcement dialogs.
 * onCreateView binds both grids to lists seeded from config classes and fills the date range from
 * the first day of the current year to today. It then sends two Retrofit requests whose callbacks
 * write counts into the list items matched by data code and refresh the adapters. Banner and
 * dialog content come from the AdvertisementData held by ResApplication; the carousel fakes an
 * endless pager by modulo indexing, and a background thread advances it every three seconds until
 * onDestroy interrupts it. Automatic dialogs are shown one after another through mAlertIndex,
 * while a banner click opens that item's dialog and reports a play through a separate request.
 */
package com.example.fangai.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.ResApplication;
import com.example.fangai.activity.BreedingToDoActivity;
import com.example.fangai.activity.MidwiferyToDoActivity;
import com.example.fangai.activity.NodeCollectionTaskToDoActivity;
import com.example.fangai.activity.PregnancyExaminationToDoActivity;
import com.example.fangai.activity.StandardStudyActivity;
import com.example.fangai.activity.TokenErrorActivity;
import com.example.fangai.bean.config.StatisticalConfig;
import com.example.fangai.bean.config.UnfinishedTaskDataConfig;
import com.example.fangai.bean.data.Advertisement;
import com.example.fangai.bean.data.AdvertisementData;
import com.example.fangai.bean.data.IndexStatisticalData;
import com.example.fangai.bean.data.IndexUnfinishedTaskData;
import com.example.fangai.bean.data.RwtjData;
import com.example.fangai.bean.data.RwtxData;
import com.example.fangai.bean.result.BaseResult;
import com.example.fangai.bean.result.RwtjResult;
import com.example.fangai.bean.result.RwtxResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.GlideOptionsUtils;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.adapter.StatisticalAdapter;
import com.example.fangai.view.adapter.UnfinishedTaskAdapter;
import com.example.fangai.view.dialog.AdvertisingDialogPagerAtlas;
import com.example.fangai.view.dialog.AdvertisingDialogPoster;
import com.example.fangai.view.dialog.AdvertisingDialogVideo;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页布局片段
 */
public class IndexFragment extends Fragment {

    // 标签
    private static final String TAG = "IndexFragment";

    /*移动端-任务-任务统计-任务统计日期类型-开始*/
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    /*移动端-任务-任务统计-任务统计日期类型-结束*/


    /*移动端-待办任务-任务类型-开始*/
    public static final String TODO_TYPE_PERFECT_INSPECTION = "perfectInspection";  // 补勤再检
    /**
     * The four task-type codes are matched against IndexUnfinishedTaskData.getCode() in
     * onItemClick to choose which to-do activity to open; an item whose code matches none of them
     * opens nothing.
     */
    public static final String TODO_TYPE_BREEDING = "breeding";                     // 配种
    public static final String TODO_TYPE_MEASURE = "measure";                       // 节点采集
    public static final String TODO_TYPE_DELIVER = "deliver";                       // 接生
    /*移动端-待办任务-任务类型-结束*/

    /*移动端-待办任务-任务随数据-任务类型(统计数据类型)-开始*/
    public static final String TODO_DATA_TYPE_RJ = "rj";                           // 妊检
    public static final String TODO_DATA_TYPE_PZ = "pz";                           // 配种
    public static final String TODO_DATA_TYPE_JS = "js";                           // 接生
    public static final String TODO_DATA_TYPE_JDCD = "jdcd";                       // 节点测定(体重、体养分、体尺)
    /*移动端-待办任务-任务随数据-任务类型(统计数据类型)-结束*/
    public static final String TODO_DATA_TYPE_PERFECT_INSPECTION = TODO_DATA_TYPE_RJ;      // 补勤再检
    /**
     * These aliases tie each task type to the data code used by both the rwtx and rwtj responses,
     * so the two response loops can match grid items by getDataCode() regardless of which list
     * they belong to.
     */
    public static final String TODO_DATA_TYPE_BREEDING = TODO_DATA_TYPE_PZ;                // 配种
    public static final String TODO_DATA_TYPE_DELIVER = TODO_DATA_TYPE_JS;                 // 接生
    public static final String TODO_DATA_TYPE_MEASURE = TODO_DATA_TYPE_JDCD;               // 节点采集
    /*移动端-待办任务-任务统计来源定义-结束*/

    // 传递消息-键名
    public static final String FROM_NAME = "from";
    // 传递消息-文本: 表示来自政策宣传
    public static final String FROM_TEXT_POLICY = "政策宣传";
    // 传递消息-文本: 表示来自云繁改
    public static final String FROM_TEXT_STUDY = "云繁改";

    // 绑定控件, 控件编号=advertising
    @BindView(R.id.advertising)
    public CardView advertising;
    // 封装类, 广告列表相关数据
    public AdvertisementData advertisementData = null;
    /**
     * Auto-scroll thread for the banner pager; it is created at most once and stopped through
     * interrupt() in onDestroy.
     */
    private Thread thread;                                                                    // 线程对象
    /**
     * Next pager position the auto-scroll thread moves to. It starts at 1 because the pager opens
     * on item 0, so the first tick shows the second page; it only grows, and the adapter's modulo
     * indexing keeps it mapped onto the real ad list.
     */
    private int index = 1;                                                                    // 起始索引
    // 绑定控件, 控件编号=pagers
    @BindView(R.id.pagers)
    public ViewPager2 pagers;
    // 绑定控件, 控件编号=pointers
    @BindView(R.id.pointers)
    public LinearLayout pointers;

    // 绑定控件, 控件编号=statistical_task_start_time
    @BindView(R.id.statistical_task_start_time)
    public TextView mTextViewStartTime;
    // 绑定控件, 控件编号=statistical_task_end_time
    @BindView(R.id.statistical_task_end_time)
    public TextView mTextViewEndTime;
    // 绑定控件, 控件编号=statistical_task_button
    @BindView(R.id.statistical_task_button)
    public Button mButtonStatistical;
    // 绑定控件, 控件编号=unfinished_task_title
    @BindView(R.id.unfinished_task_title)
    public TextView mTextViewTaskTitle;
    // 绑定控件, 控件编号=statistical_task_list
    @BindView(R.id.statistical_task_list)
    public GridView mGridViewStatistical;
    // 绑定控件, 控件编号=unfinished_task_list
    @BindView(R.id.unfinished_task_list)
    public GridView mGridViewUnfinished;
    // data, 任务统计表
    private List<IndexStatisticalData> mStatisticalDataList = new ArrayList<>();
    // adapter, 任务统计适配器
    private StatisticalAdapter mStatisticalAdapter;
    // data, 待办任务表
    private List<IndexUnfinishedTaskData> mUnfinishedTaskDataList = new ArrayList<>();
    // adapter, 待办任务
    private UnfinishedTaskAdapter mUnfinishedTaskAdapter;
    // 加载进度对话框
    private ProgressDialog mLoadingDialog;

    // Data, 公告表
    public List<Advertisement> mAlertList = null;                                                  // 公告对话框列表
    // Data, 公告对话框当前索引
    private int mAlertIndex = -1;                                                         // 公告对话框当前索引
    // 公告对话框类型, 自动弹出
    private static final int ALERT_TYPE_AUTO = 1;
    // 公告对话框类型, 点击打开
    private static final int ALERT_TYPE_CLICK = 2;

    // 是否创建视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 初始化布局对象
        View rootView =  inflater.inflate(R.layout.fragment_index, container, false);
        // 视图注入
        ButterKnife.bind(this, rootView);

        // 初始化待办任务数据
        mUnfinishedTaskDataList.clear();
        // The item order and initial numbers come entirely from the config list; getRwtxNumber
        // later overwrites only the numbers of the items whose data code it recognises.
        mUnfinishedTaskDataList.addAll(UnfinishedTaskDataConfig.generateList());
        // 初始化待办任务适配器
        mUnfinishedTaskAdapter = new UnfinishedTaskAdapter(getContext(), mUnfinishedTaskDataList);
        // 待办任务列表设置适配器
        mGridViewUnfinished.setAdapter(mUnfinishedTaskAdapter);

        // 初始化任务统计数据
        mStatisticalDataList.clear();
        // The same pattern applies to the statistics grid: config defines the cells, and
        // getRwtjNumber fills their numbers by data code.
        mStatisticalDataList.addAll(StatisticalConfig.generateList());
        // 初始化任务统计适配器
        mStatisticalAdapter = new StatisticalAdapter(getContext(), mStatisticalDataList);
        // 任务统计列表设置适配器
        mGridViewStatistical.setAdapter(mStatisticalAdapter);

        // 初始化加载进度对话框
        mLoadingDialog = new ProgressDialog(getContext(), R.style.logout_dialog);
        mLoadingDialog.setMessage("加载中...");
        // Touching outside does not dismiss the loading dialog. The calls below must keep their
        // order: initTime fills the two date views that getRwtjNumber reads as its range, and
        // advertisementData must be read from the application before setViewPager and
        // setAlertAdvertising use it.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // 初始化时间
        initTime();

        // 获取待办任务个数
        getRwtxNumber();
        // 获取任务统计个数
        getRwtjNumber();

        // 获取全局变量
        ResApplication application = (ResApplication)getActivity().getApplicationContext();
        // 获取广告列表
        advertisementData = application.getAdvertisementData();
        // 日志输出
        Log.e(TAG, "广告列表Fragment: " + application.getAdvertisementData());
        // 设置广告列表
        setViewPager();

        // 设置对话框广告列表
        setAlertAdvertising();

        // 返回加载的布局
        return rootView;
    }

    // 是否销毁视图
    @Override
    public void onDestroy() {
        // Interrupting the thread makes its sleep throw InterruptedException, which ends the
        // carousel loop. Without this, the loop would keep posting page changes for as long as an
        // activity is returned.
        super.onDestroy();
        // 关闭加载对话框
        stopLoadingProgress();
        // 加载对话框清空
        mLoadingDialog = null;
        // 停止广告轮播线程
        if (thread != null) {
            thread.interrupt();
        }
    }

    // 任务统计的更多
    @OnClick({R.id.statistical_task_more})
    public void onButtonStatisticalClick(View view) {
        // When the account stored under "account" equals this one fixed value, only a toast is
        // shown and no statistics request is sent; any other account re-queries using the dates
        // currently shown.
        if (StringUtils.equals(SPUtils.getInstance().get("account", "").toString(), "10000000000")) {
            // 土司提示:
            ToastUtils.showShort("该账号为只读账号");
        }else{
            // 获取任务统计个数
            getRwtjNumber();
        }
    }

    // 任务统计开始时间点击
    @OnClick(R.id.statistical_task_start_time)
    public void onTextViewStartTimeClick() {
        // The format is shared by parsing the current text and, through the listener below, by
        // formatting the picked date, so the view always holds yyyy-MM-dd text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
        // 当前显示的开始时间
        String startTime;
        // An empty or missing text leaves the calendar at the current moment, so the picker then
        // opens on today.
        if (mTextViewStartTime.getText() != null) {
            startTime = mTextViewStartTime.getText().toString();
        } else {
            startTime = "";
        }
        Calendar calendar = Calendar.getInstance();
        if (!"".equals(startTime)) {
            try {
                // If the text does not parse, the exception is only printed and the calendar keeps
                // the current time, so the picker still opens, just on today instead of the shown
                // date.
                calendar.setTime(simpleDateFormat.parse(startTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Context context = getContext();
        // 时间选择回调
        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The picked Date is written back in the same yyyy-MM-dd form, which getRwtjNumber
                // sends unchanged as the range start.
                DateFormat format = simpleDateFormat;
                String selectedTime = TimeUtils.date2String(date, format);
                mTextViewStartTime.setText(selectedTime);
            }
        };
        // 时间选择器配置, 弹出时间选择器
        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        // The picker is built from raw PickerOptions rather than a builder; options.date makes it
        // open on the parsed calendar.
        options.context = context;
        options.timeSelectListener = listener;
        options.date = calendar;
        new TimePickerView(options).show();
    }

    // 任务统计结束时间点击
    @OnClick(R.id.statistical_task_end_time)
    public void onTextViewEndTimeClick() {
        // Same flow as the start-time picker, but it reads and writes the end-time view, which
        // getRwtjNumber sends as the range end.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
        // 当前显示的结束时间
        String endTime;
        if (mTextViewEndTime.getText() != null) {
            endTime = mTextViewEndTime.getText().toString();
        } else {
            endTime = "";
        }
        Calendar calendar = Calendar.getInstance();
        if (!"".equals(endTime)) {
            try {
                calendar.setTime(simpleDateFormat.parse(endTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Context context = getContext();
        // 时间选择回调
        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                DateFormat format = simpleDateFormat;
                String selectedTime = TimeUtils.date2String(date, format);
                mTextViewEndTime.setText(selectedTime);
            }
        };
        // 时间选择器配置, 弹出时间选择器
        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        options.context = context;
        options.timeSelectListener = listener;
        options.date = calendar;
        new TimePickerView(options).show();
    }

    // 待办任务列表项点击
    @OnItemClick({R.id.unfinished_task_list})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The same fixed-account check as the statistics button: that account only gets a toast,
        // and no activity is opened.
        if (StringUtils.equals(SPUtils.getInstance().get("account", "").toString(), "10000000000")) {
            // 土司提示:
            ToastUtils.showShort("该账号为只读账号");
        }else{
            Intent intent;

            // position indexes mUnfinishedTaskDataList directly, which is the list the adapter
            // shows, so the clicked cell and its code always line up.
            String code = mUnfinishedTaskDataList.get(position).getCode();
            switch (code) {
                // 补勤再检
                case TODO_TYPE_PERFECT_INSPECTION:
                    // When UiTool.hasActivity reports this activity, the method returns without
                    // starting it, so repeated taps do not stack a second copy; the other three
                    // cases follow the same rule.
                    if (!UiTool.hasActivity(getContext(), PregnancyExaminationToDoActivity.class.getName())) {
                        intent = new Intent(getContext(), PregnancyExaminationToDoActivity.class);
                    } else {
                        return;
                    }
                    break;
                // 配种
                case TODO_TYPE_BREEDING:
                    if (!UiTool.hasActivity(getContext(), BreedingToDoActivity.class.getName())) {
                        intent = new Intent(getContext(), BreedingToDoActivity.class);
                    } else {
                        return;
                    }
                    break;
                // 节点采集
                case TODO_TYPE_MEASURE:
                    if (!UiTool.hasActivity(getContext(), NodeCollectionTaskToDoActivity.class.getName())) {
                        intent = new Intent(getContext(), NodeCollectionTaskToDoActivity.class);
                    } else {
                        return;
                    }
                    break;
                // 接生
                case TODO_TYPE_DELIVER:
                    if (!UiTool.hasActivity(getContext(), MidwiferyToDoActivity.class.getName())) {
                        intent = new Intent(getContext(), MidwiferyToDoActivity.class);
                    } else {
                        return;
                    }
                    break;
                // 未设置跳转
                default:
                    // An unknown code returns here, which also keeps intent from being used
                    // without a value at startActivity.
                    return;
            }

            // 跳转
            startActivity(intent);
        }
    }

    /**
     * "政策宣传"点击事件方法区
     */
    // 跳转政策宣传
    @OnClick(R.id.btn_policy_propaganda)
    public void onPolicyClick() {

        // 如果该Activity尚不存在
        if (!UiTool.hasActivity(getContext(), StandardStudyActivity.class.getName())) {
            // 跳转Activity
            Intent intent = new Intent(getContext(), StandardStudyActivity.class);
            // 传递消息
            intent.putExtra(FROM_NAME, FROM_TEXT_POLICY);
            // 启动Activity
            startActivity(intent);
        }
    }

    /**
     * "云繁改"点击事件方法区
     */
    // 跳转远程教育
    @OnClick(R.id.remote_education)
    public void onRemoteEducationClick() {
        // 如果该Activity尚不存在
        if (!UiTool.hasActivity(getContext(), StandardStudyActivity.class.getName())) {
            // 跳转Activity
            Intent intent = new Intent(getContext(), StandardStudyActivity.class);
            // 传递消息
            intent.putExtra(FROM_NAME, FROM_TEXT_STUDY);
            // 启动Activity
            startActivity(intent);
        }
    }

    /**
     * 初始化时间方法区
     **/
    // 初始化时间
    private void initTime() {
        // One Date drives both ends of the range, so the start year and the end date cannot
        // straddle a year change between two clock reads.
        Date date = new Date();
        // 设置时间格式
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        // 年度日期
        String yearStr = new SimpleDateFormat("yyyy").format(date);
        // The current year is formatted as text and parsed back to an int to feed getYearFirst;
        // the start view then shows January 1 of that year and the end view shows today.
        Date dateStr = getYearFirst(Integer.parseInt(yearStr));
        // 设置开始时间
        mTextViewStartTime.setText(sdf.format(dateStr));
        // 设置结束时间
        mTextViewEndTime.setText(sdf.format(date));
    }

    /**
     * 获取本年的第一天方法区
     **/
    // 获取本年的第一天
    public static Date getYearFirst(int year) {
        // clear() resets every field, including time of day, so setting only YEAR yields midnight
        // on January 1 of that year in the default time zone; without clear(), the current month,
        // day and time would remain.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        Date currYearFirst = calendar.getTime();
        return currYearFirst;
    }

    /**
     * 获取待办任务个数方法区
     **/
    // 获取待办任务个数接口
    private void getRwtxNumber() {
        // 接口对象
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .rwtx(UrlConfig.rwtxUrl, SPUtils.getInstance().get("token", "").toString()).enqueue(new Callback<RwtxResult>() {
                    @Override
                    public void onResponse(Call<RwtxResult> call, Response<RwtxResult> response) {
                        // Responses can arrive after the fragment is detached; getString and
                        // startActivity need an attached fragment, so such late callbacks are
                        // dropped.
                        if (!isAdded()) return;//页面已离开
                        // 响应体对象
                        RwtxResult result = response.body();

                        // 未获取到响应体
                        if (result == null || result.getCode() == null) {
                            // 日志输出
                            Log.e(TAG, "onResponse:  未请求到任何数据");
                            // A missing body or missing code only logs, and the grid keeps
                            // whatever numbers it already shows.
                            return;
                        }

                        // 响应正常
                        if (result.getCode() == 1) {
                            // Code 1 means success; any other code falls through to the token and
                            // message handling further down.
                            if (result.getResult() != null) {
                                // 待办任务数据
                                RwtxData rwtxData = result.getResult();
                                // Each item is tested against all four data codes independently. A
                                // count that is null in the response leaves that item's previous
                                // number, and items with other codes are never touched.
                                for (IndexUnfinishedTaskData data : mUnfinishedTaskDataList) {
                                    // 配种
                                    if (data.getDataCode().equals(TODO_DATA_TYPE_BREEDING)
                                            && rwtxData.getPz() != null) {
                                        // Numbers are stored as text, for example a pz value of 7
                                        // becomes "7" on the breeding cell.
                                        data.setNumber(String.valueOf(rwtxData.getPz()));
                                    }
                                    // 妊检
                                    if (data.getDataCode().equals(TODO_DATA_TYPE_PERFECT_INSPECTION)
                                            && rwtxData.getRj() != null) {
                                        data.setNumber(String.valueOf(rwtxData.getRj()));
                                    }
                                    // 接生
                                    if (data.getDataCode().equals(TODO_DATA_TYPE_DELIVER)
                                            && rwtxData.getJs() != null) {
                                        data.setNumber(String.valueOf(rwtxData.getJs()));
                                    }
                                    // 节点采集(体重、体养分、体尺)
                                    if (data.getDataCode().equals(TODO_DATA_TYPE_MEASURE)
                                            && rwtxData.getJdcd() != null) {
                                        data.setNumber(String.valueOf(rwtxData.getJdcd()));
                                    }
                                }
                                // 刷新待办任务数据视图
                                mUnfinishedTaskAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Code 3 opens TokenErrorActivity; every other non-success code only
                            // logs the server message, or the generic network error text when the
                            // message is null or empty.
                            if (result.getCode() == 3) {
                                Intent intent=new Intent(getContext(), TokenErrorActivity.class);
                                startActivity(intent);
                            } else {
                                // 日志输出
                                Log.e(TAG, "onResponse: " + ((result.getMsg() == null || "".equals(result.getMsg()))
                                        ? getString(R.string.error_network)
                                        : result.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RwtxResult> call, Throwable t) {
                        // Transport failures are only logged; the counts are not reset.
                        if (!isAdded()) return;//页面已离开
                        // 日志输出
                        Log.e(TAG, "onResponse: " + getString(R.string.error_network));

                    }
                });
    }

    /**
     * 获取任务统计个数方法区
     **/
    // 获取任务统计个数接口
    private void getRwtjNumber() {
        // 截取时间
        String startTime = "";
        // The range is whatever the two views currently show, either the initTime defaults or
        // dates picked by the user, sent as yyyy-MM-dd strings.
        if (mTextViewStartTime.getText() != null) {
            startTime = mTextViewStartTime.getText().toString();
        }
        // An empty string is sent if a view has no text.
        String endTime = "";
        if (mTextViewEndTime.getText() != null) {
            endTime = mTextViewEndTime.getText().toString();
        }
        // 接口对象
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .rwtj(UrlConfig.rwtjUrl, SPUtils.getInstance().get("token", "").toString(),
                        startTime,endTime).enqueue(new Callback<RwtjResult>() {
                    @Override
                    public void onResponse(Call<RwtjResult> call, Response<RwtjResult> response) {
                        // Late callbacks after detachment are ignored for the same reason as in
                        // getRwtxNumber.
                        if (!isAdded()) return;//页面已离开
                        // 响应体对象
                        RwtjResult result = response.body();
                        // 未获取到响应体
                        if (result == null || result.getCode() == null) {
                            // 日志输出
                            Log.e(TAG, "onResponse:  未请求到任何数据");
                            return;
                        }

                        // 响应正常
                        if (result.getCode() == 1) {

                            // Only the statistics list is updated here; the pending-task grid is
                            // filled by the separate rwtx request.
                            if (result.getResult() != null) {
                                // 任务统计数据
                                RwtjData rwtjData = result.getResult();
                                // The matching mirrors the rwtx loop: four independent checks by
                                // data code, skipping null counts so a missing field leaves the
                                // old number.
                                for (IndexStatisticalData data : mStatisticalDataList) {
                                    // 妊检
                                    if (data.getDataCode().equals(TODO_DATA_TYPE_PERFECT_INSPECTION)
                                            && rwtjData.getRj() != null) {
                                        data.setNumber(String.valueOf(rwtjData.getRj()));
                                    }
                                    // 接生
                                    if (data.getDataCode().equals(TODO_DATA_TYPE_DELIVER)
                                            && rwtjData.getJs() != null) {
                                        data.setNumber(String.valueOf(rwtjData.getJs()));
                                    }
                                    // 配种
                                    if (data.getDataCode().equals(TODO_DATA_TYPE_BREEDING)
                                            && rwtjData.getPz() != null) {
                                        data.setNumber(String.valueOf(rwtjData.getPz()));
                                    }
                                    // 节点测定(体重、体养分、体尺)
                                    if (data.getDataCode().equals(TODO_DATA_TYPE_MEASURE)
                                            && rwtjData.getJdcd() != null) {
                                        data.setNumber(String.valueOf(rwtjData.getJdcd()));
                                    }
                                }
                                // 刷新任务统计数据视图
                                mStatisticalAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // The same error split as the pending-task request: code 3 goes to
                            // TokenErrorActivity, and anything else only logs.
                            if (result.getCode() == 3) {
                                Intent intent=new Intent(getContext(), TokenErrorActivity.class);
                                startActivity(intent);
                            } else {
                                // 日志输出
                                Log.e(TAG, "onResponse: " + ((result.getMsg() == null || "".equals(result.getMsg()))
                                        ? getString(R.string.error_network)
                                        : result.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RwtjResult> call, Throwable t) {
                        // On failure the statistics keep their earlier numbers; nothing is shown
                        // to the user.
                        if (!isAdded()) return;//页面已离开
                        // 日志输出
                        Log.e(TAG, "onResponse: " + getString(R.string.error_network));
                    }
                });
    }

    /**
     * 广告相关方法区
     **/
    // 设置ViewPager
    private void setViewPager() {
        // The carousel is built only when the application holds at least one index ad; otherwise
        // the card is hidden and the title colour switches, as in the else branch.
        if (ObjectUtils.isNotEmpty(advertisementData) &&
                ObjectUtils.isNotEmpty(advertisementData.getIndexList()) &&
                advertisementData.getIndexList().size() > 0) {
            advertising.setVisibility(View.VISIBLE);
            // The title colour is tied to whether the banner card is visible: dark text while the
            // card shows, white when it is gone.
            mTextViewTaskTitle.setTextColor(Color.parseColor("#333333"));

            // These are final captures used by the adapter and the page callback; indexListCount
            // is always at least 1 here, so the modulo operations below never divide by zero.
            final List<Advertisement> indexList = advertisementData.getIndexList();
            final int indexListCount = indexList.size();
            RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
                //创建ViewHolder对象
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.adv_item, parent, false);
                    return new ViewHolder(view);
                }

                //返回Item的个数
                @Override
                public int getItemCount() {
                    // Reporting Integer.MAX_VALUE items makes the pager effectively endless; the
                    // real item is chosen by position modulo the list size.
                    return Integer.MAX_VALUE;
                }

                //绑定ViewHolder对象与数据的绑定，同时也可以对ViewHolder对象进行监听。
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                    ViewHolder myViewHolder = (ViewHolder) holder;
                    // Position maps onto the real list by modulo; with 3 ads, position 7 gives 7 %
                    // 3 = 1 and loads the second ad's image.
                    Glide.with(getContext())
                            .load(indexList.get(position % indexListCount).getImg())
                            .apply(GlideOptionsUtils.baseOptions())
                            .into(myViewHolder.mImageView);

                    myViewHolder.v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A banner tap opens that ad's dialog as a click-type alert, which
                            // also reports a play through addPlayerTime and hides the
                            // no-longer-display option.
                            alertAdvertising(indexList.get(position % indexListCount), ALERT_TYPE_CLICK);
                        }
                    });
                }
            };
            // The pager starts on item 0, and the auto-scroll thread moves it forward from index
            // 1.
            pagers.setAdapter(adapter);
            // One 10 dp dot with a 5 dp end margin is added per real ad, so the dot count equals
            // indexListCount rather than the adapter's item count.
            for (int i = 0; i < indexListCount; i++) {
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F));
                layoutParams.setMarginEnd(SizeUtils.dp2px(5.0F));
                imageView.setLayoutParams(layoutParams);
                pointers.addView(imageView);
            }
            // On each page change every dot is reset to unselected and then the dot at position %
            // indexListCount is marked selected; with 3 ads, page 4 highlights dot 1.
            pagers.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    for (int i = 0; i < pointers.getChildCount(); i++) {
                        ((ImageView) pointers.getChildAt(i)).setImageResource(R.drawable.dot_unselected);
                    }
                    ((ImageView) pointers.getChildAt(position % indexListCount)).setImageResource(R.drawable.dot_selected);
                }
            });
            // Only one auto-scroll thread is created per fragment instance. If setViewPager runs
            // again, the existing loop keeps going and no second loop starts; onDestroy ends it.
            if (thread == null) {
                // Each loop pass sleeps 3000 ms and then posts one page advance. An interrupt
                // during the sleep is the only way out of the loop.
                thread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        while (true) {
                            try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                // 页面销毁时结束轮播
                                return;
                            }
                            // 线程间通信
                            Activity activity = getActivity();
                            // getActivity() is null while the fragment is detached; that tick is
                            // skipped and the loop keeps sleeping.
                            if (null != activity) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The pager must be changed on the main thread, so the
                                        // advance is posted with runOnUiThread; index is read and
                                        // incremented only there, so the UI thread alone touches
                                        // it.
                                        pagers.setCurrentItem(index);
                                        index++;
                                    }
                                });
                            }
                        }
                    }
                };
                thread.start();
            }
        } else {
            // Without ads, neither the adapter nor the dots nor the thread is created, so
            // onDestroy finds thread null and has nothing to interrupt.
            advertising.setVisibility(View.GONE);
            mTextViewTaskTitle.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    // ViewHolder类
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The item root view is kept so onBindViewHolder can attach the banner click listener to
         * the whole item, while mImageView receives the image loaded by Glide.
         */
        public View v;
        public ImageView mImageView;

        /**
         * The layout passed in must contain a view with id id_image, otherwise mImageView is null
         * and the Glide load in onBindViewHolder has no target.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            v = itemView;
            mImageView = itemView.findViewById(R.id.id_image);
        }
    }

    /**
     * 设置对话框广告相关方法区
     **/
    // 设置对话框广告
    private void setAlertAdvertising() {
        // Automatic dialogs start only when the application holds a non-empty dialog list; the
        // list is kept in mAlertList, and mAlertIndex restarts at 0 each time this runs.
        if (ObjectUtils.isNotEmpty(advertisementData) &&
                ObjectUtils.isNotEmpty(advertisementData.getIndexDialogList()) &&
                advertisementData.getIndexDialogList().size() > 0) {
            // 取值
            mAlertList = advertisementData.getIndexDialogList();
            // 重置索引
            mAlertIndex = 0;
            // 启动广告弹窗
            startAdvertisingStart();
        }

    }

    /**
     * It shows the dialog at mAlertIndex as an automatic alert. It is called once from
     * setAlertAdvertising and again from each automatic dialog's close handler, which forms the
     * chain.
     */
    private void startAdvertisingStart() {
        // 读取缓存信息
        String advertisingChecked = SPUtils.getInstance().get("advertisingChecked", "").toString();
        // A stored value of "1" suppresses the current and every later automatic dialog, because
        // the close handlers call back into this same method before showing the next one.
        if (ObjectUtils.equals(advertisingChecked, "1")) {
            return;
        }

        // mAlertIndex is always within range here: it starts at 0 on a non-empty list and is only
        // incremented while it is below size - 1.
        alertAdvertising(mAlertList.get(mAlertIndex), ALERT_TYPE_AUTO);
    }

    // 弹窗
    private void alertAdvertising(Advertisement advertisement, int flag) {
        // 增加播放次数
        if (flag == ALERT_TYPE_CLICK) {
            // Only user-opened dialogs count as plays; automatic pop-ups never call addPlayerTime.
            addPlayerTime(advertisement.getId());
        }
        final Dialog dialog;
        // 弹出对话框
        switch (advertisement.getType()) {
            // The type string selects the dialog: "1" an atlas pager, "2" a video and "3" a
            // poster; any other value returns before a dialog is created, so nothing is shown.
            case "1":
                final AdvertisingDialogPagerAtlas pagerAtlasDialog =
                        new AdvertisingDialogPagerAtlas(getContext(), R.style.logout_dialog);
                dialog = pagerAtlasDialog;
                // The window is sized to 80% of the screen in both directions; on a 1080 px wide
                // screen, for example, lp1.width becomes (int) (0.8 * 1080) = 864.
                Window window1 = dialog.getWindow();
                // 获取窗口属性
                WindowManager.LayoutParams lp1 = window1.getAttributes();
                // 设置宽度占比
                lp1.width = (int) (0.8f * ScreenUtils.getScreenWidth());
                // 设置高度占比
                lp1.height = (int) (0.8f * ScreenUtils.getScreenHeight());
                // 设置窗口属性
                window1.setAttributes(lp1);
                // The no-longer-display option is enabled only for automatic dialogs, because the
                // close handler saves its checkbox state only when flag is ALERT_TYPE_AUTO.
                if (flag == ALERT_TYPE_AUTO) {
                    pagerAtlasDialog.setNoLongerDisplay(true);
                } else {
                    pagerAtlasDialog.setNoLongerDisplay(false);
                }
                pagerAtlasDialog.setTitleText(advertisement.getTitle());
                pagerAtlasDialog.setViewPager(advertisement.getFiles());
                pagerAtlasDialog.setContentText(advertisement.getContent());
                // Closing first dismisses this dialog. For automatic dialogs it then shows the
                // next one if any remain; with 3 dialogs, closing index 0 shows 1, closing 1 shows
                // 2, and closing 2 ends the chain.
                pagerAtlasDialog.setCloseClickEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        if (flag == ALERT_TYPE_AUTO) {
                            if (mAlertIndex < mAlertList.size() - 1) {
                                mAlertIndex++;
                                startAdvertisingStart();
                            }
                            // A checked box stores "1" under advertisingChecked in the "myShare"
                            // preferences, with a synchronous commit.
                            if (pagerAtlasDialog.getCheckBoxCheck()) {
                                SharedPreferences preferences = getActivity().getSharedPreferences("myShare", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = preferences.edit();
                                edit.putString("advertisingChecked", "1");
                                edit.commit();
                            }
                        }
                    }
                });
                break;

            // The video dialog follows the same sizing, option and close-chain rules as the atlas
            // dialog; only the content setter differs, as it takes the files as a video URL.
            case "2":
                final AdvertisingDialogVideo videoDialog = new AdvertisingDialogVideo(getContext(), R.style.logout_dialog);
                dialog = videoDialog;
                Window window2 = dialog.getWindow();
                // 获取窗口属性
                WindowManager.LayoutParams lp2 = window2.getAttributes();
                // 设置宽度占比
                lp2.width = (int) (0.8f * ScreenUtils.getScreenWidth());
                // 设置高度占比
                lp2.height = (int) (0.8f * ScreenUtils.getScreenHeight());
                // 设置窗口属性
                window2.setAttributes(lp2);
                // As with the other types, the checkbox option is offered only when the dialog was
                // opened automatically.
                if (flag == ALERT_TYPE_AUTO) {
                    videoDialog.setNoLongerDisplay(true);
                } else {
                    videoDialog.setNoLongerDisplay(false);
                }
                videoDialog.setTitleText(advertisement.getTitle());
                videoDialog.setVideoUrl(advertisement.getFiles());
                videoDialog.setContentText(advertisement.getContent());
                // This close handler matches the atlas one: dismiss, advance the automatic chain
                // while items remain, and save the checkbox state.
                videoDialog.setCloseClickEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        if (flag == ALERT_TYPE_AUTO) {
                            if (mAlertIndex < mAlertList.size() - 1) {
                                mAlertIndex++;
                                startAdvertisingStart();
                            }
                            if (videoDialog.getCheckBoxCheck()) {
                                SharedPreferences preferences = getActivity().getSharedPreferences("myShare", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = preferences.edit();
                                edit.putString("advertisingChecked", "1");
                                edit.commit();
                            }
                        }
                    }
                });
                break;

            // The poster dialog is 95% of the screen width with no height override; its height is
            // bounded through its scroll view instead.
            case "3":
                final AdvertisingDialogPoster posterDialog = new AdvertisingDialogPoster(getContext(), R.style.logout_dialog);
                dialog = posterDialog;
                Window window3 = dialog.getWindow();
                // 获取窗口属性
                WindowManager.LayoutParams lp3 = window3.getAttributes();
                // 设置宽度占比
                lp3.width = (int) (0.95f * ScreenUtils.getScreenWidth());
                // 设置窗口属性
                window3.setAttributes(lp3);
                // The scroll view is set to the app screen height minus 100 dp, converted with
                // dip2px, so a tall poster scrolls inside the dialog instead of running past the
                // screen.
                ViewGroup.LayoutParams layoutParams = posterDialog.mScrollView.getLayoutParams();
                int i = ScreenUtils.getAppScreenHeight();
                layoutParams.height = i - dip2px(100.0F);
                posterDialog.mScrollView.setLayoutParams(layoutParams);
                // The same rule applies here: only automatic poster dialogs offer the
                // no-longer-display checkbox.
                if (flag == ALERT_TYPE_AUTO) {
                    posterDialog.setNoLongerDisplay(true);
                } else {
                    posterDialog.setNoLongerDisplay(false);
                }
                posterDialog.setPosterImage(advertisement.getFiles());
                // The same close chain as the other two types; the poster dialog only sets an
                // image, with no title or content text.
                posterDialog.setCloseClickEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        if (flag == ALERT_TYPE_AUTO) {
                            if (mAlertIndex < mAlertList.size() - 1) {
                                mAlertIndex++;
                                startAdvertisingStart();
                            }
                            if (posterDialog.getCheckBoxCheck()) {
                                SharedPreferences preferences = getActivity().getSharedPreferences("myShare", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = preferences.edit();
                                edit.putString("advertisingChecked", "1");
                                edit.commit();
                            }
                        }
                    }
                });
                break;

            // An unknown type returns here, so dialog is never used without a value and, for a
            // clicked banner, the play has already been reported.
            default:
                return;
        }
        // Non-cancelable means the back key does not dismiss the dialog; only the close handlers
        // do, and that keeps the automatic chain from being skipped without advancing.
        dialog.setCancelable(false);
        dialog.show();
    }

    // 加入播放次数
    private void addPlayerTime(Long id) {

        // 接口对象
        RetrofitConfig.getRetrofit()
                .create(NetApi.class)
                .addAdvertisingPlayerTime(UrlConfig.addAdvertisingPlayerTimeUrl,
                        SPUtils.getInstance().get("token", "").toString(), String.valueOf(id)).enqueue(new Callback<BaseResult>() {
            // The play report is fire-and-forget: success and failure are only logged, the
            // response body is not inspected, and nothing is retried.
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                // 日志输出
                Log.e(TAG, "id为<" + id + ">的广告播放次数+1。");
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                // 日志输出
                Log.e(TAG, "id为<" + id + ">的广告播放次数增加失败。");
            }
        });
    }

    // dp转换px
    private int dip2px(float dpValue) {
        // The conversion uses the fragment context's display density, so it needs an attached
        // fragment.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; 100 dp at density 2.0 gives
        // 200.5, which becomes 200.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The dialog is created in onCreateView and set to null in onDestroy, so this may only be
     * called between the two.
     */
    public void startLoadingProgress() {
        mLoadingDialog.show();
    }

    /**
     * Dismissing only when the dialog exists and is showing makes this safe to call repeatedly and
     * also from onDestroy after a hide.
     */
    public void stopLoadingProgress() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
