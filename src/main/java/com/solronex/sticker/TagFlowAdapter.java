/*
 * Supplies views to the tag flow layout, building one TextView per tag from item_tags and showing
 * the tag name with a leading '#'.
 */
package com.solronex.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import feed.TagItem;

class TagFlowAdapter extends TagAdapter<TagItem> {

    final TagandDownloadActivity activity;
    final LayoutInflater inflater;

    TagFlowAdapter(TagandDownloadActivity activity, List data, LayoutInflater inflater) {
        super(data);
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public View getView(FlowLayout parent, int position, TagItem tagItem) {
        // The view is inflated against the activity's tagFlowLayout with attachToRoot false, so it
        // takes that parent's layout params but is left for the flow layout to add.
        TextView tv = (TextView) inflater.inflate(R.layout.item_tags, activity.tagFlowLayout, false);
        // For example, a tag named "cats" is shown as "#cats".
        tv.setText("#" + tagItem.getName());
        return tv;
    }

    @Override
    public boolean setSelected(int position, TagItem t) {
        return t.equals("Android");
    }
}
