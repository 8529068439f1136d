package com.h3c.magic.commonsdk.callback;

public interface Action {
    /**
     * Perform an action.
     */
    void run();
}
