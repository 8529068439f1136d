/*
 * Shows a searchable list of router functions for the device whose serial number arrives as the
 * gwSn extra, and opens the matching screen when a row is tapped. setupActivityComponent reads the
 * extras and the tools capability. initData then wires the dialogs, click handlers, text watcher
 * and three lists before asking the presenter for black mode, repeating mode, default functions
 * and history. The presenter answers through onSearchResult, onUpdateDefaultFunctions,
 * onUpdateHistory and updateBlackMode, which refill lists owned here. Typed text switches between
 * the default panel and the result panel, and row taps that reach the end of their handler save
 * the non-empty trimmed keyword to history.
 */
package com.h3c.magic.router.mvp.ui.search.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.browse.WebViewUtil;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.OptimizationUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerFunSearchComponent;
import com.h3c.magic.router.app.di.component.FunSearchComponent;
import com.h3c.magic.router.mvp.contract.FunSearchContract;
import com.h3c.magic.router.mvp.presenter.FunSearchPresenter;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.search.adapter.HistoryAdapter;
import com.h3c.magic.router.mvp.ui.search.binder.ClickListener;
import com.h3c.magic.router.mvp.ui.search.binder.SelectItemViewBinder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import timber.log.Timber;

/**
 * Reachable by this ARouter path as well as through the actionStart helpers. In both cases the
 * gwSn, repeaterStatus and bridgeStatus extras must be present, or setupActivityComponent finishes
 * the activity at once.
 */
