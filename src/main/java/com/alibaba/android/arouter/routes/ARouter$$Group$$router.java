/*
 * Fills ARouter's route table for the group named router. loadInto maps each navigation path to a
 * RouteMeta that names the screen class or service behind it. ARouter$$Root$$router registers this
 * class under the group name router. Its class name matches none of the Root, Providers or
 * Interceptors patterns that RegisterRoutes scans for, so it is reached through that root entry
 * and is not registered on its own. Every entry follows one template, and the class keeps no state
 * beyond the map it is handed. A new screen needs one more put with a unique key and the group
 * string router.
 */
package com.alibaba.android.arouter.routes;

import com.h3c.magic.router.mvp.ui.tools.activity.ToolsListActivity;
import com.h3c.magic.router.mvp.ui.tools.activity.ToolsOrderActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.h3c.magic.router.mvp.ui.detection.activity.DetectionListActivity;
import com.h3c.magic.router.mvp.ui.detection.activity.DetectionResultActivity;
import com.h3c.magic.router.mvp.ui.optimization.activity.ChannelOptimizationActivity;
import com.h3c.magic.router.mvp.ui.optimization.activity.OptimizationActivity;
import com.h3c.magic.router.mvp.ui.gboost.activity.GameboostWebviewActivity;
import com.h3c.magic.router.mvp.ui.gboost.activity.GboostActivity;
import com.h3c.magic.router.mvp.ui.gboost.activity.GboostListActivity;
import com.h3c.magic.router.component.service.UpgradeServiceImpl;
import com.h3c.magic.router.mvp.ui.accesstiming.activity.TimingInternetActivity;
import com.h3c.magic.router.mvp.ui.mainpage.activity.DeviceMainPageAty;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshChildRouterAty;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshRouterAccessUsersAty;
import com.h3c.magic.router.mvp.ui.access.activity.DeviceAccessAty;
import com.h3c.magic.router.mvp.ui.devicelist.activity.DeviceListActivity;
import com.h3c.magic.router.mvp.ui.mesh.activity.SmartMeshActivity;
import com.h3c.magic.router.mvp.ui.search.activity.FunSearchActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiGuestSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiAdvanceSetActivity;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiBandwidthSetActivity;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshNodeSignalAty;
import com.h3c.magic.router.mvp.ui.wifiset.activity.WifiEncryptionSetActivity;
import com.h3c.magic.router.mvp.ui.netset.activity.NetSetActivity;
import com.h3c.magic.router.mvp.ui.network.activity.DeviceNetworkActivity;
import com.h3c.magic.router.mvp.ui.system.activity.SystemStatusActivity;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceLogActivity;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceMaintainActivity;
import com.h3c.magic.router.mvp.ui.system.activity.DeviceUpdateActivity;
import com.h3c.magic.router.mvp.ui.system.activity.ModifyManagePasswordActivity;
import com.h3c.magic.router.mvp.ui.ledset.activity.LedSetActivity;
import com.h3c.magic.router.mvp.ui.smartband.activity.SmartBandActivity;
import com.h3c.magic.router.mvp.ui.advancedset.activity.AdvancedSetActivity;
import com.h3c.magic.router.mvp.ui.guide.activity.GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v3.activity.V3GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v4.activity.CableCheckActivity;
import com.h3c.magic.router.mvp.ui.guide.v4.activity.OperatorsPhoneActivity;
import com.h3c.magic.router.mvp.ui.guide.v4.activity.V4GuideActivity;
import com.h3c.magic.router.mvp.ui.guide.v5.DhCpCheckFailActivity;
import com.h3c.magic.router.mvp.ui.guide.v5.V5GuideActivity;
import com.h3c.magic.router.mvp.ui.fastdiscovery.activity.FastDiscoveryActivity;
import com.h3c.magic.router.mvp.ui.linkcheck.LinkCheckActivity;
import com.h3c.magic.router.mvp.ui.aboutmagic.activity.AboutActivity;

import java.util.Map;

/**
 * Routes of the router group, written by hand in the form ARouter's compiler generates. */
