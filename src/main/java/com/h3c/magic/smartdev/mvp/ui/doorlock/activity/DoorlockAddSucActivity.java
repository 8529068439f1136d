/*
 * Shows the devices just added, which come from the "devs" intent extra, in a list with a count
 * line, and lets the user rename any of them. Tapping a row stores its position in selectedIndex
 * and opens the injected rename dialog. Confirming sends that device's gwSn and the new name to
 * the presenter. The presenter's updateName callback then writes the name back into the same list
 * entry and redraws that row. Both exit buttons just close the screen, and the header action also
 * posts a SwitchToHomeEvent.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.view.EditTextWatcher;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.smartdev.R;
import com.h3c.magic.smartdev.R2;
import com.h3c.magic.smartdev.di.component.DaggerDoorlockAddSucComponent;
import com.h3c.magic.smartdev.di.component.DoorlockAddSucComponent;
import com.h3c.magic.smartdev.mvp.contract.DoorlockAddSucContract;
import com.h3c.magic.smartdev.mvp.model.entity.AddedDeviceInfo;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockAddSucPresenter;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.binder.AddedDevIVBinder;
import com.h3c.magic.smartdev.mvp.ui.doorlock.binder.ClickListener;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;

/**
 * 门锁添加成功页面
 */
public class DoorlockAddSucActivity extends BaseSmartdevActivity<DoorlockAddSucPresenter> implements DoorlockAddSucContract.View {
    @BindView(R2.id.rv_addsuc_devs)
    RecyclerView recyclerView;
    @BindView(R2.id.addsuc_tv_suc_num)
    TextView mTvSucsize;
    /**
     * Injected through setupActivityComponent; initData dereferences it straight away, so
     * injection must run before initData.
     */
    EditorDialog renameDialog;
    private MultiTypeAdapter adapter;
    /**
     * Backing list for the adapter; initData replaces a missing extra with an empty list, so it is
     * non-null after that.
     */
    private ArrayList<AddedDeviceInfo> devices;
    /**
     * Position of the row last tapped, 0 until any tap; both the confirm handler and updateName
     * act on whatever entry it points at.
     */
    private int selectedIndex;

    /**
     * The success button and the back control both just finish the activity.
     */
    @OnClick({R2.id.addsuc_btn_suc, R2.id.back})
    public void back(View view) {
        finish();
    }

    /**
     * Finishes first, then posts the event under the "SwitchToHomeEvent" tag, so only subscribers
     * registered with that tag receive it.
     */
    @OnClick(R2.id.header_right)
    void backToMain() {
        finish();
        EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");
    }

    /**
     * Substitutes the count into the localized format string; for size 3, the string's placeholder
     * becomes 3.
     */
    public String getAddString(int size) {
        return String.format(getString(R.string.add_dev_success_description), size);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The extra must hold a Serializable ArrayList of AddedDeviceInfo, or this cast fails.
            devices = (ArrayList<AddedDeviceInfo>) getIntent().getExtras().getSerializable("devs");
        }
        if (devices == null) {
            devices = new ArrayList<>();
        }
        // With no devices the count text keeps whatever the layout gives it.
        if (!devices.isEmpty()) {
            mTvSucsize.setText(getAddString(devices.size()));
        }

        // New names are limited to 31 with byte counting switched on.
        EditTextWatcher watcher = new EditTextWatcher(renameDialog.editText);
        watcher.setMaxLength(31);
        watcher.setCountBytes(true);
        renameDialog.setTitle(getString(R.string.modify_name));
        renameDialog.setHint(getString(R.string.enter_new_device_name));
        renameDialog.setTextWatcher(watcher);
        renameDialog.setShowKeyboard(true);
        renameDialog.setOkText(getString(R.string.save));
        renameDialog.setCancelText(getString(R.string.cancel));
        renameDialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable text, EditorDialog dialog) {
                dialog.dismissDialog();
                // Checks the index against the list size and checks for a null entry before
                // reading its gwSn.
                if (devices != null && selectedIndex < devices.size() && devices.get(selectedIndex) != null) {
                    mPresenter.updateDeviceName(devices.get(selectedIndex).getGwSn(), text.toString());
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        AddedDevIVBinder binder = new AddedDevIVBinder();
        binder.setClickListener(new ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores any position outside 0 to size-1.
                if (position >= devices.size() || position < 0) {
                    return;
                }
                Object object = devices.get(position);
                if (!(object instanceof AddedDeviceInfo)) {
                    return;
                }
                // Remembered so that both the confirm handler and the later updateName act on this
                // device.
                selectedIndex = position;
                // Prefills the dialog with the device's current name.
                renameDialog.setText(((AddedDeviceInfo) object).getGwName());
                renameDialog.showDialog(getSupportFragmentManager(), null);
            }
        });
        adapter.register(AddedDeviceInfo.class, binder);
        // The adapter holds this same list object, so the in-place edits in updateName show after
        // notifyItemChanged.
        adapter.setItems(devices);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(com.h3c.magic.commonres.R.color.white));
        StatusBarUtil.setStatusBarLightMode(this);
        // Keeps the keyboard hidden on entry, and pans the window instead of resizing it when the
        // keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.smartdev_doorlock_addsuc_act;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DoorlockAddSucComponent.Builder builder = DaggerDoorlockAddSucComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        // Injection fills renameDialog, among other fields, before initData uses it.
        builder.build().inject(this);
    }

    @Override
    public void updateName(String gwName) {
        // Called after a rename succeeds; updates the entry in place and redraws only that row.
        if (devices != null && selectedIndex < devices.size() && devices.get(selectedIndex) != null) {
            devices.get(selectedIndex).setGwName(gwName);
            adapter.notifyItemChanged(selectedIndex);
        }
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
