/*
 * Hosts the bottom-tab main screen, with a single container that shows the index, work or "me"
 * fragment. On a fresh start the index fragment is added. Each tab click replaces the container
 * with a new instance of the chosen fragment. While the activity is started it listens on EventBus
 * for LogoutEvent. On logout it opens LoginActivity, unless one already exists, and closes the
 * other activities.
 */
package com.example.fangai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.fangai.R;
import com.example.fangai.bean.event.LogoutEvent;
import com.example.fangai.fragment.IndexFragment;
import com.example.fangai.fragment.MeFragment;
import com.example.fangai.fragment.WorkFragment;
import com.example.fangai.tools.UiTool;

import lib.common.util.CommonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 底部主页面
 */

public class MainActivity extends BaseActivity {

    /**
     * Bound by ButterKnife when onCreate calls bind; each of these buttons also triggers
     * onRadioButtonMenuItemClick.
     */
    @BindView(R.id.id_radiobutton_index)
    public RadioButton mRadioButtonIndex;
    @BindView(R.id.id_radiobutton_work)
    public RadioButton mRadioButtonWork;
    @BindView(R.id.id_radiobutton_me)
    public RadioButton mRadioButtonMe;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        View rootView = getWindow().getDecorView();
        ButterKnife.bind(this, rootView);

        // The index tab is added on a fresh start, so it is the page shown first.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();//Fragment
            IndexFragment mIndexFragment = new IndexFragment();
            ft.add(R.id.id_framelayout_container, mIndexFragment);
            ft.commit();
        }
    }

    /**
     * 注销事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // The guard keeps repeated logout events from opening several login screens.
        if (!UiTool.hasActivity(this, LoginActivity.class.getName())) {
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);//跳转到登录页面

            // Closes every tracked activity except LoginActivity, so the login screen just started
            // survives.
            CommonUtil.finishActivitiesExcept(LoginActivity.class);//关闭MainActivity

            removeALLActivity();//清空所有页面
        }
    }

    @OnClick({R.id.id_radiobutton_index, R.id.id_radiobutton_work, R.id.id_radiobutton_me})
    public void onRadioButtonMenuItemClick(View v) {
        Fragment fragment;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();//Fragment
        switch (v.getId()) {
            case R.id.id_radiobutton_index:
                fragment = new IndexFragment();
                ft.replace(R.id.id_framelayout_container, fragment);
                break;
            case R.id.id_radiobutton_work:
                fragment = new WorkFragment();
                ft.replace(R.id.id_framelayout_container, fragment);
                break;
            case R.id.id_radiobutton_me:
                fragment = new MeFragment();
                ft.replace(R.id.id_framelayout_container, fragment);
                break;
        }
        // An id not listed here leaves the transaction empty, and committing it changes nothing.
        ft.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so a logout posted while this screen is
        // stopped is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
