/*
 * Shows a list of device-share invitations, each either an empty placeholder (type 0) or a record
 * row (type 1) described by an InviteBean. onCreateViewHolder inflates the placeholder for type 0
 * and the record layout for any other type. onBindViewHolder fills only type 1 rows, choosing the
 * card shape from the bean's position and the status badge from the record's state. Taps on a
 * row's badge or delete label reach the adapter's OnClickListener with the current position and
 * bean, and the list is read afresh on every call.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h3c.magic.commonres.utils.AppUtil;
import com.h3c.magic.commonres.utils.IdForTest;
import com.h3c.magic.commonres.view.SwipeMenuLayout;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.login.R;
import com.h3c.magic.login.R2;
import com.h3c.magic.login.mvp.model.entity.InviteDevRecordntity;

import java.util.List;

public class InviteRecordRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Stored as passed; the adapter reads this same list on every count, bind and click.
   */
  private List<InviteBean> items;
  /**
   * May stay null; both click handlers check it before calling.
   */
  private OnClickListener onClickListener;

  public InviteRecordRecyclerAdapter(List<InviteBean> items) {
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The view type is the bean's type field, so 0 selects the placeholder and any other value a
    // record row.
    return items.get(position).type;
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
      final int spanSize = gridLayoutManager.getSpanCount();
      gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          // In a grid with, say, 4 spans, a placeholder returns 4 and fills a whole row, while
          // each record row returns 1.
          return (getItemViewType(position) == 0) ? spanSize : 1;
        }
      });
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    switch (viewType) {
      case 0:
        return new EmptyViewHolder(inflater.inflate(R.layout.login_item_share_record_empty, parent, false));
      default:
        // Any type other than 0, not just 1, gets the record layout, though onBindViewHolder fills
        // only type 1.
        return new NormalViewHolder(inflater.inflate(R.layout.login_shareset_record_item, parent, false));
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Runs for every row, the placeholder included, before the type switch.
    IdForTest.setInviteLogCellId(holder.itemView.getContext(), holder.itemView, holder.getAdapterPosition());
    switch (getItemViewType(position)) {
      case 1: {
        NormalViewHolder viewHolder = (NormalViewHolder) holder;
        InviteBean bean = items.get(position);
        InviteDevRecordntity data = bean.record;
        // A record row with no record returns here before any of its views are changed.
        if (data == null) {
          return;
        }

        // position sets the card shape. 0 uses the top background with only the top margin, 1 the
        // middle background with neither margin, 2 the bottom background with only the bottom
        // margin, and 3 the rounded background with both. Any other value leaves the previous
        // background and margins.
        switch (bean.position) {
          case 0:
            viewHolder.llRoot.setBackgroundResource(R.drawable.ripple_background_top);
            viewHolder.topView.setVisibility(View.VISIBLE);
            viewHolder.bottomView.setVisibility(View.GONE);
            break;
          case 1:
            viewHolder.llRoot.setBackgroundResource(R.drawable.ripple_background);
            viewHolder.topView.setVisibility(View.GONE);
            viewHolder.bottomView.setVisibility(View.GONE);
            break;
          case 2:
            viewHolder.llRoot.setBackgroundResource(R.drawable.ripple_background_bottom);
            viewHolder.topView.setVisibility(View.GONE);
            viewHolder.bottomView.setVisibility(View.VISIBLE);
            break;
          case 3:
            viewHolder.llRoot.setBackgroundResource(R.drawable.ripple_background_radius);
            viewHolder.topView.setVisibility(View.VISIBLE);
            viewHolder.bottomView.setVisibility(View.VISIBLE);
            break;
        }

        // With an empty inviter name only the phone is shown; with name "A" and phone "123" the
        // text is "A 123", which fills the inviter tip format.
        String text = TextUtils.isEmpty(data.getInviterName()) ? data.getInviterPhone() :
                data.getInviterName() + " " + data.getInviterPhone();
        viewHolder.tvTitle.setText(data.getGwName());
        viewHolder.tvHintText.setText(String.format(viewHolder.itemView.getContext().getResources().getString(R.string.device_shared_inviter_tip),
                text));
        viewHolder.tvHintText.setVisibility(View.VISIBLE);

        TextView rightText = viewHolder.tvRightText;
        rightText.setVisibility(View.VISIBLE);
        // Visibility and padding are reset on every bind because a recycled view may carry values
        // from another row.
        rightText.setPadding(0, 0, 0, 0);
        ViewGroup.LayoutParams lp = rightText.getLayoutParams();
        // States 1 and 2 show a transparent-backed label 42 by 22 dp at 14 pt, differing only in
        // text and colour. State 0 shows a button background with white text, 36 by 22 dp at 12
        // pt. Any other state keeps the previous styling.
        int status = data.getState();
        switch (status) {
          case 1:
            rightText.setBackgroundResource(R.color.transparent);
            rightText.setText(R.string.device_share_inviter_state1);
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 14);
            rightText.setTextColor(viewHolder.itemView.getResources().getColor(R.color.hint_text_color_alpha60));
            lp.width = (int) Utils.dp2px(rightText.getContext(), 42);
            lp.height = (int) Utils.dp2px(rightText.getContext(), 22);
            break;
          case 2:
            rightText.setBackgroundResource(R.color.transparent);
            rightText.setText(R.string.device_share_inviter_state2);
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 14);
            rightText.setTextColor(viewHolder.itemView.getResources().getColor(R.color.hint_text_color_alpha40));
            lp.width = (int) Utils.dp2px(rightText.getContext(), 42);
            lp.height = (int) Utils.dp2px(rightText.getContext(), 22);
            break;
          case 0:
            rightText.setBackgroundResource(R.drawable.shape_main_btn_normal_new);
            rightText.setText(R.string.device_share_inviter_state0);
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12);
            rightText.setTextColor(viewHolder.itemView.getResources().getColor(R.color.white));
            lp.width = (int) Utils.dp2px(rightText.getContext(), 36);
            lp.height = (int) Utils.dp2px(rightText.getContext(), 22);
            break;
          default:
        }
        rightText.setGravity(Gravity.CENTER);
        // The changed width and height take effect only once the params are set back on the view.
        rightText.setLayoutParams(lp);

        // The record's picUrl is loaded with the default device icon as the fallback.
        AppUtil.loadImageWithFallback(viewHolder.ivItemImg,
                R.drawable.public_icon_device_default, bean.record.picUrl, null);
      }
      break;

      default:
        break;
    }
  }

  public void setOnClickListener(OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }

  /**
   * type picks the view type, position the card shape, and record the data for a type 1 row.
   */
  public static class InviteBean {
    public int type;
    public int position;
    public InviteDevRecordntity record;
  }

  /**
   * An inner, non-static class, so its click handlers can read the adapter's listener and list.
   */
  class NormalViewHolder extends RecyclerView.ViewHolder {
    @BindView(R2.id.root_ll)
    LinearLayout llRoot;
    @BindView(R2.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayout;
    @BindView(R2.id.item_img)
    ImageView ivItemImg;
    @BindView(R2.id.item_title)
    TextView tvTitle;
    @BindView(R2.id.item_right_text)
    TextView tvRightText;
    @BindView(R2.id.item_title_hint)
    TextView tvHintText;
    @BindView(R2.id.item_delete)
    TextView deleteTv;
    @BindView(R2.id.access_top_margin)
    View topView;
    @BindView(R2.id.access_bottom_margin)
    View bottomView;

    public NormalViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Handles a tap on the delete label revealed by the swipe menu.
     */
    @OnClick(R2.id.item_delete)
    void clickDelete(View view) {
      // The swipe menu closes before the callback runs, so the row does not stay open after a
      // delete request.
      swipeMenuLayout.closeMenu();
      // NO_POSITION means the holder is no longer tied to an adapter row, for example during
      // removal, and the tap is dropped. The position is read at click time so it matches the
      // current list.
      if (onClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
        onClickListener.onDeleteItem(getAdapterPosition(), items.get(getAdapterPosition()));
      }
    }

    @OnClick(R2.id.item_right_text)
    void clickAccessInvite(View view) {
      if (onClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
        onClickListener.onAccessInvite(getAdapterPosition(), items.get(getAdapterPosition()));
      }
    }
  }

  /**
   * Holds the placeholder layout; nothing is bound into it.
   */
  class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
      super(itemView);
    }
  }

  public interface OnClickListener {
    void onDeleteItem(int position, InviteBean bean);

    void onAccessInvite(int position, InviteBean bean);
  }

}
