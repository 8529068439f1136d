/*
 * Shows the network-settings home page: a header with the device picture, current mode and link
 * status, plus either a list of selectable connection types or, in bridge or wireless-repeater
 * mode, a close button. Every view update reads the current NetSetInfo from the host activity, and
 * refresh on each resume re-runs the warning, header and visibility updates and rebinds the list.
 * Picking a type either switches the host to that type's page or, for DHCP, applies it at once
 * through the presenter; confirming the close dialog asks the presenter to leave bridge or
 * repeater mode.
 */
package com.h3c.magic.router.mvp.ui.netset.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonres.utils.IdForTest;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.NetSetContract;
import com.h3c.magic.router.mvp.model.entity.NetSetInfo;
import com.h3c.magic.router.mvp.presenter.NetSetPresenter;
import com.h3c.magic.router.mvp.ui.netset.activity.NetSetActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import javax.inject.Inject;

/**
 * <p>类描述:上网设置首页 </p>
 */

public class NetSetFragment extends BaseFragment<NetSetPresenter> {
    public BaseAdapter adapter;
    @BindView(R2.id.router_rv_netset_content)
    RecyclerView recyclerView;
    /**
     * Connection types offered in the list; the click handler reads it by adapter position, so its
     * order must match the adapter's rows.
     */
    @Inject
    List<NetSetInfo.NetTypeEnum> netTypes;
    @BindView(R2.id.router_rl_netset_warn)
    RelativeLayout mRlWarn;
    @BindView(R2.id.iv_mode_icon)
    ImageView mIvIcon;
    @BindView(R2.id.tv_current_mode)
    TextView mTvMode;
    @BindView(R2.id.tv_current_link_status)
    TextView mTvLinkStatus;
    @BindView(R2.id.btn_close)
    Button mBtnClose;
    @BindView(R2.id.tv_close_tip)
    public TextView mTvCloseTip;
    /**
     * Close-confirmation dialog; its title, text and confirm action are set once in initView, and
     * closeConfirm shows it.
     */
    @Inject
    YesOrNoDialog2 closeDialog;
    private NetSetContract.View contractView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((NetSetActivity) mContext).getNetSetComponent().getNetSetSubComponent().inject(this);
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_netset_fra, container, false);
        ButterKnife.bind(this, view);

        contractView = (NetSetContract.View) mContext;
        adapter = new BaseAdapter(netTypes);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read on each click, so the choice is judged against the mode the host holds at
                // that moment.
                NetSetInfo netSetInfo = ((NetSetContract.View) mContext).getNetSetInfo();
                switch (netTypes.get(position)) {
                    case BRIDGE:
                        ((NetSetContract.View) mContext).switchFragment(NetSetActivity.FragmentEnum.BRIDGE);
                        break;
                    case WIRELESS_REPEATER:
                        ((NetSetContract.View) mContext).switchFragment(NetSetActivity.FragmentEnum.WIRELESS);
                        break;
                    // DHCP has no page of its own: it is applied at once, only when the current
                    // mode is not already DHCP, and a tap with no settings loaded is ignored.
                    case DHCP:
                        if (netSetInfo==null){
                            return;
                        }
                        if (netSetInfo.netType!= NetSetInfo.NetTypeEnum.DHCP){
                            mPresenter.setDhcp(netSetInfo);
                        }
                        break;
                    case PPPOE:
                        ((NetSetContract.View) mContext).switchFragment(NetSetActivity.FragmentEnum.PPPOE);
                        break;
                    case STATIC_IP:
                        ((NetSetContract.View) mContext).switchFragment(NetSetActivity.FragmentEnum.STATICIP);
                        break;
                    default:
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        YesOrNoDialog2 dialog = closeDialog;
        dialog.setTitle(getString(R.string.router_confirm_close));
        dialog.setDescription(getString(R.string.router_confirm_close_desc));
        dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                // What gets closed depends on the mode at confirm time: bridge calls closeBridge,
                // wireless repeater calls closeWireless, and any other mode sends nothing after
                // dialogDeal.
                contractView.dialogDeal();
                if (contractView.getNetSetInfo().netType==NetSetInfo.NetTypeEnum.BRIDGE){
                    NetSetFragment.this.mPresenter.closeBridge();
                }else if (contractView.getNetSetInfo().netType==NetSetInfo.NetTypeEnum.WIRELESS_REPEATER){
                    NetSetFragment.this.mPresenter.closeWireless();
                }
            }
        });
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((NetSetContract.View) mContext).updateTitle(NetSetActivity.FragmentEnum.CHOOSE);
    }

    @Override
    public void onDestroy() {
        this.mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NetSetActivity) mContext).currentFragment = NetSetActivity.FragmentEnum.CHOOSE;
        // Redraws on every resume so the page follows whatever NetSetInfo the host holds now.
        refresh();
    }

    /**
     * Appends the given types to netTypes, keeping entries already there, and redraws the list; a
     * null list changes nothing.
     */
    public void updateSupportsNets(List<NetSetInfo.NetTypeEnum> nets) {
        if (nets!=null){
            netTypes.addAll(nets);
            adapter.notifyDataSetChanged();
        }
    }

    protected void updateWarn(){
        NetSetInfo netSetInfo = ((NetSetContract.View) mContext).getNetSetInfo();
        // The warning shows only when settings exist, are enabled, and the mode is neither
        // wireless repeater nor bridge; in every other case, null settings included, it is hidden.
        if (netSetInfo != null && netSetInfo.enabled && netSetInfo.netType != NetSetInfo.NetTypeEnum.WIRELESS_REPEATER && netSetInfo.netType != NetSetInfo.NetTypeEnum.BRIDGE) {
            if (mRlWarn!=null) {
                mRlWarn.setVisibility(View.VISIBLE);
            }
        } else {
            if (mRlWarn!=null) {
                mRlWarn.setVisibility(View.GONE);
            }
        }
    }

    public void refresh(){
        // The three updates each read the host's NetSetInfo, and the final notify rebinds every
        // row so the current-mode marker follows it.
        updateWarn();
        updateHeader();
        updateVisibility();
        adapter.notifyDataSetChanged();
    }

    public class BaseAdapter extends BaseQuickAdapter<NetSetInfo.NetTypeEnum, BaseViewHolder> {
        public BaseAdapter(@Nullable List<NetSetInfo.NetTypeEnum> data) {
            super(R.layout.router_item_netset, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NetSetInfo.NetTypeEnum item) {
            helper.setText(R.id.item_tv, item.getName());
            IdForTest.setNetSetCellId(helper.itemView, item.getIndex());
            NetSetInfo netSetInfo = ((NetSetContract.View) NetSetFragment.this.mContext).getNetSetInfo();
            // The marker flag is true only for the row whose type equals the current mode.
            if (netSetInfo!=null && item==netSetInfo.netType){
                helper.setGone(R.id.item_iv, true);
            }else {
                helper.setGone(R.id.item_iv, false);
            }
            // The divider flag is true for a lone row, otherwise for every row but the last; with
            // 3 rows, positions 0 and 1 get true and position 2 gets false.
            if (getData().size() == 1) {
                helper.setGone(R.id.item_divider, true);
            } else {
                helper.setGone(R.id.item_divider, helper.getAdapterPosition() != getItemCount() - 1);
            }
        }
    }

    @OnClick(R2.id.btn_close)
    public void closeConfirm(){
        // Uses the host activity's support fragment manager, with no tag.
        closeDialog.show(((NetSetContract.View) mContext).getActivity().getSupportFragmentManager(), null);
    }

    private void updateVisibility(){
        NetSetInfo netSetInfo = ((NetSetContract.View) mContext).getNetSetInfo();
        if (netSetInfo!=null){
            // In bridge or repeater mode the list is swapped for the close button and its tip, and
            // in other modes the reverse; with no settings loaded the views keep their current
            // state.
            if (netSetInfo.netType == NetSetInfo.NetTypeEnum.WIRELESS_REPEATER || netSetInfo.netType == NetSetInfo.NetTypeEnum.BRIDGE){
                mBtnClose.setVisibility(View.VISIBLE);
                mTvCloseTip.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }else {
                mBtnClose.setVisibility(View.GONE);
                mTvCloseTip.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateHeader(){
        // The default device drawable is the fallback given to loadImageWithFallback, alongside
        // the product name and picture URL from the presenter.
        int resId = R.drawable.public_icon_device_default;
        String deviceModel = mPresenter.getProductName();
        String pictureUrl = mPresenter.getDevicePicUrl();
        AppUtil.loadImageWithFallback(mIvIcon, resId, deviceModel, pictureUrl);
        NetSetInfo netSetInfo = ((NetSetContract.View) mContext).getNetSetInfo();
        if (netSetInfo!=null){
            mTvMode.setText(netSetInfo.netType.getName());
            if (!TextUtils.isEmpty(netSetInfo.deviceName)){
                // The link-status text comes from deviceName through LinkStatusEnum.valueOfStatus;
                // an empty deviceName shows the current_link_status string instead.
                mTvLinkStatus.setText(NetSetInfo.LinkStatusEnum.valueOfStatus(netSetInfo.deviceName).getDesc());
            }else {
                mTvLinkStatus.setText(R.string.current_link_status);
            }
        }
    }
}
