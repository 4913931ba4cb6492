/*
 * Looks up WebViewActivity's web view and mask image by id, stores them in its fields, and clears
 * them on unbind.
 */
package com.example.fangai.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.example.fangai.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.id_webview, "field 'mWebView'", WebView.class);
        // Both views are required, so a missing id or a wrong view type throws during binding.
        target.mMaskLayer = Utils.findRequiredViewAsType(source, R.id.id_image_maskLayer, "field 'mMaskLayer'", ImageView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // Calling unbind twice throws, since the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mMaskLayer = null;
    }
}
