/*
 * Shows the APs under one gateway as a sorted list, or a no-data panel when the list is empty. The
 * gateway serial must arrive as the gwSn intent extra. It is read in setupActivityComponent before
 * Dagger injects this activity's fields, and getGwSn exposes it. Every onStart asks the presenter
 * to load the list. updateApListSuccess copies the result into apListInfos, the list the Adapter
 * shows. Tapping a row opens the AP settings screen with that AP's serial.
 */
package com.h3c.magic.router.mvp.ui.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonres.view.AutoLinechangeLayout;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerApManagerListComponent;
import com.h3c.magic.router.mvp.contract.ApManagerListContract;
import com.h3c.magic.router.mvp.model.entity.RouterAPInfo;
import com.h3c.magic.router.mvp.model.entity.RouterAPList;
import com.h3c.magic.router.mvp.presenter.ApManagerListPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * <pre>
 *     @desc   : AP管理设备列表页面
 * </pre>
 *
 */
@Route(path = "/router/ApManagerListActivity")
public class ApManagerListActivity extends BaseActivity<ApManagerListPresenter> implements ApManagerListContract.View {
    /**
     * Set by ApManagerListActivity_MembersInjector; used by showLoading and hideLoading.
     */
    @Inject
    WaitDialog waitDialog;

    @BindView(R2.id.rl_ap_list_nodata)
    RelativeLayout rlApListNoData;
    @BindView(R2.id.iv_ap_list_nodata)
    ImageView ivNoData;
    @BindView(R2.id.tv_ap_list_nodata)
    TextView tvNoData;

    @BindView(R2.id.router_rv_tools_content)
    RecyclerView rvApList;

    /**
     * Created in initData over apListInfos; updateApListSuccess refreshes it after changing that
     * list.
     */
    Adapter adapter;

    //网关sn
    private String gwSn;

