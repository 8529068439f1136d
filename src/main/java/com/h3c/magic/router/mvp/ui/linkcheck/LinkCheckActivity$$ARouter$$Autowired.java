/*
 * Copies the gwSn, deviceName and iconUrl string extras from the launching Intent into the
 * matching fields of a LinkCheckActivity. A missing extra leaves its field null.
 */
package com.h3c.magic.router.mvp.ui.linkcheck;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LinkCheckActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not a LinkCheckActivity.
    LinkCheckActivity substitute = (LinkCheckActivity)target;
    substitute.gwSn = substitute.getIntent().getStringExtra("gwSn");
    substitute.deviceName = substitute.getIntent().getStringExtra("deviceName");
    substitute.iconUrl = substitute.getIntent().getStringExtra("iconUrl");
  }
}
