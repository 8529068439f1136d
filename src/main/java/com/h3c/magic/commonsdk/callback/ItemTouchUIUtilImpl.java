/*
 * Draws a RecyclerView item while it is being dragged or swiped. onDraw moves the item by the
 * given offsets and, on Lollipop and later, raises its elevation above every sibling, keeping the
 * old elevation in a view tag. clearView restores that elevation, clears the tag and resets the
 * translation. The tag is the state shared between the two calls, so clearView has to follow a
 * drag for the item to return to its resting look.
 */
package com.h3c.magic.commonsdk.callback;

import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

class ItemTouchUIUtilImpl implements ItemTouchUIUtil {
  static final ItemTouchUIUtil INSTANCE = new ItemTouchUIUtilImpl();

  /**
   * Returns the highest elevation among the other children, skipping the dragged view itself;
   * returns 0 when there are no other children or none is raised.
   */
  private static float findMaxElevation(RecyclerView recyclerView, View self) {
    final int childCount = recyclerView.getChildCount();
    float max = 0;
    for (int i = 0; i < childCount; i++) {
      final View child = recyclerView.getChildAt(i);
      if (child == self) {
        continue;
      }
      final float elevation = ViewCompat.getElevation(child);
      if (elevation > max) {
        max = elevation;
      }
    }
    return max;
  }

  @Override
  public void onDraw(Canvas c, RecyclerView recyclerView, View view,
      float dX, float dY, int actionState, boolean isCurrentlyActive) {
    // lift the active view above all other children, remembering its original elevation
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (isCurrentlyActive) {
        Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
        // A tag that is already present means the view was lifted in an earlier frame, so the lift
        // runs only once per drag. For example, siblings at 2 and 4 put the view at 5.
        if (originalElevation == null) {
          originalElevation = ViewCompat.getElevation(view);
          final float newElevation = 1f + findMaxElevation(recyclerView, view);
          ViewCompat.setElevation(view, newElevation);
          view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
        }
      }
    }
    view.setTranslationX(dX);
    view.setTranslationY(dY);
  }


  @Override
  public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, 
      float dX, float dY, int actionState, boolean isCurrentlyActive) {

  }

  @Override
  public void clearView(View view) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
      // Only a Float tag is restored; onDraw stores the float from getElevation, which autoboxes
      // to Float.
      if (tag != null && tag instanceof Float) {
        ViewCompat.setElevation(view, ((Float) tag).floatValue());
      }
      view.setTag(R.id.item_touch_helper_previous_elevation, null);
    }
    view.setTranslationX(0f);
    view.setTranslationY(0f);
  }

  @Override
  public void onSelected(View view) {

  }
}