    //ap列表信息
    private List<RouterAPList.ApListInfo> apListInfos = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_layout_ap_manager_list_activity;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The load runs on every onStart, not just on creation, so coming back from the AP
        // settings screen loads the list again.
        mPresenter.loadApList();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter wraps this same apListInfos instance, and updateApListSuccess edits that
        // list in place. Assigning a new list to the field would leave the adapter showing the old
        // one.
        adapter = new Adapter(apListInfos);
        rvApList.setAdapter(adapter);
        rvApList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // ARouter injection runs first. If the gwSn extra is missing, an error is logged and
        // finish is called.
        ARouter.getInstance().inject(this);
        if(!getIntent().hasExtra("gwSn")) {
            Timber.e("网速优化页必须传入相关参数，检查代码错误");
            finish();
        }
        gwSn = getIntent().getStringExtra("gwSn");
        // Builds the component with this activity as the view and injects this activity's @Inject
        // fields, including waitDialog.
        DaggerApManagerListComponent.builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }


    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
        waitDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public String getGwSn() { return gwSn; }

    @Override
    public void updateApListSuccess(RouterAPList apList) {
        // A non-empty result replaces the rows. An empty one only swaps visibility to the no-data
        // panel and leaves apListInfos and the adapter untouched.
        if (apList.getApList().size() > 0){
            rlApListNoData.setVisibility(View.GONE);
            rvApList.setVisibility(View.VISIBLE);
            //数据源载入
            apListInfos.clear();
            apListInfos.addAll(apList.getApList());
            // Sorting uses ApListInfo's natural order, so that type must be Comparable. Rows
            // appear in this order, not the order they were received in.
            Collections.sort(apListInfos);
            // A full refresh, because the whole list was replaced.
            adapter.notifyDataSetChanged();
        }
        else {
            rlApListNoData.setVisibility(View.VISIBLE);
            rvApList.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this activity, which the adapter uses as the Context for its label TextViews.
     */
    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    //点击退出
    @OnClick(R2.id.router_rl_tools_back)
    void clickBack() {
        killMyself();
    }

    /**
     * Binds each ApListInfo to a row. A row shows the AP's name, a device image with a type-based
     * icon, a wrapping row of labels for the mesh type and for each band's channel and power, and
     * two status icons. Its click opens the settings screen. As an inner class, it reads the
     * activity's gwSn and resources.
     */
    public class Adapter extends BaseQuickAdapter<RouterAPList.ApListInfo, BaseViewHolder> {

        public Adapter(@Nullable List<RouterAPList.ApListInfo> data) {
            super(R.layout.router_select_item_for_ap_list, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RouterAPList.ApListInfo item) {
            holder.setText(R.id.si_title, item.getApName());

            ImageView netImageView = (ImageView) holder.getView(R.id.si_left_img);
            String apMacGV = null;
            int imageId = 0;
            // apType 2 picks the ceiling icon; every other value uses the panel icon.
            if (item.getApType() == 2) {
                //吸顶型
                imageId = R.drawable.router_ic_ap_manager_ceiling_type;
            }
            else {
                //面板型
                imageId = R.drawable.router_ic_ap_manager_panel_type;
            }
            // Only a serial longer than ten characters yields an image URL. Characters 2 to 9 are
            // taken: a serial "ABCDEFGHIJKL" gives "CDEFGHIJ", which Utils.getDeviceImageUrl then
            // turns into the URL. Otherwise apMacGV stays null.
            if (item.getApSn() != null && item.getApSn().length() > 10){
                apMacGV = item.getApSn().substring(2,10);
                apMacGV = Utils.getDeviceImageUrl(holder.itemView.getContext(), apMacGV, false);
            }
            // The type icon and the possibly null URL are passed together, so a row without a
            // usable serial still has its icon.
            AppUtil.loadImageWithFallback(netImageView, imageId, apMacGV, null);

            AutoLinechangeLayout autoLinechangeLayout = (AutoLinechangeLayout)holder.getView(R.id.auto_line_label_layout);
            // Rows are recycled, so old labels are removed first; without this, labels would pile
            // up across binds.
            autoLinechangeLayout.removeAllViews();

            //mesh模式类型
            TextView textApType = new TextView(getActivity());
            textApType.setBackgroundResource(R.drawable.public_shape_textview_label_bg);
            textApType.setTextSize(10);
            textApType.setTextColor(getResources().getColor(R.color.hint_text_color2_b1b1b1));
            // A null or empty deviceType shows the unknown string after the mesh type prefix.
            if (item.getDeviceType() != null && !item.getDeviceType().equals("")){
                textApType.setText(getString(R.string.mesh_device_type)+item.getDeviceType());
            }
            else {
                textApType.setText(getString(R.string.mesh_device_type)+getString(R.string.unknow));
            }
            autoLinechangeLayout.addView(textApType);

            //信道和功率
            if (item.getWifiStatus() != RouterAPInfo.switchTypeEnum.UNSUPPORT.getIndex()){
                TextView textChannelAndPower = new TextView(getActivity());
                textChannelAndPower.setBackgroundResource(R.drawable.public_shape_textview_label_bg);
                textChannelAndPower.setTextSize(10);
                textChannelAndPower.setTextColor(getResources().getColor(R.color.hint_text_color2_b1b1b1));
                // Power value 4 shows the WEAK name; any other value is looked up by index. An
                // empty name drops the power part, so channel 0 with no power name shows just
                // "2.4G 信道：" followed by the auto string.
                String powerStr = item.getWifiPower() == 4 ? RouterAPInfo.powerTypeEnum.WEAK.getName(): RouterAPInfo.powerTypeEnum.getName(item.getWifiPower());
                if (!TextUtils.isEmpty(powerStr)){
                    // Channel 0 prints the auto string; any other number prints as-is.
                    textChannelAndPower.setText("2.4G 信道："+(item.getWifiChannel() == 0?getString(R.string.auto):item.getWifiChannel())+"  功率："+powerStr);
                }
                else {
                    textChannelAndPower.setText("2.4G 信道："+(item.getWifiChannel() == 0?getString(R.string.auto):item.getWifiChannel()));
                }
                autoLinechangeLayout.addView(textChannelAndPower);
            }
            //信道和功率
            if (item.getWifi5GStatus() != RouterAPInfo.switchTypeEnum.UNSUPPORT.getIndex()){
                TextView textChannelAndPower = new TextView(getActivity());
                textChannelAndPower.setBackgroundResource(R.drawable.public_shape_textview_label_bg);
                textChannelAndPower.setTextSize(10);
                textChannelAndPower.setTextColor(getResources().getColor(R.color.hint_text_color2_b1b1b1));
                String powerStr = item.getWifi5GPower() == 4 ? RouterAPInfo.powerTypeEnum.WEAK.getName(): RouterAPInfo.powerTypeEnum.getName(item.getWifi5GPower());
                if (!TextUtils.isEmpty(powerStr)){
                    textChannelAndPower.setText("5G 信道："+(item.getWifi5GChannel() == 0?getString(R.string.auto):item.getWifi5GChannel())+"  功率："+powerStr);
                }
                else {
                    textChannelAndPower.setText("5G 信道："+(item.getWifi5GChannel() == 0?getString(R.string.auto):item.getWifi5GChannel()));
                }
                autoLinechangeLayout.addView(textChannelAndPower);
            }

            // apStatus 1 shows the right icon and hides the left hint icon; any other value does
            // the reverse.
            holder.getView(R.id.si_left_hint_img).setVisibility(item.getApStatus() == 1?View.GONE:View.VISIBLE);
            holder.getView(R.id.si_right_img).setVisibility(item.getApStatus() == 1?View.VISIBLE:View.GONE);

            //设置item点击事件
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time because rows are reused and can move. The
                // checks skip a click whose position is NO_POSITION (-1) or outside the data, or
                // whose entry is null.
                int pos = holder.getAdapterPosition();
                if (pos >=0 && getData() != null && holder.getAdapterPosition() < getData().size() && getData().get(holder.getAdapterPosition()) != null) {
                    RouterAPList.ApListInfo info = getData().get(holder.getAdapterPosition());
                    //选择了AP
                    ARouter.getInstance().build("/router/ApManagerSetInfoActivity")
                            .withString("gwSn", gwSn)
                            .withString("apSn", info.getApSn())
                            .navigation(ApManagerListActivity.this);
                }
            });
        }
    }

}
