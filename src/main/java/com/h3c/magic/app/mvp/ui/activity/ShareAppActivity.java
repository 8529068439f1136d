/*
 * Screen that shares a download link for the app. initView picks the layout, initData sets the
 * title, and the bound click handler either finishes the screen or logs an analytics event and
 * passes the chosen platform to shareToPlatform. shareToPlatform builds a web card with the app
 * name, launcher icon and a description, and shares it only when the WEIXIN client is installed;
 * otherwise it shows a toast. Start the screen through startShareAppAty.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

public class ShareAppActivity extends BaseActivity {
    @BindView(R.id.header_title)
    TextView tvTitle;

    /**
     * Public and mutable, so the link shared in every card can be replaced at runtime before
     * sharing.
     */
    public static String shareUrl = "http://download.example/rest/app/getApp";

    public static void startShareAppAty(Context context) {
        Intent intent = new Intent(context, ShareAppActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.activity_share_app;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String shareApp = getString(R.string.share_app);
        tvTitle.setText(shareApp);
    }

    @OnClick({R.id.header_back, R.id.select_ll_webchat, R.id.select_ll__circle})
    public void onClick(View view) {

        // Each share branch records one platform label under the me_share_app event before
        // sharing, while back sends no event.
        Map<String, String> onEvent = new HashMap<>();
        switch (view.getId()) {
            case R.id.select_ll_webchat:    //微信
                onEvent.clear();
                onEvent.put("platform", "微信聊天");
                MobclickAgent.onEvent(getApplicationContext(), "me_share_app", onEvent);
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.select_ll__circle:
                onEvent.clear();
                onEvent.put("platform", "朋友圈");
                MobclickAgent.onEvent(getApplicationContext(), "me_share_app", onEvent);
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.header_back:
                finish();
                break;

        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Only ARouter injection runs here; no AppComponent dependencies are used.
        ARouter.getInstance().inject(this);
    }

    private void shareToPlatform(SHARE_MEDIA shareMedia) {

        // Both the chat and circle targets are gated on the WEIXIN install check, so neither
        // shares without that client.
        if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            UMImage image = new UMImage(this, R.drawable.ic_launcher);  //资源文件
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(getString(R.string.public_app_name));
            web.setThumb(image);
            web.setDescription(getString(R.string.share_app_content_tip));
            new ShareAction(this).withMedia(web)
                    .setPlatform(shareMedia)
                    .share();
        } else {
            ArmsUtils.makeText(ShareAppActivity.this, getString((R.string.soft_no_installed)));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
