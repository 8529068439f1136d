/*
 * Shows and edits the smart bandwidth settings of one gateway, named by the gwSn extra, for one or
 * two WAN ports. setupActivityComponent reads the intent extras and the capability service, then
 * builds the Dagger component that fills the injected members. initData wires the listeners and
 * asks the presenter for combo lists. Band info arrives through getBandInfoSuccess, which records
 * the current combo types and redraws through refreshViews and updateWanViews. The View getters
 * expose the live edit fields and working combo types, and setBandInfoSuccess or setBandInfoFail
 * either commits those types or rolls them back to the saved ones.
 */
package com.h3c.magic.router.mvp.ui.smartband.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterBandwidthCombListEntity;
import com.h3c.app.sdk.entity.RouterBandwidthCombListEntity.BandWidthCombo;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonservice.login.service.SmartBandUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerSmartBandComponent;
import com.h3c.magic.router.app.di.component.SmartBandComponent;
import com.h3c.magic.router.mvp.contract.SmartbandContract;
import com.h3c.magic.router.mvp.model.entity.SmartBandInfo;
import com.h3c.magic.router.mvp.presenter.SmartBandPresenter;
import com.h3c.magic.router.mvp.ui.smartband.view.BandSelectDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import timber.log.Timber;

/**
 * <p>Description:智能带宽界面</p>
 */
@Route(path = "/router/SmartBandActivity")
public class SmartBandActivity extends BaseActivity<SmartBandPresenter> implements SmartbandContract.View
{
    /**
     * Set by injection, not by view binding. showLoading and hideLoading use it without a null
     * check, so they must not run before setupActivityComponent has injected.
     */
    WaitDialog loadingDialog;
    @BindView(R2.id.router_tv_smartband_title) TextView mTvTitle;
    @BindView(R2.id.header_save_iv) ImageView mIvSave;
    @BindView(R2.id.router_ll_smartband_switch) LinearLayout mLlSwitch;

    @BindView(R2.id.ll_smart_band_wan1) LinearLayout mLlWan1;//WAN1口的整体布局
    @BindView(R2.id.ll_smart_band_wan1_combo) LinearLayout mLlWan1Combo;//wan1套餐行
    @BindView(R2.id.tv_smart_band_wan1_title) TextView mTvWan1Title;
    @BindView(R2.id.tv_smart_band_wan1_combo) TextView mTvWan1Combo;
    @BindView(R2.id.et_smart_band_wan1_up) EditText mEtWan1Up;
    @BindView(R2.id.et_smart_band_wan1_down) EditText mEtWan1Down;

    @BindView(R2.id.ll_smart_band_wan2) LinearLayout mLlWan2;//WAN2口的整体布局
    @BindView(R2.id.ll_smart_band_wan2_combo) LinearLayout mLlWan2Combo;//wan2套餐行
    @BindView(R2.id.tv_smart_band_wan2_combo) TextView mTvWan2Combo;
    @BindView(R2.id.et_smart_band_wan2_up) EditText mEtWan2Up;
    @BindView(R2.id.et_smart_band_wan2_down) EditText mEtWan2Down;

    @BindView(R2.id.tv_smart_band_wan1_up_unit) TextView mTvWan1UpUnit;
    @BindView(R2.id.tv_smart_band_wan1_down_unit) TextView mTvWan1DownUnit;
    @BindView(R2.id.tv_smart_band_wan2_up_unit) TextView mTvWan2UpUnit;
    @BindView(R2.id.tv_smart_band_wan2_down_unit) TextView mTvWan2DownUnit;

    @BindView(R2.id.router_sb_switch) SwitchButton mSbButton;

    /**
     * One dialog serves both WAN rows. Each row click resets its oper type and callback before
     * showing it, so the last row clicked receives the selection.
     */
    BandSelectDialog bandSelectDialog;

