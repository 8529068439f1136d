/*
 * Lists the internet access methods that the presenter reports as supported and lets the user pick
 * one. initData attaches the adapter over supportedNets and asks the presenter to load the list.
 * showSupportNets fills the list and, if no recommendation is set yet, asks the presenter for one.
 * setRecommentedGuideStep stores the step whose row gets the recommended badge. A tap logs an
 * analytics event and tells the host activity to switch to the tapped step.
 */
package com.h3c.magic.router.mvp.ui.guide.fragment;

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
import com.h3c.magic.router.mvp.contract.GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.GuidePresenterProxy;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * ================================================
 * 选择上网方式引导页fragment
 *
 *
 * ================================================
 */

public class GuideChooseNetFragment extends BaseFragment<GuidePresenterProxy> {

    @BindView(R2.id.choose_rv)
    RecyclerView recyclerView;

    private BaseAdapter adapter;

    /**
     * Filled in place by showSupportNets. It is the list passed to the adapter and the one the
     * click handler indexes by row position.
     */
    private List<GuideStepEnum> supportedNets = new ArrayList<>();
    /**
     * Null until set. While it is null, showSupportNets requests a recommendation and no row
     * matches it in convert.
     */
    private @Nullable GuideStepEnum recommendedStep;


    public static GuideChooseNetFragment newInstance() {
        GuideChooseNetFragment fragment = new GuideChooseNetFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((GuideContract.View) mContext).getGuideComponent()
                .guideSubComponent()
                .inject(this);
        // Logs the injected presenter so it can be compared with the host activity's instance.
        Timber
                .tag("guide")
                .d("(in fra)测试子fragment和activity的presenter为同一个对象：" + mPresenter.toString());
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_choose_net_fra, container, false);
        ButterKnife.bind(this, view);
        ((GuideContract.View) mContext).onStepOpened(GuideStepEnum.STEP_CHOOSE_NET);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_CHOOSE_NET);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new BaseAdapter(supportedNets);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, String> map = new HashMap<>();
                // Positions 2 to 6 add a mode entry to the event; any other position sends the
                // event with an empty map.
                switch (position) {
                    case 2:
                        map.clear();
                        map.put("mode", "DHCP");
                        break;
                    case 3:
                        map.clear();
                        map.put("mode", "PPPoE");
                        break;
                    case 4:
                        map.clear();
                        map.put("mode", "静态ip");
                        break;
                    case 5:
                        map.clear();
                        map.put("mode", "无线中继");
                        break;
                    case 6:
                        map.clear();
                        map.put("mode", "有线中继");
                        break;
                }
                MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v12_internet_connection", map);
                ((GuideContract.View) mContext).switchToStep(supportedNets.get(position));
            }
        });
        // Issued only after the adapter is attached, so any list delivered through showSupportNets
        // from then on refreshes the rows at once.
        mPresenter.loadSupportedNets();
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy(), so the base class finds no presenter during its
        // teardown.
        mPresenter = null;
        super.onDestroy();
    }


    /**
     * Binds each step to a row showing its name, two dividers and a recommended badge.
     */
    class BaseAdapter extends BaseQuickAdapter<GuideStepEnum, BaseViewHolder> {
        public BaseAdapter(@Nullable List<GuideStepEnum> data) {
            super(R.layout.router_item_guide, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuideStepEnum item) {
            helper.setText(R.id.item_tv, item.getName());
            // Example with three rows: item_divider_before gets false on every row, and
            // item_divider gets true on rows 0 and 1 and false on row 2. A single-row list gets
            // true for both dividers.
            if (getData().size() == 1) {
                helper.setGone(R.id.item_divider_before, true);
                helper.setGone(R.id.item_divider, true);
            } else {
                helper.setGone(R.id.item_divider_before, false);
                helper.setGone(R.id.item_divider, helper.getAdapterPosition() != getItemCount() - 1);
            }
            // equals is called on the item, so a null recommendedStep matches no row.
            helper.setGone(R.id.item_recommented, item.equals(recommendedStep));
        }
    }


    /**
     * 设置推荐选项
     * @param step 推荐step
     */
    public void setRecommentedGuideStep(GuideStepEnum step) {
        // This may arrive before initData creates the adapter; the stored value is then used when
        // the rows are first bound.
        recommendedStep = step;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置支持列表
     * @param list 初始化列表
     */
    public void showSupportNets(List<GuideStepEnum> list) {
        // Cleared and refilled rather than reassigned, so the adapter and the click handler keep
        // seeing the same list object.
        supportedNets.clear();
        supportedNets.addAll(list);
        if (adapter != null) adapter.notifyDataSetChanged();
        // STEP_BRIDGE_M is preferred over STEP_DHCP, and a list holding neither requests nothing.
        // Example: a list with STEP_DHCP but no STEP_BRIDGE_M requests STEP_DHCP.
        if (recommendedStep == null) {
            if (list.contains(GuideStepEnum.STEP_BRIDGE_M)) {
                mPresenter.loadRecommendedStep(GuideStepEnum.STEP_BRIDGE_M);
            } else if (list.contains(GuideStepEnum.STEP_DHCP)) {
                mPresenter.loadRecommendedStep(GuideStepEnum.STEP_DHCP);
            }
        }
    }
}
