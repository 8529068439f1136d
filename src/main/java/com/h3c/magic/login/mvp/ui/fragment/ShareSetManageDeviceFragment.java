/*
 * Lists the devices the user manages, one ShareMamageDevEntity row each. Tapping a row opens the
 * "/login/DevicePermissionMgrAty" route with the device's serial and name. setupFragmentComponent
 * fills the fields from the host activity's share-set component. initData registers the binders,
 * wires the tap handler and starts the first loadManageList. setData rebuilds the shared items
 * list shown by the adapter. refreshDevices and onResume put off a reload until the fragment is
 * resumed.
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
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.mvp.contract.ShareSetContract;
import com.h3c.magic.login.mvp.model.entity.ShareMamageDevEntity;
import com.h3c.magic.login.mvp.presenter.ShareSetPresenter;
import com.h3c.magic.login.mvp.ui.binder.ClickListener;
import com.h3c.magic.login.mvp.ui.binder.SelectDeviceEmptyItemViewBinder;
import com.h3c.magic.login.mvp.ui.binder.ShareManageItemViewBinder;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ShareSetManageDeviceFragment extends BaseFragment<ShareSetPresenter> {

    @BindView(R2.id.rv_adminset_device)
    RecyclerView recyclerView;

    @Inject
    MultiTypeAdapter adapter;
    @Inject
    ShareManageItemViewBinder manageItemBinder;
    @Inject
    SelectDeviceEmptyItemViewBinder emptyItemBinder;
    /**
     * The same list object is given to the adapter in initData; click positions index into it.
     */
    @Inject
    Items items;

    @Inject
    YesOrNoDialog2 dialog;

    public boolean needRefresh = false;//页面未恢复时请求的刷新,留到 onResume 中执行

    public static ShareSetManageDeviceFragment newInstance() {
        return new ShareSetManageDeviceFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_adminset_device_frag, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((ShareSetContract.View) mContext).getShareSetComponent().subComponent().injectManageDevice(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter.register(SelectDeviceEmptyItemViewBinder.DeviceEmptyBean.class, emptyItemBinder);
        adapter.register(ShareMamageDevEntity.class, manageItemBinder);
        manageItemBinder.setItemClickListener(new ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is checked against the current list, which setData may have
                // rebuilt; out-of-range positions and placeholder rows do nothing.
                if (position < items.size() && position >= 0 && items.get(position) != null) {
                    Object object = (Object) items.get(position);
                    if (object instanceof ShareMamageDevEntity) {
                        ShareMamageDevEntity shareDevListEntity = (ShareMamageDevEntity) object;
                        // Passes gwSn and gwName as string extras and starts the route from the
                        // host activity.
                        ARouter.getInstance().build("/login/DevicePermissionMgrAty").withString("gwSn", shareDevListEntity.getGwSn()).withString("gwName", shareDevListEntity.getGwName()).navigation(getActivity());
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The first load passes true. Later reloads pass false.
        mPresenter.loadManageList(true);
    }

    //页面已恢复时立即刷新设备列表,否则留到 onResume 中刷新
    public void refreshDevices() {
        // Loads at once only while resumed. Otherwise it only sets needRefresh, so repeated
        // background calls lead to one load in onResume.
        if (isResumed()) {
            needRefresh = false;
            mPresenter.loadManageList(false);
        } else {
            //需要刷新. 这个地方不是真正的在onresume方法里面刷新
            // 而是通过needRefresh记录是否需要在onresume方法里面刷新
            needRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //执行之前留下的刷新
        if (needRefresh) {
            // The flag is cleared first, so only a new refreshDevices call sets up another load.
            needRefresh = false;
            mPresenter.loadManageList(false);
        }
    }

    @Override
    public void onDestroy() {
        mPresenter = null;
        super.onDestroy();
    }

    public void setData(@Nullable Object list) {
        // Null items, a null argument or a non-List value returns early and leaves the rows
        // unchanged. The cast assumes every element is a ShareMamageDevEntity.
        if (items == null || list == null || !(list instanceof List)) {
            return;
        }
        // The list is cleared before the size check, so both the empty and the filled branch start
        // from no rows.
        items.clear();
        List<ShareMamageDevEntity> acceptDevEntities = (List<ShareMamageDevEntity>) list;
        // An empty result shows a single placeholder row.
        if (acceptDevEntities.size() == 0) {
            //没有数据
            items.add(new SelectDeviceEmptyItemViewBinder.DeviceEmptyBean());
            adapter.notifyDataSetChanged();
            return;
        } else {
            //有数据
            if (acceptDevEntities.size() == 1) {
                //单个item数据的情况
                acceptDevEntities.get(0).setBackgroundType(3);
            } else {
                //多个item数据的情况
                for (int i = 0; i < acceptDevEntities.size(); i++) {
                    // Sets the background type in place on the caller's entities. With 2 entries,
                    // index 0 gets 0 and index 1, being the last, gets 2. A single entry gets 3
                    // above.
                    if (i == 0) {
                        //第一个item
                        acceptDevEntities.get(i).setBackgroundType(0);
                    } else if (i == acceptDevEntities.size() - 1) {
                        // 最后一个item
                        acceptDevEntities.get(i).setBackgroundType(2);
                    } else {
                        //中间的item
                        acceptDevEntities.get(i).setBackgroundType(1);
                    }
                }
            }
            items.addAll(acceptDevEntities);
            adapter.notifyDataSetChanged();
        }
    }
}
