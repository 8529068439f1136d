/*
 * Answers feature questions about the current gateway device. isSupport and isStorageSupport test
 * 1-based bits in capability masks that the device carries as JSON strings. getDeviceType and
 * getDeviceSeriesId map the device's product series and number strings to a ProductionType or a
 * small series code. The overloads without a Device argument read the current device from
 * DeviceCache. Missing or unparsable values fall back to fixed answers: false for bit tests,
 * PDT_TYPE_B1_B1M for the type and 2 for the series.
 */
package com.eldetec.android.h3cmagic.utils;

import android.text.TextUtils;

import com.eldetec.android.geek.utils.JSONUtil;
import com.eldetec.android.geek.utils.PrintUtil;
import com.eldetec.android.h3cmagic.cache.DeviceCache;
import com.eldetec.android.h3cmagic.entity.Device;

import java.util.Map;

public class CapabilityUtil {
	// 关于路由器设置的能力值
	public static final int CAPABILITY_ROUTER_IP = 1;
	public static final int CAPABILITY_TO_WEB = 2;
	public static final int CAPABILITY_UPDATA_ONE_KEY = 3;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_PPPOE = 4;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_DHCP = 5;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_STATIC_IP = 6;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_BRIDGE = 7;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_REPEATER = 8;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_CTR_USER = 9;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_LED = 10;
	public static final int CAPABILITY_DISK_STATE = 11;
	public static final int CAPABILITY_SYSTEM_STATE = 12;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_CHANGE_PWD = 13;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_RECOVER = 14;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_CHECK_NEW_ROM = 15;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_UPFILE = 16;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_STORAGE = 17;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_BACK = 18;
	public static final int CAPABILITY_LINK_TYPE = 19;
	public static final int CAPABILITY_SLEEP = 20;
	public static final int CAPABILITY_HIDE = 21;
	public static final int CAPABILITY_OFFLINE_DOWN = 22;
	public static final int CAPABILITY_OPTIMIZATION = 23;
	public static final int CAPABILITY_SAMBA = 24;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_SWITCH_DISK = 25;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_SWITCH_OFFLINE_DOWN = 26;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_CHANGE = 27;
	/** 0：不支持，1：支持 */
	public static final int CAPABILITY_5G = 28;

	// 路由器能力位
	public static final int ROUTE_CAP_WAN = 1;
	/**
	 * Read as isSupport bit positions, ROUTE_CAP_WIFI_DOUBLE (2) tests mask value 2 and
	 * ROUTE_CAP_WIFI_ADVANCE (4) tests mask value 8.
	 */
	public static final int ROUTE_CAP_WIFI_DOUBLE = 2;
	public static final int ROUTE_CAP_WIFI_ADVANCE = 4;
	public static final int ROUTE_CAP_WIFI_ADVANCE_5G = 6;
	public static final int ROUTE_CAP_WIFI_AUTO_SLEEP = 7;
	public static final int ROUTE_CAP_WEB_WIRED_RELAY = 12;
	public static final int ROUTE_CAP_WEB_WIRELESS_RELAY = 11;
	public static final int ROUTE_CAP_LED_TIMING = 14;
	public static final int ROUTE_CAP_SLEEP_TIMING = 15;
	public static final int ROUTE_CAP_LED_NIGHT_TIMING = 16;
	public static final int ROUTE_CAP_ACCESS_USER_TIMING = 17;
	public static final int ROUTE_CAP_WEB_PPPoE = 8;
	public static final int ROUTE_CAP_WEB_DHCP = 9;
	public static final int ROUTE_CAP_WEB_STATIC_IP = 10;
	public static final int ROUTE_CAP_WIFI_NORMAL = 3;
	public static final int ROUTE_CAP_WIFI_NORMAL_5G = 5;
	public static final int ROUTE_CAP_WIFI_TIMING = 13;

	/**
	 * Read by isStorageSupport as 1-based bits, 10 tests mask value 512 and 11 tests 1024, and
	 * each needs StorageAvailableBits at least that large.
	 */
	public static final int STORAGE_CAP_THUMBNAI_SMALL = 10;
	public static final int STORAGE_CAP_VIDEO_MANAGE = 11;

	/**
	 * 0：不支持，1：支持
	 */
	public static boolean isSupport(int sapId) {
		// Uses whatever device DeviceCache holds now; with none cached the answer is false.
		return isSupport(sapId, DeviceCache.getDevice());
	}

