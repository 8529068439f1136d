/*
 * Backs the router function-search screen: it builds the list of functions the current device
 * supports, filters it by keyword, merges server-side suggestions and search keys into it, keeps a
 * capped per-device search history, and wraps black/white-list, reboot, reset and repeater calls
 * as RxJava observables. The constructor needs the ARouter services first, because the full
 * function list and the gateway comm version are read from them there; appManager and the
 * business-layer objects are set only after construction, so only subscribe bodies touch them.
 * Every Observable does its work only when subscribed, and all search paths share beanList, which
 * getAllFunctions mutates by adding keywords.
 */
package com.h3c.magic.router.mvp.model;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.SearchFunEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.OptimizationUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.mvp.contract.FunSearchContract;
import com.h3c.magic.router.mvp.model.business.BlackWhiteListBL;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.ui.search.binder.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.search.function.RouterFunctionEnum;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class FunSearchModel extends BaseModel implements FunSearchContract.Model {
    /**
     * Route-injected services: ARouter's inject call in the constructor fills these four by their
     * route paths before any of them is used.
     */
    @Autowired(name = "/login/service/ToolsService")
    ToolsUiCapService toolsUiCapService;
    @Autowired(name = "/login/service/OptimizationService")
    OptimizationUiCapService optimizationUiCapService;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    /**
     * Set by FunSearchModel_MembersInjector after the constructor returns, so they are null during
     * construction; only the observables' subscribe bodies use them.
     */
    AppManager appManager;
    RouterRestartBL routerRestartBL;
    BlackWhiteListBL blackWhiteListBL;
    RepeaterStatusBL repeaterStatusBL;

    /**
     * Device key passed in by the factory; used for capability lookups and as the target of the
     * reboot, reset, repeater and black-mode-state calls.
     */
    private String deviceId;
    /**
     * Full capability-filtered function list, built once in the constructor; keyword filtering and
     * suggestion lookup read it, and addSearchKeys mutates its beans' keywords in place.
     */
    private List<SelectItemViewBinder.Bean> beanList;
    /**
     * Passed to every business-layer call below; it is read only once, so a later change in the
     * device info is not reflected.
     */
    private int gwCommVersion;

    public FunSearchModel(IRepositoryManager repositoryManager, String deviceId) {
        super(repositoryManager);
        // Must come first: it fills toolsUiCapService and deviceInfoService, which the next two
        // steps call, and without it both calls would hit null fields.
        ARouter.getInstance().inject(this);
        this.deviceId = deviceId;
        // Capabilities are sampled once here, so beanList reflects the device as it was when the
        // model was built.
        beanList = buildFunctionList();
        gwCommVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();
    }

    @Override
    public Observable<List<String>> clearSearchHistory() {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<String>> o) throws Exception {
                // Writing null under the key shared with getSearchHistory and addSearchHistory
                // clears the history; the top activity serves as the storage context.
                DataHelper.saveDeviceData(appManager.getTopActivity(), "key_search_history", null);
                // Emits a fresh empty list so the caller can redraw the history without reading
                // storage again.
                o.onNext(new ArrayList<String>());
                o.onComplete();
            }
        });
    }

    @Override
    public Observable<EmptyBean> setBlackMode(final String gwSn, final boolean enable) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> e) throws Exception {
                // Passes the device and the switch state to the black/white list mode setter.
                blackWhiteListBL.setBlackWhiteMode(gwCommVersion, gwSn, enable, new SimpleCommCallback<>(e));
            }
        });
    }

    @Override
    public Observable<Boolean> getBlackModeState() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Queries with deviceId, while setBlackMode targets the gwSn it is given; the
                // result reaches the emitter only through the callback.
                blackWhiteListBL.getBlackWhiteMode(gwCommVersion, deviceId, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<List<SelectItemViewBinder.Bean>> getAllFunctions() {
        return Observable.create(new ObservableOnSubscribe<List<SelectItemViewBinder.Bean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<SelectItemViewBinder.Bean>> emitter) throws Exception {
                // The keyword request is asynchronous; the emitter is completed from whichever
                // callback fires, not from subscribe itself.
                ServiceFactory.getUserService().getSearchKeywords(new ISDKCallBack<SearchFunEntity>(){

                    @Override
                    public void onFailure(RetCodeEnum rce, String errorMessage) {
                        // A failure is not passed on as an error: buildSearchResults(null) falls
                        // back to the default functions, so subscribers get a list either way.
                        List<SelectItemViewBinder.Bean> beans = buildSearchResults(null);
                        emitter.onNext(beans);
                        emitter.onComplete();
                    }

                    @Override
                    public void onSuccess(SearchFunEntity searchFunEntity) {
                        // Besides building the suggestion list, this merges the server's search
                        // keys into beanList, which later keyword searches rely on.
                        List<SelectItemViewBinder.Bean> beans = buildSearchResults(searchFunEntity);
                        emitter.onNext(beans);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public List<SelectItemViewBinder.Bean> getDefaultFunctions() {
        // Recomputed on each call by asking the capability service, unlike beanList.
        return buildDefaultFunctions();
    }

    @Override
    public int getGwCommVersion() {
        // Returns the gateway comm version captured in the constructor.
        return gwCommVersion;
    }

    @Override
    public Observable<EmptyBean> rebootRouter() {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // The outcome is delivered through the callback built around the emitter, so
                // completion timing depends on the business layer.
                routerRestartBL.rebootRouter(gwCommVersion, deviceId, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<Integer> getRepeatingMode() {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                repeaterStatusBL.queryRepeatingModeCompat(gwCommVersion, deviceId, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> resetRouter() {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                routerRestartBL.resetRouter(gwCommVersion, deviceId, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<List<String>> getSearchHistory() {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<String>> o) throws Exception {
                // Read-only: unlike addSearchHistory this never saves, and a missing or empty
                // history yields an empty list rather than null.
                List<String> strings = (List<String>) DataHelper.getDeviceData(appManager.getTopActivity(), "key_search_history");
                if (strings == null || strings.isEmpty()) {
                    strings = new ArrayList<>();
                    o.onNext(strings);
                } else {
                    o.onNext(strings);
                }
                o.onComplete();
            }
        });
    }

    @Override
    public Observable<List<String>> addSearchHistory(final String target) {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<String>> o) throws Exception {
                // Reads the same key as getSearchHistory; the cast assumes the stored value is a
                // List of String. A missing or empty history starts a new list holding just the
                // target.
                List<String> strings = (List<String>) DataHelper.getDeviceData(appManager.getTopActivity(), "key_search_history");
                if (strings == null || strings.isEmpty()) {
                    strings = new ArrayList<>();
                    strings.add(target);
                } else {
                    // A target already present is left where it is, not moved to the front; a new
                    // one is inserted first, keeping newest-first order.
                    if (!strings.contains(target)) {
                        strings.add(0, target);
                        // Caps the history at ten: with ten entries stored, inserting an eleventh
                        // gives size 11, and removing index 10 drops the oldest entry.
                        if (strings.size() > 10) {
                            strings.remove(10);
                        }
                    }
                }
                // Saved even when nothing changed, and the stored list is emitted as the new
                // history.
                DataHelper.saveDeviceData(appManager.getTopActivity(), "key_search_history", strings);
                o.onNext(strings);
                o.onComplete();
            }
        });
    }

    @Override
    public Observable<List<SelectItemViewBinder.Bean>> searchFunctions(final String target) {
        return Observable.create(new ObservableOnSubscribe<List<SelectItemViewBinder.Bean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SelectItemViewBinder.Bean>> e) throws Exception {
                List<SelectItemViewBinder.Bean> searchResults = new ArrayList<>();
                searchResults.addAll(filterByKeyword(target));
                e.onNext(searchResults);
                e.onComplete();
            }
        });
    }

    /**
     * 关键词过滤功能列表
     * @param keyword 关键词
     * @return 过滤后的功能列表
     */
    private List<SelectItemViewBinder.Bean> filterByKeyword(String keyword) {
        // keyword must be non-null, since it is lowercased directly; an empty keyword matches
        // every bean with a non-empty title, hint or keyword, because every string contains the
        // empty string.
        String lowerKeyword = keyword.toLowerCase();
        List<SelectItemViewBinder.Bean> filteredList = new ArrayList<>();
        List<SelectItemViewBinder.Bean> sourceList = new ArrayList<>();
        sourceList.addAll(beanList);
        
        if (sourceList == null || sourceList.isEmpty()) {
            return filteredList;
        }

        // Title, then hint text, then keywords are checked case-insensitively; the else-if chain
        // and the break add each bean at most once, in beanList order. For example, "wi" matches a
        // bean titled "WiFi" on the title alone.
        for (SelectItemViewBinder.Bean bean : sourceList) {
            // 检查标题是否包含关键词
            if (!TextUtils.isEmpty(bean.title) && bean.title.toLowerCase().contains(lowerKeyword)) {
                filteredList.add(bean);
            // 检查提示文本是否包含关键词
            } else if (!TextUtils.isEmpty(bean.hintText) && bean.hintText.toLowerCase().contains(lowerKeyword)) {
                filteredList.add(bean);
            // 检查关键词列表是否包含关键词
            } else if (bean.keywords != null && !bean.keywords.isEmpty()) {
                for (String key : bean.keywords) {
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().contains(lowerKeyword)) {
                        filteredList.add(bean);
                        break;
                    }
                }
            }
        }
        return filteredList;
    }

    /**
     * 构建默认功能列表
     * @return 默认功能列表
     */
    private List<SelectItemViewBinder.Bean> buildDefaultFunctions() {
        // A short list of at most four items; DEVICE_REBOOT is always added and always last, so
        // the result is never empty.
        List<SelectItemViewBinder.Bean> defaultBeans = new ArrayList<>();
        // 根据设备能力动态添加默认功能
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportWifi) {
            defaultBeans.add(RouterFunctionEnum.WIFI_SET.data());
        }
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportSpeed) {
            defaultBeans.add(RouterFunctionEnum.WIFI_STRENGTH_SET.data());
        }
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportChannelQuality) {
            defaultBeans.add(RouterFunctionEnum.OPTIMIZATION.data());
        }
        defaultBeans.add(RouterFunctionEnum.DEVICE_REBOOT.data());
        return defaultBeans;
    }

    /**
     * 构建完整功能列表，根据设备能力动态添加功能项
     * @return 功能列表
     */
    private List<SelectItemViewBinder.Bean> buildFunctionList() {
        // Insertion order is the order in which functions appear in keyword search results;
        // entries without a capability check are offered on every device.
        List<SelectItemViewBinder.Bean> beans = new ArrayList<>();

        // 根据设备能力动态添加功能
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportWifi) {
            beans.add(RouterFunctionEnum.WIFI_SET.data());
        }
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportSpareWifi5) {
            beans.add(RouterFunctionEnum.WIFI_SPARE_WIFI5.data());
        }

        if (toolsUiCapService.getToolsUiCapability(deviceId).supportSpeed) {
            beans.add(RouterFunctionEnum.WIFI_STRENGTH_SET.data());
        }
        // supportSpeed gates both the strength and the advanced setting, and supportWifiMode below
        // gates both bandwidth entries.
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportSpeed) {
            beans.add(RouterFunctionEnum.ADVANCED_SET.data());
        }
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportWifiMode) {
            beans.add(RouterFunctionEnum.BANDWIDTH_SET_2G.data());
            beans.add(RouterFunctionEnum.BANDWIDTH_SET_5G.data());
        }
        beans.add(RouterFunctionEnum.SHARE_WIFI.data());
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportRouteMesh) {
            beans.add(RouterFunctionEnum.SMART_MESH.data());
        }
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportManagerAp) {
            beans.add(RouterFunctionEnum.AP_MANAGER.data());
        }
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportChannelQuality) {
            beans.add(RouterFunctionEnum.OPTIMIZATION.data());
        }
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportDetection) {
            beans.add(RouterFunctionEnum.DETECTION.data());
        }
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportLedTiming) {
            beans.add(RouterFunctionEnum.LED_SET.data());
        }
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportTiming) {
            beans.add(RouterFunctionEnum.TIMING_SET.data());
        }
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportGboost) {
            beans.add(RouterFunctionEnum.GBOOST.data());
        }
        beans.add(RouterFunctionEnum.SYSTEM_STATE.data());
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportDevicePortInfo) {
            beans.add(RouterFunctionEnum.PORT_INFO.data());
        }

        if (toolsUiCapService.getToolsUiCapability(deviceId).supportMothProof) {
            beans.add(RouterFunctionEnum.MOTHPROOF.data());
        }
        // These three device entries are added without a capability check.
        beans.add(RouterFunctionEnum.DEVICE_REBOOT.data());
        beans.add(RouterFunctionEnum.DEVICE_REBORN.data());
        beans.add(RouterFunctionEnum.DEVICE_UPDATE.data());
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportNet) {
            beans.add(RouterFunctionEnum.NET_SET.data());
        }
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportLanSet) {
            beans.add(RouterFunctionEnum.LAN_SET.data());
        }

        if (toolsUiCapService.getToolsUiCapability(deviceId).supportWifiGuest) {
            beans.add(RouterFunctionEnum.GUSET_WIFI_SET.data());
        }
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportSmartBandWidth) {
            beans.add(RouterFunctionEnum.SMART_BAND.data());
        }
        if (toolsUiCapService.getToolsUiCapability(deviceId).supportBlackWhiteMode) {
            beans.add(RouterFunctionEnum.SECURITY_MODE.data());
        }

        // The last four entries are also unconditional.
        beans.add(RouterFunctionEnum.WEB_ADVANCE_SET.data());
        beans.add(RouterFunctionEnum.DEVICE_ACCESS.data());
        beans.add(RouterFunctionEnum.DEVICE_PWD.data());
        beans.add(RouterFunctionEnum.DEVICE_NETWORK.data());
        return beans;
    }

    /**
     * 构建搜索结果列表
     * @param searchFunEntity 搜索功能实体
     * @return 搜索结果列表
     */
    private List<SelectItemViewBinder.Bean> buildSearchResults(SearchFunEntity searchFunEntity) {
        // Folds the entity's search keys into beanList, then turns its suggested items into beans;
        // a null entity means the request failed.
        List<SelectItemViewBinder.Bean> beans = new ArrayList<>();
        List<SearchFunEntity.FunctionData> datas = new ArrayList<>();

        // A null entity, null data or empty data skips straight to the default-function fallback
        // below.
        if (searchFunEntity != null && searchFunEntity.data != null && !searchFunEntity.data.isEmpty()) {
            for (SearchFunEntity.FunctionData funData : searchFunEntity.data) {
                // 将搜索关键词添加到对应功能项
                if (!TextUtils.isEmpty(funData.searchKey)) {
                    String tag = "add searchkey = " + funData.searchKey;
                    // Runs for every entry with a search key, suggested or not, so non-suggested
                    // functions still gain searchable keywords.
                    addSearchKeys(funData);
                }
                // 将建议显示的功能添加到结果列表
                if (funData.isSuggest == 1) {
                    String tag = "add fun = " + funData.abilityName;
                    datas.add(funData);
                }
            }
        }

        if (!datas.isEmpty()) {
            // List.sort needs API 24, so on older devices the suggestions keep the server's order.
            // Example: suggestIds 3, 1, 2 become 1, 2, 3.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 按建议ID排序
                datas.sort(new Comparator<SearchFunEntity.FunctionData>() {
                    @Override
                    public int compare(SearchFunEntity.FunctionData o1, SearchFunEntity.FunctionData o2) {
                        // Ascending by suggestId; the sign of the difference gives the order.
                        return o1.suggestId - o2.suggestId;
                    }
                });
            }

            for (SearchFunEntity.FunctionData functionData : datas) {
                // Suggestions whose abilityId is not in beanList, such as functions the device
                // lacks, are dropped.
                SelectItemViewBinder.Bean bean = findBeanByAbility(functionData);
                if (bean != null) {
                    beans.add(bean);
                }
            }
        }

        // 如果没有搜索结果，返回默认功能
        if (beans.isEmpty()) {
            // Falls back when nothing was suggested or no suggestion matched a supported function,
            // so the screen never gets an empty list.
            return buildDefaultFunctions();
        }

        // 限制返回数量
        if (beans.size() > 6) {
            // At most six items; subList returns a view of beans, so eight matches yield the first
            // six in suggestId order.
            return beans.subList(0, 6);
        }

        return beans;
    }

    /**
     * 根据功能ID查找对应的功能Bean
     * @param funData 功能数据
     * @return 功能Bean
     */
    private SelectItemViewBinder.Bean findBeanByAbility(SearchFunEntity.FunctionData funData) {
        // An empty beanList only logs an error and returns null, the same result as when no bean
        // matches.
        if (beanList == null || beanList.isEmpty()) {
            Log.e("FunSearchModel", "fun is not init");
        } else {
            // Returns the first bean with the same abilityId; later duplicates are never reached.
            for (SelectItemViewBinder.Bean b : beanList) {
                if (b.abilityId == funData.abilityId) {
                    return b;
                }
            }
            String tag = "ability is not support， + name = " + funData.abilityName;
        }
        return null;
    }

    /**
     * 为对应功能项添加搜索关键词
     * @param funData 功能数据
     */
    private void addSearchKeys(SearchFunEntity.FunctionData funData) {
        if (beanList == null || beanList.isEmpty()) {
            Log.e("FunSearchModel", "fun is not init");
        } else {
            for (SelectItemViewBinder.Bean b : beanList) {
                // Only the first bean with the matching abilityId gets the keys; the return stops
                // the scan there.
                if (b.abilityId == funData.abilityId) {
                    if (!TextUtils.isEmpty(funData.searchKey)) {
                        if (b.keywords == null) {
                            b.keywords = new ArrayList<>();
                        }
                        // The search key is comma-separated, so "a,b" adds "a" and "b"; keys are
                        // appended without removing duplicates, so each getAllFunctions call adds
                        // them again to the same shared bean.
                        String[] searchKeys = funData.searchKey.split(",");
                        b.keywords.addAll(Arrays.asList(searchKeys));
                    }
                    return;
                }
            }
            String tag = "ability is not support， + name = " + funData.abilityName;
        }
    }
}
