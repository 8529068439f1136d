/*
 * Event wrapping one NewsEntity, given to the constructor and held publicly.
 */
package com.h3c.magic.commonsdk.core.event;

import com.h3c.app.sdk.entity.NewsEntity;

public class NewsEvent {
    public NewsEntity news;

    public NewsEvent(NewsEntity news) {
        this.news = news;
    }
}
