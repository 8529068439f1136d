/*
 * Lists the temporary passwords of the door lock behind gwSn, with share and delete on each row
 * and a create button in the header. actionStart passes gwSn and openWay as extras, and initData
 * reads them and builds the adapter over items. onResume asks the presenter for the list, and the
 * results come back through getTemppwdListSuc, getTemppwdListFail and delSuccess. These callbacks
 * touch items, so they depend on initData having run first. A delete goes through yesOrNoDialog,
 * and only a confirm reaches the presenter.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.h3c.app.sdk.entity.door.DoorlockTemppwd;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.smartdev.R2;
import com.h3c.magic.smartdev.di.component.DaggerDoorlockTempPwdComponent;
import com.h3c.magic.smartdev.mvp.contract.DoorlockTempPwdContract;
import com.h3c.magic.smartdev.mvp.presenter.DoorlockTempPwdPresenter;
import com.h3c.magic.smartdev.mvp.ui.base.BaseSmartdevActivity;
import com.h3c.magic.smartdev.mvp.ui.doorlock.binder.ClickListener;
import com.h3c.magic.smartdev.mvp.ui.doorlock.binder.DeleteClickListener;
import com.h3c.magic.smartdev.mvp.ui.doorlock.binder.TempPwdIVBinder;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 门锁临时密码列表
 */
