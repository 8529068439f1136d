/*
 * Renders door lock open-log entries as RecyclerView rows for the MultiType adapter.
 * onCreateViewHolder inflates a row with a date text and an alias text, and onBindViewHolder fills
 * both. When the content carries the unlock marker and an angle-bracketed part, the alias becomes
 * a spannable whose leading part, up to the last ">", is tinted and clickable. Tapping it reports
 * the row's current adapter position to the ClickListener given to setClickListener. Content too
 * wide for 180dp is first shortened by ellipsizeContent, which measures with the alias view's
 * Paint and uses fitsWidth as its test.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.binder;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.app.sdk.entity.door.DoorLockOpenLog;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.smartdev.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * <pre>
 *     desc   : openlogs
 * </pre>
 */
public class OpenDoorLogIVBinder extends ItemViewBinder<DoorLockOpenLog, OpenDoorLogIVBinder.ViewHolder> {
    /**
     * Optional; while it is null, taps on the link span do nothing.
     */
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.smartdev_doorlock_openlog_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DoorLockOpenLog item) {
        // Drops the last three characters of the message time, so "12:30:45" becomes "12:30"; a
        // null time, or one of three characters or fewer, gives an empty date.
        String time = item.getMsgTime() != null && item.getMsgTime().length() > 3 ? item.getMsgTime().substring(0, item.getMsgTime().length() - 3) : "";
        holder.dateView.setText(time);

        // The date is always set, but the alias text is filled only when content has "开锁" after
        // position 0 and contains both "<" and ">"; otherwise it is left empty.
        holder.aliasView.setText("");
        if (!TextUtils.isEmpty(item.getContent())) {
            if (item.getContent().contains("开锁")
                    && item.getContent().lastIndexOf("开锁") > 0) {
                if (item.getContent().contains("<") && item.getContent().contains(">")){
                    // The index is taken on the trimmed content, so leading whitespace before "<"
                    // still counts as position 0 and selects the title branch below.
                    int index = item.getContent().trim().lastIndexOf("<");
                    boolean isNotTitle = index != 0;
                    if (isNotTitle) {
                        // Only this branch shortens the text; the span then runs from 0 through
                        // the last ">" of the shortened text, so any kept prefix and the "..." are
                        // tinted and clickable as well.
                        String alias = ellipsizeContent(holder.aliasView, item.getContent(), holder.aliasView.getPaint());
                        int linkStart = 0;
                        // For an alias of "ab<cd>", lastIndexOf(">") is 5, so linkEnd is 6 and the
                        // span covers the whole string, including the closing bracket.
                        int linkEnd = alias.trim().lastIndexOf(">") + 1;
                        SpannableStringBuilder style = new SpannableStringBuilder(alias);
                        ClickableSpan titleSpan = createClickableSpan(holder);
                        style.setSpan(titleSpan, linkStart, linkEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        style.setSpan(new ForegroundColorSpan(holder.aliasView.getResources().getColor(R.color.public_color_4A90E2)), linkStart, linkEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Without LinkMovementMethod the ClickableSpan is drawn but never receives
                        // touches.
                        holder.aliasView.setMovementMethod(LinkMovementMethod.getInstance());
                        holder.aliasView.setText(style);
                    } else {
                        // Here the "<" sits at the start of the content, so the whole content is
                        // used as it is, with no ellipsizing.
                        String alias = item.getContent().substring(index);
                        int linkStart = 0;
                        int linkEnd = alias.lastIndexOf(">") + 1;
                        SpannableStringBuilder style = new SpannableStringBuilder(alias);
                        ClickableSpan titleSpan = createClickableSpan(holder);
                        style.setSpan(titleSpan, linkStart, linkEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        style.setSpan(new ForegroundColorSpan(holder.aliasView.getResources().getColor(R.color.public_color_4A90E2)), linkStart, linkEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.aliasView.setMovementMethod(LinkMovementMethod.getInstance());
                        holder.aliasView.setText(style);
                    }
                }
            }
        }
    }

    /**
     * The position is read when the span is tapped, not when the row is bound, so a row that has
     * moved reports where it is now; a negative value (no position) is ignored.
     */
    private ClickableSpan createClickableSpan(ViewHolder holder) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (clickListener != null && holder.getAdapterPosition() >= 0) {
                    clickListener.onItemClick(widget, holder.getAdapterPosition());
                }
            }
        };
    }

    // Shortens the text before the trailing "<...>" part with "..." so that it fits into 180dp.
    private String ellipsizeContent(View owner, String content, Paint p) {
        // The width budget is a fixed 180dp, converted to pixels for the owner view's display.
        float width = Utils.dp2px(owner.getContext(), 180.0F);
        String newContent = content;
        float contentWidth = p.measureText(content);
        if (contentWidth > width) {
            // Precondition: content contains "<". onBindViewHolder checks this before calling, and
            // the "<...>" tail is always kept after the "...".
            int index = content.lastIndexOf("<");
            String suffix = "...".concat(content.substring(index));
            int subIndex = 1;
            newContent = content.substring(0, subIndex);
            newContent = newContent.concat(suffix);
            // Grows the kept prefix one character at a time while prefix plus suffix still fits
            // and the prefix stays before "<". The loop stops at the first length that no longer
            // fits, or at index.
            while (fitsWidth(newContent, p, width) && subIndex < index) {
                newContent = content.substring(0, ++subIndex);
                newContent = newContent.concat(suffix);
            }

            // The loop overshoots by one, so subIndex - 1 is the longest prefix that fitted. For
            // example, if 5 characters plus the suffix first fail to fit, a 4-character prefix is
            // kept.
            if (subIndex > 1) {
                newContent = content.substring(0, subIndex - 1).concat(suffix);
            } else {
                newContent = newContent.concat(suffix);
            }
        }
        return newContent;
    }

    private boolean fitsWidth(String title, Paint p, float width) {
        float strWidth = p.measureText(title);
        // The comparison is strict, so text exactly as wide as the budget counts as not fitting.
        return strWidth < width;
    }

    /**
     * Looks up the two TextViews once at inflation so each bind reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private TextView aliasView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.item_tv_date);
            aliasView = itemView.findViewById(R.id.item_tv_alias);
        }
    }
}
