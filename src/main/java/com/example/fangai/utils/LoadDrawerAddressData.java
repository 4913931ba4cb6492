/*
 * Fetches the signed-in user's administrative division through NetApi.getUserAdm, passing the
 * stored token, and turns the reply into five Level objects for the area filters. The reply code
 * decides the path. Code 1 hands a UserAdmData to the listener, code 3 opens TokenErrorActivity,
 * and any other reply or a failed call shows a red toast. A Level keeps a name only when it also
 * has an id, and setTextView disables the field of a level that has one.
 */
package com.example.fangai.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.activity.TokenErrorActivity;
import com.example.fangai.bean.data.UserAdm;
import com.example.fangai.bean.result.GetUserAdmResult;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;

import java.util.List;

import lib.common.util.CommonUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the user's own jurisdiction for the area filter drawers: the levels it fixes are shown and
 * locked, the others are left free.
 */
public class LoadDrawerAddressData {

    public interface OnResponseListener {
        void onResponse(UserAdmData data);
    }

    /**
     * The call is asynchronous. The listener is called at most once and only on code 1, so on an
     * error the caller gets no callback. Retrofit on Android delivers these callbacks on the main
     * thread, so the listener may update views.
     */
    public void load(final Context context, final OnResponseListener listener) {
        RetrofitConfig.getRetrofit().create(NetApi.class)
                .getUserAdm(UrlConfig.getUserAdmUrl, SPUtils.getString("token", ""))
                .enqueue(new Callback<GetUserAdmResult>() {
                    @Override
                    public void onResponse(Call<GetUserAdmResult> call, Response<GetUserAdmResult> response) {
                        GetUserAdmResult result = response.body();
                        // A missing body, as Retrofit gives for an HTTP error status, or a missing
                        // code shows the generic network message.
                        if (result == null || result.getCode() == null) {
                            showError(context, null);
                        } else if (result.getCode() == 1) {
                            listener.onResponse(new UserAdmData(result.getResult()));
                        } else if (result.getCode() == 3) {
                            // The token error screen opens without a toast, and the listener is
                            // not called.
                            context.startActivity(new Intent(context, TokenErrorActivity.class));
                        } else {
                            showError(context, result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetUserAdmResult> call, Throwable t) {
                        showError(context, null);
                    }
                });
    }

    /**
     * The red toast that the list screens show for the same replies: the reply's message, or the
     * network error when it has none.
     */
    private static void showError(Context context, String msg) {
        ToastUtils utils = new ToastUtils();
        utils.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
        utils.show(msg != null && !"".equals(msg) ? msg : context.getString(R.string.error_network));
    }

    /**
     * The five levels, province to village.
     */
    public static class UserAdmData {
        private final Level[] mLevels = new Level[5];

        /**
         * Missing or short lists are padded with null, so all five levels always exist. For
         * example, names [A, B] with values [11, 12] give province A, city B and three free
         * levels.
         */
        UserAdmData(UserAdm userAdm) {
            List<String> names = userAdm == null ? null : userAdm.getName();
            List<String> values = userAdm == null ? null : userAdm.getValue();
            for (int i = 0; i < mLevels.length; i++) {
                String name = names != null && i < names.size() ? names.get(i) : null;
                String value = values != null && i < values.size() ? values.get(i) : null;
                mLevels[i] = new Level(name, value);
            }
        }

        public Level getProvince() {
            return mLevels[0];
        }

        public Level getCity() {
            return mLevels[1];
        }

        public Level getCounty() {
            return mLevels[2];
        }

        public Level getTowns() {
            return mLevels[3];
        }

        public Level getVillage() {
            return mLevels[4];
        }
    }

    /**
     * One level: fixed by the jurisdiction when it has an id.
     */
    public static class Level {
        private final String mName;
        private final String mDataId;

        Level(String name, String dataId) {
            // A level counts as fixed only when its id is non-empty, and a name without an id is
            // dropped. Neither field is ever null, which setTextView and getDataId rely on. For
            // example, name X with id "" gives name "" and id "", an empty field the user can
            // edit.
            boolean fixed = dataId != null && !dataId.isEmpty();
            mName = fixed && name != null ? name : "";
            mDataId = fixed ? dataId : "";
        }

        /**
         * Shows the level's name; a fixed level can't be changed.
         */
        public void setTextView(TextView textView) {
            textView.setText(mName);
            // Enabled means the user can edit the field: a free level is enabled and a fixed one
            // is disabled.
            textView.setEnabled(mDataId.isEmpty());
        }

        public String getDataId() {
            return mDataId;
        }
    }
}
