/*
 * Binds one repair history record to an expandable row. Text fields are filled with fallbacks for
 * empty values. A flag stored on the record itself decides whether the detail block shows and
 * which way the arrow points. Clicks on the row, the address link, the logistics button and the
 * score button go to one listener with the holder's adapter position. Tapping the row flips the
 * record's flag and updates the views at once. The next bind reads the flag back from the record,
 * so the expanded state survives recycling.
 */
package com.h3c.magic.app.mvp.ui.itemview;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.model.entity.RepairHistoryEntity;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 设备更换 item view
 */

public class ReplaceDeviceItemViewBinder extends ItemViewBinder<RepairHistoryEntity, ReplaceDeviceItemViewBinder.ViewHolder> {
    private OnItemListener itemListener;

    /**
     * Each callback receives the clicked view and the holder's adapter position; onStateClick
     * receives the itemState text view.
     */
    public interface OnItemListener {
        void onItemClick(View root, int position);

        void onStateClick(View root, int position);

        void onScoreClick(View root, int position);

        void onLogisticClick(View root, int position);
    }

    public void setOnDevItemListener(OnItemListener onItemListener) {
        this.itemListener = onItemListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_replace_dev_info, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull final RepairHistoryEntity entity) {
        // Empty or null values become an empty string, so a recycled row never keeps text from a
        // previous record.
        viewHolder.itemCode.setText(TextUtils.isEmpty(entity.getRepairNo()) ? "" : entity.getRepairNo());
        viewHolder.itemTime.setText(TextUtils.isEmpty(entity.getPhone()) ? "" : entity.getPhone());
        viewHolder.itemAddress.setText(TextUtils.isEmpty(entity.getEngineerPhone()) ? "" : entity.getEngineerPhone());
        viewHolder.itemName.setText(TextUtils.isEmpty(entity.getFinishTime()) ? "" : entity.getFinishTime());
        viewHolder.itemPhone.setText(TextUtils.isEmpty(entity.getEngineer()) ? "" : entity.getEngineer());

        // The whole address becomes a link tinted in the theme color only for repair type 2 with a
        // non-empty address. Every other case sets the address as plain text, or as empty text.
        if (entity.getRepairType() == 2 && !TextUtils.isEmpty(entity.getAddress())) {
            String text = entity.getAddress();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // The position check skips taps that arrive while the holder has no adapter
                    // position.
                    if (itemListener != null && viewHolder.getAdapterPosition() >= 0) {
                        itemListener.onStateClick(viewHolder.itemState, viewHolder.getAdapterPosition());
                    }
                }
            }, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(viewHolder.itemState.getContext().getResources().getColor(R.color.theme_color)), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the text view would not pass taps on to the
            // ClickableSpan.
            viewHolder.itemState.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.itemState.setText(spannableString);
        } else
            viewHolder.itemState.setText(!TextUtils.isEmpty(entity.getAddress()) ? entity.getAddress() : "");
        // A missing device name shows as a dash placeholder, and a missing create time shows a tip
        // string instead.
        viewHolder.itemNum.setText(TextUtils.isEmpty(entity.getDeviceName()) ? "- -" : entity.getDeviceName());
        viewHolder.itemCourier.setText(TextUtils.isEmpty(entity.getCreateTime()) ? viewHolder.itemCourier.getContext().getResources().getString(R.string.device_replace_courier_tip) : entity.getCreateTime());
        // Expanded records show the detail block and turn the arrow 90 degrees. Collapsed records
        // hide the block and reset the arrow to 0.
        viewHolder.llDetail.setVisibility(entity.isFinished() ? View.VISIBLE : View.GONE);
        viewHolder.itemRight.setRotation(entity.isFinished() ? 90 : 0);
        // INVISIBLE rather than GONE keeps the logistics button's space in the layout when there
        // is no create time.
        viewHolder.btnLogistic.setVisibility(TextUtils.isEmpty(entity.getCreateTime()) ? View.INVISIBLE : View.VISIBLE);
        viewHolder.btnScore.setVisibility(entity.isEvaluated() ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind and capture this record and holder, so a recycled
        // holder always acts on its current record.
        viewHolder.btnLogistic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The create-time check is repeated here, so an empty value never reaches
                // onLogisticClick.
                if (TextUtils.isEmpty(entity.getCreateTime())) {
                    return;
                }
                if (itemListener != null) {
                    itemListener.onLogisticClick(view, viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.btnScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        viewHolder.btnScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null)
                    itemListener.onScoreClick(v, viewHolder.getAdapterPosition());
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first. Then the record's flag is flipped and the two views
                // are updated directly, without notifying the adapter. For example, a collapsed
                // record becomes expanded with its arrow turned to 90.
                if (itemListener != null)
                    itemListener.onItemClick(v, viewHolder.getAdapterPosition());
                entity.setFinished(!entity.isFinished());
                viewHolder.llDetail.setVisibility(entity.isFinished() ? View.VISIBLE : View.GONE);
                viewHolder.itemRight.setRotation(entity.isFinished() ? 90 : 0);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_time)
        TextView itemTime;
        @BindView(R.id.tv_item_code)
        TextView itemCode;
        @BindView(R.id.device_replace_address)
        TextView itemAddress;
        @BindView(R.id.device_replace_name)
        TextView itemName;
        @BindView(R.id.device_replace_phone)
        TextView itemPhone;
        @BindView(R.id.device_replace_state)
        TextView itemState;
        @BindView(R.id.device_replace_num)
        TextView itemNum;
        @BindView(R.id.device_replace_courier)
        TextView itemCourier;
        @BindView(R.id.iv_right)
        ImageView itemRight;
        @BindView(R.id.rl_replace_top)
        RelativeLayout rlTop;
        @BindView(R.id.ll_replace_detail)
        LinearLayout llDetail;
        @BindView(R.id.ll_courier_logistic)
        View btnLogistic;
        @BindView(R.id.ll_score)
        View btnScore;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
