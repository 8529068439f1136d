/*
 * Holds app-update data filled in through setters and compares the version embedded in apkName
 * with the installed app version. hasNewVersion strips the name's prefix and suffix, reads
 * versionName from the PackageManager and hands both to compareVersion. compareVersion compares
 * dot-separated numeric segments from left to right.
 */
package com.h3c.magic.commonservice.route.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 包含apk的更新信息，比如版本号、下载路径等信息
 */
public class UpdateInfo {
    private String apkName;
    private String downloadUrl;
    private String releaseNote;
    /**
     * Only the values 2 and 3 let hasNewVersion run a comparison; any other value makes it return
     * false.
     */
    private int updateType;

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    /**
     * For example, "Android-V1.2.3-Rel.apk" becomes "1_2_3"; unlike hasNewVersion there is no
     * emptiness check, so a null apkName throws NullPointerException.
     */
    public String getApkVersion() {
        return apkName.replace("Android-V", "").replace("-Rel.apk", "").replace(".", "_");
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean hasNewVersion(Context context) {
        // only update types 2 and 3 are checked against the installed version
        if (updateType != 2 && updateType != 3) {
            return false;
        }
        if (TextUtils.isEmpty(apkName)) {
            return false;
        }
        // Dots are kept here because compareVersion splits on them; "Android-V1.2.10-Rel.apk"
        // yields "1.2.10".
        String newVersion = apkName.replace("Android-V", "").replace("-Rel.apk", "");
        boolean flag = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String curVersion = packageInfo.versionName;
            int result = compareVersion(newVersion, curVersion);
            // Only a strictly newer version counts, so equal or unparseable versions both leave
            // flag false.
            if (result == 1) {
                flag = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Returns 1 if v1 is newer, -1 if older and 0 if equal or unparseable; segments are compared
     * as numbers, so "1.10" beats "1.9".
     */
    private int compareVersion(String v1, String v2) {
        if (v1.equals(v2)) {
            return 0;
        }
        try {
            String[] n1Arr = v1.split("\\.");
            String[] n2Arr = v2.split("\\.");

            int minLength = Math.min(n1Arr.length, n2Arr.length);
            int diff = 0;
            int i = 0;
            for (i = 0; i < minLength; i++) {
                diff = Integer.parseInt(n1Arr[i]) - Integer.parseInt(n2Arr[i]);
                if (diff != 0) {
                    break;
                }
            }
            // After an equal shared prefix, the longer version wins only if an extra segment is
            // above zero: "1.2.3" against "1.2" gives 1, while "1.2.0" against "1.2" gives 0.
            if (diff == 0) {
                if (i < n1Arr.length) {
                    for (int j = i; j < n1Arr.length; j++) {
                        if (Integer.parseInt(n1Arr[j]) > 0) {
                            return 1;
                        }
                    }
                } else if (i < n2Arr.length) {
                    for (int j = i; j < n2Arr.length; j++) {
                        if (Integer.parseInt(n2Arr[j]) > 0) {
                            return -1;
                        }
                    }
                }
            } else {
                return diff > 0 ? 1 : -1;
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }
}
