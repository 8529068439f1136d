/*
 * Runs in the background for each start intent and fires several SDK requests whose callbacks
 * cache advertising and device-catalog data through DataHelper. The home-page ad result is
 * compared with the cached copy and a seen flag to decide whether an AdvertisingEvent goes out on
 * the EventBus. The splash-ad result is cached first, and then syncAdImages downloads each listed
 * image that is not yet on disk and deletes the files of cached images that are no longer listed.
 * Image files are named id-updateTime in the ad download directory. Each image is downloaded under
 * a temp name and moved to that name only once the download completes.
 */
package com.h3c.magic.commonres.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3c.app.sdk.entity.AdvertisingEntity;
import com.h3c.app.sdk.entity.AdvertisingEntityNew;
import com.h3c.app.sdk.entity.AdvertisingSchemeEntity;
import com.h3c.app.sdk.entity.BrandTypeListEntity;
import com.h3c.app.sdk.entity.DeviceBomList;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.core.event.AdvertisingEvent;
import com.h3c.magic.commonsdk.utils.FileUtil;
import com.jess.arms.utils.DataHelper;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import java.io.File;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * <p>Description: 广告信息拉取 service</p>
 */
public class AdvertisingService extends IntentService {

    private static String logTag = AdvertisingService.class.getSimpleName();
    /**
     * Prefix of the temporary name each splash image downloads under, with the id appended. For
     * example, id 7 gives ad_splash_img_temp7. The file is renamed only after a completed
     * download.
     */
    public static String splashImgTempPrefix = "ad_splash_img_temp";

    public AdvertisingService() {
        super("AdvertisingService");
    }

    static String getLogTag() {
        return logTag;
    }

