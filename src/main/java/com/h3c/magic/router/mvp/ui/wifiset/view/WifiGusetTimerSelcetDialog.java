/*
 * A bottom-anchored dialog listing guest WiFi durations. The caller sets the option count, then
 * the current duration, then the listener. initViews builds one Bean per entry in durations and
 * shows them in a RecyclerView with the stored position marked. Tapping a row marks it, passes its
 * Bean to the listener and closes the dialog. Cancel only closes it.
 */
package com.h3c.magic.router.mvp.ui.wifiset.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.h3c.magic.commonres.dialog.BaseDialog;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;

import java.util.ArrayList;
import java.util.List;

public class WifiGusetTimerSelcetDialog extends BaseDialog {

    @BindView(R2.id.rv_time)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    private List<Bean> beans;
    private OnSelectListener selectListener;
    /**
     * A position in durations. The default of 2 points at the 0 entry of the three-item list.
     */
    private int selectedIndex = 2;//当前选择时间类型
    private int optionCount;//可选时间数量
    /**
     * Values are in seconds, and setOptionCount may replace this array with altDurations.
     */
    private int[] durations = new int[]{18000, 86400, 0};
    /**
     * The four-option list; its 0 entry comes first here instead of last.
     */
    private int[] altDurations = new int[]{0, 86400, 43200, 3600};

    /**
     * Maps seconds to a label string; for example, 43200 gives guset_12_hour. Zero, or any value
     * not matched, falls through to guset_forever.
     */
    public String formatDuration(int duration) {
        return duration == 3600 ? getString(R.string.guset_1_hour)
                : duration == 18000 ? getString(R.string.guset_5_hour)
                : duration == 43200 ? getString(R.string.guset_12_hour)
                : duration == 86400 ? getString(R.string.guset_24_hour)
                : getString(R.string.guset_forever);
    }

    /**
     * A count above 3 switches durations to the four-item list. A later call with 3 or less does
     * not switch back. Call this before setSelectedDuration, which reads optionCount, and before
     * initViews builds the rows.
     */
    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
        if (optionCount > 3) {
            //4个时间选项时
            durations = altDurations;
        }
    }

    /**
     * Stores the duration's position in the active list. With four options, 3600 gives 3, 43200
     * gives 2, 86400 gives 1, and anything else gives 0. With three options, 18000 gives 0, 86400
     * gives 1, and anything else gives 2.
     */
    public void setSelectedDuration(int duration) {
        if (optionCount > 3)
            //4个时间选项时
            selectedIndex = duration == 3600 ? 3
                    : duration == 43200 ? 2
                    : duration == 86400 ? 1
                    : 0;
        else
            selectedIndex = duration == 18000 ? 0
                    : duration == 86400 ? 1
                    : 2;

    }

    @Override
    public int getLayoutId() {
        return R.layout.router_layout_wifi_guset_time;
    }

    /**
     * Bound to the cancel view; it closes the dialog without calling the listener.
     */
    @OnClick(R2.id.tv_cancel)
    void ok() {
        tvCancel.setSelected(true);
        closeDialog();
    }

    @Override
    protected void initDefaults() {
        gravity = Gravity.BOTTOM;
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowAnimations = R.style.public_dialog_bottom_inout_anim;
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }


    @Override
    public void initViews(View view) {
        // The rows are built here from durations and selectedIndex, so both setters must run
        // before the view is created.
        beans = buildBeans(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter adapter = new Adapter(beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped position ends up with selected set to true; every other row is
                // cleared.
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).selected = i == position;
                    selectedIndex = beans.get(i).index;
                }
                // The full refresh redraws every row so the old highlight disappears.
                adapter.notifyDataSetChanged();
                // No null check is made here, so setOnSelectListener must be called before the
                // user can tap a row.
                selectListener.onSelect(beans.get(position));
                closeDialog();
            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * Each Bean's index is its position, and seconds is the raw value. Its label comes from
     * formatDuration, and it starts selected if its position equals selectedIndex.
     */
    private List<Bean> buildBeans(Context context) {
        List<Bean> beans = new ArrayList<>();
        for (int i = 0; i < durations.length; i++) {
            Bean bean = new Bean();
            bean.label = formatDuration(durations[i]);
            bean.selected = i == selectedIndex;
            bean.index = i;
            bean.seconds = durations[i];
            beans.add(bean);
        }
        return beans;
    }


    /**
     * Renders each Bean into router_item_wifi_guest, showing its label and its selected state on
     * the text view.
     */
    class Adapter extends BaseQuickAdapter<WifiGusetTimerSelcetDialog.Bean, BaseViewHolder> {

        public Adapter(@Nullable List<WifiGusetTimerSelcetDialog.Bean> data) {
            super(R.layout.router_item_wifi_guest, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WifiGusetTimerSelcetDialog.Bean item) {
            TextView textView = helper.getView(R.id.item_tv);
            View view = helper.getView(R.id.item_line);
            // The item_line view is hidden for the row at index 0.
            if (item.index == 0) {
                view.setVisibility(View.GONE);
            }
            textView.setText(item.label);
            textView.setSelected(item.selected);
        }
    }

    public interface OnSelectListener {
        void onSelect(Bean bean);
    }

    /**
     * One duration row. The seconds field carries the value a listener can apply, and index is its
     * position in the list.
     */
    public static class Bean {
        public String label;
        public int seconds;
        public int index;
        public boolean selected;
    }
}
