/*
 * Screen that lists the user's device-replacement records. initData sets up a RecyclerView with a
 * MultiTypeAdapter that renders either record rows or a single empty placeholder, then starts
 * loadRecords. loadRecords asks the SDK for the repair history using the user's token, converts
 * each returned item into a RepairHistoryEntity on an io thread, and replaces the shared items
 * list on the main thread. Row buttons open the failure screen, the score screen (whose result
 * updates that row) or a Flutter page.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.android.h3cmagic.R;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonListEntity;
import com.h3c.app.sdk.entity.repair.RepairHistoryItemEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.app.mvp.model.entity.RepairHistoryEntity;
import com.h3c.magic.app.mvp.ui.itemview.ReplaceDeviceItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.ReplaceEmptyItemViewBinder;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonservice.flutter.service.FlutterService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FaultyDeviceListActivity extends BaseActivity {

    @BindView(R.id.header_title)
    TextView tvTitle;
    @BindView(R.id.header_right)
    TextView tvEdit;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Injected by ARouter in setupActivityComponent; loadRecords takes the token from it.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    /**
     * Taken from the AppComponent in setupActivityComponent and handed to the
     * ErrorHandleSubscriber for the errors that onError passes on.
     */
    RxErrorHandler errorHandler;
    @Autowired(name = "/smartdev/service/FlutterService")
    FlutterService flutterService;
    private WaitDialog waitDialog;

    /**
     * 启动此界面
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, FaultyDeviceListActivity.class));
    }

    private MultiTypeAdapter adapter;
    /**
     * Backing list shared by the adapter and the click handlers; row positions index into it.
     */
    private Items items;

    @OnClick(R.id.header_back)
    public void back() {
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarLightMode(this);
        // Opaque ARGB color literal for the status bar.
        StatusBarUtil.setStatusBarColor(this, 0xFFF1F2F5);
        return R.layout.activity_device_replace_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.device_replace_record));
        waitDialog = new WaitDialog();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new MultiTypeAdapter();
        ReplaceDeviceItemViewBinder binder = new ReplaceDeviceItemViewBinder();
        binder.setOnDevItemListener(new ReplaceDeviceItemViewBinder.OnItemListener() {
            @Override
            public void onItemClick(View view, int pos) {
            }

            @Override
            public void onStateClick(View view, int pos) {
                // Positions outside 0..size-1 are ignored, and so are rows that are not records,
                // such as the empty placeholder.
                if (pos < items.size() && pos >= 0) {
                    Object obj = items.get(pos);
                    if (obj instanceof RepairHistoryEntity) {
                        RepairHistoryEntity entity = (RepairHistoryEntity) obj;
                        // Only records with a non-empty remark open the failure screen, and the
                        // remark becomes its fail reason.
                        if (!TextUtils.isEmpty(entity.getRemark())) {
                            FaultyDeviceFailActivity.actionStart(FaultyDeviceListActivity.this, entity.getRemark());
                        }
                    }
                }
            }

            @Override
            public void onScoreClick(View view, int pos) {
                if (pos < items.size() && pos >= 0) {
                    Object obj = items.get(pos);
                    if (obj instanceof RepairHistoryEntity) {
                        RepairHistoryEntity entity = (RepairHistoryEntity) obj;
                        Intent intent = new Intent(FaultyDeviceListActivity.this, FaultyDeviceScoreActivity.class);
                        intent.putExtra("gwSn", entity.getRepairNo());
                        // The row position is the request code, so onActivityResult can find the
                        // same row. Example: scoring row 2 starts the screen with request code 2,
                        // and a RESULT_OK reply updates items[2].
                        startActivityForResult(intent, pos);
                    }
                }
            }

            @Override
            public void onLogisticClick(View view, int pos) {
                if (pos < items.size() && pos >= 0) {
                    Object obj = items.get(pos);
                    if (obj instanceof RepairHistoryEntity) {
                        RepairHistoryEntity entity = (RepairHistoryEntity) obj;
                        // The Flutter page opens only when both the engineer and create-time
                        // values are non-empty; the phone value may be empty.
                        if (!TextUtils.isEmpty(entity.getEngineer()) && !TextUtils.isEmpty(entity.getCreateTime())) {
                            flutterService.openFlutterPageWithParams(FaultyDeviceListActivity.this,
                                    entity.getEngineer(), entity.getCreateTime(), entity.getPhone());
                        }
                    }
                }
            }
        });
        ReplaceEmptyItemViewBinder emptyItemViewBinder = new ReplaceEmptyItemViewBinder();
        // Each item class maps to one binder, so the list can mix records and the placeholder.
        adapter.register(RepairHistoryEntity.class, binder);
        adapter.register(ReplaceEmptyItemViewBinder.ReplaceEmptyBean.class, emptyItemViewBinder);
        items = new Items();
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        // loadRecords runs after items and adapter exist because its onNext writes to both.
        loadRecords();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (resultCode == RESULT_OK) {
            // requestCode is the position that onScoreClick stored; the row is refreshed only if
            // it still holds a record.
            if (items.get(requestCode) instanceof RepairHistoryEntity) {
                ((RepairHistoryEntity) items.get(requestCode)).setEvaluated(false);
                adapter.notifyItemChanged(requestCode);
            }
        }
    }

    private void loadRecords() {
        // The SDK callback is bridged into an Observable. A CommonListEntity emits its list and
        // completes, any other result fails with RET_FAILED, and onFailure fails with the SDK's
        // code and message. tryOnError does not throw if the stream has already ended.
        Observable.create(new ObservableOnSubscribe<List<RepairHistoryItemEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RepairHistoryItemEntity>> emitter) throws Exception {
                ServiceFactory.getUserService().getRepairHistory(userInfoService.getUserInfo().getToken(),
                        new ISDKCallBack() {
                            @Override
                            public void onSuccess(CallResultEntity entity) {
                                if (entity != null && entity instanceof CommonListEntity) {
                                    CommonListEntity listEntity = (CommonListEntity) entity;
                                    List list = listEntity.getList();
                                    emitter.onNext(list);
                                    emitter.onComplete();
                                } else {
                                    emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_FAILED.getRetCode()));
                                }
                            }

                            @Override
                            public void onFailure(RetCodeEnum rcode, String errMsg) {
                                emitter.tryOnError(new GlobalErrorThrowable(rcode.getRetCode(), errMsg));
                            }
                        });
            }
        }).flatMap(new Function<List<RepairHistoryItemEntity>, ObservableSource<RepairHistoryItemEntity>>() {
            @Override
            public ObservableSource<RepairHistoryItemEntity> apply(List<RepairHistoryItemEntity> historyItemEntities) throws Exception {
                return Observable.fromIterable(historyItemEntities);
            }
        }).map(new Function<RepairHistoryItemEntity, RepairHistoryEntity>() {
            @Override
            public RepairHistoryEntity apply(RepairHistoryItemEntity itemEntity) throws Exception {
                // Builds the display entity; finished is always false and evaluated mirrors
                // isEvaluationStatus.
                RepairHistoryEntity repairHistoryEntity = new RepairHistoryEntity();
                repairHistoryEntity.setRemark(itemEntity.getCaseErrorMsg());
                repairHistoryEntity.setRepairId(itemEntity.getCaseId());
                repairHistoryEntity.setDeviceName(itemEntity.getCaseNum());
                repairHistoryEntity.setRepairType(itemEntity.getCaseStatus());
                repairHistoryEntity.setAddress(itemEntity.getCaseStatusMsg());
                repairHistoryEntity.setFinishTime(itemEntity.getConsignee());
                repairHistoryEntity.setPhone(itemEntity.getCreateTime());
                repairHistoryEntity.setEngineerPhone(itemEntity.getFullAddress());
                repairHistoryEntity.setRepairNo(itemEntity.getGwSn());
                repairHistoryEntity.setEngineer(itemEntity.getPhone());
                repairHistoryEntity.setCreateTime(itemEntity.getSfNum());
                repairHistoryEntity.setFinished(false);
                repairHistoryEntity.setEvaluated(itemEntity.isEvaluationStatus());
                return repairHistoryEntity;
            }
        }).toList().toObservable().subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        waitDialog.showAutoDismiss(getSupportFragmentManager(), null, 5);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        waitDialog.dismissDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<RepairHistoryEntity>>(errorHandler) {
                    @Override
                    public void onNext(List<RepairHistoryEntity> historyEntities) {
                        // Clearing first makes each load replace the rows rather than add to them.
                        items.clear();
                        if (historyEntities == null || historyEntities.isEmpty()) {
                            items.add(new ReplaceEmptyItemViewBinder.ReplaceEmptyBean());
                        } else {
                            items.addAll(historyEntities);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A GlobalErrorThrowable with a message is shown as a toast, and one
                        // without a message goes to the default handler through super; other
                        // throwables are not reported.
                        if (null != t && t instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable gte = (GlobalErrorThrowable) t;
                            if (!TextUtils.isEmpty(gte.errMsg)) {
                                ArmsUtils.makeText(FaultyDeviceListActivity.this, gte.errMsg);
                            } else {
                                super.onError(t);
                            }
                        }
                    }
                });
    }

    @Override
    public void setupActivityComponent(@androidx.annotation.NonNull AppComponent appComponent) {
        //注入当前类
        ARouter.getInstance().inject(this);
        // inject fills userInfoService and flutterService, which loadRecords and onLogisticClick
        // read.
        errorHandler = appComponent.rxErrorHandler();
    }


}
