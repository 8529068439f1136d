/*
 * Shared base for router screens that gives the IView callbacks a common form: messages become
 * toasts, killMyself finishes the activity, and loading shows or dismisses the injected
 * WaitDialog. It also gives the status bar light-mode icons over the gray background colour.
 */
package com.h3c.magic.router.mvp.ui.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

public abstract class BaseRouterActivity<P extends IPresenter> extends BaseActivity<P> implements IView {
    /**
     * BaseRouterActivity_MembersInjector fills this field; it must be set before showLoading or
     * hideLoading runs, or those calls act on null.
     */
    @Inject
    public WaitDialog waitDialog;

    @Override
    public void initStatusBar() {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.gray_bg));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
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
    public void hideLoading() {
        waitDialog.dismissDialog();
    }
}
