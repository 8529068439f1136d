/*
 * Searches the local network for smart devices by starting a receiver thread for the given
 * gateways and timeout, then sending a fixed probe datagram to port 16628 from a short-lived
 * background thread. Both search methods first validate the gateway list and callback. Any
 * receiver left from an earlier search is stopped before a new one takes the single shared field.
 * The service is a lazily created singleton, so that field is shared by every caller.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.GatewayEntity;
import com.h3c.app.sdk.util.SdkServiceUtil;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索智能设备
 * 
 */
class SearchSmartDeviceServiceImpl implements SearchSmartDeviceService {
	/**
	 * Created on the first getInstance call, then returned to every later caller.
	 */
	private static SearchSmartDeviceService instance = null;
	/**
	 * Receiver of the latest search; each new search replaces it, stopping it first if it is still
	 * running.
	 */
	private SearchSmartDeviceBroadRecThread broadRecThread;

	private SearchSmartDeviceServiceImpl() {

	}

	public static SearchSmartDeviceService getInstance() {
		if (instance == null) {
			instance = new SearchSmartDeviceServiceImpl();
		}

		return instance;
	}

	/**
	 * 搜索智能设备，超时为5000毫秒
	 */
	@Override
	public void searchSmartDevice(final List<GatewayEntity> selectedGateways, final ISDKCallBack callback) {
		// The default timeout of 5000 ms is passed on to the receiver thread.
		searchDevices(selectedGateways, 5000, callback);
	}
	
	/**
	 * 搜索局域网内的智能设备
	 * @param selectedGateways 网关列表
	 * @param timeOut 超时（以毫秒为单位）
	 * @param callback 回调函数
	 */
	public void searchDevices(final List<GatewayEntity> selectedGateways, int timeOut, final ISDKCallBack callback) {
		Map<SdkServiceUtil.ParamsType, Object> params = new HashMap<SdkServiceUtil.ParamsType, Object>();
		params.put(SdkServiceUtil.ParamsType.GW_LIST, selectedGateways);
		params.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callback);
		// If the gateway list or callback is invalid, nothing is started, and the callback, if
		// present, gets RET_PARAM_ERROR naming the failed parameter.
		SdkServiceUtil.CheckResult result = SdkServiceUtil.checkParams(params);
		if (!result.valid) {
			if(callback != null)
				callback.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
			return;
		}

		// A search still receiving holds the answer port: it ends here with what it found
		if (broadRecThread != null && broadRecThread.isAlive()) {
			broadRecThread.stopReceive();
		}
		// The receiver is started before the probe thread is launched, and the receiver, not the
		// sending thread, is given the callback.
		broadRecThread = new SearchSmartDeviceBroadRecThread(selectedGateways, timeOut, callback);
		broadRecThread.startReceive();

		// Sending runs on its own thread so the caller returns at once; a send failure is only
		// printed and never reaches the callback.
		new Thread(new Runnable() {
			public void run() {
				try {
					MulticastSocket socket = new MulticastSocket();
					// 向所有sn地址发送搜索包
					String searchSendContent = "h3cgwsn";
					byte[] searchSendContentByte = searchSendContent.getBytes();

					InetAddress addr = InetAddress.getByName("255.255.255.255");
					DatagramPacket packet = new DatagramPacket(searchSendContentByte, searchSendContentByte.length,
							addr, 16628);
					socket.send(packet);

					socket.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 向指定的addr地址搜索设备,广播到255.255.255.255一次，广播到addr地址一次
	 */
	@Override
	public void searchSmartDeviceAt(final List<GatewayEntity> selectedGateways, final String addr, final ISDKCallBack callback) {
		searchDevicesWithAddress(selectedGateways, 5000, addr, callback);
	}

	/**
	 * 在指定地址搜索智能设备 
	 * @param selectedGateways 网关列表
	 * @param timeOut 超时（以毫秒为单位）
	 * @param callback 回调函数
	 */
	public void searchDevicesWithAddress(final List<GatewayEntity> selectedGateways, int timeOut, final String addr, final ISDKCallBack callback) {
		Map<SdkServiceUtil.ParamsType, Object> params = new HashMap<SdkServiceUtil.ParamsType, Object>();
		params.put(SdkServiceUtil.ParamsType.GW_LIST, selectedGateways);
		params.put(SdkServiceUtil.ParamsType.SDK_CALLBACK, callback);
		SdkServiceUtil.CheckResult result = SdkServiceUtil.checkParams(params);
		if (!result.valid) {
			if(callback != null)
				callback.onFailure(RetCodeEnum.RET_PARAM_ERROR, "The " + result.failedParam.getMsg() + " is invalid!");
			return;
		}

		// A search still receiving holds the answer port: it ends here with what it found
		if (broadRecThread != null && broadRecThread.isAlive()) {
			broadRecThread.stopReceive();
		}
		broadRecThread = new SearchSmartDeviceBroadRecThread(selectedGateways, timeOut, callback);
		broadRecThread.startReceive();

		new Thread(new Runnable() {
			public void run() {
				try {
					MulticastSocket socket = new MulticastSocket();

					// 向所有sn地址发送搜索包
					String searchSendContent = "h3cgwsn";
					byte[] searchSendContentByte = searchSendContent.getBytes();
					InetAddress addrAll = InetAddress.getByName("255.255.255.255");
					DatagramPacket packet = new DatagramPacket(searchSendContentByte, searchSendContentByte.length,
							addrAll, 16628);
					socket.send(packet);

					// 向指定的addr地址发送搜索包
					InetAddress addrSpec = InetAddress.getByName(addr);
					packet = new DatagramPacket(searchSendContentByte, searchSendContentByte.length, addrSpec,
							16628);
					socket.send(packet);

					socket.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

}
