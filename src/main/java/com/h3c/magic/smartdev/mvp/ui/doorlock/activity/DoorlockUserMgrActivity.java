/*
 * Shows a door lock's users and keys in one list. From there the user can open a user for editing,
 * create a user, or give an unclaimed key to a user by name. The serial number read from the
 * intent in initData goes to the presenter's load and alias calls and to the add/edit screen.
 * onResume rebuilds the alias dialog and asks the presenter to load the list, and the result
 * arrives in getUserListSuc or getUserListFail. getUserListSuc rebuilds the shared items list in
 * three sorted groups: unclaimed keys, users holding keys, then users without keys. Picking a name
 * in the alias dialog calls setUserAlias, and setAliasSuccess reloads the list.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.h3c.app.sdk.entity.door.DoorlockInfoKey;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.view.EditTextWatcher;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.smartdev.R2;
import com.h3c.magic.smartdev.di.component.DaggerDoorlockUserMgrComponent;
import com.h3c.magic.smartdev.di.component.DoorlockUserMgrComponent;
import com.h3c.magic.smartdev.mvp.contract.DoorlockUserMgrContract;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockUserMgrPresenter;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.binder.ClickListener;
import com.h3c.magic.smartdev.mvp.ui.doorlock.binder.KeyHasAliasIVBinder;
import com.h3c.magic.smartdev.mvp.ui.doorlock.binder.KeyNotHasAliasIVBinder;
import com.h3c.magic.smartdev.mvp.ui.doorlock.dialog.DoorKeySetAliasDialog;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 用户管理
 */

