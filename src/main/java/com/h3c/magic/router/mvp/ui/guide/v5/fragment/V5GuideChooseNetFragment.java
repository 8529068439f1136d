/*
 * Lists the connection modes the router supports and lets the user pick one, which moves the guide
 * to that step. After injection it binds a RecyclerView. initData then attaches an adapter built
 * on supportedNets and asks the presenter to fetch the modes. showSupportNets refills that same
 * list in place and marks DHCP as recommended. A tap reports the row position to Umeng analytics
 * and then tells the hosting activity to switch to the chosen step.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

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
import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.V5GuidePresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class V5GuideChooseNetFragment extends BaseFragment<V5GuidePresenter> {

    public static V5GuideChooseNetFragment newInstance() {
        V5GuideChooseNetFragment fragment = new V5GuideChooseNetFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V5GuideContract.View) mContext).getGuideComponent().getGuideSubComponent().injectV5GuideChooseNetFragment(this);
        // Logs the injected presenter's toString under the "guide" tag so its identity can be
        // compared with the activity's presenter. It throws if injection left mPresenter null.
        Timber.tag("guide").d("(in fra)测试子fragment和activity的presenter为同一个对象："+this.mPresenter.toString());
    }

    @BindView(R2.id.choose_rv)
    RecyclerView recyclerView;

    private BaseAdapter adapter;

    /**
     * The adapter is built on this very list, so showSupportNets clears and refills it rather than
     * assigning a new one. A new list would leave the adapter showing the old data.
     */
    private List<GuideStepEnum> supportedNets = new ArrayList<>();

    @Nullable
    private GuideStepEnum recommendedStep;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_guide_choose_net_fra_v4, container, false);
        ButterKnife.bind(this, view);
        ((V5GuideContract.View) this.mContext).onStepOpened(GuideStepEnum.STEP_CHOOSE_NET);
        this.mPresenter.updateSkipButton(GuideStepEnum.STEP_CHOOSE_NET);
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
                // Analytics uses the raw row position and is sent before the step switch. The same
                // position indexes supportedNets to find the step to open.
                reportNetMode(position);
                ((V5GuideContract.View) mContext).switchToStep(supportedNets.get(position));
            }
        });
        // Called after the adapter exists, so a result delivered through showSupportNets finds a
        // non-null adapter to notify.
        this.mPresenter.fetchSupportedNets();
    }

    /**
     * Inner, not static, so convert can read recommendedStep from the fragment.
     */
    class BaseAdapter extends BaseQuickAdapter<GuideStepEnum, BaseViewHolder> {

        public BaseAdapter(@Nullable List<GuideStepEnum> data) {
            super(R.layout.router_item_guide, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GuideStepEnum item) {
            helper.setText(R.id.item_tv, item.getName());
            // In BaseQuickAdapter's holder, setGone's flag means visible. A single row shows both
            // dividers. With three rows, item_divider_before is hidden on every row, and
            // item_divider shows on rows 0 and 1 but not on row 2, the last.
            if (getData().size() == 1) {
                helper.setGone(R.id.item_divider_before, true);
                helper.setGone(R.id.item_divider, true);
            } else {
                helper.setGone(R.id.item_divider_before, false);
                helper.setGone(R.id.item_divider,
                        helper.getAdapterPosition() != getItemCount() - 1);
            }
            // item.equals(null) is false, so no badge appears before a recommended step is set.
            helper.setGone(R.id.item_recommented, item.equals(recommendedStep));
        }
    }

    @Override
    public void onDestroy() {
        this.mPresenter = null;
        super.onDestroy();
    }

    /**
     * Before initData the adapter is null, so only the field is stored and convert reads it on the
     * next bind.
     */
    public void setRecommentedGuideStep(GuideStepEnum recommended) {
        this.recommendedStep = recommended;
        if (this.adapter != null)
            this.adapter.notifyDataSetChanged();
    }

    public void showSupportNets(List<GuideStepEnum> items) {
        supportedNets.clear();
        supportedNets.addAll(items);
        if (this.adapter != null)
            this.adapter.notifyDataSetChanged();
        // Always recommends STEP_DHCP, whatever items holds. A badge appears only if DHCP is among
        // the items. The list is notified once for the refill and again through this call.
        setRecommentedGuideStep(GuideStepEnum.STEP_DHCP); // hardcode
    }

    // Sends the chosen connection mode to Umeng analytics, keyed by list position
    private void reportNetMode(int position){
        HashMap<String,String> userData = new HashMap<>();
        // Positions 2 through 6 map to mode labels, so position 3 sends mode=PPPoE. Any other
        // position, such as 0 or 1, leaves the map empty, and the event is still sent with no
        // mode.
        switch (position){
            case 2:
                userData.clear();
                userData.put("mode","DHCP");
                break;

            case 3:
                userData.clear();
                userData.put("mode","PPPoE");
                break;

            case 4:
                userData.clear();
                userData.put("mode","静态ip");
                break;

            case 5:
                userData.clear();
                userData.put("mode","无线中继");
                break;

            case 6:
                userData.clear();
                userData.put("mode","有线中继");
                break;
        }
        MobclickAgent.onEvent(getContext(), "gateway_configuration_wizard_v4_internet_connection", userData);
    }

}
