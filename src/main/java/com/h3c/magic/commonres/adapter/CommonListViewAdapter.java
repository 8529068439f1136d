/*
 * Base adapter for a ListView whose rows all use one layout. getView asks CommonListViewHolder.get
 * for a holder, which reuses the recycled row or inflates a new one. It passes that holder and the
 * row's item to the subclass's convert, then returns the holder's row view. Subclasses supply only
 * convert and bind each field through the holder.
 */
package com.h3c.magic.commonres.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter
 */
public abstract class CommonListViewAdapter<T> extends BaseAdapter {
    /**
     * resource layout id
     */
    protected int layoutId;

    /**
     * list data
     */
    protected List<T> items;

    /**
     * context
     */
    protected Context context;

    public CommonListViewAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        LayoutInflater.from(context);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView shows nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is either null or a row this adapter built earlier, so its tag is already a
        // holder.
        CommonListViewHolder viewHolder = CommonListViewHolder.get(context, convertView, parent, layoutId, position);
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    /**
     * set the data of view
     *
     * @param holder
     * @param t
     */
    public abstract void convert(CommonListViewHolder holder, T t);
}
