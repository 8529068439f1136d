/*
 * Lets the user pick devices from a list and confirm the choice with an OK button. Each row is a
 * Bean whose selected flag is the only record of selection. The inner Adapter toggles that flag on
 * tap, and updateOkButton enables and colours OK according to whether anything is selected. Data
 * may arrive before or after the views exist: setData keeps the list for initViews and, once the
 * adapter exists, also refills it. OK passes the selected beans to the OnSelectListener without
 * closing the dialog, and only the close area dismisses it.
 */
package com.h3c.magic.commonres.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.adapter.CommonListViewAdapter;
import com.h3c.magic.commonres.adapter.CommonListViewHolder;
import com.h3c.magic.commonres.utils.AppUtil;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectRouterDeviceDialog extends BaseDialog {

    ListView listView;
    RelativeLayout closeLayout;
    TextView okButton;

    Adapter adapter;
    private OnSelectListener selectListener;

    private List data = new ArrayList(); 

    /**
     * A Bean is one row: a name and an icon resource, an optional icon URL loaded over that
     * resource, a caller payload in data, and the selected flag that the adapter reads and writes.
     */
    public static class Bean<T> {
        public String name;
        @Nullable public String iconUrl;
        public T data;
        public int iconRes;
        public boolean selected;
    }

    /**
     * Before initViews only the list is kept, and initViews hands it to the adapter. After that,
     * the adapter's item list is cleared, refilled from data and redrawn, and the OK state is
     * recomputed.
     */
    public <T>void setData(List<Bean<T>> data) {
        this.data = data;

        if(adapter != null) {
            adapter.getItems().clear();
            adapter.getItems().addAll(data);
            adapter.notifyDataSetChanged();
            updateOkButton();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_layout_dialog_select_router;
    }


    /**
     * This does nothing until the adapter exists. With nothing selected, OK is disabled and uses
     * the hint_text_color2 text colour on a line_color_EFEFEF background. With one or more rows
     * selected, OK is enabled with theme_color text on the white colour resource.
     */
    protected void updateOkButton() {
        if(adapter != null) {
            boolean noSelection = adapter.getSelectedItems().isEmpty();
            okButton.setEnabled(!noSelection);
            okButton.setTextColor(noSelection ? getResources().getColor(R.color.hint_text_color2)
                    : getResources().getColor(R.color.theme_color));
            okButton.setBackgroundColor(noSelection ? getResources().getColor(R.color.line_color_EFEFEF)
                    : getResources().getColor(R.color.white));
        }
    }

    public class Adapter extends CommonListViewAdapter<Bean> {

        /**
         * True means single selection: a tap clears every row before setting the tapped one. False
         * lets each tap toggle only its own row.
         */
        public boolean selected = true;
        private ImageLoader imageLoader;

        public Adapter(Context context, List<Bean> datas) {
            super(context, datas, R.layout.item_devselect);
        }

        private void clearSelection() {
            for(int i = 0; i < getItems().size(); i++) {
                getItems().get(i).selected = false;
            }
        }

        /**
         * Returns a new list of the selected beans in item order. The list is empty when nothing
         * is selected or there are no items.
         */
        public List<Bean> getSelectedItems() {
            List selectedList = new ArrayList();
            List items = getItems();
            if(items != null && !items.isEmpty()) {
                for(int i = 0; i < items.size(); i++) {
                    if (((Bean)items.get(i)).selected) {
                        selectedList.add(items.get(i));
                    }
                }
            }

            return selectedList;
        }

        @Override
        public void convert(final CommonListViewHolder holder, Bean item) {
            if(imageLoader == null) {
                imageLoader = ArmsUtils.obtainAppComponentFromContext(holder.getConvertView().getContext()).imageLoader();
            }
            // The resource icon is set first and is replaced below when an iconUrl is present.
            holder.setImageResource(R.id.item_iv_devselect_icon, item.iconRes);

            holder.setText(R.id.item_tv_devselect_name, item.name);

            // INVISIBLE keeps the tag's space, so rows do not shift when the selection changes.
            holder.findView(R.id.item_btn_devselect_tag).setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The new value is read before clearSelection runs, because reading it
                    // afterwards would always give true and a selected row could never be
                    // deselected. For example, with A selected, tapping A gives false and leaves
                    // nothing selected, while tapping B clears A and selects B. The position is
                    // read when the tap happens, so a reused row view acts on its current item.
                    boolean selected = !((Bean) getItem(holder.getPosition())).selected;
                    // single-selection mode: drop any previous choice first
                    if (Adapter.this.selected) {
                        clearSelection();
                    }

                    ((Bean) getItem(holder.getPosition())).selected = selected;
                    // Every row is redrawn so the tag icons match the flags, and then the OK state
                    // is refreshed.
                    notifyDataSetChanged();
                    updateOkButton();
                }
            });

            if (null != item.iconUrl) {
                AppUtil.loadImageWithFallback((ImageView) holder.findView(R.id.item_iv_devselect_icon), item.iconRes, item.iconUrl, null);
            }
        }
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void initViews(View contentView) {
        TextView titleView = contentView.findViewById(R.id.public_tv_listview_title);
        listView = contentView.findViewById(R.id.public_lv_listview);
        closeLayout = contentView.findViewById(R.id.public_rl_listvie_close);
        okButton = contentView.findViewById(R.id.public_tv_ok);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        // The adapter is built from the current data list, so data set before the views existed
        // appears at once.
        adapter = new Adapter(contentView.getContext(), data);
        listView.setAdapter(adapter);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only notifies the listener, so closing the dialog after a choice is left to
                // the listener.
                if(selectListener != null) {
                    selectListener.onSelect(SelectRouterDeviceDialog.this, adapter.getSelectedItems());
                }
            }
        });


        // This sets the starting OK state, which is disabled unless some bean arrives already
        // selected.
        updateOkButton();
    }

    public interface OnSelectListener<T> {
        void onSelect(SelectRouterDeviceDialog dialog, List<Bean<T>> devices);
    }
}
