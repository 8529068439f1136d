/*
 * Advertisement dialog that shows a Drawable supplied before display. The OK button stores
 * "KEY_AD_MAIN_HAS_SEEN" as true and closes the dialog. Tapping the image opens the entity's URL
 * through WebViewUtil, but only when that URL is non-empty.
 */
package com.h3c.magic.commonres.dialog;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.h3c.app.sdk.entity.AdvertisingEntity;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.browse.WebViewUtil;
import com.jess.arms.utils.DataHelper;

public class AdvertisingDialog extends BaseDialog {

    ImageView adImage;

    TextView okView;
    Drawable drawable;

    AdvertisingEntity entity;


    /**
     * Returns this so the call can be chained. The entity must be set before the views are
     * created, because initViews reads entity.data.url.
     */
    public AdvertisingDialog setEntity(AdvertisingEntity entity) {
        this.entity = entity;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.advertising_dialog;
    }

    /**
     * Only read in initViews, so a call made after the dialog is shown does not change the image.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void initViews(View view) {
        adImage = (ImageView) view.findViewById(R.id.iv_ad);
        okView = (TextView) view.findViewById(R.id.tv_ok);
        // A null drawable leaves the image set in the layout.
        if (drawable != null) {
            adImage.setImageDrawable(drawable);
        }
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataHelper.setBooleanSF(getContext(), "KEY_AD_MAIN_HAS_SEEN", true);
                dismiss();
            }
        });
        // An empty or null URL leaves the image without a click listener.
        if (!TextUtils.isEmpty(entity.data.url)) {
            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewUtil.openWebView(getContext(), entity.data.url);
                }
            });
        }
    }
}
