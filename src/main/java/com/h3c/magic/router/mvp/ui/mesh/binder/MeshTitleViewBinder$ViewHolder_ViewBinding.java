/*
 * Binds the two text views of MeshTitleViewBinder.ViewHolder and sends debounced taps on
 * item_right to the holder's openVideoUrl. unbind clears both fields and removes that listener.
 */
package com.h3c.magic.router.mvp.ui.mesh.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class MeshTitleViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private MeshTitleViewBinder.ViewHolder holder;

    /**
     * Kept separately so unbind can detach the listener after holder.tvRight is nulled.
     */
    private View rightClickView;

    @UiThread
    public MeshTitleViewBinder$ViewHolder_ViewBinding(final MeshTitleViewBinder.ViewHolder holder
            , View source) {
        this.holder = holder;

        View view;
        holder.tvText = Utils.findRequiredViewAsType(source, R.id.item_text
                , "field 'tvText'", TextView.class);
        // Looked up once as a View, then cast for the field and reused for the listener, so both
        // refer to the same object.
        view = Utils.findRequiredView(source, R.id.item_right, "field 'tvRight' and method " +
                "'openVideoUrl'");
        holder.tvRight = Utils.castView(view, R.id.item_right, "field 'tvRight'", TextView.class);
        rightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.openVideoUrl();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeshTitleViewBinder.ViewHolder holder = this.holder;
        // Throws on a second call because holder is nulled on the first.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.tvText = null;
        holder.tvRight = null;

        rightClickView.setOnClickListener(null);
        rightClickView = null;
    }
}
