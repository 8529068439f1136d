/*
 * Connects DoorLockCreatPwdActivity to its inflated layout, then removes that link again. The
 * constructor looks up each required view in source by id and stores the typed views in the
 * activity's fields. It also attaches debounced click listeners that forward to the activity's
 * handlers, and it keeps the views that carry those listeners. unbind may run only once: it clears
 * the activity's fields, then detaches and drops each listener view, so a second call throws.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class DoorLockCreatPwdActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private DoorLockCreatPwdActivity target;

    /**
     * Views that received a click listener, kept so unbind can remove exactly those listeners;
     * each is non-null from the end of the constructor until unbind.
     */
    private View viewValtime;
    private View viewInvaltime;
    private View viewShare;
    private View viewList;
    private View viewCreate;
    private View viewBack;
    private View viewValtimeIcon;
    private View viewInvaltimeIcon;

    /**
     * Must run on the UI thread once the layout is in place. Every lookup is required, so a view
     * id absent from source makes the constructor throw rather than leave a field null. A view of
     * a different class fails the cast the same way. The quoted description strings only feed that
     * error message.
     */
    @UiThread
    public DoorLockCreatPwdActivity_ViewBinding(final DoorLockCreatPwdActivity target, View source) {
        this.target = target;

        View view;
        target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.smartdev_tv_pwd, "field 'mTvPwd'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.smartdev_tv_time, "field 'mTvTime'", TextView.class);
        // Views that are both fields and click targets are found once as a plain View and then
        // cast, so the same instance gets the listener and is remembered for unbind.
        view = Utils.findRequiredView(source, R.id.smartdev_tv_valtime, "field 'mTvValtime' and method 'clickValtime'");
        target.mTvValtime = Utils.castView(view, R.id.smartdev_tv_valtime, "field 'mTvValtime'", TextView.class);
        viewValtime = view;
        // The debouncing listener ignores further clicks until the main thread has run the
        // re-enable it posts, so a fast double tap reaches clickValtime once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickValtime();
            }
        });
        view = Utils.findRequiredView(source, R.id.smartdev_tv_invaltime, "field 'mTvInvaltime' and method 'clickInvaltime'");
        target.mTvInvaltime = Utils.castView(view, R.id.smartdev_tv_invaltime, "field 'mTvInvaltime'", TextView.class);
        viewInvaltime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickInvaltime();
            }
        });
        // The share action sits in the shared header's right slot, so its id is header_right
        // rather than a smartdev_ id.
        view = Utils.findRequiredView(source, R.id.header_right, "field 'mTvShare' and method 'share'");
        target.mTvShare = Utils.castView(view, R.id.header_right, "field 'mTvShare'", TextView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share();
            }
        });
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.smartdev_tv_description, "field 'mTvDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.smartdev_tv_list, "field 'mTvList' and method 'skipToPwdList'");
        target.mTvList = Utils.castView(view, R.id.smartdev_tv_list, "field 'mTvList'", TextView.class);
        viewList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.skipToPwdList();
            }
        });
        target.mEtMark = Utils.findRequiredViewAsType(source, R.id.smartdev_et_mark, "field 'mEtMark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.smartdev_btn_create, "field 'mBtnCreate' and method 'clickCreate'");
        target.mBtnCreate = Utils.castView(view, R.id.smartdev_btn_create, "field 'mBtnCreate'", Button.class);
        viewCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCreate();
            }
        });
        target.mRlTimeTitle = Utils.findRequiredViewAsType(source, R.id.smartdev_rl_time_title, "field 'mRlTimeTitle'", RelativeLayout.class);
        target.mRlPwdCreate = Utils.findRequiredViewAsType(source, R.id.smartdev_rl_pwd_create, "field 'mRlPwdCreate'", RelativeLayout.class);
        target.mRlPwdShare = Utils.findRequiredViewAsType(source, R.id.smartdev_rl_pwd_share, "field 'mRlPwdShare'", RelativeLayout.class);
        target.mSvAll = Utils.findRequiredViewAsType(source, R.id.smartdev_sv_all, "field 'mSvAll'", ScrollView.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        // Back and the two icons below are bound only for clicks; the activity keeps no field for
        // them.
        view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        // The valid-time icon and its text both call clickValtime, so tapping either runs the same
        // handler; the invalid-time pair below works the same way.
        view = Utils.findRequiredView(source, R.id.smartdev_iv_valtime, "method 'clickValtime'");
        viewValtimeIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickValtime();
            }
        });
        view = Utils.findRequiredView(source, R.id.smartdev_iv_invaltime, "method 'clickInvaltime'");
        viewInvaltimeIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickInvaltime();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local and nulls the field before clearing, so a second unbind finds
        // null and throws IllegalStateException instead of touching the views again.
        DoorLockCreatPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields keeps the activity from holding on to the view tree after
        // unbinding.
        target.mTvPwd = null;
        target.mTvTime = null;
        target.mTvValtime = null;
        target.mTvInvaltime = null;
        target.mTvShare = null;
        target.mTvDescription = null;
        target.mTvList = null;
        target.mEtMark = null;
        target.mBtnCreate = null;
        target.mRlTimeTitle = null;
        target.mRlPwdCreate = null;
        target.mRlPwdShare = null;
        target.mSvAll = null;
        target.mLlContent = null;

        // Each listener is an anonymous class that captures target, so removing it lets the
        // activity be released even if the view outlives it.
        viewValtime.setOnClickListener(null);
        viewValtime = null;
        viewInvaltime.setOnClickListener(null);
        viewInvaltime = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewList.setOnClickListener(null);
        viewList = null;
        viewCreate.setOnClickListener(null);
        viewCreate = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewValtimeIcon.setOnClickListener(null);
        viewValtimeIcon = null;
        viewInvaltimeIcon.setOnClickListener(null);
        viewInvaltimeIcon = null;
    }
}