    /**
     * Null until getBandInfoSuccess runs; refreshViews and updateWanViews treat null as nothing to
     * show.
     */
    private SmartBandInfo bandInfo;//当前的智能带宽信息，server返回的
    private boolean canSwitch;//是否有智能带宽的switch
    private String gwSn;//设备序列号
    private String title;//标题
    /**
     * Taken from the capability's isSwitchBlackWhiteSupported. It stays false when the service or
     * its capability for gwSn is null.
     */
    public boolean canBandwidthGet;//是否支持获取套餐列表的能力
    /**
     * Working WAN1 type. It starts as the router's operType and changes when the user picks a
     * combo; savedWan1ComboType trails it until a save succeeds.
     */
    private int wan1ComboType;
    private int savedWan1ComboType;//wan1套餐字段记录，当wan1套餐保存失败时重置
    private int wan2ComboType;
    private int savedWan2ComboType;//wan2套餐记录，当wan2套餐保存失败时重置

    /**
     * Filled by ARouter's inject call at the start of setupActivityComponent, which looks the
     * service up by this path.
     */
    @Autowired(name = "/login/service/SmartBandService")
    SmartBandUiCapService uiCapService;

    /**
     * Reports the flag fixed during setup; it does not change later.
     */
    @Override
    public boolean canBandWidthComboGet()
    {
        return canBandwidthGet;
    }

    @OnClick(R2.id.router_iv_smartband_back)
    void clickBack() {
        killMyself();
    }

    /**
     * Replaces bandInfo and redraws in every case, including null.
     */
    @Override
    public void getBandInfoSuccess(SmartBandInfo oInfo)
    {
        bandInfo = oInfo;
        // Entry 0 is WAN1, and entry 1 is WAN2 only when the list has exactly two entries. Both
        // the working and saved types are reset, so later rollbacks return to this server state. A
        // null info or empty list leaves both types as they were; a list of any size other than
        // two leaves the WAN2 type as it was.
        if (oInfo != null && oInfo.getWanBandWidth() != null && !oInfo.getWanBandWidth().isEmpty()) {
            if (oInfo.getWanBandWidth().get(0) != null) {
                wan1ComboType = oInfo.getWanBandWidth().get(0).getOperType();
                savedWan1ComboType = wan1ComboType;
            }
            if (oInfo.getWanBandWidth().size() == 2 && oInfo.getWanBandWidth().get(1) != null) {
                wan2ComboType = oInfo.getWanBandWidth().get(1).getOperType();
                savedWan2ComboType = wan2ComboType;
            }
        }
        refreshViews();
    }

    /**
     * Only a non-empty list reaches the dialog; a null or empty result keeps whatever combos the
     * dialog already had.
     */
    @Override
    public void getBandWidthComboSuc(List<RouterBandwidthCombListEntity.BandWidthCombo> list)
    {
        if (bandSelectDialog != null && list != null && !list.isEmpty()) {
            bandSelectDialog.setCombos(list);
        }
    }

    @Override
    public String getGwSn()
    {
        return gwSn;
    }

    /**
     * Returns the working type, which may be a user choice not yet saved.
     */
    @Override
    public int getWan1Combo()
    {
        return wan1ComboType;
    }

    /**
     * These getters read the live text, so they return unsaved typing and not bandInfo's tx/rx.
     */
    @Override
    public String getWan1Down()
    {
        return mEtWan1Down.getText().toString();
    }

    @Override
    public String getWan1Up()
    {
        return mEtWan1Up.getText().toString();
    }

    @Override
    public int getWan2Combo()
    {
        return wan2ComboType;
    }

    @Override
    public String getWan2Down()
    {
        return mEtWan2Down.getText().toString();
    }

    @Override
    public String getWan2Up()
    {
        return mEtWan2Up.getText().toString();
    }

    @Override
    public void hideLoading()
    {
        loadingDialog.dismissDialog();
    }

