/*
 * Fills ARouter's provider index for the login module. loadInto maps each service interface's
 * fully qualified name to a RouteMeta whose destination is the login module's implementation of
 * it. The class name matches the Providers pattern that RegisterRoutes scans target/classes for,
 * so loadRouterMap registers this class directly, with no root entry. Every value is
 * RouteType.PROVIDER in group login, with no parameter-type map, priority -1 and extra
 * -2147483648, which is Integer.MIN_VALUE written out. A new service needs one put keyed by its
 * interface's binary name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.h3c.magic.login.component.service.impl.AccessUserUiCapServiceImpl;
import com.h3c.magic.login.component.service.impl.BlackWhiteUiCapServiceImpl;
import com.h3c.magic.login.component.service.impl.ChinaGboostUiCapServiceImpl;
import com.h3c.magic.login.component.service.impl.DeviceInfoServiceImpl;
import com.h3c.magic.login.component.service.impl.GoodsRecommendedUICapServiceImpl;
import com.h3c.magic.login.component.service.impl.GuideUiCapServiceImpl;
import com.h3c.magic.login.component.service.impl.LedSwitchUiCapServiceImpl;
import com.h3c.magic.login.component.service.impl.MeshUiCapServiceImpl;
import com.h3c.magic.login.component.service.impl.NightLightUiCapServiceImpl;
import com.h3c.magic.login.component.service.impl.OptimizationUiCapServiceImpl;
import com.h3c.magic.login.component.service.impl.RoomDeviceInfoServiceImpl;
import com.h3c.magic.login.component.service.impl.RouterMainUiCapServiceImpl;
import com.h3c.magic.login.component.service.impl.SmartBandUiCapServiceImpl;
import com.h3c.magic.login.component.service.impl.SysStatusUiCapServiceImpl;
import com.h3c.magic.login.component.service.impl.TimingUiCapServiceImpl;
import com.h3c.magic.login.component.service.impl.ToolsUiCapServiceImpl;
import com.h3c.magic.login.component.service.impl.UserInfoServiceImpl;
import com.h3c.magic.login.component.service.impl.WanSetUiCapServiceImpl;
import com.h3c.magic.login.component.service.impl.WifiSetUiCapServiceImpl;

import java.util.Map;

/**
 * Provider index of the login group (looked up by interface name, as in navigation(X.class)),
 * written by hand in the form ARouter's compiler generates. */
