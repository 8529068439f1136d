/*
 * Runs the first step of either registration or password reset, chosen by the integer extra that
 * actionStart passes. The user first requests an SMS code through UserBo.getCode; a successful
 * answer starts a 60-second countdown that keeps the request view disabled. The next button then
 * sends the phone number and code to UserBo.validateCheckCode. A valid answer forwards both values
 * to Regi_2Activity or ResetPasswordActivity. The function and type fields set in onCreate steer
 * every later request, and onDestroy cancels the timer.
 */
package com.eldetec.android.h3cmagic.controller.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.h3c.android.h3cmagic.R;
import com.eldetec.android.geek.http.Result;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.geek.view.FindViewById;
import com.eldetec.android.h3cmagic.bo.ResultCallBack;
import com.eldetec.android.h3cmagic.bo.UserBo;
import com.eldetec.android.h3cmagic.controller.BaseActivity;
import com.eldetec.android.h3cmagic.dialog.WaitDialog;
import com.eldetec.android.h3cmagic.utils.Validate;

public class Regi_1Activity extends BaseActivity {
     @FindViewById(id=R.id.btn_regi1_next)
     private Button nextBtn;
     
     @FindViewById(id = R.id.tv_reg1_title)
     private TextView titleTv;
     
     @FindViewById(id=R.id.et_regi1_phone)
     private EditText phoneEt;
     
     @FindViewById(id=R.id.et_code)
     private EditText codeEt;
     
     @FindViewById(id=R.id.tv_getcode)
     private TextView getCodeTv;
     
     @FindViewById(id=R.id.tv_direct_login)
     private View directLoginTv;
     
     @FindViewById(id=R.id.agreement)
     private View agreementBtn; //用户协议
     
     @FindViewById(id=R.id.cb_agreement)
     private CheckBox checkBox; //用户协议勾选框
 
     @FindViewById(id=R.id.layout_agreement)
     private View layout; //用户协议的布局
     
     /**
      * Request type sent with getCode, either "register" or "resetPassword", fixed in onCreate
      * from function.
      */
     private String type;
     
     /**
      * 1 means registration and 2 forwards to password reset after validation. Any other value
      * gets the reset screen but no forwarding.
      */
     private int function;
     
     /**
      * Held so onDestroy can cancel it; each successful code request replaces it.
      */
     private CountDownTimer countDownTimer;
     
