/*
 * Shows every OperationPhoneEnum constant as a row with a name and a number. Tapping a row stores
 * its number, sets it as the title of a confirmation dialog and shows that dialog. Confirming
 * requests CALL_PHONE permission; once it is granted, the callback starts a direct call to the
 * stored number and dismisses the dialog. The item listener and the permission callback share the
 * number only through the PHONE field, so the call uses the row tapped last.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonres.utils.PermissionImplUtil;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.model.entity.OperationPhoneEnum;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/router/OperatorsPhoneActivity")
public class OperatorsPhoneActivity extends BaseActivity {

    @BindView(R2.id.rv_call_phones)
    RecyclerView recyclerView;

    private List<OperationPhoneEnum> operators = new ArrayList<>();

    /**
     * Clearing first keeps repeated loads from duplicating entries. Rows follow the enum's
     * declaration order.
     */
    private void loadOperators() {
        operators.clear();
        for (OperationPhoneEnum ope : OperationPhoneEnum.values()) {
            operators.add(ope);
        }
    }

    @OnClick(R2.id.header_back)
    void back() {
        finish();
    }


    private BaseAdapter adapter;

    PermissionImplUtil permissionUtil;

    public String PHONE = "";

    PermissionImplUtil.PermissionSucess permissionCallback;
    private YesOrNoDialog2 callDialog;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        permissionUtil = new PermissionImplUtil(this);
        permissionCallback = new PermissionImplUtil.PermissionSucess() {
            @SuppressLint("CheckResult")
            @Override
            public void onGranted() {
                //这个是获得权限后的执行方法
                if (!TextUtils.isEmpty(PHONE)) {
                    // ACTION_CALL dials at once without the dialer's confirmation, which is why
                    // this line is only reached after CALL_PHONE is granted.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + PHONE));
                    startActivity(intent);
                }
                // The dialog is dismissed whether or not a call was started, including when PHONE
                // is empty.
                callDialog.dismiss();
            }

        };

        callDialog = new YesOrNoDialog2();
        callDialog.setOkText(getString(R.string.operator_call));
        callDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
              // Only this confirm path requests the permission. The call itself is placed later,
              // in permissionCallback.
              permissionUtil.requestPermission(permissionCallback, Manifest.permission.CALL_PHONE);
            }

        });

        loadOperators();
        // The adapter is created after loadOperators, so its first layout already holds the full
        // list.
        adapter = new BaseAdapter(operators);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position outside the list. For example, position 3 with three
                // operators is ignored.
                if (operators.size() > 0 && operators.size() > position) {
                    PHONE = operators.get(position).getOperationPhone();
                    callDialog.setTitle(PHONE);
                    callDialog.show(getSupportFragmentManager(), null);
                }
            }
        });

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_guide_operators_act;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
    }


    class BaseAdapter extends BaseQuickAdapter<OperationPhoneEnum, BaseViewHolder> {
        public BaseAdapter(@Nullable List<OperationPhoneEnum> data) {
            // Each row inflates router_item_operator_phone, and convert fills its name and phone
            // text views from the enum item.
            super(R.layout.router_item_operator_phone, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperationPhoneEnum item) {
            helper.setText(R.id.item_tv_name, item.getOperationName());
            helper.setText(R.id.item_tv_phone, item.getOperationPhone());
        }
    }


}
