package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.h3c.magic.router.component.service.UpgradeServiceImpl;
import com.h3c.magic.router.mvp.ui.mesh.view.JsonServiceImpl;

import java.util.Map;

/**
 * Provider index of the router group (looked up by interface name, as in navigation(X.class)),
 * written by hand in the form ARouter's compiler generates. */
public class ARouter$$Providers$$router implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, Integer.MIN_VALUE));
    providers.put("com.h3c.magic.commonservice.route.service.UpgradeService", RouteMeta.build(RouteType.PROVIDER, UpgradeServiceImpl.class, "/router/service/UpgradeService", "router", null, -1, Integer.MIN_VALUE));
  }
}
