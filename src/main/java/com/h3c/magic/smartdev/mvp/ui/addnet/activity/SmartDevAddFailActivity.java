/*
 * Failure screen for adding a smart device; it sends the user back with a choice encoded in the
 * activity result. Result code 1 carries a smartdevType extra and result code 2 carries none. The
 * header buttons and two clickable stretches at the end of the warning text both produce these
 * results and then close the screen. initData writes into mTvFour, so the view binding must
 * already be in place when it runs.
 */
package com.h3c.magic.smartdev.mvp.ui.addnet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.smartdev.R;
import com.h3c.magic.smartdev.R2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @desc 添加设备失败页面
 */

public class SmartDevAddFailActivity extends BaseActivity {
    @BindView(R2.id.addfail_tv_four)
    TextView mTvFour;

    /**
     * Device type passed in under "smartdevType", defaulting to 0 when the intent has no extras;
     * the first clickable span sends it back.
     */
    int addType = 0;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.smartdev_key_addfail_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if(getIntent()!=null && getIntent().getExtras()!=null){
            addType = getIntent().getExtras().getInt("smartdevType",0);
        }
        String str = getString(R.string.smartdev_add_fail_warning4);
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        ClickableSpan clickableSpan =new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 到添机页
                Intent intent = new Intent();
                // Returns the incoming type, whereas the header key button always returns 0.
                intent.putExtra("smartdevType", addType);
                setResult(1, intent);
                finish();
            }
        };
        ClickableSpan clickableSpan2 =new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 扫条码
                setResult(2);
                finish();
            }
        };
        // Spans are placed by counting back from the end of the string. For a 30-character string,
        // the first link covers indexes 20 to 23 and the second covers 26 to 29, so the text needs
        // at least ten characters.
        ssb.setSpan(clickableSpan, str.length()-10, str.length()-6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(clickableSpan2, str.length()-4, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span =new ForegroundColorSpan(getResources().getColor(R.color.public_color_4A90E2));
        ForegroundColorSpan span2 =new ForegroundColorSpan(getResources().getColor(R.color.public_color_4A90E2));
        ssb.setSpan(span,str.length()-10, str.length()-6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(span2,str.length()-4, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //必须设置下面两行
        mTvFour.setMovementMethod(LinkMovementMethod.getInstance());
        mTvFour.setText(ssb);
    }

    @OnClick(R2.id.back)
    public void back(View v) {
        finish();
    }

    /**
     * 手动输入添加
     */
    @OnClick(R2.id.header_right_add_key)
    void clickKey() {
        Intent intent = new Intent();
        intent.putExtra("smartdevType", 0);
        setResult(1, intent);
        finish();
    }

    /**
     * 扫描添加
     */
    @OnClick(R2.id.header_right_add_scan)
    void clickScan(View v) {
        // Same result as tapping the second link in the warning text.
        setResult(2);
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
