/*
 * Declares one injector with three inject overloads, one for each share-invite activity. It has no
 * Builder, so it takes no view or AppComponent here.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.ui.activity.ShareInviteIAddConfirmActivity;
import com.h3c.magic.login.mvp.ui.activity.ShareInviteIAddUserActivity;
import com.h3c.magic.login.mvp.ui.activity.ShareInviteIRecordsActivity;

/**
 * 分享邀请-我发起的
 */
public interface SimpleComponent {
    void inject(ShareInviteIAddConfirmActivity activity);
    void inject(ShareInviteIAddUserActivity activity);
    void inject(ShareInviteIRecordsActivity activity);
}
