/*
 * Event that carries one BackgroundEntity, passed to the constructor and exposed through a public,
 * writable field.
 */
package com.h3c.magic.commonsdk.core.event;

import com.h3c.app.sdk.entity.BackgroundEntity;

/**
 * @ClassName BackgroundRefreshEvent
 */
public class BackgroundRefreshEvent {
    public BackgroundRefreshEvent(BackgroundEntity background) {
        this.background = background;
    }

    public BackgroundEntity background;

}
