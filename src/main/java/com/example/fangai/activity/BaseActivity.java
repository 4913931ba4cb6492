package com.example.fangai.activity;

import android.graphics.Bitmap;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.fangai.R;
import com.example.fangai.view.dialog.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import support.image.core.ImageUtil;

/**
 * Base of every activity: the loading dialog, the toolbar, the app-wide activity list and the
 * image compression used before uploads.
 */
public class BaseActivity extends AppCompatActivity {

    // One dialog per activity, shown at most once at a time.
    private LoadingDialog mLoadingDialog;

    /**
     * Shows the loading dialog. Called repeatedly (every WebView progress tick), so it never
     * stacks; does nothing once the activity is finishing or destroyed.
     */
    public void startLoadingProgress() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.logout_dialog);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Dismisses the loading dialog if it is showing. Safe when nothing is shown and after
     * finish(), since Retrofit callbacks call it late.
     */
    public void stopLoadingProgress() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing() && !isDestroyed()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Makes the layout's Toolbar (id_toolbar), if it has one, the action bar: no default title,
     * a back arrow that finishes the activity.
     */
    public void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.id_toolbar);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Sets the text of the toolbar's own title view.
     */
    public void setUpToolbarTitle(TextView titleView, String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called right before finish(). The app-wide list is blankj's ActivityUtils list, which drops
     * this activity on destroy; UiTool.hasActivity already ignores finishing activities.
     */
    public void removeActivity() {
    }

    /**
     * Finishes every activity in the app-wide list.
     */
    public void removeALLActivity() {
        ActivityUtils.finishAllActivities();
    }

    /**
     * 初始化压缩io文件: the image sampled down to 612x816 and saved as WEBP (quality 60) under
     * getCacheDir()/images with the same file name; null on an IO error.
     */
    public File initCompressorIoFile(String oldPath) {
        try {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.WEBP;
            File oldFile = new File(oldPath);
            String savePath = this.getCacheDir().getPath() + File.separator + "images" + File.separator + oldFile.getName();

            // 保存目录文件夹不存在，则创建
            File parentPath = new File(savePath).getParentFile();
            if (!parentPath.exists()) {
                parentPath.mkdirs();
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(savePath);
                // 获取采样压缩后的图像对象
                Bitmap outputBitmap = ImageUtil.decodeSampledBitmap(oldFile, 612, 816);
                if (outputBitmap == null) {
                    throw new IOException("not an image: " + oldPath);
                }
                // 输出压缩文件
                outputBitmap.compress(compressFormat, 60, out);
            } finally {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            }
            return new File(savePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog with its window, so it is not leaked.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
