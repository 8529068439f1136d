/*
 * Shows the manual add-device screen as a grid in which full-width header rows split runs of
 * device tiles, built from a list of TabBean items. Each item's category is its view type: 0 gives
 * a header whose title comes from section, and any other value gives a tile with the item's image
 * and text resources. When the RecyclerView uses a GridLayoutManager, onAttachedToRecyclerView
 * installs a span lookup so headers fill a whole row. Taps and long presses on tiles go to an
 * optional OnTabClickListener, which receives the position and the TabBean from the current list.
 */
package com.h3c.magic.app.mvp.ui.addmanually;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.android.h3cmagic.R;

import java.util.List;

/**
 * One adapter serves two holder types, so every cast in onBindViewHolder depends on
 * getItemViewType and onCreateViewHolder agreeing on the 0 / non-zero split.
 */
public class GridRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null, because getItemCount calls size() on it; the adapter keeps the caller's
     * list reference rather than a copy.
     */
    private List<TabBean> tabs;

    public GridRecyclerAdapter(List<TabBean> tabs) {
        this.tabs = tabs;
    }

    /**
     * Swaps in a new list and rebinds every row, so positions delivered to the click listener
     * afterwards refer to the new list.
     */
    public void setTabs(List<TabBean> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    /**
     * Category 0 marks a header; categories 1 to 7 are all handled by the same tile holder.
     */
    @Override
    public int getItemViewType(int position) {
        return tabs.get(position).category;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only if the layout manager is already set when the adapter
        // attaches; with any other layout manager nothing is installed.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            final int spanCount = gridManager.getSpanCount();
            // headers take the whole row
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    // With a span count of 4, a header returns 4 and so starts its own row, and
                    // each tile returns 1, so up to four tiles share a row until the next header.
                    return getItemViewType(position) == 0 ? spanCount : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // A section value outside 1 to 7 sets no text, so the header keeps whatever title the
            // reused view held before.
            switch (tabs.get(position).section) {
                case 1:
                    headerViewHolder.titleView.setText(R.string.add_manual_x);
                    break;
                case 2:
                    headerViewHolder.titleView.setText(R.string.add_manual_h);
                    break;
                case 3:
                    headerViewHolder.titleView.setText(R.string.add_manual_r);
                    break;
                case 4:
                    headerViewHolder.titleView.setText(R.string.add_manual_b);
                    break;
                case 5:
                    headerViewHolder.titleView.setText(R.string.add_manual_f);
                    break;
                case 6:
                    headerViewHolder.titleView.setText(R.string.add_manual_lock);
                    break;
                case 7:
                    headerViewHolder.titleView.setText(R.string.add_manual_curtain);
                    break;
            }
        } else {
            NormalViewHolder normalHolder = (NormalViewHolder) holder;
            TabBean tab = tabs.get(position);
            normalHolder.textView.setText(tab.textRes);
            normalHolder.imageView.setImageResource(tab.imageRes);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Mirrors the branch in onBindViewHolder: type 0 inflates the title layout, and every
        // other type inflates the tile layout.
        if (viewType == 0) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_adddev_manual_title, parent, false));
        } else {
            return new NormalViewHolder(inflater.inflate(R.layout.item_add_device_manually, parent, false));
        }
    }

    /**
     * May stay null; the tile handlers check it before each call, so tiles do nothing when it is
     * missing.
     */
    private OnTabClickListener tabClickListener;

    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position, TabBean tab);

        void onTabLongClick(int position, TabBean tab);
    }

    /**
     * Click handlers are attached once, when the holder is created, and they read the position at
     * click time, so a recycled holder always reports the item it currently shows.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView imageView;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.tab_img);
            textView = (TextView) itemView.findViewById(R.id.tab_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is negative while the holder has no adapter position (for
                    // example, during a pending layout update), and that value would make tabs.get
                    // throw.
                    if (tabClickListener != null && getAdapterPosition() >= 0) {
                        tabClickListener.onTabClick(getAdapterPosition(), tabs.get(getAdapterPosition()));
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (tabClickListener != null && getAdapterPosition() >= 0) {
                        tabClickListener.onTabLongClick(getAdapterPosition(), tabs.get(getAdapterPosition()));
                    }
                    // Returning true consumes the long press even when no listener is set, so a
                    // plain click does not also fire at the end of it.
                    return true;
                }
            });
        }
    }

    /**
     * Header rows get no click handlers, so the listener only ever receives tile positions.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_item_goodtype_title);
        }
    }
}
