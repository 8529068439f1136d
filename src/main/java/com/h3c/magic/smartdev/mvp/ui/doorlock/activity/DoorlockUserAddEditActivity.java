/*
 * Runs the screen for adding a door-lock user to the gateway named by gwSn, or editing an existing
 * one, and for linking that user's keys. initData reads the intent extras and picks add mode when
 * no user info arrived. It then wires the key list, the name editor, the key picker and the delete
 * confirmation, and asks the presenter for the keys already linked. Presenter callbacks update the
 * name and list or close the screen. Key changes always go out through addKeyToUser as one
 * comma-joined id string, which needs userId set, either from the extras or by addUserSuccess.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.h3c.app.sdk.entity.door.DoorlockInfoKey;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.view.EditTextWatcher;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.smartdev.R;
import com.h3c.magic.smartdev.R2;
import com.h3c.magic.smartdev.di.component.DaggerDoorlockUserAddEditComponent;
import com.h3c.magic.smartdev.di.component.DoorlockUserAddEditComponent;
import com.h3c.magic.smartdev.mvp.contract.DoorlockUserAddEditContract;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockUserAddEditPresenter;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.binder.DeleteClickListener;
import com.h3c.magic.smartdev.mvp.ui.doorlock.binder.DoorKeyShowIVBinder;
import com.h3c.magic.smartdev.mvp.ui.doorlock.dialog.DoorKeySelectDialog;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import timber.log.Timber;

public class DoorlockUserAddEditActivity extends BaseSmartdevActivity<DoorlockUserAddEditPresenter> implements DoorlockUserAddEditContract.View {

    @BindView(R2.id.header_title)
    TextView mTvTitle;
    @BindView(R2.id.header_right)
    TextView mTvSave;
    @BindView(R2.id.tv_lockuser_name)
    TextView mTvName;
    @BindView(R2.id.tv_doorlock_selpwd)
    TextView mTvSelpwd;
    @BindView(R2.id.btn_doorlock_del)
    Button mBtnDel;
    @BindView(R2.id.v_doorlock_selpwd_line)
    View mVline;
    @BindView(R2.id.rv_doorlock_pwd)
    RecyclerView recyclerView;

    @Inject
    EditorDialog editorDialog;
    @Inject
    DoorKeySelectDialog keySelectDialog;
    @Inject
    YesOrNoDialog2 yesOrNoDialog;

    private MultiTypeAdapter adapter;

    private Items items;

    /**
     * Static, so every instance of this screen shares it; each initData overwrites it depending on
     * whether the "info" extra was present.
     */
    private static boolean isAddMode;

    private DoorlockUserInfo userInfo;

    /**
     * Stays 0 until initData copies it from userInfo or addUserSuccess stores the new id; add mode
     * treats userId > 0 as "the user now exists".
     */
    private int userId;

    private String gwSn;

    /**
     * The users list passed in the extras; getKeysInfoSuc reads each entry as a DoorlockUserInfo
     * to find which user already owns a key.
     */
    private ArrayList allRelDatas;

    /**
     * Edit entry point: putting the user under "info" is what makes initData choose edit mode.
     */
    public static void actionStart(Activity activity, String gwSn,
                                   DoorlockUserInfo userInfo, Items
                                           allRelDatas) {
        Intent intent = new Intent(activity, DoorlockUserAddEditActivity.class);
        intent.putExtra("info", userInfo);
        intent.putExtra("gwSn", gwSn);
        intent.putExtra("allRelDatas", allRelDatas);
        activity.startActivity(intent);
    }

    /**
     * Add entry point: with no "info" extra, initData sets isAddMode to true.
     */
    public static void actionStart(Activity activity, String gwSn, Items allRelDatas) {
        Intent intent = new Intent(activity, DoorlockUserAddEditActivity.class);
        intent.putExtra("gwSn", gwSn);
        intent.putExtra("allRelDatas", allRelDatas);
        activity.startActivity(intent);
    }

    @Override
    public void modUserNameSuccess(String userName) {
        mTvName.setText(userName);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DoorlockUserAddEditComponent.Builder builder = DaggerDoorlockUserAddEditComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this,
                getResources().getColor(
                        com.h3c.magic.commonres.R.color.white));
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.smartdev_doorlock_user_editadd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Every extra is optional; any that is missing leaves its field null or 0.
        if (intent != null && getIntent().getExtras() != null) {
            userInfo = (DoorlockUserInfo) getIntent().getExtras().getSerializable("info");
            gwSn = getIntent().getExtras().getString("gwSn", "");
            allRelDatas = (ArrayList) getIntent().getExtras().getSerializable("allRelDatas");
        }
        // The presence of userInfo alone decides the mode, and only edit mode starts with a user
        // id and name.
        if (null != userInfo) {
            isAddMode = false;
            userId = userInfo.getUserId();
            mTvName.setText(userInfo.getUserName());
        } else {
            isAddMode = true;
        }
        //1.init recycleview
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        DoorKeyShowIVBinder showIVBinder = new DoorKeyShowIVBinder();
        // Deleting a row rebuilds the user's key id list without the deleted key and sends the
        // rest as the user's whole key set. For example, with keyIds "3,7,9", deleting key 7 sends
        // "3,9".
        showIVBinder.setDeleteListener(new DeleteClickListener() {
            @Override
            public void onDeleteClick(View v, int position) {
                // Ignores positions outside the current items, which can happen when the list
                // changed after the click.
                if (position >= 0 && position < items.size()) {
                    final DoorlockInfoKey dbIntel = (DoorlockInfoKey) items.get(position);
                    String keyIds = "";
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getKeyIds())) {
                        String[] ids = userInfo.getKeyIds().split(",");
                        for (int i = 0; i < ids.length; i++) {
                            try {
                                if (Integer.parseInt(ids[i]) == dbIntel.getId()) {
                                    continue;
                                }
                            } catch (NumberFormatException e) {
                                // non-numeric ids are kept
                            }
                            keyIds += ids[i] + ",";
                        }
                    }
                    // Drops the trailing comma; if no ids remain, an empty string is sent.
                    if (keyIds.length() > 0) {
                        keyIds = keyIds.substring(0, keyIds.length() - 1);
                    }
                    mPresenter.addKeyToUser(gwSn, userId, keyIds);
                }
            }
        });
        adapter.register(DoorlockInfoKey.class, showIVBinder);
        items = new Items();
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        //2.dialog
        EditTextWatcher textWatcher = new EditTextWatcher(editorDialog.editText);
        textWatcher.setMaxLength(32);
        textWatcher.setCountBytes(false);
        editorDialog.setHint(getString(R.string.hint_doorlock_user));
        editorDialog.setTextWatcher(textWatcher);
        editorDialog.setOkText(getString(R.string.save));
        editorDialog.setCancelText(getString(R.string.cancel));
        editorDialog.setShowKeyboard(true);
        editorDialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable editable, EditorDialog dialog) {
                dialog.dismiss();
                // A confirmed name equal to the current non-empty name only closes the dialog, and
                // no request is made.
                if (mTvName.getText() != null
                        && !TextUtils.isEmpty(mTvName.getText().toString()) && mTvName.getText().toString().equals(editable.toString())) {
                    return;
                }
                Timber.i("---dev  --" + editable.toString());
                // The title set in clickName chooses the action: the add title creates a user, and
                // any other title renames userId.
                if (getString(R.string.add_doorlock_user).equals(editorDialog.title)) {
                    mPresenter.addUser(gwSn, editable.toString());
                } else {
                    mPresenter.modUserName(gwSn, userId, editable.toString());
                }
            }
        });
        keySelectDialog.setOnSelectListener(new DoorKeySelectDialog.OnSelectListener() {
            @Override
            public void onDismiss() {

            }

            // Joins the ids of the picked keys, skipping null keys and ids of 0 or below. For
            // example, picks with ids 2, 0 and 5 send "2,5". A null or empty pick sends "" for
            // this user.
            @Override
            public void onSelected(DoorKeySelectDialog dialog, List selected) {
                if (selected != null && !selected.isEmpty()) {
                    String keyIds = "";
                    Iterator iterator = selected.iterator();
                    while (iterator.hasNext()) {
                        Object next =  iterator.next();
                        if (next instanceof DoorKeySelectDialog.Bean) {
                            DoorKeySelectDialog.Bean bean = (DoorKeySelectDialog.Bean) next;
                            DoorlockInfoKey keyInfo = bean.keyInfo;
                            if(keyInfo != null ){
                                if(keyInfo.getId() > 0){
                                    keyIds +=  bean.keyInfo.getId() + ",";
                                }
                            }
                        }
                    }
                    if (keyIds.length() > 0) {
                        keyIds = keyIds.substring(0, keyIds.length() - 1);
                    }
                    mPresenter.addKeyToUser(gwSn, userId, keyIds);
                    dialog.dismiss();
                }else{
                    mPresenter.addKeyToUser(gwSn, userId, "");
                    dialog.dismiss();
                }
            }
        });
        // Back presses and outside touches will not close the picker, so it closes only through
        // dismiss calls such as those in onSelected. After this, the title is set for the mode,
        // and the presenter loads the keys listed in userInfo, or "" in add mode.
        keySelectDialog.setCancelable(false);
        //3.etc
        updateTitleAndButtons();
        //4.data
        mPresenter.loadRelatedKeys(gwSn, userInfo != null ? userInfo.getKeyIds() : "");
    }

    /**
     * update ui about title and buttons.
     */
    private void updateTitleAndButtons() {
        // In add mode, delete is hidden and the key selector text stays in the hint colour until
        // addUserSuccess recolours it.
        if (isAddMode) {
            mTvTitle.setText(com.h3c.magic.commonres.R.string.user_manager_add);
            mBtnDel.setVisibility(View.GONE);
            mTvSelpwd.setTextColor(
                    ContextCompat.getColor(this, com.h3c.magic.commonres.R.color.hint_text_color2));
        } else {
            mTvTitle.setText(com.h3c.magic.commonres.R.string.user_manager_edit);
            mBtnDel.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void addUserSuccess(int userId, String name) {
        this.userId = userId;
        mTvName.setText(name);
        mTvSelpwd.setTextColor(ContextCompat.getColor(this, com.h3c.magic.commonres.R.color.zxing_scanner_corner_color));
        if (isAddMode && userId > 0) {
            mPresenter.loadKeys(gwSn);
        }
    }

    @Override
    public void getKeysInfoSuc(List<DoorlockInfoKey> list) {

        // ex  保留在族
        List<DoorKeySelectDialog.Bean> ex = new ArrayList<>();
        if (!items.isEmpty()) {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                DoorlockInfoKey next = (DoorlockInfoKey) iterator.next();
                DoorKeySelectDialog.Bean bean = new DoorKeySelectDialog.Bean();
                bean.keyInfo = next;
                bean.selected = true;
                ex.add(bean);
            }
        }
        //  入族
        List<DoorKeySelectDialog.Bean> adds = new ArrayList<>();

        //已绑定密码
        List<DoorKeySelectDialog.Bean> beans = new ArrayList<>();


        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            DoorlockInfoKey key = (DoorlockInfoKey) iterator.next();
            // Keys already in ex are skipped; the check relies on Bean's equals applied to a new
            // Bean wrapping the key.
            if (ex.contains(new DoorKeySelectDialog.Bean(key))) {
                continue;
            }
            DoorKeySelectDialog.Bean bean = new DoorKeySelectDialog.Bean();
            bean.keyInfo = key;
            bean.selected = false;
            // The break only leaves the id loop of one user, so if several users list the same id,
            // the last one in allRelDatas sets relName. Ids are compared as strings, for example
            // "7" against key.getId() + "".
            if (allRelDatas != null) {
                Iterator allRelDataIterator = allRelDatas.iterator();
                while (allRelDataIterator.hasNext()) {
                    DoorlockUserInfo userInfo = (DoorlockUserInfo) allRelDataIterator.next();
                    // Users with an empty key list, or one that is just ",", own nothing and are
                    // skipped.
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getKeyIds()) && !",".equals(userInfo.getKeyIds())) {
                        String[] ids = userInfo.getKeyIds().split(",");
                        for (int i = 0; i < ids.length; i++) {
                            if (!TextUtils.isEmpty(ids[i]) && ids[i].equals(key.getId() + "")) {
                                bean.relName = userInfo.getUserName();
                                break;
                            }
                        }
                    }
                }
            }

            if (TextUtils.isEmpty(bean.relName)) {
                adds.add(bean);
            } else {
                beans.add(bean);
            }
        }
        if (ex.isEmpty() && adds.isEmpty() && beans.isEmpty()) {
            showMessage(getString(com.h3c.magic.commonres.R.string.doorlock_no_pwd_select));
        } else {
            keySelectDialog.setData(ex, adds, beans);
            keySelectDialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void getRelKeysInfoSuc(List<DoorlockInfoKey> list, String ids) {
        if (isAddMode && userId > 0) {
            killMyself();
            return;
        }
        if (userInfo != null) {
            userInfo.setKeyIds(ids);
        }
        this.items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        if (list != null && !list.isEmpty()) {
            // The divider under the key selector shows only when at least one key is listed.
            mVline.setVisibility(View.VISIBLE);
        } else {
            mVline.setVisibility(View.GONE);
        }
    }

    @Override
    public void delUserFail() {

    }

    @Override
    public void delUserSuccess() {
        finish();
    }

    @OnClick({R2.id.iv_edit_name, R2.id.tv_lockuser_name})
    public void clickName() {
        if (mTvName.getText() != null
                && !TextUtils.isEmpty(mTvName.getText().toString())) {
            editorDialog.setTitle(getString(R.string.mod_doorlock_user));
            editorDialog.setText(mTvName.getText().toString());
            editorDialog.show(getSupportFragmentManager(), null);
        } else {
            editorDialog.setTitle(getString(R.string.add_doorlock_user));
            editorDialog.show(getSupportFragmentManager(), null);
        }
    }

    @OnClick(R2.id.btn_doorlock_del)
    public void delUser() {
        yesOrNoDialog.setTitle(getResources().getString(R.string.doorlock_user_del));
        yesOrNoDialog.setListener(new YesOrNoDialog2.DialogListener() {
            @Override
            public void onDismiss(boolean cancel, YesOrNoDialog2 dialog) {

            }

            @Override
            public void onCancel(YesOrNoDialog2 dialog) {
                yesOrNoDialog.dismiss();
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                mPresenter.deleteUser(gwSn, userId);
                yesOrNoDialog.dismiss();
            }
        });
        yesOrNoDialog.show(getSupportFragmentManager(), null);
    }

    @OnClick(R2.id.header_back)
    public void back() {
        finish();
    }

    @OnClick(R2.id.ll_doorlock_selpwd)
    public void selectPwd() {
        if (isAddMode) {
            if (userId > 0) {
                mPresenter.loadKeys(gwSn);
            }
        } else {
            mPresenter.loadKeys(gwSn);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
