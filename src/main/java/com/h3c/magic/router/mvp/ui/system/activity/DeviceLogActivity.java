/*
 * Shows a gateway's device log as a paged list grouped by day, with a header row before each day's
 * entries. The activity needs a gwSn extra, which the presenter can read back through getGwSn.
 * initData registers the two row binders and asks for page 0, and the refresh and load-more
 * gestures request further pages. The presenter answers through updateLogList, and wrapList turns
 * raw logs into rows. lastDate and lastBean carry the grouping across pages, so a day split
 * between two pages gets one header.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterDeviceLogRspEntity;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerDeviceLogComponent;
import com.h3c.magic.router.app.di.module.DeviceLogModule;
import com.h3c.magic.router.mvp.contract.DeviceLogContract;
import com.h3c.magic.router.mvp.model.entity.DeviceLogBean;
import com.h3c.magic.router.mvp.presenter.DeviceLogPresenter;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.h3c.magic.router.mvp.ui.system.bind.LogDateItemViewBinder;
import com.h3c.magic.router.mvp.ui.system.bind.LogItemViewBinder;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import timber.log.Timber;

@Route(path = "/router/DeviceLogActivity")
public class DeviceLogActivity extends BaseRouterActivity<DeviceLogPresenter> implements DeviceLogContract.View {
	@BindView(R2.id.srl_log)
	SmartRefreshLayout refreshLayout;
	@BindView(R2.id.rv_log)
	RecyclerView recyclerView;

	@Inject
	MultiTypeAdapter adapter;
	@Inject
	Items items;
	@Inject
	LogDateItemViewBinder dateBinder;
	@Inject
	LogItemViewBinder logBinder;

	private String gwSn;
	/**
	 * Set from requestIndex only when a load succeeds, and reset to 0 by pull-to-refresh;
	 * load-more asks for whatever was stored last.
	 */
	private int pageIndex = 0;
	/**
	 * Label of the latest header, kept across pages so a page continuing the same day adds no new
	 * header; cleared on a successful refresh.
	 */
	String lastDate = null;
	DeviceLogBean lastBean;

	/**
	 * Captured once in initData; day holds the day of the year, not of the month, and getDayLabel
	 * compares against it and year.
	 */
	public int day;
	public int month;
	public int year;

	@OnClick(R2.id.header_back)
	void clickBack() {
		killMyself();
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.router_device_log_act;
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		ARouter.getInstance().inject(this);

		// initData checks isFinishing and returns before anything loads.
		if (!getIntent().hasExtra("gwSn")) {
			Timber.e("设备日志页必须传入相关参数，检查代码错误");
			finish();
			return;
		}

		gwSn = getIntent().getExtras().getString("gwSn");

		DaggerDeviceLogComponent.builder().appComponent(appComponent).deviceLogModule(new DeviceLogModule(this)).build().inject(this);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		if (isFinishing()) {
			return;
		}

		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_YEAR);

		mPresenter.getGwCommVersion();
		((TextView) findViewById(R.id.header_title)).setText(getString(R.string.log_msg));

		// The two binders match the two kinds of objects wrapList puts into items: header beans
		// and log beans.
		adapter.register(LogDateItemViewBinder.Bean.class, dateBinder);
		adapter.register(DeviceLogBean.class, logBinder);
		adapter.setItems(items);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		recyclerView.invalidate();

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				pageIndex = 0;
				mPresenter.loadLogs(pageIndex);
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				mPresenter.loadLogs(pageIndex);
			}
		});

		refreshLayout.setEnableHeaderTranslationContent(false);
		refreshLayout.setEnableOverScrollBounce(false);
		refreshLayout.setEnableAutoLoadMore(true);

		mPresenter.loadLogs(pageIndex);

	}

	@Override
	public void updateLogList(List<RouterDeviceLogRspEntity.LogList> dataSet, int requestIndex, boolean refreshEnd, boolean success) {
		// On failure pageIndex is kept, so the next load-more asks for the same page again.
		if (success)
			pageIndex = requestIndex;
		if (refreshLayout.getState() == RefreshState.Refreshing) {
			// refreshEnd is passed as the no-more-data flag. Only a successful refresh wipes the
			// old rows and grouping state, so a failed refresh keeps what was shown.
			refreshLayout.finishRefresh(0, success, refreshEnd);
			if (success) {
				items.clear();
				lastDate = null;
				lastBean = null;
			}
		} else if (refreshLayout.getState() == RefreshState.Loading) {
			refreshLayout.finishLoadMore(0, success, refreshEnd);
		} else {
			// Reached for the first load, which initData starts without a gesture.
			refreshLayout.setNoMoreData(refreshEnd);
		}

		if (dataSet != null) {
			items.addAll(wrapList(dataSet));
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Inserts a header whenever a log's time label differs, ignoring case, from lastDate. Bit 1
	 * marks the first log under a header, and bit 2 marks the last log before the next header or
	 * the page end. Labels today, today, yesterday give: header, log type 1, log gaining bit 2,
	 * header, log type 3. Logs with a null time get no header.
	 */
	public Items wrapList(List<RouterDeviceLogRspEntity.LogList> logs) {
		Items items = new Items();
		for (RouterDeviceLogRspEntity.LogList log : logs) {
			DeviceLogBean logBean = buildLogBean(log);
			if (logBean.time != null && !logBean.time.equalsIgnoreCase(lastDate)) {
				if (!items.isEmpty()) {
					// Safe cast: each pass of the loop ends by adding a DeviceLogBean.
					DeviceLogBean lastViewBean = (DeviceLogBean) items.get(items.size() - 1);
					if (lastViewBean != null && lastViewBean.time != null) {
						lastViewBean.type = lastViewBean.type | 2;
					}
				}
				lastDate = logBean.time;
				LogDateItemViewBinder.Bean bean = new LogDateItemViewBinder.Bean();
				bean.date = logBean.time;
				bean.content = logBean.level;
				items.add(bean);
				logBean.type = 1;
			}
			items.add(logBean);
		}
		if (!items.isEmpty() && items.get(items.size() - 1) instanceof DeviceLogBean) {
			DeviceLogBean lastViewBean = (DeviceLogBean) items.get(items.size() - 1);
			if (lastViewBean != null && lastViewBean.time != null) {
				lastViewBean.type = lastViewBean.type | 2;
			}
		}

		if (items.isEmpty()) {
			return items;
		}

		// A page that opens without a header continues the previous page's day. The bean that
		// ended the last page is then reset to type 0, dropping its end flag.
		if (items.get(0) instanceof DeviceLogBean) {
			DeviceLogBean firstViewBean = (DeviceLogBean) items.get(0);
			if (lastBean != null && lastBean.time != null && lastBean.time.equalsIgnoreCase(firstViewBean.time)) {
				lastBean.type = 0;
			}
		}

		lastBean = (DeviceLogBean) items.get(items.size() - 1);
		return items;
	}

	private String getWeekName(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar numbers days from 1 for Sunday to 7 for Saturday.
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
			case 1:
				return getString(R.string.Sunday2);
			case 2:
				return getString(R.string.Monday2);
			case 3:
				return getString(R.string.Tuesday2);
			case 4:
				return getString(R.string.Wednesday2);
			case 5:
				return getString(R.string.Thursday2);
			case 6:
				return getString(R.string.Friday2);
			case 7:
				return getString(R.string.Saturday2);
		}
		return getString(R.string.Sunday2);
	}

	private DeviceLogBean buildLogBean(RouterDeviceLogRspEntity.LogList log) {
		DeviceLogBean bean = new DeviceLogBean();
		bean.message = log.getLogData();
		// Versions above 3 send slash-separated dates, older ones dash-separated; both branches
		// fill the same fields. An unparsable time gives a null Date, because parse with a
		// ParsePosition returns null instead of throwing, and leaves time, module and level unset.
		if (mPresenter.getGwCommVersion() > 3) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			if (log.getLogTime() != null) {
				Date date = sdf.parse(log.getLogTime(), new ParsePosition(0));
				if (date != null) {
					sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
					// Splitting on the space gives the date part and the HH:mm part, so a log at
					// 14:05:59 gets module 14:05.
					String formatted = sdf.format(date);
					String dateStr = "s ： " + formatted;
					String[] dateArr = formatted.split(" ");
					String day = getDayLabel(date);
					if (!TextUtils.isEmpty(day)) {
						bean.time = day;
					} else {
						bean.time = dateArr[0];
					}
					bean.module = dateArr[1];
					bean.level = getWeekName(date);
				}
			}
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if (log.getLogTime() != null) {
				Date date = sdf.parse(log.getLogTime(), new ParsePosition(0));
				if (date != null) {
					sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
					String formatted = sdf.format(date);
					String dateStr = "s ： " + formatted;
					String[] dateArr = formatted.split(" ");
					String day = getDayLabel(date);
					if (!TextUtils.isEmpty(day)) {
						bean.time = day;
					} else {
						bean.time = dateArr[0];
					}
					bean.module = dateArr[1];
					bean.level = getWeekName(date);
				}
			}
		}
		return bean;
	}

	/**
	 * Shifts the log's date forward a day at a time and compares year and day of year with today.
	 * A match after 0, 1 or 2 shifts gives today, yesterday or the day before yesterday; otherwise
	 * the result is empty. Because the check runs after each shift, a log from the previous year's
	 * last day matches after one shift.
	 */
	private String getDayLabel(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.DAY_OF_YEAR) == day) {
			return getString(R.string.today);
		}
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.DAY_OF_YEAR) == day) {
			return getString(R.string.yesterday);
		}
		calendar.add(Calendar.DAY_OF_YEAR, 1);
		if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.DAY_OF_YEAR) == day) {
			return getString(R.string.day_before_yesterday);
		}
		return "";
	}

	@Override
	public String getGwSn() {
		return gwSn;
	}

	@Override
	public FragmentActivity getActivity() {
		return this;
	}
}
