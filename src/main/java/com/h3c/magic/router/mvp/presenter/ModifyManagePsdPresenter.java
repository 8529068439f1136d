/*
 * Changes the router administrator password. fetchPsdInfo loads the current password settings and
 * tells the view whether sync is on and whether the username is empty. modifyPassword checks the
 * user's input, builds a RouterModPasswordInfo as either a sync request or a manual change, and
 * saves it through the model. Both requests show the view's loading indicator and send errors to
 * errorHandler. deviceInfoService is filled inside the constructor, while application and
 * errorHandler are set after it returns.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.ModifyManagePsdContract;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterModPasswordInfo;
import com.jess.arms.mvp.BasePresenter;
import com.umeng.analytics.MobclickAgent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * @Package: com.h3c.magic.router.mvp.presenter
 * @ClassName: ModifyManagePsdPresenter
 * @Description: 修改管理员密码
 */
public class ModifyManagePsdPresenter extends BasePresenter<ModifyManagePsdContract.Model, ModifyManagePsdContract.View> {
    /**
     * Set by the members injector after the constructor returns; both subscribers pass it along so
     * request errors are handled in one place.
     */
    RxErrorHandler errorHandler;
    Application application;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    public ModifyManagePsdPresenter(ModifyManagePsdContract.Model model, ModifyManagePsdContract.View rootView) {
        super(model, rootView);
        // Fills deviceInfoService through the ARouter path lookup; it must run before
        // modifyPassword's success callback uses that service.
        ARouter.getInstance().inject(this);

    }

    public void fetchPsdInfo() {
        mModel.getModPasswordInfo().compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<RouterModPasswordInfo>(errorHandler) {
                    @Override
                    public void onNext(RouterModPasswordInfo value) {
                        // A model version above 3 (secure mode) also reports whether username is
                        // empty; for example version 4, syncFlag 2 and an empty username give
                        // updatePsdSync(true, true), while version 3 always passes false as the
                        // second flag.
                        if (mModel.getGwCommVersion() > 3) {
                            mRootView.updatePsdSync(value.syncFlag == 2, TextUtils.isEmpty(value.username));
                        } else {
                            mRootView.updatePsdSync(value.syncFlag == 2, false);
                        }
                    }
                });
    }

    /**
     * 修改路由管理员密码
     */
    public void modifyPassword(boolean hasConflict, boolean sync,
                               String oldPsd, String newPsd, String ensurePsd) {
        // Captured by the success callback below, which reads syncFlag and newPassword after the
        // save completes.
        RouterModPasswordInfo passwordInfo = new RouterModPasswordInfo();
        if (sync) {
            passwordInfo.syncFlag = 2;
            //如果同步的密码与wifi密码冲突提示
            if (hasConflict) {
                mRootView.showMessage(application.getString(R.string.man_pwd_not_fit_ssidpwd));
                return;
            }
            // Sync mode sends syncFlag 2 with empty password fields instead of the user's input.
            passwordInfo.newPassword = "";
            passwordInfo.oldPassword = "";
        } else {
            // Checks run in order, and the first failure shows its message and returns without
            // saving: missing old, new or confirm password, a mismatch, then a new password equal
            // to the old one.
            if (TextUtils.isEmpty(oldPsd)) {
                mRootView.showMessage(application.getString(R.string.enter_origin_psd));
                return;
            }
            if (TextUtils.isEmpty(newPsd)) {
                mRootView.showMessage(application.getString(R.string.enter_new_psd));
                return;
            }
            if (TextUtils.isEmpty(ensurePsd)) {
                mRootView.showMessage(application.getString(R.string.enter_ensure_psd));
                return;
            }
            if (!newPsd.equals(ensurePsd)) {
                mRootView.showMessage(application.getString(R.string.twice_psd_not_same));
                return;
            }
            if (oldPsd.equals(newPsd)) {
                mRootView.showMessage(application.getString(R.string.new_old_psd_cannot_same));
                return;
            }
            //判断当前是普通模式还是安全模式
            boolean checkInvalid;
            if (mModel.getGwCommVersion() > 3) {
                //安全模式的密码复杂度规则
                checkInvalid = Validate.checkPasswordLength6To63(application, newPsd);
            } else {
                //普通模式的密码复杂度规则
                checkInvalid = Validate.checkManagerPassword(application, newPsd);
            }
            // A true result from either complexity check ends the call without saving.
            if (checkInvalid) {
                return;
            }
            passwordInfo.syncFlag = 1;
            passwordInfo.oldPassword = oldPsd;
            passwordInfo.newPassword = newPsd;
        }
        // Records the analytics event before the request, so it is logged even if the save then
        // fails.
        MobclickAgent.onEvent(mRootView.getActivity().getApplicationContext(), "gateway_system_change_password");
        mModel.saveModPassword(passwordInfo).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean value) {
                        // Only a manual change (syncFlag 1) stores the new password locally for
                        // the gateway serial number; a synced change leaves the stored value
                        // untouched.
                        if (passwordInfo.syncFlag == 1) {
                            deviceInfoService.setDevicePwd(mRootView.getGwSn(), passwordInfo.newPassword);
                        }

                        mRootView.showMessage(application.getString(R.string.mod_manage_psd_success));

                        // Closes the view after the success message.
                        mRootView.killMyself();

                    }
                });
    }
}
