/*
 * Lists the devices the user has accepted from shares, one ShareAcceptDevEntity row each, with an
 * upgrade (become admin) action and a delete (unshare) action per row. setupFragmentComponent
 * fills the fields from the host activity's share-set component and from the router. initData then
 * registers the row binders, wires the click handlers and starts the first loadAcceptList. setData
 * rebuilds the shared items list that the adapter displays. Both row actions reuse the one
 * injected dialog, replacing its text and listener each time. refreshDevices and onResume together
 * put off a reload until the fragment is resumed.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.mvp.contract.ShareSetContract;
import com.h3c.magic.login.mvp.model.entity.ShareAcceptDevEntity;
import com.h3c.magic.login.mvp.presenter.ShareSetPresenter;
import com.h3c.magic.login.mvp.ui.binder.SelectDeviceEmptyItemViewBinder;
import com.h3c.magic.login.mvp.ui.binder.ShareAcceptItemViewBinder;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ShareSetAcceptDeviceFragment extends BaseFragment<ShareSetPresenter> {

    @BindView(R2.id.rv_adminset_device)
    RecyclerView recyclerView;

    @Inject
    MultiTypeAdapter adapter;
    @Inject
    ShareAcceptItemViewBinder acceptItemBinder;
    @Inject
    SelectDeviceEmptyItemViewBinder emptyItemBinder;
    /**
     * The same list object is handed to the adapter in initData, so setData's changes followed by
     * notifyDataSetChanged are what the RecyclerView shows. Click positions index into this list.
     */
    @Inject
    Items items;

    /**
     * Shared by the upgrade and delete actions. Every click sets title, description and listener
     * again before showing, so the previous row's listener is replaced.
     */
    @Inject
    YesOrNoDialog2 dialog;
    @Inject
    AppManager appManager;

    /**
     * Filled by the ARouter inject call in setupFragmentComponent, not by the Dagger subcomponent.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    public boolean needRefresh = false;//页面未恢复时请求的刷新,留到 onResume 中执行

    public static ShareSetAcceptDeviceFragment newInstance() {
        return new ShareSetAcceptDeviceFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_adminset_device_frag, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((ShareSetContract.View) mContext).getShareSetComponent().subComponent().injectAcceptDevice(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both item classes that setData can place in items need a binder registered here before
        // the list is shown; a class without one has no binder to render it.
        adapter.register(SelectDeviceEmptyItemViewBinder.DeviceEmptyBean.class, emptyItemBinder);
        adapter.register(ShareAcceptDevEntity.class, acceptItemBinder);
        acceptItemBinder.setClickListener(new ShareAcceptItemViewBinder.ClickAccpetItemListener() {
            @Override
            public void onUpgradeClick(View view, int position) {
                // The position is checked against the current list because the list may have been
                // rebuilt since the row was bound. With 3 items, position 3 or -1 is ignored.
                if (position < items.size() && position >= 0 && items.get(position) != null) {
                    Object object = (Object) items.get(position);
                    if (object instanceof ShareAcceptDevEntity) {
                        ShareAcceptDevEntity shareAcceptDevEntity = (ShareAcceptDevEntity) object;
                        // When the presenter reports the device as not connected, no dialog
                        // appears; whatever notice the user gets comes from the presenter.
                        if (!mPresenter.isDeviceConnected(shareAcceptDevEntity.getGwSn())) {
                            return;
                        }
                        // Title and description are set on every click because the delete action
                        // leaves its own title and an empty description on the same dialog.
                        dialog.setTitle(getString(R.string.devcie_share_upgrade_title));
                        dialog.setDescription(getString(R.string.devcie_share_upgrade_content));
                        dialog.setListener(new YesOrNoDialog2.DialogListener() {
                            @Override
                            public void onConfirm(YesOrNoDialog2 yesOrNoDialog) {
                                //友盟埋点:申请成为管理员
                                MobclickAgent.onEvent(ShareSetAcceptDeviceFragment.this.getContext(), "me_device_sharing_become_admin");
                                // The dialog is closed before the password check starts, so the
                                // check's own screens do not open on top of it.
                                dialog.dismissDialog();
                                // The password check needs a FragmentActivity. If appManager.getCurrentActivity()
                                // gives none, nothing follows after the dialog closes.
                                if (appManager.getCurrentActivity() != null && appManager.getCurrentActivity() instanceof FragmentActivity)
                                    deviceInfoService.checkSmartDevPwd((FragmentActivity) appManager.getCurrentActivity(),
                                            shareAcceptDevEntity.getGwSn(), new DeviceInfoService.SmartDevPwdCallBack() {
                                                @Override
                                                public void onPwdChecked() {
                                                    mPresenter.upgradeToAdmin(shareAcceptDevEntity.getGwSn());
                                                }
                                            });
                            }

                            @Override
                            public void onCancel(YesOrNoDialog2 yesOrNoDialog) {
                                dialog.dismissDialog();
                            }

                            @Override
                            public void onDismiss(boolean isConfirm, YesOrNoDialog2 yesOrNoDialog) {

                            }
                        });
                        // Shown on the host activity's fragment manager with a null tag.
                        dialog.showDialog(((ShareSetContract.View) mContext).getActivity().getSupportFragmentManager(), null);
                    }
                }
            }

            @Override
            public void onDeleteClick(View view, int position) {
                if (position < items.size() && position >= 0 && items.get(position) != null) {
                    Object object = (Object) items.get(position);
                    if (object instanceof ShareAcceptDevEntity) {
                        ShareAcceptDevEntity shareDevListEntity = (ShareAcceptDevEntity) object;
                        String gwSn = shareDevListEntity.getGwSn();
                        // A row with a null or empty serial gets no dialog, so unshareDevice is
                        // never called with an empty serial.
                        if (TextUtils.isEmpty(gwSn)) {
                            return;
                        }
                        dialog.setTitle(getString(R.string.ensure_delete_device));
                        // Clears the upgrade description that an earlier upgrade dialog may have
                        // left.
                        dialog.setDescription("");
                        dialog.setListener(new YesOrNoDialog2.DialogListener() {
                            @Override
                            public void onConfirm(YesOrNoDialog2 yesOrNoDialog) {
                                //友盟埋点:解绑设备
                                MobclickAgent.onEvent(ShareSetAcceptDeviceFragment.this.getContext(), "me_device_sharing_unbind_device");
                                dialog.dismissDialog();
                                // gwSn was read when the row was clicked, so the confirm unshares
                                // that row's device even if items is rebuilt while the dialog is
                                // open.
                                mPresenter.unshareDevice(gwSn);
                            }

                            @Override
                            public void onCancel(YesOrNoDialog2 yesOrNoDialog) {
                                dialog.dismissDialog();
                            }

                            @Override
                            public void onDismiss(boolean isConfirm, YesOrNoDialog2 yesOrNoDialog) {

                            }
                        });
                        dialog.showDialog(((ShareSetContract.View) mContext).getActivity().getSupportFragmentManager(), null);
                    }
                }
            }
        });
        // The adapter keeps a reference to items; later changes go through setData and
        // notifyDataSetChanged.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The button texts are set once, because both actions share the dialog and neither changes
        // them.
        dialog.setOkText(getString(R.string.public_commit));
        dialog.setCancelText(getString(R.string.cancel));
        // The first load passes true. Reloads from refreshDevices and onResume pass false.
        mPresenter.loadAcceptList(true);
    }

    //页面已恢复时立即刷新设备列表,否则留到 onResume 中刷新
    public void refreshDevices() {
        // Loads at once only while resumed. Otherwise it only sets the flag, so three calls made
        // in the background lead to one load in the next onResume.
        if (isResumed()) {
            needRefresh = false;
            mPresenter.loadAcceptList(false);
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
            // The flag is cleared before loading, so a later onResume does not load again unless
            // refreshDevices sets it once more.
            needRefresh = false;
            mPresenter.loadAcceptList(false);
        }
    }

    @Override
    public void onDestroy() {
        mPresenter = null;
        super.onDestroy();
    }

    public void setData(@Nullable Object list) {
        // Null items, a null argument or a non-List value returns early and leaves the rows as
        // they are. The cast below assumes every element is a ShareAcceptDevEntity.
        if (items == null || list == null || !(list instanceof List)) {
            return;
        }
        List<ShareAcceptDevEntity> acceptDevEntities = (List<ShareAcceptDevEntity>) list;
        // An empty list becomes a single placeholder row, drawn by the registered empty binder.
        if (acceptDevEntities.size() == 0) {
            //没有数据
            items.clear();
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
                    // Sets the background type in place on the caller's entities. With 4 entries
                    // the types are 0, 1, 1, 2. A single entry takes the branch above and gets 3.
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
            // items is replaced only after every entity has its type, and notifyDataSetChanged
            // then redraws all rows.
            items.clear();
            items.addAll(acceptDevEntities);
            adapter.notifyDataSetChanged();
        }
    }
}
