/*
 * Lists the routers bound to the account and lets the user switch the active router, unbind one,
 * or start a search for new ones. getInfo fetches the bind history and drops unsupported serials.
 * It saves the remaining serials to gwSnHistory and the string cache, and shows the currently
 * bound router in the header rather than in the list. Tapping a row stores its serial and position
 * and asks for confirmation; confirming runs switchDev, which updates the user and device caches,
 * restarts background work and reloads the list. A swipe-menu click or long press records
 * delPosition, and confirming that dialog runs deleteBind.
 */
package com.eldetec.android.h3cmagic.controller.user.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.cache.BooleanCache;
import com.eldetec.android.geek.cache.StringCache;
import com.eldetec.android.geek.http.Result;
import com.eldetec.android.geek.utils.JSONUtil;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.view.FindViewById;
import com.eldetec.android.h3cmagic.bo.ResultCallBack;
import com.eldetec.android.h3cmagic.bo.UserBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResult;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResultCallBack;
import com.eldetec.android.h3cmagic.cache.DeviceCache;
import com.eldetec.android.h3cmagic.cache.UserCache;
import com.eldetec.android.h3cmagic.controller.BaseActivity;
import com.eldetec.android.h3cmagic.controller.user.local.LocalActivity;
import com.eldetec.android.h3cmagic.dialog.DialogBind;
import com.eldetec.android.h3cmagic.dialog.RouterPswDialog;
import com.eldetec.android.h3cmagic.dialog.WaitDialog;
import com.eldetec.android.h3cmagic.dialog.YesOrNoDialog;
import com.eldetec.android.h3cmagic.entity.Device;
import com.eldetec.android.h3cmagic.entity.ForwardType;
import com.eldetec.android.h3cmagic.entity.Key;
import com.eldetec.android.h3cmagic.entity.User;
import com.eldetec.android.h3cmagic.entity.enums.LoadStateEnum;
import com.eldetec.android.h3cmagic.service.BackupsService;
import com.eldetec.android.h3cmagic.service.DownloadService;
import com.eldetec.android.h3cmagic.service.UploadService;
import com.eldetec.android.h3cmagic.utils.CommonAdapter;
import com.eldetec.android.h3cmagic.utils.DeviceUtil;
import com.eldetec.android.h3cmagic.utils.NetWorkUtil;
import com.eldetec.android.h3cmagic.utils.ViewHolder;
import com.eldetec.android.h3cmagic.utils.WifiQueue.WifiRuestQueue;
import com.eldetec.android.h3cmagic.view.SwipeMenuDeleteCreator;
import com.eldetec.android.h3cmagic.websocket.WebSocketManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RouterBindActivity extends BaseActivity {

    @FindViewById(id = R.id.tv_bind_now)
    private TextView nameTv;
    @FindViewById(id = R.id.lv_routerbind)
    private SwipeMenuListView listView;
    @FindViewById(id = R.id.btn_routerbind)
    private Button bindBtn;

    private List<Map<String, String>> datas;
    private MyAdapter adapter;
    /**
     * Holds every supported serial from the last fetch, including the currently bound one, and is
     * written to StringCache under "gwSnHistory" after each fetch and each successful unbind.
     */
    private List<String> gwSnHistory = new ArrayList<>();//存放已经绑定过的设备
    private WaitDialog loading;
    private DialogBind bindDialog;
    private RouterPswDialog pwdDialog;
    /**
     * Set together with switchPosition when a row is tapped and read later by switchDev once the
     * dialog is confirmed, so both describe the row at the time of the tap.
     */
    private String swtichGwSn;
    private int switchPosition = 0;
    /**
     * Set by the swipe menu or a long press before the confirm dialog returns, then passed to
     * deleteBind; it is an index into datas as it stood when the row was chosen.
     */
    private int delPosition = 0;
    private YesOrNoDialog switchDevDialog;
    private YesOrNoDialog delDevice;

    public static void actionStart(Context mContext) {
        Intent intent = new Intent(mContext, RouterBindActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routerbind);
        loading = new WaitDialog(mActivity);
        // Both confirm dialogs are built once here and reused for every row; the row they act on
        // comes from the position fields, not from the dialog.
        switchDevDialog = new YesOrNoDialog(mActivity, "确定切换至该设备？");
        delDevice = new YesOrNoDialog(mActivity, "确定解除绑定此设备？");
        delDevice.setCallBack(new YesOrNoDialog.SelectCallBack() {
            @Override
            public void select(Boolean flag) {
                if (flag) {
                    deleteBind(delPosition);
                } else {
                    // Declining only redraws the list; nothing is removed.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        switchDevDialog.setCallBack(new YesOrNoDialog.SelectCallBack() {
            @Override
            public void select(Boolean isSwitch) {
                if (isSwitch) {
                    switchDev();
                }
            }
        });
        bindDialog = new DialogBind(mActivity);
        // The listener reads pwdDialog only when it runs, so assigning pwdDialog after it is
        // enough as long as the dialog fires after onCreate finishes.
        bindDialog.setOnBindListener(new DialogBind.OnBindListener() {
            @Override
            public void isBindDevice(boolean isBind) {
                if (isBind) {
                    pwdDialog.show();
                } else {
                    loading.dismiss();
                }
            }
        });
        pwdDialog = new RouterPswDialog(mActivity);
        // intiView must run first because getInfo's callback fills datas and calls the adapter,
        // and both are created there.
        intiView();
        getInfo(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When leaving the screen the shared request queue is restarted with its timeout variant,
        // while switchDev uses the plain start.
        WifiRuestQueue.getInstance().startWifiRequestThreadWithTimeOut();
    }

    private void intiView() {
        bindBtn.setOnClickListener(listener);
        datas = new ArrayList<>();
        adapter = new MyAdapter(mActivity, datas, R.layout.item_routerbind);
        listView.setAdapter(adapter);
        listView.setMenuCreator(new SwipeMenuDeleteCreator(mActivity));
        listView.setOnSwipeListener(swipeListener);
        listView.setOnMenuItemClickListener(menuItemClickListener);
        listView.setSwipOnItemLongClickListener(mLongClickListener);
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The wait dialog stays up while LocalActivity runs and is dismissed or reused in
            // onActivityResult.
            loading.show();
            searchNewDev();
        }
    };


    /**
     * Each row shows only the router's gwName; the serial is read from the same map by the click
     * listeners.
     */
    private class MyAdapter extends CommonAdapter<Map<String, String>> {

        public MyAdapter(Context context, List<Map<String, String>> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, Map<String, String> item) {
            TextView textView = (TextView) holder.getView(R.id.tv_item_routerbind);
            holder.getView(R.id.rl_routerbind);
            textView.setText(item.get("gwName"));
            String gwSn = item.get("gwSn");
        }
    }


    private SwipeMenuListView.OnMenuItemClickListener menuItemClickListener = new SwipeMenuListView.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
            PrintUtil.log("onMenuItemClick  position = " + position + "  index= " + index);
            delDevice.show();
            delPosition = position;
            return true;
        }

        @Override
        public void onMenuItem(int position, SwipeMenu menu) {
            PrintUtil.log("onMenuItem  position = " + position + "  menu=" + menu);
        }
    };


    private SwipeMenuListView.OnSwipeListener swipeListener = new SwipeMenuListView.OnSwipeListener() {
        @Override
        public void onSwipeStart(int position) {
            PrintUtil.log(position);
        }

        @Override
        public void onSwipeEnd(int position) {
            PrintUtil.log(position);
        }

        @Override
        public void onItemClick(int position) {
            PrintUtil.log(position);
            // Serial and position are taken from datas at tap time; the header router is not in
            // datas, so it cannot be chosen here.
            swtichGwSn = datas.get(position).get("gwSn");
            switchPosition = position;
            // The dialog is shown with the router's name and a highlight colour parsed from the
            // hex string.
            switchDevDialog.show(datas.get(position).get("gwName"), Color.parseColor("#f75555"));
        }
    };


    private SwipeMenuListView.OnItemLongClickListener mLongClickListener = new SwipeMenuListView.OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position) {
            delDevice.show();
            delPosition = position;
        }

    };


    /**
     * Unbinds on the server first; only on success is the serial removed from DeviceCache,
     * gwSnHistory, the cached history string and datas, in that order. The wait dialog is
     * dismissed on both outcomes, and on failure the list is left unchanged.
     */
    private void deleteBind(final int position) {
        final String gwSn = datas.get(position).get("gwSn");
        loading.show();
        UserBo.removeBind(gwSn, new ResultCallBack() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    DeviceCache.removeDevice(gwSn);
                    gwSnHistory.remove(gwSn);
                    String listString = JSONUtil.toString(gwSnHistory);
                    StringCache.put("gwSnHistory", listString);
                    datas.remove(position);
                    adapter.notifyDataSetChanged();
                } else {
                    result.printError();
                }
                loading.dismiss();
            }
        });

    }


    /**
     * needShow controls only the wait dialog, so callers that already show it, such as switchDev,
     * pass false and leave dismissal to a later step.
     */
    private void getInfo(final boolean needShow) {
        if (needShow)
            loading.show();
        UserBo.getListBindHistory(new ResultCallBack() {

            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    gwSnHistory.clear();
                    List<Map<String, String>> listMap = result.getListMap();
                    // An explicit Iterator is used because entries are removed while walking the
                    // list.
                    Iterator<Map<String, String>> iterator = listMap.iterator();
                    while (iterator.hasNext()) {
                        Map<String, String> map = iterator.next();
                        final String gwSn = map.get("gwSn");
                        // Unsupported serials are dropped before they reach gwSnHistory, so they
                        // neither appear nor get cached.
                        if (!DeviceUtil.isSupport(gwSn)) {
                            iterator.remove(); // 如果如此使用for循环，将会在remove时抛出并发修改异常。
                            continue;
                        }
                        gwSnHistory.add(gwSn);
                        // The bound router goes to the header and is removed from the list but
                        // kept in gwSnHistory. Example: A (bound), B, C (unsupported) gives header
                        // A, list [B], history [A, B].
                        if (gwSn.equals(UserCache.getUser().getBindGwSn())) {
                            nameTv.setText(map.get("gwName"));
                            iterator.remove();
                        }
                    }
                    final String listString = JSONUtil.toString(gwSnHistory);
                    StringCache.put("gwSnHistory", listString);
                    // datas is cleared and refilled in place because the adapter was built over
                    // this same list object.
                    datas.clear();
                    datas.addAll(listMap);
                    adapter.notifyDataSetChanged();
                } else {
                    result.printError();
                }
                if (needShow)
                    loading.dismiss();
            }
        });
    }

    /**
     * On success the wait dialog stays up until getRemoteDeviceInfo's callback dismisses it; on
     * failure it is dismissed here.
     */
    private void switchDev() {
        loading.show();
        UserBo.switchDevice(swtichGwSn, new ResultCallBack() {
            @Override
            public void onSuccess(Result result) {
                if (result.isSuccess()) {
                    User user = UserCache.getUser();
                    user.setBindGwSn(swtichGwSn);
                    UserCache.putUser(user);
                    Device device = DeviceCache.getDevice(swtichGwSn);
                    device.setGwSn(swtichGwSn);
                    // Name and version are read from datas before getInfo(false) runs, since that
                    // call's callback replaces datas with the reloaded list.
                    device.setGwName(datas.get(switchPosition).get("gwName"));
                    device.setGwVersion(datas.get(switchPosition).get("gwVersion"));
                    DeviceCache.putDevice(device);
                    WifiRuestQueue.getInstance().startWifiRequestThread();
                    getInfo(false);
                    // 切换设备，清空队列
                    WebSocketManage.getInstance().clearQueue();
                    DeviceUtil.setRemote();
                    // When the network lookup reports devices, automatic upload and download are
                    // restarted; the list itself is not used.
                    new NetWorkUtil().get(new NetWorkUtil.NetWorkUtilCallback() {
                        @Override
                        public void broadDevices(List<Device> deviceList, boolean isLocal) {
                            UploadService.uploadHandle(LoadStateEnum.START_AUTO, null);
                            DownloadService.uploadHandle(LoadStateEnum.START_AUTO, null);
                        }
                    }, 3);
                    getRemoteDeviceInfo();
                    // The backup service is started only when the cached backup switch is true,
                    // defaulting to false.
                    if (BooleanCache.is(Key.BACKUP_SWITCH(), false)) {
                        Intent intent = new Intent(mActivity, BackupsService.class);
                        mActivity.startService(intent);
                    }
                } else {
                    result.printError();
                    loading.dismiss();
                }
            }
        });
    }

    /**
     * Reads the serial from UserCache, which switchDev has just updated, so the request targets
     * the newly chosen router.
     */
    private void getRemoteDeviceInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("forwardType", ForwardType.DEVICE_INFO);
        params.put("gwSn", UserCache.getUser().getBindGwSn());
        WebSocketManage.getInstance().sendSocket(params, new WifiResultCallBack() {
            @Override
            public void onSuccess(WifiResult result) {
                if (result.isSuccess()) {
                    // A null parse leaves the cached device as it was.
                    Device device = JSONUtil.getObj(result.getJson(), Device.class);
                    if (device != null)
                        DeviceCache.putDevice(device);
                }
                // The support check and dismissal run whether or not the request succeeded.
                DeviceUtil.isGwSupportApp(mActivity, DeviceCache.getDevice());
                loading.dismiss();
            }
        });
    }


    /**
     * Request code 0 is what onActivityResult matches; the extra type 1 is passed to LocalActivity
     * as is.
     */
    protected void searchNewDev() {
        Intent intent = new Intent(mActivity, LocalActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK reloads the list with the wait dialog, RESULT_CANCELED just dismisses it, and
        // any other result code leaves the dialog showing.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                getInfo(true);
            } else if (resultCode == RESULT_CANCELED) {
                loading.dismiss();
            }
        }
    }


}
