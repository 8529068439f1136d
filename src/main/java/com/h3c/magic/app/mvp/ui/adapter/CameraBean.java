/*
 * Holds one camera grid item: viewType picks its cell layout, and url is the image to show.
 */
package com.h3c.magic.app.mvp.ui.adapter;

public class CameraBean {

    public int viewType = 0;
    public String url;

    public CameraBean(int viewType) {
        this.viewType = viewType;
    }

    public CameraBean(int viewType, String url) {
        this.viewType = viewType;
        this.url = url;
    }
}
