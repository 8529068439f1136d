/*
 * Binds temporary door lock passwords into RecyclerView rows. Each row shows an optional
 * description, the password, and the start and end times with their last three characters removed.
 * Taps on the row layout and on the delete view are forwarded, as adapter positions, to the
 * ClickListener and DeleteClickListener. Both listeners are read at click time, so they may be set
 * after rows exist. Each bind ends by hiding the divider on the last row, comparing the holder's
 * position with the adapter's item count.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.app.sdk.entity.door.DoorlockTemppwd;
import com.h3c.magic.smartdev.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * <pre>
 *     desc   : temppwd
 * </pre>
 */
public class TempPwdIVBinder extends ItemViewBinder<DoorlockTemppwd, TempPwdIVBinder.ViewHolder> {
    private ClickListener clickListener;
    private DeleteClickListener deleteClickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.smartdev_doorlock_temppwd_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DoorlockTemppwd item) {
        // The note view is collapsed with GONE rather than shown empty, so rows without a
        // description take no space for it.
        if (TextUtils.isEmpty(item.getDescription())) {
            holder.noteView.setVisibility(View.GONE);
        } else {
            holder.noteView.setVisibility(View.VISIBLE);
            holder.noteView.setText(item.getDescription());
        }

        holder.pwdView.setText(item.getPasswd());
        // Only times longer than three characters are trimmed and shown, for example "23:59:00"
        // becomes "23:59"; otherwise the view keeps whatever text it already had, since it is not
        // cleared here.
        if (item.getStartTime() != null && item.getStartTime().length() > 3) {
            holder.valTimeView.setText(item.getStartTime().substring(0, item.getStartTime().length() - 3));
        }

        if (item.getEndTime() != null && item.getEndTime().length() > 3) {
            holder.invalTimeView.setText(item.getEndTime().substring(0, item.getEndTime().length() - 3));
        }

        // Runs last in the bind and relies on the binder already being attached to a MultiType
        // adapter via getAdapter().
        holder.updateDividerVisibility();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView noteView;
        private TextView pwdView;
        private TextView valTimeView;
        private TextView invalTimeView;
        private TextView deleteView;
        private View dividerView;
        private LinearLayout itemLayout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            noteView = itemView.findViewById(R.id.tv_pwd_note);
            pwdView = itemView.findViewById(R.id.tv_pwd);
            valTimeView = itemView.findViewById(R.id.tv_pwd_val_time);
            invalTimeView = itemView.findViewById(R.id.tv_pwd_inval_time);
            deleteView = itemView.findViewById(R.id.item_delete);
            dividerView = itemView.findViewById(R.id.divider);
            itemLayout = itemView.findViewById(R.id.ll_temppwd_item);
            // Click listeners are attached once per holder in the constructor rather than on every
            // bind; the position is looked up at click time and skipped when negative.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && getAdapterPosition() >= 0) {
                        clickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteClickListener != null && getAdapterPosition() >= 0) {
                        deleteClickListener.onDeleteClick(v, getAdapterPosition());
                    }
                }
            });
        }

        // The last item shows no divider.
        private void updateDividerVisibility() {
            // With 4 items, only the holder at position 3 hides its divider; every other position
            // shows it.
            if (getAdapterPosition() == TempPwdIVBinder.this.getAdapter().getItems().size() - 1) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
