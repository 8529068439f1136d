/*
 * Hands out one shared instance per service interface. Each getter locks the factory class, so
 * concurrent first calls through it create a single instance. Most getters cache the object in a
 * static field, built either with new or by the implementation's own getInstance.
 * getCentrumService keeps no field and asks CentrumServiceImpl on every call.
 */
package com.h3c.app.sdk.service;

/**
 * 获取Service对象的工厂类
 *
 */
public class ServiceFactory {
	/**
	 * Each field stays null until its getter first runs, then holds the instance returned from
	 * then on.
	 */
	private static UserService userService;
	private static DeviceService deviceService;
	private static DeviceServiceEsp deviceServiceEsp;
	private static SmartDeviceService smartDeviceService;
	private static SceneService sceneService;
	private static SearchDeviceService searchDeviceService;
	private static SearchSmartDeviceService searchSmartDeviceService;
	private static GuideService guideService;
	private static WebsocketService websocketService;
	private static MessageService messageService;
	private static DoorlockService doorlockService;
	private static AccessUserService accessUserService;

	public synchronized static AccessUserService getAccessUserService() {
		if (accessUserService == null) {
			accessUserService = new AccessUserServiceImpl();
		}
		return accessUserService;
	}

	/**
	 * Nothing is cached here, so the result is whatever CentrumServiceImpl.getInstance returns
	 * each time.
	 */
	public synchronized static CentrumService getCentrumService() {
		return CentrumServiceImpl.getInstance();
	}

	public synchronized static DeviceService getDeviceService() {
		if (deviceService == null) {
			deviceService = DeviceServiceImpl.getInstance();
		}
		return deviceService;
	}

	public synchronized static DeviceServiceEsp getDeviceServiceEsp() {
		if (deviceServiceEsp == null) {
			deviceServiceEsp = DeviceServiceEspImpl.getInstance();
		}
		return deviceServiceEsp;
	}
	public synchronized static DoorlockService getDoorlockService() {
		if (doorlockService == null) {
			// The doorlock, message, scene, smart-device and access-user services are built with
			// new here, so this cached field is what makes each one shared.
			doorlockService = new DoorlockServiceImpl();
		}

		return doorlockService;
	}
	public synchronized static GuideService getGuideService() {
		if (guideService == null)
			guideService = GuideServiceImpl.getInstance();
		return guideService;
	}

	public synchronized static MessageService getMessageService() {
		if (messageService == null) {
			messageService = new MessageServiceImpl();
		}

		return messageService;
	}

	public synchronized static SceneService getSceneService() {
		if (sceneService == null) {
			sceneService = new SceneServiceImpl();
		}
		return sceneService;
	}

	public synchronized static SearchDeviceService getSearchDeviceService() {
		if (searchDeviceService == null) {
			searchDeviceService = SearchDeviceServiceImpl.getInstance();
		}
		return searchDeviceService;
	}
	
	public synchronized static SearchSmartDeviceService getSearchSmartDeviceService() {
		if (searchSmartDeviceService == null) {
			// SearchSmartDeviceServiceImpl.getInstance takes no lock itself; calls made through
			// this getter run under the factory's class lock.
			searchSmartDeviceService = SearchSmartDeviceServiceImpl.getInstance();
		}
		return searchSmartDeviceService;
	}

	public synchronized static SmartDeviceService getSmartDeviceService() {
		if (smartDeviceService == null) {
			smartDeviceService = new SmartDeviceServiceImpl();
		}

		return smartDeviceService;
	}

	public synchronized static UserService getUserService() {
		if (userService == null) {
			userService = UserServiceImpl.getInstance();
		}

		return userService;
	}

	public synchronized static WebsocketService getWebsocketService() {
		if (websocketService == null) {
			websocketService = WebsocketServiceImpl.getInstance();
		}
		return websocketService;
	}
}
