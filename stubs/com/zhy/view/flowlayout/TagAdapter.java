// Stand-in for FlowLayout (com.zhy.view.flowlayout), which no registry serves: gives a
// TagFlowLayout one view per item, and is told when a tag gets selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> data;
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T item);

    /** The tag at position has been checked; view is the tag's own view. */
    public void onSelected(int position, View view) {
    }

    /** Builds the tags again from the (changed) list. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.showTags();
        }
    }

    int getCount() {
        return data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
