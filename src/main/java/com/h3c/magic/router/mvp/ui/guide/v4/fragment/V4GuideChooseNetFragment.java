/*
 * Lists the network setup methods the guide supports and opens the one the user picks. initData
 * builds a RecyclerView adapter over the supportedSteps list and asks the presenter for the
 * supported nets. The presenter answers through showSupportNets, which refills the list. If no
 * recommendation exists yet, showSupportNets asks the presenter to load one, which arrives through
 * setRecommentedGuideStep. Each item click sends an analytics event and tells the host activity to
 * switch to that step; the host must implement V4GuideContract.View, which also supplies the
 * injection component.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.fragment;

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
import com.h3c.magic.router.mvp.contract.V4GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.v4.V4GuidePresenterImpl;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * 选择上网方式fragment
 */
public class V4GuideChooseNetFragment extends BaseFragment<V4GuidePresenterImpl> {

    @BindView(R2.id.choose_rv)
    RecyclerView recyclerView;

    private BaseAdapter adapter;

    /**
     * The adapter shares this list, so it is changed in place with clear and addAll rather than
     * replaced, and each change needs an adapter refresh.
     */
    private List<GuideStepEnum> supportedSteps = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter and its listener are set up before the presenter request, so the reply in
        // showSupportNets finds an adapter to refresh.
        adapter = new BaseAdapter(supportedSteps);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, String> infoMap = new HashMap<>();
                // The analytics label depends only on the row position, not on the step in that
                // row; positions 0 and 1, and any above 6, send an empty map.
                switch (position) {
                    case 2:
                        infoMap.clear();
                        infoMap.put("mode", "DHCP");
                        break;
                    case 3:
                        infoMap.clear();
                        infoMap.put("mode", "PPPoE");
                        break;
                    case 4:
                        infoMap.clear();
                        infoMap.put("mode", "静态ip");
                        break;
                    case 5:
                        infoMap.clear();
                        infoMap.put("mode", "无线中继");
                        break;
                    case 6:
                        infoMap.clear();
                        infoMap.put("mode", "有线中继");
                        break;
                    default:
                        break;
                }
                MobclickAgent.onEvent(getContext(),
                        "gateway_configuration_wizard_v4_internet_connection",
                        infoMap);
                ((V4GuideContract.View) mContext).switchToStep(supportedSteps.get(position));
            }
        });
        mPresenter.showSupportedNets();
    }

    @Override
    public void onDestroy() {

        mPresenter = null;
        super.onDestroy();
    }


    /**
     * Null until a recommendation arrives; the adapter compares each row's step against it.
     */
    @Nullable
    private GuideStepEnum recommendedStep;

    /**
     * 设置推荐
     *
     * @param step
     */
    public void setRecommentedGuideStep(GuideStepEnum step) {
        recommendedStep = step;
        // Either setter may run before initData builds the adapter; the data is kept and shown
        // once the adapter exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void showSupportNets(List<GuideStepEnum> nets) {
        supportedSteps.clear();
        supportedSteps.addAll(nets);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }


        //尚无推荐项时，优先推荐 STEP_BRIDGE_M，其次 STEP_DHCP
        if (recommendedStep == null) {
            // Once a recommendation is set, later calls only replace the list. Example:
            // [STEP_DHCP, STEP_BRIDGE_M] loads STEP_BRIDGE_M, [STEP_DHCP] loads STEP_DHCP, and a
            // list with neither loads nothing.
            if (nets.contains(GuideStepEnum.STEP_BRIDGE_M)) {
                mPresenter.loadRecommendedStep(GuideStepEnum.STEP_BRIDGE_M);
                return;
            }
            if (nets.contains(GuideStepEnum.STEP_DHCP)) {
                mPresenter.loadRecommendedStep(GuideStepEnum.STEP_DHCP);
            }

        }
    }

    public static V4GuideChooseNetFragment newInstance() {
        V4GuideChooseNetFragment fragment = new V4GuideChooseNetFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        V4GuideContract.View guideView = (V4GuideContract.View) mContext;

        guideView.getGuideComponent().getV4GuideSubComponent().injectV4GuideChooseNetFragment(this);

        Timber.tag("guide").d("(in fra)测试子fragment和activity的presenter为同一个对象：" + mPresenter.toString());
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_choose_net_fra_v4, container, false);
        ButterKnife.bind(this, view);
        ((V4GuideContract.View) mContext).onStepOpened(GuideStepEnum.STEP_CHOOSE_NET);
        mPresenter.updateSkipButtonStatus(GuideStepEnum.STEP_CHOOSE_NET);
        return view;
    }

    /**
     * One row per step, showing the step's name plus flags for the dividers and the recommended
     * mark.
     */
    class BaseAdapter extends BaseQuickAdapter<GuideStepEnum, BaseViewHolder> {

        public BaseAdapter(@Nullable List<GuideStepEnum> data) {
            super(R.layout.router_item_guide, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuideStepEnum item) {
            helper.setText(R.id.item_tv, item.getName());
            // A single row passes true for both divider flags. With more rows the top divider gets
            // false, and the bottom divider gets true on every row but the last; for example, with
            // 3 rows, positions 0 and 1 pass true for item_divider and position 2 passes false.
            if (getData().size() == 1) {
                helper.setGone(R.id.item_divider_before, true);
                helper.setGone(R.id.item_divider, true);
            } else {
                helper.setGone(R.id.item_divider_before, false);
                helper.setGone(R.id.item_divider, helper.getAdapterPosition() != getItemCount() - 1);
            }
            // The recommended flag is true only for the row whose step equals recommendedStep, so
            // every row passes false while it is null.
            helper.setGone(R.id.item_recommented, item.equals(recommendedStep));
        }
    }
}
