/*
 * Creates temporary door lock passwords and builds the guide text shown with them. createTemppwd
 * checks the optional memo name, asks the model for a password valid between two times, and gives
 * the view the password with a formatted validity text. getDoorlockInfo caches lock info in a
 * field, and buildGuideText reads that field to choose between two guide strings. If no info has
 * been cached, buildGuideText falls back to the second guide. Requests show loading and are
 * dropped at the activity's STOP event.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import android.text.TextUtils;

import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockTemppwd;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.smartdev.mvp.contract.DoorlockCreatePwdContract;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.regex.Pattern;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DoorlockCreatePwdPresenter extends BasePresenter<DoorlockCreatePwdContract.Model,DoorlockCreatePwdContract.View>{

    /**
     * Set after construction by the members injector; every subscriber in this class reports
     * through it.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Written by getDoorlockInfo's onNext, possibly as null, and read by buildGuideText; it stays
     * null until that request succeeds.
     */
    DoorlockInfo doorlockInfo;
    @Inject
    public DoorlockCreatePwdPresenter(DoorlockCreatePwdContract.Model model, DoorlockCreatePwdContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 创建临时密码
     * @param sn  门锁序列号
     * @param startTime  开始时间
     * @param endTime  结束时间
     * @param markName  备忘名
     */
    public void createTemppwd(final String sn, final String startTime, final String endTime, final String markName){
        String name;
        // Null takes this branch too, so the model never receives a null name.
        if (TextUtils.isEmpty(markName)) {//备忘名为空，使用空字符串
            name = "";
        }else{
            name = markName;
            //格式校验
            if(!checkMarkName(markName)){
                // checkMarkName has already shown the warning toast, so no request is made.
                return;
            }
        }

        mModel.genTemppwd(sn,startTime,endTime,name).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<DoorlockTemppwd>(errorHandler) {
                    @Override
                    public void onNext(DoorlockTemppwd temppwd) {
                        //处理时间格式
                        String startTimeText = startTime.replaceAll("-",".").substring(0,startTime.length()-3);
                        String endTimeText = endTime.replaceAll("-",".").substring(0,endTime.length()-3);

                        //提示密码
                        mRootView.genTemppwdSuccess(temppwd.getPasswd(),
                                            String.format(mRootView.getActivity().getString(R.string.password_invalid_time),
                                                        startTimeText,
                                                        endTimeText));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A null error or any other throwable type ends here with no message
                        // shown.
                        if(t == null || !(t instanceof GlobalErrorThrowable)){
                            return;
                        }
                        GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
                        // Only these two codes go to the default handler. Any other server code
                        // shows the generic failure text instead.
                        if((RetCodeEnum.RET_INVALTIEM_SMALLER_CURRENT.getRetCode() == throwable.retCode) //结束时间小于当前时间
                           || (RetCodeEnum.RET_DOORLOCK_TEMPPWD_LIMIT.getRetCode() == throwable.retCode)) //密码超过限制
                        {
                            super.onError(t);
                        }else {
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.opt_fail));
                        }
                    }
                });
    }

    //APP 显示引导
    public  String buildGuideText(final String time,final String password){
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(password)) return "";

        // Splits on the full-width colon "：", not the ASCII ':'. For example, "label：123" gives
        // "123" as str[1], while a string with an ASCII colon or with two full-width colons
        // returns "".
        String str[] = time.split("：");
        if(str.length != 2) return "";

        // k200w :1，   k300w :其它
        int dPsOpen = 2;
        if(doorlockInfo != null && doorlockInfo.getDevInfo() != null){
            dPsOpen = doorlockInfo.getDevInfo().getdPsOpen();
        }
        String message;
        if(dPsOpen == 1){
            message = String.format(mRootView.getActivity().getString(R.string.doorlock_k200w_guide), password, str[1]);
        }else{
            message = String.format(mRootView.getActivity().getString(R.string.doorlock_k300w_guide), password, str[1]);
        }
        return message;
    }

    /**
     * 获取门锁信息
     */
    public void getDoorlockInfo(String sn) {
        mModel.getDoorlockInfo(sn).compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<DoorlockInfo>(errorHandler) {
                    @Override
                    public void onNext(DoorlockInfo doorlockInfo) {
                        // Replaces any earlier info even when the result is null, so
                        // buildGuideText then uses the default guide.
                        DoorlockCreatePwdPresenter.this.doorlockInfo = doorlockInfo;

                        //通知view层更新
                        if(doorlockInfo != null && doorlockInfo.getDevInfo() != null){
                            mRootView.getDoorlockInfoSucess(doorlockInfo.getDevInfo().getdPsOpen());
                        }else{
                            mRootView.getDoorlockInfoFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The default handler reports first, then the view is told so it can leave
                        // its waiting state.
                        super.onError(t);
                        mRootView.getDoorlockInfoFail();
                    }
                });
    }

    // 备忘名格式校验
    private boolean checkMarkName(String markName){
        String regexMarkName = "[a-zA-Z0-9_\u4e00-\u9fa5]{1,32}";
        if (!(Pattern.compile(regexMarkName).matcher(markName).matches())) {
            ArmsUtils.makeText(mRootView.getActivity(), mRootView.getActivity().getString(R.string.mark_illegal));
            return false;
        }
        return true;
    }
}
