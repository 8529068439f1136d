/*
 * Checks that every service in the generated login provider table is a provider route, that its
 * path resolves to an instance of the interface its key names, and that looking up by that
 * interface class returns the very same object.
 */
package com.h3c.magic.login;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$login;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** Login's services, as the other modules receive them: by path (@Autowired(name = ...)) and by their interface. */
public class ProvidersTest extends LoginTestCase {

    @Test
    public void eachServiceComesByItsPathAndByItsInterface() throws Exception {
        Map<String, RouteMeta> providers = new HashMap<>();
        new ARouter$$Providers$$login().loadInto(providers);
        // The table must hold 19 or more entries, so a table that is empty or has shrunk fails
        // here instead of passing the loop with nothing checked.
        assertTrue(providers.size() >= 19);
        for (Map.Entry<String, RouteMeta> provider : providers.entrySet()) {
            Class<?> service = Class.forName(provider.getKey());
            assertSame(RouteType.PROVIDER, provider.getValue().getType());
            Object byPath = ARouter.getInstance().build(provider.getValue().getPath()).navigation();
            assertTrue(provider.getKey(), service.isInstance(byPath));
            // assertSame, not equals: a lookup by path and a lookup by interface must yield one
            // shared instance.
            assertSame(byPath, ARouter.getInstance().navigation(service));
        }
    }
}