     private WaitDialog waitDialog;

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_regi_1);
          waitDialog=new WaitDialog(mActivity);
          // Falls back to 0 when the extra is missing, which takes the reset branch below.
          function=getIntent().getIntExtra("function", 0); 
          
          if(function==1){
               titleTv.setText("注册1/2");
               type="register";
               // The agreement row is shown only in registration mode, and only that mode requires
               // the checkbox in getCode and validateCheckCode.
               layout.setVisibility(View.VISIBLE);
               directLoginTv.setVisibility(View.VISIBLE);
          }else {
               titleTv.setText("忘记密码");
               type="resetPassword";
               directLoginTv.setVisibility(View.GONE);
               layout.setVisibility(View.GONE);
          }
          
          nextBtn.setOnClickListener(listener);
          getCodeTv.setOnClickListener(listener);
          directLoginTv.setOnClickListener(listener);
          agreementBtn.setOnClickListener(listener);
          
          nextBtn.setEnabled(false);//默认让下一步不可点
          //editText内容监听
          codeEt.addTextChangedListener(new TextWatcher() {
               
               @Override
               public void onTextChanged(CharSequence s, int start, int before, int count) {
                   
               }
               
               @Override
               public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    
               }
               
               // Only edits to the code field run this check, so changing the phone number alone
               // does not update the button. The button is disabled only when both checks return
               // true; any other combination enables it.
               @Override
               public void afterTextChanged(Editable s) {
                    String mobileNo = phoneEt.getText().toString().trim();
                    String code = codeEt.getText().toString().trim();
                    // Validate 方法在输入不合法时返回 true
                    if (Validate.isCheckCode(code) && Validate.isMobileNo(mobileNo)) {
                         // The isEnabled guard skips restyling when the button is already
                         // disabled.
                         if (nextBtn.isEnabled()) {
                              nextBtn.setEnabled(false);
                              nextBtn.setBackgroundResource(R.drawable.bg_btn_login_disenable);
                              nextBtn.setTextColor(Color.parseColor("#868686")); // 按钮内文本变为灰色
                         }
                    } else {
                         // 启用注册按钮
                         nextBtn.setBackgroundResource(R.drawable.bg_btn_login_enable);
                         nextBtn.setEnabled(true);
                         nextBtn.setTextColor(Color.WHITE); // 按钮内文字变为白色
                    }
               }
          });
     }
     private View.OnClickListener listener = new View.OnClickListener() {
          
          @Override
          public void onClick(View v) {
               switch (v.getId()) {
               case R.id.btn_regi1_next:
                    String mobileNo = phoneEt.getText().toString().trim();
                    String checkCode = codeEt.getText().toString().trim();
                    validateCheckCode(mobileNo, checkCode);
                    
                    break;
              case R.id.tv_getcode:
                     getCode();
                     break;
              // Closes this screen before opening login, so pressing back from login does not
              // return here.
              case R.id.tv_direct_login:
                   finish();
                   startActivity(new Intent(mActivity, LoginActivity.class));
                   break;
              case R.id.agreement:
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    intent.putExtra("URL", "http://app.example/html/protocol.html");
                    intent.putExtra("TITLE", "用户协议");
                    startActivity(intent);
                   break;

               default:
                    break;
               }
          }
     };
     
     /**
      * Callers choose the mode with function; MainActivity passes 1 for registration.
      */
     public static void actionStart(Context context,int function) {
          Intent intent = new Intent(context, Regi_1Activity.class);
          intent.putExtra("function", function);
          context.startActivity(intent);
     }
     
     private void getCode(){
          String mobileNo = phoneEt.getText().toString().trim();
          // As in the watcher, a true result from isMobileNo blocks the request and shows an error
          // toast.
          boolean isMoblieNo = Validate.isMobileNo(mobileNo);
          if(isMoblieNo){
               PrintUtil.ToastMakeText("请正确输入手机号码");
          }else if(function==1&&!checkBox.isChecked()){
               PrintUtil.ToastMakeText("请选择同意用户协议");
          }else {
               // Disabled up front so repeated taps cannot send several requests while one is
               // pending. It is enabled again on a failed result or when the countdown ends.
               getCodeTv.setEnabled(false);

               UserBo.getCode(mobileNo, type, new ResultCallBack() {
                    
                    @Override
                    public void onSuccess(Result result) {
                         // Only a successful result starts the countdown. Otherwise the view is
                         // unlocked at once so the user can retry.
                         if(result.isSuccess()){
                              countdown();
                              PrintUtil.ToastMakeText("验证码发送中");
                         }else{
                              getCodeTv.setEnabled(true);
                              result.printError();
                         }
                    }
               });
          }
     }
     
     private void countdown(){                //倒计时的实现
          // Ticks once a second for 60 seconds. Integer division truncates, so 59400 ms remaining
          // shows as "59秒".
          countDownTimer = new CountDownTimer(60*1000, 1000) {
               
               @Override
               public void onTick(long millisUntilFinished) {
                    getCodeTv.setText(millisUntilFinished/1000+"秒");
               }
               
               @Override
               public void onFinish() {
                    // Restores the label and allows a new request once the minute has passed.
                    getCodeTv.setText("获取验证码");
                    getCodeTv.setEnabled(true);
               }
          }.start();
     }
     
     /**
      * 验证验证码是否正确
      * @param mobileNo  手机号码
      * @param checkCode 验证码
      */
     private void validateCheckCode(final String mobileNo, final String checkCode){

          boolean isVlidate =false;
          boolean isMoblieNo=false;
          
          isVlidate = Validate.isCheckCode(checkCode);
          isMoblieNo = Validate.isMobileNo(mobileNo);
          
          // Both flags must be false for the request to be sent. If either check returns true, the
          // tap does nothing and shows no message.
          if(!isVlidate&&!isMoblieNo){

               if(function==1&&!checkBox.isChecked()){
                    PrintUtil.ToastMakeText("请选择同意用户协议");
               }else{
                    // Recomputes the same value that onCreate already stored in type.
                    String checkType = null;
                    if(function == 1)
                         checkType = "register";
                    else
                         checkType = "resetPassword";
                    
                    // Shown before the request and dismissed on every branch of the callback.
                    waitDialog.show();
                    UserBo.validateCheckCode(mobileNo, checkCode, checkType, new ResultCallBack() {
                         
                         @Override
                         public void onSuccess(Result result) {
                              if(result.isSuccess()){
                                   waitDialog.dismiss();
                                   // The answer carries validity as the string "true" in its map.
                                   // Any other value, or a missing key, counts as a wrong code.
                                   String string = (String) result.getMap().get("isValid");
                                   if("true".equals(string)){
                                        Intent intent = new Intent(Regi_1Activity.this,
                                               Regi_2Activity.class);
                                        intent.putExtra("mobileNo", mobileNo);
                                        intent.putExtra("checkCode", checkCode);
                                        
                                        // Both targets receive the phone number and code so the
                                        // next step can submit them.
                                        if (function == 1) {
                                             PrintUtil.log(" function = "+function+"   跳到注册");
                                             Regi_2Activity.acitonStart(mActivity, mobileNo, checkCode);
                                        } else if (function == 2) {
                                             PrintUtil.log(" function = "+function+"   跳到忘记密码");
                                             ResetPasswordActivity.acitonStart(mActivity, mobileNo, checkCode);
                                        }
                                   }else{
                                        waitDialog.dismiss();
                                        PrintUtil.ToastMakeText("验证码错误");
                                   }
                              }else {
                                   waitDialog.dismiss();
                                   result.printError();
                              }
                         }
                    });
               }
          }
     }

     @Override
     protected void onDestroy() {
          // Cancelling stops onTick and onFinish from touching views after the activity is
          // destroyed.
          if(countDownTimer != null){
               countDownTimer.cancel();
               countDownTimer = null;
          }
          super.onDestroy();
     }
     
     
}
