/*
 * RecyclerView adapter that shows search-history strings one per row and reports taps to an
 * optional listener. setHistory swaps in the caller's list without notifying the adapter, so the
 * caller must trigger a refresh. Each bind attaches a fresh click listener that captures the row's
 * string. The listener reads the row position at tap time.
 */
package com.h3c.magic.router.mvp.ui.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.magic.router.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HisViewHolder> {

    private OnHisItemClickListener itemClickListener;
    /**
     * Starts as an empty list, and setHistory never sets it to null.
     */
    private List<String> history;

    public HistoryAdapter(Context context){
        history = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if(null != history)
            return history.size();
        return 0;
    }

    public void setOnHisItemClickListener(OnHisItemClickListener listener){
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull HisViewHolder holder, int position) {
        // Empty or null entries skip setText, so the row keeps whatever text its view already had.
        String item = history.get(position);
        if(!TextUtils.isEmpty(item))
            holder.textView.setText(item);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != itemClickListener)
                    itemClickListener.onHisItemClick(holder.getAdapterPosition(), item);
            }
        });
    }

    @NonNull
    @Override
    public HisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.router_item_search_his_rv, null);
        return new HisViewHolder(view);
    }

    public void setHistory(List<String> history) {
        // A null argument is ignored and the current list is kept. Otherwise the caller's list is
        // stored by reference, so later changes to it show up on the next refresh.
        if(null !=history)
            this.history = history;
    }

    public class HisViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public HisViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_tv_search_his_text);
        }
    }

    public interface OnHisItemClickListener{
        void onHisItemClick(int index, String item);
    }
}
