/*
 * Hosts the device messages of one gateway. It builds the Dagger component, kept public for the
 * fragment, and adds DeviceMessageFrag once. It then forwards each View callback to that fragment.
 * It keeps the gateway serial and the selected message type, exposed through getGwSn and
 * getMessageType. Every forwarding method dereferences deviceMessageFrag, so the fragment must be
 * set up in initData before any callback arrives.
 */
package com.h3c.magic.message.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.app.sdk.entity.DeviceMsgNew;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.message.R;
import com.h3c.magic.message.di.DaggerDeviceMessageComponent;
import com.h3c.magic.message.di.DeviceMessageComponent;
import com.h3c.magic.message.mvp.contract.DeviceMessageContract;
import com.h3c.magic.message.mvp.presenter.DeviceMessagePresenter;
import com.h3c.magic.message.mvp.ui.fragment.DeviceMessageFrag;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 单个网关的设备消息：日志与告警。Opened from the message page's gateway list with the extras
 * gwSn, gwName, logCount and warningCount.
 */
@Route(path = "/message/DeviceMessageActivity")
public class DeviceMessageActivity extends BaseActivity<DeviceMessagePresenter> implements DeviceMessageContract.View {

    /**
     * Filled by DeviceMessageActivity_MembersInjector; showLoading and hideLoading drive it.
     */
    @Inject
    WaitDialog waitDialog;

    /**
     * Read by DeviceMessageFrag to be injected with this page's presenter.
     */
    public DeviceMessageComponent deviceMessageComponent;

    private DeviceMessageFrag deviceMessageFrag;
    private String gwSn;
    /**
     * -1 means all messages; it changes only when the fragment accepts a switch in setMessageType.
     */
    private int messageType = -1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // the component reads the gateway from the view while it injects
        gwSn = getIntent().getStringExtra("gwSn");
        deviceMessageComponent = DaggerDeviceMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build();
        // inject fills this activity's injected members, including waitDialog.
        deviceMessageComponent.inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.message_device_message_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        ((TextView) findViewById(R.id.message_tv_devname)).setText(getIntent().getStringExtra("gwName"));
        // Back goes through killMyself, which finishes the activity.
        findViewById(R.id.message_dev_msg_iv_back).setOnClickListener(v -> killMyself());

        // After recreation, the fragment manager has already restored the fragment, so it is
        // reused instead of adding a second one on top.
        if (savedInstanceState != null) {
            deviceMessageFrag = (DeviceMessageFrag) getSupportFragmentManager().findFragmentById(R.id.message_fl_content);
        }
        if (deviceMessageFrag == null) {
            deviceMessageFrag = new DeviceMessageFrag();
            // The unread counts from the intent are set only on a freshly created fragment.
            deviceMessageFrag.setLogNewCount(getIntent().getIntExtra("logCount", 0));
            deviceMessageFrag.setAlertNewCount(getIntent().getIntExtra("warningCount", 0));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.message_fl_content, deviceMessageFrag)
                    .commit();
        }
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void hideAlertNewTag() {
        deviceMessageFrag.hideAlertNewTag();
    }

    @Override
    public void showAlertNewTag() {
        deviceMessageFrag.showAlertNewTag();
    }

    @Override
    public void updateDeviceMsgUi(List<DeviceMsgNew> deviceMessageEntities) {
        deviceMessageFrag.loadMessages(deviceMessageEntities);
    }

    @Override
    public void clearDevMsgSuccess() {
        deviceMessageFrag.clearDevMsgSuccess();
    }

    @Override
    public int getMessageType() {
        return messageType;
    }

    /**
     * Switches the list to all (-1), log (0) or warning (1) messages; false when it already shows
     * them.
     */
    @Override
    public boolean setMessageType(int type) {
        // The fragment decides whether anything changed; messageType follows only then. For
        // example, setMessageType(0) while logs are already shown returns false and leaves
        // messageType at 0.
        boolean changed = deviceMessageFrag.changeMessageType(type);
        if (changed) {
            messageType = type;
        }
        return changed;
    }

    @Override
    public String getGwSn() {
        return gwSn;
    }

    /**
     * The log messages are read: the log tab's dot goes once the user leaves the tab.
     */
    @Override
    public void setLogMsgReadSuccess() {
        deviceMessageFrag.setLogNewTagPending();
    }

    @Override
    public void setWarningMsgReadSuccess() {
        // Same as the log case: the warning tab's dot is marked to go later rather than removed at
        // once.
        deviceMessageFrag.setAlertNewTagPending();
    }

    @Override
    public void getDeviceMsgErr() {
        deviceMessageFrag.getDeviceMsgErr();
    }

    @Override
    public void showLoading() {
        // Shown through the support fragment manager with no tag; hideLoading dismisses the same
        // instance.
        waitDialog.showDialog(getSupportFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
