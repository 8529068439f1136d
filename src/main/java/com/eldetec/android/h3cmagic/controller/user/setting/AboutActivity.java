/*
 * Shows the about screen and hides two tap-sequence actions behind it: rapid taps on the version
 * text show build details and open a server-address popup, and rapid taps on the image switch
 * logging on or off. Both views feed the same counter and timestamp in showVersion, so taps on
 * either view count toward one sequence.
 */
package com.eldetec.android.h3cmagic.controller.user.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.view.FindViewById;
import com.eldetec.android.h3cmagic.bo.URL;
import com.eldetec.android.h3cmagic.controller.BaseActivity;
import com.eldetec.android.h3cmagic.popup.ModServerAddressPopup;
import com.socks.library.KLog;

public class AboutActivity extends BaseActivity {
    @FindViewById(id = R.id.iv_about_pub)
    private View mIvPub;
    @FindViewById(id = R.id.tv_about_version)
    private View versionTv;
    @FindViewById(id=R.id.tv_time)
    private TextView createTimeTv;
    @FindViewById(id=R.id.tv_versionName)
    private TextView versionNameTv;
    /**
     * Number of taps in a row that each came within 2000 ms of the one before; a slower tap puts
     * it back to 0.
     */
    private int mSecretNumber = 0;
    /**
     * Uptime of the previous tap, starting at 0, so the first tap's elapsed time is the whole
     * device uptime.
     */
    private long mLastClickTime = 0;
    private long chickTime = 0;
    /**
     * Logging state last set here; it starts false, so the first hidden toggle turns logging on.
     */
    private boolean isLogOpen=false;
    @FindViewById(id=R.id.ll_abouth3c_des)
    private View abouth3cDesLl;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_h3c);
        initView();
    }

    private void initView() {
        versionTv.setOnClickListener(listener);
        mIvPub.setOnClickListener(listener);
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                /** 点击版本,修改服务器地址**/
                case R.id.tv_about_version:
                    showVersion(true);
                    break;
                /** 点击图片,切换日志开关**/
                case R.id.iv_about_pub:
                    showVersion(false);
                    break;
            }
        }
    };


    /**
     * 快速连续点击修改服务器地址和日志开关
     **/
    private void showVersion(boolean isModServer) {
        // Trace: tap 1 long after the last one resets the counter to 0, taps 2 to 6 within 2 s
        // each raise it to 1..5, and tap 6 fires the action. Further quick taps go to 6, 7 and so
        // on and fire nothing until a slow tap resets it. Uptime does not change when the wall
        // clock is set.
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        // The timestamp is updated before the check, so every tap, fast or slow, becomes the
        // reference for the next one.
        mLastClickTime = currentClickTime;
        if (elapsedTime < 2000) {
            mSecretNumber++;
            if (5 == mSecretNumber) {
                if (isModServer){
                   versionNameTv.setText(getResources().getString(R.string.app_version_detail));
                   String app_time=getResources().getString(R.string.app_build_time);
                   // Adds the current value of URL.HOST under the build time, so the host in use
                   // is visible before it is changed.
                   createTimeTv.setText(app_time+"\n"+URL.HOST);
                    ModServerAddressPopup modPop=new ModServerAddressPopup(mActivity);
                    // The popup takes no focus and is not dismissed by touches outside it.
                    modPop.setFocusable(false);
                    modPop.setOutsideTouchable(false);
                    modPop.showAtLocation(abouth3cDesLl, Gravity.BOTTOM,0,0);
                }else{
                    if(isLogOpen){
                        KLog.init(false);
                        PrintUtil.toastMakeText("-----log is close------");
                        isLogOpen=false;
                       }else{
                        KLog.init(true);
                        PrintUtil.toastMakeText("-----log is open------");
                        isLogOpen=true;
                        }
                     }

            }
        } else {
            mSecretNumber = 0;
            return;
        }

    }
}
