/*
 * Shows the automatic-connection screen of fast discovery: a status text, an animated dot image
 * and a device picture. initData asks the host, cast to FastDiscoveryContract.View, to request
 * permissions and then loads the picture. setDeviceImageUrl stores a URL and reloads, so it can be
 * called before or after the views exist. updateConnectState switches the status text and, when
 * connecting, starts the dot animation, which onDestroyView stops and drops. Injection casts
 * mContext to FastDiscoveryActivity, so the fragment must be hosted by that activity.
 */
package com.h3c.magic.router.mvp.ui.fastdiscovery.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.contract.FastDiscoveryContract;
import com.h3c.magic.router.mvp.presenter.guide.FastDiscoveryPresenter;
import com.h3c.magic.router.mvp.ui.fastdiscovery.activity.FastDiscoveryActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * 自动连接fragment
 */
public class AutoConnectFragment extends BaseFragment<FastDiscoveryPresenter> {
    /**
     * The three view fields are set when initView binds the layout and are null before that and
     * after unbind.
     */
    @BindView(R2.id.route_tv_connect_state)
    TextView mTvState;
    @BindView(R2.id.route_iv_dot)
    ImageView mIvDot;
    @BindView(R2.id.route_iv_device_img)
    ImageView mIvDeviceImg;

    //省略号动画
    private AnimationDrawable dotAnimation;
    //设备图片url
    private String deviceImageUrl;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((FastDiscoveryActivity) mContext).getFastDiscoveryComponent().fastDiscoverySubComponent().inject(this);
    }


    /**
     * 更新连接状态,true为正在连接时，false为还未连接
     */
    public void updateConnectState(boolean isConnect) {
        // Needs the views bound by initView; false only changes the text and leaves an already
        // running dot animation going.
        if (isConnect) {
            mTvState.setText(getString(R.string.router_fastdis_connecting));
            // The dot image's drawable must be an AnimationDrawable; it is kept in a field so
            // onDestroyView can stop it.
            dotAnimation = (AnimationDrawable) mIvDot.getDrawable();
            dotAnimation.start();
        } else {
            mTvState.setText(getString(R.string.router_fastdis_unconnect));
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((FastDiscoveryContract.View) mContext).permissionRequest();
        loadDeviceImage();
    }

    /*----------装载自动连接设备图片----------*/
    private void loadDeviceImage() {
        // setDeviceImageUrl may run before the view is bound; the stored URL is then loaded later
        // when initData calls this again.
        if (null == mIvDeviceImg) return;
        // Glide shows the fallback when the URL is null and the error image when loading fails, so
        // both cases show the bundled router picture.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.router_pic_fastdis_route)
                .fallback(R.drawable.router_pic_fastdis_route);
        Glide.with(mContext).asBitmap().load(deviceImageUrl).apply(requestOptions).into(mIvDeviceImg);
    }

    public void setDeviceImageUrl(String deviceImageUrl) {
        this.deviceImageUrl = deviceImageUrl;
        loadDeviceImage();
    }
    /*-----end-----*/


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                  @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.router_fastdis_auto_fra, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // The injected presenter reference is cleared before the base class teardown.
        this.mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the dots once the views are gone; null means updateConnectState never ran with
        // true.
        if (null != dotAnimation) {
            dotAnimation.stop();
            dotAnimation = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
