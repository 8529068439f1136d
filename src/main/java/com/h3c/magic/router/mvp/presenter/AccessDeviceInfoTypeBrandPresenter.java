/*
 * Loads brand and type name lists for a connected device, searches brands, and saves the brand and
 * type chosen by the user. Each call asks the model for an Observable and sends the result to the
 * view. On save, if the view supports brand setting, the cached brand/type catalogue is scanned to
 * add icon URLs to the saved record before the view is told it succeeded. errorHandler and
 * application are set by the members injector after the constructor.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.BrandTypeListEntity;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.AccessDeviceInfoTypeBrandContract;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 接入设备信息，品牌、类型
 */
public class AccessDeviceInfoTypeBrandPresenter extends BasePresenter<AccessDeviceInfoTypeBrandContract.Model, AccessDeviceInfoTypeBrandContract.View> {
    /**
     * Both fields are set by AccessDeviceInfoTypeBrandPresenter_Factory after construction;
     * onError in saveDeviceInfo reads application, so it must be set by then.
     */
    RxErrorHandler errorHandler;
    Application application;

    public AccessDeviceInfoTypeBrandPresenter(AccessDeviceInfoTypeBrandContract.Model model, AccessDeviceInfoTypeBrandContract.View rootView) {
        super(model, rootView);
        ARouter.getInstance().inject(this);
    }

    /**
     * Brands and types both feed the same view method, setListDatas.
     */
    public void loadBrands() {
        mModel.loadBrandList(mRootView.getActivity().getApplicationContext())
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<List<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull List<String> strings) {
                        mRootView.setListDatas(strings);
                    }
                });
    }

    public void loadTypes() {
        mModel.loadTypeList(mRootView.getActivity().getApplicationContext())
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<List<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull List<String> strings) {
                        mRootView.setListDatas(strings);
                    }
                });
    }

    /**
     * Saves the device's chosen manufacturer and terminal type, then adds the matching icon URLs
     * to the returned record.
     */
    public void saveDeviceInfo(String mac, String manufacturer, String terminalType) {
        mModel.saveAccessUserInfo(mac, manufacturer, terminalType)
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<AccessUserInfo>(errorHandler) {
                    @Override
                    public void onNext(@NonNull AccessUserInfo accessUserInfo) {
                        // 首先需要匹配当前用户设置的品牌与类型，找出当前品牌、类型的Url
                        if (mRootView.isSupportBrandSet()) {
                            // If the cached catalogue or its list is missing, the URLs are simply
                            // left unset and saveSuccess is still called.
                            BrandTypeListEntity entity = (BrandTypeListEntity) DataHelper.getDeviceData(mRootView.getActivity().getApplicationContext(), "KEY_ALL_BRAND_TYPE_LIST");
                            if (entity != null && entity.getList() != null) {
                                boolean isFindBrand = false;
                                boolean isFindType = false;

                                // Items with type 1 are brands and items with type 2 are terminal
                                // types. Only the first name match of each kind is used. Example:
                                // for items [brand "A", type "Phone"] with user choices "A" and
                                // "Phone", the first item sets the brand URLs, the second sets the
                                // type URLs, and the loop then stops.
                                for (BrandTypeListEntity.BrandTypeEntity item : entity.getList()) {
                                    // 过滤品牌或类型为null的数据
                                    if (item.getName() == null) {
                                        continue;
                                    }

                                    // Once a brand is found, later type-1 items fall to the else
                                    // branch and fail its type-2 test, so they change nothing.
                                    if (!isFindBrand && item.getType() == 1) {
                                        if (item.getName().equals(accessUserInfo.getUserSetBrand())) {
                                            isFindBrand = true;
                                            accessUserInfo.setBrandUrl(item.getIconUrl());
                                            accessUserInfo.setBrandOfflineUrl(item.getOffLineIconUrl());
                                        }
                                    } else if (!isFindType && item.getType() == 2) {
                                        if (item.getName().equals(accessUserInfo.getUserSetType())) {
                                            isFindType = true;
                                            accessUserInfo.setTypeUrl(item.getIconUrl());
                                            accessUserInfo.setTypeOfflineUrl(item.getOffLineIconUrl());
                                        }
                                    }

                                    // Stops early once both URLs are found; without a match the
                                    // whole list is scanned.
                                    if (isFindBrand && isFindType) {
                                        break;
                                    }
                                }
                            }
                        }
                        // Reached whether or not any URLs were found.
                        mRootView.saveSuccess(accessUserInfo);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // Replaces the handler's default error path with a plain "set failed"
                        // message.
                        mRootView.showMessage(application.getString(R.string.set_failed));
                    }
                });
    }

    /**
     * Applies its own schedulers instead of RxUtil, shows no loading indicator, and is bound until
     * the activity's STOP event.
     */
    public void search(String keyword) {
        mModel.searchBrands(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<List<String>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull List<String> strings) {
                        // Checked because the view reference can be cleared before the result
                        // arrives.
                        if (mRootView != null) {
                            mRootView.onSearchResult(strings);
                        }
                    }
                });
    }
}
