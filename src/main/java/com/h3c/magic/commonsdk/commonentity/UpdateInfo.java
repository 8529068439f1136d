/*
 * Holds a version check result: message code, best version name, download URL and release notes.
 * isUpgradable strips the best version name to a bare version and compares it with the installed
 * app's versionName. getFormattedVersion turns the same name into an underscore form.
 */
package com.h3c.magic.commonsdk.commonentity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.h3c.magic.commonsdk.utils.StringUtil;

/**
 * 版本升级
 */

public class UpdateInfo {

    private int msgCode;
    private String appBestVer;
    private String verURL;
    private String releaseNotes;

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public int getMsgCode() {
        return msgCode;
    }

    public String getAppBestVer() {
        return appBestVer;
    }

    public void setMsgCode(int mshCode) {
        this.msgCode = mshCode;
    }

    public void setAppBestVer(String appBestVer) {
        this.appBestVer = appBestVer;
    }

    public boolean isUpgradable(Context context) {
        // Only message codes 2 and 3 can lead to an upgrade; any other code returns false before
        // any version is read.
        if (msgCode != 2 && msgCode != 3) {
            return false;
        }

        if (TextUtils.isEmpty(appBestVer)) {
            return false;
        }

        // Strips prefix and suffix to leave the bare version, e.g. Android-V1.2.3-Rel.apk becomes
        // 1.2.3.
        String appBestVerName = appBestVer
                .replace("Android-V", "")
                .replace("-Rel.apk", "");
        String appCurrentVerName;
        try {
            appCurrentVerName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        // True only when compareVersion returns exactly 1 for the best version against the
        // installed one; any other return gives false.
        return StringUtil.compareVersion(appBestVerName, appCurrentVerName) == 1;
    }

    public String getVerURL() {
        return verURL;
    }

    public void setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }

    /**
     * Same stripping as isUpgradable, then dots become underscores: Android-V1.2.3-Rel.apk gives
     * 1_2_3. There is no empty check here, so appBestVer must be set first.
     */
    public String getFormattedVersion() {
        return appBestVer.replace("Android-V", "")
                .replace("-Rel.apk", "").replace(".", "_");
    }

    public void setVerURL(String verURL) {
        this.verURL = verURL;
    }
}