	/**
	 * Parses getGwRouteCapability into a string-to-integer map, checks that RouteAvailableBits
	 * covers sapId, then tests bit sapId-1 of RouteCapability01. Example: RouteAvailableBits 17
	 * and RouteCapability01 5 (binary 101) give true for sapId 1 and 3 and false for 2. They give
	 * false for 18 without reading the mask.
	 */
	public static boolean isSupport(int sapId, Device device) {
		boolean isSupport = false;
		// Bit positions start at 1, so a zero or negative sapId is answered false.
		if (device != null && sapId > 0) {
			String routeStr = device.getGwRouteCapability();
			if (!TextUtils.isEmpty(routeStr)) {
				Map<String, Integer> map = JSONUtil.getMapInt(routeStr);
				if (map != null) {
					Integer routeAvailableBits = map
							.get("RouteAvailableBits");
					// A count of zero or less means nothing is supported, and a sapId beyond the
					// count is unsupported even if the mask has that bit set.
					if (routeAvailableBits != null && routeAvailableBits > 0) {
						if (routeAvailableBits >= sapId) {
							Integer routeCapability = map
									.get("RouteCapability01");
							if (routeCapability != null) {
								// 第 sapId 位（从1开始）为1表示支持
								isSupport = (routeCapability & (1 << (sapId - 1))) != 0;
							}
						}
					}
				}
			}
		}

		return isSupport;
	}

	/**
	 * 存储能力0：不支持，1：支持
	 */
	public static boolean isStorageSupport(int sapId) {
		return isStorageSupport(sapId, DeviceCache.getDevice());
	}

	/**
	 * Same steps as isSupport, applied to getGwStorageCapability with the StorageAvailableBits and
	 * StorageCapability01 keys; the route-named locals hold storage values. Example: mask 512 with
	 * count 10 is true only for sapId 10.
	 */
	public static boolean isStorageSupport(int sapId, Device device) {
		boolean isSupport = false;
		if (device != null && sapId > 0) {
			String storageStr = device.getGwStorageCapability();
			if (!TextUtils.isEmpty(storageStr)) {
				Map<String, Integer> map = JSONUtil.getMapInt(storageStr);
				if (map != null) {
					Integer routeAvailableBits = map
							.get("StorageAvailableBits");
					if (routeAvailableBits != null && routeAvailableBits > 0) {
						if (routeAvailableBits >= sapId) {
							Integer routeCapability = map
									.get("StorageCapability01");
							if (routeCapability != null) {
								isSupport = (routeCapability & (1 << (sapId - 1))) != 0;
							}
						}
					}
				}
			}
		}

		return isSupport;
	}

	/******** 关于类型和系列的通用方法 ********/
	private static final int TYPE_SERIES_NUM_1 = 1;
	private static final int TYPE_SERIES_NUM_2 = 2;
	private static final int TYPE_SERIES_NUM_3 = 3;
	private static final int TYPE_SERIES_NUM_4 = 4;
	private static final int TYPE_SERIES_NUM_5 = 5;
	private static final int TYPE_SERIES_NUM_6 = 6;
	private static final int TYPE_SERIES_NUM_10 = 10;
	private static final int TYPE_SERIES_NUM_11 = 11;
	/**
	 * Outer switch values in getDeviceTypeById, compared with its parsed first argument.
	 */
	public static final int TYPE_M = 1;
	public static final int TYPE_B = 2;
	public static final int TYPE_F = 3;
	public static final int TYPE_R = 4;
	public static final int TYPE_H = 5;

	/**
	 * Parses both strings, then picks a type by product and then by series. A null or non-numeric
	 * string gives PDT_TYPE_B1_B1M, as does any combination without a case. Example: product "4"
	 * with series "10" gives PDT_TYPE_R2PROG, but "4" with "7" gives PDT_TYPE_B1_B1M, not an R
	 * type.
	 */
	private static ProductionType getDeviceTypeById(String strProductId,
			String strSeriesId) {
		ProductionType PDT = ProductionType.PDT_TYPE_B1_B1M;
		try {
			int productId = Integer.parseInt(strProductId);
			try {
				int seriesId = Integer.parseInt(strSeriesId);
				switch (productId) {
				case TYPE_M:
					switch (seriesId) {
					case TYPE_SERIES_NUM_1:
						PDT = ProductionType.PDT_TYPE_M0;
						break;
					case TYPE_SERIES_NUM_2:
						PDT = ProductionType.PDT_TYPE_M0_HD;
						break;
					case TYPE_SERIES_NUM_3:
						PDT = ProductionType.PDT_TYPE_M2_HD;
						break;
					case TYPE_SERIES_NUM_4:
						PDT = ProductionType.PDT_TYPE_M2;
						break;
					case TYPE_SERIES_NUM_5:
						PDT = ProductionType.PDT_TYPE_M1_HD;
						break;
					case TYPE_SERIES_NUM_6:
						PDT = ProductionType.PDT_TYPE_M1;
						break;
					default:
						break;
					}
					break;
				case TYPE_B:
					switch (seriesId) {
					case TYPE_SERIES_NUM_1:
						PDT = ProductionType.PDT_TYPE_B1_B1M;
						break;
					case TYPE_SERIES_NUM_2:
						PDT = ProductionType.PDT_TYPE_B1ST;
						break;
					case TYPE_SERIES_NUM_3:
						PDT = ProductionType.PDT_TYPE_B3;
						break;
					default:
						break;
					}
					break;
				case TYPE_F:
					switch (seriesId) {
					case TYPE_SERIES_NUM_1:
						PDT = ProductionType.PDT_TYPE_F1_F1M;
						break;
					case TYPE_SERIES_NUM_2:
						PDT = ProductionType.PDT_TYPE_F100;
						break;
					default:
						break;
					}
					break;
				case TYPE_R:
					switch (seriesId) {
					case TYPE_SERIES_NUM_1:
						PDT = ProductionType.PDT_TYPE_R200;
						break;
					case TYPE_SERIES_NUM_2:
						PDT = ProductionType.PDT_TYPE_R2_R2M;
						break;
					case TYPE_SERIES_NUM_3:
						PDT = ProductionType.PDT_TYPE_R2PRO;
						break;
					case TYPE_SERIES_NUM_4:
						PDT = ProductionType.PDT_TYPE_R200G;
						break;
					case TYPE_SERIES_NUM_5:
						PDT = ProductionType.PDT_TYPE_R300;
						break;
					case TYPE_SERIES_NUM_6:
						PDT = ProductionType.PDT_TYPE_R160;
						break;
					case TYPE_SERIES_NUM_10:
						PDT = ProductionType.PDT_TYPE_R2PROG;
						break;
					case TYPE_SERIES_NUM_11:
						PDT = ProductionType.PDT_TYPE_R2PPT;
						break;
					default:
						break;
					}
					break;
				case TYPE_H:
					// Unlike the other products, product 5 maps every series, even an unknown one,
					// to PDT_TYPE_H100.
					switch (seriesId) {
					case TYPE_SERIES_NUM_1:
						PDT = ProductionType.PDT_TYPE_H100;
						break;
					default:
						PDT = ProductionType.PDT_TYPE_H100;
						break;
					}
					break;
				default:
					break;
				}
			} catch (NumberFormatException e) {
				PDT = ProductionType.PDT_TYPE_B1_B1M;
			}
		} catch (NumberFormatException e) {
			PDT = ProductionType.PDT_TYPE_B1_B1M;
		}
		return PDT;
	}

