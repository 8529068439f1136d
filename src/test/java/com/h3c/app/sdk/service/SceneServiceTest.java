/*
 * Checks SceneService against the router over the LAN. One device, at port 7, is written to a
 * scene by sendSceneCommand, and getSceneDeviceWorkList must then list exactly that device. A
 * scene id never written is refused with RET_SCENE_NOT_EXIST.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.scene.DeviceWorkListEntity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The devices a scene works on, written and read through ServiceFactory's SceneService. */
public class SceneServiceTest extends StandInTestCase {

    private final SceneService scenes = ServiceFactory.getSceneService();

    @Test
    public void theDevicesWrittenToASceneAreRead() throws Exception {
        // nanoTime % 10000 gives 0 to 9999, so the id is 1 to 10000. This is always below the
        // 20000 used by the refusal test.
        int sceneId = 1 + (int) (System.nanoTime() % 10000);
        // The command writes one device, at port 7, to the scene with this id.
        String command = "{\"sceneId\":" + sceneId + ",\"commandType\":1,\"deviceInfo\":{\"deviceNum\":1,"
                + "\"deviceList\":[{\"portNum\":7,\"eleType\":17,\"attributeStatus\":{\"centigrade\":21}}]}}";
        Reply written = new Reply();
        scenes.sendSceneCommand(local(), 8, command, written);
        written.success();

        Reply read = new Reply();
        scenes.getSceneDeviceWorkList(local(), sceneId, 1, 1, read);
        DeviceWorkListEntity<?> work = read.success();
        // Exactly one device is listed, so the write replaced or created the scene's list rather
        // than adding to older entries.
        assertEquals(1, work.getDeviceList().size());
        assertEquals(7, work.getDeviceList().get(0).getPortNum());
    }

    @Test
    public void anUnknownSceneIsRefused() throws Exception {
        Reply read = new Reply();
        // 20000 lies outside the 1 to 10000 range written above, so the scene is expected not to
        // exist.
        scenes.getSceneDeviceWorkList(local(), 20000, 1, 1, read);
        assertEquals(RetCodeEnum.RET_SCENE_NOT_EXIST, read.failure());
    }
}
