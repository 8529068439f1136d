/*
 * Bottom sheet that announces a device found by fast discovery. setDeviceEntity and initViews both
 * call updateViews, so the entity can be supplied before or after the views exist, and whichever
 * runs second fills in the name and picture. Ignore only dismisses. Configure routes to the
 * fast-discovery screen when the entity has a model and dismisses in either case. Back and outside
 * taps don't close it.
 */
package com.h3c.magic.app.mvp.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonres.dialog.BaseDialog;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.bean.DeviceFastDiscoveryEntity;

public class FastDiscovryDialog extends BaseDialog {

    public interface OnClickListener {

    }
    TextView ignoreButton;
    TextView configureButton;
    ImageView devicePicView;
    TextView deviceNameView;
    private DeviceFastDiscoveryEntity deviceEntity;

    /**
     * Returns early when there is no entity. Each view is null-checked because this can run before
     * initViews has found them.
     */
    private void updateViews(){
        if(deviceEntity == null){
            return;
        }

        if(deviceNameView != null){
            // An empty name leaves the layout's existing text in place.
            if(!TextUtils.isEmpty(deviceEntity.deviceName)){
                deviceNameView.setText(deviceEntity.deviceName);
            }
        }

        if(devicePicView != null){
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.public_icon_device_default)
                    .fallback(R.drawable.public_icon_device_default);
            // Loads the picture from mac, or from ip when mac is empty. A failed or null load
            // shows the default device icon through error and fallback.
            String pic = TextUtils.isEmpty(deviceEntity.mac) ? deviceEntity.ip : deviceEntity.mac;
            Glide.with(devicePicView.getContext()).load(pic).apply(options).into(devicePicView);

            deviceNameView.setText(deviceEntity.deviceName);
        }
    }
    public void setOnClicktListener(OnClickListener clicktListener){

    }
    public FastDiscovryDialog() {
    }
    @Override
    protected void initDefaults(){
        gravity = Gravity.BOTTOM;
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        // A height of 280 dp, converted to pixels for the screen density.
        height = (int) Utils.dp2px(getContext(), 280.0F);
        windowAnimations = R.style.public_dialog_bottom_inout_anim;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_fastdis_dialog;
    }
    public void setDeviceEntity(DeviceFastDiscoveryEntity deviceEntity) {
        this.deviceEntity = deviceEntity;
        updateViews();
    }

    @Override
    public void initViews(View view) {
        ignoreButton = view.findViewById(R.id.fastdis_tv_ignore);
        configureButton = view.findViewById(R.id.fastdis_tv_configure);
        deviceNameView = view.findViewById(R.id.fastdis_tv_device_name);
        devicePicView = view.findViewById(R.id.fastdis_iv_device_pic);

        ignoreButton.setOnClickListener(v -> {
            dismissDialog();
        });
        configureButton.setOnClickListener(v -> {
            // Passes model as ssid and mac as realUrl to the router. With no entity or an empty
            // model nothing opens, but the sheet still closes.
            if (deviceEntity != null && !TextUtils.isEmpty(deviceEntity.model)) {
                ARouter.getInstance().build("/router/FastDiscoveryActivity")
                        .withString("ssid", deviceEntity.model)
                        .withString("realUrl", deviceEntity.mac)
                        .navigation();
            }
            dismissDialog();
        });

        setCanceledOnTouchOutside(false);
        setDialogCancelable(false);

        updateViews();
    }
}
