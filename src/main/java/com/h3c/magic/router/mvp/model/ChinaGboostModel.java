/*
 * Provides game-boost data for one device, given by its mac, as RxJava Observables. It can fetch
 * icon URLs for a list of ids, page through the boost list, and switch boost on or off singly or
 * in a batch. The constructor fills the ARouter services, parses the device info for the mac to
 * get the gateway communication version, and fetches the UI capability that isGboostSupported
 * reports. Each query defers its ChinaGboostBL call to subscribe, passing commVersion, the
 * arguments and a SimpleCallback around the emitter.
 */
package com.h3c.magic.router.mvp.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.GameIconEntity;
import com.h3c.magic.commonservice.login.bean.ChinaGboostUiCapability;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.ChinaGboostUiCapService;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.ChinaGboostContract;
import com.h3c.magic.router.mvp.model.business.ChinaGboostBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GboostCNListInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public class ChinaGboostModel extends BaseModel implements ChinaGboostContract.Model {
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/chinaGboostService")
    ChinaGboostUiCapService chinaGboostUiCapService;
    /**
     * Set by ChinaGboostModel_MembersInjector after construction, so it is null inside the
     * constructor.
     */
    ChinaGboostBL boostBL;
    Application application;

    private int commVersion;
    private String mac;
    /**
     * Fetched once in the constructor and never refreshed afterwards.
     */
    private ChinaGboostUiCapability uiCapability;
    private DeviceInfo deviceInfo;


    public ChinaGboostModel(IRepositoryManager repositoryManager, String mac) {
        super(repositoryManager);
        ARouter.getInstance().inject(this);
        // Parses device info for this mac, unlike the AP models, which read the current device.
        deviceInfo= deviceInfoService.parseDeviceInfo(mac);
        commVersion = deviceInfo.getGwCommVersion();
        uiCapability=chinaGboostUiCapService.getChinaGboostUiCapability(mac);
        this.mac = mac;
    }

    @Override
    public boolean isGboostSupported() {
        // Reports the capability captured at construction; a change in the service is only seen by
        // a newly built model.
        return uiCapability.enabled;
    }

    @Override
    public Observable<Map<String, String>> queryGboostNames(final List<Integer> ids) {
        return Observable.create(new ObservableOnSubscribe<GameIconEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<GameIconEntity> emitter) throws Exception {
                boostBL.getGameIcons(commVersion, ids, new SimpleCallback(emitter));
            }
        }).map(new Function<GameIconEntity, Map<String, String>>() {
            @Override
            public Map<String, String> apply(GameIconEntity entity) throws Exception {
                return entity.urlMap;
            }
        });
    }

    @Override
    public Observable<EmptyBean> setGboostStatusBatch(@NonNull final List<ChinaGboostBL.GboostStatusBatch> statuses) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(final ObservableEmitter<EmptyBean> emitter) throws Exception {
                boostBL.setGameCNSpeedUpBatch(commVersion, mac, statuses, new SimpleCallback(emitter));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<GboostCNListInfo> getGboostCNList(final int begin, final int end, final int state) {
        return Observable.create(new ObservableOnSubscribe<GboostCNListInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<GboostCNListInfo> emitter) throws Exception {
                boostBL.getGameCNList(commVersion, mac, begin, end, state, new SimpleCallback(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> setGboostStatus(final int id, final boolean enabled) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(final ObservableEmitter<EmptyBean> emitter) throws Exception {
                boostBL.setGameCNSpeedUp(commVersion, mac, id, enabled, new SimpleCallback(emitter));
            }
        });
    }
}
