package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.entity.DeviceTypeEnum;
import com.h3c.app.sdk.entity.group.DeviceGroup;
import com.h3c.app.sdk.entity.group.GroupDeviceEntity;

import java.util.List;

/**
 * 智能设备管理服务
 * 
 *
 */
public interface SmartDeviceService {
	/**
	 * 获取设备编码
	 * @param params	查询条件
	 * @param callback	回调函数
	 */
	public void queryDeviceCodes(ServiceParamBase params, ISDKCallBack callback);
	
	/**
	 * 打开云端远程推送
	 * @param params	包含查询条件的请求
	 * @param callback	回调函数
	 */
	public void openCloudRemotePush(ServiceRemoteParam params, ISDKCallBack callback);

	/**
	 * 发送控制命令
	 * @param params	请求参数
	 * @param callback	回调函数
	 */
	public void controlDevice(ServiceParamBase params, DeviceEntity entity, ISDKCallBack callback);

	/**
	 * 下发设备编码
	 * @param params
	 * @param callback
	 * @param device
	 */
	public void sendDeviceCode(ServiceParamBase params, ISDKCallBack callback, DeviceEntity device);

	/**
	 * 修改设备名称
	 * @param params	请求参数
	 * @param deviceName	设备名称
	 * @param callback	回调函数
	 */
	void modifyDeviceName(ServiceParamBase params, final int portNum, String deviceName, ISDKCallBack callback);

	/**
	 * 删除智能设备
	 * @param params	删除时，所需参数
	 * @param callback	回调函数
	 */
	public void deleteDevice(ServiceParamBase params, DeviceEntity device, ISDKCallBack callback);
	
	/**
	 * 查询智能设备组列表
	 * @param params
	 * @param callback
	 */
	public void queryDeviceGroups(ServiceParamBase params, ISDKCallBack callback);
	
	/**
	 * 修改分组中的设备
	 * @param params	修改设备，所需的参数
	 * @param groupId	分组ID
	 * @param callback	回调函数
	 */
	public void modifyGroupDevices(ServiceParamBase params, int groupId,  int operType, List<GroupDeviceEntity> list,ISDKCallBack callback);

	/**
	 * 根据智能设备类型查询设备列表，分页处理
	 * @param params	查询智能设备列表，所需的参数
	 * @param defaultCallback	回调函数
	 */
	public void queryDevicesByType(ServiceParamBase params, final DeviceTypeEnum type, final int start, final int readCapability,
			ISDKCallBack defaultCallback);

	/**
	 * 修改智能设备分组名称
	 * @param params	修改分组时，所需的参数
	 * @param group		分组实例
	 * @param callback	回调函数
	 */
	public void modifyDeviceGroupName(ServiceParamBase params, DeviceGroup group, ISDKCallBack callback);

	/**
	 * 删除智能设备组
	 * @param params	删除时，所需参数
	 * @param groupList	需要删除的分组实例
	 * @param callback	回调函数
	 */
	public void deleteDeviceGroups(ServiceParamBase params, List<DeviceGroup> groupList, ISDKCallBack callback);

	/**
	 * 添加智能设备分组
	 * @param params	添加分组时，所需的参数
	 * @param group		分组实例
	 * @param callback	回调函数
	 */
	public void addDeviceGroup(ServiceParamBase params, DeviceGroup group, ISDKCallBack callback);

}
