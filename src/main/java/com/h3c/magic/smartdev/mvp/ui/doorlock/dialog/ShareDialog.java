/*
 * Bottom-sheet dialog that shares either a screenshot to WeChat or text by SMS. Each of its three
 * rows calls click. The WeChat row captures shareView as a bitmap and posts it through the Umeng
 * share API. The message row opens an SMS composer prefilled with shareText. Every tap, cancel
 * included, ends by closing the dialog. Callers set shareText and shareView before a row is
 * tapped; an empty shareText makes both share rows just close.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.OnClick;

import com.h3c.magic.commonres.dialog.BaseDialog;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.smartdev.R;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareDialog extends BaseDialog {

    /**
     * Body of the SMS; for WeChat it only acts as a gate, since an empty value skips sharing.
     */
    public String shareText;
    public View shareView;

    @OnClick({3781, 3782, 3780})
    public void click(View view) {
        //微信
        if (R.id.select_ll_webchat == view.getId()) {

            if(!TextUtils.isEmpty(shareText)){
                //将界面截图
                Bitmap bitmap = AppUtil.captureView(shareView);

                //微信分享
                boolean weiXinIsInstall = UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
                // A missing WeChat app and a failed capture both end in the same "not installed"
                // toast.
                if(weiXinIsInstall && bitmap != null){
                    UMImage umImage = new UMImage(getActivity(), bitmap);

                    // The image serves as its own thumbnail.
                    umImage.setThumb(umImage);
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withText("Contoso智能门锁").withMedia(umImage)
                            .share();
                } else {
                    ArmsUtils.makeText(getContext(), getString(R.string.soft_no_installed));
                }
            }

        } else if (R.id.select_ll__message == view.getId() && !TextUtils.isEmpty(shareText)) {//信息

            Uri uri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", shareText);
            startActivity(intent);

        }
        // Reached on every branch, so the cancel row needs no case of its own.
        dismiss();
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    protected void initDefaults() {
        gravity = Gravity.BOTTOM;
        width = FrameLayout.LayoutParams.MATCH_PARENT;
        // 194 dp converted to pixels for the current display density.
        height = (int) Utils.dp2px(getContext(),194);
        windowAnimations = R.style.public_dialog_bottom_inout_anim;
    }


    @Override
    public int getLayoutId() {
        return R.layout.smartdev_doorlock_share_dialog;
    }
}
