/*
 * Shows the Wi-Fi networks the router can bridge to, lets the user pick one and enter its
 * password, and offers to close the wireless repeater. initData asks the presenter for the wifi
 * status. Results come back through showWifiList, getWifiStatusSucess and showWirelessFailTip,
 * which fill the list or swap it for a tip. Tapping a row opens the injected editor dialog, whose
 * OK passes the chosen WifiInfo, with its password set, to NetSetActivity.setWireless. The
 * injected confirm dialog must be present before initView, which configures it.
 */
package com.h3c.magic.router.mvp.ui.netset.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.commonres.adapter.CommonListViewAdapter;
import com.h3c.magic.commonres.adapter.CommonListViewHolder;
import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.NetSetContract;
import com.h3c.magic.router.mvp.model.entity.BridgeBean;
import com.h3c.magic.router.mvp.model.entity.NetSetInfo;
import com.h3c.magic.router.mvp.presenter.NetSetPresenter;
import com.h3c.magic.router.mvp.ui.netset.activity.NetSetActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class NetSetRepeaterFragment extends BaseFragment<NetSetPresenter> {
    @BindView(R2.id.lv_repeater_wireless)
    public ListView mLvWireless;
    @BindView(R2.id.srl_repeater_refresh)
    public SwipeRefreshLayout mSrfRefresh;
    /**
     * Both dialogs come in through NetSetRepeaterFragment_MembersInjector and are reused; each row
     * click rewrites the editor's titles and listener.
     */
    TwoTitleEditorDialog editorDialog;
    YesOrNoDialog2 confirmDialog;
    @BindView(R2.id.btn_repeater_close)
    public Button mBtnClose;
    @BindView(R2.id.tv_repeater_canrepeater_title)
    public TextView mTvTitle;
    @BindView(R2.id.tv_wifi_close_warn)
    public TextView mTvWifiCloseTip;
    /**
     * Indexed by WifiInfo.bandwidth, which showWifiList limits to 0..3; bandwidth 1 picks
     * router_pic_wifi1, while both 0 and 3 pick router_pic_wifi3.
     */
    private int[] wifiIcons = {R.drawable.router_pic_wifi3, R.drawable.router_pic_wifi1, R.drawable.router_pic_wifi2, R.drawable.router_pic_wifi3};
    /**
     * Backing list shared with adapter; it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    List<BridgeBean.WifiInfo> wifiList = new ArrayList();
    BridgeBean bridgeBean;
    MyAdapter adapter;

    @OnClick(R2.id.btn_repeater_close)
    public void close() {
        // Only asks for confirmation; the close itself happens in the confirm dialog's listener
        // set in initView.
        confirmDialog.showDialog(((NetSetContract.View)mContext).getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_netset_repeater_frag, container, false);
        ButterKnife.bind(this, view);
        mSrfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once and the old rows are cleared, so rows shown
                // afterwards come only from the next showWifiList.
                mSrfRefresh.setRefreshing(false);
                wifiList.clear();
                adapter.notifyDataSetChanged();
                NetSetRepeaterFragment.this.mPresenter.loadWifiStatus();
            }
        });
        // The adapter shares wifiList, so later changes to that list appear after
        // notifyDataSetChanged.
        adapter = new MyAdapter(mContext, wifiList, R.layout.router_item_repeater);
        mLvWireless.setAdapter(adapter);

        confirmDialog.setTitle(getString(R.string.router_confirm_close));
        confirmDialog.setDescription(getString(R.string.router_confirm_close_desc));
        confirmDialog.setListener(new YesOrNoDialog2.SimpleDialogListener(){
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                ((NetSetContract.View)NetSetRepeaterFragment.this.mContext).dialogDeal();
                NetSetRepeaterFragment.this.mPresenter.closeWireless();
            }
        });
        return view;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((NetSetActivity)mContext).getNetSetComponent().getNetSetSubComponent()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((NetSetContract.View)mContext).updateTitle(NetSetActivity.FragmentEnum.WIRELESS);
        mPresenter.loadWifiStatus();
    }

    @Override
    public void onDestroy() {
        //解除Presenter和View之间的引用
        mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        NetSetInfo netSetInfo = ((NetSetContract.View)mContext).getNetSetInfo();
        if(netSetInfo != null){
            // In wireless repeater mode the scan list and its title are hidden and only the close
            // button is shown.
            if(netSetInfo.netType == NetSetInfo.NetTypeEnum.WIRELESS_REPEATER){
                mBtnClose.setVisibility(View.VISIBLE);
                mTvTitle.setVisibility(View.GONE);
                mSrfRefresh.setVisibility(View.GONE);
            }
        }
        ((NetSetActivity)mContext).currentFragment = NetSetActivity.FragmentEnum.WIRELESS;
    }

    /**
     * Accepts only a BridgeBean. Anything else, or a missing or empty wifiInfos list, leaves the
     * current rows as they are. Entries are appended, not replaced, so a refresh relies on
     * onRefresh clearing wifiList first.
     */
    public void showWifiList(@Nullable Object object){
        if(object == null || !(object instanceof BridgeBean)){
            return;
        }
        bridgeBean = (BridgeBean) object;
        if(adapter == null || bridgeBean == null){
            return;
        }

        //update view
        List<BridgeBean.WifiInfo> list = bridgeBean.wifiInfos;
        if(list == null || list.isEmpty()){
            return;
        }
        for (BridgeBean.WifiInfo wifiInfo : bridgeBean.wifiInfos) {
            // Null entries and bandwidths outside 0..3 are dropped, which keeps convert's
            // wifiIcons lookup in range; a bandwidth of 4 or -1 is never shown.
            if (wifiInfo != null && wifiInfo.bandwidth <= 3 && wifiInfo.bandwidth >= 0) {
                wifiList.add(wifiInfo);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the disabled case changes the view; isBand is not read, and an enabled radio leaves the
     * list visible.
     */
    public void getWifiStatusSucess(boolean isWifiEnable, boolean isBand){
        if(!isWifiEnable){
            mTvTitle.setVisibility(View.GONE);
            mSrfRefresh.setVisibility(View.GONE);
            mTvWifiCloseTip.setVisibility(View.VISIBLE);
        }
    }

    public void showWirelessFailTip(String tip){
        // A null or empty tip leaves the list in place.
        if(TextUtils.isEmpty(tip)){
            return;
        }
        mTvTitle.setVisibility(View.GONE);
        mSrfRefresh.setVisibility(View.GONE);
        mTvWifiCloseTip.setText(tip);
        mTvWifiCloseTip.setVisibility(View.VISIBLE);
    }

    /**
     * Renders one WifiInfo per row and wires each row's click to the shared editor dialog.
     */
    public class MyAdapter extends CommonListViewAdapter<BridgeBean.WifiInfo> {

        public MyAdapter(Context applicationContext, List<BridgeBean.WifiInfo> infos, int router_item_repeater) {
            super(applicationContext, infos, router_item_repeater);
        }

        @Override
        public void convert(CommonListViewHolder holder, final BridgeBean.WifiInfo info) {
            if (info == null || holder == null) {
                return;
            }

            holder.setText(R.id.tv_item_name, info.ssid);
            holder.setImageResource(R.id.iv_item_sign, wifiIcons[Integer.valueOf(info.bandwidth)]);

            // A channel of 0 hides the lock icon, and on click it selects the no-password dialog
            // text and skips the length check. Any other value shows the lock and requires a valid
            // password.
            if(info.channel == 0){
                holder.findView(R.id.img_item_lock).setVisibility(View.INVISIBLE);
            }else{
                holder.findView(R.id.img_item_lock).setVisibility(View.VISIBLE);
            }

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.channel == 0) {
                        editorDialog.setTitle(NetSetRepeaterFragment.this.mContext.getResources().getString(com.h3c.magic.commonres.R.string.confirm_connect));
                        editorDialog.setTitle2Begin(NetSetRepeaterFragment.this.mContext.getResources().getString(com.h3c.magic.commonres.R.string.now));
                        editorDialog.setTitle2(info.ssid);
                        editorDialog.setTitle2End(NetSetRepeaterFragment.this.mContext.getResources().getString(com.h3c.magic.commonres.R.string.pass_null));
                        editorDialog.setTitleColor(8);
                    } else {
                        editorDialog.setTitle(NetSetRepeaterFragment.this.mContext.getResources().getString(com.h3c.magic.commonres.R.string.input_pass));
                        editorDialog.setTitle2Begin(NetSetRepeaterFragment.this.mContext.getResources().getString(com.h3c.magic.commonres.R.string.input));
                        editorDialog.setTitle2(info.ssid);
                        editorDialog.setTitle2End(NetSetRepeaterFragment.this.mContext.getResources().getString(com.h3c.magic.commonres.R.string.pass));
                        editorDialog.setTitleColor(0x00000000);
                    }
                    // A new listener replaces the previous one on each click, so OK always applies
                    // to the row tapped last.
                    editorDialog.setListener(new TwoTitleEditorDialog.SimpleDialogListener() {
                        @Override
                        public void onOk(Editable et, TwoTitleEditorDialog dialog) {
                            String pwd = ((null == et) ? "" : et.toString());
                            // The password is written into the shared WifiInfo before validation,
                            // so a rejected value still stays on the item.
                            info.password = pwd;
                            if (info.channel != 0) {
                                if (!Validate.checkWifiPasswordLength(NetSetRepeaterFragment.this.mContext, pwd)) {
                                    // Returning here skips both setWireless and super.onOk.
                                    return;
                                }
                            }
                            ((NetSetActivity)NetSetRepeaterFragment.this.mContext).setWireless(info);
                            super.onOk(et, dialog);
                        }
                    });

                    editorDialog.showDialog();
                }
            });
        }
    }
}
