// Stand-in for MVPArms (com.jess.arms, a project-modified fork no registry serves): binds a
// stream to the lifecycle of a view (an activity or fragment that emits its lifecycle events),
// handing on to RxLifecycle.
package com.jess.arms.utils;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /** Ends the stream when the view (an activity) emits the event. */
    public static <T> LifecycleTransformer<T> bindUntilEvent(IView view, ActivityEvent event) {
        return untilEvent(lifecycleable(view), event);
    }

    /** Ends the stream when the view (a fragment) emits the event. */
    public static <T> LifecycleTransformer<T> bindUntilEvent(IView view, FragmentEvent event) {
        return untilEvent(lifecycleable(view), event);
    }

    /**
     * Ends the stream when the Lifecycleable emits the event. Typed Object, so that a view that is
     * an IView and a Lifecycleable at once takes the IView forms above.
     */
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(Object lifecycleable, R event) {
        Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
        if (!(lifecycleable instanceof Lifecycleable)) {
            throw new IllegalArgumentException("not a Lifecycleable: " + lifecycleable);
        }
        return untilEvent((Lifecycleable) lifecycleable, event);
    }

    @SuppressWarnings("unchecked")
    private static <T> LifecycleTransformer<T> untilEvent(Lifecycleable lifecycleable, Object event) {
        return RxLifecycle.bindUntilEvent(lifecycleable.provideLifecycleSubject(), event);
    }

    /** Ends the stream at the event that closes the view's current lifecycle phase. */
    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        Lifecycleable lifecycleable = lifecycleable(view);
        if (lifecycleable instanceof ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) lifecycleable).provideLifecycleSubject());
        } else if (lifecycleable instanceof FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) lifecycleable).provideLifecycleSubject());
        }
        throw new IllegalArgumentException("Lifecycleable not match");
    }

    /**
     * The same for a Lifecycleable that is no IView (an activity without a presenter). Typed
     * Object, as bindUntilEvent above.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(Object lifecycleable) {
        Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
        if (lifecycleable instanceof ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) lifecycleable).provideLifecycleSubject());
        } else if (lifecycleable instanceof FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) lifecycleable).provideLifecycleSubject());
        }
        throw new IllegalArgumentException("Lifecycleable not match");
    }

    private static Lifecycleable lifecycleable(IView view) {
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof Lifecycleable) {
            return (Lifecycleable) view;
        }
        throw new IllegalArgumentException("view isn't Lifecycleable");
    }
}
