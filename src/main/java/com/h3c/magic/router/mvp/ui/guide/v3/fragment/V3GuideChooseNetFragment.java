/*
 * Lists the connection types the router supports and moves the guide to the step of the tapped
 * row. initData builds the adapter over supportNets and asks the presenter for the types, which
 * arrive through showSupportNets. That call also requests a recommended type while none is known;
 * the recommendation comes back through setRecommentedGuideStep and marks one row. Each tap
 * records an analytics event with a mode label.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.fragment;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.V3GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.v3.V3GuidePresenterImpl;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class V3GuideChooseNetFragment extends BaseFragment<V3GuidePresenterImpl> {


    @BindView(R2.id.choose_rv)
    RecyclerView recyclerView;

    /**
     * The adapter shares this list by reference, so refilling it in place and notifying is enough
     * to refresh the rows.
     */
    private List<GuideStepEnum> supportNets = new ArrayList<>();
    private BaseAdapter adapter;
    /**
     * Null until the presenter supplies a step. While it is null, each showSupportNets call asks
     * for a recommendation again.
     */
    @Nullable
    private GuideStepEnum recommendedStep;

    public static V3GuideChooseNetFragment newInstance() {
        return new V3GuideChooseNetFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V3GuideContract.View) mContext).getGuideComponent().getV3GuideSubComponent().injectV3GuideChooseNetFragment(this);
        Timber.tag("guide").d("(in fra)测试子fragment和activity的presenter为同一个对象：" + mPresenter.toString());
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_choose_net_fra_v3, container, false);
        ButterKnife.bind(this, view);
        ((V3GuideContract.View) mContext).onStepOpened(GuideStepEnum.STEP_CHOOSE_NET);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_CHOOSE_NET);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new BaseAdapter(supportNets);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String,String>map = new HashMap<>();
                // The label depends only on the row position. Rows 2 to 6 map to the five listed
                // modes, and rows 0, 1 or beyond 6 send the event with an empty map.
                switch (position){
                    case 2:
                        map.clear();
                        map.put("mode","DHCP");
                        break;
                    case 3:
                        map.clear();
                        map.put("mode","PPPoE");
                        break;
                    case 4:
                        map.clear();
                        map.put("mode","静态ip");
                        break;
                    case 5:
                        map.clear();
                        map.put("mode","无线中继");
                        break;
                    case 6:
                        map.clear();
                        map.put("mode","有线中继");
                        break;
                }
                MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v3_internet_connection", map);

                ((V3GuideContract.View) mContext).switchToStep(supportNets.get(position));
            }
        });
        // The request is made after the adapter exists, so the adapter != null checks in
        // showSupportNets and setRecommentedGuideStep pass when the answer arrives.
        mPresenter.loadSupportedNets();
    }

    @Override
    public void onDestroy() {
        mPresenter = null;
        super.onDestroy();
    }

    public void setRecommentedGuideStep(GuideStepEnum guideStep) {
        this.recommendedStep = guideStep;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void showSupportNets(List<GuideStepEnum> mode) {
        supportNets.clear();
        supportNets.addAll(mode);
        if (adapter != null) adapter.notifyDataSetChanged();
        // Bridge mode is preferred over DHCP. A list with both recommends STEP_BRIDGE_M, and a
        // list with neither requests nothing, so no row is marked.
        if (recommendedStep == null) {
            if (mode.contains(GuideStepEnum.STEP_BRIDGE_M)) {
                mPresenter.loadRecommendedStep(GuideStepEnum.STEP_BRIDGE_M);
            } else if (mode.contains(GuideStepEnum.STEP_DHCP)) {
                mPresenter.loadRecommendedStep(GuideStepEnum.STEP_DHCP);
            }
        }
    }

    class BaseAdapter extends BaseQuickAdapter<GuideStepEnum, BaseViewHolder> {

        public BaseAdapter(@Nullable List<GuideStepEnum> data) {
            super(R.layout.router_item_guide, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuideStepEnum item) {
            helper.setText(R.id.item_tv, item.getName());
            // With a single row both dividers are shown. Otherwise the top divider is hidden and
            // the bottom one shows on every row but the last; for example, with three rows only
            // rows 0 and 1 have it.
            if (getData().size() == 1) {
                helper.setGone(R.id.item_divider_before, true);
                helper.setGone(R.id.item_divider, true);
            } else {
                helper.setGone(R.id.item_divider_before, false);
                helper.setGone(R.id.item_divider, helper.getAdapterPosition() != getItemCount() -1);
            }

            // Only the row equal to recommendedStep shows the badge; while recommendedStep is
            // null, no row does.
            helper.setGone(R.id.item_recommented, item.equals(recommendedStep));
        }
    }
}
