// Stand-in for the Umeng push service's registration callback (com.umeng.message in
// com.umeng.umsdk:push, an outside service that can't be reached here; see PushAgent).
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDescription);
}
