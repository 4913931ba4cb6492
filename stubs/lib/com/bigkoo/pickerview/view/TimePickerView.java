/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): a date picker shown as the platform's
 * DatePickerDialog; the chosen day (at 00:00) goes to the options' OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {

    private final PickerOptions mOptions;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
    }

    public void show() {
        Calendar start = mOptions.date != null ? mOptions.date : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mOptions.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (mOptions.timeSelectListener == null) {
                    return;
                }
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth);
                // The view argument is always null here, unlike Android-PickerView, which passes
                // the view that was clicked.
                mOptions.timeSelectListener.onTimeSelect(chosen.getTime(), null);
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
