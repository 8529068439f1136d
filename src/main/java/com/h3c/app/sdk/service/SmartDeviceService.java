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
	 * 查询设备
	 * @param params	查询条件
	 * @param callback	回调函数
	 */
	public void queryDeviceList(ServiceParamBase params, ISDKCallBack callback);
	
	/**
	 * 查询指定网关下的智能设备
	 * @param params	包含查询条件的请求
	 * @param callback	回调函数
	 */
	public void queryRemoteDevices(ServiceRemoteParam params, ISDKCallBack callback);

	/**
	 * 添加设备
	 * @param params	添加设备时，所需的参数
	 * @param callback	回调函数
	 */
	public void addDevice(ServiceParamBase params, DeviceEntity entity, ISDKCallBack callback);

	/**
	 * 修改设备属性
	 * @param params
	 * @param callback
	 * @param updateDev
	 */
	public void updateDevice(ServiceParamBase params, ISDKCallBack callback, DeviceEntity updateDev);

	/**
	 * 根据设备名称查询
	 * @param params	请求参数
	 * @param deviceName	设备名称
	 * @param callback	回调函数
	 */
	void queryDeviceByName(ServiceParamBase params, final int start, String deviceName, ISDKCallBack callback);

	/**
	 * 删除智能设备
	 * @param params	删除时，所需参数
	 * @param callback	回调函数
	 */
	public void deleteDevice(ServiceParamBase params, DeviceEntity device, ISDKCallBack callback);
	
	/**
	 * 清空设备
	 * @param params
	 * @param callback
	 */
	public void clearDevices(ServiceParamBase params, ISDKCallBack callback);
	
	/**
	 * 给分组添加设备
	 * @param params	添加设备，所需的参数
	 * @param groupId	分组ID
	 * @param callback	回调函数
	 */
	public void addGroupDevices(ServiceParamBase params, int groupId,  int operType, List<GroupDeviceEntity> list,ISDKCallBack callback);

	/**
	 * 根据智能设备类型查询设备列表，分页处理
	 * @param params	查询智能设备列表，所需的参数
	 * @param defaultCallback	回调函数
	 */
	public void queryDevicesByType(ServiceParamBase params, final DeviceTypeEnum type, final int start, final int end,
			ISDKCallBack defaultCallback);

	/**
	 * 添加智能设备分组
	 * @param params	添加分组时，所需的参数
	 * @param group		分组实例
	 * @param callback	回调函数
	 */
	public void addDeviceGroup(ServiceParamBase params, DeviceGroup group, ISDKCallBack callback);

	/**
	 * 查询智能设备组列表
	 * @param params	查询时，所需的参数
	 * @param groupList	分组实例对象
	 * @param callback	回调函数
	 */
	public void queryDeviceGroups(ServiceParamBase params, List<DeviceGroup> groupList, ISDKCallBack callback);

	/**
	 * 删除智能设备组，即删除某个分组
	 * @param params	删除时，所需参数
	 * @param group		需要删除的分组实例
	 * @param callback	回调函数
	 */
	public void deleteDeviceGroup(ServiceParamBase params, DeviceGroup group, ISDKCallBack callback);

}
