package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.h3c.magic.router.component.service.UpgradeServiceImpl;
import com.h3c.magic.router.mvp.ui.guide.activity.GuideActivity;
import com.h3c.magic.router.mvp.ui.fastdiscovery.activity.FastDiscoveryActivity;
import com.h3c.magic.router.mvp.ui.linkcheck.LinkCheckActivity;
import com.h3c.magic.router.mvp.ui.aboutmagic.activity.AboutActivity;

import java.util.Map;

/**
 * Routes of the router group, written by hand in the form ARouter's compiler generates. */
public class ARouter$$Group$$router implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/router/service/UpgradeService", RouteMeta.build(RouteType.PROVIDER, UpgradeServiceImpl.class, "/router/service/upgradeservice", "router", null, -1, Integer.MIN_VALUE));
    // router3: first-setup guide, fast discovery, link check, about
    atlas.put("/router/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/router/guideactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/FastDiscoveryActivity", RouteMeta.build(RouteType.ACTIVITY, FastDiscoveryActivity.class, "/router/fastdiscoveryactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/LinkCheckActivity", RouteMeta.build(RouteType.ACTIVITY, LinkCheckActivity.class, "/router/linkcheckactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/router/aboutactivity", "router", null, -1, Integer.MIN_VALUE));
  }
}
