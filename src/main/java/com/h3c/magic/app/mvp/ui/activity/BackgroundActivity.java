/*
 * Lets the user pick a home page background from a two-column grid. setupActivityComponent injects
 * the presenter and loadingDialog. initData then wires the back and confirm buttons, sets up the
 * adapter and asks the presenter to load the list. The presenter answers through onDataSuccess and
 * shows or hides the wait dialog through showLoading and hideLoading. The field selected is shared
 * by the grid's click handler, the list callback and the confirm button, which passes it to
 * saveBackground.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.BackgroundEntity;
import com.h3c.app.sdk.entity.BackgroundListEntity;
import com.h3c.magic.app.di.component.DaggerBackgroundComponent;
import com.h3c.magic.app.mvp.contract.BackgroundContract;
import com.h3c.magic.app.mvp.presenter.BackgroundPresenter;
import com.h3c.magic.app.mvp.ui.adapter.PicAdapter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

/**
 * Home page background: lists the backgrounds the cloud offers, the current one checked; the
 * confirm button saves the one picked.
 */
@Route(path = "/app/BackgroundActivity")
public class BackgroundActivity extends BaseActivity<BackgroundPresenter> implements BackgroundContract.View {

    WaitDialog loadingDialog;

    private PicAdapter adapter;
    private BackgroundEntity selected;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBackgroundComponent.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_background;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.iv_background_back).setOnClickListener(v -> killMyself());
        findViewById(R.id.tv_background_confirm).setOnClickListener(v -> {
            // Nothing is saved until a background has been tapped or flagged as selected by the
            // loaded list.
            if (selected != null) {
                mPresenter.saveBackground(selected);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.background_rv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new PicAdapter(this);
        adapter.setOnItemClickListener((entity, position) -> {
            selected = entity;
            // Only the field is updated here, and then all rows are rebound.
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        mPresenter.loadBackgrounds();
    }

    @Override
    public void onDataSuccess(BackgroundListEntity entity) {
        // A null response or a null list leaves the grid and the current choice unchanged.
        if (entity == null || entity.data == null) {
            return;
        }
        adapter.setItems(entity.data);
        // The first background the list flags as selected becomes the choice, so confirming
        // without tapping saves the current one again. If none is flagged, any earlier choice is
        // kept.
        for (BackgroundEntity background : entity.data) {
            if (background.selected) {
                selected = background;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog(getSupportFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
