/*
 * Wraps runtime-permission requests for one activity with two dialogs. A description dialog
 * appears shortly after a request starts for a permission not yet granted, and a settings prompt
 * appears when the request is denied. Each request method runs PermissionUtil.requestPermission
 * through RxPermissions, and its callbacks dismiss dialogs, call the caller's callbacks and clear
 * flags. The shared flags requesting and showDescriptionOnResume decide whether the delayed
 * dialogs actually appear. Call release() when the activity goes away; no request method may be
 * called after it.
 */
package com.h3c.magic.commonres.utils;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.dialog.DescriptionDialog;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class PermissionImplUtil {
    private RxErrorHandler errorHandler;
    private RxPermissions rxPermissions;
    private YesOrNoDialog2 yesOrNoDialog;
    private AppCompatActivity activity;
    /**
     * Only requestPermissionWithSettings sets this. The settings prompt's cancel button calls it,
     * and it stays set for later requests until replaced.
     */
    private PermissionFail permissionFail;
    /**
     * When true, cancelling the settings prompt also posts an AppManager message whose what is
     * 5003.
     */
    private boolean settingEnabled = false;
    /**
     * Armed by requestPermission and requestPermissionWithSettings and consumed by
     * showPermissionAlert, so at most one settings prompt appears per request.
     */
    private boolean requesting =  false;
    private DescriptionDialog descriptionDialog;

    /**
     * Runs 100 ms after showPermissionDescription; any exception from showing is swallowed,
     * leaving no dialog and no error.
     */
    private Runnable showDescriptionRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if(showDescriptionOnResume){
                    descriptionDialog.show(activity.getSupportFragmentManager(),null);
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Set true when a description is scheduled and set false by every failure callback, so a
     * denial that arrives within the 100 ms delay stops the description from appearing.
     */
    private boolean showDescriptionOnResume = true;

    /**
     * Both dialogs are shown through the activity's support fragment manager, which is why an
     * AppCompatActivity is required; settingEnabled stays false with this constructor.
     */
    public PermissionImplUtil(AppCompatActivity activity) {
        this.activity = activity;
        initDialogs();
    }

    public PermissionImplUtil(AppCompatActivity activity,boolean settingEnabled) {
        this.activity = activity;
        this.settingEnabled = settingEnabled;
        initDialogs();
    }

    /**
     * Creates every helper up front, so both dialogs exist before any request and are reused;
     * their text is rewritten for each permission.
     */
    private void initDialogs(){
        errorHandler = RxErrorHandler.builder().with(activity).responseErrorListener(ResponseErrorListener.EMPTY).build();
        rxPermissions = new RxPermissions(activity);

        yesOrNoDialog = new YesOrNoDialog2();
        yesOrNoDialog.setTitle(activity.getResources().getString(R.string.warm_prompt));
        yesOrNoDialog.setOkText(activity.getResources().getString(R.string.setting));
        yesOrNoDialog.setDescriptionGravity(Gravity.LEFT);
        yesOrNoDialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
            @Override
            public void onCancel(YesOrNoDialog2 dialog) {
                // Cancel reports failure only to the callback stored by
                // requestPermissionWithSettings.
                super.onCancel(dialog);
                if(null != permissionFail){
                    permissionFail.fail();
                }
                if(settingEnabled){
                    Message message = new Message();
                    message.what = 5003;
                    AppManager.post(message);
                }
            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
                // Confirm always posts a message whose what is 5004, whatever settingEnabled is.
                Message message = new Message();
                message.what = 5004;
                AppManager.post(message);
                super.onConfirm(dialog);
            }
        });
        // The prompt is not cancellable, so it closes only through its buttons.
        yesOrNoDialog.setCancelable(false);

        descriptionDialog = new DescriptionDialog();
        descriptionDialog.setTitle(activity.getResources().getString(R.string.permission_title));
        descriptionDialog.setDescription(activity.getResources().getString(R.string.permission_des));
        descriptionDialog.setDescriptionGravity(Gravity.LEFT);
        descriptionDialog.setCancelable(true);

    }

    public interface PermissionFail{
        void fail();
    }

    public interface PermissionSucess{
        void onGranted();
    }

    /**
     * A null callback or an empty permission list is silently ignored. Only the first permission
     * decides whether a description is shown and which text it uses.
     */
    public void requestPermission(final PermissionSucess suc,final String... permissions){
        if (suc == null || permissions == null
                || permissions.length == 0) {
            return;
        }
        // Armed before the request starts so that a denial callback can show the settings prompt.
        requesting = true;
        if(null != descriptionDialog && null != permissions
                && permissions.length!= 0
                && !rxPermissions.isGranted(permissions[0])){
            showDescriptionOnResume = true;
            showPermissionDescription(permissions[0]);
        }
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // A prompt left open by an earlier denial is closed before onGranted runs.
                if(null != yesOrNoDialog && yesOrNoDialog.isVisible()){
                    yesOrNoDialog.dismiss();
                }
                suc.onGranted();
                if(null != descriptionDialog && descriptionDialog.isVisible()){
                    descriptionDialog.dismiss();
                }
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsList) {
                if(null != permissionsList && !permissionsList.isEmpty()){
                    // Only the first denied permission chooses the prompt text.
                    showPermissionAlert(permissionsList.get(0));
                }
                if(null != descriptionDialog && descriptionDialog.isVisible()){
                    descriptionDialog.dismiss();
                }
                showDescriptionOnResume = false;
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissionsList) {
                if(null != permissionsList && !permissionsList.isEmpty()){
                    showPermissionAlert(permissionsList.get(0));
                }
                showDescriptionOnResume = false;
                if(null != descriptionDialog && descriptionDialog.isVisible()){
                    descriptionDialog.dismiss();
                }
            }
        }, rxPermissions, errorHandler, permissions);
    }

    /**
     * Unlike requestPermission, this does not arm requesting, and both kinds of denial go straight
     * to permissionFail, so no settings prompt is shown. permissionFail is not stored, so a later
     * prompt cancel does not reach it.
     */
    public void requestPermissionWithFail(final PermissionSucess suc, final PermissionFail permissionFail,final String... permissions){
        if (suc == null || permissionFail == null || permissions == null || permissions.length == 0) {
            return;
        }
        if(null != descriptionDialog && null != permissions
                && permissions.length!= 0
                && !rxPermissions.isGranted(permissions[0])){
            showDescriptionOnResume = true;
            showPermissionDescription(permissions[0]);
        }
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                suc.onGranted();
                if(null != descriptionDialog && descriptionDialog.isVisible()){
                    descriptionDialog.dismiss();
                }
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsList) {
                permissionFail.fail();
                showDescriptionOnResume = false;
                if(null != descriptionDialog && descriptionDialog.isVisible()){
                    descriptionDialog.dismiss();
                }
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissionsList) {
                permissionFail.fail();
                showDescriptionOnResume = false;
                if(null != descriptionDialog && descriptionDialog.isVisible()){
                    descriptionDialog.dismiss();
                }

            }
        }, rxPermissions, errorHandler, permissions);
    }

    /**
     * Maps the permission to a set of texts; CALL_PHONE and READ_PHONE_STATE share the phone
     * texts. An unlisted permission keeps the title and description the dialog last had, which at
     * first are the generic ones from initDialogs.
     */
    public void showPermissionDescription(String permission){
        int what=-1;
        switch (permission){
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:{
                what = 0;
                break;
            }
            case Manifest.permission.CAMERA:{
                what = 1;
                break;
            }
            case Manifest.permission.CALL_PHONE:{
                what = 2;
                break;
            }
            case Manifest.permission.READ_PHONE_STATE:{
                what = 3;
                break;
            }
            case Manifest.permission.ACCESS_COARSE_LOCATION:{
                what = 4;
                break;
            }
        }

        switch (what){
            case 0:{
                descriptionDialog.setTitle(activity.getResources().getString(R.string.storage_permission_title));
                descriptionDialog.setDescription(activity.getResources().getString(R.string.storage_permission_des));
                break;
            }
            case 1:{
                descriptionDialog.setTitle(activity.getResources().getString(R.string.camera_permission_title));
                descriptionDialog.setDescription(activity.getResources().getString(R.string.camera_permission_des));
                break;
            }
            case 2:
            case 3:{
                descriptionDialog.setTitle(activity.getResources().getString(R.string.phone_permission_title));
                descriptionDialog.setDescription(activity.getResources().getString(R.string.phone_permission_des));
                break;
            }
            case 4:{
                descriptionDialog.setTitle(activity.getResources().getString(R.string.location_permission_title));
                descriptionDialog.setDescription(activity.getResources().getString(R.string.location_permission_des));
                break;
            }

        }
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(showDescriptionRunnable,100);
    }


    /**
     * Works like requestPermission but also stores permissionFail, so cancelling the settings
     * prompt reports failure; the stored callback replaces any earlier one.
     */
    public void requestPermissionWithSettings(final PermissionSucess suc, final PermissionFail permissionFail,final String... permissions){
        if (suc == null || permissionFail == null || permissions == null
                || permissions.length == 0) {
            return;
        }
        this.permissionFail = permissionFail;
        requesting = true;
        if(null != descriptionDialog && null != permissions
                && permissions.length!= 0
                && !rxPermissions.isGranted(permissions[0])){
            showDescriptionOnResume = true;
            showPermissionDescription(permissions[0]);
        }
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                if(null != yesOrNoDialog && yesOrNoDialog.isVisible()){
                    yesOrNoDialog.dismiss();
                }
                suc.onGranted();
                if(null != descriptionDialog && descriptionDialog.isVisible()){
                    descriptionDialog.dismiss();
                }
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissionsList) {
                if(null != permissionsList && !permissionsList.isEmpty()){
                    showPermissionAlert(permissionsList.get(0));
                }
                if(null != descriptionDialog && descriptionDialog.isVisible()){
                    descriptionDialog.dismiss();
                }
                showDescriptionOnResume = false;
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissionsList) {
                if(null != permissionsList && !permissionsList.isEmpty()){
                    showPermissionAlert(permissionsList.get(0));
                }
                showDescriptionOnResume = false;
                if(null != descriptionDialog && descriptionDialog.isVisible()){
                    descriptionDialog.dismiss();
                }
            }
        }, rxPermissions, errorHandler, permissions);
    }

    public void showPermissionAlert(String permission){
        // Consumes the flag: the first call after a request shows the prompt, and later calls
        // return at once until another request arms it again.
        if(requesting) {
            requesting =  false;
        }else {
            return;
        }
        int what=-1;
        switch (permission){
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:{
                what = 0;
                break;
            }
            case Manifest.permission.CAMERA:{
                what = 1;
                break;
            }
            case Manifest.permission.CALL_PHONE:{
                what = 2;
                break;
            }
            case Manifest.permission.READ_PHONE_STATE:{
                what = 3;
                break;
            }
            case Manifest.permission.ACCESS_COARSE_LOCATION:{
                what = 4;
                break;
            }
        }

        // Storage and camera centre the text; the other cases keep the gravity set last, which is
        // LEFT until a centred case has run. An unlisted permission keeps the previous text, but
        // the prompt still shows.
        switch (what){
            case 0:{
                yesOrNoDialog.setDescription(activity.getResources().getString(R.string.storage_permission_alert));
                yesOrNoDialog.setDescriptionGravity(Gravity.CENTER);
                break;
            }
            case 1:{
                yesOrNoDialog.setDescription(activity.getResources().getString(R.string.camera_permission_alert));
                yesOrNoDialog.setDescriptionGravity(Gravity.CENTER);
                break;
            }
            case 2:{
                yesOrNoDialog.setDescription(activity.getResources().getString(R.string.phone_permission_alert));
                break;
            }
            case 3:{
                yesOrNoDialog.setDescription(activity.getResources().getString(R.string.phone_state_permission_alert));
                break;
            }
            case 4:{
                yesOrNoDialog.setDescription(activity.getResources().getString(R.string.location_permission_alert));
                break;
            }
        }
        // The show is delayed by 100 ms and is skipped if release() runs in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(null != yesOrNoDialog && null != activity){
                    yesOrNoDialog.show(activity.getSupportFragmentManager(), null);
                }
            }
        },100);


    }

    /**
     * Drops the references so the activity can be collected; delayed runnables that are already
     * posted then find null fields. rxPermissions becomes null, so the request methods must not be
     * called afterwards.
     */
    public void release(){
        errorHandler = null;
        rxPermissions = null;
        yesOrNoDialog = null;
        activity = null;
        descriptionDialog = null;
    }

}
