/*
 * Carries a device's user-set brand, type and model with their icon urls, keyed by mac; the
 * constructor stores all seven values as given.
 */
package com.h3c.magic.router.mvp.model.entity.eventbus;

/**
 * Event posted when a connected device's brand/type/model is set, with the icon urls to show.
 */
public class AccessUserIconInfoEvent {
    public String mac;
    public String userSetBrand;
    public String userSetType;
    public String userSetModel;
    public String brandUrl;
    public String typeUrl;
    public String modelUrl;

    /**
     * Order: mac, the three user-set names, then the three urls in the same order.
     */
    public AccessUserIconInfoEvent(String mac, String userSetBrand, String userSetType, String userSetModel,
                                   String brandUrl, String typeUrl, String modelUrl) {
        this.mac = mac;
        this.userSetBrand = userSetBrand;
        this.userSetType = userSetType;
        this.userSetModel = userSetModel;
        this.brandUrl = brandUrl;
        this.typeUrl = typeUrl;
        this.modelUrl = modelUrl;
    }
}
