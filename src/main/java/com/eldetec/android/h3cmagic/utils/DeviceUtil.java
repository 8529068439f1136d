/*
 * Keeps app-wide device state in static fields and the string and boolean caches, and answers
 * questions about the connected gateway. The state covers the active gateway serial number, the
 * remote/local mode, the foreground/background flag and the set of gateways found on the local
 * network. The checks compare gateway serial numbers with the stored bind history and with a
 * blocklist, and compare gateway version strings with the app version. Icon helpers show a bundled
 * model logo at once, then replace it with a server-supplied image. Phone helpers read the device
 * id, permissions and MAC address. The local device set is shared across threads and guarded by
 * its own monitor.
 */
package com.eldetec.android.h3cmagic.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.cache.BooleanCache;
import com.eldetec.android.geek.cache.StringCache;
import com.eldetec.android.geek.http.GeekDownload;
import com.eldetec.android.geek.http.GeekResultCallBack;
import com.eldetec.android.geek.http.Result;
import com.eldetec.android.geek.manager.ActivityManager;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.h3cmagic.bo.ResultCallBack;
import com.eldetec.android.h3cmagic.bo.UserBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiURL;
import com.eldetec.android.h3cmagic.cache.DeviceCache;
import com.eldetec.android.h3cmagic.entity.Device;
import com.eldetec.android.h3cmagic.entity.DeviceIconInfo;
import com.eldetec.android.h3cmagic.entity.Key;
import com.eldetec.android.h3cmagic.entity.UpdateInfo;
import com.eldetec.android.h3cmagic.service.UpdateService;
import com.eldetec.android.h3cmagic.utils.IMGHelper.DisplayOption;
import com.eldetec.android.h3cmagic.utils.IMGHelper.IMGLoad;
import com.eldetec.android.h3cmagic.websocket.WebSocketManage;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.download.DownloadListener;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description: 设备获取类
 */
public class DeviceUtil {


    /**
     * Key of the foreground/background flag in BooleanCache; setFront writes false, setBack writes
     * true and isBack reads it.
     */
    public static final String IS_BACL = "isBacl";
    /**
     * 远程/本地 标识符
     */
    public static final String REMOTE = "remote";
    /**
     * 正在使用的设备网关sn
     */
    public static final String DEVICE_GWSN = "deviceGwSn";

    /**
     * Returns the empty string, not null, when no gateway serial number has been stored or after
     * closeGwSn removed it.
     */
    public static String getGwSn() {
        return StringCache.get(DEVICE_GWSN, "");
    }

    public static void setGwSn(String deviceGwSn) {
        StringCache.put(DEVICE_GWSN, deviceGwSn);
    }

    public static void closeGwSn() {
        StringCache.remove(DEVICE_GWSN);
    }


    /**
     * 本地获取到的设备列表
     */
    private static Set<Device> localDevices = new HashSet<>();

    /**
     * 不支持gwSn列表
     */
    public static final String[] disableSupportGwSn = new String[]{
            "9801A0VG", "9801A0VH", "9801A0W5", "9801A0XD", "9801A0XE",
            "9801A0YR", "9801A0YS", "9801A14H", "9801A14N", "9801A0TY",
            "9801A0Y5",
    };

    /**
     * 获取当前本地在线设备列表
     */
    public static List<Device> getLocalDevices() {
        // Copies the shared set into a fresh list under the set's lock, so callers can iterate it
        // while other threads call addDevice or clearDevices.
        List<Device> list = new ArrayList<>();
        synchronized (localDevices) {
            list.addAll(localDevices);
        }
        return list;
    }