	/**
	 * Passes getGwPdtSeriesId as the product id and getGwPdtNumber as the series id, so the series
	 * id chooses the outer switch. With no cached device the result is PDT_TYPE_B1_B1M.
	 */
	public static ProductionType getDeviceType() {
		ProductionType PDT = ProductionType.PDT_TYPE_B1_B1M;
		if (DeviceCache.getDevice() != null) {
			String strProductId = DeviceCache.getDevice().getGwPdtSeriesId();
			String strSeriesId = DeviceCache.getDevice().getGwPdtNumber();
			PDT = getDeviceTypeById(strProductId, strSeriesId);
		}
		return PDT;
	}

	/**
	 * Same field mapping for a given device; null gives PDT_TYPE_B1_B1M.
	 */
	public static ProductionType getDeviceType(Device mDevice) {
		ProductionType PDT = ProductionType.PDT_TYPE_B1_B1M;
		if (mDevice != null) {
			String strProductId = mDevice.getGwPdtSeriesId();
			String strSeriesId = mDevice.getGwPdtNumber();
			PDT = getDeviceTypeById(strProductId, strSeriesId);
		}
		return PDT;
	}

	/**
	 * Keeps series ids 1 to 5 as they are and turns other numbers, null and non-numeric text into
	 * 2; for example "4" gives 4 and "9" or "x" give 2. The cached device is dereferenced
	 * directly, so one must be cached before calling.
	 */
	public static int getDeviceSeriesId() {

		String strTypeSeries = DeviceCache.getDevice().getGwPdtSeriesId();
		int typeSeriesPre = 2;
		try {
			int typeSeries = Integer.parseInt(strTypeSeries);
			switch (typeSeries) {
			case 1:
				typeSeriesPre = 1;
				break;
			case 2:
				typeSeriesPre = 2;
				break;
			case 3:
				typeSeriesPre = 3;
				break;
			case 4:
				typeSeriesPre = 4;
				break;
			case 5:
				typeSeriesPre = 5;
				break;
			default:
				typeSeriesPre = 2;
				break;
			}

		} catch (NumberFormatException e) {

		}
		return typeSeriesPre;
	}

	/**
	 * Same mapping for a given device; a null device also gives 2.
	 */
	public static int getDeviceSeriesId(Device mDevice) {

		int typeSeriesPre = 2;
		if (mDevice != null) {

			String strTypeSeries = mDevice.getGwPdtSeriesId();
			try {
				int typeSeries = Integer.parseInt(strTypeSeries);
				switch (typeSeries) {
				case 1:
					typeSeriesPre = 1;
					break;
				case 2:
					typeSeriesPre = 2;
					break;
				case 3:
					typeSeriesPre = 3;
					break;
				case 4:
					typeSeriesPre = 4;
					break;
				case 5:
					typeSeriesPre = 5;
					break;
				default:
					typeSeriesPre = 2;
					break;
				}

			} catch (NumberFormatException e) {

			}
		}

		return typeSeriesPre;
	}

	/**
	 * Shows a fixed toast saying the feature is not supported yet.
	 */
	public static void sendMsg() {
		PrintUtil.ToastMakeText("暂不支持该功能");
	}

}
