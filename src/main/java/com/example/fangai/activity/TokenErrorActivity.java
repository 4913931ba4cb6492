/*
 * Shows a layout whose confirm button, bound through ButterKnife, opens LoginActivity.
 */
package com.example.fangai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.fangai.R;
import com.example.fangai.tools.UiTool;

/**
 * Token过期界面
 */

public class TokenErrorActivity extends BaseActivity {

    @BindView(R.id.id_button_confirm)
    public Button mButtonConfirm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_token_error);
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @OnClick(R.id.id_button_confirm)
    public void onButtonConfirmClick(View view) {
        // Nothing is started when UiTool.hasActivity reports LoginActivity. Otherwise a new
        // LoginActivity is launched on each tap, and this screen stays open.
        if (UiTool.hasActivity(TokenErrorActivity.this, LoginActivity.class.getName())) {
            return;
        }
        startActivity(new Intent(TokenErrorActivity.this, LoginActivity.class));
    }
}
