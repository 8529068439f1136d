/*
 * Screen for choosing a Wi-Fi encryption method, its protocol and a password for the gwSn passed
 * in the intent. setupActivityComponent must run before initData, because it fills the ARouter
 * services, reads gwSn, and injects the adapter, binders and dialog that initData uses. initData
 * registers the three row types, hooks the selection callbacks and asks the presenter to load the
 * current settings. onUpdateAllView receives them, applyEncryptionInfo rebuilds the method and
 * protocol maps, and refreshItems redraws the whole list. The current* fields hold the pending
 * choice, which onClickSave sends to the presenter, after a confirmation dialog when
 * LocalRemoteMgr.hasLocalParam is true.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerWifiEncryptionSetComponent;
import com.h3c.magic.router.app.di.component.WifiEncryptionSetComponent;
import com.h3c.magic.router.mvp.contract.WifiEncryptionSetContract;
import com.h3c.magic.router.mvp.model.common.WifiEncryptAndAuth;
import com.h3c.magic.router.mvp.model.entity.WifiEncryptionInfo;
import com.h3c.magic.router.mvp.presenter.WifiEncryptionSetPresenter;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiItemViewBinder;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiMethodViewBinder;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiTitleViewBinder;
import com.jess.arms.di.component.AppComponent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import timber.log.Timber;

/**
 * Description: wifi加密设置
 */
