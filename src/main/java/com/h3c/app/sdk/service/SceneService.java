/*
 * Declares scene operations: reading a scene's device work list over an index window, and sending
 * a raw scene command.
 */
package com.h3c.app.sdk.service;

public interface SceneService {

    public void getSceneDeviceWorkList(ServiceParamBase baseParam, int sceneId, int startIndex, int endIndex, final ISDKCallBack sdkCallBack);

    public void sendSceneCommand(ServiceParamBase baseParam, int ctrlType, String command, final IFlutterSDKCallBack sdkCallBack);


}
