/*
 * Extends the AndroidX ItemTouchHelper and keeps its own references to the callback and the
 * attached RecyclerView, so an inner gesture listener can start drags. A screen feeds the listener
 * from its own GestureDetector. On a long press, the listener finds the item under the finger and
 * calls startDrag. Callback sends the drawing of selected, moving and released items to
 * ItemTouchUIUtilImpl.
 */
package com.h3c.magic.commonsdk.callback;

import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list's drag helper, which also hands out its long-press listener so that a screen can start
 * a drag after its own long-press delay.
 */
public class ItemTouchHelper extends androidx.recyclerview.widget.ItemTouchHelper {

    private final Callback callback;
    private RecyclerView recyclerView;
    /**
     * Created with the helper, before any RecyclerView is attached, so onLongPress has to check
     * for one.
     */
    private final ItemTouchHelperGestureListener gestureListener = new ItemTouchHelperGestureListener();

    public ItemTouchHelper(@NonNull Callback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        // Stored after the super call. Attaching null clears it, which turns long-press drags off.
        this.recyclerView = recyclerView;
    }

    public ItemTouchHelperGestureListener getGestureListener() {
        return gestureListener;
    }

    /**
     * Draws the moved item through the app's ItemTouchUIUtilImpl.
     */
    public abstract static class Callback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            if (viewHolder != null) {
                ItemTouchUIUtilImpl.INSTANCE.onSelected(viewHolder.itemView);
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            ItemTouchUIUtilImpl.INSTANCE.clearView(viewHolder.itemView);
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            ItemTouchUIUtilImpl.INSTANCE.onDraw(c, recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
            ItemTouchUIUtilImpl.INSTANCE.onDrawOver(c, recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * A long press on an item starts dragging it, when the callback allows long-press drags.
     */
    public class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            // No drag starts before the helper is attached, or when the callback turns long-press
            // drags off.
            if (recyclerView == null || !callback.isLongPressDragEnabled()) {
                return;
            }
            // findChildViewUnder reads the event's x and y in the RecyclerView's coordinates, so
            // the detector must be fed the RecyclerView's own events. A press that lands on no
            // item is ignored.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                startDrag(recyclerView.getChildViewHolder(child));
            }
        }
    }
}
