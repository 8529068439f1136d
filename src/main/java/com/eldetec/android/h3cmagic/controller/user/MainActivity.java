/*
 * Serves as the entry screen, sending registration, login and local taps through one shared click
 * listener. Callers pass an isStartOver flag through actionStart, and onCreate reads it once. When
 * the flag is true, the back button is hidden and the back key exits the whole app, but only after
 * a second press within two seconds. Each time the screen returns, onResume clears a cached flag.
 */
package com.eldetec.android.h3cmagic.controller.user;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.cache.BooleanCache;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.view.FindViewById;
import com.eldetec.android.h3cmagic.controller.BaseActivity;
import com.eldetec.android.h3cmagic.controller.user.local.LocalActivity;
import com.eldetec.android.h3cmagic.service.UpdateService;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity {
     @FindViewById(id=R.id.btn_main_sigi)
     private Button regiBtn;
     
     @FindViewById(id=R.id.btn_main_login)
     private Button loginBtn;
     
     @FindViewById(id=R.id.tv_local)
     private TextView localTv;
     
     @FindViewById(id=R.id.back)
     private View backBtn;

     /**
      * Time of the last press that showed the exit hint. While it is 0, the first back press
      * always shows the hint.
      */
     private long mExitTime = 0;
     private boolean isStartOver = false;

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_main);

          // Defaults to false when the extra is absent, so a plain start keeps the normal back
          // behaviour and a visible back button.
          isStartOver = getIntent().getBooleanExtra("isStartOver", false);
          backBtn.setVisibility(isStartOver ? View.GONE : View.VISIBLE);
          initView();
     }

     @Override
     protected void onResume() {
          super.onResume();
          // Runs on every return to this screen, not only after creation, so the flag is reset
          // even when coming back from another activity.
          BooleanCache.put("key_is_setting_activity", false);
     }

     private View.OnClickListener listener = new View.OnClickListener() {
          @Override
          public void onClick(View v) {
               switch (v.getId()) {

               case R.id.btn_main_login:
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    break;

               case R.id.btn_main_sigi:
                    // Passing 1 makes Regi_1Activity run its registration flow.
                    Regi_1Activity.actionStart(mActivity, 1);
                    break;

               case R.id.tv_local:
                    LocalActivity.actionStart(mActivity, 0);
                    break;

               // initView gives the back view no listener, and this case does nothing.
               case R.id.back:
               default:
                    break;

               }
          }
     };

     private void initView() {
          regiBtn.setOnClickListener(listener);
          loginBtn.setOnClickListener(listener);
          localTv.setOnClickListener(listener);
     }
     
    public static void actionStart(Context mContext,boolean isStartOver) {
           Intent intent = new Intent(mContext, MainActivity.class);
           intent.putExtra("isStartOver", isStartOver);
           mContext.startActivity(intent);
      }

     @SuppressLint("NewApi")
     @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
          boolean isHandler = false;
          if (isStartOver) {
               if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    // Example: if the last hint stored time t, a press at t+1500 ms exits. A press
                    // at t+2500 ms shows the hint again and restarts the two-second window.
                    if ((System.currentTimeMillis() - mExitTime) > 2000) {
                         Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                         mExitTime = System.currentTimeMillis();
                    } else {
                         PrintUtil.ToastMakeText("退出程序");
                         // The update service and notification 1001 are cleared before the process
                         // ends, because System.exit skips normal activity teardown.
                         Intent intent = new Intent(mActivity, UpdateService.class);
                         stopService(intent);
                         NotificationManager mNm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                         mNm.cancel(1001);
                         // Lets the analytics agent save its session data before System.exit ends
                         // the process.
                         MobclickAgent.onKillProcess(this);
                         finishAffinity();
                         System.exit(0);
                    }
                    // The hint and the exit both count as handled, so the default back action
                    // never runs while isStartOver is true.
                    isHandler = true;
                    
               } else {
                    isHandler = super.onKeyDown(keyCode, event);
               }
          
          } else {
               isHandler = super.onKeyDown(keyCode, event);
          }
          return isHandler;
     }
}