    /**
     * 是否有新设备未绑定
     *
     * @return true 有   false 无
     */
    public static boolean hasNewDevice() {
        // Returns false when no local device is known and true when the bind history is empty.
        // Otherwise it returns true as soon as one local device's serial number is not a substring
        // of the history string.
        boolean isNewDevice = false;
        // The bind history is one string that holds every bound serial number, so membership is
        // tested with String.contains rather than by splitting it.
        String sns = StringCache.get("gwSnHistory");
        synchronized (localDevices) {
            if (localDevices.isEmpty()) {
                isNewDevice = false;
            } else if (TextUtils.isEmpty(sns)) {
                isNewDevice = true;
            } else {
                for (Device device : localDevices) {
                    if (!sns.contains(device.getGwSn())) {
                        isNewDevice = true;
                    } else {
                        isNewDevice = false;
                    }
                    // The break keeps a true result; without it a later device that is found in
                    // the history would reset the flag to false.
                    if (isNewDevice) {
                        break;
                    }
                }
            }
        }
        return isNewDevice;
    }

    /**
     * The set is a HashSet, so whether adding the same gateway twice creates a second entry
     * depends on Device's equals and hashCode.
     */
    public static void addDevice(Device device) {
        synchronized (localDevices) {
            localDevices.add(device);
        }
    }

    public static void clearDevices() {
        synchronized (localDevices) {
            localDevices.clear();
        }
    }

    /**
     * 判断设备是否绑定
     *
     * @param device
     * @return true 绑定了  false 未绑定
     */
    public static boolean isBind(Device device) {
        // A null device, an empty serial number or an empty history all give false.
        boolean isBind = false;
        if (device != null) {
            String sns = StringCache.get("gwSnHistory");
            // The empty-serial check matters because an empty string is contained in any history
            // and would otherwise count as bound.
            if (!TextUtils.isEmpty(device.getGwSn()) && !TextUtils.isEmpty(sns) && sns.contains(device.getGwSn())) {
                isBind = true;
            }
        }
        return isBind;
    }

    /**
     * 设置为远程模式
     */
    public static void setRemote() {
        // The flag is stored before the WebSocket is started, so code that reads isRemote during
        // startup already sees remote mode.
        BooleanCache.put(REMOTE, true);
        PrintUtil.log("当前为远程模式");
        WebSocketManage.getInstance().startWebSocket();
    }

    /**
     * 设置为本地模式
     */
    public static void setLocal() {
        PrintUtil.log("本地模式");
        // The local host is reset through WifiURL before the flag is cleared, so requests made
        // after the switch use the local address.
        WifiURL.setHost();
        BooleanCache.put(REMOTE, false);
    }

    /**
     * 获取当前是什么模式
     *
     * @return true 远程模式   false 本地模式
     */
    public static boolean isRemote() {
        // Reads the flag through BooleanCache.isDefTrue, so the result for an unset key follows
        // that method's default; isLocal is always its negation.
        return BooleanCache.isDefTrue(REMOTE);
    }

    /**
     * 判断本地模式
     */
    public static boolean isLocal() {
        return !isRemote();
    }


    public static void setFront() {
        BooleanCache.put(IS_BACL, false);
    }

    public static void setBack() {
        BooleanCache.put(IS_BACL, true);
    }

    public static boolean isBack() {
        return BooleanCache.isDefTrue(IS_BACL);
    }


    /**
     * 是否支持功能
     */
    public static boolean isSupport(String gwSn) {
        // Serial numbers that are null, empty or shorter than 2 characters are treated as
        // unsupported.
        if (TextUtils.isEmpty(gwSn) || gwSn.length() < 2) {
            return false;
        }
        for (String v : disableSupportGwSn) {
            // A blocked code counts only when its first occurrence starts at index 2. For example,
            // "219801A0VG..." gives indexOf 2 and returns false, while the same code found at
            // index 0 does not block.
            if (gwSn.indexOf(v) == 2) {
                return false;
            }
        }
        return true;
    }


