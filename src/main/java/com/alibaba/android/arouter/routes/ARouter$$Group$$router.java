package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.h3c.magic.router.component.service.UpgradeServiceImpl;
import com.h3c.magic.router.mvp.ui.accesstiming.activity.TimingInternetActivity;

import java.util.Map;

/**
 * Routes of the router group, written by hand in the form ARouter's compiler generates. */
public class ARouter$$Group$$router implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/router/service/UpgradeService", RouteMeta.build(RouteType.PROVIDER, UpgradeServiceImpl.class, "/router/service/upgradeservice", "router", null, -1, Integer.MIN_VALUE));
    // router1
    atlas.put("/router/TimingInternetActivity", RouteMeta.build(RouteType.ACTIVITY, TimingInternetActivity.class, "/router/timinginternetactivity", "router", null, -1, Integer.MIN_VALUE));
  }
}
