/*
 * Collects a consignee name, a mobile number, a region and a street address for a faulty-device
 * repair request, and submits them with the repair details and file paths handed over by the
 * launching screen. actionStartForResult packs those inputs into the intent, and
 * setupActivityComponent reads them back. initData pre-fills the phone and loads the region tree
 * from the address.json asset into three lookup tables. A reusable dialog fills selectedProvince,
 * selectedCity and selectedArea. submit() validates the form, copies the choices onto repairInfo
 * and calls the repair service off the main thread; on a result it opens the success screen and
 * returns RESULT_OK.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.net.util.GsonUtil;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.repair.RegionInfoEntity;
import com.h3c.app.sdk.entity.repair.RepairInfoEntity;
import com.h3c.app.sdk.entity.repair.RepairResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonres.view.adressselector.AddressSelcetDialog;
import com.h3c.magic.commonres.view.adressselector.City;
import com.h3c.magic.commonres.view.adressselector.CityInterface;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * <p>描述：设备故障地址输入</p>
 */
public class FaultyDeviceAddressActivity extends BaseActivity {

  @BindView(R.id.header_title)
  TextView tvTitle;
  @BindView(R.id.et_replace_user_name)
  EditText mEtName;//姓名
  @BindView(R.id.et_replace_user_phone)
  EditText mEtPhone;//电话
  @BindView(R.id.tv_add_select)
  TextView mTvAddSelect;//选择地址
  @BindView(R.id.et_replace_address_detail)
  EditText mEtAddressDetail;//详细地址
  @Autowired(name = "/login/service/UserInfoService")
  UserInfoService userInfoService;

  /**
   * Passed unchanged to submitRepairInfo; it stays null if the extra was absent, and submit() then
   * replaces it with an empty list.
   */
  List<String> filePaths;
  /**
   * Read from the intent; submit() writes the address fields into this same object before sending
   * it.
   */
  RepairInfoEntity repairInfo;

  RxErrorHandler errorHandler;
  AddressSelcetDialog addressDialog;
  private WaitDialog waitDialog;
  // 省份源数据
  private ArrayList<City> provinces = new ArrayList<>();
  // 城市源数据 Map: parentID ：cities
  private HashMap<Integer, ArrayList<City>> citiesByProvince = new HashMap<>();
  // 区县源数据 Map: parentId: areas
  private HashMap<Integer, ArrayList<City>> areasByCity = new HashMap<>();

  /**
   * Set by the dialog callbacks and cleared each time the selector opens, so they only hold
   * choices from the current pass.
   */
  private CityInterface selectedProvince;
  private CityInterface selectedCity;
  private CityInterface selectedArea;

  /**
   * 启动地址填写界面
   */
  public static void actionStartForResult(Activity context, int requestCode, ArrayList<String> filePath, RepairInfoEntity repairInfoEntity) {
    Intent intent = new Intent(context, FaultyDeviceAddressActivity.class);
    // The keys "filePaths" and "repaifInfo" must match those read in setupActivityComponent, or
    // the screen closes at once.
    intent.putStringArrayListExtra("filePaths", filePath);
    intent.putExtra("repaifInfo", repairInfoEntity);
    context.startActivityForResult(intent, requestCode);
  }

