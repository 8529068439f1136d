/*
 * Checks how SdkServiceUtil's dispatch methods turn a raw reply string into one ISDKCallBack call.
 * A server retCode, given as a string or a number, becomes the matching RetCodeEnum together with
 * errorMsg. An unreadable, empty or data-less reply becomes RET_FAILED. Success delivers typed
 * data, and list data arrives as a CommonListEntity of typed items. Each case records the outcome
 * in a Recorder and asserts on its fields.
 */
package com.h3c.app.sdk.util;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonListEntity;
import com.h3c.app.sdk.entity.MagicResponse;
import com.h3c.app.sdk.entity.UserLoginEntity;
import com.h3c.app.sdk.entity.repair.RepairBomItemEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * How the SDK turns a server reply into the callback the screens check: the server's retCode
 * becomes the RetCodeEnum they compare with, an unreadable reply becomes RET_FAILED, list data is
 * handed on as a CommonListEntity of typed items.
 */
public class SdkServiceUtilTest {

    /**
     * Records the last callback. Fields left null show which method was not called.
     */
    private static class Recorder implements ISDKCallBack<CallResultEntity> {
        CallResultEntity success;
        RetCodeEnum failure;
        String message;

        @Override
        public void onSuccess(CallResultEntity entity) {
            success = entity;
        }

        @Override
        public void onFailure(RetCodeEnum retCode, String errorMsg) {
            failure = retCode;
            message = errorMsg;
        }
    }

    @Test
    public void serverErrorCodesReachTheCallbackAsTheirEnum() {
        Recorder wrongPassword = new Recorder();
        // dispatchMagicResponse returns false on a failing retCode. The string "30003" maps to
        // RET_30003 and errorMsg is passed through unchanged.
        assertFalse(SdkServiceUtil.dispatchMagicResponse("{\"retCode\":\"30003\",\"errorMsg\":\"wrong\"}",
                MagicResponse.DataTypeEnum.DATA_SINGLE, wrongPassword, UserLoginEntity.class));
        assertEquals(RetCodeEnum.RET_30003, wrongPassword.failure);
        assertEquals("wrong", wrongPassword.message);
        // The failure path must not also deliver a result.
        assertNull(wrongPassword.success);

        Recorder ctrlPassword = new Recorder();
        // dispatchEntityClass reads a numeric retCode. 10 maps to RET_CTRLPASSWORD_ERR.
        SdkServiceUtil.dispatchEntityClass("{\"retCode\":10,\"errorMsg\":\"pwd\"}", ctrlPassword, CallResultEntity.class);
        assertEquals(RetCodeEnum.RET_CTRLPASSWORD_ERR, ctrlPassword.failure);

        Recorder routerReply = new Recorder();
        // dispatchRetCodeEntityClass reports RET_50001 for a reply that has a retCode and no
        // errorMsg.
        SdkServiceUtil.dispatchRetCodeEntityClass("{\"retCode\":50001}", routerReply, CallResultEntity.class);
        assertEquals(RetCodeEnum.RET_50001, routerReply.failure);

        // This is RetCodeEnum's own valueOf taking an int, not the built-in valueOf(String). 66
        // must map to RET_INVALID.
        assertEquals(RetCodeEnum.RET_INVALID, RetCodeEnum.valueOf(66));
    }

    @Test
    public void unreadableOrEmptyRepliesFailWithRetFailed() {
        Recorder html = new Recorder();
        // A non-JSON body is reported as RET_FAILED rather than thrown.
        SdkServiceUtil.dispatchMagicResponse("<html>502</html>", MagicResponse.DataTypeEnum.DATA_SINGLE, html,
                UserLoginEntity.class);
        assertEquals(RetCodeEnum.RET_FAILED, html.failure);

        Recorder noData = new Recorder();
        // For DATA_SINGLE, retCode 0 without data counts as failure.
        SdkServiceUtil.dispatchMagicResponse("{\"retCode\":\"0\"}", MagicResponse.DataTypeEnum.DATA_SINGLE, noData,
                UserLoginEntity.class);
        assertEquals(RetCodeEnum.RET_FAILED, noData.failure);

        Recorder empty = new Recorder();
        // A null reply string also ends in RET_FAILED.
        SdkServiceUtil.dispatchEntityClass(null, empty, CallResultEntity.class);
        assertEquals(RetCodeEnum.RET_FAILED, empty.failure);
    }

    @Test
    public void successDeliversTypedData() {
        Recorder login = new Recorder();
        // Returns true when the data was delivered. Only the fields in the JSON are set on the
        // UserLoginEntity.
        assertTrue(SdkServiceUtil.dispatchMagicResponse(
                "{\"retCode\":\"0\",\"data\":{\"accessToken\":\"t1\",\"userSystemId\":\"u1\"}}",
                MagicResponse.DataTypeEnum.DATA_SINGLE, login, UserLoginEntity.class));
        assertEquals("t1", ((UserLoginEntity) login.success).getAccessToken());

        Recorder list = new Recorder();
        // The anonymous TypeToken subclass keeps List<RepairBomItemEntity> at runtime, so the
        // items are parsed as that class. Index 1 is then the entry with code B2.
        SdkServiceUtil.dispatchMagicResponse("{\"retCode\":\"0\",\"data\":[{\"code\":\"A1\"},{\"code\":\"B2\"}]}",
                MagicResponse.DataTypeEnum.DATA_LIST, list, new TypeToken<List<RepairBomItemEntity>>() {
                }.getType());
        List<?> items = ((CommonListEntity<?>) list.success).getList();
        assertEquals("B2", ((RepairBomItemEntity) items.get(1)).getCode());

        Recorder plain = new Recorder();
        // dispatchRetCode with retCode 0 returns true but calls neither callback method, so both
        // fields stay null.
        assertTrue(SdkServiceUtil.dispatchRetCode("{\"retCode\":0}", plain));
        assertNull(plain.success);
        assertNull(plain.failure);
    }
}
