/*
 * Test screen with a two-page ViewPager of plain TextViews tied to an IndicatorLayout, plus four
 * rows whose clicks lead to other screens. TestAct_ViewBinding fills the view fields and routes
 * the row clicks to the handlers here. No Dagger component is set up for this screen.
 */
package com.h3c.magic.router.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.h3c.magic.commonres.view.IndicatorLayout;
import com.h3c.magic.commonres.view.SelectItem;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.ui.guide.activity.GuideActivity;
import com.h3c.magic.router.mvp.ui.system.activity.SystemStatusActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @desc   : 测试页面
 * </pre>
 *
 */
public class TestAct extends BaseActivity {
    @BindView(R2.id.vp)
    ViewPager viewPager;
    @BindView(R2.id.indicator)
    IndicatorLayout indicatorLayout;
    @BindView(R2.id.si1)
    SelectItem si1;
    @BindView(R2.id.si2)
    SelectItem si2;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_test_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            strings.add("i =" + i);
        }
        // The adapter keeps the pages it creates in its own views list: instantiateItem appends
        // each new page, and destroyItem removes an entry by position.
        viewPager.setAdapter(new PagerAdapter() {
            List<View> views = new ArrayList<>();

            @Override
            public int getCount() {
                // The count is fixed, so only positions 0 and 1 ever exist.
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // instantiateItem returns the TextView itself as the page key, so a page matches
                // only its own view.
                return view == o;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(views.get(position));
                views.remove(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a new TextView showing its position. Page 1, for example, shows
                // "pos = 1". It is added to the container and also returned as the key.
                TextView textView = new TextView(container.getContext());
                textView.setText("pos = " + position);
                views.add(textView);
                container.addView(textView);
                return textView;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Only page 0 has a title; any other position returns null.
                if (position == 0) {
                    return "设备";
                } else {
                    return null;
                }

            }
        });
        // This runs after setAdapter, so the pager already has its adapter when the indicator is
        // tied to it.
        indicatorLayout.setupWithViewPager(viewPager);
    }

    /**
     * Left empty, so no component injects anything into this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Opens GuideActivity with a fixed gwSn extra. gwSn is the same key that ApManagerListActivity
     * requires.
     */
    @OnClick(R2.id.si1)
    void openGuideActivity() {
        Intent intent = new Intent(this, GuideActivity.class);
        intent.putExtra("gwSn", "asd");
        startActivity(intent);
    }
    @OnClick(R2.id.si2)
    void onSi2Click() {

    }
    @OnClick(R2.id.si3)
    void onSi3Click() {

    }
    /**
     * A plain launch with no extras.
     */
    @OnClick(R2.id.si4)
    void openSystemStatusActivity() {
        Intent intent = new Intent(this, SystemStatusActivity.class);
        startActivity(intent);
    }
}