public class ARouter$$Providers$$login implements IProviderGroup {
  /**
   * Puts all 19 entries into providers without clearing the map, so interfaces already indexed by
   * the message, router and smartdev provider classes stay. None of those keys repeat here.
   * Map.put would replace the value if an interface were indexed twice.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Unlike the router group's table, the paths here keep mixed case, as in
    // /login/service/AccessUserService. The map key is the interface name, not the path.
    providers.put("com.h3c.magic.commonservice.login.service.AccessUserUiCapService", RouteMeta.build(RouteType.PROVIDER, AccessUserUiCapServiceImpl.class, "/login/service/AccessUserService", "login", null, -1, -2147483648));
    providers.put("com.h3c.magic.commonservice.login.service.BlackWhiteUiCapService", RouteMeta.build(RouteType.PROVIDER, BlackWhiteUiCapServiceImpl.class, "/login/service/BlackWhiteService", "login", null, -1, -2147483648));
    providers.put("com.h3c.magic.commonservice.login.service.ChinaGboostUiCapService", RouteMeta.build(RouteType.PROVIDER, ChinaGboostUiCapServiceImpl.class, "/login/service/chinaGboostService", "login", null, -1, -2147483648));
    providers.put("com.h3c.magic.commonservice.login.service.DeviceInfoService", RouteMeta.build(RouteType.PROVIDER, DeviceInfoServiceImpl.class, "/login/service/DeviceInfoService", "login", null, -1, -2147483648));
    providers.put("com.h3c.magic.commonservice.login.service.GoodsRecommendedUICapService", RouteMeta.build(RouteType.PROVIDER, GoodsRecommendedUICapServiceImpl.class, "/login/servicegoodsRecommendService", "login", null, -1, -2147483648));
    // The key ends in GuideUiCapabilityService while the class is GuideUiCapServiceImpl. Only the
    // key takes part in a lookup by interface, and it must be the interface's exact binary name;
    // the implementation's name doesn't matter.
    providers.put("com.h3c.magic.commonservice.login.service.GuideUiCapabilityService", RouteMeta.build(RouteType.PROVIDER, GuideUiCapServiceImpl.class, "/login/service/GuideUiCapService", "login", null, -1, -2147483648));
    providers.put("com.h3c.magic.commonservice.login.service.LedSwitchUiCapService", RouteMeta.build(RouteType.PROVIDER, LedSwitchUiCapServiceImpl.class, "/login/service/LedSwitchService", "login", null, -1, -2147483648));
    // The key names MeshUiCapService while the path ends in SmartMeshService. This index is
    // searched by key, so the path wording has no effect on that lookup.
    providers.put("com.h3c.magic.commonservice.login.service.MeshUiCapService", RouteMeta.build(RouteType.PROVIDER, MeshUiCapServiceImpl.class, "/login/service/SmartMeshService", "login", null, -1, -2147483648));
    providers.put("com.h3c.magic.commonservice.login.service.NightLightUiCapService", RouteMeta.build(RouteType.PROVIDER, NightLightUiCapServiceImpl.class, "/login/service/NightLightService", "login", null, -1, -2147483648));
    providers.put("com.h3c.magic.commonservice.login.service.OptimizationUiCapService", RouteMeta.build(RouteType.PROVIDER, OptimizationUiCapServiceImpl.class, "/login/service/OptimizationService", "login", null, -1, -2147483648));
    providers.put("com.h3c.magic.commonservice.login.service.RoomDeviceInfoService", RouteMeta.build(RouteType.PROVIDER, RoomDeviceInfoServiceImpl.class, "/login/service/RoomDeviceInfoService", "login", null, -1, -2147483648));
    providers.put("com.h3c.magic.commonservice.login.service.RouterMainUiCapService", RouteMeta.build(RouteType.PROVIDER, RouterMainUiCapServiceImpl.class, "/login/service/RouterMainService", "login", null, -1, -2147483648));
    providers.put("com.h3c.magic.commonservice.login.service.SmartBandUiCapService", RouteMeta.build(RouteType.PROVIDER, SmartBandUiCapServiceImpl.class, "/login/service/SmartBandService", "login", null, -1, -2147483648));
    providers.put("com.h3c.magic.commonservice.login.service.SysStatusUiCapabilityService", RouteMeta.build(RouteType.PROVIDER, SysStatusUiCapServiceImpl.class, "/login/service/SysStatusService", "login", null, -1, -2147483648));
    providers.put("com.h3c.magic.commonservice.login.service.TimingUiCapService", RouteMeta.build(RouteType.PROVIDER, TimingUiCapServiceImpl.class, "/login/service/TimingService", "login", null, -1, -2147483648));
    providers.put("com.h3c.magic.commonservice.login.service.ToolsUiCapService", RouteMeta.build(RouteType.PROVIDER, ToolsUiCapServiceImpl.class, "/login/service/ToolsService", "login", null, -1, -2147483648));
    providers.put("com.h3c.magic.commonservice.login.service.UserInfoService", RouteMeta.build(RouteType.PROVIDER, UserInfoServiceImpl.class, "/login/service/UserInfoService", "login", null, -1, -2147483648));
    providers.put("com.h3c.magic.commonservice.login.service.WanSetUiCapService", RouteMeta.build(RouteType.PROVIDER, WanSetUiCapServiceImpl.class, "/login/service/WanSetService", "login", null, -1, -2147483648));
    // The entries run in alphabetical order of key. The map does not depend on that order, but
    // keeping it makes a missing or doubled interface easy to spot.
    providers.put("com.h3c.magic.commonservice.login.service.WifiSetUiCapService", RouteMeta.build(RouteType.PROVIDER, WifiSetUiCapServiceImpl.class, "/login/service/WifiSetService", "login", null, -1, -2147483648));
  }
}
