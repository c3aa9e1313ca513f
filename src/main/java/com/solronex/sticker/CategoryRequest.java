package com.solronex.sticker;

import java.util.HashMap;
import java.util.Map;

import com.solronex.sticker.helpers.AppConstants;
import feed.Ki;
import feed.ti;

/**
 * Category list request, whose parameters come from m().
 */
class CategoryRequest extends Ki {
    final TextStatusCategory category;

    CategoryRequest(TextStatusCategory textStatusCategory, int i, String str, ti.b listener, ti.a errorListener) {
        super(i, str, listener, errorListener);
        this.category = textStatusCategory;
    }

    @Override
    protected Map<String, String> m() {
        // Fixed request kind plus the language key from AppConstants.
        HashMap hashMap = new HashMap();
        hashMap.put("req", "quotes_category");
        hashMap.put("lng", AppConstants.keyData);
        return hashMap;
    }
}
