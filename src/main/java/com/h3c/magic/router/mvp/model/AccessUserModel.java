/*
 * Backs the access-user detail screen by holding one connected user's data for a gateway serial
 * number. Each read or change is wrapped in an RxJava Observable that calls a business-layer
 * object and maps that object's callback onto the emitter. The constructor injects the device,
 * capability and user services through ARouter and loads the device info and capability set; if
 * any of these is missing it posts SwitchToHomeEvent instead. fetchBaseInfo fills baseInfo and
 * getSpeedLimitInfo fills speedLimitInfo, so they must succeed before the checks and setters that
 * read those fields. Setters change the cached object first and put the old value back when the
 * gateway reports failure.
 */
package com.h3c.magic.router.mvp.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.core.event.SwitchToHomeEvent;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.bean.AccessUserUiCapability;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.EleTypeEnum;
import com.h3c.magic.commonservice.login.service.AccessUserUiCapService;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.mvp.contract.AccessUserContract;
import com.h3c.magic.router.mvp.model.business.AccessDeleteBL;
import com.h3c.magic.router.mvp.model.business.AccessInternetBL;
import com.h3c.magic.router.mvp.model.business.AccessSpeedLimitBL;
import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL;
import com.h3c.magic.router.mvp.model.business.AccessWirelessBL;
import com.h3c.magic.router.mvp.model.entity.AccessUserBaseInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserCtrlEnum;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedLimitInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Description：接入用户详情页model
 */
public class AccessUserModel extends BaseModel implements AccessUserContract.Model {

    /**
     * Parsed from gwSn in the constructor. It stays null when the device service is absent or has
     * no entry for that serial, and in both cases SwitchToHomeEvent has been posted.
     */
    private DeviceInfo deviceInfo;
    /**
     * These three fields are filled by ARouter.inject in the constructor from the named service
     * paths. The constructor checks the first two for null; userInfoService is read only by
     * clearUserIcons.
     */
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/AccessUserService")
    AccessUserUiCapService accessUserUiCapService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    String gwSn; // 网关sn
    /**
     * Copied from the screen attributes; the speed, traffic and internet-control checks all
     * require it to equal 1.
     */
    Integer repeaterStatus;
    /**
     * This is the same object the caller passed in attr, so successful renames and control changes
     * written here are visible to whoever else holds it.
     */
    AccessUserInfo accessUserInfo; // 接入用户基本信息

    /**
     * Each request method delegates to one of these business objects when its Observable is
     * subscribed, not when the method is called.
     */
    AccessInternetBL internetBL;
    AccessWirelessBL wirelessBL;
    AccessDeleteBL deleteBL;
    AccessSpeedLimitBL speedLimitBL;
    AccessUserInfoBL userInfoBL;

    /**
     * Taken from deviceInfo and left at 0 when deviceInfo is null. In the setters, values above 3
     * select the per-field requests, while 3 or below select the combined access-control update.
     */
    int gwCommVersion;
    /**
     * Its flags gate every support check, and its element types are passed to the requests that
     * need them.
     */
    AccessUserUiCapability uiCapability; // 能力集

    /**
     * Null until fetchBaseInfo succeeds, and set back to null when the new-version query fails.
     * Every check and setter that reads it assumes it is set.
     */
    @Nullable
    AccessUserBaseInfo baseInfo; // 基础信息

    /**
     * Set only by getSpeedLimitInfo and cleared when that call fails. setSpeedLimit and
     * setSpeedLimitEnabled change it in place rather than replacing it.
     */
    @Nullable
    private AccessUserSpeedLimitInfo speedLimitInfo; // 限速信息

