/*
 * Caches the views of a single ListView row. A holder inflates the row and stores itself as the
 * row's tag. When the ListView recycles that row, get reads the holder back from the tag and gives
 * it the new position. findView looks each view id up once and reuses the result, and the chaining
 * setters build on it to bind data.
 */
package com.h3c.magic.commonres.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView viewHolder
 */
public class CommonListViewHolder {
    /**
     * views cache
     */
    private SparseArray<View> views;
    /**
     * position
     */
    private int position;
    /**
     * view
     */
    private View convertView;

    public CommonListViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.views = new SparseArray<>();
        this.position = position;
        // attachToRoot is false because the ListView attaches the row itself; the parent is passed
        // only for its layout params.
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag links the row back to this holder, which is what get relies on when the row is
        // recycled.
        convertView.setTag(this);
    }

    public static CommonListViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonListViewHolder(context, parent, layoutId, position);
        }
        // Precondition: convertView must have been created by this class; any other tag makes this
        // cast throw.
        CommonListViewHolder holder = (CommonListViewHolder) convertView.getTag();
        // A recycled row now shows another item, so the stored position has to be refreshed.
        holder.position = position;
        return holder;
    }

    public int getPosition() {
        return position;
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * The cast is unchecked, so the caller's target type must match the real view, or the
     * assignment at the call site throws ClassCastException.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * set text
     *
     * @param viewId
     * @param text
     * @return viewHolder
     */
    public CommonListViewHolder setText(int viewId, String text) {
        TextView tv = findView(viewId);
        // Null or empty text clears the field, so a recycled row never keeps the previous item's
        // text.
        if (TextUtils.isEmpty(text)) {
            tv.setText("");
        } else {
            tv.setText(text);
        }
        return this;
    }

    /**
     * set imageResource
     *
     * @param viewId
     * @param resId
     * @return viewHolder
     */
    public CommonListViewHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }
}
