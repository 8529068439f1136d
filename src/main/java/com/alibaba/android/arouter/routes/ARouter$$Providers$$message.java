package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.h3c.magic.message.component.service.impl.MessageServiceImpl;

import java.util.Map;

/**
 * Provider index of the message group (looked up by interface name, as in navigation(X.class)),
 * written by hand in the form ARouter's compiler generates. */
public class ARouter$$Providers$$message implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.h3c.magic.commonservice.message.service.MessageService", RouteMeta.build(RouteType.PROVIDER, MessageServiceImpl.class, "/message/service/MessageService", "message", null, -1, -2147483648));
  }
}
