/*
 * Shows a device's messages in a pull-to-refresh list with two tabs, log (type 0) and alert (type
 * 1), and groups the messages under date header rows. The hosting DeviceMessageActivity serves as
 * the contract view and supplies the Dagger subcomponent that injects mPresenter. Each presenter
 * load is preceded by setting isRefresh, which tells loadMessages whether to replace the list or
 * append a page. clearDevMsgSuccess and getDeviceMsgErr report the other outcomes. Counts and
 * pending flags set from outside decide whether a red dot shows on each tab button.
 */
package com.h3c.magic.message.mvp.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.app.sdk.entity.DeviceMsgNew;
import com.h3c.magic.commonres.dialog.YesOrNoDialog2;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.message.R;
import com.h3c.magic.message.R2;
import com.h3c.magic.message.mvp.contract.DeviceMessageContract;
import com.h3c.magic.message.mvp.presenter.DeviceMessagePresenter;
import com.h3c.magic.message.mvp.ui.activity.DeviceMessageActivity;
import com.h3c.magic.message.mvp.ui.bean.DeviceMessageBean;
import com.h3c.magic.message.mvp.ui.bean.DeviceMessageHeadBean;
import com.h3c.magic.message.mvp.ui.binder.DeviceMessageHeadIVBinder;
import com.h3c.magic.message.mvp.ui.binder.DeviceMessageIVBinder;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import q.rorbin.badgeview.QBadgeView;

public class DeviceMessageFrag extends BaseFragment<DeviceMessagePresenter> {

	@BindView(R2.id.rv_message_devfrag)
	RecyclerView recyclerView;
	@BindView(R2.id.srl_message_devfrag)
	RefreshLayout refreshLayout;

	@BindView(R2.id.btn_message_log)
	TextView logBtn;
	@BindView(R2.id.btn_message_alert)
	TextView alertBtn;

	@BindView(R2.id.iv_message_del)
	ImageView delIv;
	@BindView(R2.id.tv_message_nodata)
	TextView mTvNodata;
	@BindView(R2.id.rl_message_nodata)
	RelativeLayout mRlNodata;

	/**
	 * The hosting activity seen as the contract view; it holds the selected message type that
	 * refresh and load-more read.
	 */
	private DeviceMessageContract.View view;
	private MultiTypeAdapter adapter;
	/**
	 * Backing list shared with the adapter, holding header and message beans interleaved; every
	 * change to it must be followed by an adapter notify call.
	 */
	private Items items = new Items();

	private YesOrNoDialog2 clearDialog;

	/**
	 * True means the next result replaces the list and closes the refresh header; false means it
	 * is appended and closes the load-more footer.
	 */
	private boolean isRefresh = true;
	private boolean isFirstLoad = true;

	/**
	 * -1 is no tab, 0 is log and 1 is alert, matching the values the tab clicks pass.
	 */
	private int messageType = -1;

