/*
 * Hosts a WebView that loads the URL given in the "webUrl" extra and links the page to native
 * features in both directions. The page calls methods of JSObject, registered as "android", to
 * capture or pick photos and videos, upload files, scan QR codes, read and write offline cattle
 * records through OfflineCattleDao, show search dialogs and jump to other activities. Native code
 * answers by running javascript: calls such as onUploadResult or scanQrCodeResult on the page.
 * Bridge methods run off the UI thread, so those that touch the page either post an EventBus event
 * handled on the main thread or use runOnUiThread. Page file inputs keep a ValueCallback that
 * onActivityResult answers, while bridge-started captures store viewId and report back through
 * onUploadResult; the static willOpenWebUrl, shared by all instances, stops the same page from
 * opening twice until that instance is destroyed.
 */
package com.example.fangai.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.example.fangai.R;
import com.example.fangai.ResApplication;
import com.example.fangai.bean.db.OfflineCattle;
import com.example.fangai.bean.event.AddCattleEvent;
import com.example.fangai.bean.event.AddServiceStationEchoEvent;
import com.example.fangai.bean.event.BaiduMapPointChangedEvent;
import com.example.fangai.bean.event.CattleListChangedEvent;
import com.example.fangai.bean.event.FindSpermFreezeYesButtonClickEvent;
import com.example.fangai.bean.event.LoadingDialogEvent;
import com.example.fangai.bean.event.NotFindSpermFreezeYesButtonClickEvent;
import com.example.fangai.bean.event.RecordOrgItemClickEvent;
import com.example.fangai.bean.event.ServiceStationItemClickEvent;
import com.example.fangai.bean.result.FileResult;
import com.example.fangai.dao.OfflineCattleDao;
import com.example.fangai.net.NetApi;
import com.example.fangai.net.RetrofitConfig;
import com.example.fangai.net.UrlConfig;
import com.example.fangai.tools.UiTool;
import com.example.fangai.utils.FileSizeUtils;
import com.example.fangai.utils.KeyBoardListener;
import com.example.fangai.utils.SPUtils;
import com.example.fangai.utils.UriUtils;
import com.example.fangai.view.dialog.FindSpermFreezeDialog;
import com.example.fangai.view.dialog.NormalDialog;
import com.example.fangai.view.dialog.NotFindSpermFreezeDialog;
import com.example.fangai.view.dialog.SearchRecordOrgDialog;
import com.example.fangai.view.dialog.SearchServiceStationDialog;
import com.yzq.zxinglibrary.android.CaptureActivity;

import support.image.core.ImageUtil;
import lib.common.util.CommonUtil;
import support.video.core.VideoCompressCallback;
import support.video.core.VideoCompressTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * WebView页面
 */
public class WebViewActivity extends BaseActivity {
    private final static String TAG = "WebViewActivity";
    /**
     * Requested together by startRequestPermission; the CAMERA entry is what takePhoto and
     * showCameraPhoto check before they launch the camera, and storage write access is asked for
     * in the same system dialog.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    // 扫码请求码
    private static final int REQUEST_CODE_SCAN = 1;
    /**
     * Marker the page puts in front of an absolute file path. shouldInterceptRequest strips it and
     * streams the file, and any request URL that contains it anywhere is handled this way.
     */
    private static final String KEY_LOCAL_FILE = "http://localfile";

    /**
     * Bound by ButterKnife in onCreate and null before that call, which is why initWebView and
     * updateWebViewHeight run after the bind.
     */
    @BindView(R.id.webView)
    public WebView mWebView;
    /**
     * Request codes come in two families. FILE_REQUEST, PHOTO_REQUEST and VIDEO_REQUEST answer a
     * page file input through the saved ValueCallback. The _LOCAL codes answer bridge calls by
     * calling onUploadResult with viewId. onActivityResult dispatches on plain equality, so every
     * value must stay distinct from the others and from REQUEST_CODE_SCAN.
     */
    private static final int FILE_REQUEST = 140;
    private static final int FILE_REQUEST_LOCAL = 200;
    private static final int PHOTO_REQUEST = 100;
    private static final int PHOTO_REQUEST_LOCAL = 160;
    private static final int VIDEO_REQUEST = 120;
    private static final int VIDEO_REQUEST_LOCAL = 180;
    /**
     * Output target of the latest camera capture: a file Uri from takePhoto or, from API 24, a
     * FileProvider Uri from showCameraPhoto. onActivityResult reads it back, and
     * onSaveInstanceState keeps it across recreation.
     */
    private Uri imageUri = null;

    /**
     * Overlay shown on every progress update of a page load and hidden 500 ms after progress
     * reaches 100.
     */
    @BindView(R.id.mask_layer)
    public ImageView mMaskLayer;

    /**
     * Chooser category worked out from the accept types: "video", "video2", "image", "image2" or
     * "file". onShowFileChooser resets it to empty, and empty there means no category matched.
     */
    private String fileType = "";
    /**
     * Identifies the page element that started a bridge capture or pick. It is echoed back as the
     * second argument of onUploadResult so the page can route the path, and then reset to empty.
     */
    private String viewId = "";
    /**
     * Absolute path of the photo being taken through showCameraPhoto; after the capture the media
     * scanner is asked to index this file.
     */
    private String mImgPath = "";
    /**
     * Pending callbacks for a page file input: onShowFileChooser fills the array form and the
     * openFileChooser overloads fill the single-Uri form. Each is answered in onActivityResult or
     * takePhoto and then set to null. While both are null, onActivityResult ignores the chooser
     * request codes.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadMessage;


    /**
     * Page this instance loads, read from the "webUrl" extra; isTrustedUrl, initWebView and
     * onDestroy all dereference it.
     */
    private String mWebUrl; // WebUrl
    /**
     * Static, so shared by every WebViewActivity in the process. It holds the URL most recently
     * launched through showAddServiceStation or openUrlWithNewWeb, and a second request for the
     * same URL is dropped until the instance loading it is destroyed. For example, two quick calls
     * with the same link start only one activity.
     */
    private static String willOpenWebUrl = ""; // 将要打开的WebUrl
    /**
     * The dialog fields are public and keep their value after the dialog closes. The item-click
     * handlers call isShowing on them to decide whether an event belongs to this instance.
     */
    public SearchRecordOrgDialog mSearchRecordOrgDialog; // 选择备案单位对话框
    public SearchServiceStationDialog mSearchServiceStationDialog; // 选择服务站对话框
    public FindSpermFreezeDialog mFindSpermFreezeDialog; // 找到冻精对话框
    public NotFindSpermFreezeDialog mNotFindSpermFreezeDialog; // 未找到冻精对话框

    /**
     * Created in onCreate and then used by bridge methods to look up, save and delete offline
     * cattle records by id; those calls run on the bridge thread.
     */
    private OfflineCattleDao dao; // 离线缓存牛只

    /**
     * 视频JS压缩回调逻辑
     * 0: 标准
     * 1: 成功
     * -1: 失败
     * 100: 进行中
     */
    private Integer videoCompressionState = VIDEO_COMPRESSION_STATE_NORMAL;
    /**
     * selectVideoCompressionStatus returns these values as strings, for example "100" while a
     * compression is running.
     */
    public static final int VIDEO_COMPRESSION_STATE_NORMAL = 0;
    public static final int VIDEO_COMPRESSION_STATE_SUCCESSFUL = 1;
    public static final int VIDEO_COMPRESSION_STATE_FAIL = -1;
    public static final int VIDEO_COMPRESSION_STATE_IN = 100;

