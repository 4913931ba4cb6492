/*
 * Binds TokenErrorActivity's confirm button to its field and routes the button's clicks to
 * onButtonConfirmClick, then undoes both on unbind.
 */
package com.example.fangai.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.fangai.R;

public class TokenErrorActivity_ViewBinding implements Unbinder {
    private TokenErrorActivity target;

    /**
     * Kept apart from the target's field so unbind can still remove the click listener after that
     * field is cleared.
     */
    private View mButtonConfirmView;

    public TokenErrorActivity_ViewBinding(TokenErrorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TokenErrorActivity_ViewBinding(final TokenErrorActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_button_confirm, "field 'mButtonConfirm' and method 'onButtonConfirmClick'");
        target.mButtonConfirm = Utils.castView(view, R.id.id_button_confirm, "field 'mButtonConfirm'", Button.class);
        mButtonConfirmView = view;
        // ButterKnife's debouncing listener ignores a click that follows another too quickly,
        // which limits repeated launches from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onButtonConfirmClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TokenErrorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonConfirm = null;

        // Removing the listener drops the view's reference back to the target, which the anonymous
        // listener holds.
        mButtonConfirmView.setOnClickListener(null);
        mButtonConfirmView = null;
    }
}
