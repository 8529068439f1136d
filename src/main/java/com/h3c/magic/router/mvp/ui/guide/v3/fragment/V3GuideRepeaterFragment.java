/*
 * Shows the wireless-repeater step of the setup guide as a list of Wi-Fi networks. initData
 * announces the step and asks the presenter for the wireless status. setBridgeData takes a
 * BridgeEntity and copies its entries whose signal level is 0 to 3 into wifiList, the list the
 * adapter renders. Tapping a row sets up the injected TwoTitleEditorDialog as a connect
 * confirmation or a password prompt. An accepted choice, with its password stored in the entry,
 * goes to the host through setWireless. Pulling to refresh empties the list and queries again.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.fragment;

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
import com.h3c.magic.router.mvp.contract.V3GuideContract;
import com.h3c.magic.router.mvp.presenter.guide.v3.V3GuidePresenterImpl;
import com.h3c.magic.router.mvp.ui.guide.v3.activity.V3GuideActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static com.h3c.magic.router.mvp.model.entity.GuideStepEnum.STEP_WIRELESS_REPEATER;

public class V3GuideRepeaterFragment extends BaseFragment<V3GuidePresenterImpl> {

    /**
     * ButterKnife binds these in initView; they are null before that and again after unbind.
     */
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
     * wifi信号图标，按信号强度索引
     */
    private int[] signalIcons = new int[]{
            R.drawable.router_pic_wifi3,
            R.drawable.router_pic_wifi1,
            R.drawable.router_pic_wifi2,
            R.drawable.router_pic_wifi3};

    /**
     * The last entity passed to setBridgeData.
     */
    BridgeEntity bridgeEntity;
    /**
     * Passed to the adapter when it is created; the code changes this list in place and then calls
     * notifyDataSetChanged.
     */
    List<BridgeEntity.WifiInfo> wifiList = new ArrayList();
    MyAdapter adapter;
    /**
     * Supplied through setupFragmentComponent; this single dialog is set up again on every row
     * tap.
     */
    @Inject
    TwoTitleEditorDialog editorDialog;
    /**
     * The host activity, set in initData.
     */
    V3GuideContract.View guideView;

    public static V3GuideRepeaterFragment newInstance() {
        V3GuideRepeaterFragment fragment = new V3GuideRepeaterFragment();
        return fragment;
    }

    /**
     * Casts the context to V3GuideActivity, so the fragment works only inside that activity.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V3GuideActivity) this.mContext).getGuideComponent().getV3GuideSubComponent().injectV3GuideRepeaterFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                          @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.router_netset_repeater_frag, container, false);
        ButterKnife.bind(this, view);
        // The spinner stops at once instead of waiting for data. The list is cleared before the
        // new query so that old rows disappear.
        mSrfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSrfRefresh.setRefreshing(false);
                wifiList.clear();
                adapter.notifyDataSetChanged();
                mPresenter.queryWirelessStatus();
            }
        });
        // Created after the refresh listener, but that listener runs only when the user pulls, and
        // by then adapter is set.
        adapter = new MyAdapter(this.mContext, wifiList, R.layout.router_item_repeater);
        mLvWireless.setAdapter(adapter);
        mTvSketch.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Announces the step, updates the skip button, and then starts the first query.
        guideView = (V3GuideContract.View) mContext;
        guideView.onStepOpened(STEP_WIRELESS_REPEATER);
        mPresenter.updateSkipButton(STEP_WIRELESS_REPEATER);
        mPresenter.queryWirelessStatus();
    }

    @Override
    public void onDestroy() {
        mPresenter = null;
        super.onDestroy();
    }

    @OnClick(R2.id.guide_sketch_map)
    void showSketchMap(View view) {

        mPresenter.loadSketchMap(STEP_WIRELESS_REPEATER);

    }

    /**
     * Ignores null input and anything that is not a BridgeEntity. If adapter is still null the
     * entity is only stored. Entries are appended without clearing wifiList, so replacing the rows
     * needs a clear first, as the refresh listener does.
     */
    public void setBridgeData(@Nullable Object data) {
        if (data != null && data instanceof BridgeEntity) {
            this.bridgeEntity = (BridgeEntity) data;
            if (adapter != null && bridgeEntity != null) {
                if (bridgeEntity.wifiList != null && !bridgeEntity.wifiList.isEmpty()) {
                    for (BridgeEntity.WifiInfo wifiInfo : bridgeEntity.wifiList) {
                        // Drops null entries and any signal outside 0 to 3, for example 4 or -1,
                        // which keeps the signalIcons lookup in convert within its four slots.
                        if (wifiInfo != null && (wifiInfo.wifiSignal >= 0 && wifiInfo.wifiSignal <= 3)) {
                            wifiList.add(wifiInfo);
                        }
                    }
                    // Only a non-empty wifiList can add rows, so the notify call sits inside that
                    // check.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Renders one WifiInfo per row and connects each row to the shared dialog.
     */
    public class MyAdapter extends CommonListViewAdapter<BridgeEntity.WifiInfo> {

        public MyAdapter(Context context, List<BridgeEntity.WifiInfo> datas, int resLayout) {
            super(context, datas, resLayout);
        }

        @Override
        public void convert(CommonListViewHolder holder, final BridgeEntity.WifiInfo info) {
            if (info != null && holder != null) {
                //wifi名称 信号强度图标
                holder.setText(R.id.tv_item_name, info.wifiName);
                // wifiSignal is used directly as the index, so a signal of 2 shows
                // router_pic_wifi2.
                holder.setImageResource(R.id.iv_item_sign, signalIcons[info.wifiSignal]);
                // encryptMode 0 hides the lock icon; any other value shows it.
                if (info.encryptMode == 0) {
                    holder.findView(R.id.img_item_lock).setVisibility(View.INVISIBLE);
                } else {
                    holder.findView(R.id.img_item_lock).setVisibility(View.VISIBLE);
                }
                //修改当前选择的选项
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = V3GuideRepeaterFragment.this.mContext;
                        //密码为空时只弹窗确认
                        if (info.encryptMode == 0) {
                            // Mode 0 gets a confirmation with no password needed, and other modes
                            // get a password prompt. Both branches set every title part because
                            // the shared dialog keeps the values from the previous tap.
                            editorDialog.setTitle(context.getResources().getString(com.h3c.magic.commonres.R.string.confirm_connect));
                            editorDialog.setTitle2Begin(context.getResources().getString(com.h3c.magic.commonres.R.string.now));
                            editorDialog.setTitle2(info.wifiName);
                            editorDialog.setTitle2End(context.getResources().getString(com.h3c.magic.commonres.R.string.pass_null));
                            editorDialog.setTitleColor(View.GONE);
                        } else {
                            editorDialog.setTitle(context.getResources().getString(com.h3c.magic.commonres.R.string.input_pass));
                            editorDialog.setTitle2Begin(context.getResources().getString(com.h3c.magic.commonres.R.string.input));
                            editorDialog.setTitle2(info.wifiName);
                            editorDialog.setTitle2End(context.getResources().getString(com.h3c.magic.commonres.R.string.pass));
                            editorDialog.setTitleColor(View.VISIBLE);
                        }
                        // Replaces the previous tap's listener, so onOk acts on this row's info.
                        editorDialog.setListener(new TwoTitleEditorDialog.SimpleDialogListener() {
                            @Override
                            public void onOk(Editable edit, TwoTitleEditorDialog dialog) {
                                // A null edit counts as an empty password.
                                String pwd = edit == null ? "" : edit.toString();
                                info.wifiPwd = pwd;
                                // info.wifiPwd is set even before this check. Mode 0 skips the
                                // length check. For other modes a failed check means setWireless
                                // and super.onOk are not called.
                                if (info.encryptMode == 0 || Validate.checkWifiPasswordLength(V3GuideRepeaterFragment.this.mContext, pwd)) {
                                    guideView.setWireless(info);
                                    super.onOk(edit, dialog);
                                }

                            }
                        });
                        editorDialog.showDialog();
                    }
                });
            }
        }
    }
}
