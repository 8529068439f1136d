/*
 * Base activity for the login screens that answers the framework's IView calls. Loading is shown
 * and hidden through waitDialog, messages go to ArmsUtils.makeText, killMyself finishes the
 * activity and launchActivity starts the given intent.
 */
package com.h3c.magic.login.mvp.ui.base;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

public abstract class BaseLoginActivity<P extends IPresenter> extends BaseActivity<P> implements IView {
    /**
     * Must be assigned, as the members injector does, before showLoading or hideLoading runs.
     */
    public WaitDialog waitDialog;

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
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