  @Override
  public void setupActivityComponent(@androidx.annotation.NonNull AppComponent appComponent) {
    // Injection must come first because initData calls userInfoService, and only ARouter sets that
    // field.
    ARouter.getInstance().inject(this);
    // Only the repair extra is required; filePaths may be missing.
    if (!getIntent().hasExtra("repaifInfo")) {
      Timber.e("地址界面必须传入相关参数，检查代码错误");
      finish();
      return;
    }
    filePaths = getIntent().getExtras().getStringArrayList("filePaths");
    repairInfo = (RepairInfoEntity) getIntent().getExtras().getSerializable("repaifInfo");
    errorHandler = appComponent.rxErrorHandler();
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    StatusBarUtil.setStatusBarLightMode(this);
    StatusBarUtil.setStatusBarColor(this, 0xFFF1F2F5);
    return R.layout.activity_device_replace_address;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    tvTitle.setText(getString(R.string.device_replace_address_title));
    waitDialog = new WaitDialog();
    if (!TextUtils.isEmpty(userInfoService.getUserInfo().getUserPhone())) {
      mEtPhone.setText(userInfoService.getUserInfo().getUserPhone());
    }
    mTvAddSelect.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showAddressSelector();
      }
    });
    loadAddressData();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @OnClick({R.id.header_back, R.id.btn_submit})
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.header_back) {
      finish();
    } else if (id == R.id.btn_submit) {
      //提交
      submit();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

  }

  private void loadAddressData(){
    // Lines are joined without newlines, which does not matter for JSON. If reading fails, the
    // error is only printed and parsing continues with whatever was read.
    StringBuilder builder = new StringBuilder();
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(
          new InputStreamReader(getAssets().open("address.json")));
      String str;
      while ((str = reader.readLine()) != null) {
        builder.append(str);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    //解析json
    List<RegionInfoEntity> citys = (List<RegionInfoEntity>) GsonUtil.getInstance().fromJson(builder.toString(),
        new TypeToken<List<RegionInfoEntity>>() {
        }.getType());
    // Entries with id 0 or an empty name are dropped. The map step fills the tables as a side
    // effect. Level 1 goes to provinces, level 2 into citiesByProvince under its parentId, and
    // level 3 into areasByCity under its parentId; other levels go nowhere. For example, a level-2
    // entry with parentId 110000 is appended to the list keyed 110000, which is created on first
    // use.
    Observable.fromIterable(citys).filter(new Predicate<RegionInfoEntity>() {
      @Override
      public boolean test(RegionInfoEntity cityEntity) throws Exception {
        return cityEntity.getId() != 0 && !TextUtils.isEmpty(cityEntity.getName());
      }
    }).map(new Function<RegionInfoEntity, City>() {
      @Override
      public City apply(RegionInfoEntity cityEntity) throws Exception {
        City city = new City(cityEntity.getId(), cityEntity.getName(), cityEntity.getParentId(), cityEntity.getLevel());
        // 添加一级省份
        if (cityEntity.getLevel() == 1) {
          provinces.add(city);
        }

        // 添加二级城市
        if (cityEntity.getLevel() == 2) {
          if (citiesByProvince.containsKey(cityEntity.getParentId())) {
            citiesByProvince.get(cityEntity.getParentId()).add(city);
          } else {
            ArrayList<City> list = new ArrayList<City>();
            list.add(city);
            citiesByProvince.put(cityEntity.getParentId(), list);
          }
        }

        // 添加三级县区
        if (cityEntity.getLevel() == 3) {
          if (areasByCity.containsKey(cityEntity.getParentId())) {
            areasByCity.get(cityEntity.getParentId()).add(city);
          } else {
            ArrayList<City> list = new ArrayList<City>();
            list.add(city);
            areasByCity.put(cityEntity.getParentId(), list);
          }
        }
        return city;
      }
    }).toList().toObservable()
        .compose(RxUtil.applySchedulers())
        .subscribe(new ErrorHandleSubscriber<List<City>>(errorHandler) {
          @Override
          public void onNext(final List<City> cities) {

          }

          @Override
          public void onError(Throwable t) {
          }
        });
  }

  /**
   * 展示选择地址
   */
  private void showAddressSelector() {
    if (addressDialog == null) {
      addressDialog = new AddressSelcetDialog();
      addressDialog.setOnSelectListener(new AddressSelcetDialog.OnSelectListener() {
        @Override
        public void onCitySelected(CityInterface city) {
          selectedCity = city;
          // If the city has no areas in the table, the choice ends here: the label is written from
          // province and city and the dialog closes. Otherwise the area list is shown, and the
          // label waits for onAreaSelected.
          if (areasByCity.get(city.getCode()) != null && !areasByCity.get(city.getCode()).isEmpty()) {
            addressDialog.showAreas(areasByCity.get(city.getCode()));
          } else {
            mTvAddSelect.setText(buildAddressText());
            addressDialog.dismissDialog();
          }
        }

        @Override
        public void onAreaSelected(CityInterface area) {
          selectedArea = area;
          mTvAddSelect.setText(buildAddressText());
          addressDialog.dismissDialog();
        }

        @Override
        public void onProvinceSelected(CityInterface province) {
          selectedProvince = province;
          // The province's code is used as the key into citiesByProvince, whose keys are
          // parentIds. Cities are therefore found only when that code equals the id the cities
          // name as their parent.
          addressDialog.showCities(citiesByProvince.get(province.getCode()));
        }
      });
    }
    // Each opening starts over. Earlier choices and the label are cleared, so an abandoned
    // selection leaves the label empty and submit() rejects it.
    selectedProvince = null;
    selectedCity = null;
    selectedArea = null;
    mTvAddSelect.setText("");
    addressDialog.showDialog(getSupportFragmentManager(),null);
    addressDialog.showProvinces(provinces);
  }

  /**
   * 构造下单地址详情
   */
  private String buildAddressText() {
    // Names are joined with no separator, and any unset level is skipped. For example, province
    // "X", city "Y" and no area give "XY".
    String address = "";
    address += selectedProvince == null ? "" : selectedProvince.getName();
    address += selectedCity == null ? "" : selectedCity.getName();
    address += selectedArea == null ? "" : selectedArea.getName();
    return address;
  }


  private void submit(){
    if(repairInfo== null){
      return ;
    }

    // The checks run in this order and stop at the first failure, each showing its own toast:
    // getGwSn present, name present, trimmed name of at least two characters, phone present, phone
    // valid, region chosen, street address present.
    if(TextUtils.isEmpty(repairInfo.getGwSn())){
      ArmsUtils.makeText(this,getString(R.string.device_replace_code_null));
      return ;
    }

    if(TextUtils.isEmpty(mEtName.getText().toString().trim())){
      ArmsUtils.makeText(this,getString(R.string.need_replace_name));
      return ;
    }

    if(mEtName.getText().toString().trim().length() < 2){
      ArmsUtils.makeText(this,getString(R.string.need_replace_name_lenth));
      return ;
    }

    // Unlike the name, the phone is checked and sent without trimming.
    if(TextUtils.isEmpty(mEtPhone.getText().toString())){
      ArmsUtils.makeText(this,getString(R.string.need_replace_phone));
      return ;
    }

    if( !Validate.isValidMobile(mEtPhone.getText().toString())){
      ArmsUtils.makeText(this,getString(R.string.replace_phone_not_right));
      return ;
    }

    // The region check reads the label text, which is non-empty only after the selector has
    // finished a pass.
    if(TextUtils.isEmpty(mTvAddSelect.getText().toString())){
      ArmsUtils.makeText(this,getString(R.string.device_replace_address_hint));
      return ;
    }

    if(TextUtils.isEmpty(mEtAddressDetail.getText().toString().trim())){
      ArmsUtils.makeText(this,getString(R.string.need_detail_replace_address));
      return ;
    }

    MobclickAgent.onEvent(getApplicationContext(),"me_ddh_confirm_exchange_success");
    // When subscribed, this block runs on the io thread. It fills repairInfo with whichever region
    // codes were chosen, the trimmed address and name, and the phone. It then calls the service
    // with the account token and the callback below.
    Observable<RepairResultEntity> observable = Observable
        .create(new ObservableOnSubscribe<RepairResultEntity>() {
          @Override
          public void subscribe(final ObservableEmitter<RepairResultEntity> emitter)
              throws Exception {
            if(selectedProvince != null){
              repairInfo.setProvince(selectedProvince.getCode());
            }

            if(selectedCity != null){
              repairInfo.setCity(selectedCity.getCode());
            }

            if(selectedArea != null){
              repairInfo.setArea(selectedArea.getCode());
            }
            repairInfo.setAddress(mEtAddressDetail.getText().toString().trim());
            repairInfo.setConsignee(mEtName.getText().toString().trim());
            repairInfo.setPhone(mEtPhone.getText().toString());
            if(filePaths == null){
              filePaths = new ArrayList<>();
            }
            ServiceFactory.getUserService().submitRepairInfo(
                userInfoService.getUserInfo().getToken(), filePaths, repairInfo, 10000,
                new ISDKCallBack() {
                  @Override
                  public void onSuccess(CallResultEntity callResultEntity) {
                    // A success whose result is null or not a RepairResultEntity completes with no
                    // item, so the screen stays open.
                    if (callResultEntity != null
                        && callResultEntity instanceof RepairResultEntity) {
                      emitter.onNext((RepairResultEntity) callResultEntity);
                    }
                    emitter.onComplete();
                  }

                  @Override
                  public void onFailure(RetCodeEnum retCodeEnum, String s) {
                    // Failures reach the subscriber as a GlobalErrorThrowable carrying the return
                    // code and message. tryOnError skips delivery if the stream was already
                    // disposed.
                    GlobalErrorThrowable throwable = new GlobalErrorThrowable(retCodeEnum.getRetCode(), s);
                    emitter.tryOnError(throwable);
                  }
                });
          }
        });

    observable.subscribeOn(Schedulers.io())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(@NonNull Disposable disposable) throws Exception {
            waitDialog.showAutoDismiss(getSupportFragmentManager(),null,10);
          }
        })
        .doFinally(new Action() {
          @Override
          public void run() throws Exception {
            waitDialog.dismissDialog();
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<RepairResultEntity>(errorHandler) {
          @Override
          public void onNext(RepairResultEntity repairResultEntity) {
            if(repairResultEntity != null){
              FaultyDeviceSucessActivity.actionStart(FaultyDeviceAddressActivity.this,repairInfo.getGwSn(),repairResultEntity);
              setResult(Activity.RESULT_OK);
              finish();
            }
          }

          @Override
          public void onError(Throwable t) {
            // A service error with a message is shown as a toast, and one with an empty message
            // falls back to the shared error handler. Other throwable types are not acted on here.
            if(t != null && t instanceof GlobalErrorThrowable){
              GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;
              if(!TextUtils.isEmpty(throwable.errMsg)){
                ArmsUtils.makeText(FaultyDeviceAddressActivity.this,throwable.errMsg);
              }else{
                super.onError(t);
              }
            }
          }
        });

  }
}
