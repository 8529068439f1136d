// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves. An event posted
// under a tag reaches every registered @Subscriber method whose tag is the same and whose
// parameter type takes the event, on the thread its ThreadMode names. A sticky event is also
// kept and handed to subscribers that register with registerSticky later.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    /** sticky events by "tag" + event class */
    private final Map<String, Object> stickyEvents = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService asyncExecutor = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registers the @Subscriber methods of the subscriber's class and its superclasses, once. */
    public void register(Object subscriber) {
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.subscriber == subscriber) {
                    return;
                }
            }
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                String name = c.getName();
                if (name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                    break;
                }
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber annotation = m.getAnnotation(Subscriber.class);
                    if (annotation == null || m.getParameterTypes().length != 1 || m.isBridge()) {
                        continue;
                    }
                    m.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, m, annotation.tag(), annotation.mode()));
                }
            }
        }
    }

    /** As register, then hands the subscriber the sticky events it takes. */
    public void registerSticky(Object subscriber) {
        register(subscriber);
        List<Object[]> sticky = new ArrayList<>();
        synchronized (stickyEvents) {
            for (Map.Entry<String, Object> e : stickyEvents.entrySet()) {
                String key = e.getKey();
                sticky.add(new Object[]{key.substring(0, key.lastIndexOf('\u0000')), e.getValue()});
            }
        }
        for (Object[] tagAndEvent : sticky) {
            for (Subscription s : subscriptions) {
                if (s.subscriber == subscriber && s.takes(tagAndEvent[1], (String) tagAndEvent[0])) {
                    deliver(s, tagAndEvent[1]);
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.subscriber == subscriber) {
                    subscriptions.remove(s);
                }
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        for (Subscription s : subscriptions) {
            if (s.takes(event, tag)) {
                deliver(s, event);
            }
        }
    }

    public void postSticky(Object event, String tag) {
        synchronized (stickyEvents) {
            stickyEvents.put(stickyKey(event.getClass(), tag), event);
        }
        post(event, tag);
    }

    public void removeStickyEvent(Class<?> eventType, String tag) {
        synchronized (stickyEvents) {
            stickyEvents.remove(stickyKey(eventType, tag));
        }
    }

    private static String stickyKey(Class<?> eventType, String tag) {
        return tag + '\u0000' + eventType.getName();
    }

    private void deliver(final Subscription s, final Object event) {
        switch (s.mode) {
            case POST:
                s.invoke(event);
                break;
            case ASYNC:
                asyncExecutor.execute(() -> s.invoke(event));
                break;
            default:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    s.invoke(event);
                } else {
                    mainHandler.post(() -> s.invoke(event));
                }
        }
    }

    private final class Subscription {
        final Object subscriber;
        final Method method;
        final Class<?> eventType;
        final String tag;
        final ThreadMode mode;

        Subscription(Object subscriber, Method method, String tag, ThreadMode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.eventType = boxed(method.getParameterTypes()[0]);
            this.tag = tag;
            this.mode = mode;
        }

        boolean takes(Object event, String eventTag) {
            return tag.equals(eventTag) && eventType.isInstance(event);
        }

        void invoke(Object event) {
            if (!subscriptions.contains(this)) {
                return; // unregistered before a queued delivery ran
            }
            try {
                method.invoke(subscriber, event);
            } catch (InvocationTargetException e) {
                Log.e("EventBus", "subscriber " + method + " failed", e.getCause());
            } catch (IllegalAccessException e) {
                Log.e("EventBus", "subscriber " + method + " failed", e);
            }
        }
    }

    private static Class<?> boxed(Class<?> c) {
        if (!c.isPrimitive()) {
            return c;
        }
        if (c == int.class) return Integer.class;
        if (c == boolean.class) return Boolean.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }
}
