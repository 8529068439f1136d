/*
 * Main screen for one door lock, identified by the gwSn extra. It shows the lock's name, battery
 * level and open-door log, and its menu offers renaming and DoorlockVersionActivity. onResume asks
 * the presenter for lock data unless a dialog is showing, and the presenter replies through the
 * view callbacks that fill the log list, battery icon and device info. Tapping a log row either
 * opens the user-name dialog or requests the user list for the key-alias dialog. Successful alias
 * or name changes reload the logs.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.app.sdk.entity.door.DoorLockOpenLog;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.magic.commonres.dialog.EditorDialog;
import com.h3c.magic.commonres.pop.BasePopupWindow;
import com.h3c.magic.commonres.view.EditTextWatcher;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.smartdev.R;
import com.h3c.magic.smartdev.R2;
import com.h3c.magic.smartdev.di.component.DaggerDoorlockMainComponent;
import com.h3c.magic.smartdev.di.component.DoorlockMainComponent;
import com.h3c.magic.smartdev.mvp.contract.DoorlockMainContract;
import com.h3c.magic.smartdev.mvp.model.entity.LockDeviceInfo;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockMainPresenter;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.binder.ClickListener;
import com.h3c.magic.smartdev.mvp.ui.doorlock.binder.OpenDoorLogIVBinder;
import com.h3c.magic.smartdev.mvp.ui.doorlock.dialog.DoorKeySetAliasDialog;
import com.jess.arms.di.component.AppComponent;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

@Route(path = "/smartdev/DoorlockMainActivity")
public class DoorlockMainActivity extends BaseSmartdevActivity<DoorlockMainPresenter> implements DoorlockMainContract.View {
    @BindView(3399)
    TextView tvTitle;
    @BindView(R2.id.header_right)
    ImageView ivRight;
    @BindView(3734)
    RecyclerView mRvLog;
    @BindView(3334)
    SwitchButton cbWarn;//告警
    @BindView(3332)
    ImageView mIvBattery;//电量
    @BindView(3335)
    TextView mTvChgBattery;
    /**
     * Menu popup; built on the first header tap and reused after that.
     */
    BasePopupWindow popupWindow;
    private MultiTypeAdapter adapter;
    /**
     * Rebuilt by initAliasDialog on every onResume.
     */
    DoorKeySetAliasDialog aliasDialog;
    /**
     * Both editor dialogs are injected, and initData configures them, so injection must come
     * first.
     */
    EditorDialog renameDialog;
    EditorDialog userDialog;
    /**
     * The same instance the adapter renders; setDoorOpenLogList refills it in place.
     */
    private Items items;
    /**
     * Read from the intent extras; stays null when the activity starts without extras.
     */
    String gwSn;
    /**
     * Log row last tapped; the user-name dialog renames this log's userId.
     */
    private DoorLockOpenLog selectedLog;
    /**
     * Stored by setLockDeviceInfo and passed to the version screen; null before the first call.
     */
    private LockDeviceInfo deviceInfo;

    /**
     * Creates a new alias dialog with a 32 limit and byte counting on. A pick sends the chosen
     * alias and key level for gwSn, and the dialog is dismissed whether or not a bean came back.
     */
    private void initAliasDialog() {
        aliasDialog = new DoorKeySetAliasDialog();
        EditTextWatcher watcher = new EditTextWatcher();
        watcher.setMaxLength(32);
        watcher.setCountBytes(true);
        aliasDialog.setCanceledOnTouchOutside(false);
        aliasDialog.setTextWatcher(watcher);
        aliasDialog.setOnSelectListener(new DoorKeySetAliasDialog.OnSelectListener() {
            @Override
            public void onSelected(DoorKeySetAliasDialog dialog, DoorKeySetAliasDialog.Bean bean) {
                if (bean != null) {
                    mPresenter.setAlias(gwSn, bean.aliasName, bean.keyLevel);
                }
                dialog.dismissDialog();
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Builds the popup and its two item handlers only once, then toggles it: a tap while it shows
     * dismisses it, otherwise it drops down under the tapped view.
     */
    @OnClick(R2.id.header_right)
    public void clickMenu(View v) {
        if (popupWindow == null) {
            popupWindow = new BasePopupWindow(this);
            popupWindow.setupWrapped(R.layout.smartdev_doorlock_menu_layout);
            popupWindow.findView(R.id.menu_modify_dev_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Prefills with the current title; confirm later compares against it to skip
                    // unchanged names.
                    renameDialog.setText(tvTitle.getText().toString());
                    renameDialog.showDialog(getSupportFragmentManager(), null);
                    popupWindow.dismiss();
                }
            });
            popupWindow.findView(R.id.menu_temp_pwd_list).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DoorlockVersionActivity.actionStart(getActivity(),deviceInfo);
                    popupWindow.dismiss();
                }
            });
        }
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(v);
        }
    }

    /**
     * Opens the message screen by its router path.
     */
    @OnClick(3504)
    public void skipToMessage(View v) {
        Utils.navigation(getActivity(), "/message/MessageActivity");
    }

    /**
     * On failure the alias dialog still opens, with empty user lists and the given volume.
     */
    @Override
    public void getUserListFail(int volume) {
        aliasDialog.setData(new ArrayList<DoorKeySetAliasDialog.Bean>(), new ArrayList<DoorKeySetAliasDialog.Bean>(), volume);
        aliasDialog.showDialog(getSupportFragmentManager(), null);
    }

    /**
     * Splits users into selectable and disabled lists. Users with no key ids, or fewer than 10
     * comma-separated ids, stay selectable: keyIds "1,2,3" gives 3 and lands in beans, while ten
     * ids land in disable. Entries with a null or empty name are skipped. Nothing is added when
     * the list is null or empty, or when aliasDialog is null.
     */
    @Override
    public void getUserListSuc(List<DoorlockUserInfo> infoList, int volume) {
        List<DoorKeySetAliasDialog.Bean> beans = new ArrayList<>();
        List<DoorKeySetAliasDialog.Bean> disable = new ArrayList<>();
        if ((infoList != null) && !infoList.isEmpty() && (aliasDialog != null)) {
            for (DoorlockUserInfo info : infoList) {
                if ((info != null) && !TextUtils.isEmpty(info.getUserName())) {
                    if (!TextUtils.isEmpty(info.getKeyIds())) {
                        // split drops trailing empty parts, so "1,2," counts as 2.
                        if (info.getKeyIds().split(",").length < 10) {
                            beans.add(new DoorKeySetAliasDialog.Bean(info.getUserName(), false));
                        } else {
                            disable.add(new DoorKeySetAliasDialog.Bean(info.getUserName(), true));
                        }
                    } else {
                        beans.add(new DoorKeySetAliasDialog.Bean(info.getUserName(), false));
                    }
                }
            }
        }

        // Both lists sort with String.compareTo, which is case-sensitive, so "Bob" comes before
        // "alice".
        Collections.sort(beans, new Comparator<DoorKeySetAliasDialog.Bean>() {
            @Override
            public int compare(DoorKeySetAliasDialog.Bean o1, DoorKeySetAliasDialog.Bean o2) {
                return o1.aliasName.compareTo(o2.aliasName);
            }
        });

        Collections.sort(disable, new Comparator<DoorKeySetAliasDialog.Bean>() {
            @Override
            public int compare(DoorKeySetAliasDialog.Bean o1, DoorKeySetAliasDialog.Bean o2) {
                return o1.aliasName.compareTo(o2.aliasName);
            }
        });

        aliasDialog.setData(beans, disable, volume);
        aliasDialog.showDialog(getSupportFragmentManager(), null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The header back control closes the screen through killMyself.
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
            }
        });

        // Toggling the warning switch only shows a message with the new state.
        cbWarn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showMessage("开关 = " + isChecked);
            }
        });
        Intent intent = getIntent();
        String gwName = "";
        // Without extras, gwSn stays null and the title shows an empty name.
        if ((intent != null) && (getIntent().getExtras() != null)) {
            gwSn = getIntent().getExtras().getString("gwSn", "");
            gwName = getIntent().getExtras().getString("gwName", "");
        }
        tvTitle.setText(gwName);

        // Device names get a 31 limit with byte counting on; user names below get 32 with it off.
        EditTextWatcher watcher = new EditTextWatcher(renameDialog.editText);
        watcher.setMaxLength(31);
        watcher.setCountBytes(true);
        renameDialog.setTitle(getString(R.string.modify_name));
        renameDialog.setHint(getString(R.string.enter_new_device_name));
        renameDialog.setTextWatcher(watcher);
        renameDialog.setShowKeyboard(true);
        renameDialog.setOkText(getString(R.string.save));
        renameDialog.setCancelText(getString(R.string.cancel));
        renameDialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable text, EditorDialog dialog) {
                dialog.dismissDialog();
                // Sends no request when the entered name equals the current title.
                if (text.toString().equals(tvTitle.getText().toString())) {
                    return;
                }
                mPresenter.updateDeviceName(gwSn, text.toString());
            }
        });
        EditTextWatcher watcher2 = new EditTextWatcher(userDialog.editText);
        watcher2.setMaxLength(32);
        watcher2.setCountBytes(false);
        userDialog.setHint(getString(R.string.hint_doorlock_user));
        userDialog.setTextWatcher(watcher2);
        userDialog.setOkText(getString(R.string.save));
        userDialog.setCancelText(getString(R.string.cancel));
        userDialog.setShowKeyboard(true);
        userDialog.setDialogListener(new EditorDialog.SimpleDialogListener() {
            @Override
            public void onConfirm(Editable text, EditorDialog dialog) {
                dialog.dismissDialog();
                // selectedLog is set by a log row tap; before any tap, nothing is sent.
                if (selectedLog != null) {
                    mPresenter.modifyUserName(gwSn, selectedLog.getUserId(), text.toString());
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvLog.setLayoutManager(layoutManager);

        adapter = new MultiTypeAdapter();
        OpenDoorLogIVBinder binder = new OpenDoorLogIVBinder();
        binder.setClickListener(new ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions at or past the end of items are ignored.
                if (position >= items.size()) {
                    return;
                }
                // DoorLockOpenLog is the only type registered with the adapter, so its rows match
                // this cast.
                DoorLockOpenLog log = (DoorLockOpenLog) items.get(position);
                // Stored before the content check, so the user dialog later renames this log's
                // user.
                selectedLog = log;
                String content = log.getContent();
                if (TextUtils.isEmpty(content)) {
                    return;
                }

                // The last "<" after trimming decides the action. At 0 there is no text before it,
                // above 0 a user name precedes it, and -1 matches neither branch, so nothing
                // happens.
                int start = content.trim().lastIndexOf("<");
                // 记录没有用户名时, 查询用户列表以设置密钥别名
                if (start == 0) {
                    mPresenter.getUserList(gwSn, log.getKeyId());
                    return;
                }

                // For content "Tom<1>", start is 3, so the dialog is prefilled with "Tom".
                if (start > 0) {
                    userDialog.setTitle(getString(R.string.mod_doorlock_user));
                    userDialog.setText(content.trim().substring(0, start));
                    userDialog.showDialog(getSupportFragmentManager(), null);
                    return;
                }
            }
        });
        adapter.register(DoorLockOpenLog.class, binder);
        // Created here and handed to the adapter; later updates change this same object.
        items = new Items();
        adapter.setItems(items);
        mRvLog.setAdapter(adapter);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(com.h3c.magic.commonres.R.color.white));
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.smartdev_doorlock_act;
    }

    @Override
    public void modUserNameSuccess() {
        // Reloads the log so the changed user name appears in its rows.
        mPresenter.loadOpenLogs(gwSn);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh alias dialog and listener replace the previous ones on every resume.
        initAliasDialog();
        // Lock data is loaded only when none of the three dialogs is visible, so resuming while a
        // dialog is up does not reload.
        if (((aliasDialog != null) && !aliasDialog.isVisible())
                && ((renameDialog != null) && !renameDialog.isVisible())
                && (userDialog != null) && !userDialog.isVisible()) {
            mPresenter.loadDoorlockData(gwSn);
        }
    }

    @Override
    public void setAliasSuccess() {
        // Reloads the log so the new alias appears.
        mPresenter.loadOpenLogs(gwSn);
    }

    @Override
    public void setDoorOpenLogList(List<DoorLockOpenLog> list) {
        // A null or empty list only hides the log view; items keeps its previous contents.
        if ((list == null) || list.isEmpty()) {
            mRvLog.setVisibility(View.GONE);
        } else {
            mRvLog.setVisibility(View.VISIBLE);
            // Cleared and refilled in place because the adapter holds this instance.
            items.clear();
            items.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLockDeviceInfo(LockDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DoorlockMainComponent.Builder builder = DaggerDoorlockMainComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @OnClick({4055, 3466})
    public void tempPwd(View v) {
        // The presenter's support check decides between opening the create-password screen and
        // showing a not-supported message.
        if(mPresenter.isRemoteOpenSupported()){
            DoorLockCreatPwdActivity.actionStart(this, gwSn);
        }else {
            showMessage(getString(com.h3c.magic.commonres.R.string.dev_dont_support));
        }
    }

    /**
     * Both bound controls open user management for this gwSn.
     */
    @OnClick({4059, 3468})
    public void userMgr(View v) {
        DoorlockUserMgrActivity.actionStart(this, gwSn);
    }

    @Override
    public void updateName(String gwName) {
        tvTitle.setText(gwName);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Maps power to an icon. Up to 74 also shows the charge prompt with the battery icon, 75 to 84
     * uses battery3, and 85 to 100 uses battery2, so 80 picks battery3. Values above 100 leave
     * both views unchanged.
     */
    @Override
    public void updatePower(int power, boolean isCharge) {
        if(power <= 74){
            mTvChgBattery.setVisibility(View.VISIBLE);
            mIvBattery.setImageResource(com.h3c.magic.commonres.R.drawable.battery);
        } else if(power <= 84){
            mTvChgBattery.setVisibility(View.GONE);
            mIvBattery.setImageResource(com.h3c.magic.commonres.R.drawable.battery3);
        } else if (power <= 100) {
            mTvChgBattery.setVisibility(View.GONE);
            mIvBattery.setImageResource(com.h3c.magic.commonres.R.drawable.battery2);
        }
    }

    @Override
    public void updateDevType(String devType) {
    }
}
