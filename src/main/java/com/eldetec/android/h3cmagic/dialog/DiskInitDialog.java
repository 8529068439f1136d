/*
 * Asks the user to confirm formatting the built-in disk. Both buttons share one listener, which
 * reports to the DiskInitInfo callback whether OK was pressed and then dismisses. BaseDialog
 * supplies the layout through getLayoutId and hands the inflated view to initView, where the
 * buttons are wired and the warning text is chosen by device type.
 */
package com.eldetec.android.h3cmagic.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.GeekActivity;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;
import com.eldetec.android.h3cmagic.utils.ProductionType;

@SuppressLint("ValidFragment")
public class DiskInitDialog extends BaseDialog{
	private TextView escTv;
	private TextView okTv;
	private DiskInitInfo initInfo;
	private TextView contentTv;
	/**
	 * Any view other than tv_ok, which here means the esc button, reports false. With no callback
	 * set, either button just closes the dialog.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(initInfo!=null){
				initInfo.diskInitInfo(v.getId() == R.id.tv_ok);
			}
			dismiss();
		}
	};
	
	public DiskInitDialog(GeekActivity mActivity) {
		super(mActivity);
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_diskinit;
	}

	@Override
	public void initView(View view) {
		escTv = (TextView) view.findViewById(R.id.tv_esc);
		okTv = (TextView) view.findViewById(R.id.tv_ok);
		escTv.setOnClickListener(listener);
		okTv.setOnClickListener(listener);
		contentTv  = (TextView) view.findViewById(R.id.disk_init_content);
		initDeviceDifference();
	}

	public void setInitInfo(DiskInitInfo initInfo) {
		this.initInfo = initInfo;
	}

	/**
	 * M1 and M1_HD models get the warning that ends at reconnecting the device; every other type
	 * gets the version that also mentions reconnecting its Wi-Fi.
	 */
	private void initDeviceDifference() {
		if(CapabilityUtil.getDeviceType() == ProductionType.PDT_TYPE_M1||CapabilityUtil.getDeviceType() == ProductionType.PDT_TYPE_M1_HD){
			contentTv.setText("格式化将删除内置硬盘中的所有数据，格式化过程中将重启设备，请在设备重启后，重新连接设备");
		}else {
			contentTv.setText("格式化将删除内置硬盘中的所有数据，格式化过程中将重启设备，请在设备重启后，重新连接设备Wi-Fi");
		}
	}

	public interface DiskInitInfo{
		public void diskInitInfo(Boolean isCheck);
	}
}
