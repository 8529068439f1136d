// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: the thread a
// subscriber method is called on.
package org.simple.eventbus;

public enum ThreadMode {
    /** on the main thread */
    MAIN,
    /** on the thread that posts */
    POST,
    /** on a background thread */
    ASYNC
}
