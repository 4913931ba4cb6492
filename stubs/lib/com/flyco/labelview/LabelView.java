/*
 * Stand-in for FlycoLabelView (com.flyco.labelview): a label that shows its text as a plain
 * TextView does.
 */
package com.flyco.labelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LabelView extends TextView {

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