    /**
     * Type 1 selects the router image, 2 the online image and 3 the offline image. A null
     * ImageView does nothing, and with no cached device only a bundled drawable is set.
     */
    public static void loadDeviceIcon(final ImageView imageView, final int type) {
        if (imageView != null) {
            final Device device = DeviceCache.getDevice();
            if (device == null) {
                if (type == 1) {
                    imageView.setImageResource(R.drawable.ic_router_logo_b1);
                } else if (type == 2) {
                    imageView.setImageResource(R.drawable.ic_local_logo);
                } else if (type == 3) {
                    imageView.setImageResource(R.drawable.ic_local_logo);
                }
            } else {
                // A bundled model logo is shown only when the view is still empty, so a previously
                // loaded image is not replaced before the network result arrives. A default of -1
                // means no match leaves the view unchanged.
                if (imageView.getDrawable() == null) {
                    int localLogo = getDeviceLocalLogo(device, -1);
                    if (localLogo != -1) {
                        imageView.setImageResource(localLogo);
                    }
                }
                // The icon request is asynchronous, so the view may be updated after this method
                // has returned.
                UserBo.getDeviceIcon(new GeekResultCallBack() {
                    @Override
                    public void onSuccess(int what, Result result) {
                        if (result.isSuccess()) {
                            DeviceIconInfo deviceIconInfo = result.getObj(DeviceIconInfo.class);
                            String url = "";
                            // The generic router logo is the placeholder and error image for types
                            // 2 and 3. Type 1 uses the model logo, falling back to the b1 logo
                            // when the model is not mapped.
                            int defaultIcon = R.drawable.ic_router_logo;
                            if (type == 1) {
                                url = deviceIconInfo.getURl_Route();
                                defaultIcon = DeviceUtil.getDeviceLocalLogo(device, R.drawable.ic_router_logo_b1);
                            } else if (type == 2) {
                                url = deviceIconInfo.getURL_Online();
                            } else if (type == 3) {
                                url = deviceIconInfo.getURL_Offline();
                            }
                            // For a type other than 1 to 3 the URL stays empty and the loader is
                            // left to show the error drawable.
                            IMGLoad.getInstance().displayImage(imageView,
                                    url,
                                    new DisplayOption.Builder()
                                            .setLoadingResId(defaultIcon)
                                            .setLoadErrorResId(defaultIcon)
                                            .create());
                        } else {
                            // When the request fails, types 2 and 3 fall back to the generic
                            // router logo and type 1 falls back to the model logo.
                            int icon = R.drawable.ic_router_logo;
                            if (type == 1) {
                                icon = DeviceUtil.getDeviceLocalLogo(device, R.drawable.ic_router_logo_b1);
                            } else if (type == 2) {

                            } else if (type == 3) {

                            }
                            imageView.setImageResource(icon);
                        }
                    }
                });
            }
        }
    }

    /**
     * Maps the product type reported by CapabilityUtil.getDeviceType() to a bundled logo drawable.
     * Models without a case return defaultRes, which callers set to -1 or to the b1 logo.
     */
    public static int getDeviceLocalLogo(Device device, int defaultRes) {
        int deviceRes = defaultRes;
        switch (CapabilityUtil.getDeviceType()) {
            case PDT_TYPE_M1:
            case PDT_TYPE_M1_HD:
                deviceRes = R.drawable.ic_router_logo_m1;
                break;
            case PDT_TYPE_M2:
            case PDT_TYPE_M2_HD:
                deviceRes = R.drawable.ic_router_logo_m2;
                break;
            case PDT_TYPE_B1_B1M:
            case PDT_TYPE_B1ST:
                deviceRes = R.drawable.ic_router_logo_b1;
                break;
            case PDT_TYPE_B3:
                deviceRes = R.drawable.ic_router_logo_b3;
                break;
            case PDT_TYPE_R160:
                deviceRes = R.drawable.ic_router_logo_r_160;
                break;
            case PDT_TYPE_R2_R2M:
                deviceRes = R.drawable.ic_router_logo_r2_plus;
                break;
            case PDT_TYPE_R200:
            case PDT_TYPE_R200G:
                deviceRes = R.drawable.ic_router_logo_r_200;
                break;
            case PDT_TYPE_R2PRO:
                deviceRes = R.drawable.ic_router_logo_r_pro;
                break;
            case PDT_TYPE_R300:
                deviceRes = R.drawable.ic_router_logo_r_300;
                break;
            case PDT_TYPE_F1_F1M:
                deviceRes = R.drawable.ic_router_logo_f1;
                break;
            case PDT_TYPE_H100:
                deviceRes = R.drawable.ic_router_logo_h_100;
                break;

            // Both of these product types share the same drawable.
            case PDT_TYPE_R2PROG:
                deviceRes = R.drawable.ic_router_logo_r2plus_pro_g;
                break;
            case PDT_TYPE_R2PPT:
                deviceRes = R.drawable.ic_router_logo_r2plus_pro_g;
                break;
        }
        return deviceRes;
    }