@Route(path = "/router/WifiEncryptionSetActivity")
public class WifiEncryptionSetActivity extends BaseRouterActivity<WifiEncryptionSetPresenter>
        implements WifiEncryptionSetContract.View {

    /**
     * Set once from the gwSn extra; returned by getGwSn and tested with LocalRemoteMgr before
     * saving.
     */
    private String mGwSn;
    /**
     * Methods in the order the device listed them, skipping share and any entry with no type, no
     * name or no supported modes. Duplicates are kept, so a repeated type is listed twice.
     */
    public List<String> mMethodList = new ArrayList<>();
    /**
     * Maps a method type to the protocol preselected when the user picks it; for a repeated type,
     * the last entry's name wins.
     */
    public Map<String, String> mDefaultProtocolMap = new HashMap<>();
    /**
     * Maps a method type to all of its non-empty supported modes, merged across repeated entries
     * of that type.
     */
    public Map<String, List<String>> mAllProtocolMap = new HashMap<>();
    /**
     * Tag of the no-encryption row that refreshItems appends after the device's methods; saving
     * with it sends isNoPwd as true.
     */
    public final String noMethod = "unset";
    /**
     * Skipped case-insensitively when building mMethodList, and treated like noMethod when
     * computing isNoPwd.
     */
    public final String shareMethod = "share";

    // header_title
    @BindView(R2.id.header_title)
    TextView tvTitle;
    // encryption_rv
    @BindView(R2.id.encryption_rv)
    RecyclerView recyclerView;
    // header_save_iv
    @BindView(R2.id.header_save_iv)
    ImageView ivSave;


    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/WifiSetService")
    WifiSetUiCapService wifiSetUiCapService;

    MultiTypeAdapter adapter;
    Items items;
    WifiItemViewBinder itemBinder;
    WifiTitleViewBinder titleBinder;
    WifiMethodViewBinder methodBinder;
    YesOrNoDialog2 dialog;

    /**
     * Pending choice: method tag, protocol tag and password text. currentEditPwd is the field last
     * reported by onPasswordShown; its text is copied into currentPwd before each redraw and save,
     * because rows are rebuilt from currentPwd.
     */
    public String currentMethod;
    public String currentProtocol;
    public String currentPwd;
    public EditText currentEditPwd;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_wifi_encryption_act;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent may already have called finish, possibly before injection, so the
        // views and injected fields are not touched in that case.
        if (isFinishing()) {
            return;
        }

        tvTitle.setText(getString(R.string.router_wifi_encryption_set));
        ivSave.setVisibility(View.VISIBLE);
        // Save stays disabled until applyEncryptionInfo has received the device's settings.
        ivSave.setEnabled(false);

        // One binder per bean class; refreshItems only builds these three bean types.
        adapter.register(WifiMethodViewBinder.Bean.class, methodBinder);
        adapter.register(WifiItemViewBinder.Bean.class, itemBinder);
        adapter.register(WifiTitleViewBinder.Bean.class, titleBinder);

        methodBinder.setClickListener(new WifiMethodViewBinder.ClickListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // Captures the typed password before refreshItems rebuilds the rows; without this
                // the edit would be lost.
                if (currentEditPwd != null) {
                    currentPwd = currentEditPwd.getText().toString();
                }

                // Picking no encryption keeps the old protocol. Any other method resets it to that
                // method's default: if A's entry named P1, choosing A preselects P1.
                if (noMethod.equals(item)) {
                    currentMethod = noMethod;
                } else {
                    currentMethod = item;
                    currentProtocol = mDefaultProtocolMap.get(currentMethod);
                }

                refreshItems();
            }

            @Override
            public void onPasswordShown(EditText editText) {
                if (editText != null) {
                    currentEditPwd = editText;
                }
            }
        });

        itemBinder.setClickListener(new WifiItemViewBinder.ClickListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // refreshItems gives every protocol row itemId 1. Only a callback carrying 1
                // updates the protocol and redraws; any other value returns without a redraw.
                if (position == 1) {
                    currentProtocol = item;
                } else {
                    return;
                }
                refreshItems();
            }
        });
        // items is the injected list that refreshItems clears and refills in place, so the adapter
        // keeps the same object.
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //初始化dialog
        dialog.setTitle(getString(R.string.warm_prompt));
        dialog.setDescription(getString(R.string.wifi_break_tips));
        // Confirming runs saveInfo, the same call a save without local parameters makes directly.
        dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                saveInfo();
            }
        });

        //获取已有的加密信息
        mPresenter.loadEncryptionInfo();
    }


    /**
     * Rebuilds the method data and enables save. Example: {type A, name P1, modes [P1, "", P2]},
     * {type SHARE}, and {type B, modes []} give mMethodList [A], A→P1 and A→[P1, P2]. SHARE is
     * skipped case-insensitively, and B is skipped because it has no modes.
     */
    private void applyEncryptionInfo(List<WifiEncryptionInfo.EncryptionInfo> list) {
        ivSave.setEnabled(true);

        // Clearing first makes a reload replace the previous data instead of appending to it.
        mMethodList.clear();
        mDefaultProtocolMap.clear();
        mAllProtocolMap.clear();

        for (WifiEncryptionInfo.EncryptionInfo info : list) {
            if (TextUtils.isEmpty(info.encryptType) || shareMethod.equalsIgnoreCase(info.encryptType)
                    || TextUtils.isEmpty(info.encryptName)) {
                continue;
            }

            //加密方式的支持协议为空时，则不显示。
            if (info.supportedModes == null || info.supportedModes.length == 0) {
                continue;
            }
            mMethodList.add(info.encryptType);
            mDefaultProtocolMap.put(info.encryptType, info.encryptName);
            List<String> protocolList;
            // An earlier entry of the same type already owns a list; reusing it merges the modes.
            if (mAllProtocolMap.containsKey(info.encryptType)) {
                protocolList = mAllProtocolMap.get(info.encryptType);
            } else {
                protocolList = new ArrayList<>();
            }
            for (String s : info.supportedModes) {
                if (!TextUtils.isEmpty(s)) {
                    protocolList.add(s);
                }
            }
            mAllProtocolMap.put(info.encryptType, protocolList);
        }
    }

    /**
     * Rebuilds the list from the maps and the current* fields in this order: method title, one row
     * per method, the no-encryption row, then a protocol title and rows only if the selected
     * method has protocols. Example: methods [A, B], current B, B→[P1, P2] gives title, A, B
     * checked, none, protocol title, P1, P2, with the divider hidden under P2.
     */
    private void refreshItems() {
        List<Object> methodItemList = new ArrayList<>();
        List<Object> protocolItemList = new ArrayList<>();

        for (int i = 0; i < mMethodList.size(); i++) {
            String method = mMethodList.get(i);
            // While noMethod is current, no device row is checked, even one whose tag equals it.
            boolean isSelected = !noMethod.equals(currentMethod) && method.equals(currentMethod);
            WifiMethodViewBinder.Bean bean = new WifiMethodViewBinder.Bean();
            bean.tag = method;
            bean.title = WifiEncryptAndAuth
                    .getSecurityDisplayName(getActivity(), method);
            bean.checked = isSelected;
            // Every device row carries the same currentPwd, so the text survives switching between
            // methods.
            bean.showPassword = true;
            bean.password = currentPwd;
            methodItemList.add(bean);

            if (isSelected && mAllProtocolMap.containsKey(method)) {
                for (int j = 0; j < mAllProtocolMap.get(method).size(); j++) {
                    String protocol = mAllProtocolMap.get(method).get(j);
                    WifiItemViewBinder.Bean it = new WifiItemViewBinder.Bean();
                    it.tag = protocol;
                    it.title = WifiEncryptAndAuth
                            .getSecurityDisplayName(getActivity(), protocol);
                    it.itemId = 1;
                    // Matching is by exact tag, so a currentProtocol missing from the list leaves
                    // every protocol row unchecked.
                    it.checked = protocol.equals(currentProtocol);
                    it.dividerVisible = true;
                    it.dividerVisible = j != mAllProtocolMap.get(method).size() - 1;
                    protocolItemList.add(it);
                }
            }
        }

        //无加密方式
        WifiMethodViewBinder.Bean bean = new WifiMethodViewBinder.Bean();
        bean.tag = noMethod;
        bean.title = getString(R.string.router_wifi_no_encryption);
        // Also checked when the current method is share, which never appears as a device row.
        bean.checked = noMethod.equals(currentMethod) || shareMethod.equals(currentMethod);
        bean.showPassword = false;
        bean.password = "";
        methodItemList.add(bean);

        items.clear();
        WifiTitleViewBinder.Bean titleBean = new WifiTitleViewBinder.Bean();
        titleBean.title = getString(R.string.router_wifi_encryption_method);
        items.add(titleBean);
        items.addAll(methodItemList);

        // The section is omitted when no method is selected or its mode list is empty.
        if (protocolItemList.size() != 0) {
            WifiTitleViewBinder.Bean protocolTitleBean = new WifiTitleViewBinder.Bean();
            protocolTitleBean.title = getString(R.string.router_wifi_encryption_protocol);
            items.add(protocolTitleBean);
            items.addAll(protocolItemList);
        }
        // A full redraw rebinds every row from the beans, so the password must already be in
        // currentPwd.
        adapter.notifyDataSetChanged();
    }


    // header_back
    @OnClick(R2.id.header_back)
    void onClickBack() {
        killMyself();
    }

    // header_save_iv
    @OnClick(R2.id.header_save_iv)
    void onClickSave() {
        if (currentEditPwd != null) {
            currentPwd = currentEditPwd.getText().toString();
        }

        // With local parameters for mGwSn, the input is validated and the warning dialog must be
        // confirmed. Otherwise saveInfo runs at once without checkEncryptionInput.
        if (LocalRemoteMgr.hasLocalParam(getGwSn())) {
            boolean isNoPwd = noMethod.equals(currentMethod) || shareMethod.equals(currentMethod);
            if (mPresenter.checkEncryptionInput(isNoPwd, currentMethod, currentProtocol, currentPwd)) {
                dialog.showDialog(getSupportFragmentManager(), null);
            }
        } else {
            saveInfo();
        }
    }

    /**
     * Logs an analytics event, then sends the pending choice; isNoPwd is true for noMethod or
     * share.
     */
    private void saveInfo() {
        MobclickAgent.onEvent(getApplicationContext(), "gateway_wifi_advanced_set_wifi_encryption");
        boolean isNoPwd = noMethod.equals(currentMethod) || shareMethod.equals(currentMethod);
        mPresenter.setEncryption(isNoPwd, currentMethod, currentProtocol, currentPwd);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must come before the capability check, which reads wifiSetUiCapService filled by this
        // call.
        ARouter.getInstance().inject(this);

        // Without gwSn the screen finishes before Dagger injection, leaving the adapter and
        // binders null; initData's isFinishing check covers that case.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("wifi加密设置页必须传入相关参数，检查代码错误");
            finish();
            return;
        }

        mGwSn = getIntent().getExtras().getString("gwSn");

        // A null service or null capability lets the screen open; only an encryption flag of false
        // closes it.
        if (wifiSetUiCapService != null && wifiSetUiCapService.getWifiSetUiCapability(mGwSn) != null
                && !wifiSetUiCapService.getWifiSetUiCapability(mGwSn).encryption) {
            Timber.e("当前设备不支持加密方式以及加密协议，sn = " + mGwSn);
            finish();
        }

        // Injects the adapter, items, binders and dialog through this activity's members injector.
        WifiEncryptionSetComponent.Builder builder = DaggerWifiEncryptionSetComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().injectWifiEncryptionSetActivity(this);
    }

    @Override
    public void onUpdateAllView(WifiEncryptionInfo info) {
        // Any missing part leaves the screen unchanged, with save still disabled if nothing has
        // loaded yet.
        if (info == null || info.encryptionState == null || info.encryptionList == null) {
            return;
        }

        currentMethod = info.encryptionState.encryptType;
        currentProtocol = info.encryptionState.password;
        currentPwd = info.encryptionState.ssidName;
        // The maps must be rebuilt before refreshItems reads them.
        applyEncryptionInfo(info.encryptionList);
        refreshItems();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public String getGwSn() {
        return mGwSn;
    }

    /**
     * Re-enables save; it is first enabled by applyEncryptionInfo.
     */
    public void onRequestSuccessed() {
        ivSave.setEnabled(true);
    }
}
