/*
 * Shows a door-lock password with its validity text and lets the user share it through
 * ShareDialog. actionStart packs the gateway serial, password, validity text and open way into the
 * intent. initData reads them back, fills the bound views and creates the dialog around the share
 * layout. Tapping share parses the end of the validity range; only if that lies in the future does
 * it build the guide text and show the dialog, otherwise a toast says the password is no longer
 * valid.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.TimeUtils;
import com.h3c.magic.smartdev.R2;
import com.h3c.magic.smartdev.mvp.ui.doorlock.dialog.ShareDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.Date;

public class DoorLockPwdShareActivity extends BaseActivity {
    @BindView(R2.id.smartdev_tv_pwd)
    TextView mTvPwd;
    @BindView(R2.id.smartdev_tv_time)
    TextView mTvTime;
    @BindView(R2.id.smartdev_tv_description)
    TextView mTvDescription;
    @BindView(R2.id.smartdev_rl_pwd_share)
    RelativeLayout mRlPwdShare;

    /**
     * Filled into both ends of password_invalid_time when the intent carries no time.
     */
    private String placeholderTime = "0000.00.00 00:00";
    private String pwd;
    private String time;
    /**
     * 1 selects the k200w texts; any other value selects the k300w texts.
     */
    private int openWay = 1;

    ShareDialog shareDialog;

    /**
     * Starts the share screen; openWay chooses between the two model-specific text sets.
     */
    public static void actionStart(Context context, String gwSn, String pwd, String time, int openWay) {
        Intent intent = new Intent(context, DoorLockPwdShareActivity.class);
        intent.putExtra("gwSn", gwSn);
        intent.putExtra("pwd", pwd);
        intent.putExtra("time", time);
        intent.putExtra("isGen", false);
        intent.putExtra("openWay", openWay);
        context.startActivity(intent);
    }

    /**
     * Needs time with exactly one "~" between start and end, and returns silently otherwise. The
     * end part ("label：A~B" gives "B") is parsed by TimeUtils.parseDotDateTime and compared with
     * the clock, so a range ending now or earlier only toasts. A parse failure or null date throws
     * inside the try and is printed, and no dialog appears.
     */
    private void showShareDialog() {
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(pwd))
            return;
        String[] times = time.split("~");
        if (times == null || times.length != 2)
            return;

        try {
            String timeStr = times[1];
            Date date = TimeUtils.parseDotDateTime(timeStr);
            long currentTime = System.currentTimeMillis();
            if (currentTime < date.getTime()) {
                String guide = getGuideString(time, pwd);
                shareDialog.shareText = guide;
                shareDialog.show(getSupportFragmentManager(), null);
            } else {
                ArmsUtils.makeText(this, getString(R.string.password_has_invalid));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R2.id.header_back})
    public void back() {
        finish();
    }

    @OnClick({R2.id.smartdev_btn_share})
    public void share1() {
        showShareDialog();
    }
    /**
     * Takes the part after the single full-width colon "：" as the range, so ASCII colons inside
     * clock times do not split it; "label：A~B" yields "A~B". An empty argument, no full-width
     * colon, or more than one returns "". pwd and the range fill the model's guide format in that
     * order.
     */
    public String getGuideString(String time,String pwd){
        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(pwd)){
            String[] split = time.split("：");
            String temptime="";
            if (split != null&&split.length==2) {
                temptime = split[1];
            }else {
                return "";
            }
            if (1==openWay){
                return String.format(getString(R.string.doorlock_k200w_guide),pwd,temptime);
            }else {
                return String.format(getString(R.string.doorlock_k300w_guide),pwd,temptime);
            }
        }
        return "";
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            getIntent().getExtras().getString("gwSn", "");
            getIntent().getExtras().getBoolean("isGen", false);
            pwd = getIntent().getExtras().getString("pwd", "");
            time = getIntent().getExtras().getString("time", "");
            openWay = getIntent().getExtras().getInt("openWay", 1);
        }

        // An empty time is replaced with the formatted placeholder range, so the time row is never
        // blank.
        if (TextUtils.isEmpty(time)) {
            time = String.format(getString(R.string.password_invalid_time), placeholderTime, placeholderTime);
        }
        mTvTime.setText(time);

        // The dialog receives the share layout as shareView, so it must be built after the views
        // are bound; shareText is set later, on each share tap.
        shareDialog = new ShareDialog();
        shareDialog.shareView = mRlPwdShare;

        mTvPwd.setText(pwd);
        if (1==openWay){
            mTvDescription.setText(getString( R.string.temp_pwd_tips_k200w1));
        }else {
            mTvDescription.setText(getString( R.string.temp_pwd_tips_k300w1));

        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.line_color_EFEFEF));
        StatusBarUtil.setStatusBarLightMode(this);

        return R.layout.smartdev_doorlock_pwd_share;
    }
}