    /**
     * 服务销毁的时候,记录log
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.tag(logTag).d("AdvertisingService destroyed");
    }

    /**
     * Only the BOM and brand-list requests depend on the intent, through its token extra; the
     * three ad requests go out on every call. Results arrive in the callbacks, which write to
     * storage rather than returning anything here.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        //广告接口请求 -- 主页广告
        ServiceFactory.getUserService().getAdvert(1,1, new ISDKCallBack<AdvertisingEntity>() {
            @Override
            public void onSuccess(AdvertisingEntity advertisingEntity) {

                // Read before the save below, so it holds the previous response, which is the
                // baseline for the picture-change check.
                AdvertisingEntity oldAd = (AdvertisingEntity) DataHelper.getDeviceData(AdvertisingService.this, "KEY_AD_MAIN");

                // Read with default false, so a device that never stored the flag counts as not
                // having seen the home ad.
                boolean hasSeen = DataHelper.getBooleanSF(AdvertisingService.this, "KEY_AD_MAIN_HAS_SEEN", false);

                // A response with no data or an empty picture URL is ignored and leaves the cached
                // ad untouched.
                if (advertisingEntity.data != null &&
                        !TextUtils.isEmpty(advertisingEntity.data.pictureUrl)) {
                    // An unseen ad is always announced. A seen ad is announced only when a cached
                    // ad exists and its picture differs, so with no cached ad nothing is posted.
                    if (!hasSeen) {
                        EventBus.getDefault().post(new AdvertisingEvent(advertisingEntity));
                    } else if (oldAd != null && isPictureChanged(oldAd, advertisingEntity)) {
                        EventBus.getDefault().post(new AdvertisingEvent(advertisingEntity));
                    }
                    // Saved whether or not an event went out, so the next comparison is made
                    // against this response.
                    DataHelper.saveDeviceData(AdvertisingService.this, "KEY_AD_MAIN", advertisingEntity);
                }
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMsg) {
                Timber.tag(getLogTag()).d("AdvertisingService failed,rc = " + retCodeEnum + ";msg = " + errorMsg);
            }
        });

        //广告接口请求 -- 启动页广告
        ServiceFactory.getUserService().getNewAdvert(new ISDKCallBack<AdvertisingEntityNew>() {
            @Override
            public void onSuccess(AdvertisingEntityNew advertisingEntity) {
                // Read before the save, so it is the previous splash list that syncAdImages uses
                // to find files to delete.
                AdvertisingEntityNew oldAdSplashNew = (AdvertisingEntityNew) DataHelper.getDeviceData(AdvertisingService.this, "KEY_AD_SPLASH_NEW");

                if (advertisingEntity != null && advertisingEntity.data != null && advertisingEntity.data.list != null) {
                    // Saved before syncing images, and only when the list is present; a null list
                    // keeps the old cache and its files.
                    DataHelper.saveDeviceData(AdvertisingService.this, "KEY_AD_SPLASH_NEW", advertisingEntity);
                    syncAdImages(advertisingEntity,oldAdSplashNew);
                }
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMsg) {
                Timber.tag(getLogTag()).d("AdvertisingService failed,rc = " + retCodeEnum + ";msg = " + errorMsg);
            }
        });

        //广告接口请求 -- 启动页具体广告型号标识
        ServiceFactory.getUserService().getAdvertScheme(new ISDKCallBack<AdvertisingSchemeEntity>() {
            @Override
            public void onSuccess(AdvertisingSchemeEntity advertisingSchemeEntity) {
                // A response with no list leaves the previously cached scheme in place.
                if (advertisingSchemeEntity != null && advertisingSchemeEntity.data != null && advertisingSchemeEntity.data.list != null) {
                    DataHelper.saveDeviceData(AdvertisingService.this, "KEY_AD_SPLASH_SCHEME", advertisingSchemeEntity);
                }
            }

            @Override
            public void onFailure(RetCodeEnum retCodeEnum, String errorMsg) {
                Timber.tag(getLogTag()).d("AdvertisingService failed,rc = " + retCodeEnum + ";msg = " + errorMsg);
            }
        });

        // Without a token, both device-catalog requests are skipped. Their failures are dropped
        // without logging.
        String token = intent.getStringExtra("token");
        //获取型号BOM标识列表、品牌型号编码和简称
        if (!TextUtils.isEmpty(token)) {
            ServiceFactory.getUserService().getDeviceBomList(token, new ISDKCallBack<DeviceBomList>() {
                @Override
                public void onSuccess(DeviceBomList bomList) {
                    if (bomList != null && bomList.getList() != null) {
                        DataHelper.saveDeviceData(AdvertisingService.this, "KEY_ALL_BOM_LIST", bomList);
                    }
                }

                @Override
                public void onFailure(RetCodeEnum retCodeEnum, String s) {

                }
            });

            ServiceFactory.getUserService().getBrandTypeList(token, new ISDKCallBack<BrandTypeListEntity>() {
                @Override
                public void onSuccess(BrandTypeListEntity brandTypeList) {
                    if (brandTypeList != null && brandTypeList.getList() != null) {
                        DataHelper.saveDeviceData(AdvertisingService.this, "KEY_ALL_BRAND_TYPE_LIST", brandTypeList);
                    }
                }

                @Override
                public void onFailure(RetCodeEnum retCodeEnum, String s) {

                }
            });
        }
    }

    /**
     * 启动页广告图片同步
     *
     * @param advertisingEntityNew 新启动页广告
     */
    private void syncAdImages(AdvertisingEntityNew advertisingEntityNew, AdvertisingEntityNew oldAdSplashNew) {
        // Works in two passes. First it downloads every listed image whose id-updateTime file is
        // missing. Then it deletes the file of each previously cached image that no longer matches
        // an entry in the new list. An image whose updateTime changed gets a new file name, so it
        // is downloaded again and its old file is removed.
        if (advertisingEntityNew != null &&
                advertisingEntityNew.data != null &&
                advertisingEntityNew.data.list != null) {
            for (AdvertisingEntityNew.Data.AdImage adImage : advertisingEntityNew.data.list) {
                // For example, id 12 with updateTime 1000 maps to the file 12-1000.
                File imgFile = new File(FileUtil.getAdDownloadDir(), adImage.id + "-" + adImage.updateTime);
                if (!imgFile.exists()) {
                    downloadAdImage(adImage);
                }
            }

            //删除新列表中已不存在的旧图片
            if (oldAdSplashNew != null &&
                    oldAdSplashNew.data != null
                    && oldAdSplashNew.data.list != null) {
                for (AdvertisingEntityNew.Data.AdImage oldAdImage :
                        oldAdSplashNew.data.list) {
                    if (!containsAdImage(advertisingEntityNew.data.list, oldAdImage)) {
                        File imgFile = new File(FileUtil.getAdDownloadDir(), oldAdImage.id + "-" + oldAdImage.updateTime);
                        // Delete failures are only printed, so one bad file does not stop the
                        // cleanup of the rest.
                        try {
                            if (imgFile.exists()) {
                                FileUtil.deleteFile(imgFile);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }


    /**
     * imgList 中是否包含 adImage
     *
     * @param imgList 新图片列表
     * @param adImage 图片
     */
    private boolean containsAdImage(List<AdvertisingEntityNew.Data.AdImage> imgList, AdvertisingEntityNew.Data.AdImage adImage) {
        // Matches on both id and updateTime, so an entry with the same id but a newer updateTime
        // counts as absent.
        for (AdvertisingEntityNew.Data.AdImage checkAdImage :
                imgList) {
            if (adImage.id == checkAdImage.id && adImage.updateTime == checkAdImage.updateTime) {
                return true;
            }
        }
        return false;
    }

    /**
     * 单个图片下载
     *
     * @param adImage 广告图片
     */
    private void downloadAdImage(AdvertisingEntityNew.Data.AdImage adImage) {
        // Entries without an image URL are skipped and get no file.
        if (adImage != null && adImage.image != null) {
            // The temp name uses only the id, so the final name appears only after a full
            // download, and a partial file never passes the exists check in syncAdImages.
            String tempName = splashImgTempPrefix + adImage.id;
            DownloadTask.Builder builder = new DownloadTask.Builder(
                    adImage.image,
                    FileUtil.getAdDownloadDir(),
                    tempName);
            // Callbacks stay on the download thread, so the file move in taskEnd does not go
            // through the main thread.
            builder.setAutoCallbackToUIThread(false);
            // Forces a fresh fetch even when a completed file with the temp name is already
            // present.
            builder.setPassIfAlreadyCompleted(false);
            DownloadTask task = builder.build();

            // execute runs the download on the calling thread, so the images in the sync loop
            // download one after another.
            task.execute(new DownloadListener2() {

                @Override
                public void taskStart(@NonNull DownloadTask task) {
                }

                @Override
                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                    // Only a completed download is renamed; otherwise no id-updateTime file
                    // exists, and the next sync retries it.
                    if (cause == EndCause.COMPLETED) {
                        FileUtil.moveAdFile(tempName, adImage.id + "-" + adImage.updateTime);
                    }
                }
            });
        }
    }

    /**
     * 图片是否改变
     *
     * @param oldEntity     上次接口获取的广告
     * @param advertisingEntity 本次接口获取的广告
     */
    private boolean isPictureChanged(AdvertisingEntity oldEntity, AdvertisingEntity advertisingEntity) {
        // Returns true only when the newly fetched URL is non-null and differs from the cached
        // one. For example, cached a.png and new b.png give true, while a null new URL gives
        // false.
        String oldUrl = advertisingEntity.data.pictureUrl;
        if (oldUrl == null)
            return false;
        return !oldUrl.equals(oldEntity.data.pictureUrl);
    }
}
