/*
 * Shows a list of account rows. initView inflates the layout and binds recyclerView.
 * setupFragmentComponent injects the adapter, the item list, the binder and the dialog through the
 * host's component. initData registers the binder for AccountEntity, fills the list with three
 * fixed entries and attaches the adapter. initData dereferences both the injected fields and
 * recyclerView, so it needs injection and initView to have run first.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.magic.commonres.dialog.YesOrNoDialog;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.R;
import com.h3c.magic.login.mvp.contract.AdminSetContract;
import com.h3c.magic.login.mvp.model.entity.AccountEntity;
import com.h3c.magic.login.mvp.presenter.AdminSetPresenter;
import com.h3c.magic.login.mvp.ui.binder.SelectAccountItemViewBinder;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AdminSetAdminFragment extends BaseFragment<AdminSetPresenter> {
    /**
     * Adapter and items are injected separately, and initData ties them together with setItems.
     */
    @Inject MultiTypeAdapter adapter;
    @Inject Items items;
    @Inject SelectAccountItemViewBinder binder;
    @BindView(R2.id.rv_adminset_admin) RecyclerView recyclerView;
    @Inject YesOrNoDialog dialog;

    List<BridgeEntity.WifiInfo> wifiList = new ArrayList<>();

    public AdminSetAdminFragment() {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the returned view is handed back for the fragment framework to
        // attach.
        View view = inflater.inflate(R.layout.login_adminset_admin_frag, container, false);
        // Fills recyclerView through the generated AdminSetAdminFragment_ViewBinding, and it
        // throws if rv_adminset_admin is absent.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * mContext must implement AdminSetContract.View, or this cast throws before any field is
     * injected.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ((AdminSetContract.View) mContext).getAdminSetComponent().fragmentComponent().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration must come before rows are bound, or the adapter has no binder for
        // AccountEntity and fails.
        adapter.register(AccountEntity.class, binder);

        AccountEntity entity1 = new AccountEntity("ss", "https://blog.csdn.net/favicon.ico", "15888", "小帅", "sjlfjl");
        AccountEntity entity2 = new AccountEntity("ss", "https://www.jianshu.com/favicon.ico", "88888", "小托托", "sjlfjl");
        AccountEntity entity3 = new AccountEntity("ss", "sfsf", "888886", "小托托", "sjlfjl");

        // The entries are appended to the injected list, so any content it already holds stays
        // ahead of them.
        items.add(entity1);
        items.add(entity2);
        items.add(entity3);

        adapter.setItems(items);
        // The adapter and layout manager must both be set before the list can lay out rows.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void onDestroy() {
        // Drops the presenter reference before the base class tears down.
        this.mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
