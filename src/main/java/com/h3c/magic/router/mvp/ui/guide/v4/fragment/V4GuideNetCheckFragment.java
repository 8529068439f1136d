/*
 * Shows a waiting animation while the setup guide checks the internet connection. initView marks
 * the net-check step as opened on the host and updates the skip button, and initData asks the
 * presenter to run the check. The host context must implement V4GuideContract.View.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.V4GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.v4.V4GuidePresenterImpl;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

public class V4GuideNetCheckFragment extends BaseFragment<V4GuidePresenterImpl> {
    @BindView(R2.id.iv_netcheck_wait) ImageView ivNetchek;
    private V4GuideContract.View guideView;

    public static V4GuideNetCheckFragment newInstance() {
        V4GuideNetCheckFragment fragment = new V4GuideNetCheckFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.router_guide_netcheck_fra_v4, container, false);
        ButterKnife.bind(this, view);
        // Throws ClassCastException if the host is not a V4GuideContract.View.
        guideView=(V4GuideContract.View)mContext;
        guideView.onStepOpened(GuideStepEnum.STEP_NET_CHECK);
        mPresenter.updateSkipButtonStatus(GuideStepEnum.STEP_NET_CHECK);
        // Loads the drawable as an animated GIF into the waiting image.
        Glide.with(mContext).asGif().load(R.drawable.public_load_gif).into(ivNetchek);
        return view;
    }

    /**
     * Injects through the host's guide subcomponent, reached here through mContext rather than
     * getActivity().
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((V4GuideContract.View) mContext).getGuideComponent()
                .getV4GuideSubComponent().injectV4GuideNetCheckFragment(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts the connectivity check when the fragment's data setup runs.
        mPresenter.checkInternet();

    }


    @Override
    public void onDestroy() {
        // Drops the presenter reference before the base class teardown runs.
        this.mPresenter = null;
        super.onDestroy();

    }
}
