/*
 * Collects a frozen sperm serial number, a bull number supplied by the caller and a collection
 * date picked through a date picker. When Yes is clicked, it checks that all three are non-empty
 * and then posts them as one event on the default EventBus. The constructor inflates the layout
 * and binds the views, so the setters and click handlers can use the fields right after
 * construction. The date text works both ways: onDateSet writes it in yyyy-MM-dd form, and it is
 * parsed back to open the picker at the earlier choice.
 */
package com.example.fangai.view.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.bean.event.NotFindSpermFreezeYesButtonClickEvent;

import lib.common.util.CommonUtil;
import app.common.util.time.DateUtil;

import support.base.text.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.Date;

/**
 *
 * 没有在生产日期库里找到冻精, 弹出的对话框
 */
public class NotFindSpermFreezeDialog extends Dialog {
    /**
     * 日期的格式
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";


    /**
     * 日期, 控件,  不含textClear
     */
    @BindView(R.id.id_textview_collectionDate)
    public TextView  mTextViewCollectionDate;

    @BindView(R.id.id_textview_bullNumber)
    public TextView  mTextViewBullNumber;

    @BindView(R.id.id_textview_frozenSpermSerialNumber)
    public EditText  mEditTextFrozenSpermSerialNumber;

    @BindView(R.id.id_button_yes)
    public Button    mButtonYes;
    @BindView(R.id.id_button_no)
    public Button    mButtonNo;

    /**
     * Kept so the click handler can later build a DatePickerDialog with the same context.
     */
    public Context mContext;

    public NotFindSpermFreezeDialog(Context context, int themeResId) {
        super(context, themeResId);

        this.mContext = context;
        View view = View.inflate(context, R.layout.layout_dialog_not_find_sperm_freeze, null);
        setContentView(view);

        // Binding must come after setContentView, because the views are looked up in the inflated
        // tree passed here.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.id_button_no)
    public void onButtonNoClick() {
        dismiss();
    }

    @OnClick(R.id.id_button_collectionDate_clear)
    public void onTextViewCollectionDateClearClick() {
        // Once the text is empty, the next picker opens at today's date and the Yes check rejects
        // the missing date.
        mTextViewCollectionDate.setText("");
    }

    @OnClick(R.id.id_textview_collectionDate)
    public void onTextViewCollectionDateClick() {
        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        // Today is the default starting selection; Calendar.MONTH is zero-based, which is what
        // DatePickerDialog expects.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);


        // 之前日期
        String oldDate = "";
        if (CommonUtil.isNotEmpty((mTextViewCollectionDate.getText()))) {
            oldDate = mTextViewCollectionDate.getText().toString();
        }


        // If a date was chosen before, the picker opens on it instead; the month read back is
        // again zero-based, so March gives 2.
        if (CommonUtil.isNotEmpty(oldDate)) {
            // 转换日期
            Date dOldDate = DateUtil.parseDate(oldDate, DATE_FORMAT);
            calendar = Calendar.getInstance();
            calendar.setTime(dOldDate);

            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        }


        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker reports months as 0–11, so they are shifted to 1–12 for
                        // display; January arrives as 0 and becomes "01".
                        month++;
                        String strMonth = String.valueOf(month);
                        // Single-digit values get a leading zero so the text matches DATE_FORMAT;
                        // day 7 becomes "07", while day 12 stays "12".
                        if (month >= 0 && month <= 9) {
                            strMonth = StringUtils.concat("0", strMonth);
                        }

                        String strDay = String.valueOf(dayOfMonth);
                        if (dayOfMonth >= 0 && dayOfMonth <= 9) {
                            strDay = StringUtils.concat("0", strDay);
                        }

                        String newDate = year + "-" + strMonth + "-" + strDay;
                        mTextViewCollectionDate.setText(newDate);
                    }
                }, year, month, dayOfMonth);
        datePickerDialog.show();
    }


    /**
     * The caller must fill this in; Yes refuses to continue while it is empty.
     */
    public void setBullNumberText(String bullNumber) {
        mTextViewBullNumber.setText(bullNumber);
    }


    @OnClick(R.id.id_button_yes)
    public void setButtonYesClick() {
        // 记录冻精编号, 公牛注册号, 日期
        String etSerialNumber = "";
        // Each value stays "" unless its widget has non-empty text, so the checks below see one
        // uniform empty case.
        if (CommonUtil.isNotEmpty(mEditTextFrozenSpermSerialNumber.getText())) {
            etSerialNumber = mEditTextFrozenSpermSerialNumber.getText().toString();
        }


        String tvBullNumberValue = "";
        if (CommonUtil.isNotEmpty(mTextViewBullNumber.getText())) {
            tvBullNumberValue = mTextViewBullNumber.getText().toString();
        }


        String tvCollectionDateValue = "";
        if (CommonUtil.isNotEmpty(mTextViewCollectionDate.getText())) {
            tvCollectionDateValue = mTextViewCollectionDate.getText().toString();
        }


        // 先进行校验
        // 冻精唯一编号 ◆
        if (CommonUtil.isEmpty(etSerialNumber)) {
            ToastUtils.showShort("请输入冻精编号");
            return;
        }

        // 公牛注册号 ◆
        if (CommonUtil.isEmpty(tvBullNumberValue)) {
            ToastUtils.showShort("未获取到种公牛注册号");
            return;
        }

        // 冻精生产日期 ◆
        if (CommonUtil.isEmpty(tvCollectionDateValue)) {
            ToastUtils.showShort("请选择冻精生产日期");
            return;
        }

        // The constructor takes the bull number first, then the serial number, then the date,
        // which is not the order in which they were read above.
        NotFindSpermFreezeYesButtonClickEvent event = new NotFindSpermFreezeYesButtonClickEvent(tvBullNumberValue, etSerialNumber,
                tvCollectionDateValue);

        // 发送事件
        EventBus.getDefault().post(event);

        // 最后关闭自己
        dismiss();
    }

}
