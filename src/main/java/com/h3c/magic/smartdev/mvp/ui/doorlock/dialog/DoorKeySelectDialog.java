/*
 * Multi-select dialog that lists door lock keys, users and cards as Bean rows. setData merges the
 * three lists into one items list, and initViews hands that same list to the Adapter, so data can
 * be set before or after the views exist. Each row shows a label built from key type and id, an
 * optional related name, a selection mark and a badge for some key levels. Tapping a row toggles
 * its selection, up to ten rows, and the confirm button passes the selected Beans to
 * OnSelectListener.onSelected. Confirm is enabled when something is selected or when the first
 * list given to setData is non-empty, and every dismissal is reported through onDismiss.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3c.app.sdk.entity.door.DoorlockInfoKey;
import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.adapter.CommonListViewAdapter;
import com.h3c.magic.commonres.adapter.CommonListViewHolder;
import com.h3c.magic.commonres.dialog.BaseDialog;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : door key select dialog
 * </pre>
 */

public class DoorKeySelectDialog extends BaseDialog {
    TextView confirmButton;
    ListView listView;
    RelativeLayout closeLayout;
    Adapter adapter;
    /**
     * A raw list shared with the Adapter; it holds Beans from all three setData lists, in the
     * order keys, users, cards.
     */
    private List items = new ArrayList<>();
    private OnSelectListener onSelectListener;
    /**
     * Only the first setData list is kept here; its being non-empty is what keeps confirm enabled
     * with nothing selected.
     */
    private List<Bean> keys;

    /**
     * Clears before adding, so a repeated call replaces the rows rather than appending. Before
     * initViews the adapter is null and only the list is filled.
     */
    public void setData(List<Bean> doorlockInfoKeys, List<Bean> users, List<Bean> cards) {
        items.clear();
        items.addAll(doorlockInfoKeys);
        items.addAll(users);
        items.addAll(cards);
        this.keys = doorlockInfoKeys;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return com.h3c.magic.smartdev.R.layout.smartdev_doorlock_userpwd_select;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal, whether from the close area or elsewhere, is passed on to the listener
        // after the base handling.
        super.onDismiss(dialog);
        if (onSelectListener != null) {
            onSelectListener.onDismiss();
        }
    }

