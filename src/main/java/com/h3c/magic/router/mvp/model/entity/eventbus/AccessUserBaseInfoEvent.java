/*
 * Carries one AccessUserBaseInfo value as an event payload, held in a public field set once by the
 * constructor.
 */
package com.h3c.magic.router.mvp.model.entity.eventbus;

import com.h3c.magic.router.mvp.model.entity.AccessUserBaseInfo;

public class AccessUserBaseInfoEvent {
    public AccessUserBaseInfo userBaseInfo;

    public AccessUserBaseInfoEvent(AccessUserBaseInfo userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }
}
