// Stand-in for FlowLayout (com.zhy.view.flowlayout), which no registry serves: a FlowLayout of the
// adapter's tags, each in a checkable TagView; a click checks or unchecks the tag (at most
// maxSelectCount checked, the oldest giving way) and is reported to the listener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Shows the adapter's tags in checkable frames. A click checks or unchecks a tag and is then
 * reported to the listener. The library's TagFlowLayout reads max_select from its XML attributes.
 * This stub passes the attributes only to FlowLayout, so the limit stays -1 (no limit) until
 * setMaxSelectCount is called.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    /** At most this many tags checked at once; -1: no limit. */
    private int maxSelectCount = -1;
    private final Deque<Integer> checked = new ArrayDeque<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        showTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
        while (maxSelectCount >= 0 && checked.size() > maxSelectCount) {
            setTagChecked(checked.pollFirst(), false);
        }
    }

    @SuppressWarnings("unchecked")
    void showTags() {
        removeAllViews();
        checked.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams params = tag.getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                // the tag's margins keep it apart from its neighbours, so they move to its frame
                MarginLayoutParams margins = (MarginLayoutParams) params;
                MarginLayoutParams frameParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                frameParams.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
                tagView.setLayoutParams(frameParams);
                margins.setMargins(0, 0, 0, 0);
            }
            tagView.addView(tag, new ViewGroup.LayoutParams(
                    params == null ? LayoutParams.WRAP_CONTENT : params.width,
                    params == null ? LayoutParams.WRAP_CONTENT : params.height));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(tagView, position);
                }
            });
            addView(tagView);
        }
    }

    private void onTagClicked(TagView tagView, int position) {
        if (tagView.isChecked()) {
            setTagChecked(position, false);
            checked.remove(position);
        } else if (maxSelectCount != 0) {
            if (maxSelectCount > 0 && checked.size() >= maxSelectCount) {
                setTagChecked(checked.pollFirst(), false);
            }
            setTagChecked(position, true);
            checked.addLast(position);
            adapter.onSelected(position, tagView.getChildAt(0));
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tagView, position, this);
        }
    }

    private void setTagChecked(int position, boolean check) {
        ((TagView) getChildAt(position)).setChecked(check);
    }
}
