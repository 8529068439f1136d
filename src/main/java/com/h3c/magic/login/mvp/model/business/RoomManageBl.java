/*
 * Wraps the SDK's device-group (room) calls and mirrors each successful change into the
 * LoginCacheMem singleton. Each method passes its request to
 * ServiceFactory.getSmartDeviceService() with an ISDKCallBack. That callback forwards an SDK
 * failure to the caller's Callback as the enum's numeric code plus the message. On success,
 * fetchRoomList writes the cache before signalling the caller, while the four modifying methods
 * signal the caller first and update the cache afterwards. The class itself holds no state.
 */
package com.h3c.magic.login.mvp.model.business;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.DeviceGroupListEntity;
import com.h3c.app.sdk.entity.group.DeviceGroup;
import com.h3c.app.sdk.entity.group.GroupDeviceEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.service.ServiceParamBase;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.RoomEntity;

import java.util.ArrayList;
import java.util.List;

public class RoomManageBl {

    public RoomManageBl() {

    }

    /**
     * Queries all device groups and replaces the cached room list with one RoomEntity per group,
     * keeping only the id and name. The caller gets an empty NullResponseEntity, not the list, so
     * it reads the rooms from LoginCacheMem.
     */
    public void fetchRoomList(ServiceParamBase param,final Callback callback) {
        ServiceFactory.getSmartDeviceService().queryDeviceGroups(param, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
                callback.onFailure(retCode.getRetCode(), message);
            }

            @Override
            public void onSuccess(CallResultEntity callResult) {

                // The list starts empty, so a null result, a result of another type or a null
                // group list still reaches setRooms with zero rooms. A result with three groups
                // yields three entries in the SDK's order.
                List<RoomEntity> rooms = new ArrayList<RoomEntity>();
                if(null!=callResult && callResult instanceof DeviceGroupListEntity) {
                    DeviceGroupListEntity deviceGroup = (DeviceGroupListEntity)callResult;
                    if(null!=deviceGroup.getGroupList()) {
                        for (DeviceGroup sdkGroup : deviceGroup.getGroupList()) {
                            RoomEntity groupItem = new RoomEntity();
                            groupItem.setGroupId(sdkGroup.getGroupId());
                            groupItem.setGroupName(sdkGroup.getGroupName());
                            rooms.add(groupItem);
                        }
                    }
                }

                // Runs before onSuccess, so a caller reading the cache in its success handler sees
                // the new list.
                LoginCacheMem.getInstance().setRooms(rooms);
                callback.onSuccess(new Response(new NullResponseEntity()));
            }
        });
    }

    /**
     * Renames a group through the SDK. The passed DeviceGroup supplies both the id and the new
     * name used for the cache entry.
     */
    public void updateRoom(ServiceParamBase param,final DeviceGroup group,final Callback callback) {

        ServiceFactory.getSmartDeviceService().modifyDeviceGroupName(param, group, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
                callback.onFailure(retCode.getRetCode(), message);
            }

            @Override
            public void onSuccess(CallResultEntity callResult) {
                callback.onSuccess(new Response(new NullResponseEntity()));
                // Runs after the caller's success handler has returned, so that handler still
                // reads the previously cached entry.
                LoginCacheMem.getInstance().putRoom(new RoomEntity(group.getGroupId(), group.getGroupName()));
            }
        });
    }

    /**
     * Creates a group. The success Response carries a RoomEntity with the requested name and, when
     * the SDK result is a DeviceGroup, the id taken from that result.
     */
    public void addRoom(ServiceParamBase param,final DeviceGroup group,final Callback callback) {
        ServiceFactory.getSmartDeviceService().addDeviceGroup(param, group, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
                callback.onFailure(retCode.getRetCode(), message);
            }

            @Override
            public void onSuccess(CallResultEntity callResult) {

                RoomEntity response = new RoomEntity();
                response.setGroupName(group.getGroupName());

                // the group id is taken from the result when one is returned
                if(null!=callResult && callResult instanceof DeviceGroup) {
                    response.setGroupId(((DeviceGroup)callResult).getGroupId());
                }

                callback.onSuccess(new Response(response));
                // Caches a separate RoomEntity built from the response's id and name, not the
                // object handed to the caller.
                LoginCacheMem.getInstance().putRoom(new RoomEntity(response.getGroupId(), response.getGroupName()));
            }
        });
    }

    /**
     * Deletes all listed groups in one SDK call and, after notifying the caller, passes the same
     * list to the cache for removal.
     */
    public void deleteRooms(ServiceParamBase param,final List<DeviceGroup> groups,final Callback callback) {
        ServiceFactory.getSmartDeviceService().deleteDeviceGroups(param, groups, new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
                callback.onFailure(retCode.getRetCode(), message);
            }

            @Override
            public void onSuccess(CallResultEntity callResult) {
                callback.onSuccess(new Response(new NullResponseEntity()));
                LoginCacheMem.getInstance().removeGroups(groups);
            }
        });
    }

    /**
     * Sends the device list for groupId to modifyGroupDevices with the literal 0 as the third
     * argument. On success it hands the same list to the cache for that group, after the caller
     * has been notified.
     */
    public void addDevicesToRoom(ServiceParamBase param,final int groupId, final List<GroupDeviceEntity> devices,final Callback callback) {

        ServiceFactory.getSmartDeviceService().modifyGroupDevices(param, groupId, 0, devices,  new ISDKCallBack() {
            @Override
            public void onFailure(RetCodeEnum retCode, String message) {
                callback.onFailure(retCode.getRetCode(), message);
            }

            @Override
            public void onSuccess(CallResultEntity callResult) {
                callback.onSuccess(new Response(new NullResponseEntity()));
                LoginCacheMem.getInstance().setGroupDevices(groupId,devices);
            }
        });
    }
}
