/*
 * Gives the smart device screens a shared IView implementation: loading is shown and hidden
 * through the injected waitDialog, messages go to ArmsUtils.makeText, and launching or closing
 * maps to startActivity and finish. waitDialog must be injected before showLoading or hideLoading
 * is called, since both use it directly.
 */
package com.h3c.magic.smartdev.mvp.ui.base;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

public abstract class BaseSmartdevActivity<T extends IPresenter> extends BaseActivity<T> implements IView {
    public WaitDialog waitDialog;

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
        waitDialog.showDialog(getSupportFragmentManager(), null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }
}
