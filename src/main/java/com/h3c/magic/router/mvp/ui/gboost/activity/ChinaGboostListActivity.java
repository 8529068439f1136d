/*
 * Shows a four-column grid of games for the gateway whose serial arrives in the "gwSn" extra, lets
 * the user pick games up to a limit from the presenter, and sends the picks with startSpeed. The
 * presenter pushes data through updateList: it refills allBeans and selectedBeans, then either
 * shows the empty view for the status or replays the current search text into searchSubject. The
 * subscriber filters allBeans into displayBeans, which is the list the adapter renders.
 * setupActivityComponent reads the serial and injects the adapter. initData then builds the list,
 * creates the subject in initSearch, and only after that asks the presenter for the game list.
 */
package com.h3c.magic.router.mvp.ui.gboost.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ChinaGboostListActivity extends BaseRouterActivity<ChinaGboostPresenter> implements ChinaGboostContract.View {

    /**
     * The serial must be put under the key "gwSn", because setupActivityComponent finishes the
     * activity when that extra is missing.
     */
    public static void actionStart(Context context, String gwSn) {
        Intent intent = new Intent(context, ChinaGboostListActivity.class);
        intent.putExtra("gwSn", gwSn);
        context.startActivity(intent);
    }

    @BindView(R2.id.header_right)
    ImageView tvSearch;
    @BindView(R2.id.ll_search)
    LinearLayout llSearchParent;
    @BindView(R2.id.ed_search)
    EditText edSearch;
    @BindView(R2.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R2.id.recycler)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_start_speed)
    Button tvStartSpeed;
    @Inject
    ChinaGboostAdapter adapter;
    private InputMethodManager inputMethodManager;

    private PublishSubject<String> searchSubject;

    private String gwSn;

    /**
     * Holds the full list from the last updateList call, and searches always filter from it.
     */
    private List<ChinaGboostAdapter.Bean> allBeans = new ArrayList<>();          // 所有游戏，用于搜索

    /**
     * This same instance is handed to the adapter in initData, so it is only ever cleared and
     * refilled, never replaced.
     */
    private List<ChinaGboostAdapter.Bean> displayBeans = new ArrayList<>();      // 展示游戏

    /**
     * Holds references to the beans whose selected flag is true; contains and remove match entries
     * through the Bean's equals.
     */
    private List<ChinaGboostAdapter.Bean> selectedBeans = new ArrayList<>();

    /**
     * Set by updateListAfterStatusSet and cleared after the next search pass, so the success text
     * shows only once, in place of "no such game".
     */
    private boolean statusUpdated = false;

    @BindView(R2.id.gboost_empty)
    View emptyView;
    @BindView(R2.id.gboost_empty_tv1)
    TextView emptyText1;
    @BindView(R2.id.gboost_empty_iv)
    ImageView emptyImage;

    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent may already have called finish when the extra was missing,
        // leaving the adapter uninjected.
        if (isFinishing()) {
            return;
        }

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hides the search bar from a posted runnable, so it is hidden after the view has been
        // attached rather than immediately.
        llSearchParent.post(new Runnable() {
            @Override
            public void run() {
                llSearchParent.setVisibility(View.GONE);
            }
        });

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Disabling change animations keeps notifyItemChanged on a toggled tile from cross-fading.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter.setNewData(displayBeans);
        View footView = LayoutInflater.from(this).inflate(R.layout.router_item_empty_space_60, null);
        adapter.addFooterView(footView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A game can be newly selected only while selectedBeans.size() is below the
                // presenter's total minus its selected count. For example, with a total of 10 and
                // 7 already selected, at most 3 can be picked here, and a fourth tap shows the
                // message. Deselecting is never blocked.
                boolean newStatus = !displayBeans.get(position).selected;
                // 如果新的状态为选中，检查已经选中的游戏是否达到最大值
                if (newStatus && selectedBeans.size() >= mPresenter.getTotalCount() - mPresenter.getSelectedCount()) {
                    showMessage(getString(R.string.commonsdk_retcode_203));
                    return;
                }

                // 更新数据
                displayBeans.get(position).selected = newStatus;
                if (newStatus) {
                    selectedBeans.add(displayBeans.get(position));
                } else {
                    selectedBeans.remove(displayBeans.get(position));
                }

                updateStartButton();

                // 更新UI
                adapter.notifyItemChanged(position);
            }
        });
        recyclerView.setAdapter(adapter);
        updateStartButton();

        // The tag holds the status stored by updateList, and null counts as 0. Only failure (2)
        // and updating (3) trigger a reload; the empty states set by search clear the tag, so
        // tapping them does nothing.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = 0;
                if (v.getTag() != null) {
                    state = (int) v.getTag();
                }
                if (state == 2 || state == 3) {
                    mPresenter.loadGameList(3);
                }
            }
        });

        initSearch();

        // This is the same call the retry tap on the empty view makes.
        mPresenter.loadGameList(3);
    }

    /**
     * The button is enabled only when at least one selected game is also visible in displayBeans.
     * For example, if a search hides every selected game, the button turns off even though
     * selectedBeans is not empty.
     */
    private void updateStartButton() {
        boolean isEmpty = selectedBeans.isEmpty() ? true : false;
        boolean isValid = false;

        if (!isEmpty) {
            boolean fit = false;
            for (int i = 0; i < selectedBeans.size(); i++) {
                if (displayBeans.contains(selectedBeans.get(i))) {
                    fit = true;
                    break;
                }
            }

            isValid = isEmpty ? false : fit ? true : false;
        }

        tvStartSpeed.setEnabled(isValid);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(com.h3c.magic.commonres.R.color.white));
        return R.layout.router_gboost_cn_list_activity;
    }

    @Override
    protected void onStop() {
        // Hides the keyboard before stopping so it does not stay on screen over the next window.
        inputMethodManager.hideSoftInputFromWindow(edSearch.getWindowToken(), 0);
        super.onStop();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);

        // When the extra is missing, this returns before injection, so the adapter stays null;
        // initData's isFinishing check relies on this.
        if (!getIntent().hasExtra("gwSn")) {
            Timber.e("国服游戏加速页必须传入相关参数，检查代码错误");
            finish();
            return;
        }

        gwSn = getIntent().getExtras().getString("gwSn");

        DaggerChinaGboostComponent.builder()
                .appComponent(appComponent)
                .module(new ChinaGboostModule(this))
                .build()
                .injectChinaGboostListActivity(this);
    }

    @OnClick(R2.id.header_back)
    void back() {
        killMyself();
    }

    @OnClick(R2.id.tv_start_speed)
    void startSpeed() {
        // The list itself is passed on, not a copy, so the presenter sees the same bean objects.
        if (!selectedBeans.isEmpty()) {
            // 友盟统计 国服游戏加速添加 游戏加速
            MobclickAgent.onEvent(getApplicationContext(), "gateway_gboost_guofu_add_game_boost");

            mPresenter.setGameStatus(selectedBeans, true, true);
        }
    }

    @OnClick({R2.id.header_right, R2.id.tv_cancel_search})
    void toggleSearchBar() {
        Animator animator = null;

        // Opens with a circular reveal from the top-right corner, growing from radius 0 to the
        // bar's diagonal. For example, a bar of 1080 by 150 gives hypot of about 1090.4.
        if (llSearchParent.getVisibility() != View.VISIBLE) {
            animator = ViewAnimationUtils.createCircularReveal(llSearchParent,
                    llSearchParent.getWidth(), 0,
                    0, (float) Math.hypot(llSearchParent.getWidth(), llSearchParent.getHeight()));
            animator.removeAllListeners();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The bar is made visible at the start because a reveal on a hidden view would
                    // not be seen; the keyboard is then forced open on the search field.
                    llSearchParent.setVisibility(View.VISIBLE);
                    edSearch.requestFocus();
                    inputMethodManager.showSoftInput(edSearch, InputMethodManager.SHOW_FORCED);
                }
            });
        } else {
            animator = ViewAnimationUtils.createCircularReveal(llSearchParent,
                    llSearchParent.getWidth(), 0,
                    (float) Math.hypot(llSearchParent.getWidth(), llSearchParent.getHeight()), 0);

            animator.removeAllListeners();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Clearing the text fires afterTextChanged with an empty string, so the full
                    // list is restored as the bar closes.
                    llSearchParent.setVisibility(View.GONE);
                    edSearch.setText("");
                    edSearch.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(edSearch.getWindowToken(), 0);
                }
            });
        }

        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(220);
        animator.start();
    }

    @Override
    public void updateList(int status, List<ChinaGboostAdapter.Bean> beans) {
        // 刷新所有游戏列表数据
        allBeans.clear();
        allBeans.addAll(beans);

        // 刷新已经选中的游戏
        selectedBeans.clear();
        // The selection is rebuilt from each bean's own flag, which drops any picks made before
        // the reload.
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).selected) {
                selectedBeans.add(beans.get(i));
            }
        }

        // A normal status with no games is shown as the empty-list state (1).
        if (status == 0) {
            if (beans.isEmpty()) {
                status = 1;
            }
        }

        // The final status is stored so the empty view's click handler can decide whether to
        // retry.
        emptyView.setTag(status);

        // 0: 正常，1: 列表为空，2: 加载失败，3: 游戏更新中
        switch (status) {
            case 2:
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyText1.setText(getString(R.string.game_load_failed));
                emptyImage.setImageResource(R.drawable.public_bg_nogame);

                // On failure every list is cleared, so stale tiles and picks cannot be submitted.
                allBeans.clear();
                displayBeans.clear();
                selectedBeans.clear();
                adapter.notifyDataSetChanged();
                break;
            case 1:
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyText1.setText(getString(R.string.game_list_empty));
                emptyImage.setImageResource(R.drawable.public_bg_nogame);

                allBeans.clear();
                displayBeans.clear();
                selectedBeans.clear();
                adapter.notifyDataSetChanged();
                break;
            case 3:
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyText1.setText(getString(R.string.game_updating_try_again));
                emptyImage.setImageResource(R.drawable.public_bg_nogame);

                allBeans.clear();
                displayBeans.clear();
                selectedBeans.clear();
                adapter.notifyDataSetChanged();
                break;
            case 0:
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Replays the current search text so displayBeans is rebuilt from the new
                // allBeans, and the user's filter survives a reload.
                searchSubject.onNext(edSearch.getText().toString());
                break;
        }

        updateStartButton();
    }

    @Override
    public void updateListAfterStatusSet(List<ChinaGboostAdapter.Bean> selectedBeans, List<ChinaGboostAdapter.Bean> allBeans) {
        // 设置状态的情况，需要标记一下，否则会显示搜索无此游戏
        statusUpdated = true;
        // Reuses the normal refresh path with status 0 and the full list, so the flag set just
        // above takes effect in the search subscriber.
        updateList(0, allBeans);
    }

    @SuppressLint("CheckResult")
    private void initSearch() {
        // updateList's status 0 branch emits into this subject, so it must exist before the first
        // list arrives; initData calls this method before loadGameList.
        searchSubject = PublishSubject.create();
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchSubject.onNext(s.toString());
            }
        });
        // A PublishSubject with no scheduler runs this consumer synchronously on the thread that
        // calls onNext, which here is the UI thread.
        searchSubject.subscribe(new Consumer<String>() {
            @Override
            public void accept(String searchStr) throws Exception {
                displayBeans.clear();
                // An empty or null query shows every game.
                if (TextUtils.isEmpty(searchStr)) {
                    displayBeans.addAll(allBeans);
                } else {
                    for (int i = 0; i < allBeans.size(); i++) {
                        // Matches a case-insensitive substring of the game name; for example, "ra"
                        // matches "Racing".
                        if (allBeans.get(i).game.name.toLowerCase().contains(searchStr.toLowerCase())) {
                            displayBeans.add(allBeans.get(i));
                        }
                    }
                }
                adapter.notifyDataSetChanged();

                // With no games at all, the empty view chosen by updateList is left as it is.
                if (allBeans.size() > 0) {
                    if (displayBeans.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        // 清除状态标记，点击空页面时不重新加载
                        emptyView.setTag(null);
                        if (statusUpdated) {
                            emptyText1.setText(getString(R.string.all_handle_success));
                            emptyImage.setImageResource(R.drawable.public_bg_okgame);
                        } else {
                            emptyText1.setText(getString(R.string.no_this_game_coming_soon));
                            emptyImage.setImageResource(R.drawable.public_bg_nogame);
                        }
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        // 清除状态标记，点击空页面时不重新加载
                        emptyView.setTag(null);
                    }
                }

                // Reset after one pass, so later searches that find nothing show the "no such
                // game" text again.
                statusUpdated = false;
                // Refreshes the button after each filter, since a selected game may have just been
                // hidden or shown.
                updateStartButton();
            }
        });
    }

    @Override
    public FragmentActivity getActivity() {
        return ChinaGboostListActivity.this;
    }
}
