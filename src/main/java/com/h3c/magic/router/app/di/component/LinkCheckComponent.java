/*
 * Declares a single injection method for LinkCheckActivity, with no builder.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.ui.linkcheck.LinkCheckActivity;

public interface LinkCheckComponent {

  void inject(LinkCheckActivity activity);
}
