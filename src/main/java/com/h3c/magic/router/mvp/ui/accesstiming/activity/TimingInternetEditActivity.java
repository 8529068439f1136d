/*
 * Lets the user add or change one timed internet segment, made of a start and end time from
 * TimeSetLayout and a set of days from toggle text views. TimingInternetActivity starts it through
 * actionStart with isAdd, gwSn, userMac, the serialized list and a position.
 * setupActivityComponent reads these into fields and injects the presenter, and initData builds a
 * working segment and shows it. save writes the UI back into that segment and calls addSegment or
 * editSegment. insertTimingList and updateTimingList then set RESULT_OK and finish after an exit
 * animation. The click handlers and syncDayToggles keep the seven day toggles in step with the
 * everyday and workday toggles.
 */
package com.h3c.magic.router.mvp.ui.accesstiming.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.h3c.magic.commonres.view.TimeSetLayout;
import com.h3c.magic.commonsdk.utils.StatusBarUtil;
import com.h3c.magic.commonsdk.utils.StringUtil;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.app.di.component.DaggerTimingInternetComponent;
import com.h3c.magic.router.app.di.component.TimingInternetComponent;
import com.h3c.magic.router.mvp.contract.TimingInternetContract;
import com.h3c.magic.router.mvp.model.entity.AccessUserTimerInfo;
import com.h3c.magic.router.mvp.presenter.TimingInternetPresenter;
import com.h3c.magic.router.mvp.ui.accesstiming.binder.SelectItemViewBinder;
import com.h3c.magic.router.mvp.ui.activity.BaseRouterActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import timber.log.Timber;

/**
 * <p>上网定时编辑页面，新加定时页面<p/>
 *
 */