    /**
     * 视频压缩
     * */
    private void videoCompression(String filename, String destPath) {
        // 默认正常状态
        videoCompressionState = VIDEO_COMPRESSION_STATE_NORMAL;
        // Each callback writes videoCompressionState for the page to read through
        // selectVideoCompressionStatus. The sequence is 0 on entry, 100 once the task reports its
        // start, then 1 or -1.
        VideoCompressCallback videoCompressCallback = new VideoCompressCallback() {
            @Override
            public void onStart() {
                Log.e(TAG, "VIDEO_ZIP:开始压缩");
                // 进行中
                videoCompressionState = VIDEO_COMPRESSION_STATE_IN;
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "VIDEO_ZIP:压缩成功");
                Log.e(TAG, "onActivityResult: " + destPath);
                // The page already got the source path from onUploadResult; this call hands it the
                // compressed file at destPath instead.
                mWebView.loadUrl("javascript:changeVideoUrl('" + destPath + "')");
                // 成功
                videoCompressionState = VIDEO_COMPRESSION_STATE_SUCCESSFUL;
            }

            // Sets the state to -1 and asks the user. Choosing 跳过 only closes the dialog and
            // leaves -1, so the page keeps the source path it already has.
            @Override
            public void onFail() {
                // 压缩失败逻辑
                videoCompressionState = VIDEO_COMPRESSION_STATE_FAIL;
                // 4.2、创建对话框
                NormalDialog dialog = new NormalDialog(WebViewActivity.this, R.style.logout_dialog);
                // 4.3、构建对话框
                dialog.setDialogTitleText("压缩失败");
                dialog.setContentText("视频文件压缩失败，如果跳过，将会提交源视频文件。要重新压缩么？");
                dialog.setButtonNoText("跳过");
                // 4.4、确认回调（重新压缩）
                dialog
                .setButtonYesOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // 关闭对话框
                    dialog.dismiss();
                    // 重新压缩
                    ToastUtils.showShort("视频正在重新压缩...");
                    // Recursive restart with the same source and destination. The state drops back
                    // to 0 before the new task starts, and a later success writes to the same
                    // destPath.
                    videoCompression(filename, destPath);
                    }
                });
                // 4.5、取消回调
                dialog.setButtonNoOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // 关闭对话框
                    dialog.dismiss();
                    }
                });
                // 4.6、设置触摸屏幕不可消失 和 取消键不可点击
                dialog.setCancelable(false);
                // 4.7、展示对话框
                dialog.show();
            }

            // Progress is ignored; only start, success and failure change the state.
            @Override
            public void onProgress(float percent) {
                // 进度展示，暂时不需要

            }

        };
        // 启动线程进行处理
        new VideoCompressTask(videoCompressCallback, 3).execute(filename, destPath);
    }

    /**
     * 初始化压缩io文件
     */
    @Override
    public File  initCompressorIoFile(String oldPath) {
        // Writes a downsampled copy of oldPath into the cache's images folder under the same file
        // name and returns it, or returns null when any IOException occurs. uploadFile uses it for
        // the four image kinds that need compressing.
        try {
            // 1、获取图片对象
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            // This assignment replaces the JPEG default, so the output is WEBP at quality 60 on
            // the 0 to 100 scale of Bitmap.compress. The output keeps the source name and
            // extension, so compressing a second file with the same name overwrites the first
            // copy.
            compressFormat = Bitmap.CompressFormat.WEBP;
            File oldFile = new File(oldPath);
            // Example: an oldPath ending in IMG_1.jpg gives the cache directory followed by
            // images/IMG_1.jpg.
            String savePath = this.getCacheDir().getPath() + File.separator + "images" + File.separator + oldFile.getName();
            File outputFile = null;

            // 保存目录文件夹不存在，则创建
            File imgSave = new File(savePath);
            File parentPath = imgSave.getParentFile();
            // mkdirs creates the images folder on first use. If creating it fails,
            // FileOutputStream throws FileNotFoundException, which the outer catch turns into a
            // null result.
            if (!parentPath.exists()) {
                parentPath.mkdirs();
            }
            FileOutputStream out = null;
            try {
                // 获取保存路径的文件输出流
                out = new FileOutputStream(savePath);
                // 获取采样压缩后的图像对象
                Bitmap outputBitmap = ImageUtil.decodeSampledBitmap(
                        oldFile,
                        // 宽度
                        612,
                        // 高度
                        816
                );
                // 输出压缩文件
                outputBitmap.compress(compressFormat, 60, out);
            } finally {
                // The stream is flushed and closed even when decoding or compressing throws. An
                // IOException from close itself also ends in the outer catch.
                if (out != null) {
                    out.flush();
                    out.close();
                }
            }
            // A new File for the written path is returned, so callers get the cached copy, not the
            // source.
            outputFile = new File(savePath);
            return outputFile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Saved capture state is restored first, so a result that arrives after recreation still finds
     * imageUri, viewId and mImgPath. Views are bound before initWebView and updateWebViewHeight
     * touch mWebView. initIntent runs before initWebView, which loads mWebUrl.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
            viewId = savedInstanceState.getString("viewId");
            mImgPath = savedInstanceState.getString("mImgPath");
        }
        // The keyboard resize mode is set before the content view is inflated.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_web_view);
        // Registered here and unregistered in onDestroy. Every live instance receives each posted
        // event, which is why the item-click handlers first check their own dialog.
        EventBus.getDefault().register(this);
        dao = new OfflineCattleDao(this);
        ButterKnife.bind(this, getWindow().getDecorView());
        KeyBoardListener.getInstance(this).init();
        initIntent();
        initWebView();
        updateWebViewHeight();
    }

    // 切割URL，获取到URL参数部分
    private static String TruncateUrlPage(String strURL) {
        // 将字符串按照“?”分割，“?”需转义为“[?]”
        String[] arrSplit;
        // Returns the text between the first and the second "?", or null when there is none.
        // Example: "a?x=1&y" gives "x=1&y" and "a?x=1?y=2" gives only "x=1". "a?" gives null
        // because split drops the trailing empty piece, and a one-character string also gives
        // null.
        strURL = strURL.trim();
        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    return arrSplit[1];
                }
            }
        }
        return null;
    }
    // 切割URL的参数,放到Map集合里
    public static Map<String, String> URLRequest(String URL) {
        // Parses the query into a map and returns an empty map when there is no query. Example:
        // "a?x=1&y&z=&&x=2" yields x=2, y="" and z="". The later x overwrites the earlier one,
        // "z=" splits to just "z" because trailing empties are dropped, and the empty piece from
        // "&&" is skipped. Values are not percent-decoded, and for "k=a=b" only "a" is kept.
        Map<String, String> mapRequest = new HashMap<String, String>();
        String[] arrSplit = null;
        // 获取URL参数部分
        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组 ,以“&”分割
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            //“=”分割，获取参数名称和值
            arrSplitEqual = strSplit.split("[=]");
            //将参数名称和值，放到map中，作为键和值
            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                if (!arrSplitEqual[0].isEmpty()) {
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    // 转义单引号和反斜杠，以便安全地拼接到JS字符串中
    private static String escapeJsString(String value) {
        // Backslashes are doubled before quotes are escaped. The other order would double the
        // backslash just added before each quote and end the JS string early. Example: a'b\c
        // becomes a\'b\\c, ready to sit inside the single-quoted arguments of the scan callbacks.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    // 判断URL是否属于应用自身页面的主机
    private boolean isTrustedUrl(String url) {
        // True only when the URL's host equals, ignoring case, the host of mWebUrl or of
        // UrlConfig.baseUrl. A subdomain of either counts as a different host, and a URL with no
        // host returns false.
        String host = Uri.parse(url).getHost();
        return host != null
                && (host.equalsIgnoreCase(Uri.parse(mWebUrl).getHost())
                || host.equalsIgnoreCase(Uri.parse(UrlConfig.baseUrl).getHost()));
    }

    /**
     * Hands the URL to an app that handles VIEW with the BROWSABLE category. The work is posted to
     * the UI thread because bridge methods also call this. startActivity throws
     * ActivityNotFoundException when no app matches.
     */
    private void downloadByBrowser(final String url) {
        // runOnUiThread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
            }
        });
    }
    /**
     * 获取系统语言
     */
    private Locale getLocale() {
        // Used only to format the timestamp in compressed video names. From API 24 the first
        // locale of the list is taken; earlier versions read the single deprecated field.
        Configuration configuration = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? getSystemLocale(configuration) : getSystemLocaleLegacy(configuration);
    }
    /**
     * 获取系统语言
     */
    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }
    /**
     * 获取系统的locale语言
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        // Index 0 is the user's top preferred locale.
        return config.getLocales().get(0);
    }
    /**
     * Intent的初始化和获取
     */
    private void initIntent() {
        // 获取Intent
        mWebUrl = getIntent().getStringExtra("webUrl");
    }
    /**
     * WebView的初始化
     */
    private void initWebView() {
        // 加载Url
        mWebView.loadUrl(mWebUrl);
        // 获得设置
        WebSettings settings = mWebView.getSettings();
        // A wide viewport together with overview mode lays the page out at its declared viewport
        // width and opens it zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //将图片调整到适合WebView的大小
        settings.setDomStorageEnabled(true);//允许储存缓存
        settings.setDefaultTextEncodingName("UTF-8"); // 设置字符编码
        settings.setAllowContentAccess(true);// 是否可访问Content Provider的资源，默认值 true
        settings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        //是否允许通过file url加载的Javascript读取本地文件，默认值 false
        settings.setAllowFileAccessFromFileURLs(true);
        //是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        settings.setAllowUniversalAccessFromFileURLs(true);
        // JavaScript must be on both for the "android" bridge object registered below and for
        // every javascript: call the native side makes.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
        // Only the cattle detail page skips the HTTP cache, so it is fetched fresh each time it
        // opens; other pages keep the default cache mode. The match is a substring test on
        // mWebUrl.
        if (mWebUrl.contains(UrlConfig.cattleDetailPage)) {
            // 设置WebView的缓存模式
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            Log.e(TAG, "Open: " + mWebUrl);
        }
        // 设置JavaScript交互模式
        mWebView.addJavascriptInterface(new JSObject(), "android");
        // 设置辅助类
        mWebView.setWebViewClient(new WebViewClient() {
            // http and https links whose host fails isTrustedUrl go to the external browser, and
            // returning true stops the WebView from loading them. Matching hosts and non-http
            // schemes fall through to the default handling. The startsWith("http") test covers
            // both schemes.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "shouldOverrideUrlLoading: " + url);
                if (url.startsWith("http") && !isTrustedUrl(url)) {
                    downloadByBrowser(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The WebView calls this on a worker thread, not the UI thread, once for each
                // resource the page requests.
                String url = request.getUrl().toString();
                // 约定的本地文件请求
                if (url.contains(KEY_LOCAL_FILE)) {
                    Log.e(TAG, "拦截到了我们约定的本地文件请求: " + url);
                    //   自己处理
                    String resUrl = url.replace(KEY_LOCAL_FILE, "");
                    try {
                        // 只读外部存储和本应用缓存里的文件
                        File localFile = new File(resUrl.trim()).getCanonicalFile();
                        // The separator is appended so that a sibling folder whose name merely
                        // starts with the same text does not pass. Files outside external storage
                        // and the app cache fall back to the default loader.
                        if (!localFile.getPath().startsWith(Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator)
                                && !localFile.getPath().startsWith(getCacheDir().getCanonicalPath() + File.separator)) {
                            return super.shouldInterceptRequest(view, request);
                        }
                        // Every matching file is served as image/jpg, whatever it contains. A
                        // missing file raises FileNotFoundException, which is logged below before
                        // the request falls back to the default loader.
                        FileInputStream fileInputStream = new FileInputStream(localFile);
                        //   构造响应
                        return new WebResourceResponse("image/jpg", "UTF-8", fileInputStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // 否则像往日一样处理
                return super.shouldInterceptRequest(view, request);
            }
        });

        // 设置WebChromeClient
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Replaces the native alert dialog. The message appears as a centred toast and the
            // alert is confirmed at once, so page script continues without waiting for a tap.
            // Returning true tells the WebView the alert was handled.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // 展示经过配置的Toast信息
                ToastUtils toast = new ToastUtils();
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setBgColor(CommonUtil.getColor(R.color.design_default_color_error));
                toast.show(message);
                // 返回成功
                result.confirm();
                Log.e("TAG","onJsAlert: url: "+url+"message :"+message);
                return true;
            }
            // Every progress update shows the mask and starts the loading animation, including the
            // update at 100. At 100, a hide is posted 500 ms later through a Handler on the UI
            // looper; if 100 is reported twice, two hides are posted.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 显示遮罩层
                mMaskLayer.setVisibility(View.VISIBLE);
                // 开启加载动效
                startLoadingProgress();
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 隐藏遮罩层
                            mMaskLayer.setVisibility(View.GONE);
                            // 关闭加载动效
                            stopLoadingProgress();
                        }
                    }, 500);
                }
            }
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.e(TAG, "onShowFileChooser: " + filePathCallback);
                String type = "";
                for (int i = 0; i < fileChooserParams.getAcceptTypes().length; i++) {
                        type = type + fileChooserParams.getAcceptTypes()[i] + ",";
                    }
                // Drops the trailing comma left by the loop; an empty accept list leaves type
                // empty, which falls to the default case.
                if (!"".equals(type)) {type = type.substring(0, type.length() - 1);}
                Log.e(TAG, "onShowFileChooser: " + type);
                fileType = "";
                if (type.equals("video/*")) { fileType = "video"; } else if (type.equals("video/*,*/*")) {fileType = "video2"; } else if (type.equals("image/*")) { fileType = "image";} else if (type.equals("image/*,*/*")) {fileType = "image2";} else if (type.equals("*/*")) {fileType = "file";}
                Log.d(TAG, "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                //保存此回调，以便在文件选择器返回时传回结果。
                mUploadCallbackAboveL = filePathCallback;
                switch (fileType) {
                    case "video":
                        // 视频
                        recordVideo();
                        break;
                    case "video2":
                        // 视频2
                        takeVideoFile();
                        break;
                    case "image":
                        // 照相
                        takePhoto();
                        break;
                    case "image2":
                        // 相册
                        takeImageFile();
                        break;
                    case "file":
                        // 文件
                        takeFile();
                        break;
                    // Nothing is launched, so the callback is answered with null now and cleared,
                    // and the page can open a chooser again.
                    default:
                        filePathCallback.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                        break;
                }
                return true;
            }

            // The openFileChooser overloads carry no @Override. They store the single-Uri
            // callback, which onActivityResult answers when no array callback is pending. This
            // one-argument form launches nothing.
            public void openFileChooser(ValueCallback<Uri> uploadMsg)
            {
                Log.d(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg)");
                mUploadMessage = uploadMsg;
            }

            // Applies the same exact-match table as onShowFileChooser to the single acceptType
            // string, then launches the matching picker; the "file2" case calls takeFile2.
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                Log.e(TAG, "openFileChooser: "+acceptType);
                Log.d(TAG, "openFileChoose( ValueCallback uploadMsg, String acceptType )");
                mUploadMessage = uploadMsg;
                if (acceptType.equals("video/*")) { fileType = "video"; } else if (acceptType.equals("video/*,*/*")) {fileType = "video2"; } else if (acceptType.equals("image/*")) { fileType = "image";} else if (acceptType.equals("image/*,*/*")) {fileType = "image2";} else if (acceptType.equals("*/*")) {fileType = "file";}
                switch (fileType) {
                    case "video":
                        // 视频
                        recordVideo();
                        break;
                    case "video2":
                        // 视频2
                        takeVideoFile();
                        break;
                    case "image":
                        // 照相
                        takePhoto();
                        break;
                    case "image2":
                        // 相册
                        takeImageFile();
                        break;
                    case "file":
                        // 文件
                        takeFile();
                        break;
                    case "file2":
                        // 文件2
                        takeFile2();
                        break;
                }
            }

            // Works like the two-argument form: the capture hint is not read, and there is no
            // "file2" case.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.e(TAG, "openFileChooser: "+acceptType);
                Log.d(TAG, "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
                mUploadMessage = uploadMsg;
                if (acceptType.equals("video/*")) { fileType = "video"; } else if (acceptType.equals("video/*,*/*")) {fileType = "video2"; } else if (acceptType.equals("image/*")) { fileType = "image";} else if (acceptType.equals("image/*,*/*")) {fileType = "image2";} else if (acceptType.equals("*/*")) {fileType = "file";}
                switch (fileType) {
                    case "video":
                        // 视频
                        recordVideo();
                        break;
                    case "video2":
                        // 视频2
                        takeVideoFile();
                        break;
                    case "image":
                        // 照相
                        takePhoto();
                        break;
                    case "image2":
                        // 相册
                        takeImageFile();
                        break;
                    case "file":
                        // 文件
                        takeFile();
                        break;
                }
            }

        });
    }


    /**
     * 实现相册上传功能
     */
    private void takeImageFile() {
        if (android.os.Build.VERSION.SDK_INT >= 24) {StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();StrictMode.setVmPolicy(builder.build());}
        // ACTION_PICK on the external images collection returns a content Uri under FILE_REQUEST.
        Intent intent = new Intent(Intent.ACTION_PICK);
        // 设置类型为图片
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // 打开
        startActivityForResult(intent, FILE_REQUEST);
    }

    /**
     * 视频上传
     */
    private void takeVideoFile() {
        if (android.os.Build.VERSION.SDK_INT >= 24) {StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();StrictMode.setVmPolicy(builder.build());}
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 设置类型为视频
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
        // 开启
        startActivityForResult(intent, FILE_REQUEST);
    }


    /**
     * 选择文件
     */
    private void takeFile() {
        File file = new File(Environment.getExternalStorageDirectory().getPath()+"/");
        if (android.os.Build.VERSION.SDK_INT >= 24) {StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();StrictMode.setVmPolicy(builder.build());}
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(Uri.fromFile(file),"*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, FILE_REQUEST);
    }

    /**
     * 选择文件（不指定Action）
     */
    private void takeFile2() {
        // Unlike takeFile, the Intent is built without an action; only the "file2" case of
        // openFileChooser reaches it.
        File file = new File(Environment.getExternalStorageDirectory().getPath()+"/");
        if (android.os.Build.VERSION.SDK_INT >= 24) {StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();StrictMode.setVmPolicy(builder.build());}
        Intent intent = new Intent();
        intent.setDataAndType(Uri.fromFile(file),"*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, FILE_REQUEST);
    }

    /**
     * 实现拍照功能
     */
    private void takePhoto() {
        /**
         * 调用照相机时需要注意在安卓6.0版本以后需要动态获取调用相机的权限
         */
        if (Build.VERSION.SDK_INT >= 23) // 判断系统版本
        {
            // 判断相机权限是否打开
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // 开启读写权限请求
                startRequestPermission();
                // Without camera permission, the system dialog is requested and both pending
                // callbacks are answered with null and cleared, which releases the page's file
                // input. The user has to pick again after granting.
                if (mUploadCallbackAboveL != null) { mUploadCallbackAboveL.onReceiveValue(null); mUploadCallbackAboveL = null; }
                if (mUploadMessage != null) { mUploadMessage.onReceiveValue(null); mUploadMessage = null; }
                Log.e("这里", "权限请求成功");
                return;
            }
        }
        // 获取sd卡目录
        File imageFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        // The photo goes to the external storage root, named by the current millisecond count. On
        // API 24 and later, the StrictMode reset lets the raw file Uri below travel in the Intent.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            // 适配安卓7.0
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // Kept in imageUri because a camera given EXTRA_OUTPUT usually returns no data Uri, and
        // onActivityResult falls back to this value.
        imageUri = Uri.fromFile(imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, PHOTO_REQUEST);
    }

    /**
     * 申请sd卡写权限和读相机权限
     * 开启权限请求
     */
    private void startRequestPermission() {
        // Asks for both entries of PERMISSIONS_STORAGE in one system dialog with request code 321.
        // Callers stop right after asking, so the action runs only when the page calls again.
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 321);
    }
    /**
     * 调用相机录制视频
     */
    private void recordVideo() {
        // Records video for a page file input. The result comes back under VIDEO_REQUEST and goes
        // to the pending callback uncompressed.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE); // 录制视频
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 画质高
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10); // 限制视频长度 单位 S
        startActivityForResult(intent, VIDEO_REQUEST);
    }

    /**
     * 处理文件选择、拍照、录像和扫码的回调
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        // The first chain answers page file inputs and returns early when no callback is pending.
        // The later independent checks handle the QR scan and the bridge-started captures, each
        // only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, intent);
        Uri result = null;
        if (requestCode == PHOTO_REQUEST) {
            // A cancelled capture leaves result null. A successful one with no data Uri falls back
            // to imageUri.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            if (null != intent && resultCode == RESULT_OK) { result = intent.getData(); }
            if (null == result && resultCode == RESULT_OK) { result = imageUri; }
            if (mUploadCallbackAboveL != null) {
                // The array callback goes through onActivityResultAboveL, which works out its own
                // result from the Intent. Only the single-Uri callback uses result here.
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) { mUploadMessage.onReceiveValue(result); mUploadMessage = null;}
        } else if (requestCode == VIDEO_REQUEST) {
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            if (null != intent && resultCode == RESULT_OK) result = intent.getData();
            // On cancel the single-Uri callback gets Uri.EMPTY and the array callback an empty
            // array. On success both get the returned data Uri, which is null if the other app
            // sent none.
            if (mUploadCallbackAboveL == null) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(resultCode == RESULT_OK ? result : Uri.EMPTY);
                    mUploadMessage = null;
                }
            } else {
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[] {});
                }
                mUploadCallbackAboveL = null;
            }
        } else if (requestCode == FILE_REQUEST) {
            // Same handling as VIDEO_REQUEST; the album, video, document and action-less pickers
            // all report under this code.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            if (null != intent && resultCode == RESULT_OK) result = intent.getData();
            if (mUploadCallbackAboveL == null) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(resultCode == RESULT_OK ? result : Uri.EMPTY);
                    mUploadMessage = null;
                }

            } else {
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[] {});
                }
                mUploadCallbackAboveL = null;
            }
        }
        // 接收请求码== 扫码回执
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && intent != null) {
            // 获取编码内容
            String codedContent = intent.getStringExtra("codedContent");
            Log.e(TAG, "onActivityResult: " + codedContent);
            // Only results that start with one of the two accepted prefixes are parsed; anything
            // else triggers the invalid-code toast.
            if (CommonUtil.isNotEmpty(codedContent)) {
                // 判断是否为有效值
                if (codedContent.startsWith("http://www.records-one.example")
                || codedContent.startsWith("https://records-two.example")) {
                    // 获取参数
                    Map<String, String> map = URLRequest(codedContent);
                    // serialNumber wins when both parameters are present. Each value is escaped
                    // before it goes into the page call. Example: a code ending in ?rfid=123 calls
                    // scanQrCodeResult('123').
                    if (CommonUtil.isNotEmpty(map.get("serialNumber"))) {
                        mWebView.loadUrl("javascript:scanQrCodeResultSerialNumber('" + escapeJsString(map.get("serialNumber")) + "')");
                        Log.e(TAG, "onActivityResult: " + map.get("serialNumber"));
                        // 判断是否为有效值
                    } else if (CommonUtil.isNotEmpty(map.get("rfid"))) {
                        // 传递函数回调给JS
                        mWebView.loadUrl("javascript:scanQrCodeResult('" + escapeJsString(map.get("rfid")) + "')");
                        Log.e(TAG, "onActivityResult: " + map.get("rfid"));
                    } else {
                        ToastUtils.showShort("未能从该二维码中获取到牛只信息");
                    }
                } else {
                    // 反馈无效值
                    ToastUtils.showShort("无效的二维码，请扫描正确的二维码");
                }
            }
        }
        /* 拍照回调
         * 通过文件URI来实现上传功能
         * */
        if (requestCode == PHOTO_REQUEST_LOCAL && resultCode == RESULT_OK) {
            // 获取回调
            String filePath = UriUtils.getFilePathFromURI(WebViewActivity.this, imageUri);
            mWebView.loadUrl("javascript:onUploadResult('" + filePath + "','" + viewId + "')");
            // Asks the media scanner to index the new photo at mImgPath so that it shows up in
            // gallery apps.
            Intent intent_r = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent_r.setData(Uri.fromFile(new File(mImgPath)));
            sendBroadcast(intent_r);
            // 初始化
            viewId = "";
            mImgPath = "";
            imageUri = null;
        }

        // 相册回调
        if (requestCode == FILE_REQUEST_LOCAL && resultCode == RESULT_OK) {
            // Album photos and album videos both arrive under FILE_REQUEST_LOCAL, so a video
            // picked from the album is passed on uncompressed.
            String path = UriUtils.getFilePathFromURI(this, intent.getData());
            Log.e(TAG, "onActivityResult: " + path);
            mWebView.loadUrl("javascript:onUploadResult('" + path + "','" + viewId + "')");
            // 初始化
            viewId = "";
            imageUri = null;
        }
        // 视频回调
        if (requestCode == VIDEO_REQUEST_LOCAL && resultCode == RESULT_OK) {
            // 获取文件路径
            String path = UriUtils.getFilePathFromURI(this, intent.getData());
            // 压缩后的输出路径
            String destPath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
            ).getAbsolutePath()
            + File.separator + "VID_"
            + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date())
            + ".mp4";
            // 视频压缩逻辑
            videoCompression(path, destPath);
            // The page gets the source path at once while compression runs in the background. If
            // compression succeeds, the page later receives changeVideoUrl with a file in the
            // public Downloads folder named VID_ plus a yyyyMMdd_HHmmss timestamp.
            Log.e(TAG, "onActivityResult: " + path);
            mWebView.loadUrl("javascript:onUploadResult('" + path + "','" + viewId + "')");
            // 初始化
            viewId = "";
            imageUri = null;
        }

    }
    /**
     * 通过Uri来实现动态上传文件的功能
     */
    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // 判断请求返回值
        if (requestCode != PHOTO_REQUEST || mUploadCallbackAboveL == null) return;
        // 存储文件链接
        Uri[] results = null;
        // On cancel, results stays null, which tells the WebView nothing was chosen. With no
        // Intent, the captured imageUri is used. Otherwise clip items are collected, but a
        // non-null data string replaces them with that single Uri. Example: two clip items and no
        // data string give a two-element array.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }
                results = new Uri[]{imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Answered and cleared, so a later chooser can store its own callback.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;

    }

    /**
     * Saves the capture state that onCreate restores. Without it, a camera result delivered to a
     * recreated activity would find imageUri null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
        outState.putString("viewId", viewId);
        outState.putString("mImgPath", mImgPath);
    }

    /**
     * Unregistering stops EventBus from reaching this destroyed page. willOpenWebUrl is cleared
     * only when it still names this page, so a page launched later keeps its own guard, and this
     * URL can be opened again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mWebView.destroy();
        if (mWebUrl.equals(willOpenWebUrl)) {
            willOpenWebUrl = "";
        }
    }

    /**
     * pauseTimers is process-wide and pauses JavaScript timers in every WebView, not only this
     * one; onResume of whichever instance comes to the front resumes them.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 暂停WebView
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复WebView
        mWebView.onResume();
        mWebView.resumeTimers();
    }


    // 添加牛映射
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCattleEvent(AddCattleEvent event) {
        // 创建字符串
        String javascriptOnAddCattle = "javascript:onAddCattle('" + event.getCattleId() + "')";
        // Bridge calls arrive off the UI thread, so addCattle posts this event and this MAIN
        // subscriber does the loadUrl. Every registered WebViewActivity runs onAddCattle on its
        // page, not just the sender.
        Log.e(TAG, "js:" + javascriptOnAddCattle);
        mWebView.loadUrl(javascriptOnAddCattle);
    }


    // 添加服务站

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddServiceStationEchoEvent(AddServiceStationEchoEvent event) {
        // 创建字符串
        String javascriptOnAddCattle = "javascript:onAddServiceStationEcho('" + event.getName() + "','" + event.getDataInfo() + "')";
        // The name and data info go into the page call inside single quotes, exactly as received.
        mWebView.loadUrl(javascriptOnAddCattle);
    }
    /**
     * Pushes a changed map point to the page as updateMapPosition with longitude first, both sent
     * as strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaiduMapPointChangedEvent(BaiduMapPointChangedEvent event) {
        // 创建字符串
        String javascriptonBaiduMapPointChangedEvent = "javascript:updateMapPosition('" + event.getLongitude() + "','" + event.getLatitude() + "')";
        mWebView.loadUrl(javascriptonBaiduMapPointChangedEvent);
    }
    /**
     * The three fields go to the page in the order collection date box, serial number,
     * registration number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotFindSpermFreezeYesButtonClickEvent(NotFindSpermFreezeYesButtonClickEvent event) {
        // 创建字符串
        String javascriptNotFindSpermFreezeYesButtonClick = "javascript:notFindSpermFreezeDialogCallback('" + event.getFrozenSpermCollectionDateBox() +
                "','" + event.getFsSerialNumber() +
                "','" + event.getCattleRegistNum() + "')";
        mWebView.loadUrl(javascriptNotFindSpermFreezeYesButtonClick);
    }
    /**
     * An empty frozen sperm id falls back to the not-found callback with the three manual fields.
     * Otherwise the found callback gets the id and the serial number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFindSpermFreezeYesButtonClickEvent(FindSpermFreezeYesButtonClickEvent event) {
        // 创建字符串
        String javascriptFindSpermFreezeYesButtonClick = "";
        if (CommonUtil.isEmpty(event.getFrozenSpermId())) {
            javascriptFindSpermFreezeYesButtonClick = "javascript:notFindSpermFreezeDialogCallback('" + event.getFrozenSpermCollectionDateBox() +
                    "','" + event.getFsSerialNumber() +
                    "','" + event.getCattleRegistNum() + "')";
        } else {
            javascriptFindSpermFreezeYesButtonClick = "javascript:findSpermFreezeDialogCallback('" + event.getFrozenSpermId() +
                    "','" + event.getFsSerialNumber() + "')";
        }
        mWebView.loadUrl(javascriptFindSpermFreezeYesButtonClick);
    }
    // 展示JS动效
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingDialogEvent(LoadingDialogEvent event) {
        // Lets other screens drive this page's loading animation: true starts it and false stops
        // it.
        if (event.isFlag()) {
// 开启加载
            startLoadingProgress();
        } else {
// 结束加载
            stopLoadingProgress();
        }
    }
    // 选择备案单位

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordOrgItemClickEvent(RecordOrgItemClickEvent event) {
        // 只处理本页打开的对话框
        if (CommonUtil.isNull(mSearchRecordOrgDialog) || !mSearchRecordOrgDialog.isShowing()) return;
        // 创建字符串
        String javascriptOnRecordOrgItemClickEvent = "javascript:onRecordOrgNameSelected('" + event.getId() + "','" + event.getName() + "')";
        // Because every instance receives the event, the guard above lets only the instance with
        // its record dialog open react. The chosen id and name go to the page before the dialog
        // closes.
        mWebView.loadUrl(javascriptOnRecordOrgItemClickEvent);
        // 关闭对话框
        if (mSearchRecordOrgDialog.isShowing()) {
            mSearchRecordOrgDialog.dismiss();
        }
    }
    // 选择服务站

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceStationItemClickEvent(ServiceStationItemClickEvent event) {
        // 只处理本页打开的对话框
        if (CommonUtil.isNull(mSearchServiceStationDialog) || !mSearchServiceStationDialog.isShowing()) return;
        // 创建字符串
        String javascriptOnServiceStationItemClickEvent = "javascript:onSsNameSelected('" + event.getId() + "','" + event.getName() + "')";
        // Same ownership check as the record handler, using the service station dialog; the page
        // receives onSsNameSelected.
        mWebView.loadUrl(javascriptOnServiceStationItemClickEvent);
        // 关闭对话框
        if (mSearchServiceStationDialog.isShowing()) {
            mSearchServiceStationDialog.dismiss();
        }
    }
    /**
     * 更新WebView的高度
     */
    public void updateWebViewHeight() {
        // 获取到对应的Layout参数
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
        // The cast requires the WebView's parent in activity_web_view to be a LinearLayout. The
        // height comes from CommonUtil.getContentViewHeight.
        layoutParams.height = CommonUtil.getContentViewHeight();
        mWebView.setLayoutParams(layoutParams);
    }

    /**
     * 将非单字节字符转换为UTF-8百分号编码
     */
    public static String toUtf8String(String gbString) {
        // Chars 0 to 255 are copied as they are. Every other char is encoded as UTF-8, with each
        // byte written as %XX in upper case. Example: '中' encodes to E4 B8 AD, giving %E4%B8%AD.
        // Those bytes are all 0x80 or above, so each hex part has two digits.
        StringBuffer utfString = new StringBuffer();
        for (int i = 0; i < gbString.length(); i++) {
            char singleChar = gbString.charAt(i);
            if (singleChar >= 0 && singleChar <= 255) {
// 英文半角字符
                utfString.append(singleChar);
            } else {
// 中文字符
                byte[] b;
                try {
                    b = Character.toString(singleChar).getBytes("utf-8");
                } catch (Exception ex) {
                    System.out.println(ex);
                    // If encoding throws, the char adds nothing to the output.
                    b = new byte[0];
                }
                for (int j = 0; j < b.length; j++) {
                    int k = b[j];
                    // Java bytes are signed: -28 plus 256 gives 228, written as E4.
                    if (k < 0) {
                        k += 256;
                    }
                    utfString.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }
        return utfString.toString();
    }

    /**
     * 为JS提供接口对象
     */
    public class JSObject {
        /**
         * H5上传文件方法
         * 通过H5端传入不同的标识符，区分不同的H5传入的文件
         */
        @JavascriptInterface
        public String uploadFile(String filePath, String fileType) {
            // Runs on the WebView bridge thread and blocks it during the synchronous upload, so
            // the page gets the server file name as the return value. Only labelImg, positiveImg,
            // leftImg and rightImg are compressed first. The fileType parameter hides the activity
            // field of the same name. An empty string comes back when the file check fails, the
            // call throws IOException, or the body is null, has a code other than 1 or has no file
            // name.
            File file;
            // 不需要进行文件压缩
            if (!CommonUtil.isEqual(fileType, "labelImg")
            && !CommonUtil.isEqual(fileType, "positiveImg")
            && !CommonUtil.isEqual(fileType, "leftImg")
            && !CommonUtil.isEqual(fileType, "rightImg")
            ) {
                file = new File(filePath);
            } else {
                // 标签、正面、左侧、右侧图片上传，需要图片压缩
                // 1、获取压缩前的大小
                File oldFile = new File(filePath);
                Log.e(TAG, "压缩前的文件大小" + FileSizeUtils.getSize(oldFile));
                // 2、压缩图片
                file = WebViewActivity.this.initCompressorIoFile(filePath);
                // 3、打印压缩之后的文件大小
                Log.e(TAG, "压缩后的文件大小" + FileSizeUtils.getSize(file));
            }
            if (CommonUtil.isFileEmpty(file)) return "";
            // 构建请求体
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The multipart part is named "file" and carries the local file name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            // 获取文件接口
            NetApi netApi = RetrofitConfig.getRetrofit().create(NetApi.class);
            // execute sends the request on this thread instead of enqueueing it.
            Call<FileResult> fileResultCall = netApi.appUpload(UrlConfig.appUploadUrl, body);
            String fileName = "";
            try {
                FileResult fileBody = fileResultCall.execute().body();
                // 判断返回值
                if (CommonUtil.isNotNull(fileBody)
                && fileBody.getCode() == 1
                && CommonUtil.isNotEmpty(fileBody.getFileName())) {
                    fileName = fileBody.getFileName();
                } else {
                    Log.e(TAG, "onResponse:  文件上传失败");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return fileName;
        }

        /**
         * 添加牛映射
         */
        @JavascriptInterface
        public void addCattle(String localId) {
            // Posted rather than handled here so that the page call happens on the UI thread in
            // onAddCattleEvent.
            EventBus.getDefault().post(new AddCattleEvent(localId));
        }

        /**
         * 添加服务站回显
         */
        @JavascriptInterface
        public void addServiceStationEcho(String name, String dataInfo) {
            // Also goes through EventBus; onAddServiceStationEchoEvent calls the page back with
            // the same two values.
            EventBus.getDefault().post(new AddServiceStationEchoEvent(name, dataInfo));
        }

        /**
         * 清除缓存
         */
        @JavascriptInterface
        public void clearCache() {
            Log.e(TAG, "clearCache: clearCache");
            // Clears the whole SPUtils store, not a single key.
            SPUtils.getInstance().clear();
        }

        /**
         * 删除离线缓存数据
         */
        @JavascriptInterface
        public void deleteOfflineData(String offlineId) {
            // Deletes the offline record with this id through the DAO, on the bridge thread.
            dao.delete(offlineId);
        }

        /**
         * 通过浏览器下载文件
         */
        @JavascriptInterface
        public void downloadFile(String url) {
            Log.e(TAG, "downLoadFile: " + url);
            // Goes straight to the external browser; no host check is applied here.
            downloadByBrowser(url);
        }

        @JavascriptInterface
        public void showSearchServiceStationDialog(String jsParams) {
            // jsParams is only logged. After show, the window is resized to 90% of screen width
            // and 50% of height, for example 972 by 1200 pixels on a 1080 by 2400 screen. The
            // field lets onServiceStationItemClickEvent know this instance owns the open dialog.
            Log.e(TAG, "Displays the search service station pop-up window . Parameters for : " + jsParams);
            mSearchServiceStationDialog = new SearchServiceStationDialog(WebViewActivity.this, R.style.logout_dialog);
            mSearchServiceStationDialog.setCancelable(false);
            mSearchServiceStationDialog.show();
            WindowManager.LayoutParams params = mSearchServiceStationDialog.getWindow().getAttributes();
            params.width = (int) (CommonUtil.getScreenWidth() * 0.9f);
            params.height = (int) (CommonUtil.getScreenHeight() * 0.5f);
            mSearchServiceStationDialog.getWindow().setAttributes(params);
        }

        @JavascriptInterface
        public void showSearchRecordOrgDialog(String jsParams) {
            Log.e(TAG, "Displays the search Record Org pop-up window . Parameters for : " + jsParams);
            // Same pattern for record organisations; onRecordOrgItemClickEvent checks this field.
            mSearchRecordOrgDialog = new SearchRecordOrgDialog(WebViewActivity.this, R.style.logout_dialog);
            mSearchRecordOrgDialog.setCancelable(false);
            mSearchRecordOrgDialog.show();
            WindowManager.LayoutParams params = mSearchRecordOrgDialog.getWindow().getAttributes();
            params.width = (int) (CommonUtil.getScreenWidth() * 0.9f);
            params.height = (int) (CommonUtil.getScreenHeight() * 0.5f);
            mSearchRecordOrgDialog.getWindow().setAttributes(params);
        }

        @JavascriptInterface
        public void findSpermFreezeDialog(String bullNumber) {
// 调用弹框
            mFindSpermFreezeDialog = new FindSpermFreezeDialog(WebViewActivity.this, R.style.logout_dialog);
// 设置不可取消
            mFindSpermFreezeDialog.setCancelable(false);
            // The bull number is set and the data is loaded before show. This dialog is 60% of
            // screen height rather than 50%.
            mFindSpermFreezeDialog.setBullNumberText(bullNumber);
            mFindSpermFreezeDialog.loadDatas();
            mFindSpermFreezeDialog.show();
            WindowManager.LayoutParams params = mFindSpermFreezeDialog.getWindow().getAttributes();
            params.width = (int) (CommonUtil.getScreenWidth() * 0.9f);
            params.height = (int) (CommonUtil.getScreenHeight() * 0.6f);
            mFindSpermFreezeDialog.getWindow().setAttributes(params);
        }

        @JavascriptInterface
        public void notFindSpermFreezeDialog(String bullNumber) {
            // Sized like the search dialogs at 90% of width by 50% of height, with the bull number
            // set before show.
            Log.e(TAG, "notFindSpermFreezeDialog: " + bullNumber);
            mNotFindSpermFreezeDialog = new NotFindSpermFreezeDialog(WebViewActivity.this, R.style.logout_dialog);
            mNotFindSpermFreezeDialog.setCancelable(false);
            mNotFindSpermFreezeDialog.setBullNumberText(bullNumber);
            mNotFindSpermFreezeDialog.show();
            WindowManager.LayoutParams params = mNotFindSpermFreezeDialog.getWindow().getAttributes();
            params.width = (int) (CommonUtil.getScreenWidth() * 0.9f);
            params.height = (int) (CommonUtil.getScreenHeight() * 0.5f);
            mNotFindSpermFreezeDialog.getWindow().setAttributes(params);
        }

        @JavascriptInterface
        public void saveDataLocal(String offlineDataJSON) {
            // A non-empty id means the record already exists and is updated; otherwise it is added
            // as new.
            OfflineCattle offlineCattle = OfflineCattle.build(offlineDataJSON);
            Log.i(TAG, "传入JSON: " + offlineCattle);
            Log.i(TAG, "包装成实体类: " + offlineCattle);
            String s;
            if (CommonUtil.isNotEmpty(offlineCattle.getId())) {
                dao.update(offlineCattle);
                s = "修改牛只缓存成功！";
            } else {
                dao.add(offlineCattle);
                s = "添加牛只缓存成功！";
            }
            Log.i(TAG, s);
        }

        @JavascriptInterface
        public void refreshOfflineCache() {
            // Closes open OfflineCacheActivity instances, then starts a fresh one and finishes
            // this page only if UiTool finds none left. If one is still found, nothing else
            // happens and this page stays.
            Log.e(TAG, "触发了方法：刷新并返回离线缓存列表");
// 关闭已打开的同类页面
            CommonUtil.finishActivity(OfflineCacheActivity.class);
            if (!UiTool.hasActivity(WebViewActivity.this, OfflineCacheActivity.class.getName())) {
                Intent offlineIntent = new Intent(WebViewActivity.this, OfflineCacheActivity.class);
                startActivity(offlineIntent);
                removeActivity();
                finish();
            }
        }

        @JavascriptInterface
        public String getOfflineData(String offlineId) {
            // Returns the stored record serialised by OfflineCattle.build, or null when no record
            // has this id.
            OfflineCattle offlineCattle = dao.getSingleOfflineCattleById(offlineId);
            if (CommonUtil.isNotNull(offlineCattle)) {
                Log.e(TAG, "离线缓存单条字符串: " + OfflineCattle.build(offlineCattle));
                return OfflineCattle.build(offlineCattle);
            } else {
                return null;
            }
        }

        @JavascriptInterface
        public String getCattleOfflineIdByCattleId(String cattleId) {
            // Returns the offline record id linked to a cattle id, or an empty string when none is
            // stored.
            OfflineCattle cattle = dao.getSingleOfflineCattleByCattleId(cattleId);
            return CommonUtil.isNotNull(cattle) ? cattle.getId() : "";
        }

        @JavascriptInterface
        public void startLoading() {
            // Posted to the UI thread because bridge methods run on a background thread;
            // stopLoading does the same.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startLoadingProgress();
                }
            });
        }

        @JavascriptInterface
        public void stopLoading() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopLoadingProgress();
                }
            });
        }

        @JavascriptInterface
        public void refreshCattle(String cattleId) {
            // Unlike most refresh methods there is no existence check: open CattleActivity
            // instances are closed, and a new one always opens for this cattle id before this page
            // finishes.
            CommonUtil.finishActivity(CattleActivity.class);
            CattleActivity.show(WebViewActivity.this, cattleId);
            removeActivity();
            finish();
        }

        @JavascriptInterface
        public void refreshCattleEnterprise() {
// 关闭已打开的同类页面
            CommonUtil.finishActivity(CattleEnterpriseActivity.class);
            // Same close, check and reopen pattern as refreshOfflineCache, for the enterprise
            // list.
            if (!UiTool.hasActivity(WebViewActivity.this, CattleEnterpriseActivity.class.getName())) {
                Intent cattleEnterpriseIntent = new Intent(WebViewActivity.this, CattleEnterpriseActivity.class);
                startActivity(cattleEnterpriseIntent);
                removeActivity();
                finish();
            }
        }
        /**
         * 打开定位页面
         */
        @JavascriptInterface
        public void turnLocationActivity(String lat, String lng) {
            // Passes the coordinates on as the strings the page sent.
            LocationActivity.show(WebViewActivity.this, lat, lng);
        }
        @JavascriptInterface
        public void toLoginActivity() {
            // Opens the login screen and finishes this page only when no LoginActivity exists yet.
            // An existing one is left alone and this page stays.
            if (!UiTool.hasActivity(WebViewActivity.this, LoginActivity.class.getName())) {
                // 获取意图
                Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                startActivity(intent);
                removeActivity();
                finish();
            }
        }
        @JavascriptInterface
        public void toTokenErrorActivity() {
            // Always opens the token error screen and finishes this page, with no existence check.
            Intent intent = new Intent(WebViewActivity.this, TokenErrorActivity.class);
            startActivity(intent);
            removeActivity();
            finish();
        }
        @JavascriptInterface
        public void refreshFeedback() {
// 关闭已打开的同类页面
            CommonUtil.finishActivity(FeedbackActivity.class);
// 意图跳转
            FeedbackActivity.show(WebViewActivity.this);
            // Like refreshCattle, a new FeedbackActivity opens unconditionally after the old ones
            // are closed.
            removeActivity();
            finish();
        }
        @JavascriptInterface
        public void refreshMidwifery() {
// 关闭已打开的同类页面
            CommonUtil.finishActivity(MidwiferyActivity.class);
            // Same close, check and reopen pattern as refreshOfflineCache.
            if (!UiTool.hasActivity(WebViewActivity.this, MidwiferyActivity.class.getName())) {
                Intent midwiferyIntent = new Intent(WebViewActivity.this, MidwiferyActivity.class);
                startActivity(midwiferyIntent);
                removeActivity();
                finish();
            }
        }
        @JavascriptInterface
        public void refreshMidwiferyToDo() {
// 关闭已打开的同类页面
            CommonUtil.finishActivity(MidwiferyToDoActivity.class);
            // Same pattern, for the midwifery to-do screen.
            if (!UiTool.hasActivity(WebViewActivity.this, MidwiferyToDoActivity.class.getName())) {
                Intent midwiferyToDoIntent = new Intent(WebViewActivity.this, MidwiferyToDoActivity.class);
                startActivity(midwiferyToDoIntent);
                removeActivity();
                finish();
            }
        }
        @JavascriptInterface
        public void refreshNodeCollectionTask() {
// 关闭已打开的同类页面
            CommonUtil.finishActivity(NodeCollectionTaskActivity.class);
            // Same pattern, for node collection tasks.
            if (!UiTool.hasActivity(WebViewActivity.this, NodeCollectionTaskActivity.class.getName())) {
                Intent nodeCollectionTaskIntent = new Intent(WebViewActivity.this, NodeCollectionTaskActivity.class);
                startActivity(nodeCollectionTaskIntent);
                removeActivity();
                finish();
            }
        }
        @JavascriptInterface
        public void refreshNodeCollectionTaskToDo() {
// 关闭已打开的同类页面
            CommonUtil.finishActivity(NodeCollectionTaskToDoActivity.class);
            // Same pattern, for the node collection to-do screen.
            if (!UiTool.hasActivity(WebViewActivity.this, NodeCollectionTaskToDoActivity.class.getName())) {
                Intent nodeCollectionTaskToDoIntent = new Intent(WebViewActivity.this, NodeCollectionTaskToDoActivity.class);
                startActivity(nodeCollectionTaskToDoIntent);
                removeActivity();
                finish();
            }
        }
        @JavascriptInterface
        public void refreshPregnancyExamination() {
// 关闭已打开的同类页面
            CommonUtil.finishActivity(PregnancyExaminationActivity.class);
            // Same pattern, for pregnancy examination.
            if (!UiTool.hasActivity(WebViewActivity.this, PregnancyExaminationActivity.class.getName())) {
                Intent pregnancyExaminationIntent = new Intent(WebViewActivity.this, PregnancyExaminationActivity.class);
                startActivity(pregnancyExaminationIntent);
                removeActivity();
                finish();
            }
        }
        @JavascriptInterface
        public void refreshPregnancyExaminationToDo() {
// 关闭已打开的同类页面
            CommonUtil.finishActivity(PregnancyExaminationToDoActivity.class);
        // Same pattern, for the pregnancy examination to-do screen.
        if (!UiTool.hasActivity(WebViewActivity.this, PregnancyExaminationToDoActivity.class.getName())) {
            Intent pregnancyExaminationToDoIntent = new Intent(WebViewActivity.this, PregnancyExaminationToDoActivity.class);
            startActivity(pregnancyExaminationToDoIntent);
            removeActivity();
            finish();
        }
    }

    @JavascriptInterface
    public void refreshBreeding() {
        // 关闭已打开的同类页面
        CommonUtil.finishActivity(BreedingActivity.class);
        // Same pattern, for breeding.
        if (!UiTool.hasActivity(WebViewActivity.this, BreedingActivity.class.getName())) {
            Intent breedingIntent = new Intent(WebViewActivity.this, BreedingActivity.class);
            startActivity(breedingIntent);
            removeActivity();
            finish();
        }
    }

    @JavascriptInterface
    public void refreshBreedingTodo() {
        // 关闭已打开的同类页面
        CommonUtil.finishActivity(BreedingToDoActivity.class);
        // Same pattern, for the breeding to-do screen.
        if (!UiTool.hasActivity(WebViewActivity.this, BreedingToDoActivity.class.getName())) {
            Intent breedingToDoIntent = new Intent(WebViewActivity.this, BreedingToDoActivity.class);
            startActivity(breedingToDoIntent);
            removeActivity();
            finish();
        }
    }

    @JavascriptInterface
    public void noticeCattleListRefresh(String cattleId) {
        // Broadcasts the cattle id through EventBus so that subscribed screens can refresh their
        // lists.
        EventBus.getDefault().post(new CattleListChangedEvent(cattleId));
    }
    @JavascriptInterface
    public void showCameraPhoto(final String viewId) {
        // Without camera permission, the system dialog is requested and the call ends. Nothing is
        // sent back, so the page has to call again once permission is granted.
        if (Build.VERSION.SDK_INT >= 23) {
            // 判断相机权限是否打开
            if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // 开启读写权限请求
                startRequestPermission();
                Log.e("这里", "权限请求成功");
                return;
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            // 适配安卓7.0
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // 存储文件路径
        final String photoPath = Environment.getExternalStoragePublicDirectory(
                // 获取存储路径
                Environment.DIRECTORY_DCIM
        ).getAbsolutePath()
        + "/Camera/"
        + System.currentTimeMillis() + ".jpg";
        // The photo goes to DCIM/Camera in public storage, named by the current millisecond count;
        // a missing parent folder is created just below.
        Log.e(TAG, "showCameraPhoto: + DCIM : " + photoPath);
        // （1）将图片路径存储在mImgPath中，拍照完成后通知媒体库扫描该文件
        mImgPath = photoPath;
        // （2）设置存储路径文件
        final File imageFile = new File(photoPath);
        // （2.1）父目录不存在时，需要手动构建
        if (!imageFile.getParentFile().exists()) imageFile.getParentFile().mkdirs();
// android 7.0系统适配
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            // The authority is the package name plus ".fileprovider". It must match a FileProvider
            // declared for the app, otherwise getUriForFile throws IllegalArgumentException.
            // Versions before 24 use a plain file Uri instead.
            imageUri = FileProvider.getUriForFile(WebViewActivity.this, getPackageName()
            + ".fileprovider", imageFile);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }
        // （4）设置viewID，以便showCameraPhoto接口的回调时，回调给正确的组件
        WebViewActivity.this.viewId = viewId;
        // （5）打开系统相机
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);// 设置Action为拍照
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);// 将拍取的照片保存到指定URI
        startActivityForResult(intent, PHOTO_REQUEST_LOCAL); // 打开系统相机
    }
    /**
     * 使用系统相册选择图片
     */
    @JavascriptInterface
    public void showAlbumPhoto(final String viewId) {
        if (android.os.Build.VERSION.SDK_INT >= 24) {
        // 适配安卓7.0
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());}
        // 设置viewId，这个字符串在回调的方法中可以识别给回调的控件
        WebViewActivity.this.viewId = viewId;
        // The pick returns under FILE_REQUEST_LOCAL and reaches the page through onUploadResult
        // together with this viewId.
        Intent intent = new Intent(Intent.ACTION_PICK);
        // 设置类型为图片
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // 打开
        startActivityForResult(intent, FILE_REQUEST_LOCAL);
    }
    @JavascriptInterface
    public void showAlbumVideo(final String viewId) {
        if (android.os.Build.VERSION.SDK_INT >= 24) {
        // 适配安卓7.0
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        }
        // 设置viewId，这个字符串在回调的方法中可以识别给回调的控件
        WebViewActivity.this.viewId = viewId;
        // Shares FILE_REQUEST_LOCAL with showAlbumPhoto, so an album video is handed over by path
        // without compression, unlike showCameraVideo.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 设置类型为视频
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
        // 打开
        startActivityForResult(intent, FILE_REQUEST_LOCAL);
    }
    /**
     * 调用系统相机录制视频
     */
    @JavascriptInterface
    public void showCameraVideo(final String viewId) {
        // 启动系统的功能
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE); // 录制视频
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 画质高
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10); // 限制视频长度 单位 S
// 设置viewId，这个字符串在回调的方法中可以识别给回调的控件
        WebViewActivity.this.viewId = viewId;
        // Results under VIDEO_REQUEST_LOCAL are compressed in the background after the page
        // receives the source path.
        startActivityForResult(intent, VIDEO_REQUEST_LOCAL);
    }
    @JavascriptInterface
    public void openUrl(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
// 获取到URL，相对路径时拼接基础地址
                String prefix = url;
                // A URL that does not start with http is appended directly to UrlConfig.baseUrl,
                // with no separator added. The joined URL then gets the same host check as tapped
                // links and goes to the browser on a mismatch.
                if (!url.startsWith("http")) {
                    prefix = UrlConfig.baseUrl;
                    prefix = prefix + url;
                }
                Log.e(TAG, "openUrl: " + prefix);
                if (!isTrustedUrl(prefix)) {
                    downloadByBrowser(prefix);
                    return;
                }
                mWebView.loadUrl(prefix);
            }
        });
    }
    @JavascriptInterface
    public void showAddServiceStation() {
// 拼接字符串
        String href = UrlConfig.addServiceStationPage + "?deviceOS=Android";
        // Dropped when it equals the last URL launched, so repeated calls open one page; that
        // page's onDestroy clears the guard.
        if (href.equals(willOpenWebUrl)) return;
        willOpenWebUrl = href; // 使用配置页面
        Log.e(TAG, "turnRegister==>正在请求:" + href);
        Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
        intent.putExtra("webUrl", href);
        startActivity(intent);
    }
    /**
     * 展示扫描二维码接口
     */
    @JavascriptInterface
    public void scanQrCode() {
        // 获取意图
        Intent scanIntent = new Intent(WebViewActivity.this, CaptureActivity.class);
        // The scanner's result returns under REQUEST_CODE_SCAN and is parsed in onActivityResult.
        startActivityForResult(scanIntent, REQUEST_CODE_SCAN);
    }
    /**
     * 获取视频压缩状态
     */
    @JavascriptInterface
    public String selectVideoCompressionStatus() {
        // Returns "0", "1", "-1" or "100" as a string, for the page to read after it receives a
        // camera video.
        return String.valueOf(videoCompressionState);
    }

    @JavascriptInterface
    public void callPhone(String data) {
        // The string is parsed as any Uri and opened with VIEW, so the page picks the scheme; a
        // tel: Uri opens the dialer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(data));
        startActivity(intent);
    }

    @JavascriptInterface
    public String getLastLocation() {
// 获取经纬度
        BDLocation bdLocation = ResApplication.mLastLocation;
        // Reads the location cached statically on ResApplication. Before any fix it returns an
        // empty string. Otherwise it joins longitude, latitude and city with commas, for example
        // "120.5,30.2,X" for a city named X.
        if (CommonUtil.isNull(bdLocation)) return "";
        return bdLocation.getLongitude() + "," + bdLocation.getLatitude() + "," + bdLocation.getCity();
    }
    @JavascriptInterface
    public void goBackLastPage() {
        Log.e("TAG","goBackLastPage:返回上一层页面");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Goes back in the WebView history when it can, otherwise closes this screen. It
                // runs on the UI thread because WebView methods must be called there.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
// 移除Activity
                    removeActivity();
                    finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void showAddCattle(String href) {
        // Delegates to openUrlWithNewWeb, so the same encoding and duplicate guard apply.
        openUrlWithNewWeb(href);
    }

    @JavascriptInterface
    public void openUrlWithNewWeb(String href) {
        // The encoded URL is both the guard key and the extra passed on, so the new instance's
        // mWebUrl equals willOpenWebUrl and its onDestroy can clear it. Example: Chinese text in a
        // query is passed as %XX sequences while ASCII stays unchanged.
        String encodedHref = WebViewActivity.toUtf8String(href);
        if (encodedHref.equals(willOpenWebUrl)) return;
        willOpenWebUrl = encodedHref; // 使用配置页面
        Log.e(TAG, "turnRegister==>正在请求:" + href);
        Log.e(TAG, "turnRegister==>正在请求:" + encodedHref);
        Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
        intent.putExtra("webUrl", encodedHref);
        startActivity(intent);
    }
}

}
