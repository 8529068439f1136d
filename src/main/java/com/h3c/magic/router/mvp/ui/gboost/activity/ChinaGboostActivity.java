/*
 * Shows a gateway's games as a four-column grid. The user can add games, remove them in an edit
 * mode that a long press toggles, and open the bandwidth settings screen. setupActivityComponent
 * reads the gateway serial from the gwSn extra and injects the presenter and adapter, so it must
 * run before initData uses them. The presenter reports back through updateList and
 * updateListAfterStatusSet, which rewrite the shared gameList that the adapter displays. A status
 * code stored as the empty view's tag picks the layout and decides whether tapping the empty view
 * reloads. On first use an overlay appears instead of a load.
 */
package com.h3c.magic.router.mvp.ui.gboost.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.h3c.magic.commonres.view.SimpleDragLayout;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerChinaGboostComponent;
import com.h3c.magic.router.app.di.module.ChinaGboostModule;
import com.h3c.magic.router.mvp.contract.ChinaGboostContract;
import com.h3c.magic.router.mvp.presenter.ChinaGboostPresenter;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.gboost.ChinaGboostAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * <p>Description: 国服游戏加速页面 </p>
 */
@Route(path = "/router/ChinaGboostActivity")
public class ChinaGboostActivity extends BaseRouterActivity<ChinaGboostPresenter> implements
    ChinaGboostContract.View {
    /**
     * Drag layout whose getCanDragViews list receives ivAddGame at the end of initData.
     */
    @BindView(R2.id.gboost_content)
    SimpleDragLayout contentLayout;
    /**
     * 空白布局
     */
    @BindView(R2.id.gboost_empty)
    View emptyView;
    /**
     * Headline and second line of the empty view, rewritten by updateList for each non-success
     * status; the second line is blanked for failure and updating.
     */
    @BindView(R2.id.gboost_empty_tv1)
    TextView emptyText1;
    @BindView(R2.id.gboost_empty_tv2)
    TextView emptyText2;
    //游戏开关及配置操作区
    @BindView(R2.id.header_right)
    ImageView tvSearch;
    @BindView(R2.id.recycler)
    RecyclerView recyclerView;
    /**
     * Set INVISIBLE rather than GONE for statuses 2 and 3, so it keeps its space in the layout
     * while hidden.
     */
    @BindView(R2.id.iv_add_game)
    ImageView ivAddGame;
    /**
     * Given gameList itself in initData, so in-place edits to gameList are what it shows once it
     * is notified.
     */
    @Inject
    ChinaGboostAdapter adapter;

    /**
     * Read from the intent in setupActivityComponent and forwarded to the add-game list and the
     * bandwidth screen.
     */
    private String gwSn;

    /**
     * First-use overlay attached to the content root; shadeShown stays true while it is attached,
     * so back press can remove it instead of leaving.
     */
    private View shadeView;
    private boolean shadeShown;

    /**
     * Single list instance shared with the adapter; it is cleared and refilled, never replaced, so
     * the adapter keeps pointing at it.
     */
    private List<ChinaGboostAdapter.Bean> gameList = new ArrayList<>();
    /**
     * 添加游戏
     */
    @OnClick(R2.id.iv_add_game)
    void addGame() {
        //判断是否超过已加入的数量
        if (gameList.size() == mPresenter.getTotalCount()) {
            // Adding is refused only when the shown count exactly equals
            // mPresenter.getTotalCount(), e.g. 10 shown of 10.
            showMessage(getString(R.string.commonsdk_retcode_203));
            return;
        }
        // Edit mode is switched off before leaving, so the grid is in normal mode when the user
        // returns.
        adapter.setEditMode(false);
        ChinaGboostListActivity.actionStart(this, getGwSn());
    }

    /**
     * 打开智能带宽设置
     */
    @OnClick(R2.id.header_right)
    void openSmartBand() {
        MobclickAgent.onEvent(getApplicationContext(), "gateway_gboost_guofu_bandwidth_set");
        adapter.setEditMode(false);
        // Passes canSwitch false and a fixed title; the first-use overlay repeats this same
        // navigation.
        ARouter.getInstance().build("/router/SmartBandActivity")
                .withString("gwSn", gwSn)
                .withBoolean("canSwitch", false)
                .withString("title", getString(R.string.title_band_combo))
                .navigation(getActivity());
    }

    @OnClick(R2.id.header_back)
    void back() {
        killMyself();
    }

    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent finishes the activity when gwSn is missing and skips injection,
        // so adapter and mPresenter would be null below.
        if (isFinishing()) return;
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter.setNewData(gameList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on any item flips edit mode for the whole grid; returning true
                // consumes the event.
                ChinaGboostActivity.this.adapter.setEditMode(!ChinaGboostActivity.this.adapter.isEditMode());
                return true;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.item_badge_delete) {
                    List<ChinaGboostAdapter.Bean> list = new ArrayList<>();
                    // Only the tapped game is sent to the presenter, as a one-element list.
                    list.add(gameList.get(position));
                    mPresenter.setGameStatus(list, false, true);
                    //友盟统计
                    MobclickAgent.onEvent(getApplicationContext(), "gateway_gboost_guofu_remove_game_boost");
                }
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the last status from updateList. An untagged view counts as 0, so
                // taps before any result do nothing, and only failure (2) or updating (3) triggers
                // a reload.
                int tag = 0;
                if (v.getTag() != null) {
                    tag = (int)v.getTag();
                }

                //加载失败或正在更新时点击重新加载
                if (tag == 2
                    || tag == 3) {
                    mPresenter.loadGameList(2);
                }
            }
        });
        // The default true makes the first visit show the overlay. The flag is cleared at once, so
        // the overlay appears only once even if the user never dismisses it. While it is up, the
        // list is not loaded here.
        if (DataHelper.getBooleanSF(this, "pf_chinaGameBoostFirstUse", true)) {
            DataHelper.setBooleanSF(this, "pf_chinaGameBoostFirstUse", false);
            shadeShown = true;
            // Inflated without a parent and added to android.R.id.content, so it covers the whole
            // screen layout.
            shadeView = LayoutInflater.from(this).inflate(R.layout.router_gboost_cn_shade_layout, null);
            ((ViewGroup)findViewById(android.R.id.content)).addView(shadeView);
            shadeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewGroup)findViewById(android.R.id.content)).removeView(shadeView);
                    // This path opens bandwidth settings without loading the list; the load comes
                    // from onRestart when the user returns.
                    shadeShown = false;
                    ARouter.getInstance().build("/router/SmartBandActivity")
                            .withString("gwSn", gwSn)
                            .withBoolean("canSwitch", false)
                            .withString("title", getString(R.string.title_band_combo))
                            .navigation(getActivity());
                }
            });
        } else {
            mPresenter.loadGameList(2);
        }
        // Registers the add button with the drag layout's list of drag-enabled views.
        contentLayout.getCanDragViews().add(ivAddGame);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_gboost_cn_activity;
    }

    @Override
    public void onBackPressed() {
        // Back handling runs in this order: first remove the overlay and run the load skipped at
        // first use, then leave edit mode, and only then close.
        if (shadeShown && shadeView != null) {
            ((ViewGroup)findViewById(android.R.id.content)).removeView(shadeView);
            shadeShown = false;
            mPresenter.loadGameList(2);
            return;
        }
        // The adapter null check covers the case where injection was skipped because gwSn was
        // absent.
        if (adapter != null && adapter.isEditMode()) {
            adapter.setEditMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            // The adapter's rotate animator is cancelled before the activity is torn down.
            adapter.cancelRotateAnimator();
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads each time the screen returns from being stopped, e.g. after adding games or
        // closing bandwidth settings, so changes made there appear.
        mPresenter.loadGameList(2);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        // Without gwSn the activity finishes before any injection, leaving mPresenter and adapter
        // unset.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("国服游戏加速页必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        // getExtras is non-null here because hasExtra just returned true.
        this.gwSn = getIntent().getExtras().getString("gwSn");
        DaggerChinaGboostComponent
            .builder()
            .appComponent(appComponent)
            .module(new ChinaGboostModule(this))
            .build()
            .injectChinaGboostActivity(this);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void updateList(int status, List<ChinaGboostAdapter.Bean> list) {
        // gameList is refilled before the status is examined, and cases 1 to 3 clear it again, so
        // it holds games only under status 0.
        gameList.clear();
        gameList.addAll(list);
        // A successful but empty result becomes status 1, e.g. status 0 with 0 games shows the
        // empty message.
        if(status == 0 && list.isEmpty()) {
            status = 1;
        }
        //通过tag记录当前错误页面类型
        emptyView.setTag(status);
        switch (status) {
            //加载游戏列表成功
            case 0:
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Only the success case notifies the adapter; the other cases hide the grid
                // instead.
                adapter.notifyDataSetChanged();
                ivAddGame.setVisibility(View.VISIBLE);
                break;
            //加载游戏列表成功但是为空
            case 1:
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyText1.setText(getString(R.string.game_list_empty));
                emptyText2.setText(getString(R.string.click_bottom_to_add));
                gameList.clear();
                adapter.setEditMode(false);
                ivAddGame.setVisibility(View.VISIBLE);
                break;
            //加载数据库失败
            case 2:
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyText1.setText(getString(R.string.game_load_failed));
                emptyText2.setText("");
                gameList.clear();
                adapter.setEditMode(false);
                ivAddGame.setVisibility(View.INVISIBLE);
                break;
            //正在更新游戏库
            case 3:
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyText1.setText(getString(R.string.game_updating_try_again));
                emptyText2.setText("");
                gameList.clear();
                adapter.setEditMode(false);
                ivAddGame.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void updateListAfterStatusSet(List<ChinaGboostAdapter.Bean> removedList, List<ChinaGboostAdapter.Bean> originList) {
        //如果只删了一个游戏，且确实被从列表中删除了，单独刷新一下就可以
        if (removedList.size() == 1 && gameList.indexOf(removedList.get(0)) != -1 && !originList.isEmpty()) {
            // The position must be taken before gameList is replaced. Example: gameList [A,B,C],
            // removed [B], originList [A,C] gives position 1, so the list becomes [A,C] and only
            // row 1 animates out. If originList is empty, or B was not shown, the whole list goes
            // through updateList with status 0, which turns an empty list into the empty page.
            int position = gameList.indexOf(removedList.get(0));
            gameList.clear();
            gameList.addAll(originList);
            // Both views are forced to their list state in case the empty view was showing.
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter.notifyItemRemoved(position);
        } else {
            //其他情况整个数据集刷新
            updateList(0, originList);
        }
    }

}
