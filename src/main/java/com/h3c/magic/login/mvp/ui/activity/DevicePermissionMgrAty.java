/*
 * Shows the accounts that share one gateway device and lets the user remove them.
 * setupActivityComponent reads the device extras and runs Dagger and ARouter injection. initData
 * then registers the row binders, hooks a long-press delete dialog and attaches the adapter.
 * onResume and unbindSuccess ask the presenter to reload, and the presenter pushes results back
 * through updataAccountList, which rewrites the shared items list in place. The presenter reads
 * the device serial through getGwsn, so gwSn must be set before any presenter call.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.StringUtil;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.di.component.DaggerDevicePermissionMgrComponent;
import com.h3c.magic.login.di.component.DevicePermissionMgrComponent;
import com.h3c.magic.login.mvp.contract.DevicePermissionMgrContract;
import com.h3c.magic.login.mvp.model.entity.SharedAccountEntity;
import com.h3c.magic.login.mvp.presenter.DevicePermissionMgrPresenter;
import com.h3c.magic.login.mvp.ui.binder.ClickListener;
import com.h3c.magic.login.mvp.ui.binder.MarginViewBinder;
import com.h3c.magic.login.mvp.ui.binder.SelectAccountEmptyItemViewBinder;
import com.h3c.magic.login.mvp.ui.binder.SelectAccountItemViewBinder2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 描述:配置共享帐号
 **/
@Route(path = "/login/DevicePermissionMgrAty")
public class DevicePermissionMgrAty extends BaseActivity<DevicePermissionMgrPresenter> implements DevicePermissionMgrContract.View {
    /**
     * Set by DevicePermissionMgrAty_ViewBinding when the layout is bound, and set back to null by
     * its unbind.
     */
    @BindView(R2.id.rv_devpermission_admin)
    RecyclerView recyclerView;
    @BindView(R2.id.header_title)
    TextView tvTitle;
    @BindView(R2.id.header_save_iv)
    ImageView headerIv;

    /**
     * Filled through DevicePermissionMgrAty_MembersInjector during the Dagger inject in
     * setupActivityComponent, so every injected field is null until that call has run.
     */
    @Inject
    MultiTypeAdapter adapter;
    @Inject
    SelectAccountItemViewBinder2 accountItemBinder;
    @Inject
    MarginViewBinder marginViewBinder;
    @Inject
    SelectAccountEmptyItemViewBinder accountEmptyBinder;
    @Inject
    Items items;
    @Inject
    YesOrNoDialog2 dialog;
    @Inject
    WaitDialog waitDialog;

    List<SharedAccountEntity> accountList = new ArrayList<>();
    /**
     * Gateway serial from the intent, passed to the link-check and invite screens and returned to
     * the presenter by getGwsn.
     */
    String gwSn;
    String deviceName;
    String iconUrl;

