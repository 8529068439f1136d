/*
 * Shows the smart devices attached to one router, chosen by the gwSn intent extra, and lets the
 * user select and delete them. setupActivityComponent reads the extras and injects services and
 * dialogs. initData then builds the list, finds the matching bound router, and asks the presenter
 * to load devices only when that router supports smart device management. Results come back
 * through updateSmartDevList and deleteSmartDevSuccess, which both work on smartDevList, the list
 * object the adapter displays. Edit mode lives in the adapter, and each entity's binded flag
 * serves as its selection mark: row checkboxes or select-all set it, and delete reads it.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.di.component.DaggerSmartDevManagerComponent;
import com.h3c.magic.app.mvp.contract.SmartDevManagerContract;
import com.h3c.magic.app.mvp.model.entity.SmartDevManagerEntity;
import com.h3c.magic.app.mvp.presenter.SmartDevManagerPresenter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.SmartDeviceUtil;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

@Route(path = "/app/SmartDevManagerActivity")
public class SmartDevManagerActivity extends BaseActivity<SmartDevManagerPresenter> implements SmartDevManagerContract.View {

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @BindView(R.id.header_title)
    TextView tvTitle;
    @BindView(R.id.header_right)
    TextView tvEdit;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Set by the Dagger component in setupActivityComponent, so they must not be used before it
     * has run.
     */
    WaitDialog waitDialog;
    YesOrNoDialog2 yesOrNoDialog;

    String gwSn;//当前选中的路由器Sn
    String deviceName;
    /**
     * Optional extra that is null when the caller omits it; it is passed on as is to the link
     * check screen.
     */
    String iconUrl;
    Adapter adapter;

    /**
     * Backing data of the adapter, so it is never reassigned, only cleared and refilled.
     */
    List<SmartDevManagerEntity> smartDevList = new ArrayList<>();
    /**
     * The entry from the bound device list whose gwSn matches. It stays null when none matches,
     * which leaves the edit button and list at their layout defaults and makes link check do
     * nothing.
     */
    BindedDeviceInfo bindedDeviceInfo;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_smartdev_manager;
    }

    /**
     * Expects bindedDeviceInfo to be non-null; hides both the edit button and the list when smart
     * device management is unsupported.
     */
    private void refreshVisibility() {
        tvEdit.setVisibility(bindedDeviceInfo.isSupportSmartDeviceManage() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(bindedDeviceInfo.isSupportSmartDeviceManage() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent calls finish when required extras are missing, so setup is
        // skipped in that case.
        if (isFinishing()) {
            return;
        }
        tvTitle.setText(getString(R.string.my_device));
        tvEdit.setText(getString(R.string.edit));

        adapter = new Adapter(smartDevList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows this view whenever smartDevList is empty, including before the first
        // load.
        View view = LayoutInflater.from(this).inflate(R.layout.router_manage_empty_smartdev, null);
        adapter.setEmptyView(view);

        yesOrNoDialog.setOkText(getString(R.string.yes));
        yesOrNoDialog.setCancelText(getString(R.string.no_click_wrong));

        // A null or empty result ends setup here, so no devices are loaded and visibility is left
        // unchanged.
        List<BindedDeviceInfo> bindedDeviceInfoList = deviceInfoService.queryBindedDevices(this);
        if (bindedDeviceInfoList == null || bindedDeviceInfoList.isEmpty()) {
            return;
        }

        // The first match wins; a null gwSn matches nothing and leaves bindedDeviceInfo null.
        for (BindedDeviceInfo info : bindedDeviceInfoList) {
            if (info.getGwSn().equals(gwSn)) {
                bindedDeviceInfo = info;
                break;
            }
        }

        if (bindedDeviceInfo != null) {
            if (bindedDeviceInfo.isSupportSmartDeviceManage()) {
                mPresenter.loadSmartDevs(gwSn);
            }
            refreshVisibility();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Both gwSn and deviceName must be present; iconUrl is not checked.
        if (!getIntent().hasExtra("gwSn") || !getIntent().hasExtra("deviceName")) {
            Timber.e("设备管理二级页必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        // Fills deviceInfoService before the extras are read and before Dagger injects the
        // dialogs.
        ARouter.getInstance().inject(this);

        gwSn = getIntent().getExtras().getString("gwSn");
        deviceName = getIntent().getExtras().getString("deviceName");
        iconUrl = getIntent().getExtras().getString("iconUrl");
        DaggerSmartDevManagerComponent //如找不到该类,请编译一下项目
                .builder()
                .withAppComponent(appComponent)
                .withView(this)
                .build()
                .inject(this);
    }

    /**
     * Returns true when the primary route SN is set and differs from the router's own SN. The
     * DeviceInfo is preferred, and the bound info is consulted only when the device is null.
     * Example: primary "A" with own SN "B" gives true, while both "A" or an empty primary gives
     * false.
     */
    public boolean isChildMesh(DeviceInfo device, BindedDeviceInfo bindedDeviceInfo) {
        if (device != null) {
            return !TextUtils.isEmpty(device.getGwPrimaryRouteSn()) && !device.getGwPrimaryRouteSn().equals(device.getGwSn());
        } else {
            return bindedDeviceInfo != null && !TextUtils.isEmpty(bindedDeviceInfo.getPrimaryRouteSn()) && !bindedDeviceInfo.getPrimaryRouteSn().equals(bindedDeviceInfo.getGwSn());
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back only leaves edit mode and clears selections instead of closing the
        // screen.
        if (adapter != null && adapter.isEditMode()) {
            toggleEditMode(tvEdit);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showLoading() {
        waitDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        waitDialog.dismiss();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @OnClick(R.id.header_back)
    void back() {
        killMyself();
    }

    @OnClick(R.id.si_link_check)
    void openLinkChek() {
        // The analytics event is recorded on every tap, even when nothing opens.
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("entry", "设备管理");
        MobclickAgent.onEvent(getApplicationContext(), "me_link_detection", params1);
        // Without a matching bound router, the tap does nothing further.
        if (bindedDeviceInfo != null) {
            // The router's SN is the lookup key; a null result makes isChildMesh fall back to
            // bindedDeviceInfo.
            DeviceInfo device = deviceInfoService.findDeviceByMac(bindedDeviceInfo.getGwSn());
            if (isChildMesh(device, bindedDeviceInfo)) { //只有主网关支持链路检测
                showMessage(getResources().getString(R.string.link_child_not_support));
                return;
            }
            ARouter.getInstance().build("/router/LinkCheckActivity")
                    .withString("gwSn", gwSn)
                    .withString("deviceName", deviceName)
                    .withString("iconUrl", iconUrl)
                    .navigation(this);
        }

    }

    @OnClick(R.id.tv_delete)
    void delete(View v) {
        // Every entity whose binded flag is set counts as selected; with nothing selected, no
        // dialog is shown.
        List<SmartDevManagerEntity> selected = new ArrayList<>();
        for (int i = 0; i < smartDevList.size(); i++) {
            if (smartDevList.get(i).binded) {
                selected.add(smartDevList.get(i));
            }
        }
        if (selected.isEmpty()) {
            return;
        }

        yesOrNoDialog.setTitle(getString(R.string.ensure_delete));
        // The dialog is reused, so each delete replaces the previous listener; selected is fixed
        // at tap time.
        yesOrNoDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                mPresenter.deleteSmartDevs(gwSn, selected);
            }
        });

        yesOrNoDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void deleteSmartDevSuccess(List<SmartDevManagerEntity> selected) {
        // Removal goes by equality through contains and remove, so each call drops the first list
        // element equal to the selected entry.
        if (smartDevList != null && selected != null) {
            for (int i = 0; i < selected.size(); i++) {
                if (smartDevList.contains(selected.get(i))) {
                    smartDevList.remove(selected.get(i));
                }
            }
        }

        //退出编辑模式,在里面刷新列表
        if (adapter.isEditMode()) {
            toggleEditMode(tvEdit);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.header_right)
    void toggleEditMode(TextView v) {
        // Flips the mode first so every following line reads the new value. For example, going
        // from off to on slides the panel in, makes it visible and sets the header to the
        // completion text.
        adapter.setEditMode(!adapter.isEditMode());
        Animation animation = AnimationUtils.loadAnimation(SmartDevManagerActivity.this, adapter.isEditMode() ? R.anim.public_quick_bottom_in : R.anim.public_quick_bottom_out);
        rlEdit.startAnimation(animation);
        rlEdit.setVisibility(adapter.isEditMode() ? View.VISIBLE : View.GONE);
        v.setText(adapter.isEditMode() ? getString(R.string.speed_limit_set_complete) : getString(R.string.edit));

        // Leaving edit mode clears every selection, so nothing stays marked for the next edit
        // session.
        if (!adapter.isEditMode()) {
            for (int i = 0; i < smartDevList.size(); i++) {
                smartDevList.get(i).binded = false;
            }
        }
    }

    @OnClick(R.id.tv_select_all)
    void selectAll(View v) {
        // The button's selected state is the select-all toggle and each entity copies it, so a
        // second tap clears all.
        v.setSelected(!v.isSelected());
        for (int i = 0; i < smartDevList.size(); i++) {
            smartDevList.get(i).binded = v.isSelected();
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateSmartDevList(List<SmartDevManagerEntity> smartDevManagerEntities) {
        // Mutated in place because the adapter holds this same list object.
        this.smartDevList.clear();
        this.smartDevList.addAll(smartDevManagerEntities);
        adapter.notifyDataSetChanged();
    }

    /**
     * Renders one row per entity. editMode controls checkbox visibility and changes only through
     * setEditMode, which redraws every row.
     */
    public class Adapter extends BaseQuickAdapter<SmartDevManagerEntity, BaseViewHolder> {
        private boolean editMode;

        public Adapter(@Nullable List<SmartDevManagerEntity> data) {
            super(R.layout.item_smart_device_manager_new, data);
        }

        public void setEditMode(boolean editMode) {
            this.editMode = editMode;
            notifyDataSetChanged();
        }

        public boolean isEditMode() {
            return editMode;
        }

        @Override
        protected void convert(final BaseViewHolder helper, SmartDevManagerEntity item) {
            TextView titleView = helper.getView(R.id.item_title);
            TextView titleHint = helper.getView(R.id.item_title_hint);
            String roomName;
            // The title hint shows the IP address, or the default room string when the address is
            // empty.
            if (TextUtils.isEmpty(item.ipAddress)) {
                roomName = titleView.getContext().getResources().getString(R.string.room_default);
            } else {
                roomName = item.ipAddress;
            }
            titleHint.setVisibility(View.VISIBLE);
            titleHint.setText(roomName);
            helper.setText(R.id.item_title, item.name);
            // An online status of 1 or more with a non-empty SN puts the SN in the title; status
            // 0, for example, shows the name.
            if(item.onlineStatus >= 1 && !TextUtils.isEmpty(item.sn)) {
                titleView.setText(item.sn);
            } else {
                titleView.setText(item.name);
            }

            ImageView imageView = helper.getView(R.id.item_img);
            imageView.setEnabled(item.online);

            imageView.setBackgroundResource(SmartDeviceUtil.getSmartDeviceIcon(item.roomCount, item.onlineStatus));
            ((CheckBox) helper.getView(R.id.item_checkbox)).setOnCheckedChangeListener(null);
            // The old listener was detached on the line above, so setting a recycled row's checked
            // state cannot write into another entity.
            helper.setChecked(R.id.item_checkbox, item.binded);

            // The checkbox is visible only in edit mode.
            if (editMode) {
                helper.setGone(R.id.item_checkbox, true);
            } else {
                helper.setGone(R.id.item_checkbox, false);
            }
            helper.getView(R.id.item_right_img).setVisibility(View.GONE);

            // Stores the new state on the entity at the holder's current position, then marks
            // select-all only when every entity is selected.
            helper.setOnCheckedChangeListener(R.id.item_checkbox, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    getData().get(helper.getAdapterPosition()).binded = isChecked;
                    for (int i = 0; i < getData().size(); i++) {
                        if (!getData().get(i).binded) {
                            tvSelectAll.setSelected(false);
                            return;
                        }
                    }
                    tvSelectAll.setSelected(true);
                }
            });

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside edit mode, row taps do nothing; inside it, flipping the checkbox
                    // fires the listener above, which records the change.
                    if (isEditMode()) {
                        boolean checked = ((CheckBox) helper.getView(R.id.item_checkbox)).isChecked();
                        helper.setChecked(R.id.item_checkbox, !checked);
                    }
                }
            });
        }
    }
}
