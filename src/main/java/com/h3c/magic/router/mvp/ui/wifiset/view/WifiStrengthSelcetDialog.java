/*
 * Bottom-sheet dialog, sharing the power-selection layout, that lists three strength modes and
 * reports the chosen one. initViews builds one Bean per non-empty title with its value equal to
 * its array index, marks the one matching selectedValue, shows them in a RecyclerView and sets the
 * title text. Tapping a row marks it alone, and OK passes each marked Bean to the listener and
 * closes the dialog. Its Bean and listener types are separate from those of WifiPowerSelcetDialog
 * even though they have the same shape.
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

public class WifiStrengthSelcetDialog extends BaseDialog {

    @BindView(R2.id.rv_power)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    private List<Bean> items;
    /**
     * loadBeans overwrites this with localized strings; the leading empty slot makes each array
     * index equal its item value, so values run from 1 to 3.
     */
    private String[] titles = new String[]{"", "穿墙模式", "经典模式", "睡眠模式"};

    private OnSelectListener selectListener;
    /**
     * Value to preselect; it must be set before the views are built, since the marks are only
     * computed in loadBeans, and any value outside 1..3 leaves no row marked.
     */
    private int selectedValue;


    public void setSelectedValue(int selectedValue) {
        this.selectedValue = selectedValue;
    }

    @Override
    public int getLayoutId() {
        return R.layout.router_layout_wifi_power;
    }

    @OnClick(R2.id.tv_ok)
    void ok() {
        // A null listener means the dialog just closes; if nothing is marked, the listener is not
        // called at all.
        if (selectListener != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).selected) {
                    selectListener.onSelect(items.get(i));
                }
            }
        }
        dismissDialog();
    }

    @Override
    protected void initDefaults() {
        this.gravity = Gravity.BOTTOM;
        this.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.windowAnimations = R.style.public_dialog_bottom_inout_anim;
    }

    /**
     * Returns the built-in literal labels until initViews runs, and the localized array after
     * that.
     */
    public String[] getTitles() {
        return titles;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }


    @Override
    public void initViews(View mView) {

        items = loadBeans(getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Adapter adapter = new Adapter(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                for (int i = 0; i < items.size(); i++) {
                    // Tapping position 0 marks the Bean with value 1 and unmarks the others.
                    items.get(i).selected = i == position;
                    selectedValue = items.get(i).value;
                }
                // A whole-list refresh also redraws the row that lost its mark.
                quickAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        // The layout is shared with WifiPowerSelcetDialog, which keeps the title the layout
        // defines; this dialog overrides it in code.
        tvTitle.setText(getContext().getString(R.string.router_tools_power));
    }

    private List<Bean> loadBeans(Context context) {
        titles = new String[]{"", context.getString(R.string.wifi_strength_strong),
                context.getString(R.string.wifi_strength_standard), context.getString(R.string.wifi_strength_energy)};
        List<Bean> items = new ArrayList<Bean>();
        // Index 0 is a placeholder, so item values start at 1
        for (int i = 0; i < titles.length; i++) {
            if (i == 0) {
                continue;
            }
            Bean item = new Bean();
            item.text = titles[i];
            // Example: selectedValue 1 marks the first row, the one with the strong-mode title.
            item.selected = i == selectedValue;
            item.value = i;
            items.add(item);
        }
        return items;
    }

    class Adapter extends BaseQuickAdapter<Bean, BaseViewHolder> {

        public Adapter(@Nullable List<Bean> data) {
            super(R.layout.router_item_wifi_power, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bean item) {
            // item_tv must exist in router_item_wifi_power, and the cast assumes that it is a
            // TextView.
            TextView textView = (TextView) helper.getView(R.id.item_tv);
            textView.setText(item.text);
            textView.setSelected(item.selected);
        }
    }

    public interface OnSelectListener {
        void onSelect(Bean bean);
    }

    public static class Bean {
        public String text;
        public boolean selected;
        public int value;
    }


}
