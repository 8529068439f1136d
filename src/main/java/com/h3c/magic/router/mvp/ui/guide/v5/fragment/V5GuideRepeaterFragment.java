/*
 * Runs the wireless-repeater step of the setup guide. It asks the presenter for nearby Wi-Fi
 * networks, lists them, and passes the tapped one to the presenter to connect as a repeater. Scan
 * results arrive through getWifiNeighbourSuccess, which appends usable entries to the list shared
 * with the adapter. Pull-to-refresh empties that list and asks again. Each row shows the network
 * name, a signal icon chosen by level, and a lock icon when channel is non-zero.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

import android.content.Context;
import android.os.Bundle;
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

import com.h3c.magic.commonres.adapter.CommonListViewAdapter;
import com.h3c.magic.commonres.adapter.CommonListViewHolder;
import com.h3c.magic.commonres.dialog.TwoTitleEditorDialog;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.model.entity.BridgeBean;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.V5GuidePresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class V5GuideRepeaterFragment extends BaseFragment<V5GuidePresenter> {

    @BindView(R.id.lv_repeater_wireless)
    public ListView mLvWireless;
    @BindView(R.id.srl_repeater_refresh)
    public SwipeRefreshLayout mSrfRefresh;
    @BindView(R.id.v_repeater_divider)
    public View mVDivider;
    @BindView(R.id.guide_sketch_map)
    public TextView mTvSketch;
    /**
     * Reads straight from wifiInfos, so changes to that list appear after notifyDataSetChanged.
     */
    MyAdapter adapter;
    @BindView(R.id.tv_repeater_canrepeater_title)
    public TextView mTvTitle;
    TwoTitleEditorDialog editorDialog;
    BridgeBean bridgeBean;
    /**
     * Backing list shared with the adapter. It grows only through getWifiNeighbourSuccess and is
     * emptied on refresh.
     */
    List<BridgeBean.WifiInfo> wifiInfos = new ArrayList<>();
    private V5GuideContract.View guideView;

    // 按信号等级 0~3 取图标
    private int[] wifiIcons = {
            R.drawable.router_pic_wifi3,
            R.drawable.router_pic_wifi1,
            R.drawable.router_pic_wifi2,
            R.drawable.router_pic_wifi3

    };

    public static V5GuideRepeaterFragment newInstance() {
        return new V5GuideRepeaterFragment();
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V5GuideContract.View) mContext).getGuideComponent().getGuideSubComponent()
                .injectV5GuideRepeaterFragment(this);

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_netset_repeater_frag_v4, container, false);
        ButterKnife.bind(this, view);
        mSrfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once and empties the list before refetching, because new
                // results are appended, not swapped in.
                mSrfRefresh.setRefreshing(false);
                wifiInfos.clear();
                adapter.notifyDataSetChanged();
                mPresenter.fetchWifiNeighbours();
            }
        });
        // The adapter is created after the refresh listener is set, which works because the
        // listener only runs when the user pulls, after this method returns.
        adapter = new MyAdapter(mContext, wifiInfos, R.layout.router_item_repeater);
        mLvWireless.setAdapter(adapter);
        mTvSketch.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        guideView = (V5GuideContract.View) mContext;
        // Reports the step to the host before the presenter updates the skip button and starts the
        // first scan.
        guideView.onStepOpened(GuideStepEnum.STEP_WIRELESS_REPEATER);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_WIRELESS_REPEATER);

        mPresenter.fetchWifiNeighbours();
    }

    public void getWifiNeighbourSuccess(BridgeBean data) {
        this.bridgeBean = data;
        // Needs a non-null, non-empty list. Otherwise nothing changes, and entries already shown
        // stay on screen.
        if (adapter != null && data != null && data.wifiInfos != null && !data.wifiInfos
                .isEmpty()) {
            for (BridgeBean.WifiInfo wifiInfo : bridgeBean.wifiInfos) {
                // Keeps only non-null entries whose bandwidth is 0 to 3, the valid indices into
                // wifiIcons. For example, bandwidth 2 shows router_pic_wifi2, while 4 or -1 is
                // skipped.
                if (wifiInfo != null && wifiInfo.bandwidth >= 0 && wifiInfo.bandwidth <= 3) {
                    wifiInfos.add(wifiInfo);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Nulling the presenter means row clicks after destroy reach a null reference.
        mPresenter = null;
        super.onDestroy();
    }

    @OnClick(R.id.guide_sketch_map)
    void showSketchMap(View view) {
        mPresenter.showSketchMapForStep(GuideStepEnum.STEP_WIRELESS_REPEATER);
    }

    public class MyAdapter extends CommonListViewAdapter<BridgeBean.WifiInfo> {

        public MyAdapter(Context context, List<BridgeBean.WifiInfo> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(CommonListViewHolder holder, final BridgeBean.WifiInfo wifi) {
            if (wifi == null || holder == null) {
                return;
            }
            holder.setText(R.id.tv_item_name, wifi.ssid);
            // bandwidth was checked to be in 0..3 when the entry was added, so this index stays in
            // bounds.
            holder.setImageResource(R.id.iv_item_sign, wifiIcons[Integer.valueOf(wifi
                    .bandwidth)]);

            // Channel 0 hides the lock icon, and any other value shows it. INVISIBLE keeps the
            // icon's space so rows stay aligned.
            if (wifi.channel == 0) {
                holder.findView(R.id.img_item_lock).setVisibility(View.INVISIBLE);
            } else {
                holder.findView(R.id.img_item_lock).setVisibility(View.VISIBLE);
            }

            // The listener is set on every bind because rows are recycled, so a tap always
            // connects the entry currently shown.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.connectRepeater(wifi);
                }
            });

        }
    }

}
