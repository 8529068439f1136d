package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.router.mvp.model.entity.WifiGusetInfo;

/**
 * Adds the guest refresh callback to BaseContract$View.
 */
public interface WifiGuestSetContract$View extends BaseContract$View {
    /**
     * update all view when guest changed
     *
     * @param maxGuestCount max guest count
     * @param guesetInfo    modify data
     */
    void onUpdateAllView(int maxGuestCount, WifiGusetInfo guesetInfo);
}
