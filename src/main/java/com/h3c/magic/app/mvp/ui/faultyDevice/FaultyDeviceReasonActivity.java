/*
 * Collects why a faulty device should be replaced: six reason checkboxes, free text for "other",
 * and up to five photos. The device code comes from the "deviceCode" extra, which
 * setupActivityComponent requires before initData builds the UI. photoList holds the chosen
 * photos, and cameraItems mirrors it for the grid adapter, plus a trailing add slot while there is
 * room. refreshCameraItems rebuilds the mirror after every change. Each picked image is re-encoded
 * on an IO thread into the upload directory, which initData empties first. submitReason checks the
 * input, packs flags and photo paths, and opens the address step. A RESULT_OK from that step
 * closes this screen too.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.repair.RepairInfoEntity;
import com.h3c.magic.app.mvp.ui.adapter.CameraBean;
import com.h3c.magic.app.mvp.ui.adapter.CameraRecyclerAdapter;
import com.h3c.magic.app.mvp.ui.view.PhotoIconLoader;
import com.h3c.magic.commonres.utils.PermissionImplUtil;
import com.h3c.magic.commonsdk.utils.FileUtil;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 故障设备替换原因
 */
public class FaultyDeviceReasonActivity extends BaseActivity {

    /**
     * Request code for the image picker. onActivityResult uses it to handle a newly picked photo.
     */
    public static final int REQ_CODE_CAMERA = 0x10;
    /**
     * Request code for the address step. A RESULT_OK reply for it finishes this activity.
     */
    public static final int REQ_CODE_ADDRESS = 0x11;
    /**
     * Filled by ARouter.getInstance().inject(this) in setupActivityComponent, through the
     * companion syringe class.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    private CameraRecyclerAdapter adapter;
    @BindView(R.id.header_title)
    TextView tvTitle;
    @BindView(R.id.tv_device_code)
    TextView tvDeviceCode;
    @BindView(R.id.recycler_camera)
    RecyclerView recyclerView;
    @BindView(R.id.et_reason_other)
    EditText etReasonOther;
    @BindView(R.id.cb_noelectrify)
    CheckBox cbNoElectrify;
    @BindView(R.id.cb_dropped)
    CheckBox cbDropped;
    @BindView(R.id.cb_portbad)
    CheckBox cbPortBad;
    @BindView(R.id.cb_crash)
    CheckBox cbCrash;
    @BindView(R.id.cb_wlanproblem)
    CheckBox cbWlanProblem;
    @BindView(R.id.cb_other)
    CheckBox cbOther;
    private ImagePicker imagePicker;


    /**
     * Adapter data: photoList's items plus one CameraBean(0) add slot when fewer than five photos
     * exist. Only refreshCameraItems should rebuild it.
     */
    List<CameraBean> cameraItems = new ArrayList<>();
    /**
     * Photos the user has added, as CameraBean(1, path). onAddClick caps it at five, and its
     * indices match the first grid positions.
     */
    List<CameraBean> photoList = new ArrayList<>();
    /**
     * Device serial number from the "deviceCode" extra. It is shown in tvDeviceCode and sent as
     * the gwSn of the repair request.
     */
    private String gwSn;

    /**
     * Starts the screen with the device code under "deviceCode". Without that extra,
     * setupActivityComponent finishes the activity at once.
     */
    public static void actionStart(Context context, String deviceCode) {
        Intent intent = new Intent(context, FaultyDeviceReasonActivity.class);
        intent.putExtra("deviceCode", deviceCode);
        context.startActivity(intent);
    }