	/**
	 * Only compared with zero in initViews to pick the badge state.
	 */
	private int logNewCount;
	private int alertNewCount;
	/**
	 * Set only through the setters; they let a click on the opposite tab hide that tab's badge.
	 */
	private boolean logNewTagPending = false;
	private boolean alertNewTagPending = false;
	private QBadgeView logBadge, alertBadge;

	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent) {
		// The hosting context must be a DeviceMessageActivity; the injection fills mPresenter.
		view = (DeviceMessageActivity) mContext;
		((DeviceMessageActivity) mContext).deviceMessageComponent.createSubComponent().inject(this);
	}

	@Override
	public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.message_device_message_frag, container, false);
		// Fields bound here become null after unbind, which is why the result callbacks check them
		// before use.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		Calendar.getInstance();
		initViews();

		// The first call asks for a full refresh. A later call restyles the recreated tabs and
		// reloads only when no rows survived.
		if (isFirstLoad) {
			mPresenter.refreshDeviceMsgs();
			isFirstLoad = false;
		} else {
			// force is needed because messageType is unchanged, and without it updateTabStyle
			// would be skipped.
			switchMessageType(messageType, true);
			if (items.isEmpty()) {
				isRefresh = true;
				mPresenter.loadMsgs(messageType, true);
			}
		}
	}

	public void initViews() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(linearLayoutManager);
		adapter = new MultiTypeAdapter();
		adapter.register(DeviceMessageHeadBean.class, new DeviceMessageHeadIVBinder());
		DeviceMessageIVBinder alertMessageIVBinder = new DeviceMessageIVBinder();
		adapter.register(DeviceMessageBean.class, alertMessageIVBinder);
		adapter.setItems(items);
		recyclerView.setAdapter(adapter);
		// The 5000 passed to finishRefresh is a fallback that closes the header after 5 s;
		// loadMessages closes it sooner when results arrive.
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				isRefresh = true;
				refreshLayout.finishRefresh(5000);
				mPresenter.loadMsgs(view.getMessageType(), true);
				mPresenter.markMsgsRead(view.getMessageType(), null);
			}
		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				isRefresh = false;
				refreshlayout.finishLoadMore(5000);
				mPresenter.loadMsgs(view.getMessageType(), false);
			}
		});
		refreshLayout.setEnableHeaderTranslationContent(false);
		refreshLayout.setEnableOverScrollBounce(false);
		refreshLayout.setEnableOverScrollDrag(false);
		refreshLayout.setEnableAutoLoadMore(true);

		// On confirm it logs an analytics event and asks the presenter to clear the messages.
		YesOrNoDialog2 dialog = new YesOrNoDialog2(new WeakReference<>(view.getActivity()));
		dialog.setTitle(getString(R.string.message_clear_message_title));
		dialog.setDescription(getString(R.string.message_clear_message_hint));
		dialog.setOkText(getString(R.string.clear));
		dialog.setListener(new YesOrNoDialog2.SimpleDialogListener() {
			@Override
			public void onConfirm(YesOrNoDialog2 dialog) {
				MobclickAgent.onEvent(DeviceMessageFrag.this.getContext(), "app_device_message_clear");
				DeviceMessageFrag.this.mPresenter.clearDevMsg();
				super.onConfirm(dialog);
			}
		});
		clearDialog = dialog;

		//tab小红点，日志，告警
		alertBadge = new QBadgeView(getContext());
		logBadge = new QBadgeView(getContext());

		alertBadge.bindTarget(alertBtn);
		alertBadge.setBadgeGravity(Gravity.END | Gravity.TOP)
				.setGravityOffset(0, 5, false)
				.setBadgePadding(Utils.dp2px(getContext(), 3), false)
				.setShowShadow(false);

		logBadge.bindTarget(logBtn);
		logBadge.setBadgeGravity(Gravity.END | Gravity.TOP)
				.setGravityOffset(0, 5, false)
				.setBadgePadding(Utils.dp2px(getContext(), 3), false)
				.setShowShadow(false);

		// QBadgeView shows a plain dot for -1 and hides the badge for 0, so any positive count
		// becomes a dot without a number.
		if (logNewCount > 0) {
			showLogNewTag();
		} else {
			hideLogNewTag();
		}
		if (alertNewCount > 0) {
			showAlertNewTag();
		} else {
			hideAlertNewTag();
		}
	}

	/**
	 * Returns true after storing the type and restyling the tabs. It returns false when the type
	 * is unchanged and force is false, or when the type is outside -1..1. For example, with
	 * messageType 0, (0,false) gives false and (1,false) gives true. For -1, updateTabStyle has no
	 * case, so the tab styles stay as they were.
	 */
	private boolean switchMessageType(int type, boolean force) {
		switch (type) {
			case -1:
				if (!force && messageType == -1) {
					return false;
				}
				updateTabStyle(-1);
				messageType = -1;
				return true;
			case 0:
				if (!force && messageType == 0) {
					return false;
				}
				updateTabStyle(0);
				messageType = 0;
				return true;
			case 1:
				if (!force && messageType == 1) {
					return false;
				}
				updateTabStyle(1);
				messageType = 1;
				return true;
		}
		return false;
	}

	public boolean changeMessageType(int type) {
		return switchMessageType(type, false);
	}

	/**
	 * Any object that is not a List is treated as empty data. Nothing happens while the views are
	 * unbound.
	 */
	public void loadMessages(@Nullable Object object) {
		List<DeviceMsgNew> datas = null;
		if (object instanceof List) {
			datas = (List<DeviceMsgNew>) object;
		}
		if (mTvNodata == null || mRlNodata == null || recyclerView == null || refreshLayout == null) {
			return;
		}
		if (isRefresh) {
			items.clear();
			// On an empty result the list is also halted, so it does not keep scrolling over a
			// list that no longer has rows.
			if (datas == null || datas.isEmpty()) { // 无数据布局
				mTvNodata.setText(R.string.message_no_msg);
				mRlNodata.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
				recyclerView.stopScroll();
				recyclerView.stopNestedScroll();
			} else {
				mRlNodata.setVisibility(View.GONE);
				int messageSize = addMessages(datas);
				if (items.size() > messageSize) {
					int toPosition = items.size() - messageSize;
				}
				adapter.notifyDataSetChanged();
			}
			refreshLayout.finishRefresh();   // 更新数据再关闭刷新
		} else {
			if (datas == null || datas.isEmpty()) {
				// The arguments are no delay, success, and no more data, so the footer stops
				// offering further pages.
				refreshLayout.finishLoadMore(0, true, true);
			} else {
				int oldSize = items.size();
				int messageSize = addMessages(datas);
				// The previous last row may have lost isGroupLast, so it is redrawn as well.
				// Example: 10 rows plus 5 added gives 15. Row 9 changes, and 5 rows are inserted
				// from position 10.
				if (oldSize > 0) {  // 上一批的最后一条可能被修改，一并刷新
					adapter.notifyItemChanged(oldSize - 1);
				}
				adapter.notifyItemRangeInserted(oldSize, messageSize);
				refreshLayout.finishLoadMore();  // 更新数据再关闭刷新
			}
		}
	}

	/**
	 * Empties the list and shows the no-message text; it does nothing when the views are unbound.
	 */
	public void clearDevMsgSuccess() {
		if (recyclerView == null || mTvNodata == null || mRlNodata == null) {
			return;
		}
		items.clear();
		adapter.notifyDataSetChanged();
		recyclerView.stopScroll();
		recyclerView.stopNestedScroll();
		mTvNodata.setText(R.string.message_no_msg);
		mRlNodata.setVisibility(View.VISIBLE);
	}

	/**
	 * The error text appears only when no rows are shown, so rows already on screen stay. The open
	 * indicator is chosen by isRefresh.
	 */
	public void getDeviceMsgErr() {
		if (mTvNodata == null || mRlNodata == null || refreshLayout == null) {
			return;
		}
		if (items.isEmpty()) {
			mTvNodata.setText(R.string.message_data_err);
			mRlNodata.setVisibility(View.VISIBLE);
		}

		if (isRefresh) {
			refreshLayout.finishRefresh();
		} else {
			refreshLayout.finishLoadMore();
		}
	}

	/**
	 * 1 highlights the alert button and 0 highlights the log button; any other value leaves both
	 * styles unchanged.
	 */
	private void updateTabStyle(int type) {
		Resources resources;
		switch (type) {
			case 1:
				resources = getResources();
				logBtn.setBackground(resources.getDrawable(com.h3c.magic.commonres.R.drawable.shape_main_btn_white_bg));
				logBtn.setTextColor(resources.getColor(R.color.dark_text_color));
				alertBtn.setBackground(resources.getDrawable(com.h3c.magic.commonres.R.drawable.shape_main_btn_normal_new));
				alertBtn.setTextColor(resources.getColor(R.color.white));
				break;
			case 0:
				resources = getResources();
				logBtn.setBackground(resources.getDrawable(com.h3c.magic.commonres.R.drawable.shape_main_btn_normal_new));
				logBtn.setTextColor(resources.getColor(R.color.white));
				alertBtn.setBackground(resources.getDrawable(com.h3c.magic.commonres.R.drawable.shape_main_btn_white_bg));
				alertBtn.setTextColor(resources.getColor(R.color.dark_text_color));
				break;
		}
	}

	/**
	 * A tab click takes effect only if the activity accepts the new type. It then empties the
	 * list, loads the first page, and stores the type under "lasted_msg_type". It also closes any
	 * open header or footer and marks that type read.
	 */
	@OnClick({R2.id.btn_message_alert, R2.id.btn_message_log, R2.id.iv_message_del})
	public void click(View view) {
		if (view.getId() == R.id.btn_message_alert) {
			if (this.view.setMessageType(1)) {
				isRefresh = true;
				items.clear();
				adapter.notifyDataSetChanged();
				mPresenter.loadMsgs(1, true);
				DataHelper.setIntergerSF(mContext, "lasted_msg_type", 1);
				refreshLayout.closeHeaderOrFooter();
				if(logNewTagPending){
					hideLogNewTag();
				}
				mPresenter.markMsgsRead(1, null);
			}
		} else if (view.getId() == R.id.btn_message_log) {
			if (this.view.setMessageType(0)) {
				isRefresh = true;
				items.clear();
				adapter.notifyDataSetChanged();
				mPresenter.loadMsgs(0, true);
				DataHelper.setIntergerSF(mContext, "lasted_msg_type", 0);
				refreshLayout.closeHeaderOrFooter();
				if(alertNewTagPending){
					hideAlertNewTag();
				}
				mPresenter.markMsgsRead(0, null);
			}
		} else if (view.getId() == R.id.iv_message_del) {
			clearDialog.showDialog();
		}
	}

	/**
	 * Copies the six fields the row binder needs into a view bean.
	 */
	private DeviceMessageBean toMessageBean(DeviceMsgNew dmn) {
		return new DeviceMessageBean(dmn.getMsgId(), dmn.getGwSn(), dmn.getMsgType(), dmn.getContent(), dmn.getStatus(), dmn.getMsgTime());
	}

	/**
	 * 添加消息，并将消息添加成头+消息列表
	 *
	 * @param list 设备消息
	 * @return 该次添加到items中的条目数（含头）
	 */
	private int addMessages(List<DeviceMsgNew> list) {
		// Worked example: the list ends with a message at "D1 09:00" and the input holds "D1
		// 08:00" and "D2 07:00". The old last row loses isGroupLast. The first message joins D1
		// (count 1). The second adds a header plus a message marked isGroupFirst (count 3). The
		// last row is then marked isGroupLast, and the method returns 3.
		if (list.isEmpty()) {
			return 0;
		}
		//处理头与消息列表
		int count = 0;
		String date = "";
		DeviceMessageBean currentViewBean = null;
		DeviceMessageBean lastViewBean = null; // 上次加载最后一个viewbean
		DeviceMsgNew lastDmn = null;  //本次加载的第一个dmn

		if (!items.isEmpty()) {
			// The cast holds because each header added here is always followed by a message, so
			// the list never ends on a header.
			lastViewBean = (DeviceMessageBean) items.get(items.size() - 1);
		}
		if (lastViewBean != null) {
			// The date is the text before the space, and only when msgTime splits into exactly two
			// parts; otherwise it stays empty and the first valid entry starts a new group.
			date = lastViewBean.msgTime == null ? "" : (lastViewBean.msgTime.split(" ").length == 2 ? lastViewBean.msgTime.split(" ")[0] : "");
		}
		lastDmn = list.get(0);
		if (lastViewBean != null && lastDmn != null && lastDmn.getMsgTime() != null && !TextUtils.isEmpty(date)
				&& date.equals(lastDmn.getMsgTime().split(" ")[0])) {
			// 同一天，（需要确定lastViewBean一定存在，否则NPE)
			lastViewBean.isGroupLast = false;
		}

		for (DeviceMsgNew dmn : list) {
			// Entries without exactly one space in their time are skipped and not counted.
			if (dmn == null || dmn.getMsgTime() == null || dmn.getMsgTime().split(" ").length != 2) {
				continue;
			}
			String nowDate = dmn.getMsgTime().split(" ")[0];
			count++;
			if (date.equals(nowDate)) { // 同一天
				currentViewBean = toMessageBean(dmn);
			} else {
				// The extra count is for the header row inserted before this message.
				count++;
				if (currentViewBean != null) {
					currentViewBean.isGroupLast = true;
				}
				// The flag is false only for a header that becomes the very first row.
				items.add(new DeviceMessageHeadBean(dmn.getMsgTime(), !items.isEmpty()));
				currentViewBean = toMessageBean(dmn);
				currentViewBean.isGroupFirst = true; // 该头下的第一条消息
				date = nowDate;
			}
			items.add(currentViewBean);
		}

		// count > 0 means at least one message was added, so the last item is a DeviceMessageBean.
		if (count > 0) {
			((DeviceMessageBean) items.get(items.size() - 1)).isGroupLast = true;
		}
		return count;
	}

	@Override
	public void onDestroy() {
		// Clears the injected presenter before the base class tears down.
		this.mPresenter = null;
		super.onDestroy();
	}

	public void setLogNewCount(int logNewCount) {
		this.logNewCount = logNewCount;
	}

	public void setAlertNewCount(int alertNewCount) {
		this.alertNewCount = alertNewCount;
	}

	public void setLogNewTagPending() {
		logNewTagPending = true;
	}

	public void setAlertNewTagPending(){
		alertNewTagPending = true;
	}

	/**
	 * 0 hides the badge; the show methods use -1 to display a dot without a number.
	 */
	public void hideLogNewTag(){
		logBadge.setBadgeNumber(0);
	}

	public void showLogNewTag(){
		logBadge.setBadgeNumber(-1);
	}

	public void hideAlertNewTag(){
		alertBadge.setBadgeNumber(0);
	}

	public void showAlertNewTag(){
		alertBadge.setBadgeNumber(-1);
	}
}
