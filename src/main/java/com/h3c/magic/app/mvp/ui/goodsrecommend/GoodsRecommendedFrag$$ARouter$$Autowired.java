/*
 * Fills the two service fields of a GoodsRecommendedFrag by looking each one up through ARouter
 * under a route path. The fragment triggers this with ARouter.getInstance().inject(this) at the
 * start of its onCreate, so both fields are set before it uses them.
 */
package com.h3c.magic.app.mvp.ui.goodsrecommend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.GoodsRecommendedUICapService;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class GoodsRecommendedFrag$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsRecommendedFrag substitute = (GoodsRecommendedFrag)target;
    // Each route string matches the name in the field's @Autowired annotation, and changing one
    // without the other breaks the lookup.
    substitute.goodsRecommendedUICapService = (GoodsRecommendedUICapService) ARouter.getInstance().build("/login/servicegoodsRecommendService").navigation();
    substitute.userInfoService = (UserInfoService) ARouter.getInstance().build("/login/service/UserInfoService").navigation();
  }
}
