/*
 * Shows the network check step of the guide as a waiting animation. initView reports the step to
 * the hosting activity and presenter and loads an animated GIF into the image view with Glide.
 * initData then asks the presenter to run the check through retryCheckNet. The fragment has no
 * buttons and no result handling of its own.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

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
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.V5GuideContract;
import com.h3c.magic.router.mvp.model.entity.GuideStepEnum;
import com.h3c.magic.router.mvp.presenter.guide.V5GuidePresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * 引导页面网络检测界面
 */
public class V5GuideNetCheckFragment extends BaseFragment<V5GuidePresenter> {

    @BindView(R2.id.iv_netcheck_wait)
    ImageView ivNetchek;

    private V5GuideContract.View guideView;

    public V5GuideNetCheckFragment() {
    }

    public static V5GuideNetCheckFragment newInstance() {
        //根据需要进行fragment初始化
        return new V5GuideNetCheckFragment();
    }

    /**
     * Injection casts the context to the guide view, so this fragment works only inside an
     * activity implementing V5GuideContract.View; any other host fails with a cast error.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        //根据需要进行fragment注入
        ((V5GuideContract.View) mContext).getGuideComponent().getGuideSubComponent().injectV5GuideNetCheckFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.router_guide_netcheck_fra_v4, container, false);
        ButterKnife.bind(this, rootView);

        guideView = (V5GuideContract.View) mContext;
        guideView.onStepOpened(GuideStepEnum.STEP_NET_CHECK);
        mPresenter.updateSkipButton(GuideStepEnum.STEP_NET_CHECK);
        // asGif makes Glide decode the shared loading drawable as an animation rather than a still
        // frame.
        Glide.with(mContext).asGif().load(com.h3c.magic.commonres.R.drawable.public_load_gif).into(ivNetchek);
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.retryCheckNet(2);
    }

    @Override
    public void onDestroy() {
        this.mPresenter = null;
        super.onDestroy();
    }
}
