/*
 * Drives a booster list screen: it loads the list and toggles a booster switch through the model,
 * and starts game acceleration by routing to ChinaGboostActivity or GameboostWebviewActivity. Each
 * request runs in an RxJava observable whose result goes back to mRootView, and failures go to the
 * injected errorHandler through ErrorHandleSubscriber. checkGameAccStatus is the entry point for
 * acceleration. Depending on the model's gateway version, it either works from the cached uuSwitch
 * and fetchUUSwitch, or asks gboostBL for a status and then, by actionType, routes directly, runs
 * authorizeUUGame or opens a web page from the response. errorHandler, application and gboostBL
 * must be set before any public method runs.
 */
package com.h3c.magic.router.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterCheckGameAccStatusRspEntity;
import com.h3c.magic.commonsdk.utils.FileUtil;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.contract.GboostListContract;
import com.h3c.magic.router.mvp.model.SimpleCallback;
import com.h3c.magic.router.mvp.model.SimpleCommCallback;
import com.h3c.magic.router.mvp.model.business.ComAuthority;
import com.h3c.magic.router.mvp.model.business.GboostBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GboostSwitchBean;
import com.h3c.magic.router.mvp.model.entity.UUSwitchBean;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GboostListPresenter extends BasePresenter<GboostListContract.Model, GboostListContract.View>{

    /**
     * These three fields are not set by the constructor; GboostListPresenter_MembersInjector
     * writes them afterwards, so they are null inside the constructor.
     */
    RxErrorHandler errorHandler;
    Application application;
    GboostBL gboostBL;

    /**
     * Holds the last UUSwitchBean returned by fetchUUSwitch and is null until one arrives;
     * checkGameAccStatus skips the fetch only when this has switchStatus 2 and a non-empty
     * statusText.
     */
    UUSwitchBean uuSwitch;

    public GboostListPresenter(GboostListContract.Model model, GboostListContract.View rootView){
        super(model, rootView);
    }

    /**
     * Takes the model's booster list observable, passes the view to
     * RxUtil.applySchedulersWithLoading, and hands the list to showBoosterList; on failure
     * showBoosterList is not called and errorHandler gets the error.
     */
    public void loadBoosterList(){
        mModel.getBoosterList()
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<List<GboostSwitchBean>>(errorHandler) {
                    @Override
                    public void onNext(List<GboostSwitchBean> list) {
                        mRootView.showBoosterList(list);
                    }
                });
    }

    /**
     * actionType picks what follows a successful status check: 1 routes to ChinaGboostActivity, 2
     * runs UU authorization with uuAccount and uuPassword, and 3 opens the web URL from the
     * response. uuAccount and uuPassword are used only on the older-version path with actionType
     * 2.
     */
    public void checkGameAccStatus(final String uuAccount, final String uuPassword, final String gameId, final int actionType) {
        // Above gateway version 3 no status check is made. Only actionType 2 goes on, through the
        // cached switch or fetchUUSwitch, and every other actionType just shows
        // commonsdk_esps_code_6. For example, version 4 with actionType 1 shows that message and
        // returns.
        if(mModel.getGwCommVersion() > 3){
            if(actionType == 2){
                // A cached open switch with a non-empty statusText opens the page at once.
                // fetchUUSwitch runs when nothing is cached, the switch is not open or the text is empty.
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
                // The version is read again when the observable is subscribed, and gboostBL
                // reports back through a SimpleCallback wrapping the emitter.
                gboostBL.checkGameAccStatus(mModel.getGwCommVersion(), gameId, actionType, new SimpleCallback(emitter));
            }
        };
        // Bound until DESTROY, so a reply that arrives after the activity is destroyed never
        // reaches onNext.
        Observable.create(onSubscribe)
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<RouterCheckGameAccStatusRspEntity>(errorHandler){
                    @Override
                    public void onNext(RouterCheckGameAccStatusRspEntity rspEntity) {
                        int status = rspEntity.getStatus();
                        // Only the SUCCESS index leads to an action; any other status is turned
                        // into a message below.
                        if(RouterCheckGameAccStatusRspEntity.GameEngineStatusTypeEnum.SUCCESS.getIndex() == status){

                            // An actionType other than 1, 2 or 3 matches no case, so a successful
                            // check does nothing more.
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
                            // Shows the name of every enum constant whose index equals status. If
                            // no constant has that index, the only effect is the hidden loading
                            // indicator.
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
                        // Loading is hidden first, then the base onError, built with errorHandler,
                        // handles t.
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

    /** 获取uu域名 */
    private void fetchUUSwitch(final String gameId) {
        // Asks gboostBL for the UU switch of gameId at the current version, caches the reply, and
        // either opens its statusText or shows why it cannot.
        mRootView.showLoading();
        //异步请求
        ObservableOnSubscribe<UUSwitchBean> onSubscribe = new ObservableOnSubscribe<UUSwitchBean>() {
            @Override
            public void subscribe(final ObservableEmitter<UUSwitchBean> emitter) throws Exception {
                gboostBL.getUuSwitch(mModel.getGwCommVersion(), gameId, new SimpleCommCallback(emitter));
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
                            // checkGameAccStatus call opens its statusText without fetching again
                            // only when switchStatus is 2 and the text is non-empty.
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

    /** 凡游加速 */
    private void openFanyouWebView(RouterCheckGameAccStatusRspEntity rspEntity){
        // A null or empty web URL shows no_gboost_weburl and routes nowhere.
        if(TextUtils.isEmpty(rspEntity.getWebUrl())){
            mRootView.showMessage(application.getString(R.string.no_gboost_weburl));
        }else{
            // Unlike the UU routes, this one also passes the gameboost_fanyou_title colour and the
            // gray_bg_progressbar drawable.
            ARouter.getInstance().build("/router/GameboostWebviewActivity")
                    .withString("url", rspEntity.getWebUrl())
                    .withInt("titleBackgroud", application.getResources().getColor(R.color.gameboost_fanyou_title))
                    .withInt("progressBarDrawable", R.drawable.gray_bg_progressbar)
                    .withString("title", application.getString(R.string.fanyou_gboost))
                    .navigation(mRootView.getActivity());
        }
    }

    /**
     * Turns ComAuthority's single callback into an observable that emits one result and completes.
     * A successful result opens result.url, and a failure is reported to the view.
     */
    private void authorizeUUGame(final String uuAccount, final String uuPss, final String gameId){
        Observable.create(new ObservableOnSubscribe<ComAuthority.Result>() {
            @Override
            public void subscribe(final ObservableEmitter<ComAuthority.Result> emitter) throws Exception {
                // The application, FileUtil.authorityKeyDir, the two string constants and the
                // uu_login_failed text are passed to authorize as they stand.
                new ComAuthority(uuAccount, uuPss, gameId).authorize(application, FileUtil.authorityKeyDir, "uugame3_0.key", "uuNetEase", application.getString(R.string.uu_login_failed), new ComAuthority.IAuthorityCallback() {
                    @Override
                    public void onResult(ComAuthority.Result result) {
                        // Emits only while the subscriber has not been disposed.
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
                            // message is shown as text, and a failure with an empty or null
                            // message shows nothing.
                            if ("permission_denied".equals(result.message)) {//客户端没有权限
                                mRootView.onPermissionDeny();
                            } else if (!TextUtils.isEmpty(result.message)) {
                                mRootView.showMessage(result.message);
                            }
                        }
                    }
                });
    }

    /**
     * Asks the model to set the booster of this type to open. Success shows the open or close text
     * and sets the view switch to open. Failure first lets the base onError handle the error, then
     * sets the view switch to !open, the opposite of what was requested.
     */
    public void setBoosterSwitch(final String type, final boolean open) {
        mModel.setBoosterSwitch(type, open)
                .compose(RxUtil.applySchedulersWithLoading(mRootView, false))
                .subscribe(new ErrorHandleSubscriber<EmptyBean>(errorHandler) {
                    @Override
                    public void onNext(EmptyBean emptyBean) {
                        mRootView.showMessage(application.getString(open ? R.string.booster_switch_open_success : R.string.booster_switch_close_success));
                        mRootView.setSwitchStatus(type, open);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.setSwitchStatus(type, !open);
                    }
                });
    }
}
