/*
 * Shows offline cattle records of one type as a list of submission items and lets the caller
 * update each item's state and two counter texts during a submission. The constructor binds the
 * views, sets up a vertical RecyclerView whose adapter is built over mDatas, and loads the records
 * through the DAO. changeState later changes items in that same list and refreshes the adapter.
 * The counters are plain strings that the caller sets and can read back as a number.
 */
package com.example.fangai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.fangai.R;
import com.example.fangai.bean.data.OfflineSubmitData;
import com.example.fangai.bean.db.OfflineCattle;
import com.example.fangai.dao.OfflineCattleDao;
import com.example.fangai.view.adapter.OfflineSubmitAdapter;

import lib.common.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步 ,弹窗, 进度显示
 */
public class OfflineSubmitProgressDialog extends Dialog {
    private static final String TAG = OfflineSubmitProgressDialog.class.getSimpleName();

    /**
     * The same list object is handed to the adapter and is only cleared and refilled, never
     * reassigned.
     */
    private List<OfflineSubmitData> mDatas = new ArrayList<>();
    private OfflineSubmitAdapter    mAdapter;
    private OfflineCattleDao        dao;
    /**
     * Passed to the DAO query so that only records of this type are loaded.
     */
    private String mType;        // 数据类型


    @BindView(R.id.id_recyclerview)
    public RecyclerView  mRecyclerView;

    @BindView(R.id.id_text_sum)
    public TextView      mTextViewSum;    // 总数
    @BindView(R.id.id_text_okNum)
    public TextView      mTextViewOkNum;

    @BindView(R.id.id_button)
    public Button        mButton;


    public OfflineSubmitProgressDialog(Context context, int themeResId, String type) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.offline_submit_dialog_layout, null);

        mType = type;


        setContentView(view);
        // Must run before mRecyclerView is used a few lines below, since binding is what fills
        // that field.
        ButterKnife.bind(this, view);

        // The DAO and adapter must exist before loadDatas runs at the end of the constructor.
        dao = new OfflineCattleDao(context);

        // 初始化Adapter
        mAdapter = new OfflineSubmitAdapter(context, mDatas);

        mRecyclerView.setLayoutManager(new LinearLayoutManager
                (context, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);


        // 加载数据
        loadDatas();
    }


    /**
     * 加载数据
     */
    private void loadDatas() {
        // Loads all stored records of mType; each one becomes one list item.
        List<OfflineCattle> mOfflineCattles = dao.getAllOfflineCattle(null, mType);


        List<OfflineSubmitData> queue = new ArrayList<>();
        // 将列表中的, 转为: OfflineSubmitData
        for (OfflineCattle offlineCattle : mOfflineCattles) {
            OfflineSubmitData offlineSubmitData = OfflineSubmitData.build(offlineCattle);
            queue.add(offlineSubmitData);
        }

        // 加入到集合中
        mDatas.clear();
        // Clearing first means a reload replaces the items instead of appending duplicates.
        mDatas.addAll(queue);

        // 最后, 更新
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 改变 实际对应的Adapter 中的对象的值
     *
     * @param id
     * @param state
     */
    public void changeState(String id, int state) {
        changeState(id, state, null);
    }

    /**
     * 改变 实际对应的Adapter 中的对象的值
     *
     * @param id
     * @param state
     * @param errorMessage
     */
    public void changeState(String id, int state, String errorMessage) {
        // Empty ids and states rejected by CommonUtil return without touching the list or
        // refreshing.
        if (CommonUtil.isEmpty(id) || CommonUtil.isInvalidState(state)) {
            return;
        }

        // Only the first item with a matching id is updated; because of the break, later items
        // with the same id are left alone.
        for (OfflineSubmitData data : mDatas) {
            if (data.getId().equals(id)) {
                data.setState(state);

                // 状态 3 时记录错误信息
                if (state == 3
                        && CommonUtil.isNotEmpty(errorMessage)) {
                    data.setErrorMessage(errorMessage);
                }

                break;
            }
        }

        // 刷新
        mAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.id_button)
    public void onButtonClick() {
        this.dismiss();
    }


    public void setOkNumText(String num) {
        mTextViewOkNum.setText(num);
    }


    public void setSumText(String str) {
        mTextViewSum.setText(str);
    }


    /**
     * Empty text counts as 0; "12" gives 12, and any non-numeric text makes parseInt throw
     * NumberFormatException.
     */
    public Integer getOkNumText() {
        String strNum = mTextViewOkNum.getText().toString();
        if (CommonUtil.isEmpty(strNum)) return 0;

        return Integer.parseInt(strNum);

    }
}
