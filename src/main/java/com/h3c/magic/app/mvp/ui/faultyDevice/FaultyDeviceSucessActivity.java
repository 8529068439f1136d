/*
 * Shows the result of a submitted faulty-device replacement: the device serial, the case status,
 * and the address, consignee and phone taken from a RepairResultEntity. Callers open it through
 * actionStart, which puts both values into the Intent extras. setupActivityComponent reads them
 * back and closes the screen if either extra is missing. initView supplies the layout, and
 * initData fills the bound views. The header's right button opens the replacement record list and
 * closes this screen.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.repair.RepairResultEntity;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import timber.log.Timber;

public class FaultyDeviceSucessActivity extends BaseActivity {

    @BindView(R.id.header_title)
    TextView tvTitle;
    @BindView(R.id.header_right)
    TextView tvEdit;
    @BindView(R.id.tv_device_code)
    TextView tvDeviceCode;
    @BindView(R.id.tv_replace_adress)
    TextView tvReplaceAdress;
    @BindView(R.id.tv_replace_name)
    TextView tvReplaceName;
    @BindView(R.id.device_replace_phone)
    TextView tvReplacePhone;
    @BindView(R.id.tv_replace_state)
    TextView tvReplaceState;


    /**
     * Serial number shown in tv_device_code; it stays null when setupActivityComponent finishes
     * early because an extra is missing.
     */
    private String deviceCode;
    /**
     * Replacement result whose status message and user info fill the remaining views; read with
     * getSerializable, so the entity is passed as a Serializable extra.
     */
    private RepairResultEntity repairResult;

    //带参页面跳转
    public static void actionStart(Context context, String deviceCode,
                                   RepairResultEntity repairResult) {
        // The two extra keys written here must match the keys that setupActivityComponent checks
        // and reads.
        Intent intent = new Intent(context, FaultyDeviceSucessActivity.class);
        intent.putExtra("deviceCode", deviceCode);
        intent.putExtra("repairResultEntity", repairResult);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        // Each extra is checked before reading, and a missing one logs an error and calls finish.
        // The fields then stay null, and initData handles null for both.
        if (!getIntent().hasExtra("repairResultEntity")) {
            Timber.e("提交成功界面必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        if (!getIntent().hasExtra("deviceCode")) {
            Timber.e("提交成功界面界面必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        // getExtras is non-null at this point because hasExtra has just returned true for both
        // keys.
        deviceCode = getIntent().getExtras().getString("deviceCode");
        repairResult =
                (RepairResultEntity) getIntent().getExtras().getSerializable("repairResultEntity");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Sets the light status bar mode, then returns the layout resource id for this screen.
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.activity_device_replace_sucess;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The right header button is hidden by default in the header layout usage here, so it is
        // labelled as the replacement record entry and made visible.
        tvTitle.setText(getString(R.string.faulty_device_replace));
        tvEdit.setText(getString(R.string.device_replace_record));
        tvEdit.setVisibility(View.VISIBLE);
        //设备序列号
        tvDeviceCode.setText(TextUtils.isEmpty(deviceCode) ? "" : deviceCode);
        //换货状态描述信息
        if (null != repairResult) {
            // A null or empty status message is shown as empty text rather than passed through.
            tvReplaceState.setText(TextUtils.isEmpty(repairResult.getCaseStatusMsg()) ? ""
                    : repairResult.getCaseStatusMsg());
            // User info is optional; without it the address, name and phone views keep whatever
            // text the layout gives them.
            if (null != repairResult.getUserInfo()) {
                //联系地址
                tvReplaceAdress.setText(
                        TextUtils.isEmpty(repairResult.getUserInfo().getAddress()) ? ""
                                : repairResult.getUserInfo().getAddress());
                //联系人
                tvReplaceName.setText(
                        TextUtils.isEmpty(repairResult.getUserInfo().getConsignee()) ? ""
                                : repairResult.getUserInfo().getConsignee());
                //联系电话
                tvReplacePhone.setText(
                        TextUtils.isEmpty(repairResult.getUserInfo().getPhone()) ? ""
                                : repairResult.getUserInfo().getPhone());
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick({R.id.header_back, R.id.header_right})
    public void onClick(View v) {
        // Called by the debounced listeners that the view binding attaches to header_back and
        // header_right.
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                //历史记录
                FaultyDeviceListActivity.actionStart(FaultyDeviceSucessActivity.this);
                // Finishing after starting the list keeps this screen off the back stack, so
                // pressing back from the list does not return here.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
