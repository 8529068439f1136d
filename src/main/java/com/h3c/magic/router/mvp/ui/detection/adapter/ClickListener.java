/*
 * Callback reporting a repair-button click with its repair code and command string.
 */
package com.h3c.magic.router.mvp.ui.detection.adapter;

import android.view.View;

/**
 * 设备检测问题项监听
 */
public interface ClickListener {
    void onRepairRequested(View view, int repair, String cmdString);
}