    /**
     * 图片预览
     */
    private void previewPhotos(int startPos) {
        // Only non-empty URLs are previewed, so startPos indexes this filtered list rather than
        // photoList.
        List<String> mList = new ArrayList<>();
        for (CameraBean item : photoList) {
            if (!TextUtils.isEmpty(item.url)) {
                mList.add(item.url);
            }
        }
        // Nothing is shown when no URL exists or startPos is past the end. For example, two usable
        // URLs and startPos 2 returns here.
        if (mList.size() == 0 || mList.size() <= startPos) {
            return;
        }
        ImagePreview imagePreview = ImagePreview.getInstance();
        imagePreview.setContext(this);
        imagePreview.setIndex(startPos);
        imagePreview.setImageList(mList);
        imagePreview.setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin);
        imagePreview.setZoomTransitionDuration(300);
        imagePreview.setShowErrorToast(true);
        imagePreview.setEnableClickClose(true);
        imagePreview.setEnableDragClose(true);
        imagePreview.setEnableDragCloseIgnoreScale(true);
        imagePreview.setEnableUpDragClose(false);
        imagePreview.setShowCloseButton(false);
        imagePreview.setShowIndicator(true);
        imagePreview.setIndicatorShapeResId(R.drawable.shape_indicator_bg);
        imagePreview.setErrorPlaceHolder(R.drawable.load_failed);
        imagePreview.start();
    }

    /**
     * 清理本地无用暂存照片
     */
    private void clearTempFiles() {
        // Deletes the upload photo directory on an IO thread. Leftover photos from an earlier
        // visit are then not mixed into this one.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    FileUtil.deleteFile(new File(FileUtil.uploadPhotoDir));
                } catch (Exception e) {
                }
                // A delete failure is swallowed above, so this emission and completion still
                // happen. The subscriber ignores the value.
                emitter.onNext("");
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

            }
        });
    }


    private void refreshCameraItems() {
        cameraItems.clear();
        cameraItems.addAll(photoList);
        // Five is the photo limit. With 3 photos, cameraItems becomes 3 photos plus the add slot,
        // 4 items. With 5 photos, no slot is added.
        if (cameraItems.size() < 5) {
            cameraItems.add(new CameraBean(0));
        }
    }

    /**
     * 下一步，提交拍照图片和备注信息
     */
    private void submitReason() {
        // At least one reason must be ticked. Otherwise a toast asks for a reason and nothing is
        // submitted.
        if (!cbNoElectrify.isChecked() && !cbDropped.isChecked() && !cbPortBad.isChecked() && !cbCrash.isChecked()
                && !cbWlanProblem.isChecked() && !cbOther.isChecked()) {
            ArmsUtils.makeText(this, getString(R.string.need_replace_reason));
            return;
        }
        // Ticking "other" requires non-blank text after trimming. Whitespace alone counts as
        // empty.
        if (cbOther.isChecked() && TextUtils.isEmpty(etReasonOther.getText().toString().trim())) {
            ArmsUtils.makeText(this, getString(R.string.need_other_reason));
            return;
        }
        if (cbOther.isChecked() && TextUtils.isEmpty(etReasonOther.getText().toString().trim())) {
            ArmsUtils.makeText(this, getString(R.string.need_other_reason));
            return;
        }

        RepairInfoEntity param = new RepairInfoEntity();
        param.setGwSn(gwSn);
        // Each reason is sent as 1 when ticked and 0 when not. The crash flag goes through
        // setCarsh.
        param.setCarsh(cbCrash.isChecked() ? 1 : 0);
        param.setDropped(cbDropped.isChecked() ? 1 : 0);
        param.setNoelectrify(cbNoElectrify.isChecked() ? 1 : 0);
        param.setOther(cbOther.isChecked() ? 1 : 0);
        param.setWlanproblem(cbWlanProblem.isChecked() ? 1 : 0);
        param.setPortbad(cbPortBad.isChecked() ? 1 : 0);
        // The free-text description is sent only when "other" is ticked. Otherwise it is an empty
        // string, even if the hidden field still holds text.
        param.setFaultDes(cbOther.isChecked() ? etReasonOther.getText().toString().trim() : "");
        param.setRemark("");

        // Photo paths go to the next screen as a separate list. Entries with empty URLs are
        // skipped.
        ArrayList<String> picList = new ArrayList<>();
        for (CameraBean item : photoList) {
            if (!TextUtils.isEmpty(item.url)) {
                picList.add(item.url);
            }
        }
        // Started for a result with REQ_CODE_ADDRESS. Its RESULT_OK in onActivityResult closes
        // this screen as well.
        FaultyDeviceAddressActivity.actionStartForResult(this, REQ_CODE_ADDRESS, picList, param);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        clearTempFiles();
        tvTitle.setText(getString(R.string.device_replace_support));
        // gwSn is set by setupActivityComponent. A missing value shows as an empty string.
        tvDeviceCode.setText(TextUtils.isEmpty(gwSn) ? "" : gwSn);
        // The adapter keeps a reference to cameraItems. That list must be changed in place, never
        // replaced.
        adapter = new CameraRecyclerAdapter(cameraItems);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnCamareClickListener(new CameraRecyclerAdapter.OnCamareClickListener() {
            @Override
            public void onPhotoClick(int position, CameraBean item) {
                // Positions are checked against photoList, not cameraItems. A tap on the add slot,
                // whose index is photoList.size(), is ignored here.
                if (position < 0 || photoList == null || position >= photoList.size() || photoList.get(position) == null) {
                    return;
                }
                previewPhotos(position);
            }

            @Override
            public void onDeleteClick(int position, CameraBean item) {
                if (position < 0 || photoList == null || position >= photoList.size() || photoList.get(position) == null) {
                    return;
                }
                // Five photos with index 2 deleted: photoList drops to 4 and cameraItems becomes 4
                // photos plus the slot. The adapter is told of the removal at 2, then of an
                // insertion at 4.
                photoList.remove(position);
                refreshCameraItems();
                adapter.notifyItemRemoved(position);
                // Removing one of five photos brings the add slot back at the end.
                if (photoList.size() == 4) {
                    adapter.notifyItemInserted(cameraItems.size() - 1);
                }
            }

            @Override
            public void onAddClick() {
                // The picker opens only while fewer than five photos exist. This matches the limit
                // in refreshCameraItems.
                if (photoList.size() < 5) {
                    Intent intent = new Intent(FaultyDeviceReasonActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, REQ_CODE_CAMERA);
                }
            }
        });
        // Starts from an empty photo list, so the grid shows only the add slot.
        cameraItems.clear();
        photoList.clear();
        refreshCameraItems();
        adapter.notifyDataSetChanged();

        // The picker is a shared instance, so these settings are applied each time the screen
        // initialises. Single-select mode means only one image comes back per pick.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new PhotoIconLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);//裁剪样式为圆形
        // Permission requests from the picker go through PermissionImplUtil. The picker's callback
        // runs only when the permission is granted.
        imagePicker.setPermissionRequest(new PermissionRequest() {
            @Override
            public void requestPermission(AppCompatActivity mActivity, String permission, final SucessCallback callback) {
                new PermissionImplUtil(mActivity).requestPermission(new PermissionImplUtil.PermissionSucess() {
                    @Override
                    public void onGranted() {
                        callback.onGranted();
                    }
                }, permission);
            }
        });
        // Keeps the "other" text field visible only while its checkbox is ticked. This covers
        // changes made by tapping the checkbox itself.
        cbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                etReasonOther.setVisibility(cbOther.isChecked() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.activity_device_replace_reason;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_CAMERA) {
            //从相机或图库选择图片
            if (resultCode == 1004 && data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null || images.isEmpty()) {
                    return;
                }
                // Multi mode is off, so only the first returned item is used.
                final ImageItem imageItem = images.get(0);
                if (!TextUtils.isEmpty(imageItem.path)) {
                    //处理图片
                    Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                            // Decodes the picked image with 1024 and 1024 as size arguments. It is
                            // saved as a JPEG named with the current millisecond time, which keeps
                            // names distinct between picks.
                            Bitmap mBitmap = BitmapUtil.decodeBitmap(imageItem.path, 1024, 1024);
                            String fileName = "faulty" + System.currentTimeMillis() + ".jpg";
                            BitmapUtil.saveBitmap(mBitmap, FileUtil.getUploadPhotoPath(fileName));
                            // Emits the saved file's path, not the original picked path. The
                            // preview and the submission then use the re-encoded copy.
                            emitter.onNext(FileUtil.getUploadPhotoPath(fileName));
                            emitter.onComplete();
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // Runs on the main thread, so the lists and adapter change only from
                            // the UI thread.
                            photoList.add(new CameraBean(1, s));
                            refreshCameraItems();
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        } else if (requestCode == REQ_CODE_ADDRESS) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @OnClick({R.id.header_back, R.id.rl_noelectrify, R.id.rl_dropped, R.id.rl_portbad, R.id.rl_crash, R.id.rl_wlanproblem, R.id.rl_other, R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.rl_noelectrify:
                // Tapping a reason row toggles its checkbox, so the whole row acts as the touch
                // target.
                cbNoElectrify.setChecked(!cbNoElectrify.isChecked());
                break;
            case R.id.rl_dropped:
                cbDropped.setChecked(!cbDropped.isChecked());
                break;
            case R.id.rl_portbad:
                cbPortBad.setChecked(!cbPortBad.isChecked());
                break;
            case R.id.rl_crash:
                cbCrash.setChecked(!cbCrash.isChecked());
                break;
            case R.id.rl_wlanproblem:
                cbWlanProblem.setChecked(!cbWlanProblem.isChecked());
                break;
            case R.id.rl_other:
                cbOther.setChecked(!cbOther.isChecked());
                // Sets the field's visibility directly from the new checked state, as the change
                // listener also does.
                etReasonOther.setVisibility(cbOther.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.btn_next:
                submitReason();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Must run before initData reads userInfoService, since it fills the @Autowired field.
        ARouter.getInstance().inject(this);
        // The device code is mandatory. Without it the error is logged and the activity finishes
        // before gwSn is set.
        if (!getIntent().hasExtra("deviceCode")) {
            Timber.e("换货原因界面必须传入相关参数，检查代码错误");
            finish();
            return;
        }
        gwSn = getIntent().getExtras().getString("deviceCode");
    }
}