    /**
     * Runs after setupActivityComponent, so it relies on the injected dialogs and presenter.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (isFinishing()) {//setupActivityComponent中可能已经finish
            return;
        }
        if(title != null){
            mTvTitle.setText(title);
        }

        // Toggling only shows or hides the WAN rows from bandInfo. Nothing is sent until the save
        // icon is tapped.
        if(canSwitch){
            mLlSwitch.setVisibility(View.VISIBLE);
            mSbButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    updateWanViews(buttonView.isChecked());
                }
            });
        } else{
            mLlSwitch.setVisibility(View.GONE);
        }

        // Passes the last server-returned bandInfo together with canSwitch. The edited numbers are
        // not written into bandInfo here.
        mIvSave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MobclickAgent.onEvent(getApplicationContext(), "gateway_bandwidth_set");
                mPresenter.saveBandInfo(bandInfo, canSwitch);
            }
        });

        // Tapping a unit label focuses the field next to it and opens the keyboard, so the label
        // acts as part of the input. The other three labels below do the same for their own
        // fields.
        mTvWan1UpUnit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mEtWan1Up.requestFocus();
                ((InputMethodManager) SmartBandActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEtWan1Up, 0);
            }
        });

        mTvWan1DownUnit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mEtWan1Down.requestFocus();
                ((InputMethodManager) SmartBandActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEtWan1Down, 0);
            }
        });

        mTvWan2UpUnit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mEtWan2Up.requestFocus();
                ((InputMethodManager) SmartBandActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEtWan2Up, 0);
            }
        });

        mTvWan2DownUnit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mEtWan2Down.requestFocus();
                ((InputMethodManager) SmartBandActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mEtWan2Down, 0);
            }
        });

        // On focus the cursor moves to the end of the current text, so typing appends to the
        // value. The other three fields below repeat this.
        mEtWan1Up.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus) {
                    mEtWan1Up.setSelection(mEtWan1Up.getText().length());
                }
            }
        });

        mEtWan1Down.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus) {
                    mEtWan1Down.setSelection(mEtWan1Down.getText().length());
                }
            }
        });

        mEtWan2Up.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus) {
                    mEtWan2Up.setSelection(mEtWan2Up.getText().length());
                }
            }
        });
        mEtWan2Down.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus) {
                    mEtWan2Down.setSelection(mEtWan2Down.getText().length());
                }
            }
        });

        // Pre-selects the current working type, then installs a callback bound to the WAN1 views
        // before showing the shared dialog.
        mLlWan1Combo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bandSelectDialog.setOperType(wan1ComboType);
                bandSelectDialog.setCallback(new BandSelectDialog.BandCallback()
                {
                    @Override
                    public void onOperTypeSelected(int oOperType)
                    {
                        // An operType with no matching combo leaves the fields and wan1ComboType
                        // unchanged. Otherwise the combo's defaults overwrite any typed values.
                        // For example, a combo with defaultTx 50 and defaultRx 100 sets up to 50
                        // and down to 100.
                        BandWidthCombo oSelectedCombo = mPresenter.getComboByOperType(oOperType);
                        if (oSelectedCombo != null) {
                            mEtWan1Up.setText(String.valueOf(oSelectedCombo.getDefaultTx()));
                            mEtWan1Down.setText(String.valueOf(oSelectedCombo.getDefaultRx()));
                            mTvWan1Combo.setText(oSelectedCombo.getOperName());

                            // The saved value stays the last one the router holds.
                            wan1ComboType = oOperType;

                        }
                    }
                });
                bandSelectDialog.showDialog(getSupportFragmentManager(), null);
            }
        });

        mLlWan2Combo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bandSelectDialog.setOperType(wan2ComboType);
                bandSelectDialog.setCallback(new BandSelectDialog.BandCallback()
                {
                    @Override
                    public void onOperTypeSelected(int oOperType)
                    {
                        BandWidthCombo oSelectedCombo = mPresenter.getComboByOperType(oOperType);
                        if (oSelectedCombo != null) {
                            mEtWan2Up.setText(String.valueOf(oSelectedCombo.getDefaultTx()));
                            mEtWan2Down.setText(String.valueOf(oSelectedCombo.getDefaultRx()));
                            mTvWan2Combo.setText(oSelectedCombo.getOperName());

                            // Only the working type changes; savedWan2ComboType keeps the last
                            // saved value until setBandInfoSuccess.
                            wan2ComboType = oOperType;

                        }
                    }
                });
                bandSelectDialog.showDialog(getSupportFragmentManager(), null);
            }
        });

        // getBandWidthComboSuc is the View callback that receives such a list and hands it to
        // bandSelectDialog.
        mPresenter.loadBandWidthCombos();
    }

    /**
     * Sets a light status bar with a fixed colour and returns the layout id for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, -920843);
        return R.layout.router_layout_smartband_activity;
    }

    /**
     * The layout is chosen from bandInfo's list, not from the working combo types. Two non-null
     * entries show both rows with the WAN1 title. Otherwise a non-null first entry shows one row
     * with the generic WAN title, and anything else hides both rows. The fields are reset to the
     * server's tx/rx, which discards typing. A combo label changes only when the presenter finds a
     * combo with a non-empty name. A null bandInfo returns without touching the visibility.
     */
    private void updateWanViews(boolean oPower) {
        if (bandInfo == null) {
            return;
        }
         if (oPower && bandInfo.getWanBandWidth() != null && !bandInfo.getWanBandWidth().isEmpty()) {//开启的状态
            // For example, the list [A, null] fails this test because entry 1 is null, and it
            // takes the single-WAN branch below.
            if (bandInfo.getWanBandWidth().size() > 1 && bandInfo.getWanBandWidth().get(0) != null && bandInfo.getWanBandWidth().get(1) != null) {//双wan口
                mLlWan2.setVisibility(View.VISIBLE);
                mLlWan1.setVisibility(View.VISIBLE);
                mTvWan1Title.setText(getString(R.string.router_smartband_wan1));
                mEtWan1Up.setText(String.valueOf(bandInfo.getWanBandWidth().get(0).getTx()));
                mEtWan1Down.setText(String.valueOf(bandInfo.getWanBandWidth().get(0).getRx()));
                mEtWan2Up.setText(String.valueOf(bandInfo.getWanBandWidth().get(1).getTx()));
                mEtWan2Down.setText(String.valueOf(bandInfo.getWanBandWidth().get(1).getRx()));

                BandWidthCombo oWan1Combo = mPresenter.getComboByOperType(bandInfo.getWanBandWidth().get(0).getOperType());
                BandWidthCombo oWan2Combo = mPresenter.getComboByOperType(bandInfo.getWanBandWidth().get(1).getOperType());
                if (oWan1Combo != null && !TextUtils.isEmpty(oWan1Combo.getOperName())) {
                    mTvWan1Combo.setText(oWan1Combo.getOperName());
                }
                if (oWan2Combo != null && !TextUtils.isEmpty(oWan2Combo.getOperName())) {
                    mTvWan2Combo.setText(oWan2Combo.getOperName());
                }


            } else if (bandInfo.getWanBandWidth().get(0) != null) {//单wan口
                mLlWan2.setVisibility(View.GONE);
                mLlWan1.setVisibility(View.VISIBLE);
                mTvWan1Title.setText(getString(R.string.router_smartband_wan));
                mEtWan1Up.setText(String.valueOf(bandInfo.getWanBandWidth().get(0).getTx()));
                mEtWan1Down.setText(String.valueOf(bandInfo.getWanBandWidth().get(0).getRx()));

                BandWidthCombo oWanCombo = mPresenter.getComboByOperType(bandInfo.getWanBandWidth().get(0).getOperType());
                if (oWanCombo != null && !TextUtils.isEmpty(oWanCombo.getOperName())) {
                    mTvWan1Combo.setText(oWanCombo.getOperName());
                }

            } else {//都不是，啥也不显示
                mLlWan1.setVisibility(View.GONE);
                mLlWan2.setVisibility(View.GONE);
            }

        } else {//关闭的状态
            mLlWan1.setVisibility(View.GONE);
            mLlWan2.setVisibility(View.GONE);
        }
    }

