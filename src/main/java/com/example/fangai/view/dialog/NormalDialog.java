/*
 * A reusable two-button dialog whose title, content, button labels and click listeners the caller
 * sets after construction. The fields are bound in the constructor, so every setter works right
 * away. No listener is preset, so the buttons do nothing, not even dismiss, until
 * setButtonYesOnclick or setButtonNoOnclick is called.
 */
package com.example.fangai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.fangai.R;

public class NormalDialog extends Dialog {

    @BindView(R.id.txt_title)
    public TextView mTextViewTitle;
    @BindView(R.id.txt_content)
    public TextView mTextViewContent;

    @BindView(R.id.id_button_yes)
    public Button mButtonYes;
    @BindView(R.id.id_button_no)
    public Button mButtonNo;

    public NormalDialog(Context context, int themeResId) {
        super(context, themeResId);
        View contentView = View.inflate(context, R.layout.normal_dialog_layout, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
    }

    public void setDialogTitleText(String title) {
        // A null or empty title hides the title view instead of leaving a blank line; a later
        // non-empty title shows it again.
        if (TextUtils.isEmpty(title)) {
            mTextViewTitle.setVisibility(View.GONE);
        } else {
            mTextViewTitle.setText(title);
            mTextViewTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setContentText(String content) {
        mTextViewContent.setText(content);
    }

    public void setButtonYesText(String textYes) {
        mButtonYes.setText(textYes);
    }

    public void setButtonNoText(String textNo) {
        mButtonNo.setText(textNo);
    }

    public void setButtonYesOnclick(View.OnClickListener onclick) {
        mButtonYes.setOnClickListener(onclick);
    }

    public void setButtonNoOnclick(View.OnClickListener onclick) {
        mButtonNo.setOnClickListener(onclick);
    }
}
