/*
 * A bottom-sheet dialog that walks the user down five area levels (province, city, county,
 * township/street, village/community) and fetches each level's list from the server using the
 * current level and a parent code. An AreaItemClickEvent delivered over EventBus carries the item
 * picked from the list. The handler stores that pick, clears deeper picks when the choice changed,
 * advances mLevel, sets mParentCode to the pick's code and reloads. Tapping a level label jumps
 * back to that level, but only once the level above it has a code. After each pick the five-level
 * selection is posted as AreaItemClickEvent2, and picking a village posts it and closes the
 * dialog.
 */
package com.example.fangai.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.bean.data.AreaData;
import com.example.fangai.bean.event.AreaItemClickEvent;
import com.example.fangai.bean.event.AreaItemClickEvent2;
import com.example.fangai.bean.result.AreaResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.view.adapter.AreaAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import com.blankj.utilcode.util.ObjectUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 选择区域
 */


public class AddressFragment extends BottomSheetDialogFragment {
    /**
     * Hint texts for the five levels; mHintStr holds the one matching the level being loaded and
     * is shown in mTextViewHint.
     */
    public static final String HINT_PROVINCE = "请选择省份";
    public static final String HINT_CITY = "请选择城市";
    public static final String HINT_COUNTY = "请选择区县";
    public static final String HINT_TOWNS = "请选择乡镇/街道";
    public static final String HINT_VILLAGE = "请选择村/社区";

    /**
     * Toast text shown when a level label is tapped before the level above it has a code.
     */
    private static final String MESSAGE_PREVIOUS_NODE_FIRST = "请先选择上一节点";

    public RecyclerView mRecyclerView;
    public TextView mTextViewHint;//提示区域范围

    public TextView mTextViewProvince;//省
    public TextView mTextViewCity;//市
    public TextView mTextViewCounty;//区县
    public TextView mTextViewTowns;//乡镇/街道
    public TextView mTextViewVillage;//村/社区
    public AVLoadingIndicatorView avi;

    /**
     * The same list instance is passed to AreaAdapter, and loadDatas clears and refills it in
     * place rather than reassigning it.
     */
    private List<AreaData> mDatas = new ArrayList<>();
    private AreaAdapter mAdapter;

    /**
     * Together with mParentCode this forms the query sent by loadDatas. It also selects the branch
     * taken in onAreaItemClickEvent, so it must name the level whose items are currently listed.
     */
    private String mLevel = "1";//地域等级，1:省，2:城市，3:区县，4:乡镇/街道，5:村/社区
    /**
     * "0" is the parent used for the top level; at deeper levels this holds the code of the item
     * picked one level up.
     */
    private String mParentCode = "0";//查询父节点
    private String mHintStr = HINT_PROVINCE;//提示信息

    /**
     * The five current picks. A fresh AreaData means nothing is chosen at that level, and starting
     * non-null lets initDatas and the checks call getters directly when the no-arg constructor is
     * used.
     */
    private AreaData mProvince = new AreaData();//省
    private AreaData mCity  = new AreaData();//市
    private AreaData mCounty  = new AreaData();//区县
    private AreaData mTowns  = new AreaData();//乡镇/街道
    private AreaData mVillage  = new AreaData();//村/社区

    public AddressFragment() {
    }

    /**
     * Preloads an earlier selection so initDatas can show it on the labels; initDatas calls
     * getName on every argument, so none may be null. mLevel and mParentCode keep their defaults,
     * so the list still opens at provinces.
     */
    public AddressFragment(AreaData province, AreaData city, AreaData county, AreaData towns, AreaData village) {
        this.mProvince = province;
        this.mCity = city;
        this.mCounty = county;
        this.mTowns = towns;
        this.mVillage = village;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        /**
         * 设置dialogFragment的样式和主题
         * 通过setStyle(int style,int theme)这个方法，通常在Fragment中的onCreate方法中调用。
         * STYLE_NORMAL: 正常样式，标准样式，无其他修饰
         * STYLE_NO_TITLE: 无标题
         * STYLE_NO_FRAME: 无边框
         * STYLE_NO_INPUT: 与FLAG_NOT_FOCUSABLE标志类似，不能选择文本框，不能获取焦点
         */
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        // setStyle runs before super builds the dialog, so the dialog created there takes the
        // no-title style and BottomDialog theme.
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address, container, false);
        mTextViewHint = view.findViewById(R.id.id_text_hint);//提示区域范围
        mTextViewHint.setText(mHintStr);

