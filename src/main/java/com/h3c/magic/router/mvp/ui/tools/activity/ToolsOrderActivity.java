/*
 * Shows a grid of tool items the user can reorder and saves the new order through the presenter.
 * setupActivityComponent reads the intent extras and fills the injected fields. initData then
 * loads the slide animations and fills the shared items list from toolItemBeanList, sorted by
 * order. A long-press listener passes touches to the ItemTouchHelper, whose callback keeps
 * toolItemBeanList and items in the same order and renumbers order on drop. Back button, system
 * back and setFuncOrderSuccess all play the exit animations, and the end of the header's exit
 * animation finishes the activity.
 */
package com.h3c.magic.router.mvp.ui.tools.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.callback.ItemTouchHelper;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerToolsOrderComponent;
import com.h3c.magic.router.mvp.contract.ToolsOrderContract;
import com.h3c.magic.router.mvp.model.entity.uientity.ToolItemBean;
import com.h3c.magic.router.mvp.presenter.ToolsOrderPresenter;
import com.h3c.magic.router.mvp.ui.mainpage.binder.DeviceToolItemViewBinder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import timber.log.Timber;

/**
 * 功能排序页Activity
 * 3P和路由界面的功能列表都可以进入
 *
 */
@Route(path = "/router/ToolsOrderActivity")
public class ToolsOrderActivity extends BaseActivity<ToolsOrderPresenter> implements ToolsOrderContract.View {

    /**
     * Bottom panel that holds the list; it is animated with the bottom enter and exit animations
     * chosen by isExtra.
     */
    @BindView(R2.id.recycler_view_rl)
    RelativeLayout relativeLayout;

    /**
     * Title bar; it becomes visible when its enter animation starts and is hidden when its exit
     * animation ends.
     */
    @BindView(R2.id.router_rl_tools_title)
    RelativeLayout headerTitleRl;

    /**
     * 从外面即启动此页面的ToolsListActivity（用户处于QR码或者3P主页）传入
     */
    private List<ToolItemBean> toolItemBeanList = new ArrayList<>();

    /**
     * Taken from the "gwSn" extra and handed out through getGwSn. It stays null when the intent
     * carries only the list.
     */
    private String gwSn;
    /**
     * Chooses which bottom enter and exit animations initAnimations loads; it is false when the
     * extra is absent.
     */
    private boolean isExtra;

    /**
     * Set by ARouter.getInstance().inject(this) in setupActivityComponent, through the
     * ARouter$$Autowired class for this activity.
     */
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;

    @BindView(R2.id.router_rv_tools_content)
    RecyclerView mRvContent;
    /**
     * These injected fields are set by the Dagger component built at the end of
     * setupActivityComponent, so they are null before that call.
     */
    @Inject
    MultiTypeAdapter adapter;
    @Inject
    GridLayoutManager layoutManager;
    @Inject
    DeviceToolItemViewBinder itemViewBinder;
    /**
     * Backing list of the adapter. It must stay index-aligned with toolItemBeanList, because
     * onMove swaps the same positions in both lists.
     */
    @Inject
    Items items;
    @Inject
    WaitDialog waitDialog;

    /**
     * Created once in initRecyclerView and reused if that method runs again.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * Null until initAnimations runs and null again after onDestroy. clickBack and
     * setFuncOrderSuccess fall back to finishing directly when the exit animations are null.
     */
    private Animation enterHeaderAnimation = null;
    private Animation exitHeaderAnimation = null;
    private Animation enterBottomAnimation = null;
    private Animation exitBottomAnimation = null;


    /**
     * 拖动排序和抓起状态显示
     */
    private ItemTouchHelper.Callback touchCallback = new ItemTouchHelper.Callback() {


        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // 不支持滑动
        }

