/*
 * Lets the user pick a device type or brand from a searchable list and save it for a device MAC on
 * a gateway. The mode comes from setStatus: 1 loads types and 2 loads brands through the
 * presenter. Presenter results arrive in setListDatas or onSearchResult, which rebuild beanList in
 * place and mark the item equal to the current value; tapping a row moves the selection and
 * overwrites deviceType or deviceBrand. Save sends both values and the MAC to the presenter; on
 * success an AccessUserIconInfoEvent carries the stored result back and the screen closes.
 */
package com.h3c.magic.router.mvp.ui.mainpage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.adapter.CommonListViewAdapter;
import com.h3c.magic.commonres.adapter.CommonListViewHolder;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.AccessDeviceInfoTypeBrandComponent;
import com.h3c.magic.router.app.di.component.DaggerAccessDeviceInfoTypeBrandComponent;
import com.h3c.magic.router.mvp.contract.AccessDeviceInfoTypeBrandContract;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.eventbus.AccessUserIconInfoEvent;
import com.h3c.magic.router.mvp.presenter.AccessDeviceInfoTypeBrandPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

@Route(path = "/router/AccessDeviceInfoTypeBrandActivity")
public class AccessDeviceInfoTypeBrandActivity extends BaseActivity<AccessDeviceInfoTypeBrandPresenter>
        implements AccessDeviceInfoTypeBrandContract.View {
    @Autowired
    String gwSn;
    @Autowired
    String deviceType;
    @Autowired
    String deviceBrand;
    @Autowired
    String userMac;
    @Autowired
    boolean isOnline;

    //0-未设置 1-设置类型 2-设置品牌
    @Autowired
    int setStatus;

    /**
     * Filled by the ARouter injector from the route path; it can be null, which
     * setupActivityComponent allows for.
     */
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;

    @Inject
    public WaitDialog waitDialog;

    /**
     * Stays null when the service or the gateway's capability is missing, which makes
     * isSupportBrandSet report false.
     */
    private ToolsUiCapability capability;
    /**
     * Shared with the adapter by reference, so fillList clears and refills this same list rather
     * than replacing it.
     */
    private List<Bean> beanList = new ArrayList<>();
    private Bean selectedBean = null;
    private Adapter adapter;

    @BindView(R2.id.header_title)
    TextView headerTitle;
    @BindView(R2.id.search_et_text)
    EditText mEtEdit;
    @BindView(R2.id.header_save_iv)
    ImageView saveBtn;
    @BindView(R2.id.search_iv_clear_edit)
    ImageView clearEditBtn;
    @BindView(R2.id.listview)
    ListView listView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(com.h3c.magic.commonres.R.color.gray_bg));
        return R.layout.router_access_device_info_typebrand_act;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection must come first: gwSn and the service used just below are set by it.
        ARouter.getInstance().inject(this);

        // Keeps the capability for gwSn only when the service exists and returns one for that
        // gateway.
        if (null != toolsUiCapService &&
                null != toolsUiCapService.getToolsUiCapability(gwSn)) {
            this.capability = toolsUiCapService.getToolsUiCapability(gwSn);
        }

        AccessDeviceInfoTypeBrandComponent.Builder builder = DaggerAccessDeviceInfoTypeBrandComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        // Dagger supplies waitDialog here, with this activity passed in as the view.
        builder.build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before any presenter result reaches fillList, which calls
        // adapter.notifyDataSetChanged, so it is built before loading starts.
        initListView();
        addSearchWatcher();

        // With setStatus 0 nothing is loaded and the list stays empty.
        if (setStatus == 1) {
            mPresenter.loadTypes();
        } else if (setStatus == 2) {
            mPresenter.loadBrands();
        }
    }

    @Override
    public void setListDatas(List<String> list) {
        fillList(list);
    }

    @Override
    public void onSearchResult(List<String> list) {
        fillList(list);
    }

    @Override
    public boolean isSupportBrandSet() {
        // False unless a capability was found and its supportBrandTypeSet flag is set.
        return capability != null && capability.supportBrandTypeSet;
    }

    @Override
    public String getGwSn() {
        return gwSn;
    }

    private void fillList(List<String> data) {
        // Rebuilds every row from the new strings; an earlier tap survives only through deviceType
        // or deviceBrand, which decide the selected flag.
        beanList.clear();
        for (int i = 0; i < data.size(); i++) {
            String dataup = data.get(i);
            Bean bean = new Bean();
            bean.text = dataup;

            // A row is selected when its text equals the current value for the mode; with
            // setStatus 0 no row is selected.
            if (setStatus == 1) {
                bean.selected = dataup.equals(deviceType);
            } else if (setStatus == 2) {
                bean.selected = dataup.equals(deviceBrand);
            }

            // position picks the row shape: three items get 0, 1, 2; two items get 0, 2; a lone
            // item gets 3.
            if (data.size() == 1) {
                bean.position = 3;
            } else {
                if (i == 0) {
                    bean.position = 0;
                } else if (i == data.size() - 1) {
                    bean.position = 2;
                } else {
                    bean.position = 1;
                }
            }
            beanList.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    private void addSearchWatcher() {
        mEtEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing, sends the trimmed text to the presenter; the
                // clear button shows only while that text is non-empty.
                String newKey = s.toString().trim();
                clearEditBtn.setVisibility(TextUtils.isEmpty(newKey) ? View.GONE : View.VISIBLE);
                mPresenter.search(newKey);
            }
        });
    }

    private void initListView() {
        saveBtn.setVisibility(View.VISIBLE);
        // Title and hint follow the mode; with setStatus 0 the layout's own text stays, but the
        // save button is shown in every mode.
        if (setStatus == 1) {
            headerTitle.setText(getString(R.string.type_name));
            mEtEdit.setHint(R.string.input_type_name);
        } else if (setStatus == 2) {
            headerTitle.setText(getString(R.string.brand_name));
            mEtEdit.setHint(R.string.input_brand_name);
        }

        adapter = new Adapter(this, beanList);
        listView.setAdapter(adapter);
    }

    @OnClick({R2.id.header_back})
    void back() {
        killMyself();
    }

    @OnClick({R2.id.header_save_iv})
    void save() {
        // Both values go to the presenter, so the one not being edited is saved as it came in.
        mPresenter.saveDeviceInfo(deviceBrand, deviceType, userMac);
    }

    @Override
    public void saveSuccess(AccessUserInfo userInfo) {
        // A null result does nothing: no message, no event, and the screen stays open.
        if (null == userInfo) {
            return;
        }

        showMessage(getActivity().getString(R.string.set_success));
        // The event carries the MAC, the stored brand and type, a fixed label string, the online
        // or offline brand and type URLs chosen by isOnline, and null.
        AccessUserIconInfoEvent event = new AccessUserIconInfoEvent(
                userMac,
                userInfo.getUserSetBrand(),
                userInfo.getUserSetType(),
                "\u9ed8\u8ba4",
                isOnline ? userInfo.getBrandUrl() : userInfo.getBrandOfflineUrl(),
                isOnline ? userInfo.getTypeUrl() : userInfo.getTypeOfflineUrl(),
                null);

        // The tag must match the subscriber's tag for the device info screen to receive it.
        EventBus.getDefault().post(event, "AccessUserIconInfoEvent");

        killMyself();
    }

    @OnClick({R2.id.search_iv_clear_edit})
    void clearSearch() {
        // Emptying the text triggers afterTextChanged, which hides this button and searches with
        // an empty key.
        mEtEdit.setText("");
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading use the one injected WaitDialog instance.
        this.waitDialog.showDialog(getSupportFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        this.waitDialog.dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Draws the bean rows and, on tap, makes the tapped row the only selected one.
     */
    public class Adapter extends CommonListViewAdapter<Bean> {
        public Adapter(Context context, List<Bean> data) {
            super(context, data, R.layout.router_access_device_info_typebrand_item);
        }

        private void clearSelection() {
            // Clears every flag so that at most one row is selected after a tap.
            for (int i = 0; i < getItems().size(); i++) {
                getItems().get(i).selected = false;
            }

        }

        @Override
        public void convert(CommonListViewHolder holder, Bean bean) {
            holder.setText(R.id.item_name, bean.text);
            View selectBox = holder.findView(R.id.item_select_box);
            selectBox.setSelected(bean.selected);
            // Shape by position: 0 top background with top margin, 1 plain middle, 2 bottom
            // background with bottom margins and no divider, 3 radius background with both
            // margins; other values leave recycled views as they were.
            switch (bean.position) {
                case 0:
                    holder.findView(R.id.item_root_view).setBackgroundResource(R.drawable.ripple_background_top);
                    holder.findView(R.id.access_top_margin).setVisibility(View.VISIBLE);
                    holder.findView(R.id.access_bottom_margin).setVisibility(View.GONE);
                    holder.findView(R.id.item_divider).setVisibility(View.VISIBLE);
                    holder.findView(R.id.item_bottom_margin).setVisibility(View.GONE);
                    break;
                case 1:
                    holder.findView(R.id.item_root_view).setBackgroundResource(R.drawable.ripple_background);
                    holder.findView(R.id.access_top_margin).setVisibility(View.GONE);
                    holder.findView(R.id.access_bottom_margin).setVisibility(View.GONE);
                    holder.findView(R.id.item_divider).setVisibility(View.VISIBLE);
                    holder.findView(R.id.item_bottom_margin).setVisibility(View.GONE);
                    break;
                case 2:
                    holder.findView(R.id.item_root_view).setBackgroundResource(R.drawable.ripple_background_bottom);
                    holder.findView(R.id.access_top_margin).setVisibility(View.GONE);
                    holder.findView(R.id.access_bottom_margin).setVisibility(View.VISIBLE);
                    holder.findView(R.id.item_divider).setVisibility(View.GONE);
                    holder.findView(R.id.item_bottom_margin).setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.findView(R.id.item_root_view).setBackgroundResource(R.drawable.ripple_background_radius);
                    holder.findView(R.id.access_top_margin).setVisibility(View.VISIBLE);
                    holder.findView(R.id.access_bottom_margin).setVisibility(View.VISIBLE);
                    holder.findView(R.id.item_divider).setVisibility(View.GONE);
                    holder.findView(R.id.item_bottom_margin).setVisibility(View.GONE);
                    break;
                default:
            }

            // A new listener is set on each bind because the convert view may be reused for a
            // different row; the row is read from holder.getPosition() at click time.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearSelection();
                    getItem(holder.getPosition()).selected = true;
                    notifyDataSetChanged();
                    selectedBean = getItem(holder.getPosition());
                    // Updating the field keeps the choice selected across a later fillList from a
                    // search, and it is what save sends.
                    if (setStatus == 1) {
                        deviceType = selectedBean.text;
                    } else if (setStatus == 2) {
                        deviceBrand = selectedBean.text;
                    }
                }
            });
        }
    }

    /**
     * One list row: its text, whether it is checked, and the shape code set by fillList.
     */
    public static class Bean {
        public String text;
        public boolean selected;
        public int position; //0开始 1中间 2结束 3单独
    }
}