    public AccessUserModel(IRepositoryManager repositoryManager, AccessUserContract.AtyAttr attr) {
        super(repositoryManager);
        gwSn = attr.gwSn;
        repeaterStatus = attr.repeaterStatus;
        accessUserInfo = attr.accessUserInfo;

        // Populates the @Autowired service fields; it must run before the null checks below, which
        // would otherwise always see null.
        ARouter.getInstance().inject(this);
        // When either service is absent, the model posts SwitchToHomeEvent with the same tag and
        // finishes construction with deviceInfo and uiCapability left null.
        if (null == deviceInfoService || null == accessUserUiCapService) {
            Timber.e("接入用户详情页model：未集成到宿主，无法获取能力服务");
            EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");
        } else {
            deviceInfo = deviceInfoService.parseDeviceInfo(gwSn);
            if (null != deviceInfo) {
                gwCommVersion = deviceInfo.getGwCommVersion();
            }
            // uiCapability is queried even when deviceInfo is null, so that the single combined
            // check below decides whether to fall back.
            uiCapability = accessUserUiCapService.getAccessUserUiCapability(gwSn);
            if (null == deviceInfo || null == uiCapability) {
                Timber.e("路由管理：在登录模块服务中没有找到对应序列号的设备和能力服务，检查代码错误");
                EventBus.getDefault().post(new SwitchToHomeEvent(), "SwitchToHomeEvent");
            }
        }
    }

    /**
     * Returns true only for a device that is not old-version, with a user access mode of 1 or 2,
     * both the Wi-Fi and single access-control flags, and a wireless control value equal to the
     * FORBID or ALLOW name. Any other value, including null, gives false. Because of
     * short-circuiting, baseInfo is read only once the earlier conditions hold.
     */
    @Override
    public boolean isAccessControlSupported() {
        boolean isSupport = false;
        //判断是否支持接入控制
        if (!deviceInfo.isOldVersion()) {
            if ((accessUserInfo.getUserAccessMode() == 1 || accessUserInfo.getUserAccessMode() == 2)
                    && uiCapability.supportWifiAccessCtrl && uiCapability.supportSingleAccessCtrl
                    && (AccessUserCtrlEnum.FORBID.getName()
                    .equals(baseInfo.getWirelessAllowCtrl()) || AccessUserCtrlEnum.ALLOW.getName()
                    .equals(baseInfo.getWirelessAllowCtrl()))) {
                isSupport = true;
            }
        }

        Timber.tag("access").d("是否支持接入控制 = %s", isSupport);
        return isSupport;
    }

    /**
     * The legacy form uses the all-direction speed-limit flag and the new form uses the download
     * flag. Both forms also need speedLimitEle to be something other than NONE_SUPPORT.
     */
    @Override
    public boolean isSpeedLimitLegacySupported() {
        return uiCapability.supportSpeedLimitAll &&
                !uiCapability.speedLimitEle.equals(EleTypeEnum.NONE_SUPPORT);
    }

    @Override
    public boolean isSpeedLimitNewSupported() {
        return uiCapability.supportSpeedLimitDown &&
                !uiCapability.speedLimitEle.equals(EleTypeEnum.NONE_SUPPORT);
    }

    /**
     * Either speed-limit form is enough, but the user also needs repeaterStatus 1 and a baseInfo
     * IP that Validate accepts. Example: legacy false, new true, repeaterStatus 1 and an invalid
     * IP together give false.
     */
    @Override
    public boolean isSpeedLimitSupported() {
        boolean isSupport = (isSpeedLimitLegacySupported() || isSpeedLimitNewSupported())
                && repeaterStatus == 1
                && Validate.isValidIpAddress(baseInfo.getUserIp());

        Timber.tag("access").d("是否支持限速 = %s", isSupport);
        return isSupport;
    }

