/*
 * Supplies DiffUtil with old and new Items lists and the rules for matching their entries, for a
 * list made of select rows and device rows. Call setItems before the diff; a null list reads as
 * size 0. Select items match on equal type and subType, and device beans match through equals.
 * Their contents are compared by each bean's areContentsTheSame. There is no header case, so any
 * other kind of entry never matches and its row is replaced instead of kept.
 */
package com.h3c.magic.router.mvp.ui.devicelist.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.h3c.magic.router.mvp.model.entity.uientity.DeviceItemBean;
import com.h3c.magic.router.mvp.model.entity.uientity.SelectItemBean;

import me.drakeet.multitype.Items;

public class MeshAccessListDiffCallback extends DiffUtil.Callback {
    /**
     * Both lists are kept as given, without a copy, so they must not change while a diff is
     * running.
     */
    private Items oldItems;
    private Items newItems;

    public void setItems(Items oldItems, Items newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so diffing from null reports every new entry as inserted.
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
        // Select rows keep their identity across updates as long as type and subType are
        // unchanged; other field changes only trigger a content check.
        if (oldItem instanceof SelectItemBean && newItem instanceof SelectItemBean) {
            SelectItemBean oldSiBean = (SelectItemBean) oldItem;
            SelectItemBean newSiBean = (SelectItemBean) newItem;
            return oldSiBean.type == newSiBean.type
                           && oldSiBean.subType == newSiBean.subType;
        } else if (oldItem instanceof DeviceItemBean && newItem instanceof DeviceItemBean) {
            return ((DeviceItemBean) oldItem).equals((DeviceItemBean)newItem);
        } else {
            return false;
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldItems.get(oldItemPosition);
        Object newItem = newItems.get(newItemPosition);
        // This runs only for pairs that areItemsTheSame accepted, so the casts here always face
        // matching kinds.
        if (oldItem instanceof SelectItemBean && newItem instanceof SelectItemBean) {
            return ((SelectItemBean) oldItem).areContentsTheSame((SelectItemBean)newItem);
        } else if (oldItem instanceof DeviceItemBean && newItem instanceof DeviceItemBean) {
            return ((DeviceItemBean) oldItem).areContentsTheSame((DeviceItemBean)newItem);
        } else {
            return false;
        }
    }
}
