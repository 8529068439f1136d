/*
 * Confirms a factory reset and, on OK, runs two chained router requests behind a wait dialog: a
 * RECOVER call and then, only if that succeeds, a RESTART call. The warning text depends on
 * whether the device type is M1 or M1_HD. Cancel simply closes the dialog.
 */
package com.eldetec.android.h3cmagic.dialog;

import android.view.View;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.GeekActivity;
import com.eldetec.android.geek.GeekDialog;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.h3cmagic.bo.wifi.WifiBo;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResult;
import com.eldetec.android.h3cmagic.bo.wifi.WifiResultCallBack;
import com.eldetec.android.h3cmagic.entity.EleType;
import com.eldetec.android.h3cmagic.utils.CapabilityUtil;
import com.eldetec.android.h3cmagic.utils.ProductionType;

public class RouterResetDialog extends GeekDialog {
	public RouterResetDialog(GeekActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_reset, -2, -2);
        TextView resetTv = (TextView) findViewById(R.id.dia_tv_reset_msg);
        if(CapabilityUtil.getDeviceType() == ProductionType.PDT_TYPE_M1||CapabilityUtil.getDeviceType() == ProductionType.PDT_TYPE_M1_HD){
            resetTv.setText("恢复出厂设置将会断开该设备上的所有连接，需要约1分钟恢复，恢复后需要重新配置");
        }else {
            resetTv.setText("恢复出厂设置将会断开该设备上的所有连接，需要约1分钟恢复，恢复后可能需要手动连接Wi-Fi，并需要重新配置才能连接网络");
        }
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This wait dialog stays over the confirmation for the whole chain. It is
				// dismissed only on a failure branch, so after a successful restart it stays up
				// while the toast says the router is rebooting.
				final WaitDialog dialog = new WaitDialog(mActivity);
        		dialog.show();
        		WifiBo.routerReboot(EleType.RECOVER, "routerReset", new WifiResultCallBack() {	
    				@Override
    				public void onSuccess(WifiResult result) {
    					// The restart is sent from inside the RECOVER callback, so it never goes
    					// out before the reset has been accepted. If RECOVER fails, the chain
    					// stops, both dialogs close and the error is printed.
    					if(result.isSuccess()){
    						//重启
    						WifiBo.routerReboot(EleType.RESTART, "routerReboot", new WifiResultCallBack() {	
    							@Override
    							public void onSuccess(WifiResult result) {
    								if(result.isSuccess()){
    									PrintUtil.ToastMakeText("路由重启中，请稍候");
    								}else{
    									result.printError();
    									dialog.dismiss();
    								}
    								// The confirmation closes whether the restart request
    								// succeeded or failed.
    								RouterResetDialog.this.dismiss();
    							}
    						});
    					}else{
    						dialog.dismiss();
    						RouterResetDialog.this.dismiss();
    						result.printError();
    					}
    				}
    			});
			}
		});
        
        
        findViewById(R.id.tv_esc).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
