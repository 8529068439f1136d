/*
 * Shows a list of devices in a dialog and lets the user pick one, or several when singleSelect is
 * off, before pressing OK. Items arrive as Bean objects through setItems, and initViews wraps the
 * current list in the inner Adapter. A row click flips the Bean.selected flags and then calls back
 * into the dialog's updateOkButton. OK passes adapter.getSelectedItems() to the OnSelectListener,
 * and close dismisses. setItems may run before initViews, when the list is picked up as the
 * adapter is built, or after it, when the adapter's contents are replaced.
 */
package com.h3c.magic.app.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonres.adapter.CommonListViewAdapter;
import com.h3c.magic.commonres.adapter.CommonListViewHolder;
import com.h3c.magic.commonres.dialog.BaseDialog;
import com.h3c.magic.commonres.utils.AppUtil;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleDeviceChoiceDialog extends BaseDialog {
    /**
     * Row model: selected is the only field the rows change, and data carries the caller's payload
     * back through onSelect.
     */
    public static class Bean<T>{
        public int iconRes;
        @Nullable
        public String iconUrl;
        public String name;
        public T data;
        public boolean selected;
    }
    public class Adapter extends CommonListViewAdapter<Bean>{
        public boolean singleSelect = true;     //是否单选模式，默认是单选

        private ImageLoader imageLoader;

        public Adapter(Context context, List<Bean> dataList) {
            super(context, dataList, R.layout.item_devselect);
        }

        /**
         * Resets every Bean, so in single-select mode at most one row stays selected after a
         * click.
         */
        private void clearSelection(){
            for(int i = 0; i < getItems().size(); ++i){
                getItems().get(i).selected = false;
            }
        }
        /**
         * Walks the adapter's items in order and keeps the flagged ones. Returns an empty list,
         * never null, when the items are null or empty, which updateOkButton relies on.
         */
        public List<Bean> getSelectedItems(){
            List<Bean> result = new ArrayList<>();
            List<Bean> items = getItems();
            if(items != null && !items.isEmpty()){
                for(int i = 0; i < items.size(); ++i){
                    if(items.get(i).selected){
                        result.add(items.get(i));
                    }
                }
            }
            return result;
        }
        @Override
        public void convert(final CommonListViewHolder holder, Bean item) {
            if(this.imageLoader == null){
                imageLoader = ArmsUtils.obtainAppComponentFromContext(holder.getConvertView().getContext()).imageLoader();
            }
            holder.setImageResource(R.id.item_iv_devselect_icon, item.iconRes);
            holder.setText(R.id.item_tv_devselect_name, item.name);
            holder.findView(R.id.item_btn_devselect_tag).setSelected(item.selected);
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read from the holder at click time, not captured at bind
                    // time, so a reused row toggles the Bean it currently shows. The old state is
                    // saved before clearing. In single mode, tapping the selected row clears all
                    // and then sets it to !true, leaving nothing selected. Tapping another row
                    // leaves only that row selected.
                    final boolean oldState = ((Bean) getItem(holder.getPosition())).selected;
                    if(singleSelect){
                        clearSelection();
                    }
                    ((Bean) getItem(holder.getPosition())).selected = !oldState;
                    // Redraws the rows, then refreshes the OK button so its enabled state follows
                    // the new selection.
                    notifyDataSetChanged();
                    updateOkButton();
                }
            });

            AppUtil.loadImageWithFallback((ImageView) holder.findView(R.id.item_iv_devselect_icon), R.drawable.public_icon_device_default, item.iconUrl, null);
        }
    }
    public interface OnSelectListener<T>{
        void onSelect(AfterSaleDeviceChoiceDialog dialog, List<Bean<T>> select);
    }
    TextView titleView;
    ListView listView;
    TextView closeButton;
    TextView okButton;
    Adapter adapter;
    private String title;
    /**
     * Initialised empty so the dialog can open with no items; initViews builds the adapter over
     * whatever list setItems last stored.
     */
    private List items = new ArrayList();
    private OnSelectListener selectListener;

    public AfterSaleDeviceChoiceDialog() {
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_after_sale;
    }
    /**
     * Stores the list and, once the adapter exists, copies its entries into the adapter's list and
     * redraws. The OK button is not recomputed here; it changes on the next row click.
     */
    public <T> void setItems(List<Bean<T>> items) {
        this.items = items;
        if(adapter != null){
            adapter.getItems().clear();
            adapter.getItems().addAll(items);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Enables OK only when at least one row is selected and colours it to match. Does nothing
     * before initViews has created the adapter.
     */
    protected void updateOkButton(){
        if(this.adapter != null){
            boolean hasSelection = !this.adapter.getSelectedItems().isEmpty();
            this.okButton.setEnabled(hasSelection);
            this.okButton.setTextColor(hasSelection ? contentView.getResources().getColor(R.color.theme_color)
                    : contentView.getResources().getColor(R.color.hint_text_color2));
            this.okButton.setBackgroundColor(hasSelection ? contentView.getResources().getColor(R.color.white)
                    : contentView.getResources().getColor(R.color.line_color_EFEFEF));
        }
    }
    public void setOnSelectListener(OnSelectListener listener){
        this.selectListener = listener;
    }
    @Override
    public void initViews(View view) {
        titleView = view.findViewById(R.id.public_tv_listview_title);
        listView = view.findViewById(R.id.public_lv_listview);
        closeButton = view.findViewById(R.id.public_rl_listvie_close);
        okButton = view.findViewById(R.id.public_tv_ok);

        // A null or empty title falls back to the default string resource.
        if(TextUtils.isEmpty(title)){
            title = view.getResources().getString(R.string.choice_device_to_consult);
        }
        titleView.setText(title);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        adapter = new Adapter(view.getContext(), items);
        listView.setAdapter(adapter);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectListener != null){
                    // The dialog stays open after this; the listener receives the dialog itself so
                    // it can dismiss it.
                    selectListener.onSelect(AfterSaleDeviceChoiceDialog.this, adapter.getSelectedItems());
                }
            }
        });

        // Sets the initial OK state: disabled unless a Bean passed in already has selected set.
        updateOkButton();
    }
}
