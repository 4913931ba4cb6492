/*
 * A dialog that lets the user pick a frozen-semen record by bull registration number and
 * collection date, then reports the pick as a FindSpermFreezeYesButtonClickEvent. loadDatas
 * fetches records from the server into mBufferDatas, the full result, and mDatas, the list the
 * adapter displays. searchDatas then re-filters mBufferDatas into mDatas locally whenever the bull
 * number or the date changes. Item clicks arrive over EventBus, only between onStart and onStop,
 * and update mLastCheck, mFrozenId and mFsSerialNumber. The yes button branches on findFrozenFine:
 * with a result list it needs a picked item, and with an empty one it builds a serial number from
 * the typed fields and a variety fetched from the server.
 */
package com.example.fangai.view.dialog;

import com.example.fangai.utils.SPUtils;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.bean.data.FrozenFineData;
import com.example.fangai.bean.event.FindSpermFreezeYesButtonClickEvent;
import com.example.fangai.bean.event.FrozenFineItemClickEvent;
import com.example.fangai.bean.event.LoadingDialogEvent;
import com.example.fangai.bean.result.CattleVarietiesResult;
import com.example.fangai.bean.result.FrozenFineResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.view.adapter.FrozenFineAdapter;

import lib.common.util.CommonUtil;
import app.common.util.time.DateUtil;
import support.base.text.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FindSpermFreezeDialog extends Dialog {

    /**
     * DATE_FORMAT is the form shown in the date text view and sent to the server. DATE_FORMAT_2 is
     * the dotted form used inside serial numbers, which is why searchDatas swaps '-' for '.'
     * before matching.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_FORMAT_2 = "yyyy.MM.dd";

    public Context mContext;
    @BindView(R.id.id_button_yes)
    public Button mButtonYes;
    @BindView(R.id.id_button_no)
    public Button mButtonNo;
    @BindView(R.id.id_textview_collectionDate)
    public TextView mTextViewCollectionDate;
    @BindView(R.id.id_recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.id_placeholder_view)
    public FrameLayout mPlaceholderView;
    @BindView(R.id.id_edittext_bullNumber)
    public EditText mEditTextBullNumber;

    /**
     * This is the same list instance handed to the adapter, so it must be changed in place with
     * clear and addAll and then notified. Replacing it would detach it from the display.
     */
    private List<FrozenFineData> mDatas = new ArrayList<>();
    private FrozenFineAdapter mAdapter;
    /**
     * Index into mDatas of the checked item, or -1 for none. It is only valid for the current
     * contents of mDatas.
     */
    private int mLastCheck = -1;
    private String mFrozenId, mFsSerialNumber;
    /**
     * Stays NORMAL until a load succeeds. It becomes FIND when rows are shown and NOT_FIND when
     * none are, and it selects the yes-button branch.
     */
    private int findFrozenFine = FIND_FROZEN_FINE_NORMAL;
    private static final int FIND_FROZEN_FINE_NORMAL = -1;
    private static final int FIND_FROZEN_FINE_FIND = 1;
    private static final int FIND_FROZEN_FINE_NOT_FIND = 0;
    private List<FrozenFineData> mBufferDatas = new ArrayList<>();
    /**
     * Lets code set the bull number without the text watcher re-filtering. A re-filter would clear
     * the selection that has just been made.
     */
    private boolean doSearch = true;

    /**
     * Message codes: 1 refreshes the whole list, 2 refreshes the item at arg1, 3 sets the date
     * text from obj, 4 sets the bull number from obj without searching, 5 shows the list and 6
     * shows the placeholder.
     */
    private static final int COMPLETED_1 = 1;
    private static final int COMPLETED_2 = 2;
    private static final int COMPLETED_3 = 3;
    private static final int COMPLETED_4 = 4;
    private static final int COMPLETED_5 = 5;
    private static final int COMPLETED_6 = 6;

    // 定义Handler对象
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // 当有消息发送出来的时候就执行Handler的这个方法
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COMPLETED_1:
                    mAdapter.notifyDataSetChanged();
                    break;
                case COMPLETED_2:
                    int pos = msg.arg1;
                    mAdapter.notifyItemChanged(pos);
                    break;
                case COMPLETED_3:
                    mTextViewCollectionDate.setText(msg.obj.toString());
                    break;
                case COMPLETED_4:
                    // setText calls afterTextChanged synchronously, so the flag must be false
                    // around it and restored afterwards.
                    doSearch = false;
                    mEditTextBullNumber.setText(msg.obj.toString());
                    doSearch = true;
                    break;
                case COMPLETED_5:
                    mPlaceholderView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    break;
                case COMPLETED_6:
                    mPlaceholderView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Delivered on the main thread, and only while the dialog is registered between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFrozenFineItemClickEvent(FrozenFineItemClickEvent event) {
        int postion = event.getPosition();
        // 将上一个选中的置为false，并通知adapter更新这项
        if (mLastCheck >= 0) {
            mDatas.get(mLastCheck).setCheck(false);
            Message msg2 = new Message();
            msg2.what = COMPLETED_2;
            msg2.arg1 = mLastCheck;
            handler.sendMessage(msg2);
        }
        // 将当前选中项设置为true，并通知adapter更新这项
        mDatas.get(postion).setCheck(true);
        Message msg2 = new Message();
        msg2.what = COMPLETED_2;
        msg2.arg1 = postion;
        handler.sendMessage(msg2);

        mLastCheck = postion;
        mFrozenId = mDatas.get(postion).getId();
        mFsSerialNumber = mDatas.get(postion).getSerialNumber();
        // 同时将牛的注册号和选中项的注册号设置成一样
        String cattleRegistNum = mDatas.get(postion).getCattleRegistNum();
        // The bull number is copied only when it differs, which avoids a needless setText.
        if (CommonUtil.isNotEmpty(cattleRegistNum)) {
            if (!CommonUtil.isEqual(mEditTextBullNumber.getText().toString(), cattleRegistNum)) {
                Message msg4 = new Message();
                msg4.what = COMPLETED_4;
                msg4.obj = cattleRegistNum;
                handler.sendMessage(msg4);
            }
        }
        // 同时将采集日期和选中项的日期设置成一样
        if (CommonUtil.isNotEmpty(mDatas.get(postion).getCollectionDate())) {
            // The record's collection date is parsed as epoch milliseconds. It is reformatted to
            // DATE_FORMAT so it matches what the date picker writes.
            long dateLong = Long.parseLong(mDatas.get(postion).getCollectionDate());
            String date = DateUtil.getDateFormat(DATE_FORMAT).format(new Date(dateLong));
            Message msg3 = new Message();
            msg3.what = COMPLETED_3;
            msg3.obj = date;
            handler.sendMessage(msg3);
        }
    }

    /**
     * Binds the views before the adapter and watcher are set up, because both use the bound
     * fields. The adapter shares mDatas with this dialog.
     */
    public FindSpermFreezeDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        View view = View.inflate(context, R.layout.layout_dialog_find_sperm_freeze, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        mAdapter = new FrozenFineAdapter(mContext, mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

        // 输入框监听
        mEditTextBullNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each user edit re-filters the cached results in memory; no request is made.
                if (doSearch) {
                    searchDatas();
                }
            }
        });
    }

    /**
     * Clears any previous pick and resets findFrozenFine to NORMAL, then queries the server with
     * the current bull number and date (empty strings when blank) and the stored token. If the
     * body is null or the code is not 1, a toast is shown and the state stays NORMAL, so the yes
     * button then does nothing.
     */
    public void loadDatas() {

        mLastCheck = -1;
        mFrozenId = "";
        mFsSerialNumber = "";
        findFrozenFine = FIND_FROZEN_FINE_NORMAL;

        String bullNumber = "";
        if (CommonUtil.isNotEmpty(mEditTextBullNumber.getText())) {
            bullNumber = mEditTextBullNumber.getText().toString();
        }
        String productionDate = "";
        if (CommonUtil.isNotEmpty(mTextViewCollectionDate.getText())) {
            productionDate = mTextViewCollectionDate.getText().toString();
        }

        // Shows the loading indicator. Both onResponse and onFailure post the matching false
        // event.
        EventBus.getDefault().post(new LoadingDialogEvent(true));
        NetApi netApi = RetrofitConfig.getRetrofit().create(NetApi.class);
        Call<FrozenFineResult> call = netApi.getFindedFrozenSperm(UrlConfig.getFindedFrozenSpermUrl,
                SPUtils.getString("token", ""), bullNumber, productionDate);
        call.enqueue(new Callback<FrozenFineResult>() {
            @Override
            public void onResponse(Call<FrozenFineResult> call, Response<FrozenFineResult> response) {
                // The indicator is hidden before any branching, so it closes on every response.
                EventBus.getDefault().post(new LoadingDialogEvent(false));
                FrozenFineResult frozenFineResult = response.body();
                if (CommonUtil.isNotNull(frozenFineResult)) {
                    if (frozenFineResult.getCode() == 1) {
                        mBufferDatas.clear();
                        if (CommonUtil.isEmpty(frozenFineResult.getResult()) || frozenFineResult.getResult().size() == 0) {
                            findFrozenFine = FIND_FROZEN_FINE_NOT_FIND;
                            Message msg = new Message();
                            msg.what = COMPLETED_6;
                            handler.sendMessage(msg);
                        } else {
                            // The fresh result replaces both the displayed list and the filter
                            // source. The two lists then share the same item objects.
                            mDatas.clear();
                            mDatas.addAll(frozenFineResult.getResult());
                            mBufferDatas.addAll(mDatas);
                            findFrozenFine = FIND_FROZEN_FINE_FIND;
                            Message msg5 = new Message();
                            msg5.what = COMPLETED_5;
                            handler.sendMessage(msg5);
                            Message msg1 = new Message();
                            msg1.what = COMPLETED_1;
                            handler.sendMessage(msg1);
                        }
                    } else {
                        ToastUtils.showShort("获取冻精信息失败，请重新搜索");
                    }
                } else {
                    ToastUtils.showShort("获取冻精信息失败，请重新搜索");
                }
            }

            @Override
            public void onFailure(Call<FrozenFineResult> call, Throwable t) {
                EventBus.getDefault().post(new LoadingDialogEvent(false));
                ToastUtils.showShort("获取冻精信息失败，请重新搜索");
            }
        });
    }

    @OnClick(R.id.id_button_no)
    public void onButtonNoClick() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits item-click events to while the
        // dialog is showing.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.id_textview_collectionDate})
    public void onTextViewCollectionDateClick() {
        // The picker opens on today unless the text view already holds a date, which is parsed
        // with DATE_FORMAT.
        int year, month, day;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        String date = "";
        if (CommonUtil.isNotEmpty(mTextViewCollectionDate.getText())) {
            date = mTextViewCollectionDate.getText().toString();
        }
        if (CommonUtil.isNotEmpty(date)) {
            java.util.Date d = DateUtil.parseDate(date, DATE_FORMAT);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(d);
            year = calendar2.get(Calendar.YEAR);
            month = calendar2.get(Calendar.MONTH);
            day = calendar2.get(Calendar.DAY_OF_MONTH);
        }
        // 日期选择器
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based. A month index of 2 becomes "03", and a day of 5
                // becomes "05", giving yyyy-MM-dd text.
                month += 1;
                String monthStr = String.valueOf(month);
                if (month >= 0 && month <= 9) {
                    monthStr = StringUtils.concat("0", monthStr);
                }
                String dayStr = String.valueOf(dayOfMonth);
                if (dayOfMonth >= 0 && dayOfMonth <= 9) {
                    dayStr = StringUtils.concat("0", dayStr);
                }
                String birth = year + "-" + monthStr + "-" + dayStr;
                mTextViewCollectionDate.setText(birth);
                // The date filter is applied directly, without the doSearch guard.
                searchDatas();
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    @OnClick({R.id.id_button_collectionDate_clear})
    public void onTextViewCollectionDateClearClick() {
        mTextViewCollectionDate.setText("");
        if (doSearch) {
            searchDatas();
        }
    }

    /**
     * Both filters must pass. The bull number must occur as a substring of cattleRegistNum, so a
     * null number fails whenever a bull number is typed. The yyyy-MM-dd date, turned into
     * yyyy.MM.dd, must occur as a substring of the serial number. A blank field becomes null and
     * does not filter, so with both blank every cached row comes back.
     */
    public void searchDatas() {
        String bullNumber = null;
        if (!CommonUtil.isEmpty(mEditTextBullNumber.getText()) && !CommonUtil.isEmpty(mEditTextBullNumber.getText().toString())) {
            bullNumber = mEditTextBullNumber.getText().toString();
        }
        String collectionDate = null;
        if (!CommonUtil.isEmpty(mTextViewCollectionDate.getText()) && !CommonUtil.isEmpty(mTextViewCollectionDate.getText().toString())) {
            collectionDate = mTextViewCollectionDate.getText().toString().replace('-', '.');
        }
        List<FrozenFineData> bufferData = new ArrayList<>();
        for (int i = 0; i < mBufferDatas.size(); i++) {
            FrozenFineData data = mBufferDatas.get(i);
            boolean isSelected = true;
            if (!CommonUtil.isEmpty(bullNumber)) {
                if (data.getCattleRegistNum() == null || !data.getCattleRegistNum().contains(bullNumber)) {
                    isSelected = false;
                }
            }
            if (!CommonUtil.isEmpty(collectionDate)) {
                if (!data.getSerialNumber().contains(collectionDate)) {
                    isSelected = false;
                }
            }
            if (isSelected) {
                bufferData.add(data);
            }
        }
        // A new filter drops the pick: its index no longer points into mDatas.
        if (mLastCheck >= 0) {
            // The item object is also held in mBufferDatas. Clearing its flag keeps it from
            // reappearing checked after a later filter.
            mDatas.get(mLastCheck).setCheck(false);
            mLastCheck = -1;
            mFrozenId = "";
            mFsSerialNumber = "";
        }
        mDatas.clear();
        // An empty filter result sets NOT_FIND even when the server returned rows. The yes button
        // then takes the path that builds a serial number.
        if (bufferData.size() > 0) {
            mDatas.addAll(bufferData);
            findFrozenFine = FIND_FROZEN_FINE_FIND;
            Message msg5 = new Message();
            msg5.what = COMPLETED_5;
            handler.sendMessage(msg5);
            Message msg1 = new Message();
            msg1.what = COMPLETED_1;
            handler.sendMessage(msg1);
        } else {
            findFrozenFine = FIND_FROZEN_FINE_NOT_FIND;
            Message msg6 = new Message();
            msg6.what = COMPLETED_6;
            handler.sendMessage(msg6);
        }
    }

    public void setBullNumberText(String text) {
        // This fires the text watcher, so it re-filters whenever doSearch is true.
        mEditTextBullNumber.setText(text);
    }

    @OnClick({R.id.id_button_yes})
    public void setButtonYesClick() {
        String tip;
        switch (findFrozenFine) {
            case FIND_FROZEN_FINE_FIND:
                // Both values are set together by an item click, so an empty one means no row is
                // picked.
                if (CommonUtil.isEmpty(mFrozenId) || CommonUtil.isEmpty(mFsSerialNumber)) {
                    tip = "请选择冻精编号";
                    ToastUtils.showShort(tip);
                } else {
                    EventBus.getDefault().post(new FindSpermFreezeYesButtonClickEvent(mFrozenId,
                            mFsSerialNumber, mEditTextBullNumber.getText().toString(),
                            mTextViewCollectionDate.getText().toString()));
                    dismiss();
                }
                break;
            case FIND_FROZEN_FINE_NOT_FIND:
                // Both a bull number and a date are required before the variety lookup.
                if (CommonUtil.isEmpty(mEditTextBullNumber.getText()) || CommonUtil.isEmpty(mEditTextBullNumber.getText().toString())) {
                    tip = "请输入种公牛注册号";
                    ToastUtils.showShort(tip);
                } else {
                    if (CommonUtil.isEmpty(mTextViewCollectionDate.getText()) || CommonUtil.isEmpty(mTextViewCollectionDate.getText().toString())) {
                        tip = "请选中生产日期";
                        ToastUtils.showShort(tip);
                    } else {
                        EventBus.getDefault().post(new LoadingDialogEvent(true));
                        NetApi netApi = RetrofitConfig.getRetrofit().create(NetApi.class);
                        Call<CattleVarietiesResult> call = netApi.getCattleVarieties(UrlConfig.getCattleVarietiesUrl,
                                SPUtils.getString("token", ""), mEditTextBullNumber.getText().toString());
                        call.enqueue(new Callback<CattleVarietiesResult>() {
                            @Override
                            public void onResponse(Call<CattleVarietiesResult> call, Response<CattleVarietiesResult> response) {
                                EventBus.getDefault().post(new LoadingDialogEvent(false));
                                CattleVarietiesResult result = response.body();
                                // The variety stays empty unless the response has code 1 and a
                                // non-empty variety. The serial number then leaves that part out.
                                String varieties = "";
                                if (CommonUtil.isNotNull(result)) {
                                    if (result.getCode() == 1) {
                                        if (CommonUtil.isNotNull(result.getResult())) {
                                            if (CommonUtil.isNotEmpty(result.getResult().getVarieties())) {
                                                varieties = result.getResult().getVarieties();
                                            }
                                        }
                                    }
                                }
                                // The serial number has to be built before the event is posted,
                                // because the event carries mFsSerialNumber.
                                getFsSerialNumber(varieties);
                                EventBus.getDefault().post(new FindSpermFreezeYesButtonClickEvent(mFrozenId,
                                        mFsSerialNumber, mEditTextBullNumber.getText().toString(),
                                        mTextViewCollectionDate.getText().toString()));
                                dismiss();
                            }

                            @Override
                            public void onFailure(Call<CattleVarietiesResult> call, Throwable t) {
                                EventBus.getDefault().post(new LoadingDialogEvent(false));
                                String varieties = "";
                                // A failed lookup still completes the selection, with a serial
                                // number built without a variety.
                                getFsSerialNumber(varieties);
                                EventBus.getDefault().post(new FindSpermFreezeYesButtonClickEvent(mFrozenId,
                                        mFsSerialNumber, mEditTextBullNumber.getText().toString(),
                                        mTextViewCollectionDate.getText().toString()));
                                dismiss();
                            }
                        });
                    }
                }
                break;
            // No load has succeeded yet, so the click is ignored.
            case FIND_FROZEN_FINE_NORMAL:
                break;
        }
    }

    /**
     * Builds "JLC ", then the variety and a space if one is present, then the dotted date, the
     * bull number and a trailing space. For example, variety X, date yyyy-MM-dd and bull B1 give
     * "JLC X yyyy.MM.dd B1 ".
     */
    private void getFsSerialNumber(String varieties) {
        String collectionDate = mTextViewCollectionDate.getText().toString();
        long time = -1;
        try {
            java.util.Date d = DateUtil.getDateFormat(DATE_FORMAT).parse(collectionDate);
            time = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String fsSerialNumberDate = DateUtil.getDateFormat(DATE_FORMAT_2).format(new java.util.Date(time));
        mFsSerialNumber = "JLC ";
        if (CommonUtil.isNotEmpty(varieties)) {
            mFsSerialNumber = StringUtils.append(new StringBuilder(), mFsSerialNumber, varieties, " ");
        }
        mFsSerialNumber = StringUtils.append(new StringBuilder(), mFsSerialNumber, fsSerialNumberDate, " ");
        mFsSerialNumber += mEditTextBullNumber.getText().toString() + " ";
    }
}
