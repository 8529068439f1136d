/*
 * Lists the devices that are online in a RecyclerView between two margin rows, with a single
 * placeholder row when there are none, and opens a device's detail through the presenter when its
 * row is tapped. After injection, initData registers the row types and shows the empty state. Each
 * onUpdateUserList call then rebuilds the rows and applies only the changes through DiffUtil
 * against the adapter's current items.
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

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class OnlineDeviceAccessFrag extends BaseFragment<DeviceAccessPresenter> {

    @BindView(R2.id.recycler) RecyclerView recyclerView;
    MultiTypeAdapter adapter;
    DeviceAccessViewBinder deviceBinder;
    MarginViewBinder marginBinder;
    Items items;
    /**
     * Created on the first update, then reused with fresh old and new lists on each call.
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
        // A binder is chosen per item class, so both types must be registered before any items
        // reach the adapter.
        adapter.register(MarginViewBinder.MarginBean.class, marginBinder);
        adapter.register(DeviceItemBean.class, deviceBinder);

        deviceBinder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rejects positions outside the current list; only device rows have this listener
                // attached.
                if (adapter.getItems() == null || position >= adapter.getItems().size() || position < 0) {
                    return;
                }

                DeviceItemBean item = (DeviceItemBean) adapter.getItems().get(position);
                mPresenter.openUserDetail(item.ip, item.mac);
            }
        });

        // Seeds the adapter with the injected Items, which serves as the old list in the first
        // diff.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A null list shows the no-online-device placeholder right away.
        onUpdateUserList(null);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With zero durations and change animations off, list updates appear at once.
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
     * Overwrites positionType on the caller's beans. Example: four devices get 0, 1, 1, 2, and a
     * lone device gets 3. The rebuilt list adds a margin row at each end, so four devices give six
     * rows.
     */
    public void onUpdateUserList(@Nullable List<DeviceItemBean> list) {
        Items oldItems = (Items) adapter.getItems();
        Items newItems = new Items();

        // positionType: 0 first, 1 middle, 2 last, 3 single
        newItems.add(new MarginViewBinder.MarginBean());
        // A null list is handled the same as an empty one.
        if (list == null || list.isEmpty()) {
            DeviceItemBean item = new DeviceItemBean();
            item.showCenterText = true;
            item.positionType = 3;
            item.name = getString(R.string.no_online_device);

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
        // oldItems was captured before the swap; the diff must be computed before setItems and
        // dispatched after it, so the notifications match the new data.
        diffCallback.setItems(oldItems, newItems);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback);
        adapter.setItems(newItems);
        result.dispatchUpdatesTo(adapter);
    }
}
