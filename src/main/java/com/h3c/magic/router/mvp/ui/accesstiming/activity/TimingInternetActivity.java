/*
 * Shows the timed internet segments of one user device in a RecyclerView and passes switch, add,
 * edit and delete actions to TimingInternetPresenter. setupActivityComponent reads gwSn and
 * userMac from the intent and injects the adapter, items list, binder and confirm dialog. initData
 * then ties binder, adapter and items together and asks the presenter for the list. Results come
 * back through updateTimingList, which refills the same items instance, or insertTimingList, which
 * appends one bean. A header bean opens TimingInternetEditActivity in add mode and any other bean
 * opens it in edit mode; the list is fetched again on RESULT_OK from that page and on every
 * onRestart.
 */
package com.h3c.magic.router.mvp.ui.accesstiming.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerTimingInternetComponent;
import com.h3c.magic.router.app.di.component.TimingInternetComponent;
import com.h3c.magic.router.mvp.contract.TimingInternetContract;
import com.h3c.magic.router.mvp.presenter.TimingInternetPresenter;
import com.h3c.magic.router.mvp.ui.accesstiming.binder.ClickListener;
import com.h3c.magic.router.mvp.ui.accesstiming.binder.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.jess.arms.di.component.AppComponent;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import timber.log.Timber;

/**
 * <p>上网定时页面<p/>
 *
 */
