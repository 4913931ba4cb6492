/*
 * Stand-in for zxinglibrary (com.yzq.zxinglibrary): instead of scanning with the camera it returns
 * the text of its own intent's extra "codedContent", or else of the system property fangai.scan,
 * as the extra "codedContent" with RESULT_OK; with neither it returns RESULT_CANCELED.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    private static final String EXTRA_CODED_CONTENT = "codedContent";
    private static final String PROPERTY_SCAN = "fangai.scan";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(EXTRA_CODED_CONTENT);
        if (text == null || text.isEmpty()) {
            text = System.getProperty(PROPERTY_SCAN);
        }
        if (text == null || text.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(EXTRA_CODED_CONTENT, text);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