@Route(path = "/router/FunSearchActivity")
public class FunSearchActivity extends BaseRouterActivity<FunSearchPresenter> implements
    FunSearchContract.View, View.OnClickListener {

    /**
     * Views are bound by ButterKnife through R2 ids, while onClick matches the same views by their
     * R ids.
     */
    @BindView(R2.id.search_rl_back)
    TextView mTvBack;
    @BindView(R2.id.search_et_text)
    EditText mEtEdit;
    @BindView(R2.id.search_tv_clear_his)
    TextView mTvClearHis;
    @BindView(R2.id.search_rv_history)
    RecyclerView mRvHistory;
    @BindView(R2.id.search_rl_his_topbar)
    RelativeLayout mRlHisTopbar;
    @BindView(R2.id.search_sv_scroller)
    ScrollView mSvScroll;

    /**
     * mLlDefault holds the default function list and the history block. mRlResult holds either the
     * result list or the empty-result block. initData, onSearchResult and the text watcher each
     * set one of the two panels VISIBLE and the other GONE.
     */
    @BindView(R2.id.search_ll_default_block)
    LinearLayout mLlDefault;
    @BindView(R2.id.search_rv_common)
    RecyclerView mRvCommon;
    @BindView(R2.id.search_rl_result_block)
    RelativeLayout mRlResult;
    @BindView(R2.id.search_ll_result_data)
    LinearLayout mLlDataResult;
    @BindView(R2.id.search_ll_empty_result)
    LinearLayout mLlEmptyResult;
    @BindView(R2.id.search_rv_result)
    RecyclerView mRvResult;
    @BindView(R2.id.search_iv_clear_edit)
    ImageView mIvClearEdit;

    /**
     * Injected by the Dagger component built in setupActivityComponent. They are attached to
     * mRvHistory in initRecyclerViews, where the grid also gets its span lookup.
     */
    @Inject
    HistoryAdapter historyAdapter;
    @Inject
    GridLayoutManager historyLayoutManager;

    //默认条目数据
    Items defaultItems;
    /**
     * Unlike the result list, the default list's items, adapter and binder are created in
     * initRecyclerViews rather than injected, so they stay null until initData has reached that
     * step.
     */
    MultiTypeAdapter defaultAdapter;
    SelectItemViewBinder defaultBinder;

    //查询结果数据
    @Inject
    Items resultItems;
    /**
     * resultItems is handed to resultAdapter in initRecyclerViews, and onSearchResult clears and
     * refills that same object, so the adapter never needs a new items reference.
     */
    @Inject
    MultiTypeAdapter resultAdapter;
    /**
     * Besides drawing result rows, this binder receives the current keyword from the text watcher
     * through setKeyword, and null when the text is empty.
     */
    @Inject
    SelectItemViewBinder selectItemViewBinder;
    @Inject
    LinearLayoutManager linearLayoutManager;

    @Inject
    WaitDialog loadingDialog;

    /**
     * All three dialogs are only styled and given listeners in initDialogs. The confirm callback
     * is what calls the presenter, so merely showing a dialog changes nothing on the router.
     */
    @Inject
    YesOrNoDialog2 clearHistoryDialog;
    @Inject
    YesOrNoDialog2 resetDialog;
    @Inject
    YesOrNoDialog2 rebootDialog;

    /**
     * Created in initRecyclerViews and passed to historyAdapter.setHistory. onUpdateHistory clears
     * and refills this same list instead of replacing it, and measureHistorySpans reads its
     * entries by index.
     */
    List<String> historyList;

    /**
     * Filled by ARouter.getInstance().inject(this) at the start of setupActivityComponent, using
     * the path given in each annotation.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    @Autowired(name = "/login/service/OptimizationService")
    OptimizationUiCapService optimizationUiCapService;

    /**
     * gwSn is read from the extras and passed to every opened screen. The black-mode switch
     * (subType 31), smart band (19) and LAN setting (38) all require repeaterStatus == 1.
     * bridgeStatus is used only by isSupportMesh, where the value 2 counts.
     */
    private String gwSn;
    private int repeaterStatus;
    private int bridgeStatus = 0;
    /**
     * Holds the last value passed to updateBlackMode and defaults to false. Whenever default
     * functions or search results arrive, it is copied into their subType 31 beans, with showWarn
     * set to its opposite.
     */
    private boolean blackMode;
    //用于测量历史文本宽度
    private Paint textPaint;
    /**
     * Extra width in pixels added to each measured history text before its column span is chosen:
     * 30 px plus 10 dp.
     */
    private int itemPaddingPx;
    //<number, spanSize>
    private Map<Integer, Integer> spanSizes = new HashMap<>();
    /**
     * Cached once in setupActivityComponent. onItemClick reads supportChannelQuality,
     * supportGbootList and supportSyncPsw from it, and isSupportMesh reads the mesh flags.
     * initData instead asks the service again for the black-white and repeater flags.
     */
    private ToolsUiCapability toolsCapability;

    /**
     * Puts the three extras that setupActivityComponent requires into the Intent and starts this
     * activity with a scene transition that shares three views, each paired with its transition
     * name.
     */
    public static void actionStart(Activity activity, String gwSn, int repeaterStatus,
        int bridgeStatus, Pair<View, String> avatarPair,
        Pair<View, String> namePair, Pair<View, String> searchPair) {
        Intent intent = new Intent(activity, FunSearchActivity.class);
        intent.putExtra("gwSn", gwSn);
        intent.putExtra("repeaterStatus", repeaterStatus);
        intent.putExtra("bridgeStatus", bridgeStatus);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
            .makeSceneTransitionAnimation(activity, avatarPair, namePair, searchPair);
        activity.startActivity(intent, optionsCompat.toBundle());

    }

    /**
     * Same as the overload above, but only one shared view is animated, under the given transition
     * name.
     */
    public static void actionStart(Activity activity, String gwSn, int repeaterStatus,
                                   int bridgeStatus, String sharedElementName,
                                   View view) {
        Intent intent = new Intent(activity, FunSearchActivity.class);
        intent.putExtra("gwSn", gwSn);
        intent.putExtra("repeaterStatus", repeaterStatus);
        intent.putExtra("bridgeStatus", bridgeStatus);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity, view, sharedElementName);
        activity.startActivity(intent, optionsCompat.toBundle());

    }

    /**
     * ARouter injection comes first because toolsUiCapService is read before Dagger runs. The
     * early return on missing extras also skips the Dagger injection; initData's isFinishing guard
     * is what keeps a finished activity away from the fields left unset here.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // 路由绑定
        ARouter.getInstance().inject(this);
        // All three extras are required, and an extra holding 0 still counts as present, so a
        // missing key rather than a zero value ends the activity here.
        if (!getIntent().hasExtra("gwSn")
            || !getIntent().hasExtra("repeaterStatus") || !getIntent().hasExtra("bridgeStatus")) {
            Timber.e("打开路由组件的路由器设置必须传入设备序列号，检查代码错误");
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");
        repeaterStatus = getIntent().getExtras().getInt("repeaterStatus");
        bridgeStatus = getIntent().getExtras().getInt("bridgeStatus");
        // Only a non-null capability whose supportDeviceManage is false reaches finish(). A null
        // service or null capability passes this check, and the method then carries on with the
        // remaining steps.
        if (toolsUiCapService != null && toolsUiCapService.getToolsUiCapability(gwSn) != null &&
            !toolsUiCapService.getToolsUiCapability(gwSn).supportDeviceManage) {
            Timber.e("当前设备不支持------------路由器设置，sn = " + gwSn);
            finish();
        }
        toolsCapability = toolsUiCapService.getToolsUiCapability(gwSn);
        // Builds the screen's component with this activity as the contract view and injects every
        // @Inject field: adapters, layout managers, item lists and dialogs.
        FunSearchComponent.Builder builder = DaggerFunSearchComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Sets a white status bar and returns the layout id, which the base class inflates before
        // the bindings are used.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(com.h3c.magic.commonres.R.color.white));
        return R.layout.router_fun_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent may already have called finish(); returning here avoids touching
        // views and injected fields that were never set up.
        if (this.isFinishing()) {
            return;
        }
        mRlResult.setVisibility(View.GONE);
        mLlDefault.setVisibility(View.VISIBLE);
        //初始化各种Dialog
        initDialogs();
        bindClickListeners();
        initSearchInput();
        // This must run before the presenter loads below, because the callbacks for those loads
        // fill defaultItems and historyList, which are created in this step.
        initRecyclerViews();
        // Black mode is loaded only when the device supports black-white mode and repeaterStatus
        // is 1. Otherwise blackMode stays false, and subType 31 rows are shown unchecked with the
        // warning visible.
        if(toolsUiCapService.getToolsUiCapability(gwSn).supportBlackWhiteMode && repeaterStatus == 1){
            mPresenter.loadBlackMode(gwSn);
		}
        // Repeating mode is loaded only when repeaterStatus is 2. onItemClick later asks
        // mPresenter.isRepeatingMode1() before opening cases 4, 1047 and 1048.
        if(toolsUiCapService.getToolsUiCapability(gwSn).supportRepeaterMode && repeaterStatus == 2){
            mPresenter.loadRepeatingMode();
        }
		mPresenter.loadDefaultFunctions();
        mPresenter.loadSearchHistory();
    }

    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Override
    public void onSearchResult(List<SelectItemViewBinder.Bean> result) {
        mRlResult.setVisibility(View.VISIBLE);
        mLlDefault.setVisibility(View.GONE);
		//先清空数据
        resultItems.clear();
        if (result == null || result.isEmpty()) {
            mLlDataResult.setVisibility(View.GONE);
            mLlEmptyResult.setVisibility(View.VISIBLE);
            return;
        }
        //在添加新的数据显示出来
        mLlEmptyResult.setVisibility(View.GONE);
        mLlDataResult.setVisibility(View.VISIBLE);
        //设置开关状态
        for (SelectItemViewBinder.Bean bean : result) {
            // Search results carry the switch state from the presenter, so subType 31 rows are
            // overwritten with the cached mode. For example, blackMode true gives checked true and
            // showWarn false.
            if (bean.subType == 31) {
                bean.checked = blackMode;
                bean.showWarn = !bean.checked;
            }
        }
		//然后添加进去
        resultItems.addAll(result);
        //最后通知Adapter数据更新
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateDefaultFunctions(List<SelectItemViewBinder.Bean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        //设置开关状态
        for (SelectItemViewBinder.Bean bean : list) {
            if (bean.subType == 31) {
                bean.checked = blackMode;
                bean.showWarn = !bean.checked;
            }
        }
        //重用defaultItems并通知适配器刷新
        defaultItems.clear();
        // Refills the same Items object that initRecyclerViews handed to defaultAdapter, so the
        // adapter sees the new rows after notifyDataSetChanged.
        defaultItems.addAll(list);
        defaultAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateBlackMode(boolean blackMode) {
        this.blackMode = blackMode;
        for (int i = 0; i < resultItems.size(); i++) {
            if (resultItems.get(i) instanceof SelectItemViewBinder.Bean) {
                if (((SelectItemViewBinder.Bean) resultItems.get(i)).subType == 31) {
                    ((SelectItemViewBinder.Bean) resultItems.get(i)).checked = blackMode;
                    ((SelectItemViewBinder.Bean) resultItems.get(i)).showWarn = !blackMode;
                    // The adapter is refreshed only when a matching row was changed, and break
                    // stops at the first match.
                    resultAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        // The same update applied to the default list, which is refreshed separately because it
        // has its own adapter.
        for (int i = 0; i < defaultItems.size(); i++) {
            if (defaultItems.get(i) instanceof SelectItemViewBinder.Bean) {
                if (((SelectItemViewBinder.Bean) defaultItems.get(i)).subType == 31) {
                    ((SelectItemViewBinder.Bean) defaultItems.get(i)).checked = blackMode;
                    ((SelectItemViewBinder.Bean) defaultItems.get(i)).showWarn = !blackMode;
                    defaultAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void showMessageLong(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_rl_back) {
            if (!TextUtils.isEmpty(mEtEdit.getText())) {
                //如果输入框有内容，则清空
                mEtEdit.setText(null);
                return;
            }
            onBackPressed();
        } else if (v.getId() == R.id.search_tv_clear_his) {
            if (historyList != null && !historyList.isEmpty()) {
                clearHistoryDialog.show(getSupportFragmentManager(), null);
            }
        } else if (v.getId() == R.id.search_iv_clear_edit) {
            mEtEdit.setText(null);
        }
    }

    @Override
    public void onUpdateHistory(List<String> data) {
        historyList.clear();
        spanSizes.clear();
        if (data == null || data.isEmpty()) {
            mRlHisTopbar.setVisibility(View.GONE);
        } else {
            historyList.addAll(data);
            measureHistorySpans(data);
            mRlHisTopbar.setVisibility(View.VISIBLE);
        }
        // Height is recomputed from the new spans. With no history, spanSizes is empty and the
        // list falls back to wrap_content.
        updateHistoryHeight();
        // Scrolls back to the top so the refreshed history and default list are seen from the
        // start.
        mSvScroll.scrollTo(0, 0);
        historyAdapter.notifyDataSetChanged();
    }

    //按文本宽度计算每个历史项占用的列数
    private void measureHistorySpans(List<String> historys) {
        // A fresh Paint at 12 dp text size measures each history text. The usable width is the
        // screen width minus 20 dp, treated as four equal columns.
        textPaint = new Paint();
        int textSize = (int) Utils.dp2px(this, 12);
        textPaint.setTextSize(textSize);
        //减去左右两侧的10px
        int maxWidth = getResources().getDisplayMetrics().widthPixels - (int) Utils.dp2px(this, 20);
        //设定屏幕分为4格，在坐标和右侧再减10px
        itemPaddingPx = 30 + (int) Utils.dp2px(this, 10);
        for (int i = 0; i < historys.size(); i++) {
            int roughWidth = itemPaddingPx + (int) textPaint.measureText(historyList.get(i));
            // The span is the smallest of 1 to 4 quarters whose width exceeds the rough width. For
            // example, with maxWidth 1000 px and padding 60 px, a 200 px text gives 260, which is
            // not below 250 but is below 500, so it gets span 2. Anything from 750 px up gets 4.
            if (roughWidth < maxWidth / 4) {
                spanSizes.put(i, 1);
            } else if (roughWidth < maxWidth / 2) {
                spanSizes.put(i, 2);
            } else if (roughWidth < maxWidth * 3 / 4) {
                spanSizes.put(i, 3);
            } else {
                spanSizes.put(i, 4);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(mEtEdit.getText())) {
            //如果输入框有内容，则清空
            mEtEdit.setText("");
            return;
        }
        super.onBackPressed();
    }

    /**
     * Hides the keyboard only when the input method manager reports it active, using the search
     * field's window token.
     */
    private void hideSoftInput() {
        InputMethodManager manager = (InputMethodManager) getSystemService(
            Context.INPUT_METHOD_SERVICE);
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(mEtEdit.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Counts the grid rows the spans will fill, assuming 4 columns, and fixes the list height to
     * match. For spans 2,2,3,1,4: 2 then 2 fill row one, 3 then 1 fill row two, 4 fills row three.
     * lineCount ends at 4 with nextSpan 0 and is reduced to 3.
     */
    private void updateHistoryHeight() {
        if (spanSizes == null || spanSizes.isEmpty()) {
            ViewGroup.LayoutParams params = mRvHistory.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mRvHistory.setLayoutParams(params);
            return;
        }
        int lineCount = 1;
        int nextSpan = 0;
        for (int i = 0; i < spanSizes.size(); i++) {
            // Spans are keyed 0 to n-1 by measureHistorySpans, so every index here normally has a
            // value; the null check just skips a gap.
            if (spanSizes.get(i) == null) {
                continue;
            }
            // A span that does not fit in the remaining columns starts a new row that it partly
            // fills. For example, 3 then 2 gives 5, so a second row is opened with nextSpan 2.
            if (spanSizes.get(i)+ nextSpan > 4) {
                lineCount++;
                nextSpan = spanSizes.get(i);
            } else if (spanSizes.get(i) + nextSpan == 4) {
                lineCount++;
                nextSpan = 0;
            } else {
                nextSpan += spanSizes.get(i);
            }
        }
        // lineCount starts at 1 and grows each time a row fills exactly, so when the last row
        // ended full, one row was counted that holds nothing.
        if(nextSpan == 0){
            lineCount --;
        }
        // Each row is a 30 dp item plus 20 px, which is the 10 px top and 10 px bottom offset from
        // the item decoration, and 10 dp more is added once. For example, 3 rows at a density of 3
        // give 3 * 110 + 30 = 360 px.
        int height = lineCount * ((int) Utils.dp2px(this, 30) + 20) + (int) Utils.dp2px(this, 10);

        ViewGroup.LayoutParams params = mRvHistory.getLayoutParams();
        params.height = height;
        mRvHistory.setLayoutParams(params);
    }

    //初始化各个对话框
    private void initDialogs() {
        //提示重启菜单
        rebootDialog.setTitle(getString(R.string.reboot_device));
        rebootDialog.setDescription(getString(R.string.reboot_device_tips));
        rebootDialog.setDescriptionGravity(Gravity.START);
        rebootDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        rebootDialog.setOkText(getString(R.string.ensure_reboot));
        rebootDialog.setCancelText(getString(R.string.cancel));
        // Confirming sends the reboot request through the presenter; cancel only closes the
        // dialog.
        rebootDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                mPresenter.rebootRouter();
            }
        });
        //重置设备菜单
        resetDialog.setTitle(getString(R.string.ensure_reset_device));
        resetDialog.setDescription(getString(R.string.reset_device_tips));
        resetDialog.setDescriptionGravity(Gravity.START);
        // The reset confirmation uses a red bold OK button, while the reboot dialog keeps the
        // default color.
        resetDialog.setOkTextColor(getResources().getColor(R.color.warning_red));
        resetDialog.setOkTypeface(Typeface.DEFAULT_BOLD);
        resetDialog.setOkText(getString(R.string.reset));
        resetDialog.setCancelText(getString(R.string.cancel));
        resetDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                mPresenter.resetRouter();
            }
        });

        //清空搜索历史菜单
        clearHistoryDialog.setTitle(getString(R.string.warm_prompt));
        clearHistoryDialog.setDescription(getString(R.string.router_clear_search_his));
        clearHistoryDialog.setOkText(getString(R.string.router_confirm));
        clearHistoryDialog.setCancelText(getString(R.string.cancel));
        // Confirming asks the presenter to clear stored history. The on-screen list is cleared
        // only when a later onUpdateHistory call arrives.
        clearHistoryDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                super.onConfirm(dialog);
                mPresenter.clearSearchHistory();
            }
        });
    }

    @Override
    public FragmentActivity getActivity(){
        return FunSearchActivity.this;
    }

    @Override
    public void showBwDialog(boolean black) {
        String title;
        String desc;
        if (black) {
            title = getString(R.string.router_tools_safeclose_black_warn_title);
            desc = getString(R.string.router_tools_safeclose_black_warn_desc);
        }else{
            title = getString(R.string.router_tools_safeclose_white_warn_title);
            desc = getString(R.string.router_tools_safeclose_white_warn_desc);
        }

        YesOrNoDialog2 dlg = YesOrNoDialog2.newInstance();
        dlg.setTitle(title);
        dlg.setDescription(desc);
        dlg.setOkText(getString(com.h3c.magic.commonres.R.string.konw));
        dlg.setCancelVisible(false);
        dlg.setListener(new YesOrNoDialog2.SimpleDialogListener() {});
        dlg.show(getSupportFragmentManager(), null);
    }

    private void bindClickListeners() {
        // All three views share onClick, which tells them apart by id.
        mTvBack.setOnClickListener(this);
        mTvClearHis.setOnClickListener(this);
        mIvClearEdit.setOnClickListener(this);
    }

    private void initRecyclerViews() {
        //初始化默认选择项
        defaultAdapter = new MultiTypeAdapter();
        defaultBinder = new SelectItemViewBinder();
        defaultBinder.setClickListener(itemClickListener);
        defaultAdapter.register(SelectItemViewBinder.Bean.class, defaultBinder);
        defaultItems = new Items();
        defaultAdapter.setItems(defaultItems);
        mRvCommon.setAdapter(defaultAdapter);
        mRvCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //初始化搜索结果
        resultAdapter.register(SelectItemViewBinder.Bean.class, selectItemViewBinder);
        // The injected binder is used for results, so the keyword the text watcher passes to it
        // applies only to result rows.
        selectItemViewBinder.setClickListener(itemClickListener);
        resultAdapter.setItems(resultItems);
        mRvResult.setAdapter(resultAdapter);
        mRvResult.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //初始化历史项
        historyList = new ArrayList<>();
        historyAdapter.setHistory(historyList);
        mRvHistory.setAdapter(historyAdapter);
        // Without measured spans, each item takes 1 column. Otherwise the span comes from
        // spanSizes by adapter position, which matches the history index it was measured for.
        historyLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (spanSizes == null || spanSizes.isEmpty()) {
                    return 1;
                }
                return spanSizes.get(position);
            }
        });
        // 10 px on every side of each history item. The top and bottom values are the 20 px that
        // updateHistoryHeight adds per row.
        mRvHistory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                    @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = 10;
                outRect.left = 10;
                outRect.top = 10;
                outRect.bottom = 10;
            }
        });
        // Tapping a history entry only puts its text in the search box; the text watcher then runs
        // the search.
        historyAdapter.setOnHisItemClickListener(new HistoryAdapter.OnHisItemClickListener() {
            @Override
            public void onHisItemClick(int nPosition, String strHistory) {
                mEtEdit.setText(strHistory);
            }
        });

        mRvHistory.setLayoutManager(historyLayoutManager);
    }

    //处理项点击事件
    private ClickListener itemClickListener = new ClickListener() {
        // Called when a row's switch is toggled. Only subType 31, the black-mode switch, has
        // behaviour here.
        @Override
        public void onItemChecked(View view, boolean checked, int position,
                SelectItemViewBinder.Bean bean) {
            switch (bean.subType) {
                case 31:
                    // Outside repeaterStatus 1 the change is refused, and
                    // updateBlackMode(!checked) puts the switch back to its state before the
                    // toggle.
                    if (repeaterStatus != 1) {
                        showMessage(getString(R.string.current_repeater_not_support));
                        updateBlackMode(!checked);
                        break;
                    }
                    // Turning the mode on is sent at once. Turning it off first asks for
                    // confirmation, and the switch stays in its new position until the dialog
                    // ends.
                    if (checked) {
                        mPresenter.setBlackMode(gwSn, checked);
                    } else {
                        YesOrNoDialog2 dlg = YesOrNoDialog2.newInstance();
                        dlg.setTitle(getString(R.string.block_mode_close_tips));
                        dlg.setOkText(getString(R.string.yes));
                        dlg.setCancelText(getString(R.string.no_click_wrong));
                        dlg.setListener(new YesOrNoDialog2.SimpleDialogListener() {
                            @Override
                            public void onDismiss(boolean ok, YesOrNoDialog2 dialog) {
                                super.onDismiss(ok, dialog);
                                // Refusing the confirmation sets the switch back to its previous
                                // state. Only onConfirm sends the change.
                                if (!ok) {
                                    updateBlackMode(!checked);
                                }
                            }

                            @Override
                            public void onConfirm(YesOrNoDialog2 dialog) {
                                super.onConfirm(dialog);
                                mPresenter.setBlackMode(gwSn, checked);
                            }
                        });
                        dlg.show(getSupportFragmentManager(), null);
                    }
                    break;
                default:
                    break;
            }

            // This runs for every subType, including the refused and pending cases above, so any
            // non-empty trimmed keyword is saved.
            String keyword = mEtEdit.getText().toString().trim();

            //保存搜索关键字
            if (!TextUtils.isEmpty(keyword)) {
                mPresenter.addSearchHistory(keyword);
            }
        }

        @Override
        public void onItemClick(View view, final int position, SelectItemViewBinder.Bean bean) {

            // One map is reused, and each case clears it before adding its name. Cases 1055, 1056,
            // 1057 and 47 record no event.
            Map<String, String> infos = new HashMap<>();
			switch (bean.subType){
				case 1:
                    infos.clear();
                    infos.put("function", "系统状态");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
					ARouter.getInstance().build("/router/SystemStatusActivity")
							.withString("gwSn", gwSn)
							.navigation(FunSearchActivity.this.getActivity());
					break;
				case 2:
                    infos.clear();
                    infos.put("function", "上网设置");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    // Network settings open only when LocalRemoteMgr has local parameters for this
                    // serial number; otherwise a warning toast is shown.
                    if (LocalRemoteMgr.hasLocalParam(getGwSn())) {
                        ARouter.getInstance().build("/router/NetSetActivity")
                                .withString("gwSn", gwSn)
                                .navigation(FunSearchActivity.this.getActivity());
                    }else{
                        ArmsUtils.makeText(FunSearchActivity.this, getResources().getString(R.string.router_remote_netset_warn));
                    }
					break;
				case 3:
                    infos.clear();
                    infos.put("function", "Wi-Fi设置");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    ARouter.getInstance().build("/router/WifiSetActivity")
							.withString("gwSn", gwSn)
							.navigation(FunSearchActivity.this.getActivity());
					break;
				case 4:
                    infos.clear();
                    infos.put("function", "网速优化");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    // When the presenter reports repeating mode, the event is still recorded but
                    // no screen opens.
                    if (mPresenter.isRepeatingMode1()){
                        showMessage(getString(R.string.current_repeater_not_support));
                        return;
                    }
                    // Devices with channel quality support get the channel optimization screen;
                    // the others get the plain optimization screen.
                    if (toolsCapability.supportChannelQuality){
                        ARouter.getInstance().build("/router/ChannelOptimizationActivity")
                                .withString("gwSn", gwSn)
                                .navigation(FunSearchActivity.this.getActivity());
                    }else {
                        ARouter.getInstance().build("/router/OptimizationActivity")
                                .withString("gwSn", gwSn)
                                .navigation(FunSearchActivity.this.getActivity());
                    }
					break;
				case 5:
                    infos.clear();
                    infos.put("function", "定时设置");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    // The screen depends on the gateway's comm version: 4 or above opens
                    // TimingSetNewActivity, and 3 or below opens TiminsSetActivity.
                    if (mPresenter.getGwCommVersion() > 3){
                        ARouter.getInstance().build("/router/TimingSetNewActivity")
                                .withString("gwSn", gwSn)
                                .navigation(FunSearchActivity.this.getActivity());
                    }else{
                        ARouter.getInstance().build("/router/TiminsSetActivity")
                                .withString("gwSn", gwSn)
                                .navigation(FunSearchActivity.this.getActivity());
                    }
					break;
				case 14:
                    infos.clear();
                    infos.put("function", "Wi-Fi高级设置");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    ARouter.getInstance().build("/router/WifiAdvanceSetActivity")
							.withString("gwSn", gwSn)
							.navigation(FunSearchActivity.this.getActivity());
					break;
				case 16:
                    infos.clear();
                    infos.put("function", "灯光设置");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    ARouter.getInstance().build("/router/LedSetActivity")
							.withString("gwSn", gwSn)
							.navigation(FunSearchActivity.this.getActivity());
					break;
                case 19:
                        infos.clear();
                        infos.put("function", "智能带宽");
                        MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                        // Smart bandwidth requires repeaterStatus 1; other states show the
                        // not-supported message.
                        if (repeaterStatus != 1){
                            showMessage(getString(R.string.current_repeater_not_support));
                            return;
                        }
                        ARouter.getInstance().build("/router/SmartBandActivity")
                                .withString("gwSn", gwSn)
                                .navigation(FunSearchActivity.this.getActivity());
					break;
                case 24:
                    infos.clear();
                    infos.put("function", "mesh组网");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    // See isSupportMesh for which repeater and bridge states allow mesh.
                    if (!isSupportMesh()){
                        showMessage(getString(R.string.current_repeater_not_support));
                        return;
                    }
                    ARouter.getInstance().build("/router/SmartMeshActivity")
                            .withString("gwSn", gwSn)
                            .navigation(FunSearchActivity.this.getActivity());
                    break;
				case 26:
                    infos.clear();
                    infos.put("function", "游戏加速");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    // Both game boost screens also receive repeaterStatus; the capability flag
                    // picks the list version.
                    if(toolsCapability.supportGbootList){
                        ARouter.getInstance().build("/router/GboostListActivity")
                                        .withString("gwSn", gwSn)
                                        .withInt("repeaterStatus", repeaterStatus)
                                        .navigation(FunSearchActivity.this.getActivity());
                    } else {
                        ARouter.getInstance().build("/router/GboostActivity")
                                        .withString("gwSn", gwSn)
                                        .withInt("repeaterStatus", repeaterStatus)
                                        .navigation(FunSearchActivity.this.getActivity());
                    }
					break;
                case 41:
                    infos.clear();
                    infos.put("function", "Wi-Fi分享");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    ARouter.getInstance().build("/router/QRcodeShowActivity")
							.withString("gwSn", gwSn)
							.navigation(FunSearchActivity.this.getActivity());
					break;
                case 42:
                    infos.clear();
                    infos.put("function", "web版设置");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    DeviceInfo device = deviceInfoService.findDeviceByMac(getGwSn());

                    if(LocalRemoteMgr.hasLocalParam(getGwSn()) && device.getGwLanIp() != null){
                        String url = "http://" + device.getGwLanIp() ;
                        WebViewUtil.openWebView(FunSearchActivity.this.getActivity(), url);
                    }else{
                        ArmsUtils.makeText(FunSearchActivity.this, getResources().getString(R.string.router_remote_webadvance_warn));
                    }
                    break;
				case 1051:
                    infos.clear();
                    infos.put("function", "防蹭网");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    ARouter.getInstance().build("/router/DeviceMothproofActivity")
                            .withString("gwSn", gwSn)
                            .navigation(FunSearchActivity.this.getActivity());
                    break;
                case 1052:
                    infos.clear();
                    infos.put("function", "重启设备");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    // Reboot and reset only show their dialogs here; the presenter is called from
                    // the confirm listeners set in initDialogs.
                    rebootDialog.show(getSupportFragmentManager(), null);
					break;
                case 1053:
                    infos.clear();
                    infos.put("function", "恢复出厂设置");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    resetDialog.show(getSupportFragmentManager(), null);
					break;
                case 44:
                    infos.clear();
                    infos.put("function", "一键体检");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    ARouter.getInstance().build("/router/ExaminationActivity")
                            .withString("gwSn", gwSn)
                            .navigation(FunSearchActivity.this.getActivity());
                    break;
				case 1056:
					// The sync option is shown when the router supports password sync.
					boolean mIsShowSyncFlag = toolsCapability.supportSyncPsw;
					ARouter.getInstance().build("/router/ModifyManagePasswordActivity")
							.withString("gwSn", gwSn)
							.withBoolean("isShowSyncFlag", mIsShowSyncFlag)
							.navigation(FunSearchActivity.this.getActivity());
				    break;
				case 1049:
                    infos.clear();
                    infos.put("function", "端口信息");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    ARouter.getInstance().build("/router/DeviceNetworkActivity")
							.withString("gwSn", gwSn)
							.navigation(FunSearchActivity.this.getActivity());
				    break;
				case 1050:
                    infos.clear();
                    infos.put("function", "日志信息");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    ARouter.getInstance().build("/router/DeviceLogActivity")
					        .withString("gwSn", gwSn)
							.navigation(FunSearchActivity.this.getActivity());
				    break;
				case 1054:
                    infos.clear();
                    infos.put("function", "设备升级");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    ARouter.getInstance().build("/router/DeviceUpdateActivity")
							.withString("gwSn", gwSn)
							.navigation(FunSearchActivity.this.getActivity());
				    break;
				case 1055:
                    // Cases 1055 and 1057 navigate without an analytics event, and 1057 opens the
                    // same screen as 1049.
                    ARouter.getInstance().build("/router/DeviceAccessAty")
                            .withString("gwSn", gwSn)
                            .navigation(FunSearchActivity.this.getActivity());
                    break;
				case 1057:
                    ARouter.getInstance().build("/router/DeviceNetworkActivity")
                            .withString("gwSn", gwSn)
                            .navigation(FunSearchActivity.this.getActivity());
                    break;
				case 45:
                    infos.clear();
                    infos.put("function", "访客Wi-Fi");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
					ARouter.getInstance().build("/router/WifiGuestSetActivity")
							.withString("gwSn", gwSn)
							.navigation(FunSearchActivity.this.getActivity());
				    break;
                case 47:
                    ARouter.getInstance().build("/router/DetectionListActivity")
                            .withString("gwSn", gwSn)
                            .navigation(FunSearchActivity.this.getActivity());
                    break;
                case 38:
                    infos.clear();
                    infos.put("function", "LAN设置");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    // The LAN setting requires repeaterStatus 1, and the event is recorded before
                    // the check.
                    if (repeaterStatus != 1) {
                        showMessage(getString(R.string.current_repeater_not_support));
                        return;
                    }
                    ARouter.getInstance().build("/router/LANSetActivity")
                            .withString("gwSn", gwSn)
                            .navigation(FunSearchActivity.this.getActivity());
                    break;
                case 39:
                    infos.clear();
                    infos.put("function", "Wi-Fi强度");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    ARouter.getInstance().build("/router/WifiStrengthSetActivity")
                            .withString("gwSn", gwSn)
                            .navigation(FunSearchActivity.this.getActivity());
                    break;
                case 46:
                    infos.clear();
                    infos.put("function", "AP管理");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
                    ARouter.getInstance().build("/router/ApManagerListActivity")
                            .withString("gwSn", gwSn)
                            .navigation(FunSearchActivity.this.getActivity());
                    break;
				case 37:
                    infos.clear();
                    infos.put("function", "设备维护");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
					ARouter.getInstance().build("/router/DeviceMaintainActivity")
					.withString("gwSn", gwSn)
					.navigation(FunSearchActivity.this.getActivity());
					break;
				case 1046:
                    infos.clear();
                    infos.put("function", "Wi-Fi5兼容信号");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
					ARouter.getInstance().build("/router/Wifi5SpareSetActivity")
							.withString("gwSn", gwSn)
							.navigation(FunSearchActivity.this.getActivity());
					break;
				case 1047:
                    infos.clear();
                    infos.put("function", "2.4G频宽设置");
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
					// Both bandwidth cases open one screen, told apart by netType 0 for 2.4G and 1
					// for 5G.
					if (mPresenter.isRepeatingMode1()){
						showMessage(getString(R.string.current_repeater_not_support));
						return;
					}
					ARouter.getInstance().build("/router/WifiBandwidthSetActivity")
							.withString("gwSn", gwSn)
              .withInt("netType", 0)
							.navigation(FunSearchActivity.this.getActivity());
					break;
				case 1048:
                    infos.clear();
                    infos.put("function", "5G频宽设置");
					// Here the repeating-mode check comes before the event, so a refused 5G tap
					// records nothing, unlike the 2.4G case.
					if (mPresenter.isRepeatingMode1()){
						showMessage(getString(R.string.current_repeater_not_support));
						return;
					}
                    MobclickAgent.onEvent(FunSearchActivity.this.getApplicationContext(), "gateway_function_search", infos);
					ARouter.getInstance().build("/router/WifiBandwidthSetActivity")
							.withString("gwSn", gwSn)
              .withInt("netType", 1)
							.navigation(FunSearchActivity.this.getActivity());
					break;
				default:
					// An unknown subType neither navigates nor saves the keyword.
					return;
			}

            String keyword = mEtEdit.getText().toString().trim();

            //保存搜索关键字
            if (!TextUtils.isEmpty(keyword)) {
                mPresenter.addSearchHistory(keyword);
            }

        }
    };

    /**
     * Text changes drive the live search, and the keyboard's search action also saves the keyword
     * to history.
     */
    private void initSearchInput() {
        mEtEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // Clearing the text, whether by typing, back or the clear icon, brings back the
                // default panel and drops the keyword used for result rows.
                if (TextUtils.isEmpty(keyword)) {
                    mLlDefault.setVisibility(View.VISIBLE);
                    mRlResult.setVisibility(View.GONE);
                    mIvClearEdit.setVisibility(View.INVISIBLE);
                    defaultAdapter.notifyDataSetChanged();
                    selectItemViewBinder.setKeyword(null);

                } else {
                    // Every change that leaves non-empty trimmed text starts a new search, and
                    // onSearchResult later shows the result panel.
                    mIvClearEdit.setVisibility(View.VISIBLE);
                    //根据Keyword获取搜索结果
                	mPresenter.search(keyword);
                    selectItemViewBinder.setKeyword(keyword);
                }
            }
        });
        mEtEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the search key the keyboard is hidden and the keyword is saved and searched
                // again. Whitespace-only text is reset to empty, which fires the watcher's empty
                // branch. Returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput();
                    String keyword = mEtEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        //保存搜索关键字
                        mPresenter.addSearchHistory(keyword);
                        mPresenter.search(keyword);
                    } else {
                        mEtEdit.setText(null);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Mesh needs supportRouteMesh. It is then allowed with repeaterStatus 1, or with
     * supportMeshBridge and bridgeStatus 2. For example, repeaterStatus 2 with bridgeStatus 2 and
     * both flags set gives true, while without supportMeshBridge it gives false.
     */
    private boolean isSupportMesh(){
        if (toolsCapability.supportRouteMesh) {
            if (repeaterStatus == 1){
                return true;
            } else if (toolsCapability.supportMeshBridge && bridgeStatus == 2){
                return true;
            }
        }
        return false;
    }
}