    protected void updateConfirmButton() {
        if (adapter != null) {
            // Disabled only when nothing is selected and keys is null or empty. For example, with
            // nothing selected but two entries in keys, confirm stays enabled.
            boolean disable = adapter.getSelectedItems().isEmpty() && (keys == null || keys.isEmpty());
            confirmButton.setEnabled(!disable);
            confirmButton.setTextColor(disable ? contentView.getResources().getColor(R.color.hint_text_color2) : contentView.getResources().getColor(R.color.theme_color));
            confirmButton.setBackgroundColor(disable ? contentView.getResources().getColor(R.color.line_color_EFEFEF) : contentView.getResources().getColor(R.color.white));
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void initViews(View contentView) {
        TextView title = contentView.findViewById(R.id.public_tv_listview_title);
        listView = contentView.findViewById(R.id.public_lv_listview);
        closeLayout = contentView.findViewById(R.id.public_rl_listvie_close);
        confirmButton = contentView.findViewById(R.id.public_tv_ok);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        adapter = new Adapter(contentView.getContext(), items);
        // Multi-select mode: a tap toggles only the tapped row and leaves the others as they are.
        adapter.setSingleSelect(false);
        listView.setAdapter(adapter);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onSelectListener != null){
                    // Passes only the selected Beans, in list order; the dialog is not dismissed
                    // here.
                    onSelectListener.onSelected(DoorKeySelectDialog.this, adapter.getSelectedItems());
                }
            }
        });

        // Sets the starting state of the confirm button before any tap.
        updateConfirmButton();
    }

    /**
     * Prefixes the key id with a string for its type. For example, type 2 with id 7 gives the
     * finger string followed by "7"; an unknown type gives just the id digits.
     */
    private String buildKeyLabel(Context context, int keyId, int keyType) {
        String label = "";
        switch (keyType) {
            case 1:
                label += context.getString(R.string.password);
                break;
            case 2:
                label += context.getString(R.string.finger);
                break;
            case 3:
                label += context.getString(R.string.card);
                break;
            default:
                break;
        }
        label += keyId;

        return label;
    }


    public interface OnSelectListener<DoorlockInfoKey> {
        void onSelected(DoorKeySelectDialog dialog, List<Bean> keys);

        void onDismiss();
    }

    public class Adapter extends CommonListViewAdapter<Bean> {
        private ImageLoader imageLoader;
        /**
         * Starts as true, but initViews switches it to false before the adapter is used.
         */
        public boolean singleSelect = true;

        public Adapter(Context context, List<Bean> data) {
            super(context, data, com.h3c.magic.smartdev.R.layout.smartdev_doorlock_userpwd_select_item);
        }

        /**
         * Used only in single-select mode, so that a tap leaves at most one row selected.
         */
        private void clearSelection() {
            for (int i = 0; i < getItems().size(); i++) {
                getItems().get(i).selected = false;
            }
        }

        /**
         * Builds a new list on each call by scanning every item, so the result follows list order.
         */
        public List<Bean> getSelectedItems(){
            List<Bean> selectedItems = new ArrayList<>();
            List<Bean> items = getItems();
            if(items != null && !items.isEmpty()){
                for (int i = 0; i < items.size(); i++) {
                    if(items.get(i).selected){
                        selectedItems.add(items.get(i));
                    }
                }
            }
            return selectedItems;
        }

        public void setSingleSelect(boolean singleSelect) {
            this.singleSelect = singleSelect;
        }

        @Override
        public void convert(CommonListViewHolder holder, Bean item) {
            if (imageLoader == null) {
                // Fetched once from the app component and then reused for later rows.
                imageLoader = ArmsUtils.obtainAppComponentFromContext(holder.getConvertView().getContext()).imageLoader();
            }
            holder.setText(com.h3c.magic.smartdev.R.id.item_tv_name, buildKeyLabel(DoorKeySelectDialog.this.getContext(), item.keyInfo.getKeyId(), item.keyInfo.getKeyType()));
            if (TextUtils.isEmpty(item.relName)) {
                holder.setText(com.h3c.magic.smartdev.R.id.item_tv_relname, "");
            } else {
                holder.setText(com.h3c.magic.smartdev.R.id.item_tv_relname, item.relName);
            }

            holder.findView(com.h3c.magic.smartdev.R.id.item_iv_select).setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);

            Button btn = (Button) holder.findView(com.h3c.magic.smartdev.R.id.item_btn_alert);

            // Key levels 1, 3 and 5 show the admin, temp and kidnap badge strings; any other level
            // hides the badge with GONE.
            if (item.keyInfo.getKeyLevel() == 1) {
                btn.setVisibility(View.VISIBLE);
                btn.setText(btn.getContext().getString(R.string.admin));
            } else if (item.keyInfo.getKeyLevel() == 3) {
                btn.setVisibility(View.VISIBLE);
                btn.setText(btn.getContext().getString(R.string.temp));
            } else if (item.keyInfo.getKeyLevel() == 5) {
                btn.setVisibility(View.VISIBLE);
                btn.setText(btn.getContext().getString(R.string.kidnap));
            } else {
                btn.setVisibility(View.GONE);
            }

            // The listener is set again on every convert so that it uses this row's holder; the
            // position is read when the row is tapped.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is the opposite of the tapped row's current one.
                    boolean showSelect = !((Bean) getItem(holder.getPosition())).selected;
                    if (singleSelect) {
                        clearSelection();
                    }
                    // Only selecting is limited: with 10 rows already selected, an 11th tap shows
                    // a toast and leaves that row off, while deselecting always goes through.
                    if (showSelect && getSelectedItems().size() >= 10) {
                        ArmsUtils.makeText(DoorKeySelectDialog.this.getContext(), DoorKeySelectDialog.this.getString(R.string.doorlock_userrelpwd_limit));
                    } else {
                        ((Bean) getItem(holder.getPosition())).selected = showSelect;
                        notifyDataSetChanged();
                    }
                    // Runs after every tap, including refused ones, so the confirm button tracks
                    // the current selection.
                    updateConfirmButton();
                }
            });
        }
    }

    /**
     * Row model pairing a key with its display name and selection flag.
     */
    public static class Bean {
        public boolean selected;
        public String relName;
        public DoorlockInfoKey keyInfo;

        public Bean(DoorlockInfoKey keyInfo) {
            this.keyInfo = keyInfo;
        }

        /**
         * Equality and hash use keyInfo only, ignoring selected and relName; both dereference
         * keyInfo, so it must be non-null when they are called.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || Bean.class != o.getClass()) return false;
            DoorKeySelectDialog.Bean bean = (DoorKeySelectDialog.Bean) o;
            return keyInfo.equals(bean.keyInfo);
        }

        @Override
        public int hashCode() {
            return keyInfo.hashCode();
        }

        /**
         * Leaves keyInfo null, so such a Bean cannot be rendered by convert or compared with
         * equals.
         */
        public Bean() {
        }
    }
}
