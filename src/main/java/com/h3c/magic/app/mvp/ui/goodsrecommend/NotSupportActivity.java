/*
 * Hosts a GoodsRecommendedFrag inside a page with a back header, reached through the
 * "/app/NoSupportActivity" route. The intent's optional title fills the header, and the optional
 * function index picks which goods the fragment requests. After recreation it reuses the fragment
 * that was restored and only passes the function again.
 */
package com.h3c.magic.app.mvp.ui.goodsrecommend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonsdk.core.DevFunctionEnum;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;

@Route(path = "/app/NoSupportActivity")
public class NotSupportActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this);
        setContentView(R.layout.public_notsupport_act);
        // A missing title shows as empty.
        String title = getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : "";
        // A missing index falls back to NONE, for which getFunctionUrl has no case.
        DevFunctionEnum functionEnum = getIntent().hasExtra("functionEnumIndex")
                ? DevFunctionEnum.valueOf(getIntent().getIntExtra("functionEnumIndex", 0)) : DevFunctionEnum.NONE;
        ((TextView) findViewById(R.id.header_title)).setText(title);
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment, so adding
        // another would stack a duplicate. The function is passed again because the restored
        // instance did not keep it.
        if (savedInstanceState != null && manager.findFragmentById(R.id.fl_goods) instanceof GoodsRecommendedFrag) {
            ((GoodsRecommendedFrag) manager.findFragmentById(R.id.fl_goods)).setFunctionEnum(functionEnum);
            return;
        }
        GoodsRecommendedFrag recommendedFrag = new GoodsRecommendedFrag();
        recommendedFrag.setFunctionEnum(functionEnum);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fl_goods, recommendedFrag);
        transaction.commit();
    }

}
