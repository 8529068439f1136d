/*
 * View and model contract for picking a connected device's type or brand. The model loads the type
 * and brand lists, searches brands, each as an Observable of strings, and saves the chosen brand
 * and type for a MAC address; the view shows the lists and search results and receives the saved
 * user info.
 */
package com.h3c.magic.router.mvp.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * A connected device's type or brand, picked from a searchable list.
 */
public interface AccessDeviceInfoTypeBrandContract {
    interface View extends IView {
        void setListDatas(List<String> list);

        void onSearchResult(List<String> list);

        boolean isSupportBrandSet();

        String getGwSn();

        /**
         * Receives the AccessUserInfo that saveAccessUserInfo emits.
         */
        void saveSuccess(AccessUserInfo userInfo);

        FragmentActivity getActivity();
    }

    interface Model extends IModel {
        /**
         * Emits the brand names matching brandValue, which the view shows through onSearchResult.
         */
        Observable<List<String>> searchBrands(String brandValue);

        Observable<List<String>> loadTypeList(Context context);

        Observable<List<String>> loadBrandList(Context context);

        Observable<AccessUserInfo> saveAccessUserInfo(String brandName, String typeName, String mac);
    }
}
