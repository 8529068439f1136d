/*
 * Feedback screen that collects a message, nickname, contact and up to three photos, and submits
 * them through the SDK user service. initData wipes the upload photo directory, fills default
 * values, wires the text counter and the photo grid, and configures the image picker. Photos
 * picked in ImageGridActivity come back through onActivityResult, are re-encoded into upload files
 * off the main thread and appended to photoList; refreshDisplayList then rebuilds displayList,
 * which the grid adapter renders. The header submit button calls submitSuggestion, which sends the
 * trimmed text and photo paths on an IO thread behind a wait dialog and closes the screen on
 * success.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.net.util.CommonUtils;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.SuggestReportEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.app.mvp.ui.adapter.CameraBean;
import com.h3c.magic.app.mvp.ui.adapter.CameraRecyclerAdapter;
import com.h3c.magic.app.mvp.ui.faultyDevice.FullyGridLayoutManager;
import com.h3c.magic.app.mvp.ui.view.PhotoIconLoader;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.utils.PermissionImplUtil;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.FileUtil;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Validate;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.permission.PermissionRequest;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.util.BitmapUtil;
import com.lzy.imagepicker.view.CropImageView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 意见反馈
 */
@Route(path = "/app/SuggestReport")
public class SuggestReportActivity extends BaseActivity {

    @BindView(R.id.tv_suggest_msg_length)
    TextView tvSuggestMsgLength;
    @BindView(R.id.et_suggest_msg)
    EditText etSuggestMsg;
    @BindView(R.id.ed_nickname)
    EditText etNickName;
    @BindView(R.id.ed_contact)
    EditText etContact;
    @BindView(R.id.recycler_suggest_pic)
    RecyclerView recyclerView;
    @BindView(R.id.cb_allow_callback)
    CheckBox cbAllowCallback;
    @BindView(R.id.header_title)
    TextView headerTitleTv;
    @BindView(R.id.header_right)
    TextView tvHeadRight;
    @BindView(R.id.title_toolbar)
    Toolbar toolbar;
    /**
     * Taken from the app component and handed to ErrorHandleSubscriber, which routes submission
     * failures to it.
     */
    RxErrorHandler rxErrorHandler;
    /**
     * Created in initData; it is shown when a submission subscribes and dismissed when that
     * submission ends, whatever the outcome.
     */
    WaitDialog waitDialog;
    /**
     * Filled only by the ARouter inject call in setupActivityComponent; initData and
     * submitSuggestion dereference it without a null check.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    private CameraRecyclerAdapter cameraAdapter;

    private ImagePicker imagePicker;

    /**
     * What the grid shows: every photoList entry, followed by an add tile, CameraBean(0), while
     * there are fewer than three photos. The adapter is built with this list object, so each
     * rebuild must be followed by a notify call.
     */
    List<CameraBean> displayList = new ArrayList<>();
    /**
     * Only the chosen photos, each a CameraBean(1, path) for a saved upload file. Their indexes
     * match grid positions because displayList starts with them.
     */
    List<CameraBean> photoList = new ArrayList<>();

