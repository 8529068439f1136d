/*
 * Declares one injection point for MainActivity2 and, unlike its sibling components, no nested
 * builder.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.mvp.ui.activity.MainActivity2;

public interface MainActivity2Component {
    void inject(MainActivity2 activity2);
}
