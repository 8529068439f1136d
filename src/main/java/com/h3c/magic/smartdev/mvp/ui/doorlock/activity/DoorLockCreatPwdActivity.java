/*
 * Lets the user create a temporary door lock password for a gateway and share it. actionStart
 * picks the mode: create mode lets the user choose a start and end time with two time pickers, add
 * a remark and press create, which sends them to the presenter, whose genTemppwdSuccess then locks
 * the form and stores the password and range. Display mode only shows a password and range passed
 * in. Sharing parses the end of the range and opens the share dialog only while that end is still
 * ahead. initData also asks the presenter for lock info, which picks the tip text and the type
 * passed to the password list.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.h3c.magic.commonres.view.EditTextWatcher;
import com.h3c.magic.commonres.view.KeyboardUpUtil;
import com.h3c.magic.commonres.view.pickerview.TimePickerDialog;
import com.h3c.magic.commonres.view.pickerview.data.Type;
import com.h3c.magic.commonres.view.pickerview.data.WheelCalendar;
import com.h3c.magic.commonres.view.pickerview.listener.OnDateSetListener;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.TimeUtils;
import com.h3c.magic.smartdev.R;
import com.h3c.magic.smartdev.R2;
import com.h3c.magic.smartdev.di.component.DaggerDoorlockCreatePwdComponent;
import com.h3c.magic.smartdev.mvp.contract.DoorlockCreatePwdContract;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockCreatePwdPresenter;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.dialog.ShareDialog;
import com.jess.arms.di.component.AppComponent;

import java.util.Date;

import javax.inject.Inject;

public class DoorLockCreatPwdActivity extends BaseSmartdevActivity<DoorlockCreatePwdPresenter> implements DoorlockCreatePwdContract.View {
    @BindView(R2.id.ll_content)
    LinearLayout mLlContent;

    @BindView(R2.id.btn_create)
    Button mBtnCreate;

    @BindView(R2.id.tv_value_pwd)
    TextView mTvPwd;

    @BindView(R2.id.rl_pwd_create)
    RelativeLayout mRlPwdCreate;

    @BindView(R2.id.rl_pwd_share)
    RelativeLayout mRlPwdShare;

    @BindView(R2.id.rl_pwd_time_title)
    RelativeLayout mRlTimeTitle;

    @BindView(R2.id.tv_value_time)
    TextView mTvTime;

    @BindView(R2.id.tv_start_time)
    TextView mTvValtime;

    @BindView(R2.id.tv_value_valtime)
    TextView mTvInvaltime;

    @BindView(R2.id.et_value_mark)
    EditText mEtMark;

    @BindView(R2.id.tv_temp_pwd_description)
    TextView mTvDescription;

    @BindView(R2.id.tv_share)
    TextView mTvShare;

    @BindView(R2.id.tv_temp_pwd_list)
    TextView mTvList;

    @BindView(R2.id.sv_all)
    ScrollView mSvAll;

    @Inject
    ShareDialog shareDialog;

    /**
     * Gateway serial from the intent, sent with every presenter call and to the list screen.
     */
    private String gwSn;
    /**
     * True for create mode; false means the screen shows a password passed by the caller.
     */
    private boolean isGen;
    /**
     * Start and end pickers, built in initData; showTimePicker does nothing while they are null.
     */
    private TimePickerDialog validTimePicker;
    private TimePickerDialog invalidTimePicker;

    /**
     * Chosen start and end in epoch milliseconds, updated by the picker callbacks and checked by
     * updateCreateButton.
     */
    private long validTime;
    private long invalidTime;
    /**
     * Set once a password is created; it stops the time pickers from opening and lets share
     * proceed.
     */
    private boolean created;
    private String pwd;
    /**
     * Range text shown to the user; showShare expects two parts separated by '~'.
     */
    private String time;

    private int doorlockType;  //k200w 为1

    /**
     * Placeholder used for both ends of the range when no time was passed in.
     */
    private String defaultTime = "0000.00.00 00:00";

    /**
     * Opens create mode for the given gateway.
     */
    public static void actionStart(Context context, String gwSn) {
        Intent intent = new Intent(context, DoorLockCreatPwdActivity.class);
        intent.putExtra("gwSn", gwSn);
        intent.putExtra("isGen", true);
        context.startActivity(intent);
    }

    /**
     * Opens display mode with an existing password and its range text.
     */
    public static void actionStart(Context context, String gwSn, String pwd, String time) {
        Intent intent = new Intent(context, DoorLockCreatPwdActivity.class);
        intent.putExtra("gwSn", gwSn);
        intent.putExtra("pwd", pwd);
        intent.putExtra("time", time);
        intent.putExtra("isGen", false);
        context.startActivity(intent);
    }

    private void showTimePicker(boolean isValtime) {
        // Each picker reopens on the last chosen time because its current calendar is reset before
        // showing.
        if (isValtime && validTimePicker != null && validTimePicker.getPickerConfig() != null) {
            validTimePicker.getPickerConfig().currentCalendar = new WheelCalendar(validTime);
            validTimePicker.showDialog(getSupportFragmentManager(), "all");
        } else if (!isValtime && invalidTimePicker != null && invalidTimePicker.getPickerConfig() != null) {
            invalidTimePicker.getPickerConfig().currentCalendar = new WheelCalendar(invalidTime);
            invalidTimePicker.showDialog(getSupportFragmentManager(), "all");
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(com.h3c.magic.commonres.R.color.line_color_EFEFEF));
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.smartdev_doorlock_create_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KeyboardUpUtil.attach(mLlContent);
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // Missing keys fall back to empty strings or false; with no extras at all the strings
            // stay null and isGen stays false.
            gwSn = bundle.getString("gwSn", "");
            isGen = bundle.getBoolean("isGen", false);
            pwd = bundle.getString("pwd", "");
            time = bundle.getString("time", "");
        }

        // With no range given, the placeholder fills both ends of the formatted range string.
        if (TextUtils.isEmpty(time)) { //默认时间
            time = String.format(getString(com.h3c.magic.commonres.R.string.password_invalid_time), defaultTime, defaultTime);
        }

        // Display mode shows the passed password at once and reveals the share link.
        if (!isGen) {
            mSvAll.setBackgroundResource(com.h3c.magic.commonres.R.drawable.img_gray_bg);
            mTvPwd.setText(pwd);
            mTvShare.setVisibility(View.VISIBLE);
        }
        mTvTime.setText(time);

        // The share dialog gets the share block view as its shareView.
        shareDialog.shareView = mRlPwdShare;

        // Defaults: start now and end 1000*60*30 = 1,800,000 ms (30 minutes) later, a gap that
        // passes the 10-minute rule in updateCreateButton.
        validTime = System.currentTimeMillis();
        invalidTime = validTime + 1000 * 60 * 30;

        mTvValtime.setText(TimeUtils.formatDateTime(validTime));
        mTvInvaltime.setText(TimeUtils.formatDateTime(invalidTime));
        updateCreateButton();

        //开锁许可
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
        // The start picker's callback stores the chosen time, shows it and rechecks the button;
        // its lower bound is 60,000 ms before now.
        builder.setType(Type.ALL)
                .setCallback(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        validTime = millseconds;
                        String timeString = TimeUtils.formatDateTime(millseconds);
                        mTvValtime.setText(timeString);
                        updateCreateButton();
                    }
                })
                .setMinMillis(System.currentTimeMillis() - 60000)//至少能选当前时间
                .setMaxMillis(2082729600000L - 1000)
                .setCurrentMillis(validTime)
                .setDefaultTextColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setTitleTextColor(getResources().getColor(R.color.aty_door_lock_open_time_title))
                .setNormalTextColor(getResources().getColor(R.color.normal_text_color))
                .setTextSize(14);
        validTimePicker = builder.build();

        //失效时间
        builder = new TimePickerDialog.Builder();
        builder.setType(Type.ALL)
                .setCallback(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        invalidTime = millseconds;
                        String timeString = TimeUtils.formatDateTime(millseconds);
                        mTvInvaltime.setText(timeString);
                        updateCreateButton();
                    }
                })
                .setMinMillis(System.currentTimeMillis() - 60000)//至少能选当前时间
                .setMaxMillis(2082729600000L - 1000)
                .setCurrentMillis(invalidTime)
                .setDefaultTextColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setTitleTextColor(getResources().getColor(R.color.aty_door_lock_open_time_title))
                .setNormalTextColor(getResources().getColor(R.color.normal_text_color))
                .setTextSize(14);
        invalidTimePicker = builder.build();

        // Caps the remark at 32 with byte counting turned off.
        EditTextWatcher etWatcher = new EditTextWatcher(mEtMark);
        etWatcher.setMaxLength(32);
        etWatcher.setCountBytes(false);
        mEtMark.addTextChangedListener(etWatcher);

        // Answered through getDoorlockInfoSucess or getDoorlockInfoFail.
        mPresenter.getDoorlockInfo(gwSn);

        //变色
        String tip = getString(R.string.temp_pwd_list);
        // Both spans cover the whole tip text; a ClickableSpan only reacts with LinkMovementMethod
        // set, and the navigation itself is done by skipToPwdList.
        SpannableStringBuilder ssb = new SpannableStringBuilder(tip);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }
        };
        ssb.setSpan(span, 0, tip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.public_color_4A90E2));
        ssb.setSpan(colorSpan, 0, tip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvList.setMovementMethod(LinkMovementMethod.getInstance());
        mTvList.setText(ssb);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills the @Inject fields, including shareDialog, which initData uses.
        DaggerDoorlockCreatePwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick(R2.id.v_title_back)
    public void back() {
        finish();
    }

    @OnClick({3902, R2.id.tv_start_time})
    public void clickValtime() {
        // After creation the range is fixed, so the picker stays closed.
        if (created) {
            return;
        }
        showTimePicker(true);
    }

    @OnClick({3899, R2.id.tv_value_valtime})
    public void clickInvaltime() {
        if (created) {
            return;
        }
        showTimePicker(false);
    }

    @OnClick(R2.id.btn_create)
    public void clickCreate() {
        // Appends ':00' as seconds to the shown start and end text before sending; a null remark
        // becomes empty.
        String valTime = mTvValtime.getText().toString() + ":00";
        String invalTime = mTvInvaltime.getText().toString() + ":00";
        String describe = mEtMark.getText() != null ? mEtMark.getText().toString() : "";
        mPresenter.createTemppwd(gwSn, valTime, invalTime,describe);
    }

    @OnClick(R2.id.tv_share)
    public void share() {
        // Sharing needs a password: one created here, or one passed in display mode.
        if (created || !isGen) {
            showShare();
        }
    }

    private void showShare() {
        // Needs both a range and a password.
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(pwd)) {
            return;
        }

        // The range must split on '~' into exactly two parts; the second is the end time.
        String[] times = time.split("~");
        if (times == null || times.length != 2) {
            return;
        }

        try {
            // Share opens only while now is before the end; an expired range shows a message, and
            // a parse error is printed and ignored.
            Date date = TimeUtils.parseDotDateTime(times[1]);
            if (System.currentTimeMillis() < date.getTime()) {
                shareDialog.shareText = mPresenter.buildGuideText(time, pwd);
                shareDialog.showDialog(getSupportFragmentManager(), null);
            } else {
                showMessage(getString(com.h3c.magic.commonres.R.string.password_has_invalid));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R2.id.tv_temp_pwd_list)
    public void skipToPwdList() {
        // doorlockType is 0 until lock info arrives.
        DoorlockTempPwdActivity.actionStart(this,gwSn,doorlockType);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Start is floored to its minute, and end and now are rounded to their minute's end before
     * comparing. A zero time, a gap under 10 minutes (600,000 ms) or an end not after now disables
     * the button; each failing rule shows its own message, so one call can show several. With the
     * defaults the gap is 1,800,000 ms, so the button is enabled.
     */
    private void updateCreateButton() {
        boolean canCreate = true;
        long valTime = TimeUtils.floorToMinute(validTime);
        long invalTIme = TimeUtils.roundToMinuteEnd(invalidTime);
        long now = TimeUtils.roundToMinuteEnd(System.currentTimeMillis());
        if (valTime == 0) {
            canCreate = false;
            showMessage(getString(R.string.password_valid_time_select));
        }
        if (invalTIme == 0) {
            canCreate = false;
            showMessage(getString(R.string.password_invalid_time_select));
        }
        if (invalTIme - valTime < 10 * 60 * 1000 || invalTIme <= now) {
            canCreate = false;
            showMessage(getString(R.string.password_valtime_too_short));
        }
        // Disabled means not clickable and drawn at half opacity.
        if (canCreate) {
            mBtnCreate.setClickable(true);
            mBtnCreate.setAlpha(1f);
        } else {
            mBtnCreate.setClickable(false);
            mBtnCreate.setAlpha(0.5f);
        }
    }

    /**
     * 生成临时口令成功
     *
     * @param pwd 口令
     * @param time 时间区间
     */
    @Override
    public void genTemppwdSuccess(String pwd, String time) {
        // created blocks the time pickers and lets share proceed.
        created = true;
        mBtnCreate.setClickable(false);
        mBtnCreate.setAlpha(0.5f);
        // These calls keep the remark from being edited after creation.
        mEtMark.setShowSoftInputOnFocus(false);
        mEtMark.clearFocus();
        mEtMark.setFocusable(false);
        mEtMark.setFocusableInTouchMode(false);
        mTvPwd.setText(pwd);
        mTvTime.setText(time);
        // Stored for showShare, which builds the share text from them.
        this.time = time;
        this.pwd = pwd;
        mTvShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDoorlockInfoSucess(int deviceId) {
        // Kept for the password list screen; 1 picks one tip text and any other value the other.
        doorlockType = deviceId;
        if (deviceId == 1) {
            mTvDescription.setText(getString(com.h3c.magic.commonres.R.string.temp_pwd_tips_k200w1));
        } else {
            mTvDescription.setText(getString(com.h3c.magic.commonres.R.string.temp_pwd_tips_k300w1));
        }
    }

    @Override
    public void getDoorlockInfoFail() {

    }
}
