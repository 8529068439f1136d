// Stand-in for Umeng U-Share (com.umeng.socialize), which no registry serves: sharing to and
// signing in with social apps is an outside service, not rebuilt. No such app counts as
// installed here; a share or sign-in that is started anyway answers with an error. Told how a sign-in ended.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
