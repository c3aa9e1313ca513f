package com.solronex.sticker.support;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same square layout as helpers.SquareLayout, under the name some screens use.
 */
public class SquareLayout extends com.solronex.sticker.helpers.SquareLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
