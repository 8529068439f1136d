/*
 * Shows the gateways that have messages, one row per gateway, in a RecyclerView with
 * pull-to-refresh. The presenter pushes results in through showDeviceList or getDeviceMsgErr.
 * showDeviceList rebuilds the shared items list from the entities and notifies the adapter, and
 * both methods end the refresh spinner. Tapping a row opens a per-gateway message screen. The
 * delete button asks for confirmation and then has the presenter clear that gateway's messages.
 * setupFragmentComponent sets contractView, the presenter and deviceInfoService, which the click
 * handlers later rely on.
 */
package com.h3c.magic.message.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.MessageDeviceEntity;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.message.R;
import com.h3c.magic.message.R2;
import com.h3c.magic.message.mvp.contract.MessageContract;
import com.h3c.magic.message.mvp.presenter.MessagePresenter;
import com.h3c.magic.message.mvp.ui.activity.MessageActivity;
import com.h3c.magic.message.mvp.ui.bean.MessageDeviceBean;
import com.h3c.magic.message.mvp.ui.binder.MessageDeviceIVBinder;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MessageDeviceFrag extends BaseFragment<MessagePresenter> {

    @BindView(R2.id.rv_message_devfrag)
    RecyclerView recyclerView;
    @BindView(R2.id.srl_message_devfrag)
    RefreshLayout refreshLayout;

    private MultiTypeAdapter adapter;
    /**
     * The single list that the adapter shows (see setItems) and that the click handlers index by
     * position, so it is cleared and refilled in place rather than replaced.
     */
    private Items items = new Items();

    private YesOrNoDialog2 dialog;

    /**
     * The hosting MessageActivity, set in setupFragmentComponent; the delete dialog receives its
     * activity through a WeakReference.
     */
    private MessageContract.View contractView;

    @BindView(R2.id.tv_message_nodata)
    TextView mTvNodata;
    @BindView(R2.id.rl_message_nodata)
    RelativeLayout mRlNodata;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    /**
     * 添加请求的网关列表到要显示的列表
     *
     * @param msgDevices 待添加的网关信息列表
     * @return 传入列表的数量
     */
    private int addDeviceEntities(List<MessageDeviceEntity> msgDevices) {

        String tmpDevName;
        // The market name comes from the product number and series number. An entity is kept only
        // if its last message time splits on spaces into exactly two parts: "a b" gives 2 parts
        // and is kept, while "a" gives 1 part and is dropped.
        for (MessageDeviceEntity dev : msgDevices) {

            //获取市场名
            tmpDevName = Utils.getProductName(getContext(), dev.getGwPdtNumber(),
                    dev.getGwPdtSeriesNumber(), false);

            // 过滤不规则数据：最后消息时间须恰好包含一个空格
            if (dev != null && dev.getLastMessageTime() != null
                    && dev.getLastMessageTime().split(" ").length == 2) {
                items.add(buildDeviceBean(dev, tmpDevName, 0));
            }

        }

        // Returns the size of the input, not the number of rows added, so entries dropped by the
        // filter still count.
        return msgDevices.size();

    }

    /**
     * Failure path: rows already shown stay in place and the error text appears only over an empty
     * list; it returns early while views are unbound.
     */
    public void getDeviceMsgErr() {
        if (mTvNodata == null || mRlNodata == null || refreshLayout == null) {
            return;
        }

        if (items.isEmpty()) {
            mTvNodata.setText(R.string.message_data_err);
            mRlNodata.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        setupViews();

    }

    // 界面更新
    public void setupViews() {

        // Builds the adapter, row binder and refresh settings; called from initData once the views
        // are bound.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        MessageDeviceIVBinder binder = new MessageDeviceIVBinder();
        binder.setItemClickListener(new MessageDeviceIVBinder.ItemClickListener() {

            @Override
            public void onItemClick(View v, int position) {
                // A position outside items is ignored, for example a click that arrives after the
                // list was cleared.
                if (position >= items.size() || position < 0) {
                    return;
                }

                Object item = items.get(position);
                if (item instanceof MessageDeviceBean) {
                    MessageDeviceBean bean = (MessageDeviceBean) item;
                    // Passes the gateway serial, name and log and warning counts as extras to the
                    // per-gateway message screen.
                    ARouter.getInstance().build("/message/DeviceMessageActivity").withString("gwSn", bean.gwSn).withString("gwName", bean.gwName).withInt("logCount", bean.logCount).withInt("warningCount", bean.warningCount).navigation(getActivity());
                }
            }

            @Override
            public void onDeleteClick(View v, int position) {
                if (position >= items.size() || position < 0) {
                    return;
                }

                Object item = items.get(position);
                if (item instanceof MessageDeviceBean) {
                    MessageDeviceBean bean = (MessageDeviceBean) item;
                    // A fresh dialog is built on each tap. On confirm it records an analytics
                    // event, then asks the presenter to clear the messages for this gateway
                    // serial.
                    dialog = new YesOrNoDialog2(
                            new WeakReference<FragmentActivity>(contractView.getActivity()));
                    dialog.setTitle(getString(R.string.message_delete_message_title));
                    dialog.setDescription(getString(R.string.message_delete_message_desc));
                    dialog.setOkText(getString(R.string.delete));
                    dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                        @Override
                        public void onConfirm(YesOrNoDialog2 dialog) {
                            MobclickAgent.onEvent(getContext(), "app_device_message_clear");
                            MessageDeviceFrag.this.mPresenter.clearDeviceMsgs(bean.gwSn);
                            super.onConfirm(dialog);
                        }
                    });
                    dialog.show(getActivity().getSupportFragmentManager(), null);
                }
            }
        });
        adapter.register(MessageDeviceBean.class, binder);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

        // 设置下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Caps the spinner at 5000 ms; showDeviceList or getDeviceMsgErr end it sooner
                // once the presenter answers.
                refreshLayout.finishRefresh(5000);
                MessageDeviceFrag.this.mPresenter.loadDeviceMsgs(1);
            }
        });
        // The list is loaded only by pull-down refresh; pulling up does not page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(true);
    }

    @Override
    public void onDestroy() {
        mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment returns to the foreground it asks the presenter to reload;
        // refreshData does the same for callers outside.
        mPresenter.refreshMessages();
    }

    public void refreshData() {
        mPresenter.refreshMessages();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Casts the host to MessageActivity, which throws ClassCastException for any other host;
        // its messageComponent subcomponent injects the presenter.
        contractView = (MessageActivity) mContext;
        ((MessageActivity) mContext).messageComponent.createSubComponent().inject(this);

        // 注入 @Autowired 字段
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {

        // ButterKnife fills the @BindView fields from this layout. They are null before this call
        // and after unbind, which is why the callbacks check them.
        View view = inflater.inflate(R.layout.message_main_device_frag, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Anything that is not a List is handled like null and shows the "no device" text. Items is
     * cleared first, so each result replaces the list instead of appending to it.
     */
    public void showDeviceList(@Nullable Object object) {
        List<MessageDeviceEntity> messageDeviceEntities = null;

        if (object instanceof List) {
            messageDeviceEntities = (List) object;
        }

        if (mTvNodata == null || mRlNodata == null || recyclerView == null
                || refreshLayout == null) {
            return;
        }

        items.clear();
        if (messageDeviceEntities == null || messageDeviceEntities.isEmpty()) {
            mTvNodata.setText(R.string.message_no_device);
            mRlNodata.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            // After an empty result, stops any fling still running over the now-empty list.
            recyclerView.stopScroll();
            recyclerView.stopNestedScroll();
        } else {
            mRlNodata.setVisibility(View.GONE);
            addDeviceEntities(messageDeviceEntities);
            adapter.notifyDataSetChanged();
        }

        refreshLayout.finishRefresh();
    }

    /**
     * Copies the entity's fields into a row bean, with the resolved market name as device and
     * devSrc passed through unchanged (0 from addDeviceEntities).
     */
    private MessageDeviceBean buildDeviceBean(MessageDeviceEntity deviceEntity, String device,
            int devSrc) {
        return new MessageDeviceBean(deviceEntity.getGateWayId(), deviceEntity.getGwSn(),
                deviceEntity.getGwName(), deviceEntity.getLogCount(),
                deviceEntity.getWarningCount(), deviceEntity.getLastMessageContent(),
                deviceEntity.getLastMessageTime(), device, devSrc);
    }
}
