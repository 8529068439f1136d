// Stand-in for Umeng U-Share (com.umeng.socialize), which no registry serves: sharing to and
// signing in with social apps is an outside service, not rebuilt. No such app counts as
// installed here; a share or sign-in that is started anyway answers with an error. Share settings.
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
