package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.h3c.magic.smartdev.component.service.impl.FlutterServiceImpl;

import java.util.Map;

/**
 * Provider index of the smartdev group (looked up by interface name, as in navigation(X.class)),
 * written by hand in the form ARouter's compiler generates. */
public class ARouter$$Providers$$smartdev implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.h3c.magic.commonservice.flutter.service.FlutterService", RouteMeta.build(RouteType.PROVIDER, FlutterServiceImpl.class, "/smartdev/service/FlutterService", "smartdev", null, -1, -2147483648));
  }
}
