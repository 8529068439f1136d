/*
 * Shows the user's bound devices in a list and lets them unbind one or many, or start the role
 * upgrade for a shared device, which the code carries out through the presenter's unbindDevice.
 * The presenter loads devices on every resume and passes them to updateDeviceList, and
 * deleteDeviceList receives the entities to drop. Both methods give each entity a reserved
 * position code, which the inner Adapter reads to pick rounded corners. Both also work on the same
 * deviceList the adapter was built with. The header icon toggles edit mode, which shows
 * checkboxes, the select-all bar and a bottom action bar. Selection lives in each entity's
 * selected flag plus selectAllState.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.di.component.DaggerDeviceManagerComponent;
import com.h3c.magic.app.di.component.DeviceManagerComponent;
import com.h3c.magic.app.mvp.contract.DeviceManagerContract;
import com.h3c.magic.app.mvp.model.entity.DeviceManagerEntity;
import com.h3c.magic.app.mvp.presenter.DeviceManagerPresenter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonres.view.SwipeMenuLayout;
import com.h3c.magic.commonsdk.core.event.GetBindedDeviceEvent;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/app/DeviceManagerActivity")
public class DeviceManagerActivity extends BaseActivity<DeviceManagerPresenter>
        implements DeviceManagerContract.View {

    /**
     * These three dialogs are not created here; the members injector below sets them during
     * setupActivityComponent, and every click handler and loading callback uses them without a
     * null check.
     */
    WaitDialog loadingDialog;
    /**
     * Reused for both batch delete and swipe delete; each use resets the title, texts and listener
     * before showing it.
     */
    YesOrNoDialog2 unbindDialog;
    /**
     * Shared by the bottom upgrade button and each row's upgrade button; its listener is replaced
     * on every show, so a confirm always acts on the entity of the latest request.
     */
    YesOrNoDialog2 upgradeDialog;

    @BindView(R.id.iv_select_btn)
    ImageView ivSelectAll;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.header_title)
    TextView tvTitle;
    @BindView(R.id.header_save_iv)
    ImageView ivEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;

    /**
     * Handed to the adapter in initData; updateDeviceList and deleteDeviceList change it in place
     * and then notify the adapter, rather than reassigning the field.
     */
    List<DeviceManagerEntity> deviceList = new ArrayList<>();
    Adapter adapter;
    /**
     * Written by selectAll and by each row's checkbox listener; selectAll reads it to decide
     * whether a tap selects everything or nothing.
     */
    int selectAllState = 0;//0:无选中，1:部分选中，2:全选中

    @OnClick(R.id.header_back)
    void back() {
        killMyself();
    }

    @OnClick(R.id.tv_upgrade)
    void upgrade() {
        // Acts only on the first selected entity; this button is made visible only when exactly
        // one entity is selected and its shareStatus is 2.
        if (deviceList == null || deviceList.size() == 0) {
            return;
        }
        DeviceManagerEntity selectedEntity = null;
        for (DeviceManagerEntity entity : deviceList) {
            if (entity.selected) {
                selectedEntity = entity;
                break;
            }
        }
        if (selectedEntity == null) {
            return;
        }
        // Stops without showing the dialog when the presenter's Wi-Fi check for this device serial
        // returns false.
        if (!mPresenter.checkWifiConnected(selectedEntity.gwSn)) {
            return;
        }
        upgradeDialog.setTitle(getString(R.string.devcie_share_upgrade_title));
        upgradeDialog.setDescription(getString(R.string.devcie_share_upgrade_content));
        // An effectively-final copy is needed so the anonymous listener can capture it, because
        // selectedEntity is reassigned in the loop.
        DeviceManagerEntity finalSelectedEntity = selectedEntity;
        upgradeDialog.setListener(new YesOrNoDialog2.DialogListener() {
            @Override
            public void onDismiss(boolean isMyOrder, YesOrNoDialog2 dialog) {
            }

            @Override
            public void onCancel(YesOrNoDialog2 dialog) {
                upgradeDialog.dismissDialog();
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                MobclickAgent.onEvent(getApplicationContext(), "me_device_sharing_become_admin");
                upgradeDialog.dismissDialog();
                // On confirm, after recording an analytics event, the request goes through the
                // presenter's unbindDevice with the device's serial and name.
                mPresenter.unbindDevice(finalSelectedEntity.gwSn, finalSelectedEntity.gwName);
            }
        });
        upgradeDialog.showDialog(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.ll_select_all)
    void selectAll() {
        // A tap moves from none (0) or partial (1) to all (2), and from all back to none; every
        // entity's selected flag is then overwritten to match.
        if (selectAllState == 0 || selectAllState == 1) {
            ivSelectAll.setImageResource(R.drawable.public_tick_selected);
            selectAllState = 2;
            // The bottom bar is animated in only when it is hidden, so repeated select-all taps
            // don't replay the slide-in.
            if (llEdit.getVisibility() == View.GONE) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.public_quick_bottom_in);
                llEdit.startAnimation(animation);
                llEdit.setVisibility(View.VISIBLE);
            }
        } else {
            ivSelectAll.setImageResource(R.drawable.public_tick_unselect);
            selectAllState = 0;
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.public_quick_bottom_out);
            llEdit.startAnimation(animation);
            llEdit.setVisibility(View.GONE);
        }
        for (int i = 0; i < deviceList.size(); i++) {
            deviceList.get(i).selected = selectAllState == 2;
        }
        adapter.notifyDataSetChanged();
        // Upgrade stays available only when the list holds a single device whose shareStatus is 2.
        if (deviceList.size() == 1 && deviceList.get(0).shareStatus == 2) {
            tvUpgrade.setVisibility(View.VISIBLE);
        } else {
            tvUpgrade.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.header_save_iv)
    void toggleEditMode(ImageView view) {
        // setEditMode rebinds all rows, so checkboxes appear or hide and swiping is disabled while
        // editing. The select-all bar slides with the mode. The bottom bar is slid out only when
        // leaving edit mode while it is showing.
        adapter.setEditMode(!adapter.isEditMode());
        Animation animation = AnimationUtils.loadAnimation(this, adapter.isEditMode() ? R.anim.public_quick_top_in : R.anim.public_quick_top_out);
        llSelectAll.startAnimation(animation);
        llSelectAll.setVisibility(adapter.isEditMode() ? View.VISIBLE : View.INVISIBLE);
        //底部的编辑框
        Animation animationOut = AnimationUtils.loadAnimation(this, R.anim.public_quick_bottom_out);
        if (llEdit.getVisibility() == View.VISIBLE && !adapter.isEditMode()) {
            llEdit.startAnimation(animationOut);
            llEdit.setVisibility(View.GONE);
        }

        view.setImageResource(adapter.isEditMode() ? R.drawable.public_icon_tick : R.drawable.ic_batch_sel);

        // Every selection is cleared and the select-all icon is reset, so each mode change starts
        // with nothing selected.
        for (int i = 0; i < deviceList.size(); i++) {
            deviceList.get(i).selected = false;
        }
        ivSelectAll.setImageResource(R.drawable.public_tick_unselect);
    }

    @OnClick(R.id.tv_delete)
    void delete(View v) {
        // Selected entities are collected in list order. With one selection, the message names
        // that entity; two or more get a generic message.
        List<DeviceManagerEntity> selectedEntity = new ArrayList<>();
        for (int i = 0; i < deviceList.size(); i++) {
            if (deviceList.get(i).selected) {
                selectedEntity.add(deviceList.get(i));
            }
        }
        if (selectedEntity.isEmpty()) {
            return;
        }
        String description = "";
        if (selectedEntity.size() == 1) {
            description = String.format(getString(R.string.ensure_unbind_device_desc), selectedEntity.get(0).gwName);
        } else {
            description = getString(R.string.ensure_unbind);
        }
        unbindDialog.setTitle(getString(R.string.ensure_unbind_device_title));
        unbindDialog.setDescription(description);
        unbindDialog.setCancelText(getString(R.string.cancel));
        unbindDialog.setOkText(getString(R.string.unbind));
        // The listener captures this new list, so selection changes made while the dialog is open
        // don't change which entities are deleted.
        unbindDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                MobclickAgent.onEvent(getApplicationContext(), "me_device_mange_unbind");
                mPresenter.deleteDevices(selectedEntity);
            }
        });
        unbindDialog.showDialog(getSupportFragmentManager(), null);
    }

    @Override
    public void deleteDeviceList(List<DeviceManagerEntity> deletedeList) {
        // Removal uses contains and remove, so matching follows DeviceManagerEntity's equals.
        if (null != deviceList && null != deletedeList) {
            for (int i = 0; i < deletedeList.size(); i++) {
                if (deviceList.contains(deletedeList.get(i))) {
                    deviceList.remove(deletedeList.get(i));
                }
            }
        }
        // Position codes are recomputed after removal. For example, removing the middle of three
        // leaves two entities coded 0 and 2, and a lone survivor gets 3.
        if (deviceList != null && !deviceList.isEmpty()) {
            if (deviceList.size() == 1) {
                deviceList.get(0).reserved = 3;
            } else {
                for (int i = 0; i < deviceList.size(); i++) {
                    if (i == 0) {
                        deviceList.get(i).reserved = 0;
                    } else if (i == deviceList.size() - 1) {
                        deviceList.get(i).reserved = 2;
                    } else {
                        deviceList.get(i).reserved = 1;
                    }
                }
            }
        }
        // Leaving edit mode through toggleEditMode already rebinds rows via setEditMode, so
        // notifyDataSetChanged is called directly only when edit mode is off.
        if (adapter.isEditMode()) {
            toggleEditMode(ivEdit);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Listeners for bound devices are asked to refresh in both branches; when no device is
        // left, a switch-to-home event is posted first.
        if (deviceList != null && deviceList.isEmpty()) {
            EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");
            EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
        } else {
            EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.my_device));
        ivEdit.setImageResource(R.drawable.ic_batch_sel);
        ivEdit.setVisibility(View.VISIBLE);
        // updateDeviceList, deleteDeviceList and toggleEditMode use adapter without a null check,
        // so it must be created here before any of them runs.
        adapter = new Adapter(deviceList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void updateDeviceList(List<DeviceManagerEntity> dataList) {
        // Replaces the whole list. Entities are position-coded before being copied in: a single
        // entity gets 3; otherwise the first gets 0, the last 2 and any in between 1, so a list of
        // four becomes 0,1,1,2. A null list just empties the view.
        deviceList.clear();
        if (null != dataList && !dataList.isEmpty()) {
            if (dataList.size() == 1) {
                dataList.get(0).reserved = 3;
            } else {
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == 0) {
                        dataList.get(i).reserved = 0;
                    } else if (i == dataList.size() - 1) {
                        dataList.get(i).reserved = 2;
                    } else {
                        dataList.get(i).reserved = 1;
                    }
                }
            }
        }
        if (null != dataList) {
            deviceList.addAll(dataList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Colours the status bar and sets it to light mode, then returns the layout for the base
        // class to inflate.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.gray_bg));
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.activity_device_manager;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DeviceManagerComponent.Builder builder = DaggerDeviceManagerComponent.builder();
        builder.withAppComponent(appComponent);
        builder.withView(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog(getSupportFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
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
        // While editing, back leaves edit mode instead of closing the screen; the null check
        // covers a press before initData has created the adapter.
        if (adapter != null && adapter.isEditMode()) {
            toggleEditMode(ivEdit);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the presenter every time the screen returns to the foreground, for example
        // after coming back from the per-device screen.
        mPresenter.loadDevices();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Binds one row per entity. As an inner class it uses the activity's selection bars, dialogs
     * and presenter directly. editMode decides whether rows show checkboxes and allow swiping.
     */
    public class Adapter extends BaseQuickAdapter<DeviceManagerEntity, BaseViewHolder> {
        private boolean editMode;

        public Adapter(@Nullable List<DeviceManagerEntity> data) {
            super(R.layout.item_device_manager_new, data);
        }

        public void setEditMode(boolean editMode) {
            this.editMode = editMode;
            // Every visible row is rebound, because convert reads editMode for checkbox visibility
            // and swipe enablement.
            notifyDataSetChanged();
        }

        public boolean isEditMode() {
            return editMode;
        }

        @Override
        protected void convert(BaseViewHolder helper, DeviceManagerEntity entity) {
            // Picks the background and outer margins from the position code. 0 rounds the top and
            // shows the top margin, 2 rounds the bottom and shows the bottom margin, 3 does both,
            // and 1 does neither. Any other value keeps the recycled row's previous look.
            switch (entity.reserved) {
                case 0:
                    helper.setBackgroundRes(R.id.root_ll, R.drawable.ripple_background_top);
                    helper.setGone(R.id.access_top_margin, true);
                    helper.setGone(R.id.access_bottom_margin, false);
                    break;
                case 1:
                    helper.setBackgroundRes(R.id.root_ll, R.drawable.ripple_background);
                    helper.setGone(R.id.access_top_margin, false);
                    helper.setGone(R.id.access_bottom_margin, false);
                    break;
                case 2:
                    helper.setBackgroundRes(R.id.root_ll, R.drawable.ripple_background_bottom);
                    helper.setGone(R.id.access_top_margin, false);
                    helper.setGone(R.id.access_bottom_margin, true);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.root_ll, R.drawable.ripple_background_radius);
                    helper.setGone(R.id.access_top_margin, true);
                    helper.setGone(R.id.access_bottom_margin, true);
                    break;
            }
            SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.root_sml);
            swipeMenuLayout.setSwipeEnable(!isEditMode());
            helper.setText(R.id.item_title, entity.gwName);
            // The hint is set first, to empty or the offline label, so the share text appended
            // below never stacks onto a recycled row's old text.
            helper.getView(R.id.item_title_hint).setVisibility(View.VISIBLE);
            if (entity.online) {
                helper.setText(R.id.item_title_hint, "");
            } else {
                SpannableString stringBuilder = new SpannableString(getString(R.string.offline));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ED7B2F"));
                // The span covers the whole offline label, from 0 to its length, in one fixed
                // colour.
                stringBuilder.setSpan(foregroundColorSpan, 0, getString(R.string.offline).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.item_title_hint, stringBuilder);
            }
            //shareStatus 1:管理员 2:被分享者
            String shareString = null;
            // An admin (shareStatus 1) gets a shared-count text when bindCount is above 0 and an
            // unshared text otherwise. A shared device (shareStatus 2) names the inviter when one
            // is set. Any other status adds no share text.
            if (entity.shareStatus == 1) {
                if (entity.bindCount > 0) {
                    shareString = String.format(helper.itemView.getContext().getResources().getString(R.string.device_shared_count), entity.bindCount + "");
                } else {
                    shareString = getString(R.string.device_unshare);
                }
            } else if (entity.shareStatus == 2) {
                if (entity.inviterName != null && entity.inviterName.length() > 0) {
                    shareString = String.format(helper.itemView.getContext().getResources().getString(R.string.device_shared_inviter_from), entity.inviterName + "");
                } else {
                    shareString = getString(R.string.device_share_manage);
                }
            }
            // The share text is joined with " | " after the offline label. For example, an offline
            // admin device with bindCount 2 shows the offline label, " | ", then the count text
            // built from 2; an online device shows the share text alone.
            if (shareString != null) {
                if (((TextView) helper.getView(R.id.item_title_hint)).getText().length() > 0) {
                    ((TextView) helper.getView(R.id.item_title_hint)).append(" | " + shareString);
                } else {
                    ((TextView) helper.getView(R.id.item_title_hint)).append(shareString);
                }
            }
            // Only shared devices (shareStatus 2) get the row's upgrade button.
            if (entity.shareStatus == 2) {
                helper.getView(R.id.item_func).setVisibility(View.VISIBLE);
                helper.setText(R.id.item_func, getString(R.string.device_share_upgrade_role));
            } else {
                helper.getView(R.id.item_func).setVisibility(View.GONE);
            }

            AppUtil.loadImageWithFallback(helper.getView(R.id.item_img), R.drawable.public_icon_device_default,
                    entity.typeName, null);
            // The checked state is applied from the entity before this bind attaches its own
            // listener below.
            helper.setChecked(R.id.item_checkbox, entity.selected);
            if (editMode) {
                helper.setGone(R.id.item_checkbox, true);
            } else {
                helper.setGone(R.id.item_checkbox, false);
            }

            // The room-count text appears only for entities that support smart management.
            helper.getView(R.id.item_right_text).setVisibility(entity.supportSmartManage ? View.VISIBLE : View.GONE);
            if (entity.supportSmartManage) {
                helper.setText(R.id.item_right_text, entity.roomCount + "台设备");
            }
            // Keeps the entity flag, select-all icon, selectAllState and bottom bar in step with
            // the checkboxes. After updating this row, it recounts across all rows: for example, 2
            // of 3 selected gives the partial icon and state 1, 3 of 3 gives state 2, and 0 hides
            // the bottom bar.
            helper.setOnCheckedChangeListener(R.id.item_checkbox, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // 仅在条目位置有效时更新选中状态
                    if (helper.getAdapterPosition() >= 0) {
                        List<DeviceManagerEntity> deviceList = getData();
                        DeviceManagerEntity deviceData = deviceList.get(helper.getAdapterPosition());
                        deviceData.selected = isChecked;
                    }
                    // selectedDev ends as the last selected entity, which is the only one whenever
                    // selectCount is 1.
                    DeviceManagerEntity selectedDev = null;
                    int selectCount = 0;
                    for (int i = 0; i < getData().size(); i++) {
                        if (getData().get(i).selected) {
                            selectedDev = getData().get(i);
                            selectCount++;
                        }
                    }
                    if (selectCount == getData().size()) {
                        ivSelectAll.setImageResource(R.drawable.public_tick_selected);
                        if (llEdit.getVisibility() == View.GONE) {
                            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.public_quick_bottom_in);
                            llEdit.startAnimation(animation);
                            llEdit.setVisibility(View.VISIBLE);
                        }
                        selectAllState = 2;
                    } else if (selectCount > 0) {
                        ivSelectAll.setImageResource(R.drawable.public_tick_selecting);
                        if (llEdit.getVisibility() == View.GONE) {
                            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.public_quick_bottom_in);
                            llEdit.startAnimation(animation);
                            llEdit.setVisibility(View.VISIBLE);
                        }
                        selectAllState = 1;
                    } else if (selectCount == 0) {
                        ivSelectAll.setImageResource(R.drawable.public_tick_unselect);
                        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.public_quick_bottom_out);
                        llEdit.startAnimation(animation);
                        llEdit.setVisibility(View.GONE);
                        selectAllState = 0;
                    }

                    // selectedDev cannot be null here, since the check only reaches it when
                    // selectCount is 1.
                    if (selectCount == 1 && selectedDev.shareStatus == 2) {
                        tvUpgrade.setVisibility(View.VISIBLE);
                    } else {
                        tvUpgrade.setVisibility(View.GONE);
                    }
                }
            });
            helper.getView(R.id.root_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In edit mode a row tap flips the checkbox, which fires the checked listener
                    // above and updates the selection.
                    if (isEditMode()) {
                        boolean enable = ((CheckBox) helper.getView(R.id.item_checkbox)).isChecked();
                        helper.setChecked(R.id.item_checkbox, !enable);
                    } else {
                        //特殊设备不进入管理页面
                        if (entity.specialDevice) {
                            return;
                        }
                        // Reads the entity at the holder's current adapter position and opens the
                        // per-device screen with its serial, its name and its typeName as the icon
                        // key.
                        DeviceManagerEntity deviceEntity =
                                getData().get(helper.getAdapterPosition());
                        ARouter.getInstance()
                                .build("/app/SmartDevManagerActivity")
                                .withString("gwSn", deviceEntity.gwSn)
                                .withString("deviceName", deviceEntity.gwName)
                                .withString("iconUrl", deviceEntity.typeName)
                                .navigation(DeviceManagerActivity.this);
                    }
                }
            });
            helper.getView(R.id.item_func).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the swipe menu first, then runs the same Wi-Fi check and confirm flow
                    // as the bottom upgrade button, but for this row's entity.
                    if (entity.shareStatus == 2) {
                        if (helper.getView(R.id.root_sml) instanceof SwipeMenuLayout) {
                            ((SwipeMenuLayout) helper.getView(R.id.root_sml)).closeMenu();
                        }
                        if (!mPresenter.checkWifiConnected(entity.gwSn)){
                            return;
                        }
                        upgradeDialog.setTitle(getString(R.string.devcie_share_upgrade_title));
                        upgradeDialog.setDescription(getString(R.string.devcie_share_upgrade_content));
                        upgradeDialog.setListener(new YesOrNoDialog2.DialogListener() {
                            @Override
                            public void onDismiss(boolean isMyOrder, YesOrNoDialog2 dialog) {
                            }

                            @Override
                            public void onCancel(YesOrNoDialog2 dialog) {
                                upgradeDialog.dismissDialog();
                            }

                            @Override
                            public void onConfirm(YesOrNoDialog2 dialog) {
                                MobclickAgent.onEvent(getApplicationContext(), "me_device_sharing_become_admin");
                                upgradeDialog.dismissDialog();
                                mPresenter.unbindDevice(entity.gwSn, entity.gwName);
                            }
                        });
                        upgradeDialog.showDialog(getSupportFragmentManager(), null);
                    }
                }
            });
            helper.getView(R.id.item_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String description =
                            String.format(getString(R.string.ensure_unbind_device_desc), entity.gwName);
                    // Wraps this single entity in a list, so deleteDevices gets the same shape as
                    // a batch delete.
                    List<DeviceManagerEntity> selectedEntity = new ArrayList<>();
                    selectedEntity.add(entity);
                    unbindDialog.setTitle(getString(R.string.ensure_unbind_device_title));
                    unbindDialog.setDescription(description);
                    unbindDialog.setCancelText(getString(R.string.cancel));
                    unbindDialog.setOkText(getString(R.string.unbind));
                    unbindDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                        @Override
                        public void onConfirm(YesOrNoDialog2 dialog) {
                            super.onConfirm(dialog);
                            MobclickAgent.onEvent(getApplicationContext(), "me_device_mange_unbind");
                            mPresenter.deleteDevices(selectedEntity);
                        }
                    });
                    unbindDialog.showDialog(getSupportFragmentManager(), null);
                }
            });
        }
    }
}
