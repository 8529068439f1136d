/*
 * Drives a game-boost screen: it starts acceleration for a game, and reads and toggles the UU
 * switch through gboostBL, reporting its state with onUpdateUUSwitch. checkGameAccStatus branches
 * on the model's getCommVersion. Above 3, only actionType 2 continues, through the cached uuSwitch
 * or fetchUUSwitch. Otherwise gboostBL checks the game status, and a successful check routes to
 * ChinaGboostActivity, runs authorizeUUGame or opens a web page. uuSwitch is written only by
 * fetchUUSwitch and refreshUUSwitch; setBoosterSwitch leaves it as it was. Each request runs in an
 * RxJava observable, and errors go to the errorHandler field.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterCheckGameAccStatusRspEntity;
import com.h3c.magic.commonsdk.utils.FileUtil;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.GboostContract;
import com.h3c.magic.router.mvp.model.SimpleCallback;
import com.h3c.magic.router.mvp.model.SimpleCommCallback;
import com.h3c.magic.router.mvp.model.business.ComAuthority;
import com.h3c.magic.router.mvp.model.business.GboostBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.UUSwitchBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GboostPresenter extends BasePresenter<GboostContract.Model, GboostContract.View>{

    /**
     * Package-private fields that the constructor does not set, so they are null until something
     * assigns them.
     */
    RxErrorHandler errorHandler;
    Application application;
    GboostBL gboostBL;

    /**
     * Holds the last UUSwitchBean from fetchUUSwitch or refreshUUSwitch and is null until one
     * arrives; checkGameAccStatus uses it without fetching only when switchStatus is 2 and
     * statusText is non-empty.
     */
    UUSwitchBean uuSwitch;

    public GboostPresenter(GboostContract.Model model, GboostContract.View rootView){
        super(model, rootView);
    }

    /** 游戏加速 */
    public void checkGameAccStatus(final String uuAccount, final String uuPassword, final String gameId, final int actionType) {
        // Above version 3 no status check runs. For example, version 5 with actionType 3 only
        // shows commonsdk_esps_code_6, while actionType 2 with no usable cached switch calls
        // fetchUUSwitch.
        if(mModel.getCommVersion() > 3){
            if(actionType == 2){
                // A cached, non-empty statusText with switchStatus 2 opens the page at once.
                // Otherwise fetchUUSwitch runs.
                if(null != uuSwitch && uuSwitch.switchStatus == 2 && !TextUtils.isEmpty(uuSwitch.statusText)){
                    ARouter.getInstance().build("/router/GameboostWebviewActivity")
                            .withString("url", uuSwitch.statusText)
                            .withInt("titleBackgroud", application.getResources().getColor(R.color.white))
                            .withString("title", application.getString(R.string.uu_gboost))
                            .navigation(mRootView.getActivity());
                }else {
                    fetchUUSwitch(gameId);
                }
            }else{
                mRootView.showMessage(application.getString(R.string.commonsdk_esps_code_6));
            }
            return;
        }
        // On the older path, loading is shown here and hidden in onError, in the non-success
        // branch and in cases 1 and 3.
        mRootView.showLoading();
        //异步请求
        ObservableOnSubscribe<RouterCheckGameAccStatusRspEntity> onSubscribe = new ObservableOnSubscribe<RouterCheckGameAccStatusRspEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<RouterCheckGameAccStatusRspEntity> emitter) throws Exception {
                // The version is read again at subscribe time, and the reply reaches the emitter
                // through SimpleCallback.
                gboostBL.checkGameAccStatus(mModel.getCommVersion(), gameId, actionType, new SimpleCallback(emitter));
            }
        };
        Observable.create(onSubscribe)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<RouterCheckGameAccStatusRspEntity>(errorHandler){
                    @Override
                    public void onNext(RouterCheckGameAccStatusRspEntity rspEntity) {
                        int status = rspEntity.getStatus();
                        if(RouterCheckGameAccStatusRspEntity.GameEngineStatusTypeEnum.SUCCESS.getIndex() == status){

                            // Other actionType values match no case and do nothing more.
                            switch (actionType){
                                case 1:
                                    mRootView.hideLoading();
                                    navigateToChinaGboost();
                                    break;
                                case 2:
                                    // hideLoading is not called here; authorizeUUGame starts a
                                    // second observable for the authorization.
                                    authorizeUUGame(uuAccount, uuPassword, gameId);
                                    break;
                                case 3://请求凡游加速url
                                    mRootView.hideLoading();
                                    openFanyouWebView(rspEntity);
                                    break;
                            }

                        }else{
                            mRootView.hideLoading();
                            // Shows the name of every constant whose index equals status; for a
                            // status no constant has, only the loading indicator is hidden.
                            RouterCheckGameAccStatusRspEntity.GameEngineStatusTypeEnum[] enums = RouterCheckGameAccStatusRspEntity.GameEngineStatusTypeEnum.values();
                            for(RouterCheckGameAccStatusRspEntity.GameEngineStatusTypeEnum typeEnum : enums){
                                if(status == typeEnum.getIndex()){
                                    mRootView.showMessage(typeEnum.getName());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Loading is hidden first so it does not outlast the failed request; the
                        // base subscriber, built with errorHandler, then handles t.
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    private void navigateToChinaGboost() {//导航到国内加速
        ARouter.getInstance().build("/router/ChinaGboostActivity")
                .withString("gwSn", mRootView.getGwSn())
                .navigation(mRootView.getActivity());
    }

    /** 获取uu加速开关状态 */
    private void fetchUUSwitch(final String gameId) {
        // Makes the same request as refreshUUSwitch but acts on the answer instead of just
        // reporting it; when switchStatus is 2, statusText is opened as the web URL.
        mRootView.showLoading();
        //异步请求
        ObservableOnSubscribe<UUSwitchBean> onSubscribe = new ObservableOnSubscribe<UUSwitchBean>() {
            @Override
            public void subscribe(final ObservableEmitter<UUSwitchBean> emitter) throws Exception {
                gboostBL.getUuSwitch(mModel.getCommVersion(), gameId, new SimpleCommCallback(emitter));
            }
        };
        Observable.create(onSubscribe)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.STOP))
                .subscribe(new ErrorHandleSubscriber<UUSwitchBean>(errorHandler) {
                    @Override
                    public void onNext(UUSwitchBean result) {
                        mRootView.hideLoading();
                        if(null != result){
                            // The result is cached even when switchStatus is not 2. The next
                            // checkGameAccStatus call opens its statusText, if non-empty, without
                            // fetching again only when switchStatus is 2.
                            uuSwitch = result;
                            // There are three outcomes. switchStatus 2 with text routes to the web
                            // page, 2 with empty text shows commonsdk_device_data_err, and any
                            // other value shows uu_not_open.
                            if(result.switchStatus == 2){
                                if(!TextUtils.isEmpty(result.statusText)){
                                    ARouter.getInstance().build("/router/GameboostWebviewActivity")
                                            .withString("url", uuSwitch.statusText)
                                            .withInt("titleBackgroud", application.getResources().getColor(R.color.white))
                                            .withString("title", application.getString(R.string.uu_gboost))
                                            .navigation(mRootView.getActivity());
                                }else{
                                    mRootView.showMessage(application.getString(R.string.commonsdk_device_data_err));
                                }
                            }else{
                                mRootView.showMessage(application.getString(R.string.uu_not_open));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /** 刷新uu加速开关 */
    public void refreshUUSwitch(final String gameId) {
        // Re-reads the switch for gameId and only reports it: the view gets true exactly when
        // switchStatus is 2, and no page is opened.
        mRootView.showLoading();
        //异步请求
        ObservableOnSubscribe<UUSwitchBean> onSubscribe = new ObservableOnSubscribe<UUSwitchBean>() {
            @Override
            public void subscribe(final ObservableEmitter<UUSwitchBean> emitter) throws Exception {
                gboostBL.getUuSwitch(mModel.getCommVersion(), gameId, new SimpleCommCallback(emitter));
            }
        };
        Observable.create(onSubscribe)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<UUSwitchBean>(errorHandler) {
                    @Override
                    public void onNext(UUSwitchBean result) {
                        mRootView.hideLoading();
                        // A null result only hides the loading; the cache and the view stay as
                        // they were.
                        if(null != result){
                            uuSwitch = result;
                            mRootView.onUpdateUUSwitch(result.switchStatus == 2);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /** 打开（关闭）加速器开关 */
    public void setBoosterSwitch(final String type, final boolean open) {
        // Sends type and open to gboostBL.setUuSwitch. On success the view gets open and the
        // matching success text; on failure it gets !open, so the switch shows the opposite of the
        // request. uuSwitch is not changed either way.
        mRootView.showLoading();
        //异步请求
        ObservableOnSubscribe<EmptyBean> onSubscribe = new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(final ObservableEmitter<EmptyBean> emitter) throws Exception {
                gboostBL.setUuSwitch(mModel.getCommVersion(), type, open, new SimpleCommCallback(emitter));
            }
        };
        Observable.create(onSubscribe)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean result) {
                        mRootView.hideLoading();
                        mRootView.onUpdateUUSwitch(open);
                        mRootView.showMessage(application.getString(open ? R.string.uu_switch_open_success : R.string.uu_switch_close_success));
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // The view is reset to !open before the error reaches the base subscriber,
                        // which is the reverse of the order in
                        // GboostListPresenter.setBoosterSwitch.
                        mRootView.onUpdateUUSwitch(!open);
                        super.onError(t);
                    }
                });
    }

    /** 凡游加速 */
    private void openFanyouWebView(RouterCheckGameAccStatusRspEntity rspEntity){
        // A null or empty web URL shows no_gboost_weburl and routes nowhere.
        if(TextUtils.isEmpty(rspEntity.getWebUrl())){
            mRootView.showMessage(application.getString(R.string.no_gboost_weburl));
        }else{
            // This route adds the gameboost_fanyou_title colour and the gray_bg_progressbar
            // drawable, which the UU routes do not pass.
            ARouter.getInstance().build("/router/GameboostWebviewActivity")
                    .withString("url", rspEntity.getWebUrl())
                    .withInt("titleBackgroud", application.getResources().getColor(R.color.gameboost_fanyou_title))
                    .withInt("progressBarDrawable", R.drawable.gray_bg_progressbar)
                    .withString("title", application.getString(R.string.fanyou_gboost))
                    .navigation(mRootView.getActivity());
        }
    }

    /**
     * Wraps ComAuthority's callback in an observable that emits one result and completes, then
     * routes the screen according to that result.
     */
    private void authorizeUUGame(final String uuAccount, final String uuPss, final String gameId){
        Observable.create(new ObservableOnSubscribe<ComAuthority.Result>() {
            @Override
            public void subscribe(final ObservableEmitter<ComAuthority.Result> emitter) throws Exception {
                new ComAuthority(uuAccount, uuPss, gameId).authorize(application, FileUtil.authorityKeyDir, "uugame3_0.key", "uuNetEase", application.getString(R.string.uu_login_failed), new ComAuthority.IAuthorityCallback() {
                    @Override
                    public void onResult(ComAuthority.Result result) {
                        // Emits only if the subscriber has not been disposed in the meantime.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        }
                    }
                });
            }
        }).compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<ComAuthority.Result>(errorHandler) {
                    @Override
                    public void onNext(ComAuthority.Result result) {
                        if (result.success) {//验证成功
                            ARouter.getInstance().build("/router/GameboostWebviewActivity")
                                    .withString("url", result.url)
                                    .withInt("titleBackgroud", application.getResources().getColor(R.color.white))
                                    .withString("title", application.getString(R.string.uu_gboost))
                                    .navigation(mRootView.getActivity());
                        } else {//验证失败
                            // permission_denied goes to onPermissionDeny, any other non-empty
                            // message is shown, and a failure with an empty or null message shows
                            // nothing.
                            if ("permission_denied".equals(result.message)) {//客户端没有权限
                                mRootView.onPermissionDeny();
                            } else if (!TextUtils.isEmpty(result.message)) {
                                mRootView.showMessage(result.message);
                            }
                        }
                    }
                });
    }
}
