/*
 * Completes registration by collecting a password twice for the phone number and code that
 * acitonStart puts in the intent. A shared TextWatcher enables the submit button only while both
 * fields are non-empty. The click handler then checks both values with Validate.isPassword and
 * compares them for equality before singUp sends them to UserBo.signUp. On success the returned
 * user is cached, the number is stored as the last user id, and the app moves on to
 * SettingActivity.
 */
package com.eldetec.android.h3cmagic.controller.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.cache.BooleanCache;
import com.eldetec.android.geek.cache.StringCache;
import com.eldetec.android.geek.http.Result;
import com.eldetec.android.geek.utils.JSONUtil;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.view.FindViewById;
import com.eldetec.android.h3cmagic.bo.ResultCallBack;
import com.eldetec.android.h3cmagic.bo.UserBo;
import com.eldetec.android.h3cmagic.cache.UserCache;
import com.eldetec.android.h3cmagic.controller.BaseActivity;
import com.eldetec.android.h3cmagic.controller.user.setting.SettingActivity;
import com.eldetec.android.h3cmagic.entity.User;
import com.eldetec.android.h3cmagic.utils.Validate;

public class Regi_2Activity extends BaseActivity {
     @FindViewById(id = R.id.btn_reg2)
     private Button button;

     @FindViewById(id = R.id.et_reg2_pwd1)
     private EditText pwdEt1;

     @FindViewById(id = R.id.et_reg2_pwd2)
     private EditText pwdEt2;

     /**
      * Regi_1Activity calls this after the server accepts the code, and singUp reads both strings
      * back from the intent.
      */
     public static void acitonStart(Context context, String mobileNo, String checkCode) {
          Intent intent = new Intent(context, Regi_2Activity.class);
          intent.putExtra("mobileNo", mobileNo);
          intent.putExtra("checkCode", checkCode);
          context.startActivity(intent);
     }

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_regi_2);
          // Both fields are watched, so typing in either one updates the button state.
          pwdEt1.addTextChangedListener(textWatcher);
          pwdEt2.addTextChangedListener(textWatcher);
          button.setOnClickListener(listener);
          PrintUtil.log("注册2界面");

          pwdEt1.setTransformationMethod(PasswordTransformationMethod.getInstance()); // 密码设置为*
          pwdEt2.setTransformationMethod(PasswordTransformationMethod.getInstance());
     }

     TextWatcher textWatcher = new TextWatcher() {

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {

          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void afterTextChanged(Editable s) {

               String pwdStr1 = pwdEt1.getText().toString().trim();
               String pwdStr2 = pwdEt2.getText().toString().trim();
               // Values are trimmed first, so "abc" paired with "   " leaves the button disabled
               // because the second field counts as empty.
               if (TextUtils.isEmpty(pwdStr1) || TextUtils.isEmpty(pwdStr2)) {
                    button.setEnabled(false);
                    button.setBackgroundResource(R.drawable.bg_btn_login_disenable);
                    button.setTextColor(Color.parseColor("#868686"));
               } else {
                    button.setEnabled(true);
                    button.setBackgroundResource(R.drawable.bg_btn_login_enable);
                    button.setTextColor(Color.WHITE);
               }
          }
     };

     private View.OnClickListener listener = new View.OnClickListener() {

          @Override
          public void onClick(View v) {
               // Both values are trimmed, so "abc " and "abc" compare equal below.
               String pwdStr1 = pwdEt1.getText().toString().trim();
               String pwdStr2 = pwdEt2.getText().toString().trim();
               // Validate.isPassword 在密码不合法时返回 true
               if (Validate.isPassword(pwdStr1) || Validate.isPassword(pwdStr2)) {
                    // The button stays disabled until either password field is edited again.
                    button.setEnabled(false);
                    button.setBackgroundResource(R.drawable.bg_btn_login_disenable);
                    button.setTextColor(Color.parseColor("#868686"));
                    return;
               } else {
                    // A mismatch disables the button; editing either field lets the watcher enable
                    // it again once both fields are non-empty.
                    if (!pwdStr1.equals(pwdStr2)) {
                         button.setEnabled(false);
                         button.setBackgroundResource(R.drawable.bg_btn_login_disenable);
                         button.setTextColor(Color.parseColor("#868686"));
                         PrintUtil.ToastMakeText("两次密码不一致");
                    } else {
                         singUp();
                    }
               }
          }
     };

     private void singUp() {
          String mobileNo = getIntent().getStringExtra("mobileNo");
          String checkCode = getIntent().getStringExtra("checkCode");
          // Reads pwdEt2 because onClick has already confirmed it equals pwdEt1.
          String password = pwdEt2.getText().toString().trim();
          // Stops without sending anything when isMobileNoHint returns true for the number from
          // the intent.
          if (Validate.isMobileNoHint(mobileNo)) {
               return;
          }
          if (TextUtils.isEmpty(password)) {
               PrintUtil.ToastMakeText("密码不能为空");
          } else if (!Validate.isPassword(password)) {
               UserBo.signUp(mobileNo, checkCode, password, new ResultCallBack() {

                    @Override
                    public void onSuccess(Result result) {
                         if (result.isSuccess()) {
                              // The response data is parsed into a User and cached before this
                              // screen is left.
                              User user = JSONUtil.getObj(result.getData(), User.class);
                              UserCache.putUser(user);
                              StringCache.put("last_user_Id", mobileNo);
                              gotoNext();
                         } else {
                              result.printError();
                         }
                    }
               });
          }
     }

     private void gotoNext() {
          // Finishing first means that pressing back from the settings screen does not return to
          // this password form.
          finish();
          // Clears the cached local-configuration flag before SettingActivity opens in its MAIN
          // mode.
          BooleanCache.put("Localconfig", false);
          SettingActivity.actionStart(mActivity, SettingActivity.MAIN, false);
     }

}
