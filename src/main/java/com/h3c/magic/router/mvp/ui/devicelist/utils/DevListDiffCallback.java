/*
 * Supplies DiffUtil with the sizes of an old and a new Items list and with rules for matching
 * their entries, so a RecyclerView adapter updates only the rows that changed. Call setItems
 * before the diff runs; until then both sizes read as 0. Entries match only when both sides are
 * the same kind. Any two header beans match, select items match on equal type and subType, and
 * device beans match when equals says so. Content checks go to each bean's own areContentsTheSame.
 */
package com.h3c.magic.router.mvp.ui.devicelist.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.h3c.magic.router.mvp.model.entity.uientity.DeviceItemBean;
import com.h3c.magic.router.mvp.model.entity.uientity.SelectItemBean;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.HeadItemViewBinder;

import me.drakeet.multitype.Items;

/**
 * 对比DeviceItemBean是否相同，相应更新UI
 * areItemsTheSame相同后才能调用areContentsTheSame
 * 比较的是Items里面的每一项，即：HeadBean、SelectItemBean、DeviceItemBean
 */
public class DevListDiffCallback extends DiffUtil.Callback {
    /**
     * Both lists are kept by reference, so changing either list after setItems and before the diff
     * finishes changes what gets compared.
     */
    private Items oldItems;
    private Items newItems;

    public void setItems(Items oldItems, Items newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so a diff against a null old list reports every new entry
        // as an insertion.
        return oldItems == null ? 0 : oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems == null ? 0 : newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldItems.get(oldItemPosition);
        Object newItem = newItems.get(newItemPosition);
        // Any two header entries count as the same row with the same contents, so a diff never
        // rebinds the header.
        if (oldItem instanceof HeadItemViewBinder.HeadBean && newItem instanceof HeadItemViewBinder.HeadBean) {
            return true;
        } else if (oldItem instanceof SelectItemBean && newItem instanceof SelectItemBean) {
            SelectItemBean oldSiBean = (SelectItemBean) oldItem;
            SelectItemBean newSiBean = (SelectItemBean) newItem;
            // Select rows are identified only by their type and subType pair, so a row whose other
            // fields change is kept in place and its contents are compared instead.
            return oldSiBean.type == newSiBean.type
                            && oldSiBean.subType == newSiBean.subType;
        } else if (oldItem instanceof DeviceItemBean && newItem instanceof DeviceItemBean) {
            // Whatever DeviceItemBean.equals compares decides whether a device row is kept and
            // moved, or removed and inserted again.
            return ((DeviceItemBean) oldItem).equals((DeviceItemBean)newItem);
        } else {
            return false;
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldItems.get(oldItemPosition);
        Object newItem = newItems.get(newItemPosition);
        if (oldItem instanceof HeadItemViewBinder.HeadBean && newItem instanceof HeadItemViewBinder.HeadBean) {
            return true;
        } else if (oldItem instanceof SelectItemBean && newItem instanceof SelectItemBean) {
            // A false result here makes the adapter rebind that row in place instead of replacing
            // it.
            return ((SelectItemBean) oldItem).areContentsTheSame((SelectItemBean)newItem);
        } else if (oldItem instanceof DeviceItemBean && newItem instanceof DeviceItemBean) {
            return ((DeviceItemBean) oldItem).areContentsTheSame((DeviceItemBean)newItem);
        } else {
            return false;
        }
    }
}