        mTextViewProvince = view.findViewById(R.id.id_text_province);//省
        mTextViewCity = view.findViewById(R.id.id_text_city);//市
        mTextViewCounty = view.findViewById(R.id.id_text_county);//区县
        mTextViewTowns = view.findViewById(R.id.id_text_towns);//乡镇/街道
        mTextViewVillage = view.findViewById(R.id.id_text_village);//村/社区
        // The province label starts highlighted because mLevel starts at "1".
        changeTextColor(mTextViewProvince.getId());

        view.findViewById(R.id.id_image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRecyclerView = view.findViewById(R.id.id_recyclerview);
        // The adapter renders mDatas, which loadDatas later refills.
        mAdapter = new AreaAdapter(getContext(), mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        mTextViewHint = view.findViewById(R.id.id_text_hint);//提示区域范围
        mTextViewHint.setText(mHintStr);

        avi = view.findViewById(R.id.avi);//加载动画

        // Order matters: initDatas and initEvent need the label views found above, and loadDatas
        // needs mRecyclerView, mAdapter and avi, so it runs last.
        initDatas();//绑定数据
        initEvent();//事件绑定
        loadDatas();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so picks posted while the fragment is stopped
        // are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        //移除eventbus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 启动加载动画
     */
    public void startAnim(){
        avi.show();
    }

    /**
     * 停止加载动画
     */
    public void stopAnim(){
        avi.hide();
    }

    /**
     * eventbus回调
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreaItemClickEvent(AreaItemClickEvent event) {
        // Each case handles a pick from the list at the current level. For example, at level "2"
        // picking a city whose code is C moves mLevel to "3" and highlights the county label. If
        // the old city id differs from the new one, county, town and village are cleared. The new
        // city is then stored, and after the switch mParentCode becomes C and loadDatas lists the
        // counties under C.
        switch (mLevel){
            case "1":
                mLevel = "2";//地域等级，1:省，2:城市，3:区县，4:乡镇/街道，5:村/社区
                mHintStr = HINT_CITY;
                mTextViewHint.setText(HINT_CITY);
                changeTextColor(mTextViewCity.getId());

                // The old province is compared with the new pick before it is overwritten. Picking
                // a different province clears city through village and resets their labels, so no
                // stale descendants remain. Whether this runs depends on the ObjectUtils checks on the old
                // value and its id.
                if(ObjectUtils.isNotEmpty(mProvince)&&ObjectUtils.isNotEmpty(mProvince.getId())){
                    if(!ObjectUtils.equals(mProvince.getId(),event.getData().getId())){
                        mCity = new AreaData();
                        mCounty = new AreaData();
                        mTowns = new AreaData();
                        mVillage = new AreaData();
                        mTextViewCity.setText("城市");
                        mTextViewCounty.setText("区县");
                        mTextViewTowns.setText("乡镇/街道");
                        mTextViewVillage.setText("村/社区");
                    }
                }
                mProvince = event.getData();
                mTextViewProvince.setText(mProvince.getName());
                break;
            case "2":
                mLevel = "3";//地域等级，1:省，2:城市，3:区县，4:乡镇/街道，5:村/社区
                mHintStr = HINT_COUNTY;
                changeTextColor(mTextViewCounty.getId());
                // Same rule as the province case one level down: a different city clears county,
                // town and village and resets their labels.
                if(ObjectUtils.isNotEmpty(mCity)&&ObjectUtils.isNotEmpty(mCity.getId())){
                    if(!ObjectUtils.equals(mCity.getId(),event.getData().getId())){
                        mCounty = new AreaData();
                        mTowns = new AreaData();
                        mVillage = new AreaData();
                        mTextViewCounty.setText("区县");
                        mTextViewTowns.setText("乡镇/街道");
                        mTextViewVillage.setText("村/社区");
                    }
                }
                mCity  = event.getData();
                mTextViewCity.setText(mCity.getName());
                break;
            case "3":
                mLevel = "4";//地域等级，1:省，2:城市，3:区县，4:乡镇/街道，5:村/社区
                mHintStr = HINT_TOWNS;
                changeTextColor(mTextViewTowns.getId());
                // A different county clears only town and village.
                if(ObjectUtils.isNotEmpty(mCounty)&&ObjectUtils.isNotEmpty(mCounty.getId())){
                    if(!ObjectUtils.equals(mCounty.getId(),event.getData().getId())){
                        mTowns = new AreaData();
                        mVillage = new AreaData();
                        mTextViewTowns.setText("乡镇/街道");
                        mTextViewVillage.setText("村/社区");
                    }
                }
                mCounty  = event.getData();
                mTextViewCounty.setText(mCounty.getName());
                break;
            case "4":
                mLevel = "5";//地域等级，1:省，2:城市，3:区县，4:乡镇/街道，5:村/社区
                mHintStr = HINT_VILLAGE;
                changeTextColor(mTextViewVillage.getId());
                // A different township clears only the village.
                if(ObjectUtils.isNotEmpty(mTowns)&&ObjectUtils.isNotEmpty(mTowns.getId())){
                    if(!ObjectUtils.equals(mTowns.getId(),event.getData().getId())){
                        mVillage = new AreaData();
                        mTextViewVillage.setText("村/社区");
                    }
                }
                mTowns  = event.getData();
                mTextViewTowns.setText(mTowns.getName());
                break;
            // Village is the deepest level, so this pick completes the selection. mLevel stays
            // "5", the full selection is posted and the dialog closes, and the return skips the
            // parent update, reload and second post below.
            case "5":
                mVillage  = event.getData();
                mTextViewVillage.setText(mVillage.getName());
                EventBus.getDefault().post(new AreaItemClickEvent2(mProvince,mCity,mCounty,mTowns,mVillage));
                dismiss();
                return;
        }
        // Reached only for levels 1 to 4. The picked item's code becomes the parent, so the next
        // query lists its children.
        mParentCode = event.getData().getCode();
        loadDatas();
        mTextViewHint.setText(mHintStr);

        // Posted after every pick, so listeners also receive partial selections in which deeper
        // levels are still empty AreaData objects.
        EventBus.getDefault().post(new AreaItemClickEvent2(mProvince,mCity,mCounty,mTowns,mVillage));
    }

    /**
     * 网络请求
     */
    private void loadDatas() {
        // The list is hidden and the loading indicator shown until a callback runs; both callbacks
        // undo this.
        mRecyclerView.setVisibility(View.GONE);
        startAnim();

        // The query takes the stored token and the values of mLevel and mParentCode at the moment
        // of the call.
        RetrofitConfig.getRetrofit().create(NetApi.class).getAdministrativeDivisionList(
                UrlConfig.getAdministrativeDivisionListUrl,
                SPUtils.getString("token",""),
                mLevel,
                mParentCode).enqueue(new Callback<AreaResult>() {
            @Override
            public void onResponse(Call<AreaResult> call, Response<AreaResult> response) {
                stopAnim();
                mRecyclerView.setVisibility(View.VISIBLE);

                AreaResult result = response.body();
                // A missing body, a missing code or any code other than 1 is treated as failure. A
                // toast is shown and the list keeps its previous items.
                if(result==null||result.getCode()==null||result.getCode()!=1){
                    ToastUtils.showShort(R.string.error_network);
                    return;
                }
                //更新数据
                mDatas.clear();
                mDatas.addAll(result.getResult());
                // The adapter is told to redraw after the shared list has been refilled.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<AreaResult> call, Throwable t) {
                // A transport failure restores the list view with its old contents and shows the
                // same network error toast.
                stopAnim();
                mRecyclerView.setVisibility(View.VISIBLE);
                ToastUtils.showShort(R.string.error_network);
            }
        });
    }

    /**
     * 事件绑定
     */
    private void initEvent() {
        // All five labels forward to areaClick, which tells them apart by view id.
        mTextViewProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaClick(v);
            }
        });
        mTextViewCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaClick(v);
            }
        });
        mTextViewCounty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaClick(v);
            }
        });
        mTextViewTowns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaClick(v);
            }
        });
        mTextViewVillage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaClick(v);
            }
        });
    }

    /**
     * Jumps back to the level of the tapped label. Levels 2 to 5 require the level above to have a
     * non-empty code; for example, tapping County needs mCity.getCode() and then lists that city's
     * counties. If the code is missing, a toast is shown and loadDatas runs with mLevel and
     * mParentCode unchanged, so the current list is simply reloaded. Picks at and below the tapped
     * level are not cleared here; onAreaItemClickEvent clears them when a different item is
     * picked.
     */
    private void areaClick(View v) {
        switch(v.getId()){
            // The province level needs no check because its parent is always "0".
            case R.id.id_text_province:
                changeTextColor(R.id.id_text_province);
                mLevel = "1";//地域等级，1:省，2:城市，3:区县，4:乡镇/街道，5:村/社区
                mParentCode = "0";//查询父节点
                mTextViewHint.setText(HINT_PROVINCE);
                break;
            case R.id.id_text_city:
                if(ObjectUtils.isEmpty(mProvince)||ObjectUtils.isEmpty(mProvince.getCode())){
                    ToastUtils.showShort(MESSAGE_PREVIOUS_NODE_FIRST);
                    loadDatas();
                    return;
                }
                changeTextColor(R.id.id_text_city);
                mLevel = "2";//地域等级，1:省，2:城市，3:区县，4:乡镇/街道，5:村/社区
                mParentCode = mProvince.getCode();//查询父节点
                mTextViewHint.setText(HINT_CITY);
                break;
            case R.id.id_text_county:
                if(ObjectUtils.isEmpty(mCity)||ObjectUtils.isEmpty(mCity.getCode())){
                    ToastUtils.showShort(MESSAGE_PREVIOUS_NODE_FIRST);
                    loadDatas();
                    return;
                }
                changeTextColor(R.id.id_text_county);
                mLevel = "3";//地域等级，1:省，2:城市，3:区县，4:乡镇/街道，5:村/社区
                mParentCode = mCity.getCode();//查询父节点
                mTextViewHint.setText(HINT_COUNTY);
                break;
            case R.id.id_text_towns:
                if(ObjectUtils.isEmpty(mCounty)||ObjectUtils.isEmpty(mCounty.getCode())){
                    ToastUtils.showShort(MESSAGE_PREVIOUS_NODE_FIRST);
                    loadDatas();
                    return;
                }
                changeTextColor(R.id.id_text_towns);
                mLevel = "4";//地域等级，1:省，2:城市，3:区县，4:乡镇/街道，5:村/社区
                mParentCode = mCounty.getCode();//查询父节点
                mTextViewHint.setText(HINT_TOWNS);
                break;
            case R.id.id_text_village:
                if(ObjectUtils.isEmpty(mTowns)||ObjectUtils.isEmpty(mTowns.getCode())){
                    ToastUtils.showShort(MESSAGE_PREVIOUS_NODE_FIRST);
                    loadDatas();
                    return;
                }
                changeTextColor(R.id.id_text_village);
                mLevel = "5";//地域等级，1:省，2:城市，3:区县，4:乡镇/街道，5:村/社区
                mParentCode = mTowns.getCode();//查询父节点
                mTextViewHint.setText(HINT_VILLAGE);
                break;
        }
        // Reloads on every path that reaches here, including an id outside the five cases, where
        // level and parent are unchanged.
        loadDatas();
    }

    /**
     * Highlights the label whose id is passed and sets the other four to the shared default color.
     * An id outside the five leaves all colors as they were.
     */
    private void changeTextColor(int id) {
        switch(id){
            case R.id.id_text_province:
                mTextViewProvince.setTextColor(Color.parseColor("#297D97"));//省
                mTextViewCity.setTextColor(Color.parseColor("#333333"));//市
                mTextViewCounty.setTextColor(Color.parseColor("#333333"));//区县
                mTextViewTowns.setTextColor(Color.parseColor("#333333"));//乡镇/街道
                mTextViewVillage.setTextColor(Color.parseColor("#333333"));//村/社区
                break;
            case R.id.id_text_city:
                mTextViewProvince.setTextColor(Color.parseColor("#333333"));//省
                mTextViewCity.setTextColor(Color.parseColor("#297D97"));//市
                mTextViewCounty.setTextColor(Color.parseColor("#333333"));//区县
                mTextViewTowns.setTextColor(Color.parseColor("#333333"));//乡镇/街道
                mTextViewVillage.setTextColor(Color.parseColor("#333333"));//村/社区
                break;
            case R.id.id_text_county:
                mTextViewProvince.setTextColor(Color.parseColor("#333333"));//省
                mTextViewCity.setTextColor(Color.parseColor("#333333"));//市
                mTextViewCounty.setTextColor(Color.parseColor("#297D97"));//区县
                mTextViewTowns.setTextColor(Color.parseColor("#333333"));//乡镇/街道
                mTextViewVillage.setTextColor(Color.parseColor("#333333"));//村/社区
                break;
            case R.id.id_text_towns:
                mTextViewProvince.setTextColor(Color.parseColor("#333333"));//省
                mTextViewCity.setTextColor(Color.parseColor("#333333"));//市
                mTextViewCounty.setTextColor(Color.parseColor("#333333"));//区县
                mTextViewTowns.setTextColor(Color.parseColor("#297D97"));//乡镇/街道
                mTextViewVillage.setTextColor(Color.parseColor("#333333"));//村/社区
                break;
            case R.id.id_text_village:
                mTextViewProvince.setTextColor(Color.parseColor("#333333"));//省
                mTextViewCity.setTextColor(Color.parseColor("#333333"));//市
                mTextViewCounty.setTextColor(Color.parseColor("#333333"));//区县
                mTextViewTowns.setTextColor(Color.parseColor("#333333"));//乡镇/街道
                mTextViewVillage.setTextColor(Color.parseColor("#297D97"));//村/社区
                break;
        }
    }

    /**
     * Labels show the names passed to the constructor. Otherwise they keep the layout's
     * placeholder text, subject to the ObjectUtils.isNotEmpty check on each name.
     */
    private void initDatas() {
        if(ObjectUtils.isNotEmpty(mProvince.getName())){
            mTextViewProvince.setText(mProvince.getName());//省
        }
        if(ObjectUtils.isNotEmpty(mCity.getName())){
            mTextViewCity.setText(mCity.getName());//市
        }
        if(ObjectUtils.isNotEmpty(mCounty.getName())){
            mTextViewCounty.setText(mCounty.getName());//区县
        }
        if(ObjectUtils.isNotEmpty(mTowns.getName())){
            mTextViewTowns.setText(mTowns.getName());//乡镇/街道
        }
        if(ObjectUtils.isNotEmpty(mVillage.getName())){
            mTextViewVillage.setText(mVillage.getName());//村/社区
        }
    }
}
