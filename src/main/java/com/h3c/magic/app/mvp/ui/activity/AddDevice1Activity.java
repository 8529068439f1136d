/*
 * Shows a transparent, dialog-style chooser over the previous screen and reports the picked option
 * back to the caller as the activity result. initView makes the status bar transparent and names
 * the layout, and initData then looks up the views and attaches listeners, so that layout must
 * already be in place. Each of the three option rows sets its own result code (1, 2 or 3) before
 * leaving. The cancel icon and the outer container leave without setting a result, so the caller
 * gets the platform default, RESULT_CANCELED.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

@Route(path = "/app/AddDevice1Activity")
public class AddDevice1Activity extends BaseActivity {
    ImageView ivCancel;
    LinearLayout llLy;
    LinearLayout llFl;
    LinearLayout llShop;
    RelativeLayout rlMain;
    /**
     * Result codes passed to setResult, which the caller compares against the code it receives.
     * None of them equals RESULT_CANCELED (0) or RESULT_OK (-1), so a pick can't be mistaken for a
     * dismissal.
     */
    public static final int DISCOVER_DEVICE = 1;
    public static final int ADD_DEVICE = 2;
    public static final int SHOPPING = 3;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A transparent window background lets the screen underneath show through around the
        // dialog layout.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        ivCancel = findViewById(R.id.iv_adddevice_cancel);
        llLy = findViewById(R.id.ll_adddevice_ly);
        llFl = findViewById(R.id.ll_adddevice_fl);
        llShop = findViewById(R.id.ll_adddevice_shop);
        rlMain = findViewById(R.id.rl_adddevice_main);
        llLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(DISCOVER_DEVICE);
                onBackPressed();
            }
        });
        llFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(ADD_DEVICE);
                onBackPressed();
            }
        });
        llShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(SHOPPING);
                onBackPressed();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparent(this);
        return R.layout.add_device_dialog;
    }

}
