/*
 * Connects GuideStaticFragment's annotated fields and click methods to the views in its inflated
 * layout, and undoes that link in unbind. The constructor resolves each id, assigns the view to
 * the fragment and installs click listeners that call goNext or showSketchMap. unbind nulls the
 * same fields and removes those listeners.
 */
package com.h3c.magic.router.mvp.ui.guide.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class GuideStaticFragment_ViewBinding implements Unbinder
{
	private GuideStaticFragment target;

	/**
	 * Kept only so unbind can remove the listeners. The sketch-map view has no matching field on
	 * the fragment.
	 */
	private View viewBtnNext;
	private View viewSketchMap;

	@UiThread
	public GuideStaticFragment_ViewBinding(final GuideStaticFragment target, View source)
	{
		this.target = target;

		View view;
		// Required lookups throw if the id is missing or the view has another type, so the layout
		// must contain every one of these views.
		target.edStaticIp = Utils.findRequiredViewAsType(source, R.id.ed_static_ip, "field 'edStaticIp'", EditText.class);
		target.edStaticMask = Utils.findRequiredViewAsType(source, R.id.ed_static_mask, "field 'edStaticMask'",
				EditText.class);
		target.edStaticGateway = Utils.findRequiredViewAsType(source, R.id.ed_static_gateway, "field 'edStaticGateway'",
				EditText.class);
		target.edStaticDns1 = Utils.findRequiredViewAsType(source, R.id.ed_static_dns1, "field 'edStaticDns1'",
				EditText.class);
		target.edStaticDns2 = Utils.findRequiredViewAsType(source, R.id.ed_static_dns2, "field 'edStaticDns2'",
				EditText.class);
		view = Utils.findRequiredView(source, R.id.guide_btn_next, "field 'btnNext' and method 'goNext'");
		target.btnNext = Utils.castView(view, R.id.guide_btn_next, "field 'btnNext'", TextView.class);
		viewBtnNext = view;
		// The debouncing listener drops a repeat tap that arrives before the main thread runs
		// again, so a quick double tap calls goNext once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.goNext();
			}
		});
		view = Utils.findRequiredView(source, R.id.guide_sketch_map, "method 'showSketchMap'");
		viewSketchMap = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.showSketchMap(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		GuideStaticFragment target = this.target;
		// A second unbind is an error rather than a no-op.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.edStaticIp = null;
		target.edStaticMask = null;
		target.edStaticGateway = null;
		target.edStaticDns1 = null;
		target.edStaticDns2 = null;
		target.btnNext = null;

		// Removing the listeners stops the views from referencing the anonymous classes, which
		// capture the fragment.
		viewBtnNext.setOnClickListener(null);
		viewBtnNext = null;
		viewSketchMap.setOnClickListener(null);
		viewSketchMap = null;
	}
}
