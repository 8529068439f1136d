/*
 * Confirms a router restart: OK shows a wait dialog and sends a single RESTART request, while
 * Cancel just closes. The warning adds a note about reconnecting Wi-Fi by hand for every device
 * type except M1 and M1_HD.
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

public class RouterRestartDialog extends GeekDialog {
	public RouterRestartDialog(GeekActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_restart, -2, -2);
        TextView restartTv = (TextView) findViewById(R.id.dia_tv_reboot_msg);
        if(CapabilityUtil.getDeviceType() == ProductionType.PDT_TYPE_M1||CapabilityUtil.getDeviceType() == ProductionType.PDT_TYPE_M1_HD){
            restartTv.setText("重启后将会中断当前所有的连接，需要1分钟恢复");
        }else {
            restartTv.setText("重启后将会中断当前所有的连接，需要1分钟恢复。重启后可能需要手动连接Wi-Fi");
        }
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new wait dialog is created on each click, so every press of OK starts its own
				// wait dialog and its own request.
				final WaitDialog dialog = new WaitDialog(mActivity);
        		dialog.show();
        		WifiBo.routerReboot(EleType.RESTART, "routerReboot", new WifiResultCallBack() {	
    				@Override
    				public void onSuccess(WifiResult result) {
    					// On success only a toast is shown and the wait dialog stays up. On
    					// failure the error is printed and the wait dialog is closed. The
    					// confirmation itself is dismissed in both cases.
    					if(result.isSuccess()){
    						PrintUtil.ToastMakeText("路由重启中，请稍候");
    					}else{
    						result.printError();
				    		dialog.dismiss();
    					}
    					RouterRestartDialog.this.dismiss();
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
