package com.h3c.magic.message.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.app.sdk.entity.MessageDeviceEntity;
import com.h3c.app.sdk.entity.SystemMsg;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.message.R;
import com.h3c.magic.message.di.DaggerMessageComponent;
import com.h3c.magic.message.di.MessageComponent;
import com.h3c.magic.message.mvp.contract.MessageContract;
import com.h3c.magic.message.mvp.presenter.MessagePresenter;
import com.h3c.magic.message.mvp.ui.fragment.MessageDeviceFrag;
import com.h3c.magic.message.mvp.ui.fragment.MessageSystemFrag;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 消息中心：系统消息与设备消息两个标签页
 */
@Route(path = "/message/MessageActivity")
public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Days as the message times begin ("yyyy-MM-dd") and this year ("yyyy"); the lists show the
     * last three days as words.
     */
    public static final String TODAY;
    public static final String YESTERDAY;
    public static final String QIANTIAN;
    public static final String THISYESR;

    static {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        TODAY = format.format(calendar.getTime());
        THISYESR = TODAY.substring(0, 4);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        YESTERDAY = format.format(calendar.getTime());
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        QIANTIAN = format.format(calendar.getTime());
    }

    @Inject
    WaitDialog waitDialog;

    /**
     * Read by both fragments to be injected with this page's presenter.
     */
    public MessageComponent messageComponent;

    private MessageSystemFrag systemFrag;
    private MessageDeviceFrag deviceFrag;
    private TextView sysTitleView;
    private TextView devTitleView;
    private TextView sysNewView;
    private View sysLineView;
    private View devLineView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        messageComponent = DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build();
        messageComponent.inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.message_main_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        sysTitleView = findViewById(R.id.message_tv_systitle);
        devTitleView = findViewById(R.id.message_tv_devtitle);
        sysNewView = findViewById(R.id.message_tv_sysnew);
        sysLineView = findViewById(R.id.message_v_sysline);
        devLineView = findViewById(R.id.message_v_devline);
        findViewById(R.id.message_iv_back).setOnClickListener(v -> killMyself());
        findViewById(R.id.message_ll_systitle).setOnClickListener(v -> showTab(true));
        findViewById(R.id.message_ll_devtitle).setOnClickListener(v -> showTab(false));

        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageSystemFrag) {
                systemFrag = (MessageSystemFrag) fragment;
            } else if (fragment instanceof MessageDeviceFrag) {
                deviceFrag = (MessageDeviceFrag) fragment;
            }
        }
        if (systemFrag == null || deviceFrag == null) {
            systemFrag = new MessageSystemFrag();
            deviceFrag = new MessageDeviceFrag();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.message_fl_content, systemFrag)
                    .add(R.id.message_fl_content, deviceFrag)
                    .commit();
        }
        showTab(true);
    }

    /**
     * Shows the system messages or the gateways' list and marks its tab.
     */
    private void showTab(boolean system) {
        getSupportFragmentManager().beginTransaction()
                .show(system ? systemFrag : deviceFrag)
                .hide(system ? deviceFrag : systemFrag)
                .commit();
        int selected = getResources().getColor(R.color.dark_text_color);
        int normal = getResources().getColor(R.color.hint_text_color2);
        sysTitleView.setTextColor(system ? selected : normal);
        devTitleView.setTextColor(system ? normal : selected);
        sysLineView.setVisibility(system ? View.VISIBLE : View.INVISIBLE);
        devLineView.setVisibility(system ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void updateSystemMsgUi(List<SystemMsg> systemMessages) {
        systemFrag.showSystemMsgs(systemMessages);
    }

    @Override
    public void delSystemMsgSuccess(int pos) {
        systemFrag.delSystemMsgSuccess(pos);
    }

    @Override
    public void updateDeviceMsgUi(List<MessageDeviceEntity> deviceMessageEntities) {
        deviceFrag.showDeviceList(deviceMessageEntities);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * The count of unread system messages on the system tab; none hides it.
     */
    @Override
    public void showNewNumTag(int totalNum) {
        sysNewView.setText(String.valueOf(totalNum));
        sysNewView.setVisibility(totalNum > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearDevMsgSuccess() {
        deviceFrag.refreshData();
    }

    @Override
    public void setSysMsgReadSuccess() {
        sysNewView.setVisibility(View.GONE);
    }

    @Override
    public void getDeviceMsgErr() {
        deviceFrag.getDeviceMsgErr();
    }

    @Override
    public void getSysMsgErr() {
        systemFrag.getSysMsgErr();
    }

    @Override
    public void showLoading() {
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
