/*
 * Carries a single success flag for a bind call; the flag is false until setSuccess(true) is
 * called.
 */
package com.h3c.magic.login.mvp.model.entity;

public class BindResult {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
