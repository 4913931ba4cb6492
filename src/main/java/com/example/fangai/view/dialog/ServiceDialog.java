package com.example.fangai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.fangai.R;

/**
 * Shows an agreement page: its title and the page at url in a WebView; the close image dismisses.
 */
public class ServiceDialog extends Dialog {

    public ServiceDialog(Context context, int themeResId, String title, String url) {
        super(context, themeResId);
        setContentView(R.layout.dialog_service);

        ((TextView) findViewById(R.id.id_text_title)).setText(title);

        WebView webView = findViewById(R.id.id_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the dialog, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);

        findViewById(R.id.id_image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
