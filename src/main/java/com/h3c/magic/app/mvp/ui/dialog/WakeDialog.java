/*
 * Yes/No wake prompt whose request, loading indicator and error reporting all run inside the
 * dialog. Callers set the id with withDeviceId and then call showDialog(act, tag), which runs
 * initDialog first. initDialog stores the activity, creates the WaitDialog, DeviceBL and error
 * listener, sets the texts and installs the dialog listener, so showLoading, showMessage and the
 * confirm path all depend on it having run. Completion or failure of the request hides the
 * WaitDialog, and failures are reported through ResponseErrorListenerImpl with the activity.
 */
package com.h3c.magic.app.mvp.ui.dialog;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.model.business.DeviceBL;
import com.h3c.magic.app.mvp.model.callback.Callback;
import com.h3c.magic.app.mvp.model.callback.Response;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.ResponseErrorListenerImpl;
import com.h3c.magic.commonsdk.utils.Utils;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Yes/No dialog. Confirm sends the target device the wake request (DeviceBL.wakeupDevice) behind
 * a loading dialog, and cancel navigates to the main screen. It implements IView so it can show
 * loading and messages itself.
 */
public class WakeDialog extends YesOrNoDialog2 implements IView, FragmentLifecycleable{
    /**
     * Handed to lifecycle helpers through provideLifecycleSubject, as FragmentLifecycleable
     * requires.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private ResponseErrorListenerImpl errorListener;
    private WaitDialog waitDialog;
    private FragmentActivity activity;
    private DeviceBL deviceBL;

    /**
     * The device to wake, read when the request is subscribed, so withDeviceId must be called
     * before the user confirms.
     */
    private String targetDeviceId;

    @Override
    public void hideLoading() {
        // The isVisible check skips dismissing a WaitDialog that was never shown or has already
        // closed.
        if(waitDialog != null && waitDialog.isVisible()){
            waitDialog.dismissDialog();
        }
    }

    @NonNull
    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    @Override
    public void killMyself() {

    }
    /**
     * Returns this so the id can be set in the same expression that shows the dialog.
     */
    public WakeDialog withDeviceId(String targetDeviceId) {
        this.targetDeviceId = targetDeviceId;
        return this;
    }
    @Override
    public void showLoading() {
        if(waitDialog != null){
            // Uses the activity's fragment manager, so initDialog must already have stored the
            // activity.
            waitDialog.showDialog(activity.getSupportFragmentManager(), null);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(activity, message);
    }

    public void initDialog(FragmentActivity act){
        this.activity= act;

        waitDialog = new WaitDialog();
        deviceBL = new DeviceBL();
        errorListener = new ResponseErrorListenerImpl();

        setDescription(act.getApplicationContext().getString(R.string.wakeup_description));
        setOkText(act.getApplicationContext().getString(R.string.wakeup));
        setCancelText(act.getApplicationContext().getString(R.string.cancel));

        setListener(new SimpleDialogListener() {
            @Override
            public void onDismiss(boolean isOk, YesOrNoDialog2 dialog) {
                // When isOk is false, navigates to the main screen; OK dismissals leave navigation
                // alone.
                if(!isOk){
                    Utils.navigation(act, "/app/Main2Activity");
                }
            }

            @SuppressLint("CheckResult")
            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                // The base onConfirm runs first, then the request starts.
                super.onConfirm(dialog);
                // Wraps the callback API: success emits the body and then completes. The chain
                // is disposed when the activity (an ActivityLifecycleable, as every BaseActivity)
                // is destroyed.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        deviceBL.wakeupDevice(targetDeviceId, new Callback() {
                            @Override
                            public void onSuccess(Response response) {
                                // The emitted body is ignored by onNext below; only the terminal
                                // event drives the UI.
                                emitter.onNext(response.getBody());
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                // Unlike onError, tryOnError doesn't pass the error to RxJava's
                                // global handler if the chain is already disposed, for example
                                // after the activity is destroyed. The failure code is wrapped in
                                // GlobalErrorThrowable for the error listener.
                                emitter.tryOnError(new GlobalErrorThrowable(code));
                            }
                        });
                    }
                }).subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                                // doOnSubscribe sits below subscribeOn, so this runs on the
                                // subscribing thread, the main thread in onConfirm, before the
                                // request moves to the io scheduler. That keeps the
                                // fragment-manager call in showLoading on the main thread.
                                showLoading();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindUntilEvent((ActivityLifecycleable) act, ActivityEvent.DESTROY))
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object o) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Both terminal events hide the wait dialog; errors are then
                                // passed to the error listener with the activity.
                                hideLoading();
                                errorListener.handleResponseError(act, e);
                            }

                            @Override
                            public void onComplete() {
                                hideLoading();

                            }
                        });
            }
        });

        // Outside taps don't close the dialog.
        setCanceledOnTouchOutside(false);
    }
    public void showDialog(FragmentActivity act, String tag){
        // Initialization runs on every show, so each display gets a new WaitDialog, DeviceBL and
        // listener bound to the given activity.
        initDialog(act);
        super.showDialog(act.getSupportFragmentManager(), tag);
    }
}
