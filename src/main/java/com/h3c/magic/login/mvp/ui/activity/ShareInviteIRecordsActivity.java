/*
 * Shows the signed-in user's device-share invitation records and lets them accept or delete each
 * one. initData builds the adapter over inviteList, configures the shared confirm dialog and loads
 * the list once; onResume marks invitations read each time the screen returns. Accept, delete,
 * load and read each wrap a DeviceShareBl callback in an Observable, and accept and delete end by
 * reloading, so inviteList is rebuilt only inside getInviteIRecords(). Marking read resets the
 * unread badge through BadgeEvent posts on the EventBus.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.event.BadgeEvent;
import com.h3c.magic.commonsdk.core.event.GetBindedDeviceEvent;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.di.component.DaggerSimpleComponent;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.InviteDevRecordntity;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.ui.base.BaseLoginActivity;
import com.h3c.magic.login.mvp.ui.binder.InviteRecordRecyclerAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@Route(path = "/login/ShareInviteIRecordsActivity")
public class ShareInviteIRecordsActivity extends BaseLoginActivity {


    /**
     * The request methods rely on mUserInfoService from ARouter and on shareBl, errorHandler and
     * dialog from Dagger, all set here.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
        DaggerSimpleComponent.builder().setAppComponent(appComponent).build().inject(this);
    }

    @Inject
    DeviceShareBl shareBl;

    @Inject
    YesOrNoDialog2 dialog;

    @Inject
    RxErrorHandler errorHandler;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    /**
     * The adapter is given inviteList in initData, and getInviteIRecords() only clears and refills
     * that same list before notifying the adapter.
     */
    private InviteRecordRecyclerAdapter adapter;
    private List<InviteRecordRecyclerAdapter.InviteBean> inviteList;

    @BindView(3818)
    RecyclerView recyclerView;

    @BindView(3425)
    TextView tvHeaderTitle;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Status bar styling happens here, before the returned layout is inflated.
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.gray_bg));
        return R.layout.login_share_records_activity;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Nothing is set up if the activity is already closing, so no request starts for it.
        if (isFinishing()) {
            return;
        }
        tvHeaderTitle.setText(getString(R.string.device_share_inviter));
        inviteList = new ArrayList<>();
        adapter = new InviteRecordRecyclerAdapter(inviteList);
        adapter.setOnClickListener(new InviteRecordRecyclerAdapter.OnClickListener() {
            @Override
            public void onAccessInvite(int position, InviteRecordRecyclerAdapter.InviteBean inviteBean) {
                // The analytics event is logged on every accept tap, before and regardless of
                // whether the accept request is sent.
                HashMap<String, String> map = new HashMap<>();// 统计
                map.put("entry", "页面");
                MobclickAgent.onEvent(getApplicationContext(), "me_device_sharing_invitation", map); // 邀请分享 接受邀请

                // Only records whose state is 0 and that carry an id are sent for acceptance;
                // other taps, including the empty-list bean with no record, stop after the
                // analytics call.
                if (inviteBean != null && inviteBean.record != null &&
                        inviteBean.record.getState() == 0 &&
                        inviteBean.record.getId() != null) {
                    acceptNewDevice(inviteBean.record.getId());
                }
            }

            @Override
            public void onDeleteItem(int position, final InviteRecordRecyclerAdapter.InviteBean bean) {
                // Deletion needs a record id, so the empty-list bean and records without an id
                // never open the dialog.
                if (bean != null && bean.record != null && bean.record.getId() != null) {
                    YesOrNoDialog2 yesNoDialog = dialog;
                    // The single injected dialog is reused and its listener is replaced on each
                    // delete tap, so onConfirm deletes the record of the latest tap. Example:
                    // delete on record 7 then cancel, then delete on record 9 and confirm, removes
                    // only 9.
                    yesNoDialog.setListener(new YesOrNoDialog2.DialogListener() {
                        @Override
                        public void onDismiss(boolean isSureClick, YesOrNoDialog2 noDialog2) {

                        }

                        @Override
                        public void onCancel(YesOrNoDialog2 yesnoDialog2) {
                            dialog.dismissDialog();
                        }

                        @Override
                        public void onConfirm(YesOrNoDialog2 yesnoDialog2) {
                            // Confirm closes the dialog and then deletes by the captured bean's
                            // id; cancel only closes it.
                            dialog.dismissDialog();
                            deleteInviteIRecord(bean.record.getId());
                        }
                    });
                    yesNoDialog.show(getSupportFragmentManager(), null);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(ShareInviteIRecordsActivity.this));

        // Title and button texts are set once here and kept for every later delete prompt, since
        // only the listener changes per tap; the description is blanked.
        YesOrNoDialog2 yesnoDialog = dialog;
        yesnoDialog.setTitle(getString(R.string.ensure_delete_device_inviter));
        yesnoDialog.setDescription("");
        yesnoDialog.setOkText(getString(R.string.public_commit));
        yesnoDialog.setCancelText(getString(R.string.cancel));

        // First load of the list; after this it reloads only after an accept or a delete.
        getInviteIRecords();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen, including the first after creation, marks the invitations
        // read on the server and resets the badge.
        readInviterRecords();
    }


    /**
     * Accepts the invitation with this id using the user's token; the list is reloaded after both
     * success and failure so the rows reflect the server again.
     */
    public void acceptNewDevice(final Integer id) {
        Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> e) throws Exception {
                // The callback becomes a one-item stream: success emits the body and completes,
                // failure emits a GlobalErrorThrowable holding only the numeric code, with the
                // message string dropped.
                shareBl.handleInvite(mUserInfoService.getUserInfo().getToken(), id, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        e.onNext(response.getBody());
                        e.onComplete();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        e.tryOnError(new GlobalErrorThrowable(i));
                    }
                });
            }
        })
                .compose(RxUtil.applySchedulersWithLoading(ShareInviteIRecordsActivity.this,false))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity inviteUserEntity) {

                        // On success the list is refetched before the bound-device event below is
                        // posted.
                        getInviteIRecords();

                        // 同步/获取 ”已绑定设备”
                        EventBus.getDefault().post(new GetBindedDeviceEvent(), "GetBindedDeviceEvent");

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error handler reports the failure first, then the list is still
                        // reloaded.
                        getInviteIRecords();
                    }
                });

    }

    /**
     * Deletes the record with this id; on success the list is reloaded, while on failure only the
     * error handler reacts and the rows stay as they were.
     */
    public void deleteInviteIRecord(final Integer id) {
        Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> e) throws Exception {
                shareBl.deleteInviteRecord(mUserInfoService.getUserInfo().getToken(), id, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        e.onNext(response.getBody());
                        e.onComplete();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        e.tryOnError(new GlobalErrorThrowable(i));
                    }
                });
            }
        })
                .compose(RxUtil.applySchedulersWithLoading(ShareInviteIRecordsActivity.this,false))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity inviteUserEntity) {

                        getInviteIRecords();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * Fetches all invitation records and rebuilds inviteList; each response replaces the whole
     * list, so overlapping reloads end with whichever response arrives last.
     */
    public void getInviteIRecords() {
        // The type filter is fixed at -1 and passed to listInviteRecords as an int.
        final Integer inviteType = -1;
        Observable.create(new ObservableOnSubscribe<List<InviteDevRecordntity>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<InviteDevRecordntity>> e) throws Exception {
                shareBl.listInviteRecords(mUserInfoService.getUserInfo().getToken(), inviteType.intValue(), new Callback<List<InviteDevRecordntity>>() {
                    @Override
                    public void onSuccess(Response<List<InviteDevRecordntity>> response) {
                        e.onNext(response.getBody());
                        e.onComplete();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        e.tryOnError(new GlobalErrorThrowable(i));
                    }
                });
            }
        })
                .compose(RxUtil.applySchedulersWithLoading(ShareInviteIRecordsActivity.this,false))
                .subscribe(new ErrorHandleSubscriber<List<InviteDevRecordntity>>(errorHandler) {
                    @Override
                    public void onNext(List<InviteDevRecordntity> inviteUserEntitys) {
                        // The list is cleared first so a reload never shows stale rows beside
                        // fresh ones.
                        inviteList.clear();
                        // A null or empty answer becomes one bean of type 0 with no record, so the
                        // adapter always has at least one row; both row click handlers skip it
                        // because its record is null.
                        if (inviteUserEntitys == null || inviteUserEntitys.size() == 0) {
                            InviteRecordRecyclerAdapter.InviteBean inviteBean = new InviteRecordRecyclerAdapter.InviteBean();
                            inviteBean.type = 0;
                            inviteList.add(inviteBean);

                        } else {
                            for (int i = 0; i < inviteUserEntitys.size(); i++) {
                                InviteDevRecordntity record = inviteUserEntitys.get(i);
                                InviteRecordRecyclerAdapter.InviteBean inviteBean = new InviteRecordRecyclerAdapter.InviteBean();
                                // Each row gets a position tag from its index: a lone record gets
                                // 3; otherwise the first gets 0, the last 2 and all between 1.
                                // Example: 4 records give 0, 1, 1, 2.
                                if (inviteUserEntitys.size() == 1) {
                                    inviteBean.position = 3;
                                } else {
                                    if (i == 0) {
                                        inviteBean.position = 0;
                                    } else if (i == inviteUserEntitys.size() - 1) {
                                        inviteBean.position = 2;
                                    } else {
                                        inviteBean.position = 1;
                                    }
                                }
                                inviteBean.type = 1;
                                // Each record's picUrl is filled from its product number and
                                // series number before it reaches the adapter.
                                record.picUrl= Utils.getDeviceImageUrl(getApplicationContext(), record.gwPdtNumber, record.gwPdtSeriesNumber, false);

                                inviteBean.record = record;
                                inviteList.add(inviteBean);
                            }
                        }
                        // One full refresh after the loop, because both the contents and the size
                        // of the list may have changed.
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * 已读 (分享) 设备邀请
     */
    public void readInviterRecords() {
        // Unlike the other requests this uses the plain scheduler helper rather than the loading
        // variant, and it is bound to the activity lifecycle so the subscription is disposed at
        // DESTROY.
        Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> e) throws Exception {
                shareBl.markInvitesRead(mUserInfoService.getUserInfo().getToken(), new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        e.onNext(response.getBody());
                        e.onComplete();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        e.tryOnError(new GlobalErrorThrowable(i));
                    }
                });
            }
        })
                .compose(RxUtil.applySchedulers())
                .compose(RxLifecycleUtils.bindUntilEvent((IView) ShareInviteIRecordsActivity.this, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity inviteUserEntity) {
                        // The old sticky badge for this tag is dropped and a zero-count BadgeEvent
                        // is both stored as sticky, so later subscribers see zero, and posted
                        // normally under the same tag.
                        EventBus.getDefault().removeStickyEvent(BadgeEvent.class, "tag_invite_unread");
                        EventBus.getDefault().postSticky(new BadgeEvent(0), "tag_invite_unread");
                        EventBus.getDefault().post(new BadgeEvent(0), "tag_invite_unread");
                    }

                    // Failures are ignored: the error handler is not called, nothing is shown, and
                    // since onNext never ran the badge keeps its previous value.
                    @Override
                    public void onError(Throwable t) {
                    }
                });

    }

    /**
     * The header back icon closes this screen.
     */
    @OnClick(3420)
    void back() {
        killMyself();
    }


}
