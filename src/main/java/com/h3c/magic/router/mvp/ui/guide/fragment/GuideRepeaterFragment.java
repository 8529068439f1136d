/*
 * Runs the wireless repeater step of the setup guide, listing nearby Wi-Fi networks so the user
 * can pick one to repeat. The presenter's queryWirelessStatus fetches the scan, and the result
 * comes back through setBridgeEntity, which appends entries to the list behind the adapter.
 * Tapping a row opens the injected editor dialog: open networks get a confirmation and encrypted
 * ones ask for a password. A confirmed choice is passed to the host's setWireless. Pull-to-refresh
 * clears the list and queries again. The host must be a GuideActivity that implements
 * GuideContract.View.
 */
package com.h3c.magic.router.mvp.ui.guide.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.magic.commonres.adapter.CommonListViewAdapter;
import com.h3c.magic.commonres.adapter.CommonListViewHolder;
import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.GuidePresenterProxy;
import com.h3c.magic.router.mvp.ui.guide.activity.GuideActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 无线中继界面
 */
public class GuideRepeaterFragment extends BaseFragment<GuidePresenterProxy> {
    @BindView(R2.id.lv_repeater_wireless)
    public ListView mLvWireless;
    @BindView(R2.id.srl_repeater_refresh)
    public SwipeRefreshLayout mSrfRefresh;
    @BindView(R2.id.v_repeater_divider)
    public View mVDivider;
    @BindView(R2.id.guide_sketch_map)
    public TextView mTvSketch;
    @BindView(R2.id.tv_repeater_canrepeater_title)
    public TextView mTvTitle;
    GuideContract.View contractView;
    /**
     * The adapter holds this same list instance, so the list only has to be changed and the
     * adapter notified; setBridgeEntity appends without clearing, and only a refresh empties it.
     */
    List<BridgeEntity.WifiInfo> wifiList = new ArrayList<>();
    @Inject
    TwoTitleEditorDialog editorDialog;
    /**
     * Indexed directly by wifiSignal from 0 to 3, with indexes 0 and 3 showing the same drawable.
     */
    private int[] signalIcons = new int[]{
            R.drawable.router_pic_wifi3,
            R.drawable.router_pic_wifi1,
            R.drawable.router_pic_wifi2,
            R.drawable.router_pic_wifi3
    };
    MyAdapter adapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The step is announced and the skip button updated before the first scan is requested.
        contractView = (GuideContract.View) mContext;
        contractView.onStepOpened(GuideStepEnum.STEP_WIRELESS_REPEATER);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_WIRELESS_REPEATER);
        mPresenter.queryWirelessStatus();
    }


    @Override
    public void onDestroy() {
        mPresenter = null;
        super.onDestroy();
    }


    @OnClick(R2.id.guide_sketch_map)
    void showSketchMap(View view) {
        MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v12_sketch_map");
        mPresenter.loadSketchMap(GuideStepEnum.STEP_WIRELESS_REPEATER);
    }

    public static GuideRepeaterFragment newInstance() {
        GuideRepeaterFragment fragment = new GuideRepeaterFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((GuideActivity) mContext).getGuideComponent().guideSubComponent().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_netset_repeater_frag, container, false);
        ButterKnife.bind(this, view);
        mSrfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once and the list is emptied on screen; new entries
                // arrive later through setBridgeEntity.
                mSrfRefresh.setRefreshing(false);
                wifiList.clear();
                adapter.notifyDataSetChanged();
                mPresenter.queryWirelessStatus();
            }
        });
        // Until this line runs, adapter is null, so setBridgeEntity ignores scan results delivered
        // before the view exists.
        adapter = new MyAdapter(mContext, wifiList, R.layout.router_item_repeater);
        mLvWireless.setAdapter(adapter);

        mTvSketch.setVisibility(View.VISIBLE);
        return view;
    }

    public class MyAdapter extends CommonListViewAdapter<BridgeEntity.WifiInfo> {

        public MyAdapter(Context context, List<BridgeEntity.WifiInfo> datas, int resViewId) {
            super(context, datas, resViewId);
        }

        @Override
        public void convert(CommonListViewHolder holder, final BridgeEntity.WifiInfo info) {
            if (info == null || holder == null) {
                return;
            }
            holder.setText(R.id.tv_item_name, info.wifiName);
            // The signal value picks the icon, so signal 2 shows router_pic_wifi2; setBridgeEntity
            // admits only values 0 to 3, which keeps the index in range.
            holder.setImageResource(R.id.iv_item_sign, signalIcons[(Integer.valueOf(info.wifiSignal))]);
            //加密方式
            if (info.encryptMode == 0) {
                holder.findView(R.id.img_item_lock).setVisibility(View.INVISIBLE);
            } else {
                holder.findView(R.id.img_item_lock).setVisibility(View.VISIBLE);
            }
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Open networks get a confirmation title, while encrypted ones get a password
                    // prompt.
                    if (info.encryptMode == 0) {
                        editorDialog.setTitle(mContext.getResources().getString(com.h3c.magic.commonres.R.string.confirm_connect));
                        editorDialog.setTitle2End(mContext.getResources().getString(com.h3c.magic.commonres.R.string.now));
                        editorDialog.setTitle2(info.wifiName);
                        editorDialog.setTitle2Begin(mContext.getResources().getString(com.h3c.magic.commonres.R.string.pass_null));
                        editorDialog.setTitleColor(8);
                    } else {
                        editorDialog.setTitle(mContext.getResources().getString(com.h3c.magic.commonres.R.string.input_pass));
                        editorDialog.setTitle2End(mContext.getResources().getString(com.h3c.magic.commonres.R.string.input));
                        editorDialog.setTitle2(info.wifiName);
                        editorDialog.setTitle2Begin(mContext.getResources().getString(com.h3c.magic.commonres.R.string.pass));
                        editorDialog.setTitleColor(0);
                    }
                    editorDialog.setListener(new TwoTitleEditorDialog.SimpleDialogListener() {
                        @Override
                        public void onOk(Editable string, TwoTitleEditorDialog dialog) {
                            // A null input becomes an empty password.
                            info.wifiPwd = string == null ? "" : string.toString();
                            // Only encrypted networks have the password length checked; on failure
                            // the method returns before setWireless and super.onOk are called.
                            if (info.encryptMode != 0) {
                                if (!Validate.checkWifiPasswordLength(mContext, info.wifiPwd)) {
                                    return;
                                }
                            }
                            // The password was written into the listed WifiInfo object itself, and
                            // that same object is handed on.
                            contractView.setWireless(info);
                            super.onOk(string, dialog);
                        }
                    });
                    editorDialog.showDialog();
                }
            });
        }
    }

    public void setBridgeEntity(@Nullable Object mode) {
        // Ignores null and anything that is not a BridgeEntity.
        if (mode == null || !(mode instanceof BridgeEntity)) {
            return;
        }
        BridgeEntity bridgeEntity = (BridgeEntity) mode;
        // The entity is stored even when the early return below leaves the list unchanged.
        this.bridgeEntity = bridgeEntity;
        // Nothing is added before the adapter exists or when the scan is empty.
        if (this.adapter == null || bridgeEntity == null || bridgeEntity.wifiList == null || bridgeEntity.wifiList.isEmpty()) {
            return;
        }
        for (BridgeEntity.WifiInfo wifiInfo : bridgeEntity.wifiList) {
            if (wifiInfo != null) {
                // Entries with a signal outside 0 to 3, such as -1 or 4, are dropped because
                // signalIcons has no slot for them.
                if (wifiInfo.wifiSignal >= 0 && wifiInfo.wifiSignal <= 3) {
                    wifiList.add(wifiInfo);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    BridgeEntity bridgeEntity;
}