public class TimingInternetEditActivity extends BaseRouterActivity<TimingInternetPresenter>
        implements TimingInternetContract.View {

    /**
     * Save button in the header; made visible and labelled in initData.
     */
    @BindView(3777)
    TextView tvSave;
    @BindView(3916)
    TimeSetLayout timeSetLayout;

    @BindView(R2.id.tv_everyday)
    TextView tvEveryday;
    @BindView(R2.id.tv_workday)
    TextView tvWorkday;
    @BindView(R2.id.tv_monday)
    TextView tvMonday;
    @BindView(R2.id.tv_tuesday)
    TextView tvTuesday;
    @BindView(R2.id.tv_wednesday)
    TextView tvWednesday;
    @BindView(R2.id.tv_thursday)
    TextView tvThursday;
    @BindView(R2.id.tv_friday)
    TextView tvFriday;
    @BindView(R2.id.tv_saturday)
    TextView tvSaturday;
    @BindView(R2.id.tv_sunday)
    TextView tvSunday;

    @BindView(R2.id.ll_edit_main)
    LinearLayout llMain;

    /**
     * Working segment. In edit mode it is a clone, so the list's bean stays untouched and save can
     * compare against it.
     */
    AccessUserTimerInfo.TimingInternetSegment segment;
    /**
     * TimingInternetActivity checks for this code in onActivityResult.
     */
    public static final int REQUEST_CODE = 1;//请求码
    String gwSn;
    String userMac;
    /**
     * True when the list page's header bean was tapped; chooses between a default segment and a
     * clone, and between addSegment and editSegment.
     */
    boolean isAdd;
    /**
     * Index in items of the bean being edited; only read in edit mode.
     */
    int position;
    /**
     * Copy of the list page's items rebuilt from the serialized extra; changes here do not reach
     * the list page's own list.
     */
    Items items;

    /**
     * The list is sent as a Serializable extra, so this page works on a copy and the list page
     * reloads when the result arrives.
     */
    public static void actionStart(Activity activity, boolean isAdd, String gwSn, String userMac, ArrayList datas,
                                   int position) {
        Intent intent = new Intent(activity, TimingInternetEditActivity.class);
        intent.putExtra("isAdd", isAdd);
        intent.putExtra("gwSn", gwSn);
        intent.putExtra("userMac", userMac);
        intent.putExtra("datas", datas);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Status bar styling is applied before the layout id is returned for inflation.
        StatusBarUtil.setStatusBarTransparent(this);
        StatusBarUtil.setStatusBarLightMode(this);
        return R.layout.router_timing_user_edit_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setupActivityComponent already called finish when an extra was missing; the fields are
        // unset then.
        if (isFinishing()) {
            return;
        }
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText(getString(R.string.save));
        if (isAdd) {
            // New segments default to week 127 (1+2+4+8+16+32+64, every bit computeWeekMask can
            // set) and a start and end of 00:00.
            segment = new AccessUserTimerInfo.TimingInternetSegment();
            segment.week = 127;
            segment.startHour = 0;
            segment.startMin = 0;
            segment.endHour = 0;
            segment.endMin = 0;
        } else {
            // Cloning keeps the original bean's segment intact for the no-change check in save.
            segment = ((SelectItemViewBinder.Bean) items.get(position)).timeSegment.clone();
        }
        // TimeSetLayout takes start hour, end hour, start minute, end minute, the same order
        // getTime returns.
        timeSetLayout.setTime(segment.startHour, segment.endHour, segment.startMin, segment.endMin);
        applyWeekSelection();

        mPresenter.loadCachedSegments(userMac);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.public_dialog_enter);
        // The panel is made visible and then animated in with the dialog enter animation, since
        // setupActivityComponent turned off the window transition.
        llMain.setVisibility(View.VISIBLE);
        llMain.startAnimation(animation);
    }

    @OnClick(R2.id.header_save)
    void save() {
        // Focus is cleared and the read is posted to a later pass of the main thread, so getTime
        // runs after the focus change has been handled.
        timeSetLayout.clearFocus();
        tvSave.post(new Runnable() {
            @Override
            public void run() {
                // Indexes 0 to 3 hold start hour, end hour, start minute and end minute.
                List<Integer> timeList = timeSetLayout.getTime();
                segment.startHour = timeList.get(0);
                segment.endHour = timeList.get(1);
                segment.startMin = timeList.get(2);
                segment.endMin = timeList.get(3);
                segment.week = computeWeekMask();
                // No day selected gives a mask of 0; a message is shown and nothing is sent.
                if(segment.week == 0){
                    showMessage(getString(R.string.timeset_no_week));
                    return ;
                }
                if (isAdd) {
                    mPresenter.addSegment(userMac, items, segment);
                } else {
                    // An edit that leaves the segment equal to the stored one closes the page
                    // without setting a result or calling the presenter.
                    if (segment.equals(((SelectItemViewBinder.Bean) items.get(position)).timeSegment)) {
                        killMyself();
                        return;
                    }
                    mPresenter.editSegment(userMac, items, position, segment);
                }
            }
        });

    }

    @OnClick(R2.id.iv_back)
    void back() {
        killMyself();
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the window exit transition; aniFinish has already animated the panel out.
        overridePendingTransition(0, 0);
    }

    @Override
    public void insertTimingList(SelectItemViewBinder.Bean bean) {
        // The result tells the list page to reload, since REQUEST_CODE with RESULT_OK triggers a
        // fresh fetch there.
        Intent intent = new Intent();
        intent.putExtra("insert", bean);
        setResult(RESULT_OK, intent);
        aniFinish();
    }

    @Override
    public void updateTimingList(Items items) {
        // Same close path as insertTimingList, used after an edit.
        Intent intent = new Intent();
        intent.putExtra("update", items);
        setResult(RESULT_OK, intent);
        aniFinish();
    }

    /**
     * Plays the dialog exit animation on the panel and calls finish only when it ends, so the page
     * stays up until the panel is gone. The listener is attached just after startAnimation, and
     * since the animation advances on later frames the end callback still arrives.
     */
    public void aniFinish() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.public_dialog_exit);
        llMain.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                TimingInternetEditActivity.this.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Sunday is bit 1 and Monday to Saturday are 2 to 64. Monday, Wednesday and Sunday give 2+8+1
     * = 11; Monday to Friday gives 62. With the everyday toggle on, the result is 2^7 - 1 = 127
     * whatever the single-day toggles show. The workday toggle is never read.
     */
    private int computeWeekMask() {
        int weekMask = 0;
        if (tvEveryday.isSelected()) {
            weekMask = (int) Math.pow(2, 7) - 1;
        } else {
            if (tvMonday.isSelected()) {
                weekMask += 2;
            }
            if (tvTuesday.isSelected()) {
                weekMask += 4;
            }
            if (tvWednesday.isSelected()) {
                weekMask += 8;
            }
            if (tvThursday.isSelected()) {
                weekMask += 16;
            }
            if (tvFriday.isSelected()) {
                weekMask += 32;
            }
            if (tvSaturday.isSelected()) {
                weekMask += 64;
            }
            if (tvSunday.isSelected()) {
                weekMask += 1;
            }
        }
        return weekMask;
    }

    /**
     * Sets toggles from segment.week by matching the text from StringUtil.describeWeekdays against
     * localized strings rather than reading bits. It only ever selects toggles, never clears them.
     */
    private void applyWeekSelection() {
        String weekString = StringUtil.describeWeekdays(this, segment.week);
        if (weekString.contains(getString(R.string.everyday))) {
            tvEveryday.setSelected(true);
            tvMonday.setSelected(true);
            tvTuesday.setSelected(true);
            tvWednesday.setSelected(true);
            tvThursday.setSelected(true);
            tvFriday.setSelected(true);
            tvSaturday.setSelected(true);
            tvSunday.setSelected(true);
        }
        // The workday text selects Monday to Friday plus the workday toggle.
        if (weekString.contains(getString(R.string.workday))) {
            tvWorkday.setSelected(true);
            tvMonday.setSelected(true);
            tvTuesday.setSelected(true);
            tvWednesday.setSelected(true);
            tvThursday.setSelected(true);
            tvFriday.setSelected(true);
        }
        if (weekString.contains(getString(R.string.Monday2))) {
            tvMonday.setSelected(true);
        }
        if (weekString.contains(getString(R.string.Tuesday2))) {
            tvTuesday.setSelected(true);
        }
        if (weekString.contains(getString(R.string.Wednesday2))) {
            tvWednesday.setSelected(true);
        }
        if (weekString.contains(getString(R.string.Thursday2))) {
            tvThursday.setSelected(true);
        }
        if (weekString.contains(getString(R.string.Friday2))) {
            tvFriday.setSelected(true);
        }
        // When the Saturday text is absent, the weekday text selects Saturday; Sunday below
        // follows the same rule.
        if (weekString.contains(getString(R.string.Saturday2))) {
            tvSaturday.setSelected(true);
        } else if (weekString.contains(getString(R.string.weekday))) {
            tvSaturday.setSelected(true);
        }
        if (weekString.contains(getString(R.string.Sunday2))) {
            tvSunday.setSelected(true);
        } else if (weekString.contains(getString(R.string.weekday))) {
            tvSunday.setSelected(true);
        }
    }

    /**
     * Recomputes the two summary toggles after a single-day change: all seven days turn on
     * everyday, exactly Monday to Friday turns on workday, and any other set turns both off.
     */
    private boolean syncDayToggles() {
        if (tvMonday.isSelected()
                && tvTuesday.isSelected()
                && tvWednesday.isSelected()
                && tvThursday.isSelected()
                && tvFriday.isSelected()
                && tvSaturday.isSelected()
                && tvSunday.isSelected()) {
            tvEveryday.setSelected(true);
            tvWorkday.setSelected(false);
        } else if (tvMonday.isSelected()
                && tvTuesday.isSelected()
                && tvWednesday.isSelected()
                && tvThursday.isSelected()
                && tvFriday.isSelected()
                && !tvSaturday.isSelected()
                && !tvSunday.isSelected()) {
            tvEveryday.setSelected(false);
            tvWorkday.setSelected(true);
        } else {
            tvEveryday.setSelected(false);
            tvWorkday.setSelected(false);
        }

        return false;
    }

    /**
     * Turning everyday off clears all seven days; turning it on selects all seven and clears
     * workday.
     */
    @OnClick(R2.id.tv_everyday)
    void clickEveryday() {
        if (tvEveryday.isSelected()) {
            tvEveryday.setSelected(false);
            tvMonday.setSelected(false);
            tvTuesday.setSelected(false);
            tvWednesday.setSelected(false);
            tvThursday.setSelected(false);
            tvFriday.setSelected(false);
            tvSunday.setSelected(false);
            tvSaturday.setSelected(false);
        } else {
            tvEveryday.setSelected(true);
            tvMonday.setSelected(true);
            tvTuesday.setSelected(true);
            tvWednesday.setSelected(true);
            tvThursday.setSelected(true);
            tvFriday.setSelected(true);
            tvSaturday.setSelected(true);
            tvSunday.setSelected(true);
            tvWorkday.setSelected(false);
        }
    }

    /**
     * Turning workday on selects Monday to Friday and clears the weekend and everyday; turning it
     * off clears only Monday to Friday.
     */
    @OnClick(R2.id.tv_workday)
    void clickWorkday() {
        boolean isWorkDay = tvWorkday.isSelected();
        tvWorkday.setSelected(!isWorkDay);
        if (!isWorkDay) {
            tvMonday.setSelected(true);
            tvTuesday.setSelected(true);
            tvWednesday.setSelected(true);
            tvThursday.setSelected(true);
            tvFriday.setSelected(true);

            tvEveryday.setSelected(false);
            tvSunday.setSelected(false);
            tvSaturday.setSelected(false);
        } else {

            tvMonday.setSelected(false);
            tvTuesday.setSelected(false);
            tvWednesday.setSelected(false);
            tvThursday.setSelected(false);
            tvFriday.setSelected(false);
        }
    }

    /**
     * Each day handler flips its own toggle and then lets syncDayToggles update the summary
     * toggles.
     */
    @OnClick(R2.id.tv_monday)
    void clickMonday() {
        boolean isMonday = tvMonday.isSelected();
        tvMonday.setSelected(!isMonday);
        syncDayToggles();
    }

    @OnClick(R2.id.tv_tuesday)
    void clickTuesday() {
        boolean isTuesday = tvTuesday.isSelected();
        tvTuesday.setSelected(!isTuesday);
        syncDayToggles();
    }

    @OnClick(R2.id.tv_wednesday)
    void clickWednesday() {
        boolean isWednesday = tvWednesday.isSelected();
        tvWednesday.setSelected(!isWednesday);
        syncDayToggles();
    }

    @OnClick(R2.id.tv_thursday)
    void clickThursday() {
        boolean isThursday = tvThursday.isSelected();
        tvThursday.setSelected(!isThursday);
        syncDayToggles();
    }

    @OnClick(R2.id.tv_friday)
    void clickFriday() {
        boolean isFriday = tvFriday.isSelected();
        tvFriday.setSelected(!isFriday);
        syncDayToggles();
    }

    @OnClick(R2.id.tv_saturday)
    void clickSaturday() {
        boolean isSaturday = tvSaturday.isSelected();
        tvSaturday.setSelected(!isSaturday);
        syncDayToggles();
    }

    @OnClick(R2.id.tv_sunday)
    void clickSunday() {
        boolean isSunday = tvSunday.isSelected();
        tvSunday.setSelected(!isSunday);
        syncDayToggles();
    }

    /**
     * Returns the "gwSn" extra read in setupActivityComponent.
     */
    @Override
    public String getGwSn() {
        return gwSn;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // All five extras from actionStart are required; the defaults given to the getters are
        // used only if an extra has another type.
        if (getIntent().hasExtra("isAdd")
                && getIntent().hasExtra("gwSn")
                && getIntent().hasExtra("userMac")
                && getIntent().hasExtra("datas")
                && getIntent().hasExtra("position")
        ) {
            // Turns off the window enter transition so the panel animation started in initData is
            // the only one.
            overridePendingTransition(0, 0);
            isAdd = getIntent().getBooleanExtra("isAdd", true);
            gwSn = getIntent().getStringExtra("gwSn");
            userMac = getIntent().getStringExtra("userMac");
            List datas = (List) getIntent().getSerializableExtra("datas");
            // The deserialized list is copied into a fresh Items so the presenter receives the
            // multitype list type.
            items = new Items();
            items.addAll(datas);
            position = getIntent().getIntExtra("position", 0);
            TimingInternetComponent.Builder builder = DaggerTimingInternetComponent.builder();
            builder.setAppComponent(appComponent);
            builder.setView(this);
            // Injects the presenter with this page as its view; initData and save rely on it.
            builder.build().injectTimingInternetEditActivity(this);
            return;
        }
        Timber.e("上网定时页必须传入相关参数，检查代码错误");
        // Missing extras end the page here, and initData then returns early through isFinishing.
        finish();
    }


    /**
     * Returns this page as the contract's FragmentActivity.
     */
    @Override
    public FragmentActivity getActivity() {
        return TimingInternetEditActivity.this;
    }
}
