// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: a
// layout around one content view (its first child). Pulling the content down at its top starts a
// refresh, pulling it up at its end (or scrolling to the end, with auto load more) starts loading
// more; the listeners are told, and finishRefresh/finishLoadMore end it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, this layout draws no header or footer view: only the content itself moves,
 * through setTranslationY. It follows the finger at half speed, and letting go 60dp or more past
 * an edge starts a refresh or a load more.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int TRIGGER_DP = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private boolean loadMoreSetByCaller;
    private boolean autoLoadMore = true;
    private boolean refreshEnabled = true;
    private boolean overScrollDrag;
    private boolean headerTranslationContent = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    private int dragDirection;
    private float downY;
    private float offset;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContent();
            if (autoLoadMore && state == RefreshState.None && dragDirection == 0 && content != null
                    && canLoadMore() && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Child 0 is always taken as the content, and every child is measured and laid over the others
     * at the padding. The library instead treats a header or footer declared as a child in XML as
     * such.
     */
    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int childHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private boolean canRefresh() {
        return refreshEnabled && refreshListener != null;
    }

    private boolean canLoadMore() {
        return loadMoreEnabled && loadMoreListener != null && !noMoreData;
    }

    /** The pull direction that an edge of the content allows for a move of dy, or 0. */
    private int directionFor(float dy) {
        View content = getContent();
        if (state != RefreshState.None || content == null || Math.abs(dy) < touchSlop) {
            return 0;
        }
        if (dy > 0 && !content.canScrollVertically(-1) && (canRefresh() || overScrollDrag)) {
            return 1;
        }
        if (dy < 0 && !content.canScrollVertically(1) && (canLoadMore() || overScrollDrag)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                dragDirection = directionFor(ev.getY() - downY);
                return dragDirection != 0;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    dragDirection = directionFor(dy);
                }
                if (dragDirection != 0) {
                    // the content follows half the finger's way, and only in the pull's direction
                    moveContent(dragDirection > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean far = Math.abs(offset) >= triggerDistance;
                if (dragDirection > 0 && far && canRefresh()) {
                    startRefresh();
                } else if (dragDirection < 0 && far && canLoadMore()) {
                    startLoadMore();
                } else {
                    moveContent(0);
                }
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private void moveContent(float offset) {
        this.offset = offset;
        View content = getContent();
        if (content != null && (offset <= 0 || headerTranslationContent)) {
            content.setTranslationY(offset);
        }
    }

    private void startRefresh() {
        // a refresh starts the content over, so there may be more to load again
        noMoreData = false;
        state = RefreshState.Refreshing;
        moveContent(triggerDistance);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = RefreshState.Loading;
        moveContent(-triggerDistance);
        loadMoreListener.onLoadMore(this);
    }

    /** After delayed ms: back to rest if still in the given state; noMoreData, if given, is set. */
    private void finish(final RefreshState from, int delayed, final Boolean noMoreData) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == from) {
                    state = RefreshState.None;
                    moveContent(0);
                }
                if (noMoreData != null) {
                    setNoMoreData(noMoreData);
                }
            }
        }, Math.max(0, delayed));
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        if (!loadMoreSetByCaller) {
            loadMoreEnabled = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.loadMoreEnabled = enabled;
        this.loadMoreSetByCaller = true;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        this.autoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.refreshEnabled = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        this.overScrollDrag = enabled;
        return this;
    }

    /** This layout does not follow flings, so there is no bounce to switch. */
    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        this.headerTranslationContent = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        finish(RefreshState.Refreshing, delayed, null);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored here, so a failed refresh ends just like a successful one.
        // The library's header shows a failure look when this is false.
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success, boolean noMoreData) {
        finish(RefreshState.Refreshing, delayed, noMoreData);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        finish(RefreshState.Loading, delayed, null);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        finish(RefreshState.Loading, delayed, noMoreData);
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        if (state == RefreshState.Refreshing) {
            finishRefresh();
        } else if (state == RefreshState.Loading) {
            finishLoadMore();
        }
        return this;
    }

    /**
     * The state stays None throughout a drag and only changes on release. The library also reports
     * pull and release states, such as PullDownToRefresh, while the content is being dragged.
     */
    @Override
    public RefreshState getState() {
        return state;
    }
}
