/*
 * Shows a list of TabBean entries as a RecyclerView grid where entries with category 0 become
 * full-width header rows and every other entry becomes an icon-and-label cell. The category
 * doubles as the view type, so one value decides three things together: which layout
 * onCreateViewHolder inflates, which holder class onBindViewHolder casts to, and, under a
 * GridLayoutManager, how many spans the row takes. Only non-header cells report taps and long
 * presses to the registered OnTabClickListener. setTabs swaps the list and refreshes every row.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.commonres.bean.TabBean;
import com.h3c.magic.login.R;

import java.util.List;

/**
 * <pre>
 *     desc   : 添加设备-手动添加
 * </pre>
 */
public class ManuallyGridRecyclerAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, read directly on every count, bind and click, so it must be non-null and must
     * not change without a notify call.
     */
    private List<TabBean> tabs;
    private OnTabClickListener tabClickListener;

    /**
     * Callback for cell taps; header rows have no listeners and never trigger it.
     */
    public interface OnTabClickListener {
        void onTabClick(int position, TabBean item);

        void onTabLongClick(int position, TabBean item);
    }

    public ManuallyGridRecyclerAdapter(List<TabBean> images) {
        this.tabs = images;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The category field serves directly as the view type: 0 marks a header and any other
        // value a normal cell, so categories 1 and 2 get separate recycle pools but share one
        // layout.
        return tabs.get(position).category;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span sizes apply only to grid layouts; with any other layout manager, headers are just
        // ordinary rows.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            final int spanCount = gridManager.getSpanCount();
            // With a span count of 4, for example, a header returns 4 and fills its row alone,
            // while cells return 1 each, so four share a row.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 标题占满整行
                    return getItemViewType(position) == 0 ? spanCount : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The header title comes from the entry's own position field, not the adapter
            // position: 6, 7 and 8 map to three title strings, and any other value leaves whatever
            // text the recycled view already held.
            int position1 = tabs.get(position).position;
            switch (position1) {
                case 6:
                    headerViewHolder.titleView.setText(R.string.smartdev_add_manual_lock);
                    break;
                case 7:
                    headerViewHolder.titleView.setText(R.string.smartdev_add_manual_curtain);
                    break;
                case 8:
                    headerViewHolder.titleView.setText(R.string.smartdev_add_manual_switch);
                    break;
                default:
                    break;
            }
        } else {
            // This cast holds only because onCreateViewHolder builds a NormalViewHolder for every
            // non-zero view type.
            NormalViewHolder normalViewHolder = (NormalViewHolder) holder;
            TabBean item = tabs.get(position);
            // titleRes and iconRes are resource ids, so they go through the resource-id overloads
            // of setText and setImageResource.
            normalViewHolder.labelView.setText(item.titleRes);
            normalViewHolder.iconView.setImageResource(item.iconRes);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Must agree with the header test in onBindViewHolder and in the span lookup; all three
        // treat 0 as a header.
        if (viewType != 0) {
            View normalView = inflater.inflate(R.layout.login_item_add_device_manually, parent, false);
            return new NormalViewHolder(normalView);
        } else {
            View normalView = inflater.inflate(R.layout.login_item_adddev_manual_title, parent, false);
            return new HeaderViewHolder(normalView);
        }
    }

    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    /**
     * 设置数据，并刷新
     */
    public void setTabs(List<TabBean> tabs) {
        this.tabs = tabs;
        // Rebinds every row and recomputes span sizes, because no finer change set is worked out.
        notifyDataSetChanged();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_item_goodtype_title);
        }
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView labelView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.tab_img);
            labelView = (TextView) itemView.findViewById(R.id.tab_tv);
            // Listeners are attached once per holder and read the adapter position at tap time, so
            // a recycled holder reports its current entry.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(getAdapterPosition(), tabs.get(getAdapterPosition()));
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (tabClickListener != null) {
                        tabClickListener.onTabLongClick(getAdapterPosition(), tabs.get(getAdapterPosition()));
                    }
                    // Returning true consumes the long press, so a normal click does not also fire
                    // when the finger lifts.
                    return true;
                }
            });
        }
    }
}
