/*
 * Shows a dropdown list of the devices the user has bound before, fetched from
 * UserBo.getListBindHistory when the popup is built, with a trailing "+" row for adding a device.
 * Tapping a row does one of three things: it toasts that the device is already current, hands the
 * "+" row to the callback, or switches the bound device after a 1000 ms delay. A switch updates
 * UserCache and DeviceCache. Loading the history also saves every returned gwSn to StringCache and
 * refreshes the cached name of the current device. A SwtichDevCallBack registered through
 * getSwtichDevCallBack receives switch results and name updates.
 */
package com.eldetec.android.h3cmagic.popup;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.GeekActivity;
import com.eldetec.android.geek.GeekPopupWindow;
import com.eldetec.android.geek.cache.StringCache;
import com.eldetec.android.geek.http.Result;
import com.eldetec.android.geek.utils.JSONUtil;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.utils.Window;
import com.eldetec.android.h3cmagic.bo.ResultCallBack;
import com.eldetec.android.h3cmagic.bo.UserBo;
import com.eldetec.android.h3cmagic.cache.DeviceCache;
import com.eldetec.android.h3cmagic.cache.UserCache;
import com.eldetec.android.h3cmagic.entity.Device;
import com.eldetec.android.h3cmagic.entity.User;
import com.eldetec.android.h3cmagic.utils.CommonAdapter;
import com.eldetec.android.h3cmagic.utils.DeviceUtil;
import com.eldetec.android.h3cmagic.utils.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SwitchDevPopup extends GeekPopupWindow {

	/**
	 * Rows shown by the adapter, each read by the keys gwName and gwSn; after a successful load
	 * the last row is the "+" entry.
	 */
	private List<Map<String, String>> datas;

	private MyAdapter adapter;
	
	/**
	 * Null until getSwtichDevCallBack is called; each use checks for null.
	 */
	private SwtichDevCallBack callBack;

	private ListView listView;

	public SwitchDevPopup(GeekActivity mActivity) {
		super(mActivity);

		// Width is Window.toPx(240f) and height wraps the rows; the history request starts at
		// once, so the list fills asynchronously.
		setContentView(R.layout.ppw_switch_router, Window.toPx(240f), ViewGroup.LayoutParams.WRAP_CONTENT, true);

		datas = new ArrayList<Map<String, String>>();
		adapter = new MyAdapter(mActivity, datas, R.layout.item_switchrouter);
		listView = (ListView) findViewById(R.id.lv_switch);
		listView.setAdapter(adapter);
		getInfo();
	}

	private void getInfo() {
		datas.clear();
		UserBo.getListBindHistory(new ResultCallBack() {

			@Override
			public void onSuccess(Result result) {
				if (result.isSuccess()) {
					datas.addAll(result.getListMap());
					// 去掉不支持的设备
					Iterator<Map<String, String>> iterator = datas.iterator();
					while(iterator.hasNext()){
						Map<String, String> map = iterator.next();
						String str = map.get("gwSn");
						// Rows whose gwSn DeviceUtil.isSupport rejects are dropped from the
						// visible list only.
						if(!DeviceUtil.isSupport(str)){
							iterator.remove();
						}
					}
					// 末尾的“+”项用于添加设备
					Map<String, String> map = new HashMap<String, String>();
					map.put("gwName", "+");
					map.put("gwSn", "+");
					datas.add(map);
					adapter.notifyDataSetChanged();
					// listMap is the unfiltered response, so the saved history and the name check
					// also cover devices hidden above.
					List<Map<String, String>> listMap = result.getListMap();
					if (listMap != null && !listMap.isEmpty()) {
						List<String> list = new ArrayList<String>();
						for (Map<String, String> stringMap : listMap) {
							String gwSnHistory= stringMap.get("gwSn");
							list.add(gwSnHistory);
							// When the bound device appears with a non-empty name that differs
							// from the cached one, the cache is updated and updateGwName fires.
							if (UserCache.getUser().getBindGwSn().equals(gwSnHistory)) {
								Device device = DeviceCache.getDevice();
								String currentGwName = stringMap.get("gwName");
								if (!TextUtils.isEmpty(currentGwName) && !currentGwName.equals(device.getGwName())) {
									device.setGwName(currentGwName);
									DeviceCache.putDevice(device);
									if (callBack != null) {
										callBack.updateGwName();
									}
								}
							}
						}
						// Stored as a JSON array of serial numbers under gwSnHistory, replacing
						// the previous value.
						String str = JSONUtil.toString(list);
						StringCache.put("gwSnHistory", str);
					}
				} else {
					result.printError();
				}
			}
		});
	}

	private void switchDev(final Map<String, String> item) {
		
		// The switch request is posted 1000 ms later, so the popup has already been dismissed when
		// it goes out.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				UserBo.switchDevice(item.get("gwSn"), new ResultCallBack() {

					@Override
					public void onSuccess(Result result) {
						// On success the row's serial becomes the user's bound gwSn, and the
						// device cache entry for it takes the row's gwSn, gwName and gwVersion.
						if (result.isSuccess()) {
							User user = UserCache.getUser();
							user.setBindGwSn(item.get("gwSn"));
							UserCache.putUser(user);
							Device device = DeviceCache.getDevice(item.get("gwSn"));
							device.setGwSn(item.get("gwSn"));
							device.setGwName(item.get("gwName"));
							device.setGwVersion(item.get("gwVersion"));
							DeviceCache.putDevice(device);
							if (callBack != null) {
								callBack.setSwtichDevCallBack(true,item.get("gwSn"));
							}
						} else {
							if (callBack != null) {
								callBack.setSwtichDevCallBack(false,item.get("gwSn"));
							}
							result.printError();
						}
					}
				});
			}
		},1000);
	}

	private class MyAdapter extends CommonAdapter<Map<String, String>> {
		private android.util.SparseBooleanArray array = new SparseBooleanArray();

		public MyAdapter(Context context, List<Map<String, String>> datas, int layoutId) {
			super(context, datas, layoutId);
		}

		@Override
		public void convert(ViewHolder holder, final Map<String, String> item) {
			
				TextView textView = holder.getView(R.id.tv_item_switchrouter);
				textView.setText(item.get("gwName"));
				String gwSn = item.get("gwSn");
				// The bound device is drawn in #0280da and the others in #565664; the "+" row uses
				// size 30 text.
				if (gwSn.equals(UserCache.getUser().getBindGwSn())) {
					textView.setTextColor(Color.parseColor("#0280da"));
				}else {
					textView.setTextColor(Color.parseColor("#565664"));
				}
				if ("+".equals(gwSn)) {
					textView.setTextSize(30);
				}else {
					textView.setTextSize(14);
				}
				
				textView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The bound-device check comes first, then the "+" row, which only
						// dismisses and passes true with gwSn "+" to the callback.
						if (UserCache.getUser().getBindGwSn().equals(item.get("gwSn"))) {
							PrintUtil.toastMakeText("已是当前管理设备");
						} else if (callBack != null && "+".equals(item.get("gwSn"))) {
							dismiss();
							callBack.setSwtichDevCallBack(true,item.get("gwSn"));
						} else {
							switchDev(item);
							dismiss();
						}
					}
				});
		}

	}
	
	public interface SwtichDevCallBack{
		/**
		 * isHas is true with gwSn "+" when the add row is tapped; otherwise it reports whether a
		 * switch to that gwSn succeeded.
		 */
		public void setSwtichDevCallBack(Boolean isHas, String gwSn);
		
		public void updateGwName();
	}
	
	/**
	 * Registers the callback; a name update from the initial load reaches it only if it is
	 * registered before the history response arrives.
	 */
	public void getSwtichDevCallBack(SwtichDevCallBack callBack) {
		this.callBack = callBack;
	}

}
