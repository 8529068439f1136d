/*
 * Base activity that gives smart-device screens their IView behaviour: closing, toasts, starting
 * activities, and a loading spinner shown through waitDialog. Subclasses must assign waitDialog
 * before showLoading or hideLoading runs.
 */
package com.h3c.magic.smartdev.mvp.ui.iswitch;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

public abstract class BaseSmartdevActivity<P extends IPresenter> extends BaseActivity<P> implements IView{

    public WaitDialog waitDialog;

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Shown as a fragment with no tag on the support fragment manager.
        waitDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        waitDialog.dismiss();
    }

}
