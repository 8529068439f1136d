/*
 * Event that carries one AdvertisingEntity, set by its constructor and held in a public field.
 */
package com.h3c.magic.commonsdk.core.event;

import com.h3c.app.sdk.entity.AdvertisingEntity;

public class AdvertisingEvent {
    public AdvertisingEntity advertising;

    public AdvertisingEvent(AdvertisingEntity advertising) {
        this.advertising = advertising;
    }
}
