/*
 * Registers the night-light capability service as an ARouter route; its only method, init, does
 * nothing with the given context.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonservice.login.service.NightLightUiCapService;

@Route(path = "/login/service/NightLightService")
public class NightLightUiCapServiceImpl implements NightLightUiCapService {

    @Override
    public void init(Context context) {


    }
}
