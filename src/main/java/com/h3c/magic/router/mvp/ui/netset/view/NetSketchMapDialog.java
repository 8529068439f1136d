/*
 * Shows a centered, full-width dialog with a swipeable pager of image resources and a dot
 * indicator that follows the pager. BaseDialog obtains the layout from getLayoutId, the sizing
 * from initDefaults and the view setup from initViews. Each page inflates an item layout holding
 * one image and a close control that dismisses the dialog. The adapter reads imageIds when asked
 * for its count and pages, so the ids should be set before initViews attaches the adapter.
 */
package com.h3c.magic.router.mvp.ui.netset.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.h3c.magic.commonres.dialog.BaseDialog;
import com.h3c.magic.commonres.view.DotView;
import com.h3c.magic.router.R;

import java.util.ArrayList;
import java.util.List;

public class NetSketchMapDialog extends BaseDialog {

    private ViewPager viewPager;
    private DotView dotView;

    /**
     * Starts empty, so a dialog shown without setImageIds has zero pages. setImageIds stores the
     * caller's list object itself, not a copy.
     */
    private List<Integer> imageIds = new ArrayList<>();
    public void setImageIds(List<Integer> imageIds) {
        this.imageIds = imageIds;
    }

    @Override
    public int getLayoutId() {
        return R.layout.router_netset_sketch_map_dlg;
    }

    @Override
    protected void initDefaults() {
        this.gravity = Gravity.CENTER;
        this.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void initViews(final View view) {
        // Touches outside the dialog do not close it; the close control in each page calls
        // dismissDialog.
        setCanceledOnTouchOutside(false);
        viewPager = view.findViewById(R.id.vp_sketch_map);
        dotView = view.findViewById(R.id.dot_view);
        viewPager.setAdapter(new Adapter());
        // The dot view is linked only after the adapter is attached, so it can read the page count
        // from the pager.
        dotView.setupWithViewPager(viewPager);
    }

    private class Adapter extends PagerAdapter {
        @Override
        public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
            // Removes exactly the view that instantiateItem added for this position.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageIds.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            // Inflated without attaching; the view is added explicitly below and returned as the
            // page key.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.router_netset_sketch_map_dlg_item, container, false);
            ((ImageView)view.findViewById(R.id.image)).setImageResource(imageIds.get(position));
            view.findViewById(R.id.fake_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dismissDialog();
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }
    }
}