@Route(path = "/router/TimingInternetActivity")
public class TimingInternetActivity extends BaseRouterActivity<TimingInternetPresenter>
        implements TimingInternetContract.View {

    /**
     * Value of the "gwSn" extra; returned by getGwSn and passed on to the edit page.
     */
    String gwSn;
    @BindView(R2.id.header_title)
    TextView tvTitle;
    @BindView(R2.id.timing_recycler)
    RecyclerView recyclerView;
    @Inject
    MultiTypeAdapter adapter;
    /**
     * The one list instance handed to the adapter in initData; updateTimingList changes its
     * contents instead of replacing the reference, so the adapter keeps seeing it.
     */
    @Inject
    Items items;
    @Inject
    SelectItemViewBinder binder;
    /**
     * One dialog serves every delete click; each click replaces its listener, so a confirm acts on
     * the position of the latest click.
     */
    @Inject
    YesOrNoDialog2 dialog;
    /**
     * Value of the "userMac" extra; passed to the presenter's refresh, switch and delete calls and
     * to the edit page.
     */
    String userMac;

    @OnClick(R2.id.header_back)
    void clickBack() {
        killMyself();
    }

    /**
     * Callbacks from SelectItemViewBinder; each looks up the entry at the given adapter position
     * and ignores anything that is not a Bean.
     */
    private ClickListener clickListener = new ClickListener() {

        @Override
        public void onSwitchChanged(View view, int position) {
            if (items.get(position) instanceof SelectItemViewBinder.Bean) {
                SelectItemViewBinder.Bean bean = (SelectItemViewBinder.Bean) items.get(position);
                // Switch changes on the header bean are ignored; only segment rows reach the
                // presenter.
                if (!bean.isHeader) {
                    mPresenter.toggleSegmentSwitch(userMac,items,position);
                }
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            if (items.get(position) instanceof SelectItemViewBinder.Bean) {
                SelectItemViewBinder.Bean bean = (SelectItemViewBinder.Bean) items.get(position);
                // A header tap means adding a segment; when checkSegmentCountLimit returns false
                // the edit page is not opened at all.
                if (bean.isHeader && !mPresenter.checkSegmentCountLimit(items)) {
                    return;
                }
                // isHeader becomes the edit page's isAdd flag; the whole items list and the
                // position are sent so that page can read the tapped segment.
                TimingInternetEditActivity.actionStart(TimingInternetActivity.this, bean.isHeader, gwSn, userMac, items, position);
            }
        }

        @Override
        public void onDeleteClick(View view, int position) {
            if (items.get(position) instanceof SelectItemViewBinder.Bean) {
                SelectItemViewBinder.Bean bean = (SelectItemViewBinder.Bean) items.get(position);
                if (!bean.isHeader) {
                    // The listener captures this click's position, and the delete call runs only
                    // after the user confirms.
                    dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                        @Override
                        public void onConfirm(YesOrNoDialog2 dialog) {
                            super.onConfirm(dialog);
                            mPresenter.deleteSegment(userMac,items,position);
                        }
                    });
                    dialog.showDialog(getSupportFragmentManager(), null);
                }
            }
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.router_timing_set_internet;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (isFinishing()) {
            return;
        }
        tvTitle.setText(getString(com.h3c.magic.router.R.string.internet_time));
        // The Bean binder has to be registered before the adapter binds any item, or
        // MultiTypeAdapter finds no binder for that class.
        adapter.register(SelectItemViewBinder.Bean.class, binder);
        binder.setClickListener(clickListener);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The title is set once here because the same dialog is reused for every delete.
        dialog.setTitle(getString(R.string.ensure_delet_timing));

        // Initial fetch for this userMac.
        mPresenter.refreshTimingList(userMac);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // If "gwSn" or "userMac" is missing, the page finishes. initData then returns early
        // through isFinishing().
        ARouter.getInstance().inject(this);
        if (!(getIntent().hasExtra("gwSn") && getIntent().hasExtra("userMac"))) {
            Timber.e("上网定时页必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");
        userMac = getIntent().getExtras().getString("userMac");
        // Builds the Dagger component with this activity as the view; it fills the @Inject fields
        // that initData relies on.
        TimingInternetComponent.Builder builder = DaggerTimingInternetComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setView(this);
        builder.build().injectTimingInternetActivity(this);
    }

    @Override
    public void updateTimingList(Items items) {
        // Background types are set on the incoming beans first; copying them into this.items moves
        // the same bean objects, so the types carry over.
        setBackgroundTypes(items);
        // If the list handed back is the adapter's own list, only a redraw is needed; otherwise
        // its contents are copied in so the adapter keeps its list reference. A null list that is
        // a different reference changes nothing.
        if (this.items == items) {
            adapter.notifyDataSetChanged();
        } else if (null != items) {
            this.items.clear();
            this.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    // First item: 3 when it is the only one, else 0; last item: 2; others: 1
    private void setBackgroundTypes(Items items) {
        if (null == items || items.isEmpty()) {
            return;
        }
        int firstType = 3;
        if (items.size() > 1) {
            firstType = 0;
        }
        // For four beans the types come out 0, 1, 1, 2; for two beans, 0 and 2. Entries that are
        // not Beans are left alone but still count toward positions.
        for (int i = 0; i < items.size(); i++) {
            Object object = items.get(i);
            if (object instanceof SelectItemViewBinder.Bean) {
                SelectItemViewBinder.Bean bean = (SelectItemViewBinder.Bean) object;
                if (i == 0) {
                    bean.backgroundType = firstType;
                } else if (i == items.size() - 1) {
                    bean.backgroundType = 2;
                } else {
                    bean.backgroundType = 1;
                }
            }
        }
    }

    @Override
    public void insertTimingList(SelectItemViewBinder.Bean bean) {
        if (bean != null) {
            // Appends at the end and notifies only that index; the background types of existing
            // rows are not recomputed here.
            items.add(items.size(), bean);
            adapter.notifyItemInserted(items.size() - 1);
        }

    }

    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned extras are not read here; the list is fetched again instead.
        if (requestCode == TimingInternetEditActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            mPresenter.refreshTimingList(userMac);
        }
    }

    /**
     * Fetches the list again whenever the page returns from being stopped, for example after the
     * edit page closes.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.refreshTimingList(userMac);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns this page as the contract's FragmentActivity.
     */
    @Override
    public FragmentActivity getActivity() {
        return TimingInternetActivity.this;
    }
}