    /**
     * Request code for ImageGridActivity; onActivityResult acts on it only when the result code is
     * 1004.
     */
    public static final int REQ_CODE_CAMERA = 16;
    /**
     * When a result with this code comes back as RESULT_OK, onActivityResult closes the screen.
     */
    public static final int REQ_CODE_ADDRESS = 17;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        rxErrorHandler = appComponent.rxErrorHandler();
        // Fills userInfoService through the ARouter syringe, so later code can dereference it.
        ARouter.getInstance().inject(this);
     }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Light status bar mode, then the layout id for the base activity to use.
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.activity_suggest_report;
    }

    /**
     * 删除所有缓存图片
     */
    private void clearCacheFiles() {
        // The directory is deleted on an IO thread so startup is not blocked. Any exception is
        // swallowed, and the empty string emitted afterwards only completes the stream for a
        // subscriber that does nothing.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    FileUtil.deleteFile(new File(FileUtil.uploadPhotoDir));
                } catch (Exception e) {

                }
                emitter.onNext("");
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                });
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        //清空缓存
        clearCacheFiles();

        Intent intent = getIntent();
        // A caller may pass a nickname under "userName"; it prefills the nickname field only when
        // it is not empty.
        String name = intent.getStringExtra("userName");

        headerTitleTv.setText(getString(R.string.suggest_report));
        // Callback consent starts checked; the rl_allow_callback row toggles it, and submission
        // sends 1 or 0 from it.
        cbAllowCallback.setChecked(true);
        tvHeadRight.setText(getString(R.string.submit));
        tvHeadRight.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.public_white));

        // The account phone prefills the contact field only when Validate.isValidMobile accepts
        // it; otherwise the field stays empty.
        if (Validate.isValidMobile(userInfoService.getUserInfo().getUserPhone()))
            etContact.setText(userInfoService.getUserInfo().getUserPhone());
        if (!TextUtils.isEmpty(name))
            etNickName.setText(name);

        waitDialog = new WaitDialog();

        etSuggestMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter reads the field itself rather than s. Blank text shows 0/100 in
                // grey; otherwise it shows the untrimmed length, so " ab" gives 3/100.
                if(CommonUtils.isBlank(etSuggestMsg.getText().toString())) {
                    tvSuggestMsgLength.setTextColor(getResources().getColor(R.color.public_color_979797));
                    tvSuggestMsgLength.setText("0/100");
                } else {
                    tvSuggestMsgLength.setTextColor(getResources().getColor(R.color.normal_text_color));
                    tvSuggestMsgLength.setText(etSuggestMsg.getText().toString().length() + "/100");
                }
            }
        });

        cameraAdapter = new CameraRecyclerAdapter(displayList);
        // Four columns. The adapter is given displayList itself, so every change to that list
        // needs a matching notify.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(SuggestReportActivity.this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(cameraAdapter);

        cameraAdapter.setOnCamareClickListener(new CameraRecyclerAdapter.OnCamareClickListener() {
            @Override
            public void onPhotoClick(int position, CameraBean cameraBean) {
                // The add tile sits at index photoList.size(), so the upper bound keeps a tap on
                // it from opening the preview.
                if (position >= 0 && photoList != null && position < photoList.size()) {
                    if (photoList.get(position) == null)
                        return;
                    showImagePreview(position);
                }
            }

            @Override
            public void onDeleteClick(int position, CameraBean cameraBean) {
                if (position >= 0 && photoList != null && position < photoList.size()) {
                    if (photoList.get(position) == null)
                        return;

                    // photoList is changed first. refreshDisplayList then rebuilds displayList
                    // before the adapter is told about the removal, so the adapter never sees a
                    // list that is out of step. Removing one of three photos brings the add tile
                    // back at the end, so the adapter is told of that insertion too.
                    photoList.remove(position);
                    refreshDisplayList();
                    cameraAdapter.notifyItemRemoved(position);
                    if (photoList.size() == 2)
                        cameraAdapter.notifyItemInserted(displayList.size() - 1);
                }
            }

            @Override
            public void onAddClick() {
                // The picker opens only while there are fewer than three photos, which matches
                // when refreshDisplayList shows the add tile.
                if (photoList.size() < 3) {
                    Intent intent = new Intent(SuggestReportActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, REQ_CODE_CAMERA);
                }
            }
        });

        // Both lists start empty, so the grid first shows the add tile alone.
        displayList.clear();
        photoList.clear();
        refreshDisplayList();
        cameraAdapter.notifyDataSetChanged();

        // One image per pick and no cropping. The picker's permission requests go through
        // PermissionImplUtil, and only the granted path forwards to the picker's callback.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new PhotoIconLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        imagePicker.setPermissionRequest(new PermissionRequest() {
            @Override
            public void requestPermission(AppCompatActivity activity, String permission, SucessCallback callback) {
                new PermissionImplUtil(activity).requestPermission(new PermissionImplUtil.PermissionSucess() {
                    @Override
                    public void onGranted() {
                        callback.onGranted();
                    }
                }, permission);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 刷新图片显示列表
     */
    private void refreshDisplayList() {
        // Rebuilt from scratch on each call. Two photos give three entries ending in the add tile,
        // three photos give three entries with no tile, and none gives the tile alone.
        displayList.clear();
        displayList.addAll(photoList);

        // 未满三张时追加"添加"项
        if (displayList.size() < 3) {
            displayList.add(new CameraBean(0));
        }
    }

    @SuppressLint("CheckResult")
    private void submitSuggestion() {

        // Empty or whitespace-only text stops here with a prompt, before the analytics event or
        // any network call.
        if(etSuggestMsg.getText() != null && CommonUtils.isBlank(etSuggestMsg.getText().toString().trim())) {
            ArmsUtils.makeText(SuggestReportActivity.this, getString(R.string.suggest_report_input_msg));
            return;
        }

        // Recorded as the "me_feedback" analytics event on each submit that passes the text check.
        MobclickAgent.onEvent(getApplicationContext(), "me_feedback");

        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // The entity is built inside subscribe, so the checkbox and the text are read on
                // the IO thread at the moment of submission.
                SuggestReportEntity param = new SuggestReportEntity();
                param.setAppType(2);
                param.setReturnVisit(cbAllowCallback.isChecked() ? 1 : 0);
                param.setFeedback(etSuggestMsg.getText().toString().trim());
                param.setUserName(userInfoService.getUserInfo().getUserName());

                // Saved paths of photos with a non-empty url are sent in grid order.
                ArrayList<String> pictureList = new ArrayList<>();
                for (CameraBean pictureBean : photoList) {
                    if (!TextUtils.isEmpty(pictureBean.url))
                        pictureList.add(pictureBean.url);
                }
                // The SDK callback drives the stream: a failure turns the return code into a
                // GlobalErrorThrowable, and a success emits one item and completes.
                ServiceFactory.getUserService().submitSuggestReport(param, pictureList,10000, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        emitter.onError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity resultEntity) {
                        emitter.onNext(new Object());
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        waitDialog.showAutoDismiss(getSupportFragmentManager(),null,5);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        waitDialog.dismissDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Object>(rxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        ArmsUtils.makeText(SuggestReportActivity.this, getString(R.string.suggest_report_success));
                        SuggestReportActivity.this.finish();
                    }
                });
    }

    @OnClick(R.id.header_right)
    void inviter() {
        submitSuggestion();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with a non-empty item list is handled, and only the first item is
        // used, which matches single-select mode.
        if (requestCode == REQ_CODE_CAMERA) {
            if (resultCode == 1004) {
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (images != null && !images.isEmpty()) {
                        if (images.size() > 0) {
                            final ImageItem item = images.get(0);

                            if (!TextUtils.isEmpty(item.path)) {
                                // 压缩所选图片并保存为待上传文件
                                Observable.create(new ObservableOnSubscribe<String>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                                        // The picked image is decoded with 1024 by 1024 passed as
                                        // bounds, then saved as a JPEG named with the current
                                        // millis. The saved path, not the picked path, is what
                                        // gets uploaded and previewed.
                                        Bitmap bitmap = BitmapUtil.decodeBitmap(item.path, 1024, 1024);
                                        String fileName = "faulty" + System.currentTimeMillis() + ".jpg";
                                        BitmapUtil.saveBitmap(bitmap, FileUtil.getUploadPhotoPath(fileName));
                                        emitter.onNext(FileUtil.getUploadPhotoPath(fileName));
                                        emitter.onComplete();
                                    }
                                }).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<String>() {
                                            @Override
                                            public void accept(String s) throws Exception {
                                                // Back on the UI thread, the photo is appended and
                                                // the whole grid is redrawn, because adding a third
                                                // photo also removes the add tile.
                                                photoList.add(new CameraBean(1, s));
                                                refreshDisplayList();
                                                cameraAdapter.notifyDataSetChanged();
                                            }
                                        });
                            }
                        }
                    }
                }
            }
        } else if (requestCode == REQ_CODE_ADDRESS) {
            if (resultCode == RESULT_OK) {
                finish();
                return;
            }
        }
    }

    @OnClick({R.id.rl_allow_callback, R.id.header_back})
    public void onClick(View view) {
        // The callback row toggles the checkbox, so the whole row can be tapped; back closes the
        // screen without submitting.
        switch (view.getId()) {
            case R.id.rl_allow_callback:
                cbAllowCallback.setChecked(!cbAllowCallback.isChecked());
                break;
            case R.id.header_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void showImagePreview(int position) {
        // The preview list holds only non-empty urls. The grid position lines up with it when
        // every photo has a url, and the size check returns early if position falls past the list.
        List<String> images = new ArrayList<>();
        for (CameraBean cameraBean : photoList) {
            if (!TextUtils.isEmpty(cameraBean.url)) {
                images.add(cameraBean.url);
            }
        }
        if (images.size() == 0 || images.size() <= position)
            return;

        // The preview opens at the tapped photo. Taps and downward drags close it even when zoomed
        // in; upward drags do not.
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(SuggestReportActivity.this);
        preview.setIndex(position);
        preview.setImageList(images);
        // 加载策略
        preview.setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin);
        preview.setZoomTransitionDuration(300);
        preview.setShowErrorToast(true);
        preview.setEnableClickClose(true);
        preview.setEnableDragClose(true);
        preview.setEnableDragCloseIgnoreScale(true);
        preview.setEnableUpDragClose(false);
        preview.setShowCloseButton(false);
        preview.setShowIndicator(true);
        preview.setIndicatorShapeResId(R.drawable.shape_indicator_bg); // 自定义index样式
        preview.setErrorPlaceHolder(R.drawable.load_failed);
        preview.start();

    }
}