    /**
     * With repeaterStatus other than 1 the result is false. Otherwise the result starts as
     * isOldVersion(), so old-version devices always pass. A newer device passes only with
     * supportInternetCtrl, an internetCtrlEle other than NONE_SUPPORT, and an internet control
     * value equal to the FORBID or ALLOW name. baseInfo is read whenever repeaterStatus is 1.
     */
    @Override
    public boolean isInternetControlSupported() {
        boolean isSupported = false;
        if (repeaterStatus == 1) {
            isSupported = deviceInfo.isOldVersion();
            boolean isAccessCtrlValid = AccessUserCtrlEnum.FORBID.getName()
                    .equals(baseInfo.getInternetAllowCtrl()) || AccessUserCtrlEnum.ALLOW.getName()
                    .equals(baseInfo.getInternetAllowCtrl());
            if (uiCapability.supportInternetCtrl
                    && !uiCapability.internetCtrlEle.equals(EleTypeEnum.NONE_SUPPORT)
                    && isAccessCtrlValid) {
                isSupported = true;
            }
        }

        Timber.tag("access").d("是否支持上网控制 = %s", isSupported);
        return isSupported;
    }

    /**
     * Unlike isTrafficStatsSupported, which needs only the statistics flag and repeaterStatus 1,
     * speed display also needs a supported speedEle and the user to be online.
     */
    @Override
    public boolean isSpeedDisplaySupported() {
        boolean isSupported = uiCapability.supportSpeedStatistics &&
                !uiCapability.speedEle.equals(EleTypeEnum.NONE_SUPPORT)
                && accessUserInfo.isOnline()
                && repeaterStatus == 1;

        Timber.tag("access").d("是否支持速率显示 = %s", isSupported);
        return isSupported;
    }

    @Override
    public boolean isTrafficStatsSupported() {
        return uiCapability.supportSpeedStatistics
                && repeaterStatus == 1;
    }

    @Override
    public boolean isTimingEnabled() {
        return uiCapability.supportAccessTiming;
    }

