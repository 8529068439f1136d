/*
 * Inherits all WeChat callback handling from WXCallbackActivity, adding nothing.
 */
package com.h3c.android.h3cmagic.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
