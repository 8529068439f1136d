/*
 * Presents a gateway's device messages as three lists: all (-1), log (0) and alert (1). Each list
 * has a cursor holding the id of its last loaded message, so the next page continues from there.
 * Requests go to the model's Observables, show a loading indicator, and are disposed at the view's
 * STOP event. Results are appended to the matching list and pushed to the view. refreshDeviceMsgs
 * also toggles the alert badge from an unread count and marks log and alert messages read.
 * errorHandler must be set before any request, because every subscriber is built from it.
 */
package com.h3c.magic.message.mvp.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.DeviceMsgNew;
import com.h3c.app.sdk.entity.UnreadMsgCount;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.message.mvp.contract.DeviceMessageContract;
import com.h3c.magic.message.mvp.model.bean.EmptyBean;
import com.h3c.magic.message.mvp.model.bean.Message;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

public class DeviceMessagePresenter extends BasePresenter<DeviceMessageContract.Model, DeviceMessageContract.View> {

    /**
     * Set by DeviceMessagePresenter_MembersInjector after construction; every
     * ErrorHandleSubscriber here takes it when created.
     */
    RxErrorHandler errorHandler;

    /**
     * Filled by the ARouter inject call in the constructor, using the route path named here.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    /**
     * Pages of all messages accumulated so far. Only loadMsgs(-1, true) clears this list, and the
     * log and alert lists below follow the same rule for types 0 and 1.
     */
    List<DeviceMsgNew> allMsgs = new ArrayList<>();

    List<DeviceMsgNew> logMsgs = new ArrayList<>();

    List<DeviceMsgNew> alertMsgs = new ArrayList<>();

    /**
     * Paging cursors: the id of the last message in each list, sent as the start of the next
     * request. loadMsgs resets a cursor to "0" on refresh, and each stays null until a page or a
     * refresh sets it.
     */
    String lastAllMsgId;
    String lastLogMsgId;
    String lastAlertMsgId;

    UnreadMsgCount unreadCount;
    /**
     * refreshDeviceMsgs sets this to -1 before requesting, and its doFinally picks which list to
     * show from it.
     */
    int messageType;

    /**
     * The ARouter injection runs inside the constructor, before the factory sets errorHandler.
     */
    public DeviceMessagePresenter(DeviceMessageContract.Model model, DeviceMessageContract.View rootView) {
        super(model, rootView);
        // 注入ARouter
        ARouter.getInstance().inject(this);
    }