    /**
     * Set by ARouter.getInstance().inject at the end of setupActivityComponent, not by Dagger.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Without a gwSn extra the screen finishes and skips both injections, so later callbacks
        // see null injected fields.
        if (!getIntent().hasExtra("gwSn")){
            finish();
            return;
        }
        // getExtras is non-null here because hasExtra just succeeded, but gwName and iconUrl may
        // still be absent and read as null.
        gwSn = getIntent().getExtras().getString("gwSn");
        deviceName = getIntent().getExtras().getString("gwName");
        iconUrl = getIntent().getExtras().getString("iconUrl");
        DaggerDevicePermissionMgrComponent //如找不到该类,请编译一下项目
                .newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.gray_bg));
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.login_device_permission_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Covers the early finish in setupActivityComponent, where the adapter, binders and
        // dialogs were never injected.
        if (isFinishing()) return;
        if (!TextUtils.isEmpty(deviceName)){
            tvTitle.setText(deviceName);
        }
        headerIv.setVisibility(View.VISIBLE);
        headerIv.setImageResource(R.drawable.public_ic_link_check);
        // Each item class maps to one binder: account rows, spacer beans and the empty
        // placeholder, matching the three kinds of object updataAccountList puts into items.
        adapter.register(SharedAccountEntity.class, accountItemBinder);
        adapter.register(MarginViewBinder.MarginBean.class, marginViewBinder);
        adapter.register(SelectAccountEmptyItemViewBinder.AccountEmptyBean.class, accountEmptyBinder);
        accountItemBinder.setClickListener(new ClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @SuppressLint("StringFormatMatches")
            @Override
            public void onItemLongClick(View view, int position) {
                // Spacer and placeholder rows also occupy positions, so the index is range-checked
                // and the item's class is tested before it is treated as an account.
                if (position >= items.size() || position < 0) {
                    return;
                }
                if (items.get(position) == null) {
                    return;
                }
                Object obj = items.get(position);
                if (obj == null || !(obj instanceof SharedAccountEntity)) {
                    return;
                }
                final SharedAccountEntity account = (SharedAccountEntity) obj;
                // A row with no user system id is not removable, so no dialog is shown.
                if(TextUtils.isEmpty(account.getUserSystemId())){
                    return;
                }
                //显示删除dialog
                String des;
                //bindId 为空且 id 有值时,按邀请人删除
                if(TextUtils.isEmpty(account.getBindId()) && account.getId() != null){
                    // An empty bindId with a non-null id marks an invitation rather than a bound
                    // user. It gets a title with an empty description and is later removed with
                    // deleteInviteRecord(id).
                    dialog.setTitle(getString(R.string.ensure_delete_inviter_title));
                    dialog.setDescription("");
                }else {
                    // For a bound user, the masked user name and the shortened device name fill
                    // the description string in that order.
                    String userName = StringUtil.maskPhoneNumber(account.getUserName());
                    String realDevName = StringUtil.abbreviateMiddle(deviceName);
                    des = String.format(getString(R.string.device_invite_delete_desc),userName, realDevName);
                    //删除dialog
                    dialog.setTitle(getString(R.string.device_invite_delete));
                    dialog.setDescription(des);
                }
                dialog.setOkText(getString(R.string.public_commit));
                dialog.setCancelText(getString(R.string.cancel));
                // The dialog is one injected instance shared by all rows, so its texts and
                // listener are replaced on every long press to match the row chosen.
                dialog.setListener(new YesOrNoDialog2.DialogListener() {
                    @Override
                    public void onConfirm(YesOrNoDialog2 dialog3) {
                        // Records an analytics event before dismissing and calling the presenter.
                        MobclickAgent.onEvent(getApplicationContext(), "me_device_sharing_canceled_share");
                        dialog.dismiss();
                        // Repeats the test used when the dialog text was built, so the action
                        // taken matches what the user was shown.
                        if(TextUtils.isEmpty(account.getBindId()) && account.getId() != null){
                            //解绑账号
                            mPresenter.deleteInviteRecord(account.getId());
                        }else {
                            //解绑用户
                            mPresenter.unbindDevice(account.getUserSystemId());
                        }
                    }

                    @Override
                    public void onCancel(YesOrNoDialog2 dialog2) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(boolean isCancel, YesOrNoDialog2 dialogFrag) {

                    }
                });
                dialog.show(getSupportFragmentManager(), null);
            }
        });
        // The adapter keeps the same items object that updataAccountList mutates, so later updates
        // only need notifyDataSetChanged.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
        waitDialog.showDialog(getSupportFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        waitDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Opens the link-check screen with this device's serial, name and icon URL, using this
     * activity as the navigation context.
     */
    @OnClick(R2.id.header_save_iv)
    void clickLinkCheck() {
        ARouter.getInstance().build("/app/SmartDevManagerActivity")
                .withString("gwSn", gwSn)
                .withString("deviceName",deviceName)
                .withString("iconUrl",iconUrl)
                .navigation(this);
    }

    @OnClick(R2.id.header_back)
    void back() {
        killMyself();
    }

    /**
     * Rebuilds items in place. A null or empty list yields a single placeholder. Otherwise it adds
     * a 24 margin, then the accounts, then a 16 margin. backgroundType marks each row's place in
     * the group: one account gets 3, two get 0 and 2, and three get 0, 1 and 2.
     */
    @Override
    public void updataAccountList(List<SharedAccountEntity> accountList) {
        items.clear();
        if (accountList == null || accountList.size() == 0) {
            items.add(new SelectAccountEmptyItemViewBinder.AccountEmptyBean());
        } else {
            items.add(new MarginViewBinder.MarginBean(24));
            if (accountList.size() == 1) {
                accountList.get(0).backgroundType = 3;
            } else {
                for (int i = 0; i < accountList.size(); i++) {
                    if (i == 0) {
                        accountList.get(i).backgroundType = 0;
                    } else if (i == accountList.size() - 1) {
                        accountList.get(i).backgroundType = 2;
                    } else {
                        accountList.get(i).backgroundType = 1;
                    }
                }
            }
            items.addAll(accountList);
            items.add(new MarginViewBinder.MarginBean(16));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void unbindSuccess() {
        // After the presenter reports success, the list is fetched again, which ends in
        // updataAccountList.
        mPresenter.loadSharedAccounts();
    }

    @OnClick(R2.id.tv_invite_btn)
    void inviteStart() {
        // Only the gateway serial is handed to the invite screen.
        ARouter.getInstance().build("/login/ShareInviteIAddUserActivity")
                .withString("gwSn", gwSn)
                .navigation(getActivity());
    }

    @Override
    public String getGwsn() {
        return gwSn;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so accounts added on the invite screen appear when the user
        // returns.
        mPresenter.loadSharedAccounts();
    }
}