    /**
     * Builds the icon's full local path for the given type and reports the result of
     * FileUtil.isFileExit on it.
     */
    private static boolean isEmpty(Device device, int type) {
        String path = getIconFullPath(device, type);
        return FileUtil.isFileExit(path);
    }

    public static String getIconPath(Device device) {
        // Icons are grouped in one folder per gateway product number under Key.DEVICE_ICON_PATH.
        // For example, a product number P gives DEVICE_ICON_PATH + "/P".
        return Key.DEVICE_ICON_PATH
                + "/" + device.getGwPdtNumber();
    }

    public static String getIconFullPath(Device device, int type) {
        // Appends the file name that Key.DEVICE_ICON maps to the given type onto the product
        // folder.
        return getIconPath(device)
                + "/" + Key.DEVICE_ICON.get(type);
    }


    /**
     * Downloads the file to path/name and, once the download finishes, displays the saved file in
     * the view. Errors and cancellations are only logged.
     */
    private static void downIcon(String url, String path, String name, final ImageView imageView) {
        GeekDownload.getDownload().downFile(url, path, name, new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {

                PrintUtil.log(what);
            }

            @Override
            public void onStart(int what, boolean isResume, long beforeLength, Headers responseHeaders, long allCount) {

            }

            @Override
            public void onProgress(int what, int progress, long fileCount) {

            }

            @Override
            public void onFinish(int what, String filePath) {
                // Skipping the memory cache means a file rewritten at the same path is read again
                // rather than served from an earlier bitmap.
                IMGLoad.getInstance()
                        .displayImage(imageView,
                                filePath,
                                new DisplayOption.Builder()
                                        .setDiskCacheStrategy(true)
                                        .setSkipMemoryCache(true)
                                        .setLoadingResId(R.drawable.ic_router_logo)
                                        .setLoadErrorResId(R.drawable.ic_router_logo)
                                        .create());
            }

            @Override
            public void onCancel(int what) {

                PrintUtil.log(what);
            }
        });
    }

    /**
     * 获取当前设备的唯一ID
     */
    public static String getDeviceId(Context context) {
        // The telephony id is read only when READ_PHONE_STATE is granted. If that id is null or
        // empty, ANDROID_ID from secure settings is returned instead.
        String deviceId = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            deviceId = tm.getDeviceId();
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * 判断是否有某项权限
     *
     * @param permission 权限名
     */
    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;
        // From API 23 the runtime permission state is read through Context.checkSelfPermission,
        // invoked by reflection. Any reflection failure counts as not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                int rest = (Integer) method.invoke(context, permission);
                if (rest == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Exception e) {
                result = false;
            }
        } else {
            // Before API 23 permissions are granted at install, so the package manager's record
            // for this app's package gives the answer.
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }
        return result;
    }

    public static String getDeviceMac() {
        FileReader fstream = null;

        BufferedReader in = null;
        String mac = null;
        try {
            try {
                // Reads the first line of the wlan0 address file and falls back to eth0 when wlan0
                // has no such file. If neither file exists, the exception is caught below and null
                // is returned.
                fstream = new FileReader("/sys/class/net/wlan0/address");
            } catch (FileNotFoundException e) {
                fstream = new FileReader("/sys/class/net/eth0/address");
            }
            if (fstream != null) {
                in = new BufferedReader(fstream, 1024);
                mac = in.readLine();
            }
            return mac;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fstream != null) {
                    fstream.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mac;
    }

    /**
     * Returns false only when it has shown the upgrade dialog. A null, destroyed or finishing
     * activity, a null device or a missing version on either side all return true.
     */
    public static boolean isGwSupportApp(final Activity mActivity, Device device) {
        if (mActivity != null) {
            if (mActivity.isDestroyed() || mActivity.isFinishing() || device == null) {
                return true;
            }
            final String ver = device.getGwSupportAndroidVer();
            String rVer = ver;
            if (!TextUtils.isEmpty(rVer)) {
                // The gateway reports its minimum app version with a "V" prefix, which is removed
                // before comparing. For example, "V1.2.0" becomes "1.2.0".
                rVer = rVer.replace("V", "");
            }
            if (!TextUtils.isEmpty(rVer) && !TextUtils.isEmpty(PackageUtil.getVersionName())) {
                // The dialog is shown when StringUtil.compareVersion returns 1 for the gateway's
                // required version against the installed version name.
                if (StringUtil.compareVersion(rVer, PackageUtil.getVersionName()) == 1) {
                    new AlertDialog.Builder(mActivity)
                            .setTitle("版本更新提示")
                            .setMessage("APP版本过低，与设备版本不适配，请您先升级APP")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    UserBo.updateAPP(new ResultCallBack() {
                                        @Override
                                        public void onSuccess(Result result) {
                                            if (result.isSuccess()) {
                                                final UpdateInfo info = result.getObj(UpdateInfo.class);
                                                if (info != null) {
                                                    // Records that the user chose to upgrade, then
                                                    // starts UpdateService from the activity currently
                                                    // held by ActivityManager with the download URL from
                                                    // the update info.
                                                    BooleanCache.put("key_is_click_app_upgrade", true);
                                                    Intent intent = new Intent(mActivity, UpdateService.class);
                                                    intent.putExtra("URL", info.getVerURL());
                                                    ActivityManager.getActivity().get().startService(intent);
                                                    PrintUtil.ToastMakeText("正在下载最新版APP");
                                                }
                                            }
                                        }
                                    });
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 根据设备版本判断是否支持缩略图
     *
     * @return 1 不支持 2 支持
     */
    public static int isSupportThumbSmallVersion() {
        // Uses the cached current device, which must not be null because the overload reads its
        // version directly.
        return isSupportThumbSmallVersion(DeviceCache.getDevice());
    }

    /**
     * Returns 1 for not supported and 2 for supported. The result is 2 only for a gateway in
     * series 1 whose version number after the first "R" is at least 5.
     */
    public static int isSupportThumbSmallVersion(Device device) {
        int isSupport = 1;
        if (!TextUtils.isEmpty(device.getGwVersion())) {
            String sVer = null;
            int ver;
            try {
                // Takes everything after the first "R"; with no "R", indexOf gives -1, so the
                // whole string is parsed. For example, "V100R005" gives "005", which parses to 5,
                // while text after the number makes parsing fail and returns 1.
                sVer = device.getGwVersion().substring(device.getGwVersion().indexOf("R") + 1, device.getGwVersion().length());
                if (TextUtils.isEmpty(sVer)) {
                    return isSupport;
                }
                ver = Integer.parseInt(sVer);
            } catch (Exception e) {
                return isSupport;
            }
            if (CapabilityUtil.getDeviceSeriesId(device) == 1) {
                if (ver >= 5) {
                    isSupport = 2;
                }
            }
        }
        return isSupport;
    }

    /**
     * 根据网关存储能力判断是否支持缩略图
     *
     * @return 1 不支持 2 支持
     */
    public static int isGwSupportThumbnailSmall() {
        // Uses the same 1/2 encoding as isSupportThumbSmallVersion, but decides from the gateway's
        // small-thumbnail storage capability flag rather than from its version.
        return CapabilityUtil.isStorageSupport(CapabilityUtil.STORAGE_CAP_THUMBNAI_SMALL) ? 2 : 1;
    }
}
