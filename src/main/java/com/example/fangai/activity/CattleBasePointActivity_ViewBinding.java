/*
 * Wires CattleBasePointActivity to its layout through ButterKnife. It finds the address TextView
 * and stores it in the activity's field, then gives each of four views a debouncing click listener
 * that calls the matching activity handler. unbind undoes this and can run only once per binding.
 */
package com.example.fangai.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;

public class CattleBasePointActivity_ViewBinding implements Unbinder {
    private CattleBasePointActivity target;

    /**
     * Each clicked view is kept so that unbind can detach its listener.
     */
    private View view7f0800f6;
    private View view7f0800c3;
    private View view7f0800cd;
    private View view7f0800ca;

    /**
     * Uses the window's decor view as the search root, the same root the activity passes to
     * ButterKnife.bind.
     */
    public CattleBasePointActivity_ViewBinding(CattleBasePointActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public CattleBasePointActivity_ViewBinding(CattleBasePointActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView reports the quoted description when the id is missing from the layout,
        // and castView checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.id_text_address, "field 'mTextViewAddress'");
        target.mTextViewAddress = Utils.castView(view, R.id.id_text_address, "field 'mTextViewAddress'", TextView.class);
        view7f0800f6 = Utils.findRequiredView(source, R.id.id_image_myLocation, "method 'onMyLocationClick'");
        // The debouncing listener ignores repeat clicks that arrive in quick succession, which
        // limits double taps reaching a handler.
        view7f0800f6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyLocationClick();
            }
        });
        view7f0800c3 = Utils.findRequiredView(source, R.id.id_address, "method 'onAddressClick'");
        view7f0800c3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddressClick();
            }
        });
        view7f0800cd = Utils.findRequiredView(source, R.id.id_button_confirm, "method 'confirmClick'");
        view7f0800cd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmClick();
            }
        });
        view7f0800ca = Utils.findRequiredView(source, R.id.id_button_cancel, "method 'cancelClick'");
        view7f0800ca.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        CattleBasePointActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewAddress = null;

        // Removing the listeners drops the references these views hold to the activity through the
        // anonymous classes.
        view7f0800f6.setOnClickListener(null);
        view7f0800f6 = null;
        view7f0800c3.setOnClickListener(null);
        view7f0800c3 = null;
        view7f0800cd.setOnClickListener(null);
        view7f0800cd = null;
        view7f0800ca.setOnClickListener(null);
        view7f0800ca = null;
    }
}
