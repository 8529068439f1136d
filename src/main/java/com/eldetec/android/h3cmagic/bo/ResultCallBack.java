/*
 * Checks every successful reply before the subclass sees it. Replies from a logged-out session go
 * straight to onSuccess(Result). A logged-in reply with code 10002 clears the session, opens
 * MainActivity and shows a toast. The ISRETURN flag ensures this happens once per run of 10002
 * replies.
 */
package com.eldetec.android.h3cmagic.bo;

import com.eldetec.android.geek.cache.BooleanCache;
import com.eldetec.android.geek.http.GeekResultCallBack;
import com.eldetec.android.geek.http.Result;
import com.eldetec.android.geek.manager.ActivityManager;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.h3cmagic.cache.UserCache;
import com.eldetec.android.h3cmagic.controller.BaseActivity;
import com.eldetec.android.h3cmagic.controller.user.MainActivity;

public abstract class ResultCallBack
	     extends GeekResultCallBack {
    private static final String KEY = "ISRETURN";

    @Override
    public void onSuccess(int what, Result result) {
	userAuthentication(result);
    }

    private void userAuthentication(Result result) {
	if (!UserCache.isLogin()) {
	    onSuccess(result);
	} else if ("10002".equals(result.getRetCode())) {
	    // When the flag is already set, the reply is dropped and the subclass's onSuccess(Result)
	    // is not called.
	    if (!BooleanCache.is(KEY, false)) {
		BooleanCache.put(KEY, true);
		UserCache.clean();
		BaseActivity mActivity = (BaseActivity) ActivityManager.getActivity().get();
		MainActivity.actionStart(mActivity, true);
		PrintUtil.ToastMakeText("该账号已在其他手机登录");
		onSuccess(result);
	    }
	} else {
	    // Any other reply resets the flag, so a later 10002 is handled again.
	    BooleanCache.put(KEY, false);
	    onSuccess(result);
	}
    }

    public abstract void onSuccess(Result result);
}
