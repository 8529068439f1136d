/*
 * Drives the main door lock screen: it loads lock info and open logs together, renames the device,
 * sets key aliases, lists users and renames them. loadDoorlockData caches its results in two
 * fields. isRemoteOpenSupported and isOtaSupported read those fields, so both return false until
 * lock info has arrived. Each request shows loading, runs on RxUtil's schedulers and is dropped at
 * the activity's STOP event. Errors go to the injected RxErrorHandler unless a subscriber
 * overrides onError. Input checks show a toast and stop the request when input fails.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import android.text.TextUtils;

import com.h3c.app.sdk.entity.door.DoorCapabilityEnum;
import com.h3c.app.sdk.entity.door.DoorLockOpenLog;
import com.h3c.app.sdk.entity.door.DoorlockInfo;
import com.h3c.app.sdk.entity.door.DoorlockUserInfo;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.event.DeviceNameUpdateEvent;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.smartdev.mvp.contract.DoorlockMainContract;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.h3c.magic.smartdev.mvp.model.entity.LockDeviceInfo;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class DoorlockMainPresenter extends BasePresenter<DoorlockMainContract.Model, DoorlockMainContract.View> {

    // 额外的请求数据：打开日志表、门锁信息
    List<DoorLockOpenLog> openLogs;
    /**
     * Both fields are reset to null at the start of each loadDoorlockData call and filled by its
     * onNext.
     */
    DoorlockInfo          doorlockInfo;

    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public DoorlockMainPresenter(DoorlockMainContract.Model model, DoorlockMainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 判断门锁是否支持远程开门
     */
    public boolean isRemoteOpenSupported() {
        // The null check makes this false before any load and after a load where the info request
        // failed.
        return null != doorlockInfo
               && doorlockInfo.hasCapbility(DoorCapabilityEnum.REMOTE_OPEN_DOOR);

    }

    /**
     * 判断门锁是否支持远程升级
     */
    public boolean isOtaSupported() {
        return null != doorlockInfo
                && doorlockInfo.hasCapbility(DoorCapabilityEnum.OTA);
    }

    //名称校验
    private boolean checkUsername(final String username) {
        //用户名称为空，直接提示
        if (TextUtils.isEmpty(username)) {
            ArmsUtils.makeText(mRootView.getActivity(), mRootView.getActivity().getString(R.string.doorlock_username_nonull));
            return false;
        }
        // Same rule as the memo name elsewhere: 1 to 32 letters, digits, underscores or CJK
        // ideographs, and nothing else.
        String regexUsername = "[a-zA-Z0-9_\u4e00-\u9fa5]{1,32}";
        if (!(Pattern.compile(regexUsername).matcher(username).matches())) {
            ArmsUtils.makeText(mRootView.getActivity(), mRootView.getActivity().getString(R.string.doorlock_username_illegal));
            return false;
        }
        return true;
    }

    /**
     * 获取指定门锁的相关数据
     * @param sn 门锁序列号
     */
    public void loadDoorlockData(final String sn) {
        Observable<List<DoorLockOpenLog>>  openLogsObservable = mModel.getOpenLogs(sn);
        Observable<DoorlockInfo> doorlockInfoObservable = mModel.getDoorlockInfo(sn);
        // Clearing before subscribing means the doFinally block sees only this call's results; a
        // failed info request leaves doorlockInfo null.
        doorlockInfo = null;
        openLogs = null;
        //处理
        Observable.concatArrayDelayError(doorlockInfoObservable,openLogsObservable)
                  .compose(RxUtil.applySchedulers())
                  .doOnSubscribe(disposable -> mRootView.showLoading())
                  .doFinally(() -> {
                      Timber.i("mergeDelayError  doFinally ");
                      mRootView.hideLoading();

                      if(doorlockInfo != null && doorlockInfo.getDevInfo() != null
                              && doorlockInfo.getDevInfo().getProductName() != null){
                          mRootView.updateDevType(doorlockInfo.getDevInfo().getProductName());
                      }

                      //更新电量
                      if(doorlockInfo != null && doorlockInfo.getLockStatus() != null){
                          mRootView.updatePower(doorlockInfo.getLockStatus().getStPower(),
                                        (doorlockInfo.getLockStatus().getStPowerLow() == 2 ? true : false));
                      }

                      // 门锁设备信息
                      if (doorlockInfo != null) {
                          LockDeviceInfo lockDeviceInfo = new LockDeviceInfo();
                          lockDeviceInfo.canUpgrade = isOtaSupported();
                          if(doorlockInfo.getLockStatus() != null){
                              lockDeviceInfo.rssi = doorlockInfo.getLockStatus().getStRssi();
                              // A positive reading is shifted down by 100, so 40 becomes -60,
                              // while a value that is already zero or negative is kept as is.
                              if(lockDeviceInfo.rssi > 0){
                                  lockDeviceInfo.rssi -= 100;
                              }
                              // The serial number is stored only when lock status exists; without
                              // a status, gwSn stays unset.
                              lockDeviceInfo.gwSn = sn;
                          }
                          if(doorlockInfo.getDevInfo() != null){
                              lockDeviceInfo.mac = doorlockInfo.getDevInfo().getMac();
                              lockDeviceInfo.mcuVersion = doorlockInfo.getDevInfo().getMcuVer();
                              lockDeviceInfo.ssid = doorlockInfo.getDevInfo().getSsid();
                              lockDeviceInfo.typeName = doorlockInfo.getDevInfo().getProductName();
                              lockDeviceInfo.version = doorlockInfo.getDevInfo().getVer();
                          }
                          mRootView.setLockDeviceInfo(lockDeviceInfo);
                      }

                      // 开门日志
                      if (openLogs != null && !openLogs.isEmpty()) {
                          mRootView.setDoorOpenLogList(openLogs);
                      } else {
                          mRootView.setDoorOpenLogList(null);
                      }

                  }).compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                  .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                      @Override
                      public void onError(final Throwable t) {
                          super.onError(t);
                          Timber.i("mergeDelayError  onError ");
                      }

                      @Override
                      public void onNext(final Object obj) {

                          Timber.i("mergeDelayError  onNext "+obj.toString());

                          // Values are sorted by runtime type because concat mixes the two
                          // streams. The cast to the log list type is unchecked.
                          if(obj instanceof DoorlockInfo){
                              doorlockInfo = (DoorlockInfo)obj;
                          }else if(obj instanceof List){
                              openLogs = (List<DoorLockOpenLog>) obj;
                          }
                      }
                  });
    }

    /**
     * 修改名称
     */
    public void updateDeviceName(final String id, final String deviceName) {
        //判断名称
        if (Validate.checkDeviceNameFormat(mRootView.getActivity(), deviceName)) return;

        //请求接口
        mModel.modifyDeviceName(id, deviceName).compose(RxUtil.applySchedulersWithLoading(mRootView))
         .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
         .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                        @Override
                        public void onNext(EmptyBean bean) {
                            //显示名称、更新首界面
                            mRootView.updateName(deviceName);
                            // Delivered only to subscribers registered under exactly this tag
                            // string.
                            EventBus.getDefault()
                                    .post(new DeviceNameUpdateEvent(id, deviceName), "router/SystemStatusActivity/deviceNameUpdate");
                        }
                    });
    }

    /**
     * 获取开门日志
     * @param id 门锁序列号
     */
    public void loadOpenLogs(final String id){
        mModel.getOpenLogs(id).compose(RxUtil.applySchedulersWithLoading(mRootView))
         .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
         .subscribe(new ErrorHandleSubscriber<List<DoorLockOpenLog>>(errorHandler) {
           @Override
           public void onNext(final List<DoorLockOpenLog> doorLockOpenLogs) {
               // Unlike loadDoorlockData, a null or empty reply leaves the view's current list as
               // it is instead of clearing it.
               if (doorLockOpenLogs != null && !doorLockOpenLogs.isEmpty()) {
                   //接收开门日志数据，显示数据
                   mRootView.setDoorOpenLogList(doorLockOpenLogs);
               }
           }
       });
    }

    /**
     * 设置密钥别名
     * @param sn  门锁序列号
     */
    public void setAlias(final String sn,final String alias,final int keyId){
        // Only success reaches the view; errors go to the default handler.
        mModel.setUserAlias(sn,alias, keyId)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean s) {
                        mRootView.setAliasSuccess();
                    }
                });
    }


    /**
     * 获取用户列表
     * @param id 门锁序列号
     */
    public void getUserList(final String id,final int keyId){

        // keyId is passed back unchanged on success and on failure, so the view can match the reply
        // to its request.
        mModel.getUserList(id)
         .compose(RxUtil.applySchedulersWithLoading(mRootView))
         .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
         .subscribe(new ErrorHandleSubscriber<List<DoorlockUserInfo>>(errorHandler) {
            @Override
            public void onNext(final List<DoorlockUserInfo> data) {
                mRootView.getUserListSuc(data,keyId);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRootView.getUserListFail(keyId);
            }
        });
    }

    /**
     * 设置用户别名接口
     * @param sn  门锁序列号
     */
    public void modifyUserName(final String sn,final int userId,final String username){
        // checkUsername has already shown a toast for an empty or badly formed name.
        if(!checkUsername(username)) return;

        mModel.addUserKeys(sn,userId,username)
         .compose(RxUtil.applySchedulersWithLoading(mRootView))
         .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
         .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
             @Override
             public void onNext(EmptyBean s) {
                 mRootView.modUserNameSuccess();
             }

             @Override
             public void onError(Throwable t) {
                 // A null error or any other throwable type ends here with no message shown.
                 if(t == null || !(t instanceof GlobalErrorThrowable)){
                     return;
                 }
                 GlobalErrorThrowable throwable = (GlobalErrorThrowable) t;

                 // Only these two codes reach the default handler; any other server code shows the
                 // generic failure text.
                 if((RetCodeEnum.RET_DOORUSER_EXIST.getRetCode() == throwable.retCode) //已存在同名用户
                    || (RetCodeEnum.RET_DOORUSER_NOT_EXIST.getRetCode() == throwable.retCode)) //用户不存在
                 {
                     super.onError(t);
                 }else {
                     mRootView.showMessage(mRootView.getActivity().getString(R.string.opt_fail));
                 }
             }
         });
    }
}
