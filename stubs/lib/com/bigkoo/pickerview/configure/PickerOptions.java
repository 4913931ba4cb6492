/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): the options a picker is built from.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public static final int TYPE_PICKER_TIME = 2;

    /** The kind of picker, e.g. TYPE_PICKER_TIME. */
    public final int type;

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** The date the picker opens at; null means today. */
    public Calendar date;

    public PickerOptions(int type) {
        this.type = type;
    }
}