        // Plays the pick-up scale for any nonzero action state. super is still called so the
        // helper keeps its own selection handling.
        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState != 0) {
                // 抓起
                getScaleCatchAnimatorSet(viewHolder.itemView).start();
            }

            super.onSelectedChanged(viewHolder, actionState);

        }

        // Moves the dragged item step by step, one neighbour at a time. For example, from 1 to 4
        // it swaps (1,2), (2,3) and (3,4): the item lands at 4, items 2 to 4 shift up by one, and
        // every other item keeps its relative order.
        @SuppressWarnings("SuspiciousMethodCalls")
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView,
                             @NonNull RecyclerView.ViewHolder sourceViewHolder,
                             @NonNull RecyclerView.ViewHolder targetViewHolder) {
            int fromPosition = sourceViewHolder.getAdapterPosition();
            int toPosition = targetViewHolder.getAdapterPosition();

            // The direction picks whether neighbours are swapped forwards or backwards; a single
            // swap of from and to would scramble the items in between.
            if (fromPosition < toPosition) {
                for (int position = fromPosition; position < toPosition; position++) {
                    Collections.swap(toolItemBeanList, position, position + 1);
                    Collections.swap(items, position, position + 1);
                }
            } else {
                for (int position = fromPosition; position > toPosition; position--) {
                    Collections.swap(toolItemBeanList, position, position - 1);
                    Collections.swap(items, position, position - 1);
                }
            }
            // Both toolItemBeanList and items are reordered here; the adapter is told about the move so the
            // view follows without a full refresh.
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                 @NonNull RecyclerView.ViewHolder viewHolder) {
            // 15：可向上下左右四个方向拖动，不支持滑动
            int moveFlags = ItemTouchHelper.Callback.makeMovementFlags(15, 0);
            return moveFlags;
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView,
                                   @NonNull RecyclerView.ViewHolder viewHolder) {

            // After a drop, order is renumbered from 1 in list order, so sorting by order
            // reproduces the dragged order.
            super.clearView(recyclerView, viewHolder);
            // 松开
            getScaleDropAnimatorSet(viewHolder.itemView).start();
            // 更新序列
            for (int i = 0; i < toolItemBeanList.size(); i++) {
                toolItemBeanList.get(i).order = i + 1;
            }
        }
    };


    /**
     * Registers the binder, attaches drag support and fills items from toolItemBeanList in
     * ascending order.
     */
    private void initRecyclerView() {
        // Each ToolItemBean in items is drawn by the injected DeviceToolItemViewBinder.
        adapter.register(ToolItemBean.class, itemViewBinder);
        itemViewBinder.setAnimationDisabled(true);
        adapter.setItems(items);
        mRvContent.setAdapter(adapter);
        mRvContent.setLayoutManager(layoutManager);
        // The helper is created once only; later calls reuse it.
        if (itemTouchHelper == null) {
            itemTouchHelper = new ItemTouchHelper(touchCallback);
        }
        itemTouchHelper.attachToRecyclerView(mRvContent);
        ItemTouchHelper.ItemTouchHelperGestureListener longPressGestureListener = itemTouchHelper.getGestureListener();
        // A drag starts after a 100 ms press through the helper's gesture listener, not through
        // RecyclerView's normal long-press timing.
        addLongPressListener(new Handler(), mRvContent, 100, longPressGestureListener);
        // items is cleared first so a repeat call does not add the tools twice.
        items.clear();
        // Ascending by order. For example, orders 3, 1, 2 give 1, 2, 3. Collections.sort is
        // stable, so equal orders keep their intent order.
        Collections.sort(toolItemBeanList, (t1, t2) -> t1.order - t2.order);
        items.addAll(toolItemBeanList);
        adapter.notifyDataSetChanged();
    }


    /**
     * Runs the ARouter injection, checks and reads the intent extras, then builds the Dagger
     * component. The extras are read before injection so that gwSn and the list are ready for the
     * injected objects and the view.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        ARouter.getInstance().inject(this);
        // Finishes only when both extras are absent; with just one of them present, setup goes on.
        if (!getIntent().hasExtra("gwSn") && !getIntent().hasExtra("toolItemBeanList")) {
            Timber.e("打开路由组件的路由器设置必须传入设备序列号，检查代码错误");
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("gwSn");
        Object passedList = getIntent().getExtras().get("toolItemBeanList");
        // Without the list extra, the empty list created at the field stays, and the grid shows
        // nothing.
        if (passedList != null) {
            toolItemBeanList = (List<ToolItemBean>) passedList;
        }
        // Bundle.getBoolean returns false when "isExtra" is missing, which selects the 60p bottom
        // animations.
        isExtra = getIntent().getExtras().getBoolean("isExtra");
        // 去掉Activity的默认跳转动画
        overridePendingTransition(0, 0);
        DaggerToolsOrderComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .injectToolsOrderActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.gray_bg));
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_layout_tools_order_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Skips all setup when the activity is already finishing, such as after the missing-extras
        // exit in setupActivityComponent.
        if (isFinishing()) return;
        initAnimations();
        initRecyclerView();
        // With both enter animations loaded, the header is made visible by its animation listener.
        // Otherwise both panels are shown at once, without animation.
        if (enterHeaderAnimation != null && enterBottomAnimation != null) {
            headerTitleRl.startAnimation(enterHeaderAnimation);
            relativeLayout.startAnimation(enterBottomAnimation);
        } else {
            headerTitleRl.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the four slide animations. Only the exit animations have listeners that hide views;
     * the header exit's listener also closes the page, so the activity finishes when that
     * animation ends, whatever state the bottom animation is in.
     */
    private void initAnimations() {
        enterHeaderAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.public_quick_top_in);
        enterHeaderAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                headerTitleRl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        exitHeaderAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.public_quick_top_out);
        exitHeaderAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                headerTitleRl.setVisibility(View.INVISIBLE);
                // This is the only place where the exit path finishes the activity once the
                // animations are loaded.
                ToolsOrderActivity.this.killMyself();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        // isExtra true uses the 3p bottom animations, false uses the 60p ones.
        if (isExtra) {
            enterBottomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.public_quick_3p_bottom_in);
            exitBottomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.public_quick_3p_bottom_out);
        } else {
            enterBottomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.public_quick_60p_bottom_in);
            exitBottomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.public_quick_60p_bottom_out);
        }
        exitBottomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the panel only; closing the page is left to the header's exit listener.
                relativeLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    @OnClick(R2.id.btn_save)
    void save() {
        // Sends toolItemBeanList with the order values set by the last drop. If nothing was
        // dragged, the indices are unchanged from the intent.
        mPresenter.saveToolOrder(toolItemBeanList);
    }

    /**
     * Starts both exit animations together. The page closes when the header animation ends.
     */
    @OnClick(R2.id.router_rl_tools_back)
    void clickBack() {
        if (exitHeaderAnimation != null && exitBottomAnimation != null) {
            headerTitleRl.startAnimation(exitHeaderAnimation);
            relativeLayout.startAnimation(exitBottomAnimation);
        } else {
            killMyself();
        }
    }

    /**
     * 返回时与点击返回按钮相同，播放退出动画后关闭页面
     */
    @Override
    public void onBackPressed() {
        clickBack();
    }

    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    /**
     * Cancels and releases every animation before super.onDestroy. After this, clickBack and
     * setFuncOrderSuccess go straight to killMyself.
     */
    @Override
    protected void onDestroy() {
        if (enterHeaderAnimation != null) {
            enterHeaderAnimation.cancel();
            enterHeaderAnimation = null;
        }
        if (exitHeaderAnimation != null) {
            exitHeaderAnimation.cancel();
            exitHeaderAnimation = null;
        }
        if (enterBottomAnimation != null) {
            enterBottomAnimation.cancel();
            enterBottomAnimation = null;
        }
        if (exitBottomAnimation != null) {
            exitBottomAnimation.cancel();
            exitBottomAnimation = null;
        }

        super.onDestroy();
    }

    /**
     * showLoading and hideLoading both use the single injected WaitDialog.
     */
    @Override
    public void showLoading() {
        waitDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        waitDialog.dismissDialog();
    }

    /**
     * Serial number from the "gwSn" intent extra, exposed through the view contract.
     */
    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Override
    public void finish() {

        // 去掉Activity的默认跳转动画
        super.finish();
        // Placed after super.finish so that it applies to the closing transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Closes the page the same way as the back button, with the exit animations when they exist,
     * so a successful save and a back press look the same.
     */
    @Override
    public void setFuncOrderSuccess() {
        if (exitHeaderAnimation != null && exitBottomAnimation != null) {
            headerTitleRl.startAnimation(exitHeaderAnimation);
            relativeLayout.startAnimation(exitBottomAnimation);
        } else {
            killMyself();
        }
    }

    /**
     * 拖动抓起条目时的缩放动画
     */
    public static AnimatorSet getScaleCatchAnimatorSet(View view) {
        // Shrinks to 0.95 and then grows to 1.05 over 200 ms. The view keeps the 1.05 scale until
        // getScaleDropAnimatorSet brings it back to 1.
        AnimatorSet captureAnimatorSet = new AnimatorSet();
        ObjectAnimator sx = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.95f, 1.05f);
        ObjectAnimator sy = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.95f, 1.05f);
        captureAnimatorSet.setDuration(200);
        captureAnimatorSet.setInterpolator(new DecelerateInterpolator());
        captureAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // When the pick-up ends, the item gets the white rounded background and a 12 dp Z
                // lift so it looks raised; the drop animation undoes both.
                view.setBackgroundResource(R.drawable.public_bg_white_radius8);
                view.setTranslationZ(Utils.dp2px(view.getContext(), 12f));
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        captureAnimatorSet.play(sx).with(sy);
        return captureAnimatorSet;
    }

    /**
     * 松开条目时的缩放动画
     */
    public static AnimatorSet getScaleDropAnimatorSet(View view) {
        // Scales from 1.05 back to 1 over 100 ms, starting from where the pick-up animation
        // stopped.
        AnimatorSet captureAnimatorSet = new AnimatorSet();
        ObjectAnimator sx = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 1f);
        ObjectAnimator sy = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 1f);
        captureAnimatorSet.setDuration(100);
        captureAnimatorSet.setInterpolator(new DecelerateInterpolator());
        captureAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Puts back the list background and Z 0, undoing what the pick-up animation's end
                // listener set.
                view.setBackgroundResource(R.drawable.router_shape_head_bg_radius8_whtie);
                view.setTranslationZ(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        captureAnimatorSet.play(sx).with(sy);
        return captureAnimatorSet;
    }

    /**
     * 添加长按监听，按住超过指定时长（最少50毫秒）后触发拖动
     */
    private static void addLongPressListener(final Handler handler,
                                             final RecyclerView recyclerView, long longPressTimeout,
                                             final ItemTouchHelper.ItemTouchHelperGestureListener listener) {
        // The timeout is never shorter than 50 ms. For example, 30 becomes 50, while the 100
        // passed by initRecyclerView stays 100.
        if (longPressTimeout < 50) {
            longPressTimeout = 50;
        }
        final long finalLongPressTimeout = longPressTimeout;
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Touch state for one gesture at a time. pendingEvent is a copy of the down event, and
            // it is cleared by a large move, by lifting the finger, or after the long press fires.
            private int downX;
            private int downY;
            MotionEvent pendingEvent;
            boolean longPressTriggered = false;

            // Fires after the timeout only if the gesture is still pending, and passes the saved
            // down event to the helper's listener.
            private Runnable longPressRunnable = new Runnable() {
                @Override
                public void run() {
                    if (pendingEvent != null) {
                        longPressTriggered = true;
                        listener.onLongPress(pendingEvent);
                        pendingEvent = null;
                    }
                }
            };

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent testEvent) {
                int x = (int) testEvent.getX();
                int y = (int) testEvent.getY();
                switch (testEvent.getAction()) {
                    // A new press resets the flag, cancels any earlier timer, and copies the event
                    // so it can be used after the system reuses the original.
                    case MotionEvent.ACTION_DOWN:
                        longPressTriggered = false;
                        handler.removeCallbacks(longPressRunnable);
                        downX = x;
                        downY = y;
                        pendingEvent = MotionEvent.obtain(testEvent);

                        handler.postDelayed(longPressRunnable, finalLongPressTimeout);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A move of more than 50 px on either axis cancels the long press. For
                        // example, a press at (100, 200) that moves to (160, 200) has moved 60 px,
                        // so no drag starts.
                        if (Math.abs(downX - x) > 50 || Math.abs(downY - y) > 50) {
                            pendingEvent = null;
                            handler.removeCallbacks(longPressRunnable);
                        }
                        break;
                    // The tag records whether this press became a long press before the timer is
                    // cancelled.
                    case MotionEvent.ACTION_UP:
                        recyclerView.setTag(longPressTriggered);
                        pendingEvent = null;
                        handler.removeCallbacks(longPressRunnable);
                        recyclerView.performClick();
                        break;
                    // Cancel only stops the timer; pendingEvent stays until the next down replaces
                    // it.
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeCallbacks(longPressRunnable);
                        break;
                }
                return false; // RecyclerView默认处理
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }
}
