/*
 * Shows a bottom-anchored wheel picker of bandwidth combos and reports the chosen operation type.
 * The caller fills it with setCombos and may preset a type with setOperType before the views are
 * built. initViews then loads the names into the wheel and scrolls to the preset type. Scrolling
 * updates operType through the item listener. The confirm button passes operType to the
 * BandCallback before dismissing, while cancel only dismisses.
 */
package com.h3c.magic.router.mvp.ui.smartband.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.h3c.app.sdk.entity.RouterBandwidthCombListEntity;
import com.h3c.magic.commonres.dialog.BaseDialog;
import com.h3c.magic.commonres.view.cityPicker.LoopView;
import com.h3c.magic.commonres.view.cityPicker.OnItemSelectedListener;
import com.h3c.magic.commonsdk.utils.Utils;
import com.h3c.magic.router.R;
import com.h3c.magic.router.R2;
import com.h3c.magic.router.mvp.model.entity.BandWidth;

import java.util.ArrayList;
import java.util.List;

/*
 * 带宽选择对话框
 */
public class BandSelectDialog extends BaseDialog {
	@BindView(R2.id.band_loopview)
	LoopView numberPicker;

	/**
	 * initViews hands this list to the wheel, so setCombos has to fill it before the views are
	 * built.
	 */
	private List<String> names = new ArrayList<>();
	/**
	 * Starts at 0 and is the value ok() reports, even if the wheel is never moved.
	 */
	private int operType;
	List<RouterBandwidthCombListEntity.BandWidthCombo> combos;
	private BandCallback callback;

	private OnItemSelectedListener itemSelectedListener = new OnItemSelectedListener() {
		@Override
		public void onItemSelected(int index) {
			// An index beyond combos, or a null combo, keeps the previous operType.
			if (combos != null && !combos.isEmpty() && index < combos.size()) {
				RouterBandwidthCombListEntity.BandWidthCombo combo = combos.get(index);
				if (combo != null) {
					operType = combo.getOperType();
				}
			}
		}
	};

	public void setOperType(int operType) {
		this.operType = operType;
	}

	/**
	 * If several combos share the type, the last matching index wins. With no match, or no combos,
	 * the wheel stays where it is.
	 */
	public void selectOperType(int operType) {
		if (null == combos || combos.isEmpty()) {
			return;
		}
		int oper = -1;
		for (int i = 0; i < combos.size(); i++) {
			RouterBandwidthCombListEntity.BandWidthCombo combo = combos.get(i);
			if (combo != null && combo.getOperType() == operType) {
				oper = i;
			}
		}
		if (oper != -1) {
			numberPicker.setInitPosition(oper);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.router_layout_smartband_dialog;
	}

	@OnClick(R2.id.tv_cancel)
	void cancel() {
		this.dismissDialog();
	}

	@OnClick(R2.id.tv_ok)
	void ok() {
		if (callback != null) {
			callback.onOperTypeSelected(operType);
		}
		this.dismissDialog();
	}

	@Override
	protected void initDefaults() {
		gravity = Gravity.BOTTOM;
		width = ViewGroup.LayoutParams.MATCH_PARENT;
		height = ViewGroup.LayoutParams.WRAP_CONTENT;
		windowAnimations = R.style.public_dialog_bottom_inout_anim;
	}

	@Override
	public void initViews(View view) {
		numberPicker.setContentPadding((int) Utils.dp2px(view.getContext(), 50), 0, (int) Utils.dp2px(view.getContext(), 50), 0);
		numberPicker.setDividerColor(getResources().getColor(com.h3c.magic.commonres.R.color.transparent));
		numberPicker.setIsChannel(true);
		numberPicker.setItems(names);
		numberPicker.setTextSize(18f);
		// 设置初始化位置
		if (operType > -1) {
			selectOperType(operType);
		}
		numberPicker.setListener(itemSelectedListener);
	}

	public void setCombos(List<RouterBandwidthCombListEntity.BandWidthCombo> combos) {
		this.combos = combos;
		// A null or empty list keeps the old names, and combos with a null or empty name are left
		// out of names.
		if (combos != null && !combos.isEmpty()) {
			names.clear();
			BandWidth.WanComboEnum.values();
			for (RouterBandwidthCombListEntity.BandWidthCombo combo : combos) {
				if (combo != null && !TextUtils.isEmpty(combo.getOperName())) {
					names.add(combo.getOperName());
				}
			}
		}
	}

	public void setCallback(BandCallback callback) {
		this.callback = callback;
	}

	public interface BandCallback {
		void onOperTypeSelected(int type);
	}
}
