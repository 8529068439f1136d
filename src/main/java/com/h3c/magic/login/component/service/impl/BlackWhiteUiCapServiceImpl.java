/*
 * Registered as a routed black/white list service; its init does nothing.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonservice.login.service.BlackWhiteUiCapService;

@Route(path = "/login/service/BlackWhiteService")
public class BlackWhiteUiCapServiceImpl implements BlackWhiteUiCapService {

    @Override
    public void init(Context context) {
    }
}
