/*
 * Shows the wireless networks a router can repeat in the V4 setup guide and lets the user pick
 * one. initData registers the step with the host and asks the presenter for wireless status.
 * setBridgeInfo receives the scan result and appends networks with a signal value from 0 to 3 to
 * wifiList, which the adapter reads directly. Tapping a row fills the single injected editor
 * dialog for an open or a protected network. Its OK button hands the chosen entry, with any
 * password, to the host through setWireless. Pull-to-refresh empties the list and asks for the
 * status again.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.fragment;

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
import com.h3c.magic.router.mvp.contract.V4GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.v4.V4GuidePresenterImpl;
import com.h3c.magic.router.mvp.ui.guide.v4.activity.V4GuideActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class V4GuideRepeaterFragment extends BaseFragment<V4GuidePresenterImpl> {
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
    /**
     * One dialog instance is shared by all rows; each tap rewrites its titles and listener before
     * showing it.
     */
    @Inject
    TwoTitleEditorDialog editorDialog;
    V4GuideContract.View contractView;
    MyAdapter adapter;

    /**
     * Indexed directly by a network's signal value, so only 0 to 3 are valid; 0 and 3 share one
     * icon, while 1 and 2 have their own.
     */
    private int[] signalIcons =
            new int[]{
                    R.drawable.router_pic_wifi3,
                    R.drawable.router_pic_wifi1,
                    R.drawable.router_pic_wifi2,
                    R.drawable.router_pic_wifi3};

    /**
     * This is the same list instance passed to the adapter, so rows change by clearing or
     * appending here and then calling notifyDataSetChanged.
     */
    List<BridgeEntity.WifiInfo> wifiList = new ArrayList<>();
    BridgeEntity bridgeEntity;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The host context doubles as the contract view; contractView stays null until this runs,
        // and the row dialog's OK handler relies on it.
        contractView = (V4GuideContract.View) mContext;
        contractView.onStepOpened(GuideStepEnum.STEP_WIRELESS_REPEATER);
        mPresenter.setCurrentStep(GuideStepEnum.STEP_WIRELESS_REPEATER);
        mPresenter.loadWirelessStatus();
    }

    @Override
    public void onDestroy() {
        mPresenter = null;
        super.onDestroy();
    }

    @OnClick(R2.id.guide_sketch_map)
    void showSketchMap(View v) {
        mPresenter.showSketchMap(GuideStepEnum.STEP_WIRELESS_REPEATER);
    }

    public static V4GuideRepeaterFragment newInstance() {
        return new V4GuideRepeaterFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V4GuideActivity) mContext)
                .getGuideComponent()
                .getV4GuideSubComponent()
                .injectV4GuideRepeaterFragment(this);
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.router_netset_repeater_frag_v4, container, false);
        ButterKnife.bind(this, rootView);

        mSrfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once rather than waiting for the reload, and empties the
                // list so stale rows vanish; setBridgeInfo then appends the fresh result.
                mSrfRefresh.setRefreshing(false);
                wifiList.clear();
                adapter.notifyDataSetChanged();
                //刷新中继设备信息：
                mPresenter.loadWirelessStatus();
            }
        });

        // The adapter is created only here, so for data that arrives before the view exists,
        // setBridgeInfo keeps bridgeEntity but adds no rows.
        adapter = new MyAdapter(mContext, wifiList,
                R.layout.router_item_repeater);
        mLvWireless.setAdapter(adapter);
        mTvSketch.setVisibility(View.VISIBLE);
        return rootView;
    }

    public class MyAdapter extends CommonListViewAdapter<BridgeEntity.WifiInfo> {
        public MyAdapter(Context context, List<BridgeEntity.WifiInfo> wifiList, int item_repeater) {
            super(context, wifiList, item_repeater);
        }

        @Override
        public void convert(CommonListViewHolder holder, final BridgeEntity.WifiInfo wifiInfo) {
            // Rows with no data, or with no holder, are left unfilled.
            if(wifiInfo == null || holder == null) {
                return;
            }
            holder.setText(R.id.tv_item_name, wifiInfo.wifiName);
            // Looks up the icon by signal value: 2 gives router_pic_wifi2 and 0 gives
            // router_pic_wifi3. setBridgeInfo's 0–3 filter keeps this index inside the four-entry
            // array.
            holder.setImageResource(R.id.iv_item_sign, signalIcons[Integer.valueOf(wifiInfo.wifiSignal)]);
            // encryptMode 0 is the open case: no lock icon is shown, and the click handler asks
            // only for confirmation.
            if (wifiInfo.encryptMode == 0) {
                holder.findView(R.id.img_item_lock).setVisibility(View.INVISIBLE);
            } else {
                holder.findView(R.id.img_item_lock).setVisibility(View.VISIBLE);
            }

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context = V4GuideRepeaterFragment.this.mContext;
                    //如果是开放的,不用输入密码;设置wifi中继
                    if (wifiInfo.encryptMode == 0) {
                        editorDialog.setTitle(context.getResources().getString(com.h3c.magic.commonres.R.string.confirm_connect));
                        editorDialog.setTitle2Begin(context.getResources().getString(com.h3c.magic.commonres.R.string.now));
                        editorDialog.setTitle2(wifiInfo.wifiName);
                        editorDialog.setTitle2End(context.getResources().getString(com.h3c.magic.commonres.R.string.pass_null));
                        editorDialog.setTitleColor(8);
                    } else {//不开放,要输入密码
                        editorDialog.setTitle(context.getResources().getString(com.h3c.magic.commonres.R.string.input_pass));
                        editorDialog.setTitle2Begin(context.getResources().getString(com.h3c.magic.commonres.R.string.input));
                        editorDialog.setTitle2(wifiInfo.wifiName);
                        editorDialog.setTitle2End(context.getResources().getString(com.h3c.magic.commonres.R.string.pass));
                        editorDialog.setTitleColor(0);
                    }
                    // The listener is replaced on each tap, so it always refers to the row tapped
                    // last.
                    editorDialog.setListener(new TwoTitleEditorDialog.SimpleDialogListener() {
                        @Override
                        public void onOk(Editable editable, TwoTitleEditorDialog dialog) {
                            // Null text becomes an empty password. For a protected network, a
                            // password that fails Validate's length check returns before
                            // super.onOk, so the dialog's default OK handling is skipped and
                            // nothing is saved. Open networks skip the check.
                            wifiInfo.wifiPwd = editable == null ? "" : editable.toString();
                            if (wifiInfo.encryptMode != 0 && !Validate.checkWifiPasswordLength(V4GuideRepeaterFragment.this.mContext, wifiInfo.wifiPwd)) {
                                return;
                            }
                            //这里只管保存下来选好的wifi信息
                            contractView.setWireless(wifiInfo);
                            super.onOk(editable, dialog);
                        }
                    });

                    editorDialog.showDialog();

                }
            });


        }
    }


    //设置中继的时候填写bridgeEntity
    public void setBridgeInfo(@Nullable Object object) {//这个不一定是bridgeEntity

        // The argument may be any object; only a BridgeEntity is used, and anything else, null
        // included, is ignored.
        if (null != object && object instanceof BridgeEntity) {

            this.bridgeEntity = (BridgeEntity) object;

            if (adapter != null && bridgeEntity != null) {
                List<BridgeEntity.WifiInfo> wifiInfoList = bridgeEntity.wifiList;
                // Entries are appended rather than replacing the current rows; only the refresh
                // handler empties the list. Null entries and signal values outside 0 to 3 are
                // dropped because they would not map to an icon.
                if (wifiInfoList != null && !wifiInfoList.isEmpty()) {
                    for (BridgeEntity.WifiInfo info : bridgeEntity.wifiList) {
                        if (info != null && info.wifiSignal >= 0 && info.wifiSignal <= 3) {
                            wifiList.add(info);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }


        }


    }
}