public class ARouter$$Group$$router implements IRouteGroup {
  /**
   * Adds every entry below to atlas without clearing it first, so routes already in the map stay.
   * Map.put replaces the value when a key is already present, so a repeated key would keep only
   * the last entry. Here each of the 59 keys appears once, so the order of the puts has no effect
   * on the result. The caller owns atlas; the method returns nothing else.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the only provider in this table, and every later entry is an activity. The map key
    // is the mixed-case path, while RouteMeta's path argument is the same text lowercased.
    // ARouter$$Providers$$router also indexes UpgradeServiceImpl, under the UpgradeService
    // interface name and the mixed-case path, so the service appears in both indexes. The
    // arguments after the class are path, group, a null parameter-type map, priority -1 and extra
    // Integer.MIN_VALUE, the same trailing values as every other entry here.
    atlas.put("/router/service/UpgradeService", RouteMeta.build(RouteType.PROVIDER, UpgradeServiceImpl.class, "/router/service/upgradeservice", "router", null, -1, Integer.MIN_VALUE));
    // main page, search, mesh, timed internet access
    atlas.put("/router/DeviceMainPageActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceMainPageAty.class, "/router/devicemainpageactivity", "router", null, -1, Integer.MIN_VALUE));
    // From here on every entry is RouteType.ACTIVITY, so the destination is a screen to start, not
    // a service to create. Key and path differ only in case: the key /router/FunSearchActivity
    // pairs with the path /router/funsearchactivity.
    atlas.put("/router/FunSearchActivity", RouteMeta.build(RouteType.ACTIVITY, FunSearchActivity.class, "/router/funsearchactivity", "router", null, -1, Integer.MIN_VALUE));
    // The key reads MeshChildActivity but the class is MeshChildRouterAty. Navigation matches the
    // key string, so callers pass /router/MeshChildActivity, whatever the class is called.
    atlas.put("/router/MeshChildActivity", RouteMeta.build(RouteType.ACTIVITY, MeshChildRouterAty.class, "/router/meshchildactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/SmartMeshActivity", RouteMeta.build(RouteType.ACTIVITY, SmartMeshActivity.class, "/router/smartmeshactivity", "router", null, -1, Integer.MIN_VALUE));
    // Each loadInto call builds new RouteMeta objects and caches nothing between calls. Calling it
    // twice on one map therefore replaces each value with a fresh object built from the same
    // arguments.
    atlas.put("/router/TimingInternetActivity", RouteMeta.build(RouteType.ACTIVITY, TimingInternetActivity.class, "/router/timinginternetactivity", "router", null, -1, Integer.MIN_VALUE));
    // Wi-Fi, Internet, system, timers, lights, smart band, advanced settings
    atlas.put("/router/NetSetActivity", RouteMeta.build(RouteType.ACTIVITY, NetSetActivity.class, "/router/netsetactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/WifiEncryptionSetActivity", RouteMeta.build(RouteType.ACTIVITY, WifiEncryptionSetActivity.class, "/router/wifiencryptionsetactivity", "router", null, -1, Integer.MIN_VALUE));
    // Wi-Fi screens are spread over several sections: encryption and basic settings here, guest
    // further down, and advanced and bandwidth near the end. Searching by key finds a screen
    // faster than reading the section comments.
    atlas.put("/router/WifiSetActivity", RouteMeta.build(RouteType.ACTIVITY, WifiSetActivity.class, "/router/wifisetactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/DeviceNetworkActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceNetworkActivity.class, "/router/devicenetworkactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/SystemStatusActivity", RouteMeta.build(RouteType.ACTIVITY, SystemStatusActivity.class, "/router/systemstatusactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/DeviceLogActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceLogActivity.class, "/router/devicelogactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/DeviceMaintainActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceMaintainActivity.class, "/router/devicemaintainactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/DeviceUpdateActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceUpdateActivity.class, "/router/deviceupdateactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/ModifyManagePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyManagePasswordActivity.class, "/router/modifymanagepasswordactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/LedSetActivity", RouteMeta.build(RouteType.ACTIVITY, LedSetActivity.class, "/router/ledsetactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/SmartBandActivity", RouteMeta.build(RouteType.ACTIVITY, SmartBandActivity.class, "/router/smartbandactivity", "router", null, -1, Integer.MIN_VALUE));
    // The group argument router must stay the same string under which ARouter$$Root$$router
    // registers this class. Any new entry should copy it exactly.
    atlas.put("/router/AdvancedSetActivity", RouteMeta.build(RouteType.ACTIVITY, AdvancedSetActivity.class, "/router/advancedsetactivity", "router", null, -1, Integer.MIN_VALUE));
    // first-setup guide, fast discovery, link check, about
    atlas.put("/router/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/router/guideactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/FastDiscoveryActivity", RouteMeta.build(RouteType.ACTIVITY, FastDiscoveryActivity.class, "/router/fastdiscoveryactivity", "router", null, -1, Integer.MIN_VALUE));
    // LinkCheckActivity is imported straight from its linkcheck package, with no activity
    // subpackage. The Class literal resolves through that import, so moving the class means
    // changing the import, not this line.
    atlas.put("/router/LinkCheckActivity", RouteMeta.build(RouteType.ACTIVITY, LinkCheckActivity.class, "/router/linkcheckactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/router/aboutactivity", "router", null, -1, Integer.MIN_VALUE));
    // guest Wi-Fi, advanced Wi-Fi, bandwidth
    atlas.put("/router/WifiGuestSetActivity", RouteMeta.build(RouteType.ACTIVITY, WifiGuestSetActivity.class, "/router/wifiguestsetactivity", "router", null, -1, Integer.MIN_VALUE));
    // tools order, tools list
    atlas.put("/router/ToolsListActivity", RouteMeta.build(RouteType.ACTIVITY, ToolsListActivity.class, "/router/toolslistactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/ToolsOrderActivity", RouteMeta.build(RouteType.ACTIVITY, ToolsOrderActivity.class, "/router/toolsorderactivity", "router", null, -1, Integer.MIN_VALUE));
    // game boost, Wi-Fi optimization, fault check
    atlas.put("/router/GboostActivity", RouteMeta.build(RouteType.ACTIVITY, GboostActivity.class, "/router/gboostactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/GboostListActivity", RouteMeta.build(RouteType.ACTIVITY, GboostListActivity.class, "/router/gboostlistactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/GameboostWebviewActivity", RouteMeta.build(RouteType.ACTIVITY, GameboostWebviewActivity.class, "/router/gameboostwebviewactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/OptimizationActivity", RouteMeta.build(RouteType.ACTIVITY, OptimizationActivity.class, "/router/optimizationactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/ChannelOptimizationActivity", RouteMeta.build(RouteType.ACTIVITY, ChannelOptimizationActivity.class, "/router/channeloptimizationactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/DetectionListActivity", RouteMeta.build(RouteType.ACTIVITY, DetectionListActivity.class, "/router/detectionlistactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/DetectionResultActivity", RouteMeta.build(RouteType.ACTIVITY, DetectionResultActivity.class, "/router/detectionresultactivity", "router", null, -1, Integer.MIN_VALUE));
    // simple: connected device's info, type and brand; Wi-Fi strength, 5G spare, Wi-Fi 6; new users; LAN; mothproof; Wi-Fi QR code
    atlas.put("/router/AccessDeviceInfoActivity", RouteMeta.build(RouteType.ACTIVITY, com.h3c.magic.router.mvp.ui.mainpage.activity.AccessDeviceInfoActivity.class, "/router/accessdeviceinfoactivity", "router", null, -1, Integer.MIN_VALUE));
    // Classes without an import at the top are written with their full package name, as from here
    // on. Either form compiles to the same Class literal, so a new entry can use whichever is
    // handier.
    atlas.put("/router/AccessDeviceInfoTypeBrandActivity", RouteMeta.build(RouteType.ACTIVITY, com.h3c.magic.router.mvp.ui.mainpage.activity.AccessDeviceInfoTypeBrandActivity.class, "/router/accessdeviceinfotypebrandactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/WifiStrengthSetActivity", RouteMeta.build(RouteType.ACTIVITY, com.h3c.magic.router.mvp.ui.wifiset.activity.WifiStrengthSetActivity.class, "/router/wifistrengthsetactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/Wifi5SpareSetActivity", RouteMeta.build(RouteType.ACTIVITY, com.h3c.magic.router.mvp.ui.wifiset.activity.Wifi5SpareSetActivity.class, "/router/wifi5sparesetactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/Wifi6ModeSetActivity", RouteMeta.build(RouteType.ACTIVITY, com.h3c.magic.router.mvp.ui.wifiset.activity.Wifi6ModeSetActivity.class, "/router/wifi6modesetactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/NewUserModeSetActivity", RouteMeta.build(RouteType.ACTIVITY, com.h3c.magic.router.mvp.ui.whiteblack.activity.NewUserModeSetActivity.class, "/router/newusermodesetactivity", "router", null, -1, Integer.MIN_VALUE));
    // The key keeps the capitals of LANSetActivity while the path lowercases all of it, giving
    // /router/lansetactivity.
    atlas.put("/router/LANSetActivity", RouteMeta.build(RouteType.ACTIVITY, com.h3c.magic.router.mvp.ui.system.activity.LANSetActivity.class, "/router/lansetactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/DeviceMothproofActivity", RouteMeta.build(RouteType.ACTIVITY, com.h3c.magic.router.mvp.ui.system.activity.DeviceMothproofActivity.class, "/router/devicemothproofactivity", "router", null, -1, Integer.MIN_VALUE));
    // The class sits in a package named QRcode. The key keeps that casing and the path becomes
    // /router/qrcodeshowactivity.
    atlas.put("/router/QRcodeShowActivity", RouteMeta.build(RouteType.ACTIVITY, com.h3c.magic.router.mvp.ui.QRcode.QRcodeShowActivity.class, "/router/qrcodeshowactivity", "router", null, -1, Integer.MIN_VALUE));
    // guides: first-setup guides of generations 3, 4 and 5
    atlas.put("/router/V3GuideActivity", RouteMeta.build(RouteType.ACTIVITY, V3GuideActivity.class, "/router/v3guideactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/V4GuideActivity", RouteMeta.build(RouteType.ACTIVITY, V4GuideActivity.class, "/router/v4guideactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/CableCheckActivity", RouteMeta.build(RouteType.ACTIVITY, CableCheckActivity.class, "/router/cablecheckactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/OperatorsPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, OperatorsPhoneActivity.class, "/router/operatorsphoneactivity", "router", null, -1, Integer.MIN_VALUE));
    // The v5 classes come straight from guide.v5, while the v3 and v4 guides use an activity
    // subpackage. The imports at the top carry that difference, so these lines look alike.
    atlas.put("/router/V5GuideActivity", RouteMeta.build(RouteType.ACTIVITY, V5GuideActivity.class, "/router/v5guideactivity", "router", null, -1, Integer.MIN_VALUE));
    // The mixed capitals of DhCp disappear in the path, which becomes
    // /router/dhcpcheckfailactivity.
    atlas.put("/router/DhCpCheckFailActivity", RouteMeta.build(RouteType.ACTIVITY, DhCpCheckFailActivity.class, "/router/dhcpcheckfailactivity", "router", null, -1, Integer.MIN_VALUE));
    // timing: the router's timers (older and newer list)
    atlas.put("/router/TiminsSetActivity", RouteMeta.build(RouteType.ACTIVITY, com.h3c.magic.router.mvp.ui.timing.activity.TimingSetActivity.class, "/router/timinssetactivity", "router", null, -1, Integer.MIN_VALUE));
    // Key and path use the spelling TiminsSet, while the class is TimingSetActivity. A caller
    // navigates with the key exactly as written here. TimingSetNewActivity below is a separate
    // route with its own key.
    atlas.put("/router/TimingSetNewActivity", RouteMeta.build(RouteType.ACTIVITY, com.h3c.magic.router.mvp.ui.timing.activity.TimingSetNewActivity.class, "/router/timingsetnewactivity", "router", null, -1, Integer.MIN_VALUE));
    // access: connected devices, a mesh router's users
    atlas.put("/router/DeviceAccessAty", RouteMeta.build(RouteType.ACTIVITY, DeviceAccessAty.class, "/router/deviceaccessaty", "router", null, -1, Integer.MIN_VALUE));
    // Keys ending in Aty follow the class names, and their paths are lowercased the same way,
    // giving /router/meshrouteraccessusersaty.
    atlas.put("/router/MeshRouterAccessUsersAty", RouteMeta.build(RouteType.ACTIVITY, MeshRouterAccessUsersAty.class, "/router/meshrouteraccessusersaty", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/DeviceListActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceListActivity.class, "/router/devicelistactivity", "router", null, -1, Integer.MIN_VALUE));
    // wifiadv: advanced Wi-Fi, bandwidth, mesh node signal
    atlas.put("/router/WifiAdvanceSetActivity", RouteMeta.build(RouteType.ACTIVITY, WifiAdvanceSetActivity.class, "/router/wifiadvancesetactivity", "router", null, -1, Integer.MIN_VALUE));
    // WifiAdvanceSetActivity and WifiBandwidthSetActivity are registered only in this section, not
    // next to the guest Wi-Fi entry.
    atlas.put("/router/WifiBandwidthSetActivity", RouteMeta.build(RouteType.ACTIVITY, WifiBandwidthSetActivity.class, "/router/wifibandwidthsetactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/MeshNodeSignalAty", RouteMeta.build(RouteType.ACTIVITY, MeshNodeSignalAty.class, "/router/meshnodesignalaty", "router", null, -1, Integer.MIN_VALUE));
    // misc: domestic game boost, network check, access points
    atlas.put("/router/ChinaGboostActivity", RouteMeta.build(RouteType.ACTIVITY, com.h3c.magic.router.mvp.ui.gboost.activity.ChinaGboostActivity.class, "/router/chinagboostactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/ExaminationActivity", RouteMeta.build(RouteType.ACTIVITY, com.h3c.magic.router.mvp.ui.examination.activity.ExaminationActivity.class, "/router/examinationactivity", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/ApManagerListActivity", RouteMeta.build(RouteType.ACTIVITY, com.h3c.magic.router.mvp.ui.apmanager.activity.ApManagerListActivity.class, "/router/apmanagerlistactivity", "router", null, -1, Integer.MIN_VALUE));
    // The method is a straight run of puts with no branch, so every call fills atlas with the same
    // 59 keys. This last entry, like the three before it, uses the full package name because it
    // has no import.
    atlas.put("/router/ApManagerSetInfoActivity", RouteMeta.build(RouteType.ACTIVITY, com.h3c.magic.router.mvp.ui.apmanager.activity.ApManagerSetInfoActivity.class, "/router/apmanagersetinfoactivity", "router", null, -1, Integer.MIN_VALUE));
  }
}