    /**
     * The work runs on each subscription. Old-version devices, and devices without single access
     * control, get baseInfo built locally from accessUserInfo and emitted at once. Other devices
     * query the user's MAC through userInfoBL, using the gateway comm version.
     */
    @Override
    public Observable<AccessUserBaseInfo> fetchBaseInfo() {
        return Observable.create(emitter -> {
            if (deviceInfo.isOldVersion() || !uiCapability.supportSingleAccessCtrl){
                Timber.tag("access").d("老版本获取接入用户基础信息");

                // This local variable shadows the field; the assignment to this.baseInfo below is
                // what makes the result visible to the other methods.
                AccessUserBaseInfo baseInfo = new AccessUserBaseInfo();
                baseInfo.setUserName(accessUserInfo.getName());
                baseInfo.setUserMac(accessUserInfo.getMac());
                baseInfo.setUserIp(accessUserInfo.getIp());
                baseInfo.setInternetAllowCtrl(accessUserInfo.getInternetAllowCtrl());
                baseInfo.setWirelessAllowCtrl(accessUserInfo.getWirelessAllowCtrl());

                this.baseInfo = baseInfo;

                emitter.onNext(baseInfo);
                emitter.onComplete();
            } else {
                Timber.tag("access").d("新版本获取接入用户基础信息");
                userInfoBL.getAccessUserBaseInfo(
                        gwCommVersion,
                        gwSn,
                        accessUserInfo.getMac(),
                        new EspsErrCallback<AccessUserBaseInfo>() {
                            @Override
                            public void onResponse(Response<AccessUserBaseInfo> response) {
                                // The response body becomes the cached baseInfo, and its internet
                                // control is overwritten with accessUserInfo's value. The emitted
                                // object is that same body, so it carries the overwritten value
                                // too.
                                baseInfo = response.getBody();
                                baseInfo.setInternetAllowCtrl(accessUserInfo.getInternetAllowCtrl());
                                emitter.onNext(response.getBody());
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                                // Clearing the cache on failure makes later readers of baseInfo
                                // see null rather than data from an earlier user query.
                                baseInfo = null;
                                // tryOnError delivers the error only while the subscriber is still
                                // attached, instead of passing it to the RxJava global error
                                // handler after disposal.
                                emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                            }

                            @Override
                            public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                                baseInfo = null;
                                emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCodeEnum));
                            }
                        }
                );
            }
        });
    }

    /**
     * Deletes the ACL entry for the given MAC on the gateway, and the outcome goes through
     * SimpleCommCallback, which is handed the emitter. No cached field is touched.
     */
    @Override
    public Observable<EmptyBean> deleteUser(String mac) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<EmptyBean> emitter) throws Exception {
                deleteBL.deleteAclEntryByMac(gwSn, mac, new SimpleCommCallback(emitter));
            }
        });
    }

    /**
     * The new name is written into baseInfo before sending because both request paths send the
     * whole baseInfo object. On success the name is also copied to accessUserInfo; on failure the
     * old name is put back. Example: with old name "A" and new name "B", a failure leaves baseInfo
     * at "A" and accessUserInfo unchanged.
     */
    @Override
    public Observable<String> renameUser(String newName) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String oldName = baseInfo.getUserName();
                baseInfo.setUserName(newName);
                // Above version 3 a remark request is sent. At 3 or below, the full access-control
                // entry is resent with the internet control element and access mode, and that
                // callback has no ESPS failure branch.
                if (gwCommVersion > 3) {
                    internetBL.setUserRemark(gwSn, baseInfo, new EspsErrCallback<EmptyBean>() {
                        @Override
                        public void onResponse(Response<EmptyBean> response) {
                            accessUserInfo.setName(newName);
                            emitter.onNext(newName);
                            emitter.onComplete();
                        }

                        @Override
                        public void onFailure(RetCodeEnum retCodeEnum, String s) {
                            baseInfo.setUserName(oldName);
                            emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                        }

                        @Override
                        public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                            baseInfo.setUserName(oldName);
                            emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCodeEnum));
                        }
                    });
                } else {
                    internetBL.updateAccessControl(
                            gwSn,
                            uiCapability.internetCtrlEle,
                            baseInfo,
                            accessUserInfo.getUserAccessMode(),
                            new Callback<EmptyBean>() {
                                @Override
                                public void onResponse(Response<EmptyBean> response) {
                                    accessUserInfo.setName(newName);
                                    emitter.onNext(newName);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onFailure(RetCodeEnum retCodeEnum, String s) {
                                    baseInfo.setUserName(oldName);
                                    emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                                }
                            }
                    );
                }
            }
        });
    }

    /**
     * Returns the cached object, which is null before fetchBaseInfo succeeds or after it fails.
     * Callers share it, so they can see a setter's pending change before the gateway answers.
     */
    @Override
    public AccessUserBaseInfo getBaseInfo() {
        return baseInfo;
    }

    /**
     * The rate is queried for the MAC held in baseInfo, not in accessUserInfo, so fetchBaseInfo
     * must have succeeded first. Only the first entry of the returned list is emitted.
     */
    @Override
    public Observable<AccessUserSpeedInfo> getSpeedInfo() {
        return Observable.create(emitter ->

                userInfoBL.queryUserSpeed(
                        gwCommVersion,
                        gwSn,
                        baseInfo.getUserMac(),
                        uiCapability.speedEle,
                        new EspsErrCallback<List<AccessUserSpeedInfo>>() {
                            @Override
                            public void onResponse(Response<List<AccessUserSpeedInfo>> response) {
                                emitter.onNext(response.getBody().get(0));
                                emitter.onComplete();
                            }

                            @Override
                            public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                                emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCodeEnum));
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                                emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                            }
                        }));
    }

    /**
     * Both limits are written into the cached speedLimitInfo, which getSpeedLimitInfo must have
     * loaded, and that object is sent. Success marks the limit name "enable" and emits the same
     * object, while either failure restores both earlier limits. Example: old limits 100/200 with
     * a request of 50/80 return to 100/200 on failure.
     */
    @Override
    public Observable<AccessUserSpeedLimitInfo> setSpeedLimit(int uploadLimit, int downloadLimit) {
        return Observable.create(emitter -> {

            int oldUploadLimit = speedLimitInfo.getUploadLimit();
            int oldDownloadLimit = speedLimitInfo.getDownloadLimit();

            speedLimitInfo.setUploadLimit(uploadLimit);
            speedLimitInfo.setDownloadLimit(downloadLimit);
            speedLimitBL.setSpeedLimit(gwCommVersion, gwSn, speedLimitInfo, new EspsErrCallback<EmptyBean>() {

                @Override
                public void onResponse(Response<EmptyBean> response) {
                    speedLimitInfo.setLimitName("enable");
                    emitter.onNext(speedLimitInfo);
                    emitter.onComplete();
                }

                @Override
                public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                    speedLimitInfo.setUploadLimit(oldUploadLimit);
                    speedLimitInfo.setDownloadLimit(oldDownloadLimit);

                    emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCodeEnum));
                }

                @Override
                public void onFailure(RetCodeEnum retCodeEnum, String s) {
                    speedLimitInfo.setUploadLimit(oldUploadLimit);
                    speedLimitInfo.setDownloadLimit(oldDownloadLimit);

                    emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                }
            });
        });
    }

    /**
     * Queries by the MAC and IP in accessUserInfo, so unlike getSpeedInfo it does not depend on
     * baseInfo. The cached value it sets is what setSpeedLimit and setSpeedLimitEnabled later
     * modify.
     */
    @Override
    public Observable<AccessUserSpeedLimitInfo> getSpeedLimitInfo() {
        return Observable.create(emitter ->
                speedLimitBL.getSpeedLimit(
                        gwCommVersion,
                        gwSn,
                        accessUserInfo.getMac(),
                        accessUserInfo.getIp(),
                        new EspsErrCallback<AccessUserSpeedLimitInfo>() {
                            @Override
                            public void onResponse(Response<AccessUserSpeedLimitInfo> response) {
                                speedLimitInfo = response.getBody();
                                emitter.onNext(response.getBody());
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCodeEnum, String s) {
                                speedLimitInfo = null;

                                emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                            }

                            @Override
                            public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                                speedLimitInfo = null;

                                emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCodeEnum));
                            }
                        })

        );
    }


    /**
     * The flag is mapped to the ALLOW or FORBID name and stored in baseInfo before the request,
     * because both request paths read it from there. Success copies the value into accessUserInfo,
     * and failure restores the previous string, whatever it was.
     */
    @Override
    public Observable<Boolean> setInternetAllowed(boolean isAllowed) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                String originalCtrl = baseInfo.getInternetAllowCtrl();
                baseInfo.setInternetAllowCtrl(isAllowed ? AccessUserCtrlEnum.ALLOW.getName() : AccessUserCtrlEnum.FORBID.getName());
                // The version split follows renameUser: above 3 a MAC-filter request is sent,
                // otherwise the full access-control update with internetCtrlEle and the access
                // mode.
                if (gwCommVersion > 3) {
                    internetBL.setMacFilterInternet(gwSn, baseInfo, new EspsErrCallback<EmptyBean>() {
                        @Override
                        public void onResponse(Response<EmptyBean> response) {
                            accessUserInfo.setInternetAllowCtrl(baseInfo.getInternetAllowCtrl());
                            emitter.onNext(isAllowed);
                            emitter.onComplete();
                        }

                        @Override
                        public void onFailure(RetCodeEnum retCodeEnum, String s) {
                            baseInfo.setInternetAllowCtrl(originalCtrl);
                            emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                        }

                        @Override
                        public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                            baseInfo.setInternetAllowCtrl(originalCtrl);
                            emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCodeEnum));
                        }
                    });
                } else {
                    internetBL.updateAccessControl(
                            gwSn,
                            uiCapability.internetCtrlEle,
                            baseInfo,
                            accessUserInfo.getUserAccessMode(),
                            new Callback<EmptyBean>() {
                                @Override
                                public void onResponse(Response<EmptyBean> response) {
                                    accessUserInfo.setInternetAllowCtrl(baseInfo.getInternetAllowCtrl());
                                    emitter.onNext(isAllowed);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onFailure(RetCodeEnum retCodeEnum, String s) {
                                    baseInfo.setInternetAllowCtrl(originalCtrl);
                                    emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                                }
                            }
                    );
                }
            }
        });
    }

    /**
     * Mirrors setInternetAllowed for the wireless control value. Above version 3 it sends a Wi-Fi
     * ACL request; otherwise it calls setWirelessAccess with wifiAccessCtrlEle, a path that has no
     * ESPS failure branch.
     */
    @Override
    public Observable<Boolean> setWirelessAllowed(boolean isAllowed) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                String originalCtrl = baseInfo.getWirelessAllowCtrl();
                baseInfo.setWirelessAllowCtrl(isAllowed ? AccessUserCtrlEnum.ALLOW.getName() : AccessUserCtrlEnum.FORBID.getName());
                if (gwCommVersion > 3) {
                    wirelessBL.setWifiAcl(gwSn, baseInfo, new EspsErrCallback<EmptyBean>() {

                        @Override
                        public void onResponse(Response<EmptyBean> response) {
                            accessUserInfo.setWirelessAllowCtrl(baseInfo.getWirelessAllowCtrl());
                            emitter.onNext(isAllowed);
                            emitter.onComplete();
                        }

                        @Override
                        public void onFailure(RetCodeEnum retCodeEnum, String s) {
                            baseInfo.setWirelessAllowCtrl(originalCtrl);
                            emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                        }

                        @Override
                        public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                            baseInfo.setWirelessAllowCtrl(originalCtrl);
                            emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCodeEnum));
                        }
                    });
                } else {
                    wirelessBL.setWirelessAccess(
                            gwSn,
                            uiCapability.wifiAccessCtrlEle,
                            baseInfo,
                            new Callback<EmptyBean>() {
                                @Override
                                public void onResponse(Response<EmptyBean> response) {
                                    accessUserInfo.setWirelessAllowCtrl(baseInfo.getWirelessAllowCtrl());
                                    emitter.onNext(isAllowed);
                                    emitter.onComplete();

                                }

                                @Override
                                public void onFailure(RetCodeEnum retCodeEnum, String s) {
                                    baseInfo.setWirelessAllowCtrl(originalCtrl);
                                    emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                                }
                            });
                }
            }
        });
    }

    /**
     * Sends only the on/off switch, not the limits, and nothing is changed before the response, so
     * there is nothing to roll back. On success the limit name becomes "enable" or "disable" even
     * if the subscriber has already disposed. Emissions are skipped once disposed.
     */
    @Override
    public Observable<EmptyBean> setSpeedLimitEnabled(boolean isEnabled) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<EmptyBean> emitter) throws Exception {
                speedLimitBL.setSpeedLimitEnabled(gwSn, isEnabled, new EspsErrCallback<EmptyBean>() {
                    @Override
                    public void onResponse(Response<EmptyBean> response) {
                        speedLimitInfo.setLimitName(isEnabled ? "enable" : "disable");
                        if (!emitter.isDisposed()) {
                            emitter.onNext(response.getBody());
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        if (!emitter.isDisposed()){
                            emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                        }
                    }

                    @Override
                    public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                        if (!emitter.isDisposed()){
                            emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCodeEnum));
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getGwCommVersion() {
        return gwCommVersion;
    }

    /**
     * Clears icons for the listed MACs using the logged-in user's token from userInfoService, with
     * the outcome reported through SimpleCommCallback.
     */
    @Override
    public Observable<EmptyBean> clearUserIcons(List<String> macList) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<EmptyBean> emitter) throws Exception {
                userInfoBL.clearAccessUserIcons(userInfoService.getUserInfo().getToken(),
                        gwSn,
                        macList,
                        new SimpleCommCallback(emitter));
            }
        });
    }
}