    /**
     * Uses the loading variant of the schedulers, so the view shows progress. On success the view
     * is told to clear; errors go to the shared handler.
     */
    public void clearDevMsg() {
        mModel.clearDevMsg()
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean result) {
                        mRootView.clearDevMsgSuccess();
                    }
                });
    }

    /**
     * Set when an ALL, LOG or ALERT message arrives during refreshDeviceMsgs. doFinally uses it to
     * choose between showing a list and reporting an error.
     */
    boolean loaded = false;

    /**
     * Requests 15 messages of every type from lastAllMsgId and appends them to what is already
     * loaded, without clearing first. The two markMsgsRead calls at the end run right after
     * subscribing, without waiting for the page.
     */
    public void refreshDeviceMsgs() {
        messageType = -1;
        mRootView.setMessageType(-1);
        mModel.getDeviceMsg(-1, lastAllMsgId, 15)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> {
                    Timber.i("mergeDelayError  doFinally ");
                    mRootView.hideLoading();
                    if (loaded) {
                        if (messageType == 0) {
                            mRootView.updateDeviceMsgUi(logMsgs);
                        } else if (messageType == 1) {
                            mRootView.updateDeviceMsgUi(alertMsgs);
                        } else {
                            mRootView.updateDeviceMsgUi(allMsgs);
                        }
                    } else {
                        mRootView.getDeviceMsgErr();
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<Message>(errorHandler) {
                    @Override
                    public void onNext(Message objects) {
                        Timber.i("mergeDelayError  onNext " + objects.toString());
                        if (objects instanceof Message) {
                            DeviceMsgNew dmn;
                            // Each list type appends its page and moves its cursor to the last
                            // element's id, and a null or empty page still sets loaded. For
                            // example, a page ending with message id "26" sets lastAllMsgId to
                            // "26".
                            switch (objects.getType()) {
                                case ALL:
                                    if (objects.getDeviceMsgs() != null && !objects.getDeviceMsgs().isEmpty()) {
                                        dmn = (DeviceMsgNew) objects.getDeviceMsgs().get(objects.getDeviceMsgs().size() - 1);
                                        allMsgs.addAll(objects.getDeviceMsgs());
                                        lastAllMsgId = dmn.getMsgId();
                                    }
                                    loaded = true;
                                    break;
                                case LOG:
                                    if (objects.getDeviceMsgs() != null && !objects.getDeviceMsgs().isEmpty()) {
                                        dmn = (DeviceMsgNew) objects.getDeviceMsgs().get(objects.getDeviceMsgs().size() - 1);
                                        logMsgs.addAll(objects.getDeviceMsgs());
                                        lastLogMsgId = dmn.getMsgId();
                                    }
                                    loaded = true;
                                    break;
                                case ALERT:
                                    if (objects.getDeviceMsgs() != null && !objects.getDeviceMsgs().isEmpty()) {
                                        dmn = (DeviceMsgNew) objects.getDeviceMsgs().get(objects.getDeviceMsgs().size() - 1);
                                        alertMsgs.addAll(objects.getDeviceMsgs());
                                        lastAlertMsgId = dmn.getMsgId();
                                    }
                                    loaded = true;
                                    break;
                                // Shows the alert badge when warnMsgCount is above zero, for
                                // example 3, and hides it at 0. loaded is left unchanged, so a
                                // count alone does not make the refresh succeed.
                                case UNREAD_COUNT:
                                    if (objects.getUnreadCount() != null) {
                                        unreadCount = objects.getUnreadCount();
                                        if (unreadCount != null) {
                                            if (unreadCount.getWarnMsgCount() > 0) {
                                                mRootView.showAlertNewTag();
                                            } else {
                                                mRootView.hideAlertNewTag();
                                            }
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    // Only a CompositeException is examined. If any inner error is a
                    // GlobalErrorThrowable carrying RET_10002's code, that error goes to the
                    // handler factory and the scan stops; otherwise a plain Throwable is reported
                    // in its place.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof CompositeException) {
                            boolean handled = false;
                            CompositeException exception = (CompositeException) e;
                            if (null != exception && null != exception.getExceptions()) {
                                for (Throwable throwable : exception.getExceptions()) {
                                    if (throwable instanceof GlobalErrorThrowable && RetCodeEnum.RET_10002.getRetCode() == ((GlobalErrorThrowable) throwable).retCode) {
                                        handled = true;
                                        errorHandler.getHandlerFactory().handleError(throwable);
                                        break;
                                    }
                                }
                            }
                            if (!handled) {
                                errorHandler.getHandlerFactory().handleError(new Throwable());
                            }
                        }
                    }
                });
        markMsgsRead(0, null);
        markMsgsRead(1, null);
    }

    /**
     * Picks the list and cursor for type -1, 0 or 1. With refresh, that list is cleared and its
     * cursor reset to "0" so paging restarts; without it, paging continues from the stored cursor.
     * Any other type does nothing.
     */
    public void loadMsgs(int messageType, boolean refresh) {
        switch (messageType) {
            case -1:
                if (refresh) {
                    lastAllMsgId = "0";
                    allMsgs.clear();
                }
                fetchMsgPage(messageType, lastAllMsgId, 15, true);
                break;
            case 0:
                if (refresh) {
                    lastLogMsgId = "0";
                    logMsgs.clear();
                }
                fetchMsgPage(messageType, lastLogMsgId, 15, true);
                break;
            case 1:
                if (refresh) {
                    lastAlertMsgId = "0";
                    alertMsgs.clear();
                }
                fetchMsgPage(messageType, lastAlertMsgId, 15, true);
                break;
            default:
                break;
        }

    }

    /**
     * Appends the page to the list for messageType and moves that list's cursor to the last item's
     * id. When refresh is true, the view receives only this page.
     */
    private void fetchMsgPage(final int messageType, String lastMsgId, int num, final boolean refresh) {
        mModel.getDeviceMsg(messageType, lastMsgId, num)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> {
                    Timber.i("mergeDelayError  doFinally ");
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<Message>(errorHandler) {
                    @Override
                    public void onNext(Message objects) {
                        // Starts empty so that the view still gets an empty list, not null, when
                        // nothing comes back.
                        List<DeviceMsgNew> list = new ArrayList<>();
                        if (objects != null && objects.getDeviceMsgs() != null && !objects.getDeviceMsgs().isEmpty()) {
                            list = objects.getDeviceMsgs();
                            DeviceMsgNew dmn = list.get(list.size() - 1);
                            if (messageType == 0) {
                                logMsgs.addAll(list);
                                lastLogMsgId = dmn.getMsgId();
                            } else if (1 == messageType) {
                                alertMsgs.addAll(list);
                                lastAlertMsgId = dmn.getMsgId();
                            } else if (-1 == messageType) {
                                allMsgs.addAll(list);
                                lastAllMsgId = dmn.getMsgId();
                            }
                        }
                        if (refresh) {
                            mRootView.updateDeviceMsgUi(list);
                        }
                    }

                    // Reports through the shared handler first, then tells the view the load
                    // failed.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.getDeviceMsgErr();
                    }

                });
    }

    /**
     * Runs the request on the io scheduler and reports on the main thread. Type 0 updates the log
     * read state, 1 the warning read state, and any other value both. refreshDeviceMsgs passes a
     * null msgId.
     */
    public void markMsgsRead(int messageType, String msgId) {
        mModel.setDeviceMsgRead(messageType, msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        if (messageType == 0) {
                            mRootView.setLogMsgReadSuccess();
                        } else if (messageType == 1) {
                            mRootView.setWarningMsgReadSuccess();
                        } else {
                            mRootView.setLogMsgReadSuccess();
                            mRootView.setWarningMsgReadSuccess();
                        }
                    }
                });
    }

}
