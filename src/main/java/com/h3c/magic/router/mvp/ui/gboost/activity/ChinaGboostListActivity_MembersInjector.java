/*
 * Writes the adapter straight into the activity's package-visible field, which is why that field
 * is not private.
 */
package com.h3c.magic.router.mvp.ui.gboost.activity;

import com.h3c.magic.router.mvp.ui.gboost.ChinaGboostAdapter;

public final class ChinaGboostListActivity_MembersInjector {
    public static void injectAdapter(ChinaGboostListActivity instance, ChinaGboostAdapter adapter) {
        instance.adapter = adapter;
    }
}