public class DoorlockUserMgrActivity extends BaseSmartdevActivity<DoorlockUserMgrPresenter> implements
        DoorlockUserMgrContract.View {
    /**
     * Lock serial number from the "gwSn" extra. It stays null when the intent has no extras, and
     * becomes an empty string when extras exist but lack the key.
     */
    private String gwSn;
    /**
     * Backing list of the adapter. It mixes KeyNotHasAliasBean and KeyHasAliasBean rows, so each
     * click handler checks the row's class before casting it.
     */
    private Items items;
    private MultiTypeAdapter adapter;
    /**
     * User list from the latest successful load, handed to showAliasDialog so it can offer user
     * names.
     */
    private List<DoorlockUserInfo> userInfos;
    @BindView(R2.id.rv_doorlock_usermgr)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_doorlock_empty_or_err)
    TextView mTvEmptyOrErr;

    /**
     * @param context 上下文
     */
    public static void actionStart(Activity context, String gwSn) {
        // The extra key must match the "gwSn" key that initData reads.
        Intent intent = new Intent(context, DoorlockUserMgrActivity.class);
        intent.putExtra("gwSn", gwSn);
        context.startActivity(intent);
    }

    /**
     * A new instance is built on every onResume by initAliasDialog, then filled and shown by
     * showAliasDialog.
     */
    DoorKeySetAliasDialog aliasDialog;
    /**
     * Set through DoorlockUserMgrActivity_MembersInjector. This class only closes it, in onResume,
     * when it is visible.
     */
    YesOrNoDialog2 yesOrNoDialog;

    /**
     * Builds a fresh alias dialog that cannot be cancelled by an outside touch. Its input watcher
     * has max length 32 and setCountBytes enabled, and the chosen name and key level are sent to
     * the presenter.
     */
    private void initAliasDialog() {
        aliasDialog = new DoorKeySetAliasDialog();
        EditTextWatcher editTextWatcher = new EditTextWatcher();
        editTextWatcher.setMaxLength(32);
        editTextWatcher.setCountBytes(true);
        aliasDialog.setCanceledOnTouchOutside(false);
        aliasDialog.setTextWatcher(editTextWatcher);

        aliasDialog.setOnSelectListener(new DoorKeySetAliasDialog.OnSelectListener() {
            @Override
            public void onSelected(DoorKeySetAliasDialog dialog, DoorKeySetAliasDialog.Bean bean) {
                // A null bean skips the presenter call, but the dialog is dismissed in both cases.
                if (bean != null) {
                    mPresenter.setUserAlias(gwSn, bean.aliasName, bean.keyLevel);
                }
                dialog.dismiss();
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Sets a white status bar in light mode and returns the layout id for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        //初始化状态栏颜色
        StatusBarUtil.setStatusBarColor(DoorlockUserMgrActivity.this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarLightMode(DoorlockUserMgrActivity.this);
        return R.layout.smartdev_doorlock_usermgr;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no intent or no extras, gwSn keeps its previous value, which is null on first
        // start.
        if (getIntent() != null && getIntent().getExtras() != null) {
            gwSn = getIntent().getExtras().getString("gwSn", "");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();

        KeyHasAliasIVBinder keyHasAliasIVBinder = new KeyHasAliasIVBinder();
        KeyNotHasAliasIVBinder keyNotHasAliasIVBinder = new KeyNotHasAliasIVBinder();

        // Tapping a user row opens the add/edit screen for that user.
        keyHasAliasIVBinder.setClickListener(new ClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // These range checks ignore a position that no longer fits items, for example
                // after a reload cleared or shrank the list.
                if (position >= items.size()) {
                    return;
                }
                if (position < 0) {
                    return;
                }

                Object object = items.get(position);
                if (object instanceof KeyHasAliasIVBinder.KeyHasAliasBean) {
                    DoorlockUserAddEditActivity.actionStart(DoorlockUserMgrActivity.this, gwSn,
                            ((KeyHasAliasIVBinder.KeyHasAliasBean) object).userInfo, null);
                }
            }
        });
        // Tapping an unclaimed-key row opens the alias dialog with the current users and the row's
        // keyCount value.
        keyNotHasAliasIVBinder.setClickListener(new ClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (position >= items.size()) {
                    return;
                }
                if (position < 0) {
                    return;
                }

                Object object = items.get(position);
                if (object instanceof KeyNotHasAliasIVBinder.KeyNotHasAliasBean) {
                    showAliasDialog(userInfos, ((KeyNotHasAliasIVBinder.KeyNotHasAliasBean) object).keyCount);
                }
            }
        });

        // Each bean class is mapped to its binder, so the class of the object placed in items
        // decides how its row is drawn.
        adapter.register(KeyHasAliasIVBinder.KeyHasAliasBean.class, keyHasAliasIVBinder);
        adapter.register(KeyNotHasAliasIVBinder.KeyNotHasAliasBean.class, keyNotHasAliasIVBinder);

        // items exists before any load completes, so the click handlers and getUserListFail can
        // read it safely.
        items = new Items();

        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity's
        // fields.
        DoorlockUserMgrComponent.Builder builder = DaggerDoorlockUserMgrComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().injectDoorlockUserMgrActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The dialog is recreated and the list reloaded each time the screen resumes, so changes
        // made elsewhere show up on return.
        initAliasDialog();

        mPresenter.loadUserList(gwSn);

        // dismissAllowingStateLoss lets the dialog close even if the fragment state has already
        // been saved.
        if (yesOrNoDialog != null && yesOrNoDialog.isVisible()) {
            yesOrNoDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void getUserListSuc(List<DoorlockUserInfo> userInfoList, List<DoorlockInfoKey> keyInfList) {
        // Rows are cleared first, but the adapter is only notified in the non-empty branch at the
        // end.
        items.clear();
        this.userInfos = userInfoList;

        List<KeyNotHasAliasIVBinder.KeyNotHasAliasBean> keyNotHasAliasList = new ArrayList<>();
        List<KeyHasAliasIVBinder.KeyHasAliasBean> keyHasAliasList = new ArrayList<>();
        List<KeyHasAliasIVBinder.KeyHasAliasBean> userNoKeyList = new ArrayList<>();
        // Users holding at least one key id, kept in a set so each user object is added once.
        Set<DoorlockUserInfo> tempUserInfoal = new HashSet<>();
        // Every key id claimed by some user, parsed from the comma-separated keyIds strings.
        Set<Integer> keyIds = new HashSet<>();

        if (userInfoList != null && !userInfoList.isEmpty()) {
            for (DoorlockUserInfo info : userInfoList) {
                if (info != null && !TextUtils.isEmpty(info.getKeyIds())) {
                    tempUserInfoal.add(info);

                    // For keyIds "3, 7", ids 3 and 7 are added. A part that is not a number ends
                    // parsing for that user, and ids already added are kept.
                    String[] keyidArr = info.getKeyIds().split(",");
                    try {
                        for (String s : keyidArr) {
                            keyIds.add(Integer.parseInt(s.trim()));
                        }
                    } catch (NumberFormatException e) {

                    }
                } else {
                    // Users with empty keyIds, including null entries, go to the keyless group
                    // with an empty label.
                    userNoKeyList.add(new KeyHasAliasIVBinder.KeyHasAliasBean(info, ""));
                }
            }
        }

        // Example: if keys have ids 3, 7 and 9 and users claim "3,7", only key 9 becomes an
        // unclaimed row. Its label comes from the presenter, using the key's keyId and type.
        for (DoorlockInfoKey info : keyInfList) {
            if (info != null) {
                if (!keyIds.contains(info.getId())) {
                    keyNotHasAliasList.add(new KeyNotHasAliasIVBinder.KeyNotHasAliasBean(
                            mPresenter.getUserLabel(info.getKeyId(), info.getKeyType()), info.getId()));
                }
            }
        }

        // Final row order is unclaimed keys by label, then key holders by user name, then keyless
        // users by name.
        if (!keyNotHasAliasList.isEmpty()) {
            Collections.sort(keyNotHasAliasList, new Comparator<KeyNotHasAliasIVBinder.KeyNotHasAliasBean>() {
                @Override
                public int compare(KeyNotHasAliasIVBinder.KeyNotHasAliasBean o1,
                        KeyNotHasAliasIVBinder.KeyNotHasAliasBean o2) {
                    return o1.alias.compareTo(o2.alias);
                }
            });
            items.addAll(keyNotHasAliasList);
        }

        for (DoorlockUserInfo info : tempUserInfoal) {
            if (info != null) {
                if (!TextUtils.isEmpty(info.getKeyIds())) {
                    // Each key holder's label is built by the presenter from that user's key ids
                    // and the full key list.
                    keyHasAliasList.add(new KeyHasAliasIVBinder.KeyHasAliasBean(info, mPresenter.buildKeyLabels(info.getKeyIds(), keyInfList)));
                }
            }
        }
        if (!keyHasAliasList.isEmpty()) {
            Collections.sort(keyHasAliasList, new Comparator<KeyHasAliasIVBinder.KeyHasAliasBean>() {
                @Override
                public int compare(KeyHasAliasIVBinder.KeyHasAliasBean o1, KeyHasAliasIVBinder.KeyHasAliasBean o2) {
                    return o1.userInfo.getUserName().compareTo(o2.userInfo.getUserName());
                }
            });
            items.addAll(keyHasAliasList);
        }
        if (!userNoKeyList.isEmpty()) {
            Collections.sort(userNoKeyList, new Comparator<KeyHasAliasIVBinder.KeyHasAliasBean>() {
                @Override
                public int compare(KeyHasAliasIVBinder.KeyHasAliasBean o1, KeyHasAliasIVBinder.KeyHasAliasBean o2) {
                    // A null name sorts as an empty string, which puts it first within the keyless
                    // group.
                    String n1 = o1.userInfo.getUserName() == null ? "" : o1.userInfo.getUserName();
                    String n2 = o2.userInfo.getUserName() == null ? "" : o2.userInfo.getUserName();
                    return n1.compareTo(n2);
                }
            });
            items.addAll(userNoKeyList);
        }

        // With no rows, the no-key text is shown and made non-clickable, so a tap does not start a
        // retry.
        if (items.isEmpty()) {
            mTvEmptyOrErr.setText(R.string.doorlock_key_not_exist);
            mTvEmptyOrErr.setVisibility(View.VISIBLE);
            mTvEmptyOrErr.setClickable(false);
            recyclerView.setVisibility(View.GONE);
        } else {
            mTvEmptyOrErr.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getUserListFail() {
        // The error text replaces the list only when it is empty. If rows are already shown, a
        // failure leaves them as they are. Making the text clickable lets a tap call retryGetData.
        if (items.isEmpty()) {
            mTvEmptyOrErr.setText(R.string.data_load_err);
            mTvEmptyOrErr.setVisibility(View.VISIBLE);
            mTvEmptyOrErr.setClickable(true);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * position must be a valid index into items. The row is removed with an animation, and if it
     * was the last one the no-user text replaces the list.
     */
    public void delSuccess(int position) {
        items.remove(position);
        adapter.notifyItemRemoved(position);
        if (items.isEmpty()) {
            mTvEmptyOrErr.setText(R.string.doorlock_user_not_exist);
            mTvEmptyOrErr.setVisibility(View.VISIBLE);
            mTvEmptyOrErr.setClickable(false);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.header_back)
    public void back() {
        finish();
    }

    @OnClick(R2.id.header_right)
    public void create() {
        // Opens the add/edit screen in create mode, passing the rows currently shown.
        DoorlockUserAddEditActivity.actionStart(this, gwSn, items);
    }

    /**
     * Users without a name are skipped. Users with fewer than 10 comma-separated key ids go to
     * beans with false, and the rest go to beansReach10 with true. For example, keyIds
     * "1,2,3,4,5,6,7,8,9,10" splits into 10 parts and lands in beansReach10. Both lists are sorted
     * by name. With no users, both lists stay empty and the dialog still opens.
     */
    public void showAliasDialog(List<DoorlockUserInfo> userInfos, int keyCount) {
        List<DoorKeySetAliasDialog.Bean> beans = new ArrayList<>();
        List<DoorKeySetAliasDialog.Bean> beansReach10 = new ArrayList<>();
        if (userInfos != null && !userInfos.isEmpty()) {
            if (aliasDialog != null) {
                for (DoorlockUserInfo info : userInfos) {
                    if (info != null && !TextUtils.isEmpty(info.getUserName())) {
                        if (!TextUtils.isEmpty(info.getKeyIds())) {
                            String[] arr = info.getKeyIds().split(",");
                            if (arr.length < 10) {
                                beans.add(new DoorKeySetAliasDialog.Bean(info.getUserName(), false));
                            } else {
                                beansReach10.add(new DoorKeySetAliasDialog.Bean(info.getUserName(), true));
                            }
                        } else {
                            beans.add(new DoorKeySetAliasDialog.Bean(info.getUserName(), false));
                        }
                    }
                }
            }
        }
        Collections.sort(beans, new Comparator<DoorKeySetAliasDialog.Bean>() {
            @Override
            public int compare(DoorKeySetAliasDialog.Bean o1, DoorKeySetAliasDialog.Bean o2) {
                return o1.aliasName.compareTo(o2.aliasName);
            }
        });
        Collections.sort(beansReach10, new Comparator<DoorKeySetAliasDialog.Bean>() {
            @Override
            public int compare(DoorKeySetAliasDialog.Bean o1, DoorKeySetAliasDialog.Bean o2) {
                return o1.aliasName.compareTo(o2.aliasName);
            }
        });
        aliasDialog.setData(beans, beansReach10, keyCount);
        aliasDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void setAliasSuccess() {
        // Reloading moves the newly named key from the unclaimed group to its user's row.
        mPresenter.loadUserList(gwSn);
    }

    @Override
    public FragmentActivity getActivity() {
        return DoorlockUserMgrActivity.this;
    }

    @OnClick(R2.id.tv_doorlock_empty_or_err)
    public void retryGetData() {
        // Repeats the load after a failure, when the error text is tapped.
        mPresenter.loadUserList(gwSn);
    }
}
