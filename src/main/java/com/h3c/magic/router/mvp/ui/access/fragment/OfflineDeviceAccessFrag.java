/*
 * Lists just-blocked and offline devices in a RecyclerView between two margin rows, and opens a
 * device's detail through the presenter when its row is tapped. Injection fills the adapter, both
 * binders and the initial Items; initData then registers the row types and shows the empty state.
 * Each updateDeviceItems call rebuilds the whole row list, tags every device with its place in the
 * group, and applies only the differences through DiffUtil, so the adapter's current items are the
 * state carried from one call to the next.
 */
package com.h3c.magic.router.mvp.ui.access.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.model.entity.uientity.DeviceItemBean;
import com.h3c.magic.router.mvp.presenter.DeviceAccessPresenter;
import com.h3c.magic.router.mvp.ui.access.activity.DeviceAccessAty;
import com.h3c.magic.router.mvp.ui.access.binder.DeviceAccessViewBinder;
import com.h3c.magic.router.mvp.ui.access.binder.MarginViewBinder;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.OnItemClickListener;
import com.h3c.magic.router.mvp.ui.devicelist.utils.DevListDiffCallback;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class OfflineDeviceAccessFrag extends BaseFragment<DeviceAccessPresenter> {

    @BindView(R2.id.recycler) RecyclerView recyclerView;
    MultiTypeAdapter adapter;
    DeviceAccessViewBinder deviceBinder;
    MarginViewBinder marginBinder;
    Items items;
    /**
     * Not injected; it is created on the first update and reused, with setItems swapping in that
     * call's old and new lists.
     */
    DevListDiffCallback diffCallback;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_device_access_frag, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter picks a binder by each item's class, so both row types must be registered
        // before any items are set.
        adapter.register(MarginViewBinder.MarginBean.class, marginBinder);
        adapter.register(DeviceItemBean.class, deviceBinder);

        deviceBinder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions outside the current list; only device rows carry this
                // listener, so the cast below expects a DeviceItemBean.
                if (adapter.getItems() == null || position >= adapter.getItems().size() || position < 0) {
                    return;
                }

                DeviceItemBean item = (DeviceItemBean) adapter.getItems().get(position);
                mPresenter.openUserDetail(item.ip, item.mac);
            }
        });

        // The injected Items becomes the old list that the first diff compares against.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Shows the empty state at once: margin, placeholder, margin.
        updateDeviceItems(null, null);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Zero durations with change animations turned off make every diff update appear
        // instantly, without fades or slides.
        recyclerView.getItemAnimator().setRemoveDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setAddDuration(0);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((DeviceAccessAty) mContext).deviceAccessComponent.deviceAccessSubComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        mPresenter = null;
        super.onDestroy();
    }

    /**
     * Just-blocked devices come first, then offline ones; either list may be null. The beans from
     * both lists get their positionType overwritten in place. Example: two blocked and one offline
     * device get types 0, 1, 2, and the new list holds five rows including both margins.
     */
    public void updateDeviceItems(@Nullable List<DeviceItemBean> offlineDevs, @Nullable List<DeviceItemBean> justBlockedDevs) {
        Items oldItems = (Items) adapter.getItems();
        Items newItems = new Items();

        List<DeviceItemBean> list = new ArrayList<>();
        if (justBlockedDevs != null) {
            list.addAll(justBlockedDevs);
        }
        if (offlineDevs != null) {
            list.addAll(offlineDevs);
        }

        // positionType: 0 first, 1 middle, 2 last, 3 single
        newItems.add(new MarginViewBinder.MarginBean());
        // With no devices, one placeholder bean with centred no-offline-device text and type 3
        // takes the place of the device rows.
        if (list.isEmpty()) {
            DeviceItemBean item = new DeviceItemBean();
            item.showCenterText = true;
            item.positionType = 3;
            item.name = getString(R.string.no_offline_device);

            newItems.add(item);
        } else {
            if (list.size() == 1) {
                list.get(0).positionType = 3;
            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        list.get(i).positionType = 0;
                    } else if (i == list.size() - 1) {
                        list.get(i).positionType = 2;
                    } else {
                        list.get(i).positionType = 1;
                    }
                }
            }
            newItems.addAll(list);
        }
        newItems.add(new MarginViewBinder.MarginBean());

        if (diffCallback == null) {
            diffCallback = new DevListDiffCallback();
        }
        // oldItems was read before setItems below; the diff is computed first and dispatched after
        // the swap, so the notifications match what the adapter now holds.
        diffCallback.setItems(oldItems, newItems);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback);
        adapter.setItems(newItems);
        result.dispatchUpdatesTo(adapter);
    }
}