    /**
     * A null bandInfo unchecks the switch, when there is one, and hides both rows.
     */
    private void refreshViews(){
        if (bandInfo == null) {
            if (canSwitch) {
                mSbButton.setChecked(false);
            }
            mLlWan1.setVisibility(View.GONE);
            mLlWan2.setVisibility(View.GONE);
        } else{
            if (canSwitch) {
                // Only the exact string "on" counts as on, so "ON" or null draws the rows hidden.
                boolean power = "on".equals(bandInfo.getPower());
                mSbButton.setChecked(power);
                updateWanViews(power);
            } else {
                // Without a switch, the rows are drawn as if powered on.
                updateWanViews(true);
            }
        }
    }

    /**
     * When canSwitch is false the switch row is hidden and refreshViews never sets it, so this
     * reports the widget's own state.
     */
    @Override
    public boolean isChecked()
    {
        return mSbButton.isChecked();
    }

    /**
     * Visibility mirrors what updateWanViews decided, so these two checks tell which ports the
     * screen is editing.
     */
    @Override
    public boolean isWan1Visible()
    {
        return mLlWan1.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isWan2Visible()
    {
        return mLlWan2.getVisibility() == View.VISIBLE;
    }

    @Override
    public void killMyself()
    {
        finish();
    }

    public void launchActivity(@NonNull Intent intent)
    {

    }

    /**
     * Returns this activity as the FragmentActivity the contract asks for.
     */
    public FragmentActivity getActivity()
    {
        return this;
    }

    /**
     * Rolls the working types back to the last saved ones, then redraws from bandInfo, which also
     * resets the fields to the stored tx/rx. For example, with saved 1 and a picked 3, a failed
     * save puts wan1ComboType back to 1.
     */
    @Override
    public void setBandInfoFail() {
        wan1ComboType = savedWan1ComboType;
        wan2ComboType = savedWan2ComboType;
        refreshViews();
    }

    /**
     * The working types become the saved ones first.
     */
    @Override
    public void setBandInfoSuccess(SmartBandInfo oInfo) {
        showMessage(getResources().getString(com.h3c.magic.commonres.R.string.save_success));
        savedWan1ComboType = wan1ComboType;
        savedWan2ComboType = wan2ComboType;
        if (canSwitch) {
            // Example: old "on" with new "off" copies the returned power, run mode and list. Old
            // "off" with new "on" falls to the else and reloads the full info through the
            // presenter instead.
            if ("on".equals(bandInfo.getPower()) || !"on".equals(oInfo.getPower())) {//以前是开启状态或本次未开启，直接更新为新的
                bandInfo.setPower(oInfo.getPower());
                bandInfo.setRunMode(oInfo.getRunMode());
                bandInfo.setWanBandWidth(oInfo.getWanBandWidth());
            } else {
                mPresenter.loadBandInfo();
            }
        } else {
            bandInfo.setWanBandWidth(oInfo.getWanBandWidth());
        }

        if (!canSwitch) {//没有开关时保存后关闭界面
            killMyself();
        }
    }

    /**
     * ARouter's inject must run first, so that uiCapService is set before the capability check. A
     * missing gwSn extra finishes the activity and returns before Dagger injection. An unsupported
     * capability also finishes it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("打开路由组件的智能带宽必须传入设备序列号，检查代码错误");
            finish();
            return;
        }

        gwSn = getIntent().getExtras().getString("gwSn");
        // When the caller does not pass canSwitch, it defaults to true.
        canSwitch = getIntent().getExtras().getBoolean("canSwitch", true);
        title = getIntent().getExtras().getString("title");
        // The capability is looked up by gwSn on each use. If the service or the capability is
        // null, no support check happens and canBandwidthGet keeps its default.
        if(uiCapService != null && uiCapService.getSmartBandUiCapability(gwSn) != null){
            if(!uiCapService.getSmartBandUiCapability(gwSn).isSmartBandSupported){//不支持智能带宽
                Timber.e("当前设备不支持智能带宽，sn = " + gwSn);
                finish();
            }
            canBandwidthGet = uiCapService.getSmartBandUiCapability(gwSn).isSwitchBlackWhiteSupported;
        }

        // Building the component with this view and injecting it fills the members that initData's
        // listeners use.
        SmartBandComponent.Builder builder = DaggerSmartBandComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().injectSmartBandActivity(this);
    }

    /**
     * Shows the wait dialog on the support fragment manager with no tag.
     */
    @Override
    public void showLoading()
    {
        loadingDialog.showDialog(getSupportFragmentManager(), null);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }
}
