/*
 * Click handler for a ClipartTextView's delete control: unless the view is frozen, it clicks the
 * parent RelativeLayout and then removes the view from it.
 */
package com.solronex.sticker;

import android.view.View;
import android.widget.RelativeLayout;

class DeleteClickListener implements View.OnClickListener {
    final ClipartTextView owner;

    DeleteClickListener(ClipartTextView clipartTextView) {
        owner = clipartTextView;
    }

    @Override
    public void onClick(View view) {
        if (!owner.frozen) {
            owner.container = (RelativeLayout) owner.getParent();
            owner.container.performClick();
            owner.container.removeView(owner.self);
        }
    }
}
