/*
 * Lists devices. After injection and view binding, initData registers the device binder and
 * installs a click listener that opens the permission screen for the tapped device. It then
 * attaches the adapter to the injected items and asks the presenter to load devices. updateItems
 * appends a supplied List to those same items and refreshes the adapter. The adapter and click
 * listener both read this one items list, so an adapter position indexes it directly.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.magic.commonres.dialog.YesOrNoDialog;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.R;
import com.h3c.magic.login.mvp.contract.AdminSetContract;
import com.h3c.magic.login.mvp.model.entity.DeviceSetEntity;
import com.h3c.magic.login.mvp.presenter.AdminSetPresenter;
import com.h3c.magic.login.mvp.ui.binder.ClickListener;
import com.h3c.magic.login.mvp.ui.binder.SelectDeviceItemViewBinder;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AdminSetDeviceFragment extends BaseFragment<AdminSetPresenter> {
    @Inject MultiTypeAdapter adapter;
    @Inject Items items;
    @Inject SelectDeviceItemViewBinder binder;
    @BindView(R2.id.rv_adminset_device) RecyclerView recyclerView;
    @Inject YesOrNoDialog dialog;

    List<BridgeEntity.WifiInfo> wifiList = new ArrayList<>();

    public AdminSetDeviceFragment() {

    }

    /**
     * Takes no arguments and sets nothing, so it matches the public no-argument constructor.
     */
    public static AdminSetDeviceFragment newInstance() {
        return new AdminSetDeviceFragment();
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_adminset_device_frag, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((AdminSetContract.View) mContext).getAdminSetComponent().fragmentComponent().inject(this);
    }

    /**
     * 更新数据
     */
    public void updateItems(@Nullable final Object data) {
        // Skips the call before injection (items null), for null data, and for anything that is
        // not a List.
        if (items == null || data == null || !(data instanceof List)) {
            return;
        }
        // Appends rather than replaces: delivering the same three devices twice leaves six rows.
        // Elements are not type-checked, and an element with no registered binder fails when it is
        // bound.
        items.addAll((List) data);
        // A full refresh, because the positions of the appended range are not tracked.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter.register(DeviceSetEntity.class, binder);

        binder.setClickListener(new ClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos is the adapter position passed by the holder, and it indexes items directly
                // because the adapter was given this same list.
                Object obj = items.get(pos);
                if (obj != null && obj instanceof DeviceSetEntity) {
                    // Opens the permission screen with the device's serial number and name as the
                    // gwSn and gwName extras, using the hosting activity as the navigation
                    // context.
                    ARouter.getInstance().build("/login/DevicePermissionMgrAty")
                            .withString("gwSn", ((DeviceSetEntity) obj).serialNumber)
                            .withString("gwName", ((DeviceSetEntity) obj).deviceName)
                            .navigation(getActivity());
                }
            }

            // Delete taps end here with no action; the binder has already closed the swipe menu
            // before calling.
            @Override
            public void onItemLongClick(View view, int pos) {

            }
        });

        // The adapter holds the same items instance that updateItems later appends to.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Requested last, once the binder, listener and adapter are all in place.
        mPresenter.loadDevices();
    }

    @Override
    public void onDestroy() {
        // Drops the presenter reference before the base class's teardown runs.
        this.mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
