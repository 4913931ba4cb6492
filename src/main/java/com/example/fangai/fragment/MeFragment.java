/*
 * Builds the "me" tab: it shows the user's profile, an offline-cache count and a review hint, and
 * handles the menu rows. On view creation it inflates and binds the layout, starts two
 * token-authenticated requests (profile and last audit record), counts cached cattle from the
 * local DAO, hides the personal-data row for users without the breeding role, and starts a queue
 * of pop-up advertisements. onResume refreshes the cache badge and the audit hint, so both run
 * twice on first display. The check-update row queries the server version, and after confirmation
 * DownloadTask saves the APK to external storage and update() hands it to the installer. The audit
 * fields and the advertisement index are state shared between callbacks.
 */
package com.example.fangai.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.ResApplication;
import com.example.fangai.activity.FeedbackActivity;
import com.example.fangai.activity.OfflineCacheActivity;
import com.example.fangai.activity.StandardStudyActivity;
import com.example.fangai.activity.TokenErrorActivity;
import com.example.fangai.activity.WebViewActivity;
import com.example.fangai.bean.data.Advertisement;
import com.example.fangai.bean.data.AdvertisementData;
import com.example.fangai.bean.data.AppVersionData;
import com.example.fangai.bean.data.RoleData;
import com.example.fangai.bean.db.OfflineCattle;
import com.example.fangai.bean.result.AppVersionResult;
import com.example.fangai.bean.result.LastUbAuditRecordResult;
import com.example.fangai.bean.result.UserCenterResult;
import com.example.fangai.dao.OfflineCattleDao;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.GlideOptionsUtils;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.utils.Tools;
import com.example.fangai.view.CommonProgressDialog;
import com.example.fangai.view.dialog.AdvertisingDialogPagerAtlas;
import com.example.fangai.view.dialog.AdvertisingDialogPoster;
import com.example.fangai.view.dialog.AdvertisingDialogVideo;
import com.example.fangai.view.dialog.LogoutDialog;
import com.example.fangai.view.dialog.VersionCheckDialog;
import com.jauker.widget.BadgeView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeFragment extends Fragment {

    private static final String TAG = "MeFragment";

    @BindView(R.id.imageViewHeadPortrait)
    public ImageView mImageViewHeadPortrait;
    @BindView(R.id.imageViewIsOrg)
    public ImageView mImageViewIsOrg;
    @BindView(R.id.imageViewIsBreed)
    public ImageView mImageViewIsBreed;
    @BindView(R.id.textViewName)
    public TextView mTextViewName;
    @BindView(R.id.textviewLoginTime)
    public TextView mTextviewLoginTime;
    @BindView(R.id.imageViewHintDot)
    public ImageView mImageViewHintDot;
    @BindView(R.id.linearLayoutAboutus)
    public LinearLayout mLinearLayoutAboutus;
    @BindView(R.id.linearLayoutCheckUpdate)
    public LinearLayout mLinearLayoutCheckUpdate;
    @BindView(R.id.linearLayoutFeedback)
    public LinearLayout mLinearLayoutFeedback;
    @BindView(R.id.linearLayoutUpdatePassword)
    public LinearLayout mLinearLayoutUpdatePassword;
    @BindView(R.id.linearLayoutPermissionSetting)
    public LinearLayout mLinearLayoutPermissionSetting;
    @BindView(R.id.linearLayoutLearn)
    public LinearLayout mLinearLayoutLearn;
    @BindView(R.id.buttonLogout)
    public Button mButtonLogout;
    @BindView(R.id.viewPersonalData)
    public View mViewPersonalData;
    @BindView(R.id.linearLayoutPersonalData)
    public LinearLayout mLinearLayoutPersonalData;
    /**
     * Latest version returned by the server; kept in a field so the update button's listener can
     * read its download URL after the response callback has returned.
     */
    private AppVersionData appVersion;
    /**
     * File name inside the external Download folder, shared by DownloadTask (which writes it) and
     * update() (which installs it).
     */
    private static final String DOWNLOAD_NAME = "app_update.apk";
    /**
     * Download progress dialog. It is created in the update button's listener, shown in
     * onPreExecute and updated or dismissed by the other DownloadTask callbacks, so it must exist
     * before the task is executed.
     */
    private CommonProgressDialog pBar;
    /**
     * Local store of offline cattle records; its row count feeds the cache badge.
     */
    private OfflineCattleDao dao;
    @BindView(R.id.badgeViewCacheNum)
    public BadgeView mBadgeViewCacheNum;

    /**
     * Advertisement data read from the application object; only its "me" dialog list is used here.
     */
    public AdvertisementData advertisementData = null;
    /**
     * Position of the advertisement currently shown in mAlertList. It stays -1 until
     * setAlertAdvertising finds a non-empty list, then it moves up by one on each dialog close.
     */
    private int mAlertIndex = -1;
    public List<Advertisement> mAlertList = null;
    /**
     * Modal "loading" dialog used while the version request is in flight; set to null in
     * onDestroy.
     */
    private ProgressDialog mLoadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, view);

        // The DAO is created before setCacheNum, which reads from it straight away.
        dao = new OfflineCattleDao(getContext());
        setUserInfo();
        setPersonalHint();
        setCacheNum();
        mLoadingDialog = new ProgressDialog(getContext(), R.style.logout_dialog);
        mLoadingDialog.setMessage("加载中...");
        mLoadingDialog.setCanceledOnTouchOutside(false);

        //根据本地权限判断“个人资料”是否显示
        String roles = SPUtils.getInstance().get("roles", "").toString();
        Log.e(TAG, "onCreateView: " + roles);
        // Roles are stored locally as one string; buildList parses it and may return null, which
        // counts as having no breeding role.
        List<RoleData> bindCattleRoles = RoleData.buildList(roles);
        boolean existBindBreedingRole = bindCattleRoles != null && RoleData.checkRole(bindCattleRoles, "UserBreeding");
        // Without the "UserBreeding" role both the personal-data row and its separator view are
        // hidden, so the entry cannot be clicked.
        if (!existBindBreedingRole) {
            mLinearLayoutPersonalData.setVisibility(View.GONE);
            mViewPersonalData.setVisibility(View.GONE);
        }

        //设置广告
        advertisementData = ((ResApplication) getActivity().getApplicationContext()).getAdvertisementData();
        // Starts the advertisement chain at index 0 when the application holds "me" dialogs.
        setAlertAdvertising();
        return view;
    }

    /**
     * Shows the badge only when at least one offline cattle record exists. For example, 3 cached
     * records show a badge of 3, and an empty or null list hides the badge.
     */
    private void setCacheNum() {
        boolean needShowBadge = false;
        // Both filter arguments are null, so every cached record is loaded just to count it.
        List<OfflineCattle> cattles = dao.getAllOfflineCattle(null, null);
        if (ObjectUtils.isNotEmpty(cattles) && cattles.size() > 0) {
            needShowBadge = true;
        }
        mBadgeViewCacheNum.setVisibility(needShowBadge ? View.VISIBLE : View.GONE);
        if (needShowBadge){
            mBadgeViewCacheNum.setBadgeCount(cattles.size());
        }
    }

    /**
     * Loads the profile for the stored token and fills the name, last-login time, avatar and the
     * two type icons. Empty fields keep whatever the layout already shows.
     */
    private void setUserInfo() {
        NetApi netApi = RetrofitConfig.getRetrofit().create(NetApi.class);
        netApi.userCenter(UrlConfig.userCenterUrl, SPUtils.getInstance().get("token", "").toString()).enqueue(new Callback<UserCenterResult>() {
            @Override
            public void onResponse(Call<UserCenterResult> call, Response<UserCenterResult> response) {
                // The callback can arrive after the fragment is detached; the views, getString and
                // startActivity below need it to be attached.
                if (!isAdded()) return;//页面已离开
                UserCenterResult userCenterResult = response.body();
                String errorMsg = "onResponse: ";
                if (userCenterResult != null && userCenterResult.getCode() != null) {
                    // Response code 1 means success, 3 means the token is invalid, and any other
                    // code is a failure whose message is logged.
                    if (userCenterResult.getCode().intValue() == 1) {//code==1请求成功，请求到数据
                        if (userCenterResult.getResult() != null) {
                            if (userCenterResult.getResult().getName() != null && !"".equals(userCenterResult.getResult().getName())) {
                                mTextViewName.setText(userCenterResult.getResult().getName());
                            }
                            // A type flag of 1 shows the icon; any other value hides it.
                            if (userCenterResult.getResult().getTypeIsOrg().intValue() == 1) {
                                mImageViewIsOrg.setVisibility(View.VISIBLE);
                            } else {
                                mImageViewIsOrg.setVisibility(View.GONE);
                            }
                            if (userCenterResult.getResult().getTypeIsBreed().intValue() == 1) {
                                mImageViewIsBreed.setVisibility(View.VISIBLE);
                            } else {
                                mImageViewIsBreed.setVisibility(View.GONE);
                            }
                            if (userCenterResult.getResult().getLastLoginTime() != null && !"".equals(userCenterResult.getResult().getLastLoginTime())) {
                                mTextviewLoginTime.setText(userCenterResult.getResult().getLastLoginTime());
                            }
                            if (userCenterResult.getResult().getPhoto() != null && !"".equals(userCenterResult.getResult().getPhoto())) {
                                glideLoadHeadPortrait(userCenterResult.getResult().getPhoto());
                            }
                        }
                    } else {
                        if (userCenterResult.getCode().intValue() == 3) {//code==3token无效
                            // An invalid token sends the user to the token-error screen and the
                            // profile stays unfilled.
                            startActivity(new Intent(getContext(), TokenErrorActivity.class));//跳转到token失效页面
                        } else {//code==其他，请求数据失败
                            String errorDetailStr;
                            if (userCenterResult.getMsg() != null && !"".equals(userCenterResult.getMsg())) {
                                errorDetailStr = userCenterResult.getMsg();
                            } else {
                                // Falls back to the generic network error text when the server
                                // sent no message.
                                errorDetailStr = getString(R.string.error_network);
                            }
                            Log.e(TAG, errorMsg + errorDetailStr);
                        }
                    }
                } else {
                    Log.e(TAG, errorMsg + " 未请求到任何数据");
                }
            }

            @Override
            public void onFailure(Call<UserCenterResult> call, Throwable t) {
                if (!isAdded()) return;//页面已离开
                Log.e(TAG, "onResponse: " + getString(R.string.error_network));
            }
        });
    }

    private void glideLoadHeadPortrait(String photo) {
        // getContext is null once the fragment is detached; Glide then loads nothing.
        if (getContext() != null) {
            Glide.with(getContext()).load(photo).apply(GlideOptionsUtils.headPortraitOptions()).into(mImageViewHeadPortrait);
        }
    }

    /**
     * Last audit record of the personal data. setPersonalHint fills these fields and the
     * personal-data click passes them on as URL parameters.
     */
    private String auditStatus, isRead, auditId;

    /**
     * Shows the red dot on the personal-data row when the last audit is finished but unread, and
     * stores that record for the personal-data page.
     */
    private void setPersonalHint() {
        // The dot and the audit fields are reset before each request so stale values are never
        // shown or sent while the new response is pending or after it fails.
        mImageViewHintDot.setVisibility(View.GONE);
        auditStatus = "";
        isRead = "";
        auditId = "";
        NetApi netApi = RetrofitConfig.getRetrofit().create(NetApi.class);
        netApi.getLastUbAuditRecord(UrlConfig.getLastUbAuditRecordUrl, SPUtils.getInstance().get("token", "").toString()).enqueue(new Callback<LastUbAuditRecordResult>() {

            @Override
            public void onResponse(Call<LastUbAuditRecordResult> call, Response<LastUbAuditRecordResult> response) {
                if (!isAdded()) return;//页面已离开
                LastUbAuditRecordResult lastUbAuditRecordResult = response.body();
                String errorMessage = "onResponse: ";
                if (lastUbAuditRecordResult != null && lastUbAuditRecordResult.getCode() != null) {
                    if (lastUbAuditRecordResult.getCode().intValue() == 1) {//code==1请求成功
                        if (lastUbAuditRecordResult.getResult() != null) {
                            // These values are stored even when they are null; the personal-data
                            // URL then contains the text "null".
                            auditStatus = lastUbAuditRecordResult.getResult().getAuditStatus();
                            isRead = lastUbAuditRecordResult.getResult().getIsRead();
                            auditId = lastUbAuditRecordResult.getResult().getId();
                            // The dot appears only when auditStatus is non-empty and not "0" and
                            // isRead is "0". For example, status "2" with isRead "0" shows the
                            // dot, and status "0" never does.
                            if (ObjectUtils.isNotEmpty(lastUbAuditRecordResult.getResult().getAuditStatus()) && !"0".equals(lastUbAuditRecordResult.getResult().getAuditStatus())) {
                                if (ObjectUtils.isNotEmpty(lastUbAuditRecordResult.getResult().getIsRead()) && "0".equals(lastUbAuditRecordResult.getResult().getIsRead())) {
                                    mImageViewHintDot.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else if(lastUbAuditRecordResult.getCode().intValue() == 3) {//code==3token无效
                        startActivity(new Intent(getContext(), TokenErrorActivity.class));//跳转到token失效页面
                    } else {//code==其他，请求数据失败
                        String errorDetailStr;
                        if (lastUbAuditRecordResult.getMsg() != null && !"".equals(lastUbAuditRecordResult.getMsg())) {
                            errorDetailStr = lastUbAuditRecordResult.getMsg();
                        } else {
                            errorDetailStr = getString(R.string.error_network);
                        }
                        Log.e(TAG, errorMessage + errorDetailStr);
                    }
                } else {
                    Log.e(TAG, errorMessage + " 未请求到任何数据");
                }
            }

            @Override
            public void onFailure(Call<LastUbAuditRecordResult> call, Throwable t) {
                if (!isAdded()) return;//页面已离开
                Log.e(TAG, "onResponse: " + getString(R.string.error_network));
            }
        });
    }

    /**
     * 关于我们
     */
    @OnClick(R.id.linearLayoutAboutus)
    public void onLinearLayoutAboutusClick(View view) {
        // Nothing happens when UiTool.hasActivity already reports a WebViewActivity, so repeated
        // taps do not stack pages.
        if (!UiTool.hasActivity(getContext(), WebViewActivity.class.getName())) {
            // The web page gets the login token as a query parameter.
            String url = UrlConfig.aboutUsDetailPage + "?token=" + SPUtils.getInstance().get("token", "").toString();
            Log.e(TAG, "onLinearLayoutAddClick==>正在请求:" + UrlConfig.aboutUsDetailPage);
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("webUrl", url);
            startActivity(intent);
        }
    }

    /**
     * 检查更新
     */
    @OnClick(R.id.linearLayoutCheckUpdate)
    public void onLinearLayoutCheckUpdateClick(View view) {
        // The loading dialog is shown before the request. Both callbacks close it before the
        // isAdded check, so it does not stay open if the fragment has left.
        startLoadingProgress();
        // Installed version code, compared as an integer with the server's versionCode.
        int myVersion = Tools.getVersion(getContext());
        NetApi netApi = RetrofitConfig.getRetrofit().create(NetApi.class);
        netApi.appVersion(UrlConfig.appVersionUrl, "Android").enqueue(new Callback<AppVersionResult>() {
            @Override
            public void onResponse(Call<AppVersionResult> call, Response<AppVersionResult> response) {
                stopLoadingProgress();
                if (!isAdded()) return;//页面已离开
                AppVersionResult appVersionResult = response.body();
                if (appVersionResult != null && appVersionResult.getCode() != null) {
                    if (appVersionResult.getCode().intValue() == 1) {
                        appVersion = appVersionResult.getResult();
                        // All of versionCode, versionName and downloadUrl must be non-empty;
                        // otherwise the "cannot get version" toast is shown.
                        if (appVersion != null && appVersion.getVersionCode() != null && !"".equals(appVersion.getVersionCode())
                            && appVersion.getVersionName() != null && !"".equals(appVersion.getVersionName())
                            && appVersion.getDownloadUrl() != null && !"".equals(appVersion.getDownloadUrl())) {
                            // A non-numeric versionCode makes parseInt throw NumberFormatException
                            // inside this callback.
                            int newVersion = Integer.parseInt(appVersion.getVersionCode());
                            //后台版本高于本地版本则提示更新
                            if (newVersion > myVersion) {
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                                alertDialog.setTitle(Tools.getAppName(getContext()) + appVersion.getVersionName() + "版本更新");
                                alertDialog.setMessage(appVersion.getVersionDesc());
                                // The dialog cannot be dismissed with back, so the user must pick
                                // update or cancel.
                                alertDialog.setCancelable(false);
                                alertDialog.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // pBar is built before execute because execute runs
                                        // onPreExecute at once on this thread, and that method
                                        // shows pBar.
                                        pBar = new CommonProgressDialog(getContext());
                                        pBar.setCanceledOnTouchOutside(false);
                                        pBar.setTitle("正在下载");
                                        pBar.setCustomTitle(LayoutInflater.from(getContext()).inflate(R.layout.title_dialog, null));
                                        pBar.setMessage("正在下载");
                                        // The bar stays indeterminate until the first progress
                                        // update. It stays that way for the whole download when
                                        // the server sends no content length.
                                        pBar.setIndeterminate(true);
                                        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                        pBar.setCancelable(true);
                                        final DownloadTask downloadTask = new DownloadTask(getContext());
                                        downloadTask.execute(appVersion.getDownloadUrl());
                                        // Cancelling the progress dialog, for example with back,
                                        // cancels the task. doInBackground checks isCancelled
                                        // between reads.
                                        pBar.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                downloadTask.cancel(true);
                                            }
                                        });
                                    }
                                });
                                alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                alertDialog.create().show();
                            } else {
                                // Shown when the installed version is already current or newer;
                                // its window is widened to 80% of the screen width after show().
                                Dialog versionCheckDialog = new VersionCheckDialog(getContext(), R.style.logout_dialog);
                                versionCheckDialog.show();
                                WindowManager.LayoutParams lp = versionCheckDialog.getWindow().getAttributes();
                                lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8F);
                                versionCheckDialog.getWindow().setAttributes(lp);
                            }
                        } else {
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setGravity(Gravity.CENTER, 0, 0);
                            toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                            toastUtils.show(R.string.error_get_version);
                        }

                    } else {
                        // A non-success code shows the server's message, or the network error text
                        // when there is none.
                        String errorDetailStr;
                        if (appVersionResult.getMsg() != null && !"".equals(appVersionResult.getMsg())) {
                            errorDetailStr = appVersionResult.getMsg();
                        } else {
                            errorDetailStr = getString(R.string.error_network);
                        }
                        ToastUtils toastUtils = new ToastUtils();
                        toastUtils.setGravity(Gravity.CENTER, 0, 0);
                        toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                        toastUtils.show(errorDetailStr);
                    }

                } else {
                    ToastUtils toastUtils = new ToastUtils();
                    toastUtils.setGravity(Gravity.CENTER, 0, 0);
                    toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                    toastUtils.show(getString(R.string.error_get_version));
                }
            }

            @Override
            public void onFailure(Call<AppVersionResult> call, Throwable throwable) {
                stopLoadingProgress();
                if (!isAdded()) return;//页面已离开
                ToastUtils toastUtils = new ToastUtils();
                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                toastUtils.setBgColor(ColorUtils.getColor(R.color.design_default_color_error));
                toastUtils.show(getString(R.string.error_get_version));
            }
        });

    }

    /**
     * 开启新线程下载APK
     */
    public class DownloadTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock mWakeLock;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        public String doInBackground(String... params) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                // Any status other than 200 ends the task with a message such as "Server returned
                // HTTP 404 Not Found", and onPostExecute treats that as a failed download.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();
                }
                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();
                // download the file
                if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }
                String path;
                File file;
                // check if external storage is mounted if we attempt to use it
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    path = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/Download";
                    file = new File(path, DOWNLOAD_NAME);

                    // The Download folder is created when it is missing, so FileOutputStream can
                    // create the file. An existing file is overwritten.
                    if (!file.exists()) {
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                    }
                } else {
                    Toast.makeText(MeFragment.this.getContext(), "sd卡未挂载", Toast.LENGTH_LONG).show();
                    file = null;
                }
                input = connection.getInputStream();
                output = new FileOutputStream(file);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // allow canceling with back button
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0)
                    // only if total length is known
                    {
                        // The multiplication is done in long before dividing. For example,
                        // 2,048,000 of 4,096,000 bytes gives 204,800,000 / 4,096,000 = 50 percent.
                        publishProgress((int) (total * 100 / fileLength));
                    }
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                System.out.println(e.toString());
                // Any exception, including a malformed URL or an I/O error, becomes the result
                // text and counts as a failed download.
                return e.toString();
            } finally {
                // The streams are closed and the connection is released on every path, including
                // early returns.
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }
                if (connection != null) {
                    connection.disconnect();
                }

            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            pBar.show();
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Switches the bar from indeterminate to a 0 to 100 scale when the first percentage
            // arrives.
            pBar.setIndeterminate(false);
            pBar.setMax(100);
            pBar.setProgress(progress[0]);
        }

        @Override
        public void onPostExecute(String result) {
            // Releases the wake lock taken in onPreExecute before anything else, so it is released
            // on both success and failure.
            mWakeLock.release();
            pBar.dismiss();
            // result 为出错信息, 下载失败时不安装
            if (result != null) {
                ToastUtils.showShort("下载失败");
                return;
            }
            // A null result means the whole body was written, so the installer is started.
            update();
        }

        @Override
        public void onCancelled(String result) {
            // Called instead of onPostExecute after cancel, so the wake lock has to be released
            // here too.
            mWakeLock.release();
        }
    }

    /**
     * 安装APK
     */
    private void update() {
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        File apkfile = new File(
                Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/Download", DOWNLOAD_NAME);
        Intent i = new Intent();
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Intent.ACTION_VIEW);
        // On API 24 and above the file is shared through a content URI from the FileProvider with
        // the authority "<package>.fileprovider", plus a read grant. Older versions pass a plain
        // file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                Uri contentUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", apkfile);
                i.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        }
        startActivity(i);

        // The success toast appears once the installer intent is sent, whatever the user then does
        // in the installer.
        ToastUtils.showShort("下载成功");
    }

    /**
     * 查看标准学习资料
     */
    @OnClick(R.id.linearLayoutLearn)
    public void onLinearLayoutLearnClick(View view) {
        // Opens the study material screen only when none is already running. The "from" extra
        // carries a fixed label.
        if (!UiTool.hasActivity(getContext(), StandardStudyActivity.class.getName())) {
            Intent studyIntent = new Intent(getContext(), StandardStudyActivity.class);
            studyIntent.putExtra("from", "云繁改");
            startActivity(studyIntent);
        }
    }

    /**
     * 意见反馈
     */
    @OnClick(R.id.linearLayoutFeedback)
    public void onLinearLayoutFeedbackClick(View view) {
        // The one hard-coded account name shown here is refused with a read-only toast instead of
        // opening feedback.
        String loginName = SPUtils.getInstance().get("account", "").toString();
        if (StringUtils.equals(loginName, "12300000000")) {
            ToastUtils.showShort("该账号为只读账号");
        } else {
            FeedbackActivity.show(getContext());
        }
    }

    /**
     * 修改密码
     */
    @OnClick(R.id.linearLayoutUpdatePassword)
    public void onLinearLayoutUpdatePasswordClick(View view) {
        // The same read-only account check as feedback comes before the password page opens.
        String loginName = SPUtils.getInstance().get("account", "").toString();
        if (StringUtils.equals(loginName, "12300000000")) {
            ToastUtils.showShort("该账号为只读账号");
        } else {
            if (!UiTool.hasActivity(getContext(), WebViewActivity.class.getName())) {
                String url = UrlConfig.modifyPasswordPage + "?token=" + SPUtils.getInstance().get("token", "").toString();
                Log.e(TAG, "onLinearLayoutAddClick==>正在请求:" + UrlConfig.modifyPasswordPage);
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("webUrl", url);
                startActivity(intent);
            }
        }
    }

    /**
     * 权限设置
     */
    @OnClick(R.id.linearLayoutPermissionSetting)
    public void onLinearLayoutPermissionSettingClick() {
        // A "package:" URI opens this app's own system details page, where the user can change its
        // permissions.
        Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
        Intent permissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        getContext().startActivity(permissionIntent);
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.buttonLogout)
    public void onButtonLogoutClick(View view) {
        // The logout dialog handles the logout itself; this click only shows it.
        Dialog logoutDialog = new LogoutDialog(getContext(), R.style.logout_dialog);
        logoutDialog.show();
    }

    /**
     * 离线缓存
     */
    @OnClick(R.id.linearLayoutOfflineCache)
    public void onLinearLayoutOfflineCacheClick() {
        // Opens the offline cache list. onResume refreshes the badge when the user returns.
        OfflineCacheActivity.show(getContext());
    }

    /**
     * 个人资料
     */
    @OnClick(R.id.linearLayoutPersonalData)
    public void onLinearLayoutPersonalDataClick(View view) {
        // The same read-only check as the other account rows. Other accounts open a web page that
        // gets the token and the audit fields.
        String loginName = SPUtils.getInstance().get("account", "").toString();
        if (StringUtils.equals(loginName, "12300000000")) {
            ToastUtils.showShort("该账号为只读账号");
        } else {
            if (!UiTool.hasActivity(getContext(), WebViewActivity.class.getName())) {
                // For example, status "2", isRead "0" and id "A1" produce
                // "...?token=<token>&auditId=A1&auditStatus=2&isRead=0". Before the audit response
                // arrives the three values are empty.
                String url = UrlConfig.personalData + "?token=" + SPUtils.getInstance().get("token", "").toString() + "&auditId=" + auditId + "&auditStatus=" + auditStatus + "&isRead=" + isRead;
                Log.e(TAG, "onLinearLayoutAddClick==>正在请求:" + UrlConfig.personalData);
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("webUrl", url);
                startActivity(intent);
            }
        }
    }

    /**
     * Starts the advertisement queue when the "me" dialog list has at least one entry; otherwise
     * the index stays -1 and nothing is shown.
     */
    private void setAlertAdvertising() {
        if (ObjectUtils.isNotEmpty(advertisementData)
                && ObjectUtils.isNotEmpty(advertisementData.getMeDialogList())
                && advertisementData.getMeDialogList().size() > 0) {
            mAlertList = advertisementData.getMeDialogList();
            mAlertIndex = 0;
            startAdvertisingStart();
        }
    }

    /**
     * @param alert 弹框实体类
     */
    private void alertAdvertising(final Advertisement alert) {
        Dialog dialog;
        switch (alert.getType()) {
            case "1": {//图册
                dialog = new AdvertisingDialogPagerAtlas(getContext(), R.style.logout_dialog);
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                // The album and video dialogs are sized to 80% of both screen width and height,
                // while the poster dialog only sets its width.
                lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8F);//窗口宽度为屏幕宽度的80%
                lp.height = (int) (ScreenUtils.getScreenHeight() * 0.8F);//窗口高度为屏幕高度的80%
                dialog.getWindow().setAttributes(lp);
                final AdvertisingDialogPagerAtlas atlasDialog = (AdvertisingDialogPagerAtlas) dialog;
                // Each dialog type offers a "do not show again" option whose state is read from
                // getCheckBoxCheck when it closes.
                atlasDialog.setNoLongerDisplay(true);
                atlasDialog.setTitleText(alert.getTitle());
                atlasDialog.setViewPager(alert.getFiles());
                atlasDialog.setContentText(alert.getContent());
                atlasDialog.setCloseClickEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        atlasDialog.dismiss();
                        // Closing moves to the next advertisement while one remains. For example,
                        // with three items the indexes 0, 1 and 2 are shown in turn, and closing
                        // index 2 ends the queue.
                        if (mAlertIndex < mAlertList.size() - 1) {
                            mAlertIndex = mAlertIndex + 1;
                            startAdvertisingStart();
                        }
                        // The next dialog is requested before this choice is saved, so
                        // startAdvertisingStart cannot yet see this click's "do not show again"
                        // value.
                        if (atlasDialog.getCheckBoxCheck()) {
                            // The flag is written to the "myShare" preferences with commit, which
                            // writes at once and blocks until done.
                            SharedPreferences share = getActivity().getSharedPreferences("myShare", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = share.edit();
                            edit.putString("advertisingChecked", "1");
                            edit.commit();
                        }
                    }
                });
                break;
            }
            case "2": {//视频
                dialog = new AdvertisingDialogVideo(getContext(), R.style.logout_dialog);
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8F);//窗口宽度为屏幕宽度的80%
                lp.height = (int) (ScreenUtils.getScreenHeight() * 0.8F);//窗口高度为屏幕高度的80%
                dialog.getWindow().setAttributes(lp);
                final AdvertisingDialogVideo videoDialog = (AdvertisingDialogVideo) dialog;
                videoDialog.setNoLongerDisplay(true);
                videoDialog.setTitleText(alert.getTitle());
                videoDialog.setVideoUrl(alert.getFiles());
                videoDialog.setContentText(alert.getContent());
                videoDialog.setCloseClickEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoDialog.dismiss();
                        if (mAlertIndex < mAlertList.size() - 1) {
                            mAlertIndex = mAlertIndex + 1;
                            startAdvertisingStart();
                        }
                        if (videoDialog.getCheckBoxCheck()) {
                            SharedPreferences share = getActivity().getSharedPreferences("myShare", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = share.edit();
                            edit.putString("advertisingChecked", "1");
                            edit.commit();
                        }
                    }
                });
                break;
            }
            case "3": {//海报
                dialog = new AdvertisingDialogPoster(getContext(), R.style.logout_dialog);
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.95F);//窗口宽度为屏幕宽度的95%
                dialog.getWindow().setAttributes(layoutParams);
                final AdvertisingDialogPoster posterDialog = (AdvertisingDialogPoster) dialog;
                posterDialog.setNoLongerDisplay(true);
                posterDialog.setPosterImage(alert.getFiles());
                posterDialog.setCloseClickEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        posterDialog.dismiss();
                        if (mAlertIndex < mAlertList.size() - 1) {
                            mAlertIndex = mAlertIndex + 1;
                            startAdvertisingStart();
                        }
                        if (posterDialog.getCheckBoxCheck()) {
                            SharedPreferences share = getActivity().getSharedPreferences("myShare", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = share.edit();
                            edit.putString("advertisingChecked", "1");
                            edit.commit();
                        }
                    }
                });
                break;
            }
            default: {
                dialog = null;
            }
        }
        if (dialog != null) {
            // Not cancelable, so back does not close it; only the close button dismisses it and
            // advances the queue.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Shows the advertisement at mAlertIndex unless the stored "advertisingChecked" value is "1".
     * mAlertList and mAlertIndex must already be set by setAlertAdvertising.
     */
    private void startAdvertisingStart() {
        //不再提示
        String str = SPUtils.getInstance().get("advertisingChecked", "").toString();
        if (ObjectUtils.equals(str, "1")) {
            return;
        }
        alertAdvertising(mAlertList.get(mAlertIndex));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog while the fragment still exists and then drops the
        // reference. stopLoadingProgress checks for null, so later network callbacks that call it
        // do nothing.
        stopLoadingProgress();
        mLoadingDialog = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recreates the DAO if it is missing, since setCacheNum dereferences it.
        if (dao == null) {
            dao = new OfflineCattleDao(getContext());
        }
        // Refreshes the badge and the review dot every time the tab becomes visible, for example
        // after returning from the offline cache or personal data pages.
        setCacheNum();
        setPersonalHint();
    }

    /**
     * Requires onCreateView to have run, because mLoadingDialog is created there and set to null
     * in onDestroy.
     */
    public void startLoadingProgress() {
        mLoadingDialog.show();
    }

    /**
     * Safe to call when the dialog is null or already closed, which both version callbacks rely
     * on.
     */
    public void stopLoadingProgress() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