public class DoorlockTempPwdActivity extends BaseSmartdevActivity<DoorlockTempPwdPresenter> implements
    DoorlockTempPwdContract.View {

  @BindView(R2.id.rv_doorlock_temppwd)
  RecyclerView recyclerView;

  @BindView(R2.id.tv_doorlock_empty_or_err)
  TextView mTvEmptyOrErr;

  /**
   * Supplied through setupActivityComponent and shared by every delete prompt; each prompt
   * replaces its title and listener.
   */
  @Inject
  YesOrNoDialog2 yesOrNoDialog;

  private MultiTypeAdapter adapter;

  /**
   * Backing list shared with the adapter. It is created in initData, and every change to it is
   * paired with an adapter notify call.
   */
  private Items items;
  private String gwSn;
  /**
   * Kept at 1 when the intent carries no extras; it is only passed on to the share screen.
   */
  private int openWay = 1;
  private int clickedPosition;

  /**
   * The extra keys must match the ones initData reads.
   */
  public static void actionStart(Activity activity, String gwSn, int openWay) {
    Intent intent = new Intent(activity, DoorlockTempPwdActivity.class);
    intent.putExtra("gwSn", gwSn);
    intent.putExtra("openWay", openWay);
    activity.startActivity(intent);
  }

  @OnClick(R2.id.header_back)
  public void back(){
    finish();
  }

  @OnClick(R2.id.header_right)
  public void createTemp(){
    DoorLockCreatPwdActivity.actionStart(this, gwSn);
  }

  /**
   * position is the index captured when the delete was confirmed, so it must still point to the
   * same entry in items. When the last entry goes, the empty text is shown and made non-clickable,
   * so it does not trigger a retry.
   */
  @Override
  public void delSuccess(int position) {
    items.remove(position);
    adapter.notifyItemRemoved(position);
    if(items.isEmpty()){
      mTvEmptyOrErr.setText(R.string.doorlock_temppwd_not_exist1);
      mTvEmptyOrErr.setVisibility(View.VISIBLE);
      mTvEmptyOrErr.setClickable(false);
      recyclerView.setVisibility(View.GONE);
    }
  }

  /**
   * The error text replaces the list only when nothing is shown, so a failed refresh keeps entries
   * that are already listed. The error text is made clickable so that a tap calls retryGetData.
   */
  @Override
  public void getTemppwdListFail() {
    if(items.isEmpty()){
      mTvEmptyOrErr.setText(R.string.data_load_err);
      mTvEmptyOrErr.setVisibility(View.VISIBLE);
      mTvEmptyOrErr.setClickable(true);
      recyclerView.setVisibility(View.GONE);
    }
  }

  @Override
  public void getTemppwdListSuc(List<DoorlockTemppwd> rspList) {
    // Clearing first makes each successful load a full replace. A null or empty response ends up
    // in the empty branch.
    items.clear();
    if (rspList != null && !rspList.isEmpty()) {
      items.addAll(rspList);
    }
    if (items.isEmpty()) {
      mTvEmptyOrErr.setText(R.string.doorlock_temppwd_not_exist1);
      mTvEmptyOrErr.setVisibility(View.VISIBLE);
      mTvEmptyOrErr.setClickable(false);
      recyclerView.setVisibility(View.GONE);
    } else {
      mTvEmptyOrErr.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      // Notified only in the visible branch, because the list is hidden otherwise.
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // With no extras, gwSn stays null. When the extras exist but a key is missing, gwSn becomes an
    // empty string and openWay becomes 1.
    if(getIntent() != null && getIntent().getExtras() != null){
      gwSn = getIntent().getExtras().getString("gwSn", "");
      openWay = getIntent().getExtras().getInt("openWay", 1);
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new MultiTypeAdapter();
    TempPwdIVBinder tempPwdIVBinder = new TempPwdIVBinder();
    tempPwdIVBinder.setClickListener(new ClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        if(position < items.size() && position >= 0){
          //分享
          final DoorlockTemppwd doorlockTemppwd = (DoorlockTemppwd)items.get(position);
          // Both times need more than three characters because three characters are cut from the
          // end. Replacing dashes keeps the length, so cutting by the original length works:
          // "12-34:56" becomes "12.34:56", then substring(0, 5) gives "12.34". Rows without valid
          // times are not shared.
          if(!TextUtils.isEmpty(doorlockTemppwd.getStartTime()) && !TextUtils.isEmpty(doorlockTemppwd.getEndTime())
              && doorlockTemppwd.getStartTime().length() > 3 && doorlockTemppwd.getEndTime().length() > 3){
            String startTime = doorlockTemppwd.getStartTime().replaceAll("-", ".");
            startTime = startTime.substring(0, doorlockTemppwd.getStartTime().length() - 3);
            String endTime = doorlockTemppwd.getEndTime().replaceAll("-", ".");
            endTime = endTime.substring(0, doorlockTemppwd.getEndTime().length() - 3);
            DoorLockPwdShareActivity.actionStart(DoorlockTempPwdActivity.this, gwSn, doorlockTemppwd.getPasswd(),
                String.format(getString(R.string.password_invalid_time), startTime, endTime), openWay);
          }
          clickedPosition = position;
        }
      }
    });
    tempPwdIVBinder.setDeleteClickListener(new DeleteClickListener() {
      @Override
      public void onDeleteClick(View view, final int position) {
        if(position < items.size() && position >= 0
            && items.get(position)!= null){
          final DoorlockTemppwd doorlockTemppwd = (DoorlockTemppwd)items.get(position);
          // Written out in full because R in this class refers to the commonres resources, and
          // this string comes from the smartdev module.
          yesOrNoDialog.setTitle(getResources().getString(com.h3c.magic.smartdev.R.string.doorlock_temppwd_del));
          yesOrNoDialog.setListener(new YesOrNoDialog2.DialogListener() {
            @Override
            public void onCancel(YesOrNoDialog2 dialog) {
              yesOrNoDialog.dismissDialog();
            }

            @Override
            public void onDismiss(boolean cancelByBlankArea, YesOrNoDialog2 dialog) {

            }

            @Override
            public void onConfirm(YesOrNoDialog2 dialog) {
              // The password id and position are captured when the row is tapped; delSuccess later
              // uses the same position.
              mPresenter.deleteTempPwd(doorlockTemppwd.getPasswdId(), position);
              yesOrNoDialog.dismissDialog();
            }
          });
          yesOrNoDialog.showDialog(getSupportFragmentManager(),null);
        }
      }
    });
    // Binder and items are attached before the adapter is set, so the first layout already has its
    // data source.
    adapter.register(DoorlockTemppwd.class, tempPwdIVBinder);
    items = new Items();
    adapter.setItems(items);
    recyclerView.setAdapter(adapter);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    // Gives a white status bar with dark icons to match the white header.
    StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white)); //设置状态栏
    StatusBarUtil.setStatusBarLightMode(this);//黑色字体
    return com.h3c.magic.smartdev.R.layout.smartdev_doorlock_temp_pwd_act;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerDoorlockTempPwdComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every return to the screen, so passwords created or shared on the other screens show
    // up without a manual reload.
    mPresenter.loadTempPwdList(gwSn);//界面恢复刷新临时密码
    if(null != yesOrNoDialog && yesOrNoDialog.isVisible()){
      // Runs initViews again on a dialog that is still showing, to refresh its views after resume.
      yesOrNoDialog.initViews(yesOrNoDialog.getView());
    }
  }

  @OnClick(R2.id.tv_doorlock_empty_or_err)
  public void retryGetData(){
    mPresenter.loadTempPwdList(gwSn);
  }

  @Override
  public FragmentActivity getActivity() {
    // Returns this activity for the contract's View interface.
    return this;
  }
}
