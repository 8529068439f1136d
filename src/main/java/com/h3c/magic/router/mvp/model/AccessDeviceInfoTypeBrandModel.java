/*
 * Loads device type and brand lists for the user access device settings, filters the last loaded
 * list by text, and saves a chosen brand and type for a device MAC. Each method returns a cold
 * Observable that calls the business layer only on subscribe. Every call passes the user's token
 * and whether the capability for this device type supports brand and type setting. The two load
 * callbacks write the brandNames field that searchBrands reads, so a search only sees names after
 * a load has completed. accessUserInfoBL is set by member injection after construction and must be
 * present before any load or save is subscribed.
 */
package com.h3c.magic.router.mvp.model;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.mvp.contract.AccessDeviceInfoTypeBrandContract;
import com.h3c.magic.router.mvp.model.business.AccessUserInfoBL;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * User access device type brand setting Model
 */
public class AccessDeviceInfoTypeBrandModel extends BaseModel implements AccessDeviceInfoTypeBrandContract.Model {
    /**
     * Read on every load and save to get the token; an exception thrown there inside subscribe
     * reaches the subscriber as an error, since Observable.create routes it to onError.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;

    /**
     * Serves as the capability lookup key and is sent unchanged with the save request.
     */
    private String deviceType;

    /**
     * Fixed at construction; its supportBrandTypeSet flag goes with every load and save.
     */
    private ToolsUiCapability toolsCapability;
    /**
     * Set by the members injector after the constructor returns, so it is null inside the
     * constructor.
     */
    AccessUserInfoBL accessUserInfoBL;

    /**
     * Starts empty, so searchBrands emits an empty list before any load. Each load replaces it
     * rather than appending.
     */
    private List<String> brandNames = new ArrayList<>();

    public AccessDeviceInfoTypeBrandModel(IRepositoryManager repositoryManager, String type) {
        super(repositoryManager);
        this.deviceType = type;
        ARouter.getInstance().inject(this);
        // toolsCapability stays null when the service is absent or has nothing for this type. The
        // loads and the save then take brand setting as unsupported.
        if (toolsUiCapService != null && toolsUiCapService.getToolsUiCapability(type) != null) {
            toolsCapability = toolsUiCapService.getToolsUiCapability(type);
        }

    }

    /**
     * Emits one list and completes: every loaded name when brandValue is null or empty, otherwise
     * the names that contain it ignoring case.
     */
    @Override
    public Observable<List<String>> searchBrands(final String brandValue) {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<List<String>> emitter) throws Exception {
                // A fresh list is built on each subscribe, so a later load does not change a list
                // already emitted.
                List<String> results = new ArrayList<>();
                if (brandValue == null || brandValue.equals("")) {
                    results.addAll(brandNames);
                } else {
                    if (!brandNames.isEmpty()) {
                        for (String item : brandNames) {
                            // Both sides use toLowerCase with the default locale, so brandValue
                            // "ab" matches "TAB" and "Abc" but not "a-b".
                            if (item.toLowerCase().contains(brandValue.toLowerCase())) {
                                results.add(item);
                            }
                        }
                    }
                }
                emitter.onNext(results);
                emitter.onComplete();
            }
        });
    }

    /**
     * Emits the list the business layer returns for kind 2 and stores it in brandNames. After
     * this, searchBrands filters types, not brands.
     */
    @Override
    public Observable<List<String>> loadTypeList(final Context context) {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<List<String>> emitter) throws Exception {
                // 2 is passed here for types, and loadBrandList passes 1. tryOnError ignores an
                // error that arrives after the subscriber has gone.
                accessUserInfoBL.loadBrandTypeList(context, toolsCapability != null && toolsCapability.supportBrandTypeSet, userInfoService.getUserInfo().getToken(), 2, new Callback<List<String>>() {
                    @Override
                    public void onFailure(RetCodeEnum retCode, String msg) {
                        // Only the numeric code is kept in the error; msg is dropped.
                        emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<List<String>> response) {
                        // Written before onNext, so a subscriber reacting to the emission already
                        // sees the new list in searchBrands.
                        brandNames = response.getBody();
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Works like loadTypeList but requests kind 1, the brand list.
     */
    @Override
    public Observable<List<String>> loadBrandList(final Context context) {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<List<String>> emitter) throws Exception {
                accessUserInfoBL.loadBrandTypeList(context, toolsCapability != null && toolsCapability.supportBrandTypeSet, userInfoService.getUserInfo().getToken(), 1, new Callback<List<String>>() {
                    @Override
                    public void onFailure(RetCodeEnum retCode, String msg) {
                        // Failure handling matches loadTypeList: only the code is passed on, and
                        // tryOnError drops it once the subscriber has gone.
                        emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<List<String>> response) {
                        // Stores the brand list in brandNames, as loadTypeList does with types, so a
                        // later searchBrands filters the list last loaded.
                        brandNames = response.getBody();
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Sends brand, type, MAC and this model's device type with the token. It emits at most one
     * AccessUserInfo and then completes, or errors with the code from either failure callback.
     */
    @Override
    public Observable<AccessUserInfo> saveAccessUserInfo(final String brandName, final String typeName, final String mac) {
        return Observable.create(new ObservableOnSubscribe<AccessUserInfo>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<AccessUserInfo> emitter) throws Exception {
                accessUserInfoBL.updateDeviceBrandType(toolsCapability != null && toolsCapability.supportBrandTypeSet, userInfoService.getUserInfo().getToken(),
                        brandName, typeName, mac, deviceType, new EspsErrCallback<List<AccessUserInfo>>() {
                            @Override
                            public void onEspsFailure(EspsRetCodeEnum espsRetCodeEnum, String msg) {
                                // Esps failures and generic failures both become a
                                // GlobalErrorThrowable holding only a numeric code, so subscribers
                                // cannot tell the two sources apart by the error type.
                                emitter.tryOnError(new GlobalErrorThrowable(espsRetCodeEnum.getRetCode()));
                            }

                            @Override
                            public void onFailure(RetCodeEnum retCode, String msg) {
                                emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
                            }

                            @Override
                            public void onResponse(Response<List<AccessUserInfo>> response) {
                                // Only the first entry is emitted. An empty or null body emits
                                // nothing and completes.
                                if (response.getBody() != null && response.getBody().size() > 0) {
                                    emitter.onNext(response.getBody().get(0));
                                }
                                emitter.onComplete();
                            }
                        });
            }
        });
    }
}
